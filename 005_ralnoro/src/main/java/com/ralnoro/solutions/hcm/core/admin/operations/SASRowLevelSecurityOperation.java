/*
 * Maps SASRowLevelSecurity beans, each holding an actor, a table, a column, an operator and a
 * value, to and from rows of the row level security table through the hooks SqlTableOperation
 * calls. Besides the inherited operations, it adds one delete that removes the rows for a single
 * table. The rule id is the key, and getProperties and decode use the same column set, so a saved
 * bean reads back unchanged.
 */
package com.ralnoro.solutions.hcm.core.admin.operations;

import com.ralnoro.solutions.hcm.core.admin.beans.SASRowLevelSecurity;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants.SASRLSConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Persistence class to access SAS Row Level Security
 * 
 * 
 */
public class SASRowLevelSecurityOperation extends SqlTableOperation<SASRowLevelSecurity> {

	public SASRowLevelSecurityOperation() {
		super(SASRLSConstants.SAS_ROWLEVELSECURITY.toString());
	}

	/**
	 * Deletes row records for a particular table.
	 * 
	 * @param tableName
	 * @throws HCMCoreException
	 */
	public void deleteForTable(String tableName) throws HCMCoreException {
		// The only criterion is the table name, so rows for that table are removed whatever their
		// actor or column; how the match is applied is decided by deleteUsing.
		Map<String, String> props = new HashMap<String, String>();

		props.put(SASRLSConstants.RLS_TABLE_NAME.toString(), tableName);

		deleteUsing(props);
	}

	@Override
	protected List<String> getAttributes() {
		// This list is empty: there are no attribute columns beyond those handled in
		// getProperties.
		return new ArrayList<String>();
	}

	@Override
	protected List<String> getKeyFields() {
		List<String> keyFields = new ArrayList<String>();
		// The rule id alone is the key.
		keyFields.add(SASRLSConstants.RLS_ID.toString());
		return keyFields;
	}

	@Override
	protected Map<String, String> getProperties(SASRowLevelSecurity po) {
		SASRowLevelSecurity sasRowLevelSecurity = po;
		Map<String, String> props = new HashMap<String, String>();

		// The int id becomes its decimal text, so 12 becomes "12"; the other eight fields are
		// strings passed through as they are.
		props.put(SASRLSConstants.RLS_ID.toString(), sasRowLevelSecurity.getRLSId() + "");
		props.put(SASRLSConstants.FILTER_TYPE.toString(), sasRowLevelSecurity.getFilterType());
		props.put(SASRLSConstants.IDENTITY_TYPE.toString(), sasRowLevelSecurity.getIdentityType());
		props.put(SASRLSConstants.ACTOR_NAME.toString(), sasRowLevelSecurity.getActorName());
		props.put(SASRLSConstants.RLS_TABLE_NAME.toString(), sasRowLevelSecurity.getTableName());
		props.put(SASRLSConstants.RLS_COLUMN_NAME.toString(), sasRowLevelSecurity.getColumnName());
		props.put(SASRLSConstants.OPERATOR.toString(), sasRowLevelSecurity.getOperator());
		props.put(SASRLSConstants.VALUE.toString(), sasRowLevelSecurity.getValue());
		props.put(SASRLSConstants.RLS_DATA_TYPE.toString(), sasRowLevelSecurity.getDataType());

		return props;

	}

	@Override
	protected SASRowLevelSecurity decode(ResultSet rs) throws HCMCoreException {
		SASRowLevelSecurity sasRowLevelSecurity = new SASRowLevelSecurity();

		try {
			// Reads the same nine columns that getProperties writes; a missing column raises
			// SQLException, which is wrapped below.
			sasRowLevelSecurity.setRLSId(rs.getInt(SASRLSConstants.RLS_ID.toString()));
			sasRowLevelSecurity.setFilterType(rs.getString(SASRLSConstants.FILTER_TYPE.toString()));
			sasRowLevelSecurity.setIdentityType(rs.getString(SASRLSConstants.IDENTITY_TYPE.toString()));
			sasRowLevelSecurity.setActorName(rs.getString(SASRLSConstants.ACTOR_NAME.toString()));
			sasRowLevelSecurity.setTableName(rs.getString(SASRLSConstants.RLS_TABLE_NAME.toString()));
			sasRowLevelSecurity.setColumnName(rs.getString(SASRLSConstants.RLS_COLUMN_NAME.toString()));
			sasRowLevelSecurity.setOperator(rs.getString(SASRLSConstants.OPERATOR.toString()));
			sasRowLevelSecurity.setValue(rs.getString(SASRLSConstants.VALUE.toString()));
			sasRowLevelSecurity.setDataType(rs.getString(SASRLSConstants.RLS_DATA_TYPE.toString()));

			return sasRowLevelSecurity;
		} catch (SQLException ex) {
			// The exception is wrapped with an empty message, so only the cause identifies the
			// failure.
			throw new HCMCoreException("", ex);
		}
	}
}
