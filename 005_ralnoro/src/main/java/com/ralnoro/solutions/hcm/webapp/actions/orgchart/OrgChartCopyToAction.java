/*
 * Drives the dialog for copying an org chart to a folder. Each request builds a new form from
 * request parameters and from the org properties in the session, and loads the folder tree into
 * the session. On first display it preselects the user's "My Folder" node, or else the root's
 * first child. Cancel forwards to cancel, a save that passes validation forwards to save, and a
 * failed save or any other command redisplays the dialog. Both delegates are set through setters
 * and must be in place before executeSpecific runs.
 */
package com.ralnoro.solutions.hcm.webapp.actions.orgchart;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.forms.orgchart.OrgChartForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMTreeModelUtility;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.OrgChartUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.content.client.VirtualFileSystemInterface;
import com.ralnoro.svcs.content.client.adapters.TreeModelAdapter;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.rmi.RemoteException;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.tree.TreeModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class OrgChartCopyToAction extends HCMBaseAction {

   private static LoggerInterface logger = HcmCoreUtil.getLogger( OrgChartCopyToAction.class.getName());
   private static final String RB_KEY = "OrgChart.";

   public static final String ORG_COPYTO = "copyto";
   /**
    * Source of the session context, from which the current user is taken.
    */
   private WebappServicesFacadeInterface ServicesDelegate;

   /**
    * File system that backs the folder tree adapter.
    */
   private VirtualFileSystemInterface virtualFileDelegate;

   public void setServicesDelegate(WebappServicesFacadeInterface s) {
      ServicesDelegate = s;
   }

   public void setVirtualFileDelegate(VirtualFileSystemInterface v) {
      virtualFileDelegate = v;
   }

   @Override
   public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
      throws HCMCoreException, RemoteException, SASServicesException {

      boolean debugEnabled = logger.isDebugEnabled();

      HttpSession session = request.getSession();

      Locale locale = HcmWebUtil.getHCMLocale(request);
      SessionContextInterface sci = ServicesDelegate.getSessionContext(request);

      // Clear the backLink
      NavigationUtility.clearBackToLink(request);

      String command = request.getParameter("command");

      String altText = RB.getString("AlternateText.asteric.txt", locale);

      request.setAttribute("astericAltText", altText);

      // A missing command becomes "", which marks the first display of the dialog.
      if (command == null) {
         command = "";
      }

      // An "error" request attribute overrides any command parameter. Such a request is treated as
      // neither first display, save nor cancel, and simply redisplays the dialog.
      if ("error".equals(request.getAttribute("command"))) {
         command = "error";
      }

      // Cancel returns before any form or tree work, and the comparison ignores case.
      if ("cancel".equalsIgnoreCase(command)) {
         return StrutsHelper.forward(mapping, "cancel");
      }

      VisualsHelper.setPageTitle(RB.getString("OrgChart.copyto.title.txt", locale), request);

      OrgChartForm orgChartForm = new OrgChartForm();

      orgChartForm.setOrgName(request.getParameter("name"));
      orgChartForm.setOrgDesc(request.getParameter("description"));
      orgChartForm.setTreeId(request.getParameter("tree"));
      orgChartForm.setTreePath(request.getParameter("treePath"));
      String strStaticCopy = request.getParameter("staticcopychk");
      orgChartForm.setIsStaticCopy(strStaticCopy);

      // Any value of staticcopychk, even an empty one, counts as checked. The raw value set just
      // above is always replaced with "true" or "false".
      if (strStaticCopy != null) {
         orgChartForm.setIsStaticCopy("true");
      } else {
         orgChartForm.setIsStaticCopy("false");
      }

      orgChartForm = setOrgChartForm(session, orgChartForm);

      // get the info table description
      String infoTableDescription = OrgChartUtil.getInfoTableDescription(orgChartForm.getInfoTable());

      request.setAttribute("infotabledesc", infoTableDescription);

      TreeModelAdapter tma = new TreeModelAdapter();

      tma.setFileSystem(virtualFileDelegate);

      UserContextInterface uci = sci.getUserContext();

      TreeModel treeModel = HCMTreeModelUtility.formatHCMFolderSelector(tma.getTreeModel(), uci);
      // The formatted tree is stored in the session under copyto_folder_tree_model for the dialog.
      session.setAttribute("copyto_folder_tree_model", treeModel);

      // If no "My Folder" node is found for the user, the root's first child is used, so the tree
      // needs at least one child under its root.
      TreeNode selectedNode = HcmWebUtil.searchNodeByName(treeModel, (TreeNode) treeModel.getRoot(), "My Folder", uci.getName());
      if (selectedNode == null) {
         selectedNode = (TreeNode) treeModel.getChild(treeModel.getRoot(), 0);
      }

      // Only on first display are the tree id and path taken from the selected node, replacing any
      // tree or treePath parameters. The path is SBIPROOT followed by the node name.
      if ("".equals(command)) {
         orgChartForm.setTreeId(selectedNode.getName());
         orgChartForm.setTreePath(HCMTreeModelUtility.SBIPROOT + selectedNode.getName());
      }

      request.setAttribute("orgchartform", orgChartForm);

      if ("save".equalsIgnoreCase(command)) {
         // VISITED_NODE_MAP is removed on every save attempt, before validation and whether or not
         // validation passes.
         session.removeAttribute("VISITED_NODE_MAP");
         Messages messages = VisualsHelper.getMessages(request);
         if (orgChartForm.validateFields(messages, locale)) {
            if (debugEnabled) {
               logger.debug("SAVE EXIT");
            }

            request.setAttribute("refreshmodel", "refresh");
            request.setAttribute("copyto", "copyto");
            return StrutsHelper.forward(mapping, "save");
         } else {
            // On failed validation the messages are saved with MESSAGE_LOC set to copyto, and the
            // flow falls through to redisplay the dialog.
            VisualsHelper.saveMessages(request, messages);
            request.setAttribute("MESSAGE_STOP", null);
            request.setAttribute("MESSAGE_LOC", "copyto");
         }
      }

      if ("cancel".equalsIgnoreCase(command)) {
         return StrutsHelper.forward(mapping, "cancel");
      }

      return StrutsHelper.forwardDialog(mapping, request);
   }

    private OrgChartForm setOrgChartForm(HttpSession session, OrgChartForm orgChartForm) {
		// Populating the orgChartForm from the org property in the session
		OrgProperty orgProperty = (OrgProperty) session.getAttribute("com.ralnoro.solutions.hcm.webapp.org.orgproperty");

		// Only the part after the first dot of the measure source is kept. For example,
		// "LIB.EMPINFO" gives "EMPINFO", and a value without a dot is kept whole because indexOf
		// returns -1.
		String measureSource = orgProperty.getMeasureSource();
		int indexOfDotString = measureSource.indexOf(".");
		measureSource = measureSource.substring(indexOfDotString + 1, measureSource.length());
		orgChartForm.setInfoTable(measureSource);

		orgChartForm.setHierarchy(orgProperty.getHierarchyCode());

		// The hierarchy code is used as the description when there is none.
		if(orgProperty.getHierarchyDescription() != null){
			orgChartForm.setHierachyDesc(orgProperty.getHierarchyDescription());
		} else {
			orgChartForm.setHierachyDesc(orgProperty.getHierarchyCode());
		}

		orgChartForm.setActiveEmployee(orgProperty.isActiveEmployeeSelected());
		// Both employee status choices are copied from the properties and then disabled, so the
		// dialog shows them read-only.
		orgChartForm.setActiveEmployeeEnabled(false);
		orgChartForm.setInActiveEmployee(orgProperty.isInActiveEmployeeSelected());
		orgChartForm.setInActiveEmployeeEnabled(false);
		return orgChartForm;
	}

@Override
   public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {

      return new RequestTypeDTO(HCMObjectSecurityKey.OrgChartConstants.ORG_CHART_COPYTO.toString());
   }
}
