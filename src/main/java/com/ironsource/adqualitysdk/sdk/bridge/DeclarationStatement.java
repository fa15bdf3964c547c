/*
 * Executes a declaration statement in the script interpreter. The listed Rules run in order
 * against the given ScopeMap, and a variable's name is declared in that scope just before the step
 * that names it is evaluated. The statement yields an empty Variant, and toString wraps the joined
 * steps in decoded delimiters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class DeclarationStatement extends Node {

    private static long decodeKey = 8990263357424041347L;

    /**
     * Order matters, because step k is declared and evaluated before step k+1 runs. A later
     * initializer can therefore refer to a name introduced by an earlier one.
     */
    private List<Rule> steps;

    public DeclarationStatement(List<Rule> steps) {
        this.steps = steps;
    }

    @Override
    public final Variant execute(ScopeMap scope, ScriptContext context) {
        Iterator<Rule> iterator = this.steps.iterator();
        while (iterator.hasNext()) {
            Rule step = iterator.next();
            VariableExpression expression = null;

            // Only a bare VariableExpression or the target of an AssignmentExpression contributes
            // a name. Any other Rule is evaluated without declaring anything.
            if (step instanceof VariableExpression) {
                expression = (VariableExpression) step;
            } else if (step instanceof AssignmentExpression) {
                expression = ((AssignmentExpression) step).getExpression();
            }

            if (expression != null) {
                // The name is declared in this scope before the step is evaluated, so an
                // assignment runs against a key that already exists here.
                scope.declareKeys(Arrays.asList(new String[]{expression.getName()}));
            }
            // The step's result is discarded; only its effect on scope matters.
            step.evaluate(scope, context);
        }
        // A declaration produces no value, so the result wraps null however many steps ran.
        return new Variant(null);
    }

    @Override
    public final String toString() {
        // A null step list prints a separate decoded string instead of the delimited join.
        if (this.steps != null) {
            return decode("", View.resolveSize(0, 0) + 60659).intern()
                    + TextUtils.join(decode("", 13259 - Color.green(0)).intern(), this.steps)
                    + decode("", (ViewConfiguration.getTapTimeout() >> 16) + 37573).intern();
        }
        return decode("", Drawable.resolveOpacity(0, 0) + 9419).intern();
    }

    // Decodes an obfuscated string constant.
    private static String decode(String s, int i) {
        // Same routine as in ChartboostCheck, sharing XorDecodeState's lock and fields with it.
        char[] cs = s != null ? s.toCharArray() : null;
        String s1;
        synchronized (XorDecodeState.lock) {
            XorDecodeState.multiplier = i;
            char[] cs1 = new char[cs.length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < cs.length) {
                cs1[XorDecodeState.index] = (char) (int) (cs[XorDecodeState.index]
                        ^ XorDecodeState.index * XorDecodeState.multiplier ^ decodeKey);
                XorDecodeState.index++;
            }
            s1 = new String(cs1);
        }
        return s1;
    }
}
