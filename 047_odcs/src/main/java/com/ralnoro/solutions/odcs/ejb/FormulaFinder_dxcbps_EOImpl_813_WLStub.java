/*
 * Client-side stub for the formula finder bean that turns each interface call into a remote
 * invocation through a RemoteReference taken from StubInfo. The first constructor call fills the
 * static Method array and one RuntimeMethodDescriptor per remote method under a class-wide lock,
 * and later instances reuse them. Each method packs its arguments into an Object array, passes
 * them with its descriptor and matching Method to invoke, then casts the result. Errors, runtime
 * exceptions and RemoteException pass through unchanged; other checked throwables, except
 * RemoveException from remove, are wrapped in the unchecked RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.services.ejb.FormulaFinder;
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

@SuppressWarnings("deprecation")
final public class FormulaFinder_dxcbps_EOImpl_813_WLStub
  extends Stub
  implements StubInfoIntf, FormulaFinder, EJBObject, com.ralnoro.solutions.odcs.client.services.FormulaFinder, BaseEJBObjectIntf {
  /**
   * Guards the one-time static setup in ensureInitialized; it is read and written only while
   * holding the class lock.
   */
  private static boolean initialized = false;
  /**
   * Remote methods as listed by getRemoteRMIMethods; each stub method uses a fixed index into this
   * array, which must match the index used to build its descriptor.
   */
  private static Method[] methods;
  private static RuntimeMethodDescriptor descriptorFindTargetsByIds;
  /**
   * Cached interface class passed to every descriptor; it is loaded during the first descriptor
   * construction and reused by the rest.
   */
  private static Class formulaFinderClass;
  private final RemoteReference remoteRef;
  private final StubInfo stubinfo;
  private static RuntimeMethodDescriptor descriptorFindTargetsByMember;
  private static RuntimeMethodDescriptor descriptorFindTargetsByDimensions;
  private static RuntimeMethodDescriptor descriptorGetPrimaryKey;
  private static RuntimeMethodDescriptor descriptorRemove;
  private static RuntimeMethodDescriptor descriptorGetEJBHome;
  private static RuntimeMethodDescriptor descriptorIsIdentical;
  private static RuntimeMethodDescriptor descriptorGetHandle;
  public FormulaFinder_dxcbps_EOImpl_813_WLStub(StubInfo stubinfo) {
    super(stubinfo);
    this.stubinfo = stubinfo;
    // Static descriptors are set up before remoteRef is read, so a constructed instance never runs
    // its methods against unset descriptors.
    ensureInitialized(this.stubinfo);
    remoteRef = this.stubinfo.getRemoteRef();
  }
  public StubInfo getStubInfo() {
    return stubinfo;
  }
  private static synchronized void ensureInitialized(StubInfo stubinfo) {
    if (initialized) return;
    // The order of this array decides which Method each index names. Indices 0 through 7 are bound
    // below to member lookup, ID lookup, dimension lookup, getEJBHome, getHandle, getPrimaryKey,
    // isIdentical and remove, and the calls further down pass the same indices.
    methods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));
    // Every descriptor is built with the same flags and interface class; the ternary loads the
    // class only while the cache is still null, which is the case just on this first line.
    descriptorFindTargetsByMember = new MethodDescriptor(methods[0], (formulaFinderClass==null?(formulaFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.FormulaFinder")):formulaFinderClass), false, true, false, false, 0);
    descriptorFindTargetsByIds = new MethodDescriptor(methods[1], (formulaFinderClass==null?(formulaFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.FormulaFinder")):formulaFinderClass), false, true, false, false, 0);
    descriptorFindTargetsByDimensions = new MethodDescriptor(methods[2], (formulaFinderClass==null?(formulaFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.FormulaFinder")):formulaFinderClass), false, true, false, false, 0);
    descriptorGetEJBHome = new MethodDescriptor(methods[3], (formulaFinderClass==null?(formulaFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.FormulaFinder")):formulaFinderClass), false, true, false, false, 0);
    descriptorGetHandle = new MethodDescriptor(methods[4], (formulaFinderClass==null?(formulaFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.FormulaFinder")):formulaFinderClass), false, true, false, false, 0);
    descriptorGetPrimaryKey = new MethodDescriptor(methods[5], (formulaFinderClass==null?(formulaFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.FormulaFinder")):formulaFinderClass), false, true, false, false, 0);
    descriptorIsIdentical = new MethodDescriptor(methods[6], (formulaFinderClass==null?(formulaFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.FormulaFinder")):formulaFinderClass), false, true, false, false, 0);
    descriptorRemove = new MethodDescriptor(methods[7], (formulaFinderClass==null?(formulaFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.FormulaFinder")):formulaFinderClass), false, true, false, false, 0);
    // Set last, so if any lookup above throws, the next constructor call retries the whole setup.
    initialized = true;
  }
  /**
   * Turns a missing class into NoClassDefFoundError, an Error, so the failure can escape the
   * static setup and the constructor without a throws clause.
   */
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  /**
   * Arguments go into the array in declaration order. The target object passed to invoke is null
   * in every method of this stub, and the result is cast to the DTO array type.
   */
  public FormulaTargetDTO[] findFormulaTargets(DimensionID parm1, MemberID parm2, Locator parm3, SecurityDTO parm4) throws RemoteException {
    Object _wl_obj = null;
    try {
      Object[] _wl_args = new Object[4];
      _wl_args[0] = parm1;
      _wl_args[1] = parm2;
      _wl_args[2] = parm3;
      _wl_args[3] = parm4;
      return (FormulaTargetDTO[]) remoteRef.invoke(_wl_obj, descriptorFindTargetsByMember, _wl_args, methods[0]);
    }
    catch (Error e) {
      throw e;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Throwable e) {
      // Only checked throwables other than RemoteException reach here; they surface as the
      // unchecked RemoteRuntimeException with the cause kept.
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  public FormulaTargetDTO[] findFormulaTargets(FormulaTargetID[] parm1, Locator parm2, SecurityDTO parm3) throws RemoteException {
    Object _wl_obj = null;
    try {
      Object[] _wl_args = new Object[3];
      _wl_args[0] = parm1;
      _wl_args[1] = parm2;
      _wl_args[2] = parm3;
      return (FormulaTargetDTO[]) remoteRef.invoke(_wl_obj, descriptorFindTargetsByIds, _wl_args, methods[1]);
    }
    catch (Error e) {
      throw e;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  public FormulaTargetDTO[][] findFormulaTargetsByDimension(DimensionID[] parm1, Locator parm2, SecurityDTO parm3) throws RemoteException {
    Object _wl_obj = null;
    try {
      Object[] _wl_args = new Object[3];
      _wl_args[0] = parm1;
      _wl_args[1] = parm2;
      _wl_args[2] = parm3;
      // The result is cast to a two-dimensional array; a mismatched reply type would raise
      // ClassCastException, which passes out unchanged as a RuntimeException.
      return (FormulaTargetDTO[][]) remoteRef.invoke(_wl_obj, descriptorFindTargetsByDimensions, _wl_args, methods[2]);
    }
    catch (Error e) {
      throw e;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  /**
   * getEJBHome, getHandle and getPrimaryKey send empty argument arrays and differ only in
   * descriptor, index and result cast.
   */
  public EJBHome getEJBHome() throws RemoteException {
    Object _wl_obj = null;
    try {
      Object[] _wl_args = new Object[0];
      return (EJBHome) remoteRef.invoke(_wl_obj, descriptorGetEJBHome, _wl_args, methods[3]);
    }
    catch (Error e) {
      throw e;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  public Handle getHandle() throws RemoteException {
    Object _wl_obj = null;
    try {
      Object[] _wl_args = new Object[0];
      return (Handle) remoteRef.invoke(_wl_obj, descriptorGetHandle, _wl_args, methods[4]);
    }
    catch (Error e) {
      throw e;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  public Object getPrimaryKey() throws RemoteException {
    Object _wl_obj = null;
    try {
      Object[] _wl_args = new Object[0];
      return (Object) remoteRef.invoke(_wl_obj, descriptorGetPrimaryKey, _wl_args, methods[5]);
    }
    catch (Error e) {
      throw e;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  public boolean isIdentical(EJBObject parm1) throws RemoteException {
    Object _wl_obj = null;
    try {
      Object[] _wl_args = new Object[1];
      _wl_args[0] = parm1;
      // The boxed Boolean result is unboxed on return, so a null reply would raise
      // NullPointerException.
      return (Boolean) remoteRef.invoke(_wl_obj, descriptorIsIdentical, _wl_args, methods[6]);
    }
    catch (Error e) {
      throw e;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  public void remove() throws RemoteException, RemoveException {
    Object _wl_obj = null;
    try {
      Object[] _wl_args = new Object[0];
      remoteRef.invoke(_wl_obj, descriptorRemove, _wl_args, methods[7]);
    }
    catch (Error e) {
      throw e;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (RemoteException e) {
      throw e;
    }
    catch (RemoveException e) {
      throw e;
    }
    catch (Throwable e) {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  /**
   * The text comes from StubInfo rather than from the remote object, so no remote call is made.
   */
  public String toString() {
    return stubinfo.toString();
  }
}
