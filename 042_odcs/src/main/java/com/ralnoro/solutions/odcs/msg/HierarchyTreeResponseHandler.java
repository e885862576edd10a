/*
 * Runs the work items attached to hierarchy tree nodes bottom-up: leaf requests are queued per
 * server, and a parent is queued only after all its children have been answered. sendRequests
 * blocks the caller with wait(). Meanwhile handleResponse, called back through the work item
 * manager, records each answer, frees its server, queues any parent now ready and notifies. The
 * sender then dispatches the next request to each free server. An error response is stored and
 * rethrown by the sender as ConnectionException.
 */
package com.ralnoro.solutions.odcs.msg;

import com.ralnoro.solutions.odcs.client.ConnectionException;
import com.ralnoro.solutions.odcs.client.jms.WorkItemRequest;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponse;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponseHandler;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.services.ejb.JMSWorkItemManagerLocal;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * HierarchyTreeResponseHandler.java
 *	This class should be used when a list of work items has to be processed
 *	in a specific order. In this case the order is determined by the nodes in
 *	a {@link HierarchyTree}. Each node is of type {@link WorkItemRequest} and has
 *	to be processed by a specific {@link com.ralnoro.solutions.odcs.client.model.ServerID}. This
 *	mapping is specified in variable, <i>idServerMap</i>. When processing a tree
 *	all the leaves have to be calculated before the parents. If no dependency exists
 *	between two node items of a {@link HierarchyTree} then the work items will be
 *	processed concurrently.
 */
public class HierarchyTreeResponseHandler implements WorkItemResponseHandler {
	private static final Logger logger = Logger.getLogger(HierarchyTreeResponseHandler.class);
	/**
	 * Maps request object id to tree member for every request queued or in flight; hasWorkItems
	 * reads it, so the send loop ends when it empties.
	 */
	private Map pendingIdsMap;
	private Map completedIdsMap = new HashMap();
	/**
	 * Servers with no request in flight; removing a server on send and returning it on response
	 * keeps at most one request per server outstanding.
	 */
	private Set availServerIds = new HashSet();
	private Map serverQueueMap;
	private Map idServerMap;
	private HierarchyTree idTree;
	private WorkItemResponse errorResponse; 

	public HierarchyTreeResponseHandler() {
		this.pendingIdsMap = new HashMap();
		this.serverQueueMap = new HashMap();
	}

    /**
     * Resets all state, so one tree runs at a time. wait() releases the monitor for
     * handleResponse; an interrupt is logged and waiting resumes while requests remain pending.
     */
    public synchronized void sendRequests(HierarchyTree idTree, Map idServerMap,
		JMSWorkItemManagerLocal workItemManager)	throws ConnectionException {
		this.completedIdsMap.clear();
		this.availServerIds.clear();
		this.pendingIdsMap.clear();
		this.serverQueueMap.clear();
		this.errorResponse = null;
		this.idTree = idTree;
		this.idServerMap = idServerMap;
		
		// Only leaves are queued at first; parents are queued later from handleResponse.
		List leafMembers = this.idTree.getAllLeafMembers();
		Iterator memberIdIter = leafMembers.iterator(); 
		while(memberIdIter.hasNext()){
			MemberID memberId = (MemberID)memberIdIter.next();
			addRequest(memberId);
		}
		
		Iterator serverIter = idServerMap.values().iterator();
		while(serverIter.hasNext()){
			this.availServerIds.add(serverIter.next());
		}
		
		sendRequests(workItemManager);

		while (hasWorkItems()) {
			try {
				if(logger.isDebugEnabled()){
					logger.debug(this.pendingIdsMap.size() + " pending requests. WAIT");
				}
				wait();
				// An error leaves its request pending, so the loop is left through this exception.
				WorkItemResponse response = getErrorResponse();
				if(response != null && response.getStatus() == WorkItemResponse.STATUS_ERROR){
					throw new ConnectionException(response.getErrorMessage(), response.getException());
				}
				sendRequests(workItemManager);
			} catch (InterruptedException e) {
				logger.warn("HierarchyTreeResponseHandler.wait() was interrupted.", e);
			}
		}
	

	}

	/**
	 * Appends the member's request to its server's queue and records it as pending; a member with
	 * no request data adds nothing. Example: leaves A and B on server S1 give S1 the queue [A, B]
	 * and two pending ids.
	 */
	private void addRequest(MemberID memberId){
		ServerID serverId = (ServerID)idServerMap.get(memberId);
		
		WorkItemRequest request = (WorkItemRequest)idTree.getData(memberId);
		if(request != null){
			List requests = (List)serverQueueMap.get(serverId);
			if(requests == null){
				requests = new LinkedList();
				serverQueueMap.put(serverId, requests);
			}
			requests.add(request);
			pendingIdsMap.put(request.getObjectId(), memberId);
			if(logger.isDebugEnabled()){
				logger.debug(request.logFormat() +  " added to pending for " + memberId + " on server " + serverId);
			}
		} else if(logger.isDebugEnabled()){
			logger.debug("no request available for " + memberId);
		}
	}
	
	/**
	 * Sends the head of each free server's queue and marks that server busy, removing it through
	 * the iterator. Example: with S1 [A, B] and S2 [C] both free, A and C are sent; B waits until
	 * A's response frees S1.
	 */
	private void sendRequests(JMSWorkItemManagerLocal workItemManager) throws ConnectionException{
		// iterate over the available server ids and get the next request for the corresponding server
		Iterator availServerIdIter = this.availServerIds.iterator();
		while(availServerIdIter.hasNext()){
			ServerID serverId = (ServerID)availServerIdIter.next();
			List requests = (List)serverQueueMap.get(serverId);
			if(requests != null && !requests.isEmpty()){
				ListIterator requestIter =  requests.listIterator();
				WorkItemRequest request = (WorkItemRequest)requestIter.next();
				requestIter.remove();
				logger.debug(" remove " + serverId + " from available ");
				availServerIdIter.remove();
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
		if (!pendingIdsMap.isEmpty()) {
			if(response.getStatus() == WorkItemResponse.STATUS_ERROR){
				logger.error(response.logFormat()+" Error while processing request on remote server", response.getException());
				this.errorResponse = response;
				this.notifyAll();
				return;
			}
			if(logger.isDebugEnabled()){
				logger.debug(response.logFormat() + " handle response");
			}
			Object responseId = response.getObjectId();
			// Moves the id from pending to completed and frees its server for the next dispatch.
			MemberID memberId = (MemberID)pendingIdsMap.remove(responseId);
			this.completedIdsMap.put(responseId, memberId);
			ServerID serverId = (ServerID)idServerMap.get(memberId);
			availServerIds.add(serverId);
			
			// Queues the parent only once every child's request id is completed. Example: for
			// parent P with children A and B, answering A first leaves P waiting; B's answer then
			// queues P.
			MemberID parent = idTree.getParent(memberId);
			if(parent != null){
				boolean parentReady = true;
				List children = idTree.getChildren(parent);
				Iterator memberIter = children.iterator();
				while(memberIter.hasNext()){
					MemberID member = (MemberID)memberIter.next();
					WorkItemRequest request =(WorkItemRequest)idTree.getData(member);
					if(!completedIdsMap.containsKey(request.getObjectId())){
						parentReady = false;
						break;
					} 
				}
				if(parentReady) 
					addRequest(parent);
			}
			
			boolean finished = pendingIdsMap.isEmpty();
			if(finished){
				logger.debug("All requests FINISHED");
			} 
			
			// Wakes the sender on every response so it can dispatch to the freed server.
			notifyAll();		
		} else {
			logger.warn(response.logFormat() + " received with no corresponding pending request");
		}
	}

	public synchronized boolean hasWorkItems() {
		return !this.pendingIdsMap.isEmpty();
	}
	
	public WorkItemResponse getErrorResponse() {
		return errorResponse;
	}

}
