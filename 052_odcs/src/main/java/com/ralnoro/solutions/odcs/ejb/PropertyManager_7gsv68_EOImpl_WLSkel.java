/*
 * Server-side dispatcher for remote calls on a PropertyManager EJB object: the caller supplies a
 * numeric method index, and the matching case reads the arguments from the inbound message, calls
 * the bean, ties the request's transaction context to the response, then writes any return value
 * to the outbound message. Indices 0, 1 and 7 reach the PropertyManager create, delete and update
 * operations, and 2 through 6 reach the standard EJBObject methods. A second invoke takes argument
 * arrays that are already unpacked and uses the same index numbering, so both switches must change
 * together. Argument and result classes are loaded by name once and cached in static fields.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManager;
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

public final class PropertyManager_7gsv68_EOImpl_WLSkel extends Skeleton {

   /**
    * Each Class field starts null and is filled by classForName the first time a case needs it,
    * and later calls reuse the cached value.
    */
   private static Class propertyDtoArrayClass;
   private static Class deleteOptionsClass;
   private static Class propertyIdArrayClass;
   private static Class createOptionsClass;
   private static Class updateOptionsClass;
   private static Class securityDtoClass;
   private static Class handleClass;
   private static Class ejbObjectClass;
   private static Class objectClass;
   private static Class ejbHomeClass;

   /**
    * Returns the response object it was given, after filling its message output for the cases that
    * return a value; the void cases 1 and 6 write nothing to it. Arguments are read in declaration
    * order, so the caller must have written them in exactly that order and type. Exceptions thrown
    * by the bean itself are not caught here and reach the caller of invoke.
    */
   public OutboundResponse invoke(int methodIndex, InboundRequest request, OutboundResponse response, Object bean) throws Exception {

      switch (methodIndex) {

         case 0: 
         { 
            PropertyDTO[] result;
            PropertyDTO[] properties;
            CreateOptions options;
            SecurityDTO security;

            // unmarshal arguments
            try {
               MsgInput in = request.getMsgInput();
               // The name uses the JVM array descriptor form, so the class loaded is PropertyDTO[]
               // and not the element class PropertyDTO.
               properties = (PropertyDTO[]) in.readObject( propertyDtoArrayClass == null ? propertyDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;") : propertyDtoArrayClass);
               options = (CreateOptions) in.readObject( createOptionsClass == null ? createOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CreateOptions") : createOptionsClass);
               security = (SecurityDTO) in.readObject( securityDtoClass == null ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass);
            } catch (IOException ex) {
               // Read failures and unknown classes both become UnmarshalException, so the caller
               // sees one exception type for any bad argument stream.
               throw new UnmarshalException("error unmarshalling arguments", ex);
            } catch (ClassNotFoundException ex) {
               throw new UnmarshalException("error unmarshalling arguments", ex);
            }

            // dispatch to bean
            result = ((PropertyManager) bean).createProperties( properties, options, security);

            // Runs after the bean returns and before the result is written, so the response
            // carries the transaction context as it stands once the business call has finished; if
            // the bean throws, this step is skipped.
            BasicServerRef.associateTxContext(request, response);

            // marshal result
            try {
               MsgOutput out = response.getMsgOutput();
               // If classForName fails here it throws NoClassDefFoundError, an Error that the
               // IOException handler below does not catch, so that failure is not wrapped in
               // MarshalException.
               out.writeObject( result, propertyDtoArrayClass == null ? propertyDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;") : propertyDtoArrayClass);
            } catch (IOException ex) {
               throw new MarshalException("error marshalling return", ex);
            }

            break;
         }

         case 1: 
         { 
            PropertyID[] ids;
            DeleteOptions options;
            SecurityDTO security;

            // unmarshal arguments
            try {
               MsgInput in = request.getMsgInput();
               ids = (PropertyID[]) in.readObject( propertyIdArrayClass == null ? propertyIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PropertyID;") : propertyIdArrayClass);
               options = (DeleteOptions) in.readObject( deleteOptionsClass == null ? deleteOptionsClass = classForName("com.ralnoro.solutions.odcs.client.DeleteOptions") : deleteOptionsClass);
               security = (SecurityDTO) in.readObject( securityDtoClass == null ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass);
            } catch (IOException ex) {
               throw new UnmarshalException("error unmarshalling arguments", ex);
            } catch (ClassNotFoundException ex) {
               throw new UnmarshalException("error unmarshalling arguments", ex);
            }

            // dispatch to bean
            ((PropertyManager) bean).deleteProperties( ids, options, security);

            // deleteProperties returns nothing, so after the context step the case ends without
            // touching the response's message output.
            BasicServerRef.associateTxContext(request, response);

            break;
         }

         // Cases 2 to 6 cast the bean to EJBObject rather than PropertyManager and serve the
         // standard EJB object methods; none of 2, 3, 4 and 6 reads arguments.
         case 2: 
         { 
            EJBHome result;

            // dispatch to bean
            result = ((EJBObject) bean).getEJBHome();

            BasicServerRef.associateTxContext(request, response);

            // marshal result
            try {
               MsgOutput out = response.getMsgOutput();
               out.writeObject( result, ejbHomeClass == null ? ejbHomeClass = classForName("javax.ejb.EJBHome") : ejbHomeClass);
            } catch (IOException ex) {
               throw new MarshalException("error marshalling return", ex);
            }

            break;
         }

         case 3: 
         { 
            Handle result;

            // dispatch to bean
            result = ((EJBObject) bean).getHandle();

            BasicServerRef.associateTxContext(request, response);

            // marshal result
            try {
               MsgOutput out = response.getMsgOutput();
               out.writeObject( result, handleClass == null ? handleClass = classForName("javax.ejb.Handle") : handleClass);
            } catch (IOException ex) {
               throw new MarshalException("error marshalling return", ex);
            }

            break;
         }

         case 4: 
         { 
            Object result;

            // dispatch to bean
            result = ((EJBObject) bean).getPrimaryKey();

            BasicServerRef.associateTxContext(request, response);

            // marshal result
            try {
               MsgOutput out = response.getMsgOutput();
               // The primary key is written with declared type Object, so its runtime class
               // decides how it is serialized.
               out.writeObject( result, objectClass == null ? objectClass = classForName("java.lang.Object") : objectClass);
            } catch (IOException ex) {
               throw new MarshalException("error marshalling return", ex);
            }

            break;
         }

         case 5: 
         { 
            boolean result;
            EJBObject other;

            // unmarshal arguments
            try {
               MsgInput in = request.getMsgInput();
               // The other EJB object arrives as a reference so that isIdentical can compare it
               // with this bean.
               other = (EJBObject) in.readObject( ejbObjectClass == null ? ejbObjectClass = classForName("javax.ejb.EJBObject") : ejbObjectClass);
            } catch (IOException ex) {
               throw new UnmarshalException("error unmarshalling arguments", ex);
            } catch (ClassNotFoundException ex) {
               throw new UnmarshalException("error unmarshalling arguments", ex);
            }

            // dispatch to bean
            result = ((EJBObject) bean).isIdentical( other);

            BasicServerRef.associateTxContext(request, response);

            // marshal result
            try {
               // The boolean result is written as a primitive through DataOutput rather than as an
               // object, which requires the MsgOutput in use to also implement DataOutput;
               // otherwise the cast throws ClassCastException, which the IOException handler does
               // not catch.
               MsgOutput out = response.getMsgOutput();
               ((DataOutput) out).writeBoolean( result);
            } catch (IOException ex) {
               throw new MarshalException("error marshalling return", ex);
            }

            break;
         }

         case 6: 
         { 

            // dispatch to bean
            ((EJBObject) bean).remove();

            // remove has no result, so, as in case 1, only the transaction context is attached.
            BasicServerRef.associateTxContext(request, response);

            break;
         }

         // Reads the same PropertyDTO array and SecurityDTO as case 0 but expects UpdateOptions in
         // the middle slot, so a stream written for case 0 would fail the cast here.
         case 7: 
         { 
            PropertyDTO[] result;
            PropertyDTO[] properties;
            UpdateOptions options;
            SecurityDTO security;

            // unmarshal arguments
            try {
               MsgInput in = request.getMsgInput();
               properties = (PropertyDTO[]) in.readObject( propertyDtoArrayClass == null ? propertyDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;") : propertyDtoArrayClass);
               options = (UpdateOptions) in.readObject( updateOptionsClass == null ? updateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.UpdateOptions") : updateOptionsClass);
               security = (SecurityDTO) in.readObject( securityDtoClass == null ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass);
            } catch (IOException ex) {
               throw new UnmarshalException("error unmarshalling arguments", ex);
            } catch (ClassNotFoundException ex) {
               throw new UnmarshalException("error unmarshalling arguments", ex);
            }

            // dispatch to bean
            result = ((PropertyManager) bean).updateProperties( properties, options, security);

            BasicServerRef.associateTxContext(request, response);

            // marshal result
            try {
               MsgOutput out = response.getMsgOutput();
               out.writeObject( result, propertyDtoArrayClass == null ? propertyDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;") : propertyDtoArrayClass);
            } catch (IOException ex) {
               throw new MarshalException("error marshalling return", ex);
            }

            break;
         }

         default:
            // An index outside 0 to 7 means the caller and this dispatcher disagree on the method
            // table, and it is reported as UnmarshalException.
            throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
      }

      return response;

   }

   /**
    * Converts the checked ClassNotFoundException into the unchecked NoClassDefFoundError so the
    * lookup can sit inside the field-caching expressions without its own handler.
    */
   static Class classForName(String theClassName) {
     try {
       return Class.forName(theClassName);
     } catch (ClassNotFoundException cnf) {
       throw new NoClassDefFoundError(cnf.getMessage());
     }
   }


   /**
    * Uses the same index mapping as the message-based invoke, but the arguments are already
    * unpacked into __param in declaration order and there is no transaction context step; for
    * example, index 0 expects a PropertyDTO[] in __param[0], a CreateOptions in __param[1] and a
    * SecurityDTO in __param[2]. Void methods return null, and the boolean from isIdentical is
    * boxed into a Boolean.
    */
   public Object invoke(int method, Object[] __param, Object __bean__) throws Exception {

      switch(method) {
         case 0:
             return ((PropertyManager) __bean__).createProperties((PropertyDTO[]) __param[0],  (CreateOptions) __param[1],  (SecurityDTO) __param[2]);
         case 1:
             ((PropertyManager) __bean__).deleteProperties((PropertyID[]) __param[0],  (DeleteOptions) __param[1],  (SecurityDTO) __param[2]);
             return null;
         case 2:
             return ((EJBObject) __bean__).getEJBHome();
         case 3:
             return ((EJBObject) __bean__).getHandle();
         case 4:
             return ((EJBObject) __bean__).getPrimaryKey();
         case 5:
             return new Boolean( ((EJBObject) __bean__).isIdentical((EJBObject) __param[0]));
         case 6:
             ((EJBObject) __bean__).remove();
             return null;
         case 7:
             return ((PropertyManager) __bean__).updateProperties((PropertyDTO[]) __param[0],  (UpdateOptions) __param[1],  (SecurityDTO) __param[2]);
         default:
             throw new UnmarshalException("Method identifier [" + method + "] out of range");
       }
   }
}
