/*
 * Script helpers that look up fields through the FieldFinder held by ServiceLocator, by
 * FieldQuery, by field type or by name, on a Class or on an object's runtime class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ReflectFieldFunctions extends ArgUtils {
    public static Field getField(List<Object> list) {
        return ServiceLocator.getInstance().getFieldFinder().findFirstField(getArg(list, 0, Class.class), getArg(list, 1, FieldQuery.class));
    }

    public static List<Field> getFields(List<Object> list) {
        // A Class with no query, or an object whose field array is null, gives an empty mutable
        // list.
        boolean defaultFlag = false;
        if (list.get(0) instanceof Class) {
            if (list.size() > 1) {
                return ServiceLocator.getInstance().getFieldFinder().findAllFields(getArg(list, 0, Class.class), getArg(list, 1, FieldQuery.class));
            }
        } else {
            Object object = getArg(list, 0, Object.class);
            // For an object, the optional Boolean at index 1 (default false) goes to
            // FieldFinder.getAllFields together with -1 and null.
            boolean flag = list.size() > 1 ? getArg(list, 1, Boolean.class).booleanValue() : defaultFlag;
            ServiceLocator.getInstance().getFieldFinder();
            Field[] fields = FieldFinder.getAllFields(object.getClass(), flag, -1, null);
            if (fields != null) {
                // Arrays.asList returns a fixed-size view: callers can set elements but cannot add
                // or remove them.
                return Arrays.asList(fields);
            }
        }
        return new ArrayList<>();
    }

    public static Field findField(List<Object> list) {
        if (list.get(0) instanceof Class) {
            Class type = getArg(list, 0, Class.class);
            // For a Class, a Class at index 1 means a search by field type; anything else there is
            // read as a FieldQuery.
            if (list.get(1) instanceof Class) {
                Class fieldType = getArg(list, 1, Class.class);
                return ServiceLocator.getInstance().getFieldFinder().findFieldByType(type, fieldType);
            }
            FieldQuery finder = getArg(list, 1, FieldQuery.class);
            return ServiceLocator.getInstance().getFieldFinder().findFirstField(type, finder);
        }
        // For an object, index 1 must be the field type, which is searched on the object's runtime
        // class.
        Object object = getArg(list, 0, Object.class);
        Class fieldType = getArg(list, 1, Class.class);
        return ServiceLocator.getInstance().getFieldFinder().findFieldByType(object.getClass(), fieldType);
    }

    public static Field getFieldByName(List<Object> list) {
        return ServiceLocator.getInstance().getFieldFinder().findFieldByName(getArg(list, 0, Class.class), getArg(list, 1, String.class));
    }

    public static FieldQuery.Builder getFieldBuilder() {
        ServiceLocator.getInstance().getFieldFinder();
        return FieldFinder.newQuery();
    }
}
