package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * The reflective object-graph walker: finds what the filter of a WalkOptions accepts among the field
 * values, collection elements and map values reachable from a root; and reads fields by name or query.
 */
public final class ObjectWalker {

    /**
     * first is true, so the walk stops at the first match; null when nothing matches.
     */
    public final WalkMatch findFirst(Object root, WalkOptions options) {
        WalkState<Object> context = new WalkState<>(options);
        walk(root, null, 0, context, true);
        Iterator<WalkMatch> found = context.getMatches().iterator();
        return found.hasNext() ? found.next() : null;
    }

    public final List<WalkMatch> findAll(Object root, WalkOptions options) {
        WalkState<Object> context = new WalkState<>(options);
        walk(root, null, 0, context, false);
        // A copy is returned, so the caller can change it without touching the walk state.
        return new ArrayList<>(context.getMatches());
    }

    // The string values reachable within the given classes and depth.
    public final List<String> findStrings(Object root, List<String> domains, int depth) {
        List<String> values = new ArrayList<>();
        for (WalkMatch match : findAll(root, new WalkOptions.Builder().build(new StringTypeFilter(), domains, depth))) {
            // The cast holds only while the filter accepts String values alone.
            values.add((String) match.getValue());
        }
        return values;
    }

    public final String getStaticString(Class cls, String name) {
        Field field = ServiceLocator.getInstance().getFieldFinder().findFieldByName(cls, name);
        // A null target reads the static value; a missing field gives null, and a non-String value
        // throws ClassCastException.
        return field != null ? (String) read(field, null) : null;
    }

    public final String getString(Object target, String name) {
        return (String) get(target, name);
    }

    // Follows the field names of the path from the root.
    public final String getStringAtPath(Object root, JSONArray path) {
        Object value = root;
        // The first null or missing field ends the path with null; an empty path returns the root
        // itself.
        for (int i = 0; value != null && i < path.length(); i++) {
            value = get(value, path.optString(i));
        }
        return (String) value;
    }

    // Reads the first field the filter accepts, after setting it to the value when one is given.
    public static Object accessField(Class cls, Object target, FieldQuery filter, Object value) {
        Field field = ServiceLocator.getInstance().getFieldFinder().findFirstField(cls, filter);
        if (field == null) {
            return null;
        }
        // A null value cannot be written, because null means read only.
        if (value != null) {
            try {
                field.set(target, value);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return read(field, target);
    }

    public static List<Object> readFields(Class cls, Object target, FieldQuery filter) {
        List<Object> values = new ArrayList<>();
        for (Field field : ServiceLocator.getInstance().getFieldFinder().findAllFields(cls, filter)) {
            values.add(read(field, target));
        }
        return values;
    }

    private static Object get(Object target, String name) {
        // The lookup uses the runtime class of the target, which must not be null.
        Field field = ServiceLocator.getInstance().getFieldFinder().findFieldByName(target.getClass(), name);
        return field != null ? read(field, target) : null;
    }

    private static Object read(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    // Each object is entered once, down to getMaxWalkDepth() levels; the fields of classes whose name starts
    // with one of the domains (all when none), with the superclasses' when enabled. By depth, the thresholds
    // gate: reporting a match (matchDepth), how many elements are looked at (limitDepth, with its limit),
    // entering collections (collectionDepth), maps (mapDepth) and arrays (arrayDepth).
    private static void walk(Object object, WalkMatch parent, int depth, WalkState<Object> context, boolean first) {
        WalkOptions options = context.getOptions();
        // A failed add means the object was already entered, which also ends cycles.
        if (object == null || context.isFinished() || depth > options.getMaxWalkDepth() || !context.getObjects().add(object)) {
            return;
        }
        // A negative limit means no limit; with a limit of 2, two elements are visited, then the
        // rest of this object is skipped.
        int limit = options.elementLimitAt(depth);
        Collection elements = null;
        if (object instanceof Collection && options.entersCollectionsAt(depth)) {
            elements = (Collection) object;
        } else if (object instanceof Object[] && options.entersArraysAt(depth)) {
            elements = Arrays.asList((Object[]) object);
        } else if (object instanceof Map && options.entersMapsAt(depth)) {
            // Iterating over a copy keeps this loop from failing if the map changes while values
            // are visited.
            for (Object value : new ArrayList<Object>(((Map) object).values())) {
                if (limit >= 0 && limit-- == 0) {
                    return;
                }
                visit(new FieldReference((Map) object, value, parent), depth, context, first);
            }
        } else if (inDomains(object.getClass(), options.getDomains())) {
            // setAccessible or a visit can throw; that field is skipped and the walk goes on.
            for (Field field : FieldFinder.getAllFields(object.getClass(), options.isEnabled(), -1, null)) {
                try {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        visit(new FieldReference(field, object, parent), depth, context, first);
                    }
                } catch (RuntimeException ignored) {
                }
            }
        }
        // Maps and plain objects leave elements null, so this loop does nothing for them.
        for (Object element : elements != null ? new ArrayList<Object>(elements) : new ArrayList<>()) {
            if (limit >= 0 && limit-- == 0) {
                return;
            }
            visit(new FieldReference(elements, element, parent), depth, context, first);
        }
    }

    private static void visit(FieldReference match, int depth, WalkState<Object> context, boolean first) {
        Object value = match.getValue();
        // After a match the walk still descends into the value unless first has finished it.
        if (!context.isFinished() && context.getOptions().reportsMatchesAt(depth) && context.getOptions().getCallback().matches(match)) {
            context.addMatch(match);
            context.addValue(value);
            if (first) {
                context.finish();
            }
        }
        walk(value, match, depth + 1, context, first);
    }

    private static boolean inDomains(Class cls, List<String> domains) {
        // Null domains accept every class, while an empty list accepts none; a prefix like "com.a"
        // also matches "com.ab".
        if (domains == null) {
            return true;
        }
        for (String domain : domains) {
            if (cls.getName().startsWith(domain)) {
                return true;
            }
        }
        return false;
    }
}
