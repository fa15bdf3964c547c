/*
 * A layout that forwards every touch it could intercept to its manager, then lets the normal
 * RelativeLayout interception decide what happens to the event.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class TouchInterceptLayout extends RelativeLayout {

    private TouchOverlayManager owner;

    TouchInterceptLayout(TouchOverlayManager manager, Context context) {
        super(context);
        this.owner = manager;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        owner.dispatchTouch(event);
        return super.onInterceptTouchEvent(event);
    }
}
