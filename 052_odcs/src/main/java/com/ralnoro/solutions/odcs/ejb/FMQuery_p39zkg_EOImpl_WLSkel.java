/*
 * Server-side dispatcher for the FMQuery remote component: given a method number, it reads that
 * method's arguments from the inbound message, calls the matching method on the target, and writes
 * the return value to the outbound response. The numbers 0 to 7 match the positions used by the
 * client stub, for example 0 is elimQuery and 7 is remove. A second invoke overload performs the
 * same dispatch with arguments already held in an array and returns the result directly instead of
 * marshalling it. Class objects needed for typed reads and writes are looked up by name on first
 * use and cached in static fields.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.ElimRuleQuery;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.ejb.interfaces.FMQuery;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.IOException;

import javax.ejb.EJBObject;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

public final class FMQuery_p39zkg_EOImpl_WLSkel extends Skeleton
{
   /**
    * Each cache starts as null and is filled by loadClass the first time a case needs that type;
    * later requests reuse the cached Class.
    */
   private static Class ejbHomeClass;
   private static Class handleClass;
   private static Class ejbObjectClass;
   private static Class objectClass;
   private static Class selectorArrayClass;
   private static Class queryOptionsClass;
   private static Class elimRuleQueryClass;
   private static Class securityDtoClass;
   private static Class vCubeIdClass;
   private static Class queryResultClass;
   private static Class factQueryResultsClass;
   private static Class elimRuleResultSetClass;

   /**
    * Reads the arguments from the request, invokes the identified method
    * and writes its result to the response.
    *
    * @parameter int methodIndex - identifies method to be invoked.
    * @parameter InboundRequest request - source of all method arguments.
    * @parameter OutboundResponse response - receives the method's return value.
    * @parameter Object target - object whose method will be invoked.
    *
    * @see com.ralnoro.solutions.odcs.ejb.FMQuery_p39zkg_EOImpl_813_WLStub
    */
   public OutboundResponse
   invoke (
      int methodIndex,
      InboundRequest request,
      OutboundResponse response,
      Object target
   )
      throws java.lang.Exception
   {
      // Method numbers follow the stub's remoteMethods positions; a number outside 0 to 7 reaches
      // the default branch and is rejected.
      switch(methodIndex)
      {
         case 0:
            {
               VCubeID arg0;
               ElimRuleQuery arg1;
               SecurityDTO arg2;
               com.ralnoro.solutions.odcs.client.ElimRuleResultSet retVal;
               
               /* UNMARSHALL */
               try
               {
                  // Arguments must be read in the same order the stub stored them: cube, rule
                  // query, then security DTO.
                  MsgInput msgInput = request.getMsgInput();

                  // Each read passes the expected declared type to the message input, and the cast
                  // then fixes the local variable's type.
                  arg0 = (VCubeID)
                     msgInput.readObject(vCubeIdClass != null ? vCubeIdClass : (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
                  arg1 = (ElimRuleQuery)
                     msgInput.readObject(elimRuleQueryClass != null ? elimRuleQueryClass : (elimRuleQueryClass = loadClass("com.ralnoro.solutions.odcs.client.ElimRuleQuery")));
                  arg2 = (SecurityDTO)
                     msgInput.readObject(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
               }
               catch (java.io.IOException ex)
               {
                  // Stream and class-resolution failures while reading are both reported to the
                  // caller as an UnmarshalException carrying the original cause.
                  throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
               }
               catch (java.lang.ClassNotFoundException ex)
               {
                  throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
               }
               /* METHOD */
               retVal = ((FMQuery)target).elimQuery(arg0, arg1,arg2);
               // Runs only after the target method returns normally; an exception thrown by the
               // bean method propagates out of invoke, skipping this step and the marshalling
               // below.
               BasicServerRef.associateTxContext(request, response);

               /* MARSHALL */
               try
               {
                  MsgOutput msgOutput = response.getMsgOutput();
                  // The return value is written with its declared type, ElimRuleResultSet, rather
                  // than its runtime class.
                  msgOutput.writeObject(retVal,elimRuleResultSetClass != null ? elimRuleResultSetClass : (elimRuleResultSetClass = loadClass("com.ralnoro.solutions.odcs.client.ElimRuleResultSet")));
               }
               catch (IOException ex)
               {
                  // Only write failures are mapped to MarshalException; the bean call itself is
                  // outside this try.
                  throw new java.rmi.MarshalException("error marshalling return", ex);
               }
               break;
            }
         case 1:
            {
               VCubeID arg0;
               Selector[] arg1;
               QueryOptions arg2;
               SecurityDTO arg3;
               com.ralnoro.solutions.odcs.client.FactQueryResults retVal;
               
               /* UNMARSHALL */
               try
               {
                  MsgInput msgInput = request.getMsgInput();

                  arg0 = (VCubeID)
                     msgInput.readObject(vCubeIdClass != null ? vCubeIdClass : (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
                  // The name in bracket-L form is the JVM binary name that Class.forName accepts
                  // for a Selector array type.
                  arg1 = (Selector[])
                     msgInput.readObject(selectorArrayClass != null ? selectorArrayClass : (selectorArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.Selector;")));
                  arg2 = (QueryOptions)
                     msgInput.readObject(queryOptionsClass != null ? queryOptionsClass : (queryOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.QueryOptions")));
                  arg3 = (SecurityDTO)
                     msgInput.readObject(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
               }
               catch (java.io.IOException ex)
               {
                  throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
               }
               catch (java.lang.ClassNotFoundException ex)
               {
                  throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
               }
               /* METHOD */
               retVal = ((FMQuery)target).factQuery(arg0, arg1, arg2,arg3);
               BasicServerRef.associateTxContext(request, response);

               /* MARSHALL */
               try
               {
                  MsgOutput msgOutput = response.getMsgOutput();
                  // The result is written with its declared type, FactQueryResults.
                  msgOutput.writeObject(retVal,factQueryResultsClass != null ? factQueryResultsClass : (factQueryResultsClass = loadClass("com.ralnoro.solutions.odcs.client.FactQueryResults")));
               }
               catch (IOException ex)
               {
                  throw new java.rmi.MarshalException("error marshalling return", ex);
               }
               break;
            }
         case 2:
            {
               javax.ejb.EJBHome retVal;

               /* METHOD */
               retVal = ((EJBObject)target).getEJBHome();
               BasicServerRef.associateTxContext(request, response);

               /* MARSHALL */
               try
               {
                  MsgOutput msgOutput = response.getMsgOutput();
                  msgOutput.writeObject(retVal,ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
               }
               catch (IOException ex)
               {
                  throw new java.rmi.MarshalException("error marshalling return", ex);
               }
               break;
            }
         case 3:
            {
               javax.ejb.Handle retVal;

               /* METHOD */
               retVal = ((EJBObject)target).getHandle();
               BasicServerRef.associateTxContext(request, response);

               /* MARSHALL */
               try
               {
                  MsgOutput msgOutput = response.getMsgOutput();
                  msgOutput.writeObject(retVal,handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));
               }
               catch (IOException ex)
               {
                  throw new java.rmi.MarshalException("error marshalling return", ex);
               }
               break;
            }
         case 4:
            {
               Object retVal;

               /* METHOD */
               retVal = ((EJBObject)target).getPrimaryKey();
               BasicServerRef.associateTxContext(request, response);

               /* MARSHALL */
               try
               {
                  MsgOutput msgOutput = response.getMsgOutput();
                  // The primary key is written with declared type Object, since its concrete class
                  // is not fixed by the interface.
                  msgOutput.writeObject(retVal,objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
               }
               catch (IOException ex)
               {
                  throw new java.rmi.MarshalException("error marshalling return", ex);
               }
               break;
            }
         case 5:
            {
               javax.ejb.EJBObject arg0;
               boolean retVal;
               
               /* UNMARSHALL */
               try
               {
                  MsgInput msgInput = request.getMsgInput();

                  // The single argument is the other EJBObject to compare against, matching the
                  // one value the stub's isIdentical sends.
                  arg0 = (EJBObject)
                     msgInput.readObject(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
               }
               catch (java.io.IOException ex)
               {
                  throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
               }
               catch (java.lang.ClassNotFoundException ex)
               {
                  throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
               }
               /* METHOD */
               retVal = ((EJBObject)target).isIdentical(arg0);
               BasicServerRef.associateTxContext(request, response);

               /* MARSHALL */
               try
               {
                  MsgOutput msgOutput = response.getMsgOutput();
                  // The result goes out as a primitive boolean, not as a serialized object.
                  msgOutput.writeBoolean(retVal);
               }
               catch (IOException ex)
               {
                  throw new java.rmi.MarshalException("error marshalling return", ex);
               }
               break;
            }
         case 6:
            {
               VCubeID arg0;
               Selector[] arg1;
               QueryOptions arg2;
               SecurityDTO arg3;
               com.ralnoro.solutions.odcs.client.query.QueryResult retVal;
               
               /* UNMARSHALL */
               try
               {
                  MsgInput msgInput = request.getMsgInput();

                  arg0 = (VCubeID)
                     msgInput.readObject(vCubeIdClass != null ? vCubeIdClass : (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
                  arg1 = (Selector[])
                     msgInput.readObject(selectorArrayClass != null ? selectorArrayClass : (selectorArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.Selector;")));
                  arg2 = (QueryOptions)
                     msgInput.readObject(queryOptionsClass != null ? queryOptionsClass : (queryOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.QueryOptions")));
                  arg3 = (SecurityDTO)
                     msgInput.readObject(securityDtoClass != null ? securityDtoClass : (securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")));
               }
               catch (java.io.IOException ex)
               {
                  throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
               }
               catch (java.lang.ClassNotFoundException ex)
               {
                  throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
               }
               /* METHOD */
               retVal = ((FMQuery)target).query(arg0, arg1, arg2,arg3);
               BasicServerRef.associateTxContext(request, response);

               /* MARSHALL */
               try
               {
                  MsgOutput msgOutput = response.getMsgOutput();
                  msgOutput.writeObject(retVal,queryResultClass != null ? queryResultClass : (queryResultClass = loadClass("com.ralnoro.solutions.odcs.client.query.QueryResult")));
               }
               catch (IOException ex)
               {
                  throw new java.rmi.MarshalException("error marshalling return", ex);
               }
               break;
            }
         case 7:
            {
               /* METHOD */
               ((EJBObject)target).remove();
               BasicServerRef.associateTxContext(request, response);
               break;
            }
         default:
                // Any unknown number, for example 9, produces the message Method identifier [9]
                // out of range.
                throw new java.rmi.UnmarshalException(
                        new StringBuffer(
                                "Method identifier [").append(methodIndex).
                       append("] out of range").toString());
      }

      // The same response object passed in is returned, now holding the marshalled result when the
      // method has one.
      return response;
   }

   /**
    * Loads a class by name, turning a missing class into a
    * NoClassDefFoundError.
    */
   static Class loadClass( String classname )
   {
      try
      {
         // Class.forName with one argument resolves the name through the class loader that loaded
         // this skeleton.
         return Class.forName( classname );
      }
      catch( ClassNotFoundException e )
      {
         throw new NoClassDefFoundError( e.getMessage() );
      }
   }

   /**
    * Invokes the identified method with arguments taken from an array.
    *
    * @parameter int methodIndex - identifies method to be invoked.
    * @parameter Object arguments - source of all method arguments.
    * @parameter Object target - object whose method will be invoked.
    *
    * @see com.ralnoro.solutions.odcs.ejb.FMQuery_p39zkg_EOImpl_813_WLStub
   */
   public Object
   invoke (
      int methodIndex,
      Object[] arguments,
      Object target
    )
      throws Exception
   {
      // Stays null for remove, the only void method, so callers receive null in that case.
      Object retVal = null;

      // Uses the same numbering as the message-based invoke, only with the cases listed in a
      // different order; no transaction context or marshalling is handled here.
      switch (methodIndex)
      {
         case 2:
            retVal = ((EJBObject)target).getEJBHome();
            break;
         case 7:
            ((EJBObject)target).remove();
            break;
         case 5:
            // The primitive result is boxed so it can be returned through the Object result.
            Boolean identical = new Boolean(((EJBObject)target).isIdentical((EJBObject)arguments[0]));
            retVal = identical;
            break;
         case 4:
            retVal = ((EJBObject)target).getPrimaryKey();
            break;
         case 3:
            retVal = ((EJBObject)target).getHandle();
            break;
         case 0:
            // The array must hold the arguments in the stub's order with matching types; a wrong
            // type fails with ClassCastException and a short array with
            // ArrayIndexOutOfBoundsException.
            retVal = ((FMQuery)target).elimQuery((VCubeID)arguments[0], (ElimRuleQuery)arguments[1], (SecurityDTO)arguments[2]);
            break;
         case 1:
            // factQuery and query take the same four arguments at the same positions and differ
            // only in the method called.
            retVal = ((FMQuery)target).factQuery((VCubeID)arguments[0], (Selector[])arguments[1], (QueryOptions)arguments[2], (SecurityDTO)arguments[3]);
            break;
         case 6:
            retVal = ((FMQuery)target).query((VCubeID)arguments[0], (Selector[])arguments[1], (QueryOptions)arguments[2], (SecurityDTO)arguments[3]);
            break;
         default:
            // An unknown method number is rejected with the same out-of-range UnmarshalException
            // as the message-based invoke.
            throw new java.rmi.UnmarshalException(
            new StringBuffer("Method identifier [")
                   .append(methodIndex).append("] out of range").toString());
      }

      return retVal;
   }

}
