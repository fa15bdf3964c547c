package com.ironsource.adqualitysdk.sdk.bridge;

/** The campaign tag a script sets on a report, by its code. */
final class Campaign {
    private final int value;

    private Campaign(int value) {
        this.value = value;
    }

    /**
     * Each call makes a new instance, so compare codes through getValue, not by reference.
     */
    static Campaign fromCode(int code) {
        return new Campaign(code);
    }

    final int getValue() {
        return this.value;
    }
}
