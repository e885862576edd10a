/*
 * Serves a load-detail-facts work item. It forwards the cube id, the target fact set, the source
 * fact sets, the trim selectors and security from the request to a local bean. The bean is created
 * once in the constructor, and each call answers with a complete response.
 */
package com.ralnoro.solutions.odcs.op;

import com.ralnoro.solutions.j2ee.ejb.factories.EJBHomeFactory;
import com.ralnoro.solutions.j2ee.ejb.factories.HomeFactoryException;
import com.ralnoro.solutions.odcs.client.jms.WorkItemRequest;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponse;
import com.ralnoro.solutions.odcs.client.services.ejb.LoadDetailFactsLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.LoadDetailFactsLocalHome;
import com.ralnoro.solutions.odcs.msg.WorkItemHandler;
import com.ralnoro.solutions.util.ObjectUtil;

import javax.ejb.EJBLocalHome;

public class LoadDetailFactsHandler implements WorkItemHandler {
   private final LoadDetailFactsLocal bean;
   
   public LoadDetailFactsHandler() throws HomeFactoryException {
      EJBLocalHome home = EJBHomeFactory.getInstance().lookUpLocalHome(
            LoadDetailFactsLocalHome.class, 
            "java:comp/env/ejb/LoadDetailFactsLocal");
        // The single bean instance serves every request handled by this object.
        bean = (LoadDetailFactsLocal)ObjectUtil.invoke("create", home);
   }
   
   public WorkItemResponse handleWorkItemRequest(WorkItemRequest request) {
      // Any other request type fails this cast with a ClassCastException.
      LoadDetailFactsRequest ldfRequest = (LoadDetailFactsRequest)request;
      
      // Cube and fact set ids come from the request's DTO. Source ids and trim selectors are null
      // unless their setters were called, and are passed on as they are. The server id and target
      // member id are not used here.
      bean.loadDetailFacts(ldfRequest.getVCubeId(),
                           ldfRequest.getFactSetId(),ldfRequest.getSourceFactSetIds(),                           
                           ldfRequest.getTrimSelectors(),request.getSecurity());

      // Complete is reported only if `loadDetailFacts` returns; its exceptions propagate.
      return new WorkItemResponse(request.getObjectId(),WorkItemResponse.STATUS_COMPLETE);
   }

	public void handleWorkItemResponseError(WorkItemRequest request) {
		// nothing to do
	}

}
