/*
 * Binds the contact-folder operations to a separate implementation object. The inherited invoke
 * decodes each request and calls the overrides here, and each override forwards its arguments to
 * _delegate and returns the delegate's result untouched. An optional POA given at construction
 * replaces the default that _default_POA would otherwise report. The delegate can be swapped at
 * run time, and while it is null every forwarded call throws NullPointerException.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contactfolder;

public class CONTACTFOLDERInterfacePOATie extends CONTACTFOLDERInterfacePOA {
    /**
     * Leaves _poa null, so _default_POA falls back to the inherited behaviour.
     */
    public CONTACTFOLDERInterfacePOATie(CONTACTFOLDERInterfaceOperations _delegate) {
        this._delegate = _delegate;
    }

    /**
     * Stores the POA that _default_POA will report; passing null here behaves like the
     * one-argument constructor.
     */
    public CONTACTFOLDERInterfacePOATie(CONTACTFOLDERInterfaceOperations _delegate, org.omg.PortableServer.POA _poa) {
        this._delegate = _delegate;
        this._poa = _poa;
    }

    public CONTACTFOLDERInterfaceOperations _delegate() {
        return _delegate;
    }

    /**
     * Replaces the forwarding target, so requests dispatched after this call go to the new
     * delegate.
     */
    public void _delegate(CONTACTFOLDERInterfaceOperations _delegate) {
        this._delegate = _delegate;
    }

    /**
     * Returns the POA given at construction when there is one, otherwise the superclass default.
     * For example, a tie built with POA P always reports P.
     */
    public org.omg.PortableServer.POA _default_POA() {
        if (_poa != null) {
            return _poa;
        } else {
            return super._default_POA();
        }
    }

    /**
     * Each method below forwards the same arguments and returns the delegate's value as is.
     * Exceptions thrown by the delegate propagate unchanged to invoke.
     */
    public byte[] getItems() {
        return _delegate.getItems();
    }

    public byte[] getSubfolders() {
        return _delegate.getSubfolders();
    }

    public double addItem(org.omg.CORBA.Object item) {
        return _delegate.addItem(item);
    }

    public double addSubfolder(org.omg.CORBA.Object folder) {
        return _delegate.addSubfolder(folder);
    }

    public double removeItem(org.omg.CORBA.Object item) {
        return _delegate.removeItem(item);
    }

    public double removeSubfolder(org.omg.CORBA.Object folder) {
        return _delegate.removeSubfolder(folder);
    }

    public double delete() {
        return _delegate.delete();
    }

    public byte[] duplicate() {
        return _delegate.duplicate();
    }

    public double saveValues(double dsid) {
        return _delegate.saveValues(dsid);
    }

    public java.lang.String getName() {
        return _delegate.getName();
    }

    /**
     * The void operations forward and return nothing, which matches the cases in invoke that set
     * no result.
     */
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

    public double addURL(org.omg.CORBA.Object inURL) {
        return _delegate.addURL(inURL);
    }

    public double removeURL(org.omg.CORBA.Object inURL) {
        return _delegate.removeURL(inURL);
    }

    public double clearURLs() {
        return _delegate.clearURLs();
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

    public void setMasterId(double inMasterId) {
        _delegate.setMasterId(inMasterId);
    }

    /**
     * Receives every forwarded call; each constructor sets it, and the _delegate setter can
     * replace it.
     */
    private CONTACTFOLDERInterfaceOperations _delegate = null;
    /**
     * Stays null with the one-argument constructor, which makes _default_POA defer to the
     * superclass.
     */
    private org.omg.PortableServer.POA _poa = null;
}
