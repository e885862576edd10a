/*
 * Client-side proxy that forwards every SOURCEPDBInterface call to a remote delegate held in
 * mObject, which is only set once _RemoteObject_getInstance or _RemoteObject_newInstance has run
 * and is cleared again by stop. Each forwarding method wraps the remote call between
 * _RemoteObject_enter and _RemoteObject_exit, both keyed by the method's own name, and sends an
 * IOException to _RemoteObject_broadcast instead of throwing it, so the caller gets null or 0.0.
 * Results that arrive as byte arrays are turned into HListInterface lists with ByteArrayToHList.
 * Object arguments that are RemoteBaseClient proxies are unwrapped to their underlying object
 * before being passed on.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.RemoteBaseClient;

/**
 * Besides the SOURCEPDBInterface methods, this class satisfies DelegationModelInterface by naming
 * its delegate interface and delegate class, both looked up by class name and cached.
 */
public class _rprxIOMSOURCEPDB extends com.ralnoro.rmi.IOMBaseClient implements SOURCEPDBInterface, com.ralnoro.rmi.DelegationModelInterface {
	
	/**
	 * mObject is cleared before the base class stops, so this proxy holds no typed reference after
	 * shutdown. A forwarding call made after stop, and before a new getInstance or newInstance,
	 * dereferences a null mObject and throws NullPointerException. The IOException handler does
	 * not catch that, though the finally block still calls exit.
	 */
	public void stop() {
		mObject = null;
		super.stop();
	}
	
	/**
	 * The first call loads the interface by name and stores it in the static field. Later calls,
	 * from any instance, return the cached Class. If the class cannot be found, classForName
	 * throws NoClassDefFoundError and nothing is cached, so the next call tries again.
	 */
	public Class _getDelegateInterfaceClass() {
		return delegateInterfaceClass == null ? delegateInterfaceClass = classForName(
				"com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdb.SOURCEPDBInterface") : delegateInterfaceClass;
	}
	
	public void _setRemoteHandle(java.lang.Object rh) {
	}

	/**
	 * These settings are handed to the base class when the proxy is built, so they are in place
	 * before any instance is obtained. Reuse of a single delegate is turned off here.
	 */
	public _rprxIOMSOURCEPDB() {
		_RemoteObject_setCatalog("SLMLIB.SLMENV.SOURCEPDB.CLASS");
		_RemoteObject_setName("SOURCEPDB");
		_RemoteObject_setReuseSingleDelegate(false);

		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.SOURCEPDB");
	}
	
	/**
	 * The base call has to come first, because _RemoteObject_getObject returns whatever that call
	 * obtained. The result is then cast to the CORBA interface, and an object of another type
	 * fails with ClassCastException. The method is synchronized so that two threads cannot
	 * interleave the fetch and the assignment.
	 */
	public synchronized void _RemoteObject_getInstance() throws java.lang.Exception {
		super._RemoteObject_getInstance();
		mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdb.SOURCEPDBInterface) _RemoteObject_getObject();
	}

	/**
	 * Same two steps as _RemoteObject_getInstance, but the object comes from the base class's
	 * newInstance call. mObject is replaced with it.
	 */
	public synchronized void _RemoteObject_newInstance() throws java.lang.Exception {
		super._RemoteObject_newInstance();
		mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdb.SOURCEPDBInterface) _RemoteObject_getObject();
	}
	
	public int _RemoteObject_version() {
		return 12;
	}
	
	/**
	 * Typed handle used by every forwarding method. It is null until getInstance or newInstance
	 * has run and after stop, and it is protected, so subclasses share the same reference.
	 */
	protected com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdb.SOURCEPDBInterface mObject;

	/**
	 * Both caches are static, so they are shared by every proxy of this class; null means the
	 * lookup has not yet succeeded.
	 */
	static Class delegateInterfaceClass;
	static Class delegateClass;
	
	/**
	 * Same lazy lookup and cache as _getDelegateInterfaceClass, filling delegateClass instead.
	 */
	public Class _getDelegateClass() {
		return delegateClass == null ? delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.SOURCEPDBDelegate")
				: delegateClass;
	}

	/**
	 * _RemoteObject_enter returns a token, and the finally block passes that token to
	 * _RemoteObject_exit with the same method name. Exit therefore runs on success, on IOException
	 * and on any other exception. If enter itself throws, _o is still null and exit receives null.
	 * When an IOException occurs the method returns null rather than a name.
	 */
	public java.lang.String getName() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getName");
			
			value = mObject.getName();
			
		} catch(java.io.IOException e) {
			// Only the text of the original exception is carried over, through e.toString(); its
			// cause and stack trace are not attached to the exception that is broadcast.
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getName", _o);
		}
		return value;
	}

	
	/**
	 * The remote side returns the parent as a byte array, and ByteArrayToHList decodes it into an
	 * HListInterface. On IOException, value stays null.
	 */
	public com.ralnoro.collection.hlist.HListInterface getParent() {
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getParent");
			
			byte[] returnByteArray = mObject.getParent();
			// Decoding runs inside the try, before the finally block, so it is still bracketed by
			// the same enter and exit pair.
			com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
			value = hlistRetValue;
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getParent", _o);
		}
		return value;
	}

	/**
	 * The double argument is forwarded unchanged, and the returned bytes are decoded the same way
	 * as in getParent.
	 */
	public com.ralnoro.collection.hlist.HListInterface load(double a1) {
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("load");
			byte[] returnByteArray = mObject.load(a1);
			com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
			value = hlistRetValue;
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("load", _o);
		}
		return value;
	}

	/**
	 * No value comes back, so a failure shows up only through _RemoteObject_broadcast; the caller
	 * sees a normal return.
	 */
	public void setName(java.lang.String a1) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setName");
			
			mObject.setName(a1);
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setName", _o);
		}
		return;
	}

	/**
	 * Returns the decoded list, or null when the remote call raised IOException.
	 */
	public com.ralnoro.collection.hlist.HListInterface list() {
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("list");
			byte[] returnByteArray = mObject.list();
			com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
			value = hlistRetValue;
			
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("list", _o);
		}
		return value;
	}

	/**
	 * The remote result is returned as a double. Because 0.0 is also what a caller gets after a
	 * broadcast IOException, the value alone cannot tell a remote 0.0 from a failure.
	 */
	public double save() {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("save");
			value = mObject.save();
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("save", _o);
		}
		return value;
	}

	/**
	 * Same double-result pattern as save: the remote value on success, 0.0 after an IOException.
	 */
	public double delete() {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("delete");
			value = mObject.delete();
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("delete", _o);
		}
		return value;
	}

	/**
	 * Returns the remote string, or null after an IOException.
	 */
	public java.lang.String getPath() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getPath");
				
			value = mObject.getPath();
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getPath", _o);
		}
		return value;
	}

	/**
	 * The result comes back as bytes and is decoded into an HListInterface, as with getParent.
	 */
	public com.ralnoro.collection.hlist.HListInterface duplicate() {
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("duplicate");
			
			byte[] returnByteArray = mObject.duplicate();
			com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
			value = hlistRetValue;
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("duplicate", _o);
		}
		return value;
	}

	/**
	 * If a1 is another proxy (a RemoteBaseClient), its underlying remote object is sent instead of
	 * the proxy itself. Any other value is passed as is. A null a1 casts to null and is forwarded.
	 * A non-null value that is not an org.omg.CORBA.Object fails the cast with ClassCastException,
	 * which is not caught here and propagates after exit has run.
	 */
	public double addURL(java.lang.Object a1) {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("addURL");
			java.lang.Object corbaObject = a1;
			// Extract the CORBA object from our remote object
			if (a1 instanceof RemoteBaseClient) {
				corbaObject = ((RemoteBaseClient)a1)._RemoteObject_getObject();
			}
			
			// The cast happens here, after unwrapping, so a proxy argument always reaches the
			// remote call as its CORBA object.
			value = mObject.addURL((org.omg.CORBA.Object)corbaObject);

		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("addURL", _o);
		}
		return value;
	}

	/**
	 * Decodes the byte array result into a list, giving null on IOException.
	 */
	public com.ralnoro.collection.hlist.HListInterface getURLs() {
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getURLs");
			
			byte[] returnByteArray = mObject.getURLs();
			com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
			value = hlistRetValue;
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getURLs", _o);
		}
		return value;
	}

	
	/**
	 * The argument is unwrapped and cast exactly as in addURL before the double result is fetched.
	 */
	public double validate(java.lang.Object a1) {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("validate");
			java.lang.Object corbaObject = a1;
			// Extract the CORBA object from our remote object
			if (a1 instanceof RemoteBaseClient) {
				corbaObject = ((RemoteBaseClient)a1)._RemoteObject_getObject();
			}
			
			value = mObject.validate((org.omg.CORBA.Object)corbaObject);
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("validate", _o);
		}
		return value;
	}

	/**
	 * Takes no arguments and returns the remote double, with 0.0 after an IOException.
	 */
	public double isPDBCorrectVersion() {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("isPDBCorrectVersion");
			value = mObject.isPDBCorrectVersion();
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("isPDBCorrectVersion", _o);
		}
		return value;
	}

	/**
	 * The double argument is forwarded unchanged and the remote double is returned.
	 */
	public double saveValues(double a1) {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("saveValues");
			value = mObject.saveValues(a1);
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("saveValues", _o);
		}
		return value;
	}

	/**
	 * Void setter; the string, including null, is passed straight through.
	 */
	public void setPath(java.lang.String a1) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setPath");
			
			mObject.setPath(a1);
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setPath", _o);
		}
		return;
	}

	/**
	 * Same unwrap and cast of the argument as addURL, then returns the remote double.
	 */
	public double setConnection(java.lang.Object a1) {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setConnection");
			java.lang.Object corbaObject = a1;
			// Extract the CORBA object from our remote object
			if (a1 instanceof RemoteBaseClient) {
				corbaObject = ((RemoteBaseClient)a1)._RemoteObject_getObject();
			}
			
			value = mObject.setConnection((org.omg.CORBA.Object)corbaObject);
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setConnection", _o);
		}
		return value;
	}

	/**
	 * Unlike getConnectionObject, the result here arrives as bytes and is decoded into an
	 * HListInterface.
	 */
	public com.ralnoro.collection.hlist.HListInterface getConnection() {
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getConnection");
			
			byte[] returnByteArray = mObject.getConnection();
			com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
			value = hlistRetValue;
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getConnection", _o);
		}
		return value;
	}

	/**
	 * Returns the remote double, or 0.0 after an IOException.
	 */
	public double removeConnection() {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeConnection");
			value = mObject.removeConnection();
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("removeConnection", _o);
		}
		return value;
	}

	
	/**
	 * The remote result is returned as it comes back, with no byte array decoding or unwrapping,
	 * so its type depends on the remote side.
	 */
	public java.lang.Object getConnectionObject() {
		java.lang.Object value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getConnectionObject");
			
			value = mObject.getConnectionObject();
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getConnectionObject", _o);
		}
		return value;
	}

	/**
	 * The string is forwarded unchanged; the double result follows the same 0.0-on-failure rule as
	 * save.
	 */
	public double assign(java.lang.String a1) {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("assign");
			value = mObject.assign(a1);
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("assign", _o);
		}
		return value;
	}

	/**
	 * Mirror of assign, using the same argument and result handling.
	 */
	public double deassign(java.lang.String a1) {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("deassign");
			value = mObject.deassign(a1);
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("deassign", _o);
		}
		return value;
	}

	/**
	 * Takes no argument. This and the following assign and deassign variants differ only in which
	 * remote method they call.
	 */
	public double assignDictlib() {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("assignDictlib");
			value = mObject.assignDictlib();
			
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("assignDictlib", _o);
		}
		return value;
	}

	/**
	 * Returns the remote double, with 0.0 after an IOException.
	 */
	public double deassignDictlib() {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("deassignDictlib");
			value = mObject.deassignDictlib();
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("deassignDictlib", _o);
		}
		return value;
	}

	/**
	 * Same no-argument pattern as assignDictlib.
	 */
	public double assignDetail() {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("assignDetail");
			value = mObject.assignDetail();
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("assignDetail", _o);
		}
		return value;
	}

	
	/**
	 * Returns the remote double, with 0.0 after an IOException.
	 */
	public double deassignDetail() {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("deassignDetail");
			
			value = mObject.deassignDetail();
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("deassignDetail", _o);
		}
		return value;
	}

	/**
	 * Same no-argument pattern as assignDictlib.
	 */
	public double assignAll() {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("assignAll");
			
			value = mObject.assignAll();
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("assignAll", _o);
		}
		return value;
	}

	/**
	 * Returns the remote double, with 0.0 after an IOException.
	 */
	public double deassignAll() {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("deassignAll");
			value = mObject.deassignAll();
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("deassignAll", _o);
		}
		return value;
	}

	/**
	 * Decodes the returned byte array into a list, giving null on IOException.
	 */
	public com.ralnoro.collection.hlist.HListInterface getTables() {
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getTables");
			
			byte[] returnByteArray = mObject.getTables();
			com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
			value = hlistRetValue;
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getTables", _o);
		}
		return value;
	}

	/**
	 * The two strings are forwarded in the same order, and the byte array result is decoded into a
	 * list.
	 */
	public com.ralnoro.collection.hlist.HListInterface getClassValues(java.lang.String a1, java.lang.String a2) {
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getClassValues");
			
			byte[] returnByteArray = mObject.getClassValues(a1, a2);
			com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
			value = hlistRetValue;
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getClassValues", _o);
		}
		return value;
	}

	/**
	 * All four strings go to the remote call in the order received; null on IOException.
	 */
	public com.ralnoro.collection.hlist.HListInterface getColumns(java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) {
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getColumns");
			
			byte[] returnByteArray = mObject.getColumns(a1, a2, a3, a4);
			com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
			value = hlistRetValue;
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getColumns", _o);
		}
		return value;
	}

	/**
	 * Single string argument, with a decoded list result.
	 */
	public com.ralnoro.collection.hlist.HListInterface getMeasureColumns(java.lang.String a1) {
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getMeasureColumns");
			
			byte[] returnByteArray = mObject.getMeasureColumns(a1);
			com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
			value = hlistRetValue;
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getMeasureColumns", _o);
		}
		return value;
	}

	/**
	 * Two string arguments, with a decoded list result.
	 */
	public com.ralnoro.collection.hlist.HListInterface getWeightColumns(java.lang.String a1, java.lang.String a2) {
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getWeightColumns");
			
			byte[] returnByteArray = mObject.getWeightColumns(a1, a2);
			com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
			value = hlistRetValue;
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getWeightColumns", _o);
		}
		return value;
	}

	
	/**
	 * Single string argument, with a decoded list result; null after an IOException.
	 */
	public com.ralnoro.collection.hlist.HListInterface getAllResourceColumns(java.lang.String a1) {
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getAllResourceColumns");
			byte[] returnByteArray = mObject.getAllResourceColumns(a1);
			com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
			value = hlistRetValue;
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getAllResourceColumns", _o);
		}
		return value;
	}

	/**
	 * Same shape as getAllResourceColumns, but a different remote method is called.
	 */
	public com.ralnoro.collection.hlist.HListInterface getClassResourceColumns(java.lang.String a1) {
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getClassResourceColumns");
			byte[] returnByteArray = mObject.getClassResourceColumns(a1);
			com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
			value = hlistRetValue;
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getClassResourceColumns", _o);
		}
		return value;
	}

	/**
	 * Both strings are forwarded and the answer comes back as a double rather than a boolean; 0.0
	 * after an IOException.
	 */
	public double isFormulaVariable(java.lang.String a1, java.lang.String a2) {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("isFormulaVariable");
			value = mObject.isFormulaVariable(a1, a2);
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("isFormulaVariable", _o);
		}
		return value;
	}

	
	/**
	 * Returns the remote string, or null after an IOException.
	 */
	public java.lang.String getNotes() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getNotes");
			
			value = mObject.getNotes();
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getNotes", _o);
		}
		return value;
	}

	/**
	 * Void setter; a failure surfaces only through broadcast.
	 */
	public void setNotes(java.lang.String a1) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setNotes");
			
			mObject.setNotes(a1);
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setNotes", _o);
		}
		return;
	}

	/**
	 * Both strings are passed through in order; nothing is returned to the caller.
	 */
	public void submitLogEntry(java.lang.String a1, java.lang.String a2) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("submitLogEntry");
			
			mObject.submitLogEntry(a1, a2);
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("submitLogEntry", _o);
		}
		return;
	}

	
	/**
	 * The argument is unwrapped and cast as in addURL, so proxies and CORBA objects are both
	 * accepted.
	 */
	public double removeURL(java.lang.Object a1) {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeURL");
			java.lang.Object corbaObject = a1;
			// Extract the CORBA object from our remote object
			if (a1 instanceof RemoteBaseClient) {
				corbaObject = ((RemoteBaseClient)a1)._RemoteObject_getObject();
			}
			
			value = mObject.removeURL((org.omg.CORBA.Object)corbaObject);
			
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("removeURL", _o);
		}
		return value;
	}

	/**
	 * Takes no arguments and returns the remote double.
	 */
	public double clearURLs() {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("clearURLs");
			value = mObject.clearURLs();
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("clearURLs", _o);
		}
		return value;
	}

	/**
	 * Both doubles are passed unchanged. Unlike load, the result is a plain double, not a decoded
	 * list.
	 */
	public double loadKeepOpen(double a1, double a2) {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("loadKeepOpen");
			value = mObject.loadKeepOpen(a1, a2);
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("loadKeepOpen", _o);
		}
		return value;
	}

	/**
	 * Same unwrap and cast as addURL, but nothing is returned, so failures surface only through
	 * broadcast.
	 */
	public void addParent(java.lang.Object a1) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("addParent");
			java.lang.Object corbaObject = a1;
			// Extract the CORBA object from our remote object
			if (a1 instanceof RemoteBaseClient) {
				corbaObject = ((RemoteBaseClient)a1)._RemoteObject_getObject();
			}
			mObject.addParent((org.omg.CORBA.Object)corbaObject);

		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("addParent", _o);
		}
		return;
	}

	/**
	 * Counterpart of addParent, with identical argument handling.
	 */
	public void removeParent(java.lang.Object a1) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeParent");
			java.lang.Object corbaObject = a1;
			// Extract the CORBA object from our remote object
			if (a1 instanceof RemoteBaseClient) {
				corbaObject = ((RemoteBaseClient)a1)._RemoteObject_getObject();
			}
			
			mObject.removeParent((org.omg.CORBA.Object)corbaObject);
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("removeParent", _o);
		}
		return;
	}

	/**
	 * The identifier is returned as a double, with 0.0 after an IOException.
	 */
	public double getID() {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getID");
			
			value = mObject.getID();
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getID", _o);
		}
		return value;
	}

	
	/**
	 * Takes no arguments and returns the remote double.
	 */
	public double refresh() {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("refresh");
			value = mObject.refresh();
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("refresh", _o);
		}
		return value;
	}

	/**
	 * Same shape as refresh, but a different remote method is called.
	 */
	public double refreshParents() {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("refreshParents");
			
			value = mObject.refreshParents();
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("refreshParents", _o);
		}
		return value;
	}

	
	/**
	 * Returns the remote string, or null after an IOException.
	 */
	public java.lang.String getModuser() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getModuser");
			value = mObject.getModuser();
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getModuser", _o);
		}
		return value;
	}

	/**
	 * The double flag is forwarded unchanged, and the remote double is returned.
	 */
	public double saveWithAuditLogFlag(double a1) {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("saveWithAuditLogFlag");
			
			value = mObject.saveWithAuditLogFlag(a1);
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("saveWithAuditLogFlag", _o);
		}
		return value;
	}

	/**
	 * Takes no arguments; the remote double is returned, or 0.0 after an IOException.
	 */
	public double forceSave() {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("forceSave");
			value = mObject.forceSave();
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("forceSave", _o);
		}
		return value;
	}

	/**
	 * The flag comes back as a string, and null after an IOException.
	 */
	public java.lang.String getDeleteFlag() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getDeleteFlag");
			
			value = mObject.getDeleteFlag();
			
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getDeleteFlag", _o);
		}
		return value;
	}

	
	/**
	 * Returns the remote string as is; null after an IOException.
	 */
	public java.lang.String getCreated() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getCreated");
			value = mObject.getCreated();
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getCreated", _o);
		}
		return value;
	}

	/**
	 * No arguments and no result; the remote side alone decides the value that is set.
	 */
	public void setCreatedToNow() {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setCreatedToNow");
			
			mObject.setCreatedToNow();
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setCreatedToNow", _o);
		}
		return;
	}

	/**
	 * Returns the remote string, or null after an IOException.
	 */
	public java.lang.String getModified() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getModified");
			value = mObject.getModified();
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getModified", _o);
		}
		return value;
	}

	
	
	/**
	 * Returns the remote string, or null after an IOException.
	 */
	public java.lang.String getDeleted() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getDeleted");
			value = mObject.getDeleted();
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getDeleted", _o);
		}
		return value;
	}

	/**
	 * Returns the remote string, or null after an IOException.
	 */
	public java.lang.String getSasSupplied() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getSasSupplied");
			value = mObject.getSasSupplied();
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getSasSupplied", _o);
		}
		return value;
	}

	
	/**
	 * Void setter; the string is passed through unchanged.
	 */
	public void setSasSupplied(java.lang.String a1) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setSasSupplied");
			
			mObject.setSasSupplied(a1);
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setSasSupplied", _o);
		}
		return;
	}

	
	/**
	 * The count arrives as a double, with 0.0 after an IOException.
	 */
	public double getUpdateCount() {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getUpdateCount");
			value = mObject.getUpdateCount();
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getUpdateCount", _o);
		}
		return value;
	}

	
	/**
	 * Returns the remote double, or 0.0 after an IOException.
	 */
	public double getMasterId() {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getMasterId");
			
			value = mObject.getMasterId();
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getMasterId", _o);
		}
		return value;
	}

	/**
	 * The double is forwarded unchanged; nothing is returned.
	 */
	public void setMasterId(double a1) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setMasterId");
			
			mObject.setMasterId(a1);
			
		} catch(java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setMasterId", _o);
		}
		return;
	}

	
	/**
	 * Shared by both delegate lookups. It wraps the checked ClassNotFoundException so that the
	 * getters can be used in field-style expressions without a throws clause.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException e) {
			// An Error carrying the original message replaces the checked exception, so callers do
			// not have to declare or catch it.
			throw(new NoClassDefFoundError(e.getMessage()));
		}
	}
}
