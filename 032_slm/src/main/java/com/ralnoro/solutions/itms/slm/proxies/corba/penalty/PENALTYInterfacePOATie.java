/*
 * Lets an existing PENALTYInterfaceOperations implementation be served without extending the
 * skeleton. The inherited invoke dispatches each request to the overrides here, and each one
 * passes its arguments to _delegate and returns the delegate's result unchanged. The delegate can
 * be replaced at run time through the _delegate setter. An optional POA, given at construction,
 * overrides the POA the servant reports as its default. A null delegate makes every forwarded call
 * throw NullPointerException.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.penalty;

/**
 * Tie servant that forwards every operation to a delegate.
 */
public class PENALTYInterfacePOATie extends com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterfacePOA {

  // Constructors
  public PENALTYInterfacePOATie(com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterfaceOperations delegate) {
    // This constructor leaves _poa null, so _default_POA falls back to the inherited behaviour.
    _delegate = delegate;
  }

  public PENALTYInterfacePOATie(com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterfaceOperations delegate, org.omg.PortableServer.POA poa) {
    // Storing poa makes _default_POA return it, which controls which POA the servant is activated
    // in when _this is used.
    _delegate = delegate;
    _poa = poa;
  }

  // Instance variables
  private com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterfaceOperations _delegate = null;

  /**
   * Stays null unless the two-argument constructor sets it. No setter exists, so it cannot change
   * after construction.
   */
  private org.omg.PortableServer.POA _poa = null;

  // Methods
  public com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterfaceOperations _delegate() {
    return _delegate;
  }

  /**
   * Replaces the target of all later forwarded calls. Passing null is not rejected here, but it
   * makes later calls fail.
   */
  public void _delegate(com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterfaceOperations delegate) {
    _delegate = delegate;
  }

  /**
   * The stored POA wins when present. Otherwise the inherited default is used.
   */
  public org.omg.PortableServer.POA _default_POA() {
    if (_poa != null) {
      return _poa;
    }
    return super._default_POA();
  }

  /**
   * Each override below has the same form: pass the arguments straight through and return the
   * delegate's result with no checks or conversion.
   */
  public double saveValues(double dsid) {
    return _delegate.saveValues(dsid);
  }

  public void setTerm(java.lang.String interm) {
    _delegate.setTerm(interm);
  }

  public java.lang.String getTerm() {
    return _delegate.getTerm();
  }

  public java.lang.String getCurrency() {
    return _delegate.getCurrency();
  }

  public void setCurrency(java.lang.String incurrency) {
    _delegate.setCurrency(incurrency);
  }

  public java.lang.String getAmount() {
    return _delegate.getAmount();
  }

  public void setAmount(java.lang.String inAmount) {
    _delegate.setAmount(inAmount);
  }

  public double delete() {
    return _delegate.delete();
  }

  public java.lang.String getName() {
    return _delegate.getName();
  }

  public void setName(java.lang.String inName) {
    _delegate.setName(inName);
  }

  public java.lang.String getNotes() {
    return _delegate.getNotes();
  }

  public void setNotes(java.lang.String innotes) {
    _delegate.setNotes(innotes);
  }

  public void submitLogEntry(java.lang.String inAction, java.lang.String inDescription) {
    _delegate.submitLogEntry(inAction, inDescription);
  }

  public byte[] list() {
    return _delegate.list();
  }

  public byte[] getURLs() {
    return _delegate.getURLs();
  }

  /**
   * The object reference is passed on as received, and the delegate's double is returned as is.
   */
  public double addURL(org.omg.CORBA.Object inURL) {
    return _delegate.addURL(inURL);
  }

  public double removeURL(org.omg.CORBA.Object inURL) {
    return _delegate.removeURL(inURL);
  }

  public double clearURLs() {
    return _delegate.clearURLs();
  }

  public byte[] duplicate() {
    return _delegate.duplicate();
  }

  public byte[] load(double idx) {
    return _delegate.load(idx);
  }

  public double loadKeepOpen(double idx, double dsid) {
    return _delegate.loadKeepOpen(idx, dsid);
  }

  public byte[] getParent() {
    return _delegate.getParent();
  }

  public void addParent(org.omg.CORBA.Object inParent) {
    _delegate.addParent(inParent);
  }

  public void removeParent(org.omg.CORBA.Object inParent) {
    _delegate.removeParent(inParent);
  }

  public double getID() {
    return _delegate.getID();
  }

  public double refresh() {
    return _delegate.refresh();
  }

  public double refreshParents() {
    return _delegate.refreshParents();
  }

  public java.lang.String getModuser() {
    return _delegate.getModuser();
  }

  public double saveWithAuditLogFlag(double auditLogFlag) {
    return _delegate.saveWithAuditLogFlag(auditLogFlag);
  }

  public double save() {
    return _delegate.save();
  }

  public double forceSave() {
    return _delegate.forceSave();
  }

  public java.lang.String getDeleteFlag() {
    return _delegate.getDeleteFlag();
  }

  public java.lang.String getCreated() {
    return _delegate.getCreated();
  }

  public java.lang.String getModified() {
    return _delegate.getModified();
  }

  public java.lang.String getDeleted() {
    return _delegate.getDeleted();
  }

  public java.lang.String getSasSupplied() {
    return _delegate.getSasSupplied();
  }

  public void setSasSupplied(java.lang.String inSasSupplied) {
    _delegate.setSasSupplied(inSasSupplied);
  }

  public double getUpdateCount() {
    return _delegate.getUpdateCount();
  }

  public double getMasterId() {
    return _delegate.getMasterId();
  }

  /**
   * Last forwarded operation; like the other setters it returns nothing, so no reply value is
   * produced.
   */
  public void setMasterId(double inMasterId) {
    _delegate.setMasterId(inMasterId);
  }

}
