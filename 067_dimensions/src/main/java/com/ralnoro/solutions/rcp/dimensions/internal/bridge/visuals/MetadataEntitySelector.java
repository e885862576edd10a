/*
 * Shows a selector model's entities in one tree table and reports the filtered selection. setModel
 * applies the model's info (title, help, selection mode, whether the toggle is offered) and then
 * builds the display through refreshView. It does this either through the toggle's state listener
 * or by calling refreshView directly. refreshView takes the hierarchy or wraps the flat list in a
 * one-level tree, optionally puts the info's data filter on top, and installs a fresh tree table
 * model. Row selection changes reach this panel through the item selectable, which recomputes
 * validity from getSelectedEntities.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.framework.commons.actions.ToggleStateAction;
import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.JTreeTablePane;
import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.app.visuals.util.DefaultTreeTableModel;
import com.ralnoro.solutions.app.visuals.util.FilteredTreeModel;
import com.ralnoro.solutions.app.visuals.util.JTableItemSelectable;
import com.ralnoro.solutions.app.visuals.util.TableUtil;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.swing.visuals.PanelInterface;

import java.awt.BorderLayout;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

/**
 * Selects metadata entities from the tree or the flat list of a {@link MetadataEntitySelectorModel},
 * shown in one tree table; a toggle switches between the hierarchy and the list. Only entities that the
 * info's selection filter lets through count as selected, and the panel is valid while one is.
 */
public class MetadataEntitySelector extends DefaultPanel implements MetadataEntitySelectorInterface
{
    /**
     * Null until setModel runs. refreshView reads it without a check, so the toggle listener and
     * setFilteringEnabled test for null before calling it.
     */
    private MetadataEntitySelectorModel _model;
    private final JTreeTablePane _treeTablePane;
    private final JTableItemSelectable _itemSelectable;
    private final ToggleStateAction _viewAsHierarchyAction = new ToggleStateAction();
    private final JToggleButton _viewAsButton;
    private final JLabel _tableLabel = new JLabel();
    /**
     * On by default. When it is off, refreshView skips the info's data filter and shows every
     * entity.
     */
    private boolean _filteringEnabled = true;

    public MetadataEntitySelector()
    {
        _treeTablePane = new JTreeTablePane(new DimensionsIconMap(), MetadataEntityToCodeTransform.getInstance());
        // With the root hidden and root handles shown, the top-level entities appear as separate
        // expandable rows.
        _treeTablePane.getTreeTable().getTree().setRootVisible(false);
        _treeTablePane.getTreeTable().getTree().setShowsRootHandles(true);
        _itemSelectable = new JTableItemSelectable(_treeTablePane.getTreeTable());
        // The panel counts as valid only while at least one selected row is an entity that passes
        // the selection filter; getSelectedEntities returns null otherwise.
        _itemSelectable.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e)
            {
                setContentsValid(getSelectedEntities() != null);
            }
        });

        _viewAsButton = new JToggleButton(_viewAsHierarchyAction);
        _viewAsButton.setIcon(UIManager.getIcon("Tree.openIcon"));
        _viewAsHierarchyAction.putValue("button", _viewAsButton);
        _viewAsHierarchyAction.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e)
            {
                // Only a change of the selected state rebuilds the view, and only once a model is
                // set. Other property changes of the action, such as storing the button, are
                // ignored.
                if (Action.SELECTED_KEY.equals(e.getPropertyName()) && _model != null)
                    refreshView();
            }
        });

        JPanel top = new JPanel(new BorderLayout(6, 6));
        top.add(_tableLabel, BorderLayout.CENTER);
        top.add(_viewAsButton, BorderLayout.EAST);
        setLayout(new BorderLayout(6, 6));
        add(top, BorderLayout.NORTH);
        add(new JScrollPane(_treeTablePane.getComponent()), BorderLayout.CENTER);
        // Starts invalid because nothing is selected yet.
        setContentsValid(false);
    }

    public final MetadataEntitySelectorModel getModel()
    {
        return _model;
    }

    /** Shows the model's entities as its info says: title, help, selection mode, view and initial selection. */
    public void setModel(MetadataEntitySelectorModel model)
    {
        _model = model;
        MetadataEntitySelectorInfo info = model.getSelectorInfo();
        setDialogTitle(info.getDialogTitle());
        setHelpID(info.getHelpID());
        _tableLabel.setText(info.getTableLabel());
        // The label is hidden when the info has no table label.
        _tableLabel.setVisible(info.getTableLabel() != null);
        setMultipleSelectionAllowed(info.isMultipleSelectionAllowed());
        // The toggle is offered only when both the tree and the list may be shown.
        _viewAsButton.setVisible(info.isTreeVisible() && info.isTableVisible());
        // The tree is used when it is allowed and is either asked for or the only view. For
        // example, tree visible, table hidden and viewAsTree false gives true; tree not visible
        // always gives false.
        boolean tree = info.isTreeVisible() && (info.isViewAsTree() || !info.isTableVisible());
        // Changing the state fires the listener that refreshes the view. When the state already
        // matches, no event fires, so the else branch refreshes directly. Either way the view is
        // built exactly once.
        if (_viewAsHierarchyAction.getState() != tree)
            _viewAsHierarchyAction.setState(tree);   // refreshes the view
        else
            refreshView();
        // The initial selection is applied after the refresh because setSelectedEntities matches
        // against the rows now shown.
        if (info.getInitialSelectedEntities() != null)
            setSelectedEntities(info.getInitialSelectedEntities());
    }

    /** Shows the model's tree, or its list as rows under a hidden root, through the info's data filter. */
    void refreshView()
    {
        // Requires a model; every caller checks for null first.
        MetadataEntitySelectorInfo info = _model.getSelectorInfo();
        DefaultTreeTableModel treeModel = _model.getTreeModel();
        TreeModel shown;
        // If the hierarchy is asked for but the model has no tree yet (for example before
        // initialize), the flat list is shown instead.
        if (_viewAsHierarchyAction.getState() && treeModel != null) {
            shown = treeModel.getModel();
        } else {
            DefaultMutableTreeNode root = new DefaultMutableTreeNode();
            DefaultListModel list = _model.getListModel();
            // A null list model gives an empty root. The list nodes are created with
            // allowsChildren false, so they cannot hold children.
            for (int i = 0; list != null && i < list.size(); i++)
                root.add(new DefaultMutableTreeNode(list.get(i), false));
            // ListTreeModel hands out the entities themselves as children, so rows in the list
            // view are entities, not nodes.
            shown = new ListTreeModel(root);
        }
        // The filter wrapper is skipped when filtering is off or the info's data filter is empty.
        if (_filteringEnabled && !info.getDataFilter().isEmpty()) {
            FilteredTreeModel filtered = new FilteredTreeModel(shown);
            filtered.addFilter(info.getDataFilter());
            filtered.setShowVisibleDescendants(info.isTreeShowVisibleDescendants());
            shown = filtered;
        }
        // Installing a new tree table model replaces all rows, so validity is reset until the next
        // selection event.
        _treeTablePane.getTreeTable().setModel(new DefaultTreeTableModel(shown, _model.getColumns()));
        _treeTablePane.getTreeTable().getTree().setRootVisible(info.isTreeRootVisible());
        setContentsValid(false);
    }

    /** The tree table pane that shows the entities. */
    public final JTreeTablePane getTreeTablePane()
    {
        return _treeTablePane;
    }

    /** Tells its item listeners when the selected rows change. */
    public final ItemSelectable getItemSelectable()
    {
        return _itemSelectable;
    }

    /** Switches between the hierarchy (on) and the flat list (off); its button is its "button" value. */
    public final ToggleStateAction getViewAsHierarchyAction()
    {
        return _viewAsHierarchyAction;
    }

    public boolean isMultipleSelectionAllowed()
    {
        // Any mode other than single selection, including single interval, counts as multiple.
        return _treeTablePane.getTreeTable().getSelectionModel().getSelectionMode() != ListSelectionModel.SINGLE_SELECTION;
    }

    public void setMultipleSelectionAllowed(boolean newValue)
    {
        // True gives multiple interval selection; false gives single selection.
        _treeTablePane.getTreeTable().setSelectionMode(newValue
            ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
    }

    public MetadataEntityInterface getSelectedEntity()
    {
        return getSelectedEntity(this);
    }

    /** The first entity the selector has selected, or null. */
    public static MetadataEntityInterface getSelectedEntity(MetadataEntitySelectorInterface selector)
    {
        MetadataEntityInterface[] entities = selector.getSelectedEntities();
        // A null or an empty selection both give null.
        return (entities == null || entities.length == 0) ? null : entities[0];
    }

    public MetadataEntityInterface[] getSelectedEntities()
    {
        Object[] objects = _itemSelectable.getSelectedObjects();
        if (objects == null)
            return null;
        List entities = new ArrayList();
        for (Object object : objects) {
            // Rows from node-based trees carry their entity as the node's user object. Rows from
            // ListTreeModel are already the entity.
            if (object instanceof DefaultMutableTreeNode)
                object = ((DefaultMutableTreeNode) object).getUserObject();
            // Objects that are not entities are dropped. Without a model every entity counts; with
            // one, the info's selection filter decides.
            if (object instanceof MetadataEntityInterface
                && (_model == null || _model.getSelectorInfo().getSelectionFilter().isMatch(object)))
                entities.add(object);
        }
        // Returns null, never an empty array, when nothing passes. The validity listener relies on
        // this null.
        return entities.isEmpty() ? null
            : (MetadataEntityInterface[]) entities.toArray(new MetadataEntityInterface[entities.size()]);
    }

    public void setSelectedEntity(MetadataEntityInterface newValue)
    {
        // A null entity clears the selection.
        setSelectedEntities(newValue == null ? null : new MetadataEntityInterface[] {newValue});
    }

    public void setSelectedEntities(MetadataEntityInterface[] entities)
    {
        // Clearing first makes this replace the selection instead of adding to it. Null or empty
        // input only clears.
        _treeTablePane.getTreeTable().clearSelection();
        if (entities == null || entities.length == 0)
            return;
        List rows = new ArrayList();
        // Only rows currently in the table are matched, so entities under collapsed nodes or
        // removed by the filter are not selected. Matching uses identity (==), not equals. Each
        // match adds its row, and the table's selection mode decides what remains selected.
        for (int row = 0; row < _treeTablePane.getTreeTable().getRowCount(); row++) {
            Object object = TableUtil.getRowObject(row, _treeTablePane.getTreeTable());
            if (object instanceof DefaultMutableTreeNode)
                object = ((DefaultMutableTreeNode) object).getUserObject();
            for (MetadataEntityInterface entity : entities) {
                if (entity == object)
                    _treeTablePane.getTreeTable().addRowSelectionInterval(row, row);
            }
        }
    }

    public PanelInterface getSelectorPanel()
    {
        return this;
    }

    public boolean isFilteringEnabled()
    {
        return _filteringEnabled;
    }

    /** Whether the info's data filter applies to the entities shown. */
    public void setFilteringEnabled(boolean enabled)
    {
        // With a model set, the view is rebuilt at once. Before that, the flag only takes effect
        // in setModel's refresh.
        _filteringEnabled = enabled;
        if (_model != null)
            refreshView();
    }

    /** The list's rows as a tree: its nodes are the entities themselves. */
    private static class ListTreeModel extends DefaultTreeModel
    {
        ListTreeModel(DefaultMutableTreeNode root)
        {
            super(root);
        }

        /**
         * Only the root has children here. The child node's user object is returned in place of
         * the node, so the entity itself becomes the row.
         */
        public Object getChild(Object parent, int index)
        {
            return ((DefaultMutableTreeNode) super.getChild(parent, index)).getUserObject();
        }

        public int getChildCount(Object parent)
        {
            // Entities are not nodes of this model, so their child count is answered as 0 here
            // instead of being passed to the superclass.
            return parent == getRoot() ? super.getChildCount(parent) : 0;
        }

        public boolean isLeaf(Object node)
        {
            // Everything except the root is a leaf, so list rows show no expand handle.
            return node != getRoot();
        }

        public int getIndexOfChild(Object parent, Object child)
        {
            // Searches the root's nodes by identity. Any parent other than the root, or a child
            // that is not found, gives -1.
            DefaultMutableTreeNode root = (DefaultMutableTreeNode) getRoot();
            for (int i = 0; parent == root && i < root.getChildCount(); i++) {
                if (((DefaultMutableTreeNode) root.getChildAt(i)).getUserObject() == child)
                    return i;
            }
            return -1;
        }
    }
}
