/*
 * Declares the remote contract of a connection as a CORBA object reference: host session settings
 * (hostname, OS, spawner, script, libraries, port, command, and prompts with their timeouts),
 * credentials, connect and disconnect calls, data set and catalog transfer, and record bookkeeping
 * such as save, load, refresh, parents and URLs. Its methods match CONNECTIONInterfaceOperations
 * one for one, but it does not extend that interface, so a signature change must be made in both
 * and in CONNECTIONInterfacePOATie. Many results, including the is-style queries, are double
 * rather than boolean.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.connection;

public interface CONNECTIONInterface extends org.omg.CORBA.Object {

	/**
	 * The write flag travels as a double, not a boolean, so callers pass a number.
	 */
	double assign(String libref, String path, double write);
    double deassign(String libref);
    
    /**
     * Argument order is session, then password, then user; swapping the two credential strings
     * still compiles but sends the wrong values.
     */
    double generateRlink(String session, String inPW, String inUser);

	double uploadCatalog(String inCatalog, String outCatalog);
	double uploadCatalogMember(String inCatalog, String outCatalog,
			String inEntry, String inType);

	
	void submit(String SAS_source);

	double isSlmServer();

	double saveValues(double dsid);

	String getHostname();

	String getHostOS();

	String getSpawner();

	String getScript();

	String getPgmlib();

	String getAutocall();

	String getSitelib();
	
	String getMxgFormat();

	String getPort();

	void setHostname(String inHost);

	void setHostOS(String inHostOS);

	void setSpawner(String inSpawner);

	void setScript(String inScript);

	void setPgmlib(String inPgmlib);

	void setAutocall(String inAutocall);

	void setSitelib(String inSitelib);
	
	void setMxgFormat(String inMxgFormat);

	void setPort(String inPort);

	String getSASCmd();

	void setSASCmd(String inSASCmd);

	String getUserPrompt();

	void setUserPrompt(String inUserPrompt);

	double getUserPromptTimeout();

	void setUserPromptTimeout(double inUserPromptTimeout);

	String getPasswordPrompt();

	void setPasswordPrompt(String inPasswordPrompt);

	double getPasswordPromptTimeout();

	void setPasswordPromptTimeout(double inPasswordPromptTimeout);

	String getCommandPrompt();

	void setCommandPrompt(String inCommandPrompt);

	double getCommandPromptTimeout();

	void setCommandPromptTimeout(double inCommandPromptTimeout);

	String getSlmServer();

	void setSlmServer(String inSlmServer);

	String getUsername();

	void setUsername(String inUsername);

	String getPassword();

	void setPassword(String inPassword);
	
	/**
	 * The current username and password have their own accessors, separate from getUsername,
	 * setUsername, getPassword and setPassword.
	 */
	String getCurrentUsername();

	void setCurrentUsername(String inUsername);

	String getCurrentPassword();

	void setCurrentPassword(String inPassword);
	
	double isPasswordSet();

	double isUsernameSet();

	double delete();

	String getTemporarySessionID();

	String getUniqueSessionID();

	double verifyConnection(String session);

	double isConnected();

	double testConnect();

	double connect();

	void testDisconnect();

	void disconnect();
	
	double submitPreview();
	
	String getLibPath(String libref);
	
	String getFileSeparatorString();
	
	double download(String inDataset, String outDataset);
	
	double downloadCatalog(String inCatalog, String outCatalog);

	double upload(String inDataset, String outDataset);

	double exist(String dataset, String type);

	/**
	 * Takes a plain org.omg.CORBA.Object, so any object reference compiles here; this signature
	 * does not check its type.
	 */
	double validate(org.omg.CORBA.Object inLog);

	String getName();

	void setName(String inName);

	String getNotes();

	void setNotes(String innotes);

	void submitLogEntry(String inAction, String inDescription);

	/**
	 * list, getURLs, duplicate, load and getParent return raw byte arrays whose layout this
	 * interface does not define.
	 */
	byte[] list();

	byte[] getURLs();

	double addURL(org.omg.CORBA.Object inURL);

	double removeURL(org.omg.CORBA.Object inURL);

	double clearURLs();

	byte[] duplicate();

	byte[] load(double idx);

	double loadKeepOpen(double idx, double dsid);

	byte[] getParent();

	void addParent(org.omg.CORBA.Object inParent);

	void removeParent(org.omg.CORBA.Object inParent);

	double getID();

	double refresh();

	double refreshParents();

	String getModuser();

	double saveWithAuditLogFlag(double auditLogFlag);

	double save();

	String getDeleteFlag();

	String getCreated();

	String getModified();

	String getDeleted();

	String getSasSupplied();

	void setSasSupplied(String inSasSupplied);

	double getUpdateCount();

	double getMasterId();

	void setMasterId(double inMasterId);

}
