package com.ralnoro.solutions.spm.core.persistence.batch.scorecard;

import com.ralnoro.entities.GUID;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchScorecardBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectCreateException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class BatchOperationsScorecardBuilder {

	private static Logger logger = Logger.getLogger(BatchOperationsScorecardBuilder.class.getName());
	private static String OBJECT_TYPE = "bmf.object.type.scorecard.txt";
	
	/**
	 * 	Create the list of Scorecards for the project
	 * 
	 * As we create each Scorecard, we need to set the parent based on either the GUID or the reference key.
	 * When the Scorecard is created, we update the bean from the list with the GUID.
	 * 
	 * @param scorecards
	 * @param owner
	 * @param projectId
	 * @param cultureId
	 * @param operationsBroker
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 */
	public static void createScorecards(ArrayList<BatchScorecardBean> scorecards, String owner,
			 String projectId, String cultureId, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
		 	    
		// Only rows that are neither GUID based nor wildcards are created; rows already in the
		// database and wildcard rows are skipped here and are never modified by this method.
		Iterator<BatchScorecardBean> iter = scorecards.iterator();				
		while (iter.hasNext()) {
			BatchScorecardBean sBean = iter.next();
			if (!sBean.isGuidBased() && !sBean.isWildcard()) {
				// doCreate marks the bean GUID based once it is stored, so a later child in the
				// same list resolves its parent through the ID this step writes back.
				doCreate(sBean,scorecards,owner,projectId,cultureId,operationsBroker,errorBroker);					
			}
		}		
	}
	
	/**
	 * 	Create or modify the list of Scorecards for the project
	 * 
	 * As we create each Scorecard, we need to set the parent based on either the GUID or the reference key.
	 * When the Scorecard is created, we update the bean from the list with the GUID.
	 * 
	 * When modifying a Scorecard, we must find and modify the scorecard in the database.
	 *  
	 * @param scorecards
	 * @param owner
	 * @param projectId
	 * @param cultureId
	 * @param operationsBroker
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 */
	public static void createOrModifyScorecards(ArrayList<BatchScorecardBean> scorecards, String owner,
			 String projectId, String cultureId, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
		 	    
		Iterator<BatchScorecardBean> iter = scorecards.iterator();				
		while (iter.hasNext()) {
			BatchScorecardBean sBean = iter.next();
			// GUID based and wildcard rows go to doModify, which only updates the code; every
			// other row is created as a new scorecard.
			if (sBean.isGuidBased() || sBean.isWildcard()) {
				doModify(sBean,scorecards,owner,projectId,cultureId,operationsBroker,errorBroker);
			}
			else {
				doCreate(sBean,scorecards,owner,projectId,cultureId,operationsBroker,errorBroker);	
			}
		}		
	}
	
	/**
	 * 	Modify a Scorecard's code, if the bean carries one
	 * 
	 * @param sBean
	 * @param scorecards
	 * @param owner
	 * @param projectId
	 * @param cultureId
	 * @param operationsBroker
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 */
	private static void doModify(BatchScorecardBean sBean,ArrayList<BatchScorecardBean> scorecards,String owner,
			 String projectId, String cultureId, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
		
		Scorecard scorecard = null;
	
		String code = sBean.getCode();
		// A null code means nothing to modify, so no lookup and no store happen for this bean.
		if (code != null) {
			try {
				scorecard = operationsBroker.getScorecardOp().getScorecardForId(sBean.getId());
			}
			catch(Exception e) {
				logger.error(e);
				try {
					// The create exception is thrown and caught straight away only to reuse its
					// message; the caller sees a BatchIgnoreExceptionException.
					throw new BatchObjectCreateException(OBJECT_TYPE,sBean.getId(),"bmf.header.scorecard.id.txt",errorBroker.getCurrentLineNumber());
				} catch (BatchObjectCreateException boce) {
					throw new BatchIgnoreExceptionException(boce.getMessage());
				}				
			} 
			
			// Reached only when the lookup did not throw; if getScorecardForId returns null, this
			// line throws a NullPointerException that is not wrapped.
			scorecard.setScorecardCode(code);			
			try {
				// Each scorecard is stored in its own transaction, so a failure rolls back only
				// this row and earlier rows stay committed.
				SpmThreadBasedTransaction.begin();				
				operationsBroker.getScorecardOp().store(scorecard);
				SpmThreadBasedTransaction.commit();		
			} 
			catch (Exception e) {
				logger.error(e);
				SpmThreadBasedTransaction.rollback();
				try {
					throw new BatchObjectCreateException(OBJECT_TYPE,scorecard.getId(),"bmf.header.scorecard.id.txt",errorBroker.getCurrentLineNumber());
				} catch (BatchObjectCreateException boce) {
					throw new BatchIgnoreExceptionException(boce.getMessage());
				}
			}
		}
	}
	
	/**
	 * 	Create a Scorecard
	 * 
	 * Create the Scorecard using the bean.  Once it has been created, move the ID into the bean passed in from the List and flag
	 * the bean as a database object (ID based).
	 * 
	 * @param sBean
	 * @param scorecards
	 * @param owner
	 * @param projectId
	 * @param cultureId
	 * @param operationsBroker
	 * @param errorBroker
	 * @throws BatchIgnoreExceptionException
	 */
	private static void doCreate(BatchScorecardBean sBean,ArrayList<BatchScorecardBean> scorecards,String owner,
			 String projectId, String cultureId, OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
		
		Scorecard scorecard = new Scorecard();		
        
		// A fresh GUID is used for every create, so the same name loaded twice gives two distinct
		// scorecards.
		String id = GUID.newGUID(); 
		scorecard.setId(id);
    		
		scorecard.setName(sBean.getScorecardName(), cultureId);	
		scorecard.setProjectId(projectId);
		scorecard.setSecurityOwnerId(owner);
		
		String code = sBean.getCode();
		if (code != null) {
			scorecard.setScorecardCode(code);
		}
		
		/* Set defaults */
		scorecard.setLevel(0);
		scorecard.setSecurityUseType("C");
		// The parent comes from the container GUID when it is known, otherwise from the root flag,
		// otherwise from the reference number of an earlier bean in the list.
		if (sBean.isContainerGuidBased()) {
			scorecard.setParentScorecardId(sBean.getContainerId());
		}
		else {
			/* A root level scorecard has an empty parent, otherwise the parent is another scorecard that we've created for the project */
			if (sBean.isRootLevelScorecard()) {			
				scorecard.setParentScorecardId("");
			}
			else {
				// The parent bean must come earlier in the list than this one; if it is later, its
				// ID is not yet set, and if no bean matches, getContainer returns null and the
				// row is reported as a batch error.
				BatchScorecardBean parentBean = getContainer(sBean.getContainerRefNumber(),scorecards);
				if (parentBean == null) {
					try {
						throw new BatchObjectCreateException(OBJECT_TYPE,scorecard.getId(),"bmf.header.scorecard.id.txt",errorBroker.getCurrentLineNumber());
					} catch (BatchObjectCreateException boce) {
						throw new BatchIgnoreExceptionException(boce.getMessage());
					}
				}
				scorecard.setParentScorecardId(parentBean.getId());
			}			
		}
		/* The description is set to one blank space rather than left null */
        scorecard.setDescription(" ", cultureId);
		
		/* Save the ID back into the bean so everyone remembers where we got the id from */
		sBean.setId(scorecard.getId());
		sBean.setGuidBased(true);			
		sBean.setContainerId(scorecard.getParentScorecardId());
		sBean.setContainerGuidBased(true);
		
		try {
			SpmThreadBasedTransaction.begin();				
			operationsBroker.getScorecardOp().store(scorecard);
			SpmThreadBasedTransaction.commit();		
		} 
		catch (Exception e) {
			logger.error(e);
			// Rollback runs before the exception is converted, so no partial write of this
			// scorecard stays in the thread transaction.
			SpmThreadBasedTransaction.rollback();
			try {
				throw new BatchObjectCreateException(OBJECT_TYPE,scorecard.getId(),"bmf.header.scorecard.id.txt",errorBroker.getCurrentLineNumber());
			} catch (BatchObjectCreateException boce) {
				throw new BatchIgnoreExceptionException(boce.getMessage());
			}
		}
	}
		
	/**
	 * 	Get the parent bean, the first bean in the list whose reference number matches.
	 * 
	 * @param refnumber
	 * @param scorecards
	 * @return the matching bean, or null if none matches
	 */
	private static BatchScorecardBean getContainer(int refnumber, ArrayList<BatchScorecardBean> scorecards) {
		BatchScorecardBean sBean;
		sBean = null;
		
		Iterator<BatchScorecardBean> iter = scorecards.iterator();
		boolean found = false;
		// Stops at the first match, so if two beans share a reference number, the earlier one
		// wins.
		while (iter.hasNext() && !found) {
			sBean = iter.next();
			if (sBean.getRefNumber() == refnumber) {
				found = true;
			}
		}
		if (found) {
			return sBean;
		}
		return null;
	}			
}
