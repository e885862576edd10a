/*
 * Turns a consolidate-facts work item into a call on a local session bean and reports it done. The
 * constructor looks up the bean's local home by its JNDI name and invokes `create` on it by name
 * through ObjectUtil. It keeps that one bean for the handler's whole life. Each request is cast to
 * its concrete type, and a config flag chooses between the compressed and the plain consolidation
 * call. The answer is a complete response keyed by the request's object id.
 */
package com.ralnoro.solutions.odcs.op;

import com.ralnoro.solutions.j2ee.ejb.factories.EJBHomeFactory;
import com.ralnoro.solutions.j2ee.ejb.factories.HomeFactoryException;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.jms.WorkItemRequest;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponse;
import com.ralnoro.solutions.odcs.client.services.ejb.ConsolidateFactsLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.ConsolidateFactsLocalHome;
import com.ralnoro.solutions.odcs.msg.WorkItemHandler;
import com.ralnoro.solutions.util.ObjectUtil;

import javax.ejb.EJBLocalHome;

import org.apache.log4j.Logger;

public class ConsolidateFactsHandler implements WorkItemHandler {
   private static final Logger logger = org.apache.log4j.Logger
      .getLogger(ConsolidateFactsHandler.class);

   private final ConsolidateFactsLocal bean;

   public ConsolidateFactsHandler() throws HomeFactoryException {
      EJBLocalHome home = EJBHomeFactory.getInstance().lookUpLocalHome(
            ConsolidateFactsLocalHome.class, 
            "java:comp/env/ejb/ConsolidateFactsLocal");
        // The bean is created once here and is shared by every request this handler processes.
        bean = (ConsolidateFactsLocal)ObjectUtil.invoke("create", home);
   }
   public WorkItemResponse handleWorkItemRequest(WorkItemRequest request) {
      boolean useCompressedFacts = ODCSConfig.OP_USE_COMPRESSED_FACTS;
      
      if (logger.isDebugEnabled()) {
         logger.debug("consolidateData request= " + request);
      }
      // Only ConsolidateFactsRequest instances may be routed here; any other WorkItemRequest fails
      // this cast with a ClassCastException.
      ConsolidateFactsRequest cfReq = (ConsolidateFactsRequest) request;
      // Both branches pass the same six arguments; only the bean method differs.
      if (useCompressedFacts) {
         bean.consolidateCompressedFacts(cfReq.getVCubeId(),
               cfReq.getTargetServer(),cfReq.getTargetFactSetId(),cfReq.getSourceFactSetIds(),
               cfReq.getSelectors(),request.getSecurity());
      } else {
         bean.consolidateFacts(cfReq.getVCubeId(),
               cfReq.getTargetServer(),
               cfReq.getTargetFactSetId(),
               cfReq.getSourceFactSetIds(),
               cfReq.getSelectors(),request.getSecurity());
      }
      // A complete status is returned whenever the bean call returns normally. An exception from
      // the bean leaves this method without any response.
      return new WorkItemResponse(request.getObjectId(),WorkItemResponse.STATUS_COMPLETE);
   }

   /**
    * No cleanup is needed here, because handling a request changes no state in this handler.
    */
   public void handleWorkItemResponseError(WorkItemRequest request) {
   }

}
