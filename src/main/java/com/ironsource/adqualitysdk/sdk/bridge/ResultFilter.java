package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Tells which matches of the object walker to keep.
 */
public interface ResultFilter {
    /**
     * Returns true to keep the given match in the walk's results.
     */
    boolean matches(WalkMatch invocation);
}
