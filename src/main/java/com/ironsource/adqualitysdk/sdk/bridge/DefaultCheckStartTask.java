/*
 * Creates the network's bridge from its check. It then posts a SessionStartTask to the main thread
 * with the parent task's owner, context and callback, the SDK version and both labels.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

final class DefaultCheckStartTask extends SafeTask {
    private DefaultCheckTask parent;
    private String label;
    private String rawLabel;
    private NetworkCheck check;

    DefaultCheckStartTask(DefaultCheckTask parent, String label, String rawLabel, NetworkCheck check) {
        super();
        this.parent = parent;
        this.label = label;
        this.rawLabel = rawLabel;
        this.check = check;
    }

    @Override
    public final void execute() {
        // createBridge runs on this task's thread, before the post.
        Threads.postToMainThread(new SessionStartTask(parent.owner, parent.context, label, check.createBridge(), IronSourceAdQuality.getSDKVersion(), rawLabel, check, parent.callback));
    }
}
