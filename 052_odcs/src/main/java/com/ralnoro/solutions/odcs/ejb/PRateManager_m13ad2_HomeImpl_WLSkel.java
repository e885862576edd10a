/*
 * Server-side dispatcher for remote calls on the rate manager's home object. Each call arrives
 * with a method index; the dispatcher reads any argument from the request, calls the matching home
 * method on the target, associates the transaction context and writes any return value into the
 * response. Indices 0 to 9 map to allocateEJBObject without and with a key, create,
 * getEJBMetaData, getHomeHandle, getIsIdenticalKey, remove by key, remove by handle, undeploy and
 * usesBeanManagedTx. Any other index raises UnmarshalException. A second invoke overload runs the
 * same table on arguments that are already objects and returns the result directly.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.PRateManager;
import com.ralnoro.solutions.odcs.ejb.interfaces.PRateManagerHome;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

public final class PRateManager_m13ad2_HomeImpl_WLSkel extends Skeleton
{
  /**
   * Class objects passed to readObject and writeObject as the declared type. Each stays null until
   * invoke first needs it; classForName then resolves it by name, and the field keeps it for later
   * calls.
   */
  private static Class stringClass;
  private static Class homeHandleClass;
  private static Class pRateManagerClass;
  private static Class ejbMetaDataClass;
  private static Class ejbObjectClass;
  private static Class handleClass;
  private static Class objectClass;

  // Dispatches a marshalled home call by its method index and writes the result to the response.
  public OutboundResponse invoke(int methodId, InboundRequest request, OutboundResponse response, Object target)
    throws Exception
  {
    switch (methodId)
    {
    case 0:
      // Index 0 allocates a new EJBObject with no key and sends it back typed as
      // javax.ejb.EJBObject.
      EJBObject ejbObject = ((RemoteHome)target).allocateEJBObject();

      // In each case the transaction context is associated only after the home method has returned
      // and before any return value is written. A home method that throws therefore skips both
      // steps and writes no result.
      BasicServerRef.associateTxContext(request, response);

      try
      {
        // The conditional loads the EJBObject class on first use and stores it in the static
        // field, so later calls skip the lookup by name.
        response.getMsgOutput().writeObject(ejbObject, ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);
      }
      catch (IOException e)
      {
        // A write failure is rethrown as MarshalException, with the IOException as its cause.
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 1:
      Object primaryKey;
      try
      {
        // Index 1 reads one argument, the primary key, with Object as its declared type, so no key
        // type is enforced at this point.
        primaryKey = (Object)request.getMsgInput().readObject(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
      }
      catch (IOException e)
      {
        // A failed argument read, from IO or an unknown class, becomes UnmarshalException and the
        // home method is never called.
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      // Allocates an EJBObject bound to the key just read.
      EJBObject keyedEjbObject = ((RemoteHome)target).allocateEJBObject(primaryKey);

      BasicServerRef.associateTxContext(request, response);

      try
      {
        response.getMsgOutput().writeObject(keyedEjbObject, ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 3:
      // Index 3 returns the home's EJBMetaData.
      EJBMetaData metaData = ((EJBHome)target).getEJBMetaData();

      BasicServerRef.associateTxContext(request, response);

      try
      {
        response.getMsgOutput().writeObject(metaData, ejbMetaDataClass == null ? (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 4:
      HomeHandle homeHandle = ((EJBHome)target).getHomeHandle();

      BasicServerRef.associateTxContext(request, response);

      try
      {
        response.getMsgOutput().writeObject(homeHandle, homeHandleClass == null ? (homeHandleClass = classForName("javax.ejb.HomeHandle")) : homeHandleClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 5:
      // Index 5 returns the home's identical-key string, written with String as its declared type.
      String identicalKey = ((RemoteHome)target).getIsIdenticalKey();

      BasicServerRef.associateTxContext(request, response);

      try
      {
        response.getMsgOutput().writeObject(identicalKey, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 6:
      Object removeKey;
      try
      {
        // Index 6 removes by primary key. Like the other void operations it writes no return
        // value; only the transaction context is added to the response.
        removeKey = (Object)request.getMsgInput().readObject(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((EJBHome)target).remove(removeKey);

      BasicServerRef.associateTxContext(request, response);

      break;
    case 7:
      Object handle;
      try
      {
        // Index 7 reads the argument with Handle as its declared type and casts it to Handle
        // before calling remove.
        handle = request.getMsgInput().readObject(handleClass == null ? (handleClass = classForName("javax.ejb.Handle")) : handleClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((EJBHome)target).remove((Handle)handle);

      BasicServerRef.associateTxContext(request, response);

      break;
    // Index 8 undeploys the home; it takes no argument and returns nothing.
    case 8:
      ((RemoteHome)target).undeploy();

      BasicServerRef.associateTxContext(request, response);

      break;
    case 9:
      // Index 9 writes a primitive boolean through DataOutput instead of writeObject. This relies
      // on the message output also implementing DataOutput.
      boolean usesBeanManagedTx = ((RemoteHome)target).usesBeanManagedTx();

      BasicServerRef.associateTxContext(request, response);

      try
      {
        ((DataOutput)response.getMsgOutput()).writeBoolean(usesBeanManagedTx);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 2:
      // Index 2 comes last in source order, but the switch matches by value. It creates a
      // PRateManager and marshals it with the remote interface class as its declared type.
      PRateManager manager = ((PRateManagerHome)target).create();

      BasicServerRef.associateTxContext(request, response);

      try
      {
        response.getMsgOutput().writeObject(manager, pRateManagerClass == null ? (pRateManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.PRateManager")) : pRateManagerClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    default:
      // Any index outside 0 to 9 fails here; for example, 10 gives "Method identifier [10] out of
      // range".
      throw new UnmarshalException(
        new StringBuffer().append("Method identifier [").append(methodId).append("] out of range").toString());
    }

    // Returns the same response object that was passed in, now holding any marshalled result.
    return response;
  }

  /**
   * Resolves a class by name and rethrows a missing class as NoClassDefFoundError, an unchecked
   * Error. Callers therefore need no ClassNotFoundException handling for these fixed names.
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

  /**
   * Applies the same index table to arguments that are already objects. There is no stream
   * reading, no transaction association and no marshalling. Void operations return null, and the
   * boolean from index 9 is boxed. Indices 1, 6 and 7 take their argument from args[0].
   */
  public Object invoke(int methodId, Object[] args, Object target)
    throws Exception
  {
    switch (methodId)
    {
    case 0:
      return ((RemoteHome)target).allocateEJBObject();
    case 1:
      return ((RemoteHome)target).allocateEJBObject(args[0]);
    case 2:
      return ((PRateManagerHome)target).create();
    case 3:
      return ((EJBHome)target).getEJBMetaData();
    case 4:
      return ((EJBHome)target).getHomeHandle();
    case 5:
      return ((RemoteHome)target).getIsIdenticalKey();
    case 6:
      ((EJBHome)target).remove(args[0]);

      return null;
    case 7:
      ((EJBHome)target).remove((Handle)args[0]);

      return null;
    case 8:
      ((RemoteHome)target).undeploy();

      return null;
    case 9:
      return new Boolean(((RemoteHome)target).usesBeanManagedTx());
    }

    // Reached only when no case matched; the message is the same as on the marshalled path.
    throw new UnmarshalException(
      new StringBuffer().append("Method identifier [").append(methodId).append("] out of range").toString());
  }
}
