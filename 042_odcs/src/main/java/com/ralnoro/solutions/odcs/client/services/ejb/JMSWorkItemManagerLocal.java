/*
 * Declares the local operations for sending work-item requests to a server and taking their
 * responses. A request is sent with a response handler, and responses come back through
 * handleWorkItemResponse.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.ConnectionException;
import com.ralnoro.solutions.odcs.client.jms.WorkItemRequest;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponse;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponseHandler;
import com.ralnoro.solutions.odcs.client.model.ServerID;

import javax.ejb.EJBLocalObject;

public abstract interface JMSWorkItemManagerLocal
  extends EJBLocalObject
{
  /**
   * Only this method declares ConnectionException; the caller supplies the handler at send time.
   */
  public abstract void invokeWorkItemRequest(ServerID serverId, WorkItemRequest request, WorkItemResponseHandler responseHandler)
    throws ConnectionException;
  
  /**
   * Receives a response and declares no checked exception.
   */
  public abstract void handleWorkItemResponse(WorkItemResponse response);
}
