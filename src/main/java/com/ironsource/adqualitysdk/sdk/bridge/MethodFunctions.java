package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.List;

public final class MethodFunctions extends ArgUtils {
    public static Method getMethod(List<Object> list) {
        MethodFilter filter = getArg(list, 1, MethodFilter.class);
        if (list.get(0) instanceof Class) {
            return MethodScope.findFirstMethod(getArg(list, 0, Class.class), filter);
        }
        return MethodScope.findFirstMethod(getArg(list, 0, Object.class).getClass(), filter);
    }

    public static List<Method> getMethods(List<Object> list) {
        MethodFilter filter = getArg(list, 1, MethodFilter.class);
        if (list.get(0) instanceof Class) {
            return MethodScope.findMethods(getArg(list, 0, Class.class), filter);
        }
        return MethodScope.findMethods(getArg(list, 0, Object.class).getClass(), filter);
    }

    public static MethodFilter.Builder getMethodBuilder() {
        return new MethodFilter.Builder();
    }
}
