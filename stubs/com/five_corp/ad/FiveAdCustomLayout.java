// Stand-in for the Five SDK's FiveAdCustomLayout, written from this project's calls; not the real SDK.
package com.five_corp.ad;

import android.content.Context;
import android.widget.FrameLayout;

public class FiveAdCustomLayout extends FrameLayout {
    private String advertiserName;

    public FiveAdCustomLayout(Context context) {
        super(context);
    }

    public String getAdvertiserName() {
        return advertiserName;
    }
}
