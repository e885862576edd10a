/*
 * Client-side proxy for the LocaleManager remote object. Each interface method packs its arguments
 * into an Object array and forwards them through the remote reference, together with its own
 * descriptor and reflected Method. The descriptors and the method table are static and are built
 * once, under a class-level lock, by the first constructor call, so every instance shares them.
 * Errors, runtime exceptions and declared checked exceptions pass through unchanged. Any other
 * throwable from the remote call is wrapped in RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.services.ejb.LocaleManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class LocaleManager_rp3p2o_EOImpl_813_WLStub
  extends Stub
  implements StubInfoIntf, LocaleManager, EJBObject, com.ralnoro.solutions.odcs.client.services.LocaleManager, BaseEJBObjectIntf
{
  /**
   * Remote reference taken from the StubInfo; every proxied call goes through its invoke.
   */
  private final RemoteReference ror;
  /**
   * Kept for getStubInfo and toString.
   */
  private final StubInfo stubinfo;
  
  public LocaleManager_rp3p2o_EOImpl_813_WLStub(StubInfo stubInfo)
  {
    super(stubInfo);
    stubinfo = stubInfo;
    // This must run before ror or any method is used, because the md fields and methods stay null
    // until the first construction initializes them.
    ensureInitialized(stubInfo);
    ror = stubInfo.getRemoteRef();
  }
  
  public StubInfo getStubInfo()
  {
    return stubinfo;
  }
  
  /**
   * Each descriptor is paired with the same index in methods: 0 getEJBHome, 1 getHandle, 2
   * getPrimaryKey, 3 isIdentical, 4 remove, 5 setLocales.
   */
  private static RuntimeMethodDescriptor md0;
  private static RuntimeMethodDescriptor md1;
  private static RuntimeMethodDescriptor md2;
  private static RuntimeMethodDescriptor md3;
  private static RuntimeMethodDescriptor md4;
  private static RuntimeMethodDescriptor md5;
  /**
   * The table comes from the remote interfaces reported by the StubInfo. The fixed indexes used
   * below require it to list at least six methods in the order above.
   */
  private static Method[] methods;
  /**
   * This guard is read and written only inside the synchronized ensureInitialized, so concurrent
   * first constructions build the tables once.
   */
  private static boolean initialized = false;
  
  /**
   * Static synchronized, so the lock is the class itself and all instances wait on one
   * initialization.
   */
  private static synchronized void ensureInitialized(StubInfo stubInfo)
  {
    if (initialized) {
      return;
    }
    // The interfaces are resolved through the StubInfo's class loader, so the Method objects
    // belong to that loader's view of the interfaces.
    methods = Utilities.getRemoteRMIMethods(stubInfo.getInterfaces(stubInfo.getClassLoader()));
    
    // The LocaleManager interface class is looked up by name on first use and cached in the static
    // field below; later descriptors reuse it. All six descriptors get the same flag and count
    // arguments.
    md0 = new MethodDescriptor(methods[0], class$com$sas$solutions$odcs$client$services$ejb$LocaleManager == null ? (class$com$sas$solutions$odcs$client$services$ejb$LocaleManager = class$("com.ralnoro.solutions.odcs.client.services.ejb.LocaleManager")) : class$com$sas$solutions$odcs$client$services$ejb$LocaleManager, false, true, false, false, 0);
    md1 = new MethodDescriptor(methods[1], class$com$sas$solutions$odcs$client$services$ejb$LocaleManager == null ? (class$com$sas$solutions$odcs$client$services$ejb$LocaleManager = class$("com.ralnoro.solutions.odcs.client.services.ejb.LocaleManager")) : class$com$sas$solutions$odcs$client$services$ejb$LocaleManager, false, true, false, false, 0);
    md2 = new MethodDescriptor(methods[2], class$com$sas$solutions$odcs$client$services$ejb$LocaleManager == null ? (class$com$sas$solutions$odcs$client$services$ejb$LocaleManager = class$("com.ralnoro.solutions.odcs.client.services.ejb.LocaleManager")) : class$com$sas$solutions$odcs$client$services$ejb$LocaleManager, false, true, false, false, 0);
    md3 = new MethodDescriptor(methods[3], class$com$sas$solutions$odcs$client$services$ejb$LocaleManager == null ? (class$com$sas$solutions$odcs$client$services$ejb$LocaleManager = class$("com.ralnoro.solutions.odcs.client.services.ejb.LocaleManager")) : class$com$sas$solutions$odcs$client$services$ejb$LocaleManager, false, true, false, false, 0);
    md4 = new MethodDescriptor(methods[4], class$com$sas$solutions$odcs$client$services$ejb$LocaleManager == null ? (class$com$sas$solutions$odcs$client$services$ejb$LocaleManager = class$("com.ralnoro.solutions.odcs.client.services.ejb.LocaleManager")) : class$com$sas$solutions$odcs$client$services$ejb$LocaleManager, false, true, false, false, 0);
    
    md5 = new MethodDescriptor(methods[5], class$com$sas$solutions$odcs$client$services$ejb$LocaleManager == null ? (class$com$sas$solutions$odcs$client$services$ejb$LocaleManager = class$("com.ralnoro.solutions.odcs.client.services.ejb.LocaleManager")) : class$com$sas$solutions$odcs$client$services$ejb$LocaleManager, false, true, false, false, 0);
    // Set only after all six descriptors exist. If any step above throws, the flag stays false and
    // the next constructor call retries the whole setup.
    initialized = true;
  }
  
  /**
   * Cache for the LocaleManager interface Class, filled lazily by the lookups in
   * ensureInitialized.
   */
  private static Class class$com$sas$solutions$odcs$client$services$ejb$LocaleManager;
  
  /**
   * Converts ClassNotFoundException into NoClassDefFoundError, an Error, so callers need not
   * declare a checked exception.
   */
  static Class class$(String paramString)
  {
    try
    {
      return Class.forName(paramString);
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }
  
  public EJBHome getEJBHome()
    throws RemoteException
  {
    Object localObject = null;
    try
    {
      Object[] arrayOfObject = new Object[0];
      // No arguments are passed, so the array is empty. The returned object is cast to EJBHome,
      // and a different type would raise ClassCastException.
      return (EJBHome)ror.invoke(null, md0, arrayOfObject, methods[0]);
    }
    catch (Error localError)
    {
      throw localError;
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (Throwable localThrowable)
    {
      // Reached only for checked throwables not listed above, since Errors, runtime exceptions and
      // RemoteException are rethrown first.
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }
  
  public Handle getHandle()
    throws RemoteException
  {
    Object localObject = null;
    try
    {
      Object[] arrayOfObject = new Object[0];
      // Same pattern as getEJBHome, using descriptor and method index 1.
      return (Handle)ror.invoke(null, md1, arrayOfObject, methods[1]);
    }
    catch (Error localError)
    {
      throw localError;
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (Throwable localThrowable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }
  
  public Object getPrimaryKey()
    throws RemoteException
  {
    Object localObject = null;
    try
    {
      Object[] arrayOfObject = new Object[0];
      // The result is passed back uncast.
      return (Object)ror.invoke(null, md2, arrayOfObject, methods[2]);
    }
    catch (Error localError)
    {
      throw localError;
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (Throwable localThrowable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }
  
  public boolean isIdentical(EJBObject paramEJBObject)
    throws RemoteException
  {
    Object localObject = null;
    try
    {
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = paramEJBObject;
      // The single argument travels as element 0. The reply arrives as a Boolean and is unboxed,
      // so a null reply would raise NullPointerException.
      return ((Boolean)ror.invoke(null, md3, arrayOfObject, methods[3])).booleanValue();
    }
    catch (Error localError)
    {
      throw localError;
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (Throwable localThrowable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }
  
  public void remove()
    throws RemoteException, RemoveException
  {
    Object localObject = null;
    try
    {
      Object[] arrayOfObject = new Object[0];
      // There is no return value to use, so the call's result is ignored.
      ror.invoke(null, md4, arrayOfObject, methods[4]);
      return;
    }
    catch (Error localError)
    {
      throw localError;
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (RemoveException localRemoveException)
    {
      // Unlike the other methods, remove also lets RemoveException through unchanged, because its
      // signature declares it.
      throw localRemoveException;
    }
    catch (Throwable localThrowable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }
  
  public void setLocales(DataLocale[] paramArrayOfDataLocale, boolean paramBoolean, SecurityDTO paramSecurityDTO)
    throws RemoteException
  {
    Object localObject = null;
    try
    {
      Object[] arrayOfObject = new Object[3];
      arrayOfObject[0] = paramArrayOfDataLocale;
      // The boolean is boxed so it fits the Object array. The order locales, flag, dto matches the
      // order in which the skeleton reads these arguments for method 5.
      arrayOfObject[1] = new Boolean(paramBoolean);
      arrayOfObject[2] = paramSecurityDTO;
      ror.invoke(null, md5, arrayOfObject, methods[5]);
      return;
    }
    catch (Error localError)
    {
      throw localError;
    }
    catch (RuntimeException localRuntimeException)
    {
      throw localRuntimeException;
    }
    catch (RemoteException localRemoteException)
    {
      throw localRemoteException;
    }
    catch (Throwable localThrowable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }
  
  public String toString()
  {
    // Delegates to the StubInfo, so two stubs sharing a StubInfo print identically.
    return stubinfo.toString();
  }
}
