/*
 * Implements the binary "+" operator of the script interpreter. evaluate resolves both operand
 * rules with the same scope and context, then either concatenates or adds. If either value is a
 * String, both values are appended left then right. Otherwise both are converted with asNumber and
 * summed in the widest type present, with double over long over int. getSymbol builds the
 * operator's text through decodeString, which reads the static keyChars table and the keyChar
 * width. The static counters currentState and lastState are rewritten on each call, and their
 * parity picks between branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class AddOperator extends BinaryExpression {
    /**
     * Row width of the square table in keyChars; decodeString splits each char into row and column
     * by this value.
     */
    private static char keyChar = 1;
    private static int currentState;
    private static int lastState = 1;
    /**
     * Square substitution table indexed as row * width + column, so it needs width * width
     * entries; here that is one entry for width 1.
     */
    private static char[] keyChars = new char[]{'+'};

    public AddOperator(Rule left, Rule right, SourcePosition config) {
        super(left, right, config);
    }

    @Override
    public final Variant evaluate(ScopeMap scope, ScriptContext context) {
        // Advances the shared counters, which the % 128 keeps in 0..127.
        int state = currentState + 91;
        lastState = state % 128;
        int parity = state % 2;
        // The left operand is resolved before the right one, so any side effects of the left run
        // first.
        Variant left = getLeft().resolve(scope, context);
        Variant right = getRight().resolve(scope, context);
        // A String on either side forces concatenation: "a" + 1 gives "a1", and 1 + "a" gives
        // "1a".
        if ((!(left.getValue() instanceof String) ? 1 : 0) != 0 && !(right.getValue() instanceof String)) {
            Number leftNumber = left.asNumber();
            Number rightNumber = right.asNumber();
            // A Double on either side forces double addition: 2 + 1.5 gives 3.5.
            if ((!(leftNumber instanceof Double) ? 56 : 64) != 64 && !(rightNumber instanceof Double)) {
                useLong: {
                    // If either operand is a Long, both are widened to long: Integer 2 + Long 3
                    // gives long 5.
                    if (!(leftNumber instanceof Long)) {
                        int intState = lastState + 55;
                        currentState = intState % 128;
                        if (intState % 2 != 0) {
                            boolean isLong = rightNumber instanceof Long;
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (isLong) {
                                break useLong;
                            }
                        } else if (rightNumber instanceof Long) {
                            break useLong;
                        }
                        // Only two non-Long, non-Double numbers reach this line, and their int sum
                        // wraps on overflow: Integer.MAX_VALUE + 1 yields Integer.MIN_VALUE.
                        return new Variant(leftNumber.intValue() + rightNumber.intValue());
                    }
                }
                return new Variant(leftNumber.longValue() + rightNumber.longValue());
            }
            return new Variant(leftNumber.doubleValue() + rightNumber.doubleValue());
        }
        // StringBuilder.append(Object) writes "null" for a null value, so a null left operand with
        // "x" on the right gives "nullx".
        Variant joined = new Variant(new StringBuilder().append(left.getValue()).append(right.getValue()).toString());
        int next = currentState + 21;
        lastState = next % 128;
        int nextParity = next % 2;
        return joined;
    }

    @Override
    public final String getSymbol() {
        // The parity of the advanced counter chooses one of two decodeString argument sets built
        // from platform values.
        int state = lastState + 87;
        currentState = state % 128;
        return ((state % 2 != 0 ? 32 : 96) != 96
                ? decodeString(1 >>> (ViewConfiguration.getScrollBarSize() << 37),
                (byte) (88 << android.os.Process.getThreadPriority(0) * 46 + 32), "")
                : decodeString(1 - (ViewConfiguration.getScrollBarSize() >> 8),
                (byte) (120 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), "")).intern();
    }

    // Decodes char pairs against a square substitution table.
    private static String decodeString(int length, byte shift, String encoded) {
        // The shared DecodeGlobals fields serve as scratch space, so every use of them stays
        // inside decodeLock to keep concurrent decodes from overwriting each other's position.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (DecodeGlobals.decodeLock) {
            char[] table = keyChars;
            char width = keyChar;
            char[] output = new char[length];
            // For an odd length, the last char is decoded on its own by subtracting shift, and the
            // loop then handles the even prefix; with length 3, output[2] is source[2] - shift and
            // the pair 0–1 goes through the table.
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (source[length] - shift);
            }
            // A length of 1 skips the pair loop entirely.
            if (length > 1) {
                DecodeGlobals.decodeOffset = 0;
                while (DecodeGlobals.decodeOffset < length) {
                    DecodeGlobals.decodeKeyChar = source[DecodeGlobals.decodeOffset];
                    DecodeGlobals.decodeSeedChar = source[DecodeGlobals.decodeOffset + 1];
                    // A pair of identical chars bypasses the table, and both chars are only
                    // shifted down.
                    if (DecodeGlobals.decodeKeyChar == DecodeGlobals.decodeSeedChar) {
                        output[DecodeGlobals.decodeOffset] = (char) (DecodeGlobals.decodeKeyChar - shift);
                        output[DecodeGlobals.decodeOffset + 1] = (char) (DecodeGlobals.decodeSeedChar - shift);
                    } else {
                        // Each char is split into a row (quotient) and a column (remainder) by the
                        // table width.
                        DecodeGlobals.decodeStep = DecodeGlobals.decodeKeyChar / width;
                        DecodeGlobals.decodeIndex = DecodeGlobals.decodeKeyChar % width;
                        DecodeGlobals.decodeCount = DecodeGlobals.decodeSeedChar / width;
                        DecodeGlobals.decodeLength = DecodeGlobals.decodeSeedChar % width;
                        // When the columns match, each row steps back by one with wraparound; with
                        // width 5, rows 0 and 3 become 4 and 2.
                        if (DecodeGlobals.decodeIndex == DecodeGlobals.decodeLength) {
                            DecodeGlobals.decodeStep = (DecodeGlobals.decodeStep + width - 1) % width;
                            DecodeGlobals.decodeCount = (DecodeGlobals.decodeCount + width - 1) % width;
                            int firstIndex = DecodeGlobals.decodeStep * width + DecodeGlobals.decodeIndex;
                            int secondIndex = DecodeGlobals.decodeCount * width + DecodeGlobals.decodeLength;
                            output[DecodeGlobals.decodeOffset] = table[firstIndex];
                            output[DecodeGlobals.decodeOffset + 1] = table[secondIndex];
                        } else if (DecodeGlobals.decodeStep == DecodeGlobals.decodeCount) {
                            DecodeGlobals.decodeIndex = (DecodeGlobals.decodeIndex + width - 1) % width;
                            DecodeGlobals.decodeLength = (DecodeGlobals.decodeLength + width - 1) % width;
                            int firstIndex = DecodeGlobals.decodeStep * width + DecodeGlobals.decodeIndex;
                            int secondIndex = DecodeGlobals.decodeCount * width + DecodeGlobals.decodeLength;
                            output[DecodeGlobals.decodeOffset] = table[firstIndex];
                            output[DecodeGlobals.decodeOffset + 1] = table[secondIndex];
                        } else {
                            int firstIndex = DecodeGlobals.decodeStep * width + DecodeGlobals.decodeLength;
                            int secondIndex = DecodeGlobals.decodeCount * width + DecodeGlobals.decodeIndex;
                            output[DecodeGlobals.decodeOffset] = table[firstIndex];
                            output[DecodeGlobals.decodeOffset + 1] = table[secondIndex];
                        }
                    }
                    // Moves on to the next pair of chars.
                    DecodeGlobals.decodeOffset += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }
}
