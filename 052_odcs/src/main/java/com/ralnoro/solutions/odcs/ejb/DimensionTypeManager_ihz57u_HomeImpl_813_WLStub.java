/*
 * Client-side proxy for the DimensionTypeManagerHome remote home: every home method packs its
 * arguments into an Object array and sends them through the RemoteReference taken from the
 * StubInfo, together with a RuntimeMethodDescriptor and a reflected Method. The descriptors and
 * the Method array are static and shared by all instances, and the first constructor call fills
 * them once under a class-level lock. Each call uses the same index into methods for its Method as
 * was used to build its descriptor. Errors, runtime exceptions and the declared checked exceptions
 * reach the caller unchanged, and anything else is wrapped in RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManager;
import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManagerHome;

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

public final class DimensionTypeManager_ihz57u_HomeImpl_813_WLStub extends Stub implements StubInfoIntf, DimensionTypeManagerHome, EJBHome, RemoteHome {
   private static RuntimeMethodDescriptor allocateEJBObjectDescriptor;
   private static Class homeInterfaceClass;
   private static RuntimeMethodDescriptor allocateEJBObjectWithPkDescriptor;
   private static RuntimeMethodDescriptor createDescriptor;
   /**
    * Remote methods of the interfaces named by the StubInfo; positions 0 to 9 are tied to the ten
    * descriptors below and to the calls that use them.
    */
   private static Method[] methods;
   private static RuntimeMethodDescriptor getEJBMetaDataDescriptor;
   /**
    * Taken from stubinfo after initialisation; every remote call in this class goes through it.
    */
   private final RemoteReference remoteRef;
   private static RuntimeMethodDescriptor removeObjectDescriptor;
   private static RuntimeMethodDescriptor removeHandleDescriptor;
   /**
    * Read and written only inside the synchronized ensureInitialized; it is set last, so a failure
    * part way leaves it false and the next constructor tries again.
    */
   private static boolean initialized = false;
   private static RuntimeMethodDescriptor getHomeHandleDescriptor;
   private static RuntimeMethodDescriptor undeployDescriptor;
   private static RuntimeMethodDescriptor getIsIdenticalKeyDescriptor;
   private final StubInfo stubinfo;
   private static RuntimeMethodDescriptor usesBeanManagedTxDescriptor;

   public DimensionTypeManager_ihz57u_HomeImpl_813_WLStub(StubInfo stubInfo) {
      super(stubInfo);
      this.stubinfo = stubInfo;
      // Runs before remoteRef is read, so the shared descriptors exist before any call can be
      // made; after the first instance it only checks the flag.
      ensureInitialized(this.stubinfo);
      this.remoteRef = this.stubinfo.getRemoteRef();
   }

   public StubInfo getStubInfo() {
      return this.stubinfo;
   }

   private static synchronized void ensureInitialized(StubInfo stubInfo) {
      if (!initialized) {
         // The order of this array decides which Method each index names; the indices below must
         // match those used in the call methods, or a call would go out with one method's
         // descriptor and another method's Method.
         methods = Utilities.getRemoteRMIMethods(stubInfo.getInterfaces(stubInfo.getClassLoader()));
         // homeInterfaceClass is loaded by name on first use and reused for the other nine
         // descriptors; the trailing flag and number arguments are the same for every descriptor.
         allocateEJBObjectDescriptor = new MethodDescriptor(methods[0], (homeInterfaceClass == null ? (homeInterfaceClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManagerHome")) : homeInterfaceClass), false, true, false, true, 0);
         allocateEJBObjectWithPkDescriptor = new MethodDescriptor(methods[1], (homeInterfaceClass == null ? (homeInterfaceClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManagerHome")) : homeInterfaceClass), false, true, false, true, 0);
         createDescriptor = new MethodDescriptor(methods[2], (homeInterfaceClass == null ? (homeInterfaceClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManagerHome")) : homeInterfaceClass), false, true, false, true, 0);
         getEJBMetaDataDescriptor = new MethodDescriptor(methods[3], (homeInterfaceClass == null ? (homeInterfaceClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManagerHome")) : homeInterfaceClass), false, true, false, true, 0);
         getHomeHandleDescriptor = new MethodDescriptor(methods[4], (homeInterfaceClass == null ? (homeInterfaceClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManagerHome")) : homeInterfaceClass), false, true, false, true, 0);
         getIsIdenticalKeyDescriptor = new MethodDescriptor(methods[5], (homeInterfaceClass == null ? (homeInterfaceClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManagerHome")) : homeInterfaceClass), false, true, false, true, 0);
         removeObjectDescriptor = new MethodDescriptor(methods[6], (homeInterfaceClass == null ? (homeInterfaceClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManagerHome")) : homeInterfaceClass), false, true, false, true, 0);
         removeHandleDescriptor = new MethodDescriptor(methods[7], (homeInterfaceClass == null ? (homeInterfaceClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManagerHome")) : homeInterfaceClass), false, true, false, true, 0);
         undeployDescriptor = new MethodDescriptor(methods[8], (homeInterfaceClass == null ? (homeInterfaceClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManagerHome")) : homeInterfaceClass), false, true, false, true, 0);
         usesBeanManagedTxDescriptor = new MethodDescriptor(methods[9], (homeInterfaceClass == null ? (homeInterfaceClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManagerHome")) : homeInterfaceClass), false, true, false, true, 0);
         initialized = true;
      }
   }

   static Class classForName(String s) {
      try {
         return Class.forName(s);
      } catch (ClassNotFoundException e) {
         // Turns the checked ClassNotFoundException into an Error so the lookup can sit inside the
         // expressions above without a try block.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   public EJBObject allocateEJBObject() throws RemoteException {
      EJBObject result = null;

      try {
         Object[] args = new Object[0];
         // The first argument to invoke is null in every call of this class; the reply is cast to
         // the declared return type, so a reply of another type fails with ClassCastException,
         // which the RuntimeException branch passes on.
         result = (EJBObject)this.remoteRef.invoke(null, allocateEJBObjectDescriptor, args, methods[0]);
         return result;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public EJBObject allocateEJBObject(Object primaryKey) throws RemoteException {
      EJBObject result = null;

      try {
         // The primary key travels as the only element of the argument array, and a null key is
         // sent as is.
         Object[] args = new Object[]{primaryKey};
         result = (EJBObject)this.remoteRef.invoke(null, allocateEJBObjectWithPkDescriptor, args, methods[1]);
         return result;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public DimensionTypeManager create() throws CreateException, RemoteException {
      DimensionTypeManager result = null;

      try {
         Object[] args = new Object[0];
         result = (DimensionTypeManager)this.remoteRef.invoke(null, createDescriptor, args, methods[2]);
         return result;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (CreateException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public EJBMetaData getEJBMetaData() throws RemoteException {
      EJBMetaData result = null;

      try {
         Object[] args = new Object[0];
         result = (EJBMetaData)this.remoteRef.invoke(null, getEJBMetaDataDescriptor, args, methods[3]);
         return result;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public HomeHandle getHomeHandle() throws RemoteException {
      HomeHandle result = null;

      try {
         Object[] args = new Object[0];
         result = (HomeHandle)this.remoteRef.invoke(null, getHomeHandleDescriptor, args, methods[4]);
         return result;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public String getIsIdenticalKey() throws RemoteException {
      String result = null;

      try {
         Object[] args = new Object[0];
         // Whatever String the remote side answers is returned, and a null reply passes through
         // the cast unchanged.
         result = (String)this.remoteRef.invoke(null, getIsIdenticalKeyDescriptor, args, methods[5]);
         return result;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public void remove(Object primaryKey) throws RemoteException, RemoveException {
      try {
         Object[] args = new Object[]{primaryKey};
         // remove returns nothing, so the invoke result is ignored; RemoveException is rethrown
         // before the Throwable branch for the same reason as CreateException in create.
         this.remoteRef.invoke(null, removeObjectDescriptor, args, methods[6]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (RemoveException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public void remove(Handle handle) throws RemoteException, RemoveException {
      try {
         Object[] args = new Object[]{handle};
         // Same path as remove(Object), but with removeHandleDescriptor and methods[7], and the
         // handle as the single argument.
         this.remoteRef.invoke(null, removeHandleDescriptor, args, methods[7]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (RemoveException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public void undeploy() throws RemoteException {
      try {
         Object[] args = new Object[0];
         // Takes no arguments and returns nothing; RemoteException is the only checked exception
         // passed through unwrapped.
         this.remoteRef.invoke(null, undeployDescriptor, args, methods[8]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public boolean usesBeanManagedTx() throws RemoteException {
      boolean result = false;

      try {
         Object[] args = new Object[0];
         // The Boolean reply is unboxed into result; a null reply raises NullPointerException
         // inside the try, and the RuntimeException branch rethrows it.
         result = (Boolean)this.remoteRef.invoke(null, usesBeanManagedTxDescriptor, args, methods[9]);
         return result;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public String toString() {
      // Describes the stub by its StubInfo, so two stubs sharing one StubInfo print the same text.
      return this.stubinfo.toString();
   }
}
