// Stand-in for the Yandex Mobile Ads SDK's MediaFile, written from this project's calls; not the real SDK.
package com.yandex.mobile.ads.video.playback.model;

public class MediaFile {
    private String url;

    public String getUrl() {
        return url;
    }
}
