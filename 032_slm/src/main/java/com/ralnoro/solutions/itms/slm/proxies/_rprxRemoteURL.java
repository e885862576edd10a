/*
 * Declares the remote operations a client can invoke on a URL object through Java RMI, building on
 * RMIBaseInterface. Every method declares RemoteException, as Java RMI requires of remote
 * interface methods so that transport failures reach the caller; _RemoteConstructor also declares
 * Exception.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseInterface;

import java.rmi.RemoteException;

public interface
  _rprxRemoteURL 
  extends
    RMIBaseInterface
{
  /**
   * Clients can call this; in the SOURCEPDB server class above, the matching method has an empty
   * body.
   */
  void
  _RemoteConstructor()
    throws
      Exception,
      RemoteException;

  public String
  getName()
    throws
      RemoteException;

  public HListInterface
  getParent()
    throws
      RemoteException;

  public HListInterface
  load(
    double p1)
    throws
      RemoteException;

  public void
  setName(
    String p1)
    throws
      RemoteException;

  public double
  save()
    throws
      RemoteException;

  public double
  delete()
    throws
      RemoteException;

  public HListInterface
  duplicate()
    throws
      RemoteException;
  public double saveValues(  double p1)
    throws RemoteException;
  /**
   * Begin date, end date, report include, notes and url are each a String getter with a matching
   * String setter, and the values cross as plain strings.
   */
  public String getBeginDate()throws RemoteException;
  public void setBeginDate(  String p1)
    throws RemoteException;
  public String getEndDate()throws RemoteException;
  public void setEndDate(  String p1)
    throws RemoteException;
  public void setReportInclude(  String p1)
    throws RemoteException;
  public String getReportInclude()throws RemoteException;
  public String getNotes()throws RemoteException;
  public void setNotes(  String p1)
    throws RemoteException;
  public String getUrl()throws RemoteException;
  public void setUrl(  String p1)
    throws RemoteException;
  public void submitLogEntry(  String p1,
    String p2)
    throws RemoteException;
  /**
   * Takes two doubles and returns a double, unlike load, which takes one double and returns a
   * list.
   */
  public double loadKeepOpen(  double p1,
    double p2)
    throws RemoteException;
  public void addParent(  Object p1)
    throws RemoteException;
  public void removeParent(  Object p1)
    throws RemoteException;
  public double getID()
    throws RemoteException;
  public double refresh()
    throws RemoteException;
  public double refreshParents()
    throws RemoteException;
  public String getModuser()
    throws RemoteException;
  public double saveWithAuditLogFlag(  double p1)
    throws RemoteException;
  public double forceSave()
    throws RemoteException;
  public String getDeleteFlag()
    throws RemoteException;
  public String getCreated()
    throws RemoteException;
  public String getModified()
    throws RemoteException;
  public String getDeleted()
    throws RemoteException;
  public String getSasSupplied()
    throws RemoteException;
  public void setSasSupplied(  String p1)
    throws RemoteException;
  public double getUpdateCount()
    throws RemoteException;
  public double getMasterId()
    throws RemoteException;
  public void setMasterId(  double p1)
    throws RemoteException;
}
