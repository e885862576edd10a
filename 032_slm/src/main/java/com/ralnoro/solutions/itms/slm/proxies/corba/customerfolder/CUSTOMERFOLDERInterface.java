/*
 * Declares the client-side view of a remote customer folder as a CORBA object reference, so any
 * stub returned by CUSTOMERFOLDERInterfaceHelper.narrow can be called with these operations.
 * Numeric results and flags such as keepOpen and loadKey travel as double. Several reads return
 * raw byte arrays whose layout is not defined here.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.customerfolder;

public interface CUSTOMERFOLDERInterface extends org.omg.CORBA.Object 
{
  byte[] getItems ();
  byte[] getSubfolders ();
  double addItem (org.omg.CORBA.Object item);
  double addSubfolder (org.omg.CORBA.Object folder);
  double removeItem (org.omg.CORBA.Object item);
  double removeSubfolder (org.omg.CORBA.Object folder);
  double delete ();
  byte[] duplicate ();
  double saveValues (double keepOpen);
  String getName ();
  void setName (String name);
  String getNotes ();
  void setNotes (String notes);
  void submitLogEntry (String info, String message);
  byte[] list ();
  byte[] getURLs ();
  double addURL (org.omg.CORBA.Object URL);
  double removeURL (org.omg.CORBA.Object URL);
  double clearURLs ();
  byte[] load (double loadKey);
  double loadKeepOpen (double loadKey, double keepOpen);
  byte[] getParent ();
  /**
   * Unlike addItem and addSubfolder, addParent and removeParent return nothing, so callers get no
   * numeric result from them.
   */
  void addParent (org.omg.CORBA.Object parent);
  void removeParent (org.omg.CORBA.Object parent);
  double getID ();
  double refresh ();
  double refreshParents ();
  String getModuser ();
  double saveWithAuditLogFlag (double keepOpen);
  double save ();
  double forceSave ();
  String getDeleteFlag ();
  String getCreated ();
  String getModified ();
  String getDeleted ();
  String getSasSupplied ();
  void setSasSupplied (String mode);
  double getUpdateCount ();
  double getMasterId ();
  void setMasterId (double mode);
} // interface CUSTOMERFOLDERInterface
