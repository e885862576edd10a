/*
 * Lets an object that implements CREDITInterfaceOperations act as the CORBA servant for
 * CREDITInterface without extending the CREDITInterfacePOA base itself. Each operation passes its
 * arguments unchanged to the held delegate and returns the delegate's result. The delegate, and
 * optionally a POA, are set in the constructor. The one-argument _delegate method can replace the
 * delegate later, which redirects every later call.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.credit;

import org.omg.PortableServer.POA;

public class CREDITInterfacePOATie extends CREDITInterfacePOA
{

  // Constructor
  public CREDITInterfacePOATie (CREDITInterfaceOperations delegate) {
    // With this constructor _poa stays null, so _default_POA falls back to the choice inherited
    // from CREDITInterfacePOA.
    this._delegate = delegate;
  }
  /**
   * If a POA is given here, _default_POA returns it instead of the inherited default.
   */
  public CREDITInterfacePOATie (CREDITInterfaceOperations delegate, POA poa) {
    this._delegate = delegate;
    this._poa = poa;
  }
  public com.ralnoro.solutions.itms.slm.proxies.corba.credit.CREDITInterfaceOperations _delegate() {
    return this._delegate;
  }
  /**
   * Every later forwarded call goes to the new delegate. If null is passed, each operation then
   * throws NullPointerException when it dereferences _delegate.
   */
  public void _delegate (CREDITInterfaceOperations delegate) {
    this._delegate = delegate;
  }
  public POA _default_POA() {
    // _poa is null only when the one-argument constructor was used. In that case the superclass
    // decides.
    if (_poa != null) {
      return _poa;
    }
    return super._default_POA();
  }
  /**
   * Each operation from here down only forwards the call. There are no argument checks, no state
   * kept in this class, and any exception the delegate throws reaches the caller unchanged.
   */
  public double saveValues (double dsid)
  {
    return _delegate.saveValues (dsid);
  } // saveValues

  public void setTerm (String interm)
  {
    _delegate.setTerm (interm);
  } // setTerm

  public String getTerm ()
  {
    return _delegate.getTerm ();
  } // getTerm

  public String getCurrency ()
  {
    return _delegate.getCurrency ();
  } // getCurrency

  public void setCurrency (String incurrency)
  {
    _delegate.setCurrency (incurrency);
  } // setCurrency

  public String getAmount ()
  {
    return _delegate.getAmount ();
  } // getAmount

  public void setAmount (String inAmount)
  {
    _delegate.setAmount (inAmount);
  } // setAmount

  public double delete ()
  {
    return _delegate.delete ();
  } // delete

  public String getName ()
  {
    return _delegate.getName ();
  } // getName

  public void setName (String inName)
  {
    _delegate.setName (inName);
  } // setName

  public String getNotes ()
  {
    return _delegate.getNotes ();
  } // getNotes

  public void setNotes (String innotes)
  {
    _delegate.setNotes (innotes);
  } // setNotes

  public void submitLogEntry (String inAction, String inDescription)
  {
    _delegate.submitLogEntry (inAction, inDescription);
  } // submitLogEntry

  public byte[] list ()
  {
    return _delegate.list ();
  } // list

  public byte[] getURLs ()
  {
    return _delegate.getURLs ();
  } // getURLs

  /**
   * The CORBA object reference is handed on as received. The numeric result comes only from the
   * delegate.
   */
  public double addURL (org.omg.CORBA.Object inURL)
  {
    return _delegate.addURL (inURL);
  } // addURL

  public double removeURL (org.omg.CORBA.Object inURL)
  {
    return _delegate.removeURL (inURL);
  } // removeURL

  public double clearURLs ()
  {
    return _delegate.clearURLs ();
  } // clearURLs

  public byte[] duplicate ()
  {
    return _delegate.duplicate ();
  } // duplicate

  public byte[] load (double idx)
  {
    return _delegate.load (idx);
  } // load

  public double loadKeepOpen (double idx, double dsid)
  {
    return _delegate.loadKeepOpen (idx, dsid);
  } // loadKeepOpen

  public byte[] getParent ()
  {
    return _delegate.getParent ();
  } // getParent

  public void addParent (org.omg.CORBA.Object inParent)
  {
    _delegate.addParent (inParent);
  } // addParent

  public void removeParent (org.omg.CORBA.Object inParent)
  {
    _delegate.removeParent (inParent);
  } // removeParent

  public double getID ()
  {
    return _delegate.getID ();
  } // getID

  public double refresh ()
  {
    return _delegate.refresh ();
  } // refresh

  public double refreshParents ()
  {
    return _delegate.refreshParents ();
  } // refreshParents

  public String getModuser ()
  {
    return _delegate.getModuser ();
  } // getModuser

  public double saveWithAuditLogFlag (double auditLogFlag)
  {
    return _delegate.saveWithAuditLogFlag (auditLogFlag);
  } // saveWithAuditLogFlag

  public double save ()
  {
    return _delegate.save ();
  } // save

  public double forceSave ()
  {
    return _delegate.forceSave ();
  } // forceSave

  public String getDeleteFlag ()
  {
    return _delegate.getDeleteFlag ();
  } // getDeleteFlag

  public String getCreated ()
  {
    return _delegate.getCreated ();
  } // getCreated

  public String getModified ()
  {
    return _delegate.getModified ();
  } // getModified

  public String getDeleted ()
  {
    return _delegate.getDeleted ();
  } // getDeleted

  public String getSasSupplied ()
  {
    return _delegate.getSasSupplied ();
  } // getSasSupplied

  public void setSasSupplied (String inSasSupplied)
  {
    _delegate.setSasSupplied (inSasSupplied);
  } // setSasSupplied

  public double getUpdateCount ()
  {
    return _delegate.getUpdateCount ();
  } // getUpdateCount

  public double getMasterId ()
  {
    return _delegate.getMasterId ();
  } // getMasterId

  public void setMasterId (double inMasterId)
  {
    _delegate.setMasterId (inMasterId);
  } // setMasterId

  /**
   * Both constructors set this field. Every forwarding method reads it on each call, so it must be
   * non-null before any operation is invoked.
   */
  private CREDITInterfaceOperations _delegate = null;
  /**
   * This stays null unless the two-argument constructor supplied a POA.
   */
  private POA _poa = null;
} // class CREDITInterfacePOATie
