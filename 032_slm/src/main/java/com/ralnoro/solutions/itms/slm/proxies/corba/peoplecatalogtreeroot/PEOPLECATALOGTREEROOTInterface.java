/*
 * Declares the remote view of a people catalog tree root as a CORBA object type, so that a
 * narrowed reference can be called directly. It repeats every operation of
 * PEOPLECATALOGTREEROOTInterfaceOperations instead of inheriting them, so the two lists have to be
 * changed together. PEOPLECATALOGTREEROOTInterfaceHelper turns plain object references into this
 * type.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot;

public interface PEOPLECATALOGTREEROOTInterface extends org.omg.CORBA.Object
{
  byte[] loadRoot();

  byte[] getContacts();

  byte[] getCustomers();

  byte[] getProviders();

  /**
   * Members are passed as generic CORBA object references, so the compiler accepts any remote
   * object here, and each result comes back as a double rather than a typed status.
   */
  double addContact(org.omg.CORBA.Object contact);

  double addCustomer(org.omg.CORBA.Object customer);

  double addProvider(org.omg.CORBA.Object provider);

  double removeCustomer(org.omg.CORBA.Object customer);

  double removeContact(org.omg.CORBA.Object contact);

  double removeProvider(org.omg.CORBA.Object provider);

  double addCustomerFolder(org.omg.CORBA.Object folder);

  double addProviderFolder(org.omg.CORBA.Object folder);

  double addContactFolder(org.omg.CORBA.Object folder);

  byte[] getCustomerFolders();

  byte[] getProviderFolders();

  byte[] getContactFolders();

  double removeCustomerFolder(org.omg.CORBA.Object folder);

  double removeProviderFolder(org.omg.CORBA.Object folder);

  double removeContactFolder(org.omg.CORBA.Object folder);

  byte[] load(double id);

  double loadKeepOpen(double id, double keepOpen);

  byte[] getParent();

  /**
   * Unlike the add and remove operations above, the parent link operations return nothing.
   */
  void addParent(org.omg.CORBA.Object parent);

  void removeParent(org.omg.CORBA.Object parent);

  double getID();

  double refresh();

  double refreshParents();

  java.lang.String getModuser();

  void submitLogEntry(java.lang.String category, java.lang.String message);

  double saveValues(double option);

  double saveWithAuditLogFlag(double auditLogFlag);

  double save();

  double forceSave();

  java.lang.String getDeleteFlag();

  java.lang.String getCreated();

  java.lang.String getModified();

  java.lang.String getDeleted();

  java.lang.String getSasSupplied();

  void setSasSupplied(java.lang.String sasSupplied);

  double getUpdateCount();

  double getMasterId();

  void setMasterId(double masterId);

  double delete();

  byte[] duplicate();

}
