/*
 * Server-side dispatcher for the LocaleManager remote object. Both invoke overloads map a numeric
 * method id to a call on the target object: 0 getEJBHome, 1 getHandle, 2 getPrimaryKey, 3
 * isIdentical, 4 remove, 5 setLocales, the same order the stub uses for its descriptors. The
 * stream form reads arguments from the request and calls the target. It then associates the
 * transaction context and writes any result into the response. I/O and class-loading failures
 * become UnmarshalException or MarshalException, and ids outside 0 to 5 raise UnmarshalException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.services.LocaleManager;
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

public final class LocaleManager_rp3p2o_EOImpl_WLSkel
  extends Skeleton
{
  /**
   * Stream form: the target is cast to EJBObject for ids 0 to 4 and to LocaleManager for id 5. The
   * same response object that came in is returned.
   */
  public OutboundResponse invoke(int paramInt, InboundRequest paramInboundRequest, OutboundResponse paramOutboundResponse, Object paramObject)
    throws Exception
  {
    switch (paramInt)
    {
    case 0: 
      EJBHome localEJBHome = ((EJBObject)paramObject).getEJBHome();
      // Runs only after the target call returns normally, and before the result is written. If the
      // target throws, the exception leaves invoke and this step is skipped.
      BasicServerRef.associateTxContext(paramInboundRequest, paramOutboundResponse);
      try
      {
        // The result is written with EJBHome as its declared type; that Class is looked up by name
        // once and cached in a static field.
        paramOutboundResponse.getMsgOutput().writeObject(localEJBHome, class$javax$ejb$EJBHome == null ? (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")) : class$javax$ejb$EJBHome);
      }
      catch (IOException localIOException2)
      {
        // A failure while writing the result becomes MarshalException, keeping it apart from the
        // UnmarshalException used for argument reading.
        throw new MarshalException("error marshalling return", localIOException2);
      }
      break;
    case 1: 
      Handle localHandle = ((EJBObject)paramObject).getHandle();
      BasicServerRef.associateTxContext(paramInboundRequest, paramOutboundResponse);
      try
      {
        paramOutboundResponse.getMsgOutput().writeObject(localHandle, class$javax$ejb$Handle == null ? (class$javax$ejb$Handle = class$("javax.ejb.Handle")) : class$javax$ejb$Handle);
      }
      catch (IOException localIOException3)
      {
        throw new MarshalException("error marshalling return", localIOException3);
      }
      break;
    case 2: 
      Object localObject1 = ((EJBObject)paramObject).getPrimaryKey();
      BasicServerRef.associateTxContext(paramInboundRequest, paramOutboundResponse);
      try
      {
        paramOutboundResponse.getMsgOutput().writeObject(localObject1, class$java$lang$Object == null ? (class$java$lang$Object = class$("java.lang.Object")) : class$java$lang$Object);
      }
      catch (IOException localIOException4)
      {
        throw new MarshalException("error marshalling return", localIOException4);
      }
      break;
    case 3: 
      EJBObject localEJBObject = null;
      try
      {
        // The other EJBObject is read before the target is touched, so a bad argument stream
        // raises UnmarshalException without calling isIdentical.
        localEJBObject = (EJBObject)paramInboundRequest.getMsgInput().readObject(class$javax$ejb$EJBObject == null ? (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")) : class$javax$ejb$EJBObject);
      }
      catch (IOException localIOException5)
      {
        throw new UnmarshalException("error unmarshalling arguments", localIOException5);
      }
      catch (ClassNotFoundException localClassNotFoundException1)
      {
        throw new UnmarshalException("error unmarshalling arguments", localClassNotFoundException1);
      }
      // The result is written below as a primitive boolean through the DataOutput view, not as an
      // object.
      boolean bool1 = ((EJBObject)paramObject).isIdentical(localEJBObject);
      BasicServerRef.associateTxContext(paramInboundRequest, paramOutboundResponse);
      try
      {
        ((DataOutput)paramOutboundResponse.getMsgOutput()).writeBoolean(bool1);
      }
      catch (IOException localIOException6)
      {
        throw new MarshalException("error marshalling return", localIOException6);
      }
      break;
    case 4: 
      ((EJBObject)paramObject).remove();
      // remove has no result, so only the transaction context is associated and nothing is
      // written.
      BasicServerRef.associateTxContext(paramInboundRequest, paramOutboundResponse);
      break;
    case 5: 
      DataLocale[] arrayOfDataLocale = null;
      boolean bool2 = false;
      SecurityDTO localSecurityDTO = null;
      try
      {
        MsgInput localMsgInput = paramInboundRequest.getMsgInput();
        // Arguments are read in the order the stub packs them: the DataLocale array, then the
        // boolean, then the SecurityDTO. Changing one side alone would misread the stream.
        arrayOfDataLocale = (DataLocale[])localMsgInput.readObject(array$Lcom$sas$solutions$odcs$client$model$DataLocale == null ? (array$Lcom$sas$solutions$odcs$client$model$DataLocale = class$("[Lcom.ralnoro.solutions.odcs.client.model.DataLocale;")) : array$Lcom$sas$solutions$odcs$client$model$DataLocale);
        
        // The flag is read as a primitive through the DataInput view of the message input,
        // matching the boolean position between the two objects.
        bool2 = ((DataInput)localMsgInput).readBoolean();
        localSecurityDTO = (SecurityDTO)localMsgInput.readObject(class$com$sas$solutions$security$dto$SecurityDTO == null ? (class$com$sas$solutions$security$dto$SecurityDTO = class$("com.ralnoro.solutions.security.dto.SecurityDTO")) : class$com$sas$solutions$security$dto$SecurityDTO);
      }
      catch (IOException localIOException7)
      {
        throw new UnmarshalException("error unmarshalling arguments", localIOException7);
      }
      catch (ClassNotFoundException localClassNotFoundException2)
      {
        throw new UnmarshalException("error unmarshalling arguments", localClassNotFoundException2);
      }
      ((LocaleManager)paramObject).setLocales(arrayOfDataLocale, bool2, localSecurityDTO);
      // setLocales returns nothing, so the response carries no payload beyond the associated
      // transaction context.
      BasicServerRef.associateTxContext(paramInboundRequest, paramOutboundResponse);
      break;
    default: 
      // For example, id 7 gives the message "Method identifier [7] out of range".
      throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(paramInt).append("] out of range").toString());
    }
    return paramOutboundResponse;
  }
  
  /**
   * Turns a failed lookup by name into NoClassDefFoundError, an unchecked Error.
   */
  static Class class$(String paramString)
  {
    try
    {
      return Class.forName(paramString);
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }
  
  /**
   * Lazily filled Class caches for the declared types used when reading arguments and writing
   * results.
   */
  private static Class class$javax$ejb$EJBHome;
  private static Class class$javax$ejb$Handle;
  private static Class class$java$lang$Object;
  private static Class class$javax$ejb$EJBObject;
  private static Class class$com$sas$solutions$security$dto$SecurityDTO;
  private static Class array$Lcom$sas$solutions$odcs$client$model$DataLocale;
  
  /**
   * Array form: the arguments are already decoded, so no stream I/O or transaction association
   * happens here. The result or null is returned instead of being written.
   */
  public Object invoke(int paramInt, Object[] paramArrayOfObject, Object paramObject)
    throws Exception
  {
    switch (paramInt)
    {
    case 0: 
      return ((EJBObject)paramObject).getEJBHome();
    case 1: 
      return ((EJBObject)paramObject).getHandle();
    case 2: 
      return ((EJBObject)paramObject).getPrimaryKey();
    case 3: 
      // The primitive result is boxed because this form returns Object.
      return new Boolean(((EJBObject)paramObject).isIdentical((EJBObject)paramArrayOfObject[0]));
    case 4: 
      ((EJBObject)paramObject).remove();
      return null;
    case 5: 
      ((LocaleManager)paramObject).setLocales((DataLocale[])paramArrayOfObject[0], ((Boolean)paramArrayOfObject[1]).booleanValue(), (SecurityDTO)paramArrayOfObject[2]);
      
      // setLocales and remove both yield null, since there is no value to return.
      return null;
    }
    // Ids other than 0 to 5 fall out of the switch to here, producing the same message as the
    // stream form.
    throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(paramInt).append("] out of range").toString());
  }
}
