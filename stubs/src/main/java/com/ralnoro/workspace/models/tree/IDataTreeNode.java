// Stand-in for the designer's tree node that shows a metadata object.
package com.ralnoro.workspace.models.tree;

public interface IDataTreeNode extends ITreeNode {
    String getID();
    Object getData();
}
