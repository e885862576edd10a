/*
 * Client-side proxy that forwards environment-utility calls to a remote CORBA object held in
 * mObject. The constructor registers catalog and naming settings with the inherited remote-object
 * machinery. _RemoteObject_getInstance or _RemoteObject_newInstance must run before any forwarding
 * method, because they fill mObject from _RemoteObject_getObject. Each forwarding method brackets
 * its remote call with _RemoteObject_enter and _RemoteObject_exit, and turns an IOException into a
 * broadcast plus a default result.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;

import java.io.IOException;

public class _rprxIOMENVIRONMENTUTILITY extends IOMBaseClient implements ENVIRONMENTUTILITYInterface, DelegationModelInterface {

  /**
   * Typed view of the remote object. It is null until an instance call succeeds and again after
   * stop, so a forwarding call in either state throws a NullPointerException that is not caught.
   */
  protected com.ralnoro.solutions.itms.slm.proxies.corba.environmentutility.ENVIRONMENTUTILITYInterface mObject;

  static Class corbaInterfaceClass;

  static Class delegateClass;

  public void stop() {
    this.mObject = null;
    super.stop();
  }

  /**
   * Lazily loads the CORBA interface class and caches it in a static field shared by all
   * instances.
   */
  public Class _getDelegateInterfaceClass() {
    if (corbaInterfaceClass == null)
      corbaInterfaceClass =
          loadClass("com.ralnoro.solutions.itms.slm.proxies.corba.environmentutility.ENVIRONMENTUTILITYInterface");
    return corbaInterfaceClass;
  }

  public void _setRemoteHandle(Object handle) {

  }

  public _rprxIOMENVIRONMENTUTILITY() {
    this._RemoteObject_setCatalog("SLMLIB.SLMENV.ENVIRONMENTUTILITY.CLASS");
    this._RemoteObject_setName("ENVIRONMENTUTILITY");
    this._RemoteObject_setReuseSingleDelegate(false);
    this._RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.ENVIRONMENTUTILITY");
  }


  public synchronized void _RemoteObject_getInstance() throws Exception {

    super._RemoteObject_getInstance();
    // Re-reads the object the superclass just obtained, so mObject matches the current remote
    // instance.
    this.mObject =
        (com.ralnoro.solutions.itms.slm.proxies.corba.environmentutility.ENVIRONMENTUTILITYInterface) this._RemoteObject_getObject();
  }

  public synchronized void _RemoteObject_newInstance() throws Exception {

    super._RemoteObject_newInstance();
    this.mObject =
        (com.ralnoro.solutions.itms.slm.proxies.corba.environmentutility.ENVIRONMENTUTILITYInterface) this._RemoteObject_getObject();
  }

  public int _RemoteObject_version() {
    return 12;
  }


  public Class _getDelegateClass() {
    if (delegateClass == null)
      delegateClass =
          loadClass("com.ralnoro.solutions.itms.slm.proxies.ENVIRONMENTUTILITYDelegate");
    return delegateClass;
  }


  /**
   * Returns 0 when the remote call fails with an IOException, and the exit call in finally still
   * runs on that path.
   */
  public double isEnvironmentValid(String name) {
    double value = (double) 0;
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("isEnvironmentValid");
      value = this.mObject.isEnvironmentValid(name);
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return value;
    } finally {
      this._RemoteObject_exit("isEnvironmentValid", __invokeObj);
    }
    return value;
  }

  public void primeSession(String type) {
    Object __invokeObj = null;
    try {
      __invokeObj = this._RemoteObject_enter("primeSession");
      this.mObject.primeSession(type);
    } catch (IOException ex) {
      this._RemoteObject_broadcast(new IOException(ex.toString()));
      return;
    } finally {
      this._RemoteObject_exit("primeSession", __invokeObj);
    }
  }


  // Resolves a class by name, turning a missing class into a linkage error.
  static Class loadClass(String pathName) {
    try {
      return Class.forName(pathName);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
