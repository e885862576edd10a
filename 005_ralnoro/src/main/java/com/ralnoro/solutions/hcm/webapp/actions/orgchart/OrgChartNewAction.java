/*
 * Handles the requests of the new org chart dialog as a Struts action, branching on the "command"
 * request parameter. Each request confirms once per session that the configured org chart tables
 * exist and copies the posted fields into an OrgChartForm. It then picks a default folder from the
 * content tree and builds hierarchy and info-table combo models, which stay cached in the session
 * until "cancel" clears them. The "table" and "checkEmployeeStatus" commands recompute the info
 * table and whether the active/inactive employee checkboxes are enabled, "save" validates and
 * forwards to "save", and other commands redisplay the dialog. A request attribute "command" of
 * "error" skips all of this and redisplays the form kept in the session.
 */
package com.ralnoro.solutions.hcm.webapp.actions.orgchart;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.servlet.tbeans.models.JavaScriptNode;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.common.domain.HierarchyDTO;
import com.ralnoro.solutions.hcm.core.common.dto.HCMCacheDTO;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.brokers.OrgChartBroker;
import com.ralnoro.solutions.hcm.core.orgchart.domain.HierarchyMapping;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.services.HierarchyService;
import com.ralnoro.solutions.hcm.core.services.MetadataValidatorService;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.forms.orgchart.OrgChartForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.session.HCMSessionHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMTreeModelUtility;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.OrgChartUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.solutions.hcm.webapp.util.SessionHandler;
import com.ralnoro.svcs.content.client.VirtualFileSystemInterface;
import com.ralnoro.svcs.content.client.adapters.TreeModelAdapter;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.DefaultComboBoxModel;
import javax.swing.tree.TreeModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <B>Purpose:</B>This class extends HCMBaseAction and overrides executeSpecific()
 * method. This method handles the new Org Chart functionality.
 * 
 */

public class OrgChartNewAction extends HCMBaseAction {
	
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(OrgChartNewAction.class);

	/**
	 * Prefix for resource bundle keys; combined with "new.title.txt" it gives the page title key
	 * "OrgChart.new.title.txt".
	 */
	private final String RB_KEY = "OrgChart.";

	/**
	 * Injected through its setter and used to get the session context for the request, so it must
	 * be set before executeSpecific runs.
	 */
	private WebappServicesFacadeInterface ServicesDelegate;

	/**
	 * Given to a TreeModelAdapter only when no adapter is stored yet for the request, so it must
	 * be set before the first visit.
	 */
	private VirtualFileSystemInterface virtualFileDelegate;


	public void setServicesDelegate(WebappServicesFacadeInterface servicesDelegate) {
		this.ServicesDelegate = servicesDelegate;
	}

	public void setVirtualFileDelegate(VirtualFileSystemInterface fileDelegate) {
		this.virtualFileDelegate = fileDelegate;
	}

	/**
	 * <B>Explanation:</B>This method prepares the new Org Chart dialog: it validates
	 * the configured org chart tables, fills the form from the request, builds the
	 * hierarchy and info table models and, on "save", validates the form and
	 * forwards to "save". "cancel" clears the session state and forwards back.
	 * 
	 * @param mapping    ActionMapping
	 * @param form       ActionForm
	 * @param request    HttpServletRequest
	 * @param response   HttpServletResponse
	 * 
	 * @return ActionForward
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws SASServicesException, RemoteException, HCMCoreException,
			HCMConfigurationException {
		// The back link is cleared first, before any branch, so every path out of this method
		// starts without one.
		NavigationUtility.clearBackToLink(request);
		final boolean debugEnabled = logger.isDebugEnabled();
		HttpSession session = null;
		DefaultComboBoxModel hierarchyModel = null;
		UserContextInterface uci = null;

		String command = "";

		session = request.getSession();

		// Defaults to "false" when the parameter is absent.
		String refreshModel = request.getParameter("refreshModel");
		if (refreshModel == null) {
			refreshModel = "false";
		}

		// Any value for entrypoint, even an empty one, drops the stored view type, and a later
		// "cancel" on the same request then forwards to "cancel" rather than "orgchartview".
		String entrypoint = request.getParameter("entrypoint");
		if (entrypoint != null)
			session.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.viewtype");

		SessionContextInterface sci = ServicesDelegate.getSessionContext(request);
		Locale locale = HcmWebUtil.getHCMLocale(request);

		SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");

		// Localized alternate text for the asteric marker, published as the request attribute
		// astericAltText.
		String altText = RB.getString("AlternateText.asteric.txt", locale);
		request.setAttribute("astericAltText", altText);

		// Create the HCM session handler on the first visit.
		if (session.getAttribute("HCM.SessionHandler") == null) {
			// Created only when the session has no handler yet; it is keyed by the request's
			// entity key and is not removed by removeFromSession, so it outlives a cancel.
			SessionHandler hcmSession = new SessionHandler(HcmWebUtil.getEntityKey(request));
			session.setAttribute("HCM.SessionHandler", hcmSession);

		}
		OrgChartForm orgChartForm = null;
		
		// A successful table check is cached in the session as "allTablesDefined", so later
		// requests skip it. A failed check is never stored, so it runs again on every request
		// until the tables exist.
		String result = (String) session.getAttribute("orgChartTablesValid");
		if (null == result || "".equals(result)) {
			String tables[] = OrgChartUtil.getOrgChartTables();
			result = MetadataValidatorService.verifyTablesExist(tables);

			// Any result other than "allTablesDefined" is put into the localized error message and
			// sent to the ConfigError page.
			if (!"allTablesDefined".equals(result)) {
				String msg = RB.formatString("OrgChart.notableerror.txt", result);
				logger.error(msg);
				request.setAttribute("HcmErrorKey", msg);
				return StrutsHelper.forward(mapping, "ConfigError");
			}

			session.setAttribute("orgChartTablesValid", result);
		}

		command = request.getParameter("command");

		// A request attribute (not parameter) "command" of "error" takes precedence over the
		// posted command. The form is reused from the session without rebuilding, and control
		// falls straight to forwardDialog.
		if ("error".equals(request.getAttribute("command"))) {
			command = "error";
			orgChartForm = (OrgChartForm) session.getAttribute("orgchartform");
		} else {

			if (orgChartForm == null) {
				orgChartForm = new OrgChartForm();
			}

			if (command == null) {
				command = "";
				request.getParameter("_ia");

				String view = (String) session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.viewtype");
				if (view == null) {
					view = "";
				}
			}
			// Cancel clears every cached dialog attribute, then returns to the org chart view only
			// when a view type is still stored and a non-empty "view" parameter was sent;
			// otherwise it forwards to "cancel".
			if ("cancel".equalsIgnoreCase(command)) {
				removeFromSession(session);

				if (session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.viewtype") != null
						&& !HcmCoreUtil.isEmpty(request.getParameter("view"))) {
					return StrutsHelper.forward(mapping, "orgchartview");
				} else {
					return StrutsHelper.forward(mapping, "cancel");
				}
			}
			VisualsHelper.setPageTitle(RB.getString(RB_KEY + "new.title.txt", locale), request);

			/** Set Form and Session Section */
			if (request.getParameter("name") != null) {
				// The posted name is trimmed; when the parameter is absent the name is set to
				// null.
				orgChartForm.setOrgName(request.getParameter("name").toString().trim());
			} else {
				orgChartForm.setOrgName(request.getParameter("name"));
			}

			// These fields are copied straight from the request, so a parameter that was not
			// posted leaves the field null.
			orgChartForm.setOrgDesc(request.getParameter("description"));
			orgChartForm.setHierarchy(request.getParameter("hierarchy"));
			orgChartForm.setTreeId(request.getParameter("tree"));
			// Kept as a local so the "checkEmployeeStatus" branch can test whether an info table
			// was actually posted.
			String infoTable = request.getParameter("infoTable");
			orgChartForm.setInfoTable(infoTable);
			orgChartForm.setTreePath(request.getParameter("treePath"));

			// Null on the first visit and after a cancel, which is what triggers the model build
			// further down.
			hierarchyModel = (DefaultComboBoxModel) session.getAttribute("hierarchyModel");

			String activeEmployee = request.getParameter("activeEmployee");
			String inActiveEmployee = request.getParameter("inActiveEmployee");
			String employeeNodeChecked = request.getParameter("employeeNodeChecked");
			String departmentNodeChecked = request.getParameter("departmentNodeChecked");

			// Each checkbox value is updated only when its parameter is present and non-empty;
			// otherwise the form keeps its current value.
			if ((activeEmployee != null) && (!activeEmployee.equals(""))) {
				orgChartForm.setActiveEmployee(HcmWebUtil.checkBoxBooleanValueExtractor(activeEmployee));
			}
			if ((inActiveEmployee != null) && (!inActiveEmployee.equals(""))) {
				orgChartForm.setInActiveEmployee(HcmWebUtil.checkBoxBooleanValueExtractor(inActiveEmployee));
			}
			if ((employeeNodeChecked != null) && (!employeeNodeChecked.equals(""))) {

				orgChartForm.setEmployeeNodeChecked(HcmWebUtil.checkBoxBooleanValueExtractor(employeeNodeChecked));
			}
			if ((departmentNodeChecked != null) && (!departmentNodeChecked.equals(""))) {
				orgChartForm.setDepartmentNodeChecked(HcmWebUtil.checkBoxBooleanValueExtractor(departmentNodeChecked));
			}
			// If either status box was posted as checked, both boxes are enabled. If neither ends
			// up enabled, both values are forced false, so a checked box never stays set while
			// disabled.
			if ((orgChartForm.getActiveEmployee()) || (orgChartForm.getInActiveEmployee())) {
				orgChartForm.setActiveEmployeeEnabled(true);
				orgChartForm.setInActiveEmployeeEnabled(true);
			}
			if (orgChartForm.isActiveEmployeeEnabled() == false && orgChartForm.isInActiveEmployeeEnabled() == false) {
				orgChartForm.setActiveEmployee(false);
				orgChartForm.setInActiveEmployee(false);
			}
			/** Get the content tree model */
			uci = sci.getUserContext();

			// The content tree model is cached per request under "tree_model_12". The
			// TreeModelAdapter is reused through HCMTreeModelUtility and created, with the virtual
			// file delegate, only when none is stored.
			TreeModel treeModel = (TreeModel) request.getAttribute("tree_model_12");
			if (treeModel == null) {
				TreeModelAdapter tma = HCMTreeModelUtility.getTreeModelAdapter(request);
				if (tma == null) {
					tma = new TreeModelAdapter();
					tma.setFileSystem(virtualFileDelegate);
					HCMTreeModelUtility.setTreeModelAdapter(tma, request);
				}
				treeModel = tma.getTreeModel();
				treeModel = HCMTreeModelUtility.formatHCMFolderSelector(treeModel, uci);
				request.setAttribute("tree_model_12", treeModel);
			}

			// Looks for the user's "My Folder" node by the user's name; when it is not found, the
			// first child of the root is used instead.
			TreeNode selectedNode = HcmWebUtil.searchNodeByName(treeModel,
					(TreeNode) treeModel.getRoot(), "My Folder",
					uci.getName());
			if (selectedNode == null) {
				// fall back to the first folder below the root
				selectedNode = (TreeNode) treeModel.getChild(treeModel.getRoot(), 0);
			}

			/**
			 * assign default path, tree id if request is from 'Display Link' not when user
			 * submit Save
			 **/

			if ("".equals(command)) {
				orgChartForm.setTreeId(selectedNode.getName());
				orgChartForm.setTreePath(HCMTreeModelUtility.SBIPROOT + selectedNode.getName());
			}
			/*
			 * No hierarchy model in the session yet: build it and select the defaults
			 */

			List<String> authorizedTableList = null;

			// Built once per session: the hierarchy model's presence in the session makes later
			// requests skip this whole block, including the default hierarchy and info table
			// selection.
			if (hierarchyModel == null) {
				HashMap hierarchyMap = OrgChartBroker.Hierarchies();

				// An empty hierarchy map sends the user to ConfigError before any model is stored,
				// so a later request tries again.
				if (hierarchyMap.isEmpty()) {
					String msg = RB.getString("OrgChart.OrgChartHierarchy.NoHierFound.txt", locale);
					logger.error(msg);
					request.setAttribute("HcmErrorKey", msg);
					return StrutsHelper.forward(mapping, "ConfigError");
				}
				if (debugEnabled) {
					logger.debug("creating new hierarchy : " + hierarchyMap);
				}
				hierarchyModel = OrgChartUtil.getHierarchyComboBoxModel(hierarchyMap);
				/* Set default hierarchy in form bean */

				HierarchyDTO hierDTO = HierarchyService.getDefaultHierarchy();
				// The service's default hierarchy wins; without one, the first entry of the combo
				// model is selected.
				if (hierDTO != null) {
					orgChartForm.setHierarchy(hierDTO.getHierarchyCode());
				} else {
					orgChartForm.setHierarchy(getFirstHierarchyValue(hierarchyModel));
				}

				/*
				 * Get default table corresponding to the default hierarchy and set this as the
				 * selected value
				 */
				HierarchyMapping hierMapping = HierarchyService.getDefaultAssocTable(orgChartForm.getHierarchy());
				// Checking the feature related check box
				if (hierMapping != null) {
					orgChartForm.setInfoTable(hierMapping.getInfoTableName());
					// Decides whether the default info table supports filtering by employee
					// status. When it does, "active" is pre-checked and "inactive" unchecked, and
					// both boxes are enabled only if the status column is among the user's
					// authorized columns.
					if (OrgChartUtil.checkActiveInactiveForHidden(hierMapping.getInfoTableName())) {
						orgChartForm.setActiveEmployee(true);
						orgChartForm.setInActiveEmployee(false);
						boolean employeeStatusflag = true;
						List<String> columnList = null;

						String docId;
						columnList = DataDictionaryService.getOrderedAuthorizedColumnsIncludingHidden(
								orgChartForm.getInfoTable().toUpperCase(), securityDTO);

						employeeStatusflag = false;
						if (columnList != null) {
							// The configured status column is trimmed and upper-cased, then
							// compared case-insensitively. For example, " emp_status_cd " matches
							// the column "Emp_Status_Cd", enabling both boxes. A missing property
							// or a null column list leaves them disabled and unchecked.
							docId = ConfigurationUtility.getPropertyValue("Employee_Status_Cd_Column");
							if (docId != null) {
								docId = docId.trim().toUpperCase();
							}
							for (String col : columnList) {
								if (docId != null && docId.equalsIgnoreCase(col)) {
									employeeStatusflag = true;
									break;
								}
							}
						}
						// The authorized column list is cached in the session and registered under
						// the same name with HCMSessionHelper for cache refresh.
						session.setAttribute("OrgChart_AuthorizedColumnsList", columnList);
						HCMSessionHelper.subscribeSessionAttributeForRefreshCache("OrgChart_AuthorizedColumnsList",
								request);
						orgChartForm.setActiveEmployeeEnabled(employeeStatusflag);
						orgChartForm.setInActiveEmployeeEnabled(employeeStatusflag);
						if (orgChartForm.isActiveEmployeeEnabled() == false
								&& orgChartForm.isInActiveEmployeeEnabled() == false) {
							orgChartForm.setActiveEmployee(false);
							orgChartForm.setInActiveEmployee(false);
						}
					} else {
						// A table without status support disables and clears both employee status
						// boxes.
						orgChartForm.setActiveEmployee(false);
						orgChartForm.setInActiveEmployee(false);
						orgChartForm.setActiveEmployeeEnabled(false);
						orgChartForm.setInActiveEmployeeEnabled(false);

					}

				}

				// The hierarchy model is stored only after the defaults are chosen. This relies on
				// HCMSessionCacheDTO already being in the session for the authorized table list.
				session.setAttribute("hierarchyModel", hierarchyModel);
				authorizedTableList = ((HCMCacheDTO) session.getAttribute("HCMSessionCacheDTO"))
						.getAuthorizedTablesList();

				// The info table model is built for the selected hierarchy only if none is cached.
				// A configuration error goes to ConfigError, and the model stays unset so the next
				// request retries.
				if (session.getAttribute("infoTableModel") == null) {
					DefaultComboBoxModel infoTableModel = null;
					try {
						infoTableModel = OrgChartUtil.getInfoTableComboBoxModel(orgChartForm.getHierarchy(), locale,
								authorizedTableList);
					} catch (HCMConfigurationException e) {
						request.setAttribute("HcmErrorKey", e.getMessage());
						logger.error(e.getMessage());
						return StrutsHelper.forward(mapping, "ConfigError");
					}
					session.setAttribute("infoTableModel", infoTableModel);
				}

			}

			// "table" is sent when the hierarchy changes. The info table model is always rebuilt
			// for it and overwrites the cached one, and the info table and status boxes are reset
			// from that hierarchy's default mapping.
			if ("table".equalsIgnoreCase(command)) {

				// With no posted hierarchy, the first entry of the cached or just-built hierarchy
				// model is used.
				if (orgChartForm.getHierarchy() == null) {
					orgChartForm.setHierarchy(getFirstHierarchyValue(hierarchyModel));
				}

				DefaultComboBoxModel infoTableModel = null;
				authorizedTableList = ((HCMCacheDTO) session.getAttribute("HCMSessionCacheDTO"))
						.getAuthorizedTablesList();
				try {
					infoTableModel = OrgChartUtil.getInfoTableComboBoxModel(orgChartForm.getHierarchy(), locale,
							authorizedTableList);
				} catch (HCMConfigurationException e) {
					request.setAttribute("HcmErrorKey", e.getMessage());
					logger.error(e.getMessage());
					return StrutsHelper.forward(mapping, "ConfigError");
				}

				// Checking the feature related check box
				HierarchyMapping hierMapping = HierarchyService.getDefaultAssocTable(orgChartForm.getHierarchy());
				if (hierMapping != null) {
					orgChartForm.setInfoTable(hierMapping.getInfoTableName());
					if (OrgChartUtil.checkActiveInactiveForHidden(hierMapping.getInfoTableName())) {
						orgChartForm.setActiveEmployee(true);
						orgChartForm.setInActiveEmployee(false);
						boolean employeeStatusflag = true;
						List<String> columnList = null;
						columnList = DataDictionaryService
								.getOrderedAuthorizedColumnsIncludingHidden(orgChartForm.getInfoTable().toUpperCase(),
										securityDTO);

						employeeStatusflag = false;
						if (columnList != null) {
							String docId = ConfigurationUtility.getPropertyValue("Employee_Status_Cd_Column");
							if (docId != null) {
								docId = docId.trim().toUpperCase();
							}
							for (String col : columnList) {
								if (docId != null && docId.equalsIgnoreCase(col)) {
									employeeStatusflag = true;
									break;
								}
							}
						}
						session.setAttribute("OrgChart_AuthorizedColumnsList", columnList);
						HCMSessionHelper.subscribeSessionAttributeForRefreshCache("OrgChart_AuthorizedColumnsList",
								request);
						orgChartForm.setActiveEmployeeEnabled(employeeStatusflag);
						orgChartForm.setInActiveEmployeeEnabled(employeeStatusflag);
						if (orgChartForm.isActiveEmployeeEnabled() == false
								&& orgChartForm.isInActiveEmployeeEnabled() == false) {
							orgChartForm.setActiveEmployee(false);
							orgChartForm.setInActiveEmployee(false);
						}
					} else {
						orgChartForm.setActiveEmployee(false);
						orgChartForm.setInActiveEmployee(false);
						orgChartForm.setActiveEmployeeEnabled(false);
						orgChartForm.setInActiveEmployeeEnabled(false);

					}
				}
				session.setAttribute("infoTableModel", infoTableModel);
			} else if ("checkEmployeeStatus".equalsIgnoreCase(command) && infoTable != null) {
				List<String> columnList = null;
				columnList = DataDictionaryService.getOrderedAuthorizedColumnsIncludingHidden(
						orgChartForm.getInfoTable().toUpperCase(), securityDTO);
				session.setAttribute("OrgChart_AuthorizedColumnsList", columnList);
				if (OrgChartUtil.checkActiveInactiveForHidden(infoTable)) {
					orgChartForm.setActiveEmployee(true);
					orgChartForm.setInActiveEmployee(false);
					boolean employeeStatusflag = true;

					employeeStatusflag = false;
					if (columnList != null) {
						String docId = ConfigurationUtility.getPropertyValue("Employee_Status_Cd_Column");
						if (docId != null) {
							docId = docId.trim().toUpperCase();
						}
						for (String col : columnList) {

							if (docId != null && docId.equalsIgnoreCase(col)) {
								employeeStatusflag = true;
								break;
							}
						}
					}
					HCMSessionHelper.subscribeSessionAttributeForRefreshCache("OrgChart_AuthorizedColumnsList",
							request);
					orgChartForm.setActiveEmployeeEnabled(employeeStatusflag);
					orgChartForm.setInActiveEmployeeEnabled(employeeStatusflag);
					if (orgChartForm.isActiveEmployeeEnabled() == false
							&& orgChartForm.isInActiveEmployeeEnabled() == false) {
						orgChartForm.setActiveEmployee(false);
						orgChartForm.setInActiveEmployee(false);
					}
				} else {
					orgChartForm.setActiveEmployee(false);
					orgChartForm.setInActiveEmployee(false);
					orgChartForm.setActiveEmployeeEnabled(false);
					orgChartForm.setInActiveEmployeeEnabled(false);

				}

			}
			// The form goes into both the request and the session, so an "error" re-entry can
			// recover it from the session.
			request.setAttribute("orgchartform", orgChartForm);
			session.setAttribute("orgchartform", orgChartForm);

			if (debugEnabled) {
				logger.debug("Input Data : " + orgChartForm.toString());
			}

			// Save runs field validation first. Only when that passes are the chosen columns
			// checked against the security DTO, and a configuration error there goes to
			// ConfigError instead of "save".
			if ("save".equalsIgnoreCase(command)) {
				Messages messages = VisualsHelper.getMessages(request);

				/*
				 * Save these values on session incase if validation fails or it throws error
				 */
				request.setAttribute("orgchartform", orgChartForm);
				session.setAttribute("orgchartform", orgChartForm);

				boolean isValid = orgChartForm.validateFields(messages, locale);
				if (isValid) {
					if (debugEnabled) {
						logger.debug("SAVE :" + orgChartForm.toString());
					}
					/* process the valid input and go on to its execution. */
					try {
						OrgChartUtil.ValidateColumn(orgChartForm, securityDTO);
					} catch (HCMConfigurationException e) {
						request.setAttribute("HcmErrorKey", e.getMessage());
						logger.error(e.getMessage());
						return StrutsHelper.forward(mapping, "ConfigError");
					}

					// The "refresh" marker travels with the request to the "save" forward.
					request.setAttribute("refreshmodel", "refresh");
					return StrutsHelper.forward(mapping, "save");
				}
				// On failed validation, the messages are kept and the dialog is shown again with
				// its messages located at "neworgchart". Setting MESSAGE_STOP to null removes that
				// attribute under the Servlet API.
				VisualsHelper.saveMessages(request, messages);
				request.setAttribute("MESSAGE_STOP", null);
				request.setAttribute("MESSAGE_LOC", "neworgchart");
			}
		}
			// Reached by "error" re-entry, failed validation and every command other than "cancel"
			// or a successful "save".
			return StrutsHelper.forwardDialog(mapping, request);

			}

	/**
	 * This method returns the first hierarchy value
	 * 
	 * @param hierarchyModel
	 * @return
	 */
	private String getFirstHierarchyValue(DefaultComboBoxModel hierarchyModel) {
		// Expects at least one element, each a JavaScriptNode, and returns the value of the first.
		JavaScriptNode hierarchyNode = (JavaScriptNode) hierarchyModel.getElementAt(0);
		return hierarchyNode.getValue();
	}

	/**
	 * This method removes attributes from session.
	 * 
	 * @param session
	 */
	private void removeFromSession(HttpSession session) {
		// Removes every cached dialog attribute, including both combo models and the form, so the
		// next visit rebuilds them. The table check result and the session handler are left in
		// place.
		session.removeAttribute("VISITED_NODE_MAP");
		session.removeAttribute("contentTree");
		session.removeAttribute("infoTableModel");
		session.removeAttribute("hierarchyModel");
		session.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.columheaders");
		session.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.columtypes");
		session.removeAttribute("orgchartform");
		session.removeAttribute("ttable");
		session.removeAttribute("tree_model_12");
		session.removeAttribute("OrgChart_AuthorizedColumnsList");
		session.removeAttribute("modifiedList");

	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		// Identifies this request to the action framework with the ORG_CHART_NEW security key.
		return new RequestTypeDTO(HCMObjectSecurityKey.OrgChartConstants.ORG_CHART_NEW.toString());
	}
}
