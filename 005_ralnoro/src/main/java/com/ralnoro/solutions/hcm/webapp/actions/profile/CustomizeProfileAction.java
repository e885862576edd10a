/*
 * Prepares the dialog for changing which extra tables appear as categories on a profile document.
 * After a permission check, it loads the document's table metadata and drops each table already in
 * the additional-table model held in the session. It then fills four parallel list models: the
 * available tables with their descriptions, and the chosen tables with their menu labels. These
 * lists are put in session attributes, and the document id and dialog title are set on the request
 * before forwarding.
 */
package com.ralnoro.solutions.hcm.webapp.actions.profile;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.profile.brokers.ProfileDocumentMetadataBroker;
import com.ralnoro.solutions.hcm.core.profile.models.AdditionalTablesModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileTableModel;
import com.ralnoro.solutions.hcm.webapp.util.SecurityUtil;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.ProfileDocumentUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.RequestInfo;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.DefaultListModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CustomizeProfileAction extends HCMBaseAction {

    public static final String className = "com.ralnoro.solutions.hcm.webapp.actions.profile.CustomizeProfileAction";

    /**
     * Prefix joined to resource bundle keys for this action's own messages.
     */
    private final String RB_KEY = "EmployeeBrowse.";

   
    /**
     * Returns the security error forward when the permission is missing or its check throws;
     * otherwise returns the dialog forward.
     */
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        
        HttpSession session = request.getSession();
        SessionContextInterface sCtx = (SessionContextInterface) session.getAttribute("saspfs_sessionid");
        String entityKey = sCtx.getEntityKey();
        
        Locale userLocale = ServicesDelegate.getUserLocale(request);
        // Check security
        try {
            // The profile options permission is required to edit the profile categories.
            if (!SecurityUtil.isPermitted("EEPOptions", request)) {
                request.setAttribute("HcmErrorKey", RB.getString(RB_KEY + "security.edit.txt",userLocale));
                return StrutsHelper.forward(mapping,"securityerror");
            }
        } catch (Exception e) {
            request.setAttribute("HcmErrorKey", RB.getString("Security.exception.txt", userLocale));
            return StrutsHelper.forward(mapping, "securityerror");
        }
        
        HashMap requestMap = RequestInfo.getRequestMap(request);

        String docId = ProfileDocumentUtil.getProfileId(request, session);
        HashMap tables = (HashMap) ProfileDocumentMetadataBroker.getTableNames(docId);
        // Must already be in the session, because it is used without a null check.
        AdditionalTablesModel model = (AdditionalTablesModel)session.getAttribute("ADDITIONAL_TABLE_MODEL");
        ProfileTableModel[] tableModels = model.getAdditionalTables();
        // For each table already chosen, removes the first metadata entry whose table name equals
        // its data source name, so only tables that can still be added remain.
        for(int i=0;i<tableModels.length;i++){
            Iterator iterator = tables.keySet().iterator();
            while(iterator.hasNext()){
                String name = (String) iterator.next();
                TableMetaBean table  = (TableMetaBean)tables.get(name );
                if(tableModels[i].getDataSourceName().equals(table.getName())){
                    // The break right after removal matters: advancing this key iterator after
                    // removing from the map directly would throw ConcurrentModificationException.
                    tables.remove(name);
                    break;
                }
            }
        }
        
        DefaultListModel sourceModel = new DefaultListModel();
        DefaultListModel sourceDescriptionModel = new DefaultListModel();
        DefaultListModel targetModel = new DefaultListModel();
        DefaultListModel targetDescriptionModel = new DefaultListModel();
        Iterator keyIterator = tables.keySet().iterator();
        int count=0;
        // count never changes, so each name and description is inserted at index 0. This puts the
        // source lists in reverse iteration order, but the two lists still line up by position.
        while(keyIterator.hasNext()){
            TableMetaBean table = (TableMetaBean)tables.get(keyIterator.next().toString());
            sourceModel.add(count,table.getName());
            sourceDescriptionModel.add(count,table.getDescription());
        }
        // The target lists keep the order of the session model, with each name and its menu label
        // at the same index.
        for(int i=0;i<tableModels.length;i++){
            targetModel.add(i, tableModels[i].getDataSourceName());
            targetDescriptionModel.add(i, tableModels[i].getMenuLabel());
        }
        // These are stored in the session rather than the request, so they remain available after
        // this forward.
        session.setAttribute("testDualListSelectorModel",sourceModel);
        session.setAttribute("testDualListSelectorTargetModel",targetModel);
        session.setAttribute("modifyCategoriesSourceDescriptionModel",sourceDescriptionModel);
        session.setAttribute("modifyCategoriesTargetDescriptionModel",targetDescriptionModel);
        
        ActionForward forward = StrutsHelper.forwardDialog(mapping, request);

        request.setAttribute("com.ralnoro.web.title", RB.getString("Profile.modifycategories.title.txt", ServicesDelegate.getUserLocale(request)));
        request.setAttribute("DOCUMENT_ID", docId);
        return forward;
    }

    /**
     * Identifies the request by the home page EEP link key, which is the same for every call
     * whatever the arguments.
     */
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
        return new RequestTypeDTO(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_EEP_LINK.toString());
    }
}
