/*
 * Client-side proxy that forwards each session operation to a remote server object through one
 * AfRequestInterface request handle. Every call follows one pattern: get an entry token, clear the
 * argument list, push either the caller's value with the current pmode or a result placeholder
 * with mode 12, invoke the remote method by name, read any result back, and hand the token to exit
 * in a finally block. The handle and pmode are set only by _RemoteObject_getInstance or
 * _RemoteObject_newInstance, so one of them must run before any remote call, and stop clears them
 * again. Server-busy and remote failures go to _RemoteObject_broadcast instead of being thrown
 * here, so when broadcast returns the method returns its starting result.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

/**
 * Implements DelegationModelInterface through _getDelegateClass, which names the delegate class by
 * string and loads it on demand.
 */
public class _rprxJ2SLMSERVERSESSION extends J2BaseClient
  implements SLMSERVERSESSIONInterface, DelegationModelInterface
{
  /**
   * Shared by every method of this proxy; null until _RemoteObject_getInstance or
   * _RemoteObject_newInstance runs and null again after stop, so a call in those states fails with
   * a NullPointerException that none of the catch blocks handle.
   */
  protected AfRequestInterface remoteObject; 
  protected String name;
  protected String methodName;
  /**
   * Mode sent with caller-supplied setter arguments: 0 before setup, 11 or 10 after it depending
   * on _RemoteObject_updateParms, and 0 again after stop.
   */
  protected int pmode;
  /**
   * Static, so one lazily loaded Class for java.lang.Object is shared by all instances;
   * getObjectCache passes it to _j2bc_getObject as the result type.
   */
  static Class objectClass = null;
  /**
   * Static cache filled by the first _getDelegateClass call and reused by every instance
   * afterwards.
   */
  static Class delegateClass = null;

  public void _RemoteObject_getInstance()
    throws Exception
  {
    // Base setup runs first; only after it are pmode and the request handle taken from the base
    // client.
    super._RemoteObject_getInstance();
    pmode = _RemoteObject_updateParms() ? 11 : 10; //Remove AFOPTION_UPDATE_PARMS in PMODE if NOUPDATE
    // If the utility object is not an AfRequestInterface, the cast throws ClassCastException,
    // which leaves this method under its throws Exception clause.
    remoteObject=(AfRequestInterface)_RemoteObject_getUtility();
  }
  
  public void _RemoteObject_newInstance()
    throws Exception
  {
    // Mirrors _RemoteObject_getInstance: pmode and the handle are derived the same way, and only
    // the base method called differs.
    super._RemoteObject_newInstance();
    pmode = _RemoteObject_updateParms() ? 11 : 10; //Remove AFOPTION_UPDATE_PARMS in PMODE if NOUPDATE
    remoteObject=(AfRequestInterface)_RemoteObject_getUtility();
  }
  
  public int _RemoteObject_version()
  {
    // Fixed value reported to the base client; no other method in this class reads it.
    return 12;
  }
  
  public Class _getDelegateClass()
  {
   // On the first call the delegate class is loaded by name and stored in the static field; later
   // calls return the cached Class. A missing class surfaces as NoClassDefFoundError from
   // loadClass.
   return delegateClass == null ? (delegateClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.SLMSERVERSESSIONDelegate")) : delegateClass;
  }
  
  public void stop()
  {
    // Fields are cleared before super.stop, so after stop every remote method hits a null handle
    // until a getInstance or newInstance call sets it up again.
    remoteObject = null;
    name = null;
    methodName = null;
    pmode = 0;
    super.stop();
  }
  
  public _rprxJ2SLMSERVERSESSION()
  {
    // The constructor only registers catalog path, remote name and local class name with the base
    // client; no connection is made and remoteObject stays null.
    _RemoteObject_setCatalog("SLMLIB.SLMENV.SLMSERVERSESSION.CLASS");
    _RemoteObject_setName("SLMSERVERSESSION");
    _RemoteObject_setReuseSingleDelegate(false); 
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.SLMSERVERSESSION"); 
  }
  
  
  public void _setRemoteHandle(Object obj){
	  
  }


  public String getPrefix()
  {
    // _Result starts as null and serves both as the placeholder argument and as the value returned
    // when the call fails.
    java.lang.String _Result = null;
    Object myId = null;
    try
    {
      // The token returned here is kept in myId so the finally block can give it back to
      // _RemoteObject_exit under the same method name.
      myId = _RemoteObject_enter("getPrefix");
      // remoteObject is one handle reused by all methods, so each call clears the argument list
      // before pushing its own arguments.
      remoteObject.clearArguments();
      // Getters push their placeholder with the fixed mode 12 rather than pmode, so the
      // updateParms choice made at setup does not apply to them.
      remoteObject.addStringArgument(_Result, 12);
      remoteObject.invokeRemoteMethod("getPrefix");
      // Reached only when invokeRemoteMethod returns normally; if it throws, this line is skipped
      // and the null set above is returned.
      _Result = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException _e)
    {
      // The busy timeout is passed on unchanged and not rethrown, so the caller of getPrefix sees
      // only the null result.
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      // RemoteSasException is rewrapped as an IOException built from its toString text alone, so
      // its stack trace and cause are not carried along.
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      // Being in finally, exit runs for every outcome, including uncaught runtime exceptions; if
      // _RemoteObject_enter itself failed, exit receives a null token.
      _RemoteObject_exit("getPrefix", myId);
    }
    return _Result;
  }

  public void setShareService(String serviceName)
  {
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("setShareService");
      remoteObject.clearArguments();
      // Setters send the caller's value with pmode, so the choice made at setup applies to every
      // setter; for example, when _RemoteObject_updateParms returned true at setup, serviceName
      // goes out with mode 11, otherwise with 10.
      remoteObject.addStringArgument(serviceName, pmode);
      // Nothing is read back; a failure in a setter shows only through the broadcast.
      remoteObject.invokeRemoteMethod("setShareService");
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("setShareService", myId);
    }
  }

  public String getShareService()
  {
    java.lang.String _Result = null;
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("getShareService");
      remoteObject.clearArguments();
      // The proxy keeps no local copy of the share service, so each get is a round trip to the
      // server.
      remoteObject.addStringArgument(_Result, 12);
      remoteObject.invokeRemoteMethod("getShareService");
      _Result = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getShareService", myId);
    }
    return _Result;
  }

  public void setEnvironmentPath(String environment)
  {
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("setEnvironmentPath");
      remoteObject.clearArguments();
      // No null or empty check: environment is handed to addStringArgument exactly as received.
      remoteObject.addStringArgument(environment, pmode);
      remoteObject.invokeRemoteMethod("setEnvironmentPath");
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("setEnvironmentPath", myId);
    }
  }
  
  public String getEnvironmentPath()
  {
    java.lang.String _Result = null;
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("getEnvironmentPath");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_Result, 12);
      remoteObject.invokeRemoteMethod("getEnvironmentPath");
      _Result = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getEnvironmentPath", myId);
    }
    return _Result;
  }

  public void setMacroLocation(String macroLocation)
  {
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("setMacroLocation");
      remoteObject.clearArguments();
      // Same setter pattern as setShareService; the value goes out with pmode and nothing comes
      // back.
      remoteObject.addStringArgument(macroLocation, pmode);
      remoteObject.invokeRemoteMethod("setMacroLocation");
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("setMacroLocation", myId);
    }
  }

  public String getMacroLocation()
  {
    java.lang.String _Result = null;
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("getMacroLocation");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_Result, 12);
      remoteObject.invokeRemoteMethod("getMacroLocation");
      // Read back as a string only after the remote call returned; null on any broadcast failure.
      _Result = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getMacroLocation", myId);
    }
    return _Result;
  }

  public void setAggregationTimePeriod(double period)
  {
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("setAggregationTimePeriod");
      remoteObject.clearArguments();
      // Double variant of the setter pattern; there is no range check, so zero or negative periods
      // are sent as given.
      remoteObject.addDoubleArgument(period, pmode);
      remoteObject.invokeRemoteMethod("setAggregationTimePeriod");
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("setAggregationTimePeriod", myId);
    }
  }

  public java.lang.Object getObjectCache()
  {
    java.lang.Object _Result = null;
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("getObjectCache");
      remoteObject.clearArguments();
      // The slot pushed is a double 0.0 with mode 12, while the result is read through the base
      // client's _j2bc_getObject rather than a typed getter on remoteObject.
      remoteObject.addDoubleArgument(0.0D, 12);
      remoteObject.invokeRemoteMethod("getObjectCache");
      // Passing java.lang.Object as the target type makes the result untyped, so callers must cast
      // it themselves; the Class is loaded once and cached in objectClass.
      _Result = _j2bc_getObject((objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass);
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getObjectCache", myId);
    }
    return _Result;
  }
  
  public void clearObjectCache()
  {
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("clearObjectCache");
      remoteObject.clearArguments();
      // No arguments are pushed, so the request goes out with the list just cleared.
      remoteObject.invokeRemoteMethod("clearObjectCache");
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("clearObjectCache", myId);
    }
  }
  
  public void registerDataSourceConnections(HListInterface connections)
  {
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("registerDataSourceConnections");
      remoteObject.clearArguments();
      // The list is sent whole with pmode; the proxy does not inspect or validate its entries.
      remoteObject.addListArgument(connections, pmode);
      remoteObject.invokeRemoteMethod("registerDataSourceConnections");
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("registerDataSourceConnections", myId);
    }
  }

  public double getAggregationTimePeriod()
  {
    // A failed call returns 0.0, which a caller cannot tell apart from a real zero period.
    double _Result = 0.0D;
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("getAggregationTimePeriod");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(_Result, 12);
      remoteObject.invokeRemoteMethod("getAggregationTimePeriod");
      // Read with getDoubleArgument to match the double placeholder pushed before the call.
      _Result = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getAggregationTimePeriod", myId);
    }
    return _Result;
  }

  public void setStatus(String status)
  {
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("setStatus");
      remoteObject.clearArguments();
      // Same string setter pattern; status is sent with pmode and not kept locally.
      remoteObject.addStringArgument(status, pmode);
      remoteObject.invokeRemoteMethod("setStatus");
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("setStatus", myId);
    }
  }

  public String getStatus()
  {
    java.lang.String _Result = null;
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("getStatus");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_Result, 12);
      remoteObject.invokeRemoteMethod("getStatus");
      // Returns null when the call fails, so callers should treat null as "status unknown" rather
      // than as a value.
      _Result = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getStatus", myId);
    }
    return _Result;
  }

  public String getOperatingSystem()
  {
    java.lang.String _Result = null;
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("getOperatingSystem");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_Result, 12);
      remoteObject.invokeRemoteMethod("getOperatingSystem");
      // Same getter pattern as getPrefix; the string comes straight from the server with no
      // caching.
      _Result = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getOperatingSystem", myId);
    }
    return _Result;
  }

  public String getReadAccessString()
  {
    java.lang.String _Result = null;
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("getReadAccessString");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_Result, 12);
      remoteObject.invokeRemoteMethod("getReadAccessString");
      // Read back as a string after the call; null when the remote call failed.
      _Result = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getReadAccessString", myId);
    }
    return _Result;
  }

  public String getWriteAccessString()
  {
    java.lang.String _Result = null;
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("getWriteAccessString");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_Result, 12);
      remoteObject.invokeRemoteMethod("getWriteAccessString");
      // Same as getReadAccessString but for the write-access method name.
      _Result = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getWriteAccessString", myId);
    }
    return _Result;
  }

  public String getFileSeparatorString()
  {
    java.lang.String _Result = null;
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("getFileSeparatorString");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_Result, 12);
      remoteObject.invokeRemoteMethod("getFileSeparatorString");
      // The separator is fetched from the server each time rather than taken from the local JVM.
      _Result = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getFileSeparatorString", myId);
    }
    return _Result;
  }

  public HListInterface getSessionDataList()
  {
    HListInterface _Result = null;
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("getSessionDataList");
      remoteObject.clearArguments();
      // List variant of the getter pattern: a null list goes out with mode 12 and the result is
      // read with getListArgument, so failure yields null.
      remoteObject.addListArgument(_Result, 12);
      remoteObject.invokeRemoteMethod("getSessionDataList");
      _Result = remoteObject.getListArgument();
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getSessionDataList", myId);
    }
    return _Result;
  }
  
  public void setUsername(String username)
  {
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("setUsername");
      remoteObject.clearArguments();
      // Same string setter pattern; the proxy keeps no copy of the username.
      remoteObject.addStringArgument(username, pmode);
      remoteObject.invokeRemoteMethod("setUsername");
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("setUsername", myId);
    }
  }
  
  public String getUsername()
  {
    java.lang.String _Result = null;
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("getUsername");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_Result, 12);
      remoteObject.invokeRemoteMethod("getUsername");
      _Result = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getUsername", myId);
    }
    return _Result;
  }

  public void setUserid(String userid)
  {
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("setUserid");
      remoteObject.clearArguments();
      // Sent with pmode like every other setter; nothing is read back.
      remoteObject.addStringArgument(userid, pmode);
      remoteObject.invokeRemoteMethod("setUserid");
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("setUserid", myId);
    }
  }

  public void setPassword(String password)
  {
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("setPassword");
      remoteObject.clearArguments();
      // Passed to the request handle as a plain string argument with pmode, like the other
      // setters; the proxy keeps no copy.
      remoteObject.addStringArgument(password, pmode);
      remoteObject.invokeRemoteMethod("setPassword");
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("setPassword", myId);
    }
  }

  public void getVersionInfo()
  {
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("getVersionInfo");
      remoteObject.clearArguments();
      // Sends no arguments and reads nothing back, so no value from this call reaches the caller.
      remoteObject.invokeRemoteMethod("getVersionInfo");
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("getVersionInfo", myId);
    }
  }

  public double createEnvironmentDatabase()
  {
    double _Result = 0.0D;
    Object myId = null;
    try
    {
      // The create, initialize and allocate calls are independent proxies; no ordering among them
      // is enforced here, so any required sequence must be kept by the caller.
      myId = _RemoteObject_enter("createEnvironmentDatabase");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(_Result, 12);
      remoteObject.invokeRemoteMethod("createEnvironmentDatabase");
      // The double result is whatever the server puts in the slot; 0.0 when the call fails.
      _Result = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("createEnvironmentDatabase", myId);
    }
    return _Result;
  }

  public double initializeEnvironmentDatabase()
  {
    double _Result = 0.0D;
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("initializeEnvironmentDatabase");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(_Result, 12);
      remoteObject.invokeRemoteMethod("initializeEnvironmentDatabase");
      // Same double round trip as createEnvironmentDatabase, under its own method name.
      _Result = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("initializeEnvironmentDatabase", myId);
    }
    return _Result;
  }

  public double allocateEnvironmentDatabase()
  {
    double _Result = 0.0D;
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("allocateEnvironmentDatabase");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(_Result, 12);
      remoteObject.invokeRemoteMethod("allocateEnvironmentDatabase");
      // Same double round trip; a failure again leaves 0.0.
      _Result = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("allocateEnvironmentDatabase", myId);
    }
    return _Result;
  }

  public String verifyEnvironment()
  {
    java.lang.String _Result = null;
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("verifyEnvironment");
      remoteObject.clearArguments();
      remoteObject.addStringArgument(_Result, 12);
      remoteObject.invokeRemoteMethod("verifyEnvironment");
      // The string result comes straight from the server; null on failure.
      _Result = remoteObject.getStringArgument();
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("verifyEnvironment", myId);
    }
    return _Result;
  }

  public double activate()
  {
    double _Result = 0.0D;
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("activate");
      remoteObject.clearArguments();
      remoteObject.addDoubleArgument(_Result, 12);
      remoteObject.invokeRemoteMethod("activate");
      // Returns the server's double result, or 0.0 when the call fails and broadcast returns.
      _Result = remoteObject.getDoubleArgument();
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("activate", myId);
    }
    return _Result;
  }
  
  public void deactivate() 
  {
    Object myId = null;
    try
    {
      myId = _RemoteObject_enter("deactivate");
      remoteObject.clearArguments();
      // Sends no arguments and reads nothing back; it calls the server's "deactivate" method by
      // name.
      remoteObject.invokeRemoteMethod("deactivate");
    }
    catch (ServerBusyTimeoutException _e)
    {
      _RemoteObject_broadcast(_e);
    }
    catch (RemoteSasException e)
    {
      _RemoteObject_broadcast(new java.io.IOException(e.toString()));
    }
    finally
    {
      _RemoteObject_exit("deactivate", myId);
    }
  }
										 
  static Class loadClass(String name)
  {
    try 
    {
      // Class.forName uses the class loader that loaded this proxy.
      return Class.forName(name);
    }
    catch (ClassNotFoundException e) 
    {
      // Turning the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error,
      // lets the lazy field initializers call loadClass inside expressions with no throws clause;
      // only the message is kept.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
