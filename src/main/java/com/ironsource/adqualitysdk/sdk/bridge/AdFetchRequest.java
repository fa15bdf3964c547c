package com.ironsource.adqualitysdk.sdk.bridge;

/** One download the AdLoader makes, named by two parts; once retried it asks for the first part's copy alone. */
abstract class AdFetchRequest {
    private final String placement;
    private final String adType;
    /**
     * Read and written only under the instance lock, in getBody and markRetried.
     */
    private boolean retried;

    AdFetchRequest(String placement, String adType) {
        this.placement = placement;
        this.adType = adType;
    }

    final String getPlacement() {
        return this.placement;
    }

    final String getAdType() {
        return this.adType;
    }

    // The key its response is cached under.
    final String getKey() {
        // Example: placement "a" and adType "b" give "a/b"; markRetried does not change the key.
        return this.placement + '/' + this.adType;
    }

    // The path it is downloaded from.
    final synchronized String getBody() {
        // Before markRetried this equals getKey(); after it, only the placement. The flag never
        // resets.
        return this.retried ? this.placement : getKey();
    }

    final synchronized void markRetried() {
        this.retried = true;
    }

    /** A download that the SDK's own code asks for. */
    static final class Basic extends AdFetchRequest {
        Basic(String placement, String adType) {
            super(placement, adType);
        }
    }

    /** A download named by an ad network's descriptor. */
    static final class ConfigPair extends AdFetchRequest {
        ConfigPair(String name, String value) {
            super(name, value);
        }
    }
}
