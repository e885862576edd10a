/*
 * Declares the remote operations on a PENALTY object for use over Java RMI: every method throws
 * RemoteException, and _rprxRemotePENALTYClient forwards each of its calls to an object of this
 * type. Data is read with load, list or loadKeepOpen, edited through paired getters and setters,
 * and written back with save, forceSave, saveValues or saveWithAuditLogFlag.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseInterface;

import java.rmi.RemoteException;

public interface _rprxRemotePENALTY extends RMIBaseInterface
{
	/**
	 * The only member that may also throw a checked Exception; the client calls it from
	 * newRemoteObject outside the enter/exit bracket, so such failures reach that caller directly.
	 */
	public void _RemoteConstructor() throws Exception, RemoteException;
	public String getName() throws RemoteException;
	public HListInterface getParent() throws RemoteException;
	/**
	 * Ids are passed as double here and in loadKeepOpen and setMasterId, and the client forwards
	 * them unchanged.
	 */
	public HListInterface load(double id) throws RemoteException;
	public void setName(String aName) throws RemoteException;
	public HListInterface list() throws RemoteException;
	public double save() throws RemoteException;
	public double delete() throws RemoteException;
	public HListInterface duplicate() throws RemoteException;
	/**
	 * URL arguments are typed Object rather than String, so their type is checked only by the
	 * implementation.
	 */
	public double addURL(Object url) throws RemoteException;
	public HListInterface getURLs() throws RemoteException;
	public double saveValues(double version) throws RemoteException;
	public void setTerm(String aTerm) throws RemoteException;
	public String getTerm() throws RemoteException;
	public String getCurrency() throws RemoteException;
	public void setCurrency(String aCurrency) throws RemoteException;
	public String getAmount() throws RemoteException;
	public void setAmount(String aAmount) throws RemoteException;
	public String getNotes() throws RemoteException;
	public void setNotes(String aNotes) throws RemoteException;
	public void submitLogEntry(String logType, String logEntry) throws RemoteException;
	public double removeURL(Object removeObject) throws RemoteException;
	public double clearURLs() throws RemoteException;
	public double loadKeepOpen(double id, double version) throws RemoteException;
	public void addParent(Object parent) throws RemoteException;
	public void removeParent(Object parent) throws RemoteException;
	public double getID() throws RemoteException;
	public double refresh() throws RemoteException;
	public double refreshParents() throws RemoteException;
	public String getModuser() throws RemoteException;
	/**
	 * addAudit is a double, not a boolean, and the client passes it through unchanged.
	 */
	public double saveWithAuditLogFlag(double addAudit) throws RemoteException;
	public double forceSave() throws RemoteException;
	public String getDeleteFlag() throws RemoteException;
	public String getCreated() throws RemoteException;
	public String getModified() throws RemoteException;
	public String getDeleted() throws RemoteException;
	public String getSasSupplied() throws RemoteException;
	public void setSasSupplied(String aSasSupplied) throws RemoteException;
	public double getUpdateCount() throws RemoteException;
	public double getMasterId() throws RemoteException;
	public void setMasterId(double aMasterId) throws RemoteException;
}
