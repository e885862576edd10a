package com.ralnoro.solutions.hcm.core.profile.operations;

import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants.SASProfileCategoryAttrConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileCategoryAttr;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Operation class used to perform CRUD operations over profile category attributes information.
 */
public class ProfileCategoryAttrOperation extends SqlTableOperation<ProfileCategoryAttr> {

	/** Default constructor */
	public ProfileCategoryAttrOperation() {
		super(SASProfileCategoryAttrConstants.CATEGORY_ATTR_TABLE
				.toString());
	}

	/**
	 * Retrieves a list of profile category attributes that applies to a profile category ID.
	 * 
	 * @param profId - Profile type ID.
	 * @param categoryId - Profile category ID.
	 * @return - List of attributes
	 * @throws HCMCoreException
	 */
	public List<ProfileCategoryAttr> getCategoriesAttributes(String profId, String categoryId) throws HCMCoreException{
		Map<String, String> map = new HashMap<String, String>();
		// Filters on profile and category together; the empty group-by map means no grouping.
		map.put(SASProfileCategoryAttrConstants.PROFILE_CATEGORY_ATTR_PROFILE_ID.toString(), profId);
		map.put(SASProfileCategoryAttrConstants.CATEGORY_ID.toString(), categoryId);
		
		Map<String, String> ordersBy = new HashMap<String,String>();
		// The "+0" suffix orders by the column plus zero, so ids sort numerically rather than as
		// text, e.g. "10" after "9". The same string serves as both key and value in the order
		// map.
		ordersBy.put(SASProfileCategoryAttrConstants.CATEGORY_ATTR_ID.toString() + "+0", SASProfileCategoryAttrConstants.CATEGORY_ATTR_ID.toString() + "+0");
		Map<String, String> groupBy = new HashMap<String,String>();
		
		return queryUsing(map, groupBy, ordersBy);
	}
	
	/**
	 * Retrieves a list of profile category attributes which make up the category for the profile
	 * ID supplied.
	 * 
	 * @param profileId ID of the profile being retrieved.
	 * @param categoryId Category ID within the profile.
	 * @return A List of ProfileCategoryAttr that make up the profile.
	 * @throws HCMCoreException An exception in the query.
	 */
	public List<ProfileCategoryAttr> getProfileCategoryAttrList(String profileId, String categoryId) throws HCMCoreException {
        // Same filter and numeric ordering as getCategoriesAttributes.
        Map<String,String> where = new HashMap<String,String>(),
        				   grps  = new HashMap<String,String>(),
        				   ordrs = new HashMap<String,String>();
               
        where.put(SASProfileCategoryAttrConstants.PROFILE_CATEGORY_ATTR_PROFILE_ID.toString(), profileId);
        where.put(SASProfileCategoryAttrConstants.CATEGORY_ID.toString(), categoryId);
        ordrs.put(SASProfileCategoryAttrConstants.CATEGORY_ATTR_ID.toString() + "+0",
                  SASProfileCategoryAttrConstants.CATEGORY_ATTR_ID.toString() + "+0");

		return queryUsing(where,grps,ordrs);
	}
	
	/**
	 * Retrieves all of the attributes for a profile ID regardless of category.
	 * 
	 * @param profileId
	 * @throws HCMCoreException
	 */
	public List<ProfileCategoryAttr> getProfileCategoryAttrForProfile(String profileId) throws HCMCoreException {
        Map<String,String> where = new HashMap<String,String>(),
        				grps  = new HashMap<String,String>(),
        				ordrs = new HashMap<String,String>();
               
        where.put(SASProfileCategoryAttrConstants.PROFILE_CATEGORY_ATTR_PROFILE_ID.toString(), profileId);
        // Category is the first sort key and attribute id the second, but the order map is a
        // HashMap, so which key is applied first depends on how queryUsing reads the map.
        ordrs.put(SASProfileCategoryAttrConstants.CATEGORY_ID.toString() + "+0",
                  SASProfileCategoryAttrConstants.CATEGORY_ID.toString() + "+0");
        ordrs.put(SASProfileCategoryAttrConstants.CATEGORY_ATTR_ID.toString() + "+0",
                SASProfileCategoryAttrConstants.CATEGORY_ATTR_ID.toString() + "+0");

		return queryUsing(where,grps,ordrs);
	}
	
	/**
	 * Retrieves a single ProfileCategoryAttr instance based on profile id, category id and
	 * category attribute id
	 * 
	 * @param profId
	 * @param categoryId
	 * @param categoryAttrId
	 * @throws HCMCoreException
	 */
	public ProfileCategoryAttr getCategory(String profId, String categoryId, String categoryAttrId) throws HCMCoreException {

		Map<String, String> map = new HashMap<String, String>();
		map.put(SASProfileCategoryAttrConstants.PROFILE_CATEGORY_ATTR_PROFILE_ID.toString(), profId);
		map.put(SASProfileCategoryAttrConstants.CATEGORY_ID.toString(), categoryId);
		// All three key fields are given, so this matches at most one row by the key in
		// getKeyFields.
		map.put(SASProfileCategoryAttrConstants.CATEGORY_ATTR_ID.toString(), categoryAttrId);
		
		ProfileCategoryAttr profileCategoryAttr = getPersistentObjectFor(map);
		return profileCategoryAttr;
	}

	/**
	 * deletes all of the attributes for a single employee profile category
	 * 
	 * @param profileId
	 * @param categoryId
	 * @throws HCMCoreException
	 */
	public void deleteAll(String profileId, String categoryId) throws HCMCoreException {
        Map<String,String> where = new HashMap<String,String>();
        where.put(PersistenceConstants.SASProfileCategoryAttrConstants.PROFILE_CATEGORY_ATTR_PROFILE_ID.toString(), profileId);
        where.put(PersistenceConstants.SASProfileCategoryAttrConstants.CATEGORY_ID.toString(), categoryId);        
		deleteUsing(where);
		
	}
	
	/**
	 * deletes the attributes with the given value for a single employee profile category
	 * 
	 * @param selectedProfile
	 * @param categoryId
	 * @param attributeValue
	 * @throws HCMCoreException
	 */
	public void deleteProfileCategoryAttribute(String selectedProfile, String categoryId, String attributeValue) throws HCMCoreException {
        Map<String,String> where = new HashMap<String,String>();
        where.put(PersistenceConstants.SASProfileCategoryAttrConstants.PROFILE_CATEGORY_ATTR_PROFILE_ID.toString(), selectedProfile);
        where.put(PersistenceConstants.SASProfileCategoryAttrConstants.CATEGORY_ID.toString(), categoryId);        
        where.put(PersistenceConstants.SASProfileCategoryAttrConstants.PROFILE_CATEGORY_ATTR_VALUE.toString(), attributeValue);        
		deleteUsing(where);
		
	}

	/**
	 * deletes all of the attributes for a single employee profile
	 * 
	 * @param employeeProfile
	 * @throws HCMCoreException
	 */
	public void deleteEmployeeProfiles(String employeeProfile) throws HCMCoreException {
        // Filters on profile id alone, so every attribute row of the profile is deleted across all
        // categories.
        Map<String,String> where = new HashMap<String,String>();
        where.put(PersistenceConstants.SASProfileCategoryAttrConstants.PROFILE_CATEGORY_ATTR_PROFILE_ID.toString(), employeeProfile);
        
        deleteUsing(where);
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.hcm.core.operations.SqlTableOperation#getAttributes()
	 */
	@Override
	protected List<String> getAttributes() {
		// An empty list; which columns the base class reads or writes then depends on
		// getProperties and getKeyFields.
		return new ArrayList<String>();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.hcm.core.operations.SqlTableOperation#getKeyFields()
	 */
	@Override
	protected List<String> getKeyFields() {
		// The key is the triple of profile, category and attribute id; getCategory and updates
		// rely on this order and set.
		List<String> keyFields = new ArrayList<String>();
		keyFields.add(SASProfileCategoryAttrConstants.PROFILE_CATEGORY_ATTR_PROFILE_ID.toString());
		keyFields.add(SASProfileCategoryAttrConstants.CATEGORY_ID.toString());
		keyFields.add(SASProfileCategoryAttrConstants.CATEGORY_ATTR_ID.toString());
		return keyFields;
	}
	
	@Override
	protected Map<String, String> getProperties(ProfileCategoryAttr po) {
		ProfileCategoryAttr profileCategoryAttr = po;
		
		Map<String, String> props = new HashMap<String, String>();
		props.put(SASProfileCategoryAttrConstants.PROFILE_CATEGORY_ATTR_PROFILE_ID.toString(), profileCategoryAttr.getProfileId());
		props.put(SASProfileCategoryAttrConstants.CATEGORY_ID.toString(), profileCategoryAttr.getCategoryId());
		props.put(SASProfileCategoryAttrConstants.CATEGORY_ATTR_ID.toString(), profileCategoryAttr.getCategoryAttributeId());
		// Every column is put even when the getter returns null, so a null field is written as
		// null rather than skipped.
		props.put(SASProfileCategoryAttrConstants.PROFILE_CATEGORY_ATTR_VALUE.toString(), profileCategoryAttr.getAttributeValue());
		props.put(SASProfileCategoryAttrConstants.DATASOUCRE.toString(), profileCategoryAttr.getDataSource());
		props.put(SASProfileCategoryAttrConstants.LSTYLE.toString(), profileCategoryAttr.getLStyle());
		props.put(SASProfileCategoryAttrConstants.DSTYLE.toString(), profileCategoryAttr.getDStyle());
		return props;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.hcm.core.operations.SqlTableOperation#decode(java.sql.ResultSet)
	 */
	@Override
	protected ProfileCategoryAttr decode(ResultSet rs) throws HCMCoreException {
		ProfileCategoryAttr profileCategoryAttr = new ProfileCategoryAttr();
		try {
			profileCategoryAttr.setProfileId(rs.getString(SASProfileCategoryAttrConstants.PROFILE_CATEGORY_ATTR_PROFILE_ID.toString()));
			profileCategoryAttr.setCategoryId(rs.getString(SASProfileCategoryAttrConstants.CATEGORY_ID.toString()));
			profileCategoryAttr.setCategoryAttributeId(rs.getString(SASProfileCategoryAttrConstants.CATEGORY_ATTR_ID.toString()));
			profileCategoryAttr.setAttributeValue(rs.getString(SASProfileCategoryAttrConstants.PROFILE_CATEGORY_ATTR_VALUE.toString()));
			profileCategoryAttr.setDataSource(rs.getString(SASProfileCategoryAttrConstants.DATASOUCRE.toString()));
			profileCategoryAttr.setLStyle(rs.getString(SASProfileCategoryAttrConstants.LSTYLE.toString()));
			profileCategoryAttr.setDStyle(rs.getString(SASProfileCategoryAttrConstants.DSTYLE.toString()));
			return profileCategoryAttr;
		} catch (SQLException e) {
			// SQLException is wrapped so callers only handle HCMCoreException; the cause is kept.
			HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @ProfileCategoryAttrOperation.decode()", e);
			throw hcmCoreEx;
		} 
		
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.hcm.core.operations.SqlTableOperation#getTableName()
	 */
	@Override
	protected String getTableName() {
		// The table name is qualified with the "hcm" schema, so queries always run against that
		// schema.
		return "hcm." + this.getRawTableName();
	}

}
