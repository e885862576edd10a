/*
 * Carries out a queued fact deletion. The constructor binds a fact manager once, and every request
 * then uses it. Each request is cast to its delete form, its facts, options and inherited security
 * are passed on, and it is reported complete.
 */
package com.ralnoro.solutions.odcs.op;

import com.ralnoro.solutions.j2ee.ejb.factories.EJBHomeFactory;
import com.ralnoro.solutions.j2ee.ejb.factories.HomeFactoryException;
import com.ralnoro.solutions.odcs.client.jms.WorkItemRequest;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponse;
import com.ralnoro.solutions.odcs.client.services.ejb.FactManagerLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.FactManagerLocalHome;
import com.ralnoro.solutions.odcs.msg.WorkItemHandler;
import com.ralnoro.solutions.util.ObjectUtil;

import javax.ejb.EJBLocalHome;

public class DeleteFactsHandler implements WorkItemHandler {

	private final FactManagerLocal factManager;

	public DeleteFactsHandler() throws HomeFactoryException {
		EJBLocalHome localHome = EJBHomeFactory.getInstance().lookUpLocalHome(
					FactManagerLocalHome.class,
					"java:comp/env/ejb/FactManagerLocal");
		// The result of calling create on the home must be a FactManagerLocal, or construction
		// fails with a ClassCastException.
		factManager = (FactManagerLocal) ObjectUtil.invoke("create",localHome);
	}
	
	public WorkItemResponse handleWorkItemRequest(WorkItemRequest request) {
		// Any other request type reaching this handler throws ClassCastException.
		DeleteFactsRequest dfr = (DeleteFactsRequest)request;
		factManager.deleteFacts(dfr.getFactRequestDTOs(), dfr.getDeleteOptions(), dfr.getSecurity());
		return new WorkItemResponse(request.getObjectId(),WorkItemResponse.STATUS_COMPLETE);
	}

	public void handleWorkItemResponseError(WorkItemRequest request) {
		// no-op
		
	}

}
