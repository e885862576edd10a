/*
 * Exposes a MEASURABLENODEInterface delegate as a remote server object by forwarding every
 * business call to it inside an enter/exit bracket supplied by RMIBaseServer. The base class
 * drives the lifecycle: _RemoteObject_newInstance or _RemoteObject_getInstance fetches the
 * delegate into mObject and copies the debug flag into mTracing, and stop() clears both before the
 * base shutdown runs. Each forwarding method has the same shape: take a token from
 * _RemoteObject_enter under the method's own name, call the same-named delegate method with its
 * arguments unchanged, then return the token to _RemoteObject_exit in a finally block. Calls made
 * before either instance method has run, or after stop(), reach a null mObject.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.rmi.RemoteException;

/** <b>_rprxRemoteMEASURABLENODEServer</b> is the server (delegate) proxy implementation for the com.ralnoro.solutions.itms.slm.proxies.MEASURABLENODEInterface interface.
*/
public class _rprxRemoteMEASURABLENODEServer extends RMIBaseServer implements _rprxRemoteMEASURABLENODE {


		/*
		* Shutdown of this remote resource
		*/
		public void stop() {
			// Clearing the delegate first means a forwarded call arriving after stop() fails with
			// NullPointerException inside its try block, and its finally still calls
			// _RemoteObject_exit; a later newInstance or getInstance call sets the field again.
			mObject = null;
			// Reset to false so a restarted instance takes its tracing state only from the next
			// newInstance or getInstance call, not from before the shutdown.
			mTracing = false;
			// The base shutdown runs last, so this class's own fields are already cleared even if
			// super.stop() throws.
			super.stop();
		}


	/** <b>_rprxRemoteMEASURABLENODEServer</b> constructs a MEASURABLENODEInterface proxy adapter object instance.
	 */
	public _rprxRemoteMEASURABLENODEServer() throws RemoteException,Exception {
		// Base construction has to come first in Java, so the reuse setting below is applied to a
		// fully built base object.
		super();
		// Passes false to the base class's single-delegate reuse switch during construction,
		// before either instance method can run on this object.
		_RMIBaseServer_setReuseSingleDelegate(false);
	}

	/**
	 * Entry point for running this proxy as its own process; the startup work happens in the base
	 * launcher, not here.
	 */
	public static void main(java.lang.String args[]) {
		// The launcher gets the short name and this class's package as two separate literals plus
		// the untouched command-line arguments, so renaming or moving the class means updating
		// both strings.
		RMIBaseServer._RMIBaseServer_main("MEASURABLENODE","com.ralnoro.solutions.itms.slm.proxies",args);
	}

	/** <b>_RemoteObject_newInstance</b> is the SAS instance method for this class that creates a new delegate instance.
	 */
	public void _RemoteObject_newInstance() throws RemoteException,Exception {
		// The base step runs before the delegate is read, so the cast below sees whatever delegate
		// that step leaves in place.
		super._RemoteObject_newInstance();
		// The cast throws ClassCastException if the base delegate is not a
		// MEASURABLENODEInterface; a null delegate passes the cast and then makes every forwarded
		// call fail with NullPointerException.
		mObject = (MEASURABLENODEInterface)_RMIBaseServer_getDelegate();
		// Debug state is sampled once here and held in mTracing until the next instance call or
		// stop().
		mTracing = _RemoteObject_getDebug();
	}

	/** <b>_RemoteObject_getInstance</b> is the SAS instance method for this class that gets the delegate instance.
	 */
	public void _RemoteObject_getInstance() throws RemoteException,Exception {
		// Same order as _RemoteObject_newInstance: base lookup first, then the delegate and debug
		// flag are read again, so both fields follow the instance the base now holds.
		super._RemoteObject_getInstance();
		// Overwrites any delegate reference held from an earlier call; the previous one is simply
		// dropped here.
		mObject = (MEASURABLENODEInterface)_RMIBaseServer_getDelegate();
		// Set next to mObject so both fields come from the same instance call.
		mTracing = _RemoteObject_getDebug();
	}

	/** <b>_RemoteConstructor</b> is the SAS constructor method for this class.
	 */
	public void _RemoteConstructor() throws RemoteException  {
	}

	/** MEASURABLENODEInterface.getname
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getName() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		// The initial null is never what the caller sees: the try block either assigns the
		// delegate's result or throws, and a throw skips the return.
		String value = null;
		Object _o = null;
		try 
		{
			// The token from _RemoteObject_enter is kept so the finally block hands exactly that
			// object back to _RemoteObject_exit.
			_o = _RemoteObject_enter("getName");
			// Forwards with no transformation; a null name from the delegate comes back as null.
			value = mObject.getName();
		}
		finally 
		{
			// Runs whether the delegate returned or threw; if _RemoteObject_enter itself threw, _o
			// is still null here and exit receives null.
			_RemoteObject_exit("getName", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.getparent
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public com.ralnoro.collection.hlist.HListInterface getParent() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getParent");
			// Returns the delegate's HListInterface reference as is; this method neither inspects
			// nor wraps it.
			value = mObject.getParent();
		}
		finally 
		{
			// Uses the same "getParent" literal as the enter call; the two strings have to stay
			// identical if the method is renamed.
			_RemoteObject_exit("getParent", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.load
	 *
	 * @param id 
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public com.ralnoro.collection.hlist.HListInterface load(final double id) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try 
		{
			// The name passed to enter is the Java method name, not the lower-case form in the
			// Javadoc above.
			_o = _RemoteObject_enter("load");
			// The double id reaches the delegate untouched; doubles hold whole numbers exactly
			// only up to 2^53, so an id of 9007199254740993 already arrives here as
			// 9007199254740992.
			value = mObject.load(id);
		}
		finally 
		{
			_RemoteObject_exit("load", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setname
	 *
	 * @param name 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setName(final String name) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		// Setters have no result, so only the token is tracked; the bracket is otherwise the same
		// as in the getters.
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setName");
			// The name string is handed over as received, null included; this class applies no
			// checks to it.
			mObject.setName(name);
		}
		finally 
		{
			_RemoteObject_exit("setName", _o);
		}
	}

	/** MEASURABLENODEInterface.list
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public com.ralnoro.collection.hlist.HListInterface list() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("list");
			// Takes no argument and returns the delegate's list reference directly.
			value = mObject.list();
		}
		finally 
		{
			_RemoteObject_exit("list", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.save
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double save() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		// The zero initialiser is never returned: if the delegate throws, the exception leaves the
		// method before the return.
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("save");
			// The double status comes back unchanged; any meaning of its values is set by the
			// delegate, not here.
			value = mObject.save();
		}
		finally 
		{
			_RemoteObject_exit("save", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.delete
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double delete() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("delete");
			// Forwarded like save; a failure inside the delegate still releases the enter token
			// through the finally block.
			value = mObject.delete();
		}
		finally 
		{
			_RemoteObject_exit("delete", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.duplicate
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public com.ralnoro.collection.hlist.HListInterface duplicate() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("duplicate");
			// Returns whatever list the delegate builds for the copy, without touching it.
			value = mObject.duplicate();
		}
		finally 
		{
			_RemoteObject_exit("duplicate", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.addurl
	 *
	 * @param URL 
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double addURL(final Object URL) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			// Entered under "addURL" with the same capitalisation as the method, which the exit
			// call repeats.
			_o = _RemoteObject_enter("addURL");
			// The URL arrives typed as Object and is passed on without a cast, so any type check
			// happens in the delegate.
			value = mObject.addURL(URL);
		}
		finally 
		{
			_RemoteObject_exit("addURL", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.geturls
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public com.ralnoro.collection.hlist.HListInterface getURLs() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getURLs");
			// Returns the delegate's URL list reference; null passes through if the delegate gives
			// null.
			value = mObject.getURLs();
		}
		finally 
		{
			_RemoteObject_exit("getURLs", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.getversion
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getVersion() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getVersion");
			// Plain read of the delegate's version string.
			value = mObject.getVersion();
		}
		finally 
		{
			_RemoteObject_exit("getVersion", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setversion
	 *
	 * @param version 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setVersion(final String version) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setVersion");
			// The version string is stored only by the delegate; this class keeps no copy.
			mObject.setVersion(version);
		}
		finally 
		{
			_RemoteObject_exit("setVersion", _o);
		}
	}

	/** MEASURABLENODEInterface.setdayofweek
	 *
	 * @param dayOfWeek 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setDayOfWeek(final String dayOfWeek) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setDayOfWeek");
			// The day-of-week value travels as a String; no parsing or range check happens in this
			// class.
			mObject.setDayOfWeek(dayOfWeek);
		}
		finally 
		{
			_RemoteObject_exit("setDayOfWeek", _o);
		}
	}

	/** MEASURABLENODEInterface.getdayofweek
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getDayOfWeek() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getDayOfWeek");
			// Counterpart of setDayOfWeek, returning the delegate's current string.
			value = mObject.getDayOfWeek();
		}
		finally 
		{
			_RemoteObject_exit("getDayOfWeek", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.validate
	 *
	 * @param mode 
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double validate(final Object mode) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("validate");
			// The mode argument is an untyped Object handed over as is, and the delegate's double
			// result is returned unchanged.
			value = mObject.validate(mode);
		}
		finally 
		{
			_RemoteObject_exit("validate", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.getrollup_this_node
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getROLLUP_THIS_NODE() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getROLLUP_THIS_NODE");
			// Upper-case accessor names are kept exactly as the delegate declares them, since the
			// call is made by name.
			value = mObject.getROLLUP_THIS_NODE();
		}
		finally 
		{
			_RemoteObject_exit("getROLLUP_THIS_NODE", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setrollup_this_node
	 *
	 * @param rollupThisNode 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setROLLUP_THIS_NODE(final String rollupThisNode) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setROLLUP_THIS_NODE");
			// Stores the flag through the delegate; this proxy does not cache it.
			mObject.setROLLUP_THIS_NODE(rollupThisNode);
		}
		finally 
		{
			_RemoteObject_exit("setROLLUP_THIS_NODE", _o);
		}
	}

	/** MEASURABLENODEInterface.getchanged_start_of_week
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getCHANGED_START_OF_WEEK() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getCHANGED_START_OF_WEEK");
			// The CHANGED_ accessors from here on are plain string pass-throughs, each wrapped in
			// its own enter/exit pair.
			value = mObject.getCHANGED_START_OF_WEEK();
		}
		finally 
		{
			_RemoteObject_exit("getCHANGED_START_OF_WEEK", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setchanged_start_of_week
	 *
	 * @param changedStartOfWeek 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setCHANGED_START_OF_WEEK(final String changedStartOfWeek) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setCHANGED_START_OF_WEEK");
			// Forwarded unchanged; a null value reaches the delegate as null.
			mObject.setCHANGED_START_OF_WEEK(changedStartOfWeek);
		}
		finally 
		{
			_RemoteObject_exit("setCHANGED_START_OF_WEEK", _o);
		}
	}

	/** MEASURABLENODEInterface.getchanged_table_label
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getCHANGED_TABLE_LABEL() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getCHANGED_TABLE_LABEL");
			// Reads the label string from the delegate.
			value = mObject.getCHANGED_TABLE_LABEL();
		}
		finally 
		{
			_RemoteObject_exit("getCHANGED_TABLE_LABEL", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setchanged_table_label
	 *
	 * @param changedTableLabel 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setCHANGED_TABLE_LABEL(final String changedTableLabel) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setCHANGED_TABLE_LABEL");
			// The enter and exit literals both name setCHANGED_TABLE_LABEL, keeping the pair
			// matched.
			mObject.setCHANGED_TABLE_LABEL(changedTableLabel);
		}
		finally 
		{
			_RemoteObject_exit("setCHANGED_TABLE_LABEL", _o);
		}
	}

	/** MEASURABLENODEInterface.getchanged_score_calculation
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getCHANGED_SCORE_CALCULATION() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getCHANGED_SCORE_CALCULATION");
			// Returns the delegate's string without conversion.
			value = mObject.getCHANGED_SCORE_CALCULATION();
		}
		finally 
		{
			_RemoteObject_exit("getCHANGED_SCORE_CALCULATION", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setchanged_score_calculation
	 *
	 * @param changedScoreCalculation 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setCHANGED_SCORE_CALCULATION(final String changedScoreCalculation) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setCHANGED_SCORE_CALCULATION");
			// Hands the string to the delegate; nothing is recorded in this class.
			mObject.setCHANGED_SCORE_CALCULATION(changedScoreCalculation);
		}
		finally 
		{
			_RemoteObject_exit("setCHANGED_SCORE_CALCULATION", _o);
		}
	}

	/** MEASURABLENODEInterface.getchanged_target_calculation
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getCHANGED_TARGET_CALCULATION() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getCHANGED_TARGET_CALCULATION");
			// Reads the delegate's value inside the same bracket as every other getter.
			value = mObject.getCHANGED_TARGET_CALCULATION();
		}
		finally 
		{
			_RemoteObject_exit("getCHANGED_TARGET_CALCULATION", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setchanged_target_calculation
	 *
	 * @param changedTargetCalculation 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setCHANGED_TARGET_CALCULATION(final String changedTargetCalculation) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setCHANGED_TARGET_CALCULATION");
			// Forwarded as received; the delegate decides how an empty string is treated.
			mObject.setCHANGED_TARGET_CALCULATION(changedTargetCalculation);
		}
		finally 
		{
			_RemoteObject_exit("setCHANGED_TARGET_CALCULATION", _o);
		}
	}

	/** MEASURABLENODEInterface.getchanged_composite_calculation
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getCHANGED_COMPOSITE_CALCULATION() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getCHANGED_COMPOSITE_CALCULATION");
			// Plain read of the delegate's string.
			value = mObject.getCHANGED_COMPOSITE_CALCULATION();
		}
		finally 
		{
			_RemoteObject_exit("getCHANGED_COMPOSITE_CALCULATION", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setchanged_composite_calculation
	 *
	 * @param changedCompositeCalculation 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setCHANGED_COMPOSITE_CALCULATION(final String changedCompositeCalculation) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setCHANGED_COMPOSITE_CALCULATION");
			// Passes the string through; if the delegate throws, the exit call in the finally
			// block still runs.
			mObject.setCHANGED_COMPOSITE_CALCULATION(changedCompositeCalculation);
		}
		finally 
		{
			_RemoteObject_exit("setCHANGED_COMPOSITE_CALCULATION", _o);
		}
	}

	/** MEASURABLENODEInterface.getchanged_outages_post_facto
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getCHANGED_OUTAGES_POST_FACTO() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getCHANGED_OUTAGES_POST_FACTO");
			// Returns the delegate's string as is.
			value = mObject.getCHANGED_OUTAGES_POST_FACTO();
		}
		finally 
		{
			_RemoteObject_exit("getCHANGED_OUTAGES_POST_FACTO", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setchanged_outages_post_facto
	 *
	 * @param changedOutagesPostFacto 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setCHANGED_OUTAGES_POST_FACTO(final String changedOutagesPostFacto) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setCHANGED_OUTAGES_POST_FACTO");
			// Forwarded to the delegate unchanged.
			mObject.setCHANGED_OUTAGES_POST_FACTO(changedOutagesPostFacto);
		}
		finally 
		{
			_RemoteObject_exit("setCHANGED_OUTAGES_POST_FACTO", _o);
		}
	}

	/** MEASURABLENODEInterface.getchanged_custom_code
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getCHANGED_CUSTOM_CODE() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getCHANGED_CUSTOM_CODE");
			// Reads the delegate's string; null passes through.
			value = mObject.getCHANGED_CUSTOM_CODE();
		}
		finally 
		{
			_RemoteObject_exit("getCHANGED_CUSTOM_CODE", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setchanged_custom_code
	 *
	 * @param changedCustomCode 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setCHANGED_CUSTOM_CODE(final String changedCustomCode) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setCHANGED_CUSTOM_CODE");
			// Hands the string to the delegate inside the enter/exit bracket.
			mObject.setCHANGED_CUSTOM_CODE(changedCustomCode);
		}
		finally 
		{
			_RemoteObject_exit("setCHANGED_CUSTOM_CODE", _o);
		}
	}

	/** MEASURABLENODEInterface.getchanged_calculation_method
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getCHANGED_CALCULATION_METHOD() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getCHANGED_CALCULATION_METHOD");
			// Returns the delegate's current string.
			value = mObject.getCHANGED_CALCULATION_METHOD();
		}
		finally 
		{
			_RemoteObject_exit("getCHANGED_CALCULATION_METHOD", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setchanged_calculation_method
	 *
	 * @param changedCalculationMethod 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setCHANGED_CALCULATION_METHOD(final String changedCalculationMethod) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setCHANGED_CALCULATION_METHOD");
			// Forwarded unchanged; no validation happens in this class.
			mObject.setCHANGED_CALCULATION_METHOD(changedCalculationMethod);
		}
		finally 
		{
			_RemoteObject_exit("setCHANGED_CALCULATION_METHOD", _o);
		}
	}

	/** MEASURABLENODEInterface.getchanged_node_name
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getCHANGED_NODE_NAME() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getCHANGED_NODE_NAME");
			// Last of the CHANGED_ getters, read straight from the delegate.
			value = mObject.getCHANGED_NODE_NAME();
		}
		finally 
		{
			_RemoteObject_exit("getCHANGED_NODE_NAME", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setchanged_node_name
	 *
	 * @param changedNodeName 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setCHANGED_NODE_NAME(final String changedNodeName) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setCHANGED_NODE_NAME");
			// Stores through the delegate, which owns the value.
			mObject.setCHANGED_NODE_NAME(changedNodeName);
		}
		finally 
		{
			_RemoteObject_exit("setCHANGED_NODE_NAME", _o);
		}
	}

	/** MEASURABLENODEInterface.createpdbtable
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double createPDBTable() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("createPDBTable");
			// Takes no argument; the double result comes straight from the delegate.
			value = mObject.createPDBTable();
		}
		finally 
		{
			_RemoteObject_exit("createPDBTable", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.registersynchaction
	 *
	 * @param synchAction 
	 * @throws ServerBusyTimeoutException 
	 */
	public void registerSynchAction(final String synchAction) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("registerSynchAction");
			// Registers one action string with the delegate and returns nothing to the caller.
			mObject.registerSynchAction(synchAction);
		}
		finally 
		{
			_RemoteObject_exit("registerSynchAction", _o);
		}
	}

	/** MEASURABLENODEInterface.registersynchactionperobjective
	 *
	 * @param synchAction 
	 * @param synchActionPerObjective 
	 * @throws ServerBusyTimeoutException 
	 */
	public void registerSynchActionPerObjective(final String synchAction, final String synchActionPerObjective) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("registerSynchActionPerObjective");
			// Both strings are passed in the same order as received, first the action and then its
			// per-objective value.
			mObject.registerSynchActionPerObjective(synchAction, synchActionPerObjective);
		}
		finally 
		{
			_RemoteObject_exit("registerSynchActionPerObjective", _o);
		}
	}

	/** MEASURABLENODEInterface.savevalues
	 *
	 * @param oper 
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double saveValues(final double oper) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			// Entered under "saveValues" before the call so the token is available to the finally
			// block.
			_o = _RemoteObject_enter("saveValues");
			// The oper double is passed unchanged and the delegate's double result is returned
			// without conversion.
			value = mObject.saveValues(oper);
		}
		finally 
		{
			_RemoteObject_exit("saveValues", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.getnodetype
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getNodeType() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getNodeType");
			// Read-only here: the class has no matching setter for the node type.
			value = mObject.getNodeType();
		}
		finally 
		{
			_RemoteObject_exit("getNodeType", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.getoutagecode
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getOutageCode() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getOutageCode");
			// Read-only pass-through of the delegate's outage code string.
			value = mObject.getOutageCode();
		}
		finally 
		{
			_RemoteObject_exit("getOutageCode", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.getchildren
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public com.ralnoro.collection.hlist.HListInterface getChildren() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getChildren");
			// Returns the delegate's child list reference without inspecting it.
			value = mObject.getChildren();
		}
		finally 
		{
			_RemoteObject_exit("getChildren", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.gettablename
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getTableName() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getTableName");
			// Reads the table name held by the delegate.
			value = mObject.getTableName();
		}
		finally 
		{
			_RemoteObject_exit("getTableName", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.settablename
	 *
	 * @param tableName 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setTableName(final String tableName) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setTableName");
			// Forwarded as received; this class keeps no copy of the table name.
			mObject.setTableName(tableName);
		}
		finally 
		{
			_RemoteObject_exit("setTableName", _o);
		}
	}

	/** MEASURABLENODEInterface.getearliestdatadatetime
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getEarliestDataDatetime() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getEarliestDataDatetime");
			// The date-time travels as a String, so format is whatever the delegate produces.
			value = mObject.getEarliestDataDatetime();
		}
		finally 
		{
			_RemoteObject_exit("getEarliestDataDatetime", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setearliestdatadatetime
	 *
	 * @param earliestDataDatetime 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setEarliestDataDatetime(final String earliestDataDatetime) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setEarliestDataDatetime");
			// The string is passed unparsed; a malformed value is not caught in this class.
			mObject.setEarliestDataDatetime(earliestDataDatetime);
		}
		finally 
		{
			_RemoteObject_exit("setEarliestDataDatetime", _o);
		}
	}

	/** MEASURABLENODEInterface.getlatestdatadatetime
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getLatestDataDatetime() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getLatestDataDatetime");
			// Returns the delegate's latest date-time string unchanged.
			value = mObject.getLatestDataDatetime();
		}
		finally 
		{
			_RemoteObject_exit("getLatestDataDatetime", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setlatestdatadatetime
	 *
	 * @param latestDataDatetime 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setLatestDataDatetime(final String latestDataDatetime) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setLatestDataDatetime");
			// Forwarded unparsed, like the earliest date-time setter.
			mObject.setLatestDataDatetime(latestDataDatetime);
		}
		finally 
		{
			_RemoteObject_exit("setLatestDataDatetime", _o);
		}
	}

	/** MEASURABLENODEInterface.geteffectivedate
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getEffectiveDate() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getEffectiveDate");
			// Reads the effective date string from the delegate.
			value = mObject.getEffectiveDate();
		}
		finally 
		{
			_RemoteObject_exit("getEffectiveDate", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.seteffectivedate
	 *
	 * @param effectiveDate 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setEffectiveDate(final String effectiveDate) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setEffectiveDate");
			// Passes the date string through without checking it against the expiration date.
			mObject.setEffectiveDate(effectiveDate);
		}
		finally 
		{
			_RemoteObject_exit("setEffectiveDate", _o);
		}
	}

	/** MEASURABLENODEInterface.getexpirationdate
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getExpirationDate() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getExpirationDate");
			// Reads the expiration date string from the delegate.
			value = mObject.getExpirationDate();
		}
		finally 
		{
			_RemoteObject_exit("getExpirationDate", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setexpirationdate
	 *
	 * @param expirationDate 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setExpirationDate(final String expirationDate) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setExpirationDate");
			// Forwarded as received; this class makes no comparison with the effective date.
			mObject.setExpirationDate(expirationDate);
		}
		finally 
		{
			_RemoteObject_exit("setExpirationDate", _o);
		}
	}

	/** MEASURABLENODEInterface.getexternalflag
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getExternalFlag() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getExternalFlag");
			// The flag is a String, not a boolean, and comes back exactly as the delegate returns
			// it.
			value = mObject.getExternalFlag();
		}
		finally 
		{
			_RemoteObject_exit("getExternalFlag", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setexternalflag
	 *
	 * @param externalFlag 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setExternalFlag(final String externalFlag) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setExternalFlag");
			// Passes the flag string through unchanged.
			mObject.setExternalFlag(externalFlag);
		}
		finally 
		{
			_RemoteObject_exit("setExternalFlag", _o);
		}
	}

	/** MEASURABLENODEInterface.getavailsloid
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double getAvailSLOId() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getAvailSLOId");
			// The id is a double end to end; this method does no rounding.
			value = mObject.getAvailSLOId();
		}
		finally 
		{
			_RemoteObject_exit("getAvailSLOId", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setavailsloid
	 *
	 * @param availSLOID 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setAvailSLOId(final double availSLOID) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setAvailSLOId");
			// The double is forwarded as given, fractional part included.
			mObject.setAvailSLOId(availSLOID);
		}
		finally 
		{
			_RemoteObject_exit("setAvailSLOId", _o);
		}
	}

	/** MEASURABLENODEInterface.getcompsloid
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double getCompSLOId() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getCompSLOId");
			// Reads the double id from the delegate.
			value = mObject.getCompSLOId();
		}
		finally 
		{
			_RemoteObject_exit("getCompSLOId", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setcompsloid
	 *
	 * @param compSLOID 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setCompSLOId(final double compSLOID) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setCompSLOId");
			// Forwarded unchanged to the delegate.
			mObject.setCompSLOId(compSLOID);
		}
		finally 
		{
			_RemoteObject_exit("setCompSLOId", _o);
		}
	}

	/** MEASURABLENODEInterface.getrespsloid
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double getRespSLOId() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getRespSLOId");
			// Returns the delegate's double id as is.
			value = mObject.getRespSLOId();
		}
		finally 
		{
			_RemoteObject_exit("getRespSLOId", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setrespsloid
	 *
	 * @param respSLOID 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setRespSLOId(final double respSLOID) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setRespSLOId");
			// Passes the double through without range checks.
			mObject.setRespSLOId(respSLOID);
		}
		finally 
		{
			_RemoteObject_exit("setRespSLOId", _o);
		}
	}

	/** MEASURABLENODEInterface.getthrusloid
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double getThruSLOId() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getThruSLOId");
			// Entered under "getThruSLOId", which matches the short method name rather than the
			// longer parameter name used in the setter.
			value = mObject.getThruSLOId();
		}
		finally 
		{
			_RemoteObject_exit("getThruSLOId", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setthrusloid
	 *
	 * @param throughputSLOID 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setThruSLOId(final double throughputSLOID) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setThruSLOId");
			// The parameter is named throughputSLOID but the delegate method called is
			// setThruSLOId; the value passes unchanged.
			mObject.setThruSLOId(throughputSLOID);
		}
		finally 
		{
			_RemoteObject_exit("setThruSLOId", _o);
		}
	}

	/** MEASURABLENODEInterface.getbegintime
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getBeginTime() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getBeginTime");
			// Reads the begin time string from the delegate.
			value = mObject.getBeginTime();
		}
		finally 
		{
			_RemoteObject_exit("getBeginTime", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setbegintime
	 *
	 * @param beginTime 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setBeginTime(final String beginTime) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setBeginTime");
			// Forwarded as received; no ordering check against the end time happens here.
			mObject.setBeginTime(beginTime);
		}
		finally 
		{
			_RemoteObject_exit("setBeginTime", _o);
		}
	}

	/** MEASURABLENODEInterface.getendtime
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getEndTime() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getEndTime");
			// Returns the delegate's end time string.
			value = mObject.getEndTime();
		}
		finally 
		{
			_RemoteObject_exit("getEndTime", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setendtime
	 *
	 * @param endTime 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setEndTime(final String endTime) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setEndTime");
			// Passes the end time through unparsed.
			mObject.setEndTime(endTime);
		}
		finally 
		{
			_RemoteObject_exit("setEndTime", _o);
		}
	}

	/** MEASURABLENODEInterface.getbegindate
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getBeginDate() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getBeginDate");
			// Reads the begin date string from the delegate.
			value = mObject.getBeginDate();
		}
		finally 
		{
			_RemoteObject_exit("getBeginDate", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setbegindate
	 *
	 * @param beginDate 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setBeginDate(final String beginDate) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setBeginDate");
			// Forwarded unchanged; begin and end dates are not compared in this class.
			mObject.setBeginDate(beginDate);
		}
		finally 
		{
			_RemoteObject_exit("setBeginDate", _o);
		}
	}

	/** MEASURABLENODEInterface.getenddate
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getEndDate() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getEndDate");
			// Returns the delegate's end date string.
			value = mObject.getEndDate();
		}
		finally 
		{
			_RemoteObject_exit("getEndDate", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setenddate
	 *
	 * @param endDate 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setEndDate(final String endDate) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setEndDate");
			// Passes the end date string through.
			mObject.setEndDate(endDate);
		}
		finally 
		{
			_RemoteObject_exit("setEndDate", _o);
		}
	}

	/** MEASURABLENODEInterface.setrecurrencepattern
	 *
	 * @param recurrencePattern 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setRecurrencePattern(final String recurrencePattern) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setRecurrencePattern");
			// The pattern string goes to the delegate as is; this class does not interpret it.
			mObject.setRecurrencePattern(recurrencePattern);
		}
		finally 
		{
			_RemoteObject_exit("setRecurrencePattern", _o);
		}
	}

	/** MEASURABLENODEInterface.getrecurrencepattern
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getRecurrencePattern() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getRecurrencePattern");
			// Returns the stored pattern string unchanged.
			value = mObject.getRecurrencePattern();
		}
		finally 
		{
			_RemoteObject_exit("getRecurrencePattern", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setdayofmonth
	 *
	 * @param dayOfMonth 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setDayOfMonth(final double dayOfMonth) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setDayOfMonth");
			// The day is a double, so a value such as 15.5 reaches the delegate without being
			// rounded or rejected here.
			mObject.setDayOfMonth(dayOfMonth);
		}
		finally 
		{
			_RemoteObject_exit("setDayOfMonth", _o);
		}
	}

	/** MEASURABLENODEInterface.getdayofmonth
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double getDayOfMonth() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getDayOfMonth");
			// Returns the delegate's double unchanged.
			value = mObject.getDayOfMonth();
		}
		finally 
		{
			_RemoteObject_exit("getDayOfMonth", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setweekinmonth
	 *
	 * @param weekInMonth 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setWeekInMonth(final double weekInMonth) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setWeekInMonth");
			// Forwarded as a double with no range check, so 0 or 6 pass through the same as 2.
			mObject.setWeekInMonth(weekInMonth);
		}
		finally 
		{
			_RemoteObject_exit("setWeekInMonth", _o);
		}
	}

	/** MEASURABLENODEInterface.getweekinmonth
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double getWeekInMonth() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getWeekInMonth");
			// Returns the week value exactly as the delegate gives it.
			value = mObject.getWeekInMonth();
		}
		finally 
		{
			_RemoteObject_exit("getWeekInMonth", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setlastdayofmonth
	 *
	 * @param lastDayOfMonth 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setLastDayOfMonth(final String lastDayOfMonth) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setLastDayOfMonth");
			// Unlike the numeric day and week, this value travels as a String.
			mObject.setLastDayOfMonth(lastDayOfMonth);
		}
		finally 
		{
			_RemoteObject_exit("setLastDayOfMonth", _o);
		}
	}

	/** MEASURABLENODEInterface.getlastdayofmonth
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getLastDayOfMonth() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getLastDayOfMonth");
			// Returns the delegate's string.
			value = mObject.getLastDayOfMonth();
		}
		finally 
		{
			_RemoteObject_exit("getLastDayOfMonth", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.getsunday
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getSunday() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getSunday");
			// The day-name accessors from here on are string pass-throughs, one enter/exit pair
			// per call.
			value = mObject.getSunday();
		}
		finally 
		{
			_RemoteObject_exit("getSunday", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setsunday
	 *
	 * @param sunday 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setSunday(final String sunday) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setSunday");
			// Forwarded unchanged to the delegate.
			mObject.setSunday(sunday);
		}
		finally 
		{
			_RemoteObject_exit("setSunday", _o);
		}
	}

	/** MEASURABLENODEInterface.getmonday
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getMonday() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getMonday");
			// Reads the delegate's string.
			value = mObject.getMonday();
		}
		finally 
		{
			_RemoteObject_exit("getMonday", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setmonday
	 *
	 * @param monday 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setMonday(final String monday) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setMonday");
			// Passes the string through.
			mObject.setMonday(monday);
		}
		finally 
		{
			_RemoteObject_exit("setMonday", _o);
		}
	}

	/** MEASURABLENODEInterface.gettuesday
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getTuesday() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getTuesday");
			// Reads the delegate's string.
			value = mObject.getTuesday();
		}
		finally 
		{
			_RemoteObject_exit("getTuesday", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.settuesday
	 *
	 * @param tuesday 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setTuesday(final String tuesday) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setTuesday");
			// Forwarded as received.
			mObject.setTuesday(tuesday);
		}
		finally 
		{
			_RemoteObject_exit("setTuesday", _o);
		}
	}

	/** MEASURABLENODEInterface.getwednesday
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getWednesday() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getWednesday");
			// Reads the delegate's string.
			value = mObject.getWednesday();
		}
		finally 
		{
			_RemoteObject_exit("getWednesday", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setwednesday
	 *
	 * @param wednesday 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setWednesday(final String wednesday) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setWednesday");
			// Passes the string through unchanged.
			mObject.setWednesday(wednesday);
		}
		finally 
		{
			_RemoteObject_exit("setWednesday", _o);
		}
	}

	/** MEASURABLENODEInterface.getthursday
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getThursday() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getThursday");
			// Reads the delegate's string.
			value = mObject.getThursday();
		}
		finally 
		{
			_RemoteObject_exit("getThursday", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setthursday
	 *
	 * @param thursday 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setThursday(final String thursday) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setThursday");
			// Forwarded as received.
			mObject.setThursday(thursday);
		}
		finally 
		{
			_RemoteObject_exit("setThursday", _o);
		}
	}

	/** MEASURABLENODEInterface.getfriday
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getFriday() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getFriday");
			// Reads the delegate's string.
			value = mObject.getFriday();
		}
		finally 
		{
			_RemoteObject_exit("getFriday", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setfriday
	 *
	 * @param friday 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setFriday(final String friday) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setFriday");
			// Passes the string through.
			mObject.setFriday(friday);
		}
		finally 
		{
			_RemoteObject_exit("setFriday", _o);
		}
	}

	/** MEASURABLENODEInterface.getsaturday
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getSaturday() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getSaturday");
			// Reads the delegate's string.
			value = mObject.getSaturday();
		}
		finally 
		{
			_RemoteObject_exit("getSaturday", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setsaturday
	 *
	 * @param saturday 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setSaturday(final String saturday) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setSaturday");
			// Last day-name setter, forwarded unchanged.
			mObject.setSaturday(saturday);
		}
		finally 
		{
			_RemoteObject_exit("setSaturday", _o);
		}
	}

	/** MEASURABLENODEInterface.getavailabilityobjective
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public com.ralnoro.collection.hlist.HListInterface getAvailabilityObjective() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getAvailabilityObjective");
			// The getter returns a list, while the matching setter takes a plain Object and
			// returns a double.
			value = mObject.getAvailabilityObjective();
		}
		finally 
		{
			_RemoteObject_exit("getAvailabilityObjective", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setavailabilityobjective
	 *
	 * @param objective 
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double setAvailabilityObjective(final Object objective) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setAvailabilityObjective");
			// The objective goes through untyped and the delegate's double result is returned
			// unchanged.
			value = mObject.setAvailabilityObjective(objective);
		}
		finally 
		{
			_RemoteObject_exit("setAvailabilityObjective", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.getthroughputobjective
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public com.ralnoro.collection.hlist.HListInterface getThroughputObjective() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getThroughputObjective");
			// Returns the delegate's objective list reference.
			value = mObject.getThroughputObjective();
		}
		finally 
		{
			_RemoteObject_exit("getThroughputObjective", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setthroughputobjective
	 *
	 * @param objective 
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double setThroughputObjective(final Object objective) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setThroughputObjective");
			// Forwarded as an Object, with the double result passed back.
			value = mObject.setThroughputObjective(objective);
		}
		finally 
		{
			_RemoteObject_exit("setThroughputObjective", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.getcompositeobjective
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public com.ralnoro.collection.hlist.HListInterface getCompositeObjective() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getCompositeObjective");
			// Returns the delegate's objective list reference.
			value = mObject.getCompositeObjective();
		}
		finally 
		{
			_RemoteObject_exit("getCompositeObjective", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setcompositeobjective
	 *
	 * @param objective 
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double setCompositeObjective(final Object objective) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setCompositeObjective");
			// Same shape as the other objective setters: Object in, double out, both unchanged.
			value = mObject.setCompositeObjective(objective);
		}
		finally 
		{
			_RemoteObject_exit("setCompositeObjective", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.getresponsetimeobjective
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public com.ralnoro.collection.hlist.HListInterface getResponseTimeObjective() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getResponseTimeObjective");
			// Returns the delegate's objective list reference.
			value = mObject.getResponseTimeObjective();
		}
		finally 
		{
			_RemoteObject_exit("getResponseTimeObjective", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setresponsetimeobjective
	 *
	 * @param objective 
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double setResponseTimeObjective(final Object objective) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setResponseTimeObjective");
			// Forwarded untyped; the double result is returned unchanged.
			value = mObject.setResponseTimeObjective(objective);
		}
		finally 
		{
			_RemoteObject_exit("setResponseTimeObjective", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.getoutages
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public com.ralnoro.collection.hlist.HListInterface getOutages() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getOutages");
			// Returns the delegate's outage list reference.
			value = mObject.getOutages();
		}
		finally 
		{
			_RemoteObject_exit("getOutages", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.addoutage
	 *
	 * @param outage 
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double addOutage(final Object outage) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("addOutage");
			// The outage is passed as an Object; its type is checked, if at all, by the delegate.
			value = mObject.addOutage(outage);
		}
		finally 
		{
			_RemoteObject_exit("addOutage", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.removeoutage
	 *
	 * @param outage 
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double removeOutage(final Object outage) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("removeOutage");
			// Passes the same kind of Object as addOutage and returns the delegate's double
			// result.
			value = mObject.removeOutage(outage);
		}
		finally 
		{
			_RemoteObject_exit("removeOutage", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.clearoutages
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double clearOutages() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("clearOutages");
			// Takes no argument and returns the delegate's double result.
			value = mObject.clearOutages();
		}
		finally 
		{
			_RemoteObject_exit("clearOutages", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.duplicatecatalogobject
	 *
	 * @param catalogId 
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public com.ralnoro.collection.hlist.HListInterface duplicateCatalogObject(final double catalogId) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("duplicateCatalogObject");
			// The catalog id travels as a double, with the same 2^53 limit on exact whole numbers
			// as load.
			value = mObject.duplicateCatalogObject(catalogId);
		}
		finally 
		{
			_RemoteObject_exit("duplicateCatalogObject", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.generatepdbformulas
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double generatePDBFormulas() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("generatePDBFormulas");
			// No arguments; the double comes straight from the delegate.
			value = mObject.generatePDBFormulas();
		}
		finally 
		{
			_RemoteObject_exit("generatePDBFormulas", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.purgedatastats
	 *
	 * @param criteria 
	 * @throws ServerBusyTimeoutException 
	 */
	public void purgeDataStats(final Object criteria) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("purgeDataStats");
			// Returns nothing, unlike purgePDBTable below, which takes the same kind of criteria
			// but returns a double.
			mObject.purgeDataStats(criteria);
		}
		finally 
		{
			_RemoteObject_exit("purgeDataStats", _o);
		}
	}

	/** MEASURABLENODEInterface.purgepdbtable
	 *
	 * @param criteria 
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double purgePDBTable(final Object criteria) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("purgePDBTable");
			// The criteria object goes through untyped and the double result comes back unchanged.
			value = mObject.purgePDBTable(criteria);
		}
		finally 
		{
			_RemoteObject_exit("purgePDBTable", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.preparenodeforrefresh
	 *
	 * @param theOptions 
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double prepareNodeForRefresh(final Object theOptions) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("prepareNodeForRefresh");
			// The options object is forwarded as received and the delegate's double result is
			// returned.
			value = mObject.prepareNodeForRefresh(theOptions);
		}
		finally 
		{
			_RemoteObject_exit("prepareNodeForRefresh", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.updatepdbtablelabel
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double updatePDBTableLabel() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("updatePDBTableLabel");
			// No arguments; returns the delegate's double result.
			value = mObject.updatePDBTableLabel();
		}
		finally 
		{
			_RemoteObject_exit("updatePDBTableLabel", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.generateoutagecode
	 *
	 * @param outage 
	 * @throws ServerBusyTimeoutException 
	 */
	public void generateOutageCode(final Object outage) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("generateOutageCode");
			// Takes an outage Object and returns nothing, so any generated code has to be read
			// through getOutageCode.
			mObject.generateOutageCode(outage);
		}
		finally 
		{
			_RemoteObject_exit("generateOutageCode", _o);
		}
	}

	/** MEASURABLENODEInterface.includerollupcommonpart3
	 *
	 * 
	 * @throws ServerBusyTimeoutException 
	 */
	public void includeRollupCommonPart3() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("includeRollupCommonPart3");
			// No arguments and no result; only the enter/exit bracket surrounds the call.
			mObject.includeRollupCommonPart3();
		}
		finally 
		{
			_RemoteObject_exit("includeRollupCommonPart3", _o);
		}
	}

	/** MEASURABLENODEInterface.rollup
	 *
	 * @param parm1 
	 * @param parm2 
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double Rollup(final Object parm1, final String parm2) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			// The enter name keeps the upper-case "Rollup" spelling of the method, unlike the
			// lower-case style of its neighbours.
			_o = _RemoteObject_enter("Rollup");
			// Both arguments go through in order, the Object first and the String second.
			value = mObject.Rollup(parm1, parm2);
		}
		finally 
		{
			_RemoteObject_exit("Rollup", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.getsynchaction
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getSynchAction() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getSynchAction");
			// Reads the action string the delegate holds.
			value = mObject.getSynchAction();
		}
		finally 
		{
			_RemoteObject_exit("getSynchAction", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.clearsynchaction
	 *
	 * 
	 * @throws ServerBusyTimeoutException 
	 */
	public void clearSynchAction() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("clearSynchAction");
			// No arguments or result; the call is made only for its effect on the delegate.
			mObject.clearSynchAction();
		}
		finally 
		{
			_RemoteObject_exit("clearSynchAction", _o);
		}
	}

	/** MEASURABLENODEInterface.synch
	 *
	 * @param options 
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double synch(final Object options) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("synch");
			// The options object is forwarded untyped and the double result returned unchanged.
			value = mObject.synch(options);
		}
		finally 
		{
			_RemoteObject_exit("synch", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.getnotes
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getNotes() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getNotes");
			// Reads the notes string from the delegate.
			value = mObject.getNotes();
		}
		finally 
		{
			_RemoteObject_exit("getNotes", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setnotes
	 *
	 * @param notes 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setNotes(final String notes) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setNotes");
			// Forwarded unchanged; no length limit is applied here.
			mObject.setNotes(notes);
		}
		finally 
		{
			_RemoteObject_exit("setNotes", _o);
		}
	}

	/** MEASURABLENODEInterface.submitlogentry
	 *
	 * @param entryTitle 
	 * @param entryMessage 
	 * @throws ServerBusyTimeoutException 
	 */
	public void submitLogEntry(final String entryTitle, final String entryMessage) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("submitLogEntry");
			// The title is passed first and the message second, the same order as the parameters.
			mObject.submitLogEntry(entryTitle, entryMessage);
		}
		finally 
		{
			_RemoteObject_exit("submitLogEntry", _o);
		}
	}

	/** MEASURABLENODEInterface.removeurl
	 *
	 * @param URL 
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double removeURL(final Object URL) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("removeURL");
			// Counterpart of addURL, passing the same kind of Object and returning the delegate's
			// double result.
			value = mObject.removeURL(URL);
		}
		finally 
		{
			_RemoteObject_exit("removeURL", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.clearurls
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double clearURLs() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("clearURLs");
			// No arguments; returns the delegate's double result.
			value = mObject.clearURLs();
		}
		finally 
		{
			_RemoteObject_exit("clearURLs", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.loadkeepopen
	 *
	 * @param id 
	 * @param keepOpen 
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double loadKeepOpen(final double id, final double keepOpen) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("loadKeepOpen");
			// Both doubles are passed in order, id then keepOpen, and the result comes back
			// unchanged.
			value = mObject.loadKeepOpen(id, keepOpen);
		}
		finally 
		{
			_RemoteObject_exit("loadKeepOpen", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.addparent
	 *
	 * @param objectId 
	 * @throws ServerBusyTimeoutException 
	 */
	public void addParent(final Object objectId) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("addParent");
			// The id arrives as an Object here, not as the double used by load.
			mObject.addParent(objectId);
		}
		finally 
		{
			_RemoteObject_exit("addParent", _o);
		}
	}

	/** MEASURABLENODEInterface.removeparent
	 *
	 * @param objectId 
	 * @throws ServerBusyTimeoutException 
	 */
	public void removeParent(final Object objectId) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("removeParent");
			// Forwarded like addParent, with the id as an Object.
			mObject.removeParent(objectId);
		}
		finally 
		{
			_RemoteObject_exit("removeParent", _o);
		}
	}

	/** MEASURABLENODEInterface.getid
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double getID() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getID");
			// Returns the delegate's id as a double, subject to the 2^53 limit on exact whole
			// numbers.
			value = mObject.getID();
		}
		finally 
		{
			_RemoteObject_exit("getID", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.refresh
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double refresh() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("refresh");
			// No arguments; returns the delegate's double result.
			value = mObject.refresh();
		}
		finally 
		{
			_RemoteObject_exit("refresh", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.refreshparents
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double refreshParents() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("refreshParents");
			// Same shape as refresh: no arguments, double result passed back.
			value = mObject.refreshParents();
		}
		finally 
		{
			_RemoteObject_exit("refreshParents", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.getmoduser
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getModuser() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getModuser");
			// Read-only here: the class has no matching setter for this string.
			value = mObject.getModuser();
		}
		finally 
		{
			_RemoteObject_exit("getModuser", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.savewithauditlogflag
	 *
	 * @param auditLogFlag 
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double saveWithAuditLogFlag(final double auditLogFlag) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("saveWithAuditLogFlag");
			// The flag is a double rather than a boolean and is forwarded without conversion.
			value = mObject.saveWithAuditLogFlag(auditLogFlag);
		}
		finally 
		{
			_RemoteObject_exit("saveWithAuditLogFlag", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.forcesave
	 *
	 * 
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double forceSave() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("forceSave");
			// No arguments; returns the delegate's double result.
			value = mObject.forceSave();
		}
		finally 
		{
			_RemoteObject_exit("forceSave", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.getdeleteflag
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getDeleteFlag() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getDeleteFlag");
			// Read-only string pass-through.
			value = mObject.getDeleteFlag();
		}
		finally 
		{
			_RemoteObject_exit("getDeleteFlag", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.getcreated
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getCreated() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getCreated");
			// Read-only string from the delegate.
			value = mObject.getCreated();
		}
		finally 
		{
			_RemoteObject_exit("getCreated", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.getmodified
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getModified() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getModified");
			// Read-only string from the delegate.
			value = mObject.getModified();
		}
		finally 
		{
			_RemoteObject_exit("getModified", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.getdeleted
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getDeleted() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getDeleted");
			// Read-only string from the delegate.
			value = mObject.getDeleted();
		}
		finally 
		{
			_RemoteObject_exit("getDeleted", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.getsas_supplied
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public String getSasSupplied() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		String value = null;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getSasSupplied");
			// The enter name is "getSasSupplied" even though the Javadoc spells the delegate field
			// with an underscore.
			value = mObject.getSasSupplied();
		}
		finally 
		{
			_RemoteObject_exit("getSasSupplied", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setsas_supplied
	 *
	 * @param sasSupplied 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setSasSupplied(final String sasSupplied) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setSasSupplied");
			// Forwarded as received.
			mObject.setSasSupplied(sasSupplied);
		}
		finally 
		{
			_RemoteObject_exit("setSasSupplied", _o);
		}
	}

	/** MEASURABLENODEInterface.getupdatecount
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double getUpdateCount() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getUpdateCount");
			// Read-only double from the delegate.
			value = mObject.getUpdateCount();
		}
		finally 
		{
			_RemoteObject_exit("getUpdateCount", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.getmasterid
	 *
	 * @return 
	 * @throws ServerBusyTimeoutException 
	 */
	public double getMasterId() throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		double value = 0;
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("getMasterId");
			// Returns the delegate's double id.
			value = mObject.getMasterId();
		}
		finally 
		{
			_RemoteObject_exit("getMasterId", _o);
		}
		return value;
	}

	/** MEASURABLENODEInterface.setmasterid
	 *
	 * @param masterId 
	 * @throws ServerBusyTimeoutException 
	 */
	public void setMasterId(final double masterId) throws com.ralnoro.rmi.ServerBusyTimeoutException 
	{
		Object _o = null;
		try 
		{
			_o = _RemoteObject_enter("setMasterId");
			// Forwarded as a double with no check.
			mObject.setMasterId(masterId);
		}
		finally 
		{
			_RemoteObject_exit("setMasterId", _o);
		}
	}

	/**
	 * Delegate that every forwarding method calls; only the two instance methods set it, stop()
	 * clears it, and no forwarding method checks it for null.
	 */
	private MEASURABLENODEInterface mObject;
	/**
	 * Copied from _RemoteObject_getDebug in the two instance methods and reset to false in stop().
	 */
	private boolean mTracing;

}
