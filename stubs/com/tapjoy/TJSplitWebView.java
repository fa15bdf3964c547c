// Stand-in for the Tapjoy SDK's TJSplitWebView, written from this project's calls; not the real SDK.
package com.tapjoy;

import android.content.Context;
import android.widget.FrameLayout;

public class TJSplitWebView extends FrameLayout {
    private String lastUrl;

    public TJSplitWebView(Context context) {
        super(context);
    }

    public String getLastUrl() {
        return lastUrl;
    }
}
