/*
 * A task that builds the default network check, takes its decoded label and lowercases it, and
 * registers the lowercased label with the owner's ad registry. It then posts a start task to a
 * background thread that carries the check and both the raw and lowercased forms of the label.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class DefaultCheckTask extends SafeTask {
    final AdMonitor owner ;
    final Context context ;
    final SafeTask callback ;

    DefaultCheckTask(AdMonitor owner, Context context, SafeTask callback) {
        super();
        this.owner = owner ;
        this.context = context ;
        this.callback = callback ;
    }

    @Override
    public final void execute() {
        NetworkCheck check = NetworkCheckRegistry.createDefaultCheck();
        String rawLabel = NetworkCheckRegistry.getDecodedLabel();
        String label = rawLabel.toLowerCase();
        AdMonitor.getRegistry(owner).registerAd(label);
        Threads.postToBackground(new DefaultCheckStartTask(this, label, rawLabel, check)); }
}
