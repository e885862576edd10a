/*
 * Client-side proxy for QueryProcessorInterface that forwards each call through the RemoteRef
 * given at construction, which sends the arguments to the remote processor and returns its result.
 * A static initializer looks up every interface Method once by reflection and caches parameter
 * classes along the way. Each call then only passes a prebuilt Method, an argument array and a
 * fixed method hash. All forwarding methods handle exceptions the same way: RuntimeException and
 * RemoteException pass through unchanged, and any other checked exception is wrapped.
 */
package com.ralnoro.solutions.odcs.processor;

import com.ralnoro.solutions.odcs.client.model.FactSetID;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class QueryProcessor_Stub extends RemoteStub implements QueryProcessorInterface, Remote
{
  private static final long serialVersionUID = 2L;

  /**
   * Reflective handles for each remote method, set once by the static initializer and passed to
   * RemoteRef.invoke on every call; the numeric suffix keeps the three clearCache overloads apart.
   */
  private static Method $method_block_0;
  private static Method $method_clearCache_1;
  private static Method $method_clearCache_2;
  private static Method $method_clearCache_3;
  private static Method $method_execute_4;
  private static Method $method_ping_5;
  private static Method $method_shutdown_6;
  private static Method $method_update_7;

  /**
   * Each class cache is null until the static initializer first resolves it through classForName,
   * and later lookups in the same initializer reuse it.
   */
  static Class queryProcessorInterfaceClass;
  static Class factSetIdClass;
  static Class collectionClass;
  static Class processorDataClass;
  static Class processorRequestClass;
  static Class longClass;
  static Class mapClass;
  static Class objectClass;

  static
  {
    try
    {
      // Each lookup must give the exact declared parameter types; clearCache, for example, is
      // resolved three times (no parameters, FactSetID, Collection) into three distinct Method
      // objects.
      $method_block_0 = (queryProcessorInterfaceClass != null ? queryProcessorInterfaceClass : (queryProcessorInterfaceClass = classForName("com.ralnoro.solutions.odcs.processor.QueryProcessorInterface"))).getMethod("block", new Class[]
      {
      });
      $method_clearCache_1 = (queryProcessorInterfaceClass != null ? queryProcessorInterfaceClass : (queryProcessorInterfaceClass = classForName("com.ralnoro.solutions.odcs.processor.QueryProcessorInterface"))).getMethod("clearCache", new Class[]
      {
      });
      $method_clearCache_2 = (queryProcessorInterfaceClass != null ? queryProcessorInterfaceClass : (queryProcessorInterfaceClass = classForName("com.ralnoro.solutions.odcs.processor.QueryProcessorInterface"))).getMethod("clearCache", new Class[]
      {
        (factSetIdClass != null ? factSetIdClass : (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")))
      });
      $method_clearCache_3 = (queryProcessorInterfaceClass != null ? queryProcessorInterfaceClass : (queryProcessorInterfaceClass = classForName("com.ralnoro.solutions.odcs.processor.QueryProcessorInterface"))).getMethod("clearCache", new Class[]
      {
        (collectionClass != null ? collectionClass : (collectionClass = classForName("java.util.Collection")))
      });
      // The last parameter is the primitive int.class, not Integer, to match the declared int
      // flags, while the id is looked up as the boxed Long it is declared as.
      $method_execute_4 = (queryProcessorInterfaceClass != null ? queryProcessorInterfaceClass : (queryProcessorInterfaceClass = classForName("com.ralnoro.solutions.odcs.processor.QueryProcessorInterface"))).getMethod("execute", new Class[]
      {
        (processorDataClass != null ? processorDataClass : (processorDataClass = classForName("com.ralnoro.solutions.odcs.processor.ProcessorData"))), (processorRequestClass != null ? processorRequestClass : (processorRequestClass = classForName("com.ralnoro.solutions.odcs.processor.ProcessorRequest"))), (longClass != null ? longClass : (longClass = classForName("java.lang.Long"))), int.class
      });
      $method_ping_5 = (queryProcessorInterfaceClass != null ? queryProcessorInterfaceClass : (queryProcessorInterfaceClass = classForName("com.ralnoro.solutions.odcs.processor.QueryProcessorInterface"))).getMethod("ping", new Class[]
      {
      });
      $method_shutdown_6 = (queryProcessorInterfaceClass != null ? queryProcessorInterfaceClass : (queryProcessorInterfaceClass = classForName("com.ralnoro.solutions.odcs.processor.QueryProcessorInterface"))).getMethod("shutdown", new Class[]
      {
      });
      $method_update_7 = (queryProcessorInterfaceClass != null ? queryProcessorInterfaceClass : (queryProcessorInterfaceClass = classForName("com.ralnoro.solutions.odcs.processor.QueryProcessorInterface"))).getMethod("update", new Class[]
      {
        (mapClass != null ? mapClass : (mapClass = classForName("java.util.Map"))), (objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")))
      });
    }
    catch (NoSuchMethodException e)
    {
      // A missing method means the stub no longer matches the interface, so class initialization
      // fails with an Error rather than leaving a null Method to surface on the first call.
      throw new NoSuchMethodError("stub class initialization failed");
    }
  }

  // constructors
  public QueryProcessor_Stub(RemoteRef ref)
  {
    super(ref);
  }

  public void block() throws RemoteException
  {
    try
    {
      // No-argument calls pass null instead of an empty array; the trailing long is the method
      // hash the remote side uses to identify the operation, so it must stay in step with the
      // method's signature.
      this.ref.invoke(this, $method_block_0, null, -495554114756783294L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError so the method can be used
   * inside the static initializer, whose try only handles NoSuchMethodException.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public Set clearCache() throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_clearCache_1, null, -7552288140044240045L);
      // The remote result arrives as Object; a value of another type fails here with
      // ClassCastException, which the RuntimeException catch rethrows unchanged.
      return (Set)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public Set clearCache(FactSetID factSetID) throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_clearCache_2, new Object[]
      {
        factSetID
      }, 7996311701762956090L);
      return (Set)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public Set clearCache(Collection collection) throws RemoteException
  {
    try
    {
      Object result = this.ref.invoke(this, $method_clearCache_3, new Object[]
      {
        collection
      }, -1934701746407296975L);
      return (Set)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public ProcessorResponse execute(ProcessorData data, ProcessorRequest request, Long id, int flags) throws RemoteException
  {
    try
    {
      // RemoteRef.invoke only takes an Object array, so the primitive flags is boxed into an
      // Integer; the arguments keep the declared order data, request, id, flags, which the
      // receiving side needs to unpack them.
      Object result = this.ref.invoke(this, $method_execute_4, new Object[]
      {
        data, request, id, new Integer(flags)
      }, 8168722965098906324L);
      return (ProcessorResponse)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public void ping() throws RemoteException
  {
    try
    {
      // ping returns nothing, so returning without an exception is the only sign that the remote
      // processor answered.
      this.ref.invoke(this, $method_ping_5, null, 5866401369815527589L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public void shutdown() throws RemoteException
  {
    try
    {
      this.ref.invoke(this, $method_shutdown_6, null, -7207851917985848402L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public Set update(Map changes, Object flags) throws RemoteException
  {
    try
    {
      // Both arguments are sent as given, so the map contents and the flags object must be
      // serializable for the call to succeed.
      Object result = this.ref.invoke(this, $method_update_7, new Object[]
      {
        changes, flags
      }, 5027963665050734118L);
      return (Set)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

}
