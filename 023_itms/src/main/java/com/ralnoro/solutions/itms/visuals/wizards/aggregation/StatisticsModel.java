package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.solutions.itms.common.util.Util;
import com.ralnoro.solutions.itms.models.data.PercentChangeColumn;
import com.ralnoro.solutions.itms.models.data.StatisticColumn;
import com.ralnoro.solutions.itms.visuals.ITMSTreeTableModel;
import com.ralnoro.solutions.itms.visuals.TreeTableColumnNode;
import com.ralnoro.swing.visuals.treetable.TreeTableRow;
import com.ralnoro.wadmin.visuals.common.ColumnUIUtilities;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsStringTableColumn;

import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.TreeNode;

/**
 *	The model for calculating statistics of a staged table column.
 */
public class StatisticsModel extends ITMSTreeTableModel {

    private static final long serialVersionUID = 1L;

    /** The bundle corresponding to this class. */
    private static WAdminResource bundle = new WAdminResource(
            StatisticsModel.class);

    private BasePhysicalTable sumTable;

    /* Stuff to remember in model */
    private SummaryTableHolder m_aggTable = null;
    private StagedTableHolder m_stagedTable = null;
    
    /** Titles of columns */
    public static String[] columnNames = { bundle.getString("StatisticsModel.InputColumnName.txt"), 
    									bundle.getString("StatisticsModel.WeightBy.txt"), 
    									bundle.getString("StatisticsModel.OutputColumnName.txt"), 
    									bundle.getString("StatisticsModel.OutputColumnLabel.txt"), 
    									bundle.getString("StatisticsModel.OutputColumnFormat.txt")}; 
    
    /** Column index for the input name. */
    public static final int ANALYSIS_NAME = 0;           

    /** Column index for the weight by column. */
    public static final int WEIGHT_BY_NAME = 1;           

    /** Column index for the output column name. */
    public static final int OUTPUT_COL_NAME = 2;          

    /** Column index for the output column description. */
    public static final int OUTPUT_COL_DESC = 3;          

    /** Column index for the output column format. */
    public static final int OUTPUT_COL_FORMAT = 4;          

    /** Column index for the merged or specified table column. */
    public static final int ACTUAL_COLUMN = 5; 

    /** The width for the input name column. */
    public static final int W_ANALYSIS_NAME_WIDTH = 200;

    /** The default width for the weight by column. */
    protected static final int W_WEIGHT_BY_WIDTH = 120;

    /** The default width of the name column. */
    protected static final int W_NAME_WIDTH = 150;

    /** The default width for the output column description (label). */
    protected static final int W_LABEL_WIDTH = 150;

    /** The default width for the format column. */
    protected static final int W_FORMAT_WIDTH = 120;

    /**
     * The constructor method.
     * 
     * @param r the root tree node for this model
     */
    public StatisticsModel (TreeNode r) {
        super (r, columnNames, true);
    }

    /**
     * Set the summary physical table.
     * @param tbSum is the summary physical table
     */
    public void setSummaryTable(BasePhysicalTable tbSum) {
        sumTable = tbSum;
    }

    /**
     * Get the summary physical table.
     * @return is the summary physical table
     */
    public BasePhysicalTable getSummaryTable() {
        return sumTable;
    }

	/**
	 * @return the m_aggTable
	 */
	public SummaryTableHolder getM_aggTable() {
		return m_aggTable;
	}

	/**
	 * @param table the m_aggTable to set
	 */
	public void setM_aggTable(SummaryTableHolder table) {
		m_aggTable = table;
	}

	/**
	 * @return the m_stagedTable
	 */
	public StagedTableHolder getM_stagedTable() {
		return m_stagedTable;
	}

	/**
	 * @param table the m_stagedTable to set
	 */
	public void setM_stagedTable(StagedTableHolder table) {
		m_stagedTable = table;
	}

	/**
	 * This method decides whether a cell can be edited or not. The input name
	 * and weight by cells are not editable.
	 * 
	 * @param rx the row index of the cell being queried
	 * @param cx the column index of the cell being queried
	 * @return true if the cell is editable
	 */
    public boolean isCellEditingAllowed(int rx, int cx)
    {
        // Only the output name, label and format cells can be edited; the input and weight columns
        // come from the source columns.
        if (cx == WEIGHT_BY_NAME || cx == ANALYSIS_NAME)
            return false;
        else
            return true;
    }

	/**
	 * Set the value of an object in the cell.
	 * @param value the data value for one attribute in the cell
	 * @param rx the attribute's row within the cell
	 * @param cx the attribute's column index within the cell
	 */
    public void setValueAt(Object value, int rx, int cx) throws IndexOutOfBoundsException {
        // The superclass stores the new cell value first. An invalid name is then rolled back by
        // writing the column's current name back into the cell.
        super.setValueAt(value, rx, cx);
        
        // If a name changed, remove element from and reinsert into hashtable
        if (cx == OUTPUT_COL_NAME ||
        		cx == OUTPUT_COL_FORMAT || cx == OUTPUT_COL_DESC) {
            TreeTableRow node = getRowAt(rx);
    		Object[] dataVal = node.getTableRow();
    		IColumn col = ((TreeTableColumnNode) dataVal[ANALYSIS_NAME]).column;
    		if (col != null) {
	    		String val = (String) dataVal[cx];
	            switch (cx) {
	            case OUTPUT_COL_FORMAT:
	            	col.setFormat(ColumnUIUtilities.getModelFormat(val));
	            	// No validation
	            	bValidationPassed = true;
	                break;
	            
	            case OUTPUT_COL_NAME:
	            	// Validation and correction
	            	boolean validName = true;
	            	String label = bundle.getString(
	    				"Common.OutputColumnName.txt");
	            	if (!Util.isValidSASName(val, label)) {
	            		validName = false;
	            	} else if (sumTable != null){
	            		IColumn retCol = Util.isColumnPresentInTable(
	            				sumTable, val);
	    				if (retCol != null && !retCol.getID().equals (
	    						col.getID())) {
	    					MessageUtil.displayMessage(
	    						bundle.formatString(
	    								"StatisticsModel.DuplicateColumn.fmt", val),
	    							1);
	    					validName = false;
	    				}	            		
	            	}
	    			if (!validName) {
	    				node.setValueAt (col.getName(), cx);
	    			} else {
	    				// Rename in the m_aggTable.statCols Map
	    				PercentChangeColumn pctCol = null;
	    				if (m_aggTable != null) {
		    				StatisticColumn stCol = (StatisticColumn)
							m_aggTable.statCols.get(col.getName());
		    				if (stCol != null) {
		    					m_aggTable.statCols.remove(col.getName());
		    				    pctCol = (PercentChangeColumn)
								m_aggTable.pctChangeCols.get(col.getName());
		    					if (pctCol != null) {
		    						m_aggTable.pctChangeCols.remove(col.getName());
		    					}
		    				}	    					
	    				}

	    				// Rename in the m_stagedTable
	    				if (m_stagedTable != null) {
	    					String inputName = null;
	    					// The staged input name comes from the parent branch row's first cell
	    					// (its statType). Top-level rows have no TreeTableRow parent and skip
	    					// the staged rename.
	    					TreeNode par = getRowAt(rx).getParent();
	    					if (par instanceof TreeTableRow) {
		    					Object[] objs = ((TreeTableRow) par).getTableRow();
		    					if (objs != null && objs.length > 0) {
		    						TreeTableColumnNode colNode =
			    						(TreeTableColumnNode) objs[0];
		    						inputName = colNode.statType;
		    					}
	    					}
	    					if (inputName != null && !inputName.equals("")) {
		    					try {
			    					m_stagedTable.renameStatistics(inputName,
			    							col.getName(), val);
			    				} catch (ColumnNotFoundException e) {
					    			e.printStackTrace();
			    				}
	    					}
	    				}	    					
	    				// Rename the object in the map
		    			col.setName(val);
	    				if (m_aggTable != null) {
	    					m_aggTable.statCols.put(col.getName(), col);
	    					if (pctCol != null) {
	    						m_aggTable.pctChangeCols.put(col.getName(), pctCol);
	    					}
	    				}
	    			}
	            	// bValidationPassed shows the outcome of the last edit. Format and label edits
	            	// always pass.
	            	bValidationPassed = validName;
	            	break;

	            case OUTPUT_COL_DESC:
	            	// No validation
	            	col.setDescription(val);
	            	bValidationPassed = true;
	            	break;
	            	
	            default:
	            	break;
	            }
    		}
        }
    }

	/**
	 * The index of the format column.
	 * @return the column index in the table
	 */
    protected int getFormatColumnIndex() {
        return StatisticsModel.OUTPUT_COL_FORMAT;
    }

	/**
	 * Returns the default number of format pixels for the format column.
	 * @return the default number of format pixels
	 */
    protected int getFormatColumnWidth() {
        return StatisticsModel.W_FORMAT_WIDTH;
    }

	/**
	 * Set up the columns of the table column model.
	 * @param mdlColumns the table column model for the table
	 */
    public void manageColumns(TableColumnModel mdlColumns) {
        // Columns 0 and 1 keep their model columns and only get widths set. Columns 2–4 are
        // removed and added back in the order name, label, format, so the column model indexes no
        // longer match the constants.
        TableColumn tcAnalysis = mdlColumns.getColumn (0);
        tcAnalysis.setPreferredWidth (StatisticsModel.W_ANALYSIS_NAME_WIDTH);

        TableColumn tcWeight = mdlColumns.getColumn(1);
        tcWeight.setPreferredWidth (StatisticsModel.W_WEIGHT_BY_WIDTH);

        // remove the format column
        mdlColumns.removeColumn (
    		mdlColumns.getColumn (StatisticsModel.OUTPUT_COL_FORMAT));

        // remove the description column
        mdlColumns.removeColumn (
    		mdlColumns.getColumn (StatisticsModel.OUTPUT_COL_DESC));

        // remove the name column
        mdlColumns.removeColumn (
    		mdlColumns.getColumn (StatisticsModel.OUTPUT_COL_NAME));

        // add back name
        WsStringTableColumn nameCol = new WsStringTableColumn(
            StatisticsModel.OUTPUT_COL_NAME,
            bundle.getString ("StatisticsModel.OutputColumnName.txt"),
            StatisticsModel.W_NAME_WIDTH,
            32);
        nameCol.setCellRenderer (new cDefaultTableCellRenderer());
        mdlColumns.addColumn (nameCol.getTableColumn ());

        // add back description
        WsStringTableColumn tcDesc = new WsStringTableColumn(
            StatisticsModel.OUTPUT_COL_DESC,
            bundle.getString ("StatisticsModel.OutputColumnLabel.txt"),
            StatisticsModel.W_LABEL_WIDTH);
        tcDesc.setCellRenderer (new cDefaultTableCellRenderer());
        mdlColumns.addColumn (tcDesc.getTableColumn ());

        // add back format
        mdlColumns.addColumn (getFormatColumn ());
    }
}
