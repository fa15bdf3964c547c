// Stand-in for the Five SDK's AdActivity, written from this project's calls; not the real SDK.
package com.five_corp.ad;

import android.app.Activity;

public class AdActivity extends Activity {
}
