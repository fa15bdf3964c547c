/*
 * Rule is the base type for script rules, holding an optional SourcePosition and leaving evaluate
 * to subclasses. resolve is the entry point callers use: it keeps evaluating while a result wraps
 * another Rule and returns the first result that does not. getPriority and describe both read the
 * source position and fall back to -1 or an empty string when it is absent. joinParts renders a
 * list of values with separators, putting decoded delimiters around String items.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class Rule {

    /**
     * XOR mask for decrypt_str; it is separate from PathRule's mask, so each class decodes its own
     * constants.
     */
    private static long key = -195739074307083141L;
    private static int index = 1;
    /**
     * Static counters updated modulo 128 by several methods and shared by every Rule.
     */
    private static int counter;

    /**
     * May be null; getPriority and describe check for that before using it.
     */
    private SourcePosition sourcePosition;

    public Rule(SourcePosition sourcePosition) {
        this.sourcePosition = sourcePosition;
    }

    public abstract Variant evaluate(ScopeMap scope, ScriptContext context);

    /**
     * Scope and context are passed unchanged to every rule in the chain, so a rule that yields
     * another rule delegates to it in the same environment.
     */
    public final Variant resolve(ScopeMap scope, ScriptContext context) {
        Rule rule = this;
        while (true) {
            // A null result, or one whose value is not a Rule, ends the loop and is returned as
            // is.
            Variant evaluate = rule.evaluate(scope, context);
            if (evaluate != null) {
                int i1 = counter + 123;
                index = i1 % 128;
                // A rule may evaluate to another rule, which is then evaluated in turn.
                if (evaluate.getValue() instanceof Rule) {
                    int i3 = index + 39;
                    counter = i3 % 128;
                    // Evaluating the returned rule on the next pass means a chain A→B→value gives
                    // B's Variant back to the caller.
                    rule = (Rule) evaluate.getValue();
                    if (i3 % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    continue;
                }
            }
            int i1 = index + 11;
            counter = i1 % 128;
            if (i1 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return evaluate;
        }
    }

    /**
     * Returns -1 when there is no source position; otherwise it returns the position's own
     * priority.
     */
    public final int getPriority() {
        int i = counter + 93;
        index = i % 128;
        if (i % 2 == 0) {
            SourcePosition config = this.sourcePosition;
            Object obj = null;
            obj.hashCode();
            if (config == null) {
                return -1;
            }
        } else if (this.sourcePosition == null) {
            return -1;
        }
        int priority = this.sourcePosition.getPriority();
        int i2 = counter + 25;
        index = i2 % 128;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return priority;
    }

    public final SourcePosition getSourcePosition() {
        return this.sourcePosition;
    }

    /**
     * Returns an empty string without a source position; otherwise a decoded prefix followed by
     * the position's toString.
     */
    public final String describe() {
        int i = index + 115;
        counter = i % 128;
        if (i % 2 == 0) {
            if (this.sourcePosition == null) {
                int i1 = counter + 105;
                index = i1 % 128;
                return "";
            }
        } else {
            SourcePosition config = this.sourcePosition;
            Object obj = null;
            obj.hashCode();
            if (config == null) {
                int i1 = counter + 105;
                index = i1 % 128;
                return "";
            }
        }
        return new StringBuilder()
                .append(decrypt_str("",
                62273 - View.getDefaultSize(0, 0)).intern()).append(this.sourcePosition).toString();
    }

    /**
     * A separator goes before every item except the first, so {1, "a"} yields 1, the separator,
     * then "a" inside delimiters.
     */
    static String joinParts(Object[] parts) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object obj : parts) {
            if (!first) {
                sb.append(decrypt_str("", TextUtils.indexOf("", "") + 57203).intern());
            }
            if (!(obj instanceof String)) {
                // Non-String items, null included, go through StringBuilder.append, which uses
                // String.valueOf.
                sb.append(obj);
            } else {
                int i2 = counter + 77;
                index = i2 % 128;
                // complexToFraction with all-zero input gives 0.0, so the sign expression adds
                // nothing and the seed stays 12113.
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                sb.append(decrypt_str("",
                        12113 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)).intern());
                sb.append(obj);
                // The fade duration shifted right by 16 is zero for any value below 65536; in that
                // case both delimiters use seed 12113 and match.
                sb.append(decrypt_str("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 12113).intern());
                int i4 = index + 111;
                counter = i4 % 128;
            }
            first = false;
        }
        return sb.toString();
    }

    // Decodes an obfuscated string constant.
    private static String decrypt_str(String text, int seed) {
        char[] chars = text != null ? text.toCharArray() : null;
        String decoded;
        // DecoderState's index and count are shared statics, so decoding must hold the lock for
        // the whole loop.
        synchronized (DecoderState.lock) {
            DecoderState.count = seed;
            char[] result = new char[chars.length];
            DecoderState.index = 0;
            while (DecoderState.index < chars.length) {
                result[DecoderState.index] = (char) (int) (chars[DecoderState.index] ^ DecoderState.index * DecoderState.count ^ key);
                DecoderState.index++;
            }
            decoded = new String(result);
        }
        return decoded;
    }
}
