package com.ironsource.adqualitysdk.sdk.bridge;

/** The Chartboost bridge (ChartboostCheck's): a name only, with no classes or calls of its SDK. */
final class ChartboostBridge extends BaseBridge {
    /**
     * Only the name reaches BaseBridge. This class adds nothing else.
     */
    ChartboostBridge(String name) {
        super(name);
    }
}
