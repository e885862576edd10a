/*
 * Reads table, column and hierarchy metadata from metadata tables over JDBC and narrows column and
 * table lists to what a given SecurityDTO may see. Several public methods first ask
 * DataDictionaryCacheService and, when it returns nothing, open a connection from
 * ConnectionFactoryImpl, build a WHERE clause string, fetch through
 * JDBCUtility.getMetadataResultSet and map each row into a TableMetaBean, ColMetaBean or
 * HierarchyDTO. The SecurityDTO variants then ask OMRHelper for the table's column names and keep
 * the metadata columns whose names match case-insensitively, while getAuthorizedTables keeps the
 * tables found by a search of the foundation repository. The class keeps no mutable state: it
 * holds only a logger and constants, and each database read opens and closes its own connection
 * and result set.
 */
package com.ralnoro.solutions.hcm.core.services;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.common.domain.HierarchyDTO;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants.SASHierarchyConstants;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants.SASMetaColumnConstants;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants.SASMetaTableConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMNullParameterException;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dataaccess.metadata.MetadataUtil;
import com.ralnoro.solutions.hcm.core.security.dataaccess.metadata.OMRHelper;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.JDBCUtility;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * DataDictionaryService class is used to get Table and Column Metadata
 */
public class DataDictionaryService {

	/**
	 * Class-wide logger; the row mappers read isDebugEnabled once per call, before their loop,
	 * rather than once per row.
	 */
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(DataDictionaryService.class);
	
	/**
	 * Single-letter type codes exposed to callers; the column metadata built in this class keeps
	 * its data type as the raw string read from the type column, so words such as CURRENCY or NUM,
	 * used in the analysis filter below, are stored as they are.
	 */
	public static final String SAS_CHARACTER_TYPE = "C";
	public static final String SAS_NUMERIC_TYPE = "N";
	public static final String SAS_DATE_TYPE = "D";
	
	private static final int NO_OF_COLUMNS_IN_META_TABLE = 9;

	private static final int NO_OF_COLUMNS_IN_META_COLUMN = 22;

	private static final int NO_OF_COLUMNS_IN_HIERARCHY_TABLE = 9;
	
	/**
	 * Table read by fetchColumnResultSet; fetchOrderedColumnResultSet names the column table
	 * through a constant of SASMetaColumnConstants instead, so changing this literal affects only
	 * the unordered reads.
	 */
	private static final String HCM_META_COLUMN_TABLE = "sas_hcmmetacolumn";

	/**
	 * Returns the metadata of the tables in the meta table, keyed by upper-cased table name. A
	 * non-empty cached map is returned as is; otherwise the meta table is read with the empty
	 * mandatory filter and mapped by setTableMetaValues. The fetched map is not put into the cache
	 * by this method, so while the cache stays empty every call reads the database again.
	 */
	public static Map<String, TableMetaBean> getTablesMetaData()
			throws HCMCoreException {
		logger.debug("getTablesMetaData");
		// The cache must return a non-null map here, because isEmpty is called on it without a
		// check; an empty map is what sends the call to the database.
		Map<String, TableMetaBean> authorizedTables = DataDictionaryCacheService.getAuthorizedTables();
		if(!authorizedTables.isEmpty()){
			return authorizedTables;
		}
		ResultSet rs = null;
		Connection conn = null;
		try {
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			conn = factory.getConnection();
			AttributeModel[] attributes = initTableAttributeModel();
			String filter = getMandatoryMetaTableFilter();
			// The result set has to be fully read by setTableMetaValues inside the try block,
			// since the finally block closes it and then the connection.
			rs = fetchTableResultSet(attributes, filter, conn);
			authorizedTables = setTableMetaValues(rs);
		} finally {
			 // Closing is nested so the connection close runs even when closing the result set
			 // throws; close failures are only logged, so an exception from the try block is the
			 // one that reaches the caller.
			 try {
				 if (rs != null) {
					 rs.close();
				 }
			 } catch (SQLException e) {
				 logger.error("Exception :" + e+ " while closing resultSet in DataDictionarySerivce.getTablesMetaData()");
			 } finally {
				 try {
					 conn.close();
				 } catch (SQLException sqlE) {
					 logger.error("Exception :" + sqlE + " while closing connection in DataDictionarySerivce.getTablesMetaData()");
				 
				 }
			 }
		 }
		return authorizedTables;
	}

	/**
	 * Returns metadata of the non-hidden tables that hold a column of the given name, keyed by
	 * upper-cased table name. For columnName dept_id the filter becomes a TABLE_ID IN sub-select
	 * over the meta column table matching UPPER(column name) = 'DEPT_ID', followed by and
	 * IS_HIDDEN = 0, so a table is listed once however many matching columns it has.
	 */
	public static Map<String, TableMetaBean> getTablesMetaDataWithColumn(
			String columnName) throws HCMCoreException {

		// The null check comes before the cache lookup, so a null name fails fast instead of being
		// passed on as a cache key.
		if (columnName == null) {
			throw new HCMNullParameterException("Column Name is null");
		}
		
		logger.debug("getTablesMetaDataWithColumn");
		// The cache is consulted per column name; a non-empty hit skips the connection entirely.
		Map<String, TableMetaBean> authorizedTablesWithColumn = DataDictionaryCacheService.getAuthorizedTablesWithColumn(columnName);
		if(!authorizedTablesWithColumn.isEmpty()){
			return authorizedTablesWithColumn;
		}	
		ResultSet rs = null;
		Connection conn = null;
		try {
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			conn = factory.getConnection();
			AttributeModel[] attributes = initTableAttributeModel();
			String filter = getMandatoryMetaTableFilter(columnName);
			// The hidden-table condition is appended to the column sub-select with and, so both
			// must hold for a table to be returned.
			filter = filterOutHiddenTables(filter);
			rs = fetchTableResultSet(attributes, filter, conn);
			authorizedTablesWithColumn = setTableMetaValues(rs);
		} finally {
			 try {
				 if (rs != null) {
					 rs.close();
				 }
			 } catch (SQLException e) {
				 logger.error("Exception :" + e+ " while closing resultSet in DataDictionarySerivce.getTablesMetaDataWithColumn()");
			 } finally {
				 try {
					 conn.close();
				 } catch (SQLException sqlE) {
					 logger.error("Exception :" + sqlE + " while closing connection in DataDictionarySerivce.getTablesMetaDataWithColumn()");
				 
				 }
			 }
		 }
		return authorizedTablesWithColumn;
	}

	/**
	 * Returns every column recorded for the table, with no security filtering, in the order
	 * fetchColumnResultSet requests, which is by column name. A non-empty cached list is returned
	 * directly; otherwise the list is read from the meta column table through the filter of
	 * getMetaColumnFilter.
	 */
	public static List<ColMetaBean> getColumnsMetaData(String table)
			throws HCMCoreException {

		if (table == null) {
			throw new HCMNullParameterException("Table is null");
		}
		List<ColMetaBean> authorizedColumns = null;		
		authorizedColumns = DataDictionaryCacheService.getAuthorizedColumns(table);
		if(!authorizedColumns.isEmpty()){
			return authorizedColumns;
		}
		ResultSet rs = null;
		Connection conn = null;
		try {
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			conn = factory.getConnection();
			// The table may be given as schema.table; getMetaColumnFilter drops the part up to the
			// first dot before matching names.
			String filter = getMetaColumnFilter(table);
			logger.debug("getColumnsMetaData : " + filter);
			rs = fetchColumnResultSet(initColumnAttributeModel(),filter, conn);
			authorizedColumns = setColumnMetaValues(rs);
		} finally {
			 try {
				 if (rs != null) {
					 rs.close();
				 }
			 } catch (SQLException e) {
				 logger.error("Exception :" + e+ " while closing resultSet in DataDictionarySerivce.getColumnsMetaData()");
			 } finally {
				 try {
					 conn.close();
				 } catch (SQLException sqlE) {
					 logger.error("Exception :" + sqlE + " while closing connection in DataDictionarySerivce.getColumnsMetaData()");
				 
				 }
			 }
		 }
		return authorizedColumns;
	}

	/**
	 * It retrieves authorized columns from the given tables
	 * @param table The table to retrieve authorized columns for.
	 * @param dto The securityDTO for the table
	 * @param libname  The library name for the repository to retrieve the authorized columns from.
	 * @param tableRepos The repository name to retrieve the authorized columns from.
	 * @return List of ColMetaBean
	 * @throws HCMCoreException HCMNullParameterException in case table is null
	 */
	public static List<ColMetaBean> getAuthorizedColumns(String table,
			SecurityDTO dto, String libname, String tableRepos)
			throws HCMCoreException {
		
		// Table is checked before the SecurityDTO, so a call with both null reports the table.
		if (table == null) {
			throw new HCMNullParameterException("Table is null");
		}
		String iLibName = libname;
		String iTableRepos = tableRepos;
		if (dto == null) {
			throw new HCMCoreException("SecurityDTO cannot be null");
		}
		// A null, empty or whitespace-only libname falls back to the HCMLibName configuration
		// property; the repository name falls back to HCMRepos in the same way just below.
		if (iLibName == null || iLibName.trim().equals("")) {
			iLibName = ConfigurationUtility.getPropertyValue("HCMLibName");
		}

		if (iTableRepos == null || iTableRepos.trim().equals("")) {
			iTableRepos = ConfigurationUtility.getPropertyValue("HCMRepos");
		}
	
		List<ColMetaBean> authorizedColumns = null;
		List<ColMetaBean> securedColumns = new ArrayList<ColMetaBean>();
		
		String[] columns = null;
		String[] extensions = new String[1];

		// The cache is read before any connection is opened; on a non-empty hit conn stays null,
		// which is why the finally block checks it before closing.
		authorizedColumns = DataDictionaryCacheService.getAuthorizedColumns(table);
		ResultSet rs = null;
		Connection conn = null;	
		try {
			// Only a cache miss reads the meta column table; the security check below runs in both
			// cases.
			if(authorizedColumns.isEmpty()){
				ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
				conn = factory.getConnection();
				String filter = getMetaColumnFilter(table);
				logger.debug("getAuthorizedColumns : " + filter);
				rs = fetchColumnResultSet(initColumnAttributeModel(),filter, conn);
				authorizedColumns = setColumnMetaValues(rs);
			}
			// OMRHelper returns the column names the SecurityDTO may see for this table in the
			// given repository and library; these names decide which metadata columns survive.
			columns = new OMRHelper().getTableFromOMR(table, dto, iTableRepos,
					iLibName, extensions);
			
			// No names from OMRHelper yields an empty list rather than null; returning here still
			// runs the finally block, so the result set and connection are closed.
			if (columns == null){
				return securedColumns;
			}
			
			// The result keeps the metadata order, not the order of the OMR names. For metadata
			// columns AGE, NAME, SALARY and OMR names name and age, the result is AGE then NAME,
			// because equalsIgnoreCase ignores the case difference and SALARY has no match.
			for (ColMetaBean col : authorizedColumns) {
				for (String name : columns) {
					if (col.getName().equalsIgnoreCase(name)) {
						securedColumns.add(col);
						// Leaving the inner loop on the first match adds each metadata column at
						// most once, even if OMRHelper lists the same name twice.
						break;
					}
				}
			}
		} finally {
			 try {
				 if (rs != null) {
					 rs.close();
				 }
			 } catch (SQLException e) {
				 logger.error("Exception :" + e+ " while closing resultSet in DataDictionarySerivce.getAuthorizedColumns()");
			 } finally {
				 try {
					// conn is null when the columns came from the cache, so it is closed only if a
					// connection was opened.
					if (conn != null) {
						conn.close();
					}
				 } catch (SQLException sqlE) {
					 logger.error("Exception :" + sqlE + " while closing connection in DataDictionarySerivce.getAuthorizedColumns()");
				 
				 }
			 }
		 }
		return securedColumns;
	
	}
	
	/**
	 *  It retrieves authorized columns from the given tables
	 * @param table The table to retrieve authorized columns for.
	 * @param dto dto The securityDTO for the table
	 * @return List of ColMetaBean
	 * @throws HCMCoreException HCMNullParameterException in case table is null
	 */
	public static List<ColMetaBean> getAuthorizedColumns(String table,
			SecurityDTO dto) throws HCMCoreException {
		// Passing null for the library and repository makes the full overload use the HCMLibName
		// and HCMRepos configuration values.
		return getAuthorizedColumns(table, dto, null, null);
	}

	
	/**
	 * Method returns authorized Columns as map
	 *
	 * @param table
	 * @param securityDTO
	 * @return
	 */
	public static Map<String, ColMetaBean> getAuthorizedColumnsMap(String table, SecurityDTO securityDTO) throws HCMCoreException {
		Map<String, ColMetaBean> metaColumnBeanMap = null;
		
		// getAuthorizedColumns returns a list in every path that does not throw, so the map is
		// built from it; the map is sized to the list to avoid rehashing.
		List<ColMetaBean> metaColumnBeanList = getAuthorizedColumns(table, securityDTO,
				null, null);
		if(metaColumnBeanList!=null){
			int _size = metaColumnBeanList.size();
			metaColumnBeanMap = new HashMap<String, ColMetaBean>(_size);
			ColMetaBean metaCols = null;
			for(int i=0;i<_size;i++){
				metaCols = metaColumnBeanList.get(i);
				// Keys keep the metadata name's case as stored, unlike the table maps, which
				// upper-case their keys; two columns with the same name would leave only the later
				// one in the map.
				metaColumnBeanMap.put(metaCols.getName(), metaCols);
			}
		}
		return metaColumnBeanMap;
	}
	
	/**
	 * Method returns TableMetadata for the passed table(physical table(name))
	 *
	 * @param table String
	 * @return Map<String, TableMetaBean>
	 * @throws HCMCoreException
	 */
	public static Map<String, TableMetaBean> getTableMetadata(String table)
			throws HCMCoreException {
		// Looks up one table by name, returning a map with at most the rows whose name matches
		// case-insensitively, or the cached map for that table when it is non-empty.
		if (table == null) {
			throw new HCMNullParameterException("Table is null");
		}
		Map<String, TableMetaBean> authorizedTableMetadata = null;
		authorizedTableMetadata = DataDictionaryCacheService.getAuthorizedTableMetadata(table);
		if(!authorizedTableMetadata.isEmpty()){
			return authorizedTableMetadata;
		}
		ResultSet rs = null;
		Connection conn = null;

		try {
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			conn = factory.getConnection();
			StringBuffer filter = new StringBuffer("");
			// The whole argument is compared, so unlike the column filters a schema prefix is not
			// stripped: table o'brien gives UPPER(TABLE_NAME)='O''BRIEN' with the quote doubled to
			// keep it inside the SQL literal, and hr.emp is matched against HR.EMP.
			filter.append("UPPER(")
					.append(SASMetaTableConstants.META_TABLE_TABLE_NAME
							.toString()).append(")").append("=").append("'")
					.append(table.toUpperCase().replace("'", "''")).append("'").append(' ');

			rs = fetchTableResultSet(initTableAttributeModel(), filter
					.toString(), conn);

			authorizedTableMetadata = setTableMetaValues(rs);

		} finally {
			 try {
				 if (rs != null) {
					 rs.close();
				 }
			 } catch (SQLException e) {
				 logger.error("Exception :" + e+ " while closing resultSet in DataDictionarySerivce.getTableMetadata()");
			 } finally {
				 try {
					 conn.close();
				 } catch (SQLException sqlE) {
					 logger.error("Exception :" + sqlE + " while closing connection in DataDictionarySerivce.getTableMetadata()");
				 
				 }
			 }
		 }

		return authorizedTableMetadata;
	}

	/**
	 *  It retrieves Meta data for the given column from the table
	 * @param table The table to retrieve column meta data for.
	 * @param column to retrieve  meta data for.
	 * @return ColMetaBean of the column
	 * @throws HCMCoreException HCMNullParameterException in case table or column 
	 * is null
	 */
	public static ColMetaBean getColumnMetaData(String table, String column)
			throws HCMCoreException {
		if (table == null || column == null) {
			throw new HCMNullParameterException("Table or Column is null");
		}
		
		ColMetaBean objColMetaBean = null;

		// For this lookup the cache signals a miss with null rather than an empty collection.
		objColMetaBean = DataDictionaryCacheService.getColumnMetaData(table,column);
		if(objColMetaBean!=null){
			return objColMetaBean;
		}
	
		ResultSet rs = null;
		Connection conn = null;		
		try {
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance();

			conn = factory.getConnection();
			
			String filter = getMetaColumnFilter(table);
			StringBuffer filterAnalysis = new StringBuffer();
			// The column name condition is placed before the table condition and joined with AND;
			// for column salary on table hr.emp the filter reads UPPER(COLUMN_NAME)='SALARY' AND
			// COLUMN_TABLE_ID=(SELECT TABLE_ID ... ='EMP').
			filterAnalysis.append("UPPER").append('(').append(
					SASMetaColumnConstants.META_COLUMN_COLUMN_NAME.toString())
					.append(')').append('=').append('\'').append(
							column.toUpperCase().replace("'", "''")).append('\'').append(' ');
			filterAnalysis.append("AND").append(' ');
			filterAnalysis.append(filter);

			logger.debug("getColumnMetaData : " + filterAnalysis.toString());
			rs = fetchColumnResultSet(initColumnAttributeModel(),
					filterAnalysis.toString(), conn);
			List<ColMetaBean> columnList = setColumnMetaValues(rs);

			// Only the first matching row is kept; no match leaves the result null, which is what
			// the caller receives.
			if ((columnList != null) && columnList.size() > 0) {
				objColMetaBean = columnList.get(0);
			}

		} finally {
			 try {
				 if (rs != null) {
					 rs.close();
				 }
			 } catch (SQLException e) {
				 logger.error("Exception :" + e+ " while closing resultSet in DataDictionarySerivce.getColumnMetaData()");
			 } finally {
				 try {
					 conn.close();
				 } catch (SQLException sqlE) {
					 logger.error("Exception :" + sqlE + " while closing connection in DataDictionarySerivce.getColumnMetaData()");
				 
				 }
			 }
		 }

		return objColMetaBean;
	}

	
	
	/**
	 * Returns the columns of the table whose analysis flag is set, with no security filtering and
	 * no data type restriction, ordered by column name. A non-empty list from the cache's
	 * getColumnsWithAnalysis is returned directly; otherwise the flag condition is put in front of
	 * the table filter.
	 */
	public static List<ColMetaBean> getColumnsMetadata(String table) throws HCMCoreException {
		if (table == null) {
			throw new HCMNullParameterException("Table is null");
		}
		List<ColMetaBean> analysisColumns = null;
		analysisColumns =  DataDictionaryCacheService.getColumnsWithAnalysis(table);
		if(!analysisColumns.isEmpty()){
			return analysisColumns;
		}
		ResultSet rs = null;
		Connection conn = null;
		try {
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			conn = factory.getConnection();
			String filter = getMetaColumnFilter(table);
			StringBuffer filterAnalysis = new StringBuffer();
			// The analysis flag is compared with 1, the number of a set flag.
			filterAnalysis.append(SASMetaColumnConstants.META_COLUMN_ISANALYSIS.toString())
				.append('=').append(1).append(' ');
			filterAnalysis.append("AND").append(' ');
			filterAnalysis.append(filter);
			logger.debug("getAnalysisColumns : " + filterAnalysis.toString());
			rs = fetchColumnResultSet(initColumnAttributeModel(),filterAnalysis.toString(), conn);
			analysisColumns = setColumnMetaValues(rs);
		} finally {
			 try {
				 if (rs != null) {
					 rs.close();
				 }
			 } catch (SQLException e) {
				 logger.error("Exception :" + e+ " while closing resultSet in DataDictionarySerivce.getAnalysisColumns()");
			 } finally {
				 try {
					 conn.close();
				 } catch (SQLException sqlE) {
					 logger.error("Exception :" + sqlE + " while closing connection in DataDictionarySerivce.getAnalysisColumns()");
				 
				 }
			 }
		 }
		return analysisColumns;
	}

	
	
	/**
	 * It retrieves authorized columns that are marked as analysis =1
	 * @param table name of the table
	 * @param dto securityDTO
	 * @param libname  The library name for the repository to retrieve the authorized columns from.
	 * @param tableRepos The repository name to retrieve the authorized columns from.
	 * @return List of authorized analysis columns
	 * @throws HCMCoreException
	 */
	public static List<ColMetaBean> getAnalysisColumns(String table, SecurityDTO dto, String libname, String tableRepos) throws HCMCoreException{
		// Like getAuthorizedColumns, but the list read from the database holds only analysis
		// columns of type CURRENCY or NUM before the OMRHelper names narrow it.
		if (table == null) {
			throw new HCMNullParameterException("Table is null");
		}
		String iLibName = libname;
		String iTableRepos = tableRepos;
		if (dto == null) {
			throw new HCMCoreException("SecurityDTO cannot be null");
		}
		if (iLibName == null || iLibName.trim().equals("")) {
			iLibName = ConfigurationUtility.getPropertyValue("HCMLibName");
		}

		if (iTableRepos == null || iTableRepos.trim().equals("")) {
			iTableRepos = ConfigurationUtility.getPropertyValue("HCMRepos");
		}
		List<ColMetaBean> analysisColumns = null;
		List<ColMetaBean> securedColumns = new ArrayList<ColMetaBean>();
		
		String[] columns = null;
		String[] extensions = new String[1];
	
		// On a cache hit the cached analysis list is filtered as is, and the data type condition
		// below is not applied to it.
		analysisColumns = DataDictionaryCacheService.getAnalysisColumns(table);
		ResultSet rs = null;
		Connection conn = null;
		try{
			if(analysisColumns.isEmpty()){
				ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
				conn = factory.getConnection();
				String filter = getMetaColumnFilter(table);
				StringBuffer filterAnalysis = new StringBuffer();
				// For table hr.emp the filter reads ISANALYSIS=1 AND (DATA_TYPE='CURRENCY' OR
				// DATA_TYPE='NUM') AND COLUMN_TABLE_ID=(SELECT ... ='EMP'); the parentheses keep
				// the OR from binding to the surrounding AND terms.
				filterAnalysis.append(SASMetaColumnConstants.META_COLUMN_ISANALYSIS.toString())
					.append('=').append(1).append(' ');
				filterAnalysis.append("AND").append(' ');
				filterAnalysis.append('(');
				filterAnalysis.append(SASMetaColumnConstants.META_COLUMN_DATA_TYPE.toString())
					.append("='").append("CURRENCY").append("' ");		
				filterAnalysis.append("OR").append(' ');
				filterAnalysis.append(SASMetaColumnConstants.META_COLUMN_DATA_TYPE.toString())
					.append("='").append("NUM").append("') ");
				filterAnalysis.append("AND").append(' ');
				filterAnalysis.append(filter);
				logger.debug("getAnalysisColumns : " + filterAnalysis.toString());
				rs = fetchColumnResultSet(initColumnAttributeModel(),filterAnalysis.toString(), conn);
				analysisColumns = setColumnMetaValues(rs);
			}
			// The security lookup runs whether the analysis columns came from the cache or the
			// database.
			columns = new OMRHelper().getTableFromOMR(table, dto, iTableRepos, iLibName, extensions);
			
			if (columns == null){
				return securedColumns;
			}
			
			// Matching works as in getAuthorizedColumns: metadata order is kept, names compare
			// case-insensitively, and each column is added at most once.
			for (ColMetaBean col : analysisColumns) {
				for (String name : columns) {
					if (col.getName().equalsIgnoreCase(name)) {
						securedColumns.add(col);
						break;
					}
				}
			}
		}
		finally {
			 try {
				 if (rs != null) {
					 rs.close();
				 }
			 } catch (SQLException e) {
				 logger.error("Exception :" + e+ " while closing resultSet in DataDictionarySerivce.getAnalysisColumns()");
			 } finally {
				 try {
					if (conn != null) {
						conn.close();
					}
				 } catch (SQLException sqlE) {
					 logger.error("Exception :" + sqlE + " while closing connection in DataDictionarySerivce.getAnalysisColumns()");
				 
				 }
			 }
		 } 
		return securedColumns;
	}
	
	/**
	 * Maps each row of the meta table into a TableMetaBean keyed by upper-cased table name. Rows
	 * whose names differ only in case share a key, so the later row replaces the earlier one;
	 * build order is not read here, only in getTableMetaValuesList.
	 */
	private static Map<String, TableMetaBean> setTableMetaValues(ResultSet rs) throws HCMCoreException {
		boolean debugEnabled = logger.isDebugEnabled();
		Map<String, TableMetaBean> tableMap = new HashMap<String, TableMetaBean>();
		// A null result set gives an empty map instead of an exception.
		if (rs == null) {
			return tableMap;
		}
		try {
			while (rs.next()) {
				TableMetaBean tableMetaData = new TableMetaBean();
				Object value = getColumnValue(rs, SASMetaTableConstants.META_TABLE_TABLE_ID
								.toString());
				if (value != null) {
					// The id must arrive from the driver as an Integer, or the cast throws
					// ClassCastException; a null id leaves the bean's default.
					tableMetaData.setId((Integer) value);
				}
				value = getColumnValue(rs, SASMetaTableConstants.META_TABLE_TABLE_NAME
						.toString());
				tableMetaData.setName((String) value);
				value = getColumnValue(rs, SASMetaTableConstants.META_TABLE_DESCRIPTION
						.toString());
				tableMetaData.setDescription((String) value);
				
				value = getColumnValue(rs, SASMetaTableConstants.META_TABLE_IS_MASTER
						.toString());
				if (value != null) {
					// A flag is true only when its numeric value is exactly 1: 1 and 1.0 give
					// true, 0 or 2 give false, and a null value leaves the bean's default
					// untouched.
					tableMetaData.setIsMaster(((Number) value).intValue() == 1);
				}
				value = getColumnValue(rs, SASMetaTableConstants.META_TABLE_IS_HIDDEN
						.toString());
				if (value != null) {
					tableMetaData.setIshidden(((Number) value).intValue() == 1);
				}
				value = getColumnValue(rs, SASMetaTableConstants.META_TABLE_IS_HISTORY
						.toString());
				if (value != null) {
					tableMetaData.setIshistory(((Number) value).intValue() == 1);
				}
			
				value = getColumnValue(rs, SASMetaTableConstants.META_TABLE_USEFMT
						.toString());
				if (value != null) {
					tableMetaData.setUseFormat(((Number) value).intValue() == 1);
				}
	
				// The name is upper-cased for the key, so every row needs a non-null table name.
				tableMap.put(tableMetaData.getName().toUpperCase(),
						tableMetaData);
			}
		} catch (SQLException e) {
			// The stack trace is logged only with debug enabled, but the SQLException is wrapped
			// in HCMCoreException and thrown in either case.
			if (debugEnabled) {
				logger.error("setTableMetaValues", e);
			}
			HCMCoreException hcmCoreEx = new HCMCoreException(
					"SQLException DataDictionaryService.setTableMetaValues()", e);
			throw hcmCoreEx;
		}
		return tableMap;
	}

	/**
	 * Maps each row of the meta column table into a ColMetaBean, reading all 21 columns that
	 * initColumnAttributeModel requests. The list keeps the result set order, so the ordering
	 * chosen by the fetch method, by name or by label, is what callers see.
	 */
	private static List<ColMetaBean> setColumnMetaValues(ResultSet rs)
			throws HCMCoreException {
		boolean debugEnabled = logger.isDebugEnabled();
		List<ColMetaBean> columnList = new ArrayList<ColMetaBean>();
		// A null result set gives an empty list instead of an exception.
		if (rs == null) {
			return columnList;
		}
		try {
			while (rs.next()) {
				ColMetaBean colMetaData = new ColMetaBean();
				Object value = getColumnValue(rs, SASMetaColumnConstants.META_COLUMN_ID
								.toString());
				if (value != null) {
					colMetaData.setId((Integer) value);
				}
				value = getColumnValue(rs, SASMetaColumnConstants.META_COLUMN_TABLE_ID
						.toString());
				if (value != null) {
					colMetaData.setTableid((Integer) value);
				}
				value = getColumnValue(rs, SASMetaColumnConstants.META_COLUMN_COLUMN_NAME
						.toString());
				// Name, label, description, type, format and symbol are taken as raw strings, null
				// included, with no trimming or case change.
				colMetaData.setName((String) value);
				value = getColumnValue(rs, SASMetaColumnConstants.META_COLUMN_COLUMN_LABEL
						.toString());
				colMetaData.setLabel((String) value);
				value = getColumnValue(rs, SASMetaColumnConstants.META_COLUMN_DESCRIPTION
						.toString());
				colMetaData.setDescription((String) value);
				value = getColumnValue(rs, SASMetaColumnConstants.META_COLUMN_DATA_TYPE
						.toString());
				colMetaData.setType((String) value);
				value = getColumnValue(rs, SASMetaColumnConstants.META_COLUMN_FORMAT
						.toString());
				colMetaData.setFormat((String) value);
				value = getColumnValue(rs, SASMetaColumnConstants.META_COLUMN_DISPLAYORDER
						.toString());
				if (value != null) {
					// The display order must come back as an Integer for the cast to hold.
					colMetaData.setDisplayorder((Integer) value);
				}
				value = getColumnValue(rs, SASMetaColumnConstants.META_COLUMN_ISHIDDEN
						.toString());
				if (value != null) {
					// Each flag below is true only when its numeric value is exactly 1; null
					// leaves the bean's default.
					colMetaData.setIshidden(((Number) value).intValue() == 1);
				}
				value = getColumnValue(rs, SASMetaColumnConstants.META_COLUMN_ISANALYSIS
						.toString());
				if (value != null) {
					colMetaData.setIsanalysis(((Number) value).intValue() == 1);
				}
				value = getColumnValue(rs, SASMetaColumnConstants.META_COLUMN_STAT_COUNT
						.toString());
				if (value != null) {
					colMetaData.setCount(((Number) value).intValue() == 1);
				}
				value = getColumnValue(rs, SASMetaColumnConstants.META_COLUMN_STAT_MIN
						.toString());
				if (value != null) {
					colMetaData.setMin(((Number) value).intValue() == 1);
				}
				value = getColumnValue(rs, SASMetaColumnConstants.META_COLUMN_STAT_MAX
						.toString());
				if (value != null) {
					colMetaData.setMax(((Number) value).intValue() == 1);
				}
				value = getColumnValue(rs, SASMetaColumnConstants.META_COLUMN_STAT_SUM
						.toString());
				if (value != null) {
					colMetaData.setSum(((Number) value).intValue() == 1);
				}
				value = getColumnValue(rs, SASMetaColumnConstants.META_COLUMN_NMISS
						.toString());
				if (value != null) {
					colMetaData.setNmiss(((Number) value).intValue() == 1);
				}
				value = getColumnValue(rs, SASMetaColumnConstants.META_COLUMN_USS
						.toString());
				if (value != null) {
					colMetaData.setUss(((Number) value).intValue() == 1);
				}
				value = getColumnValue(rs, SASMetaColumnConstants.META_COLUMN_STAT_AVG
						.toString());
				if (value != null) {
					colMetaData.setAvg(((Number) value).intValue() == 1);
				}
				value = getColumnValue(rs,SASMetaColumnConstants.META_COLUMN_STAT_RANGE
						.toString());
				if (value != null) {
					colMetaData.setRange(((Number) value).intValue() == 1);
				}
				value = getColumnValue(rs,SASMetaColumnConstants.META_COLUMN_USEFMT
						.toString());
				if (value != null) {
					colMetaData.setUseFormat(((Number) value).intValue() == 1);
				}
				value = getColumnValue(rs,SASMetaColumnConstants.META_COLUMN_SYMBOL_CD
						.toString());
				colMetaData.setSymbol((String)value);
				value = getColumnValue(rs,SASMetaColumnConstants.META_COLUMN_IS_SEARCHABLE
						.toString());
				if (value != null) {
					colMetaData.setSearchable(((Number) value).intValue() == 1);
				}
				// Rows are appended, so duplicate rows give duplicate beans; nothing here removes
				// them.
				columnList.add(colMetaData);
			}
		} catch (SQLException e) {
			// The log label names the table mapper, but the exception thrown names
			// setColumnMetaValues.
			if (debugEnabled) {
				logger.error("setTableMetaValues", e);
			}
			HCMCoreException hcmCoreEx = new HCMCoreException(
					"SQLException DataDictionaryService.setColumnMetaValues()",
					e);
			throw hcmCoreEx;
		}
		return columnList;
	}

	/**
	 * Returns the raw JDBC object for the named column. Callers cast it to Integer, Number (a flag, 1 when set) or
	 * String, so the driver's types must match those casts or a ClassCastException follows.
	 */
	private static Object getColumnValue(ResultSet rs, String column)
			throws HCMCoreException {

		// Both arguments are required; a null is reported as HCMNullParameterException, which the
		// callers here let propagate.
		if (rs == null || column == null) {
			throw new HCMNullParameterException(
					"Resultset or column is null");
		}

		int idx = -1;
		try {
			// findColumn resolves the name to a JDBC column index; a name the result set lacks
			// raises SQLException, which is wrapped below, so every column a mapper reads must be
			// one the query selected.
			idx = rs.findColumn(column);
			Object value = null;
			if (idx >= 0) {
				value = rs.getObject(idx);
			}
			return value;
		} catch (SQLException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException(
					"SQLException DataDictionaryService.getColumnValue()", e);
			throw hcmCoreEx;
		}
	}

	/**
	 * Reads the meta table with the given attributes and filter, passing null for the last two
	 * options, so no ordering is requested for table rows.
	 */
	private static ResultSet fetchTableResultSet(AttributeModel[] attributes,
			String filter, Connection conn) throws HCMCoreException {

		ResultSet rs = null;		
		rs = JDBCUtility.getMetadataResultSet(SASMetaTableConstants.HCM_META_TABLE_TABLE.toString(),
				attributes, filter, null, null, conn);

		return rs;
	}

	/**
	 * Builds no condition and returns an empty string, which callers pass as the filter for a read
	 * of the meta table.
	 */
	private static String getMandatoryMetaTableFilter() {

		StringBuffer whereClause = new StringBuffer();
		return whereClause.toString();
	}
	
	/**
	 * Returns a filter selecting the tables that contain a column with the given columnName
	 * @param columnName
	 * @return
	 */
	private static String getMandatoryMetaTableFilter(String columnName) {

		StringBuffer whereClause = new StringBuffer();
		// A null or empty column name gives an empty string rather than a condition.
		if (columnName != null && !columnName.equals("")) {
			// For dept_id this builds TABLE_ID IN (SELECT COLUMN_TABLE_ID FROM the meta column
			// table WHERE UPPER(COLUMN_NAME) = 'DEPT_ID'), with any single quote in the name
			// doubled.
			whereClause.append(SASMetaTableConstants.META_TABLE_TABLE_ID
					.toString()).append(" IN ").append("(SELECT ").append(
					SASMetaColumnConstants.META_COLUMN_TABLE_ID.toString())
					.append(" FROM ").append(
							SASMetaColumnConstants.HCM_META_COLUMN__TABLE
									.toString()).append(" WHERE UPPER(").append(
					SASMetaColumnConstants.META_COLUMN_COLUMN_NAME.toString())
					.append(") = ").append('\'').append(
							columnName.toUpperCase().replace("'", "''")).append("')");
		}
		return whereClause.toString();
	}

	/**
	 * Builds the condition that limits meta column rows to one table, matched by name through a
	 * sub-select on the meta table. Null input throws HCMNullParameterException instead of
	 * producing a condition.
	 */
	private static String getMetaColumnFilter(String tableName)
			throws HCMNullParameterException {

		if (tableName == null) {
			throw new HCMNullParameterException("Table Name is null");
		}
		StringBuffer whereClause = new StringBuffer();

		String table = tableName;
		// Only a dot after the first character counts: hr.emp becomes emp, a.b.c becomes b.c, and
		// .emp keeps its leading dot because indexOf returns 0.
		int indx = table.indexOf(".");
		if (indx > 0) {
			// for schema.table format fetch exact table name for getting the
			// filter
			table = tableName.substring(indx + 1);
		}

		// The sub-select is compared with =, so it must yield at most one table id; two meta table
		// rows whose names match case-insensitively would make the database reject the statement.
		whereClause
				.append(SASMetaColumnConstants.META_COLUMN_TABLE_ID.toString())
				.append('=').append('(');
		// sub-query selecting the table id by table name
		whereClause.append("SELECT").append(' ');
		whereClause.append(
				SASMetaTableConstants.META_TABLE_TABLE_ID.toString()).append(
				' ');
		whereClause.append("FROM").append(' ');
		whereClause.append(
				SASMetaTableConstants.HCM_META_TABLE_TABLE.toString()).append(
				' ');
		whereClause.append("WHERE").append(' ');
		whereClause.append("UPPER").append('(');
		whereClause.append(SASMetaTableConstants.META_TABLE_TABLE_NAME
				.toString()).append(")='");
		// Upper-casing both sides makes the match case-insensitive, and doubling single quotes
		// keeps a name such as o'neil inside the SQL literal.
		whereClause.append(table.toUpperCase().replace("'", "''")).append('\'');
		whereClause.append(')');
		return whereClause.toString();

	}
    
    /**
     * Reads every row of the hierarchy table with an empty filter and returns the hierarchies
     * keyed by hierarchy code; there is no cache step here, so each call reads the database.
     */
    public static Map<String, HierarchyDTO> getHierarchyMap() throws HCMCoreException {
	    ResultSet rs = null;
	    Map<String, HierarchyDTO> hierarchyMap;
	    Connection conn = null;
	    try {
		    ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
		    conn = factory.getConnection();
			StringBuffer filterAnalysis = new StringBuffer();
		    rs = fetchHierarchyResultSet(initHierarchyAttributeModel(),filterAnalysis.toString(), conn);
		    hierarchyMap = setHierarchies(rs);
	    } finally {
	    	try {
					 if (rs != null) {
						 rs.close();
					 }
				 } catch (SQLException e) {
					 logger.error("Exception :" + e+ " while closing resultSet in DataDictionarySerivce.getHierarchyMap()");
				 } finally {
					 try {
						 conn.close();
					 } catch (SQLException sqlE) {
						 logger.error("Exception :" + sqlE + " while closing connection in DataDictionarySerivce.getHierarchyMap()");
					 
					 }
				 }
			 }
    	return hierarchyMap;
    }
	
	/**
	 * Maps hierarchy rows into HierarchyDTO objects. Codes, names, descriptions and link fields
	 * are taken as raw strings, and the four numeric fields go through text and Integer.parseInt.
	 */
	private static Map<String, HierarchyDTO> setHierarchies(ResultSet rs)
		throws HCMCoreException {
		
		Map<String, HierarchyDTO> hierarchiesMap = new HashMap<String, HierarchyDTO>();
		if (rs == null) {
			return hierarchiesMap;
		}
		try {
			while (rs.next()) {
				HierarchyDTO hierarchydto = new HierarchyDTO();
				Object value = getColumnValue(rs, SASHierarchyConstants.HCM_HIERARCHY_CODE.toString());
				hierarchydto.setHierarchyCode((String)value);
				value = getColumnValue(rs, SASHierarchyConstants.HCM_HIERARCHY_NAME.toString());
				hierarchydto.setHierarchyName((String)value);
				value = getColumnValue(rs, SASHierarchyConstants.HCM_HIERARCHY_DESC.toString());
				hierarchydto.setHierarchyDesc((String)value);
				value = getColumnValue(rs, SASHierarchyConstants.HCM_HIERARCHY_ISDEFAULT.toString());
				if (value != null) {
					// Parsing the text form accepts an Integer, a Long or a string such as 3, but
					// a value whose text has a decimal point, such as a Double 1.0 printed as 1.0,
					// makes parseInt throw NumberFormatException, which is not caught or wrapped
					// here.
					hierarchydto.setIsDefault(Integer.parseInt(String.valueOf(value)));
				}
				value = getColumnValue(rs, SASHierarchyConstants.HCM_HIERARCHY_EXTERNAL_RK.toString());
				if (value != null) {
					hierarchydto.setHierExternalRK(Integer.parseInt(String.valueOf(value)));
				}
				value = getColumnValue(rs, SASHierarchyConstants.HCM_SECURITY_HIERARCHY.toString());
				if (value != null) {
					hierarchydto.setSecurityHierarchy(Integer.parseInt(String.valueOf(value)));
				}
				value = getColumnValue(rs, SASHierarchyConstants.HCM_SECURITY_DEFAULT.toString());
				if (value != null) {
					hierarchydto.setSecurityDefault(Integer.parseInt(String.valueOf(value)));
				}
				value = getColumnValue(rs, SASHierarchyConstants.HCM_SECURITY_LINK_FIELD.toString());
				hierarchydto.setSecurityLinkField((String)value);				
				// Rows sharing a code leave only the last one; a null code is allowed as a HashMap
				// key and is kept under null.
				hierarchiesMap.put(hierarchydto.getHierarchyCode(), hierarchydto);	

			}
		} catch (SQLException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException(
				"SQLException DataDictionaryService.setHierarchies()", e);
			throw hcmCoreEx;
		}
		return hierarchiesMap;
		}
	
	/**
	 * Reads the hierarchy table with the given attributes and filter and no ordering; a failure is
	 * logged here and then rethrown unchanged.
	 */
	private static ResultSet fetchHierarchyResultSet(AttributeModel[] attributes, String filter, Connection conn)
		throws HCMCoreException {
		ResultSet rs = null;
		try {
			rs = JDBCUtility.getMetadataResultSet(SASHierarchyConstants.HCM_HIERARCHY_TABLE.toString(), attributes, filter, null, null, conn);
		} catch (HCMCoreException e) {
			logger.error("Exception getting hierarchies details ",e);
			throw e;
		}
			return rs;
		}

	/**
	 * Lists the eight hierarchy columns to select; setHierarchies reads each of them by name, so
	 * the order of this array does not affect reading, but the array length must grow with any new
	 * entry.
	 */
	private static AttributeModel[] initHierarchyAttributeModel() {

		AttributeModel[] attrsInfo = new AttributeModel[8];
		attrsInfo[0] = new AttributeModel(
				SASHierarchyConstants.HCM_HIERARCHY_CODE.toString(), "",
				0);
		attrsInfo[1] = new AttributeModel(
				SASHierarchyConstants.HCM_HIERARCHY_DESC.toString(), "",
				0);
		attrsInfo[2] = new AttributeModel(
				SASHierarchyConstants.HCM_HIERARCHY_NAME.toString(), "",
				0);
		attrsInfo[3] = new AttributeModel(
				SASHierarchyConstants.HCM_HIERARCHY_ISDEFAULT.toString(), "",
				2);
		attrsInfo[4] = new AttributeModel(
				SASHierarchyConstants.HCM_HIERARCHY_EXTERNAL_RK.toString(), "",
				2);
		attrsInfo[5] = new AttributeModel(
				SASHierarchyConstants.HCM_SECURITY_LINK_FIELD.toString(), "",
				0);
		attrsInfo[6] = new AttributeModel(
				SASHierarchyConstants.HCM_SECURITY_HIERARCHY.toString(), "",
				2);
		attrsInfo[7] = new AttributeModel(
				SASHierarchyConstants.HCM_SECURITY_DEFAULT.toString(), "",
				2);
		return attrsInfo;
	}


	/**
	 * Lists the eight meta table columns to select, build order included; setTableMetaValues reads
	 * seven of them and getTableMetaValuesList all eight, both by name through getColumnValue.
	 */
	private static AttributeModel[] initTableAttributeModel() {

		AttributeModel[] attrsInfo = new AttributeModel[8];
		attrsInfo[0] = new AttributeModel(
				SASMetaTableConstants.META_TABLE_TABLE_ID.toString(), "",
				2);
		attrsInfo[1] = new AttributeModel(
				SASMetaTableConstants.META_TABLE_TABLE_NAME.toString(), "",
				0);
		attrsInfo[2] = new AttributeModel(
				SASMetaTableConstants.META_TABLE_DESCRIPTION.toString(), "",
				0);
		attrsInfo[3] = new AttributeModel(
				SASMetaTableConstants.META_TABLE_IS_MASTER.toString(), "",
				3);
		attrsInfo[4] = new AttributeModel(
				SASMetaTableConstants.META_TABLE_IS_HISTORY.toString(), "",
				3);
		attrsInfo[5] = new AttributeModel(
				SASMetaTableConstants.META_TABLE_IS_HIDDEN.toString(), "",
				3);
		attrsInfo[6] = new AttributeModel(
				SASMetaTableConstants.META_TABLE_BLD_ORDER.toString(), "",
				2);
		attrsInfo[7] = new AttributeModel(
				SASMetaTableConstants.META_TABLE_USEFMT.toString(), "",
				2);
		return attrsInfo;
	}

	/**
	 * Lists the 21 meta column columns that setColumnMetaValues reads back by name; i ends at 21,
	 * equal to the array length, so adding a column without enlarging the array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static AttributeModel[] initColumnAttributeModel() {

		AttributeModel[] attrsInfo = new AttributeModel[21];
		int i = 0;
		attrsInfo[i++] = new AttributeModel(
				SASMetaColumnConstants.META_COLUMN_ID.toString(), "",
				2);
		attrsInfo[i++] = new AttributeModel(
				SASMetaColumnConstants.META_COLUMN_TABLE_ID.toString(), "",
				2);
		attrsInfo[i++] = new AttributeModel(
				SASMetaColumnConstants.META_COLUMN_COLUMN_NAME.toString(), "",
				0);
		attrsInfo[i++] = new AttributeModel(
				SASMetaColumnConstants.META_COLUMN_COLUMN_LABEL.toString(), "",
				0);
		attrsInfo[i++] = new AttributeModel(
				SASMetaColumnConstants.META_COLUMN_DESCRIPTION.toString(), "",
				0);
		attrsInfo[i++] = new AttributeModel(
				SASMetaColumnConstants.META_COLUMN_DATA_TYPE.toString(), "",
				0);
		attrsInfo[i++] = new AttributeModel(
				SASMetaColumnConstants.META_COLUMN_FORMAT.toString(), "",
				0);
		attrsInfo[i++] = new AttributeModel(
				SASMetaColumnConstants.META_COLUMN_DISPLAYORDER.toString(), "",
				2);
		attrsInfo[i++] = new AttributeModel(
				SASMetaColumnConstants.META_COLUMN_ISHIDDEN.toString(), "",
				3);
		attrsInfo[i++] = new AttributeModel(
				SASMetaColumnConstants.META_COLUMN_ISANALYSIS.toString(), "",
				3);
		attrsInfo[i++] = new AttributeModel(
				SASMetaColumnConstants.META_COLUMN_STAT_COUNT.toString(), "",
				3);
		attrsInfo[i++] = new AttributeModel(
				SASMetaColumnConstants.META_COLUMN_STAT_MIN.toString(), "",
				3);
		attrsInfo[i++] = new AttributeModel(
				SASMetaColumnConstants.META_COLUMN_STAT_MAX.toString(), "",
				3);
		attrsInfo[i++] = new AttributeModel(
				SASMetaColumnConstants.META_COLUMN_STAT_SUM.toString(), "",
				3);
		attrsInfo[i++] = new AttributeModel(
				SASMetaColumnConstants.META_COLUMN_NMISS.toString(), "",
				3);
		attrsInfo[i++] = new AttributeModel(
				SASMetaColumnConstants.META_COLUMN_USS.toString(), "",
				3);
		attrsInfo[i++] = new AttributeModel(
				SASMetaColumnConstants.META_COLUMN_STAT_AVG.toString(), "",
				3);
		attrsInfo[i++] = new AttributeModel(
				SASMetaColumnConstants.META_COLUMN_STAT_RANGE.toString(), "",
				3);
		attrsInfo[i++] = new AttributeModel(
				SASMetaColumnConstants.META_COLUMN_USEFMT.toString(), "",
				3);
		attrsInfo[i++] = new AttributeModel(
				SASMetaColumnConstants.META_COLUMN_SYMBOL_CD.toString(), "",
				0);
		
		attrsInfo[i++] = new AttributeModel(
				SASMetaColumnConstants.META_COLUMN_IS_SEARCHABLE.toString(), "",
				3);
		return attrsInfo;
	}

	/**
	 * Reads the meta column table with the given filter and orders the rows by column name through
	 * a one-entry order attribute, which is why the unordered column methods return name order.
	 */
	private static ResultSet fetchColumnResultSet(AttributeModel[] attributes,
			String filter, Connection conn) throws HCMCoreException {

		ResultSet rs = null;
		AttributeModel[] orderAttribute = new AttributeModel[1];
		orderAttribute[0] = new AttributeModel(
				SASMetaColumnConstants.META_COLUMN_COLUMN_NAME.toString(), "",
				0);
		logger.debug("whereClause :" + filter);
		rs = JDBCUtility.getMetadataResultSet(
				DataDictionaryService.HCM_META_COLUMN_TABLE, attributes, filter, null, orderAttribute,
				conn);
		return rs;
	}
	
	/**
	 * Lists all tables including their build order
	 * @return
	 * @throws HCMCoreException
	 */
	public static List<TableMetaBean> getTablesList() throws HCMCoreException {
		// Lists every table of the meta table with its build order, reading the database on each
		// call without consulting the cache and without removing hidden tables.
		logger.debug("getTablesList");

		List<TableMetaBean> authorizedTables = null;
		ResultSet rs = null;
		Connection conn = null;
		try {
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			conn = factory.getConnection();
			AttributeModel[] attributes = initTableAttributeModel();
			String filter = getMandatoryMetaTableFilter();
			rs = fetchTableResultSet(attributes, filter, conn);
			authorizedTables = getTableMetaValuesList(rs);
		} finally {
			 try {
				 if (rs != null) {
					 rs.close();
				 }
			 } catch (SQLException e) {
				 logger.error("Exception :" + e+ " while closing resultSet in DataDictionarySerivce.getTablesList()");
			 } finally {
				 try {
					 conn.close();
				 } catch (SQLException sqlE) {
					 logger.error("Exception :" + sqlE + " while closing connection in DataDictionarySerivce.getTablesList()");
				 
				 }
			 }
		 }
		return authorizedTables;
	}
	
	/**
	 * Maps meta table rows like setTableMetaValues but into a list in result set order, so rows
	 * with equal names are all kept, and it also reads the build order, which must arrive as an
	 * Integer.
	 */
	private static List<TableMetaBean> getTableMetaValuesList(ResultSet rs) throws HCMCoreException {
		List<TableMetaBean> tableList = new ArrayList<TableMetaBean>();
		if (rs == null) {
			return tableList;
		}
		try {
			while (rs.next()) {
				TableMetaBean tableMetaData = new TableMetaBean();
				Object value = getColumnValue(rs, SASMetaTableConstants.META_TABLE_TABLE_ID.toString());
				if (value != null) {
					tableMetaData.setId((Integer) value);
				}

				value = getColumnValue(rs, SASMetaTableConstants.META_TABLE_TABLE_NAME.toString());
				tableMetaData.setName((String) value);

				value = getColumnValue(rs, SASMetaTableConstants.META_TABLE_DESCRIPTION.toString());
				tableMetaData.setDescription((String) value);

				value = getColumnValue(rs, SASMetaTableConstants.META_TABLE_IS_MASTER.toString());
				if (value != null) {
					tableMetaData.setIsMaster(((Number) value).intValue() == 1);
				}

				value = getColumnValue(rs, SASMetaTableConstants.META_TABLE_IS_HIDDEN.toString());
				if (value != null) {
					tableMetaData.setIshidden(((Number) value).intValue() == 1);
				}

				value = getColumnValue(rs, SASMetaTableConstants.META_TABLE_IS_HISTORY.toString());
				if (value != null) {
					tableMetaData.setIshistory(((Number) value).intValue() == 1);
				}

				value = getColumnValue(rs, SASMetaTableConstants.META_TABLE_USEFMT.toString());
				if (value != null) {
					tableMetaData.setUseFormat(((Number) value).intValue() == 1);
				}
				
				// Build order is read only in this mapper; a null value leaves the bean's default.
				value = getColumnValue(rs, SASMetaTableConstants.META_TABLE_BLD_ORDER.toString());
				if (value != null) {
					tableMetaData.setBldorder((Integer) value);
				}

				tableList.add(tableMetaData);
			}
		} catch (SQLException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("SQLException DataDictionaryService.getTableMetaValuesList()", e);
			throw hcmCoreEx;
		}
		return tableList;
	}
	
	/**
	 * Reads the meta column table with a caller-supplied ordering; a failure is logged and
	 * rethrown unchanged.
	 */
	private static ResultSet fetchOrderedColumnResultSet(AttributeModel[] attributes, String filter, AttributeModel[] orderBy, Connection conn)
			throws HCMCoreException {
	
		ResultSet rs = null;
		logger.debug("whereClause :" + filter);
		try {
			rs = JDBCUtility.getMetadataResultSet(SASMetaColumnConstants.HCM_META_COLUMN__TABLE.toString(), attributes, filter, null, orderBy, conn);
		} catch (HCMCoreException e) {
			logger.error("Exception getting authorized Column names ", e);
			throw e;
		}
		return rs;
	}

	/**
	 * The single order attribute sorts column rows by label rather than by name.
	 */
	private static AttributeModel[] orderedColumnAttributeModel() {
			AttributeModel[] attrsInfo = new AttributeModel[1];
			attrsInfo[0] = new AttributeModel(SASMetaColumnConstants.META_COLUMN_COLUMN_LABEL.toString(), "", 0);
		return attrsInfo;
	}
	
	/**
	 * Method returns columns sorted by label
	 *
	 * @param table String (physical table name)
	 * @return List<ColMetaBean>
	 * @throws HCMCoreException
	 */
	public static List<ColMetaBean> getOrderedColumns(String table) throws HCMCoreException {
		// Returns all columns of the table sorted by label, with no cache lookup and no security
		// filtering; hidden columns are included.
		if (table == null) {
			throw new HCMNullParameterException("Table is null");
		}

		ResultSet rs = null;
		List<ColMetaBean> authorizedColumns = new ArrayList<ColMetaBean>();
		Connection conn = null;

		try {
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			conn = factory.getConnection();
			String filter = getMetaColumnFilter(table);
			logger.debug("getOrderedColumns : " + filter);
			rs = fetchOrderedColumnResultSet(initColumnAttributeModel(), filter, orderedColumnAttributeModel(), conn);
			authorizedColumns = setColumnMetaValues(rs);

		} finally {
			 try {
				 if (rs != null) {
					 rs.close();
				 }
			 } catch (SQLException e) {
				 logger.error("Exception :" + e+ " while closing resultSet in DataDictionarySerivce.getOrderedColumns()");
			 } finally {
				 try {
					 conn.close();
				 } catch (SQLException sqlE) {
					 logger.error("Exception :" + sqlE + " while closing connection in DataDictionarySerivce.getOrderedColumns()");
				 
				 }
			 }
		 }
		return authorizedColumns;
	}
	
	/**
	 * Returns list containing list of columns (sorted by meta column label), for a given table retrieved from OMR,
	 * columns that are marked as is_hidden will be hidden from view.
	 * @param table
	 * @param dto
	 * @param libname
	 * @param tableRepos
	 * @return
	 * @throws HCMCoreException
	 */
	public static List<ColMetaBean> getOrderedAuthorizedColumns(String table, SecurityDTO dto, String libname, String tableRepos) throws HCMCoreException {
		
		// Returns the table's columns sorted by label that the SecurityDTO may see, leaving out
		// hidden columns, always reading the database instead of the cache.
		if (table == null) {
			throw new HCMNullParameterException("Table is null");
		}
		String iLibName = libname;
		String iTableRepos = tableRepos;
		if (dto == null) {
			throw new HCMCoreException("SecurityDTO cannot be null");
		}
		if (iLibName == null || iLibName.trim().equals("")) {
			iLibName = ConfigurationUtility.getPropertyValue("HCMLibName");
		}

		if (iTableRepos == null || iTableRepos.trim().equals("")) {
			iTableRepos = ConfigurationUtility.getPropertyValue("HCMRepos");
		}
		List<ColMetaBean> securedColumns = new ArrayList<ColMetaBean>();
		
		String[] columns = null;
		String[] extensions = new String[1];

		ResultSet rs = null;
		List<ColMetaBean> authorizedColumns = null;
		Connection conn = null;
		try {
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			conn = factory.getConnection();
			String filter = getMetaColumnFilter(table);
			logger.debug("getOrderedAuthorizedColumns : " + filter);
			rs = fetchOrderedColumnResultSet(initColumnAttributeModel(), filter, orderedColumnAttributeModel(), conn);
			authorizedColumns = setColumnMetaValues(rs);
			
			columns = new OMRHelper().getTableFromOMR(table, dto, iTableRepos, iLibName, extensions);
			
			if (columns == null){
				return securedColumns;
			}
			
			// A hidden column skips every name in the inner loop, so it is never added: with NAME
			// hidden and OMR names name and age, only AGE is returned.
			for (ColMetaBean col : authorizedColumns) {
				for (String name : columns) {
					if (col.isIshidden())
						continue;
					if (col.getName().equalsIgnoreCase(name)) {
						securedColumns.add(col);
						break;
					}
				}
			}
		} finally {
			 try {
				 if (rs != null) {
					 rs.close();
				 }
			 } catch (SQLException e) {
				 logger.error("Exception :" + e+ " while closing resultSet in DataDictionarySerivce.getOrderedAuthorizedColumns()");
			 } finally {
				 try {
					if (conn != null) {
						conn.close();
					}
				 } catch (SQLException sqlE) {
					 logger.error("Exception :" + sqlE + " while closing connection in DataDictionarySerivce.getOrderedAuthorizedColumns()");
				 
				 }
			 }
		 }
		return securedColumns;
	}
	
	/**
	 * Uses the HCMLibName and HCMRepos configuration values by passing null for both.
	 */
	public static List<ColMetaBean> getOrderedAuthorizedColumns(String table, SecurityDTO dto) throws HCMCoreException {
		return getOrderedAuthorizedColumns(table, dto, null, null);
	}
	
	/**
	 * Uses the HCMLibName and HCMRepos configuration values by passing null for both.
	 */
	public static List<ColMetaBean> getOrderedAuthorizedAnalysisColumns(String table, SecurityDTO dto) throws HCMCoreException {
		return getOrderedAuthorizedAnalysisColumns(table, dto, null, null);
	}
	
	/**
	 * Returns the visible analysis columns the SecurityDTO may see, sorted by label; unlike
	 * getAnalysisColumns there is no cache step and no restriction to the CURRENCY or NUM types.
	 */
	public static List<ColMetaBean> getOrderedAuthorizedAnalysisColumns(String table, SecurityDTO dto, String libname, String tableRepos) throws HCMCoreException {
		
		if (table == null) {
			throw new HCMNullParameterException("Table is null");
		}
		String iLibName = libname;
		String iTableRepos = tableRepos;
		if (dto == null) {
			throw new HCMCoreException("SecurityDTO cannot be null");
		}
		if (iLibName == null || iLibName.trim().equals("")) {
			iLibName = ConfigurationUtility.getPropertyValue("HCMLibName");
		}

		if (iTableRepos == null || iTableRepos.trim().equals("")) {
			iTableRepos = ConfigurationUtility.getPropertyValue("HCMRepos");
		}
		List<ColMetaBean> securedColumns = new ArrayList<ColMetaBean>();
		
		String[] columns = null;
		String[] extensions = new String[1];

		ResultSet rs = null;
		List<ColMetaBean> authorizedColumns = null;
		Connection conn = null;
		try {
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			conn = factory.getConnection();
			String filter = getMetaColumnFilter(table);
			StringBuffer filterAnalysis = new StringBuffer();
			// For table hr.emp the filter reads ISANALYSIS=1 AND COLUMN_TABLE_ID=(SELECT ...
			// ='EMP').
			filterAnalysis.append(SASMetaColumnConstants.META_COLUMN_ISANALYSIS.toString())
				.append('=').append(1);
			filterAnalysis.append(" AND ");
			filterAnalysis.append(filter);
			logger.debug("getOrderedAuthorizedAnalysisColumns : " + filterAnalysis);
			rs = fetchOrderedColumnResultSet(initColumnAttributeModel(), filterAnalysis.toString(), orderedColumnAttributeModel(), conn);
			authorizedColumns = setColumnMetaValues(rs);
			columns = new OMRHelper().getTableFromOMR(table, dto, iTableRepos, iLibName, extensions);
			
			if (columns == null){
				return securedColumns;
			}
			
			for (ColMetaBean col : authorizedColumns) {
				for (String name : columns) {
					// Hidden analysis columns are dropped in the same way as in
					// getOrderedAuthorizedColumns.
					if (col.isIshidden())
						continue;
					if (col.getName().equalsIgnoreCase(name)) {
						securedColumns.add(col);
						break;
					}
				}
			}
		} finally {
			 try {
				 if (rs != null) {
					 rs.close();
				 }
			 } catch (SQLException e) {
				 logger.error("Exception :" + e+ " while closing resultSet in DataDictionarySerivce.getOrderedAuthorizedAnalysisColumns()");
			 } finally {
				 try {
					if (conn != null) {
						conn.close();
					}
				 } catch (SQLException sqlE) {
					 logger.error("Exception :" + sqlE + " while closing connection in DataDictionarySerivce.getOrderedAuthorizedAnalysisColumns()");
				 
				 }
			 }
		 }
		return securedColumns;
	}
	
	/**
	 * Appends a condition keeping only tables whose hidden flag is 0, joined with and to the
	 * filter it is given.
	 */
	private static String filterOutHiddenTables (String filter) {
		StringBuffer filterWithHidden = new StringBuffer(filter);
		filterWithHidden.append(" and ").append(SASMetaTableConstants.META_TABLE_IS_HIDDEN.toString()).append(" = ").append(0);
		return filterWithHidden.toString();
	}
	
	/**
	 * Retrieve authorized tables from foundation
	 * @param securityDTO
	 * @return
	 * @throws HCMCoreException 
	 */
	public static Map<String, TableMetaBean> getAuthorizedTables(
			SecurityDTO securityDTO) throws HCMCoreException {
		// The table map comes from getTablesMetaData, so it may be served from the cache before
		// the repository search narrows it.
		return getAuthorizedTables(securityDTO, DataDictionaryService
				.getTablesMetaData());
	} 
	
	/**
	 * @param securityDTO
	 * @param tablesMap
	 * @return
	 * @throws HCMCoreException
	 */
	public static Map<String, TableMetaBean> getAuthorizedTables(
			SecurityDTO securityDTO, Map<String, TableMetaBean> tablesMap)
			throws HCMCoreException {
		
		// Only the map is checked; securityDTO is used below without a null check.
		if (tablesMap == null) {
			throw new HCMNullParameterException("Table Map is null");
		}
		
		// A TreeMap returns the authorized tables sorted by their upper-cased names.
		Map<String, TableMetaBean> authroizedTableMap = new TreeMap<String, TableMetaBean>();
		RepositoryInterface ri = null;
		List<MetadataInterface> miObjectsForRemainingTables = null;
		TableMetaBean tableMetadata = null;
		MetadataInterface mi = null;
		
		try {
			// The repository comes from the user context inside the SecurityDTO, so the search
			// below runs with that user's access.
			ri = securityDTO.getSci().getUserContext().getRepository(PersistenceConstants.REPOSITORY_FOUNDATION);
			// The search filter is built from the upper-cased keys of the table map; only tables
			// that the search returns can appear in the result.
			miObjectsForRemainingTables = ri.search(MetadataUtil
					.getFilterForTables(tablesMap.keySet(), null));
			
			if (miObjectsForRemainingTables != null) {
				for (Iterator<MetadataInterface> remainingTablesIterator = miObjectsForRemainingTables.iterator(); remainingTablesIterator.hasNext();) {
					mi = remainingTablesIterator.next();
					logger.debug("tablename ="+mi.getName());
					// Search results are matched back by upper-cased name: with keys EMPLOYEE and
					// JOB and a result named Employee, the result holds EMPLOYEE only; a name
					// missing from the map is skipped.
					tableMetadata = tablesMap
							.get(mi.getName().toUpperCase());
					if (tableMetadata == null) {
						logger.debug("tableMetatdata is null");
						continue;
					}
					authroizedTableMap.put(mi.getName().toUpperCase(),
							tableMetadata);
					logger.debug("tableMetatdata is NOT null");
				}
			}
		} catch (ServiceException e) {
			// ServiceException, RemoteException and IllegalStateException from the repository are
			// wrapped in HCMCoreException with the cause kept; other runtime exceptions pass
			// through unwrapped.
			HCMCoreException hcmCoreEx = new HCMCoreException("ServiceException @DataDictionaryService.getAuthorizedTables()", e);
			throw hcmCoreEx;
		} catch (RemoteException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @DataDictionaryService.getAuthorizedTables()", e);
			throw hcmCoreEx;
		} catch (IllegalStateException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("IllegalStateException @DataDictionaryService.getAuthorizedTables()", e);
			throw hcmCoreEx;
		}
		
		return authroizedTableMap;
	}
	/**
	 * Uses the HCMLibName and HCMRepos configuration values by passing null for both.
	 */
	public static List<String> getOrderedAuthorizedColumnsIncludingHidden(String table, SecurityDTO dto) throws HCMCoreException {
		return getOrderedAuthorizedColumnsIncludingHidden(table, dto, null, null);
	}
	
	/** 
	 * Returns the names of the authorized columns of the table, hidden ones included, ordered by Meta Column label field 
	 * @param table
	 * @param dto
	 * @param libname
	 * @param tableRepos
	 * @return
	 * @throws HCMCoreException
	 */
	public static List<String> getOrderedAuthorizedColumnsIncludingHidden(String table, SecurityDTO dto, String libname, String tableRepos) throws HCMCoreException {
		
		// Returns only names, sorted by label, of the columns the SecurityDTO may see, hidden ones
		// included, with no cache step.
		if (table == null) {
			throw new HCMNullParameterException("Table is null");
		}
		String iLibName = libname;
		String iTableRepos = tableRepos;
		if (dto == null) {
			throw new HCMCoreException("SecurityDTO cannot be null");
		}
		if (iLibName == null || iLibName.trim().equals("")) {
			iLibName = ConfigurationUtility.getPropertyValue("HCMLibName");
		}

		if (iTableRepos == null || iTableRepos.trim().equals("")) {
			iTableRepos = ConfigurationUtility.getPropertyValue("HCMRepos");
		}
		List<String> securedColumns = new ArrayList<String>();
		
		String[] columns = null;
		String[] extensions = new String[1];

		ResultSet rs = null;
		List<ColMetaBean> authorizedColumns = null;
		Connection conn = null;
		try {
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			conn = factory.getConnection();
			String filter = getMetaColumnFilter(table);
			logger.debug("getOrderedAuthorizedColumnsIncludingHidden : " + filter);
			rs = fetchOrderedColumnResultSet(initColumnAttributeModel(), filter, orderedColumnAttributeModel(), conn);
			authorizedColumns = setColumnMetaValues(rs);
			
			columns = new OMRHelper().getTableFromOMR(table, dto, iTableRepos, iLibName, extensions);
			
			if (columns == null){
				return securedColumns;
			}
			
			for (ColMetaBean col : authorizedColumns) {
				for (String name : columns) {
					if (col.getName().equalsIgnoreCase(name)) {
						// The name added is the metadata spelling, not the spelling returned by
						// OMRHelper.
						securedColumns.add(col.getName());
						break;
					}
				}
			}
		} finally {
			 try {
				 if (rs != null) {
					 rs.close();
				 }
			 } catch (SQLException e) {
				 logger.error("Exception :" + e+ " while closing resultSet in DataDictionarySerivce.getOrderedAuthorizedColumnsIncludingHidden()");
			 } finally {
				 try {
					if (conn != null) {
						conn.close();
					}
				 } catch (SQLException sqlE) {
					 logger.error("Exception :" + sqlE + " while closing connection in DataDictionarySerivce.getOrderedAuthorizedColumnsIncludingHidden()");
				 
				 }
			 }
		 }
		return securedColumns;
	}
	
	public static List<ColMetaBean> getOrderedAuthorizedColumnsBeanIncludingHidden(String table, SecurityDTO dto) throws HCMCoreException {
		return getOrderedAuthorizedColumnsBeanIncludingHidden(table, dto, null, null);
	}

	/**
	 * Returns ordered column bean list (ordered by meta data column label field ) for the table
	 * @param table
	 * @param dto
	 * @param libname
	 * @param tableRepos
	 * @return List<ColMetaBean>
	 * @throws HCMCoreException
	 */
	public static List<ColMetaBean> getOrderedAuthorizedColumnsBeanIncludingHidden(String table, SecurityDTO dto, String libname,
			String tableRepos) throws HCMCoreException {

		// Same selection as getOrderedAuthorizedColumnsIncludingHidden, but returns the full beans
		// sorted by label instead of their names.
		if (table == null) {
			throw new HCMNullParameterException("Table is null");
		}
		String iLibName = libname;
		String iTableRepos = tableRepos;
		if (dto == null) {
			throw new HCMCoreException("SecurityDTO cannot be null");
		}
		if (iLibName == null || iLibName.trim().equals("")) {
			iLibName = ConfigurationUtility.getPropertyValue("HCMLibName");
		}

		if (iTableRepos == null || iTableRepos.trim().equals("")) {
			iTableRepos = ConfigurationUtility.getPropertyValue("HCMRepos");
		}
		List<ColMetaBean> securedColumns = new ArrayList<ColMetaBean>();

		String[] columns = null;
		String[] extensions = new String[1];

		ResultSet rs = null;
		List<ColMetaBean> authorizedColumns = null;
		Connection conn = null;
		try {
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			conn = factory.getConnection();
			String filter = getMetaColumnFilter(table);
			logger.debug("getOrderedAuthorizedColumnsIncludingHidden : " + filter);
			rs = fetchOrderedColumnResultSet(initColumnAttributeModel(), filter, orderedColumnAttributeModel(), conn);
			authorizedColumns = setColumnMetaValues(rs);

			columns = new OMRHelper().getTableFromOMR(table, dto, iTableRepos, iLibName, extensions);

			if (columns == null) {
				return securedColumns;
			}

			// No hidden check here, so hidden columns stay in the result whenever OMRHelper lists
			// their names.
			for (ColMetaBean col : authorizedColumns) {
				for (String name : columns) {
					if (col.getName().equalsIgnoreCase(name)) {
						securedColumns.add(col);
						break;
					}
				}
			}
		} finally {
			 try {
				 if (rs != null) {
					 rs.close();
				 }
			 } catch (SQLException e) {
				 logger.error("Exception :" + e+ " while closing resultSet in DataDictionarySerivce.getOrderedAuthorizedColumnsIncludingHidden()");
			 } finally {
				 try {
					if (conn != null) {
						conn.close();
					}
				 } catch (SQLException sqlE) {
					 logger.error("Exception :" + sqlE + " while closing connection in DataDictionarySerivce.getOrderedAuthorizedColumnsIncludingHidden()");
				 
				 }
			 }
		 }
		return securedColumns;
	}

}
