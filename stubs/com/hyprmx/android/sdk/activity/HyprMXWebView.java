// Stand-in for the HyprMX SDK's HyprMXWebView, written from this project's calls; not the real SDK.
package com.hyprmx.android.sdk.activity;

import android.content.Context;
import android.widget.FrameLayout;

public class HyprMXWebView extends FrameLayout {
    public HyprMXWebView(Context context) {
        super(context);
    }
}
