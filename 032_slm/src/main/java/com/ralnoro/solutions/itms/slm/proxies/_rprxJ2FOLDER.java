/*
 * Forwards folder operations to a remote object. Each call packs its arguments into the shared
 * remoteObject request, invokes the server method of the same name and reads back a string, list
 * or double reply. The constructor registers the catalog and names with the J2BaseClient base, and
 * _RemoteObject_getInstance or _RemoteObject_newInstance must run next to fill remoteObject and
 * pmode, which every forwarding method uses. Each forwarding method follows the same sequence:
 * _RemoteObject_enter, clearArguments, an optional return placeholder, the inputs,
 * invokeRemoteMethod, an optional read-back, and _RemoteObject_exit in a finally block. Two remote
 * exception types are passed to _RemoteObject_broadcast instead of propagating, and stop() clears
 * the shared state before the base stops.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;

public class _rprxJ2FOLDER extends J2BaseClient
			implements FOLDERInterface, DelegationModelInterface
{
	/**
	 * Request handle through which arguments are queued, remote methods invoked and results read.
	 * It is assigned only by the two instance methods and set to null by stop(), so every
	 * forwarding method needs one of those methods to have run since construction or the last
	 * stop().
	 */
	protected AfRequestInterface remoteObject;
	protected String name;
	protected String methodName;
	/**
	 * Passed with every input argument, while return placeholders use the constant 12 instead. It
	 * is 10, or 11 when _RemoteObject_updateParms() returned true during instance setup, and 0
	 * after stop().
	 */
	protected int pmode;
	/**
	 * Clears this proxy's own fields before the base stop runs, so a stopped proxy holds no
	 * request handle. Forwarding calls made after this need a fresh _RemoteObject_getInstance or
	 * _RemoteObject_newInstance to refill remoteObject and pmode.
	 */
	public void stop() {
		remoteObject = null;
		name = null;
		methodName = null;
		pmode = 0;
		super.stop();
	}
	public void _setRemoteHandle(Object value) {}

	/**
	 * Only registers the catalog path, remote name and local class name with the base and turns
	 * off single-delegate reuse. Nothing here assigns remoteObject, so it stays null until an
	 * instance method runs.
	 */
	public _rprxJ2FOLDER() {
		_RemoteObject_setCatalog("SLMLIB.SLMENV.FOLDER.CLASS");
		_RemoteObject_setName("FOLDER");
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.FOLDER");
	}

	/**
	 * Attaches through the base first, then derives pmode and caches the request handle. If the
	 * base call throws, pmode and remoteObject keep their previous values.
	 */
	public void _RemoteObject_getInstance() 
		throws Exception
	{
		super._RemoteObject_getInstance();
		int value = 10;
		// Worked case: when _RemoteObject_updateParms() returns true, value goes from 10 to 11 and
		// pmode is 11; otherwise pmode is 10.
		if (_RemoteObject_updateParms()) value += 1;
		pmode = value;
		// The cast requires the utility object to implement AfRequestInterface. Any other type
		// throws ClassCastException here, after pmode has already been updated.
		remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
}

	/**
	 * Derives pmode and remoteObject the same way as _RemoteObject_getInstance, but after the base
	 * creates a new instance. Keep the two bodies in step when either one changes.
	 */
	public void _RemoteObject_newInstance() 
		throws Exception
	{
		super._RemoteObject_newInstance();
		int value = 10;
		if (_RemoteObject_updateParms()) value += 1;
		pmode = value;
		remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
	}

	public int _RemoteObject_version() 
	{
		return 12;
	}
	/**
	 * Static cache for the delegate Class, shared by all instances of this proxy and filled on the
	 * first _getDelegateClass call.
	 */
	static Class delegateClass;
	/**
	 * Reads the cache into a local once, so the null test and the return use the same value. The
	 * first call loads the class by name through class$ and stores it, and later calls return the
	 * stored Class.
	 */
	public Class _getDelegateClass() 
	{
		Class klass = delegateClass;
		if (klass == null)
			return delegateClass = class$("com.ralnoro.solutions.itms.slm.proxies.FOLDERDelegate");
		else
			return klass;
	}

	/**
	 * String reply: a null placeholder added with 12 reserves the return slot, no inputs follow,
	 * and getStringArgument reads the answer. The result stays null if a caught exception
	 * interrupts the call.
	 */
	public String getName()
	{
		String result = null;
		Object sv = null;
		try  {
			// sv holds what _RemoteObject_enter returns and is passed back to _RemoteObject_exit
			// under the same method name. If enter itself throws, the finally block passes null.
			sv = _RemoteObject_enter("getName");
			// remoteObject is shared by all methods, so clearing first makes each call start from
			// an empty argument list instead of what the previous call left queued.
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getName");
			result = remoteObject.getStringArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("getName", sv);
		}
		// If _RemoteObject_broadcast returns instead of throwing, execution reaches this point
		// with result still null.
		return result;
	}
	/**
	 * List reply: the placeholder is added with addListArgument(null, 12) and the reply is cast to
	 * HListInterface. A reply of another type throws ClassCastException, which neither catch
	 * handles.
	 */
	public com.ralnoro.collection.hlist.HListInterface getParent()
	{
		com.ralnoro.collection.hlist.HListInterface result = null;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("getParent");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getParent");
			result = (com.ralnoro.collection.hlist.HListInterface)remoteObject.getListArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("getParent", sv);
		}
		return result;
	}
	/**
	 * Queue order is the return slot, then the id. For example, load(5.0) queues a null list with
	 * 12, then 5.0 with pmode, and returns the list read back.
	 */
	public com.ralnoro.collection.hlist.HListInterface load( double id)
	{
		com.ralnoro.collection.hlist.HListInterface result = null;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("load");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.addDoubleArgument(id, pmode);
			remoteObject.invokeRemoteMethod("load");
			result = (com.ralnoro.collection.hlist.HListInterface)remoteObject.getListArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("load", sv);
		}
		return result;
	}
	/**
	 * No return placeholder is queued because nothing is read back. newName is the only argument
	 * and is sent with pmode even when it is null.
	 */
	public void setName( String newName)
	{
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("setName");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(newName, pmode);
			remoteObject.invokeRemoteMethod("setName");
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("setName", sv);
		}
	}
	/**
	 * Same shape as getParent: a list placeholder with no inputs, read back under the remote name
	 * "list".
	 */
	public com.ralnoro.collection.hlist.HListInterface list()
	{
		com.ralnoro.collection.hlist.HListInterface result = null;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("list");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("list");
			result = (com.ralnoro.collection.hlist.HListInterface)remoteObject.getListArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("list", sv);
		}
		return result;
	}
	/**
	 * Double reply: a 0.0 placeholder with 12 is read back through getDoubleArgument. Callers also
	 * get 0.0 when a caught exception interrupts the call, so 0.0 alone does not show that the
	 * remote method ran.
	 */
	public double save()
	{
		double result = (double)0.0;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("save");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument((double)0.0, 12);
			remoteObject.invokeRemoteMethod("save");
			result = remoteObject.getDoubleArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("save", sv);
		}
		return result;
	}
	/**
	 * Same shape as save under the remote name "delete". Only the 0.0 return slot is queued, so
	 * nothing in the request names a folder beyond the instance the base attached.
	 */
	public double delete()
	{
		double result = (double)0.0;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("delete");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument((double)0.0, 12);
			remoteObject.invokeRemoteMethod("delete");
			result = remoteObject.getDoubleArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("delete", sv);
		}
		return result;
	}
	/**
	 * Returns a list read back from the remote "duplicate" call, or null after a caught exception.
	 * No inputs are queued.
	 */
	public com.ralnoro.collection.hlist.HListInterface duplicate()
	{
		com.ralnoro.collection.hlist.HListInterface result = null;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("duplicate");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("duplicate");
			result = (com.ralnoro.collection.hlist.HListInterface)remoteObject.getListArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("duplicate", sv);
		}
		return result;
	}
	/**
	 * Object arguments go through the base's _j2bc_addObjectArgument instead of a typed
	 * remoteObject method. They still follow the return slot, so the queue is 0.0 with 12, then
	 * aurl with pmode.
	 */
	public double addURL(Object aurl)
	{
		double result = (double)0.0;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("addURL");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument((double)0.0, 12);
			_j2bc_addObjectArgument(aurl, pmode);
			remoteObject.invokeRemoteMethod("addURL");
			result = remoteObject.getDoubleArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("addURL", sv);
		}
		return result;
	}
	/**
	 * List reply with no inputs under the remote name "getURLs". It is null if the call is
	 * interrupted by either caught exception.
	 */
	public com.ralnoro.collection.hlist.HListInterface getURLs()
	{
		com.ralnoro.collection.hlist.HListInterface result = null;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("getURLs");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getURLs");
			result = (com.ralnoro.collection.hlist.HListInterface)remoteObject.getListArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("getURLs", sv);
		}
		return result;
	}
	/**
	 * Same list-reply shape as getURLs, sent as "getItems".
	 */
	public com.ralnoro.collection.hlist.HListInterface getItems()
	{
		com.ralnoro.collection.hlist.HListInterface result = null;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("getItems");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getItems");
			result = (com.ralnoro.collection.hlist.HListInterface)remoteObject.getListArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("getItems", sv);
		}
		return result;
	}
	/**
	 * Same list-reply shape, sent as "getSubfolders"; the reply must implement HListInterface or
	 * the cast fails.
	 */
	public com.ralnoro.collection.hlist.HListInterface getSubfolders()
	{
		com.ralnoro.collection.hlist.HListInterface result = null;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("getSubfolders");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getSubfolders");
			result = (com.ralnoro.collection.hlist.HListInterface)remoteObject.getListArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("getSubfolders", sv);
		}
		return result;
	}
	/**
	 * Double reply with one object input: the queue is the 0.0 return slot with 12, then item with
	 * pmode through _j2bc_addObjectArgument.
	 */
	public double addItem(Object item)
	{
		double result = (double)0.0;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("addItem");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument((double)0.0, 12);
			_j2bc_addObjectArgument(item, pmode);
			remoteObject.invokeRemoteMethod("addItem");
			result = remoteObject.getDoubleArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("addItem", sv);
		}
		return result;
	}
	/**
	 * Same layout as addItem. Despite its name, list is queued as a plain object through
	 * _j2bc_addObjectArgument, not with addListArgument.
	 */
	public double addSubfolder(Object list)
	{
		double result = (double)0.0;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("addSubfolder");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument((double)0.0, 12);
			_j2bc_addObjectArgument(list, pmode);
			remoteObject.invokeRemoteMethod("addSubfolder");
			result = remoteObject.getDoubleArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("addSubfolder", sv);
		}
		return result;
	}
	/**
	 * Same layout as addItem under the remote name "removeItem". It returns 0.0 after a caught
	 * exception.
	 */
	public double removeItem(Object item)
	{
		double result = (double)0.0;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("removeItem");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument((double)0.0, 12);
			_j2bc_addObjectArgument(item, pmode);
			remoteObject.invokeRemoteMethod("removeItem");
			result = remoteObject.getDoubleArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("removeItem", sv);
		}
		return result;
	}
	/**
	 * Return slot first, then subfolder as an object with pmode; the double reply is read after
	 * the invoke.
	 */
	public double removeSubfolder(Object subfolder)
	{
		double result = (double)0.0;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("removeSubfolder");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument((double)0.0, 12);
			_j2bc_addObjectArgument(subfolder, pmode);
			remoteObject.invokeRemoteMethod("removeSubfolder");
			result = remoteObject.getDoubleArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("removeSubfolder", sv);
		}
		return result;
	}
	/**
	 * Two doubles are queued: the 0.0 placeholder with 12, then aflag with pmode. For example,
	 * saveValues(1.0) queues 0.0 and then 1.0 before invoking "saveValues".
	 */
	public double saveValues( double aflag)
	{
		double result = (double)0.0;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("saveValues");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument((double)0.0, 12);
			remoteObject.addDoubleArgument(aflag, pmode);
			remoteObject.invokeRemoteMethod("saveValues");
			result = remoteObject.getDoubleArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("saveValues", sv);
		}
		return result;
	}
	/**
	 * String reply with no inputs, built the same way as getName but sent as "getNotes".
	 */
	public String getNotes()
	{
		String result = null;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("getNotes");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getNotes");
			result = remoteObject.getStringArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("getNotes", sv);
		}
		return result;
	}
	/**
	 * Void call: only newNotes is queued, with pmode, and nothing is read back after the invoke.
	 */
	public void setNotes( String newNotes)
	{
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("setNotes");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(newNotes, pmode);
			remoteObject.invokeRemoteMethod("setNotes");
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("setNotes", sv);
		}
	}
	/**
	 * Both strings are sent with pmode, arg1 before arg2. The remote side receives them in that
	 * queue order, so swapping the two add calls would swap them.
	 */
	public void submitLogEntry(String arg1, String arg2)
	{
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("submitLogEntry");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(arg1, pmode);
			remoteObject.addStringArgument(arg2, pmode);
			remoteObject.invokeRemoteMethod("submitLogEntry");
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("submitLogEntry", sv);
		}
	}
	/**
	 * Mirrors addURL under the remote name "removeURL": return slot with 12, then aurl as an
	 * object with pmode.
	 */
	public double removeURL(Object aurl)
	{
		double result = (double)0.0;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("removeURL");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument((double)0.0, 12);
			_j2bc_addObjectArgument(aurl, pmode);
			remoteObject.invokeRemoteMethod("removeURL");
			result = remoteObject.getDoubleArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("removeURL", sv);
		}
		return result;
	}
	/**
	 * Only the 0.0 return slot is queued. The double read back is returned, or 0.0 after a caught
	 * exception.
	 */
	public double clearURLs()
	{
		double result = (double)0.0;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("clearURLs");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument((double)0.0, 12);
			remoteObject.invokeRemoteMethod("clearURLs");
			result = remoteObject.getDoubleArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("clearURLs", sv);
		}
		return result;
	}
	/**
	 * Three doubles in fixed order: return slot, id, keepopen. For example, loadKeepOpen(7.0, 1.0)
	 * queues 0.0 with 12, 7.0 with pmode and 1.0 with pmode. Unlike load, it returns a double, not
	 * a list.
	 */
	public double loadKeepOpen( double id,  double keepopen)
	{
		double result = (double)0.0;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("loadKeepOpen");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument((double)0.0, 12);
			remoteObject.addDoubleArgument(id, pmode);
			remoteObject.addDoubleArgument(keepopen, pmode);
			remoteObject.invokeRemoteMethod("loadKeepOpen");
			result = remoteObject.getDoubleArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("loadKeepOpen", sv);
		}
		return result;
	}
	/**
	 * Void call with a single object argument and no return placeholder, so parentFolder is the
	 * first and only queued entry.
	 */
	public void addParent( Object parentFolder)
	{
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("addParent");
			remoteObject.clearArguments();
			_j2bc_addObjectArgument(parentFolder, pmode);
			remoteObject.invokeRemoteMethod("addParent");
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("addParent", sv);
		}
	}
	/**
	 * Same layout as addParent under the remote name "removeParent": one object with pmode,
	 * nothing read back.
	 */
	public void removeParent( Object parent)
	{
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("removeParent");
			remoteObject.clearArguments();
			_j2bc_addObjectArgument(parent, pmode);
			remoteObject.invokeRemoteMethod("removeParent");
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("removeParent", sv);
		}
	}
	/**
	 * Double reply with no inputs. The 0.0 initial value is also what comes back when the call is
	 * interrupted.
	 */
	public double getID()
	{
		double result = (double)0.0;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("getID");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument((double)0.0, 12);
			remoteObject.invokeRemoteMethod("getID");
			result = remoteObject.getDoubleArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("getID", sv);
		}
		return result;
	}
	/**
	 * Same shape as getID, sent as "refresh". Only the return slot is queued.
	 */
	public double refresh()
	{
		double result = (double)0.0;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("refresh");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument((double)0.0, 12);
			remoteObject.invokeRemoteMethod("refresh");
			result = remoteObject.getDoubleArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("refresh", sv);
		}
		return result;
	}
	/**
	 * Same shape as refresh under the remote name "refreshParents".
	 */
	public double refreshParents()
	{
		double result = (double)0.0;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("refreshParents");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument((double)0.0, 12);
			remoteObject.invokeRemoteMethod("refreshParents");
			result = remoteObject.getDoubleArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("refreshParents", sv);
		}
		return result;
	}
	/**
	 * String reply with no inputs, sent as "getModuser". It is null after a caught exception.
	 */
	public String getModuser()
	{
		String result = null;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("getModuser");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getModuser");
			result = remoteObject.getStringArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("getModuser", sv);
		}
		return result;
	}
	/**
	 * Same argument layout as saveValues: 0.0 with 12, then aflag with pmode, reading back a
	 * double. Only the remote method name differs.
	 */
	public double saveWithAuditLogFlag(double aflag)
	{
		double result = (double)0.0;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("saveWithAuditLogFlag");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument((double)0.0, 12);
			remoteObject.addDoubleArgument(aflag, pmode);
			remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
			result = remoteObject.getDoubleArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("saveWithAuditLogFlag", sv);
		}
		return result;
	}
	/**
	 * Double reply with only the return slot queued, sent as "forceSave".
	 */
	public double forceSave()
	{
		double result = (double)0.0;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("forceSave");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument((double)0.0, 12);
			remoteObject.invokeRemoteMethod("forceSave");
			result = remoteObject.getDoubleArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("forceSave", sv);
		}
		return result;
	}
	/**
	 * Returns the remote string reply as is, with no parsing here. It is null if the call is
	 * interrupted.
	 */
	public String getDeleteFlag()
	{
		String result = null;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("getDeleteFlag");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getDeleteFlag");
			result = remoteObject.getStringArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("getDeleteFlag", sv);
		}
		return result;
	}
	/**
	 * String reply read back from "getCreated". Any formatting of the value is left to the remote
	 * side and to callers.
	 */
	public String getCreated()
	{
		String result = null;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("getCreated");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getCreated");
			result = remoteObject.getStringArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("getCreated", sv);
		}
		return result;
	}
	/**
	 * Same string-reply shape, sent as "getModified".
	 */
	public String getModified()
	{
		String result = null;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("getModified");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getModified");
			result = remoteObject.getStringArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("getModified", sv);
		}
		return result;
	}
	/**
	 * Same string-reply shape, sent as "getDeleted".
	 */
	public String getDeleted()
	{
		String result = null;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("getDeleted");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getDeleted");
			result = remoteObject.getStringArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("getDeleted", sv);
		}
		return result;
	}
	/**
	 * String reply with a null placeholder added with 12 and no inputs, sent as "getSasSupplied".
	 */
	public String getSasSupplied()
	{
		String result = null;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("getSasSupplied");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getSasSupplied");
			result = remoteObject.getStringArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("getSasSupplied", sv);
		}
		return result;
	}
	/**
	 * Void setter: newSasSupplied is the only queued argument, sent with pmode.
	 */
	public void setSasSupplied( String newSasSupplied)
	{
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("setSasSupplied");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(newSasSupplied, pmode);
			remoteObject.invokeRemoteMethod("setSasSupplied");
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("setSasSupplied", sv);
		}
	}
	/**
	 * Double reply with no inputs, sent as "getUpdateCount". The value arrives as a double, not an
	 * int.
	 */
	public double getUpdateCount()
	{
		double result = (double)0.0;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("getUpdateCount");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument((double)0.0, 12);
			remoteObject.invokeRemoteMethod("getUpdateCount");
			result = remoteObject.getDoubleArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("getUpdateCount", sv);
		}
		return result;
	}
	/**
	 * Double reply with only the return slot queued, sent as "getMasterId".
	 */
	public double getMasterId()
	{
		double result = (double)0.0;
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("getMasterId");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument((double)0.0, 12);
			remoteObject.invokeRemoteMethod("getMasterId");
			result = remoteObject.getDoubleArgument();
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("getMasterId", sv);
		}
		return result;
	}
	/**
	 * Void setter: newMasterId is the only queued argument, a double sent with pmode, and nothing
	 * is read back.
	 */
	public void setMasterId( double newMasterId)
	{
		Object sv = null;
		try  {
			sv = _RemoteObject_enter("setMasterId");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(newMasterId, pmode);
			remoteObject.invokeRemoteMethod("setMasterId");
		} catch (com.ralnoro.rmi.ServerBusyTimeoutException ex) {
			_RemoteObject_broadcast(ex);
		} catch (com.ralnoro.net.server.RemoteSasException ex) {
			_RemoteObject_broadcast(new java.io.IOException(ex.toString()));
		} 
		finally {
			_RemoteObject_exit("setMasterId", sv);
		}
	}
	/**
	 * Converts the checked ClassNotFoundException from Class.forName into an unchecked
	 * NoClassDefFoundError with the same message, so _getDelegateClass needs no throws clause. The
	 * lookup uses the loader that loaded this class.
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
