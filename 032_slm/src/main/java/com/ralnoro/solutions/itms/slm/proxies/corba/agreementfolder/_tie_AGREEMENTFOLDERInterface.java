/*
 * Server-side tie that lets any implementation of the operations interface be served through the
 * generated skeleton base class without having to extend it. Each method forwards its arguments
 * unchanged to the delegate given to the constructor and returns the delegate's result as is. No
 * argument checks or exception handling are done here, so whatever the delegate throws propagates
 * straight out of these methods.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.agreementfolder;

public class _tie_AGREEMENTFOLDERInterface extends _AGREEMENTFOLDERInterfaceImplBase
{
  /**
   * The null initializer is replaced by the constructor; since nothing else assigns this field, a
   * tie built with null throws NullPointerException on every forwarded call.
   */
  private AGREEMENTFOLDERInterfaceOperations _delegate = null;

  /**
   * Returns the delegate's array itself without copying or checking it.
   */
  public byte[] getItems()
  {
    return this._delegate.getItems();
  }

  public byte[] getSubfolders()
  {
    return this._delegate.getSubfolders();
  }

  /**
   * The delegate is fixed for the tie's whole lifetime, as the class offers no way to replace it.
   */
  public _tie_AGREEMENTFOLDERInterface(AGREEMENTFOLDERInterfaceOperations delegate)
  {
    this._delegate = delegate;
  }

  public double addItem(org.omg.CORBA.Object item)
  {
    return this._delegate.addItem(item);
  }

  public double addSubfolder(org.omg.CORBA.Object folder)
  {
    return this._delegate.addSubfolder(folder);
  }

  public double removeItem(org.omg.CORBA.Object item)
  {
    return this._delegate.removeItem(item);
  }

  public double removeSubfolder(org.omg.CORBA.Object folder)
  {
    return this._delegate.removeSubfolder(folder);
  }

  public double delete()
  {
    return this._delegate.delete();
  }

  public byte[] duplicate()
  {
    return this._delegate.duplicate();
  }

  public double saveValues(double dsid)
  {
    return this._delegate.saveValues(dsid);
  }

  public String getName()
  {
    return this._delegate.getName();
  }

  public void setName(String name)
  {
    this._delegate.setName(name);
  }

  public String getNotes()
  {
    return this._delegate.getNotes();
  }

  public void setNotes(String notes)
  {
    this._delegate.setNotes(notes);
  }

  /**
   * Arguments are forwarded in the same order, action then description.
   */
  public void submitLogEntry(String action, String description)
  {
    this._delegate.submitLogEntry(action, description);
  }

  public byte[] list()
  {
    return this._delegate.list();
  }

  public byte[] getURLs()
  {
    return this._delegate.getURLs();
  }

  public double addURL(org.omg.CORBA.Object url)
  {
    return this._delegate.addURL(url);
  }

  public double removeURL(org.omg.CORBA.Object url)
  {
    return this._delegate.removeURL(url);
  }

  public double clearURLs()
  {
    return this._delegate.clearURLs();
  }

  public byte[] load(double idx)
  {
    return this._delegate.load(idx);
  }

  /**
   * Both doubles are passed through in their received order, idx before dsid.
   */
  public double loadKeepOpen(double idx, double dsid)
  {
    return this._delegate.loadKeepOpen(idx, dsid);
  }

  public byte[] getParent()
  {
    return this._delegate.getParent();
  }

  public void addParent(org.omg.CORBA.Object parent)
  {
    this._delegate.addParent(parent);
  }

  public void removeParent(org.omg.CORBA.Object parent)
  {
    this._delegate.removeParent(parent);
  }

  public double getID()
  {
    return this._delegate.getID();
  }

  public double refresh()
  {
    return this._delegate.refresh();
  }

  public double refreshParents()
  {
    return this._delegate.refreshParents();
  }

  public String getModuser()
  {
    return this._delegate.getModuser();
  }

  public double saveWithAuditLogFlag(double auditLogFlag)
  {
    return this._delegate.saveWithAuditLogFlag(auditLogFlag);
  }

  public double save()
  {
    return this._delegate.save();
  }

  public double forceSave()
  {
    return this._delegate.forceSave();
  }

  public String getDeleteFlag()
  {
    return this._delegate.getDeleteFlag();
  }

  public String getCreated()
  {
    return this._delegate.getCreated();
  }

  public String getModified()
  {
    return this._delegate.getModified();
  }

  public String getDeleted()
  {
    return this._delegate.getDeleted();
  }

  public String getSasSupplied()
  {
    return this._delegate.getSasSupplied();
  }

  public void setSasSupplied(String sasSupplied)
  {
    this._delegate.setSasSupplied(sasSupplied);
  }

  public double getUpdateCount()
  {
    return this._delegate.getUpdateCount();
  }

  public double getMasterId()
  {
    return this._delegate.getMasterId();
  }

  /**
   * Like the other setters, it returns nothing and forwards the value unchanged.
   */
  public void setMasterId(double masterId)
  {
    this._delegate.setMasterId(masterId);
  }
}
