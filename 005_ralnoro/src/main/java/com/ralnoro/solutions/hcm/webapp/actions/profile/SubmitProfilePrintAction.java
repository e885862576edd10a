/*
 * Handles the print-profile dialog for the profile currently open in the session. It reads the
 * profile id and document GUID that the settings save stored in the session and loads the viewer
 * model. It then builds the category and additional table maps to print, either from the user's
 * checkbox list or from every entry the model has. It looks up the data source result for the
 * record keyed by the session "VIEWKEY". A configuration flag then chooses between forwarding to a
 * print JSP with all of this in request attributes and printing directly through HCMExportUtil.
 * Cancel returns to "appcontent".
 */
package com.ralnoro.solutions.hcm.webapp.actions.profile;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerModel;
import com.ralnoro.solutions.hcm.core.profile.util.ProfileUtil;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMExportUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.ProfileDocumentUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestInfo;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SubmitProfilePrintAction extends HCMBaseAction {

	/**
	 * Full qualified class name of this action.
	 * 
	 */
	public final static String className = "com.ralnoro.solutions.hcm.webapp.actions.profile.SubmitProfilePrintAction";

	/**
	 * Logger for this class.
	 */

	private static final LoggerInterface logger = HcmCoreUtil.getLogger(SubmitProfilePrintAction.class);
	/**
	 * Injected through the setter and used without a null check, so it must be set before
	 * executeSpecific runs.
	 */
	private WebappServicesFacadeInterface ServicesDelegate;

	public void setServicesDelegate(WebappServicesFacadeInterface servicesDelegate) {
		ServicesDelegate = servicesDelegate;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws HCMCoreException, HCMConfigurationException {
		// The debug flag is read once and reused for each log call below.
		boolean debugEnabled = logger.isDebugEnabled();
		HttpSession session = request.getSession();
		SessionContextInterface sessionContext = null;
		try {
			sessionContext = ServicesDelegate.getSessionContext(request);
		} catch (SASServicesException e) {
			throw new HCMCoreException("SASServicesException while getting SessionContext", e);
		} catch (RemoteException e) {
			throw new HCMCoreException("RemoteException while getting SessionContext", e);
		}

		HashMap parms = RequestInfo.getRequestMap(request);
		String profileOperation = (String) parms.get("profileOperation");
		// Both values come from the session, where the profile settings save stores them; the id
		// is also copied to the request for the view.
		String profileId = (String) session.getAttribute("DOCUMENT_ID");
		String docId = (String) session.getAttribute("PROFILE_DOCUMENT_GUID");
		request.setAttribute("DOCUMENT_ID", profileId);
		Locale locale = HcmWebUtil.getHCMLocale(request);
		SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
		// Key of the record being viewed; it selects the row that the data source result map is
		// read for.
		String uniqueKey = (String) session.getAttribute("VIEWKEY");
		String userId = null;
		try {
			UserContextInterface usercontextinterface = sessionContext.getUserContext();
			userId = usercontextinterface.getName();
		} catch (IllegalStateException e) {
			throw new HCMCoreException("IllegalStateException while getting UserContext", e);
		} catch (RemoteException e) {
			throw new HCMCoreException("RemoteException while getting UserContext", e);
		}
		ProfileViewerModel profileViewerModel = ProfileDocumentUtil.getViewerModel(session, profileId, userId, docId,
				locale);
		// May be null; it is only required when table entries are actually selected.
		LinkedHashMap<String, String> allTablesMap = profileViewerModel.getAdditionalTablesMap();
		Map<String, String> allCategoriesMap = profileViewerModel.getCategoriesMap();
		Map<String, String> categoriesMap = new LinkedHashMap<String, String>();
		Map<String, String> tablesMap = new LinkedHashMap<String, String>();

		if ("OKPrintProfile".equals((String) parms.get("command"))) {
			String selectCategories = (String) parms.get("categories");
			if ("selectCategories".equals(selectCategories)) {
				// The checkbox list is expected to end with a comma: the text after the last comma
				// is dropped, so "A,B," becomes "A,B" and splits into two names.
				String categories = request.getParameter("printCheckBoxList");
				categories = categories.substring(0, categories.lastIndexOf(","));
				String[] categoriesList = categories.split(",");
				if (categoriesList != null) {
					for (String category : categoriesList) {
						// Entries carrying the additional-table marker are tables, with the marker
						// assumed at the start: "addnlTablePrefixX" becomes key "X". Any other
						// entry is a category name, trimmed and looked up in the full category
						// map.
						if (category.indexOf("addnlTablePrefix") == -1) {
							category = category.trim();
							categoriesMap.put(category, allCategoriesMap.get(category));
						} else {
							// Selecting a table when the model has no table map is treated as a
							// configuration error with a localized message.
							if (allTablesMap == null) {
								throw new HCMConfigurationException(RB.formatString(
										"ProfileOptions.AvailableCategoriesListNull.txt", locale));
							}
							category = category.substring("addnlTablePrefix".length());
							tablesMap.put(category, allTablesMap.get(category));
						}
					}
				}
			} else {
				// Without an explicit selection every category is printed, using the model's own
				// map instance, and every table is copied in key order.
				categoriesMap = allCategoriesMap;
				if (allTablesMap != null) {
					Iterator it = allTablesMap.keySet().iterator();
					String dataSource;
					while (it.hasNext()) {
						dataSource = (String) it.next();
						tablesMap.put(dataSource, allTablesMap.get(dataSource));
					}
				}
			}
			// The unique key is set on the model's key attribute before the result lookup, which
			// reads it from that attribute.
			profileViewerModel.getUniquekeyAttribute().setValue(uniqueKey);
			Map<String, String> resultMap = ProfileUtil.getDataSourceResultMap(
					profileViewerModel.getUniquekeyAttribute(), securityDTO, profileViewerModel.getDataSourceName());
			// The "eep_printfromjsp" property, compared case-insensitively with "true", selects
			// the JSP path; any other value or none prints through HCMExportUtil.
			String fromJSP = ConfigurationUtility.getPropertyValue("eep_printfromjsp");
			if (null != fromJSP && "true".equalsIgnoreCase(fromJSP)) {
				request.setAttribute("HCMSecurityDTO", securityDTO);
				request.setAttribute("VIEWKEY", uniqueKey);
				request.setAttribute("profileViewerModelForPrint", profileViewerModel);
				request.setAttribute("categoriesMapForPrint", categoriesMap);
				request.setAttribute("tablesMapForPrint", tablesMap);
				request.setAttribute("profileOperation", profileOperation);
				request.setAttribute("resultMapForPrint", resultMap);
				request.setAttribute("ProfileBrowserAfterPrintAction",
						"ProfileBrowserAfterPrintAction");
				ActionForward af = StrutsHelper.forward(mapping, "printjsp");
				if (debugEnabled) {
					logger.debug("Forwarded to printingjsp for OK in details printing");
				}
				return af;
			} else {
				if (debugEnabled) {
					logger.debug("Printing using HCMExportUtil methods");
				}
				response = HCMExportUtil.printProfileView(response, request, securityDTO, uniqueKey, profileViewerModel,
						categoriesMap, tablesMap, profileOperation, resultMap);
			}
			// Returns no forward after the export call, which receives the response and does the
			// printing for this branch.
			return null;
		} else if ("CANCELPrintProfile".equals((String) parms.get("command"))) {
			if (debugEnabled) {
				logger.debug("CANCEL PRINT PROFILE");
			}
			// Cancel returns to the application content page without printing.
			ActionForward af = StrutsHelper.forward(mapping, "appcontent");
			TraceUtility.TRACE_OUT(className, "execute", "forward(mapping,request)", true);
			return af;
		}
		// Commands other than OK and CANCEL produce no forward.
		return null;
	}

	/**
	 * Security keys that permit this action: the home page EEP link and "EEPPrintProfile".
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		List<String> actionList = new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_EEP_LINK.toString());
		actionList.add("EEPPrintProfile".toString());
		return new RequestTypeDTO(actionList);
	}
}
