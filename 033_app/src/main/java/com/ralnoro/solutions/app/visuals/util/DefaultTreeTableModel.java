/*
 * Presents a tree model as a tree table whose columns are the visible entries of a column-info
 * list. Tree-structure calls go straight to the wrapped model. Column calls filter the column list
 * again on every call, so a change of visibility shows at once, but nothing here fires an event
 * for it. A cell is the node's user object (or the node itself) passed through the column's
 * transform.
 */
package com.ralnoro.solutions.app.visuals.util;

import com.ralnoro.solutions.app.visuals.TreeTableModel;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInputOutputInterface;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * A tree table over a tree model (a tree of DefaultMutableTreeNodes, or any other), a column for
 * each visible column info: the columns' transforms turn each node (a DefaultMutableTreeNode's user
 * object) into the column values; a tree column shows the tree.
 */
public class DefaultTreeTableModel implements TreeTableModel {
    private final TreeModel _treeModel;
    private final List _columnInfo;

    public DefaultTreeTableModel(DefaultMutableTreeNode root, List columnInfo) {
        // Wraps the root in a DefaultTreeModel, which is the kind of model getTreeModel casts to.
        this(new DefaultTreeModel(root), columnInfo);
    }

    public DefaultTreeTableModel(TreeModel model, List columnInfo) {
        _treeModel = model;
        _columnInfo = columnInfo;
    }

    /** The tree model, when it is one of DefaultMutableTreeNodes. */
    public DefaultTreeModel getTreeModel() {
        return (DefaultTreeModel) _treeModel;
    }

    public TreeModel getModel() {
        return _treeModel;
    }

    public List getColumnInfo() {
        return _columnInfo;
    }

    /**
     * Maps a table column index to the visible column at that position, building the visible list
     * again on each call. With A visible, B hidden and C visible, index 1 is C.
     */
    private ColumnInfo column(int column) {
        List visible = new ArrayList();
        for (Object info : _columnInfo) {
            if (((ColumnInfo) info).isVisible()) {
                visible.add(info);
            }
        }
        return (ColumnInfo) visible.get(column);
    }

    public int getColumnCount() {
        // Counts visible columns by the same rule that column() uses to select them, so every
        // index below this count is valid there.
        int count = 0;
        for (Object info : _columnInfo) {
            count += ((ColumnInfo) info).isVisible() ? 1 : 0;
        }
        return count;
    }

    public String getColumnName(int column) {
        // The header uses the column's label, while ColumnInfoTableModel uses its name.
        return column(column).getLabel();
    }

    public Class getColumnClass(int column) {
        ColumnInfo info = column(column);
        if (info.isTreeColumn()) {
            // The tree column reports TreeTableModel.class, which DefaultTreeTableModelAdapter
            // treats as the mark of the editable tree column.
            return TreeTableModel.class;
        }
        // A transform that declares its output class decides the class; otherwise the column's
        // type is used, and that may be null.
        return info.getTransform() instanceof TransformInputOutputInterface
                ? ((TransformInputOutputInterface) info.getTransform()).getOutputClass() : info.getType();
    }

    public Object getValueAt(Object node, int column) {
        // A DefaultMutableTreeNode is unwrapped to its user object; other nodes are used as they
        // are.
        Object value = node instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) node).getUserObject() : node;
        // Tree columns and untransformed columns show the value itself, so the tree column gets
        // the user object.
        if (column(column).getTransform() == null || column(column).isTreeColumn()) {
            return value;
        }
        try {
            return column(column).getTransform().transform(value);
        } catch (TransformException e) {
            // A transform that fails leaves the cell empty.
            return null;
        }
    }

    /**
     * The tree calls below delegate unchanged, so listeners added here hear the wrapped model's
     * events directly.
     */
    public Object getRoot() {
        return _treeModel.getRoot();
    }

    public Object getChild(Object parent, int index) {
        return _treeModel.getChild(parent, index);
    }

    public int getChildCount(Object parent) {
        return _treeModel.getChildCount(parent);
    }

    public boolean isLeaf(Object node) {
        return _treeModel.isLeaf(node);
    }

    public void valueForPathChanged(TreePath path, Object newValue) {
        _treeModel.valueForPathChanged(path, newValue);
    }

    public int getIndexOfChild(Object parent, Object child) {
        return _treeModel.getIndexOfChild(parent, child);
    }

    public void addTreeModelListener(TreeModelListener l) {
        _treeModel.addTreeModelListener(l);
    }

    public void removeTreeModelListener(TreeModelListener l) {
        _treeModel.removeTreeModelListener(l);
    }
}
