// Stand-in for the Amazon SDK's ApsAdType, written from this project's calls; not the real SDK.
package com.amazon.aps.ads.model;

public class ApsAdType {
}
