/*
 * Copies templates of two types from SASTemplatesOperation into the shared CacheManager singleton,
 * one cache region per type, each template keyed by its template id. The two public methods take
 * the same steps and differ only in the type they request and the region they fill.
 */
package com.ralnoro.solutions.hcm.core.caching.loaders;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.common.domain.SASTemplate;
import com.ralnoro.solutions.hcm.core.common.operations.SASTemplatesOperation;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.util.List;

/**
 * It loads all the common cache for HCM Globally
 * 
 */
public class CommonCacheLoader
{

	private final static LoggerInterface logger = HcmCoreUtil.getLogger("com.ralnoro.solutions.hcm.core.caching.loaders.CommonCacheLoader");

	/**
	 * Gets the Templates of EMPPROFILE types and add them to cache.
	 * 
	 * 
	 */
	public static void populateCommonCacheWithTemplates()	throws HCMCoreException
	{
		boolean debugOn = logger.isDebugEnabled();
		if (debugOn)
		{
			logger.debug("Entered CommonCacheLoader.populateCommonCacheWithTemplates");
		}
		CacheManager cacheManager = CacheManager.getCacheManager();
		SASTemplatesOperation templateOperation = new SASTemplatesOperation();
		List<SASTemplate> templates = templateOperation.getTemplateListOfType("EMPPROFILE_TEMPLATE");
		// A null list leaves the region untouched, and no entries are cleared here, so an id no
		// longer returned keeps its earlier template.
		if ( templates != null )
		{
			for( SASTemplate template : templates )
			{
				// A later template with the same id replaces the earlier one, since putCacheObject
				// is a plain map put; errors inside it are logged, not thrown.
				cacheManager.putCacheObject(
						template.getTemplateId(),
						template,
						"HCM_TEMPLATES",
						false);
			}
		}
	}
	
	/**
	 * Gets the templates of type HOME_TEMPLATE and add them to cache.
	 * 
	 * 
	 */
	public static void populateCommonCacheWithHomePageTemplates()	throws HCMCoreException
	{
		boolean debugOn = logger.isDebugEnabled();
		if (debugOn)
		{
			logger.debug("Entered CommonCacheLoader.populateCommonCacheWithHomePageTemplates");
		}
		CacheManager cacheManager = CacheManager.getCacheManager();
		SASTemplatesOperation templateOperation = new SASTemplatesOperation();
		List<SASTemplate> templates = templateOperation.getTemplateListOfType("HOME_TEMPLATE");
		if ( templates != null )
		{
			for( SASTemplate template : templates )
			{
				// A separate region lets the same id appear in both template types without one
				// overwriting the other.
				cacheManager.putCacheObject(
						template.getTemplateId(),
						template,
						"HCM_HOME_TEMPLATES",
						false);
			}
		}
	}

}
