/*
 * Client-side proxy for a remote contract object: almost every method either forwards a call of
 * the same name to the server, or reads or writes a named character attribute. Before any
 * forwarded call, _RemoteObject_getInstance or _RemoteObject_newInstance must run; it caches the
 * argument buffer in remoteObject and sets the input mode pmode. A forwarded call is wrapped in
 * _RemoteObject_enter and _RemoteObject_exit. Inside, it clears the shared buffer, pushes a result
 * placeholder with the fixed mode 12, pushes its inputs with pmode, invokes the server method by
 * name and reads the result back. Attribute accessors bypass the buffer and work through the
 * handle from _RemoteObject_getSCLHandle. Server-busy timeouts are broadcast unchanged and remote
 * server errors are broadcast wrapped in IOException; in both cases the method then returns its
 * initial result, null or 0.0.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.ServerBusyTimeoutException;
import java.io.IOException;
import org.omg.CORBA.DoubleHolder;

/**
 * The _RemoteObject_ and _j2bc_ helpers, getCharacterAttributeValue and setCharacterAttributeValue
 * are not defined in this class and come from J2BaseClient. This class adds only the per-method
 * argument marshalling and the exception handling around each call.
 */
public class _rprxJ2CONTRACT
    extends J2BaseClient
    implements CONTRACTInterface, DelegationModelInterface
{

  /**
   * Argument buffer and invoker shared by every buffered call on this proxy. It is null until
   * _RemoteObject_getInstance or _RemoteObject_newInstance runs, and null again after stop. A
   * buffered call made while it is null throws NullPointerException, which the catch clauses here
   * do not intercept. Only the finally block's exit call still runs.
   */
  protected  com.ralnoro.net.server.AfRequestInterface remoteObject;


  /**
   * Reset to null by stop; nothing else in this class assigns or reads it.
   */
  protected  String name;
  protected  String methodName;
  /**
   * Mode sent with every caller-supplied input. It is 11 when _RemoteObject_updateParms returned
   * true at instance setup and 10 otherwise. It is 0 before setup and after stop. Result
   * placeholders always use the literal 12 instead of this field.
   */
  protected  int pmode;


   /**
    * Cache for the delegate Class. _getDelegateClass fills it on first use, so the name lookup
    * through class$ runs only while it is still null.
    */
   static Class class$com$sas$solutions$itms$slm$proxies$CONTRACTDelegate;

  /**
   * Cache for java.lang.Object's Class, filled on first use by getOutageCode and passed to
   * _j2bc_getObject as the requested result type.
   */
  static Class class$java$lang$Object;
  /**
   * Drops the cached buffer and resets name, methodName and pmode before the base class stops.
   * After this, buffered calls fail on the null remoteObject until a get-instance or new-instance
   * call runs again.
   */
  public void stop()
   {
    this.remoteObject = null;
    this.name = null;
    this.methodName = null;
    this.pmode = 0;
    super.stop();
   }


  /**
   * Configures the proxy only: catalog entry, short name, no single-delegate reuse and the local
   * interface name are passed to the base class. The buffer and pmode are not set here, so a
   * get-instance or new-instance call must follow before any buffered method is used.
   */
  public  _rprxJ2CONTRACT()
   {
    super();
    // Catalog entry of the remote class this proxy binds to, passed as the literal four-level
    // name.
    _RemoteObject_setCatalog("SLMLIB.SLMENV.CONTRACT.CLASS");

    _RemoteObject_setName("CONTRACT");

    // Passed as false before any instance is created, so it is in effect by the time the
    // get-instance or new-instance step runs.
    _RemoteObject_setReuseSingleDelegate(false);

   // Fully qualified name of the local proxies interface, given to the base class as the local
   // name.
   _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONTRACT");

  }
   /**
    * Returns the delegate class, resolving it by name through class$ on first use and returning
    * the cached Class afterwards. If the class cannot be found, class$ throws NoClassDefFoundError
    * and the cache stays null, so the next call tries again.
    */
   public Class _getDelegateClass()
    {
     return (class$com$sas$solutions$itms$slm$proxies$CONTRACTDelegate != null) ? class$com$sas$solutions$itms$slm$proxies$CONTRACTDelegate :
      (class$com$sas$solutions$itms$slm$proxies$CONTRACTDelegate = class$("com.ralnoro.solutions.itms.slm.proxies.CONTRACTDelegate"));
    }

  /**
   * Ignores its argument. The attribute accessors fetch their handle from
   * _RemoteObject_getSCLHandle on each call instead of storing one here.
   */
  public void _setRemoteHandle(Object handle)
   {
   }

  /**
   * Runs the base class's get-instance step first and only then sets pmode and remoteObject. If
   * the super call throws, both fields keep their previous values.
   */
  public void _RemoteObject_getInstance()
    throws Exception
   {
    super._RemoteObject_getInstance();
    // Example: when _RemoteObject_updateParms returns true, pmode becomes 11 and every later input
    // such as arg1 in setName is pushed with 11; when it returns false, pmode becomes 10.
    pmode = _RemoteObject_updateParms() ? 11 : 10;
    // The utility object must implement AfRequestInterface. Otherwise the cast throws
    // ClassCastException, pmode has already been updated and remoteObject keeps its old value.
    remoteObject = (com.ralnoro.net.server.AfRequestInterface) _RemoteObject_getUtility();
   }

  /**
   * Same follow-up steps as _RemoteObject_getInstance, but after the base class's new-instance
   * step. Whichever of the two methods ran last decides pmode and remoteObject.
   */
  public void _RemoteObject_newInstance()
    throws Exception
   {
    // The super call comes first, so pmode and remoteObject are computed from the state it leaves
    // behind.
    super._RemoteObject_newInstance();
    pmode = _RemoteObject_updateParms() ? 11 : 10;
    remoteObject = (com.ralnoro.net.server.AfRequestInterface) _RemoteObject_getUtility();
   }
  /**
   * Returns the constant 12; nothing else in this class reads this value.
   */
  public int _RemoteObject_version()
   {
    return 12;
   }

 /**
  * Fetches the name from the server. A null string placeholder reserves the result slot, getName
  * is invoked and getStringArgument reads the reply. If a busy-timeout or remote error is caught,
  * it is broadcast and the initial null is returned.
  */
 public String  getName()
   {

    String _j2bc_retvalue = null;
    Object _last_j2bc_exception = null;

     try
    {
        // The token from _RemoteObject_enter goes back to _RemoteObject_exit in the finally block.
        // If enter itself throws, the token stays null and exit still runs with null.
        _last_j2bc_exception = _RemoteObject_enter("getName");
        // Discards arguments left in the shared buffer by the previous call on this proxy, so only
        // this call's placeholder reaches the server. Two calls on one proxy must not interleave
        // their clear, add, invoke and read steps.
        this.remoteObject.clearArguments();
        // 12+0 evaluates to 12. The result slot always uses this fixed mode, while caller inputs
        // use pmode.
        this.remoteObject.addStringArgument(null, 12+0);
        this.remoteObject.invokeRemoteMethod("getName");
        // Runs only if invokeRemoteMethod returned normally. If it threw, this line is skipped and
        // _j2bc_retvalue keeps null.
        _j2bc_retvalue =  this.remoteObject.getStringArgument();

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        // A busy-timeout is passed to the broadcast unchanged. If the broadcast returns, control
        // falls through to the final return with the result still null.
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        // Remote server errors are rebroadcast as an IOException whose message is the original
        // exception's toString text, so listeners receive an I/O exception for server-side
        // failures.
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        // Runs on every exit path, including uncaught exceptions such as a NullPointerException
        // from an unset buffer, so each enter is matched by exactly one exit.
        _RemoteObject_exit("getName", _last_j2bc_exception);
     }

    return _j2bc_retvalue;
   }

 /**
  * Same steps as getName, but with a list result. addListArgument(null, 12) reserves the slot and
  * getListArgument returns the HListInterface, or null after a broadcast failure.
  */
 public com.ralnoro.collection.hlist.HListInterface  getParent()
   {

    com.ralnoro.collection.hlist.HListInterface _j2bc_retvalue = null;
    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("getParent");
        this.remoteObject.clearArguments();
        this.remoteObject.addListArgument(null, 12+0);
        this.remoteObject.invokeRemoteMethod("getParent");
        _j2bc_retvalue =  this.remoteObject.getListArgument();

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("getParent", _last_j2bc_exception);
     }

    return _j2bc_retvalue;
   }

 /**
  * Sends one double input after the list result slot, so the server receives the placeholder first
  * and arg1 second. arg1 travels with pmode (10 or 11) and the placeholder with 12. Returns the
  * server's list, or null after a broadcast failure.
  */
 public com.ralnoro.collection.hlist.HListInterface  load(double arg1)
   {

    com.ralnoro.collection.hlist.HListInterface _j2bc_retvalue = null;
    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("load");
        this.remoteObject.clearArguments();
        this.remoteObject.addListArgument(null, 12+0);
        // The input is pushed after the placeholder. Every value-returning method in this class
        // uses that same placeholder-first order.
        this.remoteObject.addDoubleArgument(arg1, this.pmode+0);
        this.remoteObject.invokeRemoteMethod("load");
        _j2bc_retvalue =  this.remoteObject.getListArgument();

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("load", _last_j2bc_exception);
     }

    return _j2bc_retvalue;
   }

 /**
  * Void call: no result slot is reserved. Only arg1 is pushed, with pmode, and nothing is read
  * back after the invoke. A busy-timeout or remote error is broadcast and the method returns
  * normally.
  */
 public void  setName(String arg1)
   {

    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("setName");
        this.remoteObject.clearArguments();
        // arg1 is the first and only buffer entry for this call. It travels with pmode rather than
        // the placeholder mode 12.
        this.remoteObject.addStringArgument(arg1, this.pmode+0);
        this.remoteObject.invokeRemoteMethod("setName");

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("setName", _last_j2bc_exception);
     }

   }

 /**
  * No inputs. Reserves a list slot, invokes list and returns the server's list, or null after a
  * broadcast failure.
  */
 public com.ralnoro.collection.hlist.HListInterface  list()
   {

    com.ralnoro.collection.hlist.HListInterface _j2bc_retvalue = null;
    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("list");
        this.remoteObject.clearArguments();
        this.remoteObject.addListArgument(null, 12+0);
        this.remoteObject.invokeRemoteMethod("list");
        _j2bc_retvalue =  this.remoteObject.getListArgument();

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("list", _last_j2bc_exception);
     }

    return _j2bc_retvalue;
   }

 /**
  * Returns the double the server produces; the 0.0 pushed first only reserves the slot. A
  * broadcast failure also yields 0.0.
  */
 public double  save()
   {

    double _j2bc_retvalue = 0.0;
    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("save");
        this.remoteObject.clearArguments();
        // Placeholder value and mode for a double result: 0.0 with the fixed mode 12.
        this.remoteObject.addDoubleArgument(0.0, 12+0);
        this.remoteObject.invokeRemoteMethod("save");
        _j2bc_retvalue =  this.remoteObject.getDoubleArgument();

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("save", _last_j2bc_exception);
     }

    return _j2bc_retvalue;
   }

 /**
  * Same shape as save: a double slot and no inputs. The server's double is returned, or 0.0 after
  * a broadcast failure.
  */
 public double  delete()
   {

    double _j2bc_retvalue = 0.0;
    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("delete");
        this.remoteObject.clearArguments();
        this.remoteObject.addDoubleArgument(0.0, 12+0);
        this.remoteObject.invokeRemoteMethod("delete");
        _j2bc_retvalue =  this.remoteObject.getDoubleArgument();

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("delete", _last_j2bc_exception);
     }

    return _j2bc_retvalue;
   }

 /**
  * List-returning call with no inputs. It reserves a list slot and hands back whatever list the
  * server puts there, or null on failure.
  */
 public com.ralnoro.collection.hlist.HListInterface  duplicate()
   {

    com.ralnoro.collection.hlist.HListInterface _j2bc_retvalue = null;
    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("duplicate");
        this.remoteObject.clearArguments();
        this.remoteObject.addListArgument(null, 12+0);
        this.remoteObject.invokeRemoteMethod("duplicate");
        _j2bc_retvalue =  this.remoteObject.getListArgument();

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("duplicate", _last_j2bc_exception);
     }

    return _j2bc_retvalue;
   }

 /**
  * Passes arg1 through the inherited _j2bc_addObjectArgument helper after the double slot, instead
  * of a typed add method on remoteObject. Returns the server's double, or 0.0 after a broadcast
  * failure.
  */
 public double  addURL(Object arg1)
   {

    double _j2bc_retvalue = 0.0;
    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("addURL");
        this.remoteObject.clearArguments();
        this.remoteObject.addDoubleArgument(0.0, 12+0);
        // Object inputs go through this helper. Like the typed adds, it receives pmode as the
        // mode.
        _j2bc_addObjectArgument(arg1, this.pmode+0);
        this.remoteObject.invokeRemoteMethod("addURL");
        _j2bc_retvalue =  this.remoteObject.getDoubleArgument();

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("addURL", _last_j2bc_exception);
     }

    return _j2bc_retvalue;
   }

 /**
  * Reserves a list slot and returns the list the server produces for getURLs, or null if a
  * busy-timeout or remote error was broadcast.
  */
 public com.ralnoro.collection.hlist.HListInterface  getURLs()
   {

    com.ralnoro.collection.hlist.HListInterface _j2bc_retvalue = null;
    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("getURLs");
        this.remoteObject.clearArguments();
        this.remoteObject.addListArgument(null, 12+0);
        this.remoteObject.invokeRemoteMethod("getURLs");
        _j2bc_retvalue =  this.remoteObject.getListArgument();

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("getURLs", _last_j2bc_exception);
     }

    return _j2bc_retvalue;
   }

 /**
  * String getter with the same steps as getName: a null placeholder with mode 12, invoke, then
  * getStringArgument. Returns null on failure.
  */
 public String  getVersion()
   {

    String _j2bc_retvalue = null;
    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("getVersion");
        this.remoteObject.clearArguments();
        this.remoteObject.addStringArgument(null, 12+0);
        this.remoteObject.invokeRemoteMethod("getVersion");
        _j2bc_retvalue =  this.remoteObject.getStringArgument();

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("getVersion", _last_j2bc_exception);
     }

    return _j2bc_retvalue;
   }

 /**
  * List getter: a null list placeholder, invoke getProvider, read the list back. A broadcast
  * failure leaves null.
  */
 public com.ralnoro.collection.hlist.HListInterface  getProvider()
   {

    com.ralnoro.collection.hlist.HListInterface _j2bc_retvalue = null;
    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("getProvider");
        this.remoteObject.clearArguments();
        this.remoteObject.addListArgument(null, 12+0);
        this.remoteObject.invokeRemoteMethod("getProvider");
        _j2bc_retvalue =  this.remoteObject.getListArgument();

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("getProvider", _last_j2bc_exception);
     }

    return _j2bc_retvalue;
   }

 /**
  * No inputs. The double slot receives the server's result for removeProvider, and 0.0 is returned
  * after a broadcast failure.
  */
 public double  removeProvider()
   {

    double _j2bc_retvalue = 0.0;
    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("removeProvider");
        this.remoteObject.clearArguments();
        this.remoteObject.addDoubleArgument(0.0, 12+0);
        this.remoteObject.invokeRemoteMethod("removeProvider");
        _j2bc_retvalue =  this.remoteObject.getDoubleArgument();

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("removeProvider", _last_j2bc_exception);
     }

    return _j2bc_retvalue;
   }

 /**
  * Void string setter: arg1 is the only argument, pushed with pmode. No result slot is reserved
  * and nothing is read after invoking setVersion.
  */
 public void  setVersion(String arg1)
   {

    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("setVersion");
        this.remoteObject.clearArguments();
        this.remoteObject.addStringArgument(arg1, this.pmode+0);
        this.remoteObject.invokeRemoteMethod("setVersion");

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("setVersion", _last_j2bc_exception);
     }

   }

 /**
  * Same shape as setVersion. The string is sent with pmode and no result is read.
  */
 public void  setDayOfWeek(String arg1)
   {

    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("setDayOfWeek");
        this.remoteObject.clearArguments();
        this.remoteObject.addStringArgument(arg1, this.pmode+0);
        this.remoteObject.invokeRemoteMethod("setDayOfWeek");

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("setDayOfWeek", _last_j2bc_exception);
     }

   }

 /**
  * String getter: a null placeholder with mode 12 reserves the slot, and the server's string for
  * getDayOfWeek is read back, or null on failure.
  */
 public String  getDayOfWeek()
   {

    String _j2bc_retvalue = null;
    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("getDayOfWeek");
        this.remoteObject.clearArguments();
        this.remoteObject.addStringArgument(null, 12+0);
        this.remoteObject.invokeRemoteMethod("getDayOfWeek");
        _j2bc_retvalue =  this.remoteObject.getStringArgument();

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("getDayOfWeek", _last_j2bc_exception);
     }

    return _j2bc_retvalue;
   }

 /**
  * Sends arg1 as an object input after the double slot and returns the server's double. A
  * broadcast failure leaves 0.0.
  */
 public double  validate(Object arg1)
   {

    double _j2bc_retvalue = 0.0;
    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("validate");
        this.remoteObject.clearArguments();
        this.remoteObject.addDoubleArgument(0.0, 12+0);
        _j2bc_addObjectArgument(arg1, this.pmode+0);
        this.remoteObject.invokeRemoteMethod("validate");
        _j2bc_retvalue =  this.remoteObject.getDoubleArgument();

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("validate", _last_j2bc_exception);
     }

    return _j2bc_retvalue;
   }

 /**
  * Reads the character attribute CHANGED_AVAILABILITY_SCORE through the handle from
  * _RemoteObject_getSCLHandle instead of the argument buffer, so remoteObject is neither cleared
  * nor invoked. The call is still wrapped in enter and exit, uses the same two catch clauses, and
  * returns null after a broadcast failure.
  */
 public String  getCHANGED_AVAILABILITY_SCORE()
   {

    String _j2bc_retvalue = null;
    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("getCHANGED_AVAILABILITY_SCORE");
        // The handle is fetched fresh on each call and the attribute name is passed as a literal
        // string; a different literal would read a different attribute.
        _j2bc_retvalue =  getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_AVAILABILITY_SCORE");

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("getCHANGED_AVAILABILITY_SCORE", _last_j2bc_exception);
     }

    return _j2bc_retvalue;
   }

 /**
  * Writes arg1 into the CHANGED_AVAILABILITY_SCORE attribute on the handle. The buffer is not
  * touched, so this works without pmode or remoteObject being set.
  */
 public void  setCHANGED_AVAILABILITY_SCORE(String arg1)
   {

    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("setCHANGED_AVAILABILITY_SCORE");
        // Handle, attribute name and new value are passed in that order; nothing is returned to
        // the caller.
        setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_AVAILABILITY_SCORE", arg1);

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("setCHANGED_AVAILABILITY_SCORE", _last_j2bc_exception);
     }

   }

 /**
  * Attribute read of CHANGED_RESPONSETIME_SCORE through the handle. Returns null if a busy-timeout
  * or remote error is broadcast.
  */
 public String  getCHANGED_RESPONSETIME_SCORE()
   {

    String _j2bc_retvalue = null;
    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("getCHANGED_RESPONSETIME_SCORE");
        _j2bc_retvalue =  getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_RESPONSETIME_SCORE");

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("getCHANGED_RESPONSETIME_SCORE", _last_j2bc_exception);
     }

    return _j2bc_retvalue;
   }

 /**
  * Stores newValue in CHANGED_RESPONSETIME_SCORE on the handle, wrapped in the usual enter and
  * exit pair.
  */
 public void  setCHANGED_RESPONSETIME_SCORE(String arg1)
   {

    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("setCHANGED_RESPONSETIME_SCORE");
        setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_RESPONSETIME_SCORE", arg1);

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("setCHANGED_RESPONSETIME_SCORE", _last_j2bc_exception);
     }

   }

 /**
  * Reads CHANGED_THROUGHPUT_SCORE from the handle. The buffer is not used, so there is no
  * placeholder and no pmode.
  */
 public String  getCHANGED_THROUGHPUT_SCORE()
   {

    String _j2bc_retvalue = null;
    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("getCHANGED_THROUGHPUT_SCORE");
        _j2bc_retvalue =  getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_THROUGHPUT_SCORE");

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("getCHANGED_THROUGHPUT_SCORE", _last_j2bc_exception);
     }

    return _j2bc_retvalue;
   }

 /**
  * Sets CHANGED_THROUGHPUT_SCORE on the handle to arg1. Failures are broadcast and the method
  * returns normally.
  */
 public void  setCHANGED_THROUGHPUT_SCORE(String arg1)
   {

    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("setCHANGED_THROUGHPUT_SCORE");
        setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_THROUGHPUT_SCORE", arg1);

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("setCHANGED_THROUGHPUT_SCORE", _last_j2bc_exception);
     }

   }

 /**
  * Attribute read of CHANGED_AVAILABILITY_TARGET. The value comes straight from
  * getCharacterAttributeValue, or is null after a broadcast failure.
  */
 public String  getCHANGED_AVAILABILITY_TARGET()
   {

    String _j2bc_retvalue = null;
    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("getCHANGED_AVAILABILITY_TARGET");
        _j2bc_retvalue =  getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_AVAILABILITY_TARGET");

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("getCHANGED_AVAILABILITY_TARGET", _last_j2bc_exception);
     }

    return _j2bc_retvalue;
   }

 /**
  * Writes arg1 into CHANGED_AVAILABILITY_TARGET on the handle, wrapped in enter and exit.
  */
 public void  setCHANGED_AVAILABILITY_TARGET(String arg1)
   {

    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("setCHANGED_AVAILABILITY_TARGET");
        setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_AVAILABILITY_TARGET", arg1);

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("setCHANGED_AVAILABILITY_TARGET", _last_j2bc_exception);
     }

   }

 /**
  * Reads CHANGED_RESPONSETIME_TARGET through the handle and returns it, or null on a broadcast
  * failure.
  */
 public String  getCHANGED_RESPONSETIME_TARGET()
   {

    String _j2bc_retvalue = null;
    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("getCHANGED_RESPONSETIME_TARGET");
        _j2bc_retvalue =  getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_RESPONSETIME_TARGET");

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("getCHANGED_RESPONSETIME_TARGET", _last_j2bc_exception);
     }

    return _j2bc_retvalue;
   }

 /**
  * Sets CHANGED_RESPONSETIME_TARGET on the handle. No argument buffer is involved.
  */
 public void  setCHANGED_RESPONSETIME_TARGET(String arg1)
   {

    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("setCHANGED_RESPONSETIME_TARGET");
        setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_RESPONSETIME_TARGET", arg1);

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("setCHANGED_RESPONSETIME_TARGET", _last_j2bc_exception);
     }

   }

 /**
  * Attribute read of CHANGED_THROUGHPUT_TARGET, using the same enter, read, exit sequence as the
  * other attribute getters.
  */
 public String  getCHANGED_THROUGHPUT_TARGET()
   {

    String _j2bc_retvalue = null;
    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("getCHANGED_THROUGHPUT_TARGET");
        _j2bc_retvalue =  getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_THROUGHPUT_TARGET");

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("getCHANGED_THROUGHPUT_TARGET", _last_j2bc_exception);
     }

    return _j2bc_retvalue;
   }

 /**
  * Writes arg1 into CHANGED_THROUGHPUT_TARGET on the handle.
  */
 public void  setCHANGED_THROUGHPUT_TARGET(String arg1)
   {

    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("setCHANGED_THROUGHPUT_TARGET");
        setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_THROUGHPUT_TARGET", arg1);

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        _RemoteObject_exit("setCHANGED_THROUGHPUT_TARGET", _last_j2bc_exception);
     }

   }


   //Remote Object Access Methods

   public String getCHANGED_AVAILABILITY_INDICATOR()
   {
      // Reads the CHANGED_AVAILABILITY_INDICATOR attribute through the handle. The local names
      // result and token play the same roles as _j2bc_retvalue and _last_j2bc_exception in the
      // methods above.
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getCHANGED_AVAILABILITY_INDICATOR");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_AVAILABILITY_INDICATOR");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          // The wrapper is built first and broadcast on the next line; the effect is the same as
          // the inline form used elsewhere.
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          // Exit runs even if the attribute read throws, so the enter made for this method is
          // always closed.
          _RemoteObject_exit("getCHANGED_AVAILABILITY_INDICATOR", token);
       }

      return result;
   }

   /**
    * Writes newValue into CHANGED_AVAILABILITY_INDICATOR on the handle. A busy-timeout is
    * broadcast as is; a remote error is broadcast as an IOException.
    */
   public void setCHANGED_AVAILABILITY_INDICATOR(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setCHANGED_AVAILABILITY_INDICATOR");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_AVAILABILITY_INDICATOR", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setCHANGED_AVAILABILITY_INDICATOR", token);
       }
   }

   /**
    * Attribute read of CHANGED_RESPONSETIME_INDICATOR. It returns null when either caught
    * exception was broadcast.
    */
   public String getCHANGED_RESPONSETIME_INDICATOR()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getCHANGED_RESPONSETIME_INDICATOR");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_RESPONSETIME_INDICATOR");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getCHANGED_RESPONSETIME_INDICATOR", token);
       }

      return result;
   }

   /**
    * Sets CHANGED_RESPONSETIME_INDICATOR on the handle to newValue.
    */
   public void setCHANGED_RESPONSETIME_INDICATOR(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setCHANGED_RESPONSETIME_INDICATOR");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_RESPONSETIME_INDICATOR", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setCHANGED_RESPONSETIME_INDICATOR", token);
       }
   }

   /**
    * Reads CHANGED_THROUGHPUT_INDICATOR from the handle, wrapped in enter and exit.
    */
   public String getCHANGED_THROUGHPUT_INDICATOR()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getCHANGED_THROUGHPUT_INDICATOR");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_THROUGHPUT_INDICATOR");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getCHANGED_THROUGHPUT_INDICATOR", token);
       }

      return result;
   }

   /**
    * Writes newValue to CHANGED_THROUGHPUT_INDICATOR. The buffer and pmode are not used.
    */
   public void setCHANGED_THROUGHPUT_INDICATOR(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setCHANGED_THROUGHPUT_INDICATOR");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_THROUGHPUT_INDICATOR", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setCHANGED_THROUGHPUT_INDICATOR", token);
       }
   }

   /**
    * Attribute read of CHANGED_COMPOSITE_SCORE. It returns the handle's value, or null after a
    * broadcast failure.
    */
   public String getCHANGED_COMPOSITE_SCORE()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getCHANGED_COMPOSITE_SCORE");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_COMPOSITE_SCORE");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getCHANGED_COMPOSITE_SCORE", token);
       }

      return result;
   }

   /**
    * Stores newValue in CHANGED_COMPOSITE_SCORE on the handle.
    */
   public void setCHANGED_COMPOSITE_SCORE(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setCHANGED_COMPOSITE_SCORE");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_COMPOSITE_SCORE", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setCHANGED_COMPOSITE_SCORE", token);
       }
   }

   /**
    * Reads CHANGED_COMPOSITE_TARGET through the handle.
    */
   public String getCHANGED_COMPOSITE_TARGET()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getCHANGED_COMPOSITE_TARGET");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_COMPOSITE_TARGET");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getCHANGED_COMPOSITE_TARGET", token);
       }

      return result;
   }

   /**
    * Sets CHANGED_COMPOSITE_TARGET on the handle to newValue.
    */
   public void setCHANGED_COMPOSITE_TARGET(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setCHANGED_COMPOSITE_TARGET");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_COMPOSITE_TARGET", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setCHANGED_COMPOSITE_TARGET", token);
       }
   }

   /**
    * Attribute read of CHANGED_COMPOSITE_INDICATOR. It returns null if the read failed and the
    * exception was broadcast.
    */
   public String getCHANGED_COMPOSITE_INDICATOR()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getCHANGED_COMPOSITE_INDICATOR");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_COMPOSITE_INDICATOR");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getCHANGED_COMPOSITE_INDICATOR", token);
       }

      return result;
   }

   /**
    * Writes newValue into CHANGED_COMPOSITE_INDICATOR on the handle.
    */
   public void setCHANGED_COMPOSITE_INDICATOR(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setCHANGED_COMPOSITE_INDICATOR");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_COMPOSITE_INDICATOR", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setCHANGED_COMPOSITE_INDICATOR", token);
       }
   }

   /**
    * Reads the ADDED_CHILD_NODE attribute through the handle rather than by a server method call.
    */
   public String getADDED_CHILD_NODE()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getADDED_CHILD_NODE");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "ADDED_CHILD_NODE");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getADDED_CHILD_NODE", token);
       }

      return result;
   }

   /**
    * Sets ADDED_CHILD_NODE on the handle to newValue, wrapped in the usual enter and exit pair.
    */
   public void setADDED_CHILD_NODE(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setADDED_CHILD_NODE");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "ADDED_CHILD_NODE", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setADDED_CHILD_NODE", token);
       }
   }

   /**
    * Reads the DELETED_CHILD_NODE attribute and returns it, or null after a broadcast failure.
    */
   public String getDELETED_CHILD_NODE()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getDELETED_CHILD_NODE");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "DELETED_CHILD_NODE");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getDELETED_CHILD_NODE", token);
       }

      return result;
   }

   /**
    * Writes newValue into DELETED_CHILD_NODE on the handle.
    */
   public void setDELETED_CHILD_NODE(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setDELETED_CHILD_NODE");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "DELETED_CHILD_NODE", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setDELETED_CHILD_NODE", token);
       }
   }

   /**
    * Attribute read of CHANGED_START_OF_WEEK. It is separate from getStartOfWeek, which goes
    * through the argument buffer and a server call.
    */
   public String getCHANGED_START_OF_WEEK()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getCHANGED_START_OF_WEEK");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_START_OF_WEEK");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getCHANGED_START_OF_WEEK", token);
       }

      return result;
   }

   /**
    * Sets the CHANGED_START_OF_WEEK attribute. It does not call the server's setStartOfWeek
    * method.
    */
   public void setCHANGED_START_OF_WEEK(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setCHANGED_START_OF_WEEK");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_START_OF_WEEK", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setCHANGED_START_OF_WEEK", token);
       }
   }

   /**
    * Reads CHANGED_DATE_RANGE from the handle.
    */
   public String getCHANGED_DATE_RANGE()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getCHANGED_DATE_RANGE");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_DATE_RANGE");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getCHANGED_DATE_RANGE", token);
       }

      return result;
   }

   /**
    * Writes newValue into CHANGED_DATE_RANGE on the handle.
    */
   public void setCHANGED_DATE_RANGE(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setCHANGED_DATE_RANGE");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_DATE_RANGE", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setCHANGED_DATE_RANGE", token);
       }
   }

   /**
    * Attribute read of CHANGED_NODE_NAME through the handle. It returns null on a broadcast
    * failure.
    */
   public String getCHANGED_NODE_NAME()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getCHANGED_NODE_NAME");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_NODE_NAME");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getCHANGED_NODE_NAME", token);
       }

      return result;
   }

   /**
    * Stores newValue in CHANGED_NODE_NAME on the handle.
    */
   public void setCHANGED_NODE_NAME(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setCHANGED_NODE_NAME");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_NODE_NAME", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setCHANGED_NODE_NAME", token);
       }
   }

   /**
    * Reads the CHANGED_OUTAGE attribute through the handle.
    */
   public String getCHANGED_OUTAGE()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getCHANGED_OUTAGE");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_OUTAGE");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getCHANGED_OUTAGE", token);
       }

      return result;
   }

   /**
    * Sets CHANGED_OUTAGE on the handle to newValue.
    */
   public void setCHANGED_OUTAGE(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setCHANGED_OUTAGE");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_OUTAGE", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setCHANGED_OUTAGE", token);
       }
   }

   /**
    * Attribute read of CHANGED_RESOURCE_COLUMNS. It returns the string held on the handle, or null
    * on failure.
    */
   public String getCHANGED_RESOURCE_COLUMNS()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getCHANGED_RESOURCE_COLUMNS");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_RESOURCE_COLUMNS");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getCHANGED_RESOURCE_COLUMNS", token);
       }

      return result;
   }

   /**
    * Writes newValue into CHANGED_RESOURCE_COLUMNS.
    */
   public void setCHANGED_RESOURCE_COLUMNS(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setCHANGED_RESOURCE_COLUMNS");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_RESOURCE_COLUMNS", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setCHANGED_RESOURCE_COLUMNS", token);
       }
   }

   /**
    * Reads CHANGED_RESOURCE_ROWS through the handle.
    */
   public String getCHANGED_RESOURCE_ROWS()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getCHANGED_RESOURCE_ROWS");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_RESOURCE_ROWS");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getCHANGED_RESOURCE_ROWS", token);
       }

      return result;
   }

   /**
    * Sets CHANGED_RESOURCE_ROWS on the handle.
    */
   public void setCHANGED_RESOURCE_ROWS(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setCHANGED_RESOURCE_ROWS");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_RESOURCE_ROWS", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setCHANGED_RESOURCE_ROWS", token);
       }
   }

   /**
    * Attribute read of ROLLUP_THIS_NODE. Like every attribute accessor here, it does not depend on
    * remoteObject being set.
    */
   public String getROLLUP_THIS_NODE()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getROLLUP_THIS_NODE");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "ROLLUP_THIS_NODE");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getROLLUP_THIS_NODE", token);
       }

      return result;
   }

   /**
    * Writes newValue into ROLLUP_THIS_NODE on the handle.
    */
   public void setROLLUP_THIS_NODE(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setROLLUP_THIS_NODE");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "ROLLUP_THIS_NODE", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setROLLUP_THIS_NODE", token);
       }
   }

   /**
    * Reads REBUILD_FORMULAS from the handle and returns it, or null after a broadcast failure.
    */
   public String getREBUILD_FORMULAS()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getREBUILD_FORMULAS");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "REBUILD_FORMULAS");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getREBUILD_FORMULAS", token);
       }

      return result;
   }


	
	/**
	 * Writes REBUILD_FORMULAS on the handle. _isStateful is a local set to true, so both guarded
	 * blocks always run and the behaviour matches the other attribute setters: enter, write, exit.
	 */
	public void setREBUILD_FORMULAS(String REBUILD_FORMULAS) {



		Object _remoteLoggingX = null;
		// The method name is held in a local for the enter call; the exit call below repeats it as
		// a literal, so a rename must change both.
		String _name_="setREBUILD_FORMULAS";
		boolean _isStateful=true;
		
		
		
		try {
			
			
			// Always true here, so enter runs on every call.
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"REBUILD_FORMULAS",REBUILD_FORMULAS);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			// Same flag, still true, so exit always pairs with the enter above.
			if(_isStateful){
				_RemoteObject_exit("setREBUILD_FORMULAS",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Reads REBUILD_RESOURCE_KEYS through the handle. The returns inside the catch blocks still
	 * pass through finally, so exit runs before the null result leaves the method.
	 */
	public String getREBUILD_RESOURCE_KEYS() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getREBUILD_RESOURCE_KEYS";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"REBUILD_RESOURCE_KEYS");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			// Returns null from inside the catch; the finally block's exit runs before control
			// reaches the caller.
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getREBUILD_RESOURCE_KEYS",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Sets REBUILD_RESOURCE_KEYS on the handle, with the same always-true _isStateful guard around
	 * enter and exit.
	 */
	public void setREBUILD_RESOURCE_KEYS(String REBUILD_RESOURCE_KEYS) {



		Object _remoteLoggingX = null;
		String _name_="setREBUILD_RESOURCE_KEYS";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"REBUILD_RESOURCE_KEYS",REBUILD_RESOURCE_KEYS);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setREBUILD_RESOURCE_KEYS",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Attribute read of REBUILD_RESOURCE_ROWS. Early returns in the catches give the same null
	 * result as the fall-through return.
	 */
	public String getREBUILD_RESOURCE_ROWS() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getREBUILD_RESOURCE_ROWS";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"REBUILD_RESOURCE_ROWS");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getREBUILD_RESOURCE_ROWS",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Writes REBUILD_RESOURCE_ROWS on the handle. The enter and exit guards always fire because
	 * _isStateful is fixed at true.
	 */
	public void setREBUILD_RESOURCE_ROWS(String REBUILD_RESOURCE_ROWS) {



		Object _remoteLoggingX = null;
		String _name_="setREBUILD_RESOURCE_ROWS";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"REBUILD_RESOURCE_ROWS",REBUILD_RESOURCE_ROWS);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setREBUILD_RESOURCE_ROWS",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Reads ENABLED_AVAILABILITY_OBJECTIVE through the handle and returns null after a broadcast
	 * failure.
	 */
	public String getENABLED_AVAILABILITY_OBJECTIVE() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getENABLED_AVAILABILITY_OBJECTIVE";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"ENABLED_AVAILABILITY_OBJECTIVE");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getENABLED_AVAILABILITY_OBJECTIVE",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Sets ENABLED_AVAILABILITY_OBJECTIVE on the handle; the parameter carries the same name as
	 * the attribute.
	 */
	public void setENABLED_AVAILABILITY_OBJECTIVE(String ENABLED_AVAILABILITY_OBJECTIVE) {



		Object _remoteLoggingX = null;
		String _name_="setENABLED_AVAILABILITY_OBJECTIVE";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"ENABLED_AVAILABILITY_OBJECTIVE",ENABLED_AVAILABILITY_OBJECTIVE);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setENABLED_AVAILABILITY_OBJECTIVE",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Attribute read of ENABLED_RESPONSETIME_OBJECTIVE with the guarded enter and exit pair.
	 */
	public String getENABLED_RESPONSETIME_OBJECTIVE() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getENABLED_RESPONSETIME_OBJECTIVE";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"ENABLED_RESPONSETIME_OBJECTIVE");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getENABLED_RESPONSETIME_OBJECTIVE",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Writes ENABLED_RESPONSETIME_OBJECTIVE on the handle.
	 */
	public void setENABLED_RESPONSETIME_OBJECTIVE(String ENABLED_RESPONSETIME_OBJECTIVE) {



		Object _remoteLoggingX = null;
		String _name_="setENABLED_RESPONSETIME_OBJECTIVE";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"ENABLED_RESPONSETIME_OBJECTIVE",ENABLED_RESPONSETIME_OBJECTIVE);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setENABLED_RESPONSETIME_OBJECTIVE",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Reads ENABLED_THROUGHPUT_OBJECTIVE from the handle.
	 */
	public String getENABLED_THROUGHPUT_OBJECTIVE() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getENABLED_THROUGHPUT_OBJECTIVE";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"ENABLED_THROUGHPUT_OBJECTIVE");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getENABLED_THROUGHPUT_OBJECTIVE",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Sets ENABLED_THROUGHPUT_OBJECTIVE to the given value through setCharacterAttributeValue.
	 */
	public void setENABLED_THROUGHPUT_OBJECTIVE(String ENABLED_THROUGHPUT_OBJECTIVE) {



		Object _remoteLoggingX = null;
		String _name_="setENABLED_THROUGHPUT_OBJECTIVE";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"ENABLED_THROUGHPUT_OBJECTIVE",ENABLED_THROUGHPUT_OBJECTIVE);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setENABLED_THROUGHPUT_OBJECTIVE",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Attribute read of ENABLED_COMPOSITE_OBJECTIVE. It returns the handle's string, or null on
	 * failure.
	 */
	public String getENABLED_COMPOSITE_OBJECTIVE() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getENABLED_COMPOSITE_OBJECTIVE";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"ENABLED_COMPOSITE_OBJECTIVE");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getENABLED_COMPOSITE_OBJECTIVE",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Writes ENABLED_COMPOSITE_OBJECTIVE on the handle.
	 */
	public void setENABLED_COMPOSITE_OBJECTIVE(String ENABLED_COMPOSITE_OBJECTIVE) {



		Object _remoteLoggingX = null;
		String _name_="setENABLED_COMPOSITE_OBJECTIVE";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"ENABLED_COMPOSITE_OBJECTIVE",ENABLED_COMPOSITE_OBJECTIVE);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setENABLED_COMPOSITE_OBJECTIVE",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Reads DISABLED_AVAILABILITY_OBJECTIVE through the handle. This is a separate attribute from
	 * the ENABLED_ counterpart, and reading one does not touch the other.
	 */
	public String getDISABLED_AVAILABILITY_OBJECTIVE() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getDISABLED_AVAILABILITY_OBJECTIVE";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"DISABLED_AVAILABILITY_OBJECTIVE");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getDISABLED_AVAILABILITY_OBJECTIVE",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Sets DISABLED_AVAILABILITY_OBJECTIVE on the handle.
	 */
	public void setDISABLED_AVAILABILITY_OBJECTIVE(String DISABLED_AVAILABILITY_OBJECTIVE) {



		Object _remoteLoggingX = null;
		String _name_="setDISABLED_AVAILABILITY_OBJECTIVE";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"DISABLED_AVAILABILITY_OBJECTIVE",DISABLED_AVAILABILITY_OBJECTIVE);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setDISABLED_AVAILABILITY_OBJECTIVE",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Attribute read of DISABLED_RESPONSETIME_OBJECTIVE.
	 */
	public String getDISABLED_RESPONSETIME_OBJECTIVE() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getDISABLED_RESPONSETIME_OBJECTIVE";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"DISABLED_RESPONSETIME_OBJECTIVE");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getDISABLED_RESPONSETIME_OBJECTIVE",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Writes DISABLED_RESPONSETIME_OBJECTIVE on the handle.
	 */
	public void setDISABLED_RESPONSETIME_OBJECTIVE(String DISABLED_RESPONSETIME_OBJECTIVE) {



		Object _remoteLoggingX = null;
		String _name_="setDISABLED_RESPONSETIME_OBJECTIVE";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"DISABLED_RESPONSETIME_OBJECTIVE",DISABLED_RESPONSETIME_OBJECTIVE);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setDISABLED_RESPONSETIME_OBJECTIVE",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Reads DISABLED_THROUGHPUT_OBJECTIVE and returns it, or null after a broadcast failure.
	 */
	public String getDISABLED_THROUGHPUT_OBJECTIVE() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getDISABLED_THROUGHPUT_OBJECTIVE";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"DISABLED_THROUGHPUT_OBJECTIVE");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getDISABLED_THROUGHPUT_OBJECTIVE",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Sets DISABLED_THROUGHPUT_OBJECTIVE on the handle.
	 */
	public void setDISABLED_THROUGHPUT_OBJECTIVE(String DISABLED_THROUGHPUT_OBJECTIVE) {



		Object _remoteLoggingX = null;
		String _name_="setDISABLED_THROUGHPUT_OBJECTIVE";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"DISABLED_THROUGHPUT_OBJECTIVE",DISABLED_THROUGHPUT_OBJECTIVE);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setDISABLED_THROUGHPUT_OBJECTIVE",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Attribute read of DISABLED_COMPOSITE_OBJECTIVE through the handle.
	 */
	public String getDISABLED_COMPOSITE_OBJECTIVE() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getDISABLED_COMPOSITE_OBJECTIVE";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"DISABLED_COMPOSITE_OBJECTIVE");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getDISABLED_COMPOSITE_OBJECTIVE",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Writes DISABLED_COMPOSITE_OBJECTIVE on the handle.
	 */
	public void setDISABLED_COMPOSITE_OBJECTIVE(String DISABLED_COMPOSITE_OBJECTIVE) {



		Object _remoteLoggingX = null;
		String _name_="setDISABLED_COMPOSITE_OBJECTIVE";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"DISABLED_COMPOSITE_OBJECTIVE",DISABLED_COMPOSITE_OBJECTIVE);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setDISABLED_COMPOSITE_OBJECTIVE",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Reads CELLS_MERGED_ROLLUP through the handle.
	 */
	public String getCELLS_MERGED_ROLLUP() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getCELLS_MERGED_ROLLUP";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CELLS_MERGED_ROLLUP");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getCELLS_MERGED_ROLLUP",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Sets CELLS_MERGED_ROLLUP on the handle to the given string.
	 */
	public void setCELLS_MERGED_ROLLUP(String CELLS_MERGED_ROLLUP) {



		Object _remoteLoggingX = null;
		String _name_="setCELLS_MERGED_ROLLUP";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CELLS_MERGED_ROLLUP",CELLS_MERGED_ROLLUP);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setCELLS_MERGED_ROLLUP",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Attribute read of PARENT_CHANGED_NODE_NAME. It is a different attribute from
	 * CHANGED_NODE_NAME.
	 */
	public String getPARENT_CHANGED_NODE_NAME() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getPARENT_CHANGED_NODE_NAME";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"PARENT_CHANGED_NODE_NAME");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getPARENT_CHANGED_NODE_NAME",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Writes PARENT_CHANGED_NODE_NAME on the handle.
	 */
	public void setPARENT_CHANGED_NODE_NAME(String PARENT_CHANGED_NODE_NAME) {



		Object _remoteLoggingX = null;
		String _name_="setPARENT_CHANGED_NODE_NAME";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"PARENT_CHANGED_NODE_NAME",PARENT_CHANGED_NODE_NAME);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setPARENT_CHANGED_NODE_NAME",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Reads CHANGED_AVAILABILITY_MEASURE through the handle and returns null on a broadcast
	 * failure.
	 */
	public String getCHANGED_AVAILABILITY_MEASURE() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getCHANGED_AVAILABILITY_MEASURE";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_AVAILABILITY_MEASURE");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getCHANGED_AVAILABILITY_MEASURE",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Sets CHANGED_AVAILABILITY_MEASURE on the handle.
	 */
	public void setCHANGED_AVAILABILITY_MEASURE(String CHANGED_AVAILABILITY_MEASURE) {



		Object _remoteLoggingX = null;
		String _name_="setCHANGED_AVAILABILITY_MEASURE";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_AVAILABILITY_MEASURE",CHANGED_AVAILABILITY_MEASURE);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setCHANGED_AVAILABILITY_MEASURE",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Attribute read of CHANGED_RESPONSETIME_MEASURE.
	 */
	public String getCHANGED_RESPONSETIME_MEASURE() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getCHANGED_RESPONSETIME_MEASURE";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_RESPONSETIME_MEASURE");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getCHANGED_RESPONSETIME_MEASURE",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	/**
	 * Writes CHANGED_RESPONSETIME_MEASURE on the handle.
	 */
	public void setCHANGED_RESPONSETIME_MEASURE(String CHANGED_RESPONSETIME_MEASURE) {



		Object _remoteLoggingX = null;
		String _name_="setCHANGED_RESPONSETIME_MEASURE";
		boolean _isStateful=true;
		
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_RESPONSETIME_MEASURE",CHANGED_RESPONSETIME_MEASURE);


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
		} finally {
			if(_isStateful){
				_RemoteObject_exit("setCHANGED_RESPONSETIME_MEASURE",_remoteLoggingX);		
			}
		}
	}
	/**
	 * Reads CHANGED_THROUGHPUT_MEASURE through the handle.
	 */
	public String getCHANGED_THROUGHPUT_MEASURE() {


		
		String _rv_ = null;
		Object _remoteLoggingX = null;
		String _name_="getCHANGED_THROUGHPUT_MEASURE";
		boolean _isStateful=true;
		
		
		try {
			
			if(_isStateful){
				_remoteLoggingX = _RemoteObject_enter(_name_);
			}
			_rv_ = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"CHANGED_THROUGHPUT_MEASURE");


		} catch (ServerBusyTimeoutException _SvrBusyTimeOut){
			_RemoteObject_broadcast(_SvrBusyTimeOut);
			return _rv_;

		} catch (RemoteSasException _RemSasEx) {
			_RemoteObject_broadcast(new IOException(_RemSasEx.toString()));
			return _rv_;
		} finally {
			
			if(_isStateful){
				_RemoteObject_exit("getCHANGED_THROUGHPUT_MEASURE",_remoteLoggingX);		
			}



		}

		return _rv_;
	}


	
	/**
	 * Sets CHANGED_THROUGHPUT_MEASURE on the handle. The return statements in the catch blocks end
	 * the void method early, but finally still calls exit first.
	 */
	public void setCHANGED_THROUGHPUT_MEASURE(String newValue)
	{
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setCHANGED_THROUGHPUT_MEASURE");
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_THROUGHPUT_MEASURE", newValue);
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setCHANGED_THROUGHPUT_MEASURE", _o);
		}

	}
	/**
	 * Attribute read of CHANGED_RESPONSETIME_WEIGHT. Both catch paths and the normal path return
	 * the same variable, so a failure yields null.
	 */
	public String getCHANGED_RESPONSETIME_WEIGHT()
	{
		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getCHANGED_RESPONSETIME_WEIGHT");
			value = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_RESPONSETIME_WEIGHT");
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getCHANGED_RESPONSETIME_WEIGHT", _o);
		}
		return value;
	}
	/**
	 * Writes newValue into CHANGED_RESPONSETIME_WEIGHT on the handle.
	 */
	public void setCHANGED_RESPONSETIME_WEIGHT(String newValue)
	{
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setCHANGED_RESPONSETIME_WEIGHT");
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_RESPONSETIME_WEIGHT", newValue);
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setCHANGED_RESPONSETIME_WEIGHT", _o);
		}

	}
	/**
	 * Reads CHANGED_THROUGHPUT_WEIGHT through the handle, returning null on a broadcast failure.
	 */
	public String getCHANGED_THROUGHPUT_WEIGHT()
	{
		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getCHANGED_THROUGHPUT_WEIGHT");
			value = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_THROUGHPUT_WEIGHT");
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getCHANGED_THROUGHPUT_WEIGHT", _o);
		}
		return value;
	}
	/**
	 * Sets CHANGED_THROUGHPUT_WEIGHT on the handle.
	 */
	public void setCHANGED_THROUGHPUT_WEIGHT(String newValue)
	{
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setCHANGED_THROUGHPUT_WEIGHT");
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_THROUGHPUT_WEIGHT", newValue);
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setCHANGED_THROUGHPUT_WEIGHT", _o);
		}

	}
	/**
	 * Buffered call with no inputs. The int literals 0 and 12 are widened to the double
	 * placeholder and passed as the mode. Returns the server's double, or 0 after a broadcast
	 * failure.
	 */
	public double getAggregationTimePeriod()
	{
		double value = 0;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getAggregationTimePeriod");
			remoteObject.clearArguments();
			// The int 0 is widened to 0.0, matching the double placeholders used elsewhere.
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("getAggregationTimePeriod");
			value = remoteObject.getDoubleArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getAggregationTimePeriod", _o);
		}
		return value;
	}
	/**
	 * Reserves a list slot and returns the server's list for getpdb. The lowercase name is passed
	 * to the server exactly as written.
	 */
	public HListInterface getpdb()
	{
		HListInterface value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getpdb");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getpdb");
			value = remoteObject.getListArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getpdb", _o);
		}
		return value;
	}
	/**
	 * Pushes the double placeholder, then input with pmode, so the server receives two double
	 * arguments in that order. Returns the server's double, or 0 after a broadcast failure.
	 */
	public double saveValues(double input)
	{
		double value = 0;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("saveValues");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.addDoubleArgument(input, pmode);
			remoteObject.invokeRemoteMethod("saveValues");
			value = remoteObject.getDoubleArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("saveValues", _o);
		}
		return value;
	}
	/**
	 * Void setter through the buffer: only newValue is pushed, with pmode. Nothing is read after
	 * invoking setReportPath.
	 */
	public void setReportPath(String newValue)
	{
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setReportPath");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(newValue, pmode);
			remoteObject.invokeRemoteMethod("setReportPath");
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setReportPath", _o);
		}
	}
	/**
	 * String getter: a null placeholder with 12, invoke, then getStringArgument. It returns null
	 * if the call failed.
	 */
	public String getReportPath()
	{
		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getReportPath");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getReportPath");
			value = remoteObject.getStringArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getReportPath", _o);
		}
		return value;
	}
	/**
	 * Sends newValue to the server's setReportUrl with pmode. No result slot is reserved.
	 */
	public void setReportUrl(String newValue)
	{
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setReportUrl");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(newValue, pmode);
			remoteObject.invokeRemoteMethod("setReportUrl");
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setReportUrl", _o);
		}
	}
	/**
	 * Returns the server's string for getReportUrl, or null on a broadcast failure.
	 */
	public String getReportUrl()
	{
		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getReportUrl");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getReportUrl");
			value = remoteObject.getStringArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getReportUrl", _o);
		}
		return value;
	}
	/**
	 * Void setter: the flag string travels alone with pmode.
	 */
	public void setDetailReportFlag(String newValue)
	{
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setDetailReportFlag");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(newValue, pmode);
			remoteObject.invokeRemoteMethod("setDetailReportFlag");
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setDetailReportFlag", _o);
		}
	}
	/**
	 * Reads the detail report flag back as a string through the reserved string slot.
	 */
	public String getDetailReportFlag()
	{
		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getDetailReportFlag");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getDetailReportFlag");
			value = remoteObject.getStringArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getDetailReportFlag", _o);
		}
		return value;
	}
	/**
	 * Sends the day report flag to the server with pmode; nothing is returned.
	 */
	public void setDayReportFlag(String newValue)
	{
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setDayReportFlag");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(newValue, pmode);
			remoteObject.invokeRemoteMethod("setDayReportFlag");
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setDayReportFlag", _o);
		}
	}
	/**
	 * String getter for getDayReportFlag, following the placeholder, invoke, read sequence.
	 */
	public String getDayReportFlag()
	{
		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getDayReportFlag");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getDayReportFlag");
			value = remoteObject.getStringArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getDayReportFlag", _o);
		}
		return value;
	}
	/**
	 * Void setter for the month report flag, passed with pmode.
	 */
	public void setMonthReportFlag(String newValue)
	{
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setMonthReportFlag");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(newValue, pmode);
			remoteObject.invokeRemoteMethod("setMonthReportFlag");
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setMonthReportFlag", _o);
		}
	}
	/**
	 * Returns the server's month report flag string, or null after a broadcast failure.
	 */
	public String getMonthReportFlag()
	{
		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getMonthReportFlag");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getMonthReportFlag");
			value = remoteObject.getStringArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getMonthReportFlag", _o);
		}
		return value;
	}
	/**
	 * Sends newValue to setCycle as the only argument.
	 */
	public void setCycle(String newValue)
	{
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setCycle");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(newValue, pmode);
			remoteObject.invokeRemoteMethod("setCycle");
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setCycle", _o);
		}
	}
	/**
	 * String getter for getCycle. A failure leaves value null.
	 */
	public String getCycle()
	{
		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getCycle");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getCycle");
			value = remoteObject.getStringArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getCycle", _o);
		}
		return value;
	}
	/**
	 * Void setter: newValue goes to the server's setTerm with pmode.
	 */
	public void setTerm(String newValue)
	{
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setTerm");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(newValue, pmode);
			remoteObject.invokeRemoteMethod("setTerm");
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setTerm", _o);
		}
	}
	/**
	 * Returns the string produced by the server's getTerm.
	 */
	public String getTerm()
	{
		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getTerm");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getTerm");
			value = remoteObject.getStringArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getTerm", _o);
		}
		return value;
	}
	/**
	 * String getter for getCurrency, using the same buffer steps as getTerm.
	 */
	public String getCurrency()
	{
		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getCurrency");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getCurrency");
			value = remoteObject.getStringArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getCurrency", _o);
		}
		return value;
	}
	/**
	 * Sends newValue to setCurrency. No result slot is reserved.
	 */
	public void setCurrency(String newValue)
	{
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setCurrency");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(newValue, pmode);
			remoteObject.invokeRemoteMethod("setCurrency");
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setCurrency", _o);
		}
	}
	/**
	 * The price comes back as a string, not a double, through getStringArgument.
	 */
	public String getPrice()
	{
		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getPrice");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getPrice");
			value = remoteObject.getStringArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getPrice", _o);
		}
		return value;
	}
	/**
	 * Sends the price as a string with pmode; the server receives text rather than a number.
	 */
	public void setPrice(String newValue)
	{
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setPrice");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(newValue, pmode);
			remoteObject.invokeRemoteMethod("setPrice");
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setPrice", _o);
		}
	}
	/**
	 * Reserves a list slot and returns the server's list for getAllChildOutages, or null on
	 * failure.
	 */
	public HListInterface getAllChildOutages()
	{
		HListInterface value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getAllChildOutages");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getAllChildOutages");
			value = remoteObject.getListArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getAllChildOutages", _o);
		}
		return value;
	}
	/**
	 * List getter for getAgreements.
	 */
	public HListInterface getAgreements()
	{
		HListInterface value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getAgreements");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getAgreements");
			value = remoteObject.getListArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getAgreements", _o);
		}
		return value;
	}
	/**
	 * Object input after the double slot, pushed through _j2bc_addObjectArgument with pmode.
	 * Returns the server's double, or 0 after a broadcast failure.
	 */
	public double addAgreement(Object agreement)
	{
		double value = 0;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("addAgreement");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			_j2bc_addObjectArgument(agreement, pmode);
			remoteObject.invokeRemoteMethod("addAgreement");
			value = remoteObject.getDoubleArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("addAgreement", _o);
		}
		return value;
	}
	/**
	 * Same argument layout as addAgreement, sent to removeAgreement.
	 */
	public double removeAgreement(Object agreement)
	{
		double value = 0;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("removeAgreement");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			_j2bc_addObjectArgument(agreement, pmode);
			remoteObject.invokeRemoteMethod("removeAgreement");
			value = remoteObject.getDoubleArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("removeAgreement", _o);
		}
		return value;
	}
	/**
	 * List getter: returns the server's list for getServices, or null.
	 */
	public HListInterface getServices()
	{
		HListInterface value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getServices");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getServices");
			value = remoteObject.getListArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getServices", _o);
		}
		return value;
	}


	// remoteObject field for this remote object:

	// Mode used when passing arguments to the remote method

	// Method addService
	public double addService(Object parm0)
	{
		// Double slot, then parm0 as an object input. The catch blocks here fall through instead
		// of returning early, so either path ends at the single return with 0 on failure.
		double result = 0;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("addService");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0d, 12);
			_j2bc_addObjectArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("addService");
			result = remoteObject.getDoubleArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("addService", _i);
		}
		return result;
	}

	// Method removeService
	public double removeService(Object parm0)
	{
		// Same layout as addService, invoked as removeService. The result is the server's double.
		double result = 0;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("removeService");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0d, 12);
			_j2bc_addObjectArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("removeService");
			result = remoteObject.getDoubleArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("removeService", _i);
		}
		return result;
	}

	// Method getComponents
	public HListInterface getComponents()
	{
		// List getter for getComponents; result stays null if a busy-timeout or remote error was
		// broadcast.
		HListInterface result = null;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("getComponents");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getComponents");
			result = remoteObject.getListArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("getComponents", _i);
		}
		return result;
	}

	// Method addComponent
	public double addComponent(Object parm0)
	{
		// Object input after the double slot, invoked as addComponent.
		double result = 0;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("addComponent");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0d, 12);
			_j2bc_addObjectArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("addComponent");
			result = remoteObject.getDoubleArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("addComponent", _i);
		}
		return result;
	}

	// Method removeComponent
	public double removeComponent(Object parm0)
	{
		// Same layout as addComponent, sent to removeComponent.
		double result = 0;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("removeComponent");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0d, 12);
			_j2bc_addObjectArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("removeComponent");
			result = remoteObject.getDoubleArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("removeComponent", _i);
		}
		return result;
	}

	// Method getChildren
	public HListInterface getChildren()
	{
		// Returns the server's list for getChildren, or null on failure.
		HListInterface result = null;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("getChildren");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getChildren");
			result = remoteObject.getListArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("getChildren", _i);
		}
		return result;
	}

	// Method getStatus
	public String getStatus()
	{
		// String getter for getStatus via the reserved string slot.
		String result = null;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("getStatus");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getStatus");
			result = remoteObject.getStringArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("getStatus", _i);
		}
		return result;
	}

	// Method setStatus
	public void setStatus(String parm0)
	{
		// Void setter: parm0 goes with pmode to setStatus.
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("setStatus");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("setStatus");
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("setStatus", _i);
		}
	}

	// Method getCustomerApprovalDate
	public String getCustomerApprovalDate()
	{
		// Returns the customer approval date exactly as the server's string, without parsing.
		String result = null;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("getCustomerApprovalDate");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getCustomerApprovalDate");
			result = remoteObject.getStringArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("getCustomerApprovalDate", _i);
		}
		return result;
	}

	// Method setCustomerApprovalDate
	public void setCustomerApprovalDate(String parm0)
	{
		// Sends the date string unchanged with pmode; any format check is left to the server.
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("setCustomerApprovalDate");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("setCustomerApprovalDate");
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("setCustomerApprovalDate", _i);
		}
	}

	// Method getProviderApprovalDate
	public String getProviderApprovalDate()
	{
		// String getter for getProviderApprovalDate.
		String result = null;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("getProviderApprovalDate");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getProviderApprovalDate");
			result = remoteObject.getStringArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("getProviderApprovalDate", _i);
		}
		return result;
	}

	// Method setProviderApprovalDate
	public void setProviderApprovalDate(String parm0)
	{
		// Void setter passing parm0 to setProviderApprovalDate.
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("setProviderApprovalDate");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("setProviderApprovalDate");
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("setProviderApprovalDate", _i);
		}
	}

	// Method getNextScheduledReviewDate
	public String getNextScheduledReviewDate()
	{
		// Returns the next scheduled review date as the server's string, or null.
		String result = null;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("getNextScheduledReviewDate");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getNextScheduledReviewDate");
			result = remoteObject.getStringArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("getNextScheduledReviewDate", _i);
		}
		return result;
	}

	// Method setNextScheduledReviewDate
	public void setNextScheduledReviewDate(String parm0)
	{
		// Sends parm0 to setNextScheduledReviewDate with pmode.
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("setNextScheduledReviewDate");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("setNextScheduledReviewDate");
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("setNextScheduledReviewDate", _i);
		}
	}

	// Method setProvider
	public double setProvider(Object parm0)
	{
		// Object input after a double slot, invoked as setProvider. Unlike the void setters, it
		// returns the server's double.
		double result = 0;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("setProvider");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0d, 12);
			_j2bc_addObjectArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("setProvider");
			result = remoteObject.getDoubleArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("setProvider", _i);
		}
		return result;
	}

	// Method getCustomer
	public HListInterface getCustomer()
	{
		// List getter for getCustomer.
		HListInterface result = null;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("getCustomer");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getCustomer");
			result = remoteObject.getListArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("getCustomer", _i);
		}
		return result;
	}

	// Method setCustomer
	public double setCustomer(Object parm0)
	{
		// Object input after a double slot, sent to setCustomer. It returns a double result.
		double result = 0;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("setCustomer");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0d, 12);
			_j2bc_addObjectArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("setCustomer");
			result = remoteObject.getDoubleArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("setCustomer", _i);
		}
		return result;
	}

	// Method removeCustomer
	public double removeCustomer()
	{
		// No inputs. Only the double slot is pushed before invoking removeCustomer.
		double result = 0;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("removeCustomer");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0d, 12);
			remoteObject.invokeRemoteMethod("removeCustomer");
			result = remoteObject.getDoubleArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("removeCustomer", _i);
		}
		return result;
	}

	// Method getCredit
	public HListInterface getCredit()
	{
		// List getter for getCredit; null after a broadcast failure.
		HListInterface result = null;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("getCredit");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getCredit");
			result = remoteObject.getListArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("getCredit", _i);
		}
		return result;
	}

	// Method setCredit
	public double setCredit(Object parm0)
	{
		// Object input with a double result, invoked as setCredit.
		double result = 0;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("setCredit");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0d, 12);
			_j2bc_addObjectArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("setCredit");
			result = remoteObject.getDoubleArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("setCredit", _i);
		}
		return result;
	}

	// Method removeCredit
	public double removeCredit()
	{
		// Double result and no inputs, sent to removeCredit.
		double result = 0;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("removeCredit");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0d, 12);
			remoteObject.invokeRemoteMethod("removeCredit");
			result = remoteObject.getDoubleArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("removeCredit", _i);
		}
		return result;
	}

	// Method setPDB
	public double setPDB(Object parm0)
	{
		// parm0 is passed as an object input after the double slot, invoked as setPDB.
		double result = 0;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("setPDB");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0d, 12);
			_j2bc_addObjectArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("setPDB");
			result = remoteObject.getDoubleArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("setPDB", _i);
		}
		return result;
	}

	// Method getPenalty
	public HListInterface getPenalty()
	{
		// List getter for getPenalty.
		HListInterface result = null;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("getPenalty");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getPenalty");
			result = remoteObject.getListArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("getPenalty", _i);
		}
		return result;
	}

	// Method setPenalty
	public double setPenalty(Object parm0)
	{
		// Object input and double result, invoked as setPenalty.
		double result = 0;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("setPenalty");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0d, 12);
			_j2bc_addObjectArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("setPenalty");
			result = remoteObject.getDoubleArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("setPenalty", _i);
		}
		return result;
	}

	// Method removePenalty
	public double removePenalty()
	{
		// Double slot only, invoked as removePenalty.
		double result = 0;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("removePenalty");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0d, 12);
			remoteObject.invokeRemoteMethod("removePenalty");
			result = remoteObject.getDoubleArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("removePenalty", _i);
		}
		return result;
	}

	// Method setAggregationTimePeriod
	public void setAggregationTimePeriod(double parm0)
	{
		// Void setter taking a double: parm0 is pushed with pmode and no result slot is reserved.
		// getAggregationTimePeriod reads the value back.
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("setAggregationTimePeriod");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("setAggregationTimePeriod");
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("setAggregationTimePeriod", _i);
		}
	}

	// Method getStartOfWeek
	public String getStartOfWeek()
	{
		// String getter for getStartOfWeek through the buffer. This is separate from the
		// CHANGED_START_OF_WEEK attribute.
		String result = null;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("getStartOfWeek");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getStartOfWeek");
			result = remoteObject.getStringArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("getStartOfWeek", _i);
		}
		return result;
	}

	// Method setStartOfWeek
	public void setStartOfWeek(String parm0)
	{
		// Sends parm0 to the server's setStartOfWeek. It does not write the CHANGED_START_OF_WEEK
		// attribute.
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("setStartOfWeek");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("setStartOfWeek");
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("setStartOfWeek", _i);
		}
	}

	// Method deactivatePDB
	public double deactivatePDB(Object parm0)
	{
		// Object input after a double slot, invoked as deactivatePDB.
		double result = 0;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("deactivatePDB");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0d, 12);
			_j2bc_addObjectArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("deactivatePDB");
			result = remoteObject.getDoubleArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("deactivatePDB", _i);
		}
		return result;
	}

	// Method verifyPDB
	public String verifyPDB(String parm0)
	{
		// Mixed call: a string result slot, then the string input parm0. Returns the server's
		// string, or null on failure.
		String result = null;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("verifyPDB");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.addStringArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("verifyPDB");
			result = remoteObject.getStringArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("verifyPDB", _i);
		}
		return result;
	}




  /**
   * Three arguments in order: the double slot, contractSDA as an object and pdbJSON as a string,
   * both inputs with pmode. Returns the server's double, or 0.0 after a broadcast failure.
   */
  public double activatePDB(Object contractSDA, String pdbJSON) {

    double ret = 0.0;
    Object _o = null;

    try {
      _o = _RemoteObject_enter("activatePDB");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
      // The result slot is pushed before either input.
      remoteObject.addDoubleArgument(0.0, 12);
      _j2bc_addObjectArgument(contractSDA, pmode);
      remoteObject.addStringArgument(pdbJSON, pmode);
      remoteObject.invokeRemoteMethod("activatePDB");

      // Retrieve the return value from the remote method
      ret = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException t) {
      _RemoteObject_broadcast(t);
    } catch (RemoteSasException t) {
      _RemoteObject_broadcast(new java.io.IOException(t.toString()));
    } finally {
      _RemoteObject_exit("activatePDB", _o);
    }

    return ret;
  }

  /**
   * No inputs; only the double slot is reserved before invoking setPDBStartOfWeek.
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
   * Same layout as activatePDB: a double slot, an object input and then a string input. Argument
   * order matters to the server because each value is pushed in sequence.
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
   * List getter for getAllDataSourceConnections; returns null after a broadcast failure.
   */
  public HListInterface getAllDataSourceConnections() {

    HListInterface ret = null;
    Object _o = null;

    try {
      _o = _RemoteObject_enter("getAllDataSourceConnections");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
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
   * List getter for getUnsafeRemoteConnections; the list is returned as the server sends it.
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
   * Sends code as a string input after the double slot and returns the server's double.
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
   * Same layout as generateETLJob, invoked as generateValidateJob.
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
   * Same layout again, invoked as generateSynchronizeJob.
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
   * No inputs; returns the double the server produces for validateForETL, or 0.0.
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

    // List getter; the list read back comes from the server's getValidationLog call.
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
   * Double slot only, invoked as synchronizeContract.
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

    // List getter for getSynchronizeLog; null after a broadcast failure.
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
   * Double slot only, invoked as etl; the result is the server's double.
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

    // List getter for getETLLog.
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
   * Void call: md5AndAction is the only argument, pushed with pmode. The trailing return has no
   * effect beyond ending the method.
   */
  public void notifyParentAboutChildChange(String md5AndAction) {

    Object _o = null;

    try {
      _o = _RemoteObject_enter("notifyParentAboutChildChange");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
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
   * Object input after the double slot, invoked as createPDBTable.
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
   * Void call: action goes as the only string argument to registerSynchAction.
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
   * Two string inputs, objective then action, both with pmode. No result slot is reserved because
   * the method is void.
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
   * Double slot, then two object inputs: sdaOriginator and the CORBA DoubleHolder operations. The
   * holder goes through _j2bc_addObjectArgument like any other object, and this method does not
   * read its value field afterwards.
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
   * Object input after the double slot, invoked as synch.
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

    // Returns the server's double for action. It stays 0.0 if a busy-timeout or remote error was
    // broadcast.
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

    // String getter for getNodeType; null on failure.
    String ret = null;
    Object _o = null;

    try {
      _o = _RemoteObject_enter("getNodeType");

      // Prepare the parameters and invoke the remote method
      remoteObject.clearArguments();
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
   * Pushes a double placeholder but reads the reply through _j2bc_getObject with Object's Class,
   * resolved once and cached in class$java$lang$Object. Returns null after a broadcast failure.
   */
  public Object getOutageCode() {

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
   * String getter for getTableName.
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
   * Void setter: tableName goes with pmode to setTableName.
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
   * Returns the earliest data datetime as the server's string, without parsing.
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
   * Sends the datetime string unchanged to setEarliestDataDatetime.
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
   * String getter for getLatestDataDatetime.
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
   * Void setter passing latestDataDatetime with pmode.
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



  @Override
public String getEffectiveDate() {
    java.lang.String ret = null;
    Object t=null;
    try {
      t = _RemoteObject_enter("getEffectiveDate");
      remoteObject.clearArguments();
remoteObject.addStringArgument(null, 12);
      remoteObject.invokeRemoteMethod("getEffectiveDate");
      ret = remoteObject.getStringArgument();
    } catch (ServerBusyTimeoutException ex) {
      _RemoteObject_broadcast(ex);
    }
    catch (RemoteSasException ex1) {
      _RemoteObject_broadcast(new IOException(ex1.toString()));
    }
    finally {
      _RemoteObject_exit("getEffectiveDate",t);
    }  
    return ret;
  }
  
  /**
   * Void setter: arg0 is sent with pmode to setEffectiveDate.
   */
  @Override
public void setEffectiveDate(String arg0) {
    Object t=null;
    try {
      t = _RemoteObject_enter("setEffectiveDate");
      remoteObject.clearArguments();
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
  
  /**
   * String getter for getExpirationDate.
   */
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
  
  /**
   * Sends arg0 to setExpirationDate; no result slot.
   */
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

  /**
   * Returns the external flag as a string, or null on failure.
   */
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
  
  /**
   * Void setter for setExternalFlag.
   */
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
   * Double getter: the int literals 0 and 12 reserve the slot, and the server's double is
   * returned, or 0 on failure.
   */
  @Override
public double getAvailSLOId() {
    double ret = 0;
    Object t=null;
    try {
      t = _RemoteObject_enter("getAvailSLOId");
      remoteObject.clearArguments();
remoteObject.addDoubleArgument(0, 12);
      remoteObject.invokeRemoteMethod("getAvailSLOId");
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
   * Void setter taking a double: arg0 is pushed with pmode to setAvailSLOId.
   */
  @Override
public void setAvailSLOId(double arg0) {
    Object t=null;
    try {
      t = _RemoteObject_enter("setAvailSLOId");
      remoteObject.clearArguments();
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
  
  /**
   * Double getter for getCompSLOId.
   */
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
  
  /**
   * Sends the double arg0 to setCompSLOId.
   */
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
  
  /**
   * Double getter for getRespSLOId.
   */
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
  
  /**
   * Sends arg0 to setRespSLOId with pmode.
   */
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
  
  /**
   * Double getter for getThruSLOId.
   */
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
  
  /**
   * Void double setter for setThruSLOId.
   */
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
  
  /**
   * String getter for getBeginTime; the time comes back as text.
   */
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
  
  /**
   * Sends arg0 as a string to setBeginTime.
   */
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
  
  /**
   * String getter for getEndTime.
   */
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
  
  /**
   * Void setter for setEndTime.
   */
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
  
  /**
   * String getter for getBeginDate.
   */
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
  
  /**
   * Sends the date string to setBeginDate.
   */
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
  
  /**
   * String getter for getEndDate.
   */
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
  
  /**
   * Void setter for setEndDate.
   */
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
   * Sends arg0 as the recurrence pattern string; no result is read back.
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
   * Returns the recurrence pattern string, or null on failure.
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
   * The day of month is sent as a double, not a string, with pmode.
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
  
  /**
   * Double getter for getDayOfMonth; 0 after a broadcast failure.
   */
  @Override
public double getDayOfMonth() {
    double ret = 0;
    Object t=null;
    try {
      t = _RemoteObject_enter("getDayOfMonth");
      remoteObject.clearArguments();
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
   * Sends the double arg0 to setWeekInMonth.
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
  
  /**
   * Double getter for getWeekInMonth.
   */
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
   * Unlike the day and week setters, this one sends a string.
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
  
  /**
   * String getter for getLastDayOfMonth.
   */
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
   * String getter for getSunday.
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
   * Void setter for setSunday.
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
   * String getter for getMonday.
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



    /**
     * Void setter: value is sent with pmode to setMonday. Failures are broadcast and the method
     * returns normally.
     */
    public void setMonday(String  value) {
        Object _o = null;
        try {
            // Enter and exit bracket only this one server call; the matching exit is in the
            // finally block below.
            _o = _RemoteObject_enter("setMonday");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(value,pmode);
            remoteObject.invokeRemoteMethod("setMonday");
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "setMonday", _o );  
        }
    }

    /**
     * String getter for getTuesday; the parentheses around the return value have no effect.
     */
    public String getTuesday() {
        String _retVal = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getTuesday");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null,12);
            remoteObject.invokeRemoteMethod("getTuesday");
            _retVal = remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "getTuesday", _o );  
        }
        return (_retVal);
    }

    /**
     * Void setter for setTuesday.
     */
    public void setTuesday(String  value) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setTuesday");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(value,pmode);
            remoteObject.invokeRemoteMethod("setTuesday");
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "setTuesday", _o );  
        }
    }

    /**
     * String getter for getWednesday.
     */
    public String getWednesday() {
        String _retVal = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getWednesday");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null,12);
            remoteObject.invokeRemoteMethod("getWednesday");
            _retVal = remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "getWednesday", _o );  
        }
        return (_retVal);
    }

    /**
     * Void setter for setWednesday.
     */
    public void setWednesday(String  value) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setWednesday");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(value,pmode);
            remoteObject.invokeRemoteMethod("setWednesday");
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "setWednesday", _o );  
        }
    }

    /**
     * String getter for getThursday.
     */
    public String getThursday() {
        String _retVal = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getThursday");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null,12);
            remoteObject.invokeRemoteMethod("getThursday");
            _retVal = remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "getThursday", _o );  
        }
        return (_retVal);
    }

    /**
     * Void setter for setThursday.
     */
    public void setThursday(String  value) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setThursday");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(value,pmode);
            remoteObject.invokeRemoteMethod("setThursday");
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "setThursday", _o );  
        }
    }

    /**
     * String getter for getFriday.
     */
    public String getFriday() {
        String _retVal = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getFriday");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null,12);
            remoteObject.invokeRemoteMethod("getFriday");
            _retVal = remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "getFriday", _o );  
        }
        return (_retVal);
    }

    /**
     * Void setter for setFriday.
     */
    public void setFriday(String  value) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setFriday");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(value,pmode);
            remoteObject.invokeRemoteMethod("setFriday");
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "setFriday", _o );  
        }
    }

    /**
     * String getter for getSaturday.
     */
    public String getSaturday() {
        String _retVal = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getSaturday");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null,12);
            remoteObject.invokeRemoteMethod("getSaturday");
            _retVal = remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "getSaturday", _o );  
        }
        return (_retVal);
    }

    /**
     * Void setter for setSaturday.
     */
    public void setSaturday(String  value) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setSaturday");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(value,pmode);
            remoteObject.invokeRemoteMethod("setSaturday");
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "setSaturday", _o );  
        }
    }

    /**
     * List getter: returns the server's list for getAvailabilityObjective, or null.
     */
    public HListInterface getAvailabilityObjective() {
        HListInterface _retVal = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getAvailabilityObjective");
            remoteObject.clearArguments();
            remoteObject.addListArgument(null,12);
            remoteObject.invokeRemoteMethod("getAvailabilityObjective");
            _retVal = remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "getAvailabilityObjective", _o );  
        }
        return (_retVal);
    }

    /**
     * Object input after a double slot. The objective is passed through _j2bc_addObjectArgument
     * and the server's double is returned.
     */
    public double setAvailabilityObjective(Object  objective) {
        double _retVal = 0.0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setAvailabilityObjective");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0,12);
         _j2bc_addObjectArgument(objective,pmode);
            remoteObject.invokeRemoteMethod("setAvailabilityObjective");
            _retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "setAvailabilityObjective", _o );  
        }
        return (_retVal);
    }

    /**
     * List getter for getThroughputObjective.
     */
    public HListInterface getThroughputObjective() {
        HListInterface _retVal = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getThroughputObjective");
            remoteObject.clearArguments();
            remoteObject.addListArgument(null,12);
            remoteObject.invokeRemoteMethod("getThroughputObjective");
            _retVal = remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "getThroughputObjective", _o );  
        }
        return (_retVal);
    }

    /**
     * Same layout as setAvailabilityObjective, invoked as setThroughputObjective.
     */
    public double setThroughputObjective(Object  objective) {
        double _retVal = 0.0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setThroughputObjective");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0,12);
         _j2bc_addObjectArgument(objective,pmode);
            remoteObject.invokeRemoteMethod("setThroughputObjective");
            _retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "setThroughputObjective", _o );  
        }
        return (_retVal);
    }

    /**
     * List getter for getCompositeObjective.
     */
    public HListInterface getCompositeObjective() {
        HListInterface _retVal = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getCompositeObjective");
            remoteObject.clearArguments();
            remoteObject.addListArgument(null,12);
            remoteObject.invokeRemoteMethod("getCompositeObjective");
            _retVal = remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "getCompositeObjective", _o );  
        }
        return (_retVal);
    }

    /**
     * Object input and double result, invoked as setCompositeObjective.
     */
    public double setCompositeObjective(Object  objective) {
        double _retVal = 0.0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setCompositeObjective");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0,12);
         _j2bc_addObjectArgument(objective,pmode);
            remoteObject.invokeRemoteMethod("setCompositeObjective");
            _retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "setCompositeObjective", _o );  
        }
        return (_retVal);
    }

    /**
     * List getter for getResponseTimeObjective.
     */
    public HListInterface getResponseTimeObjective() {
        HListInterface _retVal = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getResponseTimeObjective");
            remoteObject.clearArguments();
            remoteObject.addListArgument(null,12);
            remoteObject.invokeRemoteMethod("getResponseTimeObjective");
            _retVal = remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "getResponseTimeObjective", _o );  
        }
        return (_retVal);
    }

    /**
     * Object input and double result, invoked as setResponseTimeObjective.
     */
    public double setResponseTimeObjective(Object  objective) {
        double _retVal = 0.0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setResponseTimeObjective");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0,12);
         _j2bc_addObjectArgument(objective,pmode);
            remoteObject.invokeRemoteMethod("setResponseTimeObjective");
            _retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "setResponseTimeObjective", _o );  
        }
        return (_retVal);
    }

    /**
     * List getter for getOutages; null after a broadcast failure.
     */
    public HListInterface getOutages() {
        HListInterface _retVal = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getOutages");
            remoteObject.clearArguments();
            remoteObject.addListArgument(null,12);
            remoteObject.invokeRemoteMethod("getOutages");
            _retVal = remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "getOutages", _o );  
        }
        return (_retVal);
    }

    /**
     * Object input after the double slot, invoked as addOutage.
     */
    public double addOutage(Object  outage) {
        double _retVal = 0.0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("addOutage");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0,12);
         _j2bc_addObjectArgument(outage,pmode);
            remoteObject.invokeRemoteMethod("addOutage");
            _retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "addOutage", _o );  
        }
        return (_retVal);
    }

    /**
     * Same layout as addOutage, invoked as removeOutage.
     */
    public double removeOutage(Object  outage) {
        double _retVal = 0.0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("removeOutage");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0,12);
         _j2bc_addObjectArgument(outage,pmode);
            remoteObject.invokeRemoteMethod("removeOutage");
            _retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "removeOutage", _o );  
        }
        return (_retVal);
    }

    /**
     * No inputs; returns the server's double for clearOutages.
     */
    public double clearOutages() {
        double _retVal = 0.0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("clearOutages");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0,12);
            remoteObject.invokeRemoteMethod("clearOutages");
            _retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "clearOutages", _o );  
        }
        return (_retVal);
    }

    /**
     * List result slot, then argument as a double with pmode, the same layout as load. Returns the
     * server's list, or null.
     */
    public HListInterface duplicateCatalogObject(double  argument) {
        HListInterface _retVal = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("duplicateCatalogObject");
            remoteObject.clearArguments();
            remoteObject.addListArgument(null,12);
            remoteObject.addDoubleArgument(argument,pmode);
            remoteObject.invokeRemoteMethod("duplicateCatalogObject");
            _retVal = remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "duplicateCatalogObject", _o );  
        }
        return (_retVal);
    }

    /**
     * Object input and double result, invoked as NodeTypeSpecificValidation. The capitalised name
     * is passed to the server exactly as written.
     */
    public double NodeTypeSpecificValidation(Object  argument) {
        double _retVal = 0.0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("NodeTypeSpecificValidation");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0,12);
         _j2bc_addObjectArgument(argument,pmode);
            remoteObject.invokeRemoteMethod("NodeTypeSpecificValidation");
            _retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "NodeTypeSpecificValidation", _o );  
        }
        return (_retVal);
    }

    /**
     * Object input and double result, invoked as generatePDBFormulas.
     */
    public double generatePDBFormulas(Object  argument) {
        double _retVal = 0.0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("generatePDBFormulas");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0,12);
         _j2bc_addObjectArgument(argument,pmode);
            remoteObject.invokeRemoteMethod("generatePDBFormulas");
            _retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "generatePDBFormulas", _o );  
        }
        return (_retVal);
    }

    /**
     * Object input and double result, invoked as buildViewsOnly.
     */
    public double buildViewsOnly(Object  argument) {
        double _retVal = 0.0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("buildViewsOnly");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0,12);
         _j2bc_addObjectArgument(argument,pmode);
            remoteObject.invokeRemoteMethod("buildViewsOnly");
            _retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "buildViewsOnly", _o );  
        }
        return (_retVal);
    }

    /**
     * Void call with one object input and no result slot, invoked as purgeDataStats.
     */
    public void purgeDataStats(Object  argument) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("purgeDataStats");
            remoteObject.clearArguments();
         _j2bc_addObjectArgument(argument,pmode);
            remoteObject.invokeRemoteMethod("purgeDataStats");
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "purgeDataStats", _o );  
        }
    }

    /**
     * Object input and double result, invoked as purgePDBTable.
     */
    public double purgePDBTable(Object  argument) {
        double _retVal = 0.0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("purgePDBTable");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0,12);
         _j2bc_addObjectArgument(argument,pmode);
            remoteObject.invokeRemoteMethod("purgePDBTable");
            _retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "purgePDBTable", _o );  
        }
        return (_retVal);
    }

    /**
     * Object input and double result, invoked as prepareNodeForRefresh.
     */
    public double prepareNodeForRefresh(Object  argument) {
        double _retVal = 0.0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("prepareNodeForRefresh");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0,12);
         _j2bc_addObjectArgument(argument,pmode);
            remoteObject.invokeRemoteMethod("prepareNodeForRefresh");
            _retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "prepareNodeForRefresh", _o );  
        }
        return (_retVal);
    }


  // -- Remote Declaration
  
  
  public double updatePDBTableLabel ()
  {
    // Double result and no inputs. The catch blocks return early, but finally still runs exit
    // before the 0.0 reaches the caller.
    double ret = 0.0;
    Object unitOfWork = null;
  
    try
    {
      // The token is named unitOfWork here; it still goes unchanged to the exit call.
      unitOfWork = _RemoteObject_enter ("updatePDBTableLabel");
      remoteObject.clearArguments ();
      // the first argument is the slot that receives the return value
      remoteObject.addDoubleArgument (0.0, 12);
      remoteObject.invokeRemoteMethod ("updatePDBTableLabel");
      ret = remoteObject.getDoubleArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      // The wrapper is stored as Exception before broadcasting; the object passed is still an
      // IOException.
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("updatePDBTableLabel", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Void call: selection is the only argument, passed as an object with pmode to
   * generateOutageCode.
   */
  public void generateOutageCode (Object selection)
  {
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("generateOutageCode");
      remoteObject.clearArguments ();
      _j2bc_addObjectArgument (selection, pmode);
      remoteObject.invokeRemoteMethod ("generateOutageCode");
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return;
    }
  
    finally
    {
      _RemoteObject_exit ("generateOutageCode", unitOfWork);
    }
  }
  
  
  /**
   * Same layout as generateOutageCode, invoked as buildDateRangeFilterCode.
   */
  public void buildDateRangeFilterCode (Object selection)
  {
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("buildDateRangeFilterCode");
      remoteObject.clearArguments ();
      _j2bc_addObjectArgument (selection, pmode);
      remoteObject.invokeRemoteMethod ("buildDateRangeFilterCode");
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return;
    }
  
    finally
    {
      _RemoteObject_exit ("buildDateRangeFilterCode", unitOfWork);
    }
  }
  
  
  /**
   * String result slot, then whichOne as a string input. Returns the server's string, or null on a
   * broadcast failure.
   */
  public String getSynchAction (String whichOne)
  {
    String ret = null;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("getSynchAction");
      remoteObject.clearArguments ();
      remoteObject.addStringArgument (null, 12);
      remoteObject.addStringArgument (whichOne, pmode);
      remoteObject.invokeRemoteMethod ("getSynchAction");
      ret = remoteObject.getStringArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("getSynchAction", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Clears the buffer and invokes clearSynchActions with no arguments at all, not even a result
   * slot.
   */
  public void clearSynchActions ()
  {
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("clearSynchActions");
      remoteObject.clearArguments ();
      remoteObject.invokeRemoteMethod ("clearSynchActions");
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return;
    }
  
    finally
    {
      _RemoteObject_exit ("clearSynchActions", unitOfWork);
    }
  }
  
  
  /**
   * Void call sending action as a single string to clearSynchAction.
   */
  public void clearSynchAction (String action)
  {
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("clearSynchAction");
      remoteObject.clearArguments ();
      remoteObject.addStringArgument (action, pmode);
      remoteObject.invokeRemoteMethod ("clearSynchAction");
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return;
    }
  
    finally
    {
      _RemoteObject_exit ("clearSynchAction", unitOfWork);
    }
  }
  
  
  /**
   * Double slot only; returns the server's double for hasData, or 0.0.
   */
  public double hasData ()
  {
    double ret = 0.0;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("hasData");
      remoteObject.clearArguments ();
      remoteObject.addDoubleArgument (0.0, 12);
      remoteObject.invokeRemoteMethod ("hasData");
      ret = remoteObject.getDoubleArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("hasData", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * String getter for getNotes.
   */
  public String getNotes ()
  {
    String ret = null;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("getNotes");
      remoteObject.clearArguments ();
      remoteObject.addStringArgument (null, 12);
      remoteObject.invokeRemoteMethod ("getNotes");
      ret = remoteObject.getStringArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("getNotes", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Void setter: notes goes with pmode to setNotes.
   */
  public void setNotes (String notes)
  {
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("setNotes");
      remoteObject.clearArguments ();
      remoteObject.addStringArgument (notes, pmode);
      remoteObject.invokeRemoteMethod ("setNotes");
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return;
    }
  
    finally
    {
      _RemoteObject_exit ("setNotes", unitOfWork);
    }
  }
  
  
  /**
   * Two string inputs, logClass then text, in that order, and no result slot.
   */
  public void submitLogEntry (String logClass, String text)
  {
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("submitLogEntry");
      remoteObject.clearArguments ();
      remoteObject.addStringArgument (logClass, pmode);
      remoteObject.addStringArgument (text, pmode);
      remoteObject.invokeRemoteMethod ("submitLogEntry");
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return;
    }
  
    finally
    {
      _RemoteObject_exit ("submitLogEntry", unitOfWork);
    }
  }
  
  
  /**
   * Object input after the double slot, invoked as removeURL. It is the counterpart of addURL.
   */
  public double removeURL (Object urlToRemove)
  {
    double ret = 0.0;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("removeURL");
      remoteObject.clearArguments ();
      remoteObject.addDoubleArgument (0.0, 12);
      _j2bc_addObjectArgument (urlToRemove, pmode);
      remoteObject.invokeRemoteMethod ("removeURL");
      ret = remoteObject.getDoubleArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("removeURL", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Double slot only, invoked as clearURLs.
   */
  public double clearURLs ()
  {
    double ret = 0.0;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("clearURLs");
      remoteObject.clearArguments ();
      remoteObject.addDoubleArgument (0.0, 12);
      remoteObject.invokeRemoteMethod ("clearURLs");
      ret = remoteObject.getDoubleArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("clearURLs", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Double slot, then id and keepOpen as doubles with pmode. Example: loadKeepOpen(5, 1) pushes
   * 0.0 with mode 12, then 5.0 and 1.0 with mode 10 or 11.
   */
  public double loadKeepOpen (double id, double keepOpen)
  {
    double ret = 0.0;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("loadKeepOpen");
      remoteObject.clearArguments ();
      remoteObject.addDoubleArgument (0.0, 12);
      remoteObject.addDoubleArgument (id, pmode);
      remoteObject.addDoubleArgument (keepOpen, pmode);
      remoteObject.invokeRemoteMethod ("loadKeepOpen");
      ret = remoteObject.getDoubleArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("loadKeepOpen", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Void call with one object input, invoked as addParent.
   */
  public void addParent (Object parentToAdd)
  {
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("addParent");
      remoteObject.clearArguments ();
      _j2bc_addObjectArgument (parentToAdd, pmode);
      remoteObject.invokeRemoteMethod ("addParent");
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return;
    }
  
    finally
    {
      _RemoteObject_exit ("addParent", unitOfWork);
    }
  }
  
  
  /**
   * Same layout as addParent, invoked as removeParent.
   */
  public void removeParent (Object parentToRemove)
  {
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("removeParent");
      remoteObject.clearArguments ();
      _j2bc_addObjectArgument (parentToRemove, pmode);
      remoteObject.invokeRemoteMethod ("removeParent");
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return;
    }
  
    finally
    {
      _RemoteObject_exit ("removeParent", unitOfWork);
    }
  }
  
  
  /**
   * Double getter for getID; 0.0 after a broadcast failure.
   */
  public double getID ()
  {
    double ret = 0.0;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("getID");
      remoteObject.clearArguments ();
      remoteObject.addDoubleArgument (0.0, 12);
      remoteObject.invokeRemoteMethod ("getID");
      ret = remoteObject.getDoubleArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("getID", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Double slot only, invoked as refresh.
   */
  public double refresh ()
  {
    double ret = 0.0;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("refresh");
      remoteObject.clearArguments ();
      remoteObject.addDoubleArgument (0.0, 12);
      remoteObject.invokeRemoteMethod ("refresh");
      ret = remoteObject.getDoubleArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("refresh", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Double slot only, invoked as refreshParents.
   */
  public double refreshParents ()
  {
    double ret = 0.0;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("refreshParents");
      remoteObject.clearArguments ();
      remoteObject.addDoubleArgument (0.0, 12);
      remoteObject.invokeRemoteMethod ("refreshParents");
      ret = remoteObject.getDoubleArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("refreshParents", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * String getter for getModuser.
   */
  public String getModuser ()
  {
    String ret = null;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("getModuser");
      remoteObject.clearArguments ();
      remoteObject.addStringArgument (null, 12);
      remoteObject.invokeRemoteMethod ("getModuser");
      ret = remoteObject.getStringArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("getModuser", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Double slot, then saveAuditLog as a double input. Returns the server's double, like save.
   */
  public double saveWithAuditLogFlag (double saveAuditLog)
  {
    double ret = 0.0;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("saveWithAuditLogFlag");
      remoteObject.clearArguments ();
      remoteObject.addDoubleArgument (0.0, 12);
      remoteObject.addDoubleArgument (saveAuditLog, pmode);
      remoteObject.invokeRemoteMethod ("saveWithAuditLogFlag");
      ret = remoteObject.getDoubleArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("saveWithAuditLogFlag", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Double slot only, invoked as forceSave.
   */
  public double forceSave ()
  {
    double ret = 0.0;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("forceSave");
      remoteObject.clearArguments ();
      remoteObject.addDoubleArgument (0.0, 12);
      remoteObject.invokeRemoteMethod ("forceSave");
      ret = remoteObject.getDoubleArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("forceSave", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * The delete flag comes back as a string, not a double.
   */
  public String getDeleteFlag ()
  {
    String ret = null;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("getDeleteFlag");
      remoteObject.clearArguments ();
      remoteObject.addStringArgument (null, 12);
      remoteObject.invokeRemoteMethod ("getDeleteFlag");
      ret = remoteObject.getStringArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("getDeleteFlag", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * String getter for getCreated.
   */
  public String getCreated ()
  {
    String ret = null;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("getCreated");
      remoteObject.clearArguments ();
      remoteObject.addStringArgument (null, 12);
      remoteObject.invokeRemoteMethod ("getCreated");
      ret = remoteObject.getStringArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("getCreated", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Void call with no arguments; the buffer is cleared so no stale values are sent with
   * setCreatedToNow.
   */
  public void setCreatedToNow ()
  {
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("setCreatedToNow");
      remoteObject.clearArguments ();
      remoteObject.invokeRemoteMethod ("setCreatedToNow");
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return;
    }
  
    finally
    {
      _RemoteObject_exit ("setCreatedToNow", unitOfWork);
    }
  }
  
  
  /**
   * String getter for getModified.
   */
  public String getModified ()
  {
    String ret = null;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("getModified");
      remoteObject.clearArguments ();
      remoteObject.addStringArgument (null, 12);
      remoteObject.invokeRemoteMethod ("getModified");
      ret = remoteObject.getStringArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("getModified", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * String getter for getDeleted.
   */
  public String getDeleted ()
  {
    String ret = null;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("getDeleted");
      remoteObject.clearArguments ();
      remoteObject.addStringArgument (null, 12);
      remoteObject.invokeRemoteMethod ("getDeleted");
      ret = remoteObject.getStringArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("getDeleted", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * String getter for getSasSupplied.
   */
  public String getSasSupplied ()
  {
    String ret = null;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("getSasSupplied");
      remoteObject.clearArguments ();
      remoteObject.addStringArgument (null, 12);
      remoteObject.invokeRemoteMethod ("getSasSupplied");
      ret = remoteObject.getStringArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("getSasSupplied", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Void setter: sasSupplied is sent as a string with pmode.
   */
  public void setSasSupplied (String sasSupplied)
  {
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("setSasSupplied");
      remoteObject.clearArguments ();
      remoteObject.addStringArgument (sasSupplied, pmode);
      remoteObject.invokeRemoteMethod ("setSasSupplied");
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return;
    }
  
    finally
    {
      _RemoteObject_exit ("setSasSupplied", unitOfWork);
    }
  }
  
  
  /**
   * Double getter for getUpdateCount.
   */
  public double getUpdateCount ()
  {
    double ret = 0.0;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("getUpdateCount");
      remoteObject.clearArguments ();
      remoteObject.addDoubleArgument (0.0, 12);
      remoteObject.invokeRemoteMethod ("getUpdateCount");
      ret = remoteObject.getDoubleArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("getUpdateCount", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Double getter for getMasterId.
   */
  public double getMasterId ()
  {
    double ret = 0.0;
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("getMasterId");
      remoteObject.clearArguments ();
      remoteObject.addDoubleArgument (0.0, 12);
      remoteObject.invokeRemoteMethod ("getMasterId");
      ret = remoteObject.getDoubleArgument ();
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return ret;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return ret;
    }
  
    finally
    {
      _RemoteObject_exit ("getMasterId", unitOfWork);
    }
  
    return ret;
  }
  
  
  /**
   * Void setter taking a double: masterId is pushed with pmode and nothing is read back.
   */
  public void setMasterId (double masterId)
  {
    Object unitOfWork = null;
  
    try
    {
      unitOfWork = _RemoteObject_enter ("setMasterId");
      remoteObject.clearArguments ();
      remoteObject.addDoubleArgument (masterId, pmode);
      remoteObject.invokeRemoteMethod ("setMasterId");
    }
  
    catch (ServerBusyTimeoutException e)
    {
      _RemoteObject_broadcast (e);
      return;
    }
  
    catch (RemoteSasException e)
    {
      Exception ex = new IOException (e.toString ());
      _RemoteObject_broadcast (ex);
      return;
    }
  
    finally
    {
      _RemoteObject_exit ("setMasterId", unitOfWork);
    }
  }

  /**
   * Resolves a class by name for the lazy Class caches. A ClassNotFoundException is rethrown as
   * NoClassDefFoundError carrying the same message, so callers need no checked-exception handling.
   */
  static Class class$(String x0) {
    try {
      // Uses Class.forName with the calling class's loader. The result is not cached here; the
      // callers store it in their static fields.
      return Class.forName(x0);
    } catch (ClassNotFoundException x1) {
      throw new NoClassDefFoundError(x1.getMessage());
    }
  }
}
