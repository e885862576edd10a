/*
 * Answers ajax calls for the geographic analysis customization by writing plain text straight to
 * the response. The "o" parameter picks the reply: 1 and 4 list the link columns of table "l", 2
 * lists the default values of one link column filtered by earlier selections, and 3 resolves a
 * whole chain of levels in one call. Lists are turned into text with listToString and
 * listToString2, and no forward is used.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.customize;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebCustomizeUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Serves the ajax requests of the geographic analysis customization.
 */
public class HcmAdminCustomizeGeograhpicAnalysisAjaxAction extends HCMBaseAction {

  private static final LoggerInterface logger = HcmCoreUtil.getLogger(HcmAdminCustomizeGeograhpicAnalysisAjaxAction.class.getName());

  /**
   * To serve the ajax request.
   * 
   * @param request
   *          holds the contexts of the current request
   * @param response
   *          Holds the all details of the response
   * @param actionMapping Holds the Action Mapping.
   * @param actionForm Holds the Optional ActionForm.
   * @return returns the Action Forward.
   * @throws Exception thrown in case of any exception.
   */
  @Override
  public ActionForward executeSpecific(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request,
      HttpServletResponse response) throws Exception {

    // The writer is taken before the option is checked, so an unknown option gets an empty reply.
    PrintWriter responseWriter = response.getWriter();
    String option = request.getParameter("o");
    String selectedTable = null;

    if ("1".equals(option)) {
      selectedTable = request.getParameter("l");

      responseWriter.print(HCMWebCustomizeUtil.listToString(HCMWebCustomizeUtil.getCustomizeGeoAnalysisMapLinkColumnList(selectedTable)));
      logger.debug("Fetching Map Link Column List.");

    } else if ("2".equals(option)) {

      selectedTable = request.getParameter("l");

      // c is the current link column; q and d carry the columns and values of earlier selections
      // joined by "-", which getWhere pairs into a filter.
      String currentLink = request.getParameter("c");
      String selectedColumn = request.getParameter("q");
      String[] selectedColumnArray = null;
      if (!selectedColumn.trim().equals("")) {
        selectedColumnArray = selectedColumn.split("-");
      }
      String selectedDefaultValues = request.getParameter("d");
      String[] selectedDefaultValuesArray = null;
      if (!selectedColumn.trim().equals("")) {
        selectedDefaultValuesArray = selectedDefaultValues.split("-");
      }
      String whereClause = "";

      // With no earlier columns the where clause stays empty and unfiltered default values are
      // listed.
      if (selectedColumnArray != null && selectedDefaultValuesArray != null) {
        whereClause = HCMWebCustomizeUtil.getWhere(selectedColumnArray, selectedDefaultValuesArray);
      }

      responseWriter.print(HCMWebCustomizeUtil.listToString2(HCMWebCustomizeUtil.getCustomizeGeoAnalysisMapDefaultValueList(
          selectedTable, currentLink, whereClause)));
      logger.debug("Fetching Default Value List.");
    } else if ("3".equals(option)) {
      StringBuilder responseStringBuilder = new StringBuilder();
      String query = request.getParameter("l");

      // l holds levels separated by "~", each shaped level!mapLevel^mapLink$defaultValue, e.g.
      // "2!T1^C1$V1" gives level 2, table T1, link C1 and value V1.
      StringTokenizer st1 = new StringTokenizer(query, "~");

      List<String> selectedColumnList = new ArrayList<String>();
      List<String> selectedDefaultValueList = new ArrayList<String>();
      String whereClause = "";

      while (st1.hasMoreTokens()) {

        String levelMapNameLinkDefaultValue = st1.nextToken();
        StringTokenizer st2 = new StringTokenizer(levelMapNameLinkDefaultValue, "$");
        // StringTokenizer skips empty tokens, so a level missing any of its four parts throws
        // NoSuchElementException.
        String levelMapNameLink = st2.nextToken();
        String defaultValue = st2.nextToken();

        StringTokenizer st3 = new StringTokenizer(levelMapNameLink, "^");
        String levelMapName = st3.nextToken();
        String mapLink = st3.nextToken();

        StringTokenizer st4 = new StringTokenizer(levelMapName, "!");
        String level = st4.nextToken();
        String selectedMapLevel = st4.nextToken();

        // Each level adds "level-columns^values$" to the reply.
        responseStringBuilder.append(level);
        responseStringBuilder.append('-');

        responseStringBuilder.append(HCMWebCustomizeUtil.listToString(HCMWebCustomizeUtil.getCustomizeGeoAnalysisMapLinkColumnList(selectedMapLevel)));
        responseStringBuilder.append('^');

        // The filter uses only the links and values of earlier levels, since the current pair is
        // added afterwards; the first level gets getWhere on two empty arrays.
        whereClause = HCMWebCustomizeUtil.getWhere(HCMWebCustomizeUtil.listToArray(selectedColumnList), HCMWebCustomizeUtil.listToArray(selectedDefaultValueList));
        responseStringBuilder.append(HCMWebCustomizeUtil.listToString2(HCMWebCustomizeUtil.getCustomizeGeoAnalysisMapDefaultValueList(
            selectedMapLevel, mapLink, whereClause)));
        responseStringBuilder.append('$');

        selectedColumnList.add(mapLink);
        selectedDefaultValueList.add(defaultValue);

        logger.debug("Fetching Map Default Value List.");
      }
      // The trailing "$" of the last level is removed; an empty query gives an empty reply.
      if (responseStringBuilder.toString().length() > 0) {
        responseStringBuilder.deleteCharAt(responseStringBuilder.length() - 1);
      }
      responseWriter.print(responseStringBuilder.toString());

    } else if ("4".equals(option)) {
      selectedTable = request.getParameter("l");

      responseWriter.print(HCMWebCustomizeUtil.listToString(HCMWebCustomizeUtil.getCustomizeGeoAnalysisMapLinkColumnList(selectedTable)));
      logger.debug("Fetching data source column list.");
    }

    // Null is returned because the reply has already been written; no page forward is chosen.
    return null;
  }

  /**
   * This method returns the action resolved for this
   * 
   * @param mapping
   *          mapping
   * @param form
   *          ActionForm
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @return the Requested Page Details.
   **/
  @Override
  public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
    // The admin home link key and the edit-geo key are required whichever option is asked for.
    List<String> actionList = new ArrayList<String>();

    actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADMIN_LINK.toString());

    actionList.add(HCMObjectSecurityKey.AdminCustomizeConstants.HCM_ADMIN_CUSTOMIZE_EDIT_GEO.toString());

    RequestTypeDTO requestType = new RequestTypeDTO(actionList);

    return requestType;
  }
}
