package com.ralnoro.solutions.hcm.webapp.actions.admin.customize;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMCrossApplicationUtility;
import com.ralnoro.solutions.hcm.webapp.util.HCMTreeModelUtility;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.content.client.VirtualFileSystemInterface;
import com.ralnoro.svcs.content.client.adapters.TreeModelAdapter;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.tree.TreeModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HcmAdminCustomizeContentTreeSelectionAction extends HCMBaseAction {

  /**
   * SAS Services Facade used to obtain the session context of the current request.
   */
  private WebappServicesFacadeInterface ServicesDelegate;
  /**
   * The virtual file system interface used to build the content tree.
   */
  private VirtualFileSystemInterface vfsi;
  /**
   * ConfigurationServiceInterface used to resolve the URL of the BID application.
   */
  private static ConfigurationServiceInterface csi;

  /**
   * Setter service provided to set instance of WebappServicesFacadeInterface to use from this action.
   * 
   * @param s
   *          WebappServicesFacadeInterface that will be used from this action when acting as a folder selector.
   */
  public void setServicesDelegate(WebappServicesFacadeInterface s) {
    this.ServicesDelegate = s;
  }

  /**
   * Setter service provided to set instance of VirtualFileSystemInterface to use from this action.
   * 
   * @param v
   *          VirtualFileSystemInterface resource that will be used from this action when acting as a folder selector.
   */
  public void setVirtualFileDelegate(VirtualFileSystemInterface v) {
    this.vfsi = v;
  }
  
  /**
   * Setter for SAS Configuration Service.
   */
  public void setConfigurationService(ConfigurationServiceInterface c) {
    // The configuration service is held in a static field, so the last instance set is shared by
    // every instance of this action.
    csi = c;
  }

  /**
   * Method that is overridden to implement logic that takes place every time an Action is performed. In this case, Tree is prepared for
   * use based on the selected content type and behaviour differs between BID content and other repository-managed content.
   * 
   * @param mapping
   *          ActionMapping that represents the action used by the application controller to reach this point.
   * @param form
   *          ActionForm used by this action.
   * @param request
   *          The HttpServletRequest instance.
   * @param response
   *          The HttpServletResponse instance.
   * @return the "success" ActionForward.
   */
  @Override
  public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
    // Retrieve the type of object based on the parameter associated with the Action
    String actionType = request.getParameter("actionType");
    HttpSession session = request.getSession();
    try {
      // Every failure in this block, including a null or non-numeric actionType or a failed
      // connection, is only printed. The action still forwards to "success", with whatever session
      // attributes are left from earlier.
      SessionContextInterface sci = ServicesDelegate.getSessionContext(request);
      TreeModelAdapter tma = new TreeModelAdapter();
      tma.setFileSystem(vfsi);
      TreeModel model = HCMTreeModelUtility.formatHCMFolderSelector(tma.getTreeModel(), sci.getUserContext());
      // The numbers follow the type index order from the manage action: 1, 2 and 4 load repository
      // content into the tree. Any other value loads nothing extra but still stores the base
      // model.
      if (Integer.parseInt(actionType) == 1) {
        HCMTreeModelUtility.loadTreeContent(model, HCMTreeModelUtility.IMAP_TYPE, sci);
        request.setAttribute("customizeactiontype", RB.get("Admin.Customize.select.content.type.imap.txt",HcmWebUtil.getHCMLocale(request)));
      } else if (Integer.parseInt(actionType) == 2) {
        HCMTreeModelUtility.loadTreeContent(model, HCMTreeModelUtility.WRS_TYPE, sci);
        request.setAttribute("customizeactiontype", RB.get("Admin.Customize.select.content.type.wrs.txt",HcmWebUtil.getHCMLocale(request)));
      } else if (Integer.parseInt(actionType) == 4) {
        HCMTreeModelUtility.loadTreeContent(model, HCMTreeModelUtility.STORED_PROCESS_TYPE, sci);
        request.setAttribute("customizeactiontype", RB.get("Admin.Customize.select.content.type.sp.txt",HcmWebUtil.getHCMLocale(request)));
      } else if (Integer.parseInt(actionType) == 5) {
        // Type 5 asks the other application over HTTP for its item list rather than using the
        // tree, and returns early, so move_tree_model is not updated on this path.
        request.setAttribute("customizeactiontype", RB.get("Admin.Customize.select.content.type.bid.txt",HcmWebUtil.getHCMLocale(request)));
        HCMCrossApplicationUtility hca = new HCMCrossApplicationUtility();
        hca.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASBID"));
        hca.setEntryPoint("HCMHelper.do");
        String urlPath = hca.getApplicationURLWithContext(sci, csi, request);
        URL url = new URL(urlPath);
        URLConnection connection = url.openConnection();
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        String lineFromUrl = "";
        HashMap<String,String> map = new HashMap<String,String>();
        // each line of the response is a key=value pair
        while ((lineFromUrl = reader.readLine()) != null) {
          int equalIndex = lineFromUrl.indexOf("=");
          if (equalIndex == -1) {
           continue;
          }
          String key = lineFromUrl.substring(0, equalIndex);
          String value= lineFromUrl.substring(equalIndex + 1);
          map.put(key,value);
        }
        session.setAttribute("bid_model",map);
        return mapping.findForward("success");
      }
      // The stale BID map is removed so the page shows the tree and not an earlier BID listing.
      session.removeAttribute("bid_model");
      session.setAttribute("move_tree_model", model);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return mapping.findForward("success");
  }

  @Override
  public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
    return new RequestTypeDTO("ALLOW_UNSECURED_OLS_ACTION_ID");
  }
}
