// Stand-in for the Amazon SDK's AdType, written from this project's calls; not the real SDK.
package com.amazon.device.ads;

public class AdType {
}
