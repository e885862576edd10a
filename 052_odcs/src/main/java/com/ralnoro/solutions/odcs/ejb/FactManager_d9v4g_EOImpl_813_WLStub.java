/*
 * Acts as the client-side proxy for the FactManager EJB. Each interface method packs its arguments
 * into an Object array and forwards them through a RemoteReference, together with a per-method
 * descriptor and the matching reflective Method. The descriptors and the Method array are static
 * and shared by every instance, and the first construction of any instance builds them under the
 * class lock, so no call can happen before that. Results come back as Object and are cast or
 * unboxed to the declared return type. Errors, RuntimeExceptions and RemoteExceptions (plus
 * RemoveException for remove) pass through unchanged, and any other Throwable is wrapped in
 * RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.ejb.interfaces.FactManager;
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
 * Besides FactManager, implements EJBObject and the base EJB-object interface, so the lifecycle
 * calls getEJBHome, getHandle, getPrimaryKey, isIdentical and remove are forwarded remotely like
 * the business methods instead of being answered locally.
 */
public final class FactManager_d9v4g_EOImpl_813_WLStub extends Stub
    implements StubInfoIntf, FactManager, EJBObject, BaseEJBObjectIntf {

  /**
   * The StubInfo supplies both the remote reference and the interfaces whose methods fill the
   * shared descriptor table.
   */
  public FactManager_d9v4g_EOImpl_813_WLStub(StubInfo stubInfo) {
    super(stubInfo);
    this.stubinfo = stubInfo;
    // Must run before any method of this stub is called, because every forwarding method reads the
    // static descriptors and the methods array that this call fills in; for every instance after
    // the first it returns at once.
    ensureInitialized(this.stubinfo);
    // Captured into a final field, so each instance stays bound to the reference its StubInfo held
    // at construction time.
    remoteRef = this.stubinfo.getRemoteRef();
  }

  /**
   * Returns the same StubInfo passed to the constructor, as StubInfoIntf requires.
   */
  public StubInfo getStubInfo() {
    return stubinfo;
  }

  // Builds the shared method descriptors once, on first stub creation.
  private static synchronized void ensureInitialized(StubInfo stubInfo) {
    // Because the method is static synchronized, concurrent first constructions are serialized and
    // only the first caller does the work; the flag is set last, so an exception partway leaves it
    // false and the next construction starts over.
    if (initialized)
      return;
    // The interfaces are loaded through the StubInfo's own class loader. Every descriptor below is
    // paired by position with an entry of this array, and the forwarding methods pass methods[k]
    // next to the descriptor built from it, so the two sets of indices must stay in step or a call
    // would carry a mismatched descriptor and Method.
    methods = Utilities.getRemoteRMIMethods(stubInfo.getInterfaces(stubInfo.getClassLoader()));
    // The ternary resolves the FactManager interface class on first use and caches it in
    // factManagerClass, so this line loads it and every later line reuses the cached Class. The
    // trailing flag and count arguments are identical on all eighteen descriptor lines.
    copyFactsDescriptor = new MethodDescriptor(methods[0],factManagerClass == null ? (factManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.FactManager")) : factManagerClass, false, true, false, false, 0);
    createFactSetsDescriptor = new MethodDescriptor(methods[1],factManagerClass == null ? (factManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.FactManager")) : factManagerClass, false, true, false, false, 0);
    createFactsDescriptor = new MethodDescriptor(methods[2],factManagerClass == null ? (factManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.FactManager")) : factManagerClass, false, true, false, false, 0);
    deleteFactSetsDescriptor = new MethodDescriptor(methods[3],factManagerClass == null ? (factManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.FactManager")) : factManagerClass, false, true, false, false, 0);
    deleteFactsDescriptor = new MethodDescriptor(methods[4],factManagerClass == null ? (factManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.FactManager")) : factManagerClass, false, true, false, false, 0);
    // Indices 4 through 7 all belong to overloads of deleteFacts, told apart only by their
    // position in the methods array; each overload must keep using its own index.
    deleteFactsStringDescriptor = new MethodDescriptor(methods[5],factManagerClass == null ? (factManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.FactManager")) : factManagerClass, false, true, false, false, 0);
    deleteFactsDtosDescriptor = new MethodDescriptor(methods[6],factManagerClass == null ? (factManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.FactManager")) : factManagerClass, false, true, false, false, 0);
    deleteFactsMemberIdsDescriptor = new MethodDescriptor(methods[7],factManagerClass == null ? (factManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.FactManager")) : factManagerClass, false, true, false, false, 0);
    // Indices 8 to 10, 12 and 13 cover the EJBObject lifecycle methods, described against the same
    // FactManager class as the business methods.
    getEJBHomeDescriptor = new MethodDescriptor(methods[8],factManagerClass == null ? (factManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.FactManager")) : factManagerClass, false, true, false, false, 0);
    getHandleDescriptor = new MethodDescriptor(methods[9],factManagerClass == null ? (factManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.FactManager")) : factManagerClass, false, true, false, false, 0);
    getPrimaryKeyDescriptor = new MethodDescriptor(methods[10],factManagerClass == null ? (factManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.FactManager")) : factManagerClass, false, true, false, false, 0);
    importFactsDescriptor = new MethodDescriptor(methods[11],factManagerClass == null ? (factManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.FactManager")) : factManagerClass, false, true, false, false, 0);
    isIdenticalDescriptor = new MethodDescriptor(methods[12],factManagerClass == null ? (factManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.FactManager")) : factManagerClass, false, true, false, false, 0);
    removeDescriptor = new MethodDescriptor(methods[13],factManagerClass == null ? (factManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.FactManager")) : factManagerClass, false, true, false, false, 0);
    setFactsDescriptor = new MethodDescriptor(methods[14],factManagerClass == null ? (factManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.FactManager")) : factManagerClass, false, true, false, false, 0);
    updateFactMemberIdsDescriptor = new MethodDescriptor(methods[15],factManagerClass == null ? (factManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.FactManager")) : factManagerClass, false, true, false, false, 0);
    updateFactObjectIdsDescriptor = new MethodDescriptor(methods[16],factManagerClass == null ? (factManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.FactManager")) : factManagerClass, false, true, false, false, 0);
    updateFactSetsDescriptor = new MethodDescriptor(methods[17],factManagerClass == null ? (factManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.FactManager")) : factManagerClass, false, true, false, false, 0);
    // Assigned only after all eighteen descriptors exist, so a later call that finds the flag true
    // also finds every descriptor assigned.
    initialized = true;
  }

  /**
   * Turns a missing class into an unchecked NoClassDefFoundError, so the descriptor lines in
   * ensureInitialized need no try block or throws clause.
   */
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException classnotfoundexception) {
      // Only the message of the original exception is kept; the exception object itself is not
      // attached to the new error.
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }

  /**
   * Both FactSetIDs are sent in the order given, followed by the options and security data;
   * arguments are positional, so this array order must match the remote method's parameter order.
   * The invoke result is ignored because nothing is returned.
   */
  public void copyFacts(FactSetID factsetid, FactSetID factsetid1, CopyOptions copyoptions, SecurityDTO securitydto) throws RemoteException
  {
    Object obj = null;
    try {
      Object[] aobj = { factsetid, factsetid1, copyoptions, securitydto };
      remoteRef.invoke(null, copyFactsDescriptor, aobj, methods[0]);
      return;
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    } catch (RemoteException remoteexception) {
      throw remoteexception;
    } catch (Throwable throwable) {
      // Wraps any remaining Throwable, which the declared throws clause could not carry, with the
      // fixed message "Unexpected Exception" and the original as cause.
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  public FactSetDTO[] createFactSets(FactSetDTO[] afactsetdto, CreateOptions createoptions, SecurityDTO securitydto) throws RemoteException
  {
    Object obj = null;
    try {
      Object[] aobj = { afactsetdto, createoptions, securitydto };
      // The remote result arrives as Object and is cast to FactSetDTO[]; a null result stays null,
      // while a result of another type raises ClassCastException, which the RuntimeException
      // clause passes on unchanged.
      return (FactSetDTO[])remoteRef.invoke(null, createFactSetsDescriptor, aobj, methods[1]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    } catch (RemoteException remoteexception) {
      throw remoteexception;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  public FactDTO[] createFacts(FactSetID factsetid, FactDTO[] afactdto, CreateOptions createoptions, SecurityDTO securitydto) throws RemoteException
  {
    Object obj = null;
    try {
      Object[] aobj = { factsetid, afactdto, createoptions, securitydto };
      // Argument order is set ID, fact array, options, then security data; the returned array is
      // cast the same way as in createFactSets.
      return (FactDTO[])remoteRef.invoke(null, createFactsDescriptor, aobj, methods[2]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    } catch (RemoteException remoteexception) {
      throw remoteexception;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  public void deleteFactSets(FactSetID[] afactsetid, DeleteOptions deleteoptions, SecurityDTO securitydto) throws RemoteException
  {
    Object obj = null;
    try {
      Object[] aobj = { afactsetid, deleteoptions, securitydto };
      // Sends the whole FactSetID array as one element of the argument array, not spread into
      // separate arguments.
      remoteRef.invoke(null, deleteFactSetsDescriptor, aobj, methods[3]);
      return;
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    } catch (RemoteException remoteexception) {
      throw remoteexception;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  public void deleteFacts(FactSetID factsetid, DeleteOptions deleteoptions, SecurityDTO securitydto) throws RemoteException
  {
    Object obj = null;
    try {
      Object[] aobj = { factsetid, deleteoptions, securitydto };
      // This three-argument deleteFacts uses index 4; the overloads below use 5, 6 and 7, and each
      // must keep its own pairing.
      remoteRef.invoke(null, deleteFactsDescriptor, aobj, methods[4]);
      return;
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    } catch (RemoteException remoteexception) {
      throw remoteexception;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  public void deleteFacts(FactSetID factsetid, String s, DeleteOptions deleteoptions, SecurityDTO securitydto) throws RemoteException
  {
    Object obj = null;
    try {
      Object[] aobj = { factsetid, s, deleteoptions, securitydto };
      // The String goes in second position; a null String travels as a null element of the
      // argument array.
      remoteRef.invoke(null, deleteFactsStringDescriptor, aobj, methods[5]);
      return;
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    } catch (RemoteException remoteexception) {
      throw remoteexception;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  public void deleteFacts(FactSetID factsetid, FactDTO[] afactdto, DeleteOptions deleteoptions, SecurityDTO securitydto) throws RemoteException
  {
    Object obj = null;
    try {
      Object[] aobj = { factsetid, afactdto, deleteoptions, securitydto };
      // Differs from the previous overload only in carrying a FactDTO array in second position,
      // which selects the descriptor at index 6.
      remoteRef.invoke(null, deleteFactsDtosDescriptor, aobj, methods[6]);
      return;
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    } catch (RemoteException remoteexception) {
      throw remoteexception;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  public int deleteFacts(FactSetID factsetid, MemberID[] amemberid, int i, int j, DeleteOptions deleteoptions, SecurityDTO securitydto) throws RemoteException
  {
    Object obj = null;
    try {
      // The two ints are boxed into Integer objects because the argument array holds only objects;
      // they keep third and fourth place in the array.
      Object[] aobj = { factsetid, amemberid, new Integer(i), new Integer(j), deleteoptions, securitydto };
      // The count comes back as an Integer and is unboxed; a null result would throw
      // NullPointerException here, which the RuntimeException clause rethrows unchanged.
      return ((Integer)remoteRef.invoke(null, deleteFactsMemberIdsDescriptor, aobj, methods[7])).intValue();
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    } catch (RemoteException remoteexception) {
      throw remoteexception;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  public EJBHome getEJBHome() throws RemoteException
  {
    Object obj = null;
    try {
      // Lifecycle calls take no arguments, so an empty array is sent rather than null.
      Object[] aobj = new Object[0];
      return (EJBHome)remoteRef.invoke(null, getEJBHomeDescriptor, aobj, methods[8]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    } catch (RemoteException remoteexception) {
      throw remoteexception;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  public Handle getHandle() throws RemoteException
  {
    Object obj = null;
    try {
      Object[] aobj = new Object[0];
      // The Handle is obtained from the remote side rather than built locally from this stub.
      return (Handle)remoteRef.invoke(null, getHandleDescriptor, aobj, methods[9]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    } catch (RemoteException remoteexception) {
      throw remoteexception;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  public Object getPrimaryKey() throws RemoteException
  {
    Object obj = null;
    try {
      Object[] aobj = new Object[0];
      // The cast to Object changes nothing; the primary key is returned in whatever type the
      // remote side supplies.
      return (Object)remoteRef.invoke(null, getPrimaryKeyDescriptor, aobj, methods[10]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    } catch (RemoteException remoteexception) {
      throw remoteexception;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  public void importFacts(FactSetID factsetid, String s, CreateOptions createoptions, SecurityDTO securitydto) throws RemoteException
  {
    Object obj = null;
    try {
      Object[] aobj = { factsetid, s, createoptions, securitydto };
      // A void call like copyFacts; its String sits between the set ID and the options.
      remoteRef.invoke(null, importFactsDescriptor, aobj, methods[11]);
      return;
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    } catch (RemoteException remoteexception) {
      throw remoteexception;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  public boolean isIdentical(EJBObject ejbobject) throws RemoteException
  {
    Object obj = null;
    try {
      Object[] aobj = { ejbobject };
      // The other EJBObject is sent as an argument, so the identity comparison is made remotely,
      // and the Boolean result is unboxed; a null result would throw NullPointerException.
      return ((Boolean)remoteRef.invoke(null, isIdenticalDescriptor, aobj, methods[12])).booleanValue();
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    } catch (RemoteException remoteexception) {
      throw remoteexception;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  public void remove() throws RemoteException, RemoveException
  {
    Object obj = null;
    try {
      Object[] aobj = new Object[0];
      remoteRef.invoke(null, removeDescriptor, aobj, methods[13]);
      return;
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    } catch (RemoteException remoteexception) {
      throw remoteexception;
    } catch (RemoveException removeexception) {
      throw removeexception;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  public void setFacts(FactSetID factsetid, FactDTO[] afactdto, UpdateOptions updateoptions, SecurityDTO securitydto) throws RemoteException
  {
    Object obj = null;
    try {
      Object[] aobj = { factsetid, afactdto, updateoptions, securitydto };
      // Carries UpdateOptions where the create and delete calls carry their own option types.
      remoteRef.invoke(null, setFactsDescriptor, aobj, methods[14]);
      return;
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    } catch (RemoteException remoteexception) {
      throw remoteexception;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  public void updateFactMemberIds(FactSetID factsetid, int i, int j, int[] ai, int[] ai1, SecurityDTO securitydto) throws RemoteException
  {
    Object obj = null;
    try {
      // Boxes both ints and keeps them ahead of the two int arrays; the arrays are already objects
      // and go in unchanged.
      Object[] aobj = { factsetid, new Integer(i), new Integer(j), ai, ai1, securitydto };
      remoteRef.invoke(null, updateFactMemberIdsDescriptor, aobj, methods[15]);
      return;
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    } catch (RemoteException remoteexception) {
      throw remoteexception;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  public void updateFactObjectIds(FactSetID factsetid, int i, int[] ai, int[] ai1, SecurityDTO securitydto) throws RemoteException
  {
    Object obj = null;
    try {
      // Same layout as updateFactMemberIds but with a single boxed int before the two arrays.
      Object[] aobj = { factsetid, new Integer(i), ai, ai1, securitydto };
      remoteRef.invoke(null, updateFactObjectIdsDescriptor, aobj, methods[16]);
      return;
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    } catch (RemoteException remoteexception) {
      throw remoteexception;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  public FactSetDTO[] updateFactSets(FactSetDTO[] afactsetdto, UpdateOptions updateoptions, SecurityDTO securitydto) throws RemoteException
  {
    Object obj = null;
    try {
      Object[] aobj = { afactsetdto, updateoptions, securitydto };
      // Cast like createFactSets; the updated sets come back as a new array from the remote side.
      return (FactSetDTO[])remoteRef.invoke(null, updateFactSetsDescriptor, aobj, methods[17]);
    }
    catch (Error error) {
      throw error;
    } catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    } catch (RemoteException remoteexception) {
      throw remoteexception;
    } catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  public String toString() {
    // Delegates to the StubInfo, so printing a stub makes no remote call.
    return stubinfo.toString();
  }

  /**
   * Per-instance reference through which every forwarding call is sent; assigned once in the
   * constructor.
   */
  private final RemoteReference remoteRef;
  /**
   * The descriptor fields are static, shared by all instances, and stay null until the first
   * constructor runs ensureInitialized.
   */
  private static RuntimeMethodDescriptor copyFactsDescriptor;
  private static RuntimeMethodDescriptor removeDescriptor;
  private static RuntimeMethodDescriptor updateFactMemberIdsDescriptor;
  private static RuntimeMethodDescriptor updateFactSetsDescriptor;
  private static RuntimeMethodDescriptor deleteFactSetsDescriptor;
  private static RuntimeMethodDescriptor updateFactObjectIdsDescriptor;
  private static RuntimeMethodDescriptor deleteFactsDtosDescriptor;
  private static RuntimeMethodDescriptor createFactsDescriptor;
  /**
   * Holds the reflective methods of the remote interfaces, indexed 0 to 17 in the order the
   * descriptors were built; each forwarding method passes its entry alongside its descriptor.
   */
  private static Method methods[];
  private static RuntimeMethodDescriptor createFactSetsDescriptor;
  private static RuntimeMethodDescriptor isIdenticalDescriptor;
  private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
  private static RuntimeMethodDescriptor getHandleDescriptor;
  private static RuntimeMethodDescriptor deleteFactsMemberIdsDescriptor;
  private static RuntimeMethodDescriptor deleteFactsDescriptor;
  private final StubInfo stubinfo;
  /**
   * Guard for ensureInitialized, read and written only inside that synchronized method.
   */
  private static boolean initialized;
  /**
   * Filled in by the first descriptor line in ensureInitialized and reused by the rest.
   */
  private static Class factManagerClass;
  private static RuntimeMethodDescriptor getEJBHomeDescriptor;
  private static RuntimeMethodDescriptor deleteFactsStringDescriptor;
  private static RuntimeMethodDescriptor importFactsDescriptor;
  private static RuntimeMethodDescriptor setFactsDescriptor;
}
