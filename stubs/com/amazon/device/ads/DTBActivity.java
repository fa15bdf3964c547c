// Stand-in for the Amazon SDK's DTBActivity, written from this project's calls; not the real SDK.
package com.amazon.device.ads;

import android.app.Activity;

public class DTBActivity extends Activity {
}
