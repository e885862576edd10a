/*
 * Lets an existing implementation object serve CORBA requests without subclassing the servant
 * base. It inherits the dynamic dispatch from AGREEMENTFOLDERInterfacePOA, and each operation that
 * dispatch calls is forwarded unchanged to the held delegate, with arguments and results passed
 * through as they are. An optional POA given at construction replaces the inherited default POA.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.agreementfolder;

import org.omg.PortableServer.POA;

public class AGREEMENTFOLDERInterfacePOATie extends AGREEMENTFOLDERInterfacePOA
{
  /**
   * The delegate must be set before the first request arrives, since every operation calls it
   * without a null check; with this constructor the default POA comes from the superclass.
   */
  public AGREEMENTFOLDERInterfacePOATie(AGREEMENTFOLDERInterfaceOperations _delegate) {
    this._delegate = _delegate;
  }

  /**
   * Also fixes the POA that _default_POA returns; passing null falls back to the superclass
   * default.
   */
  public AGREEMENTFOLDERInterfacePOATie(AGREEMENTFOLDERInterfaceOperations _delegate, POA _poa) {
    this._delegate = _delegate;
    this._poa = _poa;
  }

  public AGREEMENTFOLDERInterfaceOperations _delegate() {
    return _delegate;
  }

  /**
   * Swaps the target at run time; requests dispatched after the swap go to the new delegate, while
   * the servant and its POA stay the same.
   */
  public void _delegate(AGREEMENTFOLDERInterfaceOperations _delegate) {
    this._delegate = _delegate;
  }

  /**
   * Checked on each call, so the override applies whenever _poa is non-null.
   */
  public POA _default_POA() {
    if (_poa != null)
      return _poa;
    return super._default_POA();
  }

  /**
   * Every operation below is a one-line forward with identical arguments and return value; the tie
   * adds no checks, conversion or exception handling, so delegate exceptions reach invoke
   * directly.
   */
  public byte[] getItems()
  {
    return _delegate.getItems();
  }

  public byte[] getSubfolders()
  {
    return _delegate.getSubfolders();
  }

  public double addItem(org.omg.CORBA.Object item)
  {
    return _delegate.addItem(item);
  }

  public double addSubfolder(org.omg.CORBA.Object folder)
  {
    return _delegate.addSubfolder(folder);
  }

  public double removeItem(org.omg.CORBA.Object item)
  {
    return _delegate.removeItem(item);
  }

  public double removeSubfolder(org.omg.CORBA.Object folder)
  {
    return _delegate.removeSubfolder(folder);
  }

  public double delete()
  {
    return _delegate.delete();
  }

  public byte[] duplicate()
  {
    return _delegate.duplicate();
  }

  public double saveValues(double dsid)
  {
    return _delegate.saveValues(dsid);
  }

  public String getName()
  {
    return _delegate.getName();
  }

  public void setName(String inName)
  {
    _delegate.setName(inName);
  }

  public String getNotes()
  {
    return _delegate.getNotes();
  }

  public void setNotes(String innotes)
  {
    _delegate.setNotes(innotes);
  }

  public void submitLogEntry(String inAction, String inDescription)
  {
    _delegate.submitLogEntry(inAction, inDescription);
  }

  public byte[] list()
  {
    return _delegate.list();
  }

  public byte[] getURLs()
  {
    return _delegate.getURLs();
  }

  public double addURL(org.omg.CORBA.Object inURL)
  {
    return _delegate.addURL(inURL);
  }

  public double removeURL(org.omg.CORBA.Object inURL)
  {
    return _delegate.removeURL(inURL);
  }

  public double clearURLs()
  {
    return _delegate.clearURLs();
  }

  public byte[] load(double idx)
  {
    return _delegate.load(idx);
  }

  public double loadKeepOpen(double idx, double dsid)
  {
    return _delegate.loadKeepOpen(idx, dsid);
  }

  public byte[] getParent()
  {
    return _delegate.getParent();
  }

  public void addParent(org.omg.CORBA.Object inParent)
  {
    _delegate.addParent(inParent);
  }

  public void removeParent(org.omg.CORBA.Object inParent)
  {
    _delegate.removeParent(inParent);
  }

  public double getID()
  {
    return _delegate.getID();
  }

  public double refresh()
  {
    return _delegate.refresh();
  }

  public double refreshParents()
  {
    return _delegate.refreshParents();
  }

  public String getModuser()
  {
    return _delegate.getModuser();
  }

  public double saveWithAuditLogFlag(double auditLogFlag)
  {
    return _delegate.saveWithAuditLogFlag(auditLogFlag);
  }

  public double save()
  {
    return _delegate.save();
  }

  public double forceSave()
  {
    return _delegate.forceSave();
  }

  public String getDeleteFlag()
  {
    return _delegate.getDeleteFlag();
  }

  public String getCreated()
  {
    return _delegate.getCreated();
  }

  public String getModified()
  {
    return _delegate.getModified();
  }

  public String getDeleted()
  {
    return _delegate.getDeleted();
  }

  public String getSasSupplied()
  {
    return _delegate.getSasSupplied();
  }

  public void setSasSupplied(String inSasSupplied)
  {
    _delegate.setSasSupplied(inSasSupplied);
  }

  public double getUpdateCount()
  {
    return _delegate.getUpdateCount();
  }

  public double getMasterId()
  {
    return _delegate.getMasterId();
  }

  public void setMasterId(double inMasterId)
  {
    _delegate.setMasterId(inMasterId);
  }

  /**
   * Both fields start null; _delegate is replaced by the constructors and the setter, _poa only by
   * the two-argument constructor.
   */
  private AGREEMENTFOLDERInterfaceOperations _delegate = null;
  private POA _poa = null;
}
