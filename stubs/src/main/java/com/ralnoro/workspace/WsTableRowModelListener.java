// Stand-in for the designer's listener of a table's row model: rows dragged, hidden, shown or remapped.
package com.ralnoro.workspace;

public interface WsTableRowModelListener extends java.util.EventListener {
    void rowDragged(com.ralnoro.swing.visuals.tableview.TableRowModelEvent ev);
    void rowsHidden(WsTableRowModelEvent ev);
    void rowsShown(WsTableRowModelEvent ev);
    void rowsRemapped(javax.swing.event.ChangeEvent ev);
}
