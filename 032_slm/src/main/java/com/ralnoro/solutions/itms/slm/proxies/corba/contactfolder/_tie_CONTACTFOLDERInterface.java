/*
 * Each interface method forwards its arguments unchanged to the delegate passed to the constructor
 * and returns the delegate's result. An implementation of CONTACTFOLDERInterfaceOperations can
 * therefore serve calls while this class supplies the _CONTACTFOLDERInterfaceImplBase inheritance.
 * The delegate is fixed at construction and is the only state.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contactfolder;

public class _tie_CONTACTFOLDERInterface extends _CONTACTFOLDERInterfaceImplBase {
	/**
	 * A null delegate is not rejected here; it only surfaces as a NullPointerException on the
	 * first forwarded call.
	 */
	public _tie_CONTACTFOLDERInterface(CONTACTFOLDERInterfaceOperations _delegate) {
		this._delegate = _delegate;
	}

	/**
	 * Returns the delegate's byte array as is, without copying, and lets any exception from the
	 * delegate propagate to the caller.
	 */
	public byte[] getItems() {
		return _delegate.getItems();
	} // getItems

	public byte[] getSubfolders() {
		return _delegate.getSubfolders();
	} // getSubfolders

	public double addItem(org.omg.CORBA.Object item) {
		return _delegate.addItem(item);
	} // addItem

	public double addSubfolder(org.omg.CORBA.Object folder) {
		return _delegate.addSubfolder(folder);
	} // addSubfolder

	public double removeItem(org.omg.CORBA.Object item) {
		return _delegate.removeItem(item);
	} // removeItem

	public double removeSubfolder(org.omg.CORBA.Object folder) {
		return _delegate.removeSubfolder(folder);
	} // removeSubfolder

	public double delete() {
		return _delegate.delete();
	} // delete

	public byte[] duplicate() {
		return _delegate.duplicate();
	} // duplicate

	public double saveValues(double dsid) {
		return _delegate.saveValues(dsid);
	} // saveValues

	public java.lang.String getName() {
		return _delegate.getName();
	} // getName

	public void setName(java.lang.String inName) {
		_delegate.setName(inName);
	} // setName

	public java.lang.String getNotes() {
		return _delegate.getNotes();
	} // getNotes

	public void setNotes(java.lang.String innotes) {
		_delegate.setNotes(innotes);
	} // setNotes

	/**
	 * Argument order is kept as received, so inAction and inDescription reach the delegate in the
	 * same positions.
	 */
	public void submitLogEntry(java.lang.String inAction, java.lang.String inDescription) {
		_delegate.submitLogEntry(inAction, inDescription);
	} // submitLogEntry

	public byte[] list() {
		return _delegate.list();
	} // list

	public byte[] getURLs() {
		return _delegate.getURLs();
	} // getURLs

	public double addURL(org.omg.CORBA.Object inURL) {
		return _delegate.addURL(inURL);
	} // addURL

	public double removeURL(org.omg.CORBA.Object inURL) {
		return _delegate.removeURL(inURL);
	} // removeURL

	public double clearURLs() {
		return _delegate.clearURLs();
	} // clearURLs

	public byte[] load(double idx) {
		return _delegate.load(idx);
	} // load

	public double loadKeepOpen(double idx, double dsid) {
		return _delegate.loadKeepOpen(idx, dsid);
	} // loadKeepOpen

	public byte[] getParent() {
		return _delegate.getParent();
	} // getParent

	public void addParent(org.omg.CORBA.Object inParent) {
		_delegate.addParent(inParent);
	} // addParent

	public void removeParent(org.omg.CORBA.Object inParent) {
		_delegate.removeParent(inParent);
	} // removeParent

	public double getID() {
		return _delegate.getID();
	} // getID

	public double refresh() {
		return _delegate.refresh();
	} // refresh

	public double refreshParents() {
		return _delegate.refreshParents();
	} // refreshParents

	public java.lang.String getModuser() {
		return _delegate.getModuser();
	} // getModuser

	public double saveWithAuditLogFlag(double auditLogFlag) {
		return _delegate.saveWithAuditLogFlag(auditLogFlag);
	} // saveWithAuditLogFlag

	public double save() {
		return _delegate.save();
	} // save

	public double forceSave() {
		return _delegate.forceSave();
	} // forceSave

	public java.lang.String getDeleteFlag() {
		return _delegate.getDeleteFlag();
	} // getDeleteFlag

	public java.lang.String getCreated() {
		return _delegate.getCreated();
	} // getCreated

	public java.lang.String getModified() {
		return _delegate.getModified();
	} // getModified

	public java.lang.String getDeleted() {
		return _delegate.getDeleted();
	} // getDeleted

	public java.lang.String getSasSupplied() {
		return _delegate.getSasSupplied();
	} // getSasSupplied

	public void setSasSupplied(java.lang.String inSasSupplied) {
		_delegate.setSasSupplied(inSasSupplied);
	} // setSasSupplied

	public double getUpdateCount() {
		return _delegate.getUpdateCount();
	} // getUpdateCount

	public double getMasterId() {
		return _delegate.getMasterId();
	} // getMasterId

	/**
	 * Forwards the id unchanged; the tie does no validation or caching, so every get and set goes
	 * straight to the delegate.
	 */
	public void setMasterId(double inMasterId) {
		_delegate.setMasterId(inMasterId);
	} // setMasterId

	/**
	 * The null initializer runs before the constructor body, so the constructor's assignment is
	 * the value that stays; the field is never reassigned afterwards.
	 */
	private CONTACTFOLDERInterfaceOperations _delegate = null;
} // class _tie_CONTACTFOLDERInterface
