/*
 * Renders tree nodes with the default renderer, but shows an IColumn held as a node's user object
 * by its name.
 */
package com.ralnoro.solutions.itms.visuals.util;

import com.ralnoro.etl.models.data.IColumn;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Shows the column (variable) nodes of a tree by their column names; other nodes by their text.
 */
public class VariableColumnTreeRenderer extends DefaultTreeCellRenderer {

  private static final long serialVersionUID = 1L;

  @Override
  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
      boolean expanded, boolean leaf, int row, boolean hasFocus) {
    // Only a DefaultMutableTreeNode is unwrapped; any other value is itself tested for IColumn.
    Object node = value instanceof DefaultMutableTreeNode
        ? ((DefaultMutableTreeNode) value).getUserObject() : value;
    // A non-column keeps the original value, not its user object, so the superclass shows the
    // tree's usual text for it.
    Object shown = node instanceof IColumn ? ((IColumn) node).getName() : value;
    return super.getTreeCellRendererComponent(tree, shown, selected, expanded, leaf, row, hasFocus);
  }
}
