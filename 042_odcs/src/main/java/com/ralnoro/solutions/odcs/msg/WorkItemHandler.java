/*
 * Contract for turning a received work item request into a response, implemented here by the ping
 * and formula-facts handlers.
 */
package com.ralnoro.solutions.odcs.msg;

import com.ralnoro.solutions.odcs.client.jms.WorkItemRequest;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponse;

public interface WorkItemHandler
{

    public WorkItemResponse handleWorkItemRequest(WorkItemRequest request);

    public void handleWorkItemResponseError(WorkItemRequest request);

}
