// Stand-in for the designer's check-box table column: cells hold Booleans, shown and edited as check boxes.
package com.ralnoro.workspace;

public class WsBooleanTableColumn extends WsAbstractTableColumn {
    private final boolean m_default;
    public WsBooleanTableColumn(int modelIndex, String header, int width, boolean defaultValue) {
        super(modelIndex, header, width);
        m_default = defaultValue;
        setColumnClass(Boolean.class);
        setCellRenderer(new javax.swing.JTable().getDefaultRenderer(Boolean.class));
    }
    public Object createDefaultValue() { return Boolean.valueOf(m_default); }
    public javax.swing.table.TableCellEditor getCellEditor() { return new javax.swing.DefaultCellEditor(new javax.swing.JCheckBox()); }
}
