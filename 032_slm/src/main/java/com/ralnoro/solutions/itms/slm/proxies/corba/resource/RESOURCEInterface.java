/*
 * Declares the remote RESOURCEInterface reference type. It extends org.omg.CORBA.Object, so a
 * reference can be passed through the ORB, narrowed and invoked, and it repeats the operations of
 * RESOURCEInterfaceOperations. Every number crosses as a double; other values cross as strings,
 * object references or byte arrays. RESOURCEInterfaceHelper turns raw object references into this
 * type.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.resource;

public interface RESOURCEInterface extends org.omg.CORBA.Object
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
  /**
   * load, getParent and duplicate return byte arrays, which the servant side sends as octet
   * sequences.
   */
  byte[] load (double idx);
  double loadKeepOpen (double idx, double dsid);
  byte[] getParent ();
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
} // interface RESOURCEInterface
