/*
 * Reads, stores, audits and walks scorecards. Each call is a separate query, so scorecards come
 * back flat and without their children. A per-instance return-labels flag decides whether decode
 * fills in labels and the default culture. The labelled query methods set that flag, run the query
 * and then put the old value back. Where a method takes applySecurity, the flag becomes the
 * exception number 0 or 3 for the query. store and delete add a model-change audit entry only when
 * auditing is enabled.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.AuditUtil;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.security.EnumSecurityAction;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScorecardOperationLite 
extends AbstractScorecardOperation {

	public ScorecardOperationLite(String sciEntityKey) {
		super(sciEntityKey, "Scorecard"); //$NON-NLS-1$
	}

	/**
	 * When the return-labels flag is off, the scorecard is returned as read: no decoded label and
	 * no default culture. Callers must then not rely on names.
	 */
	protected PersistentObject decode(PersistentObject po) throws Exception {
		Scorecard sc = (Scorecard)po;

		if (getReturnLabels()) {

			decodeLabel(sc);
			
			sc.setDefaultCulture(getDefaultCultureForProjectId(sc.getProjectId()));
		}

		return sc;
	}
	
	/**
	 * Gets properties for the specified scorecard.
	 */
	public Map getProperties(PersistentObject po) {
	    Scorecard scorecard = (Scorecard)po;
	    Map<String,Object> props = new HashMap<String,Object>();

	    props.put("id", scorecard.getId()); //$NON-NLS-1$
	    props.put("projectid", scorecard.getProjectId()); //$NON-NLS-1$
	    props.put("parentscorecardid", scorecard.getParentScorecardId()); //$NON-NLS-1$
	    props.put("linkid", scorecard.getLinkId()); //$NON-NLS-1$
	    Integer tInt = scorecard.getMemberId();
	    // The member id is written as text, so member 7 becomes "7"; a missing member id becomes
	    // null, not "null".
	    props.put("memberid", tInt != null ? tInt.toString() : null); //$NON-NLS-1$

	    // data security access
	    props.put(SecurityDbFields.FIELD_SECURITY_OWNER_ID, scorecard.getSecurityOwnerId());
	    props.put(SecurityDbFields.FIELD_SECURITY_USE_TYPE, scorecard.getSecurityUseType());
        
	    // persist order in parent container
	    props.put("ORDERNUM","" + scorecard.getLevel()); //$NON-NLS-1$ //$NON-NLS-2$
        props.put("v14key", scorecard.getV14Key()); //$NON-NLS-1$
        
	    return props;
	}

	public List getScorecardsForProjectId(String projId,boolean bRetLabels) throws Exception {

		// The caller's setting is saved and put back after the query. A call with bRetLabels false
		// therefore does not change later calls on this same instance.
		boolean retLabels = getReturnLabels();
		setReturnLabels(bRetLabels);

		List scList = queryForList("getScorecardsForProjectId", projId);  //$NON-NLS-1$

		setReturnLabels(retLabels);

		return scList;
	}
	
	public List getScorecardsForTemplateId(String templateId) throws Exception {
		return queryForList("getScorecardsForTemplateId", templateId);  //$NON-NLS-1$

	}

	public List getScorecardsForProjectId(String projId) throws Exception {
		return getScorecardsForProjectId(projId, true);
	}

	public List getAllScorecardsForProjectId(String projId,boolean bRetLabels) throws Exception {

		boolean retLabels = getReturnLabels();
		setReturnLabels(bRetLabels);

		// These are the same extra arguments (true, "SELECT", 3) that the no-access lookup and
		// getAllImmediateChildScorecardsForScorecardId use.
		List scList = queryForList("getAllScorecardsForProjectId", projId, true, "SELECT", 3); //$NON-NLS-1$

		setReturnLabels(retLabels);

		return scList;
	}

	public List getAllScorecardsForProjectId(String projId) throws Exception {
		return getAllScorecardsForProjectId(projId, true);
	}

	public List getAllImmediateChildScorecardsForScorecardId(String scorecardId) throws Exception {
		return  queryForList("getChildScorecardsForScorecardId", scorecardId, true, "SELECT", 3);			//$NON-NLS-1$
	}

	public Scorecard getScorecardForId(String sid) throws Exception {
		return getScorecardForId(sid, true);
	}

	public Scorecard getScorecardForId(String sid, boolean withLabels) throws Exception {

		boolean retLabels = getReturnLabels();
		setReturnLabels(withLabels);
		Scorecard sc = (Scorecard)getPersistentObjectForId(sid);
		setReturnLabels(retLabels);

		return sc;
	}

	protected String getDefaultCultureId(LabeledEntity labeledEntity) throws Exception {
		Scorecard sc = (Scorecard) labeledEntity;
		return getDefaultCultureForProjectId(sc.getProjectId());
	}
	
	public List getImmediateChildScorecardsForScorecardId(String scorecardId) throws Exception {
		return getImmediateChildScorecardsForScorecardId(scorecardId, true);
	}

	/**
	 * @param applySecurity whether security is applied to the query
	 */
	public List getImmediateChildScorecardsForScorecardId(String scorecardId, boolean applySecurity) 
	throws Exception {
		int iException;
		
		// With applySecurity true the query gets exception number 0; with false it gets 3. The
		// false case is the same call as getAllImmediateChildScorecardsForScorecardId.
		if (applySecurity) {
			iException = 0;
		} else {
			iException = 3;
		}

		return queryForList("getChildScorecardsForScorecardId", scorecardId, true, "SELECT", iException);  //$NON-NLS-1$
	}

	public void storeOrderedScorecards(List scorecards) throws Exception {
		Scorecard sc;

		// Each scorecard's level becomes its index, so [A, B, C] gets levels 0, 1 and 2. Each is
		// stored, and audited, one at a time.
		for (int i = 0; i < scorecards.size(); i++) {
			sc = (Scorecard)scorecards.get(i);

			sc.setLevel(i);
			store(sc);
		}
	}

	public List getImmediateScorecardsForProjectId(String projectId) throws Exception {
		return getImmediateScorecardsForProjectId(projectId, true);
	}
	
	/**
	 * @param applySecurity whether security is applied to the query
	 */
	public List getImmediateScorecardsForProjectId(String projectId, boolean applySecurity) throws Exception {
		int iException;
		
		if (applySecurity) {
			iException = 0;
		} else {
			iException = 3;
		}

		return queryForList("getImmediateScorecardsForProjectId", projectId, true, "SELECT", iException);  //$NON-NLS-1$
	}
	
	/**
	 * Gets a list ordered from the specified scorecard to the root.
	 * No security access to scorecards.
	 * 
	 * @param scorecardId
	 * @return List of scorecards ordered from the specified scorecard to the root
	 * with the specified scorecard as the first item.
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public List getScorecardsToRoot(String scorecardId) throws Exception {

		List rootL = new ArrayList();
		
		// A null or empty id returns an empty list without running any query.
		if ( scorecardId == null  || scorecardId.length() == 0 ) {
			return rootL;
		}
		
		// get scorecard itself
		Scorecard sc = getScorecardForId_NoAccess(scorecardId);

		// Each scorecard is added and then its parent is looked up. If C has parent B, and B has
		// parent A with a null parent id, the result is [C, B, A]. A non-null parent id, even an
		// empty one, still triggers a lookup; the walk ends only when that lookup returns null.
		while ( sc != null ) {
			rootL.add(sc);
			String parentId = sc.getParentScorecardId();
			sc = null;
			
			if ( parentId != null ) {
				sc = getScorecardForId_NoAccess(parentId);
			}
		}	
		
		return rootL;
	}
	
	/**
	 * Get the specified scorecard without regard to security.
	 * 
	 * @param scorecardId
	 * @return Scorecard or null if the id is not valid
	 */
	private Scorecard getScorecardForId_NoAccess(String scorecardId) {
		Scorecard retSC = null;
		
		try {
			
			// Only the first row is used. Any exception, an empty list or a null list all give
			// null, which ends the walk in getScorecardsToRoot.
			List sc_List = queryForList("getScorecard", scorecardId, true /* bGetXMLLabel */, "SELECT", 3);  //$NON-NLS-1$//$NON-NLS-2$

			if (sc_List != null
				&&
				sc_List.size() > 0 ) {
				retSC = (Scorecard)sc_List.get(0);
			}
		} catch (Exception ex) {
			// just return null
		};
		
		return retSC;
	}

	public boolean isUpdateAllowed(Scorecard scorecard) {
		return isUpdateAllowed(scorecard.getId());
	}
	
	public boolean isUpdateAllowed(String scorecardId) {
		boolean bRet = true;
		
		try {
			// authorize signals a refusal by throwing. Any exception from it, whatever its cause,
			// makes this return false.
			SecurityMgr.authorize(get_sciEntityKey(), EnumSecurityAction.UPDATE, scorecardId, "SPMScorecard"); //$NON-NLS-1$
		} catch (Exception e) {
			bRet = false;
		}
		
		return bRet;	

	}
	
	/**
	 * Removes a scorecard.
	 * 
	 * @param scorecard Scorecard to delete
	 */
	public void delete(Scorecard scorecard) {
		// The delete audit is sent before the row is removed and carries the parent scorecard id.
		// The update audits in store carry the project id instead.
		if (AuditUtil.isModelChangeAuditEnabled())
			AuditUtil.submitModelChangeAudit(get_sciEntityKey(),
										 	 "SPMScorecard", //$NON-NLS-1$
				  							 "Delete", //$NON-NLS-1$
				  							 scorecard, scorecard.getParentScorecardId());		
		super.delete(scorecard);
	}		

	public void store(@SuppressWarnings("rawtypes") List scorecards) throws Exception {
		// The whole list is stored first. After that, one Update audit entry is sent for each
		// scorecard, in list order.
		super.store(scorecards);
		boolean auditModelChange = AuditUtil.isModelChangeAuditEnabled();
		if (auditModelChange) {
			int size = scorecards.size();
			for (int i = 0; i < size; i++) {
			    Scorecard scorecard  = (Scorecard)scorecards.get(i);
				AuditUtil.submitModelChangeAudit(get_sciEntityKey(),
												 "SPMScorecard", //$NON-NLS-1$
												 "Update", //$NON-NLS-1$
												 scorecard, scorecard.getProjectId());
			}
		}
	
	}
	
	public void store(Scorecard sc) throws Exception {
		super.store(sc);
		if (AuditUtil.isModelChangeAuditEnabled()) 
			AuditUtil.submitModelChangeAudit(get_sciEntityKey(),
											 "SPMScorecard", //$NON-NLS-1$
											 "Update", //$NON-NLS-1$
											 sc, sc.getProjectId());
	}	
}
