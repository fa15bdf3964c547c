// Stand-in for the Amazon SDK's DTBAdView, written from this project's calls; not the real SDK.
package com.amazon.device.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class DTBAdView extends FrameLayout {
    public DTBAdView(Context context) {
        super(context);
    }
}
