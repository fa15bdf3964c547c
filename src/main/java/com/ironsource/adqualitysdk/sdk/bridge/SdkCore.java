/*
 * A process-wide singleton created when the class loads. start launches InitTask on a new thread,
 * and static setters that take a core store the components that the static getters later return.
 * Two listener lists live under this object's monitor: onInitReady runs the ready listeners, and
 * onSessionFinished runs the session listeners, each from a copy taken under the lock. Lazy
 * creation of DeviceIdentity and EncodedStrings locks the class rather than the instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/** The SDK's state and listeners: starts InitTask off the main thread and holds what it sets up. */
public final class SdkCore {
    /**
     * Built eagerly with the class; getEventManager reads it directly, while the other static
     * helpers act on whichever core they are passed.
     */
    private static final SdkCore instance = new SdkCore();
    /**
     * Ready listeners here and session listeners below are added and copied only under this
     * object's lock, and none are ever removed.
     */
    private final List<Listener> readyListeners = new ArrayList<>();
    private final List<Action> sessionListeners = new ArrayList<>();
    private volatile ISAdQualityInitListener initListener;
    private volatile ISAdQualityAdListener adListener;
    private DeviceIdentity deviceIdentity;
    private EncodedStrings encodedStrings;
    private Context context;
    private EventReporter eventReporter;
    private LocalStorage localStorage;
    private AdLoader adLoader;
    private EventAgent eventSender;
    private AdMonitor adMonitor;
    private AdEventTracker adEventTracker;
    private ConfigTracker configTracker;
    private volatile boolean testMode;
    private volatile boolean initialized;
    private boolean ready;
    private boolean reporting;
    /**
     * Once true it stays true, so isConnected returns false for the rest of the process, even
     * after a new session key is made.
     */
    private boolean sessionFinished;
    private final long startTime = SdkUtils.elapsedRealtime();
    /**
     * Starts as a random UUID and is replaced by a new one each time onSessionFinished runs.
     */
    private String sessionKey = UUID.randomUUID().toString();

    SdkCore() {
    }

    public static SdkCore getInstance() {
        return instance;
    }

    public void setInitListener(ISAdQualityInitListener listener) {
        this.initListener = listener;
    }

    public void setAdListener(ISAdQualityAdListener listener) {
        this.adListener = listener;
    }

    // The Activity, where the host gave one, and the Application come from the host's context; a failure here reaches the init listener, not the host's call.
    public void start(Context context, String appKey, ISAdQualityConfig config) {
        try {
            Activity activity = context instanceof Activity ? (Activity) context : null;
            // The cast throws when the application context is not an Application, and the catch
            // turns that into EXCEPTION_ON_INIT.
            Application application = (Application) context.getApplicationContext();
            // Each call starts its own thread and InitTask, and the host's call returns without
            // waiting for it.
            new Thread(new InitTask(this, config, appKey, application, activity)).start();
        } catch (Throwable e) {
            notifyInitFailed(this, ISAdQualityInitError.EXCEPTION_ON_INIT, String.valueOf(e));
        }
    }

    static void setLogLevel(SdkCore core, int logLevel) {
        LeveledLog.setLevel(logLevel);
    }

    static void setTestMode(SdkCore core, boolean testMode) {
        core.testMode = testMode;
    }

    // Made on first use, on InitTask's thread: its constructor decodes hidden strings.
    static synchronized DeviceIdentity getDeviceIdentity(SdkCore core) {
        // Static synchronized, so this locks SdkCore.class rather than the instance; concurrent
        // first calls still share one DeviceIdentity.
        if (core.deviceIdentity == null) {
            core.deviceIdentity = new DeviceIdentity();
        }
        return core.deviceIdentity;
    }

    /**
     * Same lazy pattern under the class lock, giving one EncodedStrings for the process.
     */
    static synchronized EncodedStrings getEncodedStrings(SdkCore core) {
        if (core.encodedStrings == null) {
            core.encodedStrings = new EncodedStrings();
        }
        return core.encodedStrings;
    }

    static void initContext(SdkCore core, Context context) {
        core.context = context;
    }

    static Context getContext(SdkCore core) {
        return core.context;
    }

    static void setEventReporter(SdkCore core, EventReporter eventReporter) {
        core.eventReporter = eventReporter;
    }

    static EventReporter getEventReporter(SdkCore core) {
        return core.eventReporter;
    }

    static void setLocalStorage(SdkCore core, LocalStorage localStorage) {
        core.localStorage = localStorage;
    }

    static LocalStorage getLocalStorage(SdkCore core) {
        return core.localStorage;
    }

    static void setAdLoader(SdkCore core, AdLoader adLoader) {
        core.adLoader = adLoader;
    }

    static AdLoader getAdLoader(SdkCore core) {
        return core.adLoader;
    }

    static void setEventSender(SdkCore core, EventAgent eventSender) {
        core.eventSender = eventSender;
    }

    static EventAgent getEventSender(SdkCore core) {
        return core.eventSender;
    }

    static void setAdMonitor(SdkCore core, AdMonitor adMonitor) {
        core.adMonitor = adMonitor;
    }

    static AdMonitor getAdMonitor(SdkCore core) {
        return core.adMonitor;
    }

    static void setAdEventTracker(SdkCore core, AdEventTracker adEventTracker) {
        core.adEventTracker = adEventTracker;
    }

    /**
     * Takes no core and always reads the singleton's tracker, which is null until
     * setAdEventTracker has run.
     */
    static AdEventTracker getEventManager() {
        return instance.adEventTracker;
    }

    static void setConfigTracker(SdkCore core, ConfigTracker configTracker) {
        core.configTracker = configTracker;
    }

    static ISAdQualityAdListener getAdListener(SdkCore core) {
        return core.adListener;
    }

    static void notifyInitSuccess(final SdkCore core) {
        // The listener is read when the runnable runs, so one set after this call but before then
        // is still told.
        Threads.postToMainThread(new SafeRunnable() {
            @Override
            public void execute() {
                if (core.initListener != null) {
                    core.initListener.adQualitySdkInitSuccess();
                }
            }
        });
    }

    static void notifyInitFailed(SdkCore core, ISAdQualityInitError error, String message) {
        // Unlike success, the listener is captured now: one set afterwards is not told of this
        // failure, and a null one is passed on as it is.
        Threads.postToMainThread(new InitFailedTask(core.initListener, error, message));
    }

    // Reads the battery state once from the sticky broadcast, before the first change arrives.
    static void initDeviceInfo(SdkCore core, Context context) {
        // A null receiver registers nothing; the call only returns the current sticky battery
        // intent, which can be null.
        DeviceInfoCollector.putBatteryInfo(context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
    }

    // The host's user id, or the device id where the host gave none, keys this device's events.
    static void initIdentity(SdkCore core, Context context, String userId) {
        getDeviceIdentity(core).setDeviceKey(userId);
    }

    static void startReporting(SdkCore core, Context context) {
        core.reporting = true;
    }

    static void onInitComplete(SdkCore core) {
        core.initialized = true;
    }

    // Runs what waited for the SDK to be ready (AdLoader's pending downloads).
    static void onInitReady(SdkCore core) {
        List<Listener> listeners;
        // Listeners are copied under the lock and run outside it, so one may call synchronized
        // methods or add listeners without a ConcurrentModificationException.
        synchronized (core) {
            core.ready = true;
            listeners = new ArrayList<>(core.readyListeners);
        }
        // A listener added after this copy is not called unless onInitReady runs again, and a
        // repeat call runs every kept listener again.
        for (Listener listener : listeners) {
            listener.onEvent();
        }
    }

    // The server refused the session: a new session key, and its listeners drop what they kept under the old one.
    static void onSessionFinished(SdkCore core) {
        List<Action> listeners;
        synchronized (core) {
            // The flag is set and the key replaced in one locked step, so getSessionKey and
            // isConnected never see one change without the other.
            core.sessionFinished = true;
            core.sessionKey = UUID.randomUUID().toString();
            listeners = new ArrayList<>(core.sessionListeners);
        }
        for (Action listener : listeners) {
            listener.run();
        }
    }

    final boolean shouldListenEvents() {
        return this.testMode;
    }

    // Touches go unwatched for a child-directed (COPPA) app.
    final boolean isActive() {
        return this.deviceIdentity != null && this.deviceIdentity.isActive();
    }

    /**
     * Listener overload: joins the ready list, and is not run at once even if onInitReady has
     * already fired.
     */
    final synchronized void addListener(Listener listener) {
        this.readyListeners.add(listener);
    }

    final synchronized void addListener(Action listener) {
        this.sessionListeners.add(listener);
    }

    final synchronized boolean isReady() {
        return this.ready;
    }

    // Reporting has started and the server has not refused the session.
    final synchronized boolean isConnected() {
        return this.reporting && !this.sessionFinished;
    }

    final boolean isInitialized() {
        return this.initialized;
    }

    final synchronized String getSessionKey() {
        return this.sessionKey;
    }

    final DeviceIdentity getDeviceIdentity() {
        return getDeviceIdentity(this);
    }

    final boolean isTestMode() {
        return this.testMode;
    }

    final long getDelay() {
        return AdQualityConfig.getInstance().getDelay();
    }

    // A network's scripts load once the SDK is ready, or has waited timeout for it, unless the config turns the network off.
    final boolean isAdReady(String key, long timeout) {
        // Example: startTime 10,000 ms and timeout 5,000. At 14,000 with isReady false the time
        // test fails; from 15,000 it passes, and only isEnabled(key) decides.
        return (isReady() || SdkUtils.elapsedRealtime() - this.startTime >= timeout) && AdQualityConfig.getInstance().isEnabled(key);
    }

    final JSONObject getSettingsJson() {
        return AdQualityConfig.getInstance().getSettingsJson();
    }

    final double getSettingRatio() {
        return AdQualityConfig.getInstance().getSettingRatio();
    }

    final boolean isSdkEnabled() {
        return AdQualityConfig.getInstance().isSdkEnabled();
    }
}
