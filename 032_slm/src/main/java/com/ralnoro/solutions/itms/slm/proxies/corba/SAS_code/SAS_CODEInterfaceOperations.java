/*
 * Lists the operations of the SAS_CODE object type without the CORBA base type, so an
 * implementation can supply them apart from the ORB reference machinery. The list matches
 * SAS_CODEInterface member for member. Numbers are doubles throughout, validate takes two generic
 * CORBA references, and load, getParent and duplicate return byte arrays.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.SAS_code;

public interface SAS_CODEInterfaceOperations 
{
  double saveValues (double flags);
  void setCode (String code);
  void addCode (String code);
  String getCode ();
  double validate (org.omg.CORBA.Object factory, org.omg.CORBA.Object currentObject);
  double validateCode (String code);
  double delete ();
  byte[] load (double id);
  double loadKeepOpen (double id, double lock);
  byte[] getParent ();
  void addParent (org.omg.CORBA.Object parent);
  void removeParent (org.omg.CORBA.Object parent);
  double getID ();
  double refresh ();
  double refreshParents ();
  String getModuser ();
  void submitLogEntry (String operation, String objectName);
  double saveWithAuditLogFlag (double writeToAuditLog);
  double save ();
  double forceSave ();
  String getDeleteFlag ();
  String getCreated ();
  String getModified ();
  String getDeleted ();
  String getSasSupplied ();
  void setSasSupplied (String sasSupplied);
  double getUpdateCount ();
  double getMasterId ();
  void setMasterId (double masterId);
  byte[] duplicate ();
} // interface SAS_CODEInterfaceOperations
