/*
 * Client-side proxy for server management calls, built on the same pattern as the finder proxy.
 * Each method names a remote method, lists its parameter types and values, and calls executeMethod
 * on the base delegate. It then rethrows a returned InvocationTargetException and unwraps its
 * cause. Unlike createServer, getServer and registerWithMasterServer send no security context, so
 * their argument arrays carry a single element. Declared exceptions, runtime exceptions and Errors
 * surface unchanged; any other checked exception is logged and wrapped in UnexpectedException.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;

public class ServerManagerHttpService extends WebServiceBaseDelegate implements com.ralnoro.solutions.odcs.client.services.ServerManager, java.io.Serializable {
  public ServerManagerHttpService()
  {
    // Every call below is routed through the service path and home interface name given to the
    // base delegate here.
    super(  "sas/solutions/odcs/ServerManager", 
            "com.ralnoro.solutions.odcs.client.services.ejb.ServerManagerHome",
            "ODCS for Sol WebServices 5.1");
  }

  public com.ralnoro.solutions.odcs.client.model.ServerDTO getServer(com.ralnoro.solutions.odcs.client.model.ServerID serverID)
    throws java.rmi.RemoteException
  {
    try
    {
      // One entry only, so the signature sent names a method taking just a ServerID.
      Class[] argTypes = { com.ralnoro.solutions.odcs.client.model.ServerID.class };
      Object[] argValues = { serverID };
      Object result = super.executeMethod("getServer", argTypes, argValues, false);
      if (result instanceof InvocationTargetException)
        throw (InvocationTargetException)result;

      return (com.ralnoro.solutions.odcs.client.model.ServerDTO)result;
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

  public com.ralnoro.solutions.odcs.client.model.ServerDTO createServer(com.ralnoro.solutions.odcs.client.model.ServerDTO server, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
    throws java.rmi.RemoteException
  {
    try
    {
      // The caller receives the result of the remote call, not the server argument it passed in.
      Class[] argTypes = { com.ralnoro.solutions.odcs.client.model.ServerDTO.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
      Object[] argValues = { server, securityContext };
      Object result = super.executeMethod("createServer", argTypes, argValues, false);
      if (result instanceof InvocationTargetException)
        throw (InvocationTargetException)result;

      return (com.ralnoro.solutions.odcs.client.model.ServerDTO)result;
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

  /**
   * Returns nothing on success, yet still inspects the result, because a failure arrives as a
   * returned InvocationTargetException and would otherwise be dropped silently.
   */
  public void registerWithMasterServer(com.ralnoro.solutions.odcs.client.model.ServerDTO server)
    throws java.rmi.RemoteException
  {
    try
    {
      Class[] argTypes = { com.ralnoro.solutions.odcs.client.model.ServerDTO.class };
      Object[] argValues = { server };
      Object result = super.executeMethod("registerWithMasterServer", argTypes, argValues, false);
      if (result instanceof InvocationTargetException)
        throw (InvocationTargetException)result;

      // Reaching this return means executeMethod reported no failure; any other value it returned
      // is discarded.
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
        // As in the other methods, a checked exception outside the throws clause is logged before
        // it is wrapped.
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
