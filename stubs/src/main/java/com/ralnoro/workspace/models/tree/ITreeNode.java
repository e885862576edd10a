// Stand-in for the designer's tree node.
package com.ralnoro.workspace.models.tree;

public interface ITreeNode extends javax.swing.tree.MutableTreeNode {
    boolean isFolder();
    boolean isPopulated();
    void expand();
}
