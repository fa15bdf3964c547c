/*
 * Defers an event by handing its owner, name and list unchanged to the static
 * ScriptEventRelay.handleEvent when execute runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ScriptEventRelayTask extends SafeTask {
    private ScriptEventRelay owner;
    private String name;
    private List list;

    ScriptEventRelayTask(ScriptEventRelay owner, String name, List list) {
        this.owner = owner;
        this.name = name;
        this.list = list;
    }

    @Override
    public final void execute() {
        ScriptEventRelay.handleEvent(owner, name, list);
    }
}
