/*
 * Prepares the profile lister search page for a Struts request. It resolves the user and the
 * current profile document, rebuilds a search model from the stored search attributes and, unless
 * a paging or sorting request can reuse the table already in session, runs the search to build a
 * sortable summary table. The HTTP session is the shared state: the document id and description, a
 * per-session model prefix that namespaces the search and table models, a reused action provider
 * and a back-link stack. Request attributes carry the labels, styles, menus and row count the JSP
 * reads. Validation failures and search errors add messages and forward early.
 */
package com.ralnoro.solutions.hcm.webapp.actions.profile;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.framework.commons.util.BackToLink;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.nls.collator.SASCollatorFactory;
import com.ralnoro.nls.collator.SASStringComparator;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.servlet.tbeans.tableview.html.TableViewComposite;
import com.ralnoro.solutions.hcm.core.common.domain.FilterQueryDTO;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.exceptions.HcmEmployeeSearchException;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileDocumentMetadataModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileFinderModelInterface;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileFinderSearchModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileSummaryTableModel;
import com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TransformationBeanModelInterface;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.actions.common.TableViewerUtil;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.menu.dto.SecondaryMenuVO;
import com.ralnoro.solutions.hcm.webapp.menu.helper.HCMMenuHelper;
import com.ralnoro.solutions.hcm.webapp.session.HCMSessionHelper;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebDataUtil;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.ProfileDocumentUtil;
import com.ralnoro.solutions.hcm.webapp.util.ProfileKeyManager;
import com.ralnoro.solutions.hcm.webapp.util.RequestInfo;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.solutions.hcm.webapp.util.SearchWebUtil;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;
import com.ralnoro.swing.models.SortableTableModelAdapter;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.TableModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * ProfileListerSetupAction Struts action that sets up the profile lister search page.
 * 
 */
public class ProfileListerSetupAction extends HCMBaseAction {
  
  /**
   * The fully qualified name of this class.
   */
  public static final String className = "com.ralnoro.solutions.hcm.webapp.actions.profile.ProfileListerSetupAction";
  /**
   * Back-to action name.
   */
  public static final String BACK_TO_ACTION_NAME = "profileLister";
  /**
   * Resource bundle key for row count label.
   */
  private static final String RB_KEY_ROW_COUNT = "TableViewer.rowcount.label.txt";

  /**
   * One logger shared by all instances; the debug calls below guard message building with a flag
   * read once per request.
   */
  private static final LoggerInterface logger = HcmCoreUtil
      .getLogger(ProfileListerSetupAction.class);

  /**
   * SAS ServicesDelegate for the framework services,
   * such as the user context.
   */
  private WebappServicesFacadeInterface ServicesDelegate;

  /**
   * @param servicesDelegate the ServicesDelegate to set
   */
  public void setServicesDelegate(final WebappServicesFacadeInterface servicesDelegate) {
    // Setter injection. executeSpecific calls getUserContext on this delegate, so it must be set
    // before the first request is handled.
    ServicesDelegate = servicesDelegate;
  }
	
  /**
   * @see com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction#executeSpecific(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
   */
  @Override
  public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
      HttpServletRequest request, HttpServletResponse response)
       throws HCMCoreException, HCMConfigurationException {

    boolean debugEnabled = logger.isDebugEnabled();

    if (debugEnabled) {
      logger
          .debug("entered ProfileListerSetupAction");
    }

    // Messages collected here are what the early forwards show. Only the exception handlers also
    // call saveMessages explicitly.
    Messages messages = VisualsHelper.getMessages(request);

    // Request map used for command, BACKTO_RETURNING, INIT_TABLE and FINDER_MODE. MODEL_PREFIX and
    // testSearch are read with request.getParameter instead.
    HashMap parms = RequestInfo.getRequestMap(request);
    String cmd = (String) parms.get("command");
    HttpSession session = request.getSession();
    
    // Only the exact property value "true" selects "webclient". A missing or any other value sets
    // the mail type to "mailto".
    String strUserEMailWebClient = ConfigurationUtility.getPropertyValue("UseEmailWebClient");
	 String strUserEMailMailTo = "mailto";
	 if ("true".equals(strUserEMailWebClient)) {
		 request.setAttribute("eepmailtype","webclient");
	 }
	 else {
		 request.setAttribute("eepmailtype",strUserEMailMailTo);
	 }

    // Only the presence of BACKTO_RETURNING matters, not its value. On a return through a back
    // link, the top stack entry is dropped when it is intra-application.
    Object fromBackTo = parms.get("BACKTO_RETURNING");
    if (fromBackTo != null) {
      popBackLink(request);
    }
    Locale locale = HcmWebUtil.getHCMLocale(request);

    // Both values live in the session across requests and are null until a profile has been
    // chosen.
    String profileId = (String) session.getAttribute("DOCUMENT_ID");
	String profileDescription = (String) session.getAttribute("DOCUMENT_DESCRIPTION");

    UserContextInterface userContext = null;
    String userId;

    try {

      userContext = this.ServicesDelegate.getUserContext(request);
      userId = null;
    } catch (SASServicesException e) {
      throw new HCMCoreException("SASServicesException while getting UserContext",
          e);
    }
    try {
      // Both lookups wrap their checked failure in HCMCoreException, so a user-context failure
      // leaves executeSpecific before any session state is changed.
      userId = userContext.getName();

    } catch (RemoteException e) {
      throw new HCMCoreException("RemoteException while getting UserId", e);
    }
    // With no profile chosen yet, the lister takes the user's (last visited, default or first) and keeps it.
    if (profileId == null) {
      profileId = ProfileDocumentUtil.getProfileId(session, "EmployeeProfile", userId, locale);
      session.setAttribute("DOCUMENT_ID", profileId);
      // The description is derived from the chosen id, so id and description stay in step for the
      // title add-on built later.
      profileDescription = ProfileDocumentUtil.getProfileDescription(profileId);
      session.setAttribute("DOCUMENT_DESCRIPTION", profileDescription);
    }
    String docId = (String) session.getAttribute("PROFILE_DOCUMENT_GUID");
    // The configured row count must be a decimal integer string. Integer.parseInt throws
    // NumberFormatException otherwise, and this call sits outside every try block.
    int recordsPerPage = Integer.parseInt(ProfileDocumentUtil.getNoOfRows(
        userId, docId));
    request.setAttribute("recordsPerPage", recordsPerPage);
    boolean initTable = false;
    // Any INIT_TABLE value, even an empty one, forces the summary table to be rebuilt.
    String doInitTable = (String) parms.get("INIT_TABLE");
    if (doInitTable != null) {
      initTable = true;
    }
    // The prefix comes first from the request parameter, then from the session, else a new key is
    // generated. Only a generated key is written back to request and session.
    String modelPrefix = request.getParameter("MODEL_PREFIX");
    if (null == modelPrefix) {
      modelPrefix = (String) session.getAttribute("MODEL_PREFIX");
    }
    if (modelPrefix == null) {
      modelPrefix = ProfileKeyManager.generateKey(session);
      request.setAttribute("MODEL_PREFIX", modelPrefix);
      session.setAttribute("MODEL_PREFIX", modelPrefix);
    }
    // Every model key is namespaced by the prefix. For a prefix "k1" the keys are
    // "k1profileSearchSummaryTableModel", "k1SEARCH_MODEL" and "k1HIERARCHY_MODEL".
    String tableModelName = modelPrefix + "profileSearchSummaryTableModel";
    String searchModelName = modelPrefix + "SEARCH_MODEL";
    String hierarchyModelName = modelPrefix + "HIERARCHY_MODEL";
    HCMSessionHelper.subscribeSessionAttributeForRefreshCache(searchModelName,
        request);

    // The stored table is read through this interface but later cast to ProfileSummaryTableModel.
    // A session value of another type fails with ClassCastException.
    Object attribute = (TransformationBeanModelInterface) session
        .getAttribute(tableModelName);
    boolean isSearchCaseSensitive = false;

    ProfileFinderSearchModel searchModel = (ProfileFinderSearchModel) session
        .getAttribute(searchModelName);
    // Only the case-sensitivity flag is taken from the stored model here. Its attribute array is
    // reused below.
    if (searchModel != null && searchModel.isCaseSensitive()) {
      isSearchCaseSensitive = true;
    }
    String finderMode = (String) parms.get("FINDER_MODE");
    // A missing or empty FINDER_MODE falls back to the configured default mode.
    if (finderMode == null || finderMode.length() <= 0) {
      finderMode = ProfileDocumentUtil.getDefaultFinderMode();
    }
    ProfileDocumentMetadataModel metadataModel = ProfileDocumentUtil
        .getModel(session, profileId, userId, docId, locale);

    // in the end, we pass tab name to specify which tab is current tab.
    String selectedTab = null;
    ProfileFinderModelInterface finderModel = null;

    // On the first visit for this prefix, the search model starts from the document metadata's
    // search attributes.
    if (searchModel == null) {
      ProfileAttributeModel[] attributesInfo = metadataModel
          .getSearchAttributes();
      searchModel = new ProfileFinderSearchModel(attributesInfo);
      searchModel.setDocumentId(profileId);
      searchModel.setCaseSensitive(isSearchCaseSensitive);
    }
		// The search model is always rebuilt from the previous model's attribute array, so entered
		// attribute values carry over. Document id and case flag are reapplied. This same array
		// drives the empty check and the FND validation below.
		ProfileAttributeModel[] attributeModel = searchModel
				.getAttributesInformation();
		searchModel = new ProfileFinderSearchModel(attributeModel);
    searchModel.setDocumentId(profileId);

    searchModel.setCaseSensitive(isSearchCaseSensitive);
    String tableName = ProfileDocumentUtil.getProfileTableName(
        session, profileId, userId, docId, locale);

    // queryDTO supplies the last-record and employee-status column names for the print subset,
    // plus a where clause that is ANDed onto the finder's where clause.
    FilterQueryDTO queryDTO = HcmCoreUtil
        .filterForActiveEmployeesLastRecord(tableName);

    // Only "search" mode assigns finderModel and selectedTab. In any other mode both stay null.
    if (finderMode.equals("search")) {
        finderModel = searchModel;
        selectedTab = "ProfileListerSearch";
      session.setAttribute("profilePrintReturnTo", "profileLister");

		// Initializing attribute for CurrentSearchCriteria Print
		StringBuffer printSubsetVars = new StringBuffer(20);
		// Get used variable used in search criteria. 			
					ProfileAttributeModel[] attributesInfo = searchModel.getAttributesInformation();
	
					// The fresh model is stored under the prefixed key so the JSP and the next
					// request read this instance.
					request.setAttribute("SEARCH_MODEL_NAME",searchModelName);
					session.setAttribute(searchModelName, searchModel);
	
					
					// Collects the names of attributes with a non-empty value. With A="x", B=null
					// and C="y", the buffer becomes "A C ", then the filter columns are appended.
					for (int i = 0; i < attributesInfo.length; i++) {
						if (attributesInfo[i].getValue() != null
								&& !"".equals(attributesInfo[i].getValue())) {
							printSubsetVars.append(attributesInfo[i].getName()).append(' ');
						}
					}

					// find if lastrec column is there in query
					if (queryDTO.getLastrecColumn().length() > 0) {
						printSubsetVars.append(queryDTO.getLastrecColumn())
								.append(' ');
					}
					// find if employeestatus column is there in query
					if (queryDTO.getEmployeeStatusColumn().length() > 0) {
						printSubsetVars.append(queryDTO.getEmployeeStatusColumn());
					}
				  // trim drops the trailing space left when no employee-status column is appended.
				  session.setAttribute("profileListingPrintSubsetVariables", printSubsetVars.toString().trim());
     }

    ProfileAttributeModel[] attributeTModel = metadataModel
        .getSummaryTableAttributes();
    String Lstyle = null;
    String Dstyle = null;
    // Each summary column's style is resolved in order: the column's own style, then the
    // document-level style, then the fixed defaults "tableHeader" and "textTableCell". A blank or
    // whitespace-only value counts as missing.
    for (int i = 0; i < attributeTModel.length; i++) {

      Lstyle = attributeTModel[i].getLabelStyle();
      Dstyle = attributeTModel[i].getDataStyle();

      if (Lstyle != null && !Lstyle.trim().equalsIgnoreCase("")) {
        attributeTModel[i].setLabelStyle(Lstyle);
      } else {
        Lstyle = metadataModel.getLabelStyle();
        if (Lstyle != null && !Lstyle.trim().equalsIgnoreCase("")) {
          attributeTModel[i].setLabelStyle(Lstyle);
        } else {
          attributeTModel[i].setLabelStyle("tableHeader");
        }
      }
      if (Dstyle != null && !Dstyle.trim().equalsIgnoreCase("")) {
        attributeTModel[i].setDataStyle(Dstyle);
      } else {
        Dstyle = metadataModel.getDataStyle();
        if (Dstyle != null && !Dstyle.trim().equalsIgnoreCase("")) {
          attributeTModel[i].setDataStyle(Dstyle);
        } else {
          attributeTModel[i].setDataStyle("textTableCell");
        }
      }
    }
    // The array with resolved styles is written back, so the metadataModel passed to
    // getSummaryTableModel carries them.
    metadataModel.setSummaryTableAttributes(attributeTModel);
    String caseLabel = RB.getStringResource("ProfileFinderSearch",
        ".CaseSensitive.Button.txt", locale);
    request.setAttribute("SEARCH_CASE_LABEL", caseLabel);

    String separator = RB.getString(
        "ProfileFinderSearch.FormattedFieldInfo.Separator.txt", locale);

    if (separator != null) {
      // Apostrophes become &rsquo; so the text can sit inside single-quoted strings on the page.
      separator = separator.replaceAll("'", "&rsquo;");
    }
    request.setAttribute("SEARCH_FORMAT_SEPARATOR", separator);

    String exampleKeyWord = RB.getString(
        "ProfileFinderSearch.FormattedFieldInfo.KeyWord.txt", locale);

    if (exampleKeyWord != null) {
      // Same apostrophe replacement as for the separator, applied to the example keyword.
      exampleKeyWord = exampleKeyWord.replaceAll("'", "&rsquo;");
    }
    request.setAttribute("EXAMPLE_KEY_WORD", exampleKeyWord);

    String backtoLabel = RB.get("ProfileLister.BackTo.ShortLabel.txt",
        locale);
    request.setAttribute("BACK_TO_LABEL", backtoLabel);
	HCMMenuHelper.setMenus("PrimaryMenu","SecondaryMenuProfileSearchListing",request);
		HCMMenuHelper.addSecondaryDropdownMenuItem(
				ProfileDocumentUtil.getPopupMenuItem(tableName),
				"EEPHierarchy", request);
		// Selects "search" for now. The call near the end replaces this with selectedTab, which is
		// null outside search mode.
		MenuHelper.setSelectedMenus("search", null, request);

    // Set the session and request attributes to be used in the jsp
    request.setAttribute("SUMMARY_TABLE_KEY", modelPrefix);
    session.setAttribute("fromPage","profilelister");
    VisualsHelper.setPageTitle(
        RB.getString("EmployeeBrowse.title.txt", locale), request);
    String separatorForTitle = RB.getString("EmployeeBrowse.separator.txt", locale);
    String titleaddon = RB.getString("EmployeeBrowse.Search.TitleAddOn.txt", locale);
    VisualsHelper.setTitleAddOn(profileDescription + " " + separatorForTitle + " " + titleaddon, request); 
    // Declared outside the rebuild block so the print-clause check at the end can test it. It
    // stays empty when the session table is reused.
    StringBuffer finderWhere = new StringBuffer();
    // Reuse happens only when a table already exists for this prefix, INIT_TABLE is absent and
    // testSearch is present, as in the navigation URL built below. Every other combination
    // rebuilds the table.
    if (attribute == null || initTable || request.getParameter("testSearch") == null) {
    if (debugEnabled) {
      logger.debug("AS sumTableModel is null, or initTable is true, generating new sumTableModel");
    }
      try {
        // With no search attributes, an info message is shown and the view model is removed. The
        // prefixed table model is left as it is and the method returns at once.
        if (attributeModel.length == 0) {
          messages.addInfo(RB.getString(
              "ProfileViewer.Search.NoSearchAttributes.txt",
              HcmWebUtil.getHCMLocale(request)));
          session.removeAttribute("profileSearchSummaryTableViewTableModel");
          ActionForward af = StrutsHelper.forward(mapping, request);
          return af;
        } else {
          // The FND command triggers validation of every attribute value before the search runs.
          if (cmd != null && "FND".equalsIgnoreCase(cmd)) {
            boolean blnBlank = true;
            //  Events to be verified is followed :-
            //
            //  validate whether values entered for search engine for Find Any Field (FND)
            //
            //  a)  "blank value"
            //  b)  "check Parentheses"
            //  c)  "search string pattern"
            //  d)  all Find Any Fields are blank.
            for (int i = 0; i < attributeModel.length; i++) {
              // Values are handled in three ways. A null value skips the trim and parentheses
              // check but still reaches validateSearchInputs, which accepts null. A
              // whitespace-only value is skipped by continue. Any other value clears blnBlank and
              // is checked for "&&" or "||".
              String value = (String) attributeModel[i].getValue();
              if (value != null) {
                value = value.trim();
                // When checkParentheses reports a problem, an info message is shown and the method
                // forwards without searching.
                if (SearchWebUtil.checkParentheses(value)) {
                  messages.addInfo(RB.getString(
                      "Search.checkParentheses.message.txt",
                      HcmWebUtil.getHCMLocale(request)));
                  ActionForward af = StrutsHelper.forward(mapping, request);
                  return af;
                }
                if (value.trim().length() > 0) {
                  blnBlank = false;
                } else {
                  continue;
                }
              }
              String msg = validateSearchInputs(value, HcmWebUtil
                  .getHCMLocale(request));
              if (msg != null) {
                messages.addError(msg);
                session.removeAttribute("profileSearchSummaryTableViewTableModel");
                ActionForward af = StrutsHelper.forward(mapping, request);
                return af;
              }
            }
            // blnBlank is still true when every value was null or whitespace only. A search with
            // no criteria is refused.
            if (blnBlank) {
              messages.addInfo(RB.getString(
                  "GeneralSearch.Blankvalue.AlertMsg.txt", HcmWebUtil
                      .getHCMLocale(request)));
              session.removeAttribute("profileSearchSummaryTableViewTableModel");
              ActionForward af = StrutsHelper.forward(mapping, request);
              return af;
            }
          }
          // finderModel is set only in search mode, so this step relies on FINDER_MODE resolving
          // to "search".
          finderWhere.append(finderModel.getWhere(locale));
          if (null != finderWhere && finderWhere.length() > 0) {
            // The filter clause is appended after " AND ". A trailing " AND " is cut by four
            // characters. For example, "a=1 AND " (length 8) becomes "a=1 ", which leaves one
            // separating space.
            String queryWhereClause = queryDTO.getWhereClause();
            if (!HcmCoreUtil.isEmpty(queryWhereClause)) {
              finderWhere.append(" AND ");
              // remove extra ANDs from the WHERE Clause.
              if (queryWhereClause.endsWith(" AND ")) { // extra AND
                int length= queryWhereClause.length();
                queryWhereClause = queryWhereClause.substring(0,length-4);
              }
              finderWhere.append(queryWhereClause);
            }

          if (debugEnabled) {
            logger
                .debug("Where after filterForActiveEmployees:"
                + finderWhere);
          }
            // The table is built from the combined clause. When the finder produced no clause,
            // attribute becomes null, no table is shown and the row count stays 0.
            attribute = TableViewerUtil.getSummaryTableModel(profileId,
                metadataModel, finderWhere.toString(), request);
          } else {
          if (debugEnabled) {
              logger
              .debug("Sum table model is kept null as finder where was blank");
          }
          attribute = null;
          }

        }
      } catch (HcmEmployeeSearchException searchException) {
        // The search exception's own message is shown. Messages are saved explicitly here, along
        // with the MESSAGE_LOC and MESSAGE_STOP request attributes.
        String msg = searchException.getMessage();
        messages.addError(msg);

        VisualsHelper.saveMessages(request, messages);

        request.setAttribute("MESSAGE_LOC", "search");
        request.setAttribute("MESSAGE_STOP", "");

        ActionForward af = StrutsHelper.forward(mapping, request);
        return af;
      } catch (HCMConfigurationException hce) {
        // A configuration failure sends its message under HcmErrorKey and forwards to the
        // "ConfigError" mapping instead of the page.
        StringBuffer msgBuffer = new StringBuffer(100);
        msgBuffer.append(hce.getMessage());
        request.setAttribute("HcmErrorKey", msgBuffer.toString());
        logger.error(hce.getMessage());
        return StrutsHelper.forward(mapping, "ConfigError");

      } catch (HCMCoreException coreException) {
        logger.error("Core exception occurred", coreException);
        // The root cause's class name wins over the wrapper's. A database syntax-error class or
        // NumberFormatException maps to the invalid-search message. Otherwise the message must
        // equal the core bundle's invalid-search text, or the exception is rethrown.
        Throwable rootCause = coreException.getCause();
        String name = coreException.getClass().getName();
        logger.error("Name from core exception:" + name);
        if (null != rootCause) {
          name = rootCause.getClass().getName();
          logger.error("Since rootCause is not null, name = " + name);
        }

        String msg = RB.getStringResource("Profile",
            ".docidMissing.error.txt", locale);
        if ("com.mysql.jdbc.exceptions.MySQLSyntaxErrorException".equals(name)
            || "java.lang.NumberFormatException".equals(name)) {
          msg = RB.getString(
              "ProfileFinderSearch.InvalidSearchMessage.txt", locale);
        } else {
          // This lookup uses the core module's RB, not the webapp RB used elsewhere, because it
          // compares against text produced on the core side.
          if (com.ralnoro.solutions.hcm.core.i18n.RB.getString(
              "ProfileFinderSearch.InvalidSearchMessage.txt",
              locale).equals(coreException.getMessage())) {
            msg = RB.getString(
                "ProfileFinderSearch.InvalidSearchMessage.txt", locale);

          } else
            throw coreException;

        }
        messages.addError(msg);
        VisualsHelper.saveMessages(request, messages);

        request.setAttribute("MESSAGE_STOP", "");
        request.setAttribute("MESSAGE_LOC", "search");
        // Resets the title add-on to the search add-on text alone, without the profile description
        // shown on the normal path.
        VisualsHelper.setTitleAddOn(RB.getString("EmployeeBrowse" +
    		  ".Search.TitleAddOn.txt"), request);
        ActionForward af = StrutsHelper.forward(mapping, request);
        return af;
      }

      if (attribute != null) {
        // Column identifiers are set from the column info names. The sortable adapter with a
        // locale collator is then stored under the view key the table view reads.
        ProfileSummaryTableModel profileSummaryTableModel = (ProfileSummaryTableModel) attribute;
        HcmDefaultTableModel hcmDefaultSummaryTableModel = profileSummaryTableModel.getTableModel();
        // Explicitly set the column name identifiers
    	Object[] headerColumnNames = hcmDefaultSummaryTableModel.getColumnInfoNames();
    	hcmDefaultSummaryTableModel.setColumnIdentifiers(headerColumnNames);
    	// Keep the action provider in the session, reusing an existing one
	  	final String ACTION_PROVIDER  = "ap";
	  	// One HttpActionProvider per session under "ap". It is created on first use and reused by
	  	// later searches.
	  	HttpActionProvider ap = (HttpActionProvider) session.getAttribute(ACTION_PROVIDER);
	  	if(ap==null) {
	  		ap = new HttpActionProvider();
	  		session.setAttribute(ACTION_PROVIDER, ap);
	  	}
	  	
	  	((ProfileSummaryTableModel)attribute).setHttpActionProvider(ap);
	  	profileSummaryTableModel.setHttpActionProvider(ap);
        SortableTableModelAdapter tableModel = new SortableTableModelAdapter(hcmDefaultSummaryTableModel);
	  	// The locale's collator becomes the default comparator, so column sorting follows locale
	  	// collation rules.
	  	SASStringComparator collator = SASCollatorFactory.createCollator(locale);
	  	tableModel.setDefaultComparator(collator);

	  	session.setAttribute("profileSearchSummaryTableViewTableModel", tableModel);
	  	// The navigation URL carries testSearch=yes, so paging and sorting requests take the reuse
	  	// path instead of searching again.
	  	String url = "/ProfileLister.do?testSearch=yes";
	  	HttpActionProvider sas_actionProvider = HCMWebDataUtil.getActionProviderSupport(request, request.getContextPath()+url);
	    HCMWebDataUtil.getNavigationSupport(sas_actionProvider, request.getContextPath() + url); 
      }
      // The column numbers and names are read from the view component's current model before that
      // model is replaced. Reordering these steps would record the new model's columns instead.
      TableViewComposite tableviewcomp = (TableViewComposite) session.getAttribute("tableViewCompSearch");
      if(tableviewcomp!=null) {
	    TableModel tModel = tableviewcomp.getModel();
	    if(tModel!=null) {
	      int columnCount = tModel.getColumnCount();
	      // Column numbers are the identity sequence, for example {0, 1, 2} for three columns.
	      int columnNumber[] = new int[columnCount];
	      String columnNames[] = new String[columnCount];
	      for(int i=0;  i<columnCount; i++) {
	        columnNumber[i] = i;
	        columnNames[i] = tModel.getColumnName(i);
	      }
	      session.setAttribute("profileSummaryColumnNumbers", columnNumber);
	      session.setAttribute("profileSummaryColumnNames", columnNames);
	    }
	    TableModel tableModelForTVC = (TableModel)session.getAttribute("profileSearchSummaryTableViewTableModel");
	    tableviewcomp.setModel(tableModelForTVC);
      }
    }
    // The table is stored even when null, which clears an older table under this prefix. On the
    // reuse path it re-stores the same object.
    session.setAttribute(tableModelName, attribute);
    request.setAttribute("profileSearchSummaryTableModelName", tableModelName);
    request.setAttribute("HIERARCHY_MODEL_NAME", hierarchyModelName);


    
    // Set the number of rows found in the request to be displayed in the view
    int rowCount = 0;
    // The row count is set only when a table exists. Otherwise rowCount stays 0 and searchRowCount
    // is not set.
    if (attribute != null) {
      rowCount = ((ProfileSummaryTableModel) attribute).getTableModel()
          .getRowCount();
      request.setAttribute("searchRowCount", RB
          .formatString(RB_KEY_ROW_COUNT, locale, String.valueOf(rowCount)));
    }

    // Overrides the earlier "search" selection with "ProfileListerSearch" in search mode, or null
    // otherwise.
    MenuHelper.setSelectedMenus(selectedTab, null, request);

    // The print where clause is replaced only when a search produced one. On the reuse path, the
    // previously stored clause remains.
    if (finderMode.equals("search") && finderWhere.length() > 0) {
		// store where clause for this table.
		session.setAttribute("ProfilePrintWhereClause", finderWhere.toString());
	}
	// With zero rows, including when no table exists, print, save-as and email-all are disabled.
	// Two of them get disabled icons.
	if (rowCount == 0) {

		List<SecondaryMenuVO> menuKeyList = new ArrayList<SecondaryMenuVO>();
		menuKeyList.add(new SecondaryMenuVO(
				"EEPPrintListing",
				"images/PrintDisabled.gif"));

		menuKeyList.add(new SecondaryMenuVO(
				"EEPProfileListingSaveAs"));
		menuKeyList.add(new SecondaryMenuVO(
				"EEPEMailAll",
				"images/EMailAll_disabled.gif"));

		HCMMenuHelper.disableSecondaryMenuItems(menuKeyList, request);
	}

    return StrutsHelper.forward(mapping, request);
  }

  /**
   * Returns the invalid-search message when the value contains "&&" or "||", and null otherwise,
   * including for null input. "a&&b" is rejected and "a&b" passes.
   */
  private String validateSearchInputs(String value, Locale locale) {
    String errorMessage = null;
    if (value != null
        && (value.contains("&&") || value.contains("||"))) {

      errorMessage = RB.getString(
          "ProfileFinderSearch.InvalidSearchMessage.txt", locale);
    }
    return errorMessage;
  }

  /**
   * Peeks before popping so that only intra-application links are removed. External links stay on
   * the stack. The stack must not be empty when this is called.
   */
  private void popBackLink(HttpServletRequest request) {
    Stack stack = getStack(request);
    BackToLink backToLink = (BackToLink) stack.peek();

    if (backToLink.isIntraApplication()) {
      stack.pop();
    }
  }
  /**
   * Gets a stack structure from the session from which the application can
   * store & retrieve history information (from javax.servlet.http.HttpSession).
   * 
   * @param request
   *          ActionRequest containing a HttpSession
   * @return a Stack from javax.servlet.http.HttpSession
   */
  private Stack getStack(HttpServletRequest request) {
    HttpSession session = request.getSession();
    Stack stack = (Stack) session.getAttribute("sas.framework.BackURLStack");
    // Created lazily on first use and stored, so every later call in the session works on the same
    // stack.
    if (stack == null) {
      stack = new Stack();
      session.setAttribute("sas.framework.BackURLStack", stack);
    }
    return stack;
  }
    
  /**
   * Returns a request type holding one action key, the home page EEP link constant, for the base
   * action to use.
   */
  @Override
  public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		List<String> actionList = new ArrayList<String>();
		actionList.add(HCMObjectSecurityKey.HomePageConstants.HCM_HOME_PAGE_EEP_LINK.toString());
		return new RequestTypeDTO(actionList);

	}
}
