/*
 * Declares the remote contract for a contact folder as a CORBA object reference, so any instance
 * can be written to CORBA streams, narrowed by CONTACTFOLDERInterfaceHelper and carried in
 * CONTACTFOLDERInterfaceHolder. Its methods match CONTACTFOLDERInterfaceOperations one for one.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contactfolder;

public interface CONTACTFOLDERInterface extends org.omg.CORBA.Object {

    /**
     * Collections such as items, subfolders, URLs, parents and listings come back as raw byte
     * arrays, whose encoding this interface does not fix.
     */
    byte[] getItems();

    byte[] getSubfolders();

    /**
     * Membership changes take untyped CORBA object references and return a double instead of
     * declaring an exception.
     */
    double addItem(org.omg.CORBA.Object someObject);

    double addSubfolder(org.omg.CORBA.Object someObject);

    double removeItem(org.omg.CORBA.Object someObject);

    double removeSubfolder(org.omg.CORBA.Object someObject);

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

    /**
     * Ids are passed as double, so whole-number ids stay exact only up to 2^53.
     */
    byte[] load(double theID);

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
