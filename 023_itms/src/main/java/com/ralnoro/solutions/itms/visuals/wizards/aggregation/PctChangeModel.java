/*
 * Tree-table model behind the percent-change grid, with six columns addressed by the index
 * constants. The first three are read-only. Edits to the output name, label and format are written
 * straight into the IColumn held in the row's first cell, and a name must pass the SAS naming
 * check and must not clash with another column of the summary table. manageColumns sets the widths
 * and swaps the view columns for the three editable fields for string and format columns.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.visuals.ITMSTreeTableModel;
import com.ralnoro.solutions.itms.visuals.TreeTableColumnNode;
import com.ralnoro.swing.visuals.treetable.TreeTableRow;
import com.ralnoro.wadmin.visuals.common.ColumnUIUtilities;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsStringTableColumn;

import javax.swing.table.TableColumnModel;
import javax.swing.tree.TreeNode;

public class PctChangeModel extends ITMSTreeTableModel {
	
	private static final long serialVersionUID = 1L;
	private static WAdminResource bundle = new WAdminResource(PctChangeModel.class);
	
	private BasePhysicalTable sumTable;
	
	/**
	 * The order of these names must match the index constants from ANALYSIS_NAME to
	 * OUTPUT_COL_FORMAT.
	 */
	public static String[] columnNames = {
		bundle.getString("PctChangeModel.InputColumnName.txt"),
		bundle.getString("PctChangeModel.WeightBy.txt"),
		bundle.getString("PctChangeModel.StatisticsColumnName.txt"),
		bundle.getString("PctChangeModel.OutputColumnName.txt"),
		bundle.getString("PctChangeModel.OutputColumnLabel.txt"),
		bundle.getString("PctChangeModel.OutputColumnFormat.txt")
	};
	
	public static final int ANALYSIS_NAME = 0;
	public static final int WEIGHT_BY_NAME = 1;
	public static final int STAT_COL_NAME = 2;
	public static final int OUTPUT_COL_NAME = 3;
	public static final int OUTPUT_COL_DESC = 4;
	public static final int OUTPUT_COL_FORMAT = 5;
	
	public static final int ACTUAL_COLUMN = OUTPUT_COL_FORMAT;
	
	public static final int W_ANALYSIS_NAME_WIDTH = 200;
	protected static final int W_WEIGHT_BY_WIDTH = 120;
	public static final int W_STAT_COL_WIDTH = 120;
	protected static final int W_NAME_WIDTH = 150;
	protected static final int W_LABEL_WIDTH = 150;
	protected static final int W_FORMAT_WIDTH = 120;

	public PctChangeModel(TreeNode r)
	{
		super(r, columnNames, true);
	}

	public void setSummaryTable(BasePhysicalTable tbSum) {
		sumTable = tbSum;
	}
	
	public BasePhysicalTable getSummaryTable() {
		return sumTable;
	}
	
	/**
	 * The row index is ignored, so the analysis, weight and statistic cells are read-only in every
	 * row.
	 */
	public boolean isCellEditingAllowed(int rx, int cx) {
		if (cx == ANALYSIS_NAME || cx == WEIGHT_BY_NAME || cx == STAT_COL_NAME) {
			return false;
		}
		return true;
	}
	
	/**
	 * The superclass stores the value first, and the value is then read back from the row as a
	 * String. Rows whose node has no column, such as group rows, change only the grid. A rejected
	 * name puts the column's current name back into the cell. For example, if the summary table
	 * holds X (id 1) and Y (id 2), renaming Y's row to "X" shows the duplicate message, resets the
	 * cell to "Y" and sets bValidationPassed to false.
	 */
	public void setValueAt(Object value, int rx, int cx) throws IndexOutOfBoundsException {
		super.setValueAt(value, rx, cx);
		if (cx == OUTPUT_COL_NAME || cx == OUTPUT_COL_FORMAT || cx == OUTPUT_COL_DESC) {
			TreeTableRow node = getRowAt(rx);
			Object[] dataVal = node.getTableRow();
			IColumn col = ((TreeTableColumnNode)dataVal[0]).column;
			if (col != null) {
				String val = (String) dataVal[cx];
				switch (cx) {
				case OUTPUT_COL_NAME:
					boolean validName = true;
					String label = bundle.getString("Common.OutputColumnName.txt");
					if (!Util.isValidSASName(val, label)) {
						validName = false;
					}
					else if (sumTable != null) {
						IColumn retCol = Util.isColumnPresentInTable(sumTable, val);
						if (retCol != null) {
							// A match with the same ID is the column itself, so re-entering a
							// column's own name passes.
							if (!retCol.getID().equals(col.getID())) {
								MessageUtil.displayMessage(bundle.formatString("PctChangeModel.DuplicateColumn.fmt", val), 1);
								validName = false;
							}
						}
					}
					if (!validName) {
						node.setValueAt(col.getName(), cx);
					}
					else {
						col.setName(val);
					}
					bValidationPassed = validName;
					break;
				case OUTPUT_COL_DESC:
					col.setDescription(val);
					bValidationPassed = true;
					break;
				case OUTPUT_COL_FORMAT:
					col.setFormat(ColumnUIUtilities.getModelFormat(val));
					bValidationPassed = true;
					break;
				default:
					break;
				}
			}
		}
	}

	protected int getFormatColumnIndex() {
		return OUTPUT_COL_FORMAT;
	}

	protected int getFormatColumnWidth() {
		return W_FORMAT_WIDTH;
	}
	
	/**
	 * The three editable view columns are removed in descending index order (5, 4, 3) so the lower
	 * positions do not shift before they are looked up. They are then appended again as name,
	 * label and format columns, which keeps the original order.
	 */
	public void manageColumns (TableColumnModel mdlColumns)
	{
		mdlColumns.getColumn(ANALYSIS_NAME).setPreferredWidth(W_ANALYSIS_NAME_WIDTH);
		mdlColumns.getColumn(WEIGHT_BY_NAME).setPreferredWidth(W_WEIGHT_BY_WIDTH);
		mdlColumns.getColumn(STAT_COL_NAME).setPreferredWidth(W_STAT_COL_WIDTH);

		mdlColumns.removeColumn(mdlColumns.getColumn(OUTPUT_COL_FORMAT));
		mdlColumns.removeColumn(mdlColumns.getColumn(OUTPUT_COL_DESC));
		mdlColumns.removeColumn(mdlColumns.getColumn(OUTPUT_COL_NAME));
		
		WsStringTableColumn	nameCol;
		nameCol = new WsStringTableColumn(OUTPUT_COL_NAME, bundle.getString("PctChangeModel.OutputColumnName.txt"), W_NAME_WIDTH, 32);
		nameCol.setCellRenderer(new cDefaultTableCellRenderer());
		mdlColumns.addColumn(nameCol.getTableColumn());

		WsStringTableColumn tcDesc = new WsStringTableColumn(OUTPUT_COL_DESC, bundle.getString("PctChangeModel.OutputColumnLabel.txt"), W_LABEL_WIDTH);
		tcDesc.setCellRenderer(new cDefaultTableCellRenderer());
		mdlColumns.addColumn(tcDesc.getTableColumn());
		
		mdlColumns.addColumn(getFormatColumn());
	}
}
