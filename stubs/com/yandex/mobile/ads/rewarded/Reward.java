// Stand-in for the Yandex Mobile Ads SDK's Reward, written from this project's calls; not the real SDK.
package com.yandex.mobile.ads.rewarded;

public class Reward {
    private int amount;
    private String type;

    /**
     * Always 0 here; the SDK gives the reward amount.
     */
    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
