/*
 * Unpacks positional argument lists from a script bridge into calls on the object walker: building
 * a WalkQuery.Builder, reading one field or listing fields through ObjectWalker, finding the first
 * or all walk matches for a query, and reading strings. Each method pulls typed elements out with
 * ArgUtils.getArg. The field methods choose how to read the list from its size and from whether an
 * element is a Class or a FieldQuery. The fetch methods wrap the query's matcher in a ResultFilter
 * that carries the caller's scope, context and trailing arguments, and the value variants unwrap
 * the WalkMatch results.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class BridgeArgs extends ArgUtils {
    /**
     * Element 0 is read as a List and element 1 as an Integer, whose int value goes to the
     * builder.
     */
    public static WalkQuery.Builder parseIndexedArgs(List<Object> list) {
        return new WalkQuery.Builder(ArgUtils.getArg(list, 0, List.class), ArgUtils.getArg(list, 1, Integer.class).intValue());
    }

    /**
     * Arity and runtime types decide how the elements are read: the target class or instance, the
     * FieldQuery, and an optional extra argument.
     */
    public static Object invokeMethod(List<Object> list) {
        // Stays null when the size is not 2, 3 or 4, and when two elements hold a null instance
        // instead of a Class.
        Class targetClass = null;
        Object target;
        FieldQuery fieldQuery;
        Object extra;
        int size = list.size();
        // Two elements are handled after this block. Three or four are handled inside it. Any
        // other size reaches ObjectWalker.accessField with every argument null.
        if (size != 2) {
            if (size != 3) {
                if (size != 4) {
                    fieldQuery = null;
                    target = null;
                    extra = null;
                } else {
                    // Four elements give every part explicitly: [class, instance, query, extra].
                    targetClass = ArgUtils.getArg(list, 0, Class.class);
                    target = ArgUtils.getArg(list, 1, Object.class);
                    fieldQuery = ArgUtils.getArg(list, 2, FieldQuery.class);
                    extra = ArgUtils.getArg(list, 3, Object.class);
                }
            } else if (list.get(0) instanceof Class) {
                targetClass = ArgUtils.getArg(list, 0, Class.class);
                if (!(list.get(1) instanceof FieldQuery)) {
                    target = ArgUtils.getArg(list, 1, Object.class);
                    fieldQuery = ArgUtils.getArg(list, 2, FieldQuery.class);
                    extra = null;
                } else {
                    target = null;
                    fieldQuery = ArgUtils.getArg(list, 1, FieldQuery.class);
                    extra = ArgUtils.getArg(list, 2, Object.class);
                }
            } else {
                // Three elements without a leading Class are [obj, query, extra], and the class is
                // taken from obj itself.
                target = ArgUtils.getArg(list, 0, Object.class);
                targetClass = target.getClass();
                fieldQuery = ArgUtils.getArg(list, 1, FieldQuery.class);
                extra = ArgUtils.getArg(list, 2, Object.class);
            }
            ServiceLocator.getInstance().getWalker();
            return ObjectWalker.accessField(targetClass, target, fieldQuery, extra);
        }
        // Two elements: [cls, query] reads with no instance, while [obj, query] takes the class
        // from obj only when obj is not null. No extra argument is passed.
        if (list.get(0) instanceof Class) {
            targetClass = ArgUtils.getArg(list, 0, Class.class);
            target = null;
        } else {
            target = ArgUtils.getArg(list, 0, Object.class);
            if (target != null) {
                targetClass = target.getClass();
            }
        }
        fieldQuery = ArgUtils.getArg(list, 1, FieldQuery.class);
        extra = null;
        ServiceLocator.getInstance().getWalker();
        return ObjectWalker.accessField(targetClass, target, fieldQuery, extra);
    }

    /**
     * Uses the same arity rules as invokeMethod, without the extra argument. It returns every
     * match from ObjectWalker.readFields.
     */
    public static List<Object> queryMethodList(List<Object> list) {
        Class targetClass = null;
        Object target = null;
        FieldQuery fieldQuery;
        int size = list.size();
        if (size == 2) {
            if (list.get(0) instanceof Class) {
                targetClass = ArgUtils.getArg(list, 0, Class.class);
            } else {
                target = ArgUtils.getArg(list, 0, Object.class);
                if (target != null) {
                    targetClass = target.getClass();
                }
            }
            fieldQuery = ArgUtils.getArg(list, 1, FieldQuery.class);
        } else {
            // Sizes other than two or three reach readFields with a null filter.
            if (size != 3) {
                fieldQuery = null;
            } else if (list.get(0) instanceof Class) {
                targetClass = ArgUtils.getArg(list, 0, Class.class);
                if (list.get(1) instanceof FieldQuery) {
                    fieldQuery = ArgUtils.getArg(list, 1, FieldQuery.class);
                } else {
                    target = ArgUtils.getArg(list, 1, Object.class);
                    fieldQuery = ArgUtils.getArg(list, 2, FieldQuery.class);
                }
            } else {
                // Three elements without a Class are [obj, query, ...]. The third element is not
                // read.
                target = ArgUtils.getArg(list, 0, Object.class);
                targetClass = target.getClass();
                fieldQuery = ArgUtils.getArg(list, 1, FieldQuery.class);
            }
        }
        ServiceLocator.getInstance().getWalker();
        return ObjectWalker.readFields(targetClass, target, fieldQuery);
    }

    /**
     * Element 0 is the root given to the walker and element 1 the WalkQuery. Everything from index
     * 2 on goes to the matcher. Without a query, null is returned and the walker is not called.
     */
    public final <T> WalkMatch<T> fetchFirst(ScopeMap scopeMap, ScriptContext context, List<Object> list) {
        Object arg = ArgUtils.getArg(list, 0, Object.class);
        WalkQuery methodFilter = ArgUtils.getArg(list, 1, WalkQuery.class);
        List<Object> rest = ArgUtils.getRest(list, 2);
        if (methodFilter != null) {
            // The same query builds what findFirst walks with and also judges each WalkMatch
            // through its own matcher.
            return ServiceLocator.getInstance().getWalker().findFirst(arg, methodFilter.build(new FetchFirstMatcherFilter(methodFilter, scopeMap, context, rest)));
        }
        return null;
    }

    /**
     * A null result means there was no query or no match. A match whose value is null looks the
     * same.
     */
    public final Object fetchValue(ScopeMap scopeMap, ScriptContext context, List<Object> list) {
        WalkMatch fetchFirst = fetchFirst(scopeMap, context, list);
        if (fetchFirst != null) {
            return fetchFirst.getValue();
        }
        return null;
    }

    /**
     * Same layout as fetchFirst, but every match is collected with findAll. Returns null when no
     * query is given.
     */
    public final List<WalkMatch> fetchAll(ScopeMap scopeMap, ScriptContext context, List<Object> list) {
        Object arg = ArgUtils.getArg(list, 0, Object.class);
        WalkQuery methodFilter = ArgUtils.getArg(list, 1, WalkQuery.class);
        List<Object> rest = ArgUtils.getRest(list, 2);
        if (methodFilter != null) {
            return ServiceLocator.getInstance().getWalker().findAll(arg, methodFilter.build(new FetchAllMatcherFilter(methodFilter, scopeMap, context, rest)));
        }
        return null;
    }

    public final List<Object> fetchAllValues(ScopeMap scopeMap, ScriptContext context, List<Object> list) {
        // Null matches are dropped. A null result from fetchAll, which happens when the filter is
        // missing, gives an empty list.
        List<WalkMatch> fetchAll = fetchAll(scopeMap, context, list);
        List<Object> values = new ArrayList<>();
        if (fetchAll == null) {
            return values;
        }
        for (WalkMatch match : fetchAll) {
            if (match != null) {
                values.add(match.getValue());
            }
        }
        return values;
    }

    /**
     * Four read modes are chosen by type. A leading Class reads a named static string. Otherwise
     * element 1 decides: a List is wrapped in a new JSONArray path, a JSONArray is used as is, and
     * anything else is read as a single String name.
     */
    public static String getStringValue(List<Object> list) {
        if (list.get(0) instanceof Class) {
            return ServiceLocator.getInstance().getWalker().getStaticString(ArgUtils.getArg(list, 0, Class.class), ArgUtils.getArg(list, 1, String.class));
        }
        Object arg = ArgUtils.getArg(list, 0, Object.class);
        if (list.get(1) instanceof List) {
            return ServiceLocator.getInstance().getWalker().getStringAtPath(arg, new JSONArray(ArgUtils.getArg(list, 1, List.class)));
        }
        if (list.get(1) instanceof JSONArray) {
            return ServiceLocator.getInstance().getWalker().getStringAtPath(arg, ArgUtils.getArg(list, 1, JSONArray.class));
        }
        return ServiceLocator.getInstance().getWalker().getString(arg, ArgUtils.getArg(list, 1, String.class));
    }
}
