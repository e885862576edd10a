// Stand-in for the designer's event of a changed selection.
package com.ralnoro.workspace;

public class WsSelectionChangedEvent extends java.util.EventObject {
    public WsSelectionChangedEvent(WsSelectionProvider source) { super(source); }
}
