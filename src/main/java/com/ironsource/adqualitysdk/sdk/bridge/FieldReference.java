/*
 * Wraps one value found during an object walk, together with where it came from: a reflected field
 * on a target object, a collection, or a map, plus the parent match. Scripts reach it through
 * invoke, which maps an operation name to one of the accessors. getValue reads the field from the
 * target or, for collection and map sources, returns the stored value directly, and setValue
 * writes only to field sources. Nearly every method also advances two static counters shared by
 * all instances, and the parity of the new count picks which of two branches runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class FieldReference<T> extends ArgUtils implements Invocable, WalkMatch<T> {

    /**
     * Match this one was reached from; returned by the parent operation.
     */
    private WalkMatch parent;
    /**
     * Object the field is read from and written to; for collection and map sources getValue
     * returns it as is.
     */
    private Object target;

    /**
     * Each constructor sets exactly one of field, collection and map, leaving the others null; the
     * has* checks tell the source kind from which one is set.
     */
    private Field field;
    private Collection collection;
    private Map map;
    /**
     * Shared by every instance and rewritten without locking: each method adds a constant and
     * stores the sum modulo 128 into one of these two, e.g. flowCounter 1 plus 113 gives
     * switchCounter 114, an even step.
     */
    private static int flowCounter = 1;
    /**
     * Source characters for decryptString, read from index offset upward.
     */
    private static char[] keyChars = {};
    /**
     * Multiplied by each character's index and XORed into it by decryptString.
     */
    private static long keySeed = 1132835610749426498L;
    /**
     * Subtracted from every character in transformString after delta is added.
     */
    private static int shiftKey = 98;
    private static int switchCounter;

    /**
     * Field source: value is the object whose field is read and written.
     */
    FieldReference(Field field, Object value, WalkMatch parent) {
        this.field = field;
        this.target = value;
        this.parent = parent;
    }

    /**
     * Collection source: value is returned unchanged by getValue and the target operation.
     */
    FieldReference(Collection collection, Object value, WalkMatch parent) {
        this.collection = collection;
        this.target = value;
        this.parent = parent;
    }

    /**
     * Map source: value is returned unchanged by getValue and the target operation.
     */
    FieldReference(Map map, Object value, WalkMatch parent) {
        this.map = map;
        this.target = value;
        this.parent = parent;
    }

    /**
     * Field sources return field.get(target), and any reflection failure, such as an inaccessible
     * field or a target of the wrong type, is swallowed so null comes back. Collection and map
     * sources return target unchanged; a reference with no source returns null.
     */
    @Override
    public final T getValue() {
        int step = flowCounter + 113;
        switchCounter = step % 128;
        int parity = step % 2;
        if (!hasField()) {
            if (hasCollection() || hasMap()) {
                return (T) this.target;
            }
        } else {
            int nextStep = switchCounter + 7;
            flowCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                try {
                    return (T) this.field.get(this.target);
                } catch (Exception ignored) {
                }
            } else {
                try {
                    Object value = this.field.get(this.target);
                    int trap = 55 / 0;
                    return (T) value;
                } catch (Exception ignored) {
                }
            }
        }
        int lastStep = flowCounter + 123;
        switchCounter = lastStep % 128;
        if (lastStep % 2 == 0) {
            return null;
        }
        ((FieldReference) null).superHashCode();
        return null;
    }

    /**
     * Writes value into the field on target; does nothing for collection or map sources, and a
     * failed set (wrong type, final or inaccessible field) is swallowed with no sign to the
     * caller.
     */
    private void setValue(T value) {
        int step = switchCounter + 19;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            boolean present = hasField();
            int length = ((Object[]) null).length;
            if (!present) {
                int nextStep = switchCounter + 61;
                flowCounter = nextStep % 128;
                int parity = nextStep % 2;
                return;
            }
        } else if (!hasField()) {
            int nextStep = switchCounter + 61;
            flowCounter = nextStep % 128;
            int parity = nextStep % 2;
            return;
        }
        try {
            this.field.set(this.target, value);
            return;
        } catch (Exception ignored) {
        }
        int lastStep = switchCounter + 61;
        flowCounter = lastStep % 128;
        int lastParity = lastStep % 2;
    }

    /**
     * Returns the reflected field, or null for collection and map sources.
     */
    @Override
    public final Field getField() {
        int base = flowCounter;
        int step = base + 33;
        switchCounter = step % 128;
        Field result;
        if (step % 2 != 0) {
            result = this.field;
            int length = ((Object[]) null).length;
        } else {
            result = this.field;
        }
        base += 47;
        switchCounter = base % 128;
        if (base % 2 == 0) {
            return result;
        }
        ((FieldReference) null).superHashCode();
        return result;
    }

    /**
     * True only for references built with the field constructor and a non-null field.
     */
    private boolean hasField() {
        int base = switchCounter;
        int step = base + 17;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            Field current = this.field;
            int length = ((Object[]) null).length;
            if (current == null) {
                return false;
            }
        } else if (this.field == null) {
            return false;
        }
        base += 45;
        flowCounter = base % 128;
        if (base % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return true;
    }

    /**
     * True when a collection source is set.
     */
    private boolean hasCollection() {
        int step = switchCounter + 75;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            if (this.collection == null) {
                return false;
            }
        } else {
            Collection current = this.collection;
            ((FieldReference) null).superHashCode();
            if (current == null) {
                return false;
            }
        }
        int nextStep = flowCounter + 87;
        switchCounter = nextStep % 128;
        int parity = nextStep % 2;
        return true;
    }

    /**
     * True when a map source is set.
     */
    private boolean hasMap() {
        int step = flowCounter + 95;
        int next = step % 128;
        switchCounter = next;
        if (step % 2 != 0) {
            Map current = this.map;
            int trap = 34 / 0;
            if (current != null) {
                return true;
            }
        } else if (this.map != null) {
            return true;
        }
        next += 117;
        flowCounter = next % 128;
        int parity = next % 2;
        return false;
    }

    /**
     * Returns the collection source, null for the other kinds.
     */
    private Collection getCollection() {
        int base = switchCounter;
        int step = base + 35;
        flowCounter = step % 128;
        int parity = step % 2;
        Collection result = this.collection;
        int nextStep = base + 19;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            return result;
        }
        int trap = 0 / 0;
        return result;
    }

    /**
     * Returns the map source, null for the other kinds.
     */
    private Map getMap() {
        int base = switchCounter;
        int step = base + 47;
        flowCounter = step % 128;
        Map result;
        if (step % 2 == 0) {
            result = this.map;
            int length = ((Object[]) null).length;
        } else {
            result = this.map;
        }
        base += 39;
        flowCounter = base % 128;
        int parity = base % 2;
        return result;
    }

    /**
     * Returns the match this reference was reached from.
     */
    private WalkMatch getParent() {
        int base = switchCounter;
        int step = base + 73;
        flowCounter = step % 128;
        WalkMatch result;
        if (step % 2 != 0) {
            result = this.parent;
        } else {
            result = this.parent;
            int trap = 90 / 0;
        }
        base += 53;
        flowCounter = base % 128;
        if (base % 2 == 0) {
            ((FieldReference) null).superHashCode();
        }
        return result;
    }

    /**
     * Returns the stored target; unlike getValue it does no field read.
     */
    private Object getTarget() {
        int base = flowCounter;
        int step = base + 25;
        switchCounter = step % 128;
        int parity = step % 2;
        Object result = this.target;
        int nextStep = base + 53;
        switchCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    /**
     * Dispatches a script operation by name. The first switch narrows by hashCode, then confirms
     * with equals against a string built at runtime, so a different name with the same hash gets
     * -1 and yields null. The second switch maps action indices to the accessors. Only the set
     * operation uses list, taking its first element as an Object via getArg. name must be
     * non-null, since hashCode is called on it.
     */
    @Override
    public final Object invoke(String str, List<Object> list, ScriptEventSink eventSink) {
        // Starts at 8 because the 700591008 case breaks without assigning on a match, so that name
        // reaches getParent; every other case and the default replace 8 with their own index or
        // -1.
        int action = 8;
        switch (str.hashCode()) {
            case -2039060844:
                action = -1;
                if (str.equals(decryptString((char) (TextUtils.lastIndexOf("", '0') + 36797), Color.blue(0) + 13, (ViewConfiguration.getLongPressTimeout() >> 16) + 23).intern())) {
                    action = 5;
                }
                break;
            case -1661939189: {
                byte metaMask = (byte) KeyEvent.getModifierMetaStateMask();
                action = -1;
                if (str.equals(decryptString((char) (-1 - metaMask), 11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), View.MeasureSpec.makeMeasureSpec(0, 0) + 45).intern())) {
                    action = 9;
                }
                break;
            }
            case -1249356250:
                if (str.equals(transformString(6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "", true, TextUtils.getCapsMode("", 0, 0) + 3, 199 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    action = 7;
                    break;
                }
                action = -1;
                break;
            case 100472786: {
                int length = 5 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int rotation = Color.alpha(0) + 4;
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(transformString(length, "", false, rotation, 200 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1)).intern())) {
                    action = 6;
                    break;
                }
                action = -1;
                break;
            }
            case 429960040: {
                int length = View.MeasureSpec.getMode(0) + 12;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(transformString(length, "", true, scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1, 203 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                    int step = switchCounter + 63;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    action = 4;
                    break;
                }
                action = -1;
                break;
            }
            case 700591008: {
                char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                int length = 9 - Color.alpha(0);
                float complexToFloat = TypedValue.complexToFloat(0);
                if (str.equals(decryptString(key, length, (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) + 36).intern())) {
                    int step = switchCounter + 23;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    break;
                }
                action = -1;
                break;
            }
            case 1406685743: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 7;
                int rotation = 1 - MotionEvent.axisFromString("");
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (!str.equals(transformString(length, "", true, rotation, 204 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                    action = -1;
                    break;
                }
                action = 1;
                break;
            }
            case 1953253188:
                if (str.equals(decryptString((char) (View.resolveSize(0, 0) + 28334), (ViewConfiguration.getEdgeSlop() >> 16) + 8, ExpandableListView.getPackedPositionChild(0L) + 16).intern())) {
                    action = 3;
                    break;
                }
                action = -1;
                break;
            case 1967798203: {
                char key = (char) (TextUtils.indexOf("", '0') + 1);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decryptString(key, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 7, ViewConfiguration.getEdgeSlop() >> 16).intern())) {
                    action = 0;
                    break;
                }
                action = -1;
                break;
            }
            case 2058833392:
                if (str.equals(decryptString((char) (37272 - ExpandableListView.getPackedPositionType(0L)), KeyEvent.normalizeMetaState(0) + 7, TextUtils.lastIndexOf("", '0') + 9).intern())) {
                    int step = flowCounter + 47;
                    switchCounter = step % 128;
                    int parity = step % 2;
                    action = 2;
                    break;
                }
                action = -1;
                break;
            default:
                action = -1;
                break;
        }
        switch (action) {
            case 0:
                return getValue();
            case 1:
                // Returns null after the write, whether or not it succeeded.
                setValue((T) getArg(list, 0, Object.class));
                return null;
            case 2:
                return Boolean.valueOf(hasField());
            case 3:
                return getField();
            case 4:
                return Boolean.valueOf(hasCollection());
            case 5:
                return getCollection();
            case 6:
                return Boolean.valueOf(hasMap());
            case 7:
                return getMap();
            case 8:
                return getParent();
            case 9:
                return getTarget();
            default:
                return null;
        }
    }

    /**
     * Builds length characters where char i = keyChars[offset + i] XOR (i * keySeed) XOR c,
     * truncated to 16 bits. The lock is needed because the loop index lives in the static
     * IndexedXorState.counter, shared by all callers. offset + length must not exceed
     * keyChars.length, or the read throws ArrayIndexOutOfBoundsException.
     */
    private static String decryptString(char c, int length, int offset) {
        String str;
        synchronized (IndexedXorState.lock) {
            char[] chars = new char[length];
            IndexedXorState.counter = 0;
            while (IndexedXorState.counter < length) {
                chars[IndexedXorState.counter] = (char) (int) (keyChars[IndexedXorState.counter + offset] ^ IndexedXorState.counter * keySeed ^ c);
                IndexedXorState.counter++;
            }
            str = new String(chars);
        }
        return str;
    }

    /**
     * Shifts each of the first length characters of str by delta - shiftKey, then rotates them
     * left by rotation, then optionally reverses them. Example with shifted characters a b c d and
     * rotation 1: the copy calls give b c d a, and reverse turns that into a d c b. str must hold
     * at least length characters. The lock guards the static DecodeState fields used as loop
     * variables.
     */
    private static String transformString(int length, String str, boolean reverse, int rotation, int delta) {
        char[] source = str != null ? str.toCharArray() : null;
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            DecodeState.offset = 0;
            while (DecodeState.offset < length) {
                DecodeState.radix = source[DecodeState.offset];
                chars[DecodeState.offset] = (char) (DecodeState.radix + delta);
                chars[DecodeState.offset] = (char) (chars[DecodeState.offset] - shiftKey);
                DecodeState.offset++;
            }
            // A rotation of 0 or less skips this step; rotation must not exceed length, or
            // arraycopy gets a negative length and throws.
            if (rotation > 0) {
                DecodeState.index = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - DecodeState.index, DecodeState.index);
                System.arraycopy(copy, DecodeState.index, chars, 0, length - DecodeState.index);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.offset = 0;
                while (DecodeState.offset < length) {
                    reversed[DecodeState.offset] = chars[(length - DecodeState.offset) - 1];
                    DecodeState.offset++;
                }
                chars = reversed;
            }
            str = new String(chars);
        }
        return str;
    }

    /**
     * Returns the hashCode as implemented by the superclass chain.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
