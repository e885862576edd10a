/*
 * Lists the operations of the people catalog tree root without extending org.omg.CORBA.Object, so
 * an implementation can provide them as plain Java methods. Collection and folder reads return raw
 * byte arrays whose layout is not described here. Most changing operations report a double result,
 * while the parent link, setter and log operations return nothing.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot;

public interface PEOPLECATALOGTREEROOTInterfaceOperations
{
  byte[] loadRoot();

  byte[] getContacts();

  byte[] getCustomers();

  byte[] getProviders();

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

  /**
   * Records are addressed by a double id, and loadKeepOpen also takes its extra argument as a
   * double.
   */
  byte[] load(double id);

  double loadKeepOpen(double id, double keepOpen);

  byte[] getParent();

  void addParent(org.omg.CORBA.Object parent);

  void removeParent(org.omg.CORBA.Object parent);

  double getID();

  double refresh();

  double refreshParents();

  java.lang.String getModuser();

  void submitLogEntry(java.lang.String category, java.lang.String message);

  /**
   * There are four persistence entry points, saveValues with an option, saveWithAuditLogFlag, save
   * and forceSave, and each returns a double.
   */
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
