// Stand-in for the designer's dialog of a table cell editor: shown for a cell, it gives the cell's new value.
package com.ralnoro.workspace;

public interface WsDialogTableCellEditorInterface {
    /** The value chosen in the dialog for the cell (the initial value when none is chosen). */
    String showDialog(javax.swing.JTable table, int row, int column, String value);
}
