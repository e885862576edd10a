/*
 * Serves an implementation of SOURCEPDBInterfaceOperations through the POA by extending the
 * SOURCEPDBInterfacePOA servant base. Each operation is forwarded to a delegate object with its
 * arguments and result unchanged. Two pieces of state are held: the delegate, which can be read
 * and replaced at runtime through the two _delegate methods, and an optional POA that overrides
 * the one _default_POA would otherwise return. A tie is built around an implementation, optionally
 * with a POA, and remote calls then arrive at these methods and reach the delegate.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdb;

import org.omg.PortableServer.POA;

public class SOURCEPDBInterfacePOATie extends SOURCEPDBInterfacePOA {
  //
  // Constructor
  //
  public SOURCEPDBInterfacePOATie(SOURCEPDBInterfaceOperations delegate) {
    // Without a POA argument _poa stays null, so _default_POA falls back to the base class's
    // choice.
    this._delegate = delegate;
  }

  //
  // Constructor
  //
  public SOURCEPDBInterfacePOATie(SOURCEPDBInterfaceOperations delegate, POA poa) {
    // Binding a POA here makes _default_POA return it, so any code that asks this servant for its
    // default POA gets this one.
    this._delegate = delegate;
    this._poa = poa;
  }

  //
  // Delegation
  //
  public SOURCEPDBInterfaceOperations _delegate() {
    // The result may be null if null was passed to a constructor or to the setter.
    return _delegate;
  }

  //
  // Delegation
  //
  public void _delegate(SOURCEPDBInterfaceOperations delegate) {
    // Replacing the delegate redirects all later calls at once; there is no locking, and a call
    // already running keeps the object it read.
    this._delegate = delegate;
  }

  //
  // Get POA
  //
  public org.omg.PortableServer.POA _default_POA() {
    // Example: a tie built with the one-argument constructor has a null _poa and returns
    // super._default_POA(), while one built with a POA returns that POA on every call.
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }

  /**
   * Like every operation below, this one dereferences _delegate directly, so a null delegate makes
   * the call throw NullPointerException.
   */
  public double isPDBCorrectVersion() {
        return this._delegate.isPDBCorrectVersion();
  }

  public double saveValues(double dsid) {
        return this._delegate.saveValues(dsid);
  }

  public void setPath(String inpath) {
      this._delegate.setPath(inpath);
  }

  public String getPath() {
        return this._delegate.getPath();
  }

  /**
   * The connection reference is passed through as received; the tie neither narrows nor checks it.
   */
  public double setConnection(org.omg.CORBA.Object inConnection) {
        return this._delegate.setConnection(inConnection);
  }

  public byte[] getConnection() {
        return this._delegate.getConnection();
  }

  public double removeConnection() {
        return this._delegate.removeConnection();
  }

  public byte[] duplicate() {
        return this._delegate.duplicate();
  }

  public double delete() {
        return this._delegate.delete();
  }

  public org.omg.CORBA.Object getConnectionObject() {
        return this._delegate.getConnectionObject();
  }

  public double assign(String libref) {
        return this._delegate.assign(libref);
  }

  public double deassign(String libref) {
        return this._delegate.deassign(libref);
  }

  public double assignDictlib() {
        return this._delegate.assignDictlib();
  }

  public double deassignDictlib() {
        return this._delegate.deassignDictlib();
  }

  public double assignDetail() {
        return this._delegate.assignDetail();
  }

  public double deassignDetail() {
        return this._delegate.deassignDetail();
  }

  public double assignAll() {
        return this._delegate.assignAll();
  }

  public double deassignAll() {
        return this._delegate.deassignAll();
  }

  public byte[] getTables() {
        return this._delegate.getTables();
  }

  public byte[] getClassValues(String table, String columns) {
        return this._delegate.getClassValues(table, columns);
  }

  /**
   * The where clause and sort order reach the delegate as raw strings, with no escaping or
   * checking in this class.
   */
  public byte[] getColumns(String table, String attrList, String whereClause, String sortOrder) {
        return this._delegate.getColumns(table, attrList, whereClause, sortOrder);
  }

  public byte[] getMeasureColumns(String table) {
        return this._delegate.getMeasureColumns(table);
  }

  public byte[] getWeightColumns(String table, String measure) {
        return this._delegate.getWeightColumns(table, measure);
  }

  public byte[] getAllResourceColumns(String table) {
        return this._delegate.getAllResourceColumns(table);
  }

  public byte[] getClassResourceColumns(String table) {
        return this._delegate.getClassResourceColumns(table);
  }

  public double isFormulaVariable(String table, String column) {
        return this._delegate.isFormulaVariable(table, column);
  }

  public double validate(org.omg.CORBA.Object inLog) {
        return this._delegate.validate(inLog);
  }

  public String getName() {
        return this._delegate.getName();
  }

  public void setName(String inName) {
      this._delegate.setName(inName);
  }

  public String getNotes() {
        return this._delegate.getNotes();
  }

  public void setNotes(String innotes) {
      this._delegate.setNotes(innotes);
  }

  public void submitLogEntry(String inAction, String inDescription) {
        this._delegate.submitLogEntry(inAction, inDescription);
  }

  public byte[] list() {
        return this._delegate.list();
  }

  public byte[] getURLs() {
        return this._delegate.getURLs();
  }

  /**
   * URLs and parents are handled as generic object references, so any type checking happens in the
   * delegate.
   */
  public double addURL(org.omg.CORBA.Object inURL) {
        return this._delegate.addURL(inURL);
  }

  public double removeURL(org.omg.CORBA.Object inURL) {
        return this._delegate.removeURL(inURL);
  }

  public double clearURLs() {
        return this._delegate.clearURLs();
  }

  /**
   * The double index goes through unchanged, so values such as 1.5 or -1 reach the delegate as
   * they are.
   */
  public byte[] load(double idx) {
        return this._delegate.load(idx);
  }

  public double loadKeepOpen(double idx, double dsid) {
        return this._delegate.loadKeepOpen(idx, dsid);
  }

  public byte[] getParent() {
        return this._delegate.getParent();
  }

  public void addParent(org.omg.CORBA.Object inParent) {
        this._delegate.addParent(inParent);
  }

  public void removeParent(org.omg.CORBA.Object inParent) {
        this._delegate.removeParent(inParent);
  }

  public double getID() {
        return this._delegate.getID();
  }

  public double refresh() {
        return this._delegate.refresh();
  }

  public double refreshParents() {
        return this._delegate.refreshParents();
  }

  public String getModuser() {
        return this._delegate.getModuser();
  }

  /**
   * The audit flag is forwarded as a double; save and forceSave below differ from this only in
   * what the delegate does.
   */
  public double saveWithAuditLogFlag(double auditLogFlag) {
        return this._delegate.saveWithAuditLogFlag(auditLogFlag);
  }

  public double save() {
        return this._delegate.save();
  }

  public double forceSave() {
        return this._delegate.forceSave();
  }

  public String getDeleteFlag() {
        return this._delegate.getDeleteFlag();
  }

  public String getCreated() {
        return this._delegate.getCreated();
  }

  public void setCreatedToNow() {
      this._delegate.setCreatedToNow();
  }

  public String getModified() {
        return this._delegate.getModified();
  }

  public String getDeleted() {
        return this._delegate.getDeleted();
  }

  public String getSasSupplied() {
        return this._delegate.getSasSupplied();
  }

  public void setSasSupplied(String inSasSupplied) {
      this._delegate.setSasSupplied(inSasSupplied);
  }

  public double getUpdateCount() {
        return this._delegate.getUpdateCount();
  }

  public double getMasterId() {
        return this._delegate.getMasterId();
  }

  public void setMasterId(double inMasterId) {
      this._delegate.setMasterId(inMasterId);
  }

  //
  // delegation
  //
  private SOURCEPDBInterfaceOperations _delegate = null;
  /**
   * Null means no POA was bound at construction, and _default_POA then defers to the base class.
   */
  private org.omg.PortableServer.POA _poa = null;
}
