// Stand-in for the maker's designer table column description.
package com.ralnoro.workspace;

public class WsAbstractTableColumn {
    private final String m_name;
    private int m_modelIndex, m_width, m_maxChars;
    private boolean m_editable = true;
    private javax.swing.table.TableCellRenderer m_renderer;
    public WsAbstractTableColumn(String name) { m_name = name; }
    public WsAbstractTableColumn(int modelIndex, String header, int width) {
        this(header);
        m_modelIndex = modelIndex;
        m_width = width;
    }
    public String getName() { return m_name; }
    public int getModelIndex() { return m_modelIndex; }
    public int getWidth() { return m_width; }
    public boolean isEditable() { return m_editable; }
    public void setEditable(boolean b) { m_editable = b; }
    public int getMaximumCharacters() { return m_maxChars; }
    public void setMaximumCharacters(int n) { m_maxChars = n; }
    private Class m_class = Object.class;
    /** The class of the column's values (their editor follows it). */
    public void setColumnClass(Class c) { m_class = c; }
    public Class getColumnClass() { return m_class; }
    /** Whether an edited value may go in the row; the table keeps editing otherwise. */
    public boolean validateValue(Object value, WsAbstractTableModel model, int row) { return true; }
    /** The value a new row holds in this column. */
    public Object createDefaultValue() { return null; }
    public javax.swing.table.TableCellRenderer getCellRenderer() { return m_renderer; }
    public void setCellRenderer(javax.swing.table.TableCellRenderer renderer) { m_renderer = renderer; }
    /** The editor for this column's cells; null for the table's default. */
    public javax.swing.table.TableCellEditor getCellEditor() { return null; }
    /** The Swing column of this description: model index, header, width, renderer and editor. */
    public javax.swing.table.TableColumn getTableColumn() {
        javax.swing.table.TableColumn tc = new javax.swing.table.TableColumn(m_modelIndex, m_width > 0 ? m_width : 75, getCellRenderer(), getCellEditor());
        tc.setHeaderValue(m_name);
        tc.setIdentifier(this);
        return tc;
    }
}
