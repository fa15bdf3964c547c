// Stand-in for the Tapjoy SDK's MraidView, written from this project's calls; not the real SDK.
package com.tapjoy.mraid.view;

import android.content.Context;
import android.widget.FrameLayout;

public class MraidView extends FrameLayout {
    public MraidView(Context context) {
        super(context);
    }
}
