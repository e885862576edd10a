// Stand-in for the designer's table column that offers a fixed list of values.
package com.ralnoro.workspace;

public class WsEnumeratedTableColumn extends WsAbstractTableColumn {
    private final String[] m_values;
    public WsEnumeratedTableColumn(int modelIndex, String header, int width, String[] values) {
        super(modelIndex, header, width);
        m_values = values;
    }
    public Object createDefaultValue() { return m_values.length > 0 ? m_values[0] : null; }
    public javax.swing.table.TableCellEditor getCellEditor() { return new javax.swing.DefaultCellEditor(new javax.swing.JComboBox<String>(m_values)); }
}
