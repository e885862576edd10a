/*
 * Declares the remote methods a customer proxy offers its callers. Each method throws
 * RemoteException, and _RemoteConstructor may also throw Exception. The load, save, URL, parent,
 * refresh and audit-field methods match the signatures the CREDIT server above forwards. On top of
 * those it adds primary approver, primary contact, catalog, entity, company and contact-list
 * members. Numeric results and ids are doubles, and lists come back as HListInterface.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public interface _rprxRemoteCUSTOMER extends com.ralnoro.rmi.RMIBaseInterface {

	public void _RemoteConstructor()  throws Exception, java.rmi.RemoteException ;

	public String getName()  throws java.rmi.RemoteException ;

	public com.ralnoro.collection.hlist.HListInterface getParent()  throws java.rmi.RemoteException ;

	public com.ralnoro.collection.hlist.HListInterface load(double id)  throws java.rmi.RemoteException ;

	public void setName(String sName)  throws java.rmi.RemoteException ;

	public com.ralnoro.collection.hlist.HListInterface list()  throws java.rmi.RemoteException ;

	public double save()  throws java.rmi.RemoteException ;

	public double delete()  throws java.rmi.RemoteException ;

	public com.ralnoro.collection.hlist.HListInterface duplicate()  throws java.rmi.RemoteException ;

	public double addURL(Object sUrl)  throws java.rmi.RemoteException ;

	public com.ralnoro.collection.hlist.HListInterface getURLs()  throws java.rmi.RemoteException ;

	public double saveValues(double flags)  throws java.rmi.RemoteException ;

	/**
	 * Approver and contact getters return HListInterface. Their set counterparts take an untyped
	 * Object, their remove counterparts take nothing, and both return a double.
	 */
	public com.ralnoro.collection.hlist.HListInterface getPrimaryApprover()  throws java.rmi.RemoteException ;

	public double setPrimaryApprover(Object val)  throws java.rmi.RemoteException ;

	public double removePrimaryApprover()  throws java.rmi.RemoteException ;

	public com.ralnoro.collection.hlist.HListInterface getPrimaryContact()  throws java.rmi.RemoteException ;

	public double setPrimaryContact(Object val)  throws java.rmi.RemoteException ;

	public double removePrimaryContact()  throws java.rmi.RemoteException ;

	public String getIsInCatalog()  throws java.rmi.RemoteException ;

	public void setIsInCatalog(String val)  throws java.rmi.RemoteException ;

	/**
	 * Takes no argument and returns nothing, so a caller can observe its effect only through other
	 * calls.
	 */
	public void putInContract()  throws java.rmi.RemoteException ;

	public void setEntity(String sEntity)  throws java.rmi.RemoteException ;

	public String getEntity()  throws java.rmi.RemoteException ;

	public String getCompany()  throws java.rmi.RemoteException ;

	public void setCompany(String sCompany)  throws java.rmi.RemoteException ;

	public com.ralnoro.collection.hlist.HListInterface getContacts()  throws java.rmi.RemoteException ;

	/**
	 * Contact-list members mirror the URL members below: add and remove take an Object, clear
	 * takes nothing, and each returns a double.
	 */
	public double addContact(Object path)  throws java.rmi.RemoteException ;

	public double removeContact(Object path)  throws java.rmi.RemoteException ;

	public double clearContacts()  throws java.rmi.RemoteException ;

	/**
	 * The type selector is a double, like every numeric parameter in this interface.
	 */
	public com.ralnoro.collection.hlist.HListInterface duplicateCatalogObject(double type)  throws java.rmi.RemoteException ;

	public com.ralnoro.collection.hlist.HListInterface duplicateToContractDomain()  throws java.rmi.RemoteException ;

	public String getNotes()  throws java.rmi.RemoteException ;

	public void setNotes(String sNotes)  throws java.rmi.RemoteException ;

	public void submitLogEntry(String sEvent, String sComment)  throws java.rmi.RemoteException ;

	public double removeURL(Object sUrl)  throws java.rmi.RemoteException ;

	public double clearURLs()  throws java.rmi.RemoteException ;

	public double loadKeepOpen(double id, double keepOpen)  throws java.rmi.RemoteException ;

	public void addParent(Object obj)  throws java.rmi.RemoteException ;

	public void removeParent(Object obj)  throws java.rmi.RemoteException ;

	public double getID()  throws java.rmi.RemoteException ;

	public double refresh()  throws java.rmi.RemoteException ;

	public double refreshParents()  throws java.rmi.RemoteException ;

	public String getModuser()  throws java.rmi.RemoteException ;

	public double saveWithAuditLogFlag(double sasuser)  throws java.rmi.RemoteException ;

	public double forceSave()  throws java.rmi.RemoteException ;

	public String getDeleteFlag()  throws java.rmi.RemoteException ;

	public String getCreated()  throws java.rmi.RemoteException ;

	public String getModified()  throws java.rmi.RemoteException ;

	public String getDeleted()  throws java.rmi.RemoteException ;

	public String getSasSupplied()  throws java.rmi.RemoteException ;

	public void setSasSupplied(String val)  throws java.rmi.RemoteException ;

	public double getUpdateCount()  throws java.rmi.RemoteException ;

	public double getMasterId()  throws java.rmi.RemoteException ;

	public void setMasterId(double val)  throws java.rmi.RemoteException ;

}
