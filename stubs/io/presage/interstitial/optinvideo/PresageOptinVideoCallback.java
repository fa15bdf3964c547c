// Stand-in for the Ogury Presage SDK's PresageOptinVideoCallback, written from this project's calls; not the real SDK.
package io.presage.interstitial.optinvideo;

public interface PresageOptinVideoCallback {
}
