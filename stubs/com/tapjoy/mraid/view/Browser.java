// Stand-in for the Tapjoy SDK's Browser, written from this project's calls; not the real SDK.
package com.tapjoy.mraid.view;

public class Browser {
}
