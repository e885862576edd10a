/*
 * Forwards a contact record's accessors and operations from a local Java interface to a remote
 * CORBA object held in mObject. Every forwarding method follows the same sequence. It calls
 * _RemoteObject_enter, then makes the remote call, then calls _RemoteObject_exit from a finally
 * block with the value enter returned, so exit runs whether the call succeeds or fails. A
 * java.io.IOException is not rethrown. It is rewrapped as a new IOException holding only the
 * original's text and passed to _RemoteObject_broadcast, and the method returns its default of
 * null or 0.0. In this class mObject is set only by _RemoteObject_getInstance or
 * _RemoteObject_newInstance and cleared by stop, so one of those two must run before any
 * forwarding call.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;

/**
* This class is a remote proxy for the object 'SLMLIB.SLMENV.CONTACT.CLASS'.
* <p>
* It forwards every call to the corresponding CORBA object and reports
* I/O failures through the remote object broadcast mechanism.
*/
public class _rprxIOMCONTACT extends com.ralnoro.rmi.IOMBaseClient implements com.ralnoro.solutions.itms.slm.proxies.CONTACTInterface, com.ralnoro.rmi.DelegationModelInterface
{
/** Corba Proxy object. */
protected com.ralnoro.solutions.itms.slm.proxies.corba.contact.CONTACTInterface mObject;
/**
 * Cached Class for the CORBA contact interface. It is filled on the first call to
 * _getDelegateInterfaceClass and is shared by every instance because it is static. It stays null
 * until that first call.
 */
static Class contactInterfaceClass;
/**
 * Cached Class for the delegate, filled lazily by _getDelegateClass. Like contactInterfaceClass,
 * it is static and shared across all proxies of this type.
 */
static Class contactDelegateClass;

	// ---------------------------------------------
	public void stop() {
		// mObject is cleared before the superclass stop runs. After stop, any forwarding method
		// dereferences null and throws NullPointerException, which none of the IOException
		// handlers catch. This lasts until an instance is obtained again.
		mObject = null;
		// The superclass shutdown runs after this proxy has dropped its own reference.
		super.stop();
	}
	
	// ---------------------------------------------
	public Class _getDelegateInterfaceClass() {
		// The first call resolves the class by name through loadClass and stores it in the static
		// field. Later calls, from any instance, return the stored Class. The assignment inside
		// the conditional both caches the value and yields it as the result. A missing class
		// surfaces as NoClassDefFoundError from loadClass.
		return (contactInterfaceClass == null)?
		(contactInterfaceClass = 
			loadClass("com.ralnoro.solutions.itms.slm.proxies.corba.contact.CONTACTInterface"))
		:contactInterfaceClass;
	}
	// ---------------------------------------------
	public void _setRemoteHandle(Object h)
	{
	}

	// ---------------------------------------------
    public _rprxIOMCONTACT()
    {
		// The constructor only records naming and configuration on the base client. No remote
		// object is obtained here, so mObject remains null until _RemoteObject_getInstance or
		// _RemoteObject_newInstance runs.
		_RemoteObject_setCatalog("SLMLIB.SLMENV.CONTACT.CLASS");
		_RemoteObject_setName("CONTACT");
		// Passes false for single-delegate reuse. How that setting is applied is decided by the
		// base client, not here.
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONTACT");
    }

	public synchronized void _RemoteObject_getInstance() throws Exception {
		// The superclass step runs first, and only afterwards is the object read back with
		// _RemoteObject_getObject and cast into mObject. The method is synchronized on this proxy,
		// as is _RemoteObject_newInstance, so two threads obtaining an instance do not interleave
		// these two steps.
		super._RemoteObject_getInstance();
		// The cast throws ClassCastException if the object returned is not of the contact CORBA
		// interface type. That exception propagates to the caller through the declared throws
		// Exception.
		mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.contact.CONTACTInterface) _RemoteObject_getObject();
	}

	public synchronized void _RemoteObject_newInstance() throws Exception {
		// Same two-step pattern as _RemoteObject_getInstance, but through the superclass
		// newInstance path. Whichever of the two methods ran last decides what mObject refers to.
		super._RemoteObject_newInstance();
		mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.contact.CONTACTInterface) _RemoteObject_getObject();
	}

	public int _RemoteObject_version()
	{
		// Constant value reported to the framework. It is the same for every instance and every
		// call.
		return 12;
	}

	public Class _getDelegateClass()
	{
		// Same lazy load-and-cache pattern as _getDelegateInterfaceClass, here storing the
		// CONTACTDelegate class in contactDelegateClass.
		return (contactDelegateClass == null)?
		  (contactDelegateClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.CONTACTDelegate"))
		: contactDelegateClass;
	}

	public String getName()
	{
		// retValue starts as null, and that null is what the caller receives when the remote call
		// fails with IOException. The catch block never assigns retValue.
		String retValue = null;
		// Holds whatever enter returns so the same value can be handed back to exit in the finally
		// block.
		Object sess = null;
		try 
		{
			// enter sits inside the try. If it throws an IOException, sess stays null, the failure
			// is broadcast, and the finally block still calls exit with a null value.
			sess = _RemoteObject_enter("getName");
	        retValue = mObject.getName();
		}
		catch(java.io.IOException ex)
		{
			// The new IOException carries only ex.toString() as its message, so the original stack
			// trace and cause are not attached. Nothing is rethrown, and the caller continues
			// normally with the default result.
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			// Runs on success, on IOException and on any unchecked exception. Every call therefore
			// reaches exit once, with the same name string that was passed to enter.
			_RemoteObject_exit("getName", sess);
		}
		return retValue;
	}

	public HListInterface getParent()
	{
		HListInterface retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getParent");
		    // The remote side returns a byte array rather than an object. ByteArrayToHList turns
		    // those bytes into the HListInterface that is handed back.
		    byte[] v  = mObject.getParent();
	    	HListInterface r = ByteArrayToHList(v);
	    	// Assigned only after the conversion finishes, so a failure at either step leaves the
	    	// result null.
	    	retValue = r;
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getParent", sess);
		}
		return retValue;
	}

	public HListInterface load(double _id)
	{
		HListInterface retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("load");
		    // _id is forwarded unchanged as a double. The loaded data comes back as bytes and is
		    // converted the same way as in getParent.
		    byte[] v  = mObject.load(_id);
	    	HListInterface r = ByteArrayToHList(v);
	    	retValue = r;
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("load", sess);
		}
		return retValue;
	}

	public void setName(String value)
	{
		// Setters return nothing, so a failed update is visible to the caller only through the
		// broadcast, never through a result.
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setName");
	        // value is handed to the CORBA interface as is, including null. This proxy performs no
	        // checks on it.
	        mObject.setName(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setName", sess);
		}
	}

	public HListInterface list()
	{
		HListInterface retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("list");
		    // The listing arrives as a byte array and is converted to an HListInterface. If the
		    // remote call fails, null is returned instead.
		    byte[] v  = mObject.list();
	    	HListInterface r = ByteArrayToHList(v);
	    	retValue = r;
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("list", sess);
		}
		return retValue;
	}

	public double save()
	{
		// For double results the failure default is 0.0. The return value alone cannot distinguish
		// a failed call from a remote result of 0.0.
		double retValue = 0.0;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("save");
	        // The remote result is returned exactly as received, with no interpretation in this
	        // proxy.
	        retValue = mObject.save();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("save", sess);
		}
		return retValue;
	}

	public double delete()
	{
		double retValue = 0.0;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("delete");
	        // The result of the remote delete is passed through. On IOException the method returns
	        // 0.0 and the failure is only broadcast.
	        retValue = mObject.delete();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("delete", sess);
		}
		return retValue;
	}

	public HListInterface duplicate()
	{
		HListInterface retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("duplicate");
		    // The copy produced remotely comes back as bytes and is converted to an
		    // HListInterface, just as load and list results are.
		    byte[] v  = mObject.duplicate();
	    	HListInterface r = ByteArrayToHList(v);
	    	retValue = r;
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("duplicate", sess);
		}
		return retValue;
	}

	public double addURL(Object theURL_)
	{
		double retValue = 0.0;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("addURL");
			// If the caller passes another proxy (a RemoteBaseClient), the object it wraps is sent
			// instead, so the remote side receives the underlying reference rather than the Java
			// proxy. Any other argument is sent as is. For example, passing a contact proxy P
			// sends P._RemoteObject_getObject(). Passing null fails the instanceof test, survives
			// the cast, and sends null.
			Object rpObj_1 = theURL_;
			if(rpObj_1 instanceof com.ralnoro.rmi.RemoteBaseClient)
				rpObj_1 = ((com.ralnoro.rmi.RemoteBaseClient)rpObj_1)._RemoteObject_getObject();
	        // The cast throws ClassCastException for an argument that is neither a proxy nor an
	        // org.omg.CORBA.Object. That exception is not caught here and escapes to the caller
	        // after exit has run.
	        retValue = mObject.addURL((org.omg.CORBA.Object) rpObj_1);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("addURL", sess);
		}
		return retValue;
	}

	public HListInterface getURLs()
	{
		HListInterface retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getURLs");
		    // The URLs come back as a byte array and are converted like the other list-shaped
		    // results.
		    byte[] v  = mObject.getURLs();
	    	HListInterface r = ByteArrayToHList(v);
	    	retValue = r;
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getURLs", sess);
		}
		return retValue;
	}

	public double saveValues(double doSave)
	{
		double retValue = 0.0;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("saveValues");
	        // doSave is forwarded unchanged as a double. This proxy attaches no meaning to any
	        // particular value of it.
	        retValue = mObject.saveValues(doSave);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("saveValues", sess);
		}
		return retValue;
	}

	public void putInContract()
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("putInContract");
	        // A void call with no arguments, handled like the setters: a failure is reported only
	        // through the broadcast.
	        mObject.putInContract();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("putInContract", sess);
		}
	}

	public String getIsInCatalog()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getIsInCatalog");
	        // Returns the remote string unchanged, or null if the call fails.
	        retValue = mObject.getIsInCatalog();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getIsInCatalog", sess);
		}
		return retValue;
	}

	public void setIsInCatalog(String value)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setIsInCatalog");
	        // value is forwarded without validation, in the same way as every other String setter
	        // in this class.
	        mObject.setIsInCatalog(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setIsInCatalog", sess);
		}
	}

	public String getName1()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getName1");
	        // Name1 through Name4 each have a getter and setter of this same shape. Each one maps
	        // one-to-one onto the remote accessor of the same name.
	        retValue = mObject.getName1();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getName1", sess);
		}
		return retValue;
	}

	public void setName1(String value)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setName1");
	        // Only setName1 is affected. The other numbered name fields have their own setters.
	        mObject.setName1(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setName1", sess);
		}
	}

	public String getName2()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getName2");
	        retValue = mObject.getName2();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getName2", sess);
		}
		return retValue;
	}

	public void setName2(String value)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setName2");
	        mObject.setName2(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setName2", sess);
		}
	}

	public String getName3()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getName3");
	        retValue = mObject.getName3();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getName3", sess);
		}
		return retValue;
	}

	public void setName3(String value)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setName3");
	        mObject.setName3(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setName3", sess);
		}
	}

	public String getName4()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getName4");
	        retValue = mObject.getName4();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getName4", sess);
		}
		return retValue;
	}

	public void setName4(String value)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setName4");
	        mObject.setName4(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setName4", sess);
		}
	}

	public String getTitle()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getTitle");
	        // Same shape as the other String getters: the enter name, the remote accessor and the
	        // exit name all use the literal getTitle.
	        retValue = mObject.getTitle();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getTitle", sess);
		}
		return retValue;
	}

	public void setTitle(String value)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setTitle");
	        mObject.setTitle(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setTitle", sess);
		}
	}

	public String getDepartment()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getDepartment");
	        // The remote department value is passed through, with null returned if the remote call
	        // fails.
	        retValue = mObject.getDepartment();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getDepartment", sess);
		}
		return retValue;
	}

	public void setDepartment(String value)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setDepartment");
	        mObject.setDepartment(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setDepartment", sess);
		}
	}

	public String getAddress1()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getAddress1");
	        // Address1 through Address4 follow the same numbered one-to-one pairing as Name1
	        // through Name4.
	        retValue = mObject.getAddress1();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getAddress1", sess);
		}
		return retValue;
	}

	public void setAddress1(String value)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setAddress1");
	        mObject.setAddress1(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setAddress1", sess);
		}
	}

	public String getAddress2()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getAddress2");
	        retValue = mObject.getAddress2();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getAddress2", sess);
		}
		return retValue;
	}

	public void setAddress2(String value)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setAddress2");
	        // The string passed to enter and exit matches the method name, so session bookkeeping
	        // is keyed per accessor.
	        mObject.setAddress2(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setAddress2", sess);
		}
	}

	public String getAddress3()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getAddress3");
	        retValue = mObject.getAddress3();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getAddress3", sess);
		}
		return retValue;
	}

	public void setAddress3(String value)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setAddress3");
	        mObject.setAddress3(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setAddress3", sess);
		}
	}

	public String getAddress4()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getAddress4");
	        retValue = mObject.getAddress4();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getAddress4", sess);
		}
		return retValue;
	}

	public void setAddress4(String value)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setAddress4");
	        mObject.setAddress4(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setAddress4", sess);
		}
	}

	public String getCity()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getCity");
	        // City and the code fields that follow (county, state, country, postal) are all plain
	        // String passthroughs. No format or length is checked here.
	        retValue = mObject.getCity();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getCity", sess);
		}
		return retValue;
	}

	public void setCity(String value)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setCity");
	        mObject.setCity(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setCity", sess);
		}
	}

	public String getCountycd()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getCountycd");
	        retValue = mObject.getCountycd();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getCountycd", sess);
		}
		return retValue;
	}

	public void setCountycd(String value)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setCountycd");
	        mObject.setCountycd(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setCountycd", sess);
		}
	}

	public String getStatecd()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getStatecd");
	        retValue = mObject.getStatecd();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getStatecd", sess);
		}
		return retValue;
	}

	public void setStatecd(String value)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setStatecd");
	        // The state code is forwarded as is. Any normalization must happen on the remote side
	        // or in the caller.
	        mObject.setStatecd(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setStatecd", sess);
		}
	}

	public String getCountrycd()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getCountrycd");
	        retValue = mObject.getCountrycd();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getCountrycd", sess);
		}
		return retValue;
	}

	public void setCountrycd(String value)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setCountrycd");
	        mObject.setCountrycd(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setCountrycd", sess);
		}
	}

	public String getPostalcd()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getPostalcd");
	        retValue = mObject.getPostalcd();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getPostalcd", sess);
		}
		return retValue;
	}

	public void setPostalcd(String value)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setPostalcd");
	        mObject.setPostalcd(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setPostalcd", sess);
		}
	}

	public String getPhone()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getPhone");
	        // Phone, pager, fax and email are each a getter and setter pair over Strings, with no
	        // checks in this proxy.
	        retValue = mObject.getPhone();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getPhone", sess);
		}
		return retValue;
	}

	public void setPhone(String value)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setPhone");
	        mObject.setPhone(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setPhone", sess);
		}
	}

	public String getPager()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getPager");
	        retValue = mObject.getPager();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getPager", sess);
		}
		return retValue;
	}

	public void setPager(String value)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setPager");
	        mObject.setPager(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setPager", sess);
		}
	}

	public String getFax()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getFax");
	        retValue = mObject.getFax();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getFax", sess);
		}
		return retValue;
	}

	public void setFax(String value)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setFax");
	        mObject.setFax(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setFax", sess);
		}
	}

	public String getEmail()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getEmail");
	        // The email value is returned unchanged. A null result may mean either a remote null
	        // or a broadcast failure.
	        retValue = mObject.getEmail();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getEmail", sess);
		}
		return retValue;
	}

	public void setEmail(String value)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setEmail");
	        mObject.setEmail(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setEmail", sess);
		}
	}

	public String getCustomerFlag()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getCustomerFlag");
	        // The customer, provider and service-component flags are typed as String, not boolean.
	        // This proxy converts nothing in either direction.
	        retValue = mObject.getCustomerFlag();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getCustomerFlag", sess);
		}
		return retValue;
	}

	public void setCustomerFlag(String value)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setCustomerFlag");
	        mObject.setCustomerFlag(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setCustomerFlag", sess);
		}
	}

	public String getProviderFlag()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getProviderFlag");
	        retValue = mObject.getProviderFlag();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getProviderFlag", sess);
		}
		return retValue;
	}

	public void setProviderFlag(String value)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setProviderFlag");
	        mObject.setProviderFlag(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setProviderFlag", sess);
		}
	}

	public String getServiceComponentFlag()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getServiceComponentFlag");
	        retValue = mObject.getServiceComponentFlag();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getServiceComponentFlag", sess);
		}
		return retValue;
	}

	public void setServiceComponentFlag(String value)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setServiceComponentFlag");
	        // Forwards the service-component flag string exactly as given.
	        mObject.setServiceComponentFlag(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setServiceComponentFlag", sess);
		}
	}

	public HListInterface duplicateToContractDomain()
	{
		HListInterface retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("duplicateToContractDomain");
		    // The remote call returns bytes that are converted to an HListInterface, as duplicate
		    // does. On failure the method returns null.
		    byte[] v  = mObject.duplicateToContractDomain();
	    	HListInterface r = ByteArrayToHList(v);
	    	retValue = r;
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("duplicateToContractDomain", sess);
		}
		return retValue;
	}

	public String getNotes()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getNotes");
	        retValue = mObject.getNotes();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getNotes", sess);
		}
		return retValue;
	}

	public void setNotes(String value)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setNotes");
	        // Notes text is forwarded without length or content checks.
	        mObject.setNotes(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setNotes", sess);
		}
	}

	public void submitLogEntry(String logType, String message)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("submitLogEntry");
	        // Both strings are forwarded in order, logType first and then message. Only the single
	        // session name submitLogEntry is used for the pair.
	        mObject.submitLogEntry(logType, message);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("submitLogEntry", sess);
		}
	}

	public double removeURL(Object theURL_)
	{
		double retValue = 0.0;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("removeURL");
			// The argument is unwrapped exactly as in addURL. A proxy argument sends the object it
			// wraps, null is sent as null, and any non-CORBA object causes the cast below to
			// throw.
			Object rpObj_1 = theURL_;
			if(rpObj_1 instanceof com.ralnoro.rmi.RemoteBaseClient)
				rpObj_1 = ((com.ralnoro.rmi.RemoteBaseClient)rpObj_1)._RemoteObject_getObject();
	        retValue = mObject.removeURL((org.omg.CORBA.Object) rpObj_1);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("removeURL", sess);
		}
		return retValue;
	}

	public double clearURLs()
	{
		double retValue = 0.0;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("clearURLs");
	        // Takes no arguments and returns the remote double result, or 0.0 if the call fails.
	        retValue = mObject.clearURLs();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("clearURLs", sess);
		}
		return retValue;
	}

	public double loadKeepOpen(double objectID, double superset)
	{
		double retValue = 0.0;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("loadKeepOpen");
	        // objectID and superset are forwarded in that order as doubles. Unlike load, the
	        // result is a double, not a converted list.
	        retValue = mObject.loadKeepOpen(objectID, superset);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("loadKeepOpen", sess);
		}
		return retValue;
	}

	public void addParent(Object parentObject)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("addParent");
			// Unwraps a proxy argument the same way addURL does. Because this method returns
			// nothing, a failure is reported only through the broadcast.
			Object rpObj_1 = parentObject;
			if(rpObj_1 instanceof com.ralnoro.rmi.RemoteBaseClient)
				rpObj_1 = ((com.ralnoro.rmi.RemoteBaseClient)rpObj_1)._RemoteObject_getObject();
	        mObject.addParent((org.omg.CORBA.Object) rpObj_1);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("addParent", sess);
		}
	}

	public void removeParent(Object theParent_)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("removeParent");
			Object rpObj_1 = theParent_;
			if(rpObj_1 instanceof com.ralnoro.rmi.RemoteBaseClient)
				rpObj_1 = ((com.ralnoro.rmi.RemoteBaseClient)rpObj_1)._RemoteObject_getObject();
	        // The cast happens before the remote call, so a ClassCastException leaves the remote
	        // state untouched. exit still runs from the finally block.
	        mObject.removeParent((org.omg.CORBA.Object) rpObj_1);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("removeParent", sess);
		}
	}

	public double getID()
	{
		double retValue = 0.0;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getID");
	        // The identifier travels as a double. A failed call yields 0.0, which callers cannot
	        // tell apart from a real identifier of zero by value alone.
	        retValue = mObject.getID();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getID", sess);
		}
		return retValue;
	}

	public double refresh()
	{
		double retValue = 0.0;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("refresh");
	        retValue = mObject.refresh();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("refresh", sess);
		}
		return retValue;
	}

	public double refreshParents()
	{
		double retValue = 0.0;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("refreshParents");
	        // Like refresh, it takes no arguments and returns the remote double.
	        retValue = mObject.refreshParents();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("refreshParents", sess);
		}
		return retValue;
	}

	public String getModuser()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getModuser");
	        // This property has a getter only. This class offers no setter for it.
	        retValue = mObject.getModuser();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getModuser", sess);
		}
		return retValue;
	}

	public double saveWithAuditLogFlag(double flag)
	{
		double retValue = 0.0;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("saveWithAuditLogFlag");
	        // flag is forwarded unchanged as a double to the remote save variant.
	        retValue = mObject.saveWithAuditLogFlag(flag);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("saveWithAuditLogFlag", sess);
		}
		return retValue;
	}

	public double forceSave()
	{
		double retValue = 0.0;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("forceSave");
	        // Returns the remote result, or 0.0 if the call fails, like save.
	        retValue = mObject.forceSave();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("forceSave", sess);
		}
		return retValue;
	}

	public String getDeleteFlag()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getDeleteFlag");
	        // DeleteFlag, Created, Modified and Deleted are read-only here. Each has a String
	        // getter and no setter in this class.
	        retValue = mObject.getDeleteFlag();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getDeleteFlag", sess);
		}
		return retValue;
	}

	public String getCreated()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getCreated");
	        retValue = mObject.getCreated();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getCreated", sess);
		}
		return retValue;
	}

	public String getModified()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getModified");
	        retValue = mObject.getModified();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getModified", sess);
		}
		return retValue;
	}

	public String getDeleted()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getDeleted");
	        retValue = mObject.getDeleted();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getDeleted", sess);
		}
		return retValue;
	}

	public String getSasSupplied()
	{
		String retValue = null;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getSasSupplied");
	        // Unlike the read-only fields just above, this one has a matching setter below.
	        retValue = mObject.getSasSupplied();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getSasSupplied", sess);
		}
		return retValue;
	}

	public void setSasSupplied(String value)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setSasSupplied");
	        mObject.setSasSupplied(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setSasSupplied", sess);
		}
	}

	public double getUpdateCount()
	{
		double retValue = 0.0;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getUpdateCount");
	        // A read-only double, returning 0.0 on failure.
	        retValue = mObject.getUpdateCount();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getUpdateCount", sess);
		}
		return retValue;
	}

	public double getMasterId()
	{
		double retValue = 0.0;
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("getMasterId");
	        // MasterId is a double with both a getter and the setter below, forwarded without
	        // conversion.
	        retValue = mObject.getMasterId();
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("getMasterId", sess);
		}
		return retValue;
	}

	public void setMasterId(double value)
	{
		Object sess = null;
		try 
		{
			sess = _RemoteObject_enter("setMasterId");
	        mObject.setMasterId(value);
		}
		catch(java.io.IOException ex)
		{
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		}
		finally	{
			_RemoteObject_exit("setMasterId", sess);
		}
	}

	// ---------------------------------------------
	static Class loadClass(String name)
	{
		try
		{
			// Class.forName(String) resolves the name with the class loader that defined this
			// proxy class.
			return Class.forName(name);
		}
		catch (ClassNotFoundException cnfe)
		{
			// Converts the checked ClassNotFoundException into NoClassDefFoundError, keeping only
			// the original message. Because it is an Error, the lazy class getters need no throws
			// clause, and no IOException handler in this class catches it.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
