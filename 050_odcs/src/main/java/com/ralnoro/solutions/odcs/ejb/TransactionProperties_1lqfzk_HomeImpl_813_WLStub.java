package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.TransactionPropertiesHome;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;

/**
 * This Class is an implementation of a Stub for the 
 * com.ralnoro.solutions.odcs.client.services.ejb.TransactionPropertiesHome interface.
*/

public final class TransactionProperties_1lqfzk_HomeImpl_813_WLStub
  extends weblogic.rmi.extensions.server.Stub
  implements weblogic.rmi.internal.StubInfoIntf, TransactionPropertiesHome, EJBHome, RemoteHome
  {
  /**
   * Client stub for the home interface. Every method packs its arguments into an Object[] and
   * forwards them through ror with the matching descriptor mdN and method m[N]. The indices 0 to 9
   * are fixed in each method.
   */
  public TransactionProperties_1lqfzk_HomeImpl_813_WLStub(
        weblogic.rmi.internal.StubInfo stubinfo)
  {
    super(stubinfo);
    this.stubinfo = stubinfo;
    // Must run before ror is used, because it fills in the static m and mdN fields that every call
    // reads.
    ensureInitialized(stubinfo);
    this.ror = stubinfo.getRemoteRef();
  }

  public weblogic.rmi.internal.StubInfo getStubInfo()
  {
    return stubinfo;
  }

  /** The rmi info */
  private final weblogic.rmi.internal.StubInfo stubinfo;

  /** The remote ref. */
  private final RemoteReference ror;

  /** The rmi runtime method info (descriptor) for each method. */
  private static RuntimeMethodDescriptor  md0;
  private static RuntimeMethodDescriptor  md1;
  private static RuntimeMethodDescriptor  md2;
  private static RuntimeMethodDescriptor  md3;
  private static RuntimeMethodDescriptor  md4;
  private static RuntimeMethodDescriptor  md5;
  private static RuntimeMethodDescriptor  md6;
  private static RuntimeMethodDescriptor  md7;
  private static RuntimeMethodDescriptor  md8;
  private static RuntimeMethodDescriptor  md9;

  private static java.lang.reflect.Method [] m;

  /**
   * Shared by all instances, so the descriptors are built only by the first constructor that
   * completes initialization.
   */
  private static boolean initialized=false;

  /**
  * Initializes the Stub Method Descriptors.
  * Called by the constructor of the Stub. Can be called more than once.
  */
  private static synchronized void ensureInitialized(
        weblogic.rmi.internal.StubInfo stubinfo)
  {
    // The method is synchronized, so concurrent constructors wait here instead of building the
    // descriptors twice.
    if (initialized) return;

        // The hard-coded indices need this array to hold at least ten methods in the order the
        // calls below assume. m[0] and m[1] are the two allocateEJBObject forms, then create,
        // getEJBMetaData, getHomeHandle, getIsIdenticalKey, remove(Object), remove(Handle),
        // undeploy and usesBeanManagedTx. A shorter array throws ArrayIndexOutOfBoundsException.
        m = weblogic.rmi.utils.Utilities.getRemoteRMIMethods(
    stubinfo.getInterfaces(stubinfo.getClassLoader()));

    // All ten descriptors use the same interface class, the same boolean flags and the same
    // trailing 0. They differ only in the Method they wrap.
    md0= new weblogic.rmi.internal.
         MethodDescriptor(m[0], transactionPropertiesHomeClass == null 
      ? transactionPropertiesHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.TransactionPropertiesHome") : transactionPropertiesHomeClass, false , true, false, true,
         0);
    md1= new weblogic.rmi.internal.
         MethodDescriptor(m[1], transactionPropertiesHomeClass == null 
      ? transactionPropertiesHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.TransactionPropertiesHome") : transactionPropertiesHomeClass, false , true, false, true,
         0);
    md2= new weblogic.rmi.internal.
         MethodDescriptor(m[2], transactionPropertiesHomeClass == null 
      ? transactionPropertiesHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.TransactionPropertiesHome") : transactionPropertiesHomeClass, false , true, false, true,
         0);
    md3= new weblogic.rmi.internal.
         MethodDescriptor(m[3], transactionPropertiesHomeClass == null 
      ? transactionPropertiesHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.TransactionPropertiesHome") : transactionPropertiesHomeClass, false , true, false, true,
         0);
    md4= new weblogic.rmi.internal.
         MethodDescriptor(m[4], transactionPropertiesHomeClass == null 
      ? transactionPropertiesHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.TransactionPropertiesHome") : transactionPropertiesHomeClass, false , true, false, true,
         0);
    md5= new weblogic.rmi.internal.
         MethodDescriptor(m[5], transactionPropertiesHomeClass == null 
      ? transactionPropertiesHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.TransactionPropertiesHome") : transactionPropertiesHomeClass, false , true, false, true,
         0);
    md6= new weblogic.rmi.internal.
         MethodDescriptor(m[6], transactionPropertiesHomeClass == null 
      ? transactionPropertiesHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.TransactionPropertiesHome") : transactionPropertiesHomeClass, false , true, false, true,
         0);
    md7= new weblogic.rmi.internal.
         MethodDescriptor(m[7], transactionPropertiesHomeClass == null 
      ? transactionPropertiesHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.TransactionPropertiesHome") : transactionPropertiesHomeClass, false , true, false, true,
         0);
    md8= new weblogic.rmi.internal.
         MethodDescriptor(m[8], transactionPropertiesHomeClass == null 
      ? transactionPropertiesHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.TransactionPropertiesHome") : transactionPropertiesHomeClass, false , true, false, true,
         0);
    md9= new weblogic.rmi.internal.
         MethodDescriptor(m[9], transactionPropertiesHomeClass == null 
      ? transactionPropertiesHomeClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.TransactionPropertiesHome") : transactionPropertiesHomeClass, false , true, false, true,
         0);
    // Set last, so an exception partway through leaves the flag false and the next constructor
    // retries the whole setup.
    initialized=true;
  }

  /**
   * Cached lazily and, in this class, assigned only inside the synchronized initializer.
   */
  private static Class transactionPropertiesHomeClass; 
  static Class loadClass(String name)
  {
    try
      {
      return Class.forName(name);
    }
    catch (ClassNotFoundException cnf)
      {
      throw new java.lang.NoClassDefFoundError(cnf.getMessage());
    }
  }


/** 
* This method implements the method 
* allocateEJBObject.
* @exception java.rmi.RemoteException
* <br>Rethrows the java.rmi.RemoteException that could be thrown
* during an Rmi operation
*/

  public EJBObject allocateEJBObject()
    throws java.rmi.RemoteException
  {
  Object returnValue = null;
    try
    {
      Object[] args=new Object[0];
      // The call always passes an args array, empty when the method has no parameters, never null.
      returnValue = ror.invoke(null, md0, args, m[0]);
      return (EJBObject)returnValue;
    }
    catch(Error e)
    { 
      // Rethrow Error if caught
      throw e;
    }
    catch(RuntimeException re)
    {
      // Rethrow RuntimeException if caught
      throw re;
    }
    catch (java.rmi.RemoteException re)
    {
      // Rethrow RemoteException if caught
      throw re;
    }
    catch (Throwable t)
    {
      // Error and RuntimeException are caught first and rethrown unchanged, and so are the
      // declared checked exceptions. Only a throwable outside those types reaches this point and
      // is wrapped as an unchecked RemoteRuntimeException.
      throw new weblogic.rmi.extensions.RemoteRuntimeException(
      "Unexpected Exception", t);
    }
  }

/** 
* This method implements the method 
* allocateEJBObject.
* @exception java.rmi.RemoteException
* <br>Rethrows the java.rmi.RemoteException that could be thrown
* during an Rmi operation
*/

  public EJBObject allocateEJBObject(
        Object arg0)
    throws java.rmi.RemoteException
  {
  Object returnValue = null;
    try
    {
      Object[] args=new Object[1];
      // The argument is passed as given, so a null key travels to the remote side as null.
      args[0] = arg0;
      returnValue = ror.invoke(null, md1, args, m[1]);
      return (EJBObject)returnValue;
    }
    catch(Error e)
    { 
      // Rethrow Error if caught
      throw e;
    }
    catch(RuntimeException re)
    {
      // Rethrow RuntimeException if caught
      throw re;
    }
    catch (java.rmi.RemoteException re)
    {
      // Rethrow RemoteException if caught
      throw re;
    }
    catch (Throwable t)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException(
      "Unexpected Exception", t);
    }
  }

/** 
* This method implements the method 
* create
* declared in the interface TransactionPropertiesHome.
* @exception javax.ejb.CreateException
* <br>Rethrows the javax.ejb.CreateException that could be thrown
* during an Rmi operation
* @exception java.rmi.RemoteException
* <br>Rethrows the java.rmi.RemoteException that could be thrown
* during an Rmi operation
* @see TransactionPropertiesHome
*/

  public com.ralnoro.solutions.odcs.client.services.ejb.TransactionProperties create()
    throws javax.ejb.CreateException, java.rmi.RemoteException
  {
  Object returnValue = null;
    try
    {
      Object[] args=new Object[0];
      // A CreateException from the remote side is rethrown as is. It is not wrapped, so the caller
      // can catch it directly.
      returnValue = ror.invoke(null, md2, args, m[2]);
      return (com.ralnoro.solutions.odcs.client.services.ejb.TransactionProperties)returnValue;
    }
    catch(Error e)
    { 
      // Rethrow Error if caught
      throw e;
    }
    catch(RuntimeException re)
    {
      // Rethrow RuntimeException if caught
      throw re;
    }
    catch (javax.ejb.CreateException ce)
    {
      // Rethrow CreateException if caught
      throw ce;
    }
    catch (java.rmi.RemoteException re)
    {
      // Rethrow RemoteException if caught
      throw re;
    }
    catch (Throwable t)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException(
      "Unexpected Exception", t);
    }
  }

/** 
* This method implements the method 
* getEJBMetaData
* declared in the interface EJBHome.
* @exception java.rmi.RemoteException
* <br>Rethrows the java.rmi.RemoteException that could be thrown
* during an Rmi operation
* @see EJBHome
*/

  public javax.ejb.EJBMetaData getEJBMetaData()
    throws java.rmi.RemoteException
  {
  Object returnValue = null;
    try
    {
      Object[] args=new Object[0];
      returnValue = ror.invoke(null, md3, args, m[3]);
      return (javax.ejb.EJBMetaData)returnValue;
    }
    catch(Error e)
    { 
      // Rethrow Error if caught
      throw e;
    }
    catch(RuntimeException re)
    {
      // Rethrow RuntimeException if caught
      throw re;
    }
    catch (java.rmi.RemoteException re)
    {
      // Rethrow RemoteException if caught
      throw re;
    }
    catch (Throwable t)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException(
      "Unexpected Exception", t);
    }
  }

/** 
* This method implements the method 
* getHomeHandle
* declared in the interface EJBHome.
* @exception java.rmi.RemoteException
* <br>Rethrows the java.rmi.RemoteException that could be thrown
* during an Rmi operation
* @see EJBHome
*/

  public javax.ejb.HomeHandle getHomeHandle()
    throws java.rmi.RemoteException
  {
  Object returnValue = null;
    try
    {
      Object[] args=new Object[0];
      returnValue = ror.invoke(null, md4, args, m[4]);
      return (javax.ejb.HomeHandle)returnValue;
    }
    catch(Error e)
    { 
      // Rethrow Error if caught
      throw e;
    }
    catch(RuntimeException re)
    {
      // Rethrow RuntimeException if caught
      throw re;
    }
    catch (java.rmi.RemoteException re)
    {
      // Rethrow RemoteException if caught
      throw re;
    }
    catch (Throwable t)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException(
      "Unexpected Exception", t);
    }
  }

/** 
* This method implements the method 
* getIsIdenticalKey.
* @exception java.rmi.RemoteException
* <br>Rethrows the java.rmi.RemoteException that could be thrown
* during an Rmi operation
*/

  public String getIsIdenticalKey()
    throws java.rmi.RemoteException
  {
  Object returnValue = null;
    try
    {
      Object[] args=new Object[0];
      // The result is cast to String, so the remote side must return a String or null.
      returnValue = ror.invoke(null, md5, args, m[5]);
      return (String)returnValue;
    }
    catch(Error e)
    { 
      // Rethrow Error if caught
      throw e;
    }
    catch(RuntimeException re)
    {
      // Rethrow RuntimeException if caught
      throw re;
    }
    catch (java.rmi.RemoteException re)
    {
      // Rethrow RemoteException if caught
      throw re;
    }
    catch (Throwable t)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException(
      "Unexpected Exception", t);
    }
  }

/** 
* This method implements the method 
* remove
* declared in the interface EJBHome.
* @exception java.rmi.RemoteException
* <br>Rethrows the java.rmi.RemoteException that could be thrown
* during an Rmi operation
* @exception javax.ejb.RemoveException
* <br>Rethrows the javax.ejb.RemoveException that could be thrown
* during an Rmi operation
* @see EJBHome
*/

  public void remove(
        Object arg0)
    throws java.rmi.RemoteException, javax.ejb.RemoveException
  {
  Object returnValue = null;
    try
    {
      Object[] args=new Object[1];
      args[0] = arg0;
      // The remote call's result is stored but never read, because this method is void.
      returnValue = ror.invoke(null, md6, args, m[6]);
      return ;
    }
    catch(Error e)
    { 
      // Rethrow Error if caught
      throw e;
    }
    catch(RuntimeException re)
    {
      // Rethrow RuntimeException if caught
      throw re;
    }
    catch (java.rmi.RemoteException re)
    {
      // Rethrow RemoteException if caught
      throw re;
    }
    catch (javax.ejb.RemoveException re)
    {
      // Rethrow RemoveException if caught
      throw re;
    }
    catch (Throwable t)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException(
      "Unexpected Exception", t);
    }
  }

/** 
* This method implements the method 
* remove
* declared in the interface EJBHome.
* @exception java.rmi.RemoteException
* <br>Rethrows the java.rmi.RemoteException that could be thrown
* during an Rmi operation
* @exception javax.ejb.RemoveException
* <br>Rethrows the javax.ejb.RemoveException that could be thrown
* during an Rmi operation
* @see EJBHome
*/

  public void remove(
        Handle arg0)
    throws java.rmi.RemoteException, javax.ejb.RemoveException
  {
  Object returnValue = null;
    try
    {
      Object[] args=new Object[1];
      args[0] = arg0;
      returnValue = ror.invoke(null, md7, args, m[7]);
      return ;
    }
    catch(Error e)
    { 
      // Rethrow Error if caught
      throw e;
    }
    catch(RuntimeException re)
    {
      // Rethrow RuntimeException if caught
      throw re;
    }
    catch (java.rmi.RemoteException re)
    {
      // Rethrow RemoteException if caught
      throw re;
    }
    catch (javax.ejb.RemoveException re)
    {
      // Rethrow RemoveException if caught
      throw re;
    }
    catch (Throwable t)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException(
      "Unexpected Exception", t);
    }
  }

/** 
* This method implements the method 
* undeploy.
* @exception java.rmi.RemoteException
* <br>Rethrows the java.rmi.RemoteException that could be thrown
* during an Rmi operation
*/

  public void undeploy()
    throws java.rmi.RemoteException
  {
  Object returnValue = null;
    try
    {
      Object[] args=new Object[0];
      returnValue = ror.invoke(null, md8, args, m[8]);
      return ;
    }
    catch(Error e)
    { 
      // Rethrow Error if caught
      throw e;
    }
    catch(RuntimeException re)
    {
      // Rethrow RuntimeException if caught
      throw re;
    }
    catch (java.rmi.RemoteException re)
    {
      // Rethrow RemoteException if caught
      throw re;
    }
    catch (Throwable t)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException(
      "Unexpected Exception", t);
    }
  }

/** 
* This method implements the method 
* usesBeanManagedTx.
* @exception java.rmi.RemoteException
* <br>Rethrows the java.rmi.RemoteException that could be thrown
* during an Rmi operation
*/

  public boolean usesBeanManagedTx()
    throws java.rmi.RemoteException
  {
  Object returnValue = null;
    try
    {
      Object[] args=new Object[0];
      returnValue = ror.invoke(null, md9, args, m[9]);
      // Unboxing requires a non-null Boolean result. A null result throws NullPointerException,
      // which the RuntimeException branch rethrows.
      return ((Boolean)returnValue).booleanValue();
    }
    catch(Error e)
    { 
      // Rethrow Error if caught
      throw e;
    }
    catch(RuntimeException re)
    {
      // Rethrow RuntimeException if caught
      throw re;
    }
    catch (java.rmi.RemoteException re)
    {
      // Rethrow RemoteException if caught
      throw re;
    }
    catch (Throwable t)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException(
      "Unexpected Exception", t);
    }
  }


  /**
   * Delegates to stubinfo, so the text describes the remote reference rather than this stub
   * instance.
   */
  public String toString() 
  {
    return stubinfo.toString();    
  }

  }
