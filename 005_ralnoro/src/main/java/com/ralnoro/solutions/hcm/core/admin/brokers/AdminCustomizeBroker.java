package com.ralnoro.solutions.hcm.core.admin.brokers;

import com.ralnoro.solutions.hcm.core.admin.beans.DefaultSearchColumns;
import com.ralnoro.solutions.hcm.core.admin.beans.EmployeeProfile;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaTable;
import com.ralnoro.solutions.hcm.core.admin.beans.SASGeoMapping;
import com.ralnoro.solutions.hcm.core.admin.businessobjects.AdminCustomizeBO;
import com.ralnoro.solutions.hcm.core.common.domain.DefaultProperty;
import com.ralnoro.solutions.hcm.core.common.domain.SASTemplate;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.domain.HierarchyMapping;
import com.ralnoro.solutions.hcm.core.profile.domain.Profile;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileCategory;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileCategoryAttr;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileHeaderAttr;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileSearchAttr;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileSummaryAttr;

import java.util.List;

/**
 * Interface between the Web tier and the AdminCustomize Business Logic Tier.
 */
public final class AdminCustomizeBroker {

	/**
	 * The private constructor means the class is never instantiated, and every operation is
	 * reached through its static methods.
	 */
	private AdminCustomizeBroker() {

	}

	/**
	 * Queries the MetaData to fetch the list of categories in a given Profile.
	 * 
	 * @param profileId
	 * 
	 * @return List<ProfileCategory>
	 */
	public static List<ProfileCategory> getProfileListsForProfileId(String profileId) throws HCMCoreException {

		// This returns the same lookup as getCategoriesListForProfile, so any change to one should
		// be made to the other.
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getCategoriesListForProfile(profileId);
	}

	/**
	 * Gets the table entries matching a given table name.
	 * 
	 * @param tableName
	 * 
	 * @return List<HcmMetaTable>
	 * @throws HCMCoreException
	 */
	public static List<HcmMetaTable> getTableIdForTable(String tableName) throws HCMCoreException {

		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getTableIdForTable(tableName);
	}

	/**
	 * The columns come back in the business object's own order. Use getOrderedColumnsForTableId
	 * where display order matters.
	 */
	public static List<HcmMetaColumn> getColumnsForTableId(String tableId) throws HCMCoreException {

		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getColumnsForTableId(tableId);
	}

	/**
	 * Gets the ordered list of columns for a given table Id.
	 * 
	 * @param tableId
	 * @return List<HcmMetaColumn>
	 * @throws HCMCoreException
	 */
	public static List<HcmMetaColumn> getOrderedColumnsForTableId(String tableId) throws HCMCoreException {

		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getOrderedColumnsForTableId(tableId);
	}

	/**
	 * Queries MetaData to fetch the list of columns selected for the Employee
	 * Search
	 * 
	 * @return List<DefaultSearchColumns>
	 */
	public static List<DefaultSearchColumns> getSelectedColumns() throws HCMCoreException {
		// Each method builds a fresh business object, so the broker keeps no state between calls.
		// Callers that delete and then save a section make two independent calls.
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getSelectedColumns();
	}
	
	/**
	 * Unlike the other getters, this one declares no HCMCoreException.
	 */
	public static String getDefaultSearchDataStore() {
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getDefaultSearchDataStore();
	}
	/**
	 * Stores the data related to a selected column.
	 * 
	 * @param tableName
	 * @param columnName
	 */
	public static void saveSelectedSearchColumn(String tableName, String columnName)
			throws HCMCoreException {
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		adminCustomizeBO.saveSelectedSearchColumn(tableName, columnName);
	}

	/**
	 * Deletes all the columns which were selected earlier.
	 * 
	 */
	public static void deleteAllSelectedSearchColumns() throws HCMCoreException {
		// This clears every search column. Callers that rebuild the selection call this first and
		// then saveSelectedSearchColumn once per column.
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		adminCustomizeBO.deleteAllSelectedSearchColumns();
	}

	/**
	 * Queries MetaData to get all the employee profiles
	 * 
	 * @return List<EmployeeProfile>
	 */
	public static List<EmployeeProfile> getEmployeeProfiles() throws HCMCoreException {

		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getEmployeeProfiles();
	}

	/**
	 * Gets the default selected employee profile
	 * 
	 * 
	 * @return EmployeeProfile
	 */
	public static EmployeeProfile getDefaultSelectedEmployeeProfile() throws HCMCoreException {
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getDefaultSelectedEmployeeProfile();
	}

	/**
	 * Queries MetaData to get the list of all the tables defined in MetaData.
	 * 
	 * @return List<HcmMetaTable>
	 */
	public static List<HcmMetaTable> getTableList() throws HCMCoreException {
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getTableList();
	}

	/**
	 * Queries MetaData to get all the details of a given Profile
	 * 
	 * @param profileId
	 * 
	 * @return EmployeeProfile
	 */
	public static EmployeeProfile getProfileDetailsForProfileId(String profileId) throws HCMCoreException {
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getProfileDetailsForProfileId(profileId);
	}

	/**
	 * Gets the list of all columns used for Default Mapping for LATTITUDE and
	 * LONGITUDE
	 * 
	 * 
	 * @return List<HcmMetaTable>
	 */
	public static List<HcmMetaTable> getMapLevelColumns() throws HCMCoreException {
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getMapLevelColumns();
	}

	/**
	 * Queries MetaData to get the list of all the Default Values which were
	 * selected.
	 * 
	 * @param hcmTableName
	 * @param mapLinkColumn
	 * @param whereClause
	 * 
	 * @return List<HcmMetaTable>
	 */
	public static List<HcmMetaTable> getMapDefaultValuesList(String hcmTableName, String mapLinkColumn,
			String whereClause) throws HCMCoreException {
		// The where clause is passed to the business object unchanged, and the broker adds no
		// checks of its own.
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getMapDefaultValuesList(hcmTableName, mapLinkColumn, whereClause);
	}

	/**
	 * Queries the MetaData to fetch the Attributes selected for the Profile
	 * Summary
	 * 
	 * @param profileId
	 */
	public static List<ProfileSummaryAttr> getProfileSummaryList(String profileId) throws HCMCoreException {

		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getProfileSummaryList(profileId);
	}

	/**
	 * Queries the MetaData to fetch the Attributes selected for the Profile
	 * Header
	 * 
	 * @param profileId
	 * @return List<ProfileHeaderAttr>
	 */
	public static List<ProfileHeaderAttr> getProfileHeaderList(String profileId) throws HCMCoreException {

		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getProfileHeaderList(profileId);
	}

	/**
	 * Queries the MetaData to fetch the Attributes selected for the Profile
	 * Search and Advanced Search.
	 * 
	 * @param profileId
	 * @return List<ProfileSearchAttr>
	 */
	public static List<ProfileSearchAttr> getProfileSearchList(String profileId) throws HCMCoreException {

		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getProfileSearchList(profileId);
	}

	/**
	 * Queries MetaData to get all the attributes for a given category of a
	 * given profile.
	 * 
	 * @param profileId
	 * @param categoryId
	 * @return List<ProfileCategoryAttr>
	 */
	public static List<ProfileCategoryAttr> getProfileCategoryAttrList(String profileId, String categoryId)
			throws HCMCoreException {
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getProfileCategoryAttrList(profileId, categoryId);
	}

	/**
	 * Queries MetaData to get all the categories for a given profile
	 * 
	 * @param profileId
	 * @return List<ProfileCategory>
	 */
	public static List<ProfileCategory> getCategoriesListForProfile(String profileId) throws HCMCoreException {
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getCategoriesListForProfile(profileId);
	}

	/**
	 * Gets the Data Source for a given Profile
	 * 
	 * @param selectedProfile
	 * 
	 * @return String
	 */
	public static String getDataSourceForEmployeeProfile(String selectedProfile) throws HCMCoreException {
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getDataSourceForEmployeeProfile(selectedProfile);
	}

	/**
	 * Saves the data collected for the Header Section. Each Profile Attribute
	 * then belongs to one of the Sections (Header, Search, Summary)
	 * 
	 * @param selectedProfile
	 * @param attributeValue
	 * @param tableName
	 * @param lStyle
	 * @param dStyle
	 * @param headerAttrId
	 */
	public static void saveEmployeeProfileHeader(String selectedProfile, String attributeValue, String tableName,
			String lStyle, String dStyle, int headerAttrId) throws HCMCoreException {
		// headerAttrId is passed as given, and the broker does not check it for range or
		// duplicates.
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		adminCustomizeBO.saveEmployeeProfileHeader(selectedProfile, attributeValue, tableName, lStyle,
				dStyle, headerAttrId);
		
	}

	/**
	 * Deletes all Attributes related to a given Section (Summary) for a given
	 * Profile
	 * 
	 * @param selectedProfile
	 */
	public static void deleteAllEmployeeProfileSummary(String selectedProfile) throws HCMCoreException {
		// This removes every summary attribute of the profile, which allows a full rewrite through
		// saveEmployeeProfileSummary.
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		adminCustomizeBO.deleteAllEmployeeProfileSummary(selectedProfile);
	}

	/**
	 * Deletes all Attributes related to a given Section (Header) for a given
	 * Profile
	 * 
	 * @param selectedProfile
	 * @throws HCMCoreException
	 */
	public static void deleteAllEmployeeProfileHeader(String selectedProfile) throws HCMCoreException {

		// This removes every header attribute of the profile, which allows a full rewrite through
		// saveEmployeeProfileHeader.
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		adminCustomizeBO.deleteAllEmployeeProfileHeader(selectedProfile);
	}

	/**
	 * Deletes all Attributes related to a given Section (Search) for a given
	 * Profile
	 * 
	 * @param selectedProfile
	 * @throws HCMCoreException
	 */
	public static void deleteAllEmployeeProfileSearch(String selectedProfile) throws HCMCoreException {

		// This removes every search attribute of the profile, which allows a full rewrite through
		// saveEmployeeProfileSearch.
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		adminCustomizeBO.deleteAllEmployeeProfileSearch(selectedProfile);
	}

	/**
	 * Deletes all attributes of a given category of a given Profile
	 * 
	 * @param selectedProfile
	 * @param categoryId
	 * @throws HCMCoreException
	 */
	public static void deleteAllEmployeeProfileCategoryAttr(String selectedProfile, String categoryId)
			throws HCMCoreException {

		// Only the given category of the given profile is cleared, and other categories are left
		// as they are.
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		adminCustomizeBO.deleteAllEmployeeProfileCategoryAttr(selectedProfile, categoryId);
	}

	/**
	 * Saves the data collected for the Search Section. Each Profile Attribute
	 * then belongs to one of the Sections (Header, Search, Summary)
	 * 
	 * @param selectedProfile
	 * @param attributeValue
	 * @param lStyle
	 * @param dStyle
	 * @param searchAttrId
	 */
	public static void saveEmployeeProfileSearch(String selectedProfile, String attributeValue, String lStyle,
			String dStyle, int searchAttrId) throws HCMCoreException {
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		adminCustomizeBO.saveEmployeeProfileSearch(selectedProfile, attributeValue, lStyle, dStyle, searchAttrId);
	}

	/**
	 * Saves the data collected for the Summary Section. Each Profile Attribute
	 * then belongs to one of the Sections (Header, Search, Summary)
	 * 
	 * @param selectedProfile
	 * @param attributeValue
	 * @param attributeTable
	 * @param lStyle
	 * @param dStyle
	 * @param summaryAttrId
	 */
	public static void saveEmployeeProfileSummary(String selectedProfile, String attributeValue, String attributeTable,
			String lStyle, String dStyle, int summaryAttrId) throws HCMCoreException {
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		adminCustomizeBO.saveEmployeeProfileSummary(selectedProfile, attributeValue, attributeTable, lStyle, dStyle,
				summaryAttrId);
	}

	/**
	 * Saves the data collected for the Categories Section. Each Profile
	 * Attribute then belongs to one of the Sections (Header, Search, Summary,
	 * Categories)
	 * 
	 * @param selectedProfile
	 * @param categoryId
	 * @param attributeValue
	 * @param dataSource
	 * @param lStyle
	 * @param dStyle
	 * @param categoryAttrId
	 */
	public static void saveEmployeeProfileCategoryAttr(String selectedProfile, String categoryId,
			String attributeValue, String dataSource, String lStyle, String dStyle, int categoryAttrId) throws HCMCoreException {
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		adminCustomizeBO.saveEmployeeProfileCategoryAttr(selectedProfile, categoryId, attributeValue, dataSource,
				lStyle, dStyle, categoryAttrId);
	}

	/**
	 * Gets the Default Settings for a given Default Name
	 * 
	 * @param moduleType
	 * @param dataType
	 * @param propertyName
	 * 
	 * @return DefaultProperty
	 */
	public static DefaultProperty getDefaultPropertiesFor(String moduleType, int dataType,
			String propertyName) throws HCMCoreException {
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getDefaultPropertiesFor(moduleType, dataType, propertyName);
	}

	/**
	 * Saves the selected node attribute for the Organization Analysis
	 * 
	 * @param selectedAttribute
	 */
	public static void saveOraganizationAnalysisAttribute(String selectedAttribute)
			throws HCMCoreException {
		// The property is read first so that only its value and stored flag change and its other
		// fields are kept. The arguments must match the key that the business object stores it
		// under. A null result would throw a NullPointerException on the next line, before
		// anything is saved.
		DefaultProperty defaultProperty = getDefaultPropertiesFor("Org", 1, "NodeAttributes");
		defaultProperty.setDefaultValue(selectedAttribute);
		// This marks the value as held in the database rather than as a built-in default before it
		// is handed to the save.
		defaultProperty.setStoredInDb(true);

		// A separate business object is used for the save, so the read above and this write share
		// no instance state.
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		adminCustomizeBO.saveOraganizationAnalysisAttribute(defaultProperty);
	}

	/**
	 * Saves the Profile Description for a given Profile
	 * 
	 * @param selectedEmployeeProfile
	 * @param profileDescriptionList
	 */
	public static void saveEmployeeProfile(String selectedEmployeeProfile, List<String> profileDescriptionList)
			throws HCMCoreException {
		// This overload takes a list of descriptions. The other overload saves the full profile
		// settings.
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		adminCustomizeBO.saveEmployeeProfile(selectedEmployeeProfile, profileDescriptionList);
	}

	/**
	 * Saves a Profile with all its settings
	 * 
	 * @param profileName
	 * @param profileDescription
	 * @param templateName
	 * @param dataSource
	 * @param keyAttribute
	 * @param linkAttribute
	 * @param hierarchyName
	 * @param isHidden
	 * @param isHiddenForDept
	 * @param lStyle
	 * @param dStyle
	 */
	public static void saveEmployeeProfile(String profileName, String profileDescription,
			String templateName, String dataSource, String keyAttribute,
			String linkAttribute, String hierarchyName, int isHidden, int isHiddenForDept,
			String lStyle, String dStyle) throws HCMCoreException {
		// isHidden and isHiddenForDept are ints and are passed through unchanged, and no range is
		// enforced here.
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		adminCustomizeBO.saveEmployeeProfile(profileName, profileDescription, templateName, dataSource, keyAttribute, linkAttribute, hierarchyName, isHidden, isHiddenForDept, lStyle, dStyle);
	}
	
	/**
	 * Gets all the details related to a Profile
	 * 
	 * @param currentEmployeeProfile
	 * @return EmployeeProfile
	 */
	public static EmployeeProfile getEmployeeProfile(String currentEmployeeProfile)
			throws HCMCoreException {
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getEmployeeProfile(currentEmployeeProfile);
	}

	/**
	 * Saves the Profile data collected
	 * 
	 * @param employeeProfile
	 */
	public static void insertEmployeeProfile(EmployeeProfile employeeProfile)
			throws HCMCoreException {
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		adminCustomizeBO.insertEmployeeProfile(employeeProfile);
	}

	/**
	 * Deletes a Profile and all its related metadata.
	 * 
	 * @param employeeProfile
	 * @throws HCMCoreException
	 */
	public static void deleteEmployeeProfile(String employeeProfile)
			throws HCMCoreException {
		// The profile is passed by name, not as an EmployeeProfile object.
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		adminCustomizeBO.deleteEmployeeProfile(employeeProfile);
	}

	/**
	 * Deletes HCM Content (Employee Summary, Header, Search, Profiles etc)
	 * 
	 * @param type
	 * @param name
	 * @param docId
	 * @throws HCMCoreException
	 */
	public static void deleteHCMContent(String type, String name,
			String docId) throws HCMCoreException {
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		adminCustomizeBO.deleteHCMContent(type, name, docId);
	}

	/**
	 * Loads the list of columns of a given table from the MetaData to UI Layer
	 * 
	 * @param selectedTable
	 * 
	 * @return List<HcmMetaColumn>
	 */
	public static List<HcmMetaColumn> getColumnsList(String selectedTable)
			throws HCMCoreException {
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getColumnsList(selectedTable);
	}

	/**
	 * Save the selected Default Geo Mapping to the table.
	 * 
	 * @param level
	 * @param levelName
	 * @param mapLevel
	 * @param mapLinkColumn
	 * @param mapDefaultValue
	 * @param tableLinkColumn
	 */
	public static void saveGeoMappings(int level, String levelName,
			String mapLevel, String mapLinkColumn, String mapDefaultValue, String tableLinkColumn) throws HCMCoreException {
		// level is passed through as given, and the broker does not check its order or uniqueness.
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		adminCustomizeBO.saveGeoMappings(level, levelName,
				mapLevel, mapLinkColumn, mapDefaultValue, tableLinkColumn);
	}

	/**
	 * Loads all the list of GEO Mappings from the MetaData to UI Layer
	 * 
	 * @return List<SASGeoMapping>
	 */
	public static List<SASGeoMapping> getSASGeoMappingList()
			throws HCMCoreException {
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getSASGeoMappingList();
	}

	/**
	 * Deletes all the Geo Mappings in the MetaData
	 * 
	 */
	public static void deleteAllGeoMappings() throws HCMCoreException {
		// This clears every geo mapping, which allows saveGeoMappings to rebuild the whole set.
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		adminCustomizeBO.deleteAllGeoMappings();
	}

	/**
	 * Gets all the Master Table names from the MetaData.
	 * 
	 * @return List<HcmMetaTable>
	 */
	public static List<HcmMetaTable> getAllMasterTableList()
			throws HCMCoreException {
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getAllMasterTableList();
	}

	/**
	 * Delete all values from the HCM_PROFILE_CATEGORY table for a given Profile
	 * 
	 * @param selectedProfile
	 */
	public static void deleteAllProfileCategory(String selectedProfile)
			throws HCMCoreException {
		// Only the categories of the given profile are removed.
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		adminCustomizeBO.deleteAllProfileCategory(selectedProfile);
	}

	/**
	 * Saves the Ordering, Style and Data for a given Category for a given
	 * Profile.
	 * 
	 * @param selectedProfile
	 * @param categoryId
	 * @param categoryName
	 * @param dataSource
	 * @param lStyle
	 * @param dStyle
	 * @param categoryType
	 */
	public static void saveFixedCategories(String selectedProfile,
			int categoryId, String categoryName, String dataSource,
			String lStyle, String dStyle, String categoryType) throws HCMCoreException {
		// categoryId is an int here, while the lookup methods take it as a String.
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		adminCustomizeBO.saveFixedCategories(selectedProfile, categoryId,
				categoryName, dataSource, lStyle, dStyle, categoryType);
	}

	/**
	 * Gets the Data source for each of the Categories for a given Profile
	 * 
	 * @param selectedProfile
	 * @param categoryId
	 * 
	 * @return String
	 */
	public static String getDataSourceForCategory(String selectedProfile,
			String categoryId) throws HCMCoreException {
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getDataSourceForCategory(selectedProfile,
				categoryId);
	}

	/**
	 * Deletes Profile Attribute from a given Profile and Category
	 * 
	 * @param selectedProfile
	 * @param categoryId
	 * @param attributeName
	 * @throws HCMCoreException
	 */
	public static void deleteProfileCategoryAttr(String selectedProfile,
			String categoryId, String attributeName) throws HCMCoreException {
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		adminCustomizeBO.deleteProfileCategoryAttr(selectedProfile, categoryId,
				attributeName);
	}
	
	/**
	 * This method saves the Profile in the XML Table as well
	 * 
	 * @param guId
	 * @param professionalProfile
	 * @param userName
	 */
	public static void saveEmployeeProfileInXMLDB(String guId,Profile professionalProfile,String userName) throws HCMCoreException
	{

		// The GUID and user name go with the profile to the XML store unchanged.
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		adminCustomizeBO.saveEmployeeProfileInXMLDB(guId,professionalProfile,userName);
	}

	/**
	 * Gets all the SAS Templates from the MetaData for a given Reporting
	 * Template or Pre-defined report templates
	 * 
	 * @param listType
	 * 
	 * @return List<SASTemplate>
	 */
	public static List<SASTemplate> getTemplateListOfType(String listType)
			throws HCMCoreException {
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getTemplateListOfType(listType);
	}

	/**
	 * Deletes all the Templates from the MetaData
	 * 
	 * @throws HCMCoreException 
	 */
	public static void deleteAllTemplates() throws HCMCoreException {

		// Every template is removed, whatever its type.
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		adminCustomizeBO.deleteAllTemplates();
	}

	/**
	 * Fetches the file name of the selected template
	 * 
	 * @param templateId
	 * 
	 * @return SASTemplate
	 */
	public static SASTemplate getSASTemplate(String templateId)
			throws HCMCoreException {
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getSASTemplate(templateId);
	}

	/**
	 * Fetches all the Hierarchy mappings for a given table
	 * 
	 * @param dataMartTabName
	 * 
	 * @return List<HierarchyMapping>
	 */
	
	public static List<HierarchyMapping> getHierarchyMappingsForTable(String dataMartTabName)
			throws HCMCoreException {
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getHierarchyMappingsForTable(dataMartTabName);
	}

	/**
	 * Saves the modified data for a given Profile
	 * 
	 * @param selectedProfile
	 * @param templateId
	 * @param dataSource
	 * @param keyName
	 * @param linkName
	 * @param hierarchyName
	 * @param hiddenForEmployee
	 * @param hiddenForDept
	 */
	public static void saveEditedEmployeeProfile(String selectedProfile,
			String templateId, String dataSource, String keyName,
			String linkName, String hierarchyName, int hiddenForEmployee,
			int hiddenForDept) throws HCMCoreException {
		// The hidden flags are ints and are passed through unchanged.
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		adminCustomizeBO.saveEditedEmployeeProfile(selectedProfile, templateId,
				dataSource, keyName, linkName, hierarchyName, hiddenForEmployee,
				hiddenForDept);
	}

	/**
	 * Fetches all the Searchable columns for a given table Id.
	 * 
	 * @param searchTableId
	 * 
	 * @return List<HcmMetaColumn>
	 */

	public static List<HcmMetaColumn> getSearchableColumnsForTableId(
			String searchTableId) throws HCMCoreException {
		// This is a static method on the business object, so unlike the other methods here no
		// instance is created.
		return AdminCustomizeBO.getSearchableColumnsForTableId(searchTableId);
	}

	/**
	 * Deletes a report template.
	 * 
	 * @param templateFileName
	 * @param templateType
	 * @param templateId
	 */
	public static void deleteTemplate(String templateFileName,
			String templateType, String templateId) throws HCMCoreException
	{
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		adminCustomizeBO.deleteTemplate(templateFileName,templateType, templateId);
	}

	/**
	 * Gets the category name from a given Profile
	 * 
	 * @param categoryId
	 * @param currentProfile
	 * @return String
	 */
	public static String getCategoryNameFromCategoryId(String categoryId, String currentProfile)
			throws HCMCoreException {
		AdminCustomizeBO adminCustomizeBO = new AdminCustomizeBO();
		return adminCustomizeBO.getCategoryNameFromCategoryId(categoryId,currentProfile);
	}
	
	public static void addNewTemplate(String templateName,
			String templateDesc, String fileName, String templateType) throws HCMCoreException {
		
		// This creates a business object without a named local, which is the same behavior as the
		// other methods.
		new AdminCustomizeBO().addNewTemplate(templateName, templateDesc, fileName, templateType);
		
	}

	/**
	 * Deletes all the Profile Attributes if the modified Data Source is changed
	 * @param selectedProfile
	 */
	public static void deleteProfileAttributeForModifiedDataSource(
			String selectedProfile

	) throws HCMCoreException {
		// This is meant to be called when the profile's data source changes, so that attributes
		// tied to the old source are removed.
		new AdminCustomizeBO().deleteProfileAttributeForModifiedDataSource(selectedProfile);
	}
	
	public static List<SASTemplate> getDefaultTemplate(String templateType) throws HCMCoreException {
		return new AdminCustomizeBO().getDefaultTemplate(templateType);
	}

	public static void updateKeyAndLinkAttributes(
			String selectedProfile, String keyName,
			String linkName, String dataSource) throws HCMCoreException {
		// The key and link names are updated together with the data source in a single call.
		new AdminCustomizeBO().updateKeyAndLinkAttributes(selectedProfile, keyName, linkName,dataSource);
	}

	public static List<ProfileCategoryAttr> getProfileCategoryAttributeList(
			String profileId) throws HCMCoreException {
		// This fetches category attributes for the whole profile, unlike
		// getProfileCategoryAttrList, which is limited to one category.
		return new AdminCustomizeBO().getProfileCategoryAttributeList(profileId);
	}

}
