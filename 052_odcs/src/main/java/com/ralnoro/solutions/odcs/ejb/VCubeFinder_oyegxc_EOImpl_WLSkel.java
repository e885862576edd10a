/*
 * Dispatches remote calls from the WebLogic RMI layer to a VCubeFinder bean object, choosing the
 * target by an integer method number from 0 to 9. The first invoke reads each argument from the
 * request stream with its expected class, calls the bean, binds the request's transaction context
 * to the response, and writes the result to the response stream. The second invoke does the same
 * dispatch on an already unpacked argument array and returns the result directly. Both switches
 * must keep the same numbering, since one number selects both the bean method and its argument and
 * result types. Class objects used for reading and writing are looked up by name once and kept in
 * static fields shared by all calls.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;
import com.ralnoro.solutions.odcs.ejb.interfaces.VCubeFinder;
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

public final class VCubeFinder_oyegxc_EOImpl_WLSkel extends Skeleton
{
   /**
    * Serves one marshalled request: 0 is findVCubeComponentHolders by VCubeID array, 1 is
    * findVCubes by VCubeID array, 2 is findVCubes by String array, 3 to 5 are the EJBObject
    * getters, 6 is getPropertyValues, 7 is getVCubes, 8 is isIdentical and 9 is remove. Arguments
    * must be read in the order the caller wrote them. The response object passed in is filled and
    * then returned.
    */
   @Override
      public OutboundResponse invoke(int method, InboundRequest inboundRequest,
              OutboundResponse outboundResponse, Object obj) throws Exception
      {
      switch (method)
      {
         // Reads three arguments in order: a VCubeID array, a Locator and a SecurityDTO. If the
         // stream breaks or a class cannot be loaded during reading, an UnmarshalException is
         // thrown before the bean is touched.
         case 0: {
            Object arg_0; 
            Object arg_1; 
            Object arg_2; 
            Object retVal;
            try {
               MsgInput msg_input = inboundRequest.getMsgInput();
               // Each class is resolved by name on first use and stored in its static field, and
               // later requests reuse the stored Class. A name of the form "[Lname;" is the JVM
               // name for an array of that class.
               arg_0 = msg_input.readObject((vCubeIdArrayClass==null?
                  (vCubeIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubeID;")): vCubeIdArrayClass));
               arg_1 = msg_input.readObject((locatorClass==null?
                  (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")): locatorClass));
               arg_2 = msg_input.readObject((securityDTOClass==null?
                  (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }
            // The bean is called only after all arguments are read. Any exception the bean throws
            // passes straight out of invoke and no result is written.
            retVal = ((VCubeFinder)obj).findVCubeComponentHolders(
               (VCubeID[])arg_0,
               (Locator)arg_1,
               (SecurityDTO)arg_2);
            // The transaction context is attached after the bean call returns and before the
            // result is written. A failing bean call skips this step.
            BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
            try {
               MsgOutput msg_output = outboundResponse.getMsgOutput();
               // The result is written with the declared array type as its expected class. A
               // failure here surfaces as MarshalException even though the bean work has already
               // run.
               msg_output.writeObject(retVal,vCubeComponentDTOHolderArrayClass==null?
                  (vCubeComponentDTOHolderArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;")): vCubeComponentDTOHolderArrayClass);
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         break;
         // Uses the same argument order as case 0, but the bean returns VCubeDTO records, so a
         // VCubeDTO array class is used for writing.
         case 1: {
            Object arg_0; 
            Object arg_1; 
            Object arg_2; 
            Object retVal;
            try {
               MsgInput msg_input = inboundRequest.getMsgInput();
               arg_0 = msg_input.readObject((vCubeIdArrayClass==null?
                  (vCubeIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubeID;")): vCubeIdArrayClass));
               arg_1 = msg_input.readObject((locatorClass==null?
                  (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")): locatorClass));
               arg_2 = msg_input.readObject((securityDTOClass==null?
                  (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }
            retVal = ((VCubeFinder)obj).findVCubes(
               (VCubeID[])arg_0,
               (Locator)arg_1,
               (SecurityDTO)arg_2);
            BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
            try {
               MsgOutput msg_output = outboundResponse.getMsgOutput();
               msg_output.writeObject(retVal,vCubeDTOArrayClass==null?
                  (vCubeDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;")): vCubeDTOArrayClass);
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         break;
         // Overload of findVCubes that takes a String array. Its own number keeps it apart from
         // case 1, which has the same argument count, and only the class used to read the first
         // argument changes.
         case 2: {
            Object arg_0; 
            Object arg_1; 
            Object arg_2; 
            Object retVal;
            try {
               MsgInput msg_input = inboundRequest.getMsgInput();
               arg_0 = msg_input.readObject((stringArrayClass==null?
                  (stringArrayClass = classForName("[Ljava.lang.String;")): stringArrayClass));
               arg_1 = msg_input.readObject((locatorClass==null?
                  (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")): locatorClass));
               arg_2 = msg_input.readObject((securityDTOClass==null?
                  (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }
            retVal = ((VCubeFinder)obj).findVCubes(
               (String[])arg_0,
               (Locator)arg_1,
               (SecurityDTO)arg_2);
            BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
            try {
               MsgOutput msg_output = outboundResponse.getMsgOutput();
               msg_output.writeObject(retVal,vCubeDTOArrayClass==null?
                  (vCubeDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;")): vCubeDTOArrayClass);
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         break;
         // Cases 3 to 5 take no arguments, so nothing is read from the request before the call.
         case 3: {
            Object retVal;
            retVal = ((EJBObject)obj).getEJBHome();
            BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
            try {
               MsgOutput msg_output = outboundResponse.getMsgOutput();
               msg_output.writeObject(retVal,
                  ejbHomeClass==null? (ejbHomeClass = classForName("javax.ejb.EJBHome")):ejbHomeClass);
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         break;
         case 4: {
            Object retVal;
            retVal = ((EJBObject)obj).getHandle();
            BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
            try {
               MsgOutput msg_output = outboundResponse.getMsgOutput();
               msg_output.writeObject(retVal,
                  handleClass==null? (handleClass = classForName("javax.ejb.Handle")):handleClass);
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         break;
         case 5: {
            Object retVal;
            retVal = ((EJBObject)obj).getPrimaryKey();
            BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
            try {
               MsgOutput msg_output = outboundResponse.getMsgOutput();
               // The primary key is written with Object as its expected class because its type is
               // not fixed here.
               msg_output.writeObject(retVal,
                  objectClass==null? (objectClass = classForName("java.lang.Object")):objectClass);
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         break;
         // Reads a single VCubeID rather than an array, and writes a VCubePropertyValueDTO array.
         case 6: {
            Object arg_0; 
            Object arg_1; 
            Object arg_2; 
            Object retVal;
            try {
               MsgInput msg_input = inboundRequest.getMsgInput();
               arg_0 = msg_input.readObject((vCubeIdClass==null?
                  (vCubeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")): vCubeIdClass));
               arg_1 = msg_input.readObject((locatorClass==null?
                  (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")): locatorClass));
               arg_2 = msg_input.readObject((securityDTOClass==null?
                  (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }
            retVal = ((VCubeFinder)obj).getPropertyValues(
               (VCubeID)arg_0,
               (Locator)arg_1,
               (SecurityDTO)arg_2);
            BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
            try {
               MsgOutput msg_output = outboundResponse.getMsgOutput();
               msg_output.writeObject(retVal,vCubePropertyValueDTOArrayClass==null?
                  (vCubePropertyValueDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;")): vCubePropertyValueDTOArrayClass);
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         break;
         // Takes only two arguments, so reading starts at the Locator and ends with the
         // SecurityDTO.
         case 7: {
            Object arg_0; 
            Object arg_1; 
            Object retVal;
            try {
               MsgInput msg_input = inboundRequest.getMsgInput();
               arg_0 = msg_input.readObject((locatorClass==null?
                  (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")): locatorClass));
               arg_1 = msg_input.readObject((securityDTOClass==null?
                  (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }
            retVal = ((VCubeFinder)obj).getVCubes(
               (Locator)arg_0,
               (SecurityDTO)arg_1);
            BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
            try {
               MsgOutput msg_output = outboundResponse.getMsgOutput();
               msg_output.writeObject(retVal,vCubeDTOArrayClass==null?
                  (vCubeDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;")): vCubeDTOArrayClass);
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         }
         break;
         // The argument is read as an EJBObject. The result is written as a primitive boolean
         // through DataOutput rather than as an object, so the caller must read a boolean back.
         case 8: {
            Object arg_0; 
            boolean retVal;
            try {
               MsgInput msg_input = inboundRequest.getMsgInput();
               arg_0 = msg_input.readObject((ejbObjectClass==null?
                  (ejbObjectClass = classForName("javax.ejb.EJBObject")):ejbObjectClass));
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            }
            retVal = ((EJBObject)obj).isIdentical((EJBObject)arg_0);
            BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
            try {
               MsgOutput msg_output = outboundResponse.getMsgOutput();
               ((DataOutput)msg_output).writeBoolean( retVal );
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         } 
         break;
         // remove returns nothing, so only the transaction context is attached and nothing is
         // written to the response.
         case 9: {
            ((EJBObject)obj).remove();
            BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
         }
         break;
         // Any number outside 0 to 9 is rejected with an UnmarshalException before any bean call.
         default:
            throw new UnmarshalException("Method identifier [" + method
                     + "] out of range");
      }
      return outboundResponse;
   }
   /**
    * These static fields cache Class objects, one per argument or result type, and null means the
    * class has not been looked up yet. Being static, they are shared by every instance of this
    * class.
    */
   private static Class vCubeIdArrayClass;
   private static Class stringArrayClass;
   private static Class locatorClass;
   private static Class vCubeComponentDTOHolderArrayClass;
   private static Class securityDTOClass;
   private static Class vCubeIdClass;
   private static Class handleClass;
   private static Class vCubeDTOArrayClass;
   private static Class ejbObjectClass;
   private static Class vCubePropertyValueDTOArrayClass;
   private static Class objectClass;
   private static Class ejbHomeClass;

   /**
    * Converts a missing class into NoClassDefFoundError, which is an Error. It therefore passes
    * through the ClassNotFoundException catch blocks in invoke instead of becoming an
    * UnmarshalException.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException cnfe) {
         throw new NoClassDefFoundError(cnfe.getMessage());
      }
   }
   /**
    * Local-call path: args already holds the unpacked arguments, in the same order the marshalled
    * path reads them, and the same numbers select the same bean methods. No streams or transaction
    * context are involved.
    */
   public Object invoke(int method,Object args[],Object obj)
   throws Exception
   {
       switch (method)
       {
            case 0:

                return (VCubeComponentDTOHolder[])
                    ((VCubeFinder)obj).findVCubeComponentHolders(
               (VCubeID[]) args[0],
               (Locator) args[1],
               (SecurityDTO) args[2]);
            case 1:

                return (VCubeDTO[])
                    ((VCubeFinder)obj).findVCubes(
               (VCubeID[]) args[0],
               (Locator) args[1],
               (SecurityDTO) args[2]);
            case 2:

                return (VCubeDTO[])
                    ((VCubeFinder)obj).findVCubes(
               (String[]) args[0],
               (Locator) args[1],
               (SecurityDTO) args[2]);
            case 3:

                return (EJBHome) ((EJBObject)obj).getEJBHome();
            case 4:

                return (Handle) ((EJBObject)obj).getHandle();
            case 5:

                return (Object) ((EJBObject)obj).getPrimaryKey();
            case 6:

                return (VCubePropertyValueDTO[])
                    ((VCubeFinder)obj).getPropertyValues(
               (VCubeID) args[0],
               (Locator) args[1],
               (SecurityDTO) args[2]);
            case 7:

                return (VCubeDTO[])
                    ((VCubeFinder)obj).getVCubes(
               (Locator) args[0],
               (SecurityDTO) args[1]);
            case 8:

                // Boxes the boolean because this path returns Object.
                return new Boolean( ((EJBObject)obj).isIdentical((EJBObject) args[0])); 
            case 9:

                 ((EJBObject)obj).remove();
                 // remove has no result, so null is returned.
                 return null;
       // Unknown numbers are rejected here in the same way as in the marshalled path.
       default:
    throw new UnmarshalException("Method identifier [" + method
      + "] out of range");
       }
   }
}
