/*
 * Gives design-time access to the CUSTOMERFOLDER component through the inherited remote client
 * base. Properties such as Name, Notes, Items and Subfolders are read and written by key through
 * the inherited _getValue, _getDoubleValue and _setValue. Each key is a property name and a type
 * name joined by a dot. Folder changes such as addItem, addSubfolder, removeItem and
 * removeSubfolder return a fixed 0 and leave those lists alone. Every remaining method likewise
 * returns 0 or null, or does nothing.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class _rprxRemoteDesignTimeCUSTOMERFOLDER extends com.ralnoro.rmi.RemoteDesignTimeBaseClient implements CUSTOMERFOLDERInterface, com.ralnoro.ComponentInterface {
    /**
     * Fixed serialization id, identical across these proxy classes.
     */
    static final long serialVersionUID = 4392522388994828023L;

    /**
     * Names of the J2 and RSCL proxies for CUSTOMERFOLDER, stored only as text.
     */
    String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2CUSTOMERFOLDER";
    String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLCUSTOMERFOLDER";


    /**
     * Catalog and name are fixed here, so every instance refers to the CUSTOMERFOLDER entry.
     */
    public _rprxRemoteDesignTimeCUSTOMERFOLDER() {
        _RemoteObject_setCatalog("SLMLIB.SLMENV.CUSTOMERFOLDER.CLASS");
        _RemoteObject_setName("CUSTOMERFOLDER");
    }


    /**
     * Always 12.
     */
    public int _RemoteObject_version() {
        return 12;
    }


    /**
     * Throws on every call, so instances cannot be copied this way.
     */
    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }


    public String getName() {
        return(String)_getValue("Name.java.lang.String");
    }


    public com.ralnoro.collection.hlist.HListInterface getParent() {
        // A stored value that is not an HListInterface makes this cast throw ClassCastException.
        return(com.ralnoro.collection.hlist.HListInterface)_getValue("Parent.com.sas.collection.hlist.HListInterface");
    }


    /**
     * argId is unused; the result is always null.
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


    public com.ralnoro.collection.hlist.HListInterface getItems() {
        // Items and Subfolders are separate keyed lists; this class only reads them.
        return(com.ralnoro.collection.hlist.HListInterface)_getValue("Items.com.sas.collection.hlist.HListInterface");
    }


    public com.ralnoro.collection.hlist.HListInterface getSubfolders() {
        return(com.ralnoro.collection.hlist.HListInterface)_getValue("Subfolders.com.sas.collection.hlist.HListInterface");
    }


    /**
     * Returns 0 and does not add argItem to the Items list; the other add and remove methods below
     * behave alike.
     */
    public double addItem(Object argItem) {
        return 0;
    }


    public double addSubfolder(Object argSubfolder) {
        return 0;
    }


    public double removeItem(Object argItem) {
        return 0;
    }


    public double removeSubfolder(Object argSubfolder) {
        return 0;
    }


    public double saveValues(double argSaveRemarks) {
        return 0;
    }


    /**
     * Notes uses a String key shared by its getter and setter.
     */
    public String getNotes() {
        return(String)_getValue("Notes.java.lang.String");
    }


    public void setNotes(String argNotes) {
        _setValue("Notes.java.lang.String", argNotes);
    }


    /**
     * No effect for any arguments.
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
     * Neither parent method changes the Parent value.
     */
    public void addParent(Object argNewParent) {

    }


    public void removeParent(Object argOldParent) {

    }


    public double getID() {
        // Doubles come from _getDoubleValue with keys ending in ".double".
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
     * Read-only here, like Created, Modified, Deleted and Moduser.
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


    public void setMasterId(double argMasterId) {
        // Sets the value getMasterId returns.
        _setValue("MasterId.double", argMasterId);
    }

}
