/*
 * Runs a formula-facts generation work item. The constructor obtains a local session bean through
 * its JNDI home. Each request is then cast to GenerateFormulaFactsRequest, its fields are passed
 * to the bean's generateFormulaFacts, and a complete response is built with the request's object
 * id.
 */
package com.ralnoro.solutions.odcs.msg;

import com.ralnoro.solutions.j2ee.ejb.factories.EJBHomeFactory;
import com.ralnoro.solutions.j2ee.ejb.factories.HomeFactoryException;
import com.ralnoro.solutions.odcs.client.jms.WorkItemRequest;
import com.ralnoro.solutions.odcs.client.jms.WorkItemResponse;
import com.ralnoro.solutions.odcs.client.services.ejb.FormulaPersistFactsLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.FormulaPersistFactsLocalHome;
import com.ralnoro.solutions.util.ObjectUtil;

import javax.ejb.EJBLocalHome;

public class GenerateFormulaFactsHandler implements WorkItemHandler
{

    /**
     * Obtained once per handler instance, so every request this instance handles goes to the same
     * bean.
     */
    private final FormulaPersistFactsLocal formulaPersistFacts;

    public GenerateFormulaFactsHandler() throws HomeFactoryException
    {
	EJBHomeFactory homeFactory = EJBHomeFactory.getInstance();

	// ## ask the factory for the LOCAL home object via JNDI
	EJBLocalHome home = homeFactory.lookUpLocalHome(FormulaPersistFactsLocalHome.class, "java:comp/env/ejb/FormulaPersistFactsLocal");
	// ## use the home to issue the create() on the session bean
	this.formulaPersistFacts = (FormulaPersistFactsLocal) ObjectUtil.invoke("create", home);
    }

    @Override
    public WorkItemResponse handleWorkItemRequest(WorkItemRequest request)
    {
	// Any other request type fails here with ClassCastException before the bean is called.
	GenerateFormulaFactsRequest genFactsRequest = (GenerateFormulaFactsRequest) request;
	this.formulaPersistFacts.generateFormulaFacts(
	    genFactsRequest.getVCubeId(),
	    genFactsRequest.getLHSScope(),
	    genFactsRequest.getTargetDimType(),
	    genFactsRequest.getFactSetId(),
	    genFactsRequest.getFactObjectType(),
	    genFactsRequest.getFactObjectId(),
	    genFactsRequest.getFormulaPersistFactsOptions(),
	    genFactsRequest.getSecurity());
	// Complete is reported only after the bean call returns; if that call throws, no response is
	// built here.
	return new WorkItemResponse(request.getObjectId(), WorkItemResponse.STATUS_COMPLETE);
    }

    @Override
    public void handleWorkItemResponseError(WorkItemRequest request)
    {
    }
}
