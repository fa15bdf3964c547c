/*
 * Wraps a single Rule as a script statement. execute resolves the rule in the given scope and
 * returns its value, or returns an empty Variant when there is no rule. equals and hashCode depend
 * only on the wrapped rule, so statements with equal rules behave as the same key in hashed
 * collections, and toString appends a decoded terminator to the rule's text.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.TypedValue;

public class ExpressionStatement extends Node {

    private static long decodeKey = -3838603158890922440L;

    private Rule step;

    public ExpressionStatement(Rule step) {
        this.step = step;
    }

    final Rule getStep() {
        return step;
    }

    @Override
    public Variant execute(ScopeMap scope, ScriptContext context) {
        if (step != null) {
            // The rule's resolved value is passed up unchanged, so callers receive its result
            // directly.
            return step.resolve(scope, context);
        } else {
            return new Variant(null);
        }
    }

    @Override
    public String toString() {
        if (step != null) {
            // Uses the rule's own toString followed by a decoded suffix.
            return step + decode("", -1 - android.os.Process.getGidForName("")).intern();
        } else {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            return decode("", complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1).intern();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof because this class is not final. A subclass
        // instance therefore never equals a plain ExpressionStatement, which keeps equals
        // symmetric.
        if (o == null || this.getClass() != o.getClass()) return false;

        ExpressionStatement other = (ExpressionStatement) o;
        if (this.step != null) {
            return this.step.equals(other.step);
        } else {
            return other.step == null;
        }
    }

    @Override
    public int hashCode() {
        // A null step hashes to 0, which matches equals treating two null-step statements as
        // equal.
        if (this.step != null) {
            return this.step.hashCode();
        } else {
            return 0;
        }
    }

    // Decodes an obfuscated string constant; the first four expanded chars serve as the key block.
    private static String decode(String s, int i) {
        // BlockDecodeState.expand builds an array whose first four chars form a key block. From
        // index 4 on, each char is XOR-ed with key-block char index % 4 and with (index - 4) times
        // decodeKey. For example, index 6 gives position 2 and uses cs1[2]. The returned string
        // drops the four key chars, so it is four shorter than the expanded array.
        char[] cs = s != null ? s.toCharArray() : null;
        String s1;
        // index and position are shared static fields, so the loop holds the lock to keep
        // concurrent decodes from interleaving.
        synchronized (BlockDecodeState.lock) {
            char[] cs1 = BlockDecodeState.expand(decodeKey, cs, i);
            BlockDecodeState.index = 4;
            while (BlockDecodeState.index < cs1.length) {
                BlockDecodeState.position = BlockDecodeState.index - 4;
                cs1[BlockDecodeState.index] = (char) (int) (cs1[BlockDecodeState.index]
                        ^ cs1[BlockDecodeState.index % 4] ^ BlockDecodeState.position * decodeKey);
                BlockDecodeState.index++;
            }
            s1 = new String(cs1, 4, cs1.length - 4);
        }
        return s1;
    }

}
