// Stand-in for the Tapjoy SDK's TJAdUnit, written from this project's calls; not the real SDK.
package com.tapjoy;

public class TJAdUnit {
    public interface TJAdUnitWebViewListener {
    }

    public interface TJAdUnitVideoListener {
    }
}
