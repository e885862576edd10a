// Stand-in for the platform's cell renderer of the HTML remote file selector that shows a column as a row of its own,
// below the row of the item, across the table (a description).
package com.ralnoro.servlet.tbeans.remotefileselector2.html;

import com.ralnoro.servlet.tbeans.tableview.html.DefaultTableCellRenderer;

public class ColumnAsRowCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;
}
