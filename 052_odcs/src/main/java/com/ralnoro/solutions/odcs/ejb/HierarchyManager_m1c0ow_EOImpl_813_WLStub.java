/*
 * Client-side WebLogic RMI stub that forwards each call on the HierarchyManager remote interface,
 * plus the standard EJBObject methods, to a server-side object through a RemoteReference. The
 * constructor takes a StubInfo, runs a one-time static setup that builds a RuntimeMethodDescriptor
 * for each remote method from the interface's reflected methods, and keeps the StubInfo's remote
 * reference. Each forwarding method packs its parameters into an Object array in declaration
 * order. It then invokes the reference with its own descriptor and the Method at the matching
 * index, and casts or unboxes the result. The descriptors and the methods array are static and
 * shared by all instances.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchyDTO;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchyDefaultMemberDTO;
import com.ralnoro.solutions.odcs.client.etl.ETLHierarchyMemberDTO;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManager;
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
 * Each interface method here is a thin forwarder. None checks its arguments or keeps results, so
 * null or empty arrays and DTOs go to the remote side as given.
 */
public final class HierarchyManager_m1c0ow_EOImpl_813_WLStub
  extends Stub
  implements StubInfoIntf, HierarchyManager, EJBObject, BaseEJBObjectIntf
{
  /**
   * The same StubInfo passed to the superclass constructor; getStubInfo returns it and toString
   * delegates to it.
   */
  private final StubInfo stubinfo;
  /**
   * Read from stubinfo once in the constructor; every remote call in this class goes through its
   * invoke method.
   */
  private final RemoteReference remoteReference;
  /**
   * One descriptor per remote method, static so it is built once and reused by every stub
   * instance. Each is paired with the methods entry of the same index when invoking.
   */
  private static RuntimeMethodDescriptor addMembersDescriptor;
  private static RuntimeMethodDescriptor copyHierarchyDescriptor;
  private static RuntimeMethodDescriptor createHierarchyDescriptor;
  private static RuntimeMethodDescriptor deleteHierarchyDescriptor;
  private static RuntimeMethodDescriptor etlDefaultMembersDescriptor;
  private static RuntimeMethodDescriptor etlHierarchiesDescriptor;
  private static RuntimeMethodDescriptor etlMembersDescriptor;
  private static RuntimeMethodDescriptor getEJBHomeDescriptor;
  private static RuntimeMethodDescriptor getHandleDescriptor;
  private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
  private static RuntimeMethodDescriptor isIdenticalDescriptor;
  private static RuntimeMethodDescriptor moveMembersDescriptor;
  private static RuntimeMethodDescriptor removeDescriptor;
  private static RuntimeMethodDescriptor removeMembersAndDescendantsDescriptor;
  private static RuntimeMethodDescriptor setDefaultMemberDescriptor;
  private static RuntimeMethodDescriptor updateHierarchyDescriptor;
  /**
   * Reflected remote methods of the stub's interfaces; entry n is passed as the Method argument
   * alongside the descriptor built from it.
   */
  private static Method[] methods;
  /**
   * Read and written only inside the class-locked ensureInitialized; becomes true only after all
   * sixteen descriptors are assigned.
   */
  private static boolean initialized;
  /**
   * Filled by class$ the first time a descriptor is built, then reused for the remaining fifteen.
   */
  private static Class class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager;
  
  /**
   * The superclass gets the StubInfo first. ensureInitialized then runs before the remote
   * reference is read, so the static descriptors exist before any method of the new instance can
   * be called.
   */
  public HierarchyManager_m1c0ow_EOImpl_813_WLStub(StubInfo info)
  {
    super(info);
    stubinfo = info;
    ensureInitialized(stubinfo);
    remoteReference = stubinfo.getRemoteRef();
  }
  
  /**
   * Returns the StubInfo passed at construction, the same object held in the field.
   */
  public StubInfo getStubInfo()
  {
    return stubinfo;
  }
  
  /**
   * Synchronized on the class so two stubs built at once cannot both create the descriptors; later
   * calls return at the flag check. The StubInfo of the first instance decides the interfaces and
   * class loader used for every later instance.
   */
  private static synchronized void ensureInitialized(StubInfo info)
  {
    if (initialized) {
      return;
    }
    // Descriptor indices follow the order of the remote methods returned here
    methods = Utilities.getRemoteRMIMethods(info.getInterfaces(info.getClassLoader()));
    // Index 0 pairs with addMembers and index 15 with updateHierarchy, matching the methods[n]
    // used in each forwarding method below. The names run in alphabetical order, so adding or
    // removing a remote method means renumbering these assignments and those call sites together.
    // If methods holds fewer than sixteen entries, an ArrayIndexOutOfBoundsException escapes from
    // here.
    addMembersDescriptor = new MethodDescriptor(methods[0], class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager == null ? (class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager = class$("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManager")) : class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager, false, true, false, false, 0);
    copyHierarchyDescriptor = new MethodDescriptor(methods[1], class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager == null ? (class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager = class$("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManager")) : class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager, false, true, false, false, 0);
    createHierarchyDescriptor = new MethodDescriptor(methods[2], class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager == null ? (class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager = class$("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManager")) : class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager, false, true, false, false, 0);
    deleteHierarchyDescriptor = new MethodDescriptor(methods[3], class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager == null ? (class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager = class$("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManager")) : class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager, false, true, false, false, 0);
    etlDefaultMembersDescriptor = new MethodDescriptor(methods[4], class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager == null ? (class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager = class$("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManager")) : class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager, false, true, false, false, 0);
    etlHierarchiesDescriptor = new MethodDescriptor(methods[5], class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager == null ? (class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager = class$("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManager")) : class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager, false, true, false, false, 0);
    etlMembersDescriptor = new MethodDescriptor(methods[6], class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager == null ? (class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager = class$("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManager")) : class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager, false, true, false, false, 0);
    getEJBHomeDescriptor = new MethodDescriptor(methods[7], class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager == null ? (class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager = class$("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManager")) : class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager, false, true, false, false, 0);
    getHandleDescriptor = new MethodDescriptor(methods[8], class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager == null ? (class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager = class$("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManager")) : class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager, false, true, false, false, 0);
    getPrimaryKeyDescriptor = new MethodDescriptor(methods[9], class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager == null ? (class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager = class$("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManager")) : class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager, false, true, false, false, 0);
    isIdenticalDescriptor = new MethodDescriptor(methods[10], class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager == null ? (class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager = class$("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManager")) : class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager, false, true, false, false, 0);
    moveMembersDescriptor = new MethodDescriptor(methods[11], class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager == null ? (class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager = class$("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManager")) : class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager, false, true, false, false, 0);
    removeDescriptor = new MethodDescriptor(methods[12], class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager == null ? (class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager = class$("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManager")) : class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager, false, true, false, false, 0);
    removeMembersAndDescendantsDescriptor = new MethodDescriptor(methods[13], class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager == null ? (class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager = class$("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManager")) : class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager, false, true, false, false, 0);
    setDefaultMemberDescriptor = new MethodDescriptor(methods[14], class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager == null ? (class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager = class$("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManager")) : class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager, false, true, false, false, 0);
    updateHierarchyDescriptor = new MethodDescriptor(methods[15], class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager == null ? (class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager = class$("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManager")) : class$com$sas$solutions$odcs$ejb$interfaces$HierarchyManager, false, true, false, false, 0);
    
    // Set last, so if any line above throws, the flag stays false and the next constructor retries
    // the whole setup instead of leaving some descriptors null.
    initialized = true;
  }
  
  /**
   * Resolves a class by name with Class.forName; callers store the result in the static field so
   * later descriptors reuse it.
   */
  static Class class$(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException exception)
    {
      // Turns the checked exception into an Error so callers need no throws clause; only the
      // message is carried over, not the original exception.
      throw new NoClassDefFoundError(exception.getMessage());
    }
  }
  
  /**
   * Packs hierarchyId, childParents and security into a three-element array in that order, the
   * order the remote side receives them. The invoke result is ignored because the method returns
   * nothing.
   */
  public void addMembers(HierarchyID hierarchyId, ChildParentDTO[] childParents, SecurityDTO security)
    throws RemoteException
  {
    Object[] args;
    
    try
    {
      args = new Object[3];
      args[0] = hierarchyId;
      args[1] = childParents;
      args[2] = security;
      remoteReference.invoke(null, addMembersDescriptor, args, methods[0]); return;
    }
    catch (Error error)
    {
      // Error and RuntimeException are rethrown unchanged. They must be caught before Throwable,
      // or these clauses would be unreachable.
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      // RemoteException is the only checked exception this method declares, so it passes through
      // as is.
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      // Any other checked Throwable from invoke cannot escape a method that declares only
      // RemoteException. It is wrapped in the unchecked RemoteRuntimeException, which carries the
      // original throwable.
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }
  
  public HierarchyDTO copyHierarchy(HierarchyID hierarchyId, HierarchyDTO hierarchy, CopyOptions copyOptions, SecurityDTO security)
    throws RemoteException
  {
    Object[] args;
    
    try
    {
      args = new Object[4];
      args[0] = hierarchyId;
      args[1] = hierarchy;
      args[2] = copyOptions;
      args[3] = security;
      // The returned object is cast to HierarchyDTO. If the remote side returned another type, the
      // ClassCastException leaves through the RuntimeException branch.
      return (HierarchyDTO)remoteReference.invoke(null, copyHierarchyDescriptor, args, methods[1]);
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }
  
  /**
   * The widest call in the interface: six arguments go over in declaration order, from dimensionId
   * first to security last. Every forwarding method that takes a SecurityDTO sends it in the final
   * slot.
   */
  public HierarchyDTO createHierarchy(DimensionID dimensionId, HierarchyDTO hierarchy, ChildParentDTO[] childParents, MemberID memberId, CreateOptions createOptions, SecurityDTO security)
    throws RemoteException
  {
    Object[] args;
    
    try
    {
      args = new Object[6];
      args[0] = dimensionId;
      args[1] = hierarchy;
      args[2] = childParents;
      args[3] = memberId;
      args[4] = createOptions;
      args[5] = security;
      return (HierarchyDTO)remoteReference.invoke(null, createHierarchyDescriptor, args, methods[2]);
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }
  
  /**
   * Same three-slot layout as addMembers, with deleteOptions in the middle slot. It returns
   * nothing, so a failure shows only as an exception.
   */
  public void deleteHierarchy(HierarchyID hierarchyId, DeleteOptions deleteOptions, SecurityDTO security)
    throws RemoteException
  {
    Object[] args;
    
    try
    {
      args = new Object[3];
      args[0] = hierarchyId;
      args[1] = deleteOptions;
      args[2] = security;
      remoteReference.invoke(null, deleteHierarchyDescriptor, args, methods[3]); return;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }
  
  /**
   * The defaultMembers array fills a single slot, so the argument count stays three whatever its
   * length, including zero or null.
   */
  public void etlDefaultMembers(HierarchyID hierarchyId, ETLHierarchyDefaultMemberDTO[] defaultMembers, SecurityDTO security)
    throws RemoteException
  {
    Object[] args;
    
    try
    {
      args = new Object[3];
      args[0] = hierarchyId;
      args[1] = defaultMembers;
      args[2] = security;
      remoteReference.invoke(null, etlDefaultMembersDescriptor, args, methods[4]); return;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }
  
  /**
   * Unlike the member ETL calls, this one is keyed by dimensionId rather than a hierarchy id; four
   * arguments are sent in declaration order.
   */
  public void etlHierarchies(DimensionID dimensionId, ETLHierarchyDTO[] hierarchies, CreateOptions createOptions, SecurityDTO security)
    throws RemoteException
  {
    Object[] args;
    
    try
    {
      args = new Object[4];
      args[0] = dimensionId;
      args[1] = hierarchies;
      args[2] = createOptions;
      args[3] = security;
      remoteReference.invoke(null, etlHierarchiesDescriptor, args, methods[5]); return;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }
  
  /**
   * Uses descriptor and methods entry 6; keep both indices in step with the setup order if the
   * interface changes.
   */
  public void etlMembers(HierarchyID hierarchyId, ETLHierarchyMemberDTO[] members, CreateOptions createOptions, SecurityDTO security)
    throws RemoteException
  {
    Object[] args;
    
    try
    {
      args = new Object[4];
      args[0] = hierarchyId;
      args[1] = members;
      args[2] = createOptions;
      args[3] = security;
      remoteReference.invoke(null, etlMembersDescriptor, args, methods[6]); return;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }
  
  /**
   * No parameters, so an empty array is sent; the result is cast to EJBHome.
   */
  public EJBHome getEJBHome()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      return (EJBHome)remoteReference.invoke(null, getEJBHomeDescriptor, args, methods[7]);
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }
  
  /**
   * Like getEJBHome, this sends no arguments and casts the result, here to Handle.
   */
  public Handle getHandle()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      return (Handle)remoteReference.invoke(null, getHandleDescriptor, args, methods[8]);
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }
  
  /**
   * The result is returned uncast, since the declared type is Object.
   */
  public Object getPrimaryKey()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      return remoteReference.invoke(null, getPrimaryKeyDescriptor, args, methods[9]);
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }
  
  public boolean isIdentical(EJBObject ejbObject)
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[1];
      args[0] = ejbObject;
      // The remote result arrives boxed and is unboxed here. A null result would raise
      // NullPointerException, which leaves through the RuntimeException branch.
      return ((Boolean)remoteReference.invoke(null, isIdenticalDescriptor, args, methods[10])).booleanValue();
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }
  
  /**
   * Same argument shape as addMembers, but routed through moveMembersDescriptor and methods[11].
   */
  public void moveMembers(HierarchyID hierarchyId, ChildParentDTO[] childParents, SecurityDTO security)
    throws RemoteException
  {
    Object[] args;
    
    try
    {
      args = new Object[3];
      args[0] = hierarchyId;
      args[1] = childParents;
      args[2] = security;
      remoteReference.invoke(null, moveMembersDescriptor, args, methods[11]); return;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }
  
  /**
   * The only method that declares a second checked exception, so RemoveException gets its own
   * pass-through branch before the Throwable wrapper.
   */
  public void remove()
    throws RemoteException, RemoveException
  {
    Object[] args;
    
    try
    {
      args = new Object[0];
      remoteReference.invoke(null, removeDescriptor, args, methods[12]); return;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (RemoveException removeException)
    {
      // Without this branch, a RemoveException would be caught by the Throwable clause below and
      // arrive wrapped instead of as the declared type.
      throw removeException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }
  
  /**
   * memberIds travels as a single array argument between the hierarchy id and security.
   */
  public void removeMembersAndDescendants(HierarchyID hierarchyId, MemberID[] memberIds, SecurityDTO security)
    throws RemoteException
  {
    Object[] args;
    
    try
    {
      args = new Object[3];
      args[0] = hierarchyId;
      args[1] = memberIds;
      args[2] = security;
      remoteReference.invoke(null, removeMembersAndDescendantsDescriptor, args, methods[13]); return;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }
  
  /**
   * Sends both the dimension and hierarchy ids ahead of the member id, four arguments in
   * declaration order.
   */
  public void setDefaultMember(DimensionID dimensionId, HierarchyID hierarchyId, MemberID memberId, SecurityDTO security)
    throws RemoteException
  {
    Object[] args;
    
    try
    {
      args = new Object[4];
      args[0] = dimensionId;
      args[1] = hierarchyId;
      args[2] = memberId;
      args[3] = security;
      remoteReference.invoke(null, setDefaultMemberDescriptor, args, methods[14]); return;
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }
  
  /**
   * Takes no separate id argument: the hierarchy DTO goes first, and the HierarchyDTO returned by
   * the remote side is cast and passed back.
   */
  public HierarchyDTO updateHierarchy(HierarchyDTO hierarchy, UpdateOptions updateOptions, SecurityDTO security)
    throws RemoteException
  {
    Object[] args;
    
    try
    {
      args = new Object[3];
      args[0] = hierarchy;
      args[1] = updateOptions;
      args[2] = security;
      return (HierarchyDTO)remoteReference.invoke(null, updateHierarchyDescriptor, args, methods[15]);
    }
    catch (Error error)
    {
      throw error;
    }
    catch (RuntimeException runtimeException)
    {
      throw runtimeException;
    }
    catch (RemoteException remoteException)
    {
      throw remoteException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }
  
  /**
   * Returns the StubInfo's string form instead of the default object identity string.
   */
  public String toString()
  {
    return stubinfo.toString();
  }
}
