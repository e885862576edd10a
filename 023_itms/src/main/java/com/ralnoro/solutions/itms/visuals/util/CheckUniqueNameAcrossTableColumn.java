package com.ralnoro.solutions.itms.visuals.util;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.workspace.WsAbstractTableModel;
import com.ralnoro.workspace.WsUniqueNameTableColumn;

/**
 * This class checks if the name being input in the Select or New Columns panes
 * of the Generate Table dialog as a column of a temp dummy table is present in
 * the candidate table columns under review. If the column name is present in
 * the candidate table, then it disallows it
 */

public class CheckUniqueNameAcrossTableColumn extends WsUniqueNameTableColumn
{

	/**
	 * Candidate table checked in addition to the uniqueness rules of the superclass.
	 */
	protected ITable	m_physicalTable	= null;

	/**
	 * Creates a CheckUniqueNameAcrossTableColumn class
	 * 
	 * @param phTable the candidate table whose column names are checked
	 * @param mdlTable the WsAbstractTableModel
	 * @param iModelIndex the int
	 * @param sName the String name
	 * @param cxWidth the int width
	 * @param nMaximum the int max
	 */
	public CheckUniqueNameAcrossTableColumn(ITable phTable, WsAbstractTableModel mdlTable, int iModelIndex, String sName, int cxWidth, int nMaximum)
	{
		super(mdlTable, iModelIndex, sName, cxWidth, nMaximum);
		m_physicalTable = phTable;
		// Cell values in this column are treated as strings.
		setColumnClass(String.class);
	}

	/**
	 * Overridden method that needs to check if the input name is unique in the
	 * column names of the candidate tables.
	 * 
	 * @return The boolean flag whether the entered name is unique or not
	 * @param sTestName A string of the entered name
	 * @param iTestRow An int that is the row number of the entered name
	 */
	protected boolean validateNameUniqueness(String sTestName, int iTestRow)
	{
		// The superclass rule runs first; failing it ends the check without looking at the table.
		if (!super.validateNameUniqueness(sTestName, iTestRow))
			return false;

		// A non-null result means the table already has a column of that name.
		IColumn col = Util.isColumnPresentInTable(m_physicalTable, sTestName);
		if (col != null)
		{
			// TODO: Display an error message saying Column Name not unique
			return false;
		}

		return true;
	}

}
