/*
 * Reads, writes and deletes per-user settings rows through the generic table operations of
 * SqlTableOperation, where each row is keyed by user, module, document and property name. Each
 * lookup or delete builds a map from column names to the values to match and hands it to
 * queryUsing, getPersistentObjectFor or deleteUsing, and the more entries the map holds, the fewer
 * rows it reaches. getProperties and decode are the two directions of the row mapping: the first
 * turns a DTO into column/value pairs, the second builds a DTO from the current result-set row,
 * and both cover the same six columns.
 */
package com.ralnoro.solutions.hcm.core.common.operations;

import com.ralnoro.solutions.hcm.core.common.domain.UserModuleSettingDTO;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants.SASUserSettingsConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserModuleSettingOperations extends SqlTableOperation<UserModuleSettingDTO> {

	public UserModuleSettingOperations() {
		// The table name comes straight from the settings constant; this class has no getTableName
		// override, unlike WrkGrpHierarchyOperation, which adds a schema prefix.
		super(PersistenceConstants.SASUserSettingsConstants.HCM_USER_SETTINGS_TABLE.toString());
	}
	

	/**
	 * Filters on user and module only, so the list spans every document and property the user has
	 * in that module.
	 */
	public List<UserModuleSettingDTO> getUserSettingsForModule(String userId, String moduleType)
	throws HCMCoreException{
		
		Map<String, String> map = new HashMap<String, String>();
		map.put(SASUserSettingsConstants.HCM_USER_MODELETYPE.toString(), moduleType);
		map.put(SASUserSettingsConstants.HCM_USER_ID.toString(), userId);
		
		return this.queryUsing(map);
	}
	
	/**
	 * Filters on user alone, returning settings across all modules, documents and properties.
	 */
	public List<UserModuleSettingDTO> getAllUserSettings(String userId) throws HCMCoreException {
		Map<String, String> map = new HashMap<String, String>();
		map.put(SASUserSettingsConstants.HCM_USER_ID.toString(), userId);
		return queryUsing(map);
	}
	
	
	
	/**
	 * The filter holds the full key from getKeyFields (user, module, document, property), so it
	 * names one setting, and getPersistentObjectFor returns a single DTO instead of a list.
	 */
	public UserModuleSettingDTO getUserSetting(String userId,String docId,String moduleType,String property) throws HCMCoreException{
		Map<String, String> map = new HashMap<String, String>();
		map.put(SASUserSettingsConstants.HCM_USER_MODELETYPE.toString(), moduleType);
		map.put(SASUserSettingsConstants.HCM_USER_ID.toString(), userId);
		map.put(SASUserSettingsConstants.HCM_USER_PROPERTYNAME.toString(),property);
		map.put(SASUserSettingsConstants.DOC_ID.toString(),docId);
		UserModuleSettingDTO userSettingDTO = getPersistentObjectFor(map);
		return userSettingDTO;
	}
	
	

	@Override
	protected List<String> getAttributes() {
		// A fresh empty list on every call, so no attribute columns are declared for the settings
		// table.
		return new ArrayList<String>();
	}

	/*
	 * Deletes all settings of the user for the module, regardless of document or property.
	 */
	public void deleteComponent(UserModuleSettingDTO po)
			throws HCMCoreException {
		// The filter has only user and module, so every document and property of that module for
		// the user is removed.
		UserModuleSettingDTO umsDTO = po;
		Map<String, String> map = new HashMap<String, String>();
		map.put(SASUserSettingsConstants.HCM_USER_MODELETYPE.toString(),
				umsDTO.getModule());
		map.put(SASUserSettingsConstants.HCM_USER_ID.toString(), umsDTO
				.getUserID());
		deleteUsing(map);
	}

	@Override
	protected Map<String, String> getProperties(UserModuleSettingDTO po) {
		// The property value is stored in the HCM_USER_DEFAULTVALUE column. decode reads the same
		// six columns back, so adding a field to the row means changing both methods together.
		UserModuleSettingDTO userSettingDTO = po;
		Map<String, String> props = new HashMap<String, String>();
		props.put(SASUserSettingsConstants.HCM_USER_ID.toString(),
				userSettingDTO.getUserID());
		props.put(SASUserSettingsConstants.HCM_USER_MODELETYPE.toString(),
				userSettingDTO.getModule());
		props.put(SASUserSettingsConstants.HCM_USER_PROPERTYNAME.toString(),
				userSettingDTO.getPropertyName());
		props.put(SASUserSettingsConstants.HCM_USER_DEFAULTVALUE.toString(),
				userSettingDTO.getPropertyValue());
		props.put(
				SASUserSettingsConstants.HCM_USER_PROPERTY_DESCRIPTION
						.toString(), userSettingDTO.getDescription());
		props.put(SASUserSettingsConstants.DOC_ID.toString(),
				userSettingDTO.getDocId());
		return props;
	}

	@Override
	protected List<String> getKeyFields() {
		
		// The key is the four columns together, so two rows for the same user and module must
		// differ by document or by property name.
		List<String> keyFields = new ArrayList<String>();
		keyFields.add(SASUserSettingsConstants.HCM_USER_ID.toString());
		keyFields.add(SASUserSettingsConstants.HCM_USER_MODELETYPE.toString());
		keyFields.add(SASUserSettingsConstants.DOC_ID.toString());
		keyFields.add(SASUserSettingsConstants.HCM_USER_PROPERTYNAME.toString());
		return keyFields;
	}

	@Override
	protected UserModuleSettingDTO decode(ResultSet rs)
			throws HCMCoreException {
		// Reads the current row by column name, so the caller must have positioned the result set.
		// Any SQLException is rewrapped as HCMCoreException with the original kept as the cause.
		try {
			UserModuleSettingDTO userSettings = new UserModuleSettingDTO();
			userSettings.setPropertyValue(rs
					.getString(SASUserSettingsConstants.HCM_USER_DEFAULTVALUE
							.toString()));
			userSettings
					.setDescription(rs
							.getString(SASUserSettingsConstants.HCM_USER_PROPERTY_DESCRIPTION
									.toString()));
			userSettings.setModule(rs
					.getString(SASUserSettingsConstants.HCM_USER_MODELETYPE
							.toString()));
			userSettings
					.setPropertyName(rs
							.getString(SASUserSettingsConstants.HCM_USER_PROPERTYNAME
									.toString()));
			userSettings.setUserID(rs
					.getString(SASUserSettingsConstants.HCM_USER_ID.toString()));
			userSettings.setDocId(rs
					.getString(SASUserSettingsConstants.DOC_ID.toString()));
			return userSettings;
		} catch (SQLException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException(
					"SQLException @UserSettingOperations.decode()", e);
			throw hcmCoreEx;
		}
	}
	
	
	/**
	 * Uses the same four-column filter as getUserSetting, but through queryUsing, so the matches
	 * come back as a list rather than one DTO.
	 */
	public List<UserModuleSettingDTO> getUserSettingsForDocument(String userId,String docId,String property,String moduleType)
		throws HCMCoreException 
		{
		Map<String, String> map = new HashMap<String, String>();
		map.put(SASUserSettingsConstants.HCM_USER_ID.toString(), userId);
		map.put(SASUserSettingsConstants.DOC_ID.toString(),docId);
		map.put(SASUserSettingsConstants.HCM_USER_PROPERTYNAME.toString(),property);
		map.put(SASUserSettingsConstants.HCM_USER_MODELETYPE.toString(),moduleType);
			
		return this.queryUsing(map);
	}
	
	/**
	 * Unlike getUserSettingsForIsLastVisited, this adds a condition on the value column. With user
	 * U, module M and property P, only the U/M/P rows whose stored value is "1" come back, and
	 * rows with any other value are left out.
	 */
	public List<UserModuleSettingDTO> getLastVisitedProfile(String userId,String moduleType,String propertyName)
		throws HCMCoreException 
		{
		Map<String, String> map = new HashMap<String, String>();
		map.put(SASUserSettingsConstants.HCM_USER_MODELETYPE.toString(), moduleType);
		map.put(SASUserSettingsConstants.HCM_USER_ID.toString(), userId);
		map.put(SASUserSettingsConstants.HCM_USER_PROPERTYNAME.toString(),propertyName);
		// the last visited entry is the one whose value is flagged "1"
		map.put(SASUserSettingsConstants.HCM_USER_DEFAULTVALUE.toString(),"1");
			
		return this.queryUsing(map);
	}

	/**
	 * Deletes with the full four-column key, so only this document's entry for the property is
	 * removed. deleteProperty drops the document condition and reaches every document.
	 */
	public void deleteComponentsForProperty(UserModuleSettingDTO po)throws HCMCoreException
	{	
		UserModuleSettingDTO  userModuleSetting=po;
		Map<String, String> map = new HashMap<String, String>();
		map.put(SASUserSettingsConstants.HCM_USER_ID.toString(),userModuleSetting.getUserID());
		map.put(SASUserSettingsConstants.DOC_ID.toString(), userModuleSetting.getDocId());
		map.put(SASUserSettingsConstants.HCM_USER_MODELETYPE.toString(), userModuleSetting.getModule());
		map.put(SASUserSettingsConstants.HCM_USER_PROPERTYNAME.toString(), userModuleSetting.getPropertyName());
		deleteUsing(map);
	
	}
	
		/**
		 * Filters on document alone, so the document's settings are removed for every user, module
		 * and property.
		 */
		public void deleteComponentsForDocument(String docId)throws HCMCoreException
		{
			Map<String, String> map = new HashMap<String, String>();
			map.put(SASUserSettingsConstants.DOC_ID.toString(),docId);
			deleteUsing(map);
		
		}
		
		
		/**
		 * Same user, module and property filter as getLastVisitedProfile but without the value
		 * condition, so rows are returned whatever value they hold.
		 */
		public List<UserModuleSettingDTO> getUserSettingsForIsLastVisited(String userId,String moduleType,String propertyName)
		throws HCMCoreException 
		{
		Map<String, String> map = new HashMap<String, String>();
		map.put(SASUserSettingsConstants.HCM_USER_MODELETYPE.toString(), moduleType);
		map.put(SASUserSettingsConstants.HCM_USER_ID.toString(), userId);
		map.put(SASUserSettingsConstants.HCM_USER_PROPERTYNAME.toString(),propertyName);
			
		return this.queryUsing(map);
	}
	
		/**
		 * Leaves out DOC_ID, so the property is removed for the user and module across all
		 * documents.
		 */
		public void deleteProperty(UserModuleSettingDTO po)
		throws HCMCoreException
		{
			UserModuleSettingDTO userModuleSetting=po;
		Map<String, String> map = new HashMap<String, String>();
		map.put(SASUserSettingsConstants.HCM_USER_ID.toString(), userModuleSetting.getUserID());
		map.put(SASUserSettingsConstants.HCM_USER_MODELETYPE.toString(), userModuleSetting.getModule());
		map.put(SASUserSettingsConstants.HCM_USER_PROPERTYNAME.toString(), userModuleSetting.getPropertyName());
		deleteUsing(map);
		}
		
}
