/*
 * Client-side proxy that forwards every node operation and attribute access to a cached remote
 * delegate, mObject. The base class supplies that delegate through _RemoteObject_getInstance or
 * _RemoteObject_newInstance, and stop drops it again. Each forwarding method brackets the delegate
 * call between _RemoteObject_enter and _RemoteObject_exit with its own method name, and the exit
 * sits in a finally block so it runs on every path. An IOException from the call is rewrapped and
 * handed to _RemoteObject_broadcast instead of being thrown, after which the method returns null,
 * 0 or nothing. List-valued results arrive as byte arrays and are rebuilt with ByteArrayToHList,
 * and Object arguments that are RemoteBaseClient proxies are swapped for their underlying remote
 * object before being cast to a CORBA object.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;
import com.ralnoro.rmi.RemoteBaseClient;

import java.io.IOException;

// IOM proxy object _rprxIOMMEASURABLENODE.
// Every call is forwarded to the remote MEASURABLENODE object; IOExceptions
// are broadcast to listeners and the call returns its default value.
public class _rprxIOMMEASURABLENODE
    extends IOMBaseClient implements MEASURABLENODEInterface,
    DelegationModelInterface {

  //
  //stop() - description: Stop this IOM proxy
  //
  public void stop() {
    // Dropping the delegate first means any forwarding call made after stop dereferences null. The
    // resulting NullPointerException is not an IOException, so it escapes the catch blocks and
    // reaches the caller once _RemoteObject_exit has run. Calling _RemoteObject_getInstance or
    // _RemoteObject_newInstance again is the only way shown here to refill mObject.
    mObject = null;
    // The base class's own stop logic runs second, after this proxy no longer holds its typed
    // reference to the delegate.
    super.stop();
  } // end of stop

  //
  //_getDelegateInterfaceClass() - description: Return the delegate
  // interface class for this model
  //
  public Class _getDelegateInterfaceClass() {
    // Loads the CORBA-side interface type once and keeps it in a static field shared by all
    // instances; it is the same type mObject is declared as. The null check and the assignment are
    // not synchronized, so two threads on a first call may both call classForName, but both store
    // the same Class object, because Class.forName with one loader yields one Class. A missing
    // class surfaces as NoClassDefFoundError thrown from classForName.
    return (measurableNodeInterfaceClass != null ? measurableNodeInterfaceClass :
            (measurableNodeInterfaceClass = classForName(
                "com.ralnoro.solutions.itms.slm.proxies.corba.measurablenode.MEASURABLENODEInterface")));
  } // end of _getDelegateInterfaceClass

  //
  // The remote handle is ignored by this proxy.
  //
  public void _setRemoteHandle(Object aRemoteHandle) {
  } // end of _setRemoteHandle

  // Default Constructor - description: binds the proxy to the
  // MEASURABLENODE catalog class.
  public _rprxIOMMEASURABLENODE() {
    // The constructor only records configuration through these setters. It calls neither
    // _RemoteObject_getInstance nor _RemoteObject_newInstance, so mObject is still null when
    // construction ends, and every forwarding method needs one of those calls first.
    _RemoteObject_setCatalog("SLMLIB.SLMENV.MEASURABLENODE.CLASS");
    // Short name registered alongside the catalog path; the forwarding methods pass their own
    // method names, not this one, to _RemoteObject_enter and _RemoteObject_exit.
    _RemoteObject_setName("MEASURABLENODE");
    _RemoteObject_setReuseSingleDelegate(false);
    // Names a class in this package, which differs from the corba subpackage interface that
    // _getDelegateInterfaceClass loads and that mObject is cast to.
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.MEASURABLENODE");
  } // end of Default Constructor

  // _RemoteObject_getInstance
  //              description: Attach to an existing remote object and
  // cache its delegate.
  public synchronized void _RemoteObject_getInstance() throws Exception {
    // The base attach runs first. If it throws, the exception leaves this method before the
    // assignment below, so mObject keeps whatever it held before.
    super._RemoteObject_getInstance();
    // Casts whatever the base class now returns to the delegate interface; an object that does not
    // implement it raises ClassCastException, which propagates and again leaves mObject unchanged.
    // Being synchronized, this swap cannot interleave with _RemoteObject_newInstance on the same
    // proxy, though the unsynchronized forwarding methods may still read mObject while it changes.
    mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.measurablenode.MEASURABLENODEInterface)
        _RemoteObject_getObject();
  } //end of _RemoteObject_getInstance

  // _RemoteObject_newInstance
  //              description: Create a new remote object and cache its
  // delegate.
  public synchronized void _RemoteObject_newInstance() throws Exception {
    // Same order as _RemoteObject_getInstance: creation in the base class must finish normally
    // before the delegate is read and cached.
    super._RemoteObject_newInstance();
    // Replaces any previously cached delegate, so a proxy that was attached to one remote object
    // sends all later forwarding calls to the newly created one.
    mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.measurablenode.MEASURABLENODEInterface)
        _RemoteObject_getObject();
  } //end of _RemoteObject_newInstance

  // _RemoteObject_version
  //              description: Return the version of this
  // Remote Object
  public int _RemoteObject_version() {
    // A fixed constant compiled into the proxy; no remote call is made to obtain it, unlike the
    // getVersion attribute further down.
    return 12;
  } // End of _RemoteObject_version

  // _getDelegateClass
  //              description: Return the MEASURABLENODEDelegate class
  // for this model.
  public Class _getDelegateClass() {
    // Same lazy static caching as _getDelegateInterfaceClass, but for the delegate class in this
    // package rather than the CORBA interface; the two static fields fill independently of each
    // other.
    return (measurableNodeDelegateClass != null ? measurableNodeDelegateClass :
            (measurableNodeDelegateClass = classForName(
                "com.ralnoro.solutions.itms.slm.proxies.MEASURABLENODEDelegate")));
  } // End of _getDelegateClass

  // Operation getName
  public String getName() {
    // Starts at null and is overwritten only by a successful remote call, so after an IOException
    // the method returns null, which a caller cannot tell apart from a remote name that is itself
    // null.
    String value = null;
    // Holds whatever _RemoteObject_enter returns so that the same value is handed back to
    // _RemoteObject_exit; it stays null if enter throws.
    Object _o = null;
    try {
      // Calling enter inside the try means the finally block still runs _RemoteObject_exit when
      // enter itself fails, passing it the null token.
      _o = _RemoteObject_enter("getName");

      // Requires mObject to have been set by _RemoteObject_getInstance or
      // _RemoteObject_newInstance; a null delegate throws NullPointerException, which bypasses the
      // IOException handler.
      value = mObject.getName();
    }
    catch (IOException e) {
      // The broadcast receives a new IOException whose message is the original's toString, so only
      // text survives, not the original cause or stack trace. For example, an IOException with
      // message timeout becomes one with message java.io.IOException: timeout.
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      // Runs on success, on the broadcast path and when an unchecked exception escapes, always
      // with the same method-name string that was passed to enter.
      _RemoteObject_exit("getName", _o);
    }

    // Reached on the success and IOException paths only; an unchecked exception leaves the method
    // right after the finally block.
    return value;
  }

  // Operation getParent
  public HListInterface getParent() {
    // Null unless both the remote call and the local decoding below complete.
    HListInterface value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getParent");
      // The delegate answers with a serialized byte array rather than a list object, and the proxy
      // rebuilds the list locally.
      byte[] returnByteArray = null;

      returnByteArray = mObject.getParent();

      // ByteArrayToHList, taken from the base class, rebuilds the list from the bytes and the
      // result is cast to HListInterface. Because this step sits inside the try, an IOException it
      // raises would be broadcast exactly like one from the remote call.
      com.ralnoro.collection.hlist.HListInterface hlistRetValue = (com.ralnoro.
          collection.hlist.
          HListInterface) ByteArrayToHList(
              returnByteArray);
      value = hlistRetValue;

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      // Exit runs even if the decoding or the cast throws, so enter and exit stay paired for this
      // method name.
      _RemoteObject_exit("getParent", _o);
    }

    return value;
  }

  // Operation load
  public HListInterface load(double idValue) {
    // The loaded record comes back as an encoded list; null is returned if the call or its
    // decoding raises IOException.
    HListInterface value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("load");
      byte[] returnByteArray = null;

      // The double identifier is passed to the delegate unchanged, with no local range or rounding
      // check.
      returnByteArray = mObject.load(idValue);

      com.ralnoro.collection.hlist.HListInterface hlistRetValue = (com.ralnoro.
          collection.hlist.
          HListInterface) ByteArrayToHList(
              returnByteArray);
      // Same decoding path as getParent: raw bytes, then ByteArrayToHList and a cast.
      value = hlistRetValue;

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("load", _o);
    }

    return value;
  }

  // Operation setName
  public void setName(String newValue) {
    // Setters have no return value, so a failed remote write is visible only to listeners reached
    // by _RemoteObject_broadcast; the caller itself returns normally.
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setName");
      // The argument goes to the delegate as given, null included; no local validation is done.
      mObject.setName(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setName", _o);
    }
    return;
  }

  // Operation list
  public HListInterface list() {
    // Takes no filter arguments, so the list content is decided entirely by the delegate; null on
    // failure.
    HListInterface value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("list");
      byte[] returnByteArray = null;

      // Another byte-array result, rebuilt by the same ByteArrayToHList conversion as the other
      // list-returning methods.
      returnByteArray = mObject.list();

      com.ralnoro.collection.hlist.HListInterface hlistRetValue = (com.ralnoro.
          collection.hlist.
          HListInterface) ByteArrayToHList(
              returnByteArray);
      value = hlistRetValue;

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("list", _o);
    }

    return value;
  }

  // Operation save
  public double save() {
    // Numeric results default to 0, so after an IOException the caller receives 0.0 and cannot
    // distinguish it from a remote 0 without a listener on the broadcast.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("save");

      // The delegate's double is returned unchanged; the proxy attaches no meaning to particular
      // values.
      value = mObject.save();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("save", _o);
    }

    return value;
  }

  // Operation delete
  public double delete() {
    // Same double-valued pattern as save: the remote result passes through, or 0 after a broadcast
    // failure.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("delete");

      value = mObject.delete();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("delete", _o);
    }

    return value;
  }

  // Operation duplicate
  public HListInterface duplicate() {
    // Unlike save and delete, the result is a list rebuilt from bytes, and null on failure.
    HListInterface value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("duplicate");
      byte[] returnByteArray = null;

      returnByteArray = mObject.duplicate();

      com.ralnoro.collection.hlist.HListInterface hlistRetValue = (com.ralnoro.
          collection.hlist.
          HListInterface) ByteArrayToHList(
              returnByteArray);
      value = hlistRetValue;

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("duplicate", _o);
    }

    return value;
  }

  // Operation addURL
  public double addURL(Object url) {
    // Returns the delegate's double, or 0 if the call raised IOException.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("addURL");
      // Starts from the caller's argument; only RemoteBaseClient instances are replaced, and any
      // other object, null included, goes through as is.
      Object p1Object = url;
      if (url instanceof RemoteBaseClient) {
        // A proxy is unwrapped to the object its _RemoteObject_getObject returns, so the delegate
        // receives the underlying remote reference rather than this client-side wrapper.
        p1Object = ( (RemoteBaseClient) url)._RemoteObject_getObject();
      }

      // The cast to org.omg.CORBA.Object throws ClassCastException for a plain object that is
      // neither a CORBA object nor a proxy wrapping one. That exception is not caught here and
      // propagates after _RemoteObject_exit; a null argument passes the cast as null.
      value = mObject.addURL( (org.omg.CORBA.Object) p1Object);
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("addURL", _o);
    }

    return value;
  }

  // Operation getURLs
  public HListInterface getURLs() {
    // List result decoded from bytes; null if the remote call or decoding fails.
    HListInterface value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getURLs");
      byte[] returnByteArray = null;

      returnByteArray = mObject.getURLs();

      com.ralnoro.collection.hlist.HListInterface hlistRetValue = (com.ralnoro.
          collection.hlist.
          HListInterface) ByteArrayToHList(
              returnByteArray);
      value = hlistRetValue;

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getURLs", _o);
    }

    return value;
  }

  // Attribute version
  public String getVersion() {
    // Remote attribute read, independent of the fixed number returned by _RemoteObject_version.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getVersion");

      value = mObject.getVersion();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getVersion", _o);
    }

    return value;
  }

  /**
   * Write counterpart of getVersion; failures are broadcast and the method returns normally.
   */
  public void setVersion(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setVersion");
      mObject.setVersion(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setVersion", _o);
    }
    return;
  }

  // Attribute dayOfWeek
  public void setDayOfWeek(String newValue) {
    // Forwards the string unchanged; no local check that it names a day.
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setDayOfWeek");
      mObject.setDayOfWeek(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setDayOfWeek", _o);
    }
    return;
  }

  /**
   * Read counterpart of setDayOfWeek; null after an IOException.
   */
  public String getDayOfWeek() {
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getDayOfWeek");

      value = mObject.getDayOfWeek();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getDayOfWeek", _o);
    }

    return value;
  }

  // Operation validate
  public double validate(Object target) {
    // Double status from the delegate, or 0 if the call failed.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("validate");
      // Same argument unwrapping as addURL: RemoteBaseClient proxies are replaced by their remote
      // object, anything else is passed through.
      Object p1Object = target;
      if (target instanceof RemoteBaseClient) {
        p1Object = ( (RemoteBaseClient) target)._RemoteObject_getObject();
      }

      // A non-CORBA, non-proxy argument fails this cast with an uncaught ClassCastException.
      value = mObject.validate( (org.omg.CORBA.Object) p1Object);
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("validate", _o);
    }

    return value;
  }

  // Attribute ROLLUP_THIS_NODE
  public String getROLLUP_THIS_NODE() {
    // Null if the remote read fails.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getROLLUP_THIS_NODE");

      // The delegate exposes this attribute as an accessor named after the attribute with no get
      // prefix; the no-argument form reads the value.
      value = mObject.ROLLUP_THIS_NODE();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getROLLUP_THIS_NODE", _o);
    }

    return value;
  }

  /**
   * Writes through the one-argument overload of the same delegate accessor that the getter calls
   * with no arguments.
   */
  public void setROLLUP_THIS_NODE(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setROLLUP_THIS_NODE");
      // The one-argument form of the accessor assigns the value on the remote side.
      mObject.ROLLUP_THIS_NODE(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setROLLUP_THIS_NODE", _o);
    }
    return;
  }

  // Attribute CHANGED_START_OF_WEEK
  public String getCHANGED_START_OF_WEEK() {
    // Same accessor pattern as ROLLUP_THIS_NODE: no get prefix on the delegate, null on failure.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getCHANGED_START_OF_WEEK");

      // No-argument overload reads the remote value.
      value = mObject.CHANGED_START_OF_WEEK();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getCHANGED_START_OF_WEEK", _o);
    }

    return value;
  }

  /**
   * Write counterpart of getCHANGED_START_OF_WEEK.
   */
  public void setCHANGED_START_OF_WEEK(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setCHANGED_START_OF_WEEK");
      // One-argument overload of the same accessor carries the new value.
      mObject.CHANGED_START_OF_WEEK(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setCHANGED_START_OF_WEEK", _o);
    }
    return;
  }

  // Attribute CHANGED_TABLE_LABEL
  public String getCHANGED_TABLE_LABEL() {
    // Remote string attribute read through the prefixless accessor; null after an IOException.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getCHANGED_TABLE_LABEL");

      value = mObject.CHANGED_TABLE_LABEL();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getCHANGED_TABLE_LABEL", _o);
    }

    return value;
  }

  /**
   * Write counterpart; a failed write is broadcast and not reported to the caller.
   */
  public void setCHANGED_TABLE_LABEL(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setCHANGED_TABLE_LABEL");
      // Passes the string through unchanged, null included.
      mObject.CHANGED_TABLE_LABEL(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setCHANGED_TABLE_LABEL", _o);
    }
    return;
  }

  // Attribute CHANGED_SCORE_CALCULATION
  public String getCHANGED_SCORE_CALCULATION() {
    // Prefixless accessor read; null when the call raises IOException.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getCHANGED_SCORE_CALCULATION");

      value = mObject.CHANGED_SCORE_CALCULATION();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getCHANGED_SCORE_CALCULATION", _o);
    }

    return value;
  }

  /**
   * Write through the one-argument accessor overload; the caller returns normally even when the
   * write fails.
   */
  public void setCHANGED_SCORE_CALCULATION(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setCHANGED_SCORE_CALCULATION");
      mObject.CHANGED_SCORE_CALCULATION(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setCHANGED_SCORE_CALCULATION", _o);
    }
    return;
  }

  // Attribute CHANGED_TARGET_CALCULATION
  public String getCHANGED_TARGET_CALCULATION() {
    // Read of a remote string attribute via the accessor with no get prefix.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getCHANGED_TARGET_CALCULATION");

      value = mObject.CHANGED_TARGET_CALCULATION();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getCHANGED_TARGET_CALCULATION", _o);
    }

    return value;
  }

  /**
   * Forwards the new value to the one-argument overload of that accessor.
   */
  public void setCHANGED_TARGET_CALCULATION(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setCHANGED_TARGET_CALCULATION");
      mObject.CHANGED_TARGET_CALCULATION(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setCHANGED_TARGET_CALCULATION", _o);
    }
    return;
  }

  // Attribute CHANGED_COMPOSITE_CALCULATION
  public String getCHANGED_COMPOSITE_CALCULATION() {
    // Null on failure, otherwise the delegate's string unchanged.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getCHANGED_COMPOSITE_CALCULATION");

      value = mObject.CHANGED_COMPOSITE_CALCULATION();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getCHANGED_COMPOSITE_CALCULATION", _o);
    }

    return value;
  }

  /**
   * Write counterpart; IOExceptions go only to the broadcast.
   */
  public void setCHANGED_COMPOSITE_CALCULATION(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setCHANGED_COMPOSITE_CALCULATION");
      mObject.CHANGED_COMPOSITE_CALCULATION(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setCHANGED_COMPOSITE_CALCULATION", _o);
    }
    return;
  }

  // Attribute CHANGED_OUTAGES_POST_FACTO
  public String getCHANGED_OUTAGES_POST_FACTO() {
    // Same prefixless accessor read as the other CHANGED_ attributes.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getCHANGED_OUTAGES_POST_FACTO");

      value = mObject.CHANGED_OUTAGES_POST_FACTO();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getCHANGED_OUTAGES_POST_FACTO", _o);
    }

    return value;
  }

  /**
   * Write through the one-argument overload.
   */
  public void setCHANGED_OUTAGES_POST_FACTO(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setCHANGED_OUTAGES_POST_FACTO");
      mObject.CHANGED_OUTAGES_POST_FACTO(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setCHANGED_OUTAGES_POST_FACTO", _o);
    }
    return;
  }

  // Attribute CHANGED_CUSTOM_CODE
  public String getCHANGED_CUSTOM_CODE() {
    // Remote string read; null after an IOException.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getCHANGED_CUSTOM_CODE");

      value = mObject.CHANGED_CUSTOM_CODE();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getCHANGED_CUSTOM_CODE", _o);
    }

    return value;
  }

  /**
   * Write counterpart; no local validation of the string.
   */
  public void setCHANGED_CUSTOM_CODE(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setCHANGED_CUSTOM_CODE");
      mObject.CHANGED_CUSTOM_CODE(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setCHANGED_CUSTOM_CODE", _o);
    }
    return;
  }

  // Attribute CHANGED_CALCULATION_METHOD
  public String getCHANGED_CALCULATION_METHOD() {
    // Prefixless accessor read; null on failure.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getCHANGED_CALCULATION_METHOD");

      value = mObject.CHANGED_CALCULATION_METHOD();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getCHANGED_CALCULATION_METHOD", _o);
    }

    return value;
  }

  /**
   * One-argument overload writes the value; failures are broadcast only.
   */
  public void setCHANGED_CALCULATION_METHOD(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setCHANGED_CALCULATION_METHOD");
      mObject.CHANGED_CALCULATION_METHOD(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setCHANGED_CALCULATION_METHOD", _o);
    }
    return;
  }

  // Attribute CHANGED_NODE_NAME
  public String getCHANGED_NODE_NAME() {
    // Remote read through the accessor with no get prefix.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getCHANGED_NODE_NAME");

      value = mObject.CHANGED_NODE_NAME();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getCHANGED_NODE_NAME", _o);
    }

    return value;
  }

  /**
   * Write counterpart of getCHANGED_NODE_NAME, forwarded unchanged.
   */
  public void setCHANGED_NODE_NAME(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setCHANGED_NODE_NAME");
      mObject.CHANGED_NODE_NAME(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setCHANGED_NODE_NAME", _o);
    }
    return;
  }

  // Operation createPDBTable
  public double createPDBTable() {
    // Takes no arguments; the delegate's double is returned, or 0 after a broadcast failure.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("createPDBTable");

      value = mObject.createPDBTable();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("createPDBTable", _o);
    }

    return value;
  }

  // Operation registerSynchAction
  public void registerSynchAction(String action) {
    // The action string is forwarded unchanged; with a void result, a failure is visible only
    // through the broadcast.
    Object _o = null;
    try {
      _o = _RemoteObject_enter("registerSynchAction");
      mObject.registerSynchAction(action);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("registerSynchAction", _o);
    }
    return;
  }

  // Operation registerSynchActionPerObjective
  public void registerSynchActionPerObjective(String action,
                                              String process) {
    // Same as registerSynchAction but with a second string argument.
    Object _o = null;
    try {
      _o = _RemoteObject_enter("registerSynchActionPerObjective");
      // Both strings reach the delegate in their declared order, action first, then process.
      mObject.registerSynchActionPerObjective(action, process);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("registerSynchActionPerObjective", _o);
    }
    return;
  }

  // Operation saveValues
  public double saveValues(double mode) {
    // The mode argument is a double passed through unchanged; the result is 0 if the call fails.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("saveValues");

      value = mObject.saveValues(mode);
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("saveValues", _o);
    }

    return value;
  }

  // Attribute NodeType
  public String getNodeType() {
    // Read-only in this proxy: no setNodeType is defined, so the value can only be changed on the
    // remote side.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getNodeType");

      value = mObject.getNodeType();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getNodeType", _o);
    }

    return value;
  }

  // Attribute OutageCode
  public String getOutageCode() {
    // Read-only here as well; generateOutageCode further down is the only method in this proxy
    // that acts on outage code.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getOutageCode");

      value = mObject.getOutageCode();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getOutageCode", _o);
    }

    return value;
  }

  // Operation getChildren
  public HListInterface getChildren() {
    // Same byte-array decoding as getParent; null on failure.
    HListInterface value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getChildren");
      byte[] returnByteArray = null;

      // Children arrive as a single encoded list, not as individual proxies.
      returnByteArray = mObject.getChildren();

      com.ralnoro.collection.hlist.HListInterface hlistRetValue = (com.ralnoro.
          collection.hlist.
          HListInterface) ByteArrayToHList(
              returnByteArray);
      value = hlistRetValue;

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getChildren", _o);
    }

    return value;
  }

  // Attribute tableName
  public String getTableName() {
    // Remote string read; null after an IOException.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getTableName");

      value = mObject.getTableName();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getTableName", _o);
    }

    return value;
  }

  /**
   * Write counterpart of getTableName; the name is forwarded unchanged.
   */
  public void setTableName(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setTableName");
      mObject.setTableName(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setTableName", _o);
    }
    return;
  }

  // Attribute earliestDataDatetime
  public String getEarliestDataDatetime() {
    // Date-time values travel as strings; the proxy neither parses nor checks their format.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getEarliestDataDatetime");

      value = mObject.getEarliestDataDatetime();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getEarliestDataDatetime", _o);
    }

    return value;
  }

  /**
   * Forwards the string as given; any format check happens, if at all, on the remote side.
   */
  public void setEarliestDataDatetime(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setEarliestDataDatetime");
      mObject.setEarliestDataDatetime(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setEarliestDataDatetime", _o);
    }
    return;
  }

  // Attribute latestDataDatetime
  public String getLatestDataDatetime() {
    // Same string-typed date-time read as getEarliestDataDatetime.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getLatestDataDatetime");

      value = mObject.getLatestDataDatetime();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getLatestDataDatetime", _o);
    }

    return value;
  }

  /**
   * No local check that this value is later than the earliest date-time; the string is passed
   * straight through.
   */
  public void setLatestDataDatetime(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setLatestDataDatetime");
      mObject.setLatestDataDatetime(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setLatestDataDatetime", _o);
    }
    return;
  }

  // Attribute effectiveDate
  public String getEffectiveDate() {
    // String-typed date read; null on failure.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getEffectiveDate");

      value = mObject.getEffectiveDate();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getEffectiveDate", _o);
    }

    return value;
  }

  /**
   * Write counterpart; the date string is forwarded unparsed.
   */
  public void setEffectiveDate(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setEffectiveDate");
      mObject.setEffectiveDate(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setEffectiveDate", _o);
    }
    return;
  }

  // Attribute expirationDate
  public String getExpirationDate() {
    // Null after an IOException, otherwise the delegate's string.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getExpirationDate");

      value = mObject.getExpirationDate();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getExpirationDate", _o);
    }

    return value;
  }

  /**
   * No local ordering check against the effective date; the value goes to the delegate as given.
   */
  public void setExpirationDate(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setExpirationDate");
      mObject.setExpirationDate(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setExpirationDate", _o);
    }
    return;
  }

  // Attribute externalFlag
  public String getExternalFlag() {
    // The flag is carried as a string, not a boolean.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getExternalFlag");

      value = mObject.getExternalFlag();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getExternalFlag", _o);
    }

    return value;
  }

  /**
   * Forwards the flag string unchanged.
   */
  public void setExternalFlag(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setExternalFlag");
      mObject.setExternalFlag(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setExternalFlag", _o);
    }
    return;
  }

  // Attribute availSLOId
  public double getAvailSLOId() {
    // Identifier typed as double; 0 is returned when the call fails, which may look like a real
    // identifier of 0.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getAvailSLOId");

      value = mObject.getAvailSLOId();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getAvailSLOId", _o);
    }

    return value;
  }

  /**
   * Passes the double to the delegate with no rounding.
   */
  public void setAvailSLOId(double newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setAvailSLOId");
      mObject.setAvailSLOId(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setAvailSLOId", _o);
    }
    return;
  }

  // Attribute compSLOId
  public double getCompSLOId() {
    // Same double-typed identifier read as getAvailSLOId; 0 on failure.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getCompSLOId");

      value = mObject.getCompSLOId();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getCompSLOId", _o);
    }

    return value;
  }

  /**
   * Write counterpart; failures are broadcast only.
   */
  public void setCompSLOId(double newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setCompSLOId");
      mObject.setCompSLOId(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setCompSLOId", _o);
    }
    return;
  }

  // Attribute respSLOId
  public double getRespSLOId() {
    // Double identifier from the delegate, or 0 after an IOException.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getRespSLOId");

      value = mObject.getRespSLOId();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getRespSLOId", _o);
    }

    return value;
  }

  /**
   * Forwards the new identifier unchanged.
   */
  public void setRespSLOId(double newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setRespSLOId");
      mObject.setRespSLOId(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setRespSLOId", _o);
    }
    return;
  }

  // Attribute thruSLOId
  public double getThruSLOId() {
    // Same pattern as the other SLO identifier getters.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getThruSLOId");

      value = mObject.getThruSLOId();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getThruSLOId", _o);
    }

    return value;
  }

  /**
   * Write counterpart of getThruSLOId.
   */
  public void setThruSLOId(double newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setThruSLOId");
      mObject.setThruSLOId(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setThruSLOId", _o);
    }
    return;
  }

  // Attribute beginTime
  public String getBeginTime() {
    // Times travel as strings; null on failure.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getBeginTime");

      value = mObject.getBeginTime();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getBeginTime", _o);
    }

    return value;
  }

  /**
   * Forwards the time string unparsed.
   */
  public void setBeginTime(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setBeginTime");
      mObject.setBeginTime(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setBeginTime", _o);
    }
    return;
  }

  // Attribute endTime
  public String getEndTime() {
    // String-typed time read; null after an IOException.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getEndTime");

      value = mObject.getEndTime();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getEndTime", _o);
    }

    return value;
  }

  /**
   * No local check that the end time follows the begin time.
   */
  public void setEndTime(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setEndTime");
      mObject.setEndTime(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setEndTime", _o);
    }
    return;
  }

  // Attribute beginDate
  public String getBeginDate() {
    // Date string from the delegate, or null on failure.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getBeginDate");

      value = mObject.getBeginDate();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getBeginDate", _o);
    }

    return value;
  }

  /**
   * Forwards the date string as given.
   */
  public void setBeginDate(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setBeginDate");
      mObject.setBeginDate(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setBeginDate", _o);
    }
    return;
  }

  // Attribute endDate
  public String getEndDate() {
    // Null after an IOException.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getEndDate");

      value = mObject.getEndDate();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getEndDate", _o);
    }

    return value;
  }

  /**
   * No local ordering check against the begin date; the string is passed straight through.
   */
  public void setEndDate(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setEndDate");
      mObject.setEndDate(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setEndDate", _o);
    }
    return;
  }

  // Attribute RecurrencePattern
  public void setRecurrencePattern(String newValue) {
    // The pattern is an opaque string to this proxy; it is forwarded without parsing.
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setRecurrencePattern");
      mObject.setRecurrencePattern(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setRecurrencePattern", _o);
    }
    return;
  }

  /**
   * Read counterpart; null on failure.
   */
  public String getRecurrencePattern() {
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getRecurrencePattern");

      value = mObject.getRecurrencePattern();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getRecurrencePattern", _o);
    }

    return value;
  }

  // Attribute DayOfMonth
  public void setDayOfMonth(final double aDoub) {
    // Day values are doubles here, passed without rounding or range checks, so a fractional or
    // out-of-range day reaches the delegate as is.
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setDayOfMonth");
      // The final parameter is forwarded unchanged.
      mObject.setDayOfMonth(aDoub);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setDayOfMonth", _o);
    }
    return;
  }

  /**
   * Returns 0 on failure, which is outside the range of real calendar days.
   */
  public double getDayOfMonth() {
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getDayOfMonth");

      value = mObject.getDayOfMonth();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getDayOfMonth", _o);
    }

    return value;
  }

  // Attribute WeekInMonth
  public void setWeekInMonth(double newValue) {
    // Forwarded as a double with no local range check.
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setWeekInMonth");
      mObject.setWeekInMonth(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setWeekInMonth", _o);
    }
    return;
  }

  /**
   * 0 after an IOException.
   */
  public double getWeekInMonth() {
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getWeekInMonth");

      value = mObject.getWeekInMonth();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getWeekInMonth", _o);
    }

    return value;
  }

  // Attribute LastDayOfMonth
  public void setLastDayOfMonth(String newValue) {
    // Unlike DayOfMonth and WeekInMonth, this attribute is typed as a string.
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setLastDayOfMonth");
      mObject.setLastDayOfMonth(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setLastDayOfMonth", _o);
    }
    return;
  }

  /**
   * Read counterpart; null on failure.
   */
  public String getLastDayOfMonth() {
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getLastDayOfMonth");

      value = mObject.getLastDayOfMonth();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getLastDayOfMonth", _o);
    }

    return value;
  }

  // Attribute Sunday
  public String getSunday() {
    // Each weekday attribute is a separate string pair of getter and setter; null on failure.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getSunday");

      value = mObject.getSunday();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getSunday", _o);
    }

    return value;
  }

  /**
   * Forwards the string unchanged.
   */
  public void setSunday(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setSunday");
      mObject.setSunday(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setSunday", _o);
    }
    return;
  }

  // Attribute Monday
  public String getMonday() {
    // Same weekday string read as getSunday.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getMonday");

      value = mObject.getMonday();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getMonday", _o);
    }

    return value;
  }

  /**
   * Write counterpart of getMonday.
   */
  public void setMonday(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setMonday");
      mObject.setMonday(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setMonday", _o);
    }
    return;
  }

  // Attribute Tuesday
  public String getTuesday() {
    // Null after an IOException.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getTuesday");

      value = mObject.getTuesday();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getTuesday", _o);
    }

    return value;
  }

  /**
   * Forwards the string as given.
   */
  public void setTuesday(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setTuesday");
      mObject.setTuesday(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setTuesday", _o);
    }
    return;
  }

  // Attribute Wednesday
  public String getWednesday() {
    // Weekday string read; null on failure.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getWednesday");

      value = mObject.getWednesday();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getWednesday", _o);
    }

    return value;
  }

  /**
   * Write counterpart; failures are broadcast only.
   */
  public void setWednesday(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setWednesday");
      mObject.setWednesday(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setWednesday", _o);
    }
    return;
  }

  // Attribute Thursday
  public String getThursday() {
    // Same pattern as the other weekday getters.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getThursday");

      value = mObject.getThursday();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getThursday", _o);
    }

    return value;
  }

  /**
   * Forwards the string unchanged.
   */
  public void setThursday(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setThursday");
      mObject.setThursday(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setThursday", _o);
    }
    return;
  }

  // Attribute Friday
  public String getFriday() {
    // Null after an IOException.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getFriday");

      value = mObject.getFriday();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getFriday", _o);
    }

    return value;
  }

  /**
   * Write counterpart of getFriday.
   */
  public void setFriday(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setFriday");
      mObject.setFriday(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setFriday", _o);
    }
    return;
  }

  // Attribute Saturday
  public String getSaturday() {
    // Last of the seven weekday getters, same string pattern.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getSaturday");

      value = mObject.getSaturday();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getSaturday", _o);
    }

    return value;
  }

  /**
   * Forwards the string unchanged; failures are broadcast only.
   */
  public void setSaturday(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setSaturday");
      mObject.setSaturday(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setSaturday", _o);
    }
    return;
  }

  // Operation getAvailabilityObjective
  public HListInterface getAvailabilityObjective() {
    // The objective comes back as an encoded list rather than a proxy object; null on failure.
    HListInterface value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getAvailabilityObjective");
      byte[] returnByteArray = null;

      // Raw bytes, decoded below with ByteArrayToHList.
      returnByteArray = mObject.getAvailabilityObjective();

      com.ralnoro.collection.hlist.HListInterface hlistRetValue = (com.ralnoro.
          collection.hlist.
          HListInterface) ByteArrayToHList(
              returnByteArray);
      value = hlistRetValue;

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getAvailabilityObjective", _o);
    }

    return value;
  }

  // Operation setAvailabilityObjective
  public double setAvailabilityObjective(Object objective) {
    // The setter takes an object and returns a double, unlike the list-returning getter it pairs
    // with.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setAvailabilityObjective");
      // A proxy argument is unwrapped to its remote object; other values pass through.
      Object p1Object = objective;
      if (objective instanceof RemoteBaseClient) {
        p1Object = ( (RemoteBaseClient) objective)._RemoteObject_getObject();
      }

      // A non-CORBA, non-proxy objective fails this cast with an uncaught ClassCastException that
      // propagates after exit.
      value = mObject.setAvailabilityObjective( (org.omg.CORBA.Object) p1Object);
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setAvailabilityObjective", _o);
    }

    return value;
  }

  // Operation getThroughputObjective
  public HListInterface getThroughputObjective() {
    // Same encoded-list read as getAvailabilityObjective.
    HListInterface value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getThroughputObjective");
      byte[] returnByteArray = null;

      returnByteArray = mObject.getThroughputObjective();

      com.ralnoro.collection.hlist.HListInterface hlistRetValue = (com.ralnoro.
          collection.hlist.
          HListInterface) ByteArrayToHList(
              returnByteArray);
      value = hlistRetValue;

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getThroughputObjective", _o);
    }

    return value;
  }

  // Operation setThroughputObjective
  public double setThroughputObjective(Object objective) {
    // Object argument unwrapped and cast as in setAvailabilityObjective; 0 on failure.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setThroughputObjective");
      Object p1Object = objective;
      if (objective instanceof RemoteBaseClient) {
        p1Object = ( (RemoteBaseClient) objective)._RemoteObject_getObject();
      }

      // ClassCastException here is not caught and leaves the method after exit.
      value = mObject.setThroughputObjective( (org.omg.CORBA.Object) p1Object);
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setThroughputObjective", _o);
    }

    return value;
  }

  // Operation getCompositeObjective
  public HListInterface getCompositeObjective() {
    // Null unless both the remote call and decoding succeed.
    HListInterface value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getCompositeObjective");
      byte[] returnByteArray = null;

      returnByteArray = mObject.getCompositeObjective();

      com.ralnoro.collection.hlist.HListInterface hlistRetValue = (com.ralnoro.
          collection.hlist.
          HListInterface) ByteArrayToHList(
              returnByteArray);
      value = hlistRetValue;

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getCompositeObjective", _o);
    }

    return value;
  }

  // Operation setCompositeObjective
  public double setCompositeObjective(Object objective) {
    // Returns the delegate's double, or 0 after an IOException.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setCompositeObjective");
      // Only RemoteBaseClient instances are replaced by their remote object.
      Object p1Object = objective;
      if (objective instanceof RemoteBaseClient) {
        p1Object = ( (RemoteBaseClient) objective)._RemoteObject_getObject();
      }

      value = mObject.setCompositeObjective( (org.omg.CORBA.Object) p1Object);
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setCompositeObjective", _o);
    }

    return value;
  }

  // Operation getResponseTimeObjective
  public HListInterface getResponseTimeObjective() {
    // Encoded list decoded locally; null on failure.
    HListInterface value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getResponseTimeObjective");
      byte[] returnByteArray = null;

      returnByteArray = mObject.getResponseTimeObjective();

      com.ralnoro.collection.hlist.HListInterface hlistRetValue = (com.ralnoro.
          collection.hlist.
          HListInterface) ByteArrayToHList(
              returnByteArray);
      value = hlistRetValue;

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getResponseTimeObjective", _o);
    }

    return value;
  }

  // Operation setResponseTimeObjective
  public double setResponseTimeObjective(Object objective) {
    // Same unwrap-and-cast path as the other objective setters.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setResponseTimeObjective");
      Object p1Object = objective;
      if (objective instanceof RemoteBaseClient) {
        p1Object = ( (RemoteBaseClient) objective)._RemoteObject_getObject();
      }

      // An argument that is neither a CORBA object nor a proxy fails this cast with an uncaught
      // ClassCastException.
      value = mObject.setResponseTimeObjective( (org.omg.CORBA.Object) p1Object);
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setResponseTimeObjective", _o);
    }

    return value;
  }

  // Operation getOutages
  public HListInterface getOutages() {
    // All outages arrive as one encoded list; null on failure.
    HListInterface value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getOutages");
      byte[] returnByteArray = null;

      returnByteArray = mObject.getOutages();

      com.ralnoro.collection.hlist.HListInterface hlistRetValue = (com.ralnoro.
          collection.hlist.
          HListInterface) ByteArrayToHList(
              returnByteArray);
      value = hlistRetValue;

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getOutages", _o);
    }

    return value;
  }

  // Operation addOutage
  public double addOutage(Object outage) {
    // Adds one outage object; the delegate's double is returned, or 0 on failure.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("addOutage");
      // A proxy outage is unwrapped to its remote object; anything else, null included, passes as
      // is.
      Object p1Object = outage;
      if (outage instanceof RemoteBaseClient) {
        p1Object = ( (RemoteBaseClient) outage)._RemoteObject_getObject();
      }

      value = mObject.addOutage( (org.omg.CORBA.Object) p1Object);
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("addOutage", _o);
    }

    return value;
  }

  // Operation removeOutage
  public double removeOutage(Object outage) {
    // Mirror of addOutage with the same unwrapping and cast.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("removeOutage");
      Object p1Object = outage;
      if (outage instanceof RemoteBaseClient) {
        p1Object = ( (RemoteBaseClient) outage)._RemoteObject_getObject();
      }

      // A plain non-CORBA argument fails this cast and the ClassCastException propagates.
      value = mObject.removeOutage( (org.omg.CORBA.Object) p1Object);
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("removeOutage", _o);
    }

    return value;
  }

  // Operation clearOutages
  public double clearOutages() {
    // No argument; the delegate's double is returned, or 0 after a broadcast failure.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("clearOutages");

      value = mObject.clearOutages();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("clearOutages", _o);
    }

    return value;
  }

  // Operation duplicateCatalogObject
  public HListInterface duplicateCatalogObject(double idValue) {
    // Takes a double identifier like load and returns an encoded list; null on failure.
    HListInterface value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("duplicateCatalogObject");
      byte[] returnByteArray = null;

      // The identifier is passed without rounding.
      returnByteArray = mObject.duplicateCatalogObject(idValue);

      com.ralnoro.collection.hlist.HListInterface hlistRetValue = (com.ralnoro.
          collection.hlist.
          HListInterface) ByteArrayToHList(
              returnByteArray);
      value = hlistRetValue;

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("duplicateCatalogObject", _o);
    }

    return value;
  }

  // Operation generatePDBFormulas
  public double generatePDBFormulas() {
    // Double result from the delegate, 0 on failure.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("generatePDBFormulas");

      value = mObject.generatePDBFormulas();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("generatePDBFormulas", _o);
    }

    return value;
  }

  // Operation purgeDataStats
  public void purgeDataStats(Object target) {
    // Void operation with an object argument: the argument is unwrapped and cast, and failures
    // reach only the broadcast.
    Object _o = null;
    try {
      _o = _RemoteObject_enter("purgeDataStats");
      Object p1Object = target;
      // Proxies are replaced by their remote object before the cast.
      if (target instanceof RemoteBaseClient) {
        p1Object = ( (RemoteBaseClient) target)._RemoteObject_getObject();
      }

      mObject.purgeDataStats( (org.omg.CORBA.Object) p1Object);
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("purgeDataStats", _o);
    }
    return;
  }

  // Operation purgePDBTable
  public double purgePDBTable(Object target) {
    // Same unwrap-and-cast as purgeDataStats, but returns the delegate's double, or 0 on failure.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("purgePDBTable");
      Object p1Object = target;
      if (target instanceof RemoteBaseClient) {
        p1Object = ( (RemoteBaseClient) target)._RemoteObject_getObject();
      }

      value = mObject.purgePDBTable( (org.omg.CORBA.Object) p1Object);
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("purgePDBTable", _o);
    }

    return value;
  }

  // Operation prepareNodeForRefresh
  public double prepareNodeForRefresh(Object target) {
    // Object argument unwrapped and cast; 0 if the call raises IOException.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("prepareNodeForRefresh");
      Object p1Object = target;
      if (target instanceof RemoteBaseClient) {
        p1Object = ( (RemoteBaseClient) target)._RemoteObject_getObject();
      }

      // A ClassCastException from the cast is not caught and propagates after exit.
      value = mObject.prepareNodeForRefresh( (org.omg.CORBA.Object) p1Object);
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("prepareNodeForRefresh", _o);
    }

    return value;
  }

  // Operation updatePDBTableLabel
  public double updatePDBTableLabel() {
    // No argument; 0 after an IOException.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("updatePDBTableLabel");

      value = mObject.updatePDBTableLabel();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("updatePDBTableLabel", _o);
    }

    return value;
  }

  // Operation generateOutageCode
  public void generateOutageCode(Object target) {
    // Void operation; the target is unwrapped and cast like the other object arguments.
    Object _o = null;
    try {
      _o = _RemoteObject_enter("generateOutageCode");
      Object p1Object = target;
      if (target instanceof RemoteBaseClient) {
        p1Object = ( (RemoteBaseClient) target)._RemoteObject_getObject();
      }

      // The cast can throw ClassCastException for a plain object; only IOException is caught.
      mObject.generateOutageCode( (org.omg.CORBA.Object) p1Object);
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("generateOutageCode", _o);
    }
    return;
  }

  // Operation includeRollupCommonPart3
  public void includeRollupCommonPart3() {
    // No arguments and no result; a failure is visible only through the broadcast.
    Object _o = null;
    try {
      _o = _RemoteObject_enter("includeRollupCommonPart3");

      mObject.includeRollupCommonPart3();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("includeRollupCommonPart3", _o);
    }
    return;
  }

  // Operation Rollup
  public double Rollup(Object target,
                       String option) {
    // Returns the delegate's double, or 0 on failure.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("Rollup");
      // The target is unwrapped if it is a proxy; the option string is forwarded untouched.
      Object p1Object = target;
      if (target instanceof RemoteBaseClient) {
        p1Object = ( (RemoteBaseClient) target)._RemoteObject_getObject();
      }

      // Arguments go in declared order, the converted target first and the option second.
      value = mObject.Rollup( (org.omg.CORBA.Object) p1Object, option);
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("Rollup", _o);
    }

    return value;
  }

  // Operation getSynchAction
  public String getSynchAction() {
    // Read-only here: register and clear methods change the synch action, and no setter exists in
    // this proxy.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getSynchAction");

      value = mObject.getSynchAction();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getSynchAction", _o);
    }

    return value;
  }

  // Operation clearSynchAction
  public void clearSynchAction() {
    // Void call with no arguments; failures are broadcast only.
    Object _o = null;
    try {
      _o = _RemoteObject_enter("clearSynchAction");

      mObject.clearSynchAction();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("clearSynchAction", _o);
    }
    return;
  }

  // Operation synch
  public double synch(Object target) {
    // Object argument unwrapped and cast; 0 after an IOException.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("synch");
      Object p1Object = target;
      if (target instanceof RemoteBaseClient) {
        p1Object = ( (RemoteBaseClient) target)._RemoteObject_getObject();
      }

      // A non-CORBA, non-proxy target fails this cast and the exception propagates after exit.
      value = mObject.synch( (org.omg.CORBA.Object) p1Object);
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("synch", _o);
    }

    return value;
  }

  // Attribute Notes
  public String getNotes() {
    // Free-text string; null on failure.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getNotes");

      value = mObject.getNotes();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getNotes", _o);
    }

    return value;
  }

  /**
   * Forwards the notes string unchanged.
   */
  public void setNotes(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setNotes");
      mObject.setNotes(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setNotes", _o);
    }
    return;
  }

  // Operation submitLogEntry
  public void submitLogEntry(String entryType,
                             String entryText) {
    // Both strings are forwarded in order, entry type first and entry text second; the void result
    // hides failures from the caller.
    Object _o = null;
    try {
      _o = _RemoteObject_enter("submitLogEntry");
      mObject.submitLogEntry(entryType, entryText);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("submitLogEntry", _o);
    }
    return;
  }

  // Operation removeURL
  public double removeURL(Object url) {
    // Mirror of addURL with the same argument unwrapping.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("removeURL");
      Object p1Object = url;
      if (url instanceof RemoteBaseClient) {
        p1Object = ( (RemoteBaseClient) url)._RemoteObject_getObject();
      }

      // An uncaught ClassCastException results if the argument is neither a CORBA object nor a
      // proxy wrapping one.
      value = mObject.removeURL( (org.omg.CORBA.Object) p1Object);
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("removeURL", _o);
    }

    return value;
  }

  // Operation clearURLs
  public double clearURLs() {
    // No arguments; the delegate's double is returned, or 0 on failure.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("clearURLs");

      value = mObject.clearURLs();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("clearURLs", _o);
    }

    return value;
  }

  // Operation loadKeepOpen
  public double loadKeepOpen(double idValue, double keepOpen) {
    // Unlike load, this returns a double rather than a decoded list; both arguments are doubles
    // passed unchanged.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("loadKeepOpen");

      // The identifier goes first and the keep-open value second, as declared.
      value = mObject.loadKeepOpen(idValue, keepOpen);
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("loadKeepOpen", _o);
    }

    return value;
  }

  // Operation addParent
  public void addParent(Object parent) {
    // Void operation; the parent is unwrapped if it is a proxy, then cast.
    Object _o = null;
    try {
      _o = _RemoteObject_enter("addParent");
      Object p1Object = parent;
      if (parent instanceof RemoteBaseClient) {
        p1Object = ( (RemoteBaseClient) parent)._RemoteObject_getObject();
      }

      // Only IOException is caught, so a ClassCastException from the cast reaches the caller.
      mObject.addParent( (org.omg.CORBA.Object) p1Object);
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("addParent", _o);
    }
    return;
  }

  // Operation removeParent
  public void removeParent(Object parent) {
    // Mirror of addParent with the same unwrapping and cast.
    Object _o = null;
    try {
      _o = _RemoteObject_enter("removeParent");
      Object p1Object = parent;
      if (parent instanceof RemoteBaseClient) {
        p1Object = ( (RemoteBaseClient) parent)._RemoteObject_getObject();
      }

      mObject.removeParent( (org.omg.CORBA.Object) p1Object);
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("removeParent", _o);
    }
    return;
  }

  // Attribute ID
  public double getID() {
    // Read-only in this proxy: no setID is defined. Returns 0 after an IOException, which may look
    // like a real identifier.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getID");

      value = mObject.getID();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getID", _o);
    }

    return value;
  }

  // Operation refresh
  public double refresh() {
    // No arguments; 0 on failure.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("refresh");

      value = mObject.refresh();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("refresh", _o);
    }

    return value;
  }

  // Operation refreshParents
  public double refreshParents() {
    // Same double-returning pattern as refresh.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("refreshParents");

      value = mObject.refreshParents();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("refreshParents", _o);
    }

    return value;
  }

  // Attribute Moduser
  public String getModuser() {
    // Read-only here; no setter for this attribute exists in this proxy.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getModuser");

      value = mObject.getModuser();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getModuser", _o);
    }

    return value;
  }

  // Operation saveWithAuditLogFlag
  public double saveWithAuditLogFlag(double auditLogFlag) {
    // The flag is a double passed through unchanged; the result is 0 after an IOException.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("saveWithAuditLogFlag");

      value = mObject.saveWithAuditLogFlag(auditLogFlag);
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("saveWithAuditLogFlag", _o);
    }

    return value;
  }

  // Operation forceSave
  public double forceSave() {
    // Same result handling as save: the delegate's double, or 0 on failure.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("forceSave");

      value = mObject.forceSave();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("forceSave", _o);
    }

    return value;
  }

  // Attribute DeleteFlag
  public String getDeleteFlag() {
    // Read-only here, typed as a string; null on failure.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getDeleteFlag");

      value = mObject.getDeleteFlag();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getDeleteFlag", _o);
    }

    return value;
  }

  // Attribute Created
  public String getCreated() {
    // Read-only string attribute; null after an IOException.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getCreated");

      value = mObject.getCreated();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getCreated", _o);
    }

    return value;
  }

  // Attribute Modified
  public String getModified() {
    // Read-only string attribute with the same failure behaviour.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getModified");

      value = mObject.getModified();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getModified", _o);
    }

    return value;
  }

  // Attribute Deleted
  public String getDeleted() {
    // Read-only string; null on failure.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getDeleted");

      value = mObject.getDeleted();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getDeleted", _o);
    }

    return value;
  }

  // Attribute SasSupplied
  public String getSasSupplied() {
    // String attribute with a setter below; null on failure.
    String value = null;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getSasSupplied");

      value = mObject.getSasSupplied();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getSasSupplied", _o);
    }

    return value;
  }

  /**
   * Forwards the string unchanged.
   */
  public void setSasSupplied(String newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setSasSupplied");
      mObject.setSasSupplied(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setSasSupplied", _o);
    }
    return;
  }

  // Attribute UpdateCount
  public double getUpdateCount() {
    // Read-only double; 0 after an IOException.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getUpdateCount");

      value = mObject.getUpdateCount();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getUpdateCount", _o);
    }

    return value;
  }

  // Attribute MasterId
  public double getMasterId() {
    // Double identifier, 0 on failure.
    double value = 0;
    Object _o = null;
    try {
      _o = _RemoteObject_enter("getMasterId");

      value = mObject.getMasterId();
    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("getMasterId", _o);
    }

    return value;
  }

  /**
   * Forwards the new identifier without rounding.
   */
  public void setMasterId(double newValue) {
    Object _o = null;
    try {
      _o = _RemoteObject_enter("setMasterId");
      mObject.setMasterId(newValue);

    }
    catch (IOException e) {
      _RemoteObject_broadcast( (new IOException(e.toString())));
    }
    finally {
      _RemoteObject_exit("setMasterId", _o);
    }
    return;
  }

  /**
   * Shared by both lazy class getters; package-private and static, so it needs no instance.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex) {
      // Turns the checked ClassNotFoundException into an unchecked Error that keeps only the
      // message, so the getters need no throws clause.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  //
// Variable declarations
  //
  protected com.ralnoro.solutions.itms.slm.proxies.corba.measurablenode.
      MEASURABLENODEInterface mObject;
  /**
   * Static caches filled by _getDelegateInterfaceClass and _getDelegateClass; null until the first
   * call on any instance.
   */
  static Class measurableNodeInterfaceClass, measurableNodeDelegateClass;
}
