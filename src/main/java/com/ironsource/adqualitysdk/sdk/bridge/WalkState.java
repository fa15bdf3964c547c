/*
 * Holds the mutable state of one object walk: its options, a field frame stack, hash sets of
 * visited objects, found values and matches, and a finished flag.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;
import java.util.Set;

public final class WalkState<T> {

    private FieldFrameStack bindings;

    private WalkOptions options;

    /**
     * These sets use equals and hashCode, so equal objects, values or matches are stored only
     * once.
     */
    private Set<Object> objects;
    private Set<T> values;

    private boolean finished;

    private Set<WalkMatch> matches;

    public WalkState(WalkOptions options) {
        this.options = options;
        this.bindings = new FieldFrameStack();
        this.objects = new HashSet();
        this.values = new HashSet();
        this.matches = new HashSet();
    }

    public final WalkOptions getOptions() {
        return this.options;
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

    /**
     * Only sets the flag, which nothing here clears; returns this so the call can be chained or
     * returned directly.
     */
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

    public final void addMatch(WalkMatch match) {
        this.matches.add(match);
    }

    public final Set<WalkMatch> getMatches() {
        return this.matches;
    }
}
