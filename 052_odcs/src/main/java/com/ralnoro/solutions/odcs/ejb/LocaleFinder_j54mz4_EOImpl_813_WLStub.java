/*
 * Acts as the client-side proxy for a LocaleFinder object. Each interface method packs its
 * arguments into an Object array and sends them through the RemoteReference taken from the
 * StubInfo, together with a RuntimeMethodDescriptor and the matching reflected Method. The
 * descriptors and the Method array are static and shared by all instances, and ensureInitialized
 * builds them once, from whichever stub is constructed first. The indexes 0 to 7 must match the
 * order returned by Utilities.getRemoteRMIMethods and the indexes the skeleton switches on.
 * Errors, RuntimeExceptions and declared checked exceptions are rethrown unchanged, and any other
 * throwable becomes RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.LocaleFinder;

import javax.ejb.EJBObject;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class LocaleFinder_j54mz4_EOImpl_813_WLStub extends Stub implements StubInfoIntf, LocaleFinder, EJBObject, BaseEJBObjectIntf {

  private final weblogic.rmi.extensions.server.RemoteReference remoteRef;

  /**
   * Shared by every stub instance. Position i holds the Method passed alongside the descriptor
   * built from methods[i].
   */
  private static java.lang.reflect.Method[] methods;

  private final weblogic.rmi.internal.StubInfo stubinfo;

  /**
   * Read and written only inside the synchronized static ensureInitialized, so the class lock
   * guards it.
   */
  private static boolean initialized;

  public StubInfo getStubInfo() { 
    return stubinfo; 
  }

  public LocaleFinder_j54mz4_EOImpl_813_WLStub(StubInfo si) { 
    // stubinfo must be assigned before ensureInitialized reads its interfaces and class loader,
    // and remoteRef is taken from it afterwards.
    super(si); 
    this.stubinfo = si; 
    ensureInitialized(stubinfo); 
    remoteRef = stubinfo.getRemoteRef(); 
  }

  /**
   * Because the method is static and synchronized, concurrent first constructions build the
   * descriptors only once, and every later call returns at the first check.
   */
  private synchronized static void ensureInitialized(StubInfo si) {
    if (initialized) return;
    // Interfaces are resolved through the StubInfo's class loader. The lines below index positions
    // 0 through 7, so fewer than eight returned methods would throw
    // ArrayIndexOutOfBoundsException.
    methods = Utilities.getRemoteRMIMethods(si.getInterfaces(si.getClassLoader())); 
    // localeFinderClass is loaded on the first of these lines and reused by the other seven. Every
    // descriptor gets the same trailing flags and 0.
    applicableLocaleIdsMd = new MethodDescriptor(methods[0],(localeFinderClass == null ? (localeFinderClass=loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.LocaleFinder")) : localeFinderClass), false, true, false, false, 0);
    defaultLocaleCodeMd = new MethodDescriptor(methods[1],(localeFinderClass == null ? (localeFinderClass=loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.LocaleFinder")) : localeFinderClass), false, true, false, false, 0);
    defaultLocaleIdMd = new MethodDescriptor(methods[2],(localeFinderClass == null ? (localeFinderClass=loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.LocaleFinder")) : localeFinderClass), false, true, false, false, 0);
    getEJBHomeMd = new MethodDescriptor(methods[3],(localeFinderClass == null ? (localeFinderClass=loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.LocaleFinder")) : localeFinderClass), false, true, false, false, 0);
    getHandleMd = new MethodDescriptor(methods[4],(localeFinderClass == null ? (localeFinderClass=loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.LocaleFinder")) : localeFinderClass), false, true, false, false, 0);
    getPrimaryKeyMd = new MethodDescriptor(methods[5],(localeFinderClass == null ? (localeFinderClass=loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.LocaleFinder")) : localeFinderClass), false, true, false, false, 0);
    isIdenticalMd = new MethodDescriptor(methods[6],(localeFinderClass == null ? (localeFinderClass=loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.LocaleFinder")) : localeFinderClass), false, true, false, false, 0);
    removeMd = new MethodDescriptor(methods[7],(localeFinderClass == null ? (localeFinderClass=loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.LocaleFinder")) : localeFinderClass), false, true, false, false, 0);
    // The flag is set only after all eight descriptors exist, so if any step throws, the next
    // construction tries again from the start.
    initialized = true;
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the lazy
   * lookups need no checked handling.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private static RuntimeMethodDescriptor applicableLocaleIdsMd;

  /**
   * Cache for the LocaleFinder interface class, filled on first use inside ensureInitialized.
   */
  private static Class localeFinderClass;

  private static RuntimeMethodDescriptor defaultLocaleCodeMd;

  private static RuntimeMethodDescriptor defaultLocaleIdMd;

  private static RuntimeMethodDescriptor getEJBHomeMd;

  private static RuntimeMethodDescriptor getHandleMd;

  private static RuntimeMethodDescriptor getPrimaryKeyMd;

  private static RuntimeMethodDescriptor isIdenticalMd;

  private static RuntimeMethodDescriptor removeMd;

  public com.ralnoro.solutions.odcs.client.model.LocaleID[] getApplicableLocaleIds(java.lang.String arg0) throws java.rmi.RemoteException, java.rmi.RemoteException { 
    Throwable __EXCEPTION__ = null;
    try {
      Object[] args = new Object[1];
      args[0] = arg0;
      // The first argument to invoke is null for every method here. A wrong return type raises
      // ClassCastException inside the try, and that exception is rethrown unchanged as a
      // RuntimeException.
      return (com.ralnoro.solutions.odcs.client.model.LocaleID[])remoteRef.invoke(null, applicableLocaleIdsMd, args, methods[0]); }
    catch (java.lang.Error e) { throw e; }
    catch (java.lang.RuntimeException e) { throw e; }
    catch (java.rmi.RemoteException e) { throw e; }
    catch (java.lang.Throwable e) { throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e); }
  }

  public java.lang.String getDefaultLocaleCode() throws java.rmi.RemoteException, java.rmi.RemoteException { 
    Throwable __EXCEPTION__ = null;
    try {
      Object[] args = new Object[0];
      // Methods without parameters still send a zero-length array, not null.
      return (java.lang.String)remoteRef.invoke(null, defaultLocaleCodeMd, args, methods[1]); }
    catch (java.lang.Error e) { throw e; }
    catch (java.lang.RuntimeException e) { throw e; }
    catch (java.rmi.RemoteException e) { throw e; }
    catch (java.lang.Throwable e) { throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e); }
  }

  public com.ralnoro.solutions.odcs.client.model.LocaleID getDefaultLocaleId() throws java.rmi.RemoteException, java.rmi.RemoteException { 
    Throwable __EXCEPTION__ = null;
    try {
      Object[] args = new Object[0];
      return (com.ralnoro.solutions.odcs.client.model.LocaleID)remoteRef.invoke(null, defaultLocaleIdMd, args, methods[2]); }
    catch (java.lang.Error e) { throw e; }
    catch (java.lang.RuntimeException e) { throw e; }
    catch (java.rmi.RemoteException e) { throw e; }
    catch (java.lang.Throwable e) { throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e); }
  }

  public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException, java.rmi.RemoteException { 
    Throwable __EXCEPTION__ = null;
    try {
      Object[] args = new Object[0];
      return (javax.ejb.EJBHome)remoteRef.invoke(null, getEJBHomeMd, args, methods[3]); }
    catch (java.lang.Error e) { throw e; }
    catch (java.lang.RuntimeException e) { throw e; }
    catch (java.rmi.RemoteException e) { throw e; }
    catch (java.lang.Throwable e) { throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e); }
  }

  public javax.ejb.Handle getHandle() throws java.rmi.RemoteException, java.rmi.RemoteException { 
    Throwable __EXCEPTION__ = null;
    try {
      Object[] args = new Object[0];
      return (javax.ejb.Handle)remoteRef.invoke(null, getHandleMd, args, methods[4]); }
    catch (java.lang.Error e) { throw e; }
    catch (java.lang.RuntimeException e) { throw e; }
    catch (java.rmi.RemoteException e) { throw e; }
    catch (java.lang.Throwable e) { throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e); }
  }

  public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException, java.rmi.RemoteException { 
    Throwable __EXCEPTION__ = null;
    try {
      Object[] args = new Object[0];
      return (java.lang.Object)remoteRef.invoke(null, getPrimaryKeyMd, args, methods[5]); }
    catch (java.lang.Error e) { throw e; }
    catch (java.lang.RuntimeException e) { throw e; }
    catch (java.rmi.RemoteException e) { throw e; }
    catch (java.lang.Throwable e) { throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e); }
  }

  public boolean isIdentical(javax.ejb.EJBObject arg0) throws java.rmi.RemoteException, java.rmi.RemoteException { 
    Throwable __EXCEPTION__ = null;
    try {
      Object[] args = new Object[1];
      args[0] = arg0;
      // The remote result arrives as a Boolean and is unboxed here, so a null reply would throw
      // NullPointerException, which is rethrown as a RuntimeException.
      return ((Boolean)remoteRef.invoke(null, isIdenticalMd, args, methods[6])).booleanValue(); }
    catch (java.lang.Error e) { throw e; }
    catch (java.lang.RuntimeException e) { throw e; }
    catch (java.rmi.RemoteException e) { throw e; }
    catch (java.lang.Throwable e) { throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e); }
  }

  public void remove() throws java.rmi.RemoteException, java.rmi.RemoteException, javax.ejb.RemoveException { 
    Throwable __EXCEPTION__ = null;
    try {
      Object[] args = new Object[0];
      // The return value is ignored because remove is void. RemoveException gets its own catch
      // below so that it reaches the caller as declared.
      remoteRef.invoke(null, removeMd, args, methods[7]);
      return; }
    catch (java.lang.Error e) { throw e; }
    catch (java.lang.RuntimeException e) { throw e; }
    catch (java.rmi.RemoteException e) { throw e; }
    catch (javax.ejb.RemoveException e) { throw e; }
    catch (java.lang.Throwable e) { throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", e); }
  }

  public java.lang.String toString() { 
    // Delegates to stubinfo, so the text describes the remote target rather than this proxy
    // object.
    return stubinfo.toString(); 
  }
}
