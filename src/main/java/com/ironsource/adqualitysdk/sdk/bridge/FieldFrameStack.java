/*
 * Keeps a stack of Field lists, one per nesting frame. The constructor opens frame 0, addField and
 * removeField act only on the top frame, and pushFrame and popFrame move the top, so calls to them
 * must be paired.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldFrameStack {
    private List<List<Field>> frames = new ArrayList<>();
    /**
     * Always the index of the top frame; it starts at -1 so that the constructor's pre-increment
     * lands on 0.
     */
    private int depth = -1;

    public FieldFrameStack() {
        frames.add(++depth, new ArrayList<>());
    }

    final void addField(Field f) {
        frames.get(depth).add(f);
    }

    final void removeField(Field f) {
        frames.get(depth).remove(f);
    }

    final void pushFrame() {
        frames.add(++depth, new ArrayList<>());
    }

    final void popFrame() {
        // Popping the base frame leaves depth at -1, after which addField and removeField throw.
        frames.remove(depth--);
    }

    final List<List<Field>> getFrames() {
        return frames;
    }
}
