// Stand-in for the platform's table cell renderer: the cell shown through its contents renderer, or written as its
// value's text, or as the links of the actions it is given (a list of lists: each inner list a menu, its separators bars).
package com.ralnoro.servlet.tbeans.tableview.html;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;

import javax.swing.table.TableModel;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.actionprovider.HttpAction;
import com.ralnoro.servlet.tbeans.tableview.AbstractBaseTableView;

public class DefaultTableCellRenderer implements Serializable {

	private static final long serialVersionUID = 1L;

	private CellContentsSimpleTemplateRenderer contentsRenderer;

	public DefaultTableCellRenderer() {
	}

	public DefaultTableCellRenderer(CellContentsSimpleTemplateRenderer contentsRenderer) {
		this.contentsRenderer = contentsRenderer;
	}

	public String render(TableModel model, int row) {
		return contentsRenderer.render(model, row);
	}

	/** Writes the cell of the value (of that name): the links of the actions when there are any, else the value's text. */
	public void write(PrintWriter out, AbstractBaseTableView tableView, Object value, String name, ActionList actionList) throws IOException {
		if (actionList == null || actionList.getActions().isEmpty()) {
			out.print(text(getText(value)));
			return;
		}
		writeActions(out, actionList);
	}

	private static void writeActions(PrintWriter out, ActionList list) {
		out.print("<span class=\"actions\">");
		for (Object entry : list.getActions()) {
			if (entry instanceof ActionList) {
				writeActions(out, (ActionList) entry);
			} else if (ActionList.SEPARATOR.equals(entry)) {
				out.print(" | ");
			} else {
				HttpAction action = (HttpAction) entry;
				Object url = action.getValue("URL");
				out.print(" <a href=\"" + text(url != null ? url : action.getURL()) + "\">" + text(action.getValue("Label")) + "</a>");
			}
		}
		out.print("</span>");
	}

	/** The text a value is shown as. */
	protected String getText(Object value) {
		return value == null ? "" : String.valueOf(value);
	}

	static String text(Object value) {
		return value == null ? "" : String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
