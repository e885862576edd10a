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
    public void setNonEditableCellBackground(java.awt.Color color) { m_nonEditableBackground = color; }
    public java.awt.Color getNonEditableCellBackground() { return m_nonEditableBackground; }
}
