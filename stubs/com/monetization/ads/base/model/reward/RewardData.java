// Stand-in for the Yandex Mobile Ads SDK's RewardData, written from this project's calls; not the real SDK.
package com.monetization.ads.base.model.reward;

public class RewardData {
}
