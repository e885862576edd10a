// Stand-in for the designer's tree node of a browsed metadata object; its children are added by its model when it expands.
package com.ralnoro.workspace.models.tree;

import com.ralnoro.workspace.models.SimpleBrowseObject;

public class SimpleBrowseObjectTreeNode extends javax.swing.tree.DefaultMutableTreeNode implements IDataTreeNode {
    protected SimpleBrowseObject m_simpleBrowseObject;
    protected javax.swing.Icon m_icon;
    private boolean m_editable, m_populated;
    private AbstractTreeModel m_model;
    public SimpleBrowseObjectTreeNode(SimpleBrowseObject object) { super(object); m_simpleBrowseObject = object; }
    public SimpleBrowseObject getSimpleBrowseObject() { return m_simpleBrowseObject; }
    public String getID() { return m_simpleBrowseObject == null ? null : m_simpleBrowseObject.getID(); }
    public Object getData() { return m_simpleBrowseObject; }
    public void setTreeModel(AbstractTreeModel model) { m_model = model; }
    public void setEditable(boolean editable) { m_editable = editable; }
    public boolean isEditable() { return m_editable; }
    public boolean isRenameAllowed() { return m_editable; }
    public boolean isValidDropTarget() { return isFolder(); }
    public javax.swing.Icon getIcon() { return m_icon; }
    public boolean isFolder() { return m_simpleBrowseObject != null && m_simpleBrowseObject.isAFolder(); }
    public boolean isPopulated() { return m_populated; }
    /** Adds the children once (through the model). */
    public void expand() {
        if (m_populated || m_model == null) return;
        m_populated = true;
        m_model.addChildren(this);
    }
    public void update() { }
    public String toString() { return m_simpleBrowseObject == null ? String.valueOf(getUserObject()) : m_simpleBrowseObject.getName(); }
}
