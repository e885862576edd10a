package com.ralnoro.solutions.hcm.core.profile.operations;

import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileSummaryAttr;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * Handles all persistence operations for Profile Summary objects.
 * 
 */
public class ProfileSummaryAttrOperation extends
		SqlTableOperation<ProfileSummaryAttr> {

	/**
	 * Constructor.
	 */
	public ProfileSummaryAttrOperation() {
		// The raw table name comes from the constants; getTableName adds the "hcm." schema prefix.
		super(
				PersistenceConstants.SASProfileSummaryAttrConstants.SUMMARY_ATTR_TABLE
						.toString());
	}

	/**
	 * Get the PersistenceObject instances associated with a particular
	 * profileId.
	 * 
	 * @return a List of ProfileSummaryAttr objects
	 * 
	 * @throws HCMCoreException
	 */
	public List<ProfileSummaryAttr> getSummaryAttributes(String profId)
			throws HCMCoreException {

		// Leverage a descendant of SqlTableOperation to do the work

		Map<String, String> whereMap = new HashMap<String, String>();
		// Filtering on the profile id alone returns all of its summary attribute rows, or an empty
		// result when there are none.
		whereMap
				.put(
						PersistenceConstants.SASProfileSummaryAttrConstants.PROFILE_SUMMARY_ATTR_PROFILE_ID
								.toString(), profId);
		// "+0" makes the sort key numeric, so summary attribute ids order as 1, 2, 10 rather than
		// the text order 1, 10, 2.
		Map<String, String> orderByMap = new HashMap<String, String>();
		orderByMap
				.put(
						PersistenceConstants.SASProfileSummaryAttrConstants.SUMMARY_ATTR_ID
								.toString()
								+ '+' + '0',
						PersistenceConstants.SASProfileSummaryAttrConstants.SUMMARY_ATTR_ID
								.toString()
								+ '+' + '0');
		// An empty group-by map is still needed because queryUsing takes three maps.
		Map<String, String> groupByMap = new HashMap<String, String>();

		// This builds the same query as getProfileSummaryList, so both give identical results.
		List<ProfileSummaryAttr> returnList = queryUsing(
				whereMap, groupByMap, orderByMap);

		return returnList;
	}

	/**
	 * Get the PersistenceObject instances associated with a particular
	 * profileId, ordered by summary attribute id.
	 * 
	 * @param profileId
	 *            the id of the profile that we're being asked to find matches
	 *            for
	 * @return a List of ProfileSummaryAttr objects
	 * @throws HCMCoreException
	 */
	public List<ProfileSummaryAttr> getProfileSummaryList(String profileId)
			throws HCMCoreException {

		Map<String, String> whereMap = new HashMap<String, String>();
		Map<String, String> groupByMap = new HashMap<String, String>();
		Map<String, String> orderByMap = new HashMap<String, String>();

		// add a filter clause using the profileId
		whereMap
				.put(
						PersistenceConstants.SASProfileSummaryAttrConstants.PROFILE_SUMMARY_ATTR_PROFILE_ID
								.toString(), profileId);

		// order numerically by the summary attribute id
		orderByMap
				.put(
						PersistenceConstants.SASProfileSummaryAttrConstants.SUMMARY_ATTR_ID
								.toString()
								+ '+' + '0',
						PersistenceConstants.SASProfileSummaryAttrConstants.SUMMARY_ATTR_ID
								.toString()
								+ '+' + '0');

		List<ProfileSummaryAttr> returnList = queryUsing(
				whereMap, groupByMap, orderByMap);
		return returnList;

	}

	/**
	 * Return that one particular profileId/summaryAttrId combination to the
	 * caller
	 * 
	 * @return ProfileSummaryAttr
	 * @throws HCMCoreException
	 */
	public ProfileSummaryAttr getSummaryAttribute(String profId,
			String summaryAttrId) throws HCMCoreException {
		// Setting both key columns limits the match to at most one row.
		Map<String, String> filterMap = new HashMap<String, String>();
		filterMap
				.put(
						PersistenceConstants.SASProfileSummaryAttrConstants.PROFILE_SUMMARY_ATTR_PROFILE_ID
								.toString(), profId);
		filterMap
				.put(
						PersistenceConstants.SASProfileSummaryAttrConstants.SUMMARY_ATTR_ID
								.toString(), summaryAttrId);

		// Invoke the super class, which handles the work, and get the one value
		ProfileSummaryAttr profSumAttr = getPersistentObjectFor(filterMap);

		return profSumAttr;
	}

	/**
	 * Delete all profile summary attributes for a specific profile.
	 * 
	 * @param profileId
	 * @throws HCMCoreException
	 */
	public void deleteAll(String profileId) throws HCMCoreException {
		// Only the profile id is in the filter, so every summary attribute row of that profile is
		// removed.
		Map<String, String> filter = new HashMap<String, String>();
		filter
				.put(
						PersistenceConstants.SASProfileSummaryAttrConstants.PROFILE_SUMMARY_ATTR_PROFILE_ID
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
		// The key is the pair of profile id and summary attribute id, in that order.
		List<String> keys = new ArrayList<String>();
		keys
				.add(PersistenceConstants.SASProfileSummaryAttrConstants.PROFILE_SUMMARY_ATTR_PROFILE_ID
						.toString());
		keys
				.add(PersistenceConstants.SASProfileSummaryAttrConstants.SUMMARY_ATTR_ID
						.toString());
		return keys;
	}

	// Override -- obtain all properties from the supplied instance
	@Override
	protected Map<String, String> getProperties(ProfileSummaryAttr po) {
		ProfileSummaryAttr profileSummaryAttr = po;
		// Besides the key and value columns, this table also stores an attribute table name and
		// the two style columns.
		Map<String, String> props = new HashMap<String, String>();

		props
				.put(
						PersistenceConstants.SASProfileSummaryAttrConstants.PROFILE_SUMMARY_ATTR_PROFILE_ID
								.toString(), profileSummaryAttr.getProfileId());
		props
				.put(
						PersistenceConstants.SASProfileSummaryAttrConstants.SUMMARY_ATTR_ID
								.toString(), profileSummaryAttr
								.getSummaryAttributeId());
		props
				.put(
						PersistenceConstants.SASProfileSummaryAttrConstants.PROFILE_SUMMARY_ATTR_VALUE
								.toString(), profileSummaryAttr
								.getAttributeValue());
		props
				.put(
						PersistenceConstants.SASProfileSummaryAttrConstants.ATTRIBUTE_TABLE
								.toString(), profileSummaryAttr
								.getAttributeTable());
		props.put(PersistenceConstants.SASProfileSummaryAttrConstants.LSTYLE
				.toString(), profileSummaryAttr.getLStyle());
		props.put(PersistenceConstants.SASProfileSummaryAttrConstants.DSTYLE
				.toString(), profileSummaryAttr.getDStyle());
		return props;
	}

	// Override
	// Called to translate JDBC raw data into a PersistenceObject instance
	@Override
	protected ProfileSummaryAttr decode(ResultSet rs) throws HCMCoreException {
		// Build a new instance of the desired PersistenceObject and fill it in:
		ProfileSummaryAttr psa = new ProfileSummaryAttr();

		// Columns are read by name; a SQL NULL is stored as a null field.
		try {
			psa
					.setProfileId(rs
							.getString(PersistenceConstants.SASProfileSummaryAttrConstants.PROFILE_SUMMARY_ATTR_PROFILE_ID
									.toString()));
			psa
					.setSummaryAttributeId(rs
							.getString(PersistenceConstants.SASProfileSummaryAttrConstants.SUMMARY_ATTR_ID
									.toString()));
			psa
					.setAttributeValue(rs
							.getString(PersistenceConstants.SASProfileSummaryAttrConstants.PROFILE_SUMMARY_ATTR_VALUE
									.toString()));
			psa
					.setAttributeTable(rs
							.getString(PersistenceConstants.SASProfileSummaryAttrConstants.ATTRIBUTE_TABLE
									.toString()));
			psa
					.setLStyle(rs
							.getString(PersistenceConstants.SASProfileSummaryAttrConstants.LSTYLE
									.toString()));
			psa
					.setDStyle(rs
							.getString(PersistenceConstants.SASProfileSummaryAttrConstants.DSTYLE
									.toString()));
		}
		// Translate SQLExceptions into the tool's standard exception type
		catch (SQLException ex) {
			// The cause is kept, but the message is empty. Only the wrapped SQLException tells
			// where the failure came from.
			throw new HCMCoreException("", ex);
		}
		return psa;
	}

	// implementation of abstract method to provide our table name
	@Override
	protected String getTableName() {
		// Prefixes the "hcm." schema to the raw table name for all SQL built through the
		// superclass.
		return ("hcm." + this
				.getRawTableName());
	}
}
