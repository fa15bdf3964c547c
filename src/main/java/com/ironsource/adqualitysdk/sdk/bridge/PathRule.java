/*
 * PathRule is a Rule that stores a path, decoded once at construction, and evaluates by asking the
 * ScriptContext for an invoker under that path joined with a decoded suffix. The lookup result is
 * wrapped in a Variant. equals, hashCode and toString all work from the decoded path alone, so two
 * rules with the same path are interchangeable as keys.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class PathRule extends Rule {

    /**
     * Static counters shared by all instances; each update is taken modulo 128, so they stay
     * between 0 and 127.
     */
    private static int counter;
    private static int index = 1;
    /**
     * XOR mask used by decrypt_str_; only its low 16 bits survive the cast to char.
     */
    private static long key = -5568976836693990270L;
    private String path;

    public PathRule(String path, SourcePosition config) {
        super(config);
        // Decoding here rather than on each call means evaluate and the equality methods never see
        // the encoded form.
        this.path = StringCodec.decode(path);
    }

    @Override
    public final Variant evaluate(ScopeMap scopeMap, ScriptContext context) {
        // The scope map is not used, and whatever findInvoker returns, including null, becomes the
        // Variant's value.
        Variant variant = new Variant(context
                .findInvoker(StringUtils.concat(this.path,
                decrypt_str_("", 7057 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))
                .intern())));
        int i = index + 47;
        counter = i % 128;
        return variant;
    }

    @Override
    public final String toString() {
        int i = counter + 9;
        int i1 = index = i % 128;
        String str = this.path;
        int i3 = i1 + 51;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    @Override
    public final boolean equals(Object o) {
        int idx = index;
        int i = idx + 89;
        counter = i % 128;
        if (this == o) {
            int i3 = idx + 83;
            counter = i3 % 128;
            int i5 = idx + 5;
            counter = i5 % 128;
            return true;
        }
        // Comparing classes instead of using instanceof keeps equals symmetric; two rules whose
        // paths are both null count as equal.
        if (o != null && getClass() == o.getClass()) {
            PathRule pathRule = (PathRule) o;
            String str = this.path;
            if (str != null) {
                return str.equals(pathRule.path);
            }
            if (pathRule.path == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null path hashes to 0 and any other path uses String.hashCode, so equal rules get
        // equal hashes.
        int i = index + 89;
        counter = i % 128;
        if (i % 2 != 0) {
            String str = this.path;
            Object obj = null;
            obj.hashCode();
            if (str == null) {
                return 0;
            }
        } else if (this.path == null) {
            return 0;
        }
        int i3 = counter + 51;
        index = i3 % 128;
        int hashCode = this.path.hashCode();
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return hashCode;
    }

    // Decodes an obfuscated string constant.
    private static String decrypt_str_(String text, int seed) {
        char[] chars = text != null ? text.toCharArray() : null;
        String decoded;
        // The loop position and seed live in shared static fields of DecoderState, so the lock
        // stops two decodes from interleaving.
        synchronized (DecoderState.lock) {
            DecoderState.count = seed;
            char[] result = new char[chars.length];
            DecoderState.index = 0;
            while (DecoderState.index < chars.length) {
                // Each char is XORed with its position times the seed and with the key; for
                // example, with seed 7057 the char at position 2 is XORed with 14114 and the key.
                result[DecoderState.index] = (char) (int) (chars[DecoderState.index] ^ DecoderState.index * DecoderState.count ^ key);
                DecoderState.index++;
            }
            decoded = new String(result);
        }
        return decoded;
    }
}
