package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.rmi.RemoteException;

// This class implements the remote interface.

public class _rprxRemoteRESOURCEServer
	extends RMIBaseServer
	implements _rprxRemoteRESOURCE
	{
	private RESOURCEInterface mObject;
	private boolean mTracing;

	/** Called by the RMI system when it wants to stop this server instance */
	public void stop() {
		// The delegate reference and tracing flag are cleared before super.stop() runs. After this
		// point, every remote method reaches a null mObject until a newInstance or getInstance
		// call sets it again.
		mObject  = null;
		mTracing = false;
		super.stop();	
	}

	/**
	 * Default constructor
	 * 
	 * @exception RemoteException
	 * 				When a comm level error occurs
	 * @exception	Throwable
	 * 				When any other type of error occurs
	 * 
	 **/
	public _rprxRemoteRESOURCEServer()
	throws java.rmi.RemoteException, java.lang.Exception {
		// The base constructor must run before the reuse setting below. The setting is an instance
		// call on the already-built base server.
		super();
		// Do not reuse a single delegate for this server
		_RMIBaseServer_setReuseSingleDelegate(false);
	}
	
	/** entry point for application */
	public static void main(String[] args) {
		// Tell the superclass what the name of the delegate is
		// that we're going to create and which package it lives
		// in.
		_RMIBaseServer_main("RESOURCE", "com.ralnoro.solutions.itms.slm.proxies", args);
	}

	/** Called by the delegate when _RMIBaseServer_setReuseSingleDelegate(false) */
	public void _RemoteObject_newInstance()
		throws RemoteException, Exception {
			// The superclass step must run first, because _RMIBaseServer_getDelegate is read right
			// after it. Reversing the two lines would cache whatever delegate existed before this
			// call.
			super._RemoteObject_newInstance();
			// The delegate is cast to RESOURCEInterface. A delegate of any other type fails here
			// with ClassCastException rather than on a later remote call.
			mObject = (RESOURCEInterface) _RMIBaseServer_getDelegate();
			// The debug flag is copied each time a delegate is bound. A change to the debug
			// setting is therefore picked up only on the next newInstance or getInstance call.
			mTracing = _RemoteObject_getDebug();
	}

	/** Called by the delegate when _RMIBaseServer_setReuseSingleDelegate(true) */
	public void _RemoteObject_getInstance()
		throws RemoteException, Exception {
			// This follows the same order as _RemoteObject_newInstance: the superclass step first,
			// then the delegate read and the debug flag copy.
			super._RemoteObject_getInstance();
			// The cast and its failure mode are the same as in _RemoteObject_newInstance.
			mObject = (RESOURCEInterface) _RMIBaseServer_getDelegate();
			mTracing = _RemoteObject_getDebug();
	}

	/** Remote constructor implementation.  See delegate for details */
	public void _RemoteConstructor()
	throws RemoteException
	{
	// The remote constructor does nothing here. All per-instance state is bound through
	// _RemoteObject_newInstance or _RemoteObject_getInstance instead.
	return; 
	}

	/**
 		* Get – Gets the value of the PARENT column
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return HListInterface
 		*					An HList of DTO objects in an exception or warning condition. If non-null, use this to
 		*					notify the user of the exception or warning condition and then discard the value
 		* @param 	
 		* 
 		*/
	public HListInterface getParent()
		throws ServerBusyTimeoutException {
        // The result is declared outside the try so it is still in scope for the return after
        // finally. It keeps its null default only if the delegate call throws, and then that
        // exception propagates, so the default is never actually returned.
        HListInterface value = null;
        
		// _o starts as null so the finally block can still pass a value to _RemoteObject_exit if
		// _RemoteObject_enter throws before it returns. In that case exit receives null rather
		// than a token.
		Object _o = null;
			 try {
			 // Every remote method follows the same shape as this one: enter, call the delegate,
			 // then exit in a finally block. The token returned by _RemoteObject_enter is held in
			 // _o and handed back unchanged to _RemoteObject_exit, so the exit call always
			 // receives whatever the matching enter returned.
			 _o = _RemoteObject_enter("getParent");
		          // mObject is only set by _RemoteObject_newInstance or _RemoteObject_getInstance,
		          // and stop() clears it again. A call that arrives before either of those, or
		          // after stop(), dereferences null here.
		          value = mObject.getParent();
		        } finally { 
		      // The exit call sits in finally so it runs whether the delegate call returns
		      // normally or throws. Moving it after the try, or dropping the finally, would skip
		      // it on every exception from the delegate.
		      _RemoteObject_exit("getParent", _o);
		        }
		    return value;
	}

	/**
 		* Load – Loads a root or list control with data associated with the primary key id specified
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return HListInterface
 		*					An HList of DTO objects in an exception or warning condition. If non-null, use this to
 		*					notify the user of the exception or warning condition and then discard the value
 		* @param 	the primary key of the object to load
	 	*			id
 		* 
 		*/
	public HListInterface load(
		 double id)
		throws ServerBusyTimeoutException {
        HListInterface value = null;
        
		Object _o = null;
			 try {
			 // The operation name given to enter and exit is the literal method name. If a method
			 // is renamed, both strings must be renamed together so the pair still match.
			 _o = _RemoteObject_enter("load");
		          // id is passed through as a double with no range or sign check at this layer.
		          // Whether a value such as 0 or a negative number is accepted is left to the
		          // delegate.
		          value = mObject.load( id);
		        } finally { 
		      _RemoteObject_exit("load", _o);
		        }
		    // A returned HList is passed back unchanged. A null result and a non-null result both
		    // reach the caller as they came from the delegate.
		    return value;
	}

	/**
 		* Save – Commits changes to the DB for this object and its children
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return double
 		*					the primary key of the newly created object
 		* @param 	
 		* 
 		*/
	public double save()
		throws ServerBusyTimeoutException {
        // The 0 here is only an initializer for scope. It is never returned by itself, because a
        // throwing delegate call leaves this method through the exception.
        double value = 0;
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("save");
		          // The double primary key comes straight from the delegate, and this layer does
		          // not rounded or validate it.
		          value = mObject.save();
		        } finally { 
		      _RemoteObject_exit("save", _o);
		        }
		    return value;
	}

	/**
 		* Delete – either logical or physically deletes this object and its children depending on the
 		*	 	The “cascading delete” property set in COM Explorer.
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return double
 		*					the primary key of the deleted object
 		* @param 	
 		* 
 		*/
	public double delete()
		throws ServerBusyTimeoutException {
        double value = 0;
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("delete");
		          // A delete returns a key just as save does, so callers receive the delegate's
		          // double unchanged.
		          value = mObject.delete();
		        } finally { 
		      _RemoteObject_exit("delete", _o);
		        }
		    return value;
	}

	/**
 		* Duplicate – creates a copy of this object with the exception of its primary key. A new record
 		*	 	is added to the DB.
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return HListInterface
 		*					An HList of DTO objects in an exception or warning condition. If non-null, use this to
 		*					notify the user of the exception or warning condition and then discard the value
 		* @param 	
 		* 
 		*/
	public HListInterface duplicate()
		throws ServerBusyTimeoutException {
        HListInterface value = null;
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("duplicate");
		          // The HList returned by duplicate is handed back as the delegate produced it.
		          value = mObject.duplicate();
		        } finally { 
		      _RemoteObject_exit("duplicate", _o);
		        }
		    return value;
	}

	/**
 		* Save Values – Commits changes to the DB for this object with values passed in by a transfer object
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return double
 		*					the primary key of the newly created object
 		* @param 	a data transfer object containing attribute values to be assigned to the object
	 	*			valuesObject
 		* 
 		*/
	public double saveValues(
		 double valuesObject)
		throws ServerBusyTimeoutException {
        double value = 0;
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("saveValues");
		          // The argument is forwarded unchanged, and its type here is double. The server
		          // adds no conversion of its own.
		          value = mObject.saveValues( valuesObject);
		        } finally { 
		      _RemoteObject_exit("saveValues", _o);
		        }
		    return value;
	}

	/**
 		* Get – Gets the value of the COLUMN_1 column
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return String
 		*					Get – Gets the value of the COLUMN_1 column
 		* @param 	
 		* 
 		*/
	public String getColumnValue1()
		throws ServerBusyTimeoutException {
        String value = null;
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("getColumnValue1");
		          value = mObject.getColumnValue1();
		        } finally { 
		      _RemoteObject_exit("getColumnValue1", _o);
		        }
		    return value;
	}

	/**
 		* Set – Sets the value of the COLUMN_1 column
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return void
 		* @param 	New string representing the value of the COLUMN_1 column
	 	*			columnValue
 		* 
 		*/
	public void setColumnValue1(
		 String columnValue)
		throws ServerBusyTimeoutException {
        
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("setColumnValue1");
		          // Setter calls pass null straight through to the delegate. Any null or
		          // empty-string rule for the column belongs to the delegate, not to this server.
		          mObject.setColumnValue1( columnValue);
		        } finally { 
		      _RemoteObject_exit("setColumnValue1", _o);
		        }
	}

	/**
 		* Get – Gets the value of the COLUMN_2 column
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return String
 		*					Get – Gets the value of the COLUMN_2 column
 		* @param 	
 		* 
 		*/
	public String getColumnValue2()
		throws ServerBusyTimeoutException {
        String value = null;
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("getColumnValue2");
		          value = mObject.getColumnValue2();
		        } finally { 
		      _RemoteObject_exit("getColumnValue2", _o);
		        }
		    return value;
	}

	/**
 		* Set – Sets the value of the COLUMN_2 column
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return void
 		* @param 	New string representing the value of the COLUMN_2 column
	 	*			columnValue
 		* 
 		*/
	public void setColumnValue2(
		 String columnValue)
		throws ServerBusyTimeoutException {
        
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("setColumnValue2");
		          // The same pass-through applies to every setColumnValue method: there is no
		          // return value, and only the enter and exit bracket is added.
		          mObject.setColumnValue2( columnValue);
		        } finally { 
		      _RemoteObject_exit("setColumnValue2", _o);
		        }
	}

	/**
 		* Get – Gets the value of the COLUMN_3 column
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return String
 		*					Get – Gets the value of the COLUMN_3 column
 		* @param 	
 		* 
 		*/
	public String getColumnValue3()
		throws ServerBusyTimeoutException {
        String value = null;
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("getColumnValue3");
		          value = mObject.getColumnValue3();
		        } finally { 
		      _RemoteObject_exit("getColumnValue3", _o);
		        }
		    return value;
	}

	/**
 		* Set – Sets the value of the COLUMN_3 column
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return void
 		* @param 	New string representing the value of the COLUMN_3 column
	 	*			columnValue
 		* 
 		*/
	public void setColumnValue3(
		 String columnValue)
		throws ServerBusyTimeoutException {
        
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("setColumnValue3");
		          mObject.setColumnValue3( columnValue);
		        } finally { 
		      _RemoteObject_exit("setColumnValue3", _o);
		        }
	}

	/**
 		* Get – Gets the value of the COLUMN_GUID column
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return String
 		*					Get – Gets the value of the COLUMN_GUID column
 		* @param 	
 		* 
 		*/
	public String getColumnValue4()
		throws ServerBusyTimeoutException {
        String value = null;
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("getColumnValue4");
		          value = mObject.getColumnValue4();
		        } finally { 
		      _RemoteObject_exit("getColumnValue4", _o);
		        }
		    return value;
	}

	/**
 		* Set – Sets the value of the COLUMN_GUID column
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return void
 		* @param 	New string representing the value of the COLUMN_GUID column
	 	*			columnValue
 		* 
 		*/
	public void setColumnValue4(
		 String columnValue)
		throws ServerBusyTimeoutException {
        
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("setColumnValue4");
		          mObject.setColumnValue4( columnValue);
		        } finally { 
		      _RemoteObject_exit("setColumnValue4", _o);
		        }
	}

	/**
 		* Get – Gets the value of the TWEEBY column
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return String
 		*					Get – Gets the value of the TWEEBY column
 		* @param 	
 		* 
 		*/
	public String getColumnValue5()
		throws ServerBusyTimeoutException {
        String value = null;
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("getColumnValue5");
		          value = mObject.getColumnValue5();
		        } finally { 
		      _RemoteObject_exit("getColumnValue5", _o);
		        }
		    return value;
	}

	/**
 		* Set – Sets the value of the TWEEBY column
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return void
 		* @param 	New string representing the value of the TWEEBY column
	 	*			columnValue
 		* 
 		*/
	public void setColumnValue5(
		 String columnValue)
		throws ServerBusyTimeoutException {
        
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("setColumnValue5");
		          mObject.setColumnValue5( columnValue);
		        } finally { 
		      _RemoteObject_exit("setColumnValue5", _o);
		        }
	}

	/**
 		* Get – Gets the value of the TWEEBY column
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return String
 		*					Get – Gets the value of the TWEEBY column
 		* @param 	
 		* 
 		*/
	public String getColumnValue6()
		throws ServerBusyTimeoutException {
        String value = null;
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("getColumnValue6");
		          value = mObject.getColumnValue6();
		        } finally { 
		      _RemoteObject_exit("getColumnValue6", _o);
		        }
		    return value;
	}

	/**
 		* Set – Sets the value of the TWEEBY column
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return void
 		* @param 	New string representing the value of the TWEEBY column
	 	*			columnValue
 		* 
 		*/
	public void setColumnValue6(
		 String columnValue)
		throws ServerBusyTimeoutException {
        
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("setColumnValue6");
		          mObject.setColumnValue6( columnValue);
		        } finally { 
		      _RemoteObject_exit("setColumnValue6", _o);
		        }
	}

	/**
 		* Load Keep Open – Loads a root or list control with data associated with the primary key id specified,
 		*	 	overriding the Keep Open Attribute
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return double
 		*					the primary key of the root
 		* @param 	the primary key of the object to load
	 	*			id
 		* 
 		*/
	public double loadKeepOpen(
		 double id,
		 double keepOpen)
		throws ServerBusyTimeoutException {
        double value = 0;
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("loadKeepOpen");
		          // Both doubles are forwarded in the declared order. Swapping id and keepOpen
		          // would still compile, because the two parameters share a type.
		          value = mObject.loadKeepOpen( id,  keepOpen);
		        } finally { 
		      _RemoteObject_exit("loadKeepOpen", _o);
		        }
		    return value;
	}

	/**
 		* Add Parent – Adds a parent to the object. (Never called explicitly by Dispensable
 		*	 	Objects…used by CTM Explorer for many-to-many relationships)
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return void
 		* @param 	the parent to be added
	 	*			parent
 		* 
 		*/
	public void addParent(
		 Object parent)
		throws ServerBusyTimeoutException {
        
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("addParent");
		          // parent is an Object across the remote boundary. Whatever the caller sends must
		          // be serializable for the call to reach this server.
		          mObject.addParent( parent);
		        } finally { 
		      _RemoteObject_exit("addParent", _o);
		        }
	}

	/**
 		* Remove Parent – Removes a parent from the object. (Never called explicitly by Dispensable
 		*	 	Objects…used by CTM Explorer for many-to-many relationships)
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return void
 		* @param 	the parent to be removed
	 	*			parent
 		* 
 		*/
	public void removeParent(
		 Object parent)
		throws ServerBusyTimeoutException {
        
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("removeParent");
		          // The removal goes through the same enter and exit bracket as addParent. No
		          // membership check happens at this layer.
		          mObject.removeParent( parent);
		        } finally { 
		      _RemoteObject_exit("removeParent", _o);
		        }
	}

	/**
 		* Get ID – Gets the value of the ID attribute of the object
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return double
 		*					the value of the ID attribute
 		* @param 	
 		* 
 		*/
	public double getID()
		throws ServerBusyTimeoutException {
        double value = 0;
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("getID");
		          value = mObject.getID();
		        } finally { 
		      _RemoteObject_exit("getID", _o);
		        }
		    return value;
	}

	/**
 		* Refresh – Reloads data from the DB without destroying the object
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return double
 		*					the primary key of the refreshed object
 		* @param 	
 		* 
 		*/
	public double refresh()
		throws ServerBusyTimeoutException {
        double value = 0;
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("refresh");
		          // refresh returns the delegate's double directly to the caller.
		          value = mObject.refresh();
		        } finally { 
		      _RemoteObject_exit("refresh", _o);
		        }
		    return value;
	}

	/**
 		* Refresh Parents–Reloads each parent from the database without destroying the object.
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return double
 		* @param 	
 		* 
 		*/
	public double refreshParents()
		throws ServerBusyTimeoutException {
        double value = 0;
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("refreshParents");
		          // refreshParents also returns the delegate's double directly to the caller.
		          value = mObject.refreshParents();
		        } finally { 
		      _RemoteObject_exit("refreshParents", _o);
		        }
		    return value;
	}

	/**
 		* Get MODUSER – Gets the value of the MODUSER column
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return String
 		*					the user running it
 		* @param 	
 		* 
 		*/
	public String getModuser()
		throws ServerBusyTimeoutException {
        String value = null;
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("getModuser");
		          value = mObject.getModuser();
		        } finally { 
		      _RemoteObject_exit("getModuser", _o);
		        }
		    return value;
	}

	/**
 		* Submit Log Entry - Allows the user to submit an entry into the audit log
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return void
 		* @param 	1-Character reason code. These are defined in Save Logging Options in COM
 		*	Explorer
 		*		entryType
	 	*		1 text of this log entry. The logged text may automatically be appended with the values of certain
 		*	attributes (see auditLogFlag below)
 		*		entryText
 		* 
 		*/
	public void submitLogEntry(
		 String entryType,
		 String entryText)
		throws ServerBusyTimeoutException {
        
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("submitLogEntry");
		          // entryType and entryText are forwarded in this order. Both are Strings, so the
		          // compiler will not catch a swap of the two arguments.
		          mObject.submitLogEntry( entryType,  entryText);
		        } finally { 
		      _RemoteObject_exit("submitLogEntry", _o);
		        }
	}

	/**
 		* Save With Audit Log Flag – Commits changes to the DB for this object and its children
 		*	 	adds a “Data Changes” audit entry to the audit log detailing any data changes made to the object.
 		*	 	Only applies to high risk (type H) entities
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return double
 		*					the primary key of the newly created object
 		* @param 	passing 1 creates the “Data Changes” output. Passing 0 bypasses the output
	 	*			auditLogFlag
 		* 
 		*/
	public double saveWithAuditLogFlag(
		 double auditLogFlag)
		throws ServerBusyTimeoutException {
        double value = 0;
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("saveWithAuditLogFlag");
		          // The flag travels as a double. This layer does not narrow it to 0 or 1, so any
		          // other value reaches the delegate as it was passed.
		          value = mObject.saveWithAuditLogFlag( auditLogFlag);
		        } finally { 
		      _RemoteObject_exit("saveWithAuditLogFlag", _o);
		        }
		    return value;
	}

	/**
 		* Force Save – Forces a save even if no modifications have been detected. This is useful when the
 		*	 	developer needs to save data attached to the object.
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return double
 		*					the primary key of the newly created object
 		* @param 	
 		* 
 		*/
	public double forceSave()
		throws ServerBusyTimeoutException {
        double value = 0;
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("forceSave");
		          // forceSave is bracketed exactly like save. Any difference between the two lies
		          // entirely in the delegate.
		          value = mObject.forceSave();
		        } finally { 
		      _RemoteObject_exit("forceSave", _o);
		        }
		    return value;
	}

	/**
 		* Get DELETE_FLAG – Gets the value of the DELETE_FLAG column
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return String
 		* 
 		* @param 	
 		* 
 		*/
	public String getDeleteFlag()
		throws ServerBusyTimeoutException {
        String value = null;
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("getDeleteFlag");
		          value = mObject.getDeleteFlag();
		        } finally { 
		      _RemoteObject_exit("getDeleteFlag", _o);
		        }
		    return value;
	}

	/**
 		* Get CREATED – Gets the value of the CREATED column
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return String
 		* @param 	
 		* 
 		*/
	public String getCreated()
		throws ServerBusyTimeoutException {
        String value = null;
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("getCreated");
		          value = mObject.getCreated();
		        } finally { 
		      _RemoteObject_exit("getCreated", _o);
		        }
		    return value;
	}

	/**
 		* Get MODIFIED– Gets the value of the MODIFIED column
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return String
 		* 
 		* @param 	
 		* 
 		*/
	public String getModified()
		throws ServerBusyTimeoutException {
        String value = null;
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("getModified");
		          value = mObject.getModified();
		        } finally { 
		      _RemoteObject_exit("getModified", _o);
		        }
		    return value;
	}

	/**
 		* Get DELETED– Gets the value of the DELETED column
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return String
 		* @param 	
 		* 
 		*/
	public String getDeleted()
		throws ServerBusyTimeoutException {
        String value = null;
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("getDeleted");
		          value = mObject.getDeleted();
		        } finally { 
		      _RemoteObject_exit("getDeleted", _o);
		        }
		    return value;
	}

	/**
 		* Get SAS_SUPPLIED– Gets the value of the SAS SUPPLIED column
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return String
 		* @param 	
 		* 
 		*/
	public String getSasSupplied()
		throws ServerBusyTimeoutException {
        String value = null;
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("getSasSupplied");
		          value = mObject.getSasSupplied();
		        } finally { 
		      _RemoteObject_exit("getSasSupplied", _o);
		        }
		    return value;
	}

	/**
 		* Set SAS_SUPPLIED – Sets the SAS Supplied indicator
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return void
 		* @param 	New string representing the value of the SAS Supplied indicator
	 	*			sasSupplied
 		* 
 		*/
	public void setSasSupplied(
		 String sasSupplied)
		throws ServerBusyTimeoutException {
        
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("setSasSupplied");
		          // The SAS supplied indicator is passed through as a String without validation at
		          // this layer.
		          mObject.setSasSupplied( sasSupplied);
		        } finally { 
		      _RemoteObject_exit("setSasSupplied", _o);
		        }
	}

	/**
 		* Get UPDATE_COUNT – Gets the value of the UPDATE_COUNT column
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return double
 		* @param 	
 		* 
 		*/
	public double getUpdateCount()
		throws ServerBusyTimeoutException {
        double value = 0;
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("getUpdateCount");
		          // The update count is typed double at this interface, even though it is a count.
		          // Callers comparing it should allow for that type.
		          value = mObject.getUpdateCount();
		        } finally { 
		      _RemoteObject_exit("getUpdateCount", _o);
		        }
		    return value;
	}

	/**
 		* Get MASTER_ID– Gets the value of the SITEM column
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return double
 		* @param 	
 		* 
 		*/
	public double getMasterId()
		throws ServerBusyTimeoutException {
        double value = 0;
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("getMasterId");
		          value = mObject.getMasterId();
		        } finally { 
		      _RemoteObject_exit("getMasterId", _o);
		        }
		    return value;
	}

	/**
 		* Set MASTER_ID– Sets a value in the SITEM column
 		*	
	 	* <br>
 		* @exception ServerBusyTimeoutException
 		*					When the wait time for an available server thread exceeds a timeout
 	 	* @exception Throwable
 		* 				When the implementation throws an error
	 	*
 		* @return void
 		* @param 	New double representing the value of the SITEM column
	 	*			masterId
 		* 
 		*/
	public void setMasterId(
		 double masterId)
		throws ServerBusyTimeoutException {
        
        
		Object _o = null;
			 try {
			 _o = _RemoteObject_enter("setMasterId");
		          // masterId is forwarded as a double with no check at this layer.
		          mObject.setMasterId( masterId);
		        } finally { 
		      _RemoteObject_exit("setMasterId", _o);
		        }
	}

	};
