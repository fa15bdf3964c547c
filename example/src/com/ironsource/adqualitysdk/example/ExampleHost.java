/*
 * Example activity that builds a debug, test-mode config with a user id, registers itself as the
 * SDK's init listener and ad listener, and then starts the SDK with its app key. Each listener
 * callback only writes one line to the log under TAG. Both listeners are set before initialize, so
 * they are in place by the time the start reports back.
 */
package com.ironsource.adqualitysdk.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

/** An example host app: starts the SDK with its app key and a config, and logs what the SDK's listeners hear. */
public class ExampleHost extends Activity implements ISAdQualityInitListener, ISAdQualityAdListener {
    /**
     * The Robolectric launcher reads this activity's log lines back under this same tag.
     */
    static final String TAG = "ExampleHost";
    static final String APP_KEY = "example-app-key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ISAdQualityConfig config = new ISAdQualityConfig.Builder()
                .setUserId("example-user")
                .setLogLevel(Log.DEBUG)
                .setTestMode(true)
                .build();
        // Set before initialize, so whatever outcome the background start posts to the main thread
        // finds a listener waiting.
        IronSourceAdQuality.getInstance().setInitListener(this);
        IronSourceAdQuality.getInstance().setAdListener(this);
        IronSourceAdQuality.getInstance().initialize(this, APP_KEY, config);
        // Logged as soon as initialize returns, while the start goes on in the background, so this
        // line comes before any listener line.
        Log.i(TAG, "initialize(" + APP_KEY + ") returned (SDK " + IronSourceAdQuality.getSDKVersion() + ")");
    }

    @Override
    public void adQualitySdkInitSuccess() {
        Log.i(TAG, "init listener: success");
    }

    @Override
    public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
        Log.i(TAG, "init listener: failed, " + error + ": " + message);
    }

    @Override
    public void adDisplayed(String adName, ISAdQualityAdType adType) {
        Log.i(TAG, "ad listener: displayed " + adName + " (" + adType + ")");
    }

    @Override
    public void adClosed(String adName, ISAdQualityAdType adType) {
        Log.i(TAG, "ad listener: closed " + adName + " (" + adType + ")");
    }
}
