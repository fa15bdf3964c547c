// Stand-in for the Tencent GDT SDK's ADActivity, written from this project's calls; not the real SDK.
package com.qq.e.ads;

import android.app.Activity;

public class ADActivity extends Activity {
}
