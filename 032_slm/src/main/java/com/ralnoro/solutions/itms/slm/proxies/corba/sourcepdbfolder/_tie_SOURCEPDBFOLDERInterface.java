/*
 * Server-side tie object that receives calls through its base class and forwards each one,
 * arguments unchanged, to a delegate that implements the operations interface. It returns the
 * delegate's result as is. The delegate is fixed at construction and shared by all calls, so the
 * implementation only has to provide the operations and need not extend the base class. Any
 * exception the delegate throws passes straight out.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdbfolder;

public class _tie_SOURCEPDBFOLDERInterface extends
		com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdbfolder._SOURCEPDBFOLDERInterfaceImplBase {


	/**
	 * The delegate is stored as given; passing null makes every later call throw
	 * NullPointerException, since no method checks it.
	 */
	public _tie_SOURCEPDBFOLDERInterface(
			com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdbfolder.SOURCEPDBFOLDERInterfaceOperations delegate) {
		_delegate = delegate;
	}

	/**
	 * Each method is a one-line pass-through; an operation added to the interface needs a matching
	 * forwarder here and a matching request in the stub.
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

	public void setName(java.lang.String inName) {
		_delegate.setName(inName);
	}

	public java.lang.String getNotes() {
		return _delegate.getNotes();
	}

	public void setNotes(java.lang.String innotes) {
		_delegate.setNotes(innotes);
	}

	/**
	 * Arguments reach the delegate in the order they arrive, so inAction stays first.
	 */
	public void submitLogEntry(java.lang.String inAction,
			java.lang.String inDescription) {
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

	/**
	 * idx and dsid keep their positions when handed to the delegate.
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
	 * Void operations return once the delegate returns, adding nothing of their own.
	 */
	public void setMasterId(double inMasterId) {
		_delegate.setMasterId(inMasterId);
	}

	/**
	 * Only the constructor assigns this field; the null initializer is replaced before any method
	 * can run.
	 */
	private com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdbfolder.SOURCEPDBFOLDERInterfaceOperations _delegate = null;
}
