// Stand-in for the Amazon SDK's DTBFetchFactory, written from this project's calls; not the real SDK.
package com.amazon.device.ads;

public class DTBFetchFactory {
    private static final DTBFetchFactory INSTANCE = new DTBFetchFactory();

    public static DTBFetchFactory getInstance() {
        return INSTANCE;
    }
}
