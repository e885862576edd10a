/*
 * Serves the outage exception operations by forwarding every call unchanged to a delegate that
 * implements OUTAGEEXCEPTIONInterfaceOperations, so the object doing the work does not itself have
 * to extend _OUTAGEEXCEPTIONInterfaceImplBase. Each method is a single line. It either returns the
 * delegate's result or, for a setter, passes the argument on. Nothing is kept besides the delegate
 * reference, and no checks, copies or conversions happen between caller and delegate.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.outageexception;

public class _tie_OUTAGEEXCEPTIONInterface extends _OUTAGEEXCEPTIONInterfaceImplBase
{
	/**
	 * The delegate given here serves every later call for the life of this object, so passing null
	 * makes each of those calls throw NullPointerException.
	 */
	public _tie_OUTAGEEXCEPTIONInterface(OUTAGEEXCEPTIONInterfaceOperations delegate)
	{
		_delegate = delegate;
	}
	
	public double saveValues(double dsid)
	{
		return _delegate.saveValues(dsid);
	}

	public String getExceptionDate()
	{
		return _delegate.getExceptionDate();
	}

	public void setExceptionDate(String inExceptionDate)
	{
		_delegate.setExceptionDate(inExceptionDate);
	}

	public String getReason()
	{
		return _delegate.getReason();
	}

	public void setReason(String inReason)
	{
		_delegate.setReason(inReason);
	}

	/**
	 * Byte arrays from load, getParent and duplicate come back as the same reference the delegate
	 * returned, with no copy made here.
	 */
	public byte[] load(double idx)
	{
		return _delegate.load(idx);
	}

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

	public void submitLogEntry(String inAction, String inDescription)
	{
		_delegate.submitLogEntry(inAction, inDescription);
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

	public void setMasterId(double inMasterId)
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

	/**
	 * Its null initializer runs before the constructor body, so the value that stays is the one
	 * the constructor assigns.
	 */
	private OUTAGEEXCEPTIONInterfaceOperations	_delegate	= null;

}
