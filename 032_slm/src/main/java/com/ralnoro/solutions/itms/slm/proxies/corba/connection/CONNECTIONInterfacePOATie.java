/*
 * Serves CONNECTIONInterface calls on the POA side by forwarding each one, unchanged and in the
 * same argument order, to a CONNECTIONInterfaceOperations object held in _delegate. Servant
 * behaviour therefore lives in a class that needs no CORBA base type. The delegate and an optional
 * POA come in through the constructors. The delegate can be swapped later through the _delegate
 * setter, and calls made after the swap reach the new object. No forwarding method adds checks,
 * conversion or error handling, so the results and exceptions are those of the delegate.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.connection;

import org.omg.PortableServer.POA;

public class CONNECTIONInterfacePOATie extends CONNECTIONInterfacePOA {

	/**
	 * Leaves _poa null, so _default_POA falls back to the inherited default.
	 */
	public CONNECTIONInterfacePOATie(CONNECTIONInterfaceOperations _delegate) {
		this._delegate = _delegate;
	}

	/**
	 * Setting _poa here makes _default_POA return this POA instead of the inherited one.
	 */
	public CONNECTIONInterfacePOATie(CONNECTIONInterfaceOperations _delegate,
			POA _poa) {
		this._delegate = _delegate;
		this._poa = _poa;
	}

	public CONNECTIONInterfaceOperations _delegate() {
		return _delegate;
	}

	/**
	 * Replaces the target of every forwarded call made after this one.
	 */
	public void _delegate(CONNECTIONInterfaceOperations _delegate) {
		this._delegate = _delegate;
	}

	public POA _default_POA() {
		// A null check decides which POA is returned, so the one-argument constructor and a null
		// POA argument behave the same.
		if (_poa != null) {
			return _poa;
		} else {
			return super._default_POA();
		}
	}

	/**
	 * From here on, each method passes its arguments straight to the matching _delegate method and
	 * returns that method's result unchanged.
	 */
	public double assign(String libref, String path, double write) {
		return _delegate.assign(libref, path, write);
	}

	public double deassign(String libref) {
		return _delegate.deassign(libref);
	}

	/**
	 * Arguments keep the interface's session, password, user order.
	 */
	public double generateRlink(String session, String inPW, String inUser) {
		return _delegate.generateRlink(session, inPW, inUser);
	}

	public double uploadCatalog(String inCatalog, String outCatalog) {
		return _delegate.uploadCatalog(inCatalog, outCatalog);
	}

	public double uploadCatalogMember(String inCatalog, String outCatalog,
			String inEntry, String inType) {
		return _delegate
				.uploadCatalogMember(inCatalog, outCatalog, inEntry, inType);
	}

	/**
	 * submit, like the other void methods, returns as soon as the delegate's call returns.
	 */
	public void submit(String SAS_source) {
		_delegate.submit(SAS_source);
	}

	public double isSlmServer() {
		return _delegate.isSlmServer();
	}

	public double saveValues(double dsid) {
		return _delegate.saveValues(dsid);
	}

	/**
	 * Getters do no caching, so each call reaches the delegate again.
	 */
	public String getHostname() {
		return _delegate.getHostname();
	}

	public String getHostOS() {
		return _delegate.getHostOS();
	}

	public String getSpawner() {
		return _delegate.getSpawner();
	}

	public String getScript() {
		return _delegate.getScript();
	}

	public String getPgmlib() {
		return _delegate.getPgmlib();
	}

	public String getAutocall() {
		return _delegate.getAutocall();
	}

	public String getSitelib() {
		return _delegate.getSitelib();
	}

	public String getMxgFormat() {
		return _delegate.getMxgFormat();
	}

	public String getPort() {
		return _delegate.getPort();
	}

	public void setHostname(String inHost) {
		_delegate.setHostname(inHost);
	}

	public void setHostOS(String inHostOS) {
		_delegate.setHostOS(inHostOS);
	}

	public void setSpawner(String inSpawner) {
		_delegate.setSpawner(inSpawner);
	}

	public void setScript(String inScript) {
		_delegate.setScript(inScript);
	}

	public void setPgmlib(String inPgmlib) {
		_delegate.setPgmlib(inPgmlib);
	}

	public void setAutocall(String inAutocall) {
		_delegate.setAutocall(inAutocall);
	}

	public void setSitelib(String inSitelib) {
		_delegate.setSitelib(inSitelib);
	}

	public void setMxgFormat(String inMxgFormat) {
		_delegate.setMxgFormat(inMxgFormat);
	}

	public void setPort(String inPort) {
		_delegate.setPort(inPort);
	}

	public String getSASCmd() {
		return _delegate.getSASCmd();
	}

	public void setSASCmd(String inSASCmd) {
		_delegate.setSASCmd(inSASCmd);
	}

	public String getUserPrompt() {
		return _delegate.getUserPrompt();
	}

	public void setUserPrompt(String inUserPrompt) {
		_delegate.setUserPrompt(inUserPrompt);
	}

	public double getUserPromptTimeout() {
		return _delegate.getUserPromptTimeout();
	}

	/**
	 * Timeout values pass through as doubles with no range or unit check here.
	 */
	public void setUserPromptTimeout(double inUserPromptTimeout) {
		_delegate.setUserPromptTimeout(inUserPromptTimeout);
	}

	public String getPasswordPrompt() {
		return _delegate.getPasswordPrompt();
	}

	public void setPasswordPrompt(String inPasswordPrompt) {
		_delegate.setPasswordPrompt(inPasswordPrompt);
	}

	public double getPasswordPromptTimeout() {
		return _delegate.getPasswordPromptTimeout();
	}

	public void setPasswordPromptTimeout(double inPasswordPromptTimeout) {
		_delegate.setPasswordPromptTimeout(inPasswordPromptTimeout);
	}

	public String getCommandPrompt() {
		return _delegate.getCommandPrompt();
	}

	public void setCommandPrompt(String inCommandPrompt) {
		_delegate.setCommandPrompt(inCommandPrompt);
	}

	public double getCommandPromptTimeout() {
		return _delegate.getCommandPromptTimeout();
	}

	public void setCommandPromptTimeout(double inCommandPromptTimeout) {
		_delegate.setCommandPromptTimeout(inCommandPromptTimeout);
	}

	public String getSlmServer() {
		return _delegate.getSlmServer();
	}

	public void setSlmServer(String inSlmServer) {
		_delegate.setSlmServer(inSlmServer);
	}

	public String getUsername() {
		return _delegate.getUsername();
	}

	public void setUsername(String inUsername) {
		_delegate.setUsername(inUsername);
	}

	public String getPassword() {
		return _delegate.getPassword();
	}
	
	/**
	 * Password setters forward the string as given; the tie has no field to keep a copy.
	 */
	public void setPassword(String inPassword) {
		_delegate.setPassword(inPassword);
	}
	
	public String getCurrentUsername() {
		return _delegate.getCurrentUsername();
	}

	public void setCurrentUsername(String inUsername) {
		_delegate.setCurrentUsername(inUsername);
	}

	public String getCurrentPassword() {
		return _delegate.getCurrentPassword();
	}
	
	public void setCurrentPassword(String inPassword) {
		_delegate.setCurrentPassword(inPassword);
	}
	
	/**
	 * Boolean-style queries such as isPasswordSet forward a double.
	 */
	public double isPasswordSet() {
		return _delegate.isPasswordSet();
	}

	public double isUsernameSet() {
		return _delegate.isUsernameSet();
	}

	public double delete() {
		return _delegate.delete();
	}

	public String getTemporarySessionID() {
		return _delegate.getTemporarySessionID();
	}

	public String getUniqueSessionID() {
		return _delegate.getUniqueSessionID();
	}

	public double verifyConnection(String session) {
		return _delegate.verifyConnection(session);
	}

	public double isConnected() {
		return _delegate.isConnected();
	}

	public double testConnect() {
		return _delegate.testConnect();
	}

	/**
	 * The tie enforces no order between connect and disconnect calls; it forwards each call as it
	 * arrives.
	 */
	public double connect() {
		return _delegate.connect();
	}

	public void testDisconnect() {
		_delegate.testDisconnect();
	}

	public void disconnect() {
		_delegate.disconnect();
	}

	public double submitPreview() {
		return _delegate.submitPreview();
	}

	public String getLibPath(String libref) {
		return _delegate.getLibPath(libref);
	}
	
	/**
	 * getFileSeparatorString and getLibPath return whatever strings the delegate builds.
	 */
	public String getFileSeparatorString() {
		return _delegate.getFileSeparatorString();
	}

	public double download(String inDataset, String outDataset) {
		return _delegate.download(inDataset, outDataset);
	}

	public double downloadCatalog(String inCatalog, String outCatalog) {
		return _delegate.downloadCatalog(inCatalog, outCatalog);
	}	
	
	public double upload(String inDataset, String outDataset) {
		return _delegate.upload(inDataset, outDataset);
	}

	public double exist(String dataset, String type) {
		return _delegate.exist(dataset, type);
	}

	/**
	 * inLog is forwarded as the same reference, without narrowing.
	 */
	public double validate(org.omg.CORBA.Object inLog) {
		return _delegate.validate(inLog);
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

	public void submitLogEntry(String inAction, String inDescription) {
		_delegate.submitLogEntry(inAction, inDescription);
	}

	/**
	 * Byte arrays from the delegate are returned as-is, not copied.
	 */
	public byte[] list() {
		return _delegate.list();
	}

	public byte[] getURLs() {
		return _delegate.getURLs();
	}

	/**
	 * URL and parent references pass through as generic CORBA objects.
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

	/**
	 * idx stays a double from end to end.
	 */
	public byte[] load(double idx) {
		return _delegate.load(idx);
	}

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

	/**
	 * The audit-log flag is forwarded as the given double; save() forwards with no flag.
	 */
	public double saveWithAuditLogFlag(double auditLogFlag) {
		return _delegate.saveWithAuditLogFlag(auditLogFlag);
	}

	public double save() {
		return _delegate.save();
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

	/**
	 * The update count comes from the delegate on every call.
	 */
	public double getUpdateCount() {
		return _delegate.getUpdateCount();
	}

	public double getMasterId() {
		return _delegate.getMasterId();
	}

	/**
	 * The master ID is set through the delegate; the tie holds no record state of its own.
	 */
	public void setMasterId(double inMasterId) {
		_delegate.setMasterId(inMasterId);
	}

	/**
	 * Set by both constructors and by the setter; if it is null, every forwarding method throws
	 * NullPointerException.
	 */
	private CONNECTIONInterfaceOperations _delegate = null;
	/**
	 * Optional; null means _default_POA uses the inherited default.
	 */
	private POA _poa = null;

}
