// Stand-in for the designer's extra parent/child relations of a tree beyond folders.
package com.ralnoro.workspace.models;

public interface ISimpleObjectHierarchyModel {
    SimpleBrowseObject[] getChildrenOf(SimpleObject parent);
    SimpleBrowseObject[] getParentsOf(SimpleObject child);
    boolean areChildrenAllowed(SimpleObject object);
}
