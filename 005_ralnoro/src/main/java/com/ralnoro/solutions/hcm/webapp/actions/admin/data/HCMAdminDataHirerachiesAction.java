/*
 * Builds the hierarchy list page. It stores, as request attributes, a locale-specific table model
 * of the hierarchies, the content page path and a link snippet for the add-hierarchy action. It
 * then sets the admin data menus and forwards. getAction names only the admin home-page key.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This action class lists the available hierarchies and forwards the requests to the "HcmAdminMapHierarchies.jsp" jsp page.
 */
public class HCMAdminDataHirerachiesAction extends HCMBaseAction {
	/**
	 * Logger for this class
	 */
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMAdminDataHirerachiesAction.class.getName());

	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws HCMCoreException {

		// The table model is built for the locale taken from the request, so its labels follow the
		// user's language.
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminDataHierarchyTableModel.toString(), HCMWebDataUtil.getMapHierarchiesTableModel(HcmWebUtil
				.getHCMLocale(request)));
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminDataContent.toString(), "/HcmAdminMapHierarchies.jsp");

  		// {image}, {url} and {text} are placeholders. The template goes to getApplyChangesCode
  		// with the add-hierarchy key, and the result is stored for the page.
  		String template=      "<td class=\"commonLabel\"><img src=\"{image}\" /></td><td class=\"commonLabel\"><a href=\"{url}\">{text}</a></td>";
  		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminDataMapHierarchies.toString(), HCMWebDataUtil.getApplyChangesCode(
				HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_ADD_HIERARCHY.toString(), template, request));
		logger.debug("Listing of available hierarchies.");

		// The admin primary menu and data secondary menu are set first, then the data tab is
		// marked as selected under the admin primary menu.
		HCMMenuHelper.setMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(), HCMWebConstants.MenuConstants.DataSecondaryMenu.toString(), request);
		HCMMenuHelper.setSelectedMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(), HCMWebConstants.MenuConstants.DataTab.toString(), request);

		return StrutsHelper.forward(mapping, request);
	}

	/**
	 * Only the admin home-page link key is listed here, while the add actions also name the
	 * add-hierarchy key.
	 */
	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		return new RequestTypeDTO(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
	}
}
