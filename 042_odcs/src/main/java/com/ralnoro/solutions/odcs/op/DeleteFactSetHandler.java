/*
 * Executes a delete-fact-sets work item. It converts the request's list of ids to an array and
 * passes it, with the delete options and security, to a local fact manager bean. The bean is
 * obtained once in the constructor, and each call answers with a complete response.
 */
package com.ralnoro.solutions.odcs.op;

import com.ralnoro.solutions.j2ee.ejb.factories.EJBHomeFactory;
import com.ralnoro.solutions.j2ee.ejb.factories.HomeFactoryException;
import com.ralnoro.solutions.odcs.client.jms.WorkItemRequest;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponse;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.services.ejb.FactManagerLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.FactManagerLocalHome;
import com.ralnoro.solutions.odcs.msg.WorkItemHandler;
import com.ralnoro.solutions.util.ObjectUtil;

import javax.ejb.EJBLocalHome;

public class DeleteFactSetHandler implements WorkItemHandler {
   private final FactManagerLocal factManager;

   public DeleteFactSetHandler() throws HomeFactoryException {
      EJBLocalHome home = EJBHomeFactory.getInstance().lookUpLocalHome(
            FactManagerLocalHome.class, 
            "java:comp/env/ejb/FactManagerLocal");
		// The bean is created once and reused for every delete request this handler receives.
		factManager = (FactManagerLocal)ObjectUtil.invoke("create", home);
   }

   public WorkItemResponse handleWorkItemRequest(WorkItemRequest request) {
      DeleteFactSetRequest dfsr = (DeleteFactSetRequest)request;
      // The typed `toArray` requires every list element to be a FactSetID, or an
      // ArrayStoreException is thrown. A null list fails with a NullPointerException before any
      // delete happens.
      FactSetID[] sets = 
         (FactSetID[])dfsr.getFactSetsToDelete().toArray(new FactSetID[0]);
      factManager.deleteFacts(sets,
            dfsr.getDeleteOptions(),
            dfsr.getSecurity());

      // Completion is reported only when `deleteFacts` returns normally; its exceptions propagate
      // out.
      return new WorkItemResponse(request.getObjectId(),WorkItemResponse.STATUS_COMPLETE);
   }

   public void handleWorkItemResponseError(WorkItemRequest request) {
		// nothing to do
	}


}
