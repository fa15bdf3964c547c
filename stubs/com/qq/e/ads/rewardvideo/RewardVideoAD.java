// Stand-in for the Tencent GDT SDK's RewardVideoAD, written from this project's calls; not the real SDK.
package com.qq.e.ads.rewardvideo;

import java.util.Map;

public class RewardVideoAD {
    private int rewardAdType;
    private Map<String, String> exts;

    public int getRewardAdType() {
        return rewardAdType;
    }

    public Map<String, String> getExts() {
        return exts;
    }

    public static class ADListenerAdapter {
    }
}
