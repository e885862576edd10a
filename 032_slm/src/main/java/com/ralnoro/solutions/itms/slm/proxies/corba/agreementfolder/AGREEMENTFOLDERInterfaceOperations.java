/*
 * Lists the same folder operations as AGREEMENTFOLDERInterface, with identical signatures, but
 * does not extend org.omg.CORBA.Object. A class can therefore implement these calls without
 * carrying CORBA object machinery. Contents change through add and remove pairs for items,
 * subfolders and URLs, plus clearURLs, while parents are attached through addParent and
 * removeParent, which return nothing. Record state moves through load, refresh, refreshParents and
 * the save family.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.agreementfolder;

public abstract interface AGREEMENTFOLDERInterfaceOperations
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
  
  public abstract byte[] load(double id);
  
  public abstract double loadKeepOpen(double id, double keepOpen);
  
  public abstract byte[] getParent();
  
  public abstract void addParent(org.omg.CORBA.Object parent);
  
  public abstract void removeParent(org.omg.CORBA.Object parent);
  
  public abstract double getID();
  
  public abstract double refresh();
  
  public abstract double refreshParents();
  
  public abstract String getModuser();
  
  /**
   * Flags and modes here are doubles rather than booleans, so callers pass numeric values. This
   * interface assigns no meaning to particular numbers.
   */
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
