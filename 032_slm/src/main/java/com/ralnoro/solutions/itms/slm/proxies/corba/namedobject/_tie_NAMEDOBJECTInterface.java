/*
 * Server-side tie that lets any NAMEDOBJECTInterfaceOperations implementation stand where a
 * _NAMEDOBJECTInterfaceImplBase is expected, without extending that class. Each method passes its
 * arguments unchanged to the delegate and returns the delegate's result, so all behaviour and
 * state live in the delegate.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.namedobject;

public class _tie_NAMEDOBJECTInterface extends _NAMEDOBJECTInterfaceImplBase {

	/**
	 * The delegate is fixed here and never replaced afterwards; if null is passed, every forwarded
	 * call fails with a NullPointerException.
	 */
	public _tie_NAMEDOBJECTInterface(NAMEDOBJECTInterfaceOperations _delegate) {
		this._delegate = _delegate;
	}

	@Override
	public double saveValues(double dsid) {
		return _delegate.saveValues(dsid);
	}

	@Override
	public String getName() {
		return _delegate.getName();
	}

	@Override
	public void setName(String inName) {
		_delegate.setName(inName);
	}

	@Override
	public String getNotes() {
		return _delegate.getNotes();
	}

	@Override
	public void setNotes(String innotes) {
		_delegate.setNotes(innotes);

	}

	@Override
	public void submitLogEntry(String inAction, String inDescription) {
		// The arguments are passed through in the same order they were received, so the delegate
		// sees exactly what the caller sent.
		_delegate.submitLogEntry(inAction, inDescription);

	}

	@Override
	public byte[] list() {
		return _delegate.list();
	}

	@Override
	public byte[] getURLs() {
		return _delegate.getURLs();
	}

	@Override
	public double addURL(org.omg.CORBA.Object inURL) {
		// The object reference is handed over as received; no narrowing or validation happens in
		// the tie.
		return _delegate.addURL(inURL);
	}

	@Override
	public double removeURL(org.omg.CORBA.Object inURL) {
		return _delegate.removeURL(inURL);
	}

	@Override
	public double clearURLs() {
		return _delegate.clearURLs();
	}

	@Override
	public byte[] duplicate() {
		return _delegate.duplicate();
	}

	@Override
	public double delete() {
		return _delegate.delete();
	}

	@Override
	public byte[] load(double idx) {
		return _delegate.load(idx);
	}

	@Override
	public double loadKeepOpen(double idx, double dsid) {
		return _delegate.loadKeepOpen(idx, dsid);
	}

	@Override
	public byte[] getParent() {
		return _delegate.getParent();
	}

	@Override
	public void addParent(org.omg.CORBA.Object inParent) {
		_delegate.addParent(inParent);

	}

	@Override
	public void removeParent(org.omg.CORBA.Object inParent) {
		_delegate.removeParent(inParent);

	}

	@Override
	public double getID() {
		return _delegate.getID();
	}

	@Override
	public double refresh() {
		return _delegate.refresh();
	}

	@Override
	public double refreshParents() {
		return _delegate.refreshParents();
	}

	@Override
	public String getModuser() {
		return _delegate.getModuser();
	}

	@Override
	public double saveWithAuditLogFlag(double auditLogFlag) {
		return _delegate.saveWithAuditLogFlag(auditLogFlag);
	}

	@Override
	public double save() {
		return _delegate.save();
	}

	@Override
	public double forceSave() {
		return _delegate.forceSave();
	}

	@Override
	public String getDeleteFlag() {
		return _delegate.getDeleteFlag();
	}

	@Override
	public String getCreated() {
		return _delegate.getCreated();
	}

	@Override
	public String getModified() {
		return _delegate.getModified();
	}

	@Override
	public String getDeleted() {
		return _delegate.getDeleted();
	}

	@Override
	public String getSasSupplied() {
		return _delegate.getSasSupplied();
	}

	@Override
	public void setSasSupplied(String inSasSupplied) {
		_delegate.setSasSupplied(inSasSupplied);

	}

	@Override
	public double getUpdateCount() {
		return _delegate.getUpdateCount();
	}

	@Override
	public double getMasterId() {
		return _delegate.getMasterId();
	}

	@Override
	public void setMasterId(double inMasterId) {
		_delegate.setMasterId(inMasterId);
	}

	/**
	 * The null initializer runs before the constructor body, which then assigns the real delegate.
	 */
	private NAMEDOBJECTInterfaceOperations _delegate = null;

}
