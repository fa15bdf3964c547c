/*
 * Runs a for-style loop. init runs once; then, while condition resolves true, the body executes
 * and increment runs after it. A body result flagged break ends the loop, and one flagged return
 * is passed straight back to the caller. init and increment may be null, equals and hashCode cover
 * all four parts, and toString interleaves the parts with decoded punctuation read from
 * decodeTable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class LoopStep extends Node {

    /**
     * decode reads length chars from this table starting at the given offset.
     */
    private static char[] decodeTable = {};
    private static long decodeKey = 2876805410418348007L;

    private Rule init;
    private Rule condition;
    private Rule increment;
    private Node body;

    public LoopStep(Rule init, Rule condition, Rule increment, Node body) {
        this.init = init;
        this.condition = condition;
        this.increment = increment;
        this.body = body;
    }

    @Override
    public final Variant execute(ScopeMap scope, ScriptContext context) {
        // init runs exactly once, even when the condition is false on the first check.
        runStep(this.init, scope, context);
        // The condition is resolved again before every iteration, including the first.
        while (this.condition.resolve(scope, context).asBoolean()) {
            Variant result = this.body.execute(scope, context);
            // Break is checked first and ends only this loop, which then finishes with an empty
            // Variant. A return result is propagated so enclosing code can see it. In both cases
            // the increment is skipped.
            if (result.isBreak()) {
                break;
            }
            if (result.isReturn()) {
                return result;
            }
            // Reached only when the body result is neither a break nor a return.
            runStep(this.increment, scope, context);
        }
        // Normal completion discards the body's values and yields an empty Variant.
        return new Variant(null);
    }

    /**
     * Lets optional clauses be omitted: a null rule yields an empty Variant instead of being
     * resolved.
     */
    private static Variant runStep(Rule rule, ScopeMap scope, ScriptContext context) {
        if (rule != null) {
            return rule.resolve(scope, context);
        }
        return new Variant(null);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Each decode call takes a key char, a length and a table offset, all computed from a
        // constant and a platform call.
        sb.append(decode((char) (ImageFormat.getBitsPerPixel(0) + 18807),
                5 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern());
        if (this.init != null) {
            sb.append(this.init);
        }
        sb.append(decode((char) (2485 - ExpandableListView.getPackedPositionChild(0L)),
                2 - (KeyEvent.getMaxKeyCode() >> 16),
                (ViewConfiguration.getScrollBarSize() >> 8) + 5).intern());
        sb.append(this.condition);
        char c = (char) (View.combineMeasuredStates(0, 0) + 2486);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        sb.append(decode(c, 3 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                TextUtils.indexOf("", '0') + 6).intern());
        if (this.increment != null) {
            sb.append(this.increment);
        }
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        sb.append(decode((char) (1
                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                2 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
        sb.append(this.body);
        return sb.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LoopStep loopStep = (LoopStep) o;

        // Each part is compared null-safely: two nulls match, and one null against a non-null does
        // not.
        if (this.init != null) {
            if (!this.init.equals(loopStep.init)) {
                return false;
            }
        } else if (loopStep.init != null) {
            return false;
        }

        if (this.condition != null) {
            if (!this.condition.equals(loopStep.condition)) {
                return false;
            }
        } else if (loopStep.condition != null) {
            return false;
        }

        if (this.increment != null) {
            if (!this.increment.equals(loopStep.increment)) {
                return false;
            }
        } else if (loopStep.increment != null) {
            return false;
        }

        if (this.body != null) {
            return this.body.equals(loopStep.body);
        } else {
            return loopStep.body == null;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the four parts with the usual factor of 31, counting a null part as 0. For
        // example, part hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810. It uses the same
        // fields as equals, so equal loops hash alike.
        int result = 0;

        if (this.init != null) {
            result = this.init.hashCode();
        }
        result *= 31;
        result += this.condition != null ? this.condition.hashCode() : 0;
        result *= 31;
        result += this.increment != null ? this.increment.hashCode() : 0;
        result *= 31;
        result += this.body != null ? this.body.hashCode() : 0;
        return result;
    }

    // Decodes an obfuscated string constant from the shared character table.
    private static String decode(char key, int length, int offset) {
        // For i from 0 to length - 1, the output char is decodeTable[offset + i] XOR i times
        // decodeKey XOR key, truncated to char. offset + length must not exceed the table size, or
        // ArrayIndexOutOfBoundsException is thrown.
        String s;
        // The loop index is a shared static field, so it is read and written only under
        // TableDecodeState's lock.
        synchronized (TableDecodeState.lock) {
            char[] cs = new char[length];
            TableDecodeState.index = 0;
            while (TableDecodeState.index < length) {
                cs[TableDecodeState.index] = (char) (int) (decodeTable[TableDecodeState.index + offset]
                        ^ TableDecodeState.index * decodeKey ^ key);
                TableDecodeState.index++;
            }
            s = new String(cs);
        }
        return s;
    }
}
