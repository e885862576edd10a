/*
 * Declares the remote side of a folder object reached over Java RMI, and the client proxy in the
 * same package forwards each of its calls here. Results come back as String values, HListInterface
 * lists or plain doubles. Every member declares RemoteException, so any call can fail in
 * transport.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseInterface;

import java.rmi.RemoteException;

/**
 * Extending RMIBaseInterface lets implementations plug into the shared RMI base.
 * _RemoteConstructor is the only member that may also throw a general Exception, so callers of it
 * must handle both.
 */
public interface _rprxRemoteSOURCEPDBFOLDER extends RMIBaseInterface {
    public void _RemoteConstructor()
    throws Exception, RemoteException;
    public String getName()
    throws RemoteException;
    public HListInterface getParent()
    throws RemoteException;
    /**
     * Ids travel as double here and in the other id-bearing members, not as an integer type, so
     * they pass through floating point on both sides.
     */
    public HListInterface load(double id)
    throws RemoteException;
    public void setName(String name)
    throws RemoteException;
    public HListInterface list()
    throws RemoteException;
    /**
     * save, delete and the other double-returning operations report their outcome as a number.
     * Which values mean success is decided by the implementation, not by this contract.
     */
    public double save()
    throws RemoteException;
    public double delete()
    throws RemoteException;
    public HListInterface duplicate()
    throws RemoteException;
    public double addURL(Object url)
    throws RemoteException;
    public HListInterface getURLs()
    throws RemoteException;
    public HListInterface getItems()
    throws RemoteException;
    public HListInterface getSubfolders()
    throws RemoteException;
    public double addItem(Object item)
    throws RemoteException;
    public double addSubfolder(Object subfolder)
    throws RemoteException;
    public double removeItem(Object item)
    throws RemoteException;
    public double removeSubfolder(Object subfolder)
    throws RemoteException;
    public double saveValues(double auditLog)
    throws RemoteException;
    public String getNotes()
    throws RemoteException;
    public void setNotes(String value)
    throws RemoteException;
    public void submitLogEntry(String action, String objecturi)
    throws RemoteException;
    public double removeURL(Object url)
    throws RemoteException;
    public double clearURLs()
    throws RemoteException;
    /**
     * The second argument is a double, like the id, and is sent by position. The proxy may give
     * the parameter a different name without any effect on the call.
     */
    public double loadKeepOpen(double id, double keepOpen)
    throws RemoteException;
    public void addParent(Object parent)
    throws RemoteException;
    public void removeParent(Object parent)
    throws RemoteException;
    public double getID()
    throws RemoteException;
    public double refresh()
    throws RemoteException;
    public double refreshParents()
    throws RemoteException;
    public String getModuser()
    throws RemoteException;
    public double saveWithAuditLogFlag(double auditLog)
    throws RemoteException;
    public double forceSave()
    throws RemoteException;
    public String getDeleteFlag()
    throws RemoteException;
    public String getCreated()
    throws RemoteException;
    public String getModified()
    throws RemoteException;
    public String getDeleted()
    throws RemoteException;
    public String getSasSupplied()
    throws RemoteException;
    public void setSasSupplied(String value)
    throws RemoteException;
    public double getUpdateCount()
    throws RemoteException;
    public double getMasterId()
    throws RemoteException;
    public void setMasterId(double value)
    throws RemoteException;
}
