/*
 * Serves a ROOTInterfaceOperations implementation that does not extend the skeleton: the tie is
 * the servant the POA sees, and every operation that invoke dispatches is forwarded unchanged to
 * the held delegate. The delegate can be replaced at any time, and a POA given at construction
 * takes the place of the inherited default POA.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.root;

import org.omg.PortableServer.POA;

public class ROOTInterfacePOATie extends ROOTInterfacePOA
{

  // Constructors
	
	private ROOTInterfaceOperations _delegate = null;
	/**
	 * Stays null unless passed in, in which case _default_POA falls back to the inherited
	 * behaviour.
	 */
	private POA _poa					= null;
	
  public ROOTInterfacePOATie (ROOTInterfaceOperations delegate)
  {
    this._delegate = delegate;
  }
  public ROOTInterfacePOATie (ROOTInterfaceOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public com.ralnoro.solutions.itms.slm.proxies.corba.root.ROOTInterfaceOperations _delegate()
  {
    return this._delegate;
  }
  /**
   * Retargets all later forwarded calls without changing the servant the POA holds.
   */
  public void _delegate (com.ralnoro.solutions.itms.slm.proxies.corba.root.ROOTInterfaceOperations delegate)
  {
    this._delegate = delegate;
  }
  /**
   * Decides which POA _this uses: the supplied one if present, otherwise the inherited default.
   */
  public org.omg.PortableServer.POA _default_POA()
  {
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }
  /**
   * Each method below passes its arguments straight to the delegate and returns its result
   * unchanged; with a null delegate, every call fails with NullPointerException.
   */
  public byte[] load (double inFilterId)
  {
    return _delegate.load(inFilterId);
  }

  public double loadKeepOpen (double inFilterId, double dsid)
  {
    return _delegate.loadKeepOpen(inFilterId, dsid);
  }

  public byte[] getParent ()
  {
    return _delegate.getParent();
  }

  public void addParent (org.omg.CORBA.Object inParent)
  {
    _delegate.addParent(inParent);
  }

  public void removeParent (org.omg.CORBA.Object inParent)
  {
    _delegate.removeParent(inParent);
  }

  public double getID ()
  {
    return _delegate.getID();
  }

  public double refresh ()
  {
    return _delegate.refresh();
  }

  public double refreshParents ()
  {
    return _delegate.refreshParents();
  }

  public String getModuser ()
  {
    return _delegate.getModuser();
  }

  public void submitLogEntry (String inAction, String inDescription)
  {
    _delegate.submitLogEntry(inAction, inDescription);
  }

  public double saveValues (double dsid)
  {
    return _delegate.saveValues(dsid);
  }

  public double saveWithAuditLogFlag (double inAuditLogFlag)
  {
    return _delegate.saveWithAuditLogFlag(inAuditLogFlag);
  }

  public double save ()
  {
    return _delegate.save();
  }

  public double forceSave ()
  {
    return _delegate.forceSave();
  }

  public String getDeleteFlag ()
  {
    return _delegate.getDeleteFlag();
  }

  public String getCreated ()
  {
    return _delegate.getCreated();
  }

  public String getModified ()
  {
    return _delegate.getModified();
  }

  public String getDeleted ()
  {
    return _delegate.getDeleted();
  }

  public String getSasSupplied ()
  {
    return _delegate.getSasSupplied();
  }

  public void setSasSupplied (String inSasSupplied)
  {
    _delegate.setSasSupplied(inSasSupplied);
  }

  public double getUpdateCount ()
  {
    return _delegate.getUpdateCount();
  }

  public double getMasterId ()
  {
    return _delegate.getMasterId();
  }

  public void setMasterId (double inMasterId)
  {
    _delegate.setMasterId(inMasterId);
  }

  /**
   * The tie keeps no state of its own beyond the delegate and POA, so each call's outcome is
   * entirely the delegate's.
   */
  public double delete ()
  {
    return _delegate.delete();
  }

  public byte[] duplicate ()
  {
    return _delegate.duplicate();
  }

} // class ROOTInterfacePOATie
