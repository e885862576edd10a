/*
 * Works as a Consumer that is applied to components one by one. For each component it records the
 * component's own cursor, then sets the new cursor. undoAll restores the recorded cursors and
 * forgets the components, so the same command can be used again.
 */
package com.ralnoro.solutions.app.visuals.util;

import java.awt.Component;
import java.awt.Cursor;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Sets a cursor on each component it is applied to, and puts their old cursors back on undoAll.
 */
public class ChangeCursorCommand implements Consumer {
    private final Cursor _cursor;
    private final List _components = new ArrayList();
    private final List _oldCursors = new ArrayList();

    public ChangeCursorCommand(Cursor cursor) {
        _cursor = cursor;
    }

    public void accept(Object target) {
        // Anything other than a Component is ignored; a component applied twice is recorded twice.
        if (target instanceof Component) {
            Component c = (Component) target;
            _components.add(c);
            // Null is stored when the component had no cursor of its own, so restoring it makes
            // the component inherit its parent's cursor again instead of freezing the inherited
            // one.
            _oldCursors.add(c.isCursorSet() ? c.getCursor() : null);
            c.setCursor(_cursor);
        }
    }

    public void undoAll() {
        // Reverse order matters for a component applied twice: its first, original cursor is set
        // last and so wins.
        for (int i = _components.size() - 1; i >= 0; i--) {
            ((Component) _components.get(i)).setCursor((Cursor) _oldCursors.get(i));
        }
        _components.clear();
        _oldCursors.clear();
    }
}
