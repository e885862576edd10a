/*
 * Client-side proxy for a remote FormulaManager bean. Each business or EJBObject method packs its
 * arguments into an Object array and hands them to the RemoteReference taken from the StubInfo,
 * together with a per-method descriptor and the matching reflective Method. The descriptors and
 * the Method array are static and are built once, by the first constructor call through
 * ensureInitialized, so every instance shares them and they exist before any call can be made.
 * Results come back as Object and are cast or unboxed to the declared return type. Errors, runtime
 * and remote exceptions are rethrown unchanged, and any other Throwable is wrapped in an unchecked
 * RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.ejb.interfaces.FormulaManager;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

// Stub for Weblogic rmi compiler.
public final class FormulaManager_94vwwy_EOImpl_813_WLStub 
  extends Stub 
  implements StubInfoIntf, FormulaManager, EJBObject, BaseEJBObjectIntf
{
  public StubInfo getStubInfo()
  {
    // Same object the constructor received; toString delegates to it as well.
    return stubinfo;
  }

  // constructs a stub with given stubinfo.
  public FormulaManager_94vwwy_EOImpl_813_WLStub(StubInfo stubinfo)
  {
    super(stubinfo);
    this.stubinfo = stubinfo;
    // Static setup runs before the remote reference is read, so the descriptors are ready by the
    // time any proxy method can run on this instance. Only the first instance's StubInfo supplies
    // the interfaces and class loader; later instances find initialized already true.
    ensureInitialized(this.stubinfo);
    remoteReference = this.stubinfo.getRemoteRef();
  }

  // private link to the remote object stub info.
  private final StubInfo stubinfo;

  // remote instance reference - used for invoking methods.
  private final RemoteReference remoteReference;

  // cached FormulaManager interface class.
  private static Class formulaManagerClass;

  // remote methods of the implemented interfaces.
  private static Method[] methods;
  /**
   * Set only as the last step of ensureInitialized, so a failure part way through leaves it false
   * and the next constructor call repeats the whole setup.
   */
  private static boolean initialized;
  // prepare virtual java method descriptors.
  private static synchronized void ensureInitialized(StubInfo stubinfo) {
    if (initialized) return;
    // Each index is tied to one descriptor below and to the methods[i] its proxy passes at invoke
    // time, so the returned order must place createFormulaTargets at 0 through validateFormula at
    // 8.
    methods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));
    // The interface class is loaded here only if not yet cached; the same ternary on the following
    // lines then reuses the cached value.
    createFormulaTargetsDescriptor = new MethodDescriptor(methods[0], (formulaManagerClass == null? (formulaManagerClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.FormulaManager")): formulaManagerClass),false , true , false , false , 0  );
    deleteFormulaTargetDescriptor = new MethodDescriptor(methods[1], (formulaManagerClass == null? (formulaManagerClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.FormulaManager")): formulaManagerClass),false , true , false , false , 0  );
    getEJBHomeDescriptor = new MethodDescriptor(methods[2], (formulaManagerClass == null? (formulaManagerClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.FormulaManager")): formulaManagerClass),false , true , false , false , 0  );
    getHandleDescriptor = new MethodDescriptor(methods[3], (formulaManagerClass == null? (formulaManagerClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.FormulaManager")): formulaManagerClass),false , true , false , false , 0  );
    getPrimaryKeyDescriptor = new MethodDescriptor(methods[4], (formulaManagerClass == null? (formulaManagerClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.FormulaManager")): formulaManagerClass),false , true , false , false , 0  );
    isIdenticalDescriptor = new MethodDescriptor(methods[5], (formulaManagerClass == null? (formulaManagerClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.FormulaManager")): formulaManagerClass),false , true , false , false , 0  );
    removeDescriptor = new MethodDescriptor(methods[6], (formulaManagerClass == null? (formulaManagerClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.FormulaManager")): formulaManagerClass),false , true , false , false , 0  );
    updateFormulaTargetDescriptor = new MethodDescriptor(methods[7], (formulaManagerClass == null? (formulaManagerClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.FormulaManager")): formulaManagerClass),false , true , false , false , 0  );
    validateFormulaDescriptor = new MethodDescriptor(methods[8], (formulaManagerClass == null? (formulaManagerClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.FormulaManager")): formulaManagerClass),false , true , false , false , 0  );
    // Set after all nine descriptors are assigned, so a true value means every descriptor field is
    // non-null.
    initialized = true;
  }
  //  This method is used to load classes in generated constant pool via Class.forName operator.
  //  If class can not be found then no class definition found is thrown.
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // An Error needs no throws clause, so it escapes ensureInitialized and the constructor and
      // leaves initialized false.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
    
  // method descriptors.
  private static  weblogic.rmi.extensions.server.RuntimeMethodDescriptor createFormulaTargetsDescriptor;
  /**
   * Like the field above, each of these is null until the first constructor call runs
   * ensureInitialized, and is then shared by all instances.
   */
  private static  weblogic.rmi.extensions.server.RuntimeMethodDescriptor deleteFormulaTargetDescriptor;
  private static  weblogic.rmi.extensions.server.RuntimeMethodDescriptor getEJBHomeDescriptor;
  private static  weblogic.rmi.extensions.server.RuntimeMethodDescriptor getHandleDescriptor;
  private static  weblogic.rmi.extensions.server.RuntimeMethodDescriptor getPrimaryKeyDescriptor;
  private static  weblogic.rmi.extensions.server.RuntimeMethodDescriptor isIdenticalDescriptor;
  private static  weblogic.rmi.extensions.server.RuntimeMethodDescriptor removeDescriptor;
  private static  weblogic.rmi.extensions.server.RuntimeMethodDescriptor updateFormulaTargetDescriptor;
  private static  weblogic.rmi.extensions.server.RuntimeMethodDescriptor validateFormulaDescriptor;

  // proxied methods...
  
  public FormulaTargetDTO[] createFormulaTargets(com.ralnoro.solutions.odcs.client.model.DimensionID p0, FormulaTargetDTO[] p1, com.ralnoro.solutions.odcs.client.CreateOptions p2, com.ralnoro.solutions.security.dto.SecurityDTO p3)
    throws java.rmi.RemoteException
  {
    // Holds whatever invoke returns; it is cast to the declared type only after the try block
    // completes normally.
    Object _wl__ret = null;
    
    try {
      // invoke the remote instance method with given args.
      Object[] arguments = new Object[4];
      // Slots follow the parameter order of the interface method described by methods[0], which
      // the remote side expects.
      arguments[0] = p0;
      arguments[1] = p1;
      arguments[2] = p2;
      arguments[3] = p3;
      // Descriptor and Method use the same index, 0, so the call is routed to
      // createFormulaTargets.
      _wl__ret = (Object)remoteReference.invoke(null, createFormulaTargetsDescriptor, arguments, methods[0]);
    } catch (Error er) {
      // Catch order matters: Error and RuntimeException come first so unchecked failures pass
      // through untouched, RemoteException is declared by the method, and only what remains, such
      // as an undeclared checked exception, reaches the Throwable branch.
      throw er;
    } catch (RuntimeException rex) {
      throw rex;
    } catch (RemoteException rex) {
      throw rex;
    } catch (Throwable th) {
      // The interface declares only RemoteException, so any other checked failure is wrapped in
      // this unchecked type with the cause kept.
      throw new RemoteRuntimeException("Unexpected Exception",th);
    }
    // A null result stays null through the cast.
    return (FormulaTargetDTO[]) _wl__ret;
  }
  public void deleteFormulaTarget(FormulaTargetID[] p0, com.ralnoro.solutions.odcs.client.DeleteOptions p1, com.ralnoro.solutions.security.dto.SecurityDTO p2)
    throws java.rmi.RemoteException
  {
    Object _wl__ret = null;
    
    try {
      // invoke the remote instance method with given args.
      Object[] arguments = new Object[3];
      arguments[0] = p0;
      arguments[1] = p1;
      arguments[2] = p2;
      // The method is void, so the value invoke returns is stored but never read.
      _wl__ret = (Object)remoteReference.invoke(null, deleteFormulaTargetDescriptor, arguments, methods[1]);
    } catch (Error er) {
      throw er;
    } catch (RuntimeException rex) {
      throw rex;
    } catch (RemoteException rex) {
      throw rex;
    } catch (Throwable th) {
      throw new RemoteRuntimeException("Unexpected Exception",th);
    }
  }
  public javax.ejb.EJBHome getEJBHome()
    throws java.rmi.RemoteException
  {
    Object _wl__ret = null;
    
    try {
      // invoke the remote instance method with given args.
      Object[] arguments = new Object[0];
      // Methods without parameters pass an empty array rather than null.
      _wl__ret = (Object)remoteReference.invoke(null, getEJBHomeDescriptor, arguments, methods[2]);
    } catch (Error er) {
      throw er;
    } catch (RuntimeException rex) {
      throw rex;
    } catch (RemoteException rex) {
      throw rex;
    } catch (Throwable th) {
      throw new RemoteRuntimeException("Unexpected Exception",th);
    }
    return (javax.ejb.EJBHome) _wl__ret;
  }
  public javax.ejb.Handle getHandle()
    throws java.rmi.RemoteException
  {
    Object _wl__ret = null;
    
    try {
      // invoke the remote instance method with given args.
      Object[] arguments = new Object[0];
      _wl__ret = (Object)remoteReference.invoke(null, getHandleDescriptor, arguments, methods[3]);
    } catch (Error er) {
      throw er;
    } catch (RuntimeException rex) {
      throw rex;
    } catch (RemoteException rex) {
      throw rex;
    } catch (Throwable th) {
      throw new RemoteRuntimeException("Unexpected Exception",th);
    }
    // The handle comes back as an Object and is cast to javax.ejb.Handle.
    return (javax.ejb.Handle) _wl__ret;
  }
  public Object getPrimaryKey()
    throws java.rmi.RemoteException
  {
    Object _wl__ret = null;
    
    try {
      // invoke the remote instance method with given args.
      Object[] arguments = new Object[0];
      _wl__ret = (Object)remoteReference.invoke(null, getPrimaryKeyDescriptor, arguments, methods[4]);
    } catch (Error er) {
      throw er;
    } catch (RuntimeException rex) {
      throw rex;
    } catch (RemoteException rex) {
      throw rex;
    } catch (Throwable th) {
      throw new RemoteRuntimeException("Unexpected Exception",th);
    }
    return (Object) _wl__ret;
  }
  public boolean isIdentical(javax.ejb.EJBObject p0)
    throws java.rmi.RemoteException
  {
    Object _wl__ret = null;
    
    try {
      // invoke the remote instance method with given args.
      Object[] arguments = new Object[1];
      arguments[0] = p0;
      // The other EJBObject is sent as the single argument, and the comparison takes place on the
      // remote side.
      _wl__ret = (Object)remoteReference.invoke(null, isIdenticalDescriptor, arguments, methods[5]);
    } catch (Error er) {
      throw er;
    } catch (RuntimeException rex) {
      throw rex;
    } catch (RemoteException rex) {
      throw rex;
    } catch (Throwable th) {
      throw new RemoteRuntimeException("Unexpected Exception",th);
    }
    // The boolean result arrives boxed as a Boolean and is unwrapped here.
    return ((Boolean) _wl__ret).booleanValue();
  }
  public void remove()
    throws java.rmi.RemoteException, javax.ejb.RemoveException
  {
    Object _wl__ret = null;
    
    try {
      // invoke the remote instance method with given args.
      Object[] arguments = new Object[0];
      _wl__ret = (Object)remoteReference.invoke(null, removeDescriptor, arguments, methods[6]);
    } catch (Error er) {
      throw er;
    } catch (RuntimeException rex) {
      throw rex;
    } catch (RemoteException rex) {
      throw rex;
    } catch (javax.ejb.RemoveException ex) {
      // remove declares RemoveException, so it is rethrown as is instead of being wrapped like
      // other checked exceptions.
      throw ex;
    } catch (Throwable th) {
      throw new RemoteRuntimeException("Unexpected Exception",th);
    }
  }
  public FormulaTargetDTO updateFormulaTarget(FormulaTargetDTO p0, com.ralnoro.solutions.odcs.client.UpdateOptions p1, com.ralnoro.solutions.security.dto.SecurityDTO p2)
    throws java.rmi.RemoteException
  {
    Object _wl__ret = null;
    
    try {
      // invoke the remote instance method with given args.
      Object[] arguments = new Object[3];
      arguments[0] = p0;
      arguments[1] = p1;
      arguments[2] = p2;
      // Index 7 pairs updateFormulaTargetDescriptor with the updateFormulaTarget Method.
      _wl__ret = (Object)remoteReference.invoke(null, updateFormulaTargetDescriptor, arguments, methods[7]);
    } catch (Error er) {
      throw er;
    } catch (RuntimeException rex) {
      throw rex;
    } catch (RemoteException rex) {
      throw rex;
    } catch (Throwable th) {
      throw new RemoteRuntimeException("Unexpected Exception",th);
    }
    return (FormulaTargetDTO) _wl__ret;
  }
  public boolean validateFormula(String p0, com.ralnoro.solutions.security.dto.SecurityDTO p1)
    throws java.rmi.RemoteException
  {
    Object _wl__ret = null;
    
    try {
      // invoke the remote instance method with given args.
      Object[] arguments = new Object[2];
      arguments[0] = p0;
      arguments[1] = p1;
      // Index 8 is the last entry that ensureInitialized reads from methods.
      _wl__ret = (Object)remoteReference.invoke(null, validateFormulaDescriptor, arguments, methods[8]);
    } catch (Error er) {
      throw er;
    } catch (RuntimeException rex) {
      throw rex;
    } catch (RemoteException rex) {
      throw rex;
    } catch (Throwable th) {
      throw new RemoteRuntimeException("Unexpected Exception",th);
    }
    // As in isIdentical, the result arrives as a Boolean and is unwrapped to a primitive.
    return ((Boolean) _wl__ret).booleanValue();
  }
  

  public String toString() {
    // Delegates to the StubInfo, so the text describes the remote stub info rather than this
    // proxy.
    return stubinfo.toString();
  }

}
