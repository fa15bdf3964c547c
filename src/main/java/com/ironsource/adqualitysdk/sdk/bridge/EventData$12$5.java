package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

final class EventData$12$5 extends SafeTask {
    private EventData$12 parent;
    private String label;
    private String rawLabel;
    private Settings2 check;

    EventData$12$5(EventData$12 outer$12, String label, String rawLabel, Settings2 check) {
        super();
        this.parent = outer$12;
        this.label = label;
        this.rawLabel = rawLabel;
        this.check = check;
    }

    @Override
    public final void execute() {
        Threads.postToMainThread(new EventData$1(parent.owner, parent.context, label, check.getSdkHandle(), IronSourceAdQuality.getSDKVersion(), rawLabel, check, parent.callback));
    }
}
