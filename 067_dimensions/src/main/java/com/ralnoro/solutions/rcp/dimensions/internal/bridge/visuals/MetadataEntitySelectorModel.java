/*
 * Holds what a selector shows: a tree table model built from an injected tree or the dimension
 * type's tree, a flat list of that tree's nodes, columns created lazily, and the selector info
 * with its filters. The constructor builds no models; initialize must run before getTreeModel and
 * getListModel return anything. createModels builds the tree first because the default list is
 * derived from it. Subclasses hook in through init, createTreeModel, createListModel and
 * createColumns.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.app.visuals.util.DefaultTreeTableModel;
import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FMSOLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MetadataColumns;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.List;

import javax.swing.tree.TreeModel;

/**
 * The model of a {@link MetadataEntitySelector}: the entities of one dimension type as a tree
 * (shown with the model's columns) and as a flat list, with the selector's settings.
 * Subclasses give the tree and the list of their own dimension, hierarchy or member.
 */
public class MetadataEntitySelectorModel
{
    /**
     * May be null; createColumns then falls back to the generic default columns.
     */
    private final DimensionType _dimType;
    private MetadataEntitySelectorInfo _info;
    private List _columns;
    /**
     * When set, createModels uses this tree instead of calling createTreeModel.
     */
    private TreeModel _entityTreeModel;
    private DefaultTreeTableModel _treeModel;
    private DefaultListModel _listModel;
    private String[] _selectableFilterColumnIDs;
    /**
     * Also drives getDimension: only a dimension chosen here counts.
     */
    private Object _comboBoxSelectedItem;

    /**
     * Creates the model of the entities of the dimension type; a null info gets the defaults.
     */
    public MetadataEntitySelectorModel(DimensionType dimType, MetadataEntitySelectorInfo info)
    {
        _dimType = dimType;
        // init is called from the constructor, so an overriding init runs before the subclass's
        // own field initializers.
        init(info != null ? info : new MetadataEntitySelectorInfo());
    }

    /** Takes the selector's settings; subclasses adjust them after calling this. */
    protected void init(MetadataEntitySelectorInfo info)
    {
        _info = info;
    }

    public final MetadataEntitySelectorInfo getSelectorInfo()
    {
        return _info;
    }

    public final DimensionType getDimensionType()
    {
        return _dimType;
    }

    /** The dimension the entities are of: the one chosen in the combo box, if any. */
    public DimensionInterface getDimension()
    {
        // Any other selected item, or none, gives null.
        return (_comboBoxSelectedItem instanceof DimensionInterface) ? (DimensionInterface) _comboBoxSelectedItem : null;
    }

    /** (Re)creates the tree and list models. */
    public void initialize() throws OLAPException
    {
        createModels();
    }

    protected void createModels() throws OLAPException
    {
        // An injected tree takes precedence over createTreeModel. A null tree leaves the tree
        // table model null, and the default list is then empty.
        TreeModel tree = (_entityTreeModel != null) ? _entityTreeModel : createTreeModel();
        _treeModel = (tree != null) ? new DefaultTreeTableModel(tree, getColumns()) : null;
        // Must come after _treeModel is assigned, because the default list reads it.
        _listModel = createListModel();
    }

    /** The tree of the dimension type's dimensions with their hierarchies and members. */
    protected TreeModel createTreeModel() throws OLAPException
    {
        return DimensionCoreUtils.getTreeModel(_dimType);
    }

    /** The nodes of the tree, root included. */
    protected DefaultListModel createListModel() throws OLAPException
    {
        DefaultListModel list = new DefaultListModel();
        // Without a tree the list is empty, not null.
        if (_treeModel != null) {
            list.addAll(FMSOLAPUtilities.getNodes(_treeModel.getModel(), true));
        }
        return list;
    }

    protected List createColumns()
    {
        // Uses the dimension type's own default columns when a type is known.
        return (_dimType != null) ? MetadataColumns.getDefaultColumns(_dimType) : MetadataColumns.getDefaultColumns();
    }

    /** The columns shown, created on first use and again after {@link #resetColumns()}. */
    public final List getColumns()
    {
        // Cached after the first call. After resetColumns, the next call creates the columns
        // again, and the selector's next refresh picks them up.
        if (_columns == null) {
            _columns = createColumns();
        }
        return _columns;
    }

    public void resetColumns()
    {
        _columns = null;
    }

    /** The tree shown by the selector, or null before {@link #initialize()}. */
    public final DefaultTreeTableModel getTreeModel()
    {
        return _treeModel;
    }

    public final DefaultListModel getListModel()
    {
        return _listModel;
    }

    /** Uses the given tree instead of the one {@link #createTreeModel()} gives. */
    public void setEntityTreeModel(TreeModel treeModel)
    {
        // Takes effect only on the next initialize.
        _entityTreeModel = treeModel;
    }

    public final String[] getSelectableFilterColumnIDs()
    {
        return _selectableFilterColumnIDs;
    }

    /** The ids of the columns that the selector's text filter may be set to search. */
    public void setSelectableFilterColumnIDs(String[] ids)
    {
        _selectableFilterColumnIDs = ids;
    }

    public final Object getComboBoxSelectedItem()
    {
        return _comboBoxSelectedItem;
    }

    public void setComboBoxSelectedItem(Object newValue)
    {
        _comboBoxSelectedItem = newValue;
    }

    /** Lets only the entity types of the info's selection type be selected. */
    public void addSelectableTypeFilter()
    {
        // The selection type is read once, when this method runs, so later changes to the info's
        // type do not alter this filter.
        final int type = _info.getEntitySelectionType();
        // Each option is a bit of the selection type. For example, a type with DIMENSION_OPTION
        // and MEMBER_OPTION set matches dimensions and members. Objects of any other kind never
        // match.
        _info.getSelectionFilter().add(new FilterInterface() {
            public boolean isMatch(Object item)
            {
                // The checks run in order, so an object that implements several of these
                // interfaces is judged by the first one it matches.
                if (item instanceof DimensionType)
                    return (type & MetadataEntitySelectorInterface.DIMENSION_TYPE_OPTION) != 0;
                if (item instanceof DimensionInterface)
                    return (type & MetadataEntitySelectorInterface.DIMENSION_OPTION) != 0;
                if (item instanceof HierarchyInterface)
                    return (type & MetadataEntitySelectorInterface.HIERARCHY_OPTION) != 0;
                if (item instanceof MemberInterface)
                    return (type & MetadataEntitySelectorInterface.MEMBER_OPTION) != 0;
                if (item instanceof CubeInterface)
                    return (type & MetadataEntitySelectorInterface.CUBE_OPTION) != 0;
                return false;
            }
        });
    }
}
