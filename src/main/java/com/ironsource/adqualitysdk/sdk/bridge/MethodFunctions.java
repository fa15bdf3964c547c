/*
 * Script helpers that look up methods through ClassScope. list[0] is either a Class or any object,
 * in which case its runtime class is used, and list[1] is a MethodQuery. getMethodBuilder supplies
 * the builder scripts use to make such queries.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.List;

public final class MethodFunctions extends ArgUtils {
    public static Method getMethod(List<Object> list) {
        MethodQuery filter = getArg(list, 1, MethodQuery.class);
        // A Class argument is searched itself rather than as java.lang.Class.
        if (list.get(0) instanceof Class) {
            return ClassScope.findFirstMethod(getArg(list, 0, Class.class), filter);
        }
        return ClassScope.findFirstMethod(getArg(list, 0, Object.class).getClass(), filter);
    }

    public static List<Method> getMethods(List<Object> list) {
        MethodQuery filter = getArg(list, 1, MethodQuery.class);
        if (list.get(0) instanceof Class) {
            return ClassScope.findMethods(getArg(list, 0, Class.class), filter);
        }
        return ClassScope.findMethods(getArg(list, 0, Object.class).getClass(), filter);
    }

    public static MethodQuery.Builder getMethodBuilder() {
        return new MethodQuery.Builder();
    }
}
