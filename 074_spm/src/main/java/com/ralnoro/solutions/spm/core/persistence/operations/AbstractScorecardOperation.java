/*
 * Shared persistence base for scorecard tables: it keys rows by id, decides which scope a
 * scorecard name must be unique in, and marks the table as audited and secured under the
 * SPMScorecard object type. The label lookups build a placeholder Scorecard only to reuse
 * getNameScopeRule, then add the culture and label text before running a named query. Subclasses
 * supply getScorecardForId.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractScorecardOperation extends ContainerOperation {

	public AbstractScorecardOperation(String sciEntityKey, String tableName) {
		super(sciEntityKey, tableName);
	}

	protected Map getKeyValues(PersistentObject po) {
		Scorecard sc = (Scorecard) po;
		HashMap values = new HashMap();
		values.put("id", sc.getId());
		return values;
	}

	/**
	 * A non-empty parent id puts the scorecard in its parent's scope. A null or empty one maps
	 * parentscorecardid to null and adds projectid. The empty check comes first and is safe on
	 * null, because "".equals(null) just returns false.
	 */
	protected Map getNameScopeRule(LabeledEntity po) {
		Map props = new HashMap();
		Scorecard s = (Scorecard) po;
	
		// child scorecards are scoped by their parent, top level ones by the project
		if(!"".equals(s.getParentScorecardId()) && null != s.getParentScorecardId()){
			props.put("parentscorecardid", s.getParentScorecardId());
		}else{
			props.put("parentscorecardid", null);
			props.put("projectid", s.getProjectId());
		}
		
		return props;
	}
	
	protected boolean isAuditCandidate() {
		return true;
	}
	
	public abstract Scorecard getScorecardForId(String scorecardId)
			throws Exception;

	/**
	 * With parent "p1" the query gets parentscorecardid=p1 and no project id; with a null or empty
	 * parent it gets parentscorecardid=null plus the project id.
	 */
	public List getScorecardsForLabel(String cultureId, String labelText,
			String projectId, String parentScorecardId) throws Exception {
		Scorecard bogusScorecard = new Scorecard();
		bogusScorecard.setProjectId(projectId);

		bogusScorecard.setParentScorecardId(parentScorecardId);
		Map props = getNameScopeRule(bogusScorecard);
		props.put("cultureid", cultureId);
		props.put("DISPLAYLABEL", labelText);
		return queryForList("getScorecardsForLabel", props);
	}

	/**
	 * Only the project id is set on the placeholder, so the scope branch taken depends on the
	 * parent id a new Scorecard carries.
	 */
	public List getAllScorecardsForLabel(String cultureId, String labelText,
			String projectId) throws Exception {
		Scorecard bogusScorecard = new Scorecard();
		bogusScorecard.setProjectId(projectId);

		Map props = getNameScopeRule(bogusScorecard);
		props.put("cultureid", cultureId);
		props.put("DISPLAYLABEL", labelText);
		return queryForList("getAllScorecardsForLabel", props);
	}

	public List getScorecardsForIds(List scorecardIds) throws Exception {
		return getPersistentObjectsForIdList(scorecardIds);
	}

	/**
	 * Unboxes the query result, so a null count raises a NullPointerException.
	 */
	public int countChildren(String scId) throws Exception {
		Integer count = queryForInt("countChildren", scId);
		return count.intValue();
	}

	public int countScorecards(String projectId) throws Exception {
		Integer count = queryForInt("countScorecards", projectId);
		return count.intValue();
	}

   /*
	* Returns the security object type of scorecards.
    */
   public String getSecObjType() { return "SPMScorecard"; }

   /*
	* Returns whether this table uses security.
	*/
	public boolean isTableSecured() { return true; }


  /* 
   * Returns the security properties of the given scorecard.
   */
   public Map getSecurityProperties(PersistentObject po) { 
	// The map holds the id, the project and both security fields, with each value copied as
	// returned, nulls included.
	Scorecard scorecard = (Scorecard) po;

	Map props = new HashMap();
	props.put("id", scorecard.getId());
	props.put("projectid", scorecard.getProjectId());
	props.put("SecurityOwnerId", scorecard.getSecurityOwnerId());
	props.put("SecurityUseType", scorecard.getSecurityUseType());

	return props;
   }

}
