package com.ralnoro.solutions.hcm.core.profile.operations;

import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileSearchAttr;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles all persistence operations for Profile Search attribute objects.
 */
public class ProfileSearchAttrOperation extends
		SqlTableOperation<ProfileSearchAttr> {

	/**
	 * Constructor.
	 */
	public ProfileSearchAttrOperation() {
		// The constant gives the raw table name; getTableName adds the "hcm." schema.
		super(
				PersistenceConstants.SASProfileSearchAttrConstants.SEARCH_ATTR_TABLE
						.toString());
	}

	/**
	 * Get the PersistenceObject instances associated with a particular
	 * profileId.
	 * 
	 * @return a List of ProfileSearchAttr objects
	 * 
	 * @throws HCMCoreException
	 */
	public List<ProfileSearchAttr> getSearchAttributes(String profId)
			throws HCMCoreException {

		// Leverage a descendant of SqlTableOperation to do the work

		Map<String, String> whereMap = new HashMap<String, String>();
		// The profile id is the only filter, so every search attribute row of that profile is
		// returned, or an empty result if it has none.
		whereMap
				.put(
						PersistenceConstants.SASProfileSearchAttrConstants.PROFILE_SEARCH_ATTR_PROFILE_ID
								.toString(), profId);
		// "+0" turns the ordering key into an arithmetic expression, so ids sort numerically, e.g.
		// 2 before 10, instead of as text where "10" precedes "2".
		Map<String, String> orderByMap = new HashMap<String, String>();
		orderByMap
				.put(
						PersistenceConstants.SASProfileSearchAttrConstants.SEARCH_ATTR_ID
								.toString()
								+ '+' + '0',
						PersistenceConstants.SASProfileSearchAttrConstants.SEARCH_ATTR_ID
								.toString()
								+ '+' + '0');
		// An empty group-by map is passed only because queryUsing requires all three maps.
		Map<String, String> groupByMap = new HashMap<String, String>();

		// The query is identical to the one in getProfileSearchList, so both methods return the
		// same rows in the same order.
		List<ProfileSearchAttr> returnList = queryUsing(
				whereMap, groupByMap, orderByMap);

		return returnList;
	}

	/**
	 * Get the PersistenceObject instances associated with a particular
	 * profileId, ordered by search attribute id.
	 * 
	 * @param profileId
	 *            the id of the profile that we're being asked to find matches
	 *            for
	 * @return a List of ProfileSearchAttr objects
	 * @throws HCMCoreException
	 */
	public List<ProfileSearchAttr> getProfileSearchList(String profileId)
			throws HCMCoreException {

		Map<String, String> whereMap = new HashMap<String, String>();
		Map<String, String> groupByMap = new HashMap<String, String>();
		Map<String, String> orderByMap = new HashMap<String, String>();

		// add a filter clause using the profileId
		whereMap
				.put(
						PersistenceConstants.SASProfileSearchAttrConstants.PROFILE_SEARCH_ATTR_PROFILE_ID
								.toString(), profileId);

		// order numerically by the search attribute id
		orderByMap
				.put(
						PersistenceConstants.SASProfileSearchAttrConstants.SEARCH_ATTR_ID
								.toString()
								+ '+' + '0',
						PersistenceConstants.SASProfileSearchAttrConstants.SEARCH_ATTR_ID
								.toString()
								+ '+' + '0');

		List<ProfileSearchAttr> returnList = queryUsing(
				whereMap, groupByMap, orderByMap);
		return returnList;
	}

	/**
	 * Return that one particular profileId/attrId tuple to the caller.
	 * 
	 * @return ProfileSearchAttr
	 * @throws HCMCoreException
	 */
	public ProfileSearchAttr getSearchAttribute(String profId,
			String searchAttrId) throws HCMCoreException {
		// Both columns of the two-part key are set, so at most one row can match.
		Map<String, String> filterMap = new HashMap<String, String>();
		filterMap
				.put(
						PersistenceConstants.SASProfileSearchAttrConstants.PROFILE_SEARCH_ATTR_PROFILE_ID
								.toString(), profId);
		filterMap
				.put(
						PersistenceConstants.SASProfileSearchAttrConstants.SEARCH_ATTR_ID
								.toString(), searchAttrId);

		// Invoke the super class, which handles the work, and get the one value
		ProfileSearchAttr profileSearchAttr = getPersistentObjectFor(filterMap);

		return profileSearchAttr;
	}

	/**
	 * Delete all profile search attributes for a specific profile.
	 * 
	 * @param profileId
	 * @throws HCMCoreException
	 */
	public void deleteAll(String profileId) throws HCMCoreException {
		// The filter is only the profile id, so all of that profile's search attribute rows are
		// deleted together.
		Map<String, String> filter = new HashMap<String, String>();
		filter
				.put(
						PersistenceConstants.SASProfileSearchAttrConstants.PROFILE_SEARCH_ATTR_PROFILE_ID
								.toString(), profileId);
		deleteUsing(filter);
	}

	// Override -- this table doesn't have any non-key fields
	@Override
	protected List<String> getAttributes() {
		// An empty list reports no non-key columns to the superclass.
		return new ArrayList<String>();
	}

	// Override -- report the two primary key fields
	@Override
	protected List<String> getKeyFields() {
		// Profile id then search attribute id form the key; neither alone identifies a row.
		List<String> keys = new ArrayList<String>();
		keys
				.add(PersistenceConstants.SASProfileSearchAttrConstants.PROFILE_SEARCH_ATTR_PROFILE_ID
						.toString());
		keys
				.add(PersistenceConstants.SASProfileSearchAttrConstants.SEARCH_ATTR_ID
						.toString());
		return keys;
	}

	// Override -- obtain all properties from the supplied instance
	@Override
	protected Map<String, String> getProperties(ProfileSearchAttr po) {
		ProfileSearchAttr profileSearchAttr = po;
		// The map carries the key columns plus the value and style columns, keyed by column name.
		// There is no datasource column here, unlike the header attribute table.
		Map<String, String> props = new HashMap<String, String>();

		props
				.put(
						PersistenceConstants.SASProfileSearchAttrConstants.PROFILE_SEARCH_ATTR_PROFILE_ID
								.toString(), profileSearchAttr.getProfileId());
		props.put(PersistenceConstants.SASProfileSearchAttrConstants.SEARCH_ATTR_ID
				.toString(), profileSearchAttr.getSearchAttrId());
		props
				.put(
						PersistenceConstants.SASProfileSearchAttrConstants.PROFILE_SEARCH_ATTR_VALUE
								.toString(), profileSearchAttr
								.getAttributeValue());
		props.put(PersistenceConstants.SASProfileSearchAttrConstants.LSTYLE
				.toString(), profileSearchAttr.getLStyle());
		props.put(PersistenceConstants.SASProfileSearchAttrConstants.DSTYLE
				.toString(), profileSearchAttr.getDStyle());
		return props;
	}

	// Override
	// Called to translate JDBC raw data into a PersistenceObject instance
	@Override
	protected ProfileSearchAttr decode(ResultSet rs) throws HCMCoreException {
		// Build a new instance of the desired PersistenceObject and fill it in:
		ProfileSearchAttr psa = new ProfileSearchAttr();

		// Columns are read by name; a SQL NULL becomes a null field.
		try {
			psa
					.setProfileId(rs
							.getString(PersistenceConstants.SASProfileSearchAttrConstants.PROFILE_SEARCH_ATTR_PROFILE_ID
									.toString()));
			psa
					.setSearchAttrId(rs
							.getString(PersistenceConstants.SASProfileSearchAttrConstants.SEARCH_ATTR_ID
									.toString()));
			psa
					.setAttributeValue(rs
							.getString(PersistenceConstants.SASProfileSearchAttrConstants.PROFILE_SEARCH_ATTR_VALUE
									.toString()));
			psa
					.setLStyle(rs
							.getString(PersistenceConstants.SASProfileSearchAttrConstants.LSTYLE
									.toString()));
			psa
					.setDStyle(rs
							.getString(PersistenceConstants.SASProfileSearchAttrConstants.DSTYLE
									.toString()));
		}
		// Translate SQLExceptions into the tool's standard exception type
		catch (SQLException e) {
			// The original SQLException is kept as the cause of the wrapping exception.
			HCMCoreException hcmCoreEx = new HCMCoreException(
					"SQLException @ProfileSearchAttrOperation.decode()", e);
			throw hcmCoreEx;
		}
		return psa;
	}

	// implementation of abstract method to provide our table name
	@Override
	protected String getTableName() {
		// Qualifies the raw table name with the "hcm." schema for every query the superclass
		// builds.
		return ("hcm." + this
				.getRawTableName());
	}
}
