package com.ironsource.adqualitysdk.sdk.bridge;

public interface NetworkCheck {
   Class getActivityClass();

   BaseBridge getSdkHandle();

   String getPrimaryKey();

   AdFetchRequest.ConfigPair getSdkPair();

   String getSecondaryKey();
}
