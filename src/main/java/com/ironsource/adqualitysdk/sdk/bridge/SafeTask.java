package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The SafeRunnable contract under the name most of the SDK's tasks use.
 */
public abstract class SafeTask extends SafeRunnable {
}
