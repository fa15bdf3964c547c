/*
 * Passes a list captured at construction to a StoredEventsReadTask's callback when run as a
 * SafeTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class StoredEventsDeliveryTask extends SafeTask {
    private StoredEventsReadTask requestTask;
    private List list;
    StoredEventsDeliveryTask(StoredEventsReadTask requestTask, List list) {
        this.requestTask = requestTask;
        this.list = list;
    }

    @Override
    public void execute() {
        // Hands over the same list reference, not a copy.
        requestTask.callback.onList(list);
    }
}
