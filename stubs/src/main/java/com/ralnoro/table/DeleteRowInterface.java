// Stand-in for the maker's com.ralnoro.table.DeleteRowInterface: a table model whose rows can be deleted.
package com.ralnoro.table;

public interface DeleteRowInterface
{
    void deleteRow(int row);

    boolean isRowDeletionAllowed();
}
