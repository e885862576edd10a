/*
 * Exposes a servant for the people catalog tree root by forwarding every operation call to a
 * separate delegate object that implements the operations interface. Two pieces of state are held:
 * the delegate, which every operation method dereferences, and an optional POA. Each forwarding
 * method passes its arguments to the delegate unchanged and in the same order, and returns the
 * delegate's result as is. The delegate can be swapped at runtime, and later calls then go to the
 * new one.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot;

import org.omg.PortableServer.POA;

public class PEOPLECATALOGTREEROOTInterfacePOATie
    extends PEOPLECATALOGTREEROOTInterfacePOA
{

    /**
     * Leaves _poa null, so _default_POA falls back to the inherited default.
     */
    public PEOPLECATALOGTREEROOTInterfacePOATie(PEOPLECATALOGTREEROOTInterfaceOperations _delegate)
    {
        this._delegate = _delegate;
    }


    /**
     * Stores the given POA, which _default_POA then returns in place of the inherited default.
     */
    public PEOPLECATALOGTREEROOTInterfacePOATie(PEOPLECATALOGTREEROOTInterfaceOperations _delegate, POA _poa)
    {
        this._delegate = _delegate;
        this._poa = _poa;
    }


    /**
     * Returns the current delegate, whichever constructor or later setter call supplied it.
     */
    public PEOPLECATALOGTREEROOTInterfaceOperations _delegate()
    {
        return _delegate;
    }


    /**
     * Replaces the target of every later forwarded call; the tie holds no other per-call state, so
     * nothing else needs resetting.
     */
    public void _delegate(PEOPLECATALOGTREEROOTInterfaceOperations _delegate)
    {
        this._delegate = _delegate;
    }


    /**
     * A non-null POA from the two-argument constructor wins; otherwise the superclass default is
     * used.
     */
    public POA _default_POA()
    {
        if (_poa != null)
        {
            return _poa;
        } else
        {
            return super._default_POA();
        }
    }


    /**
     * Returns the delegate's byte array directly, with no copying or conversion in this method.
     */
    public byte[] loadRoot()
    {
        return _delegate.loadRoot();
    }


    public byte[] getContacts()
    {
        return _delegate.getContacts();
    }


    public byte[] getCustomers()
    {
        return _delegate.getCustomers();
    }


    public byte[] getProviders()
    {
        return _delegate.getProviders();
    }


    /**
     * The double status from the delegate is passed back untouched; this class gives its value no
     * meaning.
     */
    public double addContact(org.omg.CORBA.Object incontact)
    {
        return _delegate.addContact(incontact);
    }


    public double addCustomer(org.omg.CORBA.Object incustomer)
    {
        return _delegate.addCustomer(incustomer);
    }


    public double addProvider(org.omg.CORBA.Object inProvider)
    {
        return _delegate.addProvider(inProvider);
    }


    public double removeCustomer(org.omg.CORBA.Object incustomer)
    {
        return _delegate.removeCustomer(incustomer);
    }


    public double removeContact(org.omg.CORBA.Object incontact)
    {
        return _delegate.removeContact(incontact);
    }


    public double removeProvider(org.omg.CORBA.Object inProvider)
    {
        return _delegate.removeProvider(inProvider);
    }


    public double addCustomerFolder(org.omg.CORBA.Object inCustomerFolder)
    {
        return _delegate.addCustomerFolder(inCustomerFolder);
    }


    public double addProviderFolder(org.omg.CORBA.Object inProviderFolder)
    {
        return _delegate.addProviderFolder(inProviderFolder);
    }


    public double addContactFolder(org.omg.CORBA.Object inContactFolder)
    {
        return _delegate.addContactFolder(inContactFolder);
    }


    public byte[] getCustomerFolders()
    {
        return _delegate.getCustomerFolders();
    }


    public byte[] getProviderFolders()
    {
        return _delegate.getProviderFolders();
    }


    public byte[] getContactFolders()
    {
        return _delegate.getContactFolders();
    }


    public double removeCustomerFolder(org.omg.CORBA.Object inCustomerFolder)
    {
        return _delegate.removeCustomerFolder(inCustomerFolder);
    }


    public double removeProviderFolder(org.omg.CORBA.Object inProviderFolder)
    {
        return _delegate.removeProviderFolder(inProviderFolder);
    }


    public double removeContactFolder(org.omg.CORBA.Object inContactFolder)
    {
        return _delegate.removeContactFolder(inContactFolder);
    }


    /**
     * The double index goes to the delegate exactly as the caller sent it, with no rounding or
     * range check here.
     */
    public byte[] load(double idx)
    {
        return _delegate.load(idx);
    }


    /**
     * Both the index and dsid are forwarded in the same order, so a caller that swaps them reaches
     * the delegate swapped.
     */
    public double loadKeepOpen(double idx, double dsid)
    {
        return _delegate.loadKeepOpen(idx, dsid);
    }


    public byte[] getParent()
    {
        return _delegate.getParent();
    }


    /**
     * Forwards with no result; whatever the delegate does on failure reaches the caller directly.
     */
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


    public String getModuser()
    {
        return _delegate.getModuser();
    }


    /**
     * Action and description strings are forwarded in the order received.
     */
    public void submitLogEntry(String inAction, String inDescription)
    {
        _delegate.submitLogEntry(inAction, inDescription);
    }


    public double saveValues(double dsid)
    {
        return _delegate.saveValues(dsid);
    }


    /**
     * The audit log flag is forwarded as a double; any meaning of its value is decided by the
     * delegate.
     */
    public double saveWithAuditLogFlag(double auditLogFlag)
    {
        return _delegate.saveWithAuditLogFlag(auditLogFlag);
    }


    public double save()
    {
        return _delegate.save();
    }


    public double forceSave()
    {
        return _delegate.forceSave();
    }


    public String getDeleteFlag()
    {
        return _delegate.getDeleteFlag();
    }


    public String getCreated()
    {
        return _delegate.getCreated();
    }


    public String getModified()
    {
        return _delegate.getModified();
    }


    public String getDeleted()
    {
        return _delegate.getDeleted();
    }


    public String getSasSupplied()
    {
        return _delegate.getSasSupplied();
    }


    public void setSasSupplied(String inSasSupplied)
    {
        _delegate.setSasSupplied(inSasSupplied);
    }


    public double getUpdateCount()
    {
        return _delegate.getUpdateCount();
    }


    public double getMasterId()
    {
        return _delegate.getMasterId();
    }


    /**
     * Forwards the new master id; getMasterId reads back only what the delegate reports.
     */
    public void setMasterId(double inMasterId)
    {
        _delegate.setMasterId(inMasterId);
    }


    public double delete()
    {
        return _delegate.delete();
    }


    /**
     * Returns the delegate's byte array as is.
     */
    public byte[] duplicate()
    {
        return _delegate.duplicate();
    }

    /**
     * Null only until a constructor runs; both constructors assign it before any operation can be
     * called.
     */
    private PEOPLECATALOGTREEROOTInterfaceOperations _delegate = null;
    /**
     * Null means use the inherited default POA; only the two-argument constructor sets it.
     */
    private POA _poa = null;

}
