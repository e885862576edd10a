/*
 * Reads exclusion entries from the exclusion-list table through the inherited SqlTableOperation
 * query helpers. getExclusions builds string criteria for module type, table name and type. decode
 * turns each result row into an Exclusion holding the module, table, column and type.
 */
package com.ralnoro.solutions.hcm.core.common.operations;

import com.ralnoro.solutions.hcm.core.common.domain.Exclusion;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants.SASExclusionListConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is the operations module which is responsible for reading data from the database related to 
 * Exclusion Lists and returning them in the Domain Objects
 * 
 */

public class ExclusionListOperation extends SqlTableOperation<Exclusion> {

	public ExclusionListOperation(){
		super(SASExclusionListConstants.EXCLUSION_LIST_TABLE.toString());
	}
	
	public List<Exclusion> getExclusions(String moduleType, String tableName, int type) throws HCMCoreException{
    	Map<String, String> map = new HashMap<String, String>();
		
		map.put(SASExclusionListConstants.MODULE_TYPE.toString(), moduleType);
		map.put(SASExclusionListConstants.TABLE_NAME.toString(), tableName);
		// Criteria values are strings, so the int type is turned into text; for example, type 2
		// becomes "2".
		map.put(SASExclusionListConstants.TYPE.toString(), String.valueOf(type));
		
		// The column name is not part of the criteria, so rows for several columns of the same
		// table can come back in one list.
		List<Exclusion> sasExclusionList = this.queryUsing(map);
		return sasExclusionList;
	}

	@Override
	protected List<String> getAttributes() {
		List<String> attributes = new ArrayList<String>();		
		return attributes;
	}
		
	@Override
	protected List<String> getKeyFields() {
		return null;
	}

	@Override
	protected Exclusion decode(ResultSet rs) throws HCMCoreException {
		
		try {
			Exclusion exclusion = new Exclusion();
			exclusion.setModuleType(rs.getString(SASExclusionListConstants.MODULE_TYPE.toString()));
			exclusion.setTableName(rs.getString(SASExclusionListConstants.TABLE_NAME.toString()));
			exclusion.setColumnName(rs.getString(SASExclusionListConstants.COLUMN_NAME.toString()));
			// The type is read as an int, the same value that getExclusions sends as text.
			exclusion.setType(rs.getInt(SASExclusionListConstants.TYPE.toString()));
			return exclusion;
		} catch (SQLException e) {
			// A failed column read is wrapped in HCMCoreException, with the SQLException kept as
			// its cause.
			HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @ProfileCategoryAttrOperation.PersistentObject()", e);
			throw hcmCoreEx;
		}

	}

	@Override
	protected Map<String, String> getProperties(Exclusion exclusion) {
		return null;
	}

}
