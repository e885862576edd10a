/*
 * Reads, writes and deletes rows of the meta column table through the inherited SqlTableOperation
 * helpers. Each lookup builds a map from column-name constants to the values a row must carry and
 * hands it to queryUsing or getPersistentObjectFor; the ordered variants also pass an ordering map
 * keyed by the column label. getProperties turns a bean into a column-to-text map, decode rebuilds
 * a bean from a ResultSet row, and getKeyFields names the ID column as the single key. No state is
 * kept between calls, so every method builds fresh maps.
 */
package com.ralnoro.solutions.hcm.core.admin.operations;

import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants.SASMetaColumnConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HcmMetaColumnOperation extends SqlTableOperation<HcmMetaColumn> {

	/**
	 * Hands the meta column table name to SqlTableOperation; no other table name appears in this
	 * class, and the methods below only build column-keyed maps for the inherited query, lookup
	 * and delete helpers.
	 */
	public HcmMetaColumnOperation() {
		super(SASMetaColumnConstants.HCM_META_COLUMN__TABLE.toString());
	}

	/**
	 * Returns the Meta Column Info for a given table ID
	 * 
	 * @param tableId
	 * @return List<HcmMetaColumn>
	 */
	public List<HcmMetaColumn> getMetaColumnListForTable(String tableId) throws HCMCoreException {

		// 1. Initialize
		Map<String, String> where = new HashMap<String, String>();

		// 2. Add the constraints
		where.put(SASMetaColumnConstants.META_COLUMN_TABLE_ID.toString(), tableId);

		// 3. Query the persistent layer
		return queryUsing(where);
	}

	/**
	 * Uses the same table ID constraint as getMetaColumnListForTable, but calls the three-argument
	 * queryUsing with an empty map in the middle and an ordering map as the last argument.
	 */
	public List<HcmMetaColumn> getOrderedMetaColumnListForTable(String tableId) throws HCMCoreException {

		// 1. Initialize
		Map<String, String> where = new HashMap<String, String>();

		// 2. Add the constraints
		where.put(SASMetaColumnConstants.META_COLUMN_TABLE_ID.toString(), tableId);

		// 3. Specify orders
		Map<String, String> order = new HashMap<String, String>();
		// The label column is the ordering map's only key, so it is the sole entry queryUsing
		// receives for ordering.
		order.put(SASMetaColumnConstants.META_COLUMN_COLUMN_LABEL.toString(), "");

		// 4. Query the persistent layer
		return queryUsing(where, new HashMap<String, String>(), order);
	}

	/**
	 * Narrows the table's columns to those whose data type column holds colType, passed through as
	 * given, and orders them by the label column as the previous method does.
	 */
	public List<HcmMetaColumn> getMetaColumnListForTableWithType(String tableId,
			String colType) throws HCMCoreException {

		// 1. Initialize
		Map<String, String> where = new HashMap<String, String>();

		// 2. Add the constraints
		where.put(SASMetaColumnConstants.META_COLUMN_TABLE_ID.toString(), tableId);
		where.put(SASMetaColumnConstants.META_COLUMN_DATA_TYPE.toString(), colType);

		// 3. Specify orders
		Map<String, String> order = new HashMap<String, String>();
		order.put(SASMetaColumnConstants.META_COLUMN_COLUMN_LABEL.toString(), tableId);

		// 4. Query the persistent layer
		return queryUsing(where, new HashMap<String, String>(), order);
	}

	/**
	 * Adds a third constraint, the hidden flag as "0" (String.valueOf(0)), to the table and type
	 * pair. getProperties writes that flag with String.valueOf(getIsHidden()), so a column saved
	 * with isHidden 0 carries the text "0" matched here.
	 */
	public List<HcmMetaColumn> getUnhiddenMetaColumnListForTableWithType(String tableId,
			String colType) throws HCMCoreException {
		// 1. Initialize
		Map<String, String> where = new HashMap<String, String>();

		// 2. Add the constraints
		where.put(SASMetaColumnConstants.META_COLUMN_TABLE_ID.toString(), tableId);
		where.put(SASMetaColumnConstants.META_COLUMN_DATA_TYPE.toString(), colType);
		where.put(SASMetaColumnConstants.META_COLUMN_ISHIDDEN.toString(), String.valueOf(0));
		// 3. Specify orders
		Map<String, String> order = new HashMap<String, String>();
		order.put(SASMetaColumnConstants.META_COLUMN_COLUMN_LABEL.toString(), tableId);

		// 4. Query the persistent layer
		return queryUsing(where, new HashMap<String, String>(), order);
	}

	/**
	 * Returns list of HCMMetaColumn objects that are searchable.
	 * 
	 * @param tableId
	 * @return List<HcmMetaColumn>
	 */
	public List<HcmMetaColumn> getSearchableMetaColumnListforTable(String tableId)
			throws HCMCoreException {

		// 1. Initialize
		Map<String, String> where = new HashMap<String, String>();

		// 2. Add the constraints
		where.put(SASMetaColumnConstants.META_COLUMN_TABLE_ID.toString(), tableId);
		where.put(SASMetaColumnConstants.META_COLUMN_IS_SEARCHABLE.toString(), "1");

		// 3. Query the persistence layer
		return queryUsing(where);
	}

	/**
	 * Returns list of HCMMetaColumn objects that are analysis enabled.
	 * 
	 * @param tableId
	 * @return List<HcmMetaColumn>
	 */
	public List<HcmMetaColumn> getAnalysisMetaColumnListForTable(String tableId)
			throws HCMCoreException {

		// 1. Initialize
		Map<String, String> where = new HashMap<String, String>();

		// 2. Add the constraints
		where.put(SASMetaColumnConstants.META_COLUMN_TABLE_ID.toString(), tableId);
		where.put(SASMetaColumnConstants.META_COLUMN_ISANALYSIS.toString(), "1");

		// 3. Query the persistence layer
		return queryUsing(where);
	}

	/**
	 * The map holds only the column name and no table ID, unlike the table-scoped lookups above,
	 * so the result is not narrowed to one table.
	 */
	public List<HcmMetaColumn> getMetaColumnListForColumnName(String columnName)
			throws HCMCoreException {

		// 1. Initialize
		Map<String, String> where = new HashMap<String, String>();

		// 2. Add the constraints
		where.put(SASMetaColumnConstants.META_COLUMN_COLUMN_NAME.toString(), columnName);

		// 3. Query the persistent layer
		return queryUsing(where);
	}

	/**
	 * Same name lookup as above with the hidden flag fixed to "0", giving a two-entry constraint
	 * map.
	 */
	public List<HcmMetaColumn> getUnHiddenMetaColumnListForColumnName(String columnName)
			throws HCMCoreException {

		// 1. Initialize
		Map<String, String> where = new HashMap<String, String>();

		// 2. Add the constraints
		where.put(SASMetaColumnConstants.META_COLUMN_COLUMN_NAME.toString(), columnName);
		where.put(SASMetaColumnConstants.META_COLUMN_ISHIDDEN.toString(), String.valueOf(0));

		// 3. Query the persistent layer
		return queryUsing(where);
	}

	/**
	 * Fetches one bean through getPersistentObjectFor using the ID column, which is also the only
	 * key that getKeyFields reports.
	 */
	public HcmMetaColumn getHcmMetaColumn(String id) throws HCMCoreException {

		// 1. Initialize
		Map<String, String> map = new HashMap<String, String>();

		// 2. Add the constraints
		map.put(SASMetaColumnConstants.META_COLUMN_ID.toString(), id);

		// 3. Query the persistent layer
		return getPersistentObjectFor(map);
	}

	/**
	 * Callers pass the column name first and the table ID second; the order of the two puts has no
	 * effect, since a HashMap keeps no insertion order.
	 */
	public HcmMetaColumn getMetaColumnForTableId(String columnName, String tableId)
			throws HCMCoreException {

		// 1. Initialize
		Map<String, String> where = new HashMap<String, String>();

		// 2. Add the constraints
		where.put(SASMetaColumnConstants.META_COLUMN_TABLE_ID.toString(), tableId);
		where.put(SASMetaColumnConstants.META_COLUMN_COLUMN_NAME.toString(), columnName);

		// 3. Query the persistent layer
		return getPersistentObjectFor(where);
	}

	/**
	 * Deletes by the ID column alone, the same key used by getHcmMetaColumn.
	 */
	public void deleteMetaColumn(String columnId) throws HCMCoreException {

		// 1. Initialize
		Map<String, String> props = new HashMap<String, String>();

		// 2. Add the properties to delete
		props.put(SASMetaColumnConstants.META_COLUMN_ID.toString(), columnId);

		// 3. Delete
		deleteUsing(props);
	}

	/**
	 * Passes only the table ID to deleteUsing, so the delete is not limited to a single column ID.
	 */
	public void deleteColumns(String tableId) throws HCMCoreException {
		// 1. Initialize
		Map<String, String> props = new HashMap<String, String>();

		// 2. Add the properties to delete
		props.put(SASMetaColumnConstants.META_COLUMN_TABLE_ID.toString(), tableId);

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

	/**
	 * Builds a new one-element list each call containing the ID column constant.
	 */
	@Override
	protected List<String> getKeyFields() {
		List<String> keyFields = new ArrayList<String>();

		keyFields.add(SASMetaColumnConstants.META_COLUMN_ID.toString());
		
		return keyFields;
	}

	/**
	 * Maps every bean field to its column constant. Numeric getters go through String.valueOf, so
	 * a value of 0 is written as the text "0". Name, description, label, format and symbol code
	 * are put exactly as returned, so a null there stays null in the map.
	 */
	@Override
	protected Map<String, String> getProperties(HcmMetaColumn po) {
		HcmMetaColumn hcmMetaColumn = po;

		Map<String, String> props = new HashMap<String, String>();

		props
				.put(SASMetaColumnConstants.META_COLUMN_ID.toString(), String
						.valueOf(hcmMetaColumn.getId()));
		props.put(SASMetaColumnConstants.META_COLUMN_TABLE_ID.toString(), String
				.valueOf(hcmMetaColumn.getTableId()));
		props.put(SASMetaColumnConstants.META_COLUMN_COLUMN_NAME.toString(), hcmMetaColumn
				.getHcmColumnName());
		props
				.put(SASMetaColumnConstants.META_COLUMN_DESCRIPTION.toString(), hcmMetaColumn
						.getDescription());
		props.put(SASMetaColumnConstants.META_COLUMN_COLUMN_LABEL.toString(), hcmMetaColumn
				.getColumnLabel());
		props.put(SASMetaColumnConstants.META_COLUMN_FORMAT.toString(),
				hcmMetaColumn.getFormat());
		props.put(SASMetaColumnConstants.META_COLUMN_ISHIDDEN.toString(), String
				.valueOf(hcmMetaColumn.getIsHidden()));
		props.put(SASMetaColumnConstants.META_COLUMN_ISANALYSIS.toString(), String
				.valueOf(hcmMetaColumn.getIsAnalysis()));
		props.put(SASMetaColumnConstants.META_COLUMN_STAT_COUNT.toString(), String
				.valueOf(hcmMetaColumn.getStatCount()));
		props.put(SASMetaColumnConstants.META_COLUMN_STAT_MIN.toString(), String
				.valueOf(hcmMetaColumn.getStatMin()));
		props.put(SASMetaColumnConstants.META_COLUMN_STAT_MAX.toString(), String
				.valueOf(hcmMetaColumn.getStatMax()));
		props.put(SASMetaColumnConstants.META_COLUMN_STAT_SUM.toString(), String
				.valueOf(hcmMetaColumn.getStatSum()));
		props.put(SASMetaColumnConstants.META_COLUMN_NMISS.toString(), String
				.valueOf(hcmMetaColumn.getNMiss()));
		props.put(SASMetaColumnConstants.META_COLUMN_USS.toString(), String
				.valueOf(hcmMetaColumn.getUss()));
		props.put(SASMetaColumnConstants.META_COLUMN_STAT_AVG.toString(), String
				.valueOf(hcmMetaColumn.getStatAvg()));
		props.put(SASMetaColumnConstants.META_COLUMN_STAT_RANGE.toString(), String
				.valueOf(hcmMetaColumn.getStatRange()));
		props.put(SASMetaColumnConstants.META_COLUMN_USEFMT.toString(), String
				.valueOf(hcmMetaColumn.getUseFormat()));
		props.put(SASMetaColumnConstants.META_COLUMN_CSS.toString(), String
				.valueOf(hcmMetaColumn.getCss()));
		props.put(SASMetaColumnConstants.META_COLUMN_VAR.toString(), String
				.valueOf(hcmMetaColumn.getVar()));
		props.put(SASMetaColumnConstants.META_COLUMN_STD.toString(), String
				.valueOf(hcmMetaColumn.getStd()));
		props.put(SASMetaColumnConstants.META_COLUMN_STDERR.toString(), String
				.valueOf(hcmMetaColumn.getStdErr()));
		props.put(SASMetaColumnConstants.META_COLUMN_CV.toString(), String
				.valueOf(hcmMetaColumn.getCv()));
		props
				.put(SASMetaColumnConstants.META_COLUMN_T.toString(), String.valueOf(hcmMetaColumn
						.getT()));
		props.put(SASMetaColumnConstants.META_COLUMN_PRT.toString(), String
				.valueOf(hcmMetaColumn.getPrt()));
		props.put(SASMetaColumnConstants.META_COLUMN_LCLM.toString(), String
				.valueOf(hcmMetaColumn.getLclm()));
		props.put(SASMetaColumnConstants.META_COLUMN_UCLM.toString(), String
				.valueOf(hcmMetaColumn.getUclm()));
		props.put(SASMetaColumnConstants.META_COLUMN_DATA_TYPE.toString(), String
				.valueOf(hcmMetaColumn.getDataType()));
		props.put(SASMetaColumnConstants.META_COLUMN_DISPLAYORDER.toString(), String
				.valueOf(hcmMetaColumn.getDisplayOrder()));
		props.put(SASMetaColumnConstants.META_COLUMN_IS_SEARCHABLE.toString(), String
				.valueOf(hcmMetaColumn.getIsSearchable()));
		props.put(SASMetaColumnConstants.META_COLUMN_SYMBOL_CD.toString(), hcmMetaColumn
				.getSymbolCd());

		return props;
	}

	/**
	 * Builds a bean from the current ResultSet row, reading each column by its constant's name.
	 * getInt returns 0 for SQL NULL, so a row whose hidden flag or any stat column is NULL decodes
	 * as 0. getString returns null for NULL text columns.
	 */
	@Override
	protected HcmMetaColumn decode(ResultSet rs) throws HCMCoreException {
		HcmMetaColumn hcmMetaColumn = new HcmMetaColumn();

		try {
			hcmMetaColumn.setId(rs.getInt(SASMetaColumnConstants.META_COLUMN_ID.toString()));
			hcmMetaColumn.setTableId(rs.getInt(SASMetaColumnConstants.META_COLUMN_TABLE_ID
					.toString()));
			hcmMetaColumn.setHcmColumnName(rs
					.getString(SASMetaColumnConstants.META_COLUMN_COLUMN_NAME.toString()));
			hcmMetaColumn.setDescription(rs
					.getString(SASMetaColumnConstants.META_COLUMN_DESCRIPTION.toString()));
			hcmMetaColumn.setColumnLabel(rs
					.getString(SASMetaColumnConstants.META_COLUMN_COLUMN_LABEL.toString()));
			hcmMetaColumn.setFormat(rs.getString(SASMetaColumnConstants.META_COLUMN_FORMAT
					.toString()));
			hcmMetaColumn.setIsHidden(rs.getInt(SASMetaColumnConstants.META_COLUMN_ISHIDDEN
					.toString()));
			hcmMetaColumn.setIsAnalysis(rs.getInt(SASMetaColumnConstants.META_COLUMN_ISANALYSIS
					.toString()));
			hcmMetaColumn
					.setStatCount(rs.getInt(SASMetaColumnConstants.META_COLUMN_STAT_COUNT.toString()));
			hcmMetaColumn
					.setStatMin(rs.getInt(SASMetaColumnConstants.META_COLUMN_STAT_MIN.toString()));
			hcmMetaColumn
					.setStatMax(rs.getInt(SASMetaColumnConstants.META_COLUMN_STAT_MAX.toString()));
			hcmMetaColumn
					.setStatSum(rs.getInt(SASMetaColumnConstants.META_COLUMN_STAT_SUM.toString()));
			hcmMetaColumn.setNMiss(rs.getInt(SASMetaColumnConstants.META_COLUMN_NMISS.toString()));
			hcmMetaColumn.setUss(rs.getInt(SASMetaColumnConstants.META_COLUMN_USS.toString()));
			hcmMetaColumn
					.setStatAvg(rs.getInt(SASMetaColumnConstants.META_COLUMN_STAT_AVG.toString()));
			hcmMetaColumn.setStatRange(rs
					.getInt(SASMetaColumnConstants.META_COLUMN_STAT_RANGE.toString()));
			hcmMetaColumn
					.setUseFormat(rs.getInt(SASMetaColumnConstants.META_COLUMN_USEFMT.toString()));
			hcmMetaColumn.setCss(rs.getInt(SASMetaColumnConstants.META_COLUMN_CSS.toString()));
			hcmMetaColumn.setVar(rs.getInt(SASMetaColumnConstants.META_COLUMN_VAR.toString()));
			hcmMetaColumn.setStd(rs.getInt(SASMetaColumnConstants.META_COLUMN_STD.toString()));
			hcmMetaColumn
					.setStdErr(rs.getInt(SASMetaColumnConstants.META_COLUMN_STDERR.toString()));
			hcmMetaColumn.setCv(rs.getInt(SASMetaColumnConstants.META_COLUMN_CV.toString()));
			hcmMetaColumn.setT(rs.getInt(SASMetaColumnConstants.META_COLUMN_T.toString()));
			hcmMetaColumn.setPrt(rs.getInt(SASMetaColumnConstants.META_COLUMN_PRT.toString()));
			hcmMetaColumn.setLclm(rs.getInt(SASMetaColumnConstants.META_COLUMN_LCLM.toString()));
			hcmMetaColumn.setUclm(rs.getInt(SASMetaColumnConstants.META_COLUMN_UCLM.toString()));
			hcmMetaColumn.setDataType(rs.getString(SASMetaColumnConstants.META_COLUMN_DATA_TYPE
					.toString()));
			hcmMetaColumn.setDisplayOrder(rs
					.getInt(SASMetaColumnConstants.META_COLUMN_DISPLAYORDER.toString()));
			hcmMetaColumn.setIsSearchable(rs
					.getInt(SASMetaColumnConstants.META_COLUMN_IS_SEARCHABLE.toString()));
			hcmMetaColumn.setSymbolCd(rs.getString(SASMetaColumnConstants.META_COLUMN_SYMBOL_CD
					.toString()));
		} catch (SQLException ex) {
			// Any SQLException from a getter abandons the partly filled bean and is rethrown as
			// HCMCoreException with an empty message and the original as its cause.
			throw new HCMCoreException("", ex);
		}

		return hcmMetaColumn;
	}
}
