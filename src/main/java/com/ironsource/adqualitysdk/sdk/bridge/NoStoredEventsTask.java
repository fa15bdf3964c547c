/*
 * Answers a StoredEventsReadTask's callback with an empty list when run as a SafeTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

final class NoStoredEventsTask extends SafeTask {
    private StoredEventsReadTask requestTask;
    NoStoredEventsTask(StoredEventsReadTask requestTask) {
        this.requestTask = requestTask;
    }

    @Override
    public void execute() {
        // A fresh list on each run, never null.
        requestTask.callback.onList(new ArrayList<JsonEnvelope>());
    }
}
