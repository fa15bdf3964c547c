// Stand-in for the Tapjoy SDK's TJPlacementVideoListener, written from this project's calls; not the real SDK.
package com.tapjoy;

public interface TJPlacementVideoListener {
}
