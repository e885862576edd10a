/*
 * Deletes one customize template named by request parameters, then forwards to the admin generic
 * success page with a localized confirmation. executeSpecific reads the file name, type and id
 * from the request and passes them to AdminCustomizeBroker.deleteTemplate. It then adds an info
 * message, logs the deletion and forwards. getAction returns two security keys: the admin home
 * link and the delete-template key.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.customize;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminCustomizeBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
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

public class HcmAdminCustomizeDeleteTemplateAction extends HCMBaseAction

{
	/**
	 * Class-level logger keyed by this class's name.
	 */
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HcmAdminCustomizeDeleteTemplateAction.class.getName());
	
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws HCMCoreException 
	{
		String templateFileName = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminCustomizeTemplateDeleteTemplateFileName.toString());
		String templateType = request.getParameter(HCMWebConstants.RequestParameterConstants.AdminCustomizeTemplateDeleteTemplateType.toString());
		// The id uses a literal parameter name instead of a constant, and all three values go to
		// the broker as they arrive, null included when a parameter is absent.
		String templateId = request.getParameter("templateid");
		
		// MESSAGE_LOC is set before the broker call, so it is already on the request if
		// deleteTemplate throws HCMCoreException.
		request.setAttribute("MESSAGE_LOC",HCMWebConstants.MessageLocationConstants.AdminCustomizeTemplates.toString());
		
		// If deleteTemplate throws, the method exits here, so neither the success message nor the
		// debug line is produced.
		AdminCustomizeBroker.deleteTemplate(templateFileName, templateType, templateId);
		
		// The template file name is substituted into the success text, which is localized with the
		// request's HCM locale.
		VisualsHelper.getMessages(request).addInfo(RB.formatString("Admin.Customize.deletetemplate.success.message.txt", templateFileName, HcmWebUtil.getHCMLocale(request)));
		
		logger.debug("Deleting template file :" + templateFileName + " of type " + templateType);
		
		// Forwards by the named generic admin success forward rather than one resolved from the
		// request.
		return StrutsHelper.forward(mapping, HCMWebConstants.StrutsForwardConstants.AdminGenericSuccessForward.toString());
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
	{
		List<String> actionList = new ArrayList<String>();
		
		// The list holds the admin link key first, then the delete-template key.
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
		actionList.add(HCMObjectSecurityKey.AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_DELETE_TEMPLATE.toString());
		
		return new RequestTypeDTO(actionList);
	}
}
