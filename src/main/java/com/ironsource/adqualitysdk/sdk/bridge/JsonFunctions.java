/*
 * Script helpers over JSON: merge two objects and copy one through JsonUtils, and read or replace
 * the JSONObject params stored on a ScriptContext.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

public final class JsonFunctions extends ArgUtils {
    public static Object mergeJson(List<Object> list) {
        // When a third argument is present it is the Boolean flag for mergeJsonFiltered; without
        // it the flag is true.
        JsonUtils.mergeJsonFiltered(getArg(list, 0, JSONObject.class), getArg(list, 1, JSONObject.class), (list.size() > 2 ? ')' : 31) != 31 ? getArg(list, 2, Boolean.class).booleanValue() : true);
        return null;
    }

    public static JSONObject copyJson(List<Object> list) {
        JSONObject jsonObject = getArg(list, 0, JSONObject.class);
        // With only the object given, the copy flag defaults to true.
        if (!(list.size() > 1)) {
            return JsonUtils.copyJsonMaybeStripped(jsonObject, true);
        }
        return JsonUtils.copyJsonMaybeStripped(jsonObject, getArg(list, 1, Boolean.class).booleanValue());
    }

    public static JSONObject getJsonParams(ScriptContext context) {
        return context.getParams();
    }

    public static Object setJsonParams(ScriptContext context, List<Object> list) {
        context.setParams(getArg(list, 0, JSONObject.class));
        return null;
    }
}
