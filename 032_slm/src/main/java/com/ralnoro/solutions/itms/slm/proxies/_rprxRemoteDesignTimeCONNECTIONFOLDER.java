/*
 * Exposes the properties of a CONNECTIONFOLDER component through the inherited base client, in the
 * same way as the CONNECTION proxy above. Getters read values such as Items and Subfolders through
 * _getValue or _getDoubleValue. Setters write through _setValue under keys made of the property
 * name and type name. Operations such as addItem, removeSubfolder, save and forceSave return 0d or
 * null, or do nothing, without calling the base client.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class _rprxRemoteDesignTimeCONNECTIONFOLDER extends com.ralnoro.rmi.RemoteDesignTimeBaseClient implements CONNECTIONFOLDERInterface, com.ralnoro.ComponentInterface 
{
	 /**
	  * Same serialization version as the other proxy classes shown; changing it breaks
	  * deserialization of instances written under the current value.
	  */
	 static final long serialVersionUID = 4392522388994828023L; 

	public _rprxRemoteDesignTimeCONNECTIONFOLDER()
	{
		// The registered name matches the third dot-separated part of the catalog entry, so the
		// two strings must change together.
		_RemoteObject_setCatalog("SLMLIB.SLMENV.CONNECTIONFOLDER.CLASS");
		_RemoteObject_setName("CONNECTIONFOLDER");
	}

    /**
     * Will always return value 12
     * @return always 12
     */
    public int _RemoteObject_version() { return 12; }
    
    public Object clone() throws java.lang.CloneNotSupportedException {throw new java.lang.CloneNotSupportedException ();}    

	/**
	 * Class names held as plain strings, so renaming those classes causes no compile error here.
	 */
	String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2CONNECTIONFOLDER";
	String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLCONNECTIONFOLDER";

	public String getName() { return ((java.lang.String)_getValue("Name.java.lang.String")); }

	public com.ralnoro.collection.hlist.HListInterface getParent() { return ((com.ralnoro.collection.hlist.HListInterface)_getValue("Parent.com.sas.collection.hlist.HListInterface")); }

	public com.ralnoro.collection.hlist.HListInterface load(double id) { return null; }

	public void setName(String value) { _setValue("Name.java.lang.String", value); }

	public com.ralnoro.collection.hlist.HListInterface list() { return null; }

	public double save() { return 0d; }

	public double delete() { return 0d; }

	public com.ralnoro.collection.hlist.HListInterface duplicate() { return null; }

	public double addURL(Object url) { return 0d; }

	public com.ralnoro.collection.hlist.HListInterface getURLs() { return ((com.ralnoro.collection.hlist.HListInterface)_getValue("URLs.com.sas.collection.hlist.HListInterface")); }

	/**
	 * Items and Subfolders are read-only lists here, each read under its own key and cast to
	 * HListInterface; a null stored value comes back as null.
	 */
	public com.ralnoro.collection.hlist.HListInterface getItems() { return ((com.ralnoro.collection.hlist.HListInterface)_getValue("Items.com.sas.collection.hlist.HListInterface")); }

	public com.ralnoro.collection.hlist.HListInterface getSubfolders() { return ((com.ralnoro.collection.hlist.HListInterface)_getValue("Subfolders.com.sas.collection.hlist.HListInterface")); }

	/**
	 * Returns 0d and changes neither Items nor Subfolders, so getItems does not show an item
	 * passed here unless the base client adds it.
	 */
	public double addItem(Object item) { return 0d; }

	public double addSubfolder(Object subfolder) { return 0d; }

	public double removeItem(Object item) { return 0d; }

	public double removeSubfolder(Object subfolder) { return 0d; }

	public double saveValues(double flag) { return 0d; }

	public String getNotes() { return ((java.lang.String)_getValue("Notes.java.lang.String")); }

	public void setNotes(String value) { _setValue("Notes.java.lang.String", value); }

	public void submitLogEntry(String type, String message) { }

	public double removeURL(Object url) { return 0d; }

	public double clearURLs() { return 0d; }

	public double loadKeepOpen(double id, double keepOpen) { return 0d; }

	public void addParent(Object parent) { }

	public void removeParent(Object parent) { }

	public double getID() { return _getDoubleValue("ID.double"); }

	public double refresh() { return 0d; }

	public double refreshParents() { return 0d; }

	public String getModuser() { return ((java.lang.String)_getValue("Moduser.java.lang.String")); }

	public double saveWithAuditLogFlag(double auditLogFlag) { return 0d; }

	/**
	 * Returns 0d, the same as save and saveWithAuditLogFlag, with no base-client call.
	 */
	public double forceSave() { return 0d; }

	public String getDeleteFlag() { return ((java.lang.String)_getValue("DeleteFlag.java.lang.String")); }

	public String getCreated() { return ((java.lang.String)_getValue("Created.java.lang.String")); }

	public String getModified() { return ((java.lang.String)_getValue("Modified.java.lang.String")); }

	public String getDeleted() { return ((java.lang.String)_getValue("Deleted.java.lang.String")); }

	public String getSasSupplied() { return ((java.lang.String)_getValue("SasSupplied.java.lang.String")); }

	public void setSasSupplied(String value) { _setValue("SasSupplied.java.lang.String", value); }

	public double getUpdateCount() { return _getDoubleValue("UpdateCount.double"); }

	public double getMasterId() { return _getDoubleValue("MasterId.double"); }

	/**
	 * Writes under "MasterId.double", the key getMasterId reads.
	 */
	public void setMasterId(double value) { _setValue("MasterId.double", value); }

}
