package com.ralnoro.solutions.odcs.msg;

import com.ralnoro.solutions.odcs.client.ConnectionException;
import com.ralnoro.solutions.odcs.client.jms.WorkItemRequest;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponse;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponseHandler;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.services.ejb.JMSWorkItemManagerLocal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Handler class to group multiple {@link WorkItemRequest}objects before 
 * sending the requests to the JMS server. The constructor is overloaded to allow 
 * control over how many outstanding requests per server to send syncronously, 
 * and the default request count is set to 1.
 */
public class GroupResponseHandler implements WorkItemResponseHandler {
	private final static Logger logger = Logger.getLogger(GroupResponseHandler.class);
	private Map workItemMap = new HashMap();
	private Set completedReqIds = new HashSet();
	private int requestCount = 1;
	private WorkItemResponse errorResponse;
	/**
	 * When true, every response wakes the waiting sender so it can send the next queued request
	 * for that server; when false, only the last response does.
	 */
	protected boolean notifyOnResponse;
	
	public GroupResponseHandler(){
		
	}
	
	/**
	 * Creates a dispatch mechanism that allows control over how many outstanding requests per server
	 * are sent syncronously. The difference is this: if there are 2 servers and this was
	 * 10 then 20 requests would be sent. This syncronous processing will occur so long
	 * as there is a request queued per target server.
	 * 
	 * @param requestCount
	 */
	public GroupResponseHandler(int requestCount){
		// A count of zero or less sends nothing in the first round when sendMultipleEvents is set.
		this();
		this.requestCount = requestCount; 
	}

	/**
	 * Send the map of requests to JMS while waiting for the work item to complete
	 * 
	 * @param workItemMap map with a {@link ServerID} and {@link List} of
	 *        {@link WorkItemRequest}s.
	 * @param workItemManager object to post request to.
	 * @throws ConnectionException 
	 */
	public synchronized void sendAllRequests(Map workItemMap,
			JMSWorkItemManagerLocal workItemManager) throws ConnectionException {
		// Set before any request goes out, so responses arriving during sending only wake the
		// waiter at the end.
		this.notifyOnResponse = false;
		this.errorResponse = null;
		this.completedReqIds.clear();
		Map serverMap = addWorkItemRequests(workItemMap);
		invokeRequests(serverMap, workItemManager);
		if (hasWorkItems()) {
			try {
				// A single wait suffices because, with notifyOnResponse off, notifyAll only
				// happens once the pending map empties or an error clears it; an interrupt ends
				// the wait early and the method returns.
				wait();
				WorkItemResponse response = getErrorResponse();
				if(response != null && response.getStatus() == WorkItemResponse.STATUS_ERROR){
					throw new ConnectionException(response.getErrorMessage(), response.getException());
				}
			} catch (InterruptedException e) {
				logger.warn("GroupResponseHandler.wait() was interrupted.", e);
			}
		}
		// Cleared again so ids gathered during this call do not leak into the next one.
		this.completedReqIds.clear();
	}

	/**
	 * Send the limited amount of work item requests per JMS server synchronously.
	 * <p>
	 * One request per server is outstanding at a time; as soon as a request
	 * is completed the next request queued for the same server is sent.
	 * <p>
	 *
	 * @param workItemMap
	 * @param workItemManager
	 * @throws ConnectionException 
	 */
	public synchronized void sendLimitedRequests(Map workItemMap,
			JMSWorkItemManagerLocal workItemManager) throws ConnectionException {
		this.sendLimitedRequests(workItemMap, workItemManager, false);
	}
	
	/**
	 * Send the limited amount of work item requests per JMS server. This method allows
	 * the user to specify whether or not to send a single or multiple events. The
	 * number of events first sent to each server is the request count given to the constructor.
	 * 
	 * @param workItemMap
	 * @param workItemManager
	 * @param sendMultipleEvents
	 * @throws ConnectionException
	 */
	public synchronized void sendLimitedRequests(Map workItemMap,
			JMSWorkItemManagerLocal workItemManager, boolean sendMultipleEvents) throws ConnectionException {
		// Must be on before sending so each completion wakes the loop below to send the next
		// request for that server.
		this.notifyOnResponse = true;
		this.errorResponse = null;
		this.completedReqIds.clear();
		
		//  <ObjectId ObjectServerMap>
		Map serverWorkItemMap = new HashMap();
		
		Iterator serverReqIter = workItemMap.keySet().iterator();		
		while (serverReqIter.hasNext()) {
			ServerID serverId = (ServerID) serverReqIter.next();
			// The caller's lists are consumed: sent requests are removed from them.
			List requests = (List) workItemMap.get(serverId);
			Iterator requestIter = requests.iterator();
			while(requestIter.hasNext()){
				WorkItemRequest request = (WorkItemRequest)requestIter.next();
				// Every request is registered as pending before any is sent, so an early response
				// cannot find an empty map and be dropped.
				this.addWorkItemRequest(request);
				serverWorkItemMap.put(request.getObjectId(), serverId);
			}
			// First round: one request per server, or requestCount per server when
			// sendMultipleEvents is set.
			invokeNextRequest(serverId, requests, workItemManager, sendMultipleEvents);
		}
	
		while (hasWorkItems()) {
			try {
				if(logger.isDebugEnabled()){
					logger.debug("Waiting for requests to complete.");
				}
				wait();
				WorkItemResponse response = getErrorResponse();
				if(response != null && response.getStatus() == WorkItemResponse.STATUS_ERROR){
					throw new ConnectionException(response.getErrorMessage(), response.getException());
				}
				
				// for each completed request send the next request queued for its server
				Iterator completedReqIdIter = this.completedReqIds.iterator();
				while(completedReqIdIter.hasNext()){
					Object reqId = completedReqIdIter.next();
					// Removed as handled so each completed id triggers at most one follow-up send.
					completedReqIdIter.remove();
					ServerID serverId = (ServerID)serverWorkItemMap.remove(reqId);
					// A null server means the id was not sent through this call, or was already
					// handled.
					if(serverId != null){
						List requests = (List)workItemMap.get(serverId);
						invokeNextRequest(serverId, requests, workItemManager);
					}
				}
			} catch (InterruptedException e) {
				logger.warn("GroupResponseHandler.wait() was interrupted.", e);
			}
		}
		this.completedReqIds.clear();
	}

	/**
	 * Sends every request to every server round-robin, one per server per pass, until all lists
	 * are empty; nothing waits for replies in between.
	 */
	private void invokeRequests(Map serverMap,
			JMSWorkItemManagerLocal workItemManager) throws ConnectionException {
		Set entrySet = serverMap.entrySet();

		boolean allRequestsSent = false;
		while (!allRequestsSent) {
			allRequestsSent = true;
			Iterator serverReqIter = entrySet.iterator();
			while (serverReqIter.hasNext()) {
				Map.Entry entry = (Map.Entry) serverReqIter.next();
				ServerID serverId = (ServerID) entry.getKey();
				List requests = (List) entry.getValue();
				invokeNextRequest(serverId, requests, workItemManager);
				if (!requests.isEmpty()) {
					allRequestsSent = false;
				}
			}
		}
	}
	
	private void invokeNextRequest(ServerID serverId, List requests,
			JMSWorkItemManagerLocal workItemManager) throws ConnectionException {
		invokeNextRequest(serverId, requests, workItemManager, false);
	}

	private void invokeNextRequest(ServerID serverId, List requests,
			JMSWorkItemManagerLocal workItemManager, boolean sendMultipleEvents) throws ConnectionException {
		if (requests != null && !requests.isEmpty())
		{
			int reqCount = 1;
			if(sendMultipleEvents){
				reqCount = this.requestCount;
				if (logger.isDebugEnabled()) {
					logger.debug("Add " + reqCount + " requests to queue for server: " + serverId);
				}
			} else {
				if(logger.isDebugEnabled()){
					logger.debug("invoking the next request for server " + serverId);
				}
			}
			ListIterator requestIter = requests.listIterator();
		
			// Stops early if the list runs out, so reqCount is only an upper bound.
			for(int i=0;i<reqCount && requestIter.hasNext();i++){
				WorkItemRequest request = (WorkItemRequest) requestIter.next();
				requestIter.remove();
				workItemManager.invokeWorkItemRequest(serverId, request, this);
			}

		}
	}

	/**
	 * Implement an abstract method for the WorkItemResponseHandler interface.
	 * 
	 * @see WorkItemResponseHandler#handleResponse(WorkItemResponse)
	 */
	public synchronized void handleResponse(WorkItemResponse response) {
		// An empty pending map means the response belongs to no current batch, or follows an error
		// that cleared it.
		if (!workItemMap.isEmpty()) {
			if(response.getStatus() == WorkItemResponse.STATUS_ERROR){
				logger.error(response.logFormat()+" Error while processing request on remote server", response.getException());
				this.errorResponse = response;
				// Clearing the map ends the waiting loop; the waiter then finds errorResponse and
				// throws.
				this.workItemMap.clear();
			}
			if(logger.isDebugEnabled()){
				logger.debug(response.logFormat() + " handle response");
			}
			workItemMap.remove(response.getObjectId());
			this.completedReqIds.add(response.getObjectId());
			if (workItemMap.isEmpty()) {
				logger.debug("All requests FINISHED");
				notifyAll();
			} else if(this.notifyOnResponse){
				notifyAll();
			}
		} else {
			logger.warn(response.logFormat() + " received with no corresponding pending request");
		}
	}

	/**
	 * Accepts either a List of requests or a single request per server; any other value type is
	 * skipped. The returned lists are copies, so the caller's map is left intact.
	 */
	private Map addWorkItemRequests(Map requestMap) {
		Map serverMap = new HashMap();
		Iterator serverRequestIter = requestMap.entrySet().iterator();
		while (serverRequestIter.hasNext()) {
			Map.Entry entry = (Map.Entry) serverRequestIter.next();
			Object requestValue = entry.getValue();
			ServerID serverId = (ServerID) entry.getKey();
			if (requestValue instanceof List) {
				List requests = (List) requestValue;
				List requestList = new ArrayList(requests.size());
				Iterator requestIter = requests.iterator();
				while (requestIter.hasNext()) {
					WorkItemRequest request = (WorkItemRequest) requestIter
						.next();
					addWorkItemRequest(request);
					requestList.add(request);
				}
				serverMap.put(serverId, requestList);
			} else if (requestValue instanceof WorkItemRequest) {
				WorkItemRequest request = (WorkItemRequest) requestValue;
				addWorkItemRequest(request);
				List requestList = new ArrayList(1);
				requestList.add(request);
				serverMap.put(serverId, requestList);
			}
		}
		return serverMap;
	}

	public synchronized void addWorkItemRequest(WorkItemRequest workItem) {
		if(logger.isDebugEnabled()){
			logger.debug(workItem.logFormat() + " add request");
		}
		workItemMap.put(workItem.getObjectId(), workItem);
	}

    public synchronized boolean hasWorkItems() {
        return !this.workItemMap.isEmpty();
    }

	/**
	 * The error response is reset at the start of each send call, so only an error from the
	 * current call makes it throw.
	 */
	public WorkItemResponse getErrorResponse() {
		return this.errorResponse;
	}

}
