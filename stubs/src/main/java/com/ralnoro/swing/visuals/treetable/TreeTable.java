// Stand-in for the maker's tree table: a Swing table over a tree-table model whose first column shows the tree; rows expand and collapse.
package com.ralnoro.swing.visuals.treetable;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class TreeTable extends javax.swing.JTable {
    private final java.util.List<TreeWillExpandListener> m_listeners = new java.util.ArrayList<TreeWillExpandListener>();
    private boolean m_editable = true, m_sortEnabled;
    private static final int INDENT = 16;
    private javax.swing.tree.TreeCellRenderer m_treeRenderer = new javax.swing.tree.DefaultTreeCellRenderer();
    private final javax.swing.JTree m_tree;
    public TreeTable(TreeTableModel model) {
        super(model);
        model.setTreeTable(this);
        m_tree = new javax.swing.JTree(model);
        setDefaultRenderer(Object.class, new javax.swing.table.DefaultTableCellRenderer() {
            public java.awt.Component getTableCellRendererComponent(javax.swing.JTable t, Object v, boolean s, boolean f, int r, int c) {
                if (c != 0 || !(v instanceof TreeTableRow)) return super.getTableCellRendererComponent(t, v, s, f, r, c);
                TreeTableRow row = (TreeTableRow) v;
                java.awt.Component comp = m_treeRenderer.getTreeCellRendererComponent(m_tree, row, s, treeModel().isExpanded(row), row.isLeaf(), r, f);
                if (comp instanceof javax.swing.JComponent) ((javax.swing.JComponent) comp).setBorder(javax.swing.BorderFactory.createEmptyBorder(0, row.getLevel() * INDENT, 0, 0));
                return comp;
            }
        });
    }
    public javax.swing.tree.TreeCellRenderer getTreeCellRenderer() { return m_treeRenderer; }
    public void setTreeCellRenderer(javax.swing.tree.TreeCellRenderer renderer) { m_treeRenderer = renderer; }
    public TreePath getPathForRow(int row) { return row < 0 || row >= getRowCount() ? null : new TreePath(treeModel().getRowAt(row).getPath()); }
    /** The bounds of the node's cell in the tree column (indented by its depth). */
    public java.awt.Rectangle getPathBounds(TreePath path) {
        TreeTableRow node = (TreeTableRow) path.getLastPathComponent();
        java.awt.Rectangle cell = getCellRect(indexOf(node), 0, true);
        cell.x += node.getLevel() * INDENT;
        return cell;
    }
    private int indexOf(TreeTableRow node) {
        for (int i = 0; i < getRowCount(); i++) if (treeModel().getRowAt(i) == node) return i;
        return -1;
    }
    public void treeDidChange() { repaint(); }
    public void cancelEditing() { if (getCellEditor() != null) getCellEditor().cancelCellEditing(); }
    private TreeTableModel treeModel() { return (TreeTableModel) getModel(); }
    public Object getRow(int row) { return treeModel().getRowAt(row); }
    public void setRootVisible(boolean visible) { treeModel().setRootVisible(visible); }
    public void addTreeWillExpandListener(TreeWillExpandListener l) { m_listeners.add(l); }
    /** Expands (or collapses) the row's node, telling the listeners first. */
    public void setExpanded(TreeNode node, boolean expanded) {
        TreeExpansionEvent e = new TreeExpansionEvent(this, new TreePath(((TreeTableRow) node).getPath()));
        try {
            for (TreeWillExpandListener l : m_listeners) if (expanded) l.treeWillExpand(e); else l.treeWillCollapse(e);
        } catch (javax.swing.tree.ExpandVetoException ex) {
            return;
        }
        treeModel().setExpanded(node, expanded);
    }
    /** Expands the nodes down to the depth (the root is depth 0); collapses the deeper ones unless told to keep them. */
    public void expandToDepth(int depth, boolean keepDeeper) { expand(treeModel().getRoot(), 0, depth, keepDeeper); }
    private void expand(TreeNode n, int level, int depth, boolean keep) {
        if (n == null) return;
        if (level < depth) setExpanded(n, true);
        else if (!keep) treeModel().setExpanded(n, false);
        for (int i = 0; i < n.getChildCount(); i++) expand(n.getChildAt(i), level + 1, depth, keep);
    }
    public void setEditable(boolean editable) { m_editable = editable; }
    public void unsetEditable() { m_editable = false; }
    public boolean isCellEditable(int r, int c) { return m_editable && super.isCellEditable(r, c); }
    public void setSortEnabled(boolean enabled) { m_sortEnabled = enabled; }
}
