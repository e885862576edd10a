/*
 * Declares the same operations as CONTACTFOLDERInterface, member for member, but without extending
 * org.omg.CORBA.Object, so an implementation can provide the folder behaviour as plain Java
 * methods apart from any CORBA reference.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contactfolder;

public interface CONTACTFOLDERInterfaceOperations {

    byte[] getItems();

    byte[] getSubfolders();

    double addItem(org.omg.CORBA.Object someObject);

    double addSubfolder(org.omg.CORBA.Object someObject);

    double removeItem(org.omg.CORBA.Object someObject);

    double removeSubfolder(org.omg.CORBA.Object someObject);

    /**
     * delete, save, forceSave and the refresh calls take no arguments and return a double, whose
     * meaning is left to the implementation.
     */
    double delete();

    byte[] duplicate();

    double saveValues(double superCall);

    java.lang.String getName();

    void setName(java.lang.String name);

    java.lang.String getNotes();

    void setNotes(java.lang.String notes);

    void submitLogEntry(java.lang.String timestamp, java.lang.String entry);

    byte[] list();

    byte[] getURLs();

    double addURL(org.omg.CORBA.Object someURL);

    double removeURL(org.omg.CORBA.Object someURL);

    double clearURLs();

    byte[] load(double theID);

    /**
     * loadKeepOpen returns a double where load returns bytes, so the two give the caller different
     * results for the same id.
     */
    double loadKeepOpen(double theID, double whichType);

    byte[] getParent();

    void addParent(org.omg.CORBA.Object someParent);

    void removeParent(org.omg.CORBA.Object someParent);

    double getID();

    double refresh();

    double refreshParents();

    java.lang.String getModuser();

    double saveWithAuditLogFlag(double saveAsCopy);

    double save();

    double forceSave();

    java.lang.String getDeleteFlag();

    java.lang.String getCreated();

    java.lang.String getModified();

    java.lang.String getDeleted();

    java.lang.String getSasSupplied();

    void setSasSupplied(java.lang.String sasSupplied);

    double getUpdateCount();

    double getMasterId();

    void setMasterId(double masterId);
}
