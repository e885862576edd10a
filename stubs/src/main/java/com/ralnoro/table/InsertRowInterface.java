// Stand-in for the maker's com.ralnoro.table.InsertRowInterface: a table model that takes a new row, edited before it is committed.
package com.ralnoro.table;

public interface InsertRowInterface
{
    /** Adds an uncommitted row at <code>index</code> (-1: at the end). */
    void insertUncommittedRow(int index);

    void commitUncommittedRow();

    void cancelUncommittedRow();

    boolean isUncommittedRowPresent();

    int getUncommittedRowNumber();

    boolean isRowInsertionAllowed();

    boolean isTableExtendOnly();
}
