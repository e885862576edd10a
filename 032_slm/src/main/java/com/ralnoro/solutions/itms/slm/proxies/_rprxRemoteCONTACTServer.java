package com.ralnoro.solutions.itms.slm.proxies;

/**
 * RMI server that forwards remote calls to a CONTACTInterface delegate.
 *
 * @see com.ralnoro.rmi.RMIBaseServer
 * @see com.ralnoro.rmi.RemoteObjectConstants
 */
public class _rprxRemoteCONTACTServer extends com.ralnoro.rmi.RMIBaseServer implements com.ralnoro.solutions.itms.slm.proxies._rprxRemoteCONTACT {
	/**
	 * Delegate that every remote call forwards to. It is null until _RemoteObject_newInstance or
	 * _RemoteObject_getInstance runs, and again after stop(). A call made while it is null throws
	 * NullPointerException inside the try block, so the matching _RemoteObject_exit still runs.
	 */
	private com.ralnoro.solutions.itms.slm.proxies.CONTACTInterface mObject;

    /**
     * Copy of _RemoteObject_getDebug() taken each time the delegate is fetched. Nothing in this
     * class reads it; it is only set here and reset in stop().
     */
    private boolean mTracing;

	/**
	 * Releases the delegate and stops the server.
	 */
	public void stop() {

		// The delegate reference is dropped before super.stop(), so no forwarded call can reach it
		// once shutdown has begun.
		mObject = null;
		
		mTracing = false;

		// Base-class shutdown runs last, after this class has cleared its own state.
		super.stop();
	}


/**
 * Builds the server through the base class. The delegate is not fetched here; it is only attached
 * later by the lazy instantiation hooks.
 */
public _rprxRemoteCONTACTServer() throws java.rmi.RemoteException, java.lang.Exception {

	super();

	// Passes false to the base class's single-delegate reuse setting, so this server does not ask
	// for one shared delegate to be reused.
	_RMIBaseServer_setReuseSingleDelegate( false);
}


/**
 * RMI registry/server instantiation entry point.
 */
public static void main( String args[]) {

	// Hands startup to the base class. "CONTACT" and this package name must match this class's own
	// name and package, or the server will not line up with its proxy.
	_RMIBaseServer_main( "CONTACT", "com.ralnoro.solutions.itms.slm.proxies", args);
}

/**
 * Lazy Remote Object Instantiation Protocol Implementation
 * @see com.ralnoro.rmi.RemoteObjectConstants
 */
public void _RemoteObject_newInstance() throws java.rmi.RemoteException, java.lang.Exception {
	// The base class must create the instance first, because _RMIBaseServer_getDelegate() is read
	// right after it. The cast fails with ClassCastException if the delegate does not implement
	// CONTACTInterface.
	super._RemoteObject_newInstance();
	// The delegate is re-fetched on every instantiation, so mObject always reflects the base
	// class's current delegate.
	mObject = (com.ralnoro.solutions.itms.slm.proxies.CONTACTInterface) _RMIBaseServer_getDelegate();

// CACHED ATTRIBUTES
   mTracing = _RemoteObject_getDebug();
}

/**
 * Lazy Remote Object Instantiation Protocol Implementation
 * @see com.ralnoro.rmi.RemoteObjectConstants
 */
public void _RemoteObject_getInstance() throws java.rmi.RemoteException, java.lang.Exception {
	// Same order as _RemoteObject_newInstance: the base call comes first, then the delegate is
	// read and the debug flag is cached.
	super._RemoteObject_getInstance();
	// The cast fails with ClassCastException if the delegate is not a CONTACTInterface.
	mObject = (com.ralnoro.solutions.itms.slm.proxies.CONTACTInterface) _RMIBaseServer_getDelegate();

// CACHED ATTRIBUTES
   mTracing = _RemoteObject_getDebug();
}

/**
 * Remote Object Constructor
 */
public void _RemoteConstructor() throws java.rmi.RemoteException {

}


/**
 * Gets the name
 *
 * @return      java.lang.String  value of name
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getName() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	// This initial null is only returned if the delegate returns null. If the delegate throws, the
	// exception propagates after the exit call and nothing is returned.
	java.lang.String result = null;
	// The token starts as null so the finally block can still pass it on if _RemoteObject_enter
	// itself throws. In that case _RemoteObject_exit receives null. Every forwarding method below
	// follows this pattern.
	java.lang.Object token = null;

   	try {
		// The name given to _RemoteObject_enter must be the same string passed to
		// _RemoteObject_exit in the finally block. When copying this method, keep both in step.
		token = _RemoteObject_enter( "getName");

   		result = mObject.getName();

	} finally {
		// Runs on success and on failure alike, so each enter is always paired with exactly one
		// exit.
		_RemoteObject_exit( "getName", token);
	}

	return( result);
}


/**
 * Gets the parent
 *
 * @return      com.ralnoro.collection.hlist.HListInterface   the parent
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public com.ralnoro.collection.hlist.HListInterface getParent() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	com.ralnoro.collection.hlist.HListInterface result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getParent");

   		result = mObject.getParent();

	} finally {
		_RemoteObject_exit( "getParent", token);
	}

	return( result);
}


/**
 * <p>Loads the object with the given itemId.
 */
public com.ralnoro.collection.hlist.HListInterface load( double itemId) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	com.ralnoro.collection.hlist.HListInterface result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "load");

   		// The itemId is forwarded as a double unchanged. No range or whole-number check is made
   		// here.
   		result = mObject.load( itemId);

	} finally {
		_RemoteObject_exit( "load", token);
	}

	return( result);
}


/**
 *
 * Sets the name
 *
 * @param arg   java.lang.String   the name
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void setName( java.lang.String arg) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "setName");

   		mObject.setName( arg);

	} finally {
		_RemoteObject_exit( "setName", token);
	}
}


/**
 * <p>Lists all objects.
 */
public com.ralnoro.collection.hlist.HListInterface list() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	com.ralnoro.collection.hlist.HListInterface result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "list");

   		result = mObject.list();

	} finally {
		_RemoteObject_exit( "list", token);
	}

	return( result);
}


/**
 * <p>Persist an object.
 */
public double save() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	// The 0 only satisfies definite assignment. If save() throws, the exception propagates and 0
	// is never returned. The same holds for every method below that returns a double.
	double result = 0;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "save");

   		// The numeric result comes straight from the delegate. This class does not interpret its
   		// meaning.
   		result = mObject.save();

	} finally {
		_RemoteObject_exit( "save", token);
	}

	return( result);
}


/**
 * <p>Delete an object from repository.
 */
public double delete() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	double result = 0;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "delete");

   		result = mObject.delete();

	} finally {
		_RemoteObject_exit( "delete", token);
	}

	return( result);
}


/**
 * <p>Duplicate an object.
 */
public com.ralnoro.collection.hlist.HListInterface duplicate() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	com.ralnoro.collection.hlist.HListInterface result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "duplicate");

   		result = mObject.duplicate();

	} finally {
		_RemoteObject_exit( "duplicate", token);
	}

	return( result);
}


/**
 * <p>Add an URLAttribute to the object.
 *
 * @param   aURLVal the URL to add
 */
public double addURL( java.lang.Object aURLVal) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	double result = 0;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "addURL");

   		// The argument is an untyped Object and is forwarded without any check or conversion.
   		result = mObject.addURL( aURLVal);

	} finally {
		_RemoteObject_exit( "addURL", token);
	}

	return( result);
}


public com.ralnoro.collection.hlist.HListInterface getURLs() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	com.ralnoro.collection.hlist.HListInterface result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getURLs");

   		result = mObject.getURLs();

	} finally {
		_RemoteObject_exit( "getURLs", token);
	}

	return( result);
}


/**
 * <p>Persists changed values.
 */
public double saveValues( double changes) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	double result = 0;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "saveValues");

   		// The double changes value is forwarded unchanged.
   		result = mObject.saveValues( changes);

	} finally {
		_RemoteObject_exit( "saveValues", token);
	}

	return( result);
}


/**
 * <p>Puts this contact in a contract.
 */
public void putInContract() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "putInContract");

   		mObject.putInContract();

	} finally {
		_RemoteObject_exit( "putInContract", token);
	}
}


/**
 * Gets the isInCatalog
 *
 * @return      java.lang.String  value of isInCatalog
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getIsInCatalog() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getIsInCatalog");

   		result = mObject.getIsInCatalog();

	} finally {
		_RemoteObject_exit( "getIsInCatalog", token);
	}

	return( result);
}


/**
 *
 * Sets the isInCatalog
 *
 * @param arg   java.lang.String   the isInCatalog
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void setIsInCatalog( java.lang.String arg) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "setIsInCatalog");

   		mObject.setIsInCatalog( arg);

	} finally {
		_RemoteObject_exit( "setIsInCatalog", token);
	}
}


/**
 * Gets NAME1 the name1
 *
 * @return      java.lang.String  value of name1
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getName1() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getName1");

   		result = mObject.getName1();

	} finally {
		_RemoteObject_exit( "getName1", token);
	}

	return( result);
}


/**
 *
 * Sets NAME1 the name1
 *
 * @param arg   java.lang.String   the name1
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void setName1( java.lang.String arg) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "setName1");

   		mObject.setName1( arg);

	} finally {
		_RemoteObject_exit( "setName1", token);
	}
}


/**
 * Gets NAME2 the name2
 *
 * @return      java.lang.String  value of name2
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getName2() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getName2");

   		result = mObject.getName2();

	} finally {
		_RemoteObject_exit( "getName2", token);
	}

	return( result);
}


/**
 *
 * Sets NAME2 the name2
 *
 * @param arg   java.lang.String   the name2
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void setName2( java.lang.String arg) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "setName2");

   		mObject.setName2( arg);

	} finally {
		_RemoteObject_exit( "setName2", token);
	}
}


/**
 * Gets NAME3 the name3
 *
 * @return      java.lang.String  value of name3
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getName3() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getName3");

   		result = mObject.getName3();

	} finally {
		_RemoteObject_exit( "getName3", token);
	}

	return( result);
}


/**
 *
 * Sets NAME3 the name3
 *
 * @param arg   java.lang.String   the name3
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void setName3( java.lang.String arg) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "setName3");

   		mObject.setName3( arg);

	} finally {
		_RemoteObject_exit( "setName3", token);
	}
}


/**
 * Gets NAME4 the name4
 *
 * @return      java.lang.String  value of name4
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getName4() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getName4");

   		result = mObject.getName4();

	} finally {
		_RemoteObject_exit( "getName4", token);
	}

	return( result);
}


/**
 *
 * Sets NAME4 the name4
 *
 * @param arg   java.lang.String   the name4
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void setName4( java.lang.String arg) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "setName4");

   		mObject.setName4( arg);

	} finally {
		_RemoteObject_exit( "setName4", token);
	}
}


/**
 * Gets TITLE the title
 *
 * @return      java.lang.String  value of title
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getTitle() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getTitle");

   		result = mObject.getTitle();

	} finally {
		_RemoteObject_exit( "getTitle", token);
	}

	return( result);
}


/**
 *
 * Sets TITLE the title
 *
 * @param arg   java.lang.String   the title
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void setTitle( java.lang.String arg) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "setTitle");

   		mObject.setTitle( arg);

	} finally {
		_RemoteObject_exit( "setTitle", token);
	}
}


/**
 * Gets DEPARTMENT the department
 *
 * @return      java.lang.String  value of department
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getDepartment() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getDepartment");

   		result = mObject.getDepartment();

	} finally {
		_RemoteObject_exit( "getDepartment", token);
	}

	return( result);
}


/**
 *
 * Sets DEPARTMENT the department
 *
 * @param arg   java.lang.String   the department
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void setDepartment( java.lang.String arg) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "setDepartment");

   		mObject.setDepartment( arg);

	} finally {
		_RemoteObject_exit( "setDepartment", token);
	}
}


/**
 * Gets ADDRESS1 the address1
 *
 * @return      java.lang.String  value of address1
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getAddress1() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getAddress1");

   		result = mObject.getAddress1();

	} finally {
		_RemoteObject_exit( "getAddress1", token);
	}

	return( result);
}


/**
 *
 * Sets ADDRESS1 the address1
 *
 * @param arg   java.lang.String   the address1
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void setAddress1( java.lang.String arg) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "setAddress1");

   		mObject.setAddress1( arg);

	} finally {
		_RemoteObject_exit( "setAddress1", token);
	}
}


/**
 * Gets ADDRESS2 the address2
 *
 * @return      java.lang.String  value of address2
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getAddress2() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getAddress2");

   		result = mObject.getAddress2();

	} finally {
		_RemoteObject_exit( "getAddress2", token);
	}

	return( result);
}


/**
 *
 * Sets ADDRESS2 the address2
 *
 * @param arg   java.lang.String   the address2
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void setAddress2( java.lang.String arg) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "setAddress2");

   		mObject.setAddress2( arg);

	} finally {
		_RemoteObject_exit( "setAddress2", token);
	}
}


/**
 * Gets ADDRESS3 the address3
 *
 * @return      java.lang.String  value of address3
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getAddress3() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getAddress3");

   		result = mObject.getAddress3();

	} finally {
		_RemoteObject_exit( "getAddress3", token);
	}

	return( result);
}


/**
 *
 * Sets ADDRESS3 the address3
 *
 * @param arg   java.lang.String   the address3
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void setAddress3( java.lang.String arg) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "setAddress3");

   		mObject.setAddress3( arg);

	} finally {
		_RemoteObject_exit( "setAddress3", token);
	}
}


/**
 * Gets ADDRESS4 the address4
 *
 * @return      java.lang.String  value of address4
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getAddress4() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getAddress4");

   		result = mObject.getAddress4();

	} finally {
		_RemoteObject_exit( "getAddress4", token);
	}

	return( result);
}


/**
 *
 * Sets ADDRESS4 the address4
 *
 * @param arg   java.lang.String   the address4
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void setAddress4( java.lang.String arg) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "setAddress4");

   		mObject.setAddress4( arg);

	} finally {
		_RemoteObject_exit( "setAddress4", token);
	}
}


/**
 * Gets CITY the city
 *
 * @return      java.lang.String  value of city
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getCity() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getCity");

   		result = mObject.getCity();

	} finally {
		_RemoteObject_exit( "getCity", token);
	}

	return( result);
}


/**
 *
 * Sets CITY the city
 *
 * @param arg   java.lang.String   the city
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void setCity( java.lang.String arg) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "setCity");

   		mObject.setCity( arg);

	} finally {
		_RemoteObject_exit( "setCity", token);
	}
}


/**
 * Gets county code for the address
 *
 * @return      java.lang.String  value of countycd
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getCountycd() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getCountycd");

   		result = mObject.getCountycd();

	} finally {
		_RemoteObject_exit( "getCountycd", token);
	}

	return( result);
}


/**
 *
 * Sets the county code for the address
 *
 * @param arg   java.lang.String   the county code
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void setCountycd( java.lang.String arg) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "setCountycd");

   		mObject.setCountycd( arg);

	} finally {
		_RemoteObject_exit( "setCountycd", token);
	}
}


/**
 * Gets state code for the address
 *
 * @return      java.lang.String  value of statecd
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getStatecd() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getStatecd");

   		result = mObject.getStatecd();

	} finally {
		_RemoteObject_exit( "getStatecd", token);
	}

	return( result);
}


/**
 *
 * Sets the state code for the address
 *
 * @param arg   java.lang.String   the state code
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void setStatecd( java.lang.String arg) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "setStatecd");

   		mObject.setStatecd( arg);

	} finally {
		_RemoteObject_exit( "setStatecd", token);
	}
}


/**
 * Gets country code for the address
 *
 * @return      java.lang.String  value of countrycd
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getCountrycd() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getCountrycd");

   		result = mObject.getCountrycd();

	} finally {
		_RemoteObject_exit( "getCountrycd", token);
	}

	return( result);
}


/**
 *
 * Sets the country code for the address
 *
 * @param arg   java.lang.String   the country code
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void setCountrycd( java.lang.String arg) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "setCountrycd");

   		mObject.setCountrycd( arg);

	} finally {
		_RemoteObject_exit( "setCountrycd", token);
	}
}


/**
 * Gets postal code for the address
 *
 * @return      java.lang.String  value of postalcd
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getPostalcd() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getPostalcd");

   		result = mObject.getPostalcd();

	} finally {
		_RemoteObject_exit( "getPostalcd", token);
	}

	return( result);
}


/**
 *
 * Sets the postal code for the address
 *
 * @param arg   java.lang.String   the postal code
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void setPostalcd( java.lang.String arg) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "setPostalcd");

   		mObject.setPostalcd( arg);

	} finally {
		_RemoteObject_exit( "setPostalcd", token);
	}
}


/**
 * Gets phone the phone
 *
 * @return      java.lang.String  value of phone
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getPhone() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getPhone");

   		result = mObject.getPhone();

	} finally {
		_RemoteObject_exit( "getPhone", token);
	}

	return( result);
}


/**
 *
 * Sets phone the phone
 *
 * @param arg   java.lang.String   the phone
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void setPhone( java.lang.String arg) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "setPhone");

   		mObject.setPhone( arg);

	} finally {
		_RemoteObject_exit( "setPhone", token);
	}
}


/**
 * Gets pager the pager
 *
 * @return      java.lang.String  value of pager
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getPager() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getPager");

   		result = mObject.getPager();

	} finally {
		_RemoteObject_exit( "getPager", token);
	}

	return( result);
}


/**
 *
 * Sets pager the pager
 *
 * @param arg   java.lang.String   the pager
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void setPager( java.lang.String arg) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "setPager");

   		mObject.setPager( arg);

	} finally {
		_RemoteObject_exit( "setPager", token);
	}
}


/**
 * Gets fax the fax
 *
 * @return      java.lang.String  value of fax
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getFax() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getFax");

   		result = mObject.getFax();

	} finally {
		_RemoteObject_exit( "getFax", token);
	}

	return( result);
}


/**
 *
 * Sets fax the fax
 *
 * @param arg   java.lang.String   the fax
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void setFax( java.lang.String arg) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "setFax");

   		mObject.setFax( arg);

	} finally {
		_RemoteObject_exit( "setFax", token);
	}
}


/**
 * Gets email the email
 *
 * @return      java.lang.String  value of email
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getEmail() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getEmail");

   		result = mObject.getEmail();

	} finally {
		_RemoteObject_exit( "getEmail", token);
	}

	return( result);
}


/**
 *
 * Sets email the email
 *
 * @param arg   java.lang.String   the email
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void setEmail( java.lang.String arg) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "setEmail");

   		mObject.setEmail( arg);

	} finally {
		_RemoteObject_exit( "setEmail", token);
	}
}


/**
 * Gets customer the customer flag
 *
 * @return      java.lang.String  value of customer flag
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getCustomerFlag() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getCustomerFlag");

   		result = mObject.getCustomerFlag();

	} finally {
		_RemoteObject_exit( "getCustomerFlag", token);
	}

	return( result);
}


/**
 *
 * Sets customer flag the customer flag
 *
 * @param arg   java.lang.String   the customer flag
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void setCustomerFlag( java.lang.String arg) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "setCustomerFlag");

   		mObject.setCustomerFlag( arg);

	} finally {
		_RemoteObject_exit( "setCustomerFlag", token);
	}
}


/**
 * Gets provider the provider flag
 *
 * @return      java.lang.String  value of provider flag
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getProviderFlag() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getProviderFlag");

   		result = mObject.getProviderFlag();

	} finally {
		_RemoteObject_exit( "getProviderFlag", token);
	}

	return( result);
}


/**
 *
 * Sets provider flag the provider flag
 *
 * @param arg   java.lang.String   the provider flag
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void setProviderFlag( java.lang.String arg) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "setProviderFlag");

   		mObject.setProviderFlag( arg);

	} finally {
		_RemoteObject_exit( "setProviderFlag", token);
	}
}


/**
 * Gets service component the service component flag
 *
 * @return      java.lang.String  value of service component flag
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getServiceComponentFlag() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getServiceComponentFlag");

   		result = mObject.getServiceComponentFlag();

	} finally {
		_RemoteObject_exit( "getServiceComponentFlag", token);
	}

	return( result);
}


/**
 *
 * Sets service component flag the service component flag
 *
 * @param arg   java.lang.String   the service component flag
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void setServiceComponentFlag( java.lang.String arg) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "setServiceComponentFlag");

   		mObject.setServiceComponentFlag( arg);

	} finally {
		_RemoteObject_exit( "setServiceComponentFlag", token);
	}
}


/**
 * <p>Duplicates this contact to the contract domain.
 *
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public com.ralnoro.collection.hlist.HListInterface duplicateToContractDomain() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	com.ralnoro.collection.hlist.HListInterface result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "duplicateToContractDomain");

   		result = mObject.duplicateToContractDomain();

	} finally {
		_RemoteObject_exit( "duplicateToContractDomain", token);
	}

	return( result);
}


/**
 * Gets notes for this Contact.
 *
 * @return      java.lang.String  value of notes
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getNotes() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getNotes");

   		result = mObject.getNotes();

	} finally {
		_RemoteObject_exit( "getNotes", token);
	}

	return( result);
}


/**
 *
 * Sets Notes for this Contact
 *
 * @param arg   java.lang.String   the notes
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void setNotes( java.lang.String arg) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "setNotes");

   		mObject.setNotes( arg);

	} finally {
		_RemoteObject_exit( "setNotes", token);
	}
}


/**
 * Submits a log entry for this contact.
 *
 * @param      aLogEntryType type of log entry to record
 * @param      aText text to include as part of log entry
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void submitLogEntry( java.lang.String aLogEntryType, java.lang.String aText) throws com.ralnoro.rmi.ServerBusyTimeoutException {
	// Same enter/exit pairing as the other methods, in compact form. The token may reach
	// _RemoteObject_exit as null if enter throws.
	java.lang.Object token = null;
   	try {
		token = _RemoteObject_enter( "submitLogEntry");
   		// Both strings are forwarded as given, including null.
   		mObject.submitLogEntry( aLogEntryType, aText);
	} finally {
		_RemoteObject_exit( "submitLogEntry", token);
	}
}



/**
 * Removes a URL from the contact.
 *
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public double removeURL( java.lang.Object anURL) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	double result = 0;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "removeURL");

   		result = mObject.removeURL( anURL);

	} finally {
		_RemoteObject_exit( "removeURL", token);
	}

	return( result);
}


/**
 * Clear all URL attributes.
 *
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public double clearURLs() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	double result = 0;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "clearURLs");

   		result = mObject.clearURLs();

	} finally {
		_RemoteObject_exit( "clearURLs", token);
	}

	return( result);
}


/**
 * Load the record selected by itemId parameter, optionally keeping it open.
 *
 * @param itemId
 * @param keepOpen
 *
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public double loadKeepOpen( double itemId, double keepOpen) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	double result = 0;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "loadKeepOpen");

   		// Both doubles are forwarded unchanged. Any meaning given to keepOpen is left to the
   		// delegate.
   		result = mObject.loadKeepOpen( itemId, keepOpen);

	} finally {
		_RemoteObject_exit( "loadKeepOpen", token);
	}

	return( result);
}


/**
 *
 * @param      objParent
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void addParent( java.lang.Object objParent) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "addParent");

   		// objParent is forwarded as an untyped Object, with no check.
   		mObject.addParent( objParent);

	} finally {
		_RemoteObject_exit( "addParent", token);
	}
}


/**
 *
 * @param      objParent
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public void removeParent( java.lang.Object objParent) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "removeParent");

   		mObject.removeParent( objParent);

	} finally {
		_RemoteObject_exit( "removeParent", token);
	}
}


/**
 * Returns itemId for instance
 * @return double
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public double getID() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	double result = 0;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getID");

   		result = mObject.getID();

	} finally {
		_RemoteObject_exit( "getID", token);
	}

	return( result);
}


/**
 * <p>Refreshes a stale instance.
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public double refresh() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	double result = 0;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "refresh");

   		result = mObject.refresh();

	} finally {
		_RemoteObject_exit( "refresh", token);
	}

	return( result);
}


/**
 * <p>Refreshes the parents and this object.
 *
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public double refreshParents() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	double result = 0;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "refreshParents");

   		result = mObject.refreshParents();

	} finally {
		_RemoteObject_exit( "refreshParents", token);
	}

	return( result);
}


/**
 * Gets moduser the moduser.
 * @return  value of moduser
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getModuser() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getModuser");

   		result = mObject.getModuser();

	} finally {
		_RemoteObject_exit( "getModuser", token);
	}

	return( result);
}


/**
 * <p>Persist an object, optionally generating an audit log.
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public double saveWithAuditLogFlag( double generateAuditLog) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	double result = 0;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "saveWithAuditLogFlag");

   		// generateAuditLog is a double flag and is forwarded unchanged.
   		result = mObject.saveWithAuditLogFlag( generateAuditLog);

	} finally {
		_RemoteObject_exit( "saveWithAuditLogFlag", token);
	}

	return( result);
}

/**
 * Forwards to the delegate's forceSave under its own enter/exit name, kept separate from "save".
 */
public double forceSave() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	double result = 0;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "forceSave");

   		result = mObject.forceSave();

	} finally {
		_RemoteObject_exit( "forceSave", token);
	}

	return( result);
}

/**
 * Returns deleteFlag for instance
 * @return String (delete flag)
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 */
public java.lang.String getDeleteFlag() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getDeleteFlag");

   		result = mObject.getDeleteFlag();

	} finally {
		_RemoteObject_exit( "getDeleteFlag", token);
	}

	return( result);
}

/**
 * Gets created
 *
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 * @return      java.lang.String created ;
 */
public java.lang.String getCreated() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getCreated");

   		result = mObject.getCreated();

	} finally {
		_RemoteObject_exit( "getCreated", token);
	}

	return( result);
}

/**
 * Gets modified
 *
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 * @return      java.lang.String modified;
 */
public java.lang.String getModified() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getModified");

   		result = mObject.getModified();

	} finally {
		_RemoteObject_exit( "getModified", token);
	}

	return( result);
}

/**
 * Gets deleted
 *
 * @exception   com.ralnoro.rmi.ServerBusyTimeoutException
 * @return      java.lang.String deleted;
 */
public java.lang.String getDeleted() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getDeleted");

   		result = mObject.getDeleted();

	} finally {
		_RemoteObject_exit( "getDeleted", token);
	}

	return( result);
}

/**
 * Plain forwarding getter using the same enter/exit pairing.
 */
public java.lang.String getSasSupplied() throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.String result = null;
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "getSasSupplied");

   		result = mObject.getSasSupplied();

	} finally {
		_RemoteObject_exit( "getSasSupplied", token);
	}

	return( result);
}

/**
 * The value is forwarded as given, including null.
 */
public void setSasSupplied( java.lang.String sasSupplied) throws com.ralnoro.rmi.ServerBusyTimeoutException
{
	java.lang.Object token = null;

   	try {
		token = _RemoteObject_enter( "setSasSupplied");

   		mObject.setSasSupplied( sasSupplied);

	} finally {
		_RemoteObject_exit( "setSasSupplied", token);
	}
}


	public double getUpdateCount() throws com.ralnoro.rmi.ServerBusyTimeoutException
	{
		double result = 0;

		java.lang.Object token = null;
	   	// Compact form of the same pattern. The finally block still pairs the exit with the enter.
	   	try {	token = _RemoteObject_enter( "getUpdateCount");
	   			result = mObject.getUpdateCount();
		} finally {	_RemoteObject_exit( "getUpdateCount", token);} return( result);
					}

	public double getMasterId() throws com.ralnoro.rmi.ServerBusyTimeoutException
	{
		double result = 0;

		java.lang.Object token = null;
	   	// The master id is returned exactly as the delegate gives it.
	   	try {	token = _RemoteObject_enter( "getMasterId");
	   			result = mObject.getMasterId();
		} finally {	_RemoteObject_exit( "getMasterId", token);} return( result);
					}

	public void setMasterId( double aMasterId) throws com.ralnoro.rmi.ServerBusyTimeoutException
	{
		java.lang.Object token = null;
	   	// aMasterId is forwarded unchanged.
	   	try {	token = _RemoteObject_enter( "setMasterId");
	   			mObject.setMasterId( aMasterId);
		} finally {	_RemoteObject_exit( "setMasterId", token);}
					}


}
