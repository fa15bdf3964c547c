/*
 * Adds a transparent overlay to a view group on the main thread and makes sure the group's layout
 * listener is registered exactly once.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class AddOverlayTask extends SafeTask {

    private View.OnLayoutChangeListener listener;

    private RelativeLayout overlay;

    private ViewGroup parentGroup;

    AddOverlayTask(ViewGroup group, RelativeLayout overlay, View.OnLayoutChangeListener listener) {
        this.parentGroup = group;
        this.overlay = overlay;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        parentGroup.addView(overlay, new ViewGroup.LayoutParams(-1, -1));
        // Removing first means that if this task runs again for the same group, the listener is
        // still registered only once.
        parentGroup.removeOnLayoutChangeListener(listener);
        parentGroup.addOnLayoutChangeListener(listener);
    }
}
