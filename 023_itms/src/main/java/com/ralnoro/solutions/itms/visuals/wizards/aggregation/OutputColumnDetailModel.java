/*
 * Table model for the aggregation wizard's output columns, with four visible columns (input name,
 * output name, label, format) and two hidden ones (icon, input type). The column definitions are
 * built once in the constructor, in an array sized by the visible plus hidden counts. Whether the
 * output name can be edited depends on the aggregation table set through setAggTableHolder. The
 * format column fills its choices on demand from the row's hidden input type.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.workspace.WsAbstractPopulateOnDemandTableColumn;
import com.ralnoro.workspace.WsAbstractTableColumn;
import com.ralnoro.workspace.WsAbstractTableModel;
import com.ralnoro.workspace.WsColumnMetadataUtil;
import com.ralnoro.workspace.WsIconTableColumn;
import com.ralnoro.workspace.WsStringTableColumn;
import com.ralnoro.workspace.WsTable;
import com.ralnoro.workspace.WsUniqueNameTableColumn;

import javax.swing.JTable;

public class OutputColumnDetailModel extends WsAbstractTableModel
{
	private static final long serialVersionUID = 1L;

	private static PluginResourceBundle bundle = new PluginResourceBundle(OutputColumnDetailModel.class);

	/**
	 * Indices 0 to 3 are the visible columns and stay below TOTAL_COLS; 4 and 5 fill the hidden
	 * slots after them.
	 */
	public static final int INPUT_COL_NAME = 0;
	public static final int OUTPUT_COL_NAME = 1;
	public static final int OUTPUT_COL_LABEL = 2;
	public static final int OUTPUT_COL_FORMAT = 3;
	public static final int ICON_COL = 4;
		
	public static final int INPUT_COL_TYPE=5;

	protected static final int W_INPUT_NAME_COL = 120;
	protected static final int W_OUTPUT_NAME_COL = 150;
	protected static final int W_COL_LABEL = 150;
	protected static final int W_COL_FORMAT = 150;

	/**
	 * getColumnCount reports only these four; the hidden columns sit at indices TOTAL_COLS and
	 * above.
	 */
	protected static final int TOTAL_COLS = 4;
	protected static final int TOTAL_HIDDEN_COLS = 2;
	
	private BaseAggregationTable m_aggTable = null;

	/** Constructor */
	public OutputColumnDetailModel() 
	{
		super();
		createColumnDefinitions();
	}
	
	protected void createColumnDefinitions()
	{
	    // The length is 4 + 2 = 6, which matches the highest index, INPUT_COL_TYPE, plus one; a
	    // new column index needs the matching total raised.
	    m_aColumns = new WsAbstractTableColumn[getColumnCount() + getHiddenColumnCount()];
	    
	    m_aColumns[INPUT_COL_NAME] = new WsStringTableColumn(INPUT_COL_NAME, bundle.getString("OutputColumnDetailModel.InputColumnName.txt"), W_INPUT_NAME_COL, 32);
	    m_aColumns[OUTPUT_COL_NAME] = new WsUniqueNameTableColumn(this, OUTPUT_COL_NAME, bundle.getString("OutputColumnDetailModel.OutputColumnName.txt"), W_OUTPUT_NAME_COL, 32);
		m_aColumns[OUTPUT_COL_LABEL] = new WsStringTableColumn(OUTPUT_COL_LABEL, bundle.getString("OutputColumnDetailModel.OutputColumnLabel.txt"), W_COL_LABEL);
		m_aColumns[OUTPUT_COL_FORMAT] = new cFormatsTableColumn();
	    
//		hidden columns
		m_aColumns[ICON_COL] = new WsIconTableColumn(ICON_COL, null, 0);
		m_aColumns[INPUT_COL_TYPE] = new WsStringTableColumn(INPUT_COL_TYPE, null, 0);
		
		// The input name column is also locked at the column level, consistent with
		// isCellEditable.
		m_aColumns[0].setEditable(false);
	}

	public int getColumnCount()
	{
		return TOTAL_COLS;
	}
	
	public int getHiddenColumnCount()
	{
		return TOTAL_HIDDEN_COLS;
	}
	
	public void setAggTableHolder(BaseAggregationTable aggTable)
	{
		m_aggTable = aggTable;
	}
	
	/**
	 * Example: if StagedColumnNamesUsedInJoin contains "AMT", a row whose input name is "AMT" has
	 * its output name locked while other rows stay editable. With no aggregation table set, every
	 * output name is editable. The other columns after the input name fall through to true.
	 */
	public boolean isCellEditable(int iRow, int iCol) 
	{
		switch (iCol) 
		{
			case INPUT_COL_NAME:
				return false;			    
			case OUTPUT_COL_NAME:
				if(m_aggTable == null)
					return true;
				// Output names of staged columns used in a join can't be edited
				String inCol = (String)getValueAt(iRow, INPUT_COL_NAME);
				if(m_aggTable.StagedColumnNamesUsedInJoin.contains(inCol))
					return false;
		}
		return true;
	}
	
	public void populateStore() throws MdException
	{
	}
	
	public void moveDataToModel() throws MdException
	{
	}
	
	public void moveDataToStore() throws MdException
	{
	}
	
	/**
	 * Supplies format choices when the cell editor opens. The view row is first mapped to the
	 * model row, so a sorted table reads the right hidden type. That type is converted to its view
	 * form; character types then get the default character formats, and all other types get the
	 * numeric ones.
	 */
	protected class cFormatsTableColumn extends WsAbstractPopulateOnDemandTableColumn
	{
		public cFormatsTableColumn()
		{
			super(OUTPUT_COL_FORMAT, bundle.getString("OutputColumnDetailModel.OutputColumnFormat.txt"), W_COL_FORMAT, WsColumnMetadataUtil.NONE);
			setEditorEditable(true);
		}
		public void populate(JTable tbl, int row, int col)
		{
			row = ((WsTable)tbl).convertRowIndexToModel(row);
			String sType = (String)OutputColumnDetailModel.this.getValueAt(row, INPUT_COL_TYPE);
			sType = WsColumnMetadataUtil.convertColumnTypeToView(sType);
			if (WsColumnMetadataUtil.isColumnViewTypeCharacter(sType))
				setPossibleValues(WsColumnMetadataUtil.getDefaultCharacterFormats());
			else
				setPossibleValues(WsColumnMetadataUtil.getDefaultNumericFormats());
		}
	}	
}
