/*
 * Dispatches remote calls on a Validator bean object, choosing the operation by a numeric method
 * identifier. Identifiers 0 to 4 run the standard EJBObject operations and 5 to 8 run the four
 * validate overloads. The stream-based invoke reads each argument from the request message in a
 * fixed order, calls the target, associates the transaction context, and then writes the result to
 * the response message. The array-based invoke takes arguments that are already unmarshalled and
 * returns the result directly. Class objects passed as type hints to the message streams are
 * loaded on first use and cached in static fields.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.ValidateOptions;
import com.ralnoro.solutions.odcs.client.ValidationResult;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.services.Validator;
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

public final class Validator_ekhbf4_EOImpl_WLSkel extends Skeleton {

   /**
    * The caller supplies the identifier, and the request stream must hold the arguments in exactly
    * the order they are read below. An IOException while reading becomes UnmarshalException, and
    * one while writing becomes MarshalException. Exceptions thrown by the target itself are not
    * caught and propagate unchanged. The same response object passed in is returned.
    */
   public OutboundResponse invoke(int method, InboundRequest request, OutboundResponse response, Object theTarget) 
      throws Exception {

      EJBObject target;
      ValidationResult validateResult5;
      ValidationResult validateResult6;
      ValidationResult validateResult7;
      ValidationResult validateResult8;
      boolean identical;
      EJBHome home;
      Handle handle;
      Object primaryKey;

      switch (method) {
         case 0:
            target = (EJBObject) theTarget;
            // The bean call runs before associateTxContext in every case, so the transaction
            // context is associated only after the target has finished and before any return value
            // is written.
            home = target.getEJBHome();
            // associate the txcontext with the request.
            BasicServerRef.associateTxContext(request, response);

            try {
               MsgOutput out = response.getMsgOutput();
               // The ternary loads the Class through loadClass only while the static field is
               // still null, stores it, and reuses the cached value on later calls.
               out.writeObject(home, (eJBHomeClass == null ? (eJBHomeClass = loadClass("javax.ejb.EJBHome")) : eJBHomeClass));
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }

            break;
         case 1:
            target = (EJBObject) theTarget;
            handle = target.getHandle();
            // associate the txcontext with the request.
            BasicServerRef.associateTxContext(request, response);

            try {
               MsgOutput out = response.getMsgOutput();
               out.writeObject(handle, (handleClass == null ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass));
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }

            break;
         case 2:
            target = (EJBObject) theTarget;
            primaryKey = target.getPrimaryKey();
            // associate the txcontext with the request.
            BasicServerRef.associateTxContext(request, response);

            try {
               MsgOutput out = response.getMsgOutput();
               out.writeObject(primaryKey, (objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass));
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }

            break;
         case 3:
            EJBObject otherObject = null;

            try {
               MsgInput in = request.getMsgInput();
               // A ClassNotFoundException from readObject is wrapped like an IOException, so
               // either failure reaches the caller as UnmarshalException before the target is
               // touched.
               otherObject = (EJBObject) in.readObject((ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            target = (EJBObject) theTarget;
            identical = target.isIdentical(otherObject);
            // associate the txcontext with the request.
            BasicServerRef.associateTxContext(request, response);

            try {
               MsgOutput out = response.getMsgOutput();
               ((DataOutput) out).writeBoolean(identical);
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }

            break;
         case 4:
            target = (EJBObject) theTarget;
            // remove has no return value, so nothing is written and the response carries only the
            // associated transaction context.
            target.remove();
            // associate the txcontext with the request.
            BasicServerRef.associateTxContext(request, response);

            break;
         case 5:
            DimensionID dimensionId5 = null;
            ValidateOptions options5 = null;
            SecurityDTO securityDto5 = null;

            try {
               MsgInput in = request.getMsgInput();
               // The reads must follow the client's write order of dimension, options, then
               // security DTO. If the order differs, the casts fail with ClassCastException or the
               // arguments receive the wrong values.
               dimensionId5 = (DimensionID) in.readObject((dimensionIdClass == null ? (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")) : dimensionIdClass));
               options5 = (ValidateOptions) in.readObject((validateOptionsClass == null ? (validateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.ValidateOptions")) : validateOptionsClass));
               securityDto5 = (SecurityDTO) in.readObject((securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            // For identifiers 5 to 8 the target is cast to Validator rather than EJBObject, so
            // theTarget must implement both types to serve every identifier.
            Validator targetEO_5 = (Validator) theTarget;
            validateResult5 = targetEO_5.validate(dimensionId5, options5, securityDto5);
            // associate the txcontext with the request.
            BasicServerRef.associateTxContext(request, response);

            try {
               MsgOutput out = response.getMsgOutput();
               out.writeObject(validateResult5, (validationResultClass == null ? (validationResultClass = loadClass("com.ralnoro.solutions.odcs.client.ValidationResult")) : validationResultClass));
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }

            break;
         case 6:
            DimensionID dimensionId6 = null;
            HierarchyID[] hierarchyIds6 = null;
            ValidateOptions options6 = null;
            SecurityDTO securityDto6 = null;

            try {
               MsgInput in = request.getMsgInput();
               dimensionId6 = (DimensionID) in.readObject((dimensionIdClass == null ? (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")) : dimensionIdClass));
               // The name uses the JVM array form, which Class.forName accepts, so it loads the
               // HierarchyID[] type rather than HierarchyID.
               hierarchyIds6 = (HierarchyID[]) in.readObject((hierarchyIdArrayClass == null ? (hierarchyIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyID;")) : hierarchyIdArrayClass));
               options6 = (ValidateOptions) in.readObject((validateOptionsClass == null ? (validateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.ValidateOptions")) : validateOptionsClass));
               securityDto6 = (SecurityDTO) in.readObject((securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            Validator targetEO_6 = (Validator) theTarget;
            validateResult6 = targetEO_6.validate(dimensionId6, hierarchyIds6, options6, securityDto6);
            // associate the txcontext with the request.
            BasicServerRef.associateTxContext(request, response);

            try {
               MsgOutput out = response.getMsgOutput();
               out.writeObject(validateResult6, (validationResultClass == null ? (validationResultClass = loadClass("com.ralnoro.solutions.odcs.client.ValidationResult")) : validationResultClass));
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }

            break;
         case 7:
            String string7 = null;
            ValidateOptions options7 = null;
            SecurityDTO securityDto7 = null;

            try {
               MsgInput in = request.getMsgInput();
               // Overloads 7 and 8 take a String in place of the DimensionID used by 5 and 6. The
               // options and security DTO are still read after it.
               string7 = (String) in.readObject((stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
               options7 = (ValidateOptions) in.readObject((validateOptionsClass == null ? (validateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.ValidateOptions")) : validateOptionsClass));
               securityDto7 = (SecurityDTO) in.readObject((securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            Validator targetEO_7 = (Validator) theTarget;
            validateResult7 = targetEO_7.validate(string7, options7, securityDto7);
            // associate the txcontext with the request.
            BasicServerRef.associateTxContext(request, response);

            try {
               MsgOutput out = response.getMsgOutput();
               out.writeObject(validateResult7, (validationResultClass == null ? (validationResultClass = loadClass("com.ralnoro.solutions.odcs.client.ValidationResult")) : validationResultClass));
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }

            break;
         case 8:
            String string8 = null;
            String[] strings8 = null;
            ValidateOptions options8 = null;
            SecurityDTO securityDto8 = null;

            try {
               MsgInput in = request.getMsgInput();
               string8 = (String) in.readObject((stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass));
               // This is the JVM array form of String[], and it is read between the leading String
               // and the options.
               strings8 = (String[]) in.readObject((stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass));
               options8 = (ValidateOptions) in.readObject((validateOptionsClass == null ? (validateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.ValidateOptions")) : validateOptionsClass));
               securityDto8 = (SecurityDTO) in.readObject((securityDtoClass == null ? (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }

            Validator targetEO_8 = (Validator) theTarget;
            validateResult8 = targetEO_8.validate(string8, strings8, options8, securityDto8);
            // associate the txcontext with the request.
            BasicServerRef.associateTxContext(request, response);

            try {
               MsgOutput out = response.getMsgOutput();
               out.writeObject(validateResult8, (validationResultClass == null ? (validationResultClass = loadClass("com.ralnoro.solutions.odcs.client.ValidationResult")) : validationResultClass));
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }

            break;
         default:
            // Any identifier outside 0 to 8, negative ones included, is rejected here. For
            // example, 9 produces the message "Method identifier [9] out of range".
            throw new UnmarshalException("Method identifier [" + 
               method + "] out of range");
      }

      return response;
   }

   /**
    * Arguments arrive already unmarshalled in args, at the same positions the stream variant reads
    * them. No transaction context is associated and nothing is marshalled. A wrongly typed element
    * fails its cast with ClassCastException, and an array that is too short throws
    * ArrayIndexOutOfBoundsException.
    */
   public Object invoke(int method, Object[] args, Object theTarget) 
      throws Exception {

      EJBObject target;
      ValidationResult validateResult5;
      ValidationResult validateResult6;
      ValidationResult validateResult7;
      ValidationResult validateResult8;
      boolean identical;
      EJBHome home;
      Handle handle;
      Object primaryKey;

      switch (method) {
         case 0:
            target = (EJBObject) theTarget;
            home = target.getEJBHome();
            return home;
         case 1:
            target = (EJBObject) theTarget;
            handle = target.getHandle();
            return handle;
         case 2:
            target = (EJBObject) theTarget;
            primaryKey = target.getPrimaryKey();
            return primaryKey;
         case 3:
            target = (EJBObject) theTarget;
            identical = target.isIdentical((EJBObject) args[0]);
            // The primitive result is boxed because this method returns Object.
            return new Boolean(identical);
         case 4:
            target = (EJBObject) theTarget;
            target.remove();
            // The void remove maps to a null return.
            return null;
         case 5:
            Validator targetEO_5 = (Validator) theTarget;
            validateResult5 = targetEO_5.validate((DimensionID) args[0], (ValidateOptions) args[1], (SecurityDTO) args[2]);
            return validateResult5;
         case 6:
            Validator targetEO_6 = (Validator) theTarget;
            validateResult6 = targetEO_6.validate((DimensionID) args[0], (HierarchyID[]) args[1], (ValidateOptions) args[2], (SecurityDTO) args[3]);
            return validateResult6;
         case 7:
            Validator targetEO_7 = (Validator) theTarget;
            validateResult7 = targetEO_7.validate((String) args[0], (ValidateOptions) args[1], (SecurityDTO) args[2]);
            return validateResult7;
         case 8:
            Validator targetEO_8 = (Validator) theTarget;
            validateResult8 = targetEO_8.validate((String) args[0], (String[]) args[1], (ValidateOptions) args[2], (SecurityDTO) args[3]);
            return validateResult8;
         default:
            throw new UnmarshalException("Method identifier [" + 
               method + "] out of range");
      }

   }

   /**
    * Each cache stays null until the stream-based invoke first needs that type. The array-based
    * invoke never reads these fields.
    */
   private static Class stringArrayClass;
   private static Class validationResultClass;
   private static Class stringClass;
   private static Class dimensionIdClass;
   private static Class hierarchyIdArrayClass;
   private static Class securityDtoClass;
   private static Class handleClass;
   private static Class validateOptionsClass;
   private static Class ejbObjectClass;
   private static Class objectClass;
   private static Class eJBHomeClass;

  /**
   * Class.forName resolves the name through the loader of this class. The checked
   * ClassNotFoundException becomes NoClassDefFoundError, which lets the call sit inside
   * expressions. Because it is an Error, it escapes the IOException and ClassNotFoundException
   * handlers in invoke rather than becoming UnmarshalException.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }  
}
