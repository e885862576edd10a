// Stand-in for the platform table view: a table with a switchable column header and popup menu.
package com.ralnoro.swing.visuals.tableview;

import javax.swing.JTable;

public class TableView extends JTable {
    private boolean popupMenuEnabled = true;

    public void setColumnHeaderVisible(boolean visible) {
        getTableHeader().setVisible(visible);
    }

    public void setPopupMenuEnabled(boolean enabled) {
        popupMenuEnabled = enabled;
    }
}
