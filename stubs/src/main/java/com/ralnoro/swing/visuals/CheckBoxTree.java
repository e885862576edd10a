// Stand-in for the platform's check-box tree: a tree whose nodes carry check boxes; the checked paths are a selection model of their own.
package com.ralnoro.swing.visuals;

import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class CheckBoxTree extends javax.swing.JTree {
    private static final long serialVersionUID = 1L;
    private final DefaultTreeSelectionModel m_checked = new DefaultTreeSelectionModel();
    private boolean m_onParents = true, m_checkChildren = true, m_checkParents = true;

    public CheckBoxTree(TreeModel model) {
        super(model);
        m_checked.setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        final javax.swing.tree.TreeCellRenderer plain = getCellRenderer();
        setCellRenderer(new javax.swing.tree.TreeCellRenderer() {
            private final javax.swing.JCheckBox m_box = new javax.swing.JCheckBox();
            public java.awt.Component getTreeCellRendererComponent(javax.swing.JTree t, Object value, boolean sel, boolean exp, boolean leaf, int row, boolean focus) {
                java.awt.Component c = plain.getTreeCellRendererComponent(t, value, sel, exp, leaf, row, focus);
                if (!leaf && !m_onParents) return c;
                m_box.setText(value == null ? "" : value.toString());
                TreePath p = t.getPathForRow(row);
                m_box.setSelected(p != null && m_checked.isPathSelected(p));
                return m_box;
            }
        });
        addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent e) {
                TreePath p = getPathForLocation(e.getX(), e.getY());
                if (p != null) toggle(p);
            }
        });
    }
    /** The checked paths. */
    public TreeSelectionModel getCheckedModel() { return m_checked; }
    /** Checks or unchecks the node, and its children and parents as set. */
    public void toggle(TreePath path) {
        Object node = path.getLastPathComponent();
        if (!getModel().isLeaf(node) && !m_onParents) return;
        boolean check = !m_checked.isPathSelected(path);
        set(path, check);
        if (m_checkChildren) children(path, check);
        if (m_checkParents && check) for (TreePath p = path.getParentPath(); p != null && p.getParentPath() != null; p = p.getParentPath()) set(p, true);
        repaint();
    }
    private void set(TreePath p, boolean check) {
        if (check) m_checked.addSelectionPath(p); else m_checked.removeSelectionPath(p);
    }
    private void children(TreePath path, boolean check) {
        Object node = path.getLastPathComponent();
        for (int i = 0; i < getModel().getChildCount(node); i++) {
            TreePath c = path.pathByAddingChild(getModel().getChild(node, i));
            set(c, check);
            children(c, check);
        }
    }
    public void setCheckBoxOnParentNodes(boolean b) { m_onParents = b; }
    public void setCheckBoxShouldCheckChildren(boolean b) { m_checkChildren = b; }
    public void setCheckBoxShouldCheckParents(boolean b) { m_checkParents = b; }
    /** Whether the selected row shows its selection icon beside the check box. */
    public void setShowSelectionIcon(boolean b) { }
}
