/*
 * Tests the SDK start-up path and the helpers around it. initialize returns at once while a
 * background start proceeds. Init results are delivered on the main thread. Ready and session
 * listeners run. Sender events reach the debug log in test mode. The string cipher is bound to its
 * key parts. The preference store reads by prefix. The stored-events read reports an empty list
 * when it fails.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // The start goes on, on its own thread, up to its first hidden string (InitTask.java:41): the log level it sets by then.
    @Test
    public void initializeReturnsAtOnceAndTheStartRunsInTheBackground() throws Exception {
        // Starting from INFO means a debug probe is dropped until the background start raises the
        // level to the configured VERBOSE. The loop polls every 100 ms for up to 5 seconds until a
        // probe lands in the log.
        LeveledLog.setLevel(Log.INFO);
        IronSourceAdQuality.getInstance().initialize(app, "key", new ISAdQualityConfig.Builder().setLogLevel(Log.VERBOSE).build());
        for (int i = 0; i < 50 && ShadowLog.getLogsForTag("StartTest").isEmpty(); i++) {
            Thread.sleep(100);
            LeveledLog.debug("StartTest", "probe");
        }
        // Restores INFO so later tests do not inherit the verbose level.
        LeveledLog.setLevel(Log.INFO);
        assertFalse(ShadowLog.getLogsForTag("StartTest").isEmpty());
    }

    @Test
    public void initOutcomesReachTheInitListenerOnTheMainThreadNotTheHostsCall() {
        final List<String> heard = new ArrayList<>();
        SdkCore core = new SdkCore();
        core.setInitListener(new ISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitSuccess() {
                heard.add("success " + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                heard.add(error + " " + (Looper.myLooper() == Looper.getMainLooper()));
            }
        });
        // A context that yields no Application: the start cannot begin.
        core.start(new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        }, "key", new ISAdQualityConfig.Builder().build());
        // Success is reported right after the failed start. Neither callback runs during the call,
        // because both are posted to the main looper; once it is idled they arrive in order, each
        // on the main thread.
        SdkCore.notifyInitSuccess(core);
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[EXCEPTION_ON_INIT true, success true]", heard.toString());
    }

    @Test
    public void readyListenersRunOnceReadyAndAFinishedSessionRenewsTheKeyAndStopsDownloads() {
        final List<String> heard = new ArrayList<>();
        SdkCore core = new SdkCore();
        core.addListener(new Listener() {
            @Override
            public void onEvent() {
                heard.add("ready");
            }
        });
        core.addListener(new Action() {
            @Override
            public void run() {
                heard.add("session");
            }
        });
        assertFalse(core.isReady());
        // After startReporting and onInitReady the core is ready and connected.
        SdkCore.startReporting(core, app);
        SdkCore.onInitReady(core);
        assertTrue(core.isReady() && core.isConnected());
        String key = core.getSessionKey();
        // Finishing the session replaces the session key and leaves the core disconnected; by then
        // each listener has run once, the Listener before the Action.
        SdkCore.onSessionFinished(core);
        assertNotEquals(key, core.getSessionKey());
        assertFalse(core.isConnected());
        assertEquals("[ready, session]", heard.toString());
    }

    @Test
    public void inTestModeTheEventsTheSenderEmitsReachTheDebugLog() {
        SdkCore core = new SdkCore();
        SdkCore.initContext(core, app);
        // The listener is tied to an InitTask on this core. The event before test mode logs
        // nothing, and the one after logs under the package-name tag, so exactly one entry
        // mentions resumed.
        InitEventListener listener = new InitEventListener(new InitTask(core, new ISAdQualityConfig.Builder().build(), "key", app, null));
        listener.onEvent("paused");
        shadowOf(Looper.getMainLooper()).idle();
        SdkCore.setTestMode(core, true);
        listener.onEvent("resumed");
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag(app.getPackageName());
        assertEquals(1, logged.size());
        assertTrue(logged.get(0).msg.contains("resumed"));
    }

    @Test
    public void storedValuesOpenOnlyUnderTheKeysTheyWereSealedWith() throws Exception {
        // Encrypting the same text twice gives different results, yet a cipher built from the same
        // seed and key parts decrypts it. Changing only the device part makes decrypt throw
        // CipherException.
        StringCipher cipher = new StringCipher(CipherConfig.seed, "pkg", "device", "key");
        String sealed = cipher.encrypt("value");
        assertNotEquals(sealed, cipher.encrypt("value"));
        assertEquals("value", new StringCipher(CipherConfig.seed, "pkg", "device", "key").decrypt(sealed));
        try {
            new StringCipher(CipherConfig.seed, "pkg", "other device", "key").decrypt(sealed);
            fail();
        } catch (StringCipher.CipherException expected) {
        }
    }

    @Test
    public void storeReadsUpToLimitStringEntriesUnderAPrefix() {
        // There are four string entries, three of them under app1-, plus an int under app1-
        // written straight to the preferences. Only the three strings are returned, and a limit of
        // 2 caps the result at two.
        PreferenceStore store = new PreferenceStore(app, "StartTest");
        store.putString("app1-a", "1");
        store.putString("app1-b", "2");
        store.putString("app1-c", "3");
        store.putString("app2-a", "4");
        app.getSharedPreferences("StartTest", Context.MODE_PRIVATE).edit().putInt("app1-n", 5).apply();
        assertEquals(3, store.getEntries("app1-", 10).size());
        Map<String, String> two = store.getEntries("app1-", 2);
        assertEquals(2, two.size());
        assertFalse(two.containsKey("app2-a"));
    }

    // The stored-events read that fails still answers, on the main thread, with an empty list.
    @Test
    public void aFailedReadOfTheStoredEventsGivesAnEmptyList() {
        final List<Object> heard = new ArrayList<>();
        // The list comes back through the main looper: nothing is heard until the looper is idled,
        // then a single empty list arrives.
        new StoredEventsReadTask(new ReportSender("url", "app1-", null), 10, new ReportSender.ListCallback() {
            @Override
            public void onList(List<JsonEnvelope> list) {
                heard.add(list);
            }
        }).run();
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[[]]", heard.toString());
    }
}
