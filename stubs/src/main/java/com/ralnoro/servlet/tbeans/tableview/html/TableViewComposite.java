// Stand-in for the platform's HTML composite of table beans: its parts by name.
package com.ralnoro.servlet.tbeans.tableview.html;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TableViewComposite implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Map<String, Object> components = new HashMap<String, Object>();

	public void addComponent(String name, Object component) {
		components.put(name, component);
	}

	public Object getComponent(String name) {
		return components.get(name);
	}

	private javax.swing.table.TableModel model;

	/** The table the composite's table view shows. */
	public javax.swing.table.TableModel getModel() { return model; }
	public void setModel(javax.swing.table.TableModel model) { this.model = model; }
}
