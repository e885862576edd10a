/*
 * Copies edited employee profile settings from request parameters onto the EmployeeProfile kept in
 * the session under "selectedemployeeprofiledetails". executeSpecific sets the data source, detail
 * template, key and link attributes, default hierarchy and two node-hiding flags on that object,
 * stores it back and returns null rather than a forward. An earlier step must have put the profile
 * in the session, because it is used without a null check. getAction lists only the admin home
 * link key.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.customize;

import com.ralnoro.solutions.hcm.core.admin.beans.EmployeeProfile;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HcmAdminCustomizeEditEmployeeProfileAjaxAction extends HCMBaseAction 
{

	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{	
		HttpSession session = request.getSession();
		EmployeeProfile empProf = (EmployeeProfile) session.getAttribute("selectedemployeeprofiledetails");
		
		String templateName = request.getParameter("templateName");
		String tableId = request.getParameter("tableid");
		String keyAttribute = request.getParameter("employeeprofilekeyattributecombobox");
		String linkAttribute = request.getParameter("employeeprofilelinkattributecombobox");
		String hierarchyId = request.getParameter("hierarchyid");
		String sHideEmployeeNodes = request.getParameter("employeeprofileviewnodecheckbox");
		String sHideDepartmentNodes = request.getParameter("employeeprofileviewdeptnodecheckbox");
		// Each flag starts at 0 and becomes 1 only when its checkbox parameter is exactly "true";
		// an absent parameter, "TRUE" or "on" all leave it at 0.
		int hideEmployeeNodes = 0;
		int hideDepartmentNodes = 0;

		if("true".equals(sHideEmployeeNodes))
		{
			hideEmployeeNodes = 1;
		}
		if("true".equals(sHideDepartmentNodes))
		{
			hideDepartmentNodes = 1;
		}
		
		// The tableid parameter becomes the data source and the templateName parameter becomes the
		// detail template id.
		empProf.setDataSource(tableId);
		empProf.setDetailTemplateId(templateName);
		empProf.setKeyAttr(keyAttribute);
		empProf.setLinkAttr(linkAttribute);
		empProf.setDefaultHierarchy(hierarchyId);
		// persist values of the node visibility checkboxes
		empProf.setHideEmployeeNodes(hideEmployeeNodes);
		empProf.setHideDepartmentNodes(hideDepartmentNodes);
		// The changed object is removed and then set again under the same key, so the session
		// records the update through setAttribute and not only through the shared reference.
		session.removeAttribute("selectedemployeeprofiledetails");
		session.setAttribute("selectedemployeeprofiledetails", empProf);
		
		// A null return means no page is forwarded from this action.
		return null;
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		List<String> actionList = new ArrayList<String>();
		
		// Only the admin home link key is required, so editing the profile asks for no further key
		// here.
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
		
		return new RequestTypeDTO(actionList);
	}

}
