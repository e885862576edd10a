/*
 * Fetches every employee profile in one getAll call and stores the returned list whole in the
 * HCM_EMPLOYEE_PROFILE cache under CACHE_EMPLOYEE_PROFILE_LIST_KEY.
 */
package com.ralnoro.solutions.hcm.core.caching.loaders;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.EmployeeProfile;
import com.ralnoro.solutions.hcm.core.admin.operations.EmployeeProfileOperation;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.util.List;

public class EmployeeProfileCacheLoader {

	private static final LoggerInterface logger = HcmCoreUtil.getLogger(EmployeeProfileCacheLoader.class);

	/**
	 * Readers must look the list up with this exact key, spelling included.
	 */
	public static final String CACHE_EMPLOYEE_PROFILE_LIST_KEY = "EmployeProfileList";

	/**
	 * Load HCM_EMPLOYEE_PROFILE in the cache
	 * 
	 * @throws HCMCoreException
	 */
	public static void populateEmployeeProfileCache() throws HCMCoreException {
		logger.debug("Entered JDBCUtility.populateCommonCache");

		CacheManager cacheManager = CacheManager.getCacheManager();

		EmployeeProfileOperation employeeProfileOperation = new EmployeeProfileOperation();
		// Any HCMCoreException thrown by getAll propagates to the caller, and nothing is cached in
		// that case.
		List<EmployeeProfile> employeeProfileList = employeeProfileOperation.getAll();

		cacheManager.putCacheObject(CACHE_EMPLOYEE_PROFILE_LIST_KEY, employeeProfileList, "HCM_EMPLOYEE_PROFILE", false);
	}

}
