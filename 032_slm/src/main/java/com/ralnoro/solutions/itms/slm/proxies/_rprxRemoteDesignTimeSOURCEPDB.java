package com.ralnoro.solutions.itms.slm.proxies;

// Design-time proxy: attribute accessors go through the base client's value store,
// remote methods are stubs that return default values.
public class _rprxRemoteDesignTimeSOURCEPDB extends com.ralnoro.rmi.RemoteDesignTimeBaseClient implements SOURCEPDBInterface, com.ralnoro.ComponentInterface
{
	static final long serialVersionUID = 4392522388994828023L;	// serial version UID
	String m_proxy1;
	String m_proxy2;

	public _rprxRemoteDesignTimeSOURCEPDB()
	{
		// The class names are checked only at run time, so keep them in step with the real proxy
		// classes.
		m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2SOURCEPDB";
		m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLSOURCEPDB";
		// The catalog entry must match the remote SOURCEPDB class.
		_RemoteObject_setCatalog("SLMLIB.SLMENV.SOURCEPDB.CLASS");
		_RemoteObject_setName("SOURCEPDB");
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

	// Provide read access to the parent of a SOURCEPDB instance
	public com.ralnoro.collection.hlist.HListInterface getParent()
	{
	   return (com.ralnoro.collection.hlist.HListInterface)_getValue("Parent.com.sas.collection.hlist.HListInterface");
	}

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

	// The Path attribute is the currently assigned OS path to the source data for this SOURCEPDB.
	public String getPath()
	{
	   return (String)_getValue("Path.java.lang.String");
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

	/**
	 * Validate and the version check both return 0 at design time, whatever the input.
	 */
	public double validate(Object targetParent)
	{
	   return 0;
	}

	public double isPDBCorrectVersion()
	{
	   return 0;
	}

	public double saveValues(double options)
	{
	   return 0;
	}

	// The Path attribute is the currently assigned OS path to the source data for this SOURCEPDB.
	public void setPath(String newVal)
	{
		_setValue("Path.java.lang.String", newVal);
	}

	/**
	 * setConnection does not write to the store, so getConnection and getConnectionObject are not
	 * affected by it.
	 */
	public double setConnection(Object conn)
	{
	   return 0;
	}

	// The getConnection method returns an instance pointer to the current Connection for this SOURCEPDB.
	public com.ralnoro.collection.hlist.HListInterface getConnection()
	{
	   // The connection is read under a list key, while getConnectionObject reads a separate
	   // Object key, and the two are never kept in step.
	   return (com.ralnoro.collection.hlist.HListInterface)_getValue("Connection.com.sas.collection.hlist.HListInterface");
	}

	public double removeConnection()
	{
	   return 0;
	}

	// The getConnectionObject method returns an instance pointer to the current Connection for this SOURCEPDB.
	public Object getConnectionObject()
	{
	   return _getValue("ConnectionObject.java.lang.Object");
	}

	/**
	 * None of the assign or deassign calls allocates a library, and each returns 0 whatever
	 * librefs are given.
	 */
	public double assign(String pdbLibrefId)
	{
	   return 0;
	}

	public double deassign(String pdbLibrefId)
	{
	   return 0;
	}

	public double assignDictlib()
	{
	   return 0;
	}

	public double deassignDictlib()
	{
	   return 0;
	}

	public double assignDetail()
	{
	   return 0;
	}

	public double deassignDetail()
	{
	   return 0;
	}

	public double assignAll()
	{
	   return 0;
	}

	public double deassignAll()
	{
	   return 0;
	}

	// This attribute returns a list of tables (DataObjects) contained in the datasource of the SOURCEPDB.
	public com.ralnoro.collection.hlist.HListInterface getTables()
	{
	   return (com.ralnoro.collection.hlist.HListInterface)_getValue("Tables.com.sas.collection.hlist.HListInterface");
	}

	/**
	 * The table and column arguments are ignored, and callers must handle a null list.
	 */
	public com.ralnoro.collection.hlist.HListInterface getClassValues(String tableName, String column)
	{
	   return null;
	}

	public com.ralnoro.collection.hlist.HListInterface getColumns(String tableName, String columnName, String label, String columnTypes)
	{
	   return null;
	}

	public com.ralnoro.collection.hlist.HListInterface getMeasureColumns(String columnName)
	{
	   return null;
	}

	public com.ralnoro.collection.hlist.HListInterface getWeightColumns(String tableName, String tableTags)
	{
	   return null;
	}

	public com.ralnoro.collection.hlist.HListInterface getAllResourceColumns(String tableName)
	{
	   return null;
	}

	public com.ralnoro.collection.hlist.HListInterface getClassResourceColumns(String tableHandle)
	{
	   return null;
	}

	/**
	 * This always returns 0 whatever the handle or column.
	 */
	public double isFormulaVariable(String tableHandle, String columnName)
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

	public String getDeleteFlag()
	{
	   return (String)_getValue("DeleteFlag.java.lang.String");
	}

	// The Created method will return the date on which the object was created
	public String getCreated()
	{
	   return (String)_getValue("Created.java.lang.String");
	}

	/**
	 * This does not change the Created value in the store.
	 */
	public void setCreatedToNow()
	{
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

}  // end class _rprxRemoteDesignTimeSOURCEPDB
