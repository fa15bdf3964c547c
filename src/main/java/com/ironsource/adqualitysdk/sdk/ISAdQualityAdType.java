package com.ironsource.adqualitysdk.sdk;

/**
 * The format of an ad, as its events report it.
 */
public enum ISAdQualityAdType {
    UNKNOWN;

    // Maps an ad-format code to its type; a code out of range is UNKNOWN.
    public static ISAdQualityAdType fromInt(int value) {
        ISAdQualityAdType[] types = values();
        // UNKNOWN is the only constant, so code 0 maps to it as well, and so does any negative
        // code or any code of 1 or more.
        return value >= 0 && value < types.length ? types[value] : UNKNOWN;
    }
}
