/*
 * Lists the same operations as PROVIDERInterface but without extending org.omg.CORBA.Object, so a
 * plain Java class can implement it without the CORBA reference methods. The two interfaces must
 * be kept in step: a method changed in one and not the other leaves them with different
 * signatures. Status-like results use double and record data comes back as byte arrays.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.provider;

public interface PROVIDERInterfaceOperations {
    double saveValues(double incomingValues);

    byte[] getPrimaryApprover();

    double setPrimaryApprover(org.omg.CORBA.Object approver);

    double removePrimaryApprover();

    byte[] getPrimaryContact();

    double setPrimaryContact(org.omg.CORBA.Object contact);

    double removePrimaryContact();

    String getIsInCatalog();

    void setIsInCatalog(String isInCatalog);

    void putInContract();

    void setEntity(String entity);

    String getEntity();

    String getCompany();

    void setCompany(String company);

    byte[] getContacts();

    double addContact(org.omg.CORBA.Object obj);

    double removeContact(org.omg.CORBA.Object contact);

    double clearContacts();

    byte[] duplicateCatalogObject(double catalogDomain);

    byte[] duplicateToContractDomain();

    byte[] duplicate();

    double delete();

    String getName();

    void setName(String name);

    String getNotes();

    void setNotes(String notes);

    void submitLogEntry(String type, String entry);

    byte[] list();

    byte[] getURLs();

    double addURL(org.omg.CORBA.Object url);

    double removeURL(org.omg.CORBA.Object url);

    double clearURLs();

    byte[] load(double id);

    double loadKeepOpen(double id, double keepOpen);

    byte[] getParent();

    void addParent(org.omg.CORBA.Object parent);

    void removeParent(org.omg.CORBA.Object parent);

    double getID();

    double refresh();

    double refreshParents();

    String getModuser();

    /**
     * save, forceSave and saveWithAuditLogFlag all return a double, and the audit flag is itself a
     * double, not a boolean.
     */
    double saveWithAuditLogFlag(double auditLogFlag);

    double save();

    double forceSave();

    String getDeleteFlag();

    String getCreated();

    String getModified();

    String getDeleted();

    String getSasSupplied();

    void setSasSupplied(String sasSupplied);

    double getUpdateCount();

    double getMasterId();

    void setMasterId(double masterId);
}
