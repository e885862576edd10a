package com.ralnoro.solutions.itms.visuals.wizards.maintaintable;

import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.solutions.itms.visuals.ITMSTreeTableModel;
import com.ralnoro.solutions.itms.visuals.treetablecheckbox.NodeData;
import com.ralnoro.swing.visuals.treetable.TreeTableRow;
import com.ralnoro.workspace.WAdminResource;

import javax.swing.table.TableColumnModel;
import javax.swing.tree.TreeNode;

/**
 * This is a read-only tree table model for impact analysis, with columns for name, previous value
 * and new value.
 */
public class ImpactAnalysisModel extends ITMSTreeTableModel {

	private static final long serialVersionUID = 1L;
	private static WAdminResource bundle = new WAdminResource(ImpactAnalysisModel.class);
	private BasePhysicalTable sumTable;

	/**
	 * The column headers are resolved once when the class loads, in the same order as the NAME,
	 * PREVIOUS_VALUE and NEW_VALUE indexes below.
	 */
	public static String[] columnNames = { bundle.getString("ImpactAnalysisModel.Name.txt"), bundle.getString("ImpactAnalysisModel.PreviousValue.txt"), //$NON-NLS-1$ //$NON-NLS-2$
			bundle.getString("ImpactAnalysisModel.NewValue.txt") }; //$NON-NLS-1$

	public static final int NAME = 0;
	public static final int PREVIOUS_VALUE = 1;
	public static final int NEW_VALUE = 2;
	/**
	 * This index lies past the three declared columns, so no header in columnNames matches it.
	 */
	public static final int ACTUAL_COLUMN = 3;
	public static final int COLUMN_WIDTH = 190; // default the width of the column to 190 pixels

	/**
	 * Model which will be the data for the tree table
	 * 
	 * @param root
	 *            root for the ImpactAnalysisModel object
	 */
	public ImpactAnalysisModel(TreeNode root) {
		super(root, columnNames, true);
	}


	/**
	 * Returns whether this node of the tree is a leaf or not. NodeData may override super's default implementation.
	 * 
	 * @return boolean - true if node is a leaf. False otherwise.
	 * @param node
	 *            - candidate node for determining leaf-ness
	 * @see javax.swing.tree.TreeModel#isLeaf(java.lang.Object)
	 */
	public boolean isLeaf(Object node) {
		// The cast assumes every node is a TreeTableRow. Any other node type throws
		// ClassCastException.
		Object userObject = ((TreeTableRow) node).getUserObject();
		if (userObject != null && userObject instanceof NodeData) {
			// For NodeData rows, leaf status comes from the folder flag, so an empty folder still
			// shows as expandable.
			return !((NodeData) userObject).isFolder();
		} else {
			return super.isLeaf(node);
		}
	}


	/**
	 * Sets the summary table
	 * 
	 * @param tbSum
	 *            summary table to apply to the model.
	 */
	public void setSummaryTable(BasePhysicalTable tbSum) {
		sumTable = tbSum;
	}


	/**
	 * Gets the summary table
	 * 
	 * @return BasePhysicalTable summary table if it has been set before
	 */
	public BasePhysicalTable getSummaryTable() {
		return sumTable;
	}


	/**
	 * All cells in here are readonly, so the answer is always false.
	 * 
	 * @param rx
	 *            is the row of the cell in question
	 * @param cx
	 *            is the column of the cell in question
	 * @return boolean always false
	 */
	public boolean isCellEditingAllowed(int rx, int cx) {
		// This holds for every cell, so setValueAt is reached only through code and never through
		// the table's editing.
		return false;
	}


	/**
	 * Passes the value on to the superclass.
	 * 
	 * @param value
	 *            is the value that user entered (without regard to its type or formatting)
	 * @param rx
	 *            is the row of the cell in question
	 * @param cx
	 *            is the column of the cell in question
	 * @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
	 */
	public void setValueAt(Object value, int rx, int cx) throws IndexOutOfBoundsException {
		super.setValueAt(value, rx, cx);
	}


	/**
	 * No columns are formatted.
	 * 
	 * @return index of this column is -1 (as none are formatted)
	 */
	protected int getFormatColumnIndex() {
		// A return of -1 in both format methods tells the superclass that no column needs special
		// formatting.
		return -1;
	}


	/**
	 * No columns are formatted.
	 * 
	 * @return -1 indicates that no columns are formatted.
	 */
	protected int getFormatColumnWidth() {
		return -1;
	}


	/**
	 * Custom logic to manage the TableColumnModel for this table.
	 * 
	 * @param mdlColumns
	 *            is the TableColumnModel for this table
	 */
	public void manageColumns(TableColumnModel mdlColumns) {

		// These fixed widths override COLUMN_WIDTH. With three columns they total 580 pixels, with
		// the name column the widest.
		mdlColumns.getColumn(NAME).setPreferredWidth(220);
		mdlColumns.getColumn(PREVIOUS_VALUE).setPreferredWidth(180);
		mdlColumns.getColumn(NEW_VALUE).setPreferredWidth(180);

	}
}
