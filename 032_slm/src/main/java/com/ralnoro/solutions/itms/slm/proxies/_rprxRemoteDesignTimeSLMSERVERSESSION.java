package com.ralnoro.solutions.itms.slm.proxies;

// Design-time proxy: attribute accessors go through the base client's value store,
// remote methods are stubs that return default values.
public class _rprxRemoteDesignTimeSLMSERVERSESSION extends com.ralnoro.rmi.RemoteDesignTimeBaseClient implements SLMSERVERSESSIONInterface, com.ralnoro.ComponentInterface
{
	static final long serialVersionUID = 4392522388994828023L;	// serial version UID
	String m_proxy1;
	String m_proxy2;

	public _rprxRemoteDesignTimeSLMSERVERSESSION()
	{
		// The session proxy names its companion classes as strings, just like the entity proxies.
		m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2SLMSERVERSESSION";
		m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLSLMSERVERSESSION";
		// The catalog entry must match the remote SLMSERVERSESSION class.
		_RemoteObject_setCatalog("SLMLIB.SLMENV.SLMSERVERSESSION.CLASS");
		_RemoteObject_setName("SLMSERVERSESSION");
	}

	public int _RemoteObject_version()
	{
		return 12;
	}

	/**
	 * Sessions cannot be cloned either.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		throw new CloneNotSupportedException();
	}

	// The Prefix attribute is the 3 digit code for the SERVER that services requests.
	public String getPrefix()
	{
	   return (String)_getValue("Prefix.java.lang.String");
	}

	// The Share Service attribute when 'y' or 'Y' will share an SLMSERVERSESSION known to the API, otherwise will create a new sharable SLMSERVERSESSION.
	public void setShareService(String newVal)
	{
		_setValue("ShareService.java.lang.String", newVal);
	}

	// The Share Service attribute when 'y' or 'Y' will share an SLMSERVERSESSION known to the API, otherwise will create a new sharable SLMSERVERSESSION.
	public String getShareService()
	{
	   // The value is returned exactly as stored, so any check for 'y' or 'Y' must be done by the
	   // caller.
	   return (String)_getValue("ShareService.java.lang.String");
	}

	// The Environment Path is the absolute path to the catalog location of the SLMLib SLMENVIRONMENT to be used by these service(s).
	public void setEnvironmentPath(String newVal)
	{
		_setValue("EnvironmentPath.java.lang.String", newVal);
	}

	// The Environment Path is the absolute path to the catalog location of the SLMLib SLMENVIRONMENT to be used by these service(s).
	public String getEnvironmentPath()
	{
	   return (String)_getValue("EnvironmentPath.java.lang.String");
	}

	// The MacroLocation is used to hold a global macro string (%macro-string) to be used for the duration of this api service(s).
	public void setMacroLocation(String newVal)
	{
		_setValue("MacroLocation.java.lang.String", newVal);
	}

	// The MacroLocation is used to hold a global macro string (%macro-string) to be used for the duration of this api service(s).
	public String getMacroLocation()
	{
	   return (String)_getValue("MacroLocation.java.lang.String");
	}

	// The Aggregation Time Period for this session is used to hold the time period to attempt aggregations for to optimize Graph and Report responses.
	public void setAggregationTimePeriod(double newVal)
	{
		// The setter and getAggregationTimePeriod share the key "AggregationTimePeriod.double".
		_setValue("AggregationTimePeriod.double", newVal);
	}

	// The Object Cache attribute is used to hold a cross-reference of permanent and session objects used by a session for reporting and graphing jobs.
	public Object getObjectCache()
	{
	   return _getValue("ObjectCache.java.lang.Object");
	}

	/**
	 * This leaves the stored ObjectCache value in place, so getObjectCache still returns it
	 * afterward.
	 */
	public void clearObjectCache()
	{
	}

	public void registerDataSourceConnections(com.ralnoro.collection.hlist.HListInterface current)
	{
	}

	// The Aggregation Time Period for this session is used to hold the time period to attempt aggregations for to optimize Graph and Report responses.
	public double getAggregationTimePeriod()
	{
	   return _getDoubleValue("AggregationTimePeriod.double");
	}

	// Status of the current session.
	public void setStatus(String statusIn)
	{
		_setValue("Status.java.lang.String", statusIn);
	}

	// Status of the current session.
	public String getStatus()
	{
	   return (String)_getValue("Status.java.lang.String");
	}

	// Retrieve the operating system which the SLM Environment is executing.
	public String getOperatingSystem()
	{
	   return (String)_getValue("OperatingSystem.java.lang.String");
	}

	// Read-only string set to "read", will change based on Unix/Windows OS.
	public String getReadAccessString()
	{
	   return (String)_getValue("ReadAccessString.java.lang.String");
	}

	// Read-only string set to "write", will change based on Unix/Windows OS.
	public String getWriteAccessString()
	{
	   return (String)_getValue("WriteAccessString.java.lang.String");
	}

	// Read-only file string separator set to "/" or "\" based on OS type.
	public String getFileSeparatorString()
	{
	   return (String)_getValue("FileSeparatorString.java.lang.String");
	}

	// The SessionDataList is a list of misc items associated with the session that require temporary persistence.
	public com.ralnoro.collection.hlist.HListInterface getSessionDataList()
	{
	   return (com.ralnoro.collection.hlist.HListInterface)_getValue("SessionDataList.com.sas.collection.hlist.HListInterface");
	}

	// The Username is the repository username (alias) for this SLMSERVERSESSION.
	public void setUsername(String newVal)
	{
		_setValue("Username.java.lang.String", newVal);
	}

	// The Username is the repository username (alias) for this SLMSERVERSESSION.
	public String getUsername()
	{
	   return (String)_getValue("Username.java.lang.String");
	}

	/**
	 * Userid has a setter but no getter in this class.
	 */
	public void setUserid(String newVal)
	{
		_setValue("Userid.java.lang.String", newVal);
	}

	// The Password is the repository password (aliaspwd) for this SLMSERVERSESSION.
	public void setPassword(String newVal)
	{
		// The password is only written into the value store, and this class has no getter for it.
		_setValue("Password.java.lang.String", newVal);
	}

	/**
	 * Despite its name this method returns nothing and does nothing here.
	 */
	public void getVersionInfo()
	{
	}

	/**
	 * The environment database calls all return 0 without doing any work.
	 */
	public double createEnvironmentDatabase()
	{
	   return 0;
	}

	public double initializeEnvironmentDatabase()
	{
	   return 0;
	}

	public double allocateEnvironmentDatabase()
	{
	   return 0;
	}

	/**
	 * Verification returns null instead of a result string, so callers must check for null.
	 */
	public String verifyEnvironment()
	{
	   return null;
	}

	/**
	 * Activate returns 0 and deactivate does nothing, so no session state changes at design time.
	 */
	public double activate()
	{
	   return 0;
	}

	public void deactivate()
	{
	}

}  // end class _rprxRemoteDesignTimeSLMSERVERSESSION
