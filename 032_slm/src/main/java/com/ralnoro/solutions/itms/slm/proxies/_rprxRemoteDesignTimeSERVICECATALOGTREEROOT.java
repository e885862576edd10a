package com.ralnoro.solutions.itms.slm.proxies;

// Design-time proxy: attribute accessors go through the base client's value store,
// remote methods are stubs that return default values.
public class _rprxRemoteDesignTimeSERVICECATALOGTREEROOT extends com.ralnoro.rmi.RemoteDesignTimeBaseClient implements SERVICECATALOGTREEROOTInterface, com.ralnoro.ComponentInterface
{
	static final long serialVersionUID = 4392522388994828023L;	// serial version UID
	String m_proxy1;
	String m_proxy2;

	public _rprxRemoteDesignTimeSERVICECATALOGTREEROOT()
	{
		// The two proxy class names are kept as plain strings, so renaming or moving either class
		// will not be caught by the compiler.
		m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2SERVICECATALOGTREEROOT";
		m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLSERVICECATALOGTREEROOT";
		// The catalog entry and the name set here identify the remote class this proxy stands for
		// and must match it.
		_RemoteObject_setCatalog("SLMLIB.SLMENV.SERVICECATALOGTREEROOT.CLASS");
		_RemoteObject_setName("SERVICECATALOGTREEROOT");
	}

	/**
	 * All five proxies in this package report version 12, so any change should be made to all of
	 * them together.
	 */
	public int _RemoteObject_version()
	{
		return 12;
	}

	/**
	 * Cloning is always refused, so a copy must be made by building a new proxy instead.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		throw new CloneNotSupportedException();
	}

	// Provide read access to the parent of a SERVICECATALOGTREEROOT instance
	public com.ralnoro.collection.hlist.HListInterface getParent()
	{
	   // Value keys take the form attribute name, dot, Java type name, and a getter and its setter
	   // must use the same key to see the same value.
	   return (com.ralnoro.collection.hlist.HListInterface)_getValue("Parent.com.sas.collection.hlist.HListInterface");
	}

	/**
	 * At design time load does nothing and always returns null, so callers must handle a null
	 * list.
	 */
	public com.ralnoro.collection.hlist.HListInterface load(double id)
	{
	   return null;
	}

	/**
	 * Every remote operation here returns 0 without doing anything, so a 0 result means nothing
	 * about success.
	 */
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

	public  com.ralnoro.collection.hlist.HListInterface loadRoot()
	{

	   return null;
	}

	// Provides a list of all of the child SERVICEs.
	public com.ralnoro.collection.hlist.HListInterface getServices()
	{
	   return (com.ralnoro.collection.hlist.HListInterface)_getValue("Services.com.sas.collection.hlist.HListInterface");
	}

	// Provides a list of all of the child COMPONENTs.
	public com.ralnoro.collection.hlist.HListInterface getComponents()
	{
	   return (com.ralnoro.collection.hlist.HListInterface)_getValue("Components.com.sas.collection.hlist.HListInterface");
	}

	// Provides a list of all of the child SERVICEFOLDERs.
	public com.ralnoro.collection.hlist.HListInterface getServiceFolders()
	{
	   return (com.ralnoro.collection.hlist.HListInterface)_getValue("ServiceFolders.com.sas.collection.hlist.HListInterface");
	}

	// Provides a list of all of the child COMPONENTFOLDERs.
	public com.ralnoro.collection.hlist.HListInterface getComponentFolders()
	{
	   return (com.ralnoro.collection.hlist.HListInterface)_getValue("ComponentFolders.com.sas.collection.hlist.HListInterface");
	}

	/**
	 * Add and remove calls change nothing in the value store, so the child lists read above stay
	 * as they were.
	 */
	public double addService(Object child0)
	{
	   return 0;
	}

	public double addComponent(Object child0)
	{
	   return 0;
	}

	public double addServiceFolder(Object child0)
	{
	   return 0;
	}

	public double addComponentFolder(Object child0)
	{
	   return 0;
	}

	public double removeComponent(Object child0)
	{
	   return 0;
	}

	public double removeService(Object child0)
	{
	   return 0;
	}

	public double removeServiceFolder(Object child0)
	{
	   return 0;
	}

	public double removeComponentFolder(Object child0)
	{
	   return 0;
	}

	// Provides a list of all of the child AGREEMENTs.
	public com.ralnoro.collection.hlist.HListInterface getAgreements()
	{
	   return (com.ralnoro.collection.hlist.HListInterface)_getValue("Agreements.com.sas.collection.hlist.HListInterface");
	}

	// Provides a list of all of the child AGREEMENTFOLDERs.
	public com.ralnoro.collection.hlist.HListInterface getAgreementFolders()
	{
	   return (com.ralnoro.collection.hlist.HListInterface)_getValue("AgreementFolders.com.sas.collection.hlist.HListInterface");
	}

	public double addAgreement(Object child0)
	{
	   return 0;
	}

	public double addAgreementFolder(Object child0)
	{
	   return 0;
	}

	public double removeAgreement(Object child0)
	{
	   return 0;
	}

	public double removeAgreementFolder(Object child0)
	{
	   return 0;
	}

	// Provides a list of all of the child RANGESETs.
	public com.ralnoro.collection.hlist.HListInterface getRangeSets()
	{
	   return (com.ralnoro.collection.hlist.HListInterface)_getValue("RangeSets.com.sas.collection.hlist.HListInterface");
	}

	// Provides a list of all of the child RANGESETFOLDERs.
	public com.ralnoro.collection.hlist.HListInterface getRangeSetFolders()
	{
	   return (com.ralnoro.collection.hlist.HListInterface)_getValue("RangeSetFolders.com.sas.collection.hlist.HListInterface");
	}

	public double addRangeSet(Object child0)
	{
	   return 0;
	}

	public double addRangeSetFolder(Object child0)
	{
	   return 0;
	}

	public double removeRangeSet(Object child0)
	{
	   return 0;
	}

	public double removeRangeSetFolder(Object child0)
	{
	   return 0;
	}

	public double loadKeepOpen(double id, double openByDefault)
	{
	   return 0;
	}

	/**
	 * Parent links are not changed at design time, so getParent keeps returning the stored value.
	 */
	public void addParent(Object child0)
	{
	}

	public void removeParent(Object child0)
	{
	}

	// The GETID method will return the unique identifier for this object instance.
	public double getID()
	{
	   // The ID is stored as a double, matching the remote attribute type, and not as an integer.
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

	public void submitLogEntry(String logText, String logType)
	{
	}

	public double saveValues(double options)
	{
	   return 0;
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
	 * This flag is read-only through this proxy, since no setter is defined for it.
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

}  // end class _rprxRemoteDesignTimeSERVICECATALOGTREEROOT
