package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.SASCode;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.SASCodeDAO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action class which responds to planning sas code menu item.
 */
public class HcmAdminPlanningSasCodeAction extends HCMBaseAction {  
	
	/**
	 * Static, so every instance of this action shares whichever DAO was set last.
	 */
	private static SASCodeDAO sasCodeDAO = null;
	
	/**
	 * Sets the DAO for storing and retrieving the sas code.
	 * 
	 * @param dao data access object for storing/retrieving the sas code
	 */
	public void setSasCodeDAO(SASCodeDAO dao) {
        HcmAdminPlanningSasCodeAction.sasCodeDAO = dao;
    }
	/**
	 * Setup the components of the jsp page context
	 * 
	 * @param mapping ActionMapping
	 * @param form ActionForm
	 * @param request httpRequest
	 * @param response httpResponse
	 * @return ActionForward
	 * @throws HCMCoreException
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws HCMCoreException, Exception {
		
		// Get input parameters from request
		String command = request.getParameter("command");
		// A missing command is treated as empty, which falls through to loading the stored code.
		if (command == null) {
			command = "";
		}
		
		// Either save a new sas code and display success
		// or load the existing sas code and display
		if (command.equals("save")) {
			// save the sas code
			String newSasCode = request.getParameter("sascode");
			// Only one record is kept in use: a save overwrites the most recent record and creates
			// one only when none exists.
			SASCode sasCode = HcmAdminPlanningSasCodeAction.sasCodeDAO.getMostRecent();
			if (sasCode!=null) {
				sasCode.setSasCode(newSasCode);
				HcmAdminPlanningSasCodeAction.sasCodeDAO.update(sasCode);
			} else {
				sasCode = new SASCode();
				sasCode.setSasCode(newSasCode);
				HcmAdminPlanningSasCodeAction.sasCodeDAO.create(sasCode);
			}
			// Tells the page to close its window after a save.
			request.setAttribute("closewindow", "true");
		} else {
			// load any existing sas code
			try {
				// When no code is stored, getMostRecent may give null; the resulting exception is
				// caught and an empty string is shown instead.
				SASCode sasCode = HcmAdminPlanningSasCodeAction.sasCodeDAO.getMostRecent();
				request.setAttribute("sascode", sasCode.getSasCode());
			} catch (Exception ignore) {
				request.setAttribute("sascode", "");
			}
		}
		
        return mapping.findForward("success");
	}
	

	/**
	 * retrieve the request type
	 * 
	 * @param mapping ActionMapping
	 * @param form ActionForm
	 * @param request httpRequest
	 * @param response httpResponse
	 * @return RequestTypeDTO
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// Access to this action is governed by the admin link permission on the home page,
		// whatever the command.
		return new RequestTypeDTO(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
    }
}
