/*
 * Declares the operations a client can call on a remote provider record through a CORBA reference.
 * Because it extends org.omg.CORBA.Object, each instance also carries the standard reference
 * methods. Its methods match PROVIDERInterfaceOperations one for one. PROVIDERInterfaceHelper
 * turns generic references into this type, and PROVIDERInterfaceHolder wraps one as a Streamable
 * value. Ids, flags and results travel as double, while lists and related records come back as
 * byte arrays.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.provider;

public interface PROVIDERInterface extends org.omg.CORBA.Object {
    double saveValues(double incomingValues);

    byte[] getPrimaryApprover();

    /**
     * Approvers, contacts, URLs and parents are passed as plain org.omg.CORBA.Object references,
     * so these signatures do not restrict them to a particular interface.
     */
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
