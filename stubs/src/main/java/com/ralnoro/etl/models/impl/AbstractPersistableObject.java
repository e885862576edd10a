// Stand-in for the maker's persistable ETL model object: changes, events and save/load to the metadata server.
package com.ralnoro.etl.models.impl;

public class AbstractPersistableObject extends com.ralnoro.etl.models.impl.BaseObject implements com.ralnoro.etl.models.IPersistableObject {
    private boolean m_bChanged = false;
    public AbstractPersistableObject() { }
    public AbstractPersistableObject(java.lang.String id, com.ralnoro.etl.models.IModel model) { super(id, model); }
    public void saveToOMR(OMRAdapter omr) throws java.rmi.RemoteException {
        com.ralnoro.metadata.remote.Root r = omr.acquireOMRObject(this);
        // a model object given no name (a folder named on its metadata object) leaves the stored name
        if (getName() != null) r.setName(getName());
        m_bChanged = false;
    }
    public void loadFromOMR(OMRAdapter omr) throws java.rmi.RemoteException {
        setName(omr.acquireOMRObject(this).getName());
        m_bChanged = false;
    }
    public void deleteFromOMR(OMRAdapter omr) throws java.rmi.RemoteException { omr.acquireOMRObject(this).delete(); }
    public void fireModelChangedEvent(java.lang.String type, java.lang.Object data) {
        m_bChanged = true;
        if (getModel() != null) getModel().fireModelChanged(new ModelEvent(this, type, data));
    }
    /** The metadata type this object is stored as. */
    public java.lang.String getOMRType() { return null; }
    public boolean isChanged() { return m_bChanged; }
    public void setChanged(boolean b) { m_bChanged = b; }
    public boolean isUndoSupported() { return getModel() != null && getModel().isUndoSupported(); }
    public void setName(java.lang.String name) { super.setName(name); m_bChanged = true; }
    /** The edit (applied already) is recorded with the model's undo manager. */
    public void undoableEditHappened(java.lang.Object edit) {
        m_bChanged = true;
        if (edit instanceof javax.swing.undo.UndoableEdit && getModel() instanceof BaseModel) getModel().undoableEditHappened((javax.swing.undo.UndoableEdit) edit);
    }
}
