/*
 * Forwards COMPONENTInterface calls to a remote object of the corba COMPONENTInterface type held
 * in mObject. The constructor only records catalog and naming settings; _RemoteObject_getInstance
 * or _RemoteObject_newInstance must then fill mObject before any accessor is used, and stop clears
 * it again. Each forwarding method wraps its remote call between _RemoteObject_enter and
 * _RemoteObject_exit under its own name, passes any IOException to _RemoteObject_broadcast, and
 * then returns null, 0.0 or nothing. Byte-array results become HListInterface values through
 * ByteArrayToHList, and RemoteBaseClient arguments are replaced by their underlying object. Two
 * static Class fields, shared by all instances, cache lazy class lookups.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;

/**
 * Relies on inherited _RemoteObject_ methods for instance lookup, call wrapping and error
 * reporting. This class adds the typed handle in mObject, the class lookups and the forwarding
 * methods that use that handle.
 */
public class _rprxIOMCOMPONENT extends IOMBaseClient implements COMPONENTInterface, DelegationModelInterface {
  /**
   * Typed handle to the remote object. It is null after construction and after stop, so a
   * forwarding method called then throws NullPointerException at the mObject call. The IOException
   * handler does not catch that, though _RemoteObject_exit still runs in finally.
   */
  protected com.ralnoro.solutions.itms.slm.proxies.corba.component.COMPONENTInterface mObject;
  /**
   * Cached result of _getDelegateInterfaceClass; null means not yet looked up. Because it is
   * static, once one instance has resolved it, every other instance of this proxy reuses the same
   * Class.
   */
  static Class corbaInterfaceClass;
  /**
   * Cached result of _getDelegateClass, static and lazily filled in the same way as
   * corbaInterfaceClass; null means the lookup has not happened or has failed.
   */
  static Class delegateClass;
  
  /**
    * Releases the connection held by this thin client to the server.
    */
  public void stop() {
    // mObject is cleared before super.stop, so this proxy drops its handle even if the base call
    // throws. A later accessor call fails with NullPointerException until
    // _RemoteObject_getInstance or _RemoteObject_newInstance assigns mObject again.
    mObject = null;
    super.stop();
  }

  /**
    * Returns the corba interface class for this thin client.
    *
    * @return The corba class for this thin client.
    */
  public Class _getDelegateInterfaceClass() {
    // Loads the class on the first call and stores it in the static field, so later calls return
    // the cached Class. The check is not synchronized: two threads racing on the first call may
    // both call classForName, and both store the Class that Class.forName yields for the same name
    // and loader. A failed lookup throws NoClassDefFoundError and leaves the field null, so the
    // next call tries again.
    return corbaInterfaceClass == null ? 
		(corbaInterfaceClass = classForName("com.ralnoro.solutions.itms.slm.proxies.corba.component.COMPONENTInterface")) : corbaInterfaceClass;
  }
  
  /**
    * Does nothing; this thin client keeps no remote handle.
    */
  public void _setRemoteHandle(java.lang.Object remote) {
  }
  
  /**
    * Constructor
    */
  public _rprxIOMCOMPONENT(){
    // Only records settings with the base class. Nothing remote is fetched here, so mObject stays
    // null until _RemoteObject_getInstance or _RemoteObject_newInstance runs.
    _RemoteObject_setCatalog("SLMLIB.SLMENV.COMPONENT.CLASS");
    _RemoteObject_setName("COMPONENT");
    _RemoteObject_setReuseSingleDelegate(false);
    // The local name given here is the fully qualified name of a COMPONENT class in this package,
    // as a plain string. No class is loaded for it at this point.
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.COMPONENT");
  }
  
  /**
    * Retrieves an instance of this thin client from the server.
    *
    * @exception Exception
    */
  public synchronized void _RemoteObject_getInstance() throws Exception {
    // The base call must finish first, because the next line reads _RemoteObject_getObject only
    // after it returns. The method is synchronized on this proxy, so this method and
    // _RemoteObject_newInstance cannot interleave their two steps on the same instance.
    super._RemoteObject_getInstance();
    // If the returned object does not implement the corba COMPONENTInterface, the cast throws
    // ClassCastException and mObject keeps its previous value. If the base call throws, the
    // exception propagates and mObject is not touched.
    mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.component.COMPONENTInterface) _RemoteObject_getObject();
  }
  
  /**
    * Creates a new instance of this thin client and its server counterpart.
    *
    * @exception Exception
    */
  public synchronized void _RemoteObject_newInstance() throws Exception {
    // Runs the same two steps as _RemoteObject_getInstance, with the base newInstance call first
    // and the handle refresh second, under the same lock on this proxy.
    super._RemoteObject_newInstance();
    // Replaces any earlier handle. A proxy that was already connected points at whatever
    // _RemoteObject_getObject returns after this call.
    mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.component.COMPONENTInterface) _RemoteObject_getObject();
  }
  
  /**
    * This method is used to simply indicate the version of this thin client.
    *
    * @return the version of this thin client.
    */
  public int _RemoteObject_version() {
    // Returns a fixed 12 for every instance. Nothing in this class reads the value.
    return 12;
  }
  
  /**
   * Uses the same lazy, unsynchronized caching as _getDelegateInterfaceClass, but for the
   * COMPONENTDelegate class and the delegateClass field. A missing class surfaces as
   * NoClassDefFoundError from classForName.
   */
  public Class _getDelegateClass() {
    return delegateClass == null ? 
		(delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.COMPONENTDelegate")) : delegateClass;
  }
  
  
  /**
   * Forwards to mObject.getName. The local value starts at null, so when an IOException is caught
   * the caller gets null rather than an exception and must treat null as a possible failure.
   */
  public java.lang.String getName() {
    String value = null;
    java.lang.Object temp = null;
    try{
      // Enter is called inside the try, so finally still calls _RemoteObject_exit even if enter
      // itself throws; in that case temp is still null. Otherwise the token enter returns is
      // passed back unchanged to the exit call.
      temp = _RemoteObject_enter("getName");
      // Called only after enter has returned, so every remote read goes through the enter and exit
      // pair.
      value = mObject.getName();
    }catch(java.io.IOException e) {
      // Only the text of the original exception survives: a new IOException is built from
      // e.toString(), so the original stack trace and cause are not carried over. The exception is
      // handed to _RemoteObject_broadcast rather than rethrown here.
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      // Runs on every exit path (normal return, caught IOException or any unchecked exception) and
      // uses the same label string as the enter call.
      _RemoteObject_exit("getName", temp); 
    }
    return value;
  }
  /**
   * Receives the parent data as a byte array and converts it with ByteArrayToHList. If an
   * IOException comes from any step inside the try, the method returns null.
   */
  public com.ralnoro.collection.hlist.HListInterface getParent() {
    com.ralnoro.collection.hlist.HListInterface value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getParent");
      // The remote side returns bytes; the conversion to HListInterface happens locally on the
      // next line.
      byte[] returnByteArray = mObject.getParent();
      com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
      // value is set only after the conversion returns, so a failure in ByteArrayToHList leaves
      // value at null.
      value = hlistRetValue;
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getParent", temp); 
    }
    return value;
  }
  /**
   * Passes keepOpen through unchanged as a double and converts the byte-array reply to an
   * HListInterface. Returns null if an IOException is caught.
   */
  public com.ralnoro.collection.hlist.HListInterface load(double keepOpen) {
    com.ralnoro.collection.hlist.HListInterface value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("load");
      byte[] returnByteArray = mObject.load(keepOpen);
      com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
      value = hlistRetValue;
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("load", temp); 
    }
    return value;
  }
  /**
   * Void forwarder. After an IOException is broadcast the catch returns early, and finally still
   * runs _RemoteObject_exit, so the caller sees a normal return whether or not the remote update
   * took place.
   */
  public void setName(java.lang.String Name) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setName");
      mObject.setName(Name);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  // Returning here does not skip the finally block; Java runs it before the method returns.
	  return;
    } finally {
      _RemoteObject_exit("setName", temp); 
    }
  }
  /**
   * Same byte-array path as getParent, applied to mObject.list. A null result means an IOException
   * was caught.
   */
  public com.ralnoro.collection.hlist.HListInterface list() {
    com.ralnoro.collection.hlist.HListInterface value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("list");
      byte[] returnByteArray = mObject.list();
      com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
      value = hlistRetValue;
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("list", temp); 
    }
    return value;
  }
  /**
   * Returns the double from mObject.save. The caller gets the local default 0.0 when an
   * IOException is caught, so that case cannot be told apart from a remote result of 0.0.
   */
  public double save() {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("save");
      value = mObject.save();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("save", temp); 
    }
    return value;
  }
  /**
   * Forwards to mObject.delete. As with save, 0.0 comes back both for a remote 0.0 and for a
   * caught IOException.
   */
  public double delete() {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("delete");
      value = mObject.delete();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("delete", temp); 
    }
    return value;
  }
  /**
   * Converts the byte-array reply of mObject.duplicate into an HListInterface. Returns null on
   * IOException.
   */
  public com.ralnoro.collection.hlist.HListInterface duplicate() {
    com.ralnoro.collection.hlist.HListInterface value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("duplicate");
      byte[] returnByteArray = mObject.duplicate();
      com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
      value = hlistRetValue;
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("duplicate", temp); 
    }
    return value;
  }
  /**
   * Accepts either another client proxy or a CORBA object. A RemoteBaseClient is unwrapped to the
   * object it holds, and anything else is passed on as is. For example, a proxy wrapping some
   * remote object X sends X, while X passed directly is also sent as X.
   */
  public double addURL(java.lang.Object Obj) {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("addURL");
      // Starts from the argument itself, so values that are not proxies, including null, reach the
      // cast untouched.
      Object tempCorba = Obj;
      // Only RemoteBaseClient instances are unwrapped. null fails instanceof and stays null.
      if(Obj instanceof com.ralnoro.rmi.RemoteBaseClient)
        tempCorba = ((com.ralnoro.rmi.RemoteBaseClient)Obj)._RemoteObject_getObject();
      // The cast needs the final value to be an org.omg.CORBA.Object or null. Any other type
      // throws ClassCastException, which the IOException handler does not catch, though
      // _RemoteObject_exit still runs.
      value = mObject.addURL((org.omg.CORBA.Object)tempCorba);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("addURL", temp); 
    }
    return value;
  }
  /**
   * Fetches the URL list as bytes and converts it with ByteArrayToHList; null on IOException.
   * addURL, removeURL and clearURLs are the matching write calls.
   */
  public com.ralnoro.collection.hlist.HListInterface getURLs() {
    com.ralnoro.collection.hlist.HListInterface value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getURLs");
      byte[] returnByteArray = mObject.getURLs();
      com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
      value = hlistRetValue;
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getURLs", temp); 
    }
    return value;
  }
  /**
   * Reads the version string from the remote object. null is returned both on IOException and when
   * the remote side returns null.
   */
  public java.lang.String getVersion() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getVersion");
      value = mObject.getVersion();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getVersion", temp); 
    }
    return value;
  }
  /**
   * Forwards the version string unchanged. A caught IOException is broadcast and the method
   * returns normally.
   */
  public void setVersion(java.lang.String Version) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setVersion");
      mObject.setVersion(Version);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setVersion", temp); 
    }
  }
  /**
   * Forwards Day as given; no check on its content is made on this side.
   */
  public void setDayOfWeek(java.lang.String Day) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setDayOfWeek");
      mObject.setDayOfWeek(Day);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setDayOfWeek", temp); 
    }
  }
  /**
   * Reads the day-of-week string; null on IOException.
   */
  public java.lang.String getDayOfWeek() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getDayOfWeek");
      value = mObject.getDayOfWeek();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getDayOfWeek", temp); 
    }
    return value;
  }
  /**
   * Unwraps a RemoteBaseClient msgcol to its underlying object before the call, as addURL does,
   * and returns the remote double, or 0.0 on IOException.
   */
  public double validate(java.lang.Object msgcol) {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("validate");
      Object tempCorba = msgcol;
      if(msgcol instanceof com.ralnoro.rmi.RemoteBaseClient)
        tempCorba = ((com.ralnoro.rmi.RemoteBaseClient)msgcol)._RemoteObject_getObject();
      value = mObject.validate((org.omg.CORBA.Object)tempCorba);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("validate", temp); 
    }
    return value;
  }
  /**
   * The remote interface names this read ROLLUP_THIS_NODE with no get prefix, while the label
   * passed to enter and exit keeps the proxy name getROLLUP_THIS_NODE.
   */
  public java.lang.String getROLLUP_THIS_NODE() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getROLLUP_THIS_NODE");
      value = mObject.ROLLUP_THIS_NODE();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getROLLUP_THIS_NODE", temp); 
    }
    return value;
  }
  /**
   * Writes through the one-argument overload ROLLUP_THIS_NODE(String) of the remote interface; the
   * no-argument overload is the read used by getROLLUP_THIS_NODE.
   */
  public void setROLLUP_THIS_NODE(java.lang.String ROLLUP_THIS_NODE) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setROLLUP_THIS_NODE");
      mObject.ROLLUP_THIS_NODE(ROLLUP_THIS_NODE);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setROLLUP_THIS_NODE", temp); 
    }
  }
  /**
   * Reads through the no-argument remote overload CHANGED_START_OF_WEEK(); the enter and exit
   * label is getCHANGED_START_OF_WEEK.
   */
  public java.lang.String getCHANGED_START_OF_WEEK() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getCHANGED_START_OF_WEEK");
      value = mObject.CHANGED_START_OF_WEEK();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getCHANGED_START_OF_WEEK", temp); 
    }
    return value;
  }
  /**
   * Writes through the one-argument remote overload of the same name; the label is
   * setCHANGED_START_OF_WEEK.
   */
  public void setCHANGED_START_OF_WEEK(java.lang.String CHANGED_START_OF_WEEK) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setCHANGED_START_OF_WEEK");
      mObject.CHANGED_START_OF_WEEK(CHANGED_START_OF_WEEK);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setCHANGED_START_OF_WEEK", temp); 
    }
  }
  /**
   * Same prefix-less remote read, for CHANGED_TABLE_LABEL; null on IOException.
   */
  public java.lang.String getCHANGED_TABLE_LABEL() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getCHANGED_TABLE_LABEL");
      value = mObject.CHANGED_TABLE_LABEL();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getCHANGED_TABLE_LABEL", temp); 
    }
    return value;
  }
  /**
   * Forwards CHANGED_TABLE_LABEL to the one-argument remote overload; the parameter shares its
   * name with the remote method, which Java resolves as a method call because of the parentheses.
   */
  public void setCHANGED_TABLE_LABEL(java.lang.String CHANGED_TABLE_LABEL) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setCHANGED_TABLE_LABEL");
      mObject.CHANGED_TABLE_LABEL(CHANGED_TABLE_LABEL);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setCHANGED_TABLE_LABEL", temp); 
    }
  }
  /**
   * Prefix-less remote read of CHANGED_SCORE_CALCULATION, labelled with the get form.
   */
  public java.lang.String getCHANGED_SCORE_CALCULATION() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getCHANGED_SCORE_CALCULATION");
      value = mObject.CHANGED_SCORE_CALCULATION();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getCHANGED_SCORE_CALCULATION", temp); 
    }
    return value;
  }
  /**
   * One-argument remote overload for CHANGED_SCORE_CALCULATION; void, so an IOException yields a
   * normal return.
   */
  public void setCHANGED_SCORE_CALCULATION(java.lang.String CHANGED_SCORE_CALCULATION) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setCHANGED_SCORE_CALCULATION");
      mObject.CHANGED_SCORE_CALCULATION(CHANGED_SCORE_CALCULATION);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setCHANGED_SCORE_CALCULATION", temp); 
    }
  }
  /**
   * Prefix-less remote read of CHANGED_TARGET_CALCULATION; null on IOException.
   */
  public java.lang.String getCHANGED_TARGET_CALCULATION() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getCHANGED_TARGET_CALCULATION");
      value = mObject.CHANGED_TARGET_CALCULATION();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getCHANGED_TARGET_CALCULATION", temp); 
    }
    return value;
  }
  /**
   * Writes CHANGED_TARGET_CALCULATION through its one-argument remote overload.
   */
  public void setCHANGED_TARGET_CALCULATION(java.lang.String CHANGED_TARGET_CALCULATION) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setCHANGED_TARGET_CALCULATION");
      mObject.CHANGED_TARGET_CALCULATION(CHANGED_TARGET_CALCULATION);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setCHANGED_TARGET_CALCULATION", temp); 
    }
  }
  /**
   * Prefix-less remote read of CHANGED_COMPOSITE_CALCULATION; null on IOException.
   */
  public java.lang.String getCHANGED_COMPOSITE_CALCULATION() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getCHANGED_COMPOSITE_CALCULATION");
      value = mObject.CHANGED_COMPOSITE_CALCULATION();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getCHANGED_COMPOSITE_CALCULATION", temp); 
    }
    return value;
  }
  /**
   * Writes CHANGED_COMPOSITE_CALCULATION through its one-argument remote overload.
   */
  public void setCHANGED_COMPOSITE_CALCULATION(java.lang.String CHANGED_COMPOSITE_CALCULATION) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setCHANGED_COMPOSITE_CALCULATION");
      mObject.CHANGED_COMPOSITE_CALCULATION(CHANGED_COMPOSITE_CALCULATION);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setCHANGED_COMPOSITE_CALCULATION", temp); 
    }
  }
  /**
   * Prefix-less remote read of CHANGED_OUTAGES_POST_FACTO; null on IOException.
   */
  public java.lang.String getCHANGED_OUTAGES_POST_FACTO() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getCHANGED_OUTAGES_POST_FACTO");
      value = mObject.CHANGED_OUTAGES_POST_FACTO();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getCHANGED_OUTAGES_POST_FACTO", temp); 
    }
    return value;
  }
  /**
   * Writes CHANGED_OUTAGES_POST_FACTO through its one-argument remote overload.
   */
  public void setCHANGED_OUTAGES_POST_FACTO(java.lang.String CHANGED_OUTAGES_POST_FACTO) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setCHANGED_OUTAGES_POST_FACTO");
      mObject.CHANGED_OUTAGES_POST_FACTO(CHANGED_OUTAGES_POST_FACTO);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setCHANGED_OUTAGES_POST_FACTO", temp); 
    }
  }
  /**
   * Prefix-less remote read of CHANGED_CUSTOM_CODE; null on IOException.
   */
  public java.lang.String getCHANGED_CUSTOM_CODE() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getCHANGED_CUSTOM_CODE");
      value = mObject.CHANGED_CUSTOM_CODE();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getCHANGED_CUSTOM_CODE", temp); 
    }
    return value;
  }
  /**
   * Writes CHANGED_CUSTOM_CODE through its one-argument remote overload.
   */
  public void setCHANGED_CUSTOM_CODE(java.lang.String CHANGED_CUSTOM_CODE) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setCHANGED_CUSTOM_CODE");
      mObject.CHANGED_CUSTOM_CODE(CHANGED_CUSTOM_CODE);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setCHANGED_CUSTOM_CODE", temp); 
    }
  }
  /**
   * Prefix-less remote read of CHANGED_CALCULATION_METHOD; null on IOException.
   */
  public java.lang.String getCHANGED_CALCULATION_METHOD() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getCHANGED_CALCULATION_METHOD");
      value = mObject.CHANGED_CALCULATION_METHOD();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getCHANGED_CALCULATION_METHOD", temp); 
    }
    return value;
  }
  /**
   * Writes CHANGED_CALCULATION_METHOD through its one-argument remote overload.
   */
  public void setCHANGED_CALCULATION_METHOD(java.lang.String CHANGED_CALCULATION_METHOD) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setCHANGED_CALCULATION_METHOD");
      mObject.CHANGED_CALCULATION_METHOD(CHANGED_CALCULATION_METHOD);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setCHANGED_CALCULATION_METHOD", temp); 
    }
  }
  /**
   * Prefix-less remote read of CHANGED_NODE_NAME; null on IOException.
   */
  public java.lang.String getCHANGED_NODE_NAME() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getCHANGED_NODE_NAME");
      value = mObject.CHANGED_NODE_NAME();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getCHANGED_NODE_NAME", temp); 
    }
    return value;
  }
  /**
   * Writes CHANGED_NODE_NAME through its one-argument remote overload.
   */
  public void setCHANGED_NODE_NAME(java.lang.String CHANGED_NODE_NAME) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setCHANGED_NODE_NAME");
      mObject.CHANGED_NODE_NAME(CHANGED_NODE_NAME);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setCHANGED_NODE_NAME", temp); 
    }
  }
  /**
   * Passes runRecurrence through as a double and returns the remote double. 0.0 is also the result
   * after a caught IOException.
   */
  public double saveValues(double runRecurrence) {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("saveValues");
      value = mObject.saveValues(runRecurrence);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("saveValues", temp); 
    }
    return value;
  }
  /**
   * Read-only here: this proxy has no matching setter. Returns null on IOException.
   */
  public java.lang.String getIsInCatalog() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getIsInCatalog");
      value = mObject.getIsInCatalog();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getIsInCatalog", temp); 
    }
    return value;
  }
  /**
   * Reads the show-contact string; setShowContact writes it.
   */
  public java.lang.String getShowContact() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getShowContact");
      value = mObject.getShowContact();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getShowContact", temp); 
    }
    return value;
  }
  /**
   * Forwards val unchanged; void, with the usual early return after a broadcast IOException.
   */
  public void setShowContact(java.lang.String val) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setShowContact");
      mObject.setShowContact(val);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setShowContact", temp); 
    }
  }
  /**
   * Takes no argument and returns nothing, so a caller cannot tell from the return whether the
   * remote call ran or an IOException was caught.
   */
  public void putInContract() {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("putInContract");
      mObject.putInContract();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("putInContract", temp); 
    }
  }
  /**
   * Child data arrives as bytes and is converted with ByteArrayToHList; null on IOException.
   */
  public com.ralnoro.collection.hlist.HListInterface getChildren() {
    com.ralnoro.collection.hlist.HListInterface value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getChildren");
      byte[] returnByteArray = mObject.getChildren();
      com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
      value = hlistRetValue;
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getChildren", temp); 
    }
    return value;
  }
  /**
   * Contact data arrives as bytes and is converted with ByteArrayToHList; null on IOException.
   */
  public com.ralnoro.collection.hlist.HListInterface getContact() {
    com.ralnoro.collection.hlist.HListInterface value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getContact");
      byte[] returnByteArray = mObject.getContact();
      com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
      value = hlistRetValue;
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getContact", temp); 
    }
    return value;
  }
  /**
   * Returns the remote double, or 0.0 after a caught IOException.
   */
  public double removeContact() {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("removeContact");
      value = mObject.removeContact();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("removeContact", temp); 
    }
    return value;
  }
  /**
   * XContact may be a RemoteBaseClient proxy, which is unwrapped, or an object already castable to
   * org.omg.CORBA.Object. Any other type fails the cast with ClassCastException.
   */
  public double setContact(java.lang.Object XContact) {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setContact");
      Object tempCorba = XContact;
      if(XContact instanceof com.ralnoro.rmi.RemoteBaseClient)
        tempCorba = ((com.ralnoro.rmi.RemoteBaseClient)XContact)._RemoteObject_getObject();
      value = mObject.setContact((org.omg.CORBA.Object)tempCorba);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("setContact", temp); 
    }
    return value;
  }
  /**
   * Resource data arrives as bytes and is converted with ByteArrayToHList; null on IOException.
   */
  public com.ralnoro.collection.hlist.HListInterface getResourceList() {
    com.ralnoro.collection.hlist.HListInterface value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getResourceList");
      byte[] returnByteArray = mObject.getResourceList();
      com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
      value = hlistRetValue;
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getResourceList", temp); 
    }
    return value;
  }
  /**
   * Unwraps a RemoteBaseClient resource before the call. A null resource is sent as null after
   * passing the cast.
   */
  public double setResourceList(java.lang.Object resource) {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setResourceList");
      Object tempCorba = resource;
      if(resource instanceof com.ralnoro.rmi.RemoteBaseClient)
        tempCorba = ((com.ralnoro.rmi.RemoteBaseClient)resource)._RemoteObject_getObject();
      value = mObject.setResourceList((org.omg.CORBA.Object)tempCorba);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("setResourceList", temp); 
    }
    return value;
  }
  /**
   * Returns the remote double, or 0.0 after a caught IOException.
   */
  public double removeResourceList() {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("removeResourceList");
      value = mObject.removeResourceList();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("removeResourceList", temp); 
    }
    return value;
  }
  /**
   * Passes duplicateFromRootNodeID through as a double and converts the byte-array reply to an
   * HListInterface; null on IOException.
   */
  public com.ralnoro.collection.hlist.HListInterface duplicateCatalogObject(double duplicateFromRootNodeID) {
    com.ralnoro.collection.hlist.HListInterface value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("duplicateCatalogObject");
      byte[] returnByteArray = mObject.duplicateCatalogObject(duplicateFromRootNodeID);
      com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
      value = hlistRetValue;
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("duplicateCatalogObject", temp); 
    }
    return value;
  }
  /**
   * No argument; the byte-array reply is converted with ByteArrayToHList, and null means an
   * IOException was caught.
   */
  public com.ralnoro.collection.hlist.HListInterface duplicateToContractDomain() {
    com.ralnoro.collection.hlist.HListInterface value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("duplicateToContractDomain");
      byte[] returnByteArray = mObject.duplicateToContractDomain();
      com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
      value = hlistRetValue;
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("duplicateToContractDomain", temp); 
    }
    return value;
  }
  /**
   * Returns the remote double, or 0.0 after a caught IOException.
   */
  public double updatePDBTableLabel() {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("updatePDBTableLabel");
      value = mObject.updatePDBTableLabel();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("updatePDBTableLabel", temp); 
    }
    return value;
  }
  /**
   * Void call with the RemoteBaseClient unwrapping step. The object given for msgcol is passed on
   * but not read back here, so any change the remote side makes is visible only through msgcol
   * itself.
   */
  public void purgeDataStats(java.lang.Object msgcol) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("purgeDataStats");
      Object tempCorba = msgcol;
      if(msgcol instanceof com.ralnoro.rmi.RemoteBaseClient)
        tempCorba = ((com.ralnoro.rmi.RemoteBaseClient)msgcol)._RemoteObject_getObject();
      mObject.purgeDataStats((org.omg.CORBA.Object)tempCorba);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("purgeDataStats", temp); 
    }
  }
  /**
   * Unwraps msgcol as purgeDataStats does, but also returns the remote double, with 0.0 after a
   * caught IOException.
   */
  public double prepareNodeForRefresh(java.lang.Object msgcol) {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("prepareNodeForRefresh");
      Object tempCorba = msgcol;
      if(msgcol instanceof com.ralnoro.rmi.RemoteBaseClient)
        tempCorba = ((com.ralnoro.rmi.RemoteBaseClient)msgcol)._RemoteObject_getObject();
      value = mObject.prepareNodeForRefresh((org.omg.CORBA.Object)tempCorba);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("prepareNodeForRefresh", temp); 
    }
    return value;
  }
  /**
   * No argument; returns the remote double, or 0.0 after a caught IOException.
   */
  public double generatePDBFormulas() {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("generatePDBFormulas");
      value = mObject.generatePDBFormulas();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("generatePDBFormulas", temp); 
    }
    return value;
  }
  /**
   * Unwraps msgcol before the call and returns the remote double; 0.0 after a caught IOException.
   */
  public double synch(java.lang.Object msgcol) {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("synch");
      Object tempCorba = msgcol;
      if(msgcol instanceof com.ralnoro.rmi.RemoteBaseClient)
        tempCorba = ((com.ralnoro.rmi.RemoteBaseClient)msgcol)._RemoteObject_getObject();
      value = mObject.synch((org.omg.CORBA.Object)tempCorba);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("synch", temp); 
    }
    return value;
  }
  /**
   * No argument; returns the remote double, or 0.0 after a caught IOException.
   */
  public double createPDBTable() {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("createPDBTable");
      value = mObject.createPDBTable();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("createPDBTable", temp); 
    }
    return value;
  }
  /**
   * Forwards the action string; getSynchAction reads back from the remote object and
   * clearSynchAction is the matching clear call.
   */
  public void registerSynchAction(java.lang.String action) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("registerSynchAction");
      mObject.registerSynchAction(action);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("registerSynchAction", temp); 
    }
  }
  /**
   * Sends action first and objective second, in that order; swapping the arguments at a call site
   * would not be caught, since both are Strings.
   */
  public void registerSynchActionPerObjective(java.lang.String action, java.lang.String objective) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("registerSynchActionPerObjective");
      mObject.registerSynchActionPerObjective(action,objective);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("registerSynchActionPerObjective", temp); 
    }
  }
  /**
   * Read-only here; returns the remote string, or null on IOException.
   */
  public java.lang.String getNodeType() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getNodeType");
      value = mObject.getNodeType();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getNodeType", temp); 
    }
    return value;
  }
  /**
   * Read-only here; generateOutageCode is the related remote call that takes a msgcol.
   */
  public java.lang.String getOutageCode() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getOutageCode");
      value = mObject.getOutageCode();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getOutageCode", temp); 
    }
    return value;
  }
  /**
   * Reads the table name; null on IOException.
   */
  public java.lang.String getTableName() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getTableName");
      value = mObject.getTableName();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getTableName", temp); 
    }
    return value;
  }
  /**
   * Forwards tname unchanged; no check on its content is made on this side.
   */
  public void setTableName(java.lang.String tname) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setTableName");
      mObject.setTableName(tname);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setTableName", temp); 
    }
  }
  /**
   * The earliest data datetime travels as a String, so no date parsing happens in this proxy.
   */
  public java.lang.String getEarliestDataDatetime() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getEarliestDataDatetime");
      value = mObject.getEarliestDataDatetime();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getEarliestDataDatetime", temp); 
    }
    return value;
  }
  /**
   * Forwards the string as given; format checks, if any, are left to the remote object.
   */
  public void setEarliestDataDatetime(java.lang.String earliestDataDatetime) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setEarliestDataDatetime");
      mObject.setEarliestDataDatetime(earliestDataDatetime);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setEarliestDataDatetime", temp); 
    }
  }
  /**
   * Also a String; null on IOException.
   */
  public java.lang.String getLatestDataDatetime() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getLatestDataDatetime");
      value = mObject.getLatestDataDatetime();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getLatestDataDatetime", temp); 
    }
    return value;
  }
  /**
   * Forwards the string as given, with the usual void early return after an IOException.
   */
  public void setLatestDataDatetime(java.lang.String latestDataDatetime) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setLatestDataDatetime");
      mObject.setLatestDataDatetime(latestDataDatetime);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setLatestDataDatetime", temp); 
    }
  }
  /**
   * The effective date travels as a String; null on IOException.
   */
  public java.lang.String getEffectiveDate() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getEffectiveDate");
      value = mObject.getEffectiveDate();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getEffectiveDate", temp); 
    }
    return value;
  }
  /**
   * Forwards effectiveDate unchanged.
   */
  public void setEffectiveDate(java.lang.String effectiveDate) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setEffectiveDate");
      mObject.setEffectiveDate(effectiveDate);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setEffectiveDate", temp); 
    }
  }
  /**
   * The expiration date travels as a String; null on IOException.
   */
  public java.lang.String getExpirationDate() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getExpirationDate");
      value = mObject.getExpirationDate();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getExpirationDate", temp); 
    }
    return value;
  }
  /**
   * Forwards expirationDate unchanged.
   */
  public void setExpirationDate(java.lang.String expirationDate) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setExpirationDate");
      mObject.setExpirationDate(expirationDate);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setExpirationDate", temp); 
    }
  }
  /**
   * The flag is a String here, not a boolean; null on IOException.
   */
  public java.lang.String getExternalFlag() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getExternalFlag");
      value = mObject.getExternalFlag();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getExternalFlag", temp); 
    }
    return value;
  }
  /**
   * Forwards externalFlag unchanged.
   */
  public void setExternalFlag(java.lang.String externalFlag) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setExternalFlag");
      mObject.setExternalFlag(externalFlag);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setExternalFlag", temp); 
    }
  }
  /**
   * The id is a double; 0.0 is returned both for a remote 0.0 and after a caught IOException.
   */
  public double getAvailSLOId() {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getAvailSLOId");
      value = mObject.getAvailSLOId();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getAvailSLOId", temp); 
    }
    return value;
  }
  /**
   * Forwards availSLOId as a double without conversion.
   */
  public void setAvailSLOId(double availSLOId) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setAvailSLOId");
      mObject.setAvailSLOId(availSLOId);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setAvailSLOId", temp); 
    }
  }
  /**
   * The id is a double; 0.0 is returned both for a remote 0.0 and after a caught IOException.
   */
  public double getCompSLOId() {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getCompSLOId");
      value = mObject.getCompSLOId();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getCompSLOId", temp); 
    }
    return value;
  }
  /**
   * Forwards compSLOId as a double without conversion.
   */
  public void setCompSLOId(double compSLOId) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setCompSLOId");
      mObject.setCompSLOId(compSLOId);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setCompSLOId", temp); 
    }
  }
  /**
   * The id is a double; 0.0 is returned both for a remote 0.0 and after a caught IOException.
   */
  public double getRespSLOId() {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getRespSLOId");
      value = mObject.getRespSLOId();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getRespSLOId", temp); 
    }
    return value;
  }
  /**
   * Forwards respSLOId as a double without conversion.
   */
  public void setRespSLOId(double respSLOId) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setRespSLOId");
      mObject.setRespSLOId(respSLOId);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setRespSLOId", temp); 
    }
  }
  /**
   * The id is a double; 0.0 is returned both for a remote 0.0 and after a caught IOException.
   */
  public double getThruSLOId() {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getThruSLOId");
      value = mObject.getThruSLOId();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getThruSLOId", temp); 
    }
    return value;
  }
  /**
   * The parameter is named throughputSLOId while the methods use Thru; it is forwarded unchanged
   * to setThruSLOId.
   */
  public void setThruSLOId(double throughputSLOId) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setThruSLOId");
      mObject.setThruSLOId(throughputSLOId);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setThruSLOId", temp); 
    }
  }
  /**
   * Times travel as Strings; null on IOException.
   */
  public java.lang.String getBeginTime() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getBeginTime");
      value = mObject.getBeginTime();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getBeginTime", temp); 
    }
    return value;
  }
  /**
   * Forwards beginTime unchanged.
   */
  public void setBeginTime(java.lang.String beginTime) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setBeginTime");
      mObject.setBeginTime(beginTime);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setBeginTime", temp); 
    }
  }
  /**
   * Returns the remote end time string, or null on IOException.
   */
  public java.lang.String getEndTime() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getEndTime");
      value = mObject.getEndTime();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getEndTime", temp); 
    }
    return value;
  }
  /**
   * Forwards endTime unchanged.
   */
  public void setEndTime(java.lang.String endTime) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setEndTime");
      mObject.setEndTime(endTime);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setEndTime", temp); 
    }
  }
  /**
   * Returns the remote begin date string, or null on IOException.
   */
  public java.lang.String getBeginDate() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getBeginDate");
      value = mObject.getBeginDate();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getBeginDate", temp); 
    }
    return value;
  }
  /**
   * Forwards beginDate unchanged; nothing in this proxy checks that it precedes the end date.
   */
  public void setBeginDate(java.lang.String beginDate) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setBeginDate");
      mObject.setBeginDate(beginDate);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setBeginDate", temp); 
    }
  }
  /**
   * Returns the remote end date string, or null on IOException.
   */
  public java.lang.String getEndDate() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getEndDate");
      value = mObject.getEndDate();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getEndDate", temp); 
    }
    return value;
  }
  /**
   * Forwards endDate unchanged.
   */
  public void setEndDate(java.lang.String endDate) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setEndDate");
      mObject.setEndDate(endDate);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setEndDate", temp); 
    }
  }
  /**
   * Setter placed before its getter here; forwards the pattern string unchanged.
   */
  public void setRecurrencePattern(java.lang.String recurrencePattern) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setRecurrencePattern");
      mObject.setRecurrencePattern(recurrencePattern);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setRecurrencePattern", temp); 
    }
  }
  /**
   * Returns the remote pattern string, or null on IOException.
   */
  public java.lang.String getRecurrencePattern() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getRecurrencePattern");
      value = mObject.getRecurrencePattern();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getRecurrencePattern", temp); 
    }
    return value;
  }
  /**
   * The day is a double, not an int, and is forwarded without rounding or range checks.
   */
  public void setDayOfMonth(double day) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setDayOfMonth");
      mObject.setDayOfMonth(day);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setDayOfMonth", temp); 
    }
  }
  /**
   * Returns a double; 0.0 is also the result after a caught IOException.
   */
  public double getDayOfMonth() {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getDayOfMonth");
      value = mObject.getDayOfMonth();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getDayOfMonth", temp); 
    }
    return value;
  }
  /**
   * The parameter is named day although it is forwarded to setWeekInMonth, as a double without
   * range checks.
   */
  public void setWeekInMonth(double day) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setWeekInMonth");
      mObject.setWeekInMonth(day);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setWeekInMonth", temp); 
    }
  }
  /**
   * Returns a double; 0.0 is also the result after a caught IOException.
   */
  public double getWeekInMonth() {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getWeekInMonth");
      value = mObject.getWeekInMonth();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getWeekInMonth", temp); 
    }
    return value;
  }
  /**
   * Unlike setDayOfMonth, this value is a String.
   */
  public void setLastDayOfMonth(java.lang.String day) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setLastDayOfMonth");
      mObject.setLastDayOfMonth(day);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setLastDayOfMonth", temp); 
    }
  }
  /**
   * Returns the remote string, or null on IOException.
   */
  public java.lang.String getLastDayOfMonth() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getLastDayOfMonth");
      value = mObject.getLastDayOfMonth();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getLastDayOfMonth", temp); 
    }
    return value;
  }
  /**
   * Each weekday has its own String getter and setter pair, all forwarding unchanged.
   */
  public java.lang.String getSunday() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getSunday");
      value = mObject.getSunday();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getSunday", temp); 
    }
    return value;
  }
  /**
   * The parameter is named value; void forwarders declare no local of that name, so nothing is
   * shadowed. A getter built from this pattern would need a different parameter or local name.
   */
  public void setSunday(java.lang.String value) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setSunday");
      mObject.setSunday(value);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setSunday", temp); 
    }
  }
  /**
   * Returns the remote string, or null on IOException.
   */
  public java.lang.String getMonday() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getMonday");
      value = mObject.getMonday();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getMonday", temp); 
    }
    return value;
  }
  /**
   * Forwards value unchanged to setMonday.
   */
  public void setMonday(java.lang.String value) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setMonday");
      mObject.setMonday(value);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setMonday", temp); 
    }
  }
  /**
   * Returns the remote string, or null on IOException.
   */
  public java.lang.String getTuesday() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getTuesday");
      value = mObject.getTuesday();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getTuesday", temp); 
    }
    return value;
  }
  /**
   * Forwards value unchanged to setTuesday.
   */
  public void setTuesday(java.lang.String value) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setTuesday");
      mObject.setTuesday(value);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setTuesday", temp); 
    }
  }
  /**
   * Returns the remote string, or null on IOException.
   */
  public java.lang.String getWednesday() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getWednesday");
      value = mObject.getWednesday();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getWednesday", temp); 
    }
    return value;
  }
  /**
   * Forwards value unchanged to setWednesday.
   */
  public void setWednesday(java.lang.String value) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setWednesday");
      mObject.setWednesday(value);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setWednesday", temp); 
    }
  }
  /**
   * Returns the remote string, or null on IOException.
   */
  public java.lang.String getThursday() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getThursday");
      value = mObject.getThursday();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getThursday", temp); 
    }
    return value;
  }
  /**
   * Forwards value unchanged to setThursday.
   */
  public void setThursday(java.lang.String value) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setThursday");
      mObject.setThursday(value);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setThursday", temp); 
    }
  }
  /**
   * Returns the remote string, or null on IOException.
   */
  public java.lang.String getFriday() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getFriday");
      value = mObject.getFriday();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getFriday", temp); 
    }
    return value;
  }
  /**
   * Forwards value unchanged to setFriday.
   */
  public void setFriday(java.lang.String value) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setFriday");
      mObject.setFriday(value);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setFriday", temp); 
    }
  }
  /**
   * Returns the remote string, or null on IOException.
   */
  public java.lang.String getSaturday() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getSaturday");
      value = mObject.getSaturday();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getSaturday", temp); 
    }
    return value;
  }
  /**
   * Forwards value unchanged to setSaturday.
   */
  public void setSaturday(java.lang.String value) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setSaturday");
      mObject.setSaturday(value);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setSaturday", temp); 
    }
  }
  /**
   * Objective getters return converted byte arrays, while objective setters take an object; the
   * two sides are not symmetric types.
   */
  public com.ralnoro.collection.hlist.HListInterface getAvailabilityObjective() {
    com.ralnoro.collection.hlist.HListInterface value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getAvailabilityObjective");
      byte[] returnByteArray = mObject.getAvailabilityObjective();
      com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
      value = hlistRetValue;
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getAvailabilityObjective", temp); 
    }
    return value;
  }
  /**
   * Unwraps a RemoteBaseClient objective and returns the remote double, or 0.0 after a caught
   * IOException.
   */
  public double setAvailabilityObjective(java.lang.Object objective) {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setAvailabilityObjective");
      Object tempCorba = objective;
      if(objective instanceof com.ralnoro.rmi.RemoteBaseClient)
        tempCorba = ((com.ralnoro.rmi.RemoteBaseClient)objective)._RemoteObject_getObject();
      value = mObject.setAvailabilityObjective((org.omg.CORBA.Object)tempCorba);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("setAvailabilityObjective", temp); 
    }
    return value;
  }
  /**
   * Byte-array reply converted with ByteArrayToHList; null on IOException.
   */
  public com.ralnoro.collection.hlist.HListInterface getThroughputObjective() {
    com.ralnoro.collection.hlist.HListInterface value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getThroughputObjective");
      byte[] returnByteArray = mObject.getThroughputObjective();
      com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
      value = hlistRetValue;
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getThroughputObjective", temp); 
    }
    return value;
  }
  /**
   * Unwraps a RemoteBaseClient objective before the call; non-CORBA arguments fail the cast with
   * ClassCastException.
   */
  public double setThroughputObjective(java.lang.Object objective) {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setThroughputObjective");
      Object tempCorba = objective;
      if(objective instanceof com.ralnoro.rmi.RemoteBaseClient)
        tempCorba = ((com.ralnoro.rmi.RemoteBaseClient)objective)._RemoteObject_getObject();
      value = mObject.setThroughputObjective((org.omg.CORBA.Object)tempCorba);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("setThroughputObjective", temp); 
    }
    return value;
  }
  /**
   * Byte-array reply converted with ByteArrayToHList; null on IOException.
   */
  public com.ralnoro.collection.hlist.HListInterface getCompositeObjective() {
    com.ralnoro.collection.hlist.HListInterface value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getCompositeObjective");
      byte[] returnByteArray = mObject.getCompositeObjective();
      com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
      value = hlistRetValue;
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getCompositeObjective", temp); 
    }
    return value;
  }
  /**
   * Unwraps a RemoteBaseClient objective and returns the remote double, or 0.0 after a caught
   * IOException.
   */
  public double setCompositeObjective(java.lang.Object objective) {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setCompositeObjective");
      Object tempCorba = objective;
      if(objective instanceof com.ralnoro.rmi.RemoteBaseClient)
        tempCorba = ((com.ralnoro.rmi.RemoteBaseClient)objective)._RemoteObject_getObject();
      value = mObject.setCompositeObjective((org.omg.CORBA.Object)tempCorba);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("setCompositeObjective", temp); 
    }
    return value;
  }
  /**
   * Byte-array reply converted with ByteArrayToHList; null on IOException.
   */
  public com.ralnoro.collection.hlist.HListInterface getResponseTimeObjective() {
    com.ralnoro.collection.hlist.HListInterface value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getResponseTimeObjective");
      byte[] returnByteArray = mObject.getResponseTimeObjective();
      com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
      value = hlistRetValue;
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getResponseTimeObjective", temp); 
    }
    return value;
  }
  /**
   * Unwraps a RemoteBaseClient objective before the call and returns the remote double.
   */
  public double setResponseTimeObjective(java.lang.Object objective) {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setResponseTimeObjective");
      Object tempCorba = objective;
      if(objective instanceof com.ralnoro.rmi.RemoteBaseClient)
        tempCorba = ((com.ralnoro.rmi.RemoteBaseClient)objective)._RemoteObject_getObject();
      value = mObject.setResponseTimeObjective((org.omg.CORBA.Object)tempCorba);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("setResponseTimeObjective", temp); 
    }
    return value;
  }
  /**
   * Outage data arrives as bytes and is converted with ByteArrayToHList; null on IOException.
   */
  public com.ralnoro.collection.hlist.HListInterface getOutages() {
    com.ralnoro.collection.hlist.HListInterface value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getOutages");
      byte[] returnByteArray = mObject.getOutages();
      com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
      value = hlistRetValue;
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getOutages", temp); 
    }
    return value;
  }
  /**
   * Unwraps a RemoteBaseClient outage to its underlying object; the remote double, or 0.0 on
   * IOException, is returned.
   */
  public double addOutage(java.lang.Object outage) {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("addOutage");
      Object tempCorba = outage;
      if(outage instanceof com.ralnoro.rmi.RemoteBaseClient)
        tempCorba = ((com.ralnoro.rmi.RemoteBaseClient)outage)._RemoteObject_getObject();
      value = mObject.addOutage((org.omg.CORBA.Object)tempCorba);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("addOutage", temp); 
    }
    return value;
  }
  /**
   * Uses the same unwrapping as addOutage, so an outage added through a proxy can be removed
   * through the same proxy or its underlying object.
   */
  public double removeOutage(java.lang.Object outage) {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("removeOutage");
      Object tempCorba = outage;
      if(outage instanceof com.ralnoro.rmi.RemoteBaseClient)
        tempCorba = ((com.ralnoro.rmi.RemoteBaseClient)outage)._RemoteObject_getObject();
      value = mObject.removeOutage((org.omg.CORBA.Object)tempCorba);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("removeOutage", temp); 
    }
    return value;
  }
  /**
   * No argument; returns the remote double, or 0.0 after a caught IOException.
   */
  public double clearOutages() {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("clearOutages");
      value = mObject.clearOutages();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("clearOutages", temp); 
    }
    return value;
  }
  /**
   * Unwraps msgcol before the call and returns the remote double; 0.0 after a caught IOException.
   */
  public double purgePDBTable(java.lang.Object msgcol) {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("purgePDBTable");
      Object tempCorba = msgcol;
      if(msgcol instanceof com.ralnoro.rmi.RemoteBaseClient)
        tempCorba = ((com.ralnoro.rmi.RemoteBaseClient)msgcol)._RemoteObject_getObject();
      value = mObject.purgePDBTable((org.omg.CORBA.Object)tempCorba);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("purgePDBTable", temp); 
    }
    return value;
  }
  /**
   * Void call with the msgcol unwrapping step; the resulting code is not returned here, and
   * getOutageCode is the read for it.
   */
  public void generateOutageCode(java.lang.Object msgcol) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("generateOutageCode");
      Object tempCorba = msgcol;
      if(msgcol instanceof com.ralnoro.rmi.RemoteBaseClient)
        tempCorba = ((com.ralnoro.rmi.RemoteBaseClient)msgcol)._RemoteObject_getObject();
      mObject.generateOutageCode((org.omg.CORBA.Object)tempCorba);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("generateOutageCode", temp); 
    }
  }
  /**
   * No argument and no result; only an unchecked exception would tell the caller that something
   * failed.
   */
  public void includeRollupCommonPart3() {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("includeRollupCommonPart3");
      mObject.includeRollupCommonPart3();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("includeRollupCommonPart3", temp); 
    }
  }
  /**
   * Unwraps msgcol, then sends it first and ruleType second; the remote double is returned, or 0.0
   * on IOException.
   */
  public double Rollup(java.lang.Object msgcol, java.lang.String ruleType) {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("Rollup");
      Object tempCorba = msgcol;
      if(msgcol instanceof com.ralnoro.rmi.RemoteBaseClient)
        tempCorba = ((com.ralnoro.rmi.RemoteBaseClient)msgcol)._RemoteObject_getObject();
      value = mObject.Rollup((org.omg.CORBA.Object)tempCorba,ruleType);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("Rollup", temp); 
    }
    return value;
  }
  /**
   * Reads back the synch action string; null on IOException.
   */
  public java.lang.String getSynchAction() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getSynchAction");
      value = mObject.getSynchAction();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getSynchAction", temp); 
    }
    return value;
  }
  /**
   * Void, no argument; forwards to the remote clear call.
   */
  public void clearSynchAction() {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("clearSynchAction");
      mObject.clearSynchAction();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("clearSynchAction", temp); 
    }
  }
  /**
   * Returns the remote notes string, or null on IOException.
   */
  public java.lang.String getNotes() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getNotes");
      value = mObject.getNotes();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getNotes", temp); 
    }
    return value;
  }
  /**
   * Forwards value unchanged to setNotes.
   */
  public void setNotes(java.lang.String value) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setNotes");
      mObject.setNotes(value);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setNotes", temp); 
    }
  }
  /**
   * Sends domain first and message second; both are Strings, so their order at the call site is
   * not checked.
   */
  public void submitLogEntry(java.lang.String domain, java.lang.String message) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("submitLogEntry");
      mObject.submitLogEntry(domain,message);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("submitLogEntry", temp); 
    }
  }
  /**
   * Uses the same unwrapping as addURL, so a URL added through a proxy can be removed through the
   * same proxy.
   */
  public double removeURL(java.lang.Object obj) {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("removeURL");
      Object tempCorba = obj;
      if(obj instanceof com.ralnoro.rmi.RemoteBaseClient)
        tempCorba = ((com.ralnoro.rmi.RemoteBaseClient)obj)._RemoteObject_getObject();
      value = mObject.removeURL((org.omg.CORBA.Object)tempCorba);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("removeURL", temp); 
    }
    return value;
  }
  /**
   * No argument; returns the remote double, or 0.0 after a caught IOException.
   */
  public double clearURLs() {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("clearURLs");
      value = mObject.clearURLs();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("clearURLs", temp); 
    }
    return value;
  }
  /**
   * Sends key and keepOpen as doubles in that order. Unlike load, the reply is a double rather
   * than an HListInterface.
   */
  public double loadKeepOpen(double key, double keepOpen) {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("loadKeepOpen");
      value = mObject.loadKeepOpen(key,keepOpen);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("loadKeepOpen", temp); 
    }
    return value;
  }
  /**
   * Void call with the unwrapping step; a caught IOException gives a normal return after the
   * broadcast.
   */
  public void addParent(java.lang.Object parents) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("addParent");
      Object tempCorba = parents;
      if(parents instanceof com.ralnoro.rmi.RemoteBaseClient)
        tempCorba = ((com.ralnoro.rmi.RemoteBaseClient)parents)._RemoteObject_getObject();
      mObject.addParent((org.omg.CORBA.Object)tempCorba);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("addParent", temp); 
    }
  }
  /**
   * Uses the same unwrapping as addParent, so the same proxy or underlying object can undo an
   * earlier add.
   */
  public void removeParent(java.lang.Object parents) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("removeParent");
      Object tempCorba = parents;
      if(parents instanceof com.ralnoro.rmi.RemoteBaseClient)
        tempCorba = ((com.ralnoro.rmi.RemoteBaseClient)parents)._RemoteObject_getObject();
      mObject.removeParent((org.omg.CORBA.Object)tempCorba);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("removeParent", temp); 
    }
  }
  /**
   * The id is a double; 0.0 after a caught IOException cannot be told apart from a remote 0.0.
   */
  public double getID() {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getID");
      value = mObject.getID();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getID", temp); 
    }
    return value;
  }
  /**
   * No argument; returns the remote double, or 0.0 after a caught IOException.
   */
  public double refresh() {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("refresh");
      value = mObject.refresh();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("refresh", temp); 
    }
    return value;
  }
  /**
   * No argument; returns the remote double, or 0.0 after a caught IOException.
   */
  public double refreshParents() {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("refreshParents");
      value = mObject.refreshParents();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("refreshParents", temp); 
    }
    return value;
  }
  /**
   * Read-only string here; null on IOException.
   */
  public java.lang.String getModuser() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getModuser");
      value = mObject.getModuser();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getModuser", temp); 
    }
    return value;
  }
  /**
   * logFlag is passed as a double, not a boolean; the remote double is returned, or 0.0 on
   * IOException.
   */
  public double saveWithAuditLogFlag(double logFlag) {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("saveWithAuditLogFlag");
      value = mObject.saveWithAuditLogFlag(logFlag);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("saveWithAuditLogFlag", temp); 
    }
    return value;
  }
  /**
   * No argument; returns the remote double, or 0.0 after a caught IOException.
   */
  public double forceSave() {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("forceSave");
      value = mObject.forceSave();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("forceSave", temp); 
    }
    return value;
  }
  /**
   * The flag is a String; null on IOException.
   */
  public java.lang.String getDeleteFlag() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getDeleteFlag");
      value = mObject.getDeleteFlag();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getDeleteFlag", temp); 
    }
    return value;
  }
  /**
   * Read-only String here; null on IOException.
   */
  public java.lang.String getCreated() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getCreated");
      value = mObject.getCreated();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getCreated", temp); 
    }
    return value;
  }
  /**
   * Read-only String here; null on IOException.
   */
  public java.lang.String getModified() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getModified");
      value = mObject.getModified();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getModified", temp); 
    }
    return value;
  }
  /**
   * Read-only String here; null on IOException.
   */
  public java.lang.String getDeleted() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getDeleted");
      value = mObject.getDeleted();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getDeleted", temp); 
    }
    return value;
  }
  /**
   * Returns the remote string, or null on IOException.
   */
  public java.lang.String getSasSupplied() {
    String value = null;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getSasSupplied");
      value = mObject.getSasSupplied();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getSasSupplied", temp); 
    }
    return value;
  }
  /**
   * Forwards value unchanged to setSasSupplied.
   */
  public void setSasSupplied(java.lang.String value) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setSasSupplied");
      mObject.setSasSupplied(value);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setSasSupplied", temp); 
    }
  }
  /**
   * Read-only double; 0.0 after a caught IOException.
   */
  public double getUpdateCount() {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getUpdateCount");
      value = mObject.getUpdateCount();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getUpdateCount", temp); 
    }
    return value;
  }
  /**
   * Returns the remote double, or 0.0 after a caught IOException.
   */
  public double getMasterId() {
    double value = 0.0;
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("getMasterId");
      value = mObject.getMasterId();
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    } finally {
      _RemoteObject_exit("getMasterId", temp); 
    }
    return value;
  }
  /**
   * Forwards value as a double without conversion.
   */
  public void setMasterId(double value) {
    java.lang.Object temp = null;
    try{
      temp = _RemoteObject_enter("setMasterId");
      mObject.setMasterId(value);
    }catch(java.io.IOException e) {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
	  return;
    } finally {
      _RemoteObject_exit("setMasterId", temp); 
    }
  }

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
	 * so the lazy getters need no throws clause. The Error is not caught anywhere in this class.
	 */
	static Class classForName(String className) {
		try {
			// The single-argument Class.forName initializes the class and resolves it through the
			// class loader of this proxy class.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
