/*
 * Serves remote calls on a FactManager bean object, picking the operation by a numeric method id,
 * and offers two ways in. The stream-based invoke reads each argument from the request message in
 * a fixed order, calls the matching method on the target, attaches the request's transaction
 * context to the response, and then writes any return value. The Object[]-based invoke makes the
 * same calls on arguments that are already unpacked. Ids 8, 9, 10, 12 and 13 go to the standard
 * EJBObject methods; ids 0 to 7, 11 and 14 to 17 go to FactManager methods. The static Class
 * fields cache the type lookups done by classForName and are filled on first use by the stream
 * path.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.ejb.interfaces.FactManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.DataInput;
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
import weblogic.rmi.spi.OutboundResponse;

/**
 * Both invoke methods must keep the same id-to-operation mapping, because the numeric id is the
 * only thing that ties a request to the bean method run for it.
 */
public final class FactManager_d9v4g_EOImpl_WLSkel
  extends Skeleton
{
  /**
   * Lazily filled caches of the Class objects passed as the expected type to each readObject and
   * writeObject call. Each starts null and is set by the first case that needs it, through the
   * pattern "field == null ? (field = classForName(...)) : field". The fields are static and
   * unsynchronized, so two threads may both do the lookup before either stores its result.
   */
  private static Class factSetDtoArrayClass;
  /**
   * Class for FactSetID[], read only by id 3.
   */
  private static Class factSetIdArrayClass;
  /**
   * Shared by the String argument of id 11 and the String argument of id 5.
   */
  private static Class stringClass;
  private static Class copyOptionsClass;
  private static Class memberIdArrayClass;
  private static Class factDtoArrayClass;
  /**
   * Class for int[], named "[I" below, read twice in a row by each of ids 15 and 16.
   */
  private static Class intArrayClass;
  private static Class deleteOptionsClass;
  private static Class createOptionsClass;
  private static Class updateOptionsClass;
  /**
   * Read as the last argument by every FactManager case, so it is filled by whichever of those
   * cases runs first.
   */
  private static Class securityDtoClass;
  private static Class handleClass;
  private static Class ejbObjectClass;
  /**
   * Used as the declared type when writing the primary key in id 10, because getPrimaryKey returns
   * a plain Object.
   */
  private static Class objectClass;
  private static Class factSetIdClass;
  private static Class ejbHomeClass;
  
  /**
   * Stream path: for a known id it reads the arguments from the request's MsgInput, invokes the
   * target, calls BasicServerRef.associateTxContext, writes any result to the response's
   * MsgOutput, and returns the same response object it was given. The target must implement
   * EJBObject for ids 8, 9, 10, 12 and 13 and FactManager for the others, or the cast throws
   * ClassCastException.
   */
  public OutboundResponse invoke(int methodId, InboundRequest request, OutboundResponse response, Object target)
    throws Exception
  {
    // The cases are not in numeric order, which has no effect because each case ends in break; any
    // id without a case falls to default.
    switch (methodId)
    {
    // Id 8 takes no arguments and returns the bean's home, written as an EJBHome object.
    case 8: 
    {
      EJBHome ejbHome = ((EJBObject)target).getEJBHome();
      // Runs after the target method returns and before the return value is written. If the bean
      // call throws, the exception leaves invoke before this point and nothing is written to the
      // response.
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(ejbHome, ejbHomeClass == null ? (ejbHomeClass = classForName("javax.ejb.EJBHome")) : ejbHomeClass);
      }
      catch (IOException e)
      {
        // Write failures are wrapped as MarshalException with the IOException as cause, while
        // argument-read failures use UnmarshalException. This separates a failure on the argument
        // side from one on the result side.
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    // Id 12 reads one EJBObject argument and asks the target whether that object is identical to
    // it; the answer goes back as a single primitive boolean, not as an object.
    case 12: 
    {
      EJBObject other;
      try
      {
        other = (EJBObject)request.getMsgInput().readObject(ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);
      }
      catch (IOException e)
      {
        // Both read-failure types map to the same UnmarshalException message. A
        // ClassNotFoundException from readObject means the stream named a class this server could
        // not load.
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      boolean identical = ((EJBObject)target).isIdentical(other);
      BasicServerRef.associateTxContext(request, response);
      try
      {
        ((DataOutput)response.getMsgOutput()).writeBoolean(identical);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    // Id 13 removes the bean object. The method is void, so only the transaction context is
    // associated and no return value is written.
    case 13: 
      ((EJBObject)target).remove();
      BasicServerRef.associateTxContext(request, response);
      break;
    // Id 9 returns the bean's Handle, written with the Handle class as its declared type.
    case 9: 
    {
      Handle handle = ((EJBObject)target).getHandle();
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(handle, handleClass == null ? (handleClass = classForName("javax.ejb.Handle")) : handleClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    // Id 10 returns the primary key, whatever its runtime type is.
    case 10: 
    {
      Object primaryKey = ((EJBObject)target).getPrimaryKey();
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(primaryKey, objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    // Id 2 reads four arguments in this order: fact set id, FactDTO array, create options,
    // security DTO. The order must match the order the caller wrote them, because each readObject
    // consumes the next value in the stream.
    case 2: 
    {
      FactSetID factSetId;
      FactDTO[] facts;
      CreateOptions createOptions;
      SecurityDTO secureDto;
      try
      {
        // Fetched once so that each following read takes the next value from the same input in
        // sequence.
        MsgInput msgInput = request.getMsgInput();
        factSetId = (FactSetID)msgInput.readObject(factSetIdClass == null ? (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")) : factSetIdClass);
        // "[L...;" is Java's class name for an array of that element type, so Class.forName on it
        // yields the FactDTO[] class.
        facts = (FactDTO[])msgInput.readObject(factDtoArrayClass == null ? (factDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")) : factDtoArrayClass);
        createOptions = (CreateOptions)msgInput.readObject(createOptionsClass == null ? (createOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CreateOptions")) : createOptionsClass);
        secureDto = (SecurityDTO)msgInput.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      // The array returned by createFacts is what gets written back; the input array is not sent
      // back unless createFacts returns it.
      FactDTO[] createdFacts = ((FactManager)target).createFacts(factSetId, facts, createOptions, secureDto);
      BasicServerRef.associateTxContext(request, response);
      try
      {
        // The field was already set while the facts argument was read above, so on this path the
        // expression takes the cached branch.
        response.getMsgOutput().writeObject(createdFacts, factDtoArrayClass == null ? (factDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")) : factDtoArrayClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    // Id 11 reads a fact set id, a String, create options and a security DTO, then calls
    // importFacts. The method is void, so nothing is written back.
    case 11: 
    {
      FactSetID factSetId;
      String source;
      CreateOptions createOptions;
      SecurityDTO secureDto;
      try
      {
        MsgInput msgInput = request.getMsgInput();
        factSetId = (FactSetID)msgInput.readObject(factSetIdClass == null ? (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")) : factSetIdClass);
        source = (String)msgInput.readObject(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
        createOptions = (CreateOptions)msgInput.readObject(createOptionsClass == null ? (createOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CreateOptions")) : createOptionsClass);
        secureDto = (SecurityDTO)msgInput.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      ((FactManager)target).importFacts(factSetId, source, createOptions, secureDto);
      BasicServerRef.associateTxContext(request, response);
      break;
    }
    // Id 7 reads six arguments, two of them primitive ints read with readInt between the MemberID
    // array and the delete options. It is the only deleteFacts overload here that returns a value:
    // an int written back with writeInt.
    case 7: 
    {
      FactSetID factSetId;
      MemberID[] memberIds;
      int first;
      int second;
      DeleteOptions deleteOptions;
      SecurityDTO secureDto;
      try
      {
        MsgInput msgInput = request.getMsgInput();
        factSetId = (FactSetID)msgInput.readObject(factSetIdClass == null ? (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")) : factSetIdClass);
        memberIds = (MemberID[])msgInput.readObject(memberIdArrayClass == null ? (memberIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")) : memberIdArrayClass);
        // MsgInput is cast to DataInput for primitive reads; these two ints are read as raw
        // values, not objects, so no class lookup is involved.
        first = ((DataInput)msgInput).readInt();
        second = ((DataInput)msgInput).readInt();
        deleteOptions = (DeleteOptions)msgInput.readObject(deleteOptionsClass == null ? (deleteOptionsClass = classForName("com.ralnoro.solutions.odcs.client.DeleteOptions")) : deleteOptionsClass);
        secureDto = (SecurityDTO)msgInput.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      // The count goes straight to writeInt. For example, if deleteFacts returns 3, the result is
      // the four bytes of int 3, not a boxed Integer.
      int deleted = ((FactManager)target).deleteFacts(factSetId, memberIds, first, second, deleteOptions, secureDto);
      BasicServerRef.associateTxContext(request, response);
      try
      {
        ((DataOutput)response.getMsgOutput()).writeInt(deleted);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    // Id 6 calls the deleteFacts overload that takes a FactDTO array. The method is void.
    case 6: 
    {
      FactSetID factSetId;
      FactDTO[] facts;
      DeleteOptions deleteOptions;
      SecurityDTO secureDto;
      try
      {
        MsgInput msgInput = request.getMsgInput();
        factSetId = (FactSetID)msgInput.readObject(factSetIdClass == null ? (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")) : factSetIdClass);
        facts = (FactDTO[])msgInput.readObject(factDtoArrayClass == null ? (factDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")) : factDtoArrayClass);
        deleteOptions = (DeleteOptions)msgInput.readObject(deleteOptionsClass == null ? (deleteOptionsClass = classForName("com.ralnoro.solutions.odcs.client.DeleteOptions")) : deleteOptionsClass);
        secureDto = (SecurityDTO)msgInput.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      ((FactManager)target).deleteFacts(factSetId, facts, deleteOptions, secureDto);
      BasicServerRef.associateTxContext(request, response);
      break;
    }
    // Id 5 calls the deleteFacts overload that takes a String. The method is void.
    case 5: 
    {
      FactSetID factSetId;
      String criteria;
      DeleteOptions deleteOptions;
      SecurityDTO secureDto;
      try
      {
        MsgInput msgInput = request.getMsgInput();
        factSetId = (FactSetID)msgInput.readObject(factSetIdClass == null ? (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")) : factSetIdClass);
        criteria = (String)msgInput.readObject(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
        deleteOptions = (DeleteOptions)msgInput.readObject(deleteOptionsClass == null ? (deleteOptionsClass = classForName("com.ralnoro.solutions.odcs.client.DeleteOptions")) : deleteOptionsClass);
        secureDto = (SecurityDTO)msgInput.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      ((FactManager)target).deleteFacts(factSetId, criteria, deleteOptions, secureDto);
      BasicServerRef.associateTxContext(request, response);
      break;
    }
    // Id 4 calls the deleteFacts overload that takes only the fact set id, the delete options and
    // the security DTO.
    case 4: 
    {
      FactSetID factSetId;
      DeleteOptions deleteOptions;
      SecurityDTO secureDto;
      try
      {
        MsgInput msgInput = request.getMsgInput();
        factSetId = (FactSetID)msgInput.readObject(factSetIdClass == null ? (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")) : factSetIdClass);
        deleteOptions = (DeleteOptions)msgInput.readObject(deleteOptionsClass == null ? (deleteOptionsClass = classForName("com.ralnoro.solutions.odcs.client.DeleteOptions")) : deleteOptionsClass);
        secureDto = (SecurityDTO)msgInput.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      ((FactManager)target).deleteFacts(factSetId, deleteOptions, secureDto);
      BasicServerRef.associateTxContext(request, response);
      break;
    }
    // Id 3 reads an array of fact set ids and passes it whole to deleteFactSets.
    case 3: 
    {
      FactSetID[] factSetIds;
      DeleteOptions deleteOptions;
      SecurityDTO secureDto;
      try
      {
        MsgInput msgInput = request.getMsgInput();
        factSetIds = (FactSetID[])msgInput.readObject(factSetIdArrayClass == null ? (factSetIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")) : factSetIdArrayClass);
        deleteOptions = (DeleteOptions)msgInput.readObject(deleteOptionsClass == null ? (deleteOptionsClass = classForName("com.ralnoro.solutions.odcs.client.DeleteOptions")) : deleteOptionsClass);
        secureDto = (SecurityDTO)msgInput.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      ((FactManager)target).deleteFactSets(factSetIds, deleteOptions, secureDto);
      BasicServerRef.associateTxContext(request, response);
      break;
    }
    // Id 1 reads a FactSetDTO array and writes back the array that createFactSets returns, using
    // the same cached array class for both.
    case 1: 
    {
      FactSetDTO[] factSets;
      CreateOptions createOptions;
      SecurityDTO secureDto;
      try
      {
        MsgInput msgInput = request.getMsgInput();
        factSets = (FactSetDTO[])msgInput.readObject(factSetDtoArrayClass == null ? (factSetDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")) : factSetDtoArrayClass);
        createOptions = (CreateOptions)msgInput.readObject(createOptionsClass == null ? (createOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CreateOptions")) : createOptionsClass);
        secureDto = (SecurityDTO)msgInput.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      FactSetDTO[] createdFactSets = ((FactManager)target).createFactSets(factSets, createOptions, secureDto);
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(createdFactSets, factSetDtoArrayClass == null ? (factSetDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")) : factSetDtoArrayClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    // Id 16 reads one raw int and then two int arrays. Both arrays use the same cached int[] class
    // and are passed to updateFactObjectIds in the order they were read.
    case 16: 
    {
      FactSetID factSetId;
      int first;
      int[] oldIds;
      int[] newIds;
      SecurityDTO secureDto;
      try
      {
        MsgInput msgInput = request.getMsgInput();
        factSetId = (FactSetID)msgInput.readObject(factSetIdClass == null ? (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")) : factSetIdClass);
        first = ((DataInput)msgInput).readInt();
        // "[I" is Java's class name for int[]. This first read fills intArrayClass, so the next
        // line takes the cached branch.
        oldIds = (int[])msgInput.readObject(intArrayClass == null ? (intArrayClass = classForName("[I")) : intArrayClass);
        newIds = (int[])msgInput.readObject(intArrayClass == null ? (intArrayClass = classForName("[I")) : intArrayClass);
        secureDto = (SecurityDTO)msgInput.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      ((FactManager)target).updateFactObjectIds(factSetId, first, oldIds, newIds, secureDto);
      BasicServerRef.associateTxContext(request, response);
      break;
    }
    // Id 15 follows the same layout as id 16 but reads two raw ints before the arrays, and calls
    // updateFactMemberIds.
    case 15: 
    {
      FactSetID factSetId;
      int first;
      int second;
      int[] oldIds;
      int[] newIds;
      SecurityDTO secureDto;
      try
      {
        MsgInput msgInput = request.getMsgInput();
        factSetId = (FactSetID)msgInput.readObject(factSetIdClass == null ? (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")) : factSetIdClass);
        first = ((DataInput)msgInput).readInt();
        second = ((DataInput)msgInput).readInt();
        oldIds = (int[])msgInput.readObject(intArrayClass == null ? (intArrayClass = classForName("[I")) : intArrayClass);
        newIds = (int[])msgInput.readObject(intArrayClass == null ? (intArrayClass = classForName("[I")) : intArrayClass);
        secureDto = (SecurityDTO)msgInput.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      ((FactManager)target).updateFactMemberIds(factSetId, first, second, oldIds, newIds, secureDto);
      BasicServerRef.associateTxContext(request, response);
      break;
    }
    // Id 0 reads two FactSetIDs of the same type back to back. The first one read becomes
    // copyFacts's first argument and the second its second, so their order in the stream decides
    // which is which.
    case 0: 
    {
      FactSetID sourceId;
      FactSetID targetId;
      CopyOptions copyOptions;
      SecurityDTO secureDto;
      try
      {
        MsgInput msgInput = request.getMsgInput();
        sourceId = (FactSetID)msgInput.readObject(factSetIdClass == null ? (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")) : factSetIdClass);
        targetId = (FactSetID)msgInput.readObject(factSetIdClass == null ? (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")) : factSetIdClass);
        copyOptions = (CopyOptions)msgInput.readObject(copyOptionsClass == null ? (copyOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CopyOptions")) : copyOptionsClass);
        secureDto = (SecurityDTO)msgInput.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      ((FactManager)target).copyFacts(sourceId, targetId, copyOptions, secureDto);
      BasicServerRef.associateTxContext(request, response);
      break;
    }
    // Id 17 reads a FactSetDTO array and update options, and writes back the array that
    // updateFactSets returns, with the same FactSetDTO[] class used by id 1.
    case 17: 
    {
      FactSetDTO[] factSets;
      UpdateOptions updateOptions;
      SecurityDTO secureDto;
      try
      {
        MsgInput msgInput = request.getMsgInput();
        factSets = (FactSetDTO[])msgInput.readObject(factSetDtoArrayClass == null ? (factSetDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")) : factSetDtoArrayClass);
        updateOptions = (UpdateOptions)msgInput.readObject(updateOptionsClass == null ? (updateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.UpdateOptions")) : updateOptionsClass);
        secureDto = (SecurityDTO)msgInput.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      FactSetDTO[] updatedFactSets = ((FactManager)target).updateFactSets(factSets, updateOptions, secureDto);
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(updatedFactSets, factSetDtoArrayClass == null ? (factSetDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")) : factSetDtoArrayClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    // Id 14 calls setFacts with a fact set id, a FactDTO array, update options and a security DTO.
    // The method is void, so nothing is written back.
    case 14: 
    {
      FactSetID factSetId;
      FactDTO[] facts;
      UpdateOptions updateOptions;
      SecurityDTO secureDto;
      try
      {
        MsgInput msgInput = request.getMsgInput();
        factSetId = (FactSetID)msgInput.readObject(factSetIdClass == null ? (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")) : factSetIdClass);
        facts = (FactDTO[])msgInput.readObject(factDtoArrayClass == null ? (factDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")) : factDtoArrayClass);
        updateOptions = (UpdateOptions)msgInput.readObject(updateOptionsClass == null ? (updateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.UpdateOptions")) : updateOptionsClass);
        secureDto = (SecurityDTO)msgInput.readObject(securityDtoClass == null ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      ((FactManager)target).setFacts(factSetId, facts, updateOptions, secureDto);
      BasicServerRef.associateTxContext(request, response);
      break;
    }
    default: 
      // Any id without a case, including negative ones, ends here before anything is read from the
      // request. For example, methodId 18 gives the message "Method identifier [18] out of range".
      throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodId).append("] out of range").toString());
    }
    // Returns the response that was passed in; for void operations no return value has been
    // written to it.
    return response;
  }
  
  /**
   * Resolves a class by name with Class.forName and is used by every lazy cache expression above.
   * A missing class becomes NoClassDefFoundError, which is an Error, so the ClassNotFoundException
   * handlers in invoke do not catch it and it propagates unwrapped.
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
   * Object[] path: the arguments arrive as objects in args, in the same positions the stream path
   * reads them. Primitive results are boxed (Boolean for id 12, Integer for id 7) and void methods
   * return null. This path makes no transaction context call and does no stream reading or
   * writing.
   */
  public Object invoke(int methodId, Object[] args, Object target)
    throws Exception
  {
    switch (methodId)
    {
    case 8: 
      return ((EJBObject)target).getEJBHome();
    case 12: 
      // The boolean from isIdentical is wrapped in a new Boolean because this method returns
      // Object.
      return new Boolean(((EJBObject)target).isIdentical((EJBObject)args[0]));
    case 13: 
      ((EJBObject)target).remove();
      return null;
    case 9: 
      return ((EJBObject)target).getHandle();
    case 10: 
      return ((EJBObject)target).getPrimaryKey();
    case 11: 
      ((FactManager)target).importFacts((FactSetID)args[0], (String)args[1], (CreateOptions)args[2], (SecurityDTO)args[3]);
      return null;
    case 7: 
      // The two ints arrive as Integer objects at args[2] and args[3] and are unwrapped with
      // intValue, so a null in either slot throws NullPointerException. The int count is boxed
      // into a new Integer.
      return new Integer(((FactManager)target).deleteFacts((FactSetID)args[0], (MemberID[])args[1], ((Integer)args[2]).intValue(), ((Integer)args[3]).intValue(), (DeleteOptions)args[4], (SecurityDTO)args[5]));
    case 5: 
      ((FactManager)target).deleteFacts((FactSetID)args[0], (String)args[1], (DeleteOptions)args[2], (SecurityDTO)args[3]);
      return null;
    case 3: 
      ((FactManager)target).deleteFactSets((FactSetID[])args[0], (DeleteOptions)args[1], (SecurityDTO)args[2]);
      return null;
    case 2: 
      return ((FactManager)target).createFacts((FactSetID)args[0], (FactDTO[])args[1], (CreateOptions)args[2], (SecurityDTO)args[3]);
    case 17: 
      return ((FactManager)target).updateFactSets((FactSetDTO[])args[0], (UpdateOptions)args[1], (SecurityDTO)args[2]);
    case 6: 
      ((FactManager)target).deleteFacts((FactSetID)args[0], (FactDTO[])args[1], (DeleteOptions)args[2], (SecurityDTO)args[3]);
      return null;
    case 4: 
      ((FactManager)target).deleteFacts((FactSetID)args[0], (DeleteOptions)args[1], (SecurityDTO)args[2]);
      return null;
    case 15: 
      ((FactManager)target).updateFactMemberIds((FactSetID)args[0], (Integer)args[1], (Integer)args[2], (int[])args[3], (int[])args[4], (SecurityDTO)args[5]);
      return null;
    case 0: 
      ((FactManager)target).copyFacts((FactSetID)args[0], (FactSetID)args[1], (CopyOptions)args[2], (SecurityDTO)args[3]);
      return null;
    case 14: 
      ((FactManager)target).setFacts((FactSetID)args[0], (FactDTO[])args[1], (UpdateOptions)args[2], (SecurityDTO)args[3]);
      return null;
    case 16: 
      ((FactManager)target).updateFactObjectIds((FactSetID)args[0], (Integer)args[1], (int[])args[2], (int[])args[3], (SecurityDTO)args[4]);
      return null;
    case 1: 
      return ((FactManager)target).createFactSets((FactSetDTO[])args[0], (CreateOptions)args[1], (SecurityDTO)args[2]);
    }
    // Reached only for an id without a case, because every case returns. The message matches the
    // one from the stream path.
    throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodId).append("] out of range").toString());
  }
}
