/*
 * Builds the employee browse page: it resolves the profile document and its data table, checks
 * that the table and the profile's key and link attributes are usable, picks a hierarchy and a
 * selected tree node, builds or reuses the org-chart model, and forwards either to one employee's
 * profile or to a filtered table listing. executeSpecific does this work in a fixed order and
 * calls the private helpers to get the org property for a hierarchy, the sub-heading, the WHERE
 * clause and the hierarchy description; walkTree and expandNode find the selected node and open
 * its ancestors. State passes between requests through HTTP session attributes such as the cached
 * hierarchy lists, org model, org property, selected node and hierarchy code. The last visited
 * node and hierarchy are also stored per user and document through HcmCoreUtil. Each configuration
 * problem the method detects ends in the "ConfigError" forward, with the message in the
 * HcmErrorKey request attribute.
 */
package com.ralnoro.solutions.hcm.webapp.actions.profile;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.common.domain.FilterQueryDTO;
import com.ralnoro.solutions.hcm.core.common.domain.HierarchyDTO;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.exceptions.PermissionDeniedException;
import com.ralnoro.solutions.hcm.core.orgchart.brokers.OrgChartBroker;
import com.ralnoro.solutions.hcm.core.orgchart.domain.HierarchyMapping;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgModel;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty;
import com.ralnoro.solutions.hcm.core.orgchart.operations.HierarchyMappingOperation;
import com.ralnoro.solutions.hcm.core.profile.brokers.ProfileDocumentMetadataBroker;
import com.ralnoro.solutions.hcm.core.profile.domain.Profile;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileDocumentMetadataModel;
import com.ralnoro.solutions.hcm.core.profile.util.ProfileUtil;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.services.HierarchyService;
import com.ralnoro.solutions.hcm.core.services.MetadataValidatorService;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.ProfileDocumentUtil;
import com.ralnoro.solutions.hcm.webapp.util.ProfileKeyManager;
import com.ralnoro.solutions.hcm.webapp.util.RequestInfo;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.solutions.hcm.webapp.util.SecurityUtil;
import com.ralnoro.solutions.hcm.webapp.util.SessionHandler;
import com.ralnoro.solutions.hcm.webapp.util.TableViewPropertiesBean;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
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

/**
 * This class provides actions that pertain to the SPI List for browse option.
 */
public class ProfileListerBrowseAction extends HCMBaseAction {
	/**
	 * Fully qualified class name; it is only used to obtain the logger below.
	 */
	public static final String className = "com.ralnoro.solutions.hcm.webapp.actions.profile.ProfileListerBrowseAction";
	private LoggerInterface logger = HcmCoreUtil.getLogger(className);

	/**
	 * Prefix for this page's resource bundle keys, so RB_KEY + "title.txt" reads the key
	 * "EmployeeBrowse.title.txt".
	 */
	private static final String RB_KEY = "EmployeeBrowse.";
	
	/**
	 * Services facade supplied through the setter below; executeSpecific calls it first to get the
	 * session context, so it must be set before any request is handled.
	 */
	private WebappServicesFacadeInterface ServicesDelegate;
	
	public void setServicesDelegate(WebappServicesFacadeInterface servicesDelegate) {
		this.ServicesDelegate = servicesDelegate;
	}
	
	/**
	 * Handles one browse request in this order: session and user, profile document, table and
	 * column checks, key and link attributes, hierarchy lists, then a chain of cases that chooses
	 * the hierarchy, org model and selected node, and a common tail that builds the table
	 * properties and WHERE clause and chooses the forward. Each step can stop the request by
	 * returning the ConfigError forward, so later steps may assume the earlier checks passed. The
	 * session attributes it writes are read back by the next request.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws HCMCoreException {

		// Read once so that the many debug guards in this method cost only a boolean test.
		boolean debugEnabled = logger.isDebugEnabled();

		// Obtain the session context
		SessionContextInterface sessionContext = null;

		// The session context supplies the user name that keys every per-user lookup later;
		// service failures are rethrown as HCMCoreException with the cause kept.
		try {
			sessionContext = ServicesDelegate.getSessionContext(request);
		} catch (SASServicesException sasServicesEx) {
			throw new HCMCoreException(
					"SASServicesException while getting SessionContext",
					sasServicesEx);
		} catch (RemoteException e2) {
			throw new HCMCoreException(
					"RemoteException while getting SessionContext", e2);
		}

		Locale locale = HcmWebUtil.getHCMLocale(request);
		
		if (debugEnabled) logger.debug("In ProfileListerBrowseAction");

		// Most inputs are read from this parameter map, while docid, GEO and fromAction are read
		// straight from the request.
		HashMap parms = RequestInfo.getRequestMap(request);
		HttpSession session = request.getSession();
		session.setAttribute("USER_LOCALE", locale);
		String userId;
		boolean isUpdated=false;
		String selectedNodeIdFinal=null;
		String docId=null;
		// Read from the session and not created here; it is passed on to the document id lookup
		// and to every org model build.
		SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
		
		String findNodeTXT = (String)parms.get("findNodeTXT");
		String findNodeId = (String)parms.get("selectNodeId");
		// Only when both the search text and a node id arrive together is the search remembered:
		// the text is stored and the node id is added to a session list without duplicates, so
		// selecting A, then A, then B leaves [A, B]. Cases III, V, VI and VII remove both
		// attributes again.
		if(findNodeId != null && findNodeTXT != null){
			session.setAttribute("findString",findNodeTXT);
		
			List findNodeArray = (List)session.getAttribute("findStringList");
			if(findNodeArray == null){
				findNodeArray = new ArrayList();
			}
			if(!(findNodeArray.contains(findNodeId)))
				findNodeArray.add(findNodeId);
			session.setAttribute("findStringList",findNodeArray);
		}
		
		// A non-empty hierarchy_choice is what selects Case IX further down.
		String hierarchy_code = (String) parms.get("hierarchy_choice");
		
		if (debugEnabled) {
			logger.debug("choice_hierarchy from parms:" + hierarchy_code);
		}

		// Hierarchy lists cached by an earlier request; keys and descriptions are parallel arrays,
		// and a null key model makes the code below rebuild all of them from the profile table.
		DefaultComboBoxModel hierarchyKeyModel = (DefaultComboBoxModel) session.getAttribute("browseHierarchyKeyModel");
		DefaultComboBoxModel hierarchyDescMap = (DefaultComboBoxModel) session.getAttribute("browseHierarchyDescMap");
		String[] hierarchyKeys =  (String[]) session.getAttribute("browseHierarchyKeys");
		String[] hierarchyDesc =  (String[]) session.getAttribute("browseHierarchyDesc");
		List hierarchyList =  (List) session.getAttribute("browseHierarchyList");
		
		String tableName = null;

		try {
			// The user name returned here serves as userId for every last-visited, settings and
			// row-count lookup in this class.
			UserContextInterface usercontextinterface = sessionContext
					.getUserContext();
			userId = usercontextinterface.getName();
		} catch (IllegalStateException illegalstateexception) {
			throw new HCMCoreException(
					"IllegalStateException while getting UserContext ",
					illegalstateexception);
		} catch (RemoteException remoteexception) {
			throw new HCMCoreException(
					"RemoteException while  getting UserContext ",
					remoteexception);
		}

		String profileId = null;
		String profileDescription = null;
		
		/*Document id passed in the request*/
		String documentId = request.getParameter("docid");
		/*Clear the ProfileDocumentMetadata, if already exists*/
		session.removeAttribute("com.ralnoro.solutions.hcm.webapp.ProfileDocumentMetadata");
		// These are cleared before the profile is resolved, so if the method returns ConfigError
		// early the session holds no document id or description from the previous request.
		session.removeAttribute("DOCUMENT_ID");
		session.removeAttribute("DOCUMENT_DESCRIPTION");
		session.removeAttribute("profileDataSourceAuthorizedColumn");
		
		// Drops the search models of the previous listing so the browse page starts without a
		// search result.
		clearSearchSessionAttributes(session);
		
		// An explicit docid takes the profile from that document; the cached org model and key
		// model are dropped, and nulling the local key model forces the hierarchy lists to be
		// rebuilt for this document's table.
		if (null != documentId && !"".equals(documentId)) {
			Profile profile = ProfileDocumentMetadataBroker.getProfileDocumentProperties(documentId);
			profileId = profile.getProfileId();
			profileDescription = ProfileDocumentUtil.getProfileDescription(profileId);
			/*
			 * Drop the cached org model and hierarchy model so that they are
			 * rebuilt for this document
			 */
			session.removeAttribute("employeeBrowseOrgModel");
			session.removeAttribute("browseHierarchyKeyModel");
			hierarchyKeyModel = null;
		} else {
			try {
				/*
				 * Resolve the employee profile of the user
				 */
				profileId = ProfileDocumentUtil.getProfileId(session, "EmployeeProfile", userId, locale);
				profileDescription = ProfileDocumentUtil.getProfileDescription(profileId);
			} catch (PermissionDeniedException permissionDeniedExcep) {
				request.setAttribute("HcmErrorKey", permissionDeniedExcep.getMessage());
				logger.error(permissionDeniedExcep.getMessage());
				return StrutsHelper.forward(mapping, "ConfigError");
			}
		}
		/* Assign the profile Id as profile Description, if it is null or empty */
		if (HcmCoreUtil.isEmpty(profileDescription)) {
			profileDescription = profileId;
		}

		session.setAttribute("DOCUMENT_ID",profileId);
		session.setAttribute("DOCUMENT_DESCRIPTION",profileDescription);
		// The profile document GUID is distinct from profileId; it is the docId that keys the
		// last-visited node, hierarchy, module settings and row count for this user.
		docId = HcmWebUtil.getEmployeeProfileDocumentId(securityDTO, profileId);
		session.setAttribute("PROFILE_DOCUMENT_GUID", docId);
		try {
			// A configuration failure here is reported as the localized profile error, formatted
			// with the profile description, followed by the exception's own message.
			tableName = ProfileDocumentUtil.getProfileTableName(session,profileId, userId, docId, locale);
		}catch(HCMConfigurationException configEx){
			StringBuffer msgBuffer = new StringBuffer(100);
			msgBuffer.append(RB.formatString(RB_KEY + "profile.config.error.txt",profileDescription,locale));
			msgBuffer.append(configEx.getMessage());
			request.setAttribute("HcmErrorKey", msgBuffer.toString());
			logger.error(configEx.getMessage());
			return StrutsHelper.forward(mapping, "ConfigError");
		}
		// The metadata map is keyed by upper-case table names, which is why the lookup below
		// upper-cases tableName.
		Map<String, TableMetaBean> tableMap = DataDictionaryService.getTablesMetaData();
		TableMetaBean tablemetadata = null;
		String tableDesc = "";
		try {
			/*
			 * Datasource attached to Profile Document 
			 * should be authorized, in other way it should not be hidden
			 * & EMPLOYEE_ID & _lastrec columns are mandatory
			 */
			if (!HcmWebUtil.isTableExistsAndAuthorized(session, tableName)){
				throw new HCMConfigurationException(RB.formatString("Hcm.Common.dataSource.TableHidden.fmt.txt",tableName,locale));
			}
			tablemetadata = tableMap.get(tableName.toUpperCase());
			// The table description falls back to the table name when none is defined.
			tableDesc = (tablemetadata.getDescription()!=null?tablemetadata.getDescription():tableName);
			if (!ProfileDocumentUtil.isColumnExistsInProfileTable(tableName,"EMPLOYEE_ID",request))
				throw new HCMConfigurationException(RB.formatString("Hcm.Common.column.notfound.fmt.txt","EMPLOYEE_ID",tableDesc,locale));
			if (!ProfileDocumentUtil.isLastRecExists(tableName,"_lastrec",request))
				throw new HCMConfigurationException(RB.formatString("Hcm.Common.column.notfound.fmt.txt","_lastrec",tableDesc,locale));
		}catch(HCMConfigurationException configEx){
			StringBuffer msgBuffer = new StringBuffer(100);
			msgBuffer.append(RB.formatString(RB_KEY + "profile.config.error.txt",profileDescription,locale)+ " ");
			msgBuffer.append(configEx.getMessage());
			request.setAttribute("HcmErrorKey", msgBuffer.toString());
			// The log copy replaces the "<br>&nbsp;" markup with a space, while the request
			// message keeps the markup for the page.
			logger.error(configEx.getMessage().replaceAll("<br>&nbsp;", " "));
			return StrutsHelper.forward(mapping, "ConfigError");
		}
		
		String hiddenFlagForEmployee = null;
		String hiddenFlagForDepartment = null;
		try {
			/*
			 * Get the profile document metadata
			 */
			ProfileDocumentMetadataModel profileDocumentMetadataModel = ProfileDocumentUtil.getModel(session, profileId, userId, docId, locale);
			
			// The returned map carries the booleans under "keyAttr" and "linkAttr"; they are
			// unboxed into primitives here.
			Map<String, Boolean> linkKeyAttrCheckMap = HcmCoreUtil.checkLinkAndKeyAttribute(profileDocumentMetadataModel);
			boolean isKeyAttrExist = linkKeyAttrCheckMap.get("keyAttr");
			boolean isLinkAttrExist = linkKeyAttrCheckMap.get("linkAttr");
			
			// Message choice: both attributes missing gives the combined message naming both, a
			// present link attribute means only the key attribute is named, and otherwise only the
			// link attribute is named.
			if (!isLinkAttrExist || !isKeyAttrExist) {
				StringBuffer errMsg = new StringBuffer();
				if (!isLinkAttrExist && !isKeyAttrExist) {
					errMsg.append(RB.formatString(RB_KEY + "KeynLinkAttributesNotDefined.txt",
							PersistenceConstants.SASProfileConstants.PROFILE_KEY_ATTR.toString(),
							PersistenceConstants.SASProfileConstants.PROFILE_LINK_ATTR.toString(),
							locale));
				} else if (isLinkAttrExist) {
					errMsg.append(RB.formatString(RB_KEY + "KeyOrLinkAttributesNotDefined.txt",
							PersistenceConstants.SASProfileConstants.PROFILE_KEY_ATTR.toString(), locale));
				} else {
					errMsg.append(RB.formatString(RB_KEY + "KeyOrLinkAttributesNotDefined.txt",
							PersistenceConstants.SASProfileConstants.PROFILE_LINK_ATTR.toString(), locale));
				}
				throw new HCMConfigurationException(errMsg.toString());
			} else {
				// The hide flags are later given to getOrgProperty, where a trimmed value of "1"
				// turns the matching node option on.
				hiddenFlagForEmployee = profileDocumentMetadataModel.getHideEmployeeNodes();
				hiddenFlagForDepartment = profileDocumentMetadataModel.getHideDepartmentNodes();
				String keyAttributeName = profileDocumentMetadataModel.getKeyAttribute().getName();
				
				/* Checking whether KeyAttribute column exists in the profile table
				 * unless it is EMPLOYEE_ID column, which was checked above
				 *  */
				if (!"EMPLOYEE_ID".equalsIgnoreCase(keyAttributeName)){
					if(!ProfileDocumentUtil.isColumnExistsInProfileTable(tableName, keyAttributeName, request)){
						String keyAttributeDesc = profileDocumentMetadataModel.getKeyAttribute().getLabel();
						throw new HCMConfigurationException(RB.formatString("Hcm.Common.column.notfound.fmt.txt",keyAttributeDesc,tableDesc,locale));
					}
				} 
			}
				
			/*
			 * Build the hierarchy lists, if they are not cached in session
			 */
			if(hierarchyKeyModel == null){
				HierarchyMapping hierMap;
				if (debugEnabled) {
					logger.debug("In profileListerBrowseAction, tableName:" + tableName);
				}
				HierarchyMappingOperation hmo = new HierarchyMappingOperation();
				hierarchyList = hmo.getUniqueHierarchyCodesForInfoTable(tableName);
				Iterator iter = hierarchyList.iterator();
				hierarchyKeys = new String[hierarchyList.size()];
				hierarchyDesc = new String[hierarchyList.size()];
				String desc;
				if (debugEnabled){
					logger.debug("Hierarchy list contains:" + hierarchyList);
				}
				int i=0;
				while(iter.hasNext()){
					hierMap = (HierarchyMapping)iter.next();
					hierarchyKeys[i] = hierMap.getHierarchyCode();
					if (debugEnabled){
						logger.debug("---hierarchies keys--" + hierarchyKeys[i]);
					}
					desc = HierarchyService.getHierarchyDTO(hierarchyKeys[i]).getHierarchyDesc();
					hierarchyDesc[i]=desc;
					i++;
				}
				
				// The combo models wrap the arrays; getIndexOf on the key model is how later steps
				// test whether a hierarchy code is in the list and find its description.
				hierarchyKeyModel = new DefaultComboBoxModel(hierarchyKeys);
				hierarchyDescMap = new DefaultComboBoxModel(hierarchyDesc);
				//add the hierarchy code and description maps to session
				session.setAttribute("browseHierarchyKeyModel", hierarchyKeyModel);
				session.setAttribute("browseHierarchyDescMap", hierarchyDescMap);
				
				if (debugEnabled) {
					logger.debug("Before the cases begin, setting hierarchyDescMap in session:"+hierarchyDescMap);
				}
				
				// The raw arrays and list are stored too, because later requests that find the key
				// model cached read the arrays straight from the session.
				session.setAttribute("browseHierarchyKeys", hierarchyKeys);
				session.setAttribute("browseHierarchyDesc", hierarchyDesc);
				session.setAttribute("browseHierarchyList", hierarchyList);
			}
		} catch (HCMConfigurationException configEx) {
			StringBuffer msgBuffer = new StringBuffer(100);
			msgBuffer.append(RB.formatString(RB_KEY + "profile.config.error.txt",profileDescription,locale));
			msgBuffer.append(configEx.getMessage());
			request.setAttribute("HcmErrorKey", msgBuffer.toString());
			logger.error(configEx.getMessage().replaceAll("<br>&nbsp;", " "));
			return StrutsHelper.forward(mapping, "ConfigError");
		}

		String previousHierarchy=null; 
		if (debugEnabled) {
			logger.debug("previousHierarchy from spi:"+previousHierarchy);
		}
		
		// The org model and property cached by the previous request; both are null on a first
		// visit and after a new docid removed the model.
		OrgModel orgModel 		   = (OrgModel)session.getAttribute("employeeBrowseOrgModel");
		OrgProperty orgProperty    = (OrgProperty)session.getAttribute("employeeBrowseOrgProperty");
		// These request inputs decide the branch: GEO, browseTreeClicked, the hierarchy code sent
		// by the tree, VIEWKEY and selectNodeId.
		String  isGeo			   = request.getParameter("GEO");
		String  browseTreeClicked  = (String)parms.get("browseTreeClicked");
		// Starts as the session's hierarchy code; the branches may replace it, and the result is
		// written back to the session after the branches.
		String hierarchyCodeFinal  = (String)session.getAttribute("browseHierCode");
		String hierarchyCodeFromOrg = (String)parms.get("browseHierarchyCode");

		String uniqueKey = (String)parms.get("VIEWKEY");
		String selectedNode  = (String)parms.get("selectNodeId");
		
		// Last visited node for this user and profile document, used by Cases II and III.
		String lastVisitedNode = HcmCoreUtil.getLastVisitedNode(userId,docId);
		boolean isLastVisitedNodeExists=false;
		
		if(!HcmCoreUtil.isEmpty(lastVisitedNode)){
			isLastVisitedNodeExists=true;
		}
		// An empty stored hierarchy means this user has not browsed this document yet, which
		// selects the first branch.
		previousHierarchy = HcmCoreUtil.getLastVisitedHierarchy(userId,docId); 

		// The branches are tested in order and the first match wins: no stored hierarchy; no org
		// model, no tree hierarchy code and a VIEWKEY; no org model, no tree code and no GEO;
		// neither browseTreeClicked nor VIEWKEY (Cases V to IX); otherwise Case IV. A
		// configuration exception from any branch becomes ConfigError.
		try{
		/*
		 * No last visited hierarchy is stored for this user and document
		 */
		if(HcmCoreUtil.isEmpty(previousHierarchy)){
			// When the settings call reports an update, the cached profile document metadata is
			// removed so it is not reused with the changed settings.
			isUpdated=HcmCoreUtil.updateUserModuleSettingsKeyAndLink(docId,userId,"EEP", "DISPLAYCOLUMNS", profileId);
			if(isUpdated)
				/*Remove the ProfileDocumentMetadata from session*/ 
				session.removeAttribute("com.ralnoro.solutions.hcm.webapp.ProfileDocumentMetadata");
			// Hierarchy fallback: the profile's default, then the global default when that is
			// empty, then the first key when the choice is not in the list; for example an empty
			// profile default, a global default H9 and keys [H1, H3] end with H1.
			hierarchyCodeFinal = ProfileUtil.getDefaultHierarchy(profileId);
			boolean hierFound = false;
			if (HcmCoreUtil.isEmpty(hierarchyCodeFinal)) {
				HierarchyDTO hierDTO = HierarchyService.getDefaultHierarchy();
				hierarchyCodeFinal = hierDTO.getHierarchyCode();
			}
			for (int j = 0; j < hierarchyKeys.length; j++) {
				if (hierarchyCodeFinal.equals(hierarchyKeys[j])) {
					hierFound = true;
					break;
				}
			}
			if (!hierFound) {
				hierarchyCodeFinal = hierarchyKeys[0];
				if (debugEnabled) {
					logger.debug("Since hierarchy list does not contain default hierarchy, setting default hier to 1st one:"
							+ hierarchyCodeFinal);
				}
			}
			// A null org property means the hierarchy has no link column in the profile table; the
			// request ends with the hierarchy error message.
			orgProperty = getOrgProperty(hierarchyCodeFinal,tableName, hiddenFlagForEmployee,hiddenFlagForDepartment);
			if(orgProperty == null) {
				String hierarchyErrorMessage = ProfileDocumentUtil.getHierarchyErrorMessage(
						hierarchyCodeFinal, tableName);
				request.setAttribute("HcmErrorKey", hierarchyErrorMessage);
				logger.error(hierarchyErrorMessage);
				return StrutsHelper.forward(mapping, "ConfigError");
			}
			// Only active employees are shown in the tree built here.
			orgProperty.setActiveEmployeeSelected(true);
			orgProperty.setInActiveEmployeeSelected(false);
			orgModel = OrgChartBroker.getOrgModel(orgProperty, locale,securityDTO);
			// With a VIEWKEY the node comes from selectNodeId, else from the employee id in
			// VIEWKEY unless it is the text "null", else from the session; without a VIEWKEY the
			// first child of the root is chosen, and an empty tree raises the hierarchy mapping
			// error.
			if (!HcmCoreUtil.isEmpty(uniqueKey)) {
				if (!HcmCoreUtil.isEmpty(selectedNode))
					selectedNodeIdFinal = selectedNode;
				else if (!HcmCoreUtil.isEmpty(uniqueKey) && !uniqueKey.equals("null"))
					selectedNodeIdFinal = OrgChartBroker.getNodeIdByEmpId(uniqueKey);
				else{
					selectedNodeIdFinal = (String) session.getAttribute("browseSelectedNodeId");
				}
			}else{
				TreeNode root = null;
				try {
					int childCount = ((TreeNode) orgModel.getRoot()).getChildCount();
					if (childCount == 0) {
						throw new HCMConfigurationException(RB.formatString(RB_KEY + "HierarchyMapping.Error.fmt",
									locale,tableName,
									getHierarchyDescription(hierarchyKeyModel,hierarchyDesc,hierarchyCodeFinal),
									orgProperty.getHierarchyColumn()));
					}
					root = (TreeNode) ((TreeNode)orgModel.getRoot()).getFirstChild();
				} catch (HCMConfigurationException ex) {
					StringBuffer msgBuffer = new StringBuffer(100);
					msgBuffer.append(RB.formatString(RB_KEY + "profile.config.error.txt",profileDescription,locale)+ " ");
					msgBuffer.append(ex.getMessage());
					request.setAttribute("HcmErrorKey", msgBuffer.toString());
					logger.error(ex.getMessage().replaceAll("<br>&nbsp;", " "));
					return StrutsHelper.forward(mapping, "ConfigError");
				}
				if(root != null)
					selectedNodeIdFinal =  root.getName();
			}
			// A node id equal to the bare string E## is rejected with the employee-id error; the
			// same check follows every way of choosing a node.
			if ("E##".equalsIgnoreCase(selectedNodeIdFinal)) {
				StringBuffer msgBuffer = new StringBuffer(100);
				msgBuffer.append(RB.getStringResource("Profile",".employeeid.error.txt",locale));
				request.setAttribute("HcmErrorKey", msgBuffer.toString());
				logger.error(msgBuffer);
				return StrutsHelper.forward(mapping, "ConfigError");
			}
			// The first visit stores the chosen node and hierarchy for this user and document and
			// marks the selection as the default node.
			session.setAttribute("browseSelectedNodeId", selectedNodeIdFinal);
			session.setAttribute("browseDefaultNode","true");
			HcmCoreUtil.saveLastVisitedNode(userId,selectedNodeIdFinal,docId);
			HcmCoreUtil.saveLastVisitedHierarchy(userId,hierarchyCodeFinal,docId);
			
			// The last-visited marker is updated when a record exists for the user and inserted
			// otherwise.
			if(HcmCoreUtil.isLastVisitedExists(userId)){
				HcmCoreUtil.updateIsLastVisited(userId,docId);
			}else{
				HcmCoreUtil.saveIsLastVisited(userId,docId);
			}
			// The key model is rebuilt from the arrays and stored so the hierarchy dropdown shows
			// the current list.
			hierarchyKeyModel = new DefaultComboBoxModel(hierarchyKeys);
			hierarchyDescMap = new DefaultComboBoxModel(hierarchyDesc);
			session.setAttribute("browseHierarchyKeyModel", hierarchyKeyModel);
			
		} else if (orgModel == null && HcmCoreUtil.isEmpty(hierarchyCodeFromOrg) && !HcmCoreUtil.isEmpty(uniqueKey)) {
			/*
			 * No org model in session, but an employee key was passed in the request
			 */
			String defaultHierarchyCode = previousHierarchy;
			// Case II starts from the stored previous hierarchy; when it is not in the key list
			// the global default is used, and a blank global default falls back to the first key.
			if(HcmCoreUtil.isEmpty(defaultHierarchyCode)){
				defaultHierarchyCode = ProfileUtil.getDefaultHierarchy(profileId);	
			}
			
			if (debugEnabled) {
				logger.debug("defaultHierarchyCode:" + defaultHierarchyCode);
			}
			boolean hierFound = false;

			for (int j = 0; j < hierarchyKeys.length; j++) {
				// The null guard keeps the equals call from failing when no hierarchy code could
				// be found.
				if ((defaultHierarchyCode != null) && defaultHierarchyCode.equals(hierarchyKeys[j])) {
					hierFound = true;
					break;
				}
			}
			if (!hierFound) {
				HierarchyDTO hierDTO = HierarchyService.getDefaultHierarchy();
				defaultHierarchyCode = hierDTO.getHierarchyCode();
				if (defaultHierarchyCode == null || "".equals(defaultHierarchyCode.trim())){
					defaultHierarchyCode = hierarchyKeys[0];
				}
				if (debugEnabled) {
					logger.debug("Since hierarchy list does not contain default hierarchy, setting default hier to 1st one:"
							+ defaultHierarchyCode);
				}
			}
			hierarchyCodeFinal = defaultHierarchyCode;
			// The chosen hierarchy is used to build a fresh org model, since none was cached.
			orgProperty = getOrgProperty(defaultHierarchyCode,tableName, hiddenFlagForEmployee,hiddenFlagForDepartment);
			if(orgProperty == null) {
				String hierarchyErrorMessage = ProfileDocumentUtil.getHierarchyErrorMessage(
						defaultHierarchyCode, tableName);
				request.setAttribute("HcmErrorKey", hierarchyErrorMessage);
				logger.error(hierarchyErrorMessage);
				return StrutsHelper.forward(mapping, "ConfigError");			
			}
			orgProperty.setActiveEmployeeSelected(true);
			orgProperty.setInActiveEmployeeSelected(false);
			orgModel = OrgChartBroker.getOrgModel(orgProperty, locale,securityDTO);
			session.setAttribute("browseDefaultNode", "true");
			// Node order: selectNodeId, then the employee id in VIEWKEY, then the last visited
			// node (which clears the default-node mark), then the session selection.
			if (!HcmCoreUtil.isEmpty(selectedNode))
				selectedNodeIdFinal = selectedNode;
			else if (!HcmCoreUtil.isEmpty(uniqueKey) && !uniqueKey.equals("null")) {
				selectedNodeIdFinal = OrgChartBroker.getNodeIdByEmpId(uniqueKey);
			}else if(!HcmCoreUtil.isEmpty(lastVisitedNode)){
				selectedNodeIdFinal = lastVisitedNode;
				session.removeAttribute("browseDefaultNode");
			} else {
				selectedNodeIdFinal = (String) session.getAttribute("browseSelectedNodeId");
			}
			if ("E##".equalsIgnoreCase(selectedNodeIdFinal)) {
				StringBuffer msgBuffer = new StringBuffer(100);
				msgBuffer.append(RB.getStringResource("Profile",".employeeid.error.txt",locale));
				request.setAttribute("HcmErrorKey", msgBuffer.toString());
				logger.error(msgBuffer);
				return StrutsHelper.forward(mapping, "ConfigError");
			}
			session.setAttribute("browseSelectedNodeId", selectedNodeIdFinal);
			// dropdown should get refreshed.
			hierarchyKeyModel = new DefaultComboBoxModel(hierarchyKeys);
			hierarchyDescMap = new DefaultComboBoxModel(hierarchyDesc);
			session.setAttribute("browseHierarchyKeyModel", hierarchyKeyModel);
		}
		else if(orgModel == null && HcmCoreUtil.isEmpty(hierarchyCodeFromOrg) && HcmCoreUtil.isEmpty(isGeo)){
			
			/*
			 * Case III. No org model in session; rebuild it from the last visited hierarchy and node
			 */
			if (debugEnabled) {
				logger.debug("Entered case III");
			}
			// Case III rebuilds the model from the stored hierarchy and last visited node,
			// refreshes the display settings, and drops any remembered search.
			isUpdated=HcmCoreUtil.updateUserModuleSettingsKeyAndLink(docId,userId,"EEP", "DISPLAYCOLUMNS", profileId);
			if(isUpdated)
				/*Remove the ProfileDocumentMetadata from session*/ 
				session.removeAttribute("com.ralnoro.solutions.hcm.webapp.ProfileDocumentMetadata");
			// The request's selectNodeId is overwritten here, so this case always restores the
			// last visited node when one exists.
			selectedNode = lastVisitedNode;
			hierarchyCodeFinal = previousHierarchy;
			session.removeAttribute("browseDefaultNode");
			
			orgProperty = getOrgProperty(hierarchyCodeFinal,tableName, hiddenFlagForEmployee,hiddenFlagForDepartment);
			session.removeAttribute("findString");
			session.removeAttribute("findStringList");
			if(orgProperty == null) {
				String hierarchyErrorMessage = ProfileDocumentUtil.getHierarchyErrorMessage(
						hierarchyCodeFinal, tableName);
				request.setAttribute("HcmErrorKey", hierarchyErrorMessage);
				logger.error(hierarchyErrorMessage);
				return StrutsHelper.forward(mapping, "ConfigError");			
			}
			orgProperty.setActiveEmployeeSelected(true);
			orgProperty.setInActiveEmployeeSelected(false);
			orgModel = OrgChartBroker.getOrgModel(orgProperty, locale,securityDTO);
			// A stored node id is trimmed before use; with none, the first child of the root is
			// selected, and an empty tree gives the hierarchy mapping error.
			if (!HcmCoreUtil.isEmpty(selectedNode)){
				selectedNodeIdFinal = selectedNode.trim();
			}else{	
						
				TreeNode root = null;
				try {
					int childCount = ((TreeNode) orgModel.getRoot()).getChildCount();
					if (childCount == 0) {
						throw new HCMConfigurationException(RB.formatString(RB_KEY + "HierarchyMapping.Error.fmt",
									locale,tableName,
									getHierarchyDescription(hierarchyKeyModel,hierarchyDesc,hierarchyCodeFinal),
									orgProperty.getHierarchyColumn()));
					}
					root = (TreeNode) ((TreeNode)orgModel.getRoot()).getFirstChild();
				} catch (HCMConfigurationException ex) {
					StringBuffer msgBuffer = new StringBuffer(100);
					msgBuffer.append(RB.formatString(RB_KEY + "profile.config.error.txt",profileDescription,locale)+ " ");
					msgBuffer.append(ex.getMessage());
					request.setAttribute("HcmErrorKey", msgBuffer.toString());
					logger.error(ex.getMessage().replaceAll("<br>&nbsp;", " "));
					return StrutsHelper.forward(mapping, "ConfigError");
				}
				selectedNodeIdFinal =  root.getName();
			}
			if ("E##".equalsIgnoreCase(selectedNodeIdFinal)) {
				StringBuffer msgBuffer = new StringBuffer(100);
				msgBuffer.append(RB.getStringResource("Profile",".employeeid.error.txt",locale));
				request.setAttribute("HcmErrorKey", msgBuffer.toString());
				logger.error(msgBuffer);
				return StrutsHelper.forward(mapping, "ConfigError");
			}
		}else if(HcmCoreUtil.isEmpty(browseTreeClicked)&& HcmCoreUtil.isEmpty(uniqueKey)){
			if (orgModel != null && HcmCoreUtil.isEmpty(browseTreeClicked) && HcmCoreUtil.isEmpty(hierarchyCodeFromOrg) && HcmCoreUtil.isEmpty(isGeo) &&
					HcmCoreUtil.isEmpty(hierarchy_code)) {
				/* Case V. The org model is in session and no hierarchy
				 * parameter was passed in the request
				 */
				if (debugEnabled) {
					logger.debug("Entered case V");
				}
				// Case V keeps the cached model and only chooses the node: selectNodeId, then the
				// employee id in VIEWKEY, then the session selection.
				if(!HcmCoreUtil.isEmpty(selectedNode)){
					selectedNodeIdFinal = selectedNode;
				}
				else{
					uniqueKey = (String)parms.get("VIEWKEY");
					if (!HcmCoreUtil.isEmpty(uniqueKey) && !uniqueKey.equals("null")) {
						selectedNodeIdFinal = OrgChartBroker.getNodeIdByEmpId(uniqueKey);
					} else{
						selectedNodeIdFinal = (String) session.getAttribute("browseSelectedNodeId");
					}
				}
				
				if ("E##".equalsIgnoreCase(selectedNodeIdFinal)) {
					StringBuffer msgBuffer = new StringBuffer(100);
					msgBuffer.append(RB.getStringResource("Profile",".employeeid.error.txt",locale));
					request.setAttribute("HcmErrorKey", msgBuffer.toString());
					logger.error(msgBuffer);
					return StrutsHelper.forward(mapping, "ConfigError");
				}
				// The remembered search is dropped after Case V has chosen its node.
				session.removeAttribute("findString");
				session.removeAttribute("findStringList");
				
			}
			else if (!HcmCoreUtil.isEmpty(hierarchyCodeFromOrg)) {
				// Hierarchy code passed from the org tree.
				if (debugEnabled) {
					logger.debug("Hierarchy code from org:" + hierarchyCodeFromOrg);
					logger.debug("Index of hierarchy from org in key model" + hierarchyKeyModel.getIndexOf(hierarchyCodeFromOrg));
				}					
				// A hierarchy code sent by the tree refreshes the display settings and clears the
				// remembered search before checking whether the code is known.
				isUpdated=HcmCoreUtil.updateUserModuleSettingsKeyAndLink(docId,userId,"EEP", "DISPLAYCOLUMNS", profileId);
				if(isUpdated)
					/*Remove the ProfileDocumentMetadata from session*/ 
					session.removeAttribute("com.ralnoro.solutions.hcm.webapp.ProfileDocumentMetadata");
				session.removeAttribute("findString");
				session.removeAttribute("findStringList");	
				
				// getIndexOf returns -1 for a code missing from the key list, which sends the
				// request to Case VII.
				if(hierarchyKeyModel.getIndexOf(hierarchyCodeFromOrg) > -1) {
					// Case VI: the hierarchy from the tree is in the hierarchy list
					if (debugEnabled) {
						logger.debug("Entered case VI");
					}
					// Case VI uses the node id from the request as it is, without a VIEWKEY or
					// session fallback.
					selectedNodeIdFinal = (String)parms.get("selectNodeId");

					if ("E##".equalsIgnoreCase(selectedNodeIdFinal)) {
						StringBuffer msgBuffer = new StringBuffer(100);
						msgBuffer.append(RB.getStringResource("Profile",".employeeid.error.txt",locale));
						request.setAttribute("HcmErrorKey", msgBuffer.toString());
						logger.error(msgBuffer);
						return StrutsHelper.forward(mapping, "ConfigError");
					}
					String hierarchyCodeFromSession = (String)session.getAttribute("browseHierCode");

					// Rebuild the org model if it is missing or the hierarchy has changed
					if(orgModel == null || ! hierarchyCodeFromOrg.equals(hierarchyCodeFromSession)) {
						orgProperty = getOrgProperty(hierarchyCodeFromOrg,tableName, hiddenFlagForEmployee,hiddenFlagForDepartment);
						if(orgProperty == null) {
							String hierarchyErrorMessage = ProfileDocumentUtil.getHierarchyErrorMessage(
									hierarchyCodeFromOrg, tableName);
							request.setAttribute("HcmErrorKey", hierarchyErrorMessage);
							logger.error(hierarchyErrorMessage);
							return StrutsHelper.forward(mapping, "ConfigError");			
						}
						orgProperty.setActiveEmployeeSelected(true);
						orgProperty.setInActiveEmployeeSelected(false);
						orgModel = OrgChartBroker.getOrgModel(orgProperty, locale,securityDTO);
					}
					hierarchyCodeFinal = hierarchyCodeFromOrg;
					// This will set the last visited node and hierarchy
					HcmCoreUtil.updateLastVisitedNode(userId, docId, selectedNodeIdFinal);
					HcmCoreUtil.updateLastVisitedHierarchy(userId, docId, hierarchyCodeFinal);
				} else {
					// Case VII: the hierarchy is not in the list, fall back to the default hierarchy.
					if (debugEnabled) {
						logger.debug("Entered case VII");
					}
					isUpdated=HcmCoreUtil.updateUserModuleSettingsKeyAndLink(docId,userId,"EEP", "DISPLAYCOLUMNS", profileId);
					if(isUpdated)
						/*Remove the ProfileDocumentMetadata from session*/ 
						session.removeAttribute("com.ralnoro.solutions.hcm.webapp.ProfileDocumentMetadata");

					// Case VII replaces the unknown tree hierarchy with the profile default, then
					// the global default, then the first key.
					String defaultHierarchyCode = ProfileUtil.getDefaultHierarchy(profileId);
					if(hierarchyKeyModel.getIndexOf(defaultHierarchyCode) > -1) {
						// Everything is fine.
					} else {
						HierarchyDTO hierDTO = HierarchyService.getDefaultHierarchy();
						defaultHierarchyCode = hierDTO.getHierarchyCode();
						if (defaultHierarchyCode == null || "".equals(defaultHierarchyCode.trim())) {
							defaultHierarchyCode = hierarchyKeys[0];
						}
					}
					String hierarchyCodeFromSession = (String)session.getAttribute("browseHierCode");

					// Rebuild the org model if it is missing or the hierarchy has changed
					if(orgModel == null || ! defaultHierarchyCode.equals(hierarchyCodeFromSession)) {
						orgProperty = getOrgProperty(defaultHierarchyCode,tableName, hiddenFlagForEmployee,hiddenFlagForDepartment);
						if(orgProperty == null) {
							String hierarchyErrorMessage = ProfileDocumentUtil.getHierarchyErrorMessage(
									defaultHierarchyCode, tableName);
							request.setAttribute("HcmErrorKey", hierarchyErrorMessage);
							logger.error(hierarchyErrorMessage);
							return StrutsHelper.forward(mapping, "ConfigError");			
						}
						orgModel = OrgChartBroker.getOrgModel(orgProperty, locale,securityDTO);
					}
					String nodeType ;
					selectedNodeIdFinal = (String)parms.get("selectNodeId");

					// Unless the requested node has type E##, the selection is reset to the first
					// child of the root, because the requested node belongs to the unknown
					// hierarchy.
					nodeType = HcmCoreUtil.getNodeType(selectedNodeIdFinal);

					if (!(nodeType.equals("E##"))) {
						TreeNode root = null;
						try {
							int childCount = ((TreeNode) orgModel.getRoot()).getChildCount();
							if (childCount == 0) {
								throw new HCMConfigurationException(RB.formatString(RB_KEY + "HierarchyMapping.Error.fmt",
											locale,tableName,
											getHierarchyDescription(hierarchyKeyModel,hierarchyDesc,defaultHierarchyCode),
											orgProperty.getHierarchyColumn()));
							}
							root = (TreeNode) ((TreeNode)orgModel.getRoot()).getFirstChild();
						} catch (HCMConfigurationException ex) {
							StringBuffer msgBuffer = new StringBuffer(100);
							msgBuffer.append(RB.formatString(RB_KEY + "profile.config.error.txt",profileDescription,locale)+ " ");
							msgBuffer.append(ex.getMessage());
							request.setAttribute("HcmErrorKey", msgBuffer.toString());
							logger.error(ex.getMessage().replaceAll("<br>&nbsp;", " "));
							return StrutsHelper.forward(mapping, "ConfigError");
						}
						
						if(root != null)
							selectedNodeIdFinal =  root.getName();
					}

					if ("E##".equalsIgnoreCase(selectedNodeIdFinal)) {
						StringBuffer msgBuffer = new StringBuffer(100);
						msgBuffer.append(RB.getStringResource("Profile",".employeeid.error.txt",locale));
						request.setAttribute("HcmErrorKey", msgBuffer.toString());
						logger.error(msgBuffer);
						return StrutsHelper.forward(mapping, "ConfigError");
					}
					hierarchyCodeFinal = defaultHierarchyCode;

					HcmCoreUtil.updateLastVisitedNode(userId, docId, selectedNodeIdFinal);
					HcmCoreUtil.updateLastVisitedHierarchy(userId, docId, hierarchyCodeFinal);
					// The reset selection is marked as the default node.
					session.setAttribute("browseDefaultNode", "true");
				}
			}
			else if (!HcmCoreUtil.isEmpty(isGeo)) {
				/*
				 * Case VIII: the request carries the GEO parameter
				 */
				if (debugEnabled) {
					logger.debug("Entered case VIII");
				}
				// Case VIII uses the profile default hierarchy, or the global default or first key
				// when that is not in the list.
				String defaultHierarchyCode = ProfileUtil.getDefaultHierarchy(profileId);
				if(hierarchyKeyModel.getIndexOf(defaultHierarchyCode) > -1){
					// Everything is fine.
				}else {
					HierarchyDTO hierDTO = HierarchyService.getDefaultHierarchy();
					defaultHierarchyCode = hierDTO.getHierarchyCode();
					if(defaultHierarchyCode == null || "".equals(defaultHierarchyCode.trim())){
						defaultHierarchyCode = hierarchyKeys[0];
					}
				}
				// The node comes from selectNodeId or the employee id in VIEWKEY; it may stay
				// null, and then the tail below selects the first child.
				if(!HcmCoreUtil.isEmpty(selectedNode)){
					selectedNodeIdFinal = selectedNode;
				}else{
					uniqueKey = (String)parms.get("VIEWKEY");
					if (!HcmCoreUtil.isEmpty(uniqueKey) && !uniqueKey.equals("null")) {
						selectedNodeIdFinal = OrgChartBroker.getNodeIdByEmpId(uniqueKey);
					}
				}
				if ("E##".equalsIgnoreCase(selectedNodeIdFinal)) {
					StringBuffer msgBuffer = new StringBuffer(100);
					msgBuffer.append(RB.getStringResource("Profile",".employeeid.error.txt",locale));
					request.setAttribute("HcmErrorKey", msgBuffer.toString());
					logger.error(msgBuffer);
					return StrutsHelper.forward(mapping, "ConfigError");
				}
				hierarchyCodeFinal = defaultHierarchyCode;

				// The node and hierarchy are stored before the model is rebuilt, so they are saved
				// even if the rebuild then returns ConfigError.
				HcmCoreUtil.updateLastVisitedNode(userId, docId, selectedNodeIdFinal);
				HcmCoreUtil.updateLastVisitedHierarchy(userId, docId, hierarchyCodeFinal);
				String hierarchyCodeFromSession = (String)session.getAttribute("browseHierCode");

				// Rebuild the org model if it is missing or the hierarchy has changed
				if(orgModel == null || ! defaultHierarchyCode.equals(hierarchyCodeFromSession)) {
					orgProperty = getOrgProperty(defaultHierarchyCode,tableName, hiddenFlagForEmployee,hiddenFlagForDepartment);
					if(orgProperty == null) {
						String hierarchyErrorMessage = ProfileDocumentUtil.getHierarchyErrorMessage(
								defaultHierarchyCode, tableName);
						request.setAttribute("HcmErrorKey", hierarchyErrorMessage);
						logger.error(hierarchyErrorMessage);
						return StrutsHelper.forward(mapping, "ConfigError");			
					}
					orgModel = OrgChartBroker.getOrgModel(orgProperty, locale,securityDTO);
				}
				
			}
			else if (!HcmCoreUtil.isEmpty(hierarchy_code)) {
				/* Case IX: hierarchy chosen through the hierarchy_choice parameter. */
				if (debugEnabled) {
					logger.debug("Entered case IX");
				}
				String nodeType;
				// Case IX keeps the session selection and rebuilds the model only when the chosen
				// hierarchy differs from the session's code.
				selectedNodeIdFinal = (String)session.getAttribute("browseSelectedNodeId");
				String hierarchyCodeFromSession = (String)session.getAttribute("browseHierCode");
				if(hierarchy_code!=null && !hierarchy_code.equals(hierarchyCodeFromSession)) { // Request to change hierarchy
					orgProperty = getOrgProperty(hierarchy_code,tableName, hiddenFlagForEmployee,hiddenFlagForDepartment);
					if(orgProperty == null) {
						String hierarchyErrorMessage = ProfileDocumentUtil.getHierarchyErrorMessage(
								hierarchy_code, tableName);
						request.setAttribute("HcmErrorKey", hierarchyErrorMessage);
						logger.error(hierarchyErrorMessage);
						return StrutsHelper.forward(mapping, "ConfigError");			
					}
					orgModel = OrgChartBroker.getOrgModel(orgProperty, locale,securityDTO);
				}
				// Unless the node type is E##, reset the selection to the first node of the tree
				nodeType = HcmCoreUtil.getNodeType(selectedNodeIdFinal);
				if (nodeType.equals("E##")) {
					if (debugEnabled) {
						logger.debug("Node type in case VIII is:" + "E##");
					}
				} else {
					if (debugEnabled) {
						logger.debug("Node type in case VIII is NOT E##");
					}

					TreeNode root = null;
					try {
						int childCount = ((TreeNode) orgModel.getRoot()).getChildCount();
						if (childCount == 0) {
							throw new HCMConfigurationException(RB.formatString(RB_KEY + "HierarchyMapping.Error.fmt",
										locale,tableName,
										getHierarchyDescription(hierarchyKeyModel,hierarchyDesc,hierarchy_code),
										orgProperty.getHierarchyColumn()));
						}
						root = (TreeNode) ((TreeNode)orgModel.getRoot()).getFirstChild();
					} catch (HCMConfigurationException ex) {
						StringBuffer msgBuffer = new StringBuffer(100);
						msgBuffer.append(RB.formatString(RB_KEY + "profile.config.error.txt",profileDescription,locale)+ " ");
						msgBuffer.append(ex.getMessage());
						request.setAttribute("HcmErrorKey", msgBuffer.toString());
						logger.error(ex.getMessage().replaceAll("<br>&nbsp;", " "));
						return StrutsHelper.forward(mapping, "ConfigError");
					}
					if (root != null)
						selectedNodeIdFinal = root.getName();
					session.setAttribute("browseDefaultNode", "true");
				}
				hierarchyCodeFinal = hierarchy_code;

				// The chosen code is put in both the request and the session.
				request.setAttribute("browseHierCode", hierarchyCodeFinal);
				session.setAttribute("browseHierCode", hierarchyCodeFinal);
			}
		} else { 
			/*Case IV: reuse the last visited hierarchy*/
			String fromOptions = request.getParameter("fromAction");
			// Case IV keeps the previous hierarchy and the cached model; the model is rebuilt only
			// when the request comes from the options page and the session carries profileChanged,
			// a flag removed after each such visit.
			hierarchyCodeFinal = previousHierarchy;
			if ("eep_options".equals(fromOptions)) {
				// Handle the regeneration of the orgmodel in case user changes the profile
				String profileChanged =(String) session.getAttribute("profileChanged");
				if (profileChanged != null) {
					orgProperty = getOrgProperty(hierarchyCodeFinal,tableName, hiddenFlagForEmployee,hiddenFlagForDepartment);
					if(orgProperty == null) {
						String hierarchyErrorMessage = ProfileDocumentUtil.getHierarchyErrorMessage(
								hierarchyCodeFinal, tableName);
						request.setAttribute("HcmErrorKey", hierarchyErrorMessage);
						logger.error(hierarchyErrorMessage);
						return StrutsHelper.forward(mapping, "ConfigError");			
					}
					orgProperty.setActiveEmployeeSelected(true);
					orgProperty.setInActiveEmployeeSelected(false);
					orgModel = OrgChartBroker.getOrgModel(orgProperty, locale, securityDTO);
				}
				session.removeAttribute("profileChanged");
			}
			
			if(debugEnabled)
				logger.debug("Entered case IV");

			// Node order: selectNodeId, then the employee id in VIEWKEY, then the last visited
			// node.
			if(!HcmCoreUtil.isEmpty(selectedNode)){
				selectedNodeIdFinal = selectedNode;
			}else{
				uniqueKey = (String)parms.get("VIEWKEY");
				if (!HcmCoreUtil.isEmpty(uniqueKey) && !uniqueKey.equals("null")) {
					selectedNodeIdFinal = OrgChartBroker.getNodeIdByEmpId(uniqueKey);
				}
			}
			
			if (HcmCoreUtil.isEmpty(selectedNodeIdFinal))
				selectedNodeIdFinal = HcmCoreUtil.getLastVisitedNode(userId,docId);
			
			if ("E##".equalsIgnoreCase(selectedNodeIdFinal)) {
				StringBuffer msgBuffer = new StringBuffer(100);
				msgBuffer.append(RB.getStringResource("Profile",".employeeid.error.txt",locale));
				request.setAttribute("HcmErrorKey", msgBuffer.toString());
				logger.error(msgBuffer);
				return StrutsHelper.forward(mapping, "ConfigError");
			}
			// Only the node is stored here; the hierarchy is stored in the common step below.
			HcmCoreUtil.updateLastVisitedNode(userId, docId, selectedNodeIdFinal);
			session.setAttribute("browseSelectedNodeId", selectedNodeIdFinal);
		}

		}catch(HCMConfigurationException configEx){
			StringBuffer msgBuffer = new StringBuffer(100);
			msgBuffer.append(RB.formatString(RB_KEY + "profile.config.error.txt",profileDescription,locale));
			msgBuffer.append(configEx.getMessage());
			request.setAttribute("HcmErrorKey", msgBuffer.toString());
			logger.error(configEx.getMessage().replaceAll("<br>&nbsp;", " "));
			return StrutsHelper.forward(mapping, "ConfigError");
		}
		// Any branch that left no selection gets the first child of the root; an empty tree gives
		// the hierarchy mapping error.
		if (HcmCoreUtil.isEmpty(selectedNodeIdFinal)) {
			TreeNode root = null;
			try {
				int childCount = ((TreeNode) orgModel.getRoot()).getChildCount();
				if (childCount == 0) {
					throw new HCMConfigurationException(RB.formatString(RB_KEY + "HierarchyMapping.Error.fmt",
								locale,tableName,
								getHierarchyDescription(hierarchyKeyModel,hierarchyDesc,hierarchyCodeFinal),
								orgProperty.getHierarchyColumn()));
				}
				root = (TreeNode) ((TreeNode)orgModel.getRoot()).getFirstChild();
			} catch (HCMConfigurationException ex) {
				StringBuffer msgBuffer = new StringBuffer(100);
				msgBuffer.append(RB.formatString(RB_KEY + "profile.config.error.txt",profileDescription,locale)+ " ");
				msgBuffer.append(ex.getMessage());
				request.setAttribute("HcmErrorKey", msgBuffer.toString());
				logger.error(ex.getMessage().replaceAll("<br>&nbsp;", " "));
				return StrutsHelper.forward(mapping, "ConfigError");
			}
			selectedNodeIdFinal =  root.getName();
		}
		// Whatever branch ran, the final hierarchy and org model are saved so the next request can
		// reuse them.
		session.setAttribute("browseHierCode", hierarchyCodeFinal);
		//Set hierarchy and last visited value
		HcmCoreUtil.updateLastVisitedHierarchy(userId,docId,hierarchyCodeFinal);
		HcmCoreUtil.updateIsLastVisited(userId,docId);
		session.setAttribute("employeeBrowseOrgModel", orgModel);
		/*If the selected node id is E##, show an error*/
		if ("E##".equalsIgnoreCase(selectedNodeIdFinal)) {
			StringBuffer msgBuffer = new StringBuffer(100);
			msgBuffer.append(RB.getStringResource("Profile",".employeeid.error.txt",locale));
			request.setAttribute("HcmErrorKey", msgBuffer.toString());
			logger.error(msgBuffer);
			return StrutsHelper.forward(mapping, "ConfigError");
		}
		// Title, menus and profile id for the listing page; the sub-heading and WHERE clause are
		// added below.
		TableViewPropertiesBean tableViewPropertiesBean = new TableViewPropertiesBean();

		tableViewPropertiesBean.setTitleKey(RB_KEY + "title.txt");
		tableViewPropertiesBean.setPrimaryMenu("PrimaryMenu");
		tableViewPropertiesBean.setSecondaryMenu("SecondaryMenuProfileListing");
		tableViewPropertiesBean.setPrimaryMenuSelectedItem("Browse");
		tableViewPropertiesBean.setProfileDocId(profileId);

		// A null heading means a D## node was not found in the tree; the first child's DESC
		// becomes the heading and that child becomes the selection.
		String[] tableHeading = commonSubHeading(orgModel,
				selectedNodeIdFinal, locale);
		if (null == tableHeading) {
			tableHeading = new String[1];
			TreeNode selectNode = null;
			try {
				int childCount = ((TreeNode) orgModel.getRoot()).getChildCount();
				if (childCount == 0) {
					throw new HCMConfigurationException(RB.formatString(RB_KEY + "HierarchyMapping.Error.fmt",
								locale,tableName,
								getHierarchyDescription(hierarchyKeyModel,hierarchyDesc,hierarchyCodeFinal),
								orgProperty.getHierarchyColumn()));
				}
				selectNode = (TreeNode) ((TreeNode)orgModel.getRoot()).getFirstChild();
			} catch (HCMConfigurationException ex) {
				StringBuffer msgBuffer = new StringBuffer(100);
				msgBuffer.append(RB.formatString(RB_KEY + "profile.config.error.txt",profileDescription,locale)+ " ");
				msgBuffer.append(ex.getMessage());
				request.setAttribute("HcmErrorKey", msgBuffer.toString());
				logger.error(ex.getMessage().replaceAll("<br>&nbsp;", " "));
				return StrutsHelper.forward(mapping, "ConfigError");
			}
			HashMap nodeData = null;
			if (selectNode != null) {
				nodeData = (HashMap) selectNode.getObjectData();
				tableHeading[0] = (String) nodeData.get("DESC");
				selectedNodeIdFinal = ((TreeNode) ((TreeNode) orgModel.getRoot()).getFirstChild()).getName();
			}
		}

		tableViewPropertiesBean.setCommonSubHeading(tableHeading);
		session.setAttribute("browseSelectedNodeId", selectedNodeIdFinal);
		
		// Without the EEPViewEmployeeDetails permission, the parent of the selected employee node
		// is stored as the last visited node and the session selection; selectedNodeIdFinal and
		// nodeType are not changed here, so the rest of the method still uses the employee node.
		String nodeType = OrgChartBroker.getNodeType(selectedNodeIdFinal);
		if(nodeType.equals("E##")){
			if (!SecurityUtil.isPermitted("EEPViewEmployeeDetails", request)) {
				/* If the View Employee Detail is not permitted for NodeId, show employee's parent department*/
				TreeNode node = walkTree(orgModel,(TreeNode) orgModel.getRoot(), selectedNodeIdFinal);
				if(node != null){
					TreeNode parentNode = (TreeNode) node.getParent();
					String parentName =parentNode.getName();
					HcmCoreUtil.updateLastVisitedNode(userId, docId, parentName);
					session.setAttribute("browseSelectedNodeId", parentName);
				}
			}else{
				HcmCoreUtil.updateLastVisitedNode(userId, docId, selectedNodeIdFinal);
			}
		}else{
			HcmCoreUtil.updateLastVisitedNode(userId, docId, selectedNodeIdFinal);
		}
		if (debugEnabled) {
			logger.debug("Finally set in SPI HIERARCHY-CODE AS:"+ hierarchyCodeFinal);
		}
		// One SessionHandler is created per session, keyed by the request's entity key.
		if (session.getAttribute("HCM.SessionHandler") == null) {
			String entityKey = HcmWebUtil.getEntityKey(request);
			SessionHandler hcmSession = new SessionHandler(entityKey);
			session.setAttribute("HCM.SessionHandler", hcmSession);
		}

		// The table check runs once per session: "allTablesDefined" is cached in
		// profileTablesValid so later requests skip it, while any other result names the missing
		// tables, ends in ConfigError and is not cached, so the check runs again next time.
		String[] tables = ProfileDocumentUtil.getProfileTables();
		String result = (String) session.getAttribute("profileTablesValid");
		if (null == result || "".equals(result)) {
			result = MetadataValidatorService.verifyTablesExist(tables);
			if (!("allTablesDefined").equals(result)) {
				logger.error("The following HCM Employee Profile table does not exist:"
							+ result);
				String msg = RB.formatString(RB_KEY + "profile.config.error.txt",profileDescription,locale);
				request.setAttribute("HcmErrorKey", msg);
				return StrutsHelper.forward(mapping, "ConfigError");
			}
			session.setAttribute("profileTablesValid", result);
		}
		String fromTableViewAction =(String) parms.get("throughBrowseTableViewAction");
		if (debugEnabled) {
			logger.debug("fromTableViewAction = " + fromTableViewAction);
		}
		// The flag is passed on to the page through the request attribute of the same name.
		if (fromTableViewAction != null && 
				fromTableViewAction.equals("throughBrowseTableViewAction")) {
			request.setAttribute("throughBrowseTableViewAction","throughBrowseTableViewAction");
			if (debugEnabled) {
				logger.debug("Since it is through TableViewAction, " +
						"getting from session");
				logger.debug("Got the selected node from session = "+ selectedNodeIdFinal);
			}
		}
		if (debugEnabled) {
			if (fromTableViewAction != null && fromTableViewAction.equals("throughBrowseTableViewAction")){
				logger.debug("As it is from TableViewAction, " +"resetting refreshOrgModel to false");
			}
		}
		// Expanding the ancestors makes the selected node visible in the tree.
		if (selectedNodeIdFinal != null && !(selectedNodeIdFinal.equals(""))) {
			expandNode(orgModel, selectedNodeIdFinal, session);
			if (debugEnabled) {
				logger.debug("Setting in session, selectedNodeIdFinal:"+ selectedNodeIdFinal);
			}
		}

		VisualsHelper.setPageTitle(RB.getString(RB_KEY + "title.txt", locale), request);
		String separator = RB.getString(RB_KEY + "separator.txt", locale);
		// The title add-on reads "<profile description> <separator> <hierarchy description>".
		VisualsHelper.setTitleAddOn(profileDescription+ " " + separator+ " "+ getHierarchyDescription(hierarchyKeyModel,hierarchyDesc,hierarchyCodeFinal), request);

		String uniqueKeyId = null;
		String nextAction;
		// An employee node forwards to "profile" with VIEWKEY set to that employee's id; any other
		// node forwards to "table".
		if (nodeType.equals("E##")) {
			nextAction = "profile";
			uniqueKeyId = OrgChartBroker.getEmployeeIdByNodeId(selectedNodeIdFinal);
			request.setAttribute("VIEWKEY",uniqueKeyId);
		} else
			nextAction = "table";

		String backToAction = (String) parms.get("browsePortalBacktoAction");

		if (debugEnabled) {
			logger.debug("The browseBackToAction from request is:"+ backToAction);
		}

		// The stored row count is parsed as an int, so a non-numeric value throws
		// NumberFormatException here.
		int recordsPerPage = Integer.parseInt(ProfileDocumentUtil.getNoOfRows(userId,docId));

		request.setAttribute("recordsPerPage",recordsPerPage);

		// The clause filters the listing to the selected node; it is null when the hierarchy has
		// no link column in the table.
		String whereClause = whereInClause(orgModel, orgProperty, parms, session,	selectedNodeIdFinal, tableName);

		tableViewPropertiesBean.setWhereClause(whereClause);
		if (debugEnabled) {
			logger.debug("Setting where clause to tableProperties as:"+ whereClause);
		}
		tableViewPropertiesBean.setParentAction("emplisting");
		tableViewPropertiesBean.setBackAction("Browse.do");

		session.setAttribute("tableProperties", tableViewPropertiesBean);

		// The same clause and a return marker are kept for the print page.
		session.setAttribute("ProfilePrintWhereClause", whereClause);

		session.setAttribute("profilePrintReturnTo", "browse");

		if (debugEnabled) {
			logger.debug("Setting the org model in session");
		}

		// The model is put in the request for this page and in the session for the next request.
		request.setAttribute("employeeBrowseOrgModel", orgModel);
		session.setAttribute("employeeBrowseOrgModel", orgModel);
		session.setAttribute("employeeBrowseOrgProperty", orgProperty);
		request.setAttribute("browseOrgLinkImageLocation","themes/default/images/");
		request.setAttribute("browseSelectedNodeId", selectedNodeIdFinal);

		if (debugEnabled) {
			TraceUtility.TRACE_MSG(
					"com.ralnoro.solutions.hcm.webapp.actions.profile.ProfileListerBrowseAction",
					"execute", "Forwarding to " + nextAction);
		}

		request.setAttribute("previousAction", "profileBrowseAction");
		request.setAttribute("LEFT_CONTENT_AREA", "/HCMProfileBrowseLeft.jsp");
		NavigationUtility.setBackLink(request,null,false);

		ActionForward af = StrutsHelper.forward(mapping, nextAction);
		return af;
	}
	
	/**
	 * The names of the search attributes come from MODEL_PREFIX, or from a newly generated key
	 * when it is empty; with prefix P1 the attributes P1profileSearchSummaryTableModel and
	 * P1SEARCH_MODEL are removed, along with three fixed names.
	 */
	private void clearSearchSessionAttributes(HttpSession session) {
		/*
		 * Remove the table model & searchModel object from session
		 * for the search result.
		 */
		String modelPrefix = (String)session.getAttribute("MODEL_PREFIX");
		if(HcmCoreUtil.isEmpty(modelPrefix)){
			modelPrefix = ProfileKeyManager.generateKey(session);
		}
		
		String tableModelName = modelPrefix + "profileSearchSummaryTableModel";
		session.removeAttribute(tableModelName);
		String searchModelName = modelPrefix + "SEARCH_MODEL";
				
		/*remove search related session objects*/
		session.removeAttribute(searchModelName);
		session.removeAttribute("tableViewCompSearch");
		session.removeAttribute("SEARCH_MODEL_NAME");
		session.removeAttribute("profileSearchSummaryTableViewTableModel");
	}
	
	/**
	 * Only ids starting with D## (any case) are looked up: a found node gives its DESC value; a
	 * missing node gives the localized unassigned caption when its id equals the UNASSIGNED node
	 * id, otherwise null. Any other id returns a one-element array whose element is null.
	 */
	private String[] commonSubHeading(OrgModel orgModel, String selectNodeId,Locale locale) {
		String[] subHeadingCaption = new String[1];
		HashMap nodeData;
		if (selectNodeId.toUpperCase().startsWith("D##")) {
			TreeNode selectNode = HcmWebUtil.searchNode(orgModel,(TreeNode) orgModel.getRoot(), selectNodeId);
			nodeData = null;
			if (selectNode != null) {
				nodeData = (HashMap) selectNode.getObjectData();
				subHeadingCaption[0] = (String) nodeData.get("DESC");
			} else {
				if (HcmCoreUtil.getNodeIdByDeptId("UNASSIGNED").equals(selectNodeId))
					subHeadingCaption[0] = com.ralnoro.solutions.hcm.core.i18n.RB.getString("OrgChart.UnassignedNode.txt",locale);
				else
					return null;
			}
		}
		return subHeadingCaption;
	}

	/**
	 * Builds the listing filter as the active-employee last-record filter, an AND, then the
	 * hierarchy's link column compared with the selected node. The hierarchy code is taken from
	 * the request, then the session, then the org property. Returns null when no link column
	 * exists, and also stores the print subset variables.
	 */
	private String whereInClause(OrgModel orgModel, OrgProperty orgProperty,
			HashMap parms, HttpSession session, String selectedNodeId,
			String datasourceName) throws HCMCoreException {
		boolean debugEnabled = logger.isDebugEnabled();
		if (debugEnabled) {
			logger.debug("The node id clicked is:" + selectedNodeId);
		}
		StringBuffer where = new StringBuffer("");
		FilterQueryDTO queryDTO = null;
		// An id not found in the tree falls back to the root node.
		TreeNode selectTreeNode = HcmWebUtil.searchNode(orgModel,
				(TreeNode) orgModel.getRoot(), selectedNodeId);
		if(selectTreeNode == null) {
			if(debugEnabled) {
				logger.debug("As selectNode is null, getting the root instead");
			}
			selectTreeNode = (TreeNode) orgModel.getRoot();
		}
		// The filter DTO supplies the base WHERE text and the last-record and status column names
		// used for the print variables.
		queryDTO = HcmCoreUtil.filterForActiveEmployeesLastRecord(datasourceName);
		where.append(queryDTO.getWhereClause());
		if(debugEnabled)
		{
			logger.debug("Where after filterForActiveEmployees:"+where);
		}

		String hierarchy_code = (String) parms.get("browseHierarchyCode");

		if (debugEnabled) {
			logger.debug("Hierarchy code from params:" + hierarchy_code);
		}

		if ((hierarchy_code == null) || (hierarchy_code.trim().equals(""))) {
			hierarchy_code = (String) session.getAttribute("browseHierCode");
			if (debugEnabled) {
				logger.debug("Inside setWhere, since hierarchyCode from session is found, from session, it is:"
								+ hierarchy_code);
			}
		}
		if ((hierarchy_code == null) || (hierarchy_code.trim().equals(""))) {
			hierarchy_code = orgProperty.getHierarchyCode();
			if (debugEnabled) {
				logger.debug("Inside setWhere, since hierarchyCode from req is not found, from def org prop it is:"
								+ hierarchy_code);
			}
		}
		// A qualified source such as LIB.TABLE is reduced to TABLE, the part after the first dot,
		// before the link column lookup.
		String infoTable = orgProperty.getMeasureSource();
		int index = infoTable.indexOf('.');
		if (index > -1) {
			infoTable = infoTable.substring(index + 1);
		}
		if (debugEnabled) {
			logger.debug("Inside setWhere, infoTable:" + infoTable
					+ ", and hierarchyCode = " + hierarchy_code);
		}
		String infoTableLinkName = OrgChartBroker.getInfoTableLinkName(hierarchy_code,
				infoTable);
		if (HcmCoreUtil.isEmpty(infoTableLinkName)) {
			return null;
		}
		/* Setting subset Variables in the session for the print functionality*/
		StringBuffer subsetVars = new StringBuffer();
		// The print variables are the link column followed by the last-record and status columns
		// when they are non-empty, separated by spaces, for example "LINK LASTREC STATUS".
		subsetVars.append(infoTableLinkName);
		if (queryDTO.getLastrecColumn().length() > 0) {
			subsetVars.append(' ').append(queryDTO.getLastrecColumn());
		}
		if(queryDTO.getEmployeeStatusColumn().length() > 0)
		{
			subsetVars.append(' ').append(queryDTO.getEmployeeStatusColumn());
		}
		session.setAttribute("profileListingPrintSubsetVariables", subsetVars.toString());
		// D## node ids are converted to department ids before they go into the clause, so the
		// UNASSIGNED test below sees the converted id.
		if ((selectedNodeId != null) && (selectedNodeId.startsWith("D##"))) {
			selectedNodeId = HcmCoreUtil.getDeptIdByNodeId(selectedNodeId);
		}

		String tempWhere = where.toString().trim();
		// The connector is added only when the filter is non-empty and does not already end in
		// AND, so the clause never holds two ANDs in a row.
		if(!HcmCoreUtil.isEmpty(tempWhere) && !(tempWhere.endsWith("AND")))
			where.append(" AND ");
		
		// Column type 0 always gets a quoted literal; any other type writes the id bare when it
		// parses as an int.
		int columnType = HcmWebUtil.getColumnType(orgProperty
				.getMeasureSource(), orgProperty.getHierarchyColumn());

		// An empty node id adds no condition after the connector.
		if (!"".equals(selectedNodeId)) {
			where.append(infoTableLinkName);
			if (selectedNodeId.equals("UNASSIGNED")) {
				where.append(" IS NULL ");
			} else {
				where.append(" = ");
				// Quotes in the node id are doubled so the value stays inside the string literal
				if (0 == columnType) {
					where.append('\'').append(selectedNodeId.replace("'", "''")).append('\'');
				} else {
					try {
						// parseInt serves only as a numeric test: 100 is written bare, while A1 or
						// a value outside the int range is quoted with single quotes doubled.
						Integer.parseInt(selectedNodeId);
						where.append(selectedNodeId);
					} catch (Exception e) {
						where.append('\'').append(selectedNodeId.replace("'", "''")).append('\'');
					}
				}
			}
		}
		if(debugEnabled)
		{
			logger.debug("Returning where as:" + where);
		}
		return where.toString();
	}

	/**
	 * walk from the startNode recursively until the node is found.
	 * 
	 * @param model
	 * @param startNode
	 *            node from which parsing walking will start.
	 * @param nodeId
	 *            Id of the node to search.
	 * @return Node for nodeid, null if not found.
	 */
	protected TreeNode walkTree(OrgModel model, TreeNode startNode, String nodeId) {
		// Depth-first search with case-insensitive name matching: the start node is checked first,
		// then each child in index order, and non-leaf children are searched recursively.
		int childCount = model.getChildCount(startNode);
		TreeNode childNode = null;
		TreeNode foundNode = null;
		if (startNode.getName().equalsIgnoreCase(nodeId)) {
			return startNode;
		}
		for (int i = 0; i < childCount; i++) {
			childNode = (TreeNode) model.getChild(startNode, i);
			// A direct child match ends the loop at once.
			if (childNode.getName().equalsIgnoreCase(nodeId)) {
				foundNode = childNode;
				break; // found the node, break recursion
			}
			if (!model.isLeaf(childNode)) {
				/* Stop once a previous subtree walk has found the node */
				if(foundNode != null){
					return foundNode;
				}
				// recurse
				foundNode = walkTree(model, childNode, nodeId);
			}
		}
		// Null when no node in this subtree has the given name.
		return foundNode;
	}

	/**
	 * Expand the ancestors of the node
	 * 
	 * @param model
	 * @param nodeId
	 *            Id of the node.
	 * @param session
	 */
	private void expandNode(OrgModel model, String nodeId, HttpSession session) {
		// Every ancestor of the found node that is a TreeNode is marked expanded, up to the root.
		boolean debugEnabled = logger.isDebugEnabled();
		if (debugEnabled) {
			logger.debug("expandNode called");
		}
		TreeNode expandedNode = walkTree(model, (TreeNode) model.getRoot(),
				nodeId);
		if (expandedNode != null) {
			javax.swing.tree.TreeNode parent = expandedNode.getParent();
			// The default-node mark is set when the node sits directly under the root, and also
			// when the node is not found at all.
			if (parent.getParent() == null) {
				session.setAttribute("browseDefaultNode", "true");
			}
			while (parent != null) {
				if (parent instanceof TreeNode) {
					((TreeNode) parent).setExpanded(true);
				}
				parent = parent.getParent();
			}
		} else {
			session.setAttribute("browseDefaultNode", "true");
		}
	}

	/**
	 * Builds the org-chart settings for one hierarchy over the profile table: the hide flags
	 * become node options only when they trim to "1" (any other value or null gives false), the
	 * table becomes the measure source, and no measures are set. Returns null when the hierarchy
	 * has no link column in the table, which every caller turns into the hierarchy error message.
	 */
	private OrgProperty getOrgProperty(
			String hierarchyCode,
			String tableName,
			String hiddenFlagForEmployee,
			String hiddenFlagForDepartment) {
		OrgProperty orgProperty = new OrgProperty();
		orgProperty.setHierarchyCode(hierarchyCode);
		if (hiddenFlagForEmployee != null && "1".equalsIgnoreCase(hiddenFlagForEmployee.trim())){
			orgProperty.setEmployeeNodeChecked(true);
		}else{
			orgProperty.setEmployeeNodeChecked(false);
		}	
		if (hiddenFlagForDepartment != null && "1".equalsIgnoreCase(hiddenFlagForDepartment.trim())){
			orgProperty.setDepartmentNodeChecked(true);
		}else{
			orgProperty.setDepartmentNodeChecked(false);
		}
		orgProperty.setMeasureSource(tableName);
		String hierarchyColumn = OrgChartBroker.getInfoTableLinkName(hierarchyCode,tableName);

		if(HcmCoreUtil.isEmpty(hierarchyColumn)){
			return null;
		}
		orgProperty.setHierarchyColumn(hierarchyColumn);
		orgProperty.setMeasures(new String[0]);
		return orgProperty;
	}
	
	/**
	 * Uses the key model's index to read the parallel description array; for keys [H1, H2] and
	 * descriptions [Org, Geo], H2 gives Geo, while an unknown H9 is returned as H9.
	 */
	private String getHierarchyDescription(DefaultComboBoxModel hierarchyKeyModel,String[] hierarchyDesc,String hierarchyCode){
		String hierarchyDescription = null;
		int index = hierarchyKeyModel.getIndexOf(hierarchyCode);
		if(index >= 0){
			hierarchyDescription = hierarchyDesc[index];
		}else{
			hierarchyDescription = hierarchyCode;
		}
		return hierarchyDescription;
	}

	/**
	 * Gives the base action one action key, the employee-profile home page link, wrapped in a new
	 * RequestTypeDTO on every call.
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		List<String> actionList = new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_EEP_LINK.toString());
		return new RequestTypeDTO(actionList);
	}
}
