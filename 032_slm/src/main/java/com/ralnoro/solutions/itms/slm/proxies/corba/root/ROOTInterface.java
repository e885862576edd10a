/*
 * Client-side type for the remote object: a CORBA object reference that also declares, one for
 * one, the operations listed in ROOTInterfaceOperations, and that ROOTInterfaceHelper.narrow
 * returns as a stub bound to the remote object. Byte arrays cross the wire as octet sequences, and
 * ids and counts as doubles.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.root;

public interface ROOTInterface extends org.omg.CORBA.Object 
{
  byte[] load (double inFilterId);
  double loadKeepOpen (double inFilterId, double dsid);
  byte[] getParent ();
  void addParent (org.omg.CORBA.Object inParent);
  void removeParent (org.omg.CORBA.Object inParent);
  double getID ();
  double refresh ();
  double refreshParents ();
  String getModuser ();
  void submitLogEntry (String inAction, String inDescription);
  double saveValues (double dsid);
  double saveWithAuditLogFlag (double inAuditLogFlag);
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
} // interface ROOTInterface
