/*
 * Defers a touch callback by posting it through Threads.runInBackground with a copy of the event,
 * and answers the view at once.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

final class PostedTouchListener implements TouchListenerWrapper.TouchCallback {
    final TouchListenerWrapper.TouchCallback callback;

    PostedTouchListener(TouchListenerWrapper.TouchCallback touchCallback) {
        this.callback = touchCallback;
    }

    @Override
    public final boolean handleTouch(final TouchListenerWrapper touchListenerWrapper, final View view, MotionEvent motionEvent) {
        // MotionEvent.obtain makes a copy, because the framework may reuse the original event once
        // this callback returns, which can happen before the posted task runs.
        final MotionEvent copy = MotionEvent.obtain(motionEvent);
        Threads.runInBackground(new SafeRunnable() {
            @Override
            public final void execute() {
                callback.handleTouch(touchListenerWrapper, view, copy);
            }
        });
        // Returns false at once, and the wrapped callback's later result is discarded.
        return false;
    }
}
