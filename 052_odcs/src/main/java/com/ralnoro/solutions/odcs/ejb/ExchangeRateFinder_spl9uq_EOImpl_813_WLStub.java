/*
 * Client-side remote proxy for the ExchangeRateFinder interface and the standard EJBObject
 * operations. Each public method packs its arguments into an Object array and passes them to the
 * per-instance remote reference, along with a matching method descriptor and reflected Method,
 * then casts or unboxes the returned object. The descriptors and the Method array are static and
 * shared by every instance. The constructor fills them on the first construction through a
 * synchronized initializer, then takes the remote reference from its StubInfo. Errors, runtime
 * exceptions and RemoteException pass through unchanged, remove also passes RemoveException, and
 * any other throwable is wrapped in a RemoteRuntimeException.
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
import com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder;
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
 * Extends the platform Stub and implements the finder interface alongside EJBObject, so one
 * reference serves both the lookup methods and the bean-lifecycle methods; StubInfoIntf exposes
 * the StubInfo the instance was built from.
 */
public final class ExchangeRateFinder_spl9uq_EOImpl_813_WLStub
  extends Stub
  implements StubInfoIntf, ExchangeRateFinder, EJBObject, BaseEJBObjectIntf
{
  /**
   * Per-instance description of the remote object, returned by getStubInfo and toString and used
   * as the source of the remote reference read in the constructor.
   */
  private final StubInfo stubInfo;
  /**
   * Target of every remote call this instance makes; assigned once in the constructor, after the
   * shared descriptors exist.
   */
  private final RemoteReference remoteRef;
  /**
   * Guards the one-time setup in ensureInitialized; it becomes true only after all nineteen
   * descriptors are assigned, so a failure partway leaves it false and a later construction
   * repeats the whole setup.
   */
  private static boolean initialized = false;
  /**
   * Each descriptor field here is paired with one slot of methods and is handed to the remote
   * reference together with that slot; all are null until ensureInitialized runs.
   */
  private static RuntimeMethodDescriptor getExchangeRateSetsDescriptor = null;
  private static RuntimeMethodDescriptor isIdenticalDescriptor = null;
  /**
   * Reflected remote methods of the interfaces the StubInfo reports; the stub methods address it
   * by fixed indices 0 to 18.
   */
  private static Method[] methods = null;
  /**
   * Cached Class for the finder interface, loaded by the first descriptor construction and reused
   * by the other eighteen.
   */
  private static Class exchangeRateFinderClass = null;
  private static RuntimeMethodDescriptor getExchangeRateConversionsDescriptor = null;
  private static RuntimeMethodDescriptor findExchangeRateTypesByIdsDescriptor = null;
  private static RuntimeMethodDescriptor getHandleDescriptor = null;
  private static RuntimeMethodDescriptor getExchangeRatesBySetDescriptor = null;
  private static RuntimeMethodDescriptor findExchangeRateGroupsByIdsDescriptor = null;
  private static RuntimeMethodDescriptor findExchangeRateSetsByIdsDescriptor = null;
  private static RuntimeMethodDescriptor findExchangeRateSetsByNamesDescriptor = null;
  private static RuntimeMethodDescriptor findExchangeRateGroupsByLocatorDescriptor = null;
  private static RuntimeMethodDescriptor removeDescriptor = null;
  private static RuntimeMethodDescriptor getExchangeRatesByThreeMembersDescriptor = null;
  private static RuntimeMethodDescriptor findExchangeRateGroupsByNamesDescriptor = null;
  private static RuntimeMethodDescriptor getExchangeRatesByTwoMembersDescriptor = null;
  private static RuntimeMethodDescriptor getPrimaryKeyDescriptor = null;
  private static RuntimeMethodDescriptor findExchangeRateTypesByNamesDescriptor = null;
  private static RuntimeMethodDescriptor getExchangeRateDescriptor = null;
  private static RuntimeMethodDescriptor getExchangeRateTypesDescriptor = null;
  private static RuntimeMethodDescriptor getEJBHomeDescriptor = null;

  // Resolves the remote methods and their descriptors once for all stub instances.
  private static synchronized void ensureInitialized(StubInfo info)
  {
    // Later constructions return here, so the shared descriptors are built just once per loaded
    // stub class.
    if (initialized) {
      return;
    }
    // The order of this array decides which reflected method each index below refers to; every
    // stub method uses the same index here and in its invoke call, so changing an index in one
    // place requires the same change in the other.
    methods = 
      Utilities.getRemoteRMIMethods(info.getInterfaces(info.getClassLoader()));

    // Every descriptor is built with the finder interface as its class and with identical flag and
    // count arguments; only the Method slot differs. The conditional loads the interface on first
    // use, so the first loadClass call happens here.
    findExchangeRateGroupsByLocatorDescriptor = new MethodDescriptor(methods[0], exchangeRateFinderClass == null ? (exchangeRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder")) : exchangeRateFinderClass, false, true, 
      false, false, 0);
    findExchangeRateGroupsByIdsDescriptor = new MethodDescriptor(methods[1], exchangeRateFinderClass == null ? (exchangeRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder")) : exchangeRateFinderClass, false, true, 
      false, false, 0);
    findExchangeRateGroupsByNamesDescriptor = new MethodDescriptor(methods[2], exchangeRateFinderClass == null ? (exchangeRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder")) : exchangeRateFinderClass, false, true, 
      false, false, 0);
    findExchangeRateSetsByIdsDescriptor = new MethodDescriptor(methods[3], exchangeRateFinderClass == null ? (exchangeRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder")) : exchangeRateFinderClass, false, true, 
      false, false, 0);
    findExchangeRateSetsByNamesDescriptor = new MethodDescriptor(methods[4], exchangeRateFinderClass == null ? (exchangeRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder")) : exchangeRateFinderClass, false, true, 
      false, false, 0);
    findExchangeRateTypesByIdsDescriptor = new MethodDescriptor(methods[5], exchangeRateFinderClass == null ? (exchangeRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder")) : exchangeRateFinderClass, false, true, 
      false, false, 0);
    findExchangeRateTypesByNamesDescriptor = new MethodDescriptor(methods[6], exchangeRateFinderClass == null ? (exchangeRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder")) : exchangeRateFinderClass, false, true, 
      false, false, 0);
    // The EJBObject operations sit at indices 7 and 15 to 18, between and after the lookup
    // methods; each stub method must keep using the index assigned here.
    getEJBHomeDescriptor = new MethodDescriptor(methods[7], exchangeRateFinderClass == null ? (exchangeRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder")) : exchangeRateFinderClass, false, true, 
      false, false, 0);
    getExchangeRateDescriptor = new MethodDescriptor(methods[8], exchangeRateFinderClass == null ? (exchangeRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder")) : exchangeRateFinderClass, false, true, 
      false, false, 0);
    getExchangeRateConversionsDescriptor = new MethodDescriptor(methods[9], exchangeRateFinderClass == null ? (exchangeRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder")) : exchangeRateFinderClass, false, true, 
      false, false, 0);
    getExchangeRateSetsDescriptor = new MethodDescriptor(methods[10], exchangeRateFinderClass == null ? (exchangeRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder")) : exchangeRateFinderClass, false, true, 
      false, false, 0);
    getExchangeRateTypesDescriptor = new MethodDescriptor(methods[11], exchangeRateFinderClass == null ? (exchangeRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder")) : exchangeRateFinderClass, false, true, 
      false, false, 0);
    getExchangeRatesByThreeMembersDescriptor = new MethodDescriptor(methods[12], exchangeRateFinderClass == null ? (exchangeRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder")) : exchangeRateFinderClass, false, true, 
      false, false, 0);
    getExchangeRatesByTwoMembersDescriptor = new MethodDescriptor(methods[13], exchangeRateFinderClass == null ? (exchangeRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder")) : exchangeRateFinderClass, false, true, 
      false, false, 0);
    getExchangeRatesBySetDescriptor = new MethodDescriptor(methods[14], exchangeRateFinderClass == null ? (exchangeRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder")) : exchangeRateFinderClass, false, true, 
      false, false, 0);
    getHandleDescriptor = new MethodDescriptor(methods[15], exchangeRateFinderClass == null ? (exchangeRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder")) : exchangeRateFinderClass, false, true, 
      false, false, 0);
    getPrimaryKeyDescriptor = new MethodDescriptor(methods[16], exchangeRateFinderClass == null ? (exchangeRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder")) : exchangeRateFinderClass, false, true, 
      false, false, 0);
    isIdenticalDescriptor = new MethodDescriptor(methods[17], exchangeRateFinderClass == null ? (exchangeRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder")) : exchangeRateFinderClass, false, true, 
      false, false, 0);
    removeDescriptor = new MethodDescriptor(methods[18], exchangeRateFinderClass == null ? (exchangeRateFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateFinder")) : exchangeRateFinderClass, false, true, 
      false, false, 0);

    // Set last, so an exception thrown by loadClass or by a descriptor constructor above leaves
    // the setup to be retried in full.
    initialized = true;
  }

  /**
   * Returns the same StubInfo reference the constructor received.
   */
  public StubInfo getStubInfo()
  {
    return this.stubInfo;
  }

  /**
   * Resolves a class by name with Class.forName, which uses the class loader that defined this
   * stub; being static, it can run inside the static initializer before the instance is complete.
   */
  static Class loadClass(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError carrying the
      // same message, so the initializer and constructor need no throws clause for it.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Looks up exchange-rate groups by locator alone, sending a two-element array in parameter
   * order; the reply is cast to ExchangeRateGroupDTO[], so a reply of another type surfaces as a
   * ClassCastException through the RuntimeException branch.
   */
  public ExchangeRateGroupDTO[] findExchangeRateGroups(Locator locator, SecurityDTO security)
    throws RemoteException
  {
    Object unused = null;
    try {
      // Argument positions must follow the remote method's parameter order, because the array is
      // passed as is together with methods[0].
      Object[] args = new Object[2];
      args[0] = locator;
      args[1] = security;
      return (ExchangeRateGroupDTO[])this.remoteRef.invoke(null, findExchangeRateGroupsByLocatorDescriptor, args, 
        methods[0]);
    }
    catch (Error e)
    {
      // Errors and runtime exceptions are caught before the Throwable branch, so they are rethrown
      // without being wrapped.
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      // RemoteException is the checked exception this method declares, so it passes through
      // unchanged.
      throw e;
    }
    catch (Throwable e)
    {
      // Any other throwable, such as a checked exception the signature does not allow, is rethrown
      // as an unchecked RemoteRuntimeException built around the original.
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**
   * Selects groups by an identifier array, with locator and security sent as the second and third
   * arguments, through slot 1 and its descriptor.
   */
  public ExchangeRateGroupDTO[] findExchangeRateGroups(ExchangeRateGroupID[] groupIds, Locator locator, SecurityDTO security)
    throws RemoteException
  {
    Object unused = null;
    try {
      Object[] args = new Object[3];
      args[0] = groupIds;
      args[1] = locator;
      args[2] = security;
      return (ExchangeRateGroupDTO[])this.remoteRef.invoke(null, findExchangeRateGroupsByIdsDescriptor, args, 
        methods[1]);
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
  }

  /**
   * Same shape as the identifier lookup but keyed by names, through slot 2; the names array is
   * forwarded as given, with no check here for null or empty.
   */
  public ExchangeRateGroupDTO[] findExchangeRateGroups(String[] names, Locator locator, SecurityDTO security)
    throws RemoteException
  {
    Object unused = null;
    try {
      Object[] args = new Object[3];
      args[0] = names;
      args[1] = locator;
      args[2] = security;
      return (ExchangeRateGroupDTO[])this.remoteRef.invoke(null, findExchangeRateGroupsByNamesDescriptor, args, 
        methods[2]);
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
  }

  /**
   * Looks up sets by identifiers through slot 3 and casts the reply to ExchangeRateSetDTO[].
   */
  public ExchangeRateSetDTO[] findExchangeRateSets(ExchangeRateSetID[] setIds, Locator locator, SecurityDTO security)
    throws RemoteException
  {
    Object unused = null;
    try {
      Object[] args = new Object[3];
      args[0] = setIds;
      args[1] = locator;
      args[2] = security;
      return (ExchangeRateSetDTO[])this.remoteRef.invoke(null, findExchangeRateSetsByIdsDescriptor, args, 
        methods[3]);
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
  }

  /**
   * Looks up sets by names through slot 4; the overloads differ only in their first parameter
   * type, so each has its own descriptor and slot.
   */
  public ExchangeRateSetDTO[] findExchangeRateSets(String[] names, Locator locator, SecurityDTO security)
    throws RemoteException
  {
    Object unused = null;
    try {
      Object[] args = new Object[3];
      args[0] = names;
      args[1] = locator;
      args[2] = security;
      return (ExchangeRateSetDTO[])this.remoteRef.invoke(null, findExchangeRateSetsByNamesDescriptor, args, 
        methods[4]);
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
  }

  /**
   * Exchange-rate types come back as MemberDTO[]; this overload sends member identifiers through
   * slot 5.
   */
  public MemberDTO[] findExchangeRateTypes(MemberID[] memberIds, Locator locator, SecurityDTO security)
    throws RemoteException
  {
    Object unused = null;
    try {
      Object[] args = new Object[3];
      args[0] = memberIds;
      args[1] = locator;
      args[2] = security;
      return (MemberDTO[])this.remoteRef.invoke(null, findExchangeRateTypesByIdsDescriptor, args, 
        methods[5]);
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
  }

  /**
   * Name-based variant of the type lookup, through slot 6.
   */
  public MemberDTO[] findExchangeRateTypes(String[] names, Locator locator, SecurityDTO security)
    throws RemoteException
  {
    Object unused = null;
    try {
      Object[] args = new Object[3];
      args[0] = names;
      args[1] = locator;
      args[2] = security;
      return (MemberDTO[])this.remoteRef.invoke(null, findExchangeRateTypesByNamesDescriptor, args, 
        methods[6]);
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
  }

  /**
   * Takes no arguments, so an empty array is sent through slot 7; the reply is cast to EJBHome.
   */
  public EJBHome getEJBHome()
    throws RemoteException
  {
    Object unused = null;
    try {
      Object[] args = new Object[0];
      return (EJBHome)this.remoteRef.invoke(null, getEJBHomeDescriptor, args, 
        methods[7]);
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
  }

  /**
   * Sends four arguments through slot 8: the cube identifier, an identifier array, a single
   * identifier and the security object.
   */
  public double getExchangeRate(VCubeID cubeId, MemberID[] memberIds, MemberID memberId, SecurityDTO security)
    throws RemoteException
  {
    Object unused = null;
    try {
      Object[] args = new Object[4];
      args[0] = cubeId;
      args[1] = memberIds;
      args[2] = memberId;
      args[3] = security;
      // The remote reference returns the primitive result boxed as a Double, and doubleValue
      // unboxes it; a null reply would raise a NullPointerException, which leaves through the
      // RuntimeException branch.
      return ((Double)this.remoteRef.invoke(null, getExchangeRateDescriptor, args, methods[8])).doubleValue();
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
  }

  /**
   * Sends one set identifier and a two-dimensional identifier array through slot 9, and casts the
   * reply to a two-dimensional ExchangeRateDTO array.
   */
  public ExchangeRateDTO[][] getExchangeRateConversions(ExchangeRateSetID setId, MemberID[][] memberIds, SecurityDTO security)
    throws RemoteException
  {
    Object unused = null;
    try {
      Object[] args = new Object[3];
      args[0] = setId;
      args[1] = memberIds;
      args[2] = security;
      return (ExchangeRateDTO[][])this.remoteRef.invoke(null, getExchangeRateConversionsDescriptor, args, 
        methods[9]);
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
  }

  /**
   * Lists rate sets for a locator through slot 10; unlike findExchangeRateSets, it takes no
   * identifier or name array.
   */
  public ExchangeRateSetDTO[] getExchangeRateSets(Locator locator, SecurityDTO security)
    throws RemoteException
  {
    Object unused = null;
    try {
      Object[] args = new Object[2];
      args[0] = locator;
      args[1] = security;
      return (ExchangeRateSetDTO[])this.remoteRef.invoke(null, getExchangeRateSetsDescriptor, args, 
        methods[10]);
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
  }

  /**
   * Lists rate types for a locator through slot 11.
   */
  public MemberDTO[] getExchangeRateTypes(Locator locator, SecurityDTO security)
    throws RemoteException
  {
    Object unused = null;
    try {
      Object[] args = new Object[2];
      args[0] = locator;
      args[1] = security;
      return (MemberDTO[])this.remoteRef.invoke(null, getExchangeRateTypesDescriptor, args, methods[11]);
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
  }

  /**
   * Five-argument overload sending the set identifier, three member identifiers and then security,
   * through slot 12.
   */
  public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID setId, MemberID firstMemberId, MemberID secondMemberId, MemberID thirdMemberId, SecurityDTO security)
    throws RemoteException
  {
    Object unused = null;
    try {
      Object[] args = new Object[5];
      args[0] = setId;
      args[1] = firstMemberId;
      args[2] = secondMemberId;
      args[3] = thirdMemberId;
      args[4] = security;
      return (ExchangeRateDTO[])this.remoteRef.invoke(null, getExchangeRatesByThreeMembersDescriptor, args, 
        methods[12]);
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
  }

  /**
   * Two-member overload through slot 13; it shares its return type with the three-member and
   * set-only forms, and each form has its own descriptor and slot.
   */
  public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID setId, MemberID firstMemberId, MemberID secondMemberId, SecurityDTO security)
    throws RemoteException
  {
    Object unused = null;
    try {
      Object[] args = new Object[4];
      args[0] = setId;
      args[1] = firstMemberId;
      args[2] = secondMemberId;
      args[3] = security;
      return (ExchangeRateDTO[])this.remoteRef.invoke(null, getExchangeRatesByTwoMembersDescriptor, args, 
        methods[13]);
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
  }

  /**
   * Set-only overload through slot 14, sending just the set identifier and security.
   */
  public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID setId, SecurityDTO security)
    throws RemoteException
  {
    Object unused = null;
    try {
      Object[] args = new Object[2];
      args[0] = setId;
      args[1] = security;
      return (ExchangeRateDTO[])this.remoteRef.invoke(null, getExchangeRatesBySetDescriptor, args, 
        methods[14]);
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
  }

  /**
   * Returns the handle obtained remotely through slot 15.
   */
  public Handle getHandle()
    throws RemoteException
  {
    Object unused = null;
    try {
      Object[] args = new Object[0];
      return (Handle)this.remoteRef.invoke(null, getHandleDescriptor, args, methods[15]);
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
  }

  /**
   * The reply is returned as a plain Object, through slot 16.
   */
  public Object getPrimaryKey()
    throws RemoteException
  {
    Object unused = null;
    try {
      Object[] args = new Object[0];
      return (Object)this.remoteRef.invoke(null, getPrimaryKeyDescriptor, args, 
        methods[16]);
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
  }

  /**
   * Sends the other EJBObject as the single argument, through slot 17.
   */
  public boolean isIdentical(EJBObject other)
    throws RemoteException
  {
    Object unused = null;
    try {
      Object[] args = new Object[1];
      args[0] = other;
      // The Boolean reply is unboxed with booleanValue; a null reply would leave as a
      // NullPointerException through the RuntimeException branch.
      return ((Boolean)this.remoteRef.invoke(null, isIdenticalDescriptor, args, 
        methods[17])).booleanValue();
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
  }

  /**
   * The return value of invoke is ignored; uses slot 18.
   */
  public void remove()
    throws RemoteException, RemoveException
  {
    Object unused = null;
    try {
      Object[] args = new Object[0];
      this.remoteRef.invoke(null, removeDescriptor, args, methods[18]);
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
      // This method declares RemoveException, so unlike the other methods it rethrows that
      // exception directly instead of letting it reach the Throwable branch.
      throw e;
    }
    catch (Throwable e)
    {
      // Any remaining checked throwable is wrapped, exactly as in the other methods.
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }

  /**
   * The text comes entirely from the StubInfo this instance holds.
   */
  public String toString()
  {
    return this.stubInfo.toString();
  }

  /**
   * Construction order matters: the superclass receives the StubInfo first, the shared descriptors
   * are ensured next, and the remote reference is read last. Every business method needs both the
   * descriptors and remoteRef before it is called.
   */
  public ExchangeRateFinder_spl9uq_EOImpl_813_WLStub(StubInfo stubInfo)
  {
    super(stubInfo);
    this.stubInfo = stubInfo;
    // Runs on each construction but does the setup only the first time; if loadClass fails, the
    // NoClassDefFoundError propagates out of this constructor.
    ensureInitialized(this.stubInfo);
    // Each instance keeps its own remote reference, while the descriptors it uses are shared
    // across all instances.
    this.remoteRef = this.stubInfo.getRemoteRef();
  }
}
