/*
 * Acts as the client-side proxy for a dimension-manager EJB. Each business or EJBObject method
 * packs its arguments into an array and forwards them through a WebLogic RemoteReference, together
 * with a per-method descriptor and the matching reflective Method. The descriptors and the Method
 * array are static: the first constructor call builds them once under a class-level lock, and
 * every instance shares them, so any call depends on that setup having finished. Results are cast
 * back to each method's declared return type, and failures are rethrown or wrapped the same way in
 * every method.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimension;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.lang.reflect.Method;
import java.rmi.Remote;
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

public final class DimensionManager_xlnk0y_EOImpl_813_WLStub extends Stub implements StubInfoIntf, DimensionManager, EJBObject, com.ralnoro.solutions.odcs.client.services.DimensionManager, BaseEJBObjectIntf {
   /**
    * Per-instance reference to the remote object, taken from the StubInfo in the constructor;
    * every call goes through it.
    */
   private final RemoteReference remoteRef;
   /**
    * Each RuntimeMethodDescriptor field is static, so all instances share it; it stays null until
    * ensureInitialized has run.
    */
   private static RuntimeMethodDescriptor etlDimensionDescriptor;
   /**
    * Loaded on first use inside ensureInitialized and then reused, so Class.forName runs at most
    * once per successful initialization.
    */
   private static Class dimensionManagerClass;
   private static RuntimeMethodDescriptor copyDimensionDescriptor;
   private static RuntimeMethodDescriptor getEJBHomeDescriptor;
   private static RuntimeMethodDescriptor getHandleDescriptor;
   private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
   /**
    * Holds the remote methods in the order Utilities returns them; each proxy method passes the
    * element at the same index as its descriptor.
    */
   private static Method[] methods;
   private static RuntimeMethodDescriptor createDimensionDescriptor;
   private static RuntimeMethodDescriptor updateDimensionDescriptor;
   private static RuntimeMethodDescriptor removeDescriptor;
   private static RuntimeMethodDescriptor createDimensionAliasDescriptor;
   /**
    * Set only after every descriptor is built, so if initialization throws part way, the flag
    * stays false and the next construction tries again.
    */
   private static boolean initialized;
   private static RuntimeMethodDescriptor isIdenticalDescriptor;
   private final StubInfo stubinfo;
   private static RuntimeMethodDescriptor deleteDimensionDescriptor;
   private static RuntimeMethodDescriptor updateDimensionLocalizationsDescriptor;

   /**
    * The order matters: ensureInitialized must finish before remoteRef is read or any method is
    * called, because the methods use the static descriptors.
    */
   public DimensionManager_xlnk0y_EOImpl_813_WLStub(StubInfo stubinfo) {
      super(stubinfo);
      this.stubinfo = stubinfo;
      ensureInitialized(this.stubinfo);
      this.remoteRef = this.stubinfo.getRemoteRef();
   }

   public StubInfo getStubInfo() {
      return this.stubinfo;
   }

   // Descriptors are built once, indexed in the order of the remote methods returned by Utilities.
   private static synchronized void ensureInitialized(StubInfo info) {
      if (!initialized) {
         // All twelve assignments below assume this array lists copyDimension, createDimension,
         // createDimensionAlias, deleteDimension, etlDimension, getEJBHome, getHandle,
         // getPrimaryKey, isIdentical, remove and the two updateDimension overloads in that order.
         // If the interfaces change, the indices here and in each method must change with them.
         methods = Utilities.getRemoteRMIMethods(info.getInterfaces(info.getClassLoader()));
         // The ternary loads the interface class only when the cached field is still null; every
         // later line reuses it. All descriptors are built with the same flag values.
         copyDimensionDescriptor = new MethodDescriptor(methods[0], dimensionManagerClass == null ? (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionManager")) : dimensionManagerClass, false, true, false, false, 0);
         createDimensionDescriptor = new MethodDescriptor(methods[1], dimensionManagerClass == null ? (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionManager")) : dimensionManagerClass, false, true, false, false, 0);
         createDimensionAliasDescriptor = new MethodDescriptor(methods[2], dimensionManagerClass == null ? (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionManager")) : dimensionManagerClass, false, true, false, false, 0);
         deleteDimensionDescriptor = new MethodDescriptor(methods[3], dimensionManagerClass == null ? (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionManager")) : dimensionManagerClass, false, true, false, false, 0);
         etlDimensionDescriptor = new MethodDescriptor(methods[4], dimensionManagerClass == null ? (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionManager")) : dimensionManagerClass, false, true, false, false, 0);
         getEJBHomeDescriptor = new MethodDescriptor(methods[5], dimensionManagerClass == null ? (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionManager")) : dimensionManagerClass, false, true, false, false, 0);
         getHandleDescriptor = new MethodDescriptor(methods[6], dimensionManagerClass == null ? (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionManager")) : dimensionManagerClass, false, true, false, false, 0);
         getPrimaryKeyDescriptor = new MethodDescriptor(methods[7], dimensionManagerClass == null ? (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionManager")) : dimensionManagerClass, false, true, false, false, 0);
         isIdenticalDescriptor = new MethodDescriptor(methods[8], dimensionManagerClass == null ? (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionManager")) : dimensionManagerClass, false, true, false, false, 0);
         removeDescriptor = new MethodDescriptor(methods[9], dimensionManagerClass == null ? (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionManager")) : dimensionManagerClass, false, true, false, false, 0);
         updateDimensionDescriptor = new MethodDescriptor(methods[10], dimensionManagerClass == null ? (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionManager")) : dimensionManagerClass, false, true, false, false, 0);
         // The second updateDimension overload, the one taking localizations, has its own
         // descriptor at index 11, separate from the DTO overload at index 10.
         updateDimensionLocalizationsDescriptor = new MethodDescriptor(methods[11], dimensionManagerClass == null ? (dimensionManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionManager")) : dimensionManagerClass, false, true, false, false, 0);
         initialized = true;
      }
   }

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError. That is an Error, so it
    * can leave the constructor without a throws clause and leaves initialized false.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Each proxy method follows the same pattern: arguments are packed in parameter order, null is
    * passed as the Remote argument, and the call goes to remoteRef with this method's descriptor
    * and Method.
    */
   public DimensionDTO copyDimension(DimensionID id, DimensionDTO dto, CopyOptions options, SecurityDTO security) throws RemoteException {
      Object stub = null;

      try {
         Object[] args = new Object[]{id, dto, options, security};
         // The cast trusts the remote side to return a DimensionDTO or null; any other type fails
         // here with ClassCastException, which the RuntimeException branch rethrows.
         return (DimensionDTO)this.remoteRef.invoke((Remote)stub, copyDimensionDescriptor, args, methods[0]);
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

   /**
    * Sends the member array and the two-dimensional property-value array as they are. The proxy
    * does not check their lengths against each other.
    */
   public DimensionDTO createDimension(DimensionDTO dto, MemberDTO[] members, MemberPropertyValueDTO[][] propertyValues, CreateOptions options, SecurityDTO security) throws RemoteException {
      Object stub = null;

      try {
         Object[] args = new Object[]{dto, members, propertyValues, options, security};
         return (DimensionDTO)this.remoteRef.invoke((Remote)stub, createDimensionDescriptor, args, methods[1]);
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

   /**
    * Same pattern as copyDimension, routed through index 2.
    */
   public DimensionDTO createDimensionAlias(DimensionID id, DimensionDTO dto, CreateOptions options, SecurityDTO security) throws RemoteException {
      Object stub = null;

      try {
         Object[] args = new Object[]{id, dto, options, security};
         return (DimensionDTO)this.remoteRef.invoke((Remote)stub, createDimensionAliasDescriptor, args, methods[2]);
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

   /**
    * No return value: the invoke result is ignored, and success means only that no exception came
    * back.
    */
   public void deleteDimension(DimensionID id, DeleteOptions options, SecurityDTO security) throws RemoteException {
      Object stub = null;

      try {
         Object[] args = new Object[]{id, options, security};
         this.remoteRef.invoke((Remote)stub, deleteDimensionDescriptor, args, methods[3]);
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

   /**
    * Sends an ETLDimension and returns whatever ETLDimension the remote call produces, cast from
    * Object.
    */
   public ETLDimension etlDimension(ETLDimension dimension, ETLOptions options, SecurityDTO security) throws RemoteException {
      Object stub = null;

      try {
         Object[] args = new Object[]{dimension, options, security};
         return (ETLDimension)this.remoteRef.invoke((Remote)stub, etlDimensionDescriptor, args, methods[4]);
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

   /**
    * Takes no arguments, so an empty array is sent rather than null.
    */
   public EJBHome getEJBHome() throws RemoteException {
      Object stub = null;

      try {
         Object[] args = new Object[0];
         return (EJBHome)this.remoteRef.invoke((Remote)stub, getEJBHomeDescriptor, args, methods[5]);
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

   /**
    * Takes no arguments; the result is cast to Handle.
    */
   public Handle getHandle() throws RemoteException {
      Object stub = null;

      try {
         Object[] args = new Object[0];
         return (Handle)this.remoteRef.invoke((Remote)stub, getHandleDescriptor, args, methods[6]);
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

   /**
    * Returns the invoke result without a cast, because the declared type is Object.
    */
   public Object getPrimaryKey() throws RemoteException {
      Object stub = null;

      try {
         Object[] args = new Object[0];
         return this.remoteRef.invoke((Remote)stub, getPrimaryKeyDescriptor, args, methods[7]);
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

   public boolean isIdentical(EJBObject object) throws RemoteException {
      Object stub = null;

      try {
         Object[] args = new Object[]{object};
         // The result is unboxed from Boolean. A null reply would throw NullPointerException
         // inside the try, which the RuntimeException branch rethrows.
         return ((Boolean)this.remoteRef.invoke((Remote)stub, isIdenticalDescriptor, args, methods[8])).booleanValue();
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

   /**
    * Unlike the other methods, RemoveException is declared, so it has its own catch and passes
    * through unwrapped instead of becoming a RemoteRuntimeException.
    */
   public void remove() throws RemoteException, RemoveException {
      Object stub = null;

      try {
         Object[] args = new Object[0];
         this.remoteRef.invoke((Remote)stub, removeDescriptor, args, methods[9]);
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

   /**
    * This overload sends a full DimensionDTO and returns the updated DTO, using the descriptor at
    * index 10.
    */
   public DimensionDTO updateDimension(DimensionDTO dto, UpdateOptions options, SecurityDTO security) throws RemoteException {
      Object stub = null;

      try {
         Object[] args = new Object[]{dto, options, security};
         return (DimensionDTO)this.remoteRef.invoke((Remote)stub, updateDimensionDescriptor, args, methods[10]);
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

   /**
    * This overload sends only an ID and localizations and returns nothing. Overloads share a name,
    * so they are told apart only by the separate descriptor and index 11.
    */
   public void updateDimension(DimensionID id, Localization[] localizations, UpdateOptions options, SecurityDTO security) throws RemoteException {
      Object stub = null;

      try {
         Object[] args = new Object[]{id, localizations, options, security};
         this.remoteRef.invoke((Remote)stub, updateDimensionLocalizationsDescriptor, args, methods[11]);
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

   /**
    * Delegates to the StubInfo, so the text describes the remote target rather than this proxy
    * object.
    */
   public String toString() {
      return this.stubinfo.toString();
   }
}
