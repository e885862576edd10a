/*
 * Turns an employee's data from a ProfileViewerModel into public API beans: a ProfileBean with
 * header attributes, the category list, and either fixed attribute values or a table model for one
 * selected category, plus GenericBean lists for header data and external actions. Before reading
 * attribute values, the methods write the employee ID into the model's unique-key attribute, so
 * the passed model is shared, mutated state, and that attribute then keys the datasource result
 * map. setCategories must fill the bean's category list before attributes or table models are
 * attached, because both are hung on the matching CategoryBean. Core and configuration exceptions
 * are rethrown as HCMPublicAPIException.
 */
package com.ralnoro.solutions.hcm.publicapi.util;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASInfoMaps;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileTableModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerModel;
import com.ralnoro.solutions.hcm.core.profile.util.ProfileUtil;
import com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.publicapi.beans.CategoryBean;
import com.ralnoro.solutions.hcm.publicapi.beans.GenericBean;
import com.ralnoro.solutions.hcm.publicapi.beans.ProfileBean;
import com.ralnoro.solutions.hcm.publicapi.exceptions.HCMPublicAPIException;
import com.ralnoro.solutions.hcm.publicapi.models.PublicAPITableModel;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebCustomizeActionUtil;
import com.ralnoro.webapp.beans.ExternalAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class PublicAPIUtil {
    /**
     * Shared by every caller of the class; it stays null until setConfigurationService runs and is
     * read only by getExternalActions.
     */
    private static ConfigurationServiceInterface configService;

    /**
     * Replaces the static service for all later calls, so the last value set wins for every user
     * of the class.
     */
    public static void setConfigurationService(ConfigurationServiceInterface confService) {
        configService = confService;
    }

    private static final LoggerInterface logger = HcmCoreUtil.getLogger(PublicAPIUtil.class);

    /**
     * Fills the attribute list of one fixed category on the bean. An empty catId falls back to the
     * first key in the model's category map, which must then hold at least one entry, because
     * next() is called without hasNext(). The attributes are read from the result map the caller
     * already built, turned into GenericBeans and attached to the CategoryBean of the same name.
     */
    private static void setCategoryAttributes(String employeeId, String catId, ProfileBean profileBean,
            ProfileViewerModel profileViewerModel, SecurityDTO securityDTO, Map<String, String> resultMap)
                    throws HCMPublicAPIException {
        String categoryId = catId;
        ProfileAttributeModel[] categoryAttributesArr = null;
        // if there is no category selected, display the first category.
        if (HcmCoreUtil.isEmpty(categoryId)) {
            // Get a map of available employee info categories.
            Map<String, String> fixedCategoriesMap = profileViewerModel.getCategoriesMap();

            // Get the HashSet of keys to iterate over the Categories Map.
            Iterator<String> itrFixedCategory = fixedCategoriesMap.keySet().iterator();
            // We have at least one entry in the Category Map...so can use direct
            // call to next().
            categoryId = itrFixedCategory.next();
        }
        try {
            // The same resultMap used for the header is passed in, so both sets of values come
            // from one datasource lookup.
            categoryAttributesArr = profileViewerModel.getAttributes(employeeId, categoryId, securityDTO, resultMap);
        } catch (HCMCoreException e) {
            throw new HCMPublicAPIException("Error in getting category attributes", e);
        } catch (HCMConfigurationException e) {
            throw new HCMPublicAPIException("Error in getting category attributes", e);
        }
        // A null array is reported as a missing category, not as an empty attribute list.
        if (categoryAttributesArr == null) {
            throw new HCMPublicAPIException("Category does not exist");
        }
        List<GenericBean> categoryAttributesList = new ArrayList<GenericBean>();
        GenericBean genericBean = null;
        // One GenericBean per attribute, in array order; each value must be a String or null for
        // the cast to succeed.
        for (ProfileAttributeModel categoryAttribute : categoryAttributesArr) {
            genericBean = new GenericBean();
            genericBean.setName(categoryAttribute.getName());
            genericBean.setLabel(categoryAttribute.getLabel());
            genericBean.setValue((String) categoryAttribute.getValue());
            categoryAttributesList.add(genericBean);

        }
        // Relies on setCategories having filled the list already. The resolved categoryId, which
        // is the defaulted first key when none was given, is matched by name. Null entries are
        // skipped, only the first match gets the list, and with no match the built list is not
        // attached to the bean.
        List<CategoryBean> categoriesList = profileBean.getCategoriesList();
        CategoryBean category;
        for (Iterator<CategoryBean> categoryIterator = categoriesList.iterator(); categoryIterator.hasNext();) {
            category = categoryIterator.next();
            if (category != null) {

                if (categoryId.equals(category.getName())) {
                    category.setCategoryAttributesList(categoryAttributesList);
                    break;
                }

            }
        }

    }

    /**
     * Rebuilds the bean's category list from scratch: fixed categories first, then custom ones,
     * each in its map's iteration order, with the map key as name and the map value as label. For
     * example, one fixed entry and two custom entries give a three-element list with the fixed one
     * at index 0. The fixed map is read without a null check, so it must not be null.
     */
    public static void setCategories(ProfileBean profileBean, ProfileViewerModel profileViewerModel) {
        // Get a map of available fixed employee info categories.
        Map<String, String> fixedCategoriesMap = profileViewerModel.getCategoriesMap();
        // Get a map of available custom employee info categories.
        Map<String, String> customCategoriesMap = profileViewerModel.getAdditionalTablesMap();
        // Set the Categories bean property in the ProfilePageModel.
        List<CategoryBean> categoriesList = new ArrayList<CategoryBean>();
        String fixedCategoryKey, fixedCategoryLabel;
        CategoryBean categoryBean;
        // Iterate over the category map and add to the array list.
        for (Iterator<String> itrFixedCategory = fixedCategoriesMap.keySet().iterator(); itrFixedCategory.hasNext();) {
            fixedCategoryKey = itrFixedCategory.next();
            fixedCategoryLabel = fixedCategoriesMap.get(fixedCategoryKey);
            categoryBean = new CategoryBean();
            categoryBean.setName(fixedCategoryKey);
            categoryBean.setLabel(fixedCategoryLabel);
            categoriesList.add(categoryBean);

        }

        // A null custom map only means no custom categories are added.
        if (null != customCategoriesMap) {
            String customCategoryKey, customCategoryLabel;

            // Iterate over the category map and add to the array list.
            for (Iterator<String> itrCustomCategory = customCategoriesMap.keySet().iterator(); itrCustomCategory
                    .hasNext();) {
                customCategoryKey = itrCustomCategory.next();
                customCategoryLabel = customCategoriesMap.get(customCategoryKey);
                categoryBean = new CategoryBean();
                categoryBean.setName(customCategoryKey);
                categoryBean.setLabel(customCategoryLabel);
                categoriesList.add(categoryBean);
            }
        }
        // Replaces any earlier list, so attributes or table models already attached to the old
        // beans are no longer reachable from the bean.
        profileBean.setCategoriesList(categoriesList);
    }

    /**
     * Maps each header attribute to a GenericBean (label, name, String-cast value) in array order
     * and returns them as a list. The model reads the values from resultMap under securityDTO, so
     * the unique-key attribute must already have held the employee ID when that map was built.
     */
    private static List<GenericBean> getHeaderDetails(String employeeId, SecurityDTO securityDTO,
            ProfileViewerModel profileViewerModel, Map<String, String> resultMap) throws HCMPublicAPIException {
        logger.debug("in setHeaderDetails");
        ProfileAttributeModel[] headerAttributes = null;

        try {
            headerAttributes = profileViewerModel.getHeaderAttributes(resultMap, securityDTO);
        } catch (HCMCoreException e) {
            throw new HCMPublicAPIException("Error in getting header details", e);
        } catch (HCMConfigurationException e) {
            throw new HCMPublicAPIException("Error in getting header details", e);
        }
        List<GenericBean> headerAttributesList = new LinkedList<GenericBean>();
        GenericBean genericBean = null;
        for (ProfileAttributeModel profileAttributeModel : headerAttributes) {
            genericBean = new GenericBean();
            genericBean.setLabel(profileAttributeModel.getLabel());
            genericBean.setName(profileAttributeModel.getName());
            genericBean.setValue((String) profileAttributeModel.getValue());
            headerAttributesList.add(genericBean);

        }
        return headerAttributesList;
    }

    public static ProfileBean getProfileDetails(ProfileViewerModel profileViewerModel, String employeeId, String catId,
            SecurityDTO securityDTO) throws HCMPublicAPIException {
        String categoryId = catId;

        ProfileBean profileBean = new ProfileBean();
        // Set the employee ID Attribute.
        profileViewerModel.getUniquekeyAttribute().setValue(employeeId);
        // Populate resultmap for header attributes and category attributes

        Map<String, String> resultMap = null;

        try {
            // The unique-key attribute, already set to employeeId, is the lookup key here; the
            // resulting map feeds both the header and the fixed-category attributes below.
            resultMap = ProfileUtil.getDataSourceResultMap(profileViewerModel.getUniquekeyAttribute(), securityDTO,
                    profileViewerModel.getDataSourceName());
        } catch (HCMCoreException e) {
            throw new HCMPublicAPIException("Error in getting profile details", e);
        } catch (HCMConfigurationException e) {
            throw new HCMPublicAPIException("Error in getting profile details", e);
        }
        // get header details
        List<GenericBean> headerAttributesList = getHeaderDetails(employeeId, securityDTO, profileViewerModel, resultMap);
        profileBean.setHeaderAttributesList(headerAttributesList);

        // Must run before either category branch below, since both attach their results to a
        // CategoryBean in this list.
        setCategories(profileBean, profileViewerModel);

        // NOTE: true for custom tables, false for fixed attributes.
        boolean isCustomCategorySelected = false;

        // An empty ID never counts as custom, so it takes the fixed branch, where
        // setCategoryAttributes picks the first fixed category.
        if (!HcmCoreUtil.isEmpty(categoryId)) {
            isCustomCategorySelected = isCustomCategorySelected(profileViewerModel, categoryId);
        }
        profileBean.setCustomCategorySelected(isCustomCategorySelected);

        logger.debug("After getting headerattr =" + System.currentTimeMillis());
        // Custom path: the category's data comes back as a table model, not a list of
        // name/label/value attributes.
        if (isCustomCategorySelected) {
            SessionContextInterface sessionContext = securityDTO.getSci();
            InformationServiceInterface infoService = securityDTO.getInfoService();
            PublicAPITableModel tableModel = null;
            /*
             * Need to check if the category ID passed include the string "INFO_MAP" if the string is present then the category ID is referred to a
             * SASInfoMap and not a fixed source hence we need to have a different way of retrieving the data.
             */
            int indexOfINFO_MAP = categoryId.indexOf("INFO_MAP");
            try {
                // Only a prefix at index 0 selects the info-map path: "INFO_MAPSales" becomes
                // "Sales" below, while an ID holding the marker anywhere else keeps its full value
                // for getTableModel in the other branch.
                if (indexOfINFO_MAP == 0) {
                    // Strip the string "INFO_MAP" to get the actual object name or NAME of the
                    // SASInfoMap.
                    categoryId = categoryId.substring("INFO_MAP".length());
                    // Retrieve the InfoMap using the InfoMapID, group privileges and user privileges
                    HcmSASInfoMaps authorizedSASInfoMap = ProfileUtil.getAuthorizedInfoMap(categoryId, securityDTO);
                    // Authorization is checked before the info map is loaded, so an unauthorized
                    // user gets the same "does not exist" error as for a missing category.
                    if (authorizedSASInfoMap == null) {
                        // Custom category is not authorized for user and group.
                        throw new HCMPublicAPIException("Category does not exist.");
                    }
                    // The info map is looked up by its stripped name, using the session context
                    // and information service carried by securityDTO.
                    InformationMap infoMap = ProfileUtil.getInfoMap(sessionContext, categoryId, infoService);
                    if (infoMap == null) {
                        throw new HCMPublicAPIException("Category does not exist.");
                    }
                    AttributeModel uniqueKey = profileViewerModel.getUniquekeyAttribute();
                    // The table is requested with the unique-key attribute's name and the employee
                    // ID, then copied into a PublicAPITableModel.
                    tableModel = new PublicAPITableModel(
                            (HcmDefaultTableModel) ProfileUtil.getInfoMapTableModel(infoMap, uniqueKey.getName(), employeeId));
                    if (tableModel == null) {
                        throw new HCMPublicAPIException("Category does not exist.");
                    }
                } else {
                    // The full categoryId, together with the employee ID and security context,
                    // selects the custom table from the model.
                    tableModel = new PublicAPITableModel(profileViewerModel.getTableModel(employeeId, categoryId, securityDTO));
                    if (tableModel == null) {
                        throw new HCMPublicAPIException("Category does not exist.");
                    }
                }
            } catch (HCMCoreException e) {
                throw new HCMPublicAPIException("Error in getting profile details", e);
            } catch (HCMConfigurationException e) {
                throw new HCMPublicAPIException("Error in getting profile details", e);
            }
            List<CategoryBean> categoriesList = profileBean.getCategoriesList();
            CategoryBean category;
            for (Iterator<CategoryBean> categoryIterator = categoriesList.iterator(); categoryIterator.hasNext();) {
                category = categoryIterator.next();
                if (category != null) {
                    // Matches on catId, the unstripped ID the caller passed, because categoryId
                    // may have lost its prefix above. Only the first non-null match gets the table
                    // model.
                    if (catId.equals(category.getName())) {
                        category.setCustomCategoryAttributesTableModel(tableModel);
                        break;
                    }
                }
            }
        } else {
            // Fixed path: categoryId may still be empty here, and setCategoryAttributes then
            // defaults to the first fixed category.
            setCategoryAttributes(employeeId, categoryId, profileBean, profileViewerModel, securityDTO, resultMap);
        }
        logger.debug("After getting category attributes =" + System.currentTimeMillis());
        return profileBean;
    }
    
    /**
     * Linear scan of the model's additional tables that returns true at the first whose datasource
     * name equals categoryId exactly, case included. categoryId must be non-null because equals is
     * called on it, which is why callers test it for emptiness first.
     */
    public static boolean isCustomCategorySelected(ProfileViewerModel profileViewerModel, String categoryId) {
        ProfileTableModel[] customCategoryModel = profileViewerModel.getAdditionalTables();
        boolean customCategorySelected = false;
        for (ProfileTableModel customCategory : customCategoryModel) {
            if (categoryId.equals(customCategory.getDataSourceName())) {
                customCategorySelected = true;
                break;
            }
        }
        return customCategorySelected;
    }

    /**
     * Like getProfileDetails but without header attributes, and with softer failures on the
     * info-map path. An unauthorized info map leaves the table model null, and that null is still
     * attached to the matching category. A missing info map makes the method return null instead
     * of a bean, so callers must handle a null result. Only the fixed branch sets the employee ID
     * on the unique-key attribute and builds the result map.
     */
    public static ProfileBean getCategoryDetails(ProfileViewerModel profileViewerModel, String employeeId, String catId,
            SecurityDTO securityDTO) throws HCMPublicAPIException {
        String categoryId = catId;
        ProfileBean profileBean = new ProfileBean();
        setCategories(profileBean, profileViewerModel);
        boolean isCustomCategorySelected = false;
        if (!HcmCoreUtil.isEmpty(categoryId)) {
            logger.debug("In getCategoryDetails @ PublicAPICoreUtil categoryId is not null " + categoryId);
            isCustomCategorySelected = isCustomCategorySelected(profileViewerModel, categoryId);
            logger.debug("In getCategoryDetails @ PublicAPICoreUtil isCustomCategorySelected " + isCustomCategorySelected);
        }
        profileBean.setCustomCategorySelected(isCustomCategorySelected);
        if (isCustomCategorySelected) {
            SessionContextInterface sessionContext = securityDTO.getSci();
            InformationServiceInterface infoService = securityDTO.getInfoService();
            PublicAPITableModel tableModel = null;
            /*
             * Need to check if the category ID passed include the string "INFO_MAP" if the string is present then the category ID is referred to a
             * SASInfoMap and not a fixed source hence we need to have a different way of retrieving the data.
             */
            int indexOfINFO_MAP = categoryId.indexOf("INFO_MAP");
            logger.debug("In getCategoryDetails @ PublicAPICoreUtil indexOfINFO_MAP =" + indexOfINFO_MAP);
            // Same prefix rule as in getProfileDetails: only an ID that starts with the marker is
            // treated as an info map and stripped.
            if (indexOfINFO_MAP == 0) {
                // Strip the string "INFO_MAP" to get the actual object name or NAME of the
                // SASInfoMap.
                categoryId = categoryId.substring("INFO_MAP".length());
                HcmSASInfoMaps authorizedSASInfoMap = null;
                try {
                    authorizedSASInfoMap = ProfileUtil.getAuthorizedInfoMap(categoryId, securityDTO);
                } catch (HCMCoreException e) {
                    throw new HCMPublicAPIException("Error in getting the authorized info map", e);
                }
                // Unlike getProfileDetails, a null here is not an error: the block is skipped and
                // tableModel stays null.
                if (authorizedSASInfoMap != null) {
                    logger.debug("In getCategoryDetails @ PublicAPICoreUtil indexOfINFO_MAP =" + indexOfINFO_MAP + " categoryId ="
                            + categoryId);
                    InformationMap infoMap = null;
                    try {
                        infoMap = ProfileUtil.getInfoMap(sessionContext, categoryId, infoService);
                    } catch (HCMCoreException e) {
                        throw new HCMPublicAPIException("Error in getting the info map", e);
                    }
                    // Returns null rather than throwing, so the categories already built are not
                    // returned.
                    if (infoMap == null) {
                        logger.debug("In getCategoryDetails @ PublicAPICoreUtil infoMap is null");
                        return null;
                    }
                    AttributeModel uniqueKey = profileViewerModel.getUniquekeyAttribute();
                    try {
                        tableModel = new PublicAPITableModel(
                                (HcmDefaultTableModel) ProfileUtil.getInfoMapTableModel(infoMap, uniqueKey.getName(), employeeId));
                    } catch (HCMCoreException e) {
                        throw new HCMPublicAPIException("Error in getting table model in profile details", e);
                    }
                    if (tableModel == null) {
                        logger.debug("In getCategoryDetails @ PublicAPICoreUtil tableModel is null");
                        return null;
                    } else {
                        logger.debug("In getCategoryDetails @ PublicAPICoreUtil tableModel NOT is null");
                    }
                }
            } else {
                try {
                    // Non-info-map custom table, looked up by the full categoryId; both exception
                    // types are wrapped with the same message.
                    tableModel = new PublicAPITableModel(profileViewerModel.getTableModel(employeeId, categoryId, securityDTO));
                } catch (HCMCoreException e) {
                    throw new HCMPublicAPIException("Error in getting table model in profile details", e);
                } catch (HCMConfigurationException e) {
                    throw new HCMPublicAPIException("Error in getting table model in profile details", e);
                }
            }
            // Uses the unstripped catId, as in getProfileDetails; tableModel may be null here when
            // authorization returned nothing.
            List<CategoryBean> categoriesList = profileBean.getCategoriesList();
            CategoryBean category;
            for (Iterator<CategoryBean> categoryIterator = categoriesList.iterator(); categoryIterator.hasNext();) {
                category = categoryIterator.next();
                if (category != null) {
                    if (catId.equals(category.getName())) {
                        category.setCustomCategoryAttributesTableModel(tableModel);
                        break;
                    }
                }
            }
        } else {
            // Set the employee ID Attribute.
            profileViewerModel.getUniquekeyAttribute().setValue(employeeId);
            // Populate resultmap for header attributes and category attributes
            Map<String, String> resultMap = null;
            try {
                // The employee ID was written into the unique-key attribute just before, and that
                // attribute is the key for this lookup.
                resultMap = ProfileUtil.getDataSourceResultMap(profileViewerModel.getUniquekeyAttribute(), securityDTO,
                        profileViewerModel.getDataSourceName());
            } catch (HCMCoreException e) {
                throw new HCMPublicAPIException("Error in getting category details", e);
            } catch (HCMConfigurationException e) {
                throw new HCMPublicAPIException("Error in getting category details", e);
            }
            // A null map is only logged; it is still passed on to setCategoryAttributes and from
            // there to the model's getAttributes.
            if (resultMap == null) {
                logger.debug("In getCategoryDetails @ PublicAPICoreUtil resultMap is null");
            } else {
                logger.debug("In getCategoryDetails @ PublicAPICoreUtil resultMap is not null");
            }
            setCategoryAttributes(employeeId, categoryId, profileBean, profileViewerModel, securityDTO, resultMap);
            logger.debug("In getCategoryDetails @ PublicAPICoreUtil after setting fixed category attributes");
        }
        return profileBean;
    }

    /**
     * Entry point for header data alone. It sets the employee ID on the model's unique-key
     * attribute, builds the result map from that attribute, then delegates to the private
     * overload, which takes the same values in a different parameter order. The passed model keeps
     * the new employee ID after the call.
     */
    public static List<GenericBean> getHeaderDetails(ProfileViewerModel profileViewerModel, String employeeId, SecurityDTO securityDTO)
            throws HCMPublicAPIException {
        profileViewerModel.getUniquekeyAttribute().setValue(employeeId);
        Map<String, String> resultMap = null;
        try {
            resultMap = ProfileUtil.getDataSourceResultMap(profileViewerModel.getUniquekeyAttribute(), securityDTO,
                    profileViewerModel.getDataSourceName());
        } catch (HCMCoreException e) {
            throw new HCMPublicAPIException("Error in getting header details", e);
        } catch (HCMConfigurationException e) {
            throw new HCMPublicAPIException("Error in getting header details", e);
        }
        return getHeaderDetails(employeeId, securityDTO, profileViewerModel, resultMap);
    }

    /**
     * Converts the external actions configured for a profile into GenericBeans: label from the
     * action name, value from its link, and name from the icon name for its action type. empNode
     * is passed together with its negation, so exactly one of the last two flags is true.
     */
    public static List<GenericBean> getExternalActions(String profileId, SessionContextInterface sci, HttpServletRequest request,
            boolean empNode) {

        // Uses the static configService, so setConfigurationService must have run first for a
        // configured service to reach this lookup.
        List<ExternalAction> externalActionsList = HCMWebCustomizeActionUtil.getActions(profileId, 1, sci, configService, request,
                empNode, !empNode);

        List<GenericBean> profileExternalActions = new ArrayList<GenericBean>();

        GenericBean genericBean;
        for (ExternalAction externalAction : externalActionsList) {
            genericBean = new GenericBean();
            // A null action still adds an empty bean, so the output has one entry per returned
            // action, in the same order.
            if (externalAction != null) {
                genericBean.setLabel(externalAction.getActionName());
                genericBean.setValue(externalAction.getActionLink());
                genericBean.setName(HCMWebCustomizeActionUtil.getIconName(externalAction.getActionType()));
            }
            profileExternalActions.add(genericBean);
        }

        return profileExternalActions;
    }

}
