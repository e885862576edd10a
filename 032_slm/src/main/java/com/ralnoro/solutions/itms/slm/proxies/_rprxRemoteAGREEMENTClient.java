/*
 * Client-side proxy for the AGREEMENT interface: each interface method forwards to a
 * _rprxRemoteAGREEMENT object held in mObject. The constructor stores naming settings in the
 * RMIBaseClient base. Then _RemoteObject_getInstance or _RemoteObject_newInstance must run to copy
 * the base's object into mObject, and stop clears it again. Each forwarder brackets its delegate
 * call between _RemoteObject_enter and _RemoteObject_exit, using the method's own name. It hands a
 * caught IOException to _RemoteObject_broadcast and returns null or 0 instead of throwing. The
 * delegate class is found by name on first use and cached in a static field that all instances
 * share.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

import java.io.IOException;

/**
 * Keeps no agreement data of its own; its only instance field is the delegate reference, so every
 * value read or written here lives in the object behind mObject.
 */
public class _rprxRemoteAGREEMENTClient extends com.ralnoro.rmi.RMIBaseClient implements AGREEMENTInterface, ComponentInterface, com.ralnoro.rmi.DelegationModelInterface {

  /**
   * Set only by _RemoteObject_getInstance and _RemoteObject_newInstance, and cleared by stop. It
   * is null before either of those runs and after stop, and then any forwarder or newRemoteObject
   * throws NullPointerException. Forwarders read it without taking the lock those two methods
   * hold.
   */
  private _rprxRemoteAGREEMENT mObject;

/**
 * Nulls the delegate before the base stop runs, so once stop returns this client can no longer
 * reach the old object; a new getInstance or newInstance call is needed before forwarding works
 * again.
 */
public void stop() {
      mObject = null;
      super.stop();
}

  /**
   * Ignores its argument; the object this client talks to comes only from the base class through
   * getInstance or newInstance.
   */
  public void _setRemoteHandle(Object remoteHandle) {
 }

/**
 * The constructor finishes before any getInstance or newInstance call can run, so these three
 * settings are always in the base when an instance is requested.
 */
public _rprxRemoteAGREEMENTClient() {
            _RemoteObject_setName ("AGREEMENT");
      _RemoteObject_setReuseSingleDelegate(false);
       // The local name is AGREEMENT's fully qualified name in this package; it differs from the
       // name used in _getDelegateClass only by that one's Delegate suffix.
       _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.AGREEMENT");
  }

/**
 * Synchronized on this client, so it can't interleave with _RemoteObject_newInstance on the same
 * object.
 */
public synchronized void _RemoteObject_getInstance() throws Exception{
       super._RemoteObject_getInstance();
    // Narrows the base's object to the proxy type; a different type throws ClassCastException and
    // leaves mObject unchanged, while a null object makes mObject null.
    mObject = (_rprxRemoteAGREEMENT)this._RemoteObject_getObject();
   }


     /**
      * Same narrowing as _RemoteObject_getInstance but after the base's new-instance step; either
      * way mObject ends up equal to the base's current object.
      */
     public synchronized void _RemoteObject_newInstance() throws Exception {
        super._RemoteObject_newInstance();
        mObject = (_rprxRemoteAGREEMENT)this._RemoteObject_getObject();
  }

 /**
  * Returns the same constant for every instance; nothing in this class reads it.
  */
 public int _RemoteObject_version() {
      return 12;
  }

 /**
  * On the first call the class is looked up by name and stored in the shared static field; later
  * calls from any instance return the cached Class. A missing class surfaces as
  * NoClassDefFoundError from classForName and leaves the field null, so the next call tries the
  * lookup again.
  */
 public Class _getDelegateClass() {
     return (delegateClass == null ? (delegateClass = classForName ("com.ralnoro.solutions.itms.slm.proxies.AGREEMENTDelegate")) : delegateClass);
  }

 /**
  * Empty; the constructor step that matters is the one newRemoteObject runs on the delegate.
  */
 public void _RemoteConstructor() throws Exception, java.rmi.RemoteException {
}


/**
 * Call only after getInstance or newInstance has set mObject. It runs the delegate's
 * _RemoteConstructor, not the empty one above, and nothing is caught, so any exception reaches the
 * caller unchanged.
 */
public void newRemoteObject() throws Exception
{
   
    mObject._RemoteConstructor();
}




/**
 * Template for every forwarder below: enter with the method name, call the delegate, broadcast a
 * caught IOException, always exit, then return the result or the default.
 */
public String getName() {
	   // Default that survives when an IOException is caught; String and list forwarders start at
	   // null.
	   String LreturnValue = null;
        // Stays null if _RemoteObject_enter itself throws, and the finally block then passes null
        // to exit.
        Object emCallHandle = null;
        try{
   // The literal given to enter is the Java method name, and the same literal goes to exit below;
   // keep both in step when renaming a method.
   emCallHandle = _RemoteObject_enter("getName");
   // Reached only if enter succeeded; an IOException thrown here skips the assignment, so the null
   // default is kept.
   LreturnValue = mObject.getName();
        }
        catch (IOException ioe){
            // Passes the exception to the base instead of rethrowing, so the caller sees a normal
            // return; other exceptions, such as runtime ones, are not caught and propagate after
            // exit has run.
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    // Runs on success, after a broadcast IOException and when any other exception escapes, so
	    // each entered call is exited exactly once.
	    _RemoteObject_exit("getName", emCallHandle );  
        }
       // Either the delegate's value or null after a broadcast failure; the caller can't tell
       // these apart from the return value alone.
       return LreturnValue;
}

/**
 * Returns the delegate's list object itself, unwrapped; null means either the delegate returned
 * null or an IOException was broadcast.
 */
public HListInterface getParent() {
	   HListInterface LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getParent");
   LreturnValue = mObject.getParent();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getParent", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * The double argument reaches the delegate unchanged, with no rounding or range check, so 3.7
 * arrives as 3.7.
 */
public HListInterface load(double arg1) {
	   HListInterface LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("load");
   LreturnValue = mObject.load(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("load", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * First void forwarder: same enter, call and exit bracket, but with nothing returned a caught
 * IOException leaves the caller no sign of failure other than the broadcast.
 */
public void setName(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setName");
   mObject.setName(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setName", emCallHandle );  
        }
 }

/**
 * No arguments and no local caching; each call goes to the delegate again, so two calls may return
 * different lists.
 */
public HListInterface list() {
	   HListInterface LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("list");
   LreturnValue = mObject.list();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("list", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Numeric forwarders default to 0, so after a broadcast IOException the caller receives 0.0, a
 * value the delegate could also return.
 */
public double save() {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("save");
   LreturnValue = mObject.save();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("save", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * This proxy holds no state to update after a delete, so mObject stays set and later calls still
 * go to the same delegate.
 */
public double delete() {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("delete");
   LreturnValue = mObject.delete();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("delete", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Whatever the delegate returns is handed back as is; no new client is built around the copy.
 */
public HListInterface duplicate() {
	   HListInterface LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("duplicate");
   LreturnValue = mObject.duplicate();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("duplicate", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * The Object argument is forwarded with no type check, so only the delegate decides what it
 * accepts; getURLs, removeURL and clearURLs reach the same delegate.
 */
public double addURL(Object arg1) {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("addURL");
   LreturnValue = mObject.addURL(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("addURL", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Reads through to the delegate each time, so a change made by addURL on the same delegate is
 * visible only as far as the delegate reflects it.
 */
public HListInterface getURLs() {
	   HListInterface LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getURLs");
   LreturnValue = mObject.getURLs();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getURLs", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Read half of a string pair with setVersion; both go to the same mObject, and nothing is cached
 * here between them.
 */
public String getVersion() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getVersion");
   LreturnValue = mObject.getVersion();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getVersion", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * The string goes to the delegate unchanged, null included, since no check is made here.
 */
public void setVersion(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setVersion");
   mObject.setVersion(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setVersion", emCallHandle );  
        }
 }

/**
 * The value is passed through untouched; what forms of day name are valid is for the delegate to
 * decide, not this proxy.
 */
public void setDayOfWeek(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setDayOfWeek");
   mObject.setDayOfWeek(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setDayOfWeek", emCallHandle );  
        }
 }

/**
 * Counterpart of setDayOfWeek; null after a broadcast IOException, whatever was stored earlier.
 */
public String getDayOfWeek() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getDayOfWeek");
   LreturnValue = mObject.getDayOfWeek();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getDayOfWeek", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * The numeric result is the delegate's; a broadcast IOException turns it into 0, so a zero result
 * doesn't by itself mean the delegate ran.
 */
public double validate(Object arg1) {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("validate");
   LreturnValue = mObject.validate(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("validate", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Getter for a string property that setROLLUP_THIS_NODE writes on the same delegate.
 */
public String getROLLUP_THIS_NODE() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getROLLUP_THIS_NODE");
   LreturnValue = mObject.getROLLUP_THIS_NODE();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getROLLUP_THIS_NODE", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * One-argument void forwarder; its enter and exit literal must match this exact upper-case method
 * name.
 */
public void setROLLUP_THIS_NODE(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setROLLUP_THIS_NODE");
   mObject.setROLLUP_THIS_NODE(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setROLLUP_THIS_NODE", emCallHandle );  
        }
 }

/**
 * First of the CHANGED_ getter and setter pairs below; each pair uses its own name in enter and
 * exit, and none of them keeps a local copy of the value.
 */
public String getCHANGED_START_OF_WEEK() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getCHANGED_START_OF_WEEK");
   LreturnValue = mObject.getCHANGED_START_OF_WEEK();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getCHANGED_START_OF_WEEK", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Writes straight to the delegate; a later getCHANGED_START_OF_WEEK reads it back only through the
 * delegate.
 */
public void setCHANGED_START_OF_WEEK(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setCHANGED_START_OF_WEEK");
   mObject.setCHANGED_START_OF_WEEK(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setCHANGED_START_OF_WEEK", emCallHandle );  
        }
 }

/**
 * Returns null both when the delegate has no value and when an IOException was broadcast.
 */
public String getCHANGED_TABLE_LABEL() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getCHANGED_TABLE_LABEL");
   LreturnValue = mObject.getCHANGED_TABLE_LABEL();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getCHANGED_TABLE_LABEL", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * The argument is not trimmed or checked for null before being forwarded.
 */
public void setCHANGED_TABLE_LABEL(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setCHANGED_TABLE_LABEL");
   mObject.setCHANGED_TABLE_LABEL(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setCHANGED_TABLE_LABEL", emCallHandle );  
        }
 }

/**
 * Same read-through shape as the other CHANGED_ getters; only the name literal differs.
 */
public String getCHANGED_SCORE_CALCULATION() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getCHANGED_SCORE_CALCULATION");
   LreturnValue = mObject.getCHANGED_SCORE_CALCULATION();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getCHANGED_SCORE_CALCULATION", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * A failed call, once broadcast, returns normally, so the caller should not assume the value was
 * stored.
 */
public void setCHANGED_SCORE_CALCULATION(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setCHANGED_SCORE_CALCULATION");
   mObject.setCHANGED_SCORE_CALCULATION(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setCHANGED_SCORE_CALCULATION", emCallHandle );  
        }
 }

/**
 * Pairs with setCHANGED_TARGET_CALCULATION; both reach whatever object mObject held at the moment
 * of the call.
 */
public String getCHANGED_TARGET_CALCULATION() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getCHANGED_TARGET_CALCULATION");
   LreturnValue = mObject.getCHANGED_TARGET_CALCULATION();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getCHANGED_TARGET_CALCULATION", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * If stop ran before this call, mObject is null and the call throws NullPointerException rather
 * than being broadcast.
 */
public void setCHANGED_TARGET_CALCULATION(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setCHANGED_TARGET_CALCULATION");
   mObject.setCHANGED_TARGET_CALCULATION(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setCHANGED_TARGET_CALCULATION", emCallHandle );  
        }
 }

/**
 * Read half of the composite pair; no value survives on this side between calls.
 */
public String getCHANGED_COMPOSITE_CALCULATION() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getCHANGED_COMPOSITE_CALCULATION");
   LreturnValue = mObject.getCHANGED_COMPOSITE_CALCULATION();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getCHANGED_COMPOSITE_CALCULATION", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * The literal in enter and exit is this method's name; a mismatch there would not be caught by the
 * compiler.
 */
public void setCHANGED_COMPOSITE_CALCULATION(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setCHANGED_COMPOSITE_CALCULATION");
   mObject.setCHANGED_COMPOSITE_CALCULATION(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setCHANGED_COMPOSITE_CALCULATION", emCallHandle );  
        }
 }

/**
 * Pairs with setCHANGED_OUTAGES_POST_FACTO below on the same delegate.
 */
public String getCHANGED_OUTAGES_POST_FACTO() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getCHANGED_OUTAGES_POST_FACTO");
   LreturnValue = mObject.getCHANGED_OUTAGES_POST_FACTO();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getCHANGED_OUTAGES_POST_FACTO", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Void setter; the broadcast path is the only report of an IOException.
 */
public void setCHANGED_OUTAGES_POST_FACTO(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setCHANGED_OUTAGES_POST_FACTO");
   mObject.setCHANGED_OUTAGES_POST_FACTO(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setCHANGED_OUTAGES_POST_FACTO", emCallHandle );  
        }
 }

/**
 * Read-through getter; null on a broadcast failure.
 */
public String getCHANGED_CUSTOM_CODE() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getCHANGED_CUSTOM_CODE");
   LreturnValue = mObject.getCHANGED_CUSTOM_CODE();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getCHANGED_CUSTOM_CODE", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Forwards the string as given; no encoding or length handling is done here.
 */
public void setCHANGED_CUSTOM_CODE(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setCHANGED_CUSTOM_CODE");
   mObject.setCHANGED_CUSTOM_CODE(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setCHANGED_CUSTOM_CODE", emCallHandle );  
        }
 }

/**
 * Getter half of the calculation-method pair.
 */
public String getCHANGED_CALCULATION_METHOD() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getCHANGED_CALCULATION_METHOD");
   LreturnValue = mObject.getCHANGED_CALCULATION_METHOD();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getCHANGED_CALCULATION_METHOD", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Setter half; the value reaches the delegate unchanged.
 */
public void setCHANGED_CALCULATION_METHOD(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setCHANGED_CALCULATION_METHOD");
   mObject.setCHANGED_CALCULATION_METHOD(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setCHANGED_CALCULATION_METHOD", emCallHandle );  
        }
 }

/**
 * Last CHANGED_ getter; same bracket as the others.
 */
public String getCHANGED_NODE_NAME() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getCHANGED_NODE_NAME");
   LreturnValue = mObject.getCHANGED_NODE_NAME();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getCHANGED_NODE_NAME", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Last CHANGED_ setter; callers that need to know the write failed can't learn it from this
 * return.
 */
public void setCHANGED_NODE_NAME(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setCHANGED_NODE_NAME");
   mObject.setCHANGED_NODE_NAME(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setCHANGED_NODE_NAME", emCallHandle );  
        }
 }

/**
 * Forwards one double and returns the delegate's double; the default 0 applies when the call fails
 * with IOException.
 */
public double saveValues(double arg1) {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("saveValues");
   LreturnValue = mObject.saveValues(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("saveValues", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Read-only here: this proxy has no matching setter for the value.
 */
public String getIsInCatalog() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getIsInCatalog");
   LreturnValue = mObject.getIsInCatalog();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getIsInCatalog", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Paired with setShowContact below.
 */
public String getShowContact() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getShowContact");
   LreturnValue = mObject.getShowContact();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getShowContact", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * The string passes through with no conversion.
 */
public void setShowContact(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setShowContact");
   mObject.setShowContact(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setShowContact", emCallHandle );  
        }
 }

/**
 * Returns the delegate's contact list object; see setContact and removeContact for the write side.
 */
public HListInterface getContact() {
	   HListInterface LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getContact");
   LreturnValue = mObject.getContact();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getContact", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Despite the set prefix this forwarder returns a double from the delegate, 0 on a broadcast
 * IOException.
 */
public double setContact(Object arg1) {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setContact");
   LreturnValue = mObject.setContact(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setContact", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * No argument is passed, so which contact is removed is decided entirely by the delegate.
 */
public double removeContact() {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("removeContact");
   LreturnValue = mObject.removeContact();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("removeContact", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * List getter; setting is done through addService and removeService rather than a setter.
 */
public HListInterface getServices() {
	   HListInterface LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getServices");
   LreturnValue = mObject.getServices();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getServices", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * The Object argument is forwarded untouched; any type checking happens in the delegate.
 */
public double addService(Object arg1) {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("addService");
   LreturnValue = mObject.addService(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("addService", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Mirrors addService; a broadcast failure returns 0.
 */
public double removeService(Object arg1) {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("removeService");
   LreturnValue = mObject.removeService(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("removeService", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Read-through list getter for components.
 */
public HListInterface getComponents() {
	   HListInterface LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getComponents");
   LreturnValue = mObject.getComponents();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getComponents", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Separate delegate call from getComponents; this proxy does not derive one result from the other.
 */
public HListInterface getChildren() {
	   HListInterface LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getChildren");
   LreturnValue = mObject.getChildren();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getChildren", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Object argument forwarded as is; result 0 after a broadcast failure.
 */
public double addComponent(Object arg1) {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("addComponent");
   LreturnValue = mObject.addComponent(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("addComponent", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Mirrors addComponent on the same delegate.
 */
public double removeComponent(Object arg1) {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("removeComponent");
   LreturnValue = mObject.removeComponent(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("removeComponent", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Void with no arguments; only side effects in the delegate result from it.
 */
public void putInContract() {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("putInContract");
   mObject.putInContract();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("putInContract", emCallHandle );  
        }
 }

/**
 * Numeric argument forwarded unchanged; the list is returned as the delegate builds it.
 */
public HListInterface duplicateCatalogObject(double arg1) {
	   HListInterface LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("duplicateCatalogObject");
   LreturnValue = mObject.duplicateCatalogObject(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("duplicateCatalogObject", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * No argument; the returned list comes straight from the delegate.
 */
public HListInterface duplicateToContractDomain() {
	   HListInterface LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("duplicateToContractDomain");
   LreturnValue = mObject.duplicateToContractDomain();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("duplicateToContractDomain", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Returns the delegate's numeric status, or 0 when an IOException was broadcast.
 */
public double createPDBTable() {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("createPDBTable");
   LreturnValue = mObject.createPDBTable();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("createPDBTable", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * String forwarded as is; getSynchAction and clearSynchAction further down reach the same
 * delegate.
 */
public void registerSynchAction(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("registerSynchAction");
   mObject.registerSynchAction(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("registerSynchAction", emCallHandle );  
        }
 }

/**
 * Two strings are forwarded in the same order they are received.
 */
public void registerSynchActionPerObjective(String arg1, String arg2) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("registerSynchActionPerObjective");
   mObject.registerSynchActionPerObjective(arg1, arg2);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("registerSynchActionPerObjective", emCallHandle );  
        }
 }

/**
 * Read-only value from the delegate; null on failure.
 */
public String getNodeType() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getNodeType");
   LreturnValue = mObject.getNodeType();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getNodeType", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Read-only here; generateOutageCode is the forwarder that takes an argument for this area.
 */
public String getOutageCode() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getOutageCode");
   LreturnValue = mObject.getOutageCode();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getOutageCode", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Paired with setTableName.
 */
public String getTableName() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getTableName");
   LreturnValue = mObject.getTableName();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getTableName", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Table name string forwarded without validation.
 */
public void setTableName(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setTableName");
   mObject.setTableName(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setTableName", emCallHandle );  
        }
 }

/**
 * Date-time values are plain strings here; no parsing or formatting happens in this proxy.
 */
public String getEarliestDataDatetime() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getEarliestDataDatetime");
   LreturnValue = mObject.getEarliestDataDatetime();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getEarliestDataDatetime", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * The string is passed as is, so its format is whatever the delegate expects.
 */
public void setEarliestDataDatetime(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setEarliestDataDatetime");
   mObject.setEarliestDataDatetime(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setEarliestDataDatetime", emCallHandle );  
        }
 }

/**
 * Same read-through as getEarliestDataDatetime.
 */
public String getLatestDataDatetime() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getLatestDataDatetime");
   LreturnValue = mObject.getLatestDataDatetime();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getLatestDataDatetime", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Forwards the raw string; no ordering check against the earliest value is made here.
 */
public void setLatestDataDatetime(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setLatestDataDatetime");
   mObject.setLatestDataDatetime(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setLatestDataDatetime", emCallHandle );  
        }
 }

/**
 * String getter; null after a broadcast failure.
 */
public String getEffectiveDate() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getEffectiveDate");
   LreturnValue = mObject.getEffectiveDate();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getEffectiveDate", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * String passed through unchanged.
 */
public void setEffectiveDate(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setEffectiveDate");
   mObject.setEffectiveDate(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setEffectiveDate", emCallHandle );  
        }
 }

/**
 * Paired with setExpirationDate.
 */
public String getExpirationDate() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getExpirationDate");
   LreturnValue = mObject.getExpirationDate();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getExpirationDate", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * No comparison with the effective date happens in the proxy.
 */
public void setExpirationDate(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setExpirationDate");
   mObject.setExpirationDate(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setExpirationDate", emCallHandle );  
        }
 }

/**
 * Flag values are strings; no boolean conversion happens here.
 */
public String getExternalFlag() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getExternalFlag");
   LreturnValue = mObject.getExternalFlag();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getExternalFlag", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Writes the flag string to the delegate as given.
 */
public void setExternalFlag(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setExternalFlag");
   mObject.setExternalFlag(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setExternalFlag", emCallHandle );  
        }
 }

/**
 * Identifiers come back as double; 0 is returned when the call fails with IOException.
 */
public double getAvailSLOId() {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getAvailSLOId");
   LreturnValue = mObject.getAvailSLOId();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getAvailSLOId", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * The double identifier is forwarded without rounding to a whole number.
 */
public void setAvailSLOId(double arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setAvailSLOId");
   mObject.setAvailSLOId(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setAvailSLOId", emCallHandle );  
        }
 }

/**
 * Same double identifier shape as getAvailSLOId.
 */
public double getCompSLOId() {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getCompSLOId");
   LreturnValue = mObject.getCompSLOId();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getCompSLOId", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Forwards the double unchanged.
 */
public void setCompSLOId(double arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setCompSLOId");
   mObject.setCompSLOId(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setCompSLOId", emCallHandle );  
        }
 }

/**
 * Double identifier getter; default 0.
 */
public double getRespSLOId() {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getRespSLOId");
   LreturnValue = mObject.getRespSLOId();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getRespSLOId", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Forwards the double unchanged.
 */
public void setRespSLOId(double arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setRespSLOId");
   mObject.setRespSLOId(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setRespSLOId", emCallHandle );  
        }
 }

/**
 * Double identifier getter; default 0.
 */
public double getThruSLOId() {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getThruSLOId");
   LreturnValue = mObject.getThruSLOId();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getThruSLOId", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Last of the four identifier setters; same bracket.
 */
public void setThruSLOId(double arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setThruSLOId");
   mObject.setThruSLOId(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setThruSLOId", emCallHandle );  
        }
 }

/**
 * Times are strings here; no parsing takes place in the proxy.
 */
public String getBeginTime() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getBeginTime");
   LreturnValue = mObject.getBeginTime();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getBeginTime", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Time string forwarded as is.
 */
public void setBeginTime(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setBeginTime");
   mObject.setBeginTime(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setBeginTime", emCallHandle );  
        }
 }

/**
 * Paired with setEndTime.
 */
public String getEndTime() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getEndTime");
   LreturnValue = mObject.getEndTime();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getEndTime", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * No check that the end time follows the begin time is made here.
 */
public void setEndTime(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setEndTime");
   mObject.setEndTime(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setEndTime", emCallHandle );  
        }
 }

/**
 * Date string getter; null on failure.
 */
public String getBeginDate() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getBeginDate");
   LreturnValue = mObject.getBeginDate();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getBeginDate", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Date string forwarded unchanged.
 */
public void setBeginDate(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setBeginDate");
   mObject.setBeginDate(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setBeginDate", emCallHandle );  
        }
 }

/**
 * Paired with setEndDate.
 */
public String getEndDate() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getEndDate");
   LreturnValue = mObject.getEndDate();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getEndDate", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Forwards the string with no range check.
 */
public void setEndDate(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setEndDate");
   mObject.setEndDate(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setEndDate", emCallHandle );  
        }
 }

/**
 * Setter listed before its getter; order of methods has no effect on behaviour.
 */
public void setRecurrencePattern(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setRecurrencePattern");
   mObject.setRecurrencePattern(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setRecurrencePattern", emCallHandle );  
        }
 }

/**
 * Read half of the recurrence pair.
 */
public String getRecurrencePattern() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getRecurrencePattern");
   LreturnValue = mObject.getRecurrencePattern();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getRecurrencePattern", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Day numbers are doubles; for example 31.5 would be forwarded as is, since no range or integer
 * check exists here.
 */
public void setDayOfMonth(double arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setDayOfMonth");
   mObject.setDayOfMonth(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setDayOfMonth", emCallHandle );  
        }
 }

/**
 * Returns the delegate's double, or 0 after a broadcast failure.
 */
public double getDayOfMonth() {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getDayOfMonth");
   LreturnValue = mObject.getDayOfMonth();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getDayOfMonth", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Double forwarded unchanged; no check against weeks in a month is made here.
 */
public void setWeekInMonth(double arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setWeekInMonth");
   mObject.setWeekInMonth(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setWeekInMonth", emCallHandle );  
        }
 }

/**
 * Getter for the value setWeekInMonth writes.
 */
public double getWeekInMonth() {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getWeekInMonth");
   LreturnValue = mObject.getWeekInMonth();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getWeekInMonth", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * String flag, not a boolean or a number, passed through.
 */
public void setLastDayOfMonth(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setLastDayOfMonth");
   mObject.setLastDayOfMonth(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setLastDayOfMonth", emCallHandle );  
        }
 }

/**
 * Paired with setLastDayOfMonth.
 */
public String getLastDayOfMonth() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getLastDayOfMonth");
   LreturnValue = mObject.getLastDayOfMonth();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getLastDayOfMonth", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * First of seven weekday getter and setter pairs, all string valued and each with its own name
 * literal in enter and exit.
 */
public String getSunday() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getSunday");
   LreturnValue = mObject.getSunday();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getSunday", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Weekday value forwarded unchanged.
 */
public void setSunday(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setSunday");
   mObject.setSunday(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setSunday", emCallHandle );  
        }
 }

/**
 * Same shape as getSunday.
 */
public String getMonday() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getMonday");
   LreturnValue = mObject.getMonday();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getMonday", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Same shape as setSunday.
 */
public void setMonday(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setMonday");
   mObject.setMonday(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setMonday", emCallHandle );  
        }
 }

/**
 * Read-through weekday getter.
 */
public String getTuesday() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getTuesday");
   LreturnValue = mObject.getTuesday();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getTuesday", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Weekday setter; no cross-day checks are made.
 */
public void setTuesday(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setTuesday");
   mObject.setTuesday(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setTuesday", emCallHandle );  
        }
 }

/**
 * Read-through weekday getter.
 */
public String getWednesday() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getWednesday");
   LreturnValue = mObject.getWednesday();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getWednesday", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Weekday setter.
 */
public void setWednesday(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setWednesday");
   mObject.setWednesday(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setWednesday", emCallHandle );  
        }
 }

/**
 * Read-through weekday getter.
 */
public String getThursday() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getThursday");
   LreturnValue = mObject.getThursday();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getThursday", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Weekday setter.
 */
public void setThursday(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setThursday");
   mObject.setThursday(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setThursday", emCallHandle );  
        }
 }

/**
 * Read-through weekday getter.
 */
public String getFriday() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getFriday");
   LreturnValue = mObject.getFriday();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getFriday", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Weekday setter.
 */
public void setFriday(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setFriday");
   mObject.setFriday(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setFriday", emCallHandle );  
        }
 }

/**
 * Last weekday getter.
 */
public String getSaturday() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getSaturday");
   LreturnValue = mObject.getSaturday();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getSaturday", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Last weekday setter; the seven pairs are independent forwarders that share no code.
 */
public void setSaturday(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setSaturday");
   mObject.setSaturday(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setSaturday", emCallHandle );  
        }
 }

/**
 * Objective getters return lists; the matching setter takes a plain Object and returns a double.
 */
public HListInterface getAvailabilityObjective() {
	   HListInterface LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getAvailabilityObjective");
   LreturnValue = mObject.getAvailabilityObjective();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getAvailabilityObjective", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Object argument forwarded as is; result 0 when an IOException is broadcast.
 */
public double setAvailabilityObjective(Object arg1) {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setAvailabilityObjective");
   LreturnValue = mObject.setAvailabilityObjective(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setAvailabilityObjective", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * List getter for the throughput objective.
 */
public HListInterface getThroughputObjective() {
	   HListInterface LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getThroughputObjective");
   LreturnValue = mObject.getThroughputObjective();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getThroughputObjective", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Same signature shape as setAvailabilityObjective.
 */
public double setThroughputObjective(Object arg1) {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setThroughputObjective");
   LreturnValue = mObject.setThroughputObjective(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setThroughputObjective", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * List getter for the composite objective.
 */
public HListInterface getCompositeObjective() {
	   HListInterface LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getCompositeObjective");
   LreturnValue = mObject.getCompositeObjective();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getCompositeObjective", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Forwards the Object and returns the delegate's double.
 */
public double setCompositeObjective(Object arg1) {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setCompositeObjective");
   LreturnValue = mObject.setCompositeObjective(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setCompositeObjective", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * List getter for the response-time objective.
 */
public HListInterface getResponseTimeObjective() {
	   HListInterface LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getResponseTimeObjective");
   LreturnValue = mObject.getResponseTimeObjective();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getResponseTimeObjective", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Last objective setter; same default of 0 on failure.
 */
public double setResponseTimeObjective(Object arg1) {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setResponseTimeObjective");
   LreturnValue = mObject.setResponseTimeObjective(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setResponseTimeObjective", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * List getter; addOutage, removeOutage and clearOutages write through the same delegate.
 */
public HListInterface getOutages() {
	   HListInterface LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getOutages");
   LreturnValue = mObject.getOutages();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getOutages", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Object argument forwarded unchanged.
 */
public double addOutage(Object arg1) {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("addOutage");
   LreturnValue = mObject.addOutage(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("addOutage", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Mirrors addOutage.
 */
public double removeOutage(Object arg1) {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("removeOutage");
   LreturnValue = mObject.removeOutage(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("removeOutage", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * No argument; the clearing itself happens entirely in the delegate.
 */
public double clearOutages() {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("clearOutages");
   LreturnValue = mObject.clearOutages();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("clearOutages", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Returns the delegate's numeric result, or 0 on a broadcast IOException.
 */
public double generatePDBFormulas() {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("generatePDBFormulas");
   LreturnValue = mObject.generatePDBFormulas();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("generatePDBFormulas", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Void with an Object argument; failures are visible only through the broadcast.
 */
public void purgeDataStats(Object arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("purgeDataStats");
   mObject.purgeDataStats(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("purgeDataStats", emCallHandle );  
        }
 }

/**
 * Object argument forwarded; double result, default 0.
 */
public double purgePDBTable(Object arg1) {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("purgePDBTable");
   LreturnValue = mObject.purgePDBTable(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("purgePDBTable", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Object argument forwarded; double result, default 0.
 */
public double prepareNodeForRefresh(Object arg1) {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("prepareNodeForRefresh");
   LreturnValue = mObject.prepareNodeForRefresh(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("prepareNodeForRefresh", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * No argument; double result from the delegate.
 */
public double updatePDBTableLabel() {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("updatePDBTableLabel");
   LreturnValue = mObject.updatePDBTableLabel();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("updatePDBTableLabel", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Void forwarder; any code it produces is read back through getOutageCode, not returned here.
 */
public void generateOutageCode(Object arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("generateOutageCode");
   mObject.generateOutageCode(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("generateOutageCode", emCallHandle );  
        }
 }

/**
 * No argument and no result; it exists here only to forward the call.
 */
public void includeRollupCommonPart3() {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("includeRollupCommonPart3");
   mObject.includeRollupCommonPart3();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("includeRollupCommonPart3", emCallHandle );  
        }
 }

/**
 * Capitalised name kept as is in both the Java method and the enter and exit literal; both
 * arguments are forwarded in order.
 */
public double Rollup(Object arg1, String arg2) {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("Rollup");
   LreturnValue = mObject.Rollup(arg1, arg2);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("Rollup", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Read half of the synch-action state set by registerSynchAction.
 */
public String getSynchAction() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getSynchAction");
   LreturnValue = mObject.getSynchAction();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getSynchAction", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Void, no argument; the delegate does the clearing.
 */
public void clearSynchAction() {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("clearSynchAction");
   mObject.clearSynchAction();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("clearSynchAction", emCallHandle );  
        }
 }

/**
 * Object argument forwarded; double result, 0 on failure.
 */
public double synch(Object arg1) {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("synch");
   LreturnValue = mObject.synch(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("synch", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Paired with setNotes.
 */
public String getNotes() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getNotes");
   LreturnValue = mObject.getNotes();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getNotes", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Notes string forwarded unchanged.
 */
public void setNotes(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setNotes");
   mObject.setNotes(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setNotes", emCallHandle );  
        }
 }

/**
 * Two strings forwarded in order; void, so a failed IOException call is reported only through the
 * broadcast.
 */
public void submitLogEntry(String arg1, String arg2) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("submitLogEntry");
   mObject.submitLogEntry(arg1, arg2);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("submitLogEntry", emCallHandle );  
        }
 }

/**
 * Counterpart of addURL on the same delegate.
 */
public double removeURL(Object arg1) {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("removeURL");
   LreturnValue = mObject.removeURL(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("removeURL", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * No argument; returns the delegate's double, default 0.
 */
public double clearURLs() {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("clearURLs");
   LreturnValue = mObject.clearURLs();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("clearURLs", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Both doubles reach the delegate unchanged and in order.
 */
public double loadKeepOpen(double arg1, double arg2) {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("loadKeepOpen");
   LreturnValue = mObject.loadKeepOpen(arg1, arg2);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("loadKeepOpen", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Void with an Object argument; getParent reads through the same delegate.
 */
public void addParent(Object arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("addParent");
   mObject.addParent(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("addParent", emCallHandle );  
        }
 }

/**
 * Mirrors addParent.
 */
public void removeParent(Object arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("removeParent");
   mObject.removeParent(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("removeParent", emCallHandle );  
        }
 }

/**
 * Identifier as double; 0 is returned if the call fails with IOException.
 */
public double getID() {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getID");
   LreturnValue = mObject.getID();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getID", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Double result from the delegate; this proxy keeps nothing to refresh itself.
 */
public double refresh() {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("refresh");
   LreturnValue = mObject.refresh();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("refresh", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Separate delegate call from refresh; this proxy does not chain the two.
 */
public double refreshParents() {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("refreshParents");
   LreturnValue = mObject.refreshParents();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("refreshParents", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Read-only string from the delegate.
 */
public String getModuser() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getModuser");
   LreturnValue = mObject.getModuser();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getModuser", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * The double flag is forwarded as is; no conversion to boolean happens here.
 */
public double saveWithAuditLogFlag(double arg1) {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("saveWithAuditLogFlag");
   LreturnValue = mObject.saveWithAuditLogFlag(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("saveWithAuditLogFlag", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * No argument; returns the delegate's double, default 0.
 */
public double forceSave() {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("forceSave");
   LreturnValue = mObject.forceSave();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("forceSave", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Read-only flag string; this proxy offers no setter for it.
 */
public String getDeleteFlag() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getDeleteFlag");
   LreturnValue = mObject.getDeleteFlag();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getDeleteFlag", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Read-only string; null on failure.
 */
public String getCreated() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getCreated");
   LreturnValue = mObject.getCreated();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getCreated", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Read-only string; null on failure.
 */
public String getModified() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getModified");
   LreturnValue = mObject.getModified();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getModified", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Read-only string; null on failure.
 */
public String getDeleted() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getDeleted");
   LreturnValue = mObject.getDeleted();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getDeleted", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Paired with setSasSupplied.
 */
public String getSasSupplied() {
	   String LreturnValue = null;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getSasSupplied");
   LreturnValue = mObject.getSasSupplied();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getSasSupplied", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * String forwarded unchanged.
 */
public void setSasSupplied(String arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setSasSupplied");
   mObject.setSasSupplied(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setSasSupplied", emCallHandle );  
        }
 }

/**
 * Count comes back as a double; 0 after a broadcast IOException.
 */
public double getUpdateCount() {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getUpdateCount");
   LreturnValue = mObject.getUpdateCount();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getUpdateCount", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Paired with setMasterId.
 */
public double getMasterId() {
	   double LreturnValue = 0;
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("getMasterId");
   LreturnValue = mObject.getMasterId();
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("getMasterId", emCallHandle );  
        }
       return LreturnValue;
}

/**
 * Last forwarder; same enter, call and exit bracket, and the double is passed through unchanged.
 */
public void setMasterId(double arg1) {
        Object emCallHandle = null;
        try{
   emCallHandle = _RemoteObject_enter("setMasterId");
   mObject.setMasterId(arg1);
        }
        catch (IOException ioe){
            _RemoteObject_broadcast(ioe);
        }
        finally {
	    _RemoteObject_exit("setMasterId", emCallHandle );  
        }
 }
  /**
   * Static, so one cached Class is shared by every instance of this client loaded by the same
   * class loader; only _getDelegateClass writes it.
   */
  static java.lang.Class delegateClass = null;

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
   * _getDelegateClass needs no throws clause.
   */
  static Class classForName (String className) {
    try {
      // The one-argument form uses this class's loader and initializes the named class, so its
      // static initializers run on the first successful lookup.
      return Class.forName (className);
    } catch (ClassNotFoundException cnfe) {
      // Only the message is carried over; the original exception is not attached as the cause.
      throw new NoClassDefFoundError (cnfe.getMessage());
    }
  }


}
