/*
 * Serves PROVIDERInterface operations by forwarding each one, unchanged, to a
 * PROVIDERInterfaceOperations object supplied at construction. It extends
 * _PROVIDERInterfaceImplBase while the actual behaviour lives in the delegate, which only has to
 * implement PROVIDERInterfaceOperations. Each method passes its arguments in the order received
 * and returns the delegate's result directly, and exceptions from the delegate propagate without
 * being caught or translated. The delegate field is the only state the class defines.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.provider;

public class _tie_PROVIDERInterface

    extends _PROVIDERInterfaceImplBase

{

    /**
     * Stores the delegate used by every method. No null check is made, so a null argument surfaces
     * later as a NullPointerException on the first forwarded call. The field initializer runs
     * before this body, so the value assigned here is the one that stays.
     */
    public _tie_PROVIDERInterface(
      PROVIDERInterfaceOperations _delegate)

    { this._delegate = _delegate; }

    /**
     * Forwards dsid and returns the delegate's double as is; each method below follows this same
     * one-line pattern.
     */
    public double saveValues(
      double dsid)

    { return _delegate.saveValues(dsid); }

    public byte[] getPrimaryApprover()

    { return _delegate.getPrimaryApprover(); }

    public double setPrimaryApprover(
      org.omg.CORBA.Object inContact)

    { return _delegate.setPrimaryApprover(inContact); }

    public double removePrimaryApprover()

    { return _delegate.removePrimaryApprover(); }

    public byte[] getPrimaryContact()

    { return _delegate.getPrimaryContact(); }

    public double setPrimaryContact(
      org.omg.CORBA.Object inContact)

    { return _delegate.setPrimaryContact(inContact); }

    public double removePrimaryContact()

    { return _delegate.removePrimaryContact(); }

    public String getIsInCatalog()

    { return _delegate.getIsInCatalog(); }

    public void setIsInCatalog(
      String inIsInCatalog)

    { _delegate.setIsInCatalog(inIsInCatalog); }

    /**
     * Void operations such as this one simply call through, and the call completes once the
     * delegate returns.
     */
    public void putInContract()

    { _delegate.putInContract(); }

    public void setEntity(
      String inEntity)

    { _delegate.setEntity(inEntity); }

    public String getEntity()

    { return _delegate.getEntity(); }

    public String getCompany()

    { return _delegate.getCompany(); }

    public void setCompany(
      String inCompany)

    { _delegate.setCompany(inCompany); }

    public byte[] getContacts()

    { return _delegate.getContacts(); }

    public double addContact(
      org.omg.CORBA.Object inContact)

    { return _delegate.addContact(inContact); }

    public double removeContact(
      org.omg.CORBA.Object inContact)

    { return _delegate.removeContact(inContact); }

    public double clearContacts()

    { return _delegate.clearContacts(); }

    public byte[] duplicateCatalogObject(
      double forContract)

    { return _delegate.duplicateCatalogObject(forContract); }

    public byte[] duplicateToContractDomain()

    { return _delegate.duplicateToContractDomain(); }

    public byte[] duplicate()

    { return _delegate.duplicate(); }

    public double delete()

    { return _delegate.delete(); }

    public String getName()

    { return _delegate.getName(); }

    public void setName(
      String inName)

    { _delegate.setName(inName); }

    public String getNotes()

    { return _delegate.getNotes(); }

    public void setNotes(
      String innotes)

    { _delegate.setNotes(innotes); }

    /**
     * Arguments keep their order, inAction before inDescription, matching the delegate's
     * signature.
     */
    public void submitLogEntry(
      String inAction,
      String inDescription)

    { _delegate.submitLogEntry(inAction,inDescription); }

    public byte[] list()

    { return _delegate.list(); }

    public byte[] getURLs()

    { return _delegate.getURLs(); }

    public double addURL(
      org.omg.CORBA.Object inURL)

    { return _delegate.addURL(inURL); }

    public double removeURL(
      org.omg.CORBA.Object inURL)

    { return _delegate.removeURL(inURL); }

    public double clearURLs()

    { return _delegate.clearURLs(); }

    public byte[] load(
      double idx)

    { return _delegate.load(idx); }

    /**
     * idx and dsid are passed to the delegate in the order received.
     */
    public double loadKeepOpen(
      double idx,
      double dsid)

    { return _delegate.loadKeepOpen(idx,dsid); }

    public byte[] getParent()

    { return _delegate.getParent(); }

    public void addParent(
      org.omg.CORBA.Object inParent)

    { _delegate.addParent(inParent); }

    public void removeParent(
      org.omg.CORBA.Object inParent)

    { _delegate.removeParent(inParent); }

    public double getID()

    { return _delegate.getID(); }

    public double refresh()

    { return _delegate.refresh(); }

    public double refreshParents()

    { return _delegate.refreshParents(); }

    public String getModuser()

    { return _delegate.getModuser(); }

    public double saveWithAuditLogFlag(
      double auditLogFlag)

    { return _delegate.saveWithAuditLogFlag(auditLogFlag); }

    public double save()

    { return _delegate.save(); }

    public double forceSave()

    { return _delegate.forceSave(); }

    public String getDeleteFlag()

    { return _delegate.getDeleteFlag(); }

    public String getCreated()

    { return _delegate.getCreated(); }

    public String getModified()

    { return _delegate.getModified(); }

    public String getDeleted()

    { return _delegate.getDeleted(); }

    public String getSasSupplied()

    { return _delegate.getSasSupplied(); }

    public void setSasSupplied(
      String inSasSupplied)

    { _delegate.setSasSupplied(inSasSupplied); }

    public double getUpdateCount()

    { return _delegate.getUpdateCount(); }

    public double getMasterId()

    { return _delegate.getMasterId(); }

    public void setMasterId(
      double inMasterId)

    { _delegate.setMasterId(inMasterId); }

    /**
     * Set by the constructor and never reassigned in this class; the null initializer is
     * overwritten before any method can run.
     */
    private PROVIDERInterfaceOperations _delegate = null;

}
