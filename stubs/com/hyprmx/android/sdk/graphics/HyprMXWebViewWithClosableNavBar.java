// Stand-in for the HyprMX SDK's HyprMXWebViewWithClosableNavBar, written from this project's calls; not the real SDK.
package com.hyprmx.android.sdk.graphics;

import android.content.Context;
import android.widget.FrameLayout;

public class HyprMXWebViewWithClosableNavBar extends FrameLayout {
    public HyprMXWebViewWithClosableNavBar(Context context) {
        super(context);
    }
}
