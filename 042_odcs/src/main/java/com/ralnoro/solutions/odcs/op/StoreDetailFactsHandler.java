/*
 * Handles a store-detail-facts work item. It passes the request's fact-set map, detail location
 * id, fact source id and security to a local bean, which is looked up and created once in the
 * constructor. Each call returns a complete response keyed by the request's object id.
 */
package com.ralnoro.solutions.odcs.op;

import com.ralnoro.solutions.j2ee.ejb.factories.EJBHomeFactory;
import com.ralnoro.solutions.j2ee.ejb.factories.HomeFactoryException;
import com.ralnoro.solutions.odcs.client.jms.WorkItemRequest;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponse;
import com.ralnoro.solutions.odcs.client.services.ejb.StoreDetailFactsLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.StoreDetailFactsLocalHome;
import com.ralnoro.solutions.odcs.msg.WorkItemHandler;
import com.ralnoro.solutions.util.ObjectUtil;

import javax.ejb.EJBLocalHome;

public class StoreDetailFactsHandler implements WorkItemHandler {
	private final StoreDetailFactsLocal bean;
	
   public StoreDetailFactsHandler() throws HomeFactoryException {
		EJBLocalHome home = EJBHomeFactory.getInstance().lookUpLocalHome(
			StoreDetailFactsLocalHome.class, 
			"java:comp/env/ejb/StoreDetailFactsLocal");
        // The one bean instance created here serves every request this handler gets.
        bean = (StoreDetailFactsLocal) ObjectUtil.invoke("create", home);
    }

    public WorkItemResponse handleWorkItemRequest(WorkItemRequest request) {
		// Any other request type fails this cast with a ClassCastException.
		StoreDetailFactsRequest sdfReq = (StoreDetailFactsRequest) request;
		// The map is handed over as is; this handler does not inspect its keys or values.
		bean.storeDetailFacts(sdfReq.getFactSets(),
            sdfReq.getDetailFactLocationId(),
			sdfReq.getFactSourceId(),
            request.getSecurity());

        // Complete is returned only when `storeDetailFacts` returns normally; its exceptions
        // propagate.
        return new WorkItemResponse(request.getObjectId(),
			WorkItemResponse.STATUS_COMPLETE);
    }

	/** 
     * @see com.ralnoro.solutions.odcs.msg.WorkItemHandler#
     * 	handleWorkItemResponseError(com.ralnoro.solutions.odcs.client.jms.WorkItemRequest)
     */
    public void handleWorkItemResponseError(WorkItemRequest request) {
		// nothing to do
	}

}
