/*
 * Handles deleting one data format from the Admin Data area. The format name comes from a request
 * parameter and is passed to HCMWebDataUtil.deleteFormats, and a localized confirmation naming the
 * format is queued. The data tree and both cached format-table attributes are then dropped from
 * the session, so the formats list action has no table model and builds a new one. The Admin/Data
 * menus are set and control goes to the generic admin success forward.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HCMAdminDataFormatDeleteAction extends HCMBaseAction {

	public ActionForward executeSpecific(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws HCMCoreException 
	{
        // The name is read without a null or empty check and is passed as is both to the delete
        // call and to the success message.
        String formatName = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataFormatCurrentFormat.toString());

		// Initialize the http session
		HttpSession session = request.getSession();
				
		// Delete the format
		HCMWebDataUtil.deleteFormats(formatName, request);
			
		// Set the deleted message
		VisualsHelper.getMessages(request).addInfo(RB.formatString("Admin.Data.deleteformat.success.message.txt", formatName, HcmWebUtil.getHCMLocale(request)));

		// Remove datatree and formats table content
		session.removeAttribute("hcmDataTree");
		// HCMAdminDataFormatsAction only fills this table model again when its populated flag is
		// not "yes". Removing it here means the deleted format does not stay in a cached list.
		session.removeAttribute(HCMWebConstants.SessionAttributeConstants.AdminDataFormatTableModel.toString());
		session.removeAttribute(HCMWebConstants.SessionAttributeConstants.AdminDataFormatFormatTableView.toString());
		
			// Set primary tab of Admin and secondary tab of Data
		HCMMenuHelper.setMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(), HCMWebConstants.MenuConstants.DataSecondaryMenu.toString(), request);
					
		// Set the selected tab of Admin -> Data
		HCMMenuHelper.setSelectedMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(), HCMWebConstants.MenuConstants.DataTab.toString(), request);
		
		return StrutsHelper.forward(mapping, HCMWebConstants.StrutsForwardConstants.AdminGenericSuccessForward.toString());
	}
	
	/**
	 * Both keys are listed, so this action needs the admin home-page right and the delete-format
	 * right.
	 */
	public RequestTypeDTO getAction(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response){
		List<String> actionList=new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
		actionList.add(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_DELETE_FORMAT.toString());
		return new RequestTypeDTO(actionList);
	}
}
