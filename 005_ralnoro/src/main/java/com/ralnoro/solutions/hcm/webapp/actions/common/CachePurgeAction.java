/*
 * Clears the shared cache through CacheManager and fills it again. The outcome is recorded as
 * "SUCCESS" or "FAILED" under PurgeActionStatus in both the request and the session, then the
 * action forwards to Director.do with a fixed directive and a fresh session request id.
 */
package com.ralnoro.solutions.hcm.webapp.actions.common;

import com.ralnoro.entities.GUID;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.common.brokers.CommonBroker;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This Action will purge/clear the static cache and reload it again
 * Uses CacheManager to purge the cache
 */
public class CachePurgeAction extends HCMBaseAction {

    /**
     * @param mapping The ActionMapping used to select this instance.
     * @param form The FormAction for the request
     * @param request The HTTP Request
     * @param response The HTTP Response
     *
     * @return ActionForward
     */
    @Override
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        HttpSession session = request.getSession();
       
        // Any exception from the purge or the repopulation is caught and shows up only as the
        // FAILED status. If populateCache throws, the purge has already run.
        try {
          CacheManager cm = CacheManager.getCacheManager();
          //first clean all caches.
          cm.purge();   
          //now populate cache
          CommonBroker.populateCache();
          request.setAttribute("PurgeActionStatus","SUCCESS");
          // The session copy keeps the status readable by later requests, after the forwarded
          // request has ended.
          session.setAttribute("PurgeActionStatus","SUCCESS");
        } catch (Exception ex) {
         request.setAttribute("PurgeActionStatus","FAILED");
         session.setAttribute("PurgeActionStatus","FAILED");
        }

        Map<String, String> reqParameters = new HashMap<String, String>();
        reqParameters.put("_directive","Administer Human Capital Management");
       // A new GUID is made on every call, so each forward carries a distinct
       // saspfs_sessionrequest value.
       String sessionRequestId = GUID.newGUID();
       reqParameters.put("saspfs_sessionrequest", sessionRequestId);

      // appendParms builds the query string from the parameter map, with an empty list as its
      // second argument.
      String url = "Director.do?" + FrameworkHelper.appendParms(reqParameters, new ArrayList<String>());
      return new ActionForward(url);
    }

    /**
     * Returns the OLS action ids required for this request.
     *
     * @param mapping   The ActionMapping for this request
     * @param form      The ActionForm for the Action if there is one
     * @param request   The HTTP request
     * @param response  The HTTP response
     *
     * @return The object containing the action ids
     */
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
        List<String> actionList = new ArrayList<String>();
        // Requests only this single action id; ConfigErrorAction and EMailSendAction use the same
        // one.
        actionList.add("ALLOW_UNSECURED_OLS_ACTION_ID");
        return new RequestTypeDTO(actionList);
    }

}
