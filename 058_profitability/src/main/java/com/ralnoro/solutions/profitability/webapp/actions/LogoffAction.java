/*
 * Logs the user off by redirecting the browser to this webapp's "/Logoff" path. The string form of
 * the current authentication's credentials is passed as the "saspfs_sessionid" parameter, and the
 * user locale as "_locale". Example: context "/pm", credentials "k1" and locale en_US give
 * "/pm/Logoff?saspfs_sessionid=k1&_locale=en_US"; both values are appended as they are.
 */
package com.ralnoro.solutions.profitability.webapp.actions;

import com.ralnoro.framework.webapp.helpers.FrameworkHelper;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

public class LogoffAction extends Action
{
public LogoffAction()
{
  super();
}

public ActionForward execute(
    ActionMapping actionMapping,
    ActionForm actionForm,
    HttpServletRequest request,
    HttpServletResponse response)
throws Exception
{
  Locale locale = FrameworkHelper.getUserLocale(request);
  SecurityContext securityContext = SecurityContextHolder.getContext();
  Authentication authentication = securityContext.getAuthentication();
  // An authentication must be present in the security context; its credentials' toString becomes
  // the session key.
  Object credentials = authentication.getCredentials();
  String sessionKeyId = credentials.toString();
  StringBuffer logoutUrl = new StringBuffer();
  logoutUrl.append(request.getContextPath()).append("/Logoff?");
  logoutUrl.append("saspfs_sessionid").append("=");
  logoutUrl.append(sessionKeyId).append("&");
  logoutUrl.append("_locale=").append(locale);
  // encodeRedirectURL may add the servlet session id when the container needs it for session
  // tracking.
  String encodedUrl = response.encodeRedirectURL(logoutUrl.toString());
  response.sendRedirect(encodedUrl);
  // Returning null tells Struts no forward is needed because the redirect has already been sent.
  return null;
}
}
