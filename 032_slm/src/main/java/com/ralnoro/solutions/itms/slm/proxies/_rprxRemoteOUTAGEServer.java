package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.rmi.RemoteException;

/*********************** Remote Proxy - Server *************************
 **
 **    Purpose: Remote server proxy for OUTAGE
 **
 **    Calls to the publicly declared methods are encapsulated in
 **    _RemoteObject_enter() and _RemoteObject_exit() calls.
 **
 **    The basic actions for each method are:
 **    - Set the returned value to its default.
 **    - Enter the method.
 **    - Make the call into the delegate object.
 **    - Save the result into the returned value.
 **    - Exit the method.
 **
 ***********************************************************************/

/** _rprxRemoteOUTAGEServer */

public class _rprxRemoteOUTAGEServer extends RMIBaseServer implements _rprxRemoteOUTAGE {
	// The object to be used for the call to the remote object request.
	private OUTAGEInterface mObject;
	// Debug flag of the remote object.
	private boolean mTracing;

	/******************** stop ******************
	 ** Gracefully shut down anything that needs shutting down
	 ********************************************/
	public void stop() {
		// Both fields are cleared before the base class stops, so the delegate reference is
		// dropped even if `super.stop()` throws. Any proxy call after this fails with a
		// NullPointerException inside its try block, and the matching `_RemoteObject_exit` still
		// runs.
		mObject = null;
		mTracing = false;
		super.stop();
	}

	/******************** _rprxRemoteOUTAGEServer ******************
	 ** Constructor.  Sets ReuseSingleDelegate to false.
	 ********************************************/
	public _rprxRemoteOUTAGEServer() throws RemoteException, Exception {
		// Set in the constructor so the setting is in place before `_RemoteObject_newInstance` or
		// `_RemoteObject_getInstance` asks the base class for a delegate.
		_RMIBaseServer_setReuseSingleDelegate(false);
	}

	/******************** main ******************
	 ** fire up the server
	 ********************************************/
	public static void main(String args[]) {
		// The service name "OUTAGE" and this package name are handed to the base class as they
		// stand. They must stay in step with the `OUTAGEInterface` delegate and with this class
		// name.
		_RMIBaseServer_main("OUTAGE",
				"com.ralnoro.solutions.itms.slm.proxies",
				args);
	}

	/*********************** _RemoteObject_newInstance ******************
	 ** Creates a new instance and caches the delegate and the
	 ** debug flag.
	 *********************************************/
	public void _RemoteObject_newInstance()
	throws RemoteException, Exception {
		// The base class must create the instance before the delegate can be fetched, so this call
		// has to come first.
		super._RemoteObject_newInstance();
		// The cast throws ClassCastException if the base class holds a delegate that is not an
		// `OUTAGEInterface`. Every forwarding method below relies on this field.
		mObject = (OUTAGEInterface)_RMIBaseServer_getDelegate();
		// The debug flag is read once here and cached. A later change to it is not seen until
		// `_RemoteObject_newInstance` or `_RemoteObject_getInstance` runs again.
		mTracing = _RemoteObject_getDebug();
	}

	/*********************** _RemoteObject_getInstance ******************
	 ** Gets the instance and caches the delegate and the
	 ** debug flag.
	 ********************************************/
	public void _RemoteObject_getInstance()
	throws RemoteException, Exception {
		// Same order as `_RemoteObject_newInstance`: the base call first, then the delegate and
		// the debug flag are cached again. A reused instance may have a different delegate.
		super._RemoteObject_getInstance();
		mObject = (OUTAGEInterface)_RMIBaseServer_getDelegate();
		mTracing = _RemoteObject_getDebug();
	}

	/*********************** _RemoteConstructor ******************
	 ** Remote constructor; does nothing.
	 ********************************************/
	public void _RemoteConstructor()
	throws RemoteException {
	}

	/******************** getName ******************
	 ** gets the name of the outage
	 **
	 ** @return  String return value
	 ********************************************/
	public String getName()
	throws ServerBusyTimeoutException {
		// The null starting value is needed only because the variable is assigned inside try. If
		// the delegate throws, the exception propagates after the finally block, so this null is
		// never returned in place of a result.
		String _returningVal = null;
		// Stays null if `_RemoteObject_enter` throws. In that case `_RemoteObject_exit` in the
		// finally block is called with a null environment.
		Object _methodEnv = null;
		try {
			// The method-name string must be identical in the enter and exit calls, because exit
			// is given the environment that enter returned for this name.
			_methodEnv = _RemoteObject_enter("getName");
			_returningVal = mObject.getName();
		}
		finally {
			// Runs on every path, including a delegate exception, so each enter is paired with one
			// exit.
			_RemoteObject_exit("getName", _methodEnv);
		}
		// The delegate's value is passed through unchanged, and null is returned if the delegate
		// returns null.
		return _returningVal;
	}

	/******************** getParent ******************
	 ** gets the parents of the outage.
	 **
	 ** @return  HListInterfac return value
	 ********************************************/
	public HListInterface getParent()
	throws ServerBusyTimeoutException {
		HListInterface _returningVal = null;
		Object _methodEnv = null;
		try {
			// Same enter, delegate, exit pattern as `getName`. The list object comes straight from
			// the delegate and is not copied here.
			_methodEnv = _RemoteObject_enter("getParent");
			_returningVal = mObject.getParent();
		}
		finally {
			_RemoteObject_exit("getParent", _methodEnv);
		}
		return _returningVal;
	}

	/******************** load ******************
	 ** Loads an outage
	 **
	 ** @param  masterID  a double
	 ** @return  HListInterfac return value
	 ********************************************/
	public HListInterface load(double masterID)
	throws ServerBusyTimeoutException {
		HListInterface _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("load");
			// The double id is passed through without rounding or checking. A value with a
			// fraction or a negative value reaches the delegate as it is.
			_returningVal = mObject.load(masterID);
		}
		finally {
			_RemoteObject_exit("load", _methodEnv);
		}
		return _returningVal;
	}

	/******************** setName ******************
	 ** sets the name of the outage
	 **
	 ** @param  value  a string value
	 ********************************************/
	public void setName(String value)
	throws ServerBusyTimeoutException {
		// Setters have no return value to default, so only the environment is tracked.
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("setName");
			// The argument is forwarded as it is, and a null value reaches the delegate.
			mObject.setName(value);
		}
		finally {
			_RemoteObject_exit("setName", _methodEnv);
		}
	}

	/******************** list ******************
	 ** Returns a list of outages
	 **
	 ** @return  HListInterfac return value
	 ********************************************/
	public HListInterface list()
	throws ServerBusyTimeoutException {
		HListInterface _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("list");
			_returningVal = mObject.list();
		}
		finally {
			_RemoteObject_exit("list", _methodEnv);
		}
		return _returningVal;
	}

	/******************** save ******************
	 ** saves an outage
	 **
	 ** @return  double return value
	 ********************************************/
	public double save()
	throws ServerBusyTimeoutException {
		// A 0.0 default for the same reason as the null in `getName`. The status double returned
		// by the delegate is passed back unchanged.
		double _returningVal = 0.0;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("save");
			_returningVal = mObject.save();
		}
		finally {
			_RemoteObject_exit("save", _methodEnv);
		}
		return _returningVal;
	}

	/******************** getType ******************
	 ** gets the type of the outage
	 **
	 ** @return  String return value
	 ********************************************/
	public String getType()
	throws ServerBusyTimeoutException {
		String _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getType");
			_returningVal = mObject.getType();
		}
		finally {
			_RemoteObject_exit("getType", _methodEnv);
		}
		return _returningVal;
	}

	/******************** delete ******************
	 ** Deletes an outage.
	 **
	 ** @return  double return value
	 ********************************************/
	public double delete()
	throws ServerBusyTimeoutException {
		double _returningVal = 0.0;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("delete");
			// Whatever `delete` means by its double result is decided by the delegate. This proxy
			// adds no check of it.
			_returningVal = mObject.delete();
		}
		finally {
			_RemoteObject_exit("delete", _methodEnv);
		}
		return _returningVal;
	}

	/******************** duplicate ******************
	 ** duplicates an outage
	 **
	 ** @return  HListInterfac return value
	 ********************************************/
	public HListInterface duplicate()
	throws ServerBusyTimeoutException {
		HListInterface _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("duplicate");
			_returningVal = mObject.duplicate();
		}
		finally {
			_RemoteObject_exit("duplicate", _methodEnv);
		}
		return _returningVal;
	}

	/******************** addURL ******************
	 ** Adds a URL to an outage
	 **
	 ** @param  url  an object
	 ** @return  double return value
	 ********************************************/
	public double addURL(Object url)
	throws ServerBusyTimeoutException {
		double _returningVal = 0.0;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("addURL");
			// The url is typed as Object, so no type check happens here. Any mismatch surfaces in
			// the delegate.
			_returningVal = mObject.addURL(url);
		}
		finally {
			_RemoteObject_exit("addURL", _methodEnv);
		}
		return _returningVal;
	}

	/******************** getURLs ******************
	 ** gets the URLs for an outage
	 **
	 ** @return  HListInterfac return value
	 ********************************************/
	public HListInterface getURLs()
	throws ServerBusyTimeoutException {
		HListInterface _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getURLs");
			_returningVal = mObject.getURLs();
		}
		finally {
			_RemoteObject_exit("getURLs", _methodEnv);
		}
		return _returningVal;
	}

	/******************** setDayOfWeek ******************
	 ** Sets the day of week
	 **
	 ** @param  value  a string value
	 ********************************************/
	public void setDayOfWeek(String value)
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("setDayOfWeek");
			mObject.setDayOfWeek(value);
		}
		finally {
			_RemoteObject_exit("setDayOfWeek", _methodEnv);
		}
	}

	/******************** getDayOfWeek ******************
	 ** gets the day of week
	 **
	 ** @return  String return value
	 ********************************************/
	public String getDayOfWeek()
	throws ServerBusyTimeoutException {
		String _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getDayOfWeek");
			_returningVal = mObject.getDayOfWeek();
		}
		finally {
			_RemoteObject_exit("getDayOfWeek", _methodEnv);
		}
		return _returningVal;
	}

	/******************** saveValues ******************
	 ** Saves the values of the outage
	 **
	 ** @param  saveLog  a double
	 ** @return  double return value
	 ********************************************/
	public double saveValues(double saveLog)
	throws ServerBusyTimeoutException {
		double _returningVal = 0.0;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("saveValues");
			// The saveLog flag is a double and is forwarded unchanged, so its meaning is the
			// delegate's.
			_returningVal = mObject.saveValues(saveLog);
		}
		finally {
			_RemoteObject_exit("saveValues", _methodEnv);
		}
		return _returningVal;
	}

	/******************** setOwningNode ******************
	 ** sets the owning node for the outage
	 **
	 ** @param  loadedHColl  an object
	 ********************************************/
	public void setOwningNode(Object loadedHColl)
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("setOwningNode");
			// The owning node is passed as a plain Object, and the delegate decides what it
			// accepts.
			mObject.setOwningNode(loadedHColl);
		}
		finally {
			_RemoteObject_exit("setOwningNode", _methodEnv);
		}
	}

	/******************** getOwningNode ******************
	 ** gets the owning node for the outage.
	 **
	 ** @return  HListInterfac return value
	 ********************************************/
	public HListInterface getOwningNode()
	throws ServerBusyTimeoutException {
		HListInterface _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getOwningNode");
			_returningVal = mObject.getOwningNode();
		}
		finally {
			_RemoteObject_exit("getOwningNode", _methodEnv);
		}
		return _returningVal;
	}

	/******************** getOwningNodeType ******************
	 ** gets the owning node type for the outage
	 **
	 ** @return  String return value
	 ********************************************/
	public String getOwningNodeType()
	throws ServerBusyTimeoutException {
		String _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getOwningNodeType");
			_returningVal = mObject.getOwningNodeType();
		}
		finally {
			_RemoteObject_exit("getOwningNodeType", _methodEnv);
		}
		return _returningVal;
	}

	/******************** getReason ******************
	 ** gets the reason of the outage.
	 **
	 ** @return  String return value
	 ********************************************/
	public String getReason()
	throws ServerBusyTimeoutException {
		String _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getReason");
			_returningVal = mObject.getReason();
		}
		finally {
			_RemoteObject_exit("getReason", _methodEnv);
		}
		return _returningVal;
	}

	/******************** setReason ******************
	 ** sets the reason of the outage
	 **
	 ** @param  value  a string value
	 ********************************************/
	public void setReason(String value)
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("setReason");
			mObject.setReason(value);
		}
		finally {
			_RemoteObject_exit("setReason", _methodEnv);
		}
	}

	/******************** getActive ******************
	 ** gets the active flag of the outage
	 **
	 ** @return  String return value
	 ********************************************/
	public String getActive()
	throws ServerBusyTimeoutException {
		String _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getActive");
			_returningVal = mObject.getActive();
		}
		finally {
			_RemoteObject_exit("getActive", _methodEnv);
		}
		return _returningVal;
	}

	/******************** setActive ******************
	 ** sets the active flag of the outage.
	 **
	 ** @param  value  a string value
	 ********************************************/
	public void setActive(String value)
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("setActive");
			mObject.setActive(value);
		}
		finally {
			_RemoteObject_exit("setActive", _methodEnv);
		}
	}

	/******************** getBeginTime ******************
	 ** gets the begin time of the outage.
	 **
	 ** @return  String return value
	 ********************************************/
	public String getBeginTime()
	throws ServerBusyTimeoutException {
		String _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getBeginTime");
			_returningVal = mObject.getBeginTime();
		}
		finally {
			_RemoteObject_exit("getBeginTime", _methodEnv);
		}
		return _returningVal;
	}

	/******************** setBeginTime ******************
	 ** sets the begin time of an outage.
	 **
	 ** @param  value  a string value
	 ********************************************/
	public void setBeginTime(String value)
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("setBeginTime");
			mObject.setBeginTime(value);
		}
		finally {
			_RemoteObject_exit("setBeginTime", _methodEnv);
		}
	}

	/******************** getEndTime ******************
	 ** gets the endtime of the outage
	 **
	 ** @return  String return value
	 ********************************************/
	public String getEndTime()
	throws ServerBusyTimeoutException {
		String _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getEndTime");
			_returningVal = mObject.getEndTime();
		}
		finally {
			_RemoteObject_exit("getEndTime", _methodEnv);
		}
		return _returningVal;
	}

	/******************** setEndTime ******************
	 ** Set the endtime for the outage
	 **
	 ** @param  value  a string value
	 ********************************************/
	public void setEndTime(String value)
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("setEndTime");
			mObject.setEndTime(value);
		}
		finally {
			_RemoteObject_exit("setEndTime", _methodEnv);
		}
	}

	/******************** getBeginDate ******************
	 ** gets the begin date for the outage
	 **
	 ** @return  String return value
	 ********************************************/
	public String getBeginDate()
	throws ServerBusyTimeoutException {
		String _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getBeginDate");
			_returningVal = mObject.getBeginDate();
		}
		finally {
			_RemoteObject_exit("getBeginDate", _methodEnv);
		}
		return _returningVal;
	}

	/******************** setBeginDate ******************
	 ** sets the begin date of an outage
	 **
	 ** @param  value  a string value
	 ********************************************/
	public void setBeginDate(String value)
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("setBeginDate");
			mObject.setBeginDate(value);
		}
		finally {
			_RemoteObject_exit("setBeginDate", _methodEnv);
		}
	}

	/******************** getEndDate ******************
	 ** gets the end date of the outage
	 **
	 ** @return  String return value
	 ********************************************/
	public String getEndDate()
	throws ServerBusyTimeoutException {
		String _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getEndDate");
			_returningVal = mObject.getEndDate();
		}
		finally {
			_RemoteObject_exit("getEndDate", _methodEnv);
		}
		return _returningVal;
	}

	/******************** setEndDate ******************
	 ** sets the end date of the outage
	 **
	 ** @param  value  a string value
	 ********************************************/
	public void setEndDate(String value)
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("setEndDate");
			mObject.setEndDate(value);
		}
		finally {
			_RemoteObject_exit("setEndDate", _methodEnv);
		}
	}

	/******************** setType ******************
	 ** sets the Type of the outage
	 **
	 ** @param  value  a string value
	 ********************************************/
	public void setType(String value)
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("setType");
			mObject.setType(value);
		}
		finally {
			_RemoteObject_exit("setType", _methodEnv);
		}
	}

	/******************** setRecurrencePattern ******************
	 ** sets the recurrence pattern for the outage
	 **
	 ** @param  value  a string value
	 ********************************************/
	public void setRecurrencePattern(String value)
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("setRecurrencePattern");
			mObject.setRecurrencePattern(value);
		}
		finally {
			_RemoteObject_exit("setRecurrencePattern", _methodEnv);
		}
	}

	/******************** getRecurrencePattern ******************
	 ** returns the recurrence pattern for the outage
	 **
	 ** @return  String return value
	 ********************************************/
	public String getRecurrencePattern()
	throws ServerBusyTimeoutException {
		String _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getRecurrencePattern");
			_returningVal = mObject.getRecurrencePattern();
		}
		finally {
			_RemoteObject_exit("getRecurrencePattern", _methodEnv);
		}
		return _returningVal;
	}

	/******************** setDayOfMonth ******************
	 ** Sets the day of the month for the recurrence pattern
	 **
	 ** @param  value  a double
	 ********************************************/
	public void setDayOfMonth(double value)
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("setDayOfMonth");
			// The day of the month arrives as a double and is not range-checked here. For example,
			// 31.5 or 0 reach the delegate unchanged.
			mObject.setDayOfMonth(value);
		}
		finally {
			_RemoteObject_exit("setDayOfMonth", _methodEnv);
		}
	}

	/******************** getDayOfMonth ******************
	 ** gets the day of the month for the outage
	 **
	 ** @return  double return value
	 ********************************************/
	public double getDayOfMonth()
	throws ServerBusyTimeoutException {
		double _returningVal = 0.0;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getDayOfMonth");
			_returningVal = mObject.getDayOfMonth();
		}
		finally {
			_RemoteObject_exit("getDayOfMonth", _methodEnv);
		}
		return _returningVal;
	}

	/******************** setWeekInMonth ******************
	 ** Sets the week in the month the outage occurs in.
	 **
	 ** @param  value  a double
	 ********************************************/
	public void setWeekInMonth(double value)
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("setWeekInMonth");
			// The week number is not validated here. The delegate receives exactly the double that
			// was sent.
			mObject.setWeekInMonth(value);
		}
		finally {
			_RemoteObject_exit("setWeekInMonth", _methodEnv);
		}
	}

	/******************** getWeekInMonth ******************
	 ** Returns the week in the month.
	 **
	 ** @return  double return value
	 ********************************************/
	public double getWeekInMonth()
	throws ServerBusyTimeoutException {
		double _returningVal = 0.0;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getWeekInMonth");
			_returningVal = mObject.getWeekInMonth();
		}
		finally {
			_RemoteObject_exit("getWeekInMonth", _methodEnv);
		}
		return _returningVal;
	}

	/******************** setLastDayOfMonth ******************
	 ** Sets the last day of the month flag
	 **
	 ** @param  value  a string value
	 ********************************************/
	public void setLastDayOfMonth(String value)
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("setLastDayOfMonth");
			mObject.setLastDayOfMonth(value);
		}
		finally {
			_RemoteObject_exit("setLastDayOfMonth", _methodEnv);
		}
	}

	/******************** getLastDayOfMonth ******************
	 ** Returns the last day of the month flag
	 **
	 ** @return  String return value
	 ********************************************/
	public String getLastDayOfMonth()
	throws ServerBusyTimeoutException {
		String _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getLastDayOfMonth");
			_returningVal = mObject.getLastDayOfMonth();
		}
		finally {
			_RemoteObject_exit("getLastDayOfMonth", _methodEnv);
		}
		return _returningVal;
	}

	/******************** getOutageExceptions ******************
	 ** gets a list of exceptions for the outage
	 **
	 ** @return  HListInterfac return value
	 ********************************************/
	public HListInterface getOutageExceptions()
	throws ServerBusyTimeoutException {
		HListInterface _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getOutageExceptions");
			_returningVal = mObject.getOutageExceptions();
		}
		finally {
			_RemoteObject_exit("getOutageExceptions", _methodEnv);
		}
		return _returningVal;
	}

	/******************** addOutageException ******************
	 ** adds an exception to the outage
	 **
	 ** @param  loadedHColl  an object
	 ** @return  double return value
	 ********************************************/
	public double addOutageException(Object loadedHColl)
	throws ServerBusyTimeoutException {
		double _returningVal = 0.0;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("addOutageException");
			// The exception entry is forwarded as an Object, and the double result comes back from
			// the delegate unchanged.
			_returningVal = mObject.addOutageException(loadedHColl);
		}
		finally {
			_RemoteObject_exit("addOutageException", _methodEnv);
		}
		return _returningVal;
	}

	/******************** removeOutageException ******************
	 ** removes an outage exception from the outage.
	 **
	 ** @param  loadedHColl  an object
	 ** @return  double return value
	 ********************************************/
	public double removeOutageException(Object loadedHColl)
	throws ServerBusyTimeoutException {
		double _returningVal = 0.0;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("removeOutageException");
			_returningVal = mObject.removeOutageException(loadedHColl);
		}
		finally {
			_RemoteObject_exit("removeOutageException", _methodEnv);
		}
		return _returningVal;
	}

	/******************** clearOutageExceptions ******************
	 ** clears the list of outage exceptions for the outage
	 ********************************************/
	public void clearOutageExceptions()
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("clearOutageExceptions");
			// This proxy does no work of its own beyond the enter and exit bracket around the
			// delegate call.
			mObject.clearOutageExceptions();
		}
		finally {
			_RemoteObject_exit("clearOutageExceptions", _methodEnv);
		}
	}

	/******************** getSunday ******************
	 ** gets Sunday
	 **
	 ** @return  String return value
	 ********************************************/
	public String getSunday()
	throws ServerBusyTimeoutException {
		String _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getSunday");
			_returningVal = mObject.getSunday();
		}
		finally {
			_RemoteObject_exit("getSunday", _methodEnv);
		}
		return _returningVal;
	}

	/******************** setSunday ******************
	 ** sets Sunday
	 **
	 ** @param  value  a string value
	 ********************************************/
	public void setSunday(String value)
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("setSunday");
			// Each weekday setter forwards its string unchanged, and a null reaches the delegate.
			mObject.setSunday(value);
		}
		finally {
			_RemoteObject_exit("setSunday", _methodEnv);
		}
	}

	/******************** getMonday ******************
	 ** gets Monday
	 **
	 ** @return  String return value
	 ********************************************/
	public String getMonday()
	throws ServerBusyTimeoutException {
		String _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getMonday");
			_returningVal = mObject.getMonday();
		}
		finally {
			_RemoteObject_exit("getMonday", _methodEnv);
		}
		return _returningVal;
	}

	/******************** setMonday ******************
	 ** sets Monday
	 **
	 ** @param  value  a string value
	 ********************************************/
	public void setMonday(String value)
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("setMonday");
			mObject.setMonday(value);
		}
		finally {
			_RemoteObject_exit("setMonday", _methodEnv);
		}
	}

	/******************** getTuesday ******************
	 ** gets Tuesday
	 **
	 ** @return  String return value
	 ********************************************/
	public String getTuesday()
	throws ServerBusyTimeoutException {
		String _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getTuesday");
			_returningVal = mObject.getTuesday();
		}
		finally {
			_RemoteObject_exit("getTuesday", _methodEnv);
		}
		return _returningVal;
	}

	/******************** setTuesday ******************
	 ** sets Tuesday
	 **
	 ** @param  value  a string value
	 ********************************************/
	public void setTuesday(String value)
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("setTuesday");
			mObject.setTuesday(value);
		}
		finally {
			_RemoteObject_exit("setTuesday", _methodEnv);
		}
	}

	/******************** getWednesday ******************
	 ** gets Wednesday
	 **
	 ** @return  String return value
	 ********************************************/
	public String getWednesday()
	throws ServerBusyTimeoutException {
		String _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getWednesday");
			_returningVal = mObject.getWednesday();
		}
		finally {
			_RemoteObject_exit("getWednesday", _methodEnv);
		}
		return _returningVal;
	}

	/******************** setWednesday ******************
	 ** sets Wednesday
	 **
	 ** @param  value  a string value
	 ********************************************/
	public void setWednesday(String value)
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("setWednesday");
			mObject.setWednesday(value);
		}
		finally {
			_RemoteObject_exit("setWednesday", _methodEnv);
		}
	}

	/******************** getThursday ******************
	 ** gets Thursday
	 **
	 ** @return  String return value
	 ********************************************/
	public String getThursday()
	throws ServerBusyTimeoutException {
		String _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getThursday");
			_returningVal = mObject.getThursday();
		}
		finally {
			_RemoteObject_exit("getThursday", _methodEnv);
		}
		return _returningVal;
	}

	/******************** setThursday ******************
	 ** sets Thursday
	 **
	 ** @param  value  a string value
	 ********************************************/
	public void setThursday(String value)
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("setThursday");
			mObject.setThursday(value);
		}
		finally {
			_RemoteObject_exit("setThursday", _methodEnv);
		}
	}

	/******************** getFriday ******************
	 ** gets Friday
	 **
	 ** @return  String return value
	 ********************************************/
	public String getFriday()
	throws ServerBusyTimeoutException {
		String _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getFriday");
			_returningVal = mObject.getFriday();
		}
		finally {
			_RemoteObject_exit("getFriday", _methodEnv);
		}
		return _returningVal;
	}

	/******************** setFriday ******************
	 ** sets Friday
	 **
	 ** @param  value  a string value
	 ********************************************/
	public void setFriday(String value)
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("setFriday");
			mObject.setFriday(value);
		}
		finally {
			_RemoteObject_exit("setFriday", _methodEnv);
		}
	}

	/******************** getSaturday ******************
	 ** gets Saturday
	 **
	 ** @return  String return value
	 ********************************************/
	public String getSaturday()
	throws ServerBusyTimeoutException {
		String _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getSaturday");
			_returningVal = mObject.getSaturday();
		}
		finally {
			_RemoteObject_exit("getSaturday", _methodEnv);
		}
		return _returningVal;
	}

	/******************** setSaturday ******************
	 ** sets Saturday
	 **
	 ** @param  value  a string value
	 ********************************************/
	public void setSaturday(String value)
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("setSaturday");
			mObject.setSaturday(value);
		}
		finally {
			_RemoteObject_exit("setSaturday", _methodEnv);
		}
	}

	/******************** getNotes ******************
	 ** gets the notes field.
	 **
	 ** @return  String return value
	 ********************************************/
	public String getNotes()
	throws ServerBusyTimeoutException {
		String _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getNotes");
			_returningVal = mObject.getNotes();
		}
		finally {
			_RemoteObject_exit("getNotes", _methodEnv);
		}
		return _returningVal;
	}

	/******************** setNotes ******************
	 ** sets notes for the outage
	 **
	 ** @param  value  a string value
	 ********************************************/
	public void setNotes(String value)
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("setNotes");
			mObject.setNotes(value);
		}
		finally {
			_RemoteObject_exit("setNotes", _methodEnv);
		}
	}

	/******************** submitLogEntry ******************
	 ** submits a log entry for the outage
	 **
	 ** @param  type  a string value
	 ** @param  value  a string value
	 ********************************************/
	public void submitLogEntry(String type,String value)
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("submitLogEntry");
			// Both strings are forwarded in the same order: type first, then value.
			mObject.submitLogEntry(type,value);
		}
		finally {
			_RemoteObject_exit("submitLogEntry", _methodEnv);
		}
	}

	/******************** removeURL ******************
	 ** removes a URL from an outage
	 **
	 ** @param  url  an object
	 ** @return  double return value
	 ********************************************/
	public double removeURL(Object url)
	throws ServerBusyTimeoutException {
		double _returningVal = 0.0;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("removeURL");
			_returningVal = mObject.removeURL(url);
		}
		finally {
			_RemoteObject_exit("removeURL", _methodEnv);
		}
		return _returningVal;
	}

	/******************** clearURLs ******************
	 ** Clears URLS
	 **
	 ** @return  double return value
	 ********************************************/
	public double clearURLs()
	throws ServerBusyTimeoutException {
		double _returningVal = 0.0;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("clearURLs");
			_returningVal = mObject.clearURLs();
		}
		finally {
			_RemoteObject_exit("clearURLs", _methodEnv);
		}
		return _returningVal;
	}

	/******************** loadKeepOpen ******************
	 ** Loads the object with the given id, passing the
	 ** keep unread flag on.
	 **
	 ** @param  id  a double
	 ** @param  keepUnread  a double
	 ** @return  double return value
	 ********************************************/
	public double loadKeepOpen(double id,double keepUnread)
	throws ServerBusyTimeoutException {
		double _returningVal = 0.0;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("loadKeepOpen");
			// Both doubles are forwarded in order: id, then keepUnread.
			_returningVal = mObject.loadKeepOpen(id,keepUnread);
		}
		finally {
			_RemoteObject_exit("loadKeepOpen", _methodEnv);
		}
		return _returningVal;
	}

	/******************** addParent ******************
	 ** Adds a parent to the object.
	 **
	 ** @param  parent  an object
	 ********************************************/
	public void addParent(Object parent)
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("addParent");
			// The parent argument is forwarded without a null or type check.
			mObject.addParent(parent);
		}
		finally {
			_RemoteObject_exit("addParent", _methodEnv);
		}
	}

	/******************** removeParent ******************
	 ** Removes a parent from the object.
	 **
	 ** @param  parent  an object
	 ********************************************/
	public void removeParent(Object parent)
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("removeParent");
			mObject.removeParent(parent);
		}
		finally {
			_RemoteObject_exit("removeParent", _methodEnv);
		}
	}

	/******************** getID ******************
	 ** Returns the ID
	 **
	 ** @return  double return value
	 ********************************************/
	public double getID()
	throws ServerBusyTimeoutException {
		double _returningVal = 0.0;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getID");
			_returningVal = mObject.getID();
		}
		finally {
			_RemoteObject_exit("getID", _methodEnv);
		}
		return _returningVal;
	}

	/******************** refresh ******************
	 ** Refreshes the instance
	 **
	 ** @return  double return value
	 ********************************************/
	public double refresh()
	throws ServerBusyTimeoutException {
		double _returningVal = 0.0;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("refresh");
			_returningVal = mObject.refresh();
		}
		finally {
			_RemoteObject_exit("refresh", _methodEnv);
		}
		return _returningVal;
	}

	/******************** refreshParents ******************
	 ** Refreshes the instance's parent list.
	 **
	 ** @return  double return value
	 ********************************************/
	public double refreshParents()
	throws ServerBusyTimeoutException {
		double _returningVal = 0.0;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("refreshParents");
			_returningVal = mObject.refreshParents();
		}
		finally {
			_RemoteObject_exit("refreshParents", _methodEnv);
		}
		return _returningVal;
	}

	/******************** getModuser ******************
	 ** Returns the user id of the last update to the
	 ** object.
	 **
	 ** @return  String return value
	 ********************************************/
	public String getModuser()
	throws ServerBusyTimeoutException {
		String _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getModuser");
			_returningVal = mObject.getModuser();
		}
		finally {
			_RemoteObject_exit("getModuser", _methodEnv);
		}
		return _returningVal;
	}

	/******************** saveWithAuditLogFlag ******************
	 ** Saves the object, passing the save audit log flag on.
	 **
	 ** @param  saveLog  a double
	 ** @return  double return value
	 ********************************************/
	public double saveWithAuditLogFlag(double saveLog)
	throws ServerBusyTimeoutException {
		double _returningVal = 0.0;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("saveWithAuditLogFlag");
			// Like `saveValues`, the flag and the result are doubles passed straight through.
			_returningVal = mObject.saveWithAuditLogFlag(saveLog);
		}
		finally {
			_RemoteObject_exit("saveWithAuditLogFlag", _methodEnv);
		}
		return _returningVal;
	}

	/******************** forceSave ******************
	 ** Forces a save of the object.
	 **
	 ** @return  double return value
	 ********************************************/
	public double forceSave()
	throws ServerBusyTimeoutException {
		double _returningVal = 0.0;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("forceSave");
			_returningVal = mObject.forceSave();
		}
		finally {
			_RemoteObject_exit("forceSave", _methodEnv);
		}
		return _returningVal;
	}

	/******************** getDeleteFlag ******************
	 ** Gets the delete flag
	 **
	 ** @return  String return value
	 ********************************************/
	public String getDeleteFlag()
	throws ServerBusyTimeoutException {
		String _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getDeleteFlag");
			_returningVal = mObject.getDeleteFlag();
		}
		finally {
			_RemoteObject_exit("getDeleteFlag", _methodEnv);
		}
		return _returningVal;
	}

	/******************** getCreated ******************
	 ** Gets the Created value
	 **
	 ** @return  String return value
	 ********************************************/
	public String getCreated()
	throws ServerBusyTimeoutException {
		String _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getCreated");
			_returningVal = mObject.getCreated();
		}
		finally {
			_RemoteObject_exit("getCreated", _methodEnv);
		}
		return _returningVal;
	}

	/******************** getModified ******************
	 ** Gets the Modified value
	 **
	 ** @return  String return value
	 ********************************************/
	public String getModified()
	throws ServerBusyTimeoutException {
		String _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getModified");
			_returningVal = mObject.getModified();
		}
		finally {
			_RemoteObject_exit("getModified", _methodEnv);
		}
		return _returningVal;
	}

	/******************** getDeleted ******************
	 ** Gets the Deleted value
	 **
	 ** @return  String return value
	 ********************************************/
	public String getDeleted()
	throws ServerBusyTimeoutException {
		String _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getDeleted");
			_returningVal = mObject.getDeleted();
		}
		finally {
			_RemoteObject_exit("getDeleted", _methodEnv);
		}
		return _returningVal;
	}

	/******************** getSasSupplied ******************
	 ** Gets the SasSupplied flag
	 **
	 ** @return  String return value
	 ********************************************/
	public String getSasSupplied()
	throws ServerBusyTimeoutException {
		String _returningVal = null;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getSasSupplied");
			_returningVal = mObject.getSasSupplied();
		}
		finally {
			_RemoteObject_exit("getSasSupplied", _methodEnv);
		}
		return _returningVal;
	}

	/******************** setSasSupplied ******************
	 ** sets the SasSupplied flag
	 **
	 ** @param  value  a string value
	 ********************************************/
	public void setSasSupplied(String value)
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("setSasSupplied");
			mObject.setSasSupplied(value);
		}
		finally {
			_RemoteObject_exit("setSasSupplied", _methodEnv);
		}
	}

	/******************** getUpdateCount ******************
	 ** Gets the UpdateCount
	 **
	 ** @return  double return value
	 ********************************************/
	public double getUpdateCount()
	throws ServerBusyTimeoutException {
		double _returningVal = 0.0;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getUpdateCount");
			_returningVal = mObject.getUpdateCount();
		}
		finally {
			_RemoteObject_exit("getUpdateCount", _methodEnv);
		}
		return _returningVal;
	}

	/******************** getMasterId ******************
	 ** Return the master id of the outage.
	 **
	 ** @return  double return value
	 ********************************************/
	public double getMasterId()
	throws ServerBusyTimeoutException {
		double _returningVal = 0.0;
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("getMasterId");
			_returningVal = mObject.getMasterId();
		}
		finally {
			_RemoteObject_exit("getMasterId", _methodEnv);
		}
		return _returningVal;
	}

	/******************** setMasterId ******************
	 ** Sets the master id for the outage
	 **
	 ** @param  value  a double
	 ********************************************/
	public void setMasterId(double value)
	throws ServerBusyTimeoutException {
		Object _methodEnv = null;
		try {
			_methodEnv = _RemoteObject_enter("setMasterId");
			// The master id is forwarded without rounding, so a fractional double reaches the
			// delegate as sent.
			mObject.setMasterId(value);
		}
		finally {
			_RemoteObject_exit("setMasterId", _methodEnv);
		}
	}
}
