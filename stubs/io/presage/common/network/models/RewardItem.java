// Stand-in for the Ogury Presage SDK's RewardItem, written from this project's calls; not the real SDK.
package io.presage.common.network.models;

public class RewardItem {
}
