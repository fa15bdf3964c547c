// Stand-in for the Tapjoy SDK's ActionHandler, written from this project's calls; not the real SDK.
package com.tapjoy.mraid.view;

public class ActionHandler {
}
