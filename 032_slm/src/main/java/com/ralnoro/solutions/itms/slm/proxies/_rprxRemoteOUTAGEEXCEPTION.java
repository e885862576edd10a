/*
 * Declares the calls a client can make on an OUTAGEEXCEPTION across the network, each declaring
 * RemoteException. Apart from the lifecycle and audit methods it shares with the OUTAGE and
 * OBJECTIVE interfaces, its own data is an exception date and a reason, both Strings, with no
 * name, URL or list methods.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseInterface;

import java.rmi.RemoteException;

/**
  Network version of the OUTAGEEXCEPTION object interface.
*/
public interface _rprxRemoteOUTAGEEXCEPTION extends RMIBaseInterface 
{

    /**
     * Also declares Exception, so callers need a handler for Exception and not only for
     * RemoteException.
     */
    public void _RemoteConstructor()
        throws Exception, RemoteException;
    public HListInterface getParent()
        throws RemoteException;
    /**
     * The id is a double, so an id of 15 goes over as 15.0; getID and getMasterId return ids the
     * same way.
     */
    public HListInterface load(double objectID)
        throws RemoteException;
    public double save()
        throws RemoteException;
    public double delete()
        throws RemoteException;
    public HListInterface duplicate()
        throws RemoteException;
    public double saveValues(double unusedFlag)
        throws RemoteException;
    /**
     * The date is exchanged as a String, so the compiler checks its format at neither end.
     */
    public String getExceptionDate()
        throws RemoteException;
    public void setExceptionDate(String exceptionDate)
        throws RemoteException;
    public String getReason()
        throws RemoteException;
    public void setReason(String reason)
        throws RemoteException;
    /**
     * Returns a double, while load above returns an HListInterface for the same kind of id.
     */
    public double loadKeepOpen(double id, double unusedFlag)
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
    public void submitLogEntry(String level, String message)
        throws RemoteException;
    public double saveWithAuditLogFlag(double unusedFlag)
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
    public void setSasSupplied(String sasSupplied)
        throws RemoteException;
    public double getUpdateCount()
        throws RemoteException;
    public double getMasterId()
        throws RemoteException;
    public void setMasterId(double id)
        throws RemoteException;
}
