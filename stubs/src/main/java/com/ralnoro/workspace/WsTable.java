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
    /** Inserts a row of the columns' default values after the last selected row, as an edit that can be undone. */
    public void undoableInsertNewRowAfterLastSelectedRow() { undoableInsertRowAfterLastSelectedRow(((WsAbstractTableModel) getModel()).createDefaultRowValues()); }
    /** Deletes the rows of the selected cells, as an edit that can be undone. */
    public void undoableDeleteSelectedRows() {
        final WsAbstractTableModel model = (WsAbstractTableModel) getModel();
        int[] rows = getSelectedRowsFromSelectedCells();
        final int[] modelRows = new int[rows.length];
        final java.util.List[] values = new java.util.List[rows.length];
        for (int i = 0; i < rows.length; i++) modelRows[i] = convertRowIndexToModel(rows[i]);
        java.util.Arrays.sort(modelRows);
        for (int i = modelRows.length - 1; i >= 0; i--) {
            values[i] = new java.util.ArrayList();
            for (int c = 0; c < model.getColumnCount(); c++) values[i].add(model.getValueAt(modelRows[i], c));
            model.deleteRow(modelRows[i]);
        }
        if (m_undo != null && modelRows.length > 0) m_undo.addEdit(new javax.swing.undo.AbstractUndoableEdit() {
            private static final long serialVersionUID = 1L;
            public void undo() { super.undo(); for (int i = 0; i < modelRows.length; i++) model.insertRow(modelRows[i], values[i]); }
            public void redo() { super.redo(); for (int i = modelRows.length - 1; i >= 0; i--) model.deleteRow(modelRows[i]); }
        });
    }
    /** The view rows that hold a selected cell, in order. */
    public int[] getSelectedRowsFromSelectedCells() { return getSelectedRows(); }
    public int getSelectedCellCount() { return getSelectedRows().length * getSelectedColumns().length; }
    public void removeRowFromSelection(int row) { removeRowSelectionInterval(row, row); }
    public void addRowToSelection(int row) { addRowSelectionInterval(row, row); }
    public int getLastVisibleRow() { return getRowCount() - 1; }
    public int getLastSelectedRow() { int[] r = getSelectedRows(); return r.length == 0 ? -1 : r[r.length - 1]; }
    private final WsDefaultTableRowModel m_rowModel = new WsDefaultTableRowModel();
    private boolean m_editable = true, m_rowsReorderable, m_keepSorted;
    private WsPopupMenuRequestListener m_tablePopup, m_rowHeaderPopup, m_viewportPopup;
    private static final java.util.Map<String, int[]> s_settings = new java.util.HashMap<String, int[]>();
    {
        addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent e) { popup(m_tablePopup, e); }
            public void mouseReleased(java.awt.event.MouseEvent e) { popup(m_tablePopup, e); }
        });
    }
    private static void popup(WsPopupMenuRequestListener l, java.awt.event.MouseEvent e) { if (l != null && e.isPopupTrigger()) l.popupMenuRequested(e); }
    public WsDefaultTableRowModel getRowModel() { return m_rowModel; }
    /** Removes the view column of that model index. */
    public void removeColumn(int modelIndex) {
        for (int i = 0; i < getColumnModel().getColumnCount(); i++)
            if (getColumnModel().getColumn(i).getModelIndex() == modelIndex) { removeColumn(getColumnModel().getColumn(i)); return; }
    }
    public void setEditable(boolean editable) { m_editable = editable; }
    public boolean isCellEditable(int row, int column) { return m_editable && super.isCellEditable(row, column); }
    /** Whether rows may be dragged to another place (a drag is told to the row model's listeners). */
    public void setRowsReorderable(boolean reorderable) { m_rowsReorderable = reorderable; }
    public boolean isRowsReorderable() { return m_rowsReorderable; }
    /** Moves a row as a drag would: the row model's listeners are told. */
    public void dragRow(int from, int to) { if (m_rowsReorderable) m_rowModel.moveRow(from, to); }
    public void setKeepSortedEnabled(boolean keepSorted) { m_keepSorted = keepSorted; if (getRowSorter() instanceof javax.swing.DefaultRowSorter) ((javax.swing.DefaultRowSorter) getRowSorter()).setSortsOnUpdates(keepSorted); }
    public boolean isSorted() { return getRowSorter() != null && !getRowSorter().getSortKeys().isEmpty(); }
    /** Shows the rows in the model's order again. */
    public void resetToOriginalOrder() { if (getRowSorter() != null) getRowSorter().setSortKeys(null); }
    public void cancelCellEditing() { if (isEditing()) getCellEditor().cancelCellEditing(); }
    public void selectRow(int row) {
        setRowSelectionAllowed(true);
        changeSelection(row, 0, false, false);
        setColumnSelectionInterval(0, getColumnCount() - 1);
    }
    /** Delete runs the action. */
    public void setDeleteKeyAction(final WsAbstractAction action) {
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_DELETE, 0), "WsTable.delete");
        getActionMap().put("WsTable.delete", action);
    }
    public void setTablePopupMenuRequestListener(WsPopupMenuRequestListener l) { m_tablePopup = l; }
    /** The row header's popup (this table shows no row header, so it is not requested). */
    public void setRowHeaderPopupMenuRequestListener(WsPopupMenuRequestListener l) { m_rowHeaderPopup = l; }
    /** The popup of the empty viewport below the rows. */
    public void setViewportPopupMenuRequestListener(WsPopupMenuRequestListener l) { m_viewportPopup = l; }
    public void addNotify() {
        super.addNotify();
        if (getParent() instanceof javax.swing.JViewport && m_viewportPopup != null) getParent().addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent e) { popup(m_viewportPopup, e); }
            public void mouseReleased(java.awt.event.MouseEvent e) { popup(m_viewportPopup, e); }
        });
    }
    /** Adds the row header's items (select and clear) to the menu. */
    public void addRowHeaderMenuItems(javax.swing.JPopupMenu menu) {
        menu.add(new javax.swing.JMenuItem(new javax.swing.AbstractAction("Select All Rows") {
            private static final long serialVersionUID = 1L;
            public void actionPerformed(java.awt.event.ActionEvent e) { selectAll(); }
        }));
        menu.add(new javax.swing.JMenuItem(new javax.swing.AbstractAction("Clear Selection") {
            private static final long serialVersionUID = 1L;
            public void actionPerformed(java.awt.event.ActionEvent e) { clearSelection(); }
        }));
    }
    /** An edit that restores the selection of now on undo (if asked) and clears it on redo (if asked). */
    public javax.swing.undo.UndoableEdit createClearSelectionUndoable(final boolean onUndo, final boolean onRedo) {
        final int[] rows = getSelectedRows();
        return new javax.swing.undo.AbstractUndoableEdit() {
            private static final long serialVersionUID = 1L;
            public void undo() { super.undo(); if (onUndo) { clearSelection(); for (int r : rows) if (r < getRowCount()) addRowSelectionInterval(r, r); } }
            public void redo() { super.redo(); if (onRedo) clearSelection(); }
        };
    }
    /** Keeps the widths of the view's columns under the key (for this run). */
    public void saveSettings(String key) {
        int[] w = new int[getColumnModel().getColumnCount()];
        for (int i = 0; i < w.length; i++) w[i] = getColumnModel().getColumn(i).getWidth();
        s_settings.put(key, w);
    }
    public void restoreSettings(String key) {
        int[] w = s_settings.get(key);
        if (w != null && w.length == getColumnModel().getColumnCount()) for (int i = 0; i < w.length; i++) getColumnModel().getColumn(i).setPreferredWidth(w[i]);
    }
    /** The cell edit is kept only if its column accepts the value. */
    public void editingStopped(javax.swing.event.ChangeEvent e) {
        if (getModel() instanceof WsAbstractTableModel && getCellEditor() != null) {
            int row = convertRowIndexToModel(getEditingRow());
            WsAbstractTableColumn c = ((WsAbstractTableModel) getModel()).getColumn(convertColumnIndexToModel(getEditingColumn()));
            if (!c.validateValue(getCellEditor().getCellEditorValue(), (WsAbstractTableModel) getModel(), row)) return;
        }
        super.editingStopped(e);
    }
    public void setNonEditableCellBackground(java.awt.Color color) { m_nonEditableBackground = color; }
    public java.awt.Color getNonEditableCellBackground() { return m_nonEditableBackground; }
}
