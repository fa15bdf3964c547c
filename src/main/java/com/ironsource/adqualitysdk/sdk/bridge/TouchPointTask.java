/*
 * Turns one copied MotionEvent into the manager's stored touch point on the main thread. It rounds
 * the raw screen coordinates and checks them with DeviceInfoCollector.isWithinLimits. An in-range
 * touch is stored with SdkUtils wall-clock and elapsed times; an out-of-range one is only logged
 * with its x and y. Any failure is reported and not thrown.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;

final class TouchPointTask extends SafeTask {
    private static char[] decodeTable = new char[0];
    private static int cursor = 1;
    private static int callCount;

    private TouchOverlayManager manager;

    /**
     * The copy made in dispatchTouch, used only by this task.
     */
    private MotionEvent event;

    TouchPointTask(TouchOverlayManager manager, MotionEvent event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public final void execute() {
        int i = callCount + 1;
        cursor = i % 128;
        int i1 = i % 2;
        boolean inBounds;
        try {
            // Raw coordinates are screen-based, so touches from overlays and from child listeners
            // share one frame; Math.round turns, for example, 120.6 into 121.
            int x = Math.round(event.getRawX());
            int y = Math.round(event.getRawY());
            inBounds = DeviceInfoCollector.isWithinLimits(x, y);
            if (inBounds) {
                TouchPoint point = new TouchPoint(x, y, SdkUtils.currentTimeMillis(), SdkUtils.elapsedRealtime());
                manager.setLastTouchPoint(point);
            } else {
                // An out-of-range touch leaves the previously stored point unchanged.
                LeveledLog.log(decode("", true, new int[]{}).intern(),
                        new StringBuilder()
                        .append(decode("", true, new int[]{}).intern()).append(x)
                        .append(decode("", true, new int[]{}).intern()).append(y)
                        .append(decode("", true, new int[]{}).intern()).toString());
            }
        } catch (Throwable th) {
            ErrorReporter.report(decode("", true, new int[]{}).intern(),
                    decode("", false, new int[]{}).intern(), th, false);
            return;
        }
        if (inBounds) {
            int i3 = cursor + 9;
            callCount = i3 % 128;
            if (i3 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            return;
        }
        int i4 = cursor + 67;
        callCount = i4 % 128;
        if (i4 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Builds a string from a slice of decodeTable, where shifts[0] is the start and shifts[1] the
     * length. When encoded bytes are given, each char is first doubled, plus one where the byte is
     * 1, minus the previous result. Next the slice is rotated left by shifts[3], flipped if
     * reverse is set, and finally reduced by shifts[2] in every char. The shared TableSliceState
     * index is only touched under its lock.
     */
    private static String decode(String encoded, boolean reverse, int[] shifts) {
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            String result;
            synchronized (TableSliceState.lock) {
                // shifts must hold at least four entries, and the slice from shifts[0] of length
                // shifts[1] must lie inside decodeTable.
                int shift1 = shifts[0];
                int shift2 = shifts[1];
                int shift3 = shifts[2];
                int shift4 = shifts[3];
                char[] table = decodeTable;
                char[] temp = new char[shift2];
                System.arraycopy(table, shift1, temp, 0, shift2);
                if (bytes != null) {
                    char[] negated = new char[shift2];
                    TableSliceState.index = 0;
                    char previous = 0;
                    while (TableSliceState.index < shift2) {
                        if (bytes[TableSliceState.index] == 1) {
                            negated[TableSliceState.index] = (char) ((temp[TableSliceState.index] << 1) + 1 - previous);
                        } else {
                            negated[TableSliceState.index] = (char) ((temp[TableSliceState.index] << 1) - previous);
                        }
                        previous = negated[TableSliceState.index];
                        TableSliceState.index++;
                    }
                    temp = negated;
                }
                if (shift4 > 0) {
                    char[] rotated = new char[shift2];
                    System.arraycopy(temp, 0, rotated, 0, shift2);
                    // Left rotation: with length 5 and shifts[3] = 2, [a,b,c,d,e] becomes
                    // [c,d,e,a,b].
                    System.arraycopy(rotated, 0, temp, shift2 - shift4, shift4);
                    System.arraycopy(rotated, shift4, temp, 0, shift2 - shift4);
                }
                if (reverse) {
                    char[] reversed = new char[shift2];
                    TableSliceState.index = 0;
                    while (TableSliceState.index < shift2) {
                        reversed[TableSliceState.index] = temp[shift2 - TableSliceState.index - 1];
                        TableSliceState.index++;
                    }
                    temp = reversed;
                }
                if (shift3 > 0) {
                    TableSliceState.index = 0;
                    while (TableSliceState.index < shift2) {
                        temp[TableSliceState.index] = (char) (temp[TableSliceState.index] - shifts[2]);
                        TableSliceState.index++;
                    }
                }
                result = new String(temp);
            }
            return result;
        } catch (Throwable thrown) {
            // Exceptions, including checked ones from getBytes, propagate unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
