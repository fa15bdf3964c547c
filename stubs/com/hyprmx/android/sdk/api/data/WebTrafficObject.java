// Stand-in for the HyprMX SDK's WebTrafficObject, written from this project's calls; not the real SDK.
package com.hyprmx.android.sdk.api.data;

import java.util.List;

public class WebTrafficObject {
    public List<WebTrafficURL> urls;

    public static class WebTrafficURL {
    }
}
