/*
 * Client-side stub for the remote transaction-properties object, implementing both
 * TransactionProperties interfaces plus EJBObject. Every call packs its arguments into an Object
 * array and sends it through the RemoteReference taken from the StubInfo, together with the
 * matching static MethodDescriptor and reflective Method. The descriptors and the Method array are
 * static, built by ensureInitialized during the first construction and then shared by every stub
 * instance. Errors, RuntimeExceptions and declared checked exceptions are rethrown unchanged,
 * while any other Throwable becomes a RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.internal.MethodDescriptor;

public final class TransactionProperties_1lqfzk_EOImpl_813_WLStub
    extends weblogic.rmi.extensions.server.Stub
    implements weblogic.rmi.internal.StubInfoIntf, com.ralnoro.solutions.odcs.client.services.ejb.TransactionProperties, javax.ejb.EJBObject, com.ralnoro.solutions.odcs.client.services.TransactionProperties, weblogic.ejb20.interfaces.BaseEJBObjectIntf
{
    // Cached remote interface class, loaded on first use
    private static Class __WL_class;

    /**
     * One descriptor per remote method, each paired in its stub method with the methods entry at
     * the same index.
     */
    private static RuntimeMethodDescriptor getEJBHomeDescriptor;
    private static RuntimeMethodDescriptor getHandleDescriptor;
    private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
    private static RuntimeMethodDescriptor getPropertiesMapDescriptor;
    private static RuntimeMethodDescriptor isIdenticalDescriptor;
    private static RuntimeMethodDescriptor removeDescriptor;
    private static RuntimeMethodDescriptor setPropertyDescriptor;

    /**
     * Guards ensureInitialized so the descriptor setup completes once per loaded class; read and
     * written only inside that synchronized method.
     */
    private static boolean initialized = false;
    /**
     * Remote methods of the interfaces from StubInfo; each index from 0 to 6 is hard-wired below,
     * so the pairing relies on the order this array comes back in.
     */
    private static java.lang.reflect.Method[] methods;


    /**
     * Taken from stubinfo in the constructor; every remote call goes through it.
     */
    private final weblogic.rmi.extensions.server.RemoteReference remoteRef;

    private final weblogic.rmi.internal.StubInfo stubinfo;

    public TransactionProperties_1lqfzk_EOImpl_813_WLStub(weblogic.rmi.internal.StubInfo stubinfo)
    {
        // The superclass receives the same StubInfo before this class keeps its own reference for
        // getStubInfo and toString.
        super(stubinfo);

        this.stubinfo = stubinfo;

        // Must run before any call, since the stub methods dereference the static descriptors and
        // methods array that it fills.
        ensureInitialized(this.stubinfo);

        remoteRef = this.stubinfo.getRemoteRef();
    }

    public weblogic.rmi.internal.StubInfo getStubInfo()
    {
        return stubinfo;
    }


    private static synchronized void ensureInitialized(weblogic.rmi.internal.StubInfo stubinfo)
    {
        // Later constructions return here and reuse the shared static state.
        if (initialized) return;

        // Get all the remote methods in the interface
            methods = weblogic.rmi.utils.Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));

        // The first descriptor built loads the interface class into __WL_class; the following six
        // find it set and reuse it.
        getEJBHomeDescriptor =
              new MethodDescriptor(methods[0],
              __WL_class==null ? (__WL_class = classForName("com.ralnoro.solutions.odcs.client.services.ejb.TransactionProperties")) : __WL_class,
              false, true,
              false, false, 0);

        getHandleDescriptor =
              new MethodDescriptor(methods[1],
              __WL_class==null ? (__WL_class = classForName("com.ralnoro.solutions.odcs.client.services.ejb.TransactionProperties")) : __WL_class,
              false, true,
              false, false, 0);

        getPrimaryKeyDescriptor =
              new MethodDescriptor(methods[2],
              __WL_class==null ? (__WL_class = classForName("com.ralnoro.solutions.odcs.client.services.ejb.TransactionProperties")) : __WL_class,
              false, true,
              false, false, 0);

        getPropertiesMapDescriptor =
              new MethodDescriptor(methods[3],
              __WL_class==null ? (__WL_class = classForName("com.ralnoro.solutions.odcs.client.services.ejb.TransactionProperties")) : __WL_class,
              false, true,
              false, false, 0);

        isIdenticalDescriptor =
              new MethodDescriptor(methods[4],
              __WL_class==null ? (__WL_class = classForName("com.ralnoro.solutions.odcs.client.services.ejb.TransactionProperties")) : __WL_class,
              false, true,
              false, false, 0);

        removeDescriptor =
              new MethodDescriptor(methods[5],
              __WL_class==null ? (__WL_class = classForName("com.ralnoro.solutions.odcs.client.services.ejb.TransactionProperties")) : __WL_class,
              false, true,
              false, false, 0);

        setPropertyDescriptor =
              new MethodDescriptor(methods[6],
              __WL_class==null ? (__WL_class = classForName("com.ralnoro.solutions.odcs.client.services.ejb.TransactionProperties")) : __WL_class,
              false, true,
              false, false, 0);

        // Set last, so if an earlier step throws, the next construction retries the whole setup.
        initialized = true;

        return;
    }


    /* Loads a class by name, turning a missing class into a NoClassDefFoundError. */
    static final Class classForName(String className)
    {
       try
       {
          return Class.forName(className);
       }
       catch (ClassNotFoundException e)
       {
          // NoClassDefFoundError is unchecked, which lets the conditional expressions in
          // ensureInitialized call this without a try block.
          throw new NoClassDefFoundError(e.getMessage());
       }
    }


    /** javax.ejb.EJBObject methods **/
      public EJBHome getEJBHome()
        throws
          RemoteException
      {
        Object $$getEJBHome_RETURN;

        try
        {
           // No arguments, so an empty array is sent.
           Object[] __WL_obj = new Object[0];

           $$getEJBHome_RETURN = (javax.ejb.EJBHome) this.remoteRef.invoke(null, getEJBHomeDescriptor, __WL_obj, methods[0]);

           return (javax.ejb.EJBHome) $$getEJBHome_RETURN;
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
        catch (Throwable t)
        {
          // Checked exceptions other than RemoteException are not declared by getEJBHome, so they
          // are wrapped in the unchecked RemoteRuntimeException; the same pattern holds for every
          // method below.
          throw new RemoteRuntimeException("Unexpected Exception", t);
        }
      }

      public Handle getHandle()
        throws
          RemoteException
      {
        Object $$getHandle_RETURN;

        try
        {
           Object[] __WL_obj = new Object[0];

           $$getHandle_RETURN = (javax.ejb.Handle) this.remoteRef.invoke(null, getHandleDescriptor, __WL_obj, methods[1]);

           return (javax.ejb.Handle) $$getHandle_RETURN;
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
        catch (Throwable t)
        {
          throw new RemoteRuntimeException("Unexpected Exception", t);
        }
      }

      public Object getPrimaryKey()
        throws
          RemoteException
      {
        Object $$getPrimaryKey_RETURN;

        try
        {
           Object[] __WL_obj = new Object[0];

           $$getPrimaryKey_RETURN = (java.lang.Object) this.remoteRef.invoke(null, getPrimaryKeyDescriptor, __WL_obj, methods[2]);

           return (java.lang.Object) $$getPrimaryKey_RETURN;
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
        catch (Throwable t)
        {
          throw new RemoteRuntimeException("Unexpected Exception", t);
        }
      }

      public boolean isIdentical(EJBObject other)
        throws
          RemoteException
      {
        Object $$isIdentical_RETURN;

        try
        {
           // The other EJBObject is sent as the single argument.
           Object[] __WL_obj = new Object[1];
           __WL_obj[0] = other;

           $$isIdentical_RETURN = (java.lang.Boolean) this.remoteRef.invoke(null, isIdenticalDescriptor, __WL_obj, methods[4]);

           // The result comes back as a Boolean and is unboxed before returning.
           return ((Boolean) $$isIdentical_RETURN).booleanValue();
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
        catch (Throwable t)
        {
          throw new RemoteRuntimeException("Unexpected Exception", t);
        }
      }

      public void remove()
        throws
          RemoteException,
          RemoveException
      {
        try
        {
           Object[] __WL_obj = new Object[0];

           // remove returns nothing, so the invoke result is ignored; RemoveException is the one
           // extra checked type it lets through.
           this.remoteRef.invoke(null, removeDescriptor, __WL_obj, methods[5]);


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
          throw e;
        }
        catch (Throwable t)
        {
          throw new RemoteRuntimeException("Unexpected Exception", t);
        }
      }

    public java.util.Map getPropertiesMap()
        throws
          RemoteException
      {
        Object $$getPropertiesMap_RETURN;

        try
        {
           Object[] __WL_obj = new Object[0];

           // Like the other calls, methods[3] here must agree with the getPropertiesMapDescriptor
           // assignment in ensureInitialized.
           $$getPropertiesMap_RETURN = (java.util.Map) this.remoteRef.invoke(null, getPropertiesMapDescriptor, __WL_obj, methods[3]);

           return (java.util.Map) $$getPropertiesMap_RETURN;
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
        catch (Throwable t)
        {
          throw new RemoteRuntimeException("Unexpected Exception", t);
        }
      }

      public java.util.Map setProperty(String key, java.io.Serializable value)
        throws
          RemoteException
      {
        Object $$setProperty_RETURN;

        try
        {
           // Key and value are sent in parameter order.
           Object[] __WL_obj = new Object[2];
           __WL_obj[0] = key;
           __WL_obj[1] = value;

           $$setProperty_RETURN = (java.util.Map) this.remoteRef.invoke(null, setPropertyDescriptor, __WL_obj, methods[6]);

           return (java.util.Map) $$setProperty_RETURN;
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
        catch (Throwable t)
        {
          throw new RemoteRuntimeException("Unexpected Exception", t);
        }
      }


  public String toString()
  {
    // Describes the stub by its StubInfo rather than by object identity.
    return this.stubinfo.toString();
  }
}
