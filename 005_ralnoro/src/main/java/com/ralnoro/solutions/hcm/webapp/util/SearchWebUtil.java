/*
 * Search page helpers: they build where clauses while keeping a per-session history of at most
 * five searches, set up session-held cell renderers for the link and email columns of the result
 * table, point the paging actions at a single URL, and turn attribute models into search text.
 * Shared state passes through HttpSession attributes. "searchHistoryList" is read and written.
 * "searchResultTableModel" and "geolinkfieldsearch" are only read. "RENDERID", "currLinkCol",
 * "EMAILRENDERID" and "emailLinkCol" are written. createLinkFields needs "searchResultTableModel"
 * to be in the session before it is called.
 */
package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.actionprovider.HttpAction;
import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.tableview.html.CellContentsSimpleTemplateRenderer;
import com.ralnoro.servlet.tbeans.tableview.html.DefaultTableCellRenderer;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMException;
import com.ralnoro.solutions.hcm.core.search.broker.SearchBroker;
import com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel;
import com.ralnoro.solutions.hcm.core.search.models.HistorySearchModel;
import com.ralnoro.solutions.hcm.core.search.models.SearchModel;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * This class provides all the utility methods for search
 * 
 * 
 * 
 */
public class SearchWebUtil {
    /**
     * The value returned by getDefaultFinderMode.
     */
    private static final String DEFAULT_FINDER_MODE = "search";

    private static final LoggerInterface logger = HcmCoreUtil
            .getLogger(SearchWebUtil.class.getName());

    /**
     * This method is responsible for getting Default Finder Mode
     * 
     * @return @string DEFAULT_FINDER_MODE
     */
    public static String getDefaultFinderMode() {
        return DEFAULT_FINDER_MODE;
    }

    /**
     * Checks whether the number of opening and closing parentheses in the
     * expression differs.
     * 
     * @param expression
     * @return true if the parentheses are unbalanced
     */

    public static boolean checkParentheses(String expression) {

        // Opening and closing parentheses are counted separately and only the totals are compared.
        // For "(a(b)" open is 2 and close is 1, so the result is true. Nesting order is not
        // checked, so ")(" returns false.
        Pattern p1 = Pattern.compile("\\(");
        Matcher m1 = p1.matcher(expression);
        int open = 0;
        while (m1.find()) {
            open++;
        }

        Pattern p2 = Pattern.compile("\\)");
        Matcher m2 = p2.matcher(expression);
        int close = 0;
        while (m2.find()) {
            close++;
        }

        if ((close - open) == 0) {
            return false;
        }

        return true;

    }

    /**
     * Method to Get Where Clause for Search
     * 
     * @param searchString
     *            Search Text
     * @param session
     *            HttpSession holding the search history
     * @return String where
     */
    public static String getWhere(String searchString, String dataSource,
            HttpSession session, Locale locale, boolean skipHistory,
            boolean caseSensitive, boolean isActive, boolean isInActive,
            HashSet<String> removedWrongColumn) throws HCMCoreException,
            HCMException {
        // With skipHistory set, the clause comes straight from SearchBroker and the session is
        // neither read nor written.
        String where = null;

        // If no history is needed then just parse and get the where clause
        if (skipHistory) {
            where = SearchBroker.getFullWhere(searchString, dataSource, locale,
                    caseSensitive, isActive, isInActive, removedWrongColumn);
            return where;
        }

        // The history is a LinkedList of HistorySearchModel kept in the session, newest first. A
        // new empty list is made when none exists yet, and it is stored only if a new entry is
        // added.
        LinkedList linklist = (LinkedList) session
                .getAttribute("searchHistoryList");
        HistorySearchModel historyModel = null;
        if (linklist == null) {
            linklist = new LinkedList();
        }

        // Check if the SearchText is present in List
        Iterator itr = linklist.iterator();
        boolean historyFlag = false;
        while (itr.hasNext()) {
            historyModel = (HistorySearchModel) itr.next();
            // The search text must match exactly, case included; on a match the where clause is
            // rebuilt for the current parameters and the history order does not change.
            if (historyModel.getSearchText() != null
                    && historyModel.getSearchText().equals(searchString)) {
                historyFlag = true;
                break;
            }
        }
        // If text is presesnt in List then there will be where clause
        if (historyFlag && !skipHistory) {
            where = SearchBroker.getFullWhere(searchString, dataSource, locale,
                    caseSensitive, isActive, isInActive, removedWrongColumn);
            // The entry is updated in place inside the list already held by the session, so the
            // list is not stored again and its order stays the same.
            historyModel.setSearchQuery(where);
        }
        // If the Text is not present in List then get the where from the BL.
        else {
            where = SearchBroker.getFullWhere(searchString, dataSource, locale,
                    caseSensitive, isActive, isInActive, removedWrongColumn);
            // For text not yet in the history, a new entry records both the raw search text and
            // the generated clause.
            historyModel = new HistorySearchModel();
            historyModel.setSearchText(searchString);
            historyModel.setSearchQuery(where);
            // The history holds at most five entries. When it is full the oldest (last) entry is
            // dropped before the new one goes to the front, so five entries stay five.
            if (linklist.size() == 5) {
                // Delete the last object in list which have least priority
                linklist.removeLast();
                linklist.addFirst(historyModel);
            }
            else {
                // Listis not full thenjst add at the first position
                linklist.addFirst(historyModel);
            }
            // The list must be stored again because it may have just been created above.
            session.setAttribute("searchHistoryList", linklist);
        }
        return where;
    }

    /**
     * Create link fields for Link Attribute displayed in search page
     * 
     * @param request
     */

    public static void createLinkFields(HttpServletRequest request,
            SearchModel metadataModel) throws HCMCoreException {
        HttpSession session = request.getSession();

        RB.getString("HCM.BackTo.Label.txt", HcmWebUtil
                .getHCMLocale(request));

        AttributeModel linkattr = metadataModel.getLinkAttribute();
        String linkattrName = null;
        String linkattrLabel = null;

        // Without a link attribute on the model, the link column falls back to the name
        // "EMPLOYEE_NAME" and the employee-name label from the resource bundle.
        if (linkattr == null) {
            linkattrName = "EMPLOYEE_NAME";
            linkattrLabel = RB.getString(
                    "GeneralSearch.Description.EmployeeName.txt", HcmWebUtil
                            .getHCMLocale(request));
        }
        else {
            linkattrName = metadataModel.getLinkAttribute().getName();
            linkattrLabel = metadataModel.getLinkAttribute().getLabel();

        }

        // The description is always the employee-name label, whatever the link attribute is. It is
        // the last name tried when looking up the column.
        String linkattrDesc = RB.getString(
                "GeneralSearch.Description.EmployeeName.txt", HcmWebUtil
                        .getHCMLocale(request));

        String attr = linkattrDesc;

        // If this table model is missing from the session, the first two lookups throw and are
        // caught, but the third throws out of the method.
        HcmDefaultTableModel searchModel = (HcmDefaultTableModel) session
                .getAttribute("searchResultTableModel");
        int currLinkCol = 0;

        try {
            // indexOf gives -1 when the name is absent, so +1 turns the result into a 1-based
            // column or 0. With identifiers [KEY, EMPLOYEE_NAME] the result is 2. The label and
            // description lookups run only if this call throws, not when it finds nothing.
            currLinkCol = searchModel.getColumnIdentifiers().indexOf(
                    linkattrName) + 1;
            attr = linkattrName;

        }
        catch (Exception e) {

            try {
                currLinkCol = searchModel.getColumnIdentifiers().indexOf(
                        linkattrLabel) + 1;
                attr = linkattrName;
            }
            catch (Exception ex) {
                currLinkCol = searchModel.getColumnIdentifiers().indexOf(
                        linkattrDesc) + 1;
            }
        }

        // A link column that was not found falls back to column 2.
        if (currLinkCol == 0) {
            currLinkCol = 2;
            attr = linkattrName;
        }

        HashMap reqParameters = new HashMap();

        // In the portal case the back-to target is "HCMSearch.do?" with no id parameters.
        // Otherwise searchType=generalSearch is added so the user returns to general search.
        if (request.getAttribute("browsePortalBacktoAction") != null) {
            // If HCM is launched from Portal, use the browsePortalBacktoAction
            HashMap idMap = new HashMap();
            reqParameters
                    .put(
                            "browsePortalBacktoAction",
                            "HCMSearch.do?"
                                    + FrameworkHelper.appendParms(idMap,
                                            new ArrayList()));
        } else {
            // If not, launch "HCMSearch.do" with Back To General Search button.
            HashMap idMap = new HashMap();
            idMap.put("searchType", "generalSearch");
            reqParameters
                    .put(
                            "browsePortalBacktoAction",
                            "HCMSearch.do?"
                                    + FrameworkHelper.appendParms(idMap,
                                            new ArrayList()));
        }

        String keyattrName = metadataModel.getKeyAttribute().getName();
        // The template refers to columns as "%" plus the column name. Without the
        // EEPViewEmployeeDetails permission the cell shows only the link attribute. With it, that
        // text is wrapped in a link to ProfileViewer.do that carries the key attribute as VIEWKEY
        // plus the back-to parameters.
        String template = "%" + linkattrName;
        if (SecurityUtil.isPermitted("EEPViewEmployeeDetails", request)) {
            template = new String("<a href=\"ProfileViewer.do?VIEWKEY=%"
                    + keyattrName + "&"
                    + FrameworkHelper.appendParms(reqParameters, new ArrayList())
                    + "\">" + "%" + linkattrName + "</a>");
        }

        CellContentsSimpleTemplateRenderer contentsRenderer = new CellContentsSimpleTemplateRenderer();
        contentsRenderer.setTemplate(template);
        DefaultTableCellRenderer rendID = new DefaultTableCellRenderer(
                contentsRenderer);
        // The renderer and the 1-based link column are stored in the session; the column is kept
        // as a decimal string.
        session.setAttribute("RENDERID", rendID);
        session.setAttribute("currLinkCol", Integer.toString(currLinkCol));

        // Email rendering is set up only when the model defines an email column; otherwise
        // "EMAILRENDERID" and "emailLinkCol" are left as they were.
        AttributeModel emailattrModel = metadataModel.getEmailColumn();
        if (emailattrModel != null) {
            String emailattrName = null;
            String emailattrLabel = null;
            String emailattr = "";
            emailattrName = emailattrModel.getName();
            emailattrLabel = emailattrModel.getLabel();
            // The -1 is kept only if both lookups throw, and emailattr then stays empty. A name
            // that is simply not found gives 0.
            int currEmailCol = -1;
            try {
                currEmailCol = searchModel.getColumnIdentifiers().indexOf(
                        emailattrName) + 1;
                emailattr = emailattrName;
            }
            catch (Exception e) {
                try {
                    currEmailCol = searchModel.getColumnIdentifiers().indexOf(
                            emailattrLabel) + 1;
                    emailattr = emailattrLabel;
                }
                catch (Exception ex) {
                    logger.debug("Error in getting Email Column", ex);
                }
            }

            // Each email cell shows an image whose onClick passes the "%"-prefixed email column
            // placeholder to a page script function named test.
            String emailTemplate = new String(
                    "<img src=\"images/email.gif\" onClick='test(\" %"
                            + emailattr + "\")' />");
            CellContentsSimpleTemplateRenderer emailcontentsRenderer = new CellContentsSimpleTemplateRenderer();
            emailcontentsRenderer.setTemplate(emailTemplate);

            DefaultTableCellRenderer emailrendID = new DefaultTableCellRenderer(
                    emailcontentsRenderer);
            session.setAttribute("EMAILRENDERID", emailrendID);
            session.setAttribute("emailLinkCol", Integer.toString(currEmailCol));

        }

    }

    /**
     * Method to set the next/previos nevigation links
     * 
     * @param request
     * @param sas_actionProvider
     * @param searchType
     */
    public static void setNavigation(HttpServletRequest request,
            HttpActionProvider sas_actionProvider, String searchType) {
        // Four default actions are fetched from the provider by area and action name. Forward and
        // last come from the forward area, backward and first from the backward area.
        HttpAction forwardAction = (HttpAction) sas_actionProvider.getDefaultAction(
                "NAVIGATIONBAR_SUPPORT", "ROW_SCROLL_FORWARD_AREA",
                "PAGE_FORWARD_ROWS_ACTION");
        HttpAction backwardAction = (HttpAction) sas_actionProvider.getDefaultAction(
                "NAVIGATIONBAR_SUPPORT", "ROW_SCROLL_BACKWARD_AREA",
                "PAGE_BACKWARD_ROWS_ACTION");
        HttpAction firstPageAction = (HttpAction) sas_actionProvider.getDefaultAction(
                "NAVIGATIONBAR_SUPPORT", "ROW_SCROLL_BACKWARD_AREA",
                "FIRST_ROW_ACTION");
        HttpAction lastPageAction = (HttpAction) sas_actionProvider.getDefaultAction(
                "NAVIGATIONBAR_SUPPORT", "ROW_SCROLL_FORWARD_AREA",
                "LAST_ROW_ACTION");
        // All four actions share one URL base, HCMDummy.do under the context path with searchType
        // appended as given, without encoding.
        forwardAction.setURLBase(request.getContextPath() + "/HCMDummy.do?"
                + "searchType" + "=" + searchType);
        backwardAction.setURLBase(request.getContextPath() + "/HCMDummy.do?"
                + "searchType" + "=" + searchType);
        firstPageAction.setURLBase(request.getContextPath() + "/HCMDummy.do?"
                + "searchType" + "=" + searchType);
        lastPageAction.setURLBase(request.getContextPath() + "/HCMDummy.do?"
                + "searchType" + "=" + searchType);
    }

    /**
     * This method converts the attributeModel into the
     * Core-Business-Layer-friendly search string.
     * 
     * @param searchModel
     * @return
     */
    public static String getSearchTextFromModel(AttributeModel[] searchModel,
            HttpSession session) {

        // Builds clauses of the form "NAME = value" joined by AND and OR, adding no parentheses.
        StringBuffer searchText = new StringBuffer();
        // The optional map of geo link fields is read from the session and appended after all
        // column clauses.
        HashMap geoLinkMap=(HashMap)session.getAttribute("geolinkfieldsearch");
        boolean andFlag=false;
        

        for (int i = 0; i < searchModel.length; i++) {
            AttributeModel searchColumn = searchModel[i];

            String value = (String) searchColumn.getValue();
            //Build regex pattern to search case insensitive and-or pattern in the search string =============================
            Pattern ptAnd = Pattern.compile("(?i)(\\s+and\\s+)",Pattern.CASE_INSENSITIVE);
            Pattern ptOR = Pattern.compile("(?i)(\\s+or\\s+)",Pattern.CASE_INSENSITIVE);
		
            // A null or blank value adds nothing for that column.
            if (value != null && !value.trim().equals("")) {
                // append 'AND' between fields that have a value.
                if (i > 0 && !searchText.toString().equals("")) {
				 	  		andFlag=true;
                    searchText.append(" AND ");
                }
                //Apply and Regex on search string===============================
                Matcher matcherAnd = ptAnd.matcher(value);
                value = matcherAnd.replaceAll(" AND ");

                //Apply or Regex on search string===============================                
                Matcher matcherOr = ptOR.matcher(value);
                value = matcherOr.replaceAll(" OR ");
                
                // break the value into AND clauses
                String str[] = value.split(" AND ");
                for (int j = 0; j < str.length; j++) {
                    if (j > 0) {
                        searchText.append(" AND ");
                    }
                    // in each AND clause, break it into OR clauses
                    String str1[] = str[j].split(" OR ");
                    for (int k = 0; k < str1.length; k++) {
                        if (k > 0) {
                            searchText.append(" OR ");
                        }
                        searchText.append(searchColumn.getName());
                        // append '=' sign if user doesn't type operator.
                        if (checkOperator(str1[k].trim())) {
                            searchText.append(" = ");
                        }

                        searchText.append(str1[k].trim());
                    }
                }
            }

        }
        // Each geo entry with a non-null value adds "key = value". Entries come in HashMap
        // iteration order, which is not defined.
        if (geoLinkMap != null) {
            Iterator itr=geoLinkMap.keySet().iterator();
            if (searchText.toString().trim().equals("")) {
			  // andFlag is reset from the text built so far, so the first geo clause gets a
			  // leading AND only when column clauses exist.
			  andFlag=false;
		  } else
		  {
			  andFlag=true;
		  }
            while (itr.hasNext()) {
                String maplink=(String)itr.next();
                String maplinkValue=(String)geoLinkMap.get(maplink);
                if (maplinkValue != null) {
                    if (andFlag) {
				  searchText.append(" AND ");
			  }
					andFlag=true;
                    searchText.append(maplink);
                    searchText.append(" = ");
                    searchText.append(maplinkValue.trim());
                }
            }
        }
        return searchText.toString();
    }

    /**
     * Check for the operator is present in string, if yes then return false.
     * 
     * @param value
     * @return
     */
    private static boolean checkOperator(String value) {
        // This is a plain substring test, so an operator anywhere in the value counts. For example
        // "a=b" returns false because it contains "=". Since any match returns false, the order of
        // the array does not change the result.
        String operators[] = { "!=", ">=", "<=", "=", ">", "<" };
        for (int i = 0; i < operators.length; i++) {
            if (value.indexOf(operators[i]) > -1) {
                return false;
            }
        }

        return true;
    }

}
