package com.ralnoro.solutions.hcm.webapp.actions.admin;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.html.TreeTableView;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.servlet.tbeans.models.TreeTableNode;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminSecurityBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMBusinessException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.authorization.data.Authorization;
import com.ralnoro.solutions.hcm.core.security.authorization.data.AuthorizationManager;
import com.ralnoro.solutions.hcm.core.security.authorization.model.ActionDTO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.IdentityDTO;
import com.ralnoro.solutions.hcm.core.security.authorization.model.ModuleActionDTO;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMAdminSecurityWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * @class AdminSecurityViewPermissionAction
 * Action class for View Permissions Dialog Box
 */
public class AdminSecurityViewPermissionAction extends HCMBaseAction {
	private static LoggerInterface logger = HcmCoreUtil
	.getLogger(AdminSecurityViewPermissionAction.class.getName());


	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#executeSpecific(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) 
	throws HCMCoreException,IOException {
		
		Locale locale = HcmWebUtil.getHCMLocale(request);
		String actorNm=request.getParameter("actorNm");
		String identityType=request.getParameter("identityType");
		String requestType = request.getParameter("requestType");
		request.setAttribute("actorNm", actorNm);
		request.setAttribute("identityType",identityType);
		HttpSession session=request.getSession();
		if(logger.isDebugEnabled())
			logger.debug("actorNm = "+actorNm+", identityType = "+identityType+
					", requestType = "+requestType);
		if((actorNm==null)||(identityType==null)){
			//no identity selected: show an info message
			Messages message = VisualsHelper.getMessages(request);
			message.addInfo(RB.getString("Admin.Security.ObjectPermissions.NoIdentitySelected.txt", locale));
			request.setAttribute("InvalidIdentityFlag", true);
		} else {
			HttpActionProvider actionProvider = (HttpActionProvider) 
				session.getAttribute("OLSViewPermissionsActionProvider");
			// A new tree is built when requestType is "View" or when no provider is in the session
			// yet; every other request reuses the stored provider and tree and merges in the
			// submitted checkbox values.
			if((("View".equalsIgnoreCase(requestType))||(actionProvider==null))) {
				//user either selected a new identity or it is first time
				//in this case need to:
				// 1. remove and create new action provider from session
				//  2. clear the current tree table if it exists
				//  3. build the permissions tree for the identity and
				//  store it on the session
				session.removeAttribute("OLSPermissionsTreeTable");
				// The provider, tree table and model are removed together, so no view can stay
				// bound to the permissions of an earlier identity.
				session.removeAttribute("OLSViewPermissionsActionProvider");
				session.removeAttribute("OLSPermissionsTableModel");
				session.setAttribute("OLSViewPermissionsActionProvider",
						new HttpActionProvider());
				TreeTableNode node = buildTree(request);
				session.setAttribute("OLSPermissionsTableModel", node);
				
			} else {
				// 	ActionProvider is not null... 
				actionProvider.executeCommand(request, response, response.getWriter());
				//need to handle any new checkbox related parameters
				//now copy changes from Tree view to Model so that post processing can
				//be done for add/delete etc.
				mergeChangesIntoModel(request);
				// The submitted direct-permission map is handed to the dialog so that unsaved
				// checkbox choices still show after the tree is redrawn.
				Map<String, Boolean> submittedDirectPermMap = HCMAdminSecurityWebUtil.
					getSubmittedDirectPermissions(request);
				request.setAttribute("EXISTING_UNSAVED_DIRECT_PERMISSION_MAP",
						submittedDirectPermMap);
				
			}
		}
		// Set the breadcrumb
		MenuHelper.setMenus("HCMAdminMenu",
				"SecondaryMenuSecurity", request);
		// set the ledgend to "Security"
		HCMMenuHelper.setSelectedMenus("HCMAdminMenu", 
				"security", request);
		
		VisualsHelper.setPageTitle(RB.get("Admin.Security.ViewPermissions.Title.txt", locale), request);
		return StrutsHelper.forwardDialog(mapping, request);
	}
	
	
	/**
	 * @param request
	 */
	private TreeTableNode mergeChangesIntoModel(HttpServletRequest request) {
		HttpSession session=request.getSession();
		TreeTableView tableView =
			(TreeTableView)session.getAttribute("OLSPermissionsTreeTable");
		// This assumes the tree table is already in the session from an earlier render; if it is
		// absent, the next line throws a NullPointerException.
		TreeTableNode root = tableView.getRoot();
		String[] submittedModuleActionsIds =
			request.getParameterValues("ADMIN_IDENTITY_DIRECT_PERMISSION_ACTIONS");
		List<String> directModuleActionIds = new ArrayList<String>();
		if(submittedModuleActionsIds!=null){
			for (int i = 0; i < submittedModuleActionsIds.length; i++) {
				String directModuleActionId = submittedModuleActionsIds[i];	
				//put them in upper case since otherwise comparison is not possible
				directModuleActionIds.add(directModuleActionId.toUpperCase());
			}
		}
		List<TreeTableNode> treeNodeNames = new ArrayList<TreeTableNode>();
		// The hierarchy list starts empty and acts as a stack of the current node's ancestors
		// during the walk.
		traverserTreeNodesForMerge(root, request, directModuleActionIds, treeNodeNames);
		return root;
	}
	/**
	 * @param node
	 * @param request
	 * @param directModuleActionIds
	 */
	private void traverserTreeNodesForMerge(TreeTableNode node , HttpServletRequest request,
			List<String> directModuleActionIds, List<TreeTableNode> treeNodesInHierarchy) {
		if(node==null)
			return;
		
		if(node.getChildCount()>0){
			// if this is not the leaf node then we need to recurse to 
			// children and set their values
			treeNodesInHierarchy.add(node);
			int count = node.getChildCount();
			for (int i = 0; i < count; i++) {
				// modify each child
				traverserTreeNodesForMerge((TreeTableNode)node.getChildAt(i), request,
						directModuleActionIds, treeNodesInHierarchy);
			}
			// The node is popped after its children are visited, so siblings never see it as an
			// ancestor.
			treeNodesInHierarchy.remove(node);
		} else {
			// node is leaf node: only update it when all of its
			// parents are expanded
			boolean areAllParentsExpanded = true;
			for (TreeTableNode treeTableNode : treeNodesInHierarchy) {
				if(!treeTableNode.isExpanded())
					areAllParentsExpanded=false;
			}
			if(areAllParentsExpanded){
				// Columns 4 and 5 are the actionId and moduleId written by createTreeNode; that
				// method's column order must match these indexes.
				String actionId = node.getColumn(4).toString();
				String moduleId = node.getColumn(5).toString();
				String actionIdParamName = HCMAdminSecurityWebUtil
					.getActionIdentifierForViewPermissions(actionId, moduleId);
				//always read param values from Request
				boolean submittedPermissionValue = 
					HcmWebUtil.checkboxValueToBooleanConverter(
							request.getParameter(actionIdParamName));
				// A leaf counts as inherited unless its parameter name came back among the
				// direct-permission ids.
				boolean submittedIsInheritedFlag = true;
				if(directModuleActionIds.contains(actionIdParamName.toUpperCase())) {
					submittedIsInheritedFlag = false;
				}
				//now set the value and the is Inherited Flag based on param values from request
				node.setColumn(1, Boolean.toString(submittedIsInheritedFlag));
				node.setColumn(0, Boolean.toString(submittedPermissionValue));
			}
		}
	}
	/**
	 * @param request
	 * @return
	 * @throws HCMCoreException
	 */
	private TreeTableNode buildTree(HttpServletRequest request) throws HCMCoreException {
		Locale locale = HcmWebUtil.getHCMLocale(request);
		//create the header node for the selected identity
		HttpSession session = request.getSession();
		SecurityDTO securityDTO= (SecurityDTO)session.getAttribute("HCMSecurityDTO");
		String actorNm=request.getParameter("actorNm");
		String permitLabel=RB.getString("Admin.Security.ViewPermissionsDialog.Permit.txt", locale);
		String inheritLabel=RB.getString("Admin.Security.ViewPermissionsDialog.Inherit.txt", locale);
		String [] mainNodeColumn = {actorNm, permitLabel,inheritLabel};
		TreeTableNode mainNode = new TreeTableNode(mainNodeColumn);
		
		//get the list of all the actions from DB
		List actionList = AdminSecurityBroker.getAllModuleActions();
		List<ActionDTO> permissionList = new ArrayList<ActionDTO>();
		Map<String, ActionDTO> permissionMap = null;
		String identityType=request.getParameter("identityType");
		// The two null entries in permissionList are never read in this method.
		permissionList.add(null);
		permissionList.add(null);
		if(actionList != null){
			try {
				permissionMap = getActionPermissionMap(request, actorNm, identityType, 
					securityDTO);
				// A null map is replaced with an empty one, so every action then shows as not
				// granted and inherited.
				if(permissionMap == null) {
					permissionMap = new HashMap<String, ActionDTO>();
				}
				mainNode.add(processActionList(actionList, permissionMap, locale));
			} catch (HCMBusinessException e) {
				logger.error("Error getting permissions ", e);
				Messages message = VisualsHelper.getMessages(request);
				message.addInfo(RB.getString(
						"Admin.Security.ObjectPermissions.IdentityNotFound.txt", locale));
				request.setAttribute("InvalidIdentityFlag", true);
			}
		}
		return mainNode;
	}
	
	/**
	 * @param actionList
	 * @param permissionMap
	 * @param locale 
	 * @return
	 */
	private TreeTableNode processActionList(List<ModuleActionDTO> actionList,
			Map<String, ActionDTO> permissionMap, Locale locale) {
		// Zero is used as the "no module yet" marker, so a module whose id is 0 would never get
		// its own node.
		int moduleId = 0;
		//create main node labeled as "Objects"
		TreeTableNode objectsNode = createTreeNode(
				RB.get("Admin.Security.ObjectTree.Objects.txt", locale),
				"Folder.gif",false,false,"Root",false,"Test",0,
				RB.get("Admin.Security.ObjectTree.Objects.Desc.txt"));
		TreeTableNode moduleNode = null;
		TreeTableNode actionNode = null;
		Map<Integer, TreeNode> allRootModules = new HashMap<Integer, TreeNode>();
		Map<Integer,List<TreeNode>> subModuleMap = new HashMap<Integer, List<TreeNode>>();
		// This loop expects rows grouped by module id; a module whose rows are not adjacent gets a
		// second, separate node.
		for (int i=0; i<actionList.size(); i++) {
			ModuleActionDTO dto = actionList.get(i);
			int parentNodeId = dto.getParentModule();
			if(dto.isRootModule()) {
				if(moduleId != dto.getModuleId()) {
					//create a new module Node
					logger.debug("Creating a module Node for Root module");
					moduleId = dto.getModuleId();
					moduleNode = createTreeNode(dto.getModuleName(), "Folder.gif", false,
							false, "Module",false,"",dto.getModuleId(), dto.getModuleDesc());
					// Only root modules are recorded here; sub-modules are attached to them after
					// the loop, because a parent may appear later in the list.
					allRootModules.put(moduleId, moduleNode);
					objectsNode.add(moduleNode);
				}
			} else {
				if(moduleId != dto.getModuleId()) {
					logger.debug("Creating a module Node for sub-module");
					//create a new module node 
					moduleId = dto.getModuleId();
					moduleNode = createTreeNode(dto.getModuleName(), "Folder.gif", false,
							false, "SubModule",false,"",dto.getModuleId(), dto.getModuleDesc());
					List<TreeNode> subModuleList = subModuleMap.get(parentNodeId);
					if(subModuleList == null) {
						subModuleList = new ArrayList<TreeNode>();
						subModuleMap.put(parentNodeId, subModuleList);
					}
					subModuleList.add(moduleNode);
				}
			}
			//if actionId is not null create the child node for the type action(leaf)
			//else do nothing
			if(dto.getActionId()!=null){
				String img=dto.getImage();
				if((img == null)||("".equals(img.trim())))
					img="TreeViewLeafNode.gif";
				// The key is moduleId and actionId joined with no separator and upper-cased,
				// matching getActionPermissionMap; for example, module 12 with action "edit" gives
				// "12EDIT".
				String keyStr = new StringBuffer().append(dto.getModuleId()).
					append(dto.getActionId()).toString();
				ActionDTO actionDto = permissionMap.get(keyStr.toUpperCase());
				boolean isGranted = false;
				// An action with no permission record defaults to not granted and inherited.
				boolean isInherited = true;
				boolean isInheritedGrant = false;
				if(actionDto!=null) {
					isGranted = actionDto.isGranted();
					isInherited = actionDto.isInherited();
					isInheritedGrant = actionDto.getInheritedPermission();
				}
				actionNode = createTreeNode(dto.getActionName(), img, isGranted, isInherited,
						"Action",isInheritedGrant,dto.getActionId(),dto.getModuleId(),
						dto.getActionDesc());
				// This adds the action to the most recently created module node; an action row
				// that comes before any module row would hit a null node.
				moduleNode.add(actionNode);
			}
		}
		// handle the roots with submodules
		Set<Integer> subModuleMapKeys = subModuleMap.keySet();
		for (Integer rootModuleId : subModuleMapKeys) {
			//for each key get TreeNode for that root node from allRootModules map
			TreeNode rootModuleNode = allRootModules.get(rootModuleId);
			//get all TreeNodes (submodules) for that list 
			List<TreeNode> subModuleNodesList = subModuleMap.get(rootModuleId);
			//add the submodules to root module
			for (TreeNode subModuleNode : subModuleNodesList) {
				rootModuleNode.add(subModuleNode);
			}
		}
		return objectsNode;
	}
	
	private TreeTableNode createTreeNode(
			String nodeDisplayValue,
			String nodeImage,
			boolean isGranted,
			boolean isInherited,
			String nodeType,
			boolean isInheritedGrant,
			String actionId,
			int moduleId, 
			String nodeDesc) {
		// Column order is: name, granted, inherited, node type, inherited grant, actionId,
		// moduleId.
		TreeTableNode node = new TreeTableNode(new String[] {nodeDisplayValue,
				Boolean.toString(isGranted), Boolean.toString(isInherited),								
				nodeType, Boolean.toString(isInheritedGrant), actionId, String.valueOf(moduleId)});
		node.setDefaultImage(nodeImage);
		node.setImageLocation("images/");
		node.setTitle(nodeDesc);
		node.setURL("javascript:doNothing();");
		node.setTarget("_self");
		return node;				
	}
	
	
	
	/**
	 * @param request
	 * @param user
	 * @param type
	 * @param securityDTO
	 * @return
	 * @throws HCMCoreException
	 */
	private Map<String, ActionDTO> getActionPermissionMap(HttpServletRequest request, String user, 
			String type, SecurityDTO securityDTO) throws HCMCoreException {
		Map<String, ActionDTO> permissionMap=  new HashMap<String, ActionDTO>();
		ActionDTO[] dtos=null;
		Authorization auth = new AuthorizationManager();
		boolean isPerson=false;	
		boolean isRole=false;
		boolean isGroup=false;
		//map the identity type code to the matching flag
		if("U".equalsIgnoreCase(type)){
			isPerson=true;
		} else if("R".equalsIgnoreCase(type)) {
			isRole=true;
		} else if("G".equalsIgnoreCase(type)) {
			isGroup=true;
		}
		List identityList = null;
		try {
			identityList = AdminSecurityBroker.getIdentities(
					securityDTO.getSci(), 
					user, 
					isPerson, 
					isRole, 
					isGroup);
			logger.debug("Matching identities =" + identityList);
		} catch (Exception e) {
			throw new HCMCoreException(e.getMessage(), e);
		}
		IdentityDTO identityDTO = null;
		for (Iterator iterator = identityList.iterator(); iterator.hasNext();) {
			IdentityDTO idto = (IdentityDTO) iterator.next();
			//actual case insensitive match with input
			if(user.equalsIgnoreCase(idto.getName())){
				identityDTO=idto;
				break;
			}
		}
		// A missing identity raises HCMBusinessException, which buildTree catches and turns into
		// an info message.
		if(identityDTO == null)	{
			HCMBusinessException hcmBusinessException = new HCMBusinessException(
					"Error getting the Identity DTO for identity " + user);
			throw hcmBusinessException;
		}
		dtos = auth.getAllActionsForIdentity(
				securityDTO, 
				identityDTO, false);
		if(dtos != null) {
			logger.debug("No. of object permissions = " + dtos.length);
			for (int i = 0; i < dtos.length; i++) {
				ActionDTO dto = dtos[i];
				if(dto!=null) {
					// The key must be built exactly like the one in processActionList, or lookups
					// silently miss.
					String keyStr = new StringBuffer()
					.append(dto.getModule())
					.append(dto.getActionId())
					.toString();
					keyStr=keyStr.toUpperCase();
					permissionMap.put(keyStr, dto);
				}
			}
		}
		return permissionMap;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#getAction(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		return new RequestTypeDTO(
				HCMObjectSecurityKey.AdminSecurityConstants.OLS_VIEW_PERMISSIONS.toString());
	}

}
