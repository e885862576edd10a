/*
 * Client-side proxy that forwards every RESOURCE operation to a remote object through a request
 * channel instead of doing the work locally. The constructor only registers catalog and naming
 * data with the base client. _RemoteObject_getInstance or _RemoteObject_newInstance must run next:
 * each fetches the channel into remoteObject and picks the argument mode pmode. Each business
 * method then brackets one remote call between _RemoteObject_enter and _RemoteObject_exit, clears
 * the shared argument list, pushes a result slot and its inputs, invokes the remote method by name
 * and reads the result back. Two remote failure types are handed to _RemoteObject_broadcast and
 * end in a default return of null or 0.0.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;

/**
 * Relies on the base client for the enter/exit bracketing, failure broadcasting, parameter-mode
 * query and object-argument encoding. It adds only the typed argument marshalling for each
 * RESOURCE method and the lookup of the delegate class.
 */
public class _rprxJ2RESOURCE extends J2BaseClient implements RESOURCEInterface, DelegationModelInterface
{

	/**
	 * Releases the references held by this proxy so they can be garbage collected.
	 */
	public void stop()
	{
		// Clears the channel and mode before the base client stops. Until remoteObject is set
		// again, any business method throws NullPointerException at its clearArguments call.
		remoteObject = null;
		name = null;
		methodName = null;
		pmode = 0;
		super.stop();
	}

	/**
	 * The remote handle is not kept by this proxy.
	 */
	public void _setRemoteHandle( Object handle )
	{
	}

	/**
	 * Request channel taken from _RemoteObject_getUtility. Every method fills and reads its
	 * argument list, so it is null until _RemoteObject_getInstance or _RemoteObject_newInstance
	 * has run.
	 */
	protected AfRequestInterface remoteObject;
	protected String name;
	protected String methodName;
	/**
	 * Mode passed with every caller-supplied argument: 11 when _RemoteObject_updateParms()
	 * returned true at instance setup, otherwise 10, and 0 after stop. Result placeholders always
	 * use 12 instead.
	 */
	protected int pmode;

	/**
	 * Static, so the delegate class is resolved at most once per successful lookup and is shared
	 * by all proxy instances.
	 */
	static Class delegateClass; 

	public _rprxJ2RESOURCE() 
	{
		super();
		// Registers the remote catalog entry, remote name and local proxy class name with the base
		// client. No remote instance or channel is obtained here, so remoteObject and pmode keep
		// their defaults until an instance method runs.
		_RemoteObject_setCatalog( "SLMLIB.SLMENV.RESOURCE.CLASS" );
		_RemoteObject_setName( "RESOURCE" );
		_RemoteObject_setReuseSingleDelegate( false );
		_RemoteObject_setLocalName( "com.ralnoro.solutions.itms.slm.proxies.RESOURCE" );
	}

	public void _RemoteObject_getInstance() throws Exception
	{
		// The mode and channel are read only after the base call returns, so they reflect the
		// state the base client holds once it has attached to the existing remote instance.
		super._RemoteObject_getInstance();
		// Example: if _RemoteObject_updateParms() returns true, pmode becomes 11, and a later
		// load(5.0) sends 5.0 with mode 11; if it returns false, the same argument goes with mode
		// 10.
		pmode = (_RemoteObject_updateParms()) ? 11 : 10; 
		// The cast fails with ClassCastException if the utility the base client returns is not an
		// AfRequestInterface.
		remoteObject = (com.ralnoro.net.server.AfRequestInterface)_RemoteObject_getUtility();
	}

	public void _RemoteObject_newInstance() throws Exception
	{
		// Same setup as _RemoteObject_getInstance, but after the base client creates a new remote
		// instance. Both paths must set pmode and remoteObject the same way, because every
		// business method reads both.
		super._RemoteObject_newInstance();
		pmode = (_RemoteObject_updateParms()) ? 11 : 10; 
		remoteObject = (com.ralnoro.net.server.AfRequestInterface)_RemoteObject_getUtility();
	}

	/**
	 * This method will return the remote object implementation version number.
	 *
	 * @return int    Version number associated with the underlying remote object implementation
	 */
	public int _RemoteObject_version()
	{
		// Constant answer computed without contacting the remote side.
		return 12;
	}

	/**The purpose of this method is to obtain a reference to the object's
	 * delegate class.
	 *
	 * @return Class   A reference to the Class object for the remote object's delegate class.
	 */
	public Class _getDelegateClass()
	{
		// The first call loads the delegate class by name and stores it in the static field, and
		// later calls return the cached Class. If the lookup fails, classForName throws
		// NoClassDefFoundError and nothing is cached, so the next call tries again.
		return (delegateClass != null) ? delegateClass : (delegateClass = classForName( "com.ralnoro.solutions.itms.slm.proxies.RESOURCEDelegate"));
	}
	public HListInterface getParent()
	{

		HListInterface value = null;
		Object _o = null;
		try
		{
			// The token from _RemoteObject_enter is given back to _RemoteObject_exit in the
			// finally block. Exit therefore runs on success, on both handled failures and on any
			// other exception. If enter itself throws, exit receives a null token.
			_o = _RemoteObject_enter( "getParent" );
			// The argument list lives on the shared channel, so it is cleared first to drop
			// whatever the previous call left in it.
			remoteObject.clearArguments();
			// The first argument is a null list placeholder sent with mode 12 that reserves the
			// return slot. After the call, getListArgument reads the returned list from it.
			remoteObject.addListArgument( null, 12 ); 
			remoteObject.invokeRemoteMethod( "getParent" );
			value = remoteObject.getListArgument();
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			// A busy or timed-out server is passed to _RemoteObject_broadcast unchanged, and the
			// caller gets null instead of an exception.
			_RemoteObject_broadcast( e ); 
			return value;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			// A RemoteSasException is not broadcast as is. It is wrapped in an IOException whose
			// message is the original's toString text, and the method still returns null.
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return value;
		}
		finally
		{
			_RemoteObject_exit( "getParent", _o );
		}
		return value;
	}
	public HListInterface load(double dualValueParm)
	{

		HListInterface value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "load" );
			remoteObject.clearArguments();
			remoteObject.addListArgument( null, 12 ); 
			// The caller's double comes after the result placeholder and is sent with pmode. For
			// example, load(42.0) sends [null list, 42.0] and returns the list read back, or null
			// on a handled failure.
			remoteObject.addDoubleArgument( dualValueParm, pmode);
			remoteObject.invokeRemoteMethod( "load" );
			value = remoteObject.getListArgument();
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return value;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return value;
		}
		finally
		{
			_RemoteObject_exit( "load", _o );
		}
		return value;
	}
	public double save()
	{

		double value = 0.0d;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "save" );
			remoteObject.clearArguments();
			// Double-returning methods reserve their result with a 0.0 placeholder. On a handled
			// failure the caller gets 0.0, which cannot be told apart from a genuine 0.0 result.
			remoteObject.addDoubleArgument( 0.0d, 12 ); 
			remoteObject.invokeRemoteMethod( "save" );
			value = remoteObject.getDoubleArgument();
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return value;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return value;
		}
		finally
		{
			_RemoteObject_exit( "save", _o );
		}
		return value;
	}
	public double delete()
	{

		double value = 0.0d;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "delete" );
			remoteObject.clearArguments();
			// Same shape as save: no inputs, only the 0.0 result slot, with the remote method
			// chosen by the string passed to invokeRemoteMethod.
			remoteObject.addDoubleArgument( 0.0d, 12 ); 
			remoteObject.invokeRemoteMethod( "delete" );
			value = remoteObject.getDoubleArgument();
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return value;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return value;
		}
		finally
		{
			_RemoteObject_exit( "delete", _o );
		}
		return value;
	}
	public HListInterface duplicate()
	{

		HListInterface value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "duplicate" );
			remoteObject.clearArguments();
			// No inputs follow the list placeholder, so the remote duplicate works only on the
			// state of the remote instance itself.
			remoteObject.addListArgument( null, 12 ); 
			remoteObject.invokeRemoteMethod( "duplicate" );
			value = remoteObject.getListArgument();
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return value;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return value;
		}
		finally
		{
			_RemoteObject_exit( "duplicate", _o );
		}
		return value;
	}
	public double saveValues(double dualValueParm)
	{

		double value = 0.0d;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "saveValues" );
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument( 0.0d, 12 ); 
			// The single input follows the result slot. For example, saveValues(1.0) sends [0.0,
			// 1.0] and returns the double read back, or 0.0 if either handled failure occurs.
			remoteObject.addDoubleArgument( dualValueParm, pmode);
			remoteObject.invokeRemoteMethod( "saveValues" );
			value = remoteObject.getDoubleArgument();
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return value;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return value;
		}
		finally
		{
			_RemoteObject_exit( "saveValues", _o );
		}
		return value;
	}
	public String getColumnValue1()
	{

		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "getColumnValue1" );
			remoteObject.clearArguments();
			// String getters reserve the result with a null string placeholder, and a handled
			// failure returns null.
			remoteObject.addStringArgument( null, 12 ); 
			remoteObject.invokeRemoteMethod( "getColumnValue1" );
			value = remoteObject.getStringArgument();
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return value;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return value;
		}
		finally
		{
			_RemoteObject_exit( "getColumnValue1", _o );
		}
		return value;
	}
	public void setColumnValue1(String stringParm)
	{

		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "setColumnValue1" );
			remoteObject.clearArguments();
			// Setters push no result slot. The only argument is the caller's string sent with
			// pmode, and nothing is read back after the invoke.
			remoteObject.addStringArgument( stringParm, pmode); 
			remoteObject.invokeRemoteMethod( "setColumnValue1" );
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			// A failure here is only broadcast, so the caller gets no return value or exception
			// showing that the value was not set.
			return;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return;
		}
		finally
		{
			_RemoteObject_exit( "setColumnValue1", _o );
		}
	}
	public String getColumnValue2()
	{

		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "getColumnValue2" );
			remoteObject.clearArguments();
			// Same null-string result slot as getColumnValue1, read back after invoking
			// getColumnValue2.
			remoteObject.addStringArgument( null, 12 ); 
			remoteObject.invokeRemoteMethod( "getColumnValue2" );
			value = remoteObject.getStringArgument();
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return value;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return value;
		}
		finally
		{
			_RemoteObject_exit( "getColumnValue2", _o );
		}
		return value;
	}
	public void setColumnValue2(String stringParm)
	{

		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "setColumnValue2" );
			remoteObject.clearArguments();
			// As in setColumnValue1, only the string goes out with pmode and no reply is read.
			remoteObject.addStringArgument( stringParm, pmode); 
			remoteObject.invokeRemoteMethod( "setColumnValue2" );
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return;
		}
		finally
		{
			_RemoteObject_exit( "setColumnValue2", _o );
		}
	}
	public String getColumnValue3()
	{

		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "getColumnValue3" );
			remoteObject.clearArguments();
			// Result slot and failure defaults match the other column getters.
			remoteObject.addStringArgument( null, 12 ); 
			remoteObject.invokeRemoteMethod( "getColumnValue3" );
			value = remoteObject.getStringArgument();
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return value;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return value;
		}
		finally
		{
			_RemoteObject_exit( "getColumnValue3", _o );
		}
		return value;
	}
	public void setColumnValue3(String stringParm)
	{

		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "setColumnValue3" );
			remoteObject.clearArguments();
			// No result slot, and a handled failure is silent to the caller apart from the
			// broadcast.
			remoteObject.addStringArgument( stringParm, pmode); 
			remoteObject.invokeRemoteMethod( "setColumnValue3" );
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return;
		}
		finally
		{
			_RemoteObject_exit( "setColumnValue3", _o );
		}
	}
	public String getColumnValue4()
	{

		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "getColumnValue4" );
			remoteObject.clearArguments();
			// Returns the string placed in the reserved slot by the remote getColumnValue4.
			remoteObject.addStringArgument( null, 12 ); 
			remoteObject.invokeRemoteMethod( "getColumnValue4" );
			value = remoteObject.getStringArgument();
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return value;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return value;
		}
		finally
		{
			_RemoteObject_exit( "getColumnValue4", _o );
		}
		return value;
	}
	public void setColumnValue4(String stringParm)
	{

		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "setColumnValue4" );
			remoteObject.clearArguments();
			// The string argument goes out with pmode exactly as in the other column setters.
			remoteObject.addStringArgument( stringParm, pmode); 
			remoteObject.invokeRemoteMethod( "setColumnValue4" );
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return;
		}
		finally
		{
			_RemoteObject_exit( "setColumnValue4", _o );
		}
	}
	public String getColumnValue5()
	{

		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "getColumnValue5" );
			remoteObject.clearArguments();
			// Same null-string placeholder pattern, and a handled failure yields null.
			remoteObject.addStringArgument( null, 12 ); 
			remoteObject.invokeRemoteMethod( "getColumnValue5" );
			value = remoteObject.getStringArgument();
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return value;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return value;
		}
		finally
		{
			_RemoteObject_exit( "getColumnValue5", _o );
		}
		return value;
	}
	public void setColumnValue5(String stringParm)
	{

		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "setColumnValue5" );
			remoteObject.clearArguments();
			// Void remote call with only the caller's string as its argument.
			remoteObject.addStringArgument( stringParm, pmode); 
			remoteObject.invokeRemoteMethod( "setColumnValue5" );
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return;
		}
		finally
		{
			_RemoteObject_exit( "setColumnValue5", _o );
		}
	}
	public String getColumnValue6()
	{

		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "getColumnValue6" );
			remoteObject.clearArguments();
			// Last of the column getters; it uses the same slot and the same failure defaults.
			remoteObject.addStringArgument( null, 12 ); 
			remoteObject.invokeRemoteMethod( "getColumnValue6" );
			value = remoteObject.getStringArgument();
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return value;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return value;
		}
		finally
		{
			_RemoteObject_exit( "getColumnValue6", _o );
		}
		return value;
	}
	public void setColumnValue6(String stringParm)
	{

		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "setColumnValue6" );
			remoteObject.clearArguments();
			// Last of the column setters; pmode applies to the single string argument.
			remoteObject.addStringArgument( stringParm, pmode); 
			remoteObject.invokeRemoteMethod( "setColumnValue6" );
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return;
		}
		finally
		{
			_RemoteObject_exit( "setColumnValue6", _o );
		}
	}
	public double loadKeepOpen(double dualValueParm1, double dualValueParm2)
	{

		double value = 0.0d;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "loadKeepOpen" );
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument( 0.0d, 12 ); 
			// Inputs go in declaration order after the result slot. loadKeepOpen(1.0, 2.0) sends
			// [0.0, 1.0, 2.0], so swapping these two add calls would swap the parameters the
			// remote side receives.
			remoteObject.addDoubleArgument( dualValueParm1, pmode);
			remoteObject.addDoubleArgument( dualValueParm2, pmode);
			remoteObject.invokeRemoteMethod( "loadKeepOpen" );
			value = remoteObject.getDoubleArgument();
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return value;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return value;
		}
		finally
		{
			_RemoteObject_exit( "loadKeepOpen", _o );
		}
		return value;
	}
	public void addParent(Object parent)
	{

		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "addParent" );
			remoteObject.clearArguments();
			// Object arguments go through the base helper _j2bc_addObjectArgument rather than a
			// typed add on remoteObject. There is no result slot because the method returns
			// nothing.
			_j2bc_addObjectArgument( parent, pmode ); 
			remoteObject.invokeRemoteMethod( "addParent" );
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return;
		}
		finally
		{
			_RemoteObject_exit( "addParent", _o );
		}
	}
	public void removeParent(Object parent)
	{

		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "removeParent" );
			remoteObject.clearArguments();
			// Encoded the same way as addParent, so the remote side sees the object argument in
			// the same form for both calls.
			_j2bc_addObjectArgument( parent, pmode ); 
			remoteObject.invokeRemoteMethod( "removeParent" );
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return;
		}
		finally
		{
			_RemoteObject_exit( "removeParent", _o );
		}
	}
	public double getID()
	{

		double value = 0.0d;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "getID" );
			remoteObject.clearArguments();
			// The result is read back as a double from the reserved slot, and a handled failure
			// returns 0.0.
			remoteObject.addDoubleArgument( 0.0d, 12 ); 
			remoteObject.invokeRemoteMethod( "getID" );
			value = remoteObject.getDoubleArgument();
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return value;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return value;
		}
		finally
		{
			_RemoteObject_exit( "getID", _o );
		}
		return value;
	}
	public double refresh()
	{

		double value = 0.0d;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "refresh" );
			remoteObject.clearArguments();
			// No inputs are sent; the double result comes from the remote refresh, with 0.0 on a
			// handled failure.
			remoteObject.addDoubleArgument( 0.0d, 12 ); 
			remoteObject.invokeRemoteMethod( "refresh" );
			value = remoteObject.getDoubleArgument();
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return value;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return value;
		}
		finally
		{
			_RemoteObject_exit( "refresh", _o );
		}
		return value;
	}
	public double refreshParents()
	{

		double value = 0.0d;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "refreshParents" );
			remoteObject.clearArguments();
			// Same pattern as refresh, invoked under the remote name refreshParents.
			remoteObject.addDoubleArgument( 0.0d, 12 ); 
			remoteObject.invokeRemoteMethod( "refreshParents" );
			value = remoteObject.getDoubleArgument();
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return value;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return value;
		}
		finally
		{
			_RemoteObject_exit( "refreshParents", _o );
		}
		return value;
	}
	public String getModuser()
	{

		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "getModuser" );
			remoteObject.clearArguments();
			// The string result is read from the null placeholder slot after the call.
			remoteObject.addStringArgument( null, 12 ); 
			remoteObject.invokeRemoteMethod( "getModuser" );
			value = remoteObject.getStringArgument();
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return value;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return value;
		}
		finally
		{
			_RemoteObject_exit( "getModuser", _o );
		}
		return value;
	}
	public void submitLogEntry(String agent, String logEntry)
	{

		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "submitLogEntry" );
			remoteObject.clearArguments();
			// Two strings are pushed in order, agent then logEntry, both with pmode and no result
			// slot. Reordering these lines would swap the remote parameters.
			remoteObject.addStringArgument( agent, pmode); 
			remoteObject.addStringArgument( logEntry, pmode); 
			remoteObject.invokeRemoteMethod( "submitLogEntry" );
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return;
		}
		finally
		{
			_RemoteObject_exit( "submitLogEntry", _o );
		}
	}
	public double saveWithAuditLogFlag(double dualValueParm)
	{

		double value = 0.0d;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "saveWithAuditLogFlag" );
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument( 0.0d, 12 ); 
			// One input after the 0.0 result slot, in the same layout as saveValues.
			remoteObject.addDoubleArgument( dualValueParm, pmode);
			remoteObject.invokeRemoteMethod( "saveWithAuditLogFlag" );
			value = remoteObject.getDoubleArgument();
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return value;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return value;
		}
		finally
		{
			_RemoteObject_exit( "saveWithAuditLogFlag", _o );
		}
		return value;
	}
	public double forceSave()
	{

		double value = 0.0d;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "forceSave" );
			remoteObject.clearArguments();
			// No inputs; the double result is read back, with 0.0 on a handled failure.
			remoteObject.addDoubleArgument( 0.0d, 12 ); 
			remoteObject.invokeRemoteMethod( "forceSave" );
			value = remoteObject.getDoubleArgument();
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return value;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return value;
		}
		finally
		{
			_RemoteObject_exit( "forceSave", _o );
		}
		return value;
	}
	public String getDeleteFlag()
	{

		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "getDeleteFlag" );
			remoteObject.clearArguments();
			// String result through the null placeholder, and null on failure.
			remoteObject.addStringArgument( null, 12 ); 
			remoteObject.invokeRemoteMethod( "getDeleteFlag" );
			value = remoteObject.getStringArgument();
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return value;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return value;
		}
		finally
		{
			_RemoteObject_exit( "getDeleteFlag", _o );
		}
		return value;
	}
	public String getCreated()
	{

		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "getCreated" );
			remoteObject.clearArguments();
			// Same string-getter pattern under the remote name getCreated.
			remoteObject.addStringArgument( null, 12 ); 
			remoteObject.invokeRemoteMethod( "getCreated" );
			value = remoteObject.getStringArgument();
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return value;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return value;
		}
		finally
		{
			_RemoteObject_exit( "getCreated", _o );
		}
		return value;
	}
	public String getModified()
	{

		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "getModified" );
			remoteObject.clearArguments();
			// Same string-getter pattern under the remote name getModified.
			remoteObject.addStringArgument( null, 12 ); 
			remoteObject.invokeRemoteMethod( "getModified" );
			value = remoteObject.getStringArgument();
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return value;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return value;
		}
		finally
		{
			_RemoteObject_exit( "getModified", _o );
		}
		return value;
	}
	public String getDeleted()
	{

		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "getDeleted" );
			remoteObject.clearArguments();
			// Same string-getter pattern under the remote name getDeleted.
			remoteObject.addStringArgument( null, 12 ); 
			remoteObject.invokeRemoteMethod( "getDeleted" );
			value = remoteObject.getStringArgument();
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return value;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return value;
		}
		finally
		{
			_RemoteObject_exit( "getDeleted", _o );
		}
		return value;
	}
	public String getSasSupplied()
	{

		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "getSasSupplied" );
			remoteObject.clearArguments();
			// Same string-getter pattern under the remote name getSasSupplied.
			remoteObject.addStringArgument( null, 12 ); 
			remoteObject.invokeRemoteMethod( "getSasSupplied" );
			value = remoteObject.getStringArgument();
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return value;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return value;
		}
		finally
		{
			_RemoteObject_exit( "getSasSupplied", _o );
		}
		return value;
	}
	public void setSasSupplied(String stringParm)
	{

		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "setSasSupplied" );
			remoteObject.clearArguments();
			// The single string goes out with pmode and no reply is read.
			remoteObject.addStringArgument( stringParm, pmode); 
			remoteObject.invokeRemoteMethod( "setSasSupplied" );
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return;
		}
		finally
		{
			_RemoteObject_exit( "setSasSupplied", _o );
		}
	}
	public double getUpdateCount()
	{

		double value = 0.0d;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "getUpdateCount" );
			remoteObject.clearArguments();
			// The double result comes from the reserved slot, with 0.0 on a handled failure.
			remoteObject.addDoubleArgument( 0.0d, 12 ); 
			remoteObject.invokeRemoteMethod( "getUpdateCount" );
			value = remoteObject.getDoubleArgument();
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return value;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return value;
		}
		finally
		{
			_RemoteObject_exit( "getUpdateCount", _o );
		}
		return value;
	}
	public double getMasterId()
	{

		double value = 0.0d;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "getMasterId" );
			remoteObject.clearArguments();
			// The double result comes from the reserved slot, with 0.0 on a handled failure.
			remoteObject.addDoubleArgument( 0.0d, 12 ); 
			remoteObject.invokeRemoteMethod( "getMasterId" );
			value = remoteObject.getDoubleArgument();
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return value;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return value;
		}
		finally
		{
			_RemoteObject_exit( "getMasterId", _o );
		}
		return value;
	}
	public void setMasterId(double dualValueParm)
	{

		Object _o = null;
		try
		{
			_o = _RemoteObject_enter( "setMasterId" );
			remoteObject.clearArguments();
			// Unlike the double-returning methods, no 0.0 result slot is pushed, so the caller's
			// value is the only argument.
			remoteObject.addDoubleArgument( dualValueParm, pmode);
			remoteObject.invokeRemoteMethod( "setMasterId" );
		} 
		catch ( com.ralnoro.rmi.ServerBusyTimeoutException e )
		{
			_RemoteObject_broadcast( e ); 
			return;
		}
		catch ( com.ralnoro.net.server.RemoteSasException e )
		{
			_RemoteObject_broadcast( new java.io.IOException( e.toString())); 
			return;
		}
		finally
		{
			_RemoteObject_exit( "setMasterId", _o );
		}
	}
	static Class classForName( String name )
	{
		try
		{
			// Resolves the class with the caller's class loader rules of Class.forName, so a
			// missing class shows up on the first _getDelegateClass call rather than at
			// construction.
			return Class.forName( name );
		}
		catch ( ClassNotFoundException e )
		{
			// The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError with
			// the same message, so _getDelegateClass needs no throws clause.
			throw new NoClassDefFoundError( e.getMessage());
		}
	}
}
