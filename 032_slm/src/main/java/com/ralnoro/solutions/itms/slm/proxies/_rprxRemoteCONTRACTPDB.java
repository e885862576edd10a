/*
 * Declares the remote contract for a CONTRACTPDB server object on the RMIBaseInterface framework:
 * every method declares java.rmi.RemoteException, and _RemoteConstructor also declares
 * java.lang.Exception. Many operations share the folder server's names and shapes, with ids and
 * many results carried as double, while getPath, setPath, validate, pdbExists, deactivate,
 * setStartOfWeek, createPDB, activateForRead, activateForWrite and getTables appear only here.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public interface _rprxRemoteCONTRACTPDB extends com.ralnoro.rmi.RMIBaseInterface {
  /**
   * Declares both checked exceptions, so callers must handle java.lang.Exception here, unlike the
   * other methods, which declare only RemoteException.
   */
  public void _RemoteConstructor() throws java.lang.Exception, java.rmi.RemoteException;
  public java.lang.String getName() throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getParent() throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface load(double id) throws java.rmi.RemoteException;
  public void setName(java.lang.String name) throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface list() throws java.rmi.RemoteException;
  public double save() throws java.rmi.RemoteException;
  public double delete() throws java.rmi.RemoteException;
  public java.lang.String getPath() throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface duplicate() throws java.rmi.RemoteException;
  public double addURL(java.lang.Object urlItems) throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getURLs() throws java.rmi.RemoteException;
  /**
   * Takes the url as a plain Object, followed by a double save argument and a message string, and
   * returns a double.
   */
  public double validate(java.lang.Object url, double save, java.lang.String saveMsg) throws java.rmi.RemoteException;
  public double pdbExists() throws java.rmi.RemoteException;
  public double saveValues(double save) throws java.rmi.RemoteException;
  public void setPath(java.lang.String path) throws java.rmi.RemoteException;
  public double deactivate() throws java.rmi.RemoteException;
  public double setStartOfWeek(java.lang.String day) throws java.rmi.RemoteException;
  /**
   * createPDB, activateForRead and activateForWrite share one shape, a double followed by a path
   * string, so callers must keep that argument order.
   */
  public double createPDB(double save, java.lang.String path) throws java.rmi.RemoteException;
  public double activateForRead(double save, java.lang.String path) throws java.rmi.RemoteException;
  public double activateForWrite(double save, java.lang.String path) throws java.rmi.RemoteException;
  public com.ralnoro.collection.hlist.HListInterface getTables() throws java.rmi.RemoteException;
  public java.lang.String getNotes() throws java.rmi.RemoteException;
  public void setNotes(java.lang.String notes) throws java.rmi.RemoteException;
  /**
   * The two string parameters are named entry and localePreference here; implementations receive
   * them by position, entry first.
   */
  public void submitLogEntry(java.lang.String entry, java.lang.String localePreference) throws java.rmi.RemoteException;
  public double removeURL(java.lang.Object urlObjects) throws java.rmi.RemoteException;
  public double clearURLs() throws java.rmi.RemoteException;
  /**
   * The second double is named save here and follows id as the second positional argument.
   */
  public double loadKeepOpen(double id, double save) throws java.rmi.RemoteException;
  public void addParent(java.lang.Object parentItem) throws java.rmi.RemoteException;
  public void removeParent(java.lang.Object parentItem) throws java.rmi.RemoteException;
  public double getID() throws java.rmi.RemoteException;
  public double refresh() throws java.rmi.RemoteException;
  public double refreshParents() throws java.rmi.RemoteException;
  public java.lang.String getModuser() throws java.rmi.RemoteException;
  public double saveWithAuditLogFlag(double save) throws java.rmi.RemoteException;
  public double forceSave() throws java.rmi.RemoteException;
  public java.lang.String getDeleteFlag() throws java.rmi.RemoteException;
  public java.lang.String getCreated() throws java.rmi.RemoteException;
  public java.lang.String getModified() throws java.rmi.RemoteException;
  public java.lang.String getDeleted() throws java.rmi.RemoteException;
  public java.lang.String getSasSupplied() throws java.rmi.RemoteException;
  public void setSasSupplied(java.lang.String flag) throws java.rmi.RemoteException;
  public double getUpdateCount() throws java.rmi.RemoteException;
  public double getMasterId() throws java.rmi.RemoteException;
  public void setMasterId(double id) throws java.rmi.RemoteException;
}
