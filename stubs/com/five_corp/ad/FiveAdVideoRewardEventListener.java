// Stand-in for the Five SDK's FiveAdVideoRewardEventListener, written from this project's calls; not the real SDK.
package com.five_corp.ad;

public interface FiveAdVideoRewardEventListener {
}
