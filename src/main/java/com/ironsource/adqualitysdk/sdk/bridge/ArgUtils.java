package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ArgUtils {

    private static int indexA = 0;

    private static char seedChar = '\u0003';

    private static int indexB = 1;

    private static char[] keyChars = {};

    /**
     * Returns the argument at the given index, which may be null, and throws a
     * {@link ClassCastException} if it is not of the given type.
     */
    public static <T> T getArg(List<Object> list, int n, Class<T> cls) {
        int i = indexA + 123;
        indexB = i % 128;
        Object obj;
        if ((i % 2 == 0 ? 5 : 57) != 57) {
            obj = list.get(n);
            int marker;
            try {
                int unused = 18 / 0;
                marker = obj != null ? 75 : 78;
            } catch (Throwable t) {
                throw t;
            }
            if (marker == 78) {
                return (T) obj;
            }
        } else {
            obj = list.get(n);
            if ((obj != null ? 26 : 72) != 26) {
                return (T) obj;
            }
        }
        int next = indexB + 97;
        indexA = next % 128;
        int parity = next % 2;
        if (!cls.isAssignableFrom(obj.getClass())) {
            StringBuilder sb = new StringBuilder();
            sb.append(decodeString(12 - TextUtils.indexOf("", "", 0), (byte) (76 - TextUtils.indexOf("", '0')), "").intern());
            sb.append(obj.getClass().getName());
            sb.append(decodeString(TextUtils.indexOf("", "", 0) + 4, (byte) (TextUtils.getTrimmedLength("") + 92), "").intern());
            sb.append(cls.getName());
            throw new ClassCastException(sb.toString());
        }
        return (T) obj;
    }

    /**
     * Returns true if the argument at the given index is null or of the given type.
     */
    protected static <T> boolean isAssignableArg(List<Object> list, int n, Class<T> cls) {
        int i = indexB + 17;
        indexA = i % 128;
        Object obj;
        if ((i % 2 != 0 ? 's' : 1) == 's') {
            obj = list.get(n);
            try {
                Object[] objArr = null;
                int length = objArr.length;
            } catch (Throwable t) {
                throw t;
            }
            if (obj == null) {
                return true;
            }
        } else {
            obj = list.get(n);
            if ((obj != null ? 'L' : '`') != 'L') {
                return true;
            }
        }
        if (!cls.isAssignableFrom(obj.getClass())) {
            int i2 = indexA + 103;
            indexB = i2 % 128;
            if ((i2 % 2 == 0 ? '4' : '%') != '%') {
                try {
                    Object[] objArr2 = null;
                    int length2 = objArr2.length;
                    return false;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Returns the list at the given index, or an empty list if there is none.
     */
    protected static List<Object> getList(List<Object> list, int n) {
        List<Object> result = new ArrayList<>();
        if ((list.size() > n ? 'Q' : 0) != 0) {
            int i = indexA + 55;
            indexB = i % 128;
            if (i % 2 == 0) {
                boolean isAssignable = isAssignableArg(list, n, List.class);
                int flag;
                try {
                    ((ArgUtils) null).baseHashCode();
                    flag = isAssignable ? 1 : 0;
                } catch (Throwable t) {
                    throw t;
                }
                if (flag != 0) {
                    result = getArg(list, n, List.class);
                }
            } else if ((!isAssignableArg(list, n, List.class) ? '^' : 'L') == 'L' && list.get(n) != null) {
                result = getArg(list, n, List.class);
            }
        }
        int i2 = indexB + 65;
        indexA = i2 % 128;
        if ((i2 % 2 == 0 ? ':' : 4) == 4) {
            try {
                ((ArgUtils) null).baseHashCode();
                return result;
            } catch (Throwable t) {
                throw t;
            }
        }
        return result;
    }

    // Decodes an encoded string using pairs of characters looked up in a key table.
    /**
     * Returns a copy of the arguments from the given index on, or an empty list if there are none.
     */
    protected static List<Object> getRest(List<Object> list, int n) {
        return n < list.size() ? new ArrayList<>(list.subList(n, list.size())) : new ArrayList<>();
    }

    private static String decodeString(int length, byte shift, String str) {
        String result;
        char[] input = str != null ? str.toCharArray() : null;
        Object obj = DecodeState.lock;
        synchronized (obj) {
            char[] table = keyChars;
            char width = seedChar;
            char[] output = new char[length];
            if ((length % 2 != 0 ? 'V' : '5') != '5') {
                length--;
                output[length] = (char) (input[length] - shift);
            }
            if (length > 1) {
                DecodeState.decodeOffset = 0;
                while (DecodeState.decodeOffset < length) {
                    DecodeState.decodeKeyChar = input[DecodeState.decodeOffset];
                    DecodeState.decodeSeedChar = input[DecodeState.decodeOffset + 1];
                    if (DecodeState.decodeKeyChar == DecodeState.decodeSeedChar) {
                        output[DecodeState.decodeOffset] = (char) (DecodeState.decodeKeyChar - shift);
                        output[DecodeState.decodeOffset + 1] = (char) (DecodeState.decodeSeedChar - shift);
                    } else {
                        DecodeState.decodeStep = DecodeState.decodeKeyChar / width;
                        DecodeState.decodeIndex = DecodeState.decodeKeyChar % width;
                        DecodeState.decodeCount = DecodeState.decodeSeedChar / width;
                        DecodeState.decodeLength = DecodeState.decodeSeedChar % width;
                        if ((DecodeState.decodeIndex == DecodeState.decodeLength ? 29 : 8) != 8) {
                            DecodeState.decodeStep = ((DecodeState.decodeStep + width) - 1) % width;
                            DecodeState.decodeCount = ((DecodeState.decodeCount + width) - 1) % width;
                            int firstIndex = (DecodeState.decodeStep * width) + DecodeState.decodeIndex;
                            int secondIndex = (DecodeState.decodeCount * width) + DecodeState.decodeLength;
                            output[DecodeState.decodeOffset] = table[firstIndex];
                            output[DecodeState.decodeOffset + 1] = table[secondIndex];
                        } else if ((DecodeState.decodeStep != DecodeState.decodeCount ? ',' : '6') == ',') {
                            int firstIndex = (DecodeState.decodeStep * width) + DecodeState.decodeLength;
                            int secondIndex = (DecodeState.decodeCount * width) + DecodeState.decodeIndex;
                            output[DecodeState.decodeOffset] = table[firstIndex];
                            output[DecodeState.decodeOffset + 1] = table[secondIndex];
                        } else {
                            DecodeState.decodeIndex = ((DecodeState.decodeIndex + width) - 1) % width;
                            DecodeState.decodeLength = ((DecodeState.decodeLength + width) - 1) % width;
                            int firstIndex = (DecodeState.decodeStep * width) + DecodeState.decodeIndex;
                            int secondIndex = (DecodeState.decodeCount * width) + DecodeState.decodeLength;
                            output[DecodeState.decodeOffset] = table[firstIndex];
                            output[DecodeState.decodeOffset + 1] = table[secondIndex];
                        }
                    }
                    DecodeState.decodeOffset += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
