package com.ralnoro.solutions.itms.slm.proxies.corba.connection;

/**
 * <p>Tie servant for the remote object CONNECTIONInterface. Every call is
 * forwarded unchanged to a delegate implementing
 * {@code CONNECTIONInterfaceOperations}.</p>
 */
public class _tie_CONNECTIONInterface extends _CONNECTIONInterfaceImplBase {
	/* *********************************************************************
	 * Constructor.
	 * ******************************************************************* */
	public _tie_CONNECTIONInterface(CONNECTIONInterfaceOperations delegate) {
		// The delegate is stored as given and never checked, so a null delegate only fails later,
		// with a NullPointerException on the first forwarded call.
		_delegate = delegate;
	}


	/* *********************************************************************
	 * Methods
	 * ******************************************************************* */

	/**
	 * <pre>
	 * Assigns a libref to a path.
	 * </pre>
	 * @param inLibref The libref.
	 * @param inPath The path referenced by the libref.
	 * @param inOverwrite Write flag.
	 * @return Return code from the delegate.
	 */
	public double assign(String inLibref, String inPath, double inOverwrite) {
		// Every method in this class forwards its arguments and return value unchanged. No method
		// adds validation, conversion or exception handling, so the delegate alone decides
		// behaviour on null or bad input.
		return _delegate.assign(inLibref, inPath, inOverwrite);
	}

	/**
	 * <pre>
	 * Deassigns a previously assigned libref.
	 * </pre>
	 * @param inLibref The libref.
	 * @return Return code from the delegate.
	 */
	public double deassign(String inLibref) {
		return _delegate.deassign(inLibref);
	}


	/**
	 * <pre>
	 * Generates an RLINK for the given session and credentials.
	 * </pre>
	 * @param inSession The session.
	 * @param inPW The password.
	 * @param inUser The user.
	 * @return Return code from the delegate.
	 */
	public double generateRlink(String inSession, String inPW, String inUser) {
		// The password is passed through as a plain String. This class neither copies nor clears
		// it.
		return _delegate.generateRlink(inSession, inPW, inUser);
	}


	/**
	 * <pre>
	 * Uploads a catalog.
	 * </pre>
	 * @param inCatalog The source catalog.
	 * @param outCatalog The destination catalog.
	 * @return Return code from the delegate.
	 */
	public double uploadCatalog(String inCatalog, String outCatalog) {
		return _delegate.uploadCatalog(inCatalog, outCatalog);
	}


	/**
	 * <pre>
	 * Uploads a single catalog member.
	 * </pre>
	 * @param inCatalog The source catalog.
	 * @param outCatalog The destination catalog.
	 * @param inEntry The name of the catalog member.
	 * @param inType The type of the catalog member.
	 * @return Return code from the delegate.
	 */
	public double uploadCatalogMember(String inCatalog, String outCatalog, String inEntry, String inType) {
		return _delegate.uploadCatalogMember(inCatalog, outCatalog, inEntry, inType);
	}


	/**
	 * <pre>
	 * Sends SAS source for execution.
	 * </pre>
	 * @param inSource The SAS source text.
	 */
	public void submit(String inSource) {
		// This is one of the few calls that returns nothing. Failures in submit can only reach the
		// caller as exceptions thrown by the delegate.
		_delegate.submit(inSource);
	}


	/**
	 * <pre>
	 * Tells whether the connection is to an SLM server.
	 * </pre>
	 * @return Return code from the delegate.
	 */
	public double isSlmServer() {
		return _delegate.isSlmServer();
	}

	/**
	 * saveValues has no Javadoc of its own. Like the rest, it returns the delegate's result for
	 * dsid untouched.
	 */
	public double saveValues(double dsid) {
		return _delegate.saveValues(dsid);
	}

	/* *********************************************************************
	 * Getters and Setters
	 * ******************************************************************* */

	/**
	 * <pre>
	 * Retrieve the hostname.
	 * </pre>
	 * @return The value of hostname.
	 */
	public String getHostname() {
		return _delegate.getHostname();
	}


	/**
	 * <pre>
	 * Retrieve the host operating system.
	 * </pre>
	 * @return The value of hostOS.
	 */
	public String getHostOS() {
		return _delegate.getHostOS();
	}


	/**
	 * <pre>
	 * Get the spawner.
	 * </pre>
	 * @return The value of spawner.
	 */
	public String getSpawner() {
		return _delegate.getSpawner();
	}


	/**
	 * <pre>
	 * Get the script.
	 * </pre>
	 * @return The value of script.
	 */
	public String getScript() {
		return _delegate.getScript();
	}


	/**
	 * <pre>
	 * Get the pgmlib.
	 * </pre>
	 * @return The value of pgmlib.
	 */
	public String getPgmlib() {
		return _delegate.getPgmlib();
	}


	/**
	 * <pre>
	 * Get the autocall value.
	 * </pre>
	 * @return The value of autocall.
	 */
	public String getAutocall() {
		return _delegate.getAutocall();
	}


	/**
	 * <pre>
	 * Get the sitelib.
	 * </pre>
	 * @return The value of sitelib.
	 */
	public String getSitelib() {
		return _delegate.getSitelib();
	}


	/**
	 * <pre>
	 * Get the MXG format.
	 * </pre>
	 * @return The value of mxgFormat.
	 */
	public String getMxgFormat() {
		return _delegate.getMxgFormat();
	}


	/**
	 * <pre>
	 * Get the port.
	 * </pre>
	 * @return The value of port.
	 */
	public String getPort() {
		return _delegate.getPort();
	}


	/**
	 * <pre>
	 * Sets the hostname.
	 * </pre>
	 * @param inHostname See Short Description.
	 */
	public void setHostname(String inHostname) {
		_delegate.setHostname(inHostname);
	}


	/**
	 * <pre>
	 * Sets the host operating system.
	 * </pre>
	 * @param inHostOS See Short Description.
	 */
	public void setHostOS(String inHostOS) {
		_delegate.setHostOS(inHostOS);
	}


	/**
	 * <pre>
	 * Set the spawner.
	 * </pre>
	 * @param inSpawner See Short Description.
	 */
	public void setSpawner(String inSpawner) {
		_delegate.setSpawner(inSpawner);
	}


	/**
	 * <pre>
	 * Set the script.
	 * </pre>
	 * @param inScript See Short Description.
	 */
	public void setScript(String inScript) {
		_delegate.setScript(inScript);
	}


	/**
	 * <pre>
	 * Set the pgmlib.
	 * </pre>
	 * @param inPgmlib See Short Description.
	 */
	public void setPgmlib(String inPgmlib) {
		_delegate.setPgmlib(inPgmlib);
	}


	/**
	 * <pre>
	 * Set the autocall value.
	 * </pre>
	 * @param inAutocall See Short Description.
	 */
	public void setAutocall(String inAutocall) {
		_delegate.setAutocall(inAutocall);
	}


	/**
	 * <pre>
	 * Set the sitelib.
	 * </pre>
	 * @param inSitelib See Short Description.
	 */
	public void setSitelib(String inSitelib) {
		_delegate.setSitelib(inSitelib);
	}


	/**
	 * <pre>
	 * Set the MXG format.
	 * </pre>
	 * @param inMxgFormat See Short Description.
	 */
	public void setMxgFormat(String inMxgFormat) {
		_delegate.setMxgFormat(inMxgFormat);
	}


	/**
	 * <pre>
	 * Set the port.
	 * </pre>
	 * @param inPort See Short Description.
	 */
	public void setPort(String inPort) {
		_delegate.setPort(inPort);
	}


	/**
	 * <pre>
	 * get the SAS Command String
	 * </pre>
	 * @return The value of SASCmd.
	 */
	public String getSASCmd() {
		return _delegate.getSASCmd();
	}

	/**
	 * <pre>
	 * Set the SAS Command String
	 * </pre>
	 * @param inSASCmd See Short Description.
	 */
	public void setSASCmd(String inSASCmd) {
		_delegate.setSASCmd(inSASCmd);
	}

	/**
	 * <pre>
	 * Get the username prompt.
	 * </pre>
	 * @return The value of userPrompt.
	 */
	public String getUserPrompt() {
		return _delegate.getUserPrompt();
	}

	/**
	 * <pre>
	 * Set the username prompt.
	 * </pre>
	 * @param inUserPrompt See Short Description.
	 */
	public void setUserPrompt(String inUserPrompt) {
		_delegate.setUserPrompt(inUserPrompt);
	}

	/**
	 * <pre>
	 * Get the time out limit for username prompt.
	 * </pre>
	 * @return The value of userPromptTimeout.
	 */
	public double getUserPromptTimeout() {
		return _delegate.getUserPromptTimeout();
	}

	/**
	 * <pre>
	 * Set the time out limit for username prompt.
	 * </pre>
	 * @param inUserPromptTimeout See Short Description.
	 */
	public void setUserPromptTimeout(double inUserPromptTimeout) {
		_delegate.setUserPromptTimeout(inUserPromptTimeout);
	}

	/**
	 * <pre>
	 * Get the password prompt.
	 * </pre>
	 * @return The value of passwordPrompt.
	 */
	public String getPasswordPrompt() {
		return _delegate.getPasswordPrompt();
	}

	/**
	 * <pre>
	 * Set the password prompt.
	 * </pre>
	 * @param inPasswordPrompt See Short Description.
	 */
	public void setPasswordPrompt(String inPasswordPrompt) {
		_delegate.setPasswordPrompt(inPasswordPrompt);
	}

	/**
	 * <pre>
	 * Get the time out limit for password prompt.
	 * </pre>
	 * @return The value of passwordPromptTimeout.
	 */
	public double getPasswordPromptTimeout() {
		return _delegate.getPasswordPromptTimeout();
	}

	/**
	 * <pre>
	 * Set the time out limit for password prompt.
	 * </pre>
	 * @param inPasswordPromptTimeout See Short Description.
	 */
	public void setPasswordPromptTimeout(double inPasswordPromptTimeout) {
		_delegate.setPasswordPromptTimeout(inPasswordPromptTimeout);
	}

	/**
	 * <pre>
	 * Get the command prompt.
	 * </pre>
	 * @return The value of commandPrompt.
	 */
	public String getCommandPrompt() {
		return _delegate.getCommandPrompt();
	}

	/**
	 * <pre>
	 * Set the command prompt.
	 * </pre>
	 * @param inCommandPrompt See Short Description.
	 */
	public void setCommandPrompt(String inCommandPrompt) {
		_delegate.setCommandPrompt(inCommandPrompt);
	}

	/**
	 * <pre>
	 * Get the time out limit for command prompt.
	 * </pre>
	 * @return The value of commandPromptTimeout.
	 */
	public double getCommandPromptTimeout() {
		return _delegate.getCommandPromptTimeout();
	}

	/**
	 * <pre>
	 * Set the time out limit for command prompt.
	 * </pre>
	 * @param inCommandPromptTimeout See Short Description.
	 */
	public void setCommandPromptTimeout(double inCommandPromptTimeout) {
		_delegate.setCommandPromptTimeout(inCommandPromptTimeout);
	}

	/**
	 * <pre>
	 * Retrieve the SLM server.
	 * </pre>
	 * @return The value of slmServer.
	 */
	public String getSlmServer() {
		return _delegate.getSlmServer();
	}


	/**
	 * <pre>
	 * Sets the SLM server.
	 * </pre>
	 * @param inServer See Short Description.
	 */
	public void setSlmServer(String inServer) {
		_delegate.setSlmServer(inServer);
	}


	/**
	 * <pre>
	 * Gets the user name.
	 * </pre>
	 * @return The value of username.
	 */
	public String getUsername() {
		return _delegate.getUsername();
	}


	/**
	 * <pre>
	 * Sets the user name.
	 * </pre>
	 * @param inUsername See Short Description.
	 */
	public void setUsername(String inUsername) {
		_delegate.setUsername( inUsername );
	}


	/**
	 * <pre>
	 * Gets the password.
	 * </pre>
	 * @return The value of password.
	 */
	public String getPassword() {
		// Both getPassword and getCurrentPassword hand back whatever the delegate holds, with no
		// masking in this layer.
		return _delegate.getPassword();
	}


	/**
	 * <pre>
	 * Sets the password.
	 * </pre>
	 * @param inPassword See Short Description.
	 */
	public void setPassword(String inPassword) {
		_delegate.setPassword( inPassword );
	}


	/**
	 * <pre>
	 * Gets the current user name.
	 * </pre>
	 * @return The value of currentUsername.
	 */
	public String getCurrentUsername() {
		return _delegate.getCurrentUsername();
	}


	/**
	 * <pre>
	 * Sets the current user name.
	 * </pre>
	 * @param inCurrentUsername See Short Description.
	 */
	public void setCurrentUsername(String inCurrentUsername) {
		_delegate.setCurrentUsername(inCurrentUsername);
	}


	/**
	 * <pre>
	 * Gets the current password.
	 * </pre>
	 * @return The value of currentPassword.
	 */
	public String getCurrentPassword() {
		return _delegate.getCurrentPassword();
	}


	/**
	 * <pre>
	 * Sets the current password.
	 * </pre>
	 * @param inCurrentPassword See Short Description.
	 */
	public void setCurrentPassword(String inCurrentPassword) {
		_delegate.setCurrentPassword(inCurrentPassword);
	}


	/**
	 * <pre>
	 * Tells whether the password is set.
	 * </pre>
	 * @return Return code from the delegate.
	 */
	public double isPasswordSet() {
		return _delegate.isPasswordSet();
	}


	/**
	 * <pre>
	 * Tells whether the username is set.
	 * </pre>
	 * @return Return code from the delegate.
	 */
	public double isUsernameSet() {
		return _delegate.isUsernameSet();
	}



	/**
	 * <pre>
	 * Deletes the object.
	 * </pre>
	 * @return Return code from the delegate.
	 */
	public double delete() {
		// After delete, this servant still holds the same delegate. Any later calls go to it, and
		// the delegate decides what they do.
		return _delegate.delete();
	}


	/**
	 * <pre>
	 * Gets the temporary session ID.
	 * </pre>
	 * @return The value of temporarySessionID.
	 */
	public String getTemporarySessionID() {
		return _delegate.getTemporarySessionID();
	}


	/**
	 * <pre>
	 * Gets the unique session ID.
	 * </pre>
	 * @return The value of uniqueSessionID.
	 */
	public String getUniqueSessionID() {
		return _delegate.getUniqueSessionID();
	}


	/**
	 * <pre>
	 * Verifies a connection session.
	 * </pre>
	 * @param inSession The session to verify.
	 * @return Return code from the delegate.
	 */
	public double verifyConnection(String inSession) {
		return _delegate.verifyConnection(inSession);
	}


	/**
	 * <pre>
	 * Tells whether a connection is open.
	 * </pre>
	 * @return Return code from the delegate.
	 */
	public double isConnected() {
		return _delegate.isConnected();
	}


	/**
	 * <pre>
	 * Test connect.
	 * </pre>
	 * @return Return code from the delegate.
	 */
	public double testConnect() {
		return _delegate.testConnect();
	}


	/**
	 * <pre>
	 * Establishes a connection.
	 * </pre>
	 * @return Return code from the delegate.
	 */
	public double connect() {
		return _delegate.connect();
	}


	/**
	 * <pre>
	 * Test disconnect.
	 * </pre>
	 */
	public void testDisconnect() {
		_delegate.testDisconnect();
	}


	/**
	 * <pre>
	 * Disconnects.
	 * </pre>
	 */
	public void disconnect() {
		_delegate.disconnect();
	}


	/**
	 * <pre>
	 * Submits a preview.
	 * </pre>
	 * @return Return code from the delegate.
	 */
	public double submitPreview() {
		return _delegate.submitPreview();
	}


	/**
	 * <pre>
	 * Returns the path of a libref.
	 * </pre>
	 * @param inLibref The libref.
	 * @return The path of the libref.
	 */
	public String getLibPath(String inLibref) {
		return _delegate.getLibPath(inLibref);
	}


	/**
	 * <pre>
	 * Returns the file separator.
	 * </pre>
	 * @return The file separator.
	 */
	public String getFileSeparatorString() {
		return _delegate.getFileSeparatorString();
	}


	/**
	 * <pre>
	 * Downloads a dataset.
	 * </pre>
	 * @param inDataset The source dataset.
	 * @param outDataset The destination dataset.
	 * @return Return code from the delegate.
	 */
	public double download(String inDataset, String outDataset) {
		return _delegate.download(inDataset, outDataset);
	}


	/**
	 * <pre>
	 * Downloads a catalog.
	 * </pre>
	 * @param inCatalog The source catalog.
	 * @param outCatalog The destination catalog.
	 * @return Return code from the delegate.
	 */
	public double downloadCatalog(String inCatalog, String outCatalog) {
		return _delegate.downloadCatalog(inCatalog, outCatalog);
	}


	/**
	 * <pre>
	 * Uploads a dataset.
	 * </pre>
	 * @param inDataset The source dataset.
	 * @param outDataset The destination dataset.
	 * @return Return code from the delegate.
	 */
	public double upload(String inDataset, String outDataset) {
		return _delegate.upload(inDataset, outDataset);
	}


	/**
	 * <pre>
	 * Checks for existence of a reference of a given type.
	 * </pre>
	 * @param inReference The reference to check.
	 * @param inType The type of the reference.
	 * @return Return code from the delegate.
	 */
	public double exist(String inReference, String inType) {
		return _delegate.exist(inReference, inType);
	}


	/**
	 * <pre>
	 * Validates the object.
	 * </pre>
	 * @param inLog The log.
	 * @return Return code from the delegate.
	 */
	public double validate(org.omg.CORBA.Object inLog) {
		// validate, addURL, removeURL, addParent and removeParent take generic CORBA object
		// references. No narrowing happens here, so the delegate must accept any object type it is
		// given.
		return _delegate.validate(inLog);
	}


	/**
	 * <pre>
	 * Gets the Name field.
	 * </pre>
	 * @return String
	 */
	public String getName() {
		return _delegate.getName();
	} // end method getName ()Ljava/lang/String;.


	/**
	 *	<p>
	 *	Sets the Name field.
	 *	</p>
	 * @param inName
	 */
	public void setName(String inName) {
		_delegate.setName(inName);
	} // end method setName (Ljava/lang/String;)V.


	/**
	 * <pre>
	 * Retrieve the notes
	 * </pre>
	 * @return The value of Notes.
	 */
	public String getNotes() {
		return _delegate.getNotes();
	}


	/**
	 * <pre>
	 * Set the notes.
	 * </pre>
	 * @param inNotes See Short Description.
	 */
	public void setNotes(String inNotes) {
		_delegate.setNotes(inNotes);
	}


	/**
	 * <pre>
	 * Submits a log entry.
	 * </pre>
	 * @param inAction The action.
	 * @param inDescription The description.
	 */
	public void submitLogEntry(String inAction, String inDescription) {
		_delegate.submitLogEntry(inAction, inDescription);
	}


	/**
	 * <pre>
	 * Lists the object.
	 * </pre>
	 * @return The serialized list.
	 */
	public byte[] list() {
		// Byte-array results are returned as the same reference the delegate gives. The array is
		// not copied here.
		return _delegate.list();
	}


	/**
	 * <pre>
	 * Gets the URLs.
	 * </pre>
	 * @return The serialized URLs.
	 */
	public byte[] getURLs() {
		return _delegate.getURLs();
	}


	/**
	 * <pre>
	 * Adds an URL.
	 * </pre>
	 * @param inURL The URL to add
	 * @return double
	 */
	public double addURL(org.omg.CORBA.Object inURL) {
		return _delegate.addURL(inURL);
	}


	/**
	 * <pre>
	 * Removes an URL.
	 * </pre>
	 * @param inURL The URL to remove.
	 * @return double
	 */
	public double removeURL(org.omg.CORBA.Object inURL) {
		return _delegate.removeURL(inURL);
	}


	/**
	 * <pre>
	 * Clears the URLs.
	 * </pre>
	 * @return double
	 */
	public double clearURLs() {
		return _delegate.clearURLs();
	}


	/**
	 * <pre>
	 * Duplicates the object.
	 * </pre>
	 * @return The serialized copy.
	 */
	public byte[] duplicate() {
		return _delegate.duplicate();
	} // end method duplicate ()[B.


	/**
	 * <pre>
	 * Loads the object.
	 * </pre>
	 * @param inRelease The index to load.
	 * @return The serialized object.
	 */
	public byte[] load(double inRelease) {
		// inRelease is a double. Any fraction or range rule for it belongs to the delegate.
		return _delegate.load( inRelease );
	}



	/**
	 * <pre>
	 * Loads the object into an open dataset.
	 * </pre>
	 * @param inRelease The index to load.
	 * @param inKeepOpen The dataset id.
	 * @return Return code from the delegate.
	 */
	public double loadKeepOpen(double inRelease, double inKeepOpen) {
		return _delegate.loadKeepOpen( inRelease, inKeepOpen );
	}



	/**
	 * <pre>
	 * Gets the parents.
	 * </pre>
	 * @return The serialized parents.
	 */
	public byte[] getParent() {
		return _delegate.getParent();
	}



	/**
	 * <pre>
	 * Adds a parent.
	 * </pre>
	 * @param inParent The parent to add.
	 */
	public void addParent(org.omg.CORBA.Object inParent) {
		_delegate.addParent(inParent);
	}


	/**
	 * <pre>
	 * Removes a parent.
	 * </pre>
	 * @param inParent The parent to remove.
	 */
	public void removeParent(org.omg.CORBA.Object inParent) {
		_delegate.removeParent( inParent );
	}


	/**
	 * <pre>
	 * Gets the object identifier.
	 * </pre>
	 * @return The value of id.
	 */
	public double getID() {
		return _delegate.getID();
	}


	/**
	 * <pre>
	 * Refreshes the object.
	 * </pre>
	 * @return Return code from the delegate.
	 */
	public double refresh() {
		return _delegate.refresh();
	}



	/**
	 * <pre>
	 * Refreshes the parents.
	 * </pre>
	 * @return Return code from the delegate.
	 */
	public double refreshParents() {
		return _delegate.refreshParents();
	}

	/**
	 * <pre>
	 * Returns the user that last modified the object.
	 * </pre>
	 * @return The value of moduser.
	 */
	public String getModuser() {
		return _delegate.getModuser();
	}



	/**
	 * <pre>
	 * Saves the object with the given audit log flag.
	 * </pre>
	 * @param inAuditLogFlag The audit log flag.
	 * @return Return code from the delegate.
	 */
	public double saveWithAuditLogFlag(double inAuditLogFlag) {
		// saveWithAuditLogFlag and save are separate entry points. This servant forwards each one
		// independently and does not chain them.
		return _delegate.saveWithAuditLogFlag(inAuditLogFlag);
	}
	
	/**
	 * <pre>
	 * Saves the object.
	 * </pre>
	 * @return Return code from the delegate.
	 */
	public double save() {
		return _delegate.save();
	}

	/**
	 * <pre>
	 * Datastore field representing the deletion flag.
	 * </pre>
	 * @return The value of deleteFlag.
	 */
	public String getDeleteFlag() {
		return _delegate.getDeleteFlag();
	}


	/**
	 * <pre>
	 * Datastore field representing creation.
	 * </pre>
	 * @return The value of created.
	 */
	public String getCreated() {
		return _delegate.getCreated();
	}



	/**
	 * <pre>
	 * Datastore field representing last written.
	 * </pre>
	 * @return The value of modified.
	 */
	public String getModified() {
		return _delegate.getModified();
	}

	/**
	 * <pre>
	 * Datastore field representing deleted.
	 * </pre>
	 * @return The value of deleted.
	 */
	public String getDeleted() {
		return _delegate.getDeleted();
	}




	/**
	 * <pre>
	 * Gets whether this object was supplied by SAS.
	 * </pre>
	 * @return The value of sasSupplied.
	 */
	public String getSasSupplied() {
		return _delegate.getSasSupplied();
	}


	/**
	 * <pre>
	 * Sets whether this object was supplied by SAS.
	 * </pre>
	 * @param inSasSupplied See Short Description.
	 */
	public void setSasSupplied(String inSasSupplied) {
		_delegate.setSasSupplied(inSasSupplied);
	}


	/**
	 * <pre>
	 * Datastore field representing update count
	 * </pre>
	 * @return The value of updateCount.
	 */
	public double getUpdateCount() {
		return _delegate.getUpdateCount();
	}


	/**
	 * <pre>
	 * Retrieve the master id.
	 * </pre>
	 * @return The value of masterId.
	 */
	public double getMasterId() {
		return _delegate.getMasterId();
	}

	/**
	 * <pre>
	 * Sets the master id.
	 * </pre>
	 * @param inMasterId See Short Description.
	 */
	public void setMasterId(double inMasterId) {
		_delegate.setMasterId( inMasterId );
	}

	/* *********************************************************************
	 * Data
	 * ******************************************************************* */
	private CONNECTIONInterfaceOperations _delegate = null;
}
