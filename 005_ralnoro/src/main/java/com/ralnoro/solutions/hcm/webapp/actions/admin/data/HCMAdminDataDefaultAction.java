/*
 * Builds the navigation tree for the admin Data tab and routes to the page for the selected node.
 * The tree model comes from a TreeView cached in the session or is built fresh for the request
 * locale, and it is stored in the session either way. The selected node id is taken from the
 * request, then the session, then defaults to "table". It is saved back to the session, and the
 * node's name is looked up in the tree. The id is then matched, exactly or by prefix, to a Struts
 * forward, and the menus and back link are set before forwarding.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.html.TreeView;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.tree.TreeModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class generates the left hand side navigation for administration main
 * data tab . The user will be forwaded to different pages like (HCM admin metrics,plans and tables.)
 * based on the left navigation.
 *
 */
public class HCMAdminDataDefaultAction extends HCMBaseAction {

	private final static  LoggerInterface logger = HcmCoreUtil.getLogger(HCMAdminDataDefaultAction.class.getName());

	@Override
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws HCMCoreException {

		// The admin tree refresh handling runs before the cached tree is read from the session.
		HttpSession session = request.getSession();
		//added to refresh the tree
		HcmWebUtil.handleAdminTreesForRefreshCache(request);
		// check for existing tree
		TreeView treeView = (TreeView) session.getAttribute("hcmDataTree");

		// if not found create a new one
		TreeModel dataTreeModel = null;
		// Without a cached TreeView the model is built for the request locale; otherwise the
		// cached view's model is reused and stored again below.
		if (treeView == null) {
			dataTreeModel = HCMWebDataUtil.getHCMDataTreeModel(HcmWebUtil
					.getHCMLocale(request));
		} else {
			dataTreeModel = treeView.getModel();
		}

		session.setAttribute(
				HCMWebConstants.SessionAttributeConstants.AdminDataTreeModel
						.toString(), dataTreeModel);
		logger.info("Creating data tree model.");

		// This default is also the result when the id matches no branch below, for example
		// "unknownnode".
		String forward = HCMWebConstants.StrutsForwardConstants.AdminDataTableForward
				.toString();
		// getSelectNodeId never returns null, because it falls back to "table".
		String selectedNodeId = getSelectNodeId(request);

		// put the selected node Id into session.
		session.setAttribute(
				HCMWebConstants.SessionAttributeConstants.AdminDataDefaultSelectedNodeId
						.toString(), selectedNodeId);

		// The name is stored only when a matching node is found; otherwise any name already in the
		// session stays as it was.
		TreeNode addOnNode = HCMWebDataUtil.walkTree(dataTreeModel,
				(TreeNode) dataTreeModel.getRoot(), selectedNodeId);
		if (addOnNode != null) {
			session.removeAttribute(HCMWebConstants.SessionAttributeConstants.AdminDataDefaultSelectedNodeName.toString());
			session.setAttribute(HCMWebConstants.SessionAttributeConstants.AdminDataDefaultSelectedNodeName.toString(), addOnNode.getName());
		}
		// based on the selected node id set the action forwards
		if (selectedNodeId == null || "".equals(selectedNodeId)
				|| "table".equals(selectedNodeId)) {
			// This branch covers a null id, an empty id (possible when the request parameter is
			// sent blank) and the exact id "table".
			forward = HCMWebConstants.StrutsForwardConstants.AdminDataTableForward
					.toString();
		} else if (selectedNodeId
				.startsWith("tablenode_")) {
			// Prefix checks run top to bottom and the first match wins; for example,
			// "tablenode_EMP" picks table details, while plain "table" was caught above.
			forward = HCMWebConstants.StrutsForwardConstants.AdminDataTableDetailsForward
					.toString();
		} else if ("maphierarchies".equals(selectedNodeId)) {
			forward = HCMWebConstants.StrutsForwardConstants.AdminDataHierarchiesForward
					.toString();
		} else if (selectedNodeId
				.startsWith("hierarchynode_")) {
			forward = HCMWebConstants.StrutsForwardConstants.AdminDataHierarchiesDetailsForward
					.toString();
		} else if ("formats".equals(selectedNodeId)) {
			forward = HCMWebConstants.StrutsForwardConstants.AdminDataFormatsForward
					.toString();
		} else if (selectedNodeId
				.startsWith("formatnode_")) {
			forward = HCMWebConstants.StrutsForwardConstants.AdminDataFormatDetailsForward
					.toString();
		} else if (selectedNodeId
				.startsWith("cubes")) {
			forward = HCMWebConstants.StrutsForwardConstants.AdminDataCubesForward
					.toString();
		} else if (selectedNodeId
				.startsWith("informationmap")) {
			forward = HCMWebConstants.StrutsForwardConstants.AdminDataInfoMapForward
					.toString();
		} else if (selectedNodeId
				.startsWith("metrics")
				|| selectedNodeId
						.startsWith("orgeffect")
				|| selectedNodeId
						.startsWith("hrstructure")
				|| selectedNodeId
						.startsWith("compensation")
				|| selectedNodeId
						.startsWith("benefits")
				|| selectedNodeId
						.startsWith("separations")
				|| selectedNodeId
						.startsWith("staffing")
				|| selectedNodeId
						.startsWith("training")
				|| selectedNodeId
						.startsWith("custommets")) {
			// Any id starting with one of these metric group prefixes opens the metrics page;
			// "planmetrics" does not start with "metrics", so it reaches the plan branch below.
			forward = HCMWebConstants.StrutsForwardConstants.AdminDataMetricsForward
					.toString();
		} else if (selectedNodeId
				.startsWith("planmetrics")
				|| selectedNodeId
						.startsWith("planmeasures")) {
			forward = HCMWebConstants.StrutsForwardConstants.AdminDataPlanMetricsForward
					.toString();
		} else if (selectedNodeId
				.startsWith("plans")) {
			// "plans" is checked last; an id such as "planmeasures_1" was already routed to plan
			// metrics by the branch above.
			forward = HCMWebConstants.StrutsForwardConstants.AdminDataPlansForward
					.toString();
		}
		logger.debug("Selected nod is : " + selectedNodeId);

		// set menu structure
        HCMWebDataUtil.cleanUpSession(request);
		// Runs after the session cleanup, so the admin data menus are set on the cleaned-up
		// request.
		HCMMenuHelper.setMenus(
				HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(),
				HCMWebConstants.MenuConstants.DataSecondaryMenu.toString(),
				request);

		HCMMenuHelper.setSelectedMenus(
				HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(),
				HCMWebConstants.MenuConstants.DataTab.toString(), request);

		// clear the back link
		NavigationUtility.setBackLink(request, null, false);
		// Forwards by the logical name chosen above, so each forward constant must be mapped in
		// this action's configuration.
		return StrutsHelper.forward(mapping, forward);
	}

	/**
	 * This method is used to get the selected node id from left navigation
	 * tree(Administration ->Data tab)
	 *
	 * @param request
	 *            HttpServletRequest object
	 * @return selected node id
	 */
	private String getSelectNodeId(HttpServletRequest request) {

		// try to get the node from request parameter.
		String selectedNodeId = request
				.getParameter(HCMWebConstants.SessionAttributeConstants.AdminDataDefaultSelectedNodeId
						.toString());

		// if unable to get the node from request parameter, fetch from session
		if (selectedNodeId == null) {
			// The session keeps the last selection, so returning to the tab without the parameter
			// reopens the same node. A blank parameter is not null, so it is kept here.
			selectedNodeId = (String) request
					.getSession()
					.getAttribute(
							HCMWebConstants.SessionAttributeConstants.AdminDataDefaultSelectedNodeId
									.toString());
		}

		// if unable to get the node from session as well, assign default to
		// "table"
		if (selectedNodeId == null) {
			// Only reached when neither the request nor the session holds an id, as on the first
			// visit to the tab.
			selectedNodeId = "table";
		}

		// put the selected node id into session
		request.getSession()
				.setAttribute(
						HCMWebConstants.SessionAttributeConstants.AdminDataDefaultSelectedNodeId
								.toString(), selectedNodeId);

		// The value returned is the same one just written to the session.
		return selectedNodeId;
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {

		// Identifies this request by the home page admin-link security key, not a data-specific
		// key.
		return new RequestTypeDTO(
				HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK
						.toString());
	}

}
