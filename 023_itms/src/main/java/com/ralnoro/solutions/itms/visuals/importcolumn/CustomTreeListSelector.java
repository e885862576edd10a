/*
 * Dual selector between a JTree source and a list target that only lets TemplateColumn nodes
 * cross. Moving to the target detaches each node from the tree and wraps it in a
 * TreeInfoListObject together with its parent and child index. Moving back reinserts it at that
 * index. Several inherited operations are overridden as no-ops, so only these paths change either
 * side.
 */
package com.ralnoro.solutions.itms.visuals.importcolumn;

import com.ralnoro.solutions.itms.models.data.TemplateColumn;
import com.ralnoro.solutions.itms.visuals.util.CustomTreeNode;
import com.ralnoro.swing.visuals.dualselector.DualSelectorInterface;
import com.ralnoro.swing.visuals.dualselector.TreeListSelector;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

public class CustomTreeListSelector extends TreeListSelector {
    private static final long serialVersionUID = 1L;

    /**
     * Clears the target without reinserting the nodes into the tree.
     */
    public void removeAllItems() {
      List list = this.targetAdapter.getAllItems();
      if ((list != null) && (list.size() > 0))
        this.targetAdapter.removeItems(list);
    }

    protected void transferItems(DualSelectorInterface fromAdapter, DualSelectorInterface toAdapter) {
    	
      transferItems(fromAdapter, toAdapter, null);
    }

    /**
     * With no explicit items, the source's current selection is used. Only source-to-target moves
     * do anything here; moves back to the tree go through `myTransferTargetItems`.
     */
    protected void transferItems(DualSelectorInterface fromAdapter, DualSelectorInterface toAdapter, List passedItems) {
     
      if (passedItems == null) {
        passedItems = fromAdapter.getSelectedItems();
      }
      if (fromAdapter == this.sourceAdapter)
      {
	      ArrayList addItems = new ArrayList(5);
	      ArrayList removeItems = new ArrayList(5);
	
	      int lenSize = passedItems.size();
        for (int len = 0; len < lenSize; len++) {
          TreePath path = (TreePath)passedItems.get(len);
          CustomTreeNode node = (CustomTreeNode)path.getLastPathComponent();
          if (canTransfer(node)) {
            // The parent path is taken before removal, so its position can be recorded for a later
            // restore.
            CustomTreeNode nodeAbove = (CustomTreeNode)path.getParentPath().getLastPathComponent();

            // Index of the node under its parent; -1 means it is no longer a child, and the item
            // is skipped.
            int count = ((JTree)fromAdapter.getComponent()).getModel().getIndexOfChild(nodeAbove, node);
            if (count >= 0) {
              removeItems.add(passedItems.get(len));
              // save the treeNode and its parent
              TreeInfoListObject obj = new TreeInfoListObject(node, nodeAbove, count);
              addItems.add(obj);
            }
          }
        }

        // After items are added, the first target entry is selected when the list is not empty.
        toAdapter.addItems(addItems);
        fromAdapter.removeItems(removeItems);
        if (toAdapter.getCount() > 0) {
          toAdapter.setSelectedIndex(0);
        }        
      }
    }    
  
     /**
      * Uses an exact class match, so a null object or a subclass of TemplateColumn is rejected.
      */
     public boolean canTransfer(CustomTreeNode treeNode) {
    	
    	Object bObj = treeNode.getObject();
    	if ((bObj!= null) && bObj.getClass() == TemplateColumn.class)
		    return true;
    	 return false;
       }

    /**
     * Walks every node currently in the source tree, including the root, and lets `transferItems`
     * filter out non-column nodes. Only columns of tables already expanded exist as nodes, so only
     * those are moved.
     */
    public void transferAllSourceItems() {
          Enumeration enumt =
          ((CustomTreeNode) ((JTree) sourceAdapter.getComponent()).getModel().getRoot())
              .breadthFirstEnumeration();
          ArrayList listAll = new ArrayList(5);

          while (enumt.hasMoreElements()) {
              CustomTreeNode node = (CustomTreeNode) enumt.nextElement();
              listAll.add(new TreePath(node.getPath()));
          }
          transferItems(sourceAdapter, targetAdapter, listAll);
          return;
    }

    protected void transferAllItems(DualSelectorInterface sourceAdapter,
            DualSelectorInterface targetAdapter) {
    	// Disabled; transferAllSourceItems is the supported bulk path.
    	return;
    }

    protected void moveTargetItem(boolean moveItemUp) {
    	return;
    }

    public void transferAllTargetItems() {
   	   List items = this.targetAdapter.getAllItems();
         myTransferTargetItems(items);
         return;
    }
    
    /**
     * For each item, searches the source tree breadth-first for its recorded parent and reinserts
     * the node there. Example: a node saved at position 3 whose parent now has 2 children is
     * appended at index 2 instead. If the parent is not found, the node is not restored, but it is
     * still removed from the target.
     */
    public void myTransferTargetItems(List itemsToRemove) {
    	
           int size = itemsToRemove.size();
           for (int i=0; i<size; i++) {
               TreeInfoListObject obj = (TreeInfoListObject)itemsToRemove.get(i);
               Enumeration enumt = ((CustomTreeNode)  ((JTree) sourceAdapter.getComponent()).getModel().getRoot())
                                              .breadthFirstEnumeration();
               while (enumt.hasMoreElements()) {
                 CustomTreeNode node = (CustomTreeNode) enumt.nextElement();
                 if (node == obj.getParent())
                   {
                	    CustomTreeNode curNode = obj.getTreeNode();
                        CustomTreeNode parentNode = obj.getParent();
                        int nodePosition = obj.getPosition();
                        if (parentNode.getChildCount() > nodePosition)
                          parentNode.insert(curNode, nodePosition);
                        else
                           parentNode.add(curNode);
                        break;
                   }
                  }
           }
       targetAdapter.removeItems(itemsToRemove);
       ((JTree)sourceAdapter.getComponent()).updateUI();
     
       return;
    }
    
    public void transferTargetItems() {
 	   List items = this.targetAdapter.getSelectedItems();
       myTransferTargetItems(items);
       return;
    }
    public void transferToTargetModel(Object[] objectArray) {
		return;
    }

    public void transferToSourceModel(Object[] objectArray) {
		return;
    }
  
}
