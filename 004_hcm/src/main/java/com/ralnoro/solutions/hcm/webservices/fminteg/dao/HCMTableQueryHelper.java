/*
 * Decides, and caches per table name, how a table may be read for per-employee data: not at all,
 * as one row per employee, or as several rows per employee filtered on a _lastrec column.
 * setDbmdHelper must be called before init(). init() registers this instance with the CacheManager
 * as a purge listener, so purge() empties the cache whenever the cache manager purges. Every
 * result, INVALID included, stays cached until the next purge.
 */
package com.ralnoro.solutions.hcm.webservices.fminteg.dao;

import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.caching.contracts.CachePurgeListener;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.DatabaseMetadataHelper;
import com.ralnoro.solutions.hcm.webservices.fminteg.client.HCMFMWebServiceException;

import java.util.HashMap;
import java.util.Map;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

public final class HCMTableQueryHelper extends JdbcDaoSupport implements CachePurgeListener {
	
	/**
	 * Values returned by getTableQueryMethod. INVALID (0) means the table cannot be used.
	 */
	public static final int QUERY_METHOD_INVALID = 0;
	public static final int QUERY_METHOD_SINGLE_ROW_PER_EMPLOYEE = 1;
	public static final int QUERY_METHOD_MULTI_ROW_PER_EMPLOYEE_WITH_LASTREC = 2;

	private DatabaseMetadataHelper dbmdHelper;
	
	/**
	 * @param dbmdHelper the dbmdHelper to set
	 */
	public void setDbmdHelper(DatabaseMetadataHelper dbmdHelper) {
		this.dbmdHelper = dbmdHelper;
	}
	
	/**
	 * The key is the exact table name string, so names that differ only in case are determined and
	 * stored separately.
	 */
	private HashMap<String, Integer> tableQueryMethods = new HashMap<String, Integer>();
	
	/**
	 * Fails fast when no DatabaseMetadataHelper was injected, before the instance is registered
	 * for purges.
	 */
	public void init() {
		if (dbmdHelper == null) {
			throw new IllegalStateException("DatabaseMetadataHelper is not available2.");
		}
		CacheManager.getCacheManager().addCachePurgeListener(this);
	}
	
	/**
	 * @param tableName
	 * @return int flag representing the appropriate query method to use
	 *          QUERY_METHOD_SINGLE_ROW_PER_EMPLOYEE
	 *          QUERY_METHOD_MULTI_ROW_PER_EMPLOYEE_WITH_LASTREC
	 *          QUERY_METHOD_INVALID
	 */
	public int getTableQueryMethod(String tableName) {
		Integer queryMethod = tableQueryMethods.get(tableName);
		if (queryMethod == null) {
			// Only a cache miss reaches the metadata checks. If they throw, nothing is stored, so
			// the next call tries again.
			queryMethod = determineTableQueryMethod(tableName);
			tableQueryMethods.put(tableName, queryMethod);
		}
		
		return queryMethod;
	}
	
	/**
	 * The checks run in this order: the table type must be 1, an EMPLOYEE_ID column must exist,
	 * then row multiplicity is tested, then _lastrec. Example: a type-1 table with EMPLOYEE_ID,
	 * several rows per employee and no _lastrec falls through to INVALID at the end. An
	 * HCMCoreException is rethrown wrapped in HCMFMWebServiceException.
	 */
	private int determineTableQueryMethod(String tableName) {
		
		try {
			// If the table is not of the supported table type, then it can't be used, so return INVALID
			if (dbmdHelper.getTableType(tableName) != 1) {
				return QUERY_METHOD_INVALID;
			}
			
			// If the view doesn't have an EMPLOYEE_ID column, then it can't be used
			Map<String, String> columnsAndDataTypes = dbmdHelper.getColumnsAndDataTypes(tableName);
			if (!dbmdHelper.hasColumn(columnsAndDataTypes.keySet(), "EMPLOYEE_ID")) {
				return QUERY_METHOD_INVALID;
			}
			
			// Now, if the view has multiple records per employee, it can be used only if it has a _lastrec
			if (!dbmdHelper.hasMultipleRowsPerEmployee(tableName)) {
				// If the view has zero or only one row per employee, then we can use it without _lastrec
				return QUERY_METHOD_SINGLE_ROW_PER_EMPLOYEE;
			}
			// Otherwise, the view has multiple rows per employee,
			//  so use it only if it HAS _lastrec
			if (dbmdHelper.hasColumn(columnsAndDataTypes.keySet(), "_lastrec")) {
				return QUERY_METHOD_MULTI_ROW_PER_EMPLOYEE_WITH_LASTREC;
			}			
		} catch (HCMCoreException e) {
			throw new HCMFMWebServiceException(e);
		}
				
		return QUERY_METHOD_INVALID;
	}
	
	public void purge() {
		tableQueryMethods.clear();
	}

}
