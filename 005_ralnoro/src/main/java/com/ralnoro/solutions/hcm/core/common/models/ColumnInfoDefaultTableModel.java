package com.ralnoro.solutions.hcm.core.common.models;

import com.ralnoro.table.StaticColumnInfoInterface;

import javax.swing.table.DefaultTableModel;

/**
 * Model for displaying tabular data in table components with inclusion of
 * column 'information' (such as name).
 */
@SuppressWarnings("unchecked")
public class ColumnInfoDefaultTableModel
    extends DefaultTableModel
    implements StaticColumnInfoInterface
{
	private Object[] _columnNameInfo;
	private static final String   COLUMN_NAME = "NAME";

	/**
	 * Initializes a new instance of the <code>ColumnInfoDefaultTableModel</code> class.
	 *
	 * @param data The table data.
	 * @param columnNames The array column names.
	 * @param columnInfo The corresponding information about the columns.
	 */
	public ColumnInfoDefaultTableModel (Object[][] data,
	                                    Object[] columnNames,
	                                    Object[] columnInfo)
	{
		super(data, columnNames);

		// The array is held as given, not copied, so later changes by the caller show up here; it
		// is expected to line up with columnNames.
		_columnNameInfo = columnInfo;
	}

	/**
	 * Return information about the column.
	 *
	 * @param  column  The column for which information is desired.
	 * @param  name  The information desired.
	 * @return The information requested.
	 */
	public Object getColumnInfo (int column, String name)
	{
		// The match ignores case, so "name" and "Name" both return the column name; any other
		// request, including null, falls through to null.
		if (COLUMN_NAME.equalsIgnoreCase(name))
		{
			// Column numbers here are 1-based, so column 1 reads the first entry of the info
			// array; column 0 or a column past the array length throws
			// ArrayIndexOutOfBoundsException.
			return _columnNameInfo[column - 1];
		}

		return null;
	}

	/**
	 * Returns the possible information names desired for a column.
	 *
	 * @return The possible information names desired for a column.
	 */
	public String[] getColumnInfoNames ()
	{
		// A fresh array is returned on each call, so callers may change it without touching the
		// model.
		return new String[] {COLUMN_NAME};
	}
}
