package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;

/**
 * Client proxy for the remote CONTRACT class. Each method sends its call through remoteObject or
 * reads an attribute through the SCL handle. Failures are reported to listeners instead of being
 * thrown to the caller.
 */
public class _rprxJ2CONTRACT
    extends J2BaseClient
    implements CONTRACTInterface, DelegationModelInterface
{

  protected  com.ralnoro.net.server.AfRequestInterface remoteObject;


  protected  String name;
  protected  String methodName;
  protected  int pmode;


   static Class class$com$sas$solutions$itms$slm$proxies$CONTRACTDelegate;

  static Class class$java$lang$Object;
  public void stop()
   {
    // Clears this proxy's state before the base class stops. After this, pmode is 0 and
    // remoteObject is null until an instance is bound again.
    this.remoteObject = null;
    this.name = null;
    this.methodName = null;
    this.pmode = 0;
    super.stop();
   }


  public  _rprxJ2CONTRACT()
   {
    super();
    // These settings identify the remote class and the local proxy name. They must be set in the
    // constructor, before any instance is obtained.
    _RemoteObject_setCatalog("SLMLIB.SLMENV.CONTRACT.CLASS");

    _RemoteObject_setName("CONTRACT");

    // Each proxy instance asks for its own delegate and does not share a single one.
    _RemoteObject_setReuseSingleDelegate(false);

   _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONTRACT");

  }
   public Class _getDelegateClass()
    {
     // The delegate class is looked up by name the first time and cached in a static field. The
     // check is not synchronized, so concurrent first calls may each do the lookup.
     return (class$com$sas$solutions$itms$slm$proxies$CONTRACTDelegate != null) ? class$com$sas$solutions$itms$slm$proxies$CONTRACTDelegate :
      (class$com$sas$solutions$itms$slm$proxies$CONTRACTDelegate = class$("com.ralnoro.solutions.itms.slm.proxies.CONTRACTDelegate"));
    }

  /**
   * The handle is ignored, and this proxy keeps no state of its own for it.
   */
  public void _setRemoteHandle(Object handle)
   {
   }

  public void _RemoteObject_getInstance()
    throws Exception
   {
    super._RemoteObject_getInstance();
    // The mode used for caller-supplied arguments is fixed here, once per instance: 11 when
    // _RemoteObject_updateParms() reports true, otherwise 10. Every later input argument reuses
    // this value, so a call made before an instance is obtained sends mode 0.
    pmode = _RemoteObject_updateParms() ? 11 : 10;
    // remoteObject stays null until an instance is obtained or created. Any method that uses the
    // argument list before that fails on a null reference, and that failure is not one of the
    // exceptions caught.
    remoteObject = (com.ralnoro.net.server.AfRequestInterface) _RemoteObject_getUtility();
   }

  public void _RemoteObject_newInstance()
    throws Exception
   {
    super._RemoteObject_newInstance();
    // This repeats the setup in _RemoteObject_getInstance, so both ways of binding an instance
    // leave pmode and remoteObject set the same way.
    pmode = _RemoteObject_updateParms() ? 11 : 10;
    remoteObject = (com.ralnoro.net.server.AfRequestInterface) _RemoteObject_getUtility();
   }
  public int _RemoteObject_version()
   {
    // A fixed value returned to callers that check this proxy's version.
    return 12;
   }

 public String  getName()
   {

    String _j2bc_retvalue = null;
    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("getName");
        // The argument list is shared state on remoteObject, so it is cleared before each call.
        // Otherwise arguments left from the last call would be sent again.
        this.remoteObject.clearArguments();
        // The null string added first is only a slot for the result, not an input. It uses mode
        // 12, unlike the caller-supplied arguments, and getStringArgument() reads it back after
        // the call.
        this.remoteObject.addStringArgument(null, 12+0);
        this.remoteObject.invokeRemoteMethod("getName");
        _j2bc_retvalue =  this.remoteObject.getStringArgument();

    }
    catch (com.ralnoro.rmi.ServerBusyTimeoutException _j2bc_e)
    {
        // The busy timeout is passed to the listeners and is not rethrown. The method then falls
        // through and returns its default: null for objects, 0.0 for doubles, or nothing for
        // setters.
        _RemoteObject_broadcast(_j2bc_e);
    }
    catch (com.ralnoro.net.server.RemoteSasException _j2bc_e)
    {
        // Server-side errors are wrapped in an IOException carrying only the original text before
        // they are broadcast, so the original exception object is not passed on.
        _RemoteObject_broadcast(new java.io.IOException(_j2bc_e.toString()));
    }
     finally
    {
        // _RemoteObject_exit runs on every path, including failure, and gets the token returned by
        // _RemoteObject_enter. If enter itself throws, the token is still null.
        _RemoteObject_exit("getName", _last_j2bc_exception);
     }

    return _j2bc_retvalue;
   }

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

 public com.ralnoro.collection.hlist.HListInterface  load(double arg1)
   {

    com.ralnoro.collection.hlist.HListInterface _j2bc_retvalue = null;
    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("load");
        this.remoteObject.clearArguments();
        this.remoteObject.addListArgument(null, 12+0);
        // Input arguments go after the placeholder for the result, so the result always sits in
        // the first slot. The result is passed with the constant mode 12, and the caller's value
        // with the per-instance pmode.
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

 public void  setName(String arg1)
   {

    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("setName");
        this.remoteObject.clearArguments();
        // Setters send only the caller's value with pmode and have no result slot. A failed call
        // leaves no sign at the call site beyond what the broadcast reports.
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

 public double  save()
   {

    double _j2bc_retvalue = 0.0;
    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("save");
        this.remoteObject.clearArguments();
        // The 0.0 is a placeholder for the result, not a value sent for use. If the call fails and
        // the exception is only broadcast, the method returns its initial 0.0, not a server
        // result.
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

 public double  addURL(Object arg1)
   {

    double _j2bc_retvalue = 0.0;
    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("addURL");
        this.remoteObject.clearArguments();
        this.remoteObject.addDoubleArgument(0.0, 12+0);
        // The Object argument goes through _j2bc_addObjectArgument rather than straight to
        // remoteObject. It still follows the 0.0 result placeholder, so getDoubleArgument() reads
        // the result rather than this argument.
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

 public double  validate(Object arg1)
   {

    double _j2bc_retvalue = 0.0;
    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("validate");
        this.remoteObject.clearArguments();
        this.remoteObject.addDoubleArgument(0.0, 12+0);
        // As in addURL, the result placeholder goes first, then the Object argument with pmode.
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

 public String  getCHANGED_AVAILABILITY_SCORE()
   {

    String _j2bc_retvalue = null;
    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("getCHANGED_AVAILABILITY_SCORE");
        // Attribute getters skip the argument list. They read the named attribute through the SCL
        // handle, so they do not use pmode or clear remoteObject's arguments.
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

 public void  setCHANGED_AVAILABILITY_SCORE(String arg1)
   {

    Object _last_j2bc_exception = null;

     try
    {
        _last_j2bc_exception = _RemoteObject_enter("setCHANGED_AVAILABILITY_SCORE");
        // The value is written directly to the named character attribute through the SCL handle.
        // It is not passed through the argument list.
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

}
