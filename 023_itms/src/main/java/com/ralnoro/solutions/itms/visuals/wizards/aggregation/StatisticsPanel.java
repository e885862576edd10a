/*
 * Builds a tree table listing each analysis variable of a staged table as a child of a labelled
 * root row, with the statistic columns the summary table holds for that variable beneath it.
 * createTreeTableModel creates the model around the root row. initializeData then gives that model
 * the staged and summary holders, rebuilds every row below the root and reloads. Rows come from
 * two factories: one for a bare name with blank cells, and one for a column that fills the weight,
 * output-name, description and format cells. validateData checks the output-name cell of each row,
 * but only after the superclass check passes.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.solutions.itms.common.util.Constants;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.models.data.StatisticColumn;
import com.ralnoro.solutions.itms.visuals.ITMSTreeTableModel;
import com.ralnoro.solutions.itms.visuals.TreeTableColumnNode;
import com.ralnoro.solutions.itms.visuals.TreeTablePanel;
import com.ralnoro.solutions.itms.visuals.util.ColumnComparator;
import com.ralnoro.swing.visuals.treetable.TreeTableRow;
import com.ralnoro.workspace.WAdminResource;

import java.util.Collections;
import java.util.List;

public class StatisticsPanel extends TreeTablePanel
{
    private static final long serialVersionUID = 1L;
    /**
     * Loaded once in the static initializer and read for the root label and the validation label,
     * so it is set before any instance method runs.
     */
    private static WAdminResource bundle;
    
    @Override
    protected ITMSTreeTableModel createTreeTableModel() {
        final String rootNodeName = StatisticsPanel.bundle.getString("StatisticsPanel.RootNodeName.txt");
        this.rootNode = this.createTreeTableRow(rootNodeName);
        if (Constants.DEFAULT_CLOSED_ICON != null) {
            this.rootNode.setIcon(Constants.DEFAULT_CLOSED_ICON);
        }
        // Stores the model in the field as well as returning it, so the casts in initializeData
        // see this StatisticsModel.
        return this.m_treeTableModel = new StatisticsModel(this.rootNode);
    }
    
    public void initializeData(final StagedTableHolder stagedTbH, final SummaryTableHolder m_aggTable) {
        if (this.m_treeTableModel instanceof StatisticsModel) {
            ((StatisticsModel)this.m_treeTableModel).setM_aggTable(m_aggTable);
            ((StatisticsModel)this.m_treeTableModel).setM_stagedTable(stagedTbH);
            // A summary table is copied from the holder only when the model has none yet, so one
            // set by an earlier call is kept.
            final BasePhysicalTable tb = ((StatisticsModel)this.m_treeTableModel).getSummaryTable();
            if (tb == null) {
                ((StatisticsModel)this.m_treeTableModel).setSummaryTable(m_aggTable.getTable());
            }
        }
        final List anaList = stagedTbH.getAnalysisVars();
        // Collections.sort reorders the returned list itself, so the analysis rows appear in
        // ColumnComparator order.
        Collections.sort(anaList, new ColumnComparator());
        this.m_treeTable.expandToDepth(2, false);
        // Clearing first means a repeated call rebuilds the rows instead of appending duplicates
        // under the root.
        this.m_treeTable.deleteAllRowsExceptRoot();
        for (int sz = anaList.size(), i = 0; i < sz; ++i) {
            final IColumn anaCol = (IColumn)anaList.get(i);
            final TreeTableRow analysisRow = this.createTreeTableRow(anaCol.getName());
            this.rootNode.add(analysisRow);
            try {
                final List stList = stagedTbH.getStatisticsNames(anaCol.getName());
                for (int szStat = stList.size(), j = 0; j < szStat; ++j) {
                    // Every element is cast to cStatisticsPctChange, so any other element type
                    // throws ClassCastException here.
                    final StagedColumnInfo.cStatisticsPctChange stPct = (StagedColumnInfo.cStatisticsPctChange)stList.get(j);
                    final IColumn stCol = m_aggTable.getStatisticColumn(stPct.statName);
                    // A statistic with no summary column is skipped, a StatisticColumn is shown
                    // only if requestable, and any other column type is always shown.
                    if (stCol != null && (!(stCol instanceof StatisticColumn) || ((StatisticColumn)stCol).isRequestable())) {
                        final TreeTableRow stRow = this.createTreeTableRow(stCol);
                        analysisRow.add(stRow);
                    }
                }
            }
            catch (ColumnNotFoundException e) {
                // Only this variable loses its statistic rows; its row stays under the root and
                // the loop moves on to the next variable.
                e.printStackTrace();
            }
        }
        // The model is reloaded after all rows are added, and the tree is expanded again because
        // the rebuild replaced the rows that were open.
        this.m_treeTableModel.reload();
        this.m_treeTable.expandToDepth(2, false);
    }
    
    @Override
    protected TreeTableRow createTreeTableRow(final String inputName) {
        final TreeTableColumnNode colNode = new TreeTableColumnNode(inputName);
        // The first cell is the node; the four blank cells stand for weight, output name,
        // description and format, matching the column factory's layout.
        final Object[] objs = {colNode, "", "", "", ""};
        final TreeTableRow row = new TreeTableRow(objs);
        if (Constants.DEFAULT_CLOSED_ICON != null) {
            row.setIcon(Constants.DEFAULT_CLOSED_ICON);
        }
        return row;
    }
    
    @Override
    protected TreeTableRow createTreeTableRow(final IColumn col) {
        // For a column that is not a StatisticColumn, the statistic type and the weight name both
        // stay empty strings.
        String statType = "";
        String weightByName = "";
        if (col instanceof StatisticColumn) {
            final String st = ((StatisticColumn)col).getITMSColumnType();
            statType = Util.getStatisticName(st);
            final String wt = ((StatisticColumn)col).getWeightColumnName();
            if (wt != null) {
                weightByName = wt;
            }
        }
        final TreeTableColumnNode colNode = new TreeTableColumnNode(col, statType);
        final Object[] objs = new Object[5];
        objs[0] = colNode;
        objs[1] = weightByName;
        objs[2] = colNode.column.getName();
        objs[3] = colNode.column.getDescription();
        final String fmt = colNode.column.getFormat();
        // With no format, cell 4 stays null rather than an empty string.
        if (fmt != null) {
            objs[4] = fmt;
        }
        final TreeTableRow row = new TreeTableRow(objs);
        return row;
    }
    
    @Override
    public boolean validateData() {
        if (!super.validateData()) {
            return false;
        }
        final String label = StatisticsPanel.bundle.getString("Common.OutputColumnName.txt");
        // Rows whose output-name cell is null or empty are skipped; the first invalid name stops
        // the loop and returns false.
        for (int numRows = this.m_treeTable.getRowCount(), i = 0; i < numRows; ++i) {
            // column 2 holds the output column name
            final String name = (String)this.m_treeTable.getValueAt(i, 2);
            if (name != null && !name.equals("") && !Util.isValidSASName(name, label)) {
                return false;
            }
        }
        return true;
    }
    
    static {
        StatisticsPanel.bundle = new WAdminResource((Class)StatisticsPanel.class);
    }
}
