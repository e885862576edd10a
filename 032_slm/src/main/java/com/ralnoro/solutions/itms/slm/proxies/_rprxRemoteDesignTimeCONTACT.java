/*
 * Exposes a CONTACT component's name, address, phone and flag properties through the inherited
 * base client, in the same way as the other proxies shown. Each getter reads through _getValue or
 * _getDoubleValue, and each setter writes through _setValue under the same key. The key joins the
 * property name and type name, as in "City.java.lang.String". Getters that return a String cast
 * the stored value, so a non-String value throws ClassCastException. Operations such as
 * putInContract, duplicateToContractDomain and save return null or 0d, or do nothing, without
 * calling the base client.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class _rprxRemoteDesignTimeCONTACT extends com.ralnoro.rmi.RemoteDesignTimeBaseClient implements CONTACTInterface, com.ralnoro.ComponentInterface 
{
	 /**
	  * Serialization version shared with the other proxy classes; altering it makes instances
	  * serialized under the current value fail to deserialize.
	  */
	 static final long serialVersionUID = 4392522388994828023L; 

	public _rprxRemoteDesignTimeCONTACT()
	{
		// "CONTACT" is both the registered name and the third dot-separated part of the catalog
		// entry; keep them in step when editing either.
		_RemoteObject_setCatalog("SLMLIB.SLMENV.CONTACT.CLASS");
		_RemoteObject_setName("CONTACT");
	}

    /**
     * Will always return value 12
     * @return always 12
     */
    public int _RemoteObject_version() { return 12; }
    
    public Object clone() throws java.lang.CloneNotSupportedException {throw new java.lang.CloneNotSupportedException ();}    

	/**
	 * Fully qualified class names kept as strings, so the compiler does not check them against the
	 * classes in this package.
	 */
	String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2CONTACT";
	String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLCONTACT";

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

	public double saveValues(double flag) { return 0d; }

	/**
	 * Does nothing and makes no base-client call.
	 */
	public void putInContract() { }

	/**
	 * IsInCatalog is held as a String, not a boolean or double, so callers compare text values
	 * read under this key.
	 */
	public String getIsInCatalog() { return ((java.lang.String)_getValue("IsInCatalog.java.lang.String")); }

	public void setIsInCatalog(String value) { _setValue("IsInCatalog.java.lang.String", value); }

	/**
	 * Name1 to Name4 are four independent String properties, each with its own key; setting one
	 * leaves the others and Name unchanged.
	 */
	public String getName1() { return ((java.lang.String)_getValue("Name1.java.lang.String")); }

	public void setName1(String value) { _setValue("Name1.java.lang.String", value); }

	public String getName2() { return ((java.lang.String)_getValue("Name2.java.lang.String")); }

	public void setName2(String value) { _setValue("Name2.java.lang.String", value); }

	public String getName3() { return ((java.lang.String)_getValue("Name3.java.lang.String")); }

	public void setName3(String value) { _setValue("Name3.java.lang.String", value); }

	public String getName4() { return ((java.lang.String)_getValue("Name4.java.lang.String")); }

	public void setName4(String value) { _setValue("Name4.java.lang.String", value); }

	public String getTitle() { return ((java.lang.String)_getValue("Title.java.lang.String")); }

	public void setTitle(String value) { _setValue("Title.java.lang.String", value); }

	public String getDepartment() { return ((java.lang.String)_getValue("Department.java.lang.String")); }

	public void setDepartment(String value) { _setValue("Department.java.lang.String", value); }

	/**
	 * Address1 to Address4 follow the same pattern: separate keys, so each line is read and
	 * written on its own.
	 */
	public String getAddress1() { return ((java.lang.String)_getValue("Address1.java.lang.String")); }

	public void setAddress1(String value) { _setValue("Address1.java.lang.String", value); }

	public String getAddress2() { return ((java.lang.String)_getValue("Address2.java.lang.String")); }

	public void setAddress2(String value) { _setValue("Address2.java.lang.String", value); }

	public String getAddress3() { return ((java.lang.String)_getValue("Address3.java.lang.String")); }

	public void setAddress3(String value) { _setValue("Address3.java.lang.String", value); }

	public String getAddress4() { return ((java.lang.String)_getValue("Address4.java.lang.String")); }

	public void setAddress4(String value) { _setValue("Address4.java.lang.String", value); }

	public String getCity() { return ((java.lang.String)_getValue("City.java.lang.String")); }

	public void setCity(String value) { _setValue("City.java.lang.String", value); }

	/**
	 * County, state, country and postal codes are plain Strings; no format or length check is made
	 * in this class.
	 */
	public String getCountycd() { return ((java.lang.String)_getValue("Countycd.java.lang.String")); }

	public void setCountycd(String value) { _setValue("Countycd.java.lang.String", value); }

	public String getStatecd() { return ((java.lang.String)_getValue("Statecd.java.lang.String")); }

	public void setStatecd(String value) { _setValue("Statecd.java.lang.String", value); }

	public String getCountrycd() { return ((java.lang.String)_getValue("Countrycd.java.lang.String")); }

	public void setCountrycd(String value) { _setValue("Countrycd.java.lang.String", value); }

	public String getPostalcd() { return ((java.lang.String)_getValue("Postalcd.java.lang.String")); }

	public void setPostalcd(String value) { _setValue("Postalcd.java.lang.String", value); }

	public String getPhone() { return ((java.lang.String)_getValue("Phone.java.lang.String")); }

	public void setPhone(String value) { _setValue("Phone.java.lang.String", value); }

	public String getPager() { return ((java.lang.String)_getValue("Pager.java.lang.String")); }

	public void setPager(String value) { _setValue("Pager.java.lang.String", value); }

	public String getFax() { return ((java.lang.String)_getValue("Fax.java.lang.String")); }

	public void setFax(String value) { _setValue("Fax.java.lang.String", value); }

	public String getEmail() { return ((java.lang.String)_getValue("Email.java.lang.String")); }

	public void setEmail(String value) { _setValue("Email.java.lang.String", value); }

	/**
	 * CustomerFlag, ProviderFlag and ServiceComponentFlag are stored as Strings, so any text
	 * passed to the setters is written as given.
	 */
	public String getCustomerFlag() { return ((java.lang.String)_getValue("CustomerFlag.java.lang.String")); }

	public void setCustomerFlag(String value) { _setValue("CustomerFlag.java.lang.String", value); }

	public String getProviderFlag() { return ((java.lang.String)_getValue("ProviderFlag.java.lang.String")); }

	public void setProviderFlag(String value) { _setValue("ProviderFlag.java.lang.String", value); }

	public String getServiceComponentFlag() { return ((java.lang.String)_getValue("ServiceComponentFlag.java.lang.String")); }

	public void setServiceComponentFlag(String value) { _setValue("ServiceComponentFlag.java.lang.String", value); }

	/**
	 * Returns null without calling the base client, just as duplicate does.
	 */
	public com.ralnoro.collection.hlist.HListInterface duplicateToContractDomain() { return null; }

	public String getNotes() { return ((java.lang.String)_getValue("Notes.java.lang.String")); }

	public void setNotes(String value) { _setValue("Notes.java.lang.String", value); }

	public void submitLogEntry(String type, String message) { }

	public double removeURL(Object url) { return 0d; }

	public double clearURLs() { return 0d; }

	/**
	 * Returns 0d for any id and keepOpen value and loads nothing into the properties above.
	 */
	public double loadKeepOpen(double id, double keepOpen) { return 0d; }

	public void addParent(Object parent) { }

	public void removeParent(Object parent) { }

	public double getID() { return _getDoubleValue("ID.double"); }

	public double refresh() { return 0d; }

	public double refreshParents() { return 0d; }

	public String getModuser() { return ((java.lang.String)_getValue("Moduser.java.lang.String")); }

	public double saveWithAuditLogFlag(double auditLogFlag) { return 0d; }

	/**
	 * Returns 0d like save and saveWithAuditLogFlag; no value written by the setters is sent
	 * anywhere by this class.
	 */
	public double forceSave() { return 0d; }

	public String getDeleteFlag() { return ((java.lang.String)_getValue("DeleteFlag.java.lang.String")); }

	public String getCreated() { return ((java.lang.String)_getValue("Created.java.lang.String")); }

	public String getModified() { return ((java.lang.String)_getValue("Modified.java.lang.String")); }

	public String getDeleted() { return ((java.lang.String)_getValue("Deleted.java.lang.String")); }

	public String getSasSupplied() { return ((java.lang.String)_getValue("SasSupplied.java.lang.String")); }

	public void setSasSupplied(String value) { _setValue("SasSupplied.java.lang.String", value); }

	/**
	 * UpdateCount is read-only here and comes back as a primitive double from _getDoubleValue.
	 */
	public double getUpdateCount() { return _getDoubleValue("UpdateCount.double"); }

	public double getMasterId() { return _getDoubleValue("MasterId.double"); }

	/**
	 * Writes under "MasterId.double", the same key getMasterId reads, so the two stay paired.
	 */
	public void setMasterId(double value) { _setValue("MasterId.double", value); }

}
