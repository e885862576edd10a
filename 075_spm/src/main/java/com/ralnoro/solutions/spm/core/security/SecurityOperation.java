package com.ralnoro.solutions.spm.core.security;

import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.domain.PermissionRule;
import com.ralnoro.solutions.spm.core.persistence.domain.SecuredEntity;
import com.ralnoro.solutions.spm.core.persistence.sqlmap.SqlClient;
import com.ralnoro.solutions.spm.core.security.dto.ActionDTO;
import com.ralnoro.solutions.spm.core.security.dto.AuthorizeDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Manager for all operations supporting security.
 * 
 */
class SecurityOperation {

	/**
	 * Delete the given rules using the stored delete query
	 * 
	 * @param queryId
	 *            reference to the stored delete query
	 * @param rules
	 *            list of objects contributing parameter values
	 * @throws Exception
	 *             any problems batch deleting the objects
	 */
	void delete(String queryId, List rules) throws Exception {

		// Both delete overloads run in their own thread-based transaction. Any Throwable, Errors
		// included, is rolled back and rethrown wrapped in ExceptionCoreBaseUnchecked, never as
		// the original checked type.
		try {
			SpmThreadBasedTransaction.begin();
			SqlClient.delete(queryId, rules);

			SpmThreadBasedTransaction.commit();
		} catch (Throwable ex) {
			SpmThreadBasedTransaction.rollback();
			throw new ExceptionCoreBaseUnchecked(ex);
		}
	}
	
	
	/**
	 * Delete using the stored delete query and the given parameter map
	 * 
	 * @param queryId
	 *            reference to the stored delete query
	 * @param props
	 *            Map contributing parameter values
	 * @throws Exception
	 *             any problems deleting
	 */
	void delete(String queryId, Map props) throws Exception {

		// Same as the list overload, but the parameter values come from a single map rather than
		// from each rule in a batch.
		try {
			SpmThreadBasedTransaction.begin();
			SqlClient.delete(queryId, props);

			SpmThreadBasedTransaction.commit();
		} catch (Throwable ex) {
			SpmThreadBasedTransaction.rollback();
			throw new ExceptionCoreBaseUnchecked(ex);
		}
	}
	
	

	/**
	 * Determine if any permission exists underlying this object
	 * @param rules
	 * @return
	 * @throws Exception
	 */
    List doAnyPermissionsExist(List<PermissionRule> rules) throws Exception{
    	
    	// A null or empty rule list returns a fresh empty list without querying, so callers can
    	// always iterate the result.
    	if((rules == null) || (rules.size() ==0)){
    		return new ArrayList(0);
    	}
    	
    	// The stored query reads the rules under the key "RuleList"; getAllPermissions and
    	// getPermissionRuleList pass them under the same key.
    	Map props = new HashMap(2);
    	props.put("RuleList", rules);

    	List ans = queryForList("doAnyPermissionsExist", props);

    	return ans; 
    }	
	
	/**
	 * Lookup an element's security details
	 * 
	 * @param objectId
	 *            the unique identifier for the element
	 * @return the element's security object or null if not found
	 * @throws Exception
	 *             any problems looking up the security object
	 */
	SecuredEntity findElement(String objectId) throws Exception {

		SecuredEntity ans = getSecuredObjectForId(objectId,
				"getElementSecurityDetails");

		if (ans != null) {
			// The type set here picks the query in store(SecuredEntity), which prefixes it with
			// "update"; e.g. "SPMElement" runs "updateSPMElement".
			ans.setObjectSecurityType("SPMElement");
		}

		return ans;

	}

	/**
	 * Lookup a project's security details
	 * 
	 * @param objectId
	 *            the unique identifier for the project
	 * @return the project's security object or null if not found
	 * @throws Exception
	 *             any problems looking up the security object
	 */
	SecuredEntity findProject(String objectId) throws Exception {

		SecuredEntity ans = getSecuredObjectForId(objectId,
				"getProjectSecurityDetails");

		if (ans != null) {
			// Tags the entity so store(SecuredEntity) runs "updateSPMProject".
			ans.setObjectSecurityType("SPMProject");
		}

		return ans;

	}
	
	
	/**
	 * Lookup a scorecard's security details
	 * 
	 * @param objectId
	 *            the unique identifier for the scorecard
	 * @return the scorecard's security object or null if not found
	 * @throws Exception
	 *             any problems looking up the security object
	 */
	SecuredEntity findScorecard(String objectId) throws Exception {

		SecuredEntity ans = getSecuredObjectForId(objectId,
				"getScorecardSecurityDetails");

		if (ans != null) {
			// Tags the entity so store(SecuredEntity) runs "updateSPMScorecard".
			ans.setObjectSecurityType("SPMScorecard");
		}

		return ans;

	}

	/**
	 * Lookup a template's security details
	 * 
	 * @param objectId
	 *            the unique identifier for the template
	 * @return the template's security object or null if not found
	 * @throws Exception
	 *             any problems looking up the security object
	 */
	SecuredEntity findTemplate(String objectId) throws Exception {

		SecuredEntity ans = getSecuredObjectForId(objectId,
				"getTemplateSecurityDetails");

		if (ans != null) {
			// Tags the entity so store(SecuredEntity) runs "updateSPMTemplate".
			ans.setObjectSecurityType("SPMTemplate");
		}

		return ans;

	}
	
	/**
	 * Lookup ALL permissions for given objects 
	 * @param rules
	 * @return
	 * @throws Exception
	 */
    List getAllPermissions(List rules) throws Exception{
    	
    	// Empty or null input short-circuits to an empty list rather than null.
    	if((rules == null) || (rules.size() ==0)){
    		return new ArrayList(0);
    	}
    	
    	Map props = new HashMap(2);
    	props.put("RuleList", rules);
    	

    	List ans = queryForList("getAllPermissions", props);

    	return ans; 
    }
    
    
	/**
	 * Lookup all the elements for a container
	 * 
	 * @param containerId
	 *            the unique identifier for the container
	 * @return the list of elements or null if containerId is null
	 * @throws Exception
	 *             any problems looking up the elements
	 */
	List getElementsForContainerId(String containerId) throws Exception {

		// Returns null, not an empty list, when containerId is null.
		List ans = getSecuredObjectListForId(containerId,
				"getElementsForContainerId");

		return ans;

	} 

    /**
     * Lookup a specific permission rule
     * @param po
     * @return
     * @throws Exception
     */
    PermissionRule getPermissionRule(PermissionRule po) throws Exception {

    	// po is dereferenced directly, so a null po throws NullPointerException rather than
    	// returning null.
    	return getPermissionRule(po.getObjectid(), po.getObjectType(), po.getIdentity(), po.getIdentityType());
   }
    
    /**
     * Lookup a specific permission rule
     * @param idObject
     * @param typeObject
     * @param nameIndentity
     * @param typeIdentity
     * @return
     * @throws Exception
     */
    PermissionRule getPermissionRule(String idObject, String typeObject, String nameIndentity, int typeIdentity) throws Exception {

    	// Any missing key part yields null without querying; typeIdentity is an int and so is
    	// always present.
    	if((idObject == null) || (typeObject == null) || (nameIndentity == null)){
    		return null;
    	}
    	
    	Map props = new HashMap(4);
    	props.put("objectid", idObject);
    	props.put("objectType", typeObject);
    	props.put("identity", nameIndentity);
    	props.put("identityType", typeIdentity);
    	

    	// Only the first matching row is returned; if several rules match, the rest are ignored.
    	List aList = queryForList("getPermissionRule", props);
    	if((aList == null) || (aList.size() ==0)){
    		return null;
    	}
    	
    	return (PermissionRule)aList.get(0); 
   	
    }
    
    /**
     * get the permission rules for the list
     * @param rules
     * @return
     * @throws Exception
     */
    List<PermissionRule> getPermissionRuleList(List<PermissionRule> rules) throws Exception{
    	
    	if((rules == null) || (rules.size() ==0)){
    		return new ArrayList<PermissionRule>(0);
    	}
    	
    	Map props = new HashMap(2);
    	props.put("RuleList", rules);

    	List ans = queryForList("getPermissionRuleList", props);

    	return ans; 
    }

    /**
     * get the permission rules for the array of action dtos
     * 
     * @param dtoArray
     * @return
     * @throws Exception
     */
    List<PermissionRule> getPermissionRules(ActionDTO [] dtoArray) throws Exception{
    	
    	// The array is passed under the key "DTOArray"; an empty or null array returns an empty
    	// list without querying.
    	if((dtoArray == null) || (dtoArray.length ==0)){
    		return new ArrayList<PermissionRule>(0);
    	}
    	
    	Map props = new HashMap(2);
    	props.put("DTOArray", dtoArray);

    	List ans = queryForList("getPermissionsForActionDTOArray", props);

    	return ans;  
    }

    /**
     * get the permission rules for the array of authorize dtos
     * 
     * 
     * @param dtoArray
     * @return
     * @throws Exception
     */
    List<PermissionRule> getPermissionRules(AuthorizeDTO [] dtoArray) throws Exception{
    	
    	if((dtoArray == null) || (dtoArray.length ==0)){
    		return new ArrayList<PermissionRule>(0);
    	}
    	
    	Map props = new HashMap(2);
    	props.put("DTOArray", dtoArray);

    	// Runs the same stored query as the ActionDTO overload, so that query receives
    	// AuthorizeDTO elements under "DTOArray" as well.
    	List ans = queryForList("getPermissionsForActionDTOArray", props);

    	return ans; 
    }
    
    /**
     * Lookup all the permission rules underlying this object id, regardless of type
     * @param objectId
     * @return - List of <PermissionRule> that satisfy the objectID attribute 
     * @throws Exception
     */
    List<PermissionRule> getPermissionRules(String objectId) throws Exception{
    	
    	// There is no null check here, so a null objectId is passed on to the query.
    	Map props = new HashMap(2);
    	props.put("objectid", objectId);
 
    	return queryForList("getPermissionsByObjId", props);
    }
    
    /**
     * Lookup all the permission rules underlying this object id and type
     * @param objectId
     * @return - List of <PermissionRule> that satisfy the object and type attributes 
     * @throws Exception
     */
    List<PermissionRule> getPermissionRules(String objectId, String objectType) throws Exception{
    	
    	// A null type widens the lookup to every rule on the object, whatever its type.
    	if( objectType == null){
    		return getPermissionRules(objectId);
    	}

    	Map props = new HashMap(2);
    	props.put("objectid", objectId);
    	props.put("objectType", objectType);
 
    	return queryForList("getPermissionsByObjIdAndObjType", props);
    }
    
    
	/**
	 * Lookup all the scorecards for a project
	 * 
	 * @param projectId
	 *            the unique identifier for the project
	 * @return the list of scorecards or null if projectId is null
	 * @throws Exception
	 *             any problems looking up the scorecards
	 */
	List getScorecardsForProjectId(String projectId) throws Exception {

		// Returns null, not an empty list, when projectId is null.
		List ans = getSecuredObjectListForId(projectId,
				"getAllScorecardsForProjectId");

		return ans;

	}	
	
	
	/**
	 * Lookup a secured object's details with the given stored query
	 * 
	 * @param id
	 *            the unique identifier for the object
	 * @param method
	 *            reference to the stored query
	 * @return the security object or null if not found
	 * @throws Exception
	 *             any problems looking up the security object
	 */
	private SecuredEntity getSecuredObjectForId(String id,
			String method) throws Exception {

		// A null id short-circuits to null, the same result as "not found".
		if (null == id) {
			return null;
		}

		// Checked exceptions pass through unchanged; any other Throwable, such as an Error, is
		// wrapped in a plain Exception.
		try {
			SecuredEntity ans = (SecuredEntity) SqlClient.queryForObject(
					method, id);
			if (ans != null) {
				// Marks the loaded entity as already persisted in the database.
				ans.setStoredInDb(true);
			}
			return ans;
		} catch (Exception ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new Exception(ex);
		}
	}


	/**
	 * get list from sqlMap
	 * 
	 * @param id
	 *            the identifier passed to the stored query
	 * @param method
	 *            reference to the stored query
	 * @return the resulting list or null if id is null
	 * @throws Exception
	 *             any problems running the query
	 */
	private List getSecuredObjectListForId(String id,
			String method) throws Exception {

		if (null == id) {
			return null;
		}

		try {
			List ans = SqlClient.queryForList(
					method, id);
			return ans;
		} catch (Exception ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new Exception(ex);
		}
	}
	/**
	 * query for list from sqlMap
	 * 
	 * @param queryId = String reference to the stored query
	 * @param parms list of bean objects contributing parameter values
	 * @return list resulting from the queryId
	 * @throws Exception
	 */
	private List queryForList(String queryId,
			List parms) throws Exception {

		// A null queryId yields null rather than an exception.
		if (null == queryId) {
			return null;
		}

		try {
			List ans = SqlClient.queryForList(
					queryId, parms);
			return ans;
		} catch (Exception ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new Exception(ex);
		}
	}   
	 
	
	/**
	 * query for list from sqlMap
	 * 
	 * @param queryId = String reference to the stored query
	 * @param props Map contributing parameter values
	 * @return list resulting from the queryId
	 * @throws Exception
	 */
	private List queryForList(String queryId,
			Map props) throws Exception {

		// A null queryId yields null rather than an exception; failures are rethrown as in the
		// list overload.
		if (null == queryId) {
			return null;
		}

		try {
			List ans = SqlClient.queryForList(
					queryId, props);
			return ans;
		} catch (Exception ex) {
			throw ex;
		} catch (Throwable ex) {
			throw new Exception(ex);
		}
	}
	
	/**
	 * Store a list of PersistentObjects
	 * 
	 * @throws Exception
	 */
	void store(List<PermissionRule> poList) throws Exception {

		// An empty list returns before any transaction is begun; a null list throws
		// NullPointerException.
		if (poList.isEmpty()) {
			return;
		}

		try {
			SpmThreadBasedTransaction.begin();

			for (PermissionRule rule : poList) {
				rule.setBirthId();
			}

			SqlClient.insert("insertPermissionRuleList", poList);

			// the insert succeeded, so mark every rule as stored

			Iterator<PermissionRule> iter = poList.iterator();
			while (iter.hasNext()) {
				PersistentObject po = iter.next();
				// The birth id was set before the batch insert, as store(PermissionRule)
				// also does before inserting.
				po.setStoredInDb(true);
			}

			SpmThreadBasedTransaction.commit();

		} catch (Exception ex) {
			SpmThreadBasedTransaction.rollback();
			throw ex;
		} catch (Throwable ex) {
			SpmThreadBasedTransaction.rollback();
			throw new Exception(ex);
		}
	}

	/**
	 * Insert or update the permission rule in the underlying collection
	 * 
	 * @param po
	 *            the permission rule to store
	 * @throws Exception
	 *             any problems storing the permission rule
	 */
	void store(PermissionRule po) throws Exception {

		try {
			SpmThreadBasedTransaction.begin();

			// The stored flag chooses between update and insert; a new rule gets its birth id
			// before it is passed to the insert.
			if (po.isStoredInDb()) {
				SqlClient.update("updatePermissionRule", po);
			} else {

				po.setBirthId();

				SqlClient.insert("insertPermissionRule", po);
			}

			// Set on both paths, so a second call with the same object updates instead of
			// inserting again.
			po.setStoredInDb(true);

			SpmThreadBasedTransaction.commit();

		} catch (Exception ex) {
			SpmThreadBasedTransaction.rollback();
			throw ex;
		} catch (Throwable ex) {
			SpmThreadBasedTransaction.rollback();
			throw new Exception(ex);
		}
	}

	/**
	 * Update the se in the underlying collection
	 * 
	 * @throws Exception
	 *             any problems updating the entity
	 */
	private void store(SecuredEntity se) throws Exception {

		// This is private and called only from updateSecurity, so the token check always runs
		// before this update.
		try {
			SpmThreadBasedTransaction.begin();

			// the update query is named after the entity's security type
			SqlClient.update("update" + se.getObjectSecurityType(), se);

			SpmThreadBasedTransaction.commit();

		} catch (Exception ex) {
			SpmThreadBasedTransaction.rollback();
			throw ex;
		} catch (Throwable ex) {
			SpmThreadBasedTransaction.rollback();
			throw new Exception(ex);
		}
	}
	

    /**
     * Validate the security token and update the secured entity
     * 
     * @param securityToken
     *            the token to validate
     * @param se
     *            the secured entity being updated
     * @throws Exception
     *             any problems validating the token or updating the entity
     */
    void updateSecurity(String securityToken, SecuredEntity se) throws Exception {

    	// Validation runs first; if it throws, store is never reached and no transaction is begun.
    	SecurityMgr.validateSecurityToken(securityToken, true);

        
        store(se);

    }

	
	
	
 	
}
