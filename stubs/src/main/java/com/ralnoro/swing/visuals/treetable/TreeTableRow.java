// Stand-in for the maker's tree-table row: a tree node holding the row's cells (the first is the node's object).
package com.ralnoro.swing.visuals.treetable;

public class TreeTableRow extends javax.swing.tree.DefaultMutableTreeNode {
    private final Object[] m_row;
    public TreeTableRow(Object[] row) { this(null, row); }
    /** A row under the parent (added as its last child). */
    public TreeTableRow(TreeTableRow parent, Object[] row) {
        super(row == null || row.length == 0 ? null : row[0]);
        m_row = row;
        if (parent != null) parent.add(this);
    }
    public Object[] getTableRow() { return m_row; }
    public String toString() { return String.valueOf(getUserObject()); }
}
