// Stand-in for the platform's read-only table: rows of values, each column with a name and a display format.
package com.ralnoro.table;

public interface StaticTableInterface {
    int getRowCount();

    int getColumnCount();

    String getColumnName(int column);

    String getFormat(int column);

    Object getValueAt(int row, int column);

    Object getFormattedValueAt(int row, int column);
}
