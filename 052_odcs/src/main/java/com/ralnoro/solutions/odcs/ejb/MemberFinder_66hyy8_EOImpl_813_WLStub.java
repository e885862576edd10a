/*
 * Acts as the client-side WebLogic RMI stub for the MemberFinder remote interface. Each business
 * and EJBObject method packs its arguments into an Object array, forwards them through a
 * RemoteReference, and casts the reply to its declared return type. The first instance to be
 * constructed resolves the interface's remote methods into a static array and builds one static
 * descriptor per method. Every later call pairs a descriptor with the Method at the same array
 * position. Descriptors and the method array are shared by all instances, while each instance
 * keeps its own StubInfo and the RemoteReference taken from it.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.sql.Timestamp;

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
 * Implements MemberFinder and EJBObject so callers can hold it wherever the remote interface is
 * expected. getStubInfo satisfies StubInfoIntf, and every remote operation is delegated rather
 * than executed locally.
 */
public final class MemberFinder_66hyy8_EOImpl_813_WLStub extends Stub implements StubInfoIntf, MemberFinder, EJBObject, BaseEJBObjectIntf {
   /**
    * The descriptor fields are static and stay null until the first constructor runs
    * ensureInitialized. After that they are shared read-only by every stub instance.
    */
   private static RuntimeMethodDescriptor findMemberCodesDescriptor;
   private static RuntimeMethodDescriptor findMembersByMemberIdsDescriptor;
   private static RuntimeMethodDescriptor findMembersByCodesDescriptor;
   private static RuntimeMethodDescriptor findMembersByIntegerIdsDescriptor;
   private static RuntimeMethodDescriptor findMembersByIntegerCodesDescriptor;
   private static RuntimeMethodDescriptor findPropertyValuesDescriptor;
   private static RuntimeMethodDescriptor getActiveMemberCodesDescriptor;
   private static RuntimeMethodDescriptor getEJBHomeDescriptor;
   private static RuntimeMethodDescriptor getHandleDescriptor;
   private static RuntimeMethodDescriptor getHistoricalMemberCodesDescriptor;
   private static RuntimeMethodDescriptor getMembersByHierarchyDescriptor;
   private static RuntimeMethodDescriptor getMembersByLocatorDescriptor;
   private static RuntimeMethodDescriptor getMembersByIntegerDescriptor;
   private static RuntimeMethodDescriptor getMembersWithPropertyIdDescriptor;
   private static RuntimeMethodDescriptor getMembersWithPropertyNameDescriptor;
   private static RuntimeMethodDescriptor getMembersWithHierarchyPropertyIdDescriptor;
   private static RuntimeMethodDescriptor getMembersWithHierarchyPropertyNameDescriptor;
   private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
   private static RuntimeMethodDescriptor getPropertyValuesByLocatorDescriptor;
   private static RuntimeMethodDescriptor getPropertyValuesByMemberIdsDescriptor;
   private static RuntimeMethodDescriptor isIdenticalDescriptor;
   private static RuntimeMethodDescriptor removeDescriptor;
   /**
    * Per-instance connection metadata, kept for getStubInfo and toString and used once by the
    * constructor to obtain the remote reference.
    */
   private final StubInfo stubinfo;
   /**
    * The single channel through which every remote method below sends its call. It is final, so an
    * instance never switches targets after construction.
    */
   private final RemoteReference remoteRef;
   /**
    * Caches the MemberFinder interface class so that it is loaded at most once inside
    * ensureInitialized, rather than once per descriptor.
    */
   private static Class memberFinderClass;
   /**
    * Positions 0 to 21 are hard-wired both to the descriptors and to the invoke calls. The array
    * must therefore hold at least 22 methods, or initialization fails with an index error.
    */
   private static Method[] remoteMethods;
   /**
    * Read and written only inside the synchronized ensureInitialized, so the class lock orders it
    * with the descriptor writes.
    */
   private static boolean initialized;

   /**
    * Runs setup in a fixed order: it stores the StubInfo, makes sure the shared descriptors exist,
    * and only then fetches the remote reference.
    */
   public MemberFinder_66hyy8_EOImpl_813_WLStub(StubInfo stubInfo) {
      super(stubInfo);
      this.stubinfo = stubInfo;
      // Must complete before any method can be invoked, because every call dereferences a static
      // descriptor and indexes remoteMethods.
      ensureInitialized(this.stubinfo);
      this.remoteRef = this.stubinfo.getRemoteRef();
   }

   /**
    * Returns the same StubInfo passed to the constructor. No copy is made.
    */
   public StubInfo getStubInfo() {
      return this.stubinfo;
   }

   // Resolves the remote methods and builds their descriptors once for all stub instances.
   private static synchronized void ensureInitialized(StubInfo info) {
      // Checked under the class lock, so concurrent constructors build the descriptors only once;
      // later callers just acquire the lock and skip the body.
      if (!initialized) {
         // Asks WebLogic for the remote methods of the interfaces the StubInfo reports, resolved
         // through the StubInfo's own class loader, so the Method objects match the classes the
         // stub was built against.
         remoteMethods = Utilities.getRemoteRMIMethods(info.getInterfaces(info.getClassLoader()));
         // The first expression finds memberFinderClass null, loads it and stores it; the
         // remaining 21 expressions reuse the cached value. Each descriptor receives the same flag
         // and count arguments and differs only in the Method taken from its array position.
         findMemberCodesDescriptor = new MethodDescriptor(remoteMethods[0], memberFinderClass == null ? (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder")) : memberFinderClass, false, true, false, false, 0);
         findMembersByMemberIdsDescriptor = new MethodDescriptor(remoteMethods[1], memberFinderClass == null ? (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder")) : memberFinderClass, false, true, false, false, 0);
         findMembersByCodesDescriptor = new MethodDescriptor(remoteMethods[2], memberFinderClass == null ? (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder")) : memberFinderClass, false, true, false, false, 0);
         findMembersByIntegerIdsDescriptor = new MethodDescriptor(remoteMethods[3], memberFinderClass == null ? (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder")) : memberFinderClass, false, true, false, false, 0);
         findMembersByIntegerCodesDescriptor = new MethodDescriptor(remoteMethods[4], memberFinderClass == null ? (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder")) : memberFinderClass, false, true, false, false, 0);
         findPropertyValuesDescriptor = new MethodDescriptor(remoteMethods[5], memberFinderClass == null ? (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder")) : memberFinderClass, false, true, false, false, 0);
         getActiveMemberCodesDescriptor = new MethodDescriptor(remoteMethods[6], memberFinderClass == null ? (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder")) : memberFinderClass, false, true, false, false, 0);
         getEJBHomeDescriptor = new MethodDescriptor(remoteMethods[7], memberFinderClass == null ? (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder")) : memberFinderClass, false, true, false, false, 0);
         getHandleDescriptor = new MethodDescriptor(remoteMethods[8], memberFinderClass == null ? (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder")) : memberFinderClass, false, true, false, false, 0);
         getHistoricalMemberCodesDescriptor = new MethodDescriptor(remoteMethods[9], memberFinderClass == null ? (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder")) : memberFinderClass, false, true, false, false, 0);
         getMembersByHierarchyDescriptor = new MethodDescriptor(remoteMethods[10], memberFinderClass == null ? (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder")) : memberFinderClass, false, true, false, false, 0);
         getMembersByLocatorDescriptor = new MethodDescriptor(remoteMethods[11], memberFinderClass == null ? (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder")) : memberFinderClass, false, true, false, false, 0);
         getMembersByIntegerDescriptor = new MethodDescriptor(remoteMethods[12], memberFinderClass == null ? (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder")) : memberFinderClass, false, true, false, false, 0);
         getMembersWithPropertyIdDescriptor = new MethodDescriptor(remoteMethods[13], memberFinderClass == null ? (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder")) : memberFinderClass, false, true, false, false, 0);
         getMembersWithPropertyNameDescriptor = new MethodDescriptor(remoteMethods[14], memberFinderClass == null ? (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder")) : memberFinderClass, false, true, false, false, 0);
         getMembersWithHierarchyPropertyIdDescriptor = new MethodDescriptor(remoteMethods[15], memberFinderClass == null ? (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder")) : memberFinderClass, false, true, false, false, 0);
         getMembersWithHierarchyPropertyNameDescriptor = new MethodDescriptor(remoteMethods[16], memberFinderClass == null ? (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder")) : memberFinderClass, false, true, false, false, 0);
         getPrimaryKeyDescriptor = new MethodDescriptor(remoteMethods[17], memberFinderClass == null ? (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder")) : memberFinderClass, false, true, false, false, 0);
         getPropertyValuesByLocatorDescriptor = new MethodDescriptor(remoteMethods[18], memberFinderClass == null ? (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder")) : memberFinderClass, false, true, false, false, 0);
         getPropertyValuesByMemberIdsDescriptor = new MethodDescriptor(remoteMethods[19], memberFinderClass == null ? (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder")) : memberFinderClass, false, true, false, false, 0);
         isIdenticalDescriptor = new MethodDescriptor(remoteMethods[20], memberFinderClass == null ? (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder")) : memberFinderClass, false, true, false, false, 0);
         removeDescriptor = new MethodDescriptor(remoteMethods[21], memberFinderClass == null ? (memberFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.MemberFinder")) : memberFinderClass, false, true, false, false, 0);
         // Set only after all 22 descriptors are assigned. If loading or indexing throws midway,
         // the flag stays false and the next constructor repeats the whole setup.
         initialized = true;
      }
   }

   /**
    * Loads a class by name through Class.forName with the caller's loader.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // Rethrowing as an Error makes the failure unchecked, so ensureInitialized and the
         // constructor need no throws clause. Only the message is carried over, not the original
         // exception.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Sends the dimension type, member ids and security context to the server and returns the
    * member codes it replies with.
    */
   public String[] findMemberCodes(DimensionTypeID dimensionTypeId, MemberID[] memberIds, SecurityDTO security) throws RemoteException {
      Object result = null;

      try {
         // Argument order in the array must match the remote method's parameter order, since the
         // remote side receives the values by position.
         Object[] args = new Object[]{dimensionTypeId, memberIds, security};
         // Uses position 0 both for the descriptor built from remoteMethods[0] and for the Method
         // passed here; the two must refer to the same method.
         return (String[])this.remoteRef.invoke(null, findMemberCodesDescriptor, args, remoteMethods[0]);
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
    * One of four findMembers overloads. They differ by DimensionID versus Integer and by
    * MemberID[] versus String[], and each has its own descriptor and array position (1 to 4), so
    * the server can tell them apart.
    */
   public MemberDTO[] findMembers(DimensionID dimensionId, MemberID[] memberIds, Locator locator, SecurityDTO security) throws RemoteException {
      Object result = null;

      try {
         Object[] args = new Object[]{dimensionId, memberIds, locator, security};
         return (MemberDTO[])this.remoteRef.invoke(null, findMembersByMemberIdsDescriptor, args, remoteMethods[1]);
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
    * Looks members up by string codes instead of MemberID objects, using position 2.
    */
   public MemberDTO[] findMembers(DimensionID dimensionId, String[] codes, Locator locator, SecurityDTO security) throws RemoteException {
      Object result = null;

      try {
         Object[] args = new Object[]{dimensionId, codes, locator, security};
         return (MemberDTO[])this.remoteRef.invoke(null, findMembersByCodesDescriptor, args, remoteMethods[2]);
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
    * Same as the MemberID[] lookup but keyed by an Integer, which is sent boxed as the first array
    * element.
    */
   public MemberDTO[] findMembers(Integer integerId, MemberID[] memberIds, Locator locator, SecurityDTO security) throws RemoteException {
      Object result = null;

      try {
         Object[] args = new Object[]{integerId, memberIds, locator, security};
         return (MemberDTO[])this.remoteRef.invoke(null, findMembersByIntegerIdsDescriptor, args, remoteMethods[3]);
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
    * Integer-keyed lookup by codes, using position 4 and the last of the four findMembers
    * descriptors.
    */
   public MemberDTO[] findMembers(Integer integerId, String[] codes, Locator locator, SecurityDTO security) throws RemoteException {
      Object result = null;

      try {
         Object[] args = new Object[]{integerId, codes, locator, security};
         return (MemberDTO[])this.remoteRef.invoke(null, findMembersByIntegerCodesDescriptor, args, remoteMethods[4]);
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
    * Sends arrays of member id sets and property names together, and returns the property values
    * as a flat array.
    */
   public MemberPropertyValueDTO[] findPropertyValues(MemberIdSet[] memberIdSets, String[] propertyNames, Locator locator, SecurityDTO security) throws RemoteException {
      Object result = null;

      try {
         Object[] args = new Object[]{memberIdSets, propertyNames, locator, security};
         return (MemberPropertyValueDTO[])this.remoteRef.invoke(null, findPropertyValuesDescriptor, args, remoteMethods[5]);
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
    * The timestamp travels with the request, so the server evaluates which codes are active at
    * that instant.
    */
   public String[] getActiveMemberCodes(DimensionTypeID dimensionTypeId, Timestamp timestamp, SecurityDTO security) throws RemoteException {
      Object result = null;

      try {
         Object[] args = new Object[]{dimensionTypeId, timestamp, security};
         return (String[])this.remoteRef.invoke(null, getActiveMemberCodesDescriptor, args, remoteMethods[6]);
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
    * Zero-argument calls still send an empty array rather than null, matching the pattern the
    * other methods use for the invoke argument list.
    */
   public EJBHome getEJBHome() throws RemoteException {
      Object result = null;

      try {
         Object[] args = new Object[0];
         // The reply is cast to EJBHome. A value of any other type would raise ClassCastException
         // here, which the RuntimeException branch rethrows.
         return (EJBHome)this.remoteRef.invoke(null, getEJBHomeDescriptor, args, remoteMethods[7]);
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
    * Like getEJBHome, this is an EJBObject method forwarded remotely rather than answered from
    * local state.
    */
   public Handle getHandle() throws RemoteException {
      Object result = null;

      try {
         Object[] args = new Object[0];
         return (Handle)this.remoteRef.invoke(null, getHandleDescriptor, args, remoteMethods[8]);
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
    * Takes no locator or timestamp, only the dimension type and security context, at position 9.
    */
   public String[] getHistoricalMemberCodes(DimensionTypeID dimensionTypeId, SecurityDTO security) throws RemoteException {
      Object result = null;

      try {
         Object[] args = new Object[]{dimensionTypeId, security};
         return (String[])this.remoteRef.invoke(null, getHistoricalMemberCodesDescriptor, args, remoteMethods[9]);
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
    * First of three getMembers overloads, positions 10 to 12. This one narrows the request by
    * hierarchy as well as dimension.
    */
   public MemberDTO[] getMembers(DimensionID dimensionId, HierarchyID hierarchyId, Locator locator, SecurityDTO security) throws RemoteException {
      Object result = null;

      try {
         Object[] args = new Object[]{dimensionId, hierarchyId, locator, security};
         return (MemberDTO[])this.remoteRef.invoke(null, getMembersByHierarchyDescriptor, args, remoteMethods[10]);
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
    * Omits the hierarchy. The overload chosen at compile time decides which descriptor and remote
    * method are used.
    */
   public MemberDTO[] getMembers(DimensionID dimensionId, Locator locator, SecurityDTO security) throws RemoteException {
      Object result = null;

      try {
         Object[] args = new Object[]{dimensionId, locator, security};
         return (MemberDTO[])this.remoteRef.invoke(null, getMembersByLocatorDescriptor, args, remoteMethods[11]);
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
    * Integer-keyed variant, using position 12.
    */
   public MemberDTO[] getMembers(Integer integerId, Locator locator, SecurityDTO security) throws RemoteException {
      Object result = null;

      try {
         Object[] args = new Object[]{integerId, locator, security};
         return (MemberDTO[])this.remoteRef.invoke(null, getMembersByIntegerDescriptor, args, remoteMethods[12]);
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
    * The value argument is typed Object and sent as is, so its runtime type must be one the RMI
    * layer can marshal.
    */
   public MemberDTO[] getMembersWithProperty(DimensionID dimensionId, PropertyID propertyId, Object value, Locator locator, SecurityDTO security) throws RemoteException {
      Object result = null;

      try {
         Object[] args = new Object[]{dimensionId, propertyId, value, locator, security};
         return (MemberDTO[])this.remoteRef.invoke(null, getMembersWithPropertyIdDescriptor, args, remoteMethods[13]);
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
    * Identifies the property by name instead of PropertyID, using a separate descriptor at
    * position 14.
    */
   public MemberDTO[] getMembersWithProperty(DimensionID dimensionId, String propertyName, Object value, Locator locator, SecurityDTO security) throws RemoteException {
      Object result = null;

      try {
         Object[] args = new Object[]{dimensionId, propertyName, value, locator, security};
         return (MemberDTO[])this.remoteRef.invoke(null, getMembersWithPropertyNameDescriptor, args, remoteMethods[14]);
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
    * The hierarchy-scoped variants at positions 15 and 16 replace the DimensionID with a
    * HierarchyID in the first slot.
    */
   public MemberDTO[] getMembersWithProperty(HierarchyID hierarchyId, PropertyID propertyId, Object value, Locator locator, SecurityDTO security) throws RemoteException {
      Object result = null;

      try {
         Object[] args = new Object[]{hierarchyId, propertyId, value, locator, security};
         return (MemberDTO[])this.remoteRef.invoke(null, getMembersWithHierarchyPropertyIdDescriptor, args, remoteMethods[15]);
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
    * Hierarchy plus property name, the last getMembersWithProperty overload.
    */
   public MemberDTO[] getMembersWithProperty(HierarchyID hierarchyId, String propertyName, Object value, Locator locator, SecurityDTO security) throws RemoteException {
      Object result = null;

      try {
         Object[] args = new Object[]{hierarchyId, propertyName, value, locator, security};
         return (MemberDTO[])this.remoteRef.invoke(null, getMembersWithHierarchyPropertyNameDescriptor, args, remoteMethods[16]);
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
    * The Object cast changes nothing. The primary key comes back exactly as the server sent it.
    */
   public Object getPrimaryKey() throws RemoteException {
      Object result = null;

      try {
         Object[] args = new Object[0];
         return (Object)this.remoteRef.invoke(null, getPrimaryKeyDescriptor, args, remoteMethods[17]);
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
    * Returns a flat array of property values for the members the dimension and locator select.
    */
   public MemberPropertyValueDTO[] getPropertyValues(DimensionID dimensionId, Locator locator, SecurityDTO security) throws RemoteException {
      Object result = null;

      try {
         Object[] args = new Object[]{dimensionId, locator, security};
         return (MemberPropertyValueDTO[])this.remoteRef.invoke(null, getPropertyValuesByLocatorDescriptor, args, remoteMethods[18]);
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
    * Returns a two-dimensional array, one inner array per requested member id. The result type
    * distinguishes it from the locator-only overload at position 18.
    */
   public MemberPropertyValueDTO[][] getPropertyValues(DimensionID dimensionId, MemberID[] memberIds, Locator locator, SecurityDTO security) throws RemoteException {
      Object result = null;

      try {
         Object[] args = new Object[]{dimensionId, memberIds, locator, security};
         return (MemberPropertyValueDTO[][])this.remoteRef.invoke(null, getPropertyValuesByMemberIdsDescriptor, args, remoteMethods[19]);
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
    * Identity is decided remotely. The other object is marshalled as an argument, and the Boolean
    * reply is auto-unboxed to the primitive return.
    */
   public boolean isIdentical(EJBObject other) throws RemoteException {
      Object result = null;

      try {
         Object[] args = new Object[]{other};
         return (Boolean)this.remoteRef.invoke(null, isIdenticalDescriptor, args, remoteMethods[20]);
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
    * Besides the usual exceptions, this method declares RemoveException, so it gets its own catch.
    */
   public void remove() throws RemoteException, RemoveException {
      Object result = null;

      try {
         Object[] args = new Object[0];
         // The invoke result is discarded because remove returns void.
         this.remoteRef.invoke(null, removeDescriptor, args, remoteMethods[21]);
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
    * Answered locally from the StubInfo, without a remote call, so it works even when the server
    * is unreachable.
    */
   public String toString() {
      return this.stubinfo.toString();
   }
}
