// Stand-in for the Yandex Mobile Ads SDK's VideoAd, written from this project's calls; not the real SDK.
package com.yandex.mobile.ads.video.playback.model;

public class VideoAd {
    private String info;
    private MediaFile mediaFile;

    public String getInfo() {
        return info;
    }

    public MediaFile getMediaFile() {
        return mediaFile;
    }
}
