/*
 * Prepares the summary-reports page as a Struts action, following the same steps as the detail
 * action but with summary keys. It sets titles and menus, records "summary" as the session's
 * action source, and loads models and reports through WebModelServer. It then resolves the
 * selected model from form, session, request or first model, and publishes that model's reports as
 * "filteredSummaryReports". The shared "selectedModel" session attribute carries the chosen model
 * across both report pages. Exceptions become a logged error plus a user message, and the mapped
 * page is forwarded to regardless.
 */
package com.ralnoro.solutions.profitability.webapp.actions;

import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.profitability.webapp.beans.BeanModel;
import com.ralnoro.solutions.profitability.webapp.forms.SummaryReportForm;
import com.ralnoro.solutions.profitability.webapp.i18n.RB;
import com.ralnoro.solutions.profitability.webapp.midtier.WebModelServer;
import com.ralnoro.solutions.profitability.webapp.services.SessionStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/*
Retrieve the Summary Reports of the selected model for the Profitability
Management solution and forward to the page mapped for this action.
*/
public class GetSummaryReportsAction extends Action
{

/**
 * Prefix for this page's resource keys, giving for example "summaryReports.zero.reports.txt".
 */
private static final String RB_KEY = "summaryReports.";
private static final Log log = LogFactory.getLog(GetSummaryReportsAction.class);

public GetSummaryReportsAction()
{
super();
}

public ActionForward execute(
    ActionMapping mapping,
    ActionForm form,
    HttpServletRequest request,
    HttpServletResponse response) throws Exception
{
  log.debug("GetSummaryReportsAction:execute() - entering method ");
  Messages msgs = VisualsHelper.getMessages(request);
  Locale locale = FrameworkHelper.getUserLocale(request);
try
  {
  // set up the session and userContext
  HttpSession session = request.getSession();
  SessionStore sstore = SessionStore.getInstance();
  // initSession is called before the session attributes below are used.
  sstore.initSession(request);

  // set the page titles
  String pageTitle = RB.getString("application.smalltitle.txt", locale);
  String contentTitle = RB.getString(RB_KEY + "title.txt", locale);
  VisualsHelper.setPageTitle(pageTitle, request);
  VisualsHelper.setTitleAddOn(contentTitle, request);
  log.debug("GetSummaryReportsAction:execute() - Titles are set ");

  // set the menus
  MenuHelper.setMenus("ReportsMenu", "SummaryReportsMenu", request);
  MenuHelper.setSelectedMenus("SummaryReports", null, request);
  log.debug("GetSummaryReportsAction:execute() - Menus are set ");

  // Set the session attribute - used to provide context sensitive return links.
  session.setAttribute("pmActionSource", "summary");
  log.debug("GetSummaryReportsAction:execute() - Session attributes set ");

  // refresh the model and reports if requested
  if (request.getParameter("refresh") != null)
  {
    /* If a refresh request is provided, then remove the cached models
     * from the session.
     */
    session.removeAttribute("allModels");
  }
  // A "refresh" parameter of any value has removed "allModels" just above, so no cached model list
  // is in the session when getModelsAndReports runs.
  log.debug("GetSummaryReportsAction:execute() - Getting Models and Reports ");
  WebModelServer webModelServer = new WebModelServer();
  // Argument 1 goes with the "mapSummaryReports" attribute read below, while the detail action
  // passes 2 and reads "mapDetailReports". Results are returned only through the session.
  webModelServer.getModelsAndReports(1, request);

  ArrayList alModels = (ArrayList)session.getAttribute("allModels");
  HashMap mapReports = (HashMap)session.getAttribute("mapSummaryReports");
  // A null list is thrown as an exception that the catch converts into the unexpected-error
  // message. An empty list instead adds an info message and sets the "zero.models" request flag
  // for the page.
  if (alModels == null)
  {
    log.error("GetSummaryReportsAction:execute() - Model array list is null");
    throw new Exception(RB.getString("failed.to.get.models.txt", locale));
  }
  else if (alModels.size() == 0)
  {
    msgs.addInfo(RB.getString("zero.models.txt", locale));
    request.setAttribute("zero.models", "true");
  }

  // Find the selected model.  First take the form data, then the session data, then the request data.
  log.debug("GetSummaryReportsAction:execute() - Getting selected model ");
  SummaryReportForm summaryForm = (SummaryReportForm)form;
  Integer modelId = summaryForm.getSelectedModel();
  // Fallback order, with 0 treated as no value: form, session, "selectedModel" request parameter,
  // first model in the list. Example: form null, session 4 gives 4, and the parameter is never
  // consulted. A non-numeric parameter throws NumberFormatException into the catch.
  if (modelId == null || modelId.intValue() == 0)
  {
    modelId = (Integer)session.getAttribute("selectedModel");
    if (modelId == null || modelId.intValue() == 0)
    {
      String sModel = request.getParameter("selectedModel");
      if (sModel != null && sModel.length() > 0)
        modelId = new Integer(Integer.parseInt(sModel));
      if ((modelId == null || modelId.intValue() == 0) &&
          alModels.size() > 0)
      {
        // use the first model in the list
        BeanModel beanModel = (BeanModel)alModels.get(0);
        modelId = beanModel.getId();
      }
    }
  }
  // Saving to session and form lets the next request on either report page start from this model.
  // This can store null when no model is available.
  session.setAttribute("selectedModel", modelId);
  summaryForm.setSelectedModel(modelId);

  // find the reports
  log.debug("GetSummaryReportsAction:execute() - Finding Reports ");
  ArrayList alReports = null;
  // Reports are looked up by the Integer model id. A missing map or key yields an empty list, so
  // the page never receives null here.
  if (mapReports != null)
  {
    alReports = (ArrayList)mapReports.get(modelId);
  }
  if (alReports == null)
  {
    alReports = new ArrayList();
  }
  request.getSession().setAttribute("filteredSummaryReports", alReports);
  // Only a positive model id raises the no-reports message. With no models, only the zero-models
  // message and flag are set.
  if (alReports.size() == 0 &&
      modelId != null &&
      modelId.intValue() > 0)
   {
     msgs.addInfo(RB.getString(RB_KEY+"zero.reports.txt", locale));
     request.setAttribute("zero.reports", "true");
   }
  log.debug("GetSummaryReportsAction:execute() - Finished finding Reports ");
} catch (Exception ex) {
	// The error is logged, then execution continues to the forward so the page shows the message.
	log.error(ex, ex.fillInStackTrace());
	msgs.addError(RB.formatString("error.unexpected.fmt.txt", locale,
			ex.getMessage()));
}

log.debug("GetSummaryReportsAction:execute() - Exiting ");
// Also reached after an exception, so the summary page must tolerate partially set attributes.
return StrutsHelper.forward(mapping, request);
}

}
