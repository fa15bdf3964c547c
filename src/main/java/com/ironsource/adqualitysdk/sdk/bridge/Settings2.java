package com.ironsource.adqualitysdk.sdk.bridge;

public interface Settings2 {
   Class getActivityClass();

   BaseBridge getSdkHandle();

   String getPrimaryKey();

   AdFetchRequest.ConfigPair getSdkPair();

   String getSecondaryKey();
}
