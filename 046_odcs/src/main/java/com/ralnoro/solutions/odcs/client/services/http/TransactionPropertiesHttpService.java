/*
 * Client-side proxy for a remote property store with two calls. setProperty sends a name and a
 * Serializable value, and getPropertiesMap takes no arguments; both return a Map. Each passes its
 * method name and parameter types to executeMethod and rethrows a returned
 * InvocationTargetException. It then unwraps the cause into a RemoteException, a runtime
 * exception, an Error, or a logged UnexpectedException.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;

public class TransactionPropertiesHttpService extends WebServiceBaseDelegate implements com.ralnoro.solutions.odcs.client.services.TransactionProperties, java.io.Serializable {
  public TransactionPropertiesHttpService()
  {
    super(  "sas/solutions/odcs/TransactionProperties", 
            "com.ralnoro.solutions.odcs.client.services.ejb.TransactionPropertiesHome",
            "ODCS for Sol WebServices 5.1");
  }

  public java.util.Map setProperty(java.lang.String name, java.io.Serializable value)
    throws java.rmi.RemoteException
  {
    try
    {
      // Serializable.class, not the value's runtime class, is sent as the parameter type, so a
      // String or an Integer value goes out under the same signature.
      Class[] argTypes = { java.lang.String.class, java.io.Serializable.class };
      Object[] argValues = { name, value };
      Object result = super.executeMethod("setProperty", argTypes, argValues, false);
      if (result instanceof InvocationTargetException)
        throw (InvocationTargetException)result;

      // The setter hands back a Map rather than void; the cast accepts any Map implementation and
      // passes null through.
      return (java.util.Map)result;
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

  public java.util.Map getPropertiesMap()
    throws java.rmi.RemoteException
  {
    try
    {
      // Empty arrays describe a call with no parameters, and executeMethod still receives both
      // arrays.
      Class[] argTypes = {};
      Object[] argValues = {};
      Object result = super.executeMethod("getPropertiesMap", argTypes, argValues, false);
      if (result instanceof InvocationTargetException)
        throw (InvocationTargetException)result;

      return (java.util.Map)result;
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
        // As elsewhere, a checked exception that is not a RemoteException is logged before it is
        // wrapped.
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
