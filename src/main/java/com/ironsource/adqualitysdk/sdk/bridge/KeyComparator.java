/*
 * Compares two keys as Strings with StringUtils.compareStrings; non-String arguments throw
 * ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Comparator;

final class KeyComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object other) {
        return StringUtils.compareStrings((String) obj, (String) other);
    }
}
