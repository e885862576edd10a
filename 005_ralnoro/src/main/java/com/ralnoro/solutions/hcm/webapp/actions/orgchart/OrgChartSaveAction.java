/*
 * Saves an org chart as a content item, then stores its org property with that item's id through
 * the broker. The request attributes "orgchartform" and "copyto" drive the save: "copyto" switches
 * between a fresh property built from the form and the property already held in session. For
 * history info tables the save first needs the authorized "_lastrec" column. With no item id, it
 * forwards to an error view and keeps the form in session. Otherwise it clears cached chart state,
 * and for copies of modified or static charts it writes an XML model from a clone of the session
 * org model. The information and DAV services sit in static fields, so a setter call on any
 * instance replaces them for all instances.
 */
package com.ralnoro.solutions.hcm.webapp.actions.orgchart;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.brokers.OrgChartBroker;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgModel;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.forms.orgchart.OrgChartForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.session.HCMSessionHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMContentUtility;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.OrgChartUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 
 * Saves an org chart as a new content document.
 * 
 */
public class OrgChartSaveAction extends HCMBaseAction {

	private static final LoggerInterface logger = HcmCoreUtil.getLogger(OrgChartSaveAction.class);
	/**
	 * Name of the forward that every successful save returns.
	 */
	private final String ORGCHART_FORWARD_REFRESH = "refresh";
	/**
	 * Prefix for resource keys, so the success message key becomes
	 * "OrgChartSaveAction.save.fmt.txt".
	 */
	private static String RB_KEY = "OrgChartSaveAction.";
	private WebappServicesFacadeInterface ServicesDelegate;
	private static InformationServiceInterface infoService;
	private static DAVContentServiceInterface davService;
	public static final String ORG_DOCUMENT_PROPERTY_SP_GUID = "spGUID";
	public static final String ORG_DOCUMENT_PROPERTY_HIERARCHY_RK = "HierarchyRK";
	public static final String ORG_DOCUMENT_PROPERTY_IS_STATIC = "IsStatic";

	/**
	 * @param servicesDelegate
	 *            the servicesDelegate to set
	 */
	public void setServicesDelegate(WebappServicesFacadeInterface servicesDelegate) {
		this.ServicesDelegate = servicesDelegate;
	}

	/**
	 * Set the informationService.
	 * 
	 * @param informationService
	 */
	public void setInformationService(InformationServiceInterface informationService) {
		OrgChartSaveAction.infoService = informationService;
	}

	/**
	 * Set the davContentService.
	 * 
	 * @param davContentService
	 */
	public void setDavContentService(DAVContentServiceInterface davContentService) {
		OrgChartSaveAction.davService = davContentService;
	}

	/**
	 * Executes the action in the context of the request.
	 * 
	 * @param mapping
	 *            Describes the mapping of the actionForm, returnForm and
	 *            related attributes.
	 * @param form
	 *            Any existing (or new) HcmForm used for this request.
	 * @param request
	 *            The HttpServletRequest.
	 * @param response
	 *            The HttpServletResponse.
	 * 
	 * @return The determined ActionForward.
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws HCMCoreException, java.rmi.RemoteException, SASServicesException, CloneNotSupportedException, HCMConfigurationException {

		final boolean debugEnabled = logger.isDebugEnabled();
		Locale locale = HcmWebUtil.getHCMLocale(request);
		if (debugEnabled) {
			logger.debug("IN");
		}
		HttpSession session = request.getSession();
		OrgChartForm orgChartForm = (OrgChartForm) request.getAttribute("orgchartform");
		String copyTo = (String) request.getAttribute("copyto");
		OrgProperty orgProperty = null;
		Messages messages = VisualsHelper.getMessages(request);
		SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");

		try {
			// Metadata is looked up by the upper-cased info table name. If the map has no entry
			// for that name, the history check is skipped and lastrecflag stays true.
			Map<String, TableMetaBean> tableMap = DataDictionaryService.getTableMetadata(orgChartForm.getInfoTable().toUpperCase());
			TableMetaBean tablemetadata = tableMap.get(orgChartForm.getInfoTable().toUpperCase());
			boolean lastrecflag = true;
			String docId = null;

			// Check if this is history table
			if (tablemetadata != null && tablemetadata.isHistory()) {
				// The authorized column list is cached in session, and the data dictionary is
				// queried only when the cache is empty.
				List<String> columnList = (List<String>) session.getAttribute("OrgChart_AuthorizedColumnsList");
				if (columnList == null) {
					columnList = DataDictionaryService.getOrderedAuthorizedColumnsIncludingHidden(orgChartForm.getInfoTable().toUpperCase(), securityDTO);
				}

				// For a history table the save goes ahead only if "_lastrec" is among the
				// authorized columns, matched without regard to case.
				lastrecflag = false;

				if (columnList != null) {
					for (String col : columnList) {
						if ("_lastrec".equalsIgnoreCase(col)) {
							lastrecflag = true;
							break;
						}
					}
				}
				// Without "_lastrec" no item is written, so docId stays null and the error forward
				// below is taken.
				if (!lastrecflag) {
					messages.addError(RB.formatString("Hcm.Common.column.notfound.fmt.txt", "_lastrec", tablemetadata.getDescription() != null ? tablemetadata.getDescription() : orgChartForm
							.getInfoTable()));
				}
				else {
					// The list is cached only after it passes the check, so a failed check queries
					// it again on the next request.
					session.setAttribute("OrgChart_AuthorizedColumnsList", columnList);
					// adding this attribute to subscribe as part of http
					// session listener
					HCMSessionHelper.subscribeSessionAttributeForRefreshCache("OrgChart_AuthorizedColumnsList", request);
				}

			}

			SessionContextInterface sessionContext = ServicesDelegate.getSessionContext(request);
			UserContextInterface userContext = sessionContext.getUserContext();
			String userId = userContext.getName();
			if (lastrecflag) {
				// No "copyto" attribute, or any value other than "copyto" in any case, builds a
				// new property from the form.
				if (copyTo == null || !copyTo.equalsIgnoreCase("copyto")) {
					orgProperty = OrgChartUtil.createNewDocument(orgChartForm);
				}
				else {
					// The copy path reuses the property under the same session key that a
					// successful new save stores further down.
					orgProperty = (OrgProperty) session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.orgproperty");
				}

				//creating a different publictype for simulated org chart
				String publicType = new String("OrganizationAnalysis");
				// An isModified of "true" in any case saves the chart under the simulated public
				// type instead.
				if ("true".equalsIgnoreCase(orgProperty.getIsModified())) {
					publicType = new String("OrganizationAnalysisSimulated");
				}

				HCMContentUtility contentUtil = new HCMContentUtility(publicType);
				contentUtil.setFolderSbip(orgChartForm.getTreePath());
				contentUtil.setName(orgChartForm.getOrgName());
				contentUtil.setDescription(orgChartForm.getOrgDesc());
				boolean success = contentUtil.writeHCMPublicType(sessionContext, infoService, request);
				// The item GUID is read whether or not the write reported success, and the null or
				// empty check below decides the outcome.
				docId = contentUtil.getItemGuid();

				// The generic save error is added only when no other error is already recorded, so
				// an earlier, more specific message is not joined by a second one.
				if (!success && messages.getErrorCount() == 0) {
					messages.addError(RB.formatString("OMRdocument.save.error.txt", orgChartForm.getOrgName(), locale));
				}
			}

			// A null or empty id fails the save. Both branches keep the form in session so the
			// page can be shown again, and they differ only in message location and forward.
			if (docId == null || "".equals(docId)) {
				request.setAttribute("MESSAGE_STOP", null);
				String altText = RB.getString("AlternateText.asteric.txt", locale);
				request.setAttribute("astericAltText", altText);
				request.setAttribute("command", "error");
				if (copyTo != null && copyTo.equalsIgnoreCase("copyto")) {
					request.setAttribute("MESSAGE_LOC", HcmWebKey.ORGCHART_COPYTO_ACTION);
					session.setAttribute("orgchartform", orgChartForm);
					return StrutsHelper.forward(mapping, "copyerror");
				}
				else {
					request.setAttribute("MESSAGE_LOC", "neworgchart");
					session.setAttribute("orgchartform", orgChartForm);
					return StrutsHelper.forward(mapping, "error");
				}
			}
			else {
				// Cached chart state is dropped only once an item exists. This also removes
				// "orgchartform", which the error branches above keep.
				removeFromSession(session);
			}

			// A copy takes its static flag, name and description from the form, replacing the
			// values carried by the session property.
			if (copyTo != null && copyTo.equalsIgnoreCase("copyto")) {
				orgProperty.setIsStatic(orgChartForm.getIsStaticCopy());
				orgProperty.setOrgName(orgChartForm.getOrgName());
				orgProperty.setOrgDesc(orgChartForm.getOrgDesc());
			}
			orgProperty.setCreatedBy(userId);
			// The new content item's id becomes the org GUID that the broker saves.
			orgProperty.setOrgGUId(docId);
			OrgChartBroker.saveNewOrg(orgProperty, false);
		}
		catch (HCMConfigurationException e) {
			request.setAttribute("HcmErrorKey", e.getMessage());
			logger.error(e.getMessage());
			return StrutsHelper.forward(mapping, "ConfigError");
		}

		if (orgProperty != null) {
			String guid = orgProperty.getOrgGUId();
			String name = orgProperty.getOrgName();

			// The success message uses the property's name and appears only when a GUID is set.
			if (guid != null) {
				messages.addInfo(RB.formatString(RB_KEY + "save.fmt.txt", locale, name));
			}
			if (copyTo != null && copyTo.equalsIgnoreCase("copyto")) {
				// An XML model is built only for a copy of a modified or static chart. The session
				// model is cloned so that refreshing stats does not change the copy still held in
				// session.
				if (orgProperty.getIsModified().equalsIgnoreCase("true") || orgProperty.getIsStatic().equalsIgnoreCase("true")) {
					OrgModel orgModel = (OrgModel) session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.orgmodel");
					OrgModel exportOrgChart = (OrgModel) orgModel.clone();
					// When employee nodes are not checked, stats are refreshed on the clone with
					// employees hidden before the XML is written.
					boolean hideFlag = !orgProperty.isEmployeeNodeChecked();

					if (hideFlag) {
						OrgChartBroker.refreshOrgStats(exportOrgChart, orgProperty, locale, hideFlag, securityDTO);
					}

					OrgChartBroker.createDefaultXMLOrgModel(orgProperty, exportOrgChart, davService);
				}
			}
			else {
				// After a new save, the GUID goes to the view and the property is stored in
				// session for later copy and scorecard actions. The old org model is removed so it
				// is rebuilt.
				request.setAttribute("guid", guid);
				session.setAttribute("com.ralnoro.solutions.hcm.webapp.org.orgproperty", orgProperty);
				session.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.orgmodel");
			}
		}

		request.setAttribute("MESSAGE_STOP", null);
		request.setAttribute("MESSAGE_LOC", "neworgchart");

		if (debugEnabled) {
			logger.debug("NORMAL EXIT");
		}
		// refreshing the treenodes after save
		request.setAttribute("refreshmodel", "true");
		return StrutsHelper.forward(mapping, ORGCHART_FORWARD_REFRESH);

	}

	/**
	 * Removes the chart's cached view state from the session, including the form, so the next view
	 * builds it again.
	 */
	private void removeFromSession(HttpSession session) {
		session.removeAttribute("VISITED_NODE_MAP");
		session.removeAttribute("contentTree");
		session.removeAttribute("infoTableModel");
		session.removeAttribute("hierarchyModel");
		session.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.columheaders");
		session.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.columtypes");
		session.removeAttribute("orgchartform");
		session.removeAttribute("ttable");
		session.removeAttribute("tree_model_12");
		session.removeAttribute("modifiedList");
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		return new RequestTypeDTO("ALLOW_UNSECURED_OLS_ACTION_ID");
	}
}
