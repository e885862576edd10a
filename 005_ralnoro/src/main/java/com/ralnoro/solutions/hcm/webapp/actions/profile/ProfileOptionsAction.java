/*
 * Prepares the profile options dialog for the signed-in user and a profile. It resolves the user
 * name through the injected services delegate, then the profile id and its document id, and stores
 * the row count, selected profile id and page title. It next checks the profile's backing table
 * and key column, records the display-columns setting, loads the metadata model, and puts the
 * display-column, category and category-tree selectors in the session. An
 * HCMConfigurationException raised during these steps turns into a configuration error page;
 * otherwise the profile list, enabled flag and column labels go into the request and a dialog
 * forward is returned.
 */
package com.ralnoro.solutions.hcm.webapp.actions.profile;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileDocumentMetadataModel;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.ProfileDocumentUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.DefaultComboBoxModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ProfileOptionsAction extends HCMBaseAction {
	public static final String className = "com.ralnoro.solutions.hcm.webapp.actions.profile.ProfileOptionsAction";

	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(ProfileOptionsAction.class);

	private static final String RB_KEY = "EmployeeBrowse.";

	/**
	 * Web services facade, used only to read the current user's name from the session context; it
	 * must be set through setServicesDelegate before executeSpecific runs.
	 */
	private WebappServicesFacadeInterface ServicesDelegate;

	public void setServicesDelegate(WebappServicesFacadeInterface s) {
		ServicesDelegate = s;
	}

	/*
	 * Prepares the profile options dialog after validating the profile's
	 * data source configuration
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws HCMCoreException {
		logger.debug("In ProfileOptionsAction");
		HttpSession session = request.getSession();
		String userId = null;
		try {
			// Both checked failures of the context lookup are wrapped in HCMCoreException, so
			// without a user id nothing further runs.
			SessionContextInterface sessionContext = ServicesDelegate.getSessionContext(request);
			UserContextInterface usercontextinterface = sessionContext.getUserContext();
			userId = usercontextinterface.getName();
		} catch (SASServicesException e) {
			throw new HCMCoreException("SASServicesException in executeSpecific of ProfileOptionsAction ", e);
		} catch (RemoteException e) {
			throw new HCMCoreException("RemoteException in executeSpecific of ProfileOptionsAction ", e);
		}
		Locale locale = HcmWebUtil.getHCMLocale(request);

		// Set selected profile id in request
		String profileId = ProfileDocumentUtil.getProfileId(request, session);
		// Stored before any check, so the attribute is present on the configuration error path as
		// well.
		request.setAttribute("selectedProfileId", profileId);
		SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
		// The document id comes from the security DTO and the profile id; it keys the row count,
		// the settings update and every metadata and selector call below.
		String docId = HcmWebUtil.getEmployeeProfileDocumentId(securityDTO, profileId);
		session.setAttribute("noOfRows", ProfileDocumentUtil.getNoOfRows(userId, docId));
		// Set title in page
		VisualsHelper.setPageTitle(RB.getString("ProfileOptions.Title.txt",locale), request);
		// Starts empty and is replaced inside the try; on a configuration error the method returns
		// before this map is read.
		Map<String, Object> hashProfile = new HashMap<String, Object>();
		final String profileFromOption = request.getParameter("selectProfile");
        try {
			hashProfile = ProfileDocumentUtil.getProfileListModel(securityDTO,locale);
			// Clears the cached profile document metadata before the checks, so a failed check
			// leaves no metadata from an earlier profile in the session.
			session.removeAttribute("com.ralnoro.solutions.hcm.webapp.ProfileDocumentMetadata");
			String tableName = null;
			Map<String, TableMetaBean> tableMap = null;
			TableMetaBean tablemetadata = null;
			// When selectProfile is non-empty, the table of that profile must pass three checks in
			// order: visible and authorized, has an EMPLOYEE_ID column, has a _lastrec record.
			// Steps after this branch use profileId.
			if(!HcmCoreUtil.isEmpty(profileFromOption)) {
				session.removeAttribute("profileDataSourceAuthorizedColumn");
				tableName = ProfileDocumentUtil.getProfileTableName(session,profileFromOption,userId,docId,locale);
				tableMap = DataDictionaryService.getTablesMetaData();
				// The metadata map is keyed by upper-case table name, so "emp_profile" is looked
				// up as "EMP_PROFILE".
				tablemetadata = tableMap.get(tableName.toUpperCase());
				if (!HcmWebUtil.isTableExistsAndAuthorized(session, tableName)) {
								throw new HCMConfigurationException(RB.formatString("Hcm.Common.dataSource.TableHidden.fmt.txt", tableName, locale));
				}
				if(!ProfileDocumentUtil.isColumnExistsInProfileTable(tableName,"EMPLOYEE_ID",request)){
					// The error text names the table by its metadata description, or by the raw
					// table name when the description is null.
					throw new HCMConfigurationException(RB.formatString("Hcm.Common.column.notfound.fmt.txt", "EMPLOYEE_ID", tablemetadata.getDescription()!=null  ? tablemetadata.getDescription() : tableName, locale));
				}
				if(!ProfileDocumentUtil.isLastRecExists(tableName,"_lastrec",request)){
					throw new HCMConfigurationException(RB.formatString("Hcm.Common.column.notfound.fmt.txt", "_lastrec",  tablemetadata.getDescription()!=null  ? tablemetadata.getDescription() : tableName, locale));
				}
			}
			else {
				 // Without selectProfile, the current profile's table is only resolved; its name
				 // and metadata serve the key column check below, and none of the three checks
				 // runs.
				 tableName = ProfileDocumentUtil.getProfileTableName(session,profileId,userId,docId,locale);
				 tableMap = DataDictionaryService.getTablesMetaData();
				 tablemetadata = tableMap.get(tableName.toUpperCase());
            }
        // Records profileId as the user's EEP DISPLAYCOLUMNS setting for this document; it runs on
        // both branches, after the table checks pass.
        HcmCoreUtil.updateUserModuleSettingsKeyAndLink(docId,userId,"EEP","DISPLAYCOLUMNS",profileId);
		ProfileDocumentUtil.setProfileDocumentMetadataModel(session,profileId,userId,docId, locale);
		ProfileDocumentMetadataModel profileDocumentMetadataModel = ProfileDocumentUtil.getModel(session,profileId,userId,docId, locale);
		// The key attribute of the loaded metadata model decides whether a second column check is
		// needed.
		String keyAttributeName = profileDocumentMetadataModel.getKeyAttribute().getName();
		// An EMPLOYEE_ID key skips this check; any other key column must exist in the profile
		// table, or the error names it by its label.
		if(!"EMPLOYEE_ID".equalsIgnoreCase(keyAttributeName)) {
			if(!ProfileDocumentUtil.isColumnExistsInProfileTable(tableName, keyAttributeName, request)) {
				String keyAttributeDesc = profileDocumentMetadataModel.getKeyAttribute().getLabel();
				throw new HCMConfigurationException(RB.formatString("Hcm.Common.column.notfound.fmt.txt", keyAttributeDesc,tablemetadata.getDescription()!=null  ? tablemetadata.getDescription() : tableName, locale));
			}
		}
		// The three selectors are built only after every check passes, so a configuration error
		// leaves them unset by this request.
		session.setAttribute("modifyProfileDisplayColumnDualListSelector",ProfileDocumentUtil.getDisplayColumnDualListSelector(session, userId, profileId, locale,docId));
		session.setAttribute("modifyProfileCategoriesDualListSelector",ProfileDocumentUtil.getCategoriesDualListSelector(request,userId,profileId,docId,locale));
		session.setAttribute("categorytreemodel",ProfileDocumentUtil.getCategoriesDualTreeSelector(request, userId, profileId, docId, locale));
		} catch(HCMConfigurationException configEx) {
                // The message is the formatted profile configuration error, a space, then the
                // message of the check that failed.
                StringBuffer msgBuffer = new StringBuffer(100);
                msgBuffer.append(RB.formatString("EmployeeBrowse.profile.config.error.txt",ProfileDocumentUtil.getProfileDescription(profileId), locale) + " " );
                msgBuffer.append(configEx.getMessage());
                request.setAttribute("HcmErrorKey", msgBuffer.toString());
                // The path of the profileoptions_config forward is given to the error page as its
                // redirect target.
                request.setAttribute("ERROR_REDIRECT_ACTION", mapping.findForward("profileoptions_config").getPath());
                logger.error(configEx.getMessage());
                return StrutsHelper.forward(mapping,"ConfigError");
		}	
		// hashProfile carries the enabled flag under "enabled" and a combo box model of profiles
		// under "profileList".
		Boolean enabled = (Boolean)hashProfile.get("enabled");
		DefaultComboBoxModel profileListModel = (DefaultComboBoxModel) hashProfile.get("profileList");
		request.setAttribute("enabled",enabled);
		request.setAttribute("profileModel",profileListModel);
		String sourceDisplayColumnLabel = RB.getString("ProfileOptions.ColumnsSection.SourceLabel.txt", locale);
		String targetDisplayColumnLabel = RB.getString("ProfileOptions.ColumnsSection.TargetLabel.txt", locale);
		request.setAttribute("sourceDisplayColumnLabel",sourceDisplayColumnLabel);
		request.setAttribute("targetDisplayColumnLabel",targetDisplayColumnLabel);
		ActionForward af = null;
		// The helper picks the dialog forward from the mapping and the request.
		af = StrutsHelper.forwardDialog(mapping, request);
		return af;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#getAction(org
	 * .apache.struts.action.ActionMapping,
	 * org.apache.struts.action.ActionForm,
	 * javax.servlet.http.HttpServletRequest,
	 * javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// The permission list holds the home-page EEP link key plus the options key.
		List<String> actionList = new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_EEP_LINK.toString());
		actionList.add("EEPOptions".toString());
		return new RequestTypeDTO(actionList);
	}
}// end class ProfileOptionsAction
