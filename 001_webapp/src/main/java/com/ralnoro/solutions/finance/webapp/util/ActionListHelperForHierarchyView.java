/*
 * Builds popup menu models for rows of the hierarchy view tree table kept in the session.
 * getRowMenuModel tests the row value against the form-id-and-type pattern. On a match it looks up
 * the form and hands it to the form-based row menu builder. Any other value is treated as a tree
 * node name and gets a single expand-all or collapse-all item. isMenuItemEnabled overrides the
 * base-class check: form operations decide for themselves, while tree commands depend on whether
 * the form's node is a leaf and whether it is expanded.
 */
package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.framework.webapp.helpers.ThemeHelper;
import com.ralnoro.servlet.tbeans.html.TreeTableView;
import com.ralnoro.servlet.tbeans.html.TreeView;
import com.ralnoro.servlet.tbeans.menus.model.PopupMenuItem;
import com.ralnoro.servlet.tbeans.menus.model.PopupMenuItemInterface;
import com.ralnoro.servlet.tbeans.models.TreeNodeInterface;
import com.ralnoro.solutions.finance.commons.ui.enums.FormType;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.webapp.actions.FormActionHelper;
import com.ralnoro.solutions.finance.webapp.util.operations.FormOperation;
import com.ralnoro.swing.util.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import javax.servlet.http.HttpServletRequest;

/**
 * Uses the Form id + type in the row to create a context menu<br>.
 * <p>
 * A menu can have Form operations like approve, reject, etc and tree
 * operations like expand all and collapse all.
 * </p>
 * <p>
 * Rows that do not carry a Form id and type get an expand all or collapse all
 * menu for the matching node of the hierarchy view tree table.
 * </p>
 */
public class ActionListHelperForHierarchyView extends AbstractActionListHelper {

	private static final String COLLAPSE_ALL = "CollapseAll";

	private static final String EXPAND_ALL = "ExpandAll";

	/**
	 * Appended to the expand or collapse action name when the node path says no form is assigned,
	 * so a collapsed node of that kind looks up ExpandAllNoFormAttachedToTarget instead of
	 * ExpandAll.
	 */
	private static final String NO_FORM_ATTACHED_TO_TARGET = "NoFormAttachedToTarget";

	public static final String TREE_TABLE_ROW_ACTION_LIST_KEY = "TreeTableRow";

	/**
	 * Finds the Node with the supplied name in the hierarchy view tree table
	 * stored in the session
	 * 
	 * @return the TreeNode or null if it can't find one
	 */
	public TreeNodeInterface findNodeNamed(HttpServletRequest request,
			String nodeName) {
		// The session must already hold the tree table under this attribute; otherwise getRoot on
		// the next line throws a NullPointerException.
		TreeTableView treeTableView = (TreeTableView) request.getSession()
				.getAttribute("hierarchyViewTreeTable");
		return TreeView.findNode(nodeName, treeTableView.getRoot());
	}

	/**
	 * Populates the menu model for the hierarchy view when the user clicks on
	 * a 'row' that does not represent a form
	 * 
	 * @return the model, or null if the node is a leaf
	 */
	protected List getHierarchyViewExpandCollapseAllMenuModel(
			HttpServletRequest request, String selectedNodePath) {

		// This theme image path is joined directly to each action's icon name when the item is
		// built, so it must end where a file name can follow.
		String imagePath = ThemeHelper.getThemePath("IMAGE",
				true, request);
		PopupMenuItem item = getExpandOrCollapseAllMenuItem(request,
				selectedNodePath, imagePath);
		// A leaf node gets no menu, and callers receive null rather than an empty list.
		if (null == item) {
			return null;
		}
		List<PopupMenuItemInterface> model = new ArrayList<PopupMenuItemInterface>(
				1);
		model.add(item);

		return model;
	}

	/**
	 * Builds the row menu model from the supplied url encoded formID and form
	 * type. If the value does not hold a form id and type, it is treated as a
	 * node name and an expand/collapse all menu is built.
	 * 
	 * @return the menu model
	 */
	public List<PopupMenuItemInterface> getRowMenuModel(
			HttpServletRequest request, String urlEncodedFormIdAndType) {

		// Refreshes the inherited state from this request before any pattern matching or menu
		// building.
		populateStateFromRequest(request);
		Matcher formIdAndFormTypeMatcher = FORMID_AND_FORMTYPE_PATTERN
				.matcher(urlEncodedFormIdAndType);
		// matches() requires the whole value to fit the pattern, so a value that only contains a
		// form id and type is still treated as a node name.
		if (formIdAndFormTypeMatcher.matches()) {
			String formIdParam = formIdAndFormTypeMatcher.group(1);
			String formType = formIdAndFormTypeMatcher.group(2);
			// Group 1 is the form id and group 2 the form type, as captured by the inherited
			// pattern.
			return getRowMenuModel(
					request,
					FormActionHelper.findForm(formIdParam, formType, request));
		} else {
			return getHierarchyViewExpandCollapseAllMenuModel(request,
					urlEncodedFormIdAndType);
		}

	}

	/**
	 * Checks to see if the command matches any form operations. If it does,
	 * then use this to see if the operation is applicable to the form. If not,
	 * the command is an expand/collapse all command, which is checked against
	 * the form's node in the tree table.
	 */
	@Override
	protected boolean isMenuItemEnabled(String command, IFormIDO formIDO,
			HttpServletRequest request) {
		// if it is a form command, check the form
		FormOperation formOperation = FormOperationMap.get(command);
		// Form operations take priority, so a command found in the operation map never reaches the
		// tree-node checks below.
		if (null != formOperation) {
			return formOperation.isAllowedOn(formIDO);
		}

		// else it's a tree command so check the tree node
		TreeNodeInterface treeNode = findNodeNamed(request, getNodeName(formIDO));

		// Collapse-all is enabled only for an expanded node with children, expand-all for any node
		// with children, and every other command is disabled.
		if ("TableRowCollapseAll".equals(command)) {
			return !treeNode.isLeaf() && treeNode.isExpanded();
		} else if ("TableRowExpandAll".equals(command))

		{
			return !treeNode.isLeaf();
		} else {

			return false;
		}
	}

	private String getNodeName(IFormIDO formIDO) {
		// The node name is the form id followed directly by the FormType constant name, so an id
		// of 42 gives "42" plus that name with no separator.
		return formIDO.getId()
				+ FormType.typeOf(formIDO).name();
	}

	/**
	 * Determines whether to return an expand all menu item or a collapse all
	 * menu item
	 * 
	 * @return the given menu item or <code>null</code> if the Node is a leaf
	 */
	private PopupMenuItem getExpandOrCollapseAllMenuItem(
			HttpServletRequest request, String selectedNodePath, String imagePath) {

		TreeNodeInterface nodeToExpandOrCollapse = findNodeNamed(request,
				selectedNodePath);
		// No menu for the leaf node
		if (nodeToExpandOrCollapse.isLeaf()) {
			return null;
		}

		StringBuilder actionNameSb = new StringBuilder();

		// An expanded node offers collapse-all and a collapsed one offers expand-all.
		actionNameSb.append(nodeToExpandOrCollapse.isExpanded() ? COLLAPSE_ALL
				: EXPAND_ALL);
		boolean noFormAttachedToTarget = selectedNodePath
				.contains("no form assigned");
		if (noFormAttachedToTarget) {
			actionNameSb.append(NO_FORM_ATTACHED_TO_TARGET);
		}
		// The composed name picks the action resource, whose name, command, handle and icon then
		// fill the menu item.
		Action action = actionResourceLoader.getAction(actionNameSb.toString());
		String name = (String) action.getValue("Name");
		String command = (String) action.getValue("command.notrans");
		String handle = (String) action.getValue("ActionCommandKey");
		String imageName = (String) action.getValue("SmallIconName");
		PopupMenuItem item = new PopupMenuItem();

		item.setHandle(handle);
		item.setText(name);
		item.setImage(imagePath + imageName);
		// Only a JavaScript command has %NODENAME replaced by the node path; a URL command is used
		// unchanged.
		if (isJavaScriptCommand(command)) {
			command = command.replaceAll("%NODENAME", selectedNodePath );
			item.setJavascript(command);
		} else {
			item.setUrl(command);
		}

		return item;
	}

	@Override
	protected String getTableRowActionListKey() {
		// Identifies the row action list that the base class uses for tree table rows.
		return TREE_TABLE_ROW_ACTION_LIST_KEY;
	}

}
