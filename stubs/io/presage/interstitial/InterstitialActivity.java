// Stand-in for the Ogury Presage SDK's InterstitialActivity, written from this project's calls; not the real SDK.
package io.presage.interstitial;

import android.app.Activity;

public class InterstitialActivity extends Activity {
}
