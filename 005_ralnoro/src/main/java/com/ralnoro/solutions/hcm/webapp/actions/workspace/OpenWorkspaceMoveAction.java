/*
 * Prepares the move dialog for the workspace item named by the sbipurl request parameter. The item
 * is looked up by path in the workspace repository, and its name, repository id and sbipurl are
 * copied into the WorkspaceMoveForm so the dialog can submit them back. A folder tree built from
 * the injected virtual file system and formatted for the current user is stored in the session
 * under move_tree_model for the page to render. The page title, title add-on and back link are
 * then set, and the request is forwarded through StrutsHelper.
 */
package com.ralnoro.solutions.hcm.webapp.actions.workspace;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.actions.workspace.forms.WorkspaceMoveForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMTreeModelUtility;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.content.client.VirtualFileSystemInterface;
import com.ralnoro.svcs.content.client.adapters.TreeModelAdapter;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.tree.TreeModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class OpenWorkspaceMoveAction extends HCMBaseAction{
  

    private WebappServicesFacadeInterface ServicesDelegate;
    /**
     * Handed to a new TreeModelAdapter on each request, so it must be injected before the first
     * request arrives.
     */
    private VirtualFileSystemInterface vfsi;

    
    /**
     * 
     * Spring will call this method when the application is launched
     * 
     * @param s
     */
     public void setServicesDelegate(WebappServicesFacadeInterface s) {
        this.ServicesDelegate = s;
    }
     
     /**
      * Spring will call this method when the application is launched
      * 
      * @param v
    */
    public void setVirtualFileDelegate(VirtualFileSystemInterface v) {
        this.vfsi = v;
     }
     
    @Override
    public ActionForward executeSpecific(ActionMapping mapping, 
                                         ActionForm form, 
                                         HttpServletRequest request, 
                                         HttpServletResponse response) 
        throws Exception 
    {
        // This method catches nothing, so any exception from resolving this path propagates out of
        // executeSpecific.
        String sbipUrl = request.getParameter("sbipurl");
        HttpSession session = request.getSession();
        // The cast requires the mapping to pair this action with a WorkspaceMoveForm; any other
        // form type throws ClassCastException here.
        WorkspaceMoveForm wmForm = (WorkspaceMoveForm) form;
        
        SessionContextInterface sci = ServicesDelegate.getSessionContext(request);
        UserContextInterface uci = sci.getUserContext();
        RepositoryInterface repos = uci.getRepository(WorkspaceFilters.WS_REPOSITORY);
        MetadataInterface mi = repos.getObjectByPath(new PathUrl(sbipUrl));
        wmForm.setName(mi.getName());
        wmForm.setItemId(mi.getReposId());
        wmForm.setSbip(sbipUrl);
        
        // A new adapter is built for each request, so the tree reflects the file system as it is
        // when the dialog opens.
        TreeModelAdapter tma = new TreeModelAdapter();
        tma.setFileSystem(vfsi);
        TreeModel model = HCMTreeModelUtility.formatHCMFolderSelector(tma.getTreeModel(), sci.getUserContext());
        // Kept in the session rather than the request so later requests can still read it; each
        // opening of the dialog replaces it.
        session.setAttribute("move_tree_model", model);
        
        VisualsHelper.setPageTitle( RB.get( "HMC.workspace.move.title.txt", HcmWebUtil.getHCMLocale(request)), request );
        VisualsHelper.setTitleAddOn(mi.getName(), request);
        // Cleared so the dialog shows no back-to link.
        NavigationUtility.clearBackToLink(request);
        return StrutsHelper.forward( mapping, request);

    }

    
    /**
     * Every request to this action gets a RequestTypeDTO built from the fixed behavior id
     * ALLOW_UNSECURED_OLS_ACTION_ID.
     */
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, 
                                    ActionForm form, HttpServletRequest request, 
                                    HttpServletResponse response) 
    {

        /* 
         * If your action requires different dto fields you may optionally specify an appropriate
        * security behavior id to be used for the DTO
        */
        return new RequestTypeDTO("ALLOW_UNSECURED_OLS_ACTION_ID");
    }
}
