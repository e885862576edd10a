/*
 * Reads table and column metadata from the database and caches it as one map of tables keyed by
 * upper-cased table name. loadDataDictionaryCache queries the table metadata, then
 * setTableMetaValues turns each table row into a bean and, per table, runs a second query whose
 * rows setColumnMetaValues turns into a map keyed by upper-cased column name. getColumnValue
 * fetches each field by column label, and getQuery builds the SELECT text. Any SQLException is
 * wrapped in an HCMCoreException, and each method that opens a connection closes it in its finally
 * block.
 */
package com.ralnoro.solutions.hcm.core.caching.loaders;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants.SASMetaColumnConstants;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants.SASMetaTableConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the DataDictionary into the cache.
 *
 */
public class DataDictionaryLoader {

	/**
	 * Used by the load and set methods, which log SQL failures at error level only when debug is
	 * enabled, so with debug off a failure shows only through the thrown HCMCoreException.
	 */
	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger("com.ralnoro.solutions.hcm.core.caching.loaders.DataDictionaryLoader");

	/**
	 * Builds the whole dictionary in one pass and caches it; a second call builds a fresh map and
	 * puts it under the same key again. The connection opened here serves only the table query,
	 * because the column queries run on a second connection that setTableMetaValues opens.
	 */
	public static void loadDataDictionaryCache() throws HCMCoreException {
		boolean debugEnabled = logger.isDebugEnabled();
		Connection con = null;
		try {
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
            con = factory.getConnection();
            
			StringBuffer orderClause = new StringBuffer();
			orderClause.append(SASMetaTableConstants.META_TABLE_DESCRIPTION
					.toString());

			// With a null where clause, every table row is read in description order, in the form
			// SELECT * FROM <table> ORDER BY <description column>.
			String query = getQuery(
					SASMetaTableConstants.HCM_META_TABLE_TABLE.toString(),
					null, orderClause.toString());
			// The result set must stay open while setTableMetaValues iterates it, so the
			// connection is closed only after that call returns.
			ResultSet rs = con.createStatement().executeQuery(query);

			// Null only when rs is null; if there are no table rows, an empty map is still cached.
			Map<String, TableMetaBean> tableMap = setTableMetaValues(rs);

			// Readers must use both the key TABLEDICTIONARY and the cache name DATADICTIONARY to
			// find the map.
			CacheManager cm = CacheManager.getCacheManager();
			cm.putCacheObject("TABLEDICTIONARY", tableMap, "DATADICTIONARY",
					false);
		} catch (SQLException se) {
			if (debugEnabled)
				logger.error("setTableMetaValues", se);
			HCMCoreException hcmCoreEx = new HCMCoreException(
					"SQLException DataDictionaryService.setTableMetaValues()",
					se);
			throw hcmCoreEx;

		} finally {
            try {
                // The isClosed check avoids closing twice, and a failure here is only logged, so
                // it cannot replace an exception thrown from the try block.
                if (con != null && !con.isClosed()) {
                    con.close();
                }
            } catch (SQLException exp) {
                LoggerInterface logger = HcmCoreUtil
                        .getLogger("BuildFastRelationshipTree");
                logger.error("Exception :"
                                + exp
                                + " while closing connection in @FastRelationshipTreeLoader.loadCwrkgrpTrees()");
            }
        }
	}

	/**
	 * Returns null for a null result set. A later table whose name matches an earlier one,
	 * ignoring case, replaces it in the map. The method opens and closes its own connection for
	 * the per-table column queries while the caller's rs stays open.
	 */
	private static Map<String, TableMetaBean> setTableMetaValues(ResultSet rs)
			throws HCMCoreException {

		boolean debugEnabled = logger.isDebugEnabled();

		Map<String, TableMetaBean> tableMap = null;

		if (null == rs)
			return tableMap;

		tableMap = new HashMap<String, TableMetaBean>();

		Connection con = null;
        ResultSet rs1 = null;
        String query = null;
        
		try {

            ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
            con = factory.getConnection();

			while (rs.next()) {

				Object value = null;
				TableMetaBean tableMetaData = new TableMetaBean();
				value = getColumnValue(rs,
						SASMetaTableConstants.META_TABLE_TABLE_ID.toString());

				// The cast requires the driver to return Integer for the ID column; a NULL ID
				// leaves the bean's default.
				if (null != value) {
					tableMetaData.setId((Integer) value);
				}

				value = getColumnValue(rs,
						SASMetaTableConstants.META_TABLE_TABLE_NAME.toString());
				tableMetaData.setName((String) value);

				value = getColumnValue(rs, SASMetaTableConstants
						.META_TABLE_DESCRIPTION.toString());
				tableMetaData.setDescription((String) value);

				value = getColumnValue(rs,
						SASMetaTableConstants.META_TABLE_IS_MASTER.toString());
				// Flags are numeric: 1 becomes true and any other number false, so 0 or 2 give
				// false. A NULL column leaves the setter uncalled.
				if (null != value) {
					tableMetaData.setIsMaster(((Number) value).intValue() == 1);
				}

				value = getColumnValue(rs,
						SASMetaTableConstants.META_TABLE_IS_HIDDEN.toString());
				if (null != value) {
					tableMetaData.setIshidden(((Number) value).intValue() == 1);
				}

				value = getColumnValue(rs,
						SASMetaTableConstants.META_TABLE_IS_HISTORY.toString());
				if (null != value) {
					tableMetaData.setIshistory(((Number) value).intValue() == 1);
				}
				value = getColumnValue(rs,
						SASMetaTableConstants.META_TABLE_USEFMT.toString());
				if (null != value) {
					tableMetaData.setUseFormat(((Number) value).intValue() == 1);
				}

				// Restricts the column query to this table, so an ID of 42 yields <table id
				// column> = 42; the ID is appended as a literal, not bound as a parameter.
				StringBuffer where = new StringBuffer();
				where.append(SASMetaColumnConstants.META_COLUMN_TABLE_ID
						.toString());
				where.append(" = ");
				where.append(tableMetaData.getId());

				StringBuffer orderClause = new StringBuffer();
				orderClause.append(SASMetaColumnConstants.META_COLUMN_DESCRIPTION
						.toString());

				query = getQuery(SASMetaColumnConstants.HCM_META_COLUMN__TABLE
						.toString(), where.toString(), orderClause.toString());
				// rs1 is overwritten on every pass; its statement is closed once the columns are
				// read.
				rs1 = con.createStatement().executeQuery(query);
				// Each table row costs one extra query, so N tables mean N+1 queries in all.
				Map<String, ColMetaBean> columns = setColumnMetaValues(rs1);
				// Closing the statement also closes rs1, so this must come after
				// setColumnMetaValues has read every row.
				rs1.getStatement().close();
				tableMetaData.setColumns(columns);

				tableMap.put(tableMetaData.getName().toUpperCase(),
						tableMetaData);
			}

		} catch (SQLException e) {
			if (debugEnabled)
				logger.error("setTableMetaValues", e);
			HCMCoreException hcmCoreEx = new HCMCoreException(
					"SQLException DataDictionaryService.setTableMetaValues()",
					e);
			throw hcmCoreEx;

		}
		finally {
            try {
                if (con != null && !con.isClosed()) {
                    con.close();
                }
            } catch (SQLException exp) {
                LoggerInterface logger = HcmCoreUtil
                        .getLogger("com.ralnoro.solutions.hcm.core.caching.loaders.BuildFastRelationshipTree");
                logger.error("Exception :"
                                + exp
                                + " while closing connection in @FastRelationshipTreeLoader.loadCwrkgrpTrees()");
            }
        }
		return tableMap;

	}


	/**
	 * Returns null for a null result set and an empty map when there are no rows. A later column
	 * whose name matches an earlier one, ignoring case, replaces it in the map. The method leaves
	 * rs open; the caller closes its statement.
	 */
	private static Map<String, ColMetaBean> setColumnMetaValues(ResultSet rs)
			throws HCMCoreException {

		boolean debugEnabled = logger.isDebugEnabled();

		Object value =null;

		Map<String, ColMetaBean> columnList = null;

		if (null == rs)
			return columnList;

		columnList = new HashMap<String, ColMetaBean>();
		try {

			while (rs.next()) {
				ColMetaBean colMetaData = new ColMetaBean();

				value = getColumnValue(
						rs,
						SASMetaColumnConstants.META_COLUMN_ID
								.toString());
				// The ID, table ID and display order are cast to Integer; string fields are passed
				// to their setters even when NULL.
				if (null != value) {
					colMetaData.setId((Integer) value);
				}

				value = getColumnValue(
						rs,
						SASMetaColumnConstants.META_COLUMN_TABLE_ID
								.toString());
				if (null != value) {
					colMetaData.setTableid((Integer) value);
				}

				value = getColumnValue(
						rs,
						SASMetaColumnConstants.META_COLUMN_COLUMN_NAME
								.toString());
				colMetaData.setName((String) value);

				value = getColumnValue(
						rs,
						SASMetaColumnConstants.META_COLUMN_COLUMN_LABEL
								.toString());
				colMetaData.setLabel((String) value);

				value = getColumnValue(
						rs,
						SASMetaColumnConstants.META_COLUMN_DESCRIPTION
								.toString());
				colMetaData.setDescription((String) value);

				value = getColumnValue(
						rs,
						SASMetaColumnConstants.META_COLUMN_DATA_TYPE
								.toString());
				colMetaData.setType((String) value);

				value = getColumnValue(
						rs,
						SASMetaColumnConstants.META_COLUMN_FORMAT
								.toString());
				colMetaData.setFormat((String) value);

				value = getColumnValue(
						rs,
						SASMetaColumnConstants.META_COLUMN_DISPLAYORDER
								.toString());
				if (null != value) {
					colMetaData.setDisplayorder((Integer) value);
				}

				value = getColumnValue(
						rs,
						SASMetaColumnConstants.META_COLUMN_ISHIDDEN
								.toString());
				if (null != value) {
					// This and each flag or statistic switch below follow the same rule: numeric 1
					// is true, any other number is false, and NULL leaves the bean untouched.
					colMetaData.setIshidden(((Number) value).intValue() == 1);
				}

				value = getColumnValue(
						rs,
						SASMetaColumnConstants.META_COLUMN_ISANALYSIS
								.toString());
				if (null != value) {
					colMetaData.setIsanalysis(((Number) value).intValue() == 1);
				}

				value = getColumnValue(
						rs,
						SASMetaColumnConstants.META_COLUMN_STAT_COUNT
								.toString());
				if (null != value) {
					colMetaData.setCount(((Number) value).intValue() == 1);
				}

				value = getColumnValue(
						rs,
						SASMetaColumnConstants.META_COLUMN_STAT_MIN
								.toString());
				if (null != value) {
					colMetaData.setMin(((Number) value).intValue() == 1);
				}

				value = getColumnValue(
						rs,
						SASMetaColumnConstants.META_COLUMN_STAT_MAX
								.toString());
				if (null != value) {
					colMetaData.setMax(((Number) value).intValue() == 1);
				}

				value = getColumnValue(
						rs,
						SASMetaColumnConstants.META_COLUMN_STAT_SUM
								.toString());
				if (null != value) {
					colMetaData.setSum(((Number) value).intValue() == 1);
				}

				value = getColumnValue(
						rs,
						SASMetaColumnConstants.META_COLUMN_NMISS
								.toString());

				if (null != value) {
					colMetaData.setNmiss(((Number) value).intValue() == 1);
				}

				value = getColumnValue(
						rs,
						SASMetaColumnConstants.META_COLUMN_USS
								.toString());

				if (null != value) {
					colMetaData.setUss(((Number) value).intValue() == 1);
				}

				value = getColumnValue(
						rs,
						SASMetaColumnConstants.META_COLUMN_STAT_AVG
								.toString());

				if (null != value) {
					colMetaData.setAvg(((Number) value).intValue() == 1);
				}

				value = getColumnValue(
						rs,
						SASMetaColumnConstants.META_COLUMN_STAT_RANGE
								.toString());

				if (null != value) {
					colMetaData.setRange(((Number) value).intValue() == 1);
				}

				value = getColumnValue(
						rs,
						SASMetaColumnConstants.META_COLUMN_USEFMT
								.toString());
				if (null != value) {
					colMetaData.setUseFormat(((Number) value).intValue() == 1);
				}

				value = getColumnValue(
						rs,
						SASMetaColumnConstants.META_COLUMN_SYMBOL_CD
								.toString());
				colMetaData.setSymbol((String) value);

				value = getColumnValue(
						rs,
						SASMetaColumnConstants.META_COLUMN_IS_SEARCHABLE
								.toString());
				if (null != value) {
					colMetaData.setSearchable(((Number) value).intValue() == 1);
				}

				columnList.put(colMetaData.getName().toUpperCase(),
						colMetaData);

			}

		}

		catch (SQLException e) {
			if (debugEnabled)
				logger.error("setTableMetaValues", e);
			HCMCoreException hcmCoreEx = new HCMCoreException(
					"SQLException DataDictionaryService.setColumnMetaValues()",
					e);
			throw hcmCoreEx;

		}

		return columnList;

	}

	/**
	 * findColumn throws SQLException when the label is absent, and that exception is wrapped, so a
	 * missing column fails the whole load rather than yielding null. The Java type returned is
	 * whatever the driver maps the SQL type to.
	 */
	private static Object getColumnValue(ResultSet rs, String column)
			throws HCMCoreException {

		int idx = -1;
		
		Object value= null;

		try {
						
			idx = rs.findColumn(column);
			
			if (idx >= 0){
				value = rs.getObject(idx);
			}

		} catch (SQLException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException(
					"SQLException DataDictionaryService.getColumnValue()", e);
			throw hcmCoreEx;
		}

		return value;

	}

	/**
	 * A null where or order omits that clause: getQuery("T", "A = 5", "D") gives SELECT * FROM T
	 * WHERE A = 5 ORDER BY D, and getQuery("T", null, null) gives SELECT * FROM T.
	 */
	private static String getQuery(String tableName, String where, String order) {
		StringBuffer query = new StringBuffer("");
		query.append("SELECT * FROM ");
		query.append(tableName);

		if (where != null) {
			query.append(" WHERE ");
			query.append(where);
		}

		if (order != null) {
			query.append(" ORDER BY ");
			query.append(order);
		}

		return query.toString();

	}

}
