package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Where a node stands in its script function: the function's name and the node's place in reading order.
 */
public final class SourcePosition {
    private final String name;
    private final int priority;

    public SourcePosition(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final String toString() {
        // Prints name:priority, e.g. "f:3" for name f and priority 3; a null name prints "null:3".
        return this.name + ':' + this.priority;
    }
}
