/*
 * Declares the remote operations of a people catalog tree root: loading, saving and deleting the
 * record, and managing providers, contacts and customers along with a set of folders for each. It
 * also declares bookkeeping accessors such as creation, modification and update-count values. IDs
 * and flags travel as double, while lists come back as HListInterface.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.RMIBaseInterface;

/**
 * Every operation listed here is added on top of those that RMIBaseInterface declares.
 */
public interface _rprxRemotePEOPLECATALOGTREEROOT extends RMIBaseInterface {
  /**
   * The only method that also declares plain Exception, so an implementation may throw any checked
   * exception from it; every other method declares only RemoteException.
   */
  public void _RemoteConstructor() throws Exception, java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getParent()
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface load(double tID)
    throws java.rmi.RemoteException;
  public double save()
    throws java.rmi.RemoteException;
  public double delete()
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface duplicate()
    throws java.rmi.RemoteException;
  /**
   * Providers, contacts and customers each have a getter returning an HListInterface, plus add and
   * remove methods that take an Object and return a double.
   */
  public com.ralnoro.collection.hlist.HListInterface getProviders()
    throws java.rmi.RemoteException;
  public double addProvider(Object pProvider)
    throws java.rmi.RemoteException;
  public double removeProvider(Object pProvider)
    throws java.rmi.RemoteException;
  /**
   * loadRoot takes no ID, unlike load, which takes the record ID as a double.
   */
  public com.ralnoro.collection.hlist.HListInterface loadRoot()
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getContacts()
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getCustomers()
    throws java.rmi.RemoteException;
  public double addContact(Object pContact)
    throws java.rmi.RemoteException;
  public double addCustomer(Object pCustomer)
    throws java.rmi.RemoteException;
  public double removeCustomer(Object pCustomer)
    throws java.rmi.RemoteException;
  public double removeContact(Object pContact)
    throws java.rmi.RemoteException;
  /**
   * Folder operations come in three parallel sets, one per kind of entry, and each set has add,
   * get and remove.
   */
  public double addCustomerFolder(Object pFolder)
    throws java.rmi.RemoteException;
  public double addProviderFolder(Object pFolder)
    throws java.rmi.RemoteException;
  public double addContactFolder(Object pFolder)
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getCustomerFolders()
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getProviderFolders()
    throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getContactFolders()
    throws java.rmi.RemoteException;
  public double removeCustomerFolder(Object pFolder)
    throws java.rmi.RemoteException;
  public double removeProviderFolder(Object pFolder)
    throws java.rmi.RemoteException;
  public double removeContactFolder(Object pFolder)
    throws java.rmi.RemoteException;
  /**
   * Takes both the ID and the keep-open flag as doubles and returns a double rather than a list.
   */
  public double loadKeepOpen(double pID, double pKeepOpen)
    throws java.rmi.RemoteException;
  public void addParent(Object pParent)
    throws java.rmi.RemoteException;
  public void removeParent(Object pParent)
    throws java.rmi.RemoteException;
  public double getID()
    throws java.rmi.RemoteException;
  public double refresh()
    throws java.rmi.RemoteException;
  public double refreshParents()
    throws java.rmi.RemoteException;
  public String getModuser()
    throws java.rmi.RemoteException;
  public void submitLogEntry(String pLogEntry, String pEntryCode)
    throws java.rmi.RemoteException;
  /**
   * The save variants differ in the flag they take: saveValues takes a force-update double,
   * saveWithAuditLogFlag an audit-log double, and forceSave none.
   */
  public double saveValues(double pForceUpdate)
    throws java.rmi.RemoteException;
  public double saveWithAuditLogFlag(double pWriteAuditLog)
    throws java.rmi.RemoteException;
  public double forceSave()
    throws java.rmi.RemoteException;
  public String getDeleteFlag()
    throws java.rmi.RemoteException;
  public String getCreated()
    throws java.rmi.RemoteException;
  public String getModified()
    throws java.rmi.RemoteException;
  public String getDeleted()
    throws java.rmi.RemoteException;
  public String getSasSupplied()
    throws java.rmi.RemoteException;
  public void setSasSupplied(String pValue)
    throws java.rmi.RemoteException;
  /**
   * Counters and IDs are returned as double, consistent with getID.
   */
  public double getUpdateCount()
    throws java.rmi.RemoteException;
  public double getMasterId()
    throws java.rmi.RemoteException;
  public void setMasterId(double pValue)
    throws java.rmi.RemoteException;
}
