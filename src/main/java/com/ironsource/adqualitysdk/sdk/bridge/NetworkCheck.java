/*
 * Contract that each ad SDK check implements to detect its SDK and build its bridge.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface NetworkCheck {
   Class getSdkClass();

   BaseBridge createBridge();

   String getSdkClassName();

   AdFetchRequest.ConfigPair getConfigRequest();

   String getSecondaryKey();
}
