// Stand-in for the HyprMX SDK's HyprMXBrowserActivity, written from this project's calls; not the real SDK.
package com.hyprmx.android.sdk.overlay;

import android.app.Activity;

public class HyprMXBrowserActivity extends Activity {
}
