// Stand-in for the platform table view's row event: a row moved from one index to another.
package com.ralnoro.swing.visuals.tableview;

public class TableRowModelEvent extends java.util.EventObject {
    private static final long serialVersionUID = 1L;
    private final int m_from, m_to;
    public TableRowModelEvent(Object source, int from, int to) { super(source); m_from = from; m_to = to; }
    public int getFromIndex() { return m_from; }
    public int getToIndex() { return m_to; }
}
