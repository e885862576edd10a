/*
 * Exposes a customer object's remote operations to CORBA clients by passing each incoming call on
 * to a separate implementation object. The class inherits request dispatch from the skeleton
 * superclass. Each operation forwards to whatever CUSTOMERInterfaceOperations instance the
 * `_delegate` field holds at that moment. The delegate is set through a constructor and can be
 * replaced later. A POA can also be supplied; when it is, `_default_POA` reports it in place of
 * the inherited default.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.customer;

/**
 * The tie joins the skeleton to an implementation by holding a reference to it, so the
 * implementation class need not extend the skeleton itself.
 */
public class CUSTOMERInterfacePOATie extends
		com.ralnoro.solutions.itms.slm.proxies.corba.customer.CUSTOMERInterfacePOA {

	/**
	 * This constructor leaves `_poa` null, so `_default_POA` falls back to the superclass result.
	 */
	public CUSTOMERInterfacePOATie(CUSTOMERInterfaceOperations _delegate) {
		this._delegate = _delegate;
	}

	/**
	 * Passing a non-null POA makes `_default_POA` return it. Passing null behaves the same as the
	 * one-argument constructor.
	 */
	public CUSTOMERInterfacePOATie(CUSTOMERInterfaceOperations _delegate,
			org.omg.PortableServer.POA _poa) {
		this._delegate = _delegate;
		this._poa = _poa;
	}

	/**
	 * Returns the current forwarding target. It is null if none was given at construction or
	 * through the setter.
	 */
	public CUSTOMERInterfaceOperations _delegate() {
		return this._delegate;
	}

	/**
	 * Every forwarding method reads the field anew on each call, so requests handled after this
	 * call go to the new delegate.
	 */
	public void _delegate(CUSTOMERInterfaceOperations _delegate) {
		this._delegate = _delegate;
	}

	/**
	 * The explicit POA takes precedence, and the inherited default is used only when none was
	 * supplied. For example, a tie built with the one-argument constructor always takes the else
	 * branch.
	 */
	public org.omg.PortableServer.POA _default_POA() {
		if (_poa != null)
			return _poa;
		else
			return super._default_POA();
	}

	/**
	 * Like every operation below, this passes its arguments unchanged and returns the delegate's
	 * result as is. If the delegate is null, any such call throws NullPointerException.
	 */
	public double saveValues(double dsid) {
		return this._delegate.saveValues(dsid);
	}

	public byte[] getPrimaryApprover() {
		return this._delegate.getPrimaryApprover();
	}

	public double setPrimaryApprover(org.omg.CORBA.Object inContact) {
		return this._delegate.setPrimaryApprover(inContact);
	}

	public double removePrimaryApprover() {
		return this._delegate.removePrimaryApprover();
	}

	public byte[] getPrimaryContact() {
		return this._delegate.getPrimaryContact();
	}

	public double setPrimaryContact(org.omg.CORBA.Object inContact) {
		return this._delegate.setPrimaryContact(inContact);
	}

	public double removePrimaryContact() {
		return this._delegate.removePrimaryContact();
	}

	public java.lang.String getIsInCatalog() {
		return this._delegate.getIsInCatalog();
	}

	public void setIsInCatalog(java.lang.String inIsInCatalog) {
		this._delegate.setIsInCatalog(inIsInCatalog);
	}

	/**
	 * Void operations return nothing, so only an exception thrown by the delegate propagates back
	 * out of the tie.
	 */
	public void putInContract() {
		this._delegate.putInContract();
	}

	public void setEntity(java.lang.String inEntity) {
		this._delegate.setEntity(inEntity);
	}

	public java.lang.String getEntity() {
		return this._delegate.getEntity();
	}

	public java.lang.String getCompany() {
		return this._delegate.getCompany();
	}

	public void setCompany(java.lang.String inCompany) {
		this._delegate.setCompany(inCompany);
	}

	public byte[] getContacts() {
		return this._delegate.getContacts();
	}

	public double addContact(org.omg.CORBA.Object inContact) {
		return this._delegate.addContact(inContact);
	}

	public double removeContact(org.omg.CORBA.Object inContact) {
		return this._delegate.removeContact(inContact);
	}

	public double clearContacts() {
		return this._delegate.clearContacts();
	}

	public byte[] duplicateCatalogObject(double forContract) {
		return this._delegate.duplicateCatalogObject(forContract);
	}

	public byte[] duplicateToContractDomain() {
		return this._delegate.duplicateToContractDomain();
	}

	public byte[] duplicate() {
		return this._delegate.duplicate();
	}

	public double delete() {
		return this._delegate.delete();
	}

	public java.lang.String getName() {
		return this._delegate.getName();
	}

	public void setName(java.lang.String inName) {
		this._delegate.setName(inName);
	}

	public java.lang.String getNotes() {
		return this._delegate.getNotes();
	}

	public void setNotes(java.lang.String innotes) {
		this._delegate.setNotes(innotes);
	}

	public void submitLogEntry(java.lang.String inAction,
			java.lang.String inDescription) {
		this._delegate.submitLogEntry(inAction, inDescription);
	}

	public byte[] list() {
		return this._delegate.list();
	}

	public byte[] getURLs() {
		return this._delegate.getURLs();
	}

	public double addURL(org.omg.CORBA.Object inURL) {
		return this._delegate.addURL(inURL);
	}

	public double removeURL(org.omg.CORBA.Object inURL) {
		return this._delegate.removeURL(inURL);
	}

	public double clearURLs() {
		return this._delegate.clearURLs();
	}

	public byte[] load(double idx) {
		return this._delegate.load(idx);
	}

	/**
	 * Both numeric arguments go to the delegate in the order received, with no checks on their
	 * range here.
	 */
	public double loadKeepOpen(double idx, double dsid) {
		return this._delegate.loadKeepOpen(idx, dsid);
	}

	public byte[] getParent() {
		return this._delegate.getParent();
	}

	public void addParent(org.omg.CORBA.Object inParent) {
		this._delegate.addParent(inParent);
	}

	public void removeParent(org.omg.CORBA.Object inParent) {
		this._delegate.removeParent(inParent);
	}

	public double getID() {
		return this._delegate.getID();
	}

	public double refresh() {
		return this._delegate.refresh();
	}

	public double refreshParents() {
		return this._delegate.refreshParents();
	}

	public java.lang.String getModuser() {
		return this._delegate.getModuser();
	}

	public double saveWithAuditLogFlag(double auditLogFlag) {
		return this._delegate.saveWithAuditLogFlag(auditLogFlag);
	}

	public double save() {
		return this._delegate.save();
	}

	public double forceSave() {
		return this._delegate.forceSave();
	}

	public java.lang.String getDeleteFlag() {
		return this._delegate.getDeleteFlag();
	}

	public java.lang.String getCreated() {
		return this._delegate.getCreated();
	}

	public java.lang.String getModified() {
		return this._delegate.getModified();
	}

	public java.lang.String getDeleted() {
		return this._delegate.getDeleted();
	}

	public java.lang.String getSasSupplied() {
		return this._delegate.getSasSupplied();
	}

	public void setSasSupplied(java.lang.String inSasSupplied) {
		this._delegate.setSasSupplied(inSasSupplied);
	}

	public double getUpdateCount() {
		return this._delegate.getUpdateCount();
	}

	public double getMasterId() {
		return this._delegate.getMasterId();
	}

	public void setMasterId(double inMasterId) {
		this._delegate.setMasterId(inMasterId);
	}

	/**
	 * Holds the target for all forwarded operations. It starts null and is set only by the
	 * constructors or the `_delegate(...)` setter.
	 */
	private CUSTOMERInterfaceOperations _delegate = null;
	/**
	 * This field is null unless the two-argument constructor supplied a POA. No other method
	 * assigns it.
	 */
	private org.omg.PortableServer.POA _poa = null;
}
