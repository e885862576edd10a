/*
 * Maps users to employees through rows of the user-employee table, using the inherited
 * SqlTableOperation helpers with the user id as the key column. Lookups build string criteria maps
 * for the base class. decode builds a SASUserEmployee from each row, and getProperties maps its
 * user id and employee id back to column values.
 */
package com.ralnoro.solutions.hcm.core.common.operations;

import com.ralnoro.solutions.hcm.core.common.domain.SASUserEmployee;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants.SASUserEmployeeConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class for CRUD on the user to employee mapping table
 * 
 *
 */
public class SASUserEmployeeOperation extends SqlTableOperation<SASUserEmployee> {

	public SASUserEmployeeOperation() {
		super(SASUserEmployeeConstants.USER_EMPLOYEE_TABLE.toString());
	}

	public List<SASUserEmployee> getAllUserEmployeeList() throws HCMCoreException {
		Map<String, String> where = new HashMap<String, String>();
		// An empty criteria map sets no column filter, so the query is not narrowed by any value.
		List<SASUserEmployee> userEmpMappingList = this.queryUsing(where);
		return userEmpMappingList;
	}


	public SASUserEmployee getUserEmployeeMappingByUser(String userId) throws HCMCoreException {
		Map<String, String> map = new HashMap<String, String>();
		map.put(SASUserEmployeeConstants.USER_ID.toString(), userId);
		// Matches on user id, the key column, so the lookup yields the single mapping object for
		// that user.
		SASUserEmployee sasUserEmployee = this.getPersistentObjectFor(map);
		return sasUserEmployee;
	}
	
	@Override
	protected List<String> getAttributes() throws HCMCoreException {
		List<String> attributes = new ArrayList<String>();	
		return attributes;
	}

	@Override
	protected List<String> getKeyFields() {
		List<String> keyFields = new ArrayList<String>();
		keyFields.add(SASUserEmployeeConstants.USER_ID.toString());
		return keyFields;
	}

	@Override
	protected Map<String, String> getProperties(SASUserEmployee sasUserEmployee) {
		// key value pair of what we would be passsing to the DB.
		Map<String, String> props = new HashMap<String, String>();
		// Both ids are already strings, so they go into the map unchanged.
		props.put(SASUserEmployeeConstants.USER_ID.toString(), sasUserEmployee.getUserId());
		props.put(SASUserEmployeeConstants.EMPLOYEE_ID.toString(), sasUserEmployee.getEmployeeId());
		return props;

	}

	@Override
	protected SASUserEmployee decode(ResultSet rs) throws HCMCoreException {
		SASUserEmployee sasUserEmployee = new SASUserEmployee();
		try {
			sasUserEmployee.setUserId(rs.getString(SASUserEmployeeConstants.USER_ID.toString()));
			sasUserEmployee.setEmployeeId(rs.getString(SASUserEmployeeConstants.EMPLOYEE_ID.toString()));
		} catch(SQLException ex) {
			// A failed column read is wrapped in HCMCoreException, with the SQLException kept as
			// its cause.
			throw new HCMCoreException("Error getting the SASUserEmployee table", ex);
		}
		return sasUserEmployee;
	}

}
