// Stand-in for the designer's tree model over the information-services browse of the user's server.
package com.ralnoro.workspace.models.tree;

import com.ralnoro.workspace.models.SimpleBrowseObject;
import com.ralnoro.workspace.models.SimpleObject;

public abstract class AbstractTreeModel extends javax.swing.tree.DefaultTreeModel implements FoldersTreeModel {
    protected com.ralnoro.services.information.ServerInterface m_server;
    private final com.ralnoro.workspace.models.ISimpleObjectFilter m_filter;
    public AbstractTreeModel(com.ralnoro.services.user.UserContextInterface userContext, Object options) {
        super(null, true);
        try {
            m_server = userContext.getAuthServer();
        } catch (Exception ex) {
            m_server = null;
        }
        m_filter = createDefaultNodeFilter();
    }
    protected com.ralnoro.workspace.models.ISimpleObjectFilter createDefaultNodeFilter() { return null; }
    public abstract void addChildren(ITreeNode parentNode);
    public boolean isValidObject(SimpleObject object) { return m_filter == null || m_filter.accept(object); }
    private ITreeNodeFactory m_nodeFactory;
    public void setNodeFactory(ITreeNodeFactory factory) { m_nodeFactory = factory; }
    public ITreeNode createNode(Object userObject) {
        SimpleBrowseObjectTreeNode node = m_nodeFactory == null ? new SimpleBrowseObjectTreeNode((SimpleBrowseObject) userObject)
                : (SimpleBrowseObjectTreeNode) m_nodeFactory.createNode((SimpleBrowseObject) userObject);
        node.setTreeModel(this);
        node.setAllowsChildren(node.isFolder());
        return node;
    }
    public void addChild(ITreeNode child, ITreeNode parent) { insertNodeInto(child, parent, parent.getChildCount()); }
    public SimpleBrowseObject getSimpleBrowseObject(String id, String type) {
        for (Object n : findNodes(id)) return ((SimpleBrowseObjectTreeNode) n).getSimpleBrowseObject();
        return null;
    }
    public void addParentNodes(SimpleObject simpleObject) { }
    public java.util.List findNodes(String id) {
        java.util.List found = new java.util.ArrayList();
        if (getRoot() == null) return found;
        for (java.util.Enumeration e = ((javax.swing.tree.DefaultMutableTreeNode) getRoot()).breadthFirstEnumeration(); e.hasMoreElements();) {
            Object n = e.nextElement();
            if (n instanceof IDataTreeNode && id != null && id.equals(((IDataTreeNode) n).getID())) found.add(n);
        }
        return found;
    }
}
