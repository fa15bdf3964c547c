package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Array merging and the method lookup of the scripts' calls.
 */
final class ArrayUtils {

    private ArrayUtils() {
    }

    static Method[] concat(Method[] first, Method[] second) {
        // copyOf pads with nulls up to the full length, and the second array then fills that tail.
        Method[] all = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    // The fields of both arrays, each once.
    static Field[] merge(Field[] first, Field[] second) {
        // LinkedHashSet keeps first-seen order and drops duplicates by Field.equals.
        Set<Field> all = new LinkedHashSet<>(Arrays.asList(first));
        all.addAll(Arrays.asList(second));
        return all.toArray(new Field[0]);
    }

    // True where no names are given, or the class is one of them.
    static boolean matchesAny(Class cls, List<String> names) {
        // A null list matches every class; an empty list matches none.
        return names == null || names.contains(cls.getName());
    }

    // The method of that name whose parameter types are exactly the given ones.
    static Method findMethod(Object target, String name, List<Class> types) {
        for (Method method : candidates(target)) {
            // Types must be listed in parameter order; a boxed type such as Integer.class does not
            // match an int parameter.
            if (method.getName().equals(name) && Arrays.asList(method.getParameterTypes()).equals(types)) {
                return method;
            }
        }
        return null;
    }

    // The first method of that name that takes the given values.
    static Method findMethodLoose(Object target, String name, List<Object> values) {
        for (Method method : candidates(target)) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(name) || types.length != values.size()) {
                continue;
            }
            boolean fits = true;
            for (int i = 0; i < types.length && fits; i++) {
                Object value = values.get(i);
                // Null fits any reference parameter. A primitive needs its exact box, so a Long
                // does not fit an int parameter; there is no widening.
                fits = value == null ? !types[i].isPrimitive() : box(types[i]).isInstance(value);
            }
            if (fits) {
                return method;
            }
        }
        return null;
    }

    // A class target offers its own (static) methods first, then those of java.lang.Class.
    private static Method[] candidates(Object target) {
        Method[] methods = target.getClass().getMethods();
        // getMethods yields public methods only, inherited ones included.
        return target instanceof Class ? concat(((Class<?>) target).getMethods(), methods) : methods;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == char.class) {
            return Character.class;
        }
        // void is the only primitive left here, hence Void.
        return type == byte.class ? Byte.class : type == short.class ? Short.class : Void.class;
    }
}
