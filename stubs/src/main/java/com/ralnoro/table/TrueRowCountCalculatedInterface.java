// Stand-in for the maker's com.ralnoro.table.TrueRowCountCalculatedInterface: a table model that can count all its rows up front instead of as they are read.
package com.ralnoro.table;

public interface TrueRowCountCalculatedInterface
{
    boolean isTrueRowCountCalculated();

    void setTrueRowCountCalculated(boolean calculated);
}
