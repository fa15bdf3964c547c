// Stand-in for the Yandex Mobile Ads SDK's VideoController, written from this project's calls; not the real SDK.
package com.yandex.mobile.ads.common;

public class VideoController {
    private VideoEventListener videoEventListener;

    /**
     * Never called in this stub, unlike the SDK.
     */
    public void setVideoEventListener(VideoEventListener videoEventListener) {
        this.videoEventListener = videoEventListener;
    }
}
