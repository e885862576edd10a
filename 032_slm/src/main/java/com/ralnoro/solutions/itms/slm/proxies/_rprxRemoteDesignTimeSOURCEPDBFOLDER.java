package com.ralnoro.solutions.itms.slm.proxies;

// Design-time proxy: attribute accessors go through the base client's value store,
// remote methods are stubs that return default values.
public class _rprxRemoteDesignTimeSOURCEPDBFOLDER extends com.ralnoro.rmi.RemoteDesignTimeBaseClient implements SOURCEPDBFOLDERInterface, com.ralnoro.ComponentInterface
{
	static final long serialVersionUID = 4392522388994828023L;	// serial version UID
	String m_proxy1;
	String m_proxy2;

	public _rprxRemoteDesignTimeSOURCEPDBFOLDER()
	{
		// The companion class names are plain strings, as in the SOURCEPDB proxy.
		m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2SOURCEPDBFOLDER";
		m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLSOURCEPDBFOLDER";
		// The catalog entry must match the remote SOURCEPDBFOLDER class.
		_RemoteObject_setCatalog("SLMLIB.SLMENV.SOURCEPDBFOLDER.CLASS");
		_RemoteObject_setName("SOURCEPDBFOLDER");
	}

	public int _RemoteObject_version()
	{
		return 12;
	}

	/**
	 * Clone is always refused.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		throw new CloneNotSupportedException();
	}

	// The name attribute is the name of the object
	public String getName()
	{
	   return (String)_getValue("Name.java.lang.String");
	}

	// Provide read access to the parent of a SOURCEPDBFOLDER instance
	public com.ralnoro.collection.hlist.HListInterface getParent()
	{
	   return (com.ralnoro.collection.hlist.HListInterface)_getValue("Parent.com.sas.collection.hlist.HListInterface");
	}

	/**
	 * Load, list and duplicate always return null here.
	 */
	public com.ralnoro.collection.hlist.HListInterface load(double id)
	{
	   return null;
	}

	// The name attribute is the name of the object
	public void setName(String newVal)
	{
		_setValue("Name.java.lang.String", newVal);
	}

	public com.ralnoro.collection.hlist.HListInterface list()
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

	public com.ralnoro.collection.hlist.HListInterface duplicate()
	{
	   return null;
	}

	public double addURL(Object child0)
	{
	   return 0;
	}

	// Provides a list of all of the child URLs.
	public com.ralnoro.collection.hlist.HListInterface getURLs()
	{
	   return (com.ralnoro.collection.hlist.HListInterface)_getValue("URLs.com.sas.collection.hlist.HListInterface");
	}

	// Provides a list of all of the child ITEMs.
	public com.ralnoro.collection.hlist.HListInterface getItems()
	{
	   return (com.ralnoro.collection.hlist.HListInterface)_getValue("Items.com.sas.collection.hlist.HListInterface");
	}

	// Provides a list of all of the child SUBFOLDERs.
	public com.ralnoro.collection.hlist.HListInterface getSubfolders()
	{
	   return (com.ralnoro.collection.hlist.HListInterface)_getValue("Subfolders.com.sas.collection.hlist.HListInterface");
	}

	/**
	 * Item and subfolder changes do nothing, so getItems and getSubfolders stay as they were.
	 */
	public double addItem(Object child0)
	{
	   return 0;
	}

	public double addSubfolder(Object child0)
	{
	   return 0;
	}

	public double removeItem(Object child0)
	{
	   return 0;
	}

	public double removeSubfolder(Object child0)
	{
	   return 0;
	}

	public double saveValues(double options)
	{
	   return 0;
	}

	// The notes attribute is the long description text of the object
	public String getNotes()
	{
	   return (String)_getValue("Notes.java.lang.String");
	}

	// The notes attribute is the long description text of the object
	public void setNotes(String newVal)
	{
		_setValue("Notes.java.lang.String", newVal);
	}

	public void submitLogEntry(String measure, String statistic)
	{
	}

	public double removeURL(Object child0)
	{
	   return 0;
	}

	/**
	 * Clearing URLs leaves the stored URLs list unchanged.
	 */
	public double clearURLs()
	{
	   return 0;
	}

	public double loadKeepOpen(double id, double openByDefault)
	{
	   return 0;
	}

	public void addParent(Object child0)
	{
	}

	public void removeParent(Object child0)
	{
	}

	// The GETID method will return the unique identifier for this object instance.
	public double getID()
	{
	   // The ID is read as a double from the value store.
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

	// The Moduser method will return the username of the last person that modified the object
	public String getModuser()
	{
	   return (String)_getValue("Moduser.java.lang.String");
	}

	public double saveWithAuditLogFlag(double options)
	{
	   return 0;
	}

	public double forceSave()
	{
	   return 0;
	}

	/**
	 * DeleteFlag can only be read, with no setter.
	 */
	public String getDeleteFlag()
	{
	   return (String)_getValue("DeleteFlag.java.lang.String");
	}

	// The Created method will return the date on which the object was created
	public String getCreated()
	{
	   return (String)_getValue("Created.java.lang.String");
	}

	// The Modified method will return the date on which the object was last modified
	public String getModified()
	{
	   return (String)_getValue("Modified.java.lang.String");
	}

	// The Deleted method will return the date on which the object was deleted
	public String getDeleted()
	{
	   return (String)_getValue("Deleted.java.lang.String");
	}

	// The sasSupplied attribute will return 'Y' if the object was supplied with the product and cannot be deleted.
	public String getSasSupplied()
	{
	   return (String)_getValue("SasSupplied.java.lang.String");
	}

	// The sasSupplied attribute will return 'Y' if the object was supplied with the product and cannot be deleted.
	public void setSasSupplied(String newVal)
	{
		_setValue("SasSupplied.java.lang.String", newVal);
	}

	// The Update Count attribute is the number of times this object has been updated.
	public double getUpdateCount()
	{
	   return _getDoubleValue("UpdateCount.double");
	}

	// The Master Id attribute is the SLM Master Record ID if this object was imported via a workspace.
	public double getMasterId()
	{
	   return _getDoubleValue("MasterId.double");
	}

	// The Master Id attribute is the SLM Master Record ID if this object was imported via a workspace.
	public void setMasterId(double newVal)
	{
		_setValue("MasterId.double", newVal);
	}

}  // end class _rprxRemoteDesignTimeSOURCEPDBFOLDER
