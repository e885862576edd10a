/*
 * Declares the remote calls a RESOURCE object offers: load, save, delete and duplicate, six paired
 * column value accessors, parent links, audit-flagged saves and record metadata getters. Every
 * method declares RemoteException, and _RemoteConstructor also declares Exception. Numeric results
 * and identifiers are carried as double, lists as HListInterface.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;

public interface _rprxRemoteRESOURCE extends com.ralnoro.rmi.RMIBaseInterface {

/**
 * Declares the broader Exception as well as RemoteException, unlike every other method here.
 */
public void _RemoteConstructor () throws java.lang.Exception, java.rmi.RemoteException;
public HListInterface getParent () throws java.rmi.RemoteException;
public HListInterface load (double contentId) throws java.rmi.RemoteException;
public double save () throws java.rmi.RemoteException;
public double delete () throws java.rmi.RemoteException;
public HListInterface duplicate () throws java.rmi.RemoteException;
public double saveValues (double auditFlag) throws java.rmi.RemoteException;
/**
 * Column value slots one to six are plain string get and set pairs; each setter's parameter is
 * named resource, whichever slot it writes.
 */
public String getColumnValue1 () throws java.rmi.RemoteException;
public void setColumnValue1 (String resource) throws java.rmi.RemoteException;
public String getColumnValue2 () throws java.rmi.RemoteException;
public void setColumnValue2 (String resource) throws java.rmi.RemoteException;
public String getColumnValue3 () throws java.rmi.RemoteException;
public void setColumnValue3 (String resource) throws java.rmi.RemoteException;
public String getColumnValue4 () throws java.rmi.RemoteException;
public void setColumnValue4 (String resource) throws java.rmi.RemoteException;
public String getColumnValue5 () throws java.rmi.RemoteException;
public void setColumnValue5 (String resource) throws java.rmi.RemoteException;
public String getColumnValue6 () throws java.rmi.RemoteException;
public void setColumnValue6 (String resource) throws java.rmi.RemoteException;
/**
 * Takes the content id and the audit flag in that order, both as double, and returns a double
 * rather than the list that load returns.
 */
public double loadKeepOpen (double contentId, double auditFlag) throws java.rmi.RemoteException;
public void addParent (Object parent) throws java.rmi.RemoteException;
public void removeParent (Object parent) throws java.rmi.RemoteException;
public double getID () throws java.rmi.RemoteException;
public double refresh () throws java.rmi.RemoteException;
public double refreshParents () throws java.rmi.RemoteException;
public String getModuser () throws java.rmi.RemoteException;
/**
 * Takes the log name first and the event type second.
 */
public void submitLogEntry (String logName, String eventType) throws java.rmi.RemoteException;
public double saveWithAuditLogFlag (double auditFlag) throws java.rmi.RemoteException;
public double forceSave () throws java.rmi.RemoteException;
public String getDeleteFlag () throws java.rmi.RemoteException;
public String getCreated () throws java.rmi.RemoteException;
public String getModified () throws java.rmi.RemoteException;
public String getDeleted () throws java.rmi.RemoteException;
public String getSasSupplied () throws java.rmi.RemoteException;
public void setSasSupplied (String sasSupplied) throws java.rmi.RemoteException;
/**
 * Counts and ids come back as double, not as integer types.
 */
public double getUpdateCount () throws java.rmi.RemoteException;
public double getMasterId () throws java.rmi.RemoteException;
public void setMasterId (double masterId) throws java.rmi.RemoteException;

}
