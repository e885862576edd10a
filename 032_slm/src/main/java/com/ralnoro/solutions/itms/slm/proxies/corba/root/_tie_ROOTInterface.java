/*
 * Connects an implementation object that does not extend the skeleton to the CORBA request
 * handling in _ROOTInterfaceImplBase. The inherited invoke decodes each request and calls one of
 * the methods here, and each of them passes its arguments and result straight through to the
 * ROOTInterfaceOperations delegate given at construction. The tie adds no checks, conversions or
 * state beyond that one reference.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.root;

@SuppressWarnings({"nls"})
public class _tie_ROOTInterface
    extends  _ROOTInterfaceImplBase
{
    // The delegate is fixed here and never replaced; passing null makes every later operation
    // throw NullPointerException.
    public _tie_ROOTInterface(ROOTInterfaceOperations del)
    {
        this._delegate = del;
    }

    public byte[] load(
        double idx)
    {
        return _delegate.load(idx);
    }

    public double loadKeepOpen(
        double idx,
        double dsid)
    {
        return _delegate.loadKeepOpen(idx, dsid);
    }

    public byte[] getParent()
    {
        return _delegate.getParent();
    }

    // The object reference is handed over exactly as decoded, without narrowing.
    public void addParent(
        org.omg.CORBA.Object inParent)
    {
        _delegate.addParent(inParent);
    }

    public void removeParent(
        org.omg.CORBA.Object inParent)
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

    // Both strings reach the delegate in the order the skeleton extracted them.
    public void submitLogEntry(
        String inAction, 
        String inDescription)
    {
        _delegate.submitLogEntry(inAction, inDescription);
    }

    public double saveValues(
        double dsid)
    {
        return _delegate.saveValues(dsid);
    }

    public double saveWithAuditLogFlag(
        double auditLogFlag)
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

    public void setSasSupplied(
        String inSasSupplied)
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

    public void setMasterId(
        double inMasterId)
    {
        _delegate.setMasterId(inMasterId);
    }

    public double delete()
    {
        return _delegate.delete();
    }

    public byte[] duplicate()
    {
        return _delegate.duplicate();
    }

    // The null initializer is always overwritten by the constructor before any operation can run.
    private  ROOTInterfaceOperations _delegate = null;

}
