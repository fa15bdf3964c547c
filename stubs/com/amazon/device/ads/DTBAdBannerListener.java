// Stand-in for the Amazon SDK's DTBAdBannerListener, written from this project's calls; not the real SDK.
package com.amazon.device.ads;

public interface DTBAdBannerListener {
}
