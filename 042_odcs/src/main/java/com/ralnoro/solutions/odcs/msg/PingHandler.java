/*
 * Answers every request with a complete response carrying the same object id, doing no other work,
 * and ignores reported response errors.
 */
package com.ralnoro.solutions.odcs.msg;

import com.ralnoro.solutions.odcs.client.jms.WorkItemRequest;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponse;

public class PingHandler implements WorkItemHandler
{

    public WorkItemResponse handleWorkItemRequest(WorkItemRequest request)
    {
	return new WorkItemResponse(request.getObjectId(), WorkItemResponse.STATUS_COMPLETE);
    }

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.msg.WorkItemHandler#handleWorkItemResponseError(com.ralnoro.solutions.odcs.client.jms.WorkItemRequest)
	 */
	@Override
	public void handleWorkItemResponseError(WorkItemRequest request) {
	}
}
