/*
 * Routes each remote JMSWorkItemManagerHome call through the container to the home bean
 * EJSStatelessJMSWorkItemManagerHomeBean_972dbafe, using the same preInvoke and postInvoke steps
 * with method indices 0 to 4. The declared application exceptions, CreateException and
 * RemoveException, are recorded on the support object as checked and rethrown unchanged. Any other
 * Throwable is recorded as unchecked and wrapped in a RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

public class EJSRemoteStatelessJMSWorkItemManagerHome_972dbafe
              extends EJSWrapper
              implements JMSWorkItemManagerHome
{

  public JMSWorkItemManager create()
                throws javax.ejb.CreateException, java.rmi.RemoteException
  {
    // s holds this call's invocation state until it is handed back in the innermost finally.
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    JMSWorkItemManager _EJS_result = null;
    try
    {
      Object[] _EJS_args = null;
      if (container.doesJaccNeedsEJBArguments(this))
      {
        // Methods without parameters still get an array when JACC asks for one, but with zero
        // length, so authorization sees an empty argument list rather than null.
        _EJS_args = new Object[0];
      }
      // Index 0 identifies create to the container and is repeated in postInvoke.
      _EJS_result = ((EJSStatelessJMSWorkItemManagerHomeBean_972dbafe)container.preInvoke(this, 0, s, _EJS_args)).create();

    }
    catch (javax.ejb.CreateException ex)
    {
      // CreateException is caught before the general Throwable handler, so it is recorded as
      // checked and reaches the caller as itself rather than wrapped.
      s.setCheckedException(ex);
      throw ex;
    }
    catch (java.rmi.RemoteException ex)
    {
      s.setUncheckedException(ex);
    }
    catch (Throwable ex)
    {
      // Runtime exceptions and errors from the home bean are recorded as unchecked and turned into
      // a RemoteException carrying the cause.
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 0, s);
    }
    finally
      {
        // Runs even if postInvoke throws, so the support object always goes back to the container.
        container.putEJSDeployedSupport(s);
      }
    }

    return _EJS_result;
  }

  public EJSRemoteStatelessJMSWorkItemManagerHome_972dbafe()
                throws java.rmi.RemoteException
  {
    super();
  }

  /**
   * Under index 1, returns the home bean's EJBMetaData, or null if the bean call did not complete.
   */
  public javax.ejb.EJBMetaData getEJBMetaData()
                throws java.rmi.RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    javax.ejb.EJBMetaData _EJS_result = null;
    try
    {
      Object[] _EJS_args = null;
      if (container.doesJaccNeedsEJBArguments(this))
      {
        _EJS_args = new Object[0];
      }
      _EJS_result = ((EJSStatelessJMSWorkItemManagerHomeBean_972dbafe)container.preInvoke(this, 1, s, _EJS_args)).getEJBMetaData();

    }
    catch (java.rmi.RemoteException ex)
    {
      s.setUncheckedException(ex);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 1, s);
    }
    finally
      {
        container.putEJSDeployedSupport(s);
      }
    }

    return _EJS_result;
  }

  /**
   * Under index 2, returns the home bean's HomeHandle.
   */
  public javax.ejb.HomeHandle getHomeHandle()
                throws java.rmi.RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    javax.ejb.HomeHandle _EJS_result = null;
    try
    {
      Object[] _EJS_args = null;
      if (container.doesJaccNeedsEJBArguments(this))
      {
        _EJS_args = new Object[0];
      }
      _EJS_result = ((EJSStatelessJMSWorkItemManagerHomeBean_972dbafe)container.preInvoke(this, 2, s, _EJS_args)).getHomeHandle();

    }
    catch (java.rmi.RemoteException ex)
    {
      s.setUncheckedException(ex);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 2, s);
    }
    finally
      {
        container.putEJSDeployedSupport(s);
      }
    }

    return _EJS_result;
  }

  /**
   * The overload taking a primary key uses index 3, and the Handle overload uses index 4, so the
   * container can tell the two remove calls apart.
   */
  public void remove(java.lang.Object primaryKey)
               throws java.rmi.RemoteException, javax.ejb.RemoveException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    try
    {
      Object[] _EJS_args = null;
      if (container.doesJaccNeedsEJBArguments(this))
      {
        _EJS_args = new Object[1];
        _EJS_args[0] = primaryKey;
      }
      ((EJSStatelessJMSWorkItemManagerHomeBean_972dbafe)container.preInvoke(this, 3, s, _EJS_args)).remove(primaryKey);

    }
    catch (java.rmi.RemoteException ex)
    {
      s.setUncheckedException(ex);
    }
    catch (javax.ejb.RemoveException ex)
    {
      // RemoveException is declared by this method, so it is recorded as checked and rethrown as
      // is.
      s.setCheckedException(ex);
      throw ex;
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 3, s);
    }
    finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
  }

  /**
   * Same steps as the primary-key overload; the handle goes into the single argument slot.
   */
  public void remove(javax.ejb.Handle handle)
               throws java.rmi.RemoteException, javax.ejb.RemoveException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    try
    {
      Object[] _EJS_args = null;
      if (container.doesJaccNeedsEJBArguments(this))
      {
        _EJS_args = new Object[1];
        _EJS_args[0] = handle;
      }
      ((EJSStatelessJMSWorkItemManagerHomeBean_972dbafe)container.preInvoke(this, 4, s, _EJS_args)).remove(handle);

    }
    catch (java.rmi.RemoteException ex)
    {
      s.setUncheckedException(ex);
    }
    catch (javax.ejb.RemoveException ex)
    {
      // As in the other remove overload, the declared RemoveException passes through to the caller
      // unchanged.
      s.setCheckedException(ex);
      throw ex;
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
    }
    finally
    {
      try
      {
        container.postInvoke(this, 4, s);
    }
    finally
      {
        container.putEJSDeployedSupport(s);
      }
    }
  }
}
