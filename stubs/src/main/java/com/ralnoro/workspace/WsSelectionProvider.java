// Stand-in for the designer's source of selected objects (trees, lists).
package com.ralnoro.workspace;

public interface WsSelectionProvider {
    Object[] getSelectedObjects();
}
