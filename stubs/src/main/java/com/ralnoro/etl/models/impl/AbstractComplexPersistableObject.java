// Stand-in for the maker's complex ETL model object: description, folder, extended attributes and stored options.
package com.ralnoro.etl.models.impl;

public class AbstractComplexPersistableObject extends com.ralnoro.etl.models.impl.AbstractPersistableObject implements com.ralnoro.etl.models.IComplexPersistableObject {
    private String m_sDesc = "";
    private com.ralnoro.etl.models.data.IFolder m_folder;
    private final java.util.List m_extAttrs = new java.util.ArrayList();
    /** The Extensions the extended attributes were last read from or stored as. */
    private final java.util.List m_extStored = new java.util.ArrayList();
    public AbstractComplexPersistableObject() { }
    public AbstractComplexPersistableObject(java.lang.String id, com.ralnoro.etl.models.IModel model) { super(id, model); }
    public java.lang.String createIDForNewObject() { return getModel().createIDForNewObject(getOMRType()); }
    public void startCompoundUndoable() { if (getModel() != null) getModel().startCompoundUndoable(); }
    public void endCompoundUndoable() { if (getModel() != null) getModel().endCompoundUndoable(); }
    public java.lang.String getDescription() { return m_sDesc; }
    /** The public type stored with the metadata object, for objects that have one. */
    public java.lang.String getPublicType() { return null; }
    public void setDescription(java.lang.String desc) { m_sDesc = desc; setChanged(true); }
    public com.ralnoro.etl.models.other.IExtendedAttribute[] getExtendedAttributes() {
        return (com.ralnoro.etl.models.other.IExtendedAttribute[]) m_extAttrs.toArray(new com.ralnoro.etl.models.other.IExtendedAttribute[0]);
    }
    public java.util.List getExtendedAttributesList() { return m_extAttrs; }
    public com.ralnoro.etl.models.data.IFolder getFolder() { return m_folder; }
    public void setFolder(com.ralnoro.etl.models.data.IFolder folder) { m_folder = folder; }
    public java.lang.String getSBIPUrl(boolean a0) { return "SBIP://METASERVER/" + (m_folder == null ? "" : m_folder.getName() + "/") + getName(); }
    public void saveToOMR(OMRAdapter omr) throws java.rmi.RemoteException {
        super.saveToOMR(omr);
        com.ralnoro.metadata.remote.Root r = omr.acquireOMRObject(this);
        r.setDesc(m_sDesc);
        if (getPublicType() != null) r.attr("PublicType", getPublicType());
        // the extended attributes are the object's Extensions: those it held and holds no longer are deleted, others stay
        java.util.List held = new java.util.ArrayList();
        for (Object a : m_extAttrs) {
            ((AbstractPersistableObject) a).saveToOMR(omr);
            held.add(omr.acquireOMRObject((com.ralnoro.etl.models.IObject) a));
        }
        for (Object e : m_extStored) if (!held.contains(e)) ((com.ralnoro.metadata.remote.Root) e).delete();
        r.list("Extensions").addAll(held);
        m_extStored.clear();
        m_extStored.addAll(held);
        // an object in a folder is a member of the folder's tree
        if (m_folder != null && m_folder != this) omr.acquireOMRObject(m_folder).list("Members").add(r);
    }
    public void loadFromOMR(OMRAdapter omr) throws java.rmi.RemoteException {
        super.loadFromOMR(omr);
        com.ralnoro.metadata.remote.Root r = omr.acquireOMRObject(this);
        m_sDesc = r.getDesc();
        // the folder is the tree the object is a member of
        if (m_folder == null) for (Object t : r.list("Trees")) {
            if (t instanceof com.ralnoro.metadata.remote.Tree && t != r) {
                Object f = omr.acquireObject((com.ralnoro.metadata.remote.Root) t);
                if (f instanceof com.ralnoro.etl.models.data.IFolder) m_folder = (com.ralnoro.etl.models.data.IFolder) f;
                break;
            }
        }
        // the extended attributes are the object's Extensions
        m_extAttrs.clear();
        m_extStored.clear();
        for (Object e : r.list("Extensions")) {
            m_extAttrs.add(omr.acquireObject((com.ralnoro.metadata.remote.Root) e));
            m_extStored.add(e);
        }
    }
    /** Options are kept as properties of the OPTIONS property set of this object's metadata object. */
    public java.lang.String loadStringOptionFromOMR(OMRAdapter omr, java.lang.String name, java.lang.String dflt) throws java.rmi.RemoteException {
        return new com.ralnoro.workspace.PropertyHandler(omr.acquireOMRObject(this), "OPTIONS", false).getSpecificOptionValue(name, dflt);
    }
    public void saveStringOptionToOMR(OMRAdapter omr, java.lang.String name, java.lang.String value) throws java.rmi.RemoteException {
        new com.ralnoro.workspace.PropertyHandler(omr.acquireOMRObject(this), "OPTIONS", true).setSpecificProperty(name, value);
    }
    public boolean loadBooleanOptionFromOMR(OMRAdapter omr, java.lang.String name, boolean dflt) throws java.rmi.RemoteException {
        return Boolean.valueOf(loadStringOptionFromOMR(omr, name, String.valueOf(dflt))).booleanValue();
    }
    public void saveBooleanOptionToOMR(OMRAdapter omr, java.lang.String name, boolean value) throws java.rmi.RemoteException {
        saveStringOptionToOMR(omr, name, String.valueOf(value));
    }
}
