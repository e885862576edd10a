/*
 * Builds the metadata model that drives an employee profile document view, and reads and writes
 * the per-user settings for that document. getProfileDocumentMetadataModel takes a Profile from
 * the cache or assembles it from the profile operations. It then fills a
 * ProfileDocumentMetadataModel section by section: profile data, search attributes, header
 * attributes, categories, and finally either the profile's summary attributes or the user's chosen
 * display columns. Each section is checked against DataDictionaryService column metadata, which
 * supplies labels and drops hidden or unknown columns. The loaded Profile and the
 * summary-or-display choice are instance fields shared by those steps. The other public methods
 * read and replace user module settings kept under module EEP, with property names such as
 * SELECTEDCATEGORIES, DISPLAYCOLUMNS, NO_OF_ROWS and ISLASTVISITED.
 */
package com.ralnoro.solutions.hcm.core.profile.businessobjects;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASInfoMaps;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.common.domain.SASDocProperty;
import com.ralnoro.solutions.hcm.core.common.domain.UserModuleSettingDTO;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.common.operations.SASDocPropertiesOperation;
import com.ralnoro.solutions.hcm.core.common.operations.UserModuleSettingOperations;
import com.ralnoro.solutions.hcm.core.documents.XMLDocumentReader;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.i18n.RB;
import com.ralnoro.solutions.hcm.core.profile.domain.Profile;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileCategory;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileCategoryAttr;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileHeaderAttr;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileSearchAttr;
import com.ralnoro.solutions.hcm.core.profile.domain.ProfileSummaryAttr;
import com.ralnoro.solutions.hcm.core.profile.helper.ProfileXMLToObjectConvertor;
import com.ralnoro.solutions.hcm.core.profile.models.AdditionalTablesModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileCategoryModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileDocumentMetadataModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileTableModel;
import com.ralnoro.solutions.hcm.core.profile.operations.ProfileCategoryAttrOperation;
import com.ralnoro.solutions.hcm.core.profile.operations.ProfileCategoryOperation;
import com.ralnoro.solutions.hcm.core.profile.operations.ProfileHeaderAttrOperation;
import com.ralnoro.solutions.hcm.core.profile.operations.ProfileOperation;
import com.ralnoro.solutions.hcm.core.profile.operations.ProfileSearchAttrOperation;
import com.ralnoro.solutions.hcm.core.profile.operations.ProfileSummaryAttrOperation;
import com.ralnoro.solutions.hcm.core.profile.util.ProfileUtil;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.dom4j.DocumentException;

/**
 * Each call to getProfileDocumentMetadataModel overwrites the instance fields, and the private
 * set* helpers read them, so the fields must be set before the helpers run. A later
 * getTablesWithKeyAttribute call on the same instance sees the profile left by an earlier call.
 */
public class ProfileDocumentMetadataBO {
	public static final String className = ProfileDocumentMetadataBO.class
			.getName();

	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(className);

	/**
	 * The profile being rendered. getProfileDocumentMetadataModel sets it from the cache or
	 * through buildProfile, and each set* helper reads it. Most helpers skip their work when it is
	 * null.
	 */
	private Profile _profile;

	/**
	 * True when the user has no saved DISPLAYCOLUMNS settings for the document, so the profile's
	 * configured summary attributes fill the summary table. False when the user's display columns
	 * are used instead. It is recomputed on every metadata request before it is read.
	 */
	private boolean isSummaryAttr = false;

	/**
	 * Assembles _profile from separate lookups: the profile row, then its header, search and
	 * category attributes, then the user's display columns or the summary attributes. A missing
	 * profile raises HCMConfigurationException before any attribute lookup runs.
	 */
	private void buildProfile(String _profId, String userId, String docId)
			throws HCMCoreException, HCMConfigurationException {

		// Get Profile
		ProfileOperation profOperation = new ProfileOperation();
		logger.debug("In buildProfile, _profId =" + _profId + " userId ="
				+ userId);
		_profile = profOperation.getProfile(_profId);

		// A missing profile is treated as a configuration error, not an empty result, so none of
		// the later steps run against null.
		if (_profile == null) {
			logger.debug(RB
					.get("EmployeeProfile.configerror.ProfileNotDefined.txt"));
			throw new HCMConfigurationException(
					RB.get("EmployeeProfile.configerror.ProfileNotDefined.txt"));
		}
		logger.debug("Profile is not null");

		// Get Profile Header Attributes
		ProfileHeaderAttrOperation profHeaderAttrOperation = new ProfileHeaderAttrOperation();
		List<ProfileHeaderAttr> headerAttributes = profHeaderAttrOperation
				.getHeaderAttributes(_profId);
		_profile.setHeaderAttributes(headerAttributes);

		// Get Profile Search Attributes
		ProfileSearchAttrOperation profSearchAttrOperation = new ProfileSearchAttrOperation();
		List<ProfileSearchAttr> searchAttributes = profSearchAttrOperation
				.getSearchAttributes(_profId);
		_profile.setSearchAttributes(searchAttributes);

		// Get Profile Categories
		ProfileCategoryOperation profCategoryOperation = new ProfileCategoryOperation();
		List<ProfileCategory> categories = profCategoryOperation
				.getCategoriesOrderByCategoryType(_profId);
		String categoryId = null;
		if (categories != null) {
			int categorysize = categories.size();
			// Each category's attributes are fetched with both the profile id and that category's
			// id. Null entries in the list are passed over without a lookup.
			for (int i = 0; i < categorysize; i++) {
				ProfileCategory profileCategory = categories.get(i);
				if (profileCategory != null) {
					categoryId = profileCategory.getCategoryId();
					// Get Profile Category Attributes
					ProfileCategoryAttrOperation profCategoryAttrOperation = new ProfileCategoryAttrOperation();
					List<ProfileCategoryAttr> categoryAttributes = profCategoryAttrOperation
							.getCategoriesAttributes(_profId, categoryId);
					profileCategory.setCategoryAttributes(categoryAttributes);
				}
			}
			_profile.setCategories(categories);
		} // if
		List<UserModuleSettingDTO> selectedDisplayColumnList = getSelectedDisplayColumns(
				userId, _profId, docId);
		// Summary attributes are fetched only when the user has no display-column settings. A
		// profile built for a user who has chosen columns therefore carries no summary attributes.
		if (selectedDisplayColumnList == null
				|| selectedDisplayColumnList.size() == 0) {

			List<ProfileSummaryAttr> listProfileSummaryAttr = getSummaryAttributes(_profId);
			_profile.setSummaryAttributes(listProfileSummaryAttr);
			isSummaryAttr = true;
		} else {
			_profile.setDisplayColumn(selectedDisplayColumnList);
			isSummaryAttr = false;
		}
	}

	/**
	 * Main entry point. It resolves _profile and isSummaryAttr, then fills a fresh model through
	 * the set* helpers and returns it. Configuration problems in any section surface as
	 * HCMConfigurationException, and no partial model is returned.
	 */
	public ProfileDocumentMetadataModel getProfileDocumentMetadataModel(
			String _profId, String userId, String docId, Locale locale)
			throws HCMCoreException, HCMConfigurationException {
		logger.debug("In getMetatdataModel, _profId =" + _profId + " userId ="
				+ userId);

		// The cache is keyed by the profile id under the name HCM_EMPLOYEE_PROFILE_METADATA. A
		// miss leads to the full build through the profile operations.
		_profile = (Profile) CacheManager.getCacheManager().getCacheObject(
				_profId, true, "HCM_EMPLOYEE_PROFILE_METADATA");

		if (_profile == null) {
			buildProfile(_profId, userId, docId);
		} else {
			// The display-column choice belongs to the user, so it is read again even when the
			// cache returns a profile. With no choice, the summary attributes already held by the
			// cached profile are used.
			List<UserModuleSettingDTO> selectedDisplayColumnList = getSelectedDisplayColumns(
					userId, _profId, docId);
			if (selectedDisplayColumnList == null
					|| selectedDisplayColumnList.size() == 0) {
				isSummaryAttr = true;
			} else {
				_profile.setDisplayColumn(selectedDisplayColumnList);
				isSummaryAttr = false;
			}
		}
		// Order matters here. setProfileData runs first because the later helpers use the data
		// source name it stores on the model as their default data source.
		ProfileDocumentMetadataModel metadataModel = new ProfileDocumentMetadataModel();

		// Profile Data
		setProfileData(metadataModel, locale);

		// Profile Search Attributes
		setSearchAttributes(metadataModel);

		// Profile Header Attributes
		setHeaderAttributes(metadataModel);

		// Profile Categories
		setCategories(metadataModel);

		// Profile Summary Attributes
		if (isSummaryAttr) {
			// Both branches write the model's summary table attributes, so exactly one of them
			// supplies that slot.
			setSummaryAttributes(metadataModel);

		} else {
			setDisplayColumn(metadataModel);
		}
		return metadataModel;
	}

	/**
	 * Wraps setSelectedTables. The returned model lists the tables and info maps the user picked
	 * for the document that pass the visibility and authorization checks.
	 */
	public AdditionalTablesModel getAdditionalTableModel(String userId,
			String profileId, String docId, SecurityDTO securityDTO)
			throws HCMCoreException {
		AdditionalTablesModel model = new AdditionalTablesModel();
		setSelectedTables(model, userId, profileId, docId, securityDTO);
		return model;
	}

	/**
	 * Finds the name of the profile's key attribute and asks the data dictionary for table
	 * metadata matching that column. It uses _profile when an earlier call set it, and otherwise
	 * loads the profile by id without touching the instance field.
	 */
	public Map<String, TableMetaBean> getTablesWithKeyAttribute(
			String profileId) throws HCMCoreException {
		String keyAttr = null;
		if (_profile == null) {
			ProfileOperation profOperation = new ProfileOperation();
			Profile profile = profOperation.getProfile(profileId);
			if (profile != null) {
				if (profile.getKeyAttr() != null) {
					keyAttr = profile.getKeyAttr().getName();
				}
			}
		} else {
			if (_profile.getKeyAttr() != null) {
				keyAttr = _profile.getKeyAttr().getName();
			}
		}
		// keyAttr stays null when no profile or no key attribute is found, and it is passed on as
		// null.
		return DataDictionaryService.getTablesMetaDataWithColumn(keyAttr);
	}

	/**
	 * Copies the profile-level properties onto the model and validates the data source and the
	 * link and key attributes. Errors use the locale given. Nothing happens when _profile or the
	 * model is null.
	 */
	private void setProfileData(ProfileDocumentMetadataModel metadataModel,
			Locale locale) throws HCMCoreException, HCMConfigurationException {
		if (_profile != null && metadataModel != null) {
			metadataModel.setName(_profile.getName());
			metadataModel.setDataSourceName(_profile.getDatasource());
			metadataModel.setKeyAttribute(_profile.getKeyAttr());
			metadataModel.setDescription(_profile.getDescription());
			metadataModel.setStylesheet(_profile.getStylesheet());
			metadataModel.setLabelStyle(_profile.getLstyle());
			metadataModel.setDataStyle(_profile.getDstyle());
			metadataModel.setHideEmployeeNodes(_profile.getHideEmployeeNodes());
			metadataModel.setHideDepartmentNodes(_profile
					.getHideDepartmentNodes());
			metadataModel.setDetailTemplateId(_profile.getDetailTemplateId());
			logger.debug("Setting Detail template id in metadataModel = "
					+ metadataModel.getDetailTemplateId());

			ColMetaBean columnMD = null;
			Map<String, TableMetaBean> map = DataDictionaryService
					.getTableMetadata(metadataModel.getDataSourceName());
			// An empty metadata map for the profile's data source is reported with the
			// table-hidden message, with the data source name formatted into the localized text.
			if (map.isEmpty()) {
				throw new HCMConfigurationException(RB.formatString(
						"EmployeeProfile.dataSource.TableHidden.fmt.txt",
						locale, metadataModel.getDataSourceName()));
			}

			AttributeModel linkAttrModel = _profile.getLinkAttr();

			// The link attribute is optional. When it is present it must exist as a column in the
			// profile's data source, and the model receives it with a label taken from the
			// dictionary.
			if (linkAttrModel != null) {
				HashMap<String, AttributeModel> linkAttributeMap = new HashMap<String, AttributeModel>();
				String attrDataSource = metadataModel.getDataSourceName();
				linkAttributeMap.put(linkAttrModel.getName(), linkAttrModel);
				columnMD = DataDictionaryService.getColumnMetaData(
						attrDataSource, linkAttrModel.getName());
				if (null == columnMD) {
					throw new HCMConfigurationException(
							RB
									.get("EmployeeProfile.configerror.LinkAttributeNotDefined.txt",
											locale));
				}
				// The label falls back to the column name when the dictionary label is null or
				// empty. For example, a column named EMP_ID with label "" is shown as EMP_ID.
				if ((null != columnMD.getLabel())
						&& !("".equals(columnMD.getLabel()))) {
					linkAttrModel.setLabel(columnMD.getLabel());
				} else {
					linkAttrModel.setLabel(columnMD.getName());
				}
				metadataModel.setLinkAttribute(linkAttrModel);

				// The key attribute is required and checked against the dictionary only when a
				// link attribute is configured. Without a link attribute, a missing or unknown key
				// attribute passes this method.
				if (((_profile.getKeyAttr()) == null)
						|| (HcmCoreUtil.isEmpty((_profile.getKeyAttr())
								.getName()))) {
					throw new HCMConfigurationException(
							RB
									.get("EmployeeProfile.configerror.KeyAttributeNotDefined.txt",
											locale));
				}
				columnMD = DataDictionaryService.getColumnMetaData(
						attrDataSource, (_profile.getKeyAttr()).getName());

				if (null == columnMD) {
					throw new HCMConfigurationException(
							RB
									.get("EmployeeProfile.configerror.KeyAttributeNotValid.txt",
											locale));
				}
			} // end if(linkAttrModel...

			String advSearchStatusString = _profile.getAdvSearchStatus();
			boolean advSearchStatusBoolean = true;
			// Advanced search defaults to allowed when the profile has no setting. Otherwise
			// Boolean.valueOf applies, which gives true only for "true" in any case, so "TRUE"
			// allows it and "yes" or "1" do not.
			if (advSearchStatusString != null) {
				advSearchStatusBoolean = Boolean
						.valueOf(advSearchStatusString);
			}
			metadataModel.setAdvancedSearchAllowed(advSearchStatusBoolean);
		}

	}

	/**
	 * Builds the search attribute array in two passes. The first drops attributes whose column is
	 * unknown, hidden or not searchable, and sets styles. The second fills label, format,
	 * useFormat and a numeric type code from the dictionary. Everything is resolved against the
	 * profile's main data source.
	 */
	private void setSearchAttributes(
			ProfileDocumentMetadataModel metadataModel)
			throws HCMCoreException, HCMConfigurationException {
		boolean debugOn = logger.isDebugEnabled();

		if (_profile != null) {
			List<ProfileSearchAttr> searchAttributes = _profile
					.getSearchAttributes();
			List<ProfileAttributeModel> attrModels = new ArrayList<ProfileAttributeModel>();
			if (searchAttributes != null) {
				// An unknown column is only logged at info level and skipped here, so one bad
				// search attribute does not fail the whole model.
				for (ProfileSearchAttr searchAttr : searchAttributes) {
					int type = 0;
					String searchAttributeName = searchAttr.getAttributeValue();
					String attrDataSource = metadataModel.getDataSourceName();

					ColMetaBean columnMD = DataDictionaryService
							.getColumnMetaData(attrDataSource,
									searchAttributeName);
					if (null == columnMD) {
						logger
								.info(RB
										.formatString(
												"EmployeeProfile.configerror.SearchAttributeNotValid.txt",
												attrDataSource,
												searchAttributeName));
						continue;
					}
					// A column must be both visible and flagged searchable to be offered for
					// search. Failing either check only logs at debug level.
					if (!columnMD.isIshidden() && columnMD.isSearchable()) {

						// Name and label both start as the attribute value. The second pass
						// replaces the label with the dictionary label.
						ProfileAttributeModel attrModel = new ProfileAttributeModel(
								searchAttr.getAttributeValue(), searchAttr
										.getAttributeValue(), type, "");

						// Set the Label Style
						if (searchAttr.getLStyle() != null
								&& !(searchAttr.getLStyle().trim())
										.equalsIgnoreCase("")) {
							logger
									.debug("searchAttr.getLstyle() is not null... Setting the profile's LStyle ");
							attrModel.setLabelStyle(searchAttr.getLStyle());
						} else {
							logger.debug("searchAttr.getLstyle() is null ");
							// A style that is null or only whitespace falls back to the
							// profile-level style, and to an empty string when that is also null.
							// The data style below follows the same rule, so "  " counts as blank.
							attrModel.setLabelStyle(_profile.getLstyle() != null ? _profile
									.getLstyle()
									: "");
						}

						// Set the Data Style
						if (searchAttr.getDStyle() != null
								&& !(searchAttr.getDStyle().trim())
										.equalsIgnoreCase("")) {
							logger
									.debug("searchAttr.getDstyle() is not null ");
							attrModel.setDataStyle(searchAttr.getDStyle());
						} else {
							logger
									.debug("searchAttr.getDstyle() is null.. Setting the profile's DStyle");
							attrModel
									.setDataStyle(_profile.getDstyle() != null ? _profile
											.getDstyle()
											: "");
						}

						attrModels.add(attrModel);
					} // if <end>
					else {
						if (debugOn) {
							logger
									.debug("Column being not added in search, as it is hidden or not searchable:"
											+ searchAttributeName);
						}
					}
				}
			}
			// Converting ArrayList to Array for storing in model object
			int size = attrModels.size();
			ProfileAttributeModel[] attributeArray = new ProfileAttributeModel[size];
			for (int i = 0; i < size; i++) {
				attributeArray[i] = attrModels.get(i);
			}

			String attrDataSource = metadataModel.getDataSourceName();
			logger.debug("Inside BO, attrDataSource:" + attrDataSource);
			// The empty data source check runs after filtering, so it throws even when no search
			// attributes are configured.
			if (null == attrDataSource || attrDataSource.length() == 0) {
				throw new HCMConfigurationException(
						RB
								.get("EmployeeProfile.configerror.ProfileDatasourceNull.txt"));
			}
			// Second pass over the attributes that survived filtering.
			for (int i = 0; i < attributeArray.length; i++) {
				ProfileAttributeModel attrModel = attributeArray[i];
				if (debugOn) {
					logger.debug("Search attribute:"
							+ (attrModel != null ? attrModel.getName() : ""));
				}
				ColMetaBean columnMD = null;
				columnMD = DataDictionaryService
						.getColumnMetaData((attrDataSource), (attrModel != null ? attrModel
								.getName()
								: ""));
				logger.debug("Passing datasource to ddcs:" + attrDataSource);
				// Table metadata is fetched again for each attribute and looked up with the data
				// source name as the key.
				Map<String, TableMetaBean> map = DataDictionaryService
						.getTableMetadata(attrDataSource);
				TableMetaBean tableMetadata = map.get(attrDataSource);
				boolean useFormatForTable = tableMetadata.getUseFormat();
				if (debugOn) {
					logger.debug("In BO, useFormatForTable:"
							+ useFormatForTable);
					logger.debug("ColumnMD for this search attribute:"
							+ columnMD);
				}
				// Columns kept by the first pass are looked up again. In this pass a missing
				// column throws instead of being skipped.
				if (null == columnMD) {
					logger
							.debug("Throwing HCMProfileConfigurationException from search in bo:");
					throw new HCMConfigurationException(
							RB
									.formatString(
											"EmployeeProfile.configerror.SearchAttributeNotValid.txt",
											attrDataSource,
											(attrModel != null ? attrModel
													.getName() : "")));
				}

				boolean useFormatForColumn = columnMD.getUseFormat();
				if (debugOn) {
					logger.debug("In BO, useFormatForColumn:"
							+ useFormatForColumn);
				}
				// Formatting is used only when both the table and the column allow it. For
				// example, table true with column false gives false.
				attrModel.setUseFormat(useFormatForTable && useFormatForColumn);
				if (debugOn) {
					logger.debug("Finally setting:"
							+ attrModel.getUseFormat());
				}
				if ((null != columnMD.getLabel())
						&& !("".equals(columnMD.getLabel()))) {
					attrModel.setLabel(columnMD.getLabel());
				} else {
					attrModel.setLabel(columnMD.getName());
				}
				attrModel.setFormat(columnMD.getFormat());

				// Map the column type to the attribute data type
				if ("DATE".equalsIgnoreCase(columnMD.getType())) {
					attrModel.setType(1);
				} else if ("NUM".equalsIgnoreCase(columnMD.getType())) {
					attrModel.setType(2);
				} else if ("CURRENCY".equalsIgnoreCase(columnMD.getType())) {
					attrModel.setType(4);
				} else {
					// Any other column type, including null, maps to 0, the same value the
					// attribute was built with.
					attrModel.setType(0);
				}
			}

			metadataModel.setSearchAttributes(attributeArray);

		}

	}

	/**
	 * Builds the summary table attributes when the user has chosen no display columns. Each
	 * attribute may name its own table. Otherwise it uses the profile's data source. Hidden or
	 * unknown columns are skipped, and labels come from the dictionary.
	 */
	private void setSummaryAttributes(
			ProfileDocumentMetadataModel metadataModel)
			throws HCMCoreException, HCMConfigurationException {
		boolean debugOn = logger.isDebugEnabled();

		if (_profile != null) {
			List<ProfileSummaryAttr> summaryAttributes = _profile
					.getSummaryAttributes();
			List<ProfileAttributeModel> summaryAttrModels = new ArrayList<ProfileAttributeModel>();
			// An empty summary list is a configuration error, while hidden or unknown columns
			// below are only skipped. If every column is skipped, the model still receives an
			// empty array.
			if (summaryAttributes.size() == 0) {
				logger
						.debug("Throwing HCMProfileConfigurationException as no attributes");
				throw new HCMConfigurationException(
						RB
								.get("EmployeeProfile.configerror.NoSummaryAttributePresent.txt"));
			}
			for (ProfileSummaryAttr summAttr : summaryAttributes) {
				int type = 0;// for SummaryAttributes
				String summaryAttributeName = summAttr.getAttributeValue();
				// A blank attribute table means the column is looked up in the profile's data
				// source.
				String attrDataSource = summAttr.getAttributeTable();
				if (HcmCoreUtil.isEmpty(attrDataSource)) {
					attrDataSource = metadataModel.getDataSourceName();
				}
				ColMetaBean columnMD = DataDictionaryService
						.getColumnMetaData(attrDataSource,
								summaryAttributeName);
				if (null == columnMD) {
					logger
							.info(RB
									.formatString(
											"EmployeeProfile.configerror.SummaryAttributeNotValid.txt",
											attrDataSource,
											summaryAttributeName));
					continue;
				}
				if (!columnMD.isIshidden()) {
					// The attribute table is kept on the model so the second pass resolves the
					// column against the same data source.
					ProfileAttributeModel attrModel = new ProfileAttributeModel(
							summAttr.getAttributeValue(), summAttr
									.getAttributeValue(), type, "", summAttr
									.getAttributeTable());
					attrModel.setLabelStyle(summAttr.getLStyle());
					attrModel.setDataStyle(summAttr.getDStyle());
					summaryAttrModels.add(attrModel);
				} else {
					if (debugOn) {
						logger
								.debug("Since column " + summaryAttributeName
										+ " is hidden, not adding to summary");
					}
				}
			}
			// Converting ArrayList to Array for storing in model object
			int size = summaryAttrModels.size();
			ProfileAttributeModel[] attributeArray = new ProfileAttributeModel[size];
			for (int i = 0; i < size; i++) {
				attributeArray[i] = summaryAttrModels
						.get(i);
			}

			// Second pass: re-resolves each kept column, applying the same fallback to the profile
			// data source. It throws if the column is now missing and sets the label from the
			// dictionary.
			for (int i = 0; i < attributeArray.length; i++) {
				String attrDataSource = attributeArray[i].getDataSourceName();
				if (HcmCoreUtil.isEmpty(attrDataSource)) {
					attrDataSource = metadataModel.getDataSourceName();
				}
				ColMetaBean columnMD = null;
				columnMD = DataDictionaryService.getColumnMetaData(
						attrDataSource, attributeArray[i].getName());
				if (null == columnMD) {
					logger
							.debug("Throwing HCMProfileConfigurationException from summary attrs, as col md is null:");
					throw new HCMConfigurationException(
							RB
									.formatString(
											"EmployeeProfile.configerror.SummaryAttributeNotValid.txt",
											attrDataSource, attributeArray[i]
													.getName()));
				}
				if ((null != columnMD.getLabel())
						&& !("".equals(columnMD.getLabel()))) {
					attributeArray[i].setLabel(columnMD.getLabel());
				} else {
					attributeArray[i].setLabel(columnMD.getName());
				}
			}

			metadataModel.setSummaryTableAttributes(attributeArray);
		}

	}

	/**
	 * Builds the header attributes. Each attribute may carry its own data source and falls back to
	 * the profile's data source. Unknown and hidden columns are skipped, and labels come from the
	 * dictionary. Unlike the summary list, an empty header list is not an error.
	 */
	private void setHeaderAttributes(
			ProfileDocumentMetadataModel metadataModel)
			throws HCMCoreException, HCMConfigurationException {
		boolean debugOn = logger.isDebugEnabled();

		if (_profile != null) {
			List<ProfileHeaderAttr> headerAttributes = _profile
					.getHeaderAttributes();
			List<ProfileAttributeModel> headerAttrModels = new ArrayList<ProfileAttributeModel>();

			for (ProfileHeaderAttr headerAttr : headerAttributes) {
				int type = 0;
				String headerAttributeName = headerAttr.getAttributeValue();
				// A blank header data source means the profile's data source is used.
				String attrDataSource = headerAttr.getDatasource();
				if (HcmCoreUtil.isEmpty(attrDataSource)) {
					attrDataSource = metadataModel.getDataSourceName();
				}

				ColMetaBean columnMD = DataDictionaryService
						.getColumnMetaData(attrDataSource, headerAttributeName);
				if (null == columnMD) {
					logger
							.info(RB
									.formatString(
											"EmployeeProfile.configerror.HeaderAttributeNotValid.txt",
											attrDataSource, headerAttributeName));
					continue;
				}
				if (!columnMD.isIshidden()) {
					ProfileAttributeModel attrModel = new ProfileAttributeModel(
							headerAttr.getAttributeValue(), headerAttr
									.getAttributeValue(), type, "", headerAttr
									.getDatasource());
					attrModel.setDataStyle(headerAttr.getDStyle());
					attrModel.setLabelStyle(headerAttr.getLStyle());
					headerAttrModels.add(attrModel);
				} else {
					if (debugOn) {
						logger.debug("Column not being added in header:"
								+ headerAttributeName);
					}
				}
			}
			// Converting ArrayList to Array for storing in model object
			int size = headerAttrModels.size();
			ProfileAttributeModel[] attributeArray = new ProfileAttributeModel[size];
			// Here copying into the array and label resolution share one loop. A column that
			// cannot be found at this point throws.
			for (int i = 0; i < size; i++) {
				attributeArray[i] = headerAttrModels
						.get(i);
				String headerAttributeDataSourceName = attributeArray[i]
						.getDataSourceName();
				if (HcmCoreUtil.isEmpty(headerAttributeDataSourceName)) {
					headerAttributeDataSourceName = metadataModel
							.getDataSourceName();
				}
				ColMetaBean columnMD = DataDictionaryService
						.getColumnMetaData(headerAttributeDataSourceName,
								attributeArray[i].getName());
				if (null == columnMD) {
					logger
							.debug("Throwing HCMProfileConfigurationException from header, as col md is null:");
					throw new HCMConfigurationException(
							RB
									.formatString(
											"EmployeeProfile.configerror.HeaderAttributeNotValid.txt",
											headerAttributeDataSourceName,
											attributeArray[i].getName()));
				}

				if ((null != columnMD.getLabel())
						&& !("".equals(columnMD.getLabel()))) {
					attributeArray[i].setLabel(columnMD.getLabel());
				} else {
					attributeArray[i].setLabel(columnMD.getName());
				}
			}

			metadataModel.setHeaderAttributes(attributeArray);

		}

	}

	/**
	 * Converts each ProfileCategory into a ProfileCategoryModel with its visible attributes
	 * labelled from the dictionary. It throws when the profile has no categories. A category whose
	 * attributes are all hidden or unknown still appears, with an empty attribute array.
	 */
	private void setCategories(ProfileDocumentMetadataModel metadataModel)
			throws HCMCoreException, HCMConfigurationException {
		if (_profile != null) {
			List categoryList = _profile.getCategories();
			List<ProfileCategoryModel> CategoryModelList = new ArrayList<ProfileCategoryModel>();
			Iterator iterator = categoryList.iterator();
			String name = null;
			String label = null;
			String categoryType = null;
			logger.debug("categoryList length:" + categoryList.size());
			// A profile with no categories is a configuration error.
			if (categoryList.size() == 0) {
				logger
						.debug("Throwing HCMProfileConfigurationException as there is no category");
				throw new HCMConfigurationException(
						RB
								.get("EmployeeProfile.configerror.NoCategoryPresent.txt"));
			}
			HashMap defaultAttributeMap = new HashMap();
			HashMap<String, HashMap> datasourceLevelMap = new HashMap<String, HashMap>();
			while (iterator.hasNext()) {
				ProfileCategory category = (ProfileCategory) iterator.next();
				name = category.getCategoryId();
				label = category.getCategoryLabel();
				categoryType = category.getCategoryType();

				List<ProfileCategoryAttr> attributesList = category
						.getCategoryAttributes();
				int size = attributesList.size();
				logger.debug("attributesList.size()=" + size);
				List<ProfileAttributeModel> categoryAttributesList = new ArrayList<ProfileAttributeModel>();

				for (int i = 0; i < size; i++) {
					ProfileCategoryAttr categoryAttr = attributesList.get(i);
					int type = 0;// for Category Attributes
					// Data source precedence is attribute, then category, then profile. For
					// example, profile EMP with category JOB and a blank attribute source gives
					// JOB, and an attribute source of PAY overrides both.
					String datasourceName = metadataModel.getDataSourceName();
					String categoryDatasourceName = category.getDataSource();
					if (!HcmCoreUtil.isEmpty(categoryDatasourceName)) {
						datasourceName = categoryDatasourceName;
					}
					String attributeDatasourceName = categoryAttr
							.getDataSource();
					if (!HcmCoreUtil.isEmpty(attributeDatasourceName)) {
						datasourceName = attributeDatasourceName;
					}
					String categoryAttributeName = categoryAttr
							.getAttributeValue();
					ColMetaBean columnMD = DataDictionaryService
							.getColumnMetaData(datasourceName,
									categoryAttributeName);
					// An unknown category attribute is logged and skipped. Hidden columns are
					// skipped without a log.
					if (null == columnMD) {
						logger
								.info(RB
										.formatString(
												"EmployeeProfile.configerror.CategoryAttributeNotValid.txt",
												datasourceName,
												categoryAttributeName));
					} else {
						if (!columnMD.isIshidden()) {
							// The model keeps only the attribute's own data source, which may be
							// empty. The second pass substitutes the category or profile source
							// when it is.
							ProfileAttributeModel attrModel = new ProfileAttributeModel(
									categoryAttr.getAttributeValue(),
									categoryAttr.getAttributeValue(), type, "",
									categoryAttr.getDataSource());
							attrModel.setLabelStyle(categoryAttr.getLStyle());
							attrModel.setDataStyle(categoryAttr.getDStyle());

							categoryAttributesList.add(attrModel);
						}
					}
				}
				ProfileAttributeModel[] attributesArray = new ProfileAttributeModel[categoryAttributesList
						.size()];
				Iterator iter = categoryAttributesList.iterator();
				int i = 0;
				while (iter.hasNext()) {
					attributesArray[i] = (ProfileAttributeModel) iter.next();
					i++;
				}

				// The category's data source overrides the profile's when it is non-null and
				// non-empty. It serves as the fallback for attributes with no source of their own.
				String modelDatasourceName = metadataModel.getDataSourceName();
				String categoryDatasourceName = category.getDataSource();
				if (categoryDatasourceName != null
						&& !categoryDatasourceName.equals("")) {
					modelDatasourceName = categoryDatasourceName;
				}
				datasourceLevelMap.put(modelDatasourceName,
						defaultAttributeMap);

				// Re-resolves each kept attribute with the same precedence as the first pass and
				// sets its label. A column that has gone missing throws.
				for (i = 0; i < attributesArray.length; i++) {
					String attributeDataSourceName = attributesArray[i]
							.getDataSourceName();
					if (HcmCoreUtil.isEmpty(attributeDataSourceName)) {
						attributeDataSourceName = modelDatasourceName;
					}

					ColMetaBean columnMD = DataDictionaryService
							.getColumnMetaData(attributeDataSourceName,
									attributesArray[i].getName());
					if (null == columnMD) {
						logger
								.debug(RB
										.formatString(
												"EmployeeProfile.configerror.CategoryAttributeNotValid.txt",
												attributeDataSourceName,
												attributesArray[i].getName()));
						throw new HCMConfigurationException(
								RB
										.formatString(
												"EmployeeProfile.configerror.CategoryAttributeNotValid.txt",
												attributeDataSourceName,
												attributesArray[i].getName()));
					}
					if ((null != columnMD.getLabel())
							&& !("".equals(columnMD.getLabel()))) {
						attributesArray[i].setLabel(columnMD.getLabel());
					} else {
						attributesArray[i].setLabel(columnMD.getName());
					}
				}

				// The category model receives the category's own data source, which may be null or
				// empty, not the resolved fallback.
				ProfileCategoryModel categoryModel = new ProfileCategoryModel(
						name, label, attributesArray, categoryDatasourceName,
						categoryType);
				categoryModel.setLabelStyle(category.getLStyle());
				categoryModel.setDataStyle(category.getDStyle());
				CategoryModelList.add(categoryModel);
			}
			int size = CategoryModelList.size();
			ProfileCategoryModel[] categoryArray = new ProfileCategoryModel[size];
			for (int i = 0; i < size; i++) {
				categoryArray[i] = CategoryModelList
						.get(i);
			}

			metadataModel.setCategories(categoryArray);
		}
	}

	/**
	 * Builds the summary table from the user's DISPLAYCOLUMNS settings that are already on
	 * _profile. Each setting's value is a column name in the profile's data source. Columns that
	 * are unknown, hidden or unlabelled are dropped.
	 */
	private void setDisplayColumn(ProfileDocumentMetadataModel metadataModel)
			throws HCMCoreException {

		UserModuleSettingDTO displayColumnAttr;
		// These are the columns set on the profile earlier in the same request. A size of zero
		// only logs and yields an empty summary table.
		List<UserModuleSettingDTO> displayColumnList = _profile
				.getiDisplayColumn();
		int displayColumnListSize = displayColumnList.size();
		if (displayColumnListSize == 0) {
			logger.debug("displayColumnList's size is 0");
		}

		List<ProfileAttributeModel> displayColumnArrList = new ArrayList<ProfileAttributeModel>();

		for (int i = 0; i < displayColumnListSize; i++) {
			displayColumnAttr = displayColumnList.get(i);
			int type = 0;// for SummaryAttributes
			String displayColumnName = displayColumnAttr.getPropertyValue();
			// attrDataSource starts as null and is replaced with the profile's data source when
			// empty, so display columns are not resolved against other tables.
			String attrDataSource = null;
			if (HcmCoreUtil.isEmpty(attrDataSource)) {
				attrDataSource = metadataModel.getDataSourceName();
			}
			ColMetaBean columnMD = DataDictionaryService.getColumnMetaData(
					attrDataSource, displayColumnName);
			if (null == columnMD) {
				logger
						.info(RB
								.formatString(
										"EmployeeProfile.configerror.SummaryAttributeNotValid.txt",
										attrDataSource, displayColumnName));
				continue;
			}
			// A dictionary label is required here. Columns with a null or empty label are dropped
			// instead of falling back to the column name as the other sections do.
			if (!columnMD.isIshidden() && null != columnMD.getLabel()
					&& !"".equals(columnMD.getLabel())) {
				// Name and label come straight from the dictionary entry rather than from the
				// setting, and no label or data styles are set.
				ProfileAttributeModel attrModel = new ProfileAttributeModel(
						columnMD.getName(), columnMD.getLabel(), type, "",
						attrDataSource);
				displayColumnArrList.add(attrModel);
			} else {
				logger
						.debug("Since column "
								+ displayColumnName
								+ " is either hidden or null or blank so not adding to summary");

			}
		}

		int displayColumnArrListSize = displayColumnArrList.size();
		ProfileAttributeModel[] displayColumnArray = new ProfileAttributeModel[displayColumnArrListSize];

		for (int i = 0; i < displayColumnArrListSize; i++) {
			displayColumnArray[i] = displayColumnArrList
					.get(i);
		}

		// This fills the same summary table slot that setSummaryAttributes fills.
		metadataModel.setSummaryTableAttributes(displayColumnArray);

	}

	/**
	 * Returns the user's DISPLAYCOLUMNS settings for the document under module EEP. An empty
	 * result makes the metadata model fall back to summary attributes.
	 */
	public List<UserModuleSettingDTO> getSelectedDisplayColumns(String userId,
			String profileId, String docId) throws HCMCoreException {
		UserModuleSettingOperations userModuleSettingsOp = new UserModuleSettingOperations();
		return userModuleSettingsOp.getUserSettingsForDocument(userId, docId,
				"DISPLAYCOLUMNS", "EEP");
	}

	/**
	 * Returns the profile's data source, or an empty string when no profile exists for the id.
	 */
	public String getDataSource(String profileId) throws HCMCoreException {
		ProfileOperation profileOperation = new ProfileOperation();
		Profile profile = profileOperation.getProfile(profileId);
		return profile != null ? profile.getDatasource() : "";
	}

	/**
	 * Returns the user's SELECTEDCATEGORIES settings for the document. Their values are data
	 * source names.
	 */
	public List<UserModuleSettingDTO> getSelectedCategories(String userId,
			String docId) throws HCMCoreException {
		UserModuleSettingOperations userModuleSettingsOp = new UserModuleSettingOperations();
		return userModuleSettingsOp.getUserSettingsForDocument(userId, docId,
				"SELECTEDCATEGORIES", "EEP");
	}

	/**
	 * Turns the user's SELECTEDCATEGORIES values into table entries. A value known to the
	 * authorized tables and not hidden adds a table labelled with its description. A value that is
	 * also an info map id the user is authorized for adds a second entry. So one selection may
	 * yield zero, one or two entries, in selection order.
	 */
	private void setSelectedTables(AdditionalTablesModel additionalTableModel,
			String userId, String profileId, String docId,
			SecurityDTO securityDTO) throws HCMCoreException {
		UserModuleSettingOperations userModuleSettingsOp = new UserModuleSettingOperations();
		List<UserModuleSettingDTO> selectedCategories = userModuleSettingsOp
				.getUserSettingsForDocument(userId, docId,
						"SELECTEDCATEGORIES", "EEP");

		Map<String, TableMetaBean> allTables = DataDictionaryService
				.getAuthorizedTables(securityDTO);
		List<ProfileTableModel> profileTableModelList = new ArrayList<ProfileTableModel>();

		// Info maps the user is authorized for, keyed by info map id
		Map<String, HcmSASInfoMaps> hcmInfoMap_Map = HcmCoreUtil
				.getAuthorizedInfoMaps(securityDTO);

		for (UserModuleSettingDTO userModuleSetting : selectedCategories) {
			String modelId = "";
			String dataSourceName = userModuleSetting.getPropertyValue();
			// Only tables returned for the user's security context are candidates. An unknown name
			// simply adds no table entry.
			TableMetaBean tableMetadata = allTables.get(dataSourceName);
			if (tableMetadata != null && !tableMetadata.isHidden()) {
				logger.debug(dataSourceName + " passing the hidden test");
				ProfileAttributeModel[] attributesArray = null;
				String menuLabel = null;
				menuLabel = tableMetadata.getDescription();
				ProfileTableModel tableModel = new ProfileTableModel(modelId,
						dataSourceName, attributesArray, menuLabel);
				profileTableModelList.add(tableModel);
			}

			// Add the selected data source as an info map if the user is
			// authorized for it
			HcmSASInfoMaps hcmSASInfoMap = ProfileUtil
					.getInfoMapByInfoMapId(dataSourceName);
			if (hcmSASInfoMap != null) {
				// The authorized info maps are keyed by the info map id as a string, which is why
				// the id is concatenated with "".
				HcmSASInfoMaps authorizedSASInfoMap = hcmInfoMap_Map
						.get(hcmSASInfoMap.getInfoMapId() + "");
				if (authorizedSASInfoMap != null) {
					ProfileAttributeModel[] attributesArray = null;
					// Info map entries get their data source name prefixed with INFO_MAP. For
					// example, a selection SALARY becomes INFO_MAPSALARY, which keeps it apart
					// from a table entry of the same name.
					StringBuilder strDataSource = new StringBuilder(
							"INFO_MAP");
					strDataSource.append(dataSourceName);
					dataSourceName = strDataSource.toString();
					String infoMapDesc = authorizedSASInfoMap.getInfoMapName();
					// When the info map has no name, the prefixed data source name is used as the
					// menu label.
					if (HcmCoreUtil.isEmpty(infoMapDesc)) {
						infoMapDesc = dataSourceName;
					}

					ProfileTableModel tableModel = new ProfileTableModel(
							modelId, dataSourceName, attributesArray,
							infoMapDesc);
					profileTableModelList.add(tableModel);
				}
			}
		}
		int size = profileTableModelList.size();
		ProfileTableModel[] tableArray = new ProfileTableModel[size];
		for (int i = 0; i < size; i++) {
			tableArray[i] = profileTableModelList.get(i);
		}
		additionalTableModel.setAdditionalTables(tableArray);

	}

	/**
	 * Replaces the user's stored settings for the document. Existing settings are deleted first,
	 * then each selected category, each display column, the row count and the last-visited flag
	 * are stored. The two list arguments are comma-separated strings.
	 */
	public void updateProfile(String userId, String docId,
			String selectedCategoriesList, String selectedDisplayColumnList,
			String noOfRows) throws HCMCoreException {
		String rows = noOfRows;
		UserModuleSettingOperations userModuleSettingOp = new UserModuleSettingOperations();
		UserModuleSettingDTO userModuleSetting = new UserModuleSettingDTO();
		// Splitting keeps empty tokens between commas, for example "A,,B" gives A, "" and B, and
		// the loops below skip the empty ones. An empty string splits into one empty token, which
		// stores nothing.
		String[] selectedCategoriesArray = selectedCategoriesList.split(",");
		String[] selectedDisplayColumnArray = selectedDisplayColumnList
				.split(",");

		// Deleting before storing makes this a full replacement. Categories or columns left out of
		// the new lists disappear instead of accumulating.
		deleteExistingProfileSettings(userId, docId);

		for (String selectedCategory : selectedCategoriesArray) {

			logger.debug("userId =" + userId + " profileId=" + docId
					+ " propertyname ="
					+ "SELECTEDCATEGORIES" + ""
					+ "propertyValue =" + selectedCategory);

			// Each non-empty category becomes its own SELECTEDCATEGORIES setting, stored in the
			// order given.
			if (selectedCategory != null && !"".equals(selectedCategory)) {
				userModuleSetting = new UserModuleSettingDTO();
				userModuleSetting.setUserID(userId);
				userModuleSetting.setDocId(docId);
				userModuleSetting
						.setPropertyName("SELECTEDCATEGORIES");
				userModuleSetting.setDescription("");
				userModuleSetting.setPropertyValue(selectedCategory);
				userModuleSetting.setModule("EEP");
				userModuleSetting.setStoredInDb(false);
				userModuleSettingOp.store(userModuleSetting);

			}
		}
		for (String selectedDisplayColumn : selectedDisplayColumnArray) {
			if (null != selectedDisplayColumn
					&& !("".equals(selectedDisplayColumn))) {
				logger.debug("userId =" + userId + " profileId=" + docId
						+ " propertyname ="
						+ "SELECTEDCATEGORIES" + ""
						+ "propertyValue =" + selectedDisplayColumn);

				if (selectedDisplayColumn != null
						&& !"".equals(selectedDisplayColumn)) {
					userModuleSetting = new UserModuleSettingDTO();
					userModuleSetting.setUserID(userId);
					userModuleSetting.setDocId(docId);
					userModuleSetting
							.setPropertyName("DISPLAYCOLUMNS");
					userModuleSetting.setDescription("");
					userModuleSetting.setPropertyValue(selectedDisplayColumn);
					userModuleSetting.setModule("EEP");
					userModuleSetting.setStoredInDb(false);
					userModuleSettingOp.store(userModuleSetting);

				}
			}
		}

		logger.debug("rows =" + rows + ":");

		// A missing or empty row count is stored as "0" instead of being left out.
		if (rows == null || "".equals(rows)) {
			rows = "0";
		}
		userModuleSetting = new UserModuleSettingDTO();
		userModuleSetting.setUserID(userId);
		userModuleSetting.setDocId(docId);
		userModuleSetting.setPropertyName("NO_OF_ROWS");
		userModuleSetting.setDescription("");
		userModuleSetting.setPropertyValue(rows);
		userModuleSetting.setModule("EEP");
		userModuleSetting.setStoredInDb(false);
		userModuleSettingOp.store(userModuleSetting);

		// ISLASTVISITED
		userModuleSetting = new UserModuleSettingDTO();
		userModuleSetting.setUserID(userId);
		userModuleSetting.setDocId(docId);
		userModuleSetting.setPropertyName("ISLASTVISITED");
		userModuleSetting.setDescription("");
		// Marks this document as last visited. deleteExistingProfileSettings has already deleted
		// the ISLASTVISITED settings for this user and module.
		userModuleSetting.setPropertyValue("1");
		userModuleSetting.setModule("EEP");
		userModuleSetting.setStoredInDb(false);
		userModuleSettingOp.store(userModuleSetting);

	}

	/**
	 * Removes the document's SELECTEDCATEGORIES, DISPLAYCOLUMNS and NO_OF_ROWS settings for the
	 * user, then the user's ISLASTVISITED settings.
	 */
	private void deleteExistingProfileSettings(String userId, String docId)
			throws HCMCoreException {

		UserModuleSettingOperations userModuleSettingOp = new UserModuleSettingOperations();
		UserModuleSettingDTO userModuleSetting = new UserModuleSettingDTO();
		userModuleSetting.setUserID(userId);
		userModuleSetting.setDocId(docId);
		userModuleSetting.setModule("EEP");
		userModuleSetting
				.setPropertyName("SELECTEDCATEGORIES");
		userModuleSettingOp.deleteComponentsForProperty(userModuleSetting);
		// The same DTO is reused and only the property name changes between deletes.
		userModuleSetting.setPropertyName("DISPLAYCOLUMNS");
		userModuleSettingOp.deleteComponentsForProperty(userModuleSetting);
		userModuleSetting.setPropertyName("NO_OF_ROWS");
		userModuleSettingOp.deleteComponentsForProperty(userModuleSetting);

		// A fresh DTO is built for ISLASTVISITED without a document id, unlike the deletes above.
		userModuleSetting = new UserModuleSettingDTO();
		userModuleSetting.setUserID(userId);
		userModuleSetting.setModule("EEP");
		userModuleSetting.setPropertyName("ISLASTVISITED");
		userModuleSettingOp.deleteComponentsForProperty(userModuleSetting);

	}

	/**
	 * Returns the stored NO_OF_ROWS settings for the user and document. updateProfile stores "0"
	 * when no row count was given.
	 */
	public List<UserModuleSettingDTO> getNoOfRows(String userId, String docId)
			throws HCMCoreException {
		UserModuleSettingOperations userModuleSettingsOp = new UserModuleSettingOperations();
		return userModuleSettingsOp.getUserSettingsForDocument(userId, docId,
				"NO_OF_ROWS", "EEP");
	}

	/**
	 * Resolves the user's last-visited document to its document name through the content document
	 * properties. It returns null when the lookup gives no list, and "" when the list is empty,
	 * holds only nulls, or the document has no properties.
	 */
	public String getLastVisitedProfile(String userId) throws HCMCoreException {

		UserModuleSettingOperations userModuleSettingsOp = new UserModuleSettingOperations();
		List<UserModuleSettingDTO> lastVisitedProfile = userModuleSettingsOp
				.getLastVisitedProfile(userId, "EEP",
						"ISLASTVISITED");
		if (lastVisitedProfile == null) {
			logger.debug("lastVisitedProfile is null");
			return null;
		}
		String lastVisitedProfileID = "";
		// Only the first non-null setting is used; the loop breaks after it whether or not a name
		// was found.
		for (UserModuleSettingDTO userModuleSettings : lastVisitedProfile) {
			if (userModuleSettings != null) {
				String docId = userModuleSettings.getDocId();
				SASDocProperty sasDocProperty = new SASDocPropertiesOperation()
						.getContentDocument(docId);
				if (sasDocProperty != null) {
					lastVisitedProfileID = sasDocProperty.getDocName();
				}
				logger.debug("Profile ID in getLastVisitedProfile in HcmCoreUtil ="
						+ lastVisitedProfileID);
				break;
			}
		}
		return lastVisitedProfileID;

	}

	/**
	 * Loads the profile's configured summary attributes. buildProfile calls it only when the user
	 * has no display columns.
	 */
	private List<ProfileSummaryAttr> getSummaryAttributes(String profileId)
			throws HCMCoreException {
		// Get Profile Summary Attributes
		ProfileSummaryAttrOperation profSummaryAttrOperation = new ProfileSummaryAttrOperation();
		return profSummaryAttrOperation.getSummaryAttributes(profileId);
	}

	/**
	 * Reads the profile XML document stored under docId and converts it into a Profile with
	 * ProfileXMLToObjectConvertor. A dom4j DocumentException is wrapped in HCMCoreException with
	 * the original as cause.
	 */
	public Profile getProfileDocumentProperties(String docId)
			throws HCMCoreException {
		XMLDocumentReader<Profile> documentReader = null;
		Profile profile = null;
		ProfileXMLToObjectConvertor profileXMLToObjectConvertor = new ProfileXMLToObjectConvertor();
		try {
			documentReader = new XMLDocumentReader<Profile>();
			profile = documentReader.readUserObject(docId,
					profileXMLToObjectConvertor);
		} catch (DocumentException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException(
					"DocumentException @ProfileDocumentMetadataBO.getProfileDocumentProperties()",
					e);
			throw hcmCoreEx;
		}
		return profile;
	}

	/**
	 * Returns the user's SELECTED_INFO_MAPS settings for the document under module EEP.
	 */
	public List<UserModuleSettingDTO> getSelectedInfoMaps(String userId,
			String profileId, String docId) throws HCMCoreException {
		UserModuleSettingOperations userModuleSettingsOp = new UserModuleSettingOperations();
		return userModuleSettingsOp.getUserSettingsForDocument(userId, docId,
				"SELECTED_INFO_MAPS", "EEP");
	}

	/**
	 * Replaces the user's selected categories (additional tables) of the document by the tables given, in their
	 * order; the display columns and the row count stay.
	 */
	public void setSelectedCategories(String userId, String docId,
			List<ProfileTableModel> tables) throws HCMCoreException {
		UserModuleSettingOperations userModuleSettingOp = new UserModuleSettingOperations();
		UserModuleSettingDTO userModuleSetting = new UserModuleSettingDTO();
		userModuleSetting.setUserID(userId);
		userModuleSetting.setDocId(docId);
		userModuleSetting.setModule("EEP");
		userModuleSetting.setPropertyName("SELECTEDCATEGORIES");
		// All current category settings for the document are deleted before storing. An empty
		// tables list therefore leaves the user with no selected categories.
		userModuleSettingOp.deleteComponentsForProperty(userModuleSetting);
		for (ProfileTableModel table : tables) {
			userModuleSetting = new UserModuleSettingDTO();
			userModuleSetting.setUserID(userId);
			userModuleSetting.setDocId(docId);
			userModuleSetting.setPropertyName("SELECTEDCATEGORIES");
			userModuleSetting.setDescription("");
			// Each stored value is the table's data source name, which setSelectedTables later
			// reads back and looks up among the authorized tables.
			userModuleSetting.setPropertyValue(table.getDataSourceName());
			userModuleSetting.setModule("EEP");
			userModuleSetting.setStoredInDb(false);
			userModuleSettingOp.store(userModuleSetting);
		}
	}

}
