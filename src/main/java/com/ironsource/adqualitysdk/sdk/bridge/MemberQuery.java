/*
 * Holds a member query's filter settings: modifier bit masks to require and to exclude, a
 * recursion flag and a depth limit. Subclasses set them through the protected fields, and reset()
 * returns them all to zero or false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class MemberQuery extends ArgUtils {

    public abstract static class StateHolder extends ArgUtils {
    }

    protected int requiredModifiers, excludedModifiers, maxDepth;

    protected boolean recursive;

    protected void reset() {
        requiredModifiers = 0;
        excludedModifiers = 0;
        maxDepth = 0;
        recursive = false;
    }

    public final int getRequiredModifiers() {
        return requiredModifiers;
    }

    public final int getExcludedModifiers() {
        return excludedModifiers;
    }

    public final boolean isRecursive() {
        return recursive;
    }

    public final int getMaxDepth() {
        return maxDepth;
    }
}
