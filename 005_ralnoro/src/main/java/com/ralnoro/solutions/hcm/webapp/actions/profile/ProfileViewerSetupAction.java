/*
 * Builds the profile viewer page for one record of a profile document. executeSpecific reads the
 * document id from the session and resolves the record's unique key. It builds or rebuilds the
 * menu, header, content and table models, stored in the session under names that start with a
 * shared model prefix, so later requests with the same prefix can reuse them. It picks a detail
 * template from the HCM_TEMPLATES cache, fills the left and right content areas, menus and titles,
 * and forwards. getCategoriesListModel supplies the category dropdown, and getAction names the
 * actions this page is checked against. myServicesDelegate is dereferenced without a null check,
 * so setServicesDelegate must have been called before a request arrives.
 */
package com.ralnoro.solutions.hcm.webapp.actions.profile;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.iquery.metadata.business.InformationMap;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.servlet.tbeans.menus.popupmenu.html.PopupMenu;
import com.ralnoro.servlet.tbeans.models.JavaScriptNode;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASInfoMaps;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.caching.common.HCMCache;
import com.ralnoro.solutions.hcm.core.common.domain.SASTemplate;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileCategoryModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileDocumentMetadataModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerContentModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerHeaderModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerMenuModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerTableModel;
import com.ralnoro.solutions.hcm.core.profile.util.ProfileUtil;
import com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;
import com.ralnoro.solutions.hcm.core.util.TransformationBeanModelInterface;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebCustomizeActionUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.ProfileDocumentUtil;
import com.ralnoro.solutions.hcm.webapp.util.ProfileKeyManager;
import com.ralnoro.solutions.hcm.webapp.util.RequestInfo;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.solutions.hcm.webapp.util.SecurityUtil;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.DefaultComboBoxModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This class is used to process all the request made to EEP
 * profile viewer page. 
 */

public class ProfileViewerSetupAction extends HCMBaseAction {
	
	/**
	 * Passed to TraceUtility as the class name for the trace in and out calls and for the
	 * isTraceOn check on the table model.
	 */
	public static final String className = "com.ralnoro.solutions.hcm." +
	"webapp.actions.profile.ProfileViewerSetupAction";
	public static final String ACTION_NAME = "actionName";
	public static final String PREVIOUS_ACTION = "previousAction";
	public static final String NEXT_ACTION = "nextAction";
	
	/** logger */
    private static final LoggerInterface logger =
    	HcmCoreUtil.getLogger(ProfileViewerSetupAction.class);
    /**
     * Services delegate
     */
    private WebappServicesFacadeInterface myServicesDelegate;
  	/**
   	 * Configuration Service
   	 */
    private static ConfigurationServiceInterface configService;
	
  /**
   * Setup the service delegate
   * 
   * @param servicesDelegate service delegate
   */
    public void setServicesDelegate(WebappServicesFacadeInterface servicesDelegate) {
	    // The delegate is asked for the session context twice per request: once at the start and
	    // again when the popup action menu is built.
	    this.myServicesDelegate = servicesDelegate;
	}
    public void setConfigurationService(ConfigurationServiceInterface configurationService) {
	    // The field is static, so a call on any instance replaces the configuration service for
	    // every instance of this action; it is only handed on to the popup menu builder.
	    ProfileViewerSetupAction.configService = configurationService;
	}
    
    /** 
	 * This method is used to process all the request made to EEP 
	 * profile viewer page. 
	 *
	 * @param mapping
	 *            Actionmapping object to be used for forwarding to the jsp page
	 * 
	 * @param form
	 *            ActionForm for retrieving the search attributes.
	 * 
	 * @param request
	 *            - HttpServletRequest 
	 *           
	 * @param response 
	 *            - HttpServletResponse 
	 * 
	 * @return ActionForward - forward     
	 **/ 
    @Override
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, 
				                         HttpServletRequest request, HttpServletResponse response) throws HCMCoreException
    {
    	TraceUtility.TRACE_IN(className, "execute", "mapping, form, request, response");
    	
        // Read once here; it guards some debug output, but many logger.debug calls below are not
        // guarded by it.
        boolean debugEnabled = logger.isDebugEnabled();
        
        /**
         * Retrieve the parameters of the request object into a HashMap.
         */
        HashMap parms = RequestInfo.getRequestMap(request);
		HttpSession session = request.getSession();
		// The SecurityDTO must already be in the session, because it is dereferenced at once; it
		// also feeds the data source lookups and the attribute and table queries.
		SecurityDTO securityDTO=(SecurityDTO) session.getAttribute("HCMSecurityDTO");
        InformationServiceInterface infoService = securityDTO.getInfoService();
        SessionContextInterface sessionContext;
		try {
			// Both failure types are wrapped in HCMCoreException, so callers see a single checked
			// exception type.
			sessionContext = myServicesDelegate.getSessionContext(request);
		} catch (SASServicesException e2) {
			throw new HCMCoreException("SASServicesException while getting SessionContext", e2);
		} catch (RemoteException e2) {
			throw new HCMCoreException("RemoteException while getting SessionContext", e2);
		}
		Locale locale = HcmWebUtil.getHCMLocale(request);
		
		// DOCUMENT_ID is required; the description is used only in the title add-on, and
		// PROFILE_DOCUMENT_GUID is passed to every ProfileDocumentUtil lookup.
		String profileId = (String) session.getAttribute("DOCUMENT_ID");
		String profileDescription = (String) session.getAttribute("DOCUMENT_DESCRIPTION");
		String docId = (String) session.getAttribute("PROFILE_DOCUMENT_GUID");
		// With no document id, a localized error is added, MESSAGE_STOP is set and the default
		// forward is returned before any model is touched.
		if (HcmCoreUtil.isEmpty(profileId)) {		    
		    String msg = RB.getStringResource("Profile", ".docidMissing.error.txt", locale);
		    Messages messages = VisualsHelper.getMessages(request);
		    messages.addError(msg);
		    request.setAttribute("MESSAGE_STOP", "");
		    ActionForward af = StrutsHelper.forward(mapping, request);
		    return af;
		}		
		// Republished on the request so the page can read it without going to the session.
		request.setAttribute("DOCUMENT_ID", profileId);
	
        try {
            boolean initContent = false;
            String doInitContent = (String)   parms.get("INIT_CONTENT");
            if (doInitContent != null) initContent = true;
            
            // Prefix resolution order: a non-empty request parameter (turned into a string by
            // concatenation), then the session value, then a new key from ProfileKeyManager. A
            // session value that is an empty string is kept as is, because only null triggers
            // generation.
            String modelPrefix = null;
            if (parms.get("MODEL_PREFIX") != null) {
                modelPrefix = parms.get("MODEL_PREFIX") + "";
            }
            if (HcmCoreUtil.isEmpty(modelPrefix)) {
                modelPrefix = (String) session.getAttribute("MODEL_PREFIX");
            }
            if (modelPrefix == null) {
                modelPrefix = ProfileKeyManager.generateKey(session);
            }
            // Stored in both places so the JSP sees it and the next request resolves to the same
            // prefix.
            request.setAttribute("MODEL_PREFIX", modelPrefix);
            session.setAttribute("MODEL_PREFIX", modelPrefix);

            // With a prefix "X" the session keys become "XMENU_MODEL", "XHEADER_MODEL",
            // "XCONTENT_MODEL" and "XVIEWER_TABLE_MODEL".
            String categoriesModelName = modelPrefix + "MENU_MODEL";
            String headerModelName = modelPrefix + "HEADER_MODEL";
            String contentModelName = modelPrefix + "CONTENT_MODEL";
            String tableModelName = modelPrefix + "VIEWER_TABLE_MODEL";
            TransformationBeanModelInterface categoriesModel = null;
            // Each of these models is null on the first visit under a prefix and holds the
            // previous request's object after that.
            categoriesModel = (TransformationBeanModelInterface) session.getAttribute(categoriesModelName);
    		if (  categoriesModel != null ) {
    			logger.debug("found categoriesModel=" + categoriesModel);
    		} else {
    			logger.debug("categoriesModel is coming as null");
    		}
    		
            TransformationBeanModelInterface headerModel = null;
            headerModel = (TransformationBeanModelInterface) session.getAttribute(headerModelName);
            TransformationBeanModelInterface contentModel = null;
            contentModel = (TransformationBeanModelInterface) session.getAttribute(contentModelName);
            TransformationBeanModelInterface tableModel = null;
            tableModel = (TransformationBeanModelInterface) session.getAttribute(tableModelName);
    		   
            logger.debug("models from session on entry:");
            logger.debug("    " + headerModelName + "=" + headerModel);
            logger.debug("      " + contentModelName + "=" + contentModel);
            logger.debug("      " + tableModelName + "=" + tableModel);

            String uniquekeyValue = null;
    		   
            
            // Key resolution: a VIEWKEY parameter wins and is also pushed into an existing content
            // model. Without one, the content model's stored key is used. A null or the literal
            // text "null" falls back to the session's VIEWKEY.
            uniquekeyValue = (String) parms.get("VIEWKEY");
            if ( uniquekeyValue != null && contentModel != null ) {
                ((ProfileViewerContentModel)contentModel).setUniquekeyValue(uniquekeyValue);
            }
		   if ( uniquekeyValue == null && contentModel != null ) {
		       uniquekeyValue = ((ProfileViewerContentModel)contentModel).getUniquekeyValue();
		   }
        
		   if ( uniquekeyValue == null || "null".equals(uniquekeyValue) ) {
			   uniquekeyValue = (String) session.getAttribute("VIEWKEY");
		   }
		   // Stored before the check below, so a missing key is also written to the session as
		   // null.
		   request.setAttribute("VIEWKEY", uniquekeyValue);
		   session.setAttribute("VIEWKEY", uniquekeyValue);
		   // An empty or missing key stops the request: the error is saved for display,
		   // MESSAGE_STOP is set and the default forward is returned.
		   if ( uniquekeyValue == null || uniquekeyValue.length() <= 0 ) {
		        String msg = RB.getStringResource("Profile", ".keyMissing.error.txt", locale);
		        Messages messages = VisualsHelper.getMessages(request);
		        messages.addError(msg);
		        VisualsHelper.saveMessages(request, messages);
		        request.setAttribute("MESSAGE_STOP", "");
		        ActionForward af = StrutsHelper.forward(mapping, request);
		        TraceUtility.TRACE_OUT(className, "execute", "ERROR -- no unique key", true);
		        return af;
		   }
        
		   /**
		    * Get the viewer model.
		    */
		   ProfileViewerModel pvm = null;
		   String userId = null;
		   UserContextInterface userContext;
		// The user name identifies the caller in the document lookups; both failure types are
		// wrapped in HCMCoreException.
		try {
			userContext = sessionContext.getUserContext();
			userId = userContext.getName();
		} catch (IllegalStateException e1) {
			throw new HCMCoreException("IllegalStateException while getting UserContext", e1);
		} catch (RemoteException e1) {
			throw new HCMCoreException("RemoteException while getting UserContext", e1);
		}
	    // The viewer model supplies the categories, additional tables, styles, data source name
	    // and unique key attribute used by every step below.
	    pvm = ProfileDocumentUtil.getViewerModel(session, profileId, userId, docId, locale);
	    // The menu model is built only when none is in the session, so an existing one keeps its
	    // current selection across requests.
	    if ( categoriesModel == null ) {
			   LinkedHashMap categoriesMap = pvm.getCategoriesMap();
			   LinkedHashMap additionalTablesMap = pvm.getAdditionalTablesMap();
			   categoriesModel = new ProfileViewerMenuModel(categoriesMap, additionalTablesMap);
			   ((ProfileViewerMenuModel)categoriesModel).setDocumentId(profileId);
		   }
		  
		   // Rebuilt on every request and stored under the fixed name "categoriesModel", which is
		   // separate from the prefixed menu model name.
		   DefaultComboBoxModel categoryModel = getCategoriesListModel(pvm);
		   request.setAttribute("categoriesModel", categoryModel);
		   session.setAttribute("categoriesModel", categoryModel);
		   
		   // These two values drive the switch below: 0 selects a category, 1 selects an
		   // additional table, and any other value builds no content.
		   String selectedName = ((ProfileViewerMenuModel)categoriesModel).getSelected();
		   int selectedType = ((ProfileViewerMenuModel)categoriesModel).getSelectedType();
		   if ( debugEnabled ) {
		       logger.debug("selectedName:" + selectedName);
		       logger.debug("selectedType:" + selectedType);
		   }
		   request.setAttribute("categorySelectedName", selectedName);
		  
		  
		   ProfileAttributeModel[] headerAttributes = null;
		   // Get the list of header attributes
		   
		   String isPagination = (String)request.getAttribute("pagination");
		   // The key attribute must carry this record's key before the result map is fetched,
		   // because the map is then reused for both the header and the category body attributes.
		   pvm.getUniquekeyAttribute().setValue(uniquekeyValue);
		   Map<String,String> resultMap = ProfileUtil.getDataSourceResultMap(pvm.getUniquekeyAttribute(), securityDTO, pvm.getDataSourceName());
		   // Only a request attribute named "pagination" equal to "true" (any case) reuses the
		   // cached header attributes; every other request queries them again and refreshes the
		   // cache.
		   if(isPagination != null && isPagination.equalsIgnoreCase("true")){
			   headerAttributes =  (ProfileAttributeModel[]) session.getAttribute("HeaderAttributes");
		   } else {
			   headerAttributes = pvm.getHeaderAttributes(resultMap, securityDTO);
			   session.setAttribute("HeaderAttributes", headerAttributes);
		   }
		   String headerStylesheet = pvm.getStyleSheet();
		   String headerDataStyle = pvm.getDataStyle();
		   String headerLabelStyle = pvm.getLabelStyle();
		   
		   
		   // Either branch replaces the session header model with a new one built from the current
		   // attributes. A model already in the session only changes how styles and ids are
		   // applied: by setters, or through restoreModel with prefixed keys.
		   if ( headerModel == null ) {
		    headerModel = new ProfileViewerHeaderModel(headerAttributes);
		    ((ProfileViewerHeaderModel) headerModel).setStyleSheet(headerStylesheet);
		    ((ProfileViewerHeaderModel) headerModel).setDefaultDataStyle(headerDataStyle);
		    ((ProfileViewerHeaderModel) headerModel).setDefaultLabelStyle(headerLabelStyle);
		    ((ProfileViewerHeaderModel) headerModel).setDocumentId(profileId);
		    ((ProfileViewerHeaderModel) headerModel).setUniquekeyValue(uniquekeyValue);
		   }
		   else {
		    // A header model is already in the session, so rebuild it from the current attributes
		    headerModel = new ProfileViewerHeaderModel(headerAttributes);
		    // Build a simple map of values for the header, including all that the model needs
		    HashMap<String, String> headerAttributesMap = new HashMap<String,String>();
		    // The keys carry the prefix because restoreModel is given the same prefix; with "X"
		    // the first key is "XDOCUMENT_ID".
		    headerAttributesMap.put(modelPrefix + "DOCUMENT_ID", profileId);
		    headerAttributesMap.put(modelPrefix + "UNIQUEKEY_VALUE", uniquekeyValue);
		    headerAttributesMap.put(modelPrefix + "STYLE_SHEET", headerStylesheet);
		    headerAttributesMap.put(modelPrefix + "DEFAULT_LABEL_STYLE", headerLabelStyle);
		    headerAttributesMap.put(modelPrefix + "DEFAULT_DATA_STYLE", headerDataStyle);
		    // Now populate the model attributes with the appropriate values
		    headerModel.restoreModel(headerAttributesMap, modelPrefix);
		   }
		   
		   // "others" remains the template type only when selectedType is neither 0 nor 1.
		   String type = "others"; 
		   String rightContent = "";
		   ProfileDocumentMetadataModel metadataModel = null;
		try {
			userId = userContext.getName();
		} catch (RemoteException e) {
			throw new HCMCoreException("RemoteException while getting UserId", e);
		}
		// A null detail template id is treated as "0"; a non-numeric id makes Integer.valueOf
		// throw NumberFormatException.
		metadataModel = ProfileDocumentUtil.getModel(session, profileId, userId, docId, locale);
		Integer detailsTemplateInt = Integer.valueOf(metadataModel.getDetailTemplateId() != null ? metadataModel.getDetailTemplateId() : "0");
		// The cache keys are cast to Integer while they are copied into a list, so a key of
		// another type fails here with ClassCastException.
		Map templateMap = HCMCache.getInstance().getCache("HCM_TEMPLATES");
		List<Integer> templateIdList = new ArrayList<Integer>();
		SASTemplate sasDefaultTemplate = null;
		SASTemplate detailsTemplate =  null;
		Set keySet =  templateMap.keySet();
		for (Object templateId : keySet)
		{
			templateIdList.add((Integer)templateId);
		}
		List<String>  availableTemplates = new  ArrayList<String> ();
		boolean isTemplateExists = false;
		// For each cached template whose file exists: a matching id sets the configured template,
		// an isDefault of 1 sets the default (the last one seen wins), and every existing file
		// name is collected in the map's key order.
		for (Integer templateId : templateIdList)
		{
			SASTemplate sasTemplate = (SASTemplate) CacheManager.getCacheManager().getCacheObject(Integer.valueOf(templateId),  
					  true, "HCM_TEMPLATES");
			if (sasTemplate  != null)
			{
				isTemplateExists = HcmWebUtil.isFileExist(sasTemplate.getFileName(), request);
				if(sasTemplate.getTemplateId() == detailsTemplateInt.intValue() && isTemplateExists)
				{
					detailsTemplate = sasTemplate;
				}
				if ( sasTemplate.getIsDefault() == 1 )	{
	            	if(isTemplateExists) {
	            	sasDefaultTemplate = sasTemplate;
	            }	
			}
				if (isTemplateExists) {
					availableTemplates.add(sasTemplate.getFileName());
				}
			}
		}	
		
		// Fallback chain: configured template, then default template, then first existing
		// template, then this built-in page name. Example: detail id 0 matches nothing, the
		// default's file is missing and two other files exist, so the first collected name is
		// used.
		String detailsTemplateName = "HCMProfileViewerContent.jsp";
		if(detailsTemplate == null) {
			logger.warn("Configured template file not found.");
			if( sasDefaultTemplate != null) {
				detailsTemplateName = sasDefaultTemplate.getFileName(); 
				logger.warn("Configured template file not found, so switching to default template file : " + detailsTemplateName);
			}
			else if (availableTemplates.size() > 0){
				detailsTemplateName = availableTemplates.get(0);
				logger.warn("Default template file not found, so switching to first accessible template file : " + detailsTemplateName);
			}
		}
		else { 
			detailsTemplateName = detailsTemplate.getFileName();
		}
		rightContent = detailsTemplateName;
		
		if(selectedType == 0) {
			 type = "FixedCategory"; 
		}
		else if(selectedType == 1) {
			type = "CustomCategory";
		}
		// Tells the page whether a fixed category or a custom table is shown.
		request.setAttribute("templateType", type);   
		   switch ( selectedType ) {
		   case 0: { // categories map
				if (debugEnabled) logger.debug("Inside case ProfileViewerMenuModel.CATEGORIES_MAP: {");
				if(! "".equals(detailsTemplateName)) {
					// Each category gets its own session entry; with prefix "X" and category "A"
					// the key is "XCONTENT_MODEL_A".
					String displayContentModelName = contentModelName + "_" + selectedName;
					Object displayContentModel  = session.getAttribute(displayContentModelName);
				    String contentDataStyle = null;
				    String contentLabelStyle = null;
				    // Styles come from the previous content model when there is one, otherwise
				    // from the viewer model.
				    if ( contentModel != null ) {
				            contentDataStyle = ((ProfileViewerContentModel)contentModel).getDefaultDataStyle();
				            contentLabelStyle = ((ProfileViewerContentModel)contentModel).getDefaultLabelStyle();
				    } else {
				            contentDataStyle = pvm.getDataStyle();
				            contentLabelStyle = pvm.getLabelStyle();
				    }
				                        
				    ProfileCategoryModel category = pvm.getCategory(selectedName);
				    // A missing category yields an empty data source name, which skips the column
				    // check.
				    String categoryDataSourceName = (category != null) ? category.getDataSourceName() : "";
				    String profileDataSourceName = pvm.getDataSourceName();
				    // When the category reads from a different data source (compared ignoring
				    // case), that source must contain the unique key column. Otherwise a
				    // HCMConfigurationException goes to the ConfigError forward at the bottom.
				    if (!HcmCoreUtil.isEmpty(categoryDataSourceName) && !profileDataSourceName.equalsIgnoreCase(categoryDataSourceName)) {
				    	//check whether match column exists in category data source
				    	String keyAttributeName  = pvm.getUniquekeyAttribute().getName();
						
						if (!HcmWebUtil.isColumnExists(categoryDataSourceName, keyAttributeName, request)) {
							String keyAttributeDesc  = pvm.getUniquekeyAttribute().getLabel();
							throw new HCMConfigurationException(RB.formatString("Hcm.Common.column.notfound.fmt.txt", keyAttributeDesc, categoryDataSourceName, locale));						
						}
				    }   
				    // On first display the model is built, styled and stored under the
				    // per-category key.
				    if ( displayContentModel == null ) {
					    ProfileAttributeModel[] bodyAttributes = pvm.getAttributes(uniquekeyValue, 
				                                                        selectedName, securityDTO, resultMap);
				        displayContentModel = new ProfileViewerContentModel(bodyAttributes);
				        ((ProfileViewerContentModel) displayContentModel).setDefaultDataStyle(contentDataStyle);
				        ((ProfileViewerContentModel) displayContentModel).setDefaultLabelStyle(contentLabelStyle);
				        ((ProfileViewerContentModel) displayContentModel).setDocumentId(profileId);
				        ((ProfileViewerContentModel) displayContentModel).setUniquekeyValue(uniquekeyValue);
				        session.setAttribute(displayContentModelName, displayContentModel);
				    }
				    else {
				    	// On later displays the body is queried again and the values are applied
				    	// through restoreModel; this rebuilt model is not stored back under the
				    	// per-category key.
				    	ProfileAttributeModel[] bodyAttributes = pvm.getAttributes(uniquekeyValue, 
		                        												selectedName, securityDTO, resultMap);
				        displayContentModel = new ProfileViewerContentModel(bodyAttributes);
				        // Keeps the keys below from starting with the text "null" when no prefix
				        // is set.
				        if ( modelPrefix == null ) modelPrefix = "";
				        HashMap<String, String> contentAttributesHashMap = new HashMap<String,String>();
				        contentAttributesHashMap.put(modelPrefix + "DOCUMENT_ID", profileId);
				        contentAttributesHashMap.put(modelPrefix + "UNIQUEKEY_VALUE", uniquekeyValue);
				        contentAttributesHashMap.put(modelPrefix + "DEFAULT_LABEL_STYLE", contentLabelStyle);
				        contentAttributesHashMap.put(modelPrefix + "DEFAULT_DATA_STYLE", contentDataStyle);
				        ((ProfileViewerContentModel) displayContentModel).restoreModel(contentAttributesHashMap, modelPrefix);
				    }
				    // The selected category's model becomes the content model that is saved under
				    // the prefixed content name at the end.
				    contentModel = (TransformationBeanModelInterface) displayContentModel;
		        }
			  
		        ActionForward af = StrutsHelper.forward(mapping, "content");
		        // The "content" forward path is kept only when the template name is empty.
		        rightContent = af.getPath();
		       
		        if(!HcmCoreUtil.isEmpty(detailsTemplateName)) {
		      	  rightContent = detailsTemplateName;	 
		        }	
				// The rows-per-page setting comes from the document; a non-numeric value makes
				// parseInt throw NumberFormatException.
				int recordsPerPage = Integer.parseInt(ProfileDocumentUtil.getNoOfRows(userId,docId));
		        request.setAttribute("recordsPerPage", recordsPerPage);
		       
			break;
		   }
				
		case 1: { // additional tables map
				if ( debugEnabled ) logger.debug("Inside case ProfileViewerMenuModel.TABLES_MAP: {");
				logger.debug("Processing TABLES_MAP selected item");

				String displayTableModelName = tableModelName + "_" + selectedName;
				logger.debug("  displayTableModelName=" + displayTableModelName);
				if ( debugEnabled ) 
					logger.debug("Calling pvm.getTableModel with " + uniquekeyValue + "," + selectedName);
				HcmDefaultTableModel tmodel = null;
				//handling Info maps in profile viewer
				int indexOfINFO_MAP = selectedName.indexOf("INFO_MAP");
				if(indexOfINFO_MAP==0){
					//this entry relates to an Infomap, so strip the prefix to get its id
					selectedName = selectedName.substring("INFO_MAP".length());
					String infoMapDesc = ProfileUtil.getInfoMapDescByInfoMapId(selectedName);
					// A null result means the user may not use this map; the else branch reports
					// it and leaves tmodel null.
					HcmSASInfoMaps authorizedSASInfoMap = ProfileUtil.getAuthorizedInfoMap(selectedName,securityDTO);
					Messages messages = VisualsHelper.getMessages(request);
					if(authorizedSASInfoMap!=null){
						//check whether category data source name is the same as profile datasource name, if yes don't check for column 
						//existence else check.
						String profileDataSourceName = pvm.getDataSourceName();
					    // As in the category case, a map from another data source must contain the
					    // unique key column.
					    if (!profileDataSourceName.equalsIgnoreCase(authorizedSASInfoMap.getSourceName())) {
					    	//check whether match column exists in category data source
					    	String keyAttributeName  = pvm.getUniquekeyAttribute().getName();
							if (!HcmWebUtil.isColumnExists(authorizedSASInfoMap.getSourceName(), keyAttributeName, request)) 
							{
								String keyAttributeDesc  = pvm.getUniquekeyAttribute().getLabel();
								throw new HCMConfigurationException(RB.formatString("Hcm.Common.column.notfound.fmt.txt", keyAttributeDesc, authorizedSASInfoMap.getSourceName(), locale));
								
							}
					    } 
						InformationMap infoMap = ProfileUtil.getInfoMap(sessionContext, selectedName,infoService);
							if (infoMap == null) {
								// These errors set MESSAGE_STOP to null, place the message at the
								// info map location and set command to "error". Processing
								// continues, so the page still renders with the message.
								messages.addError(RB.formatString("ProfileViewer.ConfigError.InfoMapNotDefined.txt", infoMapDesc,request.getLocale()));
								request.setAttribute("MESSAGE_STOP", null);
								request.setAttribute("MESSAGE_LOC", HcmWebKey.INFOMAP_ERROR_MESSAGE_LOCATION);
								request.setAttribute("command", "error");
							}
							//Create an information map table model and return it.
							AttributeModel uniqueKey = pvm.getUniquekeyAttribute();
							// The result is cast through Object to HcmDefaultTableModel; it may be
							// null, which is reported below.
							tmodel = (HcmDefaultTableModel) (Object) ProfileUtil.getInfoMapTableModel(infoMap, uniqueKey.getName(), uniquekeyValue);
							if(tmodel == null){
								if(messages != null){
									messages.addError(RB.formatString("ProfileViewer.ConfigError.InfoMap.txt",infoMapDesc,request.getLocale()));
								}
								request.setAttribute("MESSAGE_STOP", null);
								request.setAttribute("MESSAGE_LOC", HcmWebKey.INFOMAP_ERROR_MESSAGE_LOCATION);
								request.setAttribute("command", "error");
							}
							
					} else{
						messages.addError(RB.formatString("ProfileViewer.ConfigError.InfoMapAccessible.txt",infoMapDesc,request.getLocale()));
						request.setAttribute("MESSAGE_STOP", null);
						request.setAttribute("MESSAGE_LOC", HcmWebKey.INFOMAP_ERROR_MESSAGE_LOCATION);
						request.setAttribute("command", "error");
					}
				}
				else{//regular table model
					//check whether category data source name is the same as profile datasource name, if yes don't check for column 
					//existence else check.
					String profileDataSourceName = pvm.getDataSourceName();
				    // For a regular table, the selected name is itself the data source name, so it
				    // is compared directly with the profile's source.
				    if (!profileDataSourceName.equalsIgnoreCase(selectedName)) {
				    	//check whether match column exists in category data source
				    	String keyAttributeName  = pvm.getUniquekeyAttribute().getName();
						if (!HcmWebUtil.isColumnExists(selectedName, keyAttributeName, request)) {
							String keyAttributeDesc  = pvm.getUniquekeyAttribute().getLabel();
							throw new HCMConfigurationException(RB.formatString("Hcm.Common.column.notfound.fmt.txt", keyAttributeDesc, selectedName, locale));
						}
					}
					tmodel = pvm.getTableModel(uniquekeyValue, selectedName, securityDTO);
				}
		        // tmodel can still be null here after an info map error.
		        ProfileViewerTableModel displayTableModel = new ProfileViewerTableModel(tmodel);
		        
		        // Use the viewer model's styles, or the defaults when none are set
		        if ( pvm.getDataStyle() != null && ! pvm.getDataStyle().trim().equalsIgnoreCase("") ) {
		            displayTableModel.setDefaultDataStyle(pvm.getDataStyle());
		        } else {
		            displayTableModel.setDefaultDataStyle("textTableCell");
		        }
		        if ( pvm.getLabelStyle() != null && ! pvm.getLabelStyle().trim().equalsIgnoreCase("") ) {
		            displayTableModel.setDefaultLabelStyle(pvm.getLabelStyle());
		        } else {
		            displayTableModel.setDefaultLabelStyle("tableHeader");
		        }
		        displayTableModel.setDocumentId(profileId);
		        displayTableModel.setUniquekeyValue(uniquekeyValue);
		        
		        if ( TraceUtility.isTraceOn(ProfileViewerSetupAction.className) )
		            logger.debug("   displayTableModel=" + displayTableModel);
		        ProfileViewerTableModel model = displayTableModel; 
		        
		        // Sorting, filtering and page.next events are registered against the context path
		        // plus "/ProfileViewer.do", so they come back to this action.
		        String actionUrl = "/ProfileViewer.do";
		        
		        // Set the actionProviders for manually sorting and filtering the data.
		        HttpActionProvider sas_actionProvider = 
		            HCMWebDataUtil.getActionProviderSupport(request, request.getContextPath() + actionUrl);
		        //Set the actionProvider to allow registration for the page.next event.
		        HCMWebDataUtil.getNavigationSupport(sas_actionProvider, request.getContextPath() + actionUrl);
		        
		        // The raw table model goes under a fixed name and the wrapper under the prefixed
		        // table name, so a newly selected table replaces the previous one.
		        session.setAttribute("profileViewerTableViewModel", tmodel);
		        
		        session.setAttribute(tableModelName,model);
		        int recordsPerPage = Integer.parseInt(ProfileDocumentUtil.getNoOfRows(userId,docId));
		        request.setAttribute("recordsPerPage", recordsPerPage);
		        ActionForward af = StrutsHelper.forward(mapping, "content");
		        rightContent = af.getPath();
		       
		        if(!HcmCoreUtil.isEmpty(detailsTemplateName)) {
		      	  rightContent = detailsTemplateName;
		      }	
		
		        break;
		}
		   // No content or table model is built; the right area stays on the chosen template name.
		   default:
			   logger.debug("In side default ");
		   }
		   PopupMenu actionMenu;
			try {
				request.setAttribute("VIEWKEY", uniquekeyValue);
				// The popup menu is built for this document with a second session context lookup;
				// both failure types are wrapped as before.
				actionMenu = HCMWebCustomizeActionUtil.getPopupMenu(profileId, 
						1, myServicesDelegate.getSessionContext(request), configService,
						request, true, false);
			} catch (SASServicesException e) {
				throw new HCMCoreException("SASServicesException while getting SessionContext", e);
			} catch (RemoteException e) {
				throw new HCMCoreException("RemoteException while getting SessionContext", e);
			}				
			request.setAttribute("hcm_profile_action_menu", actionMenu);
		   // Every model is written back under its prefixed name, and the names go on the request
		   // so the JSPs can find the models. In case 1 and the default case the content model is
		   // whatever was already in the session.
		   session.setAttribute(categoriesModelName, categoriesModel);
		   session.setAttribute(headerModelName, headerModel);
		   session.setAttribute(contentModelName, contentModel);
		   request.setAttribute("MENU_MODEL_NAME", categoriesModelName);
		   request.setAttribute("HEADER_MODEL_NAME", headerModelName);
		   request.setAttribute("CONTENT_MODEL_NAME", contentModelName);
		   request.setAttribute("VIEWER_TABLE_MODEL_NAME", tableModelName);
		   request.setAttribute("VIEWKEY", uniquekeyValue);
		   TraceUtility.TRACE_OUT(className, "execute", "forward(mapping,request)", true);
		   // The left area uses the "vmenu" forward path; the right area uses the template chosen
		   // above.
		   ActionForward leftContent = StrutsHelper.forward(mapping, "vmenu");

		   request.setAttribute("LEFT_CONTENT_AREA", leftContent.getPath());
		   request.setAttribute("RIGHT_CONTENT_AREA", rightContent);
		   
		   // The main forward comes from the mapping's default for this request.
		   ActionForward af = StrutsHelper.forward(mapping,request);
		   TraceUtility.TRACE_OUT(className, "execute", "forward(mapping,request)", true);
		   String title="";
		   // The page title comes from the first header attribute's value. A null value there
		   // leaves the title empty.
		   ProfileAttributeModel[] headerAttrs=((ProfileViewerHeaderModel) headerModel).getHeaderAttributes();
		   if(headerAttrs!=null && headerAttrs.length>0 && headerAttrs[0].getValue()!=null){
		     title=headerAttrs[0].getValue().toString();
		   }
		   // The table name becomes the hierarchy dropdown item in the secondary menu.
		   String tableName = ProfileDocumentUtil.getProfileTableName(session, profileId, userId, docId, locale);
		   
		   //setting the menu
		    HCMMenuHelper.setMenus("PrimaryMenu", "SecondaryMenuProfileViewer", request);
		    HCMMenuHelper.addSecondaryDropdownMenuItem(ProfileDocumentUtil.getPopupMenuItem(tableName), "EEPHierarchy", request);
		    // The find box is added only when the user has the EEPFindPeople permission.
		    if(SecurityUtil.isPermitted("EEPFindPeople", request)) {
		    	HCMMenuHelper.addSecondaryMenuTextBoxWithButton("/HCMFindNodeBox.jsp", request);
		    }
		    
		    //  setting the cosmetics	
		    MenuHelper.setSelectedMenus("Browse", null, request);
            // These browse attributes are in the session after a browse; without them (the page opened
            // from the lister's search) no hierarchy is named. An unknown hierarchy code falls back to
            // showing the code itself.
            DefaultComboBoxModel hierarchyKeyModel =(DefaultComboBoxModel) session.getAttribute("browseHierarchyKeyModel");
            String[] hierarchyDesc =(String[]) session.getAttribute("browseHierarchyDesc");
            String hierarchyCode = (String) session.getAttribute("browseHierCode");
            // The code is looked up in the key model and its index picks the description, so both
            // structures must stay aligned. Example: a code at index 2 uses hierarchyDesc[2].
            int index = hierarchyKeyModel == null ? -1 : hierarchyKeyModel.getIndexOf(hierarchyCode);
            String hierarchyDescription;
            if(index>=0){
               hierarchyDescription = hierarchyDesc[index];
            } else{
               hierarchyDescription = hierarchyCode == null ? "" : hierarchyCode;
            }
		  	VisualsHelper.setPageTitle(RB.getString("Profile.main.title.txt", locale),request);
		  	String separator = RB.getString("EmployeeBrowse.separator.txt", locale);
            // A null profile description appears as the text "null", because the string is built
            // by concatenation.
            VisualsHelper.setTitleAddOn(profileDescription + " " + separator+ " "+ hierarchyDescription, request);

		   if(debugEnabled)
		       logger.debug("The user name;title="+ title);
		   // The user id and fromPage "browse" are left in the session for later pages.
		   session.setAttribute("hcm_user_id", userId);
      
		   session.setAttribute("fromPage","browse");
		   
		return af;
        } catch (HCMConfigurationException hce)  
		{ 
			 // Only configuration errors are caught: the message goes into HcmErrorKey and is
			 // logged, and the ConfigError forward is returned. Any other exception propagates.
			 StringBuffer msgBuffer = new StringBuffer(100);
			 msgBuffer.append(hce.getMessage());
			 request.setAttribute("HcmErrorKey", msgBuffer.toString());
			 logger.error(hce.getMessage());
	         return  StrutsHelper.forward(mapping, "ConfigError");
		}
    }

  /**   
	 * This method is used to get the combobox model for categories
	 * 
	 * @param pvm 
	 * @return DefaultComboBoxModel
	 */  
    
    private DefaultComboBoxModel getCategoriesListModel (ProfileViewerModel pvm)
    {
    	// Categories come first, then additional tables, each in map order. Every node's text is
    	// the displayed value and its value is the map key, found again through finalHashMap.
    	DefaultComboBoxModel categoryModel = new DefaultComboBoxModel();
    	LinkedHashMap categoriesHashMap = pvm.getCategoriesMap();
    	LinkedHashMap<String,String> additionalTablesHashMap= pvm.getAdditionalTablesMap();
    	List<String> categoriesList = new ArrayList<String>();
    	List<String> categoryValuesList= new ArrayList<String>();
    	
    	Iterator catIter = categoriesHashMap.keySet().iterator();
    	while (catIter.hasNext()) {
    		String categoryName = (String)catIter.next();
    		logger.debug("For catIter, category name=" + categoryName);
    		categoriesList.add(categoryName);
    		// The "*" keeps category texts apart from table texts, so a category "Jobs" shown as
    		// "*Jobs" and a table shown as "Jobs" don't share a lookup entry.
    		categoryValuesList.add("*" + categoriesHashMap.get(categoryName));
    	}
    	    	
    	// The tables map may be null and is skipped; the categories map is not checked.
    	if(null!=additionalTablesHashMap && null!=additionalTablesHashMap.keySet()){
    	Iterator tableIter = additionalTablesHashMap.keySet().iterator();
    	
    	
    	while (tableIter.hasNext()) {
    		String tableName = (String)tableIter.next();
    		logger.debug("For tableIter, table name=" + tableName);
    		categoriesList.add(tableName);
    		categoryValuesList.add(additionalTablesHashMap.get(tableName));
    	}}
    	
    	// Keyed by display text, so two entries with equal text collapse to the later key. Both
    	// nodes then carry that key as their value.
    	HashMap<String,String> finalHashMap = new HashMap<String, String>();
    	int listSize = categoryValuesList.size();
    	for (int i = 0; i < listSize; i++) {
    		finalHashMap.put(categoryValuesList.get(i),categoriesList.get(i));
    		}
    	 
		int listCategSize = categoriesList.size();
		
		for (int i = 0; i < listCategSize; i++) {
			logger.debug("Iterating for categoriesList, for i="+i+", element added = "+categoriesList.get(i));
			JavaScriptNode categoryNode = new JavaScriptNode();
			// The value comes through the text lookup rather than categoriesList.get(i), so the
			// collapsing of duplicates above applies here.
			categoryNode.setValue(finalHashMap.get(categoryValuesList.get(i)));
			categoryNode.setText(categoryValuesList.get(i));
			categoryModel.addElement(categoryNode);
		}
		return categoryModel;
    }
    
    /**
     * Returns the RequestType DTO, containing the Action type
     */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		
		// Names the two actions, the EEP home page link and "EEPViewEmployeeDetails", that
		// requests to this page are checked against.
		List<String> actionList = new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_EEP_LINK.toString());
		actionList.add("EEPViewEmployeeDetails");
		RequestTypeDTO requestTypeDTO = new RequestTypeDTO(actionList);
		return requestTypeDTO;
	}
   
}
