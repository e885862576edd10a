/*
 * Turns a tree table model into rows for a table. In tree mode it follows the JTree's currently
 * visible rows; in flat mode it lists the root's direct children. It listens to the tree's
 * expansion, because expanding or collapsing changes which node each row holds, and to the model,
 * and turns both into table events. Rows are resolved again on every call and nothing is cached.
 */
package com.ralnoro.solutions.app.visuals.util;

import com.ralnoro.solutions.app.visuals.TreeTableModel;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.TreePath;

/**
 * The rows of a tree table model as a table: in tree mode the tree's visible rows, else the root's
 * children as a flat list. The tree column is the editable one (its clicks open and close nodes).
 */
public class DefaultTreeTableModelAdapter extends AbstractTableModel implements TreeExpansionListener, TreeModelListener {
    private final TreeTableModel _treeTableModel;
    private final JTree _tree;
    /**
     * Starts in tree mode.
     */
    private boolean _treeMode = true;

    public DefaultTreeTableModelAdapter(TreeTableModel treeTableModel, JTree tree) {
        _treeTableModel = treeTableModel;
        _tree = tree;
        // Both registrations happen here, so the tree and the model hold this adapter from
        // construction on.
        tree.addTreeExpansionListener(this);
        treeTableModel.addTreeModelListener(this);
    }

    public TreeTableModel getTreeTableModel() {
        return _treeTableModel;
    }

    public boolean isTreeMode() {
        return _treeMode;
    }

    public void setTreeMode(boolean treeMode) {
        _treeMode = treeMode;
        // Switching mode changes the node of every row, so the whole table is refreshed.
        fireTableDataChanged();
    }

    /** The node of the row. */
    public Object getNode(int row) {
        if (!_treeMode) {
            // In flat mode row n is the root's n-th child, whatever is expanded.
            return _treeTableModel.getChild(_treeTableModel.getRoot(), row);
        }
        TreePath path = _tree.getPathForRow(row);
        // A row beyond the tree's rows has no path, hence null.
        return path == null ? null : path.getLastPathComponent();
    }

    public int getRowCount() {
        return _treeMode ? _tree.getRowCount() : _treeTableModel.getChildCount(_treeTableModel.getRoot());
    }

    public int getColumnCount() {
        return _treeTableModel.getColumnCount();
    }

    public String getColumnName(int column) {
        return _treeTableModel.getColumnName(column);
    }

    public Class getColumnClass(int column) {
        return _treeTableModel.getColumnClass(column);
    }

    public Object getValueAt(int row, int column) {
        Object node = getNode(row);
        // A row without a node shows empty cells.
        return node == null ? null : _treeTableModel.getValueAt(node, column);
    }

    public boolean isCellEditable(int row, int column) {
        // Only the column whose class is TreeTableModel.class, the tree column, is editable.
        return getColumnClass(column) == TreeTableModel.class;
    }

    public void treeExpanded(TreeExpansionEvent event) {
        // Expanding inserts rows below the node and shifts the indexes after it, so the whole
        // table is refreshed; the same holds for collapsing.
        fireTableDataChanged();
    }

    public void treeCollapsed(TreeExpansionEvent event) {
        fireTableDataChanged();
    }

    /** The rows stay, and so does the selection. */
    public void treeNodesChanged(TreeModelEvent e) {
        // An update of every row is fired instead of the exact changed rows. It is skipped when
        // there are no rows, because the range would be 0 to -1.
        if (getRowCount() > 0) {
            fireTableRowsUpdated(0, getRowCount() - 1);
        }
    }

    public void treeNodesInserted(TreeModelEvent e) {
        fireTableDataChanged();
    }

    public void treeNodesRemoved(TreeModelEvent e) {
        fireTableDataChanged();
    }

    public void treeStructureChanged(TreeModelEvent e) {
        fireTableDataChanged();
    }
}
