// Stand-in for the platform's HTML dual tree selector bean: source and target trees, and its labels and buttons by component name.
package com.ralnoro.servlet.tbeans.dualselector.html;

import com.ralnoro.servlet.tbeans.html.Button;
import com.ralnoro.servlet.tbeans.html.Label;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.swing.tree.TreeModel;

public class DualTreeSelector implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Map<String, Object> components = new HashMap<String, Object>();
	private String id;
	private TreeModel model;
	private TreeModel targetModel;
	private boolean submitButtonVisible = true;

	/** The label (name ending in _LABEL) or button (any other name) of that name. */
	public Object getComponent(String name) {
		return components.computeIfAbsent(name, n -> n.endsWith("_LABEL") ? new Label() : new Button());
	}

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public TreeModel getModel() { return model; }
	public void setModel(TreeModel model) { this.model = model; }
	public TreeModel getTargetModel() { return targetModel; }
	public void setTargetModel(TreeModel targetModel) { this.targetModel = targetModel; }
	public boolean isSubmitButtonVisible() { return submitButtonVisible; }
	public void setSubmitButtonVisible(boolean submitButtonVisible) { this.submitButtonVisible = submitButtonVisible; }
}
