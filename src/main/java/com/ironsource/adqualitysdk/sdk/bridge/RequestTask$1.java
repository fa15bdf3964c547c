package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class RequestTask$1 extends SafeTask {
    private RequestTask requestTask;
    private List list;
    RequestTask$1(RequestTask requestTask, List list) {
        this.requestTask = requestTask;
        this.list = list;
    }

    @Override
    public void execute() {
        requestTask.callback.onList(list);
    }
}
