/*
 * Filters workflow actions down to the form operations that may currently be applied to one form,
 * for use as a Commons Collections Predicate. A static table maps action names to FormOperation
 * instances. evaluate looks up the action's name and asks the matching operation whether it is
 * allowed on the form given at construction.
 */
package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.models.workflow.dto.ActionDTO;
import com.ralnoro.solutions.finance.webapp.util.operations.Approve;
import com.ralnoro.solutions.finance.webapp.util.operations.ApproveChildrenAndSubmit;
import com.ralnoro.solutions.finance.webapp.util.operations.FormOperation;
import com.ralnoro.solutions.finance.webapp.util.operations.Push;
import com.ralnoro.solutions.finance.webapp.util.operations.PushToAll;
import com.ralnoro.solutions.finance.webapp.util.operations.Recall;
import com.ralnoro.solutions.finance.webapp.util.operations.Reject;
import com.ralnoro.solutions.finance.webapp.util.operations.Submit;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.Predicate;

/**
 *filters the allowed actions
 * 
 * 
 */
public class AllowedActionPredicate implements Predicate {
	/**
	 * A capacity of 13 with load factor 1.0 holds the seven entries without rehashing, and every
	 * predicate shares these operation instances.
	 */
	private static final Map<String,FormOperation> FORM_OPERATION_MAP = new HashMap<String, FormOperation>( 13, 1.0f );
	static {
		FormOperation operation= new Approve();
		FORM_OPERATION_MAP.put( "APPROVE",operation);
		operation= new Push();
		FORM_OPERATION_MAP.put( "PUSH",operation);
		operation= new PushToAll();
		FORM_OPERATION_MAP.put( "PUSHTOALL",operation);
		operation= new Recall();
		FORM_OPERATION_MAP.put( "RECALL",operation);
		operation= new Reject();
		FORM_OPERATION_MAP.put( "REJECT",operation);
		operation= new Submit();
		FORM_OPERATION_MAP.put( "SUBMIT",operation);
		operation= new ApproveChildrenAndSubmit();
		FORM_OPERATION_MAP.put( "SUBMITAPPROVE",operation);
	}
	
	private IFormIDO iFormIDO;
	
/**
 * Constructor
 * 
 * @param iFormIDO the form the actions are checked against
 */
	public 	AllowedActionPredicate(IFormIDO iFormIDO){
		this.iFormIDO=iFormIDO;
	}

/**
 * This method should only be used for Form operations, not for Task operations
 * like showFormSummary,showFormNotes, etc.
 */
	public boolean evaluate(Object actionDTO) {
		// An argument that is not an ActionDTO fails here with a ClassCastException.
		ActionDTO action=(ActionDTO) actionDTO;
		// The lookup is exact and case-sensitive, so any name missing from the table, such as a
		// task action, evaluates to false.
		FormOperation formOperation = FORM_OPERATION_MAP.get(action.getName());
		return  (null!=formOperation&&formOperation.isAllowedOn(iFormIDO));
	}



}
