/*
 * Client-side proxy with one operation. It sends a map of data changes, two int values and a
 * security context to the remote storeDetailFacts method through executeMethod. It returns
 * nothing; the result is checked only so that a returned InvocationTargetException can be
 * unwrapped into the original exception or a wrapped RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;

public class StoreDetailFactsHttpService extends WebServiceBaseDelegate implements com.ralnoro.solutions.odcs.client.services.StoreDetailFacts, java.io.Serializable {
  public StoreDetailFactsHttpService()
  {
    super(  "sas/solutions/odcs/StoreDetailFacts", 
            "com.ralnoro.solutions.odcs.client.services.ejb.StoreDetailFactsHome",
            "ODCS for Sol WebServices 5.1");
  }

  public void storeDetailFacts(java.util.Map dataChanges, int dataVersionID, int systemStatusID, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
    throws java.rmi.RemoteException
  {
    try
    {
      // Integer.TYPE is the class of primitive int, so the signature sent names int parameters,
      // not Integer.
      Class[] argTypes = { java.util.Map.class, Integer.TYPE, Integer.TYPE, com.ralnoro.svcs.authentication.client.SecurityContext.class };
      // Primitive ints must be boxed to fit an Object array, so a dataVersionID of 7 travels as
      // Integer 7 against the Integer.TYPE entry at the same position.
      Object[] argValues = { dataChanges, new Integer( dataVersionID), new Integer( systemStatusID), securityContext };
      Object result = super.executeMethod("storeDetailFacts", argTypes, argValues, false);
      if (result instanceof InvocationTargetException)
        throw (InvocationTargetException)result;

      return ;
    }
    catch( InvocationTargetException e )
    {
      Throwable ex = e.getCause();
      if( ex instanceof RemoteException )
        throw (RemoteException)ex;
      else if( ex instanceof RuntimeException )
        throw (RuntimeException)ex;
      else if( ex instanceof Error )
        throw (Error)ex;
      else if( ex instanceof Exception )
      {
        org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", ex);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)ex);
      }
      else
      {
        org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", ex);
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + ex.getMessage());
      }
    }
  }

}
