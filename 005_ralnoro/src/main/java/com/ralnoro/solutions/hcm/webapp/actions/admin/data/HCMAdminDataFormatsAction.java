/*
 * Prepares the Admin Data formats list page. When the request does not say the list is already
 * populated, a new formats table model is built for the user's locale and stored in the session;
 * otherwise the session copy is reused. The action then sets the content JSP, registers breadcrumb
 * navigation and a context drop-down menu, and builds the "apply changes to format catalog" markup
 * under its security key. Finally it selects the Admin/Data menus and forwards using the mapping
 * and request.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.actionprovider.HttpActionProvider;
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
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HCMAdminDataFormatsAction extends HCMBaseAction{
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMAdminDataFormatsAction.class.getName());
	 
	public ActionForward executeSpecific(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response) throws HCMCoreException {

		String isPopulated = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminDataIsPopulated.toString());
		// Any value other than exactly "yes", including a missing parameter, rebuilds the model. A
		// stale session model therefore survives only while callers keep sending "yes".
		if (!"yes".equals(isPopulated)) {
			HttpSession session = request.getSession();		session.setAttribute(HCMWebConstants.SessionAttributeConstants.AdminDataFormatTableModel.toString(), 
				HCMWebDataUtil.getFormatsTableModel(HcmWebUtil.getHCMLocale(request)));
		}
	
		// set the content
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminDataContent.toString(), "/HcmAdminDataFormats.jsp");

		// code for Breadcrumb	
		String url = "/HCMDataFormats.do?ispopulated=yes";
		// Both navigation calls get the same context-relative URL, which carries ispopulated=yes.
		// Coming back through that link keeps the session table model instead of rebuilding it.
		HttpActionProvider sas_actionProvider = HCMWebDataUtil.getActionProviderSupport(request, request.getContextPath() + url);
		HCMWebDataUtil.getNavigationSupport(sas_actionProvider, request.getContextPath() + url);		

		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminDataFormatContextMenu.toString(), HCMWebDataUtil.getFormatsDropDownMenu(request, response));

		// code for apply changes to Format Catalog
		String template ="<td class=\"commonLabel\"><img src=\"{image}\" /></td>" +
		"<td class=\"commonLabel\"><a href=\"{url}\">{text}</a></td>";
		// The template's {image}, {url} and {text} placeholders are passed with the
		// build-formats-catalog security key to getApplyChangesCode, which produces the markup
		// stored for the page.
		request.setAttribute(HCMWebConstants.RequestAttributeConstants.AdminDataBuildFormatsCatalog.toString(), HCMWebDataUtil.getApplyChangesCode(HCMObjectSecurityKey.AdminDataConstants.HCM_ADMIN_DATA_BUILD_FORMATS_CATALOG.toString(), template, request));

		logger.debug("Listing of all available HCM formats");
		// Set primary tab of Admin and secondary tab of Data
		HCMMenuHelper.setMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(), HCMWebConstants.MenuConstants.DataSecondaryMenu.toString(), request);
				
		// Set the selected tab of Admin -> Data
		HCMMenuHelper.setSelectedMenus(HCMWebConstants.MenuConstants.AdminPrimaryMenu.toString(), HCMWebConstants.MenuConstants.DataTab.toString(), request);		
			// No named forward is given; the target comes from StrutsHelper using the mapping and
			// request.
			return StrutsHelper.forward(mapping, request);
		
	}
	
	/**
	 * Only the admin home-page right is needed to view the list.
	 */
	public RequestTypeDTO getAction(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response){
		return new RequestTypeDTO(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
	}
}
