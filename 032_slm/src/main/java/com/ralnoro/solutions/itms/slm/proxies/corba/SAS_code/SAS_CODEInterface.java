/*
 * Declares a CORBA object type whose operations repeat, member for member, those of
 * SAS_CODEInterfaceOperations, combined with org.omg.CORBA.Object so that references can travel
 * through an ORB. Ids, flags and results are all doubles, while load, getParent and duplicate
 * return raw byte arrays instead of object references.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.SAS_code;

public interface SAS_CODEInterface extends 
           org.omg.CORBA.Object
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
} // interface SAS_CODEInterface
