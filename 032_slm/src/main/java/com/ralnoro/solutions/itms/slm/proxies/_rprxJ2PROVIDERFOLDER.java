/*
 * Exposes a folder object whose operations all run remotely: each public method packs its
 * arguments into the shared request object, invokes a server method of the same name and reads any
 * reply back. _RemoteObject_getInstance or _RemoteObject_newInstance must run before any such
 * call, because they store the request object in remoteObject and set pmode, the transmission mode
 * for caller-supplied arguments; stop clears both. Each call is bracketed by _RemoteObject_enter
 * and _RemoteObject_exit. Server-busy and remote errors go to _RemoteObject_broadcast instead of
 * propagating, after which, if broadcast returns, the call yields null, 0.0 or nothing. The
 * delegate class is found by reflection on first request and then cached.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

/**
 * Network proxy of <code>PROVIDERFOLDER.CLASS</code> metadata object.<br>
 */
public class _rprxJ2PROVIDERFOLDER
       extends J2BaseClient
       implements PROVIDERFOLDERInterface,DelegationModelInterface
{
  /**
   * The Remote object instance.
   */
  protected AfRequestInterface remoteObject;

  /**
   * Default Constructor.
   */
  public _rprxJ2PROVIDERFOLDER() {
    // Concatenation yields the catalog SLMLIB.SLMENV.PROVIDERFOLDER.CLASS. Together with the short
    // name set next, it identifies the remote class this proxy addresses, and it is set before any
    // instance is obtained.
    _RemoteObject_setCatalog("SLMLIB" + "." + "SLMENV" + ".PROVIDERFOLDER.CLASS");
    _RemoteObject_setName("PROVIDERFOLDER");
    _RemoteObject_setReuseSingleDelegate(false);
    // The local name is the fully qualified name of the PROVIDERFOLDER type in this same package,
    // paired with the remote name set above.
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.PROVIDERFOLDER");
  }
  /**
   * Stop the client. This method removes object references and marks the object
   * stopped.
   */
  public void stop() {
     // With remoteObject cleared, any proxy method called after stop dereferences null inside its
     // try block. The resulting NullPointerException is not one of the caught types, so it reaches
     // the caller after _RemoteObject_exit has run in finally.
     remoteObject = null;
     name = null;
     methodName = null;
     pmode = 0;
     // Local state is dropped before the superclass stop, so the base client's own shutdown runs
     // last.
     super.stop();
  }
  protected String name;
  protected String methodName;
  /**
   * Transmission mode for caller-supplied arguments. It is 11 or 10 after binding, depending on
   * _RemoteObject_updateParms, and 0 before binding and after stop. Return-value placeholders do
   * not use it; they always pass 12.
   */
  protected int pmode;

  /**
   * Does nothing for this proxy.
   */
  public void _setRemoteHandle(Object delegate) { }

  /**
   * Create the client instance which will lead to bind of a delegate
   * object.
   */
  public void _RemoteObject_getInstance() throws Exception {
     /*-------------------------------------*
      | Attempt to bind to a remote object. |
      *-------------------------------------*/
     super._RemoteObject_getInstance();
     /*-------------------------------------------*
      | Get the method parameter transmission mode |
      *-------------------------------------------*/
     pmode = _RemoteObject_updateParms() ? 11
                                         : 10;
     // The superclass bind has to finish first. Only then does _RemoteObject_updateParms choose
     // pmode (true gives 11, false gives 10), and only then does _RemoteObject_getUtility supply
     // the request object. That object is cast to AfRequestInterface and used by every remote
     // method below; a utility of another type fails here with ClassCastException.
     remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
  }
  /**
   * Create a new delegate instance for a client class.
   */
  public void _RemoteObject_newInstance() throws Exception {
    // Create a new utility.
     super._RemoteObject_newInstance();
    // Get the method parameter transmission mode.
     pmode = _RemoteObject_updateParms() ? 11
                                         : 10;
         // Same follow-up as after binding an existing instance. pmode is recomputed and
         // remoteObject is replaced by the utility of the new instance, so later calls go through
         // it.
         remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
  }
  /**
   * Return version number.
   */
  public int _RemoteObject_version() {
    return 12;
  }
  /**
   * Shared by all instances of this proxy; it stays null until _getDelegateClass first runs, and
   * each later call reuses it.
   */
  private static Class proxyDelegateClass = null;  // Look up the delegate class at runtime
  /**
   * Return the class to be delegated.
   */
  public Class _getDelegateClass() {
      if (proxyDelegateClass == null) {
      // Resolved by name through class$ rather than a class literal, so the delegate class is
      // loaded only when first asked for. If it cannot be found, the caller gets
      // NoClassDefFoundError.
      proxyDelegateClass = class$("com.ralnoro.solutions.itms.slm.proxies.PROVIDERFOLDERDelegate");
      }
      return proxyDelegateClass;
  }

  /**
   * Shows the pattern every remote method below follows. A null string in mode 12 reserves the
   * return slot ahead of any inputs; invokeRemoteMethod runs the server method named getName, and
   * getStringArgument reads the reply. The handle from _RemoteObject_enter goes back to
   * _RemoteObject_exit in finally, so exit runs on success, on caught errors and on uncaught ones.
   * If enter itself throws, exit receives null. After a caught error, if broadcast returns, value
   * is still null.
   */
  public String getName() {
		String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"getName");
			// The request object is shared across calls, so without this the arguments of the
			// previous call would be sent again.
			remoteObject.clearArguments();
			remoteObject.addStringArgument(
		    (String)null, 12);
		    remoteObject.invokeRemoteMethod("getName");
		    value = remoteObject.getStringArgument();
		    return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			// A busy-server timeout is handed to listeners unchanged.
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			// The remote error is wrapped in an IOException that carries only its toString text,
			// so listeners see an I/O failure rather than the original exception type.
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
		    "getName", _o);
		}
		return value;
  }

  /**
   * Same as getName, but for a list: the placeholder is a null HListInterface in mode 12, and the
   * reply is read with getListArgument. The result is null after a caught error.
   */
  public HListInterface getParent() {
		HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"getParent");
			remoteObject.clearArguments();
			remoteObject.addListArgument(
		    (HListInterface)null, 12);
		    remoteObject.invokeRemoteMethod("getParent");
		    value = remoteObject.getListArgument();
		    return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
		    "getParent", _o);
		}
		return value;
  }

  /**
   * The return slot comes first, then id in pmode. For load(42) the request holds a null list slot
   * in mode 12 followed by 42.0, and the list the server replies with is returned.
   */
  public HListInterface load(double id) {
		HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"load");
			remoteObject.clearArguments();
			remoteObject.addListArgument(
		    (HListInterface)null, 12);
		    remoteObject.addDoubleArgument(id, pmode);
		    remoteObject.invokeRemoteMethod("load");
		    value = remoteObject.getListArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
		    "load", _o);
		}
		return value;
  }

  /**
   * Void calls reserve no return slot: the request holds only the new name, sent in pmode. Nothing
   * is read back, so a caught error leaves the caller no sign beyond the broadcast.
   */
  public void setName(String name) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"setName");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(name, pmode);
			remoteObject.invokeRemoteMethod("setName");
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"setName", _o);
		}
  }

  /**
   * No inputs are sent: the request carries only the null list placeholder. The server's list is
   * returned, or null after a caught error.
   */
  public HListInterface list() {
		HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"list");
			remoteObject.clearArguments();
			remoteObject.addListArgument(
		    (HListInterface)null, 12);
			remoteObject.invokeRemoteMethod("list");
			value = remoteObject.getListArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"list", _o);
		}
		return value;
  }
  	
  /**
   * Double results use a 0.0 placeholder in mode 12 and are read back with getDoubleArgument.
   * After a caught error 0.0 is returned, so the return value alone cannot tell that case from a
   * server reply of 0.0.
   */
  public double save() {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"save");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(
		    0.0, 12);
			remoteObject.invokeRemoteMethod("save");
			value = remoteObject.getDoubleArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"save", _o);
		}
		return value;
  }
  
  
  /**
   * Same shape as save, but invokes the server method delete; the result is 0.0 after a caught
   * error.
   */
  public double delete() {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"delete");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(
		    0.0, 12);
			remoteObject.invokeRemoteMethod("delete");
			value = remoteObject.getDoubleArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"delete", _o);
		}
		return value;
  }
  	
  /**
   * Returns the list the server's duplicate method replies with, or null if an error was caught
   * and broadcast.
   */
  public HListInterface duplicate() {
		HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"duplicate");
			remoteObject.clearArguments();
			remoteObject.addListArgument(
		    (HListInterface) null, 12);
			remoteObject.invokeRemoteMethod("duplicate");
			value = remoteObject.getListArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"duplicate", _o);
		}
		return value;
  }
	
  /**
   * Object arguments go through the inherited _j2bc_addObjectArgument helper in pmode instead of a
   * typed add method on the request. The order is the 0.0 return slot first, then url.
   */
  public double addURL(Object url) {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"addURL");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(
		    0.0, 12);
			_j2bc_addObjectArgument(url, pmode);
			remoteObject.invokeRemoteMethod("addURL");
			value = remoteObject.getDoubleArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"addURL", _o);
		}
		return value;
  }
	
  /**
   * No inputs are sent; the list reply from getURLs is returned, or null after a caught error.
   */
  public HListInterface getURLs() {
		HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"getURLs");
			remoteObject.clearArguments();
			remoteObject.addListArgument(
		    (HListInterface) null, 12);
			remoteObject.invokeRemoteMethod("getURLs");
			value = remoteObject.getListArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"getURLs", _o);
		}
		return value;
  }
  
  /**
   * Same list-returning pattern as getURLs, but invokes getItems on the server.
   */
  public HListInterface getItems() {
		HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"getItems");
			remoteObject.clearArguments();
			remoteObject.addListArgument(
		    (HListInterface) null, 12);
			remoteObject.invokeRemoteMethod("getItems");
			value = remoteObject.getListArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"getItems", _o);
		}
		return value;
  }
	
  /**
   * Same list-returning pattern, but invokes getSubfolders; null comes back if broadcast handled
   * an error.
   */
  public HListInterface getSubfolders() {
		HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"getSubfolders");
			remoteObject.clearArguments();
			remoteObject.addListArgument(
		    (HListInterface) null, 12);
			remoteObject.invokeRemoteMethod("getSubfolders");
			value = remoteObject.getListArgument();
				return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"getSubfolders", _o);
		}
		return value;
  }
	
  /**
   * The request is the 0.0 return slot followed by item, added through the inherited object helper
   * in pmode. The double the server sends back is returned.
   */
  public double addItem(Object item) {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"addItem");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(
		    0.0, 12);
			_j2bc_addObjectArgument(item, pmode);
			remoteObject.invokeRemoteMethod("addItem");
			value = (double) remoteObject.getDoubleArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"addItem", _o);
		}
		return value;
  }
  
  /**
   * Same layout as addItem: the return slot, then subfolder in pmode through the object helper.
   */
  public double addSubfolder(Object subfolder) {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"addSubfolder");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(
		    0.0, 12);
			_j2bc_addObjectArgument(subfolder, pmode);
			remoteObject.invokeRemoteMethod("addSubfolder");
			value = (double) remoteObject.getDoubleArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"addSubfolder", _o);
		}
		return value;
  }
  
  /**
   * The return slot, then item through the object helper; the server's double is returned, or 0.0
   * after a caught error.
   */
  public double removeItem(Object item) {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"removeItem");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(
		    0.0, 12);
			_j2bc_addObjectArgument(item, pmode);
			remoteObject.invokeRemoteMethod("removeItem");
			value = (double) remoteObject.getDoubleArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"removeItem", _o);
		}
		return value;
  }
  
  /**
   * Mirrors addSubfolder but invokes removeSubfolder; the argument order is the return slot, then
   * subfolder.
   */
  public double removeSubfolder(Object subfolder) {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"removeSubfolder");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(
		    0.0, 12);
			_j2bc_addObjectArgument(subfolder, pmode);
			remoteObject.invokeRemoteMethod("removeSubfolder");
			value = (double) remoteObject.getDoubleArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"removeSubfolder", _o);
		}
		return value;
  }
	
  /**
   * Both slots are doubles. The first, 0.0 in mode 12, is the reply placeholder; the second
   * carries values in pmode. For saveValues(3) the request is 0.0 followed by 3.0.
   */
  public double saveValues(double values) {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"saveValues");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(
		    0.0, 12);
			remoteObject.addDoubleArgument(values, pmode);
			remoteObject.invokeRemoteMethod("saveValues");
			value = (double) remoteObject.getDoubleArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"saveValues", _o);
		}
		return value;
  }
  
  /**
   * String getter: a null string placeholder in mode 12, then the server's reply string, or null
   * after a caught error.
   */
  public String getNotes() {
		String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"getNotes");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(
		    (String) null, 12);
			remoteObject.invokeRemoteMethod("getNotes");
			value = remoteObject.getStringArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"getNotes", _o);
		}
		return value;
  }  
	
  /**
   * Sends only notes in pmode, with no return slot and nothing read back.
   */
  public void setNotes(String notes) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"setNotes");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(notes, pmode);
			remoteObject.invokeRemoteMethod("setNotes");
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"setNotes", _o);
		}
  }
  	
  /**
   * The two strings are added in parameter order, entryType before entryText, both in pmode. No
   * return slot is reserved, and nothing is read back.
   */
  public void submitLogEntry(String entryType, String entryText) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"submitLogEntry");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(entryType, pmode);
			remoteObject.addStringArgument(entryText, pmode);
			remoteObject.invokeRemoteMethod("submitLogEntry");
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"submitLogEntry", _o);
		}
  }
  	
  /**
   * The return slot, then url through the object helper in pmode; the reply double is returned.
   */
  public double removeURL(Object url) {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"removeURL");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(
		    0.0, 12);
			_j2bc_addObjectArgument(url, pmode);
			remoteObject.invokeRemoteMethod("removeURL");
			value = (double) remoteObject.getDoubleArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"removeURL", _o);
		}
		return value;
  }
  
  /**
   * No inputs follow the 0.0 return slot; the server's double is returned, or 0.0 after a caught
   * error.
   */
  public double clearURLs() {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"clearURLs");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(
		    0.0, 12);
			remoteObject.invokeRemoteMethod("clearURLs");
			value = (double) remoteObject.getDoubleArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"clearURLs", _o);
		}
		return value;
  }
  
  /**
   * Three slots in this order: the 0.0 return placeholder in mode 12, then id, then keepOpenFlag,
   * both in pmode. For loadKeepOpen(7, 1) the request is 0.0, 7.0, 1.0, and the server's double
   * comes back.
   */
  public double loadKeepOpen(double id, double keepOpenFlag) {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"loadKeepOpen");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(
		    0.0, 12);
			remoteObject.addDoubleArgument(id, pmode);
			remoteObject.addDoubleArgument(keepOpenFlag, pmode);
			remoteObject.invokeRemoteMethod("loadKeepOpen");
			value = (double) remoteObject.getDoubleArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"loadKeepOpen", _o);
		}
		return value;
  }
  
  /**
   * Void call with one object input: only parent is added, through the inherited helper in pmode,
   * and nothing is read back.
   */
  public void addParent(Object parent) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"addParent");
			remoteObject.clearArguments();
			_j2bc_addObjectArgument(parent, pmode);
			remoteObject.invokeRemoteMethod("addParent");
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"addParent", _o);
		}
  }
	
  /**
   * Same layout as addParent, but invokes removeParent on the server.
   */
  public void removeParent(Object parent) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"removeParent");
			remoteObject.clearArguments();
			_j2bc_addObjectArgument(parent, pmode);
			remoteObject.invokeRemoteMethod("removeParent");
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"removeParent", _o);
		}
  }
  	
  /**
   * Double getter with no inputs: 0.0 in mode 12 reserves the slot, and the server's value
   * replaces it. A caught error leaves 0.0.
   */
  public double getID() {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"getID");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(
		    0.0, 12);
			remoteObject.invokeRemoteMethod("getID");
			value = (double) remoteObject.getDoubleArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"getID", _o);
		}
		return value;
  }
  
  /**
   * Same double-returning, no-input pattern as getID, but invokes refresh.
   */
  public double refresh() {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"refresh");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(
		    0.0, 12);
			remoteObject.invokeRemoteMethod("refresh");
			value = (double) remoteObject.getDoubleArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"refresh", _o);
		}
		return value;
  }
  
  /**
   * Same pattern again, but invokes refreshParents; the result is 0.0 after a caught error.
   */
  public double refreshParents() {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"refreshParents");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(
		    0.0, 12);
			remoteObject.invokeRemoteMethod("refreshParents");
			value = (double) remoteObject.getDoubleArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"refreshParents", _o);
		}
		return value;
  }
  
  /**
   * String getter: a null placeholder in mode 12, then the reply string, or null after a caught
   * error.
   */
  public String getModuser() {
		String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"getModuser");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(
		    (String)null, 12);
			remoteObject.invokeRemoteMethod("getModuser");
			value = (String) remoteObject.getStringArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"getModuser", _o);
		}
		return value;
  }
  
  /**
   * The return slot, then auditLogFlag in pmode; for saveWithAuditLogFlag(1) the request is 0.0
   * followed by 1.0.
   */
  public double saveWithAuditLogFlag(double auditLogFlag) {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"saveWithAuditLogFlag");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(
		    0.0, 12);
			remoteObject.addDoubleArgument(auditLogFlag, pmode);
			remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
			value = (double) remoteObject.getDoubleArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"saveWithAuditLogFlag", _o);
		}
		return value;
  }
  
  /**
   * No inputs follow the return slot; it differs from save only in the server method it names.
   */
  public double forceSave() {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"forceSave");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(
		    0.0, 12);
			remoteObject.invokeRemoteMethod("forceSave");
			value = (double) remoteObject.getDoubleArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"forceSave", _o);
		}
		return value;
  }
	
  /**
   * String getter with the same layout as getModuser, but invokes getDeleteFlag.
   */
  public String getDeleteFlag() {
		String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"getDeleteFlag");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(
		    (String) null, 12);
			remoteObject.invokeRemoteMethod("getDeleteFlag");
			value = (String) remoteObject.getStringArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"getDeleteFlag", _o);
		}
		return value;
  }
	
  /**
   * String getter; returns null if broadcast handled an error.
   */
  public String getCreated() {
		String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"getCreated");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(
		    (String) null, 12);
			remoteObject.invokeRemoteMethod("getCreated");
			value = (String) remoteObject.getStringArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"getCreated", _o);
		}
		return value;
  }
  
  /**
   * Same string-getter layout, but invokes getModified.
   */
  public String getModified() {
		String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"getModified");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(
		    (String) null, 12);
			remoteObject.invokeRemoteMethod("getModified");
			value = (String) remoteObject.getStringArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"getModified", _o);
		}
		return value;
  }  
	
  /**
   * Same string-getter layout, but invokes getDeleted.
   */
  public String getDeleted() {
		String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"getDeleted");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(
		    (String) null, 12);
			remoteObject.invokeRemoteMethod("getDeleted");
			value = (String) remoteObject.getStringArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"getDeleted", _o);
		}
		return value;
  }
  
  /**
   * String getter paired with setSasSupplied below; the reply string is returned, or null after a
   * caught error.
   */
  public String getSasSupplied() {
		String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"getSasSupplied");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(
		    (String) null, 12);
			remoteObject.invokeRemoteMethod("getSasSupplied");
			value = (String) remoteObject.getStringArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"getSasSupplied", _o);
		}
		return value;
  }  
  /**
   * Sends only sasSupplied in pmode; there is no return slot and no reply.
   */
  public void setSasSupplied(String sasSupplied) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"setSasSupplied");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(sasSupplied, pmode);
			remoteObject.invokeRemoteMethod("setSasSupplied");
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"setSasSupplied", _o);
		}
  }
  	
  /**
   * Double getter with no inputs; a caught error yields 0.0.
   */
  public double getUpdateCount() {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"getUpdateCount");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(
		    0.0, 12);
			remoteObject.invokeRemoteMethod("getUpdateCount");
			value = (double) remoteObject.getDoubleArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"getUpdateCount", _o);
		}
		return value;
  }
	
  /**
   * Double getter paired with setMasterId below.
   */
  public double getMasterId() {
		double value = 0.0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"getMasterId");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(
		    0.0, 12);
			remoteObject.invokeRemoteMethod("getMasterId");
			value = (double) remoteObject.getDoubleArgument();
			return value;
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"getMasterId", _o);
		}
		return value;
  }
  
  /**
   * Sends masterId as a double in pmode with no return slot; nothing is read back.
   */
  public void setMasterId(double masterId) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter(
					"setMasterId");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(masterId, pmode);
			remoteObject.invokeRemoteMethod("setMasterId");
		} 
		catch (ServerBusyTimeoutException _stpe) {
			_RemoteObject_broadcast(_stpe);
		} 
		catch (RemoteSasException _srex) {
			_RemoteObject_broadcast(new
					java.io.IOException(_srex.toString()));
		} 
		finally {
			_RemoteObject_exit(
					"setMasterId", _o);
		}
  }
  	

  /**
   * Turns the checked ClassNotFoundException from Class.forName into NoClassDefFoundError with the
   * same message, so callers such as _getDelegateClass need no throws clause. Class.forName uses
   * the class loader of this class.
   */
  static Class class$(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
