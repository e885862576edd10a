/*
 * Declares the remote folder type that clients call through an ORB. Because it extends
 * org.omg.CORBA.Object, its references can be passed, narrowed and stored like any CORBA object.
 * It repeats every method of COMPONENTFOLDERInterfaceOperations, in the same order and with the
 * same signatures. Collection queries return byte arrays, most changes return a double, and dates,
 * names and flags travel as strings.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.componentfolder;

public abstract interface COMPONENTFOLDERInterface
  extends org.omg.CORBA.Object
{
  /**
   * Each collection query hands back a raw byte array that the caller decodes.
   */
  public abstract byte[] list();

  public abstract byte[] getSubfolders();

  public abstract byte[] getItems();

  public abstract byte[] getURLs();

  public abstract byte[] load(double id);

  public abstract double refresh();

  /**
   * Items, subfolders and URLs are passed as untyped CORBA references, so the signature accepts
   * any remote object.
   */
  public abstract double removeItem(org.omg.CORBA.Object item);

  public abstract double addItem(org.omg.CORBA.Object item);

  public abstract double addSubfolder(org.omg.CORBA.Object folder);

  public abstract double removeSubfolder(org.omg.CORBA.Object folder);

  public abstract double delete();

  public abstract double addURL(org.omg.CORBA.Object url);

  public abstract double clearURLs();

  public abstract double removeURL(org.omg.CORBA.Object url);

  public abstract double getID();

  public abstract String getModuser();

  public abstract double save();

  public abstract String getCreated();

  public abstract String getModified();

  public abstract String getNotes();

  public abstract void setNotes(String notes);

  public abstract String getDeleted();

  public abstract void submitLogEntry(String category, String message);

  public abstract double refreshParents();

  /**
   * Like every number in this interface, the save flag and mode are doubles.
   */
  public abstract double saveWithAuditLogFlag(double auditLogFlag);

  public abstract double saveValues(double mode);

  public abstract double forceSave();

  public abstract byte[] duplicate();

  public abstract double loadKeepOpen(double id, double keepOpen);

  public abstract byte[] getParent();

  public abstract void addParent(org.omg.CORBA.Object parent);

  public abstract void removeParent(org.omg.CORBA.Object parent);

  public abstract String getDeleteFlag();

  public abstract String getName();

  public abstract void setName(String name);

  public abstract String getSasSupplied();

  public abstract void setSasSupplied(String sasSupplied);

  public abstract double getUpdateCount();

  public abstract double getMasterId();

  public abstract void setMasterId(double masterId);
}
