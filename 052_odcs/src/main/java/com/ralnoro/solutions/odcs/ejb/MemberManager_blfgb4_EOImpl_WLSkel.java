/*
 * Dispatches a remote call on a MemberManager EJB object, picked by an integer method index, to
 * the matching method on the target object. The first invoke reads each argument from the
 * request's MsgInput in a fixed order, calls the method, associates the transaction context and,
 * for methods with a result, writes that result to the response's MsgOutput. The second invoke
 * does the same dispatch for arguments already held in an Object array and returns the result
 * directly. Both share the static Class cache that loadClass fills on first use.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLMember;
import com.ralnoro.solutions.odcs.client.etl.ETLMemberPropertyValue;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.ejb.interfaces.MemberManager;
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
 * Holds no instance state; every field is a static Class cache shared by all instances and both
 * invoke overloads.
 */
public final class MemberManager_blfgb4_EOImpl_WLSkel
  extends Skeleton
{
  /**
   * Each Class field starts null and is set by loadClass the first time a case needs that type,
   * then reused by every later call and case.
   */
  private static Class etlMemberArrayClass;
  private static Class etlMemberPropertyValueArrayClass;
  private static Class copyOptionsClass;
  private static Class memberDtoArrayClass;
  private static Class memberIdArrayClass;
  private static Class dimensionIdClass;
  private static Class deleteOptionsClass;
  private static Class createOptionsClass;
  /**
   * Two-dimensional array type read as the third argument of createMembers (index 1).
   */
  private static Class memberPropertyValueDtoMatrixClass;
  private static Class updateOptionsClass;
  private static Class securityDtoClass;
  private static Class handleClass;
  private static Class ejbObjectClass;
  private static Class memberPropertyValueDtoArrayClass;
  /**
   * Used as the declared type when the primary key is written, since getPrimaryKey returns a plain
   * Object.
   */
  private static Class objectClass;
  private static Class ejbHomeClass;
  
  /**
   * Returns the response it was given; the bean's own exceptions propagate unchanged, while stream
   * failures become MarshalException on write or UnmarshalException on read.
   */
  public OutboundResponse invoke(int methodIndex, InboundRequest request, OutboundResponse response, Object obj)
    throws Exception
  {
    // Indices 0 to 11 map, in alphabetical order of method name, to copyMembers, createMembers,
    // deleteMembers, etlMembers, etlPropertyValues, getEJBHome, getHandle, getPrimaryKey,
    // isIdentical, remove, setPropertyValue and updateMembers; a caller must use this same
    // numbering.
    switch (methodIndex)
    {
    case 7: 
    {
      Object primaryKey = ((EJBObject)obj).getPrimaryKey();
      // Runs only after the bean call returns normally, so an exception from the call skips both
      // this and the result write.
      BasicServerRef.associateTxContext(request, response);
      MsgOutput out = response.getMsgOutput();
      try
      {
        // The inline conditional loads and stores the Class on first use; for example, the first
        // getPrimaryKey call loads java.lang.Object and later calls reuse the stored value.
        out.writeObject(primaryKey, objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
      }
      catch (IOException ex)
      {
        // A failure while writing the result is reported as a MarshalException, kept apart from
        // argument read failures, which become UnmarshalException.
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    }
    case 5: 
    {
      EJBHome ejbHome = ((EJBObject)obj).getEJBHome();
      BasicServerRef.associateTxContext(request, response);
      MsgOutput out = response.getMsgOutput();
      try
      {
        out.writeObject(ejbHome, ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass);
      }
      catch (IOException ex)
      {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    }
    case 9: 
      ((EJBObject)obj).remove();
      // remove has no result, so nothing is written to the response after the transaction context
      // is set.
      BasicServerRef.associateTxContext(request, response);
      break;
    case 6: 
    {
      Handle handle = ((EJBObject)obj).getHandle();
      BasicServerRef.associateTxContext(request, response);
      MsgOutput out = response.getMsgOutput();
      try
      {
        out.writeObject(handle, handleClass == null ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass);
      }
      catch (IOException ex)
      {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    }
    case 8: 
    {
      MsgInput in = request.getMsgInput();
      EJBObject other;
      try
      {
        // Reads the single argument, the EJBObject to compare against, before the bean is called.
        other = (EJBObject)in.readObject(ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      catch (ClassNotFoundException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      boolean identical = ((EJBObject)obj).isIdentical(other);
      BasicServerRef.associateTxContext(request, response);
      MsgOutput out = response.getMsgOutput();
      try
      {
        ((DataOutput)out).writeBoolean(identical);
      }
      catch (IOException ex)
      {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    }
    case 2: 
    {
      // Each argument variable first holds the class to read, then the value read.
      Object options;
      Object memberIds;
      Object dimensionId;
      Object security;
      MsgInput in;
      try
      {
        in = request.getMsgInput();
        // A loadClass failure here throws NoClassDefFoundError, an Error that neither catch below
        // handles, so it leaves invoke unwrapped.
        if (dimensionIdClass == null) {
          dimensionId = dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID");
        } else {
          dimensionId = dimensionIdClass;
        }
        // Arguments are read in the same order as the deleteMembers parameters; reading in any
        // other order would hand values to the wrong parameters or fail the casts.
        dimensionId = (DimensionID)in.readObject((Class)dimensionId);
        if (memberIdArrayClass == null) {
          memberIds = memberIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;");
        } else {
          memberIds = memberIdArrayClass;
        }
        memberIds = (MemberID[])in.readObject((Class)memberIds);
        if (deleteOptionsClass == null) {
          options = deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions");
        } else {
          options = deleteOptionsClass;
        }
        options = (DeleteOptions)in.readObject((Class)options);
        if (securityDtoClass == null) {
          security = securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO");
        } else {
          security = securityDtoClass;
        }
        security = (SecurityDTO)in.readObject((Class)security);
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      catch (ClassNotFoundException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      ((MemberManager)obj).deleteMembers((DimensionID)dimensionId, (MemberID[])memberIds, (DeleteOptions)options, (SecurityDTO)security);
      // deleteMembers returns nothing, so only the transaction context is set and no output is
      // written.
      BasicServerRef.associateTxContext(request, response);
      break;
    }
    case 3: 
    {
      Object security;
      Object dimensionId;
      Object members;
      Object options;
      MsgInput in;
      try
      {
        in = request.getMsgInput();
        if (dimensionIdClass == null) {
          dimensionId = dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID");
        } else {
          dimensionId = dimensionIdClass;
        }
        dimensionId = (DimensionID)in.readObject((Class)dimensionId);
        if (etlMemberArrayClass == null) {
          members = etlMemberArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.etl.ETLMember;");
        } else {
          members = etlMemberArrayClass;
        }
        // The array's Class is built from the JVM array descriptor, so readObject checks the whole
        // ETLMember array type.
        members = (ETLMember[])in.readObject((Class)members);
        if (createOptionsClass == null) {
          options = createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions");
        } else {
          options = createOptionsClass;
        }
        options = (CreateOptions)in.readObject((Class)options);
        if (securityDtoClass == null) {
          security = securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO");
        } else {
          security = securityDtoClass;
        }
        security = (SecurityDTO)in.readObject((Class)security);
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      catch (ClassNotFoundException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      ((MemberManager)obj).etlMembers((DimensionID)dimensionId, (ETLMember[])members, (CreateOptions)options, (SecurityDTO)security);
      BasicServerRef.associateTxContext(request, response);
      break;
    }
    case 4: 
    {
      Object security;
      Object dimensionId;
      Object values;
      Object options;
      MsgInput in;
      try
      {
        in = request.getMsgInput();
        if (dimensionIdClass == null) {
          dimensionId = dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID");
        } else {
          dimensionId = dimensionIdClass;
        }
        dimensionId = (DimensionID)in.readObject((Class)dimensionId);
        if (etlMemberPropertyValueArrayClass == null) {
          values = etlMemberPropertyValueArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.etl.ETLMemberPropertyValue;");
        } else {
          values = etlMemberPropertyValueArrayClass;
        }
        // Same read order as etlMembers, except the second argument is an ETLMemberPropertyValue
        // array.
        values = (ETLMemberPropertyValue[])in.readObject((Class)values);
        if (createOptionsClass == null) {
          options = createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions");
        } else {
          options = createOptionsClass;
        }
        options = (CreateOptions)in.readObject((Class)options);
        if (securityDtoClass == null) {
          security = securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO");
        } else {
          security = securityDtoClass;
        }
        security = (SecurityDTO)in.readObject((Class)security);
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      catch (ClassNotFoundException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      ((MemberManager)obj).etlPropertyValues((DimensionID)dimensionId, (ETLMemberPropertyValue[])values, (CreateOptions)options, (SecurityDTO)security);
      BasicServerRef.associateTxContext(request, response);
      break;
    }
    case 0: 
    {
      Object security;
      Object dimensionId;
      Object memberIds;
      Object targetDimensionId;
      Object options;
      MsgInput in;
      try
      {
        in = request.getMsgInput();
        if (dimensionIdClass == null) {
          dimensionId = dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID");
        } else {
          dimensionId = dimensionIdClass;
        }
        dimensionId = (DimensionID)in.readObject((Class)dimensionId);
        if (memberIdArrayClass == null) {
          memberIds = memberIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;");
        } else {
          memberIds = memberIdArrayClass;
        }
        memberIds = (MemberID[])in.readObject((Class)memberIds);
        // A second DimensionID, the target dimension, comes after the member IDs and reuses the
        // same cached class as the first.
        if (dimensionIdClass == null) {
          targetDimensionId = dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID");
        } else {
          targetDimensionId = dimensionIdClass;
        }
        targetDimensionId = (DimensionID)in.readObject((Class)targetDimensionId);
        if (copyOptionsClass == null) {
          options = copyOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CopyOptions");
        } else {
          options = copyOptionsClass;
        }
        // CopyOptions and then SecurityDTO finish the five arguments, matching the copyMembers
        // parameter order.
        options = (CopyOptions)in.readObject((Class)options);
        if (securityDtoClass == null) {
          security = securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO");
        } else {
          security = securityDtoClass;
        }
        security = (SecurityDTO)in.readObject((Class)security);
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      catch (ClassNotFoundException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      ((MemberManager)obj).copyMembers((DimensionID)dimensionId, (MemberID[])memberIds, (DimensionID)targetDimensionId, (CopyOptions)options, (SecurityDTO)security);
      BasicServerRef.associateTxContext(request, response);
      break;
    }
    case 1: 
    {
      Object security;
      Object dimensionId;
      Object memberDtos;
      Object propertyValues;
      Object options;
      MsgInput in;
      try
      {
        in = request.getMsgInput();
        if (dimensionIdClass == null) {
          dimensionId = dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID");
        } else {
          dimensionId = dimensionIdClass;
        }
        dimensionId = (DimensionID)in.readObject((Class)dimensionId);
        if (memberDtoArrayClass == null) {
          memberDtos = memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;");
        } else {
          memberDtos = memberDtoArrayClass;
        }
        memberDtos = (MemberDTO[])in.readObject((Class)memberDtos);
        if (memberPropertyValueDtoMatrixClass == null) {
          // The double bracket descriptor gives the array-of-arrays class that the
          // MemberPropertyValueDTO[][] cast below expects.
          propertyValues = memberPropertyValueDtoMatrixClass = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;");
        } else {
          propertyValues = memberPropertyValueDtoMatrixClass;
        }
        propertyValues = (MemberPropertyValueDTO[][])in.readObject((Class)propertyValues);
        if (createOptionsClass == null) {
          options = createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions");
        } else {
          options = createOptionsClass;
        }
        options = (CreateOptions)in.readObject((Class)options);
        if (securityDtoClass == null) {
          security = securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO");
        } else {
          security = securityDtoClass;
        }
        security = (SecurityDTO)in.readObject((Class)security);
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      catch (ClassNotFoundException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      // createMembers is one of only two MemberManager methods here that return a value, and its
      // result is written back to the caller.
      MemberDTO[] result = ((MemberManager)obj).createMembers((DimensionID)dimensionId, (MemberDTO[])memberDtos, (MemberPropertyValueDTO[][])propertyValues, (CreateOptions)options, (SecurityDTO)security);
      BasicServerRef.associateTxContext(request, response);
      MsgOutput out = response.getMsgOutput();
      try
      {
        // Writes the result with the same MemberDTO array class that was used to read the second
        // argument.
        out.writeObject(result, memberDtoArrayClass == null ? (memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")) : memberDtoArrayClass);
      }
      catch (IOException ex)
      {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    }
    case 10: 
    {
      Object security;
      Object propertyValues;
      Object dimensionId;
      try
      {
        // The MsgInput is declared inside the try here, since these cases never use it outside the
        // block.
        MsgInput in = request.getMsgInput();
        if (dimensionIdClass == null) {
          dimensionId = dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID");
        } else {
          dimensionId = dimensionIdClass;
        }
        dimensionId = (DimensionID)in.readObject((Class)dimensionId);
        if (memberPropertyValueDtoArrayClass == null) {
          propertyValues = memberPropertyValueDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;");
        } else {
          propertyValues = memberPropertyValueDtoArrayClass;
        }
        // A one-dimensional MemberPropertyValueDTO array, unlike the two-dimensional one read by
        // createMembers.
        propertyValues = (MemberPropertyValueDTO[])in.readObject((Class)propertyValues);
        if (securityDtoClass == null) {
          security = securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO");
        } else {
          security = securityDtoClass;
        }
        security = (SecurityDTO)in.readObject((Class)security);
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      catch (ClassNotFoundException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      ((MemberManager)obj).setPropertyValue((DimensionID)dimensionId, (MemberPropertyValueDTO[])propertyValues, (SecurityDTO)security);
      BasicServerRef.associateTxContext(request, response);
      break;
    }
    case 11: 
    {
      Object security;
      Object memberDtos;
      Object options;
      try
      {
        MsgInput in = request.getMsgInput();
        // updateMembers takes no DimensionID, so the MemberDTO array is the first value read.
        if (memberDtoArrayClass == null) {
          memberDtos = memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;");
        } else {
          memberDtos = memberDtoArrayClass;
        }
        memberDtos = (MemberDTO[])in.readObject((Class)memberDtos);
        if (updateOptionsClass == null) {
          options = updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions");
        } else {
          options = updateOptionsClass;
        }
        options = (UpdateOptions)in.readObject((Class)options);
        if (securityDtoClass == null) {
          security = securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO");
        } else {
          security = securityDtoClass;
        }
        security = (SecurityDTO)in.readObject((Class)security);
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      catch (ClassNotFoundException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      // The returned MemberDTO array is written back in the same way as in the createMembers case.
      MemberDTO[] result = ((MemberManager)obj).updateMembers((MemberDTO[])memberDtos, (UpdateOptions)options, (SecurityDTO)security);
      BasicServerRef.associateTxContext(request, response);
      MsgOutput out = response.getMsgOutput();
      try
      {
        out.writeObject(result, memberDtoArrayClass == null ? (memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")) : memberDtoArrayClass);
      }
      catch (IOException ex)
      {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    }
    default: 
      // An index outside 0 to 11 fails before anything is read; for example, index 12 gives the
      // message "Method identifier [12] out of range".
      throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
    }
    return response;
  }
  
  /**
   * Resolves a class by name for the static caches above.
   */
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex)
    {
      // Turns the checked ClassNotFoundException into NoClassDefFoundError, keeping the message
      // but not the original exception as a cause.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  
  /**
   * Same dispatch as the stream-based invoke, but the args array must already hold the arguments
   * in parameter order with matching types, otherwise a cast throws ClassCastException; no
   * transaction context is associated on this path.
   */
  public Object invoke(int methodIndex, Object[] args, Object obj)
    throws Exception
  {
    switch (methodIndex)
    {
    case 7 : 
      return ((EJBObject)obj).getPrimaryKey();
    case 5 : 
      return ((EJBObject)obj).getEJBHome();
    case 9 : 
      ((EJBObject)obj).remove();
      // Methods with no result return null, so a null here cannot be told apart from a null
      // returned by a method that has one.
      return null;
    case 6 : 
      return ((EJBObject)obj).getHandle();
    case 8 : 
      // The primitive result of isIdentical is boxed because this overload returns Object.
      return new Boolean(((EJBObject)obj).isIdentical((EJBObject)args[0]));
    case 2 : 
      ((MemberManager)obj).deleteMembers((DimensionID)args[0], (MemberID[])args[1], (DeleteOptions)args[2], (SecurityDTO)args[3]);
      return null;
    case 3 : 
      ((MemberManager)obj).etlMembers((DimensionID)args[0], (ETLMember[])args[1], (CreateOptions)args[2], (SecurityDTO)args[3]);
      return null;
    case 4 : 
      ((MemberManager)obj).etlPropertyValues((DimensionID)args[0], (ETLMemberPropertyValue[])args[1], (CreateOptions)args[2], (SecurityDTO)args[3]);
      return null;
    case 0 : 
      ((MemberManager)obj).copyMembers((DimensionID)args[0], (MemberID[])args[1], (DimensionID)args[2], (CopyOptions)args[3], (SecurityDTO)args[4]);
      return null;
    case 1 : 
      // createMembers' result is returned as is, with no marshalling.
      return ((MemberManager)obj).createMembers((DimensionID)args[0], (MemberDTO[])args[1], (MemberPropertyValueDTO[][])args[2], (CreateOptions)args[3], (SecurityDTO)args[4]);
    case 10 : 
      ((MemberManager)obj).setPropertyValue((DimensionID)args[0], (MemberPropertyValueDTO[])args[1], (SecurityDTO)args[2]);
      return null;
    case 11 : 
      return ((MemberManager)obj).updateMembers((MemberDTO[])args[0], (UpdateOptions)args[1], (SecurityDTO)args[2]);
    }
    // Reached only when no case matches, because every case returns; it reports the same
    // out-of-range message as the other invoke.
    throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
  }
}
