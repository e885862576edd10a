/*
 * Wraps a BaseMetadataTreeModel in a filtering tree model that applies a visibility filter to
 * metadata entities. Children, parents and root paths are all answered from the filtered view,
 * while the hierarchy setting goes straight to the wrapped model.
 */
package com.ralnoro.solutions.rcp.dimensions.core;

import com.ralnoro.solutions.app.visuals.util.FilteredTreeModel;
import com.ralnoro.solutions.app.visuals.util.ParentTreeModel;
import com.ralnoro.solutions.app.visuals.util.TreeModel2;
import com.ralnoro.solutions.rcp.dimensions.core.filters.VisibleMetadataEntityFilter;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.BridgeUtils;

import java.util.List;

import javax.swing.tree.TreePath;

public class MetadataTreeModel extends FilteredTreeModel implements ParentTreeModel, TreeModel2 {

    public MetadataTreeModel(Object rootObject) {
        super(new BaseMetadataTreeModel(rootObject));

        this.addFilter(BridgeUtils.toFilter(new VisibleMetadataEntityFilter()));
        this.setShowVisibleDescendants(true);
    }

    public final boolean isShowHierarchies() {
        return getMetadataModel().isShowHierarchies();
    }

    public void setShowHierarchies(boolean newValue) {
        getMetadataModel().setShowHierarchies(newValue);
    }

    @Override
    public List getChildren(Object obj) {
        // Null, not an empty list, signals that this node's children are not shown.
        if (!isChildrenVisible(obj)) {
            return null;
        }

        return getFilteredChildren(obj);
    }

    @Override
    public TreePath getPathToRoot(Object mbr) {
        return getFilteredPathToRoot(mbr);
    }

    @Override
    public Object getParent(Object child) {
        return getFilteredParent(child);
    }

    public final BaseMetadataTreeModel getMetadataModel() {
        // The cast relies on the wrapped model being the BaseMetadataTreeModel that the
        // constructor passed to super.
        return (BaseMetadataTreeModel)this.getModel();
    }
}
