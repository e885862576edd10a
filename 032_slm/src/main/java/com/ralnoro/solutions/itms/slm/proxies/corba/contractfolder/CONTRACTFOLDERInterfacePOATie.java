/*
 * Tie servant that lets any object implementing CONTRACTFOLDERInterfaceOperations be served over
 * CORBA without extending the skeleton. The inherited invoke unpacks each request and calls the
 * matching method here, which forwards to the held delegate and returns its value unchanged. An
 * optional POA given at construction replaces the default POA used by _this and activation.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contractfolder;

import org.omg.PortableServer.POA;

/**
 * Interface definition: CONTRACTFOLDERInterface.
 */

public class CONTRACTFOLDERInterfacePOATie extends CONTRACTFOLDERInterfacePOA
{
	// Constructors

	public CONTRACTFOLDERInterfacePOATie(
			CONTRACTFOLDERInterfaceOperations delegate)
	{
		// Without a POA the servant uses the inherited default POA; the delegate must be set
		// before the first request, since every forwarder dereferences it.
		this._delegate = delegate;
	}

	public CONTRACTFOLDERInterfacePOATie(
			CONTRACTFOLDERInterfaceOperations delegate, POA poa)
	{
		this._delegate = delegate;
		// This POA is what _default_POA returns, so _this and implicit activation use it instead
		// of the inherited default.
		this._poa = poa;
	}

	public CONTRACTFOLDERInterfaceOperations _delegate()
	{
		return this._delegate;
	}

	public void _delegate(CONTRACTFOLDERInterfaceOperations delegate)
	{
		// Swaps the target at run time; requests dispatched afterwards reach the new delegate,
		// while the servant and its object reference stay the same.
		this._delegate = delegate;
	}

	public POA _default_POA()
	{
		// A null _poa, as left by the one-argument constructor, selects the inherited default.
		if (_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}

	public byte[] getItems()
	{
		// Each operation below is a one-line pass-through: arguments, results and any runtime
		// exception from the delegate reach the skeleton unchanged.
		return _delegate.getItems();
	} // getItems

	public byte[] getSubfolders()
	{
		return _delegate.getSubfolders();
	} // getSubfolders

	public double addItem(org.omg.CORBA.Object item)
	{
		return _delegate.addItem(item);
	} // addItem

	public double addSubfolder(org.omg.CORBA.Object folder)
	{
		return _delegate.addSubfolder(folder);
	} // addSubfolder

	public double removeItem(org.omg.CORBA.Object item)
	{
		return _delegate.removeItem(item);
	} // removeItem

	public double removeSubfolder(org.omg.CORBA.Object folder)
	{
		return _delegate.removeSubfolder(folder);
	} // removeSubfolder

	public double delete()
	{
		return _delegate.delete();
	} // delete

	public byte[] duplicate()
	{
		return _delegate.duplicate();
	} // duplicate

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

	public byte[] list()
	{
		return _delegate.list();
	} // list

	public byte[] getURLs()
	{
		return _delegate.getURLs();
	} // getURLs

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
		// The identifier is forwarded as a double, matching the interface signature.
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
	 * Starts null and is set by both constructors; a null delegate makes every forwarded call
	 * throw NullPointerException.
	 */
	private CONTRACTFOLDERInterfaceOperations _delegate = null;

	/**
	 * Optional; read only by _default_POA.
	 */
	private POA _poa = null;

}
