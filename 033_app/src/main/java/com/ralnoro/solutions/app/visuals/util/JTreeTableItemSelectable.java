/*
 * Maps the selected rows of a tree table to tree nodes, on the rule that the table's row i is the
 * tree's row i.
 */
package com.ralnoro.solutions.app.visuals.util;

import com.ralnoro.solutions.app.visuals.JTreeTable;

import javax.swing.tree.TreePath;

/**
 * The tree nodes of the selected rows of a tree table; null when no row is selected, as
 * ItemSelectable has it.
 */
public class JTreeTableItemSelectable extends AbstractItemSelectable {
    private final JTreeTable _treeTable;

    public JTreeTableItemSelectable(JTreeTable treeTable) {
        _treeTable = treeTable;
    }

    public Object[] getSelectedObjects() {
        int[] rows = _treeTable.getSelectedRows();
        if (rows.length == 0) {
            return null;
        }
        Object[] objects = new Object[rows.length];
        for (int i = 0; i < rows.length; i++) {
            TreePath path = _treeTable.getTree().getPathForRow(rows[i]);
            // A row with no tree path gives a null entry, so the array keeps one slot for each
            // selected row.
            objects[i] = path == null ? null : path.getLastPathComponent();
        }
        return objects;
    }
}
