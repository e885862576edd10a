// Stand-in for the designer's tree model.
package com.ralnoro.workspace.models.tree;

public interface ITreeModel extends javax.swing.tree.TreeModel {
    /** The nodes that show the object of that id. */
    java.util.List findNodes(String id);
}
