/*
 * Decides, per application key, whether the configured product is usable, returning the string
 * "true" or an error message key, and caches each outcome for a day. The validation service must
 * be set through the static setter before a check reaches the site lookup.
 */
package com.ralnoro.solutions.spm.core.util;

import com.ralnoro.svcs.config.client.Application;
import com.ralnoro.svcs.config.client.ApplicationConfiguration;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.validation.client.SASProduct;
import com.ralnoro.svcs.validation.client.SASSite;
import com.ralnoro.svcs.validation.client.SystemValidationServiceInterface;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

public class CheckMessage {
	private static final Logger logger = Logger.getLogger(CheckMessage.class);
	private static final String PRODUCT_KEY_NOT_FOUND = "SystemValidationService.noproductkey.message.error.txt";
	private static final String STM_EXPIRED = "SystemValidationService.expired.message.error.txt";
	private static final String STM_NOT_LICENSED = "SystemValidationService.nolicense.message.error.txt";
	/**
	 * Key-to-outcome cache shared by all callers; the synchronized wrapper makes each single get
	 * or put atomic.
	 */
	private static Map<String,Check> map =  Collections.synchronizedMap( new HashMap<String,Check>());
	private static SystemValidationServiceInterface systemValidationService;
	public static final String isValid = "true";

	/**
	 * @return the systemValidationService
	 */
	public static SystemValidationServiceInterface getSystemValidationService() {
		return systemValidationService;
	}

	/**
	 * @param svs the systemValidationService to set
	 */
	public static void setSystemValidationService(SystemValidationServiceInterface svs) {
		systemValidationService = svs;
	}
	
	public static String checkMsg(String key, Locale locale) {
		String message = "";
		
		synchronized (key) {
			Check obj = map.get(key);
			
			// A fresh lookup runs when the key has no cached outcome or its outcome is a day old;
			// otherwise the cached result is reused.
			if (null == obj || obj.upToDate() == false) {
				boolean valid = false;
				ConfigurationServiceInterface config = CoreHelper.getConfigurationService();
				Application app = config.getApplication(key);
				if (null == app) {
					message = PRODUCT_KEY_NOT_FOUND;
					logger.error(message);
					// This early return stores nothing in the map, so a missing application is
					// looked up again on every call.
					return message;
				}
				
				ApplicationConfiguration appConfig = app.getConfiguration();
				
				String id = appConfig.getProductId();
				
				if (Utility.isBlank(id)==false) {
					
					// An expired site fails the check before any product lookup; otherwise the
					// product's licensed flag alone decides validity.
					SASSite site = systemValidationService.getSiteInformation();
					
					// check if site is expired
					if (site.isExpired()) {
						// stm is expired
						valid = false;
						message = STM_EXPIRED;
						logger.error(message);
					}
					else {
						SASProduct product = systemValidationService.getProductInformation(id);
						boolean isLicensed = product.isLicensed();
						
						if (isLicensed)  {
							valid = true;
						}
						else {
							valid = false;
							message = STM_NOT_LICENSED;
							logger.error(message);
						}
					}
					
				}
				else {
					valid = false;
					message = PRODUCT_KEY_NOT_FOUND;
					logger.error(message);
				}
				
				// Valid and invalid outcomes are both cached, so a failed license check is not
				// retried until the day passes.
				obj = new Check(System.currentTimeMillis(), valid, message);
				map.put(key, obj);
			}
			
			if (obj.isValid()) {
				return CheckMessage.isValid;
			}
			else {
				return obj.getMessage();
			}
		}
	}
}
