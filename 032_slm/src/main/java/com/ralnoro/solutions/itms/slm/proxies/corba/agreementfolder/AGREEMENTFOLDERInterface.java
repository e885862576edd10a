/*
 * Declares the remote calls on an agreement folder object. Because the type extends
 * org.omg.CORBA.Object, it can be passed as a CORBA reference and narrowed. The calls cover folder
 * contents (items, subfolders, URLs and parents), the name, notes and audit fields, and
 * persistence through load, refresh and several save variants. Collections come back as byte
 * arrays. The add, remove and save calls report a double, while the parent calls and the field
 * setters return nothing. Its signatures repeat those of AGREEMENTFOLDERInterfaceOperations
 * without extending it, so both lists must be changed together.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.agreementfolder;

public abstract interface AGREEMENTFOLDERInterface
  extends org.omg.CORBA.Object
{
  public abstract byte[] getItems();
  
  public abstract byte[] getSubfolders();
  
  public abstract double addItem(org.omg.CORBA.Object item);
  
  public abstract double addSubfolder(org.omg.CORBA.Object subfolder);
  
  public abstract double removeItem(org.omg.CORBA.Object item);
  
  public abstract double removeSubfolder(org.omg.CORBA.Object subfolder);
  
  public abstract double delete();
  
  public abstract byte[] duplicate();
  
  public abstract double saveValues(double mode);
  
  public abstract String getName();
  
  public abstract void setName(String name);
  
  public abstract String getNotes();
  
  public abstract void setNotes(String notes);
  
  public abstract void submitLogEntry(String entryType, String entryText);
  
  public abstract byte[] list();
  
  public abstract byte[] getURLs();
  
  public abstract double addURL(org.omg.CORBA.Object url);
  
  public abstract double removeURL(org.omg.CORBA.Object url);
  
  public abstract double clearURLs();
  
  /**
   * The identifier is a double, the same type getID returns. load yields a byte array, while
   * loadKeepOpen takes the same identifier plus a flag and returns a double instead.
   */
  public abstract byte[] load(double id);
  
  public abstract double loadKeepOpen(double id, double keepOpen);
  
  public abstract byte[] getParent();
  
  public abstract void addParent(org.omg.CORBA.Object parent);
  
  public abstract void removeParent(org.omg.CORBA.Object parent);
  
  public abstract double getID();
  
  public abstract double refresh();
  
  public abstract double refreshParents();
  
  public abstract String getModuser();
  
  public abstract double saveWithAuditLogFlag(double auditLogFlag);
  
  public abstract double save();
  
  public abstract double forceSave();
  
  public abstract String getDeleteFlag();
  
  public abstract String getCreated();
  
  public abstract String getModified();
  
  public abstract String getDeleted();
  
  public abstract String getSasSupplied();
  
  public abstract void setSasSupplied(String sasSupplied);
  
  public abstract double getUpdateCount();
  
  public abstract double getMasterId();
  
  public abstract void setMasterId(double masterId);
}
