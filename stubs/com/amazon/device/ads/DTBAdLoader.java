// Stand-in for the Amazon SDK's DTBAdLoader, written from this project's calls; not the real SDK.
package com.amazon.device.ads;

public class DTBAdLoader {
}
