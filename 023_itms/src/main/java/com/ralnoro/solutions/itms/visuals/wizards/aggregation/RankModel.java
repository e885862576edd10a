/*
 * Backs the rank-column tree table with six cells per row, of which only the output name and label
 * can be edited. setValueAt validates each name edit after the parent has stored it. A name that
 * fails the SAS-name check, or that another column in the summary table already uses, is put back
 * to the column's current name. An accepted name renames the column and re-keys it in the holder's
 * rankCols map. The summary table and holder are supplied by the panel through the setters, and
 * each check that needs them is skipped while they are null. manageColumns rebuilds the view
 * columns so the two editable columns use string editors.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.visuals.ITMSTreeTableModel;
import com.ralnoro.solutions.itms.visuals.TreeTableColumnNode;
import com.ralnoro.swing.visuals.treetable.TreeTableRow;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsStringTableColumn;

import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.TreeNode;

/**
 * tree table model for rank columns. column names are specified in the
 * columnNames array; only the output name and label columns are editable.
 * 
 */
public class RankModel extends ITMSTreeTableModel {

	private static final long serialVersionUID = 1L;

	private static WAdminResource bundle = new WAdminResource(RankModel.class);

	private BasePhysicalTable sumTable;

	/**
	 * Holder whose rankCols map is keyed by column name; setValueAt moves entries to the new key
	 * when a column is renamed.
	 */
	private SummaryTableHolder m_aggTable = null;

	/**
	 * The header order must match the index constants below, and RankPanel fills row arrays by
	 * those same indices.
	 */
	public static String[] columnNames = new String[] {
			bundle.getString("RankModel.InputColumnName.txt"),
			bundle.getString("RankModel.OutputColumnName.txt"),
			bundle.getString("RankModel.OutputColumnLabel.txt"),
			bundle.getString("RankModel.RankOrder.txt"),
			bundle.getString("RankModel.RankGrouping.txt"),
			bundle.getString("RankModel.CompletedDaysOnly.txt") };

	public static final int INPUT_COL_NAME = 0;

	public static final int OUTPUT_COL_NAME = 1;

	public static final int OUTPUT_COL_DESC = 2;

	public static final int RANK_ORDER = 3;

	public static final int RANK_GROUPING = 4;

	public static final int COMP_DAYS_ONLY = 5;

	public static final int W_INPUT_NAME_WIDTH = 175;

	protected static final int W_OUTPUT_NAME_WIDTH = 150;

	public static final int W_LABEL_WIDTH = 175;

	protected static final int W_ORDER_WIDTH = 100;

	protected static final int W_GROUPING_WIDTH = 150;

	protected static final int W_COMP_PERIODS_WIDTH = 100;

	/**
	 * * Creates a model whose data source is specified.
	 * 
	 * @param init
	 *            Data source (root node) for the model
	 * 
	 */
	public RankModel(TreeNode init) {
		super(init, columnNames, false);
	}

	public void setSummaryTable(BasePhysicalTable tbSum) {
		this.sumTable = tbSum;
	}

	public BasePhysicalTable getSummaryTable() {
		return sumTable;
	}

	public SummaryTableHolder getM_aggTable() {
		return m_aggTable;
	}

	public void setM_aggTable(SummaryTableHolder table) {
		m_aggTable = table;
	}

	/**
	 * allow output name and description to be edited
	 */
	public boolean isCellEditingAllowed(int rx, int cx) {

		if (cx != OUTPUT_COL_NAME && cx != OUTPUT_COL_DESC) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Validate the user-entered column names of the output data
	 */
	public void setValueAt(Object value, int rx, int cx)
			throws IndexOutOfBoundsException {

		// The parent stores the value first, so the dataVal[cx] read below is already the new
		// text; an invalid name is undone afterwards rather than rejected up front.
		super.setValueAt(value, rx, cx);

		if (cx == OUTPUT_COL_NAME || cx == OUTPUT_COL_DESC) {
			TreeTableRow node = getRowAt(rx);
			Object[] dataVal = node.getTableRow();
			// Cell 0 holds the node carrying the column; when it has no column the edit is kept
			// without validation.
			IColumn col = ((TreeTableColumnNode) dataVal[0]).column;
			if (col == null)
				return;
			String val = (String) dataVal[cx];
			switch (cx) {
			case OUTPUT_COL_NAME:
				boolean validName = true;
				String label = bundle.getString("Common.OutputColumnName.txt");
				if (!Util.isValidSASName(val, label)) {
					validName = false;
				} else {
					if (sumTable != null) {
						IColumn retCol = Util.isColumnPresentInTable(sumTable,
								val);
						// A match with the same ID is the column itself, so re-entering a column's
						// own name is accepted.
						if (retCol != null
								&& !retCol.getID().equals(col.getID())) {
							MessageUtil.displayMessage(bundle.formatString(
									"RankModel.DuplicateColumn.fmt", val),
									1);
							validName = false;
						}
					}
				}
				if (!validName) {
					// Restores the displayed cell to the column's current name; the column itself
					// is not changed.
					node.setValueAt(col.getName(), cx);
				} else {
					String oldName = col.getName();
					col.setName(val);
					if (m_aggTable != null) {
						// Re-keys the map under the new name: renaming "R1" to "R2" removes the
						// "R1" entry and stores the column under "R2".
						m_aggTable.rankCols.remove(oldName);
						m_aggTable.rankCols.put(col.getName(), col);
					}
				}
				// Inherited flag recording whether the last edit passed validation.
				bValidationPassed = validName;
				break;
			case OUTPUT_COL_DESC:
				// Labels are not validated and are always accepted.
				col.setDescription(val);
				bValidationPassed = true;
				break;
			}
		}
	}

	public void manageColumns(TableColumnModel mdlColumns) {

		mdlColumns.getColumn(INPUT_COL_NAME).setPreferredWidth(
				W_INPUT_NAME_WIDTH);

		// References are kept so these three columns can be re-added after the new name and label
		// columns, keeping view order equal to model order.
		TableColumn tbcComp = mdlColumns.getColumn(COMP_DAYS_ONLY);
		TableColumn tbcGroup = mdlColumns.getColumn(RANK_GROUPING);
		TableColumn tbcOrder = mdlColumns.getColumn(RANK_ORDER);

		// Removed from the highest index down so each remaining index still points at the intended
		// column; ascending removal would shift later columns and skip some.
		mdlColumns.removeColumn(mdlColumns.getColumn(5));
		mdlColumns.removeColumn(mdlColumns.getColumn(4));
		mdlColumns.removeColumn(mdlColumns.getColumn(3));
		mdlColumns.removeColumn(mdlColumns.getColumn(2));
		mdlColumns.removeColumn(mdlColumns.getColumn(1));

		// Replacement columns are bound to model indices 1 and 2 and use a string editor with its
		// own header and width.
		WsStringTableColumn nameCol = new WsStringTableColumn(OUTPUT_COL_NAME,
				bundle.getString("RankModel.OutputColumnName.txt"),
				W_OUTPUT_NAME_WIDTH, 32);
		nameCol.setCellRenderer(new cDefaultTableCellRenderer());
		mdlColumns.addColumn(nameCol.getTableColumn());

		WsStringTableColumn tcDesc = new WsStringTableColumn(OUTPUT_COL_DESC,
				bundle.getString("RankModel.OutputColumnLabel.txt"),
				W_LABEL_WIDTH);
		tcDesc.setCellRenderer(new cDefaultTableCellRenderer());
		mdlColumns.addColumn(tcDesc.getTableColumn());

		mdlColumns.addColumn(tbcOrder);
		mdlColumns.addColumn(tbcGroup);
		mdlColumns.addColumn(tbcComp);

		// After re-adding, the view order matches the model indices again, so these lookups reach
		// the intended columns.
		mdlColumns.getColumn(RANK_ORDER).setPreferredWidth(W_ORDER_WIDTH);
		mdlColumns.getColumn(RANK_GROUPING).setPreferredWidth(
				W_GROUPING_WIDTH);
		mdlColumns.getColumn(COMP_DAYS_ONLY).setPreferredWidth(
				W_COMP_PERIODS_WIDTH);

	}

	protected int getFormatColumnIndex() {
		return 0;
	}

	protected int getFormatColumnWidth() {
		return 0;
	}

}
