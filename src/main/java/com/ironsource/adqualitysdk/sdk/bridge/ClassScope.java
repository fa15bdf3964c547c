/*
 * Finds methods on a class by reflection against a MethodQuery, and separately models a chain of
 * scopes, each backed by a RemoteConfig and an optional parent. findFirstMethod and findMethods
 * build a fresh MethodMatcher and pick the candidate methods: declared methods only, or methods
 * across superclasses when the query is recursive. They keep the methods the matcher accepts, in
 * candidate order. The instance methods walk the parent chain: the list getters put this scope's
 * entries before its ancestors', and the keyed lookups return the nearest scope's value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ClassScope {

    /**
     * Enclosing scope consulted after this one; null ends the chain.
     */
    private ClassScope parent;

    /**
     * Supplies this scope's name, tags, items, entries and sections; the getters and lookups below
     * need it set, which the no-argument constructor does not do.
     */
    private RemoteConfig definition;

    /**
     * Holds one query plus a countdown, so it is stateful: a matcher serves one search only, which
     * collectMethods ensures by creating a new one per call.
     */
    static final class MethodMatcher {

        private MethodQuery criteria;

        /**
         * Number of fully matching methods still to be rejected; copied from the query and
         * decremented here, never in the query itself.
         */
        private int skipCount;

        private MethodMatcher() {
        }

        MethodMatcher(byte b) {
            this();
        }

        /**
         * Must be called before matches; it resets the countdown from the query, so reusing a
         * matcher with the same query restarts the skipping.
         */
        public final void setCriteria(MethodQuery methodQuery) {
            this.criteria = methodQuery;
            this.skipCount = methodQuery.getSkipCount();
        }

        public final MethodQuery getCriteria() {
            return this.criteria;
        }

        public final boolean matches(Method method) {
            MethodQuery methodQuery = this.criteria;
            if (methodQuery == null) {
                return false;
            }
            // All required modifier bits must be present and no excluded bit may be, e.g. required
            // PUBLIC|STATIC (1|8 = 9) accepts a method with modifiers 9 but rejects one with 1,
            // since 1 & 9 = 1.
            if ((method.getModifiers() & methodQuery.getRequiredModifiers()) == this.criteria.getRequiredModifiers() && (method.getModifiers() & this.criteria.getExcludedModifiers()) == 0) {
                if (this.criteria.getExcludedTypes().contains(method.getReturnType())) {
                    return false;
                }
                Class<?>[] parameterTypes = method.getParameterTypes();
                // An argument count of -1 means any arity.
                if (this.criteria.getArgumentCount() != -1 && this.criteria.getArgumentCount() != parameterTypes.length) {
                    return false;
                }
                List<Class> argumentTypes = this.criteria.getArgumentTypes();
                if (argumentTypes != null) {
                    if (argumentTypes.size() != parameterTypes.length) {
                        return false;
                    }
                    // Parameter types must equal the listed ones exactly and in order; a subclass
                    // or boxed type does not match.
                    for (int i = 0; i < argumentTypes.size(); i++) {
                        if (!argumentTypes.get(i).equals(parameterTypes[i])) {
                            return false;
                        }
                    }
                }
                // With no target class any return type passes; otherwise the return type must
                // equal it in exact mode, or be assignable to it, e.g. target Object accepts a
                // method returning String.
                if (this.criteria.getTargetClass() == null || (this.criteria.isExactType() ? method.getReturnType().equals(this.criteria.getTargetClass()) : this.criteria.getTargetClass().isAssignableFrom(method.getReturnType()))) {
                    // The first skipCount matching methods are passed over
                    int remaining = this.skipCount;
                    // Example: skipCount 2 rejects the first two full matches (2 -> 1 -> 0), then
                    // accepts the third and every later one, since the count stays at 0.
                    if (remaining == 0) {
                        return true;
                    }
                    this.skipCount = remaining - 1;
                }
            }
            return false;
        }
    }

    /**
     * Returns the first accepted method in candidate order, which for reflection results is not
     * fixed by the platform, or null if none pass.
     */
    public static Method findFirstMethod(Class cls, MethodQuery methodQuery) {
        List<Method> arrayList = new ArrayList<>();
        collectMethods(cls, methodQuery, arrayList);
        if (!arrayList.isEmpty()) {
            return arrayList.get(0);
        }
        return null;
    }

    /**
     * Returns every accepted method; the list may be empty but is never null.
     */
    public static List<Method> findMethods(Class cls, MethodQuery methodQuery) {
        ArrayList<Method> arrayList = new ArrayList<>();
        collectMethods(cls, methodQuery, arrayList);
        return arrayList;
    }

    public ClassScope() {
    }

    public ClassScope(RemoteConfig remoteConfig, ClassScope classScope) {
        this.definition = remoteConfig;
        this.parent = classScope;
    }

    private static void collectMethods(Class cls, MethodQuery methodQuery, List<Method> list) {
        MethodMatcher methodMatcher = new MethodMatcher((byte) 0);
        methodMatcher.setCriteria(methodQuery);
        collectMatching(cls, methodMatcher, list);
    }

    private static void collectMatching(Class cls, MethodMatcher methodMatcher, List<Method> list) {
        List<Method> candidates;
        MethodQuery criteria = methodMatcher.getCriteria();
        // A non-recursive query sees only methods declared on cls itself, not inherited public
        // ones.
        if (criteria == null || !criteria.isRecursive()) {
            candidates = Arrays.asList(cls.getDeclaredMethods());
        } else {
            // isRecursive is true on this path, so getHierarchyMethods always climbs superclasses
            // here.
            candidates = getHierarchyMethods(cls, criteria.isRecursive(), criteria.getMaxDepth());
        }
        for (Method method : candidates) {
            if (methodMatcher.matches(method)) {
                list.add(method);
            }
        }
    }

    // Declared and public methods of the class, and optionally of up to maxDepth superclasses
    private static List<Method> getHierarchyMethods(Class cls, boolean includeSuperclasses, int maxDepth) {
        // A null class yields an empty list.
        Method[] methods = new Method[0];
        if (cls != null) {
            methods = ArrayUtils.concat(cls.getDeclaredMethods(), cls.getMethods());
            if (!includeSuperclasses) {
                return Arrays.asList(methods);
            }
            Class superclass = cls.getSuperclass();
            int depth = 0;
            // maxDepth counts superclasses added: 0 adds none, 1 adds the direct superclass, and a
            // negative value never equals depth, so the walk goes all the way up. A public method
            // can be listed more than once, since it comes from both getDeclaredMethods and
            // getMethods, and each copy counts against skipCount.
            while (superclass != null && depth != maxDepth) {
                methods = ArrayUtils.concat(ArrayUtils.concat(methods, superclass.getDeclaredMethods()), superclass.getMethods());
                superclass = superclass.getSuperclass();
                depth++;
            }
        }
        return Arrays.asList(methods);
    }

    public final String getName() {
        return this.definition.getName();
    }

    public final ClassScope getParent() {
        return this.parent;
    }

    /**
     * Own tags first, then each ancestor's in order up the chain; duplicates are kept.
     */
    public final List<String> getAllNames() {
        ArrayList arrayList = new ArrayList(this.definition.getTags());
        ClassScope classScope = this.parent;
        if (classScope != null) {
            arrayList.addAll(classScope.getAllNames());
        }
        return arrayList;
    }

    /**
     * Same ordering as getAllNames: this scope's items come before its ancestors'.
     */
    public final List<AdConfigResponse> getAllProperties() {
        ArrayList arrayList = new ArrayList(this.definition.getItems());
        ClassScope classScope = this.parent;
        if (classScope != null) {
            arrayList.addAll(classScope.getAllProperties());
        }
        return arrayList;
    }

    /**
     * Nearest scope wins: a key in this scope shadows the same key in any ancestor, and a null
     * stored under a key counts as absent, so the search continues upward; returns null when no
     * scope has a value.
     */
    public final AdConfigFlags lookupFlags(String name) {
        ClassScope classScope = this;
        AdConfigFlags adConfigFlags = null;
        do {
            adConfigFlags = classScope.definition.getEntries().get(name);
            if (adConfigFlags != null) {
                return adConfigFlags;
            }
            classScope = classScope.parent;
        } while (classScope != null);
        return adConfigFlags;
    }

    /**
     * Same nearest-first search as lookupFlags, over the sections map.
     */
    public final ActionInvoker lookupInvoker(String name) {
        ClassScope classScope = this;
        ActionInvoker actionInvoker = null;
        do {
            actionInvoker = classScope.definition.getSections().get(name);
            if (actionInvoker != null) {
                return actionInvoker;
            }
            classScope = classScope.parent;
        } while (classScope != null);
        return actionInvoker;
    }
}
