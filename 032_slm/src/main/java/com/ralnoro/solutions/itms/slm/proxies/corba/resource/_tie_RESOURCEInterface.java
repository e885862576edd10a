/*
 * Server-side tie that connects a plain RESOURCEInterfaceOperations implementation to the CORBA
 * skeleton _RESOURCEInterfaceImplBase, so the implementation itself need not extend a CORBA class.
 * Every operation passes its arguments unchanged to the delegate and returns its result as is. The
 * tie holds no other state and catches nothing, so anything the delegate throws propagates to the
 * tie's caller.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.resource;

public class _tie_RESOURCEInterface extends _RESOURCEInterfaceImplBase
{

    /**
     * Builds a tie that forwards every operation to the given implementation.
     * @param delegate	The tied operations.
     */
    
    public _tie_RESOURCEInterface(RESOURCEInterfaceOperations delegate)
    {
        // super() runs first, then the field initializer that sets delegate to null, then the
        // assignment below, so the constructor's value is the one that remains.
        super( );
        // A null delegate is accepted here; it only fails later, as a NullPointerException on the
        // first forwarded call.
        this.delegate = delegate;
    }

	public double saveValues(double dsid)
	{
        // Pure forwarding: the dsid value and the returned double pass through untouched.
        return delegate.saveValues(dsid);
	}
	
	public java.lang.String getColumnValue1()
    {
        return delegate.getColumnValue1();
    }

    public void setColumnValue1(java.lang.String inColumnValue1)
    {
        delegate.setColumnValue1(inColumnValue1);
    }

    public java.lang.String getColumnValue2()
    {
        return delegate.getColumnValue2();
    }

    public void setColumnValue2(java.lang.String inColumnValue2)
    {
        delegate.setColumnValue2(inColumnValue2);
    }

    public java.lang.String getColumnValue3()
    {
        return delegate.getColumnValue3();
    }

    public void setColumnValue3(java.lang.String inColumnValue3)
    {
        delegate.setColumnValue3(inColumnValue3);
    }

    public java.lang.String getColumnValue4()
    {
        return delegate.getColumnValue4();
    }

    public void setColumnValue4(java.lang.String inColumnValue4)
    {
        delegate.setColumnValue4(inColumnValue4);
    }

    public java.lang.String getColumnValue5()
    {
        return delegate.getColumnValue5();
    }

    public void setColumnValue5(java.lang.String inColumnValue5)
    {
        delegate.setColumnValue5(inColumnValue5);
    }

    public java.lang.String getColumnValue6()
    {
        return delegate.getColumnValue6();
    }

    public void setColumnValue6(java.lang.String inColumnValue6)
    {
        delegate.setColumnValue6(inColumnValue6);
    }
	
    public byte[] load(double idx)
	{
        return delegate.load(idx);
	}
    
    public double loadKeepOpen(double idx, double dsid)
	{
        // Arguments are forwarded in the order received, with idx first and dsid second.
        return delegate.loadKeepOpen(idx, dsid);
	}

    public byte[] getParent()
	{
        return delegate.getParent();
	}

    public void addParent(org.omg.CORBA.Object inParent)
	{
        // The object reference is forwarded as received; the delegate decides what to do with it.
        delegate.addParent(inParent);
	}

    public void removeParent(org.omg.CORBA.Object inParent)
	{
        delegate.removeParent(inParent);
	}
	
    public double getID()
	{
        return delegate.getID();
	}

    public double refresh()
	{
        return delegate.refresh();
	}

    public double refreshParents()
	{
        return delegate.refreshParents();
	}

    public java.lang.String getModuser()
	{
        return delegate.getModuser();
	}

    public void submitLogEntry(java.lang.String inAction, java.lang.String inDescription)
	{
        // inAction and inDescription keep their order when forwarded.
        delegate.submitLogEntry(inAction, inDescription);
	}

    public double saveWithAuditLogFlag(double auditLogFlag)
	{
        return delegate.saveWithAuditLogFlag(auditLogFlag);
	}

    public double save()
	{
        return delegate.save();
	}

    public double forceSave()
	{
        return delegate.forceSave();
	}
		
    public java.lang.String getDeleteFlag()
	{
        return delegate.getDeleteFlag();
	}
		
    public java.lang.String getCreated()
	{
        return delegate.getCreated();
	}

    public java.lang.String getModified()
	{
        return delegate.getModified();
	}

    public java.lang.String getDeleted()
	{
        return delegate.getDeleted();
	}

    public java.lang.String getSasSupplied()
	{
        return delegate.getSasSupplied();
	}

    public void setSasSupplied(java.lang.String inSasSupplied)
	{
        delegate.setSasSupplied(inSasSupplied);
	}

    public double getUpdateCount()
	{
        return delegate.getUpdateCount();
	}

    public double getMasterId()
	{
        return delegate.getMasterId();
	}

    public void setMasterId(double inMasterId)
	{
        delegate.setMasterId(inMasterId);
	}

    public double delete()
	{
        return delegate.delete();
	}

    public byte[] duplicate()
	{
        return delegate.duplicate();
	}
	
    /**
     * Assigned only in the constructor; every forwarding method reads it on each call.
     */
    private RESOURCEInterfaceOperations delegate = null;
    
}
