// Stand-in for the designer's folders tree model.
package com.ralnoro.workspace.models.tree;

public interface FoldersTreeModel extends ITreeModel {
    void addParentNodes(com.ralnoro.workspace.models.SimpleObject simpleObject);
}
