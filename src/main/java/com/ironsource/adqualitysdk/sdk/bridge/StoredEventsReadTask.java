package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** On the storage thread: reads up to limit stored events and hands them, as envelopes, to the callback on the main thread. */
final class StoredEventsReadTask extends SafeTask {
    private final ReportSender sender;
    private final int limit;
    final ReportSender.ListCallback callback;

    StoredEventsReadTask(ReportSender sender, int limit, ReportSender.ListCallback callback) {
        this.sender = sender;
        this.limit = limit;
        this.callback = callback;
    }

    // Each event is stored under the app key and its uuid, as its envelope's JSON: the event is that JSON's one object member.
    @Override
    public final void execute() {
        try {
            // Every stored key starts with this prefix; cutting it off below leaves the uuid.
            String prefix = this.sender.withAppKey("");
            List<JsonEnvelope> list = new ArrayList<>();
            // getMap is asked for at most limit entries.
            for (Map.Entry<String, String> entry : this.sender.dispatcher.getMap(prefix, this.limit).entrySet()) {
                JSONObject stored = new JSONObject(entry.getValue());
                // Every object member becomes its own envelope; members that are not objects are
                // skipped.
                for (Iterator<String> keys = stored.keys(); keys.hasNext(); ) {
                    JSONObject event = stored.optJSONObject(keys.next());
                    if (event != null) {
                        list.add(new JsonEnvelope(event, entry.getKey().substring(prefix.length())));
                    }
                }
            }
            Threads.postToMainThread(new StoredEventsDeliveryTask(this, list));
        } catch (Exception e) {
            Threads.postToMainThread(new NoStoredEventsTask(this));
        }
    }
}
