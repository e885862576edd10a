// Stand-in for the platform's HTML check-box list bean: a list model shown as check boxes.
package com.ralnoro.servlet.tbeans.form.html;

import java.io.Serializable;

import javax.swing.ListModel;

public class OrderedCheckBoxList implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private boolean multipleSelections;
	private ListModel model;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public boolean isMultipleSelections() { return multipleSelections; }
	public void setMultipleSelections(boolean multipleSelections) { this.multipleSelections = multipleSelections; }
	public ListModel getModel() { return model; }
	public void setModel(ListModel model) { this.model = model; }

	private ListModel selectedItems;

	/** The items checked. */
	public ListModel getSelectedItems() { return selectedItems; }
	public void setSelectedItems(ListModel selectedItems) { this.selectedItems = selectedItems; }
}
