/*
 * Gives design-time access to the CREDIT component through the inherited remote client base. The
 * constructor fixes the catalog entry and the name. Property getters and setters pass a key to the
 * inherited _getValue, _getDoubleValue and _setValue. Every other method returns a fixed 0 or
 * null, or does nothing, without touching that state. Each key joins a property name and a type
 * name with a dot, as in "Amount.java.lang.String", so a getter and its setter meet on one value
 * only while their key strings match exactly.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class _rprxRemoteDesignTimeCREDIT extends com.ralnoro.rmi.RemoteDesignTimeBaseClient implements CREDITInterface, com.ralnoro.ComponentInterface {
    /**
     * Fixed serialization id, shared by every proxy class in this group.
     */
    static final long serialVersionUID = 4392522388994828023L;

    /**
     * Fully qualified names of the matching _rprxJ2CREDIT and _rprxRSCLCREDIT classes, held as
     * plain strings, so no class is loaded when these are set.
     */
    String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2CREDIT";
    String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLCREDIT";


    /**
     * Sets the catalog path and the component name before any accessor can run on the new
     * instance.
     */
    public _rprxRemoteDesignTimeCREDIT() {
        _RemoteObject_setCatalog("SLMLIB.SLMENV.CREDIT.CLASS");
        _RemoteObject_setName("CREDIT");
    }


    /**
     * Returns the constant 12 whatever the object holds.
     */
    public int _RemoteObject_version() {
        return 12;
    }


    /**
     * Any clone call throws, so a second proxy must be built with the constructor instead.
     */
    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }


    public String getName() {
        return(String)_getValue("Name.java.lang.String");
    }


    public com.ralnoro.collection.hlist.HListInterface getParent() {
        // The stored value is cast to HListInterface, so a value of any other type makes this
        // throw ClassCastException.
        return(com.ralnoro.collection.hlist.HListInterface)_getValue("Parent.com.sas.collection.hlist.HListInterface");
    }


    /**
     * Ignores argId and returns null; nothing is read or stored.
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


    /**
     * Returns 0 without reading or changing any property; delete, saveValues, forceSave and the
     * other double-returning actions below work the same way.
     */
    public double save() {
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


    public void setTerm(String argTerm) {
        _setValue("Term.java.lang.String", argTerm);
    }


    public String getTerm() {
        return(String)_getValue("Term.java.lang.String");
    }


    public String getCurrency() {
        return(String)_getValue("Currency.java.lang.String");
    }


    public void setCurrency(String argCurrency) {
        _setValue("Currency.java.lang.String", argCurrency);
    }


    /**
     * Amount is held as a String, not a number, so parsing and formatting are left to the caller.
     */
    public String getAmount() {
        return(String)_getValue("Amount.java.lang.String");
    }


    public void setAmount(String argAmount) {
        _setValue("Amount.java.lang.String", argAmount);
    }


    public String getNotes() {
        return(String)_getValue("Notes.java.lang.String");
    }


    public void setNotes(String argNotes) {
        _setValue("Notes.java.lang.String", argNotes);
    }


    /**
     * Accepts both arguments and does nothing with them.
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
     * Both this method and removeParent ignore their argument, so the value getParent reads stays
     * as it was.
     */
    public void addParent(Object argNewParent) {

    }


    public void removeParent(Object argOldParent) {

    }


    /**
     * ID, UpdateCount and MasterId go through _getDoubleValue with keys ending in ".double" rather
     * than the casting _getValue.
     */
    public double getID() {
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
     * DeleteFlag, Created, Modified, Deleted and Moduser have getters only, so this class offers
     * no way to set them.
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
        _setValue("SasSupplied.java.lang.String", argSasSupplied);
    }


    public double getUpdateCount() {
        return(double)_getDoubleValue("UpdateCount.double");
    }


    public double getMasterId() {
        return(double)_getDoubleValue("MasterId.double");
    }


    /**
     * Writes the double under the same "MasterId.double" key that getMasterId reads.
     */
    public void setMasterId(double argMasterId) {
        _setValue("MasterId.double", argMasterId);
    }

}
