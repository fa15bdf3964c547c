// Stand-in for the maio SDK's AdFullscreenActivity, written from this project's calls; not the real SDK.
package jp.maio.sdk.android;

import android.app.Activity;

public class AdFullscreenActivity extends Activity {
}
