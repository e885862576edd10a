// Stand-in for the maker's com.ralnoro.table.SortableInterface: a table model that sorts its rows by named columns (direction 0 ascending, 1 descending).
package com.ralnoro.table;

public interface SortableInterface
{
    void sort(String[] columns, int[] directions) throws SortException;

    boolean isSortAllowed();

    boolean isColumnSortable(String column);

    String[] getSortedColumns();

    int[] getSortedDirections();
}
