package com.ralnoro.solutions.itms.slm.proxies.corba.providerfolder;

import org.omg.PortableServer.POA;

/**
 * Tie form of the skeleton: it dispatches through the inherited invoke() and forwards every
 * operation to _delegate, so the implementation does not have to extend the POA class. A call
 * reaching a tie whose delegate was never set throws a NullPointerException.
 */
public class PROVIDERFOLDERInterfacePOATie extends
		com.ralnoro.solutions.itms.slm.proxies.corba.providerfolder.PROVIDERFOLDERInterfacePOA {

	/**
	 * With this constructor _poa stays null, so _default_POA() falls back to the superclass's
	 * choice.
	 */
	public PROVIDERFOLDERInterfacePOATie(
			com.ralnoro.solutions.itms.slm.proxies.corba.providerfolder.PROVIDERFOLDERInterfaceOperations _delegate) {
		this._delegate = _delegate;
	}

	public PROVIDERFOLDERInterfacePOATie(
			com.ralnoro.solutions.itms.slm.proxies.corba.providerfolder.PROVIDERFOLDERInterfaceOperations _delegate,
			org.omg.PortableServer.POA _poa) {
		this._delegate = _delegate;
		this._poa = _poa;
	}

	public com.ralnoro.solutions.itms.slm.proxies.corba.providerfolder.PROVIDERFOLDERInterfaceOperations _delegate() {
		return this._delegate;
	}

	/**
	 * Replaces the target of every later forwarded call. Requests already being processed keep
	 * using whichever delegate they read.
	 */
	public void _delegate(
			com.ralnoro.solutions.itms.slm.proxies.corba.providerfolder.PROVIDERFOLDERInterfaceOperations _delegate) {
		this._delegate = _delegate;
	}

	/**
	 * A POA passed to the constructor takes priority. Otherwise the inherited default is used,
	 * which the language mapping defines as the ORB's root POA.
	 */
	public org.omg.PortableServer.POA _default_POA() {
		if (_poa != null) {
			return _poa;
		} else {
			return super._default_POA();
		}
	}

	/**
	 *  Get the list of items in the folder.
	 */
	public byte[] getItems() {
		// Results and exceptions from the delegate pass through unchanged. The skeleton marshals
		// them for the client.
		return _delegate.getItems();
	}

	/**
	 * Get the list of subfolders in the folder.
	 */
	public byte[] getSubfolders() {
		return _delegate.getSubfolders();
	}

	/**
	 *  addItem.  Add an item to this folder.
	 */
	public double addItem(org.omg.CORBA.Object item) {
		return _delegate.addItem(item);
	}

	/**
	 * addSubfolder.  Add a subfolder to this folder.
	 */
	public double addSubfolder(org.omg.CORBA.Object folder) {
		return _delegate.addSubfolder(folder);
	}

	/**
	 * removeItem.  Remove an item from this folder.
	 */
	public double removeItem(org.omg.CORBA.Object item) {
		return _delegate.removeItem(item);
	}

	/**
	 * removeSubfolder.  Remove a subfolder from this folder.
	 */
	public double removeSubfolder(org.omg.CORBA.Object folder) {
		return _delegate.removeSubfolder(folder);
	}

	/**
	 * delete.  Delete this folder.
	 */
	public double delete() {
		return _delegate.delete();
	}

	/**
	 * duplicate.  Create a duplicate of this folder.
	 */
	public byte[] duplicate() {
		return _delegate.duplicate();
	}

	/**
	 * Persists this object's data to the datasource defined by dsid
	 */
	public double saveValues(double dsid) {
		return _delegate.saveValues(dsid);
	}

	/**
	 * getName.  Retrieve this folder name.
	 */
	public String getName() {
		return _delegate.getName();
	}

	/**
	 * setName.  Set this folder name.
	 */
	public void setName(String inName) {
		_delegate.setName(inName);
	}

	/**
	 * getNotes.  Retrieve this folder Notes.
	 */
	public String getNotes() {
		return _delegate.getNotes();
	}

	/**
	 * setNotes.  Set this folder Notes.
	 */
	public void setNotes(String innotes) {
		_delegate.setNotes(innotes);
	}

	/**
	 * Submit a sentence to the audit log
	 */
	public void submitLogEntry(String inAction, String inDescription) {
		_delegate.submitLogEntry(inAction, inDescription);
	}

	/**
	 * list of the contents of this folder.
	 */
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

	/**
	 * Loads the object from the specified datasource identified in the corba list,
	 * at the specified index.
	 */
	public byte[] load(double idx) {
		return _delegate.load(idx);
	}

	/**
	 * loadKeepOpen.  Loads the object at the specified index, keeping the
	 * datasource identified by dsid open.
	 */
	public double loadKeepOpen(double idx, double dsid) {
		return _delegate.loadKeepOpen(idx, dsid);
	}

	/**
	 * getParent.  Get a corba list of the parents of this object.
	 */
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

	/**
	 * Saves this object with the given audit log flag.
	 */
	public double saveWithAuditLogFlag(double auditLogFlag) {
		return _delegate.saveWithAuditLogFlag(auditLogFlag);
	}

	/**
	 * Saves this object.
	 */
	public double save() {
		return _delegate.save();
	}

	/**
	 * Forces a save of this object.
	 */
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

	// fields
	private com.ralnoro.solutions.itms.slm.proxies.corba.providerfolder.PROVIDERFOLDERInterfaceOperations _delegate = null;
	/**
	 * Null unless the two-argument constructor was used. It is never set anywhere else.
	 */
	private org.omg.PortableServer.POA _poa = null;

} // class PROVIDERFOLDERInterfacePOATie
