/*
 * Renders the cubes content JSP under the admin data menus and supplies the create-IMAP cube
 * security key through getAction. Unlike the cubes page action, it builds and stores no models of
 * its own.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This will show the records of build IMAP page
 *
 */
public class HCMAdminDataCubeBuildImapAction extends HCMBaseAction
{

	/**
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws HCMCoreException
	 */
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
		        throws HCMCoreException
	{
	  	// Uses the same content page as the cubes action but sets no cube table model or drop-down
	  	// menu bar.
	  	request.setAttribute("content", "/HcmAdminCubes.jsp");
	  	HCMMenuHelper.setMenus("HCMAdminMenu", "SecondaryMenuData",  request);
		HCMMenuHelper.setSelectedMenus("HCMAdminMenu","data", request);
	  	return StrutsHelper.forward(mapping,request);		       
	}
	
	
	/**
	 * @return requesttypedto object 
	 */
	public RequestTypeDTO getAction(ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response) 
	{
		// The required key is the create-IMAP cube constant, not the admin home link.
		return new RequestTypeDTO(
				HCMObjectSecurityKey.AdminCubeConstants.HCM_ADMIN_DATA_CUBE_CREATE_IMAP.toString());
	}
}
