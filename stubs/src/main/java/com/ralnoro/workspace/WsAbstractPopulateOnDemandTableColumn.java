// Stand-in for the designer's table column whose combo-box choices are filled when a cell is edited.
package com.ralnoro.workspace;

public abstract class WsAbstractPopulateOnDemandTableColumn extends WsAbstractTableColumn {
    private final javax.swing.table.TableColumn m_column;
    private final javax.swing.JComboBox<Object> m_editor = new javax.swing.JComboBox<Object>();
    private final javax.swing.table.TableCellEditor m_cellEditor = new javax.swing.DefaultCellEditor(m_editor) {
        public java.awt.Component getTableCellEditorComponent(javax.swing.JTable t, Object v, boolean s, int r, int c) {
            populate(t, r, c);
            return super.getTableCellEditorComponent(t, v, s, r, c);
        }
    };
    public WsAbstractPopulateOnDemandTableColumn(int modelIndex, String header, int width) {
        super(modelIndex, header, width);
        m_column = new javax.swing.table.TableColumn(modelIndex, width);
        m_column.setHeaderValue(header);
        m_column.setCellEditor(m_cellEditor);
    }
    /** A column whose new cells hold the given value. */
    public WsAbstractPopulateOnDemandTableColumn(int modelIndex, String header, int width, String defaultValue) {
        this(modelIndex, header, width);
        m_default = defaultValue;
    }
    private String m_default = WsColumnMetadataUtil.NONE;
    public Object createDefaultValue() { return m_default; }
    /** Fills the choices for the cell being edited. */
    public abstract void populate(javax.swing.JTable table, int row, int column);
    public void setPossibleValues(Object[] values) {
        m_editor.removeAllItems();
        for (Object v : values) m_editor.addItem(v);
    }
    public void setEditorEditable(boolean editable) { m_editor.setEditable(editable); }
    public javax.swing.table.TableCellEditor getCellEditor() { return m_cellEditor; }
    public void setCellRenderer(javax.swing.table.TableCellRenderer renderer) { super.setCellRenderer(renderer); m_column.setCellRenderer(renderer); }
    public javax.swing.table.TableColumn getTableColumn() { return m_column; }
}
