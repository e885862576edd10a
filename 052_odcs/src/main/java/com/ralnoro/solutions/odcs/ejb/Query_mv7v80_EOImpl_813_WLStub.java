/*
 * Acts as the client-side proxy for the remote Query bean. Each interface method packs its
 * arguments into an Object array and forwards them through the RemoteReference taken from the
 * StubInfo, together with a static RuntimeMethodDescriptor and reflected Method. The method table
 * and descriptors are static, shared by every instance, and filled on the first construction under
 * a class-level lock. Results are cast to the declared return type. Errors, RuntimeExceptions and
 * RemoteExceptions pass through unchanged, and other throwables become RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.lang.reflect.Method;

public final class Query_mv7v80_EOImpl_813_WLStub extends weblogic.rmi.extensions.server.Stub implements weblogic.rmi.internal.StubInfoIntf, com.ralnoro.solutions.odcs.ejb.interfaces.Query, javax.ejb.EJBObject, weblogic.ejb20.interfaces.BaseEJBObjectIntf
{
  /**
   * Every interface method sends its call through this reference, which is fixed at construction.
   */
  private final weblogic.rmi.extensions.server.RemoteReference remoteRef;
  /**
   * Held for getStubInfo and toString, and handed to the superclass.
   */
  private final weblogic.rmi.internal.StubInfo stubinfo;

  public Query_mv7v80_EOImpl_813_WLStub(weblogic.rmi.internal.StubInfo stubinfo)
  {
    super(stubinfo);
    this.stubinfo = stubinfo;
    // The static tables must be filled before any method runs. Calling this in the constructor
    // guarantees that every usable instance sees them set.
    ensureInitialized(this.stubinfo);
    remoteRef = stubinfo.getRemoteRef();
  }

  public weblogic.rmi.internal.StubInfo getStubInfo()
  {
    // Returns the StubInfo given at construction.
    return stubinfo;
  }

  // Resolves the remote methods and their descriptors once for all stubs of this class.
  private static synchronized void ensureInitialized(weblogic.rmi.internal.StubInfo stubinfo)
  {
    // Later constructions return here, so the method table and descriptors are built only once per
    // loaded class.
    if(initialized) {
      return;
    }
    // The methods are read from the interfaces that the StubInfo reports through its own class
    // loader. Each stub method uses the Method and descriptor at one fixed index, so the order
    // this call returns decides which remote method each call reaches.
    methods = weblogic.rmi.utils.Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));
    // Each descriptor wraps the Method at the same index together with the Query interface class,
    // which is loaded on first use and cached in queryInterfaceClass. The flags and count are
    // identical for all seven descriptors.
    descriptor0 = new weblogic.rmi.internal.MethodDescriptor(methods[0], queryInterfaceClass != null ? queryInterfaceClass : (queryInterfaceClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.Query")), false, true, false, false, 0);
    descriptor1 = new weblogic.rmi.internal.MethodDescriptor(methods[1], queryInterfaceClass != null ? queryInterfaceClass : (queryInterfaceClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.Query")), false, true, false, false, 0);
    descriptor2 = new weblogic.rmi.internal.MethodDescriptor(methods[2], queryInterfaceClass != null ? queryInterfaceClass : (queryInterfaceClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.Query")), false, true, false, false, 0);
    descriptor3 = new weblogic.rmi.internal.MethodDescriptor(methods[3], queryInterfaceClass != null ? queryInterfaceClass : (queryInterfaceClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.Query")), false, true, false, false, 0);
    descriptor4 = new weblogic.rmi.internal.MethodDescriptor(methods[4], queryInterfaceClass != null ? queryInterfaceClass : (queryInterfaceClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.Query")), false, true, false, false, 0);
    descriptor5 = new weblogic.rmi.internal.MethodDescriptor(methods[5], queryInterfaceClass != null ? queryInterfaceClass : (queryInterfaceClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.Query")), false, true, false, false, 0);
    descriptor6 = new weblogic.rmi.internal.MethodDescriptor(methods[6], queryInterfaceClass != null ? queryInterfaceClass : (queryInterfaceClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.Query")), false, true, false, false, 0);
    // The flag is set only after all seven descriptors exist. If class loading throws, the flag
    // stays false and the next construction tries again.
    initialized = true;
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, keeping only the message,
   * so callers inside static code need no throws clause.
   */
  static Class classForName(java.lang.String s)
  {
    try {
      return Class.forName(s);
    } catch(ClassNotFoundException classnotfoundexception) {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }

  /**
   * Written only inside the synchronized ensureInitialized. Stub methods read it without locking
   * after construction.
   */
  private static boolean initialized = false;
  /**
   * Holds seven entries, indexed 0 to 6 in step with descriptor0 to descriptor6.
   */
  private static Method methods[] = null;
  /**
   * Caches the loaded Query interface class so that Class.forName runs at most once per successful
   * initialization.
   */
  private static Class queryInterfaceClass = null;
  /**
   * Set by ensureInitialized; each descriptor describes the Method at the matching index in
   * methods.
   */
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptor0 = null;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptor1 = null;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptor2 = null;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptor3 = null;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptor4 = null;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptor5 = null;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptor6 = null;


  /**
   * Uses index 0. The four arguments travel in declaration order, and the untyped result is cast
   * to FactQueryResults.
   */
  public  com.ralnoro.solutions.odcs.client.FactQueryResults factQuery(com.ralnoro.solutions.odcs.client.model.VCubeID vcubeID, com.ralnoro.solutions.odcs.client.query.Selector[] aselector, com.ralnoro.solutions.odcs.client.QueryOptions queryoptions, com.ralnoro.solutions.security.dto.SecurityDTO securitydto)
    throws java.rmi.RemoteException
  {
    try {
        java.lang.Object args[] = new java.lang.Object[4];
        args[0] = vcubeID;
        args[1] = aselector;
        args[2] = queryoptions;
        args[3] = securitydto;

        // The first invoke argument is passed as null in every stub method.
        return (com.ralnoro.solutions.odcs.client.FactQueryResults) this.remoteRef.invoke(null, descriptor0, args, methods[0]);
    }
    catch(java.lang.Error _$_weblogic_1)
    {
        throw _$_weblogic_1;
    }
    catch(java.lang.RuntimeException _$_weblogic_2)
    {
        throw _$_weblogic_2;
    }
    catch(java.rmi.RemoteException _$_weblogic_3)
    {
        throw _$_weblogic_3;
    }
    catch(java.lang.Throwable _$_weblogic_4)
    {
        // Any checked throwable other than RemoteException cannot be declared here, so it is
        // wrapped in the unchecked RemoteRuntimeException with the original as its cause.
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _$_weblogic_4);
    }

  }

  /**
   * Takes no parameters, so an empty array is sent with index 1 and the result is cast to EJBHome.
   */
  public  javax.ejb.EJBHome getEJBHome()
    throws java.rmi.RemoteException
  {
    try {
        java.lang.Object args[] = new java.lang.Object[0];

        return (javax.ejb.EJBHome) this.remoteRef.invoke(null, descriptor1, args, methods[1]);
    }
    catch(java.lang.Error _$_weblogic_1)
    {
        throw _$_weblogic_1;
    }
    catch(java.lang.RuntimeException _$_weblogic_2)
    {
        throw _$_weblogic_2;
    }
    catch(java.rmi.RemoteException _$_weblogic_3)
    {
        throw _$_weblogic_3;
    }
    catch(java.lang.Throwable _$_weblogic_4)
    {
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _$_weblogic_4);
    }

  }

  /**
   * Uses index 2 with no arguments and casts the reply to Handle.
   */
  public  javax.ejb.Handle getHandle()
    throws java.rmi.RemoteException
  {
    try {
        java.lang.Object args[] = new java.lang.Object[0];

        return (javax.ejb.Handle) this.remoteRef.invoke(null, descriptor2, args, methods[2]);
    }
    catch(java.lang.Error _$_weblogic_1)
    {
        throw _$_weblogic_1;
    }
    catch(java.lang.RuntimeException _$_weblogic_2)
    {
        throw _$_weblogic_2;
    }
    catch(java.rmi.RemoteException _$_weblogic_3)
    {
        throw _$_weblogic_3;
    }
    catch(java.lang.Throwable _$_weblogic_4)
    {
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _$_weblogic_4);
    }

  }

  /**
   * Uses index 3. The reply needs no cast beyond Object.
   */
  public  java.lang.Object getPrimaryKey()
    throws java.rmi.RemoteException
  {
    try {
        java.lang.Object args[] = new java.lang.Object[0];

        return (java.lang.Object) this.remoteRef.invoke(null, descriptor3, args, methods[3]);
    }
    catch(java.lang.Error _$_weblogic_1)
    {
        throw _$_weblogic_1;
    }
    catch(java.lang.RuntimeException _$_weblogic_2)
    {
        throw _$_weblogic_2;
    }
    catch(java.rmi.RemoteException _$_weblogic_3)
    {
        throw _$_weblogic_3;
    }
    catch(java.lang.Throwable _$_weblogic_4)
    {
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _$_weblogic_4);
    }

  }

  /**
   * Uses index 4 and sends the other EJBObject as the only argument. The reply arrives boxed and
   * is unwrapped with booleanValue.
   */
  public  boolean isIdentical(javax.ejb.EJBObject ejbobject)
    throws java.rmi.RemoteException
  {
    try {
        java.lang.Object args[] = new java.lang.Object[1];
        args[0] = ejbobject;

        return ((java.lang.Boolean) this.remoteRef.invoke(null, descriptor4, args, methods[4])).booleanValue();
    }
    catch(java.lang.Error _$_weblogic_1)
    {
        throw _$_weblogic_1;
    }
    catch(java.lang.RuntimeException _$_weblogic_2)
    {
        throw _$_weblogic_2;
    }
    catch(java.rmi.RemoteException _$_weblogic_3)
    {
        throw _$_weblogic_3;
    }
    catch(java.lang.Throwable _$_weblogic_4)
    {
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _$_weblogic_4);
    }

  }

  /**
   * Uses index 5 with the four query arguments, in the same order as factQuery.
   */
  public  com.ralnoro.solutions.odcs.client.query.QueryResult query(com.ralnoro.solutions.odcs.client.model.VCubeID vcubeID, com.ralnoro.solutions.odcs.client.query.Selector[] aselector, com.ralnoro.solutions.odcs.client.QueryOptions queryoptions, com.ralnoro.solutions.security.dto.SecurityDTO securitydto)
    throws java.rmi.RemoteException
  {
    try {
        java.lang.Object args[] = new java.lang.Object[4];
        args[0] = vcubeID;
        args[1] = aselector;
        args[2] = queryoptions;
        args[3] = securitydto;

        return (com.ralnoro.solutions.odcs.client.query.QueryResult) this.remoteRef.invoke(null, descriptor5, args, methods[5]);
    }
    catch(java.lang.Error _$_weblogic_1)
    {
        throw _$_weblogic_1;
    }
    catch(java.lang.RuntimeException _$_weblogic_2)
    {
        throw _$_weblogic_2;
    }
    catch(java.rmi.RemoteException _$_weblogic_3)
    {
        throw _$_weblogic_3;
    }
    catch(java.lang.Throwable _$_weblogic_4)
    {
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _$_weblogic_4);
    }

  }

  public  void remove()
    throws java.rmi.RemoteException, javax.ejb.RemoveException
  {
    try {
        java.lang.Object args[] = new java.lang.Object[0];
        // The reply is ignored because remove returns nothing.
        this.remoteRef.invoke(null, descriptor6, args, methods[6]);
    }
    catch(java.lang.Error _$_weblogic_1)
    {
        throw _$_weblogic_1;
    }
    catch(java.lang.RuntimeException _$_weblogic_2)
    {
        throw _$_weblogic_2;
    }
    catch(java.rmi.RemoteException _$_weblogic_3)
    {
        throw _$_weblogic_3;
    }
    catch(javax.ejb.RemoveException _$_weblogic_4)
    {
        // RemoveException is caught before the general Throwable handler, so a checked removal
        // failure reaches the caller as itself instead of being wrapped.
        throw _$_weblogic_4;
    }
    catch(java.lang.Throwable _$_weblogic_5)
    {
        throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _$_weblogic_5);
    }

  }

  public java.lang.String toString()
  {
    // Delegates to the StubInfo, so printing a stub makes no remote call.
    return stubinfo.toString();
  }



}
