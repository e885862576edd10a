/*
 * Declares the remote operations of a contact folder. They are the same operations, in the same
 * order, as those the folder server earlier in this document forwards: load, save and delete,
 * URLs, items and subfolders, parents, notes, log entries and audit fields. Each method declares
 * java.rmi.RemoteException, and _RemoteConstructor also declares Exception.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;

public interface _rprxRemoteCONTACTFOLDER
  extends com.ralnoro.rmi.RMIBaseInterface
{
  void _RemoteConstructor()
    throws Exception, java.rmi.RemoteException;

  String getName()
    throws java.rmi.RemoteException;

  HListInterface getParent()
    throws java.rmi.RemoteException;

  HListInterface load(double id)
    throws java.rmi.RemoteException;

  void setName(String name)
    throws java.rmi.RemoteException;

  HListInterface list()
    throws java.rmi.RemoteException;

  double save()
    throws java.rmi.RemoteException;

  double delete()
    throws java.rmi.RemoteException;

  HListInterface duplicate()
    throws java.rmi.RemoteException;

  double addURL(Object url)
    throws java.rmi.RemoteException;

  HListInterface getURLs()
    throws java.rmi.RemoteException;

  HListInterface getItems()
    throws java.rmi.RemoteException;

  HListInterface getSubfolders()
    throws java.rmi.RemoteException;

  /**
   * Items and subfolders are passed as Object, and each add or remove returns a double from the
   * implementation. The interface puts no type constraint on what is added.
   */
  double addItem(Object item)
    throws java.rmi.RemoteException;

  double addSubfolder(Object subfolder)
    throws java.rmi.RemoteException;

  double removeItem(Object item)
    throws java.rmi.RemoteException;

  double removeSubfolder(Object subfolder)
    throws java.rmi.RemoteException;

  double saveValues(double flag)
    throws java.rmi.RemoteException;

  String getNotes()
    throws java.rmi.RemoteException;

  void setNotes(String notes)
    throws java.rmi.RemoteException;

  void submitLogEntry(String entryType,
                      String entryText)
    throws java.rmi.RemoteException;

  double removeURL(Object url)
    throws java.rmi.RemoteException;

  double clearURLs()
    throws java.rmi.RemoteException;

  /**
   * loadKeepOpen takes the id and the keepOpen flag, both as double and in that order. It returns
   * a double rather than the HListInterface that load returns.
   */
  double loadKeepOpen(double id,
                      double keepOpen)
    throws java.rmi.RemoteException;

  void addParent(Object parent)
    throws java.rmi.RemoteException;

  void removeParent(Object parent)
    throws java.rmi.RemoteException;

  double getID()
    throws java.rmi.RemoteException;

  double refresh()
    throws java.rmi.RemoteException;

  double refreshParents()
    throws java.rmi.RemoteException;

  String getModuser()
    throws java.rmi.RemoteException;

  double saveWithAuditLogFlag(double auditLogFlag)
    throws java.rmi.RemoteException;

  double forceSave()
    throws java.rmi.RemoteException;

  String getDeleteFlag()
    throws java.rmi.RemoteException;

  String getCreated()
    throws java.rmi.RemoteException;

  String getModified()
    throws java.rmi.RemoteException;

  String getDeleted()
    throws java.rmi.RemoteException;

  String getSasSupplied()
    throws java.rmi.RemoteException;

  void setSasSupplied(String sasSupplied)
    throws java.rmi.RemoteException;

  double getUpdateCount()
    throws java.rmi.RemoteException;

  double getMasterId()
    throws java.rmi.RemoteException;

  /**
   * As with getID and load, the master id is carried as a double.
   */
  void setMasterId(double masterId)
    throws java.rmi.RemoteException;

}
