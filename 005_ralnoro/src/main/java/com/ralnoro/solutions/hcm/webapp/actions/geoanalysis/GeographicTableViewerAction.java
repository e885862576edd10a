/*
 * Shows the geographic analysis as a paged table for a Struts request. It reads the
 * GeographicAnalysisContext and GeographicPropertiesForm from the session and applies any
 * '~'-delimited selections from the request. It then builds a model prefix from a generated key,
 * the level and that level's selected codes. The prefix names the session attribute that caches
 * the ProfileSummaryTableModel. A changed prefix, an initTable flag, or a cached model that yields
 * no values or has no open connection makes getSummaryTableModel and getTableModel query the data
 * source again. The model's attribute name, the caption, the row count and the menus are then put
 * on the request for the view.
 */
package com.ralnoro.solutions.hcm.webapp.actions.geoanalysis;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.profile.brokers.ProfileDocumentMetadataBroker;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileDocumentMetadataModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileSummaryTableModel;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.JDBCUtility;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.forms.geoanalysis.GeographicPropertiesForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.GeographicAnalysisContext;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.ProfileKeyManager;
import com.ralnoro.solutions.hcm.webapp.util.RequestInfo;
import com.ralnoro.solutions.services.user.ProfileUtil;
import com.ralnoro.storage.jdbc.JDBCToTableModelAdapter;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.table.TableModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Shows the data of the geographic analysis as a table. The summary table
 * model is cached in the session and rebuilt when the level or the
 * selections change.
 */
public class GeographicTableViewerAction extends HCMBaseAction {

	private static final Logger logger = Logger
			.getLogger(GeographicTableViewerAction.class);

	/** resource key of the row count label */
	private final String RB_KEY_ROW_COUNT = "GeographicTableViewer.rowcount.label.txt";

	/**
	 * Needs the form, the context and the session context to be in the session already. A
	 * configuration error returns the 'drill' forward; otherwise the forward is picked from the
	 * request. An SQLException while rebuilding the model becomes a page warning and is then
	 * rethrown.
	 */
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		boolean isDebug = logger.isDebugEnabled();

		// request values as a map, used to read the model prefix
		HashMap rqInfo = RequestInfo.getRequestMap(request);

		// SAS session object used for getting other factory objects
		HttpSession session = request.getSession();
		// The entity key is read from this object straight away, so the attribute has to be
		// present.
		SessionContextInterface sess = (SessionContextInterface) session
				.getAttribute("saspfs_sessionid");

		String solutionsCommonEntityKey = sess.getEntityKey();

		// get records per page from the profile
		int numberOfDisplayRecords = ProfileUtil.getSolutionsProfile(sess,
				"Solutions Common").getNumberOfDisplayRecords();
		/**
		 * save the records per page to the request.<br>
		 * This value is then set to Javascript var in each JSP rather than have
		 * a bunch of JS functions make server calls just to find out how many
		 * records to display.
		 */
		request.setAttribute("recordsPerPage", new Integer(
				numberOfDisplayRecords));

		// holds the selections and level data
		GeographicAnalysisContext geoAnalysisContext = (GeographicAnalysisContext) session
				.getAttribute("geoContext");

		// get the locale
		Locale userLocale = ServicesDelegate.getUserLocale(request);

		// get the form
		GeographicPropertiesForm geographicPropertiesForm = (GeographicPropertiesForm) session
				.getAttribute("geographicForm");

		if (geographicPropertiesForm == null) {
			// the form must already be in the session
			throw new IllegalStateException("Illegal Geographic state");
		}

		/**
		 * If value is set in the request scope, then edit properties has been
		 * saved and the table data should be initialized to what it is set in
		 * the form
		 */
		boolean isInitTable = false;

		// Either a parameter or a request attribute named initTable counts. Once set, it skips the
		// new selections below and also bypasses the cached model.
		if (request.getParameter("initTable") != null
				|| request.getAttribute("initTable") != null) {
			isInitTable = true;
		}

		if (!isInitTable) {
			// get (s)election (c)o(d)es
			// Start break down int delimited values
			String scd = request.getParameter("scd");
			String sdes = request.getParameter("sdes");
			// Codes and descriptions come as parallel lists in matching order, so scd 'A~B' with
			// sdes 'North~South' assigns two codes and two descriptions. sdes is split whenever
			// scd is not blank.
			if (scd != null && !"".equals(scd.trim())) {
				String[] sda = scd.split("~");
				String[] sdesa = sdes.split("~");

				geoAnalysisContext.assignSelectedCodes(sda);
				geoAnalysisContext.assignSelectedDesc(sdesa);

			}
			// End break down int delimited values
		}

		// update form back with WhereClause data
		geographicPropertiesForm.setSelectedRegionsCode(geoAnalysisContext
				.getWhereList());
		geographicPropertiesForm.setSelectedRegionsDesc(geoAnalysisContext
				.getWhereDescription());

		// only populate the user state when no command is passed
		if (request.getParameter("command") == null)
			HcmWebUtil.populateGeoUserState(request, geographicPropertiesForm);

		if (isDebug)
			logger.debug(geographicPropertiesForm.toStringUserState());

		// derive the next level from the current level when it is not set
		if ((geographicPropertiesForm.getNextLevel() == null || ""
				.equals(geographicPropertiesForm.getNextLevel()))
				&& geographicPropertiesForm.getLevel() != null) {
			// The level number is the text after the last underscore, so level_2 gives a next
			// level of the context's level prefix followed by 3. A suffix that is not an integer
			// makes parseInt throw NumberFormatException.
			int pos = geographicPropertiesForm.getLevel().lastIndexOf("_");
			String level = geographicPropertiesForm.getLevel().substring(
					pos + 1);
			geographicPropertiesForm
					.setNextLevel(new StringBuffer()
							.append(GeographicAnalysisContext.getLevelPrefix())
							.append((Integer.parseInt(level) + 1)).toString());
		}

		try {

			ProfileDocumentMetadataModel geoProfileDocumentMetadataModel = ProfileDocumentMetadataBroker
					.getProfileDocumentMetadataModel(sess, geoAnalysisContext
							.getProfileDocID(), userLocale);
			/**
			 * The prefix is used to determine whether to get the table model
			 * from session or rebuild.<br>
			 * It is built up using
			 * [uniqueId]~[level]~[selected level codes]. <br>
			 * The unique ID is used to identify the session in case of multi
			 * window/tab.<br>
			 */

			String prefix = (String) rqInfo.get("MODEL_PREFIX");
			/**
			 * Without a prefix in the request the one stored in the session
			 * is used.
			 */
			if (prefix == null)
				prefix = (String) session
						.getAttribute("MODEL_PREFIX");
			else {
				/**
				 * if this prefix differs from the session prefix <br>
				 * drop the reference to the cached table model<br>
				 * and remove it from the session
				 */
				String sessionPrefix = (String) session
						.getAttribute("MODEL_PREFIX");
				// This compares without regard to case and expects an earlier request to have
				// stored a session prefix. When the prefixes differ, the old prefix's cached model
				// is removed and prefix is cleared, so a new prefix is built below.
				if (!sessionPrefix.equalsIgnoreCase(prefix)) {
					// reset the values.
					String attrName = new StringBuffer().append(sessionPrefix)
							.append("GEO_SUMMARY_TABLE_MODEL").toString();

					ProfileSummaryTableModel pst = (ProfileSummaryTableModel) session
							.getAttribute(attrName);
					if (pst != null) {
						JDBCToTableModelAdapter adapter = (JDBCToTableModelAdapter) pst
								.getTableModel();
						if (adapter != null) {
							// drop the reference
							adapter = null;
						}
					}
					// Remove the attribute
					pst = null;
					prefix = null;
					session.removeAttribute(attrName);
				}
			}

			/*
			 * if the flag is set to initialize the data (coming from save of
			 * edit properties) do not use cached model
			 */
			if (isInitTable)
				prefix = null;

			// The new prefix joins the key, the level and the level's selected codes with '~'. It
			// goes on the request and into the session, and discardTableModel clears older cached
			// models between the remove and the set.
			if (prefix == null) {
				String sessID = ProfileKeyManager.generateKey(session);
				/*
				 * a new level/set of level selection was made so be sure to
				 * remove all previous stuff left in session
				 */
				prefix = new StringBuffer().append(sessID).append(
						"~").append(
						geographicPropertiesForm.getLevel()).append(
						"~").append(
						geoAnalysisContext.levelSelectedCodes(geographicPropertiesForm.getLevel()))
						.toString();
				request.setAttribute("MODEL_PREFIX", prefix);
				session
						.removeAttribute("MODEL_PREFIX");
				discardTableModel(session);
				session.setAttribute(
						"MODEL_PREFIX", prefix);
			}
			// The attribute name is the prefix with GEO_SUMMARY_TABLE_MODEL appended, so each
			// prefix has its own cached model.
			String attrName = new StringBuffer().append(prefix).append(
					"GEO_SUMMARY_TABLE_MODEL").toString();
			ProfileSummaryTableModel geoSummaryTableModel = (ProfileSummaryTableModel) session
					.getAttribute(attrName);
			if (geoSummaryTableModel != null) {
				// we found a table model, now check to see if
				// the table model contains an open connection
				JDBCToTableModelAdapter pstTableModel = (JDBCToTableModelAdapter) geoSummaryTableModel
						.getTableModel();

				// i- test for values
				try {
					// Reading one cell checks that the cached adapter still yields data. Any
					// exception marks the model for rebuild, and the connection check below still
					// runs on the same adapter.
					Object result = pstTableModel.getValueAt(1, 1);
				} catch (Exception ex) {
					geoSummaryTableModel = null;
				}
				// ii - test for connection existance
				Connection con = pstTableModel.getConnection();
				// A missing or closed JDBC connection also forces a rebuild.
				if (con == null || (con != null && con.isClosed())) {
					// no connection, rebuild the model
					geoSummaryTableModel = null;
				}
			}

			// Checked again here so that a forced initialisation always discards whatever model
			// the lookup above found.
			if (request.getParameter("initTable") != null
					|| request.getAttribute("initTable") != null) {
				geoSummaryTableModel = null;
			}

			String whereClause = "";
			if (geoSummaryTableModel == null) {
				try {
					// The clause comes from the context for the next level and is trimmed. An
					// empty clause leaves whereApplied false in getSummaryTableModel.
					whereClause = geoAnalysisContext.buildWhereClauseTableView(
							geographicPropertiesForm.getNextLevel()).trim();
					if (isDebug)
						logger.debug(new StringBuffer().append("where Clause")
								.append(whereClause).toString());
					geoSummaryTableModel = getSummaryTableModel(session,
							solutionsCommonEntityKey, geoAnalysisContext
									.getProfileDocID(),
							geoProfileDocumentMetadataModel, whereClause,
							prefix);
				} catch (SQLException ex) {
					/*
					 * Save the message as a warning for the page, then
					 * rethrow
					 */
					String exception = ex.getLocalizedMessage().replaceFirst(
							"com.ralnoro.iom.SASIOMDefs.GenericError:", "<br><br>");

					// Before the message is shown as a warning, its leading generic-error text is
					// replaced with two HTML line breaks. MESSAGE_LOC places the warning with
					// 'table'.
					Messages messages = VisualsHelper.getMessages(request);
					messages.addWarning(exception);
					VisualsHelper.saveMessages(request, messages);

					request.setAttribute("MESSAGE_STOP", ""); // clear button
					request.setAttribute("MESSAGE_LOC",
							"table");

					if (isDebug)
						logger.debug(" SQL exception ", ex);
					// The rethrown SQLException is not the HCMConfigurationException caught below,
					// so it does not fall back to the drill view.
					throw ex;
				}
			}

			// Under the servlet API, setting a null model removes the attribute. The name still
			// goes to the view through TABLE_MODEL_NAME.
			session.setAttribute(attrName, geoSummaryTableModel);

			request.setAttribute(
					"TABLE_MODEL_NAME",
					attrName);
			request.setAttribute("level", geoAnalysisContext.levelDesc());

			// correctly set the caption and also the sub heading
			HashMap map = getCommonSubHeading(geoAnalysisContext,
					geographicPropertiesForm.getNextLevel());
			// set the data obtained from getCommonSubheading Method
			request.setAttribute("captionprefix", map.get("captionprefix"));
			request.setAttribute("currentselection", map.get("currentselection"));
			// The count is 0 when no model was built; otherwise it is the row count of the inner
			// table model, placed into the locale's label.
			request.setAttribute("rowcount", RB.formatString(RB_KEY_ROW_COUNT, userLocale, String.valueOf(geoSummaryTableModel == null ? 0 : geoSummaryTableModel.getTableModel().getRowCount())));

			// Table mode and output type are recorded on the session form and passed to the menus
			// below as parameters.
			geographicPropertiesForm.setSelectedMode("table");
			geographicPropertiesForm.setOutputType("table");
			VisualsHelper.setPageTitle(RB.getString(
					"GeographicAnalysis.title.txt", userLocale), request);
			VisualsHelper.setTitleAddOn(geoAnalysisContext.getGeoName(), request);
			MenuHelper.setMenus(null,
					"GeographicSecondaryMenu", request);
			MenuHelper.addMenuParameter("CURRENT_LEVEL",
					geographicPropertiesForm.getLevel(), request);
			MenuHelper.addMenuParameter("SELECTED_MODE",
					geographicPropertiesForm.getSelectedMode(), request);
			MenuHelper.addMenuParameter("OUTPUT_TYPE",
					geographicPropertiesForm.getOutputType(), request);

			// These attributes are required for edit Properties menu item
			MenuHelper.addMenuParameter("LEVEL_SELECTIONS",
					geographicPropertiesForm.delimitedSelectedRegionsCode(), request);
			MenuHelper.addMenuParameter("LEVEL_SELS_DESC",
					geographicPropertiesForm.delimitedSelectedRegionsDesc(), request);

			MenuHelper.setSelectedMenus(null,
					"Table", request);
			// Enables / disable Previous level hyperlink in menu
			if (!geoAnalysisContext.isPreviousLevel(geographicPropertiesForm
					.getLevel()))
				MenuHelper
						.removeMenu(
								"PreviousLevel",
								request);

			// The edit-properties menu item is always removed from this view, whatever the level.
			MenuHelper.removeMenu("EditProperties",
					request);
		} catch (HCMConfigurationException hcmex) {
			// A configuration error is shown as a page error, and the user is sent to the drill
			// view with the form's mode set to match.
			Messages messages = VisualsHelper.getMessages(request);
			messages.addError(hcmex.getMessage());
			VisualsHelper.saveMessages(request, messages);
			// navigate to drill d/t problems occurred
			geographicPropertiesForm.setSelectedMode("drill");
			return StrutsHelper.forward(mapping, "drill");
		}

		return StrutsHelper.forward(mapping, request);
	}

	/**
	 * get the summary model associated to the profile being viewed
	 * 
	 * @param session
	 *            HttpSession
	 * @param solutionsCommonEntityKey
	 *            entity key of the user
	 * @param profileDocID
	 *            profile being requested
	 * @param geoPDMM
	 *            ProfileDocumentMetadataModel for the columns
	 * @param whereClause
	 *            where clause to apply
	 * @param prefix
	 *            model prefix
	 * @return profile summary table model for the table to walk
	 * @throws Exception
	 */
	private ProfileSummaryTableModel getSummaryTableModel(HttpSession session,
			String solutionsCommonEntityKey, String profileDocID,
			ProfileDocumentMetadataModel geoPDMM, String whereClause,
			String prefix) throws Exception {
		boolean isDebug = logger.isDebugEnabled();

		if (isDebug)
			logger.debug(new StringBuffer().append("DocId : ").append(
					profileDocID).toString());

		ProfileSummaryTableModel geoSummaryTableModel = null;
		try {
			// table model of summary Tableprofile document model
			TableModel dtm = getTableModel(solutionsCommonEntityKey,
					geoPDMM.getSummaryTableAttributes(), geoPDMM
							.getDataSourceName(), whereClause);

			// Wraps the query result with the metadata's key and link attributes and marks whether
			// a where clause was applied. When getTableModel returns null, null is returned
			// instead, which the caller shows as 0 rows.
			geoSummaryTableModel = new ProfileSummaryTableModel(dtm, geoPDMM
					.getKeyAttribute(), geoPDMM.getLinkAttribute());

			geoSummaryTableModel.setDocumentId(profileDocID);
			geoSummaryTableModel.resetTableViewer();
			// reset whereApplied
			if (whereClause != null && whereClause.length() > 0)
				geoSummaryTableModel.setWhereApplied(true);
			else
				geoSummaryTableModel.setWhereApplied(false);

			if (dtm == null) {
				geoSummaryTableModel = null;
			}

			if (isDebug)
				logger.debug(new StringBuffer().append(
						"geoSummaryTableModel : ").append(
						geoSummaryTableModel).toString());
			return geoSummaryTableModel;

		} catch (Exception e) {
			if (isDebug)
				logger.debug(" Got Exception ", e);
			throw e;
		}
	}

	/**
	 * builds a table model for the table tag
	 * 
	 * @param solutionsCommonEntityKey
	 *            entity key of the user
	 * @param tableAttributes
	 *            columns of the table
	 * @param dataSourceName
	 *            data source to query
	 * @param whereClause
	 *            where clause to apply
	 * @return TableModel of the query
	 */
	private TableModel getTableModel(String solutionsCommonEntityKey,
			AttributeModel tableAttributes[], String dataSourceName,
			String whereClause) throws Exception {
		boolean isDebug = logger.isDebugEnabled();

		if (isDebug)
			logger.debug(new StringBuffer().append(
					"getTableModel : where Clause - ").append(whereClause)
					.toString());

		try {
			// Queries the named data source for the given columns and where clause, passing the
			// user's entity key. Exceptions are logged only when debug is on, then rethrown.
			JDBCToTableModelAdapter tableModel = JDBCUtility
					.getJDBCToTableModelAdapter(dataSourceName, tableAttributes,
							whereClause, solutionsCommonEntityKey);

			if (isDebug)
				logger.debug(new StringBuffer().append("getTableModel : tableModel")
						.append(tableModel).toString());

			return (TableModel) tableModel;
		} catch (Exception e) {
			if (isDebug)
				logger.error("getTableModel : Exception - ", e);
			throw e;
		}

	}

	/**
	 * set the current selection sub heading
	 * 
	 * @param context
	 *            GeographicAnalysisContext working container area
	 * @param nextLevel
	 *            next level (will increase subdata views)
	 * @return HashMap current selection
	 */
	private HashMap getCommonSubHeading(GeographicAnalysisContext context,
			String nextLevel) {
		boolean isDebug = logger.isDebugEnabled();

		String[] userSelections = context.getWhereDescription();
		String currentSelection = "";

		HashMap map = new HashMap();

		/*
		 * without a next level default to the current level + 1, so there is
		 * a selection for the table being viewed
		 */
		int captionLevel;
		// Takes the number after the last underscore, so level_3 gives 3. Without a next level,
		// the context's current level plus one is used.
		if (nextLevel != null) {
			nextLevel = nextLevel.substring(nextLevel.lastIndexOf("_") + 1);
			captionLevel = Integer.parseInt(nextLevel);

		} else {
			captionLevel = context.getCurrentLevel() + 1;
		}
		// Converts to an index into the where descriptions, so level_3 reads the description at
		// index 2.
		captionLevel--; // Selectionlevels are 0 based
		if (isDebug) {
			logger.debug(new StringBuffer().append(
					"getCommonSubHeading : Level ").append(nextLevel).append(
					" - captionLevel ").append(captionLevel).append(
					" - userSelections.length ").append(userSelections.length)
					.toString());
			logger.debug(new StringBuffer().append(
					"getCommonSubHeading : ").append(
					HcmWebUtil.getDelimitedString(userSelections, "-")).toString());
		}

		// An index past the descriptions, or a null entry, leaves the selection as an empty
		// string.
		if (userSelections != null && captionLevel < userSelections.length) {
			if (userSelections[captionLevel] != null)
				currentSelection = userSelections[captionLevel].trim();
		}

		map.put("currentselection", currentSelection);

		return map;
	}

	/**
	 * Hunts down any cached ProfileSummaryTableModel and removes it from the
	 * session. This will not close the connection. This has to be called
	 * cautiously as something out there may need it
	 * 
	 * @param session
	 *            HttpSession
	 */
	private void discardTableModel(HttpSession session) {
		// capture a list of all the attribute names associated with session
		Enumeration areEnum = session.getAttributeNames();

		// place holder for object
		Object obj = null;

		/*
		 * loop thru the attributes
		 */
		while (areEnum.hasMoreElements()) {
			/*
			 * casting to a string since I only need the name to remove from
			 * attributes.
			 */
			String name = (String) areEnum.nextElement();

			/*
			 * We are filtering only those values that contain our prefix
			 */
			if (name.startsWith("CONSTANT_KEY~level_")) {
				// Every attribute with this name prefix is removed, whatever its type; the branch
				// below only inspects ProfileSummaryTableModel values.
				obj = session.getAttribute(name);

				if (obj instanceof ProfileSummaryTableModel) {
					TableModel pstm = ((ProfileSummaryTableModel) obj)
							.getTableModel();
					JDBCToTableModelAdapter adapter = (JDBCToTableModelAdapter) pstm;
					if (adapter != null) {
						// drop the reference
						adapter = null;
					}
				}
				/*
				 * and we remove the table model.
				 */
				session.removeAttribute(name);
			}
		}
	}

}
