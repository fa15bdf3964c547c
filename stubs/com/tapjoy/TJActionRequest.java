// Stand-in for the Tapjoy SDK's TJActionRequest, written from this project's calls; not the real SDK.
package com.tapjoy;

public class TJActionRequest {
}
