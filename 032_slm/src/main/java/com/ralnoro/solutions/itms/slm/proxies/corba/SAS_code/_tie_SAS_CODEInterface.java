package com.ralnoro.solutions.itms.slm.proxies.corba.SAS_code;

/**
 * Server-side tie that forwards each operation unchanged to a delegate implementing the operations
 * interface, so the implementation does not have to extend the skeleton base class.
 */
public class _tie_SAS_CODEInterface extends _SAS_CODEInterfaceImplBase
{
	/**
	 * The delegate is stored as given with no null check; a null delegate makes every later
	 * operation throw a NullPointerException.
	 */
	public _tie_SAS_CODEInterface(SAS_CODEInterfaceOperations _delegate)
	{
		this._delegate = _delegate;
	}
	public double saveValues(double dsid)
	{
		return _delegate.saveValues(dsid);
	} // end saveValues

	public void setCode(String incode)
	{
		_delegate.setCode(incode);
	} // end setCode

	public void addCode(String incode)
	{
		_delegate.addCode(incode);
	} // end addCode

	public String getCode()
	{
		return _delegate.getCode();
	} // end getCode

	public double validate(org.omg.CORBA.Object inNode, org.omg.CORBA.Object inLog)
	{
		return _delegate.validate(inNode, inLog);
	} // end validate

	public double validateCode(String incode)
	{
		return _delegate.validateCode(incode);
	} // end validateCode

	public double delete()
	{
		return _delegate.delete();
	} // end delete

	public byte[] load(double idx)
	{
		return _delegate.load(idx);
	} // end load

	public double loadKeepOpen(double idx, double dsid)
	{
		return _delegate.loadKeepOpen(idx, dsid);
	} // end loadKeepOpen

	public byte[] getParent()
	{
		return _delegate.getParent();
	} // end getParent

	public void addParent(org.omg.CORBA.Object inParent)
	{
		_delegate.addParent(inParent);
	} // end addParent

	public void removeParent(org.omg.CORBA.Object inParent)
	{
		_delegate.removeParent(inParent);
	} // end removeParent

	public double getID()
	{
		return _delegate.getID();
	} // end getID

	public double refresh()
	{
		return _delegate.refresh();
	} // end refresh

	public double refreshParents()
	{
		return _delegate.refreshParents();
	} // end refreshParents

	public String getModuser()
	{
		return _delegate.getModuser();
	} // end getModuser

	public void submitLogEntry(String inAction, String inDescription)
	{
		_delegate.submitLogEntry(inAction, inDescription);
	} // end submitLogEntry

	public double saveWithAuditLogFlag(double auditLogFlag)
	{
		return _delegate.saveWithAuditLogFlag(auditLogFlag);
	} // end saveWithAuditLogFlag

	public double save()
	{
		return _delegate.save();
	} // end save

	public double forceSave()
	{
		return _delegate.forceSave();
	} // end forceSave

	public String getDeleteFlag()
	{
		return _delegate.getDeleteFlag();
	} // end getDeleteFlag

	public String getCreated()
	{
		return _delegate.getCreated();
	} // end getCreated

	public String getModified()
	{
		return _delegate.getModified();
	} // end getModified

	public String getDeleted()
	{
		return _delegate.getDeleted();
	} // end getDeleted

	public String getSasSupplied()
	{
		return _delegate.getSasSupplied();
	} // end getSasSupplied

	public void setSasSupplied(String inSasSupplied)
	{
		_delegate.setSasSupplied(inSasSupplied);
	} // end setSasSupplied

	public double getUpdateCount()
	{
		return _delegate.getUpdateCount();
	} // end getUpdateCount

	public double getMasterId()
	{
		return _delegate.getMasterId();
	} // end getMasterId

	public void setMasterId(double inMasterId)
	{
		_delegate.setMasterId(inMasterId);
	} // end setMasterId

	public byte[] duplicate()
	{
		return _delegate.duplicate();
	} // end duplicate

	/**
	 * Assigned only by the constructor and never changed afterwards, so every call on a tie goes
	 * to the same delegate.
	 */
	private SAS_CODEInterfaceOperations _delegate = null;

} // class _tie_SAS_CODEInterface
