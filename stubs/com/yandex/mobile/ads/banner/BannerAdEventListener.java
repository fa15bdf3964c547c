// Stand-in for the Yandex Mobile Ads SDK's BannerAdEventListener, written from this project's calls; not the real SDK.
package com.yandex.mobile.ads.banner;

public interface BannerAdEventListener {
}
