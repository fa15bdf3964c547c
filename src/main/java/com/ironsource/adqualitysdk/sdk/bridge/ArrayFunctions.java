/*
 * Script-callable list helpers: map and filter apply an ActionInvoker to each element of a list
 * and collect either every result or the elements it accepts, and forEach runs map only for its
 * effects. Each takes the list at args[0] and the action at args[1], then an optional
 * ScriptContext and an optional list of extra arguments. The current element is pushed in front of
 * the extra arguments for every call. On any exception the error is logged under the context's log
 * tag and the input list is returned unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public final class ArrayFunctions extends ArgUtils {
    /**
     * branchState and branchCounter are kept in 0..127 by the mod 128 updates below, and the
     * parity of each updated sum picks a branch in the methods below.
     */
    private static int branchState = 1;
    /**
     * Subtracted from every table entry read in decodeString.
     */
    private static int charOffset = 165;
    private static int branchCounter;
    /**
     * decodeString checks useBytes before useChars, so with both true the byte input is the one
     * used.
     */
    private static boolean useChars = true;
    private static boolean useBytes = true;
    private static char[] charTable = {};

    public final Object map(ScriptContext context, List<Object> args) {
        List list = getArg(args, 0, List.class);
        try {
            ActionInvoker action = getArg(args, 1, ActionInvoker.class);
            ScriptContext ctx = context;
            List pass = new ArrayList();
            // Argument 2 is either the ScriptContext to run the action in, with an optional
            // extra-argument list at index 3, or itself the extra-argument list.
            if (!(args.size() <= 2)) {
                if (!isAssignableArg(args, 2, ScriptContext.class)) {
                    pass = getList(args, 2);
                } else {
                    // With branchCounter at its initial 0, the sum 0 + 83 = 83 is odd, so the
                    // context is read from index 2.
                    int state = branchCounter + 83;
                    branchState = state % 128;
                    if (state % 2 == 0) {
                        ctx = getArg(args, 3, ScriptContext.class);
                    } else {
                        ctx = getArg(args, 2, ScriptContext.class);
                    }
                    if (args.size() > 3) {
                        pass = getList(args, 3);
                    }
                }
            }
            List mapped = new ArrayList();
            int i = 0;
            while (!(i >= list.size())) {
                int state = branchState + 125;
                branchCounter = state % 128;
                // The element goes in front of the extra arguments and is removed after the call,
                // so pass is back to its earlier contents for the next element; the action sees,
                // for example, [element, extra1, extra2].
                pass.add(0, list.get(i));
                mapped.add(action.invoke(ctx.getScope(), ctx, pass).getValue());
                pass.remove(0);
                i++;
            }
            return mapped;
        } catch (Exception e) {
            LeveledLog.error(context.getLogTag(), decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 127, null, null, "").intern(), e);
            // If any element fails, the partly built result is dropped and the original list is
            // returned.
            return list;
        }
    }

    public final Object forEach(ScriptContext context, List<Object> args) {
        // Both parity branches call map with the same arguments and discard its result; forEach
        // itself returns null.
        int m = branchCounter + 107;
        branchState = m % 128;
        if ((m % 2 == 0 ? '#' : 'Y') != '#') {
            map(context, args);
        } else {
            map(context, args);
            try {
                int i = 96 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int m2 = branchState + 49;
        branchCounter = m2 % 128;
        int i2 = m2 % 2;
        return null;
    }

    public final Object filter(ScriptContext context, List<Object> args) {
        List list = getArg(args, 0, List.class);
        try {
            ActionInvoker action = getArg(args, 1, ActionInvoker.class);
            ScriptContext ctx = context;
            List pass = new ArrayList();
            if (args.size() > 2) {
                char branch = '0';
                int n = branchState + 89;
                branchCounter = n % 128;
                if (n % 2 != 0) {
                    branch = 4;
                }
                // When the check passes, the context comes from index 2 and the extra arguments
                // from index 3; otherwise index 2 is the extra-argument list.
                if (branch != '0' ? isAssignableArg(args, 4, ScriptContext.class) : isAssignableArg(args, 2, ScriptContext.class)) {
                    ctx = getArg(args, 2, ScriptContext.class);
                    if (args.size() > 3) {
                        pass = getList(args, 3);
                    }
                } else {
                    List pass2 = getList(args, 2);
                    int m = branchState + 31;
                    branchCounter = m % 128;
                    int i = m % 2;
                    pass = pass2;
                }
            }
            List result = new ArrayList();
            int index = 0;
            while (true) {
                // The loop ends when index reaches the list size, so an empty list gives an empty
                // result.
                if ((!(index < list.size()) ? (char) 11 : (char) 6) == 11) {
                    return result;
                }
                pass.add(0, list.get(index));
                // asBoolean on the action's result decides whether the element is kept; the kept
                // values are the original elements in input order, not the action's values.
                if (action.invoke(ctx.getScope(), ctx, pass).asBoolean()) {
                    result.add(list.get(index));
                }
                pass.remove(0);
                index++;
            }
        } catch (Exception e) {
            String name = context.getLogTag();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The offset depends on the sign of the zoom controls timeout: 129 for negative, 128
            // for zero, 127 for positive.
            LeveledLog.error(name, decodeString(128 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), null, null, "").intern(), e);
            return list;
        }
    }

    // Decodes an obfuscated string through the character table.
    private static String decodeString(int offset, String chars, int[] codes, String bytesText) {
        // Under SharedCounters.lock, output character i is table[input[length - 1 - i] ± offset] -
        // charOffset, so the input is read back to front. The byte path adds offset, while the
        // char and int paths subtract it. The lock matters because index and length are static
        // fields of SharedCounters that ErrorLogger's decoder also writes.
        try {
            byte[] bytes = bytesText != null ? bytesText.getBytes("") : null;
            char[] charArray = chars != null ? chars.toCharArray() : null;
            String result;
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
        } catch (Throwable th) {
            // rethrow lets any caught Throwable, checked or not, leave this method as it is.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time and the original
        // throwable propagates; the RuntimeException return type only lets callers write throw
        // rethrow(th).
        throw (T) thrown;
    }
}
