/*
 * Prepares the folder-picker dialog used when copying an analysis. It reuses the request's
 * TreeModelAdapter or, if there is none, creates one backed by the injected
 * VirtualFileSystemInterface. The adapter's tree is formatted for the current user and stored in
 * the session as "tree_model". The user's "My Folder" node is preselected, falling back to the
 * root's first child, and its id and path are passed to the dialog page. setVirtualFileDelegate
 * has to be called before executeSpecific for a newly created adapter to have a file system.
 */
package com.ralnoro.solutions.hcm.webapp.actions.geoanalysis;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMTreeModelUtility;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.content.client.VirtualFileSystemInterface;
import com.ralnoro.svcs.content.client.adapters.TreeModelAdapter;

import java.rmi.RemoteException;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.tree.TreeModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action class to copy report
 * 
 * 
 */

public class GeoAnalysisCopyToAction extends HCMBaseAction {
	/**
	 * VirtualFileSystemInterface bean
	 */
	private VirtualFileSystemInterface vfsi = null;

	/**
	 * VFSI set property
	 * 
	 * @param value
	 *            VFSI bean
	 */

	public void setVirtualFileDelegate(VirtualFileSystemInterface value) {
		// Set by injection. The value is used only when executeSpecific has to create a new
		// adapter.
		vfsi = value;
	}

	/*************************************************************************
	 * Executes the Action, satisfying the <code>ExecuteActionSpecific</code>
	 * interface
	 ************************************************************************/

	@Override
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse res) throws RemoteException {
		ActionForward forward = null;
		HttpSession session = request.getSession();
		Locale locale = HcmWebUtil.getHCMLocale(request);

		SecurityDTO securityDTO = (SecurityDTO) session
				.getAttribute("HCMSecurityDTO");

		TreeModelAdapter tma = HCMTreeModelUtility.getTreeModelAdapter(request);

		// The new adapter is registered through HCMTreeModelUtility so later requests reuse it
		// instead of building another one.
		if (tma == null) {
			tma = new TreeModelAdapter();
			tma.setFileSystem(vfsi);
			HCMTreeModelUtility.setTreeModelAdapter(tma, request);
		}
		UserContextInterface uci = securityDTO.getSci().getUserContext();
		// The raw tree is filtered and formatted against the user context before it is stored and
		// searched, so the dialog and the node search see the same tree.
		TreeModel model = HCMTreeModelUtility.formatHCMFolderSelector(tma
				.getTreeModel(), uci);
		session.setAttribute("tree_model", model);
		// Searches for the node named "My Folder" belonging to the user's name. If it is not
		// found, the first child of the root is used instead.
		TreeNode selectedNode = HcmWebUtil.searchNodeByName(model,
				(TreeNode) model.getRoot(), "My Folder", uci.getName());	
		
		if (selectedNode == null) {
			selectedNode = (TreeNode) model.getChild(model.getRoot(), 0);
		}

		// The node name serves as the tree id, and the path is that name prefixed with
		// HCMTreeModelUtility.SBIPROOT.
		request.setAttribute("geoSelectedTreeId", selectedNode
				.getName());
		request.setAttribute("geoSelectedTreePath",
				HCMTreeModelUtility.SBIPROOT + selectedNode
						.getName());

		VisualsHelper.setPageTitle(RB.get("GeographicAnalysisCopyTo.title.txt",locale),request);

		// The dialog forward is chosen by StrutsHelper from the mapping and the request.
		forward = StrutsHelper.forwardDialog(mapping, request);

		return forward;
	}

	/**************************************************************************
	 * Get Action Name for authorization checks
	 *************************************************************************/
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// Authorization uses the map copy-to permission key.
		return new RequestTypeDTO(
		                          HCMObjectSecurityKey.GeoConstants.MAP_COPYTO.toString());
	}

}
