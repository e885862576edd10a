// Stand-in for the maker's com.ralnoro.table.FormattedInterface: a table model that gives each value both raw and formatted.
package com.ralnoro.table;

public interface FormattedInterface
{
    String getFormattedValueAt(int row, int column);

    Object getUnformattedValueAt(int row, int column);

    Class getUnformattedColumnClass(int column);

    /** The name of the column's format, "" when it has none. */
    String getFormat(int column);

    /** True when getValueAt gives formatted values. */
    boolean isFormattedDataUsed();
}
