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
    private javax.swing.Icon m_icon;
    private boolean m_expanded;
    /** Whether the row shows its children (the tree table keeps it). */
    public boolean isExpanded() { return m_expanded; }
    void setExpanded(boolean expanded) { m_expanded = expanded; }
    public void setIcon(javax.swing.Icon icon) { m_icon = icon; }
    public javax.swing.Icon getIcon() { return m_icon; }
    /** Sets a cell of the row; the first cell is the node's object. */
    public void setValueAt(Object value, int column) {
        m_row[column] = value;
        if (column == 0) setUserObject(value);
    }
    public String toString() { return String.valueOf(getUserObject()); }
}
