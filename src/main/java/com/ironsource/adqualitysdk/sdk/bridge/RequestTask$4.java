package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

final class RequestTask$4 extends SafeTask {
    private RequestTask requestTask;
    RequestTask$4(RequestTask requestTask) {
        this.requestTask = requestTask;
    }

    @Override
    public void execute() {
        requestTask.callback.onList(new ArrayList<JsonEnvelope>());
    }
}
