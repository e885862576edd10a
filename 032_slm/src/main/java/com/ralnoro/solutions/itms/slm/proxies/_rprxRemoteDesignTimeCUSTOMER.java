/*
 * Gives design-time access to the CUSTOMER component through the inherited remote client base. The
 * component is bound to its catalog entry in the constructor. Accessors read and write properties
 * by key through the inherited _getValue, _getDoubleValue and _setValue. Each key joins a property
 * name and a type name, such as "Company.java.lang.String". Every other method, including the
 * primary-contact and contact-list changers, returns a fixed 0 or null, or does nothing. As a
 * result, the lists read by getContacts, getPrimaryContact and getPrimaryApprover are not changed
 * by any method in this class.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class _rprxRemoteDesignTimeCUSTOMER extends com.ralnoro.rmi.RemoteDesignTimeBaseClient implements CUSTOMERInterface, com.ralnoro.ComponentInterface {
    /**
     * Same fixed serialization id as the other proxies in this group.
     */
    static final long serialVersionUID = 4392522388994828023L;

    /**
     * Class names of the J2 and RSCL proxies for CUSTOMER, kept as strings only.
     */
    String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2CUSTOMER";
    String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLCUSTOMER";


    /**
     * Binds the new instance to the CUSTOMER catalog entry and name before any property is read or
     * written.
     */
    public _rprxRemoteDesignTimeCUSTOMER() {
        _RemoteObject_setCatalog("SLMLIB.SLMENV.CUSTOMER.CLASS");
        _RemoteObject_setName("CUSTOMER");
    }


    /**
     * Constant 12, independent of state.
     */
    public int _RemoteObject_version() {
        return 12;
    }


    /**
     * Cloning is refused outright; every call throws.
     */
    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }


    public String getName() {
        return(String)_getValue("Name.java.lang.String");
    }


    public com.ralnoro.collection.hlist.HListInterface getParent() {
        // Casts the looked-up value to HListInterface; any other stored type throws
        // ClassCastException here.
        return(com.ralnoro.collection.hlist.HListInterface)_getValue("Parent.com.sas.collection.hlist.HListInterface");
    }


    /**
     * Returns null for every argId; no load takes place.
     */
    public com.ralnoro.collection.hlist.HListInterface load(double argId) {
        return null;
    }


    public void setName(String argName) {
        _setValue("Name.java.lang.String", argName);
    }


    public com.ralnoro.collection.hlist.HListInterface list() {
        return null;
    }


    public double save() {
        // Fixed 0 result; no property is saved.
        return 0;
    }


    public double delete() {
        return 0;
    }


    public com.ralnoro.collection.hlist.HListInterface duplicate() {
        return null;
    }


    public double addURL(Object argURL) {
        return 0;
    }


    public com.ralnoro.collection.hlist.HListInterface getURLs() {
        return(com.ralnoro.collection.hlist.HListInterface)_getValue("URLs.com.sas.collection.hlist.HListInterface");
    }


    public double saveValues(double argSaveRemarks) {
        return 0;
    }


    public com.ralnoro.collection.hlist.HListInterface getPrimaryApprover() {
        // Read by key like the other list properties, but nothing in this class writes this key.
        return(com.ralnoro.collection.hlist.HListInterface)_getValue("PrimaryApprover.com.sas.collection.hlist.HListInterface");
    }


    /**
     * Ignores argContact and returns 0, so the value getPrimaryApprover reads is left unchanged.
     */
    public double setPrimaryApprover(Object argContact) {
        return 0;
    }


    public double removePrimaryApprover() {
        return 0;
    }


    public com.ralnoro.collection.hlist.HListInterface getPrimaryContact() {
        return(com.ralnoro.collection.hlist.HListInterface)_getValue("PrimaryContact.com.sas.collection.hlist.HListInterface");
    }


    /**
     * Same as setPrimaryApprover: returns 0 and leaves the PrimaryContact value unchanged.
     */
    public double setPrimaryContact(Object argContact) {
        return 0;
    }


    public double removePrimaryContact() {
        return 0;
    }


    /**
     * IsInCatalog is held as a String, so a caller comparing it must agree on the text used for
     * each state.
     */
    public String getIsInCatalog() {
        return(String)_getValue("IsInCatalog.java.lang.String");
    }


    public void setIsInCatalog(String argIsInCatalog) {
        _setValue("IsInCatalog.java.lang.String", argIsInCatalog);
    }


    /**
     * Empty body; calling it changes nothing.
     */
    public void putInContract() {

    }


    public void setEntity(String argEntity) {
        _setValue("Entity.java.lang.String", argEntity);
    }


    public String getEntity() {
        return(String)_getValue("Entity.java.lang.String");
    }


    public String getCompany() {
        return(String)_getValue("Company.java.lang.String");
    }


    public void setCompany(String argCompany) {
        _setValue("Company.java.lang.String", argCompany);
    }


    public com.ralnoro.collection.hlist.HListInterface getContacts() {
        // Read-only list here: addContact, removeContact and clearContacts below each return 0
        // without changing it.
        return(com.ralnoro.collection.hlist.HListInterface)_getValue("Contacts.com.sas.collection.hlist.HListInterface");
    }


    public double addContact(Object argContact) {
        return 0;
    }


    public double removeContact(Object argContact) {
        return 0;
    }


    public double clearContacts() {
        return 0;
    }


    /**
     * Ignores argOldId and returns null, as does duplicateToContractDomain.
     */
    public com.ralnoro.collection.hlist.HListInterface duplicateCatalogObject(double argOldId) {
        return null;
    }


    public com.ralnoro.collection.hlist.HListInterface duplicateToContractDomain() {
        return null;
    }


    public String getNotes() {
        return(String)_getValue("Notes.java.lang.String");
    }


    public void setNotes(String argNotes) {
        _setValue("Notes.java.lang.String", argNotes);
    }


    /**
     * Both arguments are discarded.
     */
    public void submitLogEntry(String argContext, String argText) {

    }


    public double removeURL(Object argURL) {
        return 0;
    }


    public double clearURLs() {
        return 0;
    }


    public double loadKeepOpen(double argId, double argNumberOfLevels) {
        return 0;
    }


    /**
     * addParent and removeParent both ignore their argument.
     */
    public void addParent(Object argNewParent) {

    }


    public void removeParent(Object argOldParent) {

    }


    public double getID() {
        // Numeric properties use _getDoubleValue with a ".double" key suffix.
        return(double)_getDoubleValue("ID.double");
    }


    public double refresh() {
        return 0;
    }


    public double refreshParents() {
        return 0;
    }


    public String getModuser() {
        return(String)_getValue("Moduser.java.lang.String");
    }


    public double saveWithAuditLogFlag(double argSaveRemarks) {
        return 0;
    }


    public double forceSave() {
        return 0;
    }


    /**
     * This flag and the timestamp-like values below are getters only, with no setter here.
     */
    public String getDeleteFlag() {
        return(String)_getValue("DeleteFlag.java.lang.String");
    }


    public String getCreated() {
        return(String)_getValue("Created.java.lang.String");
    }


    public String getModified() {
        return(String)_getValue("Modified.java.lang.String");
    }


    public String getDeleted() {
        return(String)_getValue("Deleted.java.lang.String");
    }


    public String getSasSupplied() {
        return(String)_getValue("SasSupplied.java.lang.String");
    }


    public void setSasSupplied(String argSasSupplied) {
        // Stores the given String under the same key getSasSupplied reads, so a set followed by a
        // get meets on one value.
        _setValue("SasSupplied.java.lang.String", argSasSupplied);
    }


    public double getUpdateCount() {
        return(double)_getDoubleValue("UpdateCount.double");
    }


    public double getMasterId() {
        return(double)_getDoubleValue("MasterId.double");
    }


    public void setMasterId(double argMasterId) {
        // Writes MasterId under the key getMasterId reads.
        _setValue("MasterId.double", argMasterId);
    }

}
