/*
 * Serves a CONNECTION delegate through the RMI base server: nearly every public method forwards
 * its arguments unchanged to the CONNECTIONInterface held in mObject and returns the delegate's
 * String, double or HListInterface result as is. Each forwarded call is bracketed by the base
 * class's _RemoteObject_enter, which returns a token, and _RemoteObject_exit, which receives the
 * same method name and that token in a finally block. mObject is filled only by
 * _RemoteObject_newInstance or _RemoteObject_getInstance and cleared by stop, so one of the two
 * must run before any forwarded call. main starts the server through the base class's static
 * launcher under the name "CONNECTION".
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.rmi.RemoteException;

public class _rprxRemoteCONNECTIONServer
   extends RMIBaseServer  implements _rprxRemoteCONNECTION
   {
   /**
    * Delegate that receives every forwarded call; it is null until _RemoteObject_newInstance or
    * _RemoteObject_getInstance assigns it, and again after stop.
    */
   private CONNECTIONInterface mObject;
   /**
    * Copy of the base class's _RemoteObject_getDebug value, refreshed in the same two places that
    * refresh mObject and reset to false by stop.
    */
   private boolean mTracing;
   /**
    * Drops this class's own state before handing shutdown to the base class; a forwarded call made
    * after this and before a new instance call reaches a null mObject and fails with
    * NullPointerException.
    */
   public void stop()
      {
       // Clearing the reference here means this server no longer keeps the delegate reachable once
       // stopped.
       mObject = null;
       mTracing = false;
       // The base stop runs last, so the local fields are already reset by the time base shutdown
       // happens.
       super.stop();
      };
    /**
     *
     ** This is the constructor for the _rprxRemoteCONNECTIONServer class.
     *
     *
     * @exception java.rmi.RemoteException
     ** A RemoteException is thrown when an error occurs on the remote side.
     *
     *
     * @exception Exception
     ** A generic exception is thrown when an error occurs.
    **/
   public _rprxRemoteCONNECTIONServer()
    throws RemoteException,
           Exception
    {
     super();
     // Passes false to the base setting right after super(), so the setting is in place before
     // either _RemoteObject_newInstance or _RemoteObject_getInstance can read a delegate.
     _RMIBaseServer_setReuseSingleDelegate(false);
    }
   /**
     *
     ** This is the main entry point for the _rprxRemoteCONNECTIONServer class.
     *
    **/
      public static void main(String[] args)
      {
         // The first argument is the service name and the second this class's package; the
         // command-line arguments go to the base launcher unchanged.
         RMIBaseServer._RMIBaseServer_main("CONNECTION",
           "com.ralnoro.solutions.itms.slm.proxies"
         ,   args
         );
      }
   /**
    * Overrides the base hook so that the local delegate reference follows whatever instance the
    * base class has just prepared.
    */
   public void _RemoteObject_newInstance()
    throws RemoteException,
           Exception
   {
    // The base method runs first, so the delegate read on the next line is the one the base holds
    // after its own work, not an earlier one.
    super._RemoteObject_newInstance();
    // The cast throws ClassCastException if the base delegate does not implement
    // CONNECTIONInterface, and a null delegate leaves mObject null so later calls fail.
    mObject = (CONNECTIONInterface)_RMIBaseServer_getDelegate();
    // Refreshed together with mObject so both fields describe the same instance.
    mTracing = _RemoteObject_getDebug();
   }
   /**
    * Same steps as _RemoteObject_newInstance, reached through the base getInstance path; both must
    * keep the super call before reading the delegate.
    */
   public void _RemoteObject_getInstance()
    throws RemoteException,
           Exception
   {
    super._RemoteObject_getInstance();
    mObject = (CONNECTIONInterface)_RMIBaseServer_getDelegate();
    mTracing = _RemoteObject_getDebug();
   }
   /**
    * Empty body: the remote constructor hook does no work here, and all setup happens in the two
    * instance methods above.
    */
   public void _RemoteConstructor()
    throws RemoteException
   {
   }
   /**
    * Pattern used by every forwarded method below: enter with the method's own name, call the
    * delegate, then exit with the same name and the token from enter; for example getName with a
    * delegate returning "A" yields enter("getName") giving token t, then exit("getName", t), then
    * "A" returned.
    */
   public String getName()
    throws ServerBusyTimeoutException
   {
    // The null default only satisfies definite assignment; if the delegate throws, the exception
    // leaves the method and this value is never returned.
    String value = null;
    // Starts as null so the finally block can still call exit if _RemoteObject_enter itself
    // throws, in which case exit receives a null token.
    Object _o = null;
      try
      {
       // The name literal must match the method; a copied literal left unchanged would make enter
       // and exit report the call under the wrong name.
       _o = _RemoteObject_enter("getName");
      value = mObject.getName();
       }
      finally
      {
       // Runs on every path, whether the delegate returns normally or throws, so each enter is
       // always paired with one exit.
       _RemoteObject_exit("getName", _o );
      }
    return value;
   }
   /**
    * Returns the delegate's HListInterface result unchanged, so the caller gets exactly the object
    * the delegate built.
    */
   public HListInterface getParent()
    throws ServerBusyTimeoutException
   {
    HListInterface value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getParent");
      value = mObject.getParent();
       }
      finally
      {
       _RemoteObject_exit("getParent", _o );
      }
    return value;
   }
   /**
    * The double id passes through unchanged; for example load(12.0) calls mObject.load(12.0)
    * inside the enter and exit pair.
    */
   public HListInterface load(double pId)
    throws ServerBusyTimeoutException
   {
    HListInterface value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("load");
      value = mObject.load(pId);
       }
      finally
      {
       _RemoteObject_exit("load", _o );
      }
    return value;
   }
   /**
    * Void forwarders keep the same enter and exit pairing but have no result variable, so a
    * delegate exception is the only thing that reaches the caller.
    */
   public void setName(String pName)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("setName");
      mObject.setName(pName);
       }
      finally
      {
       _RemoteObject_exit("setName", _o );
      }
   }
   public HListInterface list()
    throws ServerBusyTimeoutException
   {
    HListInterface value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("list");
      value = mObject.list();
       }
      finally
      {
       _RemoteObject_exit("list", _o );
      }
    return value;
   }
   /**
    * Double results start from 0.0 only for definite assignment; the value the caller sees always
    * comes from the delegate.
    */
   public double save()
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("save");
      value = mObject.save();
       }
      finally
      {
       _RemoteObject_exit("save", _o );
      }
    return value;
   }
   public double delete()
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("delete");
      value = mObject.delete();
       }
      finally
      {
       _RemoteObject_exit("delete", _o );
      }
    return value;
   }
   public HListInterface duplicate()
    throws ServerBusyTimeoutException
   {
    HListInterface value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("duplicate");
      value = mObject.duplicate();
       }
      finally
      {
       _RemoteObject_exit("duplicate", _o );
      }
    return value;
   }
   /**
    * The URL argument is typed as Object and reaches the delegate without any type check here.
    */
   public double addURL(Object pURL)
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("addURL");
      value = mObject.addURL(pURL);
       }
      finally
      {
       _RemoteObject_exit("addURL", _o );
      }
    return value;
   }
   /**
    * Read-only forwarder; this class keeps no copy of the returned list, so each call asks the
    * delegate again.
    */
   public HListInterface getURLs()
    throws ServerBusyTimeoutException
   {
    HListInterface value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getURLs");
      value = mObject.getURLs();
       }
      finally
      {
       _RemoteObject_exit("getURLs", _o );
      }
    return value;
   }
   public String getPort()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getPort");
      value = mObject.getPort();
       }
      finally
      {
       _RemoteObject_exit("getPort", _o );
      }
    return value;
   }
   public double connect()
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("connect");
      value = mObject.connect();
       }
      finally
      {
       _RemoteObject_exit("connect", _o );
      }
    return value;
   }
   public double validate(Object pTarget)
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("validate");
      value = mObject.validate(pTarget);
       }
      finally
      {
       _RemoteObject_exit("validate", _o );
      }
    return value;
   }
   /**
    * All three arguments pass in declaration order; for example assign("a", "b", 1.0) becomes
    * mObject.assign("a", "b", 1.0).
    */
   public double assign(String pOption,String pProperty,double select)
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("assign");
      value = mObject.assign(pOption, pProperty, select);
       }
      finally
      {
       _RemoteObject_exit("assign", _o );
      }
    return value;
   }
   public double deassign(String pPath)
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("deassign");
      value = mObject.deassign(pPath);
       }
      finally
      {
       _RemoteObject_exit("deassign", _o );
      }
    return value;
   }
   /**
    * Target, name and method strings are forwarded positionally, so reordering the parameters here
    * without changing the delegate call would swap their meaning.
    */
   public double generateRlink(String pTarget,String pName,String pMethod)
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("generateRlink");
      value = mObject.generateRlink(pTarget, pName, pMethod);
       }
      finally
      {
       _RemoteObject_exit("generateRlink", _o );
      }
    return value;
   }
   public double uploadCatalog(String pCatalog,String pRevision)
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("uploadCatalog");
      value = mObject.uploadCatalog(pCatalog, pRevision);
       }
      finally
      {
       _RemoteObject_exit("uploadCatalog", _o );
      }
    return value;
   }
   /**
    * Four string arguments pass positionally to the delegate; no argument is checked for null or
    * empty here, that is left to the delegate.
    */
   public double uploadCatalogMember(String pCatalog,String pCatalogName,String pMember,String pType)
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("uploadCatalogMember");
      value = mObject.uploadCatalogMember(pCatalog, pCatalogName, pMember, pType);
       }
      finally
      {
       _RemoteObject_exit("uploadCatalogMember", _o );
      }
    return value;
   }
   /**
    * Nothing is returned to the caller; any outcome of the delegate's submit is visible only
    * through an exception or through later getter calls.
    */
   public void submit(String pMethod)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("submit");
      mObject.submit(pMethod);
       }
      finally
      {
       _RemoteObject_exit("submit", _o );
      }
   }
   /**
    * The delegate's answer comes back as a double rather than a boolean, so callers compare
    * numeric values.
    */
   public double isSlmServer()
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("isSlmServer");
      value = mObject.isSlmServer();
       }
      finally
      {
       _RemoteObject_exit("isSlmServer", _o );
      }
    return value;
   }
   /**
    * The double flag is forwarded as given; this class does not interpret it.
    */
   public double saveValues(double update)
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("saveValues");
      value = mObject.saveValues(update);
       }
      finally
      {
       _RemoteObject_exit("saveValues", _o );
      }
    return value;
   }
   /**
    * The getter and setter pairs from here on each make a separate round trip through enter and
    * exit, so a caller reading several values pays that bracketing once per value.
    */
   public String getHostname()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getHostname");
      value = mObject.getHostname();
       }
      finally
      {
       _RemoteObject_exit("getHostname", _o );
      }
    return value;
   }
   public String getHostOS()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getHostOS");
      value = mObject.getHostOS();
       }
      finally
      {
       _RemoteObject_exit("getHostOS", _o );
      }
    return value;
   }
   public String getSpawner()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getSpawner");
      value = mObject.getSpawner();
       }
      finally
      {
       _RemoteObject_exit("getSpawner", _o );
      }
    return value;
   }
   public String getScript()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getScript");
      value = mObject.getScript();
       }
      finally
      {
       _RemoteObject_exit("getScript", _o );
      }
    return value;
   }
   public String getPgmlib()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getPgmlib");
      value = mObject.getPgmlib();
       }
      finally
      {
       _RemoteObject_exit("getPgmlib", _o );
      }
    return value;
   }
   public String getAutocall()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getAutocall");
      value = mObject.getAutocall();
       }
      finally
      {
       _RemoteObject_exit("getAutocall", _o );
      }
    return value;
   }
   public String getSitelib()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getSitelib");
      value = mObject.getSitelib();
       }
      finally
      {
       _RemoteObject_exit("getSitelib", _o );
      }
    return value;
   }
   public String getMxgFormat()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getMxgFormat");
      value = mObject.getMxgFormat();
       }
      finally
      {
       _RemoteObject_exit("getMxgFormat", _o );
      }
    return value;
   }
   /**
    * Setters store nothing locally; the value exists only in the delegate, so a later getHostname
    * reflects whatever the delegate did with it.
    */
   public void setHostname(String pValue)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("setHostname");
      mObject.setHostname(pValue);
       }
      finally
      {
       _RemoteObject_exit("setHostname", _o );
      }
   }
   public void setHostOS(String pValue)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("setHostOS");
      mObject.setHostOS(pValue);
       }
      finally
      {
       _RemoteObject_exit("setHostOS", _o );
      }
   }
   public void setSpawner(String pValue)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("setSpawner");
      mObject.setSpawner(pValue);
       }
      finally
      {
       _RemoteObject_exit("setSpawner", _o );
      }
   }
   public void setScript(String pValue)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("setScript");
      mObject.setScript(pValue);
       }
      finally
      {
       _RemoteObject_exit("setScript", _o );
      }
   }
   public void setPgmlib(String pValue)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("setPgmlib");
      mObject.setPgmlib(pValue);
       }
      finally
      {
       _RemoteObject_exit("setPgmlib", _o );
      }
   }
   public void setAutocall(String pValue)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("setAutocall");
      mObject.setAutocall(pValue);
       }
      finally
      {
       _RemoteObject_exit("setAutocall", _o );
      }
   }
   public void setSitelib(String pValue)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("setSitelib");
      mObject.setSitelib(pValue);
       }
      finally
      {
       _RemoteObject_exit("setSitelib", _o );
      }
   }
   public void setMxgFormat(String pValue)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("setMxgFormat");
      mObject.setMxgFormat(pValue);
       }
      finally
      {
       _RemoteObject_exit("setMxgFormat", _o );
      }
   }
   public void setPort(String pValue)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("setPort");
      mObject.setPort(pValue);
       }
      finally
      {
       _RemoteObject_exit("setPort", _o );
      }
   }
   /**
    * Same single-call pattern as the other getters: the String comes straight from the delegate,
    * null included.
    */
   public String getSASCmd()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getSASCmd");
      value = mObject.getSASCmd();
       }
      finally
      {
       _RemoteObject_exit("getSASCmd", _o );
      }
    return value;
   }
   public void setSASCmd(String pValue)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("setSASCmd");
      mObject.setSASCmd(pValue);
       }
      finally
      {
       _RemoteObject_exit("setSASCmd", _o );
      }
   }
   public String getUserPrompt()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getUserPrompt");
      value = mObject.getUserPrompt();
       }
      finally
      {
       _RemoteObject_exit("getUserPrompt", _o );
      }
    return value;
   }
   public void setUserPrompt(String pValue)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("setUserPrompt");
      mObject.setUserPrompt(pValue);
       }
      finally
      {
       _RemoteObject_exit("setUserPrompt", _o );
      }
   }
   /**
    * Timeout values travel as doubles in both directions; for example setUserPromptTimeout(30.0)
    * followed by getUserPromptTimeout() returns whatever the delegate stored for 30.0.
    */
   public double getUserPromptTimeout()
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getUserPromptTimeout");
      value = mObject.getUserPromptTimeout();
       }
      finally
      {
       _RemoteObject_exit("getUserPromptTimeout", _o );
      }
    return value;
   }
   /**
    * The double argument is passed unchanged, including zero or negative values, since no range
    * check happens here.
    */
   public void setUserPromptTimeout(double pValue)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("setUserPromptTimeout");
      mObject.setUserPromptTimeout(pValue);
       }
      finally
      {
       _RemoteObject_exit("setUserPromptTimeout", _o );
      }
   }
   public String getPasswordPrompt()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getPasswordPrompt");
      value = mObject.getPasswordPrompt();
       }
      finally
      {
       _RemoteObject_exit("getPasswordPrompt", _o );
      }
    return value;
   }
   public void setPasswordPrompt(String pValue)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("setPasswordPrompt");
      mObject.setPasswordPrompt(pValue);
       }
      finally
      {
       _RemoteObject_exit("setPasswordPrompt", _o );
      }
   }
   public double getPasswordPromptTimeout()
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getPasswordPromptTimeout");
      value = mObject.getPasswordPromptTimeout();
       }
      finally
      {
       _RemoteObject_exit("getPasswordPromptTimeout", _o );
      }
    return value;
   }
   public void setPasswordPromptTimeout(double pValue)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("setPasswordPromptTimeout");
      mObject.setPasswordPromptTimeout(pValue);
       }
      finally
      {
       _RemoteObject_exit("setPasswordPromptTimeout", _o );
      }
   }
   public String getCommandPrompt()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getCommandPrompt");
      value = mObject.getCommandPrompt();
       }
      finally
      {
       _RemoteObject_exit("getCommandPrompt", _o );
      }
    return value;
   }
   public void setCommandPrompt(String pValue)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("setCommandPrompt");
      mObject.setCommandPrompt(pValue);
       }
      finally
      {
       _RemoteObject_exit("setCommandPrompt", _o );
      }
   }
   public double getCommandPromptTimeout()
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getCommandPromptTimeout");
      value = mObject.getCommandPromptTimeout();
       }
      finally
      {
       _RemoteObject_exit("getCommandPromptTimeout", _o );
      }
    return value;
   }
   public void setCommandPromptTimeout(double pValue)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("setCommandPromptTimeout");
      mObject.setCommandPromptTimeout(pValue);
       }
      finally
      {
       _RemoteObject_exit("setCommandPromptTimeout", _o );
      }
   }
   public String getSlmServer()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getSlmServer");
      value = mObject.getSlmServer();
       }
      finally
      {
       _RemoteObject_exit("getSlmServer", _o );
      }
    return value;
   }
   public void setSlmServer(String pValue)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("setSlmServer");
      mObject.setSlmServer(pValue);
       }
      finally
      {
       _RemoteObject_exit("setSlmServer", _o );
      }
   }
   public String getUsername()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getUsername");
      value = mObject.getUsername();
       }
      finally
      {
       _RemoteObject_exit("getUsername", _o );
      }
    return value;
   }
   public void setUsername(String pValue)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("setUsername");
      mObject.setUsername(pValue);
       }
      finally
      {
       _RemoteObject_exit("setUsername", _o );
      }
   }
   /**
    * Returns the delegate's String unchanged; this class adds no handling of its own for this
    * value.
    */
   public String getPassword()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getPassword");
      value = mObject.getPassword();
       }
      finally
      {
       _RemoteObject_exit("getPassword", _o );
      }
    return value;
   }
   /**
    * Forwards the value to the delegate without keeping it in a field of this class.
    */
   public void setPassword(String pValue)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("setPassword");
      mObject.setPassword(pValue);
       }
      finally
      {
       _RemoteObject_exit("setPassword", _o );
      }
   }
   public String getCurrentUsername()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getCurrentUsername");
      value = mObject.getCurrentUsername();
       }
      finally
      {
       _RemoteObject_exit("getCurrentUsername", _o );
      }
    return value;
   }
   public void setCurrentUsername(String pValue)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("setCurrentUsername");
      mObject.setCurrentUsername(pValue);
       }
      finally
      {
       _RemoteObject_exit("setCurrentUsername", _o );
      }
   }
   public String getCurrentPassword()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getCurrentPassword");
      value = mObject.getCurrentPassword();
       }
      finally
      {
       _RemoteObject_exit("getCurrentPassword", _o );
      }
    return value;
   }
   public void setCurrentPassword(String pValue)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("setCurrentPassword");
      mObject.setCurrentPassword(pValue);
       }
      finally
      {
       _RemoteObject_exit("setCurrentPassword", _o );
      }
   }
   /**
    * Returns the delegate's double answer; the default 0.0 is never returned on a delegate
    * exception because the exception propagates.
    */
   public double isPasswordSet()
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("isPasswordSet");
      value = mObject.isPasswordSet();
       }
      finally
      {
       _RemoteObject_exit("isPasswordSet", _o );
      }
    return value;
   }
   public double isUsernameSet()
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("isUsernameSet");
      value = mObject.isUsernameSet();
       }
      finally
      {
       _RemoteObject_exit("isUsernameSet", _o );
      }
    return value;
   }
   public String getTemporarySessionID()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getTemporarySessionID");
      value = mObject.getTemporarySessionID();
       }
      finally
      {
       _RemoteObject_exit("getTemporarySessionID", _o );
      }
    return value;
   }
   public String getUniqueSessionID()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getUniqueSessionID");
      value = mObject.getUniqueSessionID();
       }
      finally
      {
       _RemoteObject_exit("getUniqueSessionID", _o );
      }
    return value;
   }
   /**
    * The name string is handed to the delegate untouched, and its double result comes back
    * unchanged.
    */
   public double verifyConnection(String pName)
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("verifyConnection");
      value = mObject.verifyConnection(pName);
       }
      finally
      {
       _RemoteObject_exit("verifyConnection", _o );
      }
    return value;
   }
   public double isConnected()
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("isConnected");
      value = mObject.isConnected();
       }
      finally
      {
       _RemoteObject_exit("isConnected", _o );
      }
    return value;
   }
   /**
    * Paired with testDisconnect below; this class keeps no record of whether a test connection is
    * open, so callers must pair the two calls themselves.
    */
   public double testConnect()
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("testConnect");
      value = mObject.testConnect();
       }
      finally
      {
       _RemoteObject_exit("testConnect", _o );
      }
    return value;
   }
   public void testDisconnect()
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("testDisconnect");
      mObject.testDisconnect();
       }
      finally
      {
       _RemoteObject_exit("testDisconnect", _o );
      }
   }
   /**
    * Void call with no result; the exit in the finally block still runs if the delegate throws
    * while disconnecting.
    */
   public void disconnect()
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("disconnect");
      mObject.disconnect();
       }
      finally
      {
       _RemoteObject_exit("disconnect", _o );
      }
   }
   public double submitPreview()
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("submitPreview");
      value = mObject.submitPreview();
       }
      finally
      {
       _RemoteObject_exit("submitPreview", _o );
      }
    return value;
   }
   /**
    * The libref argument is forwarded as is; a null argument reaches the delegate unchanged.
    */
   public String getLibPath(String libref)
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getLibPath");
      value = mObject.getLibPath(libref);
       }
      finally
      {
       _RemoteObject_exit("getLibPath", _o );
      }
    return value;
   }
   public String getFileSeparatorString()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getFileSeparatorString");
      value = mObject.getFileSeparatorString();
       }
      finally
      {
       _RemoteObject_exit("getFileSeparatorString", _o );
      }
    return value;
   }
   /**
    * Source and target strings keep their order; swapping them here would reverse the direction of
    * the delegate's copy.
    */
   public double download(String pSource,String pTarget)
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("download");
      value = mObject.download(pSource, pTarget);
       }
      finally
      {
       _RemoteObject_exit("download", _o );
      }
    return value;
   }
   public double downloadCatalog(String pCatalog,String pPath)
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("downloadCatalog");
      value = mObject.downloadCatalog(pCatalog, pPath);
       }
      finally
      {
       _RemoteObject_exit("downloadCatalog", _o );
      }
    return value;
   }
   /**
    * Mirrors download with the same argument order, source first and target second.
    */
   public double upload(String pSource,String pTarget)
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("upload");
      value = mObject.upload(pSource, pTarget);
       }
      finally
      {
       _RemoteObject_exit("upload", _o );
      }
    return value;
   }
   /**
    * Both the file and type strings go straight to the delegate, which produces the double result.
    */
   public double exist(String pFile,String pType)
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("exist");
      value = mObject.exist(pFile, pType);
       }
      finally
      {
       _RemoteObject_exit("exist", _o );
      }
    return value;
   }
   public String getNotes()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getNotes");
      value = mObject.getNotes();
       }
      finally
      {
       _RemoteObject_exit("getNotes", _o );
      }
    return value;
   }
   public void setNotes(String pValue)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("setNotes");
      mObject.setNotes(pValue);
       }
      finally
      {
       _RemoteObject_exit("setNotes", _o );
      }
   }
   /**
    * Message and type are forwarded positionally; nothing is returned, so only an exception
    * signals trouble to the caller.
    */
   public void submitLogEntry(String pMessage,String pType)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("submitLogEntry");
      mObject.submitLogEntry(pMessage, pType);
       }
      finally
      {
       _RemoteObject_exit("submitLogEntry", _o );
      }
   }
   /**
    * The URL object goes to the delegate unchanged, as in addURL, so the caller is expected to
    * pass a matching object there and here.
    */
   public double removeURL(Object pURL)
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("removeURL");
      value = mObject.removeURL(pURL);
       }
      finally
      {
       _RemoteObject_exit("removeURL", _o );
      }
    return value;
   }
   public double clearURLs()
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("clearURLs");
      value = mObject.clearURLs();
       }
      finally
      {
       _RemoteObject_exit("clearURLs", _o );
      }
    return value;
   }
   /**
    * Both doubles pass in order, id first and keepOpen second; for example loadKeepOpen(5.0, 1.0)
    * becomes mObject.loadKeepOpen(5.0, 1.0).
    */
   public double loadKeepOpen(double pId,double keepOpen)
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("loadKeepOpen");
      value = mObject.loadKeepOpen(pId, keepOpen);
       }
      finally
      {
       _RemoteObject_exit("loadKeepOpen", _o );
      }
    return value;
   }
   /**
    * The parent argument is typed as Object and reaches the delegate unchanged; removeParent below
    * takes the same kind of argument.
    */
   public void addParent(Object parent)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("addParent");
      mObject.addParent(parent);
       }
      finally
      {
       _RemoteObject_exit("addParent", _o );
      }
   }
   public void removeParent(Object parent)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("removeParent");
      mObject.removeParent(parent);
       }
      finally
      {
       _RemoteObject_exit("removeParent", _o );
      }
   }
   /**
    * The id comes back as a double, the same type that load and loadKeepOpen accept.
    */
   public double getID()
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getID");
      value = mObject.getID();
       }
      finally
      {
       _RemoteObject_exit("getID", _o );
      }
    return value;
   }
   /**
    * Returns the delegate's double result for the refresh; this class holds no cached fields that
    * a refresh would need to clear.
    */
   public double refresh()
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("refresh");
      value = mObject.refresh();
       }
      finally
      {
       _RemoteObject_exit("refresh", _o );
      }
    return value;
   }
   public double refreshParents()
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("refreshParents");
      value = mObject.refreshParents();
       }
      finally
      {
       _RemoteObject_exit("refreshParents", _o );
      }
    return value;
   }
   public String getModuser()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getModuser");
      value = mObject.getModuser();
       }
      finally
      {
       _RemoteObject_exit("getModuser", _o );
      }
    return value;
   }
   /**
    * The log flag is a double forwarded unchanged, and the delegate's double result is returned as
    * is.
    */
   public double saveWithAuditLogFlag(double logFlag)
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("saveWithAuditLogFlag");
      value = mObject.saveWithAuditLogFlag(logFlag);
       }
      finally
      {
       _RemoteObject_exit("saveWithAuditLogFlag", _o );
      }
    return value;
   }
   public String getDeleteFlag()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getDeleteFlag");
      value = mObject.getDeleteFlag();
       }
      finally
      {
       _RemoteObject_exit("getDeleteFlag", _o );
      }
    return value;
   }
   public String getCreated()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getCreated");
      value = mObject.getCreated();
       }
      finally
      {
       _RemoteObject_exit("getCreated", _o );
      }
    return value;
   }
   public String getModified()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getModified");
      value = mObject.getModified();
       }
      finally
      {
       _RemoteObject_exit("getModified", _o );
      }
    return value;
   }
   public String getDeleted()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getDeleted");
      value = mObject.getDeleted();
       }
      finally
      {
       _RemoteObject_exit("getDeleted", _o );
      }
    return value;
   }
   public String getSasSupplied()
    throws ServerBusyTimeoutException
   {
    String value = null;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getSasSupplied");
      value = mObject.getSasSupplied();
       }
      finally
      {
       _RemoteObject_exit("getSasSupplied", _o );
      }
    return value;
   }
   public void setSasSupplied(String pValue)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("setSasSupplied");
      mObject.setSasSupplied(pValue);
       }
      finally
      {
       _RemoteObject_exit("setSasSupplied", _o );
      }
   }
   /**
    * Read-only counter taken from the delegate on each call; no value is cached between calls.
    */
   public double getUpdateCount()
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getUpdateCount");
      value = mObject.getUpdateCount();
       }
      finally
      {
       _RemoteObject_exit("getUpdateCount", _o );
      }
    return value;
   }
   public double getMasterId()
    throws ServerBusyTimeoutException
   {
    double value = 0.0;
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("getMasterId");
      value = mObject.getMasterId();
       }
      finally
      {
       _RemoteObject_exit("getMasterId", _o );
      }
    return value;
   }
   /**
    * The last forwarder follows the same rule as every other one: the enter and exit names must
    * match, and mObject must have been set by an instance call.
    */
   public void setMasterId(double pValue)
    throws ServerBusyTimeoutException
   {
    Object _o = null;
      try
      {
       _o = _RemoteObject_enter("setMasterId");
      mObject.setMasterId(pValue);
       }
      finally
      {
       // As in every method, this exit runs even when setMasterId throws, so the base class sees
       // one exit for each enter.
       _RemoteObject_exit("setMasterId", _o );
      }
   }
 }
