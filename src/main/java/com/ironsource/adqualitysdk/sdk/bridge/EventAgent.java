/*
 * Builds each event's payload, stores it through ReportSender, and sends the stored events to the
 * server in payloads of at most BATCH_SIZE. The constructor wires the parts together: a payload
 * builder tied to the process id and a fresh UUID, a sender and store tied to the session id, a
 * crash handler that replaces the default one, and an activity reporter. Sending runs through
 * scheduleSend, which hands a BatchSendScheduler to the store's index request. Every non-empty
 * batch schedules another round, whether it succeeds or fails. The static accessors take the agent
 * as an argument and expose its private state and steps to code outside the instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The event pipeline: builds each event's payload, stores it, sends the stored events in batches, and reports activity and crash events. */
public final class EventAgent {
    /**
     * The most stored events that one sent payload carries.
     */
    private static final int BATCH_SIZE = 50;
    /**
     * Thirty seconds in milliseconds (30 * 1000 = 30000), returned by getSendDelay; the agent
     * itself never reads it.
     */
    private static final long SEND_DELAY = 30 * 1000L;
    private DeviceIdentity identity;
    private EncodedStrings encodedStrings;
    private String deviceId;
    private StringListener stringListener;
    private EventPayloadBuilder payloadBuilder;
    private ReportSender reportSender;
    private ElapsedTimeReporter timeReporter;
    private EventReporter reporter;
    /**
     * Bound to the main looper, so anything posted through getSendHandler runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The default handler that was in place before this agent installed its own, kept so that
     * getPreviousHandler can return it.
     */
    private Thread.UncaughtExceptionHandler previousHandler;
    private List<EventListener> eventListeners = new ArrayList<>();
    private List<LocalStorage.SessionListener> sessionListeners = new ArrayList<>();
    // Tells the event listeners of each event the server has taken.
    private EventListener sentRelay = new EventListener() {
        @Override
        public void onEventReceived(JSONObject event) {
            // The task gets a copy of the listener list, so listeners added while it waits to run
            // on the main thread do not change who receives this event.
            Threads.runOnMainThread(new SentEventDeliveryTask(new ArrayList<>(eventListeners), event));
        }
    };

    public EventAgent(Context context, DeviceIdentity identity, EncodedStrings encodedStrings, boolean hasActivity, String deviceId, StringListener stringListener) {
        this.identity = identity;
        this.encodedStrings = encodedStrings;
        this.deviceId = deviceId;
        this.stringListener = stringListener;
        // The process id is the session number that both the payload builder and the time reporter
        // get.
        int sessionNumber = android.os.Process.myPid();
        this.payloadBuilder = new EventPayloadBuilder(context, identity, sessionNumber, UUID.randomUUID().toString(), SdkUtils.currentTimeMillis());
        // The sender gets withPrefix of the session id and the LocalStorage gets withSuffix of it,
        // so both are tied to this session.
        this.reportSender = new ReportSender(encodedStrings.withPrefix(identity.getSessionId()), identity.getSessionId(),
                new LocalStorage(context, encodedStrings.withSuffix(identity.getSessionId()), ""));
        this.timeReporter = new ElapsedTimeReporter(sessionNumber);
        this.reporter = SdkCore.getEventReporter(SdkCore.getInstance());
        // This must be read before the next line installs SdkCrashHandler; read afterwards, it
        // would return the SDK's own handler.
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new SdkCrashHandler(this));
        ActivityTracker.getInstance().register(new ActivityEventReporter(this));
        // Started with an Activity in front: what earlier sessions stored goes out at once.
        scheduleSend(hasActivity);
    }

    public final String getUserId() {
        return this.deviceId;
    }

    public final synchronized void addEventListener(EventListener listener) {
        this.eventListeners.add(listener);
    }

    public final synchronized void addListener(LocalStorage.SessionListener listener) {
        this.sessionListeners.add(listener);
    }

    public final void sendEvent(String eventName, JSONObject event) {
        sendEvent(eventName, event, null);
    }

    public final void sendEvent(String eventName, JSONObject event, JSONObject customInfo) {
        // The built payload goes to an EventStoringListener bound to this agent; the sampled flag
        // is false here, unlike in sendSampledEvent.
        this.payloadBuilder.postEvent(eventName, event, customInfo, false, new EventStoringListener(this));
    }

    // An event that passed the sampling: its payload says so.
    public final void sendSampledEvent(String eventName, JSONObject event) {
        this.payloadBuilder.postEvent(eventName, event, null, true, new EventStoringListener(this));
    }

    /**
     * Each of adId, impressionId, sessionId and adType is set with put, so a null value leaves its
     * key out, and putOpt skips a null adInfo the same way. A JSONException is swallowed and the
     * object built so far is returned.
     */
    public static JSONObject createEvent(String adId, String impressionId, String sessionId, String adType, JSONObject adInfo) {
        JSONObject event = new JSONObject();
        try {
            event.put(JsonKeys.AD_ID, adId);
            event.put(JsonKeys.IMPRESSION_ID, impressionId);
            event.put(JsonKeys.SESSION_ID, sessionId);
            event.put(JsonKeys.AD_TYPE, adType);
            event.putOpt(JsonKeys.DATA, adInfo);
        } catch (JSONException ignored) {
        }
        return event;
    }

    // The app is crashing: send what is stored now instead of after the delay.
    final void handleCrash() {
        scheduleSend(true);
    }

    private void scheduleSend(boolean immediate) {
        // The immediate flag travels to BatchSendScheduler with the index request. The constructor
        // passes whether an Activity is in front, a crash passes true, and retries pass false.
        this.reportSender.requestIndex(new BatchSendScheduler(this, immediate));
    }

    // Sends up to BATCH_SIZE stored events in one payload; they leave the store once the server has taken them.
    private void sendStored() {
        this.reportSender.requestList(BATCH_SIZE, new ReportSender.ListCallback() {
            @Override
            public void onList(final List<JsonEnvelope> list) {
                // An empty store ends the loop here, and this path schedules no further send.
                if (list.isEmpty()) {
                    return;
                }
                JSONArray events = new JSONArray();
                for (JsonEnvelope item : list) {
                    // Times are adjusted on each stored event just before it joins the batch.
                    timeReporter.adjustTimes(item.getJson());
                    events.put(item.getJson());
                }
                payloadBuilder.postEvents(events, false, new BatchPayloadSender(EventAgent.this, events, list, new ReportListener() {
                    @Override
                    public void onSuccess(HttpResponse response) {
                        for (JsonEnvelope item : list) {
                            reportSender.submit(item);
                        }
                        scheduleSend(false);
                    }

                    @Override
                    public void onFailure(HttpResponse response, String message) {
                        // Nothing is submitted on failure, so the same events stay stored and go
                        // out again in a later round.
                        scheduleSend(false);
                    }
                }));
            }
        });
    }

    static List<LocalStorage.SessionListener> getSessionListeners(EventAgent agent) {
        return agent.sessionListeners;
    }

    static EventReporter getReporter(EventAgent agent) {
        return agent.reporter;
    }

    static long getSendDelay(EventAgent agent) {
        // Ignores its agent and always returns the fixed 30000 ms.
        return SEND_DELAY;
    }

    static EncodedStrings getEncodedStrings(EventAgent agent) {
        return agent.encodedStrings;
    }

    static EventListener getSentRelay(EventAgent agent) {
        return agent.sentRelay;
    }

    static String getSessionId(EventAgent agent) {
        return agent.identity.getSessionId();
    }

    static void sendStoredEvents(EventAgent agent) {
        agent.sendStored();
    }

    // Sending failed: try again after the usual delay.
    static void retrySend(EventAgent agent) {
        agent.scheduleSend(false);
    }

    static Handler getSendHandler(EventAgent agent) {
        return agent.handler;
    }

    static StringListener getStringListener(EventAgent agent) {
        return agent.stringListener;
    }

    static void storePayload(EventAgent agent, JSONObject payload, SafeRunnable then) {
        agent.reportSender.send(ReportSender.createEnvelope(payload), then);
    }

    static ElapsedTimeReporter getTimeReporter(EventAgent agent) {
        return agent.timeReporter;
    }

    static boolean isBatchFull(EventAgent agent, int stored) {
        // Ignores its agent. For example, 49 stored events give false and 50 give true.
        return stored >= BATCH_SIZE;
    }

    static void scheduleNextSend(EventAgent agent) {
        agent.scheduleSend(false);
    }

    static Thread.UncaughtExceptionHandler getPreviousHandler(EventAgent agent) {
        return agent.previousHandler;
    }
}
