/*
 * A singleton turns per-frame view polls into shown and hidden events. Its update listener rides
 * the ActivityMonitor frame loop while visibility listeners are registered. Each pass reads
 * VideoViewHelper.getViews(), adds and reports views not seen before, then removes and reports
 * views that are no longer returned. A new listener is first replayed the currently visible views
 * on the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewTracker {

    private static ViewTracker instance;


    private List<View> visibleViews = new ArrayList<>();

    private List<ViewVisibilityListener> viewListeners = new ArrayList<>();

    /**
     * Scratch list reused by each pass to find the views that disappeared; it is emptied at the
     * end of each pass.
     */
    private List<View> previousViews = new ArrayList<>();
    private Listener updateListener;

    public static synchronized ViewTracker getInstance() {
        if (instance == null) {
            instance = new ViewTracker();
        }
        return instance;
    }

    private ViewTracker() {
        updateListener = new Listener() {
            @Override
            public void onEvent() {
                List<View> views = VideoViewHelper.getViews();
                previousViews.clear();
                previousViews.addAll(visibleViews);
                for (int i = 0; i < views.size(); i++) {
                    View view = views.get(i);
                    // Whatever remains after this loop was visible last pass but is missing now;
                    // for example, visible [A,B] and poll [B,C] reports C shown, then A hidden,
                    // leaving [B,C].
                    previousViews.remove(view);
                    if (!visibleViews.contains(view)) {
                        visibleViews.add(view);
                        notifyViewAdded(view);
                    }
                }

                for (int i = 0; i < previousViews.size(); i++) {
                    View hiddenView = previousViews.get(i);
                    visibleViews.remove(hiddenView);
                    notifyViewRemoved(hiddenView);
                }
                previousViews.clear();
            }
        };
    }

    public void addListener(final ViewVisibilityListener listener) {
        synchronized (this) {
            viewListeners.add(listener);
        }
        // Adding the update listener again only replaces its wrapper in the monitor's map, so it
        // still runs at most once per frame.
        ActivityMonitor.getInstance().addListener(updateListener);
        Threads.runOnMainThread(new SafeRunnable() {
            @Override
            public void execute() {
                for (View view : visibleViews) {
                    listener.onViewShown(view);
                }
            }
        });
    }

    /**
     * The update listener leaves the frame loop only after the last visibility listener is
     * removed.
     */
    public synchronized void removeListener(ViewVisibilityListener listener) {
        viewListeners.remove(listener);
        if (viewListeners.size() == 0) {
            ActivityMonitor.getInstance().removeListener(updateListener);
        }
    }



    /**
     * Synchronized like add and remove, so the listener list does not change while it is being
     * iterated.
     */
    private synchronized void notifyViewAdded(View view) {
        for (ViewVisibilityListener listener : viewListeners) {
            listener.onViewShown(view);
        }
    }



    private synchronized void notifyViewRemoved(View view) {
        for (ViewVisibilityListener listener : viewListeners) {
            listener.onViewHidden(view);
        }
    }
}
