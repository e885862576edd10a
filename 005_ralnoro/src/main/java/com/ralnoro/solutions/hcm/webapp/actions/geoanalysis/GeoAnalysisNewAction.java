/*
 * Prepares the dialog for creating a geographic analysis: it limits the master table choice to the
 * user's authorized tables, resolves the map reference table, and builds the folder tree with the
 * user's own folder preselected. Results go into the session ("mastertablecomboboxmodel",
 * "geomapreferenceTableId", "geomapreferenceTable", "tree_model") and into request attributes,
 * where the dialog and, on save, GeoAnalysisInitAction read them. Missing authorized or master
 * tables raise GeoAnalysisException, which becomes the shared "hcmerror" forward back to the HCM
 * start action without ending the session.
 */
package com.ralnoro.solutions.hcm.webapp.actions.geoanalysis;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.common.dto.HCMCacheDTO;
import com.ralnoro.solutions.hcm.core.exceptions.GeoAnalysisException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.exceptions.PermissionDeniedException;
import com.ralnoro.solutions.hcm.core.geoanalysis.brokers.GeoAnalysisBroker;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMGeoWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMTreeModelUtility;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.content.client.VirtualFileSystemInterface;
import com.ralnoro.svcs.content.client.adapters.TreeModelAdapter;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.DefaultComboBoxModel;
import javax.swing.tree.TreeModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class GeoAnalysisNewAction extends HCMBaseAction
{

    private static final LoggerInterface logger = HcmCoreUtil.getLogger(GeoAnalysisNewAction.class.getName());
    /**
     * Injected through setVirtualFileDelegate and used only when a new TreeModelAdapter has to be
     * created.
     */
    private VirtualFileSystemInterface  vfsi;

    public void setVirtualFileDelegate(VirtualFileSystemInterface v)
    {
        this.vfsi = v;
    }

    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse res) throws HCMCoreException,RemoteException
    {

        ActionForward forward = null;
        HttpSession session = request.getSession();
        // Removes any "docid" left in the session before the new-analysis dialog is prepared.
        session.removeAttribute("docid");
        Locale locale = HcmWebUtil.getHCMLocale(request);

        SecurityDTO securityDTO = (SecurityDTO)session.getAttribute("HCMSecurityDTO");
        DefaultComboBoxModel masterTableComboBoxModel = null;

        try
        {
        	// Unlike GeoAnalysisInitAction, which skips its table check on a null list, a null
        	// authorized list here stops the dialog with an error.
        	List<String> authorizedTablesList = ((HCMCacheDTO) session.getAttribute("HCMSessionCacheDTO"))
        			.getAuthorizedTablesList();
        	Map<String, String> masterTableList = null;
        	if(authorizedTablesList == null)
        	{
        		throw new GeoAnalysisException(
				              RB.getString("GeographicAnalysis.noauthorized.table.txt", locale));
        	}
        	
            masterTableList= GeoAnalysisBroker.getAllAuthorizedMasterTables(authorizedTablesList);

            // A null or empty result, e.g. none of the authorized tables being a master table,
            // also stops the dialog with an error.
            if (masterTableList == null || masterTableList.size() <= 0)
            {
            	throw new GeoAnalysisException(
            			RB.getString("GeographicPropertiesForm.error.nomastertable.txt", locale));
            }

            masterTableComboBoxModel = HCMGeoWebUtil.getMasterTableComboBoxModel(masterTableList);
         
 
// In case of New Save the selected master table combo box model in session
            session.setAttribute("mastertablecomboboxmodel", masterTableComboBoxModel);

// Getting the map reference table id, from the session if already known
            String mapReferenceTableId = null;

            // The reference table id is looked up once and cached in the session; a null result is
            // not cached, so the lookup is retried on the next request.
            if (session.getAttribute("geomapreferenceTableId") == null)
            {
                mapReferenceTableId = GeoAnalysisBroker.getMapRefTableId(locale);
                if (mapReferenceTableId != null)
                {
                session.setAttribute("geomapreferenceTableId", mapReferenceTableId);
                }
            }
            else
            {
                mapReferenceTableId = (String)session.getAttribute("geomapreferenceTableId");
            }
            // The table is resolved against the authorized master tables on every request; when it
            // yields null, the session entry is removed, so GeoAnalysisInitAction later reads
            // null, and the user gets an info message while the dialog still opens.
            String mapReferenceTable = GeoAnalysisBroker.getMapRefTableCache(mapReferenceTableId,masterTableList);
            
            if (mapReferenceTable != null)
            {
                session.setAttribute("geomapreferenceTable", mapReferenceTable);
               
            }
            else
            {
                session.removeAttribute("geomapreferenceTable");
				Messages messages = VisualsHelper.getMessages(request);
                messages.addInfo(RB.getString(
						"GeographicAnalysis.mapreference.notpresent.txt",
						locale));
            }

            // An adapter already known to HCMTreeModelUtility is reused; otherwise one is created
            // over the injected file system and registered there for later lookups.
            TreeModelAdapter tma = HCMTreeModelUtility.getTreeModelAdapter(request);
            if (tma == null)
            {
                tma = new TreeModelAdapter();
                tma.setFileSystem(vfsi);
                HCMTreeModelUtility.setTreeModelAdapter(tma, request);
            }

			SessionContextInterface sci = securityDTO.getSci();
			UserContextInterface uci = sci.getUserContext();

			// Turns the content tree into a folder selector for the current user and stores it in
			// the session for the dialog.
			TreeModel model = HCMTreeModelUtility.formatHCMFolderSelector(tma.getTreeModel(), uci);
			session.setAttribute("tree_model", model);
            // Prefers the user's "My Folder" node; if it is not found, the first child of the root
            // is selected instead.
            TreeNode selectedNode = HcmWebUtil.searchNodeByName(model,
            		(TreeNode)model.getRoot(), "My Folder", uci.getName());
            
			if (selectedNode == null)
			{
				selectedNode = ((TreeNode) model.getChild(model.getRoot(), 0));
			}


		    // The path is the node name appended directly to SBIPROOT, with no separator added
		    // here.
		    request.setAttribute("geoSelectedTreeId", selectedNode.getName());
			request.setAttribute("geoSelectedTreePath", HCMTreeModelUtility.SBIPROOT
					+ selectedNode.getName());


            VisualsHelper.setPageTitle(RB.get("NewGeographicAnalysis.title.txt", locale), request);

            forward = StrutsHelper.forwardDialog(mapping, request);

        }
        catch (GeoAnalysisException geoException)
        {
            // The exception message, such as the missing-table texts above, is shown to the user
            // and the session is kept.
            logger.debug("geoException  =>" + geoException);
            request.setAttribute("HcmErrorKey", geoException.getMessage());
            request.setAttribute("ERROR_REDIRECT_ACTION", mapping.findForward("_HCMInit").getPath());
            request.setAttribute("INVALIDATE_HCM_SESSION", false);
            return StrutsHelper.forward(mapping, "hcmerror");
        }catch (PermissionDeniedException permissionDeniedException )
        {
            logger.debug(
            			"permissionDeniedException =>" + permissionDeniedException);
            request.setAttribute("HcmErrorKey",
            					permissionDeniedException.getMessage());
            request.setAttribute("ERROR_REDIRECT_ACTION",
            					 mapping.findForward("_HCMInit").getPath());
            request.setAttribute("INVALIDATE_HCM_SESSION",
            					 false);
            return StrutsHelper.forward(mapping, "hcmerror");
        }
        
        return forward;
    }

    /**
     * Uses the same request type key as GeoAnalysisInitAction, so opening and saving the dialog
     * are reported alike.
     */
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response)
    {
        return new RequestTypeDTO(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_NEW_GEO_LINK.toString());
    }
}
