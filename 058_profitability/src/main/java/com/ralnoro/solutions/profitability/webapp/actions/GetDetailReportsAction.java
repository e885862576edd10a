/*
 * Prepares the detail-reports page as a Struts action. It sets titles and menus, marks the session
 * as coming from the "detail" page, and has WebModelServer load models and reports into the
 * session. It then picks the selected model and stores that model's report list under
 * "filteredDetailReports" for the page. "selectedModel" is the same session attribute the summary
 * action reads and writes, so a model chosen on one page becomes the fallback on the other. Any
 * exception is logged and turned into an error message, and the request is forwarded to the mapped
 * page in every case.
 */
package com.ralnoro.solutions.profitability.webapp.actions;

import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.profitability.webapp.beans.BeanModel;
import com.ralnoro.solutions.profitability.webapp.forms.DetailReportForm;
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
Retrieve the Detail Reports of the selected model for the Profitability
Management solution and forward to the page mapped for this action.
*/
public class GetDetailReportsAction extends Action
{

/**
 * Prefix for this page's resource keys, so RB_KEY + "title.txt" reads "detailReports.title.txt".
 */
private static final String RB_KEY = "detailReports.";
private static final Log log = LogFactory.getLog(GetDetailReportsAction.class);

public GetDetailReportsAction()
{
super();
}

public ActionForward execute(
    ActionMapping mapping,
    ActionForm form,
    HttpServletRequest request,
    HttpServletResponse response) throws Exception
{
  log.debug("GetDetailReportsAction:execute() - entering method ");

  Locale locale = FrameworkHelper.getUserLocale(request);
  Messages msgs = VisualsHelper.getMessages(request);
try
  {
  HttpSession session = request.getSession();
  SessionStore sstore = SessionStore.getInstance();
  // initSession runs before any session attribute below is read or written.
  sstore.initSession(request);

  // set the page titles
  String pageTitle = RB.getString("application.smalltitle.txt", locale);
  String contentTitle = RB.getString(RB_KEY + "title.txt", locale);
  VisualsHelper.setPageTitle(pageTitle, request);
  VisualsHelper.setTitleAddOn(contentTitle, request);
  log.debug("GetDetailReportsAction:execute() - Titles are set ");

  // set the menus
  MenuHelper.setMenus("ReportsMenu", "DetailReportsMenu", request);
  MenuHelper.setSelectedMenus("DetailReports", null, request);
  log.debug("GetDetailReportsAction:execute() - Menus are set ");

  // Set the session attribute - used to provide context sensitive return links.
  session.setAttribute("pmActionSource", "detail");
  log.debug("GetDetailReportsAction:execute() - Session attributes set ");

  // refresh the model and reports if requested
  if (request.getParameter("refresh") != null)
  {
    /* If a refresh request is provided, then remove the cached models
     * from the session.
     */
    session.removeAttribute("allModels");
  }
  // When the "refresh" parameter is present, with any value, "allModels" has just been removed, so
  // getModelsAndReports runs with no cached model list in the session.
  log.debug("GetDetailReportsAction:execute() - Getting Models and Reports ");
  WebModelServer webModelServer = new WebModelServer();
  // Results come back only through session attributes. Argument 2 goes with the "mapDetailReports"
  // attribute read below, while the summary action passes 1 and reads "mapSummaryReports".
  webModelServer.getModelsAndReports(2, request);

  ArrayList alModels = (ArrayList)session.getAttribute("allModels");
  HashMap mapReports = (HashMap)session.getAttribute("mapDetailReports");
  // A null model list counts as a failure: the exception lands in the catch below, so the user
  // gets the unexpected-error message rather than a broken page. An empty list only adds an info
  // message and processing goes on.
  if (alModels == null)
  {
    throw new Exception(RB.getString("failed.to.get.models.txt", locale));
  }
  else if (alModels.size() == 0)
  {
    msgs.addInfo(RB.getString("zero.models.txt", locale));
  }

  // Find the selected model.  First take the form data, then the session data, then the request data.
  log.debug("GetDetailReportsAction:execute() - Getting selected model ");
  DetailReportForm detailForm = (DetailReportForm)form;
  Integer modelId = detailForm.getSelectedModel();
  // The model id is found in order: form value, then session, then the "selectedModel" request
  // parameter, then the first loaded model, with 0 treated like null. Example: form 0, session
  // null, parameter "7" gives 7. A non-numeric parameter makes parseInt throw
  // NumberFormatException, which the catch reports as an error.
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
  // The choice is saved in both session and form so the next request starts from it. With no
  // models and no id anywhere, null is stored here.
  session.setAttribute("selectedModel", modelId);
  detailForm.setSelectedModel(modelId);

  // find the reports
  log.debug("GetDetailReportsAction:execute() - Finding Reports ");
  ArrayList alReports = null;
  // The reports map is keyed by the Integer model id. A missing map or key falls back to an empty
  // list, so "filteredDetailReports" is never null on the success path.
  if (mapReports != null)
  {
    alReports = (ArrayList)mapReports.get(modelId);
  }
  if (alReports == null)
  {
    alReports = new ArrayList();
  }
  session.setAttribute("filteredDetailReports", alReports);
  // The no-reports message needs a positive model id. When no models exist, modelId stays null or
  // 0 and only the zero-models message appears.
  if (alReports.size() == 0 &&
      modelId != null &&
      modelId.intValue() > 0)
   {
     msgs.addInfo(RB.getString(RB_KEY+"zero.reports.txt", locale));
     request.setAttribute("zero.reports", "true");
   }
  log.debug("GetDetailReportsAction:execute() - Finished finding Reports ");
} catch (Exception e) {
	// After logging, control falls through to the forward below, so the page still renders,
	// showing the error message.
	log.error("GetDetailReportsAction:execute()", e);
	msgs.addError(RB.formatString("error.unexpected.fmt.txt", locale,
			e.getMessage()));
}

log.debug("GetDetailReportsAction:execute() - Exiting ");
// Also reached after an exception, so the mapped page must cope with missing or stale session
// attributes.
return StrutsHelper.forward(mapping, request);
}

}
