package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.servlet.tbeans.TransformationInterface;
import com.ralnoro.servlet.tbeans.form.html.CheckBox;
import com.ralnoro.servlet.tbeans.tableview.AbstractBaseTableView;
import com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer;
import com.ralnoro.servlet.tbeans.tableview.html.TableView;

import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.table.TableModel;

/**
 * Renders one checkbox per table cell and is reused for each cell, so every render call resets id,
 * name, enablement, prolog and epilog.
 */
public class OLSPermissionsCellContentsCheckBoxRenderer extends CheckBox implements TableCellContentsRenderer {

	private ActionList actionList;
	private AbstractBaseTableView tableview;

	/**
	 * Constructs a new OLSPermissionsCellContentsCheckBoxRenderer.
	 */
	public OLSPermissionsCellContentsCheckBoxRenderer() {
		setText("");
		// Turned on here, but each permission-column render turns it off before returning.
		setSubmitUncheckedValue(true);
		setId(null);
		setName(null);
	}

	/**
	 * Returns the actual component
	 * 
	 * @param viewer
	 * @param value
	 * @param actions
	 * @return
	 */
	public TransformationInterface getCellContentsRendererComponent(
			final AbstractBaseTableView viewer, Object value,
			ActionList actions) {

		final String inheritedBgColor = "bgcolor='#808080'";
		final String EMPTY_STRING = "";
		final String SURROUNDING_TABLE_ID_PREFIX = "CELL_";
		// leaf node are identified by this value in nodeType
		final String LEAF_NODE_INDICATOR = "Leaf";

		// A null cell value is treated as unchecked.
		if (value == null) {
			value = getUncheckValue();
		}

		if (viewer instanceof TableView) {

			TableView table = (TableView) viewer;
			TableModel model = table.getModel();
			int column = table.getCurrentColumn();
			int row = table.getCurrentRow();

			/*
			 * Get some values in current row Note: 0 index is the Header row, so
			 * we have to decrease by one index position
			 */
			final boolean isInherited = Boolean.parseBoolean(model.getValueAt(
					row - 1, 2).toString());
			final String type = model.getValueAt(row - 1, 3).toString();
			final boolean inheritedPermissionValue = Boolean
					.parseBoolean(model.getValueAt(row - 1, 4).toString());
			final String actionId = model.getValueAt(row - 1, 5).toString();
			final String moduleId = model.getValueAt(row - 1, 6).toString();

			final String actionIdentifier = HCMAdminSecurityWebUtil
					.getActionIdentifierForViewPermissions(actionId, moduleId);

			/*
			 * The checkbox is wrapped in a surrounding table, which gets a gray
			 * background for inherited permissions. The surrounding table id is
			 * passed to the javascript handlers.
			 */
			final String permissionBgColor = isInherited ? inheritedBgColor
					: EMPTY_STRING;
			final String tableIdentifier = actionIdentifier
					+ SURROUNDING_TABLE_ID_PREFIX;
			final String inheritPermIdentifier = actionIdentifier + "_INHERITED";

			// Indicates whether we got a leaf node or not
			boolean isLeafNode = false;
			// Only rows whose type is "Action" (case-insensitive) get a usable checkbox; every
			// other row is a hidden, disabled placeholder.
			if ("Action".equalsIgnoreCase(type)) {
				isLeafNode = true;
			} else {
				isLeafNode = false;
			}
			switch (column) {

			// Table column 2 holds the permission checkbox, which posts under the action
			// identifier.
			case 2: // permission column
				setObjectData(value);
				if (!isLeafNode) {
					/*
					 * non-leaf nodes get a disabled, hidden checkbox
					 */
					setEnabled(false);
					setTagProlog("<div id='div" + moduleId
							+ "'  style='visibility:hidden'>");
					setTagEpilog("</div>");
				} else {
					setEnabled(true);
					setName(actionIdentifier); // put this name to the checkbox
												// (will be posted to the server)
					setId(actionIdentifier);
					StringBuilder prologText = new StringBuilder(
							"<table align='center' ");
					// The gray background marks inherited rows; the client script finds the
					// wrapping table by tableIdentifier.
					prologText.append(permissionBgColor);
					prologText.append(" id='");
					prologText.append(tableIdentifier);
					prologText.append("' ><tr><td>");
					setTagProlog(prologText.toString());
					setTagEpilog("</tr></td></table>");

					/*
					 * Append "Leaf flag", this will be picked up by the javascript 
					 * and manageInheritance() to distinct leaf-nodes only
					 */
					setCustomAttributes("nodeType='" +LEAF_NODE_INDICATOR+"'");
					/*
					 * Wrapping onClick-handling in extra javascript method
					 * manageInheritance()
					 */
					setOnClick("manageInheritance('"
							+ tableIdentifier + "', '" + inheritPermIdentifier
							+ "', '" + actionIdentifier + "', false);");
				}
				setSubmitUncheckedValue(false);
				break;
			// end case 2

			case 3: // column for inherited values
				// The inherited-column checkbox always renders unchecked whatever the cell value
				// is.
				setObjectData(Boolean.FALSE.toString()); // explicitly set the
															// value to false
				if (!isLeafNode) {
					/*
					 * non-leaf nodes get a disabled, hidden checkbox
					 */
					setEnabled(false);
					setTagProlog("<div id='div" + moduleId
							+ "'  style='visibility:hidden'>");
					setTagEpilog("</div>");
				} else {
					setId(inheritPermIdentifier);
					setName(inheritPermIdentifier); // put this name to the
													// checkbox (will be posted
													// to the server)
					if (isInherited) {
						// Inherited rows cannot be toggled from this column.
						setEnabled(false);
					} else {
						setEnabled(true);
					}
					setTagProlog("<table align='center'><tr><td>");
					/*
					 * For non-inherited rows, run manageInheritance() once when
					 * the cell is rendered
					 */
					StringBuilder tagEpilog = new StringBuilder();
					// For rows that are not inherited, the epilog runs manageInheritance once at
					// render time with its final argument true, to set the initial client state.
					if (!isInherited) {
						tagEpilog.append("<script type='text/javascript'>");
						tagEpilog.append("manageInheritance('"
								+ tableIdentifier + "', '"
								+ inheritPermIdentifier + "', '"
								+ actionIdentifier + "', true);");
						tagEpilog.append("</script>");
					}
					tagEpilog.append("</tr></td></table>");
					setTagEpilog(tagEpilog.toString());

					// The row's inherited permission value is passed to getInheritedValue as a
					// quoted string.
					setOnClick("getInheritedValue('"
							+ tableIdentifier + "', '" + actionIdentifier
							+ "', '" + inheritedPermissionValue + "', '"
							+ inheritPermIdentifier + "');");
				}
				setSubmitUncheckedValue(false);
				break;
			// end case 3
			default:
				break;
			} // end switch
		}
		// end if TableView

		// Remember the "current" actions and tableView assigned to us by the
		// tableView.
		setActions(actions);
		setTableView(viewer);

		return this;

	}

	/**
	 * Sets actions the component is following.
	 * 
	 * @param actions
	 */
	public void setActions(ActionList actions) {
		actionList = actions;
	}

	/**
	 * Returns actions the component is following.
	 * 
	 * @return
	 */
	public ActionList getActions() {
		return actionList;
	}

	/**
	 * Sets table view the component is attached to.
	 * 
	 * @param viewer
	 */
	public void setTableView(AbstractBaseTableView viewer) {
		tableview = viewer;
	}

	/**
	 * Returns table view this component is attached to.
	 * 
	 * @return
	 */
	public AbstractBaseTableView getTableView() {
		return tableview;
	}

	@Override
	public void write(PrintWriter out) throws IOException {

		super.write(out);
		// No need to remember it beyond this point.
		setActions(null);
		// Id and name are cleared after writing so the next cell does not inherit them from this
		// one.
		setId(null);
		setName(null);
	}

}
