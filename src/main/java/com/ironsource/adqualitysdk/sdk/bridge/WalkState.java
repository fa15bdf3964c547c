package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;
import java.util.Set;

public final class WalkState<T> {

    private FieldFrameStack bindings;

    private WalkOptions root;

    private Set<Object> objects;
    private Set<T> values;

    private boolean finished;

    private Set<WalkMatch> nodes;

    public WalkState(WalkOptions requestOptions) {
        this.root = requestOptions;
        this.bindings = new FieldFrameStack();
        this.objects = new HashSet();
        this.values = new HashSet();
        this.nodes = new HashSet();
    }

    public final WalkOptions getRoot() {
        return this.root;
    }

    public final FieldFrameStack getBindings() {
        return this.bindings;
    }

    public final Set<Object> getObjects() {
        return this.objects;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final WalkState finish() {
        this.finished = true;
        return this;
    }

    public final void addValue(T t) {
        this.values.add(t);
    }

    public final Set<T> getValues() {
        return this.values;
    }

    public final void addNode(WalkMatch invocation) {
        this.nodes.add(invocation);
    }

    public final Set<WalkMatch> getNodes() {
        return this.nodes;
    }
}
