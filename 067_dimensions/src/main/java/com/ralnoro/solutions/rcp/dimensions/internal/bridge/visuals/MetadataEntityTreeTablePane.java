/*
 * Shows dimension hierarchies in a tree-table and adds selection, find and workspace hooks on top
 * of JTreeTablePane. In tree mode, selecting objects first expands the ancestors of every target
 * and then selects their rows; in flat table mode it matches row objects directly. Find either
 * walks the tree model in preorder, starting after or before the current selection, or steps to
 * the adjacent row of a table view filtered to matches. setTreeTableModel publishes the underlying
 * TreeModel under the user-info key "model". onClose snapshots the selection into _selObjs and
 * drops the model; from then on getSelectedObjects returns that snapshot.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.framework.commons.actions.ActionMap;
import com.ralnoro.solutions.app.visuals.JTreeTable;
import com.ralnoro.solutions.app.visuals.JTreeTablePane;
import com.ralnoro.solutions.app.visuals.TreeTableModel;
import com.ralnoro.solutions.app.visuals.util.CompoundFilter;
import com.ralnoro.solutions.app.visuals.util.DefaultTableCellRenderer;
import com.ralnoro.solutions.app.visuals.util.DefaultTreeTableModel;
import com.ralnoro.solutions.app.visuals.util.DefaultTreeTableModelAdapter;
import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.app.visuals.util.FilteredTableModel;
import com.ralnoro.solutions.app.visuals.util.ParentTreeModel;
import com.ralnoro.solutions.app.visuals.util.TreeModelAdapter;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FindInfo;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FindInterface;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.HideEntitiesByTypeTreeNodeFilter;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.swing.visuals.PanelInterface;
import com.ralnoro.swing.visuals.util.IconMap;
import com.ralnoro.util.PreorderTreeModelIterator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.table.TableModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.apache.log4j.Logger;

/**
 *  Component providing ability to display dimension hierarchy information as a
 *  tree hierarchy.
 */
public class MetadataEntityTreeTablePane extends JTreeTablePane implements
	WorkspaceComponent2, MetadataEntitySelectorInterface, FindInterface {
	/**
	 * Null until onClose fills it; nothing in this class resets it, so after closing, selection
	 * queries keep returning the snapshot.
	 */
	private Object[] _selObjs;

	public MetadataEntityTreeTablePane(IconMap iconMap) {
		super(iconMap, MetadataEntityToCodeTransform.getInstance());
		createGUI();
	}


	// **************  WorkspaceComponent2 section ***************

	/**
	 *  Obtain the view for this component.  This method
	 *  represents a safe way to obtain presentation views.
	 */
	public final JComponent getWorkspaceView() {
		return getTreeTable();
	}

	/**
	 *  Obtain the model for this component.  This method represents a
	 *  safe way to obtain model information.
	 *  MetadataEntityTreeTablePane supplies the TreeModel here.
	 */
	public final Object getWorkspaceModel() {
		// Holds whatever setTreeTableModel last stored. After onClose the entry is not replaced,
		// because a null model fails the instanceof check there.
		return getUserInfo().get("model");
	}

	// ******** (end) WorkspaceComponent2 section ***************



	// **************  MetadataEntitySelectorInterface section ***************

	/** Get the selected objects from this component. */
	public Object[] getSelectedObjects() {
		if (_selObjs != null) {
			return _selObjs;
		}

		return getItemSelectable().getSelectedObjects();
	}

	/** Set selected objects on this component. */
	public void setSelectedObjects(Object[] selections) {
		// Null or empty input selects cell (0, 0) rather than clearing the selection.
		if (selections == null || selections.length == 0) {
			com.ralnoro.solutions.app.visuals.util.TableUtil.selectCell(0, 0, getTreeTable());
			return;
		}

		TableModel model = getTreeTable().getModel();
		// Only a DefaultTreeTableModelAdapter in tree mode can map objects to tree paths; any
		// other model is matched row by row.
		if (model instanceof DefaultTreeTableModelAdapter) {
			DefaultTreeTableModelAdapter dttma = (DefaultTreeTableModelAdapter) model;

			if (dttma.isTreeMode()) {
				selectNode(selections, dttma.getTreeTableModel(), getTreeTable());
			} else {
				com.ralnoro.solutions.app.visuals.util.TableUtil.selectRowObjects(
						getTreeTable(), model, selections);
			}
		} else {
			com.ralnoro.solutions.app.visuals.util.TableUtil.selectRowObjects(
					getTreeTable(), model, selections);
		}
	}

	// ******** (end) MetadataEntitySelectorInterface section ***************



	// **************  FindInterface section ***************
	/**
	 * Perform the find operation using the passed in searchInfo.
	 *
	 * @param searchInfo Used to determine matching - may be a regular expression
	 * @param curSelection Currently selected object
	 * @return Object in the supplied tree that matches and the first of a possible multiple matches
	 */
	public Object find(FindInfo searchInfo, Object curSelection) {
		FilterInterface searchFilter = searchInfo.convertToFilter();
		// A search info that yields no filter ends the search with null.
		if (searchFilter != null) {
			if (isTreeMode()) {
				return findInTree(searchFilter, curSelection, searchInfo.isSearchForward());
			} else {
				return findInTable(searchFilter, curSelection, searchInfo.isSearchForward());
			}
		}
		return null;
	}
	// ******** (end) FindInterface section ***************

	public boolean isMultipleSelectionAllowed() {
		// Any mode other than single selection counts as multiple, including contiguous tree
		// selection.
		return (getTreeTable().getTreeTableSelectionModel().getSelectionMode() != TreeSelectionModel.SINGLE_TREE_SELECTION);
	}

	public void setMultipleSelectionAllowed(boolean newValue) {
		int selectionMode = TreeSelectionModel.SINGLE_TREE_SELECTION;
		if (newValue) {
			selectionMode = TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION;
		}
		getTreeTable().getTreeTableSelectionModel().setSelectionMode(
																selectionMode);
	}

	public MetadataEntityInterface getSelectedEntity() {
		return MetadataEntitySelector.getSelectedEntity(this);
	}

	public MetadataEntityInterface[] getSelectedEntities() {
		Object[] selObjs = getSelectedObjects();
		// Returns null rather than an empty array when nothing is selected or no selected object
		// is an entity. For example, a selection of [dimension, "x"] returns [dimension], and
		// ["x"] returns null.
		if (selObjs == null || selObjs.length == 0) {
			return null;
		}

		List entities = new ArrayList();
		int cnt = selObjs.length;
		for (int i=0; i < cnt; i++) {
			if (selObjs[i] instanceof MetadataEntityInterface) {
				entities.add(selObjs[i]);
			}
		}

		if (entities.isEmpty()) {
			return null;
		}

		return (MetadataEntityInterface[])
			entities.toArray(new MetadataEntityInterface[entities.size()]);
	}

	public void setSelectedEntity(MetadataEntityInterface selection) {
		if (selection == null) {
			setSelectedEntities(null);
		} else {
			setSelectedEntities(new MetadataEntityInterface[] {selection});
		}
	}

	public void setSelectedEntities(MetadataEntityInterface[] selections) {
		setSelectedObjects(selections);
	}

	public PanelInterface getSelectorPanel() {
		return this;
	}

	public boolean isFilteringEnabled() {
		return isInteractiveFilteringEnabled();
	}

	public void setFilteringEnabled(boolean newValue) {
		setInteractiveFilteringEnabled(newValue);
	}

	/**
	 * Wrap methods from superclass in order to publish the source TreeModel as
	 * the MetadataEntityTreeTablePane's WorkspaceComponent2 "model" user info
	 * property.
	 */
	@Override
	public void setTreeTableModel(TreeTableModel treeTableModel) {
		// The superclass installs the model first; only then is the source TreeModel recorded for
		// getWorkspaceModel.
		super.setTreeTableModel(treeTableModel);

		if (treeTableModel instanceof DefaultTreeTableModel) {
			DefaultTreeTableModel defModel = (DefaultTreeTableModel) treeTableModel;
			// Unwraps the adapter so the published model is the caller's original TreeModel, not
			// the wrapper.
			TreeModel treeModel = TreeModelAdapter.getSourceModel(
																defModel.getModel());
			getUserInfo().put("model", treeModel);
		}
	}

	public void onClose() {
		// The selection is captured before the model is removed, because dropping the model loses
		// the rows it refers to.
		_selObjs = getItemSelectable().getSelectedObjects();
		setTreeTableModel(null);
	}

	private void createGUI() {
		JTreeTable treeTable = getTreeTable();
		treeTable.getTableHeader().setReorderingAllowed(false);
		JTree tree = treeTable.getTree();
		// Expanding or collapsing a node takes a double click, leaving a single click for
		// selection.
		tree.setToggleClickCount(2);

		tree.setRootVisible(false);
		// With the root hidden, root handles let the top-level nodes still be expanded and
		// collapsed.
		tree.setShowsRootHandles(true);

		// Render OLAP entities by their code, with dimension icons.
		DefaultTableCellRenderer olapRenderer = new DefaultTableCellRenderer();
		olapRenderer.setTextTransform(
			MetadataEntityToCodeTransform.getInstance());
		olapRenderer.setIconMap(new DimensionsIconMap());
		treeTable.setDefaultRenderer(
			MetadataEntityInterface.class, olapRenderer);

		// Route the table's cut/copy/paste keys to the application's
		// actions instead of the default transfer handler actions.
		reassignCutCopyPasteActions(FinanceApp.getInstance(), treeTable.getActionMap());

		getTableController().setPatternMatchingEnabled(true);
	}

	/**
	 * The keys come from TransferHandler's action names, so key bindings bound to those names now
	 * resolve to the application's "Cut", "Copy" and "Paste" actions.
	 */
	public final static void reassignCutCopyPasteActions(ActionMap map,
		javax.swing.ActionMap compMap) {

		compMap.put(TransferHandler.getCutAction().getValue(Action.NAME),
			map.getAction("Cut"));

		compMap.put(TransferHandler.getCopyAction().getValue(Action.NAME),
			map.getAction("Copy"));

		compMap.put(TransferHandler.getPasteAction().getValue(Action.NAME),
			map.getAction("Paste"));
	}

	static void selectNode(Object[] entities, TreeModel treeModel,
		JTreeTable treeTable) {

		// A null model returns before touching the current selection.
		if (treeModel == null) {
			return;
		}

		treeTable.clearSelection();
		int row = 0;
		int column = treeTable.getSelectedColumn();
		// -1 means no column is selected; the cell selection then targets column 0.
		if (column == -1) {
			column = 0;
		}

		if (entities != null && entities.length > 0) {
			// Expand the tree for all objects.
			int cnt = entities.length;
			// Every target's ancestors are expanded before any row is looked up. An expansion
			// above an already-selected row would shift its row number, so row indices are only
			// taken once the tree shape is final.
			for (int i=0; i < cnt; i++) {
				if (entities[i] == null) {
					continue;
				}
				TreePath treePath =
					getPathToRoot(treeModel, entities[i]);
				if (treePath != null) {
					// The parent path is expanded rather than the node itself, so the node becomes
					// visible without its own children opening.
					treeTable.getTree().expandPath(treePath.getParentPath());
				}
			}

			treeTable.clearSelection();

			cnt = entities.length;
			for (int i=0; i < cnt; i++) {
				if (entities[i] == null) {
					continue;
				}
				TreePath treePath =
					getPathToRoot(treeModel, entities[i]);
				if (treePath != null) {
					row = treeTable.getTree().getRowForPath(treePath);
					if (Logger.getLogger(MetadataEntityTreeTablePane.class).
						isDebugEnabled()) {
						Logger.getLogger(MetadataEntityTreeTablePane.class).
							debug("Selecting cell row=" + row +
							", column=" + column);
					}
					com.ralnoro.solutions.app.visuals.util.TableUtil.selectCell(row, column,
						treeTable, true);
				}
			}

			column = 1;
		}
	}

	static TreePath getPathToRoot(TreeModel treeModel, Object node) {
                // A ParentTreeModel can build the path itself; any other model is searched in
                // preorder from the root.
                if (treeModel instanceof ParentTreeModel) {
                        return ((ParentTreeModel)treeModel).getPathToRoot(node);
                }
                PreorderTreeModelIterator i = new PreorderTreeModelIterator(treeModel);
                while (i.hasNext()) {
                        // The parent stack is read before next() advances the iterator, and is
                        // then paired with the object next() returns.
                        Object[] parentStack = i.getParentStack();
                        Object obj = i.next();
                        // Matching is by identity, not equals. In a tree R, A, N, finding N gives
                        // the path [R, A, N]; an empty stack gives a one-element path, and an
                        // absent node gives null after a full scan.
                        if (obj == node) {
                                if ((parentStack == null) || (parentStack.length == 0)) {
                                        return new TreePath(node);
                                } else {
                                        TreePath path = new TreePath(parentStack);
                                        return path.pathByAddingChild(node);
                                }
                        }
                }
                return null;
        }

	/**
	 * Find a node matching the supplied filter in the model in the supplied tree.
	 * If no filter is supplied, match all MetadataEntities (except for Hierarchy and above).
	 *
	 * @param filter Used to determine matching - may be a regular expression
	 * @param curSelection Currently selected object
	 * @return Object in the supplied tree that matches and the first of a possible multiple matches
	 */
	private Object findInTree(FilterInterface filter,
		Object curSelection, boolean searchForward) {

		CompoundFilter findFilter = new CompoundFilter();
		if (filter != null) {
			findFilter.add(filter);
		}

		// Cubes, dimensions, dimension types and hierarchies are never returned, so the tree
		// search only lands on entities below hierarchy level.
		HideEntitiesByTypeTreeNodeFilter typeFilter =
			new HideEntitiesByTypeTreeNodeFilter();
		typeFilter.setCubesHidden(true);
		typeFilter.setDimensionsHidden(true);
		typeFilter.setDimensionTypesHidden(true);
		typeFilter.setHierarchiesHidden(true);
		findFilter.add(typeFilter);

		// find reaches this only in tree mode, so getModelAdapter is non-null here.
		TreeModel treeModel = getModelAdapter().getTreeTableModel();

		Iterator treeIter = getTreeIterator(treeModel, curSelection, searchForward);
		Object obj;
		while (treeIter.hasNext()) {
			obj = treeIter.next();
			if (findFilter.isMatch(obj)) {
				return obj;
			}
		}

		return null;
	}

	private Object findInTable(FilterInterface filter,
		Object curSelection, boolean searchForward) {

		TableModel tableModel = getTreeTable().getModel();
		HideEntitiesByTypeTreeNodeFilter typeFilter =
			new HideEntitiesByTypeTreeNodeFilter();
		typeFilter.setCubesHidden(true);
		typeFilter.setDimensionsHidden(true);
		typeFilter.setDimensionTypesHidden(true);
		typeFilter.setHierarchiesHidden(true);

		// Wraps the current table model so only rows that pass both the type filter and the search
		// filter remain. Any remaining row is therefore a match, and the result is simply the row
		// next to the current one.
		FilteredTableModel ftm = new FilteredTableModel(tableModel);
		ftm.addFilter(typeFilter);
		if (filter != null) {
			ftm.addFilter(filter);
		}
		tableModel = ftm;

		if (tableModel.getRowCount() == 0) {
			return null;
		}

		int cnt;
		// Stays -1 when there is no current selection or when it is not among the matching rows. A
		// forward search then returns the first match, and a backward search returns null.
		int curIdx = -1;
		if (curSelection != null) {
			cnt = tableModel.getRowCount();
			for (int i=0; i < cnt; i++) {
				Object rowObject =
					com.ralnoro.solutions.app.visuals.util.TableUtil.getRowObject(i, tableModel);
				if (rowObject == curSelection) {
					//Found instance of curSelection (current selection)
					curIdx = i;
					break;
				}
			}
		}

		if (searchForward) {
			// With matches [a, b, c] and b current, forward gives c and backward gives a. From c
			// forward, or from a backward, the result is null; there is no wraparound.
			if (curIdx + 1 < tableModel.getRowCount()) {
				return com.ralnoro.solutions.app.visuals.util.TableUtil.getRowObject(
					curIdx + 1, tableModel);
			}
		} else {
			if (curIdx > 0) {
				return com.ralnoro.solutions.app.visuals.util.TableUtil.getRowObject(
					curIdx - 1, tableModel);
			}
		}

		return null;
	}

	private Iterator getTreeIterator(TreeModel treeModel, Object curObject,
		boolean preOrder) {
			PreorderTreeModelIterator2 ptmi =
				new PreorderTreeModelIterator2(treeModel);
			if (!preOrder) {
				List before = new ArrayList();
				while (ptmi.hasNext()) {
					Object obj = ptmi.next();
					if (obj == curObject) {
						break;
					}
					before.add(obj);
				}
				Collections.reverse(before);
				return before.iterator();
			}
			// Forward consumes nodes up to and including curObject, so the search begins right
			// after it. An absent curObject exhausts the iterator, and the search finds nothing.
			if (curObject != null) {
				while (ptmi.hasNext()) {
					if (ptmi.next() == curObject) {
						break;
					}
				}
			}
	
			return ptmi;
	}

	private DefaultTreeTableModelAdapter getModelAdapter() {
		TableModel model = getTreeTable().getModel();

		// Null when the tree-table holds any other table model; isTreeMode and findInTree depend
		// on this.
		if (model instanceof DefaultTreeTableModelAdapter) {
			return (DefaultTreeTableModelAdapter) model;
		} else {
			return null;
		}
	}

	private boolean isTreeMode() {
		return (getModelAdapter() != null && getModelAdapter().isTreeMode());
	}
}
