/*
 * Exposes the properties of a CONNECTION component to Java callers through the inherited base
 * client. The constructor first registers a catalog entry and a short name with that base client.
 * Each property getter then reads a value through _getValue or _getDoubleValue, and each setter
 * writes through _setValue. Both use a key made of the property name, a dot and the value's type
 * name, for example "Port.java.lang.String". Operations such as save, connect, upload and submit
 * make no base-client call here and return 0d, null or nothing. Property values live wherever the
 * base client keeps them; this class holds only two class-name strings.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class _rprxRemoteDesignTimeCONNECTION extends com.ralnoro.rmi.RemoteDesignTimeBaseClient implements CONNECTIONInterface, com.ralnoro.ComponentInterface 
{
	 /**
	  * Fixed serialization version. Changing it makes instances serialized under the current value
	  * fail to deserialize with an InvalidClassException. The same number is declared in the
	  * sibling proxy classes below.
	  */
	 static final long serialVersionUID = 4392522388994828023L; 

	/**
	 * Registers the catalog entry and the name with the base client. The name "CONNECTION" matches
	 * the third dot-separated part of the catalog entry, so editing one without the other breaks
	 * that match.
	 */
	public _rprxRemoteDesignTimeCONNECTION()
	{
		_RemoteObject_setCatalog("SLMLIB.SLMENV.CONNECTION.CLASS");
		_RemoteObject_setName("CONNECTION");
	}

    /**
     * Will always return value 12
     * @return always 12
     */
    public int _RemoteObject_version() { return 12; }
    
    /**
     * Throws every time and never reaches Object.clone, so copies of this proxy cannot be made
     * through clone.
     */
    public Object clone() throws java.lang.CloneNotSupportedException {throw new java.lang.CloneNotSupportedException ();}    

	/**
	 * Fully qualified names of two other classes in this package, held as plain strings rather
	 * than class references. Renaming those classes leaves these strings out of date without any
	 * compile error.
	 */
	String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2CONNECTION";
	String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLCONNECTION";

	/**
	 * The key is the property name followed by its type name. The cast throws ClassCastException
	 * if the stored value is not a String, while a null value passes through as null.
	 */
	public String getName() { return ((java.lang.String)_getValue("Name.java.lang.String")); }

	/**
	 * The key text alone selects the stored value, so it must stay exactly as written even though
	 * its type part names another package. The result is cast to HListInterface.
	 */
	public com.ralnoro.collection.hlist.HListInterface getParent() { return ((com.ralnoro.collection.hlist.HListInterface)_getValue("Parent.com.sas.collection.hlist.HListInterface")); }

	/**
	 * Returns null without calling the base client, so callers get no list back from this class
	 * and must handle null.
	 */
	public com.ralnoro.collection.hlist.HListInterface load(double id) { return null; }

	/**
	 * Writes under the same key that getName reads, so getName returns this value as long as the
	 * base client stores it unchanged.
	 */
	public void setName(String value) { _setValue("Name.java.lang.String", value); }

	public com.ralnoro.collection.hlist.HListInterface list() { return null; }

	/**
	 * Like the other double-returning operations in this class (delete, connect, validate, assign
	 * and the rest), returns 0d without any base-client call.
	 */
	public double save() { return 0d; }

	public double delete() { return 0d; }

	public com.ralnoro.collection.hlist.HListInterface duplicate() { return null; }

	/**
	 * Returns 0d and leaves the URLs property untouched; getURLs returns only what the base client
	 * already holds under its key.
	 */
	public double addURL(Object url) { return 0d; }

	public com.ralnoro.collection.hlist.HListInterface getURLs() { return ((com.ralnoro.collection.hlist.HListInterface)_getValue("URLs.com.sas.collection.hlist.HListInterface")); }

	public String getPort() { return ((java.lang.String)_getValue("Port.java.lang.String")); }

	public double connect() { return 0d; }

	public double validate(Object target) { return 0d; }

	public double assign(String libref, String path, double options) { return 0d; }

	public double deassign(String libref) { return 0d; }

	public double generateRlink(String hostname, String script, String path) { return 0d; }

	public double uploadCatalog(String source, String target) { return 0d; }

	public double uploadCatalogMember(String source, String target, String member, String type) { return 0d; }

	/**
	 * Does nothing; the code argument is ignored.
	 */
	public void submit(String code) { }

	public double isSlmServer() { return 0d; }

	public double saveValues(double flag) { return 0d; }

	public String getHostname() { return ((java.lang.String)_getValue("Hostname.java.lang.String")); }

	public String getHostOS() { return ((java.lang.String)_getValue("HostOS.java.lang.String")); }

	public String getSpawner() { return ((java.lang.String)_getValue("Spawner.java.lang.String")); }

	public String getScript() { return ((java.lang.String)_getValue("Script.java.lang.String")); }

	public String getPgmlib() { return ((java.lang.String)_getValue("Pgmlib.java.lang.String")); }

	public String getAutocall() { return ((java.lang.String)_getValue("Autocall.java.lang.String")); }

	public String getSitelib() { return ((java.lang.String)_getValue("Sitelib.java.lang.String")); }

	public String getMxgFormat() { return ((java.lang.String)_getValue("MxgFormat.java.lang.String")); }

	/**
	 * The setters from here through setPort each write one String under a key of the form property
	 * name plus ".java.lang.String", the same key that the matching getter reads.
	 */
	public void setHostname(String value) { _setValue("Hostname.java.lang.String", value); }

	public void setHostOS(String value) { _setValue("HostOS.java.lang.String", value); }

	public void setSpawner(String value) { _setValue("Spawner.java.lang.String", value); }

	public void setScript(String value) { _setValue("Script.java.lang.String", value); }

	public void setPgmlib(String value) { _setValue("Pgmlib.java.lang.String", value); }

	public void setAutocall(String value) { _setValue("Autocall.java.lang.String", value); }

	public void setSitelib(String value) { _setValue("Sitelib.java.lang.String", value); }

	public void setMxgFormat(String value) { _setValue("MxgFormat.java.lang.String", value); }

	public void setPort(String value) { _setValue("Port.java.lang.String", value); }

	public String getSASCmd() { return ((java.lang.String)_getValue("SASCmd.java.lang.String")); }

	public void setSASCmd(String value) { _setValue("SASCmd.java.lang.String", value); }

	public String getUserPrompt() { return ((java.lang.String)_getValue("UserPrompt.java.lang.String")); }

	public void setUserPrompt(String value) { _setValue("UserPrompt.java.lang.String", value); }

	/**
	 * Numeric properties go through _getDoubleValue with a key ending in ".double". A primitive
	 * comes back, so no cast is needed, unlike the String getters.
	 */
	public double getUserPromptTimeout() { return _getDoubleValue("UserPromptTimeout.double"); }

	/**
	 * Passes a primitive double to _setValue; the compiler picks the base-class overload that
	 * accepts it.
	 */
	public void setUserPromptTimeout(double value) { _setValue("UserPromptTimeout.double", value); }

	public String getPasswordPrompt() { return ((java.lang.String)_getValue("PasswordPrompt.java.lang.String")); }

	public void setPasswordPrompt(String value) { _setValue("PasswordPrompt.java.lang.String", value); }

	public double getPasswordPromptTimeout() { return _getDoubleValue("PasswordPromptTimeout.double"); }

	public void setPasswordPromptTimeout(double value) { _setValue("PasswordPromptTimeout.double", value); }

	public String getCommandPrompt() { return ((java.lang.String)_getValue("CommandPrompt.java.lang.String")); }

	public void setCommandPrompt(String value) { _setValue("CommandPrompt.java.lang.String", value); }

	public double getCommandPromptTimeout() { return _getDoubleValue("CommandPromptTimeout.double"); }

	public void setCommandPromptTimeout(double value) { _setValue("CommandPromptTimeout.double", value); }

	public String getSlmServer() { return ((java.lang.String)_getValue("SlmServer.java.lang.String")); }

	public void setSlmServer(String value) { _setValue("SlmServer.java.lang.String", value); }

	public String getUsername() { return ((java.lang.String)_getValue("Username.java.lang.String")); }

	public void setUsername(String value) { _setValue("Username.java.lang.String", value); }

	/**
	 * Returned exactly as the base client holds it under "Password.java.lang.String"; this class
	 * applies no transformation.
	 */
	public String getPassword() { return ((java.lang.String)_getValue("Password.java.lang.String")); }

	public void setPassword(String value) { _setValue("Password.java.lang.String", value); }

	public String getCurrentUsername() { return ((java.lang.String)_getValue("CurrentUsername.java.lang.String")); }

	public void setCurrentUsername(String value) { _setValue("CurrentUsername.java.lang.String", value); }

	public String getCurrentPassword() { return ((java.lang.String)_getValue("CurrentPassword.java.lang.String")); }

	public void setCurrentPassword(String value) { _setValue("CurrentPassword.java.lang.String", value); }

	/**
	 * Returns 0d without reading Password or Username, so neither this method nor isUsernameSet
	 * reflects what the setters wrote.
	 */
	public double isPasswordSet() { return 0d; }

	public double isUsernameSet() { return 0d; }

	/**
	 * Read-only in this class: no setter writes "TemporarySessionID" or "UniqueSessionID".
	 */
	public String getTemporarySessionID() { return ((java.lang.String)_getValue("TemporarySessionID.java.lang.String")); }

	public String getUniqueSessionID() { return ((java.lang.String)_getValue("UniqueSessionID.java.lang.String")); }

	public double verifyConnection(String message) { return 0d; }

	public double isConnected() { return 0d; }

	public double testConnect() { return 0d; }

	public void testDisconnect() { }

	public void disconnect() { }

	public double submitPreview() { return 0d; }

	/**
	 * Returns null for any libref and never consults the base client.
	 */
	public String getLibPath(String libref) { return null; }

	public String getFileSeparatorString() { return ((java.lang.String)_getValue("FileSeparatorString.java.lang.String")); }

	public double download(String source, String target) { return 0d; }

	public double downloadCatalog(String source, String target) { return 0d; }

	public double upload(String source, String target) { return 0d; }

	public double exist(String path, String type) { return 0d; }

	public String getNotes() { return ((java.lang.String)_getValue("Notes.java.lang.String")); }

	public void setNotes(String value) { _setValue("Notes.java.lang.String", value); }

	public void submitLogEntry(String type, String message) { }

	public double removeURL(Object url) { return 0d; }

	public double clearURLs() { return 0d; }

	public double loadKeepOpen(double id, double keepOpen) { return 0d; }

	public void addParent(Object parent) { }

	public void removeParent(Object parent) { }

	/**
	 * ID, Moduser, the dates and UpdateCount have getters only here, so their values can change
	 * only through the base client.
	 */
	public double getID() { return _getDoubleValue("ID.double"); }

	public double refresh() { return 0d; }

	public double refreshParents() { return 0d; }

	public String getModuser() { return ((java.lang.String)_getValue("Moduser.java.lang.String")); }

	public double saveWithAuditLogFlag(double auditLogFlag) { return 0d; }

	public String getDeleteFlag() { return ((java.lang.String)_getValue("DeleteFlag.java.lang.String")); }

	public String getCreated() { return ((java.lang.String)_getValue("Created.java.lang.String")); }

	public String getModified() { return ((java.lang.String)_getValue("Modified.java.lang.String")); }

	public String getDeleted() { return ((java.lang.String)_getValue("Deleted.java.lang.String")); }

	public String getSasSupplied() { return ((java.lang.String)_getValue("SasSupplied.java.lang.String")); }

	public void setSasSupplied(String value) { _setValue("SasSupplied.java.lang.String", value); }

	public double getUpdateCount() { return _getDoubleValue("UpdateCount.double"); }

	public double getMasterId() { return _getDoubleValue("MasterId.double"); }

	/**
	 * MasterId is one of the few numeric properties with a setter; it writes under the same
	 * ".double" key that getMasterId reads.
	 */
	public void setMasterId(double value) { _setValue("MasterId.double", value); }

}
