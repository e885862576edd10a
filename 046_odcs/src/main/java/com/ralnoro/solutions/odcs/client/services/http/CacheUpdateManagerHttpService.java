/*
 * Forwards fireEvents, with a cube identifier string and a list of changes, to a remote service
 * through the inherited executeMethod. Unlike the other delegates, it passes no SecurityContext. A
 * returned InvocationTargetException is unwrapped the same way as elsewhere: remote, runtime and
 * error causes are rethrown, and other checked causes are logged and wrapped in
 * UnexpectedException.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.services.CacheUpdateManager;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import org.apache.log4j.Logger;

/** 
 * The Delegator/Proxy for the EJB CacheUpdateManager Service, 
 * which realizes the business interface CacheUpdateManager.
 */
public class CacheUpdateManagerHttpService extends WebServiceBaseDelegate implements CacheUpdateManager, Serializable {
  
  /**
   * Holds no fields; all set-up is the three strings given to the superclass.
   */
  public CacheUpdateManagerHttpService()  {
  
    // Names the CacheUpdateManager home interface as a string, so a rename is not detected at
    // compile time.
    super ( "sas/solutions/odcs/CacheUpdateManager", "com.ralnoro.solutions.odcs.client.services.ejb.CacheUpdateManagerHome", "ODCS for Sol WebServices 5.1" );
        
  } // CacheUpdateManagerHttpService()
 		    
  /** 
   * Fire events on the remote CacheUpdateManager service.
   * @param vCubeId String argument passed to the service.
   * @param changes List argument passed to the service.
   */
  public void fireEvents( java.lang.String vCubeId, java.util.List changes )
    throws 
      RemoteException {  
    try {
      // The declared types String and List are sent, not the runtime classes of the arguments, so
      // an ArrayList passed in is still described as java.util.List.
      Class [] paramTypes = { java.lang.String.class, java.util.List.class };
      Object [] paramValues = { vCubeId, changes };
      
      // Nothing is returned to the caller; the result is checked only for a returned
      // InvocationTargetException.
      Object returnValue = super.executeMethod( "fireEvents", paramTypes, paramValues, false );
      if ( returnValue instanceof InvocationTargetException ) {
        throw (InvocationTargetException) returnValue;
      }
	} catch ( InvocationTargetException ite ) {
	  // The remote cause is tested against RemoteException first so that it passes through
	  // unwrapped, before the broader Exception branch can wrap it.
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
  } // fireEvents()

  
} // CacheUpdateManagerHttpService
