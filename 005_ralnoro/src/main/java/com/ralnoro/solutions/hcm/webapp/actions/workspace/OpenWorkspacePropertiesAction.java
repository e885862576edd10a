/*
 * Builds the properties dialog for a workspace item, including its document-permissions table, and
 * also serves as the controller URL of an HttpActionProvider kept in the session. The item path
 * comes from the sbipurl parameter, else the sbipurl session attribute, else the form. The first
 * call in a session creates the provider; on later calls the provider runs a command first, and
 * the request stops if that command committed the response. The item's metadata then fills the
 * WorkspacePropertiesForm. The permissions table model is read from the session or built, merged
 * with any newly added identities, counted for the page and stored again before the dialog is
 * forwarded.
 */
package com.ralnoro.solutions.hcm.webapp.actions.workspace;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.actions.workspace.forms.WorkspacePropertiesForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMAdminSecurityWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;
import com.ralnoro.util.UsageVersion;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.DefaultTableModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class OpenWorkspacePropertiesAction extends HCMBaseAction {
    
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(OpenWorkspacePropertiesAction.class);

    private WebappServicesFacadeInterface ServicesDelegate;
    
    /**
     * Session attribute name under which the action provider is kept; it is also set as the
     * provider's own name.
     */
    private static final String ACTION_PROVIDER = "sas_workspace_properties_ap";
    
    /**
     * <p>Spring will call this method when the application is launched</p>
     *
     * @param s as WebappServicesFacadeInterface instance
     */
    public void setServicesDelegate(WebappServicesFacadeInterface s) {
        this.ServicesDelegate = s;
    }
    
    @Override
    public ActionForward executeSpecific(ActionMapping mapping, 
                                         ActionForm form, 
                                         HttpServletRequest request, 
                                         HttpServletResponse response) 
        throws Exception
    {
        
        HttpSession session = request.getSession();
        
        String sbipUrl = request.getParameter("sbipurl");
        WorkspacePropertiesForm wsPropForm = (WorkspacePropertiesForm) form;
        
        // A sbipurl parameter drops the cached permissions table so it is rebuilt below for this
        // path; requests without the parameter keep the cached table.
        if (sbipUrl != null) {
            session.removeAttribute("documentpermissionsdatamodel");
        }
        
        // Fallback order is the session attribute sbipurl, then the form's sbip; if all three
        // sources are null, sbipUrl stays null.
        if (sbipUrl == null) {
            sbipUrl = (String)session.getAttribute("sbipurl");
        }
        
        if (sbipUrl == null) {
            sbipUrl = wsPropForm.getSbip();
        }
        // Written back to both the request and the form so the dialog carries the resolved path
        // into later requests.
        request.setAttribute("sbipurl", sbipUrl);
        wsPropForm.setSbip(sbipUrl);
        
        Locale locale = HcmWebUtil.getHCMLocale(request);
        // Passed as is to the permission helpers below, whether or not the session holds one.
        SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
        

        request.setAttribute("COLUMN_PERMISSIONS_MENUBAR_MODEL", 
                HCMAdminSecurityWebUtil.getUnsecuredDropDownMenu(request, response, locale));

        
        // Month and day print without leading zeros, so the fifth day of March gives 3-5 followed
        // by the four-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat("M-d-yyyy");
        

        // get or create the action provider kept in the session
        HttpActionProvider sas_actionProvider = null;

        // Locking the session serializes concurrent requests of the same session around creating
        // the provider and running its command.
        synchronized(session) {
           
            if (session != null) {
                sas_actionProvider = (HttpActionProvider)session.getAttribute(ACTION_PROVIDER);
            }   
              
            // First request of the session: the provider is created and stored, and no command
            // runs on this pass.
            if (sas_actionProvider == null) {                                   
                sas_actionProvider = new HttpActionProvider();
                sas_actionProvider.setLocale(HcmWebUtil.getHCMLocale(request));
                // Commands the provider renders point back at this action.
                sas_actionProvider.setControllerURL( request.getContextPath()+"/OpenWorkspaceProperties.do" );             
                sas_actionProvider.setName(ACTION_PROVIDER);

                if (session != null) {
                    session.setAttribute(ACTION_PROVIDER, sas_actionProvider);
                }
                
            } else {
                // executeCommand may write to the response, which then must not be forwarded
                // after; a committed response ends the request here.
                sas_actionProvider.executeCommand(request, response, response.getWriter());
                if (response.isCommitted()) {
                    return null;
                }
            }
        } // end synchronized

        SessionContextInterface sci = ServicesDelegate.getSessionContext(request);
        UserContextInterface uci = sci.getUserContext();
        RepositoryInterface repos = uci.getRepository(WorkspaceFilters.WS_REPOSITORY);
        
        try
        {
            // Any failure resolving the item or formatting its fields, such as a null create or
            // modify date, logs the error and ends with the failure forward.
            MetadataInterface mi = repos.getObjectByPath(new PathUrl(sbipUrl));
            PathUrl path = mi.getPathUrl();
            
            wsPropForm.setDescription(mi.getDescription());
            wsPropForm.setName(mi.getName());
            wsPropForm.setItemId(mi.getReposId());
            wsPropForm.setType(mi.getType());
            wsPropForm.setLocation(path.getAbsolutePath());
            
            wsPropForm.setCreateDate(sdf.format(mi.getCreateDate()));
            wsPropForm.setUpdateDate(sdf.format(mi.getModifyDate()));
            
            UsageVersion uv = mi.getUsageVersion();
            // Only the major version number is shown, converted to a string.
            wsPropForm.setUsageVersion(Integer.toString(uv.getMajorVersion()));                        
        }
        catch (Exception ex) {
            logger.error("An error occured while opening properties for item", ex);
            Messages messages = VisualsHelper.getMessages(request); 
            messages.addError(RB.get("HCM.workspace.properties.type.error.txt", 
                    HcmWebUtil.getHCMLocale(request)));
            return mapping.findForward("failure");        
        }
        
        // Reused across requests of the session until a sbipurl parameter clears it; built from
        // the path, security DTO and locale only when missing.
        DefaultTableModel documentPermissionsTableModel = (DefaultTableModel)session.getAttribute("documentpermissionsdatamodel");
        
        if(documentPermissionsTableModel == null)
        {
            documentPermissionsTableModel = HCMAdminSecurityWebUtil.getDocumentPermissionModel(sbipUrl, 
                    securityDTO, HcmWebUtil.getHCMLocale(request), request);
        }
        
        // Identities handed over through the session are appended to the table rows once, then the
        // handover attributes, including sbipurl, are removed so they are not applied again.
        Set<String> newlyAddedIdentities = (Set<String>)session.getAttribute("ADMIN_SECURITY_NEWLY_ADDED_IDENTITIES");
        
        if(newlyAddedIdentities != null)
        {            
            // The model's own data vector is passed, so the rows are added to the stored table
            // model in place.
            HCMAdminSecurityWebUtil.addNewIdentityToDocumentRowVector(request, sbipUrl, securityDTO, newlyAddedIdentities, (java.util.Vector) documentPermissionsTableModel.getDataVector());
            session.removeAttribute("ADMIN_SECURITY_NEWLY_ADDED_IDENTITIES");
            session.removeAttribute("requestpage");
            session.removeAttribute("sbipurl");
        }
        
        
        // Row count taken after any appended identities.
        request.setAttribute("ADMIN_SECURITY_COLUMN_PERM_ROWCOUNT", (Integer)documentPermissionsTableModel.getDataVector().size());
        
        // Stored so the next request of this session reuses this model, including the rows just
        // appended.
        session.setAttribute("documentpermissionsdatamodel", documentPermissionsTableModel);
        
        VisualsHelper.setPageTitle( RB.getString("HCM.workspace.properties.title.txt", HcmWebUtil.getHCMLocale(request)), request ); 
        NavigationUtility.clearBackToLink(request);
        return StrutsHelper.forwardDialog( mapping, request);
    }
    
    /**
     * Every request to this action gets a RequestTypeDTO built from the fixed behavior id
     * ALLOW_UNSECURED_OLS_ACTION_ID.
     */
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, 
                                    ActionForm form, HttpServletRequest request, 
                                    HttpServletResponse response) {
        
        /* 
         * If your action requires different dto fields you may optionally specify an appropriate
        * security behavior id to be used for the DTO
        */
        return new RequestTypeDTO("ALLOW_UNSECURED_OLS_ACTION_ID");
    }

}
