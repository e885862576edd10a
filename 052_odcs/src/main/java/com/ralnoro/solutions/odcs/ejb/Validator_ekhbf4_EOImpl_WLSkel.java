/*
 * Serves remote calls made on a Validator bean object: the first invoke reads a call's arguments
 * from the request stream, calls the bean, attaches the transaction context and writes the result
 * into the response. The second invoke runs the same dispatch on arguments already held in an
 * array and returns the result instead of writing it. Both use one numbering of methods. Both
 * share the static Class fields, which classForName fills on first use.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.ValidateOptions;
import com.ralnoro.solutions.odcs.client.ValidationResult;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.ejb.interfaces.Validator;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;
import java.util.Collection;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.OutboundResponse;

public final class Validator_ekhbf4_EOImpl_WLSkel
    extends Skeleton
 {
   /**
    * Each Class field stays null until the first call that needs it, when the inline ternary looks
    * it up through classForName and stores it for reuse.
    */
   private static Class ejbObjectClass;
   private static Class handleClass;
   private static Class objectClass;
   private static Class ejbHomeClass;

   /**
    * Argument types read from the stream for the validate overloads.
    */
   private static Class dimensionIdClass;
   private static Class validateOptionsClass;
   private static Class securityDtoClass;

   /**
    * validationResultClass is the declared return type of both validate overloads, and
    * collectionClass is the extra argument type of index 6.
    */
   private static Class validationResultClass;
   private static Class collectionClass;



   /**
    * Returns the same response it was given, with the result written into it; an unknown index
    * throws before anything is written.
    */
   public OutboundResponse invoke( int methodIndex,
                                   InboundRequest request,
                                   OutboundResponse response,
                                   Object object )
       throws Exception
   {
      Object retVal;
      // Dispatch on the method index: 0-4 are EJBObject methods, 5-6 the validate overloads
      switch (methodIndex)
      {
        case 0:
         retVal =((EJBObject) object).getEJBHome();
         // The transaction context is associated only after the bean method has returned and
         // before the result is written, so a call that throws never reaches this step.
         BasicServerRef.associateTxContext( request, response );
          try
          {
              // The result is written with its declared type; an IOException while writing is
              // rethrown as MarshalException, so the caller sees a marshalling failure for the
              // return.
              response.getMsgOutput().writeObject( (EJBHome) retVal, ejbHomeClass == null ? ejbHomeClass = classForName("javax.ejb.EJBHome") : ejbHomeClass );
              break;
          }
          catch (IOException e)
          {
              throw new MarshalException("error marshalling return", e);
          }

        case 1:
         retVal =((EJBObject) object).getHandle();
         BasicServerRef.associateTxContext( request, response );
          try
          {
              response.getMsgOutput().writeObject( (Handle) retVal, handleClass == null ? handleClass = classForName("javax.ejb.Handle") : handleClass );
              break;
          }
          catch (IOException e)
          {
              throw new MarshalException("error marshalling return", e);
          }

        case 2:
         retVal =((EJBObject) object).getPrimaryKey();
         BasicServerRef.associateTxContext( request, response );
          try
          {
              // The primary key is written with Object as its declared type, since its concrete
              // class is not fixed here.
              response.getMsgOutput().writeObject( (Object) retVal, objectClass == null ? objectClass = classForName("java.lang.Object") : objectClass );
              break;
          }
          catch (IOException e)
          {
              throw new MarshalException("error marshalling return", e);
          }

        case 3:
         {
           EJBObject __param0;
            try
            {
                MsgInput _in_local = request.getMsgInput();
                // A read failure or an unknown class in the stream becomes UnmarshalException, so
                // isIdentical never runs on a bad argument.
                __param0 =   (EJBObject) _in_local.readObject(ejbObjectClass == null ? ejbObjectClass = classForName("javax.ejb.EJBObject") : ejbObjectClass);
            }
            catch (IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            catch (ClassNotFoundException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
          boolean retVal0 =((EJBObject) object).isIdentical( __param0 );
           BasicServerRef.associateTxContext( request, response );
           try
           {
               ((DataOutput)response.getMsgOutput()).writeBoolean( retVal0 );
               break;
           }
           catch (IOException e)
           {
               throw new MarshalException("error marshalling return", e);
           }
         }

        // remove has no return value, so the case only associates the transaction context and
        // writes nothing.
        case 4:
         ((EJBObject) object).remove();
         BasicServerRef.associateTxContext( request, response );
          break;

        case 5:
         {
           DimensionID __param0;
        ValidateOptions __param1;
        SecurityDTO __param2;

            try
            {
                // Arguments are read strictly in the order DimensionID, ValidateOptions,
                // SecurityDTO; the stream carries no names, so the caller must write them in this
                // order.
                MsgInput _in_local = request.getMsgInput();
                __param0 =   (DimensionID) _in_local.readObject(dimensionIdClass == null ? dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID") : dimensionIdClass);
                __param1 =   (ValidateOptions) _in_local.readObject(validateOptionsClass == null ? validateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.ValidateOptions") : validateOptionsClass);
                __param2 =   (SecurityDTO) _in_local.readObject(securityDtoClass == null ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass);
            }
            catch (IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            catch (ClassNotFoundException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
          // The bean is called only after all three arguments have been read without error.
          ValidationResult retVal0 =((Validator) object).validate( __param0, __param1, __param2 );
           BasicServerRef.associateTxContext( request, response );
           try
           {
               response.getMsgOutput().writeObject( (ValidationResult) retVal0, validationResultClass == null ? validationResultClass = classForName("com.ralnoro.solutions.odcs.client.ValidationResult") : validationResultClass);
               break;
           }
           catch (IOException e)
           {
               throw new MarshalException("error marshalling return", e);
           }
         }

        case 6:
          {
            DimensionID __param0;
         Collection __param1;
         ValidateOptions __param2;
         SecurityDTO __param3;

            try
            {
                MsgInput _in_local = request.getMsgInput();
                // Same reading order as index 5, with the Collection taken between DimensionID and
                // ValidateOptions.
                __param0 =   (DimensionID) _in_local.readObject(dimensionIdClass == null ? dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID") : dimensionIdClass);
                __param1 =   (Collection) _in_local.readObject(collectionClass == null ? collectionClass = classForName("java.util.Collection") : collectionClass);
                __param2 =   (ValidateOptions) _in_local.readObject(validateOptionsClass == null ? validateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.ValidateOptions") : validateOptionsClass);
                __param3 =   (SecurityDTO) _in_local.readObject(securityDtoClass == null ? securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass);
            }
            catch (IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            catch (ClassNotFoundException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
           ValidationResult retVal0 =((Validator) object).validate( __param0, __param1, __param2, __param3 );
            BasicServerRef.associateTxContext( request, response );
            try
            {
                response.getMsgOutput().writeObject( (ValidationResult) retVal0, validationResultClass == null ? validationResultClass = classForName("com.ralnoro.solutions.odcs.client.ValidationResult") : validationResultClass);
                break;
            }
            catch (IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
          }
        default:
            // Any index outside 0 to 6, for example 7 or -1, is reported as an unmarshalling
            // error.
            throw new UnmarshalException("Method identifier ["+methodIndex+"] out of range");
      }
      return response ;
   }


  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error. This lets the
   * lookup sit inside the ternary expressions without a try block.
   */
  static Class classForName(String name)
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
   * Array form of the dispatch: args[i] must hold the i-th parameter of the chosen method, for
   * example args[1] is the Collection for index 6. No transaction context is associated here and
   * nothing is marshalled.
   */
  public Object invoke(int methodIndex, Object args[], Object object )
      throws Exception
  {
      Object retVal;
      switch (methodIndex)
      {
        case 0:
          retVal =((EJBObject) object).getEJBHome();
          break;


       case 1:
          retVal =((EJBObject) object).getHandle();
          break;


       case 2:
          retVal =((EJBObject) object).getPrimaryKey();
          break;


       case 3:
          EJBObject __param0;


          __param0        =  (EJBObject) args[0];
          // isIdentical returns a primitive, so it is boxed to fit the Object result.
          retVal =new Boolean(((EJBObject) object).isIdentical(__param0));
          break;


       case 4:
          ((EJBObject) object).remove();
          // remove yields no value, so the array form returns null for index 4.
          retVal =null;
          break;


       case 5:
          DimensionID __param00;
          ValidateOptions __param01;
          SecurityDTO __param02;


          __param00        =  (DimensionID) args[0];
          __param01        =  (ValidateOptions) args[1];
          __param02        =  (SecurityDTO) args[2];
          retVal =((Validator) object).validate(__param00, __param01, __param02);
          break;


       case 6:
          DimensionID __param000;
          Collection __param001;
          ValidateOptions __param002;
          SecurityDTO __param003;


          __param000        =  (DimensionID) args[0];
          __param001        =  (Collection) args[1];
          __param002        =  (ValidateOptions) args[2];
          __param003        =  (SecurityDTO) args[3];
          // The result is returned as is, with no declared-type handling as in the stream form.
          retVal =((Validator) object).validate(__param000, __param001, __param002, __param003);
          break;

        default:
            // Same out-of-range rule as the stream form.
            throw new UnmarshalException("Method identifier ["+methodIndex+"] out of range");
      }

      return retVal ;
  }
}
