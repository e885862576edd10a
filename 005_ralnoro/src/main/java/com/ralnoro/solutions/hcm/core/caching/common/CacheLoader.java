/*
 * Refreshes every application cache in a fixed sequence, then emails an administrator about the
 * outcome from a separate thread. Most loader steps sit in their own try block, so a failure is
 * logged, clears refreshSuccessful, and the later steps still run. The static setters supply the
 * configuration, mail and template services and the serving machine name; the notification thread
 * dereferences all of them, so they must be set before loadCacheObject runs. The refresh timestamp
 * is static and shared by all instances.
 */
package com.ralnoro.solutions.hcm.core.caching.common;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.caching.contracts.ICacheLoader;
import com.ralnoro.solutions.hcm.core.caching.loaders.ActionCacheLoader;
import com.ralnoro.solutions.hcm.core.caching.loaders.CommonCacheLoader;
import com.ralnoro.solutions.hcm.core.caching.loaders.DataDictionaryLoader;
import com.ralnoro.solutions.hcm.core.caching.loaders.EmployeeProfileCacheLoader;
import com.ralnoro.solutions.hcm.core.caching.loaders.FastRelationshipTreeLoader;
import com.ralnoro.solutions.hcm.core.caching.loaders.FormatCacheLoader;
import com.ralnoro.solutions.hcm.core.caching.loaders.GeoMapCacheLoader;
import com.ralnoro.solutions.hcm.core.caching.loaders.HierarchyCacheLoader;
import com.ralnoro.solutions.hcm.core.caching.loaders.ProfileMetadataCacheLoader;
import com.ralnoro.solutions.hcm.core.caching.loaders.RowFilterCacheLoader;
import com.ralnoro.solutions.hcm.core.caching.loaders.SearchCacheLoader;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.i18n.RB;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.svcs.mail.client.Mail;
import com.ralnoro.svcs.mail.client.MailServiceInterface;
import com.ralnoro.svcs.template.client.TemplateServiceInterface;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * This class is responsible for loading the various caches.
 */
public class CacheLoader implements ICacheLoader {

	private static ConfigurationServiceInterface configurationService;
	private static MailServiceInterface mailService;
	private static TemplateServiceInterface templateService;
	private static String servingMachine;
	/**
	 * Set when the class loads and reset at the start of each loadCacheObject call.
	 */
	private static Date refreshTimestamp = Calendar.getInstance().getTime();
	/**
	 * Per-instance flag that starts true and is only set to false in this class. The notification
	 * thread reads it through the enclosing instance.
	 */
	boolean refreshSuccessful = true;

	public static void setConfigurationService(ConfigurationServiceInterface cs) {
		configurationService = cs;
	}

	public static void setMailService(MailServiceInterface ms) {
		mailService = ms;
	}

	public static void setTemplateService(TemplateServiceInterface t) {
		templateService = t;
	}

	public static void setServingMachine(String name) {
		servingMachine = name;
	}

	public static Date getCacheRefreshTimestamp() {
		return refreshTimestamp;
	}

	/**
	 * This method is used to retrieve object(s) from the desired source into which the
	 * needed cache objects will be loaded
	 */
	@Override
	public void loadCacheObject() {
		// Taken before any loader runs, so it records when the refresh began, not when it
		// finished.
		refreshTimestamp = Calendar.getInstance().getTime();
		LoggerInterface logger = HcmCoreUtil.getLogger("com.ralnoro.solutions.hcm.core.caching.common.CacheLoader");
		try {
			// Configuration is loaded only when the HCMConfig key is absent from HCMConfigRegion.
			// Only HCMCoreException is caught here, so a runtime exception would escape and skip
			// the remaining steps and the notification.
			CacheManager cm = CacheManager.getCacheManager();
			if (!cm.isPresent("HCMConfig", "HCMConfigRegion"))
				ConfigurationUtility.loadAndCacheConfiguration();
		} catch (HCMCoreException e) {
			refreshSuccessful = false;
			logger.error(e, e);
		}

		try {
			// Populating cache with Shared Templates
			CommonCacheLoader.populateCommonCacheWithTemplates();
		} catch (Exception ex) {
			refreshSuccessful = false;
			logger.error(ex, ex);
		}

		try {
			// Populating cache with Home page Shared Templates
			CommonCacheLoader.populateCommonCacheWithHomePageTemplates();
		} catch (Exception ex) {
			refreshSuccessful = false;
			logger.error(ex, ex);
		}

		try {
			// Populating DefaultProperty cache
			HierarchyCacheLoader.populateDefaultPropertyCache();
		} catch (Exception ex) {
			refreshSuccessful = false;
			logger.error(ex, ex);
		}

		try {
			// Loading Home > People & Org group > Employee Information
			// & Org trees
			FastRelationshipTreeLoader.loadCwrkgrpTrees();
		} catch (Exception ex) {
			refreshSuccessful = false;
			logger.error(ex, ex);
		}

		try {
			// Populating DataDictionaryCache
			DataDictionaryLoader.loadDataDictionaryCache();
		} catch (Exception ex) {
			refreshSuccessful = false;
			logger.error(ex, ex);
		}

		// The three format loads share one try block, so if the first throws, the other two are
		// skipped for this refresh.
		try {
			// Populating Formats cache and example formats cache
			// and HCM_META_FORMAT cache that stores a list of user
			// defined HCM formats
			FormatCacheLoader.populateFormatsCache();
			FormatCacheLoader.populateFormatsExamplesInCache();
			FormatCacheLoader.populateNumFormatsCache();
		} catch (Exception ex) {
			refreshSuccessful = false;
			logger.error(ex, ex);
		}

		try {
			// Populating HCMHierarchy Cache
			HierarchyCacheLoader.populateHierarchyCache();
		} catch (Exception ex) {
			refreshSuccessful = false;
			logger.error(ex, ex);
		}

		try {
			// Populating Hierarchy-CMS mapping info cache
			HierarchyCacheLoader.populateHierarchyMappingCache();
		} catch (Exception ex) {
			refreshSuccessful = false;
			logger.error(ex, ex);
		}

		// loadActions is skipped when loadModuleActionMapping throws. Only HCMCoreException is
		// caught, so a runtime exception here ends loadCacheObject without a notification.
		try {
			// Populating the action to module map
			// and actions by module maps
			ActionCacheLoader.loadModuleActionMapping(true);
			ActionCacheLoader.loadActions(true);
		} catch (HCMCoreException e) {
			refreshSuccessful = false;
			logger.error(e, e);
		}

		try {
			// Populating employee/event property metadata cache
			ProfileMetadataCacheLoader.populateProfileMetadataCache();
		} catch (Exception ex) {
			refreshSuccessful = false;
			logger.error(ex, ex);
		}

		try {
			// Populating row filters.
			RowFilterCacheLoader.loadRowFilters();
		} catch (Exception ex) {
			refreshSuccessful = false;
			logger.error(ex, ex);
		}

		try {
			// Populating Default Search table columns cached
			SearchCacheLoader.populateDefaultSearchColsCache();
		} catch (Exception ex) {
			refreshSuccessful = false;
			logger.error(ex, ex);
		}

		try {
			// Populating employee profile details
			EmployeeProfileCacheLoader.populateEmployeeProfileCache();
		} catch (Exception ex) {
			refreshSuccessful = false;
			logger.error(ex, ex);
		}

		try {
			// Populating the geo map cache
			GeoMapCacheLoader.populateGeoMapCache();
		} catch (Exception ex) {
			refreshSuccessful = false;
			logger.error(ex, ex);
		}

		// Mailing runs on its own thread, so the refresh returns without waiting for it. It starts
		// after every step, so the flag reflects the whole run.
		new CacheRefreshNotification().start();
	}

	/**
	 * Private class for creating a thread to send a notification about a refreshed cache.
	 */
	private class CacheRefreshNotification extends Thread {

		@Override
		public void run() {
			// Uses the JVM default locale for the email template, not any user's locale.
			Locale locale = Locale.getDefault();
			String deployName = ConfigurationUtility.getPropertyValue("SASHCM");
			// Settings are looked up by the deployment name read from the "SASHCM" property; they
			// supply the sender and the admin recipient below.
			Properties settings = configurationService.getSettings(deployName);

			Map<String, String> mergeVariables = new HashMap<String, String>();
			// The message text is chosen by the flag, with the serving machine name formatted into
			// either variant.
			if (refreshSuccessful)
				mergeVariables.put("MSG", RB.formatString(
						"CacheLoader.RefreshCacheNotification.SuccessMsg.txt",
						servingMachine));
			else
				mergeVariables.put("MSG", RB.formatString(
						"CacheLoader.RefreshCacheNotification.FailureMsg.txt",
						servingMachine));
			// The subject is used both as the email subject and as the DESC merge variable in the
			// template.
			String subject = RB.formatString(
					"CacheLoader.RefreshCacheNotification.Subject.txt",
					RB.get("product.name.txt"));
			mergeVariables.put("DESC", subject);
			String htmlMessage = templateService.applyTemplate(
					"Templates/notification", "SAS_Email_Message", "html", locale,
					mergeVariables);
			Mail email = new Mail();
			email.setFrom(settings.getProperty("Email.DefaultFrom"));
			email.setSubject(subject);
			email.setTo(settings.getProperty("Email.AdminEmailAddress"));
			email.setHtmlMessage(htmlMessage);
			// Exceptions from the send are not caught in run, so they end only this thread and do
			// not affect the refreshed caches.
			mailService.send(email);
		}
	}
}
