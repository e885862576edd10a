/*
 * Loads row-level security filters into the cache: getTableNames reads the table names listed in
 * the meta table, and for each one getRowFiltersForTable reads the matching rows of
 * SAS_ROWLEVELSECURITY into an array of FilterDTO. Each array is stored in the "ROWFILTERSREGION"
 * region under the trimmed, upper-cased table name. Each helper opens its own connection from the
 * connection factory and closes it in its finally block. Errors are logged and not rethrown, so a
 * failed lookup shows up as a null result rather than an exception to the caller.
 */
package com.ralnoro.solutions.hcm.core.caching.loaders;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dataaccess.model.FilterDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * The RowFilterCacheLoader retrieves the row filters of every table listed in
 * the meta table from "SAS_ROWLEVELSECURITY" and caches them per table name.
 */
public class RowFilterCacheLoader {
	private static final LoggerInterface logger = HcmCoreUtil.getLogger("RowFilterCacheLoader");

	/**
	 * Any exception ends the loop, but tables cached before it remain in the cache.
	 */
	public static void loadRowFilters() {
		try {
			// Null when the meta table has no usable names or the query failed; nothing is cached
			// then.
			String[] tables = getTableNames();
			if (tables != null) {
				final CacheManager cm = CacheManager.getCacheManager();
				for (int i = 0; i < tables.length; i++) {
					// Null for a table with no filter rows, and that null is what gets stored for
					// the table.
					final FilterDTO[] rowFilters = getRowFiltersForTable(tables[i]);
					// The key is normalised, so " emp " and "EMP" end up under the same entry
					// "EMP".
					cm.putCacheObject(tables[i].trim().toUpperCase(), rowFilters, "ROWFILTERSREGION", false);
				}
			}
		} catch (final Exception ex) {
			logger.error(ex.getMessage());
		}
	}

	// queries the meta table to get the list of table names
	private static String[] getTableNames() {
		Statement st;
		ResultSet rs;
		Connection con = null;
		final List<String> tables;
		String[] tableList = null;
		String tableName;

		try {
			final ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			con = factory.getConnection();

			final StringBuffer buf = new StringBuffer("SELECT * FROM ");
			// The table name comes from a constant, so only the query text varies by
			// configuration, not by input.
			buf.append(PersistenceConstants.SASMetaTableConstants.HCM_META_TABLE_TABLE.toString());

			if (con != null) {
				st = con.createStatement();

				if (st != null) {
					rs = st.executeQuery(buf.toString());
					tableName = null;
					tables = new ArrayList<String>();

					if (rs != null) {
						while (rs.next()) {
							tableName = rs.getString(PersistenceConstants.SASMetaTableConstants.META_TABLE_TABLE_NAME.toString());
							// Rows with a null table name are skipped rather than stored as null
							// entries.
							if (tableName == null) {
								continue;
							} else {
								tables.add(tableName.toUpperCase());
							}
						}
					}

					// An array is built only when at least one name was read, so an empty result
					// returns null, not an empty array.
					if (tables.size() > 0) {
						tableList = new String[tables.size()];
						tableList = tables.toArray(tableList);
					}
				}
			}
		} catch (final Exception ex) {
			logger.error(ex.getMessage());
		} finally {
			try {
				// Closes only a connection that is still open; failures while closing are logged
				// and do not change the returned value.
				if (con != null && !con.isClosed()) {
					try {
						con.close();
					} catch (SQLException se) {
						logger.error(se.getMessage());
					}
				}
			} catch (SQLException exp) {
				logger.error("Exception :" + exp + " while closing connection in @FastRelationshipTreeLoader.loadCwrkgrpTrees()");
			}
		}

		return tableList;
	}

	private static FilterDTO[] getRowFiltersForTable(final String tableName) {
		PreparedStatement st;
		ResultSet rs;
		Connection con = null;
		final List<FilterDTO> filters;
		FilterDTO[] filterList = null;

		try {
			final ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			con = factory.getConnection();

			final StringBuffer buf = new StringBuffer("SELECT * FROM ");
			buf.append(" SAS_ROWLEVELSECURITY ");
			// Upper-casing both the column and the bound value makes the match case-insensitive,
			// so "emp" finds rows stored as "Emp".
			buf.append(" WHERE UPPER(TABLE_NM) = ?");
			// Sorting by column name keeps the filters for the same column next to each other in
			// the cached array.
			buf.append(" ORDER BY COLUMN_NM");

			if (con != null) {
				st = con.prepareStatement(buf.toString());

				if (st != null) {
					st.setString(1, tableName.toUpperCase());
					rs = st.executeQuery();

					filters = new ArrayList<FilterDTO>();

					// Each row becomes one FilterDTO with its columns copied over one to one.
					while ((rs != null) && rs.next()) {
						final FilterDTO dto = new FilterDTO();
						final String Id = rs.getString("RLS_ID");
						final String FilterType = rs.getString("FILTER_TYPE");
						final String IdentityType = rs.getString("IDENTITY_TYPE");
						final String Name = rs.getString("ACTOR_NM");
						final String TableName = rs.getString("TABLE_NM");
						final String ColumnName = rs.getString("COLUMN_NM");
						final String Operator = rs.getString("FILTER_OPERATOR");
						final String Value = rs.getString("FILTER_VALUE");
						final String DataType = rs.getString("DATA_TYPE");
						dto.setId(Id);
						dto.setColumnName(ColumnName);
						dto.setFilterType(FilterType);
						dto.setIdentityType(IdentityType);
						dto.setName(Name);
						dto.setOperator(Operator);
						dto.setTableName(TableName);
						dto.setValue(Value);
						dto.setDataType(DataType);
						filters.add(dto);
					}

					// Same rule as for table names: no rows gives a null array.
					if (filters.size() > 0) {
						filterList = new FilterDTO[filters.size()];
						filterList = filters.toArray(filterList);
					}

				}
			}
		} catch (final Exception ex) {
			logger.error(ex.getMessage());
		} finally {
			try {
				if (con != null && !con.isClosed()) {
					try {
						con.close();
					} catch (SQLException se) {
						logger.error(se.getMessage());
					}
				}
			} catch (SQLException exp) {
				logger.error("Exception :" + exp + " while closing connection in @FastRelationshipTreeLoader.loadCwrkgrpTrees()");
			}
		}

		return filterList;
	}

}
