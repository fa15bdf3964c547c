// Stand-in for the Five SDK's FiveAdVideoReward, written from this project's calls; not the real SDK.
package com.five_corp.ad;

public class FiveAdVideoReward {
}
