package com.ralnoro.solutions.app.visuals.util;

import com.ralnoro.solutions.app.visuals.TreeTableModel;
import com.ralnoro.util.transforms.TransformException;

import java.util.List;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * A tree table over a tree of DefaultMutableTreeNodes: the columns' transforms turn each node's
 * user object into the column values.
 */
public class DefaultTreeTableModel implements TreeTableModel {
    private final DefaultTreeModel _treeModel;
    private final List _columnInfo;

    public DefaultTreeTableModel(DefaultMutableTreeNode root, List columnInfo) {
        _treeModel = new DefaultTreeModel(root);
        _columnInfo = columnInfo;
    }

    public DefaultTreeModel getTreeModel() {
        return _treeModel;
    }

    public List getColumnInfo() {
        return _columnInfo;
    }

    private ColumnInfo column(int column) {
        return (ColumnInfo) _columnInfo.get(column);
    }

    public int getColumnCount() {
        return _columnInfo.size();
    }

    public String getColumnName(int column) {
        return column(column).getLabel();
    }

    public Class getColumnClass(int column) {
        return column(column).getType();
    }

    public Object getValueAt(Object node, int column) {
        Object value = ((DefaultMutableTreeNode) node).getUserObject();
        if (column(column).getTransform() == null) {
            return value;
        }
        try {
            return column(column).getTransform().transform(value);
        } catch (TransformException e) {
            return null;
        }
    }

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
