package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.services.Admin;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Timestamp;
import java.util.Date;

import org.apache.log4j.Logger;

/** 
 * The Delegator/Proxy for the EJB Admin Service, 
 * which realizes the business interface Admin.
 */
public class AdminHttpService extends WebServiceBaseDelegate implements Admin, Serializable {
  
  /**
   * The three strings passed to the base delegate name the remote service, its home interface and
   * a label. The first two must match the deployed service, or every call in this class goes to
   * the wrong target.
   */
  public AdminHttpService()  {
  
    // The name "sas/solutions/odcs/Admin" and the home class "AdminHome" belong together; change
    // them as a pair.
    super ( "sas/solutions/odcs/Admin", "com.ralnoro.solutions.odcs.client.services.ejb.AdminHome", "ODCS for Sol WebServices 5.1" );
        
  } // AdminHttpService()
 		    
  /** 
   * Return the system Timestamp reported by the remote Admin service.
   * @param context SecurityContext for session.
   * @return Timestamp representing the system Timestamp.
   */
  public Timestamp getTimestamp( com.ralnoro.svcs.authentication.client.SecurityContext context )
    throws 
      RemoteException {  
    // Each call follows the same pattern: the parameter types and values are packed, the base
    // delegate is called by method name, and an InvocationTargetException is unwrapped so the
    // caller sees the remote cause.
    try {
      // The parameter types must match the remote signature exactly, because the method is looked
      // up by name and type list.
      Class [] paramTypes = { com.ralnoro.svcs.authentication.client.SecurityContext.class };
      Object [] paramValues = { context };
      
      // The base delegate can return a failure as a value rather than throw it. An
      // InvocationTargetException coming back as the result is rethrown, so the catch below
      // handles it in the same way as a thrown one.
      Object returnValue = super.executeMethod( "getTimestamp", paramTypes, paramValues, false );
      if ( returnValue instanceof InvocationTargetException ) {
        throw (InvocationTargetException) returnValue;
      } else {
        // The cast expects the remote method to return a Timestamp. A null result passes through
        // as null.
        return ( Timestamp ) returnValue;
      }
	} catch ( InvocationTargetException ite ) {
	  // The cause is the exception the remote method actually raised. The order of the branches
	  // below matters: RemoteException is checked before the wider Exception branch so that it
	  // keeps its declared type.
	  Throwable returnValue = ite.getCause();
	  if ( returnValue instanceof RemoteException ) {
	    throw ( RemoteException ) returnValue;	    		
	  } else if ( returnValue instanceof RuntimeException ) {
	    throw ( RuntimeException ) returnValue;
	  } else if ( returnValue instanceof Error ) {
	    throw ( Error ) returnValue;
	  } else if ( returnValue instanceof Exception ) {
 		// A checked exception other than RemoteException cannot pass through this method's throws
 		// clause. It is logged and wrapped in an UnexpectedException that keeps the original as
 		// its cause.
 		Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", returnValue );
        throw new UnexpectedException ( "Only errors, runtime exceptions or declared exceptions should occur.", ( Exception ) returnValue );
 	  } else {
 		// This branch is reached by a Throwable that is neither an Exception nor an Error. Only
 		// its message is carried into the new exception, so the log entry above is the one place
 		// where the full throwable is kept.
 		org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", returnValue );
 	    throw new UnexpectedException ( "Only errors, runtime exceptions or declared exceptions should occur." + returnValue.getMessage() );
 	  }      
    } // catch
	  
  } // getTimestamp()
 		    
  /** 
   * Return the system Date reported by the remote Admin service.
   * @param context SecurityContext for session.
   * @return Date representing the system time.
   */
  public Date getDateTime( com.ralnoro.svcs.authentication.client.SecurityContext context )
    throws 
      RemoteException {  
    // The same unwrapping pattern as getTimestamp, but the result is cast to Date.
    try {
      Class [] paramTypes = { com.ralnoro.svcs.authentication.client.SecurityContext.class };
      Object [] paramValues = { context };
      
      // The method name string must match the remote operation; the compiler does not check it.
      Object returnValue = super.executeMethod( "getDateTime", paramTypes, paramValues, false );
      if ( returnValue instanceof InvocationTargetException ) {
        throw (InvocationTargetException) returnValue;
      } else {
        return ( Date ) returnValue;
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
	  
  } // getDateTime()
 		    
  /** 
   * Register to listen for ChangeEvents.  The listener host and port
   * specify where to send the callback for the events that occur.  The event type
   * array specifies the kinds of ChangeEvents that are of interest to a client.
   * @param remoteAddress InetAddress of the client receiving the callback.
   * @param port int representing the port to return the callback.
   * @param eventTypes array of change event types of interest.
   * @param context SecurityContext for session.
   */
  public void registerChangeEventListener( java.net.InetAddress remoteAddress, int port, java.lang.Class[] eventTypes, com.ralnoro.svcs.authentication.client.SecurityContext context )
    throws 
      RemoteException {  
    try {
      Class [] paramTypes = { java.net.InetAddress.class, int.class, java.lang.Class[].class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
      // The int port is boxed, because the value array holds objects. The int.class entry in the
      // type array still selects the primitive signature.
      Object [] paramValues = { remoteAddress, new Integer ( port ), eventTypes, context };
      
      // There is no return value. Only a returned InvocationTargetException matters, and any other
      // result is ignored.
      Object returnValue = super.executeMethod( "registerChangeEventListener", paramTypes, paramValues, false );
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
  } // registerChangeEventListener()
 		    
  /** 
   * Register to listen for vetoable ChangeEvents.  The listener host and port
   * specify where to send the callback for the events that occur.  The event type
   * array specifies the kinds of ChangeEvents that are of interest to a client.
   * @param remoteAddress InetAddress of the client receiving the callback.
   * @param port int representing the port to return the callback.
   * @param eventTypes array of change event types of interest.
   * @param context SecurityContext for session.
   */
  public void registerVetoableChangeEventListener( java.net.InetAddress remoteAddress, int port, java.lang.Class[] eventTypes, com.ralnoro.svcs.authentication.client.SecurityContext context )
    throws 
      RemoteException {  
    try {
      Class [] paramTypes = { java.net.InetAddress.class, int.class, java.lang.Class[].class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
      // As in registerChangeEventListener, the port is boxed while its declared type stays
      // int.class.
      Object [] paramValues = { remoteAddress, new Integer ( port ), eventTypes, context };
      
      // This call differs from registerChangeEventListener only in the remote method name.
      Object returnValue = super.executeMethod( "registerVetoableChangeEventListener", paramTypes, paramValues, false );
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
  } // registerVetoableChangeEventListener()

  
} // AdminHttpService
