/*
 * Lists the contract tree root operations without any CORBA base type, so a servant can implement
 * them as ordinary Java methods. CONTRACTTREEROOTInterfacePOA implements this interface and
 * dispatches each incoming request to the matching method here. The signatures match
 * CONTRACTTREEROOTInterface member for member, so a change to one must be made in both, and in the
 * POA's table and switch.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot;

public interface CONTRACTTREEROOTInterfaceOperations 
{
  byte[] loadRoot ();
  byte[] getContracts ();
  byte[] getContractFolders ();
  double addContract (org.omg.CORBA.Object incontract);
  double addContractFolder (org.omg.CORBA.Object inContractFolder);
  double removeContractFolder (org.omg.CORBA.Object inContractFolder);
  double removeContract (org.omg.CORBA.Object incontract);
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
  double saveValues (double dsid);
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
} // interface CONTRACTTREEROOTInterfaceOperations
