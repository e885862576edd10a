package com.ralnoro.solutions.hcm.webapp.actions.admin.customize;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaTable;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminCustomizeBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.actions.forms.HcmAdminCustomizeActionsForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebCustomizeActionUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action implementation for managing customized Actions, including creating, editing and saving changes.
 */
public class HcmAdminCustomizeActionsManageAction extends HCMBaseAction {
  
  /**
   * Dispatches on the form's command. Every branch that does not return a forward falls through to
   * clearing the back link and redisplaying the dialog, so an unknown command, or a failed save,
   * shows the same dialog again.
   */
  @Override
  public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
                                       HttpServletRequest request, HttpServletResponse response)
    throws HCMCoreException {
    
    HcmAdminCustomizeActionsForm actionForm = (HcmAdminCustomizeActionsForm) form;
    String command = actionForm.getCommand();
    String tableName="EMPMAST";
    
    // A missing command is treated as empty so the equals checks below cannot throw; it matches no
    // branch and only redisplays the dialog.
    if (command == null) {
      command = "";
    }
    
    if (command.equals("cancel")) {
      int module = actionForm.getModuleId();
      NavigationUtility.setBackLink(request,null,false);
      
      // Module id 1 returns to the employee page; any other value, including an unset one, goes to
      // the geographic page.
      if (module == 1 ) {
        return mapping.findForward("employee");
      } else {
        return mapping.findForward("geographic");
      }

      //If the action changes are applied, return to the page of the module
      //to which the action is applied.
    } else if (command.equals("saveActionChanges")) {
      // Validation runs before saving, so a blank name or link never reaches saveChanges. Either
      // failure adds the same error message and falls through to redisplay the dialog.
      boolean success = validateFormValues(actionForm);
      Messages messages = VisualsHelper.getMessages(request);

      if (success) {
        success = HCMWebCustomizeActionUtil.saveChanges(actionForm, request);
      }

      if (success) {
        NavigationUtility.setBackLink(request,null,false);
        messages.addInfo(RB.get("Admin.Customize.employeeprofiledetails.apply.change.success.txt", 
            HcmWebUtil.getHCMLocale(request)));
        int module = actionForm.getModuleId();
        if (module == 1 ) {
          return mapping.findForward("employee");
        } else {
          return mapping.findForward("geographic");
        }
     } else {
         messages.addError(RB.get("Admin.Customize.employeeprofiledetails.apply.change.error.txt", 
                 HcmWebUtil.getHCMLocale(request)));   
        }
      
      
    } else if (command.equals("reload_columns")) {
      HCMWebCustomizeActionUtil.loadCustomizeColumns(actionForm, actionForm.getSelectedTable(), true);
    } else if (command.equals("set_item")) {
      String selectedSbip = actionForm.getSelectedObjectPath();
      // Type 5 selections arrive as "key=value" and are rewritten into a query string, e.g.
      // "abc=Sales" becomes "dashboardId=abc&dashboardname=Sales". The split is at the first '=',
      // so the value may itself contain '='. Without any '=' the hyperlink is left unchanged. A
      // non-numeric action type throws NumberFormatException here.
      if (Integer.parseInt(actionForm.getSelectedActionType()) == 5) {
        int equalIndex = selectedSbip.indexOf("=");
        if (equalIndex != -1) {
          String key = selectedSbip.substring(0, equalIndex);
          String value = selectedSbip.substring(equalIndex + 1);
          actionForm.setHyperlink("dashboardId=" + key + "&dashboardname=" + value);
        }
      } else {
        actionForm.setHyperlink(selectedSbip);
      }
    } else if (command.equals("change_type")) {
     // Changing the action type clears the link, because a link chosen for one type does not apply
     // to another.
     actionForm.setHyperlink("");
    } else if (command.equals("edit")) {
      // initializeForm resets every field first, so the values loaded below for this action
      // overwrite the defaults. A missing or non-numeric action_id parameter throws
      // NumberFormatException.
      initializeForm(actionForm, request);
      actionForm.setIsActionEdit(true);  // flag just set as now editting an action
      //get actionId and reload all form properties that pertain to specific action.
      int actionId = Integer.parseInt(request.getParameter("action_id"));
      //Set the htid of the action that is being edited.
      actionForm.setActionId(actionId);
      //get and set actionName and actionLink
      actionForm.setActionName(HCMWebCustomizeActionUtil.getActionName(actionId));
      actionForm.setHyperlink(HCMWebCustomizeActionUtil.getLink(actionId));
      //get and set the actionType.
      String actionTypeValue = HCMWebCustomizeActionUtil.getType(actionId);

      if (actionTypeValue != null) {
        actionForm.setSelectedActionType(actionTypeValue);
      } else {
        // With no stored type, the first type value is used, which is "0" as built in
        // initializeForm.
        actionForm.setSelectedActionType(actionForm.getActionTypeValues()[0]);
      }

      //Get the parameters set on this action if any
      List<HashMap<String, Object>> map = null;
      map = HCMWebCustomizeActionUtil.getParameters(actionId, request);
      actionForm.setAdditionalParameters(map);

      if ((map != null) && (map.size() > 0)) {
        //Derive the selected table from the columns of the first parameter entry.
        
        actionForm.setPassParameters("withparams");           
        // Only the first parameter entry is examined, since the if runs once with i equal to 0.
        // The table comes from the last column visited, taken as the text before the first '.'. A
        // column with no '.' makes substring throw, and the catch falls back to EMPMAST; a null
        // column also falls back.
        int i = 0;
        if (i < map.size()) {
          HashMap<String, Object> hashMap = map.get(i);
          Iterator<String> iter = hashMap.keySet().iterator();

          while (iter.hasNext()) {
            
            String key = iter.next();
            String column = (String) hashMap.get(key);
            
            try {
              tableName = column.substring(0,column.indexOf('.'));
            }
            catch (Exception e) {
              // no table prefix for this column
              tableName = "EMPMAST"; // hardcode default to EMPMAST
            }
          }
        }
      } //If there are no parameters, mark the action as passing none.
      else {
        actionForm.setPassParameters("noparams");
      }
      
            
      //Update the table and customuizecolumns values based on the selected table
      actionForm.setSelectedTable(tableName);      
      // Both level flags are read from the stored action and must be set before the columns are
      // loaded.
      boolean employeeDetailLevel=HCMWebCustomizeActionUtil.isEmployeeDetailLevel(actionId);
      boolean departmentLevel=HCMWebCustomizeActionUtil.isDepartmentLevel(actionId);
     
      
      actionForm.setEmployeeDetailLevel(employeeDetailLevel);
      actionForm.setDepartmentLevel(departmentLevel);
     
      //load the customize columns based on the selected table
      HCMWebCustomizeActionUtil.loadCustomizeColumns(actionForm, actionForm.getSelectedTable(), false);
      VisualsHelper.setPageTitle(RB.get("Admin.Customize.Actions.edit.label.txt", HcmWebUtil.getHCMLocale(request)), request);
    } else if (command.equals("new_action")) {
      initializeForm(actionForm, request);
      actionForm.setIsActionEdit(false); // flag just set as now creating a new action
      actionForm.setPassParameters("noparams");
      VisualsHelper.setPageTitle(RB.get("Admin.Customize.Actions.new.label.txt", HcmWebUtil.getHCMLocale(request)), request );
    }
    
    NavigationUtility.clearBackToLink(request);
    return StrutsHelper.forwardDialog(mapping, request);
  }

  /**
   * When the action changes applied into the application, we have to validate form values.
   * Both the action name and the hyperlink must be non-blank.
   */
  private boolean validateFormValues(HcmAdminCustomizeActionsForm actionForm) {
    boolean valid = true;
    String actionName = actionForm.getActionName();
    String actionLink = actionForm.getHyperlink();
    // A null name or hyperlink makes trim throw, so both must be non-null when the save command
    // arrives.
    if ((actionName.trim().length() > 0) &&  (actionLink.trim().length() > 0)) {
       return valid;
    } else {
      return false;
        
    }
            
 
  }

  /**
   * In a new Action or reload template, we have to refresh our changes on Actions UI.
   * we have to obtain default values for "actionTypeValues","tablesValues" and "customizeColumns" and initialize other
   * properties to blank("")
   * @throws HCMCoreException
   */
  private void initializeForm(HcmAdminCustomizeActionsForm actionForm, HttpServletRequest request) throws HCMCoreException {
    actionForm.initForm();
    List<String> actionTypes = HCMWebCustomizeActionUtil.getActionTypes(HcmWebUtil.getHCMLocale(request));
    // The value of each action type is its list index as text, e.g. the third type gets "2". The
    // numeric comparisons elsewhere, 1, 2, 4 and 5, rely on this order.
    String[] typeValues = new String[actionTypes.size()];
    String[] typeText = new String[actionTypes.size()];
    for (int i = 0; i < typeValues.length; i++) {
      String value = actionTypes.get(i);
      typeValues[i] = Integer.toString(i);
      typeText[i] = value;
    }
    actionForm.setActionTypeText(typeText);
    actionForm.setActionTypeValues(typeValues);
    
    List<HcmMetaTable> tableList = AdminCustomizeBroker.getTableList();
    String[] tableKeys = new String[tableList.size()];
    for (int i=0; i < tableList.size(); i++) {
      HcmMetaTable hcmMetaTable = tableList.get(i);
      tableKeys[i] = hcmMetaTable.getHcmTableName();
    }
    
    actionForm.setTablesValues(tableKeys);

    // select the first table in the list as the default
    actionForm.setSelectedTable(actionForm.getTablesValues()[0]);

    HCMWebCustomizeActionUtil.loadCustomizeColumns(actionForm, actionForm.getSelectedTable(), true);
    // New and reset actions start with an empty parameter list rather than null.
    actionForm.setAdditionalParameters(new ArrayList<HashMap<String,Object>>());
    actionForm.setActionName("");
    actionForm.setHyperlink("");
  }

  @Override
  public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, 
                                  HttpServletRequest request, HttpServletResponse response) {
    return new RequestTypeDTO(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
  }
}
