// Stand-in for the Yandex Mobile Ads SDK's AdActivity, written from this project's calls; not the real SDK.
package com.yandex.mobile.ads.common;

import android.app.Activity;

public class AdActivity extends Activity {
}
