// Stand-in for the maker's com.ralnoro.swing.models.TableModelInsertRowSupport: holds the one new, not yet committed row of a table model.
package com.ralnoro.swing.models;

import javax.swing.table.TableModel;

public class TableModelInsertRowSupport
{
    private Object[] row;

    private int rowNumber = -1;

    public boolean isUncommittedRowPresent()
    {
        return row != null;
    }

    /** The table row (0-based) of the uncommitted row, -1 when there is none. */
    public int getUncommittedRowNumber()
    {
        return rowNumber;
    }

    /** Adds an empty uncommitted row at table row <code>index</code>; -1 puts it after the model's rows. */
    public void insertUncommittedRow(TableModel model, int index)
    {
        if (row != null)
        {
            throw new IllegalStateException("An uncommitted row is already present");
        }
        int count = model.getRowCount();
        if (index < -1 || index > count)
        {
            throw new IndexOutOfBoundsException("Row " + index + " of " + count);
        }
        rowNumber = (index == -1) ? count : index;
        row = new Object[model.getColumnCount()];
    }

    public Object getValueAt(int column)
    {
        return row[column];
    }

    public void setValueAt(Object value, int column)
    {
        row[column] = value;
    }

    /** The model row that table row <code>tableRow</code> shows, the uncommitted row left out. */
    public int getAdjustedRowNumber(int tableRow)
    {
        return (row != null && tableRow > rowNumber) ? tableRow - 1 : tableRow;
    }

    /** Hands back the values of the uncommitted row and forgets it. */
    public Object[] commitUncommittedRow(TableModel model)
    {
        if (row == null)
        {
            throw new IllegalStateException("No uncommitted row is present");
        }
        Object[] values = row;
        cancelUncommittedRow(model);
        return values;
    }

    public void cancelUncommittedRow(TableModel model)
    {
        row = null;
        rowNumber = -1;
    }
}
