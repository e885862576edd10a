/*
 * Handles the submitted profile-options form and then forwards back to the page recorded in the
 * session under "fromPage". For the OKMC command it validates the chosen display columns and row
 * count, loads the profile document metadata and checks key link attributes. If those pass, it
 * saves the user's categories, columns and row count and rebuilds the session menu model. It then
 * clears session models that depend on the document and records the document id, description and
 * GUID in the session. A validation or key-link error sends the user back to "profileoptions" with
 * messages instead. getAction supplies the security keys that allow this action.
 */
package com.ralnoro.solutions.hcm.webapp.actions.profile;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerMenuModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerModel;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.ProfileDocumentUtil;
import com.ralnoro.solutions.hcm.webapp.util.ProfileKeyManager;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Saves documentId in session. Deletes all models which depends on document Id.
 * 
 * @see HCMBaseAction
 */
public class SaveProfileSettingsAction extends HCMBaseAction {

	/**
	 * Full qualified class name of this action.
	 */
	public final static String className = "com.ralnoro.solutions.hcm.webapp.actions.profile.SaveProfileSettingsAction";

	/**
	 * Logger for this class.
	 */
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(SaveProfileSettingsAction.class);
	/**
	 * Injected through the setter; it must be set before executeSpecific runs, since it is used
	 * without a null check to get the session context.
	 */
	private WebappServicesFacadeInterface ServicesDelegate;
	private static final String RB_KEY = "EmployeeBrowse.";

	public void setServicesDelegate(WebappServicesFacadeInterface servicesDelegate) {
		ServicesDelegate = servicesDelegate;
	}

	/**
	 * Returns the forward chosen from "fromPage", a "ConfigError" forward when the profile
	 * metadata can't be loaded, or throws HCMCoreException when the session or user context can't
	 * be read.
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws HCMCoreException, HCMConfigurationException {
		logger.debug("in SaveProfileSettingsAction");
		HttpSession session = request.getSession();
		SessionContextInterface sessionContext = null;
		try {
			sessionContext = ServicesDelegate.getSessionContext(request);
		} catch (SASServicesException e) {
			throw new HCMCoreException("SASServicesException while getting SessionContext", e);
		} catch (RemoteException e) {
			throw new HCMCoreException("RemoteException while getting SessionContext", e);
		}
		Locale locale = HcmWebUtil.getHCMLocale(request);
		Messages messages = VisualsHelper.getMessages(request);
		String selectedProfileId = ProfileDocumentUtil.getProfileId(request, session);
		logger.debug("docId in SaveProfileSettins =" + selectedProfileId);
		// With no profile id in the request or session, the default "EmployeeProfile" is used and
		// exposed to the view as a request attribute.
		if (selectedProfileId == null) {
			selectedProfileId = "EmployeeProfile";
			request.setAttribute("DOCUMENT_ID", selectedProfileId);
		}
		// The profile counts as changed only when the session already holds a document id that
		// differs from this one: session "A" and request "B" gives true, but a first save with no
		// session value gives false.
		String previousSelectedProfileId = (String) session.getAttribute("DOCUMENT_ID");
		boolean profileChanged = false;
		if (selectedProfileId != null && previousSelectedProfileId != null
				&& !selectedProfileId.equals(previousSelectedProfileId)) {
			profileChanged = true;
		}

		String userId = null;
		try {
			UserContextInterface usercontextinterface = sessionContext.getUserContext();
			userId = usercontextinterface.getName();
		} catch (IllegalStateException e) {
			throw new HCMCoreException("IllegalStateException while getting UserContext", e);
		} catch (RemoteException e) {
			throw new HCMCoreException("RemoteException while getting UserContext", e);
		}
		String cmd = request.getParameter("command");
		// The page the user came from decides the forward below; the error branches override it
		// with "profileoptions".
		String fromCMD = (String) session.getAttribute("fromPage");
		// Only OKMC does any work; any other command just forwards.
		if ("OKMC".equals(cmd)) {
			String selectedCategoriesList = request
					.getParameter("employeeProfileSelectedCategories");
			String selectedCategoriesDescList = request
					.getParameter("employeeProfileSelectedCategoriesDescription");
			String categoriesChanged = request.getParameter("categoriesChanged");
			String displayColumnList = request
					.getParameter("employeeProfileSelectedDisplayColumn");
			String displayColumnChanged = request.getParameter("displayColumnChanged");
			String noOfRows = request.getParameter("noOfRows");

			// A non-empty result means the columns or row count are invalid; each text is shown as
			// an info message and nothing is saved.
			List<String> errorList = ProfileDocumentUtil.validate(displayColumnList, noOfRows, locale);
			if (errorList != null && errorList.size() > 0) {
				Iterator<String> itr = errorList.iterator();
				while (itr.hasNext()) {
					messages.addInfo(itr.next());
				}
				VisualsHelper.saveMessages(request, messages);
				request.setAttribute("MESSAGE_STOP", null);
				request.setAttribute("MESSAGE_LOC", "profileoptions");
				request.setAttribute("selectProfile", selectedProfileId);
				fromCMD = "profileoptions";
			} else {
				logger.debug("categoriesChanged =" + categoriesChanged + " displayColumnChanged ="
						+ displayColumnChanged + " selectedCategoriesList =" + selectedCategoriesList
						+ " selectedCategoriesDescList =" + selectedCategoriesDescList);

				// The document GUID is resolved from the security data held in session for the
				// selected profile id.
				SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
				String docId = HcmWebUtil.getEmployeeProfileDocumentId(securityDTO, selectedProfileId);
				try {
					// Metadata is loaded before the key link check, which reads it from the
					// session; on a configuration error the user sees a localized message plus the
					// exception text, with a redirect path back to profile options.
					ProfileDocumentUtil.setProfileDocumentMetadataModel(session, selectedProfileId, userId, docId,
							locale);
				} catch (HCMConfigurationException hcmConfiguExcep) {
					logger.error(hcmConfiguExcep.getMessage());
					StringBuffer msg = new StringBuffer(100);
					msg.append(RB.formatString("EmployeeBrowse.profile.config.error.txt",
							ProfileDocumentUtil.getProfileDescription(selectedProfileId), locale));
					msg.append(hcmConfiguExcep.getMessage());
					request.setAttribute("HcmErrorKey", msg.toString());
					request.setAttribute("ERROR_REDIRECT_ACTION", mapping.findForward("profileoptions").getPath());
					logger.error(msg.toString());
					return StrutsHelper.forward(mapping, "ConfigError");
				}
				// A null or empty result means no key link attribute is missing; any other text is
				// an error and stops the save.
				String errorMsg = ProfileDocumentUtil.isKeyLinkAttrMissing(session, selectedProfileId, locale,
						displayColumnList, userId, docId);
				if (errorMsg != null && !"".equals(errorMsg)) {
					messages.addError(errorMsg);
					request.setAttribute("MESSAGE_LOC", "profileoptions");
					request.setAttribute("MESSAGE_STOP", "");
					logger.error(errorMsg);
					fromCMD = "profileoptions";
				} else {
					// Saving happens only after both validation and the key link check pass.
					ProfileDocumentUtil.updateProfile(userId, docId, selectedCategoriesList, displayColumnList,
							noOfRows);

					// The menu model is kept in session under a document
					// specific prefix; it is rebuilt when missing.
					String modelPrefix = (String) session.getAttribute("MODEL_PREFIX");
					if (modelPrefix == null || modelPrefix.trim().length() == 0) {
						modelPrefix = (String) session.getAttribute("MODEL_PREFIX");
					}
					// A missing prefix is generated so the menu model gets a session key of its
					// own.
					if (modelPrefix == null) {
						modelPrefix = ProfileKeyManager.generateKey(session);
					}
					// For example a prefix "P1" gives the key "P1MENU_MODEL".
					String categoriesModelName = modelPrefix + "MENU_MODEL";

					ProfileViewerMenuModel categoriesModel = (ProfileViewerMenuModel) session
							.getAttribute(categoriesModelName);
					ProfileViewerModel pvm = null;
					// The viewer model is fetched on every save; it is only read here when the
					// menu model must be built.
					pvm = ProfileDocumentUtil.getViewerModel(session, selectedProfileId, userId, docId, locale);
					// Without a cached menu model, one is built from the viewer model's category
					// and additional table maps and tagged with the profile id.
					if (categoriesModel == null) {
						LinkedHashMap<String, String> categoriesMap = pvm.getCategoriesMap();
						LinkedHashMap<String, String> additionalTablesMap = pvm.getAdditionalTablesMap();
						categoriesModel = new ProfileViewerMenuModel(categoriesMap, additionalTablesMap);
						categoriesModel.setDocumentId(selectedProfileId);
					}
					logger.debug("modelPrefix =" + categoriesModelName + " menuModelName =" + categoriesModelName);
					// Dependent models are cleared before the new menu model and document
					// attributes are stored, so later pages rebuild them for the current document.
					clearSessionAttributes(session, modelPrefix, profileChanged);
					// The stored menu model reflects the categories and descriptions the user just
					// selected.
					session.setAttribute(categoriesModelName,
							ProfileDocumentUtil.getMenuModel(categoriesModel, selectedCategoriesList,
									selectedCategoriesDescList));
					session.setAttribute("DOCUMENT_ID", selectedProfileId);
					// Get profile Description
					String profileDescription = ProfileDocumentUtil.getProfileDescription(selectedProfileId);
					// If it is empty use Document Id itself as a Description
					if (HcmCoreUtil.isEmpty(profileDescription)) {
						profileDescription = selectedProfileId;
					}
					session.setAttribute("DOCUMENT_DESCRIPTION", profileDescription);
					session.setAttribute("PROFILE_DOCUMENT_GUID", docId);
				}
			}
		}
		// If "fromPage" matches none of the three values, an empty forward name is passed on.
		String forwardPage ="";
		if ("browse".equals(fromCMD)) {
			 forwardPage = "appcontent"; 
		} else if ("profilelister".equals(fromCMD)) {
			 forwardPage = "profilelister"; 
		} else if ("profileoptions".equals(fromCMD)) {
			 forwardPage = "profileoptions"; 
		}
		ActionForward af = StrutsHelper.forward(mapping, forwardPage);
		TraceUtility.TRACE_OUT(className, "execute", "forward(mapping,request)", true);
		return af;
	}

	/**
	 * Removes cached models built for the previous settings so they are rebuilt on next use. When
	 * the profile changed, it also drops the prefixed search model and the search summary table
	 * model and sets "profileChanged" to "true". The flag is removed first, so after a save it is
	 * set only when that save changed the profile.
	 */
	private void clearSessionAttributes(HttpSession session, String modelPrefix, boolean profileChanged) {
		session.removeAttribute("ADDITIONAL_TABLE_MODEL");
		session.removeAttribute("com.ralnoro.solutions.hcm.webapp.ProfileDocumentMetadata");
		String tableModelName = modelPrefix + "profileSearchSummaryTableModel";
		session.removeAttribute(tableModelName);
		session.removeAttribute("tableViewComp");
		session.removeAttribute("tableViewCompSearch");
		session.removeAttribute("profileChanged");
		session.removeAttribute("profileDataSourceAuthorizedColumn");
		session.removeAttribute("employeeBrowseOrgModel");
		session.removeAttribute("browseHierarchyKeyModel");
		if (profileChanged) {
			String searchModelName = modelPrefix + "SEARCH_MODEL";
			session.removeAttribute(searchModelName);
			session.removeAttribute("SEARCH_MODEL_NAME");
			session.removeAttribute("profileSearchSummaryTableViewTableModel");
			session.setAttribute("profileChanged", "true");
		}
	}

	/**
	 * Security keys that permit this action: the home page EEP link and "EEPOptions".
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		List<String> actionList = new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_EEP_LINK.toString());
		actionList.add("EEPOptions".toString());
		return new RequestTypeDTO(actionList);
	}

}
