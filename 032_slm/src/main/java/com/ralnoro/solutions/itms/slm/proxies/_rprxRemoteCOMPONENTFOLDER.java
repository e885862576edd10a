/*
 * Declares the remote operations of a folder object through RMIBaseInterface, with every method
 * declaring RemoteException and _RemoteConstructor also declaring Exception. Its method list
 * matches, in the same order, the calls the AGREEMENTFOLDER server forwards to its delegate. It
 * shares its persistence and bookkeeping calls with the component interface; what it adds is the
 * handling of items and subfolders.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseInterface;

import java.rmi.RemoteException;

public interface _rprxRemoteCOMPONENTFOLDER extends RMIBaseInterface{

  public void _RemoteConstructor() throws Exception,RemoteException;

  public String getName() throws RemoteException;

  public HListInterface getParent() throws RemoteException;

  public HListInterface load(double id) throws RemoteException;

  public void setName(java.lang.String _value) throws RemoteException;

  public HListInterface list() throws RemoteException;

  public double save() throws RemoteException;

  public double delete() throws RemoteException;

  public HListInterface duplicate() throws RemoteException;

  public double addURL(final java.lang.Object url) throws RemoteException;

  public HListInterface getURLs() throws RemoteException;

  /**
   * Items and subfolders each have a getter returning HListInterface, plus add and remove calls
   * that take Object and return double. Unlike URLs, neither has a clear method.
   */
  public HListInterface getItems() throws RemoteException;

  public HListInterface getSubfolders() throws RemoteException;

  public double addItem(final java.lang.Object item) throws RemoteException;

  public double addSubfolder(final java.lang.Object subfolder) throws RemoteException;

  public double removeItem(final java.lang.Object item) throws RemoteException;

  public double removeSubfolder(final java.lang.Object subfolder) throws RemoteException;

  /**
   * Everything from here down matches the component interface's signatures, so an edit to one of
   * these shared calls has to be mirrored there.
   */
  public double saveValues(double mode) throws RemoteException;

  public String getNotes() throws RemoteException;

  public void setNotes(java.lang.String _value) throws RemoteException;

  public void submitLogEntry(final java.lang.String type, 
                             final java.lang.String message) throws RemoteException;

  public double removeURL(final java.lang.Object url) throws RemoteException;

  public double clearURLs() throws RemoteException;

  public double loadKeepOpen(double id, double mode) throws RemoteException;

  public void addParent(final java.lang.Object itemImpl) throws RemoteException;

  public void removeParent(final java.lang.Object itemImpl) throws RemoteException;

  public double getID() throws RemoteException;

  public double refresh() throws RemoteException;

  public double refreshParents() throws RemoteException;

  public String getModuser() throws RemoteException;

  public double saveWithAuditLogFlag(double _mode) throws RemoteException;

  public double forceSave() throws RemoteException;

  public String getDeleteFlag() throws RemoteException;

  public String getCreated() throws RemoteException;

  public String getModified() throws RemoteException;

  public String getDeleted() throws RemoteException;

  public String getSasSupplied() throws RemoteException;

  public void setSasSupplied(java.lang.String _value) throws RemoteException;

  public double getUpdateCount() throws RemoteException;

  public double getMasterId() throws RemoteException;

  public void setMasterId(double _value) throws RemoteException;

}
