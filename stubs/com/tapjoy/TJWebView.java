// Stand-in for the Tapjoy SDK's TJWebView, written from this project's calls; not the real SDK.
package com.tapjoy;

import android.content.Context;
import android.widget.FrameLayout;

public class TJWebView extends FrameLayout {
    public TJWebView(Context context) {
        super(context);
    }
}
