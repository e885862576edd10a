/*
 * Server-side tie: it plugs into the CORBA skeleton by extending
 * _COMPONENTFOLDERInterfaceImplBase, while the behaviour lives in a separate object implementing
 * COMPONENTFOLDERInterfaceOperations. Each operation passes its arguments unchanged to that
 * delegate and returns the delegate's result unchanged, which keeps the skeleton's request
 * dispatch apart from the folder logic. The constructor sets the delegate, and no shown code
 * replaces it later. Exceptions thrown by the delegate propagate out of the tie untouched.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.componentfolder;

public class _tie_COMPONENTFOLDERInterface extends _COMPONENTFOLDERInterfaceImplBase {
	/**
	 * The delegate must be non-null. No method checks it, so a null here surfaces as a
	 * NullPointerException on the first forwarded call.
	 */
	public _tie_COMPONENTFOLDERInterface(final COMPONENTFOLDERInterfaceOperations _delegate) {
		this._delegate = _delegate;
	}

	/**
	 * Returns the delegate's byte array itself, without copying, for the skeleton to send back.
	 */
	@Override
	public byte[] getItems() {
		return _delegate.getItems();
	}// getItems

	@Override
	public byte[] getSubfolders() {
		return _delegate.getSubfolders();
	}// getSubfolders

	/**
	 * Object-reference arguments are handed to the delegate exactly as received.
	 */
	@Override
	public double addItem(final org.omg.CORBA.Object item) {
		return _delegate.addItem(item);
	}// addItem

	@Override
	public double addSubfolder(final org.omg.CORBA.Object folder) {
		return _delegate.addSubfolder(folder);
	}// addSubfolder

	@Override
	public double removeItem(final org.omg.CORBA.Object item) {
		return _delegate.removeItem(item);
	}// removeItem

	@Override
	public double removeSubfolder(final org.omg.CORBA.Object folder) {
		return _delegate.removeSubfolder(folder);
	}// removeSubfolder

	@Override
	public double delete() {
		return _delegate.delete();
	}// delete

	@Override
	public byte[] duplicate() {
		return _delegate.duplicate();
	}// duplicate

	@Override
	public double saveValues(final double dsid) {
		return _delegate.saveValues(dsid);
	}// saveValues

	@Override
	public String getName() {
		return _delegate.getName();
	}// getName

	/**
	 * Void operations just call through. Normal completion is the only result the skeleton gets.
	 */
	@Override
	public void setName(final String inName) {
		_delegate.setName(inName);
	}// setName

	@Override
	public String getNotes() {
		return _delegate.getNotes();
	}// getNotes

	@Override
	public void setNotes(final String innotes) {
		_delegate.setNotes(innotes);
	}// setNotes

	/**
	 * Keeps the argument order as received, action before description.
	 */
	@Override
	public void submitLogEntry(final String inAction, final String inDescription) {
		_delegate.submitLogEntry(inAction, inDescription);
	}// submitLogEntry

	@Override
	public byte[] list() {
		return _delegate.list();
	}// list

	@Override
	public byte[] getURLs() {
		return _delegate.getURLs();
	}// getURLs

	@Override
	public double addURL(final org.omg.CORBA.Object inURL) {
		return _delegate.addURL(inURL);
	}// addURL

	@Override
	public double removeURL(final org.omg.CORBA.Object inURL) {
		return _delegate.removeURL(inURL);
	}// removeURL

	@Override
	public double clearURLs() {
		return _delegate.clearURLs();
	}// clearURLs

	@Override
	public byte[] load(final double idx) {
		return _delegate.load(idx);
	}// load

	/**
	 * Forwards both doubles in their received order, idx then dsid.
	 */
	@Override
	public double loadKeepOpen(final double idx, final double dsid) {
		return _delegate.loadKeepOpen(idx, dsid);
	}// loadKeepOpen

	@Override
	public byte[] getParent() {
		return _delegate.getParent();
	}// getParent

	@Override
	public void addParent(final org.omg.CORBA.Object inParent) {
		_delegate.addParent(inParent);
	}// addParent

	@Override
	public void removeParent(final org.omg.CORBA.Object inParent) {
		_delegate.removeParent(inParent);
	}// removeParent

	@Override
	public double getID() {
		return _delegate.getID();
	}// getID

	@Override
	public double refresh() {
		return _delegate.refresh();
	}// refresh

	@Override
	public double refreshParents() {
		return _delegate.refreshParents();
	}// refreshParents

	@Override
	public String getModuser() {
		return _delegate.getModuser();
	}// getModuser

	@Override
	public double saveWithAuditLogFlag(final double auditLogFlag) {
		return _delegate.saveWithAuditLogFlag(auditLogFlag);
	}// saveWithAuditLogFlag

	@Override
	public double save() {
		return _delegate.save();
	}// save

	@Override
	public double forceSave() {
		return _delegate.forceSave();
	}// forceSave

	@Override
	public String getDeleteFlag() {
		return _delegate.getDeleteFlag();
	}// getDeleteFlag

	@Override
	public String getCreated() {
		return _delegate.getCreated();
	}// getCreated

	@Override
	public String getModified() {
		return _delegate.getModified();
	}// getModified

	@Override
	public String getDeleted() {
		return _delegate.getDeleted();
	}// getDeleted

	@Override
	public String getSasSupplied() {
		return _delegate.getSasSupplied();
	}// getSasSupplied

	@Override
	public void setSasSupplied(final String inSasSupplied) {
		_delegate.setSasSupplied(inSasSupplied);
	}// setSasSupplied

	@Override
	public double getUpdateCount() {
		return _delegate.getUpdateCount();
	}// getUpdateCount

	@Override
	public double getMasterId() {
		return _delegate.getMasterId();
	}// getMasterId

	@Override
	public void setMasterId(final double inMasterId) {
		_delegate.setMasterId(inMasterId);
	}// setMasterId

	/**
	 * The null initializer runs before the constructor body, so the constructor's assignment
	 * always replaces it.
	 */
	private COMPONENTFOLDERInterfaceOperations _delegate = null;

}
// class _tie_COMPONENTFOLDERInterface
