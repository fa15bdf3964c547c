package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;
import java.util.Set;

public final class EvaluationContext<T> {

    private FieldFrameStack bindings;

    private RequestOptions root;

    private Set<Object> objects;
    private Set<T> values;

    private boolean finished;

    private Set<Invocation> nodes;

    public EvaluationContext(RequestOptions requestOptions) {
        this.root = requestOptions;
        this.bindings = new FieldFrameStack();
        this.objects = new HashSet();
        this.values = new HashSet();
        this.nodes = new HashSet();
    }

    public final RequestOptions getRoot() {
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

    public final EvaluationContext finish() {
        this.finished = true;
        return this;
    }

    public final void addValue(T t) {
        this.values.add(t);
    }

    public final Set<T> getValues() {
        return this.values;
    }

    public final void addNode(Invocation invocation) {
        this.nodes.add(invocation);
    }

    public final Set<Invocation> getNodes() {
        return this.nodes;
    }
}
