/*
 * Bridges script calls to ErrorReporter. reportError reads a message, a Throwable, and optional
 * JSON params and a flag from the argument list. It builds an error id from the context's log tag,
 * a fixed string from decodeString and the message's hash, then passes everything to
 * ErrorReporter.report. decodeString holds the same SharedCounters lock as ArrayFunctions'
 * decoder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;
import java.util.List;

import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class ErrorLogger extends ArgUtils {
    private static int branchState = 1;
    private static boolean useBytes = true;
    private static int branchCounter;
    private static boolean useChars = true;
    private static int charOffset = 159;
    private static char[] charTable = {'\u00d9'};

    /**
     * Arguments are list[0] the message, list[1] a Throwable, list[2] either a JSONObject of
     * params or a Boolean flag, and list[3] the flag when list[2] is params. The flag defaults to
     * false and the method always returns null.
     */
    public static Object reportError(ScriptContext context, List<Object> list) throws UnsupportedEncodingException {
        String str = getArg(list, 0, String.class);
        StringBuilder arraySpecs = new StringBuilder();
        arraySpecs.append(context.getLogTag());
        arraySpecs.append(decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127, null, null, "").intern());
        // Example: the message "abc" has hashCode 96354, appended as the hex text "17862" after
        // the log tag and separator.
        arraySpecs.append(Integer.toHexString(str.hashCode()));
        String errorId = arraySpecs.toString();
        Throwable th = getArg(list, 1, Throwable.class);
        boolean flag = false;
        if (list.size() > 2) {
            // When list[2] is a JSONObject, the report includes it and the method returns here; on
            // every other path params is passed as null.
            if ((!isAssignableArg(list, 2, JSONObject.class) ? 4 : 'B') == 'B') {
                int state = branchCounter + 73;
                branchState = state % 128;
                int parity = state % 2;
                JSONObject params = getArg(list, 2, JSONObject.class);
                if (list.size() > 3) {
                    int state2 = branchCounter + 37;
                    branchState = state2 % 128;
                    if ((state2 % 2 != 0 ? ',' : (char) 17) != ',' ? isAssignableArg(list, 2, Boolean.class) : isAssignableArg(list, 3, Boolean.class)) {
                        flag = getArg(list, 3, Boolean.class).booleanValue();
                    }
                }
                ErrorReporter.report(context.getLogTag(), str, errorId, th, params, flag);
                return null;
            }
            // Without params, a Boolean at index 2 supplies the flag.
            if (isAssignableArg(list, 2, Boolean.class)) {
                int state = branchState + 53;
                branchCounter = state % 128;
                if (!(state % 2 == 0)) {
                    flag = getArg(list, 3, Boolean.class).booleanValue();
                } else {
                    flag = getArg(list, 2, Boolean.class).booleanValue();
                }
            }
        }
        ErrorReporter.report(context.getLogTag(), str, errorId, th, null, flag);
        return null;
    }

    // Decodes an obfuscated string through the character table.
    private static String decodeString(int offset, String chars, int[] codes, String bytesText) throws UnsupportedEncodingException {
        // ISO-8859-1 maps each character to a single byte; Java bytes are signed, so characters
        // above 127 give negative values before offset is added.
        byte[] bytes = bytesText != null ? bytesText.getBytes("ISO-8859-1") : null;
        char[] charArray = chars != null ? chars.toCharArray() : null;
        String result;
        // Output character i is table[input[length - 1 - i] + offset] - charOffset on the byte
        // path, with offset subtracted on the other paths, so the input is read back to front.
        // SharedCounters.index and length are static, so the lock keeps concurrent calls from both
        // classes from interleaving.
        synchronized (SharedCounters.lock) {
            char[] table = charTable;
            int shift = charOffset;
            if (useBytes) {
                char[] out = new char[SharedCounters.length = bytes.length];
                SharedCounters.index = 0;
                while (SharedCounters.index < SharedCounters.length) {
                    out[SharedCounters.index] = (char) (table[bytes[SharedCounters.length - 1 - SharedCounters.index] + offset] - shift);
                    SharedCounters.index++;
                }
                return new String(out);
            }
            if (useChars) {
                char[] out = new char[SharedCounters.length = charArray.length];
                SharedCounters.index = 0;
                while (SharedCounters.index < SharedCounters.length) {
                    out[SharedCounters.index] = (char) (table[charArray[SharedCounters.length - 1 - SharedCounters.index] - offset] - shift);
                    SharedCounters.index++;
                }
                return new String(out);
            }
            char[] out = new char[SharedCounters.length = codes.length];
            SharedCounters.index = 0;
            while (SharedCounters.index < SharedCounters.length) {
                out[SharedCounters.index] = (char) (table[codes[SharedCounters.length - 1 - SharedCounters.index] - offset] - shift);
                SharedCounters.index++;
            }
            result = new String(out);
        }
        return result;
    }
}
