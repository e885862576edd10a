// Stand-in for the designer's tree view: a Swing tree over a designer tree model, its selection given as the nodes' objects.
package com.ralnoro.workspace.visuals.tree;

import com.ralnoro.workspace.models.tree.IDataTreeNode;
import com.ralnoro.workspace.models.tree.ITreeModel;
import com.ralnoro.workspace.models.tree.ITreeNode;

public abstract class AbstractBaseTree extends javax.swing.JTree implements com.ralnoro.workspace.WsSelectionProvider {
    private final com.ralnoro.workspace.WsActionContextInterface m_context;
    protected com.ralnoro.workspace.WsAbstractAction m_newFolderAction;
    public AbstractBaseTree(ITreeModel model) {
        super(model);
        createActions();
        m_context = createActionContext();
        addTreeWillExpandListener(new javax.swing.event.TreeWillExpandListener() {
            public void treeWillExpand(javax.swing.event.TreeExpansionEvent e) { ((ITreeNode) e.getPath().getLastPathComponent()).expand(); }
            public void treeWillCollapse(javax.swing.event.TreeExpansionEvent e) { }
        });
    }
    protected void createActions() { }
    protected abstract com.ralnoro.workspace.WsActionContextInterface createActionContext();
    public com.ralnoro.workspace.WsActionContextInterface getActionContext() { return m_context; }
    public void expandRoot() {
        Object root = getModel().getRoot();
        if (root instanceof ITreeNode) { ((ITreeNode) root).expand(); expandPath(new javax.swing.tree.TreePath(root)); }
    }
    public ITreeNode getSelectedNode() {
        javax.swing.tree.TreePath p = getSelectionPath();
        return p == null ? null : (ITreeNode) p.getLastPathComponent();
    }
    public javax.swing.tree.TreePath getPathFor(ITreeNode node) {
        return new javax.swing.tree.TreePath(((javax.swing.tree.DefaultMutableTreeNode) node).getPath());
    }
    public void expandAllUnderNode(ITreeNode node) {
        if (node == null) return;
        node.expand();
        expandPath(getPathFor(node));
        for (int i = 0; i < node.getChildCount(); i++) expandAllUnderNode((ITreeNode) node.getChildAt(i));
    }
    public Object[] getSelectedObjects() {
        javax.swing.tree.TreePath[] paths = getSelectionPaths();
        java.util.List<Object> objects = new java.util.ArrayList<Object>();
        if (paths != null) for (javax.swing.tree.TreePath p : paths)
            if (p.getLastPathComponent() instanceof IDataTreeNode) objects.add(((IDataTreeNode) p.getLastPathComponent()).getData());
        return objects.toArray();
    }
}
