// Stand-in for the Tapjoy SDK's TJAdUnitJSBridge, written from this project's calls; not the real SDK.
package com.tapjoy;

public class TJAdUnitJSBridge {
}
