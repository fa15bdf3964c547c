// Stand-in for the Tapjoy SDK's TJAdUnitActivity, written from this project's calls; not the real SDK.
package com.tapjoy;

import android.app.Activity;

public class TJAdUnitActivity extends Activity {
}
