// Stand-in for the platform adapter that shows a static table in a Swing table.
package com.ralnoro.swing.models;

import com.ralnoro.collection.ContentsChangedEvent;
import com.ralnoro.table.StaticTableInterface;

import javax.swing.table.AbstractTableModel;

public class TableModelAdapter extends AbstractTableModel {
    private final StaticTableInterface table;

    public TableModelAdapter(StaticTableInterface table) {
        this.table = table;
    }

    public int getRowCount() {
        return table == null ? 0 : table.getRowCount();
    }

    public int getColumnCount() {
        return table == null ? 0 : table.getColumnCount();
    }

    public String getColumnName(int column) {
        return table.getColumnName(column);
    }

    public String getFormat(int column) {
        return table.getFormat(column);
    }

    public Object getValueAt(int row, int column) {
        return table.getFormattedValueAt(row, column);
    }

    public Object getUnformattedValueAt(int row, int column) {
        return table.getValueAt(row, column);
    }

    public void contentsChanged(ContentsChangedEvent event) {
        fireTableStructureChanged();
    }
}
