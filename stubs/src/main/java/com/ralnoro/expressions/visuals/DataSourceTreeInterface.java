// Stand-in for the platform's expression builder data-source tree: a tree model (of DataSourceNodeInterface nodes) that gives its renderer.
package com.ralnoro.expressions.visuals;

public interface DataSourceTreeInterface extends javax.swing.tree.TreeModel {
    javax.swing.tree.TreeCellRenderer getJTreeCellRenderer(javax.swing.JTree tree);
}
