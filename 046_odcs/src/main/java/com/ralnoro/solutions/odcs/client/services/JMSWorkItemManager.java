package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.ConnectionException;
import com.ralnoro.solutions.odcs.client.jms.WorkItemRequest;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponse;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponseHandler;
import com.ralnoro.solutions.odcs.client.model.ServerID;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * A manager used to execute OLAP server work items (OWIs) over SASJMS in a
 * platform independent way. This interface should be implemented by the client
 * in a JMS implementation specific way.
 */
public interface JMSWorkItemManager extends Remote {

  /**
   * Sends a work item to the server named by serverId; the result is passed to responseHandler
   * instead of being returned. Callers must be ready for a ConnectionException as well as a
   * RemoteException.
   */
  public void invokeWorkItemRequest(ServerID serverId,
                                    WorkItemRequest request,
                                    WorkItemResponseHandler responseHandler)
                                      throws ConnectionException, RemoteException;

  /**
   * Delivers a finished work item's response back through this manager. This is the other half of
   * the exchange that invokeWorkItemRequest starts.
   */
  public void handleWorkItemResponse(WorkItemResponse response)
                                       throws RemoteException;
}
