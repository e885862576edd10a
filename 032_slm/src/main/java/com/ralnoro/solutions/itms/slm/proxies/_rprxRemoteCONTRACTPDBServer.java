/*
 * Serves the remote CONTRACTPDB operations by forwarding each call to a local CONTRACTPDBInterface
 * delegate supplied by RMIBaseServer. The delegate is stored in mObject by either instance hook,
 * so _RemoteObject_newInstance or _RemoteObject_getInstance must run before any forwarding method,
 * and stop() clears it again. Every forwarding method follows one pattern. It takes a token from
 * _RemoteObject_enter under its own name, calls the delegate with the same arguments in the same
 * order, and hands the token to _RemoteObject_exit in a finally block. The exit step therefore
 * runs whether the delegate returns or throws, and results go back to the caller unchanged.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.rmi.RemoteException;

public class _rprxRemoteCONTRACTPDBServer extends RMIBaseServer implements _rprxRemoteCONTRACTPDB
{
	/**
	 * Receives every forwarded call. It is null until an instance hook runs and again after
	 * stop(); a forwarding call made in either state throws NullPointerException when it
	 * dereferences this field.
	 */
	private CONTRACTPDBInterface mObject = null;
	/**
	 * Copy of the base class's debug setting, refreshed together with the delegate in each
	 * instance hook.
	 */
	private boolean mTracing;

	public void stop()
	{
		// Both fields are cleared before the base class stops, so the delegate reference is
		// dropped even if super.stop() throws.
		mObject = null;
		mTracing = false;
		super.stop();
	}

	public _rprxRemoteCONTRACTPDBServer() throws RemoteException, Exception
	{
		super();
		// Runs once at construction, before either instance hook can fetch a delegate.
		_RMIBaseServer_setReuseSingleDelegate(false);
	}

	public static void main(String[] args)
	{
		// Entry point: passes the service name, this class's package and the command-line
		// arguments unchanged to the base class's startup routine.
		_RMIBaseServer_main("CONTRACTPDB", "com.ralnoro.solutions.itms.slm.proxies", args);
	}

	public void _RemoteObject_newInstance() throws RemoteException, Exception
	{
		// The base class must create the instance first; only then is the delegate read and cast.
		// The cast throws ClassCastException if the delegate does not implement
		// CONTRACTPDBInterface.
		super._RemoteObject_newInstance();
		mObject = (CONTRACTPDBInterface)_RMIBaseServer_getDelegate();
		mTracing = _RemoteObject_getDebug();
	}

	public void _RemoteObject_getInstance() throws RemoteException, Exception
	{
		// Repeats the refresh done for a new instance. Both hooks must update mObject, or later
		// calls would keep reaching whatever delegate was stored before.
		super._RemoteObject_getInstance();
		mObject = (CONTRACTPDBInterface)_RMIBaseServer_getDelegate();
		mTracing = _RemoteObject_getDebug();
	}

	/**
	 * Empty body: all setup happens in the constructor and the instance hooks.
	 */
	public void _RemoteConstructor() throws RemoteException
	{
	}

	public String getName() throws ServerBusyTimeoutException
	{
		// Starts as null only so the variable is definitely assigned. If the delegate throws, the
		// exception propagates after the finally block and this value is never returned.
		String value = null;
		// Declared outside the try and set to null so the finally block can always pass it. If
		// _RemoteObject_enter itself throws, _RemoteObject_exit receives null.
		Object _o = null;

		try
		{
			// The same name string goes to _RemoteObject_exit below; each method uses its own name
			// for both calls, so the pair can be matched.
			_o = _RemoteObject_enter("getName");

			value = mObject.getName();
		}
		finally
		{
			// Pairs with the enter call on normal return and on exception alike.
			_RemoteObject_exit("getName",_o);
		}
		return value;
	}

	public HListInterface getParent() throws ServerBusyTimeoutException
	{
		HListInterface value = null;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("getParent");

			value = mObject.getParent();
		}
		finally
		{
			_RemoteObject_exit("getParent",_o);
		}
		return value;
	}

	/**
	 * The id is forwarded as a double without conversion. Whatever list the delegate returns,
	 * including null, goes back as is.
	 */
	public HListInterface load(double id) throws ServerBusyTimeoutException
	{
		HListInterface value = null;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("load");

			value = mObject.load(id);
		}
		finally
		{
			_RemoteObject_exit("load",_o);
		}
		return value;
	}

	/**
	 * Void methods use the same enter/exit pairing, but they have no result to hold.
	 */
	public void setName(String name) throws ServerBusyTimeoutException
	{
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("setName");

						mObject.setName(name);
		}
		finally
		{
			_RemoteObject_exit("setName",_o);
		}
	}

	public HListInterface list() throws ServerBusyTimeoutException
	{
		HListInterface value = null;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("list");

			value = mObject.list();
		}
		finally
		{
			_RemoteObject_exit("list",_o);
		}
		return value;
	}

	/**
	 * Numeric results are doubles. The 0 default is never returned on failure, because a delegate
	 * exception skips the return statement.
	 */
	public double save() throws ServerBusyTimeoutException
	{
		double value = 0;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("save");

			value = mObject.save();
		}
		finally
		{
			_RemoteObject_exit("save",_o);
		}
		return value;
	}

	public double delete() throws ServerBusyTimeoutException
	{
		double value = 0;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("delete");

			value = mObject.delete();
		}
		finally
		{
			_RemoteObject_exit("delete",_o);
		}
		return value;
	}

	/**
	 * Like every getter here, this passes no arguments and returns the delegate's string
	 * unchanged.
	 */
	public String getPath() throws ServerBusyTimeoutException
	{
		String value = null;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("getPath");

			value = mObject.getPath();
		}
		finally
		{
			_RemoteObject_exit("getPath",_o);
		}
		return value;
	}

	public HListInterface duplicate() throws ServerBusyTimeoutException
	{
		HListInterface value = null;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("duplicate");

			value = mObject.duplicate();
		}
		finally
		{
			_RemoteObject_exit("duplicate",_o);
		}
		return value;
	}

	public double addURL(Object url) throws ServerBusyTimeoutException
	{
		double value = 0;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("addURL");

			value = mObject.addURL(url);
		}
		finally
		{
			_RemoteObject_exit("addURL",_o);
		}
		return value;
	}

	public HListInterface getURLs() throws ServerBusyTimeoutException
	{
		HListInterface value = null;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("getURLs");

			value = mObject.getURLs();
		}
		finally
		{
			_RemoteObject_exit("getURLs",_o);
		}
		return value;
	}

	/**
	 * All three arguments reach the delegate in declared order: chckObj, then severity, then
	 * masterName, with no checks or conversion here.
	 */
	public double validate(Object chckObj, double severity, String masterName) throws ServerBusyTimeoutException
	{
		double value = 0;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("validate");

			value = mObject.validate(chckObj,severity,masterName);
		}
		finally
		{
			_RemoteObject_exit("validate",_o);
		}
		return value;
	}

	public double pdbExists() throws ServerBusyTimeoutException
	{
		double value = 0;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("pdbExists");

			value = mObject.pdbExists();
		}
		finally
		{
			_RemoteObject_exit("pdbExists",_o);
		}
		return value;
	}

	public double saveValues(double id) throws ServerBusyTimeoutException
	{
		double value = 0;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("saveValues");

			value = mObject.saveValues(id);
		}
		finally
		{
			_RemoteObject_exit("saveValues",_o);
		}
		return value;
	}

	public void setPath(String val) throws ServerBusyTimeoutException
	{
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("setPath");

						mObject.setPath(val);
		}
		finally
		{
			_RemoteObject_exit("setPath",_o);
		}
	}

	public double deactivate() throws ServerBusyTimeoutException
	{
		double value = 0;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("deactivate");

			value = mObject.deactivate();
		}
		finally
		{
			_RemoteObject_exit("deactivate",_o);
		}
		return value;
	}

	public double setStartOfWeek(String weekday) throws ServerBusyTimeoutException
	{
		double value = 0;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("setStartOfWeek");

			value = mObject.setStartOfWeek(weekday);
		}
		finally
		{
			_RemoteObject_exit("setStartOfWeek",_o);
		}
		return value;
	}

	/**
	 * hierId goes first and name second, matching the delegate's parameter order.
	 */
	public double createPDB(double hierId, String name) throws ServerBusyTimeoutException
	{
		double value = 0;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("createPDB");

			value = mObject.createPDB(hierId,name);
		}
		finally
		{
			_RemoteObject_exit("createPDB",_o);
		}
		return value;
	}

	/**
	 * activateForRead and activateForWrite differ only in the delegate method they call; both
	 * forward hierId and userId unchanged.
	 */
	public double activateForRead(double hierId, String userId) throws ServerBusyTimeoutException
	{
		double value = 0;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("activateForRead");

			value = mObject.activateForRead(hierId,userId);
		}
		finally
		{
			_RemoteObject_exit("activateForRead",_o);
		}
		return value;
	}

	public double activateForWrite(double hierId, String userId) throws ServerBusyTimeoutException
	{
		double value = 0;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("activateForWrite");

			value = mObject.activateForWrite(hierId,userId);
		}
		finally
		{
			_RemoteObject_exit("activateForWrite",_o);
		}
		return value;
	}

	public HListInterface getTables() throws ServerBusyTimeoutException
	{
		HListInterface value = null;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("getTables");

			value = mObject.getTables();
		}
		finally
		{
			_RemoteObject_exit("getTables",_o);
		}
		return value;
	}

	public String getNotes() throws ServerBusyTimeoutException
	{
		String value = null;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("getNotes");

			value = mObject.getNotes();
		}
		finally
		{
			_RemoteObject_exit("getNotes",_o);
		}
		return value;
	}

	public void setNotes(String val) throws ServerBusyTimeoutException
	{
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("setNotes");

						mObject.setNotes(val);
		}
		finally
		{
			_RemoteObject_exit("setNotes",_o);
		}
	}

	/**
	 * Both strings are forwarded in the order received; nothing is returned to the caller.
	 */
	public void submitLogEntry(String param1, String param2) throws ServerBusyTimeoutException
	{
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("submitLogEntry");

						mObject.submitLogEntry(param1,param2);
		}
		finally
		{
			_RemoteObject_exit("submitLogEntry",_o);
		}
	}

	public double removeURL(Object param1) throws ServerBusyTimeoutException
	{
		double value = 0;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("removeURL");

			value = mObject.removeURL(param1);
		}
		finally
		{
			_RemoteObject_exit("removeURL",_o);
		}
		return value;
	}

	public double clearURLs() throws ServerBusyTimeoutException
	{
		double value = 0;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("clearURLs");

			value = mObject.clearURLs();
		}
		finally
		{
			_RemoteObject_exit("clearURLs",_o);
		}
		return value;
	}

	/**
	 * Unlike activateForRead, the second argument here is a double, and it is forwarded unchanged.
	 */
	public double loadKeepOpen(double hierId, double userId) throws ServerBusyTimeoutException
	{
		double value = 0;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("loadKeepOpen");

			value = mObject.loadKeepOpen(hierId,userId);
		}
		finally
		{
			_RemoteObject_exit("loadKeepOpen",_o);
		}
		return value;
	}

	public void addParent(Object param1) throws ServerBusyTimeoutException
	{
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("addParent");

		 	mObject.addParent(param1);
		}
		finally
		{
			_RemoteObject_exit("addParent",_o);
		}
	}

	public void removeParent(Object param1) throws ServerBusyTimeoutException
	{
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("removeParent");

		 	mObject.removeParent(param1);
		}
		finally
		{
			_RemoteObject_exit("removeParent",_o);
		}
	}

	public double getID() throws ServerBusyTimeoutException
	{
		double value = 0;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("getID");

			value = mObject.getID();
		}
		finally
		{
			_RemoteObject_exit("getID",_o);
		}
		return value;
	}

	public double refresh() throws ServerBusyTimeoutException
	{
		double value = 0;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("refresh");

			value = mObject.refresh();
		}
		finally
		{
			_RemoteObject_exit("refresh",_o);
		}
		return value;
	}

	public double refreshParents() throws ServerBusyTimeoutException
	{
		double value = 0;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("refreshParents");

			value = mObject.refreshParents();
		}
		finally
		{
			_RemoteObject_exit("refreshParents",_o);
		}
		return value;
	}

	public String getModuser() throws ServerBusyTimeoutException
	{
		String value = null;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("getModuser");

			value = mObject.getModuser();
		}
		finally
		{
			_RemoteObject_exit("getModuser",_o);
		}
		return value;
	}

	/**
	 * The flag is forwarded as a double; how the delegate reads it is decided there, not here.
	 */
	public double saveWithAuditLogFlag(double param1) throws ServerBusyTimeoutException
	{
		double value = 0;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("saveWithAuditLogFlag");

			value = mObject.saveWithAuditLogFlag(param1);
		}
		finally
		{
			_RemoteObject_exit("saveWithAuditLogFlag",_o);
		}
		return value;
	}

	public double forceSave() throws ServerBusyTimeoutException
	{
		double value = 0;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("forceSave");

			value = mObject.forceSave();
		}
		finally
		{
			_RemoteObject_exit("forceSave",_o);
		}
		return value;
	}

	/**
	 * The delete flag is a String rather than a double, and it is returned exactly as the delegate
	 * gives it.
	 */
	public String getDeleteFlag() throws ServerBusyTimeoutException
	{
		String value = null;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("getDeleteFlag");

			value = mObject.getDeleteFlag();
		}
		finally
		{
			_RemoteObject_exit("getDeleteFlag",_o);
		}
		return value;
	}

	public String getCreated() throws ServerBusyTimeoutException
	{
		String value = null;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("getCreated");

			value = mObject.getCreated();
		}
		finally
		{
			_RemoteObject_exit("getCreated",_o);
		}
		return value;
	}

	public String getModified() throws ServerBusyTimeoutException
	{
		String value = null;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("getModified");

			value = mObject.getModified();
		}
		finally
		{
			_RemoteObject_exit("getModified",_o);
		}
		return value;
	}

	public String getDeleted() throws ServerBusyTimeoutException
	{
		String value = null;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("getDeleted");

			value = mObject.getDeleted();
		}
		finally
		{
			_RemoteObject_exit("getDeleted",_o);
		}
		return value;
	}

	public String getSasSupplied() throws ServerBusyTimeoutException
	{
		String value = null;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("getSasSupplied");

			value = mObject.getSasSupplied();
		}
		finally
		{
			_RemoteObject_exit("getSasSupplied",_o);
		}
		return value;
	}

	public void setSasSupplied(String param1) throws ServerBusyTimeoutException
	{
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("setSasSupplied");

						mObject.setSasSupplied(param1);
		}
		finally
		{
			_RemoteObject_exit("setSasSupplied",_o);
		}
	}

	/**
	 * The update count comes back as a double, like the other numeric results in this class.
	 */
	public double getUpdateCount() throws ServerBusyTimeoutException
	{
		double value = 0;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("getUpdateCount");

			value = mObject.getUpdateCount();
		}
		finally
		{
			_RemoteObject_exit("getUpdateCount",_o);
		}
		return value;
	}

	public double getMasterId() throws ServerBusyTimeoutException
	{
		double value = 0;
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("getMasterId");

			value = mObject.getMasterId();
		}
		finally
		{
			_RemoteObject_exit("getMasterId",_o);
		}
		return value;
	}

	/**
	 * Follows the void pattern, so a caller learns of a delegate failure only through a thrown
	 * exception.
	 */
	public void setMasterId(double param1) throws ServerBusyTimeoutException
	{
		Object _o = null;

		try
		{
			_o = _RemoteObject_enter("setMasterId");

						mObject.setMasterId(param1);
		}
		finally
		{
			_RemoteObject_exit("setMasterId",_o);
		}
	}
}
