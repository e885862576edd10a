/*
 * Routes the two remote JMSWorkItemManager calls through the container to JMSWorkItemManagerBean:
 * handleWorkItemResponse under method index 0 and invokeWorkItemRequest under index 1. Each call
 * gets a support object and calls preInvoke to obtain the bean, then runs postInvoke with the same
 * index and returns the support object in nested finally blocks.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.ConnectionException;
import com.ralnoro.solutions.odcs.client.jms.WorkItemRequest;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponse;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponseHandler;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.ejb.JMSWorkItemManagerBean;

public class EJSRemoteStatelessJMSWorkItemManager_972dbafe
              extends EJSWrapper
              implements JMSWorkItemManager
{

  public void handleWorkItemResponse(WorkItemResponse response)
               throws java.rmi.RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    try
    {
      Object[] _EJS_args = null;
      if (container.doesJaccNeedsEJBArguments(this))
      {
        _EJS_args = new Object[1];
        // When JACC needs the arguments, the single response object is the only slot.
        _EJS_args[0] = response;
      }
      ((JMSWorkItemManagerBean)container.preInvoke(this, 0, s, _EJS_args)).handleWorkItemResponse(response);

    }
    catch (java.rmi.RemoteException ex)
    {
      s.setUncheckedException(ex);
    }
    catch (Throwable ex)
    {
      s.setUncheckedException(ex);
      // Unchecked failures from the bean reach the remote caller only as a RemoteException that
      // carries the cause.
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
        container.putEJSDeployedSupport(s);
      }
    }
  }

  public EJSRemoteStatelessJMSWorkItemManager_972dbafe()
                throws java.rmi.RemoteException
  {
    super();
  }

  /**
   * Sends the request together with the response handler to the bean under index 1.
   */
  public void invokeWorkItemRequest(ServerID serverId, WorkItemRequest request, WorkItemResponseHandler responseHandler)
               throws ConnectionException, java.rmi.RemoteException
  {
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    try
    {
      Object[] _EJS_args = null;
      if (container.doesJaccNeedsEJBArguments(this))
      {
        _EJS_args = new Object[3];
        _EJS_args[0] = serverId;
        _EJS_args[1] = request;
        // The handler goes in the third slot, matching the parameter order.
        _EJS_args[2] = responseHandler;
      }
      ((JMSWorkItemManagerBean)container.preInvoke(this, 1, s, _EJS_args)).invokeWorkItemRequest(serverId, request, responseHandler);

    }
    catch (ConnectionException ex)
    {
      // ConnectionException is a declared checked exception, so it is recorded as checked and
      // rethrown unchanged instead of being wrapped.
      s.setCheckedException(ex);
      throw ex;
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
        // Returns the support object even when postInvoke fails.
        container.putEJSDeployedSupport(s);
      }
    }
  }
}
