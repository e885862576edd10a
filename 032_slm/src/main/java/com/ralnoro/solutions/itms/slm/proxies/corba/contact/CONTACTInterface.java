/*
 * Declares the contact object's remote operations for CORBA clients, and extends
 * org.omg.CORBA.Object so a reference of this type can be passed, written to streams and narrowed
 * like any CORBA reference. CONTACTInterfaceHelper.narrow is the path that turns a general object
 * reference into this type. It carries the same method list as CONTACTInterfaceOperations but does
 * not extend it, so an operation added to one list must be added to the other as well.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contact;

public interface CONTACTInterface 
    extends org.omg.CORBA.Object 
{
    /**
     * Every numeric argument and result in this interface is a double, including ids and flags;
     * what the returned double means is set by the server object.
     */
    public double saveValues (double dsid);
    public void putInContract ();
    public String getIsInCatalog ();
    public void setIsInCatalog (String inIsInCatalog);
    public String getName1 ();
    public void setName1 (String inName1);
    public String getName2 ();
    public void setName2 (String inName2);
    public String getName3 ();
    public void setName3 (String inName3);
    public String getName4 ();
    public void setName4 (String inName4);
    public String getTitle ();
    public void setTitle (String inTitle);
    public String getDepartment ();
    public void setDepartment (String inDepartment);
    public String getAddress1 ();
    public void setAddress1 (String inAddress1);
    public String getAddress2 ();
    public void setAddress2 (String inAddress2);
    public String getAddress3 ();
    public void setAddress3 (String inAddress3);
    public String getAddress4 ();
    public void setAddress4 (String inAddress4);
    public String getCity ();
    public void setCity (String inCity);
    public String getCountycd ();
    public void setCountycd (String inCountycd);
    public String getStatecd ();
    public void setStatecd (String inStatecd);
    public String getCountrycd ();
    public void setCountrycd (String inCountrycd);
    public String getPostalcd ();
    public void setPostalcd (String inPostalcd);
    public String getPhone ();
    public void setPhone (String inPhone);
    public String getPager ();
    public void setPager (String inPager);
    public String getFax ();
    public void setFax (String inFax);
    public String getEmail ();
    public void setEmail (String inEmail);
    public String getCustomerFlag ();
    public void setCustomerFlag (String inCustomerFlag);
    public String getProviderFlag ();
    public void setProviderFlag (String inProviderFlag);
    public String getServiceComponentFlag ();
    public void setServiceComponentFlag (String inServiceComponentFlag);
    /**
     * Operations returning byte[] give back a byte array whose layout this interface does not
     * define.
     */
    public byte[] duplicateToContractDomain ();
    public double delete ();
    public String getName ();
    public void setName (String inName);
    public String getNotes ();
    public void setNotes (String innotes);
    /**
     * Action and description go as two separate strings, and nothing is returned for the caller to
     * check.
     */
    public void submitLogEntry (String inAction, String inDescription);
    public byte[] list ();
    public byte[] getURLs ();
    /**
     * URLs and parents are passed as plain org.omg.CORBA.Object references rather than a specific
     * interface type, so any CORBA reference is accepted at compile time.
     */
    public double addURL (org.omg.CORBA.Object inURL);
    public double removeURL (org.omg.CORBA.Object inURL);
    public double clearURLs ();
    public byte[] duplicate ();
    public byte[] load (double idx);
    /**
     * Unlike load, this takes dsid as well as idx and returns a double instead of a byte array.
     */
    public double loadKeepOpen (double idx, double dsid);
    public byte[] getParent ();
    public void addParent (org.omg.CORBA.Object inParent);
    public void removeParent (org.omg.CORBA.Object inParent);
    public double getID ();
    public double refresh ();
    public double refreshParents ();
    public String getModuser ();
    public double saveWithAuditLogFlag (double auditLogFlag);
    public double save ();
    public double forceSave ();
    /**
     * The delete flag, the created, modified and deleted values, the mod user, the ID and the
     * update count have getters only, so a client cannot set them through this interface.
     */
    public String getDeleteFlag ();
    public String getCreated ();
    public String getModified ();
    public String getDeleted ();
    public String getSasSupplied ();
    public void setSasSupplied (String inSasSupplied);
    public double getUpdateCount ();
    public double getMasterId ();
    /**
     * The master id is the only numeric field that has a setter here.
     */
    public void setMasterId (double inMasterId);
} // interface CONTACTInterface
