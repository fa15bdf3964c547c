// Stand-in for the Tencent GDT SDK's RewardVideoADListener, written from this project's calls; not the real SDK.
package com.qq.e.ads.rewardvideo;

public interface RewardVideoADListener {
}
