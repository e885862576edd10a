package com.ralnoro.solutions.hcm.core.caching.contracts;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;

/**
 * Interface providing definition for loading all initial caching data. Each
 * individual cacheloader should implement this interface. Primary loading
 * operation from outside HCM Core should be invoked through this interface.
 * 
 * 
 */
public interface ICacheLoader
{
	/**
	 * The main loading operation of a cacheloader.
	 * 
	 * @throws HCMCoreException
	 *             If any error occurs in the loading operation.
	 */
	public void loadCacheObject() throws HCMCoreException;
}
