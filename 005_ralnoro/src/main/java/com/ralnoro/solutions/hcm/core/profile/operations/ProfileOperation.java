package com.ralnoro.solutions.hcm.core.profile.operations;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;
import com.ralnoro.solutions.hcm.core.profile.domain.Profile;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * Handles all persistence operations for Profle objects.
 * 
 * 
 */
public class ProfileOperation extends SqlTableOperation<Profile> {

	/**
	 * The logger is created under this fully qualified class name, so log settings for this class
	 * match this string.
	 */
	public static final String className = "com.ralnoro.solutions.hcm.core.profile.operations.ProfileOperation";
	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(className);

	/**
	 * 
	 * Constructor that specifies the proper table.
	 * 
	 */
	public ProfileOperation() {
		super(PersistenceConstants.SASProfileConstants.PROFILE_TABLE
				.toString());
	}

	/**
	 * 
	 * Given an id, return that one particular profile to the caller.
	 * 
	 * @return the Profile with the given id
	 * @throws HCMCoreException
	 * 
	 */
	public Profile getProfile(String profId) throws HCMCoreException {

		// Only the profile id is used as a filter. It is treated as the identifying column even
		// though getKeyFields reports none.
		Map<String, String> filterMap = new HashMap<String, String>();
		filterMap.put(
				PersistenceConstants.SASProfileConstants.SAS_EMPLOYEE_PROFILE_PROFILE_ID
						.toString(), profId);

		// Invoke the super class, which handles the work, and get the one value
		Profile profile = getPersistentObjectFor(filterMap);

		return profile;
	}

	/**
	 * 
	 * Get all profile objects available to the caller.
	 * 
	 * @return a List of Profile objects
	 * @throws HCMCoreException
	 * 
	 */
	public List<Profile> getEmployeeProfiles() throws HCMCoreException {

		// Returns every row of the profile table without filtering or explicit ordering.
		List<Profile> returnList = getAll();

		return returnList;
	}

	/**
	 * Returns the profile that is flagged as the default.
	 * 
	 * @return the default profile, or null if none is flagged
	 * @throws HCMCoreException
	 */
	public Profile getDefaultProfile() throws HCMCoreException {

		// The flag is compared as the string "1", matching how the column is read elsewhere as
		// text. If more than one profile carries the flag, the row returned depends on
		// getPersistentObjectFor.
		Map<String, String> filter = new HashMap<String, String>();

		// filter the list further to only get the one profile where the default
		// flag is set to true (1)
		filter.put(PersistenceConstants.SASProfileConstants.EMPLOYEE_PROFILE_ISDEFAULT
						.toString(), "1");
		logger.debug("before calling getPersistentObjectFor");
		Profile profile = getPersistentObjectFor(filter);

		// No profile is flagged as the default
		if (profile == null) {
			// Null is logged at debug level and passed on to the caller unchanged; callers decide
			// what having no default profile means.
			logger.debug("profile is null");
		}
		return profile;
	}

	// Override
	// Called when tool-maintained table is expected to be automatically created
	@Override
	protected List<String> getAttributes() {
		// Returning an empty list reports no columns for automatic table creation.
		return new ArrayList<String>();
	}

	// Override
	// Specify which fields (as seen in the DB) comprise the logical primary key
	// for the table (or view) we've been assigned to:
	@Override
	protected List<String> getKeyFields() {
		// This class supplies no key fields and no property map. The table is read here through
		// decode; nothing is written through this class.
		return null;
	}

	// Override
	// Core method to extract fields from the incoming po parameter and turn
	// into a Map for storage in the database
	@Override
	protected Map<String, String> getProperties(Profile po) {

		return null;

	}

	// Override
	// Called to translate JDBC raw data into a Profile instance
	@Override
	protected Profile decode(ResultSet rs) throws HCMCoreException {

		// Creating the Profile inside the try means no half-filled object escapes when a column
		// read fails.
		try {
			Profile pr = new Profile();
			pr
					.setProfileId(rs
							.getString(PersistenceConstants.SASProfileConstants.SAS_EMPLOYEE_PROFILE_PROFILE_ID
									.toString()));
			pr.setName(rs
					.getString(PersistenceConstants.SASProfileConstants.PROFILE_NAME.toString()));
			pr
					.setDatasource(rs
							.getString(PersistenceConstants.SASProfileConstants.PROFILE_DATA_SOURCE
									.toString()));
			// The key attribute column is wrapped in an AttributeModel, using the same string for
			// both of the first two arguments and 0 for the third. A SQL NULL gives a model built
			// from nulls, not a null model.
			String keyAttribute = rs
					.getString(PersistenceConstants.SASProfileConstants.PROFILE_KEY_ATTR
							.toString());
			pr.setKeyAttr(new AttributeModel(keyAttribute, keyAttribute,
					0));
			String desc = rs
					.getString(PersistenceConstants.SASProfileConstants.PROFILE_DESCRIPTION
							.toString());
			pr.setDescription(desc);
			String linkAttribute = rs
					.getString(PersistenceConstants.SASProfileConstants.PROFILE_LINK_ATTR
							.toString());

			// The link attribute is wrapped the same way as the key attribute, so both share the
			// same null behaviour.
			pr.setLinkAttr(new AttributeModel(linkAttribute, linkAttribute,
					0));

			pr
					.setAdvSearchStatus(rs
							.getString(PersistenceConstants.SASProfileConstants.PROFILE_ADV_SEARCH_STATUS
									.toString()));
			pr.setStylesheet(rs
					.getString(PersistenceConstants.SASProfileConstants.PROFILE_STYLE_SHEET
							.toString()));
			pr
					.setLstyle(rs
							.getString(PersistenceConstants.SASProfileConstants.PROFILE_LSTYLE
									.toString()));
			pr
					.setDstyle(rs
							.getString(PersistenceConstants.SASProfileConstants.PROFILE_DSTYLE
									.toString()));
			// The hide-node flags are kept as raw strings; no conversion to boolean happens here.
			pr
					.setHideEmployeeNodes(rs
							.getString(PersistenceConstants.SASProfileConstants.PROFILE_HIDE_EMPLOYEE_NODES
									.toString()));
			pr
					.setHideDepartmentNodes(rs
							.getString(PersistenceConstants.SASProfileConstants.PROFILE_HIDE_DEPARTMENT_NODES
									.toString()));
			pr
					.setDetailTemplateId(rs
							.getString(PersistenceConstants.SASProfileConstants.PROFILE_DETAIL_TEMPLATE_ID
									.toString()));
			pr.setDefaultHierarchy(rs
							.getString(PersistenceConstants.SASProfileConstants.PROFILE_DEFAULT_HIERARCHY
									.toString()));
			return pr;
		}

		// Translate SQLExceptions into the tool's standard exception type
		catch (SQLException e) {
			// The SQLException is kept as the cause; the message names this class and method.
			HCMCoreException hcmCoreEx = new HCMCoreException(
					"SQLException @ProfileOperation.decode()", e);
			throw hcmCoreEx;
		}
	}
}
