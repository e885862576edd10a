package com.ralnoro.solutions.itms.visuals.wizards.maintaintable;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.visuals.treetablecheckbox.CheckTreeManager;
import com.ralnoro.solutions.itms.visuals.treetablecheckbox.CheckTreeSelectionModel;
import com.ralnoro.solutions.itms.visuals.treetablecheckbox.NodeData;
import com.ralnoro.swing.visuals.treetable.TreeTableModel;
import com.ralnoro.swing.visuals.treetable.TreeTableRow;

import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.tree.TreePath;

/**
 * Tree-Table model for displaying the staged tables to be analyzed.
 * <br>
 * 
 */
public class StagedTreeTableModel
    extends TreeTableModel
{

    private static final long serialVersionUID = 1L;

    private static PluginResourceBundle bundle =
            new PluginResourceBundle(StagedTreeTableModel.class);
    
    private CheckTreeManager mk_CheckTreeManager;

    private CheckTreeSelectionModel mk_CheckTreeSelectionModel = null;

    private boolean m_bModelConstructed = false;
    
    private ImageIcon m_stagedImage;


    /**
     * StagedTreeTableModel Constructor.
     */
    public StagedTreeTableModel(ArrayList stagedTablesToBeAnalyzed)
        throws RemoteException, MdException
    {
        // The root row holds a label and no second value; the two column headers come from the
        // bundle.
        super(new TreeTableRow(null, new Object[] {bundle.getString(
            "StagedTreeTableModel.RootNode.txt"), null}), new String[] {
            bundle.getString("StagedTreeTableModel.Column1.txt"),
            bundle.getString("StagedTreeTableModel.Column2.txt")});
        
        m_stagedImage = bundle.getImageIcon("Table.TableStaged.image");

        constructModel (root, stagedTablesToBeAnalyzed);
        
        // Set only after every row is built, so a failure partway through leaves this false.
        m_bModelConstructed = true;
    }


    private void
        constructModel(TreeTableRow treeTableRow, 
        ArrayList stagedTablesToBeAnalyzed) 
        throws RemoteException, MdException
    {
        
        int iSize = stagedTablesToBeAnalyzed.size();
        
        for (int i = 0; i < iSize; i++)
        {
            // Each element must be a PhysicalTable with at least one Tree, or the cast or get(0)
            // fails. Only the first tree is used for the tooltip path.
            PhysicalTable physicalTable =
                (PhysicalTable)stagedTablesToBeAnalyzed.get(i);
            Tree tree =
                (Tree)physicalTable.getTrees().get(0);
            StringBuffer treePathBuffer =
                ITMSDataUtil.getCompleteTreePath(tree, new StringBuffer());
            
            NodeData nodeData =
                new NodeData(physicalTable.getId(), physicalTable.getName(), false,
                    m_stagedImage);
            nodeData.setToolTipText(treePathBuffer.toString());
            // The TreeTableRow constructor attaches the row to its parent, so the result need not
            // be kept.
            new TreeTableRow(treeTableRow, new Object[] {
                nodeData, physicalTable.getDesc()});
        }
    }
     
    public boolean isModelConstructed()
    {
        return m_bModelConstructed;
    }
    
    /**
     * Set the CheckTreeManager for this model
     * @param checkTreeManager
     */
    public void setCheckTreeManager(CheckTreeManager checkTreeManager)
    {       
        mk_CheckTreeManager = checkTreeManager; 
        // setCheckTreeManager must be called before setValueAt, or the selection model is null.
        mk_CheckTreeSelectionModel = mk_CheckTreeManager.getSelectionModel();
    }

    /**
     * Return true if the cell is editable.
     * 
     * @param row The row index which is being checked
     * @param column The column index which is being checked
     * @return false 
     */
    public boolean isCellEditable(final int row, final int column)
    {
        return false;
    }


    /**
     * Replaces the value in the cell specified at row and column with the new
     * value passed in.
     * 
     * @param value the new value
     * @param rx the row
     * @param cx the column
     */
    public void setValueAt(Object value, int rx, int cx)
    {
        // Be sure that we didn't lose our selections in the tree...
        TreePath[] checkedPaths = 
            mk_CheckTreeSelectionModel.getSelectionPaths();
        // The checked paths are saved before the edit and restored after, because the edit can
        // clear the checkbox selection.
        super.setValueAt(value, rx, cx);
        
        if (checkedPaths != null)
        {
            mk_CheckTreeSelectionModel.clearSelection();                  
            mk_CheckTreeSelectionModel.addSelectionPaths(checkedPaths);
        }
        
        // Put focus on the tree table and move the selection to the next row.
        getTreeTable().requestFocus();
        // Moves to the next row; on the last row this index is past the end.
        getTreeTable().changeSelection(rx + 1, cx, false, false);
    }
}
