/*
 * Builds the profile table view for the current user. It looks up the user id through the services
 * delegate and reads the profile id from the session "tableProperties" bean. It then loads the
 * profile metadata and checks that the key and link attributes appear among the summary
 * attributes. It fills in missing label and data styles, builds the summary table model, and
 * stores it in the session with a per-session HttpActionProvider and a locale-sorted adapter;
 * TableViewAction later reads that model. Requests with a "test" parameter skip model building.
 * Every path sets row count, external actions, captions and menu attributes, then forwards, and
 * configuration errors forward to "ConfigError" instead.
 */
package com.ralnoro.solutions.hcm.webapp.actions.common;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.nls.collator.SASCollatorFactory;
import com.ralnoro.nls.collator.SASStringComparator;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileDocumentMetadataModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileSummaryTableModel;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.dto.SecondaryMenuVO;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebCustomizeActionUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.ProfileDocumentUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.solutions.hcm.webapp.util.SecurityUtil;
import com.ralnoro.solutions.hcm.webapp.util.TableViewPropertiesBean;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;
import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.webapp.beans.ExternalAction;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class TableViewerSetupAction extends HCMBaseAction {
    public static final String className = "com.ralnoro.solutions.hcm.webapp.actions.geoanalysis.GeographicTableViewerAction";

    private static final LoggerInterface logger =
        HcmCoreUtil.getLogger(TableViewerSetupAction.class);

    /**
     * Resource key for the row count label, formatted below with the count as its argument.
     */
    private static final String RB_KEY_ROW_COUNT =
            "GeographicTableViewer.rowcount.label.txt";

    /**
     * Prefix for resource keys; "profile.config.error.txt" appended gives the key
     * "EmployeeBrowse.profile.config.error.txt".
     */
    private static final String RB_KEY = "EmployeeBrowse.";

    /**
     * Injected through setServicesDelegate and dereferenced in executeSpecific to get the user and
     * session contexts, so it must be set before any request arrives.
     */
    private WebappServicesFacadeInterface ServicesDelegate;

    /**
     * Static, so a value set through setConfigurationService on any instance is the one every
     * instance passes to getActions.
     */
    private static ConfigurationServiceInterface configService;

    /**
     * Sets the services delegate.
     * 
     * @param s
     */
    public void setServicesDelegate(final WebappServicesFacadeInterface s) {
        this.ServicesDelegate = s;
    }

    /**
     * Sets the configuration service.
     * 
     * @param c
     */
    public void setConfigurationService(ConfigurationServiceInterface c) {
        configService = c;
    }

    /**
     * Sets up the profile table view together with its menus and actions.
     */
    public ActionForward executeSpecific(ActionMapping mapping,
                                         ActionForm form,
                                         HttpServletRequest request,
                                         HttpServletResponse response) throws HCMCoreException, HCMConfigurationException {

        boolean debugEnabled = logger.isDebugEnabled();
        logger.debug("Entered the execute of TableViewerSetupAction");

        HttpSession session = request.getSession();

        // Only the exact string "true" selects "webclient". Any other value, including null, gives
        // "mailto".
        String strUserEMailWebClient =
            ConfigurationUtility.getPropertyValue("UseEmailWebClient");
        if ("true".equals(strUserEMailWebClient)) {
            request.setAttribute("eepmailtype", "webclient");
        } else {
            request.setAttribute("eepmailtype", "mailto");
        }
        SecurityDTO securityDTO = (SecurityDTO)session.getAttribute("HCMSecurityDTO");

        TableViewPropertiesBean tableViewPropertiesBean =
            (TableViewPropertiesBean)session.getAttribute("tableProperties");
        
        String userId = null;
        try {
            // Both checked service exceptions are wrapped in HCMCoreException, so no user id means
            // no view is built.
            UserContextInterface userContext = this.ServicesDelegate.getUserContext(request);
            userId = userContext.getName();

        } catch (SASServicesException e) {
            throw new HCMCoreException("SASServicesException while getting UserContext",e);
        } catch (RemoteException e) {
            throw new HCMCoreException("RemoteException while getting UserContext",e);
        }

        // Without a properties bean the profile id falls back to an empty string, and the where
        // clause below does the same.
        String profileId = (tableViewPropertiesBean != null) ? tableViewPropertiesBean.getProfileDocId() : "";
        
        String docId = HcmWebUtil.getEmployeeProfileDocumentId(securityDTO,profileId );
        // The row setting arrives as a string. A non-numeric value makes parseInt throw
        // NumberFormatException, which this method does not catch.
        int recordsPerPage = Integer.parseInt( ProfileDocumentUtil.getNoOfRows(userId,docId) );
        Locale locale = HcmWebUtil.getHCMLocale(request);
        request.setAttribute("recordsPerPage",recordsPerPage);
        
        // Computed outside the try block. It is used later only to build the popup menu item for
        // the secondary dropdown.
        String tableName = ProfileDocumentUtil.getProfileTableName( session, profileId, userId, docId, locale);
        try {
            ProfileDocumentMetadataModel profMetadatModel = 
                        ProfileDocumentUtil.getModel(session, profileId, userId, docId, locale);
            ProfileSummaryTableModel sumTableModel = null;

            // The table model is only built when the request carries no "test" parameter
            if(request.getParameter("test") == null){	
                ProfileAttributeModel[] attributeTModel = 
                     profMetadatModel.getSummaryTableAttributes();
                
                // Validating if the key and link attributes have been
                // provided for a table view profile.
                logger.debug("Validating !");
                AttributeModel keyAttr = profMetadatModel.getKeyAttribute();
                AttributeModel linkAttr = profMetadatModel.getLinkAttribute();
                boolean keyAttrInSummary = false;
                boolean linkAttrInSummary = false;
                // Names are compared case-insensitively, and the loop stops once both are found.
                // For summary attributes ID, Name, Link with key "id" and link "LINK", both flags
                // become true at index 2 and the loop breaks.
                for(int i=0; i<attributeTModel.length; i++) {
                    if(keyAttr.getName().equalsIgnoreCase(attributeTModel[i].getName())){
                        logger.debug("Key attribute is found");
                        keyAttrInSummary = true;
                    }
                    if(linkAttr.getName().equalsIgnoreCase(attributeTModel[i].getName())){
                        logger.debug("Link attribute is found");
                        linkAttrInSummary = true;
                    }
                    if(keyAttrInSummary && linkAttrInSummary){
                        break;
                    }
                }

                
                // With both missing, the message names both profile constants. If only the link is
                // present, the key constant is named; otherwise the link constant is named. The
                // exception is caught at the end of this method and becomes a "ConfigError"
                // forward.
                if(!linkAttrInSummary || !keyAttrInSummary){
                  StringBuffer errMsg = new StringBuffer(60);
        
                  if(!linkAttrInSummary && !keyAttrInSummary){
                    errMsg.append(RB.formatString(RB_KEY+"KeynLinkAttributesNotDefined.txt",
                      PersistenceConstants.SASProfileConstants.PROFILE_KEY_ATTR.toString(),
                      PersistenceConstants.SASProfileConstants.PROFILE_LINK_ATTR.toString(),
                      locale));
                  }  
                  else if(linkAttrInSummary){
                    errMsg.append(RB.formatString(RB_KEY+"KeyOrLinkAttributesNotDefined.txt",
                        PersistenceConstants.SASProfileConstants.PROFILE_KEY_ATTR.toString(),
                        locale));
                  }
                  else {
                    errMsg.append(RB.formatString(RB_KEY+"KeyOrLinkAttributesNotDefined.txt",
                        PersistenceConstants.SASProfileConstants.PROFILE_LINK_ATTR.toString(),
                        locale));
                  }
                  throw new HCMConfigurationException(errMsg.toString());
                }
                
                
                
                String Lstyle = null;
                String Dstyle = null;
                // Style fallback runs per attribute. A non-blank own style is kept; otherwise a
                // non-blank profile-level style is used; otherwise the defaults apply. For
                // example, a label style of "  " with a null profile label style ends up as
                // "tableHeader".
                for(int i=0; i<attributeTModel.length; i++) {
                    Lstyle = attributeTModel[i].getLabelStyle();
                    Dstyle = attributeTModel[i].getDataStyle();
                    if(Lstyle != null && !Lstyle.trim().equalsIgnoreCase("")){
                        attributeTModel[i].setLabelStyle(Lstyle);
                    }
                    else {
                        Lstyle = profMetadatModel.getLabelStyle();
                        if(Lstyle != null && !Lstyle.trim().equalsIgnoreCase("")){
                            attributeTModel[i].setLabelStyle(Lstyle);
                        }
                        // If not given in profile doc then take default
                        else{
                            attributeTModel[i].setLabelStyle("tableHeader");
                        }
                    }
                    if(Dstyle != null && !Dstyle.trim().equalsIgnoreCase("")){
                        attributeTModel[i].setDataStyle(Dstyle);
                    }
                    else {
                        Dstyle = profMetadatModel.getDataStyle();
                        if(Dstyle != null && !Dstyle.trim().equalsIgnoreCase("")){
                            attributeTModel[i].setDataStyle(Dstyle);
                        }
                        // If not given in profile doc then take default
                        else {
                         attributeTModel[i].setDataStyle("textTableCell");
                        }
                    }
                
                }

                String whereClause =
                    (tableViewPropertiesBean != null) ? tableViewPropertiesBean.getWhereClause() : "";
                
                // The styled attributes are written back before the summary model is built, so the
                // builder sees the resolved styles.
                profMetadatModel.setSummaryTableAttributes(attributeTModel);
                sumTableModel =
                        TableViewerUtil.getSummaryTableModel(profileId, profMetadatModel, whereClause, request);
                
                //fix header
                Object[] headerColumnNames = sumTableModel.getTableModel().getColumnInfoNames();
                // The column identifiers are set to the column info names, so the header shows
                // those names.
                sumTableModel.getTableModel().setColumnIdentifiers( headerColumnNames);
                

                // One provider per session under "ap", created on first use and reused afterwards.
                // TableViewAction calls executeCommand on this same instance through the model.
                final String ACTION_PROVIDER = "ap";
                HttpActionProvider ap =
                    (HttpActionProvider)session.getAttribute(ACTION_PROVIDER);
                if (ap == null) {
                    ap = new HttpActionProvider();
                    session.setAttribute(ACTION_PROVIDER, ap);
                }
                sumTableModel.setHttpActionProvider(ap);
                

                // This is the key TableViewAction reads. The marker attribute set next matches the
                // one TableViewAction sets.
                session.setAttribute("SUMMARY_TABLE_MODEL",
                                     sumTableModel);
                request.setAttribute("throughBrowseTableViewAction",
                                      "throughBrowseTableViewAction");
                
                // Build the sortable table composite model adapter
                SortableTableModelAdapter tableModel = new SortableTableModelAdapter(sumTableModel.getTableModel());
                // The adapter's default comparator is a collator for the request's HCM locale, so
                // string sorting follows that locale.
                SASStringComparator collator =
                    SASCollatorFactory.createCollator(locale);
                tableModel.setDefaultComparator(collator);
                session.setAttribute("TableViewerTableCompositeModel",tableModel);
                
                // construct an alternative ActionProvider
                String url = "/Browse.do?test=yes";
                // The URL carries a test parameter, which this method treats as the signal to skip
                // model building.
                HttpActionProvider sas_actionProvider =
                    HCMWebDataUtil.getActionProviderSupport(request, request.getContextPath()+url);
                HCMWebDataUtil.getNavigationSupport(sas_actionProvider,
                                                    request.getContextPath()+url);
                               
            }

            // When no model was built, rowCount stays 0 and the "rowcount" attribute is left
            // unset.
            int rowCount = 0;
            if (sumTableModel != null) {
                rowCount = sumTableModel.getTableModel().getRowCount();
                request.setAttribute("rowcount",
                                     RB.formatString(RB_KEY_ROW_COUNT,
                                                     locale,String.valueOf(rowCount)));
            }
            List<ExternalAction> externalActionList = null;
            try {
                // Session context failures are wrapped in HCMCoreException, like the user context
                // failures above. The result is exposed to the view as "hcm_profile_action_menu".
                externalActionList =
                        HCMWebCustomizeActionUtil.getActions(profileId,
                                                             1, this.ServicesDelegate.getSessionContext(request),
                                                             configService,
                                                             request,
                                                             false,
                                                             true);
            } catch (SASServicesException e) {
                throw new HCMCoreException("SASServicesException while getting SessionContext",e);
            } catch (RemoteException e) {
                throw new HCMCoreException("RemoteException while getting SessionContext",e);
            }
            request.setAttribute("hcm_profile_action_menu",
                                 externalActionList);
            // subHeading remains null when there is no properties bean, and the caption attributes
            // are then left unset.
            Map<String,String> subHeading = null;
            if (tableViewPropertiesBean != null) {
                subHeading =
                        TableViewerUtil.getCommonSubHeading(tableViewPropertiesBean.getCommonSubHeading());
            }
            request.setAttribute("captionprefix",
                                 subHeading != null ? subHeading.get("captionprefix") : null);
            request.setAttribute("currentselection",
                                 subHeading != null ? subHeading.get("currentselection") : null);
                              
            if (tableViewPropertiesBean != null) {
                // Menus from the bean are set first. The dropdown item, the find box, the
                // selection and the removals then all work on the menus set here.
                HCMMenuHelper.setMenus(tableViewPropertiesBean.getPrimaryMenu(),
                                       tableViewPropertiesBean.getSecondaryMenu(),
                                       request);
            }

            HCMMenuHelper.addSecondaryDropdownMenuItem(ProfileDocumentUtil.getPopupMenuItem(tableName),
                                                       "EEPHierarchy",
                                                       request);

            // The find-people text box is added only when the "EEPFindPeople" permission check
            // passes.
            if (SecurityUtil.isPermitted("EEPFindPeople", request)) {
                HCMMenuHelper.addSecondaryMenuTextBoxWithButton("/HCMFindNodeBox.jsp",
                                                                request);
            }

            if (tableViewPropertiesBean != null) {
                MenuHelper.setSelectedMenus(tableViewPropertiesBean.getPrimaryMenu(),
                                            tableViewPropertiesBean.getPrimaryMenuSelectedItem(),
                                            request);
            }
            
            if (tableViewPropertiesBean != null &&
                tableViewPropertiesBean.getPrimaryMenuRemoveItemList() !=
                null) {
                int len =
                    tableViewPropertiesBean.getPrimaryMenuRemoveItemList().length;
                String[] removeMenus =
                    tableViewPropertiesBean.getPrimaryMenuRemoveItemList();

                // Null entries in the removal list are skipped, and an empty array removes
                // nothing. The secondary list below follows the same rule.
                for (int i = 0; i < len; i++) {
                    if (removeMenus[i] != null) {
                        MenuHelper.removeMenu(removeMenus[i], request);
                    }
                }
            }
            if (tableViewPropertiesBean != null &&
                tableViewPropertiesBean.getSecondaryMenuRemoveItemList() !=
                null) {
                int len =
                    tableViewPropertiesBean.getSecondaryMenuRemoveItemList().length;
                String[] removeMenus =
                    tableViewPropertiesBean.getSecondaryMenuRemoveItemList();
                for (int i = 0; i < len; i++) {
                    if (removeMenus[i] != null) {
                        MenuHelper.removeMenu(removeMenus[i], request);
                    }
                }
            }
            //disable menu item if table is empty
            if (request.getParameter("test") == null && rowCount == 0) {
                // Print and email-all get their disabled images, and save-as is disabled without
                // one. This runs only when the model was built and is empty.
                List<SecondaryMenuVO> menuKeyList = new ArrayList<SecondaryMenuVO>();
                menuKeyList.add(new SecondaryMenuVO("EEPPrintListing",
                                                    "images/PrintDisabled.gif"));
                menuKeyList.add(new SecondaryMenuVO("EEPProfileListingSaveAs"));
                menuKeyList.add(new SecondaryMenuVO("EEPEMailAll",
                                                    "images/EMailAll_disabled.gif"));
                HCMMenuHelper.disableSecondaryMenuItems(menuKeyList, request);
            }

            // The listing JSP fills the right content area, and the session records "browse" as
            // the origin page for later requests.
            request.setAttribute("RIGHT_CONTENT_AREA",
                                 "/HCMProfileEmployeeList.jsp");
            session.setAttribute("fromPage", "browse");
            ActionForward af = StrutsHelper.forward(mapping, request);
            return af;
        } catch ( HCMConfigurationException hce ) {
            if ( debugEnabled ) {
                logger.error( hce.getMessage() );
            }
            StringBuffer msg =  new StringBuffer(100);
            msg.append(RB.formatString(RB_KEY+"profile.config.error.txt",
                ProfileDocumentUtil.getProfileDescription(profileId),locale));
            msg.append(hce.getMessage());
            request.setAttribute(  "HcmErrorKey", msg.toString() );
            logger.error(msg.toString());
            return StrutsHelper.forward(mapping, "ConfigError");
        }
     }
    
    /**
     * Returns the same single home page EEP link security key as TableViewAction.
     */
    public RequestTypeDTO getAction(ActionMapping mapping,
                                    ActionForm form,
                                    HttpServletRequest request,
                                    HttpServletResponse response)
    {
        final List<String> actionList =  new ArrayList<String>();
        actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_EEP_LINK.toString());

        return new RequestTypeDTO(actionList);
    
    }
}
