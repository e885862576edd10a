// Stand-in for the designer's tabbed object trees: a folders tab over the user's metadata server (folders, and the members the node filter lets through); no inventory tab here.
package com.ralnoro.workspace.visuals.objectselector;

import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.workspace.WsSelectionChangedEvent;
import com.ralnoro.workspace.WsSelectionChangedListener;
import com.ralnoro.workspace.models.ISimpleObjectFilter;
import com.ralnoro.workspace.models.SimpleObject;
import com.ralnoro.workspace.models.impl.SimpleObjectImpl;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class TabbedTreePanel extends javax.swing.JPanel {
    private static final long serialVersionUID = 1L;
    private final com.ralnoro.services.user.UserContextInterface m_user;
    private final FoldersTree m_tree = new FoldersTree();
    private final java.util.List<WsSelectionChangedListener> m_listeners = new java.util.ArrayList<WsSelectionChangedListener>();
    private ISimpleObjectFilter m_nodeFilter;
    private com.ralnoro.workspace.models.IPublicTypeFilter m_inventoryFilter;
    private com.ralnoro.workspace.models.ISimpleObjectHierarchyModel m_hierarchy;
    private java.util.Comparator m_comparator;
    private javax.swing.Action m_defaultAction;

    /** The folders tree: its selection is given as the nodes' objects. */
    public class FoldersTree extends JTree implements com.ralnoro.workspace.visuals.tree.IBaseTree, com.ralnoro.workspace.WsSelectionProvider {
        private static final long serialVersionUID = 1L;
        FoldersTree() { super(new DefaultTreeModel(new DefaultMutableTreeNode("Folders"))); }
        public Object[] getSelectedObjects() {
            java.util.List<Object> out = new java.util.ArrayList<Object>();
            TreePath[] paths = getSelectionPaths();
            if (paths != null) for (TreePath p : paths) {
                Object o = ((DefaultMutableTreeNode) p.getLastPathComponent()).getUserObject();
                if (o instanceof SimpleObject) out.add(o);
            }
            return out.toArray();
        }
        public com.ralnoro.workspace.WsActionContextInterface getActionContext() { return null; }
    }

    public TabbedTreePanel(com.ralnoro.services.user.UserContextInterface user, boolean showColumns, boolean multiSelect) {
        super(new java.awt.BorderLayout());
        m_user = user;
        m_tree.getSelectionModel().setSelectionMode(multiSelect ? javax.swing.tree.TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION : javax.swing.tree.TreeSelectionModel.SINGLE_TREE_SELECTION);
        javax.swing.JTabbedPane tabs = new javax.swing.JTabbedPane();
        tabs.addTab("Folders", new javax.swing.JScrollPane(m_tree));
        add(tabs, java.awt.BorderLayout.CENTER);
        m_tree.addTreeSelectionListener(e -> {
            WsSelectionChangedEvent ev = new WsSelectionChangedEvent(m_tree);
            for (WsSelectionChangedListener l : new java.util.ArrayList<WsSelectionChangedListener>(m_listeners)) l.selectionChanged(ev);
        });
        m_tree.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent e) {
                if (e.getClickCount() == 2 && m_defaultAction != null && m_defaultAction.isEnabled()) m_defaultAction.actionPerformed(new java.awt.event.ActionEvent(m_tree, 0, "default"));
            }
        });
    }
    public void addSelectionChangedListener(WsSelectionChangedListener l) { m_listeners.add(l); }
    public void setNodeFilter(ISimpleObjectFilter filter) { m_nodeFilter = filter; }
    public void setInventoryTypesFilter(com.ralnoro.workspace.models.IPublicTypeFilter filter) { m_inventoryFilter = filter; }
    public void setAdditionalHierarchyModel(com.ralnoro.workspace.models.ISimpleObjectHierarchyModel model) { m_hierarchy = model; }
    /** Members of a folder are listed in the comparator's order (else in the server's). */
    public void setTreeModelComparator(java.util.Comparator cmp) { m_comparator = cmp; }
    public void setEditable(boolean editable) { m_tree.setEnabled(editable); }
    /** The action a double-click runs. */
    public void setDefaultAction(javax.swing.Action action) { m_defaultAction = action; }
    public Object[] getSelectedObjects() { return m_tree.getSelectedObjects(); }
    public JTree getTree() { return m_tree; }

    /** Reloads the folders from the server. */
    public void refreshTrees() {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("Folders");
        try {
            ServerInterface server = m_user.getAuthServer();
            BrowseMetadataInterface top = server.browseFolder(server.getRootFolder().getEntityKey(), null);
            for (Object f : top.getSubfolders()) root.add(folder(server, (BrowseMetadataInterface) f));
        } catch (Exception ex) {
            com.ralnoro.workspace.MessageUtil.displayMessage(ex.getMessage());
        }
        ((DefaultTreeModel) m_tree.getModel()).setRoot(root);
        for (int r = 0; r < m_tree.getRowCount(); r++) m_tree.expandRow(r);
    }
    private DefaultMutableTreeNode folder(ServerInterface server, BrowseMetadataInterface f) throws Exception {
        BrowseMetadataInterface full = server.browseFolder(f.getISEntityKey(), null);
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(object(full));
        for (Object s : full.getSubfolders()) node.add(folder(server, (BrowseMetadataInterface) s));
        java.util.List<SimpleObject> members = new java.util.ArrayList<SimpleObject>();
        for (Object m : full.getMembers()) {
            SimpleObject o = object((BrowseMetadataInterface) m);
            if (m_nodeFilter == null || m_nodeFilter.accept(o)) members.add(o);
        }
        if (m_comparator != null) java.util.Collections.sort(members, m_comparator);
        for (SimpleObject o : members) node.add(new DefaultMutableTreeNode(o, false));
        return node;
    }
    private static SimpleObject object(BrowseMetadataInterface b) {
        return new SimpleObjectImpl(String.valueOf(b.get("Name")), String.valueOf(b.get("Id")), String.valueOf(b.get("NativeType")), String.valueOf(b.get("PublicType")));
    }
    /** Selects the objects' nodes (by id). */
    public void setSelectedObjects(SimpleObject[] objects) {
        m_tree.clearSelection();
        java.util.Enumeration e = ((DefaultMutableTreeNode) m_tree.getModel().getRoot()).depthFirstEnumeration();
        while (e.hasMoreElements()) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
            if (n.getUserObject() instanceof SimpleObject)
                for (SimpleObject o : objects) if (o.getID().equals(((SimpleObject) n.getUserObject()).getID())) m_tree.addSelectionPath(new TreePath(n.getPath()));
        }
    }
    public void dispose() { m_listeners.clear(); }
}
