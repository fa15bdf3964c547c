// Stand-in for the Yandex Mobile Ads SDK's RewardedAdEventListener, written from this project's calls; not the real SDK.
package com.yandex.mobile.ads.rewarded;

public interface RewardedAdEventListener {
}
