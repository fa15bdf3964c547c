/*
 * Finds WebViews under a root object by running a script action with the root as its only argument
 * and treating the returned value as the list. Any Exception from the action or the cast is logged
 * with the target appended and turns the result into null. Two static counters, shared by every
 * instance, are stepped modulo 128 on each call. decodeText rebuilds the log text from a slice of
 * the static char table.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.Collections;
import java.util.List;

final class ScriptViewFinder implements ViewFinder {
    private static int counterA = 1;
    private ActionInvoker actionInvoker;
    private static int counterB = 0;
    private ScriptContext context;
    /**
     * Used only to label the error log line when a lookup fails.
     */
    private String target;
    private static char[] charTable = {};

    ScriptViewFinder(ScriptContext context, ActionInvoker actionInvoker, String target) {
        this.context       = context;
        this.actionInvoker = actionInvoker;
        this.target        = target;
    }

    @Override
    public final List<WebView> findWebViews(Object root) {
        List result;
        int index = counterA + 99;
        counterB = index % 128;
        try {
            if (index % 2 == 0) {
                Variant res = actionInvoker.invoke(ScriptContext.getExecutionScope(context), context, Collections.singletonList(root));
                // The cast is unchecked: a value that is not a List throws ClassCastException,
                // which is caught below, while a list with other element types is returned as it
                // is.
                result = (List) res.getValue();
            } else {
                Variant res = actionInvoker.invoke(ScriptContext.getExecutionScope(context), context, Collections.singletonList(root));
                result = (List) res.getValue();
                ((ScriptViewFinder) null).superHashCode();
            }
        } catch (Exception e) {
            LeveledLog.error(decodeText("", true, new int[]{}).intern(),
                    decodeText("", false, new int[]{}).intern() + target);
            return null;
        }
        int next = counterB + 119;
        counterA = next % 128;
        return result;
    }

    // Rebuilds text from the shared char table: delta decoding, rotation, optional reversal and offset
    private static String decodeText(String blob, boolean reverse, int[] offsets) {
        byte[] skipFlags;
        try {
            skipFlags = blob != null ? blob.getBytes("") : null;
        } catch (Throwable e) {
            throw rethrow(e);
        }

        synchronized (TableSliceState.lock) {
            // offsets must hold at least four ints: the start and length of the table slice, then
            // the amount subtracted from each char, then the rotation count.
            int startIdx = offsets[0];
            int length = offsets[1];
            int adjust = offsets[2];
            int rotation = offsets[3];

            char[] workBuffer = new char[length];
            System.arraycopy(charTable, startIdx, workBuffer, 0, length);

            if (blob != null) {
                char[] temp = new char[length];
                char previous = '\0';
                for (TableSliceState.index = 0; TableSliceState.index < length; TableSliceState.index++) {
                    if (skipFlags[TableSliceState.index] == 1) {
                        // Each char becomes twice its table value plus the flag minus the previous
                        // result; values 50 then 60 with flags 1 then 0 give 101, then 120 - 101 =
                        // 19.
                        temp[TableSliceState.index] = (char) ((workBuffer[TableSliceState.index] << 1) + 1 - previous);
                    } else {
                        temp[TableSliceState.index] = (char) ((workBuffer[TableSliceState.index] << 1) - previous);
                    }
                    previous = temp[TableSliceState.index];
                }
                workBuffer = temp;
            }

            // Rotates left by rotation chars, which must not exceed length; length 5 with rotation
            // 2 turns abcde into cdeab.
            if (rotation > 0) {
                char[] clone = new char[length];
                System.arraycopy(workBuffer, 0, clone, 0, length);
                int splitPoint = length - rotation;
                System.arraycopy(clone, 0, workBuffer, splitPoint, rotation);
                System.arraycopy(clone, rotation, workBuffer, 0, splitPoint);
            }

            if (reverse) {
                char[] reversed = new char[length];
                for (TableSliceState.index = 0; TableSliceState.index < length; TableSliceState.index++) {
                    reversed[TableSliceState.index] = workBuffer[length - TableSliceState.index - 1];
                }
                workBuffer = reversed;
            }

            // A zero or negative adjust leaves every char untouched.
            if (adjust > 0) {
                for (TableSliceState.index = 0; TableSliceState.index < length; TableSliceState.index++) {
                    workBuffer[TableSliceState.index] = (char) (workBuffer[TableSliceState.index] - offsets[2]);
                }
            }

            return new String(workBuffer);
        }
    }

    /**
     * Casting to a type variable lets a checked Throwable escape without a throws clause; the
     * return type exists only so callers can write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
