/*
 * Bridges a view's attach and detach callbacks to script actions. Each callback chooses its own
 * invoker and hands it to dispatch, which builds the call's arguments from this listener, the view
 * and the bound arguments. When the flag field is false, dispatch posts the call through
 * Threads.runInBackground as an AttachCallbackTask, which reads scope and scriptContext back from
 * this listener. When the flag is true, the invoker runs on the thread that delivered the
 * callback. A throwable raised while building, posting or directly running the call is logged with
 * the invoker's name and is not propagated to the view.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

final class AttachStateListener implements View.OnAttachStateChangeListener {
    private static int cursor = 1;
    private static int cursorNext = 0;
    private static int baseOffset = 55;
    private ActionInvoker enterInvoker;
    private ActionInvoker exitInvoker;
    /**
     * These bound arguments are appended after the listener and the view on every call. They may
     * be null, in which case withArgs adds nothing.
     */
    private List bindingArgs;
    /**
     * When true, dispatch runs the invoker inside the view callback. When false, the call is
     * posted through Threads.runInBackground.
     */
    private boolean async;
    /**
     * These fields are package-visible so that AttachCallbackTask can pass the same scope and
     * context when it runs later.
     */
    final ScopeMap scope;
    final ScriptContext scriptContext;
    private ListenerBindings owner;

    AttachStateListener(ListenerBindings listenerBindings, ActionInvoker actionInvoker, ActionInvoker actionInvoker2, List list, boolean z, ScopeMap scopeMap, ScriptContext scriptContext) {
        this.owner = listenerBindings;
        this.enterInvoker = actionInvoker;
        this.exitInvoker = actionInvoker2;
        this.bindingArgs = list;
        this.async = z;
        this.scope = scopeMap;
        this.scriptContext = scriptContext;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        int i = cursor + 43;
        cursorNext = i % 128;
        int i1 = i % 2;
        // The attach event runs the invoker that createAttachListener read from argument 0.
        dispatch(this.enterInvoker, view);
        int i2 = cursor + 41;
        cursorNext = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        int i = cursor + 117;
        cursorNext = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            // The detach event runs the invoker that createAttachListener read from argument 1.
            dispatch(this.exitInvoker, view);
        } else {
            dispatch(this.exitInvoker, view);
            try {
                ((Object) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int i1 = cursor + 11;
        cursorNext = i1 % 128;
        if ((i1 % 2 != 0 ? 32 : 7) != 32) {
            return;
        }
        try {
            int i2 = 15 / 0;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Builds the argument list as [this listener, view, ...bound args], then either posts the call
     * or runs it. For example, with bound args [a, b] the invoker receives [listener, view, a, b].
     * The listener is passed as the first argument, so the script gets the object it was
     * registered through.
     */
    private void dispatch(ActionInvoker actionInvoker, View view) {
        int i = cursorNext + 105;
        cursor = i % 128;
        int i1 = i % 2;
        Throwable error;
        failed: {
            List withArgs;
            try {
                // withArgs returns a new list, so the bound list itself is never changed and each
                // event gets its own copy.
                withArgs = ListenerBindings.withArgs(this.bindingArgs, this, view);
                // A false flag takes the background path. The task captures this event's list, so
                // later events cannot change it. After the task is posted the method returns, and
                // any error inside the task is not caught here.
                if ((this.async ? 1 : 0) != 1) {
                    Threads.runInBackground(new AttachCallbackTask(this, actionInvoker, withArgs));
                    return;
                }
            } catch (Throwable th) {
                // A failure while building the arguments or posting the task skips straight to
                // logging.
                error = th;
                break failed;
            }
            int i2 = cursorNext + 11;
            cursor = i2 % 128;
            int i3 = i2 % 2;
            try {
                if ((i3 == 0 ? 1 : 0) != 0) {
                    actionInvoker.invoke(this.scope, this.scriptContext, withArgs);
                    int i4 = 64 / 0;
                } else {
                    actionInvoker.invoke(this.scope, this.scriptContext, withArgs);
                }
                return;
            } catch (Throwable th) {
                // An error thrown by the invoker on the direct path is logged in the same way.
                error = th;
            }
        }
        // The log message is a prefix from decodeString followed by the invoker's name. It is
        // written under the script context's log tag with the throwable attached.
        StringBuilder sb = new StringBuilder();
        sb.append(decodeString(43 - TextUtils.indexOf("", '0'), "", true, (ViewConfiguration.getEdgeSlop() >> 16) + 32, KeyEvent.keyCodeFromString("") + 150).intern());
        sb.append(actionInvoker.getName());
        LeveledLog.error(this.scriptContext.getLogTag(), sb.toString(), error);
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
    private static String decodeString(int i, String str, boolean z, int i2, int i3) {
        char[] cArr = str != null ? str.toCharArray() : null;
        String str2;
        // The shared DecodeState fields serve as loop counters, so the lock stops concurrent calls
        // from overwriting each other's positions.
        synchronized (DecodeState.lock) {
            // The output has exactly i characters and is read from the first i characters of str,
            // so str must hold at least that many.
            char[] cArr2 = new char[i];
            DecodeState.offset = 0;
            while (DecodeState.offset < i) {
                DecodeState.radix = cArr[DecodeState.offset];
                // Each character becomes source + i3 - baseOffset, cut to a char. For example,
                // with i3 = 60 and baseOffset 55, 'A' (65) becomes 'F' (70).
                cArr2[DecodeState.offset] = (char) (DecodeState.radix + i3);
                cArr2[DecodeState.offset] -= baseOffset;
                DecodeState.offset++;
            }
            // Rotates left by i2 positions: with i = 5 and i2 = 2, "abcde" becomes "cdeab". i2
            // must not exceed i, or the copy indices go negative.
            if (i2 > 0) {
                DecodeState.index = i2;
                char[] cArr3 = new char[i];
                System.arraycopy(cArr2, 0, cArr3, 0, i);
                System.arraycopy(cArr3, 0, cArr2, i - DecodeState.index, DecodeState.index);
                System.arraycopy(cArr3, DecodeState.index, cArr2, 0, i - DecodeState.index);
            }
            // When z is true, the rotated result is reversed end to end.
            if (z) {
                char[] cArr4 = new char[i];
                DecodeState.offset = 0;
                while (DecodeState.offset < i) {
                    cArr4[DecodeState.offset] = cArr2[(i - DecodeState.offset) - 1];
                    DecodeState.offset++;
                }
                cArr2 = cArr4;
            }
            str2 = new String(cArr2);
        }
        return str2;
    }
}
