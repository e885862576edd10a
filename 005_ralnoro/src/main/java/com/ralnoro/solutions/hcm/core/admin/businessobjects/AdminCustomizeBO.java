package com.ralnoro.solutions.hcm.core.admin.businessobjects;

import com.ralnoro.solutions.hcm.core.admin.beans.DefaultSearchColumns;
import com.ralnoro.solutions.hcm.core.admin.beans.EmployeeProfile;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaTable;
import com.ralnoro.solutions.hcm.core.admin.beans.SASGeoMapping;
import com.ralnoro.solutions.hcm.core.admin.operations.DefaultSearchColumnsOperation;
import com.ralnoro.solutions.hcm.core.admin.operations.EmployeeProfileOperation;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmAllTableOperation;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmMetaColumnOperation;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmMetaTableOperation;
import com.ralnoro.solutions.hcm.core.admin.operations.SASGeoMappingOperation;
import com.ralnoro.solutions.hcm.core.common.domain.DefaultProperty;
import com.ralnoro.solutions.hcm.core.common.domain.SASDocProperty;
import com.ralnoro.solutions.hcm.core.common.domain.SASTemplate;
import com.ralnoro.solutions.hcm.core.common.operations.DefaultPropertiesOperation;
import com.ralnoro.solutions.hcm.core.common.operations.SASDocPropertiesOperation;
import com.ralnoro.solutions.hcm.core.common.operations.SASTemplatesOperation;
import com.ralnoro.solutions.hcm.core.documents.XMLDocumentReader;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.domain.HierarchyMapping;
import com.ralnoro.solutions.hcm.core.orgchart.operations.HierarchyMappingOperation;
import com.ralnoro.solutions.hcm.core.profile.domain.Profile;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileCategory;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileCategoryAttr;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileHeaderAttr;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileSearchAttr;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileSummaryAttr;
import com.ralnoro.solutions.hcm.core.profile.helper.ProfileXMLToObjectConvertor;
import com.ralnoro.solutions.hcm.core.profile.operations.ProfileCategoryAttrOperation;
import com.ralnoro.solutions.hcm.core.profile.operations.ProfileCategoryOperation;
import com.ralnoro.solutions.hcm.core.profile.operations.ProfileHeaderAttrOperation;
import com.ralnoro.solutions.hcm.core.profile.operations.ProfileSearchAttrOperation;
import com.ralnoro.solutions.hcm.core.profile.operations.ProfileSummaryAttrOperation;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HCMAdminCoreNullDTOUtil;
import com.ralnoro.solutions.hcm.core.xactions.beans.HCMExternalAction;
import com.ralnoro.solutions.hcm.core.xactions.operations.HCMExternalActionOperation;
import com.ralnoro.solutions.hcm.core.xactions.operations.HCMExternalActionParameterOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdminCustomizeBO {

	/**
	 * This method retrieves the list of tables/views for the selected table/view.
	 * 
	 * @param tableName
	 *            The name of the table/view.
	 * @return The list of retrieved table bean objects.
	 * @throws HCMCoreException
	 */
	public List<HcmMetaTable> getTableIdForTable(String tableName) throws HCMCoreException {
		HcmMetaTableOperation metaTableOperation = new HcmMetaTableOperation();
		return metaTableOperation.getTableIdForTable(tableName);
	}

	/**
	 * This method retrieves the list of columns for the selected table.
	 * 
	 * @param tableId
	 *            The id of the table.
	 * @return The list of retrieved column bean objects.
	 * @throws HCMCoreException
	 */
	public List<HcmMetaColumn> getColumnsForTableId(String tableId) throws HCMCoreException {
		HcmMetaColumnOperation metaColumnOperation = new HcmMetaColumnOperation();
		return metaColumnOperation.getMetaColumnListForTable(tableId);
	}

	/**
	 * This method retrieves the list of columns for the selected table, in the order required for display in UI.
	 * 
	 * @param tableId
	 *            The id of the table.
	 * @return The list of retrieved column bean objects.
	 * @throws HCMCoreException
	 */
	public List<HcmMetaColumn> getOrderedColumnsForTableId(String tableId) throws HCMCoreException {
		HcmMetaColumnOperation metaColumnOperation = new HcmMetaColumnOperation();
		return metaColumnOperation.getOrderedMetaColumnListForTable(tableId);
	}

	/**
	 * This method retrieves the list of columns which can be included in the search.
	 * 
	 * @return The list of retrieved column bean objects.
	 * @throws HCMCoreException
	 */
	public List<DefaultSearchColumns> getSelectedColumns() throws HCMCoreException {
		DefaultSearchColumnsOperation defaultSearchColumnOperation = new DefaultSearchColumnsOperation();
		return defaultSearchColumnOperation.getDefaultSearchableColumnsList();
	}

	/**
	 * This method retrieves the data source with which the search can be used.
	 * 
	 * @return The data source value.
	 */
	public String getDefaultSearchDataStore() {
		// The value is read from the configuration property "search_dataSource" and may be null if
		// that property is unset.
		return ConfigurationUtility.getPropertyValue("search_dataSource");
	}

	/**
	 * This method saves the columns which are be included in the search.
	 * 
	 * @param tableName
	 *            The name of the table which stores the column.
	 * @param columnName
	 *            The name of the column to be used in search.
	 * @throws HCMCoreException
	 */
	public void saveSelectedSearchColumn(String tableName, String columnName) throws HCMCoreException {
		DefaultSearchColumns searchColumn = new DefaultSearchColumns();
		searchColumn.setTableName(tableName);
		searchColumn.setColumnName(columnName);
		// Marked as not yet stored so this column is saved as a new search column entry.
		searchColumn.setStoredInDb(false);
		DefaultSearchColumnsOperation defaultSearchColumnOperation = new DefaultSearchColumnsOperation();
		defaultSearchColumnOperation.store(searchColumn);
	}

	/**
	 * This method deletes all the columns specified to be used in the search.
	 * 
	 * @throws HCMCoreException
	 */
	public void deleteAllSelectedSearchColumns() throws HCMCoreException {
		DefaultSearchColumnsOperation columnsOperation = new DefaultSearchColumnsOperation();
		// An empty criteria map is passed, so no filter values are supplied to deleteAll.
		columnsOperation.deleteAll(new HashMap<>());
	}

	/**
	 * This method returns the list of employee profiles.
	 * 
	 * @return The list of employee profiles configured for the application.
	 * @throws HCMCoreException
	 */
	public List<EmployeeProfile> getEmployeeProfiles() throws HCMCoreException {
		EmployeeProfileOperation employeeProfileOperation = new EmployeeProfileOperation();
		return employeeProfileOperation.getEmployeeProfiles();
	}

	/**
	 * This method returns the default selected Employee profile details for the application.
	 * 
	 * @return The EmployeeProfile bean object of the default profile.
	 * @throws HCMCoreException
	 */
	public EmployeeProfile getDefaultSelectedEmployeeProfile() throws HCMCoreException {
		EmployeeProfileOperation employeeProfileOperation = new EmployeeProfileOperation();
		List<EmployeeProfile> employeeProfileList = employeeProfileOperation.getSelectedEmployeeProfile();
		// An empty result is padded with the null-object profile from HCMAdminCoreNullDTOUtil, so
		// get(0) below never throws and callers always get a non-null bean.
		if (employeeProfileList.size() == 0) {
			employeeProfileList.add(HCMAdminCoreNullDTOUtil.getNullEmployeeProfile());
		}
		return employeeProfileList.get(0);

	}

	/**
	 * This method returns all the tables and view names along with their corresponding table id.
	 * 
	 * @return
	 * @throws HCMCoreException
	 */
	public List<HcmMetaTable> getTableList() throws HCMCoreException {

		HcmMetaTableOperation metaTableOperation = new HcmMetaTableOperation();
		return metaTableOperation.getMetaTableList();
	}

	/**
	 * This method gets the employee profile details for the given employee profile.
	 * 
	 * @param profileId
	 *            The id of the profile for which the details are to be retrieved.
	 * @return The employee profile.
	 * @throws HCMCoreException
	 */
	public EmployeeProfile getProfileDetailsForProfileId(String profileId) throws HCMCoreException {
		EmployeeProfileOperation employeeProfileOperation = new EmployeeProfileOperation();
		return employeeProfileOperation.getEmployeeProfiles(profileId);
	}

	/**
	 * This method returns the list of columns that can be linked in the map.
	 * 
	 * @return
	 * @throws HCMCoreException
	 */
	public List<HcmMetaTable> getMapLevelColumns() throws HCMCoreException {
		HcmMetaTableOperation mapTables = new HcmMetaTableOperation();
		return mapTables.getMapLevelColumns();
	}

	/**
	 * Retrieves the list of columns for the map.
	 * 
	 * @param selectedTableName
	 *            The name of the table/view
	 * @param selectedColumn
	 *            The name of the column
	 * @param mapLevel
	 *            The where clause for the query
	 * @return
	 * @throws HCMCoreException
	 */
	public List<HcmMetaTable> getMapDefaultValuesList(String selectedTableName, String selectedColumn,
			String mapLevel) throws HCMCoreException {
		HcmAllTableOperation tableOperation = new HcmAllTableOperation();
		return tableOperation.getColumnLists(selectedTableName, selectedColumn, mapLevel);
	}

	/**
	 * This method retrieves the list of summary attributes defined for the selected employee profile.
	 * 
	 * @param profileName
	 *            The employee profile name whose summary is to be retrieved.
	 * @return The list of summary attributes.
	 * @throws HCMCoreException
	 */
	public List<ProfileSummaryAttr> getProfileSummaryList(String profileName) throws HCMCoreException {
		ProfileSummaryAttrOperation summaryAttrOperation = new ProfileSummaryAttrOperation();
		return summaryAttrOperation.getProfileSummaryList(profileName);
	}

	/**
	 * This method retrieves the list of header attributes defined for the selected employee profile.
	 * 
	 * @param profileName
	 *            The employee profile name whose header is to be retrieved.
	 * @return The list of header attributes.
	 * @throws HCMCoreException
	 */
	public List<ProfileHeaderAttr> getProfileHeaderList(String profileName) throws HCMCoreException {
		ProfileHeaderAttrOperation headerAttrOperation = new ProfileHeaderAttrOperation();
		return headerAttrOperation.getProfileHeaderList(profileName);
	}

	/**
	 * This method retrieves the list of search attributes defined for the selected employee profile.
	 * 
	 * @param profileName
	 *            The employee profile name whose search is to be retrieved.
	 * @return The list of search attributes.
	 * @throws HCMCoreException
	 */
	public List<ProfileSearchAttr> getProfileSearchList(String profileName) throws HCMCoreException {
		ProfileSearchAttrOperation attrOperation = new ProfileSearchAttrOperation();
		return attrOperation.getProfileSearchList(profileName);
	}

	/**
	 * This method retrieves the list of category attributes defined for the selected employee profile and category.
	 * 
	 * @param selectedProfile
	 *            The employee profile name whose category attributes are to be retrieved.
	 * @param category
	 *            The category for which attributes are to br retrieved.
	 * @return The list of category attributes.
	 * @throws HCMCoreException
	 */
	public List<ProfileCategoryAttr> getProfileCategoryAttrList(String selectedProfile, String category)
			throws HCMCoreException {
		ProfileCategoryAttrOperation profileCategoryAttrOperation = new ProfileCategoryAttrOperation();
		return profileCategoryAttrOperation.getProfileCategoryAttrList(selectedProfile, category);
	}

	/**
	 * This method returns the data source from where the employee profile details are taken.
	 * 
	 * @param selectedProfile
	 *            The profile through which the details are gathered.
	 * @return The datasource value.
	 * @throws HCMCoreException
	 */
	public String getDataSourceForEmployeeProfile(String selectedProfile) throws HCMCoreException {
		EmployeeProfileOperation employeeProfileOperation = new EmployeeProfileOperation();
		EmployeeProfile profile = employeeProfileOperation.getEmployeeProfiles(selectedProfile);
		// The looked-up profile is dereferenced directly, so an unknown profile id ends in a
		// NullPointerException.
		return profile.getDataSource();
	}

	/**
	 * This method returns the list of categories defined for the employee profile.
	 * 
	 * @param selectedProfile
	 *            The employee profile to be used to retrieve the categories.
	 * @return The list of categories availables in database defined for the employee profile.
	 * @throws HCMCoreException
	 */
	public List<ProfileCategory> getCategoriesListForProfile(String selectedProfile) throws HCMCoreException {
		ProfileCategoryOperation profileCategoryOperation = new ProfileCategoryOperation();
		return profileCategoryOperation.getCategories(selectedProfile);
	}

	/**
	 * This method saves the summary attribute of employee profile in metadata.
	 * 
	 * @param selectedProfile
	 *            The profile for which details are to be saved.
	 * @param selectedColumn
	 *            The column selected for the attribute
	 * @param datasource
	 *            The datasourcc
	 * @param i
	 *            The indec for which summary is to be saved.
	 * @param lStyle
	 *            The left style of the summary attribute.
	 * @param dStyle
	 *            The right style of the summary attribute.
	 * @throws HCMCoreException
	 */
	public void saveEmployeeProfileSummary(String selectedProfile, String selectedColumn, String datasource,
			String lStyle, String dStyle, int i) throws HCMCoreException {
		ProfileSummaryAttr summaryAttr = new ProfileSummaryAttr();

		summaryAttr.setProfileId(selectedProfile);
		summaryAttr.setAttributeValue(selectedColumn);
		summaryAttr.setAttributeTable(datasource);
		// The int index is stored as its decimal string, e.g. 2 becomes "2".
		summaryAttr.setSummaryAttributeId(i + "");
		summaryAttr.setLStyle(lStyle);
		summaryAttr.setDStyle(dStyle);
		summaryAttr.setStoredInDb(false);

		ProfileSummaryAttrOperation summaryAttrOperation = new ProfileSummaryAttrOperation();
		summaryAttrOperation.store(summaryAttr);

	}

	/**
	 * This method saves the header attribute of employee profile in metadata.
	 * 
	 * @param selectedProfile
	 *            The profile for which details are to be saved.
	 * @param swapContextVar
	 *            The value to be displayed.
	 * @param datasource
	 *            The datasourcc
	 * @param i
	 *            The indec for which header is to be saved.
	 * @param lStyle
	 *            The left style of the summary attribute.
	 * @param dStyle
	 *            The right style of the summary attribute.
	 * @throws HCMCoreException
	 */
	public void saveEmployeeProfileHeader(String selectedProfile, String swapContextVar, String datasource,
			String lStyle, String dStyle, int i) throws HCMCoreException {
		ProfileHeaderAttr headerAttr = new ProfileHeaderAttr();

		headerAttr.setProfileId(selectedProfile);
		headerAttr.setAttributeValue(swapContextVar);
		headerAttr.setDatasource(datasource);
		// The header index is stored as its decimal string, the same way as for summary rows.
		headerAttr.setHeaderAttrId(i + "");
		headerAttr.setLStyle(lStyle);
		headerAttr.setDStyle(dStyle);
		headerAttr.setStoredInDb(false);

		ProfileHeaderAttrOperation headerAttrOperation = new ProfileHeaderAttrOperation();
		headerAttrOperation.store(headerAttr);
	}

	/**
	 * This method saves the search attribute of employee profile in metadata.
	 * 
	 * @param selectedProfile
	 *            The profile for which details are to be saved.
	 * @param swapContextVar
	 *            The value to be displayed.
	 * @param lStyle
	 *            The left style of the summary attribute.
	 * @param dStyle
	 *            The right style of the summary attribute.
	 * @param i
	 *            The indec for which header is to be saved.
	 * @throws HCMCoreException 
	 */
	public void saveEmployeeProfileSearch(String selectedProfile, String swapContextVar, String lStyle, String dStyle,
			int i) throws HCMCoreException {
		ProfileSearchAttr searchAttr = new ProfileSearchAttr();

		searchAttr.setProfileId(selectedProfile);
		searchAttr.setAttributeValue(swapContextVar);
		// The search index is stored as its decimal string, the same way as for summary rows.
		searchAttr.setSearchAttrId(i + "");
		searchAttr.setLStyle(lStyle);
		searchAttr.setDStyle(dStyle);
		searchAttr.setStoredInDb(false);

		ProfileSearchAttrOperation searchAttrOperation = new ProfileSearchAttrOperation();
		searchAttrOperation.store(searchAttr);
		
	}

	/**
	 * This method saves the Category attribute of employee profile in metadata.
	 * 
	 * @param selectedProfile
	 *            The profile for which details are to be saved.
	 * @param categoryId
	 *            The category id which is being configured.
	 * @param localValue
	 *            The value to be displayed.
	 * @param datasource
	 *            The datasourcc
	 * @param lStyle
	 *            The left style of the category attribute.
	 * @param dStyle
	 *            The right style of the category attribute.
	 * @param i
	 *            The indec for which header is to be saved.
	 * @throws HCMCoreException 
	 */
	public void saveEmployeeProfileCategoryAttr(String selectedProfile, String categoryId, String localValue,
			String datasource, String lStyle, String dStyle, int i) throws HCMCoreException {
		ProfileCategoryAttr categoryAttr = new ProfileCategoryAttr();

		categoryAttr.setProfileId(selectedProfile);
		categoryAttr.setCategoryId(categoryId);
		categoryAttr.setAttributeValue(localValue);
		categoryAttr.setDataSource(datasource);
		// The category attribute index is stored as its decimal string, the same way as for
		// summary rows.
		categoryAttr.setCategoryAttributeId(i + "");
		categoryAttr.setLStyle(lStyle);
		categoryAttr.setDStyle(dStyle);
		categoryAttr.setStoredInDb(false);

		ProfileCategoryAttrOperation categoryAttrOperation = new ProfileCategoryAttrOperation();
		categoryAttrOperation.store(categoryAttr);
		
	}

	/**
	 * This method saves the configuration details for organisation analysis in metadata.
	 * 
	 * @param pDefaultProperties
	 *            The property to be saved.
	 * @throws HCMCoreException 
	 */
	public void saveOraganizationAnalysisAttribute(DefaultProperty pDefaultProperties) throws HCMCoreException {
		
			DefaultPropertiesOperation lDefaultPropertiesOperation = new DefaultPropertiesOperation();
			lDefaultPropertiesOperation.store(pDefaultProperties);
		
	}

	/**
	 * This method delete all the summary attribute for a particular employee profile in metadata.
	 * 
	 * @param selectedProfile
	 *            The profile for which details are to be deleted.
	 * @throws HCMCoreException 
	 */
	public void deleteAllEmployeeProfileSummary(String selectedProfile) throws HCMCoreException{
		ProfileSummaryAttrOperation summaryAttrOperation = new ProfileSummaryAttrOperation();
		summaryAttrOperation.deleteAll(selectedProfile);
		
	}

	/**
	 * This method delete all the header attribute for a particular employee profile in metadata.
	 * 
	 * @param selectedProfile
	 *            The profile for which details are to be deleted.
	 * @throws HCMCoreException 
	 */
	public void deleteAllEmployeeProfileHeader(String selectedProfile) throws HCMCoreException {
		ProfileHeaderAttrOperation headerAttrOperation = new ProfileHeaderAttrOperation();
		headerAttrOperation.deleteAll(selectedProfile);
		
	}

	/**
	 * This method delete all the search attribute for a particular employee profile in metadata.
	 * 
	 * @param selectedProfile
	 *            The profile for which details are to be deleted.
	 * @throws HCMCoreException 
	 */
	public void deleteAllEmployeeProfileSearch(String selectedProfile) throws HCMCoreException {
		ProfileSearchAttrOperation searchAttrOperation = new ProfileSearchAttrOperation();
		searchAttrOperation.deleteAll(selectedProfile);
	}

	/**
	 * This method delete all the category attribute for a particular employee profile in metadata.
	 * 
	 * @param selectedProfile
	 *            The profile for which details are to be deleted.
	 * @throws HCMCoreException 
	 */
	public void deleteAllEmployeeProfileCategoryAttr(String selectedProfile, String selectedCategory) throws HCMCoreException {
		ProfileCategoryAttrOperation catAttrOperation = new ProfileCategoryAttrOperation();
		catAttrOperation.deleteAll(selectedProfile, selectedCategory);
		
	}

	/**
	 * This method the default properties for organization analysis in metadata.
	 * 
	 * @param pModuleType
	 *            The module type for which properties are fetched.
	 * @param pDataType
	 *            The data type
	 * @throws HCMCoreException 
	 */
	public DefaultProperty getDefaultPropertiesFor(String pModuleType, int pDataType, String pSearchTypeAttributeName)
			throws HCMCoreException {
		DefaultPropertiesOperation lDefaultPropertiesOperation = new DefaultPropertiesOperation();
		return lDefaultPropertiesOperation.getProperty(pModuleType, pDataType, pSearchTypeAttributeName);
		
	}

	/**
	 * This method saves the employee profile details in metadata.
	 * 
	 * @param pProfileName
	 *            The profile name for which details are to be saved.
	 * @param pProfileDescription
	 *            The profile description
	 * @param pDefaultTemplateName
	 * @param pDatasourcevalue
	 * @param pKeyAttrNamevalue
	 * @param pLinkAttributeValue
	 * @param pDefaultHierarchyValue
	 * @param isHidden
	 * @param isHiddenForDept
	 * @param lStyle
	 * @param dStyle
	 * @throws HCMCoreException 
	 */
	public void saveEmployeeProfile(String pProfileName, String pProfileDescription, String pDefaultTemplateName,
			String pDatasourcevalue, String pKeyAttrNamevalue, String pLinkAttributeValue,
			String pDefaultHierarchyValue, int isHidden, int isHiddenForDept, String lStyle, String dStyle) throws HCMCoreException{
		EmployeeProfile employeeProfile = new EmployeeProfile();
		// The profile name is used as both the profile id and the display name.
		employeeProfile.setProfileId(pProfileName);
		employeeProfile.setProfileName(pProfileName);
		employeeProfile.setDescription(pProfileDescription);
		employeeProfile.setDataSource(pDatasourcevalue);
		employeeProfile.setKeyAttr(pKeyAttrNamevalue);
		employeeProfile.setLinkAttr(pLinkAttributeValue);
		// New profiles are never created as the default. The default is set only through
		// saveEmployeeProfile(String, List).
		employeeProfile.setIsDefault(0);
		employeeProfile.setHideEmployeeNodes(isHidden);
		employeeProfile.setHideDepartmentNodes(isHiddenForDept);
		employeeProfile.setDetailTemplateId(pDefaultTemplateName);
		employeeProfile.setDefaultHierarchy(pDefaultHierarchyValue);
		employeeProfile.setLStyle(lStyle);
		employeeProfile.setDStyle(dStyle);
		// The bean is marked as not yet stored, as in every save method here that builds a new
		// bean. The update paths below set the flag to true.
		employeeProfile.setStoredInDb(false);

		EmployeeProfileOperation empProfile = new EmployeeProfileOperation();
		empProfile.store(employeeProfile);

		// When the key and link attributes are the same column, only one summary row (index 1) is
		// written so the column is not listed twice; otherwise the key attribute gets index 1 and
		// the link attribute index 2.
		if (pKeyAttrNamevalue.equals(pLinkAttributeValue)) {
			this.saveEmployeeProfileSummary(pProfileName, pKeyAttrNamevalue, pDatasourcevalue, lStyle, dStyle, 1);
		} else {
			this.saveEmployeeProfileSummary(pProfileName, pKeyAttrNamevalue, pDatasourcevalue, lStyle, dStyle, 1);
			this.saveEmployeeProfileSummary(pProfileName, pLinkAttributeValue, pDatasourcevalue, lStyle, dStyle, 2);
		}

		// An unset or blank DefaultFixedCategoryName falls back to "General", so every new profile
		// always gets a fixed category with a non-empty label.
		String pFixedCategoryNamevalue = ConfigurationUtility.getPropertyValue("DefaultFixedCategoryName");
		if (pFixedCategoryNamevalue == null || "".equals(pFixedCategoryNamevalue.trim()))
			pFixedCategoryNamevalue = "General";
		String pFixedCategoryTypevalue = "1";

		// The fixed category is always stored with category id 1 and category type "1", using the
		// profile's data source and styles.
		this.saveFixedCategories(pProfileName, 1, pFixedCategoryNamevalue, pDatasourcevalue, lStyle, dStyle,
				pFixedCategoryTypevalue);
	}

	/**
	 * This method saves the employee profile details in metadata.
	 * 
	 * @param pProfileName
	 *            The selected profile which is to be made default.
	 * @param pProfileDescritionList
	 *            A list of all descriptions updated in the UI before saving the default.
	 * @throws HCMCoreException 
	 */
	public void saveEmployeeProfile(String pProfileName, List<String> pProfileDescritionList) throws HCMCoreException {
		EmployeeProfileOperation employeeProfileOperation = new EmployeeProfileOperation();
		List<EmployeeProfile> employeeProfileList = employeeProfileOperation.getEmployeeProfiles();
		int count = employeeProfileList.size();

		//This is done with the assumption that descritionList and employeeProfileList will be in same order.
		for (int i = 0; i < count; i++) {
			EmployeeProfile profile = employeeProfileList.get(i);

			// The profile whose id equals pProfileName becomes the default and every other profile
			// is cleared. If no id matches, all profiles end up with isDefault 0.
			if (profile.getProfileId().equals(pProfileName))
				profile.setIsDefault(1);
			else
				profile.setIsDefault(0);

			profile.setDescription(pProfileDescritionList.get(i));
			profile.setStoredInDb(true); // As this value only updates the values

			employeeProfileOperation.store(profile);
		}

	}

	/**
	 * This method returns the selected employee profile in metadata.
	 * 
	 * @param pEmployeeProfile
	 *            The id of the profile to be retrieved.
	 * @return The EmployeeProfile bean object.
	 * @throws HCMCoreException 
	 */
	public EmployeeProfile getEmployeeProfile(String pEmployeeProfile) throws HCMCoreException {
		EmployeeProfileOperation employeeProfileOperation = new EmployeeProfileOperation();
		return employeeProfileOperation.getEmployeeProfiles(pEmployeeProfile);
	}

	/**
	 * This method saves the selected employee profile in metadata.
	 * 
	 * @param pEmployeeProfile
	 *            The profile details which to be saved.
	 * @throws HCMCoreException 
	 */
	public void insertEmployeeProfile(EmployeeProfile pEmployeeProfile) throws HCMCoreException {
			EmployeeProfileOperation employeeProfileOperation = new EmployeeProfileOperation();
			employeeProfileOperation.store(pEmployeeProfile);
			
	}

	/**
	 * This method deletes the selected employee profile in metadata.
	 * 
	 * @param pEmployeeProfile The profile details which to be deleted.
	 * @throws HCMCoreException 
	 */
	public void deleteEmployeeProfile(String pEmployeeProfile) throws HCMCoreException {
		
			EmployeeProfileOperation employeeProfileOperation = new EmployeeProfileOperation();
			EmployeeProfile employeeProfile = employeeProfileOperation.getEmployeeProfiles(pEmployeeProfile);
			
			// Delete the profile as long as it is not the default
			if ((employeeProfile != null) && (employeeProfile.getIsDefault() != 1)) {
				// The profile row is deleted first, then its categories, category attributes,
				// header, search and summary attributes, and finally its external actions.
				employeeProfileOperation.delete(employeeProfile);
				(new ProfileCategoryOperation()).deleteEmployeeProfiles(pEmployeeProfile);
				(new ProfileCategoryAttrOperation()).deleteEmployeeProfiles(pEmployeeProfile);
				(new ProfileHeaderAttrOperation()).deleteAll(pEmployeeProfile);
				(new ProfileSearchAttrOperation()).deleteAll(pEmployeeProfile);
				(new ProfileSummaryAttrOperation()).deleteAll(pEmployeeProfile);

				HCMExternalActionOperation externalActionOperation = new HCMExternalActionOperation();
				List<HCMExternalAction> externalActions = externalActionOperation.getActions(pEmployeeProfile, "1");
				// The parameters of each external action are deleted by action id before the
				// actions themselves. A null action list skips both steps.
				if (externalActions != null) {
					HCMExternalActionParameterOperation actionParamOperation = new HCMExternalActionParameterOperation();
					for (HCMExternalAction action : externalActions) {
						// Action ids are turned into strings by appending an empty string, e.g. 7
						// becomes "7".
						actionParamOperation.deleteById(action.getActionId()+"");
					}
					externalActionOperation.deleteActions(pEmployeeProfile, "1");
				}

			}
		
	}

	public List<HcmMetaColumn> getColumnsList(String selectedTable) throws HCMCoreException {

		List<HcmMetaTable> tableId = getTableIdForTable(selectedTable);
		// Only the first matching table is used. If the name matches no table, get(0) throws
		// IndexOutOfBoundsException.
		String tableIdValue = tableId.get(0).getId()+"";
		HcmMetaColumnOperation columnOperation = new HcmMetaColumnOperation();
		return columnOperation.getMetaColumnListForTable(tableIdValue);

	}

	public void saveGeoMappings(int mapIdIdx, String levelName, String mapName, String mapLevelName,
			String levelValue, String linkField) throws HCMCoreException {

		SASGeoMapping mapping = new SASGeoMapping();
		mapping.setLevelNo(mapIdIdx);
		mapping.setLevelName(levelName);
		mapping.setMapName(mapName);
		mapping.setMapLevelName(mapLevelName);
		mapping.setMapDefaultValue(levelValue);
		mapping.setLinkField(linkField);

		SASGeoMappingOperation mappingOperation = new SASGeoMappingOperation();
		mappingOperation.store(mapping);
		
	}

	public List<SASGeoMapping> getSASGeoMappingList() throws HCMCoreException {

		SASGeoMappingOperation mappingOperation = new SASGeoMappingOperation();
		return mappingOperation.getSASGeoMappingList();
	}

	public void deleteAllGeoMappings() throws HCMCoreException {

		SASGeoMappingOperation mappingOperation = new SASGeoMappingOperation();
		mappingOperation.deleteAll();
	}

	public List<HcmMetaTable> getAllMasterTableList() throws HCMCoreException {

		HcmMetaTableOperation metaTableOperation = new HcmMetaTableOperation();
		return metaTableOperation.getHcmMasterTables();
	}

	public void deleteAllProfileCategory(String selectedProfile) throws HCMCoreException {

		ProfileCategoryOperation profileCategoryOperation = new ProfileCategoryOperation();
		profileCategoryOperation.deleteAll(selectedProfile);
	}

	public void saveFixedCategories(String profileId, int categoryId, String categoryName, String dataSource,
			String LStyle, String DStyle, String categoryType) throws HCMCoreException {

		ProfileCategory category = new ProfileCategory();
		category.setProfileId(profileId);
		// The numeric category id is stored as a string, e.g. 1 becomes "1".
		category.setCategoryId(categoryId + "");
		category.setCategoryLabel(categoryName);
		category.setDataSource(dataSource);
		category.setCategoryType(categoryType);
		category.setLStyle(LStyle);
		category.setDStyle(DStyle);
		ProfileCategoryOperation profileCategoryOperation = new ProfileCategoryOperation();
		profileCategoryOperation.store(category);

	}

	public String getDataSourceForCategory(String selectedProfile, String id) throws HCMCoreException {

		ProfileCategoryOperation profileCategoryOperation = new ProfileCategoryOperation();
		// The category lookup result is dereferenced directly, so an unknown profile/category pair
		// ends in a NullPointerException.
		return profileCategoryOperation.getCategory(selectedProfile, id).getDataSource();
	}

	public void deleteProfileCategoryAttr(String selectedProfile, String categoryId, String attr)
			throws HCMCoreException {

		ProfileCategoryAttrOperation categoryAttrOperation = new ProfileCategoryAttrOperation();
		categoryAttrOperation.deleteProfileCategoryAttribute(selectedProfile, categoryId, attr);
	}

	public void saveEmployeeProfileInXMLDB(String pGuId, Profile pEmployeeProfile, String sysId) throws HCMCoreException {
		// The profile's name and description are passed alongside the whole object, together with
		// a new ProfileXMLToObjectConvertor for the conversion.
		XMLDocumentReader<Profile> xmlDocumentReader = new XMLDocumentReader<Profile>();
		xmlDocumentReader.saveNewUserObject(pGuId, pEmployeeProfile.getName(), pEmployeeProfile.getDescription(),
				new ProfileXMLToObjectConvertor(), sysId, pEmployeeProfile);
	}

	/**
	 * This method retrieves template list of a particular type.
	 * 
	 * @param templateType The type of the template.
	 * @return The list of bean objects.
	 * @throws HCMCoreException
	 */
	public List<SASTemplate> getTemplateListOfType(String templateType) throws HCMCoreException {
		SASTemplatesOperation sasTemplateOperation = new SASTemplatesOperation();
		return sasTemplateOperation.getTemplateListOfType(templateType);
	}

	/**
	 * This method deletes all the templates.
	 * 
	 * @throws HCMCoreException
	 */
	public void deleteAllTemplates() throws HCMCoreException {
		SASTemplatesOperation sasTemplateOperation = new SASTemplatesOperation();
		sasTemplateOperation.deleteAll();
	}

	/**
	 * This method retrieves the template value which matches the template id.
	 * 
	 * @param templateID The value to be matched to
	 * @return
	 * @throws HCMCoreException
	 */
	public SASTemplate getSASTemplate(String templateID) throws HCMCoreException {
		SASTemplatesOperation sasTemplateOperation = new SASTemplatesOperation();
		return sasTemplateOperation.getSASTemplate(templateID);
	}

	/**
	 * This method retrieves list of hierarchy mapping bean object for the corresponding table.
	 * 
	 * @param selectedTable 
	 * @return The list of the bean objects.
	 * @throws HCMCoreException
	 */
	public List<HierarchyMapping> getHierarchyMappingsForTable(String selectedTable) throws HCMCoreException {
		HierarchyMappingOperation hierarchyMappingOperation = new HierarchyMappingOperation();
		return hierarchyMappingOperation.getUniqueHierarchyCodesForInfoTable(selectedTable);
	}

	/**
	 * This method saves the edited value of employee profile.
	 * 
	 * @param profileName The selected profile which is to be edited.
	 * @param selectedTemplate The selected template.
	 * @param selectedTable The selected table.
	 * @param summaryAttrLeft The key attribute
	 * @param headerColumnLeft The link attribute
	 * @param defaultHierarchy The default hierarchy
	 * @param chkbox1 First check box value
	 * @param chkbox2 Second check box value
	 * @throws HCMCoreException
	 */
	public void saveEditedEmployeeProfile(String profileName, String selectedTemplate, String selectedTable,
			String summaryAttrLeft, String headerColumnLeft, String defaultHierarchy, int chkbox1, int chkbox2)
			throws HCMCoreException {
		EmployeeProfileOperation employeeProfilesOperation = new EmployeeProfileOperation();

		// The result is used without a null check, so an unknown profile name ends in a
		// NullPointerException before anything is stored.
		EmployeeProfile profile = employeeProfilesOperation.getEmployeeProfiles(profileName);

		profile.setDataSource(selectedTable);
		profile.setDetailTemplateId(selectedTemplate);
		profile.setKeyAttr(summaryAttrLeft);
		profile.setLinkAttr(headerColumnLeft);
		profile.setDefaultHierarchy(defaultHierarchy);
		profile.setHideEmployeeNodes(chkbox1);
		profile.setHideDepartmentNodes(chkbox2);
		// The flag is set to true because the profile was just loaded, so this store writes
		// changes to an existing record.
		profile.setStoredInDb(true);

		employeeProfilesOperation.store(profile);

	}

	/**
	 * This method retrieves the list of searchable columns for the selected table.
	 * 
	 * @param profileId The id of the selected table.
	 * @return The list of retrieved column bean objects.
	 * @throws HCMCoreException
	 */
	public static List<HcmMetaColumn> getSearchableColumnsForTableId(String profileId) throws HCMCoreException {
		// Static, so it needs no instance. The value passed in is handed on as the table id for
		// the searchable-column lookup.
		HcmMetaColumnOperation metaColumnOperation = new HcmMetaColumnOperation();
		return metaColumnOperation.getSearchableMetaColumnListforTable(profileId);
	}

	/**
	 * This method deletes the template.
	 * 
	 * @param fileName The name of the file to be deleted.
	 * @param stage The type of the template.
	 * @param templateName The id of the template.
	 * @throws HCMCoreException
	 */
	public void deleteTemplate(String fileName, String stage, String templateName) throws HCMCoreException {
		SASTemplatesOperation sasTemplatesOperation = new SASTemplatesOperation();
		sasTemplatesOperation.deleteTemplate(fileName, stage, templateName);
	}

	public String getCategoryNameFromCategoryId(String categoryId, String selectedProfile) throws HCMCoreException {

		ProfileCategoryOperation profileCategoryOperation = new ProfileCategoryOperation();
		ProfileCategory category = profileCategoryOperation.getCategory(selectedProfile, categoryId);

		// As above, an unknown category id for this profile ends in a NullPointerException.
		return category.getCategoryLabel();

	}

	/**
	 * This method adds new template.
	 * 
	 * @param templateName The name of the new template.
	 * @param description Description of the template.
	 * @param templateFile The name of the template file.
	 * @param templateType The type of the template.
	 * @throws HCMCoreException
	 */
	public void addNewTemplate(String templateName, String description, String templateFile, String templateType)
			throws HCMCoreException {
		SASTemplate sasTemplate = new SASTemplate();

		sasTemplate.setTemplateName(templateName);
		sasTemplate.setTemplateDescription(description);
		// New templates are always added as non-default.
		sasTemplate.setIsDefault(0);
		sasTemplate.setFileName(templateFile);
		sasTemplate.setTemplateType(templateType);
		sasTemplate.setStoredInDb(false);
		SASTemplatesOperation sasTemplatesOperation = new SASTemplatesOperation();
		sasTemplatesOperation.store(sasTemplate);

	}

	public void deleteHCMContent(String conType, String conName, String docId) throws HCMCoreException {
		SASDocPropertiesOperation sasDocPropertiesOperation = new SASDocPropertiesOperation();
		// Content types are matched exactly and case-sensitively. An unrecognised type deletes
		// nothing, and a null conType throws a NullPointerException.
		if (conType.equals("EmployeeProfile")) {

			// The document property is deleted even when deleteEmployeeProfile skipped the profile
			// because it is the default one.
			deleteEmployeeProfile(conName);

			SASDocProperty sasDocProperty = sasDocPropertiesOperation.getContentDocument(docId);
			sasDocPropertiesOperation.delete(sasDocProperty);

		} else if (conType.equals("OrganizationAnalysis")) {

			SASDocProperty sasDocProperty = sasDocPropertiesOperation.getContentDocument(docId);
			sasDocPropertiesOperation.delete(sasDocProperty);

		} else if (conType.equals("GeographicAnalysis")) {

			SASDocProperty sasDocProperty = sasDocPropertiesOperation.getContentDocument(docId);
			sasDocPropertiesOperation.delete(sasDocProperty);

		}

	}

	/**
	 * This method deletes all the search, summary and header attributes of an employee profile when its data source is changed.
	 * 
	 * @param profileName The selected employee profile.
	 * @throws HCMCoreException
	 */
	public void deleteProfileAttributeForModifiedDataSource(String profileName) throws HCMCoreException {

		// Category and category-attribute rows are kept here. Only header, search and summary
		// attributes are removed when the data source changes.
		ProfileHeaderAttrOperation profileHeaderAttrOperation = new ProfileHeaderAttrOperation();
		profileHeaderAttrOperation.deleteAll(profileName);

		ProfileSearchAttrOperation searchAttrOperation = new ProfileSearchAttrOperation();
		searchAttrOperation.deleteAll(profileName);

		ProfileSummaryAttrOperation summaryAttrOperation = new ProfileSummaryAttrOperation();
		summaryAttrOperation.deleteAll(profileName);
		
	}

	/**
	 * Method to fetch the default template type.
	 * @param templateType A string indicating the type of template.
	 * @return The list of default templates.
	 * @throws HCMCoreException HCM core exception
	 */
	public List<SASTemplate> getDefaultTemplate(String templateType) throws HCMCoreException {
		SASTemplatesOperation sasTemplatesOperation = new SASTemplatesOperation();
		return sasTemplatesOperation.defaultTemplateOfType(templateType);

	}

	/**
	 * This method updates the key and link attributes.
	 * @param profileName
	 * @param keyAttributeName
	 * @param linkAttributeName
	 * @param tableName
	 * @throws HCMCoreException
	 */
	public void updateKeyAndLinkAttributes(String profileName, String keyAttributeName, String linkAttributeName,
			String tableName) throws HCMCoreException {

		// Each missing key or link attribute is appended after the existing summary rows, and its
		// index is the current row count plus one. For example, with 3 existing rows and neither
		// attribute present, the key attribute gets index 4 and the link attribute index 5.
		List<ProfileSummaryAttr> summaryAttrList = this.getProfileSummaryList(profileName);
		List<String> attributeList = new ArrayList<String>();

		for (ProfileSummaryAttr summaryAttr : summaryAttrList) {
			attributeList.add(summaryAttr.getAttributeValue());
		}

		// Summary rows added here always get empty left and right styles.
		String lStyle = "";
		String dStyle = "";
		int currentCount = summaryAttrList.size();

		// When key and link are the same column, it is added at most once. An attribute that is
		// already in the summary list is never added again.
		if (keyAttributeName.equals(linkAttributeName)) {
			if (!attributeList.contains(keyAttributeName)) {
				currentCount++;
				this.saveEmployeeProfileSummary(profileName, keyAttributeName, tableName, lStyle, dStyle, currentCount);
			}

		} else {
			if (!attributeList.contains(keyAttributeName)) {
				currentCount++;
				this.saveEmployeeProfileSummary(profileName, keyAttributeName, tableName, lStyle, dStyle, currentCount);
			}

			if (!attributeList.contains(linkAttributeName)) {
				currentCount++;
				this.saveEmployeeProfileSummary(profileName, linkAttributeName, tableName, lStyle, dStyle, currentCount);
			}

		}
	}

	public List<ProfileCategoryAttr> getProfileCategoryAttributeList(String profile) throws HCMCoreException {
		ProfileCategoryAttrOperation profileCategoryAttrOperation = new ProfileCategoryAttrOperation();
		return profileCategoryAttrOperation.getProfileCategoryAttrForProfile(profile);
	}
}
