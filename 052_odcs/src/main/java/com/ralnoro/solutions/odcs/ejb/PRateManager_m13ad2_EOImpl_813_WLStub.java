/*
 * Client-side proxy that forwards the PRateManager business calls and the standard EJBObject calls
 * over WebLogic RMI. Each public method packs its arguments into an Object array in parameter
 * order. It hands that array to the RemoteReference taken from the StubInfo, together with a
 * per-method descriptor and the matching reflected Method. The descriptors and the Method array
 * are static and are built once by ensureInitialized, which the constructor runs before it reads
 * the reference, so every instance shares them. Errors, runtime exceptions and RemoteException
 * reach the caller unchanged, while any other throwable comes back wrapped in
 * RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.ejb.interfaces.PRateManager;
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
 * Final, so the forwarding cannot be overridden; PRateManager supplies the copy, create, delete
 * and update calls, and EJBObject supplies getEJBHome, getHandle, getPrimaryKey, isIdentical and
 * remove.
 */
public final class PRateManager_m13ad2_EOImpl_813_WLStub
  extends Stub
  implements StubInfoIntf, PRateManager, EJBObject, BaseEJBObjectIntf
{
  /**
   * Per-instance reference read from the StubInfo in the constructor; every call method in this
   * class ends in its invoke.
   */
  private final RemoteReference remoteRef;
  /**
   * Each descriptor field is static and shared by all instances; it is assigned once in
   * ensureInitialized and stays null until the first constructor has run.
   */
  private static RuntimeMethodDescriptor copyPRateGroupDescriptor;
  private static RuntimeMethodDescriptor removeDescriptor;
  private static RuntimeMethodDescriptor isIdenticalDescriptor;
  private static RuntimeMethodDescriptor copyPRatesDescriptor;
  private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
  private static RuntimeMethodDescriptor createPRateGroupDescriptor;
  private static RuntimeMethodDescriptor createPRateGroupsDescriptor;
  private static RuntimeMethodDescriptor createPRateSetsDescriptor;
  /**
   * Cached Class for the PRateManager interface; the first descriptor built loads it, and the
   * other sixteen reuse the cached value.
   */
  private static Class classPRateManager;
  /**
   * Reflected remote methods in the order Utilities.getRemoteRMIMethods returns them. Each call
   * passes methods[i] alongside the descriptor built from the same index i, so the descriptor and
   * the Method always describe the same method.
   */
  private static Method[] methods;
  private static RuntimeMethodDescriptor createPRatesDescriptor;
  private static RuntimeMethodDescriptor updatePRateSetsDescriptor;
  private static RuntimeMethodDescriptor updatePRateGroupsDescriptor;
  private static RuntimeMethodDescriptor getEJBHomeDescriptor;
  private static RuntimeMethodDescriptor getHandleDescriptor;
  /**
   * Set only as the last step of ensureInitialized, so an exception part way through leaves it
   * false and the next constructor runs the whole setup again.
   */
  private static boolean initialized;
  private static RuntimeMethodDescriptor updatePRatesDescriptor;
  /**
   * Kept for getStubInfo and toString; the superclass constructor receives the same object.
   */
  private final StubInfo stubinfo;
  private static RuntimeMethodDescriptor deletePRateSetsDescriptor;
  private static RuntimeMethodDescriptor deletePRatesDescriptor;
  private static RuntimeMethodDescriptor deletePRateGroupsDescriptor;

  /**
   * Takes the StubInfo that supplies both the remote reference and the interface list used to
   * build the static descriptors.
   */
  public PRateManager_m13ad2_EOImpl_813_WLStub(StubInfo paramStubInfo)
  {
    // Java requires the superclass constructor to run first, before any field of this class is
    // assigned.
    super(paramStubInfo);
    this.stubinfo = paramStubInfo;
    // Must run before any call on this stub, because every call method reads the static
    // descriptors and the methods array that this fills in.
    ensureInitialized(this.stubinfo);
    this.remoteRef = this.stubinfo.getRemoteRef();
  }

  public StubInfo getStubInfo()
  {
    return this.stubinfo;
  }

  // Resolves the remote methods once and builds a descriptor for each of them.
  private static synchronized void ensureInitialized(StubInfo paramStubInfo)
  {
    // The method is synchronized on the class, so when several instances are constructed at once
    // the descriptors are built only once; every later call returns here immediately.
    if (initialized) {
      return;
    }

    // Interfaces are resolved through the StubInfo's own class loader, and because the results are
    // static, the first StubInfo seen decides the method list for every later instance.
    Class[] arrayOfClass1 = paramStubInfo.getInterfaces(paramStubInfo.getClassLoader());
    // The rest of the setup indexes this array from 0 to 16, so it relies on at least seventeen
    // remote methods being returned.
    methods = Utilities.getRemoteRMIMethods(arrayOfClass1);

    // The indices below follow the alphabetical order of the method names, from copyPRateGroup at
    // 0 to updatePRates at 16, and each call method passes the same index as its Method argument.
    copyPRateGroupDescriptor = new MethodDescriptor(methods[0],
      classPRateManager == null
      ? (classPRateManager = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.PRateManager"))
      : classPRateManager, false, true, false, false, 0);

    copyPRatesDescriptor = new MethodDescriptor(methods[1],
      classPRateManager == null
      ? (classPRateManager = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.PRateManager"))
      : classPRateManager, false, true, false, false, 0);

    createPRateGroupDescriptor = new MethodDescriptor(methods[2],
      classPRateManager == null
      ? (classPRateManager = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.PRateManager"))
      : classPRateManager, false, true, false, false, 0);

    createPRateGroupsDescriptor = new MethodDescriptor(methods[3],
      classPRateManager == null
      ? (classPRateManager = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.PRateManager"))
      : classPRateManager, false, true, false, false, 0);

    createPRateSetsDescriptor = new MethodDescriptor(methods[4],
      classPRateManager == null
      ? (classPRateManager = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.PRateManager"))
      : classPRateManager, false, true, false, false, 0);

    createPRatesDescriptor = new MethodDescriptor(methods[5],
      classPRateManager == null
      ? (classPRateManager = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.PRateManager"))
      : classPRateManager, false, true, false, false, 0);

    deletePRateGroupsDescriptor = new MethodDescriptor(methods[6],
      classPRateManager == null
      ? (classPRateManager = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.PRateManager"))
      : classPRateManager, false, true, false, false, 0);

    deletePRateSetsDescriptor = new MethodDescriptor(methods[7],
      classPRateManager == null
      ? (classPRateManager = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.PRateManager"))
      : classPRateManager, false, true, false, false, 0);

    deletePRatesDescriptor = new MethodDescriptor(methods[8],
      classPRateManager == null
      ? (classPRateManager = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.PRateManager"))
      : classPRateManager, false, true, false, false, 0);

    // Indices 9 to 13 are the EJBObject methods, sorted in among the PRateManager ones by name;
    // they get the same flags as the business methods.
    getEJBHomeDescriptor = new MethodDescriptor(methods[9],
      classPRateManager == null
      ? (classPRateManager = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.PRateManager"))
      : classPRateManager, false, true, false, false, 0);

    getHandleDescriptor = new MethodDescriptor(methods[10],
      classPRateManager == null
      ? (classPRateManager = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.PRateManager"))
      : classPRateManager, false, true, false, false, 0);

    getPrimaryKeyDescriptor = new MethodDescriptor(methods[11],
      classPRateManager == null
      ? (classPRateManager = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.PRateManager"))
      : classPRateManager, false, true, false, false, 0);

    isIdenticalDescriptor = new MethodDescriptor(methods[12],
      classPRateManager == null
      ? (classPRateManager = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.PRateManager"))
      : classPRateManager, false, true, false, false, 0);

    removeDescriptor = new MethodDescriptor(methods[13],
      classPRateManager == null
      ? (classPRateManager = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.PRateManager"))
      : classPRateManager, false, true, false, false, 0);

    updatePRateGroupsDescriptor = new MethodDescriptor(methods[14],
      classPRateManager == null
      ? (classPRateManager = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.PRateManager"))
      : classPRateManager, false, true, false, false, 0);

    updatePRateSetsDescriptor = new MethodDescriptor(methods[15],
      classPRateManager == null
      ? (classPRateManager = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.PRateManager"))
      : classPRateManager, false, true, false, false, 0);

    updatePRatesDescriptor = new MethodDescriptor(methods[16],
      classPRateManager == null
      ? (classPRateManager = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.PRateManager"))
      : classPRateManager, false, true, false, false, 0);

    // Reached only if all seventeen descriptors were built without throwing.
    initialized = true;
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError carrying only its message,
   * so the lazy loads inside the descriptor expressions need no try block. Class.forName with one
   * argument uses the loader of this class, not the StubInfo's loader.
   */
  static Class classForName(String paramString)
  {
    try {
      return Class.forName(paramString);
    } catch (ClassNotFoundException localClassNotFoundException) {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }

  /**
   * Sends six arguments in parameter order; they travel by position, so this array must keep the
   * same order as the remote method's parameters.
   */
  public PRateGroupDTO copyPRateGroup(PRateGroupID paramPRateGroupID, String paramString1, String paramString2, LocaleID paramLocaleID, CopyOptions paramCopyOptions, SecurityDTO paramSecurityDTO)
    throws RemoteException
  {
    Object localObject1 = null;
    try
    {
      Object[] arrayOfObject = new Object[6];
      arrayOfObject[0] = paramPRateGroupID;
      arrayOfObject[1] = paramString1;
      arrayOfObject[2] = paramString2;
      arrayOfObject[3] = paramLocaleID;
      arrayOfObject[4] = paramCopyOptions;
      arrayOfObject[5] = paramSecurityDTO;

      // invoke returns a plain Object that is cast to the declared result type; a reply of another
      // type fails here with ClassCastException, and the RuntimeException branch rethrows it
      // unchanged.
      return (PRateGroupDTO)this.remoteRef.invoke(null, copyPRateGroupDescriptor, arrayOfObject, methods[0]);
    }
    catch (Error localError)
    {
      // The three rethrowing branches must come before the Throwable branch, which would otherwise
      // catch them first and wrap them; Java would also reject the later, narrower catches as
      // unreachable.
      throw localError;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Throwable localThrowable) {
      // Only a checked throwable that the signature does not declare reaches here, and it is
      // wrapped with the fixed message so the caller gets an unchecked exception holding the
      // original.
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  /**
   * Sends the two set IDs as the first and second arguments, ahead of the options and the security
   * object.
   */
  public void copyPRates(PRateSetID paramPRateSetID1, PRateSetID paramPRateSetID2, CopyOptions paramCopyOptions, SecurityDTO paramSecurityDTO)
    throws RemoteException
  {
    Object localObject1 = null;
    try
    {
      Object[] arrayOfObject = new Object[4];
      arrayOfObject[0] = paramPRateSetID1;
      arrayOfObject[1] = paramPRateSetID2;
      arrayOfObject[2] = paramCopyOptions;
      arrayOfObject[3] = paramSecurityDTO;

      // A void call: the result of invoke is discarded, and the method returns once the remote
      // side has returned.
      this.remoteRef.invoke(null, copyPRatesDescriptor, arrayOfObject, methods[1]);
    }
    catch (Error localError)
    {
      throw localError;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Throwable localThrowable) {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  /**
   * The nested PRateDTO[][] travels as one element of the argument array, so there are five
   * entries even though the rates are grouped per set.
   */
  public PRateGroupDTO createPRateGroup(PRateGroupDTO paramPRateGroupDTO, PRateSetDTO[] paramArrayOfPRateSetDTO, PRateDTO[][] paramArrayOfPRateDTO, CreateOptions paramCreateOptions, SecurityDTO paramSecurityDTO)
    throws RemoteException
  {
    Object localObject1 = null;
    try
    {
      Object[] arrayOfObject = new Object[5];
      arrayOfObject[0] = paramPRateGroupDTO;
      arrayOfObject[1] = paramArrayOfPRateSetDTO;
      arrayOfObject[2] = paramArrayOfPRateDTO;
      arrayOfObject[3] = paramCreateOptions;
      arrayOfObject[4] = paramSecurityDTO;

      // The single group the remote side returns is cast back to PRateGroupDTO.
      return (PRateGroupDTO)this.remoteRef.invoke(null, createPRateGroupDescriptor, arrayOfObject, methods[2]);
    }
    catch (Error localError)
    {
      throw localError;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Throwable localThrowable) {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  /**
   * Sends the whole group array as one argument, so the remote side handles the batch in a single
   * call.
   */
  public PRateGroupDTO[] createPRateGroups(PRateGroupDTO[] paramArrayOfPRateGroupDTO, CreateOptions paramCreateOptions, SecurityDTO paramSecurityDTO)
    throws RemoteException
  {
    Object localObject1 = null;
    try
    {
      Object[] arrayOfObject = new Object[3];
      arrayOfObject[0] = paramArrayOfPRateGroupDTO;
      arrayOfObject[1] = paramCreateOptions;
      arrayOfObject[2] = paramSecurityDTO;

      // The reply is cast to PRateGroupDTO[] as a whole array.
      return (PRateGroupDTO[])this.remoteRef.invoke(null, createPRateGroupsDescriptor, arrayOfObject, methods[3]);
    }
    catch (Error localError)
    {
      throw localError;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Throwable localThrowable) {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  /**
   * The set array and the nested rate array go as two separate entries; the pairing between sets
   * and rows of rates is left to the remote side.
   */
  public PRateSetDTO[] createPRateSets(PRateSetDTO[] paramArrayOfPRateSetDTO, PRateDTO[][] paramArrayOfPRateDTO, CreateOptions paramCreateOptions, SecurityDTO paramSecurityDTO)
    throws RemoteException
  {
    Object localObject1 = null;
    try
    {
      Object[] arrayOfObject = new Object[4];
      arrayOfObject[0] = paramArrayOfPRateSetDTO;
      arrayOfObject[1] = paramArrayOfPRateDTO;
      arrayOfObject[2] = paramCreateOptions;
      arrayOfObject[3] = paramSecurityDTO;

      // The reply is cast to PRateSetDTO[].
      return (PRateSetDTO[])this.remoteRef.invoke(null, createPRateSetsDescriptor, arrayOfObject, methods[4]);
    }
    catch (Error localError)
    {
      throw localError;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Throwable localThrowable) {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  /**
   * Sends the target set ID first and the rate array second.
   */
  public PRateDTO[] createPRates(PRateSetID paramPRateSetID, PRateDTO[] paramArrayOfPRateDTO, CreateOptions paramCreateOptions, SecurityDTO paramSecurityDTO)
    throws RemoteException
  {
    Object localObject1 = null;
    try
    {
      Object[] arrayOfObject = new Object[4];
      arrayOfObject[0] = paramPRateSetID;
      arrayOfObject[1] = paramArrayOfPRateDTO;
      arrayOfObject[2] = paramCreateOptions;
      arrayOfObject[3] = paramSecurityDTO;

      // The reply is cast to PRateDTO[].
      return (PRateDTO[])this.remoteRef.invoke(null, createPRatesDescriptor, arrayOfObject, methods[5]);
    }
    catch (Error localError)
    {
      throw localError;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Throwable localThrowable) {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  /**
   * Sends the ID array, the delete options and the security object as three entries.
   */
  public void deletePRateGroups(PRateGroupID[] paramArrayOfPRateGroupID, DeleteOptions paramDeleteOptions, SecurityDTO paramSecurityDTO)
    throws RemoteException
  {
    Object localObject1 = null;
    try
    {
      Object[] arrayOfObject = new Object[3];
      arrayOfObject[0] = paramArrayOfPRateGroupID;
      arrayOfObject[1] = paramDeleteOptions;
      arrayOfObject[2] = paramSecurityDTO;

      // A void call: only a thrown exception tells the caller that the delete failed.
      this.remoteRef.invoke(null, deletePRateGroupsDescriptor, arrayOfObject, methods[6]);
    }
    catch (Error localError)
    {
      throw localError;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Throwable localThrowable) {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  /**
   * Same layout as deletePRateGroups, with set IDs in place of group IDs.
   */
  public void deletePRateSets(PRateSetID[] paramArrayOfPRateSetID, DeleteOptions paramDeleteOptions, SecurityDTO paramSecurityDTO)
    throws RemoteException
  {
    Object localObject1 = null;
    try
    {
      Object[] arrayOfObject = new Object[3];
      arrayOfObject[0] = paramArrayOfPRateSetID;
      arrayOfObject[1] = paramDeleteOptions;
      arrayOfObject[2] = paramSecurityDTO;

      this.remoteRef.invoke(null, deletePRateSetsDescriptor, arrayOfObject, methods[7]);
    }
    catch (Error localError)
    {
      throw localError;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Throwable localThrowable) {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  /**
   * Unlike the other deletes, this takes a set ID and the rate DTOs themselves rather than an ID
   * array.
   */
  public void deletePRates(PRateSetID paramPRateSetID, PRateDTO[] paramArrayOfPRateDTO, DeleteOptions paramDeleteOptions, SecurityDTO paramSecurityDTO)
    throws RemoteException
  {
    Object localObject1 = null;
    try
    {
      Object[] arrayOfObject = new Object[4];
      arrayOfObject[0] = paramPRateSetID;
      arrayOfObject[1] = paramArrayOfPRateDTO;
      arrayOfObject[2] = paramDeleteOptions;
      arrayOfObject[3] = paramSecurityDTO;

      // The result of invoke is ignored because the method returns nothing.
      this.remoteRef.invoke(null, deletePRatesDescriptor, arrayOfObject, methods[8]);
    }
    catch (Error localError)
    {
      throw localError;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Throwable localThrowable) {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  /**
   * No parameters, but invoke still receives an argument array, here an empty one.
   */
  public EJBHome getEJBHome()
    throws RemoteException
  {
    Object localObject1 = null;
    try {
      Object[] arrayOfObject = new Object[0];

      // The home comes from the remote side and is cast to EJBHome.
      return (EJBHome)this.remoteRef.invoke(null, getEJBHomeDescriptor, arrayOfObject, methods[9]);
    }
    catch (Error localError)
    {
      throw localError;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Throwable localThrowable) {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  /**
   * Like getEJBHome, this sends an empty argument array.
   */
  public Handle getHandle()
    throws RemoteException
  {
    Object localObject1 = null;
    try {
      Object[] arrayOfObject = new Object[0];

      // The reply is cast to Handle.
      return (Handle)this.remoteRef.invoke(null, getHandleDescriptor, arrayOfObject, methods[10]);
    }
    catch (Error localError)
    {
      throw localError;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Throwable localThrowable) {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  /**
   * The cast to Object changes nothing; the key comes back as whatever type the remote side
   * returns.
   */
  public Object getPrimaryKey()
    throws RemoteException
  {
    Object localObject1 = null;
    try {
      Object[] arrayOfObject = new Object[0];

      return (Object)this.remoteRef.invoke(null, getPrimaryKeyDescriptor, arrayOfObject, methods[11]);
    }
    catch (Error localError)
    {
      throw localError;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Throwable localThrowable) {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  /**
   * The EJBObject argument is sent across and compared on the remote side, not by comparing
   * references locally.
   */
  public boolean isIdentical(EJBObject paramEJBObject)
    throws RemoteException
  {
    Object localObject1 = null;
    try
    {
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = paramEJBObject;

      // The boolean result arrives boxed as a Boolean and is unboxed here before it is returned.
      return ((Boolean)this.remoteRef.invoke(null, isIdenticalDescriptor, arrayOfObject, methods[12])).booleanValue();
    }
    catch (Error localError)
    {
      throw localError;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Throwable localThrowable) {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  /**
   * Unlike the other calls, this declares RemoveException, so that exception gets its own catch
   * branch.
   */
  public void remove()
    throws RemoteException, RemoveException
  {
    Object localObject1 = null;
    try {
      Object[] arrayOfObject = new Object[0];

      this.remoteRef.invoke(null, removeDescriptor, arrayOfObject, methods[13]);
    }
    catch (Error localError)
    {
      throw localError;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (RemoveException localRemoveException) {
      // It must sit before the Throwable branch so that a RemoveException reaches the caller as
      // itself instead of being wrapped in RemoteRuntimeException.
      throw localRemoveException;
    } catch (Throwable localThrowable) {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  /**
   * Sends the group array, the update options and the security object as three entries.
   */
  public PRateGroupDTO[] updatePRateGroups(PRateGroupDTO[] paramArrayOfPRateGroupDTO, UpdateOptions paramUpdateOptions, SecurityDTO paramSecurityDTO)
    throws RemoteException
  {
    Object localObject1 = null;
    try
    {
      Object[] arrayOfObject = new Object[3];
      arrayOfObject[0] = paramArrayOfPRateGroupDTO;
      arrayOfObject[1] = paramUpdateOptions;
      arrayOfObject[2] = paramSecurityDTO;

      // The reply is cast to PRateGroupDTO[].
      return (PRateGroupDTO[])this.remoteRef.invoke(null, updatePRateGroupsDescriptor, arrayOfObject, methods[14]);
    }
    catch (Error localError)
    {
      throw localError;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Throwable localThrowable) {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  /**
   * Same shape as updatePRateGroups, but for sets.
   */
  public PRateSetDTO[] updatePRateSets(PRateSetDTO[] paramArrayOfPRateSetDTO, UpdateOptions paramUpdateOptions, SecurityDTO paramSecurityDTO)
    throws RemoteException
  {
    Object localObject1 = null;
    try
    {
      Object[] arrayOfObject = new Object[3];
      arrayOfObject[0] = paramArrayOfPRateSetDTO;
      arrayOfObject[1] = paramUpdateOptions;
      arrayOfObject[2] = paramSecurityDTO;

      // The reply is cast to PRateSetDTO[].
      return (PRateSetDTO[])this.remoteRef.invoke(null, updatePRateSetsDescriptor, arrayOfObject, methods[15]);
    }
    catch (Error localError)
    {
      throw localError;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Throwable localThrowable) {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  /**
   * Sends the set ID first and the rates second, the same layout as createPRates and deletePRates.
   */
  public void updatePRates(PRateSetID paramPRateSetID, PRateDTO[] paramArrayOfPRateDTO, UpdateOptions paramUpdateOptions, SecurityDTO paramSecurityDTO)
    throws RemoteException
  {
    Object localObject1 = null;
    try
    {
      Object[] arrayOfObject = new Object[4];
      arrayOfObject[0] = paramPRateSetID;
      arrayOfObject[1] = paramArrayOfPRateDTO;
      arrayOfObject[2] = paramUpdateOptions;
      arrayOfObject[3] = paramSecurityDTO;

      // A void call: the result of invoke is discarded.
      this.remoteRef.invoke(null, updatePRatesDescriptor, arrayOfObject, methods[16]);
    }
    catch (Error localError)
    {
      throw localError;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Throwable localThrowable) {
      throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
    }
  }

  /**
   * Delegates to the StubInfo, so the text is whatever the StubInfo reports rather than the
   * default Object form.
   */
  public String toString()
  {
    return this.stubinfo.toString();
  }
}
