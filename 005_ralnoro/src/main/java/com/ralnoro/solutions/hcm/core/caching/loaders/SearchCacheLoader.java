/*
 * Groups the default search columns by table into the "HCM_SEARCH_DEFAULT_COLS" region, each entry
 * a list keyed by the upper-cased table name. The load runs only when that region is empty, so
 * calling it again does not append the same columns twice. For each row it reads the table's
 * current list from the cache, creates one if absent, appends the row and puts the list back.
 */
package com.ralnoro.solutions.hcm.core.caching.loaders;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.DefaultSearchColumns;
import com.ralnoro.solutions.hcm.core.admin.operations.DefaultSearchColumnsOperation;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchCacheLoader {

	private static final LoggerInterface logger = HcmCoreUtil.getLogger("com.ralnoro.solutions.hcm.core.caching.loaders.SearchCacheLoader");

	/**
	 * Populate Default Search Columns for each tables.
	 */
	public static void populateDefaultSearchColsCache() throws HCMCoreException {

		final boolean debugOn = logger.isDebugEnabled();
		if (debugOn) {
			logger.debug("Entered SearchCacheLoader.populateDefaultSearchColsCache");
		}

		final CacheManager cacheManager = CacheManager.getCacheManager();
		/**
		 * If cache is not empty, do not put the default cols again.
		 */
		if (cacheManager.isCacheEmpty("HCM_SEARCH_DEFAULT_COLS")) {

			if (debugOn) {
				logger.debug("Cache HCM_SEARCH_DEFAULT_COLS is empty");
			}

			final DefaultSearchColumnsOperation defaultSearchColumnsOpr = new DefaultSearchColumnsOperation();
			final List<DefaultSearchColumns> defaultList = defaultSearchColumnsOpr.getAll();
			// This starting list is replaced on every iteration by the list read from the cache.
			List<DefaultSearchColumns> colList = new ArrayList<DefaultSearchColumns>();

			final Iterator<DefaultSearchColumns> defaultColsIterator = defaultList.iterator();
			while (defaultColsIterator.hasNext()) {
				final DefaultSearchColumns defaultCol = defaultColsIterator.next();
				final String tableName = defaultCol.getTableName();
				/**
				 * Create or get the already existing collection for the current table name
				 */
				colList = (ArrayList<DefaultSearchColumns>) cacheManager.getCacheObject(tableName.toUpperCase(), true,
				        "HCM_SEARCH_DEFAULT_COLS");
				// The first row seen for a table starts its list; rows EMP/a, EMP/b, DEPT/c yield
				// EMP=[a, b] and DEPT=[c].
				if (colList == null) {
					colList = new ArrayList<DefaultSearchColumns>();
				}

				// Rows keep the order returned by getAll within each table's list.
				colList.add(defaultCol);

				/**
				 * Put the updated collection in cache
				 */

				cacheManager.putCacheObject(tableName.toUpperCase(), colList, "HCM_SEARCH_DEFAULT_COLS", false);
			}
		}
	}
}
