/*
 * Forwards cache administration calls to a remote service through the inherited executeMethod.
 * Each method sends its own name with a one-element type array and a one-element value array
 * holding only the SecurityContext. The answer is either a result or an InvocationTargetException
 * that is thrown into the method's catch and unwrapped. Remote, runtime and error causes pass
 * through unchanged, and other checked causes are logged and wrapped in UnexpectedException. Only
 * getStats returns data; the four void methods inspect the result only to detect a failure.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.CacheStatsDTO;
import com.ralnoro.solutions.odcs.client.services.CacheManager;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import org.apache.log4j.Logger;

/** 
 * The Delegator/Proxy for the EJB CacheManager Service, 
 * which realizes the business interface CacheManager.
 */
public class CacheManagerHttpService extends WebServiceBaseDelegate implements CacheManager, Serializable {
  
  /**
   * Holds no fields; everything the calls depend on is set up by the superclass from the three
   * strings.
   */
  public CacheManagerHttpService()  {
  
    // The second argument names the CacheManager home interface as a string, so it is checked only
    // when the base delegate uses it, not at compile time.
    super ( "sas/solutions/odcs/CacheManager", "com.ralnoro.solutions.odcs.client.services.ejb.CacheManagerHome", "ODCS for Sol WebServices 5.1" );
        
  } // CacheManagerHttpService()
 		    
  /** 
   * Invoke gc on the remote CacheManager service
   * @param context  client security context
   */
  public void gc( com.ralnoro.svcs.authentication.client.SecurityContext context )
    throws 
      RemoteException {  
    try {
      // All five methods here build identical arrays around the SecurityContext; the method name
      // string passed to executeMethod is the only thing that tells them apart.
      Class [] paramTypes = { com.ralnoro.svcs.authentication.client.SecurityContext.class };
      Object [] paramValues = { context };
      
      // A typo in this name compiles cleanly and surfaces only when the remote call is made.
      Object returnValue = super.executeMethod( "gc", paramTypes, paramValues, false );
      if ( returnValue instanceof InvocationTargetException ) {
        // Rethrowing inside the try hands the failure to the catch below for unwrapping.
        throw (InvocationTargetException) returnValue;
      }
	} catch ( InvocationTargetException ite ) {
	  // The cause is the exception the remote gc raised; the branches below test it in order from
	  // most to least specific.
	  Throwable returnValue = ite.getCause();
	  // Tested before the generic Exception branch so that an existing RemoteException is rethrown
	  // unchanged rather than wrapped.
	  if ( returnValue instanceof RemoteException ) {
	    throw ( RemoteException ) returnValue;	    		
	  } else if ( returnValue instanceof RuntimeException ) {
	    throw ( RuntimeException ) returnValue;
	  } else if ( returnValue instanceof Error ) {
	    throw ( Error ) returnValue;
	  } else if ( returnValue instanceof Exception ) {
 		Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", returnValue );
        // UnexpectedException extends RemoteException, so an undeclared checked cause still fits
        // the throws clause and stays reachable through getCause.
        throw new UnexpectedException ( "Only errors, runtime exceptions or declared exceptions should occur.", ( Exception ) returnValue );
 	  } else {
 		org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", returnValue );
 	    // Reached only by a Throwable that is neither Exception nor Error, which
 	    // UnexpectedException cannot hold as a cause, so only its message is kept.
 	    throw new UnexpectedException ( "Only errors, runtime exceptions or declared exceptions should occur." + returnValue.getMessage() );
 	  }      
    } // catch
  } // gc()
 		    
  /** 
   * Clear the caches of the remote CacheManager service
   * @param context  client security context
   */
  public void clearCaches( com.ralnoro.svcs.authentication.client.SecurityContext context )
    throws 
      RemoteException {  
    try {
      Class [] paramTypes = { com.ralnoro.svcs.authentication.client.SecurityContext.class };
      Object [] paramValues = { context };
      
      // Like gc, any non-failure result, including null, is ignored and the method returns
      // normally.
      Object returnValue = super.executeMethod( "clearCaches", paramTypes, paramValues, false );
      if ( returnValue instanceof InvocationTargetException ) {
        throw (InvocationTargetException) returnValue;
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
  } // clearCaches()
 		    
  /** 
   * Get cache stats from the remote CacheManager service
   * @param context  client security context
   */
  public CacheStatsDTO[] getStats( com.ralnoro.svcs.authentication.client.SecurityContext context )
    throws 
      RemoteException {  
    try {
      Class [] paramTypes = { com.ralnoro.svcs.authentication.client.SecurityContext.class };
      Object [] paramValues = { context };
      
      // The only method in this class whose remote result is handed back to the caller.
      Object returnValue = super.executeMethod( "getStats", paramTypes, paramValues, false );
      if ( returnValue instanceof InvocationTargetException ) {
        throw (InvocationTargetException) returnValue;
      } else {
        // Casts to an array type; a null result is returned as null, and an array of another
        // component type fails with ClassCastException.
        return ( CacheStatsDTO[] ) returnValue;
      }
	} catch ( InvocationTargetException ite ) {
	  // Same ordered unwrapping as the void methods above.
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
	  
  } // getStats()
 		    
  /** 
   * Invoke oom on the remote CacheManager service
   * @param context  client security context
   */
  public void oom( com.ralnoro.svcs.authentication.client.SecurityContext context )
    throws 
      RemoteException {  
    try {
      Class [] paramTypes = { com.ralnoro.svcs.authentication.client.SecurityContext.class };
      Object [] paramValues = { context };
      
      // Sent with the same single SecurityContext argument as the other methods; nothing is
      // returned to the caller.
      Object returnValue = super.executeMethod( "oom", paramTypes, paramValues, false );
      if ( returnValue instanceof InvocationTargetException ) {
        throw (InvocationTargetException) returnValue;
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
  } // oom()
 		    
  /** 
   * Clear the cache stats of the remote CacheManager service
   * @param context  client security context
   */
  public void clearStats( com.ralnoro.svcs.authentication.client.SecurityContext context )
    throws 
      RemoteException {  
    try {
      Class [] paramTypes = { com.ralnoro.svcs.authentication.client.SecurityContext.class };
      Object [] paramValues = { context };
      
      // As with the other void methods, a non-failure result is discarded and the method completes
      // normally.
      Object returnValue = super.executeMethod( "clearStats", paramTypes, paramValues, false );
      if ( returnValue instanceof InvocationTargetException ) {
        throw (InvocationTargetException) returnValue;
      }
	} catch ( InvocationTargetException ite ) {
	  // Cause handling is the same across all five methods; keep the branch order in step if any
	  // of them is edited.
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
  } // clearStats()

  
} // CacheManagerHttpService
