// Stand-in for the designer's table cell renderer (the Swing default).
package com.ralnoro.workspace;

public class WsDefaultTableCellRenderer extends javax.swing.table.DefaultTableCellRenderer {
}
