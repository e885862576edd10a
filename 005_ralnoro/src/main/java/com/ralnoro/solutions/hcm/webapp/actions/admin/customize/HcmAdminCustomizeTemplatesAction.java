/*
 * Handles the admin page that lists and edits the names and default flags of home page and
 * employee profile templates. On the "savaTemplates" command, executeSpecific reads the numbered
 * name and hidden id fields for each group and checks each name. It builds one SASTemplate per row
 * and writes the submitted values into freshly loaded table models, so the page shows the user's
 * input. It saves all rows in a single call only when neither group has an error. On any other
 * command it just loads both table models. Both paths then set the apply-changes markup, content
 * page and menus before forwarding; getAction reports which action keys the request carries,
 * depending on the same command parameter.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.customize;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.common.domain.SASTemplate;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey.AdminCustomizeConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey.HomePageConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants.MenuConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants.MessageLocationConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants.RequestAttributeConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants.RequestParameterConstants;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebCustomizeUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebValidationUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.swing.table.TableModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HcmAdminCustomizeTemplatesAction extends HCMBaseAction
{
	/**
	 * Class-wide static logger named after this class; it records validation failures at info
	 * level and listing at debug level.
	 */
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HcmAdminCustomizeTemplatesAction.class.getName());

	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
	        throws HCMCoreException
	{
		// save names and default flags of home page and employee profile templates
		String command = request.getParameter(RequestParameterConstants.AdminGeneralCommand.toString());
		// A request with no command parameter gives null here, which fails this test and falls
		// through to the listing branch below.
		if ("savaTemplates".equals(command))
		{
         // Each combo value is compared as a raw string against each row's hidden id further down;
         // a match marks that row as its group's default.
         String homePageDefaultTemplate = request.getParameter(RequestParameterConstants.AdminCustomizeTemplateHomePageComboBox.toString());
         String employeeProfileDefaultTemplate = request.getParameter(RequestParameterConstants.AdminCustomizeTemplateEEPComboBox.toString());
         
         // The size fields give how many numbered rows each group posted; a missing or non-numeric
         // value makes parseInt throw NumberFormatException.
         int homepageTemplateCount = Integer.parseInt(request.getParameter(RequestParameterConstants.AdminCustomizeTemplateHomePageSize.toString()));
         int employeeProfileTemplateCount = Integer.parseInt(request.getParameter(RequestParameterConstants.AdminCustomizeTemplateEEPSize.toString()));

         // Cleared by any failure in either group, and checked once after both loops to decide
         // whether anything is saved.
         boolean errorFree = true;
         
         // Set before any error message is added, on every save attempt, whether or not errors
         // follow.
         request.setAttribute("MESSAGE_LOC", MessageLocationConstants.AdminCustomizeTemplates.toString());
         
         // These flags limit each kind of error to one message per group. For example, three blank
         // home page names still add only one blank-name error, although errorFree is cleared on
         // each.
         boolean homeBlankErrorFree = true;
         boolean homeValidCharErrorFree = true;
         boolean homeDuplicateErrorFree = true;
         // Reused by both loops and overwritten on every row.
         String templateName = "";
         String templateId = "";	  
			
         TableModel homePageTableModel = HCMWebCustomizeUtil.getHCMCustomizeTemplateTableModel("HOME_TEMPLATE",HcmWebUtil.getHCMLocale(request));
         List<String> homePageTemplateNameList = new ArrayList<String>();
         // Collects rows from both groups so that both are saved together in the single call after
         // the loops.
         List<SASTemplate> sasTemplateList = new ArrayList<SASTemplate>();
			
         // Form fields are numbered from 1 while table model rows start at 0. For example, i = 1
         // reads the id prefix + "1" and the name prefix + "1" and writes row 0.
         for (int i = 1; i <= homepageTemplateCount; i++)
         {
            SASTemplate sasTemplate = new SASTemplate();
            
            templateId = request.getParameter(RequestParameterConstants.AdminCustomizeTemplateHiddenHomePageIdPrefix.toString() + i);
            templateName = request.getParameter(RequestParameterConstants.AdminCustomizeTemplateHomePageTextPrefix.toString() + i);
            
            // Blank and invalid-character checks are exclusive: a blank name is never also tested
            // for characters.
            if(HCMWebValidationUtil.isBlank(templateName.trim()))
            {
               errorFree = false;
               if(homeBlankErrorFree)
               {
                  VisualsHelper.getMessages(request).addError(RB.getString("Admin.Customize.templates.error.homepage.blankname.txt", HcmWebUtil.getHCMLocale(request)));
                  logger.info("Home Page Template " + i + " name : " + templateName + " is blank.");
                  homeBlankErrorFree = false;
               }
            }
            else
            {
               if(!HCMWebValidationUtil.isAlphanumericWithSpaceAndUnderScore(templateName.trim()))
               {
                  errorFree = false;
                  if(homeValidCharErrorFree)
                  {
                     VisualsHelper.getMessages(request).addError(RB.getString("Admin.Customize.templates.error.homepage.invalidcharactername.txt", HcmWebUtil.getHCMLocale(request)));
                     logger.info("Home Page Template " + i + " name : " + templateName + " contains invalid characters.");
                     homeValidCharErrorFree = false;
                  }
               }
            }
            
            // Runs for every row, blank ones included, and compares trimmed names within the home
            // page group only. For example, "Main" and " Main " clash, while the same name in the
            // employee profile group does not.
            if(homePageTemplateNameList.contains(templateName.trim()))
            {
               errorFree = false;
               if(homeDuplicateErrorFree)
               {
                  VisualsHelper.getMessages(request).addError(RB.getString("Admin.Customize.templates.error.homepage.duplicatename.txt", HcmWebUtil.getHCMLocale(request)));
                  logger.info("Home Page template " + templateName + " already exists.");
                  homeDuplicateErrorFree = false;
               }
            }
            
            // Added only after the check, so a row is never compared with itself.
            homePageTemplateNameList.add(templateName.trim());
            
            sasTemplate.setTemplateId(Integer.parseInt(templateId));
            sasTemplate.setTemplateName(templateName.trim());
            sasTemplate.setTemplateType("HOME_TEMPLATE");
            
            // For example, combo value "12" and hidden id "12" give isDefault 1 and "1" in column
            // 3; every other row in the group gets 0.
            if(templateId.equals(homePageDefaultTemplate))
            {
               sasTemplate.setIsDefault(1);
               homePageTableModel.setValueAt("1", i - 1, 3);
            }
            else
            {
               sasTemplate.setIsDefault(0);
               homePageTableModel.setValueAt("0", i - 1, 3);
            }
            
            sasTemplateList.add(sasTemplate);
            // Column 2 holds the trimmed name and column 3 the "1"/"0" default flag, so the
            // redisplayed table reflects what was submitted.
            homePageTableModel.setValueAt(templateName.trim(), i - 1, 2);
            // Re-sets the same model object on each pass. With a count of zero the loop body never
            // runs, and this attribute is not set on this request.
            request.setAttribute(RequestAttributeConstants.CustomizeHomePageTemplateTableModel.toString() , homePageTableModel);
         }
         
         // Repeats the home page loop for employee profile rows, using their own field prefixes,
         // template type, messages and error flags.
         TableModel eepTableModel = HCMWebCustomizeUtil.getHCMCustomizeTemplateTableModel("EMPPROFILE_TEMPLATE",HcmWebUtil.getHCMLocale(request));
         boolean eepBlankErrorFree = true;
         boolean eepValidCharErrorFree = true;
         boolean eepDuplicateErrorFree = true;
         List<String> employeeProfileTemplateNameList = new ArrayList<String>();
         
         for (int i = 1; i <= employeeProfileTemplateCount; i++)
         {
            SASTemplate sasTemplate = new SASTemplate();
            
            templateId = request.getParameter(RequestParameterConstants.AdminCustomizeTemplateHiddenEEPIdPrefix.toString() + i);
            templateName = request.getParameter(RequestParameterConstants.AdminCustomizeTemplateEEPTextPrefix.toString() + i);
            
            if(HCMWebValidationUtil.isBlank(templateName.trim()))
            {
               errorFree = false;
               if(eepBlankErrorFree)
               {
                  VisualsHelper.getMessages(request).addError(RB.getString("Admin.Customize.templates.error.empprof.blankname.txt", HcmWebUtil.getHCMLocale(request)));
                  logger.info("Employee Profile Template " + i + " name : " + templateName + " is blank.");
                  eepBlankErrorFree = false;
               }
            }
            else
            {
               if(!HCMWebValidationUtil.isAlphanumericWithSpaceAndUnderScore(templateName.trim()))
               {
                  errorFree = false;
                  if(eepValidCharErrorFree)
                  {
                     VisualsHelper.getMessages(request).addError(RB.getString("Admin.Customize.templates.error.empprof.invalidcharactername.txt", HcmWebUtil.getHCMLocale(request)));
                     logger.info("Employee Profile Template " + i + " name : " + templateName + " contains invalid characters.");
                     eepValidCharErrorFree = false;
                  }
               }
            }
            
            // Checks only earlier employee profile names, since this list starts empty for this
            // group.
            if(employeeProfileTemplateNameList.contains(templateName.trim()))
            {
               errorFree = false;
               if(eepDuplicateErrorFree)
               {
                  VisualsHelper.getMessages(request).addError(RB.getString("Admin.Customize.templates.error.empprof.duplicatename.txt", HcmWebUtil.getHCMLocale(request)));
                  logger.info("Employee Profile template " + templateName + " already exists.");
                  eepDuplicateErrorFree = false;
               }
            }
            
            employeeProfileTemplateNameList.add(templateName.trim());
            
            sasTemplate.setTemplateId(Integer.parseInt(templateId));
            sasTemplate.setTemplateName(templateName.trim());
            sasTemplate.setTemplateType("EMPPROFILE_TEMPLATE");
            
            if(templateId.equals(employeeProfileDefaultTemplate))
            {
               sasTemplate.setIsDefault(1);
               eepTableModel.setValueAt("1", i - 1, 3);
            }
            else
            {
               sasTemplate.setIsDefault(0);
               eepTableModel.setValueAt("0", i - 1, 3);
            }
            
            sasTemplateList.add(sasTemplate);
            eepTableModel.setValueAt(templateName.trim(), i - 1, 2);
            request.setAttribute(RequestAttributeConstants.CustomizeEmployeeDetailTemplateTableModel.toString() , eepTableModel);
         }
         
         // One error in either group blocks saving of both groups; the error messages and
         // submitted values are then shown instead.
         if(errorFree)
         {
            HCMWebCustomizeUtil.saveTemplates(sasTemplateList);
            logger.info("Template Modfication completes successfully.");
         }  
		}// end of on click on save
		
		// Plain listing: both table models come straight from getHCMCustomizeTemplateTableModel,
		// with no submitted values.
		if (!"savaTemplates".equals(command))
		{
         request.setAttribute(RequestAttributeConstants.CustomizeHomePageTemplateTableModel.toString(), HCMWebCustomizeUtil.getHCMCustomizeTemplateTableModel("HOME_TEMPLATE",HcmWebUtil.getHCMLocale(request)));
         request.setAttribute(RequestAttributeConstants.CustomizeEmployeeDetailTemplateTableModel.toString(), HCMWebCustomizeUtil.getHCMCustomizeTemplateTableModel("EMPPROFILE_TEMPLATE",HcmWebUtil.getHCMLocale(request)));

      }

      // Holds the placeholders {image}, {url} and {text}; the string is passed unchanged, with the
      // edit-template key, to getApplyChangesCode.
      String template = "<tr><td><table><tr><td class=\"commonLabel\"><img src=\"{image}\" /></td><td class=\"commonLabel\"><a href=\"{url}\">{text}</a></td></tr></table></td></tr>";
      request.setAttribute(RequestAttributeConstants.AdminGeneralApplyChanges.toString(), HCMWebDataUtil.getApplyChangesCode(AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_EDIT_TEMPLATE.toString(),
                                                                                                                            template, request));

		// Set on every path, so both the save and listing requests render the same content page.
		request.setAttribute(RequestAttributeConstants.AdminCustomizeContent.toString(), "HcmAdminCustomizeTemplates.jsp");
		logger.debug("Listing of Employee Profile and Home Page Templates.");
		// save the correct menu list
		HCMMenuHelper.setMenus(MenuConstants.AdminPrimaryMenu.toString(), MenuConstants.CustomizeSecondaryMenu.toString(), request);
		// setMenus installs the admin primary and customize secondary menus; this call then marks
		// the admin primary menu and customize tab as selected.
		HCMMenuHelper.setSelectedMenus(MenuConstants.AdminPrimaryMenu.toString(), MenuConstants.CustomizeTab.toString(), request);

		// Forwards in every case, including failed validation, so the page is shown again rather
		// than redirected.
		return StrutsHelper.forward(mapping, request);
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
	{
		// Builds the action keys returned in a RequestTypeDTO: the home page admin link key on
		// every request, plus the edit-template key only for the save command. A listing request
		// therefore carries one key and a save carries two.
		List<String> actionList = new ArrayList<String>();

		actionList.add(HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());

		String command = request.getParameter(RequestParameterConstants.AdminGeneralCommand.toString());
		// Uses the same command test as executeSpecific, so the keys match the branch that method
		// takes.
		if ("savaTemplates".equals(command))
		{
			actionList.add(AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_EDIT_TEMPLATE.toString());
		}
		return new RequestTypeDTO(actionList);
	}
}
