// Stand-in for the platform's support filter of an action on a table view's cell: the row of the table's model it stands on.
package com.ralnoro.servlet.tbeans.tableview;

import com.ralnoro.actionprovider.ActionSupportFilter;

public class TableViewActionSupportFilter extends ActionSupportFilter {

	private final int modelRow;

	public TableViewActionSupportFilter(int modelRow) {
		this.modelRow = modelRow;
	}

	public int getModelRow() { return modelRow; }
}
