/*
 * Receives remote calls aimed at a DimensionManager EJB object and dispatches each one by an
 * integer method index to the matching business or javax.ejb.EJBObject method on the target object
 * passed in. On the stream path, each case reads its arguments from the request in a fixed order,
 * calls the target, calls associateTxContext, and then writes any non-void result to the response.
 * A second invoke takes arguments already held in an array and returns the result directly.
 * Parameter and result Class objects are looked up by name through loadClass on first use and kept
 * in shared static fields.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimension;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.services.DimensionManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;

/**
 * Both invoke methods use one index table: 0 copyDimension, 1 createDimension, 2
 * createDimensionAlias, 3 deleteDimension, 4 etlDimension, 5 getEJBHome, 6 getHandle, 7
 * getPrimaryKey, 8 isIdentical, 9 remove, 10 updateDimension by DimensionDTO, 11 updateDimension
 * by DimensionID and Localization array. If a number changes in one switch but not the other, or
 * not in whatever sends the index, calls are routed to the wrong method.
 */
public final class DimensionManager_xlnk0y_EOImpl_WLSkel
   extends weblogic.rmi.internal.Skeleton
{
   /**
    * Each Class cache field starts null and is set by the first expression that needs it. Later
    * reads reuse the stored Class. The fields are static, so every instance of this class shares
    * them.
    */
   private static java.lang.Class copyOptionsClass;
   /**
    * Holds the class of a one-dimensional MemberDTO array. It is looked up by the binary name form
    * "[L...;" because Class.forName does not accept the source form MemberDTO[].
    */
   private static java.lang.Class memberDtoArrayClass;
   private static java.lang.Class dimensionIdClass;
   private static java.lang.Class deleteOptionsClass;
   private static java.lang.Class dimensionDtoClass;
   private static java.lang.Class etlDimensionClass;
   private static java.lang.Class createOptionsClass;
   /**
    * Holds a two-dimensional MemberPropertyValueDTO array class, named "[[L...;", which is the
    * type createDimension reads for its property values.
    */
   private static java.lang.Class memberPropertyValueDtoArrayClass;
   private static java.lang.Class updateOptionsClass;
   private static java.lang.Class securityDtoClass;
   /**
    * Holds the Localization array class, which only case 11 reads.
    */
   private static java.lang.Class localizationArrayClass;
   private static java.lang.Class handleClass;
   private static java.lang.Class etlOptionsClass;
   private static java.lang.Class ejbObjectClass;
   /**
    * Holds java.lang.Object, the declared type used to write the primary key in case 7.
    */
   private static java.lang.Class objectClass;
   private static java.lang.Class ejbHomeClass;

   /**
    * Fills the response and returns the same response object it was given. Arguments must be read
    * in exactly the order the caller wrote them; reading them out of order, or skipping one, would
    * decode later bytes as the wrong type. Exceptions thrown by the target method are not caught
    * here, so they leave invoke unchanged, with no associateTxContext call and no result written.
    */
   public weblogic.rmi.spi.OutboundResponse invoke(int methodIndex, weblogic.rmi.spi.InboundRequest request, weblogic.rmi.spi.OutboundResponse response, java.lang.Object obj)
      throws java.lang.Exception
   {
      switch (methodIndex) {
      case 0: {
         DimensionID dimensionId;
         DimensionDTO dimensionDto;
         CopyOptions copyOptions;
         SecurityDTO securityDto;
         try {
            // Reads the copyDimension arguments in parameter order: DimensionID, DimensionDTO,
            // CopyOptions, SecurityDTO. Each value is cast to the Class handed to readObject, so
            // an object of another type fails with ClassCastException, which neither catch clause
            // wraps.
            weblogic.rmi.spi.MsgInput msgInput = request.getMsgInput();
            dimensionId = (DimensionID)msgInput.readObject((dimensionIdClass == null ? (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")) : dimensionIdClass));
            dimensionDto = (DimensionDTO)msgInput.readObject((dimensionDtoClass == null ? (dimensionDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")) : dimensionDtoClass));
            copyOptions = (CopyOptions)msgInput.readObject((copyOptionsClass == null ? (copyOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CopyOptions")) : copyOptionsClass));
            securityDto = (SecurityDTO)msgInput.readObject((securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass));
         } catch (java.io.IOException ioe) {
            // IOException and ClassNotFoundException raised while reading become
            // java.rmi.UnmarshalException, with the original kept as the cause.
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
         } catch (java.lang.ClassNotFoundException cnfe) {
            // A ClassNotFoundException from loadClass cannot reach this clause, because loadClass
            // turns it into NoClassDefFoundError, an Error that passes through both catches.
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
         }
         // Runs outside the try, so exceptions from the target method are never reported as
         // UnmarshalException.
         DimensionDTO result = ((DimensionManager)obj).copyDimension(dimensionId, dimensionDto, copyOptions, securityDto);
         // Runs only after the target method returns normally and before the result is written; if
         // the call throws, this step is skipped.
         weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
         try {
            weblogic.rmi.spi.MsgOutput msgOut = response.getMsgOutput();
            msgOut.writeObject(result, (dimensionDtoClass == null ? (dimensionDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")) : dimensionDtoClass));
         } catch (java.io.IOException ioe) {
            // A write failure becomes MarshalException after copyDimension has already run, so the
            // caller gets an error even though the method's effects have taken place.
            throw new java.rmi.MarshalException("error marshalling return", ioe);
         }
         break;
      }
      case 1: {
         DimensionDTO dimensionDto;
         MemberDTO members[];
         MemberPropertyValueDTO memberPropertyValues[][];
         CreateOptions createOptions;
         SecurityDTO securityDto;
         try {
            weblogic.rmi.spi.MsgInput msgInput = request.getMsgInput();
            dimensionDto = (DimensionDTO)msgInput.readObject((dimensionDtoClass == null ? (dimensionDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")) : dimensionDtoClass));
            // Reads the member array by its array class, not by MemberDTO itself, so the object
            // read must be a MemberDTO[] or the cast fails.
            members = (MemberDTO[])msgInput.readObject((memberDtoArrayClass == null ? (memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")) : memberDtoArrayClass));
            memberPropertyValues = (MemberPropertyValueDTO[][])msgInput.readObject((memberPropertyValueDtoArrayClass == null ? (memberPropertyValueDtoArrayClass = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;")) : memberPropertyValueDtoArrayClass));
            createOptions = (CreateOptions)msgInput.readObject((createOptionsClass == null ? (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")) : createOptionsClass));
            securityDto = (SecurityDTO)msgInput.readObject((securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass));
         } catch (java.io.IOException ioe) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
         } catch (java.lang.ClassNotFoundException cnfe) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
         }
         // Passes five arguments, in the same order they were read from the stream.
         DimensionDTO result = ((DimensionManager)obj).createDimension(dimensionDto, members, memberPropertyValues, createOptions, securityDto);
         weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
         try {
            weblogic.rmi.spi.MsgOutput msgOut = response.getMsgOutput();
            msgOut.writeObject(result, (dimensionDtoClass == null ? (dimensionDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")) : dimensionDtoClass));
         } catch (java.io.IOException ioe) {
            throw new java.rmi.MarshalException("error marshalling return", ioe);
         }
         break;
      }
      case 2: {
         DimensionID dimensionId;
         DimensionDTO dimensionDto;
         CreateOptions createOptions;
         SecurityDTO securityDto;
         try {
            weblogic.rmi.spi.MsgInput msgInput = request.getMsgInput();
            // Reads the same shape as case 0, a DimensionID then a DimensionDTO, but the third
            // argument is CreateOptions instead of CopyOptions.
            dimensionId = (DimensionID)msgInput.readObject((dimensionIdClass == null ? (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")) : dimensionIdClass));
            dimensionDto = (DimensionDTO)msgInput.readObject((dimensionDtoClass == null ? (dimensionDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")) : dimensionDtoClass));
            createOptions = (CreateOptions)msgInput.readObject((createOptionsClass == null ? (createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")) : createOptionsClass));
            securityDto = (SecurityDTO)msgInput.readObject((securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass));
         } catch (java.io.IOException ioe) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
         } catch (java.lang.ClassNotFoundException cnfe) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
         }
         DimensionDTO result = ((DimensionManager)obj).createDimensionAlias(dimensionId, dimensionDto, createOptions, securityDto);
         weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
         try {
            weblogic.rmi.spi.MsgOutput msgOut = response.getMsgOutput();
            msgOut.writeObject(result, (dimensionDtoClass == null ? (dimensionDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")) : dimensionDtoClass));
         } catch (java.io.IOException ioe) {
            throw new java.rmi.MarshalException("error marshalling return", ioe);
         }
         break;
      }
      case 3: {
         DimensionID dimensionId;
         DeleteOptions deleteOptions;
         SecurityDTO securityDto;
         try {
            weblogic.rmi.spi.MsgInput msgInput = request.getMsgInput();
            // Reads three arguments, with no DimensionDTO among them.
            dimensionId = (DimensionID)msgInput.readObject((dimensionIdClass == null ? (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")) : dimensionIdClass));
            deleteOptions = (DeleteOptions)msgInput.readObject((deleteOptionsClass == null ? (deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")) : deleteOptionsClass));
            securityDto = (SecurityDTO)msgInput.readObject((securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass));
         } catch (java.io.IOException ioe) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
         } catch (java.lang.ClassNotFoundException cnfe) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
         }
         ((DimensionManager)obj).deleteDimension(dimensionId, deleteOptions, securityDto);
         // deleteDimension returns nothing, so after this call nothing is written to the response.
         weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
         break;
      }
      case 4: {
         ETLDimension etlDimension;
         ETLOptions etlOptions;
         SecurityDTO securityDto;
         try {
            weblogic.rmi.spi.MsgInput msgInput = request.getMsgInput();
            // ETLDimension is both the first argument and the result type, so the same cached
            // class is used when writing the result.
            etlDimension = (ETLDimension)msgInput.readObject((etlDimensionClass == null ? (etlDimensionClass = loadClass("com.ralnoro.solutions.odcs.client.etl.ETLDimension")) : etlDimensionClass));
            etlOptions = (ETLOptions)msgInput.readObject((etlOptionsClass == null ? (etlOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.etl.ETLOptions")) : etlOptionsClass));
            securityDto = (SecurityDTO)msgInput.readObject((securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass));
         } catch (java.io.IOException ioe) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
         } catch (java.lang.ClassNotFoundException cnfe) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
         }
         ETLDimension result = ((DimensionManager)obj).etlDimension(etlDimension, etlOptions, securityDto);
         weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
         try {
            weblogic.rmi.spi.MsgOutput msgOut = response.getMsgOutput();
            msgOut.writeObject(result, (etlDimensionClass == null ? (etlDimensionClass = loadClass("com.ralnoro.solutions.odcs.client.etl.ETLDimension")) : etlDimensionClass));
         } catch (java.io.IOException ioe) {
            throw new java.rmi.MarshalException("error marshalling return", ioe);
         }
         break;
      }
      case 5: {
         // Cases 5 to 7 read no arguments and cast the target to javax.ejb.EJBObject rather than
         // DimensionManager.
         javax.ejb.EJBHome result = ((javax.ejb.EJBObject)obj).getEJBHome();
         weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
         try {
            weblogic.rmi.spi.MsgOutput msgOut = response.getMsgOutput();
            msgOut.writeObject(result, (ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass));
         } catch (java.io.IOException ioe) {
            throw new java.rmi.MarshalException("error marshalling return", ioe);
         }
         break;
      }
      case 6: {
         // The handle is written with javax.ejb.Handle as its declared type.
         javax.ejb.Handle result = ((javax.ejb.EJBObject)obj).getHandle();
         weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
         try {
            weblogic.rmi.spi.MsgOutput msgOut = response.getMsgOutput();
            msgOut.writeObject(result, (handleClass == null ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass));
         } catch (java.io.IOException ioe) {
            throw new java.rmi.MarshalException("error marshalling return", ioe);
         }
         break;
      }
      case 7: {
         java.lang.Object result = ((javax.ejb.EJBObject)obj).getPrimaryKey();
         weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
         try {
            weblogic.rmi.spi.MsgOutput msgOut = response.getMsgOutput();
            // Written with Object as the declared type, so any primary key class goes through the
            // same call.
            msgOut.writeObject(result, (objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass));
         } catch (java.io.IOException ioe) {
            throw new java.rmi.MarshalException("error marshalling return", ioe);
         }
         break;
      }
      case 8: {
         javax.ejb.EJBObject other;
         try {
            // Reads the single EJBObject argument straight from getMsgInput, with no local stream
            // variable.
            other = (javax.ejb.EJBObject)request.getMsgInput().readObject((ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass));
         } catch (java.io.IOException ioe) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
         } catch (java.lang.ClassNotFoundException cnfe) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
         }
         boolean result = ((javax.ejb.EJBObject)obj).isIdentical(other);
         weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
         try {
            // Writes the boolean as a primitive through a cast to java.io.DataOutput, not through
            // writeObject. If the MsgOutput did not implement DataOutput, the cast would throw
            // ClassCastException, which is not wrapped as MarshalException.
            java.io.DataOutput out = (java.io.DataOutput)response.getMsgOutput();
            out.writeBoolean(result);
         } catch (java.io.IOException ioe) {
            throw new java.rmi.MarshalException("error marshalling return", ioe);
         }
         break;
      }
      // remove takes no arguments and returns nothing, so this case neither reads nor writes any
      // data.
      case 9:
         ((javax.ejb.EJBObject)obj).remove();
         weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
         break;
      // This overload of updateDimension takes a DimensionDTO and returns a DimensionDTO, which is
      // written back to the caller.
      case 10: {
         DimensionDTO dimensionDto;
         UpdateOptions updateOptions;
         SecurityDTO securityDto;
         try {
            weblogic.rmi.spi.MsgInput msgInput = request.getMsgInput();
            dimensionDto = (DimensionDTO)msgInput.readObject((dimensionDtoClass == null ? (dimensionDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")) : dimensionDtoClass));
            updateOptions = (UpdateOptions)msgInput.readObject((updateOptionsClass == null ? (updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")) : updateOptionsClass));
            securityDto = (SecurityDTO)msgInput.readObject((securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass));
         } catch (java.io.IOException ioe) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
         } catch (java.lang.ClassNotFoundException cnfe) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
         }
         DimensionDTO result = ((DimensionManager)obj).updateDimension(dimensionDto, updateOptions, securityDto);
         weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
         try {
            weblogic.rmi.spi.MsgOutput msgOut = response.getMsgOutput();
            msgOut.writeObject(result, (dimensionDtoClass == null ? (dimensionDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionDTO")) : dimensionDtoClass));
         } catch (java.io.IOException ioe) {
            throw new java.rmi.MarshalException("error marshalling return", ioe);
         }
         break;
      }
      // This overload of updateDimension takes a DimensionID and a Localization array and returns
      // nothing, so nothing is written after the call.
      case 11: {
         DimensionID dimensionId;
         Localization localizations[];
         UpdateOptions updateOptions;
         SecurityDTO securityDto;
         try {
            weblogic.rmi.spi.MsgInput msgInput = request.getMsgInput();
            dimensionId = (DimensionID)msgInput.readObject((dimensionIdClass == null ? (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")) : dimensionIdClass));
            localizations = (Localization[])msgInput.readObject((localizationArrayClass == null ? (localizationArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")) : localizationArrayClass));
            updateOptions = (UpdateOptions)msgInput.readObject((updateOptionsClass == null ? (updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")) : updateOptionsClass));
            securityDto = (SecurityDTO)msgInput.readObject((securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass));
         } catch (java.io.IOException ioe) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
         } catch (java.lang.ClassNotFoundException cnfe) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnfe);
         }
         ((DimensionManager)obj).updateDimension(dimensionId, localizations, updateOptions, securityDto);
         weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
         break;
      }
      default:
         // Covers every index outside 0 to 11, including negative ones. For example, index 12
         // produces "Method identifier [12] out of range".
         throw new java.rmi.UnmarshalException(new java.lang.StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
      }
      // Reached only through a break. For void cases the response holds no written result.
      return response;
   }


   /**
    * Class.forName with one argument resolves the name through the loader that defined this class
    * and initializes the class. A missing class becomes NoClassDefFoundError that carries the
    * original message.
    */
   static java.lang.Class loadClass(java.lang.String className) {
      try {
         return java.lang.Class.forName(className);
      } catch (java.lang.ClassNotFoundException cnfe) {
         throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
      }
   }


   /**
    * Expects args in declared parameter order. The array must be long enough for the case used:
    * createDimension reads args[0] through args[4], so it needs at least five elements, or an
    * ArrayIndexOutOfBoundsException is thrown. No stream reads or writes and no associateTxContext
    * call happen on this path.
    */
   public java.lang.Object invoke(int methodIndex, java.lang.Object[] args, java.lang.Object obj)
      throws java.lang.Exception
   {
      switch (methodIndex) {
      case 0: {
         // Each argument is cast to its parameter type, so a wrong element type fails with
         // ClassCastException before the target is called.
         DimensionDTO result = ((DimensionManager)obj).copyDimension((DimensionID)args[0], (DimensionDTO)args[1], (CopyOptions)args[2], (SecurityDTO)args[3]);
         return result;
      }
      case 1: {
         DimensionDTO result = ((DimensionManager)obj).createDimension((DimensionDTO)args[0], (MemberDTO[])args[1], (MemberPropertyValueDTO[][])args[2], (CreateOptions)args[3], (SecurityDTO)args[4]);
         return result;
      }
      case 2: {
         DimensionDTO result = ((DimensionManager)obj).createDimensionAlias((DimensionID)args[0], (DimensionDTO)args[1], (CreateOptions)args[2], (SecurityDTO)args[3]);
         return result;
      }
      case 3:
         ((DimensionManager)obj).deleteDimension((DimensionID)args[0], (DeleteOptions)args[1], (SecurityDTO)args[2]);
         // Void methods return null, so a caller cannot tell this null apart from a null result
         // returned by a non-void case.
         return null;
      case 4: {
         ETLDimension result = ((DimensionManager)obj).etlDimension((ETLDimension)args[0], (ETLOptions)args[1], (SecurityDTO)args[2]);
         return result;
      }
      case 5: {
         javax.ejb.EJBHome result = ((javax.ejb.EJBObject)obj).getEJBHome();
         return result;
      }
      case 6: {
         javax.ejb.Handle result = ((javax.ejb.EJBObject)obj).getHandle();
         return result;
      }
      case 7: {
         java.lang.Object result = ((javax.ejb.EJBObject)obj).getPrimaryKey();
         return result;
      }
      case 8: {
         boolean result = ((javax.ejb.EJBObject)obj).isIdentical((javax.ejb.EJBObject)args[0]);
         // The primitive boolean is boxed so it can be returned as Object.
         return new java.lang.Boolean(result);
      }
      case 9:
         ((javax.ejb.EJBObject)obj).remove();
         return null;
      case 10: {
         DimensionDTO result = ((DimensionManager)obj).updateDimension((DimensionDTO)args[0], (UpdateOptions)args[1], (SecurityDTO)args[2]);
         return result;
      }
      case 11:
         ((DimensionManager)obj).updateDimension((DimensionID)args[0], (Localization[])args[1], (UpdateOptions)args[2], (SecurityDTO)args[3]);
         return null;
      default:
         // Builds the same message as the stream path, so an unknown index fails the same way on
         // both paths.
         throw new java.rmi.UnmarshalException(new java.lang.StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
      }
   }


}
