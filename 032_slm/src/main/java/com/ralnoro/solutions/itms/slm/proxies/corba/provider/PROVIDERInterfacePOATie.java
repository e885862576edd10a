/*
 * Exposes a PROVIDERInterfaceOperations implementation as a CORBA servant using the tie pattern.
 * The class inherits the skeleton dispatch from PROVIDERInterfacePOA and hands each operation it
 * receives to the held delegate unchanged, returning its result as is. The delegate and an
 * optional POA are set at construction, and the delegate can be swapped later through
 * _delegate(...). _default_POA reports the stored POA when one was given and otherwise defers to
 * the inherited choice. No checking or conversion happens here, so all behaviour and failures come
 * from the delegate.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.provider;

import org.omg.PortableServer.POA;

public class PROVIDERInterfacePOATie extends PROVIDERInterfacePOA
{

    //Constructors

    public PROVIDERInterfacePOATie(PROVIDERInterfaceOperations delegate) {
        // Only the delegate is stored here; _poa stays null, so _default_POA falls back to the
        // superclass default.
        _delegate = delegate;
    }

    public PROVIDERInterfacePOATie(PROVIDERInterfaceOperations delegate, POA poa) {
        _delegate = delegate;
        // The POA given here is the one _default_POA reports, replacing the inherited default.
        _poa = poa;
    }

    //Methods to get and set the delegate

    public PROVIDERInterfaceOperations _delegate() {
        return _delegate;
    }

    /**
     * Each forwarding method reads the field at call time, so the new delegate takes effect from
     * the next operation onward.
     */
    public void _delegate(PROVIDERInterfaceOperations delegate) {
        _delegate = delegate;
    }

    public POA _default_POA() {
        // A null _poa, whether from the single-argument constructor or passed explicitly, selects
        // the inherited default.
        if (_poa != null) {
            return _poa;
        }
        return super._default_POA();
    }

    //methods corresponding to defined IDL attributes and operations

    public double saveValues(double dsid)
    {

        // Every forwarding method dereferences _delegate directly, so a null delegate makes each
        // operation throw NullPointerException.
        return _delegate.saveValues(dsid);
    }

    public byte[] getPrimaryApprover()
    {

        // The byte array is returned here without copying, exactly as the delegate produced it.
        return _delegate.getPrimaryApprover();
    }

    public double setPrimaryApprover(org.omg.CORBA.Object inContact)
    {

        // CORBA object references such as inContact are passed through without narrowing or null
        // checks.
        return _delegate.setPrimaryApprover(inContact);
    }

    public double removePrimaryApprover()
    {

        return _delegate.removePrimaryApprover();
    }

    public byte[] getPrimaryContact()
    {

        return _delegate.getPrimaryContact();
    }

    public double setPrimaryContact(org.omg.CORBA.Object inContact)
    {

        return _delegate.setPrimaryContact(inContact);
    }

    public double removePrimaryContact()
    {

        return _delegate.removePrimaryContact();
    }

    public String getIsInCatalog ()
    {

        return _delegate.getIsInCatalog();
    }

    public void setIsInCatalog (String inIsInCatalog)
    {

        _delegate.setIsInCatalog(inIsInCatalog);
    }

    public void putInContract ()
    {

        _delegate.putInContract();
    }

    public void setEntity (String inEntity)
    {

        _delegate.setEntity(inEntity);
    }

    public String getEntity ()
    {

        return _delegate.getEntity();
    }

    public String getCompany ()
    {

        return _delegate.getCompany();
    }

    public void setCompany (String inCompany)
    {

        _delegate.setCompany(inCompany);
    }

    public byte[] getContacts()
    {

        return _delegate.getContacts();
    }

    public double addContact(org.omg.CORBA.Object inContact)
    {

        return _delegate.addContact(inContact);
    }

    public double removeContact(org.omg.CORBA.Object inContact)
    {

        return _delegate.removeContact(inContact);
    }

    public  double clearContacts()
    {

        return _delegate.clearContacts();
    }

    public byte[] duplicateCatalogObject(double forContract)
    {

        return _delegate.duplicateCatalogObject(forContract);
    }

    public byte[] duplicateToContractDomain()
    {

        return _delegate.duplicateToContractDomain();
    }

    public byte[] duplicate()
    {

        return _delegate.duplicate();
    }

    public double delete()
    {

        return _delegate.delete();
    }

    public String getName ()
    {

        return _delegate.getName();
    }

    public void setName (String inName)
    {

        _delegate.setName(inName);
    }

    public String getNotes ()
    {

        return _delegate.getNotes();
    }

    public void setNotes (String inNotes)
    {

        _delegate.setNotes(inNotes);
    }

    public void submitLogEntry(String inAction, String inDescription)
    {

        // Both strings are forwarded in the same order, and nothing is recorded at this level.
        _delegate.submitLogEntry(inAction,
                                  inDescription);
    }

    public byte[] list()
    {

        return _delegate.list();
    }

    public byte[] getURLs()
    {

        return _delegate.getURLs();
    }

    public double addURL(org.omg.CORBA.Object inURL)
    {

        return _delegate.addURL(inURL);
    }

    public double removeURL(org.omg.CORBA.Object inURL)
    {

        return _delegate.removeURL(inURL);
    }

    public double clearURLs()
    {

        return _delegate.clearURLs();
    }

    public byte[] load(double idx)
    {

        return _delegate.load(idx);
    }

    public double loadKeepOpen(double idx, double dsid)
    {

        // Both double arguments pass straight through with no rounding or range check, so any
        // treatment of idx or dsid as whole numbers is up to the delegate.
        return _delegate.loadKeepOpen(idx, dsid);
    }

    public byte[] getParent()
    {

        return _delegate.getParent();
    }

    public void addParent(org.omg.CORBA.Object inParent)
    {

        _delegate.addParent(inParent);
    }

    public void removeParent(org.omg.CORBA.Object inParent)
    {

        _delegate.removeParent(inParent);
    }

    public double getID()
    {

        return _delegate.getID();
    }

    public double refresh()
    {

        return _delegate.refresh();
    }

    public double refreshParents()
    {

        return _delegate.refreshParents();
    }

    public String getModuser ()
    {

        return _delegate.getModuser();
    }

    public double saveWithAuditLogFlag(double auditLogFlag)
    {

        return _delegate.saveWithAuditLogFlag(auditLogFlag);
    }

    /**
     * save, forceSave and saveWithAuditLogFlag are separate delegate calls, and this class imposes
     * no ordering or locking between them.
     */
    public double save()
    {

        return _delegate.save();
    }

    public double forceSave()
    {

        return _delegate.forceSave();
    }

    public String getDeleteFlag ()
    {

        return _delegate.getDeleteFlag();
    }

    public String getCreated ()
    {

        return _delegate.getCreated();
    }

    public String getModified ()
    {

        return _delegate.getModified();
    }

    public String getDeleted ()
    {

        return _delegate.getDeleted();
    }

    public String getSasSupplied ()
    {

        return _delegate.getSasSupplied();
    }

    public void setSasSupplied (String inSasSupplied)
    {

        _delegate.setSasSupplied(inSasSupplied);
    }

    public  double getUpdateCount ()
    {

        return _delegate.getUpdateCount();
    }

    public  double getMasterId ()
    {

        return _delegate.getMasterId();
    }

    public void setMasterId (double inMasterId)
    {

        _delegate.setMasterId(inMasterId);
    }

    /**
     * Set by the constructors or by _delegate(...), and it must be non-null before any IDL
     * operation is invoked.
     */
    private PROVIDERInterfaceOperations _delegate = null;
    /**
     * Optional; null means _default_POA uses the superclass default.
     */
    private POA _poa = null;
}
