package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.TransactionProperties;

import java.io.IOException;
import java.io.Serializable;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBObject;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Server-side dispatcher for the bean object. Method IDs 0 to 6 must have the same meaning in both
 * invoke overloads. Each case calls the bean, then associates the transaction context, then writes
 * any result.
 */
public final class TransactionProperties_1lqfzk_EOImpl_WLSkel extends Skeleton
{
  /**
   * Class objects are filled in lazily by the "x == null ? x = loadClass(...) : x" idiom at first
   * use. Nothing here synchronizes that assignment.
   */
  private static Class objectClass;
  private static Class handleClass;
  private static Class ejbObjectClass;
  private static Class ejbHomeClass;
  private static Class serializableClass;
  private static Class stringClass;
  private static Class mapClass;

  /**
   * The dispatch method that takes a request for a method
   * invocation, calls the method, and marshals the result into
   * the response.
   *
   * @param methodID  identifies the method to invoke
   * @param request   the request carrying the arguments
   * @param response  the response to write return data to
   * @param obj       the object to invoke
   * @return the response for this invocation
   */
  public OutboundResponse invoke(int methodID, 
                                 InboundRequest request,
                                 OutboundResponse response, 
                                 Object obj) throws Exception
    {
    Object returnValue=null;
    MsgInput in;
    
    Serializable arg1;
    EJBObject arg0;
    String propertyName;

    switch (methodID)
    {
    case 0: 
      returnValue = ((EJBObject)obj).getEJBHome();
      // Associate tx context and marshal the return values. 
      BasicServerRef.associateTxContext(request, response);
      try{
        MsgOutput msgout = response.getMsgOutput();
    ((MsgOutput) msgout).writeObject(returnValue, ejbHomeClass == null 
      ? ejbHomeClass = loadClass("javax.ejb.EJBHome") : ejbHomeClass);
      } catch (IOException io) 
        {
        // Failures while writing a result become MarshalException. Failures while reading
        // arguments become UnmarshalException.
        throw new MarshalException("error marshalling return", io);
        }
      return response;
    case 1: 
      returnValue = ((EJBObject)obj).getHandle();
      // Associate tx context and marshal the return values. 
      BasicServerRef.associateTxContext(request, response);
      try{
        MsgOutput msgout = response.getMsgOutput();
    ((MsgOutput) msgout).writeObject(returnValue, handleClass == null 
      ? handleClass = loadClass("javax.ejb.Handle") : handleClass);
      } catch (IOException io) 
        {
        throw new MarshalException("error marshalling return", io);
        }
      return response;
    case 2: 
      returnValue = ((EJBObject)obj).getPrimaryKey();
      // Associate tx context and marshal the return values. 
      BasicServerRef.associateTxContext(request, response);
      try{
        MsgOutput msgout = response.getMsgOutput();
    ((MsgOutput) msgout).writeObject(returnValue, objectClass == null 
      ? objectClass = loadClass("java.lang.Object") : objectClass);
      } catch (IOException io) 
        {
        throw new MarshalException("error marshalling return", io);
        }
      return response;
    case 3: 
      returnValue = ((TransactionProperties)obj).getPropertiesMap();
      // Associate tx context and marshal the return values. 
      BasicServerRef.associateTxContext(request, response);
      try{
        MsgOutput msgout = response.getMsgOutput();
    ((MsgOutput) msgout).writeObject(returnValue, mapClass == null 
      ? mapClass = loadClass("java.util.Map") : mapClass);
      } catch (IOException io) 
        {
        throw new MarshalException("error marshalling return", io);
        }
      return response;
    case 4: 
      arg0=null;
      // Unmarshal the arguments
      try 
      {
    in = request.getMsgInput();
    // The cast sits outside the caught types, so an argument of another type escapes as
    // ClassCastException.
    arg0 = (EJBObject) ((MsgInput) in).readObject(ejbObjectClass == null
      ? ejbObjectClass = loadClass("javax.ejb.EJBObject") : ejbObjectClass);

      
      } catch (IOException io) 
        {
        throw new UnmarshalException("error unmarshalling arguments",io);
        } catch (ClassNotFoundException cnf) 
        {
        throw new UnmarshalException("error unmarshalling arguments",cnf);
        }
      // Call the method
      returnValue = ((EJBObject)obj).isIdentical(arg0);
      // Associate tx context and marshal the return values. 
      BasicServerRef.associateTxContext(request, response);
      try{
        // The Boolean is unboxed and written as a primitive through DataOutput rather than through
        // writeObject, so the reading side must read a raw boolean.
        MsgOutput msgout = response.getMsgOutput();
    ((java.io.DataOutput) msgout).writeBoolean(((java.lang.Boolean) returnValue).booleanValue());
      } catch (IOException io) 
        {
        throw new MarshalException("error marshalling return", io);
        }
      return response;
    case 5: 
      // Call the method
      ((EJBObject)obj).remove();
      // Associate tx context
      BasicServerRef.associateTxContext(request, response);
      // remove returns nothing, so only the transaction context is associated and nothing is
      // written.
      return response;
    case 6: 
      propertyName=null;
      arg1=null;
      // Unmarshal the arguments
      try 
      {
    in = request.getMsgInput();
    // The name is read before the value, so the reads must stay in the same order as the caller's
    // writes.
    propertyName = (java.lang.String) ((MsgInput) in).readObject(stringClass == null
      ? stringClass = loadClass("java.lang.String") : stringClass);

    arg1 = (Serializable) ((MsgInput) in).readObject(serializableClass == null
      ? serializableClass = loadClass("java.io.Serializable") : serializableClass);

      
      } catch (IOException io) 
        {
        throw new UnmarshalException("error unmarshalling arguments",io);
        } catch (ClassNotFoundException cnf) 
        {
        throw new UnmarshalException("error unmarshalling arguments",cnf);
        }
      // Call the method
      returnValue = ((TransactionProperties)obj).setProperty(propertyName,arg1);
      // Associate tx context and marshal the return values. 
      BasicServerRef.associateTxContext(request, response);
      // setProperty's result is written with the Map class, the same as getPropertiesMap in case
      // 3.
      try{
        MsgOutput msgout = response.getMsgOutput();
    ((MsgOutput) msgout).writeObject(returnValue, mapClass == null 
      ? mapClass = loadClass("java.util.Map") : mapClass);
      } catch (IOException io) 
        {
        throw new MarshalException("error marshalling return", io);
        }
      return response;
    }

    // Any ID outside 0 to 6 falls through the switch to this point.
    throw new UnmarshalException(
    "Method identifier [" + methodID + "] out of range");
  }

  /**
   * Turns the checked ClassNotFoundException into an Error, so the lazy-cache expressions need no
   * throws clause.
   */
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
   * The dispatch method that takes already unmarshalled arguments
   * for a method invocation, calls the method, and returns the result.
   *
   * @param methodID  identifies the method to invoke
   * @param args the arguments to pass to the method
   * @param obj       the object to invoke
   * @return the result of the invocation
   */

  public Object invoke(int methodID, 
                               Object[] args, 
                               Object obj) throws Exception
  {
    // The arguments are already unmarshalled here. Cases 4 and 6 need args to hold enough elements
    // of the cast types, or the call fails with ArrayIndexOutOfBoundsException or
    // ClassCastException.
    Object returnValue=null;
    
    switch (methodID)
    {
    case 0: 
      returnValue = ((EJBObject)obj).getEJBHome();
      return returnValue;
    case 1: 
      returnValue = ((EJBObject)obj).getHandle();
      return returnValue;
    case 2: 
      returnValue = ((EJBObject)obj).getPrimaryKey();
      return returnValue;
    case 3: 
      returnValue = ((TransactionProperties)obj).getPropertiesMap();
      return returnValue;
    // The primitive result is boxed because this overload returns Object.
    case 4: 
      // Call the method
      returnValue = new Boolean(((EJBObject)obj).isIdentical((EJBObject)args[0]));
      return returnValue;
    case 5: 
      // Call the method
      ((EJBObject)obj).remove();
      // The void remove call yields null as its result.
      return null;
    case 6: 
      // Call the method
      returnValue = ((TransactionProperties)obj).setProperty((String)args[0],(Serializable)args[1]);
      return returnValue;
    }

    throw new UnmarshalException(
    "Method identifier [" + methodID + "] out of range");
  }

}
