/*
 * Declares the remote operations of the CONTRACTPDBFOLDER object as an RMIBaseInterface: each
 * method may throw java.rmi.RemoteException, collections come back as HListInterface, and numeric
 * arguments and results are doubles. Compared with the operations the CONTRACTPDB client forwards,
 * it adds item and subfolder membership and lacks the path, validation, activation, start-of-week
 * and table operations.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.RMIBaseInterface;

public interface _rprxRemoteCONTRACTPDBFOLDER extends RMIBaseInterface {
    /**
     * Only this method also declares a plain Exception, so callers must handle the broader checked
     * type as well as RemoteException.
     */
    void _RemoteConstructor() throws Exception,java.rmi.RemoteException;

    String getName() throws java.rmi.RemoteException;
    com.ralnoro.collection.hlist.HListInterface getParent() throws java.rmi.RemoteException;
    com.ralnoro.collection.hlist.HListInterface load(double id) throws java.rmi.RemoteException;
    void setName(String name) throws java.rmi.RemoteException;
    com.ralnoro.collection.hlist.HListInterface list() throws java.rmi.RemoteException;
    double save() throws java.rmi.RemoteException;
    double delete() throws java.rmi.RemoteException;
    com.ralnoro.collection.hlist.HListInterface duplicate() throws java.rmi.RemoteException;
    double addURL(Object url) throws java.rmi.RemoteException;
    com.ralnoro.collection.hlist.HListInterface getURLs() throws java.rmi.RemoteException;
    /**
     * Items and subfolders are each read as a whole HListInterface and changed one element at a
     * time through the add and remove methods below. Those methods take a plain Object and report
     * a double.
     */
    com.ralnoro.collection.hlist.HListInterface getItems() throws java.rmi.RemoteException;
    com.ralnoro.collection.hlist.HListInterface getSubfolders() throws java.rmi.RemoteException;
    double addItem(Object item) throws java.rmi.RemoteException;
    double addSubfolder(Object subfolder) throws java.rmi.RemoteException;
    double removeItem(Object item) throws java.rmi.RemoteException;
    double removeSubfolder(Object subfolder) throws java.rmi.RemoteException;
    double saveValues(double iforce) throws java.rmi.RemoteException;
    String getNotes() throws java.rmi.RemoteException;
    void setNotes(String notes) throws java.rmi.RemoteException;
    void submitLogEntry(String logCategory,String entryText) throws java.rmi.RemoteException;
    double removeURL(Object url) throws java.rmi.RemoteException;
    double clearURLs() throws java.rmi.RemoteException;
    /**
     * Both the id and the keep-open value are doubles, like every other numeric argument in this
     * interface.
     */
    double loadKeepOpen(double id,double keepOpenIn) throws java.rmi.RemoteException;
    void addParent(Object newParent) throws java.rmi.RemoteException;
    void removeParent(Object oldParent) throws java.rmi.RemoteException;
    double getID() throws java.rmi.RemoteException;
    double refresh() throws java.rmi.RemoteException;
    double refreshParents() throws java.rmi.RemoteException;
    String getModuser() throws java.rmi.RemoteException;
    double saveWithAuditLogFlag(double writeAuditLogEntry) throws java.rmi.RemoteException;
    double forceSave() throws java.rmi.RemoteException;
    String getDeleteFlag() throws java.rmi.RemoteException;
    String getCreated() throws java.rmi.RemoteException;
    String getModified() throws java.rmi.RemoteException;
    String getDeleted() throws java.rmi.RemoteException;
    String getSasSupplied() throws java.rmi.RemoteException;
    void setSasSupplied(String supplied) throws java.rmi.RemoteException;
    double getUpdateCount() throws java.rmi.RemoteException;
    double getMasterId() throws java.rmi.RemoteException;
    void setMasterId(double masterId) throws java.rmi.RemoteException;
}
