package com.ralnoro.solutions.app.visuals.util;

import com.ralnoro.solutions.app.visuals.JTreeTable;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * The objects of the nodes in the selected rows of a tree table.
 */
public class JTreeTableItemSelectable extends AbstractItemSelectable {
    private final JTreeTable _treeTable;

    public JTreeTableItemSelectable(JTreeTable treeTable) {
        _treeTable = treeTable;
    }

    public Object[] getSelectedObjects() {
        int[] rows = _treeTable.getSelectedRows();
        Object[] objects = new Object[rows.length];
        for (int i = 0; i < rows.length; i++) {
            TreePath path = _treeTable.getTree().getPathForRow(rows[i]);
            Object node = path == null ? null : path.getLastPathComponent();
            objects[i] = node instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) node).getUserObject() : node;
        }
        return objects;
    }
}
