// Stand-in for the Tapjoy SDK's TJVideoListener, written from this project's calls; not the real SDK.
package com.tapjoy;

public interface TJVideoListener {
}
