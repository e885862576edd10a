// Stand-in for the maker's tree-table model: the rows of the expanded nodes, depth first, as a table with the tree in the first column.
package com.ralnoro.swing.visuals.treetable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.swing.tree.TreeNode;

public class TreeTableModel extends javax.swing.table.AbstractTableModel implements javax.swing.tree.TreeModel {
    protected TreeTableRow root;
    private final javax.swing.event.EventListenerList m_treeListeners = new javax.swing.event.EventListenerList();
    private final String[] m_columns;
    private final Set<TreeNode> m_expanded = new HashSet<TreeNode>();
    private final List<TreeTableRow> m_rows = new ArrayList<TreeTableRow>();
    private boolean m_rootVisible = true;
    private TreeTable m_table;
    public TreeTableModel(TreeNode root, String[] columnNames) {
        this.root = (TreeTableRow) root;
        m_columns = columnNames;
        reload();
    }
    void setTreeTable(TreeTable table) { m_table = table; }
    public TreeTable getTreeTable() { return m_table; }
    public TreeNode getRoot() { return root; }
    public Object getChild(Object parent, int i) { return ((TreeNode) parent).getChildAt(i); }
    public int getChildCount(Object parent) { return ((TreeNode) parent).getChildCount(); }
    public int getIndexOfChild(Object parent, Object child) { return ((TreeNode) parent).getIndex((TreeNode) child); }
    public void valueForPathChanged(javax.swing.tree.TreePath path, Object value) { }
    public void addTreeModelListener(javax.swing.event.TreeModelListener l) { m_treeListeners.add(javax.swing.event.TreeModelListener.class, l); }
    public void removeTreeModelListener(javax.swing.event.TreeModelListener l) { m_treeListeners.remove(javax.swing.event.TreeModelListener.class, l); }
    void setRootVisible(boolean visible) { m_rootVisible = visible; reload(); }
    public boolean isExpanded(TreeNode node) { return m_expanded.contains(node); }
    void setExpanded(TreeNode node, boolean expanded) { if (node instanceof TreeTableRow) ((TreeTableRow) node).setExpanded(expanded); if (expanded) m_expanded.add(node); else m_expanded.remove(node); reload(); }
    /** Rebuilds the visible rows from the tree. */
    public void reload() {
        m_rows.clear();
        if (root != null) {
            if (m_rootVisible) add(root);
            else for (int i = 0; i < root.getChildCount(); i++) add((TreeTableRow) root.getChildAt(i));
        }
        fireTableDataChanged();
    }
    private void add(TreeTableRow row) {
        m_rows.add(row);
        if (m_expanded.contains(row) || (row == root && !m_rootVisible))
            for (int i = 0; i < row.getChildCount(); i++) add((TreeTableRow) row.getChildAt(i));
    }
    public TreeTableRow getRowAt(int i) { return m_rows.get(i); }
    /** All rows of the tree, shown or not. */
    public int getTotalRowCount() { return root == null ? 0 : count(root); }
    private static int count(TreeNode n) { int c = 1; for (int i = 0; i < n.getChildCount(); i++) c += count(n.getChildAt(i)); return c; }
    public boolean isLeaf(Object node) { return ((TreeNode) node).isLeaf(); }
    public int getRowCount() { return m_rows.size(); }
    public int getColumnCount() { return m_columns.length; }
    public String getColumnName(int c) { return m_columns[c]; }
    public Object getValueAt(int r, int c) {
        Object[] cells = m_rows.get(r).getTableRow();
        return c == 0 ? m_rows.get(r) : (cells == null || c >= cells.length ? null : cells[c]);
    }
    public boolean isCellEditable(int r, int c) { return c > 0; }
    public void setValueAt(Object value, int r, int c) {
        Object[] cells = m_rows.get(r).getTableRow();
        if (cells != null && c < cells.length) cells[c] = value;
        fireTableCellUpdated(r, c);
    }
}
