/*
 * Client-side proxy that turns each CONTRACTPDBInterface call into a synchronous request on a
 * remote object, using the J2BaseClient machinery it extends. The constructor only registers
 * catalog and naming data. _RemoteObject_getInstance or _RemoteObject_newInstance must run next,
 * because they fill remoteObject and choose pmode, and every proxied method reads both. Each
 * proxied method opens with _RemoteObject_enter, clears and refills the argument list on
 * remoteObject, invokes the remote method by name, reads the result back and always closes with
 * _RemoteObject_exit. Server-busy timeouts and remote errors are broadcast, not thrown, so the
 * method returns null or 0. stop() clears this state.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.io.IOException;

/**
 * Every method here is one blocking round trip on the shared remoteObject. The delegate class
 * named in _getDelegateClass is only loaded when that method is first called.
 */
public class _rprxJ2CONTRACTPDB extends J2BaseClient implements CONTRACTPDBInterface, DelegationModelInterface 
{
	/**
	 * Request handle cast from _RemoteObject_getUtility(). It is null before an instance method
	 * has run and again after stop(). Every proxied method dereferences it, so a call made in
	 * either state ends in a NullPointerException that the catch blocks do not intercept.
	 */
	protected AfRequestInterface remoteObject;
	protected String name;
 	protected String methodName;
 	/**
 	 * Mode passed with every caller-supplied argument. It is 11 when _RemoteObject_updateParms()
 	 * returned true during instance setup, 10 when it returned false, and 0 after stop(). Result
 	 * placeholders ignore it and always use the literal 12.
 	 */
 	protected int pmode;
 	/**
 	 * Static, so one cached delegate Class serves every instance once _getDelegateClass has filled
 	 * it.
 	 */
 	static Class m_class;

	/**
	 * Releases this proxy's references before the base stop runs. Any later proxied call needs
	 * _RemoteObject_getInstance or _RemoteObject_newInstance again, or it hits the null
	 * remoteObject.
	 */
	public void stop() 
	{
		remoteObject = null;
		name = null;
		methodName = null;
		pmode = 0;
   		super.stop();
	}


	/**
	 * Ignores the handle it is given. remoteObject is set only by the two instance methods below.
	 */
	public void _setRemoteHandle(Object handle) {}	

	/**
	 * Sets no field of its own, so remoteObject stays null and pmode stays 0 until an instance
	 * method runs.
	 */
	public _rprxJ2CONTRACTPDB()
	{
		_RemoteObject_setCatalog("SLMLIB.SLMENV.CONTRACTPDB.CLASS");
		_RemoteObject_setName("CONTRACTPDB");
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONTRACTPDB");
	}


	/**
	 * The base _RemoteObject_getInstance runs first. Only after it returns are pmode and
	 * remoteObject read back from the base class.
	 */
	public void _RemoteObject_getInstance() throws Exception
	{
		super._RemoteObject_getInstance();
		// Worked example: if _RemoteObject_updateParms() returns true, pmode is 11, and load(5)
		// sends 5 with mode 11. If it returns false, the same call sends 5 with mode 10.
		pmode = (_RemoteObject_updateParms()) ? 11 : 10;
		// The cast throws ClassCastException if the utility object is not an AfRequestInterface. A
		// null utility leaves remoteObject null.
		remoteObject = (AfRequestInterface) _RemoteObject_getUtility();
	}


	/**
	 * Same follow-up as _RemoteObject_getInstance. The two methods differ only in which base
	 * method runs before pmode and remoteObject are set.
	 */
	public void _RemoteObject_newInstance() throws Exception
	{
		super._RemoteObject_newInstance();
		pmode = (_RemoteObject_updateParms()) ? 11 : 10;
		remoteObject = (AfRequestInterface) _RemoteObject_getUtility();
	}


	public int _RemoteObject_version()
	{
		return 12;
	}


	/**
	 * Resolves CONTRACTPDBDelegate by name on the first call and caches it in the static m_class,
	 * so later calls from any instance skip the lookup. If the class is absent, loadClass raises
	 * NoClassDefFoundError here.
	 */
	public Class _getDelegateClass() 
	{
		if (m_class == null) m_class = loadClass("com.ralnoro.solutions.itms.slm.proxies.CONTRACTPDBDelegate");
		return m_class;
	}


	/**
	 * Reference pattern for every proxied method. The string given to _RemoteObject_enter,
	 * invokeRemoteMethod and _RemoteObject_exit must be the same remote method name. Renaming one
	 * of the three without the others changes what is invoked or what is bracketed.
	 */
	public String getName()
	{
		String _actualResult = null;
		Object objEx = null;
		
		try { 
			// _RemoteObject_enter returns a token that is handed back to _RemoteObject_exit. If
			// enter itself throws, objEx is still null and exit receives null.
			objEx = _RemoteObject_enter("getName");
			// The argument list lives on the shared remoteObject, so it is cleared first to drop
			// the previous call's arguments and result.
			remoteObject.clearArguments();			
			// Value-returning methods first add a placeholder of their result type with mode 12,
			// while void setters add none. getStringArgument below reads the answer back after the
			// call.
			remoteObject.addStringArgument (null, 12);		
			remoteObject.invokeRemoteMethod ("getName");		
			// Stays null if invokeRemoteMethod threw one of the two caught exceptions, because
			// this assignment is then skipped.
			_actualResult = remoteObject.getStringArgument();		
		} catch (ServerBusyTimeoutException exBusy) {
				// The busy timeout is passed to the base broadcast unchanged and not rethrown, so
				// control falls through to return null.
				_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 	{
			// Remote errors are rewrapped as an IOException whose message is exSas.toString(). The
			// original exception is not set as the cause.
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		} finally {
			// Runs after success, after a caught exception and also when an unchecked exception
			// such as a NullPointerException escapes.
			_RemoteObject_exit("getName", objEx);
		}
		
		// A null here can mean the remote side returned null or that a caught failure occurred.
		// The return value alone does not distinguish them.
		return _actualResult;
		
	}


	/**
	 * Same sequence as getName, but with a null list placeholder. It returns the remote
	 * HListInterface, or null after a caught failure.
	 */
	public HListInterface getParent()
	{
		HListInterface _actualResult = null;
		Object objEx = null;
		
		try { 
		objEx = _RemoteObject_enter("getParent");
		remoteObject.clearArguments();
		
		remoteObject.addListArgument (null, 12);
		
		remoteObject.invokeRemoteMethod ("getParent");
		
		_actualResult = remoteObject.getListArgument();
		
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("getParent", objEx);
		}
		
		return _actualResult;
	
	}


	/**
	 * Sends a list placeholder followed by the id, then returns the list read back, or null if the
	 * call failed.
	 */
	public HListInterface load(double id)
	{
		HListInterface _actualResult = null;
		Object objEx = null;
		
		try { 
		objEx = _RemoteObject_enter("load");
		remoteObject.clearArguments();
		
		remoteObject.addListArgument (null, 12);
		// The id comes after the placeholder and carries pmode, not the placeholder's fixed 12.
		// Arguments reach the remote side in the order they are added.
		remoteObject.addDoubleArgument (id, pmode);
		
		remoteObject.invokeRemoteMethod ("load");
		
		_actualResult = remoteObject.getListArgument();
		
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("load", objEx);
		}
		
		return _actualResult;
		
	}


	/**
	 * Void call, so no placeholder is added and the new name is the only argument. The parameter
	 * hides the name field, which this method leaves untouched.
	 */
	public void setName( String name)
	{
		Object objEx = null;
		
		try { 
		objEx = _RemoteObject_enter("setName");
		remoteObject.clearArguments();
		
		remoteObject.addStringArgument (name, pmode);
		
		remoteObject.invokeRemoteMethod ("setName");
		
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("setName", objEx);
		}		
		
	}


	/**
	 * Placeholder-only request. The returned list is null whenever either caught exception
	 * interrupts the call.
	 */
	public HListInterface list()
	{
		HListInterface _actualResult = null;
		Object objEx = null;
		
		try { 
		objEx = _RemoteObject_enter("list");
		remoteObject.clearArguments();
		
		remoteObject.addListArgument (null, 12);
		
		remoteObject.invokeRemoteMethod ("list");
		
		_actualResult = remoteObject.getListArgument();
		
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("list", objEx);
		}
		
		return _actualResult;
		
	}


	/**
	 * Numeric results come back as double. A 0 is both the placeholder sent and the value returned
	 * after a caught failure, so a real 0 result and a broadcast error look alike to the caller.
	 */
	public double save()
	{
		double _actualResult = 0;
		Object objEx = null;
		try { 
			objEx = _RemoteObject_enter("save");
			remoteObject.clearArguments();
			
			// This 0 only reserves the result position. It carries pmode nowhere and is always
			// sent with mode 12.
			remoteObject.addDoubleArgument (0, 12);
			
			remoteObject.invokeRemoteMethod ("save");
			
			_actualResult = remoteObject.getDoubleArgument();
			
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("save", objEx);
		}
			
			return _actualResult;
	}


	/**
	 * Same placeholder-only double request as save. Only the remote method name differs.
	 */
	public double delete()
	{
		double _actualResult = 0;
		Object objEx = null;
		
		try { 
			objEx = _RemoteObject_enter("delete");
			remoteObject.clearArguments();
			
			remoteObject.addDoubleArgument (0, 12);
			
			remoteObject.invokeRemoteMethod ("delete");
			
			_actualResult = remoteObject.getDoubleArgument();
			
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("delete", objEx);
		}
			
		return _actualResult;
	
	}

	/**
	 * String result read back after a null placeholder. It is null on a caught failure.
	 */
	public String getPath()
	{
		String _actualResult = null;
		Object objEx = null;
		
		try { 
		objEx = _RemoteObject_enter("getPath");
		remoteObject.clearArguments();
		
		remoteObject.addStringArgument (null, 12);
		
		remoteObject.invokeRemoteMethod ("getPath");
		
		_actualResult = remoteObject.getStringArgument();
		
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("getPath", objEx);
		}
		
		return _actualResult;	
	}

	/**
	 * Returns the list produced remotely by duplicate. No copying happens on this side.
	 */
	public HListInterface duplicate()
	{
		HListInterface _actualResult = null;
		Object objEx = null;
		
		try { 
		objEx = _RemoteObject_enter("duplicate");
		remoteObject.clearArguments();
		
		remoteObject.addListArgument (null, 12);
		
		remoteObject.invokeRemoteMethod ("duplicate");
		
		_actualResult = remoteObject.getListArgument();
		
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("duplicate", objEx);
		}
		
		return _actualResult;
		
	}


	/**
	 * The URL object follows the double placeholder and is passed through to the remote addURL.
	 * The returned double is 0 if the call fails.
	 */
	public double addURL( Object url)
	{
		double _actualResult = 0;
		Object objEx = null;
		
		try { 
			objEx = _RemoteObject_enter("addURL");
			remoteObject.clearArguments();
			
			remoteObject.addDoubleArgument (0, 12);
			// Objects go through the inherited _j2bc_addObjectArgument rather than remoteObject
			// directly. They still take pmode and still come after the placeholder.
			_j2bc_addObjectArgument(url, pmode);
			
			remoteObject.invokeRemoteMethod ("addURL");
			
			_actualResult = remoteObject.getDoubleArgument();
			
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("addURL", objEx);
		}
			
			return _actualResult;
	}


	/**
	 * List-returning call with no inputs. It follows the same null-on-failure rule as getParent.
	 */
	public HListInterface getURLs()
	{
		HListInterface _actualResult = null;
		Object objEx = null;
		
		try { 
		objEx = _RemoteObject_enter("getURLs");
		remoteObject.clearArguments();
		
		remoteObject.addListArgument (null, 12);
		
		remoteObject.invokeRemoteMethod ("getURLs");
		
		_actualResult = remoteObject.getListArgument();
		
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("getURLs", objEx);
		}
		
		return _actualResult;	
	}


	/**
	 * Sends four entries in a fixed order: the result placeholder, updateList, forUpdate and
	 * activePath. The remote validate receives them in exactly that sequence.
	 */
	public double validate( Object updateList, double forUpdate, String activePath)
	{
		double _actualResult = 0;
		Object objEx = null;
		
		try { 
			objEx = _RemoteObject_enter("validate");
			remoteObject.clearArguments();
			
			remoteObject.addDoubleArgument (0, 12);
			// updateList is the only input here routed through the object helper. The other two
			// use the typed add methods on remoteObject.
			_j2bc_addObjectArgument(updateList, pmode);
			// Flags such as forUpdate travel as plain doubles with pmode. No boolean type is used
			// anywhere in this protocol.
			remoteObject.addDoubleArgument (forUpdate, pmode);
			remoteObject.addStringArgument (activePath, pmode);
			
			remoteObject.invokeRemoteMethod ("validate");
			
			_actualResult = remoteObject.getDoubleArgument();
			
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("validate", objEx);
		}
			
			return _actualResult;
	}


	/**
	 * The answer arrives as a double, not a boolean, and is 0 both for a zero reply and after a
	 * caught failure.
	 */
	public double pdbExists()
	{
		double _actualResult = 0;
		Object objEx = null;
		
		try { 
			objEx = _RemoteObject_enter("pdbExists");
			remoteObject.clearArguments();
			
			remoteObject.addDoubleArgument (0, 12);
			
			remoteObject.invokeRemoteMethod ("pdbExists");
			
			_actualResult = remoteObject.getDoubleArgument();
			
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("pdbExists", objEx);
		}
			
		return _actualResult;

	}


	/**
	 * forInsert is sent after the placeholder with pmode, exactly like the id in load.
	 */
	public double saveValues( double forInsert)
	{
		double _actualResult = 0;
		Object objEx = null;
		
		try { 
			objEx = _RemoteObject_enter("saveValues");
			remoteObject.clearArguments();
			
			remoteObject.addDoubleArgument (0, 12);
			remoteObject.addDoubleArgument (forInsert, pmode);
			
			remoteObject.invokeRemoteMethod ("saveValues");
			
			_actualResult = remoteObject.getDoubleArgument();
			
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("saveValues", objEx);
		}
			
			return _actualResult;
	}


	/**
	 * The path is the sole argument and is added as given. A null path is passed on without any
	 * local check.
	 */
	public void setPath( String path)
	{
		Object objEx = null;
		
		try { 
		objEx = _RemoteObject_enter("setPath");
		remoteObject.clearArguments();
		
		remoteObject.addStringArgument (path, pmode);
		
		remoteObject.invokeRemoteMethod ("setPath");
		
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("setPath", objEx);
		}		
	}


	/**
	 * No inputs. The double result is read from the position reserved by the leading 0.
	 */
	public double deactivate()
	{
		double _actualResult = 0;
		Object objEx = null;
		
		try { 
			objEx = _RemoteObject_enter("deactivate");
			remoteObject.clearArguments();
			
			remoteObject.addDoubleArgument (0, 12);
			
			remoteObject.invokeRemoteMethod ("deactivate");
			
			_actualResult = remoteObject.getDoubleArgument();
			
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("deactivate", objEx);
		}
			
			return _actualResult;
	}


	/**
	 * startDay is sent unchanged after the placeholder. This class performs no validation of its
	 * own, and the outcome is only the returned double.
	 */
	public double setStartOfWeek( String startDay)
	{
		double _actualResult = 0;
		Object objEx = null;
		
		try { 
			objEx = _RemoteObject_enter("setStartOfWeek");
			remoteObject.clearArguments();
			
			remoteObject.addDoubleArgument (0, 12);
			remoteObject.addStringArgument (startDay, pmode);
			
			remoteObject.invokeRemoteMethod ("setStartOfWeek");
			
			_actualResult = remoteObject.getDoubleArgument();
			
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("setStartOfWeek", objEx);
		}
		
			
			return _actualResult;
	}


	/**
	 * Order is placeholder, id, then parentName. The id keeps any fractional part because it is
	 * sent as a double.
	 */
	public double createPDB( double id, String parentName)
	{
		double _actualResult = 0;
		Object objEx = null;
		
		try { 
			objEx = _RemoteObject_enter("createPDB");
			remoteObject.clearArguments();
			
			remoteObject.addDoubleArgument (0, 12);
			remoteObject.addDoubleArgument (id, pmode);
			remoteObject.addStringArgument (parentName, pmode);
			
			remoteObject.invokeRemoteMethod ("createPDB");
			
			_actualResult = remoteObject.getDoubleArgument();
			
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("createPDB", objEx);
		}
			
			return _actualResult;		
	}


	/**
	 * Same argument layout as createPDB: placeholder, id, then path. It differs from
	 * activateForWrite only in the remote method name passed to enter, invoke and exit.
	 */
	public double activateForRead( double id, String path)
	{
		double _actualResult = 0;
		Object objEx = null;
		
		try { 
			objEx = _RemoteObject_enter("activateForRead");
			remoteObject.clearArguments();
			
			remoteObject.addDoubleArgument (0, 12);
			remoteObject.addDoubleArgument (id, pmode);
			remoteObject.addStringArgument (path, pmode);
			
			remoteObject.invokeRemoteMethod ("activateForRead");
			
			_actualResult = remoteObject.getDoubleArgument();
			
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("activateForRead", objEx);
		}
			
			return _actualResult;

	}


	/**
	 * Mirrors activateForRead argument for argument. Only the method name string selects write
	 * rather than read.
	 */
	public double activateForWrite( double id, String path)
	{
		double _actualResult = 0;
		Object objEx = null;
		
		try { 
			objEx = _RemoteObject_enter("activateForWrite");
			remoteObject.clearArguments();
			
			remoteObject.addDoubleArgument (0, 12);
			remoteObject.addDoubleArgument (id, pmode);
			remoteObject.addStringArgument (path, pmode);
			
			remoteObject.invokeRemoteMethod ("activateForWrite");
			
			_actualResult = remoteObject.getDoubleArgument();
			
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("activateForWrite", objEx);
		}
			
			return _actualResult;
		
	}


	/**
	 * Returns the remote list of tables, or null if the call ends in a caught exception.
	 */
	public HListInterface getTables()
	{
		HListInterface _actualResult = null;
		Object objEx = null;
		
		try { 
		objEx = _RemoteObject_enter("getTables");
		remoteObject.clearArguments();
		
		remoteObject.addListArgument (null, 12);
		
		remoteObject.invokeRemoteMethod ("getTables");
		
		_actualResult = remoteObject.getListArgument();
		
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("getTables", objEx);
		}
		
		return _actualResult;	
	}


	/**
	 * String getter with the usual null placeholder and null-on-failure result.
	 */
	public String getNotes()
	{
		String _actualResult = null;
		Object objEx = null;
		
		try { 
		objEx = _RemoteObject_enter("getNotes");
		remoteObject.clearArguments();
		
		remoteObject.addStringArgument (null, 12);
		
		remoteObject.invokeRemoteMethod ("getNotes");
		
		_actualResult = remoteObject.getStringArgument();
		
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("getNotes", objEx);
		}
		
		return _actualResult;
		
	}


	/**
	 * Void setter. The notes string is the only argument and carries pmode.
	 */
	public void setNotes( String notes)
	{
		Object objEx = null;
		
		try { 
		objEx = _RemoteObject_enter("setNotes");
		remoteObject.clearArguments();
		
		remoteObject.addStringArgument (notes, pmode);
		
		remoteObject.invokeRemoteMethod ("setNotes");
		
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("setNotes", objEx);
		}		
		
	}


	/**
	 * Two strings with pmode, moduser first and loggedData second. Swapping the two add calls
	 * would swap them on the remote side.
	 */
	public void submitLogEntry( String moduser, String loggedData)
	{
		Object objEx = null;
		
		try { 
		objEx = _RemoteObject_enter("submitLogEntry");
		remoteObject.clearArguments();
		
		remoteObject.addStringArgument (moduser, pmode);
		remoteObject.addStringArgument (loggedData, pmode);
		
		remoteObject.invokeRemoteMethod ("submitLogEntry");
		
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("submitLogEntry", objEx);
		}					
	}


	/**
	 * Same shape as addURL, a double placeholder followed by the URL through the object helper. It
	 * returns 0 if the call fails.
	 */
	public double removeURL( Object url)
	{
		double _actualResult = 0;
		Object objEx = null;
		
		try { 
			objEx = _RemoteObject_enter("removeURL");
			remoteObject.clearArguments();
			
			remoteObject.addDoubleArgument (0, 12);
			_j2bc_addObjectArgument(url, pmode);
			
			remoteObject.invokeRemoteMethod ("removeURL");
			
			_actualResult = remoteObject.getDoubleArgument();
			
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("removeURL", objEx);
		}
		
			return _actualResult;
			
	}


	/**
	 * Sends only the placeholder. Any clearing happens remotely, and this side returns the
	 * reported double.
	 */
	public double clearURLs()
	{
		double _actualResult = 0;
		Object objEx = null;
		
		try { 
			objEx = _RemoteObject_enter("clearURLs");
			remoteObject.clearArguments();
			
			remoteObject.addDoubleArgument (0, 12);
			
			remoteObject.invokeRemoteMethod ("clearURLs");
			
			_actualResult = remoteObject.getDoubleArgument();
			
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("clearURLs", objEx);
		}
			
			return _actualResult;
	}


	/**
	 * Both inputs are doubles added after the placeholder, lockDataset before isOpen. Worked
	 * example: loadKeepOpen(1, 0) with pmode 10 adds 0 with mode 12, then 1 with mode 10, then 0
	 * with mode 10.
	 */
	public double loadKeepOpen( double lockDataset, double isOpen)
	{
		double _actualResult = 0;
		Object objEx = null;
		
		try { 
			objEx = _RemoteObject_enter("loadKeepOpen");
			remoteObject.clearArguments();
			
			remoteObject.addDoubleArgument (0, 12);
			remoteObject.addDoubleArgument (lockDataset, pmode);
			remoteObject.addDoubleArgument (isOpen, pmode);
			
			remoteObject.invokeRemoteMethod ("loadKeepOpen");
			
			_actualResult = remoteObject.getDoubleArgument();
			
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("loadKeepOpen", objEx);
		}
			
			return _actualResult;
	}


	/**
	 * Void call whose single argument is the parent object, sent through _j2bc_addObjectArgument
	 * with pmode.
	 */
	public void addParent( Object parent)
	{
		Object objEx = null;
		
		try { 
		objEx = _RemoteObject_enter("addParent");
		remoteObject.clearArguments();
		
		_j2bc_addObjectArgument(parent, pmode);
		
		remoteObject.invokeRemoteMethod ("addParent");
		
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("addParent", objEx);
		}					
	}


	/**
	 * Same layout as addParent, differing only in the remote method name.
	 */
	public void removeParent( Object parent)
	{
		Object objEx = null;
		
		try { 
		objEx = _RemoteObject_enter("removeParent");
		remoteObject.clearArguments();
		
		_j2bc_addObjectArgument(parent, pmode);
		
		remoteObject.invokeRemoteMethod ("removeParent");
		
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("removeParent", objEx);
		}					
	}


	/**
	 * Returns the remote id as a double. It is 0 when the call fails, which is indistinguishable
	 * here from a genuine 0 id.
	 */
	public double getID()
	{
		double _actualResult = 0;
		Object objEx = null;
		
		try { 
			objEx = _RemoteObject_enter("getID");
			remoteObject.clearArguments();
			
			remoteObject.addDoubleArgument (0, 12);
			
			remoteObject.invokeRemoteMethod ("getID");
			
			_actualResult = remoteObject.getDoubleArgument();
			
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("getID", objEx);
		}
			
		return _actualResult;
		
	}


	/**
	 * Placeholder-only request. The double status comes back the same way as in save.
	 */
	public double refresh()
	{
		double _actualResult = 0;
		Object objEx = null;
		
		try { 
			objEx = _RemoteObject_enter("refresh");
			remoteObject.clearArguments();
			
			remoteObject.addDoubleArgument (0, 12);
			
			remoteObject.invokeRemoteMethod ("refresh");
			
			_actualResult = remoteObject.getDoubleArgument();
			
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("refresh", objEx);
		}
			
			return _actualResult;
	}


	/**
	 * Same pattern as refresh under a different remote method name.
	 */
	public double refreshParents()
	{
		double _actualResult = 0;
		Object objEx = null;
		
		try { 
			objEx = _RemoteObject_enter("refreshParents");
			remoteObject.clearArguments();
			
			remoteObject.addDoubleArgument (0, 12);
			
			remoteObject.invokeRemoteMethod ("refreshParents");
			
			_actualResult = remoteObject.getDoubleArgument();
			
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("refreshParents", objEx);
		}
			
			return _actualResult;
	}


	/**
	 * String result. It is null both when the remote value is null and when a failure was
	 * broadcast.
	 */
	public String getModuser()
	{
		String _actualResult = null;
		Object objEx = null;
		
		try { 
		objEx = _RemoteObject_enter("getModuser");
		remoteObject.clearArguments();
		
		remoteObject.addStringArgument (null, 12);
		
		remoteObject.invokeRemoteMethod ("getModuser");
		
		_actualResult = remoteObject.getStringArgument();
		
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("getModuser", objEx);
		}
		
		return _actualResult;
	}


	/**
	 * auditLog follows the placeholder as a double with pmode. Otherwise the call is shaped like
	 * save.
	 */
	public double saveWithAuditLogFlag( double auditLog)
	{
		double _actualResult = 0;
		Object objEx = null;
		
		try { 
			objEx = _RemoteObject_enter("saveWithAuditLogFlag");
			remoteObject.clearArguments();
			
			remoteObject.addDoubleArgument (0, 12);
			remoteObject.addDoubleArgument (auditLog, pmode);
			
			remoteObject.invokeRemoteMethod ("saveWithAuditLogFlag");
			
			_actualResult = remoteObject.getDoubleArgument();
			
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("saveWithAuditLogFlag", objEx);
		}
			
			return _actualResult;
	}


	/**
	 * Placeholder-only double request, identical in form to save apart from the method name.
	 */
	public double forceSave()
	{
		double _actualResult = 0;
		Object objEx = null;
		
		try { 
			objEx = _RemoteObject_enter("forceSave");
			remoteObject.clearArguments();
			
			remoteObject.addDoubleArgument (0, 12);
			
			remoteObject.invokeRemoteMethod ("forceSave");
			
			_actualResult = remoteObject.getDoubleArgument();
			
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("forceSave", objEx);
		}
			
			return _actualResult;
		
	}


	/**
	 * Unlike the numeric status calls, this returns a String, so the placeholder is a null string
	 * with mode 12.
	 */
	public String getDeleteFlag()
	{
		String _actualResult = null;
		Object objEx = null;
		
		try { 
		objEx = _RemoteObject_enter("getDeleteFlag");
		remoteObject.clearArguments();
		
		remoteObject.addStringArgument (null, 12);
		
		remoteObject.invokeRemoteMethod ("getDeleteFlag");
		
		_actualResult = remoteObject.getStringArgument();
		
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("getDeleteFlag", objEx);
		}
		
		return _actualResult;
		
	}


	/**
	 * String getter following the getName pattern.
	 */
	public String getCreated()
	{
		String _actualResult = null;
		Object objEx = null;
		
		try { 
		objEx = _RemoteObject_enter("getCreated");
		remoteObject.clearArguments();
		
		remoteObject.addStringArgument (null, 12);
		
		remoteObject.invokeRemoteMethod ("getCreated");
		
		_actualResult = remoteObject.getStringArgument();
		
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("getCreated", objEx);
		}
		
		return _actualResult;
		
	}


	/**
	 * String getter. The result is read from the position reserved by the null placeholder.
	 */
	public String getModified()
	{
		String _actualResult = null;
		Object objEx = null;
		
		try { 
		objEx = _RemoteObject_enter("getModified");
		remoteObject.clearArguments();
		
		remoteObject.addStringArgument (null, 12);
		
		remoteObject.invokeRemoteMethod ("getModified");
		
		_actualResult = remoteObject.getStringArgument();
		
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("getModified", objEx);
		}
		
		return _actualResult;
		
	}


	/**
	 * String getter. It returns null after either caught exception.
	 */
	public String getDeleted()
	{
		String _actualResult = null;
		Object objEx = null;
		
		try { 
		objEx = _RemoteObject_enter("getDeleted");
		remoteObject.clearArguments();
		
		remoteObject.addStringArgument (null, 12);
		
		remoteObject.invokeRemoteMethod ("getDeleted");
		
		_actualResult = remoteObject.getStringArgument();
		
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("getDeleted", objEx);
		}
		
		return _actualResult;
		
	}


	/**
	 * String getter in the same form as getNotes.
	 */
	public String getSasSupplied()
	{
		String _actualResult = null;
		Object objEx = null;
		
		try { 
		objEx = _RemoteObject_enter("getSasSupplied");
		remoteObject.clearArguments();
		
		remoteObject.addStringArgument (null, 12);
		
		remoteObject.invokeRemoteMethod ("getSasSupplied");
		
		_actualResult = remoteObject.getStringArgument();
		
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("getSasSupplied", objEx);
		}
		
		return _actualResult;
		
	}


	/**
	 * Void setter sending the single string with pmode and no placeholder.
	 */
	public void setSasSupplied( String sasSupplied)
	{
		Object objEx = null;
		
		try { 
		objEx = _RemoteObject_enter("setSasSupplied");
		remoteObject.clearArguments();
		
		remoteObject.addStringArgument (sasSupplied, pmode);
		
		remoteObject.invokeRemoteMethod ("setSasSupplied");
		
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("setSasSupplied", objEx);
		}			
	}


	/**
	 * The count arrives as a double. Callers needing an integer must convert it themselves.
	 */
	public double getUpdateCount()
	{
		double _actualResult = 0;
		Object objEx = null;
		
		try { 
			objEx = _RemoteObject_enter("getUpdateCount");
			remoteObject.clearArguments();
			
			remoteObject.addDoubleArgument (0, 12);
			
			remoteObject.invokeRemoteMethod ("getUpdateCount");
			
			_actualResult = remoteObject.getDoubleArgument();
			
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("getUpdateCount", objEx);
		}
			
			return _actualResult;
	}


	/**
	 * Double getter. It returns 0 on a caught failure.
	 */
	public double getMasterId()
	{
		double _actualResult = 0;
		Object objEx = null;
		
		try { 
			objEx = _RemoteObject_enter("getMasterId");
			remoteObject.clearArguments();
			
			remoteObject.addDoubleArgument (0, 12);
			
			remoteObject.invokeRemoteMethod ("getMasterId");
			
			_actualResult = remoteObject.getDoubleArgument();
			
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("getMasterId", objEx);
		}
			
			return _actualResult;
	}


	/**
	 * Void setter. masterId is the only argument and is sent as a double with pmode.
	 */
	public void setMasterId( double masterId)
	{
		Object objEx = null;
		
		try { 
		objEx = _RemoteObject_enter("setMasterId");
		remoteObject.clearArguments();
		
		remoteObject.addDoubleArgument (masterId, pmode);
		
		remoteObject.invokeRemoteMethod ("setMasterId");
		
		} catch (ServerBusyTimeoutException exBusy) {
			_RemoteObject_broadcast(exBusy);
		} catch (RemoteSasException exSas) 
		{
			_RemoteObject_broadcast(new IOException(exSas.toString()));
		}
		finally
		{
			_RemoteObject_exit("setMasterId", objEx);
		}						
	}


	/**
	 * Resolves a class with Class.forName and turns the checked ClassNotFoundException into
	 * NoClassDefFoundError carrying the same message. This lets _getDelegateClass avoid a throws
	 * clause.
	 */
	static Class loadClass(String className) 
	{
		try 
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// NoClassDefFoundError is an Error, so catch blocks that handle only Exception types
			// let it pass. The ClassNotFoundException is not attached as its cause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
