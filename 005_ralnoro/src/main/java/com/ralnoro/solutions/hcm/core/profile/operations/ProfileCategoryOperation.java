/*
 * Maps rows of the profile category table to ProfileCategory objects and back, with lookups and
 * deletes filtered by profile id and category id. Each public method puts column-to-value pairs
 * into maps and passes them to the base class's queryUsing, getPersistentObjectFor or deleteUsing.
 * The overridden hooks at the bottom supply the key columns, the column values of an object, the
 * decoding of a result row and the table name. The table name is given to the constructor and is
 * returned with an "hcm." schema prefix.
 */
package com.ralnoro.solutions.hcm.core.profile.operations;

import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants.SASProfileCategoryConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileCategory;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileCategoryOperation extends SqlTableOperation<ProfileCategory> {

	
	/**
	 * Passes the raw table name to the base class; getTableName adds the schema prefix when it is
	 * read.
	 */
	public ProfileCategoryOperation() {
		super(SASProfileCategoryConstants.CATEGORY_TABLE
				.toString());
	}

	/**
	 * Retrieves all the profile categories for an employee profile
	 * 
	 * @param profId
	 * @throws HCMCoreException
	 */
	public List<ProfileCategory> getCategories(String profId) throws HCMCoreException{
		Map<String, String> map = new HashMap<String, String>();
		map.put(SASProfileCategoryConstants.PROFILE_CATEGORY_PROFILE_ID.toString(), profId);
		// No grouping columns; the empty map is still passed so that queryUsing receives all three
		// arguments.
		Map<String, String> groupBy = new HashMap<String,String>();
		Map<String, String> ordersBy = new HashMap<String,String>();
		// Orders by the expression CATEGORY_ID+0, which in SQL turns the value into a number, so
		// ids such as 2 and 10 sort numerically instead of as text ("10" before "2").
		ordersBy.put(SASProfileCategoryConstants.CATEGORY_ID.toString() + "+0", SASProfileCategoryConstants.CATEGORY_ID.toString() + "+0");
				
		return queryUsing(map, groupBy, ordersBy);
	}
	
	/**Retrieves all the profile categories for an employee profile ordered by CATEGORY_TYPE
	 * 
	 * @param profId
	 * @throws HCMCoreException
	 */
	public List<ProfileCategory> getCategoriesOrderByCategoryType(String profId) throws HCMCoreException{
		
		Map<String, String> map = new HashMap<String, String>();
		map.put(SASProfileCategoryConstants.PROFILE_CATEGORY_PROFILE_ID.toString(), profId);
		Map<String, String> groupBy = new HashMap<String,String>();
		Map<String, String> ordersBy = new HashMap<String,String>();
		// Same numeric ordering trick as getCategories, but applied to CATEGORY_TYPE, so the rows
		// come back grouped by type rather than by id.
		ordersBy.put(SASProfileCategoryConstants.CATEGORY_TYPE.toString() + "+0", SASProfileCategoryConstants.CATEGORY_TYPE.toString() + "+0");
				
		return queryUsing(map, groupBy, ordersBy);
	}
	

	/**
	 * Retrieves a single ProfileCategory instance based on profile id and 
	 * category id
	 * @param profId
	 * @param categoryId
	 * @throws HCMCoreException
	 */
	public ProfileCategory getCategory(String profId, String categoryId) throws HCMCoreException {

		// Both columns of the key from getKeyFields are filled, so at most one row matches.
		Map<String, String> map = new HashMap<String, String>();
		map.put(SASProfileCategoryConstants.PROFILE_CATEGORY_PROFILE_ID.toString(), profId);
		map.put(SASProfileCategoryConstants.CATEGORY_ID.toString(), categoryId);
		
		ProfileCategory profileCategory = getPersistentObjectFor(map);
		return profileCategory;
	}
	
	/**
	 * Deletes all employee profile categories with id employeeProfile
	 * 
	 * @param employeeProfile
	 * @throws HCMCoreException
	 */
	public void deleteEmployeeProfiles(String employeeProfile) throws HCMCoreException{
        // Uses the same filter as deleteAll, so every category row of that profile is removed.
        Map<String,String> where = new HashMap<String,String>();
        where.put(PersistenceConstants.SASProfileCategoryConstants.PROFILE_CATEGORY_PROFILE_ID.toString(), employeeProfile);

        deleteUsing(where);
	}

	/**
	 * deletes all of the employee profile categories for a single employee profile
	 * 
	 * @param profileId
	 * @throws HCMCoreException
	 */
	public void deleteAll(String profileId) throws HCMCoreException {
        Map<String,String> where = new HashMap<String,String>();
        where.put(PersistenceConstants.SASProfileCategoryConstants.PROFILE_CATEGORY_PROFILE_ID.toString(), profileId);
		
		deleteUsing(where);
	}
	
	@Override
	protected List<String> getAttributes() {
		// Returns a new empty list on each call.
		return new ArrayList<String>();
	}

	@Override
	protected List<String> getKeyFields() {
		// The key is composite: profile id first, then category id. getCategory fills exactly
		// these two columns.
		List<String> keyFields = new ArrayList<String>();
		keyFields.add(SASProfileCategoryConstants.PROFILE_CATEGORY_PROFILE_ID.toString());
		keyFields.add(SASProfileCategoryConstants.CATEGORY_ID.toString());
		return keyFields;
	}

	@Override
	protected Map<String, String> getProperties(ProfileCategory po) {
		ProfileCategory profileCategory = po;
		
		// Copies all seven columns, including null values, into the map; the keys must match the
		// column names that decode reads back.
		Map<String, String> props = new HashMap<String, String>();
		props.put(SASProfileCategoryConstants.PROFILE_CATEGORY_PROFILE_ID.toString(), profileCategory.getProfileId());
		props.put(SASProfileCategoryConstants.CATEGORY_ID.toString(), profileCategory.getCategoryId());
		props.put(SASProfileCategoryConstants.CATEGORY_TYPE.toString(), profileCategory.getCategoryType());
		props.put(SASProfileCategoryConstants.CATEGORY_LABEL.toString(), profileCategory.getCategoryLabel());
		props.put(SASProfileCategoryConstants.PROFILE_DATA_SOURCE.toString(), profileCategory.getDataSource());
		props.put(SASProfileCategoryConstants.PROFILE_LSTYLE.toString(), profileCategory.getLStyle());
		props.put(SASProfileCategoryConstants.PROFILE_DSTYLE.toString(), profileCategory.getDStyle());
		
		return props;

	}

	@Override
	protected ProfileCategory decode(ResultSet rs) throws HCMCoreException {
		ProfileCategory profileCategory = new ProfileCategory();
		// Reads each column by name, so it depends on the query selecting all seven columns.
		try {
			profileCategory.setProfileId(rs.getString(SASProfileCategoryConstants.PROFILE_CATEGORY_PROFILE_ID.toString()));
			profileCategory.setCategoryId(rs.getString(SASProfileCategoryConstants.CATEGORY_ID.toString()));
			profileCategory.setCategoryType(rs.getString(SASProfileCategoryConstants.CATEGORY_TYPE.toString()));
			profileCategory.setCategoryLabel(rs.getString(SASProfileCategoryConstants.CATEGORY_LABEL.toString()));
			profileCategory.setDataSource(rs.getString(SASProfileCategoryConstants.PROFILE_DATA_SOURCE.toString()));
			profileCategory.setLStyle(rs.getString(SASProfileCategoryConstants.PROFILE_LSTYLE.toString()));
			profileCategory.setDStyle(rs.getString(SASProfileCategoryConstants.PROFILE_DSTYLE.toString()));

			return profileCategory;
		} catch (SQLException e) {
			// Wraps the SQLException as the cause, so the caller only has to handle
			// HCMCoreException.
			HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @ProfileCategoryOperation.decode()", e);
			throw hcmCoreEx;
		} 
	}

	@Override
	protected String getTableName() {
		// Qualifies the raw name with the hcm schema, e.g. a raw name T becomes "hcm.T".
		return "hcm." + this.getRawTableName();
	}

}
