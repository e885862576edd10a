/*
 * Turns any object implementing SAS_CODEInterfaceOperations into a servant by delegation instead
 * of inheritance. The inherited invoke dispatches to the overrides here, and each one forwards its
 * arguments to the object in _delegate and returns that object's result. An optional POA kept in
 * _poa replaces the default POA when one is given.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.SAS_code;

public class SAS_CODEInterfacePOATie extends SAS_CODEInterfacePOA {

    /**
     * Leaves _poa null, so _default_POA falls back to the inherited default.
     */
    public SAS_CODEInterfacePOATie(SAS_CODEInterfaceOperations _delegate) {
        this._delegate = _delegate;
    }

    /**
     * From now on _default_POA returns the given POA, unless it is null.
     */
    public SAS_CODEInterfacePOATie(SAS_CODEInterfaceOperations _delegate, org.omg.PortableServer.POA _poa) {
        this._delegate = _delegate;
        this._poa = _poa;
    }

    public SAS_CODEInterfaceOperations _delegate() {
        return _delegate;
    }

    /**
     * Replaces the target for every later call; with a null delegate the next forwarded operation
     * throws NullPointerException.
     */
    public void _delegate(SAS_CODEInterfaceOperations _delegate) {
        this._delegate = _delegate;
    }

    /**
     * A null _poa, from the one-argument constructor or a null argument, defers to the inherited
     * default.
     */
    public org.omg.PortableServer.POA _default_POA() {
        if (_poa != null)
            return _poa;
        return super._default_POA();
    }

    /**
     * Every operation below calls the delegate method of the same name with the same arguments in
     * the same order and returns its result unchanged, so the tie adds no behaviour of its own.
     */
    public double saveValues (double dsid){
        return _delegate.saveValues(dsid);
    }

    public void setCode(java.lang.String incode) {
        _delegate.setCode(incode);
    }

    public void addCode(java.lang.String incode) {
        _delegate.addCode(incode);
    }

    public java.lang.String getCode() {
        return _delegate.getCode();
    }

    public double validate(org.omg.CORBA.Object inNode, org.omg.CORBA.Object inLog) {
        return _delegate.validate(inNode, inLog);
    }

    public double validateCode(java.lang.String incode) {
        return _delegate.validateCode(incode);
    }

    public double delete() {
        return _delegate.delete();
    }

    /**
     * The array from the delegate is returned as is, with no copy.
     */
    public byte [] load(double idx) {
        return _delegate.load(idx);
    }

    public double loadKeepOpen(double idx, double dsid) {
        return _delegate.loadKeepOpen(idx, dsid);
    }

    public byte [] getParent() {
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

    public void submitLogEntry(java.lang.String inAction, java.lang.String inDescription) {
        _delegate.submitLogEntry(inAction, inDescription);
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

    public void setMasterId(double inMasterId) {
        _delegate.setMasterId(inMasterId);
    }

    public byte [] duplicate() {
        return _delegate.duplicate();
    }

    /**
     * Set only by the constructors and the _delegate setter.
     */
    private SAS_CODEInterfaceOperations _delegate = null;
    private org.omg.PortableServer.POA _poa = null;
}
