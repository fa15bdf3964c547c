package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The data object that scripts get from AdQualityJsHandlers.createConnectionInfo.
 */
public final class SessionData {
}
