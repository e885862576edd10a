/*
 * Shows an aggregation table's join columns as a tree table with a root row, one branch row per
 * joined table and one leaf row per joined column. initializeData reads the table's joinCols map,
 * which maps each joined table to a map of input column to join column. It sorts both levels,
 * rebuilds every row under the root and reloads the model. The createTreeTableRow overloads build
 * the four-cell rows, whose first cell is always a TreeTableColumnNode. validateData adds a name
 * check on the second cell to the inherited checks.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.solutions.itms.common.util.Constants;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.models.data.JoinColumn;
import com.ralnoro.solutions.itms.visuals.ITMSTreeTableModel;
import com.ralnoro.solutions.itms.visuals.TreeTableColumnNode;
import com.ralnoro.solutions.itms.visuals.TreeTablePanel;
import com.ralnoro.solutions.itms.visuals.util.ColumnComparator;
import com.ralnoro.solutions.itms.visuals.util.GenericComparator;
import com.ralnoro.swing.visuals.treetable.TreeTableRow;
import com.ralnoro.workspace.WAdminResource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class JoinColumnPanel extends TreeTablePanel 
{
	private static final long serialVersionUID = 1L;

	private static WAdminResource bundle =  new WAdminResource(JoinColumnPanel.class);

	/**
	 * Builds the root row and wraps it in a JoinColumnModel; the model is also kept in
	 * m_treeTableModel, which initializeData later casts and reloads.
	 */
	protected ITMSTreeTableModel createTreeTableModel() 
	{
		String rootNodeName = bundle.getString("JoinColumnPanel.RootNodeName.txt");
		rootNode = createTreeTableRow(rootNodeName);
		if (Constants.DEFAULT_CLOSED_ICON != null)
			rootNode.setIcon(Constants.DEFAULT_CLOSED_ICON);			
		m_treeTableModel = new JoinColumnModel(rootNode);
		return m_treeTableModel;
	}
	
	/**
	 * Rebuilds the tree from the join columns of the aggregation table,
	 * one branch per joined table.
	 */
	public void initializeData(BaseAggregationTable m_aggTable)
	{
		// For aggregation wizard, set the aggregate table on the join column model if not set yet
		if(m_treeTableModel instanceof JoinColumnModel)
		{
			// The summary table is set only when the model has none yet, so later calls with
			// another aggregation table leave the first one in place.
			BasePhysicalTable tb = ((JoinColumnModel)m_treeTableModel).getSummaryTable();
			if(tb == null)
				((JoinColumnModel)m_treeTableModel).setSummaryTable(m_aggTable.getTable());
		}
		
		// The keys of joinCols are the joined tables; sorting them gives the branch rows the same
		// order on every rebuild.
		List joinList = new ArrayList(m_aggTable.joinCols.keySet());
		Collections.sort(joinList, new GenericComparator());
		m_treeTable.expandToDepth(2,false);
		// Everything below the root is dropped, so a repeated call, such as the one after the
		// add-join dialog, rebuilds the tree instead of appending duplicate branches.
		m_treeTable.deleteAllRowsExceptRoot();
		
		int sz = joinList.size();
		for (int i=0;i<sz;i++) 
		{
			ITable tbObj = (ITable)joinList.get(i);
			TreeTableRow jnTbRow = createTreeTableRow( tbObj.getName() );
			rootNode.add(jnTbRow);
			
			// An empty column map still produces a branch row, just one with no leaf rows.
			Map colsMap = (Map)m_aggTable.joinCols.get(tbObj);
			List inputColsList = new ArrayList(colsMap.keySet());
			Collections.sort(inputColsList, new ColumnComparator());
			int szCols = inputColsList.size();
			for (int cnt=0;cnt<szCols;cnt++) 
			{
				IColumn  inCol= (IColumn) inputColsList.get(cnt);
			    IColumn joinCol = (IColumn)colsMap.get(inCol);
				// The leaf wraps the join column but is labelled with the input column's name,
				// pairing each join column with the input it came from.
				TreeTableRow jnColRow = createTreeTableRow(joinCol,inCol.getName());
				jnTbRow.add(jnColRow);
			}			
		}
		// The rows were attached directly to rootNode, so the model must be reloaded before the
		// view shows them.
		m_treeTableModel.reload();
		m_treeTable.expandToDepth(2,false);
	}
    
	/**
	 * Row used for the root and for each table branch: the node carries only a name, and the other
	 * three cells are empty strings.
	 */
	protected TreeTableRow createTreeTableRow(String inputName)
    {
		TreeTableColumnNode colNode = new TreeTableColumnNode(inputName);
	    Object[] objs = new Object[4];
	    objs[0] = colNode;
	    objs[1] = "";
	    objs[2] = "";
	    objs[3] = "";
	    TreeTableRow row = new TreeTableRow(objs);
		if (Constants.DEFAULT_CLOSED_ICON != null)
			row.setIcon(Constants.DEFAULT_CLOSED_ICON);
		return row;
    }
	
	/**
	 * For a JoinColumn with at least one source, the first source's name becomes the input name;
	 * any other column gets an empty input name.
	 */
	protected TreeTableRow createTreeTableRow(IColumn col)
    {
	    String inputColName = "";
		if(col instanceof JoinColumn )
		{
			JoinColumn joinCol = (JoinColumn) col;
			System.out.println("joinCol: "+ joinCol.getName());
			
			IColumn[] srcs = joinCol.getSources();
			if(srcs!= null && srcs.length > 0)
			{
				inputColName = srcs[0].getName();
			}
		}
		
		return createTreeTableRow(col, inputColName);
    }

	/**
	 * Cells are node, column name, description and format. The format cell stays null when the
	 * column has no format, unlike the empty strings in branch rows.
	 */
	protected TreeTableRow createTreeTableRow(IColumn col, String inputColName)
	{
	    TreeTableColumnNode colNode = new TreeTableColumnNode(col, inputColName);
	    Object[] objs = new Object[4];
	    objs[0] = colNode;
	    objs[1] = colNode.column.getName();
	    objs[2] = colNode.column.getDescription();
	    String fmt = colNode.column.getFormat();
	    if (fmt != null)
	        objs[3] = fmt;
	    TreeTableRow row = new TreeTableRow(objs);
	    return row;
	}
	
	/**
	 * Checks the name in the second cell of each row, skipping rows where it is null or empty,
	 * such as branch rows. The first name that Util.isValidSASName rejects ends the check with
	 * false. The method passes the localized output-column label to that check.
	 */
	public boolean validateData() 
	{
		if(!super.validateData())
			return false;
		
		String label = bundle.getString("Common.OutputColumnName.txt");
		
		int numRows = m_treeTable.getRowCount();
		for (int i = 0; i < numRows; i++) 
		{
			String name = (String) m_treeTable.getValueAt(i, 1);
			if ((name != null) && (!name.equals("")))
				if (!Util.isValidSASName(name, label))
					return false;
		}
		return true;
	}
}
