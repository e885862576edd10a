package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.io.IOException;

// ----------------------------------------------------------------------
//
// CLASS:      _rprxJ2AGREEMENT.java
// PURPOSE:    is the client side remote proxy for class AGREEMENT.
// ----------------------------------------------------------------------
//

public class _rprxJ2AGREEMENT
   extends J2BaseClient
   implements AGREEMENTInterface, DelegationModelInterface
  {

// -- Data members --------------------------------------------------
  protected AfRequestInterface remoteObject;
  /**
   * Reset to null by stop() together with methodName. setName's parameter has the same name and
   * hides this field inside that method, so setName never changes it.
   */
  protected String name;
  /**
   * Reset to null by stop(). Every remote method passes its remote name as a string literal
   * straight to _RemoteObject_enter, invokeRemoteMethod and _RemoteObject_exit, so none of them
   * uses this field for that.
   */
  protected String methodName;
  /**
   * Mode attached to every caller-supplied argument. _RemoteObject_getInstance and
   * _RemoteObject_newInstance set it to 11 or 10, and stop() sets it back to 0. Result
   * placeholders never use it; they always pass the literal 12.
   */
  protected int pmode;

   /**
    * Clears this proxy's own references before handing shutdown to J2BaseClient. After this runs,
    * remoteObject is null, so _RemoteObject_getInstance or _RemoteObject_newInstance has to run
    * again before any method that uses the argument list.
    */
   public void stop() {
    remoteObject = null;
    name = null;
    methodName = null;
    pmode = 0;
    // The base class shutdown runs last, after every field declared here has been cleared.
    super.stop();
   }

   /**
    * Do nothing.
    */
   public void _setRemoteHandle(Object h) {
   }
      /**
       * Cached delegate Class, shared by every instance of this proxy and filled on the first call
       * to _getDelegateClass. It has no lock, so two threads arriving together may each run the
       * lookup; both store a Class found under the same name.
       */
      static java.lang.Class agreementDelegateClass = null;

  /**
   * Constructs a client class for a remote object.
   *
   */
  public _rprxJ2AGREEMENT ()
    {
    // The base constructor runs before the registration values below are set.
    super();
    // Catalog entry that names the remote class this proxy stands for; the base class uses it when
    // it locates or creates the remote instance.
    _RemoteObject_setCatalog("SLMLIB.SLMENV.AGREEMENT.CLASS");
    // Name under which the remote object is registered. It matches the AGREEMENT name used in the
    // local name below.
    _RemoteObject_setName("AGREEMENT");
    // Passes false to the base class's single-delegate reuse setting, so that reuse is switched
    // off for this proxy.
    _RemoteObject_setReuseSingleDelegate(false);
    // Fully qualified name of the local AGREEMENT class in this package, given to the base class
    // as this proxy's local name.
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.AGREEMENT");
    }


 /**
   * Gets the remote instance, picks the parameter mode and keeps
   * the utility used for the remote calls.
   */
  public void _RemoteObject_getInstance ()
    throws Exception
    {
    // The base class obtains the remote instance first. Only after that are the parameter mode and
    // the request utility read, so both reflect the instance just obtained.
    super._RemoteObject_getInstance();
    // Selects the mode for caller arguments: if _RemoteObject_updateParms() returns true, pmode
    // becomes 11, otherwise 10. Every method that sends caller values reads this field, so
    // changing it here affects all of them.
    pmode = _RemoteObject_updateParms() ? 11 : 10;
    // Stores the base class's utility as the AfRequestInterface that all argument-list methods
    // share. The cast throws ClassCastException if the utility does not implement that interface.
    remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
    }


  /**
   * Creates a new remote instance, picks the parameter mode and keeps
   * the utility used for the remote calls.
   */
  public void _RemoteObject_newInstance ()
    throws Exception
    {
    // Same order as _RemoteObject_getInstance, but the base class creates a new remote instance
    // instead of attaching to an existing one.
    super._RemoteObject_newInstance();
    // Same mode choice as in _RemoteObject_getInstance: true from _RemoteObject_updateParms()
    // gives 11, false gives 10.
    pmode = _RemoteObject_updateParms() ? 11 : 10;
    // Replaces any utility held from an earlier instance, so later calls go to the newly created
    // object.
    remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
    }

 /**
  * Returns the protocol version used by this proxy.
  * 
  * @return version
  */
  public int _RemoteObject_version ()	      
    {
    // Fixed value that does not depend on pmode or on anything the server reports.
    return 12;
    }

	/** returns the class that is the delegate of this object */
	public Class _getDelegateClass() {
		// Loads the delegate class by name on the first call and keeps it in the static field.
		// Later calls return the cached Class without a lookup. If the class cannot be found,
		// class$ throws NoClassDefFoundError and the field stays null, so the next call tries
		// again.
		return (agreementDelegateClass==null)?(agreementDelegateClass = class$("com.ralnoro.solutions.itms.slm.proxies.AGREEMENTDelegate")):agreementDelegateClass;		
	}



//-------------------------------------------------------------------------
// Remote methods
//-------------------------------------------------------------------------

      public String  getName ()		       
      {
	 // Starting value. It is returned unchanged when one of the caught exceptions occurs and
	 // _RemoteObject_broadcast returns normally.
	 String value = null;
	 // Token from _RemoteObject_enter that must be handed back to _RemoteObject_exit. It is null
	 // only if enter itself throws before returning.
	 Object _o = null;
	  try
        {
        // Enter sits inside the try so that the finally block still calls exit if enter fails. In
        // that case exit receives a null token.
        _o=_RemoteObject_enter( "getName" );
		// remoteObject holds one argument list shared by every method of this proxy. Clearing it
		// first drops arguments left over from the previous call.
		remoteObject .clearArguments();
		// Reserves the first slot for the returned string, using the fixed mode 12 rather than
		// pmode. The value sent is the null held in value, not caller data.
		remoteObject .addStringArgument(value, 12);
		// The server method is chosen by this exact string. Renaming the Java method without
		// changing the literal leaves the proxy calling the old remote name.
		remoteObject .invokeRemoteMethod("getName");
		// Reads back the string the server put in the result slot. This runs only if the invoke
		// did not throw.
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  // A busy or timed-out server is reported to listeners as the original exception, not
      	  // re-thrown here.
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 // The server-side failure is converted to an IOException whose message is ex.toString().
		 // Only that text travels on; the original exception is not attached as the cause.
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 // Runs on every exit path, including exceptions that are not caught above. The name
      	 // matches the one given to enter so the two calls pair up.
      	 _RemoteObject_exit( "getName", _o );
      	}

	 // Either the server's string or, after a broadcast failure, the initial null.
	 return value;
      }
      public com.ralnoro.collection.hlist.HListInterface  getParent ()		       
      {
	 com.ralnoro.collection.hlist.HListInterface value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getParent" );
		remoteObject .clearArguments();
		// Result placeholder for a list, again with mode 12; the null in value is what is sent.
		remoteObject .addListArgument(value, 12);
		remoteObject .invokeRemoteMethod("getParent");
		// The returned list comes from the result slot reserved above.
		value = remoteObject .getListArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getParent", _o );
      	}

	 // Null when the call failed and broadcasting returned.
	 return value;
      }
      public com.ralnoro.collection.hlist.HListInterface  load (double  nodeID		)
      {
	 com.ralnoro.collection.hlist.HListInterface value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "load" );
	 		remoteObject .clearArguments();
	 		// The result slot is added before the caller's argument, so the argument list starts
	 		// with the result and the inputs follow it.
	 		remoteObject .addListArgument(value, 12);
		// nodeID travels as a double with pmode. For example, load(42.0) sends a list slot holding
		// null with mode 12 and then 42.0 with mode 11 or 10.
		remoteObject .addDoubleArgument(nodeID , pmode);
		remoteObject .invokeRemoteMethod("load");
		// The list the server loaded for the node, or null if the call failed.
		value = remoteObject .getListArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "load", _o );
      	}

	 return value;
      }
      /**
       * The parameter hides the field called name, so this method sends the argument to the server
       * and leaves the field untouched.
       */
      public void  setName (String  name		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setName" );
	 			remoteObject .clearArguments();
		// No result slot is reserved because the method returns nothing. The only entry is the
		// caller's string with pmode.
		remoteObject .addStringArgument(name , pmode);
		remoteObject .invokeRemoteMethod("setName");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setName", _o );
      	}

	 // A failure that is broadcast and not thrown ends here silently, so the caller cannot tell
	 // whether the remote set took effect.
	 return;
      }
      public com.ralnoro.collection.hlist.HListInterface  list ()		       
      {
	 com.ralnoro.collection.hlist.HListInterface value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "list" );
		remoteObject .clearArguments();
		// Same list-returning pattern as getParent: one placeholder and no inputs.
		remoteObject .addListArgument(value, 12);
		remoteObject .invokeRemoteMethod("list");
		// Null after a broadcast failure, the server's list otherwise.
		value = remoteObject .getListArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "list", _o );
      	}

	 return value;
      }
      public double  save ()		       
      {
	 // 0.0 is both the placeholder sent to the server and the value returned if the call fails and
	 // broadcasting returns.
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "save" );
		remoteObject .clearArguments();
		// Result slot for a double with the fixed mode 12.
		remoteObject .addDoubleArgument(value, 12);
		remoteObject .invokeRemoteMethod("save");
		// The server's numeric result for the save.
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "save", _o );
      	}

	 return value;
      }
      public double  delete ()		       
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "delete" );
		remoteObject .clearArguments();
		// Same double-result shape as save. A caught failure yields 0.0.
		remoteObject .addDoubleArgument(value, 12);
		remoteObject .invokeRemoteMethod("delete");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "delete", _o );
      	}

	 return value;
      }
      public com.ralnoro.collection.hlist.HListInterface  duplicate ()		       
      {
	 com.ralnoro.collection.hlist.HListInterface value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "duplicate" );
		remoteObject .clearArguments();
		// Only the result placeholder is sent; the duplicate is described entirely by the returned
		// list.
		remoteObject .addListArgument(value, 12);
		remoteObject .invokeRemoteMethod("duplicate");
		value = remoteObject .getListArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "duplicate", _o );
      	}

	 return value;
      }
      public double  addURL (Object  obj		)
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "addURL" );
	 	remoteObject .clearArguments();
	 	// Result slot first, holding 0.0 with mode 12.
	 	remoteObject .addDoubleArgument(value, 12);
			// The object argument goes through the base class's _j2bc_addObjectArgument instead of
			// a remoteObject method. It still lands in the shared argument list after the result
			// slot, with pmode.
			_j2bc_addObjectArgument( obj, pmode );
		remoteObject .invokeRemoteMethod("addURL");
		// Read from the first slot, not from the object argument.
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "addURL", _o );
      	}

	 return value;
      }
      public com.ralnoro.collection.hlist.HListInterface  getURLs ()		       
      {
	 com.ralnoro.collection.hlist.HListInterface value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getURLs" );
		remoteObject .clearArguments();
		// List placeholder with mode 12 and no inputs.
		remoteObject .addListArgument(value, 12);
		remoteObject .invokeRemoteMethod("getURLs");
		value = remoteObject .getListArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getURLs", _o );
      	}

	 return value;
      }
      /**
       * A remote call, separate from _RemoteObject_version, which returns a local constant without
       * contacting the server.
       */
      public String  getVersion ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getVersion" );
		remoteObject .clearArguments();
		// String result slot with mode 12.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getVersion");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getVersion", _o );
      	}

	 return value;
      }
      public void  setVersion (String  v		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setVersion" );
	 			remoteObject .clearArguments();
		// The single argument goes out with pmode and no result slot precedes it.
		remoteObject .addStringArgument(v , pmode);
		remoteObject .invokeRemoteMethod("setVersion");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setVersion", _o );
      	}

	 return;
      }
      public void  setDayOfWeek (String  sDayOfWeek		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setDayOfWeek" );
	 			remoteObject .clearArguments();
		// Sends the caller's string unchanged with pmode. No check or conversion is made on the
		// client side.
		remoteObject .addStringArgument(sDayOfWeek , pmode);
		remoteObject .invokeRemoteMethod("setDayOfWeek");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setDayOfWeek", _o );
      	}

	 return;
      }
      public String  getDayOfWeek ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getDayOfWeek" );
		remoteObject .clearArguments();
		// String placeholder first, then the server's reply is read from that slot.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getDayOfWeek");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getDayOfWeek", _o );
      	}

	 return value;
      }
      public double  validate (Object  obj		)
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "validate" );
	 	remoteObject .clearArguments();
	 	// Numeric result slot ahead of the object argument.
	 	remoteObject .addDoubleArgument(value, 12);
			// The object is appended with pmode through the base class helper, as in addURL.
			_j2bc_addObjectArgument( obj, pmode );
		remoteObject .invokeRemoteMethod("validate");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "validate", _o );
      	}

	 return value;
      }
      public String  getROLLUP_THIS_NODE ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getROLLUP_THIS_NODE" );
		// Reads the attribute straight from the handle returned by _RemoteObject_getSCLHandle and
		// does not touch remoteObject's argument list. The attribute name string must match the
		// remote attribute exactly.
		value = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "ROLLUP_THIS_NODE");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getROLLUP_THIS_NODE", _o );
      	}

	 // Null if reading the attribute raised one of the caught exceptions and broadcasting
	 // returned.
	 return value;
      }
      public void  setROLLUP_THIS_NODE (String  ROLLUP_THIS_NODE		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setROLLUP_THIS_NODE" );
		// Writes the caller's string into the named attribute through the same handle. No
		// invokeRemoteMethod call and no pmode are involved.
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "ROLLUP_THIS_NODE", ROLLUP_THIS_NODE);
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setROLLUP_THIS_NODE", _o );
      	}

	 return;
      }
      public String  getCHANGED_START_OF_WEEK ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getCHANGED_START_OF_WEEK" );
		// Attribute read by name through the handle, like getROLLUP_THIS_NODE. It returns null
		// after a broadcast failure.
		value = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_START_OF_WEEK");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getCHANGED_START_OF_WEEK", _o );
      	}

	 return value;
      }
      public void  setCHANGED_START_OF_WEEK (String  CHANGED_START_OF_WEEK		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setCHANGED_START_OF_WEEK" );
		// Writes the CHANGED_START_OF_WEEK attribute through the handle, bypassing the argument
		// list.
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_START_OF_WEEK", CHANGED_START_OF_WEEK);
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setCHANGED_START_OF_WEEK", _o );
      	}

	 return;
      }
      public String  getCHANGED_TABLE_LABEL ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getCHANGED_TABLE_LABEL" );
		// Direct attribute read of CHANGED_TABLE_LABEL; enter and exit still bracket it.
		value = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_TABLE_LABEL");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getCHANGED_TABLE_LABEL", _o );
      	}

	 return value;
      }
      public void  setCHANGED_TABLE_LABEL (String  CHANGED_TABLE_LABEL		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setCHANGED_TABLE_LABEL" );
		// Attribute write by name. A mismatch between this literal and the remote attribute name
		// is only detected on the remote side.
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_TABLE_LABEL", CHANGED_TABLE_LABEL);
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setCHANGED_TABLE_LABEL", _o );
      	}

	 return;
      }
      public String  getCHANGED_SCORE_CALCULATION ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getCHANGED_SCORE_CALCULATION" );
		// Attribute read through the handle; the result is whatever string the attribute holds.
		value = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_SCORE_CALCULATION");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getCHANGED_SCORE_CALCULATION", _o );
      	}

	 return value;
      }
      public void  setCHANGED_SCORE_CALCULATION (String  CHANGED_SCORE_CALCULATION		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setCHANGED_SCORE_CALCULATION" );
		// Stores the caller's string in CHANGED_SCORE_CALCULATION through the handle.
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_SCORE_CALCULATION", CHANGED_SCORE_CALCULATION);
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setCHANGED_SCORE_CALCULATION", _o );
      	}

	 return;
      }
      public String  getCHANGED_TARGET_CALCULATION ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getCHANGED_TARGET_CALCULATION" );
		// Reads CHANGED_TARGET_CALCULATION by name with no argument list.
		value = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_TARGET_CALCULATION");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getCHANGED_TARGET_CALCULATION", _o );
      	}

	 return value;
      }
      public void  setCHANGED_TARGET_CALCULATION (String  CHANGED_TARGET_CALCULATION		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setCHANGED_TARGET_CALCULATION" );
		// Writes CHANGED_TARGET_CALCULATION through the handle; this call does not read pmode.
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_TARGET_CALCULATION", CHANGED_TARGET_CALCULATION);
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setCHANGED_TARGET_CALCULATION", _o );
      	}

	 return;
      }
      public String  getCHANGED_COMPOSITE_CALCULATION ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getCHANGED_COMPOSITE_CALCULATION" );
		// Attribute read through the handle, following the same path as the other CHANGED_
		// getters.
		value = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_COMPOSITE_CALCULATION");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getCHANGED_COMPOSITE_CALCULATION", _o );
      	}

	 return value;
      }
      public void  setCHANGED_COMPOSITE_CALCULATION (String  CHANGED_COMPOSITE_CALCULATION		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setCHANGED_COMPOSITE_CALCULATION" );
		// Attribute write for CHANGED_COMPOSITE_CALCULATION through the handle.
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_COMPOSITE_CALCULATION", CHANGED_COMPOSITE_CALCULATION);
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setCHANGED_COMPOSITE_CALCULATION", _o );
      	}

	 return;
      }
      public String  getCHANGED_OUTAGES_POST_FACTO ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getCHANGED_OUTAGES_POST_FACTO" );
		// Reads CHANGED_OUTAGES_POST_FACTO through the handle; null after a broadcast failure.
		value = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_OUTAGES_POST_FACTO");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getCHANGED_OUTAGES_POST_FACTO", _o );
      	}

	 return value;
      }
      public void  setCHANGED_OUTAGES_POST_FACTO (String  CHANGED_OUTAGES_POST_FACTO		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setCHANGED_OUTAGES_POST_FACTO" );
		// Writes CHANGED_OUTAGES_POST_FACTO by name.
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_OUTAGES_POST_FACTO", CHANGED_OUTAGES_POST_FACTO);
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setCHANGED_OUTAGES_POST_FACTO", _o );
      	}

	 return;
      }
      public String  getCHANGED_CUSTOM_CODE ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getCHANGED_CUSTOM_CODE" );
		// Reads CHANGED_CUSTOM_CODE through the handle.
		value = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_CUSTOM_CODE");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getCHANGED_CUSTOM_CODE", _o );
      	}

	 return value;
      }
      public void  setCHANGED_CUSTOM_CODE (String  CHANGED_CUSTOM_CODE		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setCHANGED_CUSTOM_CODE" );
		// Writes CHANGED_CUSTOM_CODE through the handle, with the caller's string passed as given.
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_CUSTOM_CODE", CHANGED_CUSTOM_CODE);
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setCHANGED_CUSTOM_CODE", _o );
      	}

	 return;
      }
      public String  getCHANGED_CALCULATION_METHOD ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getCHANGED_CALCULATION_METHOD" );
		// Reads CHANGED_CALCULATION_METHOD through the handle.
		value = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_CALCULATION_METHOD");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getCHANGED_CALCULATION_METHOD", _o );
      	}

	 return value;
      }
      public void  setCHANGED_CALCULATION_METHOD (String  CHANGED_CALCULATION_METHOD		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setCHANGED_CALCULATION_METHOD" );
		// Writes CHANGED_CALCULATION_METHOD through the handle.
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_CALCULATION_METHOD", CHANGED_CALCULATION_METHOD);
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setCHANGED_CALCULATION_METHOD", _o );
      	}

	 return;
      }
      public String  getCHANGED_NODE_NAME ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getCHANGED_NODE_NAME" );
		// Reads CHANGED_NODE_NAME by name; this is the last attribute getter in this group.
		value = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_NODE_NAME");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getCHANGED_NODE_NAME", _o );
      	}

	 return value;
      }
      public void  setCHANGED_NODE_NAME (String  CHANGED_NODE_NAME		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setCHANGED_NODE_NAME" );
		// Writes CHANGED_NODE_NAME through the handle.
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_NODE_NAME", CHANGED_NODE_NAME);
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setCHANGED_NODE_NAME", _o );
      	}

	 return;
      }
      public double  saveValues (double  subtreeResources		)
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "saveValues" );
	 	remoteObject .clearArguments();
	 	// Two slots in total: this numeric result slot first, then the input.
	 	remoteObject .addDoubleArgument(value, 12);
		// subtreeResources is sent as a double with pmode. For example, saveValues(1.0) sends 0.0
		// with mode 12 and then 1.0 with mode 11 or 10.
		remoteObject .addDoubleArgument(subtreeResources , pmode);
		remoteObject .invokeRemoteMethod("saveValues");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "saveValues", _o );
      	}

	 return value;
      }
      public String  getIsInCatalog ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getIsInCatalog" );
		remoteObject .clearArguments();
		// String result slot; the method sends no inputs.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getIsInCatalog");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getIsInCatalog", _o );
      	}

	 return value;
      }
      public String  getShowContact ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getShowContact" );
		remoteObject .clearArguments();
		// String placeholder with mode 12, then the server's string is read back.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getShowContact");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getShowContact", _o );
      	}

	 return value;
      }
      public void  setShowContact (String  showContact		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setShowContact" );
	 			remoteObject .clearArguments();
		// Caller's string with pmode is the only entry in the list.
		remoteObject .addStringArgument(showContact , pmode);
		remoteObject .invokeRemoteMethod("setShowContact");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setShowContact", _o );
      	}

	 return;
      }
      public com.ralnoro.collection.hlist.HListInterface  getContact ()		       
      {
	 com.ralnoro.collection.hlist.HListInterface value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getContact" );
		remoteObject .clearArguments();
		// List placeholder; the contact comes back as a list and is null on failure.
		remoteObject .addListArgument(value, 12);
		remoteObject .invokeRemoteMethod("getContact");
		value = remoteObject .getListArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getContact", _o );
      	}

	 return value;
      }
      public double  setContact (Object  contact		)
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setContact" );
	 	remoteObject .clearArguments();
	 	// Numeric result slot precedes the object argument.
	 	remoteObject .addDoubleArgument(value, 12);
			// The contact object is appended with pmode through the base class helper.
			_j2bc_addObjectArgument( contact, pmode );
		remoteObject .invokeRemoteMethod("setContact");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setContact", _o );
      	}

	 return value;
      }
      public double  removeContact ()		       
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "removeContact" );
		remoteObject .clearArguments();
		// Only the numeric placeholder is sent; the server decides what to remove.
		remoteObject .addDoubleArgument(value, 12);
		remoteObject .invokeRemoteMethod("removeContact");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "removeContact", _o );
      	}

	 return value;
      }
      public com.ralnoro.collection.hlist.HListInterface  getServices ()		       
      {
	 com.ralnoro.collection.hlist.HListInterface value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getServices" );
		remoteObject .clearArguments();
		// List placeholder; the services come back as one list.
		remoteObject .addListArgument(value, 12);
		remoteObject .invokeRemoteMethod("getServices");
		value = remoteObject .getListArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getServices", _o );
      	}

	 return value;
      }
      public double  addService (Object  service		)
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "addService" );
	 	remoteObject .clearArguments();
	 	remoteObject .addDoubleArgument(value, 12);
			// Result slot first, then the service object with pmode.
			_j2bc_addObjectArgument( service, pmode );
		remoteObject .invokeRemoteMethod("addService");
		// Numeric reply from the server, or 0.0 after a broadcast failure.
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "addService", _o );
      	}

	 return value;
      }
      public double  removeService (Object  c		)
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "removeService" );
	 	remoteObject .clearArguments();
	 	remoteObject .addDoubleArgument(value, 12);
			// The argument is appended through the helper after the 0.0 result slot.
			_j2bc_addObjectArgument( c, pmode );
		remoteObject .invokeRemoteMethod("removeService");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "removeService", _o );
      	}

	 return value;
      }
      public com.ralnoro.collection.hlist.HListInterface  getComponents ()		       
      {
	 com.ralnoro.collection.hlist.HListInterface value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getComponents" );
		remoteObject .clearArguments();
		// List placeholder with mode 12 and no inputs.
		remoteObject .addListArgument(value, 12);
		remoteObject .invokeRemoteMethod("getComponents");
		value = remoteObject .getListArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getComponents", _o );
      	}

	 return value;
      }
      public com.ralnoro.collection.hlist.HListInterface  getChildren ()		       
      {
	 com.ralnoro.collection.hlist.HListInterface value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getChildren" );
		remoteObject .clearArguments();
		// Same shape as getComponents but calls the remote getChildren.
		remoteObject .addListArgument(value, 12);
		remoteObject .invokeRemoteMethod("getChildren");
		value = remoteObject .getListArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getChildren", _o );
      	}

	 return value;
      }
      public double  addComponent (Object  c		)
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "addComponent" );
	 	remoteObject .clearArguments();
	 	remoteObject .addDoubleArgument(value, 12);
			// 0.0 result slot first, then the argument with pmode.
			_j2bc_addObjectArgument( c, pmode );
		remoteObject .invokeRemoteMethod("addComponent");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "addComponent", _o );
      	}

	 return value;
      }
      public double  removeComponent (Object  c		)
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "removeComponent" );
	 	remoteObject .clearArguments();
	 	remoteObject .addDoubleArgument(value, 12);
			// Same two-slot layout as addComponent, sent to the remote removeComponent.
			_j2bc_addObjectArgument( c, pmode );
		remoteObject .invokeRemoteMethod("removeComponent");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "removeComponent", _o );
      	}

	 return value;
      }
      public void  putInContract ()		       
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "putInContract" );
		// The list is cleared even though nothing is added, so the server receives an empty
		// argument list and not leftovers from an earlier call.
		remoteObject .clearArguments();
		// No result is read back; a failure shows up only through _RemoteObject_broadcast.
		remoteObject .invokeRemoteMethod("putInContract");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "putInContract", _o );
      	}

	 return;
      }
      public com.ralnoro.collection.hlist.HListInterface  duplicateCatalogObject (double  newNodeId		)
      {
	 com.ralnoro.collection.hlist.HListInterface value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "duplicateCatalogObject" );
	 	remoteObject .clearArguments();
	 	// List result slot before the input.
	 	remoteObject .addListArgument(value, 12);
		// newNodeId goes out as a double with pmode. For example, 5.0 is sent as the second slot
		// behind the null list placeholder.
		remoteObject .addDoubleArgument(newNodeId , pmode);
		remoteObject .invokeRemoteMethod("duplicateCatalogObject");
		value = remoteObject .getListArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "duplicateCatalogObject", _o );
      	}

	 return value;
      }
      public com.ralnoro.collection.hlist.HListInterface  duplicateToContractDomain ()		       
      {
	 com.ralnoro.collection.hlist.HListInterface value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "duplicateToContractDomain" );
		remoteObject .clearArguments();
		// List placeholder only; the duplicate is returned as a list.
		remoteObject .addListArgument(value, 12);
		remoteObject .invokeRemoteMethod("duplicateToContractDomain");
		value = remoteObject .getListArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "duplicateToContractDomain", _o );
      	}

	 return value;
      }
      public double  createPDBTable ()		       
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "createPDBTable" );
		remoteObject .clearArguments();
		// Numeric result slot with no inputs.
		remoteObject .addDoubleArgument(value, 12);
		remoteObject .invokeRemoteMethod("createPDBTable");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "createPDBTable", _o );
      	}

	 return value;
      }
      public void  registerSynchAction (String  synchAction		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "registerSynchAction" );
	 			remoteObject .clearArguments();
		// One string with pmode and no result slot.
		remoteObject .addStringArgument(synchAction , pmode);
		remoteObject .invokeRemoteMethod("registerSynchAction");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "registerSynchAction", _o );
      	}

	 return;
      }
      public void  registerSynchActionPerObjective (String  synchAction,String rollup_this_node	)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "registerSynchActionPerObjective" );
	 			remoteObject .clearArguments();
		// The two strings are sent in parameter order, synchAction first. The server reads them by
		// position, so swapping these lines swaps their meaning.
		remoteObject .addStringArgument(synchAction , pmode);
		// Second slot, also with pmode.
		remoteObject .addStringArgument(rollup_this_node , pmode);
		remoteObject .invokeRemoteMethod("registerSynchActionPerObjective");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "registerSynchActionPerObjective", _o );
      	}

	 return;
      }
      public String  getNodeType ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getNodeType" );
		remoteObject .clearArguments();
		// String placeholder; the node type is read back from the first slot.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getNodeType");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getNodeType", _o );
      	}

	 return value;
      }
      public String  getOutageCode ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getOutageCode" );
		remoteObject .clearArguments();
		// String result slot with no inputs.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getOutageCode");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getOutageCode", _o );
      	}

	 return value;
      }
      public String  getTableName ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getTableName" );
		remoteObject .clearArguments();
		// String placeholder, then the table name is read back.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getTableName");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getTableName", _o );
      	}

	 return value;
      }
      public void  setTableName (String  tableName		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setTableName" );
	 			remoteObject .clearArguments();
		// The table name is sent as given, with pmode.
		remoteObject .addStringArgument(tableName , pmode);
		remoteObject .invokeRemoteMethod("setTableName");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setTableName", _o );
      	}

	 return;
      }
      public String  getEarliestDataDatetime ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getEarliestDataDatetime" );
		remoteObject .clearArguments();
		// String result slot; the date-time arrives as a string and is not parsed here.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getEarliestDataDatetime");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getEarliestDataDatetime", _o );
      	}

	 return value;
      }
      public void  setEarliestDataDatetime (String  earliestDataDatetime		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setEarliestDataDatetime" );
	 			remoteObject .clearArguments();
		// The string is forwarded unchanged. Any format the server expects is not checked on this
		// side.
		remoteObject .addStringArgument(earliestDataDatetime , pmode);
		remoteObject .invokeRemoteMethod("setEarliestDataDatetime");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setEarliestDataDatetime", _o );
      	}

	 return;
      }
      public String  getLatestDataDatetime ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getLatestDataDatetime" );
		remoteObject .clearArguments();
		// String placeholder, and the reply is returned as text.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getLatestDataDatetime");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getLatestDataDatetime", _o );
      	}

	 return value;
      }
      public void  setLatestDataDatetime (String  latestDataDatetime		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setLatestDataDatetime" );
	 			remoteObject .clearArguments();
		// Sent as given with pmode.
		remoteObject .addStringArgument(latestDataDatetime , pmode);
		remoteObject .invokeRemoteMethod("setLatestDataDatetime");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setLatestDataDatetime", _o );
      	}

	 return;
      }
      public String  getEffectiveDate ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getEffectiveDate" );
		remoteObject .clearArguments();
		// String placeholder, then the server's text is returned.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getEffectiveDate");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getEffectiveDate", _o );
      	}

	 return value;
      }
      public void  setEffectiveDate (String  effectiveDate		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setEffectiveDate" );
	 			remoteObject .clearArguments();
		// The caller's string goes out with pmode unchanged.
		remoteObject .addStringArgument(effectiveDate , pmode);
		remoteObject .invokeRemoteMethod("setEffectiveDate");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setEffectiveDate", _o );
      	}

	 return;
      }
      public String  getExpirationDate ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getExpirationDate" );
		remoteObject .clearArguments();
		// Same string-result layout as getEffectiveDate.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getExpirationDate");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getExpirationDate", _o );
      	}

	 return value;
      }
      public void  setExpirationDate (String  expirationDate		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setExpirationDate" );
	 			remoteObject .clearArguments();
		// Sent with pmode as the only slot.
		remoteObject .addStringArgument(expirationDate , pmode);
		remoteObject .invokeRemoteMethod("setExpirationDate");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setExpirationDate", _o );
      	}

	 return;
      }
      public String  getExternalFlag ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getExternalFlag" );
		remoteObject .clearArguments();
		// String result slot with no inputs.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getExternalFlag");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getExternalFlag", _o );
      	}

	 return value;
      }
      public void  setExternalFlag (String  externalFlag		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setExternalFlag" );
	 			remoteObject .clearArguments();
		// The flag is passed as a string, exactly as the caller gives it.
		remoteObject .addStringArgument(externalFlag , pmode);
		remoteObject .invokeRemoteMethod("setExternalFlag");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setExternalFlag", _o );
      	}

	 return;
      }
      public double  getAvailSLOId ()		       
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getAvailSLOId" );
		remoteObject .clearArguments();
		// Numeric placeholder; the id comes back as a double and is 0.0 after a broadcast failure.
		remoteObject .addDoubleArgument(value, 12);
		remoteObject .invokeRemoteMethod("getAvailSLOId");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getAvailSLOId", _o );
      	}

	 return value;
      }
      public void  setAvailSLOId (double  availSLOId		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setAvailSLOId" );
	 	remoteObject .clearArguments();
		// The id is sent as a double with pmode. Nothing here restricts it to whole numbers.
		remoteObject .addDoubleArgument(availSLOId , pmode);
		remoteObject .invokeRemoteMethod("setAvailSLOId");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setAvailSLOId", _o );
      	}

	 return;
      }
      public double  getCompSLOId ()		       
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getCompSLOId" );
		remoteObject .clearArguments();
		// Same numeric-result layout as getAvailSLOId.
		remoteObject .addDoubleArgument(value, 12);
		remoteObject .invokeRemoteMethod("getCompSLOId");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getCompSLOId", _o );
      	}

	 return value;
      }
      public void  setCompSLOId (double  compSLOId		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setCompSLOId" );
	 	remoteObject .clearArguments();
		// A double with pmode is the only argument.
		remoteObject .addDoubleArgument(compSLOId , pmode);
		remoteObject .invokeRemoteMethod("setCompSLOId");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setCompSLOId", _o );
      	}

	 return;
      }
      public double  getRespSLOId ()		       
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getRespSLOId" );
		remoteObject .clearArguments();
		// Numeric result slot with mode 12.
		remoteObject .addDoubleArgument(value, 12);
		remoteObject .invokeRemoteMethod("getRespSLOId");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getRespSLOId", _o );
      	}

	 return value;
      }
      public void  setRespSLOId (double  respSLOId		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setRespSLOId" );
	 	remoteObject .clearArguments();
		// Sent as a double with pmode.
		remoteObject .addDoubleArgument(respSLOId , pmode);
		remoteObject .invokeRemoteMethod("setRespSLOId");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setRespSLOId", _o );
      	}

	 return;
      }
      public double  getThruSLOId ()		       
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getThruSLOId" );
		remoteObject .clearArguments();
		// Numeric placeholder, then the server's double is read back.
		remoteObject .addDoubleArgument(value, 12);
		remoteObject .invokeRemoteMethod("getThruSLOId");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getThruSLOId", _o );
      	}

	 return value;
      }
      public void  setThruSLOId (double  thruSLOId		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setThruSLOId" );
	 	remoteObject .clearArguments();
		// A single double argument with pmode.
		remoteObject .addDoubleArgument(thruSLOId , pmode);
		remoteObject .invokeRemoteMethod("setThruSLOId");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setThruSLOId", _o );
      	}

	 return;
      }
      public String  getBeginTime ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getBeginTime" );
		remoteObject .clearArguments();
		// String result slot; times travel as strings.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getBeginTime");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getBeginTime", _o );
      	}

	 return value;
      }
      public void  setBeginTime (String  beginTime		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setBeginTime" );
	 			remoteObject .clearArguments();
		// Forwarded unchanged with pmode.
		remoteObject .addStringArgument(beginTime , pmode);
		remoteObject .invokeRemoteMethod("setBeginTime");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setBeginTime", _o );
      	}

	 return;
      }
      public String  getEndTime ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getEndTime" );
		remoteObject .clearArguments();
		// String placeholder with mode 12.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getEndTime");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getEndTime", _o );
      	}

	 return value;
      }
      public void  setEndTime (String  endTime		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setEndTime" );
	 			remoteObject .clearArguments();
		// Single string argument with pmode.
		remoteObject .addStringArgument(endTime , pmode);
		remoteObject .invokeRemoteMethod("setEndTime");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setEndTime", _o );
      	}

	 return;
      }
      public String  getBeginDate ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getBeginDate" );
		remoteObject .clearArguments();
		// String result slot; the date is returned as text.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getBeginDate");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getBeginDate", _o );
      	}

	 return value;
      }
      public void  setBeginDate (String  beginDate		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setBeginDate" );
	 			remoteObject .clearArguments();
		// The caller's string is forwarded as given.
		remoteObject .addStringArgument(beginDate , pmode);
		remoteObject .invokeRemoteMethod("setBeginDate");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setBeginDate", _o );
      	}

	 return;
      }
      public String  getEndDate ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getEndDate" );
		remoteObject .clearArguments();
		// String placeholder, then the reply is read back.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getEndDate");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getEndDate", _o );
      	}

	 return value;
      }
      public void  setEndDate (String  endDate		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setEndDate" );
	 			remoteObject .clearArguments();
		// Single string argument with pmode.
		remoteObject .addStringArgument(endDate , pmode);
		remoteObject .invokeRemoteMethod("setEndDate");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setEndDate", _o );
      	}

	 return;
      }
      public void  setRecurrencePattern (String  sRecurrencePattern		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setRecurrencePattern" );
	 			remoteObject .clearArguments();
		// The pattern is sent as a string with pmode. Its content is not inspected here.
		remoteObject .addStringArgument(sRecurrencePattern , pmode);
		remoteObject .invokeRemoteMethod("setRecurrencePattern");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setRecurrencePattern", _o );
      	}

	 return;
      }
      public String  getRecurrencePattern ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getRecurrencePattern" );
		remoteObject .clearArguments();
		// String placeholder; null after a broadcast failure.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getRecurrencePattern");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getRecurrencePattern", _o );
      	}

	 return value;
      }
      public void  setDayOfMonth (double  dDayOfMonth		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setDayOfMonth" );
	 	remoteObject .clearArguments();
		// The day travels as a double. For example, 15 is sent as 15.0 with pmode.
		remoteObject .addDoubleArgument(dDayOfMonth , pmode);
		remoteObject .invokeRemoteMethod("setDayOfMonth");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setDayOfMonth", _o );
      	}

	 return;
      }
      public double  getDayOfMonth ()		       
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getDayOfMonth" );
		remoteObject .clearArguments();
		// Numeric placeholder; 0.0 is returned if the call fails and broadcasting returns.
		remoteObject .addDoubleArgument(value, 12);
		remoteObject .invokeRemoteMethod("getDayOfMonth");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getDayOfMonth", _o );
      	}

	 return value;
      }
      public void  setWeekInMonth (double  dWeekInMonth		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setWeekInMonth" );
	 	remoteObject .clearArguments();
		// Sent as a double with pmode, like setDayOfMonth.
		remoteObject .addDoubleArgument(dWeekInMonth , pmode);
		remoteObject .invokeRemoteMethod("setWeekInMonth");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setWeekInMonth", _o );
      	}

	 return;
      }
      public double  getWeekInMonth ()		       
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getWeekInMonth" );
		remoteObject .clearArguments();
		// Numeric result slot and no inputs.
		remoteObject .addDoubleArgument(value, 12);
		remoteObject .invokeRemoteMethod("getWeekInMonth");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getWeekInMonth", _o );
      	}

	 return value;
      }
      public void  setLastDayOfMonth (String  sLastDayOfMonth		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setLastDayOfMonth" );
	 			remoteObject .clearArguments();
		// Unlike the day-of-month setter, this value is sent as a string.
		remoteObject .addStringArgument(sLastDayOfMonth , pmode);
		remoteObject .invokeRemoteMethod("setLastDayOfMonth");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setLastDayOfMonth", _o );
      	}

	 return;
      }
      public String  getLastDayOfMonth ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getLastDayOfMonth" );
		remoteObject .clearArguments();
		// String placeholder, then the server's string is returned.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getLastDayOfMonth");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getLastDayOfMonth", _o );
      	}

	 return value;
      }
      public String  getSunday ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getSunday" );
		remoteObject .clearArguments();
		// String result slot. This and the other weekday getters share this layout and differ only
		// in the remote name.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getSunday");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getSunday", _o );
      	}

	 return value;
      }
      public void  setSunday (String  sSunday		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setSunday" );
	 			remoteObject .clearArguments();
		// The caller's string goes out with pmode as the only slot.
		remoteObject .addStringArgument(sSunday , pmode);
		remoteObject .invokeRemoteMethod("setSunday");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setSunday", _o );
      	}

	 return;
      }
      public String  getMonday ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getMonday" );
		remoteObject .clearArguments();
		// String placeholder with mode 12.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getMonday");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getMonday", _o );
      	}

	 return value;
      }
      public void  setMonday (String  sMonday		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setMonday" );
	 			remoteObject .clearArguments();
		// Single string argument with pmode.
		remoteObject .addStringArgument(sMonday , pmode);
		remoteObject .invokeRemoteMethod("setMonday");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setMonday", _o );
      	}

	 return;
      }
      public String  getTuesday ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getTuesday" );
		remoteObject .clearArguments();
		// String result slot with no inputs.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getTuesday");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getTuesday", _o );
      	}

	 return value;
      }
      public void  setTuesday (String  sTuesday		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setTuesday" );
	 			remoteObject .clearArguments();
		// Forwarded as given.
		remoteObject .addStringArgument(sTuesday , pmode);
		remoteObject .invokeRemoteMethod("setTuesday");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setTuesday", _o );
      	}

	 return;
      }
      public String  getWednesday ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getWednesday" );
		remoteObject .clearArguments();
		// String placeholder, then the reply is read back.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getWednesday");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getWednesday", _o );
      	}

	 return value;
      }
      public void  setWednesday (String  sWednesday		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setWednesday" );
	 			remoteObject .clearArguments();
		// Single string with pmode.
		remoteObject .addStringArgument(sWednesday , pmode);
		remoteObject .invokeRemoteMethod("setWednesday");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setWednesday", _o );
      	}

	 return;
      }
      public String  getThursday ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getThursday" );
		remoteObject .clearArguments();
		// String result slot.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getThursday");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getThursday", _o );
      	}

	 return value;
      }
      public void  setThursday (String  sThursday		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setThursday" );
	 			remoteObject .clearArguments();
		// Forwarded with pmode.
		remoteObject .addStringArgument(sThursday , pmode);
		remoteObject .invokeRemoteMethod("setThursday");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setThursday", _o );
      	}

	 return;
      }
      public String  getFriday ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getFriday" );
		remoteObject .clearArguments();
		// String placeholder with mode 12.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getFriday");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getFriday", _o );
      	}

	 return value;
      }
      public void  setFriday (String  sFriday		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setFriday" );
	 			remoteObject .clearArguments();
		// Single string argument.
		remoteObject .addStringArgument(sFriday , pmode);
		remoteObject .invokeRemoteMethod("setFriday");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setFriday", _o );
      	}

	 return;
      }
      public String  getSaturday ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getSaturday" );
		remoteObject .clearArguments();
		// String result slot; this is the last of the weekday getters.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getSaturday");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getSaturday", _o );
      	}

	 return value;
      }
      public void  setSaturday (String  sSaturday		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setSaturday" );
	 			remoteObject .clearArguments();
		// Single string with pmode, sent to the remote setSaturday.
		remoteObject .addStringArgument(sSaturday , pmode);
		remoteObject .invokeRemoteMethod("setSaturday");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setSaturday", _o );
      	}

	 return;
      }
      public com.ralnoro.collection.hlist.HListInterface  getAvailabilityObjective ()		       
      {
	 com.ralnoro.collection.hlist.HListInterface value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getAvailabilityObjective" );
		remoteObject .clearArguments();
		// List placeholder; the objective comes back as a list.
		remoteObject .addListArgument(value, 12);
		remoteObject .invokeRemoteMethod("getAvailabilityObjective");
		value = remoteObject .getListArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getAvailabilityObjective", _o );
      	}

	 return value;
      }
      public double  setAvailabilityObjective (Object  o		)
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setAvailabilityObjective" );
	 	remoteObject .clearArguments();
	 	// The setter returns a number, so a numeric result slot precedes the object.
	 	remoteObject .addDoubleArgument(value, 12);
			// The argument is appended with pmode through the base class helper.
			_j2bc_addObjectArgument( o, pmode );
		remoteObject .invokeRemoteMethod("setAvailabilityObjective");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setAvailabilityObjective", _o );
      	}

	 return value;
      }
      public com.ralnoro.collection.hlist.HListInterface  getThroughputObjective ()		       
      {
	 com.ralnoro.collection.hlist.HListInterface value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getThroughputObjective" );
		remoteObject .clearArguments();
		// List placeholder with mode 12.
		remoteObject .addListArgument(value, 12);
		remoteObject .invokeRemoteMethod("getThroughputObjective");
		value = remoteObject .getListArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getThroughputObjective", _o );
      	}

	 return value;
      }
      public double  setThroughputObjective (Object  o		)
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setThroughputObjective" );
	 	remoteObject .clearArguments();
	 	remoteObject .addDoubleArgument(value, 12);
			// Object appended after the 0.0 result slot.
			_j2bc_addObjectArgument( o, pmode );
		remoteObject .invokeRemoteMethod("setThroughputObjective");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setThroughputObjective", _o );
      	}

	 return value;
      }
      public com.ralnoro.collection.hlist.HListInterface  getCompositeObjective ()		       
      {
	 com.ralnoro.collection.hlist.HListInterface value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getCompositeObjective" );
		remoteObject .clearArguments();
		// List result slot; null on failure.
		remoteObject .addListArgument(value, 12);
		remoteObject .invokeRemoteMethod("getCompositeObjective");
		value = remoteObject .getListArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getCompositeObjective", _o );
      	}

	 return value;
      }
      public double  setCompositeObjective (Object  o		)
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setCompositeObjective" );
	 	remoteObject .clearArguments();
	 	remoteObject .addDoubleArgument(value, 12);
			// Object with pmode follows the numeric result slot.
			_j2bc_addObjectArgument( o, pmode );
		remoteObject .invokeRemoteMethod("setCompositeObjective");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setCompositeObjective", _o );
      	}

	 return value;
      }
      public com.ralnoro.collection.hlist.HListInterface  getResponseTimeObjective ()		       
      {
	 com.ralnoro.collection.hlist.HListInterface value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getResponseTimeObjective" );
		remoteObject .clearArguments();
		// List placeholder with no inputs.
		remoteObject .addListArgument(value, 12);
		remoteObject .invokeRemoteMethod("getResponseTimeObjective");
		value = remoteObject .getListArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getResponseTimeObjective", _o );
      	}

	 return value;
      }
      public double  setResponseTimeObjective (Object  o		)
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setResponseTimeObjective" );
	 	remoteObject .clearArguments();
	 	remoteObject .addDoubleArgument(value, 12);
			// Appended through the helper after the result slot.
			_j2bc_addObjectArgument( o, pmode );
		remoteObject .invokeRemoteMethod("setResponseTimeObjective");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setResponseTimeObjective", _o );
      	}

	 return value;
      }
      public com.ralnoro.collection.hlist.HListInterface  getOutages ()		       
      {
	 com.ralnoro.collection.hlist.HListInterface value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getOutages" );
		remoteObject .clearArguments();
		// The outages come back as one list; null after a broadcast failure.
		remoteObject .addListArgument(value, 12);
		remoteObject .invokeRemoteMethod("getOutages");
		value = remoteObject .getListArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getOutages", _o );
      	}

	 return value;
      }
      public double  addOutage (Object  outage		)
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "addOutage" );
	 	remoteObject .clearArguments();
	 	remoteObject .addDoubleArgument(value, 12);
			// Numeric result slot first, then the outage object with pmode.
			_j2bc_addObjectArgument( outage, pmode );
		remoteObject .invokeRemoteMethod("addOutage");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "addOutage", _o );
      	}

	 return value;
      }
      public double  removeOutage (Object  outage		)
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "removeOutage" );
	 	remoteObject .clearArguments();
	 	remoteObject .addDoubleArgument(value, 12);
			// Same two-slot layout as addOutage.
			_j2bc_addObjectArgument( outage, pmode );
		remoteObject .invokeRemoteMethod("removeOutage");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "removeOutage", _o );
      	}

	 return value;
      }
      public double  clearOutages ()		       
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "clearOutages" );
		remoteObject .clearArguments();
		// Only the numeric placeholder is sent; the result is read from that slot.
		remoteObject .addDoubleArgument(value, 12);
		remoteObject .invokeRemoteMethod("clearOutages");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "clearOutages", _o );
      	}

	 return value;
      }
      public double  generatePDBFormulas ()		       
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "generatePDBFormulas" );
		remoteObject .clearArguments();
		// Numeric result slot with no inputs.
		remoteObject .addDoubleArgument(value, 12);
		remoteObject .invokeRemoteMethod("generatePDBFormulas");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "generatePDBFormulas", _o );
      	}

	 return value;
      }
      public void  purgeDataStats (Object  request		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "purgeDataStats" );
	 			// With a void return there is no result slot, so the object argument is the first
	 			// and only entry.
	 			remoteObject .clearArguments();
			// Appended with pmode through the base class helper.
			_j2bc_addObjectArgument( request, pmode );
		remoteObject .invokeRemoteMethod("purgeDataStats");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "purgeDataStats", _o );
      	}

	 return;
      }
      public double  purgePDBTable (Object  request		)
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "purgePDBTable" );
	 	remoteObject .clearArguments();
	 	// This variant returns a number, so a result slot comes first and the request object sits
	 	// second.
	 	remoteObject .addDoubleArgument(value, 12);
			_j2bc_addObjectArgument( request, pmode );
		remoteObject .invokeRemoteMethod("purgePDBTable");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "purgePDBTable", _o );
      	}

	 return value;
      }
      public double  prepareNodeForRefresh (Object  calcRequest		)
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "prepareNodeForRefresh" );
	 	remoteObject .clearArguments();
	 	remoteObject .addDoubleArgument(value, 12);
			// Appended after the 0.0 result slot with pmode.
			_j2bc_addObjectArgument( calcRequest, pmode );
		remoteObject .invokeRemoteMethod("prepareNodeForRefresh");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "prepareNodeForRefresh", _o );
      	}

	 return value;
      }
      public double  updatePDBTableLabel ()		       
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "updatePDBTableLabel" );
		remoteObject .clearArguments();
		// Numeric placeholder and no inputs.
		remoteObject .addDoubleArgument(value, 12);
		remoteObject .invokeRemoteMethod("updatePDBTableLabel");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "updatePDBTableLabel", _o );
      	}

	 return value;
      }
      public void  generateOutageCode (Object  obj		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "generateOutageCode" );
	 			remoteObject .clearArguments();
			// The only argument, appended with pmode; nothing is read back.
			_j2bc_addObjectArgument( obj, pmode );
		remoteObject .invokeRemoteMethod("generateOutageCode");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "generateOutageCode", _o );
      	}

	 return;
      }
      public void  includeRollupCommonPart3 ()		       
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "includeRollupCommonPart3" );
		// Cleared so that the no-argument call carries no leftovers.
		remoteObject .clearArguments();
		// Invoked with an empty list and nothing read back, so a failure shows up only through
		// _RemoteObject_broadcast.
		remoteObject .invokeRemoteMethod("includeRollupCommonPart3");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "includeRollupCommonPart3", _o );
      	}

	 return;
      }
      public double  Rollup (Object  level,String  xx_synch_xx		)
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "Rollup" );
	 	remoteObject .clearArguments();
	 	// Three slots in order: numeric result, object, string.
	 	remoteObject .addDoubleArgument(value, 12);
			// The object goes through the helper and the string goes directly on remoteObject.
			// Both use pmode and land in the same list.
			_j2bc_addObjectArgument( level, pmode );
		// Added after the object, so the server receives level before xx_synch_xx.
		remoteObject .addStringArgument(xx_synch_xx , pmode);
		remoteObject .invokeRemoteMethod("Rollup");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "Rollup", _o );
      	}

	 return value;
      }
      public String  getSynchAction ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getSynchAction" );
		remoteObject .clearArguments();
		// String result slot with no inputs.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getSynchAction");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getSynchAction", _o );
      	}

	 return value;
      }
      public void  clearSynchAction ()		       
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "clearSynchAction" );
		// Empty argument list; the remote method is only triggered, and nothing is read back.
		remoteObject .clearArguments();
		remoteObject .invokeRemoteMethod("clearSynchAction");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "clearSynchAction", _o );
      	}

	 return;
      }
      public double  synch (Object  ctx		)
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "synch" );
	 	remoteObject .clearArguments();
	 	remoteObject .addDoubleArgument(value, 12);
			// Numeric result slot first, then the argument with pmode.
			_j2bc_addObjectArgument( ctx, pmode );
		remoteObject .invokeRemoteMethod("synch");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "synch", _o );
      	}

	 return value;
      }
      public String  getNotes ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getNotes" );
		remoteObject .clearArguments();
		// String placeholder, then the notes are read back.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getNotes");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getNotes", _o );
      	}

	 return value;
      }
      public void  setNotes (String  notes		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setNotes" );
	 			remoteObject .clearArguments();
		// The caller's text is sent as given, with pmode.
		remoteObject .addStringArgument(notes , pmode);
		remoteObject .invokeRemoteMethod("setNotes");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setNotes", _o );
      	}

	 return;
      }
      public void  submitLogEntry (String  node_table,String  message		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "submitLogEntry" );
	 			remoteObject .clearArguments();
		// The two strings are sent in parameter order: node_table first, message second.
		remoteObject .addStringArgument(node_table , pmode);
		// Second positional slot with pmode.
		remoteObject .addStringArgument(message , pmode);
		remoteObject .invokeRemoteMethod("submitLogEntry");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "submitLogEntry", _o );
      	}

	 return;
      }
      public double  removeURL (Object  listing		)
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "removeURL" );
	 	remoteObject .clearArguments();
	 	remoteObject .addDoubleArgument(value, 12);
			// Numeric result slot ahead of the object argument.
			_j2bc_addObjectArgument( listing, pmode );
		remoteObject .invokeRemoteMethod("removeURL");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "removeURL", _o );
      	}

	 return value;
      }
      public double  clearURLs ()		       
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "clearURLs" );
		remoteObject .clearArguments();
		// Numeric placeholder only.
		remoteObject .addDoubleArgument(value, 12);
		remoteObject .invokeRemoteMethod("clearURLs");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "clearURLs", _o );
      	}

	 return value;
      }
      public double  loadKeepOpen (double  nodeID,double  updateCount		)
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "loadKeepOpen" );
	 	remoteObject .clearArguments();
	 	// Three slots in total. For example, loadKeepOpen(7.0, 3.0) sends 0.0 with mode 12, then
	 	// 7.0 and 3.0, each with pmode.
	 	remoteObject .addDoubleArgument(value, 12);
		// nodeID comes before updateCount; the server reads them by position.
		remoteObject .addDoubleArgument(nodeID , pmode);
		// Third and last slot.
		remoteObject .addDoubleArgument(updateCount , pmode);
		remoteObject .invokeRemoteMethod("loadKeepOpen");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "loadKeepOpen", _o );
      	}

	 return value;
      }
      public void  addParent (Object  p		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "addParent" );
	 			remoteObject .clearArguments();
			// The only entry, appended with pmode; there is no result slot because the method is
			// void.
			_j2bc_addObjectArgument( p, pmode );
		remoteObject .invokeRemoteMethod("addParent");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "addParent", _o );
      	}

	 return;
      }
      public void  removeParent (Object  p		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "removeParent" );
	 			remoteObject .clearArguments();
			// Same single-object layout as addParent.
			_j2bc_addObjectArgument( p, pmode );
		remoteObject .invokeRemoteMethod("removeParent");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "removeParent", _o );
      	}

	 return;
      }
      public double  getID ()		       
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getID" );
		remoteObject .clearArguments();
		// Numeric placeholder; the id comes back as a double, or 0.0 after a broadcast failure.
		remoteObject .addDoubleArgument(value, 12);
		remoteObject .invokeRemoteMethod("getID");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getID", _o );
      	}

	 return value;
      }
      public double  refresh ()		       
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "refresh" );
		remoteObject .clearArguments();
		// Numeric result slot with no inputs.
		remoteObject .addDoubleArgument(value, 12);
		remoteObject .invokeRemoteMethod("refresh");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "refresh", _o );
      	}

	 return value;
      }
      public double  refreshParents ()		       
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "refreshParents" );
		remoteObject .clearArguments();
		// Same layout as refresh, sent to the remote refreshParents.
		remoteObject .addDoubleArgument(value, 12);
		remoteObject .invokeRemoteMethod("refreshParents");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "refreshParents", _o );
      	}

	 return value;
      }
      public String  getModuser ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getModuser" );
		remoteObject .clearArguments();
		// String placeholder, then the reply is read back.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getModuser");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getModuser", _o );
      	}

	 return value;
      }
      public double  saveWithAuditLogFlag (double  auditLogFlag		)
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "saveWithAuditLogFlag" );
	 	remoteObject .clearArguments();
	 	// Result slot first, then the flag.
	 	remoteObject .addDoubleArgument(value, 12);
		// The flag travels as a double with pmode; nothing here limits it to particular values.
		remoteObject .addDoubleArgument(auditLogFlag , pmode);
		remoteObject .invokeRemoteMethod("saveWithAuditLogFlag");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "saveWithAuditLogFlag", _o );
      	}

	 return value;
      }
      public double  forceSave ()		       
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "forceSave" );
		remoteObject .clearArguments();
		// Numeric result slot with no inputs.
		remoteObject .addDoubleArgument(value, 12);
		remoteObject .invokeRemoteMethod("forceSave");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "forceSave", _o );
      	}

	 return value;
      }
      public String  getDeleteFlag ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getDeleteFlag" );
		remoteObject .clearArguments();
		// String placeholder with mode 12.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getDeleteFlag");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getDeleteFlag", _o );
      	}

	 return value;
      }
      public String  getCreated ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getCreated" );
		remoteObject .clearArguments();
		// String result slot; the value arrives as text.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getCreated");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getCreated", _o );
      	}

	 return value;
      }
      public String  getModified ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getModified" );
		remoteObject .clearArguments();
		// Same layout as getCreated.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getModified");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getModified", _o );
      	}

	 return value;
      }
      public String  getDeleted ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getDeleted" );
		remoteObject .clearArguments();
		// String placeholder, then the reply is read back.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getDeleted");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getDeleted", _o );
      	}

	 return value;
      }
      public String  getSasSupplied ()		       
      {
	 String value = null;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getSasSupplied" );
		remoteObject .clearArguments();
		// String result slot with no inputs.
		remoteObject .addStringArgument(value, 12);
		remoteObject .invokeRemoteMethod("getSasSupplied");
		value = remoteObject .getStringArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getSasSupplied", _o );
      	}

	 return value;
      }
      /**
       * Here value is the caller's input, not the local result variable that the getters declare.
       */
      public void  setSasSupplied (String  value		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setSasSupplied" );
	 			remoteObject .clearArguments();
		// The only slot, with pmode.
		remoteObject .addStringArgument(value , pmode);
		remoteObject .invokeRemoteMethod("setSasSupplied");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setSasSupplied", _o );
      	}

	 return;
      }
      public double  getUpdateCount ()		       
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getUpdateCount" );
		remoteObject .clearArguments();
		// Numeric placeholder; 0.0 is returned after a broadcast failure.
		remoteObject .addDoubleArgument(value, 12);
		remoteObject .invokeRemoteMethod("getUpdateCount");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getUpdateCount", _o );
      	}

	 return value;
      }
      public double  getMasterId ()		       
      {
	 double value = 0.0;
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "getMasterId" );
		remoteObject .clearArguments();
		// Numeric result slot, then the server's double is read back.
		remoteObject .addDoubleArgument(value, 12);
		remoteObject .invokeRemoteMethod("getMasterId");
		value = remoteObject .getDoubleArgument();
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "getMasterId", _o );
      	}

	 return value;
      }
      /**
       * As in setSasSupplied, value names the incoming argument here.
       */
      public void  setMasterId (double  value		)
      {
	 Object _o = null;
	  try
        {
        _o=_RemoteObject_enter( "setMasterId" );
	 	remoteObject .clearArguments();
		// The id is sent as a double with pmode.
		remoteObject .addDoubleArgument(value , pmode);
		remoteObject .invokeRemoteMethod("setMasterId");
		} catch (ServerBusyTimeoutException sbte)
      	{
      	  _RemoteObject_broadcast(sbte);
      	}
		catch (RemoteSasException ex) 
		{
		 _RemoteObject_broadcast(new IOException( ex.toString() ) );
		}
		finally
      	{
      	 _RemoteObject_exit( "setMasterId", _o );
      	}

	 return;
      }


/**
 * Looks up a class by its fully qualified name using Class.forName, which searches this class's
 * own loader. _getDelegateClass calls it once and caches the result.
 */
static Class class$(String s) {
	try {
		// Returns the loaded Class; a successful lookup also initializes the class.
		return Class.forName(s);
	} catch (ClassNotFoundException e) {
		// Turns the checked ClassNotFoundException into NoClassDefFoundError with the same
		// message, so callers need no throws clause. The original exception is not attached as the
		// cause.
		throw new NoClassDefFoundError(e.getMessage());
	}
}

}
