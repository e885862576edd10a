package com.ralnoro.solutions.itms.visuals.wizards.stagedtable;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.metadata.remote.impl.FileImpl;
import com.ralnoro.metadata.remote.impl.TreeImpl;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.visuals.treetablecheckbox.CheckTreeManager;
import com.ralnoro.solutions.itms.visuals.treetablecheckbox.CheckTreeSelectionModel;
import com.ralnoro.solutions.itms.visuals.treetablecheckbox.NodeData;
import com.ralnoro.swing.visuals.treetable.TreeTableModel;
import com.ralnoro.swing.visuals.treetable.TreeTableRow;

import java.rmi.RemoteException;

import javax.swing.tree.TreePath;

/**
 * Tree table model of the template tree, its sub trees and file members. Use it in combination
 * with the CheckTreeManager.
 */
public class TemplateTreeTableModel extends TreeTableModel
{

   /** Serialized verion id */
   private static final long serialVersionUID = 1L;

   /** Resource bundle */
   private static PluginResourceBundle bundle = new PluginResourceBundle(TemplateTreeTableModel.class);

   /** Check Tree Manager */
   private CheckTreeManager mk_CheckTreeManager = null;

   /** SelectionModel */
   private CheckTreeSelectionModel mk_CheckTreeSelectionModel = null;

   /** Tree */
   private Tree m_tree = null;

   /** ModelConstructed Flag */
   private boolean m_bModelConstructed = false;

   /**
    * Constructor with the selected tree; the root row holds the tree name.
    * 
    * @param tree
    * @throws RemoteException
    */
   public TemplateTreeTableModel(Tree tree)
      throws RemoteException
   {
      // With a null tree, the root is null and no rows are built. isModelConstructed then stays
      // false. Column header labels come from the bundle.
      super(
         (tree != null) ? new TreeTableRow(null, new Object[]
            {tree.getName(), null}) : null,
         new String[]
         {bundle.getString("TemplateTreeTableModel.Column1.txt"),
            bundle.getString("TemplateTreeTableModel.Column2.txt"),});

      m_tree = tree;

      if (m_tree != null)
      {
         // The root row holds only the tree name. Members and subtrees are attached under it
         // recursively.
         constructModel(root, m_tree);
         m_bModelConstructed = true;
      }
   }

   /**
    * Constructs the model with the given top-level tree table row.
    * 
    * @param treeTableRow
    * @param tree
    */
   private void constructModel(TreeTableRow treeTableRow, Tree tree)
   {
      try
      {
         final AssociationList subTrees = tree.getSubTrees();
         final AssociationList members = tree.getMembers();
         final TreeTableRow newTreeTableRow = treeTableRow;

         // Files are added before subtrees, so within each level file rows come first.
         addMembers(newTreeTableRow, members);

         final int iSize = subTrees.size();

         for (int i = 0; i < iSize; i++)
         {
            final Object treeObj = subTrees.get(i);

            if (treeObj instanceof TreeImpl)
            {
               final TreeImpl childTree = (TreeImpl)treeObj;

               // A child tree without this extension would throw here if getExtensionValue returns
               // null, because equals is called on the result.
               String extnValue = ITMSDataUtil.getExtensionValue(childTree, "ITMSTreeType");
               
               // Report definition trees are left out
               if (!extnValue.equals("ITMS:ITReportDefinitions"))
               {
                  final TreeTableRow newTreeTableRow2 = new TreeTableRow(
                     newTreeTableRow,
                     new Object[]
                     {new NodeData(childTree.getId(), childTree.getName(), true, null), childTree.getDesc()});
                  
                  // Recursion follows the whole subtree depth, one call per kept child tree.
                  constructModel(newTreeTableRow2, childTree);
               }
            }
         }
      }
      catch (final RemoteException e)
      {
         // Errors are only printed. The rows built so far stay in place, so the tree may be shown
         // partly filled.
         e.printStackTrace();
      }
      catch (final  MdException e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Only FileImpl members become rows, marked as non-tree nodes (false). Other member types are
    * skipped. Each row attaches itself to its parent through the constructor, so the result is not
    * kept.
    */
   private void addMembers(final TreeTableRow newTreeTableRow, AssociationList members)
      throws RemoteException
   {
      final int iSize = members.size();
      for (int i = 0; i < iSize; i++)
      {
         Object memberObj = members.get(i);
         if (memberObj instanceof FileImpl)
         {
            final FileImpl fileImpl = (FileImpl)memberObj;
            new TreeTableRow(newTreeTableRow, new Object[]
               {new NodeData(fileImpl.getId(), fileImpl.getName(), false, null), fileImpl.getDesc()});
         }
      }
   }

   /**
    * Returns a flag indicating that the Model was constructed
    * 
    * @return
    */
   public boolean isModelConstructed()
   {
      return m_bModelConstructed;
   }

   /**
    * Set CheckTreeManager whose selection model holds the checked paths
    * 
    * @param checkTreeManager
    */
   public void setCheckTreeManager(CheckTreeManager checkTreeManager)
   {
      mk_CheckTreeManager = checkTreeManager;
      // Must be called before setValueAt, which uses the selection model without a null check.
      mk_CheckTreeSelectionModel = mk_CheckTreeManager.getSelectionModel();
   }

   /**
    * We don't use the table model to change the cell values.
    */
   public boolean isCellEditable(int row, int column)
   {
      return false;
   }

   /**
    * Sets the value at a given position.
    * 
    * @param value
    * @param rx
    * @param cx
    */
   public void setValueAt(Object value, int rx, int cx)
   {
      // Keep the checked paths across the value change
      TreePath[] checkedPaths = mk_CheckTreeSelectionModel.getSelectionPaths();

      // The checked paths are saved before the base call and put back after it, so the change in
      // value does not lose the check marks.
      super.setValueAt(value, rx, cx);

      if (checkedPaths != null)
      {
         mk_CheckTreeSelectionModel.clearSelection();
         mk_CheckTreeSelectionModel.addSelectionPaths(checkedPaths);
      }

      // With all that done, we move the focus to the next row
      getTreeTable().requestFocus();
      // On the last row, rx + 1 is past the end. The outcome is left to JTable.changeSelection.
      getTreeTable().changeSelection(rx + 1, cx, false, false);
   }
}
