/*
 * Server-side tie that connects the generated skeleton to a separate implementation object: each
 * operation the skeleton dispatches is forwarded to a PENALTYInterfaceOperations delegate with the
 * same arguments, and the delegate's result or exception is passed back unchanged. The delegate is
 * fixed at construction, and no other state is kept.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.penalty;

/**
 * Interface definition: PENALTYInterface
 */
public class _tie_PENALTYInterface
        extends _PENALTYInterfaceImplBase
{
    /**
     * Stores the implementation that every forwarded call will use. A null delegate is accepted
     * here and fails only when an operation is first invoked.
     */
    public _tie_PENALTYInterface(PENALTYInterfaceOperations _delegate)
    {
        this._delegate = _delegate;
    }

    /**
     * Forwards the call and returns the delegate's double unchanged; every other method in this
     * class follows the same pattern.
     */
    public double saveValues(double dsid)
    {
        return _delegate.saveValues(dsid);
    }

    public void setTerm(String interm)
    {
        _delegate.setTerm(interm);
    }

    public String getTerm()
    {
        return _delegate.getTerm();
    }

    public String getCurrency()
    {
        return _delegate.getCurrency();
    }

    public void setCurrency(String incurrency)
    {
        _delegate.setCurrency(incurrency);
    }

    public String getAmount()
    {
        return _delegate.getAmount();
    }

    public void setAmount(String inAmount)
    {
        _delegate.setAmount(inAmount);
    }

    public double delete()
    {
        return _delegate.delete();
    }

    public String getName()
    {
        return _delegate.getName();
    }

    public void setName(String inName)
    {
        _delegate.setName(inName);
    }

    public String getNotes()
    {
        return _delegate.getNotes();
    }

    public void setNotes(String innotes)
    {
        _delegate.setNotes(innotes);
    }

    /**
     * Both arguments are passed in the order received, so the delegate sees action first and
     * description second.
     */
    public void submitLogEntry(String inAction, String inDescription)
    {
        _delegate.submitLogEntry(inAction, inDescription);
    }

    public byte[] list()
    {
        return _delegate.list();
    }

    public byte[] getURLs()
    {
        return _delegate.getURLs();
    }

    /**
     * The object reference is handed to the delegate exactly as the skeleton delivered it.
     */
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

    public byte[] duplicate()
    {
        return _delegate.duplicate();
    }

    public byte[] load(double idx)
    {
        return _delegate.load(idx);
    }

    /**
     * Forwards idx and dsid in that order, matching the stub's argument order.
     */
    public double loadKeepOpen(double idx, double dsid)
    {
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

    public String getModuser()
    {
        return _delegate.getModuser();
    }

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
     * Last forwarding method, a void setter; the delegate's changes are its own, and this class
     * records nothing.
     */
    public void setMasterId(double inMasterId)
    {
        _delegate.setMasterId(inMasterId);
    }

    /**
     * Delegation object.
     */
    private PENALTYInterfaceOperations _delegate = null;
}
