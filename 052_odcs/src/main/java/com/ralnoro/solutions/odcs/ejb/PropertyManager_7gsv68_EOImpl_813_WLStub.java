/*
 * Client-side proxy for the property manager: each interface method packs its arguments into an
 * Object array and forwards them through the remote reference together with a prebuilt
 * RuntimeMethodDescriptor and the matching reflected Method. The descriptors and the Method array
 * are static and are built once, under a class lock, by the first constructor call. Each instance
 * then takes its remote reference from the StubInfo it was given. On failure, Errors,
 * RuntimeExceptions and RemoteExceptions reach the caller unchanged, while any other Throwable is
 * wrapped in a RemoteRuntimeException; remove also lets RemoveException through.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.lang.reflect.Method;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;

/**
 * Client-side RMI stub of the PropertyManager remote interface. Every call is
 * forwarded through the remote reference.
 * @see javax.ejb.EJBObject
 * @see com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManager
 */
public final class PropertyManager_7gsv68_EOImpl_813_WLStub
  extends weblogic.rmi.extensions.server.Stub
  implements weblogic.rmi.internal.StubInfoIntf, com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManager, javax.ejb.EJBObject, weblogic.ejb20.interfaces.BaseEJBObjectIntf
{

  // ********** StubInfo ***************************************************

  private final weblogic.rmi.internal.StubInfo stubinfo;
  /**
   * Cached PropertyManager interface class, loaded on demand by the first descriptor built in
   * ensureInitialized and reused by the other seven.
   */
  private static Class propertyManagerClass;

  /**
   * Returns the StubInfo passed to the constructor, which also supplied the remote reference.
   */
  public weblogic.rmi.internal.StubInfo getStubInfo()
  {
    return stubinfo;
  }


  // ********** initialization *********************************************

  private static Method[] methods;
  /**
   * One descriptor per remote method, each paired with a fixed slot of methods; all are set only
   * inside ensureInitialized.
   */
  private static RuntimeMethodDescriptor createDescriptor;
  private static RuntimeMethodDescriptor deleteDescriptor;
  private static RuntimeMethodDescriptor getEJBHomeDescriptor;
  private static RuntimeMethodDescriptor getHandleDescriptor;
  private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
  private static RuntimeMethodDescriptor isIdenticalDescriptor;
  private static RuntimeMethodDescriptor removeDescriptor;
  private static RuntimeMethodDescriptor updateDescriptor;

  /**
   * Its body runs once per class: the synchronized lock and the initialized flag make later and
   * concurrent constructor calls return without rebuilding the shared descriptors.
   */
  private static synchronized void ensureInitialized(weblogic.rmi.internal.StubInfo stubinfo)
  {
    if (initialized) return;

    // The remote methods are read from the interfaces reported by stubinfo. The descriptors below
    // assume the array holds create, delete, getEJBHome, getHandle, getPrimaryKey, isIdentical,
    // remove and update at indexes 0 to 7, and each forwarding method passes the same index, so a
    // different order would route calls to the wrong method.
    methods = weblogic.rmi.utils.Utilities.getRemoteRMIMethods(stubinfo.
      getInterfaces (stubinfo.getClassLoader()));

    // The ternary loads the interface class only while the cached field is still null, and every
    // descriptor is built with the same flag values.
    createDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[0],
      PropertyManager_7gsv68_EOImpl_813_WLStub.propertyManagerClass == null ?
      (PropertyManager_7gsv68_EOImpl_813_WLStub.propertyManagerClass =
        PropertyManager_7gsv68_EOImpl_813_WLStub.loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManager")) :
      PropertyManager_7gsv68_EOImpl_813_WLStub.propertyManagerClass,
      false, true, false, false, 0);

    deleteDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[1],
      PropertyManager_7gsv68_EOImpl_813_WLStub.propertyManagerClass == null ?
      (PropertyManager_7gsv68_EOImpl_813_WLStub.propertyManagerClass =
        PropertyManager_7gsv68_EOImpl_813_WLStub.loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManager")) :
      PropertyManager_7gsv68_EOImpl_813_WLStub.propertyManagerClass,
      false, true, false, false, 0);

    getEJBHomeDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[2],
      PropertyManager_7gsv68_EOImpl_813_WLStub.propertyManagerClass == null ?
      (PropertyManager_7gsv68_EOImpl_813_WLStub.propertyManagerClass =
        PropertyManager_7gsv68_EOImpl_813_WLStub.loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManager")) :
      PropertyManager_7gsv68_EOImpl_813_WLStub.propertyManagerClass,
      false, true, false, false, 0);

    getHandleDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[3],
      PropertyManager_7gsv68_EOImpl_813_WLStub.propertyManagerClass == null ?
      (PropertyManager_7gsv68_EOImpl_813_WLStub.propertyManagerClass =
        PropertyManager_7gsv68_EOImpl_813_WLStub.loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManager")) :
      PropertyManager_7gsv68_EOImpl_813_WLStub.propertyManagerClass,
      false, true, false, false, 0);

    getPrimaryKeyDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[4],
      PropertyManager_7gsv68_EOImpl_813_WLStub.propertyManagerClass == null ?
      (PropertyManager_7gsv68_EOImpl_813_WLStub.propertyManagerClass =
        PropertyManager_7gsv68_EOImpl_813_WLStub.loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManager")) :
      PropertyManager_7gsv68_EOImpl_813_WLStub.propertyManagerClass,
      false, true, false, false, 0);

    isIdenticalDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[5],
      PropertyManager_7gsv68_EOImpl_813_WLStub.propertyManagerClass == null ?
      (PropertyManager_7gsv68_EOImpl_813_WLStub.propertyManagerClass =
        PropertyManager_7gsv68_EOImpl_813_WLStub.loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManager")) :
      PropertyManager_7gsv68_EOImpl_813_WLStub.propertyManagerClass,
      false, true, false, false, 0);

    removeDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[6],
      PropertyManager_7gsv68_EOImpl_813_WLStub.propertyManagerClass == null ?
      (PropertyManager_7gsv68_EOImpl_813_WLStub.propertyManagerClass =
        PropertyManager_7gsv68_EOImpl_813_WLStub.loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManager")) :
      PropertyManager_7gsv68_EOImpl_813_WLStub.propertyManagerClass,
      false, true, false, false, 0);

    updateDescriptor = new weblogic.rmi.internal.MethodDescriptor(methods[7],
      PropertyManager_7gsv68_EOImpl_813_WLStub.propertyManagerClass == null ?
      (PropertyManager_7gsv68_EOImpl_813_WLStub.propertyManagerClass =
        PropertyManager_7gsv68_EOImpl_813_WLStub.loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManager")) :
      PropertyManager_7gsv68_EOImpl_813_WLStub.propertyManagerClass,
      false, true, false, false, 0);

    // Set last, so a failure while building any descriptor leaves the flag false and the next
    // constructor call tries again.
    initialized = true;
  }

  /**
   * Resolves a class by name and turns ClassNotFoundException into NoClassDefFoundError, so
   * callers need not declare a checked exception.
   */
  static Class loadClass(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ncdfe) {
      throw new NoClassDefFoundError(ncdfe.getMessage());
    }
  }

  /**
   * Starts false as a static default; only ensureInitialized sets it.
   */
  private static boolean initialized;


  /**
   * Order matters here: the shared descriptors must exist before any method call, and
   * remoteReference, being final, is assigned from the stored stubinfo at the end.
   */
  public PropertyManager_7gsv68_EOImpl_813_WLStub(weblogic.rmi.internal.StubInfo stubinfo)
  {
    super(stubinfo);
    this.stubinfo = stubinfo;
    ensureInitialized(this.stubinfo);
    remoteReference = this.stubinfo.getRemoteRef();
  }

  /**
   * Target of every remote invocation; set once in the constructor.
   */
  private final weblogic.rmi.extensions.server.RemoteReference remoteReference;

  // **** com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManager ****

  public PropertyDTO[] createProperties(PropertyDTO[] args0, CreateOptions args1, SecurityDTO args2)
    throws java.rmi.RemoteException
  {
    Throwable unexpected = null;
    try {
      Object[] args = new Object[] {
        args0, args1, args2,
      };
      // The result is cast to the declared return type; invoke's first argument is null in every
      // call of this class.
      return (PropertyDTO[])remoteReference.invoke(null,
        createDescriptor, args, methods[0]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable t) {
      // Only checked throwables other than RemoteException land here; they are rethrown after the
      // try as an unchecked RemoteRuntimeException.
      unexpected = t;
    }
    throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", unexpected);
  }

  public void deleteProperties(PropertyID[] args0, DeleteOptions args1, SecurityDTO args2)
    throws java.rmi.RemoteException
  {
    Throwable unexpected = null;
    try {
      Object[] args = new Object[] {
        args0, args1, args2,
      };
      // No result is expected, so the value returned by invoke is ignored.
      remoteReference.invoke(null,
        deleteDescriptor, args, methods[1]);
      return;
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable t) {
      unexpected = t;
    }
    throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", unexpected);
  }


  // **** javax.ejb.EJBObject ****

  public EJBHome getEJBHome()
    throws java.rmi.RemoteException
  {
    Throwable unexpected = null;
    try {
      Object[] args = new Object[] {
      };
      // Methods without parameters still send an empty argument array.
      return (EJBHome)remoteReference.invoke(null,
        getEJBHomeDescriptor, args, methods[2]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable t) {
      unexpected = t;
    }
    throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", unexpected);
  }

  /**
   * The handle, like the EJB home, is fetched remotely on every call; the stub caches neither.
   */
  public Handle getHandle()
    throws java.rmi.RemoteException
  {
    Throwable unexpected = null;
    try {
      Object[] args = new Object[] {
      };
      return (Handle)remoteReference.invoke(null,
        getHandleDescriptor, args, methods[3]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable t) {
      unexpected = t;
    }
    throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", unexpected);
  }

  public Object getPrimaryKey()
    throws java.rmi.RemoteException
  {
    Throwable unexpected = null;
    try {
      Object[] args = new Object[] {
      };
      // The cast to Object accepts whatever the remote call returns, including null.
      return (Object)remoteReference.invoke(null,
        getPrimaryKeyDescriptor, args, methods[4]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable t) {
      unexpected = t;
    }
    throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", unexpected);
  }

  /**
   * The other EJBObject is sent as the single argument, so the result is decided by the remote
   * side.
   */
  public boolean isIdentical(EJBObject args0)
    throws java.rmi.RemoteException
  {
    Throwable unexpected = null;
    try {
      Object[] args = new Object[] {
        args0,
      };
      // The answer comes back as a Boolean and is unboxed for the primitive return type.
      return ((Boolean)remoteReference.invoke(null,
        isIdenticalDescriptor, args, methods[5])).booleanValue();
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable t) {
      unexpected = t;
    }
    throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", unexpected);
  }

  public void remove()
    throws java.rmi.RemoteException, javax.ejb.RemoveException
  {
    Throwable unexpected = null;
    try {
      Object[] args = new Object[] {
      };
      remoteReference.invoke(null,
        removeDescriptor, args, methods[6]);
      return;
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (javax.ejb.RemoveException e) {
      // remove declares RemoveException, so unlike the other methods it is rethrown as is instead
      // of being wrapped.
      throw e;
    } catch (java.lang.Throwable t) {
      unexpected = t;
    }
    throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", unexpected);
  }


  // **** com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManager ****

  public PropertyDTO[] updateProperties(PropertyDTO[] args0, UpdateOptions args1, SecurityDTO args2)
    throws java.rmi.RemoteException
  {
    Throwable unexpected = null;
    try {
      Object[] args = new Object[] {
        args0, args1, args2,
      };
      // Same forwarding as createProperties, using slot 7 and the update descriptor.
      return (PropertyDTO[])remoteReference.invoke(null,
        updateDescriptor, args, methods[7]);
    } catch (java.lang.Error e) {
      throw e;
    } catch (java.lang.RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (java.lang.Throwable t) {
      unexpected = t;
    }
    throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", unexpected);
  }

  /**
   * Returns the StubInfo's text rather than the default Object.toString.
   */
  public String toString(){
        return stubinfo.toString();
  }
}
