// Stand-in for the designer's listener of selection changes.
package com.ralnoro.workspace;

public interface WsSelectionChangedListener extends java.util.EventListener {
    void selectionChanged(WsSelectionChangedEvent event);
}
