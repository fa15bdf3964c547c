package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

final class SdkCrashHandler implements Thread.UncaughtExceptionHandler {
    private static char xorKey = '\u0005';
    private static int position;
    private static int step = 1;
    private static char[] table = {};
    private EventAgent owner;

    SdkCrashHandler(EventAgent agent) {
        this.owner = agent;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        int uncaughtException_step = step + 119;
        position = uncaughtException_step % 128;
        int uncaughtException_step_and_position_Mod2 = uncaughtException_step % 2;
        ErrorReporter.report(decryptString((byte) (Color.argb(0, 0, 0, 0) + 71), TextUtils.getOffsetBefore("", 0) + 9,
                "").intern(),
                decryptString((byte) (112 - View.getDefaultSize(0, 0)), TextUtils.getOffsetBefore("", 0) + 18,
                "").intern(),
                decryptString((byte) (84 - (android.os.Process.myTid() >> 22)),
                9 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "")
                .intern(), e);
        this.owner.handleCrash();
        EventAgent.getPreviousHandler(this.owner).uncaughtException(thread, e);
        int nextStep = step + 97;
        position = nextStep % 128;
        int nextStepParity = nextStep % 2;
    }

    // Decodes an obfuscated string literal with a grid lookup over pairs of characters.
    private static String decryptString(byte offset, int length, String text) {
        char[] chars = text != null ? text.toCharArray() : null;
        String result;
        synchronized (GridPairState.lock) {
            char[] grid = table;
            char size = xorKey;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - offset);
            }
            if (length > 1) {
                GridPairState.position = 0;
                while (GridPairState.position < length) {
                    GridPairState.firstChar = chars[GridPairState.position];
                    GridPairState.secondChar = chars[GridPairState.position + 1];
                    if (GridPairState.firstChar == GridPairState.secondChar) {
                        decoded[GridPairState.position] = (char) (GridPairState.firstChar - offset);
                        decoded[GridPairState.position + 1] = (char) (GridPairState.secondChar - offset);
                    } else {
                        GridPairState.firstRow = GridPairState.firstChar / size;
                        GridPairState.firstColumn = GridPairState.firstChar % size;
                        GridPairState.secondRow = GridPairState.secondChar / size;
                        GridPairState.secondColumn = GridPairState.secondChar % size;
                        if (GridPairState.firstColumn == GridPairState.secondColumn) {
                            GridPairState.firstRow = (GridPairState.firstRow + size - 1) % size;
                            GridPairState.secondRow = (GridPairState.secondRow + size - 1) % size;
                            int firstIndex = GridPairState.firstRow * size + GridPairState.firstColumn;
                            int secondIndex = GridPairState.secondRow * size + GridPairState.secondColumn;
                            decoded[GridPairState.position] = grid[firstIndex];
                            decoded[GridPairState.position + 1] = grid[secondIndex];
                        } else if (GridPairState.firstRow == GridPairState.secondRow) {
                            GridPairState.firstColumn = (GridPairState.firstColumn + size - 1) % size;
                            GridPairState.secondColumn = (GridPairState.secondColumn + size - 1) % size;
                            int firstIndex = GridPairState.firstRow * size + GridPairState.firstColumn;
                            int secondIndex = GridPairState.secondRow * size + GridPairState.secondColumn;
                            decoded[GridPairState.position] = grid[firstIndex];
                            decoded[GridPairState.position + 1] = grid[secondIndex];
                        } else {
                            int firstIndex = GridPairState.firstRow * size + GridPairState.secondColumn;
                            int secondIndex = GridPairState.secondRow * size + GridPairState.firstColumn;
                            decoded[GridPairState.position] = grid[firstIndex];
                            decoded[GridPairState.position + 1] = grid[secondIndex];
                        }
                    }
                    GridPairState.position += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }
}
