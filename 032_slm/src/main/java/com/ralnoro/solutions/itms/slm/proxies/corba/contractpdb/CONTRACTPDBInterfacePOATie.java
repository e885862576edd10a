/*
 * Exposes a remote CORBA servant whose operations are carried out by a separate delegate object:
 * the tie inherits the skeleton's request dispatch and passes every operation straight to the
 * delegate, returning its result unchanged. Two fields are the only state: the delegate receiving
 * calls and an optional POA used for activation. The delegate must be set before any operation
 * arrives, because none of the forwarding methods checks it for null.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb;

import org.omg.PortableServer.POA;

/**
 * Tie form of the servant, so the implementing class only needs to implement the operations
 * interface rather than extend the skeleton.
 */
public class CONTRACTPDBInterfacePOATie
	extends CONTRACTPDBInterfacePOA
{
  //
  // Constructors
  //
  public CONTRACTPDBInterfacePOATie(CONTRACTPDBInterfaceOperations delegate)
  {
    // With this constructor the POA stays null, so activation falls back to the inherited default
    // POA.
    _delegate = delegate;
  }

  /**
   * Binding a POA here makes the default-POA lookup return this POA instead of the inherited one.
   */
  public CONTRACTPDBInterfacePOATie(CONTRACTPDBInterfaceOperations delegate, POA poa)
  {
    _delegate = delegate;
    _poa = poa;
  }

  //
  // Delegate methods
  //
  public CONTRACTPDBInterfaceOperations _delegate()
  {
    // Gives callers the current target of forwarded calls, for example to inspect or wrap it.
    return _delegate;
  }

  /**
   * Replacing the delegate redirects all later calls on this servant without re-activating it;
   * passing null makes every forwarded call throw a NullPointerException.
   */
  public void _delegate(CONTRACTPDBInterfaceOperations delegate)
  {
    _delegate = delegate;
  }

  /**
   * The POA given to the constructor takes precedence; otherwise the skeleton's own default choice
   * is used.
   */
  public POA _default_POA()
  {
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }

  /**
   * Each operation below adds no logic, checks or conversion; arguments and results pass through
   * exactly as the delegate handles them.
   */
  public double pdbExists ()
  {
    return _delegate.pdbExists ();
  }

  public double saveValues (double dsid)
  {
    return _delegate.saveValues (dsid);
  }

  public void setPath (String inpath)
  {
    _delegate.setPath (inpath);
  }

  public String getPath ()
  {
    return _delegate.getPath ();
  }

  public double delete ()
  {
    return _delegate.delete ();
  }

  public double deactivate ()
  {
    return _delegate.deactivate ();
  }

  public double setStartOfWeek (String day)
  {
    return _delegate.setStartOfWeek (day);
  }

  public double createPDB (double owningContractID, String contractCreationDT)
  {
    return _delegate.createPDB (owningContractID, contractCreationDT);
  }

  public double activateForRead (double owningContractID, String contractCreationDT)
  {
    return _delegate.activateForRead (owningContractID, contractCreationDT);
  }

  public double activateForWrite (double owningContractID, String contractCreationDT)
  {
    return _delegate.activateForWrite (owningContractID, contractCreationDT);
  }

  /**
   * The log is received as a plain CORBA object reference and handed on without narrowing; any
   * narrowing is left to the delegate.
   */
  public double validate (org.omg.CORBA.Object inLog, double owningContractID, String contractCreationDT)
  {
    return _delegate.validate (inLog, owningContractID, contractCreationDT);
  }

  /**
   * The tie adds no copying of the array; the caller gets the very array the delegate returns.
   */
  public byte[] getTables ()
  {
    return _delegate.getTables ();
  }

  public String getName ()
  {
    return _delegate.getName ();
  }

  public void setName (String inName)
  {
    _delegate.setName (inName);
  }

  public String getNotes ()
  {
    return _delegate.getNotes ();
  }

  public void setNotes (String innotes)
  {
    _delegate.setNotes (innotes);
  }

  public void submitLogEntry (String inAction, String inDescription)
  {
    _delegate.submitLogEntry (inAction, inDescription);
  }

  public byte[] list ()
  {
    return _delegate.list ();
  }

  public byte[] getURLs ()
  {
    return _delegate.getURLs ();
  }

  /**
   * Same pass-through as the other reference-taking operations: the URL object is not narrowed or
   * inspected here.
   */
  public double addURL (org.omg.CORBA.Object inURL)
  {
    return _delegate.addURL (inURL);
  }

  public double removeURL (org.omg.CORBA.Object inURL)
  {
    return _delegate.removeURL (inURL);
  }

  public double clearURLs ()
  {
    return _delegate.clearURLs ();
  }

  public byte[] duplicate ()
  {
    return _delegate.duplicate ();
  }

  public byte[] load (double idx)
  {
    return _delegate.load (idx);
  }

  /**
   * Both numeric arguments are forwarded in the same order they were received.
   */
  public double loadKeepOpen (double idx, double dsid)
  {
    return _delegate.loadKeepOpen (idx, dsid);
  }

  public byte[] getParent ()
  {
    return _delegate.getParent ();
  }

  /**
   * This and the other void operations return nothing of their own, so any failure can only show
   * up as an exception from the delegate.
   */
  public void addParent (org.omg.CORBA.Object inParent)
  {
    _delegate.addParent (inParent);
  }

  public void removeParent (org.omg.CORBA.Object inParent)
  {
    _delegate.removeParent (inParent);
  }

  public double getID ()
  {
    return _delegate.getID ();
  }

  public double refresh ()
  {
    return _delegate.refresh ();
  }

  public double refreshParents ()
  {
    return _delegate.refreshParents ();
  }

  public String getModuser ()
  {
    return _delegate.getModuser ();
  }

  /**
   * The flag travels as a double and its interpretation is left entirely to the delegate.
   */
  public double saveWithAuditLogFlag (double auditLogFlag)
  {
    return _delegate.saveWithAuditLogFlag (auditLogFlag);
  }

  public double save ()
  {
    return _delegate.save ();
  }

  public double forceSave ()
  {
    return _delegate.forceSave ();
  }

  public String getDeleteFlag ()
  {
    return _delegate.getDeleteFlag ();
  }

  public String getCreated ()
  {
    return _delegate.getCreated ();
  }

  public String getModified ()
  {
    return _delegate.getModified ();
  }

  public String getDeleted ()
  {
    return _delegate.getDeleted ();
  }

  public String getSasSupplied ()
  {
    return _delegate.getSasSupplied ();
  }

  public void setSasSupplied (String inSasSupplied)
  {
    _delegate.setSasSupplied (inSasSupplied);
  }

  public double getUpdateCount ()
  {
    return _delegate.getUpdateCount ();
  }

  public double getMasterId ()
  {
    return _delegate.getMasterId ();
  }

  public void setMasterId (double inMasterId)
  {
    _delegate.setMasterId (inMasterId);
  }

  //
  // Data
  //
  private CONTRACTPDBInterfaceOperations _delegate = null;
  /**
   * Null unless the two-argument constructor was used.
   */
  private POA _poa = null;
}
