package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

/**
 * One match of the object walker: the object found and the field that holds it.
 */
public interface WalkMatch<T> {
    /**
     * Its runtime class may differ from getField's declared type.
     */
    T getValue();

    Field getField();
}
