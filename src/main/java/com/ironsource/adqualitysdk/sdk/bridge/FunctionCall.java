/*
 * Turns a named script call into a value: the constructor decodes the name through StringCodec and
 * keeps the argument rules, and evaluate resolves every argument before choosing a target. One
 * reserved name only logs the first argument value under the context's log tag. Any other name
 * goes first to an ActionInvoker in the global scope, then to the context's invoker of that name,
 * and last to the context's fallback function. describe and toString render the name and joined
 * arguments between two decoded pieces, and equals and hashCode compare the name and arguments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FunctionCall extends Rule {

    private String name;
    private Rule[] arguments;

    public FunctionCall(String name, List<Rule> arguments, SourcePosition config) {
        super(config);
        this.name = StringCodec.decode(name);
        this.arguments = new Rule[arguments.size()];
        arguments.toArray(this.arguments);
    }

    final String getName() {
        return name;
    }

    final Rule[] getArguments() {
        return arguments;
    }

    // Resolves the call through the scope first, then the context's invokers, then the fallback.
    @Override
    public Variant evaluate(ScopeMap globalScope, ScriptContext context) {
        List<Object> argumentValues = evaluateArguments(globalScope, context);
        float minVolume = AudioTrack.getMinVolume();
        // Arguments are already evaluated at this point, so their side effects run even on the
        // logging path; only argumentValues.get(0) is used and extra arguments are ignored.
        if (getName().equals(decryptString((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 44516), "", "\0\0\0\0", (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 2108333066, "").intern())) {
            LeveledLog.log(new StringBuilder().append(decryptString((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 8125), "", "\0\0\0\0", ViewConfiguration.getKeyRepeatDelay() >> 16, "").intern()).append(context.getLogTag()).toString(), new StringBuilder().append(argumentValues.get(0)).toString());
            return new Variant(null);
        }
        // Any exception lands in the catch, including a missing or non-invoker scope entry and an
        // exception thrown inside the scoped invoker itself, so a call that failed midway can run
        // again through the next path.
        try {
            return ((ActionInvoker) globalScope.get(getName())).invoke(globalScope, context, argumentValues).setReturn(false);
        } catch (Exception e) {
            if (context.findInvoker(getName()) != null) {
                return context.findInvoker(getName()).invoke(globalScope, context, argumentValues).setReturn(false);
            }
            // The fallback's raw return value is wrapped in a fresh Variant, whereas both invoker
            // paths return their Variant with setReturn(false) applied.
            ScriptFunction fallback = context.getFallback();
            String name = getName();
            context.prepare();
            Object value = fallback.call(context, name, argumentValues, globalScope);
            return new Variant(value);
        }
    }

    /**
     * Resolves each argument rule in array order and unwraps its Variant, so the list has exactly
     * one entry per argument, in source order.
     */
    final List<Object> evaluateArguments(ScopeMap globalScope, ScriptContext context) {
        List<Object> evaluatedArguments = new ArrayList<>();
        for (Rule argument : arguments) {
            evaluatedArguments.add(argument.resolve(globalScope, context).getValue());
        }
        return evaluatedArguments;
    }

    @Override
    public String toString() {
        return describe(arguments);
    }

    /**
     * Takes the array as a parameter rather than reading the field; toString passes the field.
     */
    String describe(Object[] arguments) {
        return new StringBuilder().append(name)
                .append(decryptString((char) (44855 - TextUtils.lastIndexOf("", '0', 0)), "", "\0\0\0\0", -1544595354 - TextUtils.getCapsMode("", 0, 0), "").intern())
                .append(joinParts(arguments))
                .append(decryptString((char) (Color.green(0) + 31335), "", "\0\0\0\0", -1354170470 - AndroidCharacter.getMirror('0'), "").intern())
                .toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        FunctionCall that = (FunctionCall) o;
        if (!name.equals(that.name)) return false;
        // Compares element by element with Rule.equals, so two calls match when both the name and
        // each argument match in the same order.
        return Arrays.equals(arguments, that.arguments);
    }

    @Override
    public int hashCode() {
        // Combines the name hash and Arrays.hashCode the usual 31-multiplier way, which stays
        // consistent with equals.
        int result = name != null ? name.hashCode() : 0;
        return 31 * result + Arrays.hashCode(arguments);
    }

    /**
     * keyA, keyB and keyC are XORed into every output char of decryptString, on top of the
     * keystream.
     */
    private static int keyA = 2096240008;
    private static char keyB = 0;
    private static long keyC = 0L;

    // Decodes an embedded string with a keystream derived from the seed, the key and the state chars.
    private static String decryptString(char seed, String data, String key, int keyOffset, String state) {
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        String result;
        synchronized (KeystreamState.lock) {
            char[] mixed = stateChars.clone();
            char[] carry = keyChars.clone();
            mixed[0] = (char) (seed ^ mixed[0]);
            carry[2] += (char) keyOffset;
            int length = dataChars.length;
            char[] decoded = new char[length];
            KeystreamState.index = 0;
            while (KeystreamState.index < length) {
                int carryIndex = (KeystreamState.index + 2) % 4;
                int targetIndex = (KeystreamState.index + 3) % 4;
                KeystreamState.current = (char) ((mixed[KeystreamState.index % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[targetIndex] = (char) ((mixed[targetIndex] * 32718 + carry[carryIndex]) / 65535);
                mixed[targetIndex] = KeystreamState.current;
                int position = KeystreamState.index;
                char encoded = dataChars[KeystreamState.index];
                decoded[position] = (char) (int) (mixed[targetIndex] ^ encoded ^ keyC ^ keyA ^ keyB);
                KeystreamState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

}
