/*
 * Answers org chart Ajax requests chosen by the "command" request parameter and returns no
 * forward. The "table" command builds the information table combo box model from the authorized
 * tables cached in the session. When the hierarchy's default association table allows the
 * active/inactive check, it also caches that table's ordered authorized columns, hidden ones
 * included, in the session under a refresh-subscribed key. The "checkEmployeeStatus" command does
 * the same column lookup for the info table held in the form. It then sets the form's active and
 * inactive employee flags by whether the configured employee status column is among those columns.
 */
package com.ralnoro.solutions.hcm.webapp.actions.orgchart;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.common.dto.HCMCacheDTO;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.domain.HierarchyMapping;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.services.HierarchyService;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.forms.orgchart.OrgChartForm;
import com.ralnoro.solutions.hcm.webapp.session.HCMSessionHelper;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.OrgChartUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.content.client.VirtualFileSystemInterface;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.DefaultComboBoxModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Ajax action that builds the information table combo box model for the org
 * chart and checks whether the employee status column is available.
 */
public class OrgChartNewAjaxAction extends HCMBaseAction
{

   /**
    * Shared class-level logger; here it reports configuration errors raised while the info table
    * model is built.
    */
   private static final LoggerInterface logger = HcmCoreUtil.getLogger(OrgChartNewAjaxAction.class);
   private final String RB_KEY = "OrgChart.";
   // this uses to store the services delegate object
   private WebappServicesFacadeInterface ServicesDelegate = null;
   // this uses to store the virtual file delegate object
   @SuppressWarnings("unused")
   private VirtualFileSystemInterface virtualFileDelegate;

   /**
    * Set the ServicesDelegate
    * 
    * @param servicesDelegate
    *           object of WebappServicesFacadeInterface.
    */
   public void setServicesDelegate(
                                   WebappServicesFacadeInterface servicesDelegate)
   {
      this.ServicesDelegate = servicesDelegate;
   }

   /**
    * Set the virtualFileDelegate
    * 
    * @param virtualFileSystemDelegate
    *           object of VirtualFileSystemInterface
    */
   public void setVirtualFileDelegate(
                                      VirtualFileSystemInterface virtualFileSystemDelegate)
   {
      this.virtualFileDelegate = virtualFileSystemDelegate;
   }

   /**
    * Executes the action specific for org chart
    * 
    * @return the config error forward if the info table model can't be
    *         built, otherwise null
    */
   @Override
   public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
                                        HttpServletRequest request,
                                        HttpServletResponse response)
      throws SASServicesException, RemoteException, HCMCoreException,
      HCMConfigurationException
   {
      if (logger.isDebugEnabled())
      {

      }

      HttpSession session = request.getSession();
      // Picks the branch below, compared case-insensitively; any other value, null included, skips
      // both branches and just returns null.
      String command = request.getParameter("command");
      OrgChartForm orgChartForm = null;
      // Security context read from the session and passed to the data dictionary, so only columns
      // this user is authorized to see are returned.
      SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
      Locale locale = HcmWebUtil.getHCMLocale(request);
      List<String> authorizedTableList = null; 
      // selectedHier is never assigned in this method, so the combo box model call and the default
      // association table lookup below both receive null.
      String selectedHier = null;
     
      if ("table".equalsIgnoreCase(command))
      {

         DefaultComboBoxModel infoTableModel = null;

         // The session cache DTO must already be in the session; its authorized tables list limits
         // which tables the combo box model can offer.
         authorizedTableList = ((HCMCacheDTO) session.getAttribute("HCMSessionCacheDTO")).getAuthorizedTablesList();     
         try
         {
            infoTableModel = OrgChartUtil.getInfoTableComboBoxModel(selectedHier, locale, authorizedTableList);
         }
         catch (HCMConfigurationException e)
         {
            // A configuration failure is reported through a request attribute holding the
            // exception message, and the ConfigError forward replaces the usual null result.
            request.setAttribute("HcmErrorKey",
                                 e.getMessage());
            logger.error(e.getMessage());
            return StrutsHelper.forward(mapping, "ConfigError");
         }
         // Mapping of the default association table; when it is null nothing is stored in the
         // session, not even the combo box model built above.
         HierarchyMapping hierMapping = HierarchyService.getDefaultAssocTable(selectedHier);
         
         if (hierMapping != null)
         {

            // Columns are looked up and cached only when this table passes the active/inactive
            // check.
            if (OrgChartUtil.checkActiveInactiveForHidden(hierMapping.getInfoTableName()))
            {
               boolean employeeStatusflag = false;
               List<String> columnList = DataDictionaryService.getOrderedAuthorizedColumnsIncludingHidden(hierMapping.getInfoTableName().toUpperCase(),
                                                                                                          securityDTO);

               // look for the configured employee status column
               checking: {
                  if (columnList != null)
                  {
                     String empStatusCol = ConfigurationUtility.getPropertyValue("Employee_Status_Cd_Column");
                     if (empStatusCol != null)
                     {
                        // Surrounding spaces are removed from the configured value once; the
                        // comparison below ignores case anyway.
                        empStatusCol = empStatusCol.trim().toUpperCase();
                     }
                     for (String col : columnList)
                     {
                        ColMetaBean colbean = DataDictionaryService.getColumnMetaData(hierMapping.getInfoTableName().toUpperCase(),
                                                                                      col);
                        // With no configured status column, every column's metadata is still
                        // fetched but none can match.
                        if (empStatusCol != null)
                           if (empStatusCol.equalsIgnoreCase(colbean.getName()))
                           {
                              employeeStatusflag = true;
                              break checking;
                           }
                     }
                  }
               }
               // The list is kept for later org chart requests and registered under the same key
               // with HCMSessionHelper for cache refresh.
               session.setAttribute("OrgChart_AuthorizedColumnsList",
                                    columnList);
               HCMSessionHelper.subscribeSessionAttributeForRefreshCache("OrgChart_AuthorizedColumnsList",
                                                                         request);
            }
            // Stored only when a default association table mapping exists.
            session.setAttribute("infoTableModel",
                                 infoTableModel);
         }
      }
      else if ("checkEmployeeStatus".equalsIgnoreCase(command))
         {
            // The form must be an OrgChartForm; the column lookup below reads the form's infoTable
            // property, while the request parameter only decides whether the lookup runs.
            orgChartForm = (OrgChartForm) form;
            String infoTable = request.getParameter("infoTable");
            // Without an infoTable parameter the form flags are left as they were.
            if (infoTable != null)
            {
               if (OrgChartUtil.checkActiveInactiveForHidden(infoTable))
               {
                  // Active is preselected and inactive cleared before the column search; the
                  // search then decides whether either checkbox is enabled.
                  orgChartForm.setActiveEmployee(true);
                  orgChartForm.setInActiveEmployee(false);
                  boolean employeeStatusflag = false;
                  List<String> columnList = DataDictionaryService.getOrderedAuthorizedColumnsIncludingHidden(orgChartForm.getInfoTable().toUpperCase(),
                                                                                                             securityDTO);

                  // look for the configured employee status column
                  stop: {
                     if (columnList != null)
                     {
                        String empStatusCol = ConfigurationUtility.getPropertyValue("Employee_Status_Cd_Column");
                        if (empStatusCol != null)
                        {
                           empStatusCol = empStatusCol.trim().toUpperCase();
                        }
                        for (String col : columnList)
                        {
                           ColMetaBean colbean = DataDictionaryService.getColumnMetaData(orgChartForm.getInfoTable().toUpperCase(),
                                                                                         col);
                           if (empStatusCol != null)
                              if (empStatusCol.equalsIgnoreCase(colbean.getName()))
                              {
                                 employeeStatusflag = true;
                                 break stop;
                              }
                        }
                     }
                  }
                  session.setAttribute("OrgChart_AuthorizedColumnsList",
                                       columnList);
                  HCMSessionHelper.subscribeSessionAttributeForRefreshCache("OrgChart_AuthorizedColumnsList",
                                                                            request);

                  // Both checkboxes follow one flag: a found status column enables both and keeps
                  // active checked, while a missing one disables both and the block below clears
                  // both selections.
                  orgChartForm.setActiveEmployeeEnabled(employeeStatusflag);
                  orgChartForm.setInActiveEmployeeEnabled(employeeStatusflag);
                  if (!orgChartForm.isActiveEmployeeEnabled()
                      && !orgChartForm.isInActiveEmployeeEnabled())
                  {
                     orgChartForm.setActiveEmployee(false);
                     orgChartForm.setInActiveEmployee(false);
                  }

               }
               else
               {
                  // Tables that fail the active/inactive check get both checkboxes disabled and
                  // unchecked.
                  orgChartForm.setActiveEmployee(false);
                  orgChartForm.setInActiveEmployee(false);
                  orgChartForm.setActiveEmployeeEnabled(false);
                  orgChartForm.setInActiveEmployeeEnabled(false);
               }
            }
         }
      // Both command branches end here with null; only the configuration error path returns a
      // forward.
      return null;

   }

   /**
    * Gets the action
    * 
    * @return the request type allowing unsecured access
    */
   @Override
   public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
                                   HttpServletRequest request,
                                   HttpServletResponse response)
   {
      // Reports a fixed request type id for this Ajax action to the base class.
      return new RequestTypeDTO("ALLOW_UNSECURED_OLS_ACTION_ID");
   }

}
