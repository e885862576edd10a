package com.ralnoro.solutions.hcm.core.profile.operations;

import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileHeaderAttr;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles all persistence operations for Profle Header attribute objects.
 */
public class ProfileHeaderAttrOperation extends
		SqlTableOperation<ProfileHeaderAttr> {

	/**
	 * Constructor.
	 */
	public ProfileHeaderAttrOperation() {
		// The table name comes from the constants; getTableName adds the "hcm." schema prefix when
		// the name is used in SQL.
		super(
				PersistenceConstants.SASProfileHeaderAttrConstants.HEADER_ATTR_TABLE
						.toString());
	}

	/**
	 * Get the PersistenceObject instances associated with a particular
	 * profileId.
	 * 
	 * @return a List of ProfileHeaderAttr objects
	 * 
	 * @throws HCMCoreException
	 */
	public List<ProfileHeaderAttr> getHeaderAttributes(String profId)
			throws HCMCoreException {

		// Leverage a descendant of SqlTableOperation to do the work

		Map<String, String> whereMap = new HashMap<String, String>();
		// The profile id is the only filter, so every header attribute row of that profile is
		// returned. A profile with no rows gives an empty result rather than an error.
		whereMap
				.put(
						PersistenceConstants.SASProfileHeaderAttrConstants.PROFILE_HEADER_ATTR_PROFILE_ID
								.toString(), profId);
		// Appending "+0" makes the ordering key an arithmetic expression rather than the bare text
		// column. Ids then sort by numeric value, so "2" comes before "10"; as plain text "10"
		// would sort first. The same string is used as both key and value.
		Map<String, String> orderByMap = new HashMap<String, String>();
		orderByMap
				.put(
						PersistenceConstants.SASProfileHeaderAttrConstants.HEADER_ATTR_ID
								.toString()
								+ '+' + '0',
						PersistenceConstants.SASProfileHeaderAttrConstants.HEADER_ATTR_ID
								.toString()
								+ '+' + '0');
		// No grouping is wanted, but an empty map is passed because queryUsing takes all three
		// maps.
		Map<String, String> groupByMap = new HashMap<String, String>();

		// This returns the same rows in the same order as getProfileHeaderList, which builds its
		// query identically.
		List<ProfileHeaderAttr> returnList = queryUsing(
				whereMap, groupByMap, orderByMap);

		return returnList;
	}

	/**
	 * Get the PersistenceObject instances associated with a particular
	 * profileId, ordered by header attribute id.
	 * 
	 * @param profileId
	 *            the id of the profile that we're being asked to find matches
	 *            for
	 * @return a List of ProfileHeaderAttr objects
	 * @throws HCMCoreException
	 */
	public List<ProfileHeaderAttr> getProfileHeaderList(String profileId)
			throws HCMCoreException {

		Map<String, String> whereMap = new HashMap<String, String>();
		Map<String, String> groupByMap = new HashMap<String, String>();
		Map<String, String> orderByMap = new HashMap<String, String>();

		// add a filter clause using the profileId
		whereMap
				.put(
						PersistenceConstants.SASProfileHeaderAttrConstants.PROFILE_HEADER_ATTR_PROFILE_ID
								.toString(), profileId);

		// order numerically by the header attribute id
		orderByMap
				.put(
						PersistenceConstants.SASProfileHeaderAttrConstants.HEADER_ATTR_ID
								.toString()
								+ '+' + '0',
						PersistenceConstants.SASProfileHeaderAttrConstants.HEADER_ATTR_ID
								.toString()
								+ '+' + '0');
		List<ProfileHeaderAttr> returnList = queryUsing(
				whereMap, groupByMap, orderByMap);
		return returnList;

	}

	/**
	 * Return that one particular profileId/headerId combination to the caller
	 * 
	 * @return ProfileHeaderAttr
	 * @throws HCMCoreException
	 */
	public ProfileHeaderAttr getHeaderAttribute(String profId,
			String headerAttrId) throws HCMCoreException {
		// Both parts of the two-column key are set, so at most one row can match the pair.
		Map<String, String> filterMap = new HashMap<String, String>();
		filterMap
				.put(
						PersistenceConstants.SASProfileHeaderAttrConstants.PROFILE_HEADER_ATTR_PROFILE_ID
								.toString(), profId);
		filterMap
				.put(
						PersistenceConstants.SASProfileHeaderAttrConstants.HEADER_ATTR_ID
								.toString(), headerAttrId);

		// Invoke the super class, which handles the work, and get the one value
		ProfileHeaderAttr profileHeaderAttr = getPersistentObjectFor(filterMap);

		return profileHeaderAttr;
	}

	/**
	 * Delete all profile header attributes for a specific profile.
	 * 
	 * @param profileId
	 * @throws HCMCoreException
	 */
	public void deleteAll(String profileId) throws HCMCoreException {
		// The filter holds only the profile id, so every header attribute row of that profile is
		// removed in one call. A profile with no rows deletes nothing.
		Map<String, String> filter = new HashMap<String, String>();
		filter
				.put(
						PersistenceConstants.SASProfileHeaderAttrConstants.PROFILE_HEADER_ATTR_PROFILE_ID
								.toString(), profileId);
		deleteUsing(filter);
	}

	// Override -- this table doesn't have any non-key fields
	@Override
	protected List<String> getAttributes() {
		// Returning an empty list reports no non-key columns to the superclass.
		return new ArrayList<String>();
	}

	// Override -- report the two primary key fields
	@Override
	protected List<String> getKeyFields() {
		// The order matches the table's two-column key: profile id first, then header attribute
		// id. A row is identified only by the pair.
		List<String> keys = new ArrayList<String>();
		keys.add(PersistenceConstants.SASProfileHeaderAttrConstants.PROFILE_HEADER_ATTR_PROFILE_ID
				.toString());
		keys
				.add(PersistenceConstants.SASProfileHeaderAttrConstants.HEADER_ATTR_ID
						.toString());
		return keys;
	}

	// Override -- obtain all properties from the supplied instance
	@Override
	protected Map<String, String> getProperties(ProfileHeaderAttr po) {
		ProfileHeaderAttr profileHeaderAttr = po;
		// Key columns and the value, datasource and style columns all go into one map keyed by
		// column name. Null getters are stored as null values.
		Map<String, String> props = new HashMap<String, String>();

		props
				.put(
						PersistenceConstants.SASProfileHeaderAttrConstants.PROFILE_HEADER_ATTR_PROFILE_ID
								.toString(), profileHeaderAttr.getProfileId());
		props
				.put(
						PersistenceConstants.SASProfileHeaderAttrConstants.HEADER_ATTR_ID
								.toString(), profileHeaderAttr.getHeaderAttrId());
		props
				.put(
						PersistenceConstants.SASProfileHeaderAttrConstants.PROFILE_HEADER_ATTR_VALUE
								.toString(), profileHeaderAttr
								.getAttributeValue());
		props.put(PersistenceConstants.SASProfileHeaderAttrConstants.DATASOUCRE
				.toString(), profileHeaderAttr.getDatasource());
		props
				.put(
						PersistenceConstants.SASProfileHeaderAttrConstants.LSTYLE
								.toString(), profileHeaderAttr.getLStyle());
		props
				.put(
						PersistenceConstants.SASProfileHeaderAttrConstants.DSTYLE
								.toString(), profileHeaderAttr.getDStyle());
		return props;
	}

	// Override
	// Called to translate JDBC raw data into a PersistenceObject instance
	@Override
	protected ProfileHeaderAttr decode(ResultSet rs) throws HCMCoreException {
		// Build a new instance of the desired PersistenceObject and fill it in:
		ProfileHeaderAttr phAttr = new ProfileHeaderAttr();

		// Columns are read by name, so their order in the SELECT does not matter. A SQL NULL comes
		// back from getString as null and is stored as is.
		try {
			phAttr
					.setProfileId(rs
							.getString(PersistenceConstants.SASProfileHeaderAttrConstants.PROFILE_HEADER_ATTR_PROFILE_ID
									.toString()));
			phAttr
					.setHeaderAttrId(rs
							.getString(PersistenceConstants.SASProfileHeaderAttrConstants.HEADER_ATTR_ID
									.toString()));
			phAttr
					.setAttributeValue(rs
							.getString(PersistenceConstants.SASProfileHeaderAttrConstants.PROFILE_HEADER_ATTR_VALUE
									.toString()));
			phAttr
					.setDatasource(rs
							.getString(PersistenceConstants.SASProfileHeaderAttrConstants.DATASOUCRE
									.toString()));
			phAttr
					.setLStyle(rs
							.getString(PersistenceConstants.SASProfileHeaderAttrConstants.LSTYLE
									.toString()));
			phAttr
					.setDStyle(rs
							.getString(PersistenceConstants.SASProfileHeaderAttrConstants.DSTYLE
									.toString()));
		}
		// Translate SQLExceptions into the tool's standard exception type
		catch (SQLException e) {
			// The SQLException is kept as the cause, so the driver's detail survives the wrapping.
			HCMCoreException hcmCoreEx = new HCMCoreException(
					"SQLException @ProfileHeaderAttrOperation.decode()", e);
			throw hcmCoreEx;
		}

		return phAttr;
	}

	// implementation of abstract method to provide our table name
	@Override
	protected String getTableName() {
		// Prefixes the "hcm." schema to the raw table name. Every query built by the superclass
		// through this method is therefore schema-qualified.
		return ("hcm." + this
				.getRawTableName());
	}

}
