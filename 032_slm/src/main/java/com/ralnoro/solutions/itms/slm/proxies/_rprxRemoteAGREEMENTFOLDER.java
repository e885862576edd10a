/*
 * Declares the RMI-callable surface of a second object type. Its shared members (name, parent,
 * load, save, delete, duplicate, URLs, notes, log entry, audit fields and master id) carry the
 * same signatures as their counterparts in the agreement interface above. It adds two
 * HListInterface getters for items and subfolders, plus four add and remove methods taking Object.
 * As with the agreement interface, every method can throw RemoteException, and numbers and ids
 * travel as double.
 */
package com.ralnoro.solutions.itms.slm.proxies;

/**
 * Remote proxy interface for AGREEMENTFOLDER objects.
 */
public interface _rprxRemoteAGREEMENTFOLDER
    extends com.ralnoro.rmi.RMIBaseInterface
{
    /**
     * This is the only member here that also declares the broad checked Exception, so its callers
     * must handle more than communication failures.
     */
    public void _RemoteConstructor() throws Exception, java.rmi.RemoteException;

    public java.lang.String getName() throws java.rmi.RemoteException;
    public com.ralnoro.collection.hlist.HListInterface getParent() throws java.rmi.RemoteException;
    /**
     * The id is a double, so identifiers above 2^53 (9,007,199,254,740,992) cannot be passed
     * exactly.
     */
    public com.ralnoro.collection.hlist.HListInterface load(double id) throws java.rmi.RemoteException;
    public void setName(java.lang.String val) throws java.rmi.RemoteException;
    public com.ralnoro.collection.hlist.HListInterface list() throws java.rmi.RemoteException;
    public double save() throws java.rmi.RemoteException;
    public double delete() throws java.rmi.RemoteException;
    public com.ralnoro.collection.hlist.HListInterface duplicate() throws java.rmi.RemoteException;
    public double addURL(java.lang.Object param) throws java.rmi.RemoteException;
    public com.ralnoro.collection.hlist.HListInterface getURLs() throws java.rmi.RemoteException;
    /**
     * Items and subfolders are read back as HListInterface but added and removed with Object
     * arguments. The compiler does not check argument kinds, and each argument must be
     * marshallable by RMI.
     */
    public com.ralnoro.collection.hlist.HListInterface getItems() throws java.rmi.RemoteException;
    public com.ralnoro.collection.hlist.HListInterface getSubfolders() throws java.rmi.RemoteException;
    public double addItem(java.lang.Object param) throws java.rmi.RemoteException;
    public double addSubfolder(java.lang.Object param) throws java.rmi.RemoteException;
    public double removeItem(java.lang.Object param) throws java.rmi.RemoteException;
    public double removeSubfolder(java.lang.Object param) throws java.rmi.RemoteException;
    public double saveValues(double param) throws java.rmi.RemoteException;
    public java.lang.String getNotes() throws java.rmi.RemoteException;
    public void setNotes(java.lang.String val) throws java.rmi.RemoteException;
    public void submitLogEntry(java.lang.String param1, java.lang.String param2) throws java.rmi.RemoteException;
    public double removeURL(java.lang.Object param) throws java.rmi.RemoteException;
    public double clearURLs() throws java.rmi.RemoteException;
    /**
     * Both arguments are doubles and share the 2^53 exact-integer limit with the id passed to
     * load.
     */
    public double loadKeepOpen(double param1, double param2) throws java.rmi.RemoteException;
    public void addParent(java.lang.Object param) throws java.rmi.RemoteException;
    public void removeParent(java.lang.Object param) throws java.rmi.RemoteException;
    public double getID() throws java.rmi.RemoteException;
    public double refresh() throws java.rmi.RemoteException;
    public double refreshParents() throws java.rmi.RemoteException;
    public java.lang.String getModuser() throws java.rmi.RemoteException;
    public double saveWithAuditLogFlag(double param) throws java.rmi.RemoteException;
    public double forceSave() throws java.rmi.RemoteException;
    public java.lang.String getDeleteFlag() throws java.rmi.RemoteException;
    public java.lang.String getCreated() throws java.rmi.RemoteException;
    public java.lang.String getModified() throws java.rmi.RemoteException;
    public java.lang.String getDeleted() throws java.rmi.RemoteException;
    public java.lang.String getSasSupplied() throws java.rmi.RemoteException;
    public void setSasSupplied(java.lang.String val) throws java.rmi.RemoteException;
    public double getUpdateCount() throws java.rmi.RemoteException;
    public double getMasterId() throws java.rmi.RemoteException;
    public void setMasterId(double val) throws java.rmi.RemoteException;


}
