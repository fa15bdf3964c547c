package com.ironsource.adqualitysdk.sdk.bridge;

/** An SDK object replaced by a reporting wrapper; gives back the object it wraps. */
interface Wrapper {
    /**
     * Returns the object the wrapper stands in for.
     */
    Object getWrapped();
}
