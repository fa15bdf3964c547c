/*
 * Static adapters that unpack positional script arguments with getArg and forward them to
 * StringUtils helpers or the service locator's walker. A missing index throws from List.get, and a
 * wrong type throws ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;

public final class JsonBridge extends ArgUtils {

    public static int indexOf(List<Object> args){
        return StringUtils.indexOfString(
                getArg(args, 0, String.class),
                getArg(args, 1, String.class));
    }

    public static List<String> resolveList(List<Object> args){
        Object data = getArg(args, 0, Object.class);
        List<String> path = getArg(args, 1, List.class);
        // A null third argument passes getArg but fails when unboxed to int.
        int defaultId = getArg(args, 2, Integer.class);
        return ServiceLocator.getInstance().getWalker().findStrings(data, path, defaultId);
    }

    public static List<String> split(List<Object> args){
        String text = getArg(args, 0, String.class);
        // Index 1 is either a plain string or a list; a list is wrapped in a JSONArray for the
        // JSON variant.
        boolean isString = args.get(1) instanceof String;
        return isString ? StringUtils.splitString(text, getArg(args, 1, String.class)) :
                StringUtils.splitJson(text, new JSONArray(getArg(args, 1, List.class)));
    }

    public static String replace(List<Object> args){
        String text = getArg(args, 0, String.class);
        // Without a third argument, singleMode defaults to true.
        boolean singleMode = (args.size() > 2 ?
                getArg(args, 2, Boolean.class) : true);
        boolean isString = args.get(1) instanceof String;

        return isString ? StringUtils.replaceString(
                text, getArg(args, 1, String.class), singleMode) :
                StringUtils.replaceJson(
                        text, new JSONArray(getArg(args, 1, List.class)), singleMode);
    }
}
