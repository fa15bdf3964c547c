/*
 * Finds views of a given class in an Activity's view tree by depth-first walks over ViewGroup
 * children. Matches are filtered by class, an optional id list, an optional class-name prefix and
 * a list of excluded exact class names. findFirstView and findAllViews go through searchViews.
 * searchViews can scan a subtree by id first, then walks from the topmost ViewGroup above the
 * content view, and both paths end in collectViews, which tests each child with matchesView. Other
 * helpers climb parents to reach the root view or the hosting Activity, and results go into
 * caller-supplied lists.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewSearch {

    /**
     * View globalVisibleRect
     */
    private static Rect rect = new Rect();

    /***
     * Get activity content view
     */
    public static View getContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * onlyFirst is true and deep is false, so the search stops at the first match, and null is
     * returned when nothing matches. Passing -1 as filterRootViewId skips the id-based pass.
     */
    public static <E extends View> E findFirstView(Activity activity, Class<E> viewClz, int filterRootViewId, final List<String> excludedClassNames, final String className) {
        final List<E> views = new ArrayList<>();
        searchViews(activity, viewClz, filterRootViewId, className, true, false, null, excludedClassNames, views);
        if (views.size() > 0) return views.get(0);
        return null;
    }

    /**
     * filterRootViewId is -1 and className is null, so every match under the window root is added.
     * deep decides whether the children of matched views are searched as well.
     */
    public static <E extends View> void findAllViews(Activity activity, Class<E> viewClz, boolean deep, final List<Integer> viewIds, final List<String> excludedClassNames, List<E> foundViews) {
        searchViews(activity, viewClz, -1, null, false, deep, viewIds, excludedClassNames, foundViews);
    }

    public static <E extends View> void searchViews(Activity activity, Class<E> viewClz, int filterRootViewId, final String className, final boolean onlyFirst, final boolean deep, final List<Integer> viewIds, final List<String> excludedClassNames, List<E> foundViews) {

        // If no view has that id, rootView is null, isInstance is false and collectViews does
        // nothing, so the search moves on to the window pass. The window pass walks this subtree
        // again, so with onlyFirst false the same view can appear twice in foundViews.
        if (filterRootViewId != -1) {
            View rootView = activity.findViewById(filterRootViewId);
            if (viewClz.isInstance(rootView)) {
                foundViews.add((E) rootView);
                if (onlyFirst) return;
            }
            collectViews(rootView, viewClz, className, onlyFirst, deep, viewIds, excludedClassNames, foundViews);
            if (foundViews.size() > 0 && onlyFirst) return;
        }

        // An Activity with no content view yet yields null here, and the window pass is skipped.
        View rootView = activity.findViewById(android.R.id.content);
        if (rootView != null) {
            searchFromRoot(rootView, viewClz, className, onlyFirst, deep, viewIds, excludedClassNames, foundViews);
        }
    }

    /**
     * search from the topmost parent of the ContentView
     */
    private static <E extends View> void searchFromRoot(View contentView, Class<E> viewClz, final String className, final boolean onlyFirst, final boolean deep, final List<Integer> viewIds, final List<String> excludedClassNames, List<E> views) {
        View rootView = contentView;
        // Climbing stops at the first parent that is not a ViewGroup, so the walk ends at the
        // window's top view.
        while (rootView.getParent() != null && rootView.getParent() instanceof ViewGroup) {
            rootView = (View) rootView.getParent();
        }
        collectViews(rootView, viewClz, className, onlyFirst, deep, viewIds, excludedClassNames, views);
    }

    public static <E extends View> E findFirstChildView(View parent, Class<E> viewClz, boolean deep) {
        final List<E> views = new ArrayList<>();
        // Only descendants of parent are searched, never parent itself, and no id or exclusion
        // filters are applied.
        collectViews(parent, viewClz, true, deep, null, null, views);
        if (!views.isEmpty()) {
            return views.get(0);
        } else {
            return null;
        }
    }

    public static <E extends View> void collectViews(View parent, Class<E> viewClz, boolean onlyFirst, boolean deep, final List<Integer> viewIds, final List<String> excludedClassNames, List<E> views) {
        collectViews(parent, viewClz, null, onlyFirst, deep, viewIds, excludedClassNames, views);
    }

    /**
     * search root view's all children
     */
    public static <E extends View> void collectViews(View parent, Class<E> viewClz, String className, boolean onlyFirst, boolean deep, final List<Integer> viewIds, final List<String> excludedClassNames, List<E> views) {
        // A matching child is added before its descendants are visited, so results come in
        // pre-order. When deep is false, the subtree below a match is skipped, but non-matching
        // children are always descended into. Example: a LinearLayout holding two TextViews,
        // searched for TextView with deep false, yields both TextViews; searched for ViewGroup, it
        // yields the LinearLayout but no layouts nested inside it.
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (matchesView(child, viewClz, className, viewIds, excludedClassNames)) {
                    views.add((E) child);
                    if (onlyFirst) return;
                    if (deep) {
                        collectViews(child, viewClz, className, onlyFirst, deep, viewIds, excludedClassNames, views);
                    }
                } else {
                    collectViews(child, viewClz, className, onlyFirst, deep, viewIds, excludedClassNames, views);
                    if (views != null) {
                        // A non-empty list here means the first match turned up during the
                        // descent, so with onlyFirst the loop ends too.
                        if (views.size() > 0 && onlyFirst) return;
                    }
                }
            }
        }
    }

    public static <E extends View> boolean matchesView(View view, Class<E> viewClz, String className, final List<Integer> viewIds, final List<String> excludedClassNames) {
        // Every filter must pass: the view is an instance of the class, its id is in viewIds when
        // that list is non-empty, and its exact class name is not excluded. className then narrows
        // by prefix; for example, android.widget.Text matches both android.widget.TextView and
        // android.widget.TextClock.
        boolean matched = viewClz.isInstance(view) && (isNullOrEmpty(viewIds) || viewIds.contains(view.getId())) && !isExcluded(excludedClassNames, view);
        if (matched) {
            if (className == null) return true;
            return view.getClass().getName().startsWith(className);
        }
        return false;
    }

    private static boolean isNullOrEmpty(List l) {
        return l == null || l.isEmpty();
    }

    /**
     * views whose class name is in the list are not collected
     */
    private static boolean isExcluded(final List<String> excludedClassNames, View view) {
        return excludedClassNames != null && excludedClassNames.contains(view.getClass().getName());
    }

    public static View getRootView(View view) {
        View rootView = view;
        // Stops at the first parent that is not a View; a detached view is returned unchanged.
        while (rootView.getParent() instanceof View) {
            rootView = (View) rootView.getParent();
        }
        return rootView;
    }

    public static Activity getActivity(View view) {
        if (view != null) {
            View p = view;
            // Climbs to the content view or the top View, then unwraps ContextWrapper layers until
            // an Activity appears. For example, a view inflated through a ContextThemeWrapper over
            // an Activity resolves after one getBaseContext step.
            while (p.getId() != android.R.id.content && p.getParent() instanceof View) {
                p = (View) p.getParent();
            }
            Context context = p.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            // When no Activity is found, a content view under the given view is tried once, and
            // the content != view test keeps the method from recursing on the same view.
            if (view != null) {
                View content = view.findViewById(android.R.id.content);
                if (content != null && content != view) return getActivity(content);
            }
        }
        return null;
    }

    public static boolean isVisibleOnScreen(View view) {
        // rect is one static object shared by every call, so each call overwrites it.
        // getGlobalVisibleRect replaces what getHitRect wrote and returns whether any part of the
        // view is visible on screen.
        view.getHitRect(rect);
        return view.getGlobalVisibleRect(rect);
    }
}
