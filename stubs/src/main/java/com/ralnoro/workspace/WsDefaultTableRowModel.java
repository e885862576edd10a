// Stand-in for the designer's table row model: rows dragged to another place are recorded as moves and told to the listeners.
package com.ralnoro.workspace;

public class WsDefaultTableRowModel {
    private final java.util.List<WsTableRowModelListener> m_listeners = new java.util.ArrayList<WsTableRowModelListener>();
    private final java.util.List<int[]> m_moves = new java.util.ArrayList<int[]>();
    public void addRowModelListener(WsTableRowModelListener l) { m_listeners.add(l); }
    /** A row dragged from one view index to another. */
    public void moveRow(int from, int to) {
        m_moves.add(new int[] { from, to });
        com.ralnoro.swing.visuals.tableview.TableRowModelEvent ev = new com.ralnoro.swing.visuals.tableview.TableRowModelEvent(this, from, to);
        for (WsTableRowModelListener l : new java.util.ArrayList<WsTableRowModelListener>(m_listeners)) l.rowDragged(ev);
    }
    /** The moves recorded so far, as {from, to}. */
    public java.util.List<int[]> getRowMoves() { return m_moves; }
    public void clearRowMoves() { m_moves.clear(); }
}
