/*
 * Dispatches remote calls on the ExcelService home to the home object passed in as impl, choosing
 * the operation by an integer index. The stream form of invoke reads any argument from the
 * request, calls the home, binds the transaction context with associateTxContext, then writes the
 * result. The array form takes arguments that are already decoded and returns the result directly.
 * Both forms use the same numbering, 0 through 9, and reject any other index with
 * UnmarshalException. The Class objects that type the streamed values are loaded on first need
 * through loadClass and kept in static fields.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.ExcelService;
import com.ralnoro.solutions.odcs.ejb.interfaces.ExcelServiceHome;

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

public final class ExcelService_ez6n0s_HomeImpl_WLSkel
  extends Skeleton
{
  /**
   * These Class objects stay null until the first request that needs each one. The ternary at each
   * use loads and stores them, so later calls skip Class.forName.
   */
  private static Class stringClass;
  private static Class homeHandleClass;
  private static Class ejbMetaDataClass;
  private static Class excelServiceClass;
  private static Class handleClass;
  private static Class ejbObjectClass;
  private static Class objectClass;
  
  /**
   * Every case keeps the same order: unmarshal arguments, call impl, call associateTxContext, then
   * marshal any return value. An IOException while reading becomes UnmarshalException and one
   * while writing becomes MarshalException, which tells the caller which side of the call failed.
   * The method returns the same resp it was given.
   */
  public OutboundResponse invoke(int method_index, InboundRequest req, OutboundResponse resp, Object impl)
    throws Exception
  {
    switch (method_index)
    {
    case 1: 
      Object obj = null;
      try
      {
        obj = req.getMsgInput().readObject(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      
      // Index 1 is the one-argument allocateEJBObject and index 0 the no-argument form; both
      // results are written with the EJBObject type.
      EJBObject obj1 = ((RemoteHome)impl).allocateEJBObject(obj);
      // This runs only after the home call returns. If that call throws, no context is associated
      // and the exception leaves invoke unwrapped.
      BasicServerRef.associateTxContext(req, resp);
      try
      {
        resp.getMsgOutput().writeObject(obj1, ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 0: 
      EJBObject obj0 = ((RemoteHome)impl).allocateEJBObject();
      BasicServerRef.associateTxContext(req, resp);
      try
      {
        resp.getMsgOutput().writeObject(obj0, ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 3: 
      EJBMetaData rval3 = ((EJBHome)impl).getEJBMetaData();
      BasicServerRef.associateTxContext(req, resp);
      try
      {
        resp.getMsgOutput().writeObject(rval3, ejbMetaDataClass == null ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 4: 
      HomeHandle rval4 = ((EJBHome)impl).getHomeHandle();
      BasicServerRef.associateTxContext(req, resp);
      try
      {
        resp.getMsgOutput().writeObject(rval4, homeHandleClass == null ? (homeHandleClass = loadClass("javax.ejb.HomeHandle")) : homeHandleClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 2: 
      // create() returns the business interface, so its result is written with the ExcelService
      // type rather than EJBObject.
      ExcelService rval2 = ((ExcelServiceHome)impl).create();
      BasicServerRef.associateTxContext(req, resp);
      try
      {
        resp.getMsgOutput().writeObject(rval2, excelServiceClass == null ? (excelServiceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExcelService")) : excelServiceClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 5: 
      String rval5 = ((RemoteHome)impl).getIsIdenticalKey();
      BasicServerRef.associateTxContext(req, resp);
      try
      {
        resp.getMsgOutput().writeObject(rval5, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 6: 
      // Index 6 removes by an Object argument and index 7 by a Handle. Neither case, nor index 8,
      // writes anything to the response after associating the context.
      Object obj6 = null;
      try
      {
        obj6 = req.getMsgInput().readObject(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      ((EJBHome)impl).remove(obj6);
      BasicServerRef.associateTxContext(req, resp);
      break;
    case 7: 
      Handle obj7 = null;
      try
      {
        // The cast throws ClassCastException if the decoded object is not a Handle, and that
        // exception is not wrapped.
        obj7 = (Handle)req.getMsgInput().readObject(handleClass == null ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      ((EJBHome)impl).remove(obj7);
      BasicServerRef.associateTxContext(req, resp);
      break;
    case 8: 
      ((RemoteHome)impl).undeploy();
      BasicServerRef.associateTxContext(req, resp);
      break;
    case 9: 
      // The result is written as a primitive through DataOutput rather than as an object, so the
      // reading side must read a single boolean. The cast needs the message output to implement
      // DataOutput.
      boolean rval9 = ((RemoteHome)impl).usesBeanManagedTx();
      BasicServerRef.associateTxContext(req, resp);
      try
      {
        ((DataOutput)resp.getMsgOutput()).writeBoolean(rval9);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    default: 
      throw new UnmarshalException("Method identifier [" + method_index + "] out of range");
    }
    return resp;
  }
  
  /**
   * A missing class becomes NoClassDefFoundError, an Error, so the IOException handlers around
   * each marshalling call do not catch it.
   */
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * Same dispatch without streams: indices match the other invoke, void methods return null and
   * the boolean from index 9 is boxed. args[0] is read only for indices 1, 6 and 7, so any other
   * index accepts an empty array.
   */
  public Object invoke(int method_index, Object[] args, Object impl)
    throws Exception
  {
    switch (method_index)
    {
    case 1: 
      Object obj1 = args[0];
      
      return ((RemoteHome)impl).allocateEJBObject(obj1);
    case 0: 
      return ((RemoteHome)impl).allocateEJBObject();
    case 3: 
      return ((EJBHome)impl).getEJBMetaData();
    case 4: 
      return ((EJBHome)impl).getHomeHandle();
    case 2: 
      return ((ExcelServiceHome)impl).create();
    case 5: 
      return ((RemoteHome)impl).getIsIdenticalKey();
    case 6: 
      Object obj6 = args[0];
      
      ((EJBHome)impl).remove(obj6);
      
      return null;
    case 7: 
      Handle obj7 = (Handle)args[0];
      
      ((EJBHome)impl).remove(obj7);
      
      return null;
    case 8: 
      ((RemoteHome)impl).undeploy();
      
      return null;
    case 9: 
      return new Boolean(((RemoteHome)impl).usesBeanManagedTx());
    }
    throw new UnmarshalException("Method identifier [" + method_index + "] out of range");
  }
}
