// Stand-in for the designer's action context of a view: its type and selection, and its context menu.
package com.ralnoro.workspace;

public interface WsActionContextInterface {
    String getType();
    Object[] getSelectedObjects();
    void addContextMenuItems(javax.swing.JPopupMenu popupMenu);
}
