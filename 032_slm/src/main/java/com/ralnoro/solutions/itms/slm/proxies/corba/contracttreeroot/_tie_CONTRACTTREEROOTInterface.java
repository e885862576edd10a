/*
 * Server-side tie that lets an object implementing the operations interface be exported through
 * the CORBA skeleton base class without having to inherit from it. The skeleton dispatches
 * incoming requests to the methods here, and each one forwards its arguments unchanged to the
 * delegate given at construction and returns the delegate's result as is.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot;

public class _tie_CONTRACTTREEROOTInterface
	extends com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot._CONTRACTTREEROOTInterfaceImplBase
{
	/**
	 * The delegate must be non-null; no check is made, so a null delegate surfaces as a
	 * NullPointerException on the first forwarded call rather than at construction.
	 */
	public _tie_CONTRACTTREEROOTInterface(CONTRACTTREEROOTInterfaceOperations _delegate)
	{
		this._delegate = _delegate;
	}
	
	/**
	 * Every method below is a one-line pass-through with no conversion, validation or exception
	 * handling, so anything the delegate throws propagates to the caller unchanged.
	 */
	public byte[] loadRoot()
	{
		return this._delegate.loadRoot();
	}

	public byte[] getContracts()
	{
		return this._delegate.getContracts();
	}

	public byte[] getContractFolders()
	{
		return this._delegate.getContractFolders();
	}

	public double addContract(org.omg.CORBA.Object incontract)
	{
		return this._delegate.addContract(incontract);
	}

	public double addContractFolder(org.omg.CORBA.Object inContractFolder)
	{
		return this._delegate.addContractFolder(inContractFolder);
	}

	public double removeContractFolder(org.omg.CORBA.Object inContractFolder)
	{
		return this._delegate.removeContractFolder(inContractFolder);
	}

	public double removeContract(org.omg.CORBA.Object incontract)
	{
		return this._delegate.removeContract(incontract);
	}

	public byte[] load(double idx)
	{
		return this._delegate.load(idx);
	}

	public double loadKeepOpen(double idx, double dsid)
	{
		return this._delegate.loadKeepOpen(idx, dsid);
	}

	public byte[] getParent()
	{
		return this._delegate.getParent();
	}

	public void addParent(org.omg.CORBA.Object inParent)
	{
		this._delegate.addParent(inParent);
	}

	public void removeParent(org.omg.CORBA.Object inParent)
	{
		this._delegate.removeParent(inParent);
	}

	public double getID()
	{
		return this._delegate.getID();
	}

	public double refresh()
	{
		return this._delegate.refresh();
	}

	public double refreshParents()
	{
		return this._delegate.refreshParents();
	}

	public java.lang.String getModuser()
	{
		return this._delegate.getModuser();
	}

	/**
	 * Arguments are passed on in the order received, action first and description second.
	 */
	public void submitLogEntry(java.lang.String inAction, java.lang.String inDescription)
	{
		this._delegate.submitLogEntry(inAction, inDescription);
	}

	public double saveValues(double dsid)
	{
		return this._delegate.saveValues(dsid);
	}

	public double saveWithAuditLogFlag(double auditLogFlag)
	{
		return this._delegate.saveWithAuditLogFlag(auditLogFlag);
	}

	public double save()
	{
		return this._delegate.save();
	}

	public double forceSave()
	{
		return this._delegate.forceSave();
	}

	public java.lang.String getDeleteFlag()
	{
		return this._delegate.getDeleteFlag();
	}

	public java.lang.String getCreated()
	{
		return this._delegate.getCreated();
	}

	public java.lang.String getModified()
	{
		return this._delegate.getModified();
	}

	public java.lang.String getDeleted()
	{
		return this._delegate.getDeleted();
	}

	public java.lang.String getSasSupplied()
	{
		return this._delegate.getSasSupplied();
	}

	public void setSasSupplied(java.lang.String inSasSupplied)
	{
		this._delegate.setSasSupplied(inSasSupplied);
	}

	public double getUpdateCount()
	{
		return this._delegate.getUpdateCount();
	}

	public double getMasterId()
	{
		return this._delegate.getMasterId();
	}

	public void setMasterId(double inMasterId)
	{
		this._delegate.setMasterId(inMasterId);
	}

	public double delete()
	{
		return this._delegate.delete();
	}

	public byte[] duplicate()
	{
		return this._delegate.duplicate();
	}

	/**
	 * Set once by the constructor and never reassigned here; the null initializer runs before the
	 * constructor body, so it is always replaced by the argument passed in.
	 */
	private CONTRACTTREEROOTInterfaceOperations _delegate = null;
}
