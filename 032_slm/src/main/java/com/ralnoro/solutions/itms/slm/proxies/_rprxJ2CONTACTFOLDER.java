/*
 * Forwards each call on the contact folder interface to a server-side object through an
 * AfRequestInterface obtained after connection, so no folder data is held locally. Each remote
 * method brackets its exchange with _RemoteObject_enter and _RemoteObject_exit, clears the
 * argument list, pushes a return slot when it has a result, then the caller's inputs, invokes the
 * named entry point and reads the result back. _RemoteObject_getInstance or
 * _RemoteObject_newInstance must run first, because they store both the request interface and the
 * parameter mode that every input reuses; stop clears both again. Server-busy timeouts and remote
 * failures are caught and handed to _RemoteObject_broadcast, and if that returns, the method
 * returns its starting value of null or 0.0.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.io.IOException;

/**
 * This class is the client proxy/stub for the remote (server-side)
 * CONTACTFOLDER class.
 */
public class _rprxJ2CONTACTFOLDER
   extends     J2BaseClient
   implements  CONTACTFOLDERInterface, DelegationModelInterface
{
   /**
    * Method that is called when the proxy instance is stopped.
    */
   public void stop()
   {

      // Once this reference is null, any later remote call on this proxy fails with a
      // NullPointerException at clearArguments until an instance method assigns a new request
      // interface.
      remoteObject = null;
      name = null;
      methodName = null;
      // Resetting to 0 discards the mode chosen during instance setup; only
      // _RemoteObject_getInstance and _RemoteObject_newInstance set it again, to 10 or 11.
      pmode = 0;
      // The superclass stop runs after this proxy has released its own references.
      super.stop();
   }

   /** Accepts a remote handle; this proxy ignores it. */
   public void _setRemoteHandle(Object remoteHandle)
   {
   }

   /** The remote object reference */
   protected AfRequestInterface remoteObject;

   protected String name;
   protected String methodName;
   /**
    * Mode sent with every caller-supplied argument, such as the id in load or the string in
    * setName; return slots never use it and always pass 12 instead.
    */
   protected int pmode;

   /**
    * Constructor.
    */
   public _rprxJ2CONTACTFOLDER()
   {

           // The catalog entry and remote name registered here are held by the base client; the
           // constructor assigns none of this class's own fields, so remoteObject stays null and
           // pmode stays 0 until an instance method runs.
           _RemoteObject_setCatalog("SLMLIB.SLMENV.CONTACTFOLDER.CLASS");
           _RemoteObject_setName("CONTACTFOLDER");
           _RemoteObject_setReuseSingleDelegate(false);
           // The local name is the fully qualified name of the CONTACTFOLDER type in this package,
           // separate from the short remote name set above.
           _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONTACTFOLDER");
   }

   /**
    * Method called by the proxy to perform get instance
    * processing after establishing a 
    * connection with the server.
    */
   public void _RemoteObject_getInstance() throws Exception
   {
      // pmode and remoteObject are assigned only after the superclass step returns, so if it
      // throws, both keep their previous values, which on a fresh proxy are 0 and null.
      super._RemoteObject_getInstance();
      // Example: when _RemoteObject_updateParms() returns true, pmode becomes 11 and a later
      // load(42.0) sends 42.0 with mode 11; when it returns false, the mode is 10.
      pmode = (_RemoteObject_updateParms()) ? 11 : 10;
      // A utility of another type raises ClassCastException here, after pmode has already been
      // updated but before remoteObject changes.
      remoteObject = (AfRequestInterface) _RemoteObject_getUtility();
   }

   /**
    * Method called by the proxy to perform new instance
    * processing after establishing a 
    * connection with the server.
    */
   public void _RemoteObject_newInstance() throws Exception
   {
      // The same two assignments as in _RemoteObject_getInstance, made after the superclass
      // new-instance step; a proxy needs one of the two before its first remote call.
      super._RemoteObject_newInstance();
      pmode = (_RemoteObject_updateParms()) ? 11 : 10;
      remoteObject = (AfRequestInterface) _RemoteObject_getUtility();
   }

   /**
    * Returns the version of this proxy.
    */
   public int _RemoteObject_version()
   {
      // Constant, independent of connection state and of any call made on the proxy.
      return 12;
   }

   /**
    * Static cache shared by all instances of this proxy; it is null until the first successful
    * _getDelegateClass call.
    */
   static Class contactFolderDelegateClass;

   /**
    * Returns the delegate class, loading it on first use.
    */
   public Class _getDelegateClass()
   {
      // The assignment inside the conditional stores the loaded class and returns it in one step;
      // later calls return the cached object without another lookup. If loading throws, the field
      // stays null, so the next call tries again.
      return (contactFolderDelegateClass == null) ?
         contactFolderDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.CONTACTFOLDERDelegate") :
         contactFolderDelegateClass;
   }

   /**
    * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the same
    * message, so _getDelegateClass needs no throws clause.
    */
   static Class classForName(String s)
   {
      try {
         return Class.forName(s);
      } catch (ClassNotFoundException e) {
         throw new  NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Method that calls the remote "getName" entry point.
    */
	public String getName()
	{
		// The result keeps its starting null unless invokeRemoteMethod returns normally, so a
		// caught failure gives the caller null.
		String result_01 = null;
		Object _o = null;
		try {
			// The token returned by enter is handed back to _RemoteObject_exit in the finally
			// block on every path; if enter itself throws, exit receives the null it started with.
			_o = _RemoteObject_enter("getName");
			// The request interface is shared by all methods of this proxy, so each call clears it
			// before pushing its own slots.
			remoteObject.clearArguments();
			// The null string with the fixed mode 12 fills the first slot, ahead of any input, and
			// getStringArgument reads the result after the invocation.
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getName");
			result_01 = remoteObject.getStringArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			// A busy-server timeout is broadcast unchanged, while the RemoteSasException below is
			// wrapped in a new IOException whose message is the original exception's toString
			// text.
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("getName", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "getParent" entry point.
    */
	public HListInterface getParent()
	{
		HListInterface result_01 = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getParent");
			remoteObject.clearArguments();
			// List results follow the string layout, with a null list as the return slot and
			// getListArgument as the reader; a caught failure returns null.
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getParent");
			result_01 = remoteObject.getListArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("getParent", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "load" entry point.
    */
	public HListInterface load(double id)
	{
		HListInterface result_01 = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("load");
			remoteObject.clearArguments();
			// The return slot comes before the input: load(42.0) pushes a null list with mode 12,
			// then 42.0 with pmode.
			remoteObject.addListArgument(null, 12);
			remoteObject.addDoubleArgument(id, pmode);
			remoteObject.invokeRemoteMethod("load");
			result_01 = remoteObject.getListArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("load", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "setName" entry point.
    */
	public void setName(String s)
	{
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setName");
			remoteObject.clearArguments();
			// No return slot is pushed for a void call, so s is the only argument and nothing is
			// read back; a null s is passed on as given.
			remoteObject.addStringArgument(s, pmode);
			remoteObject.invokeRemoteMethod("setName");
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("setName", _o);
		}
	}

   /**
    * Method that calls the remote "list" entry point.
    */
	public HListInterface list()
	{
		HListInterface result_01 = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("list");
			remoteObject.clearArguments();
			// The argument list holds only the return slot, so the result depends on server-side
			// state alone.
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("list");
			result_01 = remoteObject.getListArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("list", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "save" entry point.
    */
	public double save()
	{
		// Double results start at 0.0, so when a failure is caught and broadcast, the caller gets
		// 0.0 and cannot tell it from a 0.0 the server returned.
		double result_01 = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("save");
			remoteObject.clearArguments();
			// The 0.0 sent with mode 12 fills the return slot that getDoubleArgument reads after
			// the invocation.
			remoteObject.addDoubleArgument(0.0, 12);
			remoteObject.invokeRemoteMethod("save");
			result_01 = remoteObject.getDoubleArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("save", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "delete" entry point.
    */
	public double delete()
	{
		double result_01 = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("delete");
			remoteObject.clearArguments();
			// Same layout as save: one return slot, no inputs, and 0.0 if a failure is caught.
			remoteObject.addDoubleArgument(0.0, 12);
			remoteObject.invokeRemoteMethod("delete");
			result_01 = remoteObject.getDoubleArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("delete", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "duplicate" entry point.
    */
	public HListInterface duplicate()
	{
		HListInterface result_01 = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("duplicate");
			remoteObject.clearArguments();
			// The result is read as a list, so this method returns null rather than 0.0 when a
			// failure is caught.
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("duplicate");
			result_01 = remoteObject.getListArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("duplicate", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "addURL" entry point.
    */
	public double addURL(Object wrlm)
	{
		double result_01 = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("addURL");
			remoteObject.clearArguments();
			// For addURL(w), the slots are 0.0 with mode 12 followed by w with pmode.
			remoteObject.addDoubleArgument(0.0, 12);
      // Object arguments go through the inherited _j2bc_addObjectArgument rather than remoteObject
      // directly, but keep their place after the return slot and use the same pmode.
      _j2bc_addObjectArgument(wrlm, pmode);
			remoteObject.invokeRemoteMethod("addURL");
			result_01 = remoteObject.getDoubleArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("addURL", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "getURLs" entry point.
    */
	public HListInterface getURLs()
	{
		HListInterface result_01 = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getURLs");
			remoteObject.clearArguments();
			// Only the list return slot is sent; getListArgument supplies the result.
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getURLs");
			result_01 = remoteObject.getListArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("getURLs", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "getItems" entry point.
    */
	public HListInterface getItems()
	{
		HListInterface result_01 = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getItems");
			remoteObject.clearArguments();
			// Only the list return slot is sent; the result is null if a failure is caught.
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getItems");
			result_01 = remoteObject.getListArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("getItems", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "getSubfolders" entry point.
    */
	public HListInterface getSubfolders()
	{
		HListInterface result_01 = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getSubfolders");
			remoteObject.clearArguments();
			// Only the list return slot is sent; the result is null if a failure is caught.
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getSubfolders");
			result_01 = remoteObject.getListArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("getSubfolders", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "addItem" entry point.
    */
	public double addItem(Object slmli)
	{
		double result_01 = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("addItem");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0.0, 12);
      // slmli follows the double return slot, passed through _j2bc_addObjectArgument with pmode
      // like the other object inputs.
      _j2bc_addObjectArgument(slmli, pmode);
			remoteObject.invokeRemoteMethod("addItem");
			result_01 = remoteObject.getDoubleArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("addItem", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "addSubfolder" entry point.
    */
	public double addSubfolder(Object subf)
	{
		double result_01 = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("addSubfolder");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0.0, 12);
      // The folder object is sent after the return slot, in the same layout as addItem.
      _j2bc_addObjectArgument(subf, pmode);
			remoteObject.invokeRemoteMethod("addSubfolder");
			result_01 = remoteObject.getDoubleArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("addSubfolder", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "removeItem" entry point.
    */
	public double removeItem(Object item)
	{
		double result_01 = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeItem");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0.0, 12);
      // item follows the 0.0 return slot and is sent through the inherited object helper.
      _j2bc_addObjectArgument(item, pmode);
			remoteObject.invokeRemoteMethod("removeItem");
			result_01 = remoteObject.getDoubleArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("removeItem", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "removeSubfolder" entry point.
    */
	public double removeSubfolder(Object subf)
	{
		double result_01 = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeSubfolder");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0.0, 12);
      // The layout mirrors addSubfolder, with a 0.0 return slot first and subf second.
      _j2bc_addObjectArgument(subf, pmode);
			remoteObject.invokeRemoteMethod("removeSubfolder");
			result_01 = remoteObject.getDoubleArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("removeSubfolder", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "saveValues" entry point.
    */
	public double saveValues(double val)
	{
		double result_01 = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("saveValues");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0.0, 12);
			// For saveValues(1.0), the slots are 0.0 with mode 12 and then 1.0 with pmode, 10 or
			// 11 depending on instance setup.
			remoteObject.addDoubleArgument(val, pmode);
			remoteObject.invokeRemoteMethod("saveValues");
			result_01 = remoteObject.getDoubleArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("saveValues", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "getNotes" entry point.
    */
	public String getNotes()
	{
		String result_01 = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getNotes");
			remoteObject.clearArguments();
			// String reader: null slot with mode 12, result from getStringArgument, null on a
			// caught failure.
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getNotes");
			result_01 = remoteObject.getStringArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("getNotes", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "setNotes" entry point.
    */
	public void setNotes(String val)
	{
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setNotes");
			remoteObject.clearArguments();
			// The only argument is val with pmode; nothing is read back.
			remoteObject.addStringArgument(val, pmode);
			remoteObject.invokeRemoteMethod("setNotes");
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("setNotes", _o);
		}
	}

   /**
    * Method that calls the remote "submitLogEntry" entry point.
    */
	public void submitLogEntry(String entryType, String details)
	{
		Object _o = null;
		try {
			_o = _RemoteObject_enter("submitLogEntry");
			remoteObject.clearArguments();
			// entryType is pushed before details; swapping these two lines would swap the values
			// the server receives, since both are strings with the same mode.
			remoteObject.addStringArgument(entryType, pmode);
			remoteObject.addStringArgument(details, pmode);
			remoteObject.invokeRemoteMethod("submitLogEntry");
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("submitLogEntry", _o);
		}
	}

   /**
    * Method that calls the remote "removeURL" entry point.
    */
	public double removeURL(Object wrlm)
	{
		double result_01 = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeURL");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0.0, 12);
      // The removal target w is the second slot, after the 0.0 return slot, as in addURL.
      _j2bc_addObjectArgument(wrlm, pmode);
			remoteObject.invokeRemoteMethod("removeURL");
			result_01 = remoteObject.getDoubleArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("removeURL", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "clearURLs" entry point.
    */
	public double clearURLs()
	{
		double result_01 = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("clearURLs");
			remoteObject.clearArguments();
			// Only the return slot is sent, so the call carries no input.
			remoteObject.addDoubleArgument(0.0, 12);
			remoteObject.invokeRemoteMethod("clearURLs");
			result_01 = remoteObject.getDoubleArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("clearURLs", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "loadKeepOpen" entry point.
    */
	public double loadKeepOpen(double id, double lockType)
	{
		double result_01 = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("loadKeepOpen");
			remoteObject.clearArguments();
			// loadKeepOpen(7.0, 2.0) pushes 0.0 with mode 12, then 7.0 and 2.0 with pmode in
			// parameter order; the result comes from getDoubleArgument and is 0.0 on a caught
			// failure.
			remoteObject.addDoubleArgument(0.0, 12);
			remoteObject.addDoubleArgument(id, pmode);
			remoteObject.addDoubleArgument(lockType, pmode);
			remoteObject.invokeRemoteMethod("loadKeepOpen");
			result_01 = remoteObject.getDoubleArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("loadKeepOpen", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "addParent" entry point.
    */
	public void addParent(Object fldm)
	{
		Object _o = null;
		try {
			_o = _RemoteObject_enter("addParent");
			remoteObject.clearArguments();
      // With no return slot, fldm is the first and only argument.
      _j2bc_addObjectArgument(fldm, pmode);
			remoteObject.invokeRemoteMethod("addParent");
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("addParent", _o);
		}
	}

   /**
    * Method that calls the remote "removeParent" entry point.
    */
	public void removeParent(Object fldm)
	{
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeParent");
			remoteObject.clearArguments();
      // Same single-argument layout as addParent, with no return value read.
      _j2bc_addObjectArgument(fldm, pmode);
			remoteObject.invokeRemoteMethod("removeParent");
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("removeParent", _o);
		}
	}

   /**
    * Method that calls the remote "getID" entry point.
    */
	public double getID()
	{
		double result_01 = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getID");
			remoteObject.clearArguments();
			// The id is read as a double, so a caught failure returns 0.0.
			remoteObject.addDoubleArgument(0.0, 12);
			remoteObject.invokeRemoteMethod("getID");
			result_01 = remoteObject.getDoubleArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("getID", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "refresh" entry point.
    */
	public double refresh()
	{
		double result_01 = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("refresh");
			remoteObject.clearArguments();
			// Only the double return slot is sent; the caller gets 0.0 when a failure is caught.
			remoteObject.addDoubleArgument(0.0, 12);
			remoteObject.invokeRemoteMethod("refresh");
			result_01 = remoteObject.getDoubleArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("refresh", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "refreshParents" entry point.
    */
	public double refreshParents()
	{
		double result_01 = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("refreshParents");
			remoteObject.clearArguments();
			// The layout is the same as refresh: a single double return slot and no inputs.
			remoteObject.addDoubleArgument(0.0, 12);
			remoteObject.invokeRemoteMethod("refreshParents");
			result_01 = remoteObject.getDoubleArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("refreshParents", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "getModuser" entry point.
    */
	public String getModuser()
	{
		String result_01 = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getModuser");
			remoteObject.clearArguments();
			// String reader with no inputs; the result is null if a failure is caught.
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getModuser");
			result_01 = remoteObject.getStringArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("getModuser", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "saveWithAuditLogFlag" entry point.
    */
	public double saveWithAuditLogFlag(double auditLogFlag)
	{
		double result_01 = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("saveWithAuditLogFlag");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0.0, 12);
			// The flag is sent as a double with pmode after the 0.0 return slot, as in saveValues.
			remoteObject.addDoubleArgument(auditLogFlag, pmode);
			remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
			result_01 = remoteObject.getDoubleArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("saveWithAuditLogFlag", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "forceSave" entry point.
    */
	public double forceSave()
	{
		double result_01 = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("forceSave");
			remoteObject.clearArguments();
			// Unlike saveWithAuditLogFlag, no input is sent, only the return slot.
			remoteObject.addDoubleArgument(0.0, 12);
			remoteObject.invokeRemoteMethod("forceSave");
			result_01 = remoteObject.getDoubleArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("forceSave", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "getDeleteFlag" entry point.
    */
	public String getDeleteFlag()
	{
		String result_01 = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getDeleteFlag");
			remoteObject.clearArguments();
			// The flag is returned as a string, so a caught failure yields null rather than 0.0.
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getDeleteFlag");
			result_01 = remoteObject.getStringArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("getDeleteFlag", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "getCreated" entry point.
    */
	public String getCreated()
	{
		String result_01 = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getCreated");
			remoteObject.clearArguments();
			// String reader; the result is null on a caught failure.
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getCreated");
			result_01 = remoteObject.getStringArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("getCreated", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "getModified" entry point.
    */
	public String getModified()
	{
		String result_01 = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getModified");
			remoteObject.clearArguments();
			// String reader with the same slot layout as getCreated.
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getModified");
			result_01 = remoteObject.getStringArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("getModified", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "getDeleted" entry point.
    */
	public String getDeleted()
	{
		String result_01 = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getDeleted");
			remoteObject.clearArguments();
			// String reader; the result is null on a caught failure.
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getDeleted");
			result_01 = remoteObject.getStringArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("getDeleted", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "getSasSupplied" entry point.
    */
	public String getSasSupplied()
	{
		String result_01 = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getSasSupplied");
			remoteObject.clearArguments();
			// Reads the value that setSasSupplied sends, through a null string return slot.
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getSasSupplied");
			result_01 = remoteObject.getStringArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("getSasSupplied", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "setSasSupplied" entry point.
    */
	public void setSasSupplied(String val)
	{
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setSasSupplied");
			remoteObject.clearArguments();
			// val is the sole argument, sent with pmode; nothing is read back.
			remoteObject.addStringArgument(val, pmode);
			remoteObject.invokeRemoteMethod("setSasSupplied");
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("setSasSupplied", _o);
		}
	}

   /**
    * Method that calls the remote "getUpdateCount" entry point.
    */
	public double getUpdateCount()
	{
		double result_01 = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getUpdateCount");
			remoteObject.clearArguments();
			// The count arrives as a double through the 0.0 return slot; it is 0.0 on a caught
			// failure.
			remoteObject.addDoubleArgument(0.0, 12);
			remoteObject.invokeRemoteMethod("getUpdateCount");
			result_01 = remoteObject.getDoubleArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("getUpdateCount", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "getMasterId" entry point.
    */
	public double getMasterId()
	{
		double result_01 = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getMasterId");
			remoteObject.clearArguments();
			// Double reader with no inputs; 0.0 is returned on a caught failure.
			remoteObject.addDoubleArgument(0.0, 12);
			remoteObject.invokeRemoteMethod("getMasterId");
			result_01 = remoteObject.getDoubleArgument();
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("getMasterId", _o);
		}
		return result_01;
	}

   /**
    * Method that calls the remote "setMasterId" entry point.
    */
	public void setMasterId(double value)
	{
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setMasterId");
			remoteObject.clearArguments();
			// The value is the only slot and uses pmode; as in the other setters, no result is
			// read after the invocation.
			remoteObject.addDoubleArgument(value, pmode);
			remoteObject.invokeRemoteMethod("setMasterId");
		}
		catch (ServerBusyTimeoutException ex_0) {
			_RemoteObject_broadcast(ex_0);
		}
		catch (RemoteSasException ex_1) {
			_RemoteObject_broadcast(new IOException(ex_1.toString()));
		}
		finally {
			_RemoteObject_exit("setMasterId", _o);
		}
	}

}
