/*
 * Serves remote calls on an exchange-rate manager EJB object over WebLogic RMI. The runtime passes
 * in a method number; the stream-based invoke reads that method's arguments from the request in a
 * fixed order, calls the matching ExchangeRateManager or EJBObject method on the target, and
 * writes any return value to the response. The array-based invoke uses the same numbering, 0 to
 * 23, with arguments that are already objects, so a number must name the same method in both
 * switches and on the calling side. Class objects used as type hints are resolved on first use
 * through class$ and cached in static fields shared by all calls. Argument read failures surface
 * as UnmarshalException, result write failures as MarshalException, and exceptions from the
 * business methods pass through unchanged.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.ejb.interfaces.ExchangeRateManager;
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
import weblogic.rmi.spi.OutboundResponse;

/**
 * Extends the WebLogic Skeleton so the RMI runtime can hand it requests for the target object. Its
 * only state is the static Class cache, so one instance can serve many calls.
 */
public final class ExchangeRateManager_445ea8_EOImpl_WLSkel
  extends Skeleton
{
  /**
   * Each field caches one Class and stays null until first needed; the invoke cases fill it by
   * calling class$ with the type's name. Fields beginning with array$ hold one-dimensional array
   * types, and the one with a doubled $$ holds the two-dimensional ExchangeRateDTO array type. If
   * two threads resolve a field at the same moment, each stores the Class that Class.forName
   * returns for the same name.
   */
  private static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO; private static Class class$com$sas$solutions$odcs$client$model$LocaleID; private static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetID; private static Class array$Lcom$sas$solutions$odcs$client$model$MemberDTO; private static Class class$com$sas$solutions$odcs$client$model$ExchangeRateGroupID; private static Class class$com$sas$solutions$odcs$client$CreateOptions; private static Class class$com$sas$solutions$odcs$client$model$MemberID; private static Class class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO; private static Class class$javax$ejb$EJBObject; private static Class class$java$lang$Object; private static Class class$com$sas$solutions$odcs$client$model$ExchangeRateSetID; private static Class array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO; private static Class class$java$lang$String; private static Class class$com$sas$solutions$odcs$client$CopyOptions; private static Class array$Lcom$sas$solutions$odcs$client$model$MemberID; private static Class class$com$sas$solutions$odcs$client$DeleteOptions; private static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO; private static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO; private static Class class$com$sas$solutions$odcs$client$UpdateOptions; private static Class class$com$sas$solutions$security$dto$SecurityDTO; private static Class class$javax$ejb$Handle; private static Class array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupID; private static Class class$javax$ejb$EJBHome;
  
  /**
   * Takes the method number, the inbound request holding the serialized arguments, the response to
   * fill, and the target object, which must implement ExchangeRateManager for numbers 0 to 12, 16
   * and 19 to 23, and EJBObject for 13 to 15, 17 and 18. It returns the same response object it
   * was given, with any result written into it.
   */
  public OutboundResponse invoke(int method, InboundRequest request, OutboundResponse response, Object obj)
    throws Exception
  {
    // Each case reads its arguments in exactly the order the caller wrote them, because readObject
    // takes values from the stream one after another. Swapping two reads, such as name and
    // description in case 0, would silently pass each string to the other parameter.
    switch (method)
    {
      // copyExchangeRateGroup: six arguments in order (group id, name, description, locale id,
      // copy options, security data), returning the resulting group.
      case 0: 
      {
        // Declared outside the try so the values stay in scope for the business call made after
        // the reading block ends.
        ExchangeRateGroupID groupId;
        String name;
        String description;
        LocaleID localeId;
        CopyOptions copyOptions;
        SecurityDTO security;
        // Only the reads sit inside this try, so only stream and class-loading failures while
        // reading arguments become UnmarshalException here.
        try
        {
          MsgInput msgInput = request.getMsgInput();
          // The ternary is the lazy-cache step: on the first call the field is null, so class$
          // resolves the named class and the assignment stores it; every later call reads the
          // stored field. The resolved Class is the type hint readObject uses, and the cast then
          // fixes the static type.
          groupId = (ExchangeRateGroupID)msgInput.readObject(class$com$sas$solutions$odcs$client$model$ExchangeRateGroupID == null ? (class$com$sas$solutions$odcs$client$model$ExchangeRateGroupID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID")) : class$com$sas$solutions$odcs$client$model$ExchangeRateGroupID);
          // The same cached String Class serves both string arguments; the second read on the next
          // line finds the field already set by this one.
          name = (String)msgInput.readObject(class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
          description = (String)msgInput.readObject(class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
          localeId = (LocaleID)msgInput.readObject(class$com$sas$solutions$odcs$client$model$LocaleID == null ? (class$com$sas$solutions$odcs$client$model$LocaleID = class$("com.ralnoro.solutions.odcs.client.model.LocaleID")) : class$com$sas$solutions$odcs$client$model$LocaleID);
          copyOptions = (CopyOptions)msgInput.readObject(class$com$sas$solutions$odcs$client$CopyOptions == null ? (class$com$sas$solutions$odcs$client$CopyOptions = class$("com.ralnoro.solutions.odcs.client.CopyOptions")) : class$com$sas$solutions$odcs$client$CopyOptions);
          security = (SecurityDTO)msgInput.readObject(class$com$sas$solutions$security$dto$SecurityDTO == null ? (class$com$sas$solutions$security$dto$SecurityDTO = class$("com.ralnoro.solutions.security.dto.SecurityDTO")) : class$com$sas$solutions$security$dto$SecurityDTO);
        }
        catch (IOException e)
        {
          // A broken or truncated stream is reported as an argument unmarshalling error, with the
          // IOException kept as its cause.
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        catch (ClassNotFoundException e)
        {
          // A serialized argument whose class cannot be loaded on this side gets the same message;
          // the cause tells the two failures apart.
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        // The business call runs outside any try, so whatever it throws propagates to the runtime
        // unwrapped and the response gets no result and no transaction association.
        ExchangeRateGroupDTO result = ((ExchangeRateManager)obj).copyExchangeRateGroup(groupId, name, description, localeId, copyOptions, security);
        
        // Reached only after the call returns normally, and placed before the result is written,
        // so the transaction context is attached to the response before any reply data.
        BasicServerRef.associateTxContext(request, response);
        try
        {
          // Writes the returned group with ExchangeRateGroupDTO as its type hint, matching the
          // type the caller expects to read back.
          response.getMsgOutput().writeObject(result, class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO == null ? (class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO")) : class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO);
          // Leaving the switch leads to the final return of the response.
          break;
        }
        catch (IOException e)
        {
          // A result that cannot be serialized is reported as a marshalling failure of the return
          // value, not of the arguments.
          throw new MarshalException("error marshalling return", e);
        }
      }
      // copyExchangeRates: source set id, target set id, copy options and security data; it
      // returns nothing, so the case writes no reply body.
      case 1: 
      {
        // The first read below becomes the source and the second the target, in the order they
        // arrive on the stream.
        ExchangeRateSetID sourceSetId;
        ExchangeRateSetID targetSetId;
        CopyOptions copyOptions;
        SecurityDTO security;
        try
        {
          MsgInput msgInput = request.getMsgInput();
          // The first read here resolves and caches the ExchangeRateSetID Class if no earlier call
          // did, and the next read reuses it.
          sourceSetId = (ExchangeRateSetID)msgInput.readObject(class$com$sas$solutions$odcs$client$model$ExchangeRateSetID == null ? (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")) : class$com$sas$solutions$odcs$client$model$ExchangeRateSetID);
          targetSetId = (ExchangeRateSetID)msgInput.readObject(class$com$sas$solutions$odcs$client$model$ExchangeRateSetID == null ? (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")) : class$com$sas$solutions$odcs$client$model$ExchangeRateSetID);
          copyOptions = (CopyOptions)msgInput.readObject(class$com$sas$solutions$odcs$client$CopyOptions == null ? (class$com$sas$solutions$odcs$client$CopyOptions = class$("com.ralnoro.solutions.odcs.client.CopyOptions")) : class$com$sas$solutions$odcs$client$CopyOptions);
          security = (SecurityDTO)msgInput.readObject(class$com$sas$solutions$security$dto$SecurityDTO == null ? (class$com$sas$solutions$security$dto$SecurityDTO = class$("com.ralnoro.solutions.security.dto.SecurityDTO")) : class$com$sas$solutions$security$dto$SecurityDTO);
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        catch (ClassNotFoundException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        ((ExchangeRateManager)obj).copyExchangeRates(sourceSetId, targetSetId, copyOptions, security);
        
        // For a method with no return value, associating the transaction context is the only
        // change made to the response.
        BasicServerRef.associateTxContext(request, response);
        break;
      }
      // createExchangeRateGroup: a group, an array of sets, a two-dimensional array of rates,
      // create options and security data; it returns the created group.
      case 2: 
      {
        ExchangeRateGroupDTO group;
        ExchangeRateSetDTO[] sets;
        ExchangeRateDTO[][] rates;
        CreateOptions createOptions;
        SecurityDTO security;
        try
        {
          MsgInput msgInput = request.getMsgInput();
          group = (ExchangeRateGroupDTO)msgInput.readObject(class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO == null ? (class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO")) : class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO);
          // The name passed to class$ uses the array-type form Class.forName accepts: "[L" plus
          // the element class name plus ";" denotes a one-dimensional object array.
          sets = (ExchangeRateSetDTO[])msgInput.readObject(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")) : array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO);
          // Two leading brackets make the two-dimensional form, so this hint is
          // ExchangeRateDTO[][]; the same cached field is reused by case 4, which also reads a
          // rates matrix.
          rates = (ExchangeRateDTO[][])msgInput.readObject(array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO == null ? (array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = class$("[[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")) : array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO);
          createOptions = (CreateOptions)msgInput.readObject(class$com$sas$solutions$odcs$client$CreateOptions == null ? (class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")) : class$com$sas$solutions$odcs$client$CreateOptions);
          security = (SecurityDTO)msgInput.readObject(class$com$sas$solutions$security$dto$SecurityDTO == null ? (class$com$sas$solutions$security$dto$SecurityDTO = class$("com.ralnoro.solutions.security.dto.SecurityDTO")) : class$com$sas$solutions$security$dto$SecurityDTO);
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        catch (ClassNotFoundException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        // The rates matrix goes to the manager unchanged; any relation between its rows and the
        // sets array is left to the manager.
        ExchangeRateGroupDTO result = ((ExchangeRateManager)obj).createExchangeRateGroup(group, sets, rates, createOptions, security);
        
        BasicServerRef.associateTxContext(request, response);
        try
        {
          // The result is written under the single-group type, not the array type used by case 3.
          response.getMsgOutput().writeObject(result, class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO == null ? (class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO")) : class$com$sas$solutions$odcs$client$model$ExchangeRateGroupDTO);
          break;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
      }
      // createExchangeRateGroups: an array of groups, create options and security data; it returns
      // an array of groups.
      case 3: 
      {
        ExchangeRateGroupDTO[] groups;
        CreateOptions createOptions;
        SecurityDTO security;
        try
        {
          MsgInput msgInput = request.getMsgInput();
          // Reads the ExchangeRateGroupDTO array type, which cases 20's reads and its write share
          // through the same cached field.
          groups = (ExchangeRateGroupDTO[])msgInput.readObject(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")) : array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO);
          createOptions = (CreateOptions)msgInput.readObject(class$com$sas$solutions$odcs$client$CreateOptions == null ? (class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")) : class$com$sas$solutions$odcs$client$CreateOptions);
          security = (SecurityDTO)msgInput.readObject(class$com$sas$solutions$security$dto$SecurityDTO == null ? (class$com$sas$solutions$security$dto$SecurityDTO = class$("com.ralnoro.solutions.security.dto.SecurityDTO")) : class$com$sas$solutions$security$dto$SecurityDTO);
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        catch (ClassNotFoundException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        // The returned array is passed to the write below exactly as the manager returned it.
        ExchangeRateGroupDTO[] result = ((ExchangeRateManager)obj).createExchangeRateGroups(groups, createOptions, security);
        
        BasicServerRef.associateTxContext(request, response);
        try
        {
          response.getMsgOutput().writeObject(result, array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")) : array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO);
          break;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
      }
      // createExchangeRateSets: an array of sets, a two-dimensional rates array, create options
      // and security data; it returns the resulting sets.
      case 4: 
      {
        ExchangeRateSetDTO[] sets;
        ExchangeRateDTO[][] rates;
        CreateOptions createOptions;
        SecurityDTO security;
        try
        {
          MsgInput msgInput = request.getMsgInput();
          sets = (ExchangeRateSetDTO[])msgInput.readObject(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")) : array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO);
          // Shares the cached two-dimensional ExchangeRateDTO type with case 2, so whichever of
          // the two runs first resolves it.
          rates = (ExchangeRateDTO[][])msgInput.readObject(array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO == null ? (array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = class$("[[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")) : array$$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO);
          createOptions = (CreateOptions)msgInput.readObject(class$com$sas$solutions$odcs$client$CreateOptions == null ? (class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")) : class$com$sas$solutions$odcs$client$CreateOptions);
          security = (SecurityDTO)msgInput.readObject(class$com$sas$solutions$security$dto$SecurityDTO == null ? (class$com$sas$solutions$security$dto$SecurityDTO = class$("com.ralnoro.solutions.security.dto.SecurityDTO")) : class$com$sas$solutions$security$dto$SecurityDTO);
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        catch (ClassNotFoundException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        // Returns an ExchangeRateSetDTO array, written with the same cached array type used for
        // reading the sets argument.
        ExchangeRateSetDTO[] result = ((ExchangeRateManager)obj).createExchangeRateSets(sets, rates, createOptions, security);
        
        BasicServerRef.associateTxContext(request, response);
        try
        {
          response.getMsgOutput().writeObject(result, array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")) : array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO);
          break;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
      }
      // createExchangeRateTypes: rate types travel as a MemberDTO array, followed by create
      // options and security data; it returns a MemberDTO array.
      case 5: 
      {
        MemberDTO[] types;
        CreateOptions createOptions;
        SecurityDTO security;
        try
        {
          MsgInput msgInput = request.getMsgInput();
          types = (MemberDTO[])msgInput.readObject(array$Lcom$sas$solutions$odcs$client$model$MemberDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")) : array$Lcom$sas$solutions$odcs$client$model$MemberDTO);
          createOptions = (CreateOptions)msgInput.readObject(class$com$sas$solutions$odcs$client$CreateOptions == null ? (class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")) : class$com$sas$solutions$odcs$client$CreateOptions);
          security = (SecurityDTO)msgInput.readObject(class$com$sas$solutions$security$dto$SecurityDTO == null ? (class$com$sas$solutions$security$dto$SecurityDTO = class$("com.ralnoro.solutions.security.dto.SecurityDTO")) : class$com$sas$solutions$security$dto$SecurityDTO);
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        catch (ClassNotFoundException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        // Reply type matches the argument type, MemberDTO[], so the one cached array Class serves
        // both the read and the write.
        MemberDTO[] result = ((ExchangeRateManager)obj).createExchangeRateTypes(types, createOptions, security);
        
        BasicServerRef.associateTxContext(request, response);
        try
        {
          response.getMsgOutput().writeObject(result, array$Lcom$sas$solutions$odcs$client$model$MemberDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")) : array$Lcom$sas$solutions$odcs$client$model$MemberDTO);
          break;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
      }
      // createExchangeRates: one set id, a one-dimensional array of rates, create options and
      // security data; it returns the rates array from the manager.
      case 6: 
      {
        ExchangeRateSetID setId;
        ExchangeRateDTO[] rates;
        CreateOptions createOptions;
        SecurityDTO security;
        try
        {
          MsgInput msgInput = request.getMsgInput();
          setId = (ExchangeRateSetID)msgInput.readObject(class$com$sas$solutions$odcs$client$model$ExchangeRateSetID == null ? (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")) : class$com$sas$solutions$odcs$client$model$ExchangeRateSetID);
          // The one-dimensional ExchangeRateDTO array type is cached separately from the
          // two-dimensional one; cases 12, 19 and 23 reuse it.
          rates = (ExchangeRateDTO[])msgInput.readObject(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")) : array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO);
          createOptions = (CreateOptions)msgInput.readObject(class$com$sas$solutions$odcs$client$CreateOptions == null ? (class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")) : class$com$sas$solutions$odcs$client$CreateOptions);
          security = (SecurityDTO)msgInput.readObject(class$com$sas$solutions$security$dto$SecurityDTO == null ? (class$com$sas$solutions$security$dto$SecurityDTO = class$("com.ralnoro.solutions.security.dto.SecurityDTO")) : class$com$sas$solutions$security$dto$SecurityDTO);
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        catch (ClassNotFoundException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        // The manager's returned array, not the input array, is what the caller receives.
        ExchangeRateDTO[] result = ((ExchangeRateManager)obj).createExchangeRates(setId, rates, createOptions, security);
        
        BasicServerRef.associateTxContext(request, response);
        try
        {
          response.getMsgOutput().writeObject(result, array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")) : array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO);
          break;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
      }
      // deleteExchangeRateGroups: an array of group ids, delete options and security data; no
      // return value.
      case 7: 
      {
        ExchangeRateGroupID[] groupIds;
        DeleteOptions deleteOptions;
        SecurityDTO security;
        try
        {
          MsgInput msgInput = request.getMsgInput();
          // Any number of group ids arrive in one array, so one call can cover several groups.
          groupIds = (ExchangeRateGroupID[])msgInput.readObject(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupID == null ? (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupID = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;")) : array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupID);
          deleteOptions = (DeleteOptions)msgInput.readObject(class$com$sas$solutions$odcs$client$DeleteOptions == null ? (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")) : class$com$sas$solutions$odcs$client$DeleteOptions);
          security = (SecurityDTO)msgInput.readObject(class$com$sas$solutions$security$dto$SecurityDTO == null ? (class$com$sas$solutions$security$dto$SecurityDTO = class$("com.ralnoro.solutions.security.dto.SecurityDTO")) : class$com$sas$solutions$security$dto$SecurityDTO);
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        catch (ClassNotFoundException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        ((ExchangeRateManager)obj).deleteExchangeRateGroups(groupIds, deleteOptions, security);
        
        // Nothing is written for a delete; a caller learns of failure only through an exception
        // thrown by the manager or the read step.
        BasicServerRef.associateTxContext(request, response);
        break;
      }
      // deleteExchangeRateSets: an array of set ids, delete options and security data; no return
      // value.
      case 8: 
      {
        ExchangeRateSetID[] setIds;
        DeleteOptions deleteOptions;
        SecurityDTO security;
        try
        {
          MsgInput msgInput = request.getMsgInput();
          setIds = (ExchangeRateSetID[])msgInput.readObject(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetID == null ? (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;")) : array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetID);
          deleteOptions = (DeleteOptions)msgInput.readObject(class$com$sas$solutions$odcs$client$DeleteOptions == null ? (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")) : class$com$sas$solutions$odcs$client$DeleteOptions);
          security = (SecurityDTO)msgInput.readObject(class$com$sas$solutions$security$dto$SecurityDTO == null ? (class$com$sas$solutions$security$dto$SecurityDTO = class$("com.ralnoro.solutions.security.dto.SecurityDTO")) : class$com$sas$solutions$security$dto$SecurityDTO);
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        catch (ClassNotFoundException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        ((ExchangeRateManager)obj).deleteExchangeRateSets(setIds, deleteOptions, security);
        
        // Same reply handling as the other void cases: transaction association only.
        BasicServerRef.associateTxContext(request, response);
        break;
      }
      // deleteExchangeRateTypes: rate types are named by a MemberID array here, the id counterpart
      // of the MemberDTO array used to create and update them.
      case 9: 
      {
        MemberID[] typeIds;
        DeleteOptions deleteOptions;
        SecurityDTO security;
        try
        {
          MsgInput msgInput = request.getMsgInput();
          typeIds = (MemberID[])msgInput.readObject(array$Lcom$sas$solutions$odcs$client$model$MemberID == null ? (array$Lcom$sas$solutions$odcs$client$model$MemberID = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")) : array$Lcom$sas$solutions$odcs$client$model$MemberID);
          deleteOptions = (DeleteOptions)msgInput.readObject(class$com$sas$solutions$odcs$client$DeleteOptions == null ? (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")) : class$com$sas$solutions$odcs$client$DeleteOptions);
          security = (SecurityDTO)msgInput.readObject(class$com$sas$solutions$security$dto$SecurityDTO == null ? (class$com$sas$solutions$security$dto$SecurityDTO = class$("com.ralnoro.solutions.security.dto.SecurityDTO")) : class$com$sas$solutions$security$dto$SecurityDTO);
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        catch (ClassNotFoundException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        ((ExchangeRateManager)obj).deleteExchangeRateTypes(typeIds, deleteOptions, security);
        
        // No reply data; only the transaction context is attached.
        BasicServerRef.associateTxContext(request, response);
        break;
      }
      // First of three deleteExchangeRates overloads. The method number alone selects the
      // overload, since the stream holds values, not a signature. This one takes a set id, two
      // member ids, delete options and security data.
      case 10: 
      {
        ExchangeRateSetID setId;
        MemberID firstMemberId;
        MemberID secondMemberId;
        DeleteOptions deleteOptions;
        SecurityDTO security;
        try
        {
          MsgInput msgInput = request.getMsgInput();
          setId = (ExchangeRateSetID)msgInput.readObject(class$com$sas$solutions$odcs$client$model$ExchangeRateSetID == null ? (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")) : class$com$sas$solutions$odcs$client$model$ExchangeRateSetID);
          // Two MemberID values are read in turn; the first read becomes firstMemberId and the
          // second secondMemberId, so the caller's order decides which member each parameter gets.
          firstMemberId = (MemberID)msgInput.readObject(class$com$sas$solutions$odcs$client$model$MemberID == null ? (class$com$sas$solutions$odcs$client$model$MemberID = class$("com.ralnoro.solutions.odcs.client.model.MemberID")) : class$com$sas$solutions$odcs$client$model$MemberID);
          secondMemberId = (MemberID)msgInput.readObject(class$com$sas$solutions$odcs$client$model$MemberID == null ? (class$com$sas$solutions$odcs$client$model$MemberID = class$("com.ralnoro.solutions.odcs.client.model.MemberID")) : class$com$sas$solutions$odcs$client$model$MemberID);
          deleteOptions = (DeleteOptions)msgInput.readObject(class$com$sas$solutions$odcs$client$DeleteOptions == null ? (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")) : class$com$sas$solutions$odcs$client$DeleteOptions);
          security = (SecurityDTO)msgInput.readObject(class$com$sas$solutions$security$dto$SecurityDTO == null ? (class$com$sas$solutions$security$dto$SecurityDTO = class$("com.ralnoro.solutions.security.dto.SecurityDTO")) : class$com$sas$solutions$security$dto$SecurityDTO);
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        catch (ClassNotFoundException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        ((ExchangeRateManager)obj).deleteExchangeRates(setId, firstMemberId, secondMemberId, deleteOptions, security);
        
        BasicServerRef.associateTxContext(request, response);
        break;
      }
      // Second deleteExchangeRates overload: a set id, a string, delete options and security data.
      case 11: 
      {
        ExchangeRateSetID setId;
        String text;
        DeleteOptions deleteOptions;
        SecurityDTO security;
        try
        {
          MsgInput msgInput = request.getMsgInput();
          setId = (ExchangeRateSetID)msgInput.readObject(class$com$sas$solutions$odcs$client$model$ExchangeRateSetID == null ? (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")) : class$com$sas$solutions$odcs$client$model$ExchangeRateSetID);
          text = (String)msgInput.readObject(class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
          deleteOptions = (DeleteOptions)msgInput.readObject(class$com$sas$solutions$odcs$client$DeleteOptions == null ? (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")) : class$com$sas$solutions$odcs$client$DeleteOptions);
          security = (SecurityDTO)msgInput.readObject(class$com$sas$solutions$security$dto$SecurityDTO == null ? (class$com$sas$solutions$security$dto$SecurityDTO = class$("com.ralnoro.solutions.security.dto.SecurityDTO")) : class$com$sas$solutions$security$dto$SecurityDTO);
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        catch (ClassNotFoundException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        ((ExchangeRateManager)obj).deleteExchangeRates(setId, text, deleteOptions, security);
        
        BasicServerRef.associateTxContext(request, response);
        break;
      }
      // Third deleteExchangeRates overload: a set id, an array of rates, delete options and
      // security data.
      case 12: 
      {
        ExchangeRateSetID setId;
        ExchangeRateDTO[] rates;
        DeleteOptions deleteOptions;
        SecurityDTO security;
        try
        {
          MsgInput msgInput = request.getMsgInput();
          setId = (ExchangeRateSetID)msgInput.readObject(class$com$sas$solutions$odcs$client$model$ExchangeRateSetID == null ? (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")) : class$com$sas$solutions$odcs$client$model$ExchangeRateSetID);
          rates = (ExchangeRateDTO[])msgInput.readObject(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")) : array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO);
          deleteOptions = (DeleteOptions)msgInput.readObject(class$com$sas$solutions$odcs$client$DeleteOptions == null ? (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")) : class$com$sas$solutions$odcs$client$DeleteOptions);
          security = (SecurityDTO)msgInput.readObject(class$com$sas$solutions$security$dto$SecurityDTO == null ? (class$com$sas$solutions$security$dto$SecurityDTO = class$("com.ralnoro.solutions.security.dto.SecurityDTO")) : class$com$sas$solutions$security$dto$SecurityDTO);
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        catch (ClassNotFoundException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        ((ExchangeRateManager)obj).deleteExchangeRates(setId, rates, deleteOptions, security);
        
        BasicServerRef.associateTxContext(request, response);
        break;
      }
      // getEJBHome from EJBObject: it takes no arguments, so nothing is read from the request
      // before the call.
      case 13: 
      {
        // The cast is to EJBObject rather than ExchangeRateManager, because this case serves the
        // standard EJB interface.
        EJBHome home = ((EJBObject)obj).getEJBHome();
        
        BasicServerRef.associateTxContext(request, response);
        try
        {
          // The home is written with EJBHome as its type hint.
          response.getMsgOutput().writeObject(home, class$javax$ejb$EJBHome == null ? (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")) : class$javax$ejb$EJBHome);
          break;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
      }
      // getHandle from EJBObject: no arguments, the handle is written back.
      case 14: 
      {
        Handle handle = ((EJBObject)obj).getHandle();
        
        BasicServerRef.associateTxContext(request, response);
        try
        {
          // The handle is serialized with Handle as its type hint so the caller can keep it and
          // use it to reach the object again.
          response.getMsgOutput().writeObject(handle, class$javax$ejb$Handle == null ? (class$javax$ejb$Handle = class$("javax.ejb.Handle")) : class$javax$ejb$Handle);
          break;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
      }
      // getPrimaryKey from EJBObject: no arguments; the key can be of any type.
      case 15: 
      {
        Object primaryKey = ((EJBObject)obj).getPrimaryKey();
        
        BasicServerRef.associateTxContext(request, response);
        try
        {
          // Object serves as the type hint because the key's declared type is Object.
          response.getMsgOutput().writeObject(primaryKey, class$java$lang$Object == null ? (class$java$lang$Object = class$("java.lang.Object")) : class$java$lang$Object);
          break;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
      }
      // importExchangeRates: a set id, a string, create options and security data; no return
      // value.
      case 16: 
      {
        ExchangeRateSetID setId;
        String text;
        CreateOptions createOptions;
        SecurityDTO security;
        try
        {
          MsgInput msgInput = request.getMsgInput();
          setId = (ExchangeRateSetID)msgInput.readObject(class$com$sas$solutions$odcs$client$model$ExchangeRateSetID == null ? (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")) : class$com$sas$solutions$odcs$client$model$ExchangeRateSetID);
          // Reuses the cached String Class, which cases 0 and 11 may already have resolved.
          text = (String)msgInput.readObject(class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String);
          createOptions = (CreateOptions)msgInput.readObject(class$com$sas$solutions$odcs$client$CreateOptions == null ? (class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")) : class$com$sas$solutions$odcs$client$CreateOptions);
          security = (SecurityDTO)msgInput.readObject(class$com$sas$solutions$security$dto$SecurityDTO == null ? (class$com$sas$solutions$security$dto$SecurityDTO = class$("com.ralnoro.solutions.security.dto.SecurityDTO")) : class$com$sas$solutions$security$dto$SecurityDTO);
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        catch (ClassNotFoundException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        ((ExchangeRateManager)obj).importExchangeRates(setId, text, createOptions, security);
        
        BasicServerRef.associateTxContext(request, response);
        break;
      }
      // isIdentical from EJBObject: reads one other EJB object and returns whether it names the
      // same bean.
      case 17: 
      {
        EJBObject other;
        try
        {
          MsgInput msgInput = request.getMsgInput();
          // The other object arrives as an EJBObject reference and is compared by the target, not
          // by this code.
          other = (EJBObject)msgInput.readObject(class$javax$ejb$EJBObject == null ? (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")) : class$javax$ejb$EJBObject);
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        catch (ClassNotFoundException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        // The comparison result is a primitive boolean.
        boolean identical = ((EJBObject)obj).isIdentical(other);
        
        BasicServerRef.associateTxContext(request, response);
        try
        {
          ((DataOutput)response.getMsgOutput()).writeBoolean(identical);
          break;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
      }
      // remove from EJBObject: no arguments and no braces, since it declares no locals; after it
      // returns, only the transaction context is attached.
      case 18: 
        ((EJBObject)obj).remove();
        
        BasicServerRef.associateTxContext(request, response);
        break;
      // setExchangeRates: a set id, an array of rates and security data; unlike the create, delete
      // and update forms it reads no options object.
      case 19: 
      {
        ExchangeRateSetID setId;
        ExchangeRateDTO[] rates;
        SecurityDTO security;
        try
        {
          MsgInput msgInput = request.getMsgInput();
          setId = (ExchangeRateSetID)msgInput.readObject(class$com$sas$solutions$odcs$client$model$ExchangeRateSetID == null ? (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")) : class$com$sas$solutions$odcs$client$model$ExchangeRateSetID);
          rates = (ExchangeRateDTO[])msgInput.readObject(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")) : array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO);
          security = (SecurityDTO)msgInput.readObject(class$com$sas$solutions$security$dto$SecurityDTO == null ? (class$com$sas$solutions$security$dto$SecurityDTO = class$("com.ralnoro.solutions.security.dto.SecurityDTO")) : class$com$sas$solutions$security$dto$SecurityDTO);
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        catch (ClassNotFoundException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        ((ExchangeRateManager)obj).setExchangeRates(setId, rates, security);
        
        BasicServerRef.associateTxContext(request, response);
        break;
      }
      // updateExchangeRateGroups: an array of groups, update options and security data; it returns
      // the groups array from the manager.
      case 20: 
      {
        ExchangeRateGroupDTO[] groups;
        UpdateOptions updateOptions;
        SecurityDTO security;
        try
        {
          MsgInput msgInput = request.getMsgInput();
          groups = (ExchangeRateGroupDTO[])msgInput.readObject(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")) : array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO);
          // The UpdateOptions Class is first resolved by whichever of cases 20 to 23 runs first,
          // then reused by the rest.
          updateOptions = (UpdateOptions)msgInput.readObject(class$com$sas$solutions$odcs$client$UpdateOptions == null ? (class$com$sas$solutions$odcs$client$UpdateOptions = class$("com.ralnoro.solutions.odcs.client.UpdateOptions")) : class$com$sas$solutions$odcs$client$UpdateOptions);
          security = (SecurityDTO)msgInput.readObject(class$com$sas$solutions$security$dto$SecurityDTO == null ? (class$com$sas$solutions$security$dto$SecurityDTO = class$("com.ralnoro.solutions.security.dto.SecurityDTO")) : class$com$sas$solutions$security$dto$SecurityDTO);
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        catch (ClassNotFoundException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        ExchangeRateGroupDTO[] result = ((ExchangeRateManager)obj).updateExchangeRateGroups(groups, updateOptions, security);
        
        BasicServerRef.associateTxContext(request, response);
        try
        {
          // Reply type is the same group array type as the argument, served by one cached field.
          response.getMsgOutput().writeObject(result, array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")) : array$Lcom$sas$solutions$odcs$client$model$ExchangeRateGroupDTO);
          break;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
      }
      // updateExchangeRateSets: an array of sets, update options and security data; it returns an
      // array of sets.
      case 21: 
      {
        ExchangeRateSetDTO[] sets;
        UpdateOptions updateOptions;
        SecurityDTO security;
        try
        {
          MsgInput msgInput = request.getMsgInput();
          sets = (ExchangeRateSetDTO[])msgInput.readObject(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")) : array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO);
          updateOptions = (UpdateOptions)msgInput.readObject(class$com$sas$solutions$odcs$client$UpdateOptions == null ? (class$com$sas$solutions$odcs$client$UpdateOptions = class$("com.ralnoro.solutions.odcs.client.UpdateOptions")) : class$com$sas$solutions$odcs$client$UpdateOptions);
          security = (SecurityDTO)msgInput.readObject(class$com$sas$solutions$security$dto$SecurityDTO == null ? (class$com$sas$solutions$security$dto$SecurityDTO = class$("com.ralnoro.solutions.security.dto.SecurityDTO")) : class$com$sas$solutions$security$dto$SecurityDTO);
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        catch (ClassNotFoundException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        // The returned array is what the caller sees; the sets array that was read is not sent
        // back.
        ExchangeRateSetDTO[] result = ((ExchangeRateManager)obj).updateExchangeRateSets(sets, updateOptions, security);
        
        BasicServerRef.associateTxContext(request, response);
        try
        {
          response.getMsgOutput().writeObject(result, array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")) : array$Lcom$sas$solutions$odcs$client$model$ExchangeRateSetDTO);
          break;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
      }
      // updateExchangeRateTypes: a MemberDTO array of types, update options and security data; it
      // returns a MemberDTO array.
      case 22: 
      {
        MemberDTO[] types;
        UpdateOptions updateOptions;
        SecurityDTO security;
        try
        {
          MsgInput msgInput = request.getMsgInput();
          types = (MemberDTO[])msgInput.readObject(array$Lcom$sas$solutions$odcs$client$model$MemberDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")) : array$Lcom$sas$solutions$odcs$client$model$MemberDTO);
          updateOptions = (UpdateOptions)msgInput.readObject(class$com$sas$solutions$odcs$client$UpdateOptions == null ? (class$com$sas$solutions$odcs$client$UpdateOptions = class$("com.ralnoro.solutions.odcs.client.UpdateOptions")) : class$com$sas$solutions$odcs$client$UpdateOptions);
          security = (SecurityDTO)msgInput.readObject(class$com$sas$solutions$security$dto$SecurityDTO == null ? (class$com$sas$solutions$security$dto$SecurityDTO = class$("com.ralnoro.solutions.security.dto.SecurityDTO")) : class$com$sas$solutions$security$dto$SecurityDTO);
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        catch (ClassNotFoundException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        // The result goes out under the same MemberDTO array type used for reading, as in case 5.
        MemberDTO[] result = ((ExchangeRateManager)obj).updateExchangeRateTypes(types, updateOptions, security);
        
        BasicServerRef.associateTxContext(request, response);
        try
        {
          response.getMsgOutput().writeObject(result, array$Lcom$sas$solutions$odcs$client$model$MemberDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")) : array$Lcom$sas$solutions$odcs$client$model$MemberDTO);
          break;
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
      }
      // updateExchangeRates: a set id, an array of rates, update options and security data; no
      // return value.
      case 23: 
      {
        ExchangeRateSetID setId;
        ExchangeRateDTO[] rates;
        UpdateOptions updateOptions;
        SecurityDTO security;
        try
        {
          MsgInput msgInput = request.getMsgInput();
          setId = (ExchangeRateSetID)msgInput.readObject(class$com$sas$solutions$odcs$client$model$ExchangeRateSetID == null ? (class$com$sas$solutions$odcs$client$model$ExchangeRateSetID = class$("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")) : class$com$sas$solutions$odcs$client$model$ExchangeRateSetID);
          rates = (ExchangeRateDTO[])msgInput.readObject(array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO == null ? (array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")) : array$Lcom$sas$solutions$odcs$client$model$ExchangeRateDTO);
          updateOptions = (UpdateOptions)msgInput.readObject(class$com$sas$solutions$odcs$client$UpdateOptions == null ? (class$com$sas$solutions$odcs$client$UpdateOptions = class$("com.ralnoro.solutions.odcs.client.UpdateOptions")) : class$com$sas$solutions$odcs$client$UpdateOptions);
          security = (SecurityDTO)msgInput.readObject(class$com$sas$solutions$security$dto$SecurityDTO == null ? (class$com$sas$solutions$security$dto$SecurityDTO = class$("com.ralnoro.solutions.security.dto.SecurityDTO")) : class$com$sas$solutions$security$dto$SecurityDTO);
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        catch (ClassNotFoundException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        ((ExchangeRateManager)obj).updateExchangeRates(setId, rates, updateOptions, security);
        
        BasicServerRef.associateTxContext(request, response);
        break;
      }
      // Any number outside 0 to 23, for example 24 or -1, reaches here; nothing is read, no
      // business method runs and no transaction context is attached.
      default: 
        // The unknown number is put in the message so the mismatch shows up in the caller's error.
        throw new UnmarshalException("Method identifier [" + method + "] out of range");
    }
    // The response given as a parameter is returned, now holding any written result; void cases
    // return it with no body written.
    return response;
  }
  
  /**
   * Shared by every ternary in this class to turn a class or array-type name into a Class.
   */
  static Class class$(String className)
  {
    try
    {
      // Array names such as "[Lcom.ralnoro.solutions.odcs.client.model.MemberID;" resolve here as
      // array types, so one helper covers both plain and array hints.
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // The checked ClassNotFoundException becomes NoClassDefFoundError, an Error; the catch
      // blocks around the reads handle only IOException and ClassNotFoundException, so a missing
      // type-hint class propagates out of invoke instead of becoming UnmarshalException.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * Variant for callers that already hold the arguments as objects: it uses the same method
   * numbers and the same argument order as the stream version, but reads and writes nothing and
   * attaches no transaction context. A wrong argument type throws ClassCastException and a
   * too-short array throws ArrayIndexOutOfBoundsException.
   */
  public Object invoke(int method, Object[] args, Object obj)
    throws Exception
  {
    // Each case returns directly, so control leaves the switch only when no case matches.
    switch (method)
    {
      case 0: 
        // args[0] to args[5] follow the stream read order of case 0: group id, name, description,
        // locale id, copy options, security data.
        return ((ExchangeRateManager)obj).copyExchangeRateGroup((ExchangeRateGroupID)args[0], (String)args[1], (String)args[2], (LocaleID)args[3], (CopyOptions)args[4], (SecurityDTO)args[5]);
      case 1: 
        ((ExchangeRateManager)obj).copyExchangeRates((ExchangeRateSetID)args[0], (ExchangeRateSetID)args[1], (CopyOptions)args[2], (SecurityDTO)args[3]);
        
        // Methods with no return value give null here, so a null result can come from a void
        // method as well as from a method that returned null.
        return null;
      case 2: 
        // args[2] must be a two-dimensional ExchangeRateDTO array, as in the stream version's case
        // 2.
        return ((ExchangeRateManager)obj).createExchangeRateGroup((ExchangeRateGroupDTO)args[0], (ExchangeRateSetDTO[])args[1], (ExchangeRateDTO[][])args[2], (CreateOptions)args[3], (SecurityDTO)args[4]);
      case 3: 
        return ((ExchangeRateManager)obj).createExchangeRateGroups((ExchangeRateGroupDTO[])args[0], (CreateOptions)args[1], (SecurityDTO)args[2]);
      case 4: 
        // Same argument layout as stream case 4: sets, rates matrix, create options, security
        // data.
        return ((ExchangeRateManager)obj).createExchangeRateSets((ExchangeRateSetDTO[])args[0], (ExchangeRateDTO[][])args[1], (CreateOptions)args[2], (SecurityDTO)args[3]);
      case 5: 
        return ((ExchangeRateManager)obj).createExchangeRateTypes((MemberDTO[])args[0], (CreateOptions)args[1], (SecurityDTO)args[2]);
      case 6: 
        return ((ExchangeRateManager)obj).createExchangeRates((ExchangeRateSetID)args[0], (ExchangeRateDTO[])args[1], (CreateOptions)args[2], (SecurityDTO)args[3]);
      case 7: 
        ((ExchangeRateManager)obj).deleteExchangeRateGroups((ExchangeRateGroupID[])args[0], (DeleteOptions)args[1], (SecurityDTO)args[2]);
        
        return null;
      case 8: 
        ((ExchangeRateManager)obj).deleteExchangeRateSets((ExchangeRateSetID[])args[0], (DeleteOptions)args[1], (SecurityDTO)args[2]);
        
        return null;
      case 9: 
        ((ExchangeRateManager)obj).deleteExchangeRateTypes((MemberID[])args[0], (DeleteOptions)args[1], (SecurityDTO)args[2]);
        
        return null;
      // Indices 10, 11 and 12 select the three deleteExchangeRates overloads by their argument
      // casts, matching the stream version.
      case 10: 
        ((ExchangeRateManager)obj).deleteExchangeRates((ExchangeRateSetID)args[0], (MemberID)args[1], (MemberID)args[2], (DeleteOptions)args[3], (SecurityDTO)args[4]);
        
        return null;
      case 11: 
        ((ExchangeRateManager)obj).deleteExchangeRates((ExchangeRateSetID)args[0], (String)args[1], (DeleteOptions)args[2], (SecurityDTO)args[3]);
        
        return null;
      case 12: 
        ((ExchangeRateManager)obj).deleteExchangeRates((ExchangeRateSetID)args[0], (ExchangeRateDTO[])args[1], (DeleteOptions)args[2], (SecurityDTO)args[3]);
        
        return null;
      // Cases 13 to 15 cast to EJBObject and ignore args, since those methods take no arguments.
      case 13: 
        return ((EJBObject)obj).getEJBHome();
      case 14: 
        return ((EJBObject)obj).getHandle();
      case 15: 
        return ((EJBObject)obj).getPrimaryKey();
      case 16: 
        ((ExchangeRateManager)obj).importExchangeRates((ExchangeRateSetID)args[0], (String)args[1], (CreateOptions)args[2], (SecurityDTO)args[3]);
        
        return null;
      case 17: 
        // The primitive result is boxed because this method returns Object.
        return new Boolean(((EJBObject)obj).isIdentical((EJBObject)args[0]));
      // remove returns nothing, so null is returned after it completes.
      case 18: 
        ((EJBObject)obj).remove();
        
        return null;
      // Three arguments only, with no options object, as in stream case 19.
      case 19: 
        ((ExchangeRateManager)obj).setExchangeRates((ExchangeRateSetID)args[0], (ExchangeRateDTO[])args[1], (SecurityDTO)args[2]);
        
        return null;
      case 20: 
        // Cases 20 to 22 return the arrays from the manager; case 23 returns null.
        return ((ExchangeRateManager)obj).updateExchangeRateGroups((ExchangeRateGroupDTO[])args[0], (UpdateOptions)args[1], (SecurityDTO)args[2]);
      case 21: 
        return ((ExchangeRateManager)obj).updateExchangeRateSets((ExchangeRateSetDTO[])args[0], (UpdateOptions)args[1], (SecurityDTO)args[2]);
      case 22: 
        return ((ExchangeRateManager)obj).updateExchangeRateTypes((MemberDTO[])args[0], (UpdateOptions)args[1], (SecurityDTO)args[2]);
      case 23: 
        ((ExchangeRateManager)obj).updateExchangeRates((ExchangeRateSetID)args[0], (ExchangeRateDTO[])args[1], (UpdateOptions)args[2], (SecurityDTO)args[3]);
        
        return null;
    }
    // Reached only for a number no case handles, and it reports it with the same message as the
    // stream version's default.
    throw new UnmarshalException("Method identifier [" + method + "] out of range");
  }
}
