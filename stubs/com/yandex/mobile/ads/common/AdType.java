// Stand-in for the Yandex Mobile Ads SDK's AdType, written from this project's calls; not the real SDK.
package com.yandex.mobile.ads.common;

public enum AdType {
}
