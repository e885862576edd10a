package com.ralnoro.solutions.itms.slm.proxies.corba.outage;

/**
 * Tie servant for the POA model: it owns no outage state and forwards every operation and
 * attribute call unchanged to the delegate, so all behaviour, validation and exceptions come from
 * the delegate implementation.
 */
public class OUTAGEInterfacePOATie extends com.ralnoro.solutions.itms.slm.proxies.corba.outage.OUTAGEInterfacePOA {
  // constructor with delegate and POA
  public OUTAGEInterfacePOATie(com.ralnoro.solutions.itms.slm.proxies.corba.outage.OUTAGEInterfaceOperations delegate, org.omg.PortableServer.POA poa) {
    // Both the delegate and the POA are kept, so the POA given here takes precedence in
    // _default_POA over the inherited default.
    this._delegate = delegate;
    // A null POA is accepted and behaves as if the one-argument constructor had been used, because
    // _default_POA checks for null on every call.
    this._poa = poa;
  }

  // secondary constructor
  public OUTAGEInterfacePOATie(com.ralnoro.solutions.itms.slm.proxies.corba.outage.OUTAGEInterfaceOperations delegate) {
    // The POA field stays null here, so _default_POA falls back to the superclass default POA.
    this._delegate = delegate;
  }

  // get delegate
  public com.ralnoro.solutions.itms.slm.proxies.corba.outage.OUTAGEInterfaceOperations _delegate() {
    // May return null if no delegate was supplied or one was cleared, since nothing here checks
    // the field.
    return this._delegate;
  }

  // set delegate
  public void _delegate(com.ralnoro.solutions.itms.slm.proxies.corba.outage.OUTAGEInterfaceOperations delegate) {
    // Swaps the target of every later forwarded call; calls already running on another thread keep
    // whichever delegate they read. No null check is made, so a null delegate makes every later
    // operation throw NullPointerException.
    this._delegate = delegate;
  }

  // return default POA
  public org.omg.PortableServer.POA _default_POA() {
    // Tested on each call rather than fixed at construction, so the outcome depends only on which
    // constructor set the field.
    if (_poa != null) {
      return _poa;
    } else {
      // Used when no POA was supplied, which means the inherited default POA decides where this
      // servant is activated.
      return super._default_POA();
    }
  }
  // implementation of saveValues operation
  public double saveValues(double dsid) {
    // Every forwarding method below reads the delegate field at call time, so a delegate set later
    // through _delegate(...) takes effect at once for new calls.
    return this._delegate.saveValues(dsid);
  }

  // implementation of setOwningNode operation
  public void setOwningNode(org.omg.CORBA.Object newOwningNode) {
    this._delegate.setOwningNode(newOwningNode);
  }

  // implementation of getOwningNode operation
  public byte[] getOwningNode() {
    // Byte arrays pass through by reference; the caller gets the delegate's array object, not a
    // copy made here.
    return this._delegate.getOwningNode();
  }

  // implementation of getOwningNodeType operation
  public java.lang.String getOwningNodeType() {
    return this._delegate.getOwningNodeType();
  }

  // implementation of getReason attribute
  public java.lang.String getReason() {
    return this._delegate.getReason();
  }

  // implementation of setReason attribute
  public void setReason(java.lang.String inReason) {
    this._delegate.setReason(inReason);
  }

  // implementation of getActive attribute
  public java.lang.String getActive() {
    return this._delegate.getActive();
  }

  // implementation of setActive attribute
  public void setActive(java.lang.String inactive) {
    this._delegate.setActive(inactive);
  }

  // implementation of getBeginTime attribute
  public java.lang.String getBeginTime() {
    return this._delegate.getBeginTime();
  }

  // implementation of setBeginTime attribute
  public void setBeginTime(java.lang.String inbeginTime) {
    this._delegate.setBeginTime(inbeginTime);
  }

  // implementation of getEndTime attribute
  public java.lang.String getEndTime() {
    return this._delegate.getEndTime();
  }

  // implementation of setEndTime attribute
  public void setEndTime(java.lang.String inendTime) {
    this._delegate.setEndTime(inendTime);
  }

  // implementation of getBeginDate attribute
  public java.lang.String getBeginDate() {
    return this._delegate.getBeginDate();
  }

  // implementation of setBeginDate attribute
  public void setBeginDate(java.lang.String inbeginDate) {
    this._delegate.setBeginDate(inbeginDate);
  }

  // implementation of getEndDate attribute
  public java.lang.String getEndDate() {
    return this._delegate.getEndDate();
  }

  // implementation of setEndDate attribute
  public void setEndDate(java.lang.String inendDate) {
    this._delegate.setEndDate(inendDate);
  }

  // implementation of getType attribute
  public java.lang.String getType() {
    return this._delegate.getType();
  }

  // implementation of setType attribute
  public void setType(java.lang.String intype) {
    this._delegate.setType(intype);
  }

  // implementation of setRecurrencePattern attribute
  public void setRecurrencePattern(java.lang.String newRecurrencePattern) {
    this._delegate.setRecurrencePattern(newRecurrencePattern);
  }

  // implementation of getRecurrencePattern attribute
  public java.lang.String getRecurrencePattern() {
    return this._delegate.getRecurrencePattern();
  }

  // implementation of setDayOfWeek attribute
  public void setDayOfWeek(java.lang.String newDayOfWeek) {
    this._delegate.setDayOfWeek(newDayOfWeek);
  }

  // implementation of getDayOfWeek attribute
  public java.lang.String getDayOfWeek() {
    return this._delegate.getDayOfWeek();
  }

  // implementation of setDayOfMonth attribute
  public void setDayOfMonth(double newDayOfMonth) {
    this._delegate.setDayOfMonth(newDayOfMonth);
  }

  // implementation of getDayOfMonth attribute
  public double getDayOfMonth() {
    return this._delegate.getDayOfMonth();
  }

  // implementation of setWeekInMonth attribute
  public void setWeekInMonth(double newWeekInMonth) {
    this._delegate.setWeekInMonth(newWeekInMonth);
  }

  // implementation of getWeekInMonth attribute
  public double getWeekInMonth() {
    return this._delegate.getWeekInMonth();
  }

  // implementation of setLastDayOfMonth attribute
  public void setLastDayOfMonth(java.lang.String newLastDayOfMonth) {
    this._delegate.setLastDayOfMonth(newLastDayOfMonth);
  }

  // implementation of getLastDayOfMonth attribute
  public java.lang.String getLastDayOfMonth() {
    return this._delegate.getLastDayOfMonth();
  }

  // implementation of getOutageExceptions operation
  public byte[] getOutageExceptions() {
    return this._delegate.getOutageExceptions();
  }

  // implementation of addOutageException operation
  public double addOutageException(org.omg.CORBA.Object newOutageException) {
    // Returns the delegate's double result as is; this class gives no meaning to particular
    // values.
    return this._delegate.addOutageException(newOutageException);
  }

  // implementation of removeOutageException operation
  public double removeOutageException(org.omg.CORBA.Object newOutageException) {
    return this._delegate.removeOutageException(newOutageException);
  }

  // implementation of clearOutageExceptions operation
  public void clearOutageExceptions() {
    this._delegate.clearOutageExceptions();
  }

  // implementation of getSunday attribute
  public java.lang.String getSunday() {
    return this._delegate.getSunday();
  }

  // implementation of setSunday attribute
  public void setSunday(java.lang.String inSunday) {
    this._delegate.setSunday(inSunday);
  }

  // implementation of getMonday attribute
  public java.lang.String getMonday() {
    return this._delegate.getMonday();
  }

  // implementation of setMonday attribute
  public void setMonday(java.lang.String inMonday) {
    this._delegate.setMonday(inMonday);
  }

  // implementation of getTuesday attribute
  public java.lang.String getTuesday() {
    return this._delegate.getTuesday();
  }

  // implementation of setTuesday attribute
  public void setTuesday(java.lang.String inTuesday) {
    this._delegate.setTuesday(inTuesday);
  }

  // implementation of getWednesday attribute
  public java.lang.String getWednesday() {
    return this._delegate.getWednesday();
  }

  // implementation of setWednesday attribute
  public void setWednesday(java.lang.String inWednesday) {
    this._delegate.setWednesday(inWednesday);
  }

  // implementation of getThursday attribute
  public java.lang.String getThursday() {
    return this._delegate.getThursday();
  }

  // implementation of setThursday attribute
  public void setThursday(java.lang.String inThursday) {
    this._delegate.setThursday(inThursday);
  }

  // implementation of getFriday attribute
  public java.lang.String getFriday() {
    return this._delegate.getFriday();
  }

  // implementation of setFriday attribute
  public void setFriday(java.lang.String inFriday) {
    this._delegate.setFriday(inFriday);
  }

  // implementation of getSaturday attribute
  public java.lang.String getSaturday() {
    return this._delegate.getSaturday();
  }

  // implementation of setSaturday attribute
  public void setSaturday(java.lang.String inSaturday) {
    this._delegate.setSaturday(inSaturday);
  }

  // implementation of getName attribute
  public java.lang.String getName() {
    return this._delegate.getName();
  }

  // implementation of setName attribute
  public void setName(java.lang.String inName) {
    this._delegate.setName(inName);
  }

  // implementation of getNotes attribute
  public java.lang.String getNotes() {
    return this._delegate.getNotes();
  }

  // implementation of setNotes attribute
  public void setNotes(java.lang.String innotes) {
    this._delegate.setNotes(innotes);
  }

  // implementation of submitLogEntry operation
  public void submitLogEntry(java.lang.String actionName, java.lang.String actionMessage) {
    this._delegate.submitLogEntry(actionName, actionMessage);
  }

  // implementation of list operation
  public byte[] list() {
    return this._delegate.list();
  }

  // implementation of getURLs operation
  public byte[] getURLs() {
    return this._delegate.getURLs();
  }

  // implementation of addURL operation
  public double addURL(org.omg.CORBA.Object newURL) {
    return this._delegate.addURL(newURL);
  }

  // implementation of removeURL operation
  public double removeURL(org.omg.CORBA.Object newURL) {
    return this._delegate.removeURL(newURL);
  }

  // implementation of clearURLs operation
  public double clearURLs() {
    return this._delegate.clearURLs();
  }

  // implementation of duplicate operation
  public byte[] duplicate() {
    // Forwarded like every other call; any copying happens only in the delegate.
    return this._delegate.duplicate();
  }

  // implementation of delete operation
  public double delete() {
    // Named delete because the interface defines that operation; it is a normal Java method and
    // the result comes straight from the delegate.
    return this._delegate.delete();
  }

  // implementation of load operation
  public byte[] load(double idIn) {
    return this._delegate.load(idIn);
  }

  // implementation of loadKeepOpen operation
  public double loadKeepOpen(double idx, double dsidx) {
    // Both arguments are passed in the same order they arrive, with no range or rounding checks on
    // the doubles.
    return this._delegate.loadKeepOpen(idx, dsidx);
  }

  // implementation of getParent operation
  public byte[] getParent() {
    return this._delegate.getParent();
  }

  // implementation of addParent operation
  public void addParent(org.omg.CORBA.Object nodeParent) {
    this._delegate.addParent(nodeParent);
  }

  // implementation of removeParent operation
  public void removeParent(org.omg.CORBA.Object nodeParent) {
    this._delegate.removeParent(nodeParent);
  }

  // implementation of getID attribute
  public double getID() {
    return this._delegate.getID();
  }

  // implementation of refresh operation
  public double refresh() {
    return this._delegate.refresh();
  }

  // implementation of refreshParents operation
  public double refreshParents() {
    return this._delegate.refreshParents();
  }

  // implementation of getModuser attribute
  public java.lang.String getModuser() {
    return this._delegate.getModuser();
  }

  // implementation of saveWithAuditLogFlag operation
  public double saveWithAuditLogFlag(double writeAuditLog) {
    // The audit flag is a double, as in the interface, and reaches the delegate unchanged; this
    // class does not read it as true or false.
    return this._delegate.saveWithAuditLogFlag(writeAuditLog);
  }

  // implementation of save operation
  public double save() {
    return this._delegate.save();
  }

  // implementation of forceSave operation
  public double forceSave() {
    return this._delegate.forceSave();
  }

  // implementation of getDeleteFlag attribute
  public java.lang.String getDeleteFlag() {
    return this._delegate.getDeleteFlag();
  }

  // implementation of getCreated attribute
  public java.lang.String getCreated() {
    return this._delegate.getCreated();
  }

  // implementation of getModified attribute
  public java.lang.String getModified() {
    return this._delegate.getModified();
  }

  // implementation of getDeleted attribute
  public java.lang.String getDeleted() {
    return this._delegate.getDeleted();
  }

  // implementation of getSasSupplied attribute
  public java.lang.String getSasSupplied() {
    return this._delegate.getSasSupplied();
  }

  // implementation of setSasSupplied attribute
  public void setSasSupplied(java.lang.String inSasSupplied) {
    this._delegate.setSasSupplied(inSasSupplied);
  }

  // implementation of getUpdateCount attribute
  public double getUpdateCount() {
    return this._delegate.getUpdateCount();
  }

  // implementation of getMasterId attribute
  public double getMasterId() {
    return this._delegate.getMasterId();
  }

  // implementation of setMasterId attribute
  public void setMasterId(double inMasterId) {
    this._delegate.setMasterId(inMasterId);
  }

  // attributes
  private com.ralnoro.solutions.itms.slm.proxies.corba.outage.OUTAGEInterfaceOperations _delegate = null;
  /**
   * Set only by the two-argument constructor and never changed afterwards, because no setter
   * exists.
   */
  private org.omg.PortableServer.POA _poa = null;
}
