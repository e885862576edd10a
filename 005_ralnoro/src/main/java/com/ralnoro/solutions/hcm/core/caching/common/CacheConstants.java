package com.ralnoro.solutions.hcm.core.caching.common;

/**
 * This entity represents constants specific to certain caches, such as cache-specific
 * region names.
 */
public class CacheConstants {
	/**
	 * Name used to identify the cache region where all format records are cached for SAS
	 * format name lookup.
	 */
	public static final String CACHE_REGION_HCM_FORMAT = "HCM_FORMAT";

	/**
	 * Name used to identify the cache region where the user defined HCM formats are cached.
	 */
	public static final String CACHE_REGION_HCM_META_FORMAT = "HCM_META_FORMAT";

	/**
	 * Name used to identify the cache region where all default properties are cached for
	 * property name lookup.
	 */
	public static final String CACHE_REGION_HCM_DEFAULT_PROPERTY = "HCM_DEFAULT_PROPERTY";

	/**
	 * Name used to identify the cache region where all HCMHierarchy are cached for
	 * hierarchy name lookup.
	 */
	public static final String CACHE_REGION_HCM_HIERARCHIES = "HCM_HIERARCHIES";
	/**
	 * Name used to identify the cache region for hierarchy mapping entries;
	 * HierarchyCacheLoader.populateHierarchyMappingCache fills it.
	 */
	public static final String CACHE_REGION_HCM_HIERARCHY_MAPPING = "HCM_HIERARCHY_MAPPING";

	/**
	 * Name used to identify the cache for all IDS Cms Shared Templates
	 */
	public static final String CACHE_REGION_HCM_TEMPLATES = "HCM_TEMPLATES";

	/**
	 * Name used to identify the cache for Homepage Ids Cms Shared Templates
	 */
	public static final String CACHE_REGION_HCM_HOME_TEMPLATES = "HCM_HOME_TEMPLATES";

	/**
	 * Name used to identify the cache for employee profile details
	 */
	public static final String CACHE_REGION_HCM_EMPLOYEE_PROFILE = "HCM_EMPLOYEE_PROFILE";
	/**
	 * Name used to identify the cache region for employee profile metadata; these region strings
	 * must be unique, because caches are looked up by region name.
	 */
	public static final String CACHE_REGION_HCM_EMPLOYEE_PROFILE_METADATA = "HCM_EMPLOYEE_PROFILE_METADATA";

	/**
	 * Name used to identify the cache region where default columns for Basic Search are
	 * cached.
	 */
	public static final String CACHE_REGION_HCM_SEARCH_DEFAULT_COLS = "HCM_SEARCH_DEFAULT_COLS";

	/**
	 * Name used to identify the cache region where geographic analysis mapping is cached.
	 */
	public static final String CACHE_REGION_HCM_GEO_MAPPING = "HCM_GEO_MAPPING";
}
