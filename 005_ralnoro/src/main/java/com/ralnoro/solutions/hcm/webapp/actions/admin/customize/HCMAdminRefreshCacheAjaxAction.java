/*
 * Rebuilds cached data on an admin AJAX request. It purges and refills the application cache,
 * rebuilds this session's cache object from its security data, removes the session attributes the
 * helper lists for a cache refresh, and reloads the logger configuration. It returns null, so no
 * Struts forward follows.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.customize;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.common.brokers.CommonBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.session.HCMSessionHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HCMAdminRefreshCacheAjaxAction extends HCMBaseAction
{

	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMAdminRefreshCacheAjaxAction.class.getName());

	@Override
	public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws HCMCoreException
	{
		
		// purge the cache first
		CacheManager cm = CacheManager.getCacheManager();
		// The purge comes before the repopulation so the common cache is refilled from an empty
		// state.
		cm.purge();	
		// populate the common cache again
		CommonBroker.populateCache();
		
		HttpSession session = request.getSession();
		// The session cache object is rebuilt from the session's "HCMSecurityDTO" attribute after
		// the common cache has been refilled.
		session.removeAttribute("HCMSessionCacheDTO");	
		session.setAttribute("HCMSessionCacheDTO", HcmCoreUtil.populateHCMCacheDTO((SecurityDTO) session
				.getAttribute("HCMSecurityDTO")));
		
		// now remove all session attributes in session with Cache attached
		List<String> sessionAttributeList = HCMSessionHelper.getAllSessionAttributeForRefreshCache(request);
		// Removes only attributes of the current session, taking the keys from the list the helper
		// returns for this request.
		for (String attributeKey : sessionAttributeList)
		{
			session.removeAttribute(attributeKey);
		}
		
		// reconfigure loggers
		if(logger.isDebugEnabled()) logger.debug("Refresh cache ajax action calls reconfigure loggers");
        // Loggers are reconfigured from the servlet context last, after all cache work is done.
        ServletContext sc = getServlet().getServletContext();
        HcmCoreUtil.reconfigureLoggers(sc);
		logger.info("Refreshing cache.");
		
		return null;
	}

	/**
	 * Only the admin home-page link key is listed for this request.
	 */
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    {
        List<String> actionList = new ArrayList<String>();
        actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
        return new RequestTypeDTO(actionList);
    }
}
