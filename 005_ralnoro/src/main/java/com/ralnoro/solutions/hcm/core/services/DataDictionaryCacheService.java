package com.ralnoro.solutions.hcm.core.services;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Helper class to get data dictionary information from the cache.
 *
 */
public class DataDictionaryCacheService {

	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger("com.ralnoro.solutions.hcm.core.services.DataDictionaryCacheService");


	/**
	 * Gets the authorized tables.
	 *
	 * @return a Map where the key = the upper-case table name and the value = TableMetaBean
	 *         for every table that is not hidden
	 */
	public static Map<String, TableMetaBean> getAuthorizedTables() {

		boolean debugEnabled = logger.isDebugEnabled();
		if (debugEnabled)
			logger.debug("getAuthorizedTables");

		// Collect the tables from the cached data dictionary that are not hidden.
		Map<String, TableMetaBean> authorizedTables = new HashMap<String, TableMetaBean>();
		Iterator it = null;
		CacheManager cm = CacheManager.getCacheManager();
		
		// The cached dictionary is read as a HashMap; a cache object of another Map type would
		// fail this cast.
		Map<String, TableMetaBean> tables = (HashMap<String, TableMetaBean>)cm.getCacheObject("TABLEDICTIONARY", true, "DATADICTIONARY");

		String tableName = null;
		TableMetaBean tableMB = null;

		if (tables != null) {
			it = tables.keySet().iterator();
			while (it.hasNext()) {
				tableName = (String) it.next();
				// Lookup re-reads the entry by the upper-cased key, so the cache keys are expected
				// to be upper case already; a mixed-case key would return null and fail on
				// isHidden.
				tableMB = tables.get(tableName.toUpperCase());

				if ( !tableMB.isHidden() )
					authorizedTables.put(tableMB.getName().toUpperCase(), tableMB);
			}
		}

		return authorizedTables;
	}


	/**
	 * Function that will return a Map of the tables that have a column with the passed in name.
	 * 
	 * @param columnName the column name
	 *
	 * @return a Map where the key = the table name and the value = TableMetaBean
	 */
	public static Map<String, TableMetaBean> getAuthorizedTablesWithColumn(String columnName) {
		
		Map<String, TableMetaBean> authorizedTablesWithColumn = new HashMap<String, TableMetaBean>();

		boolean debugEnabled = logger.isDebugEnabled();
		if (debugEnabled)
			logger.debug("getAuthorizedTablesWithColumn");

		Iterator it = null;
		CacheManager cm = CacheManager.getCacheManager();
		
		Map<String, TableMetaBean> tables = (HashMap<String, TableMetaBean>)cm.getCacheObject("TABLEDICTIONARY", true, "DATADICTIONARY");
		
		String tableName = null;
		TableMetaBean tableMB = null;
		Map<String, ColMetaBean> columns = null;
		
		if (tables != null) {
			it = tables.keySet().iterator();
			while (it.hasNext()) {
				tableName = (String) it.next();
				tableMB = tables.get(tableName.toUpperCase());
				columns = tableMB.getColumns();
				
				// The column is matched by upper-cased name, so column maps must be keyed in upper
				// case; a null columnName throws.
				if (columns.get(columnName.toUpperCase()) != null && !tableMB.isHidden() )
					authorizedTablesWithColumn.put(tableMB.getName().toUpperCase(), tableMB);
			}
		}
		
		return authorizedTablesWithColumn;
	}


	/**
	 * Function that will return a List of columns that are not hidden for the named table
	 *
	 * @param table
	 *            the table name
	 * @return the authorized columns
	 */
	public static List<ColMetaBean> getAuthorizedColumns(String table) {
		String tableName = table;
		// A schema prefix is dropped, e.g. "HR.EMPLOYEE" becomes "EMPLOYEE"; a leading dot (index
		// 0) is left as is. A null table name throws here.
		int indx = tableName.indexOf(".");
		if ( indx > 0 )
			tableName = tableName.substring(indx + 1);

		List<ColMetaBean> authorizedColumns = new ArrayList<ColMetaBean>();

		boolean debugEnabled = logger.isDebugEnabled();
		if (debugEnabled)
			logger.debug("getAuthorizedColumns");

		CacheManager cm = CacheManager.getCacheManager();

		Map<String, TableMetaBean> tables = (HashMap<String, TableMetaBean>)cm.getCacheObject("TABLEDICTIONARY", true, "DATADICTIONARY");


		if (tables != null) {
			// An unknown table or missing dictionary yields an empty list rather than null.
			TableMetaBean tableMB = tables.get(tableName.toUpperCase());

			if ( tableMB != null ) {
				Map<String, ColMetaBean> columns = tableMB.getColumns();
				String colName = null;
				ColMetaBean colmetaBean = null;
				Iterator it = columns.keySet().iterator();
				while (it.hasNext()) {
					colName = (String) it.next();
					colmetaBean = columns.get(colName.toUpperCase());
					if ( !colmetaBean.isIshidden() ) {
						authorizedColumns.add(colmetaBean);
					}
				}

			}
		}
		return authorizedColumns;
	}

	
	/**
	 * Function that will return a Map of the named table
	 *
	 * @param table
	 *            the table name
	 * @return a Map where the key = the table name and the value = TableMetaBean
	 */
	public static Map<String, TableMetaBean> getAuthorizedTableMetadata(String table) {
		String tableName = table;
		boolean debugEnabled = logger.isDebugEnabled();
		if (debugEnabled)
			logger.debug("getAuthorizedTableMetadata");

		int indx = tableName.indexOf(".");
		if ( indx > 0 )
			tableName = tableName.substring(indx + 1);

		Map<String, TableMetaBean> authorizedTableMetadata = new HashMap<String, TableMetaBean>();

		CacheManager cm = CacheManager.getCacheManager();
		Map<String, TableMetaBean> tables = (HashMap<String, TableMetaBean>)cm.getCacheObject("TABLEDICTIONARY", true, "DATADICTIONARY");
		
		if (tables != null) {

			TableMetaBean objTableBean = tables.get(tableName.toUpperCase());

			if ( objTableBean != null ) {
				// Unlike getAuthorizedTables, this key is the bean name as stored, not
				// upper-cased, and the hidden flag is not checked.
				authorizedTableMetadata.put(objTableBean.getName().toString(),	objTableBean);
			}
		}
		
		return authorizedTableMetadata;
	}


	/**
	 * Function that will return column Metadata Bean for the passed in table
	 * name and column
	 * 
	 * @param table
	 *            the table name
	 * @param column
	 *            the column name
	 * @return the column meta data
	 */
	public static ColMetaBean getColumnMetaData(String table, String column) {
		String tableName = table;
		int indx = tableName.indexOf(".");
		if ( indx > 0 )
			tableName = tableName.substring(indx + 1);

		ColMetaBean objColMetaBean = null;

		CacheManager cm = CacheManager.getCacheManager();
		Map<String, TableMetaBean> tables = (HashMap<String, TableMetaBean>)cm.getCacheObject("TABLEDICTIONARY", true, "DATADICTIONARY");
		
		if (tables != null) {
			TableMetaBean objTableBean = tables.get(tableName.toUpperCase());
			Map<String, ColMetaBean> columns = null;
			
			if ( objTableBean != null ) {
				columns = objTableBean.getColumns();
				// Returns null when the dictionary, table or column is absent.
				objColMetaBean = columns.get(column.toUpperCase());
			}
		}
		
		return objColMetaBean;

	}


	/**
	 * Function that will return a List of columns that have analysis flag set
	 * to true and are of type CURRENCY or NUM
	 * 
	 * @param table
	 *            the table name
	 * @return the analysis columns
	 */
	public static List<ColMetaBean> getAnalysisColumns(String table) {

		String tableName = table;
		int indx = tableName.indexOf(".");
		if ( indx > 0 )
			tableName = tableName.substring(indx + 1);

		List<ColMetaBean> analysisColumns = new ArrayList<ColMetaBean>();

		CacheManager cm = CacheManager.getCacheManager();
		Map<String, TableMetaBean> tables = (HashMap<String, TableMetaBean>)cm.getCacheObject("TABLEDICTIONARY", true, "DATADICTIONARY");

		if (tables != null) {
			TableMetaBean tableMB = tables.get(tableName.toUpperCase());

			if ( tableMB != null ) {
				Map<String, ColMetaBean> columns = tableMB.getColumns();

				ColMetaBean objColMetaBean = null;
				String colName = null;

				Iterator it = columns.keySet().iterator();
				while (it.hasNext()) {
					colName = (String) it.next();
					objColMetaBean = columns.get(colName.toUpperCase());
					if (objColMetaBean.isIsanalysis() && !objColMetaBean.isIshidden()) {
						// Type is compared case-insensitively to CURRENCY or NUM; a null type
						// throws here.
						if (objColMetaBean.getType().equalsIgnoreCase("CURRENCY") || objColMetaBean.getType().equalsIgnoreCase("NUM"))
						analysisColumns.add(objColMetaBean);
					}
				}
			}
		}
		return analysisColumns;
	}

	/** 
	 * Function that will return a List of columns that have analysis flag value=true
	 * It doesn't filter out any column based on the type.
	 *
	 * @param table the table name
	 * @return the analysis columns
	 */
	public static List<ColMetaBean> getColumnsWithAnalysis(String table) {

		String tableName = table;
		int indx = tableName.indexOf(".");
		if ( indx > 0 )
			tableName = tableName.substring(indx + 1);

		List<ColMetaBean> analysisColumns = new ArrayList<ColMetaBean>();

		CacheManager cm = CacheManager.getCacheManager();
		Map<String, TableMetaBean> tables = (HashMap<String, TableMetaBean>)cm.getCacheObject("TABLEDICTIONARY", true, "DATADICTIONARY");

		if (tables != null) {
			TableMetaBean tableMB = tables.get(tableName.toUpperCase());

			if ( tableMB != null ) {
				Map<String, ColMetaBean> columns = tableMB.getColumns();

				ColMetaBean objColMetaBean = null;
				String colName = null;

				Iterator it = columns.keySet().iterator();
				while (it.hasNext()) {
					colName = (String) it.next();
					objColMetaBean = columns.get(colName.toUpperCase());
					// Same as getAnalysisColumns but without the type restriction; hidden columns
					// are still excluded.
					if (objColMetaBean.isIsanalysis() && !objColMetaBean.isIshidden()) {
						analysisColumns.add(objColMetaBean);
					}
				}
			}
		}
		return analysisColumns;
	}

	/**
	 * Function that will return a List of columns that are not hidden for the named table
	 *
	 * @param table
	 *            the table name
	 * @return All columns for given table that are not hidden
	 */
	public static List<ColMetaBean> getDisplayColumns(String table) {
		String tableName = table;

		boolean debugEnabled = logger.isDebugEnabled();
		if (debugEnabled)
			logger.debug("getDisplayColumns");

		int indx = tableName.indexOf(".");
		if ( indx > 0 )
			tableName = tableName.substring(indx + 1);

		
		List<ColMetaBean> displayColumns = new ArrayList<ColMetaBean>();

		CacheManager cm = CacheManager.getCacheManager();
		Map<String, TableMetaBean> tables = (HashMap<String, TableMetaBean>)cm.getCacheObject("TABLEDICTIONARY", true, "DATADICTIONARY");
		
		if (tables != null) {
			TableMetaBean tableMB = tables.get(tableName.toUpperCase());

			if ( tableMB != null ) {
				Map<String, ColMetaBean> columns = tableMB.getColumns();

				ColMetaBean objColMetaBean = null;
				String colName = null;

				Iterator it = columns.keySet().iterator();
				while (it.hasNext()) {
					colName = (String) it.next();
					objColMetaBean = columns.get(colName.toUpperCase());
					if ( !objColMetaBean.isIshidden() ) {
						displayColumns.add(objColMetaBean);
					}
				}
			}
		}

		return displayColumns;
	}


	/**
	 * Function that will return a List of columns for the named table
	 *
	 * @param table the table name
	 * @return List of all columns for given table
	 */
	public static List<ColMetaBean> getColumnsIncludingHidden(String table) {
		
		String tableName = table;
		int indx = tableName.indexOf(".");
		if ( indx > 0 )
			tableName = tableName.substring(indx + 1);

		
		List<ColMetaBean> columnList = new ArrayList<ColMetaBean>();

		boolean debugEnabled = logger.isDebugEnabled();
		if (debugEnabled)
			logger.debug("getColumnsIncludingHidden");

		CacheManager cm = CacheManager.getCacheManager();
		Map<String, TableMetaBean> tables = (HashMap<String, TableMetaBean>)cm.getCacheObject("TABLEDICTIONARY", true, "DATADICTIONARY");
		
		if (tables != null) {
			TableMetaBean tableMB = tables.get(tableName.toUpperCase());

			if ( tableMB != null ) {
				Map<String, ColMetaBean> columns = tableMB.getColumns();

				ColMetaBean colmetaBean = null;
				String colName = null;

				Iterator it = columns.keySet().iterator();
				while (it.hasNext()) {
					colName = (String) it.next();
					// Hidden columns are included; order follows the column map's key iteration.
					colmetaBean = columns.get(colName.toUpperCase());
					columnList.add(colmetaBean);
				}
			}
		}
		
		return columnList;
	}
}
