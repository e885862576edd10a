// Stand-in for the platform's HTML composite of table beans: its parts by name (its table view TABLEVIEW_TABLEDATA),
// the action provider of their commands, and the table it writes for a request.
package com.ralnoro.servlet.tbeans.tableview.html;

import java.io.PrintWriter;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.servlet.tbeans.StyleInfo;

public class TableViewComposite implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Map<String, Object> components = new HashMap<String, Object>();

	public TableViewComposite() {
		components.put("TABLEVIEW_TABLEDATA", new TableView());
	}

	public void addComponent(String name, Object component) {
		components.put(name, component);
	}

	public Object getComponent(String name) {
		return components.get(name);
	}

	private javax.swing.table.TableModel model;

	/** The table the composite's table view shows. */
	public javax.swing.table.TableModel getModel() { return model; }
	public void setModel(javax.swing.table.TableModel model) {
		this.model = model;
		((TableView) components.get("TABLEVIEW_TABLEDATA")).setModel(model);
	}

	private HttpActionProvider actionProvider;
	private transient HttpServletRequest request;
	private transient HttpServletResponse response;

	public void setActionProvider(HttpActionProvider actionProvider) { this.actionProvider = actionProvider; }
	public void setRequest(HttpServletRequest request) { this.request = request; }
	public void setResponse(HttpServletResponse response) { this.response = response; }

	/** The style (TABLEVIEW_STYLE, TABLEVIEW_COLUMN_HEADER_STYLE) of a part (the table view). */
	public void setStyleInfo(String component, String name, StyleInfo style) {
		((TableView) components.get(component)).setStyleInfo(name, style);
	}

	/** Writes the table view (its form posts to the request's page when no action is set). */
	public void write(PrintWriter out) {
		TableView table = (TableView) components.get("TABLEVIEW_TABLEDATA");
		if (table.getFormObject().getAction() == null && request != null)
			table.getFormObject().setAction(response == null ? request.getRequestURI() : response.encodeURL(request.getRequestURI()));
		table.write(out);
	}
}
