// Stand-in for the maker's com.ralnoro.table.UpdateRowInterface: a table model whose rows can be changed.
package com.ralnoro.table;

public interface UpdateRowInterface
{
    boolean isRowUpdateAllowed();
}
