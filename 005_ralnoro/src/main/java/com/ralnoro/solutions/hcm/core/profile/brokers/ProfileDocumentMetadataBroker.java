package com.ralnoro.solutions.hcm.core.profile.brokers;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.common.domain.UserModuleSettingDTO;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.businessobjects.ProfileDocumentMetadataBO;
import com.ralnoro.solutions.hcm.core.profile.domain.Profile;
import com.ralnoro.solutions.hcm.core.profile.models.AdditionalTablesModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileDocumentMetadataModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileTableModel;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Broker class that provides services (methods) to interact
 * with Document Metadata
 *
 */
public class ProfileDocumentMetadataBroker {
	/**
	 * Fully qualified name of this class, passed to the shared logger factory so log output is
	 * tagged with this broker.
	 */
	public static final String className = "com.ralnoro.solutions.hcm.core.profile.brokers.ProfileDocumentMetadataBroker";
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(className);


	/**

     * gets the table names from document metadata

     * @param   docId profile id.

     * @return map of table names
     * @throws HCMCoreException

     */

    public static Map<String,TableMetaBean> getTableNames(String docId) throws HCMCoreException {
		// Each call builds a fresh business object, so no state is shared between requests or
		// threads through this broker.
		ProfileDocumentMetadataBO businessObject = new ProfileDocumentMetadataBO();
		return businessObject.getTablesWithKeyAttribute(docId);
    }

	/**

	 * gets the profile document metadata model

	 * @param   profileDocumentId profile id.
	 * @param 	user User Id
	 * @param 	docId Document ID
	 * @param 	currentLocale Current Locale
	 * @return ProfileDocumentMetadataModel Profile Document Metadata Model

	 * @throws HCMCoreException

	 */
	public static ProfileDocumentMetadataModel getProfileDocumentMetadataModel(String profileDocumentId, String user, String docId, Locale currentLocale  )throws HCMCoreException, HCMConfigurationException {
		// Delegates straight to the business object; both checked exceptions it declares are
		// passed through to the caller unchanged.
		ProfileDocumentMetadataBO businessObject = new ProfileDocumentMetadataBO();
		return businessObject.getProfileDocumentMetadataModel(profileDocumentId, user, docId, currentLocale );
	}


	/**

	 * gets the additional tables and columns map

	 * @param   user  user id.
	 * @param 	profileId Profile Id
	 * @param 	docId Document ID
	 * @param dto security dto
	 * @return AdditionalTablesModel Model class with Object storing table and column combination

	 * @throws HCMCoreException

	 */
	public static AdditionalTablesModel getAdditionalTablesModel(String user, String profileId, String docId, SecurityDTO dto) throws HCMCoreException
	{
		// Stays null only if the business object call throws, in which case nothing is returned.
		AdditionalTablesModel additionalTablesModel = null;
		//call the BO
		ProfileDocumentMetadataBO businessObject = new ProfileDocumentMetadataBO();
		additionalTablesModel = businessObject.getAdditionalTableModel(user, profileId, docId, dto);
		return additionalTablesModel;
	}

	/**
	 * Returns whatever default profile id the shared utility gives, logged at debug level before
	 * it is returned.
	 */
	public static String getDefaultProfile(){
		String defaultProfileId = HcmCoreUtil.getDefaultProfile();
		logger.debug("defaultProfileId = "+defaultProfileId);
		return defaultProfileId;
	}


	/**
	 * The local variable and the log text both say default, but the value comes from the
	 * first-profile lookup.
	 */
	public static String getFirstProfile(){
		String defaultProfileId = HcmCoreUtil.getFirstProfile();
		logger.debug("defaultProfileId = "+defaultProfileId);
		return defaultProfileId;
	}

	/**
	 * Looks up the profile the given user visited last; the call goes through a new business
	 * object each time.
	 */
	public static String getLastVisitedProfile(String userId) throws HCMCoreException{
		ProfileDocumentMetadataBO businessObject = new ProfileDocumentMetadataBO();
		return businessObject.getLastVisitedProfile(userId);
	}

	public static List<UserModuleSettingDTO> getSelectedDisplayColumns(String userId, String profileId, String docId) throws HCMCoreException {
		ProfileDocumentMetadataBO businessObject = new ProfileDocumentMetadataBO();
		return businessObject.getSelectedDisplayColumns(userId, profileId, docId);
	}

	public static List<UserModuleSettingDTO> getSelectedCategories(String userId, String docId) throws HCMCoreException {
		ProfileDocumentMetadataBO businessObject = new ProfileDocumentMetadataBO();
		return businessObject.getSelectedCategories(userId, docId);
	}

	/**
	 * Saves the user's chosen categories, display columns and row count for the document, all
	 * passed as strings to the business object.
	 */
	public static void updateProfile(String userId, String docId, String selectedCategoriesList, String selectedDisplayColumnList, String noOfRows) throws HCMCoreException {
		ProfileDocumentMetadataBO businessObject = new ProfileDocumentMetadataBO();
		businessObject.updateProfile(userId, docId, selectedCategoriesList, selectedDisplayColumnList, noOfRows);
	}

	public static List<UserModuleSettingDTO> getNoOfRows(String userId, String docId) throws HCMCoreException {
		ProfileDocumentMetadataBO businessObject = new ProfileDocumentMetadataBO();
		return businessObject.getNoOfRows(userId, docId);
	}

	public static Profile getProfileDocumentProperties(String docId) throws HCMCoreException {
		ProfileDocumentMetadataBO businessObject = new ProfileDocumentMetadataBO();
		return businessObject.getProfileDocumentProperties(docId);
	}

	public static List<UserModuleSettingDTO> getSelectedInfoMaps(String userId, String profileId, String docId) throws HCMCoreException {
		// Same delegation as the other lookups, with the business object created inline.
		return new ProfileDocumentMetadataBO().getSelectedInfoMaps(userId, profileId, docId);
	}

	/**
	 * Resolves the data source name of the given profile through the business object.
	 */
	public static String getDataSource(String profileId) throws HCMCoreException {
		return new ProfileDocumentMetadataBO().getDataSource(profileId);
	}

	/**
	 * Saves the user's choice of additional tables (the categories of the profile page) for the document, in place
	 * of the one before.
	 */
	public static void setSelectedAdditionalTables(String userId, String docId, List<ProfileTableModel> tables) throws HCMCoreException {
		new ProfileDocumentMetadataBO().setSelectedCategories(userId, docId, tables);
	}
}
