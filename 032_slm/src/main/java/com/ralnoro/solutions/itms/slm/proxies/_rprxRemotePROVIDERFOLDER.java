/*
 * Remote interface for folder objects, listing the calls a stub of this type accepts: naming,
 * parent links, loading and saving, URLs, notes, log entries, audit fields, and item and subfolder
 * membership. Every method declares RemoteException, so a caller must catch it or route it as
 * _rprxRemotePROVIDERClient does through its IOException handler.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseInterface;

import java.rmi.RemoteException;

public interface _rprxRemotePROVIDERFOLDER extends RMIBaseInterface {
  /**
   * Also declares Exception, so callers must be ready for any checked exception here, not only
   * RemoteException.
   */
  public void _RemoteConstructor() throws Exception, RemoteException;

  public String getName() throws RemoteException;

  public HListInterface getParent() throws RemoteException;

  public HListInterface load(double ID) throws RemoteException;

  public void setName(String name) throws RemoteException;

  public HListInterface list() throws RemoteException;

  public double save() throws RemoteException;

  public double delete() throws RemoteException;

  public HListInterface duplicate() throws RemoteException;

  public double addURL(Object url) throws RemoteException;

  public HListInterface getURLs() throws RemoteException;

  /**
   * Items and subfolders are kept as separate lists, each with its own add and remove calls that
   * return a double.
   */
  public HListInterface getItems() throws RemoteException;

  public HListInterface getSubfolders() throws RemoteException;

  public double addItem(Object item) throws RemoteException;

  public double addSubfolder(Object subfolder) throws RemoteException;

  public double removeItem(Object item) throws RemoteException;

  public double removeSubfolder(Object subfolder) throws RemoteException;

  public double saveValues(double saveNestedObjects) throws RemoteException;

  public String getNotes() throws RemoteException;

  public void setNotes(String notes) throws RemoteException;

  public void submitLogEntry(String subject, String body) throws RemoteException;

  public double removeURL(Object url) throws RemoteException;

  public double clearURLs() throws RemoteException;

  /**
   * Both arguments are doubles, keepOpen included, in the same numeric-flag style as saveValues
   * and saveWithAuditLogFlag.
   */
  public double loadKeepOpen(double ID, double keepOpen) throws RemoteException;

  public void addParent(Object parentFolder) throws RemoteException;

  public void removeParent(Object parentFolder) throws RemoteException;

  public double getID() throws RemoteException;

  public double refresh() throws RemoteException;

  public double refreshParents() throws RemoteException;

  public String getModuser() throws RemoteException;

  public double saveWithAuditLogFlag(double isAuditLog) throws RemoteException;

  public double forceSave() throws RemoteException;

  public String getDeleteFlag() throws RemoteException;

  public String getCreated() throws RemoteException;

  public String getModified() throws RemoteException;

  public String getDeleted() throws RemoteException;

  public String getSasSupplied() throws RemoteException;

  public void setSasSupplied(String sasSupplied) throws RemoteException;

  public double getUpdateCount() throws RemoteException;

  public double getMasterId() throws RemoteException;

  public void setMasterId(double masterId) throws RemoteException;
}
