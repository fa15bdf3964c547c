// Stand-in for the Tencent GDT SDK's GDTAdSdk, written from this project's calls; not the real SDK.
package com.qq.e.comm.managers;

public class GDTAdSdk {
    private static final IGDTAdManager GDT_AD_MANAGER = new IGDTAdManager();

    public static IGDTAdManager getGDTAdManger() {
        return GDT_AD_MANAGER;
    }
}
