/*
 * Prepares the HTTP session each time a user enters the application, then picks the next page. It
 * caches per-session objects only when they are absent: the cache refresh timestamp, the security
 * DTO, the cache DTO, the search metadata model and the search choice-box models. It checks the
 * licence and the user's authorization, and on failure forwards to "hcmerror" with a logoff
 * redirect. Otherwise it either forwards to "link" for an open request, or builds
 * cross-application URLs, loads shortcuts, clears leftover view state and forwards. The injected
 * services must be set through the setters before executeSpecific runs, because it dereferences
 * them without null checks.
 */
package com.ralnoro.solutions.hcm.webapp.actions;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.framework.themes.client.Theme;
import com.ralnoro.framework.themes.client.ThemeServiceInterface;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.UserFolderType;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.caching.common.CacheLoader;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.caching.common.HCMCache;
import com.ralnoro.solutions.hcm.core.common.domain.SASTemplate;
import com.ralnoro.solutions.hcm.core.common.dto.HCMCacheDTO;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.search.broker.SearchBroker;
import com.ralnoro.solutions.hcm.core.search.models.SearchModel;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.validation.ValidationHelper;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.session.HCMSessionHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMContentUtility;
import com.ralnoro.solutions.hcm.webapp.util.HCMCrossApplicationUtility;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.events.client.senders.EventSenderInterface;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;
import com.ralnoro.webapp.beans.PortalContentBean;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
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
 * Struts action that initializes the HCM application session and forwards
 * to the home page, the link page or the error page.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class HCMInitAction extends HCMBaseAction {
    // Logger Variable
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMInitAction.class);

    // Supplies the session context for each request; used by executeSpecific and
    // createUsersHomeFolder.
    private WebappServicesFacadeInterface ServicesDelegate;
    
    // This field is static, so all instances share it; the static setupShortcutList reads it, so
    // setConfigurationService must have been called on some instance first.
    private static ConfigurationServiceInterface configService;

    private InformationServiceInterface infoService;

    private ThemeServiceInterface tsi;
    
    // Stored in the session under "eventSender" on every request, not only the first.
    private EventSenderInterface sender;

    public void setEventSender(EventSenderInterface s) {
        sender = s;
    }
    
    public void setServicesDelegate(
                    WebappServicesFacadeInterface servicesFacadeInterface) {
        this.ServicesDelegate = servicesFacadeInterface;
    }
    
    public void setThemeService(ThemeServiceInterface tsi) {
        this.tsi = tsi;
    }
            
    public void setConfigurationService(ConfigurationServiceInterface c) {
        configService = c;
    }

    public void setInformationService(InformationServiceInterface i) {
        infoService = i;
    }

    /**
     * Sets up the HCM session state and the cross-application links, then
     * forwards to the page for this request.
     * 
     * @param mapping
     * @param form
     * @param request
     * @param response
     * @return ActionForward -- the page to show next.
     * @throws Exception
     */
    @Override
    public ActionForward executeSpecific(ActionMapping mapping,
                    ActionForm form, HttpServletRequest request,
                    HttpServletResponse response) throws Exception {
        Locale locale = null;
        // Message key used only by the licence failure path, where it is formatted with the
        // localized product name.
        String HcmErrorKey="HCM.Logon.ValidationError.txt";
        locale = HcmWebUtil.getHCMLocale(request);
        SessionContextInterface sci = ServicesDelegate.getSessionContext(request);
        HttpSession session = request.getSession(true);
        // Set only on the first request of a session; later visits keep the original timestamp.
        if (session.getAttribute("CACHE_REFRESH_TIMESTAMP") == null) {
        	session.setAttribute("CACHE_REFRESH_TIMESTAMP", CacheLoader.getCacheRefreshTimestamp());
         }
         // Resets navigation so the entry page starts with no back link.
         NavigationUtility.clearBackToLink(request);
         NavigationUtility.setBackLink(request, null, false);
        // Always uses the theme named "default"; its URI path is exposed to pages through
        // THEME_PATH.
        Theme theme = tsi.getTheme("default");
        String themeUri = (String) theme.getURIPath();
        session.setAttribute("THEME_PATH", themeUri);
    
        HCMContentUtility.setHCMBaseUrl(request, ServicesDelegate, configService);
        // Runs on every request and discards the returned folder.
        createUsersHomeFolder(request);
        //Make sure the list of session attributes cleared on cache refresh exists
        List<String> sessionAttributeListForRefreshCache = (List)session.getAttribute("HCMSessionAttributeListForRefreshCache");
        if (sessionAttributeListForRefreshCache == null) {
          // The same list instance is stored, so items later added to it are seen through the
          // session without setting the attribute again.
          sessionAttributeListForRefreshCache = new ArrayList<String>();
          session.setAttribute("HCMSessionAttributeListForRefreshCache", sessionAttributeListForRefreshCache);
        }
        
        SecurityDTO dto = (com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO)session.getAttribute("HCMSecurityDTO");
        if ( dto == null ) {
        	// Built once per session from the session context and then reused on later requests.
        	dto = ConnectionFactoryImpl.getInstance().getSecurityDTO(sci);
        	dto.setInfoService(infoService);
        	session.setAttribute("HCMSecurityDTO",dto);
        }
        // Repeated outside the null check so that a DTO reused from an earlier request also gets
        // the currently injected information service.
        dto.setInfoService(infoService);
        session.setAttribute("eventSender", sender);
        
        // The cache keys are cast to Integer, so any non-Integer key in this cache throws
        // ClassCastException here.
        Map templateMap = HCMCache.getInstance().getCache("HCM_HOME_TEMPLATES");
		  List<Integer> templateIdList = new ArrayList<Integer>();
		  
		  SASTemplate sasDefaultTemplate = null;
		  
		  //The below Map Object is used for caching all the templates against the template ID
		  
		  Set keySet = templateMap.keySet();
		  
		  for (Object templateId : keySet) {
	        templateIdList.add((Integer)templateId);
	      }
	
	      // Takes the first template whose isDefault is 1, in key-set order; null cache entries
	      // are skipped, and if several templates are defaults, the map's iteration order decides
	      // which one is used.
	      for (Integer templateId : templateIdList) {
	           	SASTemplate sasTemplate = (SASTemplate)CacheManager.getCacheManager().getCacheObject(templateId, true, "HCM_HOME_TEMPLATES");
	           	if ((sasTemplate != null) && (sasTemplate.getIsDefault()==1)) {
	           		sasDefaultTemplate = sasTemplate;
	           		break;
	           	}
	        }
          // If no template is flagged as default, sasDefaultTemplate is still null here and no
          // home page template is set.
          if (sasDefaultTemplate != null) {
              request.setAttribute("homepagetemplate",sasDefaultTemplate.getFileName());
          }
		

         
         // First lets validate  HCM product is licensed
         // If not licensed redirect to error page with license error message
         if(!ValidationHelper.isProductLicensed()){
      	   // The product name is inserted into the validation message that the error page shows.
      	   String productName = RB.getString("application.name.txt", locale);
      	   request.setAttribute("HcmErrorKey", RB.formatString(HcmErrorKey, locale, productName));
      	   // The error page reads the logoff path and the invalidate flag; the session attributes
      	   // set above have already been stored even when this check fails.
      	   request.setAttribute("ERROR_REDIRECT_ACTION", mapping.findForward("/HCMLogoff").getPath());
             request.setAttribute("INVALIDATE_HCM_SESSION", true);
             return StrutsHelper.forward(mapping, "hcmerror");
         }

         // Same failure handling as the licence check, but no HcmErrorKey is set.
         if (!HcmWebUtil.isUserAuthorizedHCMUser(dto, request)) {
             request.setAttribute("ERROR_REDIRECT_ACTION", mapping
                             .findForward("/HCMLogoff").getPath());
             request.setAttribute("INVALIDATE_HCM_SESSION", true);
             return StrutsHelper.forward(mapping, "hcmerror");
         }
         
         HCMCacheDTO hcmCacheDTO = (HCMCacheDTO)session.getAttribute("HCMSessionCacheDTO");
         if (hcmCacheDTO == null) {
         	// Derived from the security DTO once per session; its authorized table list is used
         	// below.
         	hcmCacheDTO = HcmCoreUtil.populateHCMCacheDTO(dto);
         	session.setAttribute("HCMSessionCacheDTO",hcmCacheDTO);
         }    
         // The attribute is subscribed before the model is created, so it is also registered on
         // requests where the model already exists.
         HCMSessionHelper.subscribeSessionAttributeForRefreshCache("searchProfileMetadataModel", request);
         //Create a metadata model object and store in session
         SearchModel metadataModel = (SearchModel)session.getAttribute("searchProfileMetadataModel");
         if (metadataModel == null) {
          // The data source name is upper-cased before the lookup; for example "emp" passes only
          // if "EMP" is in the authorized list. Otherwise the model is flagged, given a localized
          // message, and its data source is cleared, which stops the choice box from being built
          // below.
          metadataModel = SearchBroker.getSearchMetadataModel(metadataModel, sci, locale);
          List<String> tableList = ((HCMCacheDTO)session.getAttribute("HCMSessionCacheDTO")).getAuthorizedTablesList();
          if ((metadataModel.getDataSourceName() != null) && (!tableList.contains(metadataModel.getDataSourceName().toUpperCase())))
          {
            metadataModel.setExceptionFlag(true);
            metadataModel.setExceptionMessage(RB.formatString("GeneralSearch.DataSource.NotAuthorized.fmt.txt", locale, new Object[]{metadataModel.getDataSourceName()}));
            metadataModel.setDataSourceName(null);
          }
          session.setAttribute("searchProfileMetadataModel", metadataModel);
         }
         //Create choicebox
         DefaultComboBoxModel colNameModel = (DefaultComboBoxModel)session.getAttribute("colNameModel");
         // The choice boxes are built only once, and only for an authorized data source; a flagged
         // or empty model leaves colNameModel absent.
         if ((colNameModel == null) && (metadataModel.getDataSourceName() != null) && 
           (!metadataModel.isExceptionFlag())) {
           createChoiceBox(request, metadataModel, dto);
         }
        
           
         // Drops any find state left over from an earlier search.
         session.removeAttribute("findString");
	     session.removeAttribute("found_node");
      // Forward to the link page when an open was requested and not suppressed
      String initAction = request.getParameter("init_action");
      String ignoreOpen =
                      (String)request.getAttribute("IGNORE_OPEN");
      
      if (null != ignoreOpen)
      {
          logger.debug("ignoreOpen = " + ignoreOpen);
      }
      // IGNORE_OPEN suppresses the open only when it equals "true"; any other value still lets
      // init_action=open go to "link". That early return skips the URL setup, the shortcuts and
      // removeFromSession below.
      if (initAction != null && initAction.equals("open") && (null == ignoreOpen || !"true".equals(ignoreOpen))) 
      {
          return mapping.findForward("link");          
      } 
      
      // Serves both as the back-link label for other applications and as the BID returnlabel.
      String backLabel = RB.get("HCM.application.dialog.title.txt", locale);
      ArrayList<String> labels = new ArrayList<String>();
      labels.add(backLabel);      
      
      HCMCrossApplicationUtility hca = new HCMCrossApplicationUtility();
      hca.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASHCM"));
      hca.setEntryPoint("HCMInit.do");
      // The URL without context is the base for the back URLs that let other applications return
      // here.
      String hcmUrl = hca.getApplicationURLWithoutContext(sci,configService,request);   
      
      ArrayList<String> links = new ArrayList<String>();
      
      String rebuildLink = request.getParameter("rebuild");
      
      if (rebuildLink == null )
      {
          // Normalized to "" so that the equals checks below never see null.
          rebuildLink ="";
      }
      
      String wrsUrl = (String) session.getAttribute("WRS_URL");
      
      // Rebuilt when missing or when rebuild=wrs; the back URL carries ?rebuild=wrs, so coming
      // back from that application regenerates its link.
      if (wrsUrl == null || rebuildLink.equals("wrs"))
      {          
          hca = new HCMCrossApplicationUtility();
          hca.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASWRS"));
          hca.setBackLabels(labels);
          links.add(hcmUrl+"?rebuild=wrs");
          hca.setBackUrls(links);
          wrsUrl = hca.getApplicationURLWithContext(sci,configService,request);
          
      }
      
      String bidUrl = (String) session.getAttribute("BID_URL");
      
      // Same pattern as the WRS link, with rebuild=bid; the links list is shared, so when both
      // URLs are rebuilt in one request, it holds both back URLs.
      if (bidUrl == null || rebuildLink.equals("bid"))
      {
          hca = new HCMCrossApplicationUtility();
          hca.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASBID"));
          hca.setBackLabels(labels);
          links.add(hcmUrl+"?rebuild=bid");
          hca.setBackUrls(links);
          bidUrl = hca.getApplicationURLWithContext(sci,configService,request);
          // append the return url and label so BID users can get back to HCM
          bidUrl += "&returnurl=" +hcmUrl + "&returnlabel=" + backLabel;
          
      } 
      
      String portalUrl = (String) session.getAttribute("PORTAL_URL");
      
      // Built once per session with no back links; the rebuild parameter does not affect it.
      if (portalUrl == null)
      {
          hca = new HCMCrossApplicationUtility();
          hca.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASPORTAL"));
          portalUrl = hca.getApplicationURLWithContext(sci,configService,request);
         
      }   
      
      
      //The following information is required by the drill parameter
      hca = new HCMCrossApplicationUtility();
      // The drill URL is recomputed on every request rather than cached.
      hca.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASHCM"));
      hca.setEntryPoint("HCMDrillToDetail.do");
      String drillUrl = hca.getApplicationURLWithContext(sci,configService,request);   
      
      session.setAttribute("drillurl",drillUrl);
 
      // All three URLs are written back whether they were rebuilt or read from the session.
      session.setAttribute("WRS_URL", wrsUrl);       
      session.setAttribute("BID_URL", bidUrl);
      session.setAttribute("PORTAL_URL", portalUrl);
 
      //SETUP SHORTCUTS
      setupShortcutList(sci, request);
      
      // Clears leftover view state just before the forward, which StrutsHelper chooses from the
      // request.
      removeFromSession(session);
      return StrutsHelper.forward(mapping, request);
    
       
    }
    
    // Looks up the current user's MYFOLDER home folder on the user's auth server; the last
    // argument is passed as true, and the returned value is ignored.
    private void createUsersHomeFolder(HttpServletRequest request) throws Exception
    {
        SessionContextInterface sci = ServicesDelegate.getSessionContext(request);
        UserContextInterface uci =  sci.getUserContext();
        ServerInterface authServer = uci.getAuthServer();
        authServer.getHomeFolder(uci.getName(),UserFolderType.MYFOLDER,null,true);
    }
    

    // Returns the same request type id, ALLOW_UNSECURED_OLS_ACTION_ID, that the other actions here
    // return.
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping,
                    ActionForm form, HttpServletRequest request,
                    HttpServletResponse response) {
      
        return new RequestTypeDTO(
                        "ALLOW_UNSECURED_OLS_ACTION_ID");
        
    }

    /*
     * Stores the user's portal shortcut content in the session.
     */

    @SuppressWarnings("unchecked")
    public static void setupShortcutList(SessionContextInterface sci, HttpServletRequest request) throws RemoteException {
      UserContextInterface uci =  sci.getUserContext();
      // Fetches the portal content for the user's name with the value 1 passed through; the result
      // replaces any earlier HCM_SHORTCUTS value.
      List<PortalContentBean> contentItems = HCMContentUtility.getPortalContent(uci.getName(), sci,  configService,request,1);
     
      HttpSession session= request.getSession();
      session.setAttribute("HCM_SHORTCUTS", contentItems);

     
    }
    
    // Stores the combo-box models used by the search builder: fixed bracket, comparison and
    // boolean operator lists, plus index-aligned column name and description lists. The column
    // lists come from the data source's ordered authorized columns. Each searchable column adds
    // exactly one entry to each list, so the two lists stay in step.
    public void createChoiceBox(HttpServletRequest request, SearchModel metadataModel, SecurityDTO dto)throws HCMCoreException{
        
    	HttpSession session = request.getSession(true);
        
           
    	// Opening Bracket Model
    	
    	DefaultComboBoxModel openingBracketModel =null;
    	DefaultComboBoxModel closingBracketModel =null;
    	
    	// The index equals the nesting depth, from 0 to 5; the empty string at index 0 means no
    	// bracket.
    	String[] openBr =  {"","(", "((", "(((", "((((", "((((("};
    	String[] closeBr = {"",")", "))", ")))", "))))", ")))))"};
    	
    	openingBracketModel = new DefaultComboBoxModel(openBr);
    	closingBracketModel = new DefaultComboBoxModel(closeBr);
    	
    	//  store in session
    	session.setAttribute("openingBracketModel",openingBracketModel);
        session.setAttribute("closingBracketModel", closingBracketModel);
       
        
         
    	
	    	//  Operator Model
	    	
	    	DefaultComboBoxModel operatorModel =null;
	    	
	    	// The leading empty entry allows no operator to be selected.
	    	String[] operator =  {"", "=", "!=", ">", ">=", "<", "<=" };
	    	
	    	operatorModel = new DefaultComboBoxModel(operator);
	    	
	    	session.setAttribute("operatorModel", operatorModel);
        
        
    	// Boolean Operator Model
    	
    	
    	DefaultComboBoxModel boolOperatorModel =null;
    	
    	String[]  boolOperator = {"AND", "OR"};
    	
    	boolOperatorModel = new DefaultComboBoxModel(boolOperator);
    	
    	session.setAttribute("boolOperatorModel", boolOperatorModel);
        
    	
        // Column Name Model
    	
    	
    	List colist  = DataDictionaryService.getOrderedAuthorizedColumns(metadataModel.getDataSourceName(),dto) ;
    	
    	
        List<String> colName = null;
        List<String> colDesc = null;
        Iterator itr = colist.iterator();
        colName = new ArrayList<String>();
        colDesc = new ArrayList<String>();
        int i = 0;
        while(itr.hasNext()){
        	
            ColMetaBean colBean = (ColMetaBean)itr.next();
            //Only searchable columns are offered
            if (colBean.isSearchable()) {
              String colLabel = colBean.getLabel();
              String colSymbol = colBean.getSymbol();
              
              // Falls back to the column name; for example, a label of "" with name "EMP_ID" gives
              // the description "EMP_ID".
              if ((colLabel == null) || (colLabel.equals(""))) {
                colDesc.add(colBean.getName());
              } else {
                colDesc.add(colLabel);
              } 
              
              // The symbol falls back to the column name in the same way, so every value is
              // non-empty as long as the name is.
              if ((colSymbol == null) || (colSymbol.equals(""))) {
                colName.add(colBean.getName());
              } else {
                colName.add(colSymbol);
              } 
            }   
         i++;
         }
         
        
    	DefaultComboBoxModel colNameModel =null;
    	DefaultComboBoxModel colDescModel =null;    	    	
    	colNameModel = new DefaultComboBoxModel(colName.toArray());
    	colDescModel = new DefaultComboBoxModel(colDesc.toArray());
    	  	
    	session.setAttribute("colNameModel", colNameModel);
        session.setAttribute("colDescModel", colDescModel);
        // Only the two column models are subscribed for cache refresh; the fixed bracket and
        // operator models are not.
        HCMSessionHelper.subscribeSessionAttributeForRefreshCache("colNameModel", request);
        HCMSessionHelper.subscribeSessionAttributeForRefreshCache("colDescModel", request);
       
    }
    
    
  // Removes per-view state (org chart, table, measure, find and permission attributes); under the
  // servlet API, removing an attribute that is absent does nothing.
  private static void removeFromSession(HttpSession session){
		
	session.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.columheaders");
	session.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.columtypes");
	session.removeAttribute("VISITED_NODE_MAP");
	session.removeAttribute("selectedcolumnsmap");
	session.removeAttribute("measurecolumnsmap");
	session.removeAttribute("orgmeasurestatsmap");
	session.removeAttribute("selectedtable");
	session.removeAttribute("orgchanged");
	session.removeAttribute("com.ralnoro.solutions.hcm.webapp.PresentationView");
	session.removeAttribute("ttable");
	session.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.orgmodel");
	session.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.orgproperty");
	session.removeAttribute("com.ralnoro.solutions.hcm.webapp.org.ttabletagsmodel");
	session.removeAttribute("findString");
	session.removeAttribute("findTXT");
	session.removeAttribute("NODE-LIST");
	session.removeAttribute("DOCUMENT_OMR_PERMISSIONS");
	session.removeAttribute("MEASURE_FLAG");
	session.removeAttribute("found_node_org");
	
	session.removeAttribute("expandedtable");
	session.removeAttribute("OrgChart_AuthorizedColumnsList");
	session.removeAttribute("sas_actionProvider");
	
  }
			  

}
