/*
 * Acts as the client-side proxy for the MemberManagerHome remote interface. Each home method packs
 * its arguments into an Object array and sends them through the RemoteReference taken from the
 * StubInfo, together with a per-method descriptor and the reflected Method. The descriptors and
 * the Method array are static and are built once, under the class lock, by ensureInitialized when
 * the first stub is constructed, and later stubs reuse them. Each method rethrows Errors,
 * RuntimeExceptions and the checked exceptions it declares unchanged, and wraps any other
 * throwable in RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.MemberManager;
import com.ralnoro.solutions.odcs.ejb.interfaces.MemberManagerHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class MemberManager_blfgb4_HomeImpl_813_WLStub
  extends Stub
  implements StubInfoIntf,
             MemberManagerHome,
             EJBHome,
             RemoteHome
{

  // ----- Private variables  -----
  private static RuntimeMethodDescriptor allocateNoArgDescriptor;
  private static RuntimeMethodDescriptor allocateEJBObjectDescriptor;
  private static RuntimeMethodDescriptor createDescriptor;
  /**
   * Holds the remote methods in the order Utilities.getRemoteRMIMethods returns them. Each
   * descriptor and each invoke call picks its Method by a fixed index from 0 to 9, so every home
   * method depends on that order.
   */
  private static Method[] remoteMethods;
  private static RuntimeMethodDescriptor metaDataDescriptor;
  /**
   * Copied from stubinfo in the constructor; every remote call in this class goes through it.
   */
  private final RemoteReference remoteRef;
  private static RuntimeMethodDescriptor usesBeanManagedTxDescriptor;
  private static Class memberManagerHomeClass;
  private static RuntimeMethodDescriptor homeHandleDescriptor;
  /**
   * Becomes true only after all ten descriptors are built inside the synchronized
   * ensureInitialized, so the statics are normally filled once per loaded class.
   */
  private static boolean initialized;
  private static RuntimeMethodDescriptor removeObjectDescriptor;
  private static RuntimeMethodDescriptor undeployDescriptor;
  private static RuntimeMethodDescriptor isIdenticalKeyDescriptor;
  /**
   * Kept so that getStubInfo and toString can return it.
   */
  private final StubInfo stubinfo;
  private static RuntimeMethodDescriptor removeHandleDescriptor;

  // ----- Normal constructor  -----
  public MemberManager_blfgb4_HomeImpl_813_WLStub(StubInfo stubinfo) 
  {
    super(stubinfo);
    this.stubinfo = stubinfo;
    // Runs before remoteRef is read and before any method can be called on this instance. Because
    // the method is synchronized and checks the flag first, concurrent constructors build the
    // descriptors only once.
    ensureInitialized(this.stubinfo);
    remoteRef = this.stubinfo.getRemoteRef();
  }

  public StubInfo getStubInfo() {
    return this.stubinfo;
  }

  /**
   * Uses the interfaces and class loader of the first StubInfo it receives. Later calls return at
   * once, so a stub made from a different StubInfo still uses the descriptors built from the first
   * one.
   */
  private static synchronized void ensureInitialized(StubInfo stubinfo) 
  {
    if (initialized) return;
    // Loads the remote interfaces through the StubInfo's class loader and extracts their remote
    // methods. At least ten entries are needed, or the index reads below throw
    // ArrayIndexOutOfBoundsException.
    Class remoteTypes[] = stubinfo.getInterfaces(stubinfo.getClassLoader());
    remoteMethods = Utilities.getRemoteRMIMethods(remoteTypes);
    // Each descriptor pairs one Method with the MemberManagerHome class, resolved once and cached
    // in memberManagerHomeClass. All ten descriptors pass the same flags and a final 0, so they
    // differ only in the Method index.
    allocateNoArgDescriptor = new MethodDescriptor(remoteMethods[0],
      (MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass == null
      ? (MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass
      = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.MemberManagerHome"))
      : MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass), 
      false, 
      true, 
      false, 
      true, 0);
    allocateEJBObjectDescriptor = new MethodDescriptor(remoteMethods[1],
      (MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass == null
      ? (MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass
      = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.MemberManagerHome"))
      : MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass), 
      false, 
      true, 
      false, 
      true, 0);
    createDescriptor = new MethodDescriptor(remoteMethods[2],
      (MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass == null
      ? (MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass
      = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.MemberManagerHome"))
      : MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass), 
      false, 
      true, 
      false, 
      true, 0);
    metaDataDescriptor = new MethodDescriptor(remoteMethods[3],
      (MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass == null
      ? (MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass
      = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.MemberManagerHome"))
      : MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass), 
      false, 
      true, 
      false, 
      true, 0);
    homeHandleDescriptor = new MethodDescriptor(remoteMethods[4],
      (MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass == null
      ? (MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass
      = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.MemberManagerHome"))
      : MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass), 
      false, 
      true, 
      false, 
      true, 0);
    isIdenticalKeyDescriptor = new MethodDescriptor(remoteMethods[5],
      (MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass == null
      ? (MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass
      = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.MemberManagerHome"))
      : MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass), 
      false, 
      true, 
      false, 
      true, 0);
    removeObjectDescriptor = new MethodDescriptor(remoteMethods[6],
      (MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass == null
      ? (MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass
      = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.MemberManagerHome"))
      : MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass), 
      false, 
      true, 
      false, 
      true, 0);
    removeHandleDescriptor = new MethodDescriptor(remoteMethods[7],
      (MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass == null
      ? (MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass
      = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.MemberManagerHome"))
      : MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass), 
      false, 
      true, 
      false, 
      true, 0);
    undeployDescriptor = new MethodDescriptor(remoteMethods[8],
      (MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass == null
      ? (MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass
      = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.MemberManagerHome"))
      : MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass), 
      false, 
      true, 
      false, 
      true, 0);
    usesBeanManagedTxDescriptor = new MethodDescriptor(remoteMethods[9],
      (MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass == null
      ? (MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass
      = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.MemberManagerHome"))
      : MemberManager_blfgb4_HomeImpl_813_WLStub.memberManagerHomeClass), 
      false, 
      true, 
      false, 
      true, 0);
    // Set last, so a failure part way through, such as a missing class, leaves the flag false and
    // the next constructor tries again.
    initialized = true;
  }

  /**
   * Same conversion as in the home class: the checked ClassNotFoundException becomes a
   * NoClassDefFoundError that keeps only the message.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // ----- Home methods  -----

  public EJBObject allocateEJBObject() throws RemoteException {
    EJBObject __result = null;
    try {
      Object[] __args = new Object[0];
      // Sends an empty argument array for slot 0; every call here passes null as the first
      // argument to invoke. The reply is cast to EJBObject, so a reply of another type fails with
      // ClassCastException.
      __result = (EJBObject)remoteRef.invoke(null, allocateNoArgDescriptor,
        __args, remoteMethods[0]);
    } catch (java.lang.Error __e){
      throw __e;
    } catch (java.lang.RuntimeException __e){
      throw __e;
    } catch (java.rmi.RemoteException __e){
      throw __e;
    } catch (java.lang.Throwable __e){
      throw new RemoteRuntimeException("Unexpected Exception", __e);
    }
    return __result;
  }


  public EJBObject allocateEJBObject(Object _weblogic_key) 
    throws RemoteException 
  {
    EJBObject __result = null;
    try {
      Object[] __args = new Object[1];
      // The key is passed unchanged as the single argument for slot 1, and a null key is sent as
      // null.
      __args[0] = _weblogic_key;
      __result = (EJBObject)remoteRef.invoke(null, allocateEJBObjectDescriptor,
        __args, remoteMethods[1]);
    } catch (java.lang.Error __e){
      throw __e;
    } catch (java.lang.RuntimeException __e){
      throw __e;
    } catch (java.rmi.RemoteException __e){
      throw __e;
    } catch (java.lang.Throwable __e){
      throw new RemoteRuntimeException("Unexpected Exception", __e);
    }
    return __result;
  }


  public MemberManager create() throws CreateException, RemoteException {
    MemberManager __result = null;
    try {
      Object[] __args = new Object[0];
      // Uses slot 2. Unlike the other calls, it also lets CreateException through unchanged
      // because create declares it; the CreateException branch sits before RemoteException, but
      // the order between these two checked types does not affect which one matches.
      __result = (MemberManager)remoteRef.invoke(null, createDescriptor,
        __args, remoteMethods[2]);
    } catch (java.lang.Error __e){
      throw __e;
    } catch (java.lang.RuntimeException __e){
      throw __e;
    } catch (javax.ejb.CreateException __e){
      throw __e;
    } catch (java.rmi.RemoteException __e){
      throw __e;
    } catch (java.lang.Throwable __e){
      throw new RemoteRuntimeException("Unexpected Exception", __e);
    }
    return __result;
  }


  public EJBMetaData getEJBMetaData() throws RemoteException {
    EJBMetaData __result = null;
    try {
      Object[] __args = new Object[0];
      // Slot 3; the reply is cast to EJBMetaData, so a reply of any other type is rethrown as a
      // ClassCastException.
      __result = (EJBMetaData)remoteRef.invoke(null, metaDataDescriptor,
        __args, remoteMethods[3]);
    } catch (java.lang.Error __e){
      throw __e;
    } catch (java.lang.RuntimeException __e){
      throw __e;
    } catch (java.rmi.RemoteException __e){
      throw __e;
    } catch (java.lang.Throwable __e){
      throw new RemoteRuntimeException("Unexpected Exception", __e);
    }
    return __result;
  }


  public HomeHandle getHomeHandle() throws RemoteException {
    HomeHandle __result = null;
    try {
      Object[] __args = new Object[0];
      // Slot 4, with the same argument and exception handling as getEJBMetaData.
      __result = (HomeHandle)remoteRef.invoke(null, homeHandleDescriptor,
        __args, remoteMethods[4]);
    } catch (java.lang.Error __e){
      throw __e;
    } catch (java.lang.RuntimeException __e){
      throw __e;
    } catch (java.rmi.RemoteException __e){
      throw __e;
    } catch (java.lang.Throwable __e){
      throw new RemoteRuntimeException("Unexpected Exception", __e);
    }
    return __result;
  }


  public String getIsIdenticalKey() throws RemoteException {
    String __result = null;
    try {
      Object[] __args = new Object[0];
      // Slot 5; the reply is cast to String, and a null reply is returned as null.
      __result = (String)remoteRef.invoke(null, isIdenticalKeyDescriptor,
        __args, remoteMethods[5]);
    } catch (java.lang.Error __e){
      throw __e;
    } catch (java.lang.RuntimeException __e){
      throw __e;
    } catch (java.rmi.RemoteException __e){
      throw __e;
    } catch (java.lang.Throwable __e){
      throw new RemoteRuntimeException("Unexpected Exception", __e);
    }
    return __result;
  }


  public void remove(Object primaryKey) 
    throws RemoteException, RemoveException 
  {
    try {
      Object[] __args = new Object[1];
      __args[0] = primaryKey;
      // Slot 6. The reply is ignored, and RemoveException is rethrown unchanged because remove
      // declares it.
      remoteRef.invoke(null, removeObjectDescriptor, __args, remoteMethods[6]);
    } catch (java.lang.Error __e){
      throw __e;
    } catch (java.lang.RuntimeException __e){
      throw __e;
    } catch (java.rmi.RemoteException __e){
      throw __e;
    } catch (javax.ejb.RemoveException __e){
      throw __e;
    } catch (java.lang.Throwable __e){
      throw new RemoteRuntimeException("Unexpected Exception", __e);
    }
  }


  public void remove(Handle handle) 
    throws RemoteException, RemoveException 
  {
    try {
      Object[] __args = new Object[1];
      __args[0] = handle;
      // Slot 7, with the same flow as the primary-key overload except that the Handle is the
      // argument.
      remoteRef.invoke(null, removeHandleDescriptor, __args, remoteMethods[7]);

    } catch (java.lang.Error __e){
      throw __e;
    } catch (java.lang.RuntimeException __e){
      throw __e;
    } catch (java.rmi.RemoteException __e){
      throw __e;
    } catch (javax.ejb.RemoveException __e){
      throw __e;
    } catch (java.lang.Throwable __e){
      throw new RemoteRuntimeException("Unexpected Exception", __e);
    }
  }


  public void undeploy() throws RemoteException {
    try {
      Object[] __args = new Object[0];
      // Slot 8; it sends no arguments and ignores any reply.
      remoteRef.invoke(null, undeployDescriptor, __args, remoteMethods[8]);

    } catch (java.lang.Error __e){
      throw __e;
    } catch (java.lang.RuntimeException __e){
      throw __e;
    } catch (java.rmi.RemoteException __e){
      throw __e;
    } catch (java.lang.Throwable __e){
      throw new RemoteRuntimeException("Unexpected Exception", __e);
    }
  }


  public boolean usesBeanManagedTx() throws RemoteException {
    boolean __result = false;
    try {
      Object[] __args = new Object[0];
      // Slot 9. The reply is unboxed from Boolean, so a null reply throws NullPointerException,
      // which the RuntimeException branch rethrows.
      __result = ((Boolean)remoteRef.invoke(null,
        usesBeanManagedTxDescriptor, __args, remoteMethods[9])).booleanValue();
    } catch (java.lang.Error __e){
      throw __e;
    } catch (java.lang.RuntimeException __e){
      throw __e;
    } catch (java.rmi.RemoteException __e){
      throw __e;
    } catch (java.lang.Throwable __e){
      throw new RemoteRuntimeException("Unexpected Exception", __e);
    }
    return __result;
  }


  public String toString() 
  {
    // Returns the StubInfo's own text form instead of the default Object form.
    return this.stubinfo.toString();
  }

}
