/*
 * Runs hand-built SQL statements and wraps each result row in an HcmMetaTable that holds only the
 * row's first column as text. One bean type therefore serves table listings, grouped column values
 * and a maximum lookup. Whole query strings go to queryUsing, and decode reads column 1 by
 * position, so every query here must return the wanted value first.
 */
package com.ralnoro.solutions.hcm.core.admin.operations;

import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaTable;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants.SASMetaTableConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HcmAllTableOperation extends SqlTableOperation<HcmMetaTable> {

	public HcmAllTableOperation() {
		super(SASMetaTableConstants.HCM_META_TABLE_TABLE.toString());
	}

	public int getNextIdForTable(String tableName, String columnName)
			throws HCMCoreException {

		// The result is a single row whose only column is the largest value, which decode stores
		// as text in the table-name field.
		String query = "SELECT MAX(" + columnName + ") from " + tableName;

		List<HcmMetaTable> query2 = queryUsing(query);

		String maxId = (query2.get(0)).getHcmTableName();

		// An empty table makes MAX return NULL, which reads back as null and becomes "0", so the
		// first ID is 1; a maximum of 41 yields 42. A non-numeric maximum makes parseInt throw
		// NumberFormatException.
		if (maxId == null || maxId.equals("")) {
			maxId = "0";
		}
		return Integer.parseInt(maxId) + 1;
	}

	@Override
	protected List<String> getAttributes() {
		return new ArrayList<String>();
	}

	/**
	 * Retrieves a list of all tables.
	 */
	public List<HcmMetaTable> getTableLists() throws HCMCoreException {

		// The first column of each row is a table name, and decode keeps it.
		String query = "SHOW TABLES";
		return queryUsing(query);
	}

	/**
	 * Returns the grouped values of a column in the given table.
	 */
	public List<HcmMetaTable> getColumnLists(String tableName,
			String groupByColumnName, String whereClause)
			throws HCMCoreException {
		// whereClause is inserted verbatim between the table name and GROUP BY, so it must be
		// empty or a complete WHERE clause; an empty one just leaves two spaces.
		String query = "SELECT " + groupByColumnName + " FROM " + tableName
				+ " " + whereClause + " GROUP BY " + groupByColumnName;

		return queryUsing(query);
	}

	public List<HcmMetaTable> copyTable( String tableName,  String newTableName) throws HCMCoreException {
		String query = "CREATE TABLE " + newTableName + " AS SELECT * FROM " + tableName;
		return queryUsing(query);
	}
	
	
	
	@Override
	protected List<String> getKeyFields() {
		return null;
	}

	@Override
	protected Map<String, String> getProperties(HcmMetaTable po) {
		return null;
	}

	@Override
	protected HcmMetaTable decode(ResultSet rs) throws HCMCoreException {
		HcmMetaTable hcmMetaTable = new HcmMetaTable();
		try {
			hcmMetaTable.setHcmTableName(rs.getString(1));
		} catch (SQLException ex) {
			throw new HCMCoreException("", ex);
		}
		return hcmMetaTable;
	}

	@Override
	protected String getTableName() {
		// Prefixes the raw table name with the hcm schema, so the table is addressed as hcm
		// followed by a dot and the raw name.
		return "hcm." + getRawTableName();
	}
}
