/*
 * Returns action permission maps and module-to-action-id maps, either built fresh by
 * ActionCacheLoader or read from the shared CacheManager. With caching on, each method reads a
 * named key from a cache region, has the loader fill the cache on a miss, and then reads the key
 * again.
 */
package com.ralnoro.solutions.hcm.core.security.authorization.util;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.caching.loaders.ActionCacheLoader;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.authorization.model.ActionCacheDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.util.Map;
import java.util.Set;

/**
 * 
 * This is just a wrapper class redirecting flow to the caching classes.
 *
 */
public class PermissionHelper {

	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(PermissionHelper.class);

	public static Map<Integer, ActionCacheDTO[]> getActions(boolean useCache)
			throws HCMCoreException {
		// Bypasses the cache and returns the loader's map as is.
		if (!useCache) {
			Map<Integer, ActionCacheDTO[]> map = ActionCacheLoader
					.loadActions(useCache);
			if (logger.isDebugEnabled()) {
				logger.debug("Map : " + map);
			}
			return map;
		} else {

			CacheManager cm = CacheManager.getCacheManager();

			Map<Integer, ActionCacheDTO[]> allPermissionsMap = (Map<Integer, ActionCacheDTO[]>) cm
					.getCacheObject("ACTIONPERMISSION", true,
							"ACTIONS");

			// Reloads only when the key is missing and the whole ACTIONS region is empty, so a
			// missing key in a non-empty region returns null.
			if (allPermissionsMap == null
					&& cm.isCacheEmpty("ACTIONS")) {

				// The loader's result is discarded, and the map comes from the second cache read,
				// which can still be null.
				ActionCacheLoader.loadActions(useCache);

				allPermissionsMap = (Map<Integer, ActionCacheDTO[]>) cm
						.getCacheObject("ACTIONPERMISSION", true,
								"ACTIONS");

			}
			if (logger.isDebugEnabled()) {
				logger.debug("allPermissionsMap : " + allPermissionsMap);
			}
			return allPermissionsMap;
		}
	}

	public static Map<Integer, Set<String>> getAllModuleActionIds(
			boolean useCache) {

		if (!useCache) {
			return ActionCacheLoader.loadModuleActionMapping(useCache);
		} else {
			Map<Integer, Set<String>> moduleActionMap;
			CacheManager cm = CacheManager.getCacheManager();
			moduleActionMap = (Map<Integer, Set<String>>) cm
					.getCacheObject("MODULE_ACTION_MAP",
							true,
							"MODULE_ACTION_MAP_REGION");

			// Unlike getActions, reloads when either the key is missing or the region is empty.
			if (moduleActionMap == null
					|| cm.isCacheEmpty("MODULE_ACTION_MAP_REGION")) {
				ActionCacheLoader.loadModuleActionMapping(useCache);

				moduleActionMap = (Map<Integer, Set<String>>) cm
						.getCacheObject(
								"MODULE_ACTION_MAP",
								true,
								"MODULE_ACTION_MAP_REGION");

			}

			if (logger.isDebugEnabled()) {
				logger.debug("moduleActionMap : " + moduleActionMap);
			}

			return moduleActionMap;
		}

	}
}
