/*
 * Answers a find request on the org chart by writing either the name of the next matching node or
 * NOTFOUND to the response writer. The search text and the tree positions already returned are
 * kept in the session under findTXT and NODE-LIST. Repeating the same text steps to the next match
 * and wraps back to the first once all have been used, while new text starts over. walkTree
 * locates the match, and expandNode opens its ancestors in the session's org model.
 */
package com.ralnoro.solutions.hcm.webapp.actions.orgchart;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.data.TreeTableNode;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.session.HCMSessionHelper;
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

public class OrgChartFindNodeAction extends HCMBaseAction {

	private static final LoggerInterface logger = HcmCoreUtil
            .getLogger(OrgChartFindNodeAction.class.getName());
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException {

		String findTXT = request.getParameter("findTXT");
		request.setAttribute("findString", request.getParameter("findTXT"));
		HttpSession session = request.getSession();
		session.setAttribute("findString", findTXT);

		//Associate/Subscribe attribute findString to Cache.
		HCMSessionHelper.subscribeSessionAttributeForRefreshCache(
				"findString", request);
		HCMSessionHelper.subscribeSessionAttributeForRefreshCache(
				"NODE-LIST", request);
		HCMSessionHelper.subscribeSessionAttributeForRefreshCache(
				"findTXT", request);
		session.removeAttribute("refreshScroll");

		OrgModel orgModel = (OrgModel) session
    		.getAttribute("com.ralnoro.solutions.hcm.webapp.org.orgmodel");
		List<String> nodeArray = null;
		String ajaxText = null;
		try {
			String sessionfindTXT=(String)session.getAttribute("findTXT");
			// When the text matches the previous request, the stored positions are reused so the
			// next match is returned; new text clears them.
			if( sessionfindTXT!=null && sessionfindTXT.equals(findTXT)){
				nodeArray=(ArrayList) session.getAttribute("NODE-LIST");
			}else{
				session.setAttribute("findTXT", findTXT);
				session.removeAttribute("NODE-LIST");
			}

			if(nodeArray==null){
				nodeArray=new ArrayList<String>();
			}
			logger.debug("Text search:" + findTXT);
			// Matching ignores case because the text is uppercased here and walkTree uppercases
			// names and titles. A null findTXT throws here, the catch only logs it, and the answer
			// becomes NOTFOUND.
			com.ralnoro.solutions.hcm.core.data.TreeTableNode foundNode=(com.ralnoro.solutions.hcm.core.data.TreeTableNode)walkTree( orgModel, 
					 (com.ralnoro.servlet.tbeans.models.TreeNode) orgModel.getRoot(), 
					findTXT.toUpperCase(),nodeArray);
			// No unused match combined with a non-empty list means every match has been returned,
			// so the walk restarts with an empty list. For example, matches at positions 3 and 7
			// are returned as 3, then 7, then 3 again.
			if(foundNode==null && nodeArray.size()>0){
				nodeArray=new ArrayList<String>();
				foundNode=(com.ralnoro.solutions.hcm.core.data.TreeTableNode)walkTree( orgModel, 
						(com.ralnoro.servlet.tbeans.models.TreeNode) orgModel.getRoot(), 
						findTXT.toUpperCase(),nodeArray);

			}
			if(foundNode!=null){
				expandNode(orgModel, foundNode);
			}
			session.setAttribute("NODE-LIST", nodeArray);
			if (foundNode!=null) {
				logger.debug("Node found is:" + foundNode.getName());
				request.setAttribute("found_node_org", foundNode.getName());
				session.setAttribute("found_node_org", foundNode.getName());
				ajaxText= foundNode.getName();
			}

		} catch (Exception ex) {
			logger.debug("Exception in finding Node in tree", ex);
		}
		PrintWriter responseWriter = response.getWriter();
		// Blank or whitespace-only text always answers NOTFOUND, even if a node matched and was
		// expanded above.
		if (findTXT == null || "".equals(findTXT.trim())) {
			ajaxText = "NOTFOUND";
		}
		if (ajaxText == null) {
			ajaxText = "NOTFOUND";
		}
		responseWriter.print(ajaxText);

		return null;
	}
	/**
	 * Finds the next node below startNode whose name or title contains
	 * nodeId and that is not yet listed in nodeList.
	 * 
	 * @param model
	 * @param startNode
	 * @param nodeId
	 * @param nodeList
	 */
	private static TreeNode walkTree(OrgModel model ,TreeNode startNode, String nodeId,List nodeList) {
		// Each visited node is keyed by its position in the depth-first order, so stored keys only
		// identify the same nodes while the tree is unchanged. A start node whose own name equals
		// nodeId, ignoring case, is returned at once and never recorded.
		Enumeration nodeEnum = startNode.depthFirstEnumeration();
		TreeNode childNode =null;
		TreeNode foundNode =null;

		if(startNode.getName().equalsIgnoreCase(nodeId)){
			return startNode;
		}
		int position = 0;
		while (nodeEnum.hasMoreElements()) {
			childNode = (TreeNode)nodeEnum.nextElement();
			String nodeKey = String.valueOf(position++);
			String nodeName=childNode.getName().toUpperCase();
			// get indexes of the fields
			int indx = nodeName.indexOf(nodeId);
			if(indx>-1){
				foundNode=childNode;
				// Matches are remembered by their position in the tree walk. A node already
				// returned is skipped, so repeated calls step through all the matches.
				if(!nodeList.contains(nodeKey)){
					nodeList.add(nodeKey);
					break;
				}
				// A name match that is already listed falls through to the title test, which
				// shares the same key, so that node is skipped there too.
				foundNode=null;
			}
			String nodeTitle=childNode.getTitle();
			if(nodeTitle != null){
				nodeTitle=nodeTitle.toUpperCase();
			}
			indx = (nodeTitle==null)?-1:nodeTitle.indexOf(nodeId);
			if(indx>-1){
				foundNode=childNode;
				if(!nodeList.contains(nodeKey)){
					nodeList.add(nodeKey);
				}else{
					foundNode=null;
					continue;
				}
				break;
			}
		}
		return foundNode;
	}

	/**
	 * Expands all ancestors of the given node.
	 * 
	 * @param model
	 * @param expandedNode
	 */
	private void expandNode(OrgModel model,TreeNode expandedNode){
		if(expandedNode != null){
			javax.swing.tree.TreeNode parent=expandedNode.getParent();
			while(parent != null){
				if(parent instanceof TreeNode){
					((com.ralnoro.servlet.tbeans.models.TreeNode)parent).setExpanded(true);
				}
				parent=parent.getParent();
			}
		}
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		return new RequestTypeDTO(HCMObjectSecurityKey.OrgChartConstants.ORG_CHART_FIND_NODE.toString());
	}
}
