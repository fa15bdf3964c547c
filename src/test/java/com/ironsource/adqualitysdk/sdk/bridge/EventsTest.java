/*
 * Covers the event side of the SDK. AdMonitor reports init success once the main looper runs, and
 * forwards display and close events to the app's ad listener. ConnectivityGate holds callbacks
 * until connectivity tasks report the network back. AdRegistry entries hear their session and load
 * state through small task objects. Tasks are run directly with run(), so work stays on the test
 * thread except where the main looper is idled.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Binds the SdkCore singleton to the test application first, then builds an AdMonitor with
     * device id device-1 whose init listener records init or failed.
     */
    private static AdMonitor adMonitor(final List<String> heard) {
        SdkCore.initContext(SdkCore.getInstance(), context());
        return new AdMonitor(null, null, "device-1", new AdRegistry(), new ISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitSuccess() {
                heard.add("init");
            }

            @Override
            public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                heard.add("failed");
            }
        });
    }

    @Test
    public void adMonitorSignalsInitSuccessOnceItHasStarted() {
        List<String> heard = new ArrayList<>();
        AdMonitor adMonitor = adMonitor(heard);
        // Constructing the monitor reports nothing yet; success arrives only when the main looper
        // runs its posted work.
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("init"), heard);
        // The device id passed to the constructor shows up in the monitor's extras under
        // DEVICE_ID.
        assertEquals("device-1", adMonitor.getExtras().get(JsonKeys.DEVICE_ID));
    }

    @Test
    public void adDisplayedAndClosedReportsReachTheAppsAdListener() throws Exception {
        final List<String> heard = new ArrayList<>();
        // The init outcome goes to a throwaway list, so heard collects only the ad listener's
        // calls.
        AdMonitor adMonitor = adMonitor(new ArrayList<String>());
        adMonitor.setListener(new ISAdQualityAdListener() {
            @Override
            public void adDisplayed(String adName, ISAdQualityAdType adType) {
                heard.add("displayed " + adName + " " + adType);
            }

            @Override
            public void adClosed(String adName, ISAdQualityAdType adType) {
                heard.add("closed " + adName + " " + adType);
            }
        });
        // Display and close events each carry an AD_ID and an AD_TYPE code, and codes 0 and 7 both
        // come out as UNKNOWN. The event under another name reaches neither callback, so heard
        // ends with exactly two entries.
        adMonitor.dispatch(EventKeys.AD_DISPLAYED, Collections.<Object>singletonList(new JSONObject().put(JsonKeys.AD_ID, "ad-1").put(JsonKeys.AD_TYPE, 0)));
        adMonitor.dispatch("other", Collections.<Object>singletonList(new JSONObject().put(JsonKeys.AD_ID, "ad-2")));
        adMonitor.dispatch(EventKeys.AD_CLOSED, Collections.<Object>singletonList(new JSONObject().put(JsonKeys.AD_ID, "ad-1").put(JsonKeys.AD_TYPE, 7)));
        assertEquals(2, heard.size());
        assertEquals("displayed ad-1 UNKNOWN", heard.get(0));
        assertEquals("closed ad-1 UNKNOWN", heard.get(1));
    }

    @Test
    public void networkGateRunsTheWaitingCallbacksWhenTheReceiverSeesTheNetworkBack() {
        // With no active network the gate starts out unavailable.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        final ConnectivityGate gate = new ConnectivityGate(context());
        assertFalse(gate.isAvailable());
        final List<String> ran = new ArrayList<>();
        // waiting unregisters itself when it runs, so a later network-up signal finds nothing left
        // to call.
        Callback waiting = new Callback() {
            @Override
            public void run() {
                gate.unregister(this);
                ran.add("waiting");
            }
        };
        Callback dropped = new Callback() {
            @Override
            public void run() {
                ran.add("dropped");
            }
        };
        // dropped is registered and then removed before any signal, so it must never run.
        gate.whenAvailable(waiting);
        gate.whenAvailable(dropped);
        gate.unregister(dropped);
        // The tasks below all wrap this one receiver body. The down task runs nothing, the up task
        // makes the gate available and runs waiting callbacks, and the no-connectivity task makes
        // it unavailable again.
        ConnectivityChangeTask receiverBody = new ConnectivityChangeTask(gate, new Intent(ConnectivityManager.CONNECTIVITY_ACTION), context());

        new ConnectivityDownTask(receiverBody).run();
        assertTrue(ran.isEmpty());

        new ConnectivityUpTask(receiverBody).run();
        assertTrue(gate.isAvailable());
        // A second up signal leaves ran at one entry, because waiting unregistered itself the
        // first time.
        new ConnectivityUpTask(receiverBody).run();
        assertEquals(1, ran.size());
        assertEquals("waiting", ran.get(0));

        // With no connectivity the gate reads as unavailable again.
        new NoConnectivityTask(receiverBody).run();
        assertFalse(gate.isAvailable());
        gate.release();
    }

    @Test
    public void networkEntryHearsItsSessionAndItsScriptsLoadOutcome() {
        // Registers net, then attaches a session listener and a state callback through tasks.
        // Until a session and a load result arrive, the registry is not idle and net has no state.
        AdRegistry registry = new AdRegistry();
        registry.registerAd("net");
        final List<Object> heard = new ArrayList<>();
        new ListenerTask(registry, "net", new AdEntry.Listener() {
            @Override
            public void onSession(CallData session) {
                heard.add(session);
            }
        }).run();
        new CallbackTask(registry, "net", new AdEntry.Callback() {
            @Override
            public void onState(String name, String state) {
                heard.add(name + ":" + state);
            }
        }).run();
        assertFalse(registry.isIdle());
        assertNull(registry.adState("net"));

        CallData session = new CallData("net", context(), null);
        // Once the session is delivered and LOADED is set, the registry is idle. The listener
        // receives the same session object first, then the callback hears net:LOADED.
        new ChannelTask(registry, "net", session, true).run();
        new AdStateUpdateTask(registry, "net", AdStatus.Result.LOADED).run();
        assertTrue(registry.isIdle());
        assertEquals("LOADED", registry.adState("net"));
        assertSame(session, heard.get(0));
        assertEquals("net:LOADED", heard.get(1));

        // A later failure replaces the state. An update for the unregistered name other is ignored
        // and leaves it with no state.
        new AdStateUpdateTask(registry, "net", AdStatus.Failure.FAILED).run();
        assertEquals("FAILED", registry.adState("net"));
        new AdStateUpdateTask(registry, "other", AdStatus.Result.LOADED).run();
        assertNull(registry.adState("other"));
    }
}
