/*
 * Server-side tie that lets any CREDITInterfaceOperations implementation act as the CREDIT object
 * without having to extend the ImplBase class. Each operation is a one-line forward to the
 * delegate given at construction. Arguments, return values and exceptions pass through unchanged,
 * and the tie adds no state or checks of its own.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.credit;

public class _tie_CREDITInterface extends _CREDITInterfaceImplBase {

	/**
	 * The delegate is stored as given; a null delegate is accepted here and only fails, with a
	 * NullPointerException, on the first forwarded call.
	 */
	public _tie_CREDITInterface(CREDITInterfaceOperations _delegate) {
		this._delegate = _delegate;
	}

	public double saveValues(double dsid) {
		return _delegate.saveValues(dsid);
	}

	public void setTerm(String interm) {
		_delegate.setTerm(interm);
	}

	public String getTerm() {
		return _delegate.getTerm();
	}

	public String getCurrency() {
		return _delegate.getCurrency();
	}

	public void setCurrency(String incurrency) {
		_delegate.setCurrency(incurrency);
	}

	public String getAmount() {
		return _delegate.getAmount();
	}

	public void setAmount(String inAmount) {
		_delegate.setAmount(inAmount);
	}

	public double delete() {
		return _delegate.delete();
	}

	public String getName() {
		return _delegate.getName();
	}

	public void setName(String inName) {
		_delegate.setName(inName);
	}

	public String getNotes() {
		return _delegate.getNotes();
	}

	public void setNotes(String innotes) {
		_delegate.setNotes(innotes);
	}

	/**
	 * Argument order is kept as received: action first, then description.
	 */
	public void submitLogEntry(String inAction, String inDescription) {
		_delegate.submitLogEntry(inAction, inDescription);
	}

	public byte[] list() {
		return _delegate.list();
	}

	public byte[] getURLs() {
		return _delegate.getURLs();
	}

	/**
	 * Object references are forwarded to the delegate without being narrowed or checked.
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

	/**
	 * Both numeric arguments are forwarded in the same order, idx then dsid.
	 */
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

	public String getModuser() {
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

	public String getDeleteFlag() {
		return _delegate.getDeleteFlag();
	}

	public String getCreated() {
		return _delegate.getCreated();
	}

	public String getModified() {
		return _delegate.getModified();
	}

	public String getDeleted() {
		return _delegate.getDeleted();
	}

	public String getSasSupplied() {
		return _delegate.getSasSupplied();
	}

	public void setSasSupplied(String inSasSupplied) {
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
	 * The null initialiser runs before the constructor body, so it never overwrites the delegate
	 * set by the only constructor.
	 */
	private CREDITInterfaceOperations _delegate = null;
}
