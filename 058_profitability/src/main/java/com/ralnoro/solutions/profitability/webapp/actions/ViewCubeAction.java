/*
 * Opens an information map in an external viewer by redirecting to a URL built from WRSDirective.
 * It reads the map path from the "infoMapPath" request parameter or attribute and URL-decodes it.
 * getInfoMap then searches metadata for a map of that name whose path URL contains the path. It
 * adds a back link to the report page recorded in "pmActionSource", labelled with the application
 * and report titles. When no map is found or anything throws, an error message is added and the
 * request is forwarded to the "detail" or "summary" mapping instead.
 */
package com.ralnoro.solutions.profitability.webapp.actions;

import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.profitability.webapp.i18n.RB;
import com.ralnoro.solutions.profitability.webapp.services.PMServices;
import com.ralnoro.solutions.profitability.webapp.services.SessionStore;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.ResponseUtils;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
ViewCubeAction handles displaying a cube using the WRS servlet
*/
public class ViewCubeAction extends Action
{
private static final Log log = LogFactory.getLog(ViewCubeAction.class);
public ActionForward execute(
    ActionMapping mapping,
    ActionForm form,
    HttpServletRequest request,
    HttpServletResponse response)
    throws Exception
{
  log.debug("ViewCubeAction:execute() - entering method ");
  //set the session
  SessionStore sStore = SessionStore.getInstance();
  // Session setup comes before the session's "pmActionSource" is read later in the method.
  sStore.initSession(request);

  // get appropriate Messages object and send user locale
  Messages msgs = VisualsHelper.getMessages(request);
  Locale locale = FrameworkHelper.getUserLocale(request);
  HttpSession session = request.getSession();

  /*
  get the information map path from the request, then redirect
  to WRS to display it
  */
  try {
	  String sInfoMapPath = request.getParameter("infoMapPath");
    // The request parameter takes precedence, and the request attribute covers internal forwards.
    // If neither holds a value, decode throws on null and the catch reports an unexpected error.
    if (sInfoMapPath == null)
    {
      log.debug("ViewCubeAction:execute() - sInfoMapPath was null, fetching it from request attribute ");
      sInfoMapPath = (String)request.getAttribute("infoMapPath");
    }
    sInfoMapPath = URLDecoder.decode(sInfoMapPath, "UTF-8");

    log.debug("ViewCubeAction:execute() - decoded InfoMapPath: " + sInfoMapPath);

	    MetadataInterface miInfoMap = getInfoMap(request, sInfoMapPath);
	    if (miInfoMap != null) {
		    // String.valueOf turns a null path URL into the text "null" rather than throwing.
		    String infomapSBIP_URL = String.valueOf(miInfoMap.getPathUrl());
		    log.debug("ViewCubeAction:execute() - infomapSBIP_URL: " + infomapSBIP_URL);
		    Properties properties = new Properties();
		    // populate properties with the session id

		    SecurityContext securityContext = SecurityContextHolder.getContext();
        Authentication authentication = securityContext.getAuthentication();
        Object credentials = authentication.getCredentials();
        // The string form of the authenticated credentials is the session key passed on to the
        // back URL.
        String entityKey = credentials.toString();
        log.debug("ViewCubeAction:execute() - entityKey set");
        properties.put("saspfs_sessionid", entityKey);

		    // tooltip is from i18n
        // backUrl is application servlet url, so determine which action
        String tooltip = RB.get("return.to.page.fmt");
        String sActionPath;
		    // A value of "detail" returns to the detail page. Any other value, including none,
		    // returns to the summary page.
		    if ("detail".equals((String)session.getAttribute("pmActionSource")))
        {
          sActionPath = "GetDetailReports.do";
          tooltip = RB.formatString("return.to.page.fmt", RB.get("detailReports.title.txt"));
        }
        else
        {
          sActionPath = "GetSummaryReports.do";
          tooltip = RB.formatString("return.to.page.fmt", RB.get("summaryReports.title.txt"));
        }
        log.debug("ViewCubeAction:execute() - tooltip = " + tooltip);

        // build the list of application names
        List appNamesList = new ArrayList();
        // The empty list created just above is replaced by the configured application names.
        appNamesList = PMServices.getConfigurationService().getApplicationNames();

        // look for the app name for Profitability Mgmt
        String backUrl = new String();
        String pmName = new String();
        // The first name starting with "Profitability Mgmt" wins. If none matches, backUrl stays
        // empty and is sent as an empty parameter value.
        for (Iterator iter=appNamesList.iterator(); iter.hasNext(); )
        {
          Object appName = iter.next();
          pmName = appName.toString();
          if (pmName.startsWith("Profitability Mgmt"))
          {
            backUrl = PMServices.getUrlGenerator().generateUrl(pmName, sActionPath, properties);
            log.debug("ViewCubeAction:execute() - backUrl = " + backUrl);
            break;
          }
        }

        // backLabel is [app title] - [report title]
		    String backLabel = RB.getString("application.smalltitle.txt", locale);
		    // The report title is taken from the request attribute first, then the request
		    // parameter. Without either, the label is just the application title.
		    String reportTitle = (String)request.getAttribute("pmReportTitle");
        if (reportTitle == null)
          reportTitle = request.getParameter("pmReportTitle");
		    if (reportTitle != null)
          backLabel += " - " + reportTitle;
        log.debug("ViewCubeAction:execute() - reportTitle = " + reportTitle);
		    log.debug("ViewCubeAction:execute() - backLabel = " + backLabel);

        WRSDirective wrsDirective = new WRSDirective();
        String wrsDirectiveUrl = wrsDirective.getUrl();
        log.debug("ViewCubeAction:execute() - wrsDirectiveUrl = " + wrsDirectiveUrl);

        // Parameter names are appended straight after wrsDirectiveUrl, with nothing inserted
        // between. Each value is URL-encoded as UTF-8, so a label "PM - Q1 Sales" is sent as
        // "PM+-+Q1+Sales".
        String urlWRS =
           wrsDirectiveUrl +
           "saspfs_request_path_url" + "=" + URLEncoder.encode(infomapSBIP_URL, "UTF-8") + "&" +
           "saspfs_request_backurl_list" + "=" + URLEncoder.encode(backUrl,"UTF-8") + "&" +
           "saspfs_request_backlabel_list" + "=" + URLEncoder.encode(backLabel,"UTF-8") + "&" +
           "saspfs_request_backdescription_list" + "=" + URLEncoder.encode(tooltip,"UTF-8");
        log.debug("ViewCubeAction:execute() - redirecting to: " + urlWRS);
		    response.sendRedirect(urlWRS);
		    // Null tells Struts the redirect already produced the response.
		    return null;
	    }
      else {
            // ResponseUtils.filter escapes HTML special characters in the user-supplied path
            // before it goes into the message.
            msgs.addError(RB.formatString("viewCube.missing.informap.fmt.txt", locale, ResponseUtils.filter(sInfoMapPath)));
            log.debug("ViewCubeAction:execute() - call to getInfoMap() returns NULL");
      }
  } catch(Exception e) {
    // The exception is logged, then control continues to the forward below so the report page
    // shows the error.
    log.error("ViewCubeAction:execute()", e);
		msgs.addError(RB.formatString("error.unexpected.fmt.txt", locale, e.getMessage()));
  }//end try/catch block

  // Reached when the map is not found or an exception occurred; it returns to the page recorded in
  // the session, defaulting to "summary".
  if ("detail".equals((String)session.getAttribute("pmActionSource")))
	  return StrutsHelper.forward(mapping, "detail");
  else
    return StrutsHelper.forward(mapping, "summary");
 }//end if - method execute()

/**
 * Search the metadata for the information map whose path url contains the given path.
 */
private MetadataInterface getInfoMap(HttpServletRequest request, String sInfoMapPath) throws Exception
{
	// get the info map name from the path
	// populate content list
	String sInfoMapName = getInfoMapName(sInfoMapPath);
  // Starts empty, so when no name can be taken from the path, the loop below finds nothing and the
  // method returns null.
  List contentList = new ArrayList();
	if (sInfoMapName != null) {
		log.debug("ViewCubeAction:getInfoMap() - sInfoMapName: " + sInfoMapPath);
		List protocols = new ArrayList();
		protocols.add("omi");
    // get userContext from the session
		UserContextInterface user = PMServices.getUserContext(request);

		// The search targets "Transformation" objects over the "omi" protocol, filtered on the
		// "TransformRole" and "Name" components, with the name component nested inside the role
		// component.
		FilterComponent fcRole = new FilterComponent("TransformRole", 0,
				"InformationMap");
		FilterComponent fcName = new FilterComponent("Name", 0, sInfoMapName);
		fcRole.addComponent(fcName);
		fcRole.setAggregation(0);

		Filter filter = new Filter();
		filter.setFilterComponent(fcRole);
		filter.setType("Transformation");

    // Use Metadata layer to get our info map
		contentList = PMServices.getInformationService().searchProtocols(user,
				protocols, filter);
	}
  if (contentList == null)
  {
    log.debug("ViewCubeAction:getInfoMap() - contentList is NULL");
  }

	// find the map with a matching path
	for (Iterator iter = contentList.iterator(); iter.hasNext();) {
		Object contentItem = iter.next();
		if (!(contentItem instanceof MetadataInterface)) {
			continue;
		}
		MetadataInterface miInfoMap = (MetadataInterface) contentItem;
		String sPathURL = String.valueOf(miInfoMap.getPathUrl());
		log.debug("ViewCubeAction:getInfoMap() - patURL: " + sPathURL);
    // The comparison ignores case and needs the path to start after index 0. Example:
    // "x/Maps/Sales" lowercased contains "/maps/sales" at index 1 and matches, while a path URL
    // equal to "/maps/sales" gives index 0 and does not.
    if (sPathURL.toLowerCase().indexOf(sInfoMapPath.toLowerCase()) > 0)
    {
      return miInfoMap;
    }
	}
	log.debug("ViewCubeAction:getInfoMap() sInfoMapName is NULL");
	return null;
}//end if - private method getInfoMap

/**
 * Takes the last segment after splitting on "/": "/Shared/Maps/Sales" gives "Sales", and "a/b/"
 * gives "b" because split drops trailing empty strings.
 */
private String getInfoMapName(String sInfoMapPath)
{
  if (sInfoMapPath != null)
  {
    // infoMapPath contains full path, we only want the map name
    String[] sSplitParts = sInfoMapPath.split("/");
    // "/" splits into an empty array, so this check leads to a null return for it.
    if (sSplitParts.length > 0)
    {
      return sSplitParts[sSplitParts.length-1];
    }
  }

  log.debug("ViewCubeAction:getInfoMapName() returns NULL");
	return null;
}//end of private method getInfoMapName
}
