// Stand-in for the Five SDK's FiveAdConfig, written from this project's calls; not the real SDK.
package com.five_corp.ad;

public class FiveAdConfig {
    public String appId;
}
