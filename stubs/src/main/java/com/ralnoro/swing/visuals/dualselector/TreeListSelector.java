// Stand-in for the platform's dual selector with a tree of sources and a list of chosen items, with buttons that move items between them.
package com.ralnoro.swing.visuals.dualselector;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class TreeListSelector extends JPanel {
    protected DualSelectorInterface sourceAdapter = new TreeSide();
    protected DualSelectorInterface targetAdapter = new ListSide();
    private final JLabel m_sourceLabel = new JLabel(), m_targetLabel = new JLabel();
    private boolean m_parentNodesMoveable = true;

    public TreeListSelector() {
        super(new BorderLayout(5, 5));
        JPanel buttons = new JPanel(new GridLayout(4, 1, 0, 5));
        buttons.add(button(">", () -> transferSourceItems()));
        buttons.add(button(">>", () -> transferAllSourceItems()));
        buttons.add(button("<", () -> transferTargetItems()));
        buttons.add(button("<<", () -> transferAllTargetItems()));
        JPanel source = new JPanel(new BorderLayout());
        source.add(m_sourceLabel, BorderLayout.NORTH);
        source.add(sourceAdapter.getContainerComponent(), BorderLayout.CENTER);
        JPanel target = new JPanel(new BorderLayout());
        target.add(m_targetLabel, BorderLayout.NORTH);
        target.add(targetAdapter.getContainerComponent(), BorderLayout.CENTER);
        add(source, BorderLayout.WEST);
        add(buttons, BorderLayout.CENTER);
        add(target, BorderLayout.EAST);
    }
    private static JButton button(String text, Runnable action) {
        JButton b = new JButton(text);
        b.addActionListener(e -> action.run());
        return b;
    }
    public void setModel(TreeModel model) { ((JTree) sourceAdapter.getComponent()).setModel(model); }
    public JComponent getSourceComponent() { return sourceAdapter.getComponent(); }
    public JComponent getTargetComponent() { return targetAdapter.getComponent(); }
    public void setSourceRootVisible(boolean visible) { ((JTree) sourceAdapter.getComponent()).setRootVisible(visible); }
    /** Whether nodes with children may be moved too. */
    public void setParentNodesMoveable(boolean moveable) { m_parentNodesMoveable = moveable; }
    public void setSourceLabel(String label) { m_sourceLabel.setText(label); }
    public void setTargetLabel(String label) { m_targetLabel.setText(label); }

    public void transferSourceItems() { transferItems(sourceAdapter, targetAdapter); }
    public void transferAllSourceItems() { transferAllItems(sourceAdapter, targetAdapter); }
    public void transferTargetItems() { transferItems(targetAdapter, sourceAdapter); }
    public void transferAllTargetItems() { transferAllItems(targetAdapter, sourceAdapter); }
    /** Moves the selected items of one side to the other. */
    protected void transferItems(DualSelectorInterface fromAdapter, DualSelectorInterface toAdapter) {
        List items = new ArrayList();
        for (Object item : fromAdapter.getSelectedItems()) {
            Object node = item instanceof TreePath ? ((TreePath) item).getLastPathComponent() : item;
            if (m_parentNodesMoveable || !(node instanceof javax.swing.tree.TreeNode) || ((javax.swing.tree.TreeNode) node).isLeaf()) items.add(item);
        }
        fromAdapter.removeItems(items);
        toAdapter.addItems(items);
    }
    protected void transferAllItems(DualSelectorInterface fromAdapter, DualSelectorInterface toAdapter) {
        List items = fromAdapter.getAllMoveableItems();
        fromAdapter.removeItems(items);
        toAdapter.addItems(items);
    }

    /** The tree side: items are tree paths. */
    private static class TreeSide implements DualSelectorInterface {
        private final JTree m_tree = new JTree(new DefaultTreeModel(new DefaultMutableTreeNode()));
        private final JScrollPane m_scroll = new JScrollPane(m_tree);
        public void clearSelections() { m_tree.clearSelection(); }
        public int getCount() { return m_tree.getRowCount(); }
        public int getSelectedCount() { return m_tree.getSelectionCount(); }
        public int getLastSelectedIndex() { return m_tree.getMaxSelectionRow(); }
        public void setSelectedIndex(int index) { m_tree.setSelectionRow(index); }
        public JComponent getComponent() { return m_tree; }
        public JComponent getContainerComponent() { return m_scroll; }
        public List getSelectedItems() {
            TreePath[] paths = m_tree.getSelectionPaths();
            List items = new ArrayList();
            if (paths != null) for (TreePath p : paths) items.add(p);
            return items;
        }
        public List getAllItems() {
            List items = new ArrayList();
            for (int r = 0; r < m_tree.getRowCount(); r++) items.add(m_tree.getPathForRow(r));
            return items;
        }
        public List getAllMoveableItems() { return getAllItems(); }
        /** The items become children of the root. */
        public void addItems(List items) {
            DefaultTreeModel model = (DefaultTreeModel) m_tree.getModel();
            MutableTreeNode root = (MutableTreeNode) model.getRoot();
            for (Object item : items) {
                Object node = item instanceof TreePath ? ((TreePath) item).getLastPathComponent() : item;
                if (node instanceof MutableTreeNode) model.insertNodeInto((MutableTreeNode) node, root, root.getChildCount());
            }
        }
        public void removeItems(List items) {
            DefaultTreeModel model = (DefaultTreeModel) m_tree.getModel();
            for (Object item : items) {
                Object node = item instanceof TreePath ? ((TreePath) item).getLastPathComponent() : item;
                if (node instanceof MutableTreeNode && ((MutableTreeNode) node).getParent() != null) model.removeNodeFromParent((MutableTreeNode) node);
            }
        }
        public boolean isInAdapter(Object item) {
            Object node = item instanceof TreePath ? ((TreePath) item).getLastPathComponent() : item;
            return node instanceof javax.swing.tree.TreeNode && ((javax.swing.tree.TreeNode) node).getParent() != null;
        }
    }

    /** The list side. */
    private static class ListSide implements DualSelectorInterface {
        private final DefaultListModel m_model = new DefaultListModel();
        private final JList m_list = new JList(m_model);
        private final JScrollPane m_scroll = new JScrollPane(m_list);
        public void clearSelections() { m_list.clearSelection(); }
        public int getCount() { return m_model.getSize(); }
        public int getSelectedCount() { return m_list.getSelectedIndices().length; }
        public int getLastSelectedIndex() { return m_list.getMaxSelectionIndex(); }
        public void setSelectedIndex(int index) { m_list.setSelectedIndex(index); }
        public JComponent getComponent() { return m_list; }
        public JComponent getContainerComponent() { return m_scroll; }
        public List getSelectedItems() { return new ArrayList(m_list.getSelectedValuesList()); }
        public List getAllItems() { List items = new ArrayList(); for (int i = 0; i < m_model.getSize(); i++) items.add(m_model.get(i)); return items; }
        public List getAllMoveableItems() { return getAllItems(); }
        public void addItems(List items) { for (Object item : items) m_model.addElement(item); }
        public void removeItems(List items) { for (Object item : items) m_model.removeElement(item); }
        public boolean isInAdapter(Object item) { return m_model.contains(item); }
    }
}
