// Stand-in for the Amazon SDK's ApsAdActivity, written from this project's calls; not the real SDK.
package com.amazon.aps.ads.activity;

import android.app.Activity;

public class ApsAdActivity extends Activity {
}
