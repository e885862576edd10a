package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

// specializations of the base class for the client utility

public class _rprxJ2COMPONENTFOLDER extends J2BaseClient implements COMPONENTFOLDERInterface, DelegationModelInterface {
	/**
	 * Request channel reused by every remote method in this class. It is null after construction
	 * and after stop, and each method dereferences it without a check, so an instance method must
	 * have assigned it first.
	 */
	protected AfRequestInterface remoteObject;
	protected java.lang.String name;
	protected java.lang.String methodName;
	
	
	// determine modes
	protected 	int pmode;			// default parameters
		
	
	// remote handle setter
	public void _setRemoteHandle(Object o) {
		
	}
	
	
	// stop
	public void stop() {
		
		// Releases the request channel and resets pmode to 0 before the base class stops. Any
		// remote call after this needs _RemoteObject_getInstance or _RemoteObject_newInstance
		// again, because remoteObject is null once more.
		remoteObject = null;
		name = null;
		methodName = null;
		pmode = 0;
		
		super.stop();
	}
	
	// constructor sets RemoteObject parameters
	public _rprxJ2COMPONENTFOLDER() {
		
		// Only records identifiers for the base class; no remote instance is obtained here, so
		// remoteObject stays null until one of the instance methods below runs.
		_RemoteObject_setCatalog("SLMLIB.SLMENV.COMPONENTFOLDER.CLASS");
		
		_RemoteObject_setName("COMPONENTFOLDER");
		_RemoteObject_setReuseSingleDelegate(false);
		
		
		// class name wanted in local client
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.COMPONENTFOLDER");
	}
	
	// getInstance get RemoteObject and the RemextHandle and remember data we need in this class
	public void _RemoteObject_getInstance() throws Exception {
		// pmode and remoteObject are assigned only after the base call returns; if it throws, both
		// keep whatever values they had before.
		super._RemoteObject_getInstance();
		// pmode becomes 11 when _RemoteObject_updateParms() returns true and 10 otherwise. Every
		// caller-supplied argument in the methods below is pushed with this value, while result
		// placeholders are pushed with the fixed 12.
		pmode = _RemoteObject_updateParms() ? 11 : 10;
		// The cast happens here, once, so a utility of another type fails with ClassCastException
		// at setup rather than inside a later remote call.
		remoteObject = (AfRequestInterface) _RemoteObject_getUtility();
	}
	
	// newInstance
	public void _RemoteObject_newInstance() throws Exception {
		// Same follow-up as _RemoteObject_getInstance, run after the base creates a new instance
		// instead of getting one; both paths leave pmode and remoteObject set the same way.
		super._RemoteObject_newInstance();
		pmode = _RemoteObject_updateParms() ? 11 : 10;
		remoteObject = (AfRequestInterface) _RemoteObject_getUtility();
	}
	
	
	
	// version
	public int _RemoteObject_version() { return 12; }
	
	
	// delegate class
	static Class delegateClass;
	/**
	 * Resolves the delegate class lazily. The first call looks it up through lookupClass and
	 * stores it in the static field shared by all instances; later calls return the stored Class.
	 * The check and the store are not synchronized, so two first calls at once may both do the
	 * lookup and both store the result.
	 */
	public Class _getDelegateClass() {
		return (delegateClass == null) 
		?   (delegateClass = lookupClass("com.ralnoro.solutions.itms.slm.proxies." + "COMPONENTFOLDERDelegate"))
						: delegateClass;
	}
	
	// loads a class by name, rethrowing a missing class as NoClassDefFoundError
	static Class lookupClass(String name) {
		try {
			// Class.forName loads through this class's own loader and initializes the class the
			// first time it is loaded.
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// NoClassDefFoundError is unchecked, so _getDelegateClass needs no throws clause; only
			// the message of the ClassNotFoundException is carried over, not the exception as its
			// cause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	
	// getName
	public java.lang.String getName() {
		java.lang.String value = null;  // result
		Object _o = null;

		// If _RemoteObject_enter itself throws, _o is still null and the finally block calls
		// _RemoteObject_exit with that null token.
		try { _o = _RemoteObject_enter("getName");
			// The same remoteObject serves every method, so clearing first keeps arguments left
			// from an earlier call out of this request.
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addStringArgument(null, 12);
			// At this point the list holds only a null string marked 12. Every String-returning
			// method here uses that same one-slot shape before reading getStringArgument.
			remoteObject.invokeRemoteMethod("getName");
			value = remoteObject.getStringArgument();
		} catch(ServerBusyTimeoutException e) {
			// The timeout exception is passed to _RemoteObject_broadcast unchanged. If broadcast
			// returns normally, value is still null and the caller gets null.
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			// The remote error is rewrapped as an IOException holding only its toString text.
			// Listeners see the message, but not the original exception object or its stack.
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			// Runs on success, after either handled exception and also when any other exception
			// propagates, always with the name passed to _RemoteObject_enter.
			_RemoteObject_exit("getName",_o);
		}
		return value;
	}
	
	
	// getParent
	public com.ralnoro.collection.hlist.HListInterface getParent() {
		// Stays null unless getListArgument completes, so a null return can mean either an empty
		// answer from the server or a broadcast failure.
		com.ralnoro.collection.hlist.HListInterface value = null;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("getParent");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addListArgument(null, 12);
			// List-returning methods reserve the result with a null list marked 12 and read the
			// answer with getListArgument.
			remoteObject.invokeRemoteMethod("getParent");
			value = remoteObject.getListArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getParent",_o);
		}
		return value;
	}
	
	
	// load
	public com.ralnoro.collection.hlist.HListInterface load(double parm_theresult) {
		
		com.ralnoro.collection.hlist.HListInterface value = null;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("load");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addListArgument(null, 12);
			// The input follows the list placeholder and is marked with pmode. For load(3.0) the
			// request is [null list (12), 3.0 (pmode)]; swapping these two lines would change the
			// argument order the server receives.
			remoteObject.addDoubleArgument(parm_theresult, pmode);
			remoteObject.invokeRemoteMethod("load");
			value = remoteObject.getListArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("load",_o);
		}
		return value;
	}
	
	
	// setName
	public void setName( java.lang.String parm_theresult) {
		
		Object _o = null;

		try { _o = _RemoteObject_enter("setName");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addStringArgument(parm_theresult, pmode);
			remoteObject.invokeRemoteMethod("setName");
			
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setName",_o);
		}
		
	}
	
	
	// list
	public com.ralnoro.collection.hlist.HListInterface list() {
		com.ralnoro.collection.hlist.HListInterface value = null;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("list");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addListArgument(null, 12);
			// Takes no inputs, so the null list placeholder is the only argument sent.
			remoteObject.invokeRemoteMethod("list");
			value = remoteObject.getListArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("list",_o);
		}
		return value;
	}
	
	
	// save
	public double save() {
		
		// Starts at 0, which is also what the caller gets if an exception is broadcast and
		// broadcast returns. A failed save therefore cannot be told apart from a real 0 result.
		double value = 0;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("save");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addDoubleArgument(0, 12);
			// Double-returning methods reserve the result with a 0 marked 12 and read it back with
			// getDoubleArgument; with no inputs that placeholder is the whole request.
			remoteObject.invokeRemoteMethod("save");
			value = remoteObject.getDoubleArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("save",_o);
		}
		return value;
	}
	
	
	
	// delete
	public double delete() {
		
		double value = 0;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("delete");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addDoubleArgument(0, 12);
			// Same single-placeholder request as save; only the method name differs.
			remoteObject.invokeRemoteMethod("delete");
			value = remoteObject.getDoubleArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("delete",_o);
		}
		return value;
	}
	
	// duplicate
	public com.ralnoro.collection.hlist.HListInterface duplicate() {
		
		com.ralnoro.collection.hlist.HListInterface value = null;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("duplicate");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addListArgument(null, 12);
			// Uses the list placeholder, so the answer comes back through getListArgument rather
			// than as a double.
			remoteObject.invokeRemoteMethod("duplicate");
			value = remoteObject.getListArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("duplicate",_o);
		}
		return value;
	}
	// addURL
	public double addURL(Object value) {
		
		// Named result because the parameter already uses the name value.
		double result = 0;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("addURL");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addDoubleArgument(0, 12);
			// Object arguments go through the inherited _j2bc_addObjectArgument rather than a
			// typed add on remoteObject. It still gets pmode and is placed after the double
			// placeholder, giving [0 (12), value (pmode)].
			_j2bc_addObjectArgument(value, pmode);
			remoteObject.invokeRemoteMethod("addURL");
			result = remoteObject.getDoubleArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("addURL",_o);
		}
		return result;
	}
	
	
	// getURLs
	public com.ralnoro.collection.hlist.HListInterface getURLs() {
		
		com.ralnoro.collection.hlist.HListInterface value = null;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("getURLs");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addListArgument(null, 12);
			// No inputs; the list placeholder alone makes up the request.
			remoteObject.invokeRemoteMethod("getURLs");
			value = remoteObject.getListArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getURLs",_o);
		}
		return value;
	}
	
	
	// getItems
	public com.ralnoro.collection.hlist.HListInterface getItems() {
		
		com.ralnoro.collection.hlist.HListInterface value = null;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("getItems");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addListArgument(null, 12);
			// Same list-read shape as getURLs, sent under the name getItems.
			remoteObject.invokeRemoteMethod("getItems");
			value = remoteObject.getListArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getItems",_o);
		}
		return value;
	}
	
	
	
	
	// getSubfolders
	public com.ralnoro.collection.hlist.HListInterface getSubfolders() {
		
		com.ralnoro.collection.hlist.HListInterface value = null;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("getSubfolders");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addListArgument(null, 12);
			// Same list-read shape, sent under the name getSubfolders.
			remoteObject.invokeRemoteMethod("getSubfolders");
			value = remoteObject.getListArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getSubfolders",_o);
		}
		return value;
	}
	
	
	
	
	
	// addItem
	public double addItem(Object value) {
		
		double result = 0;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("addItem");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addDoubleArgument(0, 12);
			// Two-slot layout, as in addURL: the double placeholder first, then the object via
			// _j2bc_addObjectArgument with pmode.
			_j2bc_addObjectArgument(value, pmode);
			remoteObject.invokeRemoteMethod("addItem");
			result = remoteObject.getDoubleArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("addItem",_o);
		}
		return result;
	}
	
	// addSubfolder
	public double addSubfolder(Object value) {
		
		double result = 0;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("addSubfolder");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addDoubleArgument(0, 12);
			// Same layout as addItem; only the invoked name differs.
			_j2bc_addObjectArgument(value, pmode);
			remoteObject.invokeRemoteMethod("addSubfolder");
			result = remoteObject.getDoubleArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("addSubfolder",_o);
		}
		return result;
	}
	
	
	
	
	// removeItem
	public double removeItem(Object value) {
		
		double result = 0;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("removeItem");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addDoubleArgument(0, 12);
			// The object argument is added after the placeholder, matching addItem, so the server
			// sees [0 (12), value (pmode)].
			_j2bc_addObjectArgument(value, pmode);
			remoteObject.invokeRemoteMethod("removeItem");
			result = remoteObject.getDoubleArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("removeItem",_o);
		}
		return result;
	}
	
	
	// removeSubfolder
	public double removeSubfolder(Object value) {
		
		double result = 0;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("removeSubfolder");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addDoubleArgument(0, 12);
			// Mirrors addSubfolder's request, sent under the name removeSubfolder.
			_j2bc_addObjectArgument(value, pmode);
			remoteObject.invokeRemoteMethod("removeSubfolder");
			result = remoteObject.getDoubleArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("removeSubfolder",_o);
		}
		return result;
	}
	
	
	
	// saveValues
	public double saveValues(double value) {
		
		double result = 0;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("saveValues");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addDoubleArgument(0, 12);
			// Both slots are doubles: the 0 marked 12 holds the result and the caller's value
			// follows with pmode. For example, saveValues(1) sends [0 (12), 1 (pmode)].
			remoteObject.addDoubleArgument(value, pmode);
			remoteObject.invokeRemoteMethod("saveValues");
			result = remoteObject.getDoubleArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("saveValues",_o);
		}
		return result;
	}
	
	
	
	// getNotes
	public java.lang.String getNotes() {
		
		java.lang.String result = null;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("getNotes");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addStringArgument(null, 12);
			// Single null-string placeholder; the notes text is read back with getStringArgument.
			remoteObject.invokeRemoteMethod("getNotes");
			result = remoteObject.getStringArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getNotes",_o);
		}
		return result;
	}
	
	// setNotes
	public void setNotes( java.lang.String parm_value) {
		
		
		Object _o = null;

		try { _o = _RemoteObject_enter("setNotes");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addStringArgument(parm_value, pmode);
			// Void, so the request holds only parm_value marked with pmode and nothing is read
			// back afterward.
			remoteObject.invokeRemoteMethod("setNotes");
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setNotes",_o);
		}
		
	}
	
	
	
	// submitLogEntry
	public void submitLogEntry( java.lang.String parm_value,java.lang.String parm_value2) {
		
		
		Object _o = null;

		try { _o = _RemoteObject_enter("submitLogEntry");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addStringArgument(parm_value, pmode);
			// The two strings are sent in parameter order, both marked with pmode, with no result
			// slot because the method returns nothing.
			remoteObject.addStringArgument(parm_value2, pmode);
			remoteObject.invokeRemoteMethod("submitLogEntry");
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("submitLogEntry",_o);
		}
		
	}
	
	
	
	// removeURL
	public double removeURL(Object value) {
		
		double result = 0;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("removeURL");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addDoubleArgument(0, 12);
			// Same placeholder-then-object layout as addURL.
			_j2bc_addObjectArgument(value, pmode);
			remoteObject.invokeRemoteMethod("removeURL");
			result = remoteObject.getDoubleArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("removeURL",_o);
		}
		return result;
	}

	
	// clearURLs
	public double clearURLs() {
		
		double value = 0;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("clearURLs");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addDoubleArgument(0, 12);
			// No inputs; the 0 placeholder carries the whole request and its slot is read back as
			// the result.
			remoteObject.invokeRemoteMethod("clearURLs");
			value = remoteObject.getDoubleArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("clearURLs",_o);
		}
		return value;
	}
	
	
	
	// loadKeepOpen
	public double loadKeepOpen(double value, double value2) {
		
		double result = 0;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("loadKeepOpen");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addDoubleArgument(0, 12);
			// Three doubles in all: placeholder, then value, then value2. For example,
			// loadKeepOpen(5, 1) sends [0 (12), 5 (pmode), 1 (pmode)].
			remoteObject.addDoubleArgument(value, pmode);
			remoteObject.addDoubleArgument(value2, pmode);
			remoteObject.invokeRemoteMethod("loadKeepOpen");
			result = remoteObject.getDoubleArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("loadKeepOpen",_o);
		}
		return result;
	}
	
	
	
	// addParent
	public void addParent( Object parm_value) {
		
		
		Object _o = null;

		try { _o = _RemoteObject_enter("addParent");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			_j2bc_addObjectArgument(parm_value, pmode);
			// The request holds only the object added through _j2bc_addObjectArgument. There is no
			// placeholder, since nothing is read back.
			remoteObject.invokeRemoteMethod("addParent");
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("addParent",_o);
		}
		
	}
	
	
	
	
	// removeParent
	public void removeParent( Object parm_value) {
		
		
		Object _o = null;

		try { _o = _RemoteObject_enter("removeParent");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			_j2bc_addObjectArgument(parm_value, pmode);
			// Same one-object request as addParent, sent under the name removeParent.
			remoteObject.invokeRemoteMethod("removeParent");
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("removeParent",_o);
		}
		
	}
	// getID
	public double getID() {
		
		double value = 0;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("getID");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addDoubleArgument(0, 12);
			// Placeholder-only request; the identifier arrives as a double through
			// getDoubleArgument.
			remoteObject.invokeRemoteMethod("getID");
			value = remoteObject.getDoubleArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getID",_o);
		}
		return value;
	}
	
	
	// refresh
	public double refresh() {
		
		double value = 0;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("refresh");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addDoubleArgument(0, 12);
			// Same double-return shape as getID, sent under the name refresh.
			remoteObject.invokeRemoteMethod("refresh");
			value = remoteObject.getDoubleArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("refresh",_o);
		}
		return value;
	}
	
	// refreshParents
	public double refreshParents() {
		
		double value = 0;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("refreshParents");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addDoubleArgument(0, 12);
			// Same double-return shape, sent under the name refreshParents.
			remoteObject.invokeRemoteMethod("refreshParents");
			value = remoteObject.getDoubleArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("refreshParents",_o);
		}
		return value;
	}
	
	
	// getModuser
	public java.lang.String getModuser() {
		java.lang.String value = null;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("getModuser");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addStringArgument(null, 12);
			// String-return shape, as in getName: a null placeholder marked 12, then
			// getStringArgument.
			remoteObject.invokeRemoteMethod("getModuser");
			value = remoteObject.getStringArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getModuser",_o);
		}
		return value;
	}
	
	// saveWithAuditLogFlag
	public double saveWithAuditLogFlag(double value) {
		
		double result = 0;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("saveWithAuditLogFlag");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addDoubleArgument(0, 12);
			// Like saveValues: the result placeholder first, then the caller's double with pmode.
			remoteObject.addDoubleArgument(value, pmode);
			remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
			result = remoteObject.getDoubleArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("saveWithAuditLogFlag",_o);
		}
		return result;
	}
	
	// forceSave
	public double forceSave() {
		
		double value = 0;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("forceSave");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addDoubleArgument(0, 12);
			// No inputs, unlike saveWithAuditLogFlag; the request is just the 0 placeholder.
			remoteObject.invokeRemoteMethod("forceSave");
			value = remoteObject.getDoubleArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("forceSave",_o);
		}
		return value;
	}
	
	// getDeleteFlag
	public java.lang.String getDeleteFlag() {
		java.lang.String value = null;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("getDeleteFlag");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addStringArgument(null, 12);
			// The flag is read back as a string through the null placeholder, so a broadcast
			// failure also yields null here.
			remoteObject.invokeRemoteMethod("getDeleteFlag");
			value = remoteObject.getStringArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getDeleteFlag",_o);
		}
		return value;
	}
	
	// getCreated
	public java.lang.String getCreated() {
		java.lang.String value = null;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("getCreated");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addStringArgument(null, 12);
			// String-return shape; only the invoked name differs from getDeleteFlag.
			remoteObject.invokeRemoteMethod("getCreated");
			value = remoteObject.getStringArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getCreated",_o);
		}
		return value;
	}
	
	// getModified
	public java.lang.String getModified() {
		java.lang.String value = null;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("getModified");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addStringArgument(null, 12);
			// String-return shape under the name getModified.
			remoteObject.invokeRemoteMethod("getModified");
			value = remoteObject.getStringArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getModified",_o);
		}
		return value;
	}
	// getDeleted
	public java.lang.String getDeleted() {
		java.lang.String value = null;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("getDeleted");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addStringArgument(null, 12);
			// String-return shape under the name getDeleted.
			remoteObject.invokeRemoteMethod("getDeleted");
			value = remoteObject.getStringArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getDeleted",_o);
		}
		return value;
	}
	
	// getSasSupplied
	public java.lang.String getSasSupplied() {
		java.lang.String value = null;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("getSasSupplied");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addStringArgument(null, 12);
			// Reads the value that setSasSupplied sends; both use the method name passed to
			// _RemoteObject_enter as the remote name.
			remoteObject.invokeRemoteMethod("getSasSupplied");
			value = remoteObject.getStringArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getSasSupplied",_o);
		}
		return value;
	}
	
	// setSasSupplied
	public void setSasSupplied( java.lang.String parm_value) {
		
		
		Object _o = null;

		try { _o = _RemoteObject_enter("setSasSupplied");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addStringArgument(parm_value, pmode);
			// Void setter: the single string marked with pmode is the whole request.
			remoteObject.invokeRemoteMethod("setSasSupplied");
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setSasSupplied",_o);
		}
		
	}
	
	
	// getUpdateCount
	public double getUpdateCount() {
		
		double value = 0;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("getUpdateCount");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addDoubleArgument(0, 12);
			// The count is returned as a double through the 0 placeholder, so it keeps the default
			// 0 when a failure is broadcast.
			remoteObject.invokeRemoteMethod("getUpdateCount");
			value = remoteObject.getDoubleArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getUpdateCount",_o);
		}
		return value;
	}
	
	// getMasterId
	public double getMasterId() {
		
		double value = 0;  // result
		Object _o = null;

		try { _o = _RemoteObject_enter("getMasterId");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addDoubleArgument(0, 12);
			// Same double-return shape as getUpdateCount, sent under the name getMasterId.
			remoteObject.invokeRemoteMethod("getMasterId");
			value = remoteObject.getDoubleArgument();
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getMasterId",_o);
		}
		return value;
	}
	
	
	// setMasterId
	public void setMasterId( double parm_value) {
		
		
		Object _o = null;

		try { _o = _RemoteObject_enter("setMasterId");
			remoteObject.clearArguments();
			// InvokeRemoteMethod by name
			remoteObject.addDoubleArgument(parm_value, pmode);
			// The only argument is parm_value marked with pmode; unlike getMasterId, no
			// placeholder is pushed and no result is read.
			remoteObject.invokeRemoteMethod("setMasterId");
		} catch(ServerBusyTimeoutException e) {
			_RemoteObject_broadcast(e);
		} catch(RemoteSasException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setMasterId",_o);
		}
		
	}
	
}
