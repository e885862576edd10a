/*
 * Presents an agreement folder through AGREEMENTFOLDERInterface by forwarding property reads and
 * writes to the keyed value store inherited from RemoteDesignTimeBaseClient. The constructor sets
 * the catalog path and name. Getters then read keys made of the property name, a dot and a type
 * name, and the Name, Notes, SasSupplied and MasterId setters write under the same keys. The item,
 * subfolder and URL lists can be read, but the add and remove methods return 0 without changing
 * them. The version number, serialVersionUID and refusal to clone match the agreement proxy.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

public class _rprxRemoteDesignTimeAGREEMENTFOLDER
extends RemoteDesignTimeBaseClient
implements AGREEMENTFOLDERInterface, ComponentInterface
{

	//	********************************************************************
	//	* Constants
	//	********************************************************************

	//	Incremental versioning information
	static final long serialVersionUID = 4392522388994828023L;


	String		m_proxy1							= "com.ralnoro.solutions.itms.slm.proxies._rprxJ2AGREEMENTFOLDER";
	String		m_proxy2							= "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLAGREEMENTFOLDER";


	public _rprxRemoteDesignTimeAGREEMENTFOLDER()
	{
		super();

		// Set right after the base constructor. The short name "AGREEMENTFOLDER" matches the third
		// dotted segment of the catalog path.
		_RemoteObject_setCatalog("SLMLIB.SLMENV.AGREEMENTFOLDER.CLASS");
		_RemoteObject_setName("AGREEMENTFOLDER");
	}

	public int _RemoteObject_version()
	{
		return 12;
	}


	//	----------------------
	//	Inherited methods
	//	----------------------
	
	
	public Object clone() throws CloneNotSupportedException
	{
		// Every call fails, so an instance can never be copied through clone.
		throw new CloneNotSupportedException();
	}


	public String getName()
	{
		return (String)_getValue("Name.java.lang.String");
	}

	public HListInterface getParent()
	{
		return (HListInterface)_getValue("Parent.com.sas.collection.hlist.HListInterface");
	}

	public HListInterface load(double in_id)
	{
		return null;
	}

	public void setName(String name)
	{
		_setValue("Name.java.lang.String", name);
	}

	public HListInterface list()
	{
		return null;
	}

	public double save()
	{
		return 0;
	}

	public double delete()
	{
		return 0;
	}

	public HListInterface duplicate()
	{
		return null;
	}

	public double addURL(Object url)
	{
		return 0;
	}


	public HListInterface getURLs()
	{
		return (HListInterface)_getValue("URLs.com.sas.collection.hlist.HListInterface");
	}

	public HListInterface getItems()
	{
		// Items and Subfolders each have their own list key. addItem, addSubfolder, removeItem and
		// removeSubfolder return 0 and never write either key.
		return (HListInterface)_getValue("Items.com.sas.collection.hlist.HListInterface");
	}

	public HListInterface getSubfolders()
	{
		return (HListInterface)_getValue("Subfolders.com.sas.collection.hlist.HListInterface");
	}

	public double addItem(Object item)
	{
		return 0;
	}

	public double addSubfolder(Object subfolder)
	{
		return 0;
	}

	public double removeItem(Object item)
	{
		return 0;
	}

	public double removeSubfolder(Object subfolder)
	{
		return 0;
	}

	public double saveValues(double saveFlag)
	{
		return 0;
	}

	public String getNotes()
	{
		return (String)_getValue("Notes.java.lang.String");
	}

	public void setNotes(String value)
	{
		_setValue("Notes.java.lang.String", value);
	}

	public void submitLogEntry(String category, String message)
	{
	}

	public double removeURL(Object url)
	{
		return 0;
	}

	public double clearURLs()
	{
		return 0;
	}

	public double loadKeepOpen(double id, double modeBit)
	{
		return 0;
	}

	public void addParent(Object parent)
	{
	}

	public void removeParent(Object parent)
	{
	}

	public double getID()
	{
		// Uses _getDoubleValue on "ID.double". There is no setter here, and load and loadKeepOpen
		// do not write it.
		return _getDoubleValue("ID.double");
	}

	public double refresh()
	{
		return 0;
	}

	public double refreshParents()
	{
		return 0;
	}

	public String getModuser()
	{
		return (String)_getValue("Moduser.java.lang.String");
	}

	public double saveWithAuditLogFlag(double insertLog)
	{
		return 0;
	}

	public double forceSave()
	{
		return 0;
	}

	public String getDeleteFlag()
	{
		return (String)_getValue("DeleteFlag.java.lang.String");
	}

	public String getCreated()
	{
		return (String)_getValue("Created.java.lang.String");
	}

	public String getModified()
	{
		return (String)_getValue("Modified.java.lang.String");
	}

	public String getDeleted()
	{
		return (String)_getValue("Deleted.java.lang.String");
	}

	public String getSasSupplied()
	{
		return (String)_getValue("SasSupplied.java.lang.String");
	}

	public void setSasSupplied(String value)
	{
		_setValue("SasSupplied.java.lang.String", value);
	}

	public double getUpdateCount()
	{
		return _getDoubleValue("UpdateCount.double");
	}

	public double getMasterId()
	{
		return _getDoubleValue("MasterId.double");
	}

	public void setMasterId(double value)
	{
		// Must keep the exact key getMasterId reads, or the two methods would refer to different
		// stored values.
		_setValue("MasterId.double", value);
	}
}
