/*
 * Client-side proxy that passes each penalty operation to a remote object and hands the result
 * back to the caller. The constructor only records catalog, name and local-name settings.
 * _RemoteObject_getInstance or _RemoteObject_newInstance must run before any forwarding method,
 * because they fill mObject from the base class, and stop clears it again. Every forwarding method
 * brackets its remote call with _RemoteObject_enter and _RemoteObject_exit. List results come back
 * as bytes and are decoded with ByteArrayToHList. Object arguments are unwrapped from
 * RemoteBaseClient wrappers before they are cast to org.omg.CORBA.Object.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;
import com.ralnoro.rmi.RemoteBaseClient;

import java.io.IOException;

/**
 * Implements the caller-facing PENALTYInterface and also DelegationModelInterface. The latter's
 * two getters name the remote interface class and the delegate class.
 */
public class _rprxIOMPENALTY extends IOMBaseClient implements PENALTYInterface, DelegationModelInterface {
	/**
	 * Typed handle to the remote object. It is null after construction and after stop, and stays
	 * null until one of the two instance methods completes. Any forwarding method called while it
	 * is null throws NullPointerException, which the IOException handlers do not catch.
	 */
	protected com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterface mObject;
 /**
  * Shared by all instances and filled lazily by the two class getters below; null means the class
  * has not been resolved yet.
  */
 static Class penaltyInterfaceClass, penaltyDelegateClass;
  /**
   * Clears the typed handle before the base class shuts down, so later forwarding calls no longer
   * reach the previous remote object.
   */
  public void stop () {
	mObject = null;
	super.stop ();
  }
  /**
   * Resolves the interface class by name on first use and returns the cached Class after that. If
   * the class is absent, classForName turns the failure into NoClassDefFoundError.
   */
  public Class _getDelegateInterfaceClass () { return (penaltyInterfaceClass == null) ? (penaltyInterfaceClass = classForName ("com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterface")) : penaltyInterfaceClass; }
  /**
   * Discards its argument; mObject is set only by the two instance methods, from
   * _RemoteObject_getObject.
   */
  public void _setRemoteHandle (Object o) {}
  /**
   * Sets only identity settings on the base class. No remote object is obtained here, so mObject
   * stays null at this point.
   */
  public _rprxIOMPENALTY () {
	_RemoteObject_setCatalog ("SLMLIB.SLMENV.PENALTY.CLASS");
	_RemoteObject_setName ("PENALTY");
// Method calls not to be pooled.
	_RemoteObject_setReuseSingleDelegate (false);
	// The local name is the fully qualified name in this package, separate from the short remote
	// name set above.
	_RemoteObject_setLocalName ("com.ralnoro.solutions.itms.slm.proxies.PENALTY");
  }
  /**
   * Lets the base class obtain the instance first, then caches it under the remote interface type.
   * The cast throws ClassCastException if the base class holds an object of another type. Because
   * both instance methods overwrite mObject, the one called last decides the handle.
   */
  public synchronized void _RemoteObject_getInstance () throws Exception {
	super._RemoteObject_getInstance ();
	mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterface) _RemoteObject_getObject ();
  }
  /**
   * Same two steps as _RemoteObject_getInstance. It is synchronized on this proxy too, so the
   * base-class call and the assignment to mObject do not interleave with the other instance
   * method.
   */
  public synchronized void _RemoteObject_newInstance () throws Exception {
	super._RemoteObject_newInstance ();
	mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.penalty.PENALTYInterface) _RemoteObject_getObject ();
  }
  /**
   * Reports a fixed version number; it is the same for every instance.
   */
  public int _RemoteObject_version () { return 12; }
  /**
   * Lazily resolves and caches the delegate class, the same way the interface getter above does.
   */
  public Class _getDelegateClass () { return (penaltyDelegateClass == null) ? (penaltyDelegateClass = classForName ("com.ralnoro.solutions.itms.slm.proxies.PENALTYDelegate")) : penaltyDelegateClass; }
  /**
   * Every forwarding method follows this pattern. _RemoteObject_enter returns a token, and the
   * token goes back to _RemoteObject_exit with the same method name. The exit runs in finally, so
   * it also runs when the remote call throws. On IOException the method returns its initial value,
   * which is null here.
   */
  public String getName () {
	String value = null;
	Object token = null;
	try {
		token = _RemoteObject_enter ("getName"); 
		value = mObject.getName ();
		} catch (IOException e) {
		// Only the original exception's toString text is carried into the new IOException; its
		// stack trace and cause are not attached.
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("getName", token);
	  }
	return value;
  }
  /**
   * The byte array is decoded into an HListInterface inside the same try block. If an IOException
   * is thrown anywhere in that block, the method returns null rather than a partial list.
   */
  public HListInterface getParent () {
	HListInterface value = null;
	Object token = null;
	try {
		token = _RemoteObject_enter ("getParent"); 
		byte[] returnByteArray = mObject.getParent ();
		// The remote call returns the list serialized as bytes.
		HListInterface hlistRetValue = ByteArrayToHList (returnByteArray);
		value = (HListInterface) hlistRetValue;
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("getParent", token);
	  }
	return value;
  }
  /**
   * The id travels as a double, the numeric type this interface uses for ids and numeric results.
   * The loaded record comes back as a serialized list and is decoded here.
   */
  public HListInterface load (double id) {
	HListInterface value = null;
	Object token = null;
	try {
		token = _RemoteObject_enter ("load"); 
		byte[] returnByteArray = mObject.load (id);
		// The remote call returns the list serialized as bytes.
		HListInterface hlistRetValue = ByteArrayToHList (returnByteArray);
		value = (HListInterface) hlistRetValue;
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("load", token);
	  }
	return value;
  }
  /**
   * Setters return nothing, so an IOException during the call is visible only through the
   * broadcast.
   */
  public void setName (String name) {
	Object token = null;
	try {
		token = _RemoteObject_enter ("setName"); 
		mObject.setName (name);
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("setName", token);
	  }
  }
  /**
   * Same fetch-and-decode steps as getParent; the fallback is null.
   */
  public HListInterface list () {
	HListInterface value = null;
	Object token = null;
	try {
		token = _RemoteObject_enter ("list"); 
		byte[] returnByteArray = mObject.list ();
		// The remote call returns the list serialized as bytes.
		HListInterface hlistRetValue = ByteArrayToHList (returnByteArray);
		value = (HListInterface) hlistRetValue;
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("list", token);
	  }
	return value;
  }
  /**
   * Returns 0 when an IOException is thrown. A caller cannot tell that apart from a remote result
   * of 0.
   */
  public double save () {
	double value = 0;
	Object token = null;
	try {
		token = _RemoteObject_enter ("save"); 
		value = mObject.save ();
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("save", token);
	  }
	return value;
  }
  /**
   * Same shape as save, with the same fallback value of 0.
   */
  public double delete () {
	double value = 0;
	Object token = null;
	try {
		token = _RemoteObject_enter ("delete"); 
		value = mObject.delete ();
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("delete", token);
	  }
	return value;
  }
  /**
   * The remote side returns the copy as a serialized list, which is decoded here. The result is
   * null on IOException.
   */
  public HListInterface duplicate () {
	HListInterface value = null;
	Object token = null;
	try {
		token = _RemoteObject_enter ("duplicate"); 
		byte[] returnByteArray = mObject.duplicate ();
		// The remote call returns the list serialized as bytes.
		HListInterface hlistRetValue = ByteArrayToHList (returnByteArray);
		value = (HListInterface) hlistRetValue;
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("duplicate", token);
	  }
	return value;
  }
  /**
   * Accepts either a proxy or a raw remote object. A RemoteBaseClient is swapped for its
   * underlying object, and anything else passes through unchanged. If the value is not an
   * org.omg.CORBA.Object, the cast throws ClassCastException; that is not caught here, but the
   * finally block still calls exit.
   */
  public double addURL (Object url) {
	double value = 0;
	Object token = null;
	try {
		token = _RemoteObject_enter ("addURL"); 
		Object urlObj = url;
			if (url instanceof RemoteBaseClient)
			urlObj = ((RemoteBaseClient) url)._RemoteObject_getObject ();
		// Input params must have corba proxies - this corba method expects org.omg.CORBA.Object as 1st param.
		value = mObject.addURL ((org.omg.CORBA.Object )urlObj);
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("addURL", token);
	  }
	return value;
  }
  /**
   * Decodes the remote byte array into an HListInterface, or returns null on IOException.
   */
  public HListInterface getURLs () {
	HListInterface value = null;
	Object token = null;
	try {
		token = _RemoteObject_enter ("getURLs"); 
		byte[] returnByteArray = mObject.getURLs ();
		// The remote call returns the list serialized as bytes.
		HListInterface hlistRetValue = ByteArrayToHList (returnByteArray);
		value = (HListInterface) hlistRetValue;
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("getURLs", token);
	  }
	return value;
  }
  /**
   * The flag is forwarded unchanged as a double rather than a boolean.
   */
  public double saveValues (double dontReloadOnSave) {
	double value = 0;
	Object token = null;
	try {
		token = _RemoteObject_enter ("saveValues"); 
		value = mObject.saveValues (dontReloadOnSave);
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("saveValues", token);
	  }
	return value;
  }
  /**
   * Forwards the string unchanged; this proxy does no validation of its own.
   */
  public void setTerm (String term) {
	Object token = null;
	try {
		token = _RemoteObject_enter ("setTerm"); 
		mObject.setTerm (term);
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("setTerm", token);
	  }
  }
  public String getTerm () {
	String value = null;
	Object token = null;
	try {
		token = _RemoteObject_enter ("getTerm"); 
		value = mObject.getTerm ();
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("getTerm", token);
	  }
	return value;
  }
  /**
   * Returns null on IOException, and the same null when the remote value itself is null.
   */
  public String getCurrency () {
	String value = null;
	Object token = null;
	try {
		token = _RemoteObject_enter ("getCurrency"); 
		value = mObject.getCurrency ();
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("getCurrency", token);
	  }
	return value;
  }
  public void setCurrency (String currency) {
	Object token = null;
	try {
		token = _RemoteObject_enter ("setCurrency"); 
		mObject.setCurrency (currency);
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("setCurrency", token);
	  }
  }
  /**
   * The amount travels as a String in both directions; no numeric parsing happens in this proxy.
   */
  public String getAmount () {
	String value = null;
	Object token = null;
	try {
		token = _RemoteObject_enter ("getAmount"); 
		value = mObject.getAmount ();
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("getAmount", token);
	  }
	return value;
  }
  public void setAmount (String amount) {
	Object token = null;
	try {
		token = _RemoteObject_enter ("setAmount"); 
		mObject.setAmount (amount);
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("setAmount", token);
	  }
  }
  public String getNotes () {
	String value = null;
	Object token = null;
	try {
		token = _RemoteObject_enter ("getNotes"); 
		value = mObject.getNotes ();
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("getNotes", token);
	  }
	return value;
  }
  public void setNotes (String notes) {
	Object token = null;
	try {
		token = _RemoteObject_enter ("setNotes"); 
		mObject.setNotes (notes);
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("setNotes", token);
	  }
  }
  /**
   * Both arguments are passed through in order. No check on the severity value is made here.
   */
  public void submitLogEntry (String severity, String entry) {
	Object token = null;
	try {
		token = _RemoteObject_enter ("submitLogEntry"); 
		mObject.submitLogEntry (severity, entry);
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("submitLogEntry", token);
	  }
  }
  /**
   * Unwraps its argument exactly as addURL does, with the same ClassCastException case for values
   * that are not remote objects.
   */
  public double removeURL (Object url) {
	double value = 0;
	Object token = null;
	try {
		token = _RemoteObject_enter ("removeURL"); 
		Object urlObj = url;
			if (url instanceof RemoteBaseClient)
			urlObj = ((RemoteBaseClient) url)._RemoteObject_getObject ();
		// Input params must have corba proxies - this corba method expects org.omg.CORBA.Object as 1st param.
		value = mObject.removeURL ((org.omg.CORBA.Object )urlObj);
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("removeURL", token);
	  }
	return value;
  }
  /**
   * Takes no arguments and returns the remote double, or 0 on IOException.
   */
  public double clearURLs () {
	double value = 0;
	Object token = null;
	try {
		token = _RemoteObject_enter ("clearURLs"); 
		value = mObject.clearURLs ();
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("clearURLs", token);
	  }
	return value;
  }
  /**
   * Sends id and then runningLoad. Unlike load, it returns a plain double rather than a decoded
   * list.
   */
  public double loadKeepOpen (double id, double runningLoad) {
	double value = 0;
	Object token = null;
	try {
		token = _RemoteObject_enter ("loadKeepOpen"); 
		value = mObject.loadKeepOpen (id, runningLoad);
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("loadKeepOpen", token);
	  }
	return value;
  }
  /**
   * Same unwrapping and cast as addURL. The method is void, so a failure shows up only as the
   * broadcast or as an uncaught ClassCastException.
   */
  public void addParent (Object parent) {
	Object token = null;
	try {
		token = _RemoteObject_enter ("addParent"); 
		Object parentObj = parent;
			if (parent instanceof RemoteBaseClient)
			parentObj = ((RemoteBaseClient) parent)._RemoteObject_getObject ();
		// Input params must have corba proxies - this corba method expects org.omg.CORBA.Object as 1st param.
		mObject.addParent ((org.omg.CORBA.Object )parentObj);
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("addParent", token);
	  }
  }
  /**
   * Mirror of addParent with the same unwrapping and cast rules.
   */
  public void removeParent (Object parent) {
	Object token = null;
	try {
		token = _RemoteObject_enter ("removeParent"); 
		Object parentObj = parent;
			if (parent instanceof RemoteBaseClient)
			parentObj = ((RemoteBaseClient) parent)._RemoteObject_getObject ();
		// Input params must have corba proxies - this corba method expects org.omg.CORBA.Object as 1st param.
		mObject.removeParent ((org.omg.CORBA.Object )parentObj);
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("removeParent", token);
	  }
  }
  /**
   * A result of 0 is also what the method returns after an IOException.
   */
  public double getID () {
	double value = 0;
	Object token = null;
	try {
		token = _RemoteObject_enter ("getID"); 
		value = mObject.getID ();
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("getID", token);
	  }
	return value;
  }
  /**
   * Returns the remote double, or 0 if the call throws IOException.
   */
  public double refresh () {
	double value = 0;
	Object token = null;
	try {
		token = _RemoteObject_enter ("refresh"); 
		value = mObject.refresh ();
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("refresh", token);
	  }
	return value;
  }
  public double refreshParents () {
	double value = 0;
	Object token = null;
	try {
		token = _RemoteObject_enter ("refreshParents"); 
		value = mObject.refreshParents ();
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("refreshParents", token);
	  }
	return value;
  }
  /**
   * Plain string getter through the shared enter/exit pattern; the fallback is null.
   */
  public String getModuser () {
	String value = null;
	Object token = null;
	try {
		token = _RemoteObject_enter ("getModuser"); 
		value = mObject.getModuser ();
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("getModuser", token);
	  }
	return value;
  }
  /**
   * The audit flag is sent as a double, like the other numeric flags on this interface.
   */
  public double saveWithAuditLogFlag (double auditlog) {
	double value = 0;
	Object token = null;
	try {
		token = _RemoteObject_enter ("saveWithAuditLogFlag"); 
		value = mObject.saveWithAuditLogFlag (auditlog);
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("saveWithAuditLogFlag", token);
	  }
	return value;
  }
  /**
   * Same shape as save: the remote double, or 0 on IOException.
   */
  public double forceSave () {
	double value = 0;
	Object token = null;
	try {
		token = _RemoteObject_enter ("forceSave"); 
		value = mObject.forceSave ();
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("forceSave", token);
	  }
	return value;
  }
  /**
   * The flag comes back as a String, not a boolean or number, and is null on IOException.
   */
  public String getDeleteFlag () {
	String value = null;
	Object token = null;
	try {
		token = _RemoteObject_enter ("getDeleteFlag"); 
		value = mObject.getDeleteFlag ();
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("getDeleteFlag", token);
	  }
	return value;
  }
  /**
   * Like the other date-named getters below, it returns a String. The proxy does no date parsing.
   */
  public String getCreated () {
	String value = null;
	Object token = null;
	try {
		token = _RemoteObject_enter ("getCreated"); 
		value = mObject.getCreated ();
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("getCreated", token);
	  }
	return value;
  }
  public String getModified () {
	String value = null;
	Object token = null;
	try {
		token = _RemoteObject_enter ("getModified"); 
		value = mObject.getModified ();
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("getModified", token);
	  }
	return value;
  }
  public String getDeleted () {
	String value = null;
	Object token = null;
	try {
		token = _RemoteObject_enter ("getDeleted"); 
		value = mObject.getDeleted ();
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("getDeleted", token);
	  }
	return value;
  }
  /**
   * Same enter/call/exit pattern, in a different indentation style; the fallback is null.
   */
  public String getSasSupplied() {
    String value = null;
    Object token = null;
    try {
      token = _RemoteObject_enter("getSasSupplied");
      value = mObject.getSasSupplied();
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getSasSupplied", token);
    }
    return value;
  }
  /**
   * The parameter keeps its capitalised name as written. It is passed straight to the remote
   * setter.
   */
  public void setSasSupplied(String SasSupplied) {
    Object token = null;
    try {
      token = _RemoteObject_enter("setSasSupplied");
      mObject.setSasSupplied(SasSupplied);
    } catch (IOException e) {
      _RemoteObject_broadcast(new IOException(e.toString()));
    } finally {
      _RemoteObject_exit("setSasSupplied",
                                                      token);
    }
  }
  /**
   * Returns the remote count as a double, or 0 on IOException.
   */
  public double getUpdateCount () {
	double value = 0;
	Object token = null;
	try {
		token = _RemoteObject_enter ("getUpdateCount"); 
		value = mObject.getUpdateCount ();
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("getUpdateCount", token);
	  }
	return value;
  }
  /**
   * Returns the id as a double, or 0 on IOException.
   */
  public double getMasterId () {
	double value = 0;
	Object token = null;
	try {
		token = _RemoteObject_enter ("getMasterId"); 
		value = mObject.getMasterId ();
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("getMasterId", token);
	  }
	return value;
  }
  /**
   * Forwards the double unchanged, as setName does for strings.
   */
  public void setMasterId (double masterid) {
	Object token = null;
	try {
		token = _RemoteObject_enter ("setMasterId"); 
		mObject.setMasterId (masterid);
		} catch (IOException e) {
		_RemoteObject_broadcast (new IOException (e.toString()));
		} finally {
		_RemoteObject_exit ("setMasterId", token);
	  }
  }
  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the two
   * lazy class getters need no throws clause. Only the message text is kept.
   */
  static Class classForName (String name) {
	try {
		return Class.forName (name);
		} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError (e.getMessage ());
	  }
  }
}
