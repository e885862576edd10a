/*
 * Declares the remote operations for a service folder: name and notes, loading and saving, URL,
 * item and subfolder membership, parent links, audit fields and logging. Every method declares
 * java.rmi.RemoteException, ids and flags travel as double, and the add, remove, save and delete
 * calls each return a double.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseInterface;

/**
 * Extends RMIBaseInterface, so a folder stub carries both these methods and whatever the base
 * interface declares.
 */
public interface _rprxRemoteSERVICEFOLDER extends RMIBaseInterface {

    /**
     * Unlike the other methods, this one also declares java.lang.Exception, so callers must catch
     * the broader type.
     */
    public void _RemoteConstructor() throws java.lang.Exception, java.rmi.RemoteException;

    public String getName() throws java.rmi.RemoteException;

    public HListInterface getParent() throws java.rmi.RemoteException;

    public HListInterface load(double id) throws java.rmi.RemoteException;

    public void setName(String name) throws java.rmi.RemoteException;

    public HListInterface list() throws java.rmi.RemoteException;

    public double save() throws java.rmi.RemoteException;

    public double delete() throws java.rmi.RemoteException;

    public HListInterface duplicate() throws java.rmi.RemoteException;

    public double addURL(Object url) throws java.rmi.RemoteException;

    public HListInterface getURLs() throws java.rmi.RemoteException;

    public HListInterface getItems() throws java.rmi.RemoteException;

    public HListInterface getSubfolders() throws java.rmi.RemoteException;

    public double addItem(Object item) throws java.rmi.RemoteException;

    public double addSubfolder(Object subfolder) throws java.rmi.RemoteException;

    public double removeItem(Object item) throws java.rmi.RemoteException;

    public double removeSubfolder(Object subfolder) throws java.rmi.RemoteException;

    /**
     * mode travels as a double here, the same as in the catalog tree root's saveValues.
     */
    public double saveValues(double mode) throws java.rmi.RemoteException;

    public String getNotes() throws java.rmi.RemoteException;

    public void setNotes(String notes) throws java.rmi.RemoteException;

    public void submitLogEntry(String type, String text) throws java.rmi.RemoteException;

    public double removeURL(Object url) throws java.rmi.RemoteException;

    /**
     * Takes no argument, unlike removeURL, which names one URL object.
     */
    public double clearURLs() throws java.rmi.RemoteException;

    /**
     * Takes id and keepOpen as doubles in that order and returns a double, where load returns a
     * list.
     */
    public double loadKeepOpen(double id, double keepOpen) throws java.rmi.RemoteException;

    public void addParent(Object parent) throws java.rmi.RemoteException;

    public void removeParent(Object parent) throws java.rmi.RemoteException;

    public double getID() throws java.rmi.RemoteException;

    public double refresh() throws java.rmi.RemoteException;

    public double refreshParents() throws java.rmi.RemoteException;

    public String getModuser() throws java.rmi.RemoteException;

    public double saveWithAuditLogFlag(double auditLogFlag) throws java.rmi.RemoteException;

    public double forceSave() throws java.rmi.RemoteException;

    public String getDeleteFlag() throws java.rmi.RemoteException;

    public String getCreated() throws java.rmi.RemoteException;

    public String getModified() throws java.rmi.RemoteException;

    public String getDeleted() throws java.rmi.RemoteException;

    public String getSasSupplied() throws java.rmi.RemoteException;

    public void setSasSupplied(String sasSupplied) throws java.rmi.RemoteException;

    public double getUpdateCount() throws java.rmi.RemoteException;

    public double getMasterId() throws java.rmi.RemoteException;

    public void setMasterId(double masterId) throws java.rmi.RemoteException;

}
