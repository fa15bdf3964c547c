// Stand-in for the HyprMX SDK's HyprMXRequiredInformationActivity, written from this project's calls; not the real SDK.
package com.hyprmx.android.sdk.activity;

import android.app.Activity;

public class HyprMXRequiredInformationActivity extends Activity {
}
