/*
 * Dispatches remote calls on the query bean's EJB object by numeric method index. The
 * message-based `invoke` reads each argument from the inbound request, calls the bean, ties the
 * transaction context to the response, and then writes the return value. The array-based `invoke`
 * takes arguments that are already unpacked and returns the bean's result directly, with no
 * marshalling. Both paths use the same numbering: 0 factQuery, 1 getEJBHome, 2 getHandle, 3
 * getPrimaryKey, 4 isIdentical, 5 query, 6 remove. Class objects for marshalling are loaded on
 * first use and cached in static fields shared by every later call.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.ejb.interfaces.Query;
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

public final class Query_mv7v80_EOImpl_WLSkel extends Skeleton
{
  /**
   * Cached Class objects passed to readObject/writeObject as the expected type; each stays null
   * until the first call of a method index that needs it, then is reused for all later calls.
   */
  private static Class queryResultClass, selectorArrayClass, factQueryResultsClass,
    securityDTOClass, handleClass, vCubeIdClass, ejbObjectClass, objectClass,
    ejbHomeClass, queryOptionsClass;

  /**
   * Each case follows the same order: read all arguments, call the bean, call associateTxContext,
   * then write the return value; arguments must be read in the same order the caller wrote them.
   */
  public final OutboundResponse invoke(int methodIndex, InboundRequest request,
    OutboundResponse response, Object bean)
    throws Exception
  {
    MsgInput msgInput;
    MsgOutput msgOutput;

    // The method index decides which bean method runs; an index outside 0 to 6 falls through to
    // the default and fails.
    switch (methodIndex) {
    case 0: { // factQuery(VCubeID, Selector[], QueryOptions, SecurityDTO)
      Object     rawCubeId, rawSelectors, rawOptions, rawSecurity;

      VCubeID             cubeId;
      Selector[]          selectors;
      QueryOptions        options;
      SecurityDTO         securityDto;

      // unmarshal args
      try {
        // Both IOException and ClassNotFoundException during reading become UnmarshalException, so
        // the bean is never called when the arguments cannot be read.
        msgInput = (MsgInput) request.getMsgInput();
        // The reads follow the factQuery parameter order: cube id, selector array, options, then
        // security data.
        rawCubeId = msgInput.readObject((vCubeIdClass == null ?
                                        (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID"))  : vCubeIdClass));
        // The name given here is the JVM binary form for the Selector[] array type.
        rawSelectors = msgInput.readObject((selectorArrayClass == null ?
                                         (selectorArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.Selector;"))  : selectorArrayClass));
        rawOptions = msgInput.readObject((queryOptionsClass == null ?
                                         (queryOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.QueryOptions"))  : queryOptionsClass));
        rawSecurity = msgInput.readObject((securityDTOClass == null ?
                                         (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"))  : securityDTOClass));

        // The casts run only after all four reads succeed; a ClassCastException is not caught by
        // the handlers below.
        cubeId = (VCubeID) rawCubeId;
        selectors = (Selector[]) rawSelectors;
        options = (QueryOptions) rawOptions;
        securityDto = (SecurityDTO) rawSecurity;
      } catch (java.io.IOException ioe) {
        throw new UnmarshalException("error unmarshalling arguments", ioe);
      }
      catch (java.lang.ClassNotFoundException ioe) {
        throw new UnmarshalException("error unmarshalling arguments", ioe);
      }

      // An exception thrown by the bean propagates straight out of invoke, so no return value is
      // written.
      FactQueryResults result =  ((Query)bean).factQuery(cubeId, selectors, options, securityDto);
      // marshal result
      BasicServerRef.associateTxContext(request, response);

      // The transaction context is associated after the bean returns and before the output stream
      // is fetched.
      try {
        msgOutput = (MsgOutput) response.getMsgOutput();
        // A failure here is reported as MarshalException after the bean has already run, so any
        // effects of the call remain even though the reply is lost.
        msgOutput.writeObject(result, (factQueryResultsClass == null ?
                                        (factQueryResultsClass = loadClass("com.ralnoro.solutions.odcs.client.FactQueryResults"))  : factQueryResultsClass));
      } catch (java.io.IOException ioe) {
        throw new MarshalException("error marshalling return", ioe);
      }
      // END marshal result
      break;
    }
    // Cases 1 to 3 and case 6 read no arguments from the request.
    case 1: { // getEJBHome()
      // invoke bean method
      javax.ejb.EJBHome result =  ((javax.ejb.EJBObject)bean).getEJBHome();
      // marshal result
      BasicServerRef.associateTxContext(request, response);

      try {
        msgOutput = (MsgOutput) response.getMsgOutput();
        msgOutput.writeObject(result, (ejbHomeClass == null ?
                                        (ejbHomeClass = loadClass("javax.ejb.EJBHome"))  : ejbHomeClass));
      } catch (java.io.IOException ioe) {
        throw new MarshalException("error marshalling return", ioe);
      }
      // END marshal result
      break;
    }
    case 2: { // getHandle()
      // invoke bean method
      javax.ejb.Handle result =  ((javax.ejb.EJBObject)bean).getHandle();
      // marshal result
      BasicServerRef.associateTxContext(request, response);

      try {
        msgOutput = (MsgOutput) response.getMsgOutput();
        msgOutput.writeObject(result, (handleClass == null ?
                                        (handleClass = loadClass("javax.ejb.Handle"))  : handleClass));
      } catch (java.io.IOException ioe) {
        throw new MarshalException("error marshalling return", ioe);
      }
      // END marshal result
      break;
    }
    case 3: { // getPrimaryKey()
      // invoke bean method
      Object primaryKey =  ((javax.ejb.EJBObject)bean).getPrimaryKey();
      // marshal result
      BasicServerRef.associateTxContext(request, response);

      try {
        msgOutput = (MsgOutput) response.getMsgOutput();
        // The primary key is written with Object as its declared type.
        msgOutput.writeObject(primaryKey, (objectClass == null ?
                                            (objectClass = loadClass("java.lang.Object"))  : objectClass));
      } catch (java.io.IOException ioe) {
        throw new MarshalException("error marshalling return", ioe);
      }
      // END marshal result
      break;
    }
    // This case reads a single EJBObject argument and passes it to the bean for comparison.
    case 4: { // isIdentical(EJBObject)
      Object     rawOther;

      EJBObject           other;

      // unmarshal args
      try {
        msgInput = (MsgInput) request.getMsgInput();
        rawOther = msgInput.readObject((ejbObjectClass == null ?
                                         (ejbObjectClass = loadClass("javax.ejb.EJBObject"))  : ejbObjectClass));

        other = (EJBObject) rawOther;
      } catch (java.io.IOException ioe) {
        throw new UnmarshalException("error unmarshalling arguments", ioe);
      }
      catch (java.lang.ClassNotFoundException ioe) {
        throw new UnmarshalException("error unmarshalling arguments", ioe);
      }

      boolean result =  ((javax.ejb.EJBObject)bean).isIdentical(other);
      // marshal result
      BasicServerRef.associateTxContext(request, response);

      try {
        msgOutput = (MsgOutput) response.getMsgOutput();
        ((DataOutput) msgOutput).writeBoolean(result);
      } catch (java.io.IOException ioe) {
        throw new MarshalException("error marshalling return", ioe);
      }
      // END marshal result
      break;
    }
    // This case uses the same argument layout as case 0 and differs only in the bean method called
    // and the QueryResult return type.
    case 5: { // query(VCubeID, Selector[], QueryOptions, SecurityDTO)
      Object     rawCubeId, rawSelectors, rawOptions, rawSecurity;

      VCubeID             cubeId;
      Selector[]          selectors;
      QueryOptions        options;
      SecurityDTO         securityDto;

      // unmarshal args
      try {
        msgInput = (MsgInput) request.getMsgInput();
        rawCubeId = msgInput.readObject((vCubeIdClass == null ?
                                        (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID"))  : vCubeIdClass));
        rawSelectors = msgInput.readObject((selectorArrayClass == null ?
                                         (selectorArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.Selector;"))  : selectorArrayClass));
        rawOptions = msgInput.readObject((queryOptionsClass == null ?
                                         (queryOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.QueryOptions"))  : queryOptionsClass));
        rawSecurity = msgInput.readObject((securityDTOClass == null ?
                                         (securityDTOClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"))  : securityDTOClass));

        cubeId = (VCubeID) rawCubeId;
        selectors = (Selector[]) rawSelectors;
        options = (QueryOptions) rawOptions;
        securityDto = (SecurityDTO) rawSecurity;
      } catch (java.io.IOException ioe) {
        throw new UnmarshalException("error unmarshalling arguments", ioe);
      }
      catch (java.lang.ClassNotFoundException ioe) {
        throw new UnmarshalException("error unmarshalling arguments", ioe);
      }

      // invoke bean method
      QueryResult result =  ((Query)bean).query(cubeId, selectors, options, securityDto);
      // marshal result
      BasicServerRef.associateTxContext(request, response);

      try {
        msgOutput = (MsgOutput) response.getMsgOutput();
        msgOutput.writeObject(result, (queryResultClass == null ?
                                        (queryResultClass = loadClass("com.ralnoro.solutions.odcs.client.query.QueryResult"))  : queryResultClass));
      } catch (java.io.IOException ioe) {
        throw new MarshalException("error marshalling return", ioe);
      }
      // END marshal result
      break;
    }
    // remove writes nothing; the response carries only the associated transaction context.
    case 6: { // remove()

      // invoke bean method
       ((javax.ejb.EJBObject)bean).remove();
      BasicServerRef.associateTxContext(request, response);

      // void result, nothing to marshal
      break;
    }
    // For example, index 7 raises UnmarshalException with the message "Method identifier [7] out
    // of range".
    default:
      throw new UnmarshalException("Method identifier [" + methodIndex +
                                   "] out of range");
    }
    // Returns the same response object that was passed in, now filled in by the chosen case.
    return response;
  }

  /**
   * A ClassNotFoundException here is rethrown as NoClassDefFoundError, which is an Error, so the
   * invoke catch blocks do not turn it into UnmarshalException.
   */
  static Class loadClass(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ce) {
      NoClassDefFoundError err = new NoClassDefFoundError(ce.getMessage());
      throw err;
    }
  }

  /**
   * Local path: the arguments arrive in parameter order, already deserialized, and no transaction
   * association or marshalling happens; a mismatched argument type throws ClassCastException.
   */
  public final Object invoke(int methodIndex, Object[] args, Object bean)
    throws Exception
  {
    switch (methodIndex) {
    case 0: { // factQuery(VCubeID, Selector[], QueryOptions, SecurityDTO)

      // invoke bean method
      FactQueryResults result;
      result =  ((Query)bean).factQuery((VCubeID)args[0], (Selector[])args[1], (QueryOptions)args[2], (SecurityDTO)args[3]);
      return result;
    }
    case 1: { // getEJBHome()

      // invoke bean method
      javax.ejb.EJBHome result;
      result =  ((javax.ejb.EJBObject)bean).getEJBHome();
      return result;
    }
    case 2: { // getHandle()

      // invoke bean method
      javax.ejb.Handle result;
      result =  ((javax.ejb.EJBObject)bean).getHandle();
      return result;
    }
    case 3: { // getPrimaryKey()

      // invoke bean method
      Object result;
      result =  ((javax.ejb.EJBObject)bean).getPrimaryKey();
      return result;
    }
    case 4: { // isIdentical(EJBObject)

      // invoke bean method
      boolean result;
      result =  ((javax.ejb.EJBObject)bean).isIdentical((EJBObject)args[0]);
      // The primitive result is boxed because this overload returns Object.
      return new Boolean(result);
    }
    case 5: { // query(VCubeID, Selector[], QueryOptions, SecurityDTO)

      // invoke bean method
      QueryResult result;
      result =  ((Query)bean).query((VCubeID)args[0], (Selector[])args[1], (QueryOptions)args[2], (SecurityDTO)args[3]);
      return result;
    }
    case 6: { // remove()

       ((javax.ejb.EJBObject)bean).remove();
      // remove has no result, so null is returned.
      return null;
    }
    // Unknown indices fail the same way as in the message-based overload.
    default:
      throw new UnmarshalException("Method identifier [" + methodIndex +
                                   "] out of range");
    }
  }
}
