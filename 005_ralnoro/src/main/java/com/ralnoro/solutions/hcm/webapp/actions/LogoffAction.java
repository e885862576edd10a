/*
 * Logs the user off by redirecting to the context's /Logoff path. The redirect carries the
 * framework session key as saspfs_sessionid and the request locale as _locale. The action returns
 * null, so Struts performs no forward after the redirect has been sent.
 */
package com.ralnoro.solutions.hcm.webapp.actions;

import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class LogoffAction extends HCMBaseAction {
  @Override
  public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {    
        HttpSession session = request.getSession();
        // If this attribute is absent, the string "null" is concatenated into the URL.
        String sessionKey = (String)session.getAttribute("sas.framework.SessionEntityKey");
        String localeName = request.getLocale().toString();
        // encodeRedirectURL may add a session id to the URL when cookies are not in use.
        String url = response.encodeRedirectURL(request.getContextPath()+ "/Logoff?" + "saspfs_sessionid" + "=" + sessionKey + "&_locale=" + localeName);
        response.sendRedirect(url);
    return null;
  }

  @Override
  public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
    return new RequestTypeDTO( "ALLOW_UNSECURED_OLS_ACTION_ID"); 
  }
}
