/*
 * Forwards each remote operation of the contract tree root interface to a separate operations
 * object, so the business logic can live in a class that does not extend the POA skeleton. The
 * constructors or the setter choose that delegate, and each business method passes its arguments
 * and result through unchanged. An optional POA given at construction overrides the POA the
 * servant reports as its default.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot;

import org.omg.PortableServer.POA;

public class CONTRACTTREEROOTInterfacePOATie extends CONTRACTTREEROOTInterfacePOA {
  /**
  * Object reference for delegation.
  */
  private CONTRACTTREEROOTInterfaceOperations _delegate = null;
  /**
   * POA supplied to the two-argument constructor; while null, _default_POA falls back to the
   * inherited choice.
   */
  private POA _poa = null;

  /**
  * Creates a new tie.
  */
  public CONTRACTTREEROOTInterfacePOATie(CONTRACTTREEROOTInterfaceOperations _delegate) {
    // Leaves _poa null, so the inherited default POA applies.
    this._delegate = _delegate;
  }

  /**
  * Creates a new tie.
  */
  public CONTRACTTREEROOTInterfacePOATie(CONTRACTTREEROOTInterfaceOperations _delegate, POA _poa) {
    this._delegate = _delegate;
    this._poa = _poa;
  }

  /**
  * Returns the object reference of the delegate.
  */
  public CONTRACTTREEROOTInterfaceOperations _delegate()
  {
    return this._delegate;
  }

  /**
  * Sets the object reference of the delegate.
  */
  public void _delegate(CONTRACTTREEROOTInterfaceOperations _delegate)
  {
    // Swapping the delegate redirects every later call through this same tie without reactivating
    // it.
    this._delegate = _delegate;
  }
  public POA _default_POA()
  {
    // An explicitly given POA always wins over the inherited default.
    if (_poa != null)
      return _poa;
    return super._default_POA();
  }
  /**
   * Like every operation below, this forwards straight to the delegate with no checks, copying or
   * exception handling, so a null delegate fails here and whatever the delegate returns or throws
   * reaches the caller as is.
   */
  public byte[] loadRoot()
  {
    return _delegate.loadRoot();
  }
  public byte[] getContracts()
  {
    return _delegate.getContracts();
  }
  public byte[] getContractFolders()
  {
    return _delegate.getContractFolders();
  }
  public double addContract(org.omg.CORBA.Object incontract)
  {
    return _delegate.addContract(incontract);
  }
  public double addContractFolder(org.omg.CORBA.Object inContractFolder)
  {
    return _delegate.addContractFolder(inContractFolder);
  }
  public double removeContractFolder(org.omg.CORBA.Object inContractFolder)
  {
    return _delegate.removeContractFolder(inContractFolder);
  }
  public double removeContract(org.omg.CORBA.Object incontract)
  {
    return _delegate.removeContract(incontract);
  }
  public byte[] load(double idx)
  {
    return _delegate.load(idx);
  }
  public double loadKeepOpen(double idx, double dsid)
  {
    // Arguments keep their order, idx first and dsid second, matching the operations interface.
    return _delegate.loadKeepOpen(idx, dsid);
  }
  public byte[] getParent()
  {
    return _delegate.getParent();
  }
  public void addParent(org.omg.CORBA.Object inParent)
  {
    // Void operations simply call the delegate; there is no result to pass back.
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
  public void submitLogEntry(String inAction, String inDescription)
  {
    // Both strings go through untouched, in the order action then description.
    _delegate.submitLogEntry(inAction, inDescription);
  }
  public double saveValues(double dsid)
  {
    return _delegate.saveValues(dsid);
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
  public double delete()
  {
    return _delegate.delete();
  }
  public byte[] duplicate()
  {
    return _delegate.duplicate();
  }
}
