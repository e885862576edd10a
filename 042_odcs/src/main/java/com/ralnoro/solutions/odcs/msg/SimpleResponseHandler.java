/*
 * Sends one request and blocks the caller until a response arrives, keeping the first response and
 * rethrowing an error status as ConnectionException.
 */
package com.ralnoro.solutions.odcs.msg;

import com.ralnoro.solutions.odcs.client.ConnectionException;
import com.ralnoro.solutions.odcs.client.jms.WorkItemRequest;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponse;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponseHandler;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.services.ejb.JMSWorkItemManagerLocal;

import org.apache.log4j.Logger;

public class SimpleResponseHandler implements WorkItemResponseHandler {
	private final static Logger logger = Logger.getLogger(SimpleResponseHandler.class);
	private WorkItemResponse response;
	private WorkItemResponse errorResponse;
	/**
	 * Never reset, so an instance serves one request; a later sendRequest does not wait and sees
	 * the first outcome.
	 */
	private boolean completed = false;
	
	public synchronized void handleResponse(WorkItemResponse response) {
		// Responses after the first are ignored.
		if (this.completed) {
			return;
		}
		this.response = response;
		// Only an error status is copied here, so getErrorResponse stays null on success.
		if(response.getStatus() == WorkItemResponse.STATUS_ERROR){
			this.errorResponse = response;
		}
		this.completed = true;
		notifyAll();
	}
	
	public synchronized boolean isCompleted() {
		return this.completed;
	}

	public WorkItemResponse getErrorResponse() {
		return this.errorResponse;
	}
	
	public WorkItemResponse getResponse() {
		return this.response;
	}
	
	/**
	 * Holds the monitor while invoking, and wait() releases it for handleResponse. If interrupted,
	 * it returns without throwing, and getResponse may still be null.
	 */
	public synchronized void sendRequest(WorkItemRequest request, ServerID serverId, JMSWorkItemManagerLocal bean) throws ConnectionException {
		bean.invokeWorkItemRequest(serverId, request, this);
		try {
			// Waits until completed is set: an interrupt returns with no response. A response
			// that arrives before wait starts is seen through completed, so no notify is missed.
			while (!this.completed) {
				wait();
			}
			WorkItemResponse response = getErrorResponse();
			if(response != null && response.getStatus() == WorkItemResponse.STATUS_ERROR){
				throw new ConnectionException(response.getErrorMessage(), response.getException());
			}
		} catch (InterruptedException e) {
			logger.warn("SimpleHandler.wait() was interrupted.", e);
		}
	}
}
