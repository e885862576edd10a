/*
 * Lists the operations a servant must implement; ROOTInterfacePOA implements it so that invoke can
 * dispatch incoming requests to these methods, and ROOTInterfacePOATie forwards each of them to a
 * held implementation. The method set matches ROOTInterface one for one, so keep the two in step
 * when adding or changing an operation.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.root;

/**
*   ROOTInterface - ORB proxy class for DO class ROOT.  
*/

public interface ROOTInterfaceOperations 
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
} // interface ROOTInterfaceOperations
