/*
 * Server-side adapter that exposes any CONTRACTPDBInterfaceOperations implementation as a CORBA
 * servant, leaving request handling to the inherited base class. Each interface method forwards
 * its arguments unchanged and in the same order to the delegate, and returns the delegate's result
 * as is. The delegate is fixed by the constructor and is the only state. The tie adds no checks,
 * translation or locking, so return values, exceptions and thread-safety are entirely those of the
 * delegate.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb;

/**
 * Server-side TIE class.
 */
public class _tie_CONTRACTPDBInterface extends _CONTRACTPDBInterfaceImplBase {
	//--------------------------------------------------------------
    // C o n s t r u c t o r s
    //--------------------------------------------------------------
    public _tie_CONTRACTPDBInterface(CONTRACTPDBInterfaceOperations _delegate)
    {
        // The delegate is not checked for null here; a null one is accepted and only shows up as a
        // NullPointerException on the first operation call. The field's null initializer runs
        // before this body, so this assignment is the value that stays.
        this._delegate = _delegate;
    } //ctor

	

    //--------------------------------------------------------------
    // I n t e r f a c e    m e t h o d s
    //--------------------------------------------------------------
    public double pdbExists() {
        // Every operation below has this shape: one call on the delegate with the same arguments,
        // with no caching or wrapping of the result.
        return _delegate.pdbExists();
    } //operation

    public double saveValues(double dsid) {
        return _delegate.saveValues(dsid);
    } //operation

    public void setPath(java.lang.String inpath) {
        _delegate.setPath(inpath);
    } //operation

    public String getPath() {
        return _delegate.getPath();
    } //operation

    public double delete() {
        return _delegate.delete();
    } //operation

    public double deactivate() {
        return _delegate.deactivate();
    } //operation

    public double setStartOfWeek(java.lang.String day) {
        return _delegate.setStartOfWeek(day);
    } //operation

    public double createPDB(double owningContractID, java.lang.String contractCreationDT) {
        // Arguments are passed in declaration order; if the operations interface changes, each
        // forwarding method here must change with it to keep compiling.
        return _delegate.createPDB(owningContractID, contractCreationDT);
    } //operation

    public double activateForRead(double owningContractID, java.lang.String contractCreationDT) {
        return _delegate.activateForRead(owningContractID, contractCreationDT);
    } //operation

    public double activateForWrite(double owningContractID, java.lang.String contractCreationDT) {
        return _delegate.activateForWrite(owningContractID, contractCreationDT);
    } //operation

    public double validate(org.omg.CORBA.Object inLog, double owningContractID, java.lang.String contractCreationDT) {
        // The log reference is handed over exactly as received, with no narrowing to a specific
        // type, so the delegate decides how to use it.
        return _delegate.validate(inLog, owningContractID, contractCreationDT);
    } //operation

    public byte[] getTables() {
        return _delegate.getTables();
    } //operation

    public String getName() {
        return _delegate.getName();
    } //operation

    public void setName(java.lang.String inName) {
        _delegate.setName(inName);
    } //operation

    public String getNotes() {
        return _delegate.getNotes();
    } //operation

    public void setNotes(java.lang.String innotes) {
        _delegate.setNotes(innotes);
    } //operation

    public void submitLogEntry(java.lang.String inAction, java.lang.String inDescription) {
        _delegate.submitLogEntry(inAction, inDescription);
    } //operation

    public byte[] list() {
        return _delegate.list();
    } //operation

    public byte[] getURLs() {
        return _delegate.getURLs();
    } //operation

    public double addURL(org.omg.CORBA.Object inURL) {
        return _delegate.addURL(inURL);
    } //operation

    public double removeURL(org.omg.CORBA.Object inURL) {
        return _delegate.removeURL(inURL);
    } //operation

    public double clearURLs() {
        return _delegate.clearURLs();
    } //operation

    public byte[] duplicate() {
        // Forwards to the delegate's own duplicate operation; the byte array it returns goes back
        // to the caller without being copied.
        return _delegate.duplicate();
    } //operation

    public byte[] load(double idx) {
        return _delegate.load(idx);
    } //operation

    public double loadKeepOpen(double idx, double dsid) {
        return _delegate.loadKeepOpen(idx, dsid);
    } //operation

    public byte[] getParent() {
        return _delegate.getParent();
    } //operation

    public void addParent(org.omg.CORBA.Object inParent) {
        _delegate.addParent(inParent);
    } //operation

    public void removeParent(org.omg.CORBA.Object inParent) {
        _delegate.removeParent(inParent);
    } //operation

    public double getID() {
        return _delegate.getID();
    } //operation

    public double refresh() {
        return _delegate.refresh();
    } //operation

    public double refreshParents() {
        return _delegate.refreshParents();
    } //operation

    public String getModuser() {
        return _delegate.getModuser();
    } //operation

    public double saveWithAuditLogFlag(double auditLogFlag) {
        return _delegate.saveWithAuditLogFlag(auditLogFlag);
    } //operation

    public double save() {
        return _delegate.save();
    } //operation

    public double forceSave() {
        return _delegate.forceSave();
    } //operation

    public String getDeleteFlag() {
        return _delegate.getDeleteFlag();
    } //operation

    public String getCreated() {
        return _delegate.getCreated();
    } //operation

    public String getModified() {
        return _delegate.getModified();
    } //operation

    public String getDeleted() {
        return _delegate.getDeleted();
    } //operation

    public String getSasSupplied() {
        return _delegate.getSasSupplied();
    } //operation

    public void setSasSupplied(java.lang.String inSasSupplied) {
        _delegate.setSasSupplied(inSasSupplied);
    } //operation

    public double getUpdateCount() {
        return _delegate.getUpdateCount();
    } //operation

    public double getMasterId() {
        return _delegate.getMasterId();
    } //operation

    public void setMasterId(double inMasterId) {
        _delegate.setMasterId(inMasterId);
    } //operation


    /**
     * Assigned only by the constructor and with no setter, so a tie serves one implementation for
     * its whole lifetime.
     */
    private CONTRACTPDBInterfaceOperations _delegate = null;
}
