/*
 * Exposes an OBJECTIVEInterface delegate as a remote server object, where each business method
 * forwards exactly one call to the delegate held in mObject and hands its result back unchanged.
 * The delegate is fetched from the base server when _RemoteObject_newInstance or
 * _RemoteObject_getInstance runs, so one of those must run before any forwarded call, and stop()
 * drops it again. Every forwarded call is bracketed by _RemoteObject_enter and _RemoteObject_exit
 * under the method's own name. The token returned by enter is given back to exit in a finally
 * block, so the exit step runs whether the delegate returns or throws. main hands start-up to the
 * base class under the name OBJECTIVE and this package.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.rmi.RemoteException;

/**
 * Implements the remote interface purely by delegation, while the base class supplies the enter
 * and exit bracketing, the delegate lookup and the debug flag. The class keeps no copy of any
 * objective value, so every getter reads whatever the delegate holds at that moment.
 */
public class _rprxRemoteOBJECTIVEServer extends RMIBaseServer implements
		_rprxRemoteOBJECTIVE {
	/**
	 * Clears the delegate before super.stop() runs, so no forwarded call can reach the old
	 * delegate through this object afterwards. A call made after stop reaches a null mObject and
	 * throws NullPointerException inside the try, and exit still runs. A later newInstance or
	 * getInstance call sets the delegate again.
	 */
	public void stop() {
		mObject = null;
		mTracing = false;
		super.stop();
	}

	/**
	 * Holds the typed delegate that every business method calls. It is null from construction
	 * until one of the two instance hooks runs, and again after stop. It is read fresh on each
	 * call and never cached in a local beyond that call.
	 */
	private OBJECTIVEInterface mObject;
	private boolean mTracing = false;

	/**
	 * The constructor only prepares the base server, because no delegate exists yet; mObject stays
	 * null until an instance hook runs.
	 */
	public _rprxRemoteOBJECTIVEServer() throws java.rmi.RemoteException,
			Exception {
		super();
		// Passes false to the base class's single-delegate setting right after super(), so the
		// setting is already in place before newInstance or getInstance asks the base class for a
		// delegate.
		_RMIBaseServer_setReuseSingleDelegate(false);
	}

	/**
	 * Static start-up entry. No instance of this class is built here; the base class's main
	 * receives the command-line arguments unchanged.
	 */
	public static void main(String args[]) {
		// The name "OBJECTIVE" matches the infix of this class's name and of the delegate's
		// interface type. Together with the package string, it is what the base class is given to
		// locate this server.
		_RMIBaseServer_main("OBJECTIVE",
				"com.ralnoro.solutions.itms.slm.proxies", args);
	}

	/**
	 * Calls the base hook first so that the base class has a delegate in place before it is
	 * fetched. The cast throws ClassCastException if that delegate does not implement
	 * OBJECTIVEInterface, and mObject then keeps its earlier value.
	 */
	public void _RemoteObject_newInstance() throws java.rmi.RemoteException,
			Exception {
		super._RemoteObject_newInstance();
		mObject = (OBJECTIVEInterface) _RMIBaseServer_getDelegate();
		// Copies the base debug setting each time a delegate is installed, so the flag follows the
		// current instance rather than construction time.
		mTracing = _RemoteObject_getDebug();
	}

	/**
	 * Does the same three steps as _RemoteObject_newInstance and differs only in the base hook it
	 * calls first. Any change to how the delegate is installed should be made in both hooks.
	 */
	public void _RemoteObject_getInstance() throws java.rmi.RemoteException,
			Exception {
		super._RemoteObject_getInstance();
		mObject = (OBJECTIVEInterface) _RMIBaseServer_getDelegate();
		mTracing = _RemoteObject_getDebug();
	}

	public void _RemoteConstructor() throws RemoteException {
	}

	public double getValue() throws ServerBusyTimeoutException {

		// This default is never returned. The return is reached only when the try block finishes
		// normally, which means the delegate call has already assigned result. For example, a
		// delegate value of 3.5 is returned as 3.5, and a throwing delegate propagates its
		// exception instead of 0.0.
		double result = 0.0;
		Object _mutex = null;
		try {
			// The enter call sits inside the try. If enter itself throws
			// ServerBusyTimeoutException, the finally block still runs and passes a null token to
			// exit.
			_mutex = _RemoteObject_enter("getValue");
			result = mObject.getValue();
		} finally {
			// Exit uses the same literal as enter and the token that enter returned. Renaming the
			// method means changing both literals together, because every method pairs them this
			// way.
			_RemoteObject_exit("getValue", _mutex);
		}

		return result;
	}

	/**
	 * Returns the delegate's HListInterface reference as it comes. No copy or wrapping is made at
	 * this layer.
	 */
	public com.ralnoro.collection.hlist.HListInterface getParent()
			throws ServerBusyTimeoutException {

		com.ralnoro.collection.hlist.HListInterface result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getParent");
			result = mObject.getParent();
		} finally {
			_RemoteObject_exit("getParent", _mutex);
		}

		return result;
	}

	/**
	 * The id arrives as a double and is passed on without rounding or range checks, so for example
	 * 42.0 reaches the delegate as 42.0.
	 */
	public com.ralnoro.collection.hlist.HListInterface load(double idin)
			throws ServerBusyTimeoutException {

		com.ralnoro.collection.hlist.HListInterface result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("load");
			result = mObject.load(idin);
		} finally {
			_RemoteObject_exit("load", _mutex);
		}

		return result;
	}

	/**
	 * The double status from the delegate is passed back uninterpreted. This layer adds no success
	 * or failure mapping of its own.
	 */
	public double save() throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("save");
			result = mObject.save();
		} finally {
			_RemoteObject_exit("save", _mutex);
		}

		return result;
	}

	/**
	 * mObject stays set after delete, so later calls on this server still reach the same delegate
	 * object.
	 */
	public double delete() throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("delete");
			result = mObject.delete();
		} finally {
			_RemoteObject_exit("delete", _mutex);
		}

		return result;
	}

	/**
	 * Setters have no result variable, but they still take the full enter and exit bracket, so a
	 * write is treated like any read.
	 */
	public void setValue(double in_value) throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setValue");
			mObject.setValue(in_value);
		} finally {
			_RemoteObject_exit("setValue", _mutex);
		}
	}

	/**
	 * Whatever list the delegate builds for the copy is returned unchanged. Nothing here ties it
	 * to this server's delegate.
	 */
	public com.ralnoro.collection.hlist.HListInterface duplicate()
			throws ServerBusyTimeoutException {

		com.ralnoro.collection.hlist.HListInterface result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("duplicate");
			result = mObject.duplicate();
		} finally {
			_RemoteObject_exit("duplicate", _mutex);
		}

		return result;
	}

	/**
	 * Both datasets are forwarded untyped and in the same order. Any type or content checking is
	 * left to the delegate.
	 */
	public double validate(java.lang.Object dataset1,
			java.lang.Object dataset2) throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("validate");
			result = mObject.validate(dataset1, dataset2);
		} finally {
			_RemoteObject_exit("validate", _mutex);
		}

		return result;
	}

	/**
	 * The double parameter named forceSave is unrelated to the no-argument forceSave() method
	 * further down. Each runs under its own enter name and calls a different delegate method.
	 */
	public double saveValues(double forceSave)
			throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("saveValues");
			result = mObject.saveValues(forceSave);
		} finally {
			_RemoteObject_exit("saveValues", _mutex);
		}

		return result;
	}

	public java.lang.String getAggregationStatistic()
			throws ServerBusyTimeoutException {

		java.lang.String result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getAggregationStatistic");
			result = mObject.getAggregationStatistic();
		} finally {
			_RemoteObject_exit("getAggregationStatistic", _mutex);
		}

		return result;
	}

	/**
	 * The long parameter name is the only difference from the other string setters; the value is
	 * passed through unchanged, null included.
	 */
	public void setAggregationStatistic(
			java.lang.String sasSetupSlmObjectivecustomcodeAggstatistic)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setAggregationStatistic");
			mObject
					.setAggregationStatistic(sasSetupSlmObjectivecustomcodeAggstatistic);
		} finally {
			_RemoteObject_exit("setAggregationStatistic", _mutex);
		}
	}

	/**
	 * The flag getters and setters come in pairs with different enter names. A set followed by a
	 * get is two separate bracketed calls, and the get reads back whatever the delegate then
	 * holds.
	 */
	public java.lang.String getAvailCompFlag()
			throws ServerBusyTimeoutException {

		java.lang.String result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getAvailCompFlag");
			result = mObject.getAvailCompFlag();
		} finally {
			_RemoteObject_exit("getAvailCompFlag", _mutex);
		}

		return result;
	}

	/**
	 * Takes the flag as a String with no normalising here, so case and spacing reach the delegate
	 * exactly as the caller sent them.
	 */
	public void setAvailCompFlag(java.lang.String availcompflag)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setAvailCompFlag");
			mObject.setAvailCompFlag(availcompflag);
		} finally {
			_RemoteObject_exit("setAvailCompFlag", _mutex);
		}
	}

	public java.lang.String getTargetEnabledFlag()
			throws ServerBusyTimeoutException {

		java.lang.String result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getTargetEnabledFlag");
			result = mObject.getTargetEnabledFlag();
		} finally {
			_RemoteObject_exit("getTargetEnabledFlag", _mutex);
		}

		return result;
	}

	public void setTargetEnabledFlag(java.lang.String targetenabledflag)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setTargetEnabledFlag");
			mObject.setTargetEnabledFlag(targetenabledflag);
		} finally {
			_RemoteObject_exit("setTargetEnabledFlag", _mutex);
		}
	}

	/**
	 * Like the other flag getters, this returns the delegate's String as is, which can be null if
	 * the delegate returns null.
	 */
	public java.lang.String getRangeSetFlag()
			throws ServerBusyTimeoutException {

		java.lang.String result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getRangeSetFlag");
			result = mObject.getRangeSetFlag();
		} finally {
			_RemoteObject_exit("getRangeSetFlag", _mutex);
		}

		return result;
	}

	public void setRangeSetFlag(java.lang.String rangesetflag)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setRangeSetFlag");
			mObject.setRangeSetFlag(rangesetflag);
		} finally {
			_RemoteObject_exit("setRangeSetFlag", _mutex);
		}
	}

	/**
	 * The period travels as a plain String in both directions; no parsing happens at this layer.
	 */
	public java.lang.String getPeriod() throws ServerBusyTimeoutException {

		java.lang.String result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getPeriod");
			result = mObject.getPeriod();
		} finally {
			_RemoteObject_exit("getPeriod", _mutex);
		}

		return result;
	}

	public void setPeriod(java.lang.String period)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setPeriod");
			mObject.setPeriod(period);
		} finally {
			_RemoteObject_exit("setPeriod", _mutex);
		}
	}

	public java.lang.String getRespCompFlag()
			throws ServerBusyTimeoutException {

		java.lang.String result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getRespCompFlag");
			result = mObject.getRespCompFlag();
		} finally {
			_RemoteObject_exit("getRespCompFlag", _mutex);
		}

		return result;
	}

	public void setRespCompFlag(java.lang.String respcompflag)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setRespCompFlag");
			mObject.setRespCompFlag(respcompflag);
		} finally {
			_RemoteObject_exit("setRespCompFlag", _mutex);
		}
	}

	public java.lang.String getThruCompFlag()
			throws ServerBusyTimeoutException {

		java.lang.String result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getThruCompFlag");
			result = mObject.getThruCompFlag();
		} finally {
			_RemoteObject_exit("getThruCompFlag", _mutex);
		}

		return result;
	}

	public void setThruCompFlag(java.lang.String thrucompflag)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setThruCompFlag");
			mObject.setThruCompFlag(thrucompflag);
		} finally {
			_RemoteObject_exit("setThruCompFlag", _mutex);
		}
	}

	/**
	 * Indicator type and rollup method are plain String properties here. Any dependency between
	 * them lives in the delegate.
	 */
	public java.lang.String getIndicatorType()
			throws ServerBusyTimeoutException {

		java.lang.String result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getIndicatorType");
			result = mObject.getIndicatorType();
		} finally {
			_RemoteObject_exit("getIndicatorType", _mutex);
		}

		return result;
	}

	/**
	 * The parameter is forwarded under its own name without translation to any other form.
	 */
	public void setIndicatorType(java.lang.String sasSetupSlmObjectivecustomcodeIndType)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setIndicatorType");
			mObject.setIndicatorType(sasSetupSlmObjectivecustomcodeIndType);
		} finally {
			_RemoteObject_exit("setIndicatorType", _mutex);
		}
	}

	public java.lang.String getRollupMethod()
			throws ServerBusyTimeoutException {

		java.lang.String result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getRollupMethod");
			result = mObject.getRollupMethod();
		} finally {
			_RemoteObject_exit("getRollupMethod", _mutex);
		}

		return result;
	}

	public void setRollupMethod(java.lang.String sasSetupSlmObjectivecustomcodeRollupMeth)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setRollupMethod");
			mObject.setRollupMethod(sasSetupSlmObjectivecustomcodeRollupMeth);
		} finally {
			_RemoteObject_exit("setRollupMethod", _mutex);
		}
	}

	/**
	 * Column and table are separate properties, each with its own bracket, so setting both takes
	 * two calls.
	 */
	public java.lang.String getColumn() throws ServerBusyTimeoutException {

		java.lang.String result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getColumn");
			result = mObject.getColumn();
		} finally {
			_RemoteObject_exit("getColumn", _mutex);
		}

		return result;
	}

	public void setColumn(java.lang.String column)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setColumn");
			mObject.setColumn(column);
		} finally {
			_RemoteObject_exit("setColumn", _mutex);
		}
	}

	public java.lang.String getTable() throws ServerBusyTimeoutException {

		java.lang.String result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getTable");
			result = mObject.getTable();
		} finally {
			_RemoteObject_exit("getTable", _mutex);
		}

		return result;
	}

	public void setTable(java.lang.String table)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setTable");
			mObject.setTable(table);
		} finally {
			_RemoteObject_exit("setTable", _mutex);
		}
	}

	/**
	 * The table description is kept apart from the table name; this method reads only the
	 * description.
	 */
	public java.lang.String getTableDesc() throws ServerBusyTimeoutException {

		java.lang.String result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getTableDesc");
			result = mObject.getTableDesc();
		} finally {
			_RemoteObject_exit("getTableDesc", _mutex);
		}

		return result;
	}

	public void setTableDesc(java.lang.String tabledesc)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setTableDesc");
			mObject.setTableDesc(tabledesc);
		} finally {
			_RemoteObject_exit("setTableDesc", _mutex);
		}
	}

	/**
	 * A double property with no limits applied at this layer.
	 */
	public double getRequestedPercentile()
			throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getRequestedPercentile");
			result = mObject.getRequestedPercentile();
		} finally {
			_RemoteObject_exit("getRequestedPercentile", _mutex);
		}

		return result;
	}

	/**
	 * No range check happens here, so a value such as 150.0 reaches the delegate exactly as sent.
	 */
	public void setRequestedPercentile(double requestedpercentile)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setRequestedPercentile");
			mObject.setRequestedPercentile(requestedpercentile);
		} finally {
			_RemoteObject_exit("setRequestedPercentile", _mutex);
		}
	}

	/**
	 * Weight is carried as a String even though the percentile above is a double. No numeric
	 * conversion is done at this layer.
	 */
	public java.lang.String getWeight() throws ServerBusyTimeoutException {

		java.lang.String result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getWeight");
			result = mObject.getWeight();
		} finally {
			_RemoteObject_exit("getWeight", _mutex);
		}

		return result;
	}

	public void setWeight(java.lang.String weight)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setWeight");
			mObject.setWeight(weight);
		} finally {
			_RemoteObject_exit("setWeight", _mutex);
		}
	}

	/**
	 * The getter returns an HListInterface while the matching setter takes an Object and returns a
	 * double. The two types are not converted between at this layer.
	 */
	public com.ralnoro.collection.hlist.HListInterface getCode()
			throws ServerBusyTimeoutException {

		com.ralnoro.collection.hlist.HListInterface result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getCode");
			result = mObject.getCode();
		} finally {
			_RemoteObject_exit("getCode", _mutex);
		}

		return result;
	}

	/**
	 * The dataset is forwarded without a cast, and the delegate's double status comes back
	 * unchanged.
	 */
	public double setCode(java.lang.Object dataset)
			throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setCode");
			result = mObject.setCode(dataset);
		} finally {
			_RemoteObject_exit("setCode", _mutex);
		}

		return result;
	}

	public com.ralnoro.collection.hlist.HListInterface getSourcePDB()
			throws ServerBusyTimeoutException {

		com.ralnoro.collection.hlist.HListInterface result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getSourcePDB");
			result = mObject.getSourcePDB();
		} finally {
			_RemoteObject_exit("getSourcePDB", _mutex);
		}

		return result;
	}

	/**
	 * The set and remove calls for the source each return the delegate's double, and each is
	 * bracketed separately from the getter.
	 */
	public double setSourcePDB(java.lang.Object dataset)
			throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setSourcePDB");
			result = mObject.setSourcePDB(dataset);
		} finally {
			_RemoteObject_exit("setSourcePDB", _mutex);
		}

		return result;
	}

	/**
	 * Takes no argument; which source is removed is decided entirely by the delegate.
	 */
	public double removeSourcePDB() throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("removeSourcePDB");
			result = mObject.removeSourcePDB();
		} finally {
			_RemoteObject_exit("removeSourcePDB", _mutex);
		}

		return result;
	}

	public com.ralnoro.collection.hlist.HListInterface getRangeSet()
			throws ServerBusyTimeoutException {

		com.ralnoro.collection.hlist.HListInterface result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getRangeSet");
			result = mObject.getRangeSet();
		} finally {
			_RemoteObject_exit("getRangeSet", _mutex);
		}

		return result;
	}

	/**
	 * Same shape as setSourcePDB: an untyped dataset goes in and a double status comes out.
	 */
	public double setRangeSet(java.lang.Object dataset)
			throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setRangeSet");
			result = mObject.setRangeSet(dataset);
		} finally {
			_RemoteObject_exit("setRangeSet", _mutex);
		}

		return result;
	}

	/**
	 * The removal takes no argument, so what is removed is decided by the delegate alone.
	 */
	public double removeRangeSet() throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("removeRangeSet");
			result = mObject.removeRangeSet();
		} finally {
			_RemoteObject_exit("removeRangeSet", _mutex);
		}

		return result;
	}

	/**
	 * Unit label, operator and target type are plain String pass-throughs, each with its own enter
	 * name.
	 */
	public java.lang.String getUnitLabel() throws ServerBusyTimeoutException {

		java.lang.String result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getUnitLabel");
			result = mObject.getUnitLabel();
		} finally {
			_RemoteObject_exit("getUnitLabel", _mutex);
		}

		return result;
	}

	public void setUnitLabel(java.lang.String unitlabel)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setUnitLabel");
			mObject.setUnitLabel(unitlabel);
		} finally {
			_RemoteObject_exit("setUnitLabel", _mutex);
		}
	}

	public java.lang.String getOperator() throws ServerBusyTimeoutException {

		java.lang.String result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getOperator");
			result = mObject.getOperator();
		} finally {
			_RemoteObject_exit("getOperator", _mutex);
		}

		return result;
	}

	public void setOperator(java.lang.String operator)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setOperator");
			mObject.setOperator(operator);
		} finally {
			_RemoteObject_exit("setOperator", _mutex);
		}
	}

	public java.lang.String getTargetType() throws ServerBusyTimeoutException {

		java.lang.String result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getTargetType");
			result = mObject.getTargetType();
		} finally {
			_RemoteObject_exit("getTargetType", _mutex);
		}

		return result;
	}

	public void setTargetType(java.lang.String targettype)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setTargetType");
			mObject.setTargetType(targettype);
		} finally {
			_RemoteObject_exit("setTargetType", _mutex);
		}
	}

	/**
	 * This and getObjectiveType call two different delegate methods. Nothing here keeps their
	 * results consistent with each other.
	 */
	public java.lang.String getObjectiveTypeString()
			throws ServerBusyTimeoutException {

		java.lang.String result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getObjectiveTypeString");
			result = mObject.getObjectiveTypeString();
		} finally {
			_RemoteObject_exit("getObjectiveTypeString", _mutex);
		}

		return result;
	}

	public java.lang.String getObjectiveType()
			throws ServerBusyTimeoutException {

		java.lang.String result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getObjectiveType");
			result = mObject.getObjectiveType();
		} finally {
			_RemoteObject_exit("getObjectiveType", _mutex);
		}

		return result;
	}

	/**
	 * Only the type value has a setter. The string form above has a getter alone in this class.
	 */
	public void setObjectiveType(java.lang.String objectivetype)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setObjectiveType");
			mObject.setObjectiveType(objectivetype);
		} finally {
			_RemoteObject_exit("setObjectiveType", _mutex);
		}
	}

	public java.lang.String getProcessingStatus()
			throws ServerBusyTimeoutException {

		java.lang.String result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getProcessingStatus");
			result = mObject.getProcessingStatus();
		} finally {
			_RemoteObject_exit("getProcessingStatus", _mutex);
		}

		return result;
	}

	/**
	 * The processing status can be written from outside through this call. No state check is made
	 * before forwarding.
	 */
	public void setProcessingStatus(java.lang.String processingstatus)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setProcessingStatus");
			mObject.setProcessingStatus(processingstatus);
		} finally {
			_RemoteObject_exit("setProcessingStatus", _mutex);
		}
	}

	public java.lang.String getReportStatistic()
			throws ServerBusyTimeoutException {

		java.lang.String result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getReportStatistic");
			result = mObject.getReportStatistic();
		} finally {
			_RemoteObject_exit("getReportStatistic", _mutex);
		}

		return result;
	}

	public void setReportStatistic(java.lang.String reportstatistic)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setReportStatistic");
			mObject.setReportStatistic(reportstatistic);
		} finally {
			_RemoteObject_exit("setReportStatistic", _mutex);
		}
	}

	/**
	 * The interval is a double in both directions, passed with no unit conversion.
	 */
	public double getDataSourceInterval() throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getDataSourceInterval");
			result = mObject.getDataSourceInterval();
		} finally {
			_RemoteObject_exit("getDataSourceInterval", _mutex);
		}

		return result;
	}

	public void setDataSourceInterval(double datasourceinterval)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setDataSourceInterval");
			mObject.setDataSourceInterval(datasourceinterval);
		} finally {
			_RemoteObject_exit("setDataSourceInterval", _mutex);
		}
	}

	public double getExtractionLSTPDATE() throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getExtractionLSTPDATE");
			result = mObject.getExtractionLSTPDATE();
		} finally {
			_RemoteObject_exit("getExtractionLSTPDATE", _mutex);
		}

		return result;
	}

	/**
	 * Stored as a double by the delegate call. This layer does not interpret the value.
	 */
	public void setExtractionLSTPDATE(double extractionlstpdate)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setExtractionLSTPDATE");
			mObject.setExtractionLSTPDATE(extractionlstpdate);
		} finally {
			_RemoteObject_exit("setExtractionLSTPDATE", _mutex);
		}
	}

	/**
	 * The three generate methods share one shape: a String name in and a double result out, each
	 * under its own enter name.
	 */
	public double generateRangesetCode(java.lang.String rangesetName)
			throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("generateRangesetCode");
			result = mObject.generateRangesetCode(rangesetName);
		} finally {
			_RemoteObject_exit("generateRangesetCode", _mutex);
		}

		return result;
	}

	public double generateTargetCode(java.lang.String targetName)
			throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("generateTargetCode");
			result = mObject.generateTargetCode(targetName);
		} finally {
			_RemoteObject_exit("generateTargetCode", _mutex);
		}

		return result;
	}

	public double generateCompositeIndicatorCode(
			java.lang.String indicatorName) throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("generateCompositeIndicatorCode");
			result = mObject.generateCompositeIndicatorCode(indicatorName);
		} finally {
			_RemoteObject_exit("generateCompositeIndicatorCode", _mutex);
		}

		return result;
	}

	/**
	 * The include methods return nothing, so any outcome is visible only through later calls to
	 * the delegate.
	 */
	public void includeNullIndicatorCode()
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("includeNullIndicatorCode");
			mObject.includeNullIndicatorCode();
		} finally {
			_RemoteObject_exit("includeNullIndicatorCode", _mutex);
		}
	}

	/**
	 * usePatch is a double, not a boolean, and is forwarded unchanged, for example 1.0 stays 1.0.
	 */
	public void includeIndicatorCode(double usePatch)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("includeIndicatorCode");
			mObject.includeIndicatorCode(usePatch);
		} finally {
			_RemoteObject_exit("includeIndicatorCode", _mutex);
		}
	}

	public void includeIndicatorFinalCode(double usePatch)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("includeIndicatorFinalCode");
			mObject.includeIndicatorFinalCode(usePatch);
		} finally {
			_RemoteObject_exit("includeIndicatorFinalCode", _mutex);
		}
	}

	public void includeIndicatorAggCode()
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("includeIndicatorAggCode");
			mObject.includeIndicatorAggCode();
		} finally {
			_RemoteObject_exit("includeIndicatorAggCode", _mutex);
		}
	}

	/**
	 * The list reference itself is handed to the delegate. Any change the delegate makes to it is
	 * made to the caller's own list object.
	 */
	public void tallyUniqueDataSourceConnections(
			com.ralnoro.collection.hlist.HListInterface HListContainingDSC)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("tallyUniqueDataSourceConnections");
			mObject.tallyUniqueDataSourceConnections(HListContainingDSC);
		} finally {
			_RemoteObject_exit("tallyUniqueDataSourceConnections", _mutex);
		}
	}

	/**
	 * The seven arguments reach the delegate in the same order, and the two DoubleHolder objects
	 * act as output slots.
	 */
	public double extract(java.lang.Object dsPathList, java.lang.String pdbtypelist,
			java.lang.Object rangeconditions, double moreFollows,
			java.lang.Object aggregation, org.omg.CORBA.DoubleHolder temporalTableID,
			org.omg.CORBA.DoubleHolder normalTableID)
			throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("extract");
			// The same holder objects are passed on, so a value the delegate stores in them stays
			// visible here. For example, if the delegate sets temporalTableID.value to 12.0, the
			// holder this method received reads 12.0 after the call.
			result = mObject.extract(dsPathList, pdbtypelist, rangeconditions,
					moreFollows, aggregation, temporalTableID, normalTableID);
		} finally {
			_RemoteObject_exit("extract", _mutex);
		}

		return result;
	}

	/**
	 * Forwards the dataset list untyped. Nothing here checks that it is a list.
	 */
	public void resetForExtraction(java.lang.Object DataSetList)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("resetForExtraction");
			mObject.resetForExtraction(DataSetList);
		} finally {
			_RemoteObject_exit("resetForExtraction", _mutex);
		}
	}

	/**
	 * The three is-methods return doubles rather than booleans, and the value is passed back
	 * without mapping to true or false.
	 */
	public double isIndicatorBasedOnCustomCode()
			throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("isIndicatorBasedOnCustomCode");
			result = mObject.isIndicatorBasedOnCustomCode();
		} finally {
			_RemoteObject_exit("isIndicatorBasedOnCustomCode", _mutex);
		}

		return result;
	}

	public double isIndicatorBasedOnScore()
			throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("isIndicatorBasedOnScore");
			result = mObject.isIndicatorBasedOnScore();
		} finally {
			_RemoteObject_exit("isIndicatorBasedOnScore", _mutex);
		}

		return result;
	}

	public double isCompositeObjective() throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("isCompositeObjective");
			result = mObject.isCompositeObjective();
		} finally {
			_RemoteObject_exit("isCompositeObjective", _mutex);
		}

		return result;
	}

	/**
	 * Both doubles go to the delegate in order, id first and then the keep-open value, unlike
	 * load, which returns a list.
	 */
	public double loadKeepOpen(double idin, double keepOpen)
			throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("loadKeepOpen");
			result = mObject.loadKeepOpen(idin, keepOpen);
		} finally {
			_RemoteObject_exit("loadKeepOpen", _mutex);
		}

		return result;
	}

	/**
	 * Adding and removing a parent each take an untyped dataset and run under separate enter
	 * names.
	 */
	public void addParent(java.lang.Object in_dataset)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("addParent");
			mObject.addParent(in_dataset);
		} finally {
			_RemoteObject_exit("addParent", _mutex);
		}
	}

	public void removeParent(java.lang.Object in_dataset)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("removeParent");
			mObject.removeParent(in_dataset);
		} finally {
			_RemoteObject_exit("removeParent", _mutex);
		}
	}

	/**
	 * Returns the id the delegate reports. This class never stores it.
	 */
	public double getID() throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getID");
			result = mObject.getID();
		} finally {
			_RemoteObject_exit("getID", _mutex);
		}

		return result;
	}

	public double refresh() throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("refresh");
			result = mObject.refresh();
		} finally {
			_RemoteObject_exit("refresh", _mutex);
		}

		return result;
	}

	/**
	 * The two refresh calls are independent; refreshing the object does not also refresh its
	 * parents here.
	 */
	public double refreshParents() throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("refreshParents");
			result = mObject.refreshParents();
		} finally {
			_RemoteObject_exit("refreshParents", _mutex);
		}

		return result;
	}

	public java.lang.String getModuser() throws ServerBusyTimeoutException {

		java.lang.String result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getModuser");
			result = mObject.getModuser();
		} finally {
			_RemoteObject_exit("getModuser", _mutex);
		}

		return result;
	}

	/**
	 * Type comes first and text second, in the same order the delegate receives them.
	 */
	public void submitLogEntry(java.lang.String type,
			java.lang.String text) throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("submitLogEntry");
			mObject.submitLogEntry(type, text);
		} finally {
			_RemoteObject_exit("submitLogEntry", _mutex);
		}
	}

	/**
	 * The double flag reaches the delegate unchanged, and its double result is returned.
	 */
	public double saveWithAuditLogFlag(double saveNow)
			throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("saveWithAuditLogFlag");
			result = mObject.saveWithAuditLogFlag(saveNow);
		} finally {
			_RemoteObject_exit("saveWithAuditLogFlag", _mutex);
		}

		return result;
	}

	/**
	 * Takes no argument, unlike saveValues(double), and calls a separate delegate method.
	 */
	public double forceSave() throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("forceSave");
			result = mObject.forceSave();
		} finally {
			_RemoteObject_exit("forceSave", _mutex);
		}

		return result;
	}

	public java.lang.String getDeleteFlag() throws ServerBusyTimeoutException {

		java.lang.String result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getDeleteFlag");
			result = mObject.getDeleteFlag();
		} finally {
			_RemoteObject_exit("getDeleteFlag", _mutex);
		}

		return result;
	}

	public java.lang.String getCreated() throws ServerBusyTimeoutException {

		java.lang.String result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getCreated");
			result = mObject.getCreated();
		} finally {
			_RemoteObject_exit("getCreated", _mutex);
		}

		return result;
	}

	/**
	 * Takes no argument; the current time is worked out by the delegate, not at this layer.
	 */
	public void setCreatedToNow() throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setCreatedToNow");
			mObject.setCreatedToNow();
		} finally {
			_RemoteObject_exit("setCreatedToNow", _mutex);
		}
	}

	public java.lang.String getModified() throws ServerBusyTimeoutException {

		java.lang.String result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getModified");
			result = mObject.getModified();
		} finally {
			_RemoteObject_exit("getModified", _mutex);
		}

		return result;
	}

	public java.lang.String getDeleted() throws ServerBusyTimeoutException {

		java.lang.String result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getDeleted");
			result = mObject.getDeleted();
		} finally {
			_RemoteObject_exit("getDeleted", _mutex);
		}

		return result;
	}

	public java.lang.String getSasSupplied() throws ServerBusyTimeoutException {

		java.lang.String result = null;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getSasSupplied");
			result = mObject.getSasSupplied();
		} finally {
			_RemoteObject_exit("getSasSupplied", _mutex);
		}

		return result;
	}

	public void setSasSupplied(java.lang.String sassupplied)
			throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setSasSupplied");
			mObject.setSasSupplied(sassupplied);
		} finally {
			_RemoteObject_exit("setSasSupplied", _mutex);
		}
	}

	/**
	 * The count is a double straight from the delegate, with no conversion to a whole number.
	 */
	public double getUpdateCount() throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getUpdateCount");
			result = mObject.getUpdateCount();
		} finally {
			_RemoteObject_exit("getUpdateCount", _mutex);
		}

		return result;
	}

	public double getMasterId() throws ServerBusyTimeoutException {

		double result = 0.0;
		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("getMasterId");
			result = mObject.getMasterId();
		} finally {
			_RemoteObject_exit("getMasterId", _mutex);
		}

		return result;
	}

	/**
	 * The id is forwarded as a double without checks. As with the other setters, the caller reads
	 * it back through a separate getMasterId call.
	 */
	public void setMasterId(double id) throws ServerBusyTimeoutException {

		Object _mutex = null;
		try {
			_mutex = _RemoteObject_enter("setMasterId");
			mObject.setMasterId(id);
		} finally {
			_RemoteObject_exit("setMasterId", _mutex);
		}
	}
}
