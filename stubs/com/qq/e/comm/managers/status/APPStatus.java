// Stand-in for the Tencent GDT SDK's APPStatus, written from this project's calls; not the real SDK.
package com.qq.e.comm.managers.status;

public class APPStatus {
    private String appId;

    public String getAPPID() {
        return appId;
    }
}
