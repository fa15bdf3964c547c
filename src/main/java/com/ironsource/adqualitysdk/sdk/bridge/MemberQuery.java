package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class MemberQuery extends ArgUtils {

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

    public final int getRequiredModifiers() {
        return index;
    }

    public final int getExcludedModifiers() {
        return count;
    }

    public final boolean isRecursive() {
        return active;
    }

    public final int getMaxDepth() {
        return total;
    }
}
