package com.ralnoro.solutions.hcm.webapp.actions.admin;

import com.ralnoro.actionprovider.HttpAction;
import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminSecurityBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMAdminSecurityWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.DefaultTableModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**Action Class for showing filters for administrator
 *@class AdminShowFilterAction 
 */
public class AdminShowFilterAction extends HCMBaseAction{
	/* Constant Variable Declaration Section */
	private static final String ACTION_PROVIDER = "sas_actionProvider_show_filters";
	
	/** @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#executeSpecific(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) 
	throws HCMCoreException, IOException{
		/* Code to capture user locale. */
		Locale locale = HcmWebUtil.getHCMLocale(request);
		
		String AddFilterUser=request.getParameter("AddFilterUser");
		String scope=request.getParameter("Scope");
		// A non-empty AddFilterUser switches to the add-filter screen, which defaults its column
		// list to the first table returned.
		if(AddFilterUser!=null && !"".equals(AddFilterUser)){
			request.setAttribute("AddFilterUser", AddFilterUser);
			request.setAttribute("Scope", scope);
			List<TableMetaBean> list = AdminSecurityBroker.getTablesList();
			String tableName ="";
			if(list!=null && list.size()>0){
				TableMetaBean bean = list.get(0);
				 tableName = bean.getName();
			}
			// With no tables, the column metadata is requested for an empty table name.
			List<ColMetaBean> columnList = AdminSecurityBroker.getColumnsMetaData(tableName);
			
			request.setAttribute("TableList", list);
			request.setAttribute("ColumnList", columnList);
			request.setAttribute("PageTitle", "Add Table Filter");
			request.getSession().setAttribute("FilterToScreen","showFilters");
			MenuHelper.setMenus(null, null, request);
			
			VisualsHelper.setPageTitle(RB.get("Admin.Security.Filter.Title.AddFilter.txt", locale), request);
			return StrutsHelper.forward(mapping, "AddFilter");
		}
		else{
		
		
		String name = request.getParameter("user");
		scope=request.getParameter("scope1");
		String identityType="";
		// A missing user or scope parameter falls back to the session value, so paging requests
		// keep the same identity; a value that is present overwrites the session.
		if(name==null){
			name=(String)request.getSession().getAttribute("ShowFilterUser");
		}
		else{
			request.getSession().setAttribute("ShowFilterUser", name);
		}
		if(scope==null){
			scope=(String)request.getSession().getAttribute("ShowFilterScope");
		}
		else{
		request.getSession().setAttribute("ShowFilterScope", scope);		
		}		
		// The identity type is the first character of the scope, so an empty scope leaves the type
		// empty.
		if(scope!=null && !"".equals(scope))
			identityType=scope.substring(0, 1);
		
		request.getSession().setAttribute("PropertiesToScreen", "showFilters");
		request.getSession().setAttribute("DeleteToScreen", "showFilters");
		DefaultTableModel filterTableModel = HCMAdminSecurityWebUtil.getFilterModelForUser(name,identityType,request,locale);
		request.getSession().setAttribute("ADMIN_SECURITY_TABLE_FILTERS_TABLE_MODEL", filterTableModel);
		request.setAttribute("TABLE_FILTERS_MENUBAR_MODEL", HCMAdminSecurityWebUtil.getUserFilterListDropDownMenu(request, response, locale));
		managePageNavigation(request,response,name,scope);
		
		request.getSession().setAttribute("FilterToScreen","showFilters");
		MenuHelper.setMenus(null, null, request);
		
		VisualsHelper.setPageTitle(RB.get("Admin.Security.Filter.Title.ShowFilters.txt",locale),request);
		return StrutsHelper.forwardDialog(mapping, request);
		
	}
	}
	/**Method to manage page navigation of data table
	 * @param request HttpServletRequest object
	 * @param response HttpServletResponse object
	 * @param user User for whom to query
	 * @param scope Scope of the identity; its first character is the identity type
	 * @throws IOException
	 * @throws HCMCoreException
	 */
	private void managePageNavigation(HttpServletRequest request,HttpServletResponse response, 
			String user, String scope) throws IOException, HCMCoreException{
		
		HttpSession session = request.getSession();
		HttpActionProvider sas_actionProvider = null;
		
		//get the flag to see if it is any page navigation
        boolean isRequestForNavigation = 
            Boolean.parseBoolean(request.getParameter("pageNavigation"));

        // Locking the session keeps concurrent requests from replacing the provider while another
        // request is still using it.
        synchronized(session) {
        	sas_actionProvider = 
                (HttpActionProvider) session.getAttribute(ACTION_PROVIDER);
        
	        //if action provider is already on session and request is for
	        // it then it is a page navigation request
	        if(isRequestForNavigation && sas_actionProvider != null) {
	            sas_actionProvider.executeCommand(request,response,response.getWriter());
	        } 
	        //if not then its required to create a new 
	        //as this is first request for this invocation
	        else {
	            sas_actionProvider = new HttpActionProvider();

	            //set locale for action provider
	            sas_actionProvider.setLocale(HcmWebUtil.getHCMLocale(request));
	            
		        sas_actionProvider.setName(ACTION_PROVIDER);
		        session.setAttribute(ACTION_PROVIDER, sas_actionProvider);
	        }
	        //check if request for navigation is true or not 
	        //i.e. its a request from some navigation action
	        //then we didn't create a new action provider here
			request.setAttribute("ADMIN_SECURITY_NEW_ACTION_PROVIDER_FLAG", 
					!isRequestForNavigation);
        //using the actionProvider get DefaultAction and set URLBase for that action
        //for the page navigation sake
	
	        String url = "/AdminShowFilter.do?user="
	        	+ URLEncoder.encode(String.valueOf(user), "UTF-8")
	        	+ "&scope1=" + URLEncoder.encode(String.valueOf(scope), "UTF-8")
	        	+ "&pageNavigation=true";
	        // Every navigation action points back to this action with pageNavigation=true, so the
	        // next click reuses the provider stored in the session.
	        HttpAction forwardAction = null;
	        forwardAction = (HttpAction)sas_actionProvider.getDefaultAction(
	        		"NAVIGATIONBAR_SUPPORT",
	                "ROW_SCROLL_FORWARD_AREA",
	                "PAGE_FORWARD_ROWS_ACTION");
	        forwardAction.setURLBase(request.getContextPath()+url);
	        
	        //accordingly get the Default action for other navigation events and set the 
	        // URLBase
	        HttpAction backwardAction = null;
	        backwardAction = (HttpAction)sas_actionProvider.getDefaultAction(
	        		"NAVIGATIONBAR_SUPPORT",
	                "ROW_SCROLL_BACKWARD_AREA",
	                "PAGE_BACKWARD_ROWS_ACTION");
	        backwardAction.setURLBase(request.getContextPath()+url);
	        
	        HttpAction firstPageAction = null;
	        firstPageAction = (HttpAction)sas_actionProvider.getDefaultAction(
	        		"NAVIGATIONBAR_SUPPORT",
	                "ROW_SCROLL_BACKWARD_AREA",
	                "FIRST_ROW_ACTION");
	        firstPageAction.setURLBase(request.getContextPath()+url);
	        
	        HttpAction lastPageAction = null;
	        lastPageAction = (HttpAction)sas_actionProvider.getDefaultAction(
	        		"NAVIGATIONBAR_SUPPORT",
	                "ROW_SCROLL_FORWARD_AREA",
	                "LAST_ROW_ACTION");
	        lastPageAction.setURLBase(request.getContextPath()+url);    
        }	        
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		return new RequestTypeDTO(
				HCMObjectSecurityKey.AdminSecurityConstants.RLS_SHOW_FILTER.toString());
	}
}
