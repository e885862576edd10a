/*
 * Shows the percent-change columns of a summary table as a tree table, grouped under the analysis
 * variables they come from, and checks their output names. initializeData rebuilds the tree from
 * the staged and summary holders: the root, then one row per sorted analysis variable, then one
 * child per statistic that has percent change defined and an existing percent-change column. Each
 * row has six cells: node, weight-by, statistic column, name, description and format. validateData
 * reads the name cell.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.solutions.itms.common.util.Constants;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.models.data.ITMSColumn;
import com.ralnoro.solutions.itms.models.data.PercentChangeColumn;
import com.ralnoro.solutions.itms.models.data.StatisticColumn;
import com.ralnoro.solutions.itms.visuals.ITMSTreeTableModel;
import com.ralnoro.solutions.itms.visuals.TreeTableColumnNode;
import com.ralnoro.solutions.itms.visuals.TreeTablePanel;
import com.ralnoro.solutions.itms.visuals.util.ColumnComparator;
import com.ralnoro.swing.visuals.treetable.TreeTableRow;
import com.ralnoro.workspace.WAdminResource;

import java.util.Collections;
import java.util.List;

public class PctChangePanel extends TreeTablePanel {

	private static final long serialVersionUID = 1L;
	private static WAdminResource bundle = new WAdminResource(PctChangePanel.class);
	
	
	
	/**
	 * Builds the root row, titled from the resource bundle, and wraps it in a PctChangeModel kept
	 * in m_treeTableModel, which initializeData and validateData later use.
	 */
	@Override
	protected ITMSTreeTableModel createTreeTableModel() {
		
		String rootNodeName = bundle.getString("PctChangePanel.RootNodeName.txt");
		rootNode = createTreeTableRow(rootNodeName);
		if (Constants.DEFAULT_CLOSED_ICON != null)
		   rootNode.setIcon(Constants.DEFAULT_CLOSED_ICON);
		 m_treeTableModel = new PctChangeModel(rootNode);
		 return m_treeTableModel;
	}
	public void initializeData(StagedTableHolder stagedTbH,
			                                 SummaryTableHolder m_aggTable){

		// The summary table is given to the model only while it has none, so a later call with
		// another holder keeps the first table.
		if (m_treeTableModel instanceof PctChangeModel){
			BasePhysicalTable tb = 
				((PctChangeModel)m_treeTableModel).getSummaryTable();
			if (tb == null)
				((PctChangeModel)m_treeTableModel).setSummaryTable(
					m_aggTable.getTable());
		}
		List anaList = stagedTbH.getAnalysisVars();
		Collections.sort(anaList, new ColumnComparator());
		m_treeTable.expandToDepth(2, false);

		// Clears earlier analysis and percent-change rows, keeping the root, so repeated calls do
		// not duplicate rows.
		m_treeTable.deleteAllRowsExceptRoot();
			
		int sz = anaList.size();
		
		for (int i =0; i < sz; i++){
			IColumn anaCol = (IColumn)anaList.get(i);
			TreeTableRow analysisRow = createTreeTableRow(anaCol.getName());
			rootNode.add(analysisRow);
			
			try{
			// A ColumnNotFoundException is caught per analysis variable. Its row stays in the
			// tree, its remaining statistics are skipped, and the loop moves on to the next
			// variable.
			List stList = stagedTbH.getStatisticsNames(anaCol.getName());
			int szStat = stList.size();
			for (int j=0; j < szStat; j++){
				StagedColumnInfo.cStatisticsPctChange stPct = 
					(StagedColumnInfo.cStatisticsPctChange) stList.get(j);
				// A statistic with no column in the summary table, or with percent change not
				// defined, gives no child row.
				IColumn stCol = m_aggTable
					.getStatisticColumn(stPct.statName);
				if ( stCol == null)
					continue;
				
				if (!stPct.isPctChangeDefined)
					continue;
				
                //get the percent change column which has already been added.
                ITMSColumn chCol = (ITMSColumn) m_aggTable.pctChangeCols.get(stCol.getName());
                        
                //Create new tree table row and add it to analysis node if the percent change column already exists.
                if(chCol != null){
                   TreeTableRow stRow = createTreeTableRow(chCol);

                   analysisRow.add(stRow);
                }
			}	
		}
		catch (ColumnNotFoundException e){
			e.printStackTrace();
		}
			
		}
		m_treeTableModel.reload();
		m_treeTable.expandToDepth(2, false);

	}

	/**
	 * Name-only rows, such as the root and analysis rows, fill just the node cell. The other five
	 * cells are empty strings, which validateData skips.
	 */
	@Override
	protected TreeTableRow createTreeTableRow(String inputName) {
		TreeTableColumnNode colNode = new TreeTableColumnNode(inputName);
		Object[] objs = new Object[6];
		
		objs[0]=colNode;
		objs[1]="";
	    objs[2]="";
		objs[3]="";
		objs[4]="";
		objs[5]="";
		
		TreeTableRow row = new TreeTableRow(objs);
		
		if (Constants.DEFAULT_CLOSED_ICON != null)
		   row.setIcon(Constants.DEFAULT_CLOSED_ICON);

		return row;
	}
	
	/**
	 * Statistic type and weight-by come only when the first source is a StatisticColumn. The
	 * statistic column name comes from the first source of any type. Without sources, or for a
	 * column that is not a PercentChangeColumn, all three stay empty.
	 */
	@Override
	protected TreeTableRow createTreeTableRow(IColumn col) {
		
		String statType = "";
		String weightByName = "";
		String statColName = "";
		
		if (col instanceof PercentChangeColumn){
			PercentChangeColumn pctCol = (PercentChangeColumn) col;
			
			IColumn[] srcs = pctCol.getSources();
			if ( (srcs != null) && (srcs.length > 0)){
				// the first column of source should be a statistic column.
				if (srcs[0] instanceof StatisticColumn){
					StatisticColumn stCol = (StatisticColumn)srcs[0];
					String st = stCol.getITMSColumnType();
					statType = Util.getStatisticName(st);
					//weight column
					String wt = stCol.getWeightColumnName();
	                if( wt != null)
	                	weightByName = wt;
				}
				// statistic column name
				statColName = srcs[0].getName();
			}
	
		}

		TreeTableColumnNode colNode = new TreeTableColumnNode(col, statType);
		Object[] objs = new Object[6];
		objs[0]=colNode;
		objs[1]=weightByName;
		objs[2]=statColName;
		objs[3]=colNode.column.getName();
		objs[4]=colNode.column.getDescription();
		
		String fmt = colNode.column.getFormat();
		// With no format, cell 5 stays null rather than an empty string.
		if (fmt != null)
		    objs[5]=fmt;
		TreeTableRow row = new TreeTableRow(objs);
		
		return row;
	}



	/**
	 * Runs only after the base checks pass. A null or empty name in cell 3 is skipped, and the
	 * first name rejected by Util.isValidSASName ends the check with false.
	 */
	@Override
	public boolean validateData() {
		
		if (!super.validateData()) return false;
		//validate whether the input cell is a valid SAS name

		String label = bundle.getString("Common.OutputColumnName.txt");

		int numRows = m_treeTable.getRowCount();
	    for (int i = 0; i < numRows; i++)
	    {
	        String name = (String)m_treeTable.getValueAt(i, 3);//3 --- Name
            if (name == null || name.equals("")) { 
            }
            else {
		         if (!Util.isValidSASName(name, label)) 
		           return false;
            }
        }
        
        return true;
	}

}
