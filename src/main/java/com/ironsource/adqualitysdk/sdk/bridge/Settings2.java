package com.ironsource.adqualitysdk.sdk.bridge;

public interface Settings2 {
   Class getActivityClass();

   AdConfig2 getSdkHandle();

   String getPrimaryKey();

   AdRequest2.ConfigPair getSdkPair();

   String getSecondaryKey();
}
