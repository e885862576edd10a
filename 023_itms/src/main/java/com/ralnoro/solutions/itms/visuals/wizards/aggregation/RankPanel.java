/*
 * Builds the rank-column tree from a SummaryTableHolder and lets the user edit output names and
 * labels through RankModel. initializeData connects the model to the holder and its table, clears
 * the tree, and sorts each rank column into the Class/ID, Statistic or Percent Change group by the
 * type of its first source. Group rows and column rows both use six-cell arrays filled at
 * RankModel's index constants. validateData checks every output name again before the wizard moves
 * on.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.solutions.itms.common.util.CommonResource;
import com.ralnoro.solutions.itms.common.util.Constants;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.models.data.IDColumn;
import com.ralnoro.solutions.itms.models.data.ITMSColumn;
import com.ralnoro.solutions.itms.models.data.PercentChangeColumn;
import com.ralnoro.solutions.itms.models.data.RankColumn;
import com.ralnoro.solutions.itms.visuals.ITMSTreeTableModel;
import com.ralnoro.solutions.itms.visuals.TreeTableColumnNode;
import com.ralnoro.solutions.itms.visuals.TreeTablePanel;
import com.ralnoro.solutions.itms.visuals.util.ColumnComparator;
import com.ralnoro.swing.visuals.treetable.TreeTableRow;
import com.ralnoro.workspace.WAdminResource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * displays the 'output columns' and allows the user to edit the 'output column
 * name' and 'output column label' attributes of each column
 * 
 */

public class RankPanel extends TreeTablePanel {

	private static final long serialVersionUID = 1L;

	private static WAdminResource bundle = new WAdminResource(RankPanel.class);

	/**
	 * Creates the root row and the model that later calls cast back to RankModel.
	 */
	protected ITMSTreeTableModel createTreeTableModel() {
		String rootNodeName = bundle.getString("RankPanel.RootNodeName.txt");
		rootNode = createTreeTableRow(rootNodeName);
		if (Constants.DEFAULT_CLOSED_ICON != null) {
			rootNode.setIcon(Constants.DEFAULT_CLOSED_ICON);
		}
		m_treeTableModel = new RankModel(rootNode);
		return m_treeTableModel;
	}

	/**
	 * An empty list adds no group row; a non-empty list is sorted in place, so the caller's list
	 * order changes.
	 */
	private void addNodesToRootFromList(List cols, String parentNodeTitle,
			TreeTableRow parentRow) {
		if (cols.size() > 0) {
			Collections.sort(cols, new ColumnComparator());
			TreeTableRow classIDRow = createTreeTableRow(parentNodeTitle);
			parentRow.add(classIDRow);
			int sz = cols.size();
			for (int i = 0; i < sz; i++) {
				IColumn col = (IColumn) cols.get(i);
				TreeTableRow chRow = createTreeTableRow(col);
				classIDRow.add(chRow);
			}
		}
	}

	/**
	 * The summary table is only set when none is present, so one set earlier is kept on later
	 * calls.
	 */
	public void initializeData(SummaryTableHolder m_aggTable) {
		if (m_treeTableModel instanceof RankModel) {
			((RankModel) m_treeTableModel).setM_aggTable(m_aggTable);
			BasePhysicalTable tb = ((RankModel) m_treeTableModel)
					.getSummaryTable();
			if (tb == null) {
				((RankModel) m_treeTableModel).setSummaryTable(m_aggTable
						.getTable());
			}
		}
		m_treeTable.expandToDepth(2, false);
		// Clears earlier groups so repeated calls rebuild the tree instead of appending
		// duplicates.
		m_treeTable.deleteAllRowsExceptRoot();
		List clsRankList = new ArrayList();
		List statsRankList = new ArrayList();
		List pctChRankList = new ArrayList();
		Iterator itRanks = m_aggTable.rankCols.values().iterator();
		ITMSColumn srcCol;
		while (itRanks.hasNext()) {
			RankColumn rankCol = (RankColumn) itRanks.next();
			// Grouping uses only the first source column, so every rank column here must have at
			// least one source.
			srcCol = (ITMSColumn) rankCol.getSources()[0];
			if (srcCol.getITMSColumnType().equals("Class")
					|| srcCol.getITMSColumnType().equals(IDColumn.ID)) {
				clsRankList.add(rankCol);
			} else if (srcCol.getITMSColumnType().equals(
					PercentChangeColumn.PERCENT_CHANGE)) {
				pctChRankList.add(rankCol);
			} else {
				// A column whose source is neither Class/ID nor percent change and whose role is
				// not STATISTIC is left out of the tree.
				if (srcCol.getSummaryRole().equals("STATISTIC")) {
					statsRankList.add(rankCol);
				}
			}
		}
		// add class/ID, statistic and percent change groups
		addNodesToRootFromList(clsRankList, bundle
				.getString("RankPanel.TreeNode.ClassId.txt"), rootNode);
		addNodesToRootFromList(statsRankList, bundle
				.getString("RankPanel.TreeNode.Statistics.Root.txt"), rootNode);
		addNodesToRootFromList(pctChRankList, bundle
				.getString("RankPanel.TreeNode.PercentChange.txt"), rootNode);
		// The model is reloaded so the table sees the new rows, and the tree is then expanded
		// again.
		m_treeTableModel.reload();
		m_treeTable.expandToDepth(2, false);
	}

	/**
	 * Group rows carry only a title in the first cell and empty strings elsewhere, so they show
	 * blank output cells.
	 */
	protected TreeTableRow createTreeTableRow(String inputName) {
		TreeTableColumnNode colNode = new TreeTableColumnNode(inputName);
		Object[] objs = new Object[6];
		objs[RankModel.INPUT_COL_NAME] = colNode;
		objs[RankModel.OUTPUT_COL_NAME] = "";
		objs[RankModel.OUTPUT_COL_DESC] = "";
		objs[RankModel.RANK_ORDER] = "";
		objs[RankModel.RANK_GROUPING] = "";
		objs[RankModel.COMP_DAYS_ONLY] = "";
		TreeTableRow row = new TreeTableRow(objs);
		if (Constants.DEFAULT_CLOSED_ICON != null) {
			row.setIcon(Constants.DEFAULT_CLOSED_ICON);
		}
		return row;
	}

	/**
	 * create a tree table row for the specified rank column
	 */
	protected TreeTableRow createTreeTableRow(IColumn col) {

		String inputColName = ""; //$NON-NLS-1$

		String rankOrder = ""; //$NON-NLS-1$

		StringBuffer rankGrouping = new StringBuffer();

		String completedDays = ""; //$NON-NLS-1$

		// For any other column type, the order, grouping and completed-days cells stay empty.
		if (col instanceof RankColumn) {
			RankColumn rankCol = (RankColumn) col;
			IColumn srcs[] = rankCol.getSources();
			if (srcs != null && srcs.length > 0) {
				inputColName = srcs[0].getName();
			}
			String rType = rankCol.getRankType();
			// Any rank type other than "Ascending" (case ignored) is shown as descending.
			if (rType.equalsIgnoreCase("Ascending")) {
				rankOrder = bundle.getString("RankPanel.RankOrder.Ascending.txt");
			} else {
				rankOrder = bundle.getString("RankPanel.RankOrder.Descending.txt");
			}
			if (rankCol.isRankAllOverData()) {
				rankGrouping.append(bundle.getString("RankPanel.RankGroup.AllOver.txt"));
			} else {
				// Joins by-variable names with commas and drops the trailing one, so Region and
				// Store give "Region,Store"; an empty list gives an empty cell.
				List byVars = rankCol.getByVariables();
				if (byVars.size() > 0) {
					Iterator itr = byVars.iterator();
					while (itr.hasNext()) {
						rankGrouping.append(((IColumn) itr.next()).getName());
						rankGrouping.append(","); //$NON-NLS-1$
					}
					if (rankGrouping.length() > 0)
						rankGrouping.deleteCharAt(rankGrouping.length() - 1);
				}
			}
			// The key is built from the boolean, giving "Common.true.txt" or "Common.false.txt".
			completedDays = CommonResource.getString("Common."
					+ rankCol.isRankOnlyCompletedPeriod() + ".txt");

		}
		TreeTableColumnNode colNode = new TreeTableColumnNode(col, inputColName);
		Object[] objs = new Object[6];
		objs[RankModel.INPUT_COL_NAME] = colNode;
		// Name and label are read from the column, so the cells show its current values.
		objs[RankModel.OUTPUT_COL_NAME] = colNode.column.getName();
		objs[RankModel.OUTPUT_COL_DESC] = colNode.column.getDescription();
		objs[RankModel.RANK_ORDER] = rankOrder;
		objs[RankModel.RANK_GROUPING] = rankGrouping.toString();
		objs[RankModel.COMP_DAYS_ONLY] = completedDays;
		TreeTableRow row = new TreeTableRow(objs);
		return row;
	}

	/**
	 * validate column names
	 */
	public boolean validateData() {

		// The parent's checks run first, and its failure stops further checking.
		if (!super.validateData()) {
			return false;
		}
		// Check for valid column name
		String name;
		String label;
		label = bundle.getString("Common.OutputColumnName.txt");

		int numRows = m_treeTable.getRowCount();
		for (int i = 0; i < numRows; i++) {
			name = (String) m_treeTable.getValueAt(i, RankModel.OUTPUT_COL_NAME);
			// Null or empty names, as on group rows, are skipped; the first invalid name makes the
			// method return false.
			if (name != null && !name.equals("")
					&& !Util.isValidSASName(name, label)) {
				return false;
			}
		}
		return true;
	}
}
