/*
 * Client proxy that forwards each SERVICE operation to a CORBA delegate held in mObject and
 * converts the results for local callers. Either _RemoteObject_getInstance or
 * _RemoteObject_newInstance must run first to fill mObject from the base class, and stop clears it
 * again. Every forwarding method makes one delegate call between _RemoteObject_enter and
 * _RemoteObject_exit, and the exit sits in a finally block so it runs on every path. Byte-array
 * results become HListInterface values through ByteArrayToHList. Object arguments that are
 * RemoteBaseClient proxies are unwrapped before the cast to org.omg.CORBA.Object. An IOException
 * is rewrapped, passed to _RemoteObject_broadcast and replaced by a default result of null or 0.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;
import com.ralnoro.rmi.RemoteBaseClient;

import java.io.IOException;

/**
 * Serves SERVICEInterface to callers and DelegationModelInterface to the delegation machinery. The
 * two _get...Class methods name the CORBA interface and the delegate class. Every business method
 * below repeats the same enter, call, exit shape, so a change to error handling or bracketing has
 * to be made in each of them separately.
 */
public class  _rprxIOMSERVICE extends IOMBaseClient  implements SERVICEInterface  , DelegationModelInterface {


   /**
    * Typed view of the object returned by _RemoteObject_getObject. It is null after construction
    * and after stop. A forwarding method called while it is null throws NullPointerException
    * inside its try block; the IOException handler does not catch that, but _RemoteObject_exit
    * still runs before the exception reaches the caller.
    */
   protected com.ralnoro.solutions.itms.slm.proxies.corba.service.SERVICEInterface mObject;


   /**
    * Drops the typed delegate before the base class stops, so this proxy keeps no reference of its
    * own afterwards. Any business method called after this needs a fresh _RemoteObject_getInstance
    * or _RemoteObject_newInstance first.
    */
   public void stop() { mObject = null;   super.stop(); }




/**
 * Loads the CORBA-side interface class once and caches it in the static serviceInterfaceClass, so
 * later calls from any instance reuse that Class. A missing class surfaces as NoClassDefFoundError
 * through classForName, and nothing is cached in that case.
 */
public Class _getDelegateInterfaceClass() { 
	return (serviceInterfaceClass == null ? (serviceInterfaceClass = com.ralnoro.solutions.itms.slm.proxies._rprxIOMSERVICE.classForName("com.ralnoro.solutions.itms.slm.proxies.corba.service.SERVICEInterface")) : serviceInterfaceClass); 
}

/**
 * Accepts and ignores its argument. mObject is filled only by the two instance methods below,
 * never from a handle passed here.
 */
public void _setRemoteHandle(Object obj )  { }


  /**
   * Only configures the base class with a catalog, a name, a reuse flag and a local name. It makes
   * no remote call, so mObject stays null until one of the instance methods runs.
   */
  public  _rprxIOMSERVICE()
  {
    _RemoteObject_setCatalog("SLMLIB.SLMENV.SERVICE.CLASS");
    _RemoteObject_setName("SERVICE");
    _RemoteObject_setReuseSingleDelegate(false);
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.SERVICE");
  }

  /**
   * Lets the base class obtain its object, then caches that object in mObject under the CORBA
   * interface type. The order matters because _RemoteObject_getObject is read only after super has
   * run. If the base yields an object of another type, the cast throws ClassCastException before
   * the assignment, so mObject keeps its previous value.
   */
  public synchronized void _RemoteObject_getInstance() throws Exception


  {
    super._RemoteObject_getInstance();

    mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.service.SERVICEInterface) (this._RemoteObject_getObject());
  }

  /**
   * Same two steps as _RemoteObject_getInstance, but through the base class's new-instance path.
   * Both methods are synchronized on this, so one refresh of mObject cannot interleave with the
   * other.
   */
  public synchronized void _RemoteObject_newInstance() throws Exception


  {
    super._RemoteObject_newInstance();

    mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.service.SERVICEInterface) (this._RemoteObject_getObject());
  }

 /**
  * Returns a fixed value and reads no state, so every instance reports the same number.
  */
 public int _RemoteObject_version() { return 12;}

	/**
	 * Same lazy, cached lookup as _getDelegateInterfaceClass, kept in serviceDelegateClass. The
	 * two caches are independent, so each class is loaded on its own first request.
	 */
	public Class _getDelegateClass() { 
		return (serviceDelegateClass == null ? (serviceDelegateClass = com.ralnoro.solutions.itms.slm.proxies._rprxIOMSERVICE.classForName("com.ralnoro.solutions.itms.slm.proxies.SERVICEDelegate")) : serviceDelegateClass); 
	}


  /**
   * Class caches shared by all instances. Null means not yet loaded; each conditional expression
   * assigns its cache only while it is still null, and a failed lookup throws before any
   * assignment.
   */
  static Class serviceInterfaceClass = null;
  static Class serviceDelegateClass = null;


 /**
  * Pattern for every String getter below. The result starts as null and the delegate's value
  * replaces it only if the call returns. On IOException that null is returned, so a null result
  * cannot tell a failed call from a remote null.
  */
 public String getName()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			// Because the enter call is inside the try, an IOException thrown by
			// _RemoteObject_enter itself is handled like a call failure, and _RemoteObject_exit
			// then receives a null _o.
			_o = this._RemoteObject_enter("getName"); 
			_returnValue  = mObject.getName();
		}
		catch(IOException e1)
		{
			// Wraps the failure in a new IOException whose message is the old exception's
			// toString. For example, an IOException with message timeout becomes one whose message
			// is java.io.IOException: timeout. The original stack trace and cause are not carried
			// over.
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			// The return value is fixed here, then the finally block runs, so the exit bracket is
			// kept on the error path as well.
			return _returnValue; 
		}
		finally
		{
			// Uses the same label as the enter call together with the token it returned, which
			// pairs each exit with its enter by name.
			this._RemoteObject_exit("getName",_o); 
		}
		return _returnValue;
 }

 /**
  * Pattern for list-valued getters: the delegate returns a byte array, and ByteArrayToHList
  * decodes it into an HListInterface. The result is assigned only after decoding finishes. Any
  * IOException raised in the try block therefore leaves _returnValue null rather than half set.
  */
 public HListInterface getParent()
 {
	 	HListInterface _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getParent"); 
                        // Kept local to the try, so only the decoded list leaves the method and
                        // never the raw bytes.
                        byte _returnByteArray[]  = null; 
			_returnByteArray  = mObject.getParent();
	HListInterface retValue = ByteArrayToHList (_returnByteArray);
	_returnValue = retValue;
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getParent",_o); 
		}
		return _returnValue;
 }

 /**
  * Passes keyId unchanged as a double, so a key of 42 travels as 42.0. The loaded data comes back
  * as bytes and is decoded as in getParent, with null returned on IOException.
  */
 public HListInterface load(double keyId)
 {
	 	HListInterface _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("load"); 
                        byte _returnByteArray[]  = null; 
			_returnByteArray  = mObject.load(keyId);
	HListInterface retValue = ByteArrayToHList (_returnByteArray);
	_returnValue = retValue;
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("load",_o); 
		}
		return _returnValue;
 }

 /**
  * Pattern for void forwarders. There is no result to default, so an IOException is broadcast and
  * the method returns normally. The caller gets no sign of the failure other than the broadcast.
  */
 public void setName(String aName)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setName"); 
		mObject.setName( aName );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		// Exits early after the broadcast; the finally block still runs the matching exit.
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setName",_o); 
	}
 }

 /**
  * Takes no argument and decodes the returned bytes with ByteArrayToHList. A null result may come
  * from an IOException here or from whatever ByteArrayToHList yields for the bytes received.
  */
 public HListInterface list()
 {
	 	HListInterface _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("list"); 
                        byte _returnByteArray[]  = null; 
			_returnByteArray  = mObject.list();
	HListInterface retValue = ByteArrayToHList(_returnByteArray);
	_returnValue = retValue;
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("list",_o); 
		}
		return _returnValue;
 }

 /**
  * Pattern for double-valued operations: _returnValue starts at 0. After an IOException the caller
  * gets 0, the same value that a successful remote call returning 0 would give.
  */
 public double save()
 {
	 	// This 0 is the failure result, so any caller that needs to detect failure must treat 0 as
	 	// ambiguous.
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("save"); 
			_returnValue  = mObject.save();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("save",_o); 
		}
		return _returnValue;
 }

 /**
  * Same default-0 shape as save. The returned double alone cannot show whether the delegate ran,
  * because an IOException also yields 0.
  */
 public double delete()
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("delete"); 
			_returnValue  = mObject.delete();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("delete",_o); 
		}
		return _returnValue;
 }

 /**
  * Sends no argument. The copy the delegate produces arrives as bytes and is decoded into an
  * HListInterface, or null on IOException.
  */
 public HListInterface duplicate()
 {
	 	HListInterface _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("duplicate"); 
                        byte _returnByteArray[]  = null; 
			_returnByteArray  = mObject.duplicate();
	HListInterface retValue = ByteArrayToHList(_returnByteArray);
	_returnValue = retValue;
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("duplicate",_o); 
		}
		return _returnValue;
 }

 /**
  * Pattern for methods that take an Object. The argument is first turned into the form the CORBA
  * delegate accepts, then the delegate's double result is returned, or 0 on IOException.
  */
 public double addURL(Object objURL)
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("addURL"); 
// Defaults to the argument itself, which covers null and values that are already
// org.omg.CORBA.Object.
java.lang.Object iobjURL = objURL;
// A RemoteBaseClient proxy is replaced by the object it wraps, so callers may pass either a proxy
// or the underlying object.
if (objURL instanceof RemoteBaseClient)iobjURL = ((RemoteBaseClient)objURL)._RemoteObject_getObject();
			// The cast lets null through but throws ClassCastException for any other argument that
			// is not a CORBA object. That exception is not an IOException, so it propagates to the
			// caller after _RemoteObject_exit has run.
			_returnValue  = mObject.addURL((org.omg.CORBA.Object) iobjURL);
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("addURL",_o); 
		}
		return _returnValue;
 }

 /**
  * List getter of the getParent kind. The URLs come back as bytes and are decoded with
  * ByteArrayToHList; null is returned on IOException.
  */
 public HListInterface getURLs()
 {
	 	HListInterface _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getURLs"); 
                        byte _returnByteArray[]  = null; 
			_returnByteArray  = mObject.getURLs();
	HListInterface retValue = ByteArrayToHList (_returnByteArray);
	_returnValue = retValue;
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getURLs",_o); 
		}
		return _returnValue;
 }

 /**
  * String getter of the getName kind: the remote value, or null on IOException.
  */
 public String getVersion()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getVersion"); 
			_returnValue  = mObject.getVersion();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getVersion",_o); 
		}
		return _returnValue;
 }

 /**
  * Sends version as given, null included, with no local check before the call.
  */
 public void setVersion(String version)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setVersion"); 
		mObject.setVersion( version );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setVersion",_o); 
	}
 }

 /**
  * The value is sent verbatim as a String; the proxy checks neither its format nor its range.
  */
 public void setDayOfWeek(String dayOfWeek)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setDayOfWeek"); 
		mObject.setDayOfWeek( dayOfWeek );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setDayOfWeek",_o); 
	}
 }

 /**
  * Returns the delegate's String unchanged, or null on IOException.
  */
 public String getDayOfWeek()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getDayOfWeek"); 
			_returnValue  = mObject.getDayOfWeek();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getDayOfWeek",_o); 
		}
		return _returnValue;
 }

 /**
  * Despite its name, hlistIn is not encoded to bytes. It goes through the same RemoteBaseClient
  * unwrap and CORBA cast as addURL, so it must be a CORBA object, a RemoteBaseClient wrapping one,
  * or null. The double result is 0 on IOException.
  */
 public double validate(Object hlistIn)
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("validate"); 
java.lang.Object ihlistIn = hlistIn;
if (hlistIn instanceof RemoteBaseClient)ihlistIn = ((RemoteBaseClient)hlistIn)._RemoteObject_getObject();
			_returnValue  = mObject.validate((org.omg.CORBA.Object) ihlistIn);
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("validate",_o); 
		}
		return _returnValue;
 }

 /**
  * The proxy adds a get prefix, but the delegate operation is the zero-argument
  * ROLLUP_THIS_NODE(). The enter and exit labels use the proxy name getROLLUP_THIS_NODE, not the
  * delegate's name.
  */
 public String getROLLUP_THIS_NODE()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getROLLUP_THIS_NODE"); 
			_returnValue  = mObject.ROLLUP_THIS_NODE();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getROLLUP_THIS_NODE",_o); 
		}
		return _returnValue;
 }

 /**
  * Maps to the one-argument ROLLUP_THIS_NODE overload on the delegate. The same delegate name
  * serves both reading and writing, and only the argument count tells them apart.
  */
 public void setROLLUP_THIS_NODE(String ROLLUP_THIS_NODE)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setROLLUP_THIS_NODE"); 
		mObject.ROLLUP_THIS_NODE( ROLLUP_THIS_NODE );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setROLLUP_THIS_NODE",_o); 
	}
 }

 /**
  * First of the CHANGED_ accessor pairs. Each maps like ROLLUP_THIS_NODE: a zero-argument delegate
  * call for get and a one-argument call for set, with labels that carry the get or set prefix.
  */
 public String getCHANGED_START_OF_WEEK()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getCHANGED_START_OF_WEEK"); 
			_returnValue  = mObject.CHANGED_START_OF_WEEK();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getCHANGED_START_OF_WEEK",_o); 
		}
		return _returnValue;
 }

 /**
  * One-argument overload of CHANGED_START_OF_WEEK. The String is sent as is and nothing is
  * returned.
  */
 public void setCHANGED_START_OF_WEEK(String CHANGED_START_OF_WEEK)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setCHANGED_START_OF_WEEK"); 
		mObject.CHANGED_START_OF_WEEK( CHANGED_START_OF_WEEK );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setCHANGED_START_OF_WEEK",_o); 
	}
 }

 /**
  * Reads through the zero-argument CHANGED_TABLE_LABEL; null on IOException.
  */
 public String getCHANGED_TABLE_LABEL()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getCHANGED_TABLE_LABEL"); 
			_returnValue  = mObject.CHANGED_TABLE_LABEL();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getCHANGED_TABLE_LABEL",_o); 
		}
		return _returnValue;
 }

 /**
  * Writes through the one-argument CHANGED_TABLE_LABEL overload. The parameter shares the delegate
  * operation's name, but inside the method the name refers to the String.
  */
 public void setCHANGED_TABLE_LABEL(String CHANGED_TABLE_LABEL)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setCHANGED_TABLE_LABEL"); 
		mObject.CHANGED_TABLE_LABEL( CHANGED_TABLE_LABEL );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setCHANGED_TABLE_LABEL",_o); 
	}
 }

 /**
  * Same zero-argument mapping, here for CHANGED_SCORE_CALCULATION.
  */
 public String getCHANGED_SCORE_CALCULATION()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getCHANGED_SCORE_CALCULATION"); 
			_returnValue  = mObject.CHANGED_SCORE_CALCULATION();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getCHANGED_SCORE_CALCULATION",_o); 
		}
		return _returnValue;
 }

 public void setCHANGED_SCORE_CALCULATION(String CHANGED_SCORE_CALCULATION)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setCHANGED_SCORE_CALCULATION"); 
		mObject.CHANGED_SCORE_CALCULATION( CHANGED_SCORE_CALCULATION );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setCHANGED_SCORE_CALCULATION",_o); 
	}
 }

 /**
  * Same mapping as the other CHANGED_ getters; the label passed to enter and exit is
  * getCHANGED_TARGET_CALCULATION.
  */
 public String getCHANGED_TARGET_CALCULATION()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getCHANGED_TARGET_CALCULATION"); 
			_returnValue  = mObject.CHANGED_TARGET_CALCULATION();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getCHANGED_TARGET_CALCULATION",_o); 
		}
		return _returnValue;
 }

 public void setCHANGED_TARGET_CALCULATION(String CHANGED_TARGET_CALCULATION)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setCHANGED_TARGET_CALCULATION"); 
		mObject.CHANGED_TARGET_CALCULATION( CHANGED_TARGET_CALCULATION );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setCHANGED_TARGET_CALCULATION",_o); 
	}
 }

 /**
  * Zero-argument read of CHANGED_COMPOSITE_CALCULATION, null on IOException.
  */
 public String getCHANGED_COMPOSITE_CALCULATION()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getCHANGED_COMPOSITE_CALCULATION"); 
			_returnValue  = mObject.CHANGED_COMPOSITE_CALCULATION();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getCHANGED_COMPOSITE_CALCULATION",_o); 
		}
		return _returnValue;
 }

 public void setCHANGED_COMPOSITE_CALCULATION(String CHANGED_COMPOSITE_CALCULATION)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setCHANGED_COMPOSITE_CALCULATION"); 
		mObject.CHANGED_COMPOSITE_CALCULATION( CHANGED_COMPOSITE_CALCULATION );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setCHANGED_COMPOSITE_CALCULATION",_o); 
	}
 }

 /**
  * Zero-argument read of CHANGED_OUTAGES_POST_FACTO, null on IOException.
  */
 public String getCHANGED_OUTAGES_POST_FACTO()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getCHANGED_OUTAGES_POST_FACTO"); 
			_returnValue  = mObject.CHANGED_OUTAGES_POST_FACTO();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getCHANGED_OUTAGES_POST_FACTO",_o); 
		}
		return _returnValue;
 }

 public void setCHANGED_OUTAGES_POST_FACTO(String CHANGED_OUTAGES_POST_FACTO)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setCHANGED_OUTAGES_POST_FACTO"); 
		mObject.CHANGED_OUTAGES_POST_FACTO( CHANGED_OUTAGES_POST_FACTO );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setCHANGED_OUTAGES_POST_FACTO",_o); 
	}
 }

 /**
  * Zero-argument read of CHANGED_CUSTOM_CODE, null on IOException.
  */
 public String getCHANGED_CUSTOM_CODE()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getCHANGED_CUSTOM_CODE"); 
			_returnValue  = mObject.CHANGED_CUSTOM_CODE();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getCHANGED_CUSTOM_CODE",_o); 
		}
		return _returnValue;
 }

 public void setCHANGED_CUSTOM_CODE(String CHANGED_CUSTOM_CODE)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setCHANGED_CUSTOM_CODE"); 
		mObject.CHANGED_CUSTOM_CODE( CHANGED_CUSTOM_CODE );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setCHANGED_CUSTOM_CODE",_o); 
	}
 }

 /**
  * Zero-argument read of CHANGED_CALCULATION_METHOD, null on IOException.
  */
 public String getCHANGED_CALCULATION_METHOD()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getCHANGED_CALCULATION_METHOD"); 
			_returnValue  = mObject.CHANGED_CALCULATION_METHOD();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getCHANGED_CALCULATION_METHOD",_o); 
		}
		return _returnValue;
 }

 public void setCHANGED_CALCULATION_METHOD(String CHANGED_CALCULATION_METHOD)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setCHANGED_CALCULATION_METHOD"); 
		mObject.CHANGED_CALCULATION_METHOD( CHANGED_CALCULATION_METHOD );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setCHANGED_CALCULATION_METHOD",_o); 
	}
 }

 /**
  * Last CHANGED_ getter; like the others it returns the delegate's String or null.
  */
 public String getCHANGED_NODE_NAME()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getCHANGED_NODE_NAME"); 
			_returnValue  = mObject.CHANGED_NODE_NAME();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getCHANGED_NODE_NAME",_o); 
		}
		return _returnValue;
 }

 /**
  * Last CHANGED_ setter. An IOException is broadcast and the call returns with no result.
  */
 public void setCHANGED_NODE_NAME(String CHANGED_NODE_NAME)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setCHANGED_NODE_NAME"); 
		mObject.CHANGED_NODE_NAME( CHANGED_NODE_NAME );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setCHANGED_NODE_NAME",_o); 
	}
 }

 /**
  * hlistID is a plain double passed unchanged, unlike validate, whose argument goes through the
  * CORBA unwrap. The double result is 0 on IOException.
  */
 public double saveValues(double hlistID)
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("saveValues"); 
			_returnValue  = mObject.saveValues(hlistID);
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("saveValues",_o); 
		}
		return _returnValue;
 }

 /**
  * Sends no data and returns none. Its only local effects are the enter and exit bracket and a
  * broadcast on IOException.
  */
 public void putInContract()
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("putInContract"); 
		mObject.putInContract();
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("putInContract",_o); 
	}
 }

 /**
  * No matching setter exists in this proxy; the value is only read from the delegate, or null on
  * IOException.
  */
 public String getIsInCatalog()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getIsInCatalog"); 
			_returnValue  = mObject.getIsInCatalog();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getIsInCatalog",_o); 
		}
		return _returnValue;
 }

 /**
  * Reader half of the ShowContact pair; the String is returned as the delegate gives it.
  */
 public String getShowContact()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getShowContact"); 
			_returnValue  = mObject.getShowContact();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getShowContact",_o); 
		}
		return _returnValue;
 }

 /**
  * Writer half of the ShowContact pair; the String is sent verbatim.
  */
 public void setShowContact(String showContact)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setShowContact"); 
		mObject.setShowContact( showContact );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setShowContact",_o); 
	}
 }

 /**
  * The contact comes back as bytes decoded to HListInterface. The matching setContact instead
  * sends a CORBA object, so the read and write forms differ.
  */
 public HListInterface getContact()
 {
	 	HListInterface _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getContact"); 
                        byte _returnByteArray[]  = null; 
			_returnByteArray  = mObject.getContact();
	HListInterface retValue = ByteArrayToHList (_returnByteArray);
	_returnValue = retValue;
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getContact",_o); 
		}
		return _returnValue;
 }

 /**
  * Unlike the String setters, this returns the delegate's double result. Its argument goes through
  * the RemoteBaseClient unwrap and CORBA cast, and 0 is returned on IOException.
  */
 public double setContact(Object contact)
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("setContact"); 
java.lang.Object icontact = contact;
if (contact instanceof RemoteBaseClient)icontact = ((RemoteBaseClient)contact)._RemoteObject_getObject();
			_returnValue  = mObject.setContact((org.omg.CORBA.Object) icontact);
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("setContact",_o); 
		}
		return _returnValue;
 }

 /**
  * Takes no argument and returns the delegate's double, or 0 on IOException.
  */
 public double removeContact()
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("removeContact"); 
			_returnValue  = mObject.removeContact();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("removeContact",_o); 
		}
		return _returnValue;
 }

 /**
  * Components arrive as encoded bytes and are decoded by ByteArrayToHList; null on IOException.
  */
 public HListInterface getComponents()
 {
	 	HListInterface _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getComponents"); 
                        byte _returnByteArray[]  = null; 
			_returnByteArray  = mObject.getComponents();
	HListInterface retValue = ByteArrayToHList(_returnByteArray);
	_returnValue = retValue;
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getComponents",_o); 
		}
		return _returnValue;
 }

 /**
  * node is unwrapped if it is a RemoteBaseClient, then cast to org.omg.CORBA.Object before being
  * sent to addComponent.
  */
 public double addComponent(Object node)
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("addComponent"); 
java.lang.Object inode = node;
if (node instanceof RemoteBaseClient)inode = ((RemoteBaseClient)node)._RemoteObject_getObject();
			_returnValue  = mObject.addComponent((org.omg.CORBA.Object) inode);
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("addComponent",_o); 
		}
		return _returnValue;
 }

 /**
  * Services list, decoded from bytes like getComponents.
  */
 public HListInterface getServices()
 {
	 	HListInterface _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getServices"); 
                        byte _returnByteArray[]  = null; 
			_returnByteArray  = mObject.getServices();
	HListInterface retValue = ByteArrayToHList(_returnByteArray);
	_returnValue = retValue;
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getServices",_o); 
		}
		return _returnValue;
 }

 /**
  * Children list, decoded from bytes like getComponents; null on IOException.
  */
 public HListInterface getChildren()
 {
	 	HListInterface _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getChildren"); 
                        byte _returnByteArray[]  = null; 
			_returnByteArray  = mObject.getChildren();
	HListInterface retValue = ByteArrayToHList(_returnByteArray);
	_returnValue = retValue;
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getChildren",_o); 
		}
		return _returnValue;
 }

 /**
  * Sends the service after the unwrap and cast; returns 0 on IOException.
  */
 public double addService(Object service)
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("addService"); 
java.lang.Object iservice = service;
if (service instanceof RemoteBaseClient)iservice = ((RemoteBaseClient)service)._RemoteObject_getObject();
			_returnValue  = mObject.addService((org.omg.CORBA.Object) iservice);
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("addService",_o); 
		}
		return _returnValue;
 }

 /**
  * Uses the same unwrap as addService, so a proxy and its wrapped object are sent in the same
  * form.
  */
 public double removeService(Object service)
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("removeService"); 
java.lang.Object iservice = service;
if (service instanceof RemoteBaseClient)iservice = ((RemoteBaseClient)service)._RemoteObject_getObject();
			_returnValue  = mObject.removeService((org.omg.CORBA.Object) iservice);
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("removeService",_o); 
		}
		return _returnValue;
 }

 /**
  * The parameter is named service, but it is forwarded to the delegate's removeComponent, not
  * removeService. A change here must keep that pairing.
  */
 public double removeComponent(Object service)
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("removeComponent"); 
java.lang.Object iservice = service;
if (service instanceof RemoteBaseClient)iservice = ((RemoteBaseClient)service)._RemoteObject_getObject();
			_returnValue  = mObject.removeComponent((org.omg.CORBA.Object) iservice);
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("removeComponent",_o); 
		}
		return _returnValue;
 }

 /**
  * parentID is sent as a double. The returned bytes are decoded as in duplicate, and null is
  * returned on IOException.
  */
 public HListInterface duplicateCatalogObject(double parentID)
 {
	 	HListInterface _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("duplicateCatalogObject"); 
                        byte _returnByteArray[]  = null; 
			_returnByteArray  = mObject.duplicateCatalogObject(parentID);
	HListInterface retValue = ByteArrayToHList (_returnByteArray);
	_returnValue = retValue;
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("duplicateCatalogObject",_o); 
		}
		return _returnValue;
 }

 /**
  * Sends no argument. The bytes returned are decoded into an HListInterface, or null on
  * IOException.
  */
 public HListInterface duplicateToContractDomain()
 {
	 	HListInterface _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("duplicateToContractDomain"); 
                        byte _returnByteArray[]  = null; 
			_returnByteArray  = mObject.duplicateToContractDomain();
	HListInterface retValue = ByteArrayToHList(_returnByteArray);
	_returnValue = retValue;
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("duplicateToContractDomain",_o); 
		}
		return _returnValue;
 }

 /**
  * Returns the delegate's double unchanged, or 0 on IOException.
  */
 public double createPDBTable()
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("createPDBTable"); 
			_returnValue  = mObject.createPDBTable();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("createPDBTable",_o); 
		}
		return _returnValue;
 }

 /**
  * The proxy stores nothing itself. getSynchAction and clearSynchAction below call separate
  * delegate operations, so any link between the three exists only on the delegate.
  */
 public void registerSynchAction(String synchAction)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("registerSynchAction"); 
		mObject.registerSynchAction( synchAction );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("registerSynchAction",_o); 
	}
 }

 /**
  * Both Strings are sent in the order given, synchAction first and objectiveName second. Both are
  * String, so a swapped pair would compile and be sent without any local check.
  */
 public void registerSynchActionPerObjective(String synchAction, String objectiveName)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("registerSynchActionPerObjective"); 
		mObject.registerSynchActionPerObjective( synchAction,  objectiveName);
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("registerSynchActionPerObjective",_o); 
	}
 }

 /**
  * Read-only in this proxy; no setter is exposed.
  */
 public String getNodeType()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getNodeType"); 
			_returnValue  = mObject.getNodeType();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getNodeType",_o); 
		}
		return _returnValue;
 }

 /**
  * Read-only here. The proxy has no setter, only generateOutageCode further down, which calls a
  * different delegate operation.
  */
 public String getOutageCode()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getOutageCode"); 
			_returnValue  = mObject.getOutageCode();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getOutageCode",_o); 
		}
		return _returnValue;
 }

 /**
  * Reader half of the TableName pair.
  */
 public String getTableName()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getTableName"); 
			_returnValue  = mObject.getTableName();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getTableName",_o); 
		}
		return _returnValue;
 }

 /**
  * Sends tableName verbatim; the proxy applies no case or length rule.
  */
 public void setTableName(String tableName)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setTableName"); 
		mObject.setTableName( tableName );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setTableName",_o); 
	}
 }

 /**
  * Date-time values cross the boundary as Strings; the proxy parses none of them.
  */
 public String getEarliestDataDatetime()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getEarliestDataDatetime"); 
			_returnValue  = mObject.getEarliestDataDatetime();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getEarliestDataDatetime",_o); 
		}
		return _returnValue;
 }

 /**
  * Sent unchanged. The proxy makes no check that it precedes the value passed to
  * setLatestDataDatetime.
  */
 public void setEarliestDataDatetime(String earliestDataDatetime)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setEarliestDataDatetime"); 
		mObject.setEarliestDataDatetime( earliestDataDatetime );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setEarliestDataDatetime",_o); 
	}
 }

 /**
  * Returned as the delegate's String, or null on IOException.
  */
 public String getLatestDataDatetime()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getLatestDataDatetime"); 
			_returnValue  = mObject.getLatestDataDatetime();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getLatestDataDatetime",_o); 
		}
		return _returnValue;
 }

 /**
  * Sent unchanged, with no ordering check against the earliest value.
  */
 public void setLatestDataDatetime(String latestDataDatetime)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setLatestDataDatetime"); 
		mObject.setLatestDataDatetime( latestDataDatetime );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setLatestDataDatetime",_o); 
	}
 }

 /**
  * String date, returned as is.
  */
 public String getEffectiveDate()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getEffectiveDate"); 
			_returnValue  = mObject.getEffectiveDate();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getEffectiveDate",_o); 
		}
		return _returnValue;
 }

 /**
  * String date, sent as is with no format check.
  */
 public void setEffectiveDate(String effectiveDate)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setEffectiveDate"); 
		mObject.setEffectiveDate( effectiveDate );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setEffectiveDate",_o); 
	}
 }

 /**
  * String date, returned as is.
  */
 public String getExpirationDate()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getExpirationDate"); 
			_returnValue  = mObject.getExpirationDate();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getExpirationDate",_o); 
		}
		return _returnValue;
 }

 /**
  * String date, sent as is.
  */
 public void setExpirationDate(String expirationDate)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setExpirationDate"); 
		mObject.setExpirationDate( expirationDate );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setExpirationDate",_o); 
	}
 }

 /**
  * The flag is a String, not a boolean, so any text value passes through the proxy.
  */
 public String getExternalFlag()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getExternalFlag"); 
			_returnValue  = mObject.getExternalFlag();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getExternalFlag",_o); 
		}
		return _returnValue;
 }

 /**
  * Sends the flag text unchanged.
  */
 public void setExternalFlag(String externalFlag)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setExternalFlag"); 
		mObject.setExternalFlag( externalFlag );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setExternalFlag",_o); 
	}
 }

 /**
  * SLO ids are doubles. An IOException yields 0, so a returned 0 cannot be told apart from a
  * failed read.
  */
 public double getAvailSLOId()
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getAvailSLOId"); 
			_returnValue  = mObject.getAvailSLOId();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getAvailSLOId",_o); 
		}
		return _returnValue;
 }

 /**
  * Sends the id as a double, so an id of 7 travels as 7.0.
  */
 public void setAvailSLOId(double availSLOId)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setAvailSLOId"); 
		mObject.setAvailSLOId( availSLOId );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setAvailSLOId",_o); 
	}
 }

 /**
  * Same double getter shape as getAvailSLOId, with 0 on IOException.
  */
 public double getCompSLOId()
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getCompSLOId"); 
			_returnValue  = mObject.getCompSLOId();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getCompSLOId",_o); 
		}
		return _returnValue;
 }

 /**
  * Same double setter shape as setAvailSLOId.
  */
 public void setCompSLOId(double compSLOId)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setCompSLOId"); 
		mObject.setCompSLOId( compSLOId );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setCompSLOId",_o); 
	}
 }

 /**
  * Same shape again for the Resp id.
  */
 public double getRespSLOId()
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getRespSLOId"); 
			_returnValue  = mObject.getRespSLOId();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getRespSLOId",_o); 
		}
		return _returnValue;
 }

 /**
  * Double setter, sent unchanged.
  */
 public void setRespSLOId(double respSLOId)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setRespSLOId"); 
		mObject.setRespSLOId( respSLOId );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setRespSLOId",_o); 
	}
 }

 /**
  * Same shape again for the Thru id.
  */
 public double getThruSLOId()
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getThruSLOId"); 
			_returnValue  = mObject.getThruSLOId();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getThruSLOId",_o); 
		}
		return _returnValue;
 }

 /**
  * Double setter, sent unchanged.
  */
 public void setThruSLOId(double thruSLOId)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setThruSLOId"); 
		mObject.setThruSLOId( thruSLOId );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setThruSLOId",_o); 
	}
 }

 /**
  * Times are Strings with no parsing in the proxy.
  */
 public String getBeginTime()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getBeginTime"); 
			_returnValue  = mObject.getBeginTime();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getBeginTime",_o); 
		}
		return _returnValue;
 }

 /**
  * Sent verbatim; the proxy does not compare it with the end time.
  */
 public void setBeginTime(String beginTime)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setBeginTime"); 
		mObject.setBeginTime( beginTime );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setBeginTime",_o); 
	}
 }

 /**
  * Returned as the delegate's String, or null on IOException.
  */
 public String getEndTime()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getEndTime"); 
			_returnValue  = mObject.getEndTime();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getEndTime",_o); 
		}
		return _returnValue;
 }

 /**
  * Sent verbatim, with no ordering check against the begin time.
  */
 public void setEndTime(String endTime)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setEndTime"); 
		mObject.setEndTime( endTime );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setEndTime",_o); 
	}
 }

 /**
  * String date, returned unchanged.
  */
 public String getBeginDate()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getBeginDate"); 
			_returnValue  = mObject.getBeginDate();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getBeginDate",_o); 
		}
		return _returnValue;
 }

 /**
  * String date, sent unchanged.
  */
 public void setBeginDate(String beginDate)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setBeginDate"); 
		mObject.setBeginDate( beginDate );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setBeginDate",_o); 
	}
 }

 /**
  * String date, returned unchanged.
  */
 public String getEndDate()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getEndDate"); 
			_returnValue  = mObject.getEndDate();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getEndDate",_o); 
		}
		return _returnValue;
 }

 /**
  * String date, sent unchanged.
  */
 public void setEndDate(String endDate)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setEndDate"); 
		mObject.setEndDate( endDate );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setEndDate",_o); 
	}
 }

 /**
  * In this proxy the setter comes before its getter; the two calls are independent delegate
  * operations.
  */
 public void setRecurrencePattern(String recurrencePattern)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setRecurrencePattern"); 
		mObject.setRecurrencePattern( recurrencePattern );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setRecurrencePattern",_o); 
	}
 }

 /**
  * Returns the pattern String, or null on IOException.
  */
 public String getRecurrencePattern()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getRecurrencePattern"); 
			_returnValue  = mObject.getRecurrencePattern();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getRecurrencePattern",_o); 
		}
		return _returnValue;
 }

 /**
  * Day of month travels as a double, so 15 becomes 15.0. No range check is made, so values such as
  * 0 or 32 reach the delegate as given.
  */
 public void setDayOfMonth(double dayOfMonth)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setDayOfMonth"); 
		mObject.setDayOfMonth( dayOfMonth );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setDayOfMonth",_o); 
	}
 }

 /**
  * Returns 0 on IOException, and 0 is not a valid day number, so the default stands out here.
  */
 public double getDayOfMonth()
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getDayOfMonth"); 
			_returnValue  = mObject.getDayOfMonth();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getDayOfMonth",_o); 
		}
		return _returnValue;
 }

 /**
  * Double with no range check, as in setDayOfMonth.
  */
 public void setWeekInMonth(double weekInMonth)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setWeekInMonth"); 
		mObject.setWeekInMonth( weekInMonth );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setWeekInMonth",_o); 
	}
 }

 /**
  * Returns the delegate's double, or 0 on IOException.
  */
 public double getWeekInMonth()
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getWeekInMonth"); 
			_returnValue  = mObject.getWeekInMonth();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getWeekInMonth",_o); 
		}
		return _returnValue;
 }

 /**
  * Unlike setDayOfMonth, this value is a String, so it is sent as text.
  */
 public void setLastDayOfMonth(String lastDayOfMonth)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setLastDayOfMonth"); 
		mObject.setLastDayOfMonth( lastDayOfMonth );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setLastDayOfMonth",_o); 
	}
 }

 /**
  * Returns the String form, or null on IOException.
  */
 public String getLastDayOfMonth()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getLastDayOfMonth"); 
			_returnValue  = mObject.getLastDayOfMonth();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getLastDayOfMonth",_o); 
		}
		return _returnValue;
 }

 /**
  * First of seven weekday getters. Each returns the delegate's String for its day, or null on
  * IOException.
  */
 public String getSunday()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getSunday"); 
			_returnValue  = mObject.getSunday();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getSunday",_o); 
		}
		return _returnValue;
 }

 /**
  * First of seven weekday setters. Each sends its String verbatim and returns nothing.
  */
 public void setSunday(String sunday)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setSunday"); 
		mObject.setSunday( sunday );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setSunday",_o); 
	}
 }

 /**
  * Weekday getter, same shape as getSunday.
  */
 public String getMonday()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getMonday"); 
			_returnValue  = mObject.getMonday();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getMonday",_o); 
		}
		return _returnValue;
 }

 /**
  * Weekday setter, same shape as setSunday.
  */
 public void setMonday(String monday)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setMonday"); 
		mObject.setMonday( monday );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setMonday",_o); 
	}
 }

 /**
  * Weekday getter.
  */
 public String getTuesday()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getTuesday"); 
			_returnValue  = mObject.getTuesday();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getTuesday",_o); 
		}
		return _returnValue;
 }

 /**
  * Weekday setter.
  */
 public void setTuesday(String tuesday)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setTuesday"); 
		mObject.setTuesday( tuesday );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setTuesday",_o); 
	}
 }

 /**
  * Weekday getter.
  */
 public String getWednesday()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getWednesday"); 
			_returnValue  = mObject.getWednesday();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getWednesday",_o); 
		}
		return _returnValue;
 }

 /**
  * Weekday setter.
  */
 public void setWednesday(String wednesday)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setWednesday"); 
		mObject.setWednesday( wednesday );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setWednesday",_o); 
	}
 }

 /**
  * Weekday getter.
  */
 public String getThursday()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getThursday"); 
			_returnValue  = mObject.getThursday();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getThursday",_o); 
		}
		return _returnValue;
 }

 /**
  * Weekday setter.
  */
 public void setThursday(String thursday)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setThursday"); 
		mObject.setThursday( thursday );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setThursday",_o); 
	}
 }

 /**
  * Weekday getter.
  */
 public String getFriday()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getFriday"); 
			_returnValue  = mObject.getFriday();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getFriday",_o); 
		}
		return _returnValue;
 }

 /**
  * Weekday setter.
  */
 public void setFriday(String friday)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setFriday"); 
		mObject.setFriday( friday );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setFriday",_o); 
	}
 }

 /**
  * Last weekday getter.
  */
 public String getSaturday()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getSaturday"); 
			_returnValue  = mObject.getSaturday();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getSaturday",_o); 
		}
		return _returnValue;
 }

 /**
  * Last weekday setter.
  */
 public void setSaturday(String saturday)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setSaturday"); 
		mObject.setSaturday( saturday );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setSaturday",_o); 
	}
 }

 /**
  * Objectives are read as bytes decoded to HListInterface but written as CORBA objects through the
  * matching setter, so the read and write forms differ.
  */
 public HListInterface getAvailabilityObjective()
 {
	 	HListInterface _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getAvailabilityObjective"); 
                        byte _returnByteArray[]  = null; 
			_returnByteArray  = mObject.getAvailabilityObjective();
	HListInterface retValue = ByteArrayToHList(_returnByteArray);
	_returnValue = retValue;
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getAvailabilityObjective",_o); 
		}
		return _returnValue;
 }

 /**
  * The objective goes through the unwrap and CORBA cast. The delegate's double is returned, or 0
  * on IOException.
  */
 public double setAvailabilityObjective(Object objective)
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("setAvailabilityObjective"); 
java.lang.Object iobjective = objective;
if (objective instanceof RemoteBaseClient)iobjective = ((RemoteBaseClient)objective)._RemoteObject_getObject();
			_returnValue  = mObject.setAvailabilityObjective((org.omg.CORBA.Object) iobjective);
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("setAvailabilityObjective",_o); 
		}
		return _returnValue;
 }

 /**
  * Decoded from bytes like getAvailabilityObjective.
  */
 public HListInterface getThroughputObjective()
 {
	 	HListInterface _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getThroughputObjective"); 
                        byte _returnByteArray[]  = null; 
			_returnByteArray  = mObject.getThroughputObjective();
	HListInterface retValue = ByteArrayToHList(_returnByteArray);
	_returnValue = retValue;
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getThroughputObjective",_o); 
		}
		return _returnValue;
 }

 /**
  * Same unwrap, cast and default 0 as setAvailabilityObjective.
  */
 public double setThroughputObjective(Object objective)
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("setThroughputObjective"); 
java.lang.Object iobjective = objective;
if (objective instanceof RemoteBaseClient)iobjective = ((RemoteBaseClient)objective)._RemoteObject_getObject();
			_returnValue  = mObject.setThroughputObjective((org.omg.CORBA.Object) iobjective);
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("setThroughputObjective",_o); 
		}
		return _returnValue;
 }

 /**
  * Decoded from bytes; null on IOException.
  */
 public HListInterface getCompositeObjective()
 {
	 	HListInterface _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getCompositeObjective"); 
                        byte _returnByteArray[]  = null; 
			_returnByteArray  = mObject.getCompositeObjective();
	HListInterface retValue = ByteArrayToHList(_returnByteArray);
	_returnValue = retValue;
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getCompositeObjective",_o); 
		}
		return _returnValue;
 }

 /**
  * Same unwrap and cast; 0 on IOException.
  */
 public double setCompositeObjective(Object objective)
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("setCompositeObjective"); 
java.lang.Object iobjective = objective;
if (objective instanceof RemoteBaseClient)iobjective = ((RemoteBaseClient)objective)._RemoteObject_getObject();
			_returnValue  = mObject.setCompositeObjective((org.omg.CORBA.Object) iobjective);
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("setCompositeObjective",_o); 
		}
		return _returnValue;
 }

 /**
  * Decoded from bytes; null on IOException.
  */
 public HListInterface getResponseTimeObjective()
 {
	 	HListInterface _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getResponseTimeObjective"); 
                        byte _returnByteArray[]  = null; 
			_returnByteArray  = mObject.getResponseTimeObjective();
	HListInterface retValue = ByteArrayToHList(_returnByteArray);
	_returnValue = retValue;
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getResponseTimeObjective",_o); 
		}
		return _returnValue;
 }

 /**
  * Same unwrap and cast; 0 on IOException.
  */
 public double setResponseTimeObjective(Object objective)
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("setResponseTimeObjective"); 
java.lang.Object iobjective = objective;
if (objective instanceof RemoteBaseClient)iobjective = ((RemoteBaseClient)objective)._RemoteObject_getObject();
			_returnValue  = mObject.setResponseTimeObjective((org.omg.CORBA.Object) iobjective);
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("setResponseTimeObjective",_o); 
		}
		return _returnValue;
 }

 /**
  * Outages arrive as bytes decoded by ByteArrayToHList. addOutage and removeOutage instead send
  * CORBA objects.
  */
 public HListInterface getOutages()
 {
	 	HListInterface _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getOutages"); 
                        byte _returnByteArray[]  = null; 
			_returnByteArray  = mObject.getOutages();
	HListInterface retValue = ByteArrayToHList (_returnByteArray);
	_returnValue = retValue;
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getOutages",_o); 
		}
		return _returnValue;
 }

 /**
  * The outage is unwrapped and cast, then the delegate's double is returned, or 0 on IOException.
  */
 public double addOutage(Object outage)
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("addOutage"); 
java.lang.Object ioutage = outage;
if (outage instanceof RemoteBaseClient)ioutage = ((RemoteBaseClient)outage)._RemoteObject_getObject();
			_returnValue  = mObject.addOutage((org.omg.CORBA.Object) ioutage);
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("addOutage",_o); 
		}
		return _returnValue;
 }

 /**
  * Uses the same unwrap as addOutage, so a proxy and its wrapped object are sent alike.
  */
 public double removeOutage(Object outage)
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("removeOutage"); 
java.lang.Object ioutage = outage;
if (outage instanceof RemoteBaseClient)ioutage = ((RemoteBaseClient)outage)._RemoteObject_getObject();
			_returnValue  = mObject.removeOutage((org.omg.CORBA.Object) ioutage);
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("removeOutage",_o); 
		}
		return _returnValue;
 }

 /**
  * Takes no argument; returns 0 on IOException.
  */
 public double clearOutages()
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("clearOutages"); 
			_returnValue  = mObject.clearOutages();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("clearOutages",_o); 
		}
		return _returnValue;
 }

 /**
  * Returns the delegate's double unchanged, or 0 on IOException.
  */
 public double generatePDBFormulas()
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("generatePDBFormulas"); 
			_returnValue  = mObject.generatePDBFormulas();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("generatePDBFormulas",_o); 
		}
		return _returnValue;
 }

 /**
  * Takes an object but returns nothing. The argument is unwrapped and cast as in addURL, and an
  * IOException leaves only the broadcast as a trace.
  */
 public void purgeDataStats(Object obj)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("purgeDataStats"); 
java.lang.Object iobj = obj;
if (obj instanceof RemoteBaseClient)iobj = ((RemoteBaseClient)obj)._RemoteObject_getObject();
		mObject.purgeDataStats((org.omg.CORBA.Object) iobj);
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("purgeDataStats",_o); 
	}
 }

 /**
  * Same argument handling as purgeDataStats, but this one returns the delegate's double, or 0 on
  * IOException.
  */
 public double purgePDBTable(Object obj)
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("purgePDBTable"); 
java.lang.Object iobj = obj;
if (obj instanceof RemoteBaseClient)iobj = ((RemoteBaseClient)obj)._RemoteObject_getObject();
			_returnValue  = mObject.purgePDBTable((org.omg.CORBA.Object) iobj);
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("purgePDBTable",_o); 
		}
		return _returnValue;
 }

 /**
  * node is unwrapped if it is a RemoteBaseClient. A non-CORBA argument fails the cast with
  * ClassCastException, which is not caught here.
  */
 public double prepareNodeForRefresh(Object node)
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("prepareNodeForRefresh"); 
java.lang.Object inode = node;
if (node instanceof RemoteBaseClient)inode = ((RemoteBaseClient)node)._RemoteObject_getObject();
			_returnValue  = mObject.prepareNodeForRefresh((org.omg.CORBA.Object) inode);
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("prepareNodeForRefresh",_o); 
		}
		return _returnValue;
 }

 /**
  * Returns the delegate's double, or 0 on IOException.
  */
 public double updatePDBTableLabel()
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("updatePDBTableLabel"); 
			_returnValue  = mObject.updatePDBTableLabel();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("updatePDBTableLabel",_o); 
		}
		return _returnValue;
 }

 /**
  * Void forwarder with the unwrap and cast. Any outage code produced is read separately through
  * getOutageCode.
  */
 public void generateOutageCode(Object node)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("generateOutageCode"); 
java.lang.Object inode = node;
if (node instanceof RemoteBaseClient)inode = ((RemoteBaseClient)node)._RemoteObject_getObject();
		mObject.generateOutageCode((org.omg.CORBA.Object) inode);
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("generateOutageCode",_o); 
	}
 }

 /**
  * Sends no data and returns none; only the bracket and the broadcast on IOException happen
  * locally.
  */
 public void includeRollupCommonPart3()
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("includeRollupCommonPart3"); 
		mObject.includeRollupCommonPart3();
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("includeRollupCommonPart3",_o); 
	}
 }

 /**
  * Only node is unwrapped; rollupType is a String sent as is, after node in the delegate call. The
  * capitalised name is also used as the enter and exit label.
  */
 public double Rollup(Object node, String rollupType)
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("Rollup"); 
java.lang.Object inode = node;
if (node instanceof RemoteBaseClient)inode = ((RemoteBaseClient)node)._RemoteObject_getObject();
			_returnValue  = mObject.Rollup((org.omg.CORBA.Object) inode,  rollupType);
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("Rollup",_o); 
		}
		return _returnValue;
 }

 /**
  * Returns the delegate's String, or null on IOException, with no local caching.
  */
 public String getSynchAction()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getSynchAction"); 
			_returnValue  = mObject.getSynchAction();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getSynchAction",_o); 
		}
		return _returnValue;
 }

 /**
  * Void, no arguments; failure shows only through the broadcast.
  */
 public void clearSynchAction()
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("clearSynchAction"); 
		mObject.clearSynchAction();
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("clearSynchAction",_o); 
	}
 }

 /**
  * node goes through the unwrap and cast, and the delegate's double is returned, or 0 on
  * IOException.
  */
 public double synch(Object node)
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("synch"); 
java.lang.Object inode = node;
if (node instanceof RemoteBaseClient)inode = ((RemoteBaseClient)node)._RemoteObject_getObject();
			_returnValue  = mObject.synch((org.omg.CORBA.Object) inode);
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("synch",_o); 
		}
		return _returnValue;
 }

 /**
  * Returns the notes String, or null on IOException.
  */
 public String getNotes()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getNotes"); 
			_returnValue  = mObject.getNotes();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getNotes",_o); 
		}
		return _returnValue;
 }

 /**
  * Sends the notes verbatim, null included.
  */
 public void setNotes(String notes)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setNotes"); 
		mObject.setNotes( notes );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setNotes",_o); 
	}
 }

 /**
  * Sends type, then description, unchanged. Like other void methods it reports an IOException only
  * through the broadcast, so a caller cannot tell from a return value whether the entry was sent.
  */
 public void submitLogEntry(String type, String description)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("submitLogEntry"); 
		mObject.submitLogEntry( type,  description);
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("submitLogEntry",_o); 
	}
 }

 /**
  * Mirrors addURL: the same unwrap and cast, and 0 on IOException.
  */
 public double removeURL(Object objURL)
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("removeURL"); 
java.lang.Object iobjURL = objURL;
if (objURL instanceof RemoteBaseClient)iobjURL = ((RemoteBaseClient)objURL)._RemoteObject_getObject();
			_returnValue  = mObject.removeURL((org.omg.CORBA.Object) iobjURL);
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("removeURL",_o); 
		}
		return _returnValue;
 }

 /**
  * Takes no argument; returns 0 on IOException.
  */
 public double clearURLs()
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("clearURLs"); 
			_returnValue  = mObject.clearURLs();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("clearURLs",_o); 
		}
		return _returnValue;
 }

 /**
  * id and lockRecord are both doubles, passed in that order. Unlike load, the result is a double
  * rather than decoded bytes, and it is 0 on IOException.
  */
 public double loadKeepOpen(double id, double lockRecord)
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("loadKeepOpen"); 
			_returnValue  = mObject.loadKeepOpen( id,  lockRecord);
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("loadKeepOpen",_o); 
		}
		return _returnValue;
 }

 /**
  * Void forwarder: parent is unwrapped and cast, and nothing is returned.
  */
 public void addParent(Object parent)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("addParent"); 
java.lang.Object iparent = parent;
if (parent instanceof RemoteBaseClient)iparent = ((RemoteBaseClient)parent)._RemoteObject_getObject();
		mObject.addParent((org.omg.CORBA.Object) iparent);
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("addParent",_o); 
	}
 }

 /**
  * Same argument handling as addParent.
  */
 public void removeParent(Object parent)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("removeParent"); 
java.lang.Object iparent = parent;
if (parent instanceof RemoteBaseClient)iparent = ((RemoteBaseClient)parent)._RemoteObject_getObject();
		mObject.removeParent((org.omg.CORBA.Object) iparent);
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("removeParent",_o); 
	}
 }

 /**
  * The id is a double; a failed call returns 0.
  */
 public double getID()
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getID"); 
			_returnValue  = mObject.getID();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getID",_o); 
		}
		return _returnValue;
 }

 /**
  * Returns the delegate's double, or 0 on IOException.
  */
 public double refresh()
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("refresh"); 
			_returnValue  = mObject.refresh();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("refresh",_o); 
		}
		return _returnValue;
 }

 /**
  * Takes no argument; same default 0 on failure.
  */
 public double refreshParents()
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("refreshParents"); 
			_returnValue  = mObject.refreshParents();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("refreshParents",_o); 
		}
		return _returnValue;
 }

 /**
  * Read-only String, null on IOException.
  */
 public String getModuser()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getModuser"); 
			_returnValue  = mObject.getModuser();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getModuser",_o); 
		}
		return _returnValue;
 }

 /**
  * flag is sent as a double, not a boolean, so any number passes through the proxy.
  */
 public double saveWithAuditLogFlag(double flag)
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("saveWithAuditLogFlag"); 
			_returnValue  = mObject.saveWithAuditLogFlag(flag);
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("saveWithAuditLogFlag",_o); 
		}
		return _returnValue;
 }

 /**
  * Same shape as save: returns the delegate's double, or 0 on IOException.
  */
 public double forceSave()
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("forceSave"); 
			_returnValue  = mObject.forceSave();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("forceSave",_o); 
		}
		return _returnValue;
 }

 /**
  * Read-only String flag; no setter in this proxy.
  */
 public String getDeleteFlag()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getDeleteFlag"); 
			_returnValue  = mObject.getDeleteFlag();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getDeleteFlag",_o); 
		}
		return _returnValue;
 }

 /**
  * Read-only String; there is no setter here.
  */
 public String getCreated()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getCreated"); 
			_returnValue  = mObject.getCreated();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getCreated",_o); 
		}
		return _returnValue;
 }

 /**
  * Read-only String; null on IOException.
  */
 public String getModified()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getModified"); 
			_returnValue  = mObject.getModified();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getModified",_o); 
		}
		return _returnValue;
 }

 /**
  * Read-only String; null on IOException.
  */
 public String getDeleted()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getDeleted"); 
			_returnValue  = mObject.getDeleted();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getDeleted",_o); 
		}
		return _returnValue;
 }

 /**
  * Reader half of the SasSupplied pair.
  */
 public String getSasSupplied()
 {
	 	String _returnValue = null;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getSasSupplied"); 
			_returnValue  = mObject.getSasSupplied();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getSasSupplied",_o); 
		}
		return _returnValue;
 }

 /**
  * Sends the String verbatim.
  */
 public void setSasSupplied(String sasSupplied)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setSasSupplied"); 
		mObject.setSasSupplied( sasSupplied );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setSasSupplied",_o); 
	}
 }

 /**
  * A count returned as a double; 0 on IOException, so an unchanged count and a failed read look
  * the same.
  */
 public double getUpdateCount()
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getUpdateCount"); 
			_returnValue  = mObject.getUpdateCount();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getUpdateCount",_o); 
		}
		return _returnValue;
 }

 /**
  * Reader half of the MasterId pair; 0 on IOException.
  */
 public double getMasterId()
 {
	 	double _returnValue = 0;
		java.lang.Object _o=null;
		try
		{
			_o = this._RemoteObject_enter("getMasterId"); 
			_returnValue  = mObject.getMasterId();
		}
		catch(IOException e1)
		{
			this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
			return _returnValue; 
		}
		finally
		{
			this._RemoteObject_exit("getMasterId",_o); 
		}
		return _returnValue;
 }

 /**
  * Sends masterId as a double, unchanged.
  */
 public void setMasterId(double masterId)
 {
	java.lang.Object _o=null;
	try
	{
		_o = this._RemoteObject_enter("setMasterId"); 
		mObject.setMasterId( masterId );
	}
	catch(IOException e1)
	{
		this._RemoteObject_broadcast( new IOException( (e1.toString()) )
);
		return; 
	}
	finally
	{
		this._RemoteObject_exit("setMasterId",_o); 
	}
 }

 
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the two
	 * class getters need no throws clause. Class.forName(String) resolves through the class loader
	 * of this class.
	 */
	static Class classForName(String s)
	{
	                    try { return Class.forName(s); }
	  catch(ClassNotFoundException e)
		            {
		// Only the message is carried over; the ClassNotFoundException is not attached as the
		// cause.
		throw new NoClassDefFoundError(e.getMessage()); }
	}
 
}
