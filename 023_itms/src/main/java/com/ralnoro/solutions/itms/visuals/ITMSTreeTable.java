package com.ralnoro.solutions.itms.visuals;

import com.ralnoro.solutions.itms.common.util.Constants;
import com.ralnoro.swing.visuals.treetable.TreeTable;
import com.ralnoro.swing.visuals.treetable.TreeTableRow;

import java.awt.Color;

import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * This class overrides TreeTable so that cell editing is based on the model and the TreeTableColumnNode values.
 *
 */

public class ITMSTreeTable extends TreeTable {

    private static final long serialVersionUID = 1L;

    ITMSTreeTableModel m_treeTableModel = null;

    /**
     * Constructor
     *
     * @param model TableModel
     */
    public ITMSTreeTable(ITMSTreeTableModel model) {
        super(model);
        m_treeTableModel = model;
    }

    /**
     * Returns the background color of the table.
     *
     * @return Color Color
     */
    @Override
    public Color getBackground(){
        return Constants.ITRMGrayColor;
    }

    /**
     * Cell Editing
     *
     * @param rx int
     * @param cx int
     * @return boolean
     */
    public boolean isCellEditable(int rx, int cx) {

        // first check the model
        if (! m_treeTableModel.isCellEditingAllowed(rx, cx))
        {
            return false;
        }

        // next, check TreeTableColumnNode
        Object rowObj = getRow(rx);

        if (rowObj instanceof TreeTableRow)
        {
            // The first cell of a row decides: a column node can be edited only when it has a
            // column; any other row only when it is a leaf.
            Object nodeObj  =  ((TreeTableRow)rowObj).getTableRow()[0];
            if (nodeObj instanceof TreeTableColumnNode)
            {
                return ((TreeTableColumnNode)nodeObj).column != null;
            }
            return ((TreeTableRow)rowObj).isLeaf();

        }
        // Rows that are not TreeTableRow objects are editable once the model allows it.
        return true;

    }

    /**
     * Convenience method to get to the protected method TreeTable.getRow( x).
     *
     * @param row int
     * @return Object
     */
    public Object getRowAt(int row) {
        return super.getRow(row);
    }

    /**
     * @param iRow int
     * @return boolean
     */
    public boolean deleteRow (int iRow) {
        // Any open edit is cancelled first, so the editor does not write into a row that is being
        // removed.
        cancelEditing();
        // let the model remove the row from the tree
        return m_treeTableModel.deleteRow(iRow);
    }

    /**
     * Delete all rows, except the root which is the parent of all the other expandable rows.
     */
    public void deleteAllRowsExceptRoot() {
        int numRows = m_treeTableModel.getTotalRowCount();
        // j stays at the same index after a successful delete, because later rows move up. It
        // moves forward only past rows the model refuses to delete.
        int j = 1;// skipping root node

        for (int i = 1; i < numRows; i++) {
            boolean del = deleteRow(j);
            if (!del)
                j++;
        }

        // A second pass over the recounted rows removes rows the first pass refused or skipped,
        // since earlier deletions can change what can be deleted.
        numRows = m_treeTableModel.getTotalRowCount();
        j = 1; // skipping root node
        for (int i = 1; i < numRows; i++) {
            boolean del = deleteRow(j);
            if (!del)
                j++;
        }

    }

    /**
     * This creates the column model for this table. We need to first call the super implementation and then pass the
     * information to the tree table model so that it can perform its own column setup.
     */
    @Override
    public void createDefaultColumnsFromModel() {
        super.createDefaultColumnsFromModel();
        TableColumnModel mdlColumns = getColumnModel();
        TableModel mdl = getModel();
        // The model adjusts the columns only after the superclass has built them.
        if (mdl instanceof ITMSTreeTableModel) {
            ((ITMSTreeTableModel) mdl).manageColumns(mdlColumns);
        }
    }

}
