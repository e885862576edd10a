package com.ralnoro.solutions.odcs.client.jms;

/**
 * This interface is used for handling the response messages from the ODCS jobs.
 */
public interface WorkItemResponseHandler {
    /**
     * Called once per response message from an ODCS job.
     */
    void handleResponse(WorkItemResponse response);
}
