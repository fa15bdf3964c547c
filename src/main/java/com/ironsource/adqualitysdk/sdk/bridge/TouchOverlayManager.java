/*
 * Records where on screen the user last touched by hooking views as they are shown. register adds
 * a listener to ViewTracker. For each shown ViewGroup, the listener picks a target next to the
 * activity's content view, and attachListener then hooks that target. Depending on ActivityPolicy,
 * it either installs touch callbacks on the group and all its descendants, or lays a transparent
 * TouchInterceptLayout over it. Both paths call dispatchTouch, which copies the event for a
 * TouchPointTask that stores the point through setLastTouchPoint. A layout listener re-runs
 * attachListener so views added later are hooked too, and unregister removes the overlays and the
 * ViewTracker listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class TouchOverlayManager {
    private static int[] decodeKeys = {};
    static int lastCursor;
    private static TouchOverlayManager instance;
    static int cursor = (0 | 1) & (~(0 & 1));
    /**
     * Overlays added so far. The weak keys let an overlay that is no longer referenced anywhere
     * drop out, and unregister walks this set to detach the rest.
     */
    private Map<RelativeLayout, Object> overlayViews = new WeakHashMap<>();
    /**
     * Placeholder with -1 coordinates and times, returned until the first in-range touch is
     * stored.
     */
    private TouchPoint lastTouchPoint = new TouchPoint(-1, -1, -1L, -1L);
    /**
     * Non-null exactly while registered; register and unregister check it, so repeated calls to
     * either one do nothing.
     */
    private ViewVisibilityListener viewListener;

    private TouchOverlayManager() {
    }

    /**
     * Lazily creates the single shared manager; the class lock ensures that concurrent first calls
     * get the same object.
     */
    public static synchronized TouchOverlayManager getInstance() {
        int i = cursor + 15;
        lastCursor = i % 128;
        int i1 = i % 2;
        if (instance == null) {
            instance = new TouchOverlayManager();
            int i2 = cursor + 121;
            lastCursor = i2 % 128;
            if (i2 % 2 != 0) {
            }
        }
        return instance;
    }

    /**
     * A second call while already registered adds no second ViewTracker listener.
     */
    public final synchronized void register() {
        int i = cursor + 41;
        lastCursor = i % 128;
        int i1 = i % 2;
        if (this.viewListener == null) {
            final TouchOverlayManager manager = this;
            manager.viewListener = new ViewVisibilityListener() {
                @Override
                public final void onViewShown(View view) {
                    // While the SDK core reports inactive, each shown view group is hooked. Once
                    // it reports active, the next shown view tears the whole manager down through
                    // unregister.
                    if (!SdkCore.getInstance().isActive()) {
                        if (view instanceof ViewGroup) {
                            ViewGroup rootViewGroup = (ViewGroup) view;
                            if (rootViewGroup.getContext() instanceof Activity) {
                                // Swaps the shown view for the result of walking up from the
                                // activity's content view. That is the view one level below the
                                // shown view's child on that path, the top ViewGroup of the
                                // content chain if the shown view is not an ancestor, or the shown
                                // view itself when there is no content view.
                                rootViewGroup = TouchOverlayManager.findAncestorBelow(rootViewGroup, (ViewGroup) ((Activity) rootViewGroup.getContext()).findViewById(android.R.id.content));
                            }
                            // The layout listener is bound to this same target, so every later
                            // layout change re-hooks exactly this group.
                            manager.attachListener(rootViewGroup, manager.createLayoutListener(rootViewGroup));
                        }
                    } else {
                        manager.unregister();
                    }
                }

                @Override
                public final void onViewHidden(View view) {
                }
            };
            // The listener stored in the field is the one handed to ViewTracker, so unregister can
            // remove that same object.
            ViewTracker.getInstance().addListener(manager.viewListener);
            int i2 = cursor + 59;
            lastCursor = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    /**
     * Does nothing unless registered. Otherwise it detaches every recorded overlay, forgets all of
     * them and stops listening for shown views.
     */
    public final synchronized void unregister() {
        int i = cursor + 3;
        int i1 = i % 128;
        lastCursor = i1;
        int i2 = i % 2;
        if (this.viewListener != null) {
            i1 += 77;
            cursor = i1 % 128;
            Iterator<RelativeLayout> iterator;
            if (i1 % 2 == 0) {
                iterator = this.overlayViews.keySet().iterator();
                int i3 = 95 / 0;
            } else {
                iterator = this.overlayViews.keySet().iterator();
            }
            while (iterator.hasNext()) {
                int i3 = cursor + 21;
                lastCursor = i3 % 128;
                int i4 = i3 % 2;
                RelativeLayout overlay = iterator.next();
                // An overlay whose posted AddOverlayTask has not run yet has no ViewGroup parent;
                // it is skipped here and only forgotten by the clear below.
                ViewParent parent = overlay.getParent();
                if (parent instanceof ViewGroup) {
                    int i5 = cursor + 69;
                    lastCursor = i5 % 128;
                    ((ViewGroup) parent).removeView(overlay);
                    if (i5 % 2 != 0) {
                        int i6 = 78 / 0;
                    }
                }
            }
            this.overlayViews.clear();
            ViewTracker.getInstance().removeListener(this.viewListener);
            this.viewListener = null;
        }
    }

    /**
     * Shares the instance lock with setLastTouchPoint, so a caller on any thread reads a fully
     * stored point.
     */
    public final synchronized TouchPoint getLastTouchPoint() {
        int i = lastCursor;
        int i1 = i + 113;
        cursor = i1 % 128;
        int i2 = i1 % 2;
        TouchPoint lastTouchPoint = this.lastTouchPoint;
        int i3 = i + 43;
        cursor = i3 % 128;
        int i4 = i3 % 2;
        return lastTouchPoint;
    }

    /**
     * Called by TouchPointTask only for touches that passed the device-limit check.
     */
    final synchronized void setLastTouchPoint(TouchPoint point) {
        int i = lastCursor + 69;
        cursor = i % 128;
        if (i % 2 == 0) {
            this.lastTouchPoint = point;
            int i1 = 72 / 0;
        } else {
            this.lastTouchPoint = point;
        }
    }

    // Walks up from candidate and returns the view just below the child of parent that contains it.
    private static ViewGroup findAncestorBelow(ViewGroup parent, ViewGroup candidate) {
        int i = cursor + 27;
        int i1 = i % 128;
        lastCursor = i1;
        int i2 = i % 2;
        // Example: content → a → b → shown gives a. If content sits directly under shown, the
        // first check returns content itself.
        if (candidate != null) {
            ViewGroup previous = candidate;
            while (true) {
                if (candidate != null) {
                    ViewParent nodeParent = candidate.getParent();
                    if (nodeParent == parent) {
                        if (previous == candidate) {
                            int i4 = cursor + 87;
                            lastCursor = i4 % 128;
                            int i5 = i4 % 2;
                            return candidate;
                        }
                        return previous;
                    }
                    // Climbing stops when the next parent is not a ViewGroup, such as at the top
                    // of a window.
                    if (nodeParent instanceof ViewGroup) {
                        previous = candidate;
                        candidate = (ViewGroup) nodeParent;
                        continue;
                    }
                }
                int i4 = cursor + 113;
                lastCursor = i4 % 128;
                if (i4 % 2 != 0) {
                    int i5 = 64 / 0;
                }
                // Reached when the shown view was never met on the way up, so the highest
                // ViewGroup above the content view is used.
                return candidate;
            }
        }
        i1 += 35;
        cursor = i1 % 128;
        if (i1 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // With no content view to start from, the shown view itself is the target.
        return parent;
    }

    /**
     * Builds one listener per hooked group. On each layout change of any view it is attached to,
     * it re-runs attachListener for that fixed group, so children added after the first pass get
     * hooked as well.
     */
    private View.OnLayoutChangeListener createLayoutListener(final ViewGroup group) {
        final TouchOverlayManager touchManager = this;
        View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
            private static int callCount;
            private static int cursor = 1;
            private static boolean flag = true;
            private static char[] decodeTable = new char[0];
            private static boolean useChars = true;
            private static int key = 290;

            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int i = callCount + 103;
                cursor = i % 128;
                int i1 = i % 2;
                if (!SdkCore.getInstance().isActive()) {
                    int i2 = callCount + 91;
                    cursor = i2 % 128;
                    int i3 = i2 % 2;
                    try {
                        // Once the SDK core reports active, layout changes no longer re-hook
                        // anything.
                        touchManager.attachListener(group, this);
                    } catch (Throwable th) {
                        // Any failure while re-hooking is reported and swallowed, so the layout
                        // pass that triggered it carries on.
                        ErrorReporter.report(decodeReversed(127 - (ViewConfiguration.getPressedStateDuration() >> 16), null, null, "").intern(),
                                decodeReversed(Color.alpha(0) + 127, null, null, "").intern(), th, false);
                        return;
                    }
                    int i4 = cursor + 25;
                    callCount = i4 % 128;
                    if (i4 % 2 != 0) {
                        int i5 = 90 / 0;
                    }
                }
            }

            // Builds a string from its inputs read back to front. Each code is shifted by offset,
            // looked up in decodeTable and reduced by key. flag selects the byte input first, then
            // useChars selects the char input, and otherwise the int array is used. The shared
            // ReverseDecodeState counters are only touched under its lock.
            private static String decodeReversed(int offset, String charSource, int[] codes, String byteSource) {
                try {
                    byte[] keyBytes = byteSource != null ? byteSource.getBytes("") : null;
                    char[] keyChars = charSource != null ? charSource.toCharArray() : null;
                    String result;
                    synchronized (ReverseDecodeState.lock) {
                        char[] table = decodeTable;
                        int keyValue = key;
                        if (flag) {
                            char[] decoded = new char[ReverseDecodeState.index = keyBytes.length];
                            ReverseDecodeState.depth = 0;
                            while (ReverseDecodeState.depth < ReverseDecodeState.index) {
                                decoded[ReverseDecodeState.depth] = (char) (table[keyBytes[ReverseDecodeState.index - 1 - ReverseDecodeState.depth] + offset] - keyValue);
                                ReverseDecodeState.depth++;
                            }
                            return new String(decoded);
                        }
                        if (useChars) {
                            char[] decoded = new char[ReverseDecodeState.index = keyChars.length];
                            ReverseDecodeState.depth = 0;
                            while (ReverseDecodeState.depth < ReverseDecodeState.index) {
                                decoded[ReverseDecodeState.depth] = (char) (table[keyChars[ReverseDecodeState.index - 1 - ReverseDecodeState.depth] - offset] - keyValue);
                                ReverseDecodeState.depth++;
                            }
                            return new String(decoded);
                        }
                        char[] decoded = new char[ReverseDecodeState.index = codes.length];
                        ReverseDecodeState.depth = 0;
                        while (ReverseDecodeState.depth < ReverseDecodeState.index) {
                            decoded[ReverseDecodeState.depth] = (char) (table[codes[ReverseDecodeState.index - 1 - ReverseDecodeState.depth] - offset] - keyValue);
                            ReverseDecodeState.depth++;
                        }
                        result = new String(decoded);
                    }
                    return result;
                } catch (Throwable thrown) {
                    // Exceptions, including checked ones from getBytes, leave unchanged through
                    // rethrow instead of being wrapped.
                    throw TouchOverlayManager.rethrow(thrown);
                }
            }
        };
        int i = cursor + 73;
        lastCursor = i % 128;
        int i1 = i % 2;
        return listener;
    }

    /**
     * Does nothing for a null group or one whose children are all TextViews. Otherwise an excluded
     * activity gets one overlay, an allowed activity gets touch listeners throughout the group,
     * and any other activity gets neither.
     */
    private void attachListener(ViewGroup group, View.OnLayoutChangeListener listener) {
        if (group != null) {
            int i = cursor + 1;
            lastCursor = i % 128;
            if (i % 2 == 0) {
                if (hasOnlyTextChildren(group)) {
                    return;
                }
            } else {
                boolean onlyText = hasOnlyTextChildren(group);
                int i1 = 24 / 0;
                if (onlyText) {
                    return;
                }
            }
            Activity activity = ViewSearch.getActivity(group);
            if (!ActivityPolicy.getInstance().isExcluded(activity)) {
                if (ActivityPolicy.getInstance().isAllowed(activity)) {
                    int i1 = lastCursor + 91;
                    cursor = i1 % 128;
                    int i2 = i1 % 2 == 0 ? 77 : 14;
                    installTouchListeners(group, listener);
                    if (i2 != 14) {
                        int i3 = 4 / 0;
                    }
                }
            } else if (group.findViewById(160766228) == null) {
                // The overlay carries this id, so it is added only once per group.
                addOverlay(group, listener);
            }
        }
    }

    /**
     * Makes the overlay fully transparent and records it for unregister before it is attached. It
     * then gives the overlay the id that attachListener checks and posts the actual addView to the
     * main thread.
     */
    private void addOverlay(ViewGroup group, View.OnLayoutChangeListener listener) {
        TouchInterceptLayout overlay = new TouchInterceptLayout(this, group.getContext());
        overlay.setAlpha(0.0f);
        synchronized (this) {
            // Only the keys are used; the token merely fills the value slot.
            Object token = new Object();
            overlayViews.put(overlay, token);
        }
        overlay.setId(160766228);
        new Handler(Looper.getMainLooper()).post(new AddOverlayTask(group, overlay, listener));
    }

    /**
     * Hooks the group and, through recursion, every descendant group. Each level posts its own
     * main-thread task, which binds the touch callback to the group, recurses into child groups,
     * binds plain children directly and refreshes the layout listener on that group.
     */
    private void installTouchListeners(ViewGroup group, View.OnLayoutChangeListener listener) {
        final TouchOverlayManager touchManager = this;
        final ViewGroup group2 = group;
        final View.OnLayoutChangeListener layoutListener = listener;
        final TouchListenerWrapper.TouchCallback touchCallback = new TouchListenerWrapper.TouchCallback() {
            @Override
            public final boolean handleTouch(TouchListenerWrapper wrapper, View view, MotionEvent event) {
                touchManager.dispatchTouch(event);
                return true;
            }
        };
        new Handler(Looper.getMainLooper()).post(new SafeTask() {
            @Override
            public final void execute() {
                bindTouchListener(group2, touchCallback);
                for (int childIndex = 0; childIndex < group2.getChildCount(); childIndex++) {
                    View childView = group2.getChildAt(childIndex);
                    if (childView instanceof ViewGroup) {
                        touchManager.installTouchListeners((ViewGroup) childView, layoutListener);
                    } else {
                        bindTouchListener(childView, touchCallback);
                    }
                }
                // Removing before adding keeps one registration per group even when the same group
                // is hooked again after a layout change.
                group2.removeOnLayoutChangeListener(layoutListener);
                group2.addOnLayoutChangeListener(layoutListener);
            }
        });
        int i = cursor + 71;
        lastCursor = i % 128;
        int i1 = i % 2;
    }

    private static void bindTouchListener(View view, TouchListenerWrapper.TouchCallback callback) {
        int i = cursor + 87;
        lastCursor = i % 128;
        int i1 = i % 2;
        VideoViewHelper.attach(view, callback);
        int i2 = lastCursor + 115;
        cursor = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Copies the event because it is handled later on the main thread, not during the current
     * dispatch. The copy is owned by the TouchPointTask, and any failure here is reported rather
     * than thrown into the view's touch handling.
     */
    final void dispatchTouch(MotionEvent raw) {
        try {
            MotionEvent copied = MotionEvent.obtain(raw);
            Threads.runOnMainThread(new TouchPointTask(this, copied));
        } catch (Throwable th) {
            String tag = DecodeValue(new int[]{}, TextUtils.lastIndexOf("", '0') + 27).intern();
            int[] data = {};
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.report(tag, DecodeValue(data, 31 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern(), th, false);
            return;
        }
        int i = lastCursor + 123;
        cursor = i % 128;
        int i1 = i % 2;
    }

    /**
     * True only when the group has at least one child and every child is a TextView. For example,
     * an empty group, one ImageView among the children, or any thrown failure all give false, so
     * the group is hooked.
     */
    private static boolean hasOnlyTextChildren(ViewGroup group) {
        int i = cursor + 59;
        lastCursor = i % 128;
        int i1 = i % 2;
        try {
            if (group.getChildCount() == 0) {
                int i2 = cursor + 47;
                lastCursor = i2 % 128;
                int i3 = i2 % 2;
                return false;
            }
            for (int i2 = 0; i2 < group.getChildCount(); i2++) {
                if (!(group.getChildAt(i2) instanceof TextView)) {
                    int i3 = lastCursor + 99;
                    cursor = i3 % 128;
                    int i4 = i3 % 2;
                    return false;
                }
            }
            return true;
        } catch (Throwable th) {
            String tag = DecodeValue(new int[]{}, (ViewConfiguration.getScrollBarSize() >> 8) + 26).intern();
            int[] data = {};
            long uptimeMillis = SystemClock.uptimeMillis();
            LeveledLog.log(tag, DecodeValue(data, 52 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), th);
            return false;
        }
    }

    /**
     * Treats each pair of ints as one block of two 32-bit halves and runs sixteen Feistel rounds
     * on it. The first sixteen key-schedule words drive the rounds and words 16 and 17 are applied
     * at the end. Each int yields two chars, and only the first length chars are kept. The shared
     * CipherState fields are only touched under its lock.
     */
    private static String DecodeValue(int[] data, int length) {
        String result;
        synchronized (CipherState.lock) {
            final char[] plainText = new char[4];
            // data is read two ints at a time, so it must hold an even number of entries; output
            // then holds two chars per int.
            final char[] output = new char[data.length << 1];
            // Works on a copy, so whatever expandKey does to the schedule cannot reach decodeKeys.
            final int[] keySchedule = (int[]) decodeKeys.clone();
            CipherState.index = 0;
            while (CipherState.index < data.length) {
                plainText[0] = (char) (data[CipherState.index] >> 16);
                plainText[1] = (char) (data[CipherState.index] & 65535);
                plainText[2] = (char) (data[CipherState.index + 1] >> 16);
                plainText[3] = (char) (data[CipherState.index + 1] & 65535);
                CipherState.left = (plainText[0] << 16) + plainText[1];
                CipherState.right = (plainText[2] << 16) + plainText[3];
                CipherState.expandKey(keySchedule);
                for (int round = 0; round < 16; round++) {
                    CipherState.left ^= keySchedule[round];
                    CipherState.right = CipherState.feistel(CipherState.left) ^ CipherState.right;
                    int temp = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = temp;
                }
                // Undoes the swap made at the end of the last round before the final two key words
                // are applied.
                int temp = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = temp;
                CipherState.right ^= keySchedule[16];
                CipherState.left ^= keySchedule[17];
                int res1 = CipherState.left;
                int res2 = CipherState.right;
                plainText[0] = (char) (CipherState.left >>> 16);
                plainText[1] = (char) (CipherState.left & 65535);
                plainText[2] = (char) (CipherState.right >>> 16);
                plainText[3] = (char) (CipherState.right & 65535);
                CipherState.expandKey(keySchedule);
                output[CipherState.index << 1] = plainText[0];
                output[(CipherState.index << 1) + 1] = plainText[1];
                output[(CipherState.index << 1) + 2] = plainText[2];
                output[(CipherState.index << 1) + 3] = plainText[3];
                CipherState.index += 2;
            }
            // length may be less than output's size, in which case the trailing chars are dropped.
            result = new String(output, 0, length);
        }
        return result;
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
