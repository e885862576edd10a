/*
 * Acts as the client-side proxy for the property manager's remote home. Each home operation packs
 * its arguments into an Object array and hands it to the remote reference taken from the stub
 * info, along with a per-method descriptor and the reflected Method. The descriptors and the
 * Method array are static and shared by all instances, and the constructor fills them once through
 * ensureInitialized before any call can use them. Each operation rethrows errors, runtime
 * exceptions and its declared checked exceptions unchanged, and wraps any other throwable in
 * RemoteRuntimeException. Indices 0 to 9 follow the same order as the case numbers in the matching
 * skeleton's dispatch switch.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.PropertyManager;
import com.ralnoro.solutions.odcs.client.services.ejb.PropertyManagerHome;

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

/**
 * Implements both the application home interface and the container's RemoteHome, so one proxy
 * serves create() as well as container operations such as allocateEJBObject and undeploy.
 */
public final class PropertyManager_7gsv68_HomeImpl_813_WLStub extends Stub implements StubInfoIntf, PropertyManagerHome, EJBHome, RemoteHome {
   /**
    * One static descriptor per remote operation; each stays null until the first instance has run
    * ensureInitialized.
    */
   private static RuntimeMethodDescriptor allocateEJBObjectMd;
   private static RuntimeMethodDescriptor createMd;
   private static RuntimeMethodDescriptor getEJBMetaDataMd;
   /**
    * Remote methods as returned by Utilities.getRemoteRMIMethods; each operation uses its fixed
    * index both to build its descriptor and as the last argument to invoke.
    */
   private static Method[] methods;
   private static RuntimeMethodDescriptor allocateEJBObjectPkMd;
   /**
    * Per-instance target of every call, read from the stub info once in the constructor.
    */
   private final RemoteReference remoteRef;
   private static RuntimeMethodDescriptor usesBeanManagedTxMd;
   private static RuntimeMethodDescriptor getHomeHandleMd;
   /**
    * Read and set only inside the synchronized ensureInitialized, and set last, after all ten
    * descriptors exist.
    */
   private static boolean initialized;
   /**
    * PropertyManagerHome class, loaded on first need during initialization and then reused.
    */
   private static Class homeClass;
   private static RuntimeMethodDescriptor removeByPkMd;
   private static RuntimeMethodDescriptor undeployMd;
   private static RuntimeMethodDescriptor getIsIdenticalKeyMd;
   private final StubInfo stubinfo;
   private static RuntimeMethodDescriptor removeByHandleMd;

   public StubInfo getStubInfo() {
      return this.stubinfo;
   }

   /**
    * The order matters: the static descriptors are built before the remote reference is fetched,
    * so once construction returns every operation has what it needs.
    */
   public PropertyManager_7gsv68_HomeImpl_813_WLStub(StubInfo stubinfo) {
      super(stubinfo);
      this.stubinfo = stubinfo;
      ensureInitialized(this.stubinfo);
      this.remoteRef = this.stubinfo.getRemoteRef();
   }

   /**
    * Synchronized on the class, so concurrent first constructions build the descriptors only once;
    * if loadClass throws part way through, initialized stays false and the next construction
    * starts over.
    */
   private static synchronized void ensureInitialized(StubInfo stubinfo) {
      if (!initialized) {
         // The lines below take this array's order as given: index 0 is used as
         // allocateEJBObject(), 1 as allocateEJBObject(Object), 2 as create, and so on up to 9 as
         // usesBeanManagedTx.
         methods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));
         // The first evaluation loads PropertyManagerHome and stores it in homeClass; the nine
         // later lines find it non-null and reuse it.
         allocateEJBObjectMd = new MethodDescriptor(methods[0], homeClass == null ? (homeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.PropertyManagerHome")) : homeClass, false, true, false, true, 0);
         allocateEJBObjectPkMd = new MethodDescriptor(methods[1], homeClass == null ? (homeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.PropertyManagerHome")) : homeClass, false, true, false, true, 0);
         createMd = new MethodDescriptor(methods[2], homeClass == null ? (homeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.PropertyManagerHome")) : homeClass, false, true, false, true, 0);
         getEJBMetaDataMd = new MethodDescriptor(methods[3], homeClass == null ? (homeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.PropertyManagerHome")) : homeClass, false, true, false, true, 0);
         getHomeHandleMd = new MethodDescriptor(methods[4], homeClass == null ? (homeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.PropertyManagerHome")) : homeClass, false, true, false, true, 0);
         getIsIdenticalKeyMd = new MethodDescriptor(methods[5], homeClass == null ? (homeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.PropertyManagerHome")) : homeClass, false, true, false, true, 0);
         removeByPkMd = new MethodDescriptor(methods[6], homeClass == null ? (homeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.PropertyManagerHome")) : homeClass, false, true, false, true, 0);
         removeByHandleMd = new MethodDescriptor(methods[7], homeClass == null ? (homeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.PropertyManagerHome")) : homeClass, false, true, false, true, 0);
         undeployMd = new MethodDescriptor(methods[8], homeClass == null ? (homeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.PropertyManagerHome")) : homeClass, false, true, false, true, 0);
         usesBeanManagedTxMd = new MethodDescriptor(methods[9], homeClass == null ? (homeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.PropertyManagerHome")) : homeClass, false, true, false, true, 0);
         initialized = true;
      }

   }

   /**
    * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the call
    * can sit inside the static initialization expressions without a try block.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Sends an empty argument array and casts the reply to EJBObject; a reply of another type
    * surfaces as a ClassCastException through the RuntimeException branch.
    */
   public EJBObject allocateEJBObject() throws RemoteException {
      Object argArray = null;

      try {
         Object[] args = new Object[0];
         return (EJBObject)this.remoteRef.invoke(null, allocateEJBObjectMd, args, methods[0]);
      } catch (Error | RuntimeException | RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * The key is sent as the single array element just as given, with no check for null.
    */
   public EJBObject allocateEJBObject(Object pk) throws RemoteException {
      Object argArray = null;

      try {
         Object[] args = new Object[1];
         args[0] = pk;
         return (EJBObject)this.remoteRef.invoke(null, allocateEJBObjectPkMd, args, methods[1]);
      } catch (Error | RuntimeException | RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * CreateException is listed with the rethrown types, so a failed creation on the server reaches
    * the caller as-is rather than wrapped.
    */
   public PropertyManager create() throws CreateException, RemoteException {
      Object argArray = null;

      try {
         Object[] args = new Object[0];
         return (PropertyManager)this.remoteRef.invoke(null, createMd, args, methods[2]);
      } catch (Error | RuntimeException | CreateException | RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public EJBMetaData getEJBMetaData() throws RemoteException {
      Object argArray = null;

      try {
         Object[] args = new Object[0];
         return (EJBMetaData)this.remoteRef.invoke(null, getEJBMetaDataMd, args, methods[3]);
      } catch (Error | RuntimeException | RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public HomeHandle getHomeHandle() throws RemoteException {
      Object argArray = null;

      try {
         Object[] args = new Object[0];
         return (HomeHandle)this.remoteRef.invoke(null, getHomeHandleMd, args, methods[4]);
      } catch (Error | RuntimeException | RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * The reply is cast to String, matching the String type the skeleton uses when writing this
    * result.
    */
   public String getIsIdenticalKey() throws RemoteException {
      Object argArray = null;

      try {
         Object[] args = new Object[0];
         return (String)this.remoteRef.invoke(null, getIsIdenticalKeyMd, args, methods[5]);
      } catch (Error | RuntimeException | RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * The two remove overloads are told apart only by descriptor and method index: 6 for a key, 7
    * for a Handle.
    */
   public void remove(Object pk) throws RemoteException, RemoveException {
      Object argArray = null;

      try {
         Object[] args = new Object[1];
         args[0] = pk;
         this.remoteRef.invoke(null, removeByPkMd, args, methods[6]);
      } catch (Error | RuntimeException | RemoteException | RemoveException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public void remove(Handle handle) throws RemoteException, RemoveException {
      Object argArray = null;

      try {
         Object[] args = new Object[1];
         args[0] = handle;
         this.remoteRef.invoke(null, removeByHandleMd, args, methods[7]);
      } catch (Error | RuntimeException | RemoteException | RemoveException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * Whatever invoke returns is discarded, since the operation is void.
    */
   public void undeploy() throws RemoteException {
      Object argArray = null;

      try {
         Object[] args = new Object[0];
         this.remoteRef.invoke(null, undeployMd, args, methods[8]);
      } catch (Error | RuntimeException | RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * The reply is unboxed from Boolean, which matches the boolean the skeleton writes for index 9.
    */
   public boolean usesBeanManagedTx() throws RemoteException {
      Object argArray = null;

      try {
         Object[] args = new Object[0];
         return (Boolean)this.remoteRef.invoke(null, usesBeanManagedTxMd, args, methods[9]);
      } catch (Error | RuntimeException | RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * Delegates to the stub info, so two stubs sharing one stub info print the same text.
    */
   public String toString() {
      return this.stubinfo.toString();
   }
}
