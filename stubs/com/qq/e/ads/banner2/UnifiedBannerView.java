// Stand-in for the Tencent GDT SDK's UnifiedBannerView, written from this project's calls; not the real SDK.
package com.qq.e.ads.banner2;

import android.content.Context;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {
    public UnifiedBannerView(Context context) {
        super(context);
    }
}
