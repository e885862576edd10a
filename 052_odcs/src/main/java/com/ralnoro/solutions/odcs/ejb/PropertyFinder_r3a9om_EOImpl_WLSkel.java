/*
 * Turns an incoming remote call on a PropertyFinder bean into a local method call and back. The
 * first invoke reads the arguments from the request's message input in declared order, calls the
 * bean, associates the transaction context with the response, and writes the result to the
 * response's message output. The second invoke does the same dispatch on arguments that are
 * already decoded and simply returns the result. Both overloads share one numbering, 0 through 7,
 * which must match the index the caller sends. The Class objects used as declared types for
 * reading and writing are resolved on first use through classForName and kept in static fields for
 * later calls.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.ejb.interfaces.PropertyFinder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Indices 0, 1 and 5 go to PropertyFinder business methods, while 2, 3, 4, 6 and 7 go to the
 * standard EJBObject methods on the same bean.
 */
public final class PropertyFinder_r3a9om_EOImpl_WLSkel extends Skeleton
{
  /**
   * Each Class field starts null and is set by the conditional expression at its first use in
   * invoke, so a class is looked up by name only until it has been cached.
   */
  private static Class stringArrayClass;
  private static Class locatorClass;
  private static Class propertyDTOArrayClass;
  private static Class propertyIDArrayClass;
  private static Class securityDTOClass;
  private static Class handleClass;
  private static Class ejbObjectClass;
  private static Class objectClass;
  private static Class ejbHomeClass;

  // Dispatches a remote call by method index: unmarshals the arguments, calls the bean and marshals the result.
  public OutboundResponse invoke(int methodId, InboundRequest request, OutboundResponse response, Object bean)
    throws Exception
  {
    // Locals are declared once and reused by several cases; each case assigns the ones it reads
    // before using them.
    PropertyID[] ids;
    Locator locator;
    SecurityDTO securityDTO;
    String[] names;
    EJBObject other;
    boolean identical;
    MsgInput msgInput;
    PropertyDTO[] properties;
    switch (methodId)
    {
    case 0:
      try
      {
        msgInput = request.getMsgInput();
        // Arguments are read in the order the caller wrote them: identifier array, then locator,
        // then security object. Changing this order would cast the wrong value in each slot.
        ids = (PropertyID[])msgInput.readObject(propertyIDArrayClass == null ? (PropertyFinder_r3a9om_EOImpl_WLSkel.propertyIDArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PropertyID;")) : PropertyFinder_r3a9om_EOImpl_WLSkel.propertyIDArrayClass);
        locator = (Locator)msgInput.readObject(locatorClass == null ? (PropertyFinder_r3a9om_EOImpl_WLSkel.locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")) : PropertyFinder_r3a9om_EOImpl_WLSkel.locatorClass);
        securityDTO = (SecurityDTO)msgInput.readObject(securityDTOClass == null ? (PropertyFinder_r3a9om_EOImpl_WLSkel.securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : PropertyFinder_r3a9om_EOImpl_WLSkel.securityDTOClass);
      }
      catch (IOException e)
      {
        // Both IOException and ClassNotFoundException become UnmarshalException, so any decoding
        // failure reaches the caller as one remote exception type.
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      // Exceptions thrown by the bean are not caught here; they leave invoke before anything is
      // written to the response.
      properties = ((PropertyFinder)bean).findProperties(ids, locator, securityDTO);

      // The transaction context is attached only after the bean call returns normally, and before
      // the result is marshalled.
      BasicServerRef.associateTxContext(request, response);
      try
      {
        MsgOutput out = response.getMsgOutput();
        // The result is written with PropertyDTO[] as its declared type; cases 1 and 5 reuse the
        // same cached Class object.
        out.writeObject(properties, propertyDTOArrayClass == null ? (PropertyFinder_r3a9om_EOImpl_WLSkel.propertyDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;")) : PropertyFinder_r3a9om_EOImpl_WLSkel.propertyDTOArrayClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 1:
      try
      {
        msgInput = request.getMsgInput();
        // Same layout as case 0, except that the first argument is a String array, which selects
        // the other findProperties overload.
        names = (String[])msgInput.readObject(stringArrayClass == null ? (PropertyFinder_r3a9om_EOImpl_WLSkel.stringArrayClass = classForName("[Ljava.lang.String;")) : PropertyFinder_r3a9om_EOImpl_WLSkel.stringArrayClass);
        locator = (Locator)msgInput.readObject(locatorClass == null ? (PropertyFinder_r3a9om_EOImpl_WLSkel.locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")) : PropertyFinder_r3a9om_EOImpl_WLSkel.locatorClass);
        securityDTO = (SecurityDTO)msgInput.readObject(securityDTOClass == null ? (PropertyFinder_r3a9om_EOImpl_WLSkel.securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : PropertyFinder_r3a9om_EOImpl_WLSkel.securityDTOClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      properties = ((PropertyFinder)bean).findProperties(names, locator, securityDTO);

      BasicServerRef.associateTxContext(request, response);
      try
      {
        MsgOutput out = response.getMsgOutput();
        out.writeObject(properties, propertyDTOArrayClass == null ? (PropertyFinder_r3a9om_EOImpl_WLSkel.propertyDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;")) : PropertyFinder_r3a9om_EOImpl_WLSkel.propertyDTOArrayClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 2:
      // Cases 2, 3 and 4 take no arguments, so no message input is read before the bean is called.
      EJBHome home = ((EJBObject)bean).getEJBHome();

      BasicServerRef.associateTxContext(request, response);
      try
      {
        MsgOutput out = response.getMsgOutput();
        out.writeObject(home, ejbHomeClass == null ? (PropertyFinder_r3a9om_EOImpl_WLSkel.ejbHomeClass = classForName("javax.ejb.EJBHome")) : PropertyFinder_r3a9om_EOImpl_WLSkel.ejbHomeClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 3:
      Handle handle = ((EJBObject)bean).getHandle();

      BasicServerRef.associateTxContext(request, response);
      try
      {
        MsgOutput out = response.getMsgOutput();
        out.writeObject(handle, handleClass == null ? (PropertyFinder_r3a9om_EOImpl_WLSkel.handleClass = classForName("javax.ejb.Handle")) : PropertyFinder_r3a9om_EOImpl_WLSkel.handleClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 4:
      Object primaryKey = ((EJBObject)bean).getPrimaryKey();

      BasicServerRef.associateTxContext(request, response);
      try
      {
        MsgOutput out = response.getMsgOutput();
        // The primary key is written with Object as its declared type, since its concrete class is
        // not fixed here.
        out.writeObject(primaryKey, objectClass == null ? (PropertyFinder_r3a9om_EOImpl_WLSkel.objectClass = classForName("java.lang.Object")) : PropertyFinder_r3a9om_EOImpl_WLSkel.objectClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 5:
      try
      {
        msgInput = request.getMsgInput();
        // Case 5 reads only the locator and the security object, in that order, for getProperties.
        locator = (Locator)msgInput.readObject(locatorClass == null ? (PropertyFinder_r3a9om_EOImpl_WLSkel.locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")) : PropertyFinder_r3a9om_EOImpl_WLSkel.locatorClass);
        securityDTO = (SecurityDTO)msgInput.readObject(securityDTOClass == null ? (PropertyFinder_r3a9om_EOImpl_WLSkel.securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : PropertyFinder_r3a9om_EOImpl_WLSkel.securityDTOClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      PropertyDTO[] allProperties = ((PropertyFinder)bean).getProperties(locator, securityDTO);

      BasicServerRef.associateTxContext(request, response);
      try
      {
        MsgOutput out = response.getMsgOutput();
        out.writeObject(allProperties, propertyDTOArrayClass == null ? (PropertyFinder_r3a9om_EOImpl_WLSkel.propertyDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;")) : PropertyFinder_r3a9om_EOImpl_WLSkel.propertyDTOArrayClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 6:
      try
      {
        msgInput = request.getMsgInput();
        // The argument is read as an EJBObject reference to compare against this bean.
        other = (EJBObject)msgInput.readObject(ejbObjectClass == null ? (PropertyFinder_r3a9om_EOImpl_WLSkel.ejbObjectClass = classForName("javax.ejb.EJBObject")) : PropertyFinder_r3a9om_EOImpl_WLSkel.ejbObjectClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      identical = ((EJBObject)bean).isIdentical(other);

      BasicServerRef.associateTxContext(request, response);
      try
      {
        // The boolean is written as a primitive through DataOutput rather than through
        // writeObject. The response's MsgOutput must therefore also implement DataOutput, or this
        // cast fails with ClassCastException.
        DataOutput out = (DataOutput)response.getMsgOutput();

        out.writeBoolean(identical);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;

    case 7:
      ((EJBObject)bean).remove();

      // remove returns nothing, so only the transaction context is attached and no result is
      // written.
      BasicServerRef.associateTxContext(request, response);
      break;
    default:
      // Any index outside 0 to 7, for example 8 or -1, is rejected here before any input is read.
      throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodId).append("] out of range").toString());
    }

    // The same response object that was passed in is returned, now carrying any result written
    // above.
    return response;
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked error. This
   * lets lookups sit inside the conditional expressions of invoke without their own try blocks.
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
   * Performs the same dispatch on arguments already decoded into args, with args[0] as the first
   * parameter. Nothing is read or written and no transaction context is attached, so the caller
   * gets the plain return value.
   */
  public Object invoke(int methodId, Object[] args, Object bean)
    throws Exception
  {
    switch (methodId)
    {
    case 0:
      return ((PropertyFinder)bean).findProperties((PropertyID[])args[0], (Locator)args[1], (SecurityDTO)args[2]);
    case 1:
      return ((PropertyFinder)bean).findProperties((String[])args[0], (Locator)args[1], (SecurityDTO)args[2]);
    case 2:
      return ((EJBObject)bean).getEJBHome();
    case 3:
      return ((EJBObject)bean).getHandle();
    case 4:
      return ((EJBObject)bean).getPrimaryKey();
    case 5:
      return ((PropertyFinder)bean).getProperties((Locator)args[0], (SecurityDTO)args[1]);
    case 6:
      // The boolean result is boxed because this overload returns Object.
      return new Boolean(((EJBObject)bean).isIdentical((EJBObject)args[0]));
    case 7:
      ((EJBObject)bean).remove();
      // remove has no result, so after the switch this overload returns null.
      break;
    default:
      throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodId).append("] out of range").toString());
    }return null;
  }
}
