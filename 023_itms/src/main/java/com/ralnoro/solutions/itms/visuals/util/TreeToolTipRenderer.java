/*
 * Renders tree nodes as the default renderer does, then puts one fixed tool tip on every node.
 */
package com.ralnoro.solutions.itms.visuals.util;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * A tree cell renderer that gives every node the same tool tip.
 */
public class TreeToolTipRenderer extends DefaultTreeCellRenderer {

  private static final long serialVersionUID = 1L;

  private final String m_toolTip;

  public TreeToolTipRenderer(String toolTip) {
    m_toolTip = toolTip;
  }

  @Override
  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
      boolean expanded, boolean leaf, int row, boolean hasFocus) {
    // The same renderer component serves every node, so the tool tip is set again on each call,
    // after the superclass has set this node's text and look.
    super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
    setToolTipText(m_toolTip);
    return this;
  }
}
