/*
 * Maps external-action rows between HCMExternalAction beans and the table named by
 * SASXActionsConstants, leaving the SQL work to the SqlTableOperation base class. getProperties
 * turns a bean into a map from column name to string, and decode builds a bean from one result
 * row, so both must cover the same columns. Each public lookup or delete builds such a
 * column-to-value map and passes it to queryUsing or deleteUsing. Each single-field getter calls
 * actionExists first and then queries again, so a hit costs two queries. Ids and flags travel as
 * strings, which is why the in-use lookups pass "0" and "1".
 */
package com.ralnoro.solutions.hcm.core.xactions.operations;

import com.ralnoro.solutions.hcm.core.data.PersistenceConstants.SASXActionsConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;
import com.ralnoro.solutions.hcm.core.xactions.beans.HCMExternalAction;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HCMExternalActionOperation extends
SqlTableOperation<HCMExternalAction> {

	public HCMExternalActionOperation()
	{
		// The table name comes from the constant's toString, the same way every column name in
		// this class is obtained.
		super(SASXActionsConstants.HCM_XACTIONS_TABLE.toString());
	}


	
	@Override
	protected List<String> getAttributes() {
		// A new empty list is returned on each call, so no extra attribute columns are declared.
		return new ArrayList<String>();
	}

	@Override
	protected List<String> getKeyFields() {
		// The action id column alone is the row key, and getProperties and decode both carry it.
		List<String> keyFields = new ArrayList<String>();
		keyFields.add(SASXActionsConstants.HCM_XACTIONS_ACTION_ID.toString());
		return keyFields;
	}

	@Override
	protected Map<String, String> getProperties(HCMExternalAction ea) {
		HCMExternalAction externalAction = ea;
		// Numeric fields become decimal strings by concatenation with an empty string, so an
		// action type of 3 is stored as "3". String fields go in exactly as the bean returns them.
		Map<String, String> props = new HashMap<String, String>();
		props.put(SASXActionsConstants.HCM_XACTIONS_ACTION_ID.toString(), externalAction.getActionId()+"");
		props.put(SASXActionsConstants.HCM_XACTIONS_MODULE_ID.toString(), externalAction.getModuleId()+"");
		props.put(SASXActionsConstants.HCM_XACTIONS_PROFILE_KEY.toString(), externalAction.getProfileKey());
		props.put(SASXActionsConstants.HCM_XACTIONS_ACTION_LABEL.toString(), externalAction.getActionLabel());
		props.put(SASXActionsConstants.HCM_XACTIONS_ACTION_TYPE.toString(), externalAction.getActionType()+"");
		props.put(SASXActionsConstants.HCM_XACTIONS_ACTION_LINK.toString(), externalAction.getActionLink());
		props.put(SASXActionsConstants.HCM_XACTIONS_ACTION_EMP_LEVEL.toString(), externalAction.getActionEmpLevel()+"");
		props.put(SASXActionsConstants.HCM_XACTIONS_ACTION_DEPT_LEVEL.toString(), externalAction.getActionDeptLevel()+"");
		props.put(SASXActionsConstants.HCM_XACTIONS_ACTION_IN_USE.toString(), externalAction.getActionInUse()+"");
		return props;
	}

	@Override
	protected HCMExternalAction decode(ResultSet rs)
	throws HCMCoreException {
		// JDBC getInt returns 0 for a SQL NULL, so a null in-use or level column decodes as 0 and
		// counts as false in the level checks.
		HCMExternalAction externalAction = new HCMExternalAction();

		try{
			externalAction.setActionId(rs.getInt(SASXActionsConstants.HCM_XACTIONS_ACTION_ID.toString()));
			externalAction.setModuleId(rs.getInt(SASXActionsConstants.HCM_XACTIONS_MODULE_ID.toString()));
			externalAction.setProfileKey(rs.getString(SASXActionsConstants.HCM_XACTIONS_PROFILE_KEY.toString()));
			externalAction.setActionLabel(rs.getString(SASXActionsConstants.HCM_XACTIONS_ACTION_LABEL.toString()));
			externalAction.setActionType(rs.getInt(SASXActionsConstants.HCM_XACTIONS_ACTION_TYPE.toString()));
			externalAction.setActionLink(rs.getString(SASXActionsConstants.HCM_XACTIONS_ACTION_LINK.toString()));
			externalAction.setActionEmpLevel(
				rs.getInt(SASXActionsConstants.HCM_XACTIONS_ACTION_EMP_LEVEL.toString()));
			externalAction.setActionDeptLevel(
				rs.getInt(SASXActionsConstants.HCM_XACTIONS_ACTION_DEPT_LEVEL.toString()));
			externalAction.setActionInUse(rs.getInt(SASXActionsConstants.HCM_XACTIONS_ACTION_IN_USE.toString()));
			return externalAction;
		}
		catch(SQLException e){
			// The SQLException is kept as the cause, so callers only have to handle
			// HCMCoreException.
			HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @HCMExternalActionOperation.decode()", e);
			throw hcmCoreEx;
		}
	}

	public void deleteById(String id) throws HCMCoreException {
		Map<String, String> map = new HashMap<String, String>();
		// Only the action id column is set, so the delete targets that one action's rows.
		map.put(SASXActionsConstants.HCM_XACTIONS_ACTION_ID.toString(), id);
		deleteUsing(map);
	}
	
	public void deleteActions(String profileId, String moduleId) throws HCMCoreException {
		// Both the profile key and the module id go into the map, scoping the delete to that
		// profile and module.
		Map<String, String> map = new HashMap<String, String>();
		map.put(SASXActionsConstants.HCM_XACTIONS_PROFILE_KEY.toString(), profileId);
		map.put(SASXActionsConstants.HCM_XACTIONS_MODULE_ID.toString(), moduleId);
		deleteUsing(map);
	}
	
	public List<HCMExternalAction> getActions(String profileId, String moduleId) throws HCMCoreException{
		Map<String, String> where = new HashMap<String, String>();
		where.put(SASXActionsConstants.HCM_XACTIONS_PROFILE_KEY.toString(), profileId);
		where.put(SASXActionsConstants.HCM_XACTIONS_MODULE_ID.toString(), moduleId);
		return queryUsing(where);
	}
	
	public List<HCMExternalAction> getAvailableActions(String profileId, String moduleId) throws HCMCoreException{
		Map<String, String> where = new HashMap<String, String>();
		where.put(SASXActionsConstants.HCM_XACTIONS_PROFILE_KEY.toString(), profileId);
		where.put(SASXActionsConstants.HCM_XACTIONS_MODULE_ID.toString(), moduleId);
		where.put(SASXActionsConstants.HCM_XACTIONS_ACTION_IN_USE.toString(), "0");
		return queryUsing(where);
	}
	
	public List<HCMExternalAction> getSelectedActions(String profileId, String moduleId) throws HCMCoreException{
		Map<String, String> where = new HashMap<String, String>();
		where.put(SASXActionsConstants.HCM_XACTIONS_PROFILE_KEY.toString(), profileId);
		where.put(SASXActionsConstants.HCM_XACTIONS_MODULE_ID.toString(), moduleId);
		where.put(SASXActionsConstants.HCM_XACTIONS_ACTION_IN_USE.toString(), "1");
		return queryUsing(where);
	}
	
	public boolean actionExists(String actionId) throws HCMCoreException{
		Map<String, String> where = new HashMap<String, String>();
		where.put(SASXActionsConstants.HCM_XACTIONS_ACTION_ID.toString(), actionId);
		List<HCMExternalAction> actionList = queryUsing(where);
		// A non-empty result means at least one row carries the id.
		if (actionList.size() > 0)
			return true;
		else
			return false;
	}
	
	public String getActionLink(String actionId) throws HCMCoreException{
		if (actionExists(actionId)){
			Map<String, String> where = new HashMap<String, String>();
			where.put(SASXActionsConstants.HCM_XACTIONS_ACTION_ID.toString(), actionId);
			// This runs only after actionExists found a row, so get(0) has an element; if several
			// rows share the id, the first one returned is used.
			HCMExternalAction ea = queryUsing(where).get(0);
			return ea.getActionLink();
		}
		else
			return null;
	}
	
	/**
	 * -1 is returned when no row has the id, so callers must check for it before using the type.
	 */
	public int getActionType(String actionId) throws HCMCoreException{
		if (actionExists(actionId)){
			Map<String, String> where = new HashMap<String, String>();
			where.put(SASXActionsConstants.HCM_XACTIONS_ACTION_ID.toString(), actionId);
			HCMExternalAction ea = queryUsing(where).get(0);
			return ea.getActionType();
		}
		else
			return -1;
	}
	
	public String getActionLabel(String actionId) throws HCMCoreException{
		if (actionExists(actionId)){
			Map<String, String> where = new HashMap<String, String>();
			where.put(SASXActionsConstants.HCM_XACTIONS_ACTION_ID.toString(), actionId);
			HCMExternalAction ea = queryUsing(where).get(0);
			return ea.getActionLabel();
		}
		else
			return null;
	}
	
	public boolean isActionEmployeeLevel(String actionId) throws HCMCoreException{
		if (actionExists(actionId)){
			Map<String, String> where = new HashMap<String, String>();
			where.put(SASXActionsConstants.HCM_XACTIONS_ACTION_ID.toString(), actionId);
			HCMExternalAction ea = queryUsing(where).get(0);
			int empLevel = ea.getActionEmpLevel();
			// Any non-zero stored level counts as true, so 2 gives true, while 0 or a missing
			// action gives false.
			if (empLevel == 0)
				return false;
			else 
				return true;
		}
		else
			return false;
	}
	
	public boolean isActionDepartmentLevel(String actionId) throws HCMCoreException{
		if (actionExists(actionId)){
			Map<String, String> where = new HashMap<String, String>();
			where.put(SASXActionsConstants.HCM_XACTIONS_ACTION_ID.toString(), actionId);
			HCMExternalAction ea = queryUsing(where).get(0);
			int deptLevel = ea.getActionDeptLevel();
			// Any non-zero department level counts as true, the same as in the employee-level
			// check above.
			if (deptLevel == 0)
				return false;
			else 
				return true;
		}
		else
			return false;
	}
	
	public int getLastCreatedActionId(String profileId, String moduleId) throws HCMCoreException{
		// Starting at -1 makes -1 the result when the profile and module have no actions.
		// Otherwise the loop keeps the largest id, so ids 3, 9 and 5 give 9.
		int lastId = -1;
		Map<String, String> where = new HashMap<String, String>();
		where.put(SASXActionsConstants.HCM_XACTIONS_PROFILE_KEY.toString(), profileId);
		where.put(SASXActionsConstants.HCM_XACTIONS_MODULE_ID.toString(), moduleId);
		List<HCMExternalAction> actions = queryUsing(where);
		for(int i=0; i<actions.size(); i++){
			HCMExternalAction ea = actions.get(i);
			int key = ea.getActionId();
			if (key > lastId)
				lastId = key;
		}
		return lastId;
	}
}
