/*
 * Server-side tie that lets any SAS_RANGEInterfaceOperations implementation serve this interface
 * without extending _SAS_RANGEInterfaceImplBase. Each operation method forwards its arguments
 * unchanged and in the same order to the delegate and returns the delegate's result as is. The tie
 * adds no checks, conversion or state of its own.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.SAS_range;

public class _tie_SAS_RANGEInterface extends _SAS_RANGEInterfaceImplBase
{

  /**
   * The delegate passed here is used for every later call and cannot be replaced, since no setter
   * exists; passing null would make each forwarded call throw NullPointerException.
   */
  public _tie_SAS_RANGEInterface (SAS_RANGEInterfaceOperations delegate)
  {
    // This assignment runs after the field initialiser that sets _delegate to null, so the
    // constructor's value is the one kept.
    this._delegate = delegate;
  }

  public double saveValues (double dsid)
  {
    return _delegate.saveValues( dsid );
  }

  public String getColor ()
  {
    return _delegate.getColor( );
  }

  public void setColor (java.lang.String incolor)
  {
    _delegate.setColor( incolor );
  }

  public String getHigh ()
  {
    return _delegate.getHigh( );
  }

  public void setHigh (java.lang.String inhigh)
  {
    _delegate.setHigh( inhigh );
  }

  public String getHighOperator ()
  {
    return _delegate.getHighOperator( );
  }

  public void setHighOperator (java.lang.String inHighOperator)
  {
    _delegate.setHighOperator( inHighOperator );
  }

  public String getLowOperator ()
  {
    return _delegate.getLowOperator( );
  }

  public void setLowOperator (java.lang.String inLowOperator)
  {
    _delegate.setLowOperator( inLowOperator );
  }

  public String getLabel ()
  {
    return _delegate.getLabel( );
  }

  public void setLabel (java.lang.String inlabel)
  {
    _delegate.setLabel( inlabel );
  }

  public String getLow ()
  {
    return _delegate.getLow( );
  }

  public void setLow (java.lang.String inlow)
  {
    _delegate.setLow( inlow );
  }

  public String getScore ()
  {
    return _delegate.getScore( );
  }

  public void setScore (java.lang.String inscore)
  {
    _delegate.setScore( inscore );
  }

  public byte[] load (double idx)
  {
    return _delegate.load( idx );
  }

  /**
   * Both doubles are passed through in the order the caller gave them, idx first and dsid second.
   */
  public double loadKeepOpen (double idx, double dsid)
  {
    return _delegate.loadKeepOpen( idx, dsid );
  }

  public byte[] getParent ()
  {
    return _delegate.getParent( );
  }

  /**
   * The object reference is handed to the delegate as received; the tie does not narrow or inspect
   * it.
   */
  public void addParent (org.omg.CORBA.Object inParent)
  {
    _delegate.addParent( inParent );
  }

  public void removeParent (org.omg.CORBA.Object inParent)
  {
    _delegate.removeParent( inParent );
  }

  public double getID ()
  {
    return _delegate.getID( );
  }

  public double refresh ()
  {
    return _delegate.refresh( );
  }

  public double refreshParents ()
  {
    return _delegate.refreshParents( );
  }

  public String getModuser ()
  {
    return _delegate.getModuser( );
  }

  public void submitLogEntry (java.lang.String inAction, java.lang.String inDescription)
  {
    _delegate.submitLogEntry( inAction, inDescription );
  }

  public double saveWithAuditLogFlag (double auditLogFlag)
  {
    return _delegate.saveWithAuditLogFlag( auditLogFlag );
  }

  public double save ()
  {
    return _delegate.save( );
  }

  public double forceSave ()
  {
    return _delegate.forceSave( );
  }

  public String getDeleteFlag ()
  {
    return _delegate.getDeleteFlag( );
  }

  public String getCreated ()
  {
    return _delegate.getCreated( );
  }

  public String getModified ()
  {
    return _delegate.getModified( );
  }

  public String getDeleted ()
  {
    return _delegate.getDeleted( );
  }

  public String getSasSupplied ()
  {
    return _delegate.getSasSupplied( );
  }

  public void setSasSupplied (java.lang.String inSasSupplied)
  {
    _delegate.setSasSupplied( inSasSupplied );
  }

  public double getUpdateCount ()
  {
    return _delegate.getUpdateCount( );
  }

  public double getMasterId ()
  {
    return _delegate.getMasterId( );
  }

  public void setMasterId (double inMasterId)
  {
    _delegate.setMasterId( inMasterId );
  }

  public double delete ()
  {
    return _delegate.delete( );
  }

  public byte[] duplicate ()
  {
    return _delegate.duplicate( );
  }

  /**
   * Single delegate shared by all calls; the tie does no locking, so any thread safety must come
   * from the delegate.
   */
  private SAS_RANGEInterfaceOperations _delegate = null;
} // class _tie_SAS_RANGEInterface
