/*
 * Finds fields of a class by reflection: by the name of the field's type, by the field's own name,
 * or by a FieldQuery that sets modifiers, a target type, a skip count and how far up the
 * superclasses to search. Query lookups go through collectFields, which points the reused
 * FieldMatcher at the query. They then go through addMatchingFields, which gets candidate fields
 * from getFieldsFor, keeps the ones the matcher accepts and makes each of them accessible. The
 * single-result lookups share one scratch list and one query object under a lock on
 * SdkUtils.class. The matcher is guarded by a lock on FieldFinder.class. All three are instance
 * fields, so these class-wide locks also serialise unrelated FieldFinder objects.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FieldFinder {

    /**
     * Scratch list shared by findFieldByTypeName and findFirstField; it is cleared on each call,
     * and the first element is read out before the lock is released.
     */
    private List<Field> cache;
    private FieldQuery query;
    /**
     * Created on first use and then reused; setQuery resets its skip counter, so each collection
     * starts counting again.
     */
    private FieldMatcher matcher;

    /**
     * Returns the first declared field whose type's fully qualified name starts with the given
     * text, ignoring case, or null; for example "java.lang.str" matches a String field. The
     * anonymous matcher has no query, so getFieldsFor searches only the class's own declared
     * fields.
     */
    public final Field findFieldByTypeName(Class clazz, final String name) {
        FieldMatcher typeNameMatcher = new FieldMatcher() {
            @Override
            public final boolean matches(Field field) {
                return field.getType().getName().toLowerCase().startsWith(name.toLowerCase());
            }
        };
        synchronized (SdkUtils.class) {
            if (cache == null) {
                cache = new ArrayList<>();
            }
            // Cleared first because findFirstField may have left a previous result in the same
            // list.
            cache.clear();
            addMatchingFields(clazz, typeNameMatcher, cache);
            if (cache.isEmpty()) {
                return null;
            }
            return cache.get(0);
        }
    }

    // The field of that name, declared by the class or one of its superclasses.
    public final Field findFieldByName(Class clazz, String name) {
        // Walks up from the class itself, so a subclass field hides a field of the same name
        // higher up; once the top of the hierarchy is passed, the type is null and the method
        // returns null.
        for (Class type = clazz; type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    /**
     * Only the target class is set here on the reused query object; the nested lock on
     * SdkUtils.class in findFirstField is reentrant, so this does not deadlock.
     */
    public final <T> Field findFieldByType(Class clazz, Class<T> type) {
        synchronized (SdkUtils.class) {
            if (query == null) {
                query = new FieldQuery();
            }
            query.setTargetClass(type);
            return findFirstField(clazz, query);
        }
    }

    /**
     * Returns the first field accepted by the query, or null. The matcher counts down past earlier
     * matches, so with a skip count of 2 the third matching field is returned.
     */
    public final Field findFirstField(Class clazz, FieldQuery query) {
        synchronized (SdkUtils.class) {
            if (cache == null) {
                cache = new ArrayList<>();
            }
            cache.clear();
            collectFields(clazz, query, cache);
            if (cache.isEmpty()) {
                return null;
            }
            return cache.get(0);
        }
    }

    /**
     * Fills a new list on each call, so the caller owns the result; only the matcher lock is
     * taken.
     */
    public final List<Field> findAllFields(Class clazz, FieldQuery filter) {
        List<Field> fields = new ArrayList<>();
        collectFields(clazz, filter, fields);
        return fields;
    }

    private void collectFields(Class clazz, FieldQuery query, List<Field> outFields) {
        synchronized (FieldFinder.class) {
            if (matcher == null) {
                matcher = new FieldMatcher();
            }
            matcher.setQuery(query);
            addMatchingFields(clazz, matcher, outFields);
        }
    }

    public static FieldQuery.Builder newQuery() {
        return new FieldQuery.Builder();
    }

    /**
     * Returns the declared and public fields of a class and, when recurse is true, those of up to
     * recursionDepth superclasses; with depth 1 exactly one superclass is merged, and a negative
     * depth never equals the counter, so the walk goes to the top. The outer loop first climbs
     * while the class does not match skipEarlyIfNameIn, and returns an empty array if it runs out
     * of classes.
     */
    public static Field[] getAllFields(Class clazz, boolean recurse, int recursionDepth, List<String> skipEarlyIfNameIn) {
        while (true) {
            if (clazz != null && !ArrayUtils.matchesAny(clazz, skipEarlyIfNameIn)) {
                clazz = clazz.getSuperclass();
            } else {
                int currentDepth = 0;
                Field[] fields = new Field[0];
                if (clazz == null) {
                    return fields;
                }
                Field[] declaredFields = new Field[0];
                Field[] bareFields = new Field[0];
                // Reflection can throw an Error, for example when a referenced class cannot be
                // loaded; each array is fetched in its own try, so one failure still leaves the
                // other array.
                try {
                    declaredFields = clazz.getDeclaredFields();
                } catch (Error ignored) {
                }
                try {
                    bareFields = clazz.getFields();
                } catch (Error ignored) {
                }
                fields = ArrayUtils.merge(declaredFields, bareFields);
                if (!recurse) {
                    return fields;
                }
                Class superClazz = clazz.getSuperclass();
                while (superClazz != null && currentDepth != recursionDepth) {
                    try {
                        fields = ArrayUtils.merge(fields, superClazz.getDeclaredFields());
                    } catch (Error ignored2) {
                    }
                    try {
                        fields = ArrayUtils.merge(fields, superClazz.getFields());
                    } catch (Error ignored2) {
                    }
                    superClazz = superClazz.getSuperclass();
                    currentDepth++;
                }
                return fields;
            }
        }
    }

    private void addMatchingFields(Class clazz, FieldMatcher fieldMatcher, List<Field> outFields) {
        Field[] allFields = getFieldsFor(clazz, fieldMatcher.getQuery());

        for (Field field : allFields) {
            if (fieldMatcher.matches(field)) {
                field.setAccessible(true);
                outFields.add(field);
            }
        }
    }

    private static Field[] getFieldsFor(Class clazz, FieldQuery query) {
        // A null query, as used by findFieldByTypeName, means no recursion, so only the class's
        // own fields are searched.
        boolean recurse = query != null && query.isRecursive();
        Field[] fields;
        if (recurse) {
            fields = getAllFields(clazz, query.isRecursive(), query.getMaxDepth(), null);
        } else {
            try {
                fields = clazz.getDeclaredFields();
            } catch (Error ignored) {
                // Falls back to public fields, which include inherited public ones, when the
                // declared fields cannot be loaded.
                fields = clazz.getFields();
            }
        }
        return fields;
    }

    class FieldMatcher {

        private FieldQuery query;
        private int remaining;

        private FieldMatcher() {
        }

        public final void setQuery(FieldQuery query) {
            this.query = query;
            remaining = query.getSkipCount();
        }

        public final FieldQuery getQuery() {
            return query;
        }

        /**
         * Rejects a field that lacks any required modifier bit, has any excluded bit, or has an
         * excluded type; for example, a required PRIVATE|STATIC against a field that is only
         * PRIVATE gives PRIVATE, which is not equal, so the field is rejected. The type must then
         * equal the target class (exact mode) or be assignable to it. Each such hit uses up one
         * unit of remaining until it reaches zero. Returns false when no query is set.
         */
        public boolean matches(Field field) {
            if (query == null || (field.getModifiers() & query.getRequiredModifiers()) != query
                    .getRequiredModifiers() || (field.getModifiers() & query
                    .getExcludedModifiers()) != 0) {
                return false;
            }
            if (query.getExcludedTypes().contains(field.getType())) {
                return false;
            }
            if (query.isExactType()) {
                if (field.getType().equals(query.getTargetClass())) {
                    if (remaining == 0) {
                        return true;
                    } else {
                        remaining--;
                    }
                }
            } else if (query.getTargetClass().isAssignableFrom(field.getType())) {
                if (remaining == 0) {
                    return true;
                } else {
                    remaining--;
                }
            }
            return false;
        }
    }
}
