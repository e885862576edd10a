/*
 * Server-side tie that serves the folder interface by forwarding each operation, with the same
 * arguments and result, to an Operations object supplied at construction. This lets an
 * implementation that does not extend the generated base class still serve the interface. No logic
 * or state is added beyond holding that one delegate, and any exception it throws propagates
 * unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contractpdbfolder;

public class _tie_CONTRACTPDBFOLDERInterface extends _CONTRACTPDBFOLDERInterfaceImplBase
{
	
	/**
	 * The delegate is fixed here and never replaced. Passing null gives a tie whose first
	 * forwarded call throws NullPointerException.
	 */
	public _tie_CONTRACTPDBFOLDERInterface (CONTRACTPDBFOLDERInterfaceOperations _delegate)
		{
		this._delegate = _delegate;
		}
	
	
	
	/**
	 * Returns the delegate's array itself, with no copy or check.
	 */
	public byte[] getItems ()
		{
		return this._delegate.getItems ();
		}
	
	
	public byte[] getSubfolders ()
		{
		return this._delegate.getSubfolders ();
		}
	
	
	public double addItem (org.omg.CORBA.Object item)
		{
		return this._delegate.addItem (item);
		}
	
	
	public double addSubfolder (org.omg.CORBA.Object folder)
		{
		return this._delegate.addSubfolder (folder);
		}
	
	
	public double removeItem (org.omg.CORBA.Object item)
		{
		return this._delegate.removeItem (item);
		}
	
	
	public double removeSubfolder (org.omg.CORBA.Object folder)
		{
		return this._delegate.removeSubfolder (folder);
		}
	
	
	public double delete ()
		{
		return this._delegate.delete ();
		}
	
	
	public byte[] duplicate ()
		{
		return this._delegate.duplicate ();
		}
	
	
	public double saveValues (double dsid)
		{
		return this._delegate.saveValues (dsid);
		}
	
	
	public java.lang.String getName ()
		{
		return this._delegate.getName ();
		}
	
	
	/**
	 * Void operations forward the call and return nothing. Any exception from the delegate reaches
	 * the caller unchanged.
	 */
	public void setName (java.lang.String inName)
		{
		this._delegate.setName (inName);
		}
	
	
	public java.lang.String getNotes ()
		{
		return this._delegate.getNotes ();
		}
	
	
	public void setNotes (java.lang.String innotes)
		{
		this._delegate.setNotes (innotes);
		}
	
	
	public void submitLogEntry (java.lang.String inAction, java.lang.String inDescription)
		{
		this._delegate.submitLogEntry (inAction, inDescription);
		}
	
	
	public byte[] list ()
		{
		return this._delegate.list ();
		}
	
	
	public byte[] getURLs ()
		{
		return this._delegate.getURLs ();
		}
	
	
	public double addURL (org.omg.CORBA.Object inURL)
		{
		return this._delegate.addURL (inURL);
		}
	
	
	public double removeURL (org.omg.CORBA.Object inURL)
		{
		return this._delegate.removeURL (inURL);
		}
	
	
	public double clearURLs ()
		{
		return this._delegate.clearURLs ();
		}
	
	
	public byte[] load (double idx)
		{
		return this._delegate.load (idx);
		}
	
	
	/**
	 * Arguments are passed in the order received, `idx` then `dsid`, matching the stub's
	 * marshalling order.
	 */
	public double loadKeepOpen (double idx, double dsid)
		{
		return this._delegate.loadKeepOpen (idx, dsid);
		}
	
	
	public byte[] getParent ()
		{
		return this._delegate.getParent ();
		}
	
	
	public void addParent (org.omg.CORBA.Object inParent)
		{
		this._delegate.addParent (inParent);
		}
	
	
	public void removeParent (org.omg.CORBA.Object inParent)
		{
		this._delegate.removeParent (inParent);
		}
	
	
	public double getID ()
		{
		return this._delegate.getID ();
		}
	
	
	public double refresh ()
		{
		return this._delegate.refresh ();
		}
	
	
	public double refreshParents ()
		{
		return this._delegate.refreshParents ();
		}
	
	
	public java.lang.String getModuser ()
		{
		return this._delegate.getModuser ();
		}
	
	
	public double saveWithAuditLogFlag (double auditLogFlag)
		{
		return this._delegate.saveWithAuditLogFlag (auditLogFlag);
		}
	
	
	public double save ()
		{
		return this._delegate.save ();
		}
	
	
	public double forceSave ()
		{
		return this._delegate.forceSave ();
		}
	
	
	public java.lang.String getDeleteFlag ()
		{
		return this._delegate.getDeleteFlag ();
		}
	
	
	public java.lang.String getCreated ()
		{
		return this._delegate.getCreated ();
		}
	
	
	public java.lang.String getModified ()
		{
		return this._delegate.getModified ();
		}
	
	
	public java.lang.String getDeleted ()
		{
		return this._delegate.getDeleted ();
		}
	
	
	public java.lang.String getSasSupplied ()
		{
		return this._delegate.getSasSupplied ();
		}
	
	
	public void setSasSupplied (java.lang.String inSasSupplied)
		{
		this._delegate.setSasSupplied (inSasSupplied);
		}
	
	
	public double getUpdateCount ()
		{
		return this._delegate.getUpdateCount ();
		}
	
	
	public double getMasterId ()
		{
		return this._delegate.getMasterId ();
		}
	
	
	public void setMasterId (double inMasterId)
		{
		this._delegate.setMasterId (inMasterId);
		}
	
	
	/**
	 * Field initialisers run before the constructor body, so this null is overwritten by the
	 * constructor's assignment on every construction.
	 */
	private CONTRACTPDBFOLDERInterfaceOperations _delegate = null;
	
}
