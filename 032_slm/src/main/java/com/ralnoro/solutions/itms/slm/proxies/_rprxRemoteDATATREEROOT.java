/*
 * Declares the remote contract for a data-tree root object, through which callers load, save and
 * duplicate it and manage its contract PDBs, source PDBs and connections along with a folder
 * collection for each. Many of its signatures, from getParent through setMasterId, match the ones
 * the customer server forwards, with ids and status results typed as double and collections
 * returned as HListInterface.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.RMIBaseInterface;

public interface _rprxRemoteDATATREEROOT extends RMIBaseInterface
{
    /**
     * Unlike every other member, this one also declares Exception, so callers must handle any
     * checked exception and not only RemoteException.
     */
    public void _RemoteConstructor() throws java.lang.Exception,  java.rmi.RemoteException;

    public com.ralnoro.collection.hlist.HListInterface getParent() throws  java.rmi.RemoteException;

    /**
     * Takes its id as a double, the same type getID returns, so the value from getID can be passed
     * back in directly.
     */
    public com.ralnoro.collection.hlist.HListInterface load(double id) throws  java.rmi.RemoteException;

    public double save() throws  java.rmi.RemoteException;

    public double delete() throws  java.rmi.RemoteException;

    public com.ralnoro.collection.hlist.HListInterface duplicate() throws  java.rmi.RemoteException;

    /**
     * Takes no id, unlike load, so it does not need a known identifier.
     */
    public com.ralnoro.collection.hlist.HListInterface loadRoot() throws  java.rmi.RemoteException;

    public com.ralnoro.collection.hlist.HListInterface getContractPDBs() throws  java.rmi.RemoteException;

    public com.ralnoro.collection.hlist.HListInterface getSourcePDBs() throws  java.rmi.RemoteException;

    public com.ralnoro.collection.hlist.HListInterface getConnections() throws  java.rmi.RemoteException;

    /**
     * Each add and remove method for items takes an Object and returns a double, so its argument
     * type is not checked at compile time.
     */
    public double addContractPDB(java.lang.Object pdb) throws  java.rmi.RemoteException;

    public double addSourcePDB(java.lang.Object pdb) throws  java.rmi.RemoteException;

    public double addConnection(java.lang.Object connection) throws  java.rmi.RemoteException;

    public double removeSourcePDB(java.lang.Object pdb) throws  java.rmi.RemoteException;

    public double removeContractPDB(java.lang.Object pdb) throws  java.rmi.RemoteException;

    public double removeConnection(java.lang.Object connection) throws  java.rmi.RemoteException;

    public double addSourcePDBFolder(java.lang.Object folder) throws  java.rmi.RemoteException;

    public double addConnectionFolder(java.lang.Object folder) throws  java.rmi.RemoteException;

    /**
     * The folder adders share one shape, Object in and double out, even though this one names its
     * argument oParms.
     */
    public double addContractPDBFolder(java.lang.Object oParms) throws  java.rmi.RemoteException;

    public com.ralnoro.collection.hlist.HListInterface getSourcePDBFolders() throws  java.rmi.RemoteException;

    public com.ralnoro.collection.hlist.HListInterface getConnectionFolders() throws  java.rmi.RemoteException;

    public com.ralnoro.collection.hlist.HListInterface getContractPDBFolders() throws  java.rmi.RemoteException;

    /**
     * The argument is named course here and in removeConnectionFolder, but it plays the same part
     * as folder in removeContractPDBFolder.
     */
    public double removeSourcePDBFolder(java.lang.Object course) throws  java.rmi.RemoteException;

    public double removeConnectionFolder(java.lang.Object course) throws  java.rmi.RemoteException;

    public double removeContractPDBFolder(java.lang.Object folder) throws  java.rmi.RemoteException;

    /**
     * Both parameters are doubles, the keep-open switch included, matching the forwarder with the
     * same signature on the customer server.
     */
    public double loadKeepOpen(double id,  double bKeepOpen) throws  java.rmi.RemoteException;

    public void addParent(java.lang.Object parent) throws  java.rmi.RemoteException;

    public void removeParent(java.lang.Object parent) throws  java.rmi.RemoteException;

    public double getID() throws  java.rmi.RemoteException;

    public double refresh() throws  java.rmi.RemoteException;

    public double refreshParents() throws  java.rmi.RemoteException;

    public java.lang.String getModuser() throws  java.rmi.RemoteException;

    /**
     * The two strings come in a fixed order, entry types before comment, and callers must not swap
     * them.
     */
    public void submitLogEntry(java.lang.String logEntryTypes,  java.lang.String comment) throws  java.rmi.RemoteException;

    public double saveValues(double totalContractValue) throws  java.rmi.RemoteException;

    /**
     * The audit switch is typed as double, not boolean.
     */
    public double saveWithAuditLogFlag(double zAuditLog) throws  java.rmi.RemoteException;

    public double forceSave() throws  java.rmi.RemoteException;

    public java.lang.String getDeleteFlag() throws  java.rmi.RemoteException;

    public java.lang.String getCreated() throws  java.rmi.RemoteException;

    public java.lang.String getModified() throws  java.rmi.RemoteException;

    public java.lang.String getDeleted() throws  java.rmi.RemoteException;

    public java.lang.String getSasSupplied() throws  java.rmi.RemoteException;

    public void setSasSupplied(java.lang.String attr) throws  java.rmi.RemoteException;

    public double getUpdateCount() throws  java.rmi.RemoteException;

    public double getMasterId() throws  java.rmi.RemoteException;

    /**
     * Setter paired with getMasterId, which uses the same double type.
     */
    public void setMasterId(double attr) throws  java.rmi.RemoteException;
}
