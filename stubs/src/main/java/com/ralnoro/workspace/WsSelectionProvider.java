// Stand-in for the designer's source of selected objects (trees, lists).
package com.ralnoro.workspace;

public interface WsSelectionProvider {
    Object[] getSelectedObjects();
    default void addSelectionChangedListener(WsSelectionChangedListener listener) { throw new UnsupportedOperationException(getClass().getName() + " does not hold addSelectionChangedListener"); }
    default void removeSelectionChangedListener(WsSelectionChangedListener listener) { throw new UnsupportedOperationException(getClass().getName() + " does not hold removeSelectionChangedListener"); }
}
