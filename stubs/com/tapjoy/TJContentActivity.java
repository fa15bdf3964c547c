// Stand-in for the Tapjoy SDK's TJContentActivity, written from this project's calls; not the real SDK.
package com.tapjoy;

import android.app.Activity;

public class TJContentActivity extends Activity {
}
