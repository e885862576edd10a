/*
 * Declares the same customer operations as CUSTOMERInterface, in the same order, as a plain Java
 * interface. It does not extend org.omg.CORBA.Object, so an implementer does not have to provide
 * the CORBA object methods. The two interfaces are not linked by inheritance, so a change to one
 * signature must be copied to the other by hand; the compiler will not flag a mismatch.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.customer;

public interface CUSTOMERInterfaceOperations 
{

  double saveValues (double stack);
  byte[] getPrimaryApprover ();
  /**
   * Associations such as approver, contact, contacts, URLs and parents take untyped
   * org.omg.CORBA.Object arguments, so type mismatches are not caught at compile time.
   */
  double setPrimaryApprover (org.omg.CORBA.Object target);
  double removePrimaryApprover ();

  /**
		 * primary contact
		 */
  byte[] getPrimaryContact ();
  double setPrimaryContact (org.omg.CORBA.Object target);
  double removePrimaryContact ();

  /**
		 * is in catalog
		 */
  String getIsInCatalog ();
  void setIsInCatalog (String value);
  void putInContract ();
  void setEntity (String e);
  String getEntity ();

  /**
		 * name of the corporation this customer works for
		 */
  String getCompany ();
  void setCompany (String value);
  /**
   * getContacts, getURLs, getParent and list return raw byte arrays rather than references or
   * collections.
   */
  byte[] getContacts ();
  double addContact (org.omg.CORBA.Object contactObject);
  double removeContact (org.omg.CORBA.Object contactObject);
  double clearContacts ();
  byte[] duplicateCatalogObject (double catID);
  byte[] duplicateToContractDomain ();
  byte[] duplicate ();
  double delete ();
  String getName ();
  void setName (String value);
  String getNotes ();
  void setNotes (String value);
  void submitLogEntry (String type, String entry);
  byte[] list ();
  byte[] getURLs ();
  double addURL (org.omg.CORBA.Object u);
  double removeURL (org.omg.CORBA.Object url);
  double clearURLs ();
  byte[] load (double id);
  double loadKeepOpen (double id, double purpose);
  byte[] getParent ();
  void addParent (org.omg.CORBA.Object wothandle);
  void removeParent (org.omg.CORBA.Object wothandle);
  double getID ();
  double refresh ();
  double refreshParents ();
  String getModuser ();
  /**
   * Like saveValues, this takes a double stack argument, unlike save and forceSave, which take
   * none.
   */
  double saveWithAuditLogFlag (double stack);
  double save ();
  double forceSave ();
  String getDeleteFlag ();
  String getCreated ();
  String getModified ();
  String getDeleted ();
  String getSasSupplied ();
  void setSasSupplied (String value);
  double getUpdateCount ();
  double getMasterId ();
  void setMasterId (double value);
} // interface CUSTOMERInterfaceOperations
