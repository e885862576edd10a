/*
 * Declares the remote operations of a customer object reached through CORBA. String fields have
 * getter/setter pairs, and the approver, contacts, URLs and parents are changed by passing other
 * CORBA references. Lifecycle calls load, save, duplicate and delete the object. Because it
 * extends org.omg.CORBA.Object, every implementation is itself a CORBA reference, and
 * CUSTOMERInterfaceHelper.narrow turns an untyped reference into one.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.customer;

public interface CUSTOMERInterface extends org.omg.CORBA.Object
{
	double saveValues(double stack);
	byte[] getPrimaryApprover ( );
	/**
	 * The target is an untyped CORBA reference, so the compiler accepts any remote object here;
	 * the same holds for every other association setter and adder in this interface.
	 */
	double setPrimaryApprover (org.omg.CORBA.Object target);
	double removePrimaryApprover ( );
	
	/**
		 * primary contact
		 */
	byte[] getPrimaryContact ( );
	double setPrimaryContact (org.omg.CORBA.Object target);
	double removePrimaryContact ( );
	
	/**
		 * is in catalog
		 */
	String getIsInCatalog ( );
	void setIsInCatalog (String value);
	void putInContract ( );
	void setEntity (String e);
	String getEntity ( );
	
	/**
		 * name of the corporation this customer works for
		 */
	String getCompany ( );
	void setCompany (String value);
	byte[] getContacts ( );
	double addContact (org.omg.CORBA.Object contactObject);
	double removeContact (org.omg.CORBA.Object contactObject);
	double clearContacts ( );
	/**
	 * Identifiers travel as double here and in load, getID and getMasterId, so whole-number ids
	 * are exact only up to 2^53.
	 */
	byte[] duplicateCatalogObject (double catID);
	byte[] duplicateToContractDomain ( );
	byte[] duplicate ( );
	double delete ( );
	String getName ( );
	void setName (String value);
	String getNotes ( );
	void setNotes (String value);
	void submitLogEntry (String type, String entry);
	byte[] list ( );
	byte[] getURLs ( );
	double addURL (org.omg.CORBA.Object u);
	double removeURL (org.omg.CORBA.Object url);
	double clearURLs ( );
	byte[] load (double id);
	double loadKeepOpen (double id, double purpose);
	byte[] getParent ( );
	void addParent (org.omg.CORBA.Object wothandle);
	void removeParent (org.omg.CORBA.Object wothandle);
	double getID ( );
	double refresh ( );
	double refreshParents ( );
	String getModuser ( );
	double saveWithAuditLogFlag (double stack);
	double save ( );
	double forceSave ( );
	String getDeleteFlag ( );
	String getCreated ( );
	String getModified ( );
	String getDeleted ( );
	String getSasSupplied ( );
	void setSasSupplied (String value);
	double getUpdateCount ( );
	double getMasterId ( );
	void setMasterId (double value);
} // interface CUSTOMERInterface
