/*
 * Serves the named-object operations by forwarding every call, unchanged, to a delegate object
 * that implements the operations interface. The delegate and an optional POA are the only state,
 * and both are set through the constructors. The delegate can be swapped later through the setter.
 * Because the class extends the generated skeleton, the ORB dispatches to these methods, and each
 * method simply passes its arguments on and returns what the delegate returns. A delegate must be
 * assigned before any operation runs; otherwise the call fails with a NullPointerException.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.namedobject;

import org.omg.PortableServer.POA;

public class NAMEDOBJECTInterfacePOATie extends NAMEDOBJECTInterfacePOA
{
	// Constructors

	public NAMEDOBJECTInterfacePOATie(NAMEDOBJECTInterfaceOperations _delegate)
	{
		// This constructor leaves _poa null, so _default_POA falls back to the skeleton's default.
		this._delegate = _delegate;
	}

	public NAMEDOBJECTInterfacePOATie(NAMEDOBJECTInterfaceOperations _delegate, POA _poa)
	{
		this._delegate = _delegate;
		this._poa = _poa;
	}

	public NAMEDOBJECTInterfaceOperations _delegate()
	{
		return this._delegate;
	}

	/**
	 * Replaces the forwarding target, and every later call goes to the new delegate. Passing null
	 * makes each subsequent operation throw a NullPointerException.
	 */
	public void _delegate(NAMEDOBJECTInterfaceOperations delegate)
	{
		this._delegate = delegate;
	}

	public POA _default_POA()
	{
		// A POA supplied at construction takes precedence; without one, the superclass default is
		// used.
		if (_poa != null) {
			return _poa;
		} else {
			return super._default_POA();
		}
	}

    /**
     * Like every operation below, this passes its arguments straight through, with no validation
     * or conversion in the tie.
     */
    public double saveValues(double dsid)
    {
        return _delegate.saveValues(dsid);
    } // saveValues
    
    public String getName()
    {
        return _delegate.getName();
    } // getName
    
	public void setName(String inName)
	{
		_delegate.setName(inName);
	} // setName
    
   public String getNotes()
   {
        return _delegate.getNotes();
   } // getNotes
    
   public void setNotes(String innotes)
   {
       _delegate.setNotes(innotes);
   } // setNotes
    
   public void submitLogEntry(String inAction, String inDescription)
   {
        _delegate.submitLogEntry(inAction, inDescription);
   } // submitLogEntry

   /**
    * The tie hands back the delegate's array reference itself and adds no copying of its own.
    */
   public byte[] list()
   {
        return _delegate.list();
   } // list

   public byte[] getURLs()
   {
        return _delegate.getURLs();
   } // getURLs
	
   /**
    * The object reference is forwarded as received, including when it is null.
    */
   public double addURL(org.omg.CORBA.Object inURL)
   {
        return _delegate.addURL(inURL);
   } // addURL
    
   public double removeURL(org.omg.CORBA.Object inURL)
   {
		return _delegate.removeURL(inURL);
   } // removeURL

   public double clearURLs()
   {
		return _delegate.clearURLs();
   } // clearURLs
    
   public byte[] duplicate()
   {
		return _delegate.duplicate();
   } // duplicate
    
   public double delete()
   {
		return _delegate.delete();
   } // delete

   public byte[] load(double idx)
   {
		return _delegate.load(idx);
   } // load

   public double loadKeepOpen(double idx, double dsid)
   {
		return _delegate.loadKeepOpen(idx, dsid);
   } // loadKeepOpen

   public byte[] getParent()
   {
		return _delegate.getParent();
   } // getParent

   public void addParent(org.omg.CORBA.Object inParent)
   {
		_delegate.addParent(inParent);
   } // addParent
    
   public void removeParent(org.omg.CORBA.Object inParent)
   {
		_delegate.removeParent(inParent);
   } // removeParent

   public double getID()
   {
		return _delegate.getID();
   } // getID	

   public double refresh()
   {
		return _delegate.refresh();
   } // refresh
    
   public double refreshParents()
   {
		return _delegate.refreshParents();
   } // refreshParents	
	
   public String getModuser()
   {
		return _delegate.getModuser();
   } // getModuser
	
   public double saveWithAuditLogFlag(double auditLogFlag)
   {
		return _delegate.saveWithAuditLogFlag(auditLogFlag);
   } // saveWithAuditLogFlag
    
   public double save()
   {
		return _delegate.save();
   } // save

   public double forceSave()
   {
		return _delegate.forceSave();
   } // forceSave
    
   public String getDeleteFlag()
   {
		return _delegate.getDeleteFlag();
   } // getDeleteFlag
	
   public String getCreated()
   {
   		return _delegate.getCreated();
   } // getCreated
    
   public String getModified()
   {
		return _delegate.getModified();
	
   } // getModified	
    
   public String getDeleted()
   {
		return _delegate.getDeleted();
   } // getDeleted


   public String getSasSupplied()
   {
		return _delegate.getSasSupplied();
   } // getSasSupplied
    
   public void setSasSupplied(String inSasSupplied)
   {
		_delegate.setSasSupplied(inSasSupplied);
   } // setSasSupplied
    
	public double getUpdateCount()
	{
		return _delegate.getUpdateCount();
	} // getUpdateCount
	
	public double getMasterId()
	{
		return _delegate.getMasterId();
	} // getMasterId
    
	public void setMasterId(double inMasterId)
	{
		_delegate.setMasterId(inMasterId);
	} // setMasterId

   /**
    * The delegate is null until a constructor or the setter assigns it, and every operation method
    * dereferences it.
    */
   private NAMEDOBJECTInterfaceOperations _delegate = null;
   /**
    * The POA stays null unless the two-argument constructor is used.
    */
   private POA _poa = null;
} // class NAMEDOBJECTInterfacePOATie
