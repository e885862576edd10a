// Stand-in for the analytics server's data set service; the stand-in server keeps no data sets, so every data set opens with no rows.
package com.ralnoro.sasserver.dataset;

import javax.swing.table.AbstractTableModel;

public class DataSet extends AbstractTableModel implements DataSetInterface {
    private String name;

    public void setDataSet(String name) {
        this.name = name;
        fireTableStructureChanged();
    }

    public void setWhere(String where) {
    }

    public void setColumnInfoUsed(String info) {
    }

    public void setReadOnly(boolean readOnly) {
    }

    public void close() {
        name = null;
    }

    public int getRowCount() {
        return 0;
    }

    public int getColumnCount() {
        return 0;
    }

    public String getFormat(int column) {
        return "";
    }

    public Object getValueAt(int row, int column) {
        throw new IndexOutOfBoundsException("Data set " + name + " has no rows");
    }

    public Object getFormattedValueAt(int row, int column) {
        return getValueAt(row, column);
    }
}
