// Stand-in for the maio SDK's MaioAdsListenerInterface, written from this project's calls; not the real SDK.
package jp.maio.sdk.android;

public interface MaioAdsListenerInterface {
}
