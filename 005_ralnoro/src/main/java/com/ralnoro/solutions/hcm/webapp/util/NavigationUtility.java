/*
 * Tracks a per-session list of visited servlet paths (the breadcrumb) and turns it into the single
 * "back to" link that NavigationHelper renders for the current request. setBackLink is the entry
 * point. It resets to home, or starts the list from the portal or the current path, or appends a
 * new path, or truncates back to a revisited one. It then points the link at the entry just before
 * the current path. The list lives in the session under HCM_BREAD_CRUMB, where getCurrentPage
 * reads its last entry, and clearBackToLink drops the previous link before a new one is added.
 */
package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.framework.webapp.helpers.NavigationHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class NavigationUtility {

    
    /**
     * Read once when the class loads; link URLs are built as "/" + context + path, e.g.
     * "/ctx/HCMInit.do".
     */
    private static String HCMCONTEXT     = ConfigurationUtility.getPropertyValue("HCMWEBCONTEXT"); 
    private static String HCM_HOME_ACTION = "HCMInit.do";
    private static String HCM_BREAD_CRUMB = "HCM_BREAD_CRUMB";
    /**
     * Marker stored as the first breadcrumb entry when navigation began in the portal; it is not a
     * servlet path, so a back link to it uses the portal return URL instead.
     */
    private static String HCM_PORTAL_LINK = "portal";
    
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(NavigationUtility.class);

    /**
     * Sets the "back to" link for the current request and maintains the breadcrumb list in the session.
     * 
     * @param request
     *            the http servlet request
     * @param parameters
     *            this will be used to uniquely identify between 2 URL request
     *            one is calling from the other with different sets of parameters
     *            Eg. <am.EditGroupReferenceEdit.do?OBJECT_ID=xxx>
     *            <am.EditGroupReferenceEdit.do?OBJECT_ID=yyy>
     * @param toHome
     *            if true, the link points to the home page and the breadcrumb is cleared
     */

    static public void setBackLink(HttpServletRequest request, String parameters, boolean toHome) {
        
        if (toHome) {
            setBackToHomeLink(request);
            // Removing the list here means the next non-home request starts a fresh breadcrumb.
            request.getSession().setAttribute(HCM_BREAD_CRUMB, null); // Clear Breadcrumb on HomePage
            return;
        }
        String fromLocation = null;
        HttpSession session = request.getSession();
        List<String> breadCrumb = (List<String>) session.getAttribute(HCM_BREAD_CRUMB);
       
        
        // The breadcrumb key is path plus parameters, e.g. "/Edit.do" with "?OBJECT_ID=7" gives
        // "/Edit.do?OBJECT_ID=7", so the same action with different parameters counts as a
        // separate step.
        String servletPath = request.getServletPath();
        if (parameters != null) {
            servletPath += parameters;
        }

        //to determine home vs portal
        // how to determine if navigated action is from SAS Portal or  HCM Application and if from SAS Portal, then forward to portal..
        boolean fromPortal=false;
        fromLocation  = request.getParameter("launchfrom");           
        // "launchfrom" wins; "fromPortlet=true" is consulted only when it is absent or empty.
        if (fromLocation==null || fromLocation.length()==0) {
            String isFromFavorites =request.getParameter("fromPortlet");
            if(isFromFavorites != null && isFromFavorites.equals("true")){
                fromLocation=HCM_PORTAL_LINK; 
            } 
        }
        logger.debug("fromLocation: " + fromLocation);
        if (fromLocation!=null && fromLocation.equals(HCM_PORTAL_LINK)){

            String portalUrl = HCMMenuHelper.getPortalReturnUrl(request);
            if (portalUrl!=null){
                NavigationHelper.addBackToLink(request, portalUrl, RB.get("HCM.home.manage.portal.my.portal.txt", HcmWebUtil.getHCMLocale(request)), true, false);
            }           
            fromPortal=true;   
        }
        
        // The existing list is extended only for requests that are neither the home action nor
        // from the portal; all other cases rebuild the list below.
        if ((breadCrumb != null) && (servletPath.equals("/" + HCM_HOME_ACTION) == false) && (!fromPortal)) {
            if (breadCrumb.contains(servletPath) == false) {
                breadCrumb.add(servletPath);
            } else {
                // Revisiting a page truncates: with [A, B, C] and path B, index 1 is found and C
                // is removed, leaving [A, B], so the back link goes to A.
                int linkIndex = breadCrumb.indexOf(servletPath);
                for (int i = breadCrumb.size() - 1; i > linkIndex; i--) {
                    breadCrumb.remove(i);
                }
            }
        } else {
            // Build the breadcrumb list
            breadCrumb = new ArrayList<String>();
            if (fromPortal) {
                breadCrumb.add(0, HCM_PORTAL_LINK);
            }else{
                breadCrumb.add(0, servletPath);
            }
            session.setAttribute(HCM_BREAD_CRUMB, breadCrumb);
        } 
        logger.debug("BreadCrumb : "+breadCrumb);
        // After an append or a truncation the current path is the last entry, so indexOf minus one
        // selects the page before it.
        if(breadCrumb.size() > 1) {
            clearBackToLink(request);
            String backServlet = breadCrumb.get(breadCrumb.indexOf(servletPath) - 1);
            
            if(backServlet.equals(HCM_PORTAL_LINK)){
                NavigationHelper.addBackToLink(request, HCMMenuHelper.getPortalReturnUrl(request), RB.get("HCM.home.manage.portal.my.portal.txt", HcmWebUtil.getHCMLocale(request)), true, false);
            } else{
                NavigationHelper.addBackToLink(request, "/" + HCMCONTEXT + backServlet, RB.get("HCM.BackTo.Label.txt", HcmWebUtil.getHCMLocale(request)), true, true);
            }   
        }
        
        

    }

    static public String getCurrentPage(HttpServletRequest request) {
        HttpSession session = request.getSession();
        List<String> breadCrumb = (List<String>) session.getAttribute(HCM_BREAD_CRUMB);
        if (breadCrumb == null)
            return (HCM_HOME_ACTION);
        return breadCrumb.get(breadCrumb.size() - 1);
    }

    static public void clearBackToLink(HttpServletRequest request) {
        
        // Any exception from either removal is only logged at debug level, so callers can still
        // add the new link.
        try {
        	NavigationHelper.removeLastBreadcrumb(request);
        	NavigationHelper.removeLastLinkFromLastBreadcrumb(request);
        }catch (Exception e) {
        	logger.debug("Exception @ clearBackToLink() :"+e);
        }

    }

    static private void setBackToHomeLink(HttpServletRequest request) {
        NavigationUtility.clearBackToLink(request);
        NavigationHelper.addBackToLink(request, "/" + HCMCONTEXT + "/" + HCM_HOME_ACTION + "", RB.get("HCM.BackTo.Home.Label.txt", HcmWebUtil.getHCMLocale(request)), true, false);
    }
    
    static public void setInterApplicationBackToWorkspaceLink(HttpServletRequest request) {
    	// Reads the context property again on each call instead of using the static field.
    	String HCMCONTEXT = ConfigurationUtility.getPropertyValue("HCMWEBCONTEXT");
        NavigationHelper.addBackToLink(request, "/"+HCMCONTEXT+"/ManageWorkspace.do?refreshModel=true", com.ralnoro.solutions.hcm.webapp.i18n.RB.get("HCM.application.dialog.title.txt", HcmWebUtil.getHCMLocale(request)), true, false);
    }
    
    static public void disableSASLogoHomeLink(HttpServletRequest request){
    	// A request attribute, so it affects only the page rendered for this request.
    	request.setAttribute("noHomeLink", "true");
    }
}
