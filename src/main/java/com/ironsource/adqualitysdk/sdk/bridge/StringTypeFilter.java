/*
 * Accepts a walk match only when its value is a String, so a null value is rejected.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StringTypeFilter implements ResultFilter {
    StringTypeFilter() {
    }

    @Override
    public final boolean matches(WalkMatch match) {
        return match.getValue() instanceof String;
    }
}
