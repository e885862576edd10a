/*
 * Server-side servant that takes remote calls through the _PROVIDERFOLDERInterfaceImplBase type
 * and passes each one straight to a separate object implementing
 * PROVIDERFOLDERInterfaceOperations. Every method forwards its arguments unchanged and returns the
 * delegate's result unchanged, so the implementing class does not have to extend the base class
 * itself. The delegate is fixed when the object is built and is the only state held.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.providerfolder;

/**
 * Adds no logic of its own: exceptions thrown by the delegate propagate to the caller untouched.
 */
public class _tie_PROVIDERFOLDERInterface extends _PROVIDERFOLDERInterfaceImplBase {
    // Constructors
    public _tie_PROVIDERFOLDERInterface(PROVIDERFOLDERInterfaceOperations _delegate) {
        // The delegate is stored without a null check; a null value would make every later
        // forwarded call throw NullPointerException. The field initializer runs before this
        // assignment, so the constructor's value is the one kept.
        this._delegate = _delegate;
    }

    // Methods        
    public byte[] getItems() {
        // Returns the delegate's array itself, not a copy.
        return _delegate.getItems();
    }

    // Methods        
    public byte[] getSubfolders() {
        return _delegate.getSubfolders();
    }

    // Methods        
    public double addItem(org.omg.CORBA.Object item) {
        return _delegate.addItem(item);
    }

    // Methods        
    public double addSubfolder(org.omg.CORBA.Object folder) {
        return _delegate.addSubfolder(folder);
    }

    // Methods        
    public double removeItem(org.omg.CORBA.Object item) {
        return _delegate.removeItem(item);
    }

    // Methods        
    public double removeSubfolder(org.omg.CORBA.Object folder) {
        return _delegate.removeSubfolder(folder);
    }

    // Methods        
    public double delete() {
        // The double result from the delegate is passed back without interpretation.
        return _delegate.delete();
    }

    // Methods        
    public byte[] duplicate() {
        return _delegate.duplicate();
    }

    // Methods        
    public double saveValues(double dsid) {
        return _delegate.saveValues(dsid);
    }

    // Methods        
    public java.lang.String getName() {
        return _delegate.getName();
    }

    // Methods        
    public void setName(java.lang.String inName) {
        _delegate.setName(inName);
    }

    // Methods        
    public java.lang.String getNotes() {
        return _delegate.getNotes();
    }

    // Methods        
    public void setNotes(java.lang.String innotes) {
        _delegate.setNotes(innotes);
    }

    // Methods        
    public void submitLogEntry(java.lang.String inAction, java.lang.String inDescription) {
        // Arguments are forwarded in the same order they arrive, inAction first.
        _delegate.submitLogEntry(inAction, inDescription);
    }

    // Methods        
    public byte[] list() {
        return _delegate.list();
    }

    // Methods        
    public byte[] getURLs() {
        return _delegate.getURLs();
    }

    // Methods        
    public double addURL(org.omg.CORBA.Object inURL) {
        return _delegate.addURL(inURL);
    }

    // Methods        
    public double removeURL(org.omg.CORBA.Object inURL) {
        return _delegate.removeURL(inURL);
    }

    // Methods        
    public double clearURLs() {
        return _delegate.clearURLs();
    }

    // Methods        
    public byte[] load(double idx) {
        return _delegate.load(idx);
    }

    // Methods        
    public double loadKeepOpen(double idx, double dsid) {
        // Both doubles are handed on in their original order, idx then dsid.
        return _delegate.loadKeepOpen(idx, dsid);
    }

    // Methods        
    public byte[] getParent() {
        return _delegate.getParent();
    }

    // Methods        
    public void addParent(org.omg.CORBA.Object inParent) {
        _delegate.addParent(inParent);
    }

    // Methods        
    public void removeParent(org.omg.CORBA.Object inParent) {
        _delegate.removeParent(inParent);
    }

    // Methods        
    public double getID() {
        return _delegate.getID();
    }

    // Methods        
    public double refresh() {
        return _delegate.refresh();
    }

    // Methods        
    public double refreshParents() {
        return _delegate.refreshParents();
    }

    // Methods        
    public java.lang.String getModuser() {
        return _delegate.getModuser();
    }

    // Methods        
    public double saveWithAuditLogFlag(double auditLogFlag) {
        return _delegate.saveWithAuditLogFlag(auditLogFlag);
    }

    // Methods        
    public double save() {
        return _delegate.save();
    }

    // Methods        
    public double forceSave() {
        return _delegate.forceSave();
    }

    // Methods        
    public java.lang.String getDeleteFlag() {
        return _delegate.getDeleteFlag();
    }

    // Methods        
    public java.lang.String getCreated() {
        return _delegate.getCreated();
    }

    // Methods        
    public java.lang.String getModified() {
        return _delegate.getModified();
    }

    // Methods        
    public java.lang.String getDeleted() {
        return _delegate.getDeleted();
    }

    // Methods        
    public java.lang.String getSasSupplied() {
        return _delegate.getSasSupplied();
    }

    // Methods        
    public void setSasSupplied(java.lang.String inSasSupplied) {
        _delegate.setSasSupplied(inSasSupplied);
    }

    // Methods        
    public double getUpdateCount() {
        return _delegate.getUpdateCount();
    }

    // Methods        
    public double getMasterId() {
        return _delegate.getMasterId();
    }

    // Methods        
    public void setMasterId(double inMasterId) {
        // Void operations just forward; nothing is returned and nothing is checked.
        _delegate.setMasterId(inMasterId);
    }

    // Instance variable
    private PROVIDERFOLDERInterfaceOperations _delegate = null;

}
