/*
 * Declares the remote contract for RANGESET objects, in the same shape as the PROVIDER wrappers:
 * plain getters and setters, persistence calls returning double, and collections returned as
 * HListInterface. It adds range handling (getRanges, addRange, removeRange, clearRanges), version
 * access, validate and generateCode, and it has no contact or approver methods. Each business
 * method declares RemoteException, so callers must handle transport failure, and
 * _RemoteConstructor also declares Exception.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.RMIBaseInterface;

public interface _rprxRemoteRANGESET
    extends RMIBaseInterface {

//---- begin delegated methods

  public
     String getName()
    throws  java.rmi.RemoteException;

  public
     com.ralnoro.collection.hlist.HListInterface getParent()
    throws  java.rmi.RemoteException;

  public
     com.ralnoro.collection.hlist.HListInterface load( double id)
    throws  java.rmi.RemoteException;

  public
     void setName( String name)
    throws  java.rmi.RemoteException;

  public
     com.ralnoro.collection.hlist.HListInterface list()
    throws  java.rmi.RemoteException;

  public
     double save()
    throws  java.rmi.RemoteException;

  /**
   * The range is passed as a plain Object, so the interface imposes no type on it.
   */
  public
     double removeRange( Object range)
    throws  java.rmi.RemoteException;

  public
     double delete()
    throws  java.rmi.RemoteException;

  public
     com.ralnoro.collection.hlist.HListInterface duplicate()
    throws  java.rmi.RemoteException;

  public
     double addURL( Object name)
    throws  java.rmi.RemoteException;

  public
     com.ralnoro.collection.hlist.HListInterface getURLs()
    throws  java.rmi.RemoteException;

  public
     String getVersion()
    throws  java.rmi.RemoteException;

  public
     void setVersion( String val)
    throws  java.rmi.RemoteException;

  /**
   * flags is an untyped Object, and the result is reported as a double.
   */
  public
    double validate( Object flags)
    throws java.rmi.RemoteException;

  public
    double saveValues( double loadDsid)
    throws java.rmi.RemoteException;

  public
    String getIsInCatalog()
    throws java.rmi.RemoteException;

  public
    void putInContract()
    throws java.rmi.RemoteException;

  public
    com.ralnoro.collection.hlist.HListInterface getRanges()
    throws java.rmi.RemoteException;

  public
    double addRange( Object range)
    throws java.rmi.RemoteException;

  public
    double clearRanges()
     throws java.rmi.RemoteException;

  public
    com.ralnoro.collection.hlist.HListInterface duplicateToContractDomain()
    throws java.rmi.RemoteException;

  /**
   * The five strings are positional, so an implementation receives them in exactly this order,
   * from lowestOrganization to seed.
   */
  public
    double generateCode(
        String lowestOrganization,
        String rangeSet,
        String prefix,
        String suffix,
        String seed
    )
    throws java.rmi.RemoteException;

  public
     String getNotes()
    throws  java.rmi.RemoteException;

  public
     void setNotes( String notes)
    throws  java.rmi.RemoteException;

  public
     void submitLogEntry( String entryType, String entryText)
    throws  java.rmi.RemoteException;

  public
     double removeURL( Object name)
    throws  java.rmi.RemoteException;

  public
     double clearURLs()
    throws  java.rmi.RemoteException;

  public
     double loadKeepOpen( double loadDsid, double loadFilterDsid)
    throws  java.rmi.RemoteException;

  public
     void addParent( Object parent)
    throws  java.rmi.RemoteException;

  public
     void removeParent( Object parent)
    throws  java.rmi.RemoteException;

  public
     double getID()
    throws  java.rmi.RemoteException;

  public
     double refresh()
    throws  java.rmi.RemoteException;

  public
     double refreshParents()
    throws  java.rmi.RemoteException;

  public
     String getModuser()
    throws  java.rmi.RemoteException;

  /**
   * The parameter is named logFlag here. Java does not require implementing classes to use the
   * same parameter name.
   */
  public
     double saveWithAuditLogFlag( double logFlag)
    throws  java.rmi.RemoteException;

  public
     double forceSave()
    throws  java.rmi.RemoteException;

  public
     String getDeleteFlag()
    throws  java.rmi.RemoteException;

  public
     String getCreated()
    throws  java.rmi.RemoteException;

  public
     String getModified()
    throws  java.rmi.RemoteException;

  public
     String getDeleted()
    throws  java.rmi.RemoteException;

  public
     String getSasSupplied()
    throws  java.rmi.RemoteException;

  public
     void setSasSupplied( String sasSupplied)
    throws  java.rmi.RemoteException;

  public
     double getUpdateCount()
    throws  java.rmi.RemoteException;

  public
     double getMasterId()
    throws  java.rmi.RemoteException;

  /**
   * The last delegated method. It takes a double masterId and returns nothing.
   */
  public
     void setMasterId( double masterId)
    throws  java.rmi.RemoteException;

//---- end delegated methods 

//---- Remote constructors
     public
      void _RemoteConstructor()
     throws Exception, java.rmi.RemoteException;
}
