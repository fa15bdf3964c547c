// Stand-in for the Tencent GDT SDK's UnifiedBannerADListener, written from this project's calls; not the real SDK.
package com.qq.e.ads.banner2;

public interface UnifiedBannerADListener {
}
