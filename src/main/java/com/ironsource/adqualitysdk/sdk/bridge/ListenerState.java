package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class ListenerState extends ArgUtils {

    public abstract static class StateHolder extends ArgUtils {
    }

    protected int index, count, total;

    protected boolean active;

    protected void reset() {
        index = 0;
        count = 0;
        total = 0;
        active = false;
    }

    public final int getIndex() {
        return index;
    }

    public final int getCount() {
        return count;
    }

    public final boolean isActive() {
        return active;
    }

    public final int getTotal() {
        return total;
    }
}
