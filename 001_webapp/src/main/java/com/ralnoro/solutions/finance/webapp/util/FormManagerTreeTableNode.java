package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.servlet.tbeans.models.TreeTableNode;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;

/**
 * Customized tree table node implementation for the Form Manager nodes.
 * 
 * Implements the getColumn(int column) to get the cell value properly.
 * 
 * This class serves as a strategy to render a checkbox column in the Form Manager for the multiple form selection features.
 * 
 *
 */
public class FormManagerTreeTableNode extends TreeTableNode {

	private static final long serialVersionUID = 1L;

	public FormManagerTreeTableNode() {
		super();
	}

	public FormManagerTreeTableNode(String[] columnsData) {
		super(columnsData);
	}

	public FormManagerTreeTableNode(String name, String url) {
		super(name, url);
	}

	public FormManagerTreeTableNode(String name, Object[] columnsData) {
		super(name, columnsData);
	}

	public FormManagerTreeTableNode(String[] columnsData, String nodeText) {
		super(columnsData, nodeText);
	}

	public FormManagerTreeTableNode(String name, String url, String defaultImage) {
		super(name, url, defaultImage);
	}

	public FormManagerTreeTableNode(String name, String url, Object[] columnsData) {
		super(name, url, columnsData);
	}

	public FormManagerTreeTableNode(String name, Object[] columnsData, String nodeText) {
		super(name, columnsData, nodeText);
	}

	public FormManagerTreeTableNode(String name, String url, Object[] columnsData, String defaultImage) {
		super(name, url, columnsData, defaultImage);
	}

	public FormManagerTreeTableNode(String name, String url, String defaultImage, String itemsQueryName,
			String treeWidgetName) {
		super(name, url, defaultImage, itemsQueryName, treeWidgetName);
	}

	/**
	 * Returns the multi-select checkbox state for the checkbox column, using the form held in column 3;
	 * the rest of the cells are populated using the default implementation.
	 */
	@Override
	public Object getColumn(int col) {
		// Column 9 is a cell computed from the session, not stored data. Column 3 must hold an
		// IFormIDO, or the cast fails.
		final int FORM_MULTI_SELECT_CHECKBOX_COLUMN = 9;
		if (FORM_MULTI_SELECT_CHECKBOX_COLUMN == col) {
			IFormIDO formIDO = (IFormIDO) super.getColumn(3);
			// The result is an attribute-style string, "checked" or an empty string. The selection
			// state is read fresh from the session on each render, so it follows changes made
			// since the node was built.
			return (MultipleFormSelectionHelper.isFormCheckedInSession(formIDO)) ? "checked" : "";
		} else {
			return super.getColumn(col);
		}
	}
}
