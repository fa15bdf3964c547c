// Stand-in for the Amazon SDK's ApsAdRequest, written from this project's calls; not the real SDK.
package com.amazon.aps.ads;

public class ApsAdRequest {
}
