// Stand-in for the Tencent GDT SDK's DialogActivity, written from this project's calls; not the real SDK.
package com.qq.e.ads;

import android.app.Activity;

public class DialogActivity extends Activity {
}
