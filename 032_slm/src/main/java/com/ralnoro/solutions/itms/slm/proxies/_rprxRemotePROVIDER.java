/*
 * Declares the remote calls a client can make on a provider object. Each method, including the
 * setters and the void ones, declares RemoteException, so every caller must catch or declare it.
 * The parameters are only positional, p0 then p1, and carry no names to the caller.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseInterface;

import java.rmi.RemoteException;

/**
 * load, save, delete, duplicate, saveValues, submitLogEntry, getContacts, addContact,
 * removeContact and everything from loadKeepOpen to setMasterId have the same names, parameter
 * types and return types as forwarding methods of the server class above.
 */
public interface _rprxRemotePROVIDER extends RMIBaseInterface {
	String getName() throws RemoteException;

	HListInterface getParent() throws RemoteException;

	HListInterface load(double p0) throws RemoteException;

	void setName(String p0) throws RemoteException;

	HListInterface list() throws RemoteException;

	double save() throws RemoteException;

	double delete() throws RemoteException;

	HListInterface duplicate() throws RemoteException;

	double addURL(Object p0) throws RemoteException;

	HListInterface getURLs() throws RemoteException;

	double saveValues(double p0) throws RemoteException;

	HListInterface getPrimaryApprover() throws RemoteException;

	double setPrimaryApprover(Object p0) throws RemoteException;

	double removePrimaryApprover() throws RemoteException;

	HListInterface getPrimaryContact() throws RemoteException;

	double setPrimaryContact(Object p0) throws RemoteException;

	double removePrimaryContact() throws RemoteException;

	String getIsInCatalog() throws RemoteException;

	void setIsInCatalog(String p0) throws RemoteException;

	/**
	 * Takes no argument and returns nothing, so a caller learns of a failure only through the
	 * RemoteException.
	 */
	void putInContract() throws RemoteException;

	void setEntity(String p0) throws RemoteException;

	String getEntity() throws RemoteException;

	String getCompany() throws RemoteException;

	void setCompany(String p0) throws RemoteException;

	HListInterface getContacts() throws RemoteException;

	double addContact(Object p0) throws RemoteException;

	double removeContact(Object p0) throws RemoteException;

	double clearContacts() throws RemoteException;

	HListInterface duplicateCatalogObject(double p0) throws RemoteException;

	HListInterface duplicateToContractDomain() throws RemoteException;

	String getNotes() throws RemoteException;

	void setNotes(String p0) throws RemoteException;

	void submitLogEntry(String p0, String p1) throws RemoteException;

	double removeURL(Object p0) throws RemoteException;

	double clearURLs() throws RemoteException;

	double loadKeepOpen(double p0, double p1) throws RemoteException;

	void addParent(Object p0) throws RemoteException;

	void removeParent(Object p0) throws RemoteException;

	double getID() throws RemoteException;

	double refresh() throws RemoteException;

	double refreshParents() throws RemoteException;

	String getModuser() throws RemoteException;

	double saveWithAuditLogFlag(double p0) throws RemoteException;

	double forceSave() throws RemoteException;

	String getDeleteFlag() throws RemoteException;

	String getCreated() throws RemoteException;

	String getModified() throws RemoteException;

	String getDeleted() throws RemoteException;

	String getSasSupplied() throws RemoteException;

	void setSasSupplied(String p0) throws RemoteException;

	double getUpdateCount() throws RemoteException;

	double getMasterId() throws RemoteException;

	void setMasterId(double p0) throws RemoteException;

	/**
	 * The only method here that also declares the checked Exception, so a caller must catch or
	 * rethrow Exception, not just RemoteException.
	 */
	void _RemoteConstructor() throws Exception, RemoteException;

}
