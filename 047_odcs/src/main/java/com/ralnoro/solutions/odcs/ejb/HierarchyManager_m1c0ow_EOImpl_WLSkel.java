/*
 * Serves remote calls on a hierarchy manager bean by mapping a numeric method index to one bean
 * method. The stream-based invoke reads that method's arguments from the request message in a
 * fixed order, calls the method on the target object, calls BasicServerRef.associateTxContext, and
 * writes any return value to the response message. The array-based invoke maps the same indices to
 * the same methods but takes arguments already held in an Object array. Both switches must keep an
 * identical index-to-method table, because one index chosen by the caller has to mean the same
 * call on either path. Argument and return Class objects are looked up lazily through loadClass
 * and cached in static fields.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.services.HierarchyManager;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBObject;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Indices 0–3, 8 and 10–13 call HierarchyManager methods; 4–7 and 9 call the EJBObject methods
 * getEJBHome, getHandle, getPrimaryKey, isIdentical and remove on the same target object.
 */
public final class HierarchyManager_m1c0ow_EOImpl_WLSkel extends Skeleton
{
  /**
   * Each static Class field starts null, is filled on its first use by the "field == null ? field
   * = loadClass(...) : field" pattern, and is then reused. The check is not synchronized, so two
   * threads may both load a class, but Class.forName gives both the same Class object.
   */
  private static Class hierarchyDTOClass;
  private static Class copyOptionsClass;
  /**
   * Array types are cached too, because readObject needs the array's Class and not only the
   * element class.
   */
  private static Class memberIDArrayClass;
  private static Class dimensionIDClass;
  private static Class deleteOptionsClass;
  private static Class childParentDTOArrayClass;
  private static Class createOptionsClass;
  private static Class hierarchyIDClass;
  private static Class updateOptionsClass;
  private static Class securityDTOClass;
  private static Class localizationArrayClass;
  private static Class handleClass;
  private static Class memberIDClass;
  /**
   * These three caches serve the EJBObject cases: the isIdentical argument, the getPrimaryKey
   * result, and the getEJBHome result.
   */
  private static Class ejbObjectClass;
  private static Class objectClass;
  private static Class ejbHomeClass;

  /**
   * Holds no per-instance state; everything it shares lives in the static class caches.
   */
  public HierarchyManager_m1c0ow_EOImpl_WLSkel()
  {
  }

  /**
   * Returns the same response object it was given, after any return value has been written into
   * its output. Exceptions thrown by the bean method itself are not caught and leave invoke
   * unchanged. Failures reading arguments become UnmarshalException and failures writing a result
   * become MarshalException.
   */
  public OutboundResponse invoke(int methodIndex, InboundRequest request, OutboundResponse response, Object obj)
    throws Exception
  {
    // Declared once and reassigned per case; each case that reads arguments fetches the input from
    // the request before its first read.
    MsgInput msgInput0;

    // Each case reads arguments in the exact order of the bean method's parameters. Reordering any
    // readObject call would hand the wrong bytes to the wrong type, and the cast would fail or the
    // call would get mixed-up values.
    switch(methodIndex)
    {

      // addMembers takes a hierarchy id, child/parent pairs and a security object, and has no
      // return value, so nothing is written to the response.
      case 0:
          com.ralnoro.solutions.odcs.client.model.HierarchyID arg0_0;
          com.ralnoro.solutions.odcs.client.model.ChildParentDTO [] arg1_0;
          com.ralnoro.solutions.security.dto.SecurityDTO arg2_0;
          try
          {
            // All reads for one call come from this single stream, one readObject per parameter.
            msgInput0 = request.getMsgInput();
            // The Class passed to readObject names the expected type. The cast that follows fixes
            // the Java type of the local variable.
            arg0_0= (com.ralnoro.solutions.odcs.client.model.HierarchyID)msgInput0.readObject((hierarchyIDClass == null? hierarchyIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID") : hierarchyIDClass));
            // "[L...;" is the JVM's binary name for an array class, which Class.forName accepts,
            // so this yields the ChildParentDTO[] class.
            arg1_0= (com.ralnoro.solutions.odcs.client.model.ChildParentDTO [] )msgInput0.readObject((childParentDTOArrayClass == null? childParentDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ChildParentDTO;") : childParentDTOArrayClass));
            arg2_0= (com.ralnoro.solutions.security.dto.SecurityDTO)msgInput0.readObject((securityDTOClass == null? securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass));
          }
          catch(IOException ioe)
          {
            // An IOException during argument reading means the request body was incomplete or
            // malformed, and it is reported as an unmarshalling failure.
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          catch(ClassNotFoundException e)
          {
            // This catch covers a ClassNotFoundException raised by readObject itself. A class
            // missing in loadClass surfaces instead as NoClassDefFoundError, which this catch does
            // not take.
            throw new UnmarshalException("error unmarshalling arguments", e);
          }
          ((HierarchyManager)obj ).addMembers(arg0_0, arg1_0, arg2_0);
          // Runs only after the bean method has returned normally; if addMembers throws, this step
          // is skipped.
          BasicServerRef.associateTxContext(request, response);
          break;


      // copyHierarchy takes four arguments and returns a HierarchyDTO, so this case also writes a
      // return value after the call.
      case 1:
          com.ralnoro.solutions.odcs.client.model.HierarchyID arg0_1;
          com.ralnoro.solutions.odcs.client.model.HierarchyDTO arg1_1;
          com.ralnoro.solutions.odcs.client.CopyOptions arg2_1;
          com.ralnoro.solutions.security.dto.SecurityDTO arg3_1;
          try
          {
            msgInput0 = request.getMsgInput();
            arg0_1= (com.ralnoro.solutions.odcs.client.model.HierarchyID)msgInput0.readObject((hierarchyIDClass == null? hierarchyIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID") : hierarchyIDClass));
            arg1_1= (com.ralnoro.solutions.odcs.client.model.HierarchyDTO)msgInput0.readObject((hierarchyDTOClass == null? hierarchyDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyDTO") : hierarchyDTOClass));
            arg2_1= (com.ralnoro.solutions.odcs.client.CopyOptions)msgInput0.readObject((copyOptionsClass == null? copyOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CopyOptions") : copyOptionsClass));
            arg3_1= (com.ralnoro.solutions.security.dto.SecurityDTO)msgInput0.readObject((securityDTOClass == null? securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass));
          }
          catch(IOException ioe)
          {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          catch(ClassNotFoundException e)
          {
            throw new UnmarshalException("error unmarshalling arguments", e);
          }
          // The bean call sits outside the try blocks, so its own exceptions are not converted to
          // unmarshal or marshal errors.
          HierarchyDTO ret_1 = ((HierarchyManager)obj ).copyHierarchy(arg0_1, arg1_1, arg2_1, arg3_1);
          // Comes before the result is written, in every case with a return value, so it runs even
          // if writing the result later fails.
          BasicServerRef.associateTxContext(request, response);
          try
          {
            // The HierarchyDTO cache filled while reading arguments is reused here for the return
            // type.
            response.getMsgOutput().writeObject(ret_1, (hierarchyDTOClass == null? hierarchyDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyDTO") : hierarchyDTOClass));
          }
          catch(IOException ioe)
          {
            // A failure here happens after the bean method has already run, so the operation has
            // taken effect even though the caller gets a MarshalException.
            throw new MarshalException("error marshalling return", ioe);
          }
          break;


      // createHierarchy reads six arguments in order: DimensionID, HierarchyDTO, ChildParentDTO[],
      // MemberID, CreateOptions, SecurityDTO.
      case 2:
          com.ralnoro.solutions.odcs.client.model.DimensionID arg0_2;
          com.ralnoro.solutions.odcs.client.model.HierarchyDTO arg1_2;
          com.ralnoro.solutions.odcs.client.model.ChildParentDTO [] arg2_2;
          com.ralnoro.solutions.odcs.client.model.MemberID arg3_2;
          com.ralnoro.solutions.odcs.client.CreateOptions arg4_2;
          com.ralnoro.solutions.security.dto.SecurityDTO arg5_2;
          try
          {
            msgInput0 = request.getMsgInput();
            // The DimensionID cache is shared with case 11, which reads the same type.
            arg0_2= (com.ralnoro.solutions.odcs.client.model.DimensionID)msgInput0.readObject((dimensionIDClass == null? dimensionIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID") : dimensionIDClass));
            arg1_2= (com.ralnoro.solutions.odcs.client.model.HierarchyDTO)msgInput0.readObject((hierarchyDTOClass == null? hierarchyDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyDTO") : hierarchyDTOClass));
            arg2_2= (com.ralnoro.solutions.odcs.client.model.ChildParentDTO [] )msgInput0.readObject((childParentDTOArrayClass == null? childParentDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ChildParentDTO;") : childParentDTOArrayClass));
            arg3_2= (com.ralnoro.solutions.odcs.client.model.MemberID)msgInput0.readObject((memberIDClass == null? memberIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID") : memberIDClass));
            arg4_2= (com.ralnoro.solutions.odcs.client.CreateOptions)msgInput0.readObject((createOptionsClass == null? createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions") : createOptionsClass));
            arg5_2= (com.ralnoro.solutions.security.dto.SecurityDTO)msgInput0.readObject((securityDTOClass == null? securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass));
          }
          catch(IOException ioe)
          {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          catch(ClassNotFoundException e)
          {
            throw new UnmarshalException("error unmarshalling arguments", e);
          }
          // The returned HierarchyDTO is written back in the same way as in case 1.
          HierarchyDTO ret_2 = ((HierarchyManager)obj ).createHierarchy(arg0_2, arg1_2, arg2_2, arg3_2, arg4_2, arg5_2);
          BasicServerRef.associateTxContext(request, response);
          try
          {
            response.getMsgOutput().writeObject(ret_2, (hierarchyDTOClass == null? hierarchyDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyDTO") : hierarchyDTOClass));
          }
          catch(IOException ioe)
          {
            throw new MarshalException("error marshalling return", ioe);
          }
          break;


      // deleteHierarchy returns nothing, so the response carries no value.
      case 3:
          com.ralnoro.solutions.odcs.client.model.HierarchyID arg0_3;
          com.ralnoro.solutions.odcs.client.DeleteOptions arg1_3;
          com.ralnoro.solutions.security.dto.SecurityDTO arg2_3;
          try
          {
            msgInput0 = request.getMsgInput();
            arg0_3= (com.ralnoro.solutions.odcs.client.model.HierarchyID)msgInput0.readObject((hierarchyIDClass == null? hierarchyIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID") : hierarchyIDClass));
            arg1_3= (com.ralnoro.solutions.odcs.client.DeleteOptions)msgInput0.readObject((deleteOptionsClass == null? deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions") : deleteOptionsClass));
            arg2_3= (com.ralnoro.solutions.security.dto.SecurityDTO)msgInput0.readObject((securityDTOClass == null? securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass));
          }
          catch(IOException ioe)
          {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          catch(ClassNotFoundException e)
          {
            throw new UnmarshalException("error unmarshalling arguments", e);
          }
          ((HierarchyManager)obj ).deleteHierarchy(arg0_3, arg1_3, arg2_3);
          BasicServerRef.associateTxContext(request, response);
          break;


      // getEJBHome takes no arguments, so the request input is never read.
      case 4:
          javax.ejb.EJBHome ret_4;
          // The target is cast to EJBObject rather than HierarchyManager because this is an
          // EJBObject method.
          ret_4 = ((EJBObject)obj ).getEJBHome();
          BasicServerRef.associateTxContext(request, response);
          try
          {
            response.getMsgOutput().writeObject(ret_4, (ejbHomeClass == null? ejbHomeClass = loadClass("javax.ejb.EJBHome") : ejbHomeClass));
          }
          catch(IOException ioe)
          {
            throw new MarshalException("error marshalling return", ioe);
          }
          break;


      // The handle is written as a javax.ejb.Handle object with no extra conversion.
      case 5:
          javax.ejb.Handle ret_5;
          ret_5 = ((EJBObject)obj ).getHandle();
          BasicServerRef.associateTxContext(request, response);
          try
          {
            response.getMsgOutput().writeObject(ret_5, (handleClass == null? handleClass = loadClass("javax.ejb.Handle") : handleClass));
          }
          catch(IOException ioe)
          {
            throw new MarshalException("error marshalling return", ioe);
          }
          break;


      // The primary key has no fixed type, so it is written as java.lang.Object.
      case 6:
          java.lang.Object ret_6;
          ret_6 = ((EJBObject)obj ).getPrimaryKey();
          BasicServerRef.associateTxContext(request, response);
          try
          {
            // Passing Object as the declared type leaves the written form to the key's runtime
            // class.
            response.getMsgOutput().writeObject(ret_6, (objectClass == null? objectClass = loadClass("java.lang.Object") : objectClass));
          }
          catch(IOException ioe)
          {
            throw new MarshalException("error marshalling return", ioe);
          }
          break;


      // isIdentical reads one EJBObject straight from the request, with no msgInput0 local.
      case 7:
          javax.ejb.EJBObject arg0_7;
          try
          {
            // The argument is another bean reference, which the bean compares with itself.
            arg0_7= (javax.ejb.EJBObject)request.getMsgInput().readObject((ejbObjectClass == null? ejbObjectClass = loadClass("javax.ejb.EJBObject") : ejbObjectClass));
          }
          catch(IOException ioe)
          {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          catch(ClassNotFoundException e)
          {
            throw new UnmarshalException("error unmarshalling arguments", e);
          }
          // The boolean result is kept as a primitive here rather than boxed.
          boolean ret_7 = ((EJBObject)obj ).isIdentical(arg0_7);
          BasicServerRef.associateTxContext(request, response);
          // The result goes out through DataOutput.writeBoolean as a primitive, not as an object,
          // so the reader must read it as a boolean.
          try
          {
            ((DataOutput)response.getMsgOutput()).writeBoolean(ret_7);
          }
          catch(IOException ioe)
          {
            throw new MarshalException("error marshalling return", ioe);
          }
          break;


      // moveMembers takes the same three argument types as addMembers in case 0 and likewise
      // returns nothing.
      case 8:
          com.ralnoro.solutions.odcs.client.model.HierarchyID arg0_8;
          com.ralnoro.solutions.odcs.client.model.ChildParentDTO [] arg1_8;
          com.ralnoro.solutions.security.dto.SecurityDTO arg2_8;
          try
          {
            msgInput0 = request.getMsgInput();
            arg0_8= (com.ralnoro.solutions.odcs.client.model.HierarchyID)msgInput0.readObject((hierarchyIDClass == null? hierarchyIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID") : hierarchyIDClass));
            arg1_8= (com.ralnoro.solutions.odcs.client.model.ChildParentDTO [] )msgInput0.readObject((childParentDTOArrayClass == null? childParentDTOArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ChildParentDTO;") : childParentDTOArrayClass));
            arg2_8= (com.ralnoro.solutions.security.dto.SecurityDTO)msgInput0.readObject((securityDTOClass == null? securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass));
          }
          catch(IOException ioe)
          {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          catch(ClassNotFoundException e)
          {
            throw new UnmarshalException("error unmarshalling arguments", e);
          }
          ((HierarchyManager)obj ).moveMembers(arg0_8, arg1_8, arg2_8);
          BasicServerRef.associateTxContext(request, response);
          break;


      // remove takes no arguments and returns nothing; only the transaction step follows the call.
      case 9:
          ((EJBObject)obj ).remove();
          BasicServerRef.associateTxContext(request, response);
          break;


      // removeMembersAndDescendants takes a MemberID[] instead of child/parent pairs.
      case 10:
          com.ralnoro.solutions.odcs.client.model.HierarchyID arg0_10;
          com.ralnoro.solutions.odcs.client.model.MemberID [] arg1_10;
          com.ralnoro.solutions.security.dto.SecurityDTO arg2_10;
          try
          {
            msgInput0 = request.getMsgInput();
            arg0_10= (com.ralnoro.solutions.odcs.client.model.HierarchyID)msgInput0.readObject((hierarchyIDClass == null? hierarchyIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID") : hierarchyIDClass));
            // This uses its own array cache, separate from memberIDClass, since MemberID and
            // MemberID[] are different classes.
            arg1_10= (com.ralnoro.solutions.odcs.client.model.MemberID [] )msgInput0.readObject((memberIDArrayClass == null? memberIDArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;") : memberIDArrayClass));
            arg2_10= (com.ralnoro.solutions.security.dto.SecurityDTO)msgInput0.readObject((securityDTOClass == null? securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass));
          }
          catch(IOException ioe)
          {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          catch(ClassNotFoundException e)
          {
            throw new UnmarshalException("error unmarshalling arguments", e);
          }
          ((HierarchyManager)obj ).removeMembersAndDescendants(arg0_10, arg1_10, arg2_10);
          BasicServerRef.associateTxContext(request, response);
          break;


      // setDefaultMember reads DimensionID, HierarchyID, MemberID and SecurityDTO, in that order.
      case 11:
          com.ralnoro.solutions.odcs.client.model.DimensionID arg0_11;
          com.ralnoro.solutions.odcs.client.model.HierarchyID arg1_11;
          com.ralnoro.solutions.odcs.client.model.MemberID arg2_11;
          com.ralnoro.solutions.security.dto.SecurityDTO arg3_11;
          try
          {
            msgInput0 = request.getMsgInput();
            arg0_11= (com.ralnoro.solutions.odcs.client.model.DimensionID)msgInput0.readObject((dimensionIDClass == null? dimensionIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID") : dimensionIDClass));
            arg1_11= (com.ralnoro.solutions.odcs.client.model.HierarchyID)msgInput0.readObject((hierarchyIDClass == null? hierarchyIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID") : hierarchyIDClass));
            arg2_11= (com.ralnoro.solutions.odcs.client.model.MemberID)msgInput0.readObject((memberIDClass == null? memberIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID") : memberIDClass));
            arg3_11= (com.ralnoro.solutions.security.dto.SecurityDTO)msgInput0.readObject((securityDTOClass == null? securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass));
          }
          catch(IOException ioe)
          {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          catch(ClassNotFoundException e)
          {
            throw new UnmarshalException("error unmarshalling arguments", e);
          }
          ((HierarchyManager)obj ).setDefaultMember(arg0_11, arg1_11, arg2_11, arg3_11);
          BasicServerRef.associateTxContext(request, response);
          break;


      // Index 12 selects the updateHierarchy overload that takes a HierarchyDTO and returns one;
      // index 13 selects the overload that takes a HierarchyID and Localization[] and returns
      // nothing.
      case 12:
          com.ralnoro.solutions.odcs.client.model.HierarchyDTO arg0_12;
          com.ralnoro.solutions.odcs.client.UpdateOptions arg1_12;
          com.ralnoro.solutions.security.dto.SecurityDTO arg2_12;
          try
          {
            msgInput0 = request.getMsgInput();
            arg0_12= (com.ralnoro.solutions.odcs.client.model.HierarchyDTO)msgInput0.readObject((hierarchyDTOClass == null? hierarchyDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyDTO") : hierarchyDTOClass));
            arg1_12= (com.ralnoro.solutions.odcs.client.UpdateOptions)msgInput0.readObject((updateOptionsClass == null? updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions") : updateOptionsClass));
            arg2_12= (com.ralnoro.solutions.security.dto.SecurityDTO)msgInput0.readObject((securityDTOClass == null? securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass));
          }
          catch(IOException ioe)
          {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          catch(ClassNotFoundException e)
          {
            throw new UnmarshalException("error unmarshalling arguments", e);
          }
          // Java picks the overload from the static types of the three arguments, which is why
          // each read value is cast to its exact parameter type.
          HierarchyDTO ret_12 = ((HierarchyManager)obj ).updateHierarchy(arg0_12, arg1_12, arg2_12);
          BasicServerRef.associateTxContext(request, response);
          try
          {
            response.getMsgOutput().writeObject(ret_12, (hierarchyDTOClass == null? hierarchyDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyDTO") : hierarchyDTOClass));
          }
          catch(IOException ioe)
          {
            throw new MarshalException("error marshalling return", ioe);
          }
          break;


      // The four-argument updateHierarchy overload returns nothing, so nothing is written after
      // the call.
      case 13:
          com.ralnoro.solutions.odcs.client.model.HierarchyID arg0_13;
          com.ralnoro.solutions.odcs.client.model.Localization [] arg1_13;
          com.ralnoro.solutions.odcs.client.UpdateOptions arg2_13;
          com.ralnoro.solutions.security.dto.SecurityDTO arg3_13;
          try
          {
            msgInput0 = request.getMsgInput();
            arg0_13= (com.ralnoro.solutions.odcs.client.model.HierarchyID)msgInput0.readObject((hierarchyIDClass == null? hierarchyIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID") : hierarchyIDClass));
            arg1_13= (com.ralnoro.solutions.odcs.client.model.Localization [] )msgInput0.readObject((localizationArrayClass == null? localizationArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.Localization;") : localizationArrayClass));
            arg2_13= (com.ralnoro.solutions.odcs.client.UpdateOptions)msgInput0.readObject((updateOptionsClass == null? updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions") : updateOptionsClass));
            arg3_13= (com.ralnoro.solutions.security.dto.SecurityDTO)msgInput0.readObject((securityDTOClass == null? securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDTOClass));
          }
          catch(IOException ioe)
          {
            throw new UnmarshalException("error unmarshalling arguments", ioe);
          }
          catch(ClassNotFoundException e)
          {
            throw new UnmarshalException("error unmarshalling arguments", e);
          }
          ((HierarchyManager)obj ).updateHierarchy(arg0_13, arg1_13, arg2_13, arg3_13);
          BasicServerRef.associateTxContext(request, response);
          break;


      // Any index outside 0–13 is rejected before any argument is read. For example, index 14
      // gives the message "Method identifier [14] out of range".
      default:
        throw new UnmarshalException("Method identifier ["
           + methodIndex
           + "] out of range");
    }
    // Only the cases that fell through to break reach here; the response has a value written only
    // for indices 1, 2, 4–7 and 12.
    return response;
  }

  /**
   * Returns the named Class for use as the readObject or writeObject type. It is called only from
   * the cache expressions, so each name is looked up once per cache field unless threads race.
   */
  static Class loadClass(String className)
  {
    try
      {
          // Class.forName resolves the name with this class's defining class loader.
          return Class.forName(className);
      }
    catch (ClassNotFoundException cnfe)
    {
      // Turns the checked exception into an Error, keeping only the message. Callers inside invoke
      // therefore do not see it through their ClassNotFoundException catches.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
  /**
   * Same index table as the stream-based invoke, but the arguments come from args already in their
   * positional order, and there is no transaction step and no message output. Void methods return
   * null, and a missing or wrongly typed args entry fails with ArrayIndexOutOfBoundsException or
   * ClassCastException.
   */
  public Object invoke(int methodIndex, Object[] args, Object obj)
    throws Exception
  {
    // The index numbers must stay in step with the other invoke; for example, 2 is createHierarchy
    // in both, taking args[0] through args[5].
    switch(methodIndex)
    {

      case 0:
        ((HierarchyManager)obj ).addMembers((com.ralnoro.solutions.odcs.client.model.HierarchyID)args[0],(com.ralnoro.solutions.odcs.client.model.ChildParentDTO [] )args[1],(com.ralnoro.solutions.security.dto.SecurityDTO)args[2]);
        // null stands for "no return value" for every void method on this path, so it cannot be
        // told apart from a bean method that returned null.
        return null;

      case 1:
        // The HierarchyDTO from the bean is returned directly, with no serialization on this path.
        return ((HierarchyManager)obj ).copyHierarchy((com.ralnoro.solutions.odcs.client.model.HierarchyID)args[0],(com.ralnoro.solutions.odcs.client.model.HierarchyDTO)args[1],(com.ralnoro.solutions.odcs.client.CopyOptions)args[2],(com.ralnoro.solutions.security.dto.SecurityDTO)args[3]);

      case 2:
        return ((HierarchyManager)obj ).createHierarchy((com.ralnoro.solutions.odcs.client.model.DimensionID)args[0],(com.ralnoro.solutions.odcs.client.model.HierarchyDTO)args[1],(com.ralnoro.solutions.odcs.client.model.ChildParentDTO [] )args[2],(com.ralnoro.solutions.odcs.client.model.MemberID)args[3],(com.ralnoro.solutions.odcs.client.CreateOptions)args[4],(com.ralnoro.solutions.security.dto.SecurityDTO)args[5]);

      case 3:
        ((HierarchyManager)obj ).deleteHierarchy((com.ralnoro.solutions.odcs.client.model.HierarchyID)args[0],(com.ralnoro.solutions.odcs.client.DeleteOptions)args[1],(com.ralnoro.solutions.security.dto.SecurityDTO)args[2]);
        return null;

      case 4:
        return ((EJBObject)obj ).getEJBHome();

      case 5:
        return ((EJBObject)obj ).getHandle();

      case 6:
        return ((EJBObject)obj ).getPrimaryKey();

      case 7:
        // The primitive result is boxed into a Boolean so it fits the Object return type.
        return new Boolean(((EJBObject)obj ).isIdentical((javax.ejb.EJBObject)args[0]));

      case 8:
        ((HierarchyManager)obj ).moveMembers((com.ralnoro.solutions.odcs.client.model.HierarchyID)args[0],(com.ralnoro.solutions.odcs.client.model.ChildParentDTO [] )args[1],(com.ralnoro.solutions.security.dto.SecurityDTO)args[2]);
        return null;

      case 9:
        ((EJBObject)obj ).remove();
        return null;

      case 10:
        ((HierarchyManager)obj ).removeMembersAndDescendants((com.ralnoro.solutions.odcs.client.model.HierarchyID)args[0],(com.ralnoro.solutions.odcs.client.model.MemberID [] )args[1],(com.ralnoro.solutions.security.dto.SecurityDTO)args[2]);
        return null;

      case 11:
        ((HierarchyManager)obj ).setDefaultMember((com.ralnoro.solutions.odcs.client.model.DimensionID)args[0],(com.ralnoro.solutions.odcs.client.model.HierarchyID)args[1],(com.ralnoro.solutions.odcs.client.model.MemberID)args[2],(com.ralnoro.solutions.security.dto.SecurityDTO)args[3]);
        return null;

      case 12:
        // As in the stream path, the casts on args choose the three-argument updateHierarchy
        // overload.
        return ((HierarchyManager)obj ).updateHierarchy((com.ralnoro.solutions.odcs.client.model.HierarchyDTO)args[0],(com.ralnoro.solutions.odcs.client.UpdateOptions)args[1],(com.ralnoro.solutions.security.dto.SecurityDTO)args[2]);

      // This overload is told apart from index 12 by the HierarchyID and Localization[] casts on
      // args[0] and args[1].
      case 13:
        ((HierarchyManager)obj ).updateHierarchy((com.ralnoro.solutions.odcs.client.model.HierarchyID)args[0],(com.ralnoro.solutions.odcs.client.model.Localization [] )args[1],(com.ralnoro.solutions.odcs.client.UpdateOptions)args[2],(com.ralnoro.solutions.security.dto.SecurityDTO)args[3]);
        return null;

      // The same out-of-range error as the stream path, with the same message text.
      default:
        throw new UnmarshalException("Method identifier ["
           + methodIndex
           + "] out of range");
    }
  }
}
