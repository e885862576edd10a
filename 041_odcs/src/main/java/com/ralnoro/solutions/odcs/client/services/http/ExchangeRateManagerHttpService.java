/*
 * Acts as a client-side proxy for a remote exchange rate service. Each public method turns its
 * Java call into one executeMethod call on the WebServiceBaseDelegate base class, passing the
 * operation name, an array of parameter Class objects and the arguments in the same order. Those
 * Class objects are looked up by name through loadClass on first use and cached in static fields
 * that every instance and every method shares. A normal result is cast to the declared return
 * type. An InvocationTargetException, whether returned or thrown, is unwrapped so the caller sees
 * the cause: RemoteException, RuntimeException and Error pass through as they are, and anything
 * else is logged and wrapped in an UnexpectedException.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.services.ExchangeRateManager;

/**
 * Serves as the interface to the web-service for the Exchange Rate Manager service.
 *
 */
public class ExchangeRateManagerHttpService extends WebServiceBaseDelegate
  implements ExchangeRateManager, java.io.Serializable {
    /**
     * Every instance hands the same two fixed strings to WebServiceBaseDelegate and sets nothing
     * else of its own. All instances therefore share whatever the base class builds from those
     * strings, along with the static class cache at the end of the class.
     */
    public ExchangeRateManagerHttpService() {
      super("sas/solutions/odcs/ExchangeRateManager", "ODCS WebServices");
     }

  
    /**
     * Forwards an import request as the remote operation "importExchangeRates", with a set id, a
     * string, create options and a security DTO. The method returns nothing, so the value from
     * executeMethod is checked only to see whether it is an InvocationTargetException and is
     * otherwise dropped.
     */
    public void importExchangeRates (
      com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID in0,
      String in1,
      com.ralnoro.solutions.odcs.client.CreateOptions in2,
      com.ralnoro.solutions.security.dto.SecurityDTO in3
    )
    
    throws java.rmi.RemoteException {           
      // The try covers the call and the check on its result. The Class lookups in the call's
      // argument list also run here, but a NoClassDefFoundError from loadClass is not an
      // InvocationTargetException, so it goes straight to the caller before any request is sent.
      try {
        // The Class array and the Object array must agree in length and order: slot 0 is the type
        // of in0, slot 1 the type of in1, and so on, with four of each here. Each slot uses the
        // cache idiom. On the first call exchangeRateSetIdClass is null, so loadClass runs, and
        // the assignment both stores the Class and yields it. On every later call, from this
        // method or any other, the stored value is used and no lookup is made. Every method in
        // this class passes the trailing false in the same way.
        Object ret = executeMethod(
          "importExchangeRates",
          new Class[] {
            exchangeRateSetIdClass==null?exchangeRateSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID"):exchangeRateSetIdClass,
            stringClass==null?stringClass = loadClass("java.lang.String"):stringClass,
            createOptionsClass==null?createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions"):createOptionsClass,
            securityDtoClass==null?securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"):securityDtoClass
          },
          new Object[] {
            in0, in1, in2, in3
          },
          false);
                // An InvocationTargetException can come back as the return value instead of being
                // thrown. Re-throwing it here sends it into the catch block below, so a returned
                // failure and a thrown one are unwrapped by the same code. Any other value is
                // ignored because this method is void.
                if(ret instanceof java.lang.reflect.InvocationTargetException) {
                    throw (java.lang.reflect.InvocationTargetException)ret;
                  }
      }
      catch (java.lang.reflect.InvocationTargetException refx) {
        // The cause is the failure raised on the far side of the call. The wrapper itself is never
        // passed on, so callers see only the cause or an UnexpectedException built from it.
        Throwable target = refx.getCause();
        // The order of these tests matters. RemoteException is a checked Exception, and
        // RuntimeException is also an Exception, so both must be tested before the general
        // Exception branch. If they were moved below it, they would be logged and wrapped instead
        // of re-thrown as they are.
        if (target instanceof java.rmi.RemoteException) {
          // RemoteException is the only checked exception this method declares, so it can be
          // re-thrown without wrapping. The cause object itself is thrown after a cast, so its
          // message and stack trace are those recorded where it was raised.
          throw (java.rmi.RemoteException)target;
        }
        else if (target instanceof RuntimeException) {
          // Unchecked exceptions need no throws clause and pass through unchanged, keeping their
          // own type and stack trace.
          throw (RuntimeException)target;
        }
        else if (target instanceof Error) {
          // Errors are passed on as they are and are not logged here.
          throw (Error)target;
        }
        else if (target instanceof Exception) {
          // Any other checked exception cannot pass through this method's throws clause. It is
          // logged with its stack trace and then carried inside an UnexpectedException, which is a
          // RemoteException and so fits the declared signature.
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        else {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          // A Throwable that is neither an Error nor an Exception cannot be given to the
          // UnexpectedException constructor as its detail, because that parameter is typed
          // Exception. Only its message is kept, appended to the fixed text. The full Throwable
          // survives only in the log entry written just above.
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
        }
      }
    }
    
        
        
    /**
     * This is the first of three overloads sent under the same operation name
     * "deleteExchangeRates". It selects the rates by a set id plus a string. The name does not
     * tell the overloads apart; only the Class array differs, and here slot 1 holds String.
     */
    public void deleteExchangeRates (
      com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID in0,
      String in1,
      com.ralnoro.solutions.odcs.client.DeleteOptions in2,
      com.ralnoro.solutions.security.dto.SecurityDTO in3
    )
    
    throws java.rmi.RemoteException {           
      try {
        // This call shares the stringClass cache field with importExchangeRates, so whichever of
        // the two runs first does the lookup and the other reuses it. DeleteOptions takes the
        // place that CreateOptions holds in the import call.
        Object ret = executeMethod(
          "deleteExchangeRates",
          new Class[] {
            exchangeRateSetIdClass==null?exchangeRateSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID"):exchangeRateSetIdClass,
            stringClass==null?stringClass = loadClass("java.lang.String"):stringClass,
            deleteOptionsClass==null?deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions"):deleteOptionsClass,
            securityDtoClass==null?securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"):securityDtoClass
          },
          new Object[] {
            in0, in1, in2, in3
          },
          false);
                // A returned InvocationTargetException is re-thrown into the catch block so it is
                // unwrapped, and any other result is dropped.
                if(ret instanceof java.lang.reflect.InvocationTargetException) {
                    throw (java.lang.reflect.InvocationTargetException)ret;
                  }
      }
      catch (java.lang.reflect.InvocationTargetException refx) {
        // From here on the handling matches importExchangeRates step for step. Each method carries
        // its own copy of this block, so a change to the unwrapping rules has to be made in every
        // one of them.
        Throwable target = refx.getCause();
        if (target instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)target;
        }
        else if (target instanceof RuntimeException) {
          throw (RuntimeException)target;
        }
        else if (target instanceof Error) {
          throw (Error)target;
        }
        else if (target instanceof Exception) {
          // Logging and wrapping happen together, so every UnexpectedException raised by this
          // branch has a matching error entry in the log.
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        else {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
        }
      }
    }
    
        
        
    /**
     * This is the second deleteExchangeRates overload: the rates to remove are passed as an array
     * of ExchangeRateDTO instead of a string. A null or empty array is sent along unchanged, since
     * this class makes no check on it.
     */
    public void deleteExchangeRates (
      com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID in0,
      com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] in1,
      com.ralnoro.solutions.odcs.client.DeleteOptions in2,
      com.ralnoro.solutions.security.dto.SecurityDTO in3
    )
    
    throws java.rmi.RemoteException {           
      try {
        // Slot 1 holds the array type ExchangeRateDTO[], looked up by its binary name and cached
        // in exchangeRateDtoArrayClass. createExchangeRates, updateExchangeRates and
        // setExchangeRates share that field. Putting the element type here instead of the array
        // type would describe a different parameter list.
        Object ret = executeMethod(
          "deleteExchangeRates",
          new Class[] {
            exchangeRateSetIdClass==null?exchangeRateSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID"):exchangeRateSetIdClass,
            exchangeRateDtoArrayClass==null?exchangeRateDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;"):exchangeRateDtoArrayClass,
            deleteOptionsClass==null?deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions"):deleteOptionsClass,
            securityDtoClass==null?securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"):securityDtoClass
          },
          new Object[] {
            in0, in1, in2, in3
          },
          false);
                if(ret instanceof java.lang.reflect.InvocationTargetException) {
                    throw (java.lang.reflect.InvocationTargetException)ret;
                  }
      }
      catch (java.lang.reflect.InvocationTargetException refx) {
        Throwable target = refx.getCause();
        // The cause object is re-thrown after a cast, so no new exception is created on this path.
        if (target instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)target;
        }
        else if (target instanceof RuntimeException) {
          throw (RuntimeException)target;
        }
        else if (target instanceof Error) {
          throw (Error)target;
        }
        else if (target instanceof Exception) {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        else {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
        }
      }
    }
    
        
        
    /**
     * This is the third deleteExchangeRates overload, taking a set id, two MemberID values, delete
     * options and a security DTO. It is the only overload with five parameters, so its Class array
     * has one more slot than the other two.
     */
    public void deleteExchangeRates (
      com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID in0,
      com.ralnoro.solutions.odcs.client.model.MemberID in1,
      com.ralnoro.solutions.odcs.client.model.MemberID in2,
      com.ralnoro.solutions.odcs.client.DeleteOptions in3,
      com.ralnoro.solutions.security.dto.SecurityDTO in4
    )
    
    throws java.rmi.RemoteException {           
      try {
        // MemberID fills slots 1 and 2. Array elements are evaluated left to right. On a first
        // call the slot 1 expression loads and stores memberIdClass, and the slot 2 expression,
        // run right after, finds it set and reuses it, so both slots hold the same Class object.
        Object ret = executeMethod(
          "deleteExchangeRates",
          new Class[] {
            exchangeRateSetIdClass==null?exchangeRateSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID"):exchangeRateSetIdClass,
            memberIdClass==null?memberIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID"):memberIdClass,
            memberIdClass==null?memberIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID"):memberIdClass,
            deleteOptionsClass==null?deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions"):deleteOptionsClass,
            securityDtoClass==null?securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"):securityDtoClass
          },
          new Object[] {
            in0, in1, in2, in3, in4
          },
          false);
                // A void method: if no InvocationTargetException is seen, the call counts as done
                // and the result is discarded.
                if(ret instanceof java.lang.reflect.InvocationTargetException) {
                    throw (java.lang.reflect.InvocationTargetException)ret;
                  }
      }
      catch (java.lang.reflect.InvocationTargetException refx) {
        Throwable target = refx.getCause();
        if (target instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)target;
        }
        else if (target instanceof RuntimeException) {
          throw (RuntimeException)target;
        }
        else if (target instanceof Error) {
          throw (Error)target;
        }
        else if (target instanceof Exception) {
          // A checked cause other than RemoteException ends up here, is logged, and is wrapped in
          // an UnexpectedException.
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        else {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
        }
      }
    }
    
        
        
    /**
     * Sends new rates for one set and returns the array that executeMethod hands back, typed
     * ExchangeRateDTO[]. Its inputs match the array overload of deleteExchangeRates, except that
     * CreateOptions replaces DeleteOptions.
     */
    public com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] createExchangeRates (
      com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID in0,
      com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] in1,
      com.ralnoro.solutions.odcs.client.CreateOptions in2,
      com.ralnoro.solutions.security.dto.SecurityDTO in3
    )
    
    throws java.rmi.RemoteException {           
      try {
        // Only the operation name and the options type set this call apart from the array overload
        // of deleteExchangeRates. The other three Class slots come from the same cached fields.
        Object ret = executeMethod(
          "createExchangeRates",
          new Class[] {
            exchangeRateSetIdClass==null?exchangeRateSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID"):exchangeRateSetIdClass,
            exchangeRateDtoArrayClass==null?exchangeRateDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;"):exchangeRateDtoArrayClass,
            createOptionsClass==null?createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions"):createOptionsClass,
            securityDtoClass==null?securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"):securityDtoClass
          },
          new Object[] {
            in0, in1, in2, in3
          },
          false);
                // The InvocationTargetException test must come before the cast below. Otherwise a
                // returned failure would reach the cast and show up as a ClassCastException
                // instead of being unwrapped.
                if(ret instanceof java.lang.reflect.InvocationTargetException) {
                    throw (java.lang.reflect.InvocationTargetException)ret;
                  }
                // The cast turns the untyped result into the declared array. A null result passes
                // the cast and reaches the caller as null. A result of any other type makes the
                // cast throw ClassCastException, a RuntimeException that is not caught here, so it
                // leaves the method directly.
                return (com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[])ret;
                
      }
      catch (java.lang.reflect.InvocationTargetException refx) {
        // This block is reached only through the InvocationTargetException path, so a normal
        // result never arrives here.
        Throwable target = refx.getCause();
        if (target instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)target;
        }
        else if (target instanceof RuntimeException) {
          throw (RuntimeException)target;
        }
        else if (target instanceof Error) {
          throw (Error)target;
        }
        else if (target instanceof Exception) {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        else {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
        }
      }
    }
    
        
        
    /**
     * Creates several exchange rate sets in one call. in0 holds the set DTOs and in1 a
     * two-dimensional array of rate DTOs. This class passes both through without comparing their
     * lengths or checking for null rows.
     */
    public com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] createExchangeRateSets (
      com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] in0,
      com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[][] in1,
      com.ralnoro.solutions.odcs.client.CreateOptions in2,
      com.ralnoro.solutions.security.dto.SecurityDTO in3
    )
    
    throws java.rmi.RemoteException {           
      try {
        // Slot 1 uses a binary name with two leading brackets, which resolves to
        // ExchangeRateDTO[][]; one bracket would give the one-dimensional type used elsewhere. The
        // set-array and two-dimensional cache fields are shared with createExchangeRateGroup, so
        // whichever method runs first does those lookups.
        Object ret = executeMethod(
          "createExchangeRateSets",
          new Class[] {
            exchangeRateSetDtoArrayClass==null?exchangeRateSetDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;"):exchangeRateSetDtoArrayClass,
            exchangeRateDtoArrayArrayClass==null?exchangeRateDtoArrayArrayClass = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;"):exchangeRateDtoArrayArrayClass,
            createOptionsClass==null?createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions"):createOptionsClass,
            securityDtoClass==null?securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"):securityDtoClass
          },
          new Object[] {
            in0, in1, in2, in3
          },
          false);
                // As in the other methods, a returned InvocationTargetException is sent into the
                // catch before the cast can see it.
                if(ret instanceof java.lang.reflect.InvocationTargetException) {
                    throw (java.lang.reflect.InvocationTargetException)ret;
                  }
                // The result is returned as ExchangeRateSetDTO[]. The same cast rules as in
                // createExchangeRates apply: null passes through and any other type raises
                // ClassCastException.
                return (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[])ret;
                
      }
      catch (java.lang.reflect.InvocationTargetException refx) {
        Throwable target = refx.getCause();
        if (target instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)target;
        }
        else if (target instanceof RuntimeException) {
          throw (RuntimeException)target;
        }
        else if (target instanceof Error) {
          throw (Error)target;
        }
        else if (target instanceof Exception) {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        else {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
        }
      }
    }
    
        
        
    /**
     * Creates groups from an array of group DTOs. Unlike createExchangeRateGroup it carries no
     * sets or rates, so only three Class slots are needed.
     */
    public com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] createExchangeRateGroups (
      com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] in0,
      com.ralnoro.solutions.odcs.client.CreateOptions in1,
      com.ralnoro.solutions.security.dto.SecurityDTO in2
    )
    
    throws java.rmi.RemoteException {           
      try {
        // exchangeRateGroupDtoArrayClass holds the array form and is kept apart from
        // exchangeRateGroupDtoClass, which holds the single-object type. The two cannot stand in
        // for each other in a Class slot.
        Object ret = executeMethod(
          "createExchangeRateGroups",
          new Class[] {
            exchangeRateGroupDtoArrayClass==null?exchangeRateGroupDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;"):exchangeRateGroupDtoArrayClass,
            createOptionsClass==null?createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions"):createOptionsClass,
            securityDtoClass==null?securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"):securityDtoClass
          },
          new Object[] {
            in0, in1, in2
          },
          false);
                if(ret instanceof java.lang.reflect.InvocationTargetException) {
                    throw (java.lang.reflect.InvocationTargetException)ret;
                  }
                // The group array comes back cast to ExchangeRateGroupDTO[], with null passed
                // through.
                return (com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[])ret;
                
      }
      catch (java.lang.reflect.InvocationTargetException refx) {
        Throwable target = refx.getCause();
        if (target instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)target;
        }
        else if (target instanceof RuntimeException) {
          throw (RuntimeException)target;
        }
        else if (target instanceof Error) {
          throw (Error)target;
        }
        else if (target instanceof Exception) {
          // The logger is fetched on each failure, named after getClass(), so an instance of a
          // subclass logs under the subclass name.
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        else {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
        }
      }
    }
    
        
        
    /**
     * Creates one group together with its sets and their rates in a single call: the group DTO, an
     * array of set DTOs and a two-dimensional array of rate DTOs, followed by create options and
     * the security DTO. Unlike the plural createExchangeRateGroups, it returns a single
     * ExchangeRateGroupDTO instead of an array.
     */
    public com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO createExchangeRateGroup (
      com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO in0,
      com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] in1,
      com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[][] in2,
      com.ralnoro.solutions.odcs.client.CreateOptions in3,
      com.ralnoro.solutions.security.dto.SecurityDTO in4
    )
    
    throws java.rmi.RemoteException {           
      try {
        // Five Class slots match in0 to in4. The first is the single-object group type. Slots 1
        // and 2 reuse the array types that createExchangeRateSets caches, so whichever of the two
        // methods is called first does those lookups.
        Object ret = executeMethod(
          "createExchangeRateGroup",
          new Class[] {
            exchangeRateGroupDtoClass==null?exchangeRateGroupDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO"):exchangeRateGroupDtoClass,
            exchangeRateSetDtoArrayClass==null?exchangeRateSetDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;"):exchangeRateSetDtoArrayClass,
            exchangeRateDtoArrayArrayClass==null?exchangeRateDtoArrayArrayClass = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;"):exchangeRateDtoArrayArrayClass,
            createOptionsClass==null?createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions"):createOptionsClass,
            securityDtoClass==null?securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"):securityDtoClass
          },
          new Object[] {
            in0, in1, in2, in3, in4
          },
          false);
                if(ret instanceof java.lang.reflect.InvocationTargetException) {
                    throw (java.lang.reflect.InvocationTargetException)ret;
                  }
                // The result is cast to a single group DTO, and a null result is returned as null.
                return (com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO)ret;
                
      }
      catch (java.lang.reflect.InvocationTargetException refx) {
        Throwable target = refx.getCause();
        if (target instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)target;
        }
        else if (target instanceof RuntimeException) {
          throw (RuntimeException)target;
        }
        else if (target instanceof Error) {
          throw (Error)target;
        }
        else if (target instanceof Exception) {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        else {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
        }
      }
    }
    
        
        
    /**
     * Creates exchange rate types, which are sent and returned as MemberDTO arrays. Apart from the
     * options type, only the operation name separates this call from updateExchangeRateTypes.
     */
    public com.ralnoro.solutions.odcs.client.model.MemberDTO[] createExchangeRateTypes (
      com.ralnoro.solutions.odcs.client.model.MemberDTO[] in0,
      com.ralnoro.solutions.odcs.client.CreateOptions in1,
      com.ralnoro.solutions.security.dto.SecurityDTO in2
    )
    
    throws java.rmi.RemoteException {           
      try {
        // memberDtoArrayClass is filled by whichever of createExchangeRateTypes or
        // updateExchangeRateTypes runs first, and both reuse it after that.
        Object ret = executeMethod(
          "createExchangeRateTypes",
          new Class[] {
            memberDtoArrayClass==null?memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;"):memberDtoArrayClass,
            createOptionsClass==null?createOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions"):createOptionsClass,
            securityDtoClass==null?securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"):securityDtoClass
          },
          new Object[] {
            in0, in1, in2
          },
          false);
                if(ret instanceof java.lang.reflect.InvocationTargetException) {
                    throw (java.lang.reflect.InvocationTargetException)ret;
                  }
                // The returned value must be a MemberDTO[] or null. Anything else fails the cast
                // and leaves as an uncaught ClassCastException.
                return (com.ralnoro.solutions.odcs.client.model.MemberDTO[])ret;
                
      }
      catch (java.lang.reflect.InvocationTargetException refx) {
        Throwable target = refx.getCause();
        if (target instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)target;
        }
        else if (target instanceof RuntimeException) {
          throw (RuntimeException)target;
        }
        else if (target instanceof Error) {
          throw (Error)target;
        }
        else if (target instanceof Exception) {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        else {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
        }
      }
    }
    
        
        
    /**
     * This counterpart of createExchangeRateTypes sends UpdateOptions and has the same MemberDTO[]
     * shape in and out.
     */
    public com.ralnoro.solutions.odcs.client.model.MemberDTO[] updateExchangeRateTypes (
      com.ralnoro.solutions.odcs.client.model.MemberDTO[] in0,
      com.ralnoro.solutions.odcs.client.UpdateOptions in1,
      com.ralnoro.solutions.security.dto.SecurityDTO in2
    )
    
    throws java.rmi.RemoteException {           
      try {
        // updateOptionsClass is shared by all four update methods and stays null until one of them
        // is called.
        Object ret = executeMethod(
          "updateExchangeRateTypes",
          new Class[] {
            memberDtoArrayClass==null?memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;"):memberDtoArrayClass,
            updateOptionsClass==null?updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions"):updateOptionsClass,
            securityDtoClass==null?securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"):securityDtoClass
          },
          new Object[] {
            in0, in1, in2
          },
          false);
                if(ret instanceof java.lang.reflect.InvocationTargetException) {
                    throw (java.lang.reflect.InvocationTargetException)ret;
                  }
                // The returned array is cast back to MemberDTO[].
                return (com.ralnoro.solutions.odcs.client.model.MemberDTO[])ret;
                
      }
      catch (java.lang.reflect.InvocationTargetException refx) {
        Throwable target = refx.getCause();
        if (target instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)target;
        }
        else if (target instanceof RuntimeException) {
          throw (RuntimeException)target;
        }
        else if (target instanceof Error) {
          throw (Error)target;
        }
        else if (target instanceof Exception) {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        else {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
        }
      }
    }
    
        
        
    /**
     * Deletes exchange rate types identified by an array of MemberID. The array type is cached in
     * memberIdArrayClass, apart from memberIdClass, which holds the single MemberID type used by
     * one deleteExchangeRates overload.
     */
    public void deleteExchangeRateTypes (
      com.ralnoro.solutions.odcs.client.model.MemberID[] in0,
      com.ralnoro.solutions.odcs.client.DeleteOptions in1,
      com.ralnoro.solutions.security.dto.SecurityDTO in2
    )
    
    throws java.rmi.RemoteException {           
      try {
        // Three Class slots hold MemberID[], DeleteOptions and SecurityDTO, in the same order as
        // in0 to in2.
        Object ret = executeMethod(
          "deleteExchangeRateTypes",
          new Class[] {
            memberIdArrayClass==null?memberIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;"):memberIdArrayClass,
            deleteOptionsClass==null?deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions"):deleteOptionsClass,
            securityDtoClass==null?securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"):securityDtoClass
          },
          new Object[] {
            in0, in1, in2
          },
          false);
                if(ret instanceof java.lang.reflect.InvocationTargetException) {
                    throw (java.lang.reflect.InvocationTargetException)ret;
                  }
      }
      catch (java.lang.reflect.InvocationTargetException refx) {
        Throwable target = refx.getCause();
        if (target instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)target;
        }
        else if (target instanceof RuntimeException) {
          throw (RuntimeException)target;
        }
        else if (target instanceof Error) {
          throw (Error)target;
        }
        else if (target instanceof Exception) {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        else {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
        }
      }
    }
    
        
        
    /**
     * Copies rates between two sets, both given as ExchangeRateSetID. Both parameters share one
     * type, so the Class array cannot tell them apart and only their position carries meaning.
     * Swapping in0 and in1 at a call site compiles without complaint.
     */
    public void copyExchangeRates (
      com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID in0,
      com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID in1,
      com.ralnoro.solutions.odcs.client.CopyOptions in2,
      com.ralnoro.solutions.security.dto.SecurityDTO in3
    )
    
    throws java.rmi.RemoteException {           
      try {
        // The same exchangeRateSetIdClass fills slots 0 and 1. On a first call the left slot does
        // the lookup and the right one finds it already cached.
        Object ret = executeMethod(
          "copyExchangeRates",
          new Class[] {
            exchangeRateSetIdClass==null?exchangeRateSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID"):exchangeRateSetIdClass,
            exchangeRateSetIdClass==null?exchangeRateSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID"):exchangeRateSetIdClass,
            copyOptionsClass==null?copyOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CopyOptions"):copyOptionsClass,
            securityDtoClass==null?securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"):securityDtoClass
          },
          new Object[] {
            in0, in1, in2, in3
          },
          false);
                // Nothing is returned on success, so only the InvocationTargetException case has
                // any effect here.
                if(ret instanceof java.lang.reflect.InvocationTargetException) {
                    throw (java.lang.reflect.InvocationTargetException)ret;
                  }
      }
      catch (java.lang.reflect.InvocationTargetException refx) {
        Throwable target = refx.getCause();
        if (target instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)target;
        }
        else if (target instanceof RuntimeException) {
          throw (RuntimeException)target;
        }
        else if (target instanceof Error) {
          throw (Error)target;
        }
        else if (target instanceof Exception) {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        else {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
        }
      }
    }
    
        
        
    /**
     * Copies a group given by its id, with a group DTO as the second argument, and returns the
     * resulting group DTO. It is the only method that uses exchangeRateGroupIdClass, the single-id
     * type.
     */
    public com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO copyExchangeRateGroup (
      com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID in0,
      com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO in1,
      com.ralnoro.solutions.odcs.client.CopyOptions in2,
      com.ralnoro.solutions.security.dto.SecurityDTO in3
    )
    
    throws java.rmi.RemoteException {           
      try {
        // CopyOptions is cached in copyOptionsClass, which this method shares with
        // copyExchangeRates.
        Object ret = executeMethod(
          "copyExchangeRateGroup",
          new Class[] {
            exchangeRateGroupIdClass==null?exchangeRateGroupIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID"):exchangeRateGroupIdClass,
            exchangeRateGroupDtoClass==null?exchangeRateGroupDtoClass = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO"):exchangeRateGroupDtoClass,
            copyOptionsClass==null?copyOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.CopyOptions"):copyOptionsClass,
            securityDtoClass==null?securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"):securityDtoClass
          },
          new Object[] {
            in0, in1, in2, in3
          },
          false);
                if(ret instanceof java.lang.reflect.InvocationTargetException) {
                    throw (java.lang.reflect.InvocationTargetException)ret;
                  }
                // The result is cast to one ExchangeRateGroupDTO, not an array.
                return (com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO)ret;
                
      }
      catch (java.lang.reflect.InvocationTargetException refx) {
        Throwable target = refx.getCause();
        if (target instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)target;
        }
        else if (target instanceof RuntimeException) {
          throw (RuntimeException)target;
        }
        else if (target instanceof Error) {
          throw (Error)target;
        }
        else if (target instanceof Exception) {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        else {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
        }
      }
    }
    
        
        
    /**
     * Updates rates within one set. It has the same argument shape as createExchangeRates but
     * sends UpdateOptions and returns nothing.
     */
    public void updateExchangeRates (
      com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID in0,
      com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] in1,
      com.ralnoro.solutions.odcs.client.UpdateOptions in2,
      com.ralnoro.solutions.security.dto.SecurityDTO in3
    )
    
    throws java.rmi.RemoteException {           
      try {
        Object ret = executeMethod(
          "updateExchangeRates",
          new Class[] {
            exchangeRateSetIdClass==null?exchangeRateSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID"):exchangeRateSetIdClass,
            exchangeRateDtoArrayClass==null?exchangeRateDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;"):exchangeRateDtoArrayClass,
            updateOptionsClass==null?updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions"):updateOptionsClass,
            securityDtoClass==null?securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"):securityDtoClass
          },
          new Object[] {
            in0, in1, in2, in3
          },
          false);
                if(ret instanceof java.lang.reflect.InvocationTargetException) {
                    throw (java.lang.reflect.InvocationTargetException)ret;
                  }
      }
      catch (java.lang.reflect.InvocationTargetException refx) {
        Throwable target = refx.getCause();
        if (target instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)target;
        }
        else if (target instanceof RuntimeException) {
          throw (RuntimeException)target;
        }
        else if (target instanceof Error) {
          throw (Error)target;
        }
        else if (target instanceof Exception) {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        else {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
        }
      }
    }
    
        
        
    /**
     * Sends a set id and an array of rates with no options argument. Only three Class slots are
     * filled, and SecurityDTO moves to slot 2.
     */
    public void setExchangeRates (
      com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID in0,
      com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] in1,
      com.ralnoro.solutions.security.dto.SecurityDTO in2
    )
    
    throws java.rmi.RemoteException {           
      try {
        // The operation name differs from updateExchangeRates, and there is no options slot, so
        // the two calls have different parameter lists even though their first two types match.
        Object ret = executeMethod(
          "setExchangeRates",
          new Class[] {
            exchangeRateSetIdClass==null?exchangeRateSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID"):exchangeRateSetIdClass,
            exchangeRateDtoArrayClass==null?exchangeRateDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;"):exchangeRateDtoArrayClass,
            securityDtoClass==null?securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"):securityDtoClass
          },
          new Object[] {
            in0, in1, in2
          },
          false);
                if(ret instanceof java.lang.reflect.InvocationTargetException) {
                    throw (java.lang.reflect.InvocationTargetException)ret;
                  }
      }
      catch (java.lang.reflect.InvocationTargetException refx) {
        Throwable target = refx.getCause();
        if (target instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)target;
        }
        else if (target instanceof RuntimeException) {
          throw (RuntimeException)target;
        }
        else if (target instanceof Error) {
          throw (Error)target;
        }
        else if (target instanceof Exception) {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        else {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
        }
      }
    }
    
        
        
    /**
     * Updates an array of set DTOs and returns the array that comes back, cast to
     * ExchangeRateSetDTO[].
     */
    public com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] updateExchangeRateSets (
      com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] in0,
      com.ralnoro.solutions.odcs.client.UpdateOptions in1,
      com.ralnoro.solutions.security.dto.SecurityDTO in2
    )
    
    throws java.rmi.RemoteException {           
      try {
        // This call reuses exchangeRateSetDtoArrayClass, the same cache field as the create
        // methods that take set arrays.
        Object ret = executeMethod(
          "updateExchangeRateSets",
          new Class[] {
            exchangeRateSetDtoArrayClass==null?exchangeRateSetDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;"):exchangeRateSetDtoArrayClass,
            updateOptionsClass==null?updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions"):updateOptionsClass,
            securityDtoClass==null?securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"):securityDtoClass
          },
          new Object[] {
            in0, in1, in2
          },
          false);
                if(ret instanceof java.lang.reflect.InvocationTargetException) {
                    throw (java.lang.reflect.InvocationTargetException)ret;
                  }
                return (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[])ret;
                
      }
      catch (java.lang.reflect.InvocationTargetException refx) {
        Throwable target = refx.getCause();
        if (target instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)target;
        }
        else if (target instanceof RuntimeException) {
          throw (RuntimeException)target;
        }
        else if (target instanceof Error) {
          throw (Error)target;
        }
        else if (target instanceof Exception) {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        else {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
        }
      }
    }
    
        
        
    /**
     * Updates an array of group DTOs with UpdateOptions and returns the group array that comes
     * back.
     */
    public com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] updateExchangeRateGroups (
      com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] in0,
      com.ralnoro.solutions.odcs.client.UpdateOptions in1,
      com.ralnoro.solutions.security.dto.SecurityDTO in2
    )
    
    throws java.rmi.RemoteException {           
      try {
        Object ret = executeMethod(
          "updateExchangeRateGroups",
          new Class[] {
            exchangeRateGroupDtoArrayClass==null?exchangeRateGroupDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;"):exchangeRateGroupDtoArrayClass,
            updateOptionsClass==null?updateOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions"):updateOptionsClass,
            securityDtoClass==null?securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"):securityDtoClass
          },
          new Object[] {
            in0, in1, in2
          },
          false);
                // This method returns a value, so unlike the void methods the result goes on to
                // the cast below once this test passes.
                if(ret instanceof java.lang.reflect.InvocationTargetException) {
                    throw (java.lang.reflect.InvocationTargetException)ret;
                  }
                return (com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[])ret;
                
      }
      catch (java.lang.reflect.InvocationTargetException refx) {
        Throwable target = refx.getCause();
        if (target instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)target;
        }
        else if (target instanceof RuntimeException) {
          throw (RuntimeException)target;
        }
        else if (target instanceof Error) {
          throw (Error)target;
        }
        else if (target instanceof Exception) {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        else {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
        }
      }
    }
    
        
        
    /**
     * Deletes several sets by id. ExchangeRateSetID[] is cached in exchangeRateSetIdArrayClass, a
     * field separate from the single-id exchangeRateSetIdClass used by the other set methods.
     */
    public void deleteExchangeRateSets (
      com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID[] in0,
      com.ralnoro.solutions.odcs.client.DeleteOptions in1,
      com.ralnoro.solutions.security.dto.SecurityDTO in2
    )
    
    throws java.rmi.RemoteException {           
      try {
        Object ret = executeMethod(
          "deleteExchangeRateSets",
          new Class[] {
            exchangeRateSetIdArrayClass==null?exchangeRateSetIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;"):exchangeRateSetIdArrayClass,
            deleteOptionsClass==null?deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions"):deleteOptionsClass,
            securityDtoClass==null?securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"):securityDtoClass
          },
          new Object[] {
            in0, in1, in2
          },
          false);
                // If no InvocationTargetException is seen, the call counts as done and the result
                // is discarded.
                if(ret instanceof java.lang.reflect.InvocationTargetException) {
                    throw (java.lang.reflect.InvocationTargetException)ret;
                  }
      }
      catch (java.lang.reflect.InvocationTargetException refx) {
        Throwable target = refx.getCause();
        if (target instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)target;
        }
        else if (target instanceof RuntimeException) {
          throw (RuntimeException)target;
        }
        else if (target instanceof Error) {
          throw (Error)target;
        }
        else if (target instanceof Exception) {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        else {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
        }
      }
    }
    
        
        
    /**
     * Deletes groups by an array of group ids, whose type is cached in
     * exchangeRateGroupIdArrayClass and used only by this method.
     */
    public void deleteExchangeRateGroups (
      com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID[] in0,
      com.ralnoro.solutions.odcs.client.DeleteOptions in1,
      com.ralnoro.solutions.security.dto.SecurityDTO in2
    )
    
    throws java.rmi.RemoteException {           
      try {
        Object ret = executeMethod(
          "deleteExchangeRateGroups",
          new Class[] {
            exchangeRateGroupIdArrayClass==null?exchangeRateGroupIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;"):exchangeRateGroupIdArrayClass,
            deleteOptionsClass==null?deleteOptionsClass = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions"):deleteOptionsClass,
            securityDtoClass==null?securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"):securityDtoClass
          },
          new Object[] {
            in0, in1, in2
          },
          false);
                if(ret instanceof java.lang.reflect.InvocationTargetException) {
                    throw (java.lang.reflect.InvocationTargetException)ret;
                  }
      }
      catch (java.lang.reflect.InvocationTargetException refx) {
        Throwable target = refx.getCause();
        if (target instanceof java.rmi.RemoteException) {
          throw (java.rmi.RemoteException)target;
        }
        else if (target instanceof RuntimeException) {
          throw (RuntimeException)target;
        }
        else if (target instanceof Error) {
          throw (Error)target;
        }
        else if (target instanceof Exception) {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)target);
        }
        else {
          org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", target);
          throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + target.getMessage());
        }
      }
    }
    
        
    /**
     * These fields form a cache of parameter types, one field per distinct type. Each starts null,
     * is set the first time any method needs that type, and is then shared by every instance and
     * every method. Being static, the fields are not part of an instance's serialized form, so a
     * deserialized proxy uses whatever values the class already holds.
     */
    static Class exchangeRateSetIdClass;
    /**
     * Only importExchangeRates and the string overload of deleteExchangeRates read this field.
     */
    static Class stringClass;
    static Class createOptionsClass;
    /**
     * Every method passes SecurityDTO as its last parameter, so the first call to any method fills
     * this field.
     */
    static Class securityDtoClass;
    static Class deleteOptionsClass;
    /**
     * Holds ExchangeRateDTO[], found by its binary array name instead of the element type.
     */
    static Class exchangeRateDtoArrayClass;
    /**
     * Holds the single MemberID type, used twice in one deleteExchangeRates call;
     * memberIdArrayClass holds the array form.
     */
    static Class memberIdClass;
    static Class exchangeRateSetDtoArrayClass;
    /**
     * Holds the two-dimensional ExchangeRateDTO[][] type.
     */
    static Class exchangeRateDtoArrayArrayClass;
    static Class exchangeRateGroupDtoArrayClass;
    static Class exchangeRateGroupDtoClass;
    static Class memberDtoArrayClass;
    static Class updateOptionsClass;
    static Class memberIdArrayClass;
    /**
     * Both copy methods use this field.
     */
    static Class copyOptionsClass;
    static Class exchangeRateGroupIdClass;
    static Class exchangeRateSetIdArrayClass;
    /**
     * If loadClass fails for a type, its field stays null, so the next call that needs that type
     * tries the lookup again.
     */
    static Class exchangeRateGroupIdArrayClass;
    
    /**
     * Looks up a class by name with the one-argument Class.forName, which uses the class loader
     * that loaded this class and initializes the class it finds. It is called only from the cache
     * expressions above, and once per field as long as the lookup succeeds.
     */
    static Class loadClass(String className) {
        try {
      // Array types must be given in binary form here. For example,
      // "[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;" resolves to MemberDTO[].
      return Class.forName(className);
        }
        catch (ClassNotFoundException cnfx) {
      // The checked ClassNotFoundException becomes an Error, so the lookups can sit inside array
      // initializers in methods that declare only RemoteException. Only the message is carried
      // over; the original exception is not attached as a cause.
      throw new NoClassDefFoundError(cnfx.getMessage());
        }
    }

    }
