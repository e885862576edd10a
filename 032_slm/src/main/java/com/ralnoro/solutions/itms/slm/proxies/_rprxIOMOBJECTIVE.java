/*
 * Forwards each OBJECTIVE operation to a remote delegate typed as the CORBA OBJECTIVEInterface and
 * held in mObject. Every forwarded call is bracketed by _RemoteObject_enter and _RemoteObject_exit
 * under the method's own name. The constructor only records naming and catalog settings. The
 * delegate is bound when _RemoteObject_getInstance or _RemoteObject_newInstance runs, and stop
 * clears it, so forwarding works only between those points. Arguments that are RemoteBaseClient
 * proxies are unwrapped to their underlying object, and hierarchical lists cross the boundary as
 * byte arrays. An IOException in a call is re-broadcast rather than thrown, and the method then
 * returns 0, null or nothing.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.RemoteBaseClient;

/**
 * Client-side proxy that forwards OBJECTIVE calls to the remote IOM object.
 */
public class _rprxIOMOBJECTIVE extends com.ralnoro.rmi.IOMBaseClient implements com.ralnoro.solutions.itms.slm.proxies.OBJECTIVEInterface, com.ralnoro.rmi.DelegationModelInterface {
	/**
	 * Typed view of the remote delegate. It is null from construction until
	 * _RemoteObject_getInstance or _RemoteObject_newInstance assigns it, and null again after
	 * stop. Every forwarding method dereferences it without a check, so a call while it is null
	 * throws NullPointerException. The IOException handlers don't catch that, but each finally
	 * block still calls _RemoteObject_exit.
	 */
	protected com.ralnoro.solutions.itms.slm.proxies.corba.objective.OBJECTIVEInterface mObject;

	/**
	 * Static cache for the delegate interface Class, filled on first use by
	 * _getDelegateInterfaceClass, so one lookup serves every proxy instance of this class.
	 */
	static Class objectiveInterfaceClass;
	/**
	 * Static cache for the delegate Class, filled on first use by _getDelegateClass in the same
	 * way as the interface cache above.
	 */
	static Class delegateClass;

	/******************************************************************************************************
	 * Methods required by the RemoteBaseClient class.
	 */
	public void stop() {
		// Clearing the typed reference before super.stop means later forwarding calls fail with
		// NullPointerException instead of using the reference held before the stop. A new
		// _RemoteObject_getInstance or _RemoteObject_newInstance call assigns it again.
		mObject = null;
		super.stop();
	}

	public java.lang.Class _getDelegateInterfaceClass() {
		// ensure that the delegate interface class has been loaded.
		if (objectiveInterfaceClass == null) {
			// The null check and the assignment aren't synchronized, so concurrent first calls may
			// each run the lookup, each storing the Class found for the same name. If the class
			// can't be found, loadClass throws NoClassDefFoundError and the cache stays null, so
			// the next call tries again.
			objectiveInterfaceClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.corba.objective.OBJECTIVEInterface");
		}

		return objectiveInterfaceClass;
	}

	// Intentionally empty.
	public void _setRemoteHandle(Object _remoteHandle) {}

	/**
	 * Only catalog, name, local-name and delegate-reuse settings are recorded here. No remote
	 * object is created or connected, so mObject remains null and any forwarding call made right
	 * after construction throws NullPointerException.
	 */
	public _rprxIOMOBJECTIVE() {
		_RemoteObject_setCatalog("SLMLIB.SLMENV.OBJECTIVE.CLASS");
		_RemoteObject_setName("OBJECTIVE");
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.OBJECTIVE");
	}

	/**
	 * Synchronized on this proxy, as is _RemoteObject_newInstance, so the two can't interleave
	 * their base call with the refresh of mObject. The forwarding methods aren't synchronized and
	 * read mObject without taking this lock.
	 */
	public synchronized void _RemoteObject_getInstance() throws Exception {
		// The base class must obtain the remote object first; only then does
		// _RemoteObject_getObject return the object to cast. Reversing these two lines would cache
		// whatever _RemoteObject_getObject returned before the base call ran.
		super._RemoteObject_getInstance();
		// The cast throws ClassCastException if the object held by the base class doesn't
		// implement the CORBA OBJECTIVE interface. In that case the assignment never happens and
		// mObject keeps its previous value.
		mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.objective.OBJECTIVEInterface)_RemoteObject_getObject();

	}

	public synchronized void _RemoteObject_newInstance() throws Exception {
		// Same order as in _RemoteObject_getInstance: the base call runs first, then the object it
		// leaves in place is read back and cast into mObject.
		super._RemoteObject_newInstance();
		mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.objective.OBJECTIVEInterface)_RemoteObject_getObject();

	}

	public int _RemoteObject_version() {
		// A fixed value, identical for every instance, that doesn't depend on any remote state or
		// on whether mObject is set.
		return 12;
	}

	public java.lang.Class _getDelegateClass() {
		if (delegateClass == null) {
			// The lazy lookup works like _getDelegateInterfaceClass but for the delegate class
			// name. If loadClass throws, the field is left unassigned and the lookup is retried on
			// the next call.
			delegateClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.OBJECTIVEDelegate");
		}

	return delegateClass;
	}

	/*******************************************************************************************************
	 * OBJECTIVE methods forwarded to the remote object.
	 */

	public double getValue() {
		// This default is what the method returns after an IOException, so a caller can't tell a
		// failed call from a remote value of 0.
		double retValue = (double) 0;
		// Stays null if _RemoteObject_enter itself throws. In that case the finally block passes
		// null to _RemoteObject_exit.
		Object connectToken = null;

		try {
			// The same literal is passed to _RemoteObject_exit in the finally block, so each enter
			// and exit pair carries one method name; the two strings have to be edited together.
			connectToken = _RemoteObject_enter("getValue");
			retValue =	mObject.getValue();				
		} catch (java.io.IOException ex) {
			// Only the text of ex.toString() is carried over: the new IOException is built from a
			// String alone, so it has no cause and the original stack trace isn't attached. The
			// exception is broadcast, not thrown, and execution continues to the return.
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			// A return inside the catch still runs the finally block before leaving, so
			// _RemoteObject_exit is called on the failure path as well.
			return(retValue);
		} finally {
			// Runs after success, after a handled IOException, and when any other exception
			// propagates, such as a NullPointerException from an unset mObject or a
			// RuntimeException from the remote call.
			this._RemoteObject_exit("getValue", connectToken);
		}

		return(retValue);
	}

	public com.ralnoro.collection.hlist.HListInterface getParent() {
		com.ralnoro.collection.hlist.HListInterface retValue = null;		
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getParent");
			// The remote side returns the list serialized as bytes, and the next line turns those
			// bytes back into an HListInterface.
			byte[] wrappedRetValue =	mObject.getParent();				
			// If ByteArrayToHList throws IOException, retValue is still null when the catch runs.
			// The method then returns null, the same result as when the remote call itself fails.
			retValue = ByteArrayToHList(wrappedRetValue);
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getParent", connectToken);
		}

		return(retValue);
	}

	public com.ralnoro.collection.hlist.HListInterface load(double id) {
		com.ralnoro.collection.hlist.HListInterface retValue = null;		
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("load");
			// The id is forwarded unchanged as a double and the result comes back as bytes. For
			// example, load(42) returns the list decoded from whatever the remote load produces
			// for 42, or null after an IOException.
			byte[] wrappedRetValue =	mObject.load( id);				
			retValue = ByteArrayToHList(wrappedRetValue);
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("load", connectToken);
		}

		return(retValue);
	}

	public double save() {
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("save");
			// The remote result is returned as is. Because 0 is also the result after an
			// IOException, a return of 0 alone doesn't show whether the call succeeded.
			retValue =	mObject.save();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("save", connectToken);
		}

		return(retValue);
	}

	public double delete() {
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("delete");
			// As with save, the double result is passed through untouched, and no local state
			// changes on this side whatever the remote delete does.
			retValue =	mObject.delete();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("delete", connectToken);
		}

		return(retValue);
	}

	public void setValue(double newValue) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setValue");
			// The setter has no return value, so after an IOException the broadcast is the only
			// sign of failure and the caller returns normally.
			mObject.setValue( newValue);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("setValue", connectToken);
		}

		return;
	}

	public com.ralnoro.collection.hlist.HListInterface duplicate() {
		com.ralnoro.collection.hlist.HListInterface retValue = null;		
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("duplicate");
			// The duplicate's data comes back as a byte array and goes through the same
			// ByteArrayToHList conversion as getParent and load, including the null result when
			// decoding fails.
			byte[] wrappedRetValue =	mObject.duplicate();				
			retValue = ByteArrayToHList(wrappedRetValue);
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("duplicate", connectToken);
		}

		return(retValue);
	}

	public double validate(Object hashList, Object errorList) {
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("validate");
				// An argument that is itself a RemoteBaseClient proxy is replaced by the object
				// behind it, because the remote call takes org.omg.CORBA.Object values. Any other
				// argument, null included, is passed on as is, since null instanceof anything is
				// false.
				Object wrappedHashList = hashList;
				if (hashList instanceof com.ralnoro.rmi.RemoteBaseClient) {
					wrappedHashList = (( RemoteBaseClient)hashList)._RemoteObject_getObject();
				}
				Object wrappedErrorList = errorList;
				// errorList is unwrapped independently of hashList, so one may be a proxy and the
				// other a raw CORBA object, and both paths end at the same cast.
				if (errorList instanceof com.ralnoro.rmi.RemoteBaseClient) {
					wrappedErrorList = (( RemoteBaseClient)errorList)._RemoteObject_getObject();
				}
			// Each wrapped argument is cast to org.omg.CORBA.Object. A plain java.util.HashMap
			// passed as hashList throws ClassCastException here, which escapes the method after
			// _RemoteObject_exit runs, because only IOException is caught.
			retValue =	mObject.validate( (org.omg.CORBA.Object)wrappedHashList, (org.omg.CORBA.Object)wrappedErrorList);				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("validate", connectToken);
		}

		return(retValue);
	}

	public double saveValues(double eventCode) {
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("saveValues");
			// The event code is forwarded unchanged; this proxy assigns it no meaning and performs
			// no check on its value before the call.
			retValue =	mObject.saveValues( eventCode);				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("saveValues", connectToken);
		}

		return(retValue);
	}

	public String getAggregationStatistic() {
		// String getters start from null, which is also the value returned after an IOException,
		// so a null result here doesn't prove the remote value is null.
		String retValue = (String) null;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getAggregationStatistic");
			retValue =	mObject.getAggregationStatistic();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getAggregationStatistic", connectToken);
		}

		return(retValue);
	}

	public void setAggregationStatistic(String newValue) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setAggregationStatistic");
			// newValue, null included, goes straight to the remote setter with no validation or
			// trimming on this side.
			mObject.setAggregationStatistic( newValue);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("setAggregationStatistic", connectToken);
		}

		return;
	}

	public String getAvailCompFlag() {
		String retValue = (String) null;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getAvailCompFlag");
			// Flags are carried as String values and passed through unparsed; any interpretation
			// belongs to the caller or the remote object.
			retValue =	mObject.getAvailCompFlag();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getAvailCompFlag", connectToken);
		}

		return(retValue);
	}

	public void setAvailCompFlag(String newValue) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setAvailCompFlag");
			mObject.setAvailCompFlag( newValue);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("setAvailCompFlag", connectToken);
		}

		return;
	}

	public String getTargetEnabledFlag() {
		String retValue = (String) null;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getTargetEnabledFlag");
			retValue =	mObject.getTargetEnabledFlag();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getTargetEnabledFlag", connectToken);
		}

		return(retValue);
	}

	public void setTargetEnabledFlag(String newValue) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setTargetEnabledFlag");
			// As with the other String setters, no value is cached locally, so a following
			// getTargetEnabledFlag call makes its own remote call rather than echoing this
			// argument.
			mObject.setTargetEnabledFlag( newValue);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("setTargetEnabledFlag", connectToken);
		}

		return;
	}

	public String getRangeSetFlag() {
		String retValue = (String) null;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getRangeSetFlag");
			retValue =	mObject.getRangeSetFlag();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getRangeSetFlag", connectToken);
		}

		return(retValue);
	}

	/**
	 * Setting this flag doesn't touch getRangeSet, setRangeSet or removeRangeSet on this side;
	 * each of those goes to the remote object as a separate call.
	 */
	public void setRangeSetFlag(String newValue) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setRangeSetFlag");
			mObject.setRangeSetFlag( newValue);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("setRangeSetFlag", connectToken);
		}

		return;
	}

	public String getPeriod() {
		String retValue = (String) null;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getPeriod");
			// The proxy keeps no attribute values locally: each getter makes a fresh remote call,
			// so two reads of the same attribute can differ if the remote state changes between
			// them.
			retValue =	mObject.getPeriod();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getPeriod", connectToken);
		}

		return(retValue);
	}

	public void setPeriod(String newValue) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setPeriod");
			// Passing null here sends null to the remote setter, whereas a failure leaves the
			// remote value untouched and returns normally after the broadcast.
			mObject.setPeriod( newValue);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("setPeriod", connectToken);
		}

		return;
	}

	public String getRespCompFlag() {
		String retValue = (String) null;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getRespCompFlag");
			retValue =	mObject.getRespCompFlag();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getRespCompFlag", connectToken);
		}

		return(retValue);
	}

	public void setRespCompFlag(String newValue) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setRespCompFlag");
			mObject.setRespCompFlag( newValue);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("setRespCompFlag", connectToken);
		}

		return;
	}

	public String getThruCompFlag() {
		String retValue = (String) null;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getThruCompFlag");
			retValue =	mObject.getThruCompFlag();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getThruCompFlag", connectToken);
		}

		return(retValue);
	}

	public void setThruCompFlag(String newValue) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setThruCompFlag");
			mObject.setThruCompFlag( newValue);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("setThruCompFlag", connectToken);
		}

		return;
	}

	public String getIndicatorType() {
		String retValue = (String) null;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getIndicatorType");
			// The type comes back as a String exactly as the remote object supplies it, with no
			// mapping to constants on this side.
			retValue =	mObject.getIndicatorType();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getIndicatorType", connectToken);
		}

		return(retValue);
	}

	public void setIndicatorType(String newValue) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setIndicatorType");
			mObject.setIndicatorType( newValue);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("setIndicatorType", connectToken);
		}

		return;
	}

	public String getRollupMethod() {
		String retValue = (String) null;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getRollupMethod");
			retValue =	mObject.getRollupMethod();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getRollupMethod", connectToken);
		}

		return(retValue);
	}

	public void setRollupMethod(String newValue) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setRollupMethod");
			// The method name travels only as this String argument; the proxy neither lists nor
			// validates allowed values before forwarding.
			mObject.setRollupMethod( newValue);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("setRollupMethod", connectToken);
		}

		return;
	}

	public String getColumn() {
		String retValue = (String) null;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getColumn");
			retValue =	mObject.getColumn();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getColumn", connectToken);
		}

		return(retValue);
	}

	public void setColumn(String newValue) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setColumn");
			mObject.setColumn( newValue);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("setColumn", connectToken);
		}

		return;
	}

	public String getTable() {
		String retValue = (String) null;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getTable");
			// getTable and getTableDesc are independent remote calls, so reading both gives two
			// separate round trips with separate enter and exit brackets.
			retValue =	mObject.getTable();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getTable", connectToken);
		}

		return(retValue);
	}

	public void setTable(String newValue) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setTable");
			mObject.setTable( newValue);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("setTable", connectToken);
		}

		return;
	}

	public String getTableDesc() {
		String retValue = (String) null;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getTableDesc");
			retValue =	mObject.getTableDesc();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getTableDesc", connectToken);
		}

		return(retValue);
	}

	public void setTableDesc(String newValue) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setTableDesc");
			mObject.setTableDesc( newValue);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("setTableDesc", connectToken);
		}

		return;
	}

	public double getRequestedPercentile() {
		// Double getters default to 0, so a failed call reads as a percentile of 0 rather than
		// raising an exception to the caller.
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getRequestedPercentile");
			retValue =	mObject.getRequestedPercentile();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getRequestedPercentile", connectToken);
		}

		return(retValue);
	}

	public void setRequestedPercentile(double newValue) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setRequestedPercentile");
			// The double is sent as is. With no range check on this side, values such as -5 or 150
			// reach the remote object unchanged.
			mObject.setRequestedPercentile( newValue);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("setRequestedPercentile", connectToken);
		}

		return;
	}

	public String getWeight() {
		String retValue = (String) null;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getWeight");
			// The weight travels as a String, not a number, and this proxy does no numeric parsing
			// or formatting.
			retValue =	mObject.getWeight();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getWeight", connectToken);
		}

		return(retValue);
	}

	public void setWeight(String newValue) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setWeight");
			mObject.setWeight( newValue);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("setWeight", connectToken);
		}

		return;
	}

	public com.ralnoro.collection.hlist.HListInterface getCode() {
		com.ralnoro.collection.hlist.HListInterface retValue = null;		
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getCode");
			// The code list is returned in serialized form and decoded locally, matching the
			// byte-array convention used by getParent, load and duplicate.
			byte[] wrappedRetValue =	mObject.getCode();				
			retValue = ByteArrayToHList(wrappedRetValue);
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getCode", connectToken);
		}

		return(retValue);
	}

	public double setCode(Object code) {
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setCode");
				// The argument is unwrapped as in validate. Unlike the String setters, setCode
				// returns the remote call's double, which is 0 after an IOException.
				Object wrappedCode = code;
				if (code instanceof com.ralnoro.rmi.RemoteBaseClient) {
					wrappedCode = (( RemoteBaseClient)code)._RemoteObject_getObject();
				}
			retValue =	mObject.setCode( (org.omg.CORBA.Object)wrappedCode);				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("setCode", connectToken);
		}

		return(retValue);
	}

	public com.ralnoro.collection.hlist.HListInterface getSourcePDB() {
		com.ralnoro.collection.hlist.HListInterface retValue = null;		
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getSourcePDB");
			// Decoded with ByteArrayToHList like the other list getters; a decoding IOException
			// yields null even though the remote call succeeded.
			byte[] wrappedRetValue =	mObject.getSourcePDB();				
			retValue = ByteArrayToHList(wrappedRetValue);
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getSourcePDB", connectToken);
		}

		return(retValue);
	}

	public double setSourcePDB(Object sourcePDB) {
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setSourcePDB");
				Object wrappedSourcePDB = sourcePDB;
				if (sourcePDB instanceof com.ralnoro.rmi.RemoteBaseClient) {
					// A RemoteBaseClient proxy passed as sourcePDB is reduced to its underlying
					// object before the cast, so callers may pass either a proxy or a CORBA
					// object.
					wrappedSourcePDB = (( RemoteBaseClient)sourcePDB)._RemoteObject_getObject();
				}
			retValue =	mObject.setSourcePDB( (org.omg.CORBA.Object)wrappedSourcePDB);				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("setSourcePDB", connectToken);
		}

		return(retValue);
	}

	public double removeSourcePDB() {
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("removeSourcePDB");
			// The method takes no argument and returns the remote double unchanged, which is 0
			// after a failed call.
			retValue =	mObject.removeSourcePDB();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("removeSourcePDB", connectToken);
		}

		return(retValue);
	}

	public com.ralnoro.collection.hlist.HListInterface getRangeSet() {
		com.ralnoro.collection.hlist.HListInterface retValue = null;		
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getRangeSet");
			byte[] wrappedRetValue =	mObject.getRangeSet();				
			// The range set is read back as a byte-array-encoded list; it is not the same object
			// that was passed to setRangeSet, only data rebuilt on this side.
			retValue = ByteArrayToHList(wrappedRetValue);
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getRangeSet", connectToken);
		}

		return(retValue);
	}

	public double setRangeSet(Object rangeSet) {
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setRangeSet");
				Object wrappedRangeSet = rangeSet;
				if (rangeSet instanceof com.ralnoro.rmi.RemoteBaseClient) {
					wrappedRangeSet = (( RemoteBaseClient)rangeSet)._RemoteObject_getObject();
				}
			// An argument that is neither null, a CORBA object nor a proxy whose underlying object
			// is a CORBA object fails this cast with ClassCastException before any remote call is
			// made.
			retValue =	mObject.setRangeSet( (org.omg.CORBA.Object)wrappedRangeSet);				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("setRangeSet", connectToken);
		}

		return(retValue);
	}

	public double removeRangeSet() {
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("removeRangeSet");
			// The result of the remote removal is passed back unchanged; this proxy holds no
			// range-set state of its own to clear.
			retValue =	mObject.removeRangeSet();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("removeRangeSet", connectToken);
		}

		return(retValue);
	}

	public String getUnitLabel() {
		String retValue = (String) null;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getUnitLabel");
			retValue =	mObject.getUnitLabel();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getUnitLabel", connectToken);
		}

		return(retValue);
	}

	public void setUnitLabel(String newValue) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setUnitLabel");
			// The label String is forwarded without change; no length or format rule is applied
			// here.
			mObject.setUnitLabel( newValue);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("setUnitLabel", connectToken);
		}

		return;
	}

	public String getOperator() {
		String retValue = (String) null;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getOperator");
			retValue =	mObject.getOperator();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getOperator", connectToken);
		}

		return(retValue);
	}

	public void setOperator(String newValue) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setOperator");
			// The operator travels as a String, so any set of allowed values is known only to the
			// remote object.
			mObject.setOperator( newValue);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("setOperator", connectToken);
		}

		return;
	}

	public String getTargetType() {
		String retValue = (String) null;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getTargetType");
			retValue =	mObject.getTargetType();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getTargetType", connectToken);
		}

		return(retValue);
	}

	public void setTargetType(String newValue) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setTargetType");
			mObject.setTargetType( newValue);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("setTargetType", connectToken);
		}

		return;
	}

	public String getObjectiveTypeString() {
		String retValue = (String) null;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getObjectiveTypeString");
			// Read-only here: this proxy has no matching setter for this string, unlike
			// getObjectiveType, which pairs with setObjectiveType.
			retValue =	mObject.getObjectiveTypeString();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getObjectiveTypeString", connectToken);
		}

		return(retValue);
	}

	public String getObjectiveType() {
		String retValue = (String) null;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getObjectiveType");
			retValue =	mObject.getObjectiveType();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getObjectiveType", connectToken);
		}

		return(retValue);
	}

	public void setObjectiveType(String newValue) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setObjectiveType");
			mObject.setObjectiveType( newValue);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("setObjectiveType", connectToken);
		}

		return;
	}

	public String getProcessingStatus() {
		String retValue = (String) null;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getProcessingStatus");
			retValue =	mObject.getProcessingStatus();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getProcessingStatus", connectToken);
		}

		return(retValue);
	}

	public void setProcessingStatus(String newValue) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setProcessingStatus");
			// The status String is forwarded directly, so concurrent callers on the same proxy
			// each send their own value, and the order of arrival is decided remotely.
			mObject.setProcessingStatus( newValue);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("setProcessingStatus", connectToken);
		}

		return;
	}

	public String getReportStatistic() {
		String retValue = (String) null;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getReportStatistic");
			retValue =	mObject.getReportStatistic();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getReportStatistic", connectToken);
		}

		return(retValue);
	}

	public void setReportStatistic(String newValue) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setReportStatistic");
			mObject.setReportStatistic( newValue);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("setReportStatistic", connectToken);
		}

		return;
	}

	public double getDataSourceInterval() {
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getDataSourceInterval");
			// The interval is returned as a double exactly as received; no unit conversion happens
			// on this side.
			retValue =	mObject.getDataSourceInterval();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getDataSourceInterval", connectToken);
		}

		return(retValue);
	}

	public void setDataSourceInterval(double newValue) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setDataSourceInterval");
			mObject.setDataSourceInterval( newValue);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("setDataSourceInterval", connectToken);
		}

		return;
	}

	public double getExtractionLSTPDATE() {
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getExtractionLSTPDATE");
			// The name is used as it stands; the value is a double passed through, with 0 as the
			// result of a failed call.
			retValue =	mObject.getExtractionLSTPDATE();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getExtractionLSTPDATE", connectToken);
		}

		return(retValue);
	}

	public void setExtractionLSTPDATE(double newValue) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setExtractionLSTPDATE");
			mObject.setExtractionLSTPDATE( newValue);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("setExtractionLSTPDATE", connectToken);
		}

		return;
	}

	public double generateRangesetCode(String rangeSetName) {
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("generateRangesetCode");
			// The name String is the only input, and the double result comes straight from the
			// remote call. The other generate methods below follow the same shape with a different
			// name parameter.
			retValue =	mObject.generateRangesetCode( rangeSetName);				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("generateRangesetCode", connectToken);
		}

		return(retValue);
	}

	public double generateTargetCode(String targetName) {
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("generateTargetCode");
			retValue =	mObject.generateTargetCode( targetName);				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("generateTargetCode", connectToken);
		}

		return(retValue);
	}

	public double generateCompositeIndicatorCode(String cmpstIndName) {
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("generateCompositeIndicatorCode");
			retValue =	mObject.generateCompositeIndicatorCode( cmpstIndName);				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("generateCompositeIndicatorCode", connectToken);
		}

		return(retValue);
	}

	public void includeNullIndicatorCode() {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("includeNullIndicatorCode");
			// The method takes no arguments and returns nothing, so the call's only visible
			// effects are on the remote object or, after an IOException, the broadcast.
			mObject.includeNullIndicatorCode();			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("includeNullIndicatorCode", connectToken);
		}

		return;
	}

	public void includeIndicatorCode(double includeRangeSetCode) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("includeIndicatorCode");
			// Nothing in this proxy connects generateRangesetCode with includeIndicatorCode, so
			// any required order between them isn't checked here.
			mObject.includeIndicatorCode( includeRangeSetCode);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("includeIndicatorCode", connectToken);
		}

		return;
	}

	public void includeIndicatorFinalCode(double includeTargetCode) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("includeIndicatorFinalCode");
			// The double argument goes across unchanged; as with the other include methods, a
			// failure gives the caller no return value to inspect.
			mObject.includeIndicatorFinalCode( includeTargetCode);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("includeIndicatorFinalCode", connectToken);
		}

		return;
	}

	public void includeIndicatorAggCode() {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("includeIndicatorAggCode");
			mObject.includeIndicatorAggCode();			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("includeIndicatorAggCode", connectToken);
		}

		return;
	}

	public void tallyUniqueDataSourceConnections(com.ralnoro.collection.hlist.HListInterface dataSourceConnData) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("tallyUniqueDataSourceConnections");
			// Conversion happens inside the try after _RemoteObject_enter, so an IOException from
			// HListToByteArray skips the remote call but still broadcasts and calls
			// _RemoteObject_exit.
			byte[] dataSourceConnDataByteArray = HListToByteArray(dataSourceConnData);
			mObject.tallyUniqueDataSourceConnections(dataSourceConnDataByteArray);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("tallyUniqueDataSourceConnections", connectToken);
		}

		return;
	}

	public double extract(Object dataSrcObj, String dataMember, Object targHashObj, double numberExtractions, Object indRangesetCodeHashObj, org.omg.CORBA.DoubleHolder failCount, org.omg.CORBA.DoubleHolder errorCode) {
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("extract");
				// Each of the three Object parameters is unwrapped separately, so dataSrcObj,
				// targHashObj and indRangesetCodeHashObj may mix proxies, CORBA objects and null.
				Object wrappeddataSrcObj = dataSrcObj;
				if (dataSrcObj instanceof com.ralnoro.rmi.RemoteBaseClient) {
					wrappeddataSrcObj = (( RemoteBaseClient)dataSrcObj)._RemoteObject_getObject();
				}
				Object wrappedtargHashObj = targHashObj;
				if (targHashObj instanceof com.ralnoro.rmi.RemoteBaseClient) {
					wrappedtargHashObj = (( RemoteBaseClient)targHashObj)._RemoteObject_getObject();
				}
				Object wrappedindRangesetCodeHashObj = indRangesetCodeHashObj;
				if (indRangesetCodeHashObj instanceof com.ralnoro.rmi.RemoteBaseClient) {
					wrappedindRangesetCodeHashObj = (( RemoteBaseClient)indRangesetCodeHashObj)._RemoteObject_getObject();
				}
			// The two DoubleHolder parameters are passed through as they are, so extra results
			// reach the caller through failCount.value and errorCode.value after the call.
			// dataMember and numberExtractions are sent unchanged.
			retValue =	mObject.extract( (org.omg.CORBA.Object)wrappeddataSrcObj, dataMember, (org.omg.CORBA.Object)wrappedtargHashObj, numberExtractions, (org.omg.CORBA.Object)wrappedindRangesetCodeHashObj, failCount, errorCode);				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("extract", connectToken);
		}

		return(retValue);
	}

	public void resetForExtraction(Object nullObject) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("resetForExtraction");
				// The parameter gets the same unwrapping as other Object parameters, so passing
				// null sends a null reference to the remote resetForExtraction.
				Object wrappednullObject = nullObject;
				if (nullObject instanceof com.ralnoro.rmi.RemoteBaseClient) {
					wrappednullObject = (( RemoteBaseClient)nullObject)._RemoteObject_getObject();
				}
			mObject.resetForExtraction( (org.omg.CORBA.Object)wrappednullObject);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("resetForExtraction", connectToken);
		}

		return;
	}

	public double isIndicatorBasedOnCustomCode() {
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("isIndicatorBasedOnCustomCode");
			// The result is a double, not a boolean, and is returned exactly as received. A remote
			// 0 and a failed call both give 0.
			retValue =	mObject.isIndicatorBasedOnCustomCode();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("isIndicatorBasedOnCustomCode", connectToken);
		}

		return(retValue);
	}

	public double isIndicatorBasedOnScore() {
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("isIndicatorBasedOnScore");
			retValue =	mObject.isIndicatorBasedOnScore();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("isIndicatorBasedOnScore", connectToken);
		}

		return(retValue);
	}

	public double isCompositeObjective() {
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("isCompositeObjective");
			// Like the other is methods, this makes a remote round trip on every call because
			// nothing is cached on this side.
			retValue =	mObject.isCompositeObjective();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("isCompositeObjective", connectToken);
		}

		return(retValue);
	}

	public double loadKeepOpen(double id, double lockOption) {
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("loadKeepOpen");
			// Both doubles are forwarded in order, id first and lockOption second, and the remote
			// double result is returned unchanged.
			retValue =	mObject.loadKeepOpen( id, lockOption);				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("loadKeepOpen", connectToken);
		}

		return(retValue);
	}

	public void addParent(Object parentId) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("addParent");
				Object wrappedparentId = parentId;
				if (parentId instanceof com.ralnoro.rmi.RemoteBaseClient) {
					// A proxy argument is reduced to its underlying object; removeParent below
					// applies the same unwrapping, so the same kind of reference can be used for
					// both.
					wrappedparentId = (( RemoteBaseClient)parentId)._RemoteObject_getObject();
				}
			mObject.addParent( (org.omg.CORBA.Object)wrappedparentId);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("addParent", connectToken);
		}

		return;
	}

	public void removeParent(Object parentId) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("removeParent");
				Object wrappedparentId = parentId;
				if (parentId instanceof com.ralnoro.rmi.RemoteBaseClient) {
					wrappedparentId = (( RemoteBaseClient)parentId)._RemoteObject_getObject();
				}
			mObject.removeParent( (org.omg.CORBA.Object)wrappedparentId);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("removeParent", connectToken);
		}

		return;
	}

	public double getID() {
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getID");
			// The identifier comes back as a double, so callers comparing ids rely on exact double
			// equality of the values the remote side returns.
			retValue =	mObject.getID();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getID", connectToken);
		}

		return(retValue);
	}

	public double refresh() {
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("refresh");
			// refresh and refreshParents are separate remote calls; calling one doesn't invoke the
			// other from this proxy.
			retValue =	mObject.refresh();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("refresh", connectToken);
		}

		return(retValue);
	}

	public double refreshParents() {
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("refreshParents");
			retValue =	mObject.refreshParents();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("refreshParents", connectToken);
		}

		return(retValue);
	}

	public String getModuser() {
		String retValue = (String) null;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getModuser");
			// The String is returned as received, with null meaning either a remote null or a
			// failed call.
			retValue =	mObject.getModuser();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getModuser", connectToken);
		}

		return(retValue);
	}

	public void submitLogEntry(String logText, String logType) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("submitLogEntry");
			// Both strings are forwarded in the order given, logText first. Swapped arguments at a
			// call site wouldn't be caught, because both parameters are String.
			mObject.submitLogEntry( logText, logType);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("submitLogEntry", connectToken);
		}

		return;
	}

	public double saveWithAuditLogFlag(double auditLogFlag) {
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("saveWithAuditLogFlag");
			// The flag travels as a double; this proxy doesn't restrict it to particular values
			// before the remote save.
			retValue =	mObject.saveWithAuditLogFlag( auditLogFlag);				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("saveWithAuditLogFlag", connectToken);
		}

		return(retValue);
	}

	public double forceSave() {
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("forceSave");
			// The result is passed through like save's, with 0 returned after an IOException, so
			// it also can't signal failure by value alone.
			retValue =	mObject.forceSave();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("forceSave", connectToken);
		}

		return(retValue);
	}

	public String getDeleteFlag() {
		String retValue = (String) null;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getDeleteFlag");
			// The flag comes back as a String, not a boolean, and is returned untouched.
			retValue =	mObject.getDeleteFlag();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getDeleteFlag", connectToken);
		}

		return(retValue);
	}

	public String getCreated() {
		String retValue = (String) null;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getCreated");
			// The timestamp is returned as the remote String, with no parsing into a date type on
			// this side.
			retValue =	mObject.getCreated();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getCreated", connectToken);
		}

		return(retValue);
	}

	public void setCreatedToNow() {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setCreatedToNow");
			// The remote object sets the value itself; no time is read or sent from this side, so
			// this client's clock plays no part.
			mObject.setCreatedToNow();			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("setCreatedToNow", connectToken);
		}

		return;
	}

	public String getModified() {
		String retValue = (String) null;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getModified");
			retValue =	mObject.getModified();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getModified", connectToken);
		}

		return(retValue);
	}

	public String getDeleted() {
		String retValue = (String) null;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getDeleted");
			retValue =	mObject.getDeleted();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getDeleted", connectToken);
		}

		return(retValue);
	}

	public String getSasSupplied() {
		String retValue = (String) null;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getSasSupplied");
			// Returned as received; null results from either a remote null or a failed call.
			retValue =	mObject.getSasSupplied();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getSasSupplied", connectToken);
		}

		return(retValue);
	}

	public void setSasSupplied(String newValue) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setSasSupplied");
			// The String is forwarded without validation, matching the other String setters in
			// this proxy.
			mObject.setSasSupplied( newValue);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("setSasSupplied", connectToken);
		}

		return;
	}

	public double getUpdateCount() {
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getUpdateCount");
			// The count is returned as a double exactly as received, and reads 0 after a failed
			// call.
			retValue =	mObject.getUpdateCount();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getUpdateCount", connectToken);
		}

		return(retValue);
	}

	public double getMasterId() {
		double retValue = (double) 0;
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("getMasterId");
			retValue =	mObject.getMasterId();				
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return(retValue);
		} finally {
			this._RemoteObject_exit("getMasterId", connectToken);
		}

		return(retValue);
	}

	public void setMasterId(double newValue) {
		Object connectToken = null;

		try {
			connectToken = _RemoteObject_enter("setMasterId");
			// The id is forwarded unchanged, and nothing is kept locally, so getMasterId
			// afterwards makes a fresh remote call.
			mObject.setMasterId( newValue);			
		} catch (java.io.IOException ex) {
			this._RemoteObject_broadcast(new java.io.IOException(ex.toString()));	
			return;
		} finally {
			this._RemoteObject_exit("setMasterId", connectToken);
		}

		return;
	}


	/**
	 * Class.forName() that translates CNFExceptions to NCDFExceptions.
	 */
	static Class loadClass(String className) {
		// Wraps Class.forName so the cached lookups can be used without declaring the checked
		// ClassNotFoundException.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// The ClassNotFoundException becomes an Error, which callers such as _getDelegateClass
			// don't have to declare. The message text is kept but the original exception isn't
			// attached as a cause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

} // End of class _rprxIOMOBJECTIVE
