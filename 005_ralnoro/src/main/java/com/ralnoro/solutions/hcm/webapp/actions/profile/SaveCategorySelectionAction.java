/*
 * Handles the two buttons of a Struts profile-category dialog and then always forwards to
 * "appcontent". For "OKMC" with a reported change, it parses the submitted comma-separated
 * category codes and descriptions into ProfileTableModel rows and persists them through
 * ProfileDocumentMetadataBroker. It then rebuilds the session's menu model tables map from those
 * rows. For "CANCELMC", it queues a localized info message. getAction supplies the action keys for
 * the request as a RequestTypeDTO.
 */
package com.ralnoro.solutions.hcm.webapp.actions.profile;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.profile.brokers.ProfileDocumentMetadataBroker;
import com.ralnoro.solutions.hcm.core.profile.models.AdditionalTablesModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileTableModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerMenuModel;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestInfo;
import com.ralnoro.solutions.services.user.ProfileUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SaveCategorySelectionAction extends HCMBaseAction {
			
	/**
	 * Fully qualified class name, passed as the class identifier to TraceUtility on entry and
	 * exit.
	 */
	public static final String className = "com.ralnoro.solutions.hcm.webapp.actions.profile.SaveCategorySelectionAction"; 
	
	private static final Logger logger = Logger.getLogger(SaveCategorySelectionAction.class);
	
	/**
	 * Expects the session to hold a SessionContextInterface under "saspfs_sessionid"; without it
	 * the first dereference throws NullPointerException.
	 */
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
	    TraceUtility.TRACE_IN(className, "execute", "mapping, form, request, response");
	    
	    HttpSession session = request.getSession();
	    SessionContextInterface sessionContext = (SessionContextInterface)session.getAttribute("saspfs_sessionid");
	    
	    sessionContext.getEntityKey();
	    
	    ProfileUtil.getSolutionsProfile(sessionContext, "Solutions Common");
	    Locale locale = ServicesDelegate.getUserLocale(request);
	    
	    HashMap request_map = RequestInfo.getRequestMap(request);

	    String documentId = (String)request_map.get("DOCUMENT_ID");
	    // A request without DOCUMENT_ID is treated as the employee profile document.
	    if(documentId==null)documentId="EmployeeProfile";
	
	    // Republished on the request so the forwarded "appcontent" view sees the resolved document
	    // id, defaulted or not.
	    request.setAttribute("DOCUMENT_ID", documentId);
	
	    String userName = sessionContext.getUserContext().getName();
	    
	    if ("OKMC".equals(request_map.get("command"))) {
	    	if(logger.isDebugEnabled())
				logger.debug("COMMAND = OKMC");
	      
	    	String selectedCategoriesAsString = request.getParameter("employeeProfileSelectedCategories");
	    	String selectedCategoriesDescAsString = request.getParameter("employeeProfileSelectedCategoriesDescription");
	     
	    	String categoriesChanged = request.getParameter("categoriesChanged");
	    	if(null!=categoriesChanged && "true".equals(categoriesChanged)){ // Persist database only if there was some change
	    		 		    	
	    		// The two lists are parallel: code i pairs with description i. For codes "A,,B"
	    		// and descriptions "a,,b", the empty middle code is skipped and rows get ids "0"
	    		// and "2". The description list needs at least as many entries as the code list,
	    		// or indexing throws ArrayIndexOutOfBoundsException.
	    		String[] selectedCategories = selectedCategoriesAsString.split(",");
	    		String[] selectedCategoriesDesc = selectedCategoriesDescAsString.split(",");
	    	
	    		ArrayList tables= new ArrayList();
	    		for(int i=0; i<selectedCategories.length;i++) {
	    		    	if(null != selectedCategories[i] && !"".equals(selectedCategories[i])){
	    		    		// The row id is the position in the submitted list, so skipped empty
	    		    		// codes leave gaps in the ids.
	    		    		ProfileTableModel tableModel = new ProfileTableModel(Integer.toString(i),selectedCategories[i],null, selectedCategoriesDesc[i]);
	    		    		tables.add(tableModel);
	    		     }
	    		 }
	    	  
	    	  // The list is passed even when empty, keyed by user name and the document id
	    	  // resolved from the HCMSecurityDTO session attribute.
	    	  ProfileDocumentMetadataBroker.setSelectedAdditionalTables(userName, HcmWebUtil.getEmployeeProfileDocumentId((SecurityDTO) session.getAttribute("HCMSecurityDTO"), documentId), tables);
	    	  	
	    	  AdditionalTablesModel additionalTableModel = null; 
	    	  LinkedHashMap tablesMap = null;
	         
	    	  String modelPrefix = (String) session.getAttribute("MODEL_PREFIX");
		        
	    	  // The menu model is stored per prefix, so the same key is used again when the
	    	  // updated model is written back.
	    	  String menuModelKey = modelPrefix + "MENU_MODEL";

	    	  ProfileViewerMenuModel viewerMenuModelObj = (ProfileViewerMenuModel)session.getAttribute(menuModelKey);
	    	  
	    	  // With no rows, tablesMap stays null and the menu model is given a null map.
	    	  if(tables.size()>0) {
	    		  additionalTableModel = new AdditionalTablesModel();
	    		  ProfileTableModel[] tablesListModel = new ProfileTableModel[tables.size()];
	    		  ProfileTableModel[] additionalTables = new ProfileTableModel[tables.size()];
	    		  for(int i=0;i<tables.size();i++){
	    		       		tablesListModel[i]=(ProfileTableModel)tables.get(i);
	    		    }
	    		  additionalTableModel.setAdditionalTables(tablesListModel);
	    		  
	    		  tablesMap = viewerMenuModelObj.getTablesMap();
	    		  tablesMap = new LinkedHashMap();
	    		  // The map goes from data source name to menu label and keeps submission order. A
	    		  // repeated data source name keeps its first position but takes the later label.
	    		  for(int j=0;j<tables.size();j++){
	    		      		tablesMap.put(tablesListModel[j].getDataSourceName(), tablesListModel[j].getMenuLabel()); 
	    		   }
	    	}
	    	viewerMenuModelObj.setTablesMap(tablesMap);
	        String model_id = viewerMenuModelObj.getSelected();
	        int type = viewerMenuModelObj.getSelectedType();
	        // type 1 is a table; fall back to the general section (id "1", type 0)
	        if(1 == type) {
	        	// The selected id is matched against data source names. A null map (no tables)
	        	// always resets the selection.
	        	if(tablesMap == null || !tablesMap.containsKey(model_id)) {
	        		if(logger.isDebugEnabled())
	        			logger.debug("As selected table is removed, setting selected to general");
	        		viewerMenuModelObj.setSelected("1", 0);
	        	}	
	        }
	        
	        session.removeAttribute("ADDITIONAL_TABLE_MODEL");
	        // Writes the updated model back under the same prefixed key.
	        session.setAttribute(menuModelKey, viewerMenuModelObj);
	    	  
	    		} // end of if cateories changed
	    	}  
	    // This is a separate check, not an else branch, but a command can only equal one of the
	    // two strings, so at most one branch runs.
	    if ("CANCELMC".equals(request_map.get("command"))) { 
	    		
	    	if(logger.isDebugEnabled())
				logger.debug("COMMAND = CANCELMC");
	 	  
	    	Locale req_locale = ServicesDelegate.getUserLocale(request);
	         
	    	Messages msgs = VisualsHelper.getMessages(request);
	  
	    	// The message text is looked up by resource key in the user's locale.
	    	msgs.addInfo(RB.getString("ModifyCategories.Message.CancelCategories.txt", req_locale));
	  
	    	VisualsHelper.saveMessages(request, msgs);
	        
	    	// These request attributes tell the view where to place the saved message.
	    	request.setAttribute("MESSAGE_STOP", null);
	    	request.setAttribute("MESSAGE_LOC", "content");
	    	
	    	}
       
	    // Every command value, including unknown or absent ones, ends at the same "appcontent"
	    // forward.
	    ActionForward actionForward = StrutsHelper.forward(mapping,"appcontent");
       
	    TraceUtility.TRACE_OUT(className, "execute", new String("forward(mapping,request)"), true);
       
	    return actionForward;        
	}

	/**
	 * Returns two fixed action keys, the home page link constant and "EEPOptions", wrapped in a
	 * RequestTypeDTO; the mapping, form, request and response arguments are not read.
	 */
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		List<String> actionList = new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_EEP_LINK.toString());
		actionList.add("EEPOptions");
		return new RequestTypeDTO(actionList);
	}
}
