/*
 * Client-side proxy that forwards each PropertyManager and EJBObject call to a remote bean through
 * a WebLogic RemoteReference. The constructor stores the StubInfo and builds the static method
 * table and descriptors, once per class. It then takes the remote reference from that StubInfo.
 * Each call packs its arguments into an Object array in declared order, invokes the reference with
 * the matching descriptor and Method, and casts the result. Errors, runtime exceptions and
 * declared checked exceptions pass through unchanged, while any other Throwable is wrapped in
 * RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLProperty;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.services.ejb.PropertyManager;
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

public final class PropertyManager_7gsv68_EOImpl_813_WLStub extends Stub implements StubInfoIntf, PropertyManager, EJBObject, com.ralnoro.solutions.odcs.client.services.PropertyManager, BaseEJBObjectIntf {
   /**
    * Obtained from the StubInfo after static initialization and shared by every call on this
    * instance.
    */
   private final RemoteReference remoteRef;
   private final StubInfo stubinfo;
   private static boolean initialized;
   /**
    * Filled from Utilities.getRemoteRMIMethods, and each descriptor and invoke call uses a fixed
    * index into it. The code assumes index 0 is createProperties through index 8 updateProperties,
    * in alphabetical order of the method names, so a different order from that utility would pair
    * calls with the wrong Method.
    */
   private static Method[] methods;
   private static RuntimeMethodDescriptor createPropertiesDescriptor;
   /**
    * Loaded lazily by the first descriptor built in ensureInitialized and reused by the other
    * eight.
    */
   private static Class propertyManagerClass;
   private static RuntimeMethodDescriptor deletePropertiesDescriptor;
   private static RuntimeMethodDescriptor etlDescriptor;
   private static RuntimeMethodDescriptor getEJBHomeDescriptor;
   private static RuntimeMethodDescriptor getHandleDescriptor;
   private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
   private static RuntimeMethodDescriptor isIdenticalDescriptor;
   private static RuntimeMethodDescriptor removeDescriptor;
   private static RuntimeMethodDescriptor updatePropertiesDescriptor;

   /**
    * ensureInitialized must run before any method is called, because every call reads the static
    * descriptors and the methods array it fills.
    */
   public PropertyManager_7gsv68_EOImpl_813_WLStub(StubInfo info) {
      super(info);
      this.stubinfo = info;
      ensureInitialized(this.stubinfo);
      this.remoteRef = this.stubinfo.getRemoteRef();
   }

   public StubInfo getStubInfo() {
      return this.stubinfo;
   }

   /**
    * Synchronized and guarded by the initialized flag, so concurrent first constructions build the
    * descriptors only once. The flag is set only after all nine descriptors exist, so if loadClass
    * or array indexing throws partway, the next construction retries from the start.
    */
   private static synchronized void ensureInitialized(StubInfo info) {
      if (!initialized) {
         methods = Utilities.getRemoteRMIMethods(info.getInterfaces(info.getClassLoader()));
         // Only this first descriptor finds propertyManagerClass null and loads it. Every later
         // line takes the cached value through the same conditional.
         createPropertiesDescriptor = new MethodDescriptor(methods[0], propertyManagerClass == null ? (propertyManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.PropertyManager")) : propertyManagerClass, false, true, false, false, 0);
         deletePropertiesDescriptor = new MethodDescriptor(methods[1], propertyManagerClass == null ? (propertyManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.PropertyManager")) : propertyManagerClass, false, true, false, false, 0);
         etlDescriptor = new MethodDescriptor(methods[2], propertyManagerClass == null ? (propertyManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.PropertyManager")) : propertyManagerClass, false, true, false, false, 0);
         getEJBHomeDescriptor = new MethodDescriptor(methods[3], propertyManagerClass == null ? (propertyManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.PropertyManager")) : propertyManagerClass, false, true, false, false, 0);
         getHandleDescriptor = new MethodDescriptor(methods[4], propertyManagerClass == null ? (propertyManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.PropertyManager")) : propertyManagerClass, false, true, false, false, 0);
         getPrimaryKeyDescriptor = new MethodDescriptor(methods[5], propertyManagerClass == null ? (propertyManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.PropertyManager")) : propertyManagerClass, false, true, false, false, 0);
         isIdenticalDescriptor = new MethodDescriptor(methods[6], propertyManagerClass == null ? (propertyManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.PropertyManager")) : propertyManagerClass, false, true, false, false, 0);
         removeDescriptor = new MethodDescriptor(methods[7], propertyManagerClass == null ? (propertyManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.PropertyManager")) : propertyManagerClass, false, true, false, false, 0);
         updatePropertiesDescriptor = new MethodDescriptor(methods[8], propertyManagerClass == null ? (propertyManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.PropertyManager")) : propertyManagerClass, false, true, false, false, 0);
         initialized = true;
      }
   }

   /**
    * Converts the checked ClassNotFoundException into NoClassDefFoundError so static setup needs
    * no throws clause. Only the message is kept, not the cause.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Sends dtos, options and securityDTO in that order as a single remote call and returns the
    * server's array.
    */
   public PropertyDTO[] createProperties(PropertyDTO[] dtos, CreateOptions options, SecurityDTO securityDTO) throws RemoteException {
      Object unused = null;

      try {
         Object[] args = new Object[]{dtos, options, securityDTO};
         // The returned Object is cast to PropertyDTO[], and a result of another type would raise
         // ClassCastException here, outside the catch clauses' rewrapping since it is a
         // RuntimeException.
         return (PropertyDTO[])this.remoteRef.invoke((Object)null, createPropertiesDescriptor, args, methods[0]);
      } catch (Error | RuntimeException | RemoteException e) {
         throw e;
      } catch (Throwable e) {
         // Reached only for checked throwables that the method does not declare. They become an
         // unchecked RemoteRuntimeException that keeps the original as its cause.
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public void deleteProperties(PropertyID[] ids, DeleteOptions options, SecurityDTO securityDTO) throws RemoteException {
      Object unused = null;

      try {
         Object[] args = new Object[]{ids, options, securityDTO};
         // Any value returned by invoke is discarded because the method is void.
         this.remoteRef.invoke((Object)null, deletePropertiesDescriptor, args, methods[1]);
      } catch (Error | RuntimeException | RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * Same forwarding pattern as createProperties, using descriptor and method index 2, with the
    * result cast to ETLProperty[].
    */
   public ETLProperty[] etl(ETLProperty[] properties, ETLOptions options, SecurityDTO securityDTO) throws RemoteException {
      Object unused = null;

      try {
         Object[] args = new Object[]{properties, options, securityDTO};
         return (ETLProperty[])this.remoteRef.invoke((Object)null, etlDescriptor, args, methods[2]);
      } catch (Error | RuntimeException | RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public EJBHome getEJBHome() throws RemoteException {
      Object unused = null;

      try {
         // An empty array, not null, is passed for methods that take no parameters.
         Object[] args = new Object[0];
         return (EJBHome)this.remoteRef.invoke((Object)null, getEJBHomeDescriptor, args, methods[3]);
      } catch (Error | RuntimeException | RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public Handle getHandle() throws RemoteException {
      Object unused = null;

      try {
         Object[] args = new Object[0];
         return (Handle)this.remoteRef.invoke((Object)null, getHandleDescriptor, args, methods[4]);
      } catch (Error | RuntimeException | RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public Object getPrimaryKey() throws RemoteException {
      Object unused = null;

      try {
         Object[] args = new Object[0];
         // Returned without a cast, since the primary key is typed as Object.
         return this.remoteRef.invoke((Object)null, getPrimaryKeyDescriptor, args, methods[5]);
      } catch (Error | RuntimeException | RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public boolean isIdentical(EJBObject object) throws RemoteException {
      Object unused = null;

      try {
         Object[] args = new Object[]{object};
         // The result is cast to Boolean and then unboxed, so a null reply would throw
         // NullPointerException.
         return (Boolean)this.remoteRef.invoke((Object)null, isIdenticalDescriptor, args, methods[6]);
      } catch (Error | RuntimeException | RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public void remove() throws RemoteException, RemoveException {
      Object unused = null;

      try {
         Object[] args = new Object[0];
         this.remoteRef.invoke((Object)null, removeDescriptor, args, methods[7]);
      } catch (Error | RuntimeException | RemoteException | RemoveException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public PropertyDTO[] updateProperties(PropertyDTO[] dtos, UpdateOptions options, SecurityDTO securityDTO) throws RemoteException {
      Object unused = null;

      try {
         Object[] args = new Object[]{dtos, options, securityDTO};
         // Uses index 8, the last entry in the methods array.
         return (PropertyDTO[])this.remoteRef.invoke((Object)null, updatePropertiesDescriptor, args, methods[8]);
      } catch (Error | RuntimeException | RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public String toString() {
      // Answered locally from the StubInfo without any remote call.
      return this.stubinfo.toString();
   }
}
