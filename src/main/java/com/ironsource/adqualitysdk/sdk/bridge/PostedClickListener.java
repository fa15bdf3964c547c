/*
 * Wraps a click handler so that each click only schedules the real handler through
 * Threads.runInBackground. The wrapper and the view are captured and passed unchanged when the
 * task executes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

final class PostedClickListener implements ClickListenerWrapper.ClickHandler {
    final ClickListenerWrapper.ClickHandler callback;

    PostedClickListener(ClickListenerWrapper.ClickHandler clickHandler) {
        this.callback = clickHandler;
    }

    @Override
    public final void handle(final ClickListenerWrapper clickListenerWrapper, final View view) {
        Threads.runInBackground(new SafeRunnable() {
            @Override
            public final void execute() {
                callback.handle(clickListenerWrapper, view);
            }
        });
    }
}
