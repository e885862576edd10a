// Stand-in for the designer's tree view as its selection listeners see it: the objects selected.
package com.ralnoro.workspace.visuals.tree;

public interface IBaseTree {
    Object[] getSelectedObjects();
}
