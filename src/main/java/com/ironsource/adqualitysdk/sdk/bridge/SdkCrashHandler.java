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
        EventAgent.access$13800(this.owner).uncaughtException(thread, e);
        int nextStep = step + 97;
        position = nextStep % 128;
        int nextStepParity = nextStep % 2;
    }

    // Decodes an obfuscated string literal with a grid lookup over pairs of characters.
    private static String decryptString(byte offset, int length, String text) {
        char[] chars = text != null ? text.toCharArray() : null;
        String result;
        synchronized (DecodeStateA.lock) {
            char[] grid = table;
            char size = xorKey;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - offset);
            }
            if (length > 1) {
                DecodeStateA.position = 0;
                while (DecodeStateA.position < length) {
                    DecodeStateA.firstChar = chars[DecodeStateA.position];
                    DecodeStateA.secondChar = chars[DecodeStateA.position + 1];
                    if (DecodeStateA.firstChar == DecodeStateA.secondChar) {
                        decoded[DecodeStateA.position] = (char) (DecodeStateA.firstChar - offset);
                        decoded[DecodeStateA.position + 1] = (char) (DecodeStateA.secondChar - offset);
                    } else {
                        DecodeStateA.firstRow = DecodeStateA.firstChar / size;
                        DecodeStateA.firstColumn = DecodeStateA.firstChar % size;
                        DecodeStateA.secondRow = DecodeStateA.secondChar / size;
                        DecodeStateA.secondColumn = DecodeStateA.secondChar % size;
                        if (DecodeStateA.firstColumn == DecodeStateA.secondColumn) {
                            DecodeStateA.firstRow = (DecodeStateA.firstRow + size - 1) % size;
                            DecodeStateA.secondRow = (DecodeStateA.secondRow + size - 1) % size;
                            int firstIndex = DecodeStateA.firstRow * size + DecodeStateA.firstColumn;
                            int secondIndex = DecodeStateA.secondRow * size + DecodeStateA.secondColumn;
                            decoded[DecodeStateA.position] = grid[firstIndex];
                            decoded[DecodeStateA.position + 1] = grid[secondIndex];
                        } else if (DecodeStateA.firstRow == DecodeStateA.secondRow) {
                            DecodeStateA.firstColumn = (DecodeStateA.firstColumn + size - 1) % size;
                            DecodeStateA.secondColumn = (DecodeStateA.secondColumn + size - 1) % size;
                            int firstIndex = DecodeStateA.firstRow * size + DecodeStateA.firstColumn;
                            int secondIndex = DecodeStateA.secondRow * size + DecodeStateA.secondColumn;
                            decoded[DecodeStateA.position] = grid[firstIndex];
                            decoded[DecodeStateA.position + 1] = grid[secondIndex];
                        } else {
                            int firstIndex = DecodeStateA.firstRow * size + DecodeStateA.secondColumn;
                            int secondIndex = DecodeStateA.secondRow * size + DecodeStateA.firstColumn;
                            decoded[DecodeStateA.position] = grid[firstIndex];
                            decoded[DecodeStateA.position + 1] = grid[secondIndex];
                        }
                    }
                    DecodeStateA.position += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }
}
