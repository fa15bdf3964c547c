/*
 * Lets a script set up a walk through object fields using calls named by strings. invoke maps each
 * call name either to an option setter on a WalkOptions builder or to a type or predicate setting
 * on a WalkMatcher builder, and it returns the builder so calls can chain. A final named call
 * builds the matcher and returns the finished WalkQuery. Its build method then turns the collected
 * options, domains and depth limit into WalkOptions for a given result filter. Call names are
 * checked against strings decoded at call time by two static decoders whose shared static state is
 * guarded by locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

public class WalkQuery {

    /**
     * Collects every option set through invoke. It stays unbuilt until build is called with a
     * result filter.
     */
    private WalkOptions.Builder builder;
    /**
     * Stays null until the builder's build-matcher call has run, so getMatcher returns null before
     * then.
     */
    private WalkMatcher matcher;
    private List<String> domains;
    private int maxWalkDepth;

    /**
     * Each call creates a new WalkOptions from the builder's current state. The domains and depth
     * limit are fixed when the Builder is constructed.
     */
    public final WalkOptions build(ResultFilter resultFilter) {
        return this.builder.build(resultFilter, this.domains, this.maxWalkDepth);
    }

    public final WalkMatcher getMatcher() {
        return this.matcher;
    }

    /**
     * Every setter path in invoke returns this builder so script calls can chain. The build path
     * returns the WalkQuery instead, and a name with no matching case returns null.
     */
    public static final class Builder extends ArgUtils implements Invocable {

        /**
         * Cloned for each block decode, so the decoder's key reordering never changes this array.
         */
        private static int[] cipherKey = {};
        /**
         * opaqueCounter and opaqueState are shared by all builders. Each update adds a constant to
         * one of them, reduces the sum mod 128 and stores it in the other, so both stay in the
         * range 0 to 127.
         */
        private static int opaqueCounter;
        private static int opaqueState = 1;
        /**
         * Subtracted from every character in decodeShiftedString after the per-call offset is
         * added.
         */
        private static int charOffset = 186;
        private WalkQuery result;
        private WalkMatcher.Builder matcherBuilder;

        /**
         * The domains list and the depth are stored as given and passed unchanged to WalkOptions
         * when build runs.
         */
        public Builder(List<String> domains, int maxWalkDepth) {
            this.result = new WalkQuery();
            this.result.builder = new WalkOptions.Builder();
            this.result.domains = domains;
            this.result.maxWalkDepth = maxWalkDepth;
            // One matcher builder per query builder. The type and predicate calls in invoke all
            // write into it until buildMatcher runs.
            this.matcherBuilder = new WalkMatcher.Builder();
        }

        private WalkQuery buildMatcher() {
            // Adds 117 to opaqueCounter and stores the sum mod 128 in opaqueState. For example, a
            // counter of 20 gives 137, so opaqueState becomes 9.
            int next = opaqueCounter + 117;
            opaqueState = next % 128;
            WalkQuery built;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                result.matcher = matcherBuilder.build();
                built = result;
                // Deliberate trap on an unreachable branch
                int trap = 3 / 0;
            } else {
                // Both parity branches move the matcher built so far into result and return that
                // same WalkQuery.
                result.matcher = matcherBuilder.build();
                built = result;
            }
            return built;
        }

        // Decodes a block-ciphered string: each pair of ints is one 64-bit block run through 16 rounds.
        private static String decodeBlockString(int[] data, int numChars) {
            String text;
            // index, left and right are static fields, so the lock stops two decodes from
            // overwriting each other's progress.
            synchronized (CipherState.lock) {
                char[] block = new char[4];
                // Each int holds two 16-bit chars, so the output has twice as many slots as there
                // are ints. numChars then trims any unused tail; for example, three ints in two
                // blocks give eight slots, and numChars 7 keeps seven of them.
                char[] output = new char[data.length << 1];
                int[] keys = (int[]) cipherKey.clone();
                CipherState.index = 0;
                while (CipherState.index < data.length) {
                    // Each int of the pair is split into its high and low 16 bits, then rejoined
                    // into the 32-bit left and right halves.
                    block[0] = (char) (data[CipherState.index] >> 16);
                    block[1] = (char) data[CipherState.index];
                    block[2] = (char) (data[CipherState.index + 1] >> 16);
                    block[3] = (char) data[CipherState.index + 1];
                    CipherState.left = (block[0] << 16) + block[1];
                    CipherState.right = (block[2] << 16) + block[3];
                    CipherState.reverseKeys(keys);
                    // In each of the 16 rounds, left is XORed with that round's key, passed
                    // through feistel and mixed into right, and then the halves swap.
                    for (int step = 0; step < 16; step++) {
                        CipherState.right = CipherState.feistel(CipherState.left ^= keys[step]) ^ CipherState.right;
                        int temp = CipherState.left;
                        CipherState.left = CipherState.right;
                        CipherState.right = temp;
                    }
                    // This swap undoes the swap at the end of the last round. keys[16] and
                    // keys[17] are then XORed into the right and left halves.
                    int temp = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = temp;
                    CipherState.right = temp ^ keys[16];
                    CipherState.left ^= keys[17];
                    int leftOut = CipherState.left;
                    int rightOut = CipherState.right;
                    block[0] = (char) (CipherState.left >>> 16);
                    block[1] = (char) CipherState.left;
                    block[2] = (char) (CipherState.right >>> 16);
                    block[3] = (char) CipherState.right;
                    // The key order is reversed before the rounds and again after each block, so
                    // every block starts from the same order.
                    CipherState.reverseKeys(keys);
                    // Output position is twice the int index, so each two-int block fills four
                    // consecutive chars.
                    output[CipherState.index << 1] = block[0];
                    output[(CipherState.index << 1) + 1] = block[1];
                    output[(CipherState.index << 1) + 2] = block[2];
                    output[(CipherState.index << 1) + 3] = block[3];
                    CipherState.index += 2;
                }
                text = new String(output, 0, numChars);
            }
            return text;
        }

        // Decodes a string by offsetting each character, rotating the result and optionally reversing it.
        private static String decodeShiftedString(int length, String source, boolean reverse, int rotation,
                int offset) {
            char[] sourceChars = (char[]) (source != null ? source.toCharArray() : source);
            String text;
            synchronized (ShiftCipherState.lock) {
                // decoded has exactly length chars, so only the first length chars of the source
                // are read.
                char[] decoded = new char[length];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    ShiftCipherState.current = sourceChars[ShiftCipherState.index];
                    // Each char becomes source char plus offset minus charOffset, wrapping as a
                    // 16-bit char. For example, an offset of 200 moves each char up by 14.
                    decoded[ShiftCipherState.index] = (char) (ShiftCipherState.current + offset);
                    decoded[ShiftCipherState.index] -= charOffset;
                    ShiftCipherState.index++;
                }
                // Rotates left by rotation places. With length 4 and rotation 1, abcd becomes
                // bcda. The two copies assume rotation is no greater than length.
                if (rotation > 0) {
                    ShiftCipherState.rotation = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    System.arraycopy(copy, 0, decoded, length - ShiftCipherState.rotation,
                            ShiftCipherState.rotation);
                    System.arraycopy(copy, ShiftCipherState.rotation, decoded, 0,
                            length - ShiftCipherState.rotation);
                }
                // Reversal runs after rotation, so bcda from the example above becomes adcb.
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        reversed[ShiftCipherState.index] = decoded[length - ShiftCipherState.index - 1];
                        ShiftCipherState.index++;
                    }
                    decoded = reversed;
                }
                text = new String(decoded);
            }
            return text;
        }

        @Override
        public final Object invoke(String name, List<Object> args, ScriptEventSink eventSink) {
            // The hash picks at most one candidate name. Comparing with the decoded string then
            // confirms it, so a different name with the same hash still ends at index -1.
            int hashCode = name.hashCode();
            // These two values serve as the matched result in two of the marker comparisons below.
            int tenMark = 10;
            int oneMark = 1;
            int index;
            switch (hashCode) {
                case -1930334554:
                    // Several cases map the equals result to one of two markers and compare
                    // against the marker for a match. Only a real match gets past the comparison
                    // and receives that case's index.
                    if ((name.equals(decodeBlockString(new int[]{}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 15).intern()) ? 1
                            : 0) != 1) {
                        index = -1;
                        break;
                    }
                    index = 7;
                    break;
                case -1826216039:
                    {
                        // The decoder's length, rotation and offset are computed from platform
                        // calls on every invocation, and the string is decoded anew and interned
                        // each time.
                        int length = (ViewConfiguration.getScrollBarSize() >> 8) + 10;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        if (name.equals(decodeShiftedString(length, "", true,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 8,
                                292 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern())) {
                            index = 12;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case -994397843:
                    if (name.equals(decodeShiftedString(ExpandableListView.getPackedPositionChild(0L) + 19,
                            "",
                            false, 9 - View.getDefaultSize(0, 0),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 287).intern())) {
                        // On a match, this case also adds 119 to opaqueState and stores the sum
                        // mod 128 in opaqueCounter. The parity computed here is not read
                        // afterwards.
                        int next = opaqueState + 119;
                        opaqueCounter = next % 128;
                        int parity = next % 2;
                        index = 6;
                        break;
                    }
                    index = -1;
                    break;
                case -941967812:
                    // A match gives 4, which equals the marker and leads to index 3. A mismatch
                    // gives 11, which leads to -1.
                    if ((name.equals(decodeShiftedString(18 - (ViewConfiguration.getLongPressTimeout() >> 16),
                            "",
                            true, 14 - View.resolveSize(0, 0), -16776926 - Color.rgb(0, 0, 0)).intern()) ? 4 : 11) != 4) {
                        index = -1;
                        break;
                    }
                    index = 3;
                    break;
                case -770599694:
                    if ((name.equals(decodeShiftedString((ViewConfiguration.getJumpTapTimeout() >> 16) + 19,
                            "",
                            true, TextUtils.indexOf("", "") + 7, android.os.Process.getGidForName("") + 286).intern())
                            ? 41 : 5) != 41) {
                        index = -1;
                        break;
                    }
                    index = 0;
                    break;
                case -235079533:
                    {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        if ((name.equals(decodeShiftedString(18 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                "",
                                false, AndroidCharacter.getMirror('0') - 34, 285 - View.resolveSize(0, 0)).intern())
                                ? 95 : 84) != 95) {
                            index = -1;
                            break;
                        }
                        index = 10;
                        break;
                    }
                case -213689933:
                    {
                        int[] blocks = {};
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        if (name.equals(decodeBlockString(blocks,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 22).intern())) {
                            // Same counter update as the other matching cases, with 75 added to
                            // opaqueState.
                            int next = opaqueState + 75;
                            opaqueCounter = next % 128;
                            int parity = next % 2;
                            index = 5;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 94094958:
                    {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        if (name.equals(decodeShiftedString((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 4,
                                "", false, KeyEvent.normalizeMetaState(0) + 5,
                                View.getDefaultSize(0, 0) + 291).intern())) {
                            // This case moves the counter the other way, adding 119 to
                            // opaqueCounter and storing the result in opaqueState.
                            int next = opaqueCounter + 119;
                            opaqueState = next % 128;
                            int parity = next % 2;
                            index = 15;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 841006591:
                    if (name.equals(decodeBlockString(new int[]{}, 25 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                        int next = opaqueState + 125;
                        opaqueCounter = next % 128;
                        int parity = next % 2;
                        index = 8;
                        break;
                    }
                    index = -1;
                    break;
                case 902024524:
                    {
                        int length = View.getDefaultSize(0, 0) + 10;
                        int rotation = 5 - (ViewConfiguration.getTapTimeout() >> 16);
                        float maxVolume = AudioTrack.getMaxVolume();
                        // Here the test is negated. A mismatch gives 56, which equals the marker
                        // and leads to -1. A match gives tenMark (10), which differs from 56, so
                        // the index is chosen below.
                        if ((!name.equals(decodeShiftedString(length, "", false, rotation,
                                290 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern()) ? 56 : tenMark) != 56) {
                            int next = opaqueState + 13;
                            opaqueCounter = next % 128;
                            // The index depends on the parity of the new counter value: an odd sum
                            // gives 68 and an even sum gives 13.
                            index = next % 2 != 0 ? 68 : 13;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 923334616:
                    {
                        int length = (byte) KeyEvent.getModifierMetaStateMask() + 18;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        float pointLength = PointF.length(0.0F, 0.0F);
                        // Also negated, with oneMark as the value for a match. A mismatch gives 0
                        // and leads to -1; a match gives 1 and leads to index 14.
                        if ((!name.equals(decodeShiftedString(length,
                                "",
                                false, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2,
                                289 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern()) ? 0 : oneMark) != 0) {
                            index = 14;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 1080975014:
                    {
                        int length = 22 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // Uses the direct form. A match gives 1, which equals the marker and leads
                        // to index 9.
                        if ((name.equals(decodeShiftedString(length,
                                "",
                                false, 9 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                288 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern()) ? 1 : 0) != 1) {
                            index = -1;
                            break;
                        }
                        index = 9;
                        break;
                    }
                case 1083215325:
                    // A match gives 26, which differs from 55 and leads to index 11. A mismatch
                    // gives 55 and leads to -1.
                    if ((name.equals(decodeShiftedString(16 - TextUtils.indexOf("", ""),
                            "", false,
                            3 - View.getDefaultSize(0, 0), TextUtils.getTrimmedLength("") + 288).intern()) ? 26 : 55)
                            != 55) {
                        // On a match, adds 123 to opaqueCounter and stores the sum mod 128 in
                        // opaqueState.
                        int next = opaqueCounter + 123;
                        opaqueState = next % 128;
                        int parity = next % 2;
                        index = 11;
                        break;
                    }
                    index = -1;
                    break;
                case 1202614773:
                    {
                        int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 21;
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (name.equals(decodeShiftedString(length,
                                "",
                                true, 22 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                288 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                            index = 2;
                            break;
                        }
                        index = -1;
                        break;
                    }
                case 1689765750:
                    if (name.equals(decodeBlockString(new int[]{},
                            (ViewConfiguration.getEdgeSlop() >> 16) + 28).intern())) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                case 1766229249:
                    {
                        int length = 26 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (name.equals(decodeShiftedString(length,
                                "",
                                true, 12 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                288 - TextUtils.getOffsetAfter("", 0)).intern())) {
                            // On a match, adds 57 to opaqueState and stores the sum mod 128 in
                            // opaqueCounter.
                            int next = opaqueState + 57;
                            opaqueCounter = next % 128;
                            int parity = next % 2;
                            index = 1;
                            break;
                        }
                        index = -1;
                        break;
                    }
                default:
                    index = -1;
                    break;
            }
            // Indices 0 to 10 copy the first argument into one WalkOptions setting. Indices 11 to
            // 13 choose the matcher's type check, and only the last one called applies. Index 14
            // sets the predicate, and 15 builds.
            switch (index) {
                case 0:
                    // Integer and Boolean arguments are read as their wrapper type at position 0
                    // and unboxed before being passed to the option setter.
                    result.builder.setMatchDepth(getArg(args, 0, Integer.class).intValue());
                    return this;

                case 1:
                    result.builder.setLimitDepth(getArg(args, 0, Integer.class).intValue());
                    return this;

                case 2:
                    result.builder.setCollectionsEnabled(getArg(args, 0, Boolean.class).booleanValue());
                    return this;

                case 3:
                    {
                        result.builder.setCollectionDepth(getArg(args, 0, Integer.class).intValue());
                        // After storing the collection depth, adds 95 to opaqueCounter and stores
                        // the sum mod 128 in opaqueState. Either parity returns this builder.
                        int next = opaqueCounter + 95;
                        opaqueState = next % 128;
                        if (next % 2 == 0) {
                            // Deliberate trap on an unreachable branch
                            int trap = ((Object[]) null).length;
                            return this;
                        }
                        return this;
                    }

                case 4:
                    result.builder.setMapDepth(getArg(args, 0, Integer.class).intValue());
                    return this;

                case 5:
                    result.builder.setLimitEnabled(getArg(args, 0, Boolean.class).booleanValue());
                    return this;

                case 6:
                    {
                        result.builder.setArrayDepth(getArg(args, 0, Integer.class).intValue());
                        // Same pattern as the collection-depth case, adding 67 before the mod 128
                        // step.
                        int next = opaqueCounter + 67;
                        opaqueState = next % 128;
                        if (next % 2 == 0) {
                            // Deliberate trap on an unreachable branch
                            ((Builder) null).superHashCode();
                            return this;
                        }
                        return this;
                    }

                case 7:
                    result.builder.setEnabled(getArg(args, 0, Boolean.class).booleanValue());
                    return this;

                case 8:
                    result.builder.setElementLimit(getArg(args, 0, Integer.class).intValue());
                    return this;

                case 9:
                    result.builder.setMapsEnabled(getArg(args, 0, Boolean.class).booleanValue());
                    return this;

                case 10:
                    result.builder.setArraysEnabled(getArg(args, 0, Boolean.class).booleanValue());
                    return this;

                case 11:
                    // The argument must be a Class. It is the type that the field's declared type
                    // must be assignable to.
                    matcherBuilder.assignableFrom(getArg(args, 0, Class.class));
                    return this;

                case 12:
                    matcherBuilder.exactType(getArg(args, 0, Class.class));
                    return this;

                case 13:
                    matcherBuilder.instanceOf(getArg(args, 0, Class.class));
                    return this;

                case 14:
                    {
                        // The same predicate goes both to the matcher and into the options as
                        // their tag, so the options keep a reference to the predicate that filters
                        // matches.
                        ActionInvoker predicate = getArg(args, 0, ActionInvoker.class);
                        matcherBuilder.withPredicate(predicate);
                        result.builder.setTag(predicate);
                        return this;
                    }

                case 15:
                    // Returns the WalkQuery rather than this builder. Calling it again reuses the
                    // same matcher builder, so the same matcher instance is stored again.
                    return buildMatcher();
            }
            // Every index without a case, including -1, reaches here and returns null.
            return null;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

}
