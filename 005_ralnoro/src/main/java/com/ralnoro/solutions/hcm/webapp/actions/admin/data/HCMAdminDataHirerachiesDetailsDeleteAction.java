/*
 * Deletes the mapping rows of one hierarchy for one table and then shows a success note on the
 * admin data page. executeSpecific reads the hierarchy code and table name from request parameters
 * and hands both to AdminDataBroker. It then sets the message location, an info message, the admin
 * menus and the generic success forward. getAction supplies the two security keys that the request
 * is checked against.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action to delete the hierarchy from the currently selected hierarchy mappings
 */
public class HCMAdminDataHirerachiesDetailsDeleteAction extends HCMBaseAction {

   /** this class logger */
   private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMAdminDataHirerachiesDetailsDeleteAction.class.getName());

   /**
    * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#executeSpecific(org.apache.struts.action.ActionMapping,
    *      org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
    * @param mapping ActionMapping
    * @param form  ActionForm
    * @param request  HttpServletRequest
    * @param response HttpServletResponse
    * @return ActionForward
    * @throws HCMCoreException Exception
    */
   public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,
         HttpServletResponse response) throws HCMCoreException {
      // The hierarchy code and the table name together select the rows to delete; the table name
      // is also shown in the success message and in the log line.
      String hierarchyCode = request
            .getParameter(HCMWebConstants.RequestParameterConstants.AdminDataHierarchyCode.toString());
      String tableName = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataTableName
            .toString());
      AdminDataBroker.deleteHierarchyDetails(hierarchyCode, tableName);
      // These steps come after the broker call, so a HCMCoreException thrown by the delete leaves
      // the method before any message location, success message, menu or forward is set.
      request.setAttribute("MESSAGE_LOC",
            HCMWebConstants.MessageLocationConstants.AdminDataHierarchyDetails.toString());
      // The localized success text gets the table name as its argument and uses the locale that
      // HcmWebUtil resolves for this request.
      VisualsHelper.getMessages(request).addInfo(
            RB.formatString("Admin.Data.deletehierarchy.success.message.txt", tableName, HcmWebUtil
                  .getHCMLocale(request)));
      logger.info("Deleted hierarchy mappings for hierarchy : " + hierarchyCode + " and table name : " + tableName
            + " successfully.");
      // The admin primary menu is paired with the data secondary menu and the data tab is marked
      // selected, so the generic success page opens in the data section of admin.
      HCMMenuHelper.setMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(),
            HCMWebConstants.MenuConstants.DataSecondaryMenu.toString(), request);
      HCMMenuHelper.setSelectedMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(),
            HCMWebConstants.MenuConstants.DataTab.toString(), request);
      return StrutsHelper.forward(mapping, HCMWebConstants.StrutsForwardConstants.AdminGenericSuccessForward
            .toString());
   }

   /**
    * @param mapping ActionMapping
    * @param form  ActionForm
    * @param request  HttpServletRequest
    * @param response HttpServletResponse
    * @return RequestTypeDTO
    */
   public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
         HttpServletResponse response) {
      // The list holds two keys: the admin home page link key and the delete-hierarchy key. The
      // RequestTypeDTO carries both for the access check of this action.
      List<String> actionList = new ArrayList<String>();
      actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
      actionList.add(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_DELETE_HIERARCHY.toString());
      return new RequestTypeDTO(actionList);
   }

}
