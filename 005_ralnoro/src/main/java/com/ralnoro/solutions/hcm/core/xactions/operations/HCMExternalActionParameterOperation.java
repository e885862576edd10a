/*
 * Maps the parameter rows of external actions between HCMExternalActionParameter beans and their
 * table, leaving the SQL work to the SqlTableOperation base class. getProperties and decode
 * convert in both directions over the same four columns. The public lookup and delete methods
 * select rows by the owning action's id, not by the parameter id that serves as the row key.
 */
package com.ralnoro.solutions.hcm.core.xactions.operations;

import com.ralnoro.solutions.hcm.core.data.PersistenceConstants.SASXActionParamsConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;
import com.ralnoro.solutions.hcm.core.xactions.beans.HCMExternalActionParameter;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HCMExternalActionParameterOperation extends
SqlTableOperation<HCMExternalActionParameter> {

	public HCMExternalActionParameterOperation()
	{
		super(SASXActionParamsConstants.HCM_XACTIONPARAM_TABLE.toString());
	}
	
	
	@Override
	protected List<String> getAttributes() {
		return new ArrayList<String>();
	}

	@Override
	protected List<String> getKeyFields() {
		// The parameter id alone is the row key.
		List<String> keyFields = new ArrayList<String>();
		keyFields.add(SASXActionParamsConstants.HCM_XACTIONPARAM_PARAM_ID.toString());
		return keyFields;
	}

	@Override
	protected Map<String, String> getProperties(
		HCMExternalActionParameter eap) {
		HCMExternalActionParameter externalActionParameter = eap;
		// Ids become decimal strings, so a parameter id of 12 is stored as "12", while the two
		// name fields go in unchanged.
		Map<String, String> props = new HashMap<String, String>();
		props.put(SASXActionParamsConstants.HCM_XACTIONPARAM_PARAM_ID.toString(),
				externalActionParameter.getParamId()+"");
		props.put(SASXActionParamsConstants.HCM_XACTIONPARAM_ACTION_ID.toString(),
				externalActionParameter.getActionId()+"");
		props.put(SASXActionParamsConstants.HCM_XACTIONPARAM_PARAM_NM.toString(), externalActionParameter.getParamNm());
		props.put(SASXActionParamsConstants.HCM_XACTIONPARAM_COLUMN_NM.toString(), externalActionParameter.getColumnNm());
		return props;
	}

	@Override
	protected HCMExternalActionParameter decode(ResultSet rs)
	throws HCMCoreException {
		HCMExternalActionParameter externalActionParam = new HCMExternalActionParameter();

		try{
			
			// Columns are read by name, and a SQL NULL id comes back as 0 from getInt.
			externalActionParam.setParamId(rs.getInt(SASXActionParamsConstants.HCM_XACTIONPARAM_PARAM_ID.toString()));
			externalActionParam.setActionId(rs.getInt(SASXActionParamsConstants.HCM_XACTIONPARAM_ACTION_ID.toString()));
			externalActionParam.setParamNm(rs.getString(SASXActionParamsConstants.HCM_XACTIONPARAM_PARAM_NM.toString()));
			externalActionParam.setColumnNm(rs.getString(SASXActionParamsConstants.HCM_XACTIONPARAM_COLUMN_NM.toString()));
			
			return externalActionParam;
		}
		catch(SQLException e){
			// The SQLException is kept as the cause, so callers only have to handle
			// HCMCoreException.
			HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @HCMExternalActionParameterOperation.decode()", e);
			throw hcmCoreEx;
		}
	}
	
	public List<HCMExternalActionParameter> getActionParameters(String actionId) throws HCMCoreException {
		Map<String, String> where = new HashMap<String, String>();
		where.put(SASXActionParamsConstants.HCM_XACTIONPARAM_ACTION_ID.toString(), actionId);
		return queryUsing(where);
	}
	
	// Removes all parameters belonging to the given action.
	public void deleteById(String id) throws HCMCoreException {
		Map<String, String> map = new HashMap<String, String>();
		// The action id column is used here rather than the parameter-id key, so one call can
		// remove several rows.
		map.put(SASXActionParamsConstants.HCM_XACTIONPARAM_ACTION_ID.toString(), id);
		deleteUsing(map);
	}

}
