/*
 * Immutable record of the five strings that describe the call a script run serves. Each is set
 * once in the constructor and returned unchanged by its getter. None is checked, so any of them
 * may be null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The call a script run serves: its id, type, kind, origin and source.
 */
public final class Session {
    private final String id;
    private final String type;
    private final String kind;
    private final String origin;
    private final String source;

    public Session(String id, String type, String kind, String origin, String source) {
        this.id = id;
        this.type = type;
        this.kind = kind;
        this.origin = origin;
        this.source = source;
    }

    public final String getId() {
        return this.id;
    }

    public final String getType() {
        return this.type;
    }

    public final String getKind() {
        return this.kind;
    }

    public final String getOrigin() {
        return this.origin;
    }

    public final String getSource() {
        return this.source;
    }
}
