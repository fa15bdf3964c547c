// Stand-in for the Amazon SDK's ApsInterstitialActivity, written from this project's calls; not the real SDK.
package com.amazon.aps.ads.activity;

import android.app.Activity;

public class ApsInterstitialActivity extends Activity {
}
