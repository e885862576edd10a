/*
 * Runs a multi-request editing session on an org chart tree. A request with no command clones the
 * session's org model into a working copy and seeds session markers. Later requests cut, paste or
 * remove nodes in that copy, apply drag moves, or save or cancel. State between requests lives
 * only in session attributes: the working model, the held cut node, the
 * USER_STATE/SELECTED_NODE/MOVED_NODE/REMOVED_NODE markers, and the modifiedList, TempCutMap and
 * TempRemoveMap records of moves and removals. Before any command except CANCEL, the markers
 * echoed back by the page are checked against the session, and a mismatch makes resetState discard
 * all edits. SAVE merges the pending records, persists the working model and updates the
 * repository document, then forwards to the chart view.
 */
package com.ralnoro.solutions.hcm.webapp.actions.orgchart;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.data.TreeTableNode;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.brokers.OrgChartBroker;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgModel;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMContentUtility;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.OrgChartUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestInfo;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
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
 * Processes "Modify Structure" task using Structure function
 *
 */
public class OrgChartEditAction extends HCMBaseAction {
	/**
	 * Command names are compared case-insensitively with the "command" value of the request map,
	 * and also with the session's USER_STATE during state checks.
	 */
	private static final String OK_STRING = "SAVE";

	private static final String CANCEL_STRING = "CANCEL";
	private static final String CUT_STRING = "CUT";
	private static final String PASTE_STRING = "PASTE";
	private static final String REMOVE_STRING = "REMOVE";
	
	/**
	 * INIT_STATE is used both as a request attribute name and as its value; CUT_STATE is the
	 * alternative value that puts the page in cut mode.
	 */
	private static final String INIT_STATE = "init";
	private static final String CUT_STATE = "cutstate";
	/**
	 * Session key holding the node detached by CUT until PASTE reattaches it; while it is set, a
	 * new CUT or a REMOVE is refused through resetState.
	 */
	private static final String CUT_NODE = "cutNode";

   
    /**
	 * logger for this class
	 */
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(OrgChartEditAction.class);
	/**
	 * Static, so the service set through any instance is shared by every instance; it is only read
	 * when SAVE calls saveXMLOrgModel.
	 */
	private static DAVContentServiceInterface davService;
    /**
	 * @param ds the davService to set
	 */
	public void setDavContentService(DAVContentServiceInterface ds) {
		davService = ds;
	}

	/**
	 * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#executeSpecific(org.apache.struts.action.ActionMapping,
	 *      org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws HCMCoreException, SASServicesException, RemoteException, 
					CloneNotSupportedException, HCMConfigurationException
	{

		HttpSession session = request.getSession();
		session = request.getSession();

		NavigationUtility.clearBackToLink(request);
		Map<String, List<String>> lstOfMap = null;		

		Locale locale = HcmWebUtil.getHCMLocale(request);
		SecurityDTO securityDTO = (SecurityDTO) session
				.getAttribute("HCMSecurityDTO");

		OrgProperty orgProperty = (OrgProperty) session
				.getAttribute("com.ralnoro.solutions.hcm.webapp.org.orgproperty");
		// nodeId and command come from this map, while the ids and states below are read straight
		// from request parameters.
		HashMap parms = RequestInfo.getRequestMap(request);

		// editNode names the node a command acts on: the node to cut or remove, or the new parent
		// for PASTE.
		String editNode = (String) parms.get("nodeId");
		String cmd = (String) parms.get("command");

		// These are the page's copies of the session markers SELECTED_NODE, MOVED_NODE and
		// REMOVED_NODE; comparing them detects a stale or replayed page.
		String cutId = request.getParameter("cutId");
		String pasteId = request.getParameter("pasteId");
		String removeId = request.getParameter("removeId");

		String selectId = (String) session.getAttribute("SELECTED_NODE");
		String moveId = (String) session.getAttribute("MOVED_NODE");
		String deleteId = (String) session.getAttribute("REMOVED_NODE");

		// actionState is the session's last recorded step ("STATE" after init or reset, then
		// "cut", "paste" or "remove"); userState is the page's copy of it.
		String actionState = (String) session.getAttribute("USER_STATE");
		String userState = request.getParameter("statebutton");

		// Drag moves arrive as ';'-separated lists, where entry j of sourceNodeId is moved under
		// entry j of targetNodeId.
		String sourceNodeIds = request.getParameter("sourceNodeId");
		String sourceParentNodeIds = request.getParameter("sourceParentNodeId");
		String targetNodeIds = request.getParameter("targetNodeId");
		// Starts true and is cleared when validation fails; each command branch below acts only
		// while it is still true.
		boolean flag = true;

		OrgModel modifiedOrgModel = null;

		ActionForward af = null;

		Messages messages = VisualsHelper.getMessages(request);

		String selectedNode = "";

		OrgModel orgModel = (OrgModel) session
				.getAttribute("com.ralnoro.solutions.hcm.webapp.org.orgmodel");
		modifiedOrgModel = (OrgModel) session
				.getAttribute("com.ralnoro.solutions.hcm.webapp.org.modifiedorgmodel");
		HashMap userData = null;
		
		String nodeName = null;
		
		// Validation runs for every command except CANCEL; a missing working model means the
		// session was never initialised or was cleared, so the request is treated as illegal.
		if(cmd != null && !(cmd.equalsIgnoreCase(CANCEL_STRING)))
        {
	       if (modifiedOrgModel == null)
	       {
	       		flag = false;
	       }
	       else
	       {
	       		// Drag moves are applied before any command, whatever the command is, and are
	       		// recorded in modifiedList as moved node name to target names, without duplicates.
	       		// Example: sourceNodeId "A;B" with targetNodeId "X;Y" gives A→[X], B→[Y]; a later
	       		// move of A to Z makes A→[X,Z].
	       		if(sourceNodeIds != null && !("").equals(sourceNodeIds))
	       		{
	       			modifiedOrgModel = (OrgModel) session
	       						.getAttribute("com.ralnoro.solutions.hcm.webapp.org.modifiedorgmodel");
	       			modifiedOrgModel = OrgChartUtil.updateOrgModel(
	       					modifiedOrgModel,sourceNodeIds,sourceParentNodeIds,targetNodeIds);
	       			
	       			lstOfMap = (HashMap) session.getAttribute("modifiedList");
	       			String[] sourceNodeArr = sourceNodeIds.split(";"); 
	       			// targetNodeId must hold at least as many ';'-separated entries as
	       			// sourceNodeId, since each source index is used on the target array.
	       			String[] targetNodeArr = targetNodeIds.split(";");
	       			int noOfMovedNodes = sourceNodeArr.length;
	       			if(lstOfMap != null)
	       			{
		       			for(int j = 0; j < noOfMovedNodes; j++)
		       			{
		       				List<String> lstParentNodes = lstOfMap.get(sourceNodeArr[j]);
		       				if(lstParentNodes == null)
		       				{
		       					List<String> lst1 = new ArrayList<String>();
			        			lst1.add(targetNodeArr[j]);
			        			lstOfMap.put(sourceNodeArr[j], lst1);
		       				}
		       				else
		       				{
		       					if(!lstParentNodes.contains(targetNodeArr[j]))
		       						lstParentNodes.add(targetNodeArr[j]);
		       				}
		       			}
	       			}
	       			else
	       			{
	       				// Same recording loop as above, but starting from a new empty map because
	       				// none is stored yet.
	       				lstOfMap = new HashMap<String, List<String>>();
		       			for(int j = 0; j < noOfMovedNodes; j++)
		       			{
		       				List<String> lstParentNodes = lstOfMap.get(sourceNodeArr[j]);
		       				if(lstParentNodes == null)
		       				{
		       					List<String> lst1 = new ArrayList<String>();
			        			lst1.add(targetNodeArr[j]);
			        			lstOfMap.put(sourceNodeArr[j], lst1);
		       				}
		       				else
		       				{
		       					if(!lstParentNodes.contains(targetNodeArr[j]))
		       						lstParentNodes.add(targetNodeArr[j]);
		       				}
		       			}
	       			}
	       			session.setAttribute("modifiedList",lstOfMap);
	       			
	       			session.setAttribute("com.ralnoro.solutions.hcm.webapp.org.modifiedorgmodel", modifiedOrgModel);
	       			// orgchanged "true" is what later lets SAVE take the persisting path.
	       			session.setAttribute("orgchanged","true");
	       		}
		       	// In the "STATE" marker state nothing is compared. Otherwise the page's state must
		       	// equal the session's, and the echoed ids must match: CUT checks the selected
		       	// node, PASTE checks the selected and moved nodes, and REMOVE checks the removed
		       	// node.
		       	if(actionState != null && !actionState.equalsIgnoreCase("STATE"))
		       	{
			       	if(actionState.equalsIgnoreCase(userState))
			       	{
				       	 if(actionState.equalsIgnoreCase(CUT_STRING))
				       	 {
				        		if(selectId.equalsIgnoreCase(cutId))
				        			flag =  true;
				        		else
				        			flag =  false;
				        	}
				        	else if(actionState.equalsIgnoreCase(PASTE_STRING))
				        	{
				        		if(selectId.equalsIgnoreCase(cutId) && moveId.equalsIgnoreCase(pasteId))
				        			flag =  true;
				        		else
				        			flag =  false;
				        	}
				        	else if(actionState.equalsIgnoreCase(REMOVE_STRING))
				        	{
				        		if(deleteId.equalsIgnoreCase(removeId))
				        			flag =  true;
				        		else
				        			flag =  false;
				        	}
			       		}
			 			else{
			       		 // The page reports a different step than the session recorded, so the
			       		 // submission is out of order.
			       		 flag = false;
			       	}	
		       	}
	          }
			 
			 // resetState rebuilds the working copy and clears the markers. flag stays false, so
			 // CUT, PASTE and REMOVE then do nothing, and SAVE only merges its records.
			 if(!flag)
			  {
			  	resetState(messages, locale, request, orgModel, modifiedOrgModel, userData, selectedNode, nodeName, orgProperty);
			  }
        }
		if (cmd != null && cmd.length() > 0) {
			if (cmd.equalsIgnoreCase(CUT_STRING)) {
				modifiedOrgModel = (OrgModel) session
						.getAttribute(
							"com.ralnoro.solutions.hcm.webapp.org.modifiedorgmodel");
				// A second CUT while a node is still held is rejected, so at most one node sits in
				// CUT_NODE at a time.
				if(flag && session.getAttribute(CUT_NODE) != null)
				{
					resetState(messages, locale, request, orgModel,
						modifiedOrgModel, userData, selectedNode,
						nodeName, orgProperty);
				}
				else if(flag)
				{
					// walkTree searches from the model root for the node named editNode.
					TreeTableNode cutNode = (TreeTableNode) OrgChartUtil
							.walkTree(
								modifiedOrgModel,
								(TreeNode) (modifiedOrgModel.getRoot()), editNode);
					// The first child of the model root cannot be cut; the page gets an info
					// message and stays in init state with its echoed markers unchanged.
					if (((TreeTableNode) modifiedOrgModel.getRoot())
						.getFirstChild().equals(cutNode)) {
						messages
							.addInfo(
								RB
									.getString(
										"OrgChart.ModifyOrgChartCutRoot.Message.txt",
										locale));
						VisualsHelper.saveMessages(request, messages);
						request.setAttribute("MESSAGE_LOC",
							INIT_STATE);
						request.setAttribute(INIT_STATE, INIT_STATE);
						session.setAttribute("orgmodified", "false");
						request.setAttribute("SELECTED_NODE",
							cutId);
						request.setAttribute("MOVED_NODE",
							pasteId);
						request.setAttribute("USER_STATE",
							userState);
						request.setAttribute("REMOVED_NODE",
							removeId);
					} else {
						TreeTableNode parentCutNode = null;
	
						// The cut node's name becomes the SELECTED_NODE marker that the next
						// request must echo back as cutId.
						session.setAttribute("SELECTED_NODE",
							cutNode.getName());
						request.setAttribute("SELECTED_NODE",
							cutNode.getName());
	
						parentCutNode = (TreeTableNode) cutNode.getParent();
						// The cut node is flagged with 1 and its ancestors with 2. The ancestors
						// also get the modify image, so the tree shows which branches changed.
						cutNode.setIsModified(1);
						int index = parentCutNode.getIndex(cutNode);
						// After this the node lives only in CUT_NODE, outside the model tree,
						// until PASTE reattaches it.
						parentCutNode.remove(index);
	
						// mark every ancestor of the cut node as modified
						while (parentCutNode != null) {
							parentCutNode.setIsModified(2);
							parentCutNode.setDefaultImage("MODIFY_ORG.gif");
							parentCutNode = (TreeTableNode) parentCutNode
								.getParent();
						}
	
						session.setAttribute(CUT_NODE, cutNode);
						request.setAttribute(INIT_STATE, CUT_STATE);
						// orgmodified "true" makes a SAVE before PASTE show a message and stay in
						// cut mode, so a tree missing the cut node is not saved.
						session.setAttribute("orgmodified", "true");
						// Removing and then setting the same key only rebinds the same working
						// model.
						session
							.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.modifiedorgmodel");
						session
							.setAttribute(
								"com.ralnoro.solutions.hcm.webapp.org.modifiedorgmodel",
								modifiedOrgModel);
						request.setAttribute("MOVED_NODE",
							pasteId);
						request.setAttribute("USER_STATE",
							userState);
						request.setAttribute("REMOVED_NODE",
							removeId);
						// USER_STATE was already set from userState just above; this later "cut"
						// value is the one the page receives.
						request.setAttribute("USER_STATE",
							"cut");
						session.setAttribute("USER_STATE",
							"cut");
					}
				}
			} else if (cmd.equalsIgnoreCase(PASTE_STRING)) {
	
				if(flag)
				{
					// The held node is reattached to the same working model it was cut from.
					TreeTableNode PasteNode = (TreeTableNode) session
						.getAttribute(CUT_NODE);
					modifiedOrgModel = (OrgModel) session
						.getAttribute(
							"com.ralnoro.solutions.hcm.webapp.org.modifiedorgmodel");
	
					TreeTableNode PasteParentNode = (TreeTableNode) OrgChartUtil
						.walkTree(
							modifiedOrgModel,
							(TreeNode) (modifiedOrgModel.getRoot()), editNode);
					// A node whose name starts with "E##" is refused as a paste parent; the page
					// stays in cut mode and the node remains held, so another target can be
					// chosen.
					if (PasteParentNode.getName().startsWith("E##")) {
						messages
							.addInfo(
								RB
									.getString(
										"OrgChart.ModifyOrgChartEmployeeRoot.Message.txt",
										locale));
						VisualsHelper.saveMessages(request, messages);
						request.setAttribute("MESSAGE_LOC",
							INIT_STATE);
						request.setAttribute(INIT_STATE,
							CUT_STATE);
						request.setAttribute("SELECTED_NODE",
							cutId);
						request.setAttribute("MOVED_NODE",
							pasteId);
						request.setAttribute("USER_STATE", "cut");
						request.setAttribute("REMOVED_NODE",
							removeId);
						session.setAttribute("USER_STATE", "cut");
					} else {
	
						// The paste parent's name becomes the MOVED_NODE marker that the next
						// request must echo back as pasteId.
						session.setAttribute("MOVED_NODE",
							PasteParentNode.getName());
						request.setAttribute("MOVED_NODE",
							PasteParentNode.getName());
						
						// TempCutMap records pasted node name to parent names, without duplicates,
						// and is kept apart from modifiedList until SAVE. Example: pasting A under
						// P, then A under Q, gives A→[P,Q].
						Map<String, List<String>> lstOfTempCutMap = null;
						lstOfTempCutMap = (HashMap) session.getAttribute("TempCutMap");
						List<String> lst = new ArrayList<String>();
						lst.add(PasteParentNode.getName());
						if(lstOfTempCutMap != null)
						{
							if(lstOfTempCutMap.get(PasteNode.getName()) != null)
							{
								List<String> lstAlreadyPresent = lstOfTempCutMap.get(PasteNode.getName());
								if(lstAlreadyPresent != null && !lstAlreadyPresent.contains(PasteParentNode.getName()))
									lstAlreadyPresent.add(PasteParentNode.getName());
							}
							else
								lstOfTempCutMap.put(PasteNode.getName(), lst);
						}
						else
						{
							lstOfTempCutMap = new HashMap<String, List<String>>();
							lstOfTempCutMap.put(PasteNode.getName(), lst);
						}
						session.setAttribute("TempCutMap",lstOfTempCutMap);
						// The moved image is chosen by the same "E##" name prefix used for the
						// paste-parent check.
						if (PasteNode.getName().startsWith("E##")) {
							PasteNode.setDefaultImage("MOVED_EMP.gif");
						} else {
							PasteNode.setDefaultImage("MOVED_ORG.gif");
	
						}
						// add appends the node as the last child of its new parent.
						PasteParentNode.add(PasteNode);
						// The pasted node's object data is replaced by a new map that keeps NAME
						// and DESC but takes MGRNAME from the new parent; any other keys of the
						// old map are dropped.
						HashMap nameDescOld = (HashMap) PasteNode.getObjectData();
	
						HashMap<String, String> nameDescModified = new HashMap<String, String>();
						nameDescModified.put("NAME", (String) nameDescOld
							.get("NAME"));
						nameDescModified.put("DESC", (String) nameDescOld
							.get("DESC"));
						HashMap<String, String> nameDescParent = (HashMap) PasteParentNode
							.getObjectData();
						nameDescModified.put("MGRNAME", nameDescParent
							.get("MGRNAME"));
						PasteNode.setObjectData(nameDescModified);
						// Marking starts at the new parent and walks to the root, like the CUT
						// marking on the old parent's side.
						while (PasteParentNode != null) {
							PasteParentNode.setIsModified(2);
							PasteParentNode.setDefaultImage("MODIFY_ORG.gif");
							PasteParentNode = (TreeTableNode) PasteParentNode
								.getParent();
						}
						// Clearing CUT_NODE allows the next CUT or REMOVE, and orgmodified "false"
						// lets SAVE persist again.
						session.removeAttribute(CUT_NODE);
						session
							.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.modifiedorgmodel");
						session
							.setAttribute(
								"com.ralnoro.solutions.hcm.webapp.org.modifiedorgmodel",
								modifiedOrgModel);
						request.setAttribute(INIT_STATE, INIT_STATE);
						session.setAttribute("orgmodified", "false");
						request.removeAttribute("MESSAGE_LOC");
						session.setAttribute("orgchanged", "true");
						session.setAttribute("OrgState", "paste");
						request.setAttribute("USER_STATE", "paste");
						session.setAttribute("USER_STATE", "paste");
						request.setAttribute("REMOVED_NODE",
							removeId);
						request.setAttribute("SELECTED_NODE",
							cutId);
	
					}
				}
			} else if (cmd.equalsIgnoreCase(REMOVE_STRING)) {
				modifiedOrgModel = (OrgModel) session
						.getAttribute(
							"com.ralnoro.solutions.hcm.webapp.org.modifiedorgmodel");
				if(flag)
				{
					TreeTableNode cutNode = (TreeTableNode) OrgChartUtil
							.walkTree(
								modifiedOrgModel,
								(TreeNode) (modifiedOrgModel.getRoot()), editNode);
					if (((TreeTableNode) modifiedOrgModel.getRoot())
						.getFirstChild().equals(cutNode)) {
						messages
							.addInfo(
								RB
									.getString(
										"OrgChart.ModifyOrgChartRemoveRoot.Message.txt",
										locale));
						VisualsHelper.saveMessages(request, messages);
						request.setAttribute("MESSAGE_LOC",
							INIT_STATE);
						request.setAttribute(INIT_STATE,
							INIT_STATE);
						session.setAttribute("orgmodified", "false");
						request.setAttribute("USER_STATE",
							userState);
						request.setAttribute("SELECTED_NODE",
							cutId);
						request.setAttribute("MOVED_NODE",
							pasteId);
						request.setAttribute("REMOVED_NODE",
							removeId);
					} else {
	
						TreeTableNode parentCutNode = null;
	
						// REMOVE is refused through resetState while a cut node is held. Removed
						// names go into TempRemoveMap with a null list, marking removal rather
						// than a move.
						if (cutNode != null
							&& session.getAttribute(CUT_NODE) == null) {
							Map<String, List<String>> lstOfTempRemoveMap = null;
							lstOfTempRemoveMap = (HashMap) session.getAttribute("TempRemoveMap");
							if(lstOfTempRemoveMap != null)
							{
								lstOfTempRemoveMap.put(cutNode.getName(), null);
							}
							else
							{
								lstOfTempRemoveMap = new HashMap<String, List<String>>();
								lstOfTempRemoveMap.put(cutNode.getName(), null);
							}
							session.setAttribute("TempRemoveMap",lstOfTempRemoveMap);
							
							
							request.setAttribute("REMOVED_NODE",
								cutNode.getName());
							session.setAttribute("REMOVED_NODE",
								cutNode.getName());
	
							request.setAttribute("SELECTED_NODE",
								cutId);
							request.setAttribute("MOVED_NODE",
								pasteId);
							request.setAttribute("USER_STATE",
								"remove");
							session.setAttribute("USER_STATE",
								"remove");
	
							parentCutNode = (TreeTableNode) cutNode.getParent();
	
							// Unlike CUT, the removed node is not kept anywhere; it can only come
							// back through a reset or cancel.
							int index = parentCutNode.getIndex(cutNode);
							parentCutNode.remove(index);
	
							while (parentCutNode != null) {
								parentCutNode.setIsModified(2);
								parentCutNode.setDefaultImage("MODIFY_ORG.gif");
								parentCutNode = (TreeTableNode) parentCutNode
									.getParent();
							}
	
							request.setAttribute(INIT_STATE,
								INIT_STATE);
							session.setAttribute("orgmodified", "false");
							request.removeAttribute("MESSAGE_LOC");
							session.setAttribute("OrgState",
								"remove");
							session.setAttribute("orgchanged", "true");
						} else {
							resetState(messages, locale, request, orgModel,
								modifiedOrgModel, userData, selectedNode,
								nodeName, orgProperty);
						}
					}
				}
			} else if (cmd.equalsIgnoreCase(OK_STRING)) {
				// SAVE first folds TempRemoveMap into modifiedList. putAll overwrites, so a
				// removed node loses any recorded move: A→[X] plus A→null gives A→null.
				lstOfMap = (HashMap) session.getAttribute("modifiedList");
				Map<String, List<String>> lstOfTempRemoveMap = (HashMap) session.getAttribute("TempRemoveMap");
				if(lstOfTempRemoveMap != null)
				{
					if(lstOfMap != null)
					{
						lstOfMap.putAll(lstOfTempRemoveMap);
						session.removeAttribute("TempRemoveMap");
					}
					else
					{
						lstOfMap = new HashMap<String, List<String>>();
						lstOfMap.putAll(lstOfTempRemoveMap);
					}
				}
				// Pasted nodes are then merged: an existing non-null entry gets the missing
				// parents appended, and otherwise the TempCutMap list is stored as is. An A→null
				// removal entry is therefore replaced by A's paste list.
				Map<String, List<String>> lstOfTempCutMap = (HashMap) session.getAttribute("TempCutMap");
				if(lstOfTempCutMap != null)
				{
					Iterator it = lstOfTempCutMap.entrySet().iterator();
					while (it.hasNext()) {
					        Map.Entry pairs = (Map.Entry)it.next();
					        if(lstOfMap != null && lstOfMap.get(pairs.getKey()) != null)
					        {
					        	List<String> lstTemp = lstOfMap.get(pairs.getKey());
					        	List<String> lstTemp2 = (List<String>)pairs.getValue();
					        	if(lstTemp2 != null)
					        	{
						        	for(int j=0;j< lstTemp2.size();j++)
						        	{
						        		if(lstTemp != null && !lstTemp.contains(lstTemp2.get(j)))
						        		{
						        			lstTemp.add(lstTemp2.get(j));
						        		}
						        	}
					        	}
					        		
					        }
					        else
					        {
					        	if(lstOfMap == null)
					        		lstOfMap = new HashMap<String, List<String>>();
					        	lstOfMap.put((String)pairs.getKey(), (List<String>)pairs.getValue());
					        }
					        
					}
				}	
				// The merged record stays in the session under modifiedList, while the per-edit
				// maps and VISITED_NODE_MAP are dropped.
				session.removeAttribute("TempCutMap");
				session.setAttribute("modifiedList",lstOfMap);
				session.removeAttribute("VISITED_NODE_MAP");
				
				
				if(flag)
				{
					// parseBoolean yields false for null or any text other than "true", so
					// MEASURE_FLAG is set unless the property is already marked modified.
					if (!Boolean.parseBoolean(orgProperty.getIsModified()))
					{
						session.setAttribute(
							"MEASURE_FLAG",
							"true");
					}
				

					// orgmodified is "true" only while a cut node is held. Saving is then blocked
					// with a message, and the page stays in cut mode with its markers.
					if (session.getAttribute("orgmodified") != null
						&& !(((String) session.getAttribute("orgmodified")))
							.equalsIgnoreCase("false")) {
						messages
							.addInfo(
								RB
									.getString(
										"OrgChart.ModifyOrgChart.Message.txt",
										locale));
						VisualsHelper.saveMessages(request, messages);
						request.setAttribute("MESSAGE_LOC",
							INIT_STATE);
						request.setAttribute(INIT_STATE,
							CUT_STATE);
						session.setAttribute("orgmodified", "true");
						request.setAttribute("USER_STATE",
							userState);
						request.setAttribute("SELECTED_NODE",
							cutId);
						request.setAttribute("MOVED_NODE",
							pasteId);
						request.setAttribute("REMOVED_NODE",
							removeId);
					} else if (session.getAttribute("orgchanged") != null
						&& ((String) session.getAttribute("orgchanged"))
							.equalsIgnoreCase("true")) {
						// Second state check for the save itself. When the states match, PASTE and
						// REMOVE need their echoed ids to match the session markers.
						boolean stateflag = false;
						if(actionState != null && actionState.equalsIgnoreCase(userState))
						{
							if(actionState.equalsIgnoreCase(CUT_STRING))
							{
								if(session.getAttribute(CUT_NODE)== null)
									stateflag = false;
							}
							else if(actionState.equalsIgnoreCase(PASTE_STRING))
							{
								if(selectId.equalsIgnoreCase(cutId) && moveId.equalsIgnoreCase(pasteId))
									stateflag = true;
								
							}
							else if(actionState.equalsIgnoreCase(REMOVE_STRING))
							{
								if(deleteId.equalsIgnoreCase(removeId))
									stateflag = true;
							}
						}
						else
						{
							// When the states differ, the save passes only with no echoed ids and
							// the session markers still at their init values, or whenever a drag
							// move came with this request.
							if(cutId == null && pasteId == null && removeId == null && 
									selectId.equalsIgnoreCase("SELECT") && moveId.equalsIgnoreCase("MOVE") && deleteId.equalsIgnoreCase("REMOVE"))
								stateflag = true;
							else
								stateflag = false;
							
							if(sourceNodeIds != null)
								stateflag = true;
						}
						if(!stateflag)
						{
							resetState(messages, locale, request, orgModel,
									modifiedOrgModel, userData, selectedNode,
									nodeName, orgProperty);
						}
						else
						{
							// Writing happens only when the WriteMetadata permission is "true".
							// Without it the session is still cleared and the view shown, so the
							// edits are dropped.
							HashMap<String, String> docPerm = (HashMap)session.getAttribute("DOCUMENT_OMR_PERMISSIONS");
							if((docPerm.get("WriteMetadata") != null) && (Boolean.parseBoolean(docPerm.get("WriteMetadata"))))
							{  
								modifiedOrgModel = (OrgModel) session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.modifiedorgmodel");
								// Removing the main model here, and storing the working model
								// under its key later, makes the saved structure the one the view
								// shows.
								session.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.orgmodel");
								session.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.ttabletagsmodel");
								
								// Org statistics are recomputed only when employee nodes are not
								// shown.
								boolean hideFlag = !(orgProperty.isEmployeeNodeChecked());
								if(hideFlag)
								{
									OrgChartBroker.refreshOrgStats(modifiedOrgModel, orgProperty,
										locale, hideFlag, securityDTO);
								}
								OrgChartBroker.saveXMLOrgModel(orgProperty, modifiedOrgModel,davService);	
								List<MetadataInterface> documentList = null;
								SessionContextInterface sci = securityDTO.getSci();
								securityDTO.getInfoService();
								HCMContentUtility contentUtil = new HCMContentUtility("OrganizationAnalysisSimulated");
								contentUtil.setFolderSbip(orgProperty.getTreePath());
								contentUtil.setName(orgProperty.getOrgName());
								contentUtil.setDescription(orgProperty.getOrgDesc());
					
								// The first document found for the org's GUID is retyped and its
								// metadata written. Its path is read before and after the update,
								// so content references can move from the old path to the new one.
								documentList = HcmCoreUtil.getHCMDocumentsByURI(sci,securityDTO.getInfoService(),orgProperty.getOrgGUId());
								MetadataInterface mi = null;
								String documentName = orgProperty.getOrgName();
								String oldSBIP = "";
								String newSBIP = "";
								if (documentList != null) {
									if (documentList != null && documentList.size() > 0) {
										mi = documentList.get(0);
										Document document = (Document) mi.getRepositoryEntity();
										document.setPublicType("OrganizationAnalysisSimulated");
										try {
										// Failures to read the path or write metadata are logged
										// and the save continues; with no document, both paths
										// stay empty strings.
										oldSBIP = HCMContentUtility.SBIPROOT + mi.getPathUrl().getAbsolutePath();
										} catch (ServiceException se) {
										logger.error(se);
										}
										try {
										document.updateMetadataAll();
										} catch (MdException mde) {
										logger.error(mde);
										}
									}
								}
					
								if (mi != null) {
									try {
									newSBIP = HCMContentUtility.SBIPROOT + mi.getPathUrl().getAbsolutePath();
									} catch (ServiceException se) {
									logger.error(se);
									}
								}
								HCMContentUtility.updateContentSBIPReference(oldSBIP, newSBIP);
								logger.info("Saved modfied settings successfully for OrgChart : " +
									orgProperty.getOrgName());
								
								if (mi != null) {
									// The alert outcome only changes what is logged.
									boolean alertSent = HcmWebUtil.sendUpdateEventAlert(request, mi);
									if (alertSent) {
										logger.info("Successfully sent refresh alert for " +
												documentName);
									} else {
										logger.info("Could not send refresh alert for " + documentName);
									}
								}
								
								// saving from the analysis view flags the view for a refresh
								if("analysis".equals(session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.viewtype")))
				        	    {
				        	    	session.setAttribute("RefreshView","true");
				        	    	
				        	    }
								session.setAttribute("com.ralnoro.solutions.hcm.webapp.org.orgmodel", modifiedOrgModel);			
							}
							// Clears all editing state, and refreshmodel "true" tells the view to
							// reload its model.
							removeSessionAttributes(request);
							request.setAttribute("refreshmodel", "true");
							af = StrutsHelper.forward(mapping, "orgchartview");
						}
					}
					else
					{
						// Nothing changed, so the session is cleared and the view shown without
						// writing anything.
						removeSessionAttributes(request);
						af = StrutsHelper.forward(mapping, "orgchartview");
					}
				}
			} else if (cmd.equalsIgnoreCase(CANCEL_STRING)) 
			{
				// CANCEL discards the working copy and markers without validation, because the
				// check above skips it.
				removeSessionAttributes(request);
				af = StrutsHelper.forward(mapping, "orgchartview");
			}
		} else {
			
				
				// Init path: the clone becomes the working copy. Each node gets a script link
				// carrying its name and its DESC as text; a node without object data reuses the
				// previous node's DESC, since nodeName carries over between iterations.
				modifiedOrgModel = (OrgModel) orgModel.clone();
				TreeTableNode root = (TreeTableNode) modifiedOrgModel.getRoot();
				Enumeration en = root.depthFirstEnumeration();
				while (en.hasMoreElements()) {
					TreeTableNode node = (TreeTableNode) en.nextElement();
					node.setURL("javascript:setTreeNode('" + node.getName() + "')");
					userData = (HashMap) node.getObjectData();
					if (userData != null)
						nodeName = (String) userData.get("DESC");
					node.setText(nodeName);

					// For nodes named with the "D##" prefix, the NODESTAT map inside the user
					// object is emptied in place and stored back.
					if (node.getName().startsWith("D##")) {
						HashMap userMap1 = (HashMap) node.getUserObject();
						if (userMap1 != null) {
							HashMap nodeMap1 = (HashMap) userMap1
								.get("NODESTAT");
							nodeMap1.clear();
							userMap1.put("NODESTAT", nodeMap1);
							node.setUserObject(userMap1);
						}
					}
				}
			
			if (selectedNode != null && !(selectedNode.equalsIgnoreCase(""))) {
				OrgChartUtil.expandNode(modifiedOrgModel, selectedNode);
				session.setAttribute("expandedtree", "true");
			} else
				session.removeAttribute("expandedtree");

			session
				.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.modifiedorgmodel");
			session
				.setAttribute("com.ralnoro.solutions.hcm.webapp.org.modifiedorgmodel",
					modifiedOrgModel);
			// These marker values ("SELECT", "MOVE", "REMOVE", "STATE") are what the validation
			// blocks compare against on later requests.
			request.setAttribute(INIT_STATE, INIT_STATE);

			session.setAttribute("orgmodified", "false");
			session.setAttribute("orgchanged", "false");
			session.setAttribute("SELECTED_NODE", "SELECT");
			session.setAttribute("MOVED_NODE", "MOVE");
			session.setAttribute("REMOVED_NODE", "REMOVE");
			session.setAttribute("USER_STATE", "STATE");
		}
		// Any path that chose no forward, including rejected or illegal commands, redisplays the
		// edit dialog with whatever messages were saved.
		if (af == null) {
			
			af = StrutsHelper.forwardDialog(mapping, request);
		}
		VisualsHelper.setPageTitle(RB.getString("OrgChart.ModifyTitle.txt", locale), request);
		
		return af;
	}
	/**
	 * Clears every editing attribute set by executeSpecific, but leaves modifiedList and the main
	 * org model in the session.
	 */
	private void removeSessionAttributes(HttpServletRequest request) {
		HttpSession session = request.getSession();
		session.removeAttribute("OrgState");
		session.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.modifiedorgmodel");
		session.removeAttribute("orgchanged");
		session.removeAttribute(CUT_NODE);
		session.removeAttribute("orgmodified");
		request.removeAttribute(INIT_STATE);
		request.removeAttribute("MESSAGE_LOC");
		session.removeAttribute("expandedtree");
		session.removeAttribute("SELECTED_NODE");
		session.removeAttribute("MOVED_NODE");
		session.removeAttribute("REMOVED_NODE");
		session.removeAttribute("USER_STATE");
		session.removeAttribute("ttable");
		session.removeAttribute("TempCutMap");
		session.removeAttribute("TempRemoveMap");
		
	}
	
	/**
	 * Adds the illegal-state message, rebuilds the working copy from orgModel the same way the
	 * init path does, and restores the init markers. Assignments to modifiedOrgModel, userData and
	 * nodeName only change local copies, so the caller's variables keep their values.
	 */
	private void resetState(Messages messages, Locale locale, HttpServletRequest request, OrgModel orgModel, OrgModel modifiedOrgModel, HashMap userData, 
			String selectedNode, String nodeName, OrgProperty orgProperty) throws CloneNotSupportedException
	{
		HttpSession session = request.getSession(); 
		messages.addInfo(RB.getString(
				"OrgChart.IllegalState.Message.txt",
				locale));
		VisualsHelper.saveMessages(request, messages);
		request.setAttribute("MESSAGE_LOC", INIT_STATE);
		request.setAttribute(INIT_STATE, INIT_STATE);
		session.setAttribute("orgmodified","false");
		modifiedOrgModel = (OrgModel) orgModel.clone();
		TreeTableNode root = (TreeTableNode) modifiedOrgModel.getRoot();
		Enumeration en = root.depthFirstEnumeration();
		while (en.hasMoreElements()) {
			TreeTableNode node = (TreeTableNode) en.nextElement();
			// Double quotes around the node name here, while the init path uses single quotes for
			// the same script call.
			node.setURL("javascript:setTreeNode(\"" + node.getName() + "\")");
			userData = (HashMap) node.getObjectData();
			if (userData != null)
				nodeName = (String) userData.get("DESC");
			node.setText(nodeName);  
			if (node.getName().startsWith("D##")) {
				HashMap userMap1 = (HashMap) node.getUserObject();
				if (userMap1 != null) {
					HashMap nodeMap1 = (HashMap) userMap1.get("NODESTAT");
					nodeMap1.clear();
	
					userMap1.put("NODESTAT", nodeMap1);
					node.setUserObject(userMap1);
				}
			}
		}
		
		if (selectedNode != null && !(selectedNode.equalsIgnoreCase(""))) {
			OrgChartUtil.expandNode(modifiedOrgModel, selectedNode);
			session.setAttribute("expandedtree","true");
		}
		else
			session.removeAttribute("expandedtree");
		
		session.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.modifiedorgmodel");
		session.setAttribute("com.ralnoro.solutions.hcm.webapp.org.modifiedorgmodel", modifiedOrgModel);
		request.setAttribute(INIT_STATE, INIT_STATE);
		// Also drops the held cut node and OrgState, so after a reset no pending cut survives.
		session.removeAttribute("OrgState");
		session.removeAttribute(CUT_NODE);
		session.setAttribute("SELECTED_NODE", "SELECT");
		session.setAttribute("MOVED_NODE", "MOVE");
		session.setAttribute("REMOVED_NODE", "REMOVE");
		session.setAttribute("USER_STATE", "STATE");
		session.setAttribute("orgmodified", "false");
		session.setAttribute("orgchanged", "false");
	}
	/**
	 * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#getAction(org.apache.struts.action.ActionMapping,
	 *      org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response)
	{

		// Identifies this action to the base class by the modify-structure key.
		return new RequestTypeDTO(HCMObjectSecurityKey.OrgChartConstants.ORG_CHART_MODIFY_STRUCTURE.toString());

	}
}
