// Stand-in for the HyprMX SDK's HyprMXNoOffersActivity, written from this project's calls; not the real SDK.
package com.hyprmx.android.sdk.activity;

import android.app.Activity;

public class HyprMXNoOffersActivity extends Activity {
}
