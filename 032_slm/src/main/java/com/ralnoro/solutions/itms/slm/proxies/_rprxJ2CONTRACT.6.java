package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import org.omg.CORBA.DoubleHolder;

/**
 * Proxy for remote object "CONTRACT" implementing
 * interface "CONTRACTInterface" and
 * delegation model interface "DelegationModelInterface".
 */
public class _rprxJ2CONTRACT extends J2BaseClient
  implements CONTRACTInterface, DelegationModelInterface {

  /**
   * Argument buffer shared by every call on this proxy. Each method clears it before filling it,
   * so calls must not overlap on one instance, or one call's arguments would mix with another's.
   */
  protected AfRequestInterface remoteObject;
  /**
   * Mode passed with each caller-supplied argument. Return slots use the fixed value 12 instead,
   * so both kinds of slot are kept apart in every method.
   */
  protected int pmode;
  /**
   * Cached Class for java.lang.Object, filled on first use by getOutageCode. Two threads may both
   * fill it at once, which is harmless because they store the same Class.
   */
  static Class class$java$lang$Object;

  /**
   * Returns 0.0 when the server is busy or the remote call fails, after broadcasting the error.
   * Callers cannot tell that case from a genuine 0.0 result.
   */
  public double activatePDB(Object contractSDA, String pdbJSON) {

    double ret = 0.0;
    Object _o = null;

    try {
      // The token from enter must reach exit in the finally block. If enter itself throws, _o is
      // still null, and exit receives null.
      _o = _RemoteObject_enter("activatePDB");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      // Placeholder for the double return value. It goes in before the parameters so that the
      // result occupies the first slot that getDoubleArgument reads back.
      remoteObject.addDoubleArgument(0.0, 12);
      // Object arguments go through the base-class helper rather than straight onto remoteObject.
      // The helper takes the same pmode as the string arguments.
      _j2bc_addObjectArgument(contractSDA, pmode);
      remoteObject.addStringArgument(pdbJSON, pmode);
      remoteObject.invokeRemoteMethod("activatePDB");

      // Retrieve the return value from the remote method
      ret = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException t) {
      // The busy timeout is handed to listeners and not rethrown, so execution falls through to
      // return the default value.
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      // Only the message text of the remote exception survives. It is wrapped as an IOException
      // before listeners receive it.
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      // Runs on success, on the two caught failures, and also when any other exception escapes, so
      // the enter/exit pairing always holds.
      _RemoteObject_exit("activatePDB", _o);
    }

    return ret;
  }

  /**
   * Takes no parameters, so the return slot is the only argument sent.
   */
  public double setPDBStartOfWeek() {

    double ret = 0.0;
    Object _o = null;

    try {
      _o = _RemoteObject_enter("setPDBStartOfWeek");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      remoteObject.invokeRemoteMethod("setPDBStartOfWeek");

      // Retrieve the return value from the remote method
      ret = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("setPDBStartOfWeek", _o);
    }

    return ret;
  }

  /**
   * Same layout as activatePDB: return slot, then the object, then the string. A failure yields
   * 0.0.
   */
  public double Rollup(Object contractSDA, String rollUpScore) {

    double ret = 0.0;
    Object _o = null;

    try {
      _o = _RemoteObject_enter("Rollup");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      _j2bc_addObjectArgument(contractSDA, pmode);
      remoteObject.addStringArgument(rollUpScore, pmode);
      remoteObject.invokeRemoteMethod("Rollup");

      // Retrieve the return value from the remote method
      ret = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("Rollup", _o);
    }

    return ret;
  }

  /**
   * Returns null when the call fails. It does not return an empty list, so callers must check for
   * null.
   */
  public HListInterface getAllDataSourceConnections() {

    HListInterface ret = null;
    Object _o = null;

    try {
      _o = _RemoteObject_enter("getAllDataSourceConnections");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      // Null list placeholder that reserves the return slot. getListArgument reads the remote
      // result back from it.
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getAllDataSourceConnections");

      // Retrieve the return value from the remote method
      ret = remoteObject.getListArgument();

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("getAllDataSourceConnections", _o);
    }

    return ret;
  }

  /**
   * Same protocol as getAllDataSourceConnections. It yields null on a busy server or a remote
   * error.
   */
  public HListInterface getUnsafeRemoteConnections() {

    HListInterface ret = null;
    Object _o = null;

    try {
      _o = _RemoteObject_enter("getUnsafeRemoteConnections");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getUnsafeRemoteConnections");

      // Retrieve the return value from the remote method
      ret = remoteObject.getListArgument();

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("getUnsafeRemoteConnections", _o);
    }

    return ret;
  }

  /**
   * The code string is sent after the return slot. A failure leaves the result at 0.0.
   */
  public double generateETLJob(String code) {

    double ret = 0.0;
    Object _o = null;

    try {
      _o = _RemoteObject_enter("generateETLJob");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      remoteObject.addStringArgument(code, pmode);
      remoteObject.invokeRemoteMethod("generateETLJob");

      // Retrieve the return value from the remote method
      ret = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("generateETLJob", _o);
    }

    return ret;
  }

  /**
   * Same argument layout as generateETLJob. Only the remote method name differs.
   */
  public double generateValidateJob(String code) {

    double ret = 0.0;
    Object _o = null;

    try {
      _o = _RemoteObject_enter("generateValidateJob");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      remoteObject.addStringArgument(code, pmode);
      remoteObject.invokeRemoteMethod("generateValidateJob");

      // Retrieve the return value from the remote method
      ret = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("generateValidateJob", _o);
    }

    return ret;
  }

  /**
   * Same argument layout as generateETLJob. Only the remote method name differs.
   */
  public double generateSynchronizeJob(String code) {

    double ret = 0.0;
    Object _o = null;

    try {
      _o = _RemoteObject_enter("generateSynchronizeJob");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      remoteObject.addStringArgument(code, pmode);
      remoteObject.invokeRemoteMethod("generateSynchronizeJob");

      // Retrieve the return value from the remote method
      ret = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("generateSynchronizeJob", _o);
    }

    return ret;
  }

  /**
   * Takes no parameters. The result comes back through the single return slot, and a failure gives
   * 0.0.
   */
  public double validateForETL() {

    double ret = 0.0;
    Object _o = null;

    try {
      _o = _RemoteObject_enter("validateForETL");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      remoteObject.invokeRemoteMethod("validateForETL");

      // Retrieve the return value from the remote method
      ret = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("validateForETL", _o);
    }

    return ret;
  }

  // Returns the validation log.
  public HListInterface getValidationLog() {

    HListInterface ret = null;
    Object _o = null;

    try {
      _o = _RemoteObject_enter("getValidationLog");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getValidationLog");

      // Retrieve the return value from the remote method
      ret = remoteObject.getListArgument();

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("getValidationLog", _o);
    }

    return ret;
  }

  /**
   * Takes no parameters. A failure gives 0.0, just as a real zero result would.
   */
  public double synchronizeContract() {

    double ret = 0.0;
    Object _o = null;

    try {
      _o = _RemoteObject_enter("synchronizeContract");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      remoteObject.invokeRemoteMethod("synchronizeContract");

      // Retrieve the return value from the remote method
      ret = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("synchronizeContract", _o);
    }

    return ret;
  }

  // Returns the synchronization log.
  public HListInterface getSynchronizeLog() {

    HListInterface ret = null;
    Object _o = null;

    try {
      _o = _RemoteObject_enter("getSynchronizeLog");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getSynchronizeLog");

      // Retrieve the return value from the remote method
      ret = remoteObject.getListArgument();

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("getSynchronizeLog", _o);
    }

    return ret;
  }

  /**
   * Takes no parameters. The outcome of the remote call is reported only through the returned
   * double.
   */
  public double etl() {

    double ret = 0.0;
    Object _o = null;

    try {
      _o = _RemoteObject_enter("etl");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      remoteObject.invokeRemoteMethod("etl");

      // Retrieve the return value from the remote method
      ret = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("etl", _o);
    }

    return ret;
  }

  // Retrieves the log of the ETL
  public HListInterface getETLLog() {

    HListInterface ret = null;
    Object _o = null;

    try {
      _o = _RemoteObject_enter("getETLLog");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      remoteObject.addListArgument(null, 12);
      remoteObject.invokeRemoteMethod("getETLLog");

      // Retrieve the return value from the remote method
      ret = remoteObject.getListArgument();

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("getETLLog", _o);
    }

    return ret;
  }

  /**
   * No return slot is pushed because nothing is read back. The string is therefore the first and
   * only argument.
   */
  public void notifyParentAboutChildChange(String md5AndAction) {

    Object _o = null;

    try {
      _o = _RemoteObject_enter("notifyParentAboutChildChange");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      // Position zero holds this argument, since methods returning void do not reserve a result
      // slot.
      remoteObject.addStringArgument(md5AndAction, pmode);
      remoteObject.invokeRemoteMethod("notifyParentAboutChildChange");

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("notifyParentAboutChildChange", _o);
    }

    return;
  }

  /**
   * A failure is reported to listeners, and the caller then receives 0.0.
   */
  public double createPDBTable(Object contractSDA) {

    double ret = 0.0;
    Object _o = null;

    try {
      _o = _RemoteObject_enter("createPDBTable");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      _j2bc_addObjectArgument(contractSDA, pmode);
      remoteObject.invokeRemoteMethod("createPDBTable");

      // Retrieve the return value from the remote method
      ret = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("createPDBTable", _o);
    }

    return ret;
  }

  /**
   * Returns void, so errors show up only through the broadcast listeners, never through the return
   * value.
   */
  public void registerSynchAction(String action) {

    Object _o = null;

    try {
      _o = _RemoteObject_enter("registerSynchAction");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      remoteObject.addStringArgument(action, pmode);
      remoteObject.invokeRemoteMethod("registerSynchAction");

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("registerSynchAction", _o);
    }

    return;
  }

  /**
   * The objective must come before the action, because the remote side reads the arguments in this
   * order.
   */
  public void registerSynchActionPerObjective(String objective, String action) {

    Object _o = null;

    try {
      _o = _RemoteObject_enter("registerSynchActionPerObjective");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      remoteObject.addStringArgument(objective, pmode);
      remoteObject.addStringArgument(action, pmode);
      remoteObject.invokeRemoteMethod("registerSynchActionPerObjective");

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("registerSynchActionPerObjective", _o);
    }

    return;
  }

  /**
   * The holder is sent as a plain object argument. Nothing in this method copies a remote value
   * back into it after the call.
   */
  public double synchChildren(Object sdaOriginator, DoubleHolder operations) {

    double ret = 0.0;
    Object _o = null;

    try {
      _o = _RemoteObject_enter("synchChildren");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      _j2bc_addObjectArgument(sdaOriginator, pmode);
      // Order matters here: the originator goes second and the holder third, both after the return
      // slot.
      _j2bc_addObjectArgument(operations, pmode);
      remoteObject.invokeRemoteMethod("synchChildren");

      // Retrieve the return value from the remote method
      ret = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("synchChildren", _o);
    }

    return ret;
  }

  /**
   * Sends one object argument after the return slot. A failure yields 0.0.
   */
  public double synch(Object objectSDA) {

    double ret = 0.0;
    Object _o = null;

    try {
      _o = _RemoteObject_enter("synch");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      _j2bc_addObjectArgument(objectSDA, pmode);
      remoteObject.invokeRemoteMethod("synch");

      // Retrieve the return value from the remote method
      ret = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("synch", _o);
    }

    return ret;
  }

  // Checks if action should be synched
  public double isSynchAction(String action) {

    double ret = 0.0;
    Object _o = null;

    try {
      _o = _RemoteObject_enter("isSynchAction");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      remoteObject.addStringArgument(action, pmode);
      remoteObject.invokeRemoteMethod("isSynchAction");

      // Retrieve the return value from the remote method
      ret = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("isSynchAction", _o);
    }

    return ret;
  }

  // Returns node type
  public String getNodeType() {

    // Returns null on failure, which looks the same as a remote null.
    String ret = null;
    Object _o = null;

    try {
      _o = _RemoteObject_enter("getNodeType");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      // Null string placeholder that reserves the string return slot. It is read back by
      // getStringArgument.
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getNodeType");

      // Retrieve the return value from the remote method
      ret = remoteObject.getStringArgument();

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("getNodeType", _o);
    }

    return ret;
  }

  /**
   * The return slot is reserved as a double, but the result is read back as an Object through the
   * base-class helper.
   */
  public Object getOutageCode() {

    // Stays null if the call fails.
    Object ret = null;
    Object _o = null;

    try {
      _o = _RemoteObject_enter("getOutageCode");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(0.0, 12);
      remoteObject.invokeRemoteMethod("getOutageCode");

      // Retrieve the return value from the remote method
      ret = _j2bc_getObject(class$java$lang$Object == null
                            ? (class$java$lang$Object = class$("java.lang.Object"))
                            : class$java$lang$Object);

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("getOutageCode", _o);
    }

    return ret;
  }

  /**
   * Returns null on failure, so callers cannot tell a failed call from an unset name.
   */
  public String getTableName() {

    String ret = null;
    Object _o = null;

    try {
      _o = _RemoteObject_enter("getTableName");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getTableName");

      // Retrieve the return value from the remote method
      ret = remoteObject.getStringArgument();

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("getTableName", _o);
    }

    return ret;
  }

  /**
   * Setter with no result. A failure is only broadcast, and the caller gets no signal.
   */
  public void setTableName(String tableName) {

    Object _o = null;

    try {
      _o = _RemoteObject_enter("setTableName");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      remoteObject.addStringArgument(tableName, pmode);
      remoteObject.invokeRemoteMethod("setTableName");

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("setTableName", _o);
    }

    return;
  }

  /**
   * Returns the value as a string. It is null if the call fails.
   */
  public String getEarliestDataDatetime() {

    String ret = null;
    Object _o = null;

    try {
      _o = _RemoteObject_enter("getEarliestDataDatetime");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getEarliestDataDatetime");

      // Retrieve the return value from the remote method
      ret = remoteObject.getStringArgument();

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("getEarliestDataDatetime", _o);
    }

    return ret;
  }

  /**
   * The string is forwarded unchanged, and no format check happens on this side.
   */
  public void setEarliestDataDatetime(String earliestDataDatetime) {

    Object _o = null;

    try {
      _o = _RemoteObject_enter("setEarliestDataDatetime");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      remoteObject.addStringArgument(earliestDataDatetime, pmode);
      remoteObject.invokeRemoteMethod("setEarliestDataDatetime");

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("setEarliestDataDatetime", _o);
    }

    return;
  }

  /**
   * Returns the value as a string. It is null if the call fails.
   */
  public String getLatestDataDatetime() {

    String ret = null;
    Object _o = null;

    try {
      _o = _RemoteObject_enter("getLatestDataDatetime");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getLatestDataDatetime");

      // Retrieve the return value from the remote method
      ret = remoteObject.getStringArgument();

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("getLatestDataDatetime", _o);
    }

    return ret;
  }

  /**
   * The string is forwarded unchanged. A failure is only broadcast.
   */
  public void setLatestDataDatetime(String latestDataDatetime) {

    Object _o = null;

    try {
      _o = _RemoteObject_enter("setLatestDataDatetime");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      remoteObject.addStringArgument(latestDataDatetime, pmode);
      remoteObject.invokeRemoteMethod("setLatestDataDatetime");

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("setLatestDataDatetime", _o);
    }

    return;
  }

}
