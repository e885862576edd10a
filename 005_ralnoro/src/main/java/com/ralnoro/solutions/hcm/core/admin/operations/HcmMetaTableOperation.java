/*
 * Reads and deletes rows of the meta table, which describes tables rather than columns, through
 * the inherited SqlTableOperation helpers. Lookups build a column-constant-to-value map for
 * queryUsing or getPersistentObjectFor. getMetaTableMap instead loads every row with getAll and
 * indexes it by upper-cased name. getProperties and decode convert between the HcmMetaTable bean
 * and row values, and the table ID is the single key field.
 */
package com.ralnoro.solutions.hcm.core.admin.operations;

import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaTable;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants.SASMetaTableConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HcmMetaTableOperation extends SqlTableOperation<HcmMetaTable> {

	public HcmMetaTableOperation() {
		super(SASMetaTableConstants.HCM_META_TABLE_TABLE.toString());
	}

	/**
	 * Selects rows whose master flag column holds "1".
	 */
	public List<HcmMetaTable> getHcmMasterTables() throws HCMCoreException {

		// 1. Initialize
		Map<String, String> where = new HashMap<String, String>();

		// 2. Add the constraints
		where.put(SASMetaTableConstants.META_TABLE_IS_MASTER.toString(), "1");

		// 3. Query the persistence layer
		return queryUsing(where);
	}

	/**
	 * The constraint map's only entry is the literal pair "1" to "1" rather than a column
	 * constant; getMetaTableMap loads all rows through getAll instead.
	 */
	public List<HcmMetaTable> getMetaTableList() throws HCMCoreException {

		// 1. Initialize
		Map<String, String> where = new HashMap<String, String>();

		// 2. Add the constraints
		where.put("1", "1");

		// 3. Query the persistence layer
		return queryUsing(where);
	}

	/**
	 * Single-bean lookup by the table ID column, the same column getKeyFields reports.
	 */
	public HcmMetaTable getHcmMetaTable(String id) throws HCMCoreException {

		// 1. Initialize
		Map<String, String> map = new HashMap<String, String>();

		// 2. Add the constraints
		map.put(SASMetaTableConstants.META_TABLE_TABLE_ID.toString(), id);

		// 3. Query the persistence layer
		return getPersistentObjectFor(map);
	}

	/**
	 * Returns the decoded beans for the given name as a list rather than a bare ID, so callers
	 * read the ID from the beans and must handle an empty or multi-element list.
	 */
	public List<HcmMetaTable> getTableIdForTable(String tableName) throws HCMCoreException {

		// 1. Initialize
		Map<String, String> where = new HashMap<String, String>();

		// 2. Add the constraints
		where.put(SASMetaTableConstants.META_TABLE_TABLE_NAME.toString(), tableName);

		// 3. Query the persistence layer
		List<HcmMetaTable> metaTableInfo = queryUsing(where);

		return metaTableInfo;
	}

	/**
	 * Selects rows whose geo flag column holds "1", the column getProperties fills from
	 * getIsGeoTable.
	 */
	public List<HcmMetaTable> getMapLevelColumns() throws HCMCoreException {

		// 1. Initialize
		Map<String, String> where = new HashMap<String, String>();

		// 2. Add the constraints
		where.put(SASMetaTableConstants.META_TABLE_IS_GEO.toString(), "1");

		// 3. Query the persistence layer
		List<HcmMetaTable> metaTableInfo = queryUsing(where);

		return metaTableInfo;
	}

	/**
	 * Returns all meta tables keyed by their upper-cased table name
	 * 
	 * @return Map<String, HcmMetaTable>
	 * 
	 */
	public Map<String, HcmMetaTable> getMetaTableMap() throws HCMCoreException {

		// 1. Initialize
		List<HcmMetaTable> tableList = getAll();
		// Keys are upper-cased names, so lookups against this map must upper-case their key too.
		Map<String, HcmMetaTable> tableMap = new HashMap<String, HcmMetaTable>();

		// 2. Populate
		int tableListSize = tableList.size();

		// Later rows overwrite earlier ones with the same upper-cased name; for example, if getAll
		// returns "Emp" and then "EMP", the key "EMP" ends up holding the second bean.
		for (int i = 0; i < tableListSize; i++) {
			String tableName = tableList.get(i).getHcmTableName();

			// Rows with a null name are left out of the map instead of failing on toUpperCase.
			if (tableName != null) {
				tableMap.put(tableName.toUpperCase(), tableList.get(i));
			}
		}

		return tableMap;
	}

	/**
	 * To delete the meta table information based on table_id
	 * 
	 * @param tableId
	 */
	public void deleteMetaTable(String tableId) throws HCMCoreException {
		// 1. Initialize
		Map<String, String> props = new HashMap<String, String>();

		// 2. Add the properties to delete
		props.put(SASMetaTableConstants.META_TABLE_TABLE_ID.toString(), tableId);

		// 3. Delete
		deleteUsing(props);
	}

	/**
	 * Returns a new empty list on each call.
	 */
	@Override
	protected List<String> getAttributes() {
		return new ArrayList<String>();
	}

	@Override
	protected List<String> getKeyFields() {
		List<String> keyFields = new ArrayList<String>();

		keyFields.add(SASMetaTableConstants.META_TABLE_TABLE_ID.toString());
		
		return keyFields;
	}

	/**
	 * Integer-style flags and IDs go through String.valueOf, while name and description are put as
	 * returned and may be null.
	 */
	@Override
	protected Map<String, String> getProperties(HcmMetaTable po) {
		HcmMetaTable hcmMetaTable = po;

		Map<String, String> props = new HashMap<String, String>();

		props.put(SASMetaTableConstants.META_TABLE_TABLE_ID.toString(), String
				.valueOf(hcmMetaTable.getId()));
		props.put(SASMetaTableConstants.META_TABLE_TABLE_NAME.toString(), hcmMetaTable
				.getHcmTableName());
		props.put(SASMetaTableConstants.META_TABLE_DESCRIPTION.toString(), hcmMetaTable
				.getDescription());
		props.put(SASMetaTableConstants.META_TABLE_IS_MASTER.toString(), String
				.valueOf(hcmMetaTable.getIsMaster()));
		props.put(SASMetaTableConstants.META_TABLE_IS_HISTORY.toString(), String
				.valueOf(hcmMetaTable.getIsHistory()));
		props.put(SASMetaTableConstants.META_TABLE_IS_GEO.toString(), String
				.valueOf(hcmMetaTable.getIsGeoTable()));
		props.put(SASMetaTableConstants.META_TABLE_IS_HIDDEN.toString(), String
				.valueOf(hcmMetaTable.getIsHidden()));
		props.put(SASMetaTableConstants.META_TABLE_USEFMT.toString(), String
				.valueOf(hcmMetaTable.getUseFormat()));
		props.put(SASMetaTableConstants.META_TABLE_BLD_ORDER.toString(), String
				.valueOf(hcmMetaTable.getBldOrder()));

		return props;
	}

	/**
	 * getInt gives 0 for a NULL flag, so a NULL master or hidden column decodes as 0.
	 */
	@Override
	protected HcmMetaTable decode(ResultSet rs) throws HCMCoreException {
		HcmMetaTable hcmMetaTable = new HcmMetaTable();

		try {
			hcmMetaTable.setId(rs.getInt(SASMetaTableConstants.META_TABLE_TABLE_ID.toString()));
			hcmMetaTable.setHcmTableName(rs
					.getString(SASMetaTableConstants.META_TABLE_TABLE_NAME.toString()));
			hcmMetaTable.setDescription(rs
					.getString(SASMetaTableConstants.META_TABLE_DESCRIPTION.toString()));
			hcmMetaTable.setIsMaster(rs.getInt(SASMetaTableConstants.META_TABLE_IS_MASTER
					.toString()));
			hcmMetaTable.setIsHistory(rs.getInt(SASMetaTableConstants.META_TABLE_IS_HISTORY
					.toString()));
			hcmMetaTable
					.setIsHidden(rs.getInt(SASMetaTableConstants.META_TABLE_IS_HIDDEN.toString()));
			hcmMetaTable.setIsGeoTable(rs.getInt(SASMetaTableConstants.META_TABLE_IS_GEO.toString()));
			hcmMetaTable.setUseFormat(rs.getInt(SASMetaTableConstants.META_TABLE_USEFMT.toString()));
			hcmMetaTable.setBldOrder(rs.getInt(SASMetaTableConstants.META_TABLE_BLD_ORDER.toString()));
		} catch (SQLException ex) {
			// Wraps any SQLException with an empty message and keeps it as the cause; the partly
			// filled bean is dropped.
			throw new HCMCoreException("", ex);
		}

		return hcmMetaTable;
	}
}
