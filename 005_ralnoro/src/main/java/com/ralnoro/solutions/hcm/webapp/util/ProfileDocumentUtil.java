/*
 * Builds the server-side pieces of the employee profile screens. It works out which profile
 * document a user sees, loads that document's metadata and keeps it in the HTTP session, fills
 * list and tree selectors for categories, info maps and display columns, checks the profile
 * options a user submits, and turns a JDBC result set into a formatted table model with links to
 * the viewer. The methods share state only through session attributes. The metadata model, the
 * additional-tables model and an authorized-column list tagged with its table name are each stored
 * under a fixed key and reused by later calls. Most methods take a profile document id, which
 * getProfileId resolves from the session, the last visit or the defaults. getModel and the methods
 * built on it then read or fill the cached metadata, and setProfileDocumentMetadataModel
 * overwrites that cache with a fresh load.
 */
package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.dualselector.html.DualListSelector;
import com.ralnoro.servlet.tbeans.dualselector.html.DualTreeSelector;
import com.ralnoro.servlet.tbeans.form.html.Form;
import com.ralnoro.servlet.tbeans.html.Button;
import com.ralnoro.servlet.tbeans.html.Label;
import com.ralnoro.servlet.tbeans.menus.model.PopupMenuItem;
import com.ralnoro.servlet.tbeans.models.JavaScriptNode;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASInfoMaps;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.common.domain.UserModuleSettingDTO;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.exceptions.PermissionDeniedException;
import com.ralnoro.solutions.hcm.core.metadata.EmployeeProfileInterface;
import com.ralnoro.solutions.hcm.core.orgchart.domain.HierarchyMapping;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgModel;
import com.ralnoro.solutions.hcm.core.orgchart.operations.HierarchyMappingOperation;
import com.ralnoro.solutions.hcm.core.profile.brokers.ProfileDocumentMetadataBroker;
import com.ralnoro.solutions.hcm.core.profile.domain.Profile;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileEmployeeListDTO;
import com.ralnoro.solutions.hcm.core.profile.models.AdditionalTablesModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileCategoryModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileDocumentMetadataModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileTableModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerMenuModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerModel;
import com.ralnoro.solutions.hcm.core.profile.operations.ProfileOperation;
import com.ralnoro.solutions.hcm.core.profile.util.ProfileUtil;
import com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.services.HierarchyService;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.FormatsUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.session.HCMSessionHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.rmi.RemoteException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

/**
 * All members are static, and the only fields are constants and a logger, so the class keeps no
 * per-call state of its own; anything remembered between requests lives in the HttpSession passed
 * in.
 */
public class ProfileDocumentUtil {

	public static final String className = "com.ralnoro.solutions.hcm.webapp.util.ProfileDocumentUtil";
	/**
	 * Mode name handed out by getDefaultFinderMode; no other member of this class reads it.
	 */
	private static final String DEFAULT_FINDER_MODE = "search";
	/**
	 * Single shared logger; some methods guard message building with isDebugEnabled, while others
	 * call debug directly and build the string every time.
	 */
	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(ProfileDocumentUtil.class);

	/**
	 * Returns the data source name of the profile document metadata model
	 * @param session
	 * @param profileDocumentId i.e Document Name of Profile
	 * @param userId
	 * @param docId
	 * @return data source name of the profile document, or null if no model is found
	 * @throws HCMCoreException
	 * @throws HCMConfigurationException 
	 */
	public static String getProfileTableName(HttpSession session,
			String profileDocumentId, String userId, String docId, Locale locale)
			throws HCMCoreException, HCMConfigurationException {

		boolean debugOn = logger.isDebugEnabled();
		logger.debug("profileDocumentId in getProfileTableName ="
				+ profileDocumentId);
		// Delegates to getModel, so the name comes from the session-cached metadata when present
		// and from the broker otherwise; when neither yields a model the method returns null
		// rather than an empty string.
		ProfileDocumentMetadataModel docMetadataModel = getModel(session,
				profileDocumentId, userId, docId, locale);
		// The empty start value never reaches the caller: the method either returns null on the
		// next check or assigns the data source name.
		String tableName = "";
		if (null == docMetadataModel) {
			return null;
		}

		tableName = docMetadataModel.getDataSourceName();
		if (debugOn) {
			logger.debug("From the profileDocumentMetadataModel, tableName = "
					+ tableName);
		}

		logger.debug("dataSourceName for docId " + profileDocumentId + " is "
				+ tableName);

		return tableName;
	}

	/**
	 * Reads the metadata model from one fixed session attribute and calls the broker only when
	 * that attribute is empty. The key does not include profileDocumentId, userId or docId, so
	 * once a model is cached it is returned for any arguments until the attribute is replaced, for
	 * example by setProfileDocumentMetadataModel.
	 */
	public static ProfileDocumentMetadataModel getModel(HttpSession session,
			String profileDocumentId, String userId, String docId, Locale locale)
			throws HCMCoreException, HCMConfigurationException {

		ProfileDocumentMetadataModel model = (ProfileDocumentMetadataModel) session
				.getAttribute("com.ralnoro.solutions.hcm.webapp.ProfileDocumentMetadata");
		if (model == null) {
			logger.debug("ProfileDocumentMetadataMode is null");
			model = ProfileDocumentMetadataBroker.getProfileDocumentMetadataModel(
					profileDocumentId, userId, docId, locale);
			// A null result from the broker is not stored, so the next call asks the broker again
			// instead of remembering the miss.
			if (model != null)
				session.setAttribute(
						"com.ralnoro.solutions.hcm.webapp.ProfileDocumentMetadata", model);
		}
		return model;

	}

	/**
	 * Returns the names of the profile related tables.
	 * 
	 * @return String array with names of the profile related tables
	 */
	public static String[] getProfileTables() {

		// A new array is built on each call, so a caller may change it without affecting later
		// calls; the order runs from the profile table through the category and attribute tables
		// to hierarchy mapping and user settings.
		String tables[] = {PersistenceConstants.SASProfileConstants.PROFILE_TABLE.toString(),
				PersistenceConstants.SASProfileCategoryConstants.CATEGORY_TABLE.toString(),
				PersistenceConstants.SASProfileCategoryAttrConstants.CATEGORY_ATTR_TABLE.toString(),
				PersistenceConstants.SASProfileHeaderAttrConstants.HEADER_ATTR_TABLE.toString(),
				PersistenceConstants.SASProfileSearchAttrConstants.SEARCH_ATTR_TABLE.toString(),
				PersistenceConstants.SASProfileSummaryAttrConstants.SUMMARY_ATTR_TABLE.toString(),
				PersistenceConstants.SASHierarchyMappingConstants.HIERARCHY_MAPPING_TABLE.toString(),
				PersistenceConstants.SASUserSettingsConstants.HCM_USER_SETTINGS_TABLE.toString() };
		return tables;
	}

	/**
	 * Returns the Default Finder Mode
	 * 
	 * @return
	 */
	public static String getDefaultFinderMode() {

		return DEFAULT_FINDER_MODE;
	}

	/**
	 * Returns ProfileViewerModel
	 * 
	 * @param session
	 * @param profileID
	 * @param userId
	 * @param docId
	 * @return ProfileViewerModel
	 * @throws HCMCoreException
	 */
	public static ProfileViewerModel getViewerModel(HttpSession session,
			String profileID, String userId, String docId, Locale locale)
			throws HCMCoreException {
		logger.debug("profile id is:" + profileID);
		// Every failure inside the try, including a null model or tables model reaching the
		// getters below, is rewrapped as an HCMCoreException whose message names this method, so
		// callers see a single exception type.
		try {
			// session has profileDocumentMetadataModel
			ProfileDocumentMetadataModel model = getModel(session, profileID,
					userId, docId, locale);

			// The additional-tables model is cached in the session under a single fixed key, like
			// the metadata model, and is built from the broker with the session's security DTO
			// only when that attribute is missing.
			AdditionalTablesModel additionalTablesModel = (AdditionalTablesModel) session
					.getAttribute("ADDITIONAL_TABLE_MODEL");
			if (additionalTablesModel == null) {
				SecurityDTO securityDTO = (SecurityDTO) session
						.getAttribute("HCMSecurityDTO");
				additionalTablesModel = ProfileDocumentMetadataBroker
						.getAdditionalTablesModel(userId, profileID, docId, securityDTO);
				session.setAttribute("ADDITIONAL_TABLE_MODEL",
						additionalTablesModel);
			}
			AttributeModel uniquekeyAttribute = model.getKeyAttribute();
			ProfileAttributeModel[] headerAttributes = model
					.getHeaderAttributes();
			ProfileCategoryModel[] categories = model.getCategories();
			// Categories are reordered by ProfileUtil before they reach the viewer model, so the
			// viewer receives them in that order rather than in metadata order.
			categories = ProfileUtil.reArrangeCategories(categories);
			ProfileTableModel[] tables = additionalTablesModel
					.getAdditionalTables();
			String datasrcName = model.getDataSourceName();
			String stylesheet = model.getStylesheet();
			String lstyle = model.getLabelStyle();
			String dstyle = model.getDataStyle();

			// The viewer model combines the key attribute, categories and header attributes from
			// the document metadata with the per-user additional tables; the document id and the
			// three styles are set afterwards because the constructor does not take them.
			ProfileViewerModel pvm = new ProfileViewerModel(
					uniquekeyAttribute, categories, headerAttributes,
					datasrcName, tables);
			pvm.setDocumentId(profileID);
			pvm.setStyleSheet(stylesheet);
			pvm.setDataStyle(dstyle);
			pvm.setLabelStyle(lstyle);

			return pvm;
		} catch (Exception e) {
			HCMCoreException hcmCoreEx = new HCMCoreException(
					"Exception @ProfileDocumentUtil.getViewerModel()", e);
			throw hcmCoreEx;
		}
	}

	/**
	 * Returns Profile Document Id
	 * 
	 * @param session
	 * @param type
	 * @param userId
	 * @return profile ID
	 * @throws HCMCoreException
	 */
	public static String getProfileId(HttpSession session, String type,
			String userId, Locale locale) throws HCMCoreException {
		// use the document id from the session if it is set
		String profileID = (String) session.getAttribute("DOCUMENT_ID");
		logger.debug("profileID in getDocId froms session=" + profileID);
		// A document id already in the session wins and is returned with no access check; only
		// when it is missing or empty does the fallback chain below run.
		if (profileID == null || "".equals(profileID)) {
			// set profile id from last visited or default id
			profileID = ProfileDocumentMetadataBroker.getLastVisitedProfile(userId);

			logger.debug("last visited ProfileID is :" + profileID + ":");
			// The session's security DTO decides, through HcmWebUtil.isDocumentExist, whether the
			// user may open a candidate id of the given type.
			SecurityDTO securityDTO = (SecurityDTO) session
					.getAttribute("HCMSecurityDTO");

			// With no last-visited profile the chain is: default profile, then the first profile
			// if the default is null, then the first accessible employee profile document, and a
			// PermissionDeniedException when even that is empty. Example: no last visit, default
			// P1 not accessible, accessible documents listed as P2 then P3, so P2 is returned.
			if ((profileID == null || "".equals(profileID))) {
				profileID = ProfileDocumentMetadataBroker.getDefaultProfile();
				logger.debug("Default ProfileID is =" + profileID);
				if (profileID == null) {
					profileID = ProfileDocumentMetadataBroker.getFirstProfile();
				}
				if (!HcmWebUtil.isDocumentExist(securityDTO, type, profileID)) {
					profileID = getAccessEmployeeProfileDocuments(securityDTO);
					if ((profileID == null) || ("".equals(profileID))) {
						// The message is formatted with profileID, which at this point is null or
						// empty.
						throw new PermissionDeniedException(RB.formatString(
								"EmployeeBrowse.ProfileNotPermitted.txt",
								profileID, locale));
					}
				}
			} else {
				// A last-visited id the user can no longer open falls back to the default profile
				// and then to the first accessible document; in this branch a null default is not
				// replaced by getFirstProfile.
				if (!HcmWebUtil.isDocumentExist(securityDTO, type, profileID)) {
					// Get the default profile id
					profileID = ProfileDocumentMetadataBroker.getDefaultProfile();
					if (!HcmWebUtil.isDocumentExist(securityDTO, type, profileID)) {
						// Get first accessible profile documents
						profileID = getAccessEmployeeProfileDocuments(securityDTO);
						if (profileID == null || "".equals(profileID)) {
							throw new PermissionDeniedException(
									RB.formatString(
											"EmployeeBrowse.ProfileNotPermitted.txt",
											profileID, locale));
						}
					}
				}
			}
		}

		logger.debug("Method getUserProfile returns:" + profileID);
		return profileID;
	}

	/**
	 * Walks the employee profile documents visible to the security DTO and stops at the first one
	 * with a non-empty name. If none has one, the value left is the last name read, which may be
	 * null or empty, and an empty list gives null; the callers treat null and empty alike as no
	 * access. A RemoteException or ServiceException from getName is rethrown as HCMCoreException.
	 */
	private static String getAccessEmployeeProfileDocuments(
			SecurityDTO securityDTO) throws HCMCoreException {

		String id = null;
		List<MetadataInterface> documentList = HcmCoreUtil.getHCMDocuments(securityDTO, "EmployeeProfile");
		for (MetadataInterface document:documentList) {	
			try {
				EmployeeProfileInterface empProfile = (EmployeeProfileInterface)document;
				id = empProfile.getName();
				if (id != null && id.equalsIgnoreCase("")==false) {
					break;
				}
			} catch (RemoteException | ServiceException e) {
				throw new HCMCoreException("RemoteException while getting document name ", e);
			}
		}
		return id;
	}

	/**
	 * Returns DualListSelector object for Display columns
	 * 
	 * @param session
	 * @param userId
	 * @param profileId
	 * @param locale
	 * @param docId
	 * @return DualListSelector for Display columns
	 * @throws HCMConfigurationException(HCMPersistenceException)
	 * @throws HCMCoreException 
	 */
	public static DualListSelector getDisplayColumnDualListSelector(
			HttpSession session, String userId, String profileId,
			Locale locale, String docId) throws HCMConfigurationException,
			HCMCoreException {

		// The four models come in value and description pairs: value lists hold column names and
		// description lists hold labels at the same index. These first instances are replaced by
		// the ones getDisplayColumnModelMap returns.
		DefaultListModel availableDisplayColumnModel = new DefaultListModel();
		DefaultListModel availableDisplayColumnDescModel = new DefaultListModel();
		DefaultListModel selectedDisplayColumnModel = new DefaultListModel();
		DefaultListModel selectedDisplayColumnDescModel = new DefaultListModel();
		// The table name comes from the broker by profileId, while the selected columns below come
		// from the session-cached metadata model through getModel.
		String tableName = ProfileDocumentMetadataBroker.getDataSource(profileId);
		SecurityDTO securityDTO = (SecurityDTO)session.getAttribute("HCMSecurityDTO");
		// Only columns the security DTO authorizes are offered, in the order DataDictionaryService
		// returns them; a null list stops the build with a configuration error.
		List<ColMetaBean> authorizedDisplayColumns = DataDictionaryService.getOrderedAuthorizedColumns(tableName, securityDTO);
		if (authorizedDisplayColumns == null)
			throw new HCMConfigurationException(RB.formatString(
					"ProfileOptions.AvailableColumnListNull.txt", locale));

		ProfileDocumentMetadataModel profileMetadataModel = ProfileDocumentUtil
				.getModel(session, profileId, userId, docId, locale);
		// The profile's summary table attributes are the columns currently shown, so they go to
		// the target side of the selector.
		ProfileAttributeModel[] selectedColumnsList = profileMetadataModel
				.getSummaryTableAttributes();
		HashMap<String, DefaultListModel> displayColumnModelMap = null;

		// A null or empty summary list is replaced by an empty array because the helper iterates
		// the array directly and would fail on null.
		if (selectedColumnsList != null && selectedColumnsList.length > 0) {
			// if selected column list is specified then the available list will
			// not have
			// selected columns
			displayColumnModelMap = getDisplayColumnModelMap(selectedColumnsList,
					authorizedDisplayColumns, tableName, locale);
		} else {
			// no selected columns: all authorized columns are available
			displayColumnModelMap = getDisplayColumnModelMap(new ProfileAttributeModel[0],
					authorizedDisplayColumns, tableName, locale);
		}

		// The helper stores its four models under fixed string keys; these lookups must use the
		// same spelling or they return null.
		availableDisplayColumnModel = displayColumnModelMap
				.get("profileAvailableDisplayColumnModel");
		availableDisplayColumnDescModel = displayColumnModelMap
				.get("profileAvailableDisplayColumnDescModel");
		selectedDisplayColumnModel = displayColumnModelMap
				.get("profileSelectedDisplayColumnModel");
		selectedDisplayColumnDescModel = displayColumnModelMap
				.get("profileSelectedDisplayColumnDescModel");

		// The selector id and form name tie the widget to the modify-profile form; the categories
		// and info map selectors use the same form name.
		DualListSelector dualListSelector = new DualListSelector();
		dualListSelector
				.setId("modifyProfileDisplayColumnDualListSelector");
		dualListSelector.setModel(availableDisplayColumnModel);
		dualListSelector.setDescriptionModel(availableDisplayColumnDescModel);
		dualListSelector.setTargetModel(selectedDisplayColumnModel);
		dualListSelector.setTargetDescriptionModel(selectedDisplayColumnDescModel);
		dualListSelector.setFormObject(new Form(
				"modifyProfile_Form"));
		dualListSelector.setMultipleSelections(true);

		String sourceDisplayColumnLabel = RB.getString(
				"ProfileOptions.ColumnsSection.SourceLabel.txt", locale);
		String targetDisplayColumnLabel = RB.getString(
				"ProfileOptions.ColumnsSection.TargetLabel.txt", locale);

		// The labels and buttons are fetched by the selector's fixed component ids and cast to
		// their types; each button gets an image, a localized tooltip and is made visible, and the
		// selector's own submit button is hidden at the end.
		Label sourceLabel = (Label) dualListSelector
				.getComponent("DUALSELECTOR_SOURCE_LABEL");
		Label targetLabel = (Label) dualListSelector
				.getComponent("DUALSELECTOR_TARGET_LABEL");
		sourceLabel.setText(sourceDisplayColumnLabel);
		targetLabel.setText(targetDisplayColumnLabel);

		Button moveToTargetButton = (Button) dualListSelector
				.getComponent("DUALSELECTOR_RIGHT_BUTTON");
		moveToTargetButton
				.setImage("images/arrow-right.gif");
		moveToTargetButton.setTitle(RB.getString(
				"ProfileOptions.DualListSelector.MoveToTarget.txt", locale));
		moveToTargetButton.setVisible(true);

		Button moveToSourceButton = (Button) dualListSelector
				.getComponent("DUALSELECTOR_LEFT_BUTTON");
		moveToSourceButton
				.setImage("images/arrow-left.gif");
		moveToSourceButton.setTitle(RB.getString(
				"ProfileOptions.DualListSelector.MoveToSource.txt", locale));
		moveToSourceButton.setVisible(true);

		Button moveAllToTargetButton = (Button) dualListSelector
				.getComponent("DUALSELECTOR_RIGHT_ALL_BUTTON");
		moveAllToTargetButton
				.setImage("images/ArrowRightAddAll.gif");
		moveAllToTargetButton.setTitle(RB.getString(
				"ProfileOptions.DualListSelector.MoveAllToTarget.txt", locale));
		moveAllToTargetButton.setVisible(true);

		Button moveAllToSourceButton = (Button) dualListSelector
				.getComponent("DUALSELECTOR_LEFT_ALL_BUTTON");
		moveAllToSourceButton
				.setImage("images/ArrowLeftAddAll.gif");
		moveAllToSourceButton.setTitle(RB.getString(
				"ProfileOptions.DualListSelector.MoveAllToSource.txt", locale));
		moveAllToSourceButton.setVisible(true);

		Button downButton = (Button) dualListSelector
				.getComponent("DUALSELECTOR_DOWN_BUTTON");
		downButton.setImage("images/ArrowDownSelector.gif");
		downButton.setTitle(RB.getString(
				"ProfileOptions.DualListSelector.MoveDown.txt", locale));
		downButton.setVisible(true);

		Button upButton = (Button) dualListSelector
				.getComponent("DUALSELECTOR_UP_BUTTON");
		upButton.setImage("images/ArrowUpSelector.gif");
		upButton.setTitle(RB.getString(
				"ProfileOptions.DualListSelector.MoveUp.txt", locale));
		upButton.setVisible(true);
		dualListSelector.setSubmitButtonVisible(false);
		return dualListSelector;
	}

	/**
	 * Returns DualListSelector object for Categories
	 * 
	 * @param request
	 * @param userId
	 * @param profileId
	 * @param docId
	 * @param locale
	 * @return DualListSelector for Categories
	 * @throws HCMConfigurationException
	 * @throws HCMCoreException 
	 */
	public static DualListSelector getCategoriesDualListSelector(
			HttpServletRequest request, String userId, String profileId,
			String docId, Locale locale) throws HCMConfigurationException, HCMCoreException {

		// the selected categories (tables and info maps) go to the target
		// list and are removed from the available ones; the remaining
		// tables and info maps go to the available list

		DefaultListModel model = new DefaultListModel();
		// Value and description models are filled in step, so index i of model matches index i of
		// descriptionModel, and likewise for the two target models.
		DefaultListModel descriptionModel = new DefaultListModel();
		DefaultListModel targetModel = new DefaultListModel();
		DefaultListModel targetDescriptionModel = new DefaultListModel();
		SecurityDTO securityDTO = (SecurityDTO)request.getSession().getAttribute("HCMSecurityDTO");
		// Candidate tables are the profile's tables from the broker narrowed by
		// DataDictionaryService to those the security DTO authorizes; a null map stops with a
		// configuration error.
		Map<String, TableMetaBean> tablesWithKeyAttrMap = ProfileDocumentMetadataBroker
				.getTableNames(profileId);
		Map<String, TableMetaBean> tablesMap = DataDictionaryService.getAuthorizedTables(securityDTO, tablesWithKeyAttrMap);
		if (tablesMap == null)
			throw new HCMConfigurationException(RB.formatString(
					"ProfileOptions.AvailableCategoriesListNull.txt", locale));

		// Saved selections are per user and document; each setting's property value holds either a
		// table name or a key of the authorized info map map.
		List<UserModuleSettingDTO> selectedCategories = ProfileDocumentMetadataBroker
				.getSelectedCategories(userId, docId);
		// Authorized info maps are keyed by the same strings the saved settings use, so a setting
		// can be looked up in this map directly.
		Map<String, HcmSASInfoMaps> hcmInfoMap_Map = HcmCoreUtil.getAuthorizedInfoMaps(securityDTO);

		if (selectedCategories == null)
			logger.debug("selectedCategories is null");

		// Counts entries already placed in the target models, so each add appends at the end and
		// the saved order is kept.
		int cntSelectedCategories = 0;

		for (UserModuleSettingDTO userModuleSetting : selectedCategories) {

			String selectedCategory = null;
			if (userModuleSetting != null)
				selectedCategory = userModuleSetting.getPropertyValue();

			String selectedCategoryDesc = null;
			boolean flagSelectedCategory = false;
			// Table names match case-insensitively against TableMetaBean.getName, not against the
			// map key. The matched entry is removed from tablesMap so it is not listed as
			// available later, and the break right after the removal keeps the key-set iterator
			// from advancing over the changed map.
			Iterator<String> tableIterator = tablesMap.keySet().iterator();
			if (tableIterator != null) {
				while (tableIterator.hasNext()) {
					String tableNameKey = tableIterator.next();
					TableMetaBean table = tablesMap.get(tableNameKey);
					if (table != null) {
						if (selectedCategory != null
								&& selectedCategory
										.equalsIgnoreCase(table.getName())) {
							selectedCategoryDesc = table
									.getDescription();
							tablesMap.remove(tableNameKey);
							flagSelectedCategory = true;
							break;
						}
					}
				}
			}
			// Only a matched table reaches the target list; a saved setting naming a table that is
			// not in the authorized map adds nothing here. The target value is the saved string,
			// not the table's own spelling.
			if (flagSelectedCategory == true) {
				targetModel
						.add(cntSelectedCategories, selectedCategory);
				targetDescriptionModel.add(cntSelectedCategories,
						selectedCategoryDesc);
				cntSelectedCategories++;
			}

			// The same setting is also checked against the info maps, so a value that names both
			// an authorized table and an info map adds two target entries. Removing the matched
			// info map keeps it off the available list filled below.
			if (hcmInfoMap_Map != null && hcmInfoMap_Map.isEmpty() == false) {
				HcmSASInfoMaps hcmSASInfoMaps = hcmInfoMap_Map
						.get(selectedCategory);
				if (hcmSASInfoMaps != null) {

					String selectedInfoMapDesc = hcmSASInfoMaps.getInfoMapName();

					// remove mapping from list
					hcmInfoMap_Map.remove(selectedCategory);

					targetModel
							.add(cntSelectedCategories, selectedCategory);
					targetDescriptionModel.add(cntSelectedCategories,
							selectedInfoMapDesc);
					cntSelectedCategories++;
				}
			}
		}

		// What remains in tablesMap becomes the available list in map iteration order, followed by
		// the remaining info maps. Example: authorized tables A, B, C and a saved setting 'b' give
		// target ['b'] with B's description, and available A and C.
		Iterator<String> iter = tablesMap.keySet().iterator();
		int cntAvailableCategories = 0;
		if (iter != null) {
			while (iter.hasNext()) {
				TableMetaBean table = tablesMap.get(iter.next()
						.toString());
				if (table != null) {
					model.add(cntAvailableCategories,
							table.getName());
					descriptionModel.add(cntAvailableCategories,
							table.getDescription());
					cntAvailableCategories++;
				}
			}
		}

		// set the remaining info maps as available definitions
		if (hcmInfoMap_Map != null && hcmInfoMap_Map.isEmpty() == false) {

			// Available info maps use the numeric info map id as value and the info map name as
			// description.
			Iterator<String> iterInfoMap = hcmInfoMap_Map.keySet().iterator();
			if (iterInfoMap != null) {
				while (iterInfoMap.hasNext()) {
					HcmSASInfoMaps hcmSASInfoMap = hcmInfoMap_Map
							.get(iterInfoMap.next());
					if (hcmSASInfoMap != null) {
						model.add(cntAvailableCategories,
								hcmSASInfoMap.getInfoMapId());
						descriptionModel
								.add(cntAvailableCategories,
										hcmSASInfoMap.getInfoMapName());
						cntAvailableCategories++;
					}
				}
			}
		}

		DualListSelector dualListSelector = new DualListSelector();
		dualListSelector
				.setId("modifyProfileCategoriesDualListSelector");
		dualListSelector.setModel(model);
		dualListSelector.setDescriptionModel(descriptionModel);
		dualListSelector.setTargetModel(targetModel);
		dualListSelector.setTargetDescriptionModel(targetDescriptionModel);
		dualListSelector.setFormObject(new Form(
				"modifyProfile_Form"));
		dualListSelector.setMultipleSelections(true);

		String strSourceLabel = RB.getString(
				"ProfileOptions.SelectCategories.SourceLabel.txt", locale);
		String strTargetLabel = RB.getString(
				"ProfileOptions.SelectCategories.TargetLabel.txt", locale);

		Label sourceLabel = (Label) dualListSelector
				.getComponent("DUALSELECTOR_SOURCE_LABEL");
		Label targetLabel = (Label) dualListSelector
				.getComponent("DUALSELECTOR_TARGET_LABEL");
		sourceLabel.setText(strSourceLabel);
		targetLabel.setText(strTargetLabel);
		Button moveToTargetButton = (Button) dualListSelector
				.getComponent("DUALSELECTOR_RIGHT_BUTTON");
		moveToTargetButton
				.setImage("images/arrow-right.gif");
		moveToTargetButton.setTitle(RB.getString(
				"ProfileOptions.DualListSelector.MoveToTarget.txt", locale));
		moveToTargetButton.setVisible(true);

		Button moveToSourceButton = (Button) dualListSelector
				.getComponent("DUALSELECTOR_LEFT_BUTTON");
		moveToSourceButton
				.setImage("images/arrow-left.gif");
		moveToSourceButton.setTitle(RB.getString(
				"ProfileOptions.DualListSelector.MoveToSource.txt", locale));
		moveToSourceButton.setVisible(true);

		Button moveAllToTargetButton = (Button) dualListSelector
				.getComponent("DUALSELECTOR_RIGHT_ALL_BUTTON");
		moveAllToTargetButton
				.setImage("images/ArrowRightAddAll.gif");
		moveAllToTargetButton.setTitle(RB.getString(
				"ProfileOptions.DualListSelector.MoveAllToTarget.txt", locale));
		moveAllToTargetButton.setVisible(true);

		Button moveAllToSourceButton = (Button) dualListSelector
				.getComponent("DUALSELECTOR_LEFT_ALL_BUTTON");
		moveAllToSourceButton
				.setImage("images/ArrowLeftAddAll.gif");
		moveAllToSourceButton.setTitle(RB.getString(
				"ProfileOptions.DualListSelector.MoveAllToSource.txt", locale));
		moveAllToSourceButton.setVisible(true);

		Button downButton = (Button) dualListSelector
				.getComponent("DUALSELECTOR_DOWN_BUTTON");
		downButton.setImage("images/ArrowDownSelector.gif");
		downButton.setTitle(RB.getString(
				"ProfileOptions.DualListSelector.MoveDown.txt", locale));
		downButton.setVisible(true);

		Button upButton = (Button) dualListSelector
				.getComponent("DUALSELECTOR_UP_BUTTON");
		upButton.setImage("images/ArrowUpSelector.gif");
		upButton.setTitle(RB.getString("ProfileOptions.DualListSelector.MoveUp.txt",
				locale));
		upButton.setVisible(true);
		dualListSelector.setSubmitButtonVisible(false);
		return dualListSelector;
	}

	/**
	 * Returns Available Profiles
	 * 
	 * @param securityDTO
	 * @param locale
	 * @return Available Profiles
	 * @throws HCMConfigurationException(HCMPersistenceException)
	 * @throws HCMCoreException 
	 */
	public static Map<String, Object> getProfileListModel(
			SecurityDTO securityDTO, Locale locale)
			throws HCMConfigurationException, HCMCoreException {

		// Lists the employee profile documents the security DTO grants; a null or empty list
		// raises a configuration error instead of returning an empty model.
		List<MetadataInterface> userProfileList = HcmCoreUtil.getHCMDocuments(securityDTO, "EmployeeProfile");
		boolean enabled = true;
		if (userProfileList != null && userProfileList.size() != 0) {
			logger.debug("userProfileList is not null");

			// Create the Profile combo box model
			DefaultComboBoxModel profileComboBoxModel = getProfileComboBoxModel(userProfileList);
			// getProfileComboBoxModel returns null when none of the documents matches a known,
			// cached profile, and that case is reported with the same message as an empty list.
			if (profileComboBoxModel == null) {
				logger.debug("profileListComboBoxModel is null");
				throw new HCMConfigurationException(
						RB
								.formatString(
										"ProfileOptions.ProfileListNull.txt",
										locale));
			}
			// With exactly one entry there is nothing to switch to, so the map reports enabled as
			// false. Example: two matching profiles leave enabled true.
			if (profileComboBoxModel.getSize() == 1)
				enabled = false;

			// Callers read the result through the keys 'enabled', holding a Boolean, and
			// 'profileList', holding the combo box model.
			Map<String, Object> hashMap = new HashMap<String, Object>();
			hashMap
					.put(
							"enabled",
							new Boolean(enabled));
			hashMap.put("profileList",
					profileComboBoxModel);
			return hashMap;

		} else {
			logger.debug("userProfileList is null");
			throw new HCMConfigurationException(RB.formatString(
					"ProfileOptions.ProfileListNull.txt", locale));
		}
	}

	/**
	 * Returns Profile Id
	 * 
	 * @param request
	 * @param session
	 * @return Profile Id
	 */
	public static String getProfileId(HttpServletRequest request,
			HttpSession session) {
		// A non-empty selectProfile request parameter takes priority; otherwise the DOCUMENT_ID
		// session attribute is returned as it is, which may be null. No access check or fallback
		// runs in this overload.
		String selectedProfileId = request.getParameter("selectProfile");
		logger.debug("selectedProfileId =" + selectedProfileId);
		if (selectedProfileId == null || "".equals(selectedProfileId))
			return (String) session.getAttribute("DOCUMENT_ID");

		return selectedProfileId;
	}

	/**
	 * Updates the user profile options
	 * 
	 * @param userId
	 * @param docId
	 * @param selectedCategoriesList
	 * @param displayColumnList
	 * @param noOfRows
	 * @throws HCMCoreException 
	 */
	public static void updateProfile(String userId, String docId,
			String selectedCategoriesList, String displayColumnList,
			String noOfRows) throws HCMCoreException {
		logger.debug("docId =" + docId + " userId =" + userId);
		// The comma-separated lists and the row count go to the broker unchanged; no validation
		// happens here, as validate and isKeyLinkAttrMissing are separate calls.
		ProfileDocumentMetadataBroker.updateProfile(userId, docId, selectedCategoriesList,
				displayColumnList, noOfRows);
	}

	/**
	 * Returns ProfileViewerMenuModel
	 * 
	 * @param menuModel
	 * @param selectedCategoriesList
	 * @param selectedCategoriesDescList
	 * @return
	 */
	public static ProfileViewerMenuModel getMenuModel(
			ProfileViewerMenuModel menuModel, String selectedCategoriesList,
			String selectedCategoriesDescList) {
		AdditionalTablesModel additionalTablesModel = new AdditionalTablesModel();

		// A LinkedHashMap keeps the tables in the order they appear in selectedCategoriesList.
		LinkedHashMap<String, String> newAdditionalTablesMap = new LinkedHashMap<String,String>();
		// Both lists are split on commas and paired by index, so the description list needs at
		// least as many entries as the name list. Example: 'T1,T2' with 'Pay,Jobs' maps T1 to Pay
		// and T2 to Jobs.
		String[] selectedCategoriesArray = (selectedCategoriesList != null) ? selectedCategoriesList
				.split(",")
				: null;
		String[] selectedCategoriesDescArray = (selectedCategoriesDescList != null) ? selectedCategoriesDescList
				.split(",")
				: null;

		if (selectedCategoriesArray != null) {
			ProfileTableModel selectedCategoriesArr[] = new ProfileTableModel[selectedCategoriesArray.length];
			for (int i = 0; i < selectedCategoriesArray.length; i++) {
				// Empty names, as produced by ',,', are skipped but keep their index, so that
				// array slot stays null and each table id is the position in the original list.
				// Example: 'T1,,T2' puts T2 in slot 2 with id '2'.
				if ((null != selectedCategoriesArray[i])
						&& (!selectedCategoriesArray[i].equals(""))) {
					ProfileTableModel table = new ProfileTableModel(Integer
							.toString(i), selectedCategoriesArray[i], null,
							selectedCategoriesDescArray[i]);
					selectedCategoriesArr[i] = table;
					newAdditionalTablesMap.put(selectedCategoriesArray[i], selectedCategoriesDescArray[i]);
				}
			}
			additionalTablesModel.setAdditionalTables(selectedCategoriesArr);
		}

		// reset the menu model
		menuModel.setTablesMap(newAdditionalTablesMap);
		// When the current selection is a table, marked by selected type 1, and that table is no
		// longer in the new map, the selection resets to '1' with type 0, which the log calls the
		// general view.
		String selected = menuModel.getSelected();		
		if (1 == menuModel.getSelectedType()) {
			if (newAdditionalTablesMap == null || newAdditionalTablesMap.containsKey(selected) == false) {
				if (logger.isDebugEnabled())
					logger.debug("As selected table is removed, setting selected to general");
				menuModel.setSelected("1", 0);
			}
		}

		return menuModel;
	}

	/**
	 * Returns no. of rows
	 * 
	 * @param userId
	 * @param docId
	 * @return no of rows
	 * @throws HCMCoreException 
	 */
	public static String getNoOfRows(String userId, String docId) throws HCMCoreException {

		String noOfRows = null;
		// Takes the first non-null saved setting and returns its value as a string without parsing
		// it; a missing or empty value falls back to '10'. Example: settings [null, '25'] give
		// '25'.
		List<UserModuleSettingDTO> noOfRowsList = ProfileDocumentMetadataBroker
				.getNoOfRows(userId, docId);
		for (UserModuleSettingDTO userModuleSetting : noOfRowsList) {
			if (userModuleSetting != null) {
				noOfRows = userModuleSetting.getPropertyValue();
				break;
			}
		}

		if (noOfRows == null || "".equals(noOfRows))
			noOfRows = "10";

		logger.debug("no of rows =" + noOfRows);

		return noOfRows;
	}

	/**
	 * Sets ProfileDocumentMetadataModel object.
	 * 
	 * @param session
	 * @param profileDocumentId
	 * @param userId
	 * @param docId
	 * @param locale 
	 * @throws HCMConfigurationException(HCMPersistenceException)
	 * @throws HCMCoreException 
	 */
	public static void setProfileDocumentMetadataModel(HttpSession session,
			String profileDocumentId, String userId, String docId, Locale locale)
			throws HCMCoreException, HCMConfigurationException {

		// Always loads from the broker and overwrites the session slot that getModel reads, so
		// later getModel calls return this document's model. A null load leaves the previous model
		// in place.
		ProfileDocumentMetadataModel model = ProfileDocumentMetadataBroker
				.getProfileDocumentMetadataModel(profileDocumentId,
						userId, docId, locale);
		if (model != null)
			session.setAttribute(
					"com.ralnoro.solutions.hcm.webapp.ProfileDocumentMetadata", model);
	}

	/**
	 * Returns error message if the key attribute or the link attribute is not among the selected display columns
	 * 
	 * @param session
	 * @param profileDocumentId
	 * @param locale 
	 * @param selectedDisplayColumnList
	 * @param userId
	 * @param docId
	 * @return error message, or an empty string if both attributes are selected
	 * @throws HCMCoreException 
	 */
	public static String isKeyLinkAttrMissing(HttpSession session,
			String profileDocumentId, Locale locale,
			String selectedDisplayColumnList, String userId, String docId) throws HCMCoreException, HCMConfigurationException {

		// Check for key and link attributes
		ProfileDocumentMetadataModel docMetadataModel = getModel(session,
				profileDocumentId, userId, docId, locale);

		// The list is split on commas and compared case-sensitively with the key and link
		// attribute names of the cached metadata model; empty pieces are skipped.
		String[] selectedDisplayColumnArray = selectedDisplayColumnList != null ? selectedDisplayColumnList
				.split(",")
				: null;

		boolean keyAttrInSummary = false;
		boolean linkAttrInSummary = false;
		String keyAttrName = docMetadataModel.getKeyAttribute().getName();
		String linkAttrName = docMetadataModel.getLinkAttribute().getName();

		for (String selectedDisplayColumn : selectedDisplayColumnArray) {
			if (HcmCoreUtil.isEmpty(selectedDisplayColumn)) {
				continue;
			}
			if (selectedDisplayColumn.equals(keyAttrName))
				keyAttrInSummary = true;

			if (selectedDisplayColumn.equals(linkAttrName))
				linkAttrInSummary = true;
		}

		// An empty string means both attributes are present; otherwise a single message names
		// whichever is missing. Example: key EMP_ID, link NAME and the list 'NAME,DEPT' give the
		// single-attribute message formatted with the key attribute constant.
		String errorMessage = "";
		if (!((linkAttrInSummary) && (keyAttrInSummary))) {
			// means either of them is not defined
			StringBuffer errMsg = new StringBuffer(100);

			if (!linkAttrInSummary && !keyAttrInSummary) {
				errMsg
						.append(RB
								.formatString(
										"ProfileOptions.KeynLinkAttributesNotDefined.txt",
										PersistenceConstants.SASProfileConstants.PROFILE_KEY_ATTR.toString(),
										PersistenceConstants.SASProfileConstants.PROFILE_LINK_ATTR.toString(),
										locale));
			} else {
				// A true linkAttrInSummary here means the key attribute is the one missing, which
				// is why the key constant fills the message.
				if (linkAttrInSummary) {
					errMsg
							.append(RB
									.formatString(
											"ProfileOptions.KeyOrLinkAttributesNotDefined.txt",
											PersistenceConstants.SASProfileConstants.PROFILE_KEY_ATTR.toString(),
											locale));
				} else {
					errMsg
							.append(RB
									.formatString(
											"ProfileOptions.KeyOrLinkAttributesNotDefined.txt",
											PersistenceConstants.SASProfileConstants.PROFILE_LINK_ATTR.toString(),
											locale));
				}
			}
			errorMessage = errMsg.toString();
		}
		return errorMessage;
	}

	/**
	 * Returns List of Strings for given Display columns and no. of rows
	 * 
	 * @param displayColumnList
	 * @param noOfRows
	 * @param locale 
	 * @return List of Strings for given Display columns and no. of rows
	 * 
	 */
	public static List<String> validate(String displayColumnList, String noOfRows, Locale locale) {

		// The checks run in a fixed order and stop at the first failure, so the list holds at most
		// one message: columns empty, rows empty, rows not all digits, rows outside 1 to 100.
		// Example: columns 'A' with rows '0' give only the not-in-range message; empty columns
		// give only the columns message, whatever rows holds.
		List<String> errorList = new ArrayList<String>();

		if (!isEmpty(displayColumnList)) {
			if (!isEmpty(noOfRows)) {
				if (isInteger(noOfRows)) {
					if (isNumberInRange(noOfRows, 1, 100) == false) {
						errorList.add(RB.formatString(
								"ProfileOptions.NotInRange.message.txt", RB.get(
										"ProfileOptions.NumberOfRows.txt",
										locale), locale));
					}
				} else {
					errorList.add(RB.formatString(
							"ProfileOptions.NotInteger.message.txt", RB.get(
									"ProfileOptions.NumberOfRows.txt", locale),
							locale));
				}
			} else {
				errorList.add(RB.formatString(
						"ProfileOptions.BlankString.message.txt", RB.get(
								"ProfileOptions.NumberOfRows.txt", locale),
						locale));
			}
		} else {
			errorList.add(RB.formatString(
					"ProfileOptions.BlankString.message.txt", RB.get(
							"ProfileOptions.selectedcolumns.txt", locale),
					locale));

		}

		return errorList;
	}

	/**
	 * Returns true if given string is in range
	 * 
	 * @param noOfRows
	 * @param min
	 * @param max
	 * @return true if given string is in range
	 * 
	 */
	private static boolean isNumberInRange(String noOfRows, int min, int max) {

		int num;
		try {
			// Example: '007' parses to 7 and lies within 1 to 100, while '150' parses but fails
			// the upper bound.
			num = Integer.parseInt(noOfRows);
		} catch (NumberFormatException e) {
			// too large for an int, so out of range
			return false;
		}
		return (num >= min && num <= max);
	}

	/**
	 * Returns true if item is empty, else false
	 * @param item
	 * @return true if item is empty, else false
	 */
	private static boolean isEmpty(String item) {
		// Only null and zero length count as empty here, so a blank string such as ' ' goes on to
		// the numeric checks in validate.
		return item == null || item.length() == 0;
	}

	/**
	 * Returns true if all characters are digits, else false
	 * @param str
	 * @return true if all characters are digits, else false
	 */
	private static boolean isInteger(String str) {

		int strSize = 0;
		// A string HcmCoreUtil.isEmpty treats as empty returns true, so callers must check
		// emptiness first, as validate does. A leading '-' or '+' is not a digit, so '-5' and '+5'
		// are rejected.
		if (!HcmCoreUtil.isEmpty(str)) {
			strSize = str.length();
			for (int i = 0; i < strSize; i++) {
				char c = str.charAt(i);
				if (!Character.isDigit(c)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * This method is used to fetch hierarchy menu items for the given table 
	 * 
	 * @param tableName
	 *            name of the info table
	 * @return list of available hierarchy menu items
	 * @throws HCMCoreException 
	 * @throws HCMConfigurationException 
	 */
	public static List<PopupMenuItem> getPopupMenuItem(String tableName) throws HCMCoreException, HCMConfigurationException {

		List<PopupMenuItem> popupMenuItems = new ArrayList<PopupMenuItem>();

		HierarchyMappingOperation hierarchyMappingOperation = new HierarchyMappingOperation();

		// One menu item is built per hierarchy mapping returned for the info table; null entries
		// are skipped.
		List<HierarchyMapping> hierarchyList = hierarchyMappingOperation
				.getUniqueHierarchyCodesForInfoTable(tableName);

		for (HierarchyMapping hierarchyMapping : hierarchyList) {
			if (hierarchyMapping != null) {
				PopupMenuItem popupMenuItem = new PopupMenuItem();
				// Every item gets the same handle; its text is the hierarchy description looked up
				// from HierarchyService by code, and the code is appended to the Browse.do URL as
				// hierarchy_choice.
				popupMenuItem.setHandle("EEPHierarchy".toString());
				popupMenuItem.setText(HierarchyService.getHierarchyDTO(hierarchyMapping.getHierarchyCode()).getHierarchyDesc());
				popupMenuItem.setUrl("Browse.do?hierarchy_choice="
						+ hierarchyMapping.getHierarchyCode());
				popupMenuItem.setImage("images/hierarchyItem.gif");
				popupMenuItems.add(popupMenuItem);
			}
		}

		return popupMenuItems;

	}

	/**
	 * Returns print information document as HttpServletResponse
	 * 
	 * @param response
	 * @param locale
	 * @param orgModel
	 * @param tableModel
	 * @param selectedNodeId
	 * @param RB_KEY
	 * @param returnTo
	 * @param searchAttrModel 
	 * @return print information document as HttpServletResponse
	 * @throws HCMCoreException 
	 */
	public static HttpServletResponse printProfileList(
			HttpServletResponse response, Locale locale, OrgModel orgModel,
			TableModel tableModel, String selectedNodeId, String RB_KEY,
			String returnTo, ProfileAttributeModel[] searchAttrModel) throws HCMCoreException {

		// The default title is the text of the root's first child, or empty when the tree has no
		// root or the root has no children.
		String rootChildName = "";

		// Without an org model or a table model nothing is written and null is returned; otherwise
		// the export utility writes the print page and its result is passed back.
		if (orgModel != null) {
			TreeNode root = (TreeNode) orgModel.getRoot();
			if (null != root) {
				TreeNode firstChild = (TreeNode) root.getFirstChild();
				rootChildName = (firstChild != null) ? firstChild
						.getNodeText() : "";
			}
			String title = rootChildName;

			// find TreeNode object of selected node in the tree
			TreeNode selectedTreeNode = HcmWebUtil.searchNode(orgModel,
					(TreeNode) orgModel.getRoot(), selectedNodeId);
			String breadCrumb = "";

			// Coming from the profile lister, the title is read from the bundle key RB_KEY
			// followed by 'Search.PrintTitle.txt' and no breadcrumb is shown; otherwise the
			// breadcrumb is the path to the selected node. Example: RB_KEY 'Employee' reads
			// 'EmployeeSearch.PrintTitle.txt'.
			if ("profileLister".equals(returnTo)) {
				title = RB.getString(RB_KEY + "Search.PrintTitle.txt", locale);
				breadCrumb = "";
			} else {

				breadCrumb = getBreadCrumb(selectedTreeNode);
			}

			if (tableModel != null) {

				HCMExportUtil exportUtil = new HCMExportUtil(response,
						locale);
				return exportUtil.openForPrint(tableModel, title, breadCrumb,
						searchAttrModel);

			}
		}
		return null;
	}

	/**
	 * Returns path for selected tree node
	 * 
	 * @param selectedTreeNode
	 * @return path for selected tree node
	 */
	public static String getBreadCrumb(TreeNode selectedTreeNode) {

		// Joins the node texts along the path from the root down to the selected node with ' > '.
		// Example: a path ALL, Sales, East whose first node's name maps to department id 'ALL'
		// gives 'Sales > East'; a null node gives an empty string.
		StringBuffer breadCrumb = new StringBuffer(80);

		// traverse up and get the path for given selected node
		if (selectedTreeNode != null) {
			javax.swing.tree.TreeNode[] path = selectedTreeNode.getPath();
			// if the first node is ALL then the path should not show that.
			int i=0;
			if (path != null) {
				// Only the first node is checked: its name is converted by
				// HcmCoreUtil.getDeptIdByNodeId and compared case-insensitively with 'ALL'.
				if (null != ((TreeNode)path[i]).getName() && ("ALL"
						.equalsIgnoreCase(HcmCoreUtil
								.getDeptIdByNodeId(((TreeNode)path[i]).getName())))) {
					i++;
				}
				for (; i < path.length; i++) {

					// The separator is written only once something is already in the buffer, so
					// the first text has no leading ' > ', and a null element adds nothing.
					if (breadCrumb.length() > 0)
						breadCrumb.append(" > ");
					if (path[i] != null)
						breadCrumb.append(((TreeNode)path[i]).getNodeText());
				}
			}

		}

		return breadCrumb.toString();
	}

	/**
	 * Returns DualListSelector object for Info Maps
	 * 
	 * @param userId
	 * @param profileId
	 * @param locale
	 * @param docId
	 * @return DualListSelector for Info Maps
	 * @throws HCMCoreException 
	 */
	public static DualListSelector getInfoMapsDualListSelector(String userId,
			String profileId, Locale locale, String docId) throws HCMCoreException {

		// available categories from Info Maps
		DefaultListModel model = new DefaultListModel();
		DefaultListModel descriptionModel = new DefaultListModel();
		DefaultListModel targetModel = new DefaultListModel();
		DefaultListModel targetDescriptionModel = new DefaultListModel();

		// The info map list from AdminDataBroker is the candidate set; matched entries are removed
		// from that list so that what remains can be listed as available.
		List<HcmSASInfoMaps> hcmInfoMapList = AdminDataBroker.getInfoMapsList();
		List<UserModuleSettingDTO> selectedInfoMaps = ProfileDocumentMetadataBroker
				.getSelectedInfoMaps(userId, profileId, docId);

		if (selectedInfoMaps == null)
			logger.debug("selectedInfoMaps is null");

		int cntSelectedInfoMap = 0;

		// Each non-null saved setting goes to the target list even when no info map matches it,
		// and then its description stays null; a null setting is skipped entirely.
		for (UserModuleSettingDTO userModuleSetting : selectedInfoMaps) {

			if (userModuleSetting != null) {

				String selectedInfoMap = userModuleSetting
						.getPropertyValue();

				String selectedInfoMapDesc = null;
				if (selectedInfoMap != null) {
					Iterator<HcmSASInfoMaps> hcmInfoMapIter = hcmInfoMapList
							.iterator();
					while (hcmInfoMapIter.hasNext()) {
						HcmSASInfoMaps hcmSASInfoMaps = hcmInfoMapIter.next();
						if (hcmSASInfoMaps != null) {

							// Saved values are strings compared with the info map id turned into
							// text. Example: setting '12' matches the info map with id 12. The
							// break right after the removal keeps the iterator from advancing over
							// the changed list.
							if (selectedInfoMap.equals(String.valueOf(hcmSASInfoMaps
									.getInfoMapId()))) {
								selectedInfoMapDesc = hcmSASInfoMaps
										.getInfoMapName();
								// remove mapping from list
								hcmInfoMapList.remove(hcmSASInfoMaps);
								break;
							}
						}
					}
				}
				targetModel.add(cntSelectedInfoMap, selectedInfoMap);
				targetDescriptionModel.add(cntSelectedInfoMap,
						selectedInfoMapDesc);
				cntSelectedInfoMap++;
			}
		}

		// set the remaining info maps as available maps
		int cntAvailableInfoMap = 0;
		// Info maps not claimed by a saved setting become the available entries in list order,
		// using the id as value and the name as description.
		Iterator<HcmSASInfoMaps> hcmInfoMapIter = hcmInfoMapList.iterator();
		while (hcmInfoMapIter.hasNext()) {
			HcmSASInfoMaps hcmSASInfoMaps = hcmInfoMapIter.next();
			if (hcmSASInfoMaps != null) {
				// The id is used as the value and the name as the description of the available
				// entries, the same as for the target entries.
				model.add(cntAvailableInfoMap, hcmSASInfoMaps.getInfoMapId());
				descriptionModel.add(cntAvailableInfoMap, hcmSASInfoMaps
						.getInfoMapName());
				cntAvailableInfoMap++;
			}
		}

		// The selector id is the same one the list-based categories selector uses.
		DualListSelector dualListSelector = new DualListSelector();
		dualListSelector
				.setId("modifyProfileCategoriesDualListSelector");
		dualListSelector.setModel(model);
		dualListSelector.setDescriptionModel(descriptionModel);
		dualListSelector.setTargetModel(targetModel);
		dualListSelector.setTargetDescriptionModel(targetDescriptionModel);
		dualListSelector.setFormObject(new Form(
				"modifyProfile_Form"));
		dualListSelector.setMultipleSelections(true);

		String strSourceLabel = RB.getString(
				"ProfileOptions.SelectCategories.SourceLabel.txt", locale);
		String strTargetLabel = RB.getString(
				"ProfileOptions.SelectCategories.TargetLabel.txt", locale);

		Label sourceLabel = (Label) dualListSelector
				.getComponent("DUALSELECTOR_SOURCE_LABEL");
		Label targetLabel = (Label) dualListSelector
				.getComponent("DUALSELECTOR_TARGET_LABEL");
		sourceLabel.setText(strSourceLabel);
		targetLabel.setText(strTargetLabel);
		Button moveToTargetButton = (Button) dualListSelector
				.getComponent("DUALSELECTOR_RIGHT_BUTTON");
		moveToTargetButton
				.setImage("images/arrow-right.gif");
		moveToTargetButton.setTitle(RB.getString(
				"ProfileOptions.DualListSelector.MoveToTarget.txt", locale));
		moveToTargetButton.setVisible(true);

		Button moveToSourceButton = (Button) dualListSelector
				.getComponent("DUALSELECTOR_LEFT_BUTTON");
		moveToSourceButton
				.setImage("images/arrow-left.gif");
		moveToSourceButton.setTitle(RB.getString(
				"ProfileOptions.DualListSelector.MoveToSource.txt", locale));
		moveToSourceButton.setVisible(true);

		Button moveAllToTargetButton = (Button) dualListSelector
				.getComponent("DUALSELECTOR_RIGHT_ALL_BUTTON");
		moveAllToTargetButton
				.setImage("images/ArrowRightAddAll.gif");
		moveAllToTargetButton.setTitle(RB.getString(
				"ProfileOptions.DualListSelector.MoveAllToTarget.txt", locale));
		moveAllToTargetButton.setVisible(true);

		Button moveAllToSourceButton = (Button) dualListSelector
				.getComponent("DUALSELECTOR_LEFT_ALL_BUTTON");
		moveAllToSourceButton
				.setImage("images/ArrowLeftAddAll.gif");
		moveAllToSourceButton.setTitle(RB.getString(
				"ProfileOptions.DualListSelector.MoveAllToSource.txt", locale));
		moveAllToSourceButton.setVisible(true);

		Button downButton = (Button) dualListSelector
				.getComponent("DUALSELECTOR_DOWN_BUTTON");
		downButton.setImage("images/ArrowDownSelector.gif");
		downButton.setTitle(RB.getString(
				"ProfileOptions.DualListSelector.MoveDown.txt", locale));
		downButton.setVisible(true);

		Button upButton = (Button) dualListSelector
				.getComponent("DUALSELECTOR_UP_BUTTON");
		upButton.setImage("images/ArrowUpSelector.gif");
		upButton.setTitle(RB.getString("ProfileOptions.DualListSelector.MoveUp.txt",
				locale));
		upButton.setVisible(true);
		dualListSelector.setSubmitButtonVisible(false);
		return dualListSelector;

	}

	/**
	 * Returns default profile list combo box model
	 * 
	 * @param userProfileList
	 * @return default profile list combo box model
	 * @throws HCMCoreException 
	 */
	public static DefaultComboBoxModel getProfileListDefaultComboBox(
			List<Object> userProfileList)  throws HCMCoreException {

		// Null input gives null. Each document name is looked up among the employee profiles from
		// ProfileOperation, and the first one missing there makes the whole method return null, so
		// a partial list is never returned. The model is created only when the first match is
		// added, so an empty input list also gives null.
		if (userProfileList == null) {

			return null;
		}
		// get the profileIDs from the userProfileList
		Iterator<Object> userProfileListIterator = userProfileList
				.iterator();
		JavaScriptNode profileNode;
		String profileID = null;
		boolean isProfileExists = false;
		DefaultComboBoxModel profileListModel = null;
		ProfileOperation profileOperation = new ProfileOperation();
		List<Profile> profileList = profileOperation.getEmployeeProfiles();

		while (userProfileListIterator.hasNext()) {
			profileNode = new JavaScriptNode();
			EmployeeProfileInterface empProfile = (EmployeeProfileInterface) userProfileListIterator
					.next();
			try {
				// A null document gets the id '', which then matches only a profile whose id is
				// the empty string.
				profileID = (empProfile != null ? empProfile.getName() : "");
			} catch (RemoteException | ServiceException e) {
				throw new HCMCoreException("RemoteException while gettting Employee profile document name ", e);
			}
			profileNode.setValue(profileID);

			isProfileExists = false;
			Iterator<Profile> profileListItr = profileList.iterator();

			while (profileListItr.hasNext()) {
				Profile profile = profileListItr.next();
				if ((profile != null) && (profileID.equals(profile.getProfileId()))) {

					if (profile.getDescription() == null
							|| "".equals(profile.getDescription())) {
						// The entry text prefers the profile description and falls back to the
						// profile id when the description is null or empty.
						profileNode.setText(profile.getProfileId());
					} else {
						profileNode.setText(profile.getDescription());
					}
					isProfileExists = true;

					break;
				}

			}
			if (isProfileExists) {
				// create model here
				if (profileListModel == null) {
					profileListModel = new DefaultComboBoxModel();
				}
				profileListModel
						.addElement(profileNode);
			} else {// Profile does not exists in metadata
				return null;
			}

		}
		return profileListModel;
	}

	/**
	 * Returns javax.swing.DefaultComboBoxModel object of profile list
	 * 
	 * @param userProfileList
	 * @return javax.swing.DefaultComboBoxModel object of profile list
	 * @throws HCMCoreException 
	 */
	public static DefaultComboBoxModel getProfileComboBoxModel(List<MetadataInterface> userProfileList) throws HCMCoreException {
		
		if (userProfileList == null) {
			return null;
		}
		// get the profileIDs from the userProfileList
		Iterator<MetadataInterface> userProfileListIterator = userProfileList.iterator();
		DefaultComboBoxModel profileComboBoxModel = new DefaultComboBoxModel();
		ProfileOperation profileOperation = new ProfileOperation();
		List<Profile> profileList = profileOperation.getEmployeeProfiles();
		// A document becomes an entry only when its name equals a profile id from ProfileOperation
		// and the CacheManager holds it in the 'HCM_EMPLOYEE_PROFILE_METADATA' cache; documents
		// failing either test are skipped without error.
		while (userProfileListIterator.hasNext()) {
			MetadataInterface empProfile = userProfileListIterator.next();
			String profileID;
			try {
				profileID = empProfile.getName();
			} catch (RemoteException | ServiceException e) {
				throw new HCMCoreException("RemoteException while getting document name ", e);
			}
			
			Iterator<Profile> profileListItr = profileList.iterator();
			while (profileListItr.hasNext()) {
				Profile profile = profileListItr.next();
				if ((profileID != null) && (profile != null)) {
					if (profileID.equals(profile.getProfileId())) {
						CacheManager cacheManager = CacheManager.getCacheManager();
						if (cacheManager.isPresent(profileID, "HCM_EMPLOYEE_PROFILE_METADATA"))  {
							JavaScriptNode profileNode = new JavaScriptNode();
							profileNode.setValue(profileID);
							
							// The entry value is the profile id, and its text is the description,
							// or the id when HcmCoreUtil.isEmpty reports the description empty.
							String profileDescription = profile.getDescription();
							if (!HcmCoreUtil.isEmpty(profileDescription)) {
								profileNode.setText(profileDescription);
							} else {
								profileNode.setText(profileID);
							}
							profileComboBoxModel.addElement(profileNode);
						}
					}
				}
			}
		}
		// An empty model is reported as null, which getProfileListModel turns into a configuration
		// error.
		if (profileComboBoxModel.getSize() == 0)
			return null;
		
		return profileComboBoxModel;
	}
	
	/**
	 * Get profile description for the given profile id.
	 * 
	 * @param profileId
	 * @return
	 */
	public static String getProfileDescription(String profileId) throws HCMCoreException
	{
		// Returns the profile's description, or the id itself when no profile is found or the
		// description is the empty string.
		ProfileOperation profileOperation = new ProfileOperation();
		Profile profile = profileOperation.getProfile(profileId);
		return ((profile != null) && !"".equals(profile.getDescription())) ? profile.getDescription() : profileId;		
	}

	/**
	 * Returns Map of display column
	 * 
	 * @param selectedColumnsList
	 * @param authorizedDisplayColumns
	 * @param tableName
	 * @param locale
	 * @return Map of display column
	 * @throws HCMConfigurationException(HCMPersistenceException)
	 * @throws HCMCoreException 
	 */
	private static HashMap<String, DefaultListModel> getDisplayColumnModelMap(
			ProfileAttributeModel[] selectedColumnsList,
			List<ColMetaBean> authorizedDisplayColumns,
			String tableName, Locale locale) throws HCMConfigurationException, HCMCoreException {

		DefaultListModel availableDisplayColumnModel = new DefaultListModel();
		DefaultListModel availableDisplayColumnDescModel = new DefaultListModel();
		DefaultListModel selectedDisplayColumnModel = new DefaultListModel();
		DefaultListModel selectedDisplayColumnDescModel = new DefaultListModel();

		// Each selected column must exist in the data dictionary for the table, or a configuration
		// error naming the column and the table stops the build; its label becomes the description
		// in the target list.
		int cntSelectedDisplayColumn = 0;
		for (ProfileAttributeModel selectedColumnAttr : selectedColumnsList) {
			if (selectedColumnAttr != null) {
				String selectedColumnName = selectedColumnAttr.getName();
				ColMetaBean colMetaBean = DataDictionaryService.getColumnMetaData(tableName,
						selectedColumnName);
				if(colMetaBean == null){
					throw new HCMConfigurationException(
							RB
									.formatString(
											"ProfileOptions.ColumnNotDefined.txt",
											selectedColumnName, tableName,
											locale));
				}
				
				String selectedColumnDesc = colMetaBean.getLabel();
				int position=0;
				// The selected column is removed from authorizedDisplayColumns by its position so
				// it is not offered again; names match case-insensitively, and the break right
				// after the removal keeps the for-each iterator from running over the changed
				// list.
				for (ColMetaBean columnMetaBean : authorizedDisplayColumns) {
					if ((selectedColumnName != null)
							&& (columnMetaBean != null)) {
						if (selectedColumnName
								.equalsIgnoreCase(columnMetaBean
										.getName())) {
							authorizedDisplayColumns.remove(position);
							position++;
							break;
						}
					}
					position++;
				}
				// A selected column is added to the target list whether or not it appeared in the
				// authorized list, keeping the order of the summary attributes.
				selectedDisplayColumnModel.add(
						cntSelectedDisplayColumn,
						selectedColumnName);
				selectedDisplayColumnDescModel
						.add(cntSelectedDisplayColumn,
								selectedColumnDesc);
				cntSelectedDisplayColumn++;
			}
		}

		// set the remaining authorized columns as available columns
		int i=0;
		// Columns left after the removals become the available list. Example: authorized [A, B, C]
		// and selected [C] give target [C] with C's label and available [A, B].
		for (ColMetaBean columnMetaBean : authorizedDisplayColumns) {
			if (columnMetaBean != null) {
				availableDisplayColumnModel.add(i, columnMetaBean
						.getName());
				availableDisplayColumnDescModel.add(i,columnMetaBean.getLabel());
				i++;
			}
		}

		// The four keys must match the lookups in getDisplayColumnDualListSelector.
		HashMap<String, DefaultListModel> displayColumnModelMap = new HashMap<String, DefaultListModel>();
		displayColumnModelMap.put(
				"profileAvailableDisplayColumnModel",
				availableDisplayColumnModel);
		displayColumnModelMap
				.put(
						"profileAvailableDisplayColumnDescModel",
						availableDisplayColumnDescModel);
		displayColumnModelMap.put(
				"profileSelectedDisplayColumnModel",
				selectedDisplayColumnModel);
		displayColumnModelMap
				.put(
						"profileSelectedDisplayColumnDescModel",
						selectedDisplayColumnDescModel);

		return displayColumnModelMap;

	}

	/**
	 * Returns Error message 
	 * 
	 * @param hierarchyCode
	 * @param tableName
	 * @return Error message 
	 */
	public static String getHierarchyErrorMessage(String hierarchyCode,
			String tableName) {

		// Uses the core module's RB, not the webapp RB imported above, and fills the message with
		// the mapping table and code column constants, the code, the literal 'HIERARCHY' and the
		// table name, in that order.
		StringBuffer msgBuffer = new StringBuffer(100);
		msgBuffer
				.append(com.ralnoro.solutions.hcm.core.i18n.RB
						.formatString(
								"OrgChart.hierMapping.hierarchyCodeNotFound.fmt.txt",
								PersistenceConstants.SASHierarchyMappingConstants.HIERARCHY_MAPPING_TABLE.toString(),
								PersistenceConstants.SASHierarchyMappingConstants.HIERARCHY_CODE.toString(),
								hierarchyCode,
								"HIERARCHY",
								tableName));
		return msgBuffer.toString();
	}

	/**
	 * Returns DualTreeSelector object for Categories
	 * 
	 * @param request
	 * @param userId
	 * @param profileId
	 * @param docId
	 * @param locale
	 * @return DualTreeSelector for Categories
	 * @throws HCMConfigurationException(HCMPersistenceException)
	 * @throws HCMCoreException 
	 */
	public static DualTreeSelector getCategoriesDualTreeSelector(
			HttpServletRequest request, String userId, String profileId,
			String docId, Locale locale)
			throws HCMConfigurationException, HCMCoreException {

		// the selected categories (tables and info maps) go to the target
		// tree and are removed from the available ones; the remaining
		// tables and info maps go to the available tree

		TreeNode targetCategoryRootNode = new TreeNode("targetCategoryRootNode", "targetCategoryRootNode", "targetCategoryRootNode");
		TreeNode availableCategoryRootNode = new TreeNode("targetCategoryRootNode", "targetCategoryRootNode", "targetCategoryRootNode");
		// Both roots get the category-table image; the real entries are their children.
		availableCategoryRootNode.setDefaultImage("custom_category_table.gif");
		targetCategoryRootNode.setDefaultImage("custom_category_table.gif");
		// Candidates and saved selections are gathered as in getCategoriesDualListSelector, but
		// each entry becomes a tree node from getCategoryItem that carries value, text and an
		// image chosen by kind.
		Map<String, TableMetaBean> tablesWithKeyAttrMap = ProfileDocumentMetadataBroker
				.getTableNames(profileId);
		SecurityDTO securityDTO = (SecurityDTO)request.getSession().getAttribute("HCMSecurityDTO");
		Map<String, TableMetaBean> tablesMap = DataDictionaryService.getAuthorizedTables(securityDTO, tablesWithKeyAttrMap);
		if (tablesMap == null)
			throw new HCMConfigurationException(RB.formatString(
					"ProfileOptions.AvailableCategoriesListNull.txt", locale));

		List<UserModuleSettingDTO> selectedCategories = ProfileDocumentMetadataBroker
				.getSelectedCategories(userId, docId);
		Map<String, HcmSASInfoMaps> hcmInfoMap_Map = HcmCoreUtil.getAuthorizedInfoMaps(securityDTO);

		if (selectedCategories == null)
			logger.debug("selectedCategories is null");

		int cntSelectedCategories = 0;

		for (UserModuleSettingDTO userModuleSetting : selectedCategories) {

			String selectedCategory = null;
			if (userModuleSetting != null)
				selectedCategory = userModuleSetting.getPropertyValue();

			String selectedCategoryDesc = null;
			boolean flagSelectedCategory = false;
			// Same case-insensitive match and removal as the list version; the break right after
			// the removal keeps the key-set iterator from advancing over the changed map.
			Iterator<String> tableIterator = tablesMap.keySet().iterator();
			if (tableIterator != null) {
				while (tableIterator.hasNext()) {
					String tableNameKey = tableIterator.next();
					TableMetaBean table = tablesMap.get(tableNameKey);
					if (table != null) {
						if (selectedCategory != null
								&& selectedCategory
										.equalsIgnoreCase(table.getName())) {
							selectedCategoryDesc = table.getDescription();
							tablesMap.remove(tableNameKey);
							flagSelectedCategory = true;
							break;
						}
					}
				}
			}
			if (flagSelectedCategory == true) {
				targetCategoryRootNode.add(getCategoryItem(selectedCategory, selectedCategoryDesc, "customCategoryTable"));
				cntSelectedCategories++;
			}
			
			// A value that also matches an info map adds an info-map node, so one setting can
			// yield both a table node and an info-map node.
			if (hcmInfoMap_Map != null && hcmInfoMap_Map.isEmpty() == false) {
				HcmSASInfoMaps hcmSASInfoMaps = hcmInfoMap_Map
						.get(selectedCategory);
				if (hcmSASInfoMaps != null) {

					String selectedInfoMapDesc = hcmSASInfoMaps.getInfoMapName();
					// remove mapping from list
					hcmInfoMap_Map.remove(selectedCategory);
					
					targetCategoryRootNode.add(getCategoryItem(selectedCategory, selectedInfoMapDesc, "customCategoryInfoMap"));
					cntSelectedCategories++;
				}
			}
		}

		// Remaining authorized tables, then remaining info maps, become children of the available
		// root in map iteration order.
		Iterator<String> iter = tablesMap.keySet().iterator();
		int cntAvailableCategories = 0;
		if (iter != null) {
			while (iter.hasNext()) {				
				TableMetaBean table = tablesMap.get(iter.next().toString());
				if (table != null) {
					availableCategoryRootNode.add(getCategoryItem(table.getName(), table.getDescription(), "customCategoryTable"));
					cntAvailableCategories++;
				}
			}
		}

		// set the remaining info maps as available definitions
		if (hcmInfoMap_Map != null && hcmInfoMap_Map.isEmpty() == false) {

			Iterator<String> iterInfoMap = hcmInfoMap_Map.keySet().iterator();
			if (iterInfoMap != null) {
				while (iterInfoMap.hasNext()) {
					HcmSASInfoMaps hcmSASInfoMap = 
						hcmInfoMap_Map.get(iterInfoMap.next());
					if (hcmSASInfoMap != null) {
						// The numeric info map id is turned into text for the node's id and value.
						availableCategoryRootNode.add(getCategoryItem(new Integer(hcmSASInfoMap.getInfoMapId()).toString(), hcmSASInfoMap.getInfoMapName(), "customCategoryInfoMap"));
						cntAvailableCategories++;
					}
				}
			}
		}

		// Each root is wrapped in a Swing DefaultTreeModel, which the tree selector takes in place
		// of list models; no form object or multiple-selection flag is set on this selector.
		TreeModel targetCategorymodel = new DefaultTreeModel(targetCategoryRootNode);
		TreeModel availableCategorymodel = new DefaultTreeModel(availableCategoryRootNode);
		
		DualTreeSelector dualTreeSelector = new DualTreeSelector();
		dualTreeSelector
				.setId("modifyProfileCategoriesDualListSelector");
		dualTreeSelector.setModel(availableCategorymodel);
		dualTreeSelector.setTargetModel(targetCategorymodel);

		String strSourceLabel = RB.getString(
				"ProfileOptions.SelectCategories.SourceLabel.txt", locale);
		String strTargetLabel = RB.getString(
				"ProfileOptions.SelectCategories.TargetLabel.txt", locale);

		Label sourceLabel = (Label) dualTreeSelector
				.getComponent("DUALSELECTOR_SOURCE_LABEL");
		Label targetLabel = (Label) dualTreeSelector
				.getComponent("DUALSELECTOR_TARGET_LABEL");
		sourceLabel.setText(strSourceLabel);
		targetLabel.setText(strTargetLabel);
		Button moveToTargetButton = (Button) dualTreeSelector
				.getComponent("DUALSELECTOR_RIGHT_BUTTON");
		moveToTargetButton
				.setImage("images/arrow-right.gif");
		moveToTargetButton.setTitle(RB.getString(
				"ProfileOptions.DualListSelector.MoveToTarget.txt", locale));
		moveToTargetButton.setVisible(true);

		Button moveToSourceButton = (Button) dualTreeSelector
				.getComponent("DUALSELECTOR_LEFT_BUTTON");
		moveToSourceButton
				.setImage("images/arrow-left.gif");
		moveToSourceButton.setTitle(RB.getString(
				"ProfileOptions.DualListSelector.MoveToSource.txt", locale));
		moveToSourceButton.setVisible(true);

		Button moveAllToTargetButton = (Button) dualTreeSelector
				.getComponent("DUALSELECTOR_RIGHT_ALL_BUTTON");
		moveAllToTargetButton
				.setImage("images/ArrowRightAddAll.gif");
		moveAllToTargetButton.setTitle(RB.getString(
				"ProfileOptions.DualListSelector.MoveAllToTarget.txt", locale));
		moveAllToTargetButton.setVisible(true);

		Button moveAllToSourceButton = (Button) dualTreeSelector
				.getComponent("DUALSELECTOR_LEFT_ALL_BUTTON");
		moveAllToSourceButton
				.setImage("images/ArrowLeftAddAll.gif");
		moveAllToSourceButton.setTitle(RB.getString(
				"ProfileOptions.DualListSelector.MoveAllToSource.txt", locale));
		moveAllToSourceButton.setVisible(true);

		Button downButton = (Button) dualTreeSelector
				.getComponent("DUALSELECTOR_DOWN_BUTTON");
		downButton.setImage("images/ArrowDownSelector.gif");
		downButton.setTitle(RB.getString(
				"ProfileOptions.DualListSelector.MoveDown.txt", locale));
		downButton.setVisible(true);

		Button upButton = (Button) dualTreeSelector
				.getComponent("DUALSELECTOR_UP_BUTTON");
		upButton.setImage("images/ArrowUpSelector.gif");
		upButton.setTitle(RB.getString("ProfileOptions.DualListSelector.MoveUp.txt",
				locale));
		upButton.setVisible(true);
		dualTreeSelector.setSubmitButtonVisible(false);
		return dualTreeSelector;
	}

	/**
	 * From given input , get the tree node
	 * 
	 * @param selectedCategory
	 * @param selectedCategoryDesc
	 * @param customCategoryType -- used to decide the tree node type , based on whether the custom category is an 
	 * 			infomap or a table
	 * @return TreeNode
	 */
	private static TreeNode getCategoryItem(String selectedCategory,
			String selectedCategoryDesc, String customCategoryType) {
		
		
		// A null or blank description is replaced by the id, so every node shows some text.
		// Example: ('EMP_PAY', '  ', 'customCategoryTable') gives text 'EMP_PAY' with the table
		// image; any other type string leaves the node without an image of its own.
		String iSelectedCategoryDesc = selectedCategoryDesc;
		if (iSelectedCategoryDesc == null || "".equals(iSelectedCategoryDesc.trim()))
			iSelectedCategoryDesc = selectedCategory;
		TreeNode categoryNode = new TreeNode(selectedCategory,
				iSelectedCategoryDesc, selectedCategory);
		if(customCategoryType.equals("customCategoryTable")) {
			categoryNode
			.setDefaultImage("NormalTable.gif");
		} else if(customCategoryType.equals("customCategoryInfoMap")) {
			categoryNode
			.setDefaultImage("imap.gif");
		}
		return categoryNode;
	}

	/**
	 * Reads every row of rs into a table model limited to subSetColumns, formats values as the
	 * data dictionary says, renders the link attribute as an HTML link to the profile viewer when
	 * the user is permitted, and returns the model together with the link and key column positions
	 * and the raw link values.
	 */
	public static ProfileEmployeeListDTO getFormattedHcmDefaultTableModel(
			HttpServletRequest request, ResultSet rs, String datasourceName,
			ProfileAttributeModel[] subSetColumns,
			AttributeModel profileLinkAttr, AttributeModel profileKeyAttr) throws HCMCoreException {

		Vector<Vector<String>> dataVector = new Vector<Vector<String>>();
		List<ColMetaBean> columnMetaBean = DataDictionaryService.getColumnsMetaData(datasourceName);
		Map<String, ColMetaBean> columnMap = new HashMap<String, ColMetaBean>();

		// Hidden columns are left out of the lookup map, so a subset column that is hidden or
		// unknown gets no label and is dropped from the output.
		for (ColMetaBean columMB : columnMetaBean) {
			if (!columMB.isIshidden()) {
				columnMap.put(columMB.getName(), columMB);
			}
		}
		Vector<String> vctColumnName = new Vector<String>();
		ColMetaBean columMB = null;
		List<String> columnLableList = new ArrayList<String>();
		int indexOfLinkAttr = 0, indexOfKeyAttr = 0;
		String columnLabel;
		List<ColMetaBean> columnMetaBeanSubsetColumns = new ArrayList<ColMetaBean>();
		// The link and key indexes are positions among the kept columns, taken before the column
		// is appended. Example: subset [EMPID, HIDDEN_X, NAME] with HIDDEN_X hidden keeps [EMPID,
		// NAME], giving key index 0 and link index 1.
		for (ProfileAttributeModel profileColumnAttr : subSetColumns) {
			String columnName = profileColumnAttr.getName();
			columMB = columnMap.get(columnName);
			columnLabel = null;
			if (columMB != null) {
				columnLabel = columMB.getLabel(); // fetches column label
			}
			
			if (columnLabel != null) {
				if (profileLinkAttr.getName().equals(columnName)) {									
						indexOfLinkAttr = columnLableList.size();						
				}
				if (profileKeyAttr.getName().equals(columnName)) {
					indexOfKeyAttr = columnLableList.size();
				}
				columnMetaBeanSubsetColumns.add(columMB);
				vctColumnName.add(columnName);
				columnLableList.add(columnLabel);
			}
		}
		
		HttpSession session = request.getSession();
		// The document id and back action come from the session's tableProperties bean; without it
		// the id is empty and the back action is 'ProfileLister.do'.
		TableViewPropertiesBean tableViewPropertiesBean = (TableViewPropertiesBean) session.getAttribute("tableProperties");
		String documentId = tableViewPropertiesBean != null ? tableViewPropertiesBean.getProfileDocId() : "";	

		String backtoLabel = "back";
		// Example: back action 'ProfileLister.do' and id 'P1' give
		// 'ProfileLister.do?DOCUMENT_ID=P1&BACKTO_RETURNING', which is appended whole as the
		// BACKTO_ACTION value of linkparms.
		String backtoAction = new StringBuilder().append(tableViewPropertiesBean != null ? tableViewPropertiesBean.getBackAction() : "ProfileLister.do").append("?").append("DOCUMENT_ID").append("=").append(documentId).append("&").append("BACKTO_RETURNING").toString();
		String encodedBacktoAction = backtoAction;
		String linkparms = new StringBuilder().append("DOCUMENT_ID").append("=").append(documentId).append("&").append("BACKTO_LABEL").append("=").append(backtoLabel).append("&").append("BACKTO_ACTION").append("=").append(encodedBacktoAction).toString();

		List<String> linkAttrValueList = new ArrayList<String>();
		
		try {
			while (rs.next()) {
				Vector<String> rowVector = new Vector<String>();
				int cntColumn = 0;
				for (String columnName : vctColumnName) {					
					// Values are read by column name, one row vector per row, in kept-column
					// order.
					String columnValue = rs.getString(columnName);
					if (cntColumn == indexOfLinkAttr) {						
						// the link attribute is rendered as a link only if the user may view employee details
						if (SecurityUtil.isPermitted("EEPViewEmployeeDetails",request)) {
							// The key value is read by position, and JDBC columns start at 1, so
							// this assumes the result set lists its columns in kept-column order.
							String keyAttrValue = rs.getString(indexOfKeyAttr+1);
							// Parameter values are URL-encoded and the finished href and link text
							// are then HTML-escaped. Example: 'A&B' becomes 'A%26B' in the URL and
							// 'A&amp;B' on screen.
							String href = "ProfileViewer.do?" + "LinkAttr="
									+ encodeUrlParam(columnValue) + "&VIEWKEY="
									+ encodeUrlParam(keyAttrValue)
									+ "&" + linkparms;
							StringBuilder link = new StringBuilder("<a href=\""
									+ escapeHtml(href) + "\">");
							link.append(escapeHtml(columnValue));
							link.append("</a>");
							rowVector.add(link.toString());
						} else {
							rowVector.add(columnValue);
						}						
						// The raw value is recorded for every row whatever the permission, so this
						// list lines up with the rows of the model.
						linkAttrValueList.add(columnValue);
					} else {
						rowVector.add(columnValue);
					}
					cntColumn++;
				}
				dataVector.add(rowVector);
			}
		} catch (SQLException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException(
					"SQLException @FormatsUtility.getFormattedHcmDefaultTableModel()",
					e);			
			throw hcmCoreEx;
		}
		// The vectors are copied into a rectangular array because FormatsUtility formats by column
		// index over an Object[][].
		int columnCount = vctColumnName.size();
		int rowCount = dataVector.size();
		Map<String, TableMetaBean> tableInfo = DataDictionaryService
				.getTableMetadata(datasourceName);
		// Table metadata is keyed by the upper-case data source name.
		TableMetaBean tableMD = tableInfo.get(datasourceName.toUpperCase());
		Object[][] data = new Object[rowCount][columnCount];
		for (int i = 0; i < dataVector.size(); i++) {
			for (int j = 0; j < dataVector.get(i).size(); j++) {
				data[i][j] = dataVector.get(i).get(j);
			}
		}
		int cntColumn = 0;
		// A column is formatted only when the table allows formatting, the column allows it and a
		// non-empty format is set; cntColumn counts every kept column, so it matches the array
		// column index.
		for (ColMetaBean subsetColumMB : columnMetaBeanSubsetColumns) {
			if (tableMD.getUseFormat() && subsetColumMB.getUseFormat()
					&& subsetColumMB.getFormat() != null
					&& !"".equals(subsetColumMB.getFormat()))
				FormatsUtility.formatColumn(data, subsetColumMB, cntColumn, rowCount);
			cntColumn++;
		}
		Vector<Object> dataFormattedVector = FormatsUtility
				.convertToVector(data);
		// Column names, labels and the getSci value of the session's security DTO go into the
		// table model.
		HcmDefaultTableModel employeeListTableModel = new HcmDefaultTableModel(
				dataFormattedVector, vctColumnName, columnLableList.toArray(),
				((SecurityDTO)request.getSession().getAttribute("HCMSecurityDTO")).getSci());
		
		return new ProfileEmployeeListDTO (employeeListTableModel,indexOfLinkAttr,indexOfKeyAttr,linkAttrValueList);

	}

	/**
	 * Null passes through. URLEncoder produces form encoding, so a space becomes '+'. UTF-8 is a
	 * charset every Java platform must support, so the fallback to the raw value is not expected
	 * to run.
	 */
	private static String encodeUrlParam(String value) {
		if (value == null) {
			return null;
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/**
	 * Replaces the five characters that are special in HTML text and quoted attributes with
	 * entities and copies everything else. Example: a<b "c" becomes a&lt;b &quot;c&quot;. The 16
	 * extra capacity leaves room for a few entities before the builder grows.
	 */
	private static String escapeHtml(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length() + 16);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Checks whether the given column is among the authorized columns of a
	 * history table. Returns true for tables without history and false for
	 * unknown tables.
	 * 
	 * @param tableName
	 * @param columnName
	 * @param request
	 * @return
	 * @throws HCMCoreException 
	 */
	public static boolean isLastRecExists(String tableName, String columnName, HttpServletRequest request) throws HCMCoreException {

		// Starts true so a table without history passes with no column check.
		boolean lastrecflag = true;

		Map<String, TableMetaBean> tableMap = DataDictionaryService.getTablesMetaData();
		// Table metadata is looked up by the upper-case name; an unknown table returns false at
		// once.
		TableMetaBean tablemetadata = tableMap
				.get(tableName.toUpperCase());
		if (tablemetadata == null)
			return false;
		HttpSession session = request.getSession();
		if (tablemetadata.isHistory()) {

			// The authorized column list is cached in the session together with the name of the
			// table it was loaded for. It is shared with isColumnExistsInProfileTable, and is
			// reloaded when a different table is asked for.
			List<String> columnList = (List<String>) session
					.getAttribute("profileDataSourceAuthorizedColumn");
			// A cached list made for another table is ignored; the table tag is stored upper-case
			// and compared case-insensitively, so 'emp' and 'EMP' share one cache entry.
			if (!tableName.equalsIgnoreCase((String) session
					.getAttribute("profileDataSourceAuthorizedColumnTable")))
				columnList = null;
			// For a history table the answer is true only when the column is in the authorized
			// list, which includes hidden columns.
			lastrecflag = false;
			if (columnList == null) {

				SecurityDTO securityDTO = (SecurityDTO)session.getAttribute("HCMSecurityDTO");
				columnList = DataDictionaryService
						.getOrderedAuthorizedColumnsIncludingHidden(tableName
								.toUpperCase(),securityDTO);
				session.setAttribute(
						"profileDataSourceAuthorizedColumn",
						columnList);
				session.setAttribute(
						"profileDataSourceAuthorizedColumnTable",
						tableName.toUpperCase());
				// Only the list attribute is registered with HCMSessionHelper for cache refresh,
				// not the table tag stored beside it.
				HCMSessionHelper.subscribeSessionAttributeForRefreshCache(
						"profileDataSourceAuthorizedColumn",
						request);
			}

			if (columnList != null) {
				Iterator columnIter = columnList.iterator();
				while (columnIter.hasNext()) {
					String column = (String) columnIter.next();
					// Column names match case-insensitively.
					if (columnName.equalsIgnoreCase(column)) {
						lastrecflag = true;
						break;
					}
				}
			}
		}
		return lastrecflag;
	}

	/**
	 * Checks whether the given column exists among the authorized columns of
	 * the profile data source.
	 * 
	 * @param tableName
	 * @param columnName
	 * @param request
	 * @return
	 * @throws HCMCoreException 
	 */
	public static boolean isColumnExistsInProfileTable(String tableName,
			String columnName, HttpServletRequest request) throws HCMCoreException {
		HttpSession session = request.getSession();
		List<String> columnList = (List<String>) session
				.getAttribute("profileDataSourceAuthorizedColumn");
		boolean columnExists = false;
		// With a null table name the cached list is used as it is, whatever table it was loaded
		// for.
		if (tableName != null && !tableName.equalsIgnoreCase((String) session
				.getAttribute("profileDataSourceAuthorizedColumnTable")))
			columnList = null;
		// Loads and caches the list under the same two session keys as isLastRecExists, so either
		// method can fill the cache the other one reads.
		if (columnList == null) {
			SecurityDTO securityDTO = (SecurityDTO)session.getAttribute("HCMSecurityDTO");
			columnList = DataDictionaryService
					.getOrderedAuthorizedColumnsIncludingHidden(tableName
							.toUpperCase(),securityDTO);
			session
					.setAttribute(
							"profileDataSourceAuthorizedColumn",
							columnList);
			session
					.setAttribute(
							"profileDataSourceAuthorizedColumnTable",
							tableName.toUpperCase());
			HCMSessionHelper
					.subscribeSessionAttributeForRefreshCache(
							"profileDataSourceAuthorizedColumn",
							request);
		}
		if (columnList != null) {
			Iterator columnIter = columnList.iterator();
			while (columnIter.hasNext()) {
				String column = (String) columnIter.next();
				// An empty column name never matches, so the result stays false.
				if (!HcmCoreUtil.isEmpty(columnName)) {
					if (columnName.equalsIgnoreCase(column)) {
						columnExists = true;
						break;
					}
				}
			}
		}

		return columnExists;
	}
}
