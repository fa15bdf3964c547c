/*
 * Forwards each view layout change to a script invoker. The call's arguments are the listener, the
 * view, the four new bounds and the four old bounds, followed by any bound arguments. A false flag
 * posts the call as a LayoutCallbackTask through Threads.runInBackground, and that task reads the
 * invoker, scope and scriptContext from this listener. A true flag runs the invoker inside the
 * callback. A throwable from building the arguments, posting the task or making a direct call is
 * logged with the invoker's name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

final class LayoutChangeListener implements View.OnLayoutChangeListener {
    private static long seed = -8902372521182567795L;
    private static int cursor = 1;
    private static int cursorNext = 0;
    private List bindingArgs;
    private boolean async;
    /**
     * These fields are package-visible so that LayoutCallbackTask can reach them when it runs.
     */
    final ActionInvoker invoker;
    final ScopeMap scope;
    final ScriptContext scriptContext;
    private ListenerBindings owner;

    LayoutChangeListener(ListenerBindings listenerBindings, List list, boolean async, ActionInvoker actionInvoker, ScopeMap scopeMap, ScriptContext scriptContext) {
        this.owner = listenerBindings;
        this.bindingArgs = list;
        this.async = async;
        this.invoker = actionInvoker;
        this.scope = scopeMap;
        this.scriptContext = scriptContext;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int i = cursor + 71;
        cursorNext = i % 128;
        int i1 = i % 2;
        Throwable error;
        failed: {
            int one;
            List withArgs;
            direct: {
                try {
                    one = 1;
                    // For example, with bound args [x], a view moving from (0,0,100,50) to
                    // (10,0,110,50) yields [listener, view, 10, 0, 110, 50, 0, 0, 100, 50, x].
                    withArgs = ListenerBindings.withArgs(this.bindingArgs, this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                    if ((this.async ? 1 : 0) != 0) {
                        break direct;
                    }
                    // Once the task is posted, an error raised inside it is not caught by this
                    // method.
                    Threads.runInBackground(new LayoutCallbackTask(this, withArgs));
                } catch (Throwable th) {
                    error = th;
                    break failed;
                }
                int i2 = cursor + 79;
                cursorNext = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
            int i2 = cursorNext + 37;
            cursor = i2 % 128;
            int i3 = i2 % 2 == 0 ? 0 : one;
            try {
                if (i3 != 0) {
                    this.invoker.invoke(this.scope, this.scriptContext, withArgs);
                    return;
                }
                this.invoker.invoke(this.scope, this.scriptContext, withArgs);
                int i4 = 81 / 0;
                return;
            } catch (Throwable th) {
                error = th;
            }
        }
        // The log entry is a prefix from decodeString followed by the invoker's name, tagged with
        // the script context's log tag and carrying the throwable.
        StringBuilder sb = new StringBuilder();
        sb.append(decodeString("", 37781 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
        sb.append(this.invoker.getName());
        LeveledLog.error(this.scriptContext.getLogTag(), sb.toString(), error);
    }

    // Decodes an obfuscated string by XOR-ing each character with a position-dependent key.
    private static String decodeString(String str, int i) {
        char[] cArr = str != null ? str.toCharArray() : null;
        String str2;
        synchronized (DecoderState.lock) {
            // Each output char is input ^ (position * count) ^ seed, cut to 16 bits, so the output
            // has the input's length. The lock guards the shared counters.
            DecoderState.count = i;
            char[] cArr2 = new char[cArr.length];
            DecoderState.index = 0;
            while (DecoderState.index < cArr.length) {
                cArr2[DecoderState.index] = (char) (int) (cArr[DecoderState.index] ^ DecoderState.index * DecoderState.count ^ seed);
                DecoderState.index++;
            }
            str2 = new String(cArr2);
        }
        return str2;
    }
}
