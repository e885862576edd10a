/*
 * Exposes a RESOURCELISTInterface object to remote callers by forwarding each business call to a
 * delegate held in mObject. Every forwarding method brackets one delegate call between
 * _RemoteObject_enter and _RemoteObject_exit, passing its own name string to both. mObject is
 * shared state filled from _RMIBaseServer_getDelegate by _RemoteObject_newInstance or
 * _RemoteObject_getInstance, so one of those has to run before any forwarding method. stop clears
 * that state before the base class stops. Arguments and results pass through unchanged; nothing in
 * this class transforms, caches or validates data.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.RMIBaseServer;

import java.rmi.RemoteException;

/**
 * Takes the remote-object lifecycle from RMIBaseServer: the enter/exit bracketing, the delegate
 * lookup and stop. It adds only the typed forwarding to RESOURCELISTInterface that
 * _rprxRemoteRESOURCELIST requires.
 */
public class _rprxRemoteRESOURCELISTServer 
extends RMIBaseServer
implements _rprxRemoteRESOURCELIST {


	/**
	 * Null from construction until _RemoteObject_newInstance or _RemoteObject_getInstance runs,
	 * and null again after stop. A forwarding method called while it is null throws
	 * NullPointerException inside its try block, so the matching _RemoteObject_exit still runs.
	 */
	private RESOURCELISTInterface mObject;
	/**
	 * Copy of _RemoteObject_getDebug taken each time the delegate is bound. stop resets it to
	 * false, the same as its initial value.
	 */
	private boolean mTracing = false;

	public void stop() {
		// Both fields are cleared before super.stop() is called, so the delegate reference is
		// already dropped even if the base stop throws.
		mObject = null;
		mTracing = false;
		super.stop();
		return;
	}



	/**
	 * Standard constructor.
	 * 
	 * @exception RemoteException A Java RMI exception occurred.
	 * @exception Exception A SAS exception occurred.
	 */
	public _rprxRemoteRESOURCELISTServer() throws RemoteException, Exception {
		super();
		// Runs with false right after the base constructor and before any delegate is fetched. The
		// setting is therefore in place before _RemoteObject_newInstance or
		// _RemoteObject_getInstance can ask the base class for its delegate.
		_RMIBaseServer_setReuseSingleDelegate(false);
	}   

	/**
	 * A client application can call the main method directly to run a 
	 * local default instance of the program.
	 * 
	 * @param args Java command line arguments
	 */
	public static void main(String[] args) {
		// Hands the program name RESOURCELIST, this package name and the command-line arguments to
		// the base launcher without change. No fields of an instance are touched here.
		_RMIBaseServer_main("RESOURCELIST", "com.ralnoro.solutions.itms.slm.proxies", args);
	}




	/**
	 * Use the _RemoteObject_newInstance method to create a new instance 
	 * of the program for a new proxy.
	 * @exception RemoteException A Java RMI exception occurred.
	 * @exception Exception A SAS exception occurred.
	 */
	public void _RemoteObject_newInstance() throws RemoteException, Exception {
		// The base call comes first, so the delegate is read only after
		// super._RemoteObject_newInstance has run. If the delegate is non-null but not a
		// RESOURCELISTInterface, the cast throws ClassCastException and mObject keeps its old
		// value.
		super._RemoteObject_newInstance();
		mObject = (RESOURCELISTInterface)_RMIBaseServer_getDelegate();
		// Re-read on every bind, so each later bind can change the value.
		mTracing = _RemoteObject_getDebug();
	}

	/**
	 * Use the _RemoteObject_getInstance method to use an instance of 
	 * the program which has already been created.
	 * @exception RemoteException A Java RMI exception occurred.
	 * @exception Exception A SAS exception occurred.
	 */
	public void _RemoteObject_getInstance() throws RemoteException, Exception {
		// Same binding steps as _RemoteObject_newInstance, but after the base getInstance. Either
		// method leaves mObject pointing at whatever delegate the base class holds at that moment.
		super._RemoteObject_getInstance();
		mObject = (RESOURCELISTInterface)_RMIBaseServer_getDelegate();
		mTracing = _RemoteObject_getDebug();
	}

	/**
	 * Standard constructor.
	 * @exception RemoteException A Java RMI exception occurred.
	 */
	public void _RemoteConstructor()
	throws RemoteException {
		// Empty body: no per-instance setup happens here. The delegate is bound only through the
		// two instance methods above.
		return;
	}



	/**
	 * HListInterface getParent()
	 */
	public com.ralnoro.collection.hlist.HListInterface getParent()
	 throws com.ralnoro.rmi.ServerBusyTimeoutException {
	 	// Starts as null so the finally block can always read it. If _RemoteObject_enter throws
	 	// before returning, exit receives this null token.
	 	Object _RemoteObject_threadID = null;
	 	com.ralnoro.collection.hlist.HListInterface tmpReturnValue = null;
	 	String tmpMethodName = "getParent";

		try {
			// The token returned by enter is kept so that exit, in the finally block, gets the
			// same value together with the same method name.
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Unchecked exceptions from the delegate propagate to the caller once the finally
	 		// block has run. ServerBusyTimeoutException is the only checked exception declared, so
	 		// a delegate method declaring another checked exception would not compile here.
	 		tmpReturnValue = mObject.getParent();

			// The return value is fixed before finally runs, so _RemoteObject_exit cannot change
			// what the caller receives.
			return tmpReturnValue;

		} finally {
			// Runs on every path: a normal return, an exception from the delegate, or an exception
			// from enter itself, in which case the token is null.
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	 }

	/**
	 * HListInterface load(double id)
	 */
	public com.ralnoro.collection.hlist.HListInterface load(double id)
	 throws com.ralnoro.rmi.ServerBusyTimeoutException {
	 	Object _RemoteObject_threadID = null;
	 	com.ralnoro.collection.hlist.HListInterface tmpReturnValue = null;
	 	// Both enter and exit read this one variable, so they always receive the same name, here
	 	// "load".
	 	String tmpMethodName = "load";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// id is passed through as a double with no range or rounding check. Large ids lose
	 		// exactness: 9007199254740993 is held as 9007199254740992, because a double represents
	 		// every integer exactly only up to 2^53.
	 		tmpReturnValue = mObject.load(id);

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	 }

	/**
	 * double save()
	 */
	public double save()
	 throws com.ralnoro.rmi.ServerBusyTimeoutException {
	 	Object _RemoteObject_threadID = null;
	 	// The 0.0 start value is never returned: the try block either returns the delegate's
	 	// result or lets its exception propagate.
	 	double tmpReturnValue = 0.0D;
	 	String tmpMethodName = "save";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// The delegate's double comes back unchanged; this wrapper gives no meaning to zero,
	 		// negative or NaN results.
	 		tmpReturnValue = mObject.save();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	 }

	/**
	 * double delete()
	 */
	public double delete()
	 throws com.ralnoro.rmi.ServerBusyTimeoutException {
	 	Object _RemoteObject_threadID = null;
	 	double tmpReturnValue = 0.0D;
	 	String tmpMethodName = "delete";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Whatever double the delegate yields, including a status-like 0.0 or 1.0, is returned
	 		// as is; the meaning of each value is decided in the delegate.
	 		tmpReturnValue = mObject.delete();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	 }

	/**
	 * HListInterface duplicate()
	 */
	public com.ralnoro.collection.hlist.HListInterface duplicate()
	 throws com.ralnoro.rmi.ServerBusyTimeoutException {
	 	Object _RemoteObject_threadID = null;
	 	com.ralnoro.collection.hlist.HListInterface tmpReturnValue = null;
	 	String tmpMethodName = "duplicate";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// The HListInterface reference produced by the delegate is returned directly; this
	 		// method makes no copy of the list.
	 		tmpReturnValue = mObject.duplicate();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	 }

	/**
	 * double validate(Object obj, Object errorObj)
	 */
	public double validate(Object obj, Object errorObj)
	 throws com.ralnoro.rmi.ServerBusyTimeoutException {
	 	Object _RemoteObject_threadID = null;
	 	double tmpReturnValue = 0.0D;
	 	String tmpMethodName = "validate";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Both arguments, null included, are forwarded in their original order without
	 		// inspection. Any checking, and any use of errorObj, happens in the delegate.
	 		tmpReturnValue = mObject.validate(obj, errorObj);

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	 }

	/**
	 * double saveValues(double id)
	 */
	public double saveValues(double id)
	 throws com.ralnoro.rmi.ServerBusyTimeoutException {
	 	Object _RemoteObject_threadID = null;
	 	double tmpReturnValue = 0.0D;
	 	String tmpMethodName = "saveValues";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// id reaches the delegate exactly as given: 12.0 stays 12.0, and a fractional 12.5 is
	 		// not rounded here.
	 		tmpReturnValue = mObject.saveValues(id);

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	 }

	/**
	 * String getColumn1()
	 */
	public String getColumn1()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		// The null start value is overwritten before any return, so a null result can only come
		// from the delegate.
		String tmpReturnValue = null;
		String tmpMethodName = "getColumn1";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Each getter is a separate enter/exit pair. A client that calls setColumn1 and then
	 		// getColumn1 makes two independent bracketed calls, and nothing here holds the bracket
	 		// across them.
	 		tmpReturnValue = mObject.getColumn1();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	}

	/**
	 * void setColumn1(String column1)
	 */
	public void setColumn1(String column1)
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "setColumn1";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// The setter returns nothing, and the finally block runs exit before control reaches
	 		// the trailing return.
	 		mObject.setColumn1(column1);

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * String getColumn2()
	 */
	public String getColumn2()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpReturnValue = null;
		String tmpMethodName = "getColumn2";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Forwarding is one call with no retry; if the delegate throws, the exception reaches
	 		// the caller after exit has run.
	 		tmpReturnValue = mObject.getColumn2();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	}

	/**
	 * void setColumn2(String column2)
	 */
	public void setColumn2(String column2)
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "setColumn2";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Null and empty strings are forwarded untouched; this class applies no length or
	 		// content rules to column values.
	 		mObject.setColumn2(column2);

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * String getColumn3()
	 */
	public String getColumn3()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpReturnValue = null;
		String tmpMethodName = "getColumn3";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Reads the value straight from the delegate on each call. No earlier setColumn3 value
	 		// is remembered in this class.
	 		tmpReturnValue = mObject.getColumn3();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	}

	/**
	 * void setColumn3(String column3)
	 */
	public void setColumn3(String column3)
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "setColumn3";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// The argument is not stored locally, so the only copy of the value this class passes
	 		// on is the one the delegate keeps.
	 		mObject.setColumn3(column3);

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * String getColumn4()
	 */
	public String getColumn4()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpReturnValue = null;
		String tmpMethodName = "getColumn4";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// tmpMethodName is fixed to "getColumn4", so enter and exit see this method's own name
	 		// even when several getters run one after another.
	 		tmpReturnValue = mObject.getColumn4();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	}

	/**
	 * void setColumn4(String column4)
	 */
	public void setColumn4(String column4)
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "setColumn4";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Like the other setters, this one has no return value; failures show up only as
	 		// exceptions from enter or from the delegate.
	 		mObject.setColumn4(column4);

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * String getColumn5()
	 */
	public String getColumn5()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpReturnValue = null;
		String tmpMethodName = "getColumn5";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Returns whatever String the delegate holds for this slot; an unset value may come
	 		// back as null.
	 		tmpReturnValue = mObject.getColumn5();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	}

	/**
	 * void setColumn5(String column5)
	 */
	public void setColumn5(String column5)
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "setColumn5";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// The parameter name matches the delegate's setter, and the value goes through without
	 		// change.
	 		mObject.setColumn5(column5);

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * String getColumn6()
	 */
	public String getColumn6()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpReturnValue = null;
		String tmpMethodName = "getColumn6";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// The sixth and last numbered column getter forwards exactly like the first five;
	 		// there is no bounds logic, because each slot has its own method.
	 		tmpReturnValue = mObject.getColumn6();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	}

	/**
	 * void setColumn6(String column6)
	 */
	public void setColumn6(String column6)
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "setColumn6";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Forwarded unchanged; setting a value here has no effect on the column type or
	 		// description held for the same slot.
	 		mObject.setColumn6(column6);

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * String getColumnType1()
	 */
	public String getColumnType1()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpReturnValue = null;
		String tmpMethodName = "getColumnType1";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// The column-type getters follow the same enter, delegate, exit pattern; the String
	 		// result is not parsed or checked against any set of allowed types.
	 		tmpReturnValue = mObject.getColumnType1();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	}

	/**
	 * void setColumnType1(String columnType1)
	 */
	public void setColumnType1(String columnType1)
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "setColumnType1";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Any String is accepted and forwarded; checking the type value, if any, is left to
	 		// the delegate.
	 		mObject.setColumnType1(columnType1);

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * String getColumnType2()
	 */
	public String getColumnType2()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpReturnValue = null;
		String tmpMethodName = "getColumnType2";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Has its own bracket, independent of getColumn2, even though both concern the same
	 		// numbered slot.
	 		tmpReturnValue = mObject.getColumnType2();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	}

	/**
	 * void setColumnType2(String columnType2)
	 */
	public void setColumnType2(String columnType2)
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "setColumnType2";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// The value is passed through without being trimmed or case-converted.
	 		mObject.setColumnType2(columnType2);

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * String getColumnType3()
	 */
	public String getColumnType3()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpReturnValue = null;
		String tmpMethodName = "getColumnType3";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// A null from the delegate reaches the caller as null; it is not replaced with an
	 		// empty string.
	 		tmpReturnValue = mObject.getColumnType3();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	}

	/**
	 * void setColumnType3(String columnType3)
	 */
	public void setColumnType3(String columnType3)
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "setColumnType3";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Two calls in a row with the same value reach the delegate twice, because nothing
	 		// here filters duplicates.
	 		mObject.setColumnType3(columnType3);

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * String getColumnType4()
	 */
	public String getColumnType4()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpReturnValue = null;
		String tmpMethodName = "getColumnType4";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Same forwarding as the other type getters; only the name string and the delegate
	 		// method differ.
	 		tmpReturnValue = mObject.getColumnType4();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	}

	/**
	 * void setColumnType4(String columnType4)
	 */
	public void setColumnType4(String columnType4)
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "setColumnType4";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// If enter throws, the delegate setter is never called, but exit still runs with a
	 		// null token.
	 		mObject.setColumnType4(columnType4);

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * String getColumnType5()
	 */
	public String getColumnType5()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpReturnValue = null;
		String tmpMethodName = "getColumnType5";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// The result comes straight from the delegate with no default filled in.
	 		tmpReturnValue = mObject.getColumnType5();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	}

	/**
	 * void setColumnType5(String columnType5)
	 */
	public void setColumnType5(String columnType5)
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "setColumnType5";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Forwarded unchanged; the other five type slots are not touched by this call.
	 		mObject.setColumnType5(columnType5);

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * String getColumnType6()
	 */
	public String getColumnType6()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpReturnValue = null;
		String tmpMethodName = "getColumnType6";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Last of the type getters; it behaves the same as getColumnType1.
	 		tmpReturnValue = mObject.getColumnType6();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	}

	/**
	 * void setColumnType6(String columnType6)
	 */
	public void setColumnType6(String columnType6)
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "setColumnType6";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Sets the sixth type slot through the delegate, and only that slot.
	 		mObject.setColumnType6(columnType6);

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * String getColumnDesc1()
	 */
	public String getColumnDesc1()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpReturnValue = null;
		String tmpMethodName = "getColumnDesc1";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// The description getters forward the same way as the column getters; the text is
	 		// returned without escaping or trimming.
	 		tmpReturnValue = mObject.getColumnDesc1();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	}

	/**
	 * void setColumnDesc1(String columnDesc1)
	 */
	public void setColumnDesc1(String columnDesc1)
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "setColumnDesc1";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Accepts any String, including null, and forwards it as is.
	 		mObject.setColumnDesc1(columnDesc1);

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * String getColumnDesc2()
	 */
	public String getColumnDesc2()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpReturnValue = null;
		String tmpMethodName = "getColumnDesc2";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// The delegate supplies the value; this class holds no description text of its own.
	 		tmpReturnValue = mObject.getColumnDesc2();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	}

	/**
	 * void setColumnDesc2(String columnDesc2)
	 */
	public void setColumnDesc2(String columnDesc2)
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "setColumnDesc2";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// The argument is not copied or kept in this class before forwarding.
	 		mObject.setColumnDesc2(columnDesc2);

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * String getColumnDesc3()
	 */
	public String getColumnDesc3()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpReturnValue = null;
		String tmpMethodName = "getColumnDesc3";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Reads through the delegate on every call, so a change made by another caller through
	 		// the same delegate is visible here.
	 		tmpReturnValue = mObject.getColumnDesc3();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	}

	/**
	 * void setColumnDesc3(String columnDesc3)
	 */
	public void setColumnDesc3(String columnDesc3)
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "setColumnDesc3";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Forwarded inside its own enter/exit bracket; exit runs before the trailing return.
	 		mObject.setColumnDesc3(columnDesc3);

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * String getColumnDesc4()
	 */
	public String getColumnDesc4()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpReturnValue = null;
		String tmpMethodName = "getColumnDesc4";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// The returned text is passed along without being checked.
	 		tmpReturnValue = mObject.getColumnDesc4();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	}

	/**
	 * void setColumnDesc4(String columnDesc4)
	 */
	public void setColumnDesc4(String columnDesc4)
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "setColumnDesc4";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// An exception from the delegate propagates after exit has run, and no partial state
	 		// is kept in this class.
	 		mObject.setColumnDesc4(columnDesc4);

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * String getColumnDesc5()
	 */
	public String getColumnDesc5()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpReturnValue = null;
		String tmpMethodName = "getColumnDesc5";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Same pattern as the other description getters.
	 		tmpReturnValue = mObject.getColumnDesc5();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	}

	/**
	 * void setColumnDesc5(String columnDesc5)
	 */
	public void setColumnDesc5(String columnDesc5)
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "setColumnDesc5";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Only this description slot is passed to the delegate; the neighbouring slots are
	 		// left as they are.
	 		mObject.setColumnDesc5(columnDesc5);

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * String getColumnDesc6()
	 */
	public String getColumnDesc6()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpReturnValue = null;
		String tmpMethodName = "getColumnDesc6";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Last description getter; it returns the delegate's value unchanged.
	 		tmpReturnValue = mObject.getColumnDesc6();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	}

	/**
	 * void setColumnDesc6(String columnDesc6)
	 */
	public void setColumnDesc6(String columnDesc6)
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "setColumnDesc6";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Sets the sixth description through the delegate in one bracketed call.
	 		mObject.setColumnDesc6(columnDesc6);

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * HListInterface getSLMResources()
	 */
	public com.ralnoro.collection.hlist.HListInterface getSLMResources()
	 throws com.ralnoro.rmi.ServerBusyTimeoutException {
	 	Object _RemoteObject_threadID = null;
	 	com.ralnoro.collection.hlist.HListInterface tmpReturnValue = null;
	 	String tmpMethodName = "getSLMResources";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Returns the HListInterface given by the delegate, which may be the same reference on
	 		// every call; this method neither builds nor copies the list.
	 		tmpReturnValue = mObject.getSLMResources();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	 }

	/**
	 * double addSLMResource(Object obj)
	 */
	public double addSLMResource(Object obj)
	 throws com.ralnoro.rmi.ServerBusyTimeoutException {
	 	Object _RemoteObject_threadID = null;
	 	double tmpReturnValue = 0.0D;
	 	String tmpMethodName = "addSLMResource";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// obj is typed Object and forwarded without any instanceof check, so any type reaches
	 		// the delegate. The double result is returned unchanged.
	 		tmpReturnValue = mObject.addSLMResource(obj);

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	 }

	/**
	 * double removeSLMResource(Object obj)
	 */
	public double removeSLMResource(Object obj)
	 throws com.ralnoro.rmi.ServerBusyTimeoutException {
	 	Object _RemoteObject_threadID = null;
	 	double tmpReturnValue = 0.0D;
	 	String tmpMethodName = "removeSLMResource";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Same as addSLMResource with the opposite delegate call: the argument is forwarded as
	 		// is, and the delegate decides what a missing or null obj means.
	 		tmpReturnValue = mObject.removeSLMResource(obj);

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	 }

	/**
	 * double clearResources()
	 */
	public double clearResources()
	 throws com.ralnoro.rmi.ServerBusyTimeoutException {
	 	Object _RemoteObject_threadID = null;
	 	double tmpReturnValue = 0.0D;
	 	String tmpMethodName = "clearResources";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Takes no arguments and returns the delegate's double unchanged. No local list is
	 		// cleared here, because this class keeps none.
	 		tmpReturnValue = mObject.clearResources();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	 }

	/**
	 * double getResourceKeyCount()
	 */
	public double getResourceKeyCount()
	 throws com.ralnoro.rmi.ServerBusyTimeoutException {
	 	Object _RemoteObject_threadID = null;
	 	double tmpReturnValue = 0.0D;
	 	String tmpMethodName = "getResourceKeyCount";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// The count arrives as a double; for example, a delegate result of 4.0 is returned as
	 		// 4.0, and callers converting with (int) keep the whole part only.
	 		tmpReturnValue = mObject.getResourceKeyCount();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	 }

	/**
	 * double getResourceCount()
	 */
	public double getResourceCount()
	 throws com.ralnoro.rmi.ServerBusyTimeoutException {
	 	Object _RemoteObject_threadID = null;
	 	double tmpReturnValue = 0.0D;
	 	String tmpMethodName = "getResourceCount";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Counts and key counts are separate delegate calls with separate brackets, so no
	 		// single call here sees both values at one moment.
	 		tmpReturnValue = mObject.getResourceCount();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	 }

	/**
	 * void createPDBClassVars()
	 */
	public void createPDBClassVars()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "createPDBClassVars";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Void delegate call; a caller learns of failure only through an exception raised by
	 		// enter or by the delegate.
	 		mObject.createPDBClassVars();

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * void createPDBResourceVariables()
	 */
	public void createPDBResourceVariables()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "createPDBResourceVariables";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Same void forwarding as createPDBClassVars. Calling the two one after the other
	 		// makes two independent brackets, and this class does not enforce any order between
	 		// them.
	 		mObject.createPDBResourceVariables();

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * void generateKeepRenameCode()
	 */
	public void generateKeepRenameCode()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "generateKeepRenameCode";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// No arguments and no result: the only effect visible here is the bracketed delegate
	 		// call.
	 		mObject.generateKeepRenameCode();

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * void buildFilterCode(Object filterObj)
	 */
	public void buildFilterCode(Object filterObj)
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "buildFilterCode";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// filterObj is forwarded as an untyped Object, so its type is checked, if at all, by
	 		// the delegate.
	 		mObject.buildFilterCode(filterObj);

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * void buildSQLResourceKeyCode()
	 */
	public void buildSQLResourceKeyCode()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "buildSQLResourceKeyCode";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Void forwarding; whatever the delegate builds stays in the delegate, since nothing
	 		// is returned here.
	 		mObject.buildSQLResourceKeyCode();

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * String getSASResourceKeyString()
	 */
	public String getSASResourceKeyString()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpReturnValue = null;
		String tmpMethodName = "getSASResourceKeyString";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Returns the delegate's String without change; a null or empty result is passed on as
	 		// is.
	 		tmpReturnValue = mObject.getSASResourceKeyString();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	}

	/**
	 * void generateSortByKeysCode(String sortByKeys)
	 */
	public void generateSortByKeysCode(String sortByKeys)
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "generateSortByKeysCode";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// sortByKeys is passed through unparsed; this class does not split or validate the key
	 		// list.
	 		mObject.generateSortByKeysCode(sortByKeys);

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * void createResourceWorkSASDataSet()
	 */
	public void createResourceWorkSASDataSet()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "createResourceWorkSASDataSet";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Another void delegate call inside its own bracket; exceptions reach the caller after
	 		// exit has run.
	 		mObject.createResourceWorkSASDataSet();

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * double loadKeepOpen(double id, double mode)
	 */
	public double loadKeepOpen(double id, double mode)
	 throws com.ralnoro.rmi.ServerBusyTimeoutException {
	 	Object _RemoteObject_threadID = null;
	 	double tmpReturnValue = 0.0D;
	 	String tmpMethodName = "loadKeepOpen";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Argument order is kept: id first, mode second, both as doubles exactly as received.
	 		// A mode of 1.0 arrives as 1.0; this class gives it no meaning.
	 		tmpReturnValue = mObject.loadKeepOpen(id, mode);

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	 }

	/**
	 * void addParent(Object parent)
	 */
	public void addParent(Object parent)
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "addParent";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// parent is forwarded as an Object reference; duplicates and null are not filtered
	 		// here.
	 		mObject.addParent(parent);

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * void removeParent(Object parent)
	 */
	public void removeParent(Object parent)
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "removeParent";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Mirror of addParent: the same reference goes to the delegate's removeParent without
	 		// any lookup in this class.
	 		mObject.removeParent(parent);

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * double getID()
	 */
	public double getID()
	 throws com.ralnoro.rmi.ServerBusyTimeoutException {
	 	Object _RemoteObject_threadID = null;
	 	double tmpReturnValue = 0.0D;
	 	String tmpMethodName = "getID";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// The identifier is a double read fresh from the delegate on each call; it is not
	 		// cached after load or save.
	 		tmpReturnValue = mObject.getID();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	 }

	/**
	 * double refresh()
	 */
	public double refresh()
	 throws com.ralnoro.rmi.ServerBusyTimeoutException {
	 	Object _RemoteObject_threadID = null;
	 	double tmpReturnValue = 0.0D;
	 	String tmpMethodName = "refresh";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// The delegate's double result is returned unchanged. Any reload happens in the
	 		// delegate, and this class holds no fields to refresh.
	 		tmpReturnValue = mObject.refresh();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	 }

	/**
	 * double refreshParents()
	 */
	public double refreshParents()
	 throws com.ralnoro.rmi.ServerBusyTimeoutException {
	 	Object _RemoteObject_threadID = null;
	 	double tmpReturnValue = 0.0D;
	 	String tmpMethodName = "refreshParents";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Separate from refresh: each method opens its own bracket, and neither one calls the
	 		// other here.
	 		tmpReturnValue = mObject.refreshParents();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	 }

	/**
	 * String getModuser()
	 */
	public String getModuser()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpReturnValue = null;
		String tmpMethodName = "getModuser";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Returns the String from the delegate unchanged.
	 		tmpReturnValue = mObject.getModuser();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	}

	/**
	 * void submitLogEntry(String entry, String entryData)
	 */
	public void submitLogEntry(String entry, String entryData)
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "submitLogEntry";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Both strings are forwarded in order, entry then entryData, with no formatting added.
	 		mObject.submitLogEntry(entry, entryData);

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * double saveWithAuditLogFlag(double flag)
	 */
	public double saveWithAuditLogFlag(double flag)
	 throws com.ralnoro.rmi.ServerBusyTimeoutException {
	 	Object _RemoteObject_threadID = null;
	 	double tmpReturnValue = 0.0D;
	 	String tmpMethodName = "saveWithAuditLogFlag";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// flag is passed as a double without conversion; 0.0 and 1.0 both go through
	 		// unchanged, and the delegate decides what they mean.
	 		tmpReturnValue = mObject.saveWithAuditLogFlag(flag);

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	 }

	/**
	 * double forceSave()
	 */
	public double forceSave()
	 throws com.ralnoro.rmi.ServerBusyTimeoutException {
	 	Object _RemoteObject_threadID = null;
	 	double tmpReturnValue = 0.0D;
	 	String tmpMethodName = "forceSave";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Same forwarding shape as save but calls the delegate's forceSave; the two methods
	 		// share no state in this class.
	 		tmpReturnValue = mObject.forceSave();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	 }

	/**
	 * String getDeleteFlag()
	 */
	public String getDeleteFlag()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpReturnValue = null;
		String tmpMethodName = "getDeleteFlag";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// The flag comes back as a String, not a boolean; this class does not convert it.
	 		tmpReturnValue = mObject.getDeleteFlag();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	}

	/**
	 * String getCreated()
	 */
	public String getCreated()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpReturnValue = null;
		String tmpMethodName = "getCreated";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// The value is returned exactly as the delegate formats it; no date parsing happens
	 		// here.
	 		tmpReturnValue = mObject.getCreated();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	}

	/**
	 * String getModified()
	 */
	public String getModified()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpReturnValue = null;
		String tmpMethodName = "getModified";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Same as getCreated: the delegate's String is passed straight to the caller.
	 		tmpReturnValue = mObject.getModified();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	}

	/**
	 * String getDeleted()
	 */
	public String getDeleted()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpReturnValue = null;
		String tmpMethodName = "getDeleted";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// A null from the delegate is passed on as null.
	 		tmpReturnValue = mObject.getDeleted();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	}

	/**
	 * String getSasSupplied()
	 */
	public String getSasSupplied()
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpReturnValue = null;
		String tmpMethodName = "getSasSupplied";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Read-only forwarding of the delegate's String value.
	 		tmpReturnValue = mObject.getSasSupplied();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	}

	/**
	 * void setSasSupplied(String sasSupplied)
	 */
	public void setSasSupplied(String sasSupplied)
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "setSasSupplied";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// Forwards the String unchanged; the paired getter reads it back only through the
	 		// delegate.
	 		mObject.setSasSupplied(sasSupplied);

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

	/**
	 * double getUpdateCount()
	 */
	public double getUpdateCount()
	 throws com.ralnoro.rmi.ServerBusyTimeoutException {
	 	Object _RemoteObject_threadID = null;
	 	double tmpReturnValue = 0.0D;
	 	String tmpMethodName = "getUpdateCount";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// The count arrives as a double and is returned without rounding.
	 		tmpReturnValue = mObject.getUpdateCount();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	 }

	/**
	 * double getMasterId()
	 */
	public double getMasterId()
	 throws com.ralnoro.rmi.ServerBusyTimeoutException {
	 	Object _RemoteObject_threadID = null;
	 	double tmpReturnValue = 0.0D;
	 	String tmpMethodName = "getMasterId";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// The delegate's double is returned as is, with the same 2^53 exactness limit as every
	 		// other double id in this class.
	 		tmpReturnValue = mObject.getMasterId();

			return tmpReturnValue;

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
	 }

	/**
	 * void setMasterId(double masterId)
	 */
	public void setMasterId(double masterId)
	throws com.ralnoro.rmi.ServerBusyTimeoutException {
		Object _RemoteObject_threadID = null;
		String tmpMethodName = "setMasterId";

		try {
			_RemoteObject_threadID = _RemoteObject_enter(tmpMethodName);

	 		// masterId is forwarded unchanged; for example, 42.0 reaches the delegate as 42.0, and
	 		// the value is not kept in this class.
	 		mObject.setMasterId(masterId);

		} finally {
			_RemoteObject_exit(tmpMethodName, _RemoteObject_threadID);
		}
		return;
	}

}
