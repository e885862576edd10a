/*
 * Builds the profile metadata cache in one static pass: every profile is read, its header, search
 * and summary attribute lists are attached, then its categories are attached, each carrying its
 * own attribute list. The assembled profile is stored in the "HCM_EMPLOYEE_PROFILE_METADATA"
 * region under its profile id. A profile is put only after all its lists and categories are set on
 * it. The method declares HCMCoreException, so if a lookup throws partway through, the profiles
 * cached before that point stay in the cache and the rest are not loaded.
 */
package com.ralnoro.solutions.hcm.core.caching.loaders;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.domain.Profile;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileCategory;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileCategoryAttr;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileHeaderAttr;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileSearchAttr;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileSummaryAttr;
import com.ralnoro.solutions.hcm.core.profile.operations.ProfileCategoryAttrOperation;
import com.ralnoro.solutions.hcm.core.profile.operations.ProfileCategoryOperation;
import com.ralnoro.solutions.hcm.core.profile.operations.ProfileHeaderAttrOperation;
import com.ralnoro.solutions.hcm.core.profile.operations.ProfileOperation;
import com.ralnoro.solutions.hcm.core.profile.operations.ProfileSearchAttrOperation;
import com.ralnoro.solutions.hcm.core.profile.operations.ProfileSummaryAttrOperation;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.util.Iterator;
import java.util.List;

public class ProfileMetadataCacheLoader {

	private static final LoggerInterface logger = HcmCoreUtil.getLogger("com.ralnoro.solutions.hcm.core.caching.loaders.ProfileMetadataCacheLoader");

	/**
	 * Populates the Profile Metadata Cache
	 */
	public static void populateProfileMetadataCache() throws HCMCoreException {
		// The debug flag is read once, so each guarded message skips building its string when
		// debug logging is off.
		final boolean debugOn = logger.isDebugEnabled();
		if (debugOn) {
			logger.debug("Entered populateProfileMetadataCache");
		}

		if (debugOn) {
            logger.debug("Entered populateProfileMetadataCache");
        }

		final CacheManager cacheManager = CacheManager.getCacheManager();

		final ProfileOperation profileOperation = new ProfileOperation();

		// Drives the whole load: an empty list means nothing is put into the cache.
		final List<Profile> profiles = profileOperation.getAll();

		final Iterator<Profile> profIterator = profiles.iterator();

		while (profIterator.hasNext()) {
			final Profile profile = profIterator.next();
			final String profileId = profile.getProfileId();
            
            if (debugOn) {
                logger.debug("Iterating for profile:" + profileId);
			}

			// Logs the datasource of the current profile, so each profile's source can be checked
			// when debug output is read.
			logger.debug("Datasource for profile:" + profile.getDatasource());

			final ProfileHeaderAttrOperation profHeaderAttrOperation = new ProfileHeaderAttrOperation();
			// Each attribute list is fetched by profile id alone, so a profile with no rows in one
			// of these lists still gets cached with the other lists set.
			final List<ProfileHeaderAttr> headerAttributes = profHeaderAttrOperation.getHeaderAttributes(profileId);
			profile.setHeaderAttributes(headerAttributes);

			final ProfileSearchAttrOperation profSearchAttrOperation = new ProfileSearchAttrOperation();
			final List<ProfileSearchAttr> searchAttributes = profSearchAttrOperation.getSearchAttributes(profileId);
			profile.setSearchAttributes(searchAttributes);

			final ProfileSummaryAttrOperation profSummaryAttrOperation = new ProfileSummaryAttrOperation();
			final List<ProfileSummaryAttr> summaryAttributes = profSummaryAttrOperation.getSummaryAttributes(profileId);
			profile.setSummaryAttributes(summaryAttributes);

			/**
			 * Get the categories for the profile ordered by category type
			 */
			final ProfileCategoryOperation profCategoryOperation = new ProfileCategoryOperation();
			// The order returned here, by category type, is kept, because this same list is later
			// set on the profile unchanged.
			final List<ProfileCategory> categories = profCategoryOperation.getCategoriesOrderByCategoryType(profileId);
			final Iterator<ProfileCategory> categoriesIterator = categories.iterator();
			while (categoriesIterator.hasNext()) {
				final ProfileCategory profileCategory = categoriesIterator.next();
				final String categoryId = profileCategory.getCategoryId();

				if (debugOn) {
					logger.debug("Iterating for category:" + categoryId);
				}

				/**
				 * Get the category attributes for the current profile-category combination
				 */
				final ProfileCategoryAttrOperation profCategoryAttrOperation = new ProfileCategoryAttrOperation();
				// Attributes are looked up per profile and category pair, so a profile with three
				// categories costs three extra lookups.
				final List<ProfileCategoryAttr> categoryAttributes = profCategoryAttrOperation.getCategoriesAttributes(profileId, categoryId);
				profileCategory.setCategoryAttributes(categoryAttributes);
			}

			// Set after the loop so that every category already holds its attributes when the
			// profile receives the list.
			profile.setCategories(categories);

			if (debugOn) {
				logger.debug("Set all categories");
			}

			//put the profile with the PK in the cache
			cacheManager.putCacheObject(profileId, profile, "HCM_EMPLOYEE_PROFILE_METADATA", false);

			if (debugOn) {
				logger.debug("Setting in cache, profile:" + profile);
			}
		}
	}
}
