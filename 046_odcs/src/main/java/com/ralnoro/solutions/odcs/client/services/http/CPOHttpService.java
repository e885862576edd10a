/*
 * Forwards each CPO business call to a remote service through the inherited executeMethod, passing
 * the remote method name, a Class array of declared parameter types and an Object array of
 * argument values. The result is either the answer, cast to the method's return type, or an
 * InvocationTargetException. That exception is thrown into the method's own catch and unwrapped,
 * so the remote cause reaches the caller as a RemoteException, RuntimeException or Error. Any
 * other checked cause is logged and wrapped in UnexpectedException, which keeps every method
 * within its single declared RemoteException. The two overloads of getAssociations and of
 * getRelationsClosure send the same name string and differ only in their type arrays.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.finance.POCAssociations;
import com.ralnoro.solutions.odcs.client.services.CPO;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import org.apache.log4j.Logger;

/** 
 * The Delegator/Proxy for the EJB CPO Service, 
 * which realizes the business interface CPO.
 */
public class CPOHttpService extends WebServiceBaseDelegate implements CPO, Serializable {
  
  /**
   * Holds no state of its own; all set-up is the three strings handed to the base delegate.
   */
  public CPOHttpService()  {
  
    // Passes a service path, the fully qualified name of the CPO home interface as a plain string,
    // and a label, so a renamed home class is not caught by the compiler here.
    super ( "sas/solutions/odcs/CPO", "com.ralnoro.solutions.odcs.client.services.ejb.CPOHome", "ODCS for Sol WebServices 5.1" );
        
  } // CPOHttpService()
 		    
  /** 
   * Obtain POCFactors for a given set of Dimensions and Facts, for a specific Cube.
   * @param vCubeID VCubeID of the cube
   * @param selectors DimensionIDs of interest
   * @param factDTOs Facts of interest
   * @param context SecurityContext for session
   * @return POCFactors for the set of Dimensions and Facts  
   */
  public POCFactors getAssociations( com.ralnoro.solutions.odcs.client.model.VCubeID vCubeID, com.ralnoro.solutions.odcs.client.model.DimensionID[] selectors, com.ralnoro.solutions.odcs.client.model.FactDTO[] factDTOs, com.ralnoro.svcs.authentication.client.SecurityContext context )
    throws 
      RemoteException {  
    try {
      // Entries must line up one for one with paramValues below; because both remote overloads are
      // called getAssociations, these four types are what distinguish this request from the
      // fact-set variant.
      Class [] paramTypes = { com.ralnoro.solutions.odcs.client.model.VCubeID.class, com.ralnoro.solutions.odcs.client.model.DimensionID[].class, com.ralnoro.solutions.odcs.client.model.FactDTO[].class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
      Object [] paramValues = { vCubeID, selectors, factDTOs, context };
      
      // The returned object may itself be an InvocationTargetException, which is why it is tested
      // before any cast is attempted.
      Object returnValue = super.executeMethod( "getAssociations", paramTypes, paramValues, false );
      if ( returnValue instanceof InvocationTargetException ) {
        // Throwing it here routes a returned failure into the catch below, so the unwrapping logic
        // lives in one place per method.
        throw (InvocationTargetException) returnValue;
      } else {
        // A null result passes the cast and reaches the caller as null; a value of any other type
        // fails here with ClassCastException.
        return ( POCFactors ) returnValue;
      }
	} catch ( InvocationTargetException ite ) {
	  // getCause gives the exception raised by the remote method; the branches below test it from
	  // the most specific type to the most general.
	  Throwable returnValue = ite.getCause();
	  // Must stay ahead of the generic Exception branch: RemoteException is an Exception too and
	  // would otherwise be wrapped a second time instead of passing through unchanged.
	  if ( returnValue instanceof RemoteException ) {
	    throw ( RemoteException ) returnValue;	    		
	  } else if ( returnValue instanceof RuntimeException ) {
	    // Unchecked causes need no throws declaration, so they are rethrown exactly as received.
	    throw ( RuntimeException ) returnValue;
	  } else if ( returnValue instanceof Error ) {
	    throw ( Error ) returnValue;
	  } else if ( returnValue instanceof Exception ) {
 		// Only a checked exception other than RemoteException gets here; it is logged with its
 		// stack trace before being wrapped.
 		Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", returnValue );
        // UnexpectedException is a subclass of RemoteException, so this satisfies the throws
        // clause while keeping the original exception reachable as the cause.
        throw new UnexpectedException ( "Only errors, runtime exceptions or declared exceptions should occur.", ( Exception ) returnValue );
 	  } else {
 		// Covers a Throwable that is neither an Exception nor an Error; UnexpectedException
 		// accepts only an Exception as cause, so just the message text is carried over.
 		org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", returnValue );
 	    throw new UnexpectedException ( "Only errors, runtime exceptions or declared exceptions should occur." + returnValue.getMessage() );
 	  }      
    } // catch
	  
  } // getAssociations()
 		    
  /** 
   * Obtain POCFactors for a specific FactSet of a Cube.
   * @param vCubeID VCubeID of the cube
   * @param factSetID FactSetID of the fact set
   * @param context SecurityContext for session
   * @return POCFactors for the fact set  
   */
  public POCFactors getAssociations( com.ralnoro.solutions.odcs.client.model.VCubeID vCubeID, com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, com.ralnoro.svcs.authentication.client.SecurityContext context )
    throws 
      RemoteException {  
    try {
      // Three entries with FactSetID in the middle slot; this type list is what selects the
      // fact-set form of getAssociations on the remote side of the call.
      Class [] paramTypes = { com.ralnoro.solutions.odcs.client.model.VCubeID.class, com.ralnoro.solutions.odcs.client.model.FactSetID.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
      Object [] paramValues = { vCubeID, factSetID, context };
      
      Object returnValue = super.executeMethod( "getAssociations", paramTypes, paramValues, false );
      if ( returnValue instanceof InvocationTargetException ) {
        throw (InvocationTargetException) returnValue;
      } else {
        // Same cast rule as the other overload: null is returned as is and a foreign type raises
        // ClassCastException.
        return ( POCFactors ) returnValue;
      }
	} catch ( InvocationTargetException ite ) {
	  // Cause handling matches the four-argument overload; keep the branch order identical in both
	  // if either is changed.
	  Throwable returnValue = ite.getCause();
	  if ( returnValue instanceof RemoteException ) {
	    throw ( RemoteException ) returnValue;	    		
	  } else if ( returnValue instanceof RuntimeException ) {
	    throw ( RuntimeException ) returnValue;
	  } else if ( returnValue instanceof Error ) {
	    throw ( Error ) returnValue;
	  } else if ( returnValue instanceof Exception ) {
 		Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", returnValue );
        throw new UnexpectedException ( "Only errors, runtime exceptions or declared exceptions should occur.", ( Exception ) returnValue );
 	  } else {
 		org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", returnValue );
 	    throw new UnexpectedException ( "Only errors, runtime exceptions or declared exceptions should occur." + returnValue.getMessage() );
 	  }      
    } // catch
	  
  } // getAssociations()
 		    
  /** 
   * Obtain POCAssociations for a given set of Dimensions and Facts.
   * 
   * @param vCubeID VCubeID of the cube
   * @param selectors DimensionIDs of interest
   * @param factDTOs Facts of interest
   * @param context SecurityContext for session
   * @return POCAssociations for the set of Dimensions and Facts  
   */
  public POCAssociations getRelationsClosure( com.ralnoro.solutions.odcs.client.model.VCubeID vCubeID, com.ralnoro.solutions.odcs.client.model.DimensionID[] selectors, com.ralnoro.solutions.odcs.client.model.FactDTO[] factDTOs, com.ralnoro.svcs.authentication.client.SecurityContext context )
    throws 
      RemoteException {  
    try {
      // Same argument shape as the four-argument getAssociations, but a different remote name and
      // a POCAssociations result instead of POCFactors.
      Class [] paramTypes = { com.ralnoro.solutions.odcs.client.model.VCubeID.class, com.ralnoro.solutions.odcs.client.model.DimensionID[].class, com.ralnoro.solutions.odcs.client.model.FactDTO[].class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
      Object [] paramValues = { vCubeID, selectors, factDTOs, context };
      
      // Only the name string ties this call to getRelationsClosure, so a misspelling compiles and
      // fails only at run time.
      Object returnValue = super.executeMethod( "getRelationsClosure", paramTypes, paramValues, false );
      if ( returnValue instanceof InvocationTargetException ) {
        throw (InvocationTargetException) returnValue;
      } else {
        // Cast to POCAssociations; a null result is passed back as null.
        return ( POCAssociations ) returnValue;
      }
	} catch ( InvocationTargetException ite ) {
	  Throwable returnValue = ite.getCause();
	  if ( returnValue instanceof RemoteException ) {
	    throw ( RemoteException ) returnValue;	    		
	  } else if ( returnValue instanceof RuntimeException ) {
	    throw ( RuntimeException ) returnValue;
	  } else if ( returnValue instanceof Error ) {
	    throw ( Error ) returnValue;
	  } else if ( returnValue instanceof Exception ) {
 		Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", returnValue );
        throw new UnexpectedException ( "Only errors, runtime exceptions or declared exceptions should occur.", ( Exception ) returnValue );
 	  } else {
 		org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", returnValue );
 	    throw new UnexpectedException ( "Only errors, runtime exceptions or declared exceptions should occur." + returnValue.getMessage() );
 	  }      
    } // catch
	  
  } // getRelationsClosure()
 		    
  /** 
   * Obtain POCAssociations for a specific FactSet of a Cube.
   * 
   * @param vCubeID VCubeID of the cube
   * @param factSetID FactSetID of the fact set
   * @param context SecurityContext for session
   * @return POCAssociations for the fact set  
   */
  public POCAssociations getRelationsClosure( com.ralnoro.solutions.odcs.client.model.VCubeID vCubeID, com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, com.ralnoro.svcs.authentication.client.SecurityContext context )
    throws 
      RemoteException {  
    try {
      // FactSetID in the second slot picks the fact-set overload of getRelationsClosure, mirroring
      // the getAssociations pair above.
      Class [] paramTypes = { com.ralnoro.solutions.odcs.client.model.VCubeID.class, com.ralnoro.solutions.odcs.client.model.FactSetID.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
      Object [] paramValues = { vCubeID, factSetID, context };
      
      Object returnValue = super.executeMethod( "getRelationsClosure", paramTypes, paramValues, false );
      if ( returnValue instanceof InvocationTargetException ) {
        throw (InvocationTargetException) returnValue;
      } else {
        // A result of the wrong type fails here rather than in the caller.
        return ( POCAssociations ) returnValue;
      }
	} catch ( InvocationTargetException ite ) {
	  Throwable returnValue = ite.getCause();
	  if ( returnValue instanceof RemoteException ) {
	    throw ( RemoteException ) returnValue;	    		
	  } else if ( returnValue instanceof RuntimeException ) {
	    throw ( RuntimeException ) returnValue;
	  } else if ( returnValue instanceof Error ) {
	    throw ( Error ) returnValue;
	  } else if ( returnValue instanceof Exception ) {
 		Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", returnValue );
        throw new UnexpectedException ( "Only errors, runtime exceptions or declared exceptions should occur.", ( Exception ) returnValue );
 	  } else {
 		org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", returnValue );
 	    throw new UnexpectedException ( "Only errors, runtime exceptions or declared exceptions should occur." + returnValue.getMessage() );
 	  }      
    } // catch
	  
  } // getRelationsClosure()
 		    
  /** 
   * Obtain the POCFactors for a VCube.  
   * 
   * @param vCubeID VCubeID of the cube
   * @param context SecurityContext for session
   * @return POCFactors of the cube  
   */
  public POCFactors getPOCFactors( com.ralnoro.solutions.odcs.client.model.VCubeID vCubeID, com.ralnoro.svcs.authentication.client.SecurityContext context )
    throws 
      RemoteException {  
    try {
      // Two entries only, the cube ID and the context, since getPOCFactors takes no selectors or
      // fact set.
      Class [] paramTypes = { com.ralnoro.solutions.odcs.client.model.VCubeID.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
      Object [] paramValues = { vCubeID, context };
      
      Object returnValue = super.executeMethod( "getPOCFactors", paramTypes, paramValues, false );
      if ( returnValue instanceof InvocationTargetException ) {
        throw (InvocationTargetException) returnValue;
      } else {
        // The POCFactors comes straight from the remote result with no local processing or
        // caching.
        return ( POCFactors ) returnValue;
      }
	} catch ( InvocationTargetException ite ) {
	  // Same ordered unwrapping as the other methods: RemoteException, then RuntimeException, then
	  // Error, then any other Exception, then everything else.
	  Throwable returnValue = ite.getCause();
	  if ( returnValue instanceof RemoteException ) {
	    throw ( RemoteException ) returnValue;	    		
	  } else if ( returnValue instanceof RuntimeException ) {
	    throw ( RuntimeException ) returnValue;
	  } else if ( returnValue instanceof Error ) {
	    throw ( Error ) returnValue;
	  } else if ( returnValue instanceof Exception ) {
 		Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", returnValue );
        throw new UnexpectedException ( "Only errors, runtime exceptions or declared exceptions should occur.", ( Exception ) returnValue );
 	  } else {
 		org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", returnValue );
 	    throw new UnexpectedException ( "Only errors, runtime exceptions or declared exceptions should occur." + returnValue.getMessage() );
 	  }      
    } // catch
	  
  } // getPOCFactors()
    

  
} // CPOHttpService
