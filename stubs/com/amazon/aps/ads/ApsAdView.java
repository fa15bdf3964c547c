// Stand-in for the Amazon SDK's ApsAdView, written from this project's calls; not the real SDK.
package com.amazon.aps.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class ApsAdView extends FrameLayout {
    public ApsAdView(Context context) {
        super(context);
    }
}
