/*
 * Builds, as a background task, a static tree of metadata for picking hierarchies in the formula
 * editor. onRunAndReturn wraps the metadata in a MetadataTreeModel, stacks several filters on it,
 * freezes the result into a static model, filters that copy again to hide dimension-type nodes,
 * and freezes it a second time. The final model is stored in _treeModel before the cancellation
 * checks, so getTreeModel returns it even when the run is cancelled. Every node is then visited in
 * preorder, with a cancellation check after each node.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.visuals.util.CompoundFilter;
import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.app.visuals.util.FilteredTreeModel;
import com.ralnoro.solutions.app.visuals.util.ParentTreeModel;
import com.ralnoro.solutions.app.visuals.util.StaticTreeModel;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.core.MetadataTreeModel;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.DimensionsMode;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.HideEntitiesByTypeTreeNodeFilter;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.HideLeafEntitiesTreeNodeFilter;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.PreorderTreeModelIterator2;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.util.Util;

import org.apache.log4j.Logger;

/**
 * HierarchyTreeLoader
 */
class HierarchyTreeLoader extends AbstractBackgroundRunnable {
	/**
	 * Null until onRunAndReturn assigns it.
	 */
	private ParentTreeModel _treeModel;
	/**
	 * The dimension being edited; its dimension type decides which entities the first filter
	 * rejects.
	 */
	DimensionInterface _dimension;
	/**
	 * Constructor
     * @param dimension dimension
	 */
	public HierarchyTreeLoader(DimensionInterface dimension) {
		_dimension = dimension;
	}
	/**
	 * Method getTreeModel.
     * @return tree model
	 */
	public ParentTreeModel getTreeModel() {
		return _treeModel;
	}

    /**
     * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula.IBackgroundRunnable#getProgressMessage()
     */
    public String getProgressMessage() {
        return Resources.getPaneFormulaEditorMembersHierarchyLoadMsgTxt();
    }
    /**
     * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula.IRunnableWithReturn#runAndReturn()
     */
    protected Object onRunAndReturn() {
        MetadataTreeModel treeModel = new MetadataTreeModel(DimensionsMode.getInstance().getMetadata());
        treeModel.setShowVisibleDescendants(false);
        // Create a filter which hides entities of the same dimension type
        // as the dimension we're editing
        FilterInterface filter = new FilterInterface() {
            public boolean isMatch(Object item) {
                if (item instanceof DimensionType) {
                    return true;
                } else if (item instanceof MetadataEntityInterface) {
                    DimensionType dimType1 = OLAPUtilities.getDimensionType((MetadataEntityInterface)item);
                    DimensionType dimType2 = OLAPUtilities.getDimensionType(_dimension);
                    return Util.unequal(dimType1, dimType2);
                } else if (item instanceof MetadataInterface) {
                    return true;
                } else {
                    return false;
                }
            }
        };
        // Add dimension specific filter
        try {
            // If the dimension-specific filter cannot be built, only a warning is logged and the
            // type filter above is used alone.
            FilterInterface filter2 = new FormulaDimensionFilter(_dimension);
            filter = new CompoundFilter(1, new FilterInterface[] {filter, filter2});
        } catch (OLAPException ex) {
            Logger.getLogger(getClass()).warn("Unable to create filter for dimension: " + _dimension, ex);
        }
        treeModel.addFilter(filter);
        // Hide members within hierarchies
        HideEntityChildrenByTypeFilter noMembersFilter = new HideEntityChildrenByTypeFilter();
        noMembersFilter.setHierarchiesHidden(true);
        treeModel.addFilter(noMembersFilter);
        // Add the dimension type filter
        try {
            // On failure the error is logged and the tree is built without the dimension-type
            // restriction.
            treeModel.addFilter(DimensionsMode.getInstance().getDataView().getFormulaTextDimensionTypesFilter());
        } catch (OLAPException ex) {
            Logger.getLogger(getClass()).error("Unable to filter dimension types from hierarchy selector.", ex);
        }
        // Hide leaf entities from first two levels
        HideLeafEntitiesTreeNodeFilter leafFilter = new HideLeafEntitiesTreeNodeFilter(treeModel);
        leafFilter.setDimensionTypesHidden(true);
        leafFilter.setDimensionsHidden(true);
        treeModel.addFilter(leafFilter);
        // Static the tree
        StaticTreeModel staticTreeModel = StaticTreeModel.getTreeModel(treeModel);
        // Re-apply the filters
        FilteredTreeModel ftm = FilteredTreeModel.getTreeModel(staticTreeModel);
        // Unlike the source model, which was set not to show visible descendants, this re-filtered
        // copy is set to show them.
        ftm.setShowVisibleDescendants(true);
        // Dimension-type nodes are hidden on the frozen copy rather than on the live metadata
        // model.
        HideEntitiesByTypeTreeNodeFilter dtFilter = new HideEntitiesByTypeTreeNodeFilter();
        dtFilter.setDimensionTypesHidden(true);
        ftm.addFilter(dtFilter);
        // Re-static tree
        staticTreeModel = StaticTreeModel.getTreeModel(ftm);
        // The cast relies on the static model also being a ParentTreeModel.
        _treeModel = (ParentTreeModel)staticTreeModel;
        // Stop if cancelled
        if (isCancelled()) {
            return _treeModel;
        }
        // Walk all nodes of the tree
        ParentTreeModel parentTreeModel = (ParentTreeModel)staticTreeModel;
        // The values returned by the iterator are discarded; the loop only visits each node once,
        // checking for cancellation after every step.
        for (PreorderTreeModelIterator2 iterator = new PreorderTreeModelIterator2(staticTreeModel); iterator.hasNext(); ) {
            iterator.next();
            // Stop if cancelled
            if (isCancelled()) {
                return _treeModel;
            }
        }
        // This is the same object as _treeModel.
        return parentTreeModel;
    }

}
