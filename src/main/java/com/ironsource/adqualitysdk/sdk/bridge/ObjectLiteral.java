/*
 * Builds a JSON object from a map of keys to value rules: the constructor decodes each key through
 * StringCodec, and evaluate resolves every value rule against the scope and context and puts the
 * result under its key. A put that fails is reported and that key is skipped, so evaluation still
 * returns an object. The shared entries map backs evaluate, toString, equals and hashCode alike.
 * Because it is a HashMap, key order in both the JSON and the text follows hash order, not source
 * order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectLiteral extends Rule {
    /**
     * Source table that unpackString copies its slices from.
     */
    private static char[] charTable = {};

    public ObjectLiteral(Map<String, Rule> entries, SourcePosition config) {
        super(config);
        for (String key : entries.keySet()) {
            // If two source keys decode to the same string, the later one in the source map's
            // iteration order overwrites the earlier one.
            this.entries.put(StringCodec.decode(key), entries.get(key));
        }
    }

    /**
     * Though declared after the constructor, this initializer runs before the constructor body, so
     * the map exists when the loop fills it.
     */
    private Map<String, Rule> entries = new HashMap<>();

    @Override
    public final Variant evaluate(ScopeMap globalScope, ScriptContext context) {
        JSONObject json = new JSONObject();
        Iterator<String> iterator = entries.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Rule value = entries.get(key);
            Variant result = value.resolve(globalScope, context);
            // JSONObject.put throws JSONException for input such as a non-finite Double; the
            // failure is reported with this node's source position and the key is left out.
            try {
                json.put(key, result.getValue());
            } catch (JSONException e) {
                ErrorReporter.report(context.getLogTag(), new StringBuilder().append(unpackString("", true, new int[]{}).intern()).append(getSourcePosition()).toString(), e);
            }
        }
        return new Variant(json);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(unpackString("", true, new int[]{}).intern());
        boolean first = true;
        Iterator<String> iterator = entries.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Rule value = entries.get(key);
            // The piece appended here goes only between entries, never before the first one.
            if (!first) {
                sb.append(unpackString("", true, new int[]{}).intern());
            }
            // Each entry is written as a prefix piece, the key, a middle piece, then the value
            // rule's own toString.
            sb.append(unpackString("", true, new int[]{}).intern());
            sb.append(key);
            sb.append(unpackString("\0\0\0\0", true, new int[]{}).intern());
            sb.append(value);
            first = false;
        }
        return sb.append(unpackString("", true, new int[]{}).intern()).toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ObjectLiteral that = (ObjectLiteral) o;

        // HashMap.equals ignores order, so literals with the same decoded keys and equal value
        // rules match however they were written.
        return entries != null ? entries.equals(that.entries) : that.entries == null;
    }

    @Override
    public final int hashCode() {
        if (entries == null) {
            return 0;
        }
        return entries.hashCode();
    }

    // Decodes a slice of the char table: delta-decodes with the flag bytes, rotates, optionally reverses and shifts.
    private static String unpackString(String flags, boolean reverse, int[] params) {
        try {
            byte[] flagBytes = flags != null ? flags.getBytes("ISO-8859-1") : null;
            String result;
            // Locked because CharTableState.index is a shared static loop counter.
            synchronized (CharTableState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (flagBytes != null) {
                    char[] deltaDecoded = new char[length];
                    CharTableState.index = 0;
                    char prevChar = '\0';
                    while (CharTableState.index < length) {
                        if (flagBytes[CharTableState.index] == 1) {
                            deltaDecoded[CharTableState.index] = (char) ((chars[CharTableState.index] << 1) + 1 - prevChar);
                        } else {
                            deltaDecoded[CharTableState.index] = (char) ((chars[CharTableState.index] << 1) - prevChar);
                        }
                        prevChar = deltaDecoded[CharTableState.index];
                        CharTableState.index++;
                    }
                    chars = deltaDecoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    CharTableState.index = 0;
                    while (CharTableState.index < length) {
                        reversed[CharTableState.index] = chars[length - CharTableState.index - 1];
                        CharTableState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    CharTableState.index = 0;
                    while (CharTableState.index < length) {
                        chars[CharTableState.index] = (char) (chars[CharTableState.index] - params[2]);
                        CharTableState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Every Throwable, including the checked encoding exception, propagates unchanged and
            // undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the original throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
