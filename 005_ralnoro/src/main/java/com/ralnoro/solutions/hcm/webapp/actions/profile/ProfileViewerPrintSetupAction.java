/*
 * Prepares the print or save-as dialog for the profile viewer. It loads the viewer model to build
 * two parallel list models, one of category and additional-table names and one of their
 * descriptions. It chooses the page title from the profileOperation parameter, builds a title
 * add-on from the document description and the current browse hierarchy, and looks up the
 * profile's display name in the document's data source, keyed by the node selected in the org
 * chart browse. Its inputs are session attributes set by other actions, and the services delegate
 * must be injected before execution. Configuration errors while loading metadata or data forward
 * to ConfigError; otherwise the method ends with a dialog forward.
 */
package com.ralnoro.solutions.hcm.webapp.actions.profile;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.servlet.tbeans.models.JavaScriptNode;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.brokers.OrgChartBroker;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileDocumentMetadataModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerModel;
import com.ralnoro.solutions.hcm.core.profile.util.ProfileUtil;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.ProfileDocumentUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ProfileViewerPrintSetupAction extends HCMBaseAction {
	public static final String className = "com.ralnoro.solutions.hcm.webapp.actions.profile.ProfileViewerPrintSetupAction";
    /**
     * Class-level logger; used for debug tracing and for logging configuration errors.
     */
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(ProfileViewerPrintSetupAction.class);
    /**
     * Injected by setServicesDelegate and needed for the session context lookup, which happens
     * first in every execution.
     */
    private WebappServicesFacadeInterface ServicesDelegate;
    
    /**
     * Sets the services delegate.
     *
     */
    public void setServicesDelegate(WebappServicesFacadeInterface s) {
    	ServicesDelegate = s;
        }

    /**
     * Process the specified HTTP request and return an
     * <code>ActionForward</code> instance describing
     * where and how control should be forwarded.
     *
     * @param mapping The ActionMapping used to select this instance
     * @param form The ActionForm bean for this request (if any)
     * @param request The HTTP request we are processing
     * @param response The HTTP response we are creating
     *
     * @exception HCMCoreException if the session or user context cannot be obtained
     */
    @Override
    public ActionForward executeSpecific (ActionMapping mapping,
									ActionForm form,
									HttpServletRequest request,
									HttpServletResponse response )
    	throws HCMCoreException {

        boolean isDebugEnabled = logger.isDebugEnabled();
         if(isDebugEnabled){
        	logger.debug("In ProfileViewerPrintSetupAction");
        }
        
        HttpSession session = request.getSession();

		SessionContextInterface sessionContext;
        try {
            // Any failure to get the session context is wrapped in HCMCoreException before any
            // other work is done.
            sessionContext = ServicesDelegate.getSessionContext(request);
        } catch (SASServicesException e) {
        	throw new HCMCoreException("SASServicesException while getting SessionContext", e);
        } catch (RemoteException e) {
        	throw new HCMCoreException("RemoteException while getting SessionContext", e);
        }
        		
		Locale locale = HcmWebUtil.getHCMLocale(request);
		
        // The operation is echoed to the request so the page can tell print from save. Only the
        // exact value "save" picks the save title; any other value, including null, gets the print
        // title.
        String operation = request.getParameter("profileOperation");
        request.setAttribute("profileOperation", operation);

        String title = "";
        String profileName = "";
        // docId and profileId are both read from DOCUMENT_ID, so the utilities below receive the
        // same value in both positions.
        String docId=(String)session.getAttribute("DOCUMENT_ID");
        String profileDescription;
        
        String userId=null;
        
        String profileId=(String)session.getAttribute("DOCUMENT_ID");
        profileDescription=(String)session.getAttribute("DOCUMENT_DESCRIPTION");
        
        try {
			UserContextInterface usercontextinterface = sessionContext.getUserContext();
	        userId= usercontextinterface.getName();
        } catch (IllegalStateException e) {
        	throw new HCMCoreException("IllegalStateException while getting UserContext", e);
        } catch (RemoteException e) {
        	throw new HCMCoreException("RemoteException while getting UserContext", e);
        }
        
        // The viewer model supplies the category and additional-table maps that
        // getCategoriesListModel turns into list models.
        ProfileViewerModel pvm = ProfileDocumentUtil.getViewerModel(session,profileId,userId,docId, locale);

        // Index 0 holds the selectable name nodes and index 1 the matching description nodes, in
        // the same order.
        DefaultListModel categoryModels[] = getCategoriesListModel(pvm);
        DefaultListModel categoriesListModel = categoryModels[0];
        DefaultListModel categoriesDescriptionModel = categoryModels[1];
        if(isDebugEnabled){
            logger.debug("Setting PRINT_CATEGORIES_MODEL as:" + categoriesListModel);
            logger.debug("Setting PRINT_CATEGORIES_DESCRIPTION_MODEL as:" + categoriesDescriptionModel);
        }
        request.setAttribute("HCM.printCategoriesModel", categoriesListModel);
        request.setAttribute("HCM.printCategoriesDescriptionModel", categoriesDescriptionModel);
        if ("save".equals(operation)) {
            // set page title
            VisualsHelper.setPageTitle(RB.getString("ProfileViewer.SaveAs.Title.txt", locale), request);
        } else {
            // set page title
            VisualsHelper.setPageTitle(RB.getString("ProfileViewer.Print.Title.txt", locale), request);
        } 

		// These browse attributes are expected in the session; hierarchyDesc must line up position
		// for position with the entries of the combo model.
		DefaultComboBoxModel hierarchyKeyModel = (DefaultComboBoxModel) session.getAttribute("browseHierarchyKeyModel");
		String[] hierarchyDesc = (String[]) session.getAttribute("browseHierarchyDesc");
		String hierarchyCode = (String) session.getAttribute("browseHierCode");
		
		String hierarchyDescription;
		// getIndexOf returns -1 when the code is absent. For example, a code at position 2 shows
		// hierarchyDesc[2], while an unknown code is shown as the raw code.
		int index = hierarchyKeyModel.getIndexOf(hierarchyCode);
		if(index >= 0) {
			hierarchyDescription = hierarchyDesc[index];
		}else{
			hierarchyDescription = hierarchyCode;
		}
               
        ProfileDocumentMetadataModel profileDocumentMetadataModel = null;
		try {
			// A configuration error stores its message under HcmErrorKey and ends the request with
			// the ConfigError forward.
			profileDocumentMetadataModel = ProfileDocumentUtil.getModel(session,profileId,userId,docId, locale);
		} catch (HCMConfigurationException e) {
			StringBuffer msgBuffer = new StringBuffer(100);
			msgBuffer.append(e.getMessage());
			request.setAttribute("HcmErrorKey", msgBuffer.toString());
			logger.error(e.getMessage());
			return StrutsHelper.forward(mapping,"ConfigError");
		}
		
		AttributeModel attrKey = profileDocumentMetadataModel.getKeyAttribute();
		String selectedNodeIdFinal=session.getAttribute("browseSelectedNodeId").toString();
		String nodeType=OrgChartBroker.getNodeType(selectedNodeIdFinal);
		String uniqueKeyId=null;
		SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
        
		// Only when the node type equals "E##" is an employee id looked up. For any other type the
		// key attribute's value is set to null.
		if(nodeType.equals("E##")){
			uniqueKeyId=OrgChartBroker.getEmployeeIdByNodeId(selectedNodeIdFinal);
		}
		attrKey.setValue(uniqueKeyId);
		
		// The updated key attribute is written back so the data source lookup below uses this
		// node's id.
		profileDocumentMetadataModel.setKeyAttribute(attrKey);
		
        Map<String, String> resultMap = null;
		try {
			// The result map is keyed by attribute name and read below to find the profile's
			// display name.
			resultMap = ProfileUtil.getDataSourceResultMap(profileDocumentMetadataModel.getKeyAttribute(), securityDTO, profileDocumentMetadataModel.getDataSourceName());
		} catch (HCMConfigurationException e) {
			StringBuffer msgBuffer = new StringBuffer(100);
			msgBuffer.append(e.getMessage());
			request.setAttribute("HcmErrorKey", msgBuffer.toString());
			logger.error(e.getMessage());
			return StrutsHelper.forward(mapping,"ConfigError");
		}
        AttributeModel attr = profileDocumentMetadataModel.getLinkAttribute();
        // Without a link attribute the profile name keeps its initial empty string.
        if(null != attr){
        	profileName = resultMap.get(attr.getName());
        }
        request.setAttribute("HCM.Profile.name", profileName);
        String separator = RB.getString("EmployeeBrowse.separator.txt", locale);

		// For example, description "Employee Profile", separator ">" and hierarchy "Sales" give
		// the add-on "Employee Profile > Sales".
		VisualsHelper.setTitleAddOn(profileDescription + " " + separator + " " + hierarchyDescription, request);
		
        if(isDebugEnabled) {
			logger.debug("The user name;title="+title);
		}

		// On success control ends in the dialog forward chosen by StrutsHelper from the mapping
		// and request.
		ActionForward af = StrutsHelper.forwardDialog(mapping,request);
		return af;
	}
    
    /** Creates the category list model and the category description model
	* to be used in the print page.
	*/
	private DefaultListModel[] getCategoriesListModel(ProfileViewerModel pvm){
		DefaultListModel categoriesListModel = new DefaultListModel();
		DefaultListModel categoriesDescriptionModel = new DefaultListModel();		
		
		// LinkedHashMap keeps insertion order, so the list models follow the order of the viewer
		// model's maps.
		LinkedHashMap<String, String> categoriesHashMap=pvm.getCategoriesMap();
		LinkedHashMap<String, String> additionalTablesHashMap=pvm.getAdditionalTablesMap();
		
		List<String> categoriesList=new ArrayList<String>();
		List<String> categoryValuesList=new ArrayList<String>();
		
		// Categories come first, and each display text gets a "*" prefix. For example,
		// {A→"Address"} gives name "A" and text "*Address".
		Iterator<String> catIter=categoriesHashMap.keySet().iterator();
		while(catIter.hasNext()){
			String categoryName=catIter.next();
			categoriesList.add(categoryName);
			categoryValuesList.add("*"+categoriesHashMap.get(categoryName));
		}
		
		// A null additional-tables map just leaves tables out of the lists. Table names get the
		// "addnlTablePrefix" prefix while their texts stay unprefixed, so {T→"Training"} gives
		// "addnlTablePrefixT" and "Training".
		if(null != additionalTablesHashMap) {
			Iterator<String> tableIter=additionalTablesHashMap.keySet().iterator();
			while(tableIter.hasNext()){
				String tableName=tableIter.next();
				categoriesList.add("addnlTablePrefix"+tableName);
				categoryValuesList.add(additionalTablesHashMap.get(tableName));
			}
		}
						
		int listCategSize = categoriesList.size();
		for(int i=0; i<listCategSize ; i++){
			// Each name node uses the key as both name and value. Its description node carries
			// only the text, and both nodes are added at the same index of their models.
			JavaScriptNode jsNode = new JavaScriptNode();
			jsNode.setName(categoriesList.get(i));
			jsNode.setText(categoryValuesList.get(i));
			jsNode.setValue(categoriesList.get(i));
			
			JavaScriptNode jsDescriptionNode = new JavaScriptNode();
			jsDescriptionNode.setText(categoryValuesList.get(i));
			
            categoriesListModel.addElement(jsNode);
            categoriesDescriptionModel.addElement(jsDescriptionNode);
		}
		// Returned as a two-element array so the caller receives both parallel models from one
		// pass over the data.
		DefaultListModel listModels[] = new DefaultListModel[2];
		listModels[0] = categoriesListModel;
		listModels[1] = categoriesDescriptionModel;
		
		return listModels;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#getAction(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
	{
		List<String> actionList = new ArrayList<String>();
		// Unlike the viewing actions, the second entry here is the print action name
		// "EEPPrintProfile".
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_EEP_LINK.toString());
		actionList.add("EEPPrintProfile");
		RequestTypeDTO requestTypeDTO = new RequestTypeDTO(actionList);
		return requestTypeDTO;
    }

}
