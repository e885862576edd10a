/*
 * Defines fixed string names for cache regions as interface constants, so other code can refer to
 * each region through one shared name.
 */
package com.ralnoro.solutions.risk.irm.server.cache;

public interface CacheConstants
{
	/**
	 * Cache Constants
	 */
	public static final String CACHE_KEYS_JOB_FLOW_INSTANCE = "sas_gemfire_region_irm_kgjfi";
	public static final String CACHE_KEYS_JOB_FLOW_TASK = "sas_gemfire_region_irm_kgjft";
	
	/**
	 * Each constant has its own string, so no two names here point to the same region.
	 */
	public static final String CACHE_FEDERATED_AREA = "sas_gemfire_region_irm_fa";
	public static final String CACHE_JOB_FLOW_INSTANCE = "sas_gemfire_region_irm_jfi";
	public static final String CACHE_COMPUTATION_SERVER = "sas_gemfire_region_irm_csrv";
	public static final String CACHE_JOB_FLOW_DEFINITION_LOCKS = "sas_gemfire_region_irm_jfdl";
	public static final String CACHE_GLOBAL_LOCKS = "sas_gemfire_region_irm_glbl";
}
