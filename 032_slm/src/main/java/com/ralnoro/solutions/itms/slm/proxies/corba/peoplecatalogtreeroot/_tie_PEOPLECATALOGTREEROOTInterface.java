/*
 * Server-side tie that answers every PEOPLECATALOGTREEROOTInterface operation by handing it to a
 * separate PEOPLECATALOGTREEROOTInterfaceOperations object given at construction. It extends
 * _PEOPLECATALOGTREEROOTInterfaceImplBase and overrides each operation to forward its arguments,
 * unchanged and in the same order, to that delegate. It returns the delegate's result as is and
 * adds no checks, conversions or state of its own.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot;

public class _tie_PEOPLECATALOGTREEROOTInterface
		extends _PEOPLECATALOGTREEROOTInterfaceImplBase {

	/**
	 * Exceptions thrown by the delegate are not caught, so they propagate unchanged to the caller
	 * of this method; every forwarding method below behaves the same way.
	 */
	@Override
	public byte[] loadRoot() {
		return this._delegate.loadRoot();
	}

	@Override
	public byte[] getContacts() {
		return this._delegate.getContacts();
	}

	@Override
	public byte[] getCustomers() {
		return this._delegate.getCustomers();
	}

	@Override
	public byte[] getProviders() {
		return this._delegate.getProviders();
	}

	@Override
	public double addContact(org.omg.CORBA.Object incontact) {
		return this._delegate.addContact(incontact);
	}

	@Override
	public double addCustomer(org.omg.CORBA.Object incustomer) {
		return this._delegate.addCustomer(incustomer);
	}

	@Override
	public double addProvider(org.omg.CORBA.Object inProvider) {
		return this._delegate.addProvider(inProvider);
	}

	@Override
	public double removeCustomer(org.omg.CORBA.Object incustomer) {
		return this._delegate.removeCustomer(incustomer);
	}

	@Override
	public double removeContact(org.omg.CORBA.Object incontact) {
		return this._delegate.removeContact(incontact);
	}

	@Override
	public double removeProvider(org.omg.CORBA.Object inProvider) {
		return this._delegate.removeProvider(inProvider);
	}

	@Override
	public double addCustomerFolder(org.omg.CORBA.Object inCustomerFolder) {
		return this._delegate.addCustomerFolder(inCustomerFolder);
	}

	@Override
	public double addProviderFolder(org.omg.CORBA.Object inProviderFolder) {
		return this._delegate.addProviderFolder(inProviderFolder);
	}

	@Override
	public double addContactFolder(org.omg.CORBA.Object inContactFolder) {
		return this._delegate.addContactFolder(inContactFolder);
	}

	@Override
	public byte[] getCustomerFolders() {
		return this._delegate.getCustomerFolders();
	}

	@Override
	public byte[] getProviderFolders() {
		return this._delegate.getProviderFolders();
	}

	@Override
	public byte[] getContactFolders() {
		return this._delegate.getContactFolders();
	}

	@Override
	public double removeCustomerFolder(org.omg.CORBA.Object inCustomerFolder) {
		return this._delegate.removeCustomerFolder(inCustomerFolder);
	}

	@Override
	public double removeProviderFolder(org.omg.CORBA.Object inProviderFolder) {
		return this._delegate.removeProviderFolder(inProviderFolder);
	}

	@Override
	public double removeContactFolder(org.omg.CORBA.Object inContactFolder) {
		return this._delegate.removeContactFolder(inContactFolder);
	}

	/**
	 * idx is forwarded as received; any range or rounding rule is up to the delegate.
	 */
	@Override
	public byte[] load(double idx) {
		return this._delegate.load(idx);
	}

	/**
	 * The argument order is kept, idx first and dsid second, so a swap here would reach the
	 * delegate undetected.
	 */
	@Override
	public double loadKeepOpen(double idx, double dsid) {
		return this._delegate.loadKeepOpen(idx, dsid);
	}

	@Override
	public byte[] getParent() {
		return this._delegate.getParent();
	}

	/**
	 * Void forwarders return as soon as the delegate returns; nothing is recorded here.
	 */
	@Override
	public void addParent(org.omg.CORBA.Object inParent) {
		this._delegate.addParent(inParent);
	}

	@Override
	public void removeParent(org.omg.CORBA.Object inParent) {
		this._delegate.removeParent(inParent);
	}

	@Override
	public double getID() {
		return this._delegate.getID();
	}

	@Override
	public double refresh() {
		return this._delegate.refresh();
	}

	@Override
	public double refreshParents() {
		return this._delegate.refreshParents();
	}

	@Override
	public java.lang.String getModuser() {
		return this._delegate.getModuser();
	}

	@Override
	public void submitLogEntry(java.lang.String inAction, java.lang.String inDescription) {
		this._delegate.submitLogEntry(inAction, inDescription);
	}

	@Override
	public double saveValues(double dsid) {
		return this._delegate.saveValues(dsid);
	}

	@Override
	public double saveWithAuditLogFlag(double auditLogFlag) {
		return this._delegate.saveWithAuditLogFlag(auditLogFlag);
	}

	@Override
	public double save() {
		return this._delegate.save();
	}

	@Override
	public double forceSave() {
		return this._delegate.forceSave();
	}

	@Override
	public java.lang.String getDeleteFlag() {
		return this._delegate.getDeleteFlag();
	}

	@Override
	public java.lang.String getCreated() {
		return this._delegate.getCreated();
	}

	@Override
	public java.lang.String getModified() {
		return this._delegate.getModified();
	}

	@Override
	public java.lang.String getDeleted() {
		return this._delegate.getDeleted();
	}

	@Override
	public java.lang.String getSasSupplied() {
		return this._delegate.getSasSupplied();
	}

	@Override
	public void setSasSupplied(java.lang.String inSasSupplied) {
		this._delegate.setSasSupplied(inSasSupplied);
	}

	@Override
	public double getUpdateCount() {
		return this._delegate.getUpdateCount();
	}

	@Override
	public double getMasterId() {
		return this._delegate.getMasterId();
	}

	@Override
	public void setMasterId(double inMasterId) {
		this._delegate.setMasterId(inMasterId);
	}

	@Override
	public double delete() {
		return this._delegate.delete();
	}

	/**
	 * The byte array from the delegate is returned without copying by this class.
	 */
	@Override
	public byte[] duplicate() {
		return this._delegate.duplicate();
	}

	/**
	 * The delegate is fixed here, since no other code in this class assigns it. A null delegate
	 * makes each forwarded call throw NullPointerException.
	 */
	public _tie_PEOPLECATALOGTREEROOTInterface(PEOPLECATALOGTREEROOTInterfaceOperations delegate) {
		this._delegate = delegate;
	}
	/**
	 * The null initializer runs before the constructor body, so the constructor's assignment is
	 * the value every method sees.
	 */
	private PEOPLECATALOGTREEROOTInterfaceOperations _delegate = null;
}
