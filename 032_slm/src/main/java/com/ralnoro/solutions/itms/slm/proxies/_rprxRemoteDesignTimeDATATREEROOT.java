/*
 * Gives design-time access to the DATATREEROOT component through the inherited remote client base.
 * Unlike the other data components here, it has no Name, Notes or URL properties. Instead it
 * exposes six keyed lists: contract PDBs, source PDBs and connections, plus a folder list for each
 * of the three. These lists are read by key through the inherited _getValue. Every add and remove
 * method for them returns a fixed 0, and loadRoot, load and duplicate return null, so nothing in
 * this class changes those lists. Audit-style values are read the same keyed way, and only
 * SasSupplied and MasterId have setters.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class _rprxRemoteDesignTimeDATATREEROOT extends com.ralnoro.rmi.RemoteDesignTimeBaseClient implements DATATREEROOTInterface, com.ralnoro.ComponentInterface {
    /**
     * Same fixed serialization id as the sibling proxies.
     */
    static final long serialVersionUID = 4392522388994828023L;

    /**
     * J2 and RSCL proxy class names for DATATREEROOT, kept as strings.
     */
    String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2DATATREEROOT";
    String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLDATATREEROOT";


    /**
     * Binds the instance to the DATATREEROOT catalog entry and name before any keyed access.
     */
    public _rprxRemoteDesignTimeDATATREEROOT() {
        _RemoteObject_setCatalog("SLMLIB.SLMENV.DATATREEROOT.CLASS");
        _RemoteObject_setName("DATATREEROOT");
    }


    /**
     * Constant 12.
     */
    public int _RemoteObject_version() {
        return 12;
    }


    /**
     * Cloning is always refused with an exception.
     */
    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }


    public com.ralnoro.collection.hlist.HListInterface getParent() {
        // Cast to HListInterface; a stored value of another type throws ClassCastException.
        return(com.ralnoro.collection.hlist.HListInterface)_getValue("Parent.com.sas.collection.hlist.HListInterface");
    }


    /**
     * Returns null regardless of argId.
     */
    public com.ralnoro.collection.hlist.HListInterface load(double argId) {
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


    /**
     * Returns null; no root is loaded and no property is set.
     */
    public com.ralnoro.collection.hlist.HListInterface loadRoot() {
        return null;
    }


    public com.ralnoro.collection.hlist.HListInterface getContractPDBs() {
        // Each of the three item lists and the three folder lists below has its own key, so a PDB
        // and its folder are looked up separately.
        return(com.ralnoro.collection.hlist.HListInterface)_getValue("ContractPDBs.com.sas.collection.hlist.HListInterface");
    }


    public com.ralnoro.collection.hlist.HListInterface getSourcePDBs() {
        return(com.ralnoro.collection.hlist.HListInterface)_getValue("SourcePDBs.com.sas.collection.hlist.HListInterface");
    }


    public com.ralnoro.collection.hlist.HListInterface getConnections() {
        return(com.ralnoro.collection.hlist.HListInterface)_getValue("Connections.com.sas.collection.hlist.HListInterface");
    }


    /**
     * Returns 0 and leaves the ContractPDBs list as it was; every add and remove method in this
     * class follows the same pattern.
     */
    public double addContractPDB(Object argPDB) {
        return 0;
    }


    public double addSourcePDB(Object argPDB) {
        return 0;
    }


    public double addConnection(Object argConnection) {
        return 0;
    }


    public double removeSourcePDB(Object argPDB) {
        return 0;
    }


    public double removeContractPDB(Object argPDB) {
        return 0;
    }


    public double removeConnection(Object argConnection) {
        return 0;
    }


    /**
     * Folder add methods take the folder as Object and return 0 without changing the matching
     * folder list.
     */
    public double addSourcePDBFolder(Object argFolder) {
        return 0;
    }


    public double addConnectionFolder(Object argFolder) {
        return 0;
    }


    public double addContractPDBFolder(Object argFolder) {
        return 0;
    }


    public com.ralnoro.collection.hlist.HListInterface getSourcePDBFolders() {
        // Read-only from this class, like the other folder lists.
        return(com.ralnoro.collection.hlist.HListInterface)_getValue("SourcePDBFolders.com.sas.collection.hlist.HListInterface");
    }


    public com.ralnoro.collection.hlist.HListInterface getConnectionFolders() {
        return(com.ralnoro.collection.hlist.HListInterface)_getValue("ConnectionFolders.com.sas.collection.hlist.HListInterface");
    }


    public com.ralnoro.collection.hlist.HListInterface getContractPDBFolders() {
        return(com.ralnoro.collection.hlist.HListInterface)_getValue("ContractPDBFolders.com.sas.collection.hlist.HListInterface");
    }


    /**
     * Each of the three folder removals ignores its argument and returns 0.
     */
    public double removeSourcePDBFolder(Object argSourceFolder) {
        return 0;
    }


    public double removeConnectionFolder(Object argConnectionFolder) {
        return 0;
    }


    public double removeContractPDBFolder(Object argContractPDBFolder) {
        return 0;
    }


    /**
     * Both the id and the level count are ignored; the result is 0.
     */
    public double loadKeepOpen(double argId, double argNumberOfLevels) {
        return 0;
    }


    /**
     * No effect; the Parent value is left unchanged.
     */
    public void addParent(Object argNewParent) {

    }


    public void removeParent(Object argOldParent) {

    }


    public double getID() {
        // Read with _getDoubleValue under a ".double" key.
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


    /**
     * Discards both arguments.
     */
    public void submitLogEntry(String argContext, String argText) {

    }


    /**
     * All three save variants return 0 without writing any property.
     */
    public double saveValues(double argSaveRemarks) {
        return 0;
    }


    public double saveWithAuditLogFlag(double argSaveRemarks) {
        return 0;
    }


    public double forceSave() {
        return 0;
    }


    public String getDeleteFlag() {
        // This and the other audit values below are read-only here.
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
        // Stored under the same key getSasSupplied reads.
        _setValue("SasSupplied.java.lang.String", argSasSupplied);
    }


    public double getUpdateCount() {
        return(double)_getDoubleValue("UpdateCount.double");
    }


    public double getMasterId() {
        return(double)_getDoubleValue("MasterId.double");
    }


    public void setMasterId(double argMasterId) {
        // Stored under the same key getMasterId reads.
        _setValue("MasterId.double", argMasterId);
    }

}
