/*
 * Shows the admin cubes page. It rebuilds the cube table model in the user's locale and the cubes
 * drop-down menu bar, stores both in the session, points the content at the cubes JSP and selects
 * the admin data menus. getAction supplies only the admin home-link key.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This will show the cubes page
 *
 */
public class HCMAdminDataCubeAction extends HCMBaseAction
{

	/**
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws HCMCoreException
	 */
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request,HttpServletResponse response) 
	          throws HCMCoreException
	{
		HttpSession session = request.getSession();
		
		// The model is rebuilt on every request and replaces any earlier copy in the session.
		session.setAttribute("cubetablemodel", HCMWebDataUtil.getCubeTableModel(HcmWebUtil.getHCMLocale(request)));
	  	request.setAttribute("content", "/HcmAdminCubes.jsp");
	  					
		// The admin menu and its data secondary menu are set, with the data entry marked as
		// selected.
		HCMMenuHelper.setMenus("HCMAdminMenu", "SecondaryMenuData",  request);
		HCMMenuHelper.setSelectedMenus("HCMAdminMenu","data", request);
		
		// The menu bar is built from the request and response and kept in the session, so it
		// outlives this request until the next visit replaces it.
		session.setAttribute("cubesdropdownmenubar", HCMWebDataUtil.getCubesDropDownMenu(request, response));
		
	  	return StrutsHelper.forward(mapping,request);
	       
	}
	
	/**
	 * @return RequestType object 
	 */
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
	{
		// Only the admin home-link key is required here, unlike the add and copy actions, which
		// list two keys.
		return new RequestTypeDTO(
				HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
	}
}
