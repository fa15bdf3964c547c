// Stand-in for the Amazon SDK's DTBAdActivity, written from this project's calls; not the real SDK.
package com.amazon.device.ads;

import android.app.Activity;

public class DTBAdActivity extends Activity {
}
