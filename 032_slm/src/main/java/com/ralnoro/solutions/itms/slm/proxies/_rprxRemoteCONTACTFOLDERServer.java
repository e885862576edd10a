/*
 * Exposes a CONTACTFOLDERInterface delegate through an RMIBaseServer by forwarding each remote
 * method to that delegate. The delegate is fetched from the base class after it creates or looks
 * up an instance, and stop drops it again. Every forwarding method wraps its delegate call between
 * _RemoteObject_enter and _RemoteObject_exit, both given the method's own name. The exit call sits
 * in a finally block, so it runs whether the delegate returns or throws. Arguments and results
 * pass through unchanged, and numeric values travel as double.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.rmi.RemoteException;

public class _rprxRemoteCONTACTFOLDERServer extends RMIBaseServer implements _rprxRemoteCONTACTFOLDER
{
	/**
	 * The delegate that every forwarding method calls. It is null until _RemoteObject_newInstance
	 * or _RemoteObject_getInstance has run, so one of them must come before any remote call, and
	 * stop sets it back to null.
	 */
	private CONTACTFOLDERInterface mObject = null;;
	/**
	 * Copied from _RemoteObject_getDebug each time the delegate is bound, and reset to false by
	 * stop.
	 */
	private boolean mTracing = false;;
	/**
	 * Clears this class's own fields before handing over to the base stop, so this object no
	 * longer refers to the delegate once stopping is done.
	 */
	public void stop()
	{
		mObject = null;
		mTracing = false;
		super.stop();
	}

	/**
	 * Passes false to _RMIBaseServer_setReuseSingleDelegate straight after the base constructor,
	 * before either instance method can bind a delegate.
	 */
	public _rprxRemoteCONTACTFOLDERServer() throws RemoteException, Exception
	{
		super();
		_RMIBaseServer_setReuseSingleDelegate(false);
	}

	/**
	 * Hands startup to the base class with the name CONTACTFOLDER, this class's package and the
	 * command-line arguments exactly as received.
	 */
	public static void main(String[] args) 
	{
		_RMIBaseServer_main("CONTACTFOLDER", "com.ralnoro.solutions.itms.slm.proxies",args);
	}

	/**
	 * The base class must create the instance first, because the delegate is only read afterwards.
	 * The cast throws ClassCastException if that delegate does not implement
	 * CONTACTFOLDERInterface.
	 */
	public void _RemoteObject_newInstance() throws RemoteException, Exception 
	{
		super._RemoteObject_newInstance();
		mObject = (CONTACTFOLDERInterface) _RMIBaseServer_getDelegate();
    	mTracing = _RemoteObject_getDebug();
	}

	/**
	 * Works like _RemoteObject_newInstance but starts from the base getInstance. Either path
	 * leaves mObject and mTracing set from the same base-class calls.
	 */
	public void _RemoteObject_getInstance() throws RemoteException, Exception 
	{
		super._RemoteObject_getInstance();
		mObject = (CONTACTFOLDERInterface) _RMIBaseServer_getDelegate();
    	mTracing = _RemoteObject_getDebug();
	}

	/**
	 * Empty: all binding happens in the two instance methods above.
	 */
	public void _RemoteConstructor() throws RemoteException
	{
	}
	public String getName() throws ServerBusyTimeoutException
	{
		// The starting null is returned only if the delegate itself returns null. If the delegate
		// throws, the exception escapes after the finally block and nothing is returned.
		String value = null;
		Object _o = null;
		try
		{
			// The token from enter must reach exit along with the same method name. If enter
			// throws, _o is still null when exit runs in the finally block.
			_o = _RemoteObject_enter("getName");
			value = mObject.getName();
		}
		finally
		{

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
	 * The double argument is forwarded unchanged, so load(3.0) calls mObject.load(3.0) and returns
	 * its list as is.
	 */
	public HListInterface load(double arg0) throws ServerBusyTimeoutException
	{
		HListInterface value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("load");
			value = mObject.load(arg0);
		}
		finally
		{

			_RemoteObject_exit("load",_o);
		}
		return value;
	}

	/**
	 * A void forward: the only effects are the delegate call and the enter/exit pair around it.
	 */
	public void setName(String arg0) throws ServerBusyTimeoutException
	{

		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setName");
			mObject.setName(arg0);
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

	public double save() throws ServerBusyTimeoutException
	{
		// The 0.0 start value never stands in for a failure. Either the delegate's double is
		// returned or its exception propagates.
		double value = 0.0;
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
		double value = 0.0;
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

	/**
	 * The argument is passed as a plain Object with no type check here, so any type checking is
	 * left to the delegate.
	 */
	public double addURL(Object arg0) throws ServerBusyTimeoutException
	{
		double value = 0.0;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("addURL");
			value = mObject.addURL(arg0);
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

	public HListInterface getItems() throws ServerBusyTimeoutException
	{
		HListInterface value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getItems");
			value = mObject.getItems();
		}
		finally
		{

			_RemoteObject_exit("getItems",_o);
		}
		return value;
	}

	public HListInterface getSubfolders() throws ServerBusyTimeoutException
	{
		HListInterface value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getSubfolders");
			value = mObject.getSubfolders();
		}
		finally
		{

			_RemoteObject_exit("getSubfolders",_o);
		}
		return value;
	}

	/**
	 * Same shape as addURL: the Object goes to the delegate untouched and its double result comes
	 * straight back.
	 */
	public double addItem(Object arg0) throws ServerBusyTimeoutException
	{
		double value = 0.0;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("addItem");
			value = mObject.addItem(arg0);
		}
		finally
		{

			_RemoteObject_exit("addItem",_o);
		}
		return value;
	}

	public double addSubfolder(Object arg0) throws ServerBusyTimeoutException
	{
		double value = 0.0;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("addSubfolder");
			value = mObject.addSubfolder(arg0);
		}
		finally
		{

			_RemoteObject_exit("addSubfolder",_o);
		}
		return value;
	}

	/**
	 * Removal forwards the same Object reference the caller sent, with no lookup or conversion in
	 * this class.
	 */
	public double removeItem(Object arg0) throws ServerBusyTimeoutException
	{
		double value = 0.0;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("removeItem");
			value = mObject.removeItem(arg0);
		}
		finally
		{

			_RemoteObject_exit("removeItem",_o);
		}
		return value;
	}

	public double removeSubfolder(Object arg0) throws ServerBusyTimeoutException
	{
		double value = 0.0;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("removeSubfolder");
			value = mObject.removeSubfolder(arg0);
		}
		finally
		{

			_RemoteObject_exit("removeSubfolder",_o);
		}
		return value;
	}

	/**
	 * The double flag goes through unchanged; saveValues(1.0) calls mObject.saveValues(1.0).
	 */
	public double saveValues(double arg0) throws ServerBusyTimeoutException
	{
		double value = 0.0;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("saveValues");
			value = mObject.saveValues(arg0);
		}
		finally
		{

			_RemoteObject_exit("saveValues",_o);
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

	public void setNotes(String arg0) throws ServerBusyTimeoutException
	{

		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setNotes");
			mObject.setNotes(arg0);
		}
		finally
		{

			_RemoteObject_exit("setNotes",_o);
		}
	}

	/**
	 * Both strings are forwarded in the order received; a single enter/exit pair covers the one
	 * delegate call.
	 */
	public void submitLogEntry(String arg0, String arg1) throws ServerBusyTimeoutException
	{

		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("submitLogEntry");
			mObject.submitLogEntry(arg0,arg1);
		}
		finally
		{

			_RemoteObject_exit("submitLogEntry",_o);
		}
	}

	public double removeURL(Object arg0) throws ServerBusyTimeoutException
	{
		double value = 0.0;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("removeURL");
			value = mObject.removeURL(arg0);
		}
		finally
		{

			_RemoteObject_exit("removeURL",_o);
		}
		return value;
	}

	/**
	 * Takes no arguments, yet it is still bracketed by enter/exit like every other forward.
	 */
	public double clearURLs() throws ServerBusyTimeoutException
	{
		double value = 0.0;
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
	 * Both doubles keep their order, so loadKeepOpen(5.0, 1.0) becomes mObject.loadKeepOpen(5.0,
	 * 1.0).
	 */
	public double loadKeepOpen(double arg0, double arg1) throws ServerBusyTimeoutException
	{
		double value = 0.0;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("loadKeepOpen");
			value = mObject.loadKeepOpen(arg0,arg1);
		}
		finally
		{

			_RemoteObject_exit("loadKeepOpen",_o);
		}
		return value;
	}

	/**
	 * A void forward of the Object argument. Any failure shows up only as an exception from the
	 * delegate.
	 */
	public void addParent(Object arg0) throws ServerBusyTimeoutException
	{

		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("addParent");
			mObject.addParent(arg0);
		}
		finally
		{

			_RemoteObject_exit("addParent",_o);
		}
	}

	public void removeParent(Object arg0) throws ServerBusyTimeoutException
	{

		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("removeParent");
			mObject.removeParent(arg0);
		}
		finally
		{

			_RemoteObject_exit("removeParent",_o);
		}
	}

	/**
	 * The identifier comes back as the delegate's double with no rounding or conversion here.
	 */
	public double getID() throws ServerBusyTimeoutException
	{
		double value = 0.0;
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

	/**
	 * Passes back whatever double the delegate's refresh yields, unchanged.
	 */
	public double refresh() throws ServerBusyTimeoutException
	{
		double value = 0.0;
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
		double value = 0.0;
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
	 * The flag is a double, like the other numeric parameters, and is passed on as is.
	 */
	public double saveWithAuditLogFlag(double arg0) throws ServerBusyTimeoutException
	{
		double value = 0.0;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("saveWithAuditLogFlag");
			value = mObject.saveWithAuditLogFlag(arg0);
		}
		finally
		{

			_RemoteObject_exit("saveWithAuditLogFlag",_o);
		}
		return value;
	}

	/**
	 * Same wrapping as save: exit runs in finally even if the delegate throws.
	 */
	public double forceSave() throws ServerBusyTimeoutException
	{
		double value = 0.0;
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
	 * Returns the delegate's String as is, including null.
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

	public void setSasSupplied(String arg0) throws ServerBusyTimeoutException
	{

		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setSasSupplied");
			mObject.setSasSupplied(arg0);
		}
		finally
		{

			_RemoteObject_exit("setSasSupplied",_o);
		}
	}

	/**
	 * The count is read from the delegate on each call; nothing is cached in this class.
	 */
	public double getUpdateCount() throws ServerBusyTimeoutException
	{
		double value = 0.0;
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
		double value = 0.0;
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
	 * The last forward follows the same void pattern: enter with the name setMasterId, delegate
	 * call, then exit in finally.
	 */
	public void setMasterId(double arg0) throws ServerBusyTimeoutException
	{

		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setMasterId");
			mObject.setMasterId(arg0);
		}
		finally
		{

			_RemoteObject_exit("setMasterId",_o);
		}
	}

}
