/*
 * Forwards each CONTRACTInterface call made on this local object to a remote _rprxRemoteCONTRACT
 * held in mObject, using machinery inherited from RMIBaseClient. Before any forwarded call, the
 * base class must supply the remote object: _RemoteObject_getInstance or _RemoteObject_newInstance
 * fetches it through _RemoteObject_getObject and caches it here, and stop() drops it again. Every
 * forwarded method wraps its single remote call between _RemoteObject_enter and _RemoteObject_exit
 * under the method's own name, so the base class sees a matched pair whether the call succeeds or
 * fails. An IOException is passed to _RemoteObject_broadcast and not rethrown, so the caller
 * receives null, 0 or nothing in place of a result. The delegate class is looked up by name once
 * and then cached in a static field that all instances share.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;

import java.io.IOException;

/**
 * Proxy type: it holds no contract data of its own, and every interface method ends in one call on
 * mObject, so behaviour and stored state live on the remote side. Because IOExceptions are
 * absorbed rather than thrown, callers must treat a null or 0 return as possibly meaning the
 * remote call failed.
 */
public class _rprxRemoteCONTRACTClient extends com.ralnoro.rmi.RMIBaseClient 
    implements CONTRACTInterface, com.ralnoro.ComponentInterface, com.ralnoro.rmi.DelegationModelInterface {
  
  /**
   * Remote target of every forwarded call; it stays null until one of the two synchronized
   * instance methods runs and becomes null again in stop(). A forwarded call made while it is null
   * throws NullPointerException, which the IOException handlers do not catch, though the finally
   * block still calls _RemoteObject_exit.
   */
  private _rprxRemoteCONTRACT mObject;
  
  // ---------- Start Delegate Members ----------
  static Class contractDelegateClass;
  // ---------- End Delegate Members ----------
  
  public void stop() {
    // Cleared before super.stop() so that no forwarded call made during or after shutdown can
    // reach the old remote object through this proxy.
    mObject = null;
    super.stop();
  }
  
  /**
   * Deliberately empty: this client never stores a raw handle, because it takes its target only
   * from _RemoteObject_getObject in the two instance methods.
   */
  public void _setRemoteHandle(Object remoteHandle) {  }
  
  // ---------- Start Primary Constructors ----------
  public _rprxRemoteCONTRACTClient() {
    // These three settings configure the base client before any instance is requested, so they
    // must stay in the constructor and not move into a later call.
    this._RemoteObject_setName("CONTRACT");
    // False asks the base client not to reuse one shared delegate for this proxy; what that means
    // in practice is decided inside RMIBaseClient.
    this._RemoteObject_setReuseSingleDelegate(false);
    // The local name is a fully qualified name in this package, set next to the short remote name
    // "CONTRACT" given two lines above.
    this._RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONTRACT");
  }
  
  // ---------- End Primary Constructors ----------
  
  public synchronized void _RemoteObject_getInstance() throws Exception {
    // Lets the base class obtain its instance first, then caches the same object in mObject;
    // synchronized so that a concurrent caller cannot see the base updated while mObject is still
    // stale.
    super._RemoteObject_getInstance();
    // The cast throws ClassCastException if the base class hands back any object that is not a
    // _rprxRemoteCONTRACT, and then mObject keeps its previous value.
    mObject = (_rprxRemoteCONTRACT)this._RemoteObject_getObject();
  }
  
  /**
   * Same two steps as _RemoteObject_getInstance, except that the base class is asked for a new
   * instance rather than an existing one; mObject is always refreshed straight after the super
   * call.
   */
  public synchronized void _RemoteObject_newInstance() throws Exception {
    super._RemoteObject_newInstance();
    // Without this refresh, forwarded calls would keep going to the object obtained earlier, or
    // would throw NullPointerException if none had been obtained.
    mObject = (_rprxRemoteCONTRACT)this._RemoteObject_getObject();
  }
  
  /**
   * Fixed constant for the base protocol; nothing in this class compares or reads it.
   */
  public int _RemoteObject_version() {
    return 12;
  }
  
  // ---------- Delegate methods ----------
  public Class _getDelegateClass() {
    // Lazy cache: the first call resolves the delegate class by name and stores it in the static
    // contractDelegateClass, and later calls from any instance return the stored Class. The method
    // is not synchronized, so two first callers may both run loadClass; each assignment stores the
    // result of Class.forName for the same name. A missing class surfaces as NoClassDefFoundError
    // from loadClass.
    return (contractDelegateClass == null) ? (contractDelegateClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.CONTRACTDelegate")) : contractDelegateClass;
  }
  
  /**
   * Empty on the client: creation work runs on the remote side when newRemoteObject calls
   * mObject._RemoteConstructor().
   */
  public void _RemoteConstructor() throws Exception, java.rmi.RemoteException {  }
  
  // ---------- New methods ----------
  public void newRemoteObject() throws Exception {
    // Unlike the interface methods, this one has no enter/exit bracket and no IOException
    // handling, so any exception from the remote constructor reaches the caller unchanged. It
    // needs mObject to be set, which means calling _RemoteObject_getInstance or
    // _RemoteObject_newInstance first.
    mObject._RemoteConstructor();
  }
  
  // ---------- Start CONTRACTInterface implementation ----------
  public java.lang.String getName() {
    // Pattern shared by every forwarding method below: a local result starts at the type's default
    // value, the call is entered by name, mObject is invoked, and the name and token are passed to
    // exit in finally. On success the remote String is returned; after an IOException the result
    // is null.
    String returnValue = null;
    // Starts as null so that the finally block can pass something to _RemoteObject_exit even when
    // _RemoteObject_enter itself throws before it returns a token.
    Object localArgObject = null;
    try {
      // The string must be exactly the name used in the matching _RemoteObject_exit call below,
      // because the base class receives the pair by name; copying a method and changing only one
      // of the two names would mismatch them.
      localArgObject = this._RemoteObject_enter("getName");
      // A RemoteException raised here is also an IOException, since java.rmi.RemoteException
      // extends IOException, so it lands in the catch block below.
      returnValue = mObject.getName();
    } catch (IOException e) {
      // The error goes to the base class's broadcast rather than to the caller, and the return
      // that follows yields null. Because a finally block runs after a return in a catch, exit
      // still runs before the caller gets the null.
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      // Runs on success, after a caught IOException and also when an unchecked exception is
      // propagating, so each enter is paired with one exit for this name.
      this._RemoteObject_exit("getName", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the HListInterface produced by the remote getParent, or null when the call fails with
   * an IOException; callers cannot tell that null apart from a remote null.
   */
  public com.ralnoro.collection.hlist.HListInterface getParent() {
    HListInterface returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getParent");
      returnValue = mObject.getParent();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getParent", localArgObject);
    }
    return returnValue;
  }
  /**
   * The double argument reaches the remote load unchanged, so an int such as 5 arrives as 5.0
   * through widening; the result is the remote HListInterface, or null after a broadcast
   * IOException.
   */
  public com.ralnoro.collection.hlist.HListInterface load(double p1) {
    HListInterface returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("load");
      returnValue = mObject.load(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("load", localArgObject);
    }
    return returnValue;
  }
  /**
   * Void setter: after an IOException the bare return in the catch block ends the method quietly,
   * so the caller has no sign that the new name may not have reached the remote object.
   */
  public void setName(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setName");
      mObject.setName(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setName", localArgObject);
    }
  }
  /**
   * Forwards list with no arguments and hands back the remote HListInterface, with null as the
   * fallback once an IOException has been broadcast.
   */
  public com.ralnoro.collection.hlist.HListInterface list() {
    HListInterface returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("list");
      returnValue = mObject.list();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("list", localArgObject);
    }
    return returnValue;
  }
  /**
   * The double result is passed through exactly as returned; after an IOException the method
   * returns 0.0 instead, which looks the same as a remote result of 0.
   */
  public double save() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("save");
      returnValue = mObject.save();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("save", localArgObject);
    }
    return returnValue;
  }
  /**
   * Same shape as save: the remote double is returned on success and 0.0 after a broadcast
   * IOException; exit runs in both cases before the value reaches the caller.
   */
  public double delete() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("delete");
      returnValue = mObject.delete();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("delete", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the HListInterface from the remote duplicate; a transport failure yields null, so code
   * that uses the result directly would hit NullPointerException.
   */
  public com.ralnoro.collection.hlist.HListInterface duplicate() {
    HListInterface returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("duplicate");
      returnValue = mObject.duplicate();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("duplicate", localArgObject);
    }
    return returnValue;
  }
  /**
   * The Object argument is handed over without inspection or copying by this method; the result is
   * the remote double, or 0.0 if an IOException was broadcast.
   */
  public double addURL(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("addURL");
      returnValue = mObject.addURL(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("addURL", localArgObject);
    }
    return returnValue;
  }
  /**
   * Read-only forward of getURLs; it gives back the remote HListInterface, or null once an
   * IOException has been swallowed and broadcast.
   */
  public com.ralnoro.collection.hlist.HListInterface getURLs() {
    HListInterface returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getURLs");
      returnValue = mObject.getURLs();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getURLs", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the remote version String; the fallback after an IOException is null rather than an
   * empty string.
   */
  public java.lang.String getVersion() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getVersion");
      returnValue = mObject.getVersion();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getVersion", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards getProvider and returns its HListInterface, with null in place of a result when the
   * call fails with an IOException.
   */
  public com.ralnoro.collection.hlist.HListInterface getProvider() {
    HListInterface returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getProvider");
      returnValue = mObject.getProvider();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getProvider", localArgObject);
    }
    return returnValue;
  }
  /**
   * No argument is sent; the remote double comes back as is, and a failed call gives 0.0 after the
   * exception has been broadcast.
   */
  public double removeProvider() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("removeProvider");
      returnValue = mObject.removeProvider();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("removeProvider", localArgObject);
    }
    return returnValue;
  }
  /**
   * Paired with getVersion above; a failed forward ends without error, so reading the version back
   * is the only way this class offers to confirm the value was stored.
   */
  public void setVersion(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setVersion");
      mObject.setVersion(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setVersion", localArgObject);
    }
  }
  /**
   * Hands the String to the remote setDayOfWeek; an IOException is broadcast and the method
   * returns normally, with exit already done in finally.
   */
  public void setDayOfWeek(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setDayOfWeek");
      mObject.setDayOfWeek(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setDayOfWeek", localArgObject);
    }
  }
  /**
   * Returns the String that getDayOfWeek yields remotely, or null when an IOException interrupts
   * the call.
   */
  public java.lang.String getDayOfWeek() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getDayOfWeek");
      returnValue = mObject.getDayOfWeek();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getDayOfWeek", localArgObject);
    }
    return returnValue;
  }
  /**
   * The Object argument is forwarded unchanged and the remote double returned; after an
   * IOException the 0.0 fallback is returned, so a caller testing the result against 0 cannot
   * separate that case from a remote 0.
   */
  public double validate(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("validate");
      returnValue = mObject.validate(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("validate", localArgObject);
    }
    return returnValue;
  }
  /**
   * Plain String getter forwarded to the remote object; on an IOException the String stays null
   * and that null is returned after exit.
   */
  public java.lang.String getCHANGED_AVAILABILITY_SCORE() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCHANGED_AVAILABILITY_SCORE");
      returnValue = mObject.getCHANGED_AVAILABILITY_SCORE();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCHANGED_AVAILABILITY_SCORE", localArgObject);
    }
    return returnValue;
  }
  /**
   * Setter paired with the getter above; the String is passed on as given, and a failure is only
   * broadcast, never reported to the caller.
   */
  public void setCHANGED_AVAILABILITY_SCORE(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCHANGED_AVAILABILITY_SCORE");
      mObject.setCHANGED_AVAILABILITY_SCORE(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCHANGED_AVAILABILITY_SCORE", localArgObject);
    }
  }
  /**
   * Forwards getCHANGED_RESPONSETIME_SCORE and returns its String, or null if the remote call
   * raised an IOException.
   */
  public java.lang.String getCHANGED_RESPONSETIME_SCORE() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCHANGED_RESPONSETIME_SCORE");
      returnValue = mObject.getCHANGED_RESPONSETIME_SCORE();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCHANGED_RESPONSETIME_SCORE", localArgObject);
    }
    return returnValue;
  }
  /**
   * Sends the String to the remote setCHANGED_RESPONSETIME_SCORE; a broadcast IOException ends
   * this void method without telling the caller.
   */
  public void setCHANGED_RESPONSETIME_SCORE(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCHANGED_RESPONSETIME_SCORE");
      mObject.setCHANGED_RESPONSETIME_SCORE(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCHANGED_RESPONSETIME_SCORE", localArgObject);
    }
  }
  /**
   * String getter: the remote value is returned on success, and null once the catch block has
   * broadcast an IOException.
   */
  public java.lang.String getCHANGED_THROUGHPUT_SCORE() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCHANGED_THROUGHPUT_SCORE");
      returnValue = mObject.getCHANGED_THROUGHPUT_SCORE();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCHANGED_THROUGHPUT_SCORE", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the String to the matching remote setter; since exit runs in finally, the enter and
   * exit calls stay paired even when the write fails.
   */
  public void setCHANGED_THROUGHPUT_SCORE(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCHANGED_THROUGHPUT_SCORE");
      mObject.setCHANGED_THROUGHPUT_SCORE(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCHANGED_THROUGHPUT_SCORE", localArgObject);
    }
  }
  /**
   * Returns the remote String for getCHANGED_AVAILABILITY_TARGET, with null as the fallback after
   * a caught IOException.
   */
  public java.lang.String getCHANGED_AVAILABILITY_TARGET() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCHANGED_AVAILABILITY_TARGET");
      returnValue = mObject.getCHANGED_AVAILABILITY_TARGET();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCHANGED_AVAILABILITY_TARGET", localArgObject);
    }
    return returnValue;
  }
  /**
   * The String goes through unchanged; if the remote call fails with an IOException, the method
   * broadcasts it and returns as though it had succeeded.
   */
  public void setCHANGED_AVAILABILITY_TARGET(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCHANGED_AVAILABILITY_TARGET");
      mObject.setCHANGED_AVAILABILITY_TARGET(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCHANGED_AVAILABILITY_TARGET", localArgObject);
    }
  }
  /**
   * Forwarded getter whose String result becomes null when an IOException is caught and broadcast.
   */
  public java.lang.String getCHANGED_RESPONSETIME_TARGET() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCHANGED_RESPONSETIME_TARGET");
      returnValue = mObject.getCHANGED_RESPONSETIME_TARGET();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCHANGED_RESPONSETIME_TARGET", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the String to setCHANGED_RESPONSETIME_TARGET on mObject; other exceptions, such as
   * NullPointerException when mObject is null, are not caught here and reach the caller after
   * exit.
   */
  public void setCHANGED_RESPONSETIME_TARGET(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCHANGED_RESPONSETIME_TARGET");
      mObject.setCHANGED_RESPONSETIME_TARGET(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCHANGED_RESPONSETIME_TARGET", localArgObject);
    }
  }
  /**
   * Returns whatever String the remote getCHANGED_THROUGHPUT_TARGET produces, or null after an
   * IOException.
   */
  public java.lang.String getCHANGED_THROUGHPUT_TARGET() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCHANGED_THROUGHPUT_TARGET");
      returnValue = mObject.getCHANGED_THROUGHPUT_TARGET();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCHANGED_THROUGHPUT_TARGET", localArgObject);
    }
    return returnValue;
  }
  /**
   * Void forward of setCHANGED_THROUGHPUT_TARGET; any IOException is absorbed through the
   * broadcast and the bare return.
   */
  public void setCHANGED_THROUGHPUT_TARGET(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCHANGED_THROUGHPUT_TARGET");
      mObject.setCHANGED_THROUGHPUT_TARGET(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCHANGED_THROUGHPUT_TARGET", localArgObject);
    }
  }
  /**
   * Gives back the String from the remote getter, defaulting to null when the remote invocation
   * throws an IOException.
   */
  public java.lang.String getCHANGED_AVAILABILITY_INDICATOR() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCHANGED_AVAILABILITY_INDICATOR");
      returnValue = mObject.getCHANGED_AVAILABILITY_INDICATOR();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCHANGED_AVAILABILITY_INDICATOR", localArgObject);
    }
    return returnValue;
  }
  /**
   * Sends the String to the remote setter of the same name; the caller cannot learn from this
   * method whether the remote write happened.
   */
  public void setCHANGED_AVAILABILITY_INDICATOR(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCHANGED_AVAILABILITY_INDICATOR");
      mObject.setCHANGED_AVAILABILITY_INDICATOR(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCHANGED_AVAILABILITY_INDICATOR", localArgObject);
    }
  }
  /**
   * Returns the String produced by getCHANGED_RESPONSETIME_INDICATOR remotely, or null once an
   * IOException has been broadcast.
   */
  public java.lang.String getCHANGED_RESPONSETIME_INDICATOR() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCHANGED_RESPONSETIME_INDICATOR");
      returnValue = mObject.getCHANGED_RESPONSETIME_INDICATOR();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCHANGED_RESPONSETIME_INDICATOR", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards its String to setCHANGED_RESPONSETIME_INDICATOR; an IOException stops the call
   * quietly after the broadcast.
   */
  public void setCHANGED_RESPONSETIME_INDICATOR(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCHANGED_RESPONSETIME_INDICATOR");
      mObject.setCHANGED_RESPONSETIME_INDICATOR(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCHANGED_RESPONSETIME_INDICATOR", localArgObject);
    }
  }
  /**
   * String getter forward; a failed call returns null, which this class does not tell apart from a
   * remote null value.
   */
  public java.lang.String getCHANGED_THROUGHPUT_INDICATOR() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCHANGED_THROUGHPUT_INDICATOR");
      returnValue = mObject.getCHANGED_THROUGHPUT_INDICATOR();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCHANGED_THROUGHPUT_INDICATOR", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the String on to setCHANGED_THROUGHPUT_INDICATOR; the finally block reports the exit
   * under that same name on every path.
   */
  public void setCHANGED_THROUGHPUT_INDICATOR(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCHANGED_THROUGHPUT_INDICATOR");
      mObject.setCHANGED_THROUGHPUT_INDICATOR(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCHANGED_THROUGHPUT_INDICATOR", localArgObject);
    }
  }
  /**
   * Returns the remote String for getCHANGED_COMPOSITE_SCORE, or null after an IOException has
   * been broadcast.
   */
  public java.lang.String getCHANGED_COMPOSITE_SCORE() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCHANGED_COMPOSITE_SCORE");
      returnValue = mObject.getCHANGED_COMPOSITE_SCORE();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCHANGED_COMPOSITE_SCORE", localArgObject);
    }
    return returnValue;
  }
  /**
   * The String argument is forwarded to setCHANGED_COMPOSITE_SCORE; on an IOException the method
   * returns with no result and no thrown error.
   */
  public void setCHANGED_COMPOSITE_SCORE(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCHANGED_COMPOSITE_SCORE");
      mObject.setCHANGED_COMPOSITE_SCORE(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCHANGED_COMPOSITE_SCORE", localArgObject);
    }
  }
  /**
   * Forwarded String getter for getCHANGED_COMPOSITE_TARGET; null is returned when the call fails
   * with an IOException.
   */
  public java.lang.String getCHANGED_COMPOSITE_TARGET() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCHANGED_COMPOSITE_TARGET");
      returnValue = mObject.getCHANGED_COMPOSITE_TARGET();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCHANGED_COMPOSITE_TARGET", localArgObject);
    }
    return returnValue;
  }
  /**
   * Writes through to setCHANGED_COMPOSITE_TARGET on the remote object; an IOException is
   * broadcast and swallowed.
   */
  public void setCHANGED_COMPOSITE_TARGET(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCHANGED_COMPOSITE_TARGET");
      mObject.setCHANGED_COMPOSITE_TARGET(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCHANGED_COMPOSITE_TARGET", localArgObject);
    }
  }
  /**
   * Returns the remote String from getCHANGED_COMPOSITE_INDICATOR, falling back to null when an
   * IOException is caught.
   */
  public java.lang.String getCHANGED_COMPOSITE_INDICATOR() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCHANGED_COMPOSITE_INDICATOR");
      returnValue = mObject.getCHANGED_COMPOSITE_INDICATOR();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCHANGED_COMPOSITE_INDICATOR", localArgObject);
    }
    return returnValue;
  }
  /**
   * Sends the String to setCHANGED_COMPOSITE_INDICATOR remotely; a failure is visible only to
   * whatever the base broadcast reaches.
   */
  public void setCHANGED_COMPOSITE_INDICATOR(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCHANGED_COMPOSITE_INDICATOR");
      mObject.setCHANGED_COMPOSITE_INDICATOR(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCHANGED_COMPOSITE_INDICATOR", localArgObject);
    }
  }
  /**
   * Forwards getADDED_CHILD_NODE and returns its String, or null after a broadcast IOException.
   */
  public java.lang.String getADDED_CHILD_NODE() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getADDED_CHILD_NODE");
      returnValue = mObject.getADDED_CHILD_NODE();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getADDED_CHILD_NODE", localArgObject);
    }
    return returnValue;
  }
  /**
   * The String reaches setADDED_CHILD_NODE unchanged; an IOException ends the method normally
   * after being broadcast.
   */
  public void setADDED_CHILD_NODE(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setADDED_CHILD_NODE");
      mObject.setADDED_CHILD_NODE(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setADDED_CHILD_NODE", localArgObject);
    }
  }
  /**
   * Returns the String from the remote getDELETED_CHILD_NODE, or null when an IOException
   * interrupts it.
   */
  public java.lang.String getDELETED_CHILD_NODE() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getDELETED_CHILD_NODE");
      returnValue = mObject.getDELETED_CHILD_NODE();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getDELETED_CHILD_NODE", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the String to setDELETED_CHILD_NODE; enter and exit are called with that exact name
   * so the base class can pair them.
   */
  public void setDELETED_CHILD_NODE(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setDELETED_CHILD_NODE");
      mObject.setDELETED_CHILD_NODE(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setDELETED_CHILD_NODE", localArgObject);
    }
  }
  /**
   * String getter forwarded to getCHANGED_START_OF_WEEK; its IOException fallback is null.
   */
  public java.lang.String getCHANGED_START_OF_WEEK() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCHANGED_START_OF_WEEK");
      returnValue = mObject.getCHANGED_START_OF_WEEK();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCHANGED_START_OF_WEEK", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the String to the remote setCHANGED_START_OF_WEEK; a transport failure is broadcast
   * rather than thrown.
   */
  public void setCHANGED_START_OF_WEEK(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCHANGED_START_OF_WEEK");
      mObject.setCHANGED_START_OF_WEEK(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCHANGED_START_OF_WEEK", localArgObject);
    }
  }
  /**
   * Returns the remote String for getCHANGED_DATE_RANGE; after an IOException the caller gets
   * null.
   */
  public java.lang.String getCHANGED_DATE_RANGE() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCHANGED_DATE_RANGE");
      returnValue = mObject.getCHANGED_DATE_RANGE();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCHANGED_DATE_RANGE", localArgObject);
    }
    return returnValue;
  }
  /**
   * Sends the String on to setCHANGED_DATE_RANGE; the void return after a caught IOException hides
   * the failure from the caller.
   */
  public void setCHANGED_DATE_RANGE(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCHANGED_DATE_RANGE");
      mObject.setCHANGED_DATE_RANGE(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCHANGED_DATE_RANGE", localArgObject);
    }
  }
  /**
   * Forwards getCHANGED_NODE_NAME and returns the String, with null after a broadcast IOException.
   */
  public java.lang.String getCHANGED_NODE_NAME() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCHANGED_NODE_NAME");
      returnValue = mObject.getCHANGED_NODE_NAME();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCHANGED_NODE_NAME", localArgObject);
    }
    return returnValue;
  }
  /**
   * The String argument is handed to setCHANGED_NODE_NAME; exit runs in finally whether the call
   * succeeds or throws.
   */
  public void setCHANGED_NODE_NAME(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCHANGED_NODE_NAME");
      mObject.setCHANGED_NODE_NAME(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCHANGED_NODE_NAME", localArgObject);
    }
  }
  /**
   * Returns the remote getCHANGED_OUTAGE String, or null once an IOException has been caught.
   */
  public java.lang.String getCHANGED_OUTAGE() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCHANGED_OUTAGE");
      returnValue = mObject.getCHANGED_OUTAGE();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCHANGED_OUTAGE", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the String to setCHANGED_OUTAGE; an IOException is broadcast and the method returns
   * without error.
   */
  public void setCHANGED_OUTAGE(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCHANGED_OUTAGE");
      mObject.setCHANGED_OUTAGE(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCHANGED_OUTAGE", localArgObject);
    }
  }
  /**
   * String getter forward for getCHANGED_RESOURCE_COLUMNS; failures give null.
   */
  public java.lang.String getCHANGED_RESOURCE_COLUMNS() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCHANGED_RESOURCE_COLUMNS");
      returnValue = mObject.getCHANGED_RESOURCE_COLUMNS();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCHANGED_RESOURCE_COLUMNS", localArgObject);
    }
    return returnValue;
  }
  /**
   * Writes the String through to setCHANGED_RESOURCE_COLUMNS; a caught IOException leaves the
   * caller without any signal.
   */
  public void setCHANGED_RESOURCE_COLUMNS(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCHANGED_RESOURCE_COLUMNS");
      mObject.setCHANGED_RESOURCE_COLUMNS(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCHANGED_RESOURCE_COLUMNS", localArgObject);
    }
  }
  /**
   * Returns the remote String for getCHANGED_RESOURCE_ROWS, or null after an IOException has been
   * broadcast.
   */
  public java.lang.String getCHANGED_RESOURCE_ROWS() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCHANGED_RESOURCE_ROWS");
      returnValue = mObject.getCHANGED_RESOURCE_ROWS();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCHANGED_RESOURCE_ROWS", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the String to setCHANGED_RESOURCE_ROWS on mObject; unchecked exceptions still propagate
   * after exit.
   */
  public void setCHANGED_RESOURCE_ROWS(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCHANGED_RESOURCE_ROWS");
      mObject.setCHANGED_RESOURCE_ROWS(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCHANGED_RESOURCE_ROWS", localArgObject);
    }
  }
  /**
   * Forwards getROLLUP_THIS_NODE and returns its String, with null as the fallback on IOException.
   */
  public java.lang.String getROLLUP_THIS_NODE() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getROLLUP_THIS_NODE");
      returnValue = mObject.getROLLUP_THIS_NODE();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getROLLUP_THIS_NODE", localArgObject);
    }
    return returnValue;
  }
  /**
   * Sends the String to setROLLUP_THIS_NODE; the broadcast-and-return path means a lost write is
   * silent here.
   */
  public void setROLLUP_THIS_NODE(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setROLLUP_THIS_NODE");
      mObject.setROLLUP_THIS_NODE(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setROLLUP_THIS_NODE", localArgObject);
    }
  }
  /**
   * Returns the remote String from getREBUILD_FORMULAS, or null when an IOException is caught.
   */
  public java.lang.String getREBUILD_FORMULAS() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getREBUILD_FORMULAS");
      returnValue = mObject.getREBUILD_FORMULAS();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getREBUILD_FORMULAS", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards its String to setREBUILD_FORMULAS; an IOException is broadcast and then the method
   * simply returns.
   */
  public void setREBUILD_FORMULAS(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setREBUILD_FORMULAS");
      mObject.setREBUILD_FORMULAS(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setREBUILD_FORMULAS", localArgObject);
    }
  }
  /**
   * String getter forward for getREBUILD_RESOURCE_KEYS; on failure the returned value is null.
   */
  public java.lang.String getREBUILD_RESOURCE_KEYS() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getREBUILD_RESOURCE_KEYS");
      returnValue = mObject.getREBUILD_RESOURCE_KEYS();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getREBUILD_RESOURCE_KEYS", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the String to setREBUILD_RESOURCE_KEYS; enter and exit both carry that method name.
   */
  public void setREBUILD_RESOURCE_KEYS(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setREBUILD_RESOURCE_KEYS");
      mObject.setREBUILD_RESOURCE_KEYS(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setREBUILD_RESOURCE_KEYS", localArgObject);
    }
  }
  /**
   * Returns the String from the remote getREBUILD_RESOURCE_ROWS, or null after a broadcast
   * IOException.
   */
  public java.lang.String getREBUILD_RESOURCE_ROWS() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getREBUILD_RESOURCE_ROWS");
      returnValue = mObject.getREBUILD_RESOURCE_ROWS();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getREBUILD_RESOURCE_ROWS", localArgObject);
    }
    return returnValue;
  }
  /**
   * Writes the String through to setREBUILD_RESOURCE_ROWS; failures are absorbed after being
   * broadcast.
   */
  public void setREBUILD_RESOURCE_ROWS(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setREBUILD_RESOURCE_ROWS");
      mObject.setREBUILD_RESOURCE_ROWS(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setREBUILD_RESOURCE_ROWS", localArgObject);
    }
  }
  /**
   * Forwards getENABLED_AVAILABILITY_OBJECTIVE and returns the String, falling back to null when
   * an IOException occurs.
   */
  public java.lang.String getENABLED_AVAILABILITY_OBJECTIVE() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getENABLED_AVAILABILITY_OBJECTIVE");
      returnValue = mObject.getENABLED_AVAILABILITY_OBJECTIVE();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getENABLED_AVAILABILITY_OBJECTIVE", localArgObject);
    }
    return returnValue;
  }
  /**
   * Sends the String to setENABLED_AVAILABILITY_OBJECTIVE; a caught IOException ends the call with
   * no thrown error.
   */
  public void setENABLED_AVAILABILITY_OBJECTIVE(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setENABLED_AVAILABILITY_OBJECTIVE");
      mObject.setENABLED_AVAILABILITY_OBJECTIVE(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setENABLED_AVAILABILITY_OBJECTIVE", localArgObject);
    }
  }
  /**
   * Returns the remote String for getENABLED_RESPONSETIME_OBJECTIVE, or null once an IOException
   * is broadcast.
   */
  public java.lang.String getENABLED_RESPONSETIME_OBJECTIVE() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getENABLED_RESPONSETIME_OBJECTIVE");
      returnValue = mObject.getENABLED_RESPONSETIME_OBJECTIVE();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getENABLED_RESPONSETIME_OBJECTIVE", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the String on to setENABLED_RESPONSETIME_OBJECTIVE; the caller gets no indication when
   * the remote call fails.
   */
  public void setENABLED_RESPONSETIME_OBJECTIVE(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setENABLED_RESPONSETIME_OBJECTIVE");
      mObject.setENABLED_RESPONSETIME_OBJECTIVE(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setENABLED_RESPONSETIME_OBJECTIVE", localArgObject);
    }
  }
  /**
   * String getter forward; getENABLED_THROUGHPUT_OBJECTIVE's result is returned, or null after an
   * IOException.
   */
  public java.lang.String getENABLED_THROUGHPUT_OBJECTIVE() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getENABLED_THROUGHPUT_OBJECTIVE");
      returnValue = mObject.getENABLED_THROUGHPUT_OBJECTIVE();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getENABLED_THROUGHPUT_OBJECTIVE", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the String to setENABLED_THROUGHPUT_OBJECTIVE; exit is reported in finally on every
   * path.
   */
  public void setENABLED_THROUGHPUT_OBJECTIVE(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setENABLED_THROUGHPUT_OBJECTIVE");
      mObject.setENABLED_THROUGHPUT_OBJECTIVE(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setENABLED_THROUGHPUT_OBJECTIVE", localArgObject);
    }
  }
  /**
   * Returns the String from getENABLED_COMPOSITE_OBJECTIVE remotely, with null as the IOException
   * fallback.
   */
  public java.lang.String getENABLED_COMPOSITE_OBJECTIVE() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getENABLED_COMPOSITE_OBJECTIVE");
      returnValue = mObject.getENABLED_COMPOSITE_OBJECTIVE();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getENABLED_COMPOSITE_OBJECTIVE", localArgObject);
    }
    return returnValue;
  }
  /**
   * Sends the String to setENABLED_COMPOSITE_OBJECTIVE; an IOException is broadcast and swallowed.
   */
  public void setENABLED_COMPOSITE_OBJECTIVE(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setENABLED_COMPOSITE_OBJECTIVE");
      mObject.setENABLED_COMPOSITE_OBJECTIVE(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setENABLED_COMPOSITE_OBJECTIVE", localArgObject);
    }
  }
  /**
   * Forwards getDISABLED_AVAILABILITY_OBJECTIVE and returns its String, or null when the call
   * throws an IOException.
   */
  public java.lang.String getDISABLED_AVAILABILITY_OBJECTIVE() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getDISABLED_AVAILABILITY_OBJECTIVE");
      returnValue = mObject.getDISABLED_AVAILABILITY_OBJECTIVE();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getDISABLED_AVAILABILITY_OBJECTIVE", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the String to setDISABLED_AVAILABILITY_OBJECTIVE; a failed write returns quietly after
   * the broadcast.
   */
  public void setDISABLED_AVAILABILITY_OBJECTIVE(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setDISABLED_AVAILABILITY_OBJECTIVE");
      mObject.setDISABLED_AVAILABILITY_OBJECTIVE(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setDISABLED_AVAILABILITY_OBJECTIVE", localArgObject);
    }
  }
  /**
   * Returns the remote String for getDISABLED_RESPONSETIME_OBJECTIVE; the value becomes null after
   * an IOException.
   */
  public java.lang.String getDISABLED_RESPONSETIME_OBJECTIVE() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getDISABLED_RESPONSETIME_OBJECTIVE");
      returnValue = mObject.getDISABLED_RESPONSETIME_OBJECTIVE();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getDISABLED_RESPONSETIME_OBJECTIVE", localArgObject);
    }
    return returnValue;
  }
  /**
   * Writes the String through to setDISABLED_RESPONSETIME_OBJECTIVE; the exception path ends with
   * a bare return.
   */
  public void setDISABLED_RESPONSETIME_OBJECTIVE(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setDISABLED_RESPONSETIME_OBJECTIVE");
      mObject.setDISABLED_RESPONSETIME_OBJECTIVE(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setDISABLED_RESPONSETIME_OBJECTIVE", localArgObject);
    }
  }
  /**
   * String getter forwarded to getDISABLED_THROUGHPUT_OBJECTIVE; null is what a failed call
   * returns.
   */
  public java.lang.String getDISABLED_THROUGHPUT_OBJECTIVE() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getDISABLED_THROUGHPUT_OBJECTIVE");
      returnValue = mObject.getDISABLED_THROUGHPUT_OBJECTIVE();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getDISABLED_THROUGHPUT_OBJECTIVE", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the String to setDISABLED_THROUGHPUT_OBJECTIVE; any IOException goes to the
   * broadcast, not to the caller.
   */
  public void setDISABLED_THROUGHPUT_OBJECTIVE(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setDISABLED_THROUGHPUT_OBJECTIVE");
      mObject.setDISABLED_THROUGHPUT_OBJECTIVE(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setDISABLED_THROUGHPUT_OBJECTIVE", localArgObject);
    }
  }
  /**
   * Returns the String from the remote getDISABLED_COMPOSITE_OBJECTIVE, or null once an
   * IOException is caught.
   */
  public java.lang.String getDISABLED_COMPOSITE_OBJECTIVE() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getDISABLED_COMPOSITE_OBJECTIVE");
      returnValue = mObject.getDISABLED_COMPOSITE_OBJECTIVE();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getDISABLED_COMPOSITE_OBJECTIVE", localArgObject);
    }
    return returnValue;
  }
  /**
   * Sends the String to setDISABLED_COMPOSITE_OBJECTIVE; the enter/exit pair is kept even when the
   * call fails.
   */
  public void setDISABLED_COMPOSITE_OBJECTIVE(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setDISABLED_COMPOSITE_OBJECTIVE");
      mObject.setDISABLED_COMPOSITE_OBJECTIVE(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setDISABLED_COMPOSITE_OBJECTIVE", localArgObject);
    }
  }
  /**
   * Forwards getCELLS_MERGED_ROLLUP and returns its String, or null after an IOException has been
   * broadcast.
   */
  public java.lang.String getCELLS_MERGED_ROLLUP() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCELLS_MERGED_ROLLUP");
      returnValue = mObject.getCELLS_MERGED_ROLLUP();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCELLS_MERGED_ROLLUP", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the String to setCELLS_MERGED_ROLLUP; a caught IOException leaves no trace for the
   * caller.
   */
  public void setCELLS_MERGED_ROLLUP(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCELLS_MERGED_ROLLUP");
      mObject.setCELLS_MERGED_ROLLUP(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCELLS_MERGED_ROLLUP", localArgObject);
    }
  }
  /**
   * Returns the remote String for getPARENT_CHANGED_NODE_NAME, falling back to null on
   * IOException.
   */
  public java.lang.String getPARENT_CHANGED_NODE_NAME() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getPARENT_CHANGED_NODE_NAME");
      returnValue = mObject.getPARENT_CHANGED_NODE_NAME();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getPARENT_CHANGED_NODE_NAME", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the String to setPARENT_CHANGED_NODE_NAME; failures are broadcast and then swallowed.
   */
  public void setPARENT_CHANGED_NODE_NAME(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setPARENT_CHANGED_NODE_NAME");
      mObject.setPARENT_CHANGED_NODE_NAME(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setPARENT_CHANGED_NODE_NAME", localArgObject);
    }
  }
  /**
   * String getter forward for getCHANGED_AVAILABILITY_MEASURE; an IOException yields null.
   */
  public java.lang.String getCHANGED_AVAILABILITY_MEASURE() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCHANGED_AVAILABILITY_MEASURE");
      returnValue = mObject.getCHANGED_AVAILABILITY_MEASURE();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCHANGED_AVAILABILITY_MEASURE", localArgObject);
    }
    return returnValue;
  }
  /**
   * Sends the String to setCHANGED_AVAILABILITY_MEASURE on the remote object; the void method
   * returns normally even on failure.
   */
  public void setCHANGED_AVAILABILITY_MEASURE(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCHANGED_AVAILABILITY_MEASURE");
      mObject.setCHANGED_AVAILABILITY_MEASURE(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCHANGED_AVAILABILITY_MEASURE", localArgObject);
    }
  }
  /**
   * Returns the String from getCHANGED_RESPONSETIME_MEASURE, or null after a broadcast
   * IOException.
   */
  public java.lang.String getCHANGED_RESPONSETIME_MEASURE() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCHANGED_RESPONSETIME_MEASURE");
      returnValue = mObject.getCHANGED_RESPONSETIME_MEASURE();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCHANGED_RESPONSETIME_MEASURE", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the String through to setCHANGED_RESPONSETIME_MEASURE; exit runs in finally whatever
   * the outcome.
   */
  public void setCHANGED_RESPONSETIME_MEASURE(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCHANGED_RESPONSETIME_MEASURE");
      mObject.setCHANGED_RESPONSETIME_MEASURE(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCHANGED_RESPONSETIME_MEASURE", localArgObject);
    }
  }
  /**
   * Forwards getCHANGED_THROUGHPUT_MEASURE and returns its String, with null as the IOException
   * fallback.
   */
  public java.lang.String getCHANGED_THROUGHPUT_MEASURE() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCHANGED_THROUGHPUT_MEASURE");
      returnValue = mObject.getCHANGED_THROUGHPUT_MEASURE();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCHANGED_THROUGHPUT_MEASURE", localArgObject);
    }
    return returnValue;
  }
  /**
   * Writes the String to setCHANGED_THROUGHPUT_MEASURE; an IOException is broadcast and not
   * rethrown.
   */
  public void setCHANGED_THROUGHPUT_MEASURE(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCHANGED_THROUGHPUT_MEASURE");
      mObject.setCHANGED_THROUGHPUT_MEASURE(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCHANGED_THROUGHPUT_MEASURE", localArgObject);
    }
  }
  /**
   * Returns the remote String for getCHANGED_RESPONSETIME_WEIGHT, or null when an IOException is
   * caught.
   */
  public java.lang.String getCHANGED_RESPONSETIME_WEIGHT() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCHANGED_RESPONSETIME_WEIGHT");
      returnValue = mObject.getCHANGED_RESPONSETIME_WEIGHT();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCHANGED_RESPONSETIME_WEIGHT", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the String to setCHANGED_RESPONSETIME_WEIGHT; a failed call returns quietly.
   */
  public void setCHANGED_RESPONSETIME_WEIGHT(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCHANGED_RESPONSETIME_WEIGHT");
      mObject.setCHANGED_RESPONSETIME_WEIGHT(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCHANGED_RESPONSETIME_WEIGHT", localArgObject);
    }
  }
  /**
   * String getter forward for getCHANGED_THROUGHPUT_WEIGHT; null is returned after an IOException.
   */
  public java.lang.String getCHANGED_THROUGHPUT_WEIGHT() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCHANGED_THROUGHPUT_WEIGHT");
      returnValue = mObject.getCHANGED_THROUGHPUT_WEIGHT();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCHANGED_THROUGHPUT_WEIGHT", localArgObject);
    }
    return returnValue;
  }
  /**
   * Sends the String to setCHANGED_THROUGHPUT_WEIGHT; the caller cannot tell from this method
   * whether the write arrived.
   */
  public void setCHANGED_THROUGHPUT_WEIGHT(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCHANGED_THROUGHPUT_WEIGHT");
      mObject.setCHANGED_THROUGHPUT_WEIGHT(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCHANGED_THROUGHPUT_WEIGHT", localArgObject);
    }
  }
  /**
   * Returns the remote double as is, so a stored 7 comes back as 7.0; after an IOException it
   * returns 0.0, which matches a stored zero.
   */
  public double getAggregationTimePeriod() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getAggregationTimePeriod");
      returnValue = mObject.getAggregationTimePeriod();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getAggregationTimePeriod", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards getpdb and hands back its HListInterface, or null once an IOException has been
   * broadcast.
   */
  public com.ralnoro.collection.hlist.HListInterface getpdb() {
    HListInterface returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getpdb");
      returnValue = mObject.getpdb();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getpdb", localArgObject);
    }
    return returnValue;
  }
  /**
   * The double argument is sent unchanged to saveValues and the remote double returned; the
   * fallback after an IOException is 0.0.
   */
  public double saveValues(double p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("saveValues");
      returnValue = mObject.saveValues(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("saveValues", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the String to the remote setReportPath; an IOException is broadcast and the method
   * returns normally.
   */
  public void setReportPath(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setReportPath");
      mObject.setReportPath(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setReportPath", localArgObject);
    }
  }
  /**
   * Returns the remote report path String, or null after a caught IOException; paired with
   * setReportPath above.
   */
  public java.lang.String getReportPath() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getReportPath");
      returnValue = mObject.getReportPath();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getReportPath", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the String to setReportUrl; a failed remote call leaves the caller unaware because
   * only the broadcast sees it.
   */
  public void setReportUrl(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setReportUrl");
      mObject.setReportUrl(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setReportUrl", localArgObject);
    }
  }
  /**
   * Returns the String from the remote getReportUrl, with null as the fallback when an IOException
   * occurs.
   */
  public java.lang.String getReportUrl() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getReportUrl");
      returnValue = mObject.getReportUrl();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getReportUrl", localArgObject);
    }
    return returnValue;
  }
  /**
   * Sends the flag String to setDetailReportFlag as given; this method does not check its content.
   */
  public void setDetailReportFlag(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setDetailReportFlag");
      mObject.setDetailReportFlag(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setDetailReportFlag", localArgObject);
    }
  }
  /**
   * Returns the String from getDetailReportFlag, or null once an IOException has been caught and
   * broadcast.
   */
  public java.lang.String getDetailReportFlag() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getDetailReportFlag");
      returnValue = mObject.getDetailReportFlag();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getDetailReportFlag", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the String to setDayReportFlag; an IOException ends the call silently after the
   * broadcast.
   */
  public void setDayReportFlag(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setDayReportFlag");
      mObject.setDayReportFlag(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setDayReportFlag", localArgObject);
    }
  }
  /**
   * Returns the remote String for getDayReportFlag, or null when the call fails with an
   * IOException.
   */
  public java.lang.String getDayReportFlag() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getDayReportFlag");
      returnValue = mObject.getDayReportFlag();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getDayReportFlag", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the String to setMonthReportFlag on mObject; exit is called with the same name in
   * finally.
   */
  public void setMonthReportFlag(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setMonthReportFlag");
      mObject.setMonthReportFlag(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setMonthReportFlag", localArgObject);
    }
  }
  /**
   * Returns the String from the remote getMonthReportFlag; null marks either a remote null or a
   * swallowed IOException.
   */
  public java.lang.String getMonthReportFlag() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getMonthReportFlag");
      returnValue = mObject.getMonthReportFlag();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getMonthReportFlag", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the String to setCycle; a caught IOException returns without any thrown error.
   */
  public void setCycle(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCycle");
      mObject.setCycle(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCycle", localArgObject);
    }
  }
  /**
   * Returns the remote String from getCycle, or null after an IOException has been broadcast.
   */
  public java.lang.String getCycle() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCycle");
      returnValue = mObject.getCycle();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCycle", localArgObject);
    }
    return returnValue;
  }
  /**
   * Sends the String to setTerm; failures reach only the broadcast.
   */
  public void setTerm(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setTerm");
      mObject.setTerm(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setTerm", localArgObject);
    }
  }
  /**
   * Returns the String produced by the remote getTerm, with null as the IOException fallback.
   */
  public java.lang.String getTerm() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getTerm");
      returnValue = mObject.getTerm();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getTerm", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards getCurrency and returns its String, or null when an IOException interrupts the call.
   */
  public java.lang.String getCurrency() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCurrency");
      returnValue = mObject.getCurrency();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCurrency", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the String to setCurrency as given; an IOException is broadcast and the method returns.
   */
  public void setCurrency(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCurrency");
      mObject.setCurrency(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCurrency", localArgObject);
    }
  }
  /**
   * Returns the price as the remote object's String; this method does no numeric parsing, and a
   * failed call gives null.
   */
  public java.lang.String getPrice() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getPrice");
      returnValue = mObject.getPrice();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getPrice", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the String to setPrice unchanged, so any formatting of the price is left to the
   * remote side.
   */
  public void setPrice(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setPrice");
      mObject.setPrice(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setPrice", localArgObject);
    }
  }
  /**
   * Returns the HListInterface from getAllChildOutages, or null after a broadcast IOException.
   */
  public com.ralnoro.collection.hlist.HListInterface getAllChildOutages() {
    HListInterface returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getAllChildOutages");
      returnValue = mObject.getAllChildOutages();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getAllChildOutages", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards getAgreements and returns the remote HListInterface, with null in place of a result
   * on IOException.
   */
  public com.ralnoro.collection.hlist.HListInterface getAgreements() {
    HListInterface returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getAgreements");
      returnValue = mObject.getAgreements();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getAgreements", localArgObject);
    }
    return returnValue;
  }
  /**
   * Hands the Object to addAgreement and returns the remote double; a caught IOException yields
   * 0.0.
   */
  public double addAgreement(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("addAgreement");
      returnValue = mObject.addAgreement(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("addAgreement", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the Object to removeAgreement; on success the remote double is returned, on
   * IOException 0.0.
   */
  public double removeAgreement(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("removeAgreement");
      returnValue = mObject.removeAgreement(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("removeAgreement", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the HListInterface from the remote getServices, or null once an IOException has been
   * broadcast.
   */
  public com.ralnoro.collection.hlist.HListInterface getServices() {
    HListInterface returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getServices");
      returnValue = mObject.getServices();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getServices", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the Object to addService and returns its double, falling back to 0.0 when an
   * IOException is caught.
   */
  public double addService(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("addService");
      returnValue = mObject.addService(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("addService", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the Object to removeService; the result is the remote double, or 0.0 after an
   * IOException.
   */
  public double removeService(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("removeService");
      returnValue = mObject.removeService(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("removeService", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the remote getComponents HListInterface, or null when the call fails with an
   * IOException.
   */
  public com.ralnoro.collection.hlist.HListInterface getComponents() {
    HListInterface returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getComponents");
      returnValue = mObject.getComponents();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getComponents", localArgObject);
    }
    return returnValue;
  }
  /**
   * Hands the Object to addComponent and passes back the remote double; failure yields 0.0.
   */
  public double addComponent(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("addComponent");
      returnValue = mObject.addComponent(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("addComponent", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the Object to removeComponent; the caller receives the remote double, or 0.0 after an
   * IOException.
   */
  public double removeComponent(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("removeComponent");
      returnValue = mObject.removeComponent(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("removeComponent", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the HListInterface from getChildren, or null after a broadcast IOException; a caller
   * that iterates it must check for null first.
   */
  public com.ralnoro.collection.hlist.HListInterface getChildren() {
    HListInterface returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getChildren");
      returnValue = mObject.getChildren();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getChildren", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the remote status String, or null when an IOException is caught and broadcast.
   */
  public java.lang.String getStatus() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getStatus");
      returnValue = mObject.getStatus();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getStatus", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the String to setStatus; this method does not check the value against any set of
   * allowed statuses.
   */
  public void setStatus(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setStatus");
      mObject.setStatus(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setStatus", localArgObject);
    }
  }
  /**
   * Returns the approval date exactly as the remote String, with no date parsing here; null after
   * an IOException.
   */
  public java.lang.String getCustomerApprovalDate() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCustomerApprovalDate");
      returnValue = mObject.getCustomerApprovalDate();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCustomerApprovalDate", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the date String to setCustomerApprovalDate unparsed; the format is whatever the remote
   * side accepts.
   */
  public void setCustomerApprovalDate(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCustomerApprovalDate");
      mObject.setCustomerApprovalDate(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCustomerApprovalDate", localArgObject);
    }
  }
  /**
   * Returns the String from getProviderApprovalDate, or null once an IOException has been
   * broadcast.
   */
  public java.lang.String getProviderApprovalDate() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getProviderApprovalDate");
      returnValue = mObject.getProviderApprovalDate();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getProviderApprovalDate", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the date String to setProviderApprovalDate; an IOException is absorbed after the
   * broadcast.
   */
  public void setProviderApprovalDate(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setProviderApprovalDate");
      mObject.setProviderApprovalDate(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setProviderApprovalDate", localArgObject);
    }
  }
  /**
   * Returns the remote getNextScheduledReviewDate String, falling back to null on IOException.
   */
  public java.lang.String getNextScheduledReviewDate() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getNextScheduledReviewDate");
      returnValue = mObject.getNextScheduledReviewDate();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getNextScheduledReviewDate", localArgObject);
    }
    return returnValue;
  }
  /**
   * Sends the String to setNextScheduledReviewDate; failures do not reach the caller.
   */
  public void setNextScheduledReviewDate(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setNextScheduledReviewDate");
      mObject.setNextScheduledReviewDate(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setNextScheduledReviewDate", localArgObject);
    }
  }
  /**
   * Unlike the String setters, this one takes an Object and returns the remote double; after an
   * IOException it returns 0.0.
   */
  public double setProvider(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setProvider");
      returnValue = mObject.setProvider(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("setProvider", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the HListInterface from getCustomer, or null when an IOException has been caught.
   */
  public com.ralnoro.collection.hlist.HListInterface getCustomer() {
    HListInterface returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCustomer");
      returnValue = mObject.getCustomer();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCustomer", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the Object to setCustomer and returns the remote double, or 0.0 on IOException.
   */
  public double setCustomer(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCustomer");
      returnValue = mObject.setCustomer(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("setCustomer", localArgObject);
    }
    return returnValue;
  }
  /**
   * No argument is sent; the remote removeCustomer's double is returned, or 0.0 after a broadcast
   * IOException.
   */
  public double removeCustomer() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("removeCustomer");
      returnValue = mObject.removeCustomer();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("removeCustomer", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the remote getCredit HListInterface, with null as the fallback after an IOException.
   */
  public com.ralnoro.collection.hlist.HListInterface getCredit() {
    HListInterface returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCredit");
      returnValue = mObject.getCredit();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCredit", localArgObject);
    }
    return returnValue;
  }
  /**
   * Hands the Object to setCredit and returns its double; a failed call yields 0.0.
   */
  public double setCredit(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCredit");
      returnValue = mObject.setCredit(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("setCredit", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards removeCredit without arguments and returns the remote double, or 0.0 once an
   * IOException has been broadcast.
   */
  public double removeCredit() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("removeCredit");
      returnValue = mObject.removeCredit();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("removeCredit", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the Object to setPDB; the result is the remote double, or 0.0 after a caught
   * IOException.
   */
  public double setPDB(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setPDB");
      returnValue = mObject.setPDB(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("setPDB", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the HListInterface from getPenalty, or null when the remote call throws an
   * IOException.
   */
  public com.ralnoro.collection.hlist.HListInterface getPenalty() {
    HListInterface returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getPenalty");
      returnValue = mObject.getPenalty();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getPenalty", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the Object to setPenalty and returns the remote double, defaulting to 0.0 on failure.
   */
  public double setPenalty(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setPenalty");
      returnValue = mObject.setPenalty(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("setPenalty", localArgObject);
    }
    return returnValue;
  }
  /**
   * Calls removePenalty remotely with no arguments; its double is returned, or 0.0 after an
   * IOException.
   */
  public double removePenalty() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("removePenalty");
      returnValue = mObject.removePenalty();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("removePenalty", localArgObject);
    }
    return returnValue;
  }
  /**
   * The double goes to the remote setter unchanged, so an int argument such as 30 is widened to
   * 30.0; failures are broadcast and then swallowed.
   */
  public void setAggregationTimePeriod(double p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setAggregationTimePeriod");
      mObject.setAggregationTimePeriod(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setAggregationTimePeriod", localArgObject);
    }
  }
  /**
   * Returns the remote getStartOfWeek String, or null once an IOException has been caught.
   */
  public java.lang.String getStartOfWeek() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getStartOfWeek");
      returnValue = mObject.getStartOfWeek();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getStartOfWeek", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the String to setStartOfWeek; the void method returns normally even if the remote
   * write fails.
   */
  public void setStartOfWeek(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setStartOfWeek");
      mObject.setStartOfWeek(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setStartOfWeek", localArgObject);
    }
  }
  /**
   * Hands the Object to deactivatePDB and returns its double, with 0.0 as the fallback after an
   * IOException.
   */
  public double deactivatePDB(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("deactivatePDB");
      returnValue = mObject.deactivatePDB(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("deactivatePDB", localArgObject);
    }
    return returnValue;
  }
  /**
   * Takes and returns a String: the argument goes to verifyPDB unchanged and the remote String
   * comes back, or null if an IOException was broadcast.
   */
  public java.lang.String verifyPDB(java.lang.String p1) {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("verifyPDB");
      returnValue = mObject.verifyPDB(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("verifyPDB", localArgObject);
    }
    return returnValue;
  }
  /**
   * Both arguments, an Object then a String, are forwarded in the same order; the remote double is
   * returned, or 0.0 after an IOException.
   */
  public double activatePDB(java.lang.Object p1,java.lang.String p2) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("activatePDB");
      returnValue = mObject.activatePDB(p1,p2);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("activatePDB", localArgObject);
    }
    return returnValue;
  }
  /**
   * Takes no arguments but returns a double from the remote setPDBStartOfWeek; a failed call
   * yields 0.0.
   */
  public double setPDBStartOfWeek() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setPDBStartOfWeek");
      returnValue = mObject.setPDBStartOfWeek();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("setPDBStartOfWeek", localArgObject);
    }
    return returnValue;
  }
  /**
   * The capitalised name is used as is for both the remote call and the enter/exit strings; the
   * Object and String arguments are forwarded in order, and the result falls back to 0.0.
   */
  public double Rollup(java.lang.Object p1,java.lang.String p2) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("Rollup");
      returnValue = mObject.Rollup(p1,p2);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("Rollup", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the HListInterface from getAllDataSourceConnections, or null after a broadcast
   * IOException.
   */
  public com.ralnoro.collection.hlist.HListInterface getAllDataSourceConnections() {
    HListInterface returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getAllDataSourceConnections");
      returnValue = mObject.getAllDataSourceConnections();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getAllDataSourceConnections", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards getUnsafeRemoteConnections and returns its HListInterface; null replaces the result
   * on IOException.
   */
  public com.ralnoro.collection.hlist.HListInterface getUnsafeRemoteConnections() {
    HListInterface returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getUnsafeRemoteConnections");
      returnValue = mObject.getUnsafeRemoteConnections();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getUnsafeRemoteConnections", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the String to generateETLJob and returns the remote double, or 0.0 when the call fails.
   */
  public double generateETLJob(java.lang.String p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("generateETLJob");
      returnValue = mObject.generateETLJob(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("generateETLJob", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the String to generateValidateJob; success returns the remote double and an
   * IOException yields 0.0.
   */
  public double generateValidateJob(java.lang.String p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("generateValidateJob");
      returnValue = mObject.generateValidateJob(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("generateValidateJob", localArgObject);
    }
    return returnValue;
  }
  /**
   * Hands the String to generateSynchronizeJob and passes back its double, defaulting to 0.0 on
   * failure.
   */
  public double generateSynchronizeJob(java.lang.String p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("generateSynchronizeJob");
      returnValue = mObject.generateSynchronizeJob(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("generateSynchronizeJob", localArgObject);
    }
    return returnValue;
  }
  /**
   * Calls validateForETL remotely without arguments and returns its double, or 0.0 after an
   * IOException.
   */
  public double validateForETL() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("validateForETL");
      returnValue = mObject.validateForETL();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("validateForETL", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the HListInterface from getValidationLog, or null once an IOException has been
   * broadcast.
   */
  public com.ralnoro.collection.hlist.HListInterface getValidationLog() {
    HListInterface returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getValidationLog");
      returnValue = mObject.getValidationLog();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getValidationLog", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards synchronizeContract with no arguments; the remote double is returned, or 0.0 when an
   * IOException is caught.
   */
  public double synchronizeContract() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("synchronizeContract");
      returnValue = mObject.synchronizeContract();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("synchronizeContract", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the remote getSynchronizeLog HListInterface, or null on IOException.
   */
  public com.ralnoro.collection.hlist.HListInterface getSynchronizeLog() {
    HListInterface returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getSynchronizeLog");
      returnValue = mObject.getSynchronizeLog();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getSynchronizeLog", localArgObject);
    }
    return returnValue;
  }
  /**
   * Calls etl on the remote object and returns its double; a broadcast IOException gives 0.0.
   */
  public double etl() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("etl");
      returnValue = mObject.etl();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("etl", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the HListInterface from getETLLog, falling back to null after an IOException.
   */
  public com.ralnoro.collection.hlist.HListInterface getETLLog() {
    HListInterface returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getETLLog");
      returnValue = mObject.getETLLog();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getETLLog", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the String to notifyParentAboutChildChange; this void method gives no result and
   * absorbs IOExceptions.
   */
  public void notifyParentAboutChildChange(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("notifyParentAboutChildChange");
      mObject.notifyParentAboutChildChange(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("notifyParentAboutChildChange", localArgObject);
    }
  }
  /**
   * Hands the Object to createPDBTable and returns the remote double, or 0.0 when the call fails.
   */
  public double createPDBTable(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("createPDBTable");
      returnValue = mObject.createPDBTable(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("createPDBTable", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the String to registerSynchAction; an IOException is broadcast and the method then
   * returns.
   */
  public void registerSynchAction(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("registerSynchAction");
      mObject.registerSynchAction(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("registerSynchAction", localArgObject);
    }
  }
  /**
   * Both String arguments are forwarded in their given order to registerSynchActionPerObjective;
   * swapping them at a call site would pass them to the remote method swapped.
   */
  public void registerSynchActionPerObjective(java.lang.String p1,java.lang.String p2) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("registerSynchActionPerObjective");
      mObject.registerSynchActionPerObjective(p1,p2);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("registerSynchActionPerObjective", localArgObject);
    }
  }
  /**
   * The DoubleHolder is passed on as the same reference; this method neither reads nor resets its
   * value field, so after a swallowed IOException the holder's contents should not be taken as a
   * result. The remote double is returned, or 0.0 on failure.
   */
  public double synchChildren(java.lang.Object p1,org.omg.CORBA.DoubleHolder p2) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("synchChildren");
      returnValue = mObject.synchChildren(p1,p2);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("synchChildren", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the Object to synch and returns its double, with 0.0 after a broadcast IOException.
   */
  public double synch(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("synch");
      returnValue = mObject.synch(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("synch", localArgObject);
    }
    return returnValue;
  }
  /**
   * Although the name reads like a yes/no test, it returns a double: the remote value on success
   * and 0.0 after an IOException, so a swallowed failure looks the same as a remote 0.
   */
  public double isSynchAction(java.lang.String p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("isSynchAction");
      returnValue = mObject.isSynchAction(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("isSynchAction", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the remote getNodeType String, or null once an IOException has been caught.
   */
  public java.lang.String getNodeType() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getNodeType");
      returnValue = mObject.getNodeType();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getNodeType", localArgObject);
    }
    return returnValue;
  }
  /**
   * The only getter here typed as a bare Object; the remote value is passed back without a cast,
   * or null after an IOException.
   */
  public java.lang.Object getOutageCode() {
    Object returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getOutageCode");
      returnValue = mObject.getOutageCode();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getOutageCode", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the String from getTableName, or null when the remote call throws an IOException.
   */
  public java.lang.String getTableName() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getTableName");
      returnValue = mObject.getTableName();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getTableName", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the String to setTableName; a failed write is broadcast and hidden from the caller.
   */
  public void setTableName(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setTableName");
      mObject.setTableName(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setTableName", localArgObject);
    }
  }
  /**
   * Returns the remote String from getEarliestDataDatetime unparsed, or null after an IOException.
   */
  public java.lang.String getEarliestDataDatetime() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getEarliestDataDatetime");
      returnValue = mObject.getEarliestDataDatetime();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getEarliestDataDatetime", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the String to setEarliestDataDatetime exactly as given; no date handling happens in
   * this proxy.
   */
  public void setEarliestDataDatetime(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setEarliestDataDatetime");
      mObject.setEarliestDataDatetime(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setEarliestDataDatetime", localArgObject);
    }
  }
  /**
   * Returns the String from getLatestDataDatetime, falling back to null on IOException.
   */
  public java.lang.String getLatestDataDatetime() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getLatestDataDatetime");
      returnValue = mObject.getLatestDataDatetime();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getLatestDataDatetime", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the String to setLatestDataDatetime; the earliest/latest pair is not checked for
   * order here.
   */
  public void setLatestDataDatetime(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setLatestDataDatetime");
      mObject.setLatestDataDatetime(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setLatestDataDatetime", localArgObject);
    }
  }
  /**
   * Returns the remote getEffectiveDate String, or null once an IOException has been broadcast.
   */
  public java.lang.String getEffectiveDate() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getEffectiveDate");
      returnValue = mObject.getEffectiveDate();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getEffectiveDate", localArgObject);
    }
    return returnValue;
  }
  /**
   * Sends the String to setEffectiveDate unchanged; the method returns normally after a caught
   * IOException.
   */
  public void setEffectiveDate(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setEffectiveDate");
      mObject.setEffectiveDate(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setEffectiveDate", localArgObject);
    }
  }
  /**
   * Returns the String from getExpirationDate, or null when the call fails with an IOException.
   */
  public java.lang.String getExpirationDate() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getExpirationDate");
      returnValue = mObject.getExpirationDate();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getExpirationDate", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the String to setExpirationDate; this proxy does not compare it with the effective
   * date.
   */
  public void setExpirationDate(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setExpirationDate");
      mObject.setExpirationDate(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setExpirationDate", localArgObject);
    }
  }
  /**
   * Returns the remote getExternalFlag String, with null as the IOException fallback.
   */
  public java.lang.String getExternalFlag() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getExternalFlag");
      returnValue = mObject.getExternalFlag();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getExternalFlag", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the flag String to setExternalFlag; its content is not checked here.
   */
  public void setExternalFlag(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setExternalFlag");
      mObject.setExternalFlag(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setExternalFlag", localArgObject);
    }
  }
  /**
   * The id arrives as a double; a caller needing an integer must convert it, e.g. (long) 42.0
   * gives 42. After an IOException the method returns 0.0.
   */
  public double getAvailSLOId() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getAvailSLOId");
      returnValue = mObject.getAvailSLOId();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getAvailSLOId", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the double id to setAvailSLOId; an int argument such as 3 arrives as 3.0 through
   * widening.
   */
  public void setAvailSLOId(double p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setAvailSLOId");
      mObject.setAvailSLOId(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setAvailSLOId", localArgObject);
    }
  }
  /**
   * Returns the double from getCompSLOId, or 0.0 once an IOException has been caught.
   */
  public double getCompSLOId() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCompSLOId");
      returnValue = mObject.getCompSLOId();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCompSLOId", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the double to setCompSLOId unchanged; an IOException is broadcast and then swallowed.
   */
  public void setCompSLOId(double p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCompSLOId");
      mObject.setCompSLOId(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCompSLOId", localArgObject);
    }
  }
  /**
   * Returns the remote getRespSLOId double, or 0.0 after a broadcast IOException.
   */
  public double getRespSLOId() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getRespSLOId");
      returnValue = mObject.getRespSLOId();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getRespSLOId", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the double to setRespSLOId; the caller learns nothing if the remote call fails.
   */
  public void setRespSLOId(double p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setRespSLOId");
      mObject.setRespSLOId(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setRespSLOId", localArgObject);
    }
  }
  /**
   * Returns the double from getThruSLOId, falling back to 0.0 on IOException.
   */
  public double getThruSLOId() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getThruSLOId");
      returnValue = mObject.getThruSLOId();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getThruSLOId", localArgObject);
    }
    return returnValue;
  }
  /**
   * Sends the double to setThruSLOId; exit runs in finally whether or not the call succeeds.
   */
  public void setThruSLOId(double p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setThruSLOId");
      mObject.setThruSLOId(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setThruSLOId", localArgObject);
    }
  }
  /**
   * Returns the remote getBeginTime String as is, or null after an IOException.
   */
  public java.lang.String getBeginTime() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getBeginTime");
      returnValue = mObject.getBeginTime();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getBeginTime", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the time String to setBeginTime without parsing it.
   */
  public void setBeginTime(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setBeginTime");
      mObject.setBeginTime(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setBeginTime", localArgObject);
    }
  }
  /**
   * Returns the String from getEndTime, or null once an IOException has been broadcast.
   */
  public java.lang.String getEndTime() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getEndTime");
      returnValue = mObject.getEndTime();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getEndTime", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the String to setEndTime; this proxy does not check it against the begin time.
   */
  public void setEndTime(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setEndTime");
      mObject.setEndTime(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setEndTime", localArgObject);
    }
  }
  /**
   * Returns the remote getBeginDate String, with null as the fallback after an IOException.
   */
  public java.lang.String getBeginDate() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getBeginDate");
      returnValue = mObject.getBeginDate();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getBeginDate", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the date String to setBeginDate unparsed; failures are broadcast and swallowed.
   */
  public void setBeginDate(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setBeginDate");
      mObject.setBeginDate(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setBeginDate", localArgObject);
    }
  }
  /**
   * Returns the String from getEndDate, or null when an IOException is caught.
   */
  public java.lang.String getEndDate() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getEndDate");
      returnValue = mObject.getEndDate();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getEndDate", localArgObject);
    }
    return returnValue;
  }
  /**
   * Sends the String to setEndDate; the void method returns quietly even when the remote write
   * fails.
   */
  public void setEndDate(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setEndDate");
      mObject.setEndDate(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setEndDate", localArgObject);
    }
  }
  /**
   * Forwards the pattern String to setRecurrencePattern exactly as given; no pattern syntax is
   * checked here.
   */
  public void setRecurrencePattern(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setRecurrencePattern");
      mObject.setRecurrencePattern(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setRecurrencePattern", localArgObject);
    }
  }
  /**
   * Returns the remote getRecurrencePattern String, or null after an IOException.
   */
  public java.lang.String getRecurrencePattern() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getRecurrencePattern");
      returnValue = mObject.getRecurrencePattern();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getRecurrencePattern", localArgObject);
    }
    return returnValue;
  }
  /**
   * The day is passed as a double, so 15 arrives as 15.0; this method applies no range check.
   */
  public void setDayOfMonth(double p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setDayOfMonth");
      mObject.setDayOfMonth(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setDayOfMonth", localArgObject);
    }
  }
  /**
   * Returns the double from getDayOfMonth; casting (int) 15.0 gives 15, and a failed call returns
   * 0.0.
   */
  public double getDayOfMonth() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getDayOfMonth");
      returnValue = mObject.getDayOfMonth();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getDayOfMonth", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the double to setWeekInMonth unchanged; an int such as 2 is widened to 2.0.
   */
  public void setWeekInMonth(double p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setWeekInMonth");
      mObject.setWeekInMonth(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setWeekInMonth", localArgObject);
    }
  }
  /**
   * Returns the remote getWeekInMonth double, or 0.0 after an IOException has been broadcast.
   */
  public double getWeekInMonth() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getWeekInMonth");
      returnValue = mObject.getWeekInMonth();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getWeekInMonth", localArgObject);
    }
    return returnValue;
  }
  /**
   * Unlike the two numeric setters above, this one takes a String, which is passed to
   * setLastDayOfMonth as given.
   */
  public void setLastDayOfMonth(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setLastDayOfMonth");
      mObject.setLastDayOfMonth(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setLastDayOfMonth", localArgObject);
    }
  }
  /**
   * Returns the String from getLastDayOfMonth, or null when the remote call fails.
   */
  public java.lang.String getLastDayOfMonth() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getLastDayOfMonth");
      returnValue = mObject.getLastDayOfMonth();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getLastDayOfMonth", localArgObject);
    }
    return returnValue;
  }
  /**
   * Each day-of-week getter from here to Saturday returns its remote String, or null after an
   * IOException; this one forwards getSunday.
   */
  public java.lang.String getSunday() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getSunday");
      returnValue = mObject.getSunday();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getSunday", localArgObject);
    }
    return returnValue;
  }
  /**
   * Each day-of-week setter through setSaturday passes its String on unchanged and absorbs
   * IOExceptions; this one calls setSunday.
   */
  public void setSunday(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setSunday");
      mObject.setSunday(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setSunday", localArgObject);
    }
  }
  /**
   * Forwards getMonday and returns its String, with null on IOException.
   */
  public java.lang.String getMonday() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getMonday");
      returnValue = mObject.getMonday();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getMonday", localArgObject);
    }
    return returnValue;
  }
  /**
   * Sends the String to setMonday; a failure is broadcast, not thrown.
   */
  public void setMonday(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setMonday");
      mObject.setMonday(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setMonday", localArgObject);
    }
  }
  /**
   * Returns the remote getTuesday String, or null after an IOException.
   */
  public java.lang.String getTuesday() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getTuesday");
      returnValue = mObject.getTuesday();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getTuesday", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the String to setTuesday; exit is reported in finally on every path.
   */
  public void setTuesday(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setTuesday");
      mObject.setTuesday(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setTuesday", localArgObject);
    }
  }
  /**
   * Returns the String from getWednesday, falling back to null on IOException.
   */
  public java.lang.String getWednesday() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getWednesday");
      returnValue = mObject.getWednesday();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getWednesday", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the String to setWednesday; a caught IOException ends the call quietly.
   */
  public void setWednesday(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setWednesday");
      mObject.setWednesday(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setWednesday", localArgObject);
    }
  }
  /**
   * Returns the remote getThursday String, or null once an IOException has been broadcast.
   */
  public java.lang.String getThursday() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getThursday");
      returnValue = mObject.getThursday();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getThursday", localArgObject);
    }
    return returnValue;
  }
  /**
   * Sends the String to setThursday unchanged.
   */
  public void setThursday(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setThursday");
      mObject.setThursday(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setThursday", localArgObject);
    }
  }
  /**
   * Returns the String from getFriday, or null when an IOException is caught.
   */
  public java.lang.String getFriday() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getFriday");
      returnValue = mObject.getFriday();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getFriday", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the String to setFriday; failures reach only the base broadcast.
   */
  public void setFriday(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setFriday");
      mObject.setFriday(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setFriday", localArgObject);
    }
  }
  /**
   * Returns the remote getSaturday String, with null as the IOException fallback.
   */
  public java.lang.String getSaturday() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getSaturday");
      returnValue = mObject.getSaturday();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getSaturday", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the String to setSaturday, the last of the seven day setters.
   */
  public void setSaturday(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setSaturday");
      mObject.setSaturday(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setSaturday", localArgObject);
    }
  }
  /**
   * Returns the HListInterface from getAvailabilityObjective, or null after a broadcast
   * IOException.
   */
  public com.ralnoro.collection.hlist.HListInterface getAvailabilityObjective() {
    HListInterface returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getAvailabilityObjective");
      returnValue = mObject.getAvailabilityObjective();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getAvailabilityObjective", localArgObject);
    }
    return returnValue;
  }
  /**
   * Hands the Object to setAvailabilityObjective and returns the remote double, or 0.0 when the
   * call fails.
   */
  public double setAvailabilityObjective(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setAvailabilityObjective");
      returnValue = mObject.setAvailabilityObjective(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("setAvailabilityObjective", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the remote getThroughputObjective HListInterface, or null on IOException.
   */
  public com.ralnoro.collection.hlist.HListInterface getThroughputObjective() {
    HListInterface returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getThroughputObjective");
      returnValue = mObject.getThroughputObjective();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getThroughputObjective", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the Object to setThroughputObjective; its double is returned, or 0.0 after an
   * IOException.
   */
  public double setThroughputObjective(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setThroughputObjective");
      returnValue = mObject.setThroughputObjective(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("setThroughputObjective", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the HListInterface from getCompositeObjective, falling back to null when an
   * IOException is caught.
   */
  public com.ralnoro.collection.hlist.HListInterface getCompositeObjective() {
    HListInterface returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCompositeObjective");
      returnValue = mObject.getCompositeObjective();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCompositeObjective", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the Object to setCompositeObjective and returns the remote double, with 0.0 on failure.
   */
  public double setCompositeObjective(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCompositeObjective");
      returnValue = mObject.setCompositeObjective(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("setCompositeObjective", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the remote getResponseTimeObjective HListInterface, or null after an IOException.
   */
  public com.ralnoro.collection.hlist.HListInterface getResponseTimeObjective() {
    HListInterface returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getResponseTimeObjective");
      returnValue = mObject.getResponseTimeObjective();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getResponseTimeObjective", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the Object to setResponseTimeObjective; the caller gets its double, or 0.0 when the
   * call fails.
   */
  public double setResponseTimeObjective(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setResponseTimeObjective");
      returnValue = mObject.setResponseTimeObjective(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("setResponseTimeObjective", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the HListInterface from getOutages, or null once an IOException has been broadcast.
   */
  public com.ralnoro.collection.hlist.HListInterface getOutages() {
    HListInterface returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getOutages");
      returnValue = mObject.getOutages();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getOutages", localArgObject);
    }
    return returnValue;
  }
  /**
   * Hands the Object to addOutage and returns the remote double, defaulting to 0.0 on IOException.
   */
  public double addOutage(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("addOutage");
      returnValue = mObject.addOutage(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("addOutage", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the Object to removeOutage; success returns the remote double and failure returns
   * 0.0.
   */
  public double removeOutage(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("removeOutage");
      returnValue = mObject.removeOutage(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("removeOutage", localArgObject);
    }
    return returnValue;
  }
  /**
   * Calls clearOutages remotely with no arguments and returns its double, or 0.0 after an
   * IOException.
   */
  public double clearOutages() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("clearOutages");
      returnValue = mObject.clearOutages();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("clearOutages", localArgObject);
    }
    return returnValue;
  }
  /**
   * The double argument is forwarded unchanged to duplicateCatalogObject, and the result is an
   * HListInterface or null after a failed call.
   */
  public com.ralnoro.collection.hlist.HListInterface duplicateCatalogObject(double p1) {
    HListInterface returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("duplicateCatalogObject");
      returnValue = mObject.duplicateCatalogObject(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("duplicateCatalogObject", localArgObject);
    }
    return returnValue;
  }
  /**
   * The capitalised name is kept as is in both the remote call and the enter/exit strings; the
   * Object goes through and the remote double comes back, or 0.0 on IOException.
   */
  public double NodeTypeSpecificValidation(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("NodeTypeSpecificValidation");
      returnValue = mObject.NodeTypeSpecificValidation(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("NodeTypeSpecificValidation", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the Object to generatePDBFormulas and returns its double, with 0.0 as the IOException
   * fallback.
   */
  public double generatePDBFormulas(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("generatePDBFormulas");
      returnValue = mObject.generatePDBFormulas(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("generatePDBFormulas", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the Object to buildViewsOnly; the remote double is returned, or 0.0 when the call
   * fails.
   */
  public double buildViewsOnly(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("buildViewsOnly");
      returnValue = mObject.buildViewsOnly(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("buildViewsOnly", localArgObject);
    }
    return returnValue;
  }
  /**
   * Void forward of purgeDataStats with one Object argument; an IOException is broadcast and the
   * method returns normally.
   */
  public void purgeDataStats(java.lang.Object p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("purgeDataStats");
      mObject.purgeDataStats(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("purgeDataStats", localArgObject);
    }
  }
  /**
   * Hands the Object to purgePDBTable and returns the remote double, or 0.0 after a broadcast
   * IOException.
   */
  public double purgePDBTable(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("purgePDBTable");
      returnValue = mObject.purgePDBTable(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("purgePDBTable", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the Object to prepareNodeForRefresh and returns its double, defaulting to 0.0 on
   * failure.
   */
  public double prepareNodeForRefresh(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("prepareNodeForRefresh");
      returnValue = mObject.prepareNodeForRefresh(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("prepareNodeForRefresh", localArgObject);
    }
    return returnValue;
  }
  /**
   * Calls updatePDBTableLabel remotely with no arguments; the double result falls back to 0.0
   * after an IOException.
   */
  public double updatePDBTableLabel() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("updatePDBTableLabel");
      returnValue = mObject.updatePDBTableLabel();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("updatePDBTableLabel", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the Object to generateOutageCode; this void forward gives no result, and getOutageCode
   * is the separate getter above.
   */
  public void generateOutageCode(java.lang.Object p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("generateOutageCode");
      mObject.generateOutageCode(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("generateOutageCode", localArgObject);
    }
  }
  /**
   * Forwards the Object to buildDateRangeFilterCode; a caught IOException ends the method quietly.
   */
  public void buildDateRangeFilterCode(java.lang.Object p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("buildDateRangeFilterCode");
      mObject.buildDateRangeFilterCode(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("buildDateRangeFilterCode", localArgObject);
    }
  }
  /**
   * Looks up by String: the argument goes to getSynchAction and the remote String is returned, or
   * null after an IOException.
   */
  public java.lang.String getSynchAction(java.lang.String p1) {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getSynchAction");
      returnValue = mObject.getSynchAction(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getSynchAction", localArgObject);
    }
    return returnValue;
  }
  /**
   * Calls clearSynchActions remotely with no arguments; nothing is returned, so a swallowed
   * failure is invisible to the caller.
   */
  public void clearSynchActions() {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("clearSynchActions");
      mObject.clearSynchActions();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("clearSynchActions", localArgObject);
    }
  }
  /**
   * Forwards the String to clearSynchAction, the single-entry counterpart of clearSynchActions
   * above.
   */
  public void clearSynchAction(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("clearSynchAction");
      mObject.clearSynchAction(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("clearSynchAction", localArgObject);
    }
  }
  /**
   * Returns a double rather than a boolean: the remote value on success, and 0.0 after an
   * IOException.
   */
  public double hasData() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("hasData");
      returnValue = mObject.hasData();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("hasData", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the remote getNotes String, or null when an IOException is caught.
   */
  public java.lang.String getNotes() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getNotes");
      returnValue = mObject.getNotes();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getNotes", localArgObject);
    }
    return returnValue;
  }
  /**
   * Passes the notes String to setNotes unchanged; no length or content check happens here.
   */
  public void setNotes(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setNotes");
      mObject.setNotes(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setNotes", localArgObject);
    }
  }
  /**
   * Both String arguments are forwarded to submitLogEntry in the given order; the void method
   * absorbs IOExceptions.
   */
  public void submitLogEntry(java.lang.String p1,java.lang.String p2) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("submitLogEntry");
      mObject.submitLogEntry(p1,p2);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("submitLogEntry", localArgObject);
    }
  }
  /**
   * Hands the Object to removeURL, the counterpart of addURL, and returns the remote double, or
   * 0.0 on failure.
   */
  public double removeURL(java.lang.Object p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("removeURL");
      returnValue = mObject.removeURL(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("removeURL", localArgObject);
    }
    return returnValue;
  }
  /**
   * Calls clearURLs remotely and returns its double, with 0.0 after a broadcast IOException.
   */
  public double clearURLs() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("clearURLs");
      returnValue = mObject.clearURLs();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("clearURLs", localArgObject);
    }
    return returnValue;
  }
  /**
   * Two doubles are forwarded in order to loadKeepOpen, so swapping them changes what the remote
   * side receives; the result falls back to 0.0 on IOException.
   */
  public double loadKeepOpen(double p1,double p2) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("loadKeepOpen");
      returnValue = mObject.loadKeepOpen(p1,p2);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("loadKeepOpen", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the Object to addParent; as a void method it reports a failure only through the
   * broadcast.
   */
  public void addParent(java.lang.Object p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("addParent");
      mObject.addParent(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("addParent", localArgObject);
    }
  }
  /**
   * Passes the Object to removeParent, the counterpart of addParent; a caught IOException ends the
   * call quietly.
   */
  public void removeParent(java.lang.Object p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("removeParent");
      mObject.removeParent(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("removeParent", localArgObject);
    }
  }
  /**
   * The identifier comes back as a double; a failed call returns 0.0, so a caller that treats 0 as
   * a real id cannot spot the failure.
   */
  public double getID() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getID");
      returnValue = mObject.getID();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getID", localArgObject);
    }
    return returnValue;
  }
  /**
   * Calls refresh remotely and returns its double, or 0.0 once an IOException has been broadcast.
   */
  public double refresh() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("refresh");
      returnValue = mObject.refresh();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("refresh", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards refreshParents without arguments; the remote double is returned, or 0.0 on failure.
   */
  public double refreshParents() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("refreshParents");
      returnValue = mObject.refreshParents();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("refreshParents", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the remote getModuser String, or null after an IOException.
   */
  public java.lang.String getModuser() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getModuser");
      returnValue = mObject.getModuser();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getModuser", localArgObject);
    }
    return returnValue;
  }
  /**
   * The double flag is passed unchanged, so a caller passing 1 sends 1.0; the remote double is
   * returned, or 0.0 after an IOException.
   */
  public double saveWithAuditLogFlag(double p1) {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("saveWithAuditLogFlag");
      returnValue = mObject.saveWithAuditLogFlag(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("saveWithAuditLogFlag", localArgObject);
    }
    return returnValue;
  }
  /**
   * Calls forceSave remotely and returns its double, falling back to 0.0 when an IOException is
   * caught.
   */
  public double forceSave() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("forceSave");
      returnValue = mObject.forceSave();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("forceSave", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the String from getDeleteFlag; this proxy has no setter for it, and a failed call
   * gives null.
   */
  public java.lang.String getDeleteFlag() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getDeleteFlag");
      returnValue = mObject.getDeleteFlag();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getDeleteFlag", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the remote getCreated String, or null on IOException; it is set only through
   * setCreatedToNow below.
   */
  public java.lang.String getCreated() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getCreated");
      returnValue = mObject.getCreated();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getCreated", localArgObject);
    }
    return returnValue;
  }
  /**
   * Takes no argument: the value is set entirely by the remote setCreatedToNow, and any
   * IOException is broadcast and swallowed.
   */
  public void setCreatedToNow() {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setCreatedToNow");
      mObject.setCreatedToNow();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setCreatedToNow", localArgObject);
    }
  }
  /**
   * Returns the String from getModified, or null after a broadcast IOException; no matching setter
   * is offered here.
   */
  public java.lang.String getModified() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getModified");
      returnValue = mObject.getModified();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getModified", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the remote getDeleted String, or null when the call fails.
   */
  public java.lang.String getDeleted() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getDeleted");
      returnValue = mObject.getDeleted();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getDeleted", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the String from getSasSupplied, with null as the IOException fallback.
   */
  public java.lang.String getSasSupplied() {
    String returnValue = null;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getSasSupplied");
      returnValue = mObject.getSasSupplied();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getSasSupplied", localArgObject);
    }
    return returnValue;
  }
  /**
   * Forwards the String to setSasSupplied as given; failures are broadcast and hidden from the
   * caller.
   */
  public void setSasSupplied(java.lang.String p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setSasSupplied");
      mObject.setSasSupplied(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setSasSupplied", localArgObject);
    }
  }
  /**
   * Returns the remote count as a double, for example 3.0, or 0.0 after a swallowed IOException,
   * which cannot be told apart from a real count of zero.
   */
  public double getUpdateCount() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getUpdateCount");
      returnValue = mObject.getUpdateCount();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getUpdateCount", localArgObject);
    }
    return returnValue;
  }
  /**
   * Returns the double from getMasterId, or 0.0 once an IOException has been broadcast.
   */
  public double getMasterId() {
    double returnValue = 0;
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("getMasterId");
      returnValue = mObject.getMasterId();
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return returnValue;
    } finally {
      this._RemoteObject_exit("getMasterId", localArgObject);
    }
    return returnValue;
  }
  /**
   * Sends the double to setMasterId unchanged; an int argument such as 7 arrives as 7.0.
   */
  public void setMasterId(double p1) {
    Object localArgObject = null;
    try {
      localArgObject = this._RemoteObject_enter("setMasterId");
      mObject.setMasterId(p1);
    } catch (IOException e) {
      this._RemoteObject_broadcast(e);
      return;
    } finally {
      this._RemoteObject_exit("setMasterId", localArgObject);
    }
  }
  // ---------- End CONTRACTInterface implementation ----------
  
  // ---------- Start Static Utility Methods ----------
  static Class loadClass(String className) {
    // Class.forName resolves the name using the loader of this class; used only by
    // _getDelegateClass.
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Rethrowing as an Error lets callers skip a checked exception, but it also means code that
      // catches only Exception will not see a missing delegate class; only the message is kept,
      // not the cause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  // ---------- End Static Utility Methods ----------
  
  
}
