// Stand-in for the maio SDK's HtmlBasedAdActivity, written from this project's calls; not the real SDK.
package jp.maio.sdk.android;

import android.app.Activity;

public class HtmlBasedAdActivity extends Activity {
}
