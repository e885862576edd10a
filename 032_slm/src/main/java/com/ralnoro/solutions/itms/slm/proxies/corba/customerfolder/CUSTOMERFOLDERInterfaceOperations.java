/*
 * Lists the same customer-folder operations as CUSTOMERFOLDERInterface but does not extend
 * org.omg.CORBA.Object, so an implementing class carries only the folder behaviour and no CORBA
 * reference methods. The signatures match one for one, so any operation added or changed here must
 * also change in CUSTOMERFOLDERInterface to keep the two declarations in agreement.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.customerfolder;

public interface CUSTOMERFOLDERInterfaceOperations 
{
  byte[] getItems ();
  byte[] getSubfolders ();
  double addItem (org.omg.CORBA.Object item);
  double addSubfolder (org.omg.CORBA.Object folder);
  double removeItem (org.omg.CORBA.Object item);
  double removeSubfolder (org.omg.CORBA.Object folder);
  double delete ();
  byte[] duplicate ();
  /**
   * saveValues, saveWithAuditLogFlag and loadKeepOpen take keepOpen as a double rather than a
   * boolean.
   */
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
} // interface CUSTOMERFOLDERInterfaceOperations
