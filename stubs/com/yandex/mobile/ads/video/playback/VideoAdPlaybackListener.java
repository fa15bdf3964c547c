// Stand-in for the Yandex Mobile Ads SDK's VideoAdPlaybackListener, written from this project's calls; not the real SDK.
package com.yandex.mobile.ads.video.playback;

public interface VideoAdPlaybackListener {
}
