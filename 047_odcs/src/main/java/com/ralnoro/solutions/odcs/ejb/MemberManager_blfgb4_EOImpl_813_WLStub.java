/*
 * Acts as a client-side proxy for a remote member-management service. Each interface method packs
 * its arguments into an Object array and passes them to the remote reference taken from the
 * StubInfo, along with a per-method descriptor and the matching reflected Method. The descriptors
 * and the Method array are static. The first constructor call fills them through the synchronized
 * initializer, so all instances share them and every method depends on a fixed index into methods.
 * Errors, runtime exceptions and RemoteException pass through unchanged, as does RemoveException
 * for remove. Any other Throwable is wrapped in RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.services.ejb.MemberManager;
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

/**
 * Implements both the EJB interface and the services interface of the same simple name, so code
 * typed against either one can hold this stub.
 */
public final class MemberManager_blfgb4_EOImpl_813_WLStub extends Stub implements StubInfoIntf, MemberManager, EJBObject, com.ralnoro.solutions.odcs.client.services.MemberManager, BaseEJBObjectIntf {
   /**
    * Set once in the constructor after initialization; every remote call in this class goes
    * through this reference.
    */
   private final RemoteReference remoteRef;

   public MemberManager_blfgb4_EOImpl_813_WLStub(StubInfo stubinfo) {
      // The same StubInfo is also kept in the stubinfo field, which getStubInfo and toString read.
      super(stubinfo);
      this.stubinfo = stubinfo;
      // Must run before any business method, because those methods read the static descriptors and
      // the methods array; running it here means any constructed instance finds them filled.
      ensureInitialized(this.stubinfo);
      this.remoteRef = this.stubinfo.getRemoteRef();
   }

   // Resolves the remote methods and their descriptors once for all stub instances.
   private static synchronized void ensureInitialized(StubInfo stubInfo) {
      if(!initialized) {
         // The rest of the initializer and every business method rely on this array's index order.
         // Index 0 is copyMembers, 1 createMembers, 2 deleteMembers, 3 getEJBHome, 4 getHandle, 5
         // getPrimaryKey, 6 isIdentical, 7 remove, 8 setPropertyValue, 9 updateMember and 10
         // updateMembers. If a method is added to the remote interface, these indices and the ones
         // in each call must change together.
         methods = Utilities.getRemoteRMIMethods(stubInfo.getInterfaces(stubInfo.getClassLoader()));
         // The interface Class is loaded on first use and cached in memberManagerClass, so the
         // later descriptor lines reuse it instead of loading it again.
         copyMembersDescriptor = new MethodDescriptor(methods[0], memberManagerClass == null?(memberManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberManager")):memberManagerClass, false, true, false, false, 0);
         createMembersDescriptor = new MethodDescriptor(methods[1], memberManagerClass == null?(memberManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberManager")):memberManagerClass, false, true, false, false, 0);
         deleteMembersDescriptor = new MethodDescriptor(methods[2], memberManagerClass == null?(memberManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberManager")):memberManagerClass, false, true, false, false, 0);
         getEJBHomeDescriptor = new MethodDescriptor(methods[3], memberManagerClass == null?(memberManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberManager")):memberManagerClass, false, true, false, false, 0);
         getHandleDescriptor = new MethodDescriptor(methods[4], memberManagerClass == null?(memberManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberManager")):memberManagerClass, false, true, false, false, 0);
         getPrimaryKeyDescriptor = new MethodDescriptor(methods[5], memberManagerClass == null?(memberManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberManager")):memberManagerClass, false, true, false, false, 0);
         isIdenticalDescriptor = new MethodDescriptor(methods[6], memberManagerClass == null?(memberManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberManager")):memberManagerClass, false, true, false, false, 0);
         removeDescriptor = new MethodDescriptor(methods[7], memberManagerClass == null?(memberManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberManager")):memberManagerClass, false, true, false, false, 0);
         setPropertyValueDescriptor = new MethodDescriptor(methods[8], memberManagerClass == null?(memberManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberManager")):memberManagerClass, false, true, false, false, 0);
         updateMemberDescriptor = new MethodDescriptor(methods[9], memberManagerClass == null?(memberManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberManager")):memberManagerClass, false, true, false, false, 0);
         updateMembersDescriptor = new MethodDescriptor(methods[10], memberManagerClass == null?(memberManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberManager")):memberManagerClass, false, true, false, false, 0);
         // Set only after all eleven descriptors are built. If loadClass throws, the flag stays
         // false and the next constructor call repeats the whole setup.
         initialized = true;
      }

   }

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError with the same message, so
    * the initializer can call it inline without a throws clause.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Returns the StubInfo given to the constructor, not a copy made here.
    */
   public StubInfo getStubInfo() {
      return this.stubinfo;
   }

   public void copyMembers(DimensionID dimensionId, MemberID[] memberIds, DimensionID targetDimensionId, CopyOptions options, SecurityDTO security) throws RemoteException {
      Object tempReturn = null;

      try {
         // The array order must match the remote method's parameter order, because the arguments
         // are passed by position.
         Object[] args = new Object[]{dimensionId, memberIds, targetDimensionId, options, security};
         // The result is discarded because copyMembers returns void; only an exception reports
         // failure.
         this.remoteRef.invoke(null, copyMembersDescriptor, args, methods[0]);
      } catch (Error e) {
         // The first three catch clauses rethrow Error, RuntimeException and RemoteException
         // unchanged so callers see the original type. A checked Throwable the method does not
         // declare falls through to the last clause.
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         // Wraps the cause in an unchecked RemoteRuntimeException, because the method signature
         // allows no other checked exception.
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public MemberDTO[] createMembers(DimensionID dimensionId, MemberDTO[] members, MemberPropertyValueDTO[][] propertyValues, CreateOptions options, SecurityDTO security) throws RemoteException {
      Object tempReturn = null;

      try {
         Object[] args = new Object[]{dimensionId, members, propertyValues, options, security};
         // The cast expects the remote side to return a MemberDTO array; a null reply is returned
         // as null.
         MemberDTO[] result = (MemberDTO[])this.remoteRef.invoke(null, createMembersDescriptor, args, methods[1]);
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

   public void deleteMembers(DimensionID dimensionId, MemberID[] memberIds, DeleteOptions options, SecurityDTO security) throws RemoteException {
      Object tempReturn = null;

      try {
         // Four arguments here, unlike copyMembers: there is no target dimension.
         Object[] args = new Object[]{dimensionId, memberIds, options, security};
         this.remoteRef.invoke(null, deleteMembersDescriptor, args, methods[2]);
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

   public EJBHome getEJBHome() throws RemoteException {
      Object tempReturn = null;

      try {
         // Calls with no arguments still pass an empty array rather than null.
         Object[] args = new Object[0];
         EJBHome result = (EJBHome)this.remoteRef.invoke(null, getEJBHomeDescriptor, args, methods[3]);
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

   public Handle getHandle() throws RemoteException {
      Object tempReturn = null;

      try {
         Object[] args = new Object[0];
         // The cast keeps the returned object's identity; the stub does not rebuild it.
         Handle result = (Handle)this.remoteRef.invoke(null, getHandleDescriptor, args, methods[4]);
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

   public Object getPrimaryKey() throws RemoteException {
      Object tempReturn = null;

      try {
         Object[] args = new Object[0];
         // The cast to Object has no effect; the primary key is returned as the remote side
         // produced it.
         Object result = (Object)this.remoteRef.invoke(null, getPrimaryKeyDescriptor, args, methods[5]);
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

   public boolean isIdentical(EJBObject other) throws RemoteException {
      Object tempReturn = null;

      try {
         Object[] args = new Object[]{other};
         // The reply arrives boxed and is unboxed here. A null reply throws NullPointerException
         // inside the try; the RuntimeException clause then rethrows it unchanged instead of
         // wrapping it.
         boolean result = ((Boolean)this.remoteRef.invoke(null, isIdenticalDescriptor, args, methods[6])).booleanValue();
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

   public void remove() throws RemoteException, RemoveException {
      Object tempReturn = null;

      try {
         Object[] args = new Object[0];
         // remove is invoked through the remote reference like the business methods; nothing in
         // this stub changes state afterward.
         this.remoteRef.invoke(null, removeDescriptor, args, methods[7]);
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

   public void setPropertyValue(DimensionID dimensionId, MemberPropertyValueDTO[] propertyValues, SecurityDTO security) throws RemoteException {
      Object tempReturn = null;

      try {
         // Here the property values go in as one array for a single dimension, unlike
         // createMembers, which takes a two-dimensional array.
         Object[] args = new Object[]{dimensionId, propertyValues, security};
         this.remoteRef.invoke(null, setPropertyValueDescriptor, args, methods[8]);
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

   public void updateMember(DimensionID dimensionId, MemberID memberId, Localization[] localizations, UpdateOptions options, SecurityDTO security) throws RemoteException {
      Object tempReturn = null;

      try {
         // updateMember takes one MemberID plus localizations, while updateMembers at index 10
         // takes whole MemberDTO objects.
         Object[] args = new Object[]{dimensionId, memberId, localizations, options, security};
         this.remoteRef.invoke(null, updateMemberDescriptor, args, methods[9]);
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

   public MemberDTO[] updateMembers(MemberDTO[] members, UpdateOptions options, SecurityDTO security) throws RemoteException {
      Object tempReturn = null;

      try {
         Object[] args = new Object[]{members, options, security};
         // Unlike updateMember, this call returns the remote side's MemberDTO array to the caller.
         MemberDTO[] result = (MemberDTO[])this.remoteRef.invoke(null, updateMembersDescriptor, args, methods[10]);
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

   /**
    * Delegates to the StubInfo, so the text describes the remote target and not this proxy object.
    */
   public String toString() {
      return this.stubinfo.toString();
   }

   /**
    * Filled lazily by the initializer; it stays null until the first constructor call.
    */
   private static Class memberManagerClass;
   private final StubInfo stubinfo;
   /**
    * Shared by all instances and written only inside the synchronized initializer; each business
    * method reads one fixed index from it.
    */
   private static Method[] methods;
   private static RuntimeMethodDescriptor copyMembersDescriptor;
   private static RuntimeMethodDescriptor setPropertyValueDescriptor;
   private static RuntimeMethodDescriptor updateMemberDescriptor;
   private static RuntimeMethodDescriptor getEJBHomeDescriptor;
   private static RuntimeMethodDescriptor deleteMembersDescriptor;
   private static RuntimeMethodDescriptor getHandleDescriptor;
   private static RuntimeMethodDescriptor createMembersDescriptor;
   private static RuntimeMethodDescriptor updateMembersDescriptor;
   private static RuntimeMethodDescriptor removeDescriptor;
   private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
   private static RuntimeMethodDescriptor isIdenticalDescriptor;
   /**
    * Read and written only inside the synchronized ensureInitialized, so concurrent first
    * constructions build the descriptors only once.
    */
   private static boolean initialized;
}
