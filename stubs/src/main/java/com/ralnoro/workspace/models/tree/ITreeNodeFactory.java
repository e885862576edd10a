// Stand-in for the designer's factory of the nodes a tree model shows.
package com.ralnoro.workspace.models.tree;

public interface ITreeNodeFactory {
    ITreeNode createNode(com.ralnoro.workspace.models.SimpleBrowseObject object);
}
