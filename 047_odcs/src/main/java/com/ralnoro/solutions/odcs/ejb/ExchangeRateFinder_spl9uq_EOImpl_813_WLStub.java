/*
 * Forwards every call on the exchange-rate finder interfaces to a remote server object through a
 * weblogic.rmi RemoteReference, so a client can hold this object in place of the bean itself. The
 * constructor runs a one-time, class-wide set-up that reads the remote method list from the
 * StubInfo and builds one RuntimeMethodDescriptor per method, stored in static fields shared by
 * all instances. Each business or EJBObject method packs its parameters into an Object array in
 * declaration order and passes that array, its descriptor and its Method from the shared array to
 * remoteRef.invoke, then casts or unboxes the reply. Errors, runtime exceptions and remote
 * exceptions pass through unchanged, and any other checked throwable is wrapped in a
 * RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinder;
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

/**
 * Implements both the ejb and the plain services ExchangeRateFinder interfaces as well as
 * EJBObject, so the same stub can be handed to code typed against any of them; it keeps no
 * per-call state beyond its two final fields.
 */
public final class ExchangeRateFinder_spl9uq_EOImpl_813_WLStub extends Stub implements StubInfoIntf, ExchangeRateFinder, EJBObject, com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder, BaseEJBObjectIntf
{
   /**
    * These descriptors are static and are written only inside ensureInitialized, so each is null
    * until the first stub of this class is constructed and is then shared by every instance.
    */
   private static RuntimeMethodDescriptor findGroupsByLocatorDesc;
   private static RuntimeMethodDescriptor getExchangeRateSetsDesc;
   private static RuntimeMethodDescriptor getExchangeRateTypesDesc;
   private static RuntimeMethodDescriptor findTypesByCodesDesc;
   /**
    * Holds the Class that class$ looks up on first use in ensureInitialized; every descriptor
    * after the first reads this cached value instead of calling Class.forName again.
    */
   private static Class class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder;
   private static RuntimeMethodDescriptor findGroupsByIdsDesc;
   private static RuntimeMethodDescriptor getExchangeRatesFourDesc;
   private static RuntimeMethodDescriptor getExchangeRatesThreeDesc;
   private static RuntimeMethodDescriptor findSetsByIdsDesc;
   private static RuntimeMethodDescriptor findSetsByCodesDesc;
   private static RuntimeMethodDescriptor findTypesByIdsDesc;
   private static RuntimeMethodDescriptor getExchangeRateConversionsDesc;
   /**
    * Kept for getStubInfo and toString. During construction it also supplies the class loader, the
    * interfaces and the remote reference.
    */
   private final StubInfo stubinfo;
   /**
    * Every remote call goes through this one reference, which the constructor takes from the
    * StubInfo once.
    */
   private final RemoteReference remoteRef;
   private static RuntimeMethodDescriptor getExchangeRateDesc;
   private static RuntimeMethodDescriptor getEJBHomeDesc;
   private static RuntimeMethodDescriptor findGroupsByCodesDesc;
   private static RuntimeMethodDescriptor getExchangeRatesSetDesc;
   /**
    * Holds the remote methods in the order returned by Utilities.getRemoteRMIMethods. Each
    * descriptor and each invoke picks its entry by a fixed index from 0 to 19, so the stub depends
    * on that order matching the method each index is paired with.
    */
   private static Method[] methods;
   /**
    * Guarded by the class lock in ensureInitialized; it becomes true only after all twenty
    * descriptors are assigned.
    */
   private static boolean initialized;
   private static RuntimeMethodDescriptor removeDesc;
   private static RuntimeMethodDescriptor getXRateGroupCodesDesc;
   private static RuntimeMethodDescriptor isIdenticalDesc;
   private static RuntimeMethodDescriptor getPrimaryKeyDesc;
   private static RuntimeMethodDescriptor getHandleDesc;

   /**
    * Order matters here: ensureInitialized must fill the static descriptors and the methods array
    * before any business method can pass them to invoke, and remoteRef is read from the same
    * StubInfo afterwards.
    */
   public ExchangeRateFinder_spl9uq_EOImpl_813_WLStub(StubInfo info) {
      super(info);
      this.stubinfo = info;
      ensureInitialized(this.stubinfo);
      this.remoteRef = this.stubinfo.getRemoteRef();
   }

   /**
    * Satisfies StubInfoIntf by returning the same StubInfo that was passed to the constructor.
    */
   public StubInfo getStubInfo() {
      return this.stubinfo;
   }

   /**
    * Synchronized on the class so that two stubs built at the same moment cannot both run the
    * set-up. The first caller builds the methods array and twenty descriptors; later callers see
    * initialized as true and return at once. Their info is ignored, so all instances share
    * descriptors built from the first StubInfo's interfaces and class loader.
    */
   private static synchronized void ensureInitialized(StubInfo info) {
      if(!initialized) {
         // The interfaces are resolved through the StubInfo's own class loader, so the Method
         // objects come from the loader the stub was given.
         methods = Utilities.getRemoteRMIMethods(info.getInterfaces(info.getClassLoader()));
         // The Class argument is looked up once by name through class$ and stored in the cached
         // field; the same expression on each following line just reads the cached value. The
         // remaining boolean and integer arguments are identical for all twenty descriptors.
         findGroupsByLocatorDesc = new MethodDescriptor(methods[0], class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder == null?(class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder = class$("com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinder")):class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder, false, true, false, false, 0);
         findGroupsByIdsDesc = new MethodDescriptor(methods[1], class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder == null?(class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder = class$("com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinder")):class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder, false, true, false, false, 0);
         findGroupsByCodesDesc = new MethodDescriptor(methods[2], class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder == null?(class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder = class$("com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinder")):class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder, false, true, false, false, 0);
         findSetsByIdsDesc = new MethodDescriptor(methods[3], class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder == null?(class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder = class$("com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinder")):class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder, false, true, false, false, 0);
         findSetsByCodesDesc = new MethodDescriptor(methods[4], class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder == null?(class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder = class$("com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinder")):class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder, false, true, false, false, 0);
         findTypesByIdsDesc = new MethodDescriptor(methods[5], class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder == null?(class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder = class$("com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinder")):class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder, false, true, false, false, 0);
         findTypesByCodesDesc = new MethodDescriptor(methods[6], class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder == null?(class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder = class$("com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinder")):class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder, false, true, false, false, 0);
         getEJBHomeDesc = new MethodDescriptor(methods[7], class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder == null?(class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder = class$("com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinder")):class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder, false, true, false, false, 0);
         getExchangeRateDesc = new MethodDescriptor(methods[8], class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder == null?(class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder = class$("com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinder")):class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder, false, true, false, false, 0);
         getExchangeRateConversionsDesc = new MethodDescriptor(methods[9], class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder == null?(class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder = class$("com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinder")):class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder, false, true, false, false, 0);
         getExchangeRateSetsDesc = new MethodDescriptor(methods[10], class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder == null?(class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder = class$("com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinder")):class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder, false, true, false, false, 0);
         getExchangeRateTypesDesc = new MethodDescriptor(methods[11], class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder == null?(class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder = class$("com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinder")):class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder, false, true, false, false, 0);
         getExchangeRatesFourDesc = new MethodDescriptor(methods[12], class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder == null?(class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder = class$("com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinder")):class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder, false, true, false, false, 0);
         getExchangeRatesThreeDesc = new MethodDescriptor(methods[13], class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder == null?(class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder = class$("com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinder")):class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder, false, true, false, false, 0);
         getExchangeRatesSetDesc = new MethodDescriptor(methods[14], class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder == null?(class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder = class$("com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinder")):class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder, false, true, false, false, 0);
         getHandleDesc = new MethodDescriptor(methods[15], class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder == null?(class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder = class$("com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinder")):class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder, false, true, false, false, 0);
         getPrimaryKeyDesc = new MethodDescriptor(methods[16], class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder == null?(class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder = class$("com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinder")):class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder, false, true, false, false, 0);
         getXRateGroupCodesDesc = new MethodDescriptor(methods[17], class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder == null?(class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder = class$("com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinder")):class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder, false, true, false, false, 0);
         isIdenticalDesc = new MethodDescriptor(methods[18], class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder == null?(class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder = class$("com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinder")):class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder, false, true, false, false, 0);
         removeDesc = new MethodDescriptor(methods[19], class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder == null?(class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder = class$("com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinder")):class$com$sas$solutions$odcs$client$services$ejb$ExchangeRateFinder, false, true, false, false, 0);
         // Set last, so a failure part way through leaves the flag false and the next constructor
         // retries the whole set-up. One such failure is a missing interface class, which makes
         // class$ throw NoClassDefFoundError.
         initialized = true;
      }

   }

   /**
    * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError carrying the
    * same message, so the static set-up can load a class by name without declaring a checked
    * exception.
    */
   static Class class$(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Asks the server for the exchange-rate groups that match the locator, with the security object
    * as the last argument. The reply is cast to ExchangeRateGroupDTO[], so a reply of another type
    * raises ClassCastException, which the RuntimeException branch rethrows unchanged.
    */
   public ExchangeRateGroupDTO[] findExchangeRateGroups(Locator locator, SecurityDTO security) throws RemoteException {
      // The null target is passed to invoke as it is, so the RemoteReference alone decides where
      // the call goes.
      Object target = null;

      try {
         // Arguments go in the same order as the remote method's parameters: locator at 0,
         // security at 1.
         Object[] args = new Object[]{locator, security};
         return (ExchangeRateGroupDTO[])this.remoteRef.invoke((Remote)target, findGroupsByLocatorDesc, args, methods[0]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         // Wraps any checked throwable that the signature cannot declare, such as one raised on
         // the server side, keeping the fixed message and the original as cause.
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * Same call shape as the locator-only overload, but with the group IDs first. It uses
    * descriptor and Method index 1, so the server runs the ID-based overload and not the
    * code-based one at index 2, even though both take three arguments.
    */
   public ExchangeRateGroupDTO[] findExchangeRateGroups(ExchangeRateGroupID[] ids, Locator locator, SecurityDTO security) throws RemoteException {
      Object target = null;

      try {
         Object[] args = new Object[]{ids, locator, security};
         return (ExchangeRateGroupDTO[])this.remoteRef.invoke((Remote)target, findGroupsByIdsDesc, args, methods[1]);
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
    * Code-based lookup of groups with the String array first; index 2 keeps it apart from the ID
    * overload that has the same argument count.
    */
   public ExchangeRateGroupDTO[] findExchangeRateGroups(String[] codes, Locator locator, SecurityDTO security) throws RemoteException {
      Object target = null;

      try {
         Object[] args = new Object[]{codes, locator, security};
         return (ExchangeRateGroupDTO[])this.remoteRef.invoke((Remote)target, findGroupsByCodesDesc, args, methods[2]);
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
    * Fetches exchange-rate sets by ID through index 3 and casts the reply to ExchangeRateSetDTO[].
    */
   public ExchangeRateSetDTO[] findExchangeRateSets(ExchangeRateSetID[] ids, Locator locator, SecurityDTO security) throws RemoteException {
      Object target = null;

      try {
         Object[] args = new Object[]{ids, locator, security};
         return (ExchangeRateSetDTO[])this.remoteRef.invoke((Remote)target, findSetsByIdsDesc, args, methods[3]);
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
    * Fetches exchange-rate sets by code through index 4, with arguments in the order codes,
    * locator, security.
    */
   public ExchangeRateSetDTO[] findExchangeRateSets(String[] codes, Locator locator, SecurityDTO security) throws RemoteException {
      Object target = null;

      try {
         Object[] args = new Object[]{codes, locator, security};
         return (ExchangeRateSetDTO[])this.remoteRef.invoke((Remote)target, findSetsByCodesDesc, args, methods[4]);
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
    * Resolves exchange-rate types by MemberID through index 5; the result comes back as
    * MemberDTO[] rather than a type-specific DTO.
    */
   public MemberDTO[] findExchangeRateTypes(MemberID[] ids, Locator locator, SecurityDTO security) throws RemoteException {
      Object target = null;

      try {
         Object[] args = new Object[]{ids, locator, security};
         return (MemberDTO[])this.remoteRef.invoke((Remote)target, findTypesByIdsDesc, args, methods[5]);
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
    * Code-based form of the type lookup, using index 6 with the same three-slot argument layout.
    */
   public MemberDTO[] findExchangeRateTypes(String[] codes, Locator locator, SecurityDTO security) throws RemoteException {
      Object target = null;

      try {
         Object[] args = new Object[]{codes, locator, security};
         return (MemberDTO[])this.remoteRef.invoke((Remote)target, findTypesByCodesDesc, args, methods[6]);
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
    * EJBObject method: sends an empty argument array under index 7 and casts the reply to EJBHome.
    */
   public EJBHome getEJBHome() throws RemoteException {
      Object target = null;

      try {
         Object[] args = new Object[0];
         return (EJBHome)this.remoteRef.invoke((Remote)target, getEJBHomeDesc, args, methods[7]);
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
    * Returns a primitive double although invoke returns Object: the reply is cast to Double and
    * unboxed. A null reply therefore throws NullPointerException inside the try, and the
    * RuntimeException branch rethrows it unchanged.
    */
   public double getExchangeRate(VCubeID cubeId, MemberID[] memberIds, MemberID memberId, SecurityDTO security) throws RemoteException {
      Object target = null;

      try {
         // Four slots in order: the cube ID, the member array, the single member and security.
         Object[] args = new Object[]{cubeId, memberIds, memberId, security};
         return ((Double)this.remoteRef.invoke((Remote)target, getExchangeRateDesc, args, methods[8])).doubleValue();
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
    * Batch form under index 9: memberIds is two-dimensional, and the reply is cast to a
    * two-dimensional ExchangeRateDTO array.
    */
   public ExchangeRateDTO[][] getExchangeRateConversions(ExchangeRateSetID setId, MemberID[][] memberIds, SecurityDTO security) throws RemoteException {
      Object target = null;

      try {
         Object[] args = new Object[]{setId, memberIds, security};
         return (ExchangeRateDTO[][])this.remoteRef.invoke((Remote)target, getExchangeRateConversionsDesc, args, methods[9]);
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
    * Lists all exchange-rate sets for the locator through index 10; unlike findExchangeRateSets it
    * sends no IDs or codes.
    */
   public ExchangeRateSetDTO[] getExchangeRateSets(Locator locator, SecurityDTO security) throws RemoteException {
      Object target = null;

      try {
         Object[] args = new Object[]{locator, security};
         return (ExchangeRateSetDTO[])this.remoteRef.invoke((Remote)target, getExchangeRateSetsDesc, args, methods[10]);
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
    * Lists all exchange-rate types for the locator through index 11 and returns them as
    * MemberDTO[].
    */
   public MemberDTO[] getExchangeRateTypes(Locator locator, SecurityDTO security) throws RemoteException {
      Object target = null;

      try {
         Object[] args = new Object[]{locator, security};
         return (MemberDTO[])this.remoteRef.invoke((Remote)target, getExchangeRateTypesDesc, args, methods[11]);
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
    * The Four in the descriptor name matches the four identifying arguments before security: setId
    * plus three members, which makes five array slots in all. The overload below has three
    * identifying arguments, uses index 13 and fills four slots.
    */
   public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID setId, MemberID firstMember, MemberID secondMember, MemberID thirdMember, SecurityDTO security) throws RemoteException {
      Object target = null;

      try {
         Object[] args = new Object[]{setId, firstMember, secondMember, thirdMember, security};
         return (ExchangeRateDTO[])this.remoteRef.invoke((Remote)target, getExchangeRatesFourDesc, args, methods[12]);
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
    * Index 13: setId and two members give three identifying arguments, and security makes a
    * four-slot array.
    */
   public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID setId, MemberID firstMember, MemberID secondMember, SecurityDTO security) throws RemoteException {
      Object target = null;

      try {
         Object[] args = new Object[]{setId, firstMember, secondMember, security};
         return (ExchangeRateDTO[])this.remoteRef.invoke((Remote)target, getExchangeRatesThreeDesc, args, methods[13]);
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
    * Shortest getExchangeRates overload, under index 14, sending only the set ID and security.
    */
   public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID setId, SecurityDTO security) throws RemoteException {
      Object target = null;

      try {
         Object[] args = new Object[]{setId, security};
         return (ExchangeRateDTO[])this.remoteRef.invoke((Remote)target, getExchangeRatesSetDesc, args, methods[14]);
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
    * EJBObject method at index 15 with no arguments; the reply is cast to Handle.
    */
   public Handle getHandle() throws RemoteException {
      Object target = null;

      try {
         Object[] args = new Object[0];
         return (Handle)this.remoteRef.invoke((Remote)target, getHandleDesc, args, methods[15]);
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
    * Index 16; the reply is returned without a cast because the signature already returns Object.
    */
   public Object getPrimaryKey() throws RemoteException {
      Object target = null;

      try {
         Object[] args = new Object[0];
         return this.remoteRef.invoke((Remote)target, getPrimaryKeyDesc, args, methods[16]);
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
    * Index 17; security is the only argument and the reply is cast to String[].
    */
   public String[] getXRateGroupCodes(SecurityDTO security) throws RemoteException {
      Object target = null;

      try {
         Object[] args = new Object[]{security};
         return (String[])this.remoteRef.invoke((Remote)target, getXRateGroupCodesDesc, args, methods[17]);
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
    * Index 18; the other EJBObject is sent as the single argument. The Boolean reply is unboxed,
    * so a null reply raises NullPointerException, which the RuntimeException branch rethrows.
    */
   public boolean isIdentical(EJBObject other) throws RemoteException {
      Object target = null;

      try {
         Object[] args = new Object[]{other};
         return ((Boolean)this.remoteRef.invoke((Remote)target, isIdenticalDesc, args, methods[18])).booleanValue();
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
    * Index 19; the reply is discarded. RemoveException has its own branch ahead of the Throwable
    * wrapper, so a declared removal failure reaches the caller unwrapped.
    */
   public void remove() throws RemoteException, RemoveException {
      Object target = null;

      try {
         Object[] args = new Object[0];
         this.remoteRef.invoke((Remote)target, removeDesc, args, methods[19]);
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
    * Returns the StubInfo's own text instead of Object's default class-and-hash form.
    */
   public String toString() {
      return this.stubinfo.toString();
   }
}
