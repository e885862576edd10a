/*
 * Pairs a request with the handler to be told of its response, plus a completion flag and a start
 * time that callers set. Its identity, the object id and type name, comes from the request.
 */
package com.ralnoro.solutions.odcs.msg;

import com.ralnoro.solutions.object.client.ObjectIdentityInterface;
import com.ralnoro.solutions.odcs.client.jms.WorkItemRequest;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponseHandler;

public class WorkItem implements ObjectIdentityInterface {
	private WorkItemResponseHandler responseHandler;

	private WorkItemRequest request;

	/**
	 * False until setComplete is called; nothing here sets it.
	 */
	private boolean complete;
	/**
	 * Zero until setStartTime is called; the unit is whatever the caller stores.
	 */
	private long startTime;
	
	public WorkItem(WorkItemRequest request, WorkItemResponseHandler responseHandler){
		this.request = request;
		this.responseHandler = responseHandler;
	}
	/**
	 * @see com.ralnoro.solutions.object.client.ObjectIdentityInterface#getObjectId()
	 */
	public String getObjectId() {
		// Read from the current request each time, so setRequest changes the reported id; a null
		// request throws NullPointerException.
		return request.getObjectId();
	}

	/** 
	 * @see com.ralnoro.solutions.object.client.ObjectIdentityInterface#getObjectTypeName()
	 */
	public String getObjectTypeName() {
		return request.getObjectTypeName();
	}

	public WorkItemResponseHandler getResponseHandler() {
		return responseHandler;
	}

	public void setResponseHandler(WorkItemResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}

	public WorkItemRequest getRequest() {
		return request;
	}

	public void setRequest(WorkItemRequest request) {
		this.request = request;
	}

	/**
	 * @return Returns the complete.
	 */
	public boolean isComplete() {
		return complete;
	}

	/**
	 * @param complete
	 *            The complete to set.
	 */
	public void setComplete(boolean complete) {
		this.complete = complete;
	}

	/**
	 * @return Returns the startTime.
	 */
	public long getStartTime() {
		return this.startTime;
	}

	/**
	 * @param startTime
	 *            The startTime to set.
	 */
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

}
