package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import javax.swing.tree.TreeModel;

/**
 * TreeModelOwner is implemented by visuals that want to be able to 
 * receive and dispense TreeModel instances.
 */
public interface TreeModelOwner
{
  TreeModel getTreeModel();
  void setTreeModel(TreeModel treeModel);
}
