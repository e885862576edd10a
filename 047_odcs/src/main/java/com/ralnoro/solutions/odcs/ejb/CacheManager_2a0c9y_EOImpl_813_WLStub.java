/*
 * Client-side stub that forwards CacheManager and EJBObject calls to a remote object through the
 * RemoteReference held by its StubInfo. The first constructor to run fills static tables shared by
 * all instances: the remote methods of the stub's interfaces, and one RuntimeMethodDescriptor per
 * method, matched by array position. Each public method packs its arguments into an Object array
 * and calls remoteRef.invoke with its descriptor and method slot. It then casts or unboxes the
 * result, and wraps any unexpected checked exception in RemoteRuntimeException. Construction must
 * finish before any call, because the descriptors are set only inside ensureInitialized.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.CacheManager;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;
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

/**
 * The stub implements the ejb CacheManager, the services CacheManager and EJBObject together, so
 * one instance serves callers typed against any of them. Every method goes through remoteRef.
 */
public final class CacheManager_2a0c9y_EOImpl_813_WLStub extends Stub
implements StubInfoIntf,
   CacheManager,
   EJBObject,
   com.ralnoro.solutions.odcs.client.services.CacheManager,
   BaseEJBObjectIntf
{
   // Fields.......................................................................................
   
   private final RemoteReference remoteRef;
   private final StubInfo stubinfo;

   /**
    * Shared by all stub instances: the remote methods in the order returned by
    * Utilities.getRemoteRMIMethods. Each stub method passes its own slot to invoke alongside the
    * matching descriptor.
    */
   private static Method[] methods;

   // Boolean flag indicating if method descriptors have been initialized
   private static boolean initialized;

   // Method descriptors for each remote method
   private static RuntimeMethodDescriptor mdClearCaches;
   private static RuntimeMethodDescriptor mdClearStats;
   private static RuntimeMethodDescriptor mdGc;
   private static RuntimeMethodDescriptor mdGetEJBHome;
   private static RuntimeMethodDescriptor mdGetHandle;
   private static RuntimeMethodDescriptor mdGetPrimaryKey;
   private static RuntimeMethodDescriptor mdGetStats;
   private static RuntimeMethodDescriptor mdIsIdentical;
   private static RuntimeMethodDescriptor mdOom;
   private static RuntimeMethodDescriptor mdRemove;

   /**
    * Loaded by the first descriptor assignment in ensureInitialized and reused by the other nine.
    */
   private static Class cacheManagerClass;
   
   // Constructors.................................................................................

   public CacheManager_2a0c9y_EOImpl_813_WLStub(StubInfo stubInfo)
   {
      // super must run first. ensureInitialized is called before remoteRef is read, so the static
      // descriptors exist before any method on this instance can be invoked.
      super(stubInfo);
      stubinfo = stubInfo;

      ensureInitialized(stubinfo);
      remoteRef = stubinfo.getRemoteRef();
   }

   // Implementation of StubInfoIntf...............................................................

   public StubInfo getStubInfo()
   {
      return this.stubinfo;
   }

   // Meat.........................................................................................

   private static synchronized void ensureInitialized(StubInfo info)
   {
      // Synchronized and static, so concurrent constructors build the shared tables only once;
      // every later call returns at this check.
      if (initialized)
      {
         return;
      }
      
      // Interfaces are resolved with the stub info's own class loader, then reduced to their
      // remote methods.
      Class[] interfaces = info.getInterfaces(info.getClassLoader());
      methods = Utilities.getRemoteRMIMethods(interfaces);
      
      // Descriptors are built by position. Slot 0 must be clearCaches and slot 9 remove, following
      // the field names, and if the array held fewer than ten entries the lookups would throw
      // ArrayIndexOutOfBoundsException. All ten share the same flag arguments.
      mdClearCaches = new MethodDescriptor(methods[0], cacheManagerClass == null ? (cacheManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.CacheManager")) : cacheManagerClass,false,true,false,false,0);
      mdClearStats = new MethodDescriptor(methods[1], cacheManagerClass == null ? (cacheManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.CacheManager")) : cacheManagerClass,false,true,false,false,0);
      mdGc = new MethodDescriptor(methods[2], cacheManagerClass == null ? (cacheManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.CacheManager")) : cacheManagerClass,false,true,false,false,0);
      mdGetEJBHome = new MethodDescriptor(methods[3], cacheManagerClass == null ? (cacheManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.CacheManager")) : cacheManagerClass,false,true,false,false,0);
      mdGetHandle = new MethodDescriptor(methods[4], cacheManagerClass == null ? (cacheManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.CacheManager")) : cacheManagerClass,false,true,false,false,0);
      mdGetPrimaryKey = new MethodDescriptor(methods[5], cacheManagerClass == null ? (cacheManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.CacheManager")) : cacheManagerClass,false,true,false,false,0);
      mdGetStats = new MethodDescriptor(methods[6], cacheManagerClass == null ? (cacheManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.CacheManager")) : cacheManagerClass,false,true,false,false,0);
      mdIsIdentical = new MethodDescriptor(methods[7], cacheManagerClass == null ? (cacheManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.CacheManager")) : cacheManagerClass,false,true,false,false,0);
      mdOom = new MethodDescriptor(methods[8], cacheManagerClass == null ? (cacheManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.CacheManager")) : cacheManagerClass,false,true,false,false,0);
      mdRemove = new MethodDescriptor(methods[9], cacheManagerClass == null ? (cacheManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.CacheManager")) : cacheManagerClass,false,true,false,false,0);
      
      // Set only after every descriptor is built. If class loading or a lookup throws partway, the
      // flag stays false and the next constructor repeats the whole setup.
      initialized = true;
   }

   /**
    * ClassNotFoundException becomes NoClassDefFoundError, an unchecked Error, so the conditional
    * expressions above need no try block. The original message is kept.
    */
   static Class loadClass(String s){
      Class cl;
      try
      {
         cl = Class.forName(s);
      }
      catch (ClassNotFoundException x)
      {
         throw new NoClassDefFoundError(x.getMessage());
      }
      return cl;
   }

   // Implementation of CacheManager...............................................................

   public void clearCaches(com.ralnoro.solutions.security.dto.SecurityDTO param0) throws RemoteException
   {
      Throwable inActualException = null;
      try
      {
         // Arguments travel as an Object array in declared parameter order. The descriptor and the
         // matching method slot go to the remote reference with them.
         Object[] args = new Object[1];
         args[0] = param0;

         this.remoteRef.invoke(null, mdClearCaches, args, methods[0]);

         return;
      }
      catch (Error e)
      {
         // Errors, RuntimeExceptions and RemoteExceptions reach the caller unchanged. Any other
         // Throwable, which the interface does not declare, is wrapped in RemoteRuntimeException
         // with the message Unexpected Exception.
         throw e;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (Throwable e)
      {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
      finally
      {
      }
   }

   /**
    * Same pattern as clearCaches, with mdClearStats and slot 1.
    */
   public void clearStats(com.ralnoro.solutions.security.dto.SecurityDTO param0) throws RemoteException
   {
      Throwable inActualException = null;
      try
      {
         Object[] args = new Object[1];
         args[0] = param0;

         this.remoteRef.invoke(null, mdClearStats, args, methods[1]);

         return;
      }
      catch (Error e)
      {
         throw e;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (Throwable e)
      {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
      finally
      {
      }
   }

   /**
    * Same pattern as clearCaches, with mdGc and slot 2.
    */
   public void gc(com.ralnoro.solutions.security.dto.SecurityDTO param0) throws RemoteException
   {
      Throwable inActualException = null;
      try
      {
         Object[] args = new Object[1];
         args[0] = param0;

         this.remoteRef.invoke(null, mdGc, args, methods[2]);

         return;
      }
      catch (Error e)
      {
         throw e;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (Throwable e)
      {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
      finally
      {
      }
   }

   /**
    * Takes no arguments, so an empty array is sent. The returned Object is cast to EJBHome; a
    * wrong type raises ClassCastException, which passes out through the RuntimeException catch.
    */
   public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException
   {
      Throwable inActualException = null;
      try
      {
         Object[] args = new Object[0];

         javax.ejb.EJBHome _WL_result = (javax.ejb.EJBHome)this.remoteRef.invoke(null, mdGetEJBHome, args, methods[3]);

         return _WL_result;
      }
      catch (Error e)
      {
         throw e;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (Throwable e)
      {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
      finally
      {
      }
   }

   /**
    * Same as getEJBHome, with slot 4 and a cast to Handle.
    */
   public javax.ejb.Handle getHandle() throws java.rmi.RemoteException
   {
      Throwable inActualException = null;
      try
      {
         Object[] args = new Object[0];

         javax.ejb.Handle _WL_result = (javax.ejb.Handle)this.remoteRef.invoke(null, mdGetHandle, args, methods[4]);

         return _WL_result;
      }
      catch (Error e)
      {
         throw e;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (Throwable e)
      {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
      finally
      {
      }
   }

   /**
    * Slot 5; the result is returned as a plain Object without narrowing.
    */
   public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException
   {
      Throwable inActualException = null;
      try
      {
         Object[] args = new Object[0];

         java.lang.Object _WL_result = (java.lang.Object)this.remoteRef.invoke(null, mdGetPrimaryKey, args, methods[5]);

         return _WL_result;
      }
      catch (Error e)
      {
         throw e;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (Throwable e)
      {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
      finally
      {
      }
   }

   /**
    * Slot 6; the remote result is cast to a CacheStatsDTO array.
    */
   public com.ralnoro.solutions.odcs.client.CacheStatsDTO[] getStats(com.ralnoro.solutions.security.dto.SecurityDTO param0) throws RemoteException
   {
      Throwable inActualException = null;
      try
      {
         Object[] args = new Object[1];
         args[0] = param0;

         com.ralnoro.solutions.odcs.client.CacheStatsDTO[] _WL_result = (com.ralnoro.solutions.odcs.client.CacheStatsDTO[])this.remoteRef.invoke(null, mdGetStats, args, methods[6]);

         return _WL_result;
      }
      catch (Error e)
      {
         throw e;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (Throwable e)
      {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
      finally
      {
      }
   }

   public boolean isIdentical(javax.ejb.EJBObject param0) throws java.rmi.RemoteException
   {
      Throwable inActualException = null;
      try
      {
         Object[] args = new Object[1];
         args[0] = param0;

         // The remote reference returns the answer boxed as a Boolean, which is unboxed here
         // before returning.
         boolean _WL_result = ((Boolean)this.remoteRef.invoke(null, mdIsIdentical, args, methods[7])).booleanValue();

         return _WL_result;
      }
      catch (Error e)
      {
         throw e;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (Throwable e)
      {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
      finally
      {
      }
   }

   /**
    * Same pattern as clearCaches, with mdOom and slot 8.
    */
   public void oom(com.ralnoro.solutions.security.dto.SecurityDTO param0) throws RemoteException
   {
      Throwable inActualException = null;
      try
      {
         Object[] args = new Object[1];
         args[0] = param0;

         this.remoteRef.invoke(null, mdOom, args, methods[8]);

         return;
      }
      catch (Error e)
      {
         throw e;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (Throwable e)
      {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
      finally
      {
      }
   }

   // Implementation of EJBObject..................................................................
   
   public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException
   {
      // Slot 9. RemoveException, declared by remove, has its own catch placed before the Throwable
      // catch. That way it reaches the caller as itself instead of being wrapped.
      Throwable inActualException = null;
      try
      {
         Object[] args = new Object[0];

         this.remoteRef.invoke(null, mdRemove, args, methods[9]);

         return;
      }
      catch (Error e)
      {
         throw e;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (RemoteException e)
      {
         throw e;
      }
      catch (RemoveException e)
      {
         throw e;
      }
      catch (Throwable e)
      {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
      finally
      {
      }
   }
   // Diagnostics..................................................................................

   public String toString()
   {
      // Describes the stub by its StubInfo rather than by object identity.
      return this.stubinfo.toString();
   }
}
