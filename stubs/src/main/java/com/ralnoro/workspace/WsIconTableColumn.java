// Stand-in for the designer's icon table column: cells hold icons, shown as such.
package com.ralnoro.workspace;

public class WsIconTableColumn extends WsAbstractTableColumn {
    public WsIconTableColumn(int modelIndex, String header, int width) {
        super(modelIndex, header, width);
        setEditable(false);
        setCellRenderer(new javax.swing.table.DefaultTableCellRenderer() {
            private static final long serialVersionUID = 1L;
            protected void setValue(Object value) {
                setIcon(value instanceof javax.swing.Icon ? (javax.swing.Icon) value : null);
                setText(value instanceof javax.swing.Icon ? "" : value == null ? "" : value.toString());
            }
        });
    }
}
