// Stand-in for the platform's header renderer of the HTML remote file selector that shows no header for its column.
package com.ralnoro.servlet.tbeans.remotefileselector2.html;

import java.io.PrintWriter;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.servlet.tbeans.tableview.AbstractBaseTableView;
import com.ralnoro.servlet.tbeans.tableview.html.DefaultTableCellRenderer;

public class NoColumnTableHeaderRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	public void write(PrintWriter out, AbstractBaseTableView tableView, Object value, String name, ActionList actionList) {
	}
}
