/*
 * Lists the methods a servant must implement, without the CORBA.Object supertype, so a plain Java
 * class can provide them. RESOURCEInterfacePOA implements this interface abstractly, and each
 * method here is called from exactly one case of its invoke dispatch. Parameters and results are
 * limited to doubles, strings, object references and byte arrays.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.resource;

public interface RESOURCEInterfaceOperations 
{
  double saveValues (double dsid);
  String getColumnValue1 ();
  void setColumnValue1 (String inColumnValue1);
  String getColumnValue2 ();
  void setColumnValue2 (String inColumnValue2);
  String getColumnValue3 ();
  void setColumnValue3 (String inColumnValue3);
  String getColumnValue4 ();
  void setColumnValue4 (String inColumnValue4);
  String getColumnValue5 ();
  void setColumnValue5 (String inColumnValue5);
  String getColumnValue6 ();
  void setColumnValue6 (String inColumnValue6);
  byte[] load (double idx);
  double loadKeepOpen (double idx, double dsid);
  byte[] getParent ();
  /**
   * addParent and removeParent receive an unnarrowed org.omg.CORBA.Object, which the dispatcher
   * decodes as tk_objref.
   */
  void addParent (org.omg.CORBA.Object inParent);
  void removeParent (org.omg.CORBA.Object inParent);
  double getID ();
  double refresh ();
  double refreshParents ();
  String getModuser ();
  void submitLogEntry (String inAction, String inDescription);
  double saveWithAuditLogFlag (double auditLogFlag);
  double save ();
  double forceSave ();
  String getDeleteFlag ();
  String getCreated ();
  String getModified ();
  String getDeleted ();
  String getSasSupplied ();
  void setSasSupplied (String inSasSupplied);
  double getUpdateCount ();
  double getMasterId ();
  void setMasterId (double inMasterId);
  double delete ();
  byte[] duplicate ();
} // interface RESOURCEInterfaceOperations
