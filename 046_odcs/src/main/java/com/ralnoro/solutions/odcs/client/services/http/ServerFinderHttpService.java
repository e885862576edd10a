/*
 * Client-side proxy that turns each server lookup into a reflective remote call through the base
 * delegate. Every method packs its parameter types and values into parallel arrays and passes
 * them, with the remote method name, to executeMethod. It then casts whatever comes back to its
 * declared return type. A result that is an InvocationTargetException marks a failure; it is
 * thrown locally and its cause is unwrapped, so callers see the original RemoteException, runtime
 * exception or Error, or else an UnexpectedException that fits the RemoteException throws clause.
 * The only state is what the constructor hands the base class, and all eight calls share it.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.util.Collection;

/**
 * Works only by delegation: no filtering, ordering or checking of lookup results happens in this
 * class, and returned arrays are passed back as executeMethod gave them.
 */
public class ServerFinderHttpService extends WebServiceBaseDelegate implements com.ralnoro.solutions.odcs.client.services.ServerFinder, java.io.Serializable {
  public ServerFinderHttpService()
  {
    // Hands the base delegate a service path, the name of the home interface and a label string;
    // every executeMethod call below reaches its target only through what is configured here.
    super(  "sas/solutions/odcs/ServerFinder", 
            "com.ralnoro.solutions.odcs.client.services.ejb.ServerFinderHome",
            "ODCS for Sol WebServices 5.1");
  }

  public com.ralnoro.solutions.odcs.client.model.ServerDTO get(com.ralnoro.solutions.odcs.client.model.ServerID serverID, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
    throws java.rmi.RemoteException
  {
    try
    {
      // The Class array travels with the method name so the target can be matched by signature; it
      // must list the declared parameter types in order, lining up position by position with
      // argValues.
      Class[] argTypes = { com.ralnoro.solutions.odcs.client.model.ServerID.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
      Object[] argValues = { serverID, securityContext };
      // A failure can come back as the return value instead of being thrown, so the result is
      // inspected before the cast below.
      Object result = super.executeMethod("get", argTypes, argValues, false);
      // Rethrowing here sends a returned failure into the same catch block as a thrown one, so
      // both paths share one unwrapping routine.
      if (result instanceof InvocationTargetException)
        throw (InvocationTargetException)result;

      // A null result passes through the cast unchanged; a value of any other type fails with
      // ClassCastException, not RemoteException.
      return (com.ralnoro.solutions.odcs.client.model.ServerDTO)result;
    }
    catch( InvocationTargetException e )
    {
      // The cause is the exception the invoked method itself raised; it is tested against
      // RemoteException before the generic Exception branch, otherwise it would be logged and
      // wrapped a second time.
      Throwable ex = e.getCause();
      // RemoteException is declared by this method, and RuntimeException and Error are unchecked,
      // so these three are rethrown unchanged.
      if( ex instanceof RemoteException )
        throw (RemoteException)ex;
      else if( ex instanceof RuntimeException )
        throw (RuntimeException)ex;
      else if( ex instanceof Error )
        throw (Error)ex;
      else if( ex instanceof Exception )
      {
        // Any other checked exception cannot pass through this signature, so it is logged with its
        // stack trace before being wrapped.
        org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", ex);
        // UnexpectedException extends RemoteException, so wrapping satisfies the throws clause
        // while keeping the original exception as the cause.
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)ex);
      }
      else
      {
        // Reached for a Throwable that is neither an Exception nor an Error.
        org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", ex);
        // UnexpectedException takes only an Exception as cause, so here the original survives only
        // in the log entry, and its message is appended to the text.
        throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + ex.getMessage());
      }
    }
  }

  /**
   * Array overload of get; its argTypes entry is ServerID[].class, and that alone separates it
   * from the single-ID get, since both hand executeMethod the same name "get".
   */
  public com.ralnoro.solutions.odcs.client.model.ServerDTO[] get(com.ralnoro.solutions.odcs.client.model.ServerID[] serverIDs, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
    throws java.rmi.RemoteException
  {
    try
    {
      Class[] argTypes = { com.ralnoro.solutions.odcs.client.model.ServerID[].class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
      Object[] argValues = { serverIDs, securityContext };
      Object result = super.executeMethod("get", argTypes, argValues, false);
      if (result instanceof InvocationTargetException)
        throw (InvocationTargetException)result;

      // The remote result must really be a ServerDTO[]; an Object[] that merely holds ServerDTO
      // elements would still fail this cast.
      return (com.ralnoro.solutions.odcs.client.model.ServerDTO[])result;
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
   * Takes only the security context, so argTypes and argValues each hold one element; the call and
   * unwrapping follow the same routine as get.
   */
  public com.ralnoro.solutions.odcs.client.model.ServerDTO[] getServers(com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
    throws java.rmi.RemoteException
  {
    try
    {
      Class[] argTypes = { com.ralnoro.svcs.authentication.client.SecurityContext.class };
      Object[] argValues = { securityContext };
      Object result = super.executeMethod("getServers", argTypes, argValues, false);
      if (result instanceof InvocationTargetException)
        throw (InvocationTargetException)result;

      return (com.ralnoro.solutions.odcs.client.model.ServerDTO[])result;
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
   * Maps VCubeID values to ServerID values; its result is cast to ServerID[], not ServerDTO[] like
   * the other array lookups here.
   */
  public com.ralnoro.solutions.odcs.client.model.ServerID[] findIdsByVCubeIds(com.ralnoro.solutions.odcs.client.model.VCubeID[] vCubeIDs, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
    throws java.rmi.RemoteException
  {
    try
    {
      Class[] argTypes = { com.ralnoro.solutions.odcs.client.model.VCubeID[].class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
      Object[] argValues = { vCubeIDs, securityContext };
      Object result = super.executeMethod("findIdsByVCubeIds", argTypes, argValues, false);
      if (result instanceof InvocationTargetException)
        throw (InvocationTargetException)result;

      return (com.ralnoro.solutions.odcs.client.model.ServerID[])result;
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
   * Same shape as getServers; the two differ only in the method name string passed to
   * executeMethod.
   */
  public com.ralnoro.solutions.odcs.client.model.ServerDTO[] getVerifiedServers(com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
    throws java.rmi.RemoteException
  {
    try
    {
      Class[] argTypes = { com.ralnoro.svcs.authentication.client.SecurityContext.class };
      Object[] argValues = { securityContext };
      Object result = super.executeMethod("getVerifiedServers", argTypes, argValues, false);
      if (result instanceof InvocationTargetException)
        throw (InvocationTargetException)result;

      return (com.ralnoro.solutions.odcs.client.model.ServerDTO[])result;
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
   * A null serverCode is passed on as-is in argValues; the declared type String.class is fixed, so
   * the signature sent does not depend on the value.
   */
  public com.ralnoro.solutions.odcs.client.model.ServerDTO findByCode(java.lang.String serverCode, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
    throws java.rmi.RemoteException
  {
    try
    {
      Class[] argTypes = { java.lang.String.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
      Object[] argValues = { serverCode, securityContext };
      Object result = super.executeMethod("findByCode", argTypes, argValues, false);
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
   * Raw Collection parameter. argTypes names Collection.class rather than the argument's runtime
   * class, so any implementation, such as an ArrayList or a HashSet, is sent under the same
   * signature. Its elements are not checked here.
   */
  public com.ralnoro.solutions.odcs.client.model.ServerDTO[] findByIds(Collection serverIDs, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
    throws java.rmi.RemoteException
  {
    try
    {
      Class[] argTypes = { java.util.Collection.class, com.ralnoro.svcs.authentication.client.SecurityContext.class };
      Object[] argValues = { serverIDs, securityContext };
      Object result = super.executeMethod("findByIds", argTypes, argValues, false);
      if (result instanceof InvocationTargetException)
        throw (InvocationTargetException)result;

      return (com.ralnoro.solutions.odcs.client.model.ServerDTO[])result;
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
   * Single-DTO lookup with no ID argument; a null result reaches the caller unchanged through the
   * cast.
   */
  public com.ralnoro.solutions.odcs.client.model.ServerDTO getMasterServer(com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
    throws java.rmi.RemoteException
  {
    try
    {
      Class[] argTypes = { com.ralnoro.svcs.authentication.client.SecurityContext.class };
      Object[] argValues = { securityContext };
      Object result = super.executeMethod("getMasterServer", argTypes, argValues, false);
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

}
