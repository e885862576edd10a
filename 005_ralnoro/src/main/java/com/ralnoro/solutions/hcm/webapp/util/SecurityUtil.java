package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.authorization.data.Authorization;
import com.ralnoro.solutions.hcm.core.security.authorization.data.AuthorizationManager;
import com.ralnoro.solutions.hcm.core.security.authorization.model.ActionDTO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.IdentityDTO;
import com.ralnoro.solutions.hcm.core.security.authorization.util.IdentityHelper;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.webapp.menu.util.HCMMenuUtil;
import com.ralnoro.solutions.hcm.webapp.session.HCMSessionHelper;
import com.ralnoro.swing.util.Action;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Utility class for providing functionality related to action permission
 * 
 */
@SuppressWarnings("unchecked")
public class SecurityUtil {

	public static final String EMPLOYEE_PROFILE = "HHEmpProfile";

	public static final String NEW_ORG_ANALYSIS = "HHNewOrg";

	public static final String NEW_GEO_ANALYSIS = "HHNewGeo";

	public static final String NEW_OLAP_ANALYSIS = "HHOlap";

	public static final String NEW_REPORT = "HHReport";

	public static final String NEW_HR_SCORECARD = "HHScorecard";

	public static final String WORKSPACE = "HHWorkspace";

	public static final String MANAGE_DASHBOARDS = "HHDashboard";

	public static final String ADMINISTRATION = "HHAdmin";
	
	/** Hierarchy search action IDs
	 */
	public static final String SEARCH = "HHSearch";
	public static final String HISTORY_SEARCH = "HHHistorySearch";
	public static final String ADVANCE_SEARCH = "HHAdvSearch";
	
	
	
	public static final String MY_PORTAL = "HHPortal";
	
	public static final String SEARCH_ASSIST = "HHSearchAssist";

	public static final String ORGCHART_FIND_PEOPLE= "ORGFindPeople";
	
    /**
     * Determines whether or not the current user has permission to execute the
     * specified action
     * 
     * @param actionKey
     *            A valid action key
     * 
     * @param request
     *            The HttpServletRequest object associated with this request
     * 
     * 
     * @return A boolean value which indicates whether or not the current user
     *         has permission to execute the specified action
     * 
     * @throws HCMCoreException
     *             If a system error occurs
     */
    public static boolean isPermitted(String actionKey,
            HttpServletRequest request) throws HCMCoreException {

        boolean isAccessPermitted = false;

        if (actionKey != null) {
            // Comparison is case-insensitive because both this key and every cached action ID are
            // upper-cased and trimmed; order of trim and upper-case does not change the result.
            String actionKeyUpper = actionKey.toUpperCase().trim();

            List<String> actionList = null;

                // Loads the permission list from the session, building and caching it on the first
                // call, so this can throw even for a key the user holds.
                actionList = getActionPermissionList(request);

            // Delegates to the list-based overload, which trims and upper-cases again; repeating
            // it is harmless.
            isAccessPermitted = isPermitted(actionKeyUpper, actionList);
        }

        return isAccessPermitted;
    }

    /**
     * Determines whether or not the current user has permission to execute the
     * specified action
     * 
     * @param actionKey
     *            A valid action key
     * 
     * @param actionIdList
     *            A list of secured actions that the current user can access
     * 
     * @return A boolean value which indicates whether or not the current user
     *         has permission to execute the specified action
     */
    public static boolean isPermitted(String actionKey, List<String> actionIdList) {

        boolean isAccessPermitted = false;

        // A null list denies every action. The key must be non-null here, unlike the request-based
        // overload which returns false for a null key.
        if (actionIdList != null
                && actionIdList.contains(actionKey.trim().toUpperCase()))
            isAccessPermitted = true;

        return isAccessPermitted;
    }

    /**
     * Returns a list of actions that the current user can access
     * 
     * @param request
     *            The HttpServletRequest object associated with this request
     * 
     * @return A list of actions that the current user can access
     * 
     * @throws HCMCoreException
     *             If a system error occurs
     */
    public static List<String> getActionPermissionList(HttpServletRequest request)
            throws HCMCoreException {

        // The session cache is keyed by "SECURED_ACTION_LIST"; any code that removes this
        // attribute forces a rebuild from "HCMSecurityDTO" on the next call.
        List<String> actionList = (List<String>) request.getSession()
                .getAttribute("SECURED_ACTION_LIST");

        // An empty cached list is still returned as-is, so a user with no granted actions is not
        // recomputed on each request.
        if (actionList != null)
            return actionList;
        else {

            // The security DTO must already be in the session; a missing one fails inside the
            // private builder when its SCI or user name is read.
            SecurityDTO dto = (SecurityDTO) request.getSession()
                    .getAttribute("HCMSecurityDTO");

            List<String> permissionList = getActionPermissionList(dto);

            // The list is stored before the refresh subscription so the attribute exists when the
            // helper registers it for cache refresh.
            request.getSession().setAttribute(
                    "SECURED_ACTION_LIST", permissionList);

            HCMSessionHelper
                    .subscribeSessionAttributeForRefreshCache(
                            "SECURED_ACTION_LIST", request);

            return permissionList;
        }
    }

    /**
     * Builds the upper-cased, trimmed IDs of granted actions for the user in the DTO. Never
     * returns null; an identity with no granted actions yields an empty list.
     */
    private static List<String> getActionPermissionList(SecurityDTO dto)
            throws HCMCoreException {

        List<String> permissionList = new ArrayList<String>();

        Authorization auth = new AuthorizationManager();
        List identityList = null;

        // Any failure from the identity lookup, checked or not, is rethrown as HCMCoreException
        // with the original as cause.
        try {
            identityList = IdentityHelper.getIdentities(dto.getSci(), dto
                    .getUserName(), true, false, false);
        } catch (Exception e) {
            throw new HCMCoreException(e.getMessage(), e);
        }

        IdentityDTO identityDTO = null;
        // Picks the first identity whose name equals the user name ignoring case; the other
        // identities returned by the lookup are skipped.
        for (Iterator iterator = identityList.iterator(); iterator.hasNext();) {
            IdentityDTO idto = (IdentityDTO) iterator.next();

            if (dto.getUserName().equalsIgnoreCase(idto.getName())) {
                identityDTO = idto;
                break;
            }
        }

        // No matching identity is a hard error rather than an empty permission list, so login
        // names must match an identity name.
        if (identityDTO == null)
            throw new HCMCoreException(
                    "Error getting the Identity DTO for identity "
                            + dto.getUserName());

        ActionDTO[] dtos = auth.getAllActionsForIdentity(dto, identityDTO, true);

        // A null action array is treated like no actions, leaving the list empty.
        if (dtos != null) {

            for (int i = 0; i < dtos.length; i++) {
                ActionDTO adto = dtos[i];

                if (adto.isGranted()) {
                    // Only granted actions are kept, normalised the same way as lookup keys so
                    // contains() in isPermitted matches regardless of case or padding.
                    permissionList.add(adto.getActionId().trim().toUpperCase());
                }
            }
        }
        return permissionList;
    }

    /**
     * Generates a HTML code to link to the Action which is secured based on the supported Actionkey. This method generates the HTML code
     * from the supported default template. 
     * 
     * @param resourceKey
     *            The ResourceID for the which needs to be secured
     * 
     * @param request
     *            The HttpServletRequest object associated with this request
     * 
     * @return HTML code for the secured action, or an empty string if the
     *         current user is not permitted to execute it.
     * 
     * @throws HCMCoreException
     *             If a system error occurs
     */
    public static String getSecuredHTMLCode(final String resourceKey,
            final HttpServletRequest request) throws HCMCoreException {
        // The menu action is read here and again in the three-argument overload; this copy only
        // supplies the text, URL and icon for the default template.
        final Action action = HCMMenuUtil.getAction(resourceKey,request);
        final String text = (String) action.getValue("Name");
        final String url = (String) action.getValue("command.notrans");
        final String image = (String) action.getValue("SmallIconName");

        // The default template is built with the real values already in it, so it has no
        // placeholders left for generateHyperlinkCode to replace.
        return getSecuredHTMLCode(resourceKey, getDefaultTemplate(text,url,image), request);
    }

    /**
     * Generates a HTML code to link to the Action which is secured based on the supported Actionkey. This method generate the HTML code
     * from the supplied renderTemplate. This method supports the following keywords.
     *  
     *  {url} - This will be replaced with the contexualized URL for the passed in resourceKey
     *  {text} - This will be replaced with the textual code for the passed in resourceKey
     *  {image} - This will be replaced with the icon name for the passed in resourceKey
     * 
     * @param resourceKey
     *            The ResourceID for the which needs to be secured
     * 
     * @param renderTemplate 
     * 			  Template to generate the HTML form
     * 
     * @param request
     *            The HttpServletRequest object associated with this request
     * 
     * @return HTML code for the secured action, or an empty string if the
     *         current user is not permitted to execute it.
     * 
     * @throws HCMCoreException
     *             If a system error occurs
     */
    public static String getSecuredHTMLCode(final String resourceKey,
            final String renderTemplate, final HttpServletRequest request) throws HCMCoreException {

        String secureHTMLCode = "";
        List<String> permissionList = null;

        permissionList = getActionPermissionList(request);

        final Action action = HCMMenuUtil.getAction(resourceKey,request);

        // The permission check uses the action's "ActionCommandKey", not resourceKey, so the two
        // may differ. A null command key throws NullPointerException on toUpperCase.
        String actionCommandKey = (String) action.getValue("ActionCommandKey");
        String text = (String) action.getValue("Name");
        String url = (String) action.getValue("command.notrans");
        String image = (String) action.getValue("SmallIconName");


        // Unlike isPermitted, the command key is upper-cased but not trimmed, so a padded key
        // never matches the trimmed cached IDs.
        if (permissionList != null
                && permissionList.contains(actionCommandKey.toUpperCase())) {

            secureHTMLCode = generateHyperlinkCode(text,url,image,renderTemplate);

        }

        return secureHTMLCode;
    }

    /**
     * An image tag is added only when an icon name is present; the anchor is always written, and a
     * null URL is rendered as the text "null". Values are inserted without HTML escaping.
     */
    private static String getDefaultTemplate(String text, String url, String image) {
        final StringBuilder builder = new StringBuilder();
        if ( image != null ) {
            builder.append("<img src=\"");
            builder.append(image);
            builder.append("\" />");
        }
        
        builder.append("<A HREF=\"");
        builder.append(url);
        builder.append("\" >"); //$NON-NLS-1$
        if (text != null) {
            builder.append(text);
        }
        builder.append("</A>"); //$NON-NLS-1$
        
        return builder.toString();
    }

    /**
     * Each placeholder is replaced everywhere it occurs, in the order text, url, image, so a text
     * value containing "{url}" or "{image}" is itself replaced later.
     */
    private static String generateHyperlinkCode(final String text,
            final String url,
            final String image,
            final String renderTemplate) {
        // Missing action values become empty placeholders
        return renderTemplate.replace("{text}", text == null ? "" : text)
        	.replace("{url}", url == null ? "" : url)
        	.replace("{image}", image == null ? "" : image);
    }

    /** 
	 * The interface EmployeeProfileActions provides 
	 * constants that represent the actions that may be taken from the 
	 * secondary content menu for the Employee Profile page
	 */
	public interface EmployeeProfileActions {
				
		public static final String EMPLOYEE_DETAILS_CATEGORY_SELECTOR = "EEPSelectCategory";
		
		public static final String EXTERNAL_ACTIONS = "EEPActions";
		
		public static final String FIND_PEOPLE = "EEPFindPeople";
		
		/**
		 * Same value as HIERARCHY, so both constants name one action.
		 */
		public static final String EMPLOYEE_BROWSE_SECONDARY_MENUITEM_HIERARCHY = "EEPHierarchy";
				
		public static final String EMAIL_ALL = "EEPEMailAll";
		
		public static final String HIERARCHY = "EEPHierarchy";
		
		public static final String PRINT_EMPLOYEE_DETAILS = "EEPPrintProfile";
		
		public static final String PRINT_EMPLOYEE_LISTING = "EEPPrintListing";
		
		public static final String EMPLOYEE_LISTING_SAVEAS_EXCEL = "EEPProfileListingSaveAsExcel";
		
		public static final String EMPLOYEE_LISTING_SAVEAS_PDF = "EEPProfileListingSaveAsPDF";
		
		public static final String PROFILE_OPTIONS = "EEPOptions";
		
		public static final String EMPLOYEE_DETAILS_SAVEAS_PDF = "EEPProfileViewSaveAsPDF";
		
		public static final String VIEW_EMPLOYEE_DETAILS = "EEPViewEmployeeDetails";
		
		
	}
	
	
	/** 
	 * The interface AdminActions provides 
	 * constants that represent the actions associated within 
	 * the Admin Landing page
	 */
	public interface AdminActions {
		public static final String COLUMN_PERMISSIONS_APPLY_CHANGES = "AdminColumnPerm.ApplyChanges";
		
		/**
		 * The value "Separator" is used as an entry in the admin action list alongside real action
		 * IDs.
		 */
		public static final String SEPARATOR = "Separator";
		
		public static final String DATA_TABLE_COPY_ACTION = "AdminDataContextMenu.CopyTable";
		
		public static final String DATA_TABLE_VIEW_ACTION = "AdminDataContextMenu.ViewTable";
		
		public static final String DATA_TABLE_BUILD_INFO_MAP_ACTION = "AdminDataContextMenu.BuildInfoMap";
		
		public static final String DATA_TABLE_EXPORT_TO_EXCEL_ACTION = "AdminDataContextMenu.ExportToExcel";
		
		public static final String DATA_TABLE_DELETE_TABLE_ACTION = "AdminDataContextMenu.DeleteTable";
		
		public static final String DATA_TABLE_GENERATE_SYMBOL_ACTION = "AdminDataContextMenu.GenerateSymbol";
		
		public static final String HCM_ADMIN_DATA_REFRESH_CUBE = "ACIRefreshCubeMenu";
		
		/** HCM Admin Info Maps menu tags
		 */

		public static final String HCM_ADMIN_IMAP_MENU_REBUILD = "ADRebuildImapMenu";
		
		public static final String HCM_ADMIN_IMAP_MENU_VIEW = "ADViewImapMenu";
		
		public static final String HCM_ADMIN_IMAP_MENU_DELETE = "ADDeleteImapMenu";
		
		/** HCM Admin Measures menu tags
		 */

		public static final String HCM_ADMIN_MEASURES_MENU_EDIT = "ADEditMeasureMenu";
		
		public static final String HCM_ADMIN_MEASURES_MENU_DELETE = "ADDeleteMeasureMenu";
		
		/** HCM Admin Plan action tags
		 */

		public static final String HCM_ADMIN_PLAN_APPLY_CHANGES = "ADPlanApplyChanges";
		
		public static final String HCM_ADMIN_PLAN_SAS_CODE = "ADPlanSASCode";
		
		
	}
}
