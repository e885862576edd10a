// Stand-in for the designer's table: a table view whose columns follow the model's column descriptions.
package com.ralnoro.workspace;

public class WsTable extends com.ralnoro.swing.visuals.tableview.TableView {
    private java.awt.Color m_nonEditableBackground;
    public WsTable(WsAbstractTableModel model) {
        setModel(model);
        for (int i = 0; i < getColumnModel().getColumnCount(); i++) {
            javax.swing.table.TableColumn tc = getColumnModel().getColumn(i);
            WsAbstractTableColumn c = model.getColumn(tc.getModelIndex());
            if (c.getWidth() > 0) tc.setPreferredWidth(c.getWidth());
            if (c.getCellRenderer() != null) tc.setCellRenderer(c.getCellRenderer());
            if (c.getCellEditor() != null) tc.setCellEditor(c.getCellEditor());
        }
    }
    private javax.swing.undo.UndoManager m_undo;
    /** The undo manager that row insertions are recorded in. */
    public void setUndoManager(javax.swing.undo.UndoManager undo) { m_undo = undo; }
    public void selectCell(int row, int column) {
        setCellSelectionEnabled(true);
        changeSelection(row, column, false, false);
    }
    /** Ends an edit under way, keeping its value; false if the editor refuses the value. */
    public boolean stopCellEditing() { return !isEditing() || getCellEditor().stopCellEditing(); }
    /** Inserts the row after the last selected row (at the end when none is), as an edit that can be undone. */
    public void undoableInsertRowAfterLastSelectedRow(final java.util.List values) {
        final WsAbstractTableModel model = (WsAbstractTableModel) getModel();
        int[] sel = getSelectedRows();
        final int row = sel.length == 0 ? model.getRowCount() : convertRowIndexToModel(sel[sel.length - 1]) + 1;
        model.insertRow(row, values);
        if (m_undo != null) m_undo.addEdit(new javax.swing.undo.AbstractUndoableEdit() {
            private static final long serialVersionUID = 1L;
            public void undo() { super.undo(); model.deleteRow(row); }
            public void redo() { super.redo(); model.insertRow(row, values); }
        });
    }
    public void setNonEditableCellBackground(java.awt.Color color) { m_nonEditableBackground = color; }
    public java.awt.Color getNonEditableCellBackground() { return m_nonEditableBackground; }
}
