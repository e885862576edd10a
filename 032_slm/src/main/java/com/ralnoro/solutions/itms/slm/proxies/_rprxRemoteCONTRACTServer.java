/*
 * Exposes a CONTRACTInterface delegate to remote callers. Each business method passes its
 * arguments unchanged to the delegate held in mObject and returns the delegate's result as is.
 * Before the delegate is reached, _RemoteObject_enter is called with the method's own name and the
 * token it returns is kept. A finally block then hands the same name and token to
 * _RemoteObject_exit, so the exit runs whether the delegate returns or throws. mObject and
 * mTracing are filled by _RemoteObject_newInstance or _RemoteObject_getInstance and cleared by
 * stop, so forwarded calls reach a delegate only between one of those hooks and stop.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.rmi.RemoteException;

import org.omg.CORBA.DoubleHolder;

// Server side of the CONTRACT proxy: every call is forwarded to the delegate,
// bracketed by _RemoteObject_enter/_RemoteObject_exit.
public class _rprxRemoteCONTRACTServer extends RMIBaseServer
  implements _rprxRemoteCONTRACT
{
  /**
   * Receives every forwarded call and is set only by the two instance hooks, which cast
   * _RMIBaseServer_getDelegate(). It is null until a hook runs and null again after stop. In
   * either state each forwarding method throws NullPointerException from inside its try, after
   * enter and before exit.
   */
  private CONTRACTInterface mObject;
  /**
   * Holds the debug setting from _RemoteObject_getDebug(). Each instance hook refreshes it and
   * stop sets it back to false.
   */
  private boolean mTracing;

  /**
   * Clears this object's two fields before calling the base stop. Any forwarding call that starts
   * after this point finds mObject null instead of the old delegate.
   */
  public void stop()
  {
    this.mObject = null;
    this.mTracing = false;
    // Base shutdown runs last, after the fields above are already cleared.
    super.stop();
  }

  /**
   * Passes false to _RMIBaseServer_setReuseSingleDelegate while constructing, before either
   * instance hook can read a delegate. It declares Exception as well as RemoteException, so code
   * that constructs this class must catch or declare Exception.
   */
  public _rprxRemoteCONTRACTServer()
    throws RemoteException, Exception
  {
    _RMIBaseServer_setReuseSingleDelegate(false);
  }

  /**
   * Process entry point with no logic of its own. It passes the literal CONTRACT, this class's
   * package name and the unmodified args array to the static RMIBaseServer._RMIBaseServer_main.
   */
  public static void main(String[] args)
  {
    RMIBaseServer._RMIBaseServer_main("CONTRACT", "com.ralnoro.solutions.itms.slm.proxies", args);
  }

  /**
   * Runs on instance creation. super runs first, and only then is the base delegate read and cast,
   * so mObject holds whatever delegate the base reports after its own hook. A delegate that is not
   * a CONTRACTInterface makes the cast throw ClassCastException, and mObject keeps its previous
   * value.
   */
  public void _RemoteObject_newInstance()
    throws RemoteException, Exception
  {
    super._RemoteObject_newInstance();
    this.mObject = ((CONTRACTInterface)_RMIBaseServer_getDelegate());
    // This sampled value stays in mTracing until the next hook call or stop; it is not re-read per
    // forwarded call.
    this.mTracing = _RemoteObject_getDebug();
  }

  /**
   * Runs when an existing instance is obtained. It repeats the newInstance refresh after
   * super._RemoteObject_getInstance(), so both hooks leave mObject and mTracing set the same way.
   */
  public void _RemoteObject_getInstance() throws RemoteException, Exception
  {
    super._RemoteObject_getInstance();
    this.mObject = ((CONTRACTInterface)_RMIBaseServer_getDelegate());
    this.mTracing = _RemoteObject_getDebug();
  }

  /**
   * Empty: the remote constructor step adds no state in this class, and mObject is still filled
   * only by the instance hooks.
   */
  public void _RemoteConstructor() throws RemoteException
  {
  }

  /**
   * Returns the delegate's name string, null included, exactly as given. Every forwarding method
   * below follows this same enter, delegate call, finally exit sequence.
   */
  public String getName() throws ServerBusyTimeoutException
  {
    String result = null;
    // Must start as null because the finally block reads token. If _RemoteObject_enter throws,
    // exit still runs and receives null as the token.
    Object token = null;
    try
    {
      // The literal matches the method name, and the finally block passes the identical literal to
      // exit. Renaming the method means changing both strings together so the names stay paired.
      token = _RemoteObject_enter("getName");
      // This is the only delegate call. A null mObject or an exception from the delegate
      // propagates to the caller once the finally block has run.
      result = this.mObject.getName();
    }
    finally
    {
      // Runs on every way out of the try, so each call that entered is closed with the token enter
      // returned.
      _RemoteObject_exit("getName", token);
    }
    return result;
  }

  /**
   * Hands back the delegate's getParent list. The null initializer can reach the caller only if
   * the delegate itself returns null, because an exception skips the return.
   */
  public HListInterface getParent() throws ServerBusyTimeoutException {
    HListInterface result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getParent");
      result = this.mObject.getParent();
    }
    finally
    {
      _RemoteObject_exit("getParent", token); }
    return result;
  }

  /**
   * The double argument reaches the delegate's load untouched: no range check or rounding happens
   * here, so 12.7 arrives as 12.7, not 12 or 13.
   */
  public HListInterface load(double number) throws ServerBusyTimeoutException {
    HListInterface result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("load");
      result = this.mObject.load(number);
    }
    finally
    {
      _RemoteObject_exit("load", token); }
    return result;
  }

  /**
   * Setter with no result. value, null included, is handed over without checks, and enter and exit
   * still bracket the call.
   */
  public void setName(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setName");
      this.mObject.setName(value);
    } finally {
      _RemoteObject_exit("setName", token);
    }
  }

  /**
   * Forwards list() and returns the delegate's HListInterface reference as it was returned.
   */
  public HListInterface list() throws ServerBusyTimeoutException {
    HListInterface result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("list");
      result = this.mObject.list();
    }
    finally
    {
      _RemoteObject_exit("list", token); }
    return result;
  }

  /**
   * The 0.0D start is never what a caller sees. A normal return carries the delegate's double and
   * an exception skips the return statement.
   */
  public double save() throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("save");
      result = this.mObject.save();
    }
    finally
    {
      _RemoteObject_exit("save", token); }
    return result;
  }

  /**
   * Forwards delete() and returns the delegate's double. This class keeps no state that the call
   * changes.
   */
  public double delete() throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("delete");
      result = this.mObject.delete();
    }
    finally
    {
      _RemoteObject_exit("delete", token); }
    return result;
  }

  /**
   * Returns the HListInterface the delegate's duplicate() produces; nothing is copied or wrapped
   * here.
   */
  public HListInterface duplicate() throws ServerBusyTimeoutException {
    HListInterface result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("duplicate");
      result = this.mObject.duplicate();
    }
    finally
    {
      _RemoteObject_exit("duplicate", token); }
    return result;
  }

  /**
   * arg is typed Object and is passed on uncast, so any type check happens inside the delegate's
   * addURL, not here.
   */
  public double addURL(Object arg) throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("addURL");
      result = this.mObject.addURL(arg);
    }
    finally
    {
      _RemoteObject_exit("addURL", token); }
    return result;
  }

  /**
   * Forwards getURLs(). An exception from the delegate still triggers _RemoteObject_exit before it
   * reaches the caller.
   */
  public HListInterface getURLs() throws ServerBusyTimeoutException {
    HListInterface result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getURLs");
      result = this.mObject.getURLs();
    }
    finally
    {
      _RemoteObject_exit("getURLs", token); }
    return result;
  }

  /**
   * Forwards getVersion() and returns the string unchanged.
   */
  public String getVersion() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getVersion");
      result = this.mObject.getVersion();
    }
    finally
    {
      _RemoteObject_exit("getVersion", token); }
    return result;
  }

  /**
   * Returns the delegate's getProvider() list, bracketed by enter and exit under the name
   * getProvider.
   */
  public HListInterface getProvider() throws ServerBusyTimeoutException {
    HListInterface result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getProvider");
      result = this.mObject.getProvider();
    }
    finally
    {
      _RemoteObject_exit("getProvider", token); }
    return result;
  }

  /**
   * Takes no arguments and returns the delegate's double. Its exit label is removeProvider,
   * matching enter.
   */
  public double removeProvider() throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("removeProvider");
      result = this.mObject.removeProvider();
    }
    finally
    {
      _RemoteObject_exit("removeProvider", token); }
    return result;
  }

  /**
   * Passes value to the delegate's setVersion; paired with getVersion above, which reads through
   * the same delegate.
   */
  public void setVersion(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setVersion");
      this.mObject.setVersion(value);
    } finally {
      _RemoteObject_exit("setVersion", token);
    }
  }

  /**
   * Forwards the string to setDayOfWeek without parsing, so input such as "Mon" or "" reaches the
   * delegate verbatim.
   */
  public void setDayOfWeek(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setDayOfWeek");
      this.mObject.setDayOfWeek(value);
    } finally {
      _RemoteObject_exit("setDayOfWeek", token);
    }
  }

  /**
   * Getter counterpart of setDayOfWeek; both go to the same mObject reference, so they see the
   * same delegate state.
   */
  public String getDayOfWeek() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getDayOfWeek");
      result = this.mObject.getDayOfWeek();
    }
    finally
    {
      _RemoteObject_exit("getDayOfWeek", token); }
    return result;
  }

  /**
   * Forwards arg to the delegate's validate and returns its double. No local validation happens
   * before the call.
   */
  public double validate(Object arg) throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("validate");
      result = this.mObject.validate(arg);
    }
    finally
    {
      _RemoteObject_exit("validate", token); }
    return result;
  }

  /**
   * Returns the delegate's CHANGED_AVAILABILITY_SCORE string. This getter and the setter below use
   * distinct enter and exit labels.
   */
  public String getCHANGED_AVAILABILITY_SCORE() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCHANGED_AVAILABILITY_SCORE");
      result = this.mObject.getCHANGED_AVAILABILITY_SCORE();
    }
    finally
    {
      _RemoteObject_exit("getCHANGED_AVAILABILITY_SCORE", token); }
    return result;
  }

  /**
   * Passes the string through to setCHANGED_AVAILABILITY_SCORE, with null or empty values
   * unchecked.
   */
  public void setCHANGED_AVAILABILITY_SCORE(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCHANGED_AVAILABILITY_SCORE");
      this.mObject.setCHANGED_AVAILABILITY_SCORE(value);
    } finally {
      _RemoteObject_exit("setCHANGED_AVAILABILITY_SCORE", token);
    }
  }

  /**
   * Getter for CHANGED_RESPONSETIME_SCORE, forwarded as is with its own enter and exit label.
   */
  public String getCHANGED_RESPONSETIME_SCORE() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCHANGED_RESPONSETIME_SCORE");
      result = this.mObject.getCHANGED_RESPONSETIME_SCORE();
    }
    finally
    {
      _RemoteObject_exit("getCHANGED_RESPONSETIME_SCORE", token); }
    return result;
  }

  /**
   * Setter for CHANGED_RESPONSETIME_SCORE. The delegate receives value exactly as the caller sent
   * it.
   */
  public void setCHANGED_RESPONSETIME_SCORE(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCHANGED_RESPONSETIME_SCORE");
      this.mObject.setCHANGED_RESPONSETIME_SCORE(value);
    } finally {
      _RemoteObject_exit("setCHANGED_RESPONSETIME_SCORE", token);
    }
  }

  /**
   * Reads CHANGED_THROUGHPUT_SCORE from the delegate and returns it without conversion.
   */
  public String getCHANGED_THROUGHPUT_SCORE() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCHANGED_THROUGHPUT_SCORE");
      result = this.mObject.getCHANGED_THROUGHPUT_SCORE();
    }
    finally
    {
      _RemoteObject_exit("getCHANGED_THROUGHPUT_SCORE", token); }
    return result;
  }

  /**
   * Forwards value to setCHANGED_THROUGHPUT_SCORE. If the delegate throws, exit still runs before
   * the exception leaves.
   */
  public void setCHANGED_THROUGHPUT_SCORE(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCHANGED_THROUGHPUT_SCORE");
      this.mObject.setCHANGED_THROUGHPUT_SCORE(value);
    } finally {
      _RemoteObject_exit("setCHANGED_THROUGHPUT_SCORE", token);
    }
  }

  /**
   * Getter forwarding for CHANGED_AVAILABILITY_TARGET.
   */
  public String getCHANGED_AVAILABILITY_TARGET() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCHANGED_AVAILABILITY_TARGET");
      result = this.mObject.getCHANGED_AVAILABILITY_TARGET();
    }
    finally
    {
      _RemoteObject_exit("getCHANGED_AVAILABILITY_TARGET", token); }
    return result;
  }

  /**
   * Setter forwarding for CHANGED_AVAILABILITY_TARGET, value unchanged.
   */
  public void setCHANGED_AVAILABILITY_TARGET(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCHANGED_AVAILABILITY_TARGET");
      this.mObject.setCHANGED_AVAILABILITY_TARGET(value);
    } finally {
      _RemoteObject_exit("setCHANGED_AVAILABILITY_TARGET", token);
    }
  }

  /**
   * Returns the delegate's CHANGED_RESPONSETIME_TARGET string, null included.
   */
  public String getCHANGED_RESPONSETIME_TARGET() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCHANGED_RESPONSETIME_TARGET");
      result = this.mObject.getCHANGED_RESPONSETIME_TARGET();
    }
    finally
    {
      _RemoteObject_exit("getCHANGED_RESPONSETIME_TARGET", token); }
    return result;
  }

  /**
   * Hands value to setCHANGED_RESPONSETIME_TARGET; the label literal must match the method name in
   * both places.
   */
  public void setCHANGED_RESPONSETIME_TARGET(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCHANGED_RESPONSETIME_TARGET");
      this.mObject.setCHANGED_RESPONSETIME_TARGET(value);
    } finally {
      _RemoteObject_exit("setCHANGED_RESPONSETIME_TARGET", token);
    }
  }

  /**
   * Getter forwarding for CHANGED_THROUGHPUT_TARGET.
   */
  public String getCHANGED_THROUGHPUT_TARGET() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCHANGED_THROUGHPUT_TARGET");
      result = this.mObject.getCHANGED_THROUGHPUT_TARGET();
    }
    finally
    {
      _RemoteObject_exit("getCHANGED_THROUGHPUT_TARGET", token); }
    return result;
  }

  /**
   * Setter forwarding for CHANGED_THROUGHPUT_TARGET. This is a void call, so there is no result
   * initializer.
   */
  public void setCHANGED_THROUGHPUT_TARGET(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCHANGED_THROUGHPUT_TARGET");
      this.mObject.setCHANGED_THROUGHPUT_TARGET(value);
    } finally {
      _RemoteObject_exit("setCHANGED_THROUGHPUT_TARGET", token);
    }
  }

  /**
   * Reads CHANGED_AVAILABILITY_INDICATOR through the delegate, with enter and exit labelled by
   * this method name.
   */
  public String getCHANGED_AVAILABILITY_INDICATOR() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCHANGED_AVAILABILITY_INDICATOR");
      result = this.mObject.getCHANGED_AVAILABILITY_INDICATOR();
    }
    finally
    {
      _RemoteObject_exit("getCHANGED_AVAILABILITY_INDICATOR", token); }
    return result;
  }

  /**
   * Passes value to setCHANGED_AVAILABILITY_INDICATOR with no local checks.
   */
  public void setCHANGED_AVAILABILITY_INDICATOR(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCHANGED_AVAILABILITY_INDICATOR");
      this.mObject.setCHANGED_AVAILABILITY_INDICATOR(value);
    } finally {
      _RemoteObject_exit("setCHANGED_AVAILABILITY_INDICATOR", token);
    }
  }

  /**
   * Getter forwarding for CHANGED_RESPONSETIME_INDICATOR, returned unchanged.
   */
  public String getCHANGED_RESPONSETIME_INDICATOR() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCHANGED_RESPONSETIME_INDICATOR");
      result = this.mObject.getCHANGED_RESPONSETIME_INDICATOR();
    }
    finally
    {
      _RemoteObject_exit("getCHANGED_RESPONSETIME_INDICATOR", token); }
    return result;
  }

  /**
   * Setter forwarding for CHANGED_RESPONSETIME_INDICATOR.
   */
  public void setCHANGED_RESPONSETIME_INDICATOR(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCHANGED_RESPONSETIME_INDICATOR");
      this.mObject.setCHANGED_RESPONSETIME_INDICATOR(value);
    } finally {
      _RemoteObject_exit("setCHANGED_RESPONSETIME_INDICATOR", token);
    }
  }

  /**
   * Returns the delegate's CHANGED_THROUGHPUT_INDICATOR string.
   */
  public String getCHANGED_THROUGHPUT_INDICATOR() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCHANGED_THROUGHPUT_INDICATOR");
      result = this.mObject.getCHANGED_THROUGHPUT_INDICATOR();
    }
    finally
    {
      _RemoteObject_exit("getCHANGED_THROUGHPUT_INDICATOR", token); }
    return result;
  }

  /**
   * Forwards value to setCHANGED_THROUGHPUT_INDICATOR; a null mObject after stop throws here,
   * inside the try.
   */
  public void setCHANGED_THROUGHPUT_INDICATOR(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCHANGED_THROUGHPUT_INDICATOR");
      this.mObject.setCHANGED_THROUGHPUT_INDICATOR(value);
    } finally {
      _RemoteObject_exit("setCHANGED_THROUGHPUT_INDICATOR", token);
    }
  }

  /**
   * Getter forwarding for CHANGED_COMPOSITE_SCORE.
   */
  public String getCHANGED_COMPOSITE_SCORE() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCHANGED_COMPOSITE_SCORE");
      result = this.mObject.getCHANGED_COMPOSITE_SCORE();
    }
    finally
    {
      _RemoteObject_exit("getCHANGED_COMPOSITE_SCORE", token); }
    return result;
  }

  /**
   * Setter forwarding for CHANGED_COMPOSITE_SCORE, string passed as is.
   */
  public void setCHANGED_COMPOSITE_SCORE(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCHANGED_COMPOSITE_SCORE");
      this.mObject.setCHANGED_COMPOSITE_SCORE(value);
    } finally {
      _RemoteObject_exit("setCHANGED_COMPOSITE_SCORE", token);
    }
  }

  /**
   * Returns CHANGED_COMPOSITE_TARGET from the delegate without change.
   */
  public String getCHANGED_COMPOSITE_TARGET() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCHANGED_COMPOSITE_TARGET");
      result = this.mObject.getCHANGED_COMPOSITE_TARGET();
    }
    finally
    {
      _RemoteObject_exit("getCHANGED_COMPOSITE_TARGET", token); }
    return result;
  }

  /**
   * Hands value to setCHANGED_COMPOSITE_TARGET, bracketed under its own label.
   */
  public void setCHANGED_COMPOSITE_TARGET(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCHANGED_COMPOSITE_TARGET");
      this.mObject.setCHANGED_COMPOSITE_TARGET(value);
    } finally {
      _RemoteObject_exit("setCHANGED_COMPOSITE_TARGET", token);
    }
  }

  /**
   * Getter forwarding for CHANGED_COMPOSITE_INDICATOR.
   */
  public String getCHANGED_COMPOSITE_INDICATOR() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCHANGED_COMPOSITE_INDICATOR");
      result = this.mObject.getCHANGED_COMPOSITE_INDICATOR();
    }
    finally
    {
      _RemoteObject_exit("getCHANGED_COMPOSITE_INDICATOR", token); }
    return result;
  }

  /**
   * Setter forwarding for CHANGED_COMPOSITE_INDICATOR.
   */
  public void setCHANGED_COMPOSITE_INDICATOR(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCHANGED_COMPOSITE_INDICATOR");
      this.mObject.setCHANGED_COMPOSITE_INDICATOR(value);
    } finally {
      _RemoteObject_exit("setCHANGED_COMPOSITE_INDICATOR", token);
    }
  }

  /**
   * Returns the delegate's ADDED_CHILD_NODE string, labelled getADDED_CHILD_NODE for enter and
   * exit.
   */
  public String getADDED_CHILD_NODE() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getADDED_CHILD_NODE");
      result = this.mObject.getADDED_CHILD_NODE();
    }
    finally
    {
      _RemoteObject_exit("getADDED_CHILD_NODE", token); }
    return result;
  }

  /**
   * Forwards value to setADDED_CHILD_NODE unchanged.
   */
  public void setADDED_CHILD_NODE(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setADDED_CHILD_NODE");
      this.mObject.setADDED_CHILD_NODE(value);
    } finally {
      _RemoteObject_exit("setADDED_CHILD_NODE", token);
    }
  }

  /**
   * Getter forwarding for DELETED_CHILD_NODE.
   */
  public String getDELETED_CHILD_NODE() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getDELETED_CHILD_NODE");
      result = this.mObject.getDELETED_CHILD_NODE();
    }
    finally
    {
      _RemoteObject_exit("getDELETED_CHILD_NODE", token); }
    return result;
  }

  /**
   * Setter forwarding for DELETED_CHILD_NODE; this class adds no checks.
   */
  public void setDELETED_CHILD_NODE(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setDELETED_CHILD_NODE");
      this.mObject.setDELETED_CHILD_NODE(value);
    } finally {
      _RemoteObject_exit("setDELETED_CHILD_NODE", token);
    }
  }

  /**
   * Returns CHANGED_START_OF_WEEK from the delegate as is.
   */
  public String getCHANGED_START_OF_WEEK() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCHANGED_START_OF_WEEK");
      result = this.mObject.getCHANGED_START_OF_WEEK();
    }
    finally
    {
      _RemoteObject_exit("getCHANGED_START_OF_WEEK", token); }
    return result;
  }

  /**
   * Passes value to setCHANGED_START_OF_WEEK; exit runs even when the delegate throws.
   */
  public void setCHANGED_START_OF_WEEK(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCHANGED_START_OF_WEEK");
      this.mObject.setCHANGED_START_OF_WEEK(value);
    } finally {
      _RemoteObject_exit("setCHANGED_START_OF_WEEK", token);
    }
  }

  /**
   * Getter forwarding for CHANGED_DATE_RANGE; the string is not parsed here.
   */
  public String getCHANGED_DATE_RANGE() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCHANGED_DATE_RANGE");
      result = this.mObject.getCHANGED_DATE_RANGE();
    }
    finally
    {
      _RemoteObject_exit("getCHANGED_DATE_RANGE", token); }
    return result;
  }

  /**
   * Setter forwarding for CHANGED_DATE_RANGE, with the value text sent as received.
   */
  public void setCHANGED_DATE_RANGE(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCHANGED_DATE_RANGE");
      this.mObject.setCHANGED_DATE_RANGE(value);
    } finally {
      _RemoteObject_exit("setCHANGED_DATE_RANGE", token);
    }
  }

  /**
   * Returns the delegate's CHANGED_NODE_NAME string.
   */
  public String getCHANGED_NODE_NAME() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCHANGED_NODE_NAME");
      result = this.mObject.getCHANGED_NODE_NAME();
    }
    finally
    {
      _RemoteObject_exit("getCHANGED_NODE_NAME", token); }
    return result;
  }

  /**
   * Forwards value to setCHANGED_NODE_NAME.
   */
  public void setCHANGED_NODE_NAME(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCHANGED_NODE_NAME");
      this.mObject.setCHANGED_NODE_NAME(value);
    } finally {
      _RemoteObject_exit("setCHANGED_NODE_NAME", token);
    }
  }

  /**
   * Getter forwarding for CHANGED_OUTAGE.
   */
  public String getCHANGED_OUTAGE() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCHANGED_OUTAGE");
      result = this.mObject.getCHANGED_OUTAGE();
    }
    finally
    {
      _RemoteObject_exit("getCHANGED_OUTAGE", token); }
    return result;
  }

  /**
   * Setter forwarding for CHANGED_OUTAGE, bracketed under its own label.
   */
  public void setCHANGED_OUTAGE(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCHANGED_OUTAGE");
      this.mObject.setCHANGED_OUTAGE(value);
    } finally {
      _RemoteObject_exit("setCHANGED_OUTAGE", token);
    }
  }

  /**
   * Returns CHANGED_RESOURCE_COLUMNS from the delegate unchanged.
   */
  public String getCHANGED_RESOURCE_COLUMNS() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCHANGED_RESOURCE_COLUMNS");
      result = this.mObject.getCHANGED_RESOURCE_COLUMNS();
    }
    finally
    {
      _RemoteObject_exit("getCHANGED_RESOURCE_COLUMNS", token); }
    return result;
  }

  /**
   * Passes value to setCHANGED_RESOURCE_COLUMNS.
   */
  public void setCHANGED_RESOURCE_COLUMNS(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCHANGED_RESOURCE_COLUMNS");
      this.mObject.setCHANGED_RESOURCE_COLUMNS(value);
    } finally {
      _RemoteObject_exit("setCHANGED_RESOURCE_COLUMNS", token);
    }
  }

  /**
   * Getter forwarding for CHANGED_RESOURCE_ROWS.
   */
  public String getCHANGED_RESOURCE_ROWS() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCHANGED_RESOURCE_ROWS");
      result = this.mObject.getCHANGED_RESOURCE_ROWS();
    }
    finally
    {
      _RemoteObject_exit("getCHANGED_RESOURCE_ROWS", token); }
    return result;
  }

  /**
   * Setter forwarding for CHANGED_RESOURCE_ROWS; null is passed on, not rejected.
   */
  public void setCHANGED_RESOURCE_ROWS(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCHANGED_RESOURCE_ROWS");
      this.mObject.setCHANGED_RESOURCE_ROWS(value);
    } finally {
      _RemoteObject_exit("setCHANGED_RESOURCE_ROWS", token);
    }
  }

  /**
   * Returns the delegate's ROLLUP_THIS_NODE string.
   */
  public String getROLLUP_THIS_NODE() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getROLLUP_THIS_NODE");
      result = this.mObject.getROLLUP_THIS_NODE();
    }
    finally
    {
      _RemoteObject_exit("getROLLUP_THIS_NODE", token); }
    return result;
  }

  /**
   * Forwards value to setROLLUP_THIS_NODE.
   */
  public void setROLLUP_THIS_NODE(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setROLLUP_THIS_NODE");
      this.mObject.setROLLUP_THIS_NODE(value);
    } finally {
      _RemoteObject_exit("setROLLUP_THIS_NODE", token);
    }
  }

  /**
   * Getter forwarding for REBUILD_FORMULAS.
   */
  public String getREBUILD_FORMULAS() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getREBUILD_FORMULAS");
      result = this.mObject.getREBUILD_FORMULAS();
    }
    finally
    {
      _RemoteObject_exit("getREBUILD_FORMULAS", token); }
    return result;
  }

  /**
   * Setter forwarding for REBUILD_FORMULAS, value unchanged.
   */
  public void setREBUILD_FORMULAS(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setREBUILD_FORMULAS");
      this.mObject.setREBUILD_FORMULAS(value);
    } finally {
      _RemoteObject_exit("setREBUILD_FORMULAS", token);
    }
  }

  /**
   * Returns REBUILD_RESOURCE_KEYS from the delegate.
   */
  public String getREBUILD_RESOURCE_KEYS() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getREBUILD_RESOURCE_KEYS");
      result = this.mObject.getREBUILD_RESOURCE_KEYS();
    }
    finally
    {
      _RemoteObject_exit("getREBUILD_RESOURCE_KEYS", token); }
    return result;
  }

  /**
   * Hands value to setREBUILD_RESOURCE_KEYS, with enter and exit labelled
   * setREBUILD_RESOURCE_KEYS.
   */
  public void setREBUILD_RESOURCE_KEYS(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setREBUILD_RESOURCE_KEYS");
      this.mObject.setREBUILD_RESOURCE_KEYS(value);
    } finally {
      _RemoteObject_exit("setREBUILD_RESOURCE_KEYS", token);
    }
  }

  /**
   * Getter forwarding for REBUILD_RESOURCE_ROWS.
   */
  public String getREBUILD_RESOURCE_ROWS() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getREBUILD_RESOURCE_ROWS");
      result = this.mObject.getREBUILD_RESOURCE_ROWS();
    }
    finally
    {
      _RemoteObject_exit("getREBUILD_RESOURCE_ROWS", token); }
    return result;
  }

  /**
   * Setter forwarding for REBUILD_RESOURCE_ROWS.
   */
  public void setREBUILD_RESOURCE_ROWS(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setREBUILD_RESOURCE_ROWS");
      this.mObject.setREBUILD_RESOURCE_ROWS(value);
    } finally {
      _RemoteObject_exit("setREBUILD_RESOURCE_ROWS", token);
    }
  }

  /**
   * Returns the delegate's ENABLED_AVAILABILITY_OBJECTIVE string.
   */
  public String getENABLED_AVAILABILITY_OBJECTIVE() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getENABLED_AVAILABILITY_OBJECTIVE");
      result = this.mObject.getENABLED_AVAILABILITY_OBJECTIVE();
    }
    finally
    {
      _RemoteObject_exit("getENABLED_AVAILABILITY_OBJECTIVE", token); }
    return result;
  }

  /**
   * Forwards value to setENABLED_AVAILABILITY_OBJECTIVE.
   */
  public void setENABLED_AVAILABILITY_OBJECTIVE(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setENABLED_AVAILABILITY_OBJECTIVE");
      this.mObject.setENABLED_AVAILABILITY_OBJECTIVE(value);
    } finally {
      _RemoteObject_exit("setENABLED_AVAILABILITY_OBJECTIVE", token);
    }
  }

  /**
   * Getter forwarding for ENABLED_RESPONSETIME_OBJECTIVE.
   */
  public String getENABLED_RESPONSETIME_OBJECTIVE() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getENABLED_RESPONSETIME_OBJECTIVE");
      result = this.mObject.getENABLED_RESPONSETIME_OBJECTIVE();
    }
    finally
    {
      _RemoteObject_exit("getENABLED_RESPONSETIME_OBJECTIVE", token); }
    return result;
  }

  /**
   * Setter forwarding for ENABLED_RESPONSETIME_OBJECTIVE.
   */
  public void setENABLED_RESPONSETIME_OBJECTIVE(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setENABLED_RESPONSETIME_OBJECTIVE");
      this.mObject.setENABLED_RESPONSETIME_OBJECTIVE(value);
    } finally {
      _RemoteObject_exit("setENABLED_RESPONSETIME_OBJECTIVE", token);
    }
  }

  /**
   * Returns ENABLED_THROUGHPUT_OBJECTIVE from the delegate.
   */
  public String getENABLED_THROUGHPUT_OBJECTIVE() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getENABLED_THROUGHPUT_OBJECTIVE");
      result = this.mObject.getENABLED_THROUGHPUT_OBJECTIVE();
    }
    finally
    {
      _RemoteObject_exit("getENABLED_THROUGHPUT_OBJECTIVE", token); }
    return result;
  }

  /**
   * Passes value to setENABLED_THROUGHPUT_OBJECTIVE unchanged.
   */
  public void setENABLED_THROUGHPUT_OBJECTIVE(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setENABLED_THROUGHPUT_OBJECTIVE");
      this.mObject.setENABLED_THROUGHPUT_OBJECTIVE(value);
    } finally {
      _RemoteObject_exit("setENABLED_THROUGHPUT_OBJECTIVE", token);
    }
  }

  /**
   * Getter forwarding for ENABLED_COMPOSITE_OBJECTIVE.
   */
  public String getENABLED_COMPOSITE_OBJECTIVE() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getENABLED_COMPOSITE_OBJECTIVE");
      result = this.mObject.getENABLED_COMPOSITE_OBJECTIVE();
    }
    finally
    {
      _RemoteObject_exit("getENABLED_COMPOSITE_OBJECTIVE", token); }
    return result;
  }

  /**
   * Setter forwarding for ENABLED_COMPOSITE_OBJECTIVE.
   */
  public void setENABLED_COMPOSITE_OBJECTIVE(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setENABLED_COMPOSITE_OBJECTIVE");
      this.mObject.setENABLED_COMPOSITE_OBJECTIVE(value);
    } finally {
      _RemoteObject_exit("setENABLED_COMPOSITE_OBJECTIVE", token);
    }
  }

  /**
   * Returns the delegate's DISABLED_AVAILABILITY_OBJECTIVE string. Its ENABLED_ counterpart is a
   * separate delegate member with its own label.
   */
  public String getDISABLED_AVAILABILITY_OBJECTIVE() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getDISABLED_AVAILABILITY_OBJECTIVE");
      result = this.mObject.getDISABLED_AVAILABILITY_OBJECTIVE();
    }
    finally
    {
      _RemoteObject_exit("getDISABLED_AVAILABILITY_OBJECTIVE", token); }
    return result;
  }

  /**
   * Forwards value to setDISABLED_AVAILABILITY_OBJECTIVE.
   */
  public void setDISABLED_AVAILABILITY_OBJECTIVE(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setDISABLED_AVAILABILITY_OBJECTIVE");
      this.mObject.setDISABLED_AVAILABILITY_OBJECTIVE(value);
    } finally {
      _RemoteObject_exit("setDISABLED_AVAILABILITY_OBJECTIVE", token);
    }
  }

  /**
   * Getter forwarding for DISABLED_RESPONSETIME_OBJECTIVE.
   */
  public String getDISABLED_RESPONSETIME_OBJECTIVE() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getDISABLED_RESPONSETIME_OBJECTIVE");
      result = this.mObject.getDISABLED_RESPONSETIME_OBJECTIVE();
    }
    finally
    {
      _RemoteObject_exit("getDISABLED_RESPONSETIME_OBJECTIVE", token); }
    return result;
  }

  /**
   * Setter forwarding for DISABLED_RESPONSETIME_OBJECTIVE.
   */
  public void setDISABLED_RESPONSETIME_OBJECTIVE(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setDISABLED_RESPONSETIME_OBJECTIVE");
      this.mObject.setDISABLED_RESPONSETIME_OBJECTIVE(value);
    } finally {
      _RemoteObject_exit("setDISABLED_RESPONSETIME_OBJECTIVE", token);
    }
  }

  /**
   * Returns DISABLED_THROUGHPUT_OBJECTIVE from the delegate.
   */
  public String getDISABLED_THROUGHPUT_OBJECTIVE() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getDISABLED_THROUGHPUT_OBJECTIVE");
      result = this.mObject.getDISABLED_THROUGHPUT_OBJECTIVE();
    }
    finally
    {
      _RemoteObject_exit("getDISABLED_THROUGHPUT_OBJECTIVE", token); }
    return result;
  }

  /**
   * Passes value to setDISABLED_THROUGHPUT_OBJECTIVE.
   */
  public void setDISABLED_THROUGHPUT_OBJECTIVE(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setDISABLED_THROUGHPUT_OBJECTIVE");
      this.mObject.setDISABLED_THROUGHPUT_OBJECTIVE(value);
    } finally {
      _RemoteObject_exit("setDISABLED_THROUGHPUT_OBJECTIVE", token);
    }
  }

  /**
   * Getter forwarding for DISABLED_COMPOSITE_OBJECTIVE.
   */
  public String getDISABLED_COMPOSITE_OBJECTIVE() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getDISABLED_COMPOSITE_OBJECTIVE");
      result = this.mObject.getDISABLED_COMPOSITE_OBJECTIVE();
    }
    finally
    {
      _RemoteObject_exit("getDISABLED_COMPOSITE_OBJECTIVE", token); }
    return result;
  }

  /**
   * Setter forwarding for DISABLED_COMPOSITE_OBJECTIVE.
   */
  public void setDISABLED_COMPOSITE_OBJECTIVE(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setDISABLED_COMPOSITE_OBJECTIVE");
      this.mObject.setDISABLED_COMPOSITE_OBJECTIVE(value);
    } finally {
      _RemoteObject_exit("setDISABLED_COMPOSITE_OBJECTIVE", token);
    }
  }

  /**
   * Returns the delegate's CELLS_MERGED_ROLLUP string.
   */
  public String getCELLS_MERGED_ROLLUP() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCELLS_MERGED_ROLLUP");
      result = this.mObject.getCELLS_MERGED_ROLLUP();
    }
    finally
    {
      _RemoteObject_exit("getCELLS_MERGED_ROLLUP", token); }
    return result;
  }

  /**
   * Forwards value to setCELLS_MERGED_ROLLUP unchanged.
   */
  public void setCELLS_MERGED_ROLLUP(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCELLS_MERGED_ROLLUP");
      this.mObject.setCELLS_MERGED_ROLLUP(value);
    } finally {
      _RemoteObject_exit("setCELLS_MERGED_ROLLUP", token);
    }
  }

  /**
   * Getter forwarding for PARENT_CHANGED_NODE_NAME, separate from the CHANGED_NODE_NAME pair
   * above.
   */
  public String getPARENT_CHANGED_NODE_NAME() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getPARENT_CHANGED_NODE_NAME");
      result = this.mObject.getPARENT_CHANGED_NODE_NAME();
    }
    finally
    {
      _RemoteObject_exit("getPARENT_CHANGED_NODE_NAME", token); }
    return result;
  }

  /**
   * Setter forwarding for PARENT_CHANGED_NODE_NAME.
   */
  public void setPARENT_CHANGED_NODE_NAME(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setPARENT_CHANGED_NODE_NAME");
      this.mObject.setPARENT_CHANGED_NODE_NAME(value);
    } finally {
      _RemoteObject_exit("setPARENT_CHANGED_NODE_NAME", token);
    }
  }

  /**
   * Returns CHANGED_AVAILABILITY_MEASURE from the delegate.
   */
  public String getCHANGED_AVAILABILITY_MEASURE() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCHANGED_AVAILABILITY_MEASURE");
      result = this.mObject.getCHANGED_AVAILABILITY_MEASURE();
    }
    finally
    {
      _RemoteObject_exit("getCHANGED_AVAILABILITY_MEASURE", token); }
    return result;
  }

  /**
   * Passes value to setCHANGED_AVAILABILITY_MEASURE.
   */
  public void setCHANGED_AVAILABILITY_MEASURE(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCHANGED_AVAILABILITY_MEASURE");
      this.mObject.setCHANGED_AVAILABILITY_MEASURE(value);
    } finally {
      _RemoteObject_exit("setCHANGED_AVAILABILITY_MEASURE", token);
    }
  }

  /**
   * Getter forwarding for CHANGED_RESPONSETIME_MEASURE.
   */
  public String getCHANGED_RESPONSETIME_MEASURE() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCHANGED_RESPONSETIME_MEASURE");
      result = this.mObject.getCHANGED_RESPONSETIME_MEASURE();
    }
    finally
    {
      _RemoteObject_exit("getCHANGED_RESPONSETIME_MEASURE", token); }
    return result;
  }

  /**
   * Setter forwarding for CHANGED_RESPONSETIME_MEASURE.
   */
  public void setCHANGED_RESPONSETIME_MEASURE(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCHANGED_RESPONSETIME_MEASURE");
      this.mObject.setCHANGED_RESPONSETIME_MEASURE(value);
    } finally {
      _RemoteObject_exit("setCHANGED_RESPONSETIME_MEASURE", token);
    }
  }

  /**
   * Returns the delegate's CHANGED_THROUGHPUT_MEASURE string.
   */
  public String getCHANGED_THROUGHPUT_MEASURE() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCHANGED_THROUGHPUT_MEASURE");
      result = this.mObject.getCHANGED_THROUGHPUT_MEASURE();
    }
    finally
    {
      _RemoteObject_exit("getCHANGED_THROUGHPUT_MEASURE", token); }
    return result;
  }

  /**
   * Forwards value to setCHANGED_THROUGHPUT_MEASURE.
   */
  public void setCHANGED_THROUGHPUT_MEASURE(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCHANGED_THROUGHPUT_MEASURE");
      this.mObject.setCHANGED_THROUGHPUT_MEASURE(value);
    } finally {
      _RemoteObject_exit("setCHANGED_THROUGHPUT_MEASURE", token);
    }
  }

  /**
   * Getter forwarding for CHANGED_RESPONSETIME_WEIGHT. The weight travels as a string, so no
   * numeric parsing happens here.
   */
  public String getCHANGED_RESPONSETIME_WEIGHT() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCHANGED_RESPONSETIME_WEIGHT");
      result = this.mObject.getCHANGED_RESPONSETIME_WEIGHT();
    }
    finally
    {
      _RemoteObject_exit("getCHANGED_RESPONSETIME_WEIGHT", token); }
    return result;
  }

  /**
   * Setter forwarding for CHANGED_RESPONSETIME_WEIGHT; text such as "0.5" is passed as text.
   */
  public void setCHANGED_RESPONSETIME_WEIGHT(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCHANGED_RESPONSETIME_WEIGHT");
      this.mObject.setCHANGED_RESPONSETIME_WEIGHT(value);
    } finally {
      _RemoteObject_exit("setCHANGED_RESPONSETIME_WEIGHT", token);
    }
  }

  /**
   * Returns CHANGED_THROUGHPUT_WEIGHT from the delegate as a string.
   */
  public String getCHANGED_THROUGHPUT_WEIGHT() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCHANGED_THROUGHPUT_WEIGHT");
      result = this.mObject.getCHANGED_THROUGHPUT_WEIGHT();
    }
    finally
    {
      _RemoteObject_exit("getCHANGED_THROUGHPUT_WEIGHT", token); }
    return result;
  }

  /**
   * Passes value to setCHANGED_THROUGHPUT_WEIGHT unchanged.
   */
  public void setCHANGED_THROUGHPUT_WEIGHT(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCHANGED_THROUGHPUT_WEIGHT");
      this.mObject.setCHANGED_THROUGHPUT_WEIGHT(value);
    } finally {
      _RemoteObject_exit("setCHANGED_THROUGHPUT_WEIGHT", token);
    }
  }

  /**
   * Returns the delegate's double. Its setter, setAggregationTimePeriod, appears further down and
   * forwards a double the same way.
   */
  public double getAggregationTimePeriod() throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getAggregationTimePeriod");
      result = this.mObject.getAggregationTimePeriod();
    }
    finally
    {
      _RemoteObject_exit("getAggregationTimePeriod", token); }
    return result;
  }

  /**
   * Forwards getpdb() under the label getpdb, which differs in case from setPDB, so each keeps its
   * own enter and exit name.
   */
  public HListInterface getpdb() throws ServerBusyTimeoutException {
    HListInterface result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getpdb");
      result = this.mObject.getpdb();
    }
    finally
    {
      _RemoteObject_exit("getpdb", token); }
    return result;
  }

  /**
   * number goes to saveValues untouched, and the delegate's double result is returned.
   */
  public double saveValues(double number) throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try {
      token = _RemoteObject_enter("saveValues");
      result = this.mObject.saveValues(number);
    } finally {
      _RemoteObject_exit("saveValues", token);
    }
    return result;
  }

  /**
   * Forwards the path string to setReportPath; no file-system check happens here.
   */
  public void setReportPath(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setReportPath");
      this.mObject.setReportPath(value);
    } finally {
      _RemoteObject_exit("setReportPath", token);
    }
  }

  /**
   * Returns the delegate's report path string.
   */
  public String getReportPath() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getReportPath");
      result = this.mObject.getReportPath();
    }
    finally
    {
      _RemoteObject_exit("getReportPath", token); }
    return result;
  }

  /**
   * Forwards value to setReportUrl without any URL parsing.
   */
  public void setReportUrl(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setReportUrl");
      this.mObject.setReportUrl(value);
    } finally {
      _RemoteObject_exit("setReportUrl", token);
    }
  }

  /**
   * Returns the delegate's report URL string unchanged.
   */
  public String getReportUrl() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getReportUrl");
      result = this.mObject.getReportUrl();
    }
    finally
    {
      _RemoteObject_exit("getReportUrl", token); }
    return result;
  }

  /**
   * Setter for the detail report flag. The flag is a String, so values such as "Y" or "true" are
   * not normalised here.
   */
  public void setDetailReportFlag(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setDetailReportFlag");
      this.mObject.setDetailReportFlag(value);
    } finally {
      _RemoteObject_exit("setDetailReportFlag", token);
    }
  }

  /**
   * Getter for the detail report flag, returned as stored by the delegate.
   */
  public String getDetailReportFlag() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getDetailReportFlag");
      result = this.mObject.getDetailReportFlag();
    }
    finally
    {
      _RemoteObject_exit("getDetailReportFlag", token); }
    return result;
  }

  /**
   * Forwards value to setDayReportFlag.
   */
  public void setDayReportFlag(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setDayReportFlag");
      this.mObject.setDayReportFlag(value);
    } finally {
      _RemoteObject_exit("setDayReportFlag", token);
    }
  }

  /**
   * Returns the delegate's day report flag string.
   */
  public String getDayReportFlag() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getDayReportFlag");
      result = this.mObject.getDayReportFlag();
    }
    finally
    {
      _RemoteObject_exit("getDayReportFlag", token); }
    return result;
  }

  /**
   * Forwards value to setMonthReportFlag.
   */
  public void setMonthReportFlag(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setMonthReportFlag");
      this.mObject.setMonthReportFlag(value);
    } finally {
      _RemoteObject_exit("setMonthReportFlag", token);
    }
  }

  /**
   * Returns the delegate's month report flag string.
   */
  public String getMonthReportFlag() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getMonthReportFlag");
      result = this.mObject.getMonthReportFlag();
    }
    finally
    {
      _RemoteObject_exit("getMonthReportFlag", token); }
    return result;
  }

  /**
   * Passes the cycle string to setCycle unchanged.
   */
  public void setCycle(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCycle");
      this.mObject.setCycle(value);
    } finally {
      _RemoteObject_exit("setCycle", token);
    }
  }

  /**
   * Returns the delegate's cycle string.
   */
  public String getCycle() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCycle");
      result = this.mObject.getCycle();
    }
    finally
    {
      _RemoteObject_exit("getCycle", token); }
    return result;
  }

  /**
   * Passes the term string to setTerm.
   */
  public void setTerm(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setTerm");
      this.mObject.setTerm(value);
    } finally {
      _RemoteObject_exit("setTerm", token);
    }
  }

  /**
   * Returns the delegate's term string.
   */
  public String getTerm() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getTerm");
      result = this.mObject.getTerm();
    }
    finally
    {
      _RemoteObject_exit("getTerm", token); }
    return result;
  }

  /**
   * Returns the currency as a String from the delegate, null included.
   */
  public String getCurrency() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCurrency");
      result = this.mObject.getCurrency();
    }
    finally
    {
      _RemoteObject_exit("getCurrency", token); }
    return result;
  }

  /**
   * Forwards value to setCurrency with no code validation here.
   */
  public void setCurrency(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCurrency");
      this.mObject.setCurrency(value);
    } finally {
      _RemoteObject_exit("setCurrency", token);
    }
  }

  /**
   * Price is carried as a String, so "10.50" reaches the caller as text with no rounding or
   * formatting.
   */
  public String getPrice() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getPrice");
      result = this.mObject.getPrice();
    }
    finally
    {
      _RemoteObject_exit("getPrice", token); }
    return result;
  }

  /**
   * Forwards the price text to setPrice exactly as received.
   */
  public void setPrice(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setPrice");
      this.mObject.setPrice(value);
    } finally {
      _RemoteObject_exit("setPrice", token);
    }
  }

  /**
   * Returns the delegate's getAllChildOutages list reference.
   */
  public HListInterface getAllChildOutages() throws ServerBusyTimeoutException {
    HListInterface result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getAllChildOutages");
      result = this.mObject.getAllChildOutages();
    }
    finally
    {
      _RemoteObject_exit("getAllChildOutages", token); }
    return result;
  }

  /**
   * Returns the HListInterface from the delegate's getAgreements.
   */
  public HListInterface getAgreements() throws ServerBusyTimeoutException
  {
    HListInterface result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getAgreements");
      result = this.mObject.getAgreements();
    }
    finally
    {
      _RemoteObject_exit("getAgreements", token); }
    return result;
  }

  /**
   * arg is handed to addAgreement uncast, and its double result is returned.
   */
  public double addAgreement(Object arg) throws ServerBusyTimeoutException
  {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("addAgreement");
      result = this.mObject.addAgreement(arg);
    }
    finally
    {
      _RemoteObject_exit("addAgreement", token); }
    return result;
  }

  /**
   * Forwards arg to removeAgreement and returns the delegate's double.
   */
  public double removeAgreement(Object arg) throws ServerBusyTimeoutException
  {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("removeAgreement");
      result = this.mObject.removeAgreement(arg);
    }
    finally
    {
      _RemoteObject_exit("removeAgreement", token); }
    return result;
  }

  /**
   * Returns the delegate's getServices list.
   */
  public HListInterface getServices() throws ServerBusyTimeoutException
  {
    HListInterface result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getServices");
      result = this.mObject.getServices();
    }
    finally
    {
      _RemoteObject_exit("getServices", token); }
    return result;
  }

  /**
   * Passes arg to addService and returns its double.
   */
  public double addService(Object arg) throws ServerBusyTimeoutException
  {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("addService");
      result = this.mObject.addService(arg);
    }
    finally
    {
      _RemoteObject_exit("addService", token); }
    return result;
  }

  /**
   * Passes arg to removeService and returns its double.
   */
  public double removeService(Object arg) throws ServerBusyTimeoutException
  {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("removeService");
      result = this.mObject.removeService(arg);
    }
    finally
    {
      _RemoteObject_exit("removeService", token); }
    return result;
  }

  /**
   * Returns the delegate's getComponents list.
   */
  public HListInterface getComponents() throws ServerBusyTimeoutException
  {
    HListInterface result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getComponents");
      result = this.mObject.getComponents();
    }
    finally
    {
      _RemoteObject_exit("getComponents", token); }
    return result;
  }

  /**
   * Forwards arg to addComponent; the Object parameter is not cast or checked here.
   */
  public double addComponent(Object arg) throws ServerBusyTimeoutException
  {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("addComponent");
      result = this.mObject.addComponent(arg);
    }
    finally
    {
      _RemoteObject_exit("addComponent", token); }
    return result;
  }

  /**
   * Forwards arg to removeComponent and returns the delegate's double.
   */
  public double removeComponent(Object arg) throws ServerBusyTimeoutException
  {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("removeComponent");
      result = this.mObject.removeComponent(arg);
    }
    finally
    {
      _RemoteObject_exit("removeComponent", token); }
    return result;
  }

  /**
   * Returns the delegate's getChildren list. getAllChildOutages and the child-node members are
   * separate delegate calls.
   */
  public HListInterface getChildren() throws ServerBusyTimeoutException
  {
    HListInterface result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getChildren");
      result = this.mObject.getChildren();
    }
    finally
    {
      _RemoteObject_exit("getChildren", token); }
    return result;
  }

  /**
   * Returns the delegate's status string.
   */
  public String getStatus() throws ServerBusyTimeoutException
  {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getStatus");
      result = this.mObject.getStatus();
    }
    finally
    {
      _RemoteObject_exit("getStatus", token); }
    return result;
  }

  /**
   * Forwards the status string to setStatus; allowed values are left to the delegate.
   */
  public void setStatus(String value) throws ServerBusyTimeoutException
  {
    Object token = null;
    try {
      token = _RemoteObject_enter("setStatus");
      this.mObject.setStatus(value);
    } finally {
      _RemoteObject_exit("setStatus", token);
    }
  }

  /**
   * Returns the customer approval date as a String; no date parsing happens here.
   */
  public String getCustomerApprovalDate() throws ServerBusyTimeoutException
  {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCustomerApprovalDate");
      result = this.mObject.getCustomerApprovalDate();
    }
    finally
    {
      _RemoteObject_exit("getCustomerApprovalDate", token); }
    return result;
  }

  /**
   * Passes the date text to setCustomerApprovalDate, so any format the caller uses reaches the
   * delegate.
   */
  public void setCustomerApprovalDate(String value) throws ServerBusyTimeoutException
  {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCustomerApprovalDate");
      this.mObject.setCustomerApprovalDate(value);
    } finally {
      _RemoteObject_exit("setCustomerApprovalDate", token);
    }
  }

  /**
   * Returns the provider approval date string unchanged.
   */
  public String getProviderApprovalDate() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getProviderApprovalDate");
      result = this.mObject.getProviderApprovalDate();
    }
    finally
    {
      _RemoteObject_exit("getProviderApprovalDate", token); }
    return result;
  }

  /**
   * Forwards the date text to setProviderApprovalDate.
   */
  public void setProviderApprovalDate(String value) throws ServerBusyTimeoutException
  {
    Object token = null;
    try {
      token = _RemoteObject_enter("setProviderApprovalDate");
      this.mObject.setProviderApprovalDate(value);
    } finally {
      _RemoteObject_exit("setProviderApprovalDate", token);
    }
  }

  /**
   * Returns the next scheduled review date string from the delegate.
   */
  public String getNextScheduledReviewDate() throws ServerBusyTimeoutException
  {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getNextScheduledReviewDate");
      result = this.mObject.getNextScheduledReviewDate();
    }
    finally
    {
      _RemoteObject_exit("getNextScheduledReviewDate", token); }
    return result;
  }

  /**
   * Forwards the date text to setNextScheduledReviewDate.
   */
  public void setNextScheduledReviewDate(String value) throws ServerBusyTimeoutException
  {
    Object token = null;
    try {
      token = _RemoteObject_enter("setNextScheduledReviewDate");
      this.mObject.setNextScheduledReviewDate(value);
    } finally {
      _RemoteObject_exit("setNextScheduledReviewDate", token);
    }
  }

  /**
   * Unlike the string setters, setProvider takes an Object and returns the delegate's double.
   */
  public double setProvider(Object arg) throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("setProvider");
      result = this.mObject.setProvider(arg);
    }
    finally
    {
      _RemoteObject_exit("setProvider", token); }
    return result;
  }

  /**
   * Returns the delegate's getCustomer list.
   */
  public HListInterface getCustomer() throws ServerBusyTimeoutException {
    HListInterface result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCustomer");
      result = this.mObject.getCustomer();
    }
    finally
    {
      _RemoteObject_exit("getCustomer", token); }
    return result;
  }

  /**
   * Passes arg to setCustomer and returns its double.
   */
  public double setCustomer(Object arg) throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("setCustomer");
      result = this.mObject.setCustomer(arg);
    }
    finally
    {
      _RemoteObject_exit("setCustomer", token); }
    return result;
  }

  /**
   * Takes no argument and returns the double from the delegate's removeCustomer.
   */
  public double removeCustomer() throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("removeCustomer");
      result = this.mObject.removeCustomer();
    }
    finally
    {
      _RemoteObject_exit("removeCustomer", token); }
    return result;
  }

  /**
   * Returns the delegate's getCredit list.
   */
  public HListInterface getCredit() throws ServerBusyTimeoutException {
    HListInterface result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCredit");
      result = this.mObject.getCredit();
    }
    finally
    {
      _RemoteObject_exit("getCredit", token); }
    return result;
  }

  /**
   * Passes arg to setCredit and returns its double.
   */
  public double setCredit(Object arg) throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("setCredit");
      result = this.mObject.setCredit(arg);
    }
    finally
    {
      _RemoteObject_exit("setCredit", token); }
    return result;
  }

  /**
   * Forwards removeCredit() and returns its double.
   */
  public double removeCredit() throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("removeCredit");
      result = this.mObject.removeCredit();
    }
    finally
    {
      _RemoteObject_exit("removeCredit", token); }
    return result;
  }

  /**
   * Passes arg to setPDB and returns its double. It is labelled setPDB, which is distinct from
   * getpdb.
   */
  public double setPDB(Object arg) throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("setPDB");
      result = this.mObject.setPDB(arg);
    }
    finally
    {
      _RemoteObject_exit("setPDB", token); }
    return result;
  }

  /**
   * Returns the delegate's getPenalty list.
   */
  public HListInterface getPenalty() throws ServerBusyTimeoutException
  {
    HListInterface result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getPenalty");
      result = this.mObject.getPenalty();
    }
    finally
    {
      _RemoteObject_exit("getPenalty", token); }
    return result;
  }

  /**
   * Passes arg to setPenalty and returns its double.
   */
  public double setPenalty(Object arg) throws ServerBusyTimeoutException
  {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("setPenalty");
      result = this.mObject.setPenalty(arg);
    }
    finally
    {
      _RemoteObject_exit("setPenalty", token); }
    return result;
  }

  /**
   * Forwards removePenalty() and returns its double.
   */
  public double removePenalty() throws ServerBusyTimeoutException
  {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("removePenalty");
      result = this.mObject.removePenalty();
    }
    finally
    {
      _RemoteObject_exit("removePenalty", token); }
    return result;
  }

  /**
   * Setter pair of getAggregationTimePeriod. number is forwarded unchanged, so 7.0 arrives as 7.0.
   */
  public void setAggregationTimePeriod(double number) throws ServerBusyTimeoutException
  {
    Object token = null;
    try {
      token = _RemoteObject_enter("setAggregationTimePeriod");
      this.mObject.setAggregationTimePeriod(number);
    } finally {
      _RemoteObject_exit("setAggregationTimePeriod", token);
    }
  }

  /**
   * Returns the start-of-week string, a separate delegate member from CHANGED_START_OF_WEEK.
   */
  public String getStartOfWeek() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getStartOfWeek");
      result = this.mObject.getStartOfWeek();
    }
    finally
    {
      _RemoteObject_exit("getStartOfWeek", token); }
    return result;
  }

  /**
   * Forwards value to setStartOfWeek; setPDBStartOfWeek further down is a separate delegate call.
   */
  public void setStartOfWeek(String value) throws ServerBusyTimeoutException
  {
    Object token = null;
    try {
      token = _RemoteObject_enter("setStartOfWeek");
      this.mObject.setStartOfWeek(value);
    } finally {
      _RemoteObject_exit("setStartOfWeek", token);
    }
  }

  /**
   * Passes arg to deactivatePDB and returns the delegate's double.
   */
  public double deactivatePDB(Object arg) throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("deactivatePDB");
      result = this.mObject.deactivatePDB(arg);
    }
    finally
    {
      _RemoteObject_exit("deactivatePDB", token); }
    return result;
  }

  /**
   * Sends a string and receives a string, both unchanged, through the delegate's verifyPDB.
   */
  public String verifyPDB(String value) throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("verifyPDB");
      result = this.mObject.verifyPDB(value);
    }
    finally
    {
      _RemoteObject_exit("verifyPDB", token); }
    return result;
  }

  /**
   * Takes both arguments and passes them in the same order, arg then value, to activatePDB.
   */
  public double activatePDB(Object arg, String value) throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("activatePDB");
      result = this.mObject.activatePDB(arg, value);
    }
    finally
    {
      _RemoteObject_exit("activatePDB", token); }
    return result;
  }

  /**
   * Takes no arguments and returns the double from the delegate's setPDBStartOfWeek.
   */
  public double setPDBStartOfWeek() throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("setPDBStartOfWeek");
      result = this.mObject.setPDBStartOfWeek();
    }
    finally
    {
      _RemoteObject_exit("setPDBStartOfWeek", token); }
    return result;
  }

  /**
   * Passes arg and value in order to the delegate's Rollup and returns its double. The capitalised
   * name is kept in both enter and exit labels.
   */
  public double Rollup(Object arg, String value) throws ServerBusyTimeoutException
  {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("Rollup");
      result = this.mObject.Rollup(arg, value);
    }
    finally
    {
      _RemoteObject_exit("Rollup", token); }
    return result;
  }

  /**
   * Returns the delegate's getAllDataSourceConnections list.
   */
  public HListInterface getAllDataSourceConnections() throws ServerBusyTimeoutException
  {
    HListInterface result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getAllDataSourceConnections");
      result = this.mObject.getAllDataSourceConnections();
    }
    finally
    {
      _RemoteObject_exit("getAllDataSourceConnections", token); }
    return result;
  }

  /**
   * Returns the list from the delegate's getUnsafeRemoteConnections unchanged.
   */
  public HListInterface getUnsafeRemoteConnections() throws ServerBusyTimeoutException
  {
    HListInterface result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getUnsafeRemoteConnections");
      result = this.mObject.getUnsafeRemoteConnections();
    }
    finally
    {
      _RemoteObject_exit("getUnsafeRemoteConnections", token); }
    return result;
  }

  /**
   * Forwards the string to generateETLJob and returns its double.
   */
  public double generateETLJob(String value) throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("generateETLJob");
      result = this.mObject.generateETLJob(value);
    }
    finally
    {
      _RemoteObject_exit("generateETLJob", token); }
    return result;
  }

  /**
   * Forwards the string to generateValidateJob and returns its double.
   */
  public double generateValidateJob(String value) throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("generateValidateJob");
      result = this.mObject.generateValidateJob(value);
    }
    finally
    {
      _RemoteObject_exit("generateValidateJob", token); }
    return result;
  }

  /**
   * Forwards the string to generateSynchronizeJob and returns its double.
   */
  public double generateSynchronizeJob(String value) throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("generateSynchronizeJob");
      result = this.mObject.generateSynchronizeJob(value);
    }
    finally
    {
      _RemoteObject_exit("generateSynchronizeJob", token); }
    return result;
  }

  /**
   * Forwards validateForETL() and returns its double. Its log is read separately through
   * getValidationLog.
   */
  public double validateForETL() throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("validateForETL");
      result = this.mObject.validateForETL();
    }
    finally
    {
      _RemoteObject_exit("validateForETL", token); }
    return result;
  }

  /**
   * Returns the delegate's getValidationLog list.
   */
  public HListInterface getValidationLog() throws ServerBusyTimeoutException
  {
    HListInterface result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getValidationLog");
      result = this.mObject.getValidationLog();
    }
    finally
    {
      _RemoteObject_exit("getValidationLog", token); }
    return result;
  }

  /**
   * Forwards synchronizeContract() and returns its double. Its log is read separately through
   * getSynchronizeLog.
   */
  public double synchronizeContract() throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("synchronizeContract");
      result = this.mObject.synchronizeContract();
    }
    finally
    {
      _RemoteObject_exit("synchronizeContract", token); }
    return result;
  }

  /**
   * Returns the delegate's getSynchronizeLog list.
   */
  public HListInterface getSynchronizeLog() throws ServerBusyTimeoutException
  {
    HListInterface result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getSynchronizeLog");
      result = this.mObject.getSynchronizeLog();
    }
    finally
    {
      _RemoteObject_exit("getSynchronizeLog", token); }
    return result;
  }

  /**
   * Forwards etl() and returns its double. Its log is read separately through getETLLog.
   */
  public double etl() throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("etl");
      result = this.mObject.etl();
    }
    finally
    {
      _RemoteObject_exit("etl", token); }
    return result;
  }

  /**
   * Returns the delegate's getETLLog list.
   */
  public HListInterface getETLLog() throws ServerBusyTimeoutException
  {
    HListInterface result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getETLLog");
      result = this.mObject.getETLLog();
    }
    finally
    {
      _RemoteObject_exit("getETLLog", token); }
    return result;
  }

  /**
   * Passes the string to notifyParentAboutChildChange and returns nothing.
   */
  public void notifyParentAboutChildChange(String value) throws ServerBusyTimeoutException
  {
    Object token = null;
    try {
      token = _RemoteObject_enter("notifyParentAboutChildChange");
      this.mObject.notifyParentAboutChildChange(value);
    } finally {
      _RemoteObject_exit("notifyParentAboutChildChange", token);
    }
  }

  /**
   * Passes arg to createPDBTable and returns its double.
   */
  public double createPDBTable(Object arg) throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("createPDBTable");
      result = this.mObject.createPDBTable(arg);
    }
    finally
    {
      _RemoteObject_exit("createPDBTable", token); }
    return result;
  }

  /**
   * Forwards one string to registerSynchAction.
   */
  public void registerSynchAction(String value) throws ServerBusyTimeoutException
  {
    Object token = null;
    try {
      token = _RemoteObject_enter("registerSynchAction");
      this.mObject.registerSynchAction(value);
    } finally {
      _RemoteObject_exit("registerSynchAction", token);
    }
  }

  /**
   * Keeps argument order: first and second reach registerSynchActionPerObjective in the same
   * positions.
   */
  public void registerSynchActionPerObjective(String first, String second) throws ServerBusyTimeoutException
  {
    Object token = null;
    try {
      token = _RemoteObject_enter("registerSynchActionPerObjective");
      this.mObject.registerSynchActionPerObjective(first, second);
    } finally {
      _RemoteObject_exit("registerSynchActionPerObjective", token);
    }
  }

  /**
   * The DoubleHolder is passed through as the same object reference. Any value the delegate writes
   * into holder.value is visible to code in this process holding that holder, alongside the double
   * result.
   */
  public double synchChildren(Object arg, DoubleHolder holder) throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("synchChildren");
      result = this.mObject.synchChildren(arg, holder);
    }
    finally
    {
      _RemoteObject_exit("synchChildren", token); }
    return result;
  }

  /**
   * Passes arg to synch and returns its double.
   */
  public double synch(Object arg) throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("synch");
      result = this.mObject.synch(arg);
    }
    finally
    {
      _RemoteObject_exit("synch", token); }
    return result;
  }

  /**
   * Despite the is prefix, the result is a double, returned exactly as the delegate gives it; no
   * boolean conversion happens here.
   */
  public double isSynchAction(String value) throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("isSynchAction");
      result = this.mObject.isSynchAction(value);
    }
    finally
    {
      _RemoteObject_exit("isSynchAction", token); }
    return result;
  }

  /**
   * Returns the delegate's node type string.
   */
  public String getNodeType() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getNodeType");
      result = this.mObject.getNodeType();
    }
    finally
    {
      _RemoteObject_exit("getNodeType", token); }
    return result;
  }

  /**
   * The only getter here typed Object; the delegate's result is returned without any cast.
   */
  public Object getOutageCode() throws ServerBusyTimeoutException {
    Object result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getOutageCode");
      result = this.mObject.getOutageCode();
    }
    finally
    {
      _RemoteObject_exit("getOutageCode", token); }
    return result;
  }

  /**
   * Returns the delegate's table name string.
   */
  public String getTableName() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getTableName");
      result = this.mObject.getTableName();
    }
    finally
    {
      _RemoteObject_exit("getTableName", token); }
    return result;
  }

  /**
   * Forwards the table name to setTableName.
   */
  public void setTableName(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setTableName");
      this.mObject.setTableName(value);
    } finally {
      _RemoteObject_exit("setTableName", token);
    }
  }

  /**
   * Returns the earliest data datetime as a String, unparsed.
   */
  public String getEarliestDataDatetime() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getEarliestDataDatetime");
      result = this.mObject.getEarliestDataDatetime();
    }
    finally
    {
      _RemoteObject_exit("getEarliestDataDatetime", token); }
    return result;
  }

  /**
   * Forwards the text to setEarliestDataDatetime.
   */
  public void setEarliestDataDatetime(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setEarliestDataDatetime");
      this.mObject.setEarliestDataDatetime(value);
    } finally {
      _RemoteObject_exit("setEarliestDataDatetime", token);
    }
  }

  /**
   * Returns the latest data datetime string.
   */
  public String getLatestDataDatetime() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getLatestDataDatetime");
      result = this.mObject.getLatestDataDatetime();
    }
    finally
    {
      _RemoteObject_exit("getLatestDataDatetime", token); }
    return result;
  }

  /**
   * Forwards the text to setLatestDataDatetime. No ordering against the earliest value is checked
   * here.
   */
  public void setLatestDataDatetime(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setLatestDataDatetime");
      this.mObject.setLatestDataDatetime(value);
    } finally {
      _RemoteObject_exit("setLatestDataDatetime", token);
    }
  }

  /**
   * Returns the effective date string.
   */
  public String getEffectiveDate() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getEffectiveDate");
      result = this.mObject.getEffectiveDate();
    }
    finally
    {
      _RemoteObject_exit("getEffectiveDate", token); }
    return result;
  }

  /**
   * Forwards the text to setEffectiveDate.
   */
  public void setEffectiveDate(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setEffectiveDate");
      this.mObject.setEffectiveDate(value);
    } finally {
      _RemoteObject_exit("setEffectiveDate", token);
    }
  }

  /**
   * Returns the expiration date string.
   */
  public String getExpirationDate() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getExpirationDate");
      result = this.mObject.getExpirationDate();
    }
    finally
    {
      _RemoteObject_exit("getExpirationDate", token); }
    return result;
  }

  /**
   * Forwards the text to setExpirationDate. Nothing here compares it with the effective date.
   */
  public void setExpirationDate(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setExpirationDate");
      this.mObject.setExpirationDate(value);
    } finally {
      _RemoteObject_exit("setExpirationDate", token);
    }
  }

  /**
   * Returns the external flag string.
   */
  public String getExternalFlag() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getExternalFlag");
      result = this.mObject.getExternalFlag();
    }
    finally
    {
      _RemoteObject_exit("getExternalFlag", token); }
    return result;
  }

  /**
   * Forwards the flag string to setExternalFlag.
   */
  public void setExternalFlag(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setExternalFlag");
      this.mObject.setExternalFlag(value);
    } finally {
      _RemoteObject_exit("setExternalFlag", token);
    }
  }

  /**
   * The identifier is a double, returned as the delegate gives it.
   */
  public double getAvailSLOId() throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getAvailSLOId");
      result = this.mObject.getAvailSLOId();
    }
    finally
    {
      _RemoteObject_exit("getAvailSLOId", token); }
    return result;
  }

  /**
   * Forwards the double identifier to setAvailSLOId unchanged.
   */
  public void setAvailSLOId(double number) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setAvailSLOId");
      this.mObject.setAvailSLOId(number);
    } finally {
      _RemoteObject_exit("setAvailSLOId", token);
    }
  }

  /**
   * Returns the double from the delegate's getCompSLOId.
   */
  public double getCompSLOId() throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCompSLOId");
      result = this.mObject.getCompSLOId();
    }
    finally
    {
      _RemoteObject_exit("getCompSLOId", token); }
    return result;
  }

  /**
   * Forwards number to setCompSLOId.
   */
  public void setCompSLOId(double number) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCompSLOId");
      this.mObject.setCompSLOId(number);
    } finally {
      _RemoteObject_exit("setCompSLOId", token);
    }
  }

  /**
   * Returns the double from the delegate's getRespSLOId.
   */
  public double getRespSLOId() throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getRespSLOId");
      result = this.mObject.getRespSLOId();
    }
    finally
    {
      _RemoteObject_exit("getRespSLOId", token); }
    return result;
  }

  /**
   * Forwards number to setRespSLOId.
   */
  public void setRespSLOId(double number) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setRespSLOId");
      this.mObject.setRespSLOId(number);
    } finally {
      _RemoteObject_exit("setRespSLOId", token);
    }
  }

  /**
   * Returns the double from the delegate's getThruSLOId.
   */
  public double getThruSLOId() throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getThruSLOId");
      result = this.mObject.getThruSLOId();
    }
    finally
    {
      _RemoteObject_exit("getThruSLOId", token); }
    return result;
  }

  /**
   * Forwards number to setThruSLOId.
   */
  public void setThruSLOId(double number) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setThruSLOId");
      this.mObject.setThruSLOId(number);
    } finally {
      _RemoteObject_exit("setThruSLOId", token);
    }
  }

  /**
   * Returns the begin time string without parsing.
   */
  public String getBeginTime() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getBeginTime");
      result = this.mObject.getBeginTime();
    }
    finally
    {
      _RemoteObject_exit("getBeginTime", token); }
    return result;
  }

  /**
   * Forwards the text to setBeginTime.
   */
  public void setBeginTime(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setBeginTime");
      this.mObject.setBeginTime(value);
    } finally {
      _RemoteObject_exit("setBeginTime", token);
    }
  }

  /**
   * Returns the end time string.
   */
  public String getEndTime() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getEndTime");
      result = this.mObject.getEndTime();
    }
    finally
    {
      _RemoteObject_exit("getEndTime", token); }
    return result;
  }

  /**
   * Forwards the text to setEndTime. No ordering against the begin time is checked here.
   */
  public void setEndTime(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setEndTime");
      this.mObject.setEndTime(value);
    } finally {
      _RemoteObject_exit("setEndTime", token);
    }
  }

  /**
   * Returns the begin date string.
   */
  public String getBeginDate() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getBeginDate");
      result = this.mObject.getBeginDate();
    }
    finally
    {
      _RemoteObject_exit("getBeginDate", token); }
    return result;
  }

  /**
   * Forwards the text to setBeginDate.
   */
  public void setBeginDate(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setBeginDate");
      this.mObject.setBeginDate(value);
    } finally {
      _RemoteObject_exit("setBeginDate", token);
    }
  }

  /**
   * Returns the end date string.
   */
  public String getEndDate() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getEndDate");
      result = this.mObject.getEndDate();
    }
    finally
    {
      _RemoteObject_exit("getEndDate", token); }
    return result;
  }

  /**
   * Forwards the text to setEndDate.
   */
  public void setEndDate(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setEndDate");
      this.mObject.setEndDate(value);
    } finally {
      _RemoteObject_exit("setEndDate", token);
    }
  }

  /**
   * Forwards the pattern string to setRecurrencePattern unchanged.
   */
  public void setRecurrencePattern(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setRecurrencePattern");
      this.mObject.setRecurrencePattern(value);
    } finally {
      _RemoteObject_exit("setRecurrencePattern", token);
    }
  }

  /**
   * Returns the delegate's recurrence pattern string.
   */
  public String getRecurrencePattern() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getRecurrencePattern");
      result = this.mObject.getRecurrencePattern();
    }
    finally
    {
      _RemoteObject_exit("getRecurrencePattern", token); }
    return result;
  }

  /**
   * Takes a double, so a day of 15 travels as 15.0; no bounds check happens here.
   */
  public void setDayOfMonth(double number) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setDayOfMonth");
      this.mObject.setDayOfMonth(number);
    } finally {
      _RemoteObject_exit("setDayOfMonth", token);
    }
  }

  /**
   * Returns the double from the delegate's getDayOfMonth.
   */
  public double getDayOfMonth() throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getDayOfMonth");
      result = this.mObject.getDayOfMonth();
    }
    finally
    {
      _RemoteObject_exit("getDayOfMonth", token); }
    return result;
  }

  /**
   * Forwards number to setWeekInMonth, with no range check in this class.
   */
  public void setWeekInMonth(double number) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setWeekInMonth");
      this.mObject.setWeekInMonth(number);
    } finally {
      _RemoteObject_exit("setWeekInMonth", token);
    }
  }

  /**
   * Returns the double from the delegate's getWeekInMonth.
   */
  public double getWeekInMonth() throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getWeekInMonth");
      result = this.mObject.getWeekInMonth();
    }
    finally
    {
      _RemoteObject_exit("getWeekInMonth", token); }
    return result;
  }

  /**
   * Unlike DayOfMonth, this setter takes a String, forwarded unchanged.
   */
  public void setLastDayOfMonth(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setLastDayOfMonth");
      this.mObject.setLastDayOfMonth(value);
    } finally {
      _RemoteObject_exit("setLastDayOfMonth", token);
    }
  }

  /**
   * Returns the delegate's last-day-of-month string.
   */
  public String getLastDayOfMonth() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getLastDayOfMonth");
      result = this.mObject.getLastDayOfMonth();
    }
    finally
    {
      _RemoteObject_exit("getLastDayOfMonth", token); }
    return result;
  }

  /**
   * Returns the delegate's Sunday string. Each weekday has its own getter and setter pair with
   * separate labels.
   */
  public String getSunday() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getSunday");
      result = this.mObject.getSunday();
    }
    finally
    {
      _RemoteObject_exit("getSunday", token); }
    return result;
  }

  /**
   * Forwards value to setSunday.
   */
  public void setSunday(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setSunday");
      this.mObject.setSunday(value);
    } finally {
      _RemoteObject_exit("setSunday", token);
    }
  }

  /**
   * Returns the delegate's Monday string.
   */
  public String getMonday() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getMonday");
      result = this.mObject.getMonday();
    }
    finally
    {
      _RemoteObject_exit("getMonday", token); }
    return result;
  }

  /**
   * Forwards value to setMonday.
   */
  public void setMonday(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setMonday");
      this.mObject.setMonday(value);
    } finally {
      _RemoteObject_exit("setMonday", token);
    }
  }

  /**
   * Returns the delegate's Tuesday string.
   */
  public String getTuesday() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getTuesday");
      result = this.mObject.getTuesday();
    }
    finally
    {
      _RemoteObject_exit("getTuesday", token); }
    return result;
  }

  /**
   * Forwards value to setTuesday.
   */
  public void setTuesday(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setTuesday");
      this.mObject.setTuesday(value);
    } finally {
      _RemoteObject_exit("setTuesday", token);
    }
  }

  /**
   * Returns the delegate's Wednesday string.
   */
  public String getWednesday() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getWednesday");
      result = this.mObject.getWednesday();
    }
    finally
    {
      _RemoteObject_exit("getWednesday", token); }
    return result;
  }

  /**
   * Forwards value to setWednesday.
   */
  public void setWednesday(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setWednesday");
      this.mObject.setWednesday(value);
    } finally {
      _RemoteObject_exit("setWednesday", token);
    }
  }

  /**
   * Returns the delegate's Thursday string.
   */
  public String getThursday() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getThursday");
      result = this.mObject.getThursday();
    }
    finally
    {
      _RemoteObject_exit("getThursday", token); }
    return result;
  }

  /**
   * Forwards value to setThursday.
   */
  public void setThursday(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setThursday");
      this.mObject.setThursday(value);
    } finally {
      _RemoteObject_exit("setThursday", token);
    }
  }

  /**
   * Returns the delegate's Friday string.
   */
  public String getFriday() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getFriday");
      result = this.mObject.getFriday();
    }
    finally
    {
      _RemoteObject_exit("getFriday", token); }
    return result;
  }

  /**
   * Forwards value to setFriday.
   */
  public void setFriday(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setFriday");
      this.mObject.setFriday(value);
    } finally {
      _RemoteObject_exit("setFriday", token);
    }
  }

  /**
   * Returns the delegate's Saturday string.
   */
  public String getSaturday() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getSaturday");
      result = this.mObject.getSaturday();
    }
    finally
    {
      _RemoteObject_exit("getSaturday", token); }
    return result;
  }

  /**
   * Forwards value to setSaturday.
   */
  public void setSaturday(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setSaturday");
      this.mObject.setSaturday(value);
    } finally {
      _RemoteObject_exit("setSaturday", token);
    }
  }

  /**
   * Returns an HListInterface, unlike the string ENABLED_ and DISABLED_ members above.
   */
  public HListInterface getAvailabilityObjective() throws ServerBusyTimeoutException
  {
    HListInterface result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getAvailabilityObjective");
      result = this.mObject.getAvailabilityObjective();
    }
    finally
    {
      _RemoteObject_exit("getAvailabilityObjective", token); }
    return result;
  }

  /**
   * Passes arg to setAvailabilityObjective and returns its double.
   */
  public double setAvailabilityObjective(Object arg) throws ServerBusyTimeoutException
  {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("setAvailabilityObjective");
      result = this.mObject.setAvailabilityObjective(arg);
    }
    finally
    {
      _RemoteObject_exit("setAvailabilityObjective", token); }
    return result;
  }

  /**
   * Returns the delegate's getThroughputObjective list.
   */
  public HListInterface getThroughputObjective() throws ServerBusyTimeoutException
  {
    HListInterface result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getThroughputObjective");
      result = this.mObject.getThroughputObjective();
    }
    finally
    {
      _RemoteObject_exit("getThroughputObjective", token); }
    return result;
  }

  /**
   * Passes arg to setThroughputObjective and returns its double.
   */
  public double setThroughputObjective(Object arg) throws ServerBusyTimeoutException
  {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("setThroughputObjective");
      result = this.mObject.setThroughputObjective(arg);
    }
    finally
    {
      _RemoteObject_exit("setThroughputObjective", token); }
    return result;
  }

  /**
   * Returns the delegate's getCompositeObjective list.
   */
  public HListInterface getCompositeObjective() throws ServerBusyTimeoutException
  {
    HListInterface result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCompositeObjective");
      result = this.mObject.getCompositeObjective();
    }
    finally
    {
      _RemoteObject_exit("getCompositeObjective", token); }
    return result;
  }

  /**
   * Passes arg to setCompositeObjective and returns its double.
   */
  public double setCompositeObjective(Object arg) throws ServerBusyTimeoutException
  {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("setCompositeObjective");
      result = this.mObject.setCompositeObjective(arg);
    }
    finally
    {
      _RemoteObject_exit("setCompositeObjective", token); }
    return result;
  }

  /**
   * Returns the delegate's getResponseTimeObjective list.
   */
  public HListInterface getResponseTimeObjective() throws ServerBusyTimeoutException
  {
    HListInterface result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getResponseTimeObjective");
      result = this.mObject.getResponseTimeObjective();
    }
    finally
    {
      _RemoteObject_exit("getResponseTimeObjective", token); }
    return result;
  }

  /**
   * Passes arg to setResponseTimeObjective and returns its double.
   */
  public double setResponseTimeObjective(Object arg) throws ServerBusyTimeoutException
  {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("setResponseTimeObjective");
      result = this.mObject.setResponseTimeObjective(arg);
    }
    finally
    {
      _RemoteObject_exit("setResponseTimeObjective", token); }
    return result;
  }

  /**
   * Returns the delegate's getOutages list, a separate call from getAllChildOutages.
   */
  public HListInterface getOutages() throws ServerBusyTimeoutException {
    HListInterface result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getOutages");
      result = this.mObject.getOutages();
    }
    finally
    {
      _RemoteObject_exit("getOutages", token); }
    return result;
  }

  /**
   * Passes arg to addOutage and returns its double.
   */
  public double addOutage(Object arg) throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("addOutage");
      result = this.mObject.addOutage(arg);
    }
    finally
    {
      _RemoteObject_exit("addOutage", token); }
    return result;
  }

  /**
   * Passes arg to removeOutage and returns its double.
   */
  public double removeOutage(Object arg) throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("removeOutage");
      result = this.mObject.removeOutage(arg);
    }
    finally
    {
      _RemoteObject_exit("removeOutage", token); }
    return result;
  }

  /**
   * Forwards clearOutages() with no arguments and returns its double.
   */
  public double clearOutages() throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("clearOutages");
      result = this.mObject.clearOutages();
    }
    finally
    {
      _RemoteObject_exit("clearOutages", token); }
    return result;
  }

  /**
   * number goes to duplicateCatalogObject unchanged, and the resulting list is returned; compare
   * duplicate(), which takes no argument.
   */
  public HListInterface duplicateCatalogObject(double number) throws ServerBusyTimeoutException {
    HListInterface result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("duplicateCatalogObject");
      result = this.mObject.duplicateCatalogObject(number);
    }
    finally
    {
      _RemoteObject_exit("duplicateCatalogObject", token); }
    return result;
  }

  /**
   * Passes arg to NodeTypeSpecificValidation, keeping its capitalised name in both labels, and
   * returns its double.
   */
  public double NodeTypeSpecificValidation(Object arg) throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("NodeTypeSpecificValidation");
      result = this.mObject.NodeTypeSpecificValidation(arg);
    }
    finally
    {
      _RemoteObject_exit("NodeTypeSpecificValidation", token); }
    return result;
  }

  /**
   * Passes arg to generatePDBFormulas and returns its double.
   */
  public double generatePDBFormulas(Object arg) throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("generatePDBFormulas");
      result = this.mObject.generatePDBFormulas(arg);
    }
    finally
    {
      _RemoteObject_exit("generatePDBFormulas", token); }
    return result;
  }

  /**
   * Passes arg to buildViewsOnly and returns its double.
   */
  public double buildViewsOnly(Object arg) throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("buildViewsOnly");
      result = this.mObject.buildViewsOnly(arg);
    }
    finally
    {
      _RemoteObject_exit("buildViewsOnly", token); }
    return result;
  }

  /**
   * A void call: arg goes to purgeDataStats and nothing is returned.
   */
  public void purgeDataStats(Object arg) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("purgeDataStats");
      this.mObject.purgeDataStats(arg);
    } finally {
      _RemoteObject_exit("purgeDataStats", token);
    }
  }

  /**
   * Passes arg to purgePDBTable and returns its double.
   */
  public double purgePDBTable(Object arg) throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("purgePDBTable");
      result = this.mObject.purgePDBTable(arg);
    }
    finally
    {
      _RemoteObject_exit("purgePDBTable", token); }
    return result;
  }

  /**
   * Passes arg to prepareNodeForRefresh and returns its double.
   */
  public double prepareNodeForRefresh(Object arg) throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("prepareNodeForRefresh");
      result = this.mObject.prepareNodeForRefresh(arg);
    }
    finally
    {
      _RemoteObject_exit("prepareNodeForRefresh", token); }
    return result;
  }

  /**
   * Forwards updatePDBTableLabel() with no arguments and returns its double.
   */
  public double updatePDBTableLabel() throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("updatePDBTableLabel");
      result = this.mObject.updatePDBTableLabel();
    }
    finally
    {
      _RemoteObject_exit("updatePDBTableLabel", token); }
    return result;
  }

  /**
   * Void forwarder: arg goes to generateOutageCode. The result is not returned here; getOutageCode
   * reads from the delegate separately.
   */
  public void generateOutageCode(Object arg) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("generateOutageCode");
      this.mObject.generateOutageCode(arg);
    } finally {
      _RemoteObject_exit("generateOutageCode", token);
    }
  }

  /**
   * Void forwarder passing arg to buildDateRangeFilterCode.
   */
  public void buildDateRangeFilterCode(Object arg) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("buildDateRangeFilterCode");
      this.mObject.buildDateRangeFilterCode(arg);
    } finally {
      _RemoteObject_exit("buildDateRangeFilterCode", token);
    }
  }

  /**
   * Looks up by string through the delegate's getSynchAction, and returns the string unchanged.
   */
  public String getSynchAction(String value) throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getSynchAction");
      result = this.mObject.getSynchAction(value);
    }
    finally
    {
      _RemoteObject_exit("getSynchAction", token); }
    return result;
  }

  /**
   * Forwards clearSynchActions() with no key. clearSynchAction below takes a single key.
   */
  public void clearSynchActions() throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("clearSynchActions");
      this.mObject.clearSynchActions();
    } finally {
      _RemoteObject_exit("clearSynchActions", token);
    }
  }

  /**
   * Forwards the one key to clearSynchAction.
   */
  public void clearSynchAction(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("clearSynchAction");
      this.mObject.clearSynchAction(value);
    } finally {
      _RemoteObject_exit("clearSynchAction", token);
    }
  }

  /**
   * Returns hasData as a double, not a boolean; the caller gets the delegate's value unchanged.
   */
  public double hasData() throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("hasData");
      result = this.mObject.hasData();
    }
    finally
    {
      _RemoteObject_exit("hasData", token); }
    return result;
  }

  /**
   * Returns the delegate's notes string.
   */
  public String getNotes() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getNotes");
      result = this.mObject.getNotes();
    }
    finally
    {
      _RemoteObject_exit("getNotes", token); }
    return result;
  }

  /**
   * Forwards the notes text to setNotes.
   */
  public void setNotes(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setNotes");
      this.mObject.setNotes(value);
    } finally {
      _RemoteObject_exit("setNotes", token);
    }
  }

  /**
   * Passes first and second in order to submitLogEntry; swapping them here would swap them at the
   * delegate.
   */
  public void submitLogEntry(String first, String second) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("submitLogEntry");
      this.mObject.submitLogEntry(first, second);
    } finally {
      _RemoteObject_exit("submitLogEntry", token);
    }
  }

  /**
   * Passes arg to removeURL and returns its double.
   */
  public double removeURL(Object arg) throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("removeURL");
      result = this.mObject.removeURL(arg);
    }
    finally
    {
      _RemoteObject_exit("removeURL", token); }
    return result;
  }

  /**
   * Forwards clearURLs() and returns its double.
   */
  public double clearURLs() throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("clearURLs");
      result = this.mObject.clearURLs();
    }
    finally
    {
      _RemoteObject_exit("clearURLs", token); }
    return result;
  }

  /**
   * Both doubles reach loadKeepOpen in order, and a double comes back. Unlike load, it does not
   * return a list.
   */
  public double loadKeepOpen(double first, double second) throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("loadKeepOpen");
      result = this.mObject.loadKeepOpen(first, second);
    }
    finally
    {
      _RemoteObject_exit("loadKeepOpen", token); }
    return result;
  }

  /**
   * Void forwarder passing arg to addParent.
   */
  public void addParent(Object arg) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("addParent");
      this.mObject.addParent(arg);
    } finally {
      _RemoteObject_exit("addParent", token);
    }
  }

  /**
   * Void forwarder passing arg to removeParent.
   */
  public void removeParent(Object arg) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("removeParent");
      this.mObject.removeParent(arg);
    } finally {
      _RemoteObject_exit("removeParent", token);
    }
  }

  /**
   * The identifier is a double returned as the delegate gives it, so 42 arrives as 42.0.
   */
  public double getID() throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getID");
      result = this.mObject.getID();
    }
    finally
    {
      _RemoteObject_exit("getID", token); }
    return result;
  }

  /**
   * Forwards refresh() and returns its double.
   */
  public double refresh() throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("refresh");
      result = this.mObject.refresh();
    }
    finally
    {
      _RemoteObject_exit("refresh", token); }
    return result;
  }

  /**
   * Forwards refreshParents() and returns its double.
   */
  public double refreshParents() throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("refreshParents");
      result = this.mObject.refreshParents();
    }
    finally
    {
      _RemoteObject_exit("refreshParents", token); }
    return result;
  }

  /**
   * Returns the delegate's getModuser string. There is no setter for it in this class.
   */
  public String getModuser() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getModuser");
      result = this.mObject.getModuser();
    }
    finally
    {
      _RemoteObject_exit("getModuser", token); }
    return result;
  }

  /**
   * number goes to saveWithAuditLogFlag unchanged, and the delegate's double is returned.
   */
  public double saveWithAuditLogFlag(double number) throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("saveWithAuditLogFlag");
      result = this.mObject.saveWithAuditLogFlag(number);
    }
    finally
    {
      _RemoteObject_exit("saveWithAuditLogFlag", token); }
    return result;
  }

  /**
   * Forwards forceSave() and returns its double, separate from save and saveWithAuditLogFlag.
   */
  public double forceSave() throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("forceSave");
      result = this.mObject.forceSave();
    }
    finally
    {
      _RemoteObject_exit("forceSave", token); }
    return result;
  }

  /**
   * Returns the delegate-held delete flag string; only a getter is offered here.
   */
  public String getDeleteFlag() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getDeleteFlag");
      result = this.mObject.getDeleteFlag();
    }
    finally
    {
      _RemoteObject_exit("getDeleteFlag", token); }
    return result;
  }

  /**
   * Returns the created timestamp string. It changes only through setCreatedToNow below.
   */
  public String getCreated() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getCreated");
      result = this.mObject.getCreated();
    }
    finally
    {
      _RemoteObject_exit("getCreated", token); }
    return result;
  }

  /**
   * Takes no value; the delegate's setCreatedToNow supplies the time itself.
   */
  public void setCreatedToNow() throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setCreatedToNow");
      this.mObject.setCreatedToNow();
    } finally {
      _RemoteObject_exit("setCreatedToNow", token);
    }
  }

  /**
   * Returns the modified timestamp string. Only a getter is exposed here.
   */
  public String getModified() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getModified");
      result = this.mObject.getModified();
    }
    finally
    {
      _RemoteObject_exit("getModified", token); }
    return result;
  }

  /**
   * Returns the delegate's deleted string, a separate member from getDeleteFlag.
   */
  public String getDeleted() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getDeleted");
      result = this.mObject.getDeleted();
    }
    finally
    {
      _RemoteObject_exit("getDeleted", token); }
    return result;
  }

  /**
   * Returns the delegate's getSasSupplied string.
   */
  public String getSasSupplied() throws ServerBusyTimeoutException {
    String result = null;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getSasSupplied");
      result = this.mObject.getSasSupplied();
    }
    finally
    {
      _RemoteObject_exit("getSasSupplied", token); }
    return result;
  }

  /**
   * Forwards value to setSasSupplied.
   */
  public void setSasSupplied(String value) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setSasSupplied");
      this.mObject.setSasSupplied(value);
    } finally {
      _RemoteObject_exit("setSasSupplied", token);
    }
  }

  /**
   * Returns the delegate's update count as a double.
   */
  public double getUpdateCount() throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getUpdateCount");
      result = this.mObject.getUpdateCount();
    }
    finally
    {
      _RemoteObject_exit("getUpdateCount", token); }
    return result;
  }

  /**
   * Returns the double from the delegate's getMasterId.
   */
  public double getMasterId() throws ServerBusyTimeoutException {
    double result = 0.0D;
    Object token = null;
    try
    {
      token = _RemoteObject_enter("getMasterId");
      result = this.mObject.getMasterId();
    }
    finally
    {
      _RemoteObject_exit("getMasterId", token); }
    return result;
  }

  /**
   * Forwards number to setMasterId. This is the last forwarder, with the same finally-exit rule as
   * every method above.
   */
  public void setMasterId(double number) throws ServerBusyTimeoutException {
    Object token = null;
    try {
      token = _RemoteObject_enter("setMasterId");
      this.mObject.setMasterId(number);
    } finally {
      _RemoteObject_exit("setMasterId", token);
    }
  }
}
