/*
 * Turns a search request into a result table for the search page, for either a general search
 * (free text or a multi-row advanced query) or a geographic search driven by the attributes of a
 * stored geo model. executeSpecific gathers the input into one search string and checks it for
 * incomplete rows, unbalanced brackets, blank text and forbidden operators. It then has
 * SearchWebUtil.getWhere build a where clause, asks SearchBroker for matching ids and a table
 * model, and chooses the menus and forward. Almost all state is shared through the HttpSession:
 * earlier results, cached metadata and geo models, the advanced form and the table action provider
 * are read at the start and written back for the next request. getAction resolves the same
 * parameters into the security keys the request needs.
 */
package com.ralnoro.solutions.hcm.webapp.actions.search;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMException;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeographicAnalysisContainer;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel;
import com.ralnoro.solutions.hcm.core.search.broker.SearchBroker;
import com.ralnoro.solutions.hcm.core.search.models.SearchModel;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.SearchUtil;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.forms.AdvanceSearchForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.dto.SecondaryMenuVO;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.session.HCMSessionHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMGeoWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.NavigationUtility;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.solutions.hcm.webapp.util.SearchWebUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.DefaultTableModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Both methods work out searchType the same way (request parameter, then request attribute, then
 * "generalSearch"), so the permission keys chosen in getAction match the branch executeSpecific
 * takes for the same request.
 */
public class HCMSearchAction extends HCMBaseAction
{
    // logger for this class
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMSearchAction.class.getName());

    /**
     * Performs all the search routines and shows the details.
     * @throws HCMCoreException 
     * @throws HCMException 
     * @throws IOException 
     */
    @Override
    @SuppressWarnings("unchecked")
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws HCMCoreException, HCMException, IOException
    {
        // getSession(true) returns the current session or creates one, so a session always exists.
        // A newly created one lacks the models this method reads later.
        HttpSession session = request.getSession(true);

        String where = null;
        String searchString = null;
        // Only two values of command1 matter: "CLR" blanks the geo attribute values and "OKMC"
        // appears in the guard of the result block.
        String command = request.getParameter("command1");
        Messages messages = VisualsHelper.getMessages(request);
        // The view gets "webclient" only when the property is exactly "true". A missing property
        // or any other value falls back to "mailto".
        String strUserEMailWebClient = ConfigurationUtility.getPropertyValue("UseEmailWebClient");
        if ("true".equals(strUserEMailWebClient))
            request.setAttribute("mailtype", "webclient");
        else
            request.setAttribute("mailtype", "mailto");
        String advanceSearch = request.getParameter("advanceSearch");
        //check the searchType on the request parameters or on the request attributes
        String searchType = request.getParameter("searchType");
        // A forwarding action can pass searchType as a request attribute when the request has no
        // such parameter. The parameter wins when both are present.
        if (searchType == null)
        {
            searchType = (String) request.getAttribute("searchType");
        }
        // by default for the first time if none of the search types are provided then the search is general search.
        if (searchType == null)
            searchType = "generalSearch";

        // Any non-null refreshSearch attribute sends the request down the general search branch,
        // even when searchType names another search.
        String refreshSearch = (String) request.getAttribute("refreshSearch");
        String hcmHome = request.getParameter("hcmHome");
        boolean caseSensitive = false;
        SearchModel searchModel;
        boolean skipHistory;
        boolean autoAssist = false;
        boolean parenError = false;
        int[] id_list;
        SearchModel metadataModel = null;
        DefaultTableModel tableModel;
        // Becomes false only for a geo map output. It skips building the table model, the action
        // provider and the navigation links.
        boolean tableFlag = true;
        boolean advanceSearchFlag = false;
        HttpActionProvider sas_actionProvider;
        // 0 means every advanced row was either complete or completely empty. 1 means a row was
        // half filled, which suppresses the search and reopens the advanced panel.
        int advQueryFlag = 0;
        boolean fromBack = false;
        String matchCase;

        // parseBoolean gives false for null or for any text other than "true" in any case. Outside
        // back navigation the stored advanced form is dropped, so the page shows empty rows. A
        // back navigation keeps it so the rows can be refilled.
        fromBack = Boolean.parseBoolean(request.getParameter("fromBack"));
        if (!fromBack)
        {
            session.removeAttribute("advanceSearchForm");
        }
        HCMSessionHelper.subscribeSessionAttributeForRefreshCache("searchHistoryList", request);//add session attribute name for history dropdown to the session to BE notified for refresh cache  
        // Entered for general searches and whenever a refresh was requested; every other
        // searchType takes the geo branch.
        if (refreshSearch != null || (searchType != null && searchType.equals("generalSearch")))//general search
        {
            matchCase = request.getParameter("matchcase");
            String changeassist = request.getParameter("changeassist");
            // Any value except null or "false" switches on advanced mode.
            if (advanceSearch != null && !advanceSearch.equals("false"))
            {
                advanceSearchFlag = true;
                String optionTabFlag = request.getParameter("optionTabFlag");
                StringBuffer advSearchText = new StringBuffer();
                // advanceRows must be present and numeric, because Integer.parseInt throws
                // NumberFormatException on null or other text.
                String advanceRows = request.getParameter("advanceRows");
                // every row of the form submits its own fields, so there cannot be more rows than parameters
                int rowsCount = Math.min(Integer.parseInt(advanceRows), request.getParameterMap().size());
                AdvanceSearchForm advanceSearchForm = new AdvanceSearchForm(rowsCount);
                // Each row adds its non-blank parts as tokens followed by a space. For example
                // openBrackets "(", Column NAME, operator "=", colValue Smith and CloseBrackets
                // ")" give "( NAME = Smith ) ". Every value is also copied into the form for
                // redisplay.
                for (int i = 0; i < rowsCount; i++)
                {
                    int colNameFlag = 0;
                    int colOprFlag = 0;
                    int colValueFlag = 0;
                    // Row 0 never reads boolOperator0, because there is no row before it to join
                    // to.
                    if (i > 0)// the first row has no boolean operator
                    {
                        //AND / OR operator, preceded by a space
                        if (request.getParameter("boolOperator" + i) != null && !request.getParameter("boolOperator" + i).equals(""))
                        {
                            advSearchText.append(' ');
                            advSearchText.append(request.getParameter("boolOperator" + i));
                            advanceSearchForm.setBoolOperator(i, request.getParameter("boolOperator" + i));
                        }
                    } //Open brackets - save the values to the form
                    if (request.getParameter("openBrackets" + i) != null && !request.getParameter("openBrackets" + i).equals(""))
                    {
                        advSearchText.append(request.getParameter("openBrackets" + i));
                        advSearchText.append(' ');
                        advanceSearchForm.setOpenBrackets(i, request.getParameter("openBrackets" + i));
                    }//Column Name to be searched
                    if (request.getParameter("Column" + i) != null && !request.getParameter("Column" + i).equals(""))
                    {
                        advSearchText.append(request.getParameter("Column" + i));
                        advSearchText.append(' ');
                        colNameFlag = 1;//column name is present
                        advanceSearchForm.setColumn(i, request.getParameter("Column" + i));
                    }
                    //search on Column for Equal,Lessthan ,Greaterthan
                    if (request.getParameter("operator" + i) != null && !request.getParameter("operator" + i).equals(""))
                    {
                        advSearchText.append(request.getParameter("operator" + i));
                        advSearchText.append(' ');
                        colOprFlag = 1;
                        advanceSearchForm.setOperator(i, request.getParameter("operator" + i));
                    }
                    //value to be searched on the column
                    if (request.getParameter("colValue" + i) != null && !request.getParameter("colValue" + i).equals(""))
                    {
                        advSearchText.append(request.getParameter("colValue" + i));
                        advSearchText.append(' ');
                        colValueFlag = 1;
                        advanceSearchForm.setColValue(i, request.getParameter("colValue" + i));
                    }
                    //close brackets text box
                    if (request.getParameter("CloseBrackets" + i) != null && !request.getParameter("CloseBrackets" + i).equals(""))
                    {
                        advSearchText.append(request.getParameter("CloseBrackets" + i));
                        advSearchText.append(' ');
                        advanceSearchForm.setCloseBrackets(i, request.getParameter("CloseBrackets" + i));
                    }

                    // The form is stored after every row. When the loop stops at a bad row, the
                    // rows read up to that point are still kept in the session for redisplay.
                    session.setAttribute("advanceSearchForm", advanceSearchForm);
                    // Brackets and the boolean operator are ignored here. A row passes only when
                    // column, operator and value are all present or all absent. For example Column
                    // AGE with a blank value sets the flag to 1, discards the text built so far
                    // and ends the loop.
                    if ((colNameFlag == 1 && colOprFlag == 1 && colValueFlag == 1) || (colNameFlag == 0 && colOprFlag == 0 && colValueFlag == 0))
                        advQueryFlag = 0;
                    else
                    {
                        advQueryFlag = 1;
                        //displays the search option div
                        advSearchText = new StringBuffer();
                        break;
                    }
                }

                // With the option tab, the raw query from the searchquery field replaces the text
                // built from the rows. advQueryFlag still reflects the rows, so an incomplete row
                // suppresses this query as well.
                if (optionTabFlag != null && optionTabFlag.equals("option"))
                    searchString = request.getParameter("searchquery");
                else
                    searchString = advSearchText.toString();
            }
            else
            {
                // Simple search reads the text from the parameter first and falls back to the
                // request attribute when the parameter is blank. The presence of changeassist,
                // with any value, turns on auto assist, and case sensitivity is always off here.
                searchString = request.getParameter("searchText");
                if ((searchString == null) || (searchString.trim().equals("")))
                {
                    searchString = (String) request.getAttribute("searchText");
                }
                if (changeassist != null)
                {
                    autoAssist = true;
                }
                caseSensitive = false;
            }
        }
        else//from geosearch
        {
            String viewType = request.getParameter("outputType");
            String geoViewType = (String) session.getAttribute("geocurrentview");
            LinkedHashMap<String, String> levelMap = (LinkedHashMap) session.getAttribute("geotableviewwhereclause");

            // Any non-null GEO_CASE_SENSITIVE parameter, whatever its value, makes the geo search
            // case sensitive.
            matchCase = request.getParameter("GEO_CASE_SENSITIVE");
            if (matchCase != null)
                caseSensitive = true;
            // A null outputType keeps the table. Any other output keeps it only while the current
            // geo view is geotableview; otherwise the map is shown without a table.
            if (viewType != null && !viewType.equals("table") && (geoViewType == null || !geoViewType.equals("geotableview")))
            {
                tableFlag = false;
            }
            // geoSearchModel must already be in the session, because its attributes are read right
            // away and a missing model throws NullPointerException.
            searchModel = (SearchModel) session.getAttribute("geoSearchModel");
            ProfileAttributeModel pam[] = searchModel.getSearchAttributes();
            String level;
            // Attribute values are replaced from the request only on a direct submit. Requests
            // marked fromOption or fromTable keep the stored values and the stored
            // case-sensitivity setting.
            if (!("true".equals(request.getAttribute("fromOption"))) && (request.getAttribute("fromTable") == null))
            {
                // CLR blanks every attribute. Otherwise each attribute takes the request parameter
                // that carries its own name, and a missing parameter sets it to null.
                if (command != null && command.equals("CLR"))
                {
                    for (int j = 0; j < pam.length; j++)
                    {
                        pam[j].setValue("");
                    }
                }
                else
                {
                    for (int j = 0; j < pam.length; j++)
                    {
                        level = pam[j].getName();
                        String value = request.getParameter(level);
                        pam[j].setValue(value);

                    }
                }
                searchModel.setSearchAttributes(pam);
                searchModel.setCaseSensitive(caseSensitive);
                session.setAttribute("geoSearchModel", searchModel);
            }
            else
            {
                caseSensitive = searchModel.isCaseSensitive();
            }
            // The search text is rebuilt from the attribute values on every geo request, whether
            // or not they were just replaced.
            searchString = SearchWebUtil.getSearchTextFromModel(pam, session);
        }
        request.setAttribute("searchString", searchString);
        request.setAttribute("RESET", "true");
        // The previous results are read from the session as defaults. They survive when no new
        // search runs, for example on back navigation.
        tableModel = (DefaultTableModel) session.getAttribute("searchResultTableModel");
        id_list = (int[]) session.getAttribute("searchResultArray");
        // HCMSecurityDTO must be in the session. Its session context is passed to every broker
        // call below.
        SecurityDTO securityDTO = (SecurityDTO) session.getAttribute("HCMSecurityDTO");
        com.ralnoro.services.session.SessionContextInterface sci = securityDTO.getSci();

        // searchType was given a default above, so this block runs on every request.
        if (searchType != null || (command != null && command.equals("OKMC")))
        {

            // Clears the per-result objects (table model, link columns, table views) so nothing
            // from the previous search is rendered. Because sas_actionProvider is removed here,
            // the lookup further down finds none and creates a new one unless another request
            // stored one in between.
            session.removeAttribute("searchResultTableModel");

            session.removeAttribute("sas_actionProvider");
            session.removeAttribute("EMAILRENDERID");
            session.removeAttribute("emailLinkCol");
            session.removeAttribute("RENDERID");
            session.removeAttribute("currLinkCol");
            session.removeAttribute("tableViewComposite");
            session.removeAttribute("tableView1");
            try
            {
                skipHistory = false;
                // A half-filled advanced row shows a message and clears the results. Searches from
                // the home page go to searchError, while the search page goes on to render an
                // empty table with the advanced panel open.
                if (advQueryFlag == 1)
                {
                    request.setAttribute("MESSAGE_LOC", "Search_Action");
                    //if adv query is not filled properly we are resetting all values  
                    messages.addInfo(RB.getString("Search.advancesearchquery.message.txt", HcmWebUtil.getHCMLocale(request)));
                    request.setAttribute("SHOW_ADV_DIV", "true");

                    tableModel = null;
                    id_list = null;
                    if (hcmHome != null && hcmHome.equals("true"))
                    {
                        return StrutsHelper.forward(mapping, "searchError");
                    }
                }
                //checking for open Brackets and close brackets
                if (searchString != null && SearchWebUtil.checkParentheses(searchString))
                {
                    request.setAttribute("MESSAGE_LOC", "Search_Action");
                    messages.addInfo(RB.getString("Search.checkParentheses.message.txt", HcmWebUtil.getHCMLocale(request)));
                    tableModel = null;
                    id_list = null;
                    if (hcmHome != null && hcmHome.equals("true"))
                    {
                        return StrutsHelper.forward(mapping, "searchError");
                    }
                    searchString = "";
                    skipHistory = true;
                    parenError = true;
                }
                // getWhere fills this set with the names of columns it dropped from the query, and
                // a message listing them is shown further down.
                HashSet<String> removedWrongColumn = new HashSet<String>();
                if (searchType != null && searchType.equals("generalSearch"))
                {
                    // The metadata model is cached in the session, so SearchBroker builds it only
                    // on the first general search of a session.
                    metadataModel = (SearchModel) session.getAttribute("searchProfileMetadataModel");
                    if (metadataModel == null)
                    {
                        metadataModel = SearchBroker.getSearchMetadataModel(metadataModel, sci, HcmWebUtil.getHCMLocale(request));
                        metadataModel.setSearchString(searchString);
                        //This is to prevent from updating 'searchProfileMetadataModel' in Session from 'geoSearchModel'.
                        if (searchType == null || !searchType.equals("geoSearch"))
                        {
                            session.setAttribute("searchProfileMetadataModel", metadataModel);
                        }
                    }
                    // Auto assist is set on every request. Case sensitivity on the model changes
                    // only for advanced searches, driven by the matchcase parameter; simple
                    // searches leave the model as it was.
                    metadataModel.setAutoAssist(autoAssist);
                    if (advanceSearchFlag)
                    {
                        if (matchCase != null)
                            caseSensitive = true;
                        metadataModel.setCaseSensitive(caseSensitive);
                    }

                    // Blank text with no earlier error shows a message and stores null as the
                    // result array. With fromBack no message is shown and the results taken from
                    // the session remain, so the previous table is shown again.
                    if (advQueryFlag == 0 && !parenError && (searchString == null || (searchString.trim()).equals("")))
                    {
                        if (!fromBack)
                        {
                            request.setAttribute("MESSAGE_LOC", "Search_Action");
                            messages.addInfo(RB.getString("Search.BlankString.message.txt", HcmWebUtil.getHCMLocale(request)));
                            id_list = null;
                            session.setAttribute("searchResultArray", id_list);
                            if (hcmHome != null && hcmHome.equals("true"))
                            {
                                return StrutsHelper.forward(mapping, "searchError");
                            }
                            tableModel = null;
                        }
                        searchString = "";
                        skipHistory = true;
                    }
                }
                else
                {
                    // The geo path uses the stored geo model as metadata and never records search
                    // history.
                    metadataModel = (SearchModel) session.getAttribute("geoSearchModel");
                    skipHistory = true;
                }
                // A model flagged with an exception stops the request at ConfigError. The logged
                // text has the HTML line breaks turned into spaces.
                if (metadataModel.isExceptionFlag())
                {
                    request.setAttribute("HcmErrorKey", metadataModel.getExceptionMessage());
                    logger.error(metadataModel.getExceptionMessage().replaceAll("<br>&nbsp;", " "));
                    return StrutsHelper.forward(mapping, "ConfigError");
                }
                // The cached model sits in the session, so its warnings are cleared after being
                // shown once to keep them from repeating on the next request.
                if (metadataModel.isWarningFlag())
                {
                    for (String s : metadataModel.getWarningMessage())
                    {
                        messages.addInfo(s);
                    }
                    metadataModel.setWarningFlag(false);
                    metadataModel.setWarningMessage("");
                }

                // Skipped when the text was emptied by one of the checks above or when an advanced
                // row was incomplete.
                if (searchString != "" && advQueryFlag != 1)
                {
                    // A non-null msg rejects the text. The where clause then stays null, so no
                    // broker search runs and no results are kept.
                    String msg = validateSearchInputs(searchString, HcmWebUtil.getHCMLocale(request));
                    HashSet<String> removedWhere = new HashSet<String>();
                    if (msg != null)
                    {
                        request.setAttribute("MESSAGE_LOC", "Search_Action");
                        messages.addInfo(msg);
                        where = null;
                    }
                    else
                    {
                        where = SearchWebUtil.getWhere(searchString, metadataModel.getDataSourceName(), session, HcmWebUtil.getHCMLocale(request), skipHistory, caseSensitive, metadataModel.isActive(), metadataModel.isInActive(), removedWrongColumn);
                        logger.debug("Where clause in HCMSearchAction" + where);
                        // Geo searches add each level filter that has a value as a quoted
                        // equality, joined with AND. For example where "X" with levels {STATE: TX,
                        // CITY: null} gives "X AND STATE = 'TX'", and with a null where it gives
                        // "STATE = 'TX'".
                        if (searchType != null && searchType.equals("geoSearch"))
                        {
                            //if the where clause added additionally check for data in geotableviewwhereclause 
                            LinkedHashMap<String, String> levelMap = (LinkedHashMap) session.getAttribute("geotableviewwhereclause");
                            if (levelMap != null && levelMap.size() > 0)
                            {
                                StringBuilder queryBuilder = new StringBuilder();
                                if (where != null)
                                {
                                    queryBuilder.append(where);
                                }
                                for (String col : levelMap.keySet())
                                {
                                    if (col != null && levelMap.get(col) != null)
                                    {
                                        // An empty builder means this is the first condition, so
                                        // no leading AND is written.
                                        if (queryBuilder.toString() == null || ("".equals(queryBuilder.toString())))
                                        {
                                        }
                                        else
                                        {
                                            queryBuilder.append(" AND ");
                                        }
                                        queryBuilder.append(col);
                                        queryBuilder.append(" = ");
                                        queryBuilder.append("'");
                                        // Column names are appended as they are, while values are
                                        // passed through HandleSpecialCharacters before being
                                        // quoted.
                                        queryBuilder.append(HCMGeoWebUtil.HandleSpecialCharacters(levelMap.get(col)));
                                        queryBuilder.append("'");
                                    }

                                }
                                where = queryBuilder.toString();
                            }
                        }
                        // Geo searches always query the broker. General searches query it only
                        // when a non-blank where clause exists. The broker fills removedWhere with
                        // the columns it dropped from the query.
                        if ((searchType != null && !(searchType.equals("generalSearch"))) || (where != null && (!where.trim().equals(""))))
                        {
                            id_list = SearchBroker.getSearchResults(where, metadataModel.getDataSourceName(), sci, removedWhere);
                        }
                    }
                    // Rejected or unbuilt queries leave no ids, so the blank table is built below.
                    if (where == null)
                    {
                        id_list = null;
                    }
                    // The dropped column names are joined with " , ". For example {A, B} gives "A
                    // , B", in HashSet order, which is not fixed.
                    if (removedWrongColumn != null && removedWrongColumn.size() > 0)
                    {
                        StringBuilder colNames = new StringBuilder();
                        int colCount = 0;
                        for (String whereCol : removedWrongColumn)
                        {
                            if (colCount != 0)
                                colNames.append(" , ");
                            colNames.append(whereCol);
                            colCount++;
                        }
                        //display the message saying that we removed these columns. 
                        request.setAttribute("MESSAGE_LOC", "Search_Action");
                        messages.addInfo(RB.formatString("Search.Remove.Columns.message.fmt.txt", colNames.toString(), HcmWebUtil.getHCMLocale(request)));
                    }
                    //message for removed column from search when user tries to add column not belonging to his group
                    if (removedWhere != null && removedWhere.size() > 0)
                    {
                        StringBuilder colNames = new StringBuilder();
                        int colCount = 0;
                        for (String whereCol : removedWhere)
                        {
                            // Names are shown by their data dictionary label, falling back to the
                            // raw column name when the label is null or blank.
                            ColMetaBean colBean = DataDictionaryService.getColumnMetaData(metadataModel.getDataSourceName(), whereCol);
                            if (colCount != 0)
                                colNames.append(" , ");
                            String label = colBean.getLabel();
                            if (label == null || "".equalsIgnoreCase(label.trim()))
                            {
                                label = colBean.getName();
                            }
                            colNames.append(label);
                            colCount++;

                        }
                        request.setAttribute("MESSAGE_LOC", "Search_Action");
                        messages.addInfo(RB.formatString("Search.SecurityRemove.Columns.message.fmt.txt", colNames.toString(), HcmWebUtil.getHCMLocale(request)));
                    }
                    // The array is stored even when null, so the next request does not pick up ids
                    // from an older search.
                    session.setAttribute("searchResultArray", id_list);
                }
                if (tableFlag)
                {
                    // New rows are fetched only for a fresh, non-empty id list outside back
                    // navigation. Otherwise the table model taken from the session is kept.
                    if ((advQueryFlag != 1) && (id_list != null && id_list.length > 0) && !fromBack)
                    {
                        metadataModel.setSearchString(searchString);
                        tableModel = SearchBroker.getSearchTableModel(metadataModel, id_list, sci);
                    }
                    // No table or no ids gives a blank table model built from the metadata, so the
                    // page always has a table to render.
                    if (tableModel == null || (id_list == null || id_list.length <= 0))
                    {
                        metadataModel.setSearchString(searchString);
                        tableModel = SearchUtil.getBlankTableModel(sci, metadataModel);
                    }
                    //reuse the session's action provider or create a new one
                    sas_actionProvider = null;
                    // Lookup and creation run under the session lock, so two requests of one
                    // session do not both create a provider inside this block.
                    synchronized (session)
                    {
                        if (session != null)
                        {
                            sas_actionProvider = (HttpActionProvider) session.getAttribute("sas_actionProvider");
                        }

                        if (sas_actionProvider == null)
                        {
                            sas_actionProvider = new HttpActionProvider();
                            sas_actionProvider.setLocale(HcmWebUtil.getHCMLocale(request));
                            sas_actionProvider.setName("sas_actionProvider");
                            if (session != null)
                            {
                                session.setAttribute("sas_actionProvider", sas_actionProvider);
                            }
                        }
                        else
                        {
                            // An existing provider handles the request's command and may write
                            // straight to the response through its writer.
                            sas_actionProvider.executeCommand(request, response, response.getWriter());
                        }
                    }
                    session.setAttribute("searchResultTableModel", tableModel);
                    // Keeps the geo model out of the searchProfileMetadataModel slot, which holds
                    // only general search metadata.
                    if (searchType == null || !searchType.equals("geoSearch"))
                    {
                        session.setAttribute("searchProfileMetadataModel", metadataModel);
                    }

                    // Needs the provider chosen above, so it must run after the synchronized
                    // block.
                    SearchWebUtil.setNavigation(request, sas_actionProvider, searchType);
                    SearchWebUtil.createLinkFields(request, metadataModel);
                }
            }
            catch (HCMCoreException ex)
            {
                // On a core failure the page still renders with a general message and a table
                // (blank if none was built), stored both in the session and in the request.
                // Control then goes on to the menu setup below.
                request.setAttribute("HcmErrorKey", ex.getMessage());
                messages.addInfo(RB.getString("Search.generalError.txt", HcmWebUtil.getHCMLocale(request)));
                // Under the Servlet API, setting a null value is the same as removing the
                // attribute.
                request.setAttribute("MESSAGE_STOP", null);
                request.setAttribute("MESSAGE_LOC", "Search_Action");
                if (tableModel == null)
                    tableModel = SearchUtil.getBlankTableModel(sci, metadataModel);
                session.setAttribute("searchResultTableModel", tableModel);
                request.setAttribute("searchResultTableModel", tableModel);

            }
        }
        // disabling the geo print and export menu items if there are no records
        String geoViewType = (String) session.getAttribute("geocurrentview");
        // The map view counts as having records, so geo print and export stay enabled there even
        // when the table is empty.
        boolean fromMapWithRecords = false;
        if (geoViewType != null && geoViewType.equalsIgnoreCase("geomapview"))
        {
            fromMapWithRecords = true;
        }
        if ((tableModel == null || tableModel.getRowCount() <= 0) && !fromMapWithRecords)
        {
            List<SecondaryMenuVO> menuKeyList = new ArrayList<SecondaryMenuVO>();
            menuKeyList.add(new SecondaryMenuVO("GEOPrint", "images/PrintDisabled.gif"));
            menuKeyList.add(new SecondaryMenuVO("GEOExport", "images/ExportTableDisabled.gif"));
            HCMMenuHelper.disableSecondaryMenuItems(menuKeyList, request);
        }
        // Geo searches always leave through one of the two forwards below and skip the general
        // search menu and back link setup.
        if (searchType != null && searchType.equals("geoSearch"))
        {
            // outputType is taken from the request attribute first and from the parameter only
            // when the attribute is absent.
            String viewType = (String) request.getAttribute("outputType");
            if (viewType == null)
            {
                viewType = request.getParameter("outputType");
            }
            GeographicAnalysisContainer gac = (GeographicAnalysisContainer) session.getAttribute("geomappanel");
            if (gac != null)
            {
                gac.setSearchType(true);
            }
            // The container is written back even when it is null.
            session.setAttribute("geomappanel", gac);

            request.setAttribute("geo_command", "PROCEED");
            // A table output type or a current geotableview shows the geo table. Everything else
            // goes to the map.
            if ((viewType != null && viewType.equals("table")) || (geoViewType != null && geoViewType.equals("geotableview")))
            {
                //added for navigation
                request.setAttribute("breadCrumbType", "tableBreadCrumb");
                request.setAttribute("rightContent", "/HcmSearchContent.jsp");
                return StrutsHelper.forward(mapping, "geoTable");
            }
            else
            {
                request.setAttribute("geo_command", "PROCEED");
                request.setAttribute("_from", "geomenu");
                return StrutsHelper.forward(mapping, "geoMap");
            }
        }
        else
        {
            // Marks the session as in general search navigation and loads the general search menu
            // bar before items are disabled below.
            session.setAttribute("navigationType", "generalSearch");
            HCMMenuHelper.setMenus(null, "GeneralSearch.MenuBar", request);
        }
        // With no rows, every print, chart, map, save and email item of the general search menu is
        // disabled.
        if (tableModel == null || tableModel.getRowCount() <= 0)
        {
            List<SecondaryMenuVO> menuKeyList = new ArrayList<SecondaryMenuVO>();
            menuKeyList.add(new SecondaryMenuVO("GSPrint", "images/PrintDisabled.gif"));
            menuKeyList.add(new SecondaryMenuVO("GSTableViewer", "images/GenericTableDisabled.gif"));
            menuKeyList.add(new SecondaryMenuVO("GSBarChart", "images/BarChartDisabled.gif"));
            menuKeyList.add(new SecondaryMenuVO("GSPieChart", "images/pie_disabled.gif"));
            menuKeyList.add(new SecondaryMenuVO("GSBarlineChart", "images/BarLineChartDisabled.gif"));
            menuKeyList.add(new SecondaryMenuVO("GSScatterPlot", "images/ScatterPlotDisabled.gif"));
            menuKeyList.add(new SecondaryMenuVO("GSLineChart", "images/LineChartDisabled.gif"));
            menuKeyList.add(new SecondaryMenuVO("GSGeoMap", "images/MapDisabled.gif"));
            // This item is built without a disabled image, unlike the others in the list.
            menuKeyList.add(new SecondaryMenuVO("GSSaveAs"));
            menuKeyList.add(new SecondaryMenuVO("GSEmailAll", "images/EMailAll_disabled.gif"));
            HCMMenuHelper.disableSecondaryMenuItems(menuKeyList, request);
        }
        HCMMenuHelper.addSecondaryMenuTextBoxWithButton("/HCMSearchBox.jsp", request);
        request.setAttribute("header", "/HcmSearchContent.jsp");

        // Chart state in the session is kept only when this request carries a BIPGRAPH attribute;
        // otherwise it is cleared.
        if (request.getAttribute("BIPGRAPH") == null)
        {
            session.removeAttribute("BIPGRAPH");
            session.removeAttribute("bipChart");
        }
        // Geo searches returned earlier, so only general search pages reach this back link.
        if (!"geoSearch".equals(searchType))
        {
            NavigationUtility.setBackLink(request, null, false);
        }

        // The forward is chosen from the request rather than by a fixed name.
        return StrutsHelper.forward(mapping, request);
    }

    /**
     * Get the DTO for the current request.
     * 
     * @param mapping
     *            the mapping for the current action.
     * @param actionForm
     *            the FormBean associated with the current action.
     * @param request
     *            the current HttpServletRequest.
     * @param response
     *            the current HttpServletResponse.
     * @return the DTO for the current request.
     */
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response)
    {
        // Uses the same parameter, attribute and default order as executeSpecific, so both see the
        // same searchType.
        String searchType = request.getParameter("searchType");
        if (searchType == null)
        {
            searchType = (String) request.getAttribute("searchType");
        }
        // by default for the first time if none of the search types are provided then the search is general search.
        if (searchType == null)
            searchType = "generalSearch";
        // General search needs the home page and general search keys. An advanceSearch of exactly
        // "true" adds the two advanced search keys.
        if (searchType != null && searchType.equals("generalSearch"))
        {
            //checking the permissions for the search component.
            List<String> actionList = new ArrayList<String>();
            actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_SEARCH.toString());
            actionList.add(HCMObjectSecurityKey.GeneralSearchConstants.GENERAL_SEARCH_SEARCH.toString());
            String advanceSearch = request.getParameter("advanceSearch");
            if (advanceSearch != null && advanceSearch.equals("true"))
            {
                actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_ADVANCE_SEARCH.toString());
                actionList.add(HCMObjectSecurityKey.GeneralSearchConstants.GENERAL_SEARCH_ADVANCE_SEARCH.toString());
            }
            return new RequestTypeDTO(actionList);
        }
        else if (searchType != null && searchType.equals("geoSearch"))
        {
            // A geo table output needs the geo table key. Any other output type, including none,
            // needs the default map key.
            String viewType = request.getParameter("outputType");
            if (viewType != null && viewType.equals("table"))
            {
                return new RequestTypeDTO(HCMObjectSecurityKey.GeoConstants.MAP_GEOTABLE_VIEW.toString());
            }
            else
            {
                return new RequestTypeDTO(HCMObjectSecurityKey.GeoConstants.DEFAULT_MAP_VIEW.toString());
            }
        }
        // Any searchType other than generalSearch or geoSearch returns null.
        return null;
    }

    // Rejects search text containing '&&' or '||'
    private String validateSearchInputs(String string, Locale locale)
    {
        // Returns null when the text is acceptable, including null text. The caller reads any
        // non-null result as a localized message and skips the search.
        String str = null;
        if (string != null && (string.contains("&&") || string.contains("||")))
        {
            str = RB.getString("GeneralSearch.InvalidSearchMessage.txt", locale);
        }
        return str;
    }

}
