/*
 * Sends the user to a preferences page reached through the "/Director" path, attaching a back link
 * to the report page they came from. The "pmActionSource" session attribute set by the two report
 * actions decides the target: "detail" gives "GetDetailReports.do", and any other value, including
 * none, gives "GetSummaryReports.do". The back URL carries the session context's entity key, and
 * addBackParams puts its URL, label and description into the WebappContextParams, whose URL is
 * then used for the redirect.
 */
package com.ralnoro.solutions.profitability.webapp.actions;

import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.profitability.webapp.Key;
import com.ralnoro.solutions.profitability.webapp.i18n.RB;
import com.ralnoro.solutions.profitability.webapp.services.PMServices;
import com.ralnoro.solutions.profitability.webapp.services.SessionContext;
import com.ralnoro.webapp.contextsharing.WebappContextParams;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PreferencesAction extends Action
{
/**
 * Build a url to the SAS Preferences page, with a link back to the current
 * report page, and redirect to it.
 */
public ActionForward execute(
    ActionMapping actionMapping,
    ActionForm actionForm,
    HttpServletRequest request,
    HttpServletResponse response) throws Exception
{
  HttpSession session = request.getSession();
  Locale locale = FrameworkHelper.getUserLocale(request);
  String contextName = request.getContextPath();
  StringBuffer prefUrl = new StringBuffer(contextName);
  prefUrl.append("/Director?_directive=SASPreferencesLogon");
  SessionContextInterface sessionContext = SessionContext.getSessionContext(request);
  WebappContextParams params = new WebappContextParams(sessionContext, prefUrl.toString());
  Properties properties = new Properties();
  String entityKey = sessionContext.getEntityKey();
  properties.put("saspfs_sessionid", entityKey);

  String sActionPath;
  String backLabel = RB.getString("application.smalltitle.txt", locale) + " - ";
  // Both branches below replace this value with the formatted text for the chosen page.
  String backDesc = RB.get("return.to.page.fmt", locale);
  if ("detail".equals(((String)session.getAttribute("pmActionSource"))))
  {
    sActionPath = "GetDetailReports.do";
    String viewTitle = RB.get("detailReports.title.txt", locale);
    backDesc = RB.formatString("return.to.page.fmt", locale, viewTitle);
    // Label reads as the application title, then " - ", then the page title.
    backLabel += viewTitle;
  }
  else
  {
    sActionPath = "GetSummaryReports.do";
    String viewTitle = RB.get("summaryReports.title.txt", locale);
    backDesc = RB.formatString("return.to.page.fmt", locale, viewTitle);
    backLabel += viewTitle;
  }
  // The back URL is generated for this application's component with "saspfs_sessionid" set to the
  // entity key, so returning leads back to the same session.
  String backUrl = PMServices.getUrlGenerator().generateUrl(Key.getPMSoftwareComponentName(), sActionPath, properties);
  addBackParams(params, backUrl, backLabel, backDesc);

  String url = params.getURL();
  // Returning null after the redirect stops Struts from forwarding.
  response.sendRedirect(url);
  return null;
}//end of execute()

/**
 * Add common parameters for "back to previous page" functionality.
 */
public void addBackParams(WebappContextParams params, String backURL, String backLabel, String backDesc) throws RemoteException
{
  // Each list holds exactly one entry, so the three lists line up by index as a single back link.
  List backLabelList = new ArrayList();
  List backURLList = new ArrayList();
  List backDescList = new ArrayList();
  backURLList.add(backURL);
  backLabelList.add(backLabel);
  backDescList.add(backDesc);
  params.setParamRequestBacklabelList(backLabelList);
  params.setParamRequestBackurlList(backURLList);
  params.setParamRequestBackdescriptionList(backDescList);
}//end of addBackParams()
}
