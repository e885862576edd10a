/*
 * Builds the link that opens a dashboard in the separate bid application and forwards to the
 * "success" view. executeSpecific takes the dashboard id from the "sbipurl" request parameter and
 * reads the session context from the SecurityDTO held in the session. It asks
 * HCMCrossApplicationUtility for the bid entry-point URL carrying that context, appends the id,
 * and exposes the result as the BID_URL request attribute. The configuration service it uses sits
 * in a static field filled through setConfigurationService. getAction names the admin home-page
 * link key for this request.
 */
package com.ralnoro.solutions.hcm.webapp.actions.bid;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMCrossApplicationUtility;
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

/**
 * Action to open the Business Intelligence dash board.
 * 
 */
public class OpenDashboardAction extends HCMBaseAction {
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(OpenDashboardAction.class);
    /**
     * Static, so a value set through any one instance of this action is seen by every instance and
     * every request.
     */
    private static ConfigurationServiceInterface configService;

    public void setConfigurationService(ConfigurationServiceInterface c) {

        configService = c;

    }

    /**
     * Method to Open Dashboard Specific screen.
     * 
     * @param mapping
     * @param form
     * @param request
     * @param response
     * @return struts action forward
     */
    @Override
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
        // Retrieve value of url from request
        String sbipUrl = request.getParameter("sbipurl");
        // Keeps everything after the first equals sign, so "dash?id=42" gives "42". With no equals
        // sign, indexOf returns -1 and the start index becomes 0, so the whole string becomes the
        // id.
        String dashboardId = sbipUrl.substring(sbipUrl.indexOf("=") + 1);

        try {
            HttpSession session = request.getSession();
            // Any failure from here on, including a missing HCMSecurityDTO, is caught below, so
            // the view is still reached but without BID_URL.
            SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");

            SessionContextInterface sci = securityDTO.getSci();

            HCMCrossApplicationUtility hcmApp = new HCMCrossApplicationUtility();
            // The target component name comes from the SASBID configuration property, and
            // dashboardFrame.do is the page opened in it.
            hcmApp.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASBID"));
            hcmApp.setEntryPoint("dashboardFrame.do");

            // passing the context information of the requesting
            // application (hcm) to the destination application (bid).
            String bidUrl = hcmApp.getApplicationURLWithContext(sci, configService, request);
            StringBuilder bidUrlBuffer = new StringBuilder();
            // The id is joined with "&", which reads as a further query parameter only when bidUrl
            // already has a query string.
            bidUrlBuffer.append(bidUrl).append("&dashboard=").append(dashboardId);

            request.setAttribute("BID_URL", bidUrlBuffer.toString());

        } catch (Exception e) {
            // The error is logged only, and the method still returns the success forward.
            logger.error(e);
        }
        return mapping.findForward("success");
    }

    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {

        List<String> actionList = new ArrayList<String>();
        // Returns a list holding one key, the admin link of the home page.
        actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());
        return new RequestTypeDTO(actionList);

    }
}
