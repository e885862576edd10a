package com.ralnoro.solutions.hcm.webapp.actions.profile;

import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.data.TreeTableNode;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgModel;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action that finds the next org node whose name or title contains the search text, expands
 * its ancestors and writes the node name, or "null", as the response body.
 */
public class ProfileFindNodeAction extends HCMBaseAction {
	//Locate the org node matching the given text and then expand all parent
	//nodes up to the root node
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws IOException {
		String findTXT = request.getParameter("findNodeTXT");		
		request.setAttribute("findString", request.getParameter("findNodeTXT"));
		HttpSession session = request.getSession();
		session.setAttribute("findString", findTXT);
	   
		OrgModel orgModel = (OrgModel) session.getAttribute("employeeBrowseOrgModel");
		List<String> nodeArray = null;
		TreeTableNode foundNode = null;
		//Only perform a reset/walk if this is a new 'find' operation. Clear any
		//remnants in the session
		String sessionfindTXT = (String) session.getAttribute("findNodeTXT");		
		// Repeating the same text reuses the list of already matched names, so each request moves
		// to the next match; new text starts a fresh list.
		if(sessionfindTXT != null && sessionfindTXT.equals(findTXT)) {
			nodeArray = (ArrayList<String>)session.getAttribute("PROFILE-NODE-LIST");
		} else {
			session.setAttribute("findNodeTXT", findTXT);
			session.removeAttribute("PROFILE-NODE-LIST");
		}
		
		if(nodeArray == null) {
			nodeArray = new ArrayList<String>();
		}
		
		//look for the search text in all capital letters, since node
		//names and titles are compared in upper case
		if((findTXT != null) && (orgModel != null)) {
			foundNode = (TreeTableNode)walkTree(orgModel, (TreeNode)orgModel.getRoot(), findTXT.toUpperCase(), nodeArray);
		}
		
		if(foundNode != null) {
			expandNode(orgModel, foundNode);
		} else if(nodeArray.size() > 0) {				
			nodeArray = new ArrayList<String>();				
			// Reached only when nodeArray is non-empty, which needs a prior walk, so findTXT and
			// orgModel are not null here.
			foundNode = (TreeTableNode)walkTree(orgModel, (TreeNode)orgModel.getRoot(), findTXT.toUpperCase(), nodeArray);
		}
		
		// The list is stored even when empty so the next request with the same text can continue
		// from it.
		session.setAttribute("PROFILE-NODE-LIST", nodeArray);

		if (foundNode != null) {
			request.setAttribute("found_node", foundNode.getName());
			session.setAttribute("found_node", foundNode.getName());
		}
		
		PrintWriter responseWriter = response.getWriter();
		
		if (foundNode != null) {
			responseWriter.print(foundNode.getName());
		} else {
			// Both branches print "null"; blank and unmatched text give the same response.
			if((findTXT != null) && !"".equals(findTXT.trim())){
				responseWriter.print("null");
			} else {
				responseWriter.print("null");				
			}
		}
	   
	    return null;
	}
	
	//Find the next node whose name or title contains the given text, skipping
	//names and titles already recorded in nodeList
	private static TreeNode walkTree(OrgModel model, TreeNode startNode, String nodeId, List<String> nodeList) 
	{
		// Depth-first enumeration visits children before their parent, so deeper matches come
		// first.
		Enumeration<?> nodeEnum = startNode.depthFirstEnumeration();
		TreeNode childNode = null;
		TreeNode foundNode = null;
		
		if (startNode.getName().equalsIgnoreCase(nodeId)) {
			return startNode;
		} else {
				while (nodeEnum.hasMoreElements())
				{
					 childNode = (TreeNode) nodeEnum.nextElement();
					 String nodeName = childNode.getName().toUpperCase();
					 int indx = nodeName.indexOf(nodeId);
					 if(indx > -1){
						 foundNode = childNode;
						 // The matched upper-case text, not the node, is recorded, so two nodes
						 // with the same name count as one match and the second is skipped.
						 if(!nodeList.contains(nodeName)){
							 nodeList.add(nodeName);
							 break;
						 } else {
							 foundNode = null;
						 }
					 }

					 // also search the node titles
					       String nodeTitle = childNode.getTitle();
						   if(nodeTitle != null) {
							nodeTitle = nodeTitle.toUpperCase();
						   }
					      // The title is checked only when the name gave no new match, since a new
					      // name match breaks out first.
					      if ( (nodeTitle != null) && (nodeTitle.indexOf(nodeId) > -1)) {
							 foundNode = childNode;
							 if(!nodeList.contains(nodeTitle)){
								 nodeList.add(nodeTitle);
								 break;
							 } else {
								 foundNode = null;
							 }
					      } 
				}
		}
		
		return foundNode;
	}
	
	private void expandNode(OrgModel model, TreeNode expandedNode)
	{
		if(expandedNode != null) {
			//If we found the node, walk up the parent hierarchy, expanding all parents in our path to
			//the matched node
			for (javax.swing.tree.TreeNode nextParent = expandedNode.getParent(); nextParent != null; nextParent = nextParent.getParent()) {
				if(nextParent instanceof TreeNode) {
					((TreeNode) nextParent).setExpanded(true);
				}
			}
		} 
	}
	
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
	{
		List<String> actionList = new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_EEP_LINK.toString());
		actionList.add("EEPFindPeople".toString());
		return new RequestTypeDTO(actionList);
	}

}
