// Stand-in for the designer's event of rows hidden or shown in a table.
package com.ralnoro.workspace;

public class WsTableRowModelEvent extends java.util.EventObject {
    private static final long serialVersionUID = 1L;
    public WsTableRowModelEvent(Object source) { super(source); }
}
