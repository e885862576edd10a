// Stand-in for the platform's dual tree selector: chosen leaves move from a source tree to a target tree under copies of their parents, and back.
package com.ralnoro.swing.visuals.dualselector;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class DualTreeSelector extends JPanel {
    private static final long serialVersionUID = 1L;
    private final JTree m_source = new JTree(new DefaultTreeModel(new DefaultMutableTreeNode()));
    private final JTree m_target = new JTree(new DefaultTreeModel(new DefaultMutableTreeNode()));
    private final JLabel m_sourceLabel = new JLabel(), m_targetLabel = new JLabel();
    private boolean m_removeEmptyParents;

    public DualTreeSelector() {
        super(new BorderLayout(5, 5));
        JPanel buttons = new JPanel(new GridLayout(4, 1, 0, 5));
        buttons.add(button(">", () -> transferSourceItems()));
        buttons.add(button(">>", () -> transferAllSourceItems()));
        buttons.add(button("<", () -> transferTargetItems()));
        buttons.add(button("<<", () -> transferAllTargetItems()));
        add(side(m_sourceLabel, m_source), BorderLayout.WEST);
        add(buttons, BorderLayout.CENTER);
        add(side(m_targetLabel, m_target), BorderLayout.EAST);
    }
    private static JPanel side(JLabel label, JTree tree) {
        JPanel p = new JPanel(new BorderLayout());
        p.add(label, BorderLayout.NORTH);
        p.add(new JScrollPane(tree), BorderLayout.CENTER);
        return p;
    }
    private static JButton button(String text, Runnable action) {
        JButton b = new JButton(text);
        b.addActionListener(e -> action.run());
        return b;
    }
    public void setModel(TreeModel model) { m_source.setModel(model); }
    public TreeModel getModel() { return m_source.getModel(); }
    public void setTargetModel(TreeModel model) { m_target.setModel(model); }
    public TreeModel getTargetModel() { return m_target.getModel(); }
    public JComponent getSourceComponent() { return m_source; }
    public JComponent getTargetComponent() { return m_target; }
    public void setSourceLabel(String label) { m_sourceLabel.setText(label); }
    public void setTargetLabel(String label) { m_targetLabel.setText(label); }
    public void setSourceRootVisible(boolean visible) { m_source.setRootVisible(visible); }
    public void setTargetRootVisible(boolean visible) { m_target.setRootVisible(visible); }
    public void setSourceCellRenderer(javax.swing.tree.TreeCellRenderer renderer) { m_source.setCellRenderer(renderer); }
    public void setTargetCellRenderer(javax.swing.tree.TreeCellRenderer renderer) { m_target.setCellRenderer(renderer); }
    /** Whether a parent left without children on one side is removed from it. */
    public void setRemoveEmptyParentNodes(boolean remove) { m_removeEmptyParents = remove; }

    public void transferSourceItems() { transfer(m_source, m_target, m_source.getSelectionPaths()); }
    public void transferTargetItems() { transfer(m_target, m_source, m_target.getSelectionPaths()); }
    public void transferAllSourceItems() { transfer(m_source, m_target, leaves(m_source)); }
    public void transferAllTargetItems() { transfer(m_target, m_source, leaves(m_target)); }

    private static TreePath[] leaves(JTree tree) {
        java.util.List<TreePath> paths = new java.util.ArrayList<TreePath>();
        java.util.Enumeration e = ((DefaultMutableTreeNode) tree.getModel().getRoot()).depthFirstEnumeration();
        while (e.hasMoreElements()) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
            if (n.isLeaf() && !n.isRoot()) paths.add(new TreePath(n.getPath()));
        }
        return paths.toArray(new TreePath[0]);
    }

    /** Each chosen leaf (a chosen parent stands for its leaves) goes under the same parents on the other side. */
    private void transfer(JTree from, JTree to, TreePath[] paths) {
        if (paths == null) return;
        DefaultTreeModel fromModel = (DefaultTreeModel) from.getModel(), toModel = (DefaultTreeModel) to.getModel();
        java.util.Set<DefaultMutableTreeNode> moving = new java.util.LinkedHashSet<DefaultMutableTreeNode>();
        for (TreePath p : paths) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) p.getLastPathComponent();
            if (n.isRoot()) continue;
            java.util.Enumeration e = n.depthFirstEnumeration();
            while (e.hasMoreElements()) {
                DefaultMutableTreeNode l = (DefaultMutableTreeNode) e.nextElement();
                if (l.isLeaf()) moving.add(l);
            }
        }
        for (DefaultMutableTreeNode leaf : moving) {
            Object[] parents = ((DefaultMutableTreeNode) leaf.getParent()).getUserObjectPath();
            DefaultMutableTreeNode under = (DefaultMutableTreeNode) toModel.getRoot();
            for (int i = 1; i < parents.length; i++) under = child(toModel, under, parents[i]);
            DefaultMutableTreeNode oldParent = (DefaultMutableTreeNode) leaf.getParent();
            fromModel.removeNodeFromParent(leaf);
            toModel.insertNodeInto(leaf, under, under.getChildCount());
            to.expandPath(new TreePath(under.getPath()));
            while (m_removeEmptyParents && oldParent != null && !oldParent.isRoot() && oldParent.getChildCount() == 0) {
                DefaultMutableTreeNode up = (DefaultMutableTreeNode) oldParent.getParent();
                fromModel.removeNodeFromParent(oldParent);
                oldParent = up;
            }
        }
    }
    /** The child of the node holding the object, made (as a copy of the parent) when there is none. */
    private static DefaultMutableTreeNode child(DefaultTreeModel model, DefaultMutableTreeNode node, Object userObject) {
        for (int i = 0; i < node.getChildCount(); i++) {
            DefaultMutableTreeNode c = (DefaultMutableTreeNode) node.getChildAt(i);
            if (c.getUserObject() == userObject) return c;
        }
        DefaultMutableTreeNode c = new DefaultMutableTreeNode(userObject);
        model.insertNodeInto(c, node, node.getChildCount());
        return c;
    }
}
