/*
 * Binds the clipboard popup actions to one table cell. After the superclass performs undo, cut,
 * paste or delete, the text it then reports from getText is written into the table at the row and
 * column given to the constructor, so the table model follows each edit.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.util;

import com.ralnoro.solutions.itms.slm.app.App;

import javax.swing.JTable;

public class TableClipboardMouseListener extends ClipboardMouseListener {

    private JTable _table;
    int _row;
    int _col;

    public TableClipboardMouseListener(App app,
                                       JTable notifyTable,
                                       int notifyRow,
                                       int notifyCol) {
        super(app);
        _table = notifyTable;
        _col = notifyCol;
        _row = notifyRow;
    }

    public String getActionKey() {
        return "TableClipboardMouseListener.PopupMenu";
    }

    public void undo() {
        super.undo();
        _table.setValueAt(getText(), _row, _col);
    }

    public void cut()
    {
        super.cut();
        _table.setValueAt(getText(), _row, _col);
    }

    public void paste()
    {
        super.paste();
        _table.setValueAt(getText(), _row, _col);
    }

    public void delete() {

        super.delete();
        _table.setValueAt(getText(), _row, _col);

    }
}
