/*
 * Static adapters that read a view-search request from positional script arguments and delegate to
 * ViewSearch, returning its result unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public final class ViewUtils extends ArgUtils {

    public static WebView findWebView(List<Object> args){
        Activity activity = getArg(args, 0, Activity.class);
        int rootViewId = -1;
        String className = null;
        List<String> excludedClassNames = new ArrayList<>();
        // Optional arguments are read in order, each only if the earlier ones exist. For example,
        // [activity, 5] gives root id 5, no class name and no exclusions, while [activity] keeps
        // root id -1.
        if ((args.size() > 1 ? 'T' : 'E') != 'E') {
            rootViewId = getArg(args, 1, Integer.class).intValue();
            if ((args.size() > 2 ? 'd' : 'P') == 'P') {
            } else {
                className = getArg(args, 2, String.class);
                if ((args.size() > 3 ? (char) 28 : 'I') != 'I') {
                    excludedClassNames = getArg(args, 3, List.class);
                }
            }
        }
        return ViewSearch.findFirstView(
                activity, WebView.class, rootViewId, excludedClassNames, className);
    }

    public static boolean isVisible(List<Object> args){
        return ViewSearch.isVisibleOnScreen(
                getArg(args, 0, View.class));
    }

    public static <E extends View> E findChild(List<Object> args){
        // All three arguments are required, and a null deep flag fails when unboxed to boolean.
        View holder = getArg(args, 0, View.class);
        Class<E> clz = getArg(args, 1, Class.class);
        boolean deep = getArg(args, 2, Boolean.class);
        return ViewSearch.findFirstChildView(holder, clz, deep);
    }

    public static View getContentView(List<Object> args){
        return ViewSearch.getContentView(getArg(args, 0, Activity.class));
    }
}
