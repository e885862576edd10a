/*
 * Holds scorecard persistence logic shared by concrete operations: the id-only key map, the rule
 * that scopes scorecard names by parent or project, label lookups built on that rule, child and
 * project counts, and the properties used for security filtering. Label lookups construct a
 * throwaway Scorecard so that one scope rule serves both stored objects and search parameters.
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

    protected Map getNameScopeRule(LabeledEntity labeled) {
        Map props = new HashMap();
        Scorecard s = (Scorecard) labeled;

        // Top-level case, where the parent is null or empty: the map holds parentscorecardid set
        // to null plus the project id, e.g. {parentscorecardid=null, projectid=P1}. A child with
        // parent S7 gets only {parentscorecardid=S7}, so its scope is the parent alone.
        if ( "".equals(s.getParentScorecardId()) || null == s.getParentScorecardId()) {
            props.put("parentscorecardid", null);
            props.put("projectid", s.getProjectId());
        } else {
            props.put("parentscorecardid", s.getParentScorecardId());
        }
        return props;
    }

    public abstract Scorecard getScorecardForId(String scorecardId) throws Exception;
    
    /**
     * Return a List of Scorecard objects having the given name in the given scope
     * which is identified by the following parameters:
     *  <ul>
     *      <li>Project</li>
     *      <li>Parent scorecard</li>
     *  </ul>
     */
     public List getScorecardsForLabel(String cultureId, String labelText, String projectId, String parentScorecardId) throws Exception {
        // The temporary scorecard exists only to feed getNameScopeRule; culture and label are
        // added to the map it returns.
        Scorecard bogusScorecard = new Scorecard();
        bogusScorecard.setProjectId(projectId);
        bogusScorecard.setParentScorecardId(parentScorecardId);
        Map props = getNameScopeRule(bogusScorecard);
        props.put("cultureid",cultureId);
        props.put("DISPLAYLABEL",labelText);

        return queryForList("getScorecardsForLabel", props);
    }

    public List getAllScorecardsForLabel(String cultureId, String labelText, String projectId) throws Exception {
        // No parent id is set here, so the scope follows Scorecard's default parent; if that is
        // null or empty, the map carries the project id.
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
    
    public int countChildren(String scId) throws Exception {
        // The result of queryForInt is cast to Integer and unboxed, so the statement must return
        // an Integer value.
        Integer count = (Integer) queryForInt("countChildren", scId);
        return count.intValue();
    }

    public int countScorecards(String projectId) throws Exception {
        Integer count = (Integer) queryForInt("countScorecards", projectId);
        return count.intValue();
    }
    
    public String getSecObjType()
    {
    	return "SPMScorecard";
    }
    
    public boolean isTableSecured()
    {
    	return true; // return false to turn off security filtering on this table
    }
    
    public Map getSecurityProperties(PersistentObject po)
    {
    	// Supplies the id, the project and the two security fields as the map used for security
    	// filtering.
    	Scorecard scorecard = (Scorecard)po;
    	Map props = new HashMap();
    	props.put("id", scorecard.getId());
    	props.put("projectid", scorecard.getProjectId());
    	props.put("SecurityOwnerId", scorecard.getSecurityOwnerId());
    	props.put("SecurityUseType", scorecard.getSecurityUseType());
    	return props;
    }

}
