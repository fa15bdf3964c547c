// Stand-in for the Tencent GDT SDK's LiteAbstractAD, written from this project's calls; not the real SDK.
package com.qq.e.ads;

import java.util.Map;

public class LiteAbstractAD {
    private Map<String, Object> extraInfo;

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
