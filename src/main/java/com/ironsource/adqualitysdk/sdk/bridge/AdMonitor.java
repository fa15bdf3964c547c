/*
 * Runs the monitoring through tasks posted to the main thread. The constructor posts the init
 * task. startSession loads the default check and then the networks. fetchAds walks the network
 * names and hands the first one with checks to a session task, and startRequest records each
 * session's state and loads its script. Scripts report back through dispatch, which passes
 * displayed and closed events to the app's ad listener and posts every event. The static helpers
 * give the posted tasks access to private state. None of the collections is synchronized.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** The ad-monitoring engine: starts a session for each ad network the app has, runs its script, and relays what the scripts report. */
public final class AdMonitor {
    /**
     * 10 × 1000 = 10000 milliseconds, handed out by getAdTimeout.
     */
    private static final long AD_TIMEOUT = 10 * 1000L;
    private AdLoader adLoader;
    private AdRegistry registry;
    private ISAdQualityInitListener initListener;
    private AdEventDispatcher dispatcher;
    private Context context;
    /**
     * Every started session, in start order; refresh walks a copy, so a session added during the
     * loop does not disturb it.
     */
    private List<CallData> sessions = new ArrayList<>();
    /**
     * startRequest puts the same JSONObject under the session id here and in data, so a change
     * through one map shows in the other; putAdState writes only data.
     */
    private Map<String, JSONObject> adStates = new HashMap<>();
    private Map<String, JSONObject> data = new HashMap<>();
    /**
     * Holds the device id from the constructor and, once set, the session key from setSessionKey.
     */
    private Map<String, String> extras = new HashMap<>();

    public AdMonitor(AdLoader adLoader, EventAgent eventAgent, String deviceId, AdRegistry registry, ISAdQualityInitListener initListener) {
        this.adLoader = adLoader;
        this.registry = registry;
        this.initListener = initListener;
        // The dispatcher gets a handler on the main looper.
        this.dispatcher = new AdEventDispatcher(new Handler(Looper.getMainLooper()), eventAgent);
        this.extras.put(JsonKeys.DEVICE_ID, deviceId);
        Threads.postToMainThread(new InitSuccessTask(this, new MonitorStartTask(this), SdkCore.getContext(SdkCore.getInstance())));
    }

    public final void setListener(ISAdQualityAdListener listener) {
        this.dispatcher.setListener(listener);
    }

    // A script's report: ad displayed/closed also reach the app's ad listener; every report goes to the server.
    public final void dispatch(String name, List<Object> args) {
        // The first argument must be a JSONObject; an empty list or another type throws here.
        JSONObject event = (JSONObject) args.get(0);
        if (EventKeys.AD_DISPLAYED.equals(name)) {
            this.dispatcher.notifyAdDisplayed(event);
        } else if (EventKeys.AD_CLOSED.equals(name)) {
            this.dispatcher.notifyAdClosed(event);
        }
        // Displayed and closed reports are posted here too, after the listener call.
        this.dispatcher.postEvent(name, event);
    }

    public final Map<String, JSONObject> getData() {
        return this.data;
    }

    public final Map<String, String> getExtras() {
        return this.extras;
    }

    /**
     * Stores the context that startSession's tasks start from, then reports success to the init
     * listener; startSession reads this context, so this has to run first.
     */
    static void initSdk(AdMonitor adMonitor, Context context) {
        adMonitor.context = context;
        adMonitor.initListener.adQualitySdkInitSuccess();
    }

    static boolean isEnabled(AdMonitor adMonitor) {
        // Answers from SdkCore's enabled flag, not from this monitor's state.
        return SdkCore.getInstance().isSdkEnabled();
    }

    // Loads the default check, then the networks (DefaultCheckTask → NetworkFetchStartTask).
    static void startSession(AdMonitor adMonitor) {
        Threads.postToMainThread(new DefaultCheckTask(adMonitor, adMonitor.context, new NetworkFetchStartTask(adMonitor, adMonitor.context)));
    }

    // Runs every session that has been started.
    static void refresh(AdMonitor adMonitor) {
        for (CallData session : new ArrayList<>(adMonitor.sessions)) {
            Threads.postToMainThread(new SessionSendTask(session));
        }
    }

    static void setSessionKey(AdMonitor adMonitor, String sessionKey) {
        adMonitor.extras.put(JsonKeys.SESSION_ID, sessionKey);
    }

    // A new session key voids the states recorded under the old one.
    static void resetState(AdMonitor adMonitor) {
        adMonitor.adStates.clear();
        adMonitor.data.clear();
    }

    static AdRegistry getRegistry(AdMonitor adMonitor) {
        return adMonitor.registry;
    }

    static long getAdTimeout(AdMonitor adMonitor) {
        return AD_TIMEOUT;
    }

    static Map<String, JSONObject> getAdStates(AdMonitor adMonitor) {
        return adMonitor.adStates;
    }

    static void putAdState(AdMonitor adMonitor, String key, JSONObject state) {
        adMonitor.data.put(key, state);
    }

    // Takes the first name whose network is in the app; the rest follow once it is loaded (NetworkSessionTask).
    static void fetchAds(AdMonitor adMonitor, Context context, List names, Runnable callback) {
        // Works on a copy, so the caller's list is untouched. With names [a, b, c], where a has no
        // checks and b has some, a is dropped, and b's session task carries [c] to go on with
        // later.
        List<String> rest = new ArrayList<String>(names);
        while (!rest.isEmpty()) {
            String key = rest.remove(0);
            List<NetworkCheck> checks = NetworkCheckRegistry.getChecks(key);
            if (!checks.isEmpty()) {
                Threads.postToMainThread(new NetworkSessionTask(adMonitor, key, context, IronSourceAdQuality.getSDKVersion(), checks, rest, callback));
                return;
            }
        }
        // No name had any checks, so only the done task runs, with the callback.
        Threads.postToMainThread(new FetchDoneTask(callback));
    }

    static void loadAds(AdMonitor adMonitor, Context context, String sdkVersion, String key, List<NetworkCheck> checks, SafeTask callback) {
        // Only the first check is used; fetchAds passes only non-empty lists.
        NetworkCheck check = checks.get(0);
        // The network is registered before its session start is posted.
        adMonitor.registry.registerAd(key);
        Threads.postToMainThread(new SessionStartTask(adMonitor, context, key, check.createBridge(), sdkVersion, key, check, callback));
    }

    static CallData buildCallData(AdMonitor adMonitor, Context context, String key, BaseBridge bridge) {
        return new CallData(key, context, bridge);
    }

    // Hands the session to the network's AdEntry and loads its script for this SDK version (cached copy first); the callback goes on at once.
    static void startRequest(AdMonitor adMonitor, Context context, String sdkVersion, String url, NetworkCheck check, CallData session,
                             boolean broadcast, BaseBridge bridge, SafeTask callback) {
        // One new JSONObject, stored under the session id in both data and adStates.
        JSONObject state = new JSONObject();
        putAdState(adMonitor, session.getId(), state);
        adMonitor.adStates.put(session.getId(), state);
        adMonitor.sessions.add(session);
        Threads.postToMainThread(new ChannelTask(adMonitor.registry, session.getId(), session, broadcast));
        ScriptLoadedCallback loaded = new ScriptLoadedCallback(adMonitor, session.getId(), session);
        // A non-null return is a cached copy, and it is handed to the script callback here at
        // once.
        String cached = adMonitor.adLoader.load(url, sdkVersion, loaded);
        if (cached != null) {
            loaded.onLoaded(cached);
        }
        // Posted whatever the load outcome, so the next network's start does not wait for this
        // script.
        Threads.postToMainThread(callback);
    }

    public final void addInterceptor(EventInterceptor interceptor) {
        this.dispatcher.addInterceptor(interceptor);
    }
}
