// Stand-in for the designer's table column whose combo-box choices are filled when a cell is edited.
package com.ralnoro.workspace;

public abstract class WsAbstractPopulateOnDemandTableColumn {
    private final javax.swing.table.TableColumn m_column;
    private final javax.swing.JComboBox<Object> m_editor = new javax.swing.JComboBox<Object>();
    public WsAbstractPopulateOnDemandTableColumn(int modelIndex, String header, int width, int options) {
        m_column = new javax.swing.table.TableColumn(modelIndex, width);
        m_column.setHeaderValue(header);
        m_column.setCellEditor(new javax.swing.DefaultCellEditor(m_editor) {
            public java.awt.Component getTableCellEditorComponent(javax.swing.JTable t, Object v, boolean s, int r, int c) {
                populate(t, r, c);
                return super.getTableCellEditorComponent(t, v, s, r, c);
            }
        });
    }
    /** Fills the choices for the cell being edited. */
    public abstract void populate(javax.swing.JTable table, int row, int column);
    public void setPossibleValues(Object[] values) {
        m_editor.removeAllItems();
        for (Object v : values) m_editor.addItem(v);
    }
    public void setEditorEditable(boolean editable) { m_editor.setEditable(editable); }
    public void setCellRenderer(javax.swing.table.TableCellRenderer renderer) { m_column.setCellRenderer(renderer); }
    public javax.swing.table.TableColumn getTableColumn() { return m_column; }
}
