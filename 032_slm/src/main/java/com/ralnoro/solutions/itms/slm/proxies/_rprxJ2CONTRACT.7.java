package com.ralnoro.solutions.itms.slm.proxies;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.io.IOException;

/**
 * Remote accessor and mutator methods for contract scheduling values, each of
 * which wraps a remote call with enter, exit and error broadcast handling.
 */
public class _rprxJ2CONTRACT
  extends J2BaseClient
  implements CONTRACTInterface, DelegationModelInterface
{
  /**
   * Mode passed with every setter's argument; getters use the literal 12 instead, so changing this
   * field affects only the set calls.
   */
  protected int pmode;
  /**
   * Holds one shared argument list that every method clears, fills, invokes and reads in turn, so
   * calls on one instance must not overlap.
   */
  protected AfRequestInterface remoteObject;

  /**
   * Fetches the value with one remote call. If a caught exception is broadcast and control returns
   * here, the result is null.
   */
  @Override
public String getEffectiveDate() {
    // Stays null unless the remote call completes and the result is read back.
    java.lang.String ret = null;
    // Starts as null so the finally block can pass something to the exit hook even when the enter
    // call itself throws.
    Object t=null;
    try {
      // Enter runs inside the try, so the exit hook in finally is paired with it on every path,
      // including failure of enter itself.
      t = _RemoteObject_enter("getEffectiveDate");
      // Clears arguments left by the previous call on the shared remote object; without this they
      // would be sent again with this call.
      remoteObject.clearArguments();
// Reserves one string slot for the remote method to fill. The null value is only a placeholder,
// and getStringArgument below reads the slot back.
remoteObject.addStringArgument(null, 12);
      // Dispatches by the literal method name, which must match the server-side name exactly.
      remoteObject.invokeRemoteMethod("getEffectiveDate");
      // Read only after a successful invoke; on failure control jumps to a catch and ret keeps its
      // initial null.
      ret = remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException ex) {
      // A busy-server timeout is passed on unchanged to the broadcast handler rather than thrown
      // to the caller.
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      // Converts the server error to an IOException carrying only its text, so the original
      // exception is not attached as a cause.
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      // Runs on success, on caught errors and on uncaught runtime exceptions alike, with the token
      // returned by enter, or null if enter failed.
      _RemoteObject_exit("getEffectiveDate",t);
    }  
    // Callers cannot tell an empty remote value from a failed call, since both can yield null.
    return ret;
  }
  
  /**
   * Sends one string using the current pmode. Nothing is returned, and failures reach the caller
   * only through the broadcast handler.
   */
  @Override
public void setEffectiveDate(String arg0) {
    Object t=null;
    try {
      t = _RemoteObject_enter("setEffectiveDate");
      remoteObject.clearArguments();
// The argument is passed through as given, including null, with no local check.
remoteObject.addStringArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("setEffectiveDate");
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("setEffectiveDate",t);
    }  
  }
  
  @Override
public String getExpirationDate() {
    java.lang.String ret = null;
    Object t=null;
    try {
      t = _RemoteObject_enter("getExpirationDate");
      remoteObject.clearArguments();
remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getExpirationDate");
      ret = remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("getExpirationDate",t);
    }  
    return ret;
  }
  
  @Override
public void setExpirationDate(String arg0) {
    Object t=null;
    try {
      t = _RemoteObject_enter("setExpirationDate");
      remoteObject.clearArguments();
remoteObject.addStringArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("setExpirationDate");
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("setExpirationDate",t);
    }  
  }

  @Override
public String getExternalFlag() {
    java.lang.String ret = null;
    Object t=null;
    try {
      t = _RemoteObject_enter("getExternalFlag");
      remoteObject.clearArguments();
remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getExternalFlag");
      ret = remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("getExternalFlag",t);
    }  
    return ret;
  }
  
  @Override
public void setExternalFlag(String arg0) {
    Object t=null;
    try {
      t = _RemoteObject_enter("setExternalFlag");
      remoteObject.clearArguments();
remoteObject.addStringArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("setExternalFlag");
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("setExternalFlag",t);
    }  
  }
  
  /**
   * Numeric getter with the same shape as the string getters. The result is 0 when a caught
   * exception is broadcast, which matches a real remote 0.
   */
  @Override
public double getAvailSLOId() {
    // 0 is both the initial value and the value returned on failure.
    double ret = 0;
    Object t=null;
    try {
      t = _RemoteObject_enter("getAvailSLOId");
      remoteObject.clearArguments();
// Placeholder 0 reserves a double slot for the result, read back with getDoubleArgument after the
// invoke.
remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("getAvailSLOId");
      // The slot type must match the one added above; reading it as a string would not match the
      // double placeholder.
      ret = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("getAvailSLOId",t);
    }  
    return ret;
  }
  
  /**
   * Sends the double with pmode. Each setter sends exactly one argument, so the remote method must
   * expect one.
   */
  @Override
public void setAvailSLOId(double arg0) {
    Object t=null;
    try {
      t = _RemoteObject_enter("setAvailSLOId");
      remoteObject.clearArguments();
// A Java double is sent as is, and any rounding or range rule for an identifier is left to the
// remote side.
remoteObject.addDoubleArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("setAvailSLOId");
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("setAvailSLOId",t);
    }  
  }
  
  @Override
public double getCompSLOId() {
    double ret = 0;
    Object t=null;
    try {
      t = _RemoteObject_enter("getCompSLOId");
      remoteObject.clearArguments();
remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("getCompSLOId");
      ret = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("getCompSLOId",t);
    }  
    return ret;
  }
  
  @Override
public void setCompSLOId(double arg0) {
    Object t=null;
    try {
      t = _RemoteObject_enter("setCompSLOId");
      remoteObject.clearArguments();
remoteObject.addDoubleArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("setCompSLOId");
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("setCompSLOId",t);
    }  
  }
  
  @Override
public double getRespSLOId() {
    double ret = 0;
    Object t=null;
    try {
      t = _RemoteObject_enter("getRespSLOId");
      remoteObject.clearArguments();
remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("getRespSLOId");
      ret = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("getRespSLOId",t);
    }  
    return ret;
  }
  
  @Override
public void setRespSLOId(double arg0) {
    Object t=null;
    try {
      t = _RemoteObject_enter("setRespSLOId");
      remoteObject.clearArguments();
remoteObject.addDoubleArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("setRespSLOId");
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("setRespSLOId",t);
    }  
  }
  
  @Override
public double getThruSLOId() {
    double ret = 0;
    Object t=null;
    try {
      t = _RemoteObject_enter("getThruSLOId");
      remoteObject.clearArguments();
remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("getThruSLOId");
      ret = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("getThruSLOId",t);
    }  
    return ret;
  }
  
  @Override
public void setThruSLOId(double arg0) {
    Object t=null;
    try {
      t = _RemoteObject_enter("setThruSLOId");
      remoteObject.clearArguments();
remoteObject.addDoubleArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("setThruSLOId");
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("setThruSLOId",t);
    }  
  }
  
  @Override
public String getBeginTime() {
    java.lang.String ret = null;
    Object t=null;
    try {
      t = _RemoteObject_enter("getBeginTime");
      remoteObject.clearArguments();
remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getBeginTime");
      ret = remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("getBeginTime",t);
    }  
    return ret;
  }
  
  @Override
public void setBeginTime(String arg0) {
    Object t=null;
    try {
      t = _RemoteObject_enter("setBeginTime");
      remoteObject.clearArguments();
remoteObject.addStringArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("setBeginTime");
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("setBeginTime",t);
    }  
  }
  
  @Override
public String getEndTime() {
    java.lang.String ret = null;
    Object t=null;
    try {
      t = _RemoteObject_enter("getEndTime");
      remoteObject.clearArguments();
remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getEndTime");
      ret = remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("getEndTime",t);
    }  
    return ret;
  }
  
  @Override
public void setEndTime(String arg0) {
    Object t=null;
    try {
      t = _RemoteObject_enter("setEndTime");
      remoteObject.clearArguments();
remoteObject.addStringArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("setEndTime");
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("setEndTime",t);
    }  
  }
  
  @Override
public String getBeginDate() {
    java.lang.String ret = null;
    Object t=null;
    try {
      t = _RemoteObject_enter("getBeginDate");
      remoteObject.clearArguments();
remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getBeginDate");
      ret = remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("getBeginDate",t);
    }  
    return ret;
  }
  
  @Override
public void setBeginDate(String arg0) {
    Object t=null;
    try {
      t = _RemoteObject_enter("setBeginDate");
      remoteObject.clearArguments();
remoteObject.addStringArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("setBeginDate");
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("setBeginDate",t);
    }  
  }
  
  @Override
public String getEndDate() {
    java.lang.String ret = null;
    Object t=null;
    try {
      t = _RemoteObject_enter("getEndDate");
      remoteObject.clearArguments();
remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getEndDate");
      ret = remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("getEndDate",t);
    }  
    return ret;
  }
  
  @Override
public void setEndDate(String arg0) {
    Object t=null;
    try {
      t = _RemoteObject_enter("setEndDate");
      remoteObject.clearArguments();
remoteObject.addStringArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("setEndDate");
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("setEndDate",t);
    }  
  }
  
  /**
   * The setter comes before its getter here. Order within the class has no effect, since each call
   * is independent.
   */
  @Override
public void setRecurrencePattern(String arg0) {
    Object t=null;
    try {
      t = _RemoteObject_enter("setRecurrencePattern");
      remoteObject.clearArguments();
remoteObject.addStringArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("setRecurrencePattern");
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("setRecurrencePattern",t);
    }  
  }

  /**
   * Reads back what setRecurrencePattern stored only if the remote side keeps it; this class
   * caches nothing locally.
   */
  @Override
public String getRecurrencePattern() {
    java.lang.String ret = null;
    Object t=null;
    try {
      t = _RemoteObject_enter("getRecurrencePattern");
      remoteObject.clearArguments();
remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getRecurrencePattern");
      ret = remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("getRecurrencePattern",t);
    }  
    return ret;
  }
  
  /**
   * A day number goes across as a double, and no range such as 1 to 31 is checked locally.
   */
  @Override
public void setDayOfMonth(double arg0) {
    Object t=null;
    try {
      t = _RemoteObject_enter("setDayOfMonth");
      remoteObject.clearArguments();
remoteObject.addDoubleArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("setDayOfMonth");
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("setDayOfMonth",t);
    }  
  }
  
  @Override
public double getDayOfMonth() {
    double ret = 0;
    Object t=null;
    try {
      t = _RemoteObject_enter("getDayOfMonth");
      remoteObject.clearArguments();
// Same placeholder pattern as the other numeric getters: 0 with mode 12, overwritten by the remote
// result.
remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("getDayOfMonth");
      ret = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("getDayOfMonth",t);
    }  
    return ret;
  }
  
  /**
   * The week number is sent as a double without a range check here.
   */
  @Override
public void setWeekInMonth(double arg0) {
    Object t=null;
    try {
      t = _RemoteObject_enter("setWeekInMonth");
      remoteObject.clearArguments();
remoteObject.addDoubleArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("setWeekInMonth");
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("setWeekInMonth",t);
    }  
  }
  
  @Override
public double getWeekInMonth() {
    double ret = 0;
    Object t=null;
    try {
      t = _RemoteObject_enter("getWeekInMonth");
      remoteObject.clearArguments();
remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("getWeekInMonth");
      ret = remoteObject.getDoubleArgument();
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("getWeekInMonth",t);
    }  
    return ret;
  }
  
  /**
   * Unlike the day and week values, this one is a string, so it uses the string argument slot.
   */
  @Override
public void setLastDayOfMonth(String arg0) {
    Object t=null;
    try {
      t = _RemoteObject_enter("setLastDayOfMonth");
      remoteObject.clearArguments();
remoteObject.addStringArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("setLastDayOfMonth");
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("setLastDayOfMonth",t);
    }  
  }
  
  @Override
public String getLastDayOfMonth() {
    java.lang.String ret = null;
    Object t=null;
    try {
      t = _RemoteObject_enter("getLastDayOfMonth");
      remoteObject.clearArguments();
remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getLastDayOfMonth");
      ret = remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("getLastDayOfMonth",t);
    }  
    return ret;
  }

  /**
   * The day-of-week accessors follow the same string get and set pattern. Each is a separate round
   * trip, so reading all days takes one remote call per day.
   */
  @Override
public String getSunday() {
    java.lang.String ret = null;
    Object t=null;
    try {
      t = _RemoteObject_enter("getSunday");
      remoteObject.clearArguments();
remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getSunday");
      ret = remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("getSunday",t);
    }  
    return ret;
  }

  /**
   * The value is stored only remotely; a failed call leaves no local trace beyond the broadcast.
   */
  @Override
public void setSunday(String arg0) {
    Object t=null;
    try {
      t = _RemoteObject_enter("setSunday");
      remoteObject.clearArguments();
remoteObject.addStringArgument(arg0, pmode);
      remoteObject.invokeRemoteMethod("setSunday");
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("setSunday",t);
    }  
  }

  /**
   * Same shape as getSunday: a null placeholder, an invoke by name, and a read-back of the string
   * slot.
   */
  @Override
public String getMonday() {
    java.lang.String ret = null;
    Object t=null;
    try {
      t = _RemoteObject_enter("getMonday");
      remoteObject.clearArguments();
remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getMonday");
      ret = remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("getMonday",t);
    }  
    return ret;
  }

}
