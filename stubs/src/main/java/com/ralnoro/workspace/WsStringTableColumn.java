// Stand-in for the designer's text table column.
package com.ralnoro.workspace;

public class WsStringTableColumn extends WsAbstractTableColumn {
    public WsStringTableColumn(int modelIndex, String header, int width) { super(modelIndex, header, width); }
    public WsStringTableColumn(int modelIndex, String header, int width, int maxChars) {
        this(modelIndex, header, width);
        setMaximumCharacters(maxChars);
    }
    private int m_iconColumn = -1;
    /** Cells of this column show the icon that the row holds in that model column beside their text. */
    public void setIconColumn(final int iconColumn) {
        m_iconColumn = iconColumn;
        setCellRenderer(new javax.swing.table.DefaultTableCellRenderer() {
            private static final long serialVersionUID = 1L;
            public java.awt.Component getTableCellRendererComponent(javax.swing.JTable t, Object v, boolean s, boolean f, int r, int c) {
                super.getTableCellRendererComponent(t, v, s, f, r, c);
                Object icon = t.getModel().getValueAt(t.convertRowIndexToModel(r), m_iconColumn);
                setIcon(icon instanceof javax.swing.Icon ? (javax.swing.Icon) icon : null);
                return this;
            }
        });
    }
    private Object m_default = "";
    /** A column whose new cells hold the default value. */
    public WsStringTableColumn(int modelIndex, String header, int width, int maxChars, String defaultValue) {
        this(modelIndex, header, width, maxChars);
        m_default = defaultValue;
    }
    public Object createDefaultValue() { return m_default; }
}
