/*
 * Client-side proxy that forwards each catalog-tree operation to a remote server object: it fills
 * a shared request utility with arguments, invokes the remote method by name, and reads the result
 * back. _RemoteObject_getInstance or _RemoteObject_newInstance must run first, because they set
 * remoteObject and pmode, which the forwarding methods read. Each forwarding method uses the same
 * order of steps: enter with its method name, clear the argument list, add a placeholder with flag
 * 0x0c when there is a return value, add inputs with pmode, invoke, read the result, and in
 * finally exit with the same name and handle. Busy-timeout and server exceptions go to
 * _RemoteObject_broadcast instead of being thrown, and stop clears the per-instance state.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

/**
 * Holds no catalog data itself. Every operation of the interface is a round trip through one
 * request utility, and that utility's argument list is reused and cleared by each call on this
 * instance.
 */
public class _rprxJ2SERVICECATALOGTREEROOT extends J2BaseClient implements SERVICECATALOGTREEROOTInterface, DelegationModelInterface {
  /**
   * Set only by the two instance methods and cleared by stop. While it is null, a forwarding call
   * throws NullPointerException at clearArguments. That exception is not one of the two caught
   * types, so it reaches the caller after _RemoteObject_exit runs.
   */
  protected AfRequestInterface remoteObject;
  protected String name;
  protected String methodName;
  /**
   * Flag sent with every input argument. The instance methods set it to 0x0b or 0x0a, and stop
   * resets it to 0.
   */
  protected int pmode;

  /**
   * Static, so one cached Class is shared by all proxies of this type. _getDelegateClass fills it
   * on first use.
   */
  static Class delegateClass;

  /**
   * Clears this proxy's own fields before handing off to the base class stop. After this, a
   * forwarding call needs a fresh _RemoteObject_getInstance or _RemoteObject_newInstance, because
   * remoteObject is null again.
   */
  public void stop() {
    remoteObject = null;
    name = null;
    methodName = null;
    pmode = 0;
    super.stop();
  }

  /**
   * Returns without storing the argument. remoteObject is assigned only by the two instance
   * methods, so calling this has no effect on later calls.
   */
  public void _setRemoteHandle(Object _remoteObject) {
    return;
  }

  /**
   * Only registers the catalog entry, remote name and local interface name with the base class,
   * and turns off single-delegate reuse. It sets none of this proxy's own fields, so remoteObject
   * stays null until an instance method runs.
   */
  public _rprxJ2SERVICECATALOGTREEROOT() {
    _RemoteObject_setCatalog("SLMLIB.SLMENV.SERVICECATALOGTREEROOT.CLASS");
    _RemoteObject_setName("SERVICECATALOGTREEROOT");
    _RemoteObject_setReuseSingleDelegate(false);
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.SERVICECATALOGTREEROOT");
  }

  //Gets the server instance and sets up the parameter mode and request utility
  public void _RemoteObject_getInstance() throws Exception {
    // The base class call comes first, so the update check and the utility read on the next two
    // lines follow the instance it has just obtained.
    super._RemoteObject_getInstance();
    // Worked example: if _RemoteObject_updateParms() returns true, pmode becomes 0x0b (11);
    // otherwise it becomes 0x0a (10). Every input argument added by the forwarding methods carries
    // this value.
    pmode = (_RemoteObject_updateParms() ? 0x0b : 0x0a);
    // The cast throws ClassCastException if the base class returns a utility of another type.
    // Since the method declares Exception, that error reaches the caller and remoteObject keeps
    // its previous value.
    remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
    return;
  }

  //Creates a new server instance and sets up the parameter mode and request utility
  public void _RemoteObject_newInstance() throws Exception {
    super._RemoteObject_newInstance();
    // Repeats the setup from _RemoteObject_getInstance. This way a proxy moved to a newly created
    // instance overwrites pmode and the cached utility instead of keeping the old ones.
    pmode = (_RemoteObject_updateParms() ? 0x0b : 0x0a);
    remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
    return;
  }

  //Returns the version number of this proxy
  public int _RemoteObject_version() {
    return 12;
  }

  //Returns the delegate class, loading it on first use
  public Class _getDelegateClass() {
    // The first call loads the class and stores it, and later calls return the stored Class. If
    // the class is missing, classForName throws NoClassDefFoundError and the field stays null, so
    // the next call tries again.
    return (delegateClass == null)
      ? (delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.SERVICECATALOGTREEROOTDelegate"))
      : delegateClass;
  }

  public HListInterface getParent() {
    // Stays null if a caught exception happens before getListArgument completes.
    HListInterface r = null;
    // Starts as null so the finally block can still pass it to _RemoteObject_exit when
    // _RemoteObject_enter itself throws.
    Object remoteHandle = null;
    try {
      // The name passed here is the same string later given to _RemoteObject_exit, which pairs the
      // enter and exit of this call.
      remoteHandle = _RemoteObject_enter("getParent");

        // The utility is shared across calls, so arguments left over from the previous call remain
        // until this clear. It must come before any add.
        remoteObject.clearArguments();

        // Placeholder for the returned list, added with the fixed flag 0x0c instead of pmode.
        // getParent has no inputs, so this is the only argument sent.
        remoteObject.addListArgument(null,0x0c);

        // Sends whatever has been added since clearArguments under this method name. Anything
        // added after this line is not part of the call.
        remoteObject.invokeRemoteMethod("getParent");

        // Reads the list back after invocation. If a caught exception is thrown earlier, this line
        // is skipped and r remains null.
        r = remoteObject.getListArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      // The timeout is broadcast but not rethrown here. If the broadcast returns normally, the
      // method goes on to return r, which is still null.
      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      // Wrapped in an IOException whose message is rsx.toString(). The original exception object
      // itself is not passed to the broadcast.
      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      // Runs on every path, including exceptions that are not caught, so each enter inside the try
      // is matched by an exit. remoteHandle is null when enter failed.
      _RemoteObject_exit("getParent",remoteHandle);

    }
    // Callers should expect null here whenever a caught exception happened before the read.
    return r;
  }

  /**
   * The list placeholder goes first and arg second. The order of the add calls fixes the order in
   * which the server receives them.
   */
  public HListInterface load(double arg) {
    HListInterface r = null;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("load");

        remoteObject.clearArguments();

        remoteObject.addListArgument(null,0x0c);

        // The input uses pmode, unlike the placeholder's fixed 0x0c.
        remoteObject.addDoubleArgument(arg,pmode);

        remoteObject.invokeRemoteMethod("load");

        r = remoteObject.getListArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("load",remoteHandle);

    }
    return r;
  }

  /**
   * Returns the double read back from the server. It returns 0 if a caught exception happened
   * before getDoubleArgument.
   */
  public double save() {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("save");

        remoteObject.clearArguments();

        // r is still 0 at this point, so the placeholder sent is 0. Only getDoubleArgument below
        // replaces it.
        remoteObject.addDoubleArgument(r,0x0c);

        remoteObject.invokeRemoteMethod("save");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("save",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as save: no inputs, one double placeholder, and the result read back into r.
   */
  public double delete() {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("delete");

        remoteObject.clearArguments();

        remoteObject.addDoubleArgument(r,0x0c);

        remoteObject.invokeRemoteMethod("delete");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("delete",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as getParent with a different remote name. Null comes back on a caught exception
   * before the read.
   */
  public HListInterface duplicate() {
    HListInterface r = null;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("duplicate");

        remoteObject.clearArguments();

        remoteObject.addListArgument(null,0x0c);

        remoteObject.invokeRemoteMethod("duplicate");

        r = remoteObject.getListArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("duplicate",remoteHandle);

    }
    return r;
  }

  /**
   * No inputs are sent. Only the list placeholder goes out before the invocation.
   */
  public HListInterface loadRoot() {
    HListInterface r = null;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("loadRoot");

        remoteObject.clearArguments();

        remoteObject.addListArgument(null,0x0c);

        remoteObject.invokeRemoteMethod("loadRoot");

        r = remoteObject.getListArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("loadRoot",remoteHandle);

    }
    return r;
  }

  /**
   * List result read back through getListArgument, with the same null-on-caught-exception rule as
   * getParent.
   */
  public HListInterface getServices() {
    HListInterface r = null;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("getServices");

        remoteObject.clearArguments();

        remoteObject.addListArgument(null,0x0c);

        remoteObject.invokeRemoteMethod("getServices");

        r = remoteObject.getListArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("getServices",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as getServices, with a different remote name.
   */
  public HListInterface getComponents() {
    HListInterface r = null;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("getComponents");

        remoteObject.clearArguments();

        remoteObject.addListArgument(null,0x0c);

        remoteObject.invokeRemoteMethod("getComponents");

        r = remoteObject.getListArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("getComponents",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as getServices. The returned list is whatever the server puts in the result
   * slot.
   */
  public HListInterface getServiceFolders() {
    HListInterface r = null;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("getServiceFolders");

        remoteObject.clearArguments();

        remoteObject.addListArgument(null,0x0c);

        remoteObject.invokeRemoteMethod("getServiceFolders");

        r = remoteObject.getListArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("getServiceFolders",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as getServices, with a different remote name.
   */
  public HListInterface getComponentFolders() {
    HListInterface r = null;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("getComponentFolders");

        remoteObject.clearArguments();

        remoteObject.addListArgument(null,0x0c);

        remoteObject.invokeRemoteMethod("getComponentFolders");

        r = remoteObject.getListArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("getComponentFolders",remoteHandle);

    }
    return r;
  }

  /**
   * Sends a double placeholder and then the service object. The object goes through the base class
   * helper _j2bc_addObjectArgument instead of remoteObject, with the same pmode flag as other
   * inputs.
   */
  public double addService(Object service) {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("addService");

        remoteObject.clearArguments();

        // Placeholder first, value 0 from r, before the object input.
        remoteObject.addDoubleArgument(r,0x0c);

      // Added after the placeholder to keep the placeholder-then-inputs order used by every
      // forwarding method here.
      _j2bc_addObjectArgument(service,pmode);

        remoteObject.invokeRemoteMethod("addService");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("addService",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as addService: double placeholder, then the component object through the base
   * class helper, then the double result read back.
   */
  public double addComponent(Object component) {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("addComponent");

        remoteObject.clearArguments();

        remoteObject.addDoubleArgument(r,0x0c);

      _j2bc_addObjectArgument(component,pmode);

        remoteObject.invokeRemoteMethod("addComponent");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("addComponent",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as addService, with the folder object as the only input.
   */
  public double addServiceFolder(Object folder) {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("addServiceFolder");

        remoteObject.clearArguments();

        remoteObject.addDoubleArgument(r,0x0c);

      _j2bc_addObjectArgument(folder,pmode);

        remoteObject.invokeRemoteMethod("addServiceFolder");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("addServiceFolder",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as addServiceFolder, with a different remote name.
   */
  public double addComponentFolder(Object folder) {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("addComponentFolder");

        remoteObject.clearArguments();

        remoteObject.addDoubleArgument(r,0x0c);

      _j2bc_addObjectArgument(folder,pmode);

        remoteObject.invokeRemoteMethod("addComponentFolder");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("addComponentFolder",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as addComponent. It returns 0 if a caught exception happened before the read.
   */
  public double removeComponent(Object component) {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("removeComponent");

        remoteObject.clearArguments();

        remoteObject.addDoubleArgument(r,0x0c);

      _j2bc_addObjectArgument(component,pmode);

        remoteObject.invokeRemoteMethod("removeComponent");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("removeComponent",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as addService, with the service object as the only input.
   */
  public double removeService(Object service) {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("removeService");

        remoteObject.clearArguments();

        remoteObject.addDoubleArgument(r,0x0c);

      _j2bc_addObjectArgument(service,pmode);

        remoteObject.invokeRemoteMethod("removeService");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("removeService",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as addServiceFolder, with a different remote name.
   */
  public double removeServiceFolder(Object folder) {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("removeServiceFolder");

        remoteObject.clearArguments();

        remoteObject.addDoubleArgument(r,0x0c);

      _j2bc_addObjectArgument(folder,pmode);

        remoteObject.invokeRemoteMethod("removeServiceFolder");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("removeServiceFolder",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as addComponentFolder, with a different remote name.
   */
  public double removeComponentFolder(Object folder) {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("removeComponentFolder");

        remoteObject.clearArguments();

        remoteObject.addDoubleArgument(r,0x0c);

      _j2bc_addObjectArgument(folder,pmode);

        remoteObject.invokeRemoteMethod("removeComponentFolder");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("removeComponentFolder",remoteHandle);

    }
    return r;
  }

  /**
   * List result with no inputs, the same sequence as getServices.
   */
  public HListInterface getAgreements() {
    HListInterface r = null;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("getAgreements");

        remoteObject.clearArguments();

        remoteObject.addListArgument(null,0x0c);

        remoteObject.invokeRemoteMethod("getAgreements");

        r = remoteObject.getListArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("getAgreements",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as getAgreements, with a different remote name.
   */
  public HListInterface getAgreementFolders() {
    HListInterface r = null;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("getAgreementFolders");

        remoteObject.clearArguments();

        remoteObject.addListArgument(null,0x0c);

        remoteObject.invokeRemoteMethod("getAgreementFolders");

        r = remoteObject.getListArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("getAgreementFolders",remoteHandle);

    }
    return r;
  }

  /**
   * Double placeholder, then the agreement object through _j2bc_addObjectArgument, then the double
   * result read back.
   */
  public double addAgreement(Object agreement) {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("addAgreement");

        remoteObject.clearArguments();

        remoteObject.addDoubleArgument(r,0x0c);

      _j2bc_addObjectArgument(agreement,pmode);

        remoteObject.invokeRemoteMethod("addAgreement");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("addAgreement",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as addAgreement, with the folder object as input.
   */
  public double addAgreementFolder(Object folder) {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("addAgreementFolder");

        remoteObject.clearArguments();

        remoteObject.addDoubleArgument(r,0x0c);

      _j2bc_addObjectArgument(folder,pmode);

        remoteObject.invokeRemoteMethod("addAgreementFolder");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("addAgreementFolder",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as addAgreement, with a different remote name.
   */
  public double removeAgreement(Object agreement) {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("removeAgreement");

        remoteObject.clearArguments();

        remoteObject.addDoubleArgument(r,0x0c);

      _j2bc_addObjectArgument(agreement,pmode);

        remoteObject.invokeRemoteMethod("removeAgreement");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("removeAgreement",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as addAgreementFolder, with a different remote name.
   */
  public double removeAgreementFolder(Object folder) {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("removeAgreementFolder");

        remoteObject.clearArguments();

        remoteObject.addDoubleArgument(r,0x0c);

      _j2bc_addObjectArgument(folder,pmode);

        remoteObject.invokeRemoteMethod("removeAgreementFolder");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("removeAgreementFolder",remoteHandle);

    }
    return r;
  }

  /**
   * List result with no inputs. It returns null on a caught exception before the read.
   */
  public HListInterface getRangeSets() {
    HListInterface r = null;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("getRangeSets");

        remoteObject.clearArguments();

        remoteObject.addListArgument(null,0x0c);

        remoteObject.invokeRemoteMethod("getRangeSets");

        r = remoteObject.getListArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("getRangeSets",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as getRangeSets, with a different remote name.
   */
  public HListInterface getRangeSetFolders() {
    HListInterface r = null;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("getRangeSetFolders");

        remoteObject.clearArguments();

        remoteObject.addListArgument(null,0x0c);

        remoteObject.invokeRemoteMethod("getRangeSetFolders");

        r = remoteObject.getListArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("getRangeSetFolders",remoteHandle);

    }
    return r;
  }

  /**
   * Double placeholder, then the range set object with pmode, then the double result read back.
   */
  public double addRangeSet(Object rangeSet) {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("addRangeSet");

        remoteObject.clearArguments();

        remoteObject.addDoubleArgument(r,0x0c);

      _j2bc_addObjectArgument(rangeSet,pmode);

        remoteObject.invokeRemoteMethod("addRangeSet");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("addRangeSet",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as addRangeSet, with the folder object as input.
   */
  public double addRangeSetFolder(Object folder) {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("addRangeSetFolder");

        remoteObject.clearArguments();

        remoteObject.addDoubleArgument(r,0x0c);

      _j2bc_addObjectArgument(folder,pmode);

        remoteObject.invokeRemoteMethod("addRangeSetFolder");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("addRangeSetFolder",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as addRangeSet, with a different remote name.
   */
  public double removeRangeSet(Object rangeSet) {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("removeRangeSet");

        remoteObject.clearArguments();

        remoteObject.addDoubleArgument(r,0x0c);

      _j2bc_addObjectArgument(rangeSet,pmode);

        remoteObject.invokeRemoteMethod("removeRangeSet");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("removeRangeSet",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as addRangeSetFolder, with a different remote name.
   */
  public double removeRangeSetFolder(Object folder) {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("removeRangeSetFolder");

        remoteObject.clearArguments();

        remoteObject.addDoubleArgument(r,0x0c);

      _j2bc_addObjectArgument(folder,pmode);

        remoteObject.invokeRemoteMethod("removeRangeSetFolder");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("removeRangeSetFolder",remoteHandle);

    }
    return r;
  }

  /**
   * Three arguments go out in this order: the 0 placeholder, arg1 and arg2. Swapping the two input
   * add calls would swap the values the server receives.
   */
  public double loadKeepOpen(double arg1,double arg2) {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("loadKeepOpen");

        remoteObject.clearArguments();

        remoteObject.addDoubleArgument(r,0x0c);

        // Both inputs use pmode. Only the placeholder uses 0x0c.
        remoteObject.addDoubleArgument(arg1,pmode);

        remoteObject.addDoubleArgument(arg2,pmode);

        remoteObject.invokeRemoteMethod("loadKeepOpen");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("loadKeepOpen",remoteHandle);

    }
    return r;
  }

  /**
   * Void method, so no placeholder is added. The parent object is the only argument and nothing is
   * read back after the invocation.
   */
  public void addParent(Object parent) {
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("addParent");

        remoteObject.clearArguments();

      _j2bc_addObjectArgument(parent,pmode);

        remoteObject.invokeRemoteMethod("addParent");

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("addParent",remoteHandle);

    }
    return;
  }

  /**
   * Same sequence as addParent, with a different remote name. Exceptions are handled the same way
   * and there is no result.
   */
  public void removeParent(Object parent) {
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("removeParent");

        remoteObject.clearArguments();

      _j2bc_addObjectArgument(parent,pmode);

        remoteObject.invokeRemoteMethod("removeParent");

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("removeParent",remoteHandle);

    }
    return;
  }

  /**
   * Double result read back into r. It returns 0 if a caught exception happened before the read.
   */
  public double getID() {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("getID");

        remoteObject.clearArguments();

        remoteObject.addDoubleArgument(r,0x0c);

        remoteObject.invokeRemoteMethod("getID");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("getID",remoteHandle);

    }
    return r;
  }

  /**
   * No inputs. Only the double placeholder is sent before the invocation.
   */
  public double refresh() {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("refresh");

        remoteObject.clearArguments();

        remoteObject.addDoubleArgument(r,0x0c);

        remoteObject.invokeRemoteMethod("refresh");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("refresh",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as refresh, with a different remote name.
   */
  public double refreshParents() {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("refreshParents");

        remoteObject.clearArguments();

        remoteObject.addDoubleArgument(r,0x0c);

        remoteObject.invokeRemoteMethod("refreshParents");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("refreshParents",remoteHandle);

    }
    return r;
  }

  /**
   * String results use a null string placeholder with flag 0x0c and are read back with
   * getStringArgument. Null is returned on a caught exception before the read.
   */
  public String getModuser() {
    String r = null;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("getModuser");

        remoteObject.clearArguments();

        remoteObject.addStringArgument(null,0x0c);

        remoteObject.invokeRemoteMethod("getModuser");

        r = remoteObject.getStringArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("getModuser",remoteHandle);

    }
    return r;
  }

  /**
   * Void method with two string inputs, sent in the order arg1 then arg2, both with pmode. No
   * placeholder is added and nothing is read back.
   */
  public void submitLogEntry(String arg1,String arg2) {
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("submitLogEntry");

        remoteObject.clearArguments();

        remoteObject.addStringArgument(arg1,pmode);

        remoteObject.addStringArgument(arg2,pmode);

        remoteObject.invokeRemoteMethod("submitLogEntry");

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("submitLogEntry",remoteHandle);

    }
    return;
  }

  /**
   * Double placeholder, then arg with pmode, then the double result read back.
   */
  public double saveValues(double arg) {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("saveValues");

        remoteObject.clearArguments();

        remoteObject.addDoubleArgument(r,0x0c);

        remoteObject.addDoubleArgument(arg,pmode);

        remoteObject.invokeRemoteMethod("saveValues");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("saveValues",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as saveValues. The flag value is sent as a double with pmode after the
   * placeholder.
   */
  public double saveWithAuditLogFlag(double auditLogFlag) {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("saveWithAuditLogFlag");

        remoteObject.clearArguments();

        remoteObject.addDoubleArgument(r,0x0c);

        remoteObject.addDoubleArgument(auditLogFlag,pmode);

        remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("saveWithAuditLogFlag",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as save, with a different remote name.
   */
  public double forceSave() {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("forceSave");

        remoteObject.clearArguments();

        remoteObject.addDoubleArgument(r,0x0c);

        remoteObject.invokeRemoteMethod("forceSave");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("forceSave",remoteHandle);

    }
    return r;
  }

  /**
   * String result with no inputs, the same sequence as getModuser.
   */
  public String getDeleteFlag() {
    String r = null;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("getDeleteFlag");

        remoteObject.clearArguments();

        remoteObject.addStringArgument(null,0x0c);

        remoteObject.invokeRemoteMethod("getDeleteFlag");

        r = remoteObject.getStringArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("getDeleteFlag",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as getModuser, with a different remote name.
   */
  public String getCreated() {
    String r = null;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("getCreated");

        remoteObject.clearArguments();

        remoteObject.addStringArgument(null,0x0c);

        remoteObject.invokeRemoteMethod("getCreated");

        r = remoteObject.getStringArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("getCreated",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as getModuser. Null is returned on a caught exception before the read.
   */
  public String getModified() {
    String r = null;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("getModified");

        remoteObject.clearArguments();

        remoteObject.addStringArgument(null,0x0c);

        remoteObject.invokeRemoteMethod("getModified");

        r = remoteObject.getStringArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("getModified",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as getModuser, with a different remote name.
   */
  public String getDeleted() {
    String r = null;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("getDeleted");

        remoteObject.clearArguments();

        remoteObject.addStringArgument(null,0x0c);

        remoteObject.invokeRemoteMethod("getDeleted");

        r = remoteObject.getStringArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("getDeleted",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as getModuser, with a different remote name.
   */
  public String getSasSupplied() {
    String r = null;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("getSasSupplied");

        remoteObject.clearArguments();

        remoteObject.addStringArgument(null,0x0c);

        remoteObject.invokeRemoteMethod("getSasSupplied");

        r = remoteObject.getStringArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("getSasSupplied", remoteHandle);

    }
    return r;
  }

  /**
   * Void setter. The string is the only argument, sent with pmode, and nothing is read back.
   */
  public void setSasSupplied(String sasSupplied) {
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("setSasSupplied");

        remoteObject.clearArguments();

        remoteObject.addStringArgument(sasSupplied,pmode);

        remoteObject.invokeRemoteMethod("setSasSupplied");

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("setSasSupplied",remoteHandle);

    }
    return;
  }

  /**
   * Double result with no inputs, the same sequence as getID.
   */
  public double getUpdateCount() {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("getUpdateCount");

        remoteObject.clearArguments();

        remoteObject.addDoubleArgument(r,0x0c);

        remoteObject.invokeRemoteMethod("getUpdateCount");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("getUpdateCount",remoteHandle);

    }
    return r;
  }

  /**
   * Same sequence as getID, with a different remote name.
   */
  public double getMasterId() {
    double r = 0;
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("getMasterId");

        remoteObject.clearArguments();

        remoteObject.addDoubleArgument(r,0x0c);

        remoteObject.invokeRemoteMethod("getMasterId");

        r = remoteObject.getDoubleArgument();

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("getMasterId",remoteHandle);

    }
    return r;
  }

  /**
   * Void setter. The double is the only argument, sent with pmode, and no result is read.
   */
  public void setMasterId(double masterId) {
    Object remoteHandle = null;
    try {
      remoteHandle = _RemoteObject_enter("setMasterId");

        remoteObject.clearArguments();

        remoteObject.addDoubleArgument(masterId,pmode);

        remoteObject.invokeRemoteMethod("setMasterId");

    } catch (ServerBusyTimeoutException sbtex) {

      _RemoteObject_broadcast(sbtex);

    } catch (RemoteSasException rsx) {

      _RemoteObject_broadcast(new java.io.IOException(rsx.toString()));

    } finally {

      _RemoteObject_exit("setMasterId",remoteHandle);

    }
    return;
  }

  /**
   * Converts the checked ClassNotFoundException into the unchecked NoClassDefFoundError with the
   * same message, so _getDelegateClass can call this without a throws clause or try block.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException cnfex) {
      throw new NoClassDefFoundError(cnfex.getMessage());
    }
  }
}
