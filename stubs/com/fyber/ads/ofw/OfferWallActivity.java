// Stand-in for the Fyber SDK's OfferWallActivity, written from this project's calls; not the real SDK.
package com.fyber.ads.ofw;

import android.app.Activity;

public class OfferWallActivity extends Activity {
}
