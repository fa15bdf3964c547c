// Stand-in for the Yandex Mobile Ads SDK's ImpressionData, written from this project's calls; not the real SDK.
package com.yandex.mobile.ads.common;

public class ImpressionData {
    private String rawData;

    public String getRawData() {
        return rawData;
    }
}
