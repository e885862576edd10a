/*
 * Backs the join-columns tree table with four columns: a read-only input name and an editable
 * output name, label and format. Edits to the three output cells are written directly to the
 * column object held in the row's first cell. A new name must pass the SAS-name check and must not
 * clash with another column in the summary table, if one was set. manageColumns replaces the
 * default output table columns with sized string columns and the shared format column.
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

/**
 * JoinColumnModel
 * 
 * Model for the join columns tree table model
 */

public class JoinColumnModel extends ITMSTreeTableModel {

	private static final long serialVersionUID = 1L;
	
	private static WAdminResource bundle = new WAdminResource(JoinColumnModel.class);

	// Summary table checked for duplicate column names
	private BasePhysicalTable	sumTable;
	
    /**
     * Header texts, indexed by the column constants below.
     */
    public static String[] columnNames =	{	bundle.getString("JoinColumnModel.InputColumnName.txt"),	
    											bundle.getString("JoinColumnModel.OutputColumnName.txt"),
    											bundle.getString("JoinColumnModel.OutputColumnLabel.txt"), 
    											bundle.getString("JoinColumnModel.OutputColumnFormat.txt")};

	public static final int INPUT_NAME          = 0;
	public static final int OUTPUT_COL_NAME     = 1;
	public static final int OUTPUT_COL_DESC     = 2;
	public static final int OUTPUT_COL_FORMAT   = 3;

    public static final int W_INPUT_NAME_WIDTH  = 200;

    // Cosmetic only
    protected static final int W_NAME_WIDTH 	= 150;
    protected static final int W_LABEL_WIDTH 	= 150;
    protected static final int W_FORMAT_WIDTH 	= 120;	
    
    public JoinColumnModel(TreeNode r) {
        super(r, columnNames, true);
    }

    
    public void setSummaryTable(BasePhysicalTable	tbSum) {
        this.sumTable = tbSum;
    }
    
    public BasePhysicalTable getSummaryTable() {
    	return sumTable;
    }


    /**
     * Only the input-name column is locked; every other column index can be edited.
     */
    public boolean isCellEditingAllowed(int rx, int cx) {
		if (cx == INPUT_NAME) {
            return false;
        }
        return true;
	}

  
    /**
     * The superclass stores the edited value in the row first, and the code below then pushes it
     * to the column object.
     */
    public void setValueAt(Object value, int rx, int cx) throws IndexOutOfBoundsException {
    	super.setValueAt(value, rx, cx);
    	
       	if ((cx == OUTPUT_COL_NAME) ||	(cx == OUTPUT_COL_FORMAT) || (cx == OUTPUT_COL_DESC)) {
			TreeTableRow 	node 		= getRowAt(rx);
			Object[]		dataVal 	= node.getTableRow();
			// The input-name cell holds a TreeTableColumnNode whose column is the model object
			// being edited; rows without one keep the stored value only.
			IColumn 		col			= ((TreeTableColumnNode)dataVal[INPUT_NAME]).column;
			
			if (col != null) {
				String val = (String) dataVal[cx];
				
				switch(cx) {
           		case OUTPUT_COL_NAME:

           			boolean validName = true;
           			//
           			// Validate for SAS name value
           			//
           			String label = bundle.getString("Common.OutputColumnName.txt");
           			if(!Util.isValidSASName(val, label))	{
	           			validName = false;
    	       		} else if (sumTable != null) {
    	       			//check duplicate columns
    	       			IColumn retCol = Util.isColumnPresentInTable(sumTable, val);
    	       			// A clash counts only when the found column has a different ID, so
    	       			// re-entering a column's own name passes. For example, renaming column A
    	       			// to "X" while B is already "X" fails.
    	       			if (retCol != null && (!(retCol.getID().equals(col.getID())))) {
    	       				MessageUtil.displayMessage(bundle.formatString("JoinColumnModel.DuplicateColumn.fmt", val),
    	       							1);
    	       				validName = false;
    	       			}
    	       		}

    	       			if (!validName) {
           					// On failure the cell is reset to the column's current name and the
           					// column is left unchanged.
           					node.setValueAt(col.getName(), cx);
           				} else {
           					col.setName(val);
           				}
           			// bValidationPassed records the outcome of this edit, including the label and
           			// format cases, which always pass.
           			bValidationPassed = validName;
           			break;

           		case OUTPUT_COL_DESC:
   	       			col.setDescription(val);
   	       			bValidationPassed = true;
               		break;
               
           		case OUTPUT_COL_FORMAT:
           			// The typed format text is converted into the model's format form before it is
           			// stored.
           			col.setFormat(ColumnUIUtilities.getModelFormat(val));
               		bValidationPassed = true;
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
    

    // ---------------------------------------------------------------------------
	// Manage the user interface via the column model
	// ---------------------------------------------------------------------------
    public void manageColumns(TableColumnModel mdlColumns) {
    	mdlColumns.getColumn(INPUT_NAME).setPreferredWidth(W_INPUT_NAME_WIDTH);
 
    	// First remove all but the original column
    	mdlColumns.removeColumn(mdlColumns.getColumn(OUTPUT_COL_FORMAT));
    	mdlColumns.removeColumn(mdlColumns.getColumn(OUTPUT_COL_DESC));
    	mdlColumns.removeColumn(mdlColumns.getColumn(OUTPUT_COL_NAME));
    	       	
       	WsStringTableColumn	nameCol = new WsStringTableColumn(OUTPUT_COL_NAME, 
															  bundle.getString("JoinColumnModel.OutputColumnName.txt"), 
															  W_NAME_WIDTH, 
															  32
															  );
		
       	nameCol.setCellRenderer(new cDefaultTableCellRenderer());
		mdlColumns.addColumn(nameCol.getTableColumn());

		WsStringTableColumn tcDesc= new WsStringTableColumn(OUTPUT_COL_DESC, 
															 bundle.getString("JoinColumnModel.OutputColumnLabel.txt"), 
															 W_LABEL_WIDTH);
		
		tcDesc.setCellRenderer(new cDefaultTableCellRenderer());
		mdlColumns.addColumn(tcDesc.getTableColumn());

		// The format column is added last, so the display order stays input, name, label, format.
		mdlColumns.addColumn(getFormatColumn());
    }
}
