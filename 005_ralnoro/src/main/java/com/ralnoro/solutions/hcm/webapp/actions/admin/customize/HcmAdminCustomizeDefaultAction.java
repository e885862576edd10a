package com.ralnoro.solutions.hcm.webapp.actions.admin.customize;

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
import com.ralnoro.solutions.hcm.webapp.util.HCMWebCustomizeUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.tree.TreeModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action used to power customize page. It prepares the customize tree and determines what to render based on the node
 * selection by the user.
 */
public class HcmAdminCustomizeDefaultAction extends HCMBaseAction {

	/**
	 * Constant is used to represent the selected node id in the request and session parameters.
	 */
	private static final String DEFAULT_CUSTOMIZE_SELECTED_NODE_ID = "defaultCustomizeSelectedNodeId";

	/**
	 * LoggerInterface instance that allows debugging of the current action via the com.ralnoro.solutions.hcm.webapp.actions.admin.customize.HcmAdminCustomizeDefaultAction log.
	 */
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HcmAdminCustomizeDefaultAction.class.getName());

  @Override
  public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws HCMCoreException
  {
    HttpSession session = request.getSession();

    // handle the admin tree models for the refresh cache feature
    HcmWebUtil.handleAdminTreesForRefreshCache(request);

    //Check if there is an existing customize tree
    TreeView treeView = (TreeView) session.getAttribute("hcmCustomizeTree");
    TreeModel customizeTreeModel;
    //If there is no existing customize tree then regenerate the model otherwise use the current tree model
    if (treeView == null) {
      customizeTreeModel = HCMWebCustomizeUtil.getHCMCustomizeTreeModel(HcmWebUtil.getHCMLocale(request));
    } else {
      customizeTreeModel = treeView.getModel();
    }
    logger.debug("Building customize Tree Model.");
    session.setAttribute(HCMWebConstants.SessionAttributeConstants.AdminCustomizeTreeModel.toString(), customizeTreeModel);

    String forward = HCMWebConstants.StrutsForwardConstants.AdminGenericDefaultForward.toString();

    // The chosen id is stored back in the session here and again inside the lookup, so the
    // selection persists across requests.
    String selectedCustomizeNodeId = getSelectCustomizeNodeId(request);
    session.setAttribute(DEFAULT_CUSTOMIZE_SELECTED_NODE_ID, selectedCustomizeNodeId);
    // traverse the tree to find the node with this ID
    TreeNode addOnNode = HCMWebDataUtil.walkTree(customizeTreeModel, (TreeNode) customizeTreeModel.getRoot(), selectedCustomizeNodeId);
    // an id matching no node in the tree is not kept in the session.
    if (addOnNode == null) {
      session.removeAttribute(DEFAULT_CUSTOMIZE_SELECTED_NODE_ID);
    } else {
      addOnNode.setExpanded(true);
    }
    // store name of node with ID in session
    session.removeAttribute(HCMWebConstants.SessionAttributeConstants.AdminCustomizeDefaultSelectedNodeName.toString());
    if (addOnNode != null) {
      session.setAttribute(HCMWebConstants.SessionAttributeConstants.AdminCustomizeDefaultSelectedNodeName.toString(), addOnNode.getName());
    }

    logger.debug("selected Customize Node Id is : " + selectedCustomizeNodeId);

    //For EEP related nodes, obtain the list of EEP documents
    //for which the user has write metadata permission.
    if ((selectedCustomizeNodeId != null) && (("employeeprofile".equals(selectedCustomizeNodeId)) 
    || (selectedCustomizeNodeId.startsWith("profile_"))|| (selectedCustomizeNodeId.startsWith("employeelist_"))
    || (selectedCustomizeNodeId.startsWith("profileheader_"))|| (selectedCustomizeNodeId.startsWith("search_"))
    || (selectedCustomizeNodeId.startsWith("fixedcategories_"))
    || selectedCustomizeNodeId.startsWith("fixedcategoriesnode_"))) {
      
      List<String> authorizedEEPDocumentList = null;
      try
      {
        authorizedEEPDocumentList = HCMWebCustomizeUtil.getAuthorizedDocumentWithPermissionType(request, "EmployeeProfile", "WriteMetadata");
      }
      catch (Exception e)
      {
       authorizedEEPDocumentList = new ArrayList<String>();
        e.printStackTrace();
      }
      request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminCustomizeEEPWritePermittedDocumentList.toString(), authorizedEEPDocumentList);
    }

    // determine what page to forward off to; look for the given node id, based on that,
    // choose which admin template page to response with
    if (((selectedCustomizeNodeId == null) || ("".equals(selectedCustomizeNodeId)))
        || ("templates".equals(selectedCustomizeNodeId))) {
      forward = HCMWebConstants.StrutsForwardConstants.AdminCustomizeTemplateForward.toString();
    }
    else if ("search".equals(selectedCustomizeNodeId)) {
      forward = HCMWebConstants.StrutsForwardConstants.AdminCustomizeSearchForward.toString();
    }
    else if ("employeeprofile".equals(selectedCustomizeNodeId)) {
      forward = HCMWebConstants.StrutsForwardConstants.AdminCustomizeEmployeeProfileForward.toString();
    }
    else if (selectedCustomizeNodeId.startsWith("profile_")) {
      forward = HCMWebConstants.StrutsForwardConstants.AdminCustomizeEmployeeProfileDetailsForward.toString();
    }
    else if (selectedCustomizeNodeId.startsWith("employeelist_")) {
      forward = HCMWebConstants.StrutsForwardConstants.AdminCustomizeEEPListForward.toString();
    }
    else if (selectedCustomizeNodeId.startsWith("profileheader_")) {
      forward = HCMWebConstants.StrutsForwardConstants.AdminCustomizeEEPHeaderForward.toString();
    }
    else if (selectedCustomizeNodeId.startsWith("search_")) {
      forward = HCMWebConstants.StrutsForwardConstants.AdminCustomizeEEPSearchForward.toString();
    }
    else if (selectedCustomizeNodeId.startsWith("fixedcategories_")) {
      forward = HCMWebConstants.StrutsForwardConstants.AdminCustomizeEEPFixedCategoriesForward.toString();
    }
    else if (selectedCustomizeNodeId.startsWith("fixedcategoriesnode_")) {
      forward = HCMWebConstants.StrutsForwardConstants.AdminCustomizeEEPFixedCategoriesDetailsForward.toString();
    }

    else if (selectedCustomizeNodeId.startsWith("employeeinformation_")) {
        forward = HCMWebConstants.StrutsForwardConstants.AdminCustomizeEmployeeInformationForward.toString();
    }
    else if ("organizationalanalysis".equals(selectedCustomizeNodeId)) {
        forward = HCMWebConstants.StrutsForwardConstants.AdminCustomizeOrgAnalysisForward.toString();
    }
    else if ("geographicanalysis".equals(selectedCustomizeNodeId)) {
        forward = HCMWebConstants.StrutsForwardConstants.AdminCustomizeGeoAnalysisForward.toString();
    }

    HCMMenuHelper.setMenus(
        HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(), HCMWebConstants.MenuConstants.CustomizeSecondaryMenu.toString(),
        request);
    // For the tab we want the primary menu with the secondary item selected
    HCMMenuHelper.setSelectedMenus(
        HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(), HCMWebConstants.MenuConstants.CustomizeTab.toString(), request);
    
    NavigationUtility.setBackLink(request,null,false);
    return StrutsHelper.forward(mapping, forward);
  }

  /**
   * For a given request determine if there was a selected customize node ID set in request. If not, look in SESSION
   * to get previous selection and if there was none then default to the Employee Profile node.
   */
  private String getSelectCustomizeNodeId(HttpServletRequest request) {
    // check request first...
    String selectedCustomizeNodeId = request.getParameter(DEFAULT_CUSTOMIZE_SELECTED_NODE_ID);
    // if not found set in request, get from session
    if (selectedCustomizeNodeId == null) {
     selectedCustomizeNodeId = (String) request.getSession().getAttribute(DEFAULT_CUSTOMIZE_SELECTED_NODE_ID);
    }
    // not found in request or session? then default to Employee Profile node id
    if (selectedCustomizeNodeId == null) {  
      selectedCustomizeNodeId = "employeeprofile";
    }
    // store what the ID used is back in session
    request.getSession().setAttribute(DEFAULT_CUSTOMIZE_SELECTED_NODE_ID, selectedCustomizeNodeId);
    return selectedCustomizeNodeId;
  }

  @Override
  public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
  {
    return new RequestTypeDTO(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
  }
}
